package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

/**
 * Private query helpers that run SQL against the statistics table through a Hibernate session
 * and return the rows as alias-keyed maps, covering district ratios, per-district counts and monthly series.
 */
public class NewHuZhouDataAssembly extends AbstractDataAssembly {

	//该区三类数量（两项均为90、xkzwgqk为6、yyzzwgqk为6）的百分比占比
	private List<Map<String, Object>> namebfb(Session session,String endTime,String cityno,String origin,String district) {
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		String sql="select "
				+ "		CONCAT(ROUND(a1.amount/(a1.amount+a2.amount+a3.amount)*100,0),'%') as zzqq,"
				+ "		CONCAT(ROUND(a2.amount/(a1.amount+a2.amount+a3.amount)*100,0),'%') as qxkz,"
				+ "		CONCAT(ROUND(a3.amount/(a1.amount+a2.amount+a3.amount)*100,0),'%') as qyyzz"
				+ "		from "
				+ "	 (select (case "
				+ "		when (SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "		THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "		ELSE 0 END) as amount "
				+ ")a1,"
				+ "	(select "
				+ "(case"
				+ "	when (SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3') AND a0.origin IN (:origin) "
				+ "	AND a0.xkzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "	THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3')  " 
				+ " AND a0.origin IN (:origin) "
				+ "	AND a0.xkzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "	ELSE 0 END) as amount) a2, "
				+ "		(select (case when"
				+ "		(SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3') AND a0.origin IN (:origin) "
				+ "	AND a0.yyzzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "		THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3')  "
				+ " AND a0.origin IN (:origin) "
				+ "	AND a0.yyzzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "	ELSE 0 END) as amount)a3"
				;
		;
		Query query=session.createSQLQuery(sql)
				.addScalar("zzqq", Hibernate.STRING)
				.addScalar("qxkz", Hibernate.STRING)
				.addScalar("qyyzz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	
	//该区三类数量（两项均为90、xkzwgqk为6、yyzzwgqk为6）的合计
	private List<Map<String, Object>> getzjqqandqxkz(Session session,String endTime,String cityno,String origin,String district) {
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		String sql="select "
				+ "	(select case "
				+ "		when (SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "		THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "		ELSE 0 END) AS zzqq,"
				+ "	(select case"
				+ "	when (SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3') AND a0.origin IN (:origin) "
				+ "	AND a0.xkzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "	THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3')  " 
				+ " AND a0.origin IN (:origin) "
				+ "	AND a0.xkzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "	ELSE 0 END) AS qxkz,"
				+ "		(select case when"
				+ "		(SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3') AND a0.origin IN (:origin) "
				+ "	AND a0.yyzzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "		THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3')  "
				+ " AND a0.origin IN (:origin) "
				+ "	AND a0.yyzzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "	ELSE 0 END) AS qyyzz"
				;
		;
		Query query=session.createSQLQuery(sql)
				.addScalar("zzqq", Hibernate.STRING)
				.addScalar("qxkz", Hibernate.STRING)
				.addScalar("qyyzz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	//按区县汇总 xkzwgqk 为 6 的数量
	private List<Map<String, Object>> getFenQuxkz(Session session,String startTime,String endTime,String cityno,String origin) {
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		String sql="SELECT "
				+ " ifnull(district,0)  AS NAME,sum(ifnull(a0.nums,0)) AS xkzamount "
				+ "FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " WHERE  a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') "
				+ "  AND a0.pt IN ('1','2','3')"
				+ "AND a0.origin=:origin "
				+ " AND a0.cityno=:cityno AND a0.xkzwgqk='6' GROUP BY district"
				;
		Query query = session.createSQLQuery(sql)
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	
	//按区县汇总 yyzzwgqk 为 6 的数量
	private List<Map<String, Object>> getFenQuyyzz(Session session,String startTime,String endTime,String cityno,String origin) {
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		String sql=" SELECT ifnull(district,0) AS NAME,sum(ifnull(a0.nums,0)) AS yyzzamount"
					+"	FROM dyna_wm_jgpt_rpt_zhhz a0"
					+"	WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') "
					+ "  AND a0.pt IN ('1','2','3') "
					+ "AND a0.origin=:origin"
					+ " AND a0.cityno=:cityno"
					+"	AND a0.yyzzwgqk='6'"
					+"	GROUP BY district"
				;
		Query query = session.createSQLQuery(sql)
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}

	
	//指定区县 xkzwgqk 为 6 的逐月数量
	private List<Map<String, Object>> getxkzzxtcount(Session session,String startTime,String endTime,String cityno,String origin,String pt,String district) {
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		String sql="	SELECT a0.datastr as MONTH,IFNULL(a1.amount,0) AS amount "+
 		"			 from "+
 		"		(SELECT datastr  from datastr) a0"+
 		"		LEFT JOIN"+
 		"		(SELECT IFNULL(a0.datestr,0) AS MONTH, SUM(IFNULL(a0.nums,0)) AS amount   "+
 		"	   FROM 		 dyna_wm_jgpt_rpt_zhhz a0  "+
 		"			WHERE  a0.pt IN (:pt) AND a0.origin IN (:origin)  "+
 		"				AND a0.cityno=:cityno"+
 		"				AND a0.xkzwgqk='6'"+
 		"				and district=:district"+
 		"			GROUP BY a0.district,a0.datestr)a1 on a0.datastr=a1.MONTH   "+
 		"				WHERE a0.datastr<=:endTime and a0.datastr>=:startTime"
				;
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		query.setString("pt", pt);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	//查询城市下属区域名称
	private List<Map<String, Object>> getzxtxkz(Session session,String cityno) {
			List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
			String sql="SELECT areaname from dyna_wm_area_clone WHERE parentno=:cityno";
			Query query = session.createSQLQuery(sql)
					.addScalar("areaname", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
			query.setString("cityno", cityno);
			List list = query.list();
			if(list.size()>0) {
				result = list;
			}
			return result;
	}
	
	//指定区县 yyzzwgqk 为 6 的逐月数量
	private List<Map<String, Object>> getelmyyzzmonth(Session session,String startTime,String endTime,String cityno,String origin,String pt,String district) {
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		String sql="	SELECT a0.datastr as MONTH,IFNULL(a1.amount,0) AS amount "+
 		"			 from "+
 		"		(SELECT datastr  from datastr) a0"+
 		"		LEFT JOIN"+
 		"		(SELECT IFNULL(a0.datestr,0) AS MONTH, SUM(IFNULL(a0.nums,0)) AS amount   "+
 		"	   FROM 		 dyna_wm_jgpt_rpt_zhhz a0  "+
 		"			WHERE  a0.pt IN (:pt) AND a0.origin IN (:origin)  "+
 		"				AND a0.cityno=:cityno"+
 		"				AND a0.yyzzwgqk='6'"+
 		"				and district=:district"+
 		"			GROUP BY a0.district,a0.datestr)a1 on a0.datastr=a1.MONTH   "+
 		"				WHERE a0.datastr<=:endTime and a0.datastr>=:startTime"
				;
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		query.setString("pt", pt);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	//查询城市下属区域名称
	private List<Map<String, Object>> getelmyyzz(Session session,String cityno) {
			List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
			String sql="SELECT areaname from dyna_wm_area_clone WHERE parentno=:cityno";
			Query query = session.createSQLQuery(sql)
					.addScalar("areaname", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
			query.setString("cityno", cityno);
			List list = query.list();
			if(list.size()>0) {
				result = list;
			}
			return result;
	}
	
	//全市 yyzzwgqk 为 6 的逐月数量；pt 以现成的 IN 列表文本传入，拆分后按参数绑定
	private List<Map<String, Object>> getZxtyyzz(Session session,String endTime,String statrTime,String cityno,String origin,String pt) {
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		String sql=new StringBuilder("SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount "+
		"		from "+
		"	(SELECT datastr  from datastr)a0"+
		"	LEFT JOIN"+
		"	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount    "+
		"		   FROM  dyna_wm_jgpt_rpt_zhhz a0    "+
		"				WHERE  a0.pt IN (:pt)")
		.append(" AND a0.origin IN (:origin)   ")
		.append("				AND a0.cityno=:cityno")
		.append("	           AND a0.yyzzwgqk='6'  ")
		.append("				GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH")
		.append("  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime")
		.toString();;
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		query.setString("endTime", endTime);
		query.setString("statrTime", statrTime);
		query.setParameterList("pt", parseInList(pt));
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	//把 "('1','2','3')" 形式的 IN 列表文本拆成值列表
	private static List<String> parseInList(String list) {
		List<String> values = new ArrayList<String>();
		String text = list.trim();
		if (text.startsWith("(") && text.endsWith(")")) {
			text = text.substring(1, text.length() - 1);
		}
		for (String item : text.split(",")) {
			String value = item.trim();
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1).replace("''", "'");
			}
			values.add(value);
		}
		return values;
	}
}
