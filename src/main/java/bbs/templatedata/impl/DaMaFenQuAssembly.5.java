package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

// Query builders that run SQL against the zhhz report table and return result rows as maps,
// plus a helper that builds pie-chart XML.
public class DaMaFenQuAssembly extends AbstractDataAssembly {

	private List<Map<String, Object>> getJiankong(Session argSession, String StrTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.MONTH,0) AS MONTH,")
				.append("IFNULL(a0.amount,0) AS total,")
				.append("IFNULL(a1.amount,0) AS elm,")
				.append("IFNULL(a2.amount,0) AS baidu,")
				.append("IFNULL(a3.amount,0) AS meituan")
				.append("	FROM 		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount ")
				.append("		FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('1','2','3') ").append(" AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno").append("			) a0,")
				.append("		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("			FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('1') ").append(" AND a0.origin IN (:origin) ").append("				")
				.append("	AND a0.cityno=:cityno  ").append("			)a1,")
				.append("	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('2') ").append(" AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno  ").append("			)a2,")
				.append("			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				 FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('3') ").append(" AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno  ").append("			)a3").append("			union all  ")
				.append("					")
				.append("		SELECT").append("		IFNULL(a0.MONTH,0) as MONTH,").append("IFNULL(a0.amount,0) AS total,")
				.append("IFNULL(a1.amount,0) AS elm,").append("IFNULL(a2.amount,0) AS baidu,")
				.append("IFNULL(a3.amount,0) AS meituan").append("		FROM ")
				.append("		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount ").append("		FROM dyna_wm_jgpt_rpt_zhhz a0")
				.append("		WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') ")
				.append(" AND a0.pt IN ('1','2','3') ").append(" AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno ").append("			) a0,")
				.append("		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  ")
				.append("AND a0.pt IN ('1') ").append("AND a0.origin IN (:origin) ").append("AND a0.cityno=:cityno  ")
				.append("			)a1,")
				.append("		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				FROM dyna_wm_jgpt_rpt_zhhz a0  ")
				.append(" WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  ")
				.append("AND a0.pt IN ('2') ").append("AND a0.origin IN (:origin) ").append("AND a0.cityno=:cityno  ")
				.append("			)a2,")
				.append("			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				 FROM dyna_wm_jgpt_rpt_zhhz a0")
				.append("		   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  ")
				.append("AND a0.pt IN ('3') ").append("AND a0.origin IN (:origin) ").append("AND a0.cityno=:cityno  ")
				.append("			)a3");

		Query query = argSession.createSQLQuery(sql.toString()).addScalar("MONTH", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING).addScalar("elm", Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING).addScalar("meituan", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	private List<Map<String, Object>> getXuKeZhencount(Session argSession, String Timeme, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount ").append("     FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("	    WHERE  a0.pt IN ('1','2','3')").append("			AND a0.origin IN (:origin)")
				.append("	    AND a0.cityno=:cityno").append("			AND a0.xkzwgqk='6'")
				.append("		  AND datestr >= date_add(:endTime, interval -11 month)").append("			AND datestr < date_add(:endTime, interval 1 month)")
				.append("			GROUP BY  a0.datestr");
		
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount",Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		
		return result;
	}
	
	public String getPieChart(List<String> data) {
		StringBuffer sbf = new StringBuffer();
		sbf.append("<c:ptCount val=\"");
		sbf.append(data.size());
		sbf.append("\"/>");
        for(int i=0; i< data.size(); i++){
        	sbf.append("<c:pt idx=\"");
        	sbf.append(i);
        	sbf.append("\">");
        	sbf.append("<c:v>");
        	sbf.append(data.get(i)+"月份");
        	sbf.append("</c:v></c:pt>");
        }
        return sbf.toString();
    }

	private List<Map<String, Object>> getXuKeZhen(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.pt,0)  AS pt,IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount ").append("     FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("	    WHERE  a0.pt IN ('1','2','3')").append("			AND a0.origin IN (:origin)")
				.append("	    AND a0.cityno=:cityno").append("			AND a0.xkzwgqk='6'")
				.append("		  AND datestr >= date_add(:endTime, interval -11 month)").append("			AND datestr < date_add(:endTime, interval 1 month)")
				.append("			GROUP BY pt,a0.datestr");

		Query query = argSession.createSQLQuery(sql.toString())
				.addScalar("pt", Hibernate.STRING)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	private List<Map<String, Object>> getYingYeZhiZhaocount(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount  ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
		.append("	    WHERE  a0.pt IN ('1','2','3')").append("			AND a0.origin IN (:origin)")
		.append("	    AND a0.cityno=:cityno").append("			AND a0.yyzzwgqk='6'")
		.append("		  AND datestr >= date_add(:endTime, interval -11 month)").append("			AND datestr < date_add(:endTime, interval 1 month)")
		.append("			GROUP BY a0.datestr");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}
	
	private List<Map<String, Object>> getYingYeZhiZhao(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.pt,0)  AS pt,IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount  ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
		.append("	    WHERE  a0.pt IN ('1','2','3')").append("			AND a0.origin IN (:origin)")
		.append("	    AND a0.cityno=:cityno").append("			AND a0.yyzzwgqk='6'")
		.append("		  AND datestr >= date_add(:endTime, interval -11 month)").append("			AND datestr < date_add(:endTime, interval 1 month)")
		.append("			GROUP BY pt,a0.datestr");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("pt", Hibernate.STRING)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	private List<Map<String, Object>> getDianPu(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount ").append("       FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("   WHERE  a0.pt IN ('1','2','3') ").append("		AND a0.origin IN (:origin) ")
				.append("    AND a0.cityno=:cityno ").append("		  AND datestr >= date_add(:endTime, interval -11 month) ")
				.append("				AND datestr < date_add(:endTime, interval 1 month) ")
				.append("				GROUP BY a0.datestr");
		
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}
	
	private List<Map<String, Object>> getDianPuTotal(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.pt,0)  AS pt,IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount ").append("       FROM  dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("   WHERE  a0.pt IN ('1','2','3') ").append("		AND a0.origin IN (:origin) ")
				.append("    AND a0.cityno=:cityno ").append("		  AND datestr >= date_add(:endTime, interval -11 month) ")
				.append("				AND datestr < date_add(:endTime, interval 1 month) ")
				.append("				GROUP BY pt,a0.datestr ");
		
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("pt", Hibernate.STRING)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	private List<Map<String, Object>> getTiaoTuFenqu(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT   IFNULL(a0.district ,0)  AS district, IFNULL(a1.amount,0) AS wqs,IFNULL(a2.amount,0) AS yyzzamount,")
		.append("	IFNULL(a3.amount,0) as xkzamount")
		.append("	 FROM")
		.append("	  (SELECT a0.district AS district,SUM(a0.nums) AS amount ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')")
		.append(" AND a0.pt IN ('1','2','3') ")
		.append(" AND a0.origin IN (:origin) ")
		.append(" AND a0.cityno=:cityno")
		.append("			GROUP BY district ) a0 ")
		.append("	LEFT JOIN ")
		.append("	(SELECT a0.district AS district,SUM(a0.nums) AS amount ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0   ")
		.append(" WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
		.append(" AND a0.pt IN ('1','2','3')")
		.append(" AND a0.origin IN (:origin) ")
		.append(" AND a0.cityno=:cityno")
		.append("	AND a0.xkzwgqk !='6' and a0.yyzzwgqk!='6'")
		.append("			GROUP BY district) a1 ON a0.district=a1.district")
		.append(" LEFT JOIN  ")
		.append("	(SELECT a0.district AS district,SUM(a0.nums) AS amount ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0   ")
		.append(" WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
		.append(" AND a0.pt IN ('1','2','3')")
		.append(" AND a0.origin IN (:origin) ")
		.append(" AND a0.cityno=:cityno")
		.append("	AND a0.yyzzwgqk='6'")
		.append("			GROUP BY district) a2 ON a0.district=a2.district")
		.append("	 LEFT JOIN")
		.append("			 (SELECT a0.district AS district,SUM(a0.nums) AS amount ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0   ")
		.append(" WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
		.append(" AND a0.pt IN ('1','2','3')")
		.append(" AND a0.origin IN (:origin) ")
		.append(" AND a0.cityno=:cityno")
		.append("	AND a0.xkzwgqk='6'")
		.append("			GROUP BY district)a3 on a0.district=a3.district");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("district", Hibernate.STRING)
				.addScalar("wqs", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}
	
	private List<Map<String, Object>> getTiaoTu(Session argSession,String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("	SELECT ifnull(a0.pt ,0)  AS pt,")
	.append("			IFNULL(a0.amount,0) AS wqs,IFNULL(a1.amount,0) AS yyzzamount,IFNULL(a2.amount,0) as xkzamount")
	.append("			FROM")
	.append("			  (SELECT a0.pt AS pt,SUM(a0.nums) AS amount ")
	.append("			    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
	.append("			  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
	.append(" AND a0.pt IN ('1','2','3')")
	.append(" AND a0.origin IN (:origin) ")
	.append(" AND a0.cityno=:cityno")
	.append("			AND (a0.yyzzwgqk !='6' or a0.xkzwgqk!='6')")
	.append("					GROUP BY pt ) a0 ")
	.append("			LEFT JOIN ")
	.append("			(SELECT a0.pt AS pt,SUM(a0.nums) AS amount ")
	.append("			    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
	.append("			    WHERE	a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
	.append(" AND a0.pt IN ('1','2','3')")
	.append(" AND a0.origin IN (:origin) ")
	.append(" AND a0.cityno=:cityno")
	.append("			AND a0.xkzwgqk='6'")
	.append("					GROUP BY pt) a1 ON a0.pt=a1.pt")
	.append("			LEFT JOIN")
	.append("					(SELECT a0.pt AS pt,SUM(a0.nums) AS amount ")
	.append("			    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
	.append("			    WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
	.append(" AND a0.pt IN ('1','2','3')")
	.append(" AND a0.origin IN (:origin) ")
	.append(" AND a0.cityno=:cityno")
	.append("			AND a0.yyzzwgqk='6'")
	.append("			    	GROUP BY pt)a2 on a0.pt=a2.pt");
		
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("pt", Hibernate.STRING)
				.addScalar("wqs", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING).setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	private List<Map<String, Object>> getxkz(Session argSession, String startTime, String endTime,
			String cityno, String origin, String pt) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT  ifnull(district,0)  AS NAME,sum(ifnull(a0.nums,0)) AS xkzamount ")
				.append("FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("			AND a0.pt IN (:pt)").append("		AND a0.origin=:origin ")
				.append("		AND a0.cityno=:cityno").append("			AND a0.xkzwgqk='6' ")
				.append("	GROUP BY district");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		query.setString("pt", pt);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	private List<Map<String, Object>> getFenQuxkz(Session argSession, String startTime, String endTime,
			String cityno, String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT  ifnull(district,0)  AS NAME,sum(ifnull(a0.nums,0)) AS xkzamount ")
				.append("FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE  a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('1','2','3')").append("AND a0.origin=:origin ")
				.append(" AND a0.cityno=:cityno").append(" AND a0.xkzwgqk='6' ")
				.append("GROUP BY district");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	private List<Map<String, Object>> getyyzz(Session argSession, String startTime, String endTime,
			String cityno, String origin, String pt) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT  ifnull(district,0)  AS NAME,sum(ifnull(a0.nums,0)) AS yyzzamount ")
				.append("FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("	").append("	AND a0.pt IN (:pt)").append("		AND a0.origin=:origin ")
				.append("		")
				.append("AND a0.cityno=:cityno").append("	AND a0.yyzzwgqk='6' ")
				.append(" GROUP BY district");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		query.setString("pt", pt);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

}
