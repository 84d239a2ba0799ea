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
	 * 按平台统计 endTime 所在月及上一月的占比（小数形式）
	 */
	private List<Map<String, Object>> queryMonthlyRatios(Session session, String startTime, String endTime, String cityno,
			String origin) {
		// 查询结果
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// 创建查询SQL
		String sql ="SELECT " 
				+ "\t\t\t"
				+ "\tIFNULL(a0.MONTH,0)  AS MONTH,    "

				+ "\t(CASE "
				+ " WHEN IFNULL( a10.amount,0) = 0 " 
				+ "\tTHEN'0' "
				+ "ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0)  END) AS totalqz,"
				+ "\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0)  END) AS elmqz,"

				+ "\t\t(CASE "
				+ " WHEN IFNULL( a12.amount,0) = 0 " 
				+ "\tTHEN'0' "
				+ "ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0)  END) AS baiduqz,"

				+ "\t\t(CASE"
				+ "  WHEN IFNULL( a13.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0)  END) AS meituanqz"
				+ "\t"
				+ "\t"
				+ "\tFROM "
				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t\t " 
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')) a0,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+ " AND a0.pt IN ('1','2','3') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200') a10,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a11,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a12,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a13,"
				
				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " 
				+ " AND a0.pt IN ('1') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' "
				+ "\tAND (a0.yyzzwgqk !='6' and  a0.xkzwgqk !='6'))a1,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " 
				+ " AND a0.pt IN ('2') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' AND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t"
				+ ")a2,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" 
				+ "\t\t\t\t\t\t\t\t FROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0" 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+ " AND a0.pt IN ('3') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and  a0.xkzwgqk !='6')\t)a3\t "
				+ "\t\t\t" + "\tunion all" 			
				+ "\t\tSELECT " 
				+ "\t\t\t" + "\tIFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0) " 
				+ "END) AS totalqz,"

				+ "\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0)  END) AS elmqz,"

				+ "\t\t(CASE " 
				+ " WHEN IFNULL( a12.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0) " 
				+ "END) AS baiduqz,"

				+ "\t\t(CASE  WHEN IFNULL( a13.amount,0) = 0 "
				+ "\tTHEN'0' " 
				+ "ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0)  "
				+ "END) AS meituanqz       FROM "
				+ "\t\t"
				+ "(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t\t " 
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')) a0,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a10,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a11,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr =DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a12,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr =DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a13,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('1') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' " 
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6'))a1,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('2') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' AND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t"
				+ ")a2,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t\t\t FROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0" 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t)a3;\t\t\t";
		// 初始化Query对象
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// 设置查询参数
		query.setString("origin", origin);
		query.setString("endTime", endTime);
		// 执行查询
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * 获取监控处置率（百分比，保留两位小数）
	 */
	private List<Map<String, Object>> getJiankongczl(Session session, String startTime, String endTime, String cityno,
			String origin) {
		// 查询结果
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// 创建查询SQL
		String sql ="SELECT " 
				+ "\t\t\t"
				+ "\tIFNULL(a0.MONTH,0)  AS MONTH,    "

				+ "\t(CASE "
				+ " WHEN IFNULL( a10.amount,0) = 0 " 
				+ "\tTHEN'0' "
				+ "ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz,"
				+ "\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz,"

				+ "\t\t(CASE "
				+ " WHEN IFNULL( a12.amount,0) = 0 " 
				+ "\tTHEN'0' "
				+ "ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz,"

				+ "\t\t(CASE"
				+ "  WHEN IFNULL( a13.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz"
				+ "\t"
				+ "\t"
				+ "\tFROM "
				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t\t " 
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')) a0,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+ " AND a0.pt IN ('1','2','3') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200') a10,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a11,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a12,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a13,"
				
				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " 
				+ " AND a0.pt IN ('1') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' "
				+ "\tAND (a0.yyzzwgqk !='6' and  a0.xkzwgqk !='6'))a1,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " 
				+ " AND a0.pt IN ('2') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' AND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t"
				+ ")a2,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" 
				+ "\t\t\t\t\t\t\t\t FROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0" 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+ " AND a0.pt IN ('3') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and  a0.xkzwgqk !='6')\t)a3\t "
				+ "\t\t\t" + "\tunion all" 			
				+ "\t\tSELECT " 
				+ "\t\t\t" + "\tIFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) " 
				+ "END) AS totalqz,"

				+ "\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz,"

				+ "\t\t(CASE " 
				+ " WHEN IFNULL( a12.amount,0) = 0 "
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) " 
				+ "END) AS baiduqz,"

				+ "\t\t(CASE  WHEN IFNULL( a13.amount,0) = 0 "
				+ "\tTHEN'0' " 
				+ "ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) "
				+ "END) AS meituanqz       FROM "
				+ "\t\t"
				+ "(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t\t " 
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')) a0,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a10,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a11,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr =DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a12,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr =DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a13,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('1') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' " 
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6'))a1,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('2') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' AND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t"
				+ ")a2,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t\t\t FROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0" 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t)a3;\t\t\t";
		// 初始化Query对象
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// 设置查询参数
		query.setString("origin", origin);
		query.setString("endTime", endTime);
		// 执行查询
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

}
