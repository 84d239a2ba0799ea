package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class NewHuZhouDataAssembly extends AbstractDataAssembly {
	/**
	 * 假证
	 * Returns one row for the month of endTime and one for the month before it.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String,Object>> getJiankongjiazheng(Session session, String startTime, String endTime,String cityno, String origin) {
		List<Map<String,Object>> lst = new ArrayList<Map<String,Object>>();
		String hql = 
			"SELECT"
		+"				IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
		+"				FROM "
		+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
		+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
		+"				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
	   + " AND a0.pt IN ('1','2','3') "
		+ "	AND a0.origin IN (:origin) "
		+ "	AND a0.cityno=:cityno"
		+ "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"		
		+"				) a0,"
		+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
		+"						WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
		 + " AND a0.pt IN ('1') "
		 + "	AND a0.origin IN (:origin) "
		 + "	AND a0.cityno=:cityno"
		 + "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"			
		+"					)a1,"
		+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
		+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
		  + "  AND a0.pt IN ('2') "
		  + "	AND a0.origin IN (:origin) "
		  + "	AND a0.cityno=:cityno"
		  + "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"					)a2,"
		+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
		+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
		+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
		   + " AND a0.pt IN ('3') "
		   + "	AND a0.origin IN (:origin) "
		   + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"							)a3"
		+"					union all  "
		+"						SELECT"
		+"				IFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
		+"				FROM "
		+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
		+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
		+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
	    + "  AND a0.pt IN ('1','2','3') "
		+ "	AND a0.origin IN (:origin) "
		+ "	AND a0.cityno=:cityno "
		+ "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"					) a0,"
		+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
		+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		 + " AND a0.pt IN ('1') "
		 + "	AND a0.origin IN (:origin) "
		 + "	AND a0.cityno=:cityno"
		 + "				AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"			
		+"							)a1,"
		+"			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
		+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		  + " AND a0.pt IN ('2') "
		  + "	AND a0.origin IN (:origin) "
		  + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"						)a2,"
		+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
		+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		   + "  AND a0.pt IN ('3') "
		   + "	AND a0.origin IN (:origin) "
		   + "	AND a0.cityno=:cityno  "
		   + "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"					)a3";
		Query query = session.createSQLQuery(hql).addScalar("MONTH", Hibernate.STRING).addScalar("total", Hibernate.STRING).addScalar("elm", Hibernate.STRING).addScalar("baidu", Hibernate.STRING).addScalar("meituan", Hibernate.STRING).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List<Map<String,Object>> lstTmp = query.list();
		if(lstTmp.size() > 0){
			lst = lstTmp;
		}

		return lst;
	}

	/**
	 * 过期
	 * Returns one row for the month of endTime and one for the month before it.
	 */
	
	private List<Map<String,Object>> getJiankongchaoqi(Session session, String startTime, String endTime,String cityno, String origin) {
		List<Map<String,Object>> lst = new ArrayList<Map<String,Object>>();
		String hql = 
				"SELECT"
			+"				IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
			+"				FROM "
			+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
			+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
		   + " AND a0.pt IN ('1','2','3') "
			+ "	AND a0.origin IN (:origin) "
			+ "	AND a0.cityno=:cityno"
			+ "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"		
			+"				) a0,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"						WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
			 + " AND a0.pt IN ('1') "
			 + "	AND a0.origin IN (:origin) "
			 + "	AND a0.cityno=:cityno"
			 + "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"			
			+"					)a1,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
			  + "  AND a0.pt IN ('2') "
			  + "	AND a0.origin IN (:origin) "
			  + "	AND a0.cityno=:cityno"
			  + "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"					)a2,"
			+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
			+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
			   + " AND a0.pt IN ('3') "
			   + "	AND a0.origin IN (:origin) "
			   + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"							)a3"
			+"					union all  "
			+"						SELECT"
			+"				IFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
			+"				FROM "
			+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
			+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		    + "  AND a0.pt IN ('1','2','3') "
			+ "	AND a0.origin IN (:origin) "
			+ "	AND a0.cityno=:cityno "
			+ "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"					) a0,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			 + " AND a0.pt IN ('1') "
			 + "	AND a0.origin IN (:origin) "
			 + "	AND a0.cityno=:cityno"
			 + "				AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"			
			+"							)a1,"
			+"			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			  + " AND a0.pt IN ('2') "
			  + "	AND a0.origin IN (:origin) "
			  + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"						)a2,"
			+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			   + "  AND a0.pt IN ('3') "
			   + "	AND a0.origin IN (:origin) "
			   + "	AND a0.cityno=:cityno  "
			   + "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"					)a3";
	
		Query query = session.createSQLQuery(hql).addScalar("MONTH", Hibernate.STRING).addScalar("total", Hibernate.STRING).addScalar("elm", Hibernate.STRING).addScalar("baidu", Hibernate.STRING).addScalar("meituan", Hibernate.STRING).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List<Map<String,Object>> lstTmp = query.list();
		if(lstTmp.size() > 0){
			lst = lstTmp;
		}

		return lst;
	}
	/**
	 * 模糊
	 * Returns one row for the month of endTime and one for the month before it.
	 */
	
	private List<Map<String,Object>> getJiankongmohu(Session session, String startTime, String endTime,String cityno, String origin) {
		List<Map<String,Object>> lst = new ArrayList<Map<String,Object>>();
		String hql = 
				"SELECT"
			+"				IFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
			+"				FROM "
			+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
			+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
		   + " AND a0.pt IN ('1','2','3') "
			+ "	AND a0.origin IN (:origin) "
			+ "	AND a0.cityno=:cityno"
			+ "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"		
			+"				) a0,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"						WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
			 + " AND a0.pt IN ('1') "
			 + "	AND a0.origin IN (:origin) "
			 + "	AND a0.cityno=:cityno"
			 + "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"			
			+"					)a1,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
			  + "  AND a0.pt IN ('2') "
			  + "	AND a0.origin IN (:origin) "
			  + "	AND a0.cityno=:cityno"
			  + "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"					)a2,"
			+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
			+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
			   + " AND a0.pt IN ('3') "
			   + "	AND a0.origin IN (:origin) "
			   + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"							)a3"
			+"					union all  "
			+"						SELECT"
			+"				IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
			+"				FROM "
			+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
			+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		    + "  AND a0.pt IN ('1','2','3') "
			+ "	AND a0.origin IN (:origin) "
			+ "	AND a0.cityno=:cityno "
			+ "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"					) a0,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			 + " AND a0.pt IN ('1') "
			 + "	AND a0.origin IN (:origin) "
			 + "	AND a0.cityno=:cityno"
			 + "				AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"			
			+"							)a1,"
			+"			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			  + " AND a0.pt IN ('2') "
			  + "	AND a0.origin IN (:origin) "
			  + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"						)a2,"
			+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			   + "  AND a0.pt IN ('3') "
			   + "	AND a0.origin IN (:origin) "
			   + "	AND a0.cityno=:cityno  "
			   + "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"					)a3";

		Query query = session.createSQLQuery(hql).addScalar("MONTH", Hibernate.STRING).addScalar("total", Hibernate.STRING).addScalar("elm", Hibernate.STRING).addScalar("baidu", Hibernate.STRING).addScalar("meituan", Hibernate.STRING).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List<Map<String,Object>> lstTmp = query.list();
		if(lstTmp.size() > 0){
			lst = lstTmp;
		}

		return lst;
	}
	
	
}
