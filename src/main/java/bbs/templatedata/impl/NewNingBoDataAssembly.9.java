package bbs.templatedata.impl;

import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

public class NewNingBoDataAssembly extends AbstractDataAssembly {

	/**
	 * 取得监控质证情况
	 * @param argSession
	 * @param strTime
	 * @param endTime
	 * @param cityno
	 * @param origin
	 * @return
	 */
	private List<Map<String,Object>> getJiankongzzqs(Session argSession,String strTime,String endTime,String cityno,String origin){
		List<Map<String,Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT\t\t"
				+ "IFNULL(a0.MONTH,0)  AS MONTH,"
				+ "IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,"
				+ "IFNULL(a2.amount,0) AS baidu,"
				+ "IFNULL(a3.amount,0) AS meituan"
				
				+ "\t\tFROM \t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t) a0,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+" AND a0.pt IN ('1') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t)a1,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+" AND a0.pt IN ('2') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t)a2,"
				+"\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+"\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+" AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t\t\t)a3"
				+"\t\t\tunion all  "
				
				+"\t\t\t\tSELECT\t\t"
				+"IFNULL(a0.MONTH,0)  AS MONTH,"
				+"IFNULL(a0.amount,0) AS total,"
				+"IFNULL(a1.amount,0) AS elm,"
				+"IFNULL(a2.amount,0) AS baidu,"
				+"IFNULL(a3.amount,0) AS meituan"
				
				+"\t\tFROM \t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+" AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+"\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t) a0,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('1') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\t\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				
				+"\t\t\t\t\t)a1,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('2') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t\t)a2,"
				+"\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+" AND a0.pt IN ('3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno  \tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t)a3"
				;
		Query query = argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("total",Hibernate.STRING).addScalar("elm",Hibernate.STRING).addScalar("baidu",Hibernate.STRING).addScalar("meituan",Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin",origin);
		List list =query.list();
		if(list.size()>0){
			result=list;
		}
		return result;
	}
	/**
	 * 取得监控情况数据
	 * @param argSession
	 * @param StrTime
	 * @param endTime
	 * @return
	 */
	private List<Map<String,Object>> getJiankong(Session argSession,String StrTime,String endTime,String cityno,String origin){
		List<Map<String,Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+"\tFROM \t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\t\t\t) a0,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0    " 
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+" AND a0.pt IN ('1') \tAND a0.origin IN (:origin) "
										
										+ "\t\t\t\tAND a0.cityno=:cityno "
										+ " "
				+"\t\t\t)a1,"
				
				+"\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0    " 
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('2') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a2,"
				+"\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+"\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a3"
				+"\t\t\tunion all  "
				
				+"\t\t\t\tSELECT\t\t"
				+"IFNULL(a0.MONTH,0) as MONTH,"
				+"IFNULL(a0.amount,0) AS total,"
				+"IFNULL(a1.amount,0) AS elm,"
				+"IFNULL(a2.amount,0) AS baidu,"
				+"IFNULL(a3.amount,0) AS meituan"
				
				+"\t\tFROM \t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\tWHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+" "
				+"\t\t\t) a0,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('1') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a1,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('2') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a2,"
				+"\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a3"
				;
		Query query = argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("total",Hibernate.STRING).addScalar("elm",Hibernate.STRING).addScalar("baidu",Hibernate.STRING).addScalar("meituan",Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin",origin);
		List list =query.list();
		if(list.size()>0){
			result=list;
		}
		return result;
	}
	
	private String getorigin(String originCode){
		String origin = "";
		if("1".equals(originCode)){
			origin="移动端";
		}else if("2".equals(originCode)){
			origin="网页端";
		}
		return origin;
	}
	
	/**
	 * 取得地区名称
	 * @param argSession
	 * @return
	 */
	public Map<String, Object> areano(Session argSession,String cityno){
		Map<String,Object> result = new HashMap<String, Object>();
		String sql = " select areaname from dyna_wm_area_clone where areano=:cityno";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		List list =query.list();
		result=(Map<String, Object>) list.get(0);
		if(result.size()>0){}
		return result;
	}
	
	/**
	 * 入口
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
        SessionContext currentContext = EntityManagerUtil.currentContext();
        
        Session hsession = currentContext.getHibernateSession();
        
        IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.CODE_PARTITION_TEMPLATE,hsession);
        System.out.println("cccc");
        iWordTemplate.createWord(hsession, "2016-06-01", "2018-09-18","330200","示例公司","1","");
        System.out.println("dddd");
    }
}
