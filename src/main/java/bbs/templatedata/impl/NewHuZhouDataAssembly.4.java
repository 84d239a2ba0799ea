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
	 * 监管要素：本月和上月各平台营业执照值为'90'且许可证值为'90'或'89'的占比
	 */
	private List<Map<String,Object>> getJiankonghgl(Session session,String startTime,String endTime,String cityno,String origin){
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT "
				+ " 				IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
				+ " 				IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
				+ " 				IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
				+ " 				IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
				+ " 				IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "		//5.美团外卖覆盖率
				+ " 			FROM "
				+ " 			(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ " 			FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1','2','3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno"
				+ "				 AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
				+ " 					) a0,"
				+ " 			(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ " 			FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1','2','3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno"
				+ " 				) a10, "
				+ " 			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " 			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno  "
				+ " 			  AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					)a1,"
				+ " 			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " 			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('2') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno  "
				+ " 			  AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 						)a2,"
				+ " 				(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ " 					 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ " 			 AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					) a3"
				+ " 				union all "
				+ " 				 "
				+ " 				SELECT "
				+ " 				IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
				+ " 				IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
				+ " 				IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
				+ " 				IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
				+ " 				IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "		//5.美团外卖覆盖率
				+ " 			FROM "
				+ " 			(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ " 			FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1','2','3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ "				 AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 				) a0,"
				+ " 				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ " 			   FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ " 			  AND a0.pt IN ('1','2','3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno"
				+ " 				) a10, "
				+ " 			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " 			    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ " 					AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					)a1,"
				+ " 			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " 			  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ " 			  AND a0.pt IN ('2') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ " 			AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					)a2,"
				+ " 				(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ " 			  AND a0.pt IN ('3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ " 				AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					)a3";
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if(list.size()>0){
			result = list;
		 }
		return result;
	 }
	 
	 
	 /**
		 * 监管要素：本月和上月各平台营业执照和许可证不全为'6'的占比
		 */
	private List<Map<String,Object>> getJiankongczl(Session session,String startTime,String endTime,String cityno,String origin){
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT "
					+ "				IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
					+ "				IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
					+ "				IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
					+ "				IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
					+ "				IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "
					+ "					FROM "
					+ "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "					FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "					  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "					  AND a0.pt IN ('1','2','3') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno"
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							) a0,"
					+ "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "				FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "				  AND a0.pt IN ('1','2','3') "
					+ "				AND a0.origin IN (:origin) "
					+ "				AND a0.cityno=:cityno"
					+ "						) a10, "
					+ "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount 	"
					+ "								FROM dyna_wm_jgpt_rpt_zhhz a0 		"
					+ "					    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "					  AND a0.pt IN ('1') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno  "
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a1,"
					+ "					  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "							FROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "					    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "					  AND a0.pt IN ('2') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno  "
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a2,"
					+ "					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
					+ "							 FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "					    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "					  AND a0.pt IN ('3') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno "
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a3"
					+ " 					union all "
					+ "					 "
					+ "					SELECT "
					+ "					IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
					+ "					IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
					+ "					IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
					+ "					IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
					+ "					IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "
					+ "					FROM "
					+ "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "					FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "					  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
					+ "					  AND a0.pt IN ('1','2','3') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno "
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "						) a0,"
					+ "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "				   FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
					+ "				  AND a0.pt IN ('1','2','3') "
					+ "				AND a0.origin IN (:origin) "
					+ "				AND a0.cityno=:cityno"
					+ "						) a10, "
					+ "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "							FROM dyna_wm_jgpt_rpt_zhhz a0 			"
					+ "					    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
					+ "					  AND a0.pt IN ('1') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno"
					+ "				AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "								)a1,"
					+ "					  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount 	"
					+ "							FROM dyna_wm_jgpt_rpt_zhhz a0 			"
					+ "									  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
					+ "					  AND a0.pt IN ('2') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno"
					+ "				AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a2,"
					+ "					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "							 FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "					   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
					+ "					  AND a0.pt IN ('3') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno "
					+ "				AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a3";
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if(list.size()>0){
			result = list;
		 }
		return result;
	}
	 
	

	/**
	 * 监管要素：本月和上月各平台营业执照或许可证为'6'的占比
	 */
	private List<Map<String,Object>> getJiankongzzqsl(Session session,String startTime,String endTime,String cityno,String origin){
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT "
				+ "  IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
				+ "  IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
				+ "  IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
				+ "  IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
				+ "  IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "		//5.美团外卖覆盖率
				+ "	FROM "
				+ "	(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "	FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "			) a0,"
				+ "	(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "	FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "			) a10, "
				+ "	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount 	"
				+ "					FROM dyna_wm_jgpt_rpt_zhhz a0 		"
				+ "	    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('1') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno  "
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "			)a1,"
				+ "	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "			FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "	    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('2') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno  "
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "			)a2,"
				+ "	(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "			 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno "
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "			)a3"
				+ " 			union all "
				+ "			 "
				+ "			SELECT "
				+ "			IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
				+ "			IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
				+ "			IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
				+ "			IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
				+ "			IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "
				+ "		FROM "
				+ "		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "		FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+ "	  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno "
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "		) a0,"
				+ "		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "	   FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ "	  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "			) a10, "
				+ "	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "					FROM dyna_wm_jgpt_rpt_zhhz a0 			"
				+ "	    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+ "	  AND a0.pt IN ('1') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "					)a1,"
				+ "	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount 	"
				+ "					FROM dyna_wm_jgpt_rpt_zhhz a0 			"
				+ "			  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ "	  AND a0.pt IN ('2') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "					)a2,"
				+ "	(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "			 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "		 WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ "	  AND a0.pt IN ('3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "				)a3";
		
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if(list.size()>0){
			result = list;
		 }
		return result;
	}
	
	
	
}
