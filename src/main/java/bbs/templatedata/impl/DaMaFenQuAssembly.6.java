package bbs.templatedata.impl;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;
import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;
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

public class DaMaFenQuAssembly extends AbstractDataAssembly {

	/**
	 * 按区汇总 yyzzwgqk='6' 的数量
	 */
	private List<Map<String, Object>> getFenQuyyzz(Session argSession, String startTime,String endTime, String cityno, String origin) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		//按区统计 yyzzwgqk='6' 的数量
		String sql=" SELECT ifnull(district,0) AS NAME,sum(ifnull(a0.nums,0)) AS yyzzamount" 
		          +"	FROM dyna_wm_jgpt_rpt_zhhz a0"
				  +"	WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') "
				  +"  AND a0.pt IN ('1','2','3') AND a0.origin=:origin AND a0.cityno=:cityno"
				  +"	AND a0.yyzzwgqk='6'"
				  +"	GROUP BY district";

		Query query = argSession.createSQLQuery(sql)
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}
	/**
	 * 取每条记录中 key 对应的值
	 */
	private List<String> getFenquBianLi(List<Map<String, Object>> fenqu,String key){
		List<String> lists=new ArrayList<String>();
		for (Map<String, Object> map : fenqu) {
			List<String> list=new ArrayList<String>();
			String tag=map.get(key).toString();
			list.add(tag);
			lists.addAll(list);
		}
		return lists;
	}
	/**
	 * 按区汇总各项数量，最后一行为总计
	 */
	private List<Map<String, Object>> getJianKongHuiZongList(Session argSession,String startTime, String endTime, String cityno, String origin, String prfrom) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		List<String> ptValues = toPtList(prfrom);
		prfrom = "(:pt)";
		String sql=new StringBuilder("SELECT ifnull(a0.district ,0) AS district,ifnull(a0.amount,0) AS total,IFNULL(a1.amount,0) AS yyzzamount,IFNULL(a2.amount,0) as xkzamount,IFNULL(a3.amount,0) as zjmh,")
				.append("		IFNULL(a4.amount,0) as lzbf,IFNULL(a5.amount,0) as cq,IFNULL(a6.amount,0) as yyzzsx,IFNULL(a7.amount,0) as yyzzdhc,IFNULL(a8.amount,0) as xkzdhc,IFNULL(a9.amount,0) as cwxkz")
				.append("		FROM ")
				.append("		  (SELECT a0.district AS district,SUM(a0.nums) AS amount")
				.append("		  FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("				GROUP BY a0.district) a0 ")
				.append("	LEFT JOIN ")
				.append("		(SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.yyzzwgqk='6'")
				.append("				GROUP BY a0.district) a1 ON a0.district=a1.district ")
				.append("	LEFT JOIN")
				.append("		(SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='6'")
				.append("				GROUP BY a0.district)a2 on a0.district=a2.district ")
				.append("	LEFT JOIN")
				.append("		  ( SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND (a0.xkzwgqk='65'  or a0.yyzzwgqk='65')")
				.append("				GROUP BY a0.district)a3 on a0.district=a3.district ")
				.append("	LEFT JOIN")
				.append("		( SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='73' ")
				.append("				GROUP BY a0.district)a4 on a0.district=a4.district ")
				.append("	LEFT JOIN")
				.append("		( SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='87'")
				.append("				GROUP BY a0.district)a5 on a0.district=a5.district ")
				.append("	LEFT JOIN")
				.append("		( SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0  ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.yyzzwgqk='70'")
				.append("				GROUP BY a0.district)a6 on a0.district=a6.district ")
				.append("	LEFT JOIN")
				.append("		( SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.yyzzwgqk='71'")
				.append("				GROUP BY a0.district)a7 on a0.district=a7.district ")
				.append("		LEFT JOIN")
				.append("		( SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0  ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='71'")
				.append("				GROUP BY a0.district)a8 on a0.district=a8.district ")
				.append("	LEFT JOIN")
				.append("		( SELECT a0.district AS district,SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='70'")
				.append("				GROUP BY a0.district)a9 on a0.district=a9.district")
				.append("	")
				.append("		union all  ")
				.append("		select '总计' as district,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS yyzzamount,IFNULL(a2.amount,0) as xkzamount,IFNULL(a3.amount,0) as zjmh,IFNULL(a4.amount,0) as lzbf,IFNULL(a5.amount,0) as cq,")
				.append("		IFNULL(a6.amount,0) as yyzzsx,IFNULL(a7.amount,0) as yyzzdhc,IFNULL(a8.amount,0) as xkzdhc,IFNULL(a9.amount,0) as cwxkz")
				.append("			from  ")
				.append("			(SELECT SUM(a0.nums) AS amount")
				.append("		  FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("  AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("		  )a0, ")
				.append("			(SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.yyzzwgqk='6'")
				.append("			)a1, ")
				.append("			(SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='6'")
				.append("			)a2, ")
				.append("			(SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND (a0.xkzwgqk='65'     ")
				.append(" or a0.yyzzwgqk='65' )")
				.append("    ) a3, ")
				.append("			 (SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='73' ")
				.append("				) a4,(SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='87'")
				.append("				) a5, ")
				.append("				(SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		 AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.yyzzwgqk='70'")
				.append("				) a6, ")
				.append("				(SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.yyzzwgqk='71'")
				.append("				)a7, ")
				.append("				(SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='71'")
				.append("				)a8, ")
				.append("				(SELECT SUM(a0.nums) AS amount ")
				.append("		    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("		  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("		  AND a0.pt IN ").append(prfrom)
				.append("	AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno")
				.append("	AND a0.xkzwgqk='70'")
				.append("				)a9").toString();

		Query query = argSession.createSQLQuery(sql)
				.addScalar("district", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.addScalar("zjmh", Hibernate.STRING)
				.addScalar("lzbf", Hibernate.STRING)
				.addScalar("cq", Hibernate.STRING)
				.addScalar("yyzzsx", Hibernate.STRING)
				.addScalar("yyzzdhc", Hibernate.STRING)
				.addScalar("xkzdhc", Hibernate.STRING)
				.addScalar("cwxkz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("endTime", endTime);
		query.setParameterList("pt", ptValues);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	private List<String[]> getJianKongHuiZong(List<Map<String, Object>> table4){
	    List<String[]> data=new ArrayList<String[]>();
		for (Map<String, Object> re : table4) {
			String[] arr=new String[12];
			String district =null;
			String total =null;
			String yyzzamount =null;
			String xkzamount =null;
			String zjmh =null;
			String lzbf =null;
			String cq =null;
			String yyzzsx =null;
			String yyzzdhc =null;
			String xkzdhc =null;
			String cwxkz =null;
			district = re.get("district").toString();
			if(re.get("total")!=null){
				total = re.get("total").toString();
			}else{
				total="0";
			}
			if(re.get("yyzzamount")!=null){
				yyzzamount = re.get("yyzzamount").toString();
			}else{
				yyzzamount="0";
			}
			if(re.get("xkzamount")!=null){
				xkzamount = re.get("xkzamount").toString();
			}else{
				xkzamount="0";
			}
			if(re.get("zjmh")!=null){
				zjmh = re.get("zjmh").toString();
			}else{
				zjmh="0";
			}
			if(re.get("lzbf")!=null){
				lzbf = re.get("lzbf").toString();
			}else{
				lzbf="0";
			}
			if(re.get("cq")!=null){
				cq = re.get("cq").toString();
			}else{
				cq="0";
			}
			if(re.get("yyzzsx")!=null){
				yyzzsx = re.get("yyzzsx").toString();
			}else{
				yyzzsx="0";
			}
			if(re.get("yyzzdhc")!=null){
				yyzzdhc = re.get("yyzzdhc").toString();
			}else{
				yyzzdhc="0";
			}
			if(re.get("xkzdhc")!=null){
				xkzdhc = re.get("xkzdhc").toString();
			}else{
				xkzdhc="0";
			}
			if(re.get("cwxkz")!=null){
				cwxkz = re.get("cwxkz").toString();
			}else{
				cwxkz="0";
			}
			
			// 除 total 外各项之和
			Integer wghz1=Integer.valueOf(yyzzamount)+Integer.valueOf(xkzamount)+Integer.valueOf(zjmh)+Integer.valueOf(lzbf)+Integer.valueOf(cq)+Integer.valueOf(yyzzsx)+Integer.valueOf(yyzzdhc)+Integer.valueOf(xkzdhc)+Integer.valueOf(cwxkz);
			String wghz=wghz1.toString();
			arr=new String[]{district,total,yyzzamount,xkzamount,zjmh,lzbf,cq,yyzzsx,yyzzdhc,xkzdhc,cwxkz,wghz};
			data.add(arr);
		}
		
		return data;
	}
	
	/**
	 * 取监控数据
	 */
	public List<Map<String, Object>> getJianKongShuJu(Session argSession, String startTime,
			String endTime, String cityno, String origin, String prfrom) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		List<String> ptValues = toPtList(prfrom);
		prfrom = "(:pt)";
		//获取监控数据
		String sql=new StringBuilder(""
				+ "		SELECT  IFNULL (a0.amount,0)AS total,IFNULL(a1.amount,0) AS yyzzamount,"
				+ "    (CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper,"
				+ "    IFNULL(a2.amount,0) AS xkzamount   ,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper"
				+ "	FROM (SELECT sum(ifnull(a0.nums,0)) AS amount "
				+ " FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') "
				+ "   AND a0.pt IN ").append(prfrom).append(" AND a0.origin IN (:origin)")
				.append(" AND a0.cityno=:cityno) a0,"
				+ "    (SELECT SUM(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "    WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')")
				.append("    AND a0.pt IN ").append(prfrom).append(" AND a0.origin IN (:origin)")
				.append(" AND a0.cityno=:cityno  AND a0.yyzzwgqk='6' ) a1 ,"
				+ "    (SELECT SUM(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "    WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')")
				.append("    AND a0.pt IN ").append(prfrom).append(" AND a0.origin IN (:origin)")
				.append(" AND a0.cityno=:cityno  AND a0.xkzwgqk='6' ) a2").toString();
		Query query = argSession.createSQLQuery(sql)
				.addScalar("total", Hibernate.LONG)
				.addScalar("yyzzamount", Hibernate.LONG)
				.addScalar("yyzzper", Hibernate.DOUBLE)
				.addScalar("xkzamount", Hibernate.LONG)
				.addScalar("xkzper", Hibernate.DOUBLE)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("endTime", endTime);
		query.setParameterList("pt", ptValues);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * 将形如 ('1','2','3') 的平台列表拆分为各个取值
	 */
	private List<String> toPtList(String prfrom) {
		List<String> values = new ArrayList<String>();
		String s = prfrom == null ? "" : prfrom.trim();
		if (s.startsWith("(") && s.endsWith(")")) {
			s = s.substring(1, s.length() - 1);
		}
		for (String item : s.split(",")) {
			String v = item.trim();
			if (v.length() >= 2 && ((v.startsWith("'") && v.endsWith("'")) || (v.startsWith("\"") && v.endsWith("\"")))) {
				v = v.substring(1, v.length() - 1);
			}
			values.add(v);
		}
		return values;
	}

	private String getorigin(String _origin) {
		String origin="";
		if("1".equals(_origin)){
			origin="移动端";
		}else if("2".equals(_origin)){
			origin="网页端";
		}
		return origin;
	}

	public Map<String,Object> areano(Session argSession,String cityno){
		Map<String,Object> result = new HashMap<String,Object>();
		//按区号取地区名称
		String sql=" select areaname from dyna_wm_area_clone where areano=:cityno";
		Query query = argSession.createSQLQuery(sql)
		.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		List list = query.list();
		result=(Map<String, Object>)list.get(0);
		if (result.size() > 0) {
			
		}
		return result;
	}
	
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		IWordTemplate iWordTemplate = WordTemplateMng
				.getUserInstance(WordTemplateType.CODE_PARTITION_TEMPLATE, hsession);
		iWordTemplate.createWord(hsession,"2016-06-01","2018-08-23","330200",
				"示例公司","1","");
		IDataAssembly iDataAssembly=DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.CODE_PARTITION_TEMPLATE, hsession);
		iDataAssembly.getMonitoringReport(hsession, "2016-06-01", "2018-08-23", "330200", "示例公司", "portal.example", "1");
	}
}
