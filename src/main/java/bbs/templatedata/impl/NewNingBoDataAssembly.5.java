package bbs.templatedata.impl;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class NewNingBoDataAssembly extends AbstractDataAssembly {

    // Per-platform counts of records flagged '87' for the month of endTime and the month before it.
    private List<Map<String, Object>> getJiankongchaoqi(Session session, String startTime, String endTime, String cityno,
                                                        String origin) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        String sql = "SELECT" +
                "				IFNULL(a0.MONTH,0) AS MONTH," +
                "IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm," +
                "IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan" +
                "				FROM " +
                "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno" +
                "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "				) a0," +
                "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "						WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno" +
                "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					)a1," +
                "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno" +
                "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					)a2," +
                "					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" +
                "						 FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					)a3" +
                "					union all  " +
                "					SELECT" +
                "				IFNULL(a0.MONTH,0)  AS MONTH," +
                "IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm," +
                "IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan" +
                "				FROM " +
                "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                "  AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno " +
                "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					) a0," +
                "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno" +
                "				AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "							)a1," +
                "			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "						)a2," +
                "					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						 FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                "  AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno  	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					)a3";
        Query query = session.createSQLQuery(sql)
                .addScalar("MONTH", Hibernate.STRING)
                .addScalar("total", Hibernate.STRING)
                .addScalar("elm", Hibernate.STRING)
                .addScalar("baidu", Hibernate.STRING)
                .addScalar("meituan", Hibernate.STRING)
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

    // Per-platform share of records flagged '90' on both licences, for city 330200,
    // for the month of endTime and the month before it.
    private List<Map<String, Object>> Hglzzu(Session session, String startTime, String endTime,
                                             String cityno, String origin) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        String sql = "SELECT " +
                "			IFNULL(a0.MONTH,0)  AS MONTH," +
                "			(CASE  WHEN IFNULL( a10.amount,0) = 0 	THEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0) END) AS totalqz," +
                "			(CASE  WHEN IFNULL( a11.amount,0) = 0 	THEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0) END) AS elmqz," +
                "			(CASE  WHEN IFNULL( a12.amount,0) = 0 	THEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0) " +
                " END) AS baiduqz," +
                "			(CASE  WHEN IFNULL( a13.amount,0) = 0 	THEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0) " +
                " END) AS meituanqz" +
                "		   FROM " +
                "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "	 AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "						) a0, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "					) a10, " +
                "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "					) a11, " +
                "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "					) a12, " +
                "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "					) a13, " +
                "							(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'  " +
                "	 AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a1, " +
                "							(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200' " +
                "  AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a2, " +
                "							(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" +
                "						 FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200' " +
                " AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a3	 " +
                " 								union all" +
                "							SELECT " +
                "			IFNULL(a0.MONTH,0)  AS MONTH," +
                "		(CASE  WHEN IFNULL( a10.amount,0) = 0 	THEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0) END) AS " +
                " totalqz," +
                "		(CASE  WHEN IFNULL( a11.amount,0) = 0 	THEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0) " +
                " END) AS elmqz," +
                "		(CASE  WHEN IFNULL( a12.amount,0) = 0 	THEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0) " +
                " END) AS baiduqz," +
                "		(CASE  WHEN IFNULL( a13.amount,0) = 0 	THEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0) " +
                " END) AS meituanqz" +
                "				 FROM " +
                "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "	 AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "						) a0, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "						) a10, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')" +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "						) a11, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "						) a12, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "						) a13, " +
                "								(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'  " +
                "	 AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a1, " +
                "								(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200' " +
                "  AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "								)a2, " +
                "								(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" +
                "						 FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')" +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200' " +
                " AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a3	 ";

        Query query = session.createSQLQuery(sql)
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
