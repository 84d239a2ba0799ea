package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class DaMaFenQuAssembly extends AbstractDataAssembly {

	/** 将每条记录的zzqq、qxkz、qyyzz依次展开到一个列表中 */
	private List<String> bingtucount (List<Map<String,Object>> count){
		List<String> lists = new ArrayList<String>();
		for (Map<String,Object> map : count) {
			List<String> list = new ArrayList<String>();
			String zzqq = map.get("zzqq").toString();
			String qxkz = map.get("qxkz").toString();
			String qyyzz = map.get("qyyzz").toString();
			list.add(zzqq);
			list.add(qxkz);
			list.add(qyyzz);
			lists.addAll(list);
		}
		return lists;
	}
	
	
	//按区县统计当月zzqq、qxkz、qyyzz的占比（百分比）
	private List<Map<String,Object>> namebfb (Session argSession, String endTime, String cityno, String origin, String district) {
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT"
				+ "\t\tCONCAT(ROUND(a0.amount/a3.qqq*100,0),'%') as zzqq,"
				+ "CONCAT(ROUND(a1.amount/a3.qqq*100,0),'%') as qxkz,"
				+ "CONCAT(ROUND(a2.amount/a3.qqq*100,0),'%') as qyyzz"
				+ "\t\tFROM "
				+ "\t\t(SELECT sum(ifnull(a0.nums,0)) AS amount , a0.district"
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND (yyzzwgqk='90' or xkzwgqk='90')"
				+ "\tAND a0.district=:district"
				+ "\t\t\t\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district) a0,"
				+ "\t\t\t(\tSELECT sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.xkzwgqk='6'"
				+ "\tAND a0.district=:district"
				+ "\t\t\t\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district) a1,"
				+ "\t\t\t(SELECT sum(ifnull(a0.nums,0)) AS amount"
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.yyzzwgqk='6'"
				+ "\tAND a0.district=:district"
				+ "\t\t\t\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)a2,"
				+ "\t\t\t(SELECT"
				+ "\t\t   IFNULL(qq1.amount,0) + IFNULL(qq2.amount,0) + IFNULL(qq3.amount,0) as qqq"
				+ "\t\t\t FROM"
				+ "\t\t\t\t(SELECT a0.district as district,sum(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.district=:district"
				+ "\tand (a0.xkzwgqk = 6)"
				+ "\t\t\t\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)qq1,"
				+ "\t\t\t\t(SELECT a0.district as district,sum(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.district=:district"
				+ "\tand (a0.yyzzwgqk = 6)"
				+ "\t\t \tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)qq2,"
				+ "\t\t\t\t(SELECT a0.district as district,sum(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.district=:district"
				+ "\tand (a0.yyzzwgqk = 90 or a0.xkzwgqk = 90)"
				+ "\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)qq3)a3";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("zzqq", Hibernate.STRING)
				.addScalar("qxkz", Hibernate.STRING)
				.addScalar("qyyzz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	//按区县统计当月zzqq、qxkz、qyyzz的商家数
	private List<Map<String,Object>> getzjqqandqxkz (Session argSession, String endTime, String cityno, String origin,String district) {
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "\tSELECT IFNULL(a0.amount,0) AS zzqq,IFNULL(a1.amount,0) AS qxkz,IFNULL(a2.amount,0) AS qyyzz"
				+ "\t\tFROM "
				+ "\t\t(SELECT sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "\t\t\t  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "\t\t\t\t  AND a0.district=:district"
				+ "\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district) a0,"
				+ "\t\t\t\t(\tSELECT sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\t\t\t  AND a0.origin IN (:origin) "
				+ "\tAND a0.xkzwgqk='6'"
				+ "\tAND a0.district=:district"
				+ "\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district) a1,"
				+ "\t\t\t\t\t(SELECT sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1','2','3') "
				+ "\t\t\t  AND a0.origin IN (:origin) "
				+ "\tAND a0.yyzzwgqk='6'"
				+ "\tAND a0.district=:district"
				+ "\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)a2";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("zzqq", Hibernate.STRING)
				.addScalar("qxkz", Hibernate.STRING)
				.addScalar("qyyzz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	//按区县统计近12个月xkzwgqk为6的商家数，按月分组
	private List<Map<String,Object>> getxkzzxtcount (Session argSession, String endTime, String cityno, String origin, String pt, String district) {
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "\tSELECT IFNULL(case when left(right(a0.datestr,2),1) = '0' then right(a0.datestr, 1) else right(a0.datestr, 2) END,0)"
				+ " AS MONTH, \t\t\t\t\tSUM(IFNULL(a0.nums,0)) AS amount   \t\t   "
				+ "FROM dyna_wm_jgpt_rpt_zhhz a0  \t\t\t\t\t\tWHERE  a0.pt IN (:pt)  "
				+ "\t\t\t\t\t\t\tAND a0.origin IN (:origin)  \t\t\t\t\tAND a0.cityno=:cityno"
				+ "\t\t\t\t\t\t\tAND a0.xkzwgqk='6'"
				+ "\t\t\t\t  AND datestr >= DATE_FORMAT(DATE_ADD(:endTime,interval -11 month),'%Y-%m')\t\t\t\t\tAND datestr < DATE_FORMAT(DATE_ADD(:endTime,interval 1 month),'%Y-%m')\t\t\t\t\tand district=:district\t\t\t\tGROUP BY a0.district,a0.datestr";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("pt", pt);
		query.setString("district", district);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	
	//查询近9个月内xkzwgqk为6的商家所在区县
	private List<Map<String,Object>> getzxtxkz (Session argSession, String startTime,String endTime, String cityno, String origin, String pt) {
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT IFNULL(a0.district,0) as district "
				+ "   FROM dyna_wm_jgpt_rpt_zhhz a0    "
				+ "\t\t\tWHERE  a0.pt IN (:pt)   "
				+ "\t\tAND a0.origin IN (:origin)    "
				+ "\t\tAND a0.cityno=:cityno  "
				+ "\t\tAND a0.xkzwgqk='6'  "
				+ "\t  AND datestr >= date_add(:endTime, interval -8 month)   "
				+ "\t\tAND datestr < date_add(:endTime, interval 1 month)";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("district", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("pt", pt);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	
	//按区县统计近12个月yyzzwgqk为6的商家数，按月分组
	private List<Map<String,Object>> getelmyyzzmonth (Session argSession, String endTime, String cityno, String origin, String pt, String district) {
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "\tSELECT IFNULL(case when left(right(a0.datestr,2),1) = '0' then right(a0.datestr, 1) else right(a0.datestr, 2) END,0)"
				+ " AS MONTH, \t\t\t\t\tSUM(IFNULL(a0.nums,0)) AS amount   \t\t   "
				+ "FROM dyna_wm_jgpt_rpt_zhhz a0  \t\t\t\t\t\tWHERE  a0.pt IN (:pt)  "
				+ "\t\t\t\t\t\t\tAND a0.origin IN (:origin)  \t\t\t\t\tAND a0.cityno=:cityno"
				+ "\t\t\t\t\t\tAND a0.yyzzwgqk='6'"
				+ "\t\t\t\t  AND datestr >= DATE_FORMAT(DATE_ADD(:endTime,interval -11 month),'%Y-%m')\t\t\t\t\tAND datestr < DATE_FORMAT(DATE_ADD(:endTime,interval 1 month),'%Y-%m')\t\t\t\t\tand district=:district\t\t\t\tGROUP BY a0.district,a0.datestr";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("pt", pt);
		query.setString("district", district);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	
	//查询近9个月内yyzzwgqk为6的商家所在区县（去重）
	private List<Map<String,Object>> getelmyyzz (Session argSession, String startTime,String endTime, String cityno, String origin, String pt) {
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT  distinct IFNULL(a0.district,0) as district "
				+ "    FROM dyna_wm_jgpt_rpt_zhhz a0    "
				+ "\t\t\tWHERE  a0.pt IN (:pt)   "
				+ "\t\tAND a0.origin IN (:origin)    "
				+ "\t\tAND a0.cityno=:cityno  "
				+ "\t\tAND a0.yyzzwgqk='6'  "
				+ "\t  AND datestr >= date_add(:endTime, interval -8 month)   "
				+ "\t\tAND datestr < date_add(:endTime, interval 1 month)";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("district", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("pt", pt);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	//从MONTH值（年-月格式）中取出月份数字，无值时返回"0"
	private String biaoge (Map<String,Object> map) {
		String month1;
		if (map.get("MONTH")==null) {
			month1="0";
		}else if ("0".equals(map.get("MONTH"))) {
			month1="0";
		}else {
			month1=map.get("MONTH").toString();			
		}
		String month2;
		if ("0" !=month1) {
			month2 = month1.substring(5, 7);
		}else {
			month2="0";
		}
		Integer month3 = Integer.valueOf(month2);
		String month4 = String.valueOf(month3);
		return month4;
	 }
	
	
	//全平台及饿了么、百度外卖、美团外卖-当月与上月的健康占比
		private List<Map<String,Object>> getJiankonghgl (Session argSession, String startTime,String endTime, String cityno, String origin) {
			List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
			String sql = "SELECT"
					+ "\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"
					+ "IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,"
					+ "IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz,"
					+ "IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz,"
					+ "IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz"
					+ "\t\t\tFROM "
					+ "\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno\t AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t) a0,"
					+ "\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno"
					+ "\t\t\t\t) a10,"
					+ "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno  \t AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a1,"
					+ "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno   AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t\t)a2,"
					+ "\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
					+ "\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno \t AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a3"
					+ "\t\t\t\tunion all  "
					+ "\t\t\t\t\tSELECT"
					+ "\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"
					+ "IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,"
					+ "IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz,"
					+ "IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz,"
					+ "IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz"
					+ "\t\t\tFROM "
					+ "\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno "
					+ "\t AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t) a0,"
					+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t   FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno"
					+ "\t\t\t\t) a10,"
					+ "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a1,"
					+ "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('2') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno  AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a2,"
					+ "\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a3";
			Query query = argSession.createSQLQuery(sql)
					.addScalar("MONTH", Hibernate.STRING)
					.addScalar("totalqz", Hibernate.STRING)
					.addScalar("elmqz", Hibernate.STRING)
					.addScalar("baiduqz", Hibernate.STRING)
					.addScalar("meituanqz", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			query.setString("endTime", endTime);
			query.setString("origin", origin);
			List<Map<String,Object>> list = query.list();
			if (list.size() > 0) {
			  result = list;
			}
			return result;
		}
	
}
