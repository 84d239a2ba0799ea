/*
 * Builds the value map for a Word report that counts business entities and shops on three delivery
 * platforms for one city and one month. The varargs getMonitoringReport checks five string
 * parameters and takes the year-month from the end date. It then runs native SQL count queries
 * through the private helpers, each against a per-city table whose name ends with the city code,
 * and stores single counts, whole rows or chart series under fixed keys. Per-district results are
 * split into parallel name and total lists by getQueYeZhiZhao before OfficeUtils.getPieChart
 * converts them.
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;
import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

/**
 * 经营实体统计补充报告数据组装
 */
public class JingYingShiTiDataAssembly extends AbstractDataAssembly{
	/**
	 * Used only to stamp the generation date into "datetime", not to parse the requested range.
	 */
	private SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
	private OfficeUtils officeUtils=new OfficeUtils();
	
	/**
	 * Hands the four named values to the superclass implementation unchanged.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession,
			String startTime, String endTime, String city,String company)
			throws Exception {
		return super.getMonitoringReport(argSession,startTime,endTime,city,company);
	}
	
	/**
	 * 获取章节点信息
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession,
			Object... params) throws Exception {
		
		// Parameters are positional: start date, end date, city name, company, city code. Each one
		// must be a String or an Exception with a fixed message is thrown, and an array shorter
		// than five elements fails with ArrayIndexOutOfBoundsException before any query runs.
		Map<String, Object> result = new HashMap<String, Object>();
		
		//开始日期
		if(!(params[0] instanceof String) ){
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime=(String) params[0];
		
		//结束日期
		if(!(params[1] instanceof String) ){
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime=(String) params[1];
		
		//省份
		if(!(params[2] instanceof String) ){
			throw new Exception("传入的省份信息错误");
		}
		String _city=(String) params[2];
		
		//公司名称
		if(!(params[3] instanceof String) ){
			throw new Exception("传入的公司名称类型错误");
		}
		String _company=(String) params[3];
		
		//城市编号
		if(!(params[4] instanceof String) ){
			throw new Exception("城市编号为空");
		}
		String _cityno=(String) params[4];
		//城市编号会拼入表名，只允许字母、数字和下划线
		if(!_cityno.matches("[A-Za-z0-9_]*")){
			// This check must come before the first query, because every helper below concatenates
			// the code into the table name rather than binding it.
			throw new Exception("城市编号格式错误");
		}
		// The report month is the first seven characters of the end date, e.g. "2018-09-16" gives
		// "2018-09", which every query compares with the datestr column. An end date shorter than
		// seven characters throws StringIndexOutOfBoundsException.
		String datestr =_endTime.substring(0, 7);
		System.out.println("date "+datestr);
		
		/*== 封面/标题 =================================================== */
		result.put("title", "外卖平台监测报告");
		String _sourcetxt_meituan = "美团";
		String _sourcetxt_elma = "饿了么";
		String _sourcetxt_baidu = "百度";
		result.put("sourcetxt_meituan", _sourcetxt_meituan);//美团
		result.put("sourcetxt_elma", _sourcetxt_elma);//饿了么
		result.put("sourcetxt_baidu", _sourcetxt_baidu);//百度

		// Today's date, independent of the start and end dates passed in.
		result.put("datetime", sdf.format(new Date()));//当前日期
		result.put("contents", "经营实体统计补充报告");//标题
		// String.replace removes every occurrence of the character, so a name with that suffix is
		// shortened by one character.
		result.put("area",_city.replace("市", ""));
		result.put("company", _company);
		System.out.println("____"+_cityno);		

		//1 经营实体监测情况
		//经营实体结构状态情况
		List<Map<String,Object>> jjst = jjstzt(argSession, _cityno, datestr);
		result.put("jjsttotal", jjst.get(0).get("total"));
		// Platform codes map to key suffixes as elm for "1", bd for "2" and mt for "3". The same
		// mapping is used in every section below.
		List<Map<String,Object>> jjstelm = jjstztpt(argSession, _cityno, datestr,"1");
		result.put("jjstelm", jjstelm.get(0).get("total"));
		List<Map<String,Object>> jjstbd = jjstztpt(argSession, _cityno, datestr,"2");
		result.put("jjstbd", jjstbd.get(0).get("total"));
		List<Map<String,Object>> jjstmt = jjstztpt(argSession, _cityno, datestr,"3");
		result.put("jjstmt", jjstmt.get(0).get("total"));
		//经营实体汇总表
		Map<String,Object> ydd = jysthzb(argSession,_cityno,datestr,"('1')").get(0);
		System.out.println("ydd "+ydd);
		result.put("ydd", ydd);		
		Map<String,Object> wyd = jysthzb(argSession,_cityno,datestr,"('2')").get(0);
		result.put("wyd", wyd);
		Map<String,Object> app = jysthzb(argSession,_cityno,datestr,"('3')").get(0);
		result.put("app", app);
		Map<String,Object> sdk = jysthzb(argSession,_cityno,datestr,"('1','2','3')").get(0);
		result.put("sdk", sdk);
	
		/* ================================= 1.2 经营实体监测情况-表格展示数据 =================================*/
		Map<String,Object> zldbjj = jjstdpdb(argSession,_cityno,datestr,"('1','2')").get(0);
		result.put("zljjstelm", ObjectUtils.toString(zldbjj.get("elm")));
		result.put("zljjstbd", ObjectUtils.toString(zldbjj.get("bd")));
		result.put("zljjstmt", ObjectUtils.toString(zldbjj.get("mt")));
		result.put("zljjsttotal", ObjectUtils.toString(zldbjj.get("total")));
		Map<String,Object> zldbdp = jjstdpdb(argSession,_cityno,datestr,"('1','2')").get(1);
		result.put("zldpelm", ObjectUtils.toString(zldbdp.get("elm")));
		result.put("zldpbd", ObjectUtils.toString(zldbdp.get("bd")));
		result.put("zldpmt", ObjectUtils.toString(zldbdp.get("mt")));
		result.put("zldptotal", ObjectUtils.toString(zldbdp.get("total")));     
		
		Map<String,Object> yddbjj = jjstdpdb(argSession,_cityno,datestr,"('1')").get(0);
		result.put("ydjjstelm", ObjectUtils.toString(yddbjj.get("elm")));
		result.put("ydjjstbd", ObjectUtils.toString(yddbjj.get("bd")));
		result.put("ydjjstmt", ObjectUtils.toString(yddbjj.get("mt")));
		result.put("ydjjsttotal", ObjectUtils.toString(yddbjj.get("total")));
		Map<String,Object> yddbdp = jjstdpdb(argSession,_cityno,datestr,"('1')").get(1);
		result.put("yddpelm", ObjectUtils.toString(yddbdp.get("elm")));
		result.put("yddpbd", ObjectUtils.toString(yddbdp.get("bd")));
		result.put("yddpmt", ObjectUtils.toString(yddbdp.get("mt")));
		result.put("yddptotal", ObjectUtils.toString(yddbdp.get("total")));  
		
		Map<String,Object> wydbjj = jjstdpdb(argSession,_cityno,datestr,"('2')").get(0);
		result.put("wyjjstelm", ObjectUtils.toString(wydbjj.get("elm")));
		result.put("wyjjstbd", ObjectUtils.toString(wydbjj.get("bd")));
		result.put("wyjjstmt", ObjectUtils.toString(wydbjj.get("mt")));
		result.put("wyjjsttotal", ObjectUtils.toString(wydbjj.get("total")));
		Map<String,Object> wydbdp = jjstdpdb(argSession,_cityno,datestr,"('2')").get(1);
		result.put("wydpelm", ObjectUtils.toString(wydbdp.get("elm")));
		result.put("wydpbd", ObjectUtils.toString(wydbdp.get("bd")));
		result.put("wydpmt", ObjectUtils.toString(wydbdp.get("mt")));
		result.put("wydptotal", ObjectUtils.toString(wydbdp.get("total")));  
		
		//2 分区统计
		OfficeUtils officeUtils=new OfficeUtils();
		//饿了么/百度/美团
		List<Map<String,Object>> Fqzztjjstelm=FenQuZztjjst(argSession,_cityno,datestr,"1");
		List<String> Fqzztjjstelmname= getQueYeZhiZhao(Fqzztjjstelm, "name");  
		List<String> Fqzztjjstelmsnum= getQueYeZhiZhao(Fqzztjjstelm, "total");  
		result.put("Fqzztjjstelm", officeUtils.getPieChart(Fqzztjjstelmname)); //饿了么地区名称
		result.put("Fqzztjjstelmnum", officeUtils.getPieChart(Fqzztjjstelmsnum));//饿了么经营实体数量
		
		List<Map<String,Object>> Fqzztdpelm=FenQuZztdp(argSession,_cityno,datestr,"1");
		List<String> Fqzztdpelmname= getQueYeZhiZhao(Fqzztdpelm, "name");  
		List<String> Fqzztdpelmsnum= getQueYeZhiZhao(Fqzztdpelm, "total");  
		result.put("Fqzztdpelm", officeUtils.getPieChart(Fqzztdpelmname)); //饿了么地区名称
		result.put("Fqzztdpelmnum", officeUtils.getPieChart(Fqzztdpelmsnum));//饿了么去重店铺数量
		
		List<Map<String,Object>> Fqzztjjstbd=FenQuZztjjst(argSession,_cityno,datestr,"2");
		List<String> Fqzztjjstbdname= getQueYeZhiZhao(Fqzztjjstbd, "name");  
		List<String> Fqzztjjstbdsnum= getQueYeZhiZhao(Fqzztjjstbd, "total");  
		result.put("Fqzztjjstbd", officeUtils.getPieChart(Fqzztjjstbdname));//百度地区名称
		result.put("Fqzztjjstbdnum", officeUtils.getPieChart(Fqzztjjstbdsnum));//百度经营实体数量
		
		List<Map<String,Object>> Fqzztdpbd=FenQuZztdp(argSession,_cityno,datestr,"2");
		List<String> Fqzztdpbdname= getQueYeZhiZhao(Fqzztdpbd, "name");  
		List<String> Fqzztdpbdsnum= getQueYeZhiZhao(Fqzztdpbd, "total");  
		result.put("Fqzztdpbd", officeUtils.getPieChart(Fqzztdpbdname));//百度地区名称
		result.put("Fqzztdpbdnum", officeUtils.getPieChart(Fqzztdpbdsnum));//百度去重店铺数量
		
		List<Map<String,Object>> Fqzztjjstmt=FenQuZztjjst(argSession,_cityno,datestr,"3");
		List<String> Fqzztjjstmtname= getQueYeZhiZhao(Fqzztjjstmt, "name");  
		List<String> Fqzztjjstmtsnum= getQueYeZhiZhao(Fqzztjjstmt, "total");  
		result.put("Fqzztjjstmt", officeUtils.getPieChart(Fqzztjjstmtname));//美团地区名称
		result.put("Fqzztjjstmtnum", officeUtils.getPieChart(Fqzztjjstmtsnum));//美团经营实体数量
		
		List<Map<String,Object>> Fqzztdpmt=FenQuZztdp(argSession,_cityno,datestr,"3");
		List<String> Fqzztdpmtname= getQueYeZhiZhao(Fqzztdpmt, "name");  
		List<String> Fqzztdpmtsnum= getQueYeZhiZhao(Fqzztdpmt, "total");  
		result.put("Fqzztdpmt", officeUtils.getPieChart(Fqzztdpmtname));//美团地区名称
		result.put("Fqzztdpmtnum", officeUtils.getPieChart(Fqzztdpmtsnum));//美团去重店铺数量
				
		
		//3 各平台组合的分区经营实体数量
		List<Map<String,Object>> spt= sptzzt(argSession,_cityno,datestr,"('1','2','3')");
		List<String> sptname=getQueYeZhiZhao(spt, "name");
		List<String> sptnum=getQueYeZhiZhao(spt, "total");
		result.put("fqzztspt", officeUtils.getPieChart(sptname));//三平台地区名称
		result.put("fqzztsptnum", officeUtils.getPieChart(sptnum));//三平台经营实体数量
 		
		List<Map<String,Object>> fqzztelmmt= sptzzt(argSession,_cityno,datestr,"('1','3')");
		List<String> fqzztelmmtname=getQueYeZhiZhao(fqzztelmmt, "name");
		List<String> fqzztelmmtnum=getQueYeZhiZhao(fqzztelmmt, "total");
		result.put("fqzztelmmt", officeUtils.getPieChart(fqzztelmmtname));//饿了么+美团地区名称
		result.put("fqzztelmmtnum", officeUtils.getPieChart(fqzztelmmtnum));//饿了么+美团经营实体数量
		
		List<Map<String,Object>> fqzztelmbd= sptzzt(argSession,_cityno,datestr,"('1','2')");
		List<String> fqzztelmbdname=getQueYeZhiZhao(fqzztelmbd, "name");
		List<String> fqzztelmbdnum=getQueYeZhiZhao(fqzztelmbd, "total");
		result.put("fqzztelmbd", officeUtils.getPieChart(fqzztelmbdname));//饿了么+百度地区名称
		result.put("fqzztelmbdnum", officeUtils.getPieChart(fqzztelmbdnum));//饿了么+百度经营实体数量
		
		List<Map<String,Object>> fqzztbdmt= sptzzt(argSession,_cityno,datestr,"('2','3')");
		List<String> fqzztbdmtname=getQueYeZhiZhao(fqzztbdmt, "name");
		List<String> fqzztbdmtnum=getQueYeZhiZhao(fqzztbdmt, "total");
		result.put("fqzztbdmt", officeUtils.getPieChart(fqzztbdmtname));//百度+美团地区名称
		result.put("fqzztbdmtnum", officeUtils.getPieChart(fqzztbdmtnum));//百度+美团经营实体数量
		
		List<Map<String,Object>> fqzztelm= sptzzt(argSession,_cityno,datestr,"('1')");
		List<String> fqzztelmname=getQueYeZhiZhao(fqzztelm, "name");
		List<String> fqzztelmnum=getQueYeZhiZhao(fqzztelm, "total");
		result.put("fqzztelm", officeUtils.getPieChart(fqzztelmname));//饿了么地区名称
		result.put("fqzztelmnum", officeUtils.getPieChart(fqzztelmnum));//饿了么经营实体数量
		
		List<Map<String,Object>> fqzztbd= sptzzt(argSession,_cityno,datestr,"('2')");
		List<String> fqzztbdname=getQueYeZhiZhao(fqzztbd, "name");
		List<String> fqzztbdnum=getQueYeZhiZhao(fqzztbd, "total");
		result.put("fqzztbd", officeUtils.getPieChart(fqzztbdname));//百度地区名称
		result.put("fqzztbdnum", officeUtils.getPieChart(fqzztbdnum));//百度经营实体数量
		
		List<Map<String,Object>> fqzztmt= sptzzt(argSession,_cityno,datestr,"('3')");
		List<String> fqzztmtname=getQueYeZhiZhao(fqzztmt, "name");
		List<String> fqzztmtnum=getQueYeZhiZhao(fqzztmt, "total");
		result.put("fqzztmt", officeUtils.getPieChart(fqzztmtname));//美团地区名称
		result.put("fqzztmtnum", officeUtils.getPieChart(fqzztmtnum));//美团经营实体数量
		return result;
	}
	
	/**
	 *  按key依次取出各行的值
	 */	
	private List<String> getQueYeZhiZhao(List<Map<String,Object>> WeiGuiHuiZong,String key) {
		// Reads map.get(key).toString() from each row in order. A row without the key, or with a
		// null value, throws NullPointerException. The district queries wrap both columns in
		// IFNULL, so their rows have non-null name and total. An empty input gives an empty list.
		List<String> lists=new ArrayList<String>();
		for (Map<String, Object> map : WeiGuiHuiZong) {
			List<String> list=new ArrayList<String>();
			String tag=map.get(key).toString();
			list.add(tag);
			lists.addAll(list);
		}
		return lists;
	}
	
	
	/**
	 * 经营实体总数量
	 */
  private List<Map<String,Object>> jjstzt(Session argSession,String cityno,String datestr){
	 // Counts distinct zzzch values over all platforms, limited to shopstate '0' and origins '1'
	 // and '2'. The named parameter is datastr even though the column is datestr.
	 String sql="SELECT  count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" WHERE shopstate='0' and datestr=:datastr and origin in('1','2')"; 
	 Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	 query.setString("datastr", datestr);
	 return query.list();
  }
  
  /**
   * 指定平台的经营实体数量
   */
private List<Map<String,Object>> jjstztpt(Session argSession,String cityno,String datestr,String platform){
	 // Same filter as jjstzt plus one platform code, bound as a parameter rather than
	 // concatenated.
	 String sql="SELECT  count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" WHERE shopstate='0' and datestr=:datastr and platform=:platform and origin in('1','2')"; 
	 Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	 query.setString("datastr", datestr);
	 query.setString("platform", platform);
	 return query.list();
 }

/**
 * 经营实体汇总表：各平台及平台组合的经营实体数量
 */
private List<Map<String,Object>> jysthzb(Session argSession,String cityno,String datestr,String origin){
	 // Seven one-row subqueries are cross-joined, so the result is exactly one row with seven
	 // columns. The spt column has no platform filter. Because count(distinct) runs over the union
	 // of the listed platforms, an entity present on both platforms of a pair is counted once,
	 // e.g. on '1' and '3' it adds 1 to elmmt, not 2.
	 String sql="SELECT " + 
	 		"\t\t\ta0.total as spt," + 
	 		"\t\t\ta1.total as elmmt," + 
	 		"\t\t\ta2.total as elmbd," + 
	 		"\t\t\ta3.total as bdmt," + 
	 		"\t\t\ta4.total as elm," + 
	 		"\t\t\ta5.total as bd," + 
	 		"\t\t\ta6.total as mt" + 
	 		"\t\t\tFROM " + 
	 		"\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
	 	+ "WHERE shopstate='0' and datestr=:datastr  and  origin in"+origin+" )a0,"+
	 		"\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" WHERE shopstate='0' and datestr=:datastr  and  origin in"+origin+" and platform in ('1','3'))a1,"+ 
	 		"\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" WHERE shopstate='0' and datestr=:datastr  and  origin in"+origin+" and platform in ('1','2'))a2,"+
	 		"\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" WHERE shopstate='0' and datestr=:datastr  and  origin in"+origin+" and platform in ('2','3'))a3,"+
	 		"\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" WHERE shopstate='0' and datestr=:datastr  and  origin in"+origin+" and platform in ('1'))a4,"+
	 		"\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" WHERE shopstate='0' and datestr=:datastr  and  origin in"+origin+"and platform in ('2'))a5,"+
	 		"\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" WHERE shopstate='0' and datestr=:datastr  and  origin in"+origin+" and platform in ('3'))a6"; 
	 // Only the month is bound. The city code and origin list are already part of the SQL text.
	 Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	 query.setString("datastr", datestr);
	 return query.list();
}


/**
 * 各平台经营实体数量（第一行）与去重店铺数量（第二行）
 */
private List<Map<String,Object>> jjstdpdb(Session argSession,String cityno,String datestr,String origin){
	// Two one-row SELECTs are joined with UNION ALL; the caller reads index 0 and index 1. The
	// first counts distinct zzzch with shopstate '0'. The second counts distinct shopid with no
	// shopstate filter. In each row, total adds the three per-platform counts, so an entity on two
	// platforms is counted twice. For example, elm 5, bd 3 and mt 4 give total 12, unlike the
	// distinct spt in jysthzb.
	String sql="SELECT " + 
			"\t\t\t\ta0.total as elm," + 
			"\t\t\t\ta1.total as bd," + 
			"\t\t\t\ta2.total as mt," + 
			"\t\t\t    sum(a0.total+a1.total+a2.total)as total " + 
			"\t\t\t\tFROM" + 
			"\t\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
			+ "WHERE shopstate='0' and datestr=:datastr and  origin in"+origin+" and platform in ('1'))a0,"+ 
			"\t\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
					+ "WHERE shopstate='0' and datestr=:datastr and  origin in"+origin+" and platform in ('2'))a1,"+
			"\t\t\t\t(SELECT count(distinct zzzch) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
					+ "WHERE shopstate='0' and datestr=:datastr and  origin in"+origin+" and platform in ('3'))a2"+
			"\t\t\t\tUNION ALL"+
		"\t\t\t\tSELECT "+	
			"\t\t\t\ta0.total as elm,"+ 
			"\t\t\t\ta1.total as bd,"+
			"\t\t\t\ta2.total as mt,"+
			"\t\t\t\tsum(a0.total+a1.total+a2.total)as total "+
			"\t\t\t\tFROM"+
			"\t\t\t\t(SELECT count(distinct shopid) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
			+ "WHERE  datestr=:datastr and  origin in"+origin+" and platform in ('1'))a0,"+ 
			"\t\t\t\t(SELECT count(distinct shopid) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
					+ "WHERE  datestr=:datastr and  origin in"+origin+" and platform in ('2'))a1,"+
			"\t\t\t\t(SELECT count(distinct shopid) as total FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
					+ "WHERE  datestr=:datastr and  origin in"+origin+" and platform in ('3'))a2";
	
	// Every subquery uses the same :datastr placeholder, so a single binding covers all six.
	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	query.setString("datastr", datestr);
	return query.list();
	
}

/**
 * 按分区统计指定平台的经营实体数量
 */
private List<Map<String,Object>> FenQuZztjjst(Session argSession,String cityno,String datestr,String pt){
	// Lists every area whose parentno equals the city code and left-joins per-district counts by
	// matching areaname to the district text. A district with no matching rows still appears, with
	// total 0 through IFNULL. The :pt binding is a single string inside in(), so only one platform
	// code is matched.
	String sql="SELECT   IFNULL(a0.NAME,0) as  name,  IFNULL(a1.total,0)as total"+
			"\tFROM"+
			"\t(SELECT areaname as  NAME from dyna_wm_area_clone WHERE parentno=:cityno )a0"+
			"\tLEFT JOIN"+
			"\t(SELECT count(distinct zzzch) as total,district FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
			+ "a0  WHERE shopstate='0' and datestr=:datastr "+
			"\tand  origin in ('1','2') and platform in (:pt) GROUP BY a0.district)a1 on a0.NAME=a1.district";
	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	query.setString("datastr", datestr);
	query.setString("cityno", cityno);
	query.setString("pt", pt);
	return query.list();
}


/**
 * 按分区统计指定平台的去重店铺数量
 */
private List<Map<String,Object>> FenQuZztdp(Session argSession,String cityno,String datestr,String pt){
	// Same shape as FenQuZztjjst, but it counts distinct shopid and does not filter on shopstate,
	// matching the shop row of jjstdpdb.
	String sql="SELECT   IFNULL(a0.NAME,0) as  name,  IFNULL(a1.total,0)as total"+
			"\tFROM"+
			"\t(SELECT areaname as  NAME from dyna_wm_area_clone WHERE parentno=:cityno )a0"+
			"\tLEFT JOIN"+
			"\t(SELECT count(distinct shopid) as total,district FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
			+ "a0  WHERE datestr=:datastr "+
			"\tand  origin in ('1','2') and platform in (:pt) GROUP BY a0.district)a1 on a0.NAME=a1.district";
	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	query.setString("datastr", datestr);
	query.setString("cityno", cityno);
	query.setString("pt", pt);
	return query.list();
}



/**
 * 按分区统计平台组合的经营实体数量，pt为形如('1','2')的平台列表
 */
private List<Map<String,Object>> sptzzt(Session argSession,String cityno,String datestr,String pt){
	// Unlike the FenQu helpers, pt is concatenated as a parenthesised list, so sptzzt(...,
	// "('1')") selects the same rows as FenQuZztjjst(..., "1"). Origins stay fixed at '1' and '2'.
	String sql="SELECT   IFNULL(a0.NAME,0) as  name,  IFNULL(a1.total,0)as total"+
					"\tFROM"+
					"\t(SELECT areaname as  NAME from dyna_wm_area_clone WHERE parentno=:cityno )a0"+
					"\tLEFT JOIN"+
					"\t(SELECT count(distinct zzzch) as total,district FROM dyna_wm_jgpt_rpt_zhhz_"+cityno+" "
					+ "a0  WHERE shopstate='0' and datestr=:datastr "+
			"\tand  origin in ('1','2')  and platform in "+pt+" GROUP BY a0.district)a1 on a0.NAME=a1.district";
	// Only the month and the city code for the area lookup are bound. The platform list is part of
	// the SQL text.
	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	query.setString("datastr", datestr);
	query.setString("cityno", cityno);
	return query.list();
}


	/**
	 * 测试用例主函数
	 */
	public static void main(String[] args) {
		
		// Takes the Hibernate session from the current context. The template and data-assembly
		// lookups below both need this session.
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		
		try {
			
			// Builds the Word document through the template factory. createWord takes two more
			// string arguments than getMonitoringReport, passed here as empty strings.
			IWordTemplate iWordTemplate=WordTemplateMng.getUserInstance(WordTemplateType.ECONOMICS_ENTITY_TEMPLATE, hsession);
			iWordTemplate.createWord(hsession, "2016-01-01","2018-09-16","宁波市","示例公司","","","330200");
			
			// Calls the data assembly directly with the same five positional values, so the map
			// can be produced without rendering a document.
			IDataAssembly iDataAssembly=DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.ECONOMICS_ENTITY_TEMPLATE, hsession);
			iDataAssembly.getMonitoringReport(hsession, "2016-01-01","2018-09-16","宁波市","示例公司","330200");
		
		} catch (Exception e) {
			// Any failure from either call is only printed, and main returns normally.
			e.printStackTrace();
		}		
		
	}
	
}
