package bbs.templatedata.impl;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

public class NewHuZhouDataAssembly extends AbstractDataAssembly {
	// 证照状态为6的监控主体数（本月及上月）
	private List<Map<String, Object>> getJiankongzzqs(Session session,String strTime, String endTime, String cityno , String origin) {
		List<Map<String, Object>> result =new ArrayList<Map<String, Object>>();
			String	sql="SELECT		IFNULL(a0.MONTH,0)  AS MONTH ,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+"		FROM 		"
				+"		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"		FROM dyna_wm_jgpt_rpt_zhhz a0" 
				+"		  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') " 
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno"
				+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"	
			   +"			) a0,"
	
				+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"				WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno" 
				+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"	
			   +"			)a1,"
	
				+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno" 
						+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"	
			   +"			)a2,"
				
				+"			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+"				 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"			
				+"					)a3"	
			 +"			union all  "
			 +"				"
			 +"				SELECT		IFNULL(a0.MONTH,0)  AS MONTH ,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+"		FROM 		"
				+"		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"		FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"		  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') " 
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno "
				+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"	
			   +"			) a0,"
	
				+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"		   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno"
				+"		AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"		
			   +"					)a1,"
	
				+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"		  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"			
					
			   +"				)a2,"
				
				+"			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"		   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno  "
				+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"			
				+"					)a3";
			
			Query query = session.createSQLQuery(sql)
					.addScalar("MONTH",Hibernate.STRING)
					.addScalar("total", Hibernate.STRING)
					.addScalar("elm", Hibernate.STRING)
					.addScalar("baidu", Hibernate.STRING)
					.addScalar("meituan", Hibernate.STRING)							
			         .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					 
			query.setString("cityno",cityno);
			query.setString("endTime",endTime);
			query.setString("origin",origin);
			List list=query.list();
			if(list.size()>0){			 
				result=list;
			}
			return result;
			
	}
	//监控主体数（本月及上月）
		private List<Map<String, Object>> getJiankong(Session session,String StrTime, String endTime, String cityno , String origin) {
			List<Map<String, Object>> result =new ArrayList<>();
				String	sql= "SELECT IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
					+"	FROM 		"
					+"		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " 
					+"		FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "  
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno"	
				   +"			) a0,"

					+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"			FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('1') "
					+"	AND a0.origin IN (:origin) "
					+"			AND a0.cityno=:cityno  "
				   +"			)a1," 
						 
					+"	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"				FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
				   +"			)a2,"
					
					+"			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
					+"				 FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
					+"					)a3"
					+"			union all  "
				 +"				"
				 +"				SELECT		IFNULL(a0.MONTH,0) as MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
					+"		FROM 		"
					+"		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+"		FROM dyna_wm_jgpt_rpt_zhhz a0"
					+"		WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno "
					+"		) a0,"
		
					+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"					FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
					+"			)a1,"

					+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"					FROM dyna_wm_jgpt_rpt_zhhz a0 "
					+"		  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
					+"			)a2,"
					
					+"			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"				 FROM dyna_wm_jgpt_rpt_zhhz a0"
					+"		   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
					+"			)a3";
				
				Query query = session.createSQLQuery(sql)
						.addScalar("MONTH",Hibernate.STRING)
						.addScalar("total", Hibernate.STRING)
						.addScalar("elm", Hibernate.STRING)
						.addScalar("baidu", Hibernate.STRING)
						.addScalar("meituan", Hibernate.STRING)							
				         .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
						 
				query.setString("cityno",cityno);
				query.setString("endTime",endTime);
				query.setString("origin",origin);
				List list=query.list();
				if(list.size()>0){			 
					result=list;
				}
				return result;
				
	} 


	// 营业执照占比的变化描述
	private String bianhuayyzz(Map<String, Object> firstMap, Map<String, Object> secondMap) {

		DecimalFormat df=new DecimalFormat("######0.00");
		Double Syyyzz = Double.parseDouble((ObjectUtils.toString(firstMap.get("yyzzper"))));
		Double Dyyyzz = Double.parseDouble((ObjectUtils.toString(secondMap.get("yyzzper"))));
		
		String Bhyyzz = "";
		if (Dyyyzz > Syyyzz) {
			Bhyyzz = "上升" + df.format(Dyyyzz - Syyyzz)+"%";
		} else if (Dyyyzz < Syyyzz) {
			Bhyyzz = "下降" + df.format(Syyyzz- Dyyyzz)+"%";
		} else if (Dyyyzz.doubleValue() == Syyyzz.doubleValue()) {
			Bhyyzz = "无变化";
		}		
		return Bhyyzz;
	}
	
	// 许可证占比的变化描述
		private String bianhuaxkz(Map<String, Object> firstMap, Map<String, Object> secondMap) {
	         DecimalFormat df=new DecimalFormat("######0.00");
			Double Syxkz = Double.parseDouble((ObjectUtils.toString(firstMap.get("xkzper"))));
			Double Dyxkz = Double.parseDouble((ObjectUtils.toString(secondMap.get("xkzper"))));
			String Bhxkz = "";
			if (Dyxkz > Syxkz) {
				Bhxkz = "上升" + df.format(Dyxkz- Syxkz)+"%";
			} else if (Dyxkz < Syxkz) {
				Bhxkz ="下降" + df.format(Syxkz- Dyxkz)+"%";
			} else if (Dyxkz.doubleValue() == Syxkz.doubleValue()) {
				Bhxkz = "无变化";
			}
			return Bhxkz;
		}
	//监控总数
	public List<Map<String, Object>> getJianKongShuJuDy(Session session,String datestr,String cityno,String origin,String platform) {
		List<Map<String, Object>> result =new ArrayList<Map<String, Object>>();
		checkTableSuffix(cityno);
		checkInList(platform);

		  String sql =  "sELECT "
				  +" a0.amount as total,"
				  +"	CASE WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as "
				  +"	yyzzqs,		"
		          +"(CASE  WHEN IFNULL( a0.amount,0) = 0 "
		          +"	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper,"
		          +"	CASE WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzqs,"	
		          +"(CASE  WHEN IFNULL( a0.amount,0) = 0 "
		          +" THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper"
		          +"	FROM 		"
		          +"		(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno+"  a0  where shopstate =0  and  cityno=:cityno "	
				   +"  and origin in (:origin) and platform in "+ platform +"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')  ) a0,"				
					+"	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+cityno+"  a0  WHERE shopstate =0    and cityno =:cityno  "
					+"  and origin in (:origin) "
					+" and platform in "  +platform+"   and  shopBimgStatus='6'  "
					+" and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a1,"
					+"	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+cityno+"  a0 WHERE shopstate =0   "
					+" and cityno =:cityno  "
					+" and origin in (:origin) "
					+" and platform in "  +platform+"   and  shopCimgStatus='6' "
					+" and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a2";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", datestr);
			query.setString("cityno", cityno);
			query.setString("origin", origin);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	//监控上月
		public List<Map<String, Object>> getJianKongShuJu(Session session,String datestr,String cityno,String origin,String platform) {
			List<Map<String, Object>> result =new ArrayList<Map<String, Object>>();
			checkTableSuffix(cityno);
			checkInList(platform);

			  String sql = "		sELECT 			   "
					  +" a0.amount as total, 		   "
					  +"	CASE	 WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as "
					  +"	yyzzamount,	 				"
			          +"(CASE  WHEN IFNULL( a0.amount,0) = 0 "
			          +"	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper, 		   "
			          +"	CASE	 WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzamount, 	"
			          +"(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper    			"  			
			          +"				FROM " 
			          +"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno+"  a0  where shopstate =0  and  cityno=:cityno "
					  +"   and origin in (:origin)   and platform in "+ platform +"   and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')  ) a0, "
						+"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+cityno+"  a0  WHERE shopstate =0    and cityno =:cityno "
						+"  and origin in (:origin)  and platform in "  +platform+"   and  shopBimgStatus='6'"
						+"  and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a1, "
						+"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+cityno+"  a0 WHERE shopstate =0    and cityno =:cityno "
						+"  and origin in (:origin)   and platform in "  +platform+"  and  shopCimgStatus='6' "
						+"  and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a2";
			Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				query.setString("datestr", datestr);
				query.setString("cityno", cityno);
				query.setString("origin", origin);
			List list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}
	private static void checkTableSuffix(String cityno) {
		if (cityno == null || !cityno.matches("\\w+")) {
			throw new IllegalArgumentException("cityno: " + cityno);
		}
	}
	private static void checkInList(String platform) {
		if (platform == null || !platform.trim().matches("\\(\\s*'?\\w*'?\\s*(,\\s*'?\\w*'?\\s*)*\\)")) {
			throw new IllegalArgumentException("platform: " + platform);
		}
	}
	private String getorigin(String originCode){
		String origin = "";
		if ("1".equals(originCode)) {
			origin = "移动端";
		} else if ("2".equals(originCode)) {
			origin = "网页端";
		}
		return origin;
	}	
	public Map<String, Object> areano(Session session, String cityno) {
		Map<String, Object> result = new HashMap<String, Object>();
		String sql = " select areaname from dyna_wm_area_clone where areano=:cityno";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		List list = query.list();
		result =(Map<String, Object>) list.get(0);
		if (result.size() > 0) {
		}
		return result;
	}
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.CODE_PARTITION_TEMPLATE,hsession);
		iWordTemplate.createWord(hsession, "2016-06-01", "2018-10-01", "330500", "示例公司", "1", "");
	}

}
