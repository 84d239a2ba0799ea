package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class NewNingBoDataAssembly extends AbstractDataAssembly{

	// Share (in percent) of records with both licence flags at '90', overall and per platform,
	// for the month of endTime and for the month before; each row is a map keyed by column alias.
	private List<Map<String, Object>> getJiankonghgl(Session session, String startTime, String endTime, String cityno, String origin) {
		List<Map<String,Object>> result=new ArrayList<Map<String,Object>>();
		String sql="SELECT \t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t\t\t(CASE  WHEN IFNULL( a10.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz,"
				+ "\t\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz,"
				+ "\t\t\t(CASE  WHEN IFNULL( a12.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz,"
				+ "\t\t\t(CASE  WHEN IFNULL( a13.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz"
				+ "\t\t     FROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t) a0, \t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a10, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a11, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a12, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a13, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a1, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'   AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a2, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200' \t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a3\t "
				+ "\t\t\t\t\t\t\tunion all\t\t\t\t\t\t\t"
				+ "SELECT \t\t\tIFNULL(a0.MONTH,0)  AS MONTH,\t\t(CASE  WHEN IFNULL( a10.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz,\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz,\t\t(CASE  WHEN IFNULL( a12.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz,\t\t(CASE  WHEN IFNULL( a13.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz\t\t\t\t FROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t) a0, \t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t) a10, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a11, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t) a12, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a13, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a1, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'   AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t\t)a2, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200' \t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a3\t \t";
		Query query=session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if(list.size()>0){
			result=list;
		}
		return result;
	}
}
