package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class NewNingBoDataAssembly extends AbstractDataAssembly {

	/**
	 * Ratio of records flagged '6' (yyzzwgqk or xkzwgqk) to all records, in total and per platform,
	 * for the month of endTime and the month before it.
	 */
	private List<Map<String, Object>> Zzqsldb( Session session, String startTime,
			String endTime,String cityno,String origin) {
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT\t\t\t\t"
				+ "IFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0)  END) AS totalqz,"
				+ "\t(CASE  WHEN IFNULL( a11.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0)  END) AS elmqz,"
				+ "\t(CASE  WHEN IFNULL( a12.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0)  END) AS baiduqz,"
				+ "\t(CASE  WHEN IFNULL( a13.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0)  END) AS meituanqz"
				+ "\t\t\tFROM "
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t\t\t\t\t\t\t) a0,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a10,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a11,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a12,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a13,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6'))a1,"
				+ "\t\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t)a2,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t)a3"
				+ "\t\t\t\t\tunion all  "
				+ "\t\t\t\t\t\tSELECT"
				+ "\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0)  END) AS totalqz,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0)  END) AS elmqz,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0)  END) AS baiduqz,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0)  END) AS meituanqz"
				+ "\t\t\tFROM "
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')) a0,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a10,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a11,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a12,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a13,"
				+ "\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t)a1,"
				+ "\t\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t\t)a2,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t\t)a3"
				+ "\t\t");
		Query query = session.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("endTime", endTime);
	
		query.setString("origin", origin);
		
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Same ratios as Zzqsldb, as percentages rounded to two decimals.
	 */
	private List<Map<String, Object>> getJiankongzzqsl(Session session, String startTime,
			String endTime,String cityno,String origin) {
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT\t\t\t\t" + 
				"IFNULL(a0.MONTH,0)  AS MONTH," + 
				"\t(CASE  WHEN IFNULL( a10.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz," + 
				"\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz," + 
				"\t(CASE  WHEN IFNULL( a12.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz," + 
				"\t(CASE  WHEN IFNULL( a13.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz" + 
				"\t\t\tFROM " + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t\t\t\t\t\t\t) a0," + 
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a10," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a11," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a12," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a13," + 
				"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 " + 
				"\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6'))a1," + 
				"\t\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 " + 
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t)a2," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" + 
				"\t\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') " + 
				"\tAND a0.origin IN (:origin) " + 
				"\tAND a0.cityno='330200' \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t)a3" + 
				"\t\t\t\t\tunion all  " + 
				"\t\t\t\t\t\tSELECT" + 
				"\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH," + 
				"\t(CASE  WHEN IFNULL( a10.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz," + 
				"\t(CASE  WHEN IFNULL( a10.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz," + 
				"\t(CASE  WHEN IFNULL( a10.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz," + 
				"\t(CASE  WHEN IFNULL( a10.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz" + 
				"\t\t\tFROM " + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')) a0," + 
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a10," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a11," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a12," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a13," + 
				"\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 " + 
				"\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t)a1," + 
				"\t\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 " + 
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t\t)a2," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" + 
				"\t\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') " + 
				"\tAND a0.origin IN (:origin) " + 
				"\tAND a0.cityno='330200' \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t\t)a3" + 
				"\t\t");
		Query query = session.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}


}
