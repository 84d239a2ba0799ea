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
	 * Counts per district of the city 330200, followed by one grand-total row.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> getPtWgqk(Session argSession, String datestr, String cityno, String origin, String platform) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql="SELECT " + 
				"      " + 
				"		a13.areaname as district," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as total" + 
				"	,		 CASE" + 
				"	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as yyzzqs," + 
				"			 CASE" + 
				"	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq," + 
				"		CASE" + 
				"	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz," + 
				"		CASE" + 
				"	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz," + 
				"		IFNULL( a1.amount,0)+IFNULL( a2.amount,0)+IFNULL( a3.amount,0)+IFNULL( a5.amount,0)+" + 
				"		IFNULL( a6.amount,0)+IFNULL( a8.amount,0)+IFNULL( a9.amount,0)+IFNULL( a11.amount,0)+" + 
				"		IFNULL( a14.amount,0)+IFNULL( a15.amount,0)+IFNULL( a16.amount,0)  as wgzj" + 
				"		FROM" + 
				"				(SELECT areaname from  dyna_wm_area_clone  WHERE parentno='330200')a13 " + 
				"	     LEFT JOIN" + 
				"		(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0  where shopstate =0  and  cityno='330200'  and origin in (:origin) and platform in "+platform+"    and datestr =DATE_FORMAT(:datestr,'%Y-%m')    GROUP BY  a0.district)a0 ON a13.areaname=a0.district"+
				"		LEFT JOIN  	" + 
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0  WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"   and  shopBimgStatus='6'  and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a1 on  a13.areaname=a1.district	"+
				"		LEFT JOIN "+
				"		 (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='6' and datestr =DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a2 on  a13.areaname=a2.district       "+
				"	   LEFT JOIN "+ 
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='70' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a3 on  a13.areaname=a3.district	 "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a5 on  a13.areaname=a5.district     "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a6 on  a13.areaname=a6.district     "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a8 on  a13.areaname=a8.district         "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='73' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a9 on  a13.areaname=a9.district            "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='71' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a11 on  a13.areaname=a11.district    	"+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr =DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a14 on  a13.areaname=a14.district"+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a15 on  a13.areaname=a15.district"+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a16 on  a13.areaname=a16.district"+
				"		union all		" + 
				"		SELECT " + 
				"		'总计' as district," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as total" + 
				"	,		 CASE" + 
				"	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as yyzzqs," + 
				"			 CASE" + 
				"	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq," + 
				"		CASE" + 
				"	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz," + 
				"		CASE" + 
				"	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz," + 
				"		IFNULL( a1.amount,0)+IFNULL( a2.amount,0)+IFNULL( a3.amount,0)+IFNULL( a5.amount,0)+" + 
				"		IFNULL( a6.amount,0)+IFNULL( a8.amount,0)+IFNULL( a9.amount,0)+IFNULL( a11.amount,0)+" + 
				"		IFNULL( a14.amount,0)+IFNULL( a15.amount,0)+IFNULL( a16.amount,0)  as wgzj" + 
				"		FROM		" + 
				"		(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0  where shopstate =0  and  cityno='330200'  and origin in (:origin) and platform in "+platform+"    and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a0"+
				"		,		 (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0  WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"   and  shopBimgStatus='6'  and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a1	"+
				"		,(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='6' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a2      "+
				"		 ,(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='70' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a3	 "+
				"		 , (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a5        "+
				"		,  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a6     "+
				"		, (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a8    "+
				"		,  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='73' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a9      "+
				"		,(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='71' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a11    "+
				"		, (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a14 ,"+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a15,"+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform  in "+platform+"    and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a16";

		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("origin",origin);
		query.setString("datestr",datestr);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	@SuppressWarnings({ "unchecked", "deprecation" })
	private List<Map<String, Object>> getZxtxkz(Session argSession, String _endTime, String statrTime, String cityno,String origin, String pt) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql="SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount "+
		"		from "+
		"	(SELECT datastr  from datastr)a0"+
		"	LEFT JOIN"+
		"	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount "+
		"	    FROM  dyna_wm_jgpt_rpt_zhhz a0  "+
		"			WHERE  a0.pt IN "+pt+" AND a0.origin IN (:origin) "+
		"			AND a0.cityno=:cityno"+
		"        AND a0.xkzwgqk='6' "+
		"			GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"+
		"   WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";

        Query query =argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("amount", Hibernate.STRING);
        query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("cityno",cityno);
        query.setString("origin",origin);
        query.setString("endTime", _endTime);
        query.setString("statrTime", statrTime);
        List<Map<String, Object>> list = query.list();
        if(list.size()>0){
            result=list;
        }
        return result;

	}
	@SuppressWarnings({ "unchecked", "deprecation" })
	private List<Map<String, Object>> getZxtyyzz(Session argSession, String _endTime, String statrTime, String cityno,String origin, String pt) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql="SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount "+
				"		from "+
				"	(SELECT datastr  from datastr)a0"+
				"	LEFT JOIN"+
				"	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount "+
				"	    FROM  dyna_wm_jgpt_rpt_zhhz a0  "+
				"			WHERE  a0.pt IN "+pt+" AND a0.origin IN (:origin) "+
				"			AND a0.cityno=:cityno"+
				"        AND a0.yyzzwgqk='6' "+
				"			GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"+
				"  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";

	    Query query =argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("amount", Hibernate.STRING);
	    query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	    query.setString("cityno",cityno);
	    query.setString("origin",origin);
	    query.setString("endTime", _endTime);
	    query.setString("statrTime", statrTime);
	    List<Map<String, Object>> list = query.list();
	    if(list.size()>0){
	        result=list;
	    }
	    return result;
	}
	@SuppressWarnings({ "unchecked", "deprecation" })
	private List<Map<String, Object>> getDianPu(Session argSession, String _endTime, String statrTime, String cityno,String origin, String pt) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql="SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount "+
		"		from "+
		"	(SELECT datastr  from datastr)a0"+
		"	LEFT JOIN"+
		"	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount "+
		"	    FROM  dyna_wm_jgpt_rpt_zhhz a0  "+
		"			WHERE  a0.pt IN "+pt+" AND a0.origin IN (:origin) "+
		"			AND a0.cityno=:cityno"+
		"			GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"+
		"  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";
        Query query =argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("amount", Hibernate.STRING);
        query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("cityno",cityno);
        query.setString("origin",origin);
        query.setString("endTime", _endTime);
        query.setString("statrTime", statrTime);
        List<Map<String, Object>> list = query.list();
        if(list.size()>0){
            result=list;
        }
        return result;
	}

}
