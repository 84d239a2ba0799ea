/*
 * Collects every value one monitoring-report document needs and returns them in a single map keyed
 * by placeholder name, for a start date, an end date, a city number, a company and a data origin.
 * The varargs getMonitoringReport drives the whole flow: it checks and unpacks its five String
 * arguments, looks up the city's area name, then calls a series of native SQL helpers on the
 * caller's Hibernate Session, each returning rows as alias-keyed maps. The helpers give totals and
 * percentages for the month before the end date and for the end date's own month, per-district and
 * per-status breakdowns, and month series over a three-month window ending at the end date. Pairs
 * of results are turned into rise or fall phrases, some rows are flattened into string lists for
 * OfficeUtils.getPieChart, and merchant-comment counts are joined into one sentence. Every helper
 * that splices the city number into a table name calls checkTableSuffix first.
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

/**
 * 外卖平台监测报告的office组装data
 *
 */
 
public class NewDmAssembly extends AbstractDataAssembly {
	/**
	 * Formats the report's generation date, which is today's date when the varargs
	 * getMonitoringReport runs, as year-month-day; there is one instance per assembler object.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//初始化时间模型格式
	/**
	 * Shared by every chart step below; getPieChart receives the flattened status counts and the
	 * comment tag and count lists.
	 */
	private OfficeUtils officeUtils = new OfficeUtils();//office工具类

	//普通监察城市
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, String startTime,String endTime,String city, String company)throws Exception{
		// Delegates the fixed-argument form unchanged to the AbstractDataAssembly implementation.
		return super.getMonitoringReport(argSession, startTime, endTime, city, company);
	}
	
	//dm城市
	//整个监控报告的数据（数据采集）
	@Override
	public Map<String,Object> getMonitoringReport(Session argSession,Object... arcParms)throws Exception{
		// Every entry put here is a template placeholder value. arcParms must hold at least five
		// elements in the order start date, end date, city number, company, origin, or the
		// indexing below throws ArrayIndexOutOfBoundsException before any query runs.
		Map<String, Object> result = new HashMap<String, Object>();
		// Each argument is type-checked before its cast, so a wrong type fails here with a plain
		// Exception and a Chinese message instead of a ClassCastException later; instanceof is
		// false for null, so a null argument is rejected the same way.
		if (!(arcParms[0] instanceof String)) {
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime = (String) arcParms[0];
		
		if (!(arcParms[1] instanceof String)) {
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime = (String) arcParms[1];
		
		if (!(arcParms[2] instanceof String)) {
			throw new Exception("传入的城市信息错误");
		}
		String _cityno = (String) arcParms[2];
		
		if (!(arcParms[3] instanceof String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company = (String) arcParms[3];
		
		// _origin is both turned into a display label by getorigin and bound into the origin
		// filter of nearly every query below, so it must be the stored code itself rather than a
		// label.
		if (!(arcParms[4] instanceof String)) {
			throw new Exception("传入的数据来源类型错误");
		}
		String _origin = (String) arcParms[4];
		
		//表头标题判断
		Map<String, Object> areaname = areano(argSession, _cityno);
		// areano returns the first matching row of dyna_wm_area_clone; it throws when the city
		// number has no row there, and toString throws NullPointerException if that row's areaname
		// is null.
		String city = areaname.get("areaname").toString();
		// One specific city gets a longer title wording and every other city gets the short form;
		// both are prefixed with the looked-up area name.
		if("河源市".equals(city)){
			result.put("title", city+"网络订餐外卖平台食品安全信息监测报告");
		}
		else{
			result.put("title", city+"外卖平台监测报告");
		}
		
		result.put("cs", city);
		// 监测平台来源(移动端or网页端)
		result.put("origin", getorigin(_origin));
		// 平台来源描述
		String _sourcetxt_meituan="美团";
		String _sourcetxt_elma="饿了么";  
		String _sourcetxt_baidu="百度";  
		// The three platform display names are fixed strings; the queries below select platforms
		// by the codes '1', '2' and '3', never by these names.
		result.put("sourcetxt_meituan", _sourcetxt_meituan);
		result.put("sourcetxt_elma", _sourcetxt_elma);
		result.put("sourcetxt_baidu", _sourcetxt_baidu);
		// datetime is the day the report is built, not a date from the requested range.
		result.put("datetime", sdf.format(new Date()));
		result.put("contents", "外卖平台违规现象统计");
		// area is the city number with every 市 character removed; a number without that character
		// passes through unchanged.
		result.put("area", _cityno.replace("市", ""));
		result.put("company", _company);
		// month is the end date's month without a leading zero: for "2018-02-05" the second split
		// part "02" parses to 2 and becomes "2", while "11" stays "11". Both branches give the
		// same text, since a value below 10 already has a single digit. The end date needs at
		// least two '-'-separated parts with a numeric second part.
		String[] aStrings = _endTime.split("-");
		Integer aInteger = Integer.parseInt(aStrings[1]);
		String month = null;
		if(aInteger>=10){
			 month = aInteger.toString();
		}else{
			 month = aInteger.toString().substring(0,1);
		}
		result.put("month", month);
		String[] month1 = _endTime.split("-");
		// month1 is the month before the end month, wrapping January to 12: "2018-01-15" gives 12
		// and "2018-07-01" gives 6. It is stored as an Integer, not a String.
		Integer month2 = Integer.parseInt(month1[1]);
		Integer month3=null;
		if(month2==1){
			 month3 = 12;
		}else{
			 month3 = month2-1;
		}
		result.put("month1", month3);

		//监控数据汇总（外卖平台基本情况  外卖平台食品）
		String prfrom="('1','2','3')";
		// The five-argument getJianKongShuJu counts the month before the end date's month, so
		// SanDaTotal holds last month's totals and percentages over all three platform codes. Its
		// query cross-joins single-row aggregates without GROUP BY, so it always yields exactly
		// one row for get(0).
		List<Map<String, Object>> jiankongShuJu = getJianKongShuJu(argSession, _endTime, _cityno, _origin, prfrom);
		Map<String, Object> SanDaTotal = jiankongShuJu.get(0);
		result.put("SanDaTotal", SanDaTotal);
		// The same previous-month query is repeated with one platform code each, giving the
		// per-platform baselines that the rise and fall phrases compare against further down. Each
		// literal must match the pattern checked inside getJianKongShuJu or an
		// IllegalArgumentException stops the report.
		List<Map<String, Object>> ElmTotal1 = getJianKongShuJu(argSession, _endTime, _cityno, _origin, "('1')");
		Map<String, Object> ElmTotal= ElmTotal1.get(0);
		result.put("ElmTotal", ElmTotal);
		List<Map<String, Object>> BaiDuTotal1 = getJianKongShuJu(argSession, _endTime, _cityno, _origin, "('2')");
		Map<String, Object> BaiDuTotal=BaiDuTotal1.get(0);
		result.put("BaiDuTotal", BaiDuTotal);
		List<Map<String, Object>> MeiTuanTotal1 = getJianKongShuJu(argSession, _endTime, _cityno, _origin, "('3')");
		Map<String, Object> MeiTuanTotal=MeiTuanTotal1.get(0);
		result.put("MeiTuanTotal", MeiTuanTotal);

	 
		//监控数据对比分析
		List<Map<String, Object>> jiankongShuJu1 = getJianKongShuJu(argSession, _startTime,_endTime, _cityno, _origin,prfrom);
		// data comes from the six-argument overload, which binds endTime as its month, so data
		// describes the end month while SanDaTotal describes the month before; its five values are
		// stored as strings.
		Map<String, Object> data = jiankongShuJu1.get(0);
		result.put("sandatotal",data.get("total").toString() );
		result.put("sandayyzzamount", data.get("yyzzamount").toString());
		result.put("sandayyzzper", data.get("yyzzper").toString());
		result.put("sandaxkzamount", data.get("xkzamount").toString());
		result.put("sandaxkzper", data.get("xkzper").toString());
		// 监控数据对比分析-营业执照变化幅度
		String Dyhb_Sptyyzz = bianhuayyzz(SanDaTotal, data);
		// bianhuayyzz takes the previous month first and the current month second; swapping the
		// two arguments would turn every 上升 into 下降 and the reverse.
		result.put("DyBhSptyyzz", Dyhb_Sptyyzz);
		//某市平台本月食品经营许可证分析
		String Dyhb_Sptxkz = bianhuaxkz(SanDaTotal, data);
	    // Same comparison on xkzper, again with the previous month first.
	    result.put("DyBhSptxkz", Dyhb_Sptxkz);

		// getJksjSpt counts the end date's month for a single platform code and returns the two
		// percentages plus every status-count column; it binds the code with =:platform, so each
		// call covers exactly one platform.
		List<Map<String, Object>> jianKongShuJuSPT = getJksjSpt(argSession,_endTime,_cityno,_origin,"1");
		 Map<String, Object> Jksjelm = jianKongShuJuSPT.get(0);
		 List<Map<String, Object>> jianKongShuJuSPT1 = getJksjSpt(argSession,_endTime,_cityno,_origin,"2");
		 Map<String, Object> Jksjbd = jianKongShuJuSPT1.get(0);
		 List<Map<String, Object>> jianKongShuJuSPT2 = getJksjSpt(argSession,_endTime,_cityno,_origin,"3");
		 Map<String, Object> Jksjmt = jianKongShuJuSPT2.get(0);
		//饿了么
		 result.put("Jksjelm", Jksjelm);
		 // Each platform is compared against its own previous-month row, e.g. ElmTotal from the
		 // ('1') query against Jksjelm from the "1" query, so each pair must use the same code.
		 String Dybh_Elmyyzz = bianhuayyzz(ElmTotal, Jksjelm);
		 result.put("DyBhElmyyzz", Dybh_Elmyyzz);
		 String Dybh_Elmxkz = bianhuaxkz(ElmTotal, Jksjelm);
		 result.put("DyBhElmxkz", Dybh_Elmxkz);
		//百度
		 result.put("Jksjbd", Jksjbd);
		 String Dybh_Bdyyzz = bianhuayyzz(BaiDuTotal, Jksjbd);
		 result.put("DyBhBdyyzz", Dybh_Bdyyzz);
		 String Dybh_bdxkz = bianhuaxkz(BaiDuTotal, Jksjbd);
		 result.put("DyBhBdxkz", Dybh_bdxkz);
		//美团
		 result.put("Jksjmt", Jksjmt);
		 String Dybh_Mtyyzz = bianhuayyzz(MeiTuanTotal, Jksjmt);
		 result.put("DyBhMtyyzz", Dybh_Mtyyzz);
		 String Dybh_vxkz = bianhuaxkz(MeiTuanTotal, Jksjmt);
		 result.put("DyBhvxkz", Dybh_vxkz);

		 //监控汇总汇总中的表3
		List<Map<String, Object>> JkhzSpt = JkhzHz(argSession,_endTime,_cityno,_origin);
		// JkhzHz gives one row per child district of the city plus a 总计 row over all platforms,
		// and JkhzGpt gives the same shape restricted to one platform code, so the template
		// receives four tables with identical columns.
		List<Map<String, Object>> jkhzelm = JkhzGpt(argSession,_endTime,_cityno,_origin,"1");
		List<Map<String, Object>> jkhzbd = JkhzGpt(argSession,_endTime,_cityno,_origin,"2");
		List<Map<String, Object>> jkhzmt = JkhzGpt(argSession,_endTime,_cityno,_origin,"3");
		result.put("JkhzSpt", JkhzSpt);
		result.put("jkhzelm", jkhzelm);
		result.put("jkhzbd", jkhzbd);
		result.put("jkhzmt", jkhzmt);
		
		/*获取累计城市的初始月份*/
		Integer end2 = Integer.parseInt(_endTime.substring(5,7).toString());//获取结束时间的月份
		// end3 is the month two before the end month, wrapping across the year: end month 1 gives
		// 11, 2 gives 12 and 5 gives 3. From end3 through the end month the window spans three
		// calendar months.
		Integer end3 =null;
		if(1==end2){
			end3=11;
		}else if(2==end2){
			end3=12;
		}else {
			end3=end2-2;
		}	
		// 一、二月的初始月份落在上一年
		String yearPrefix = _endTime.substring(0, 5);
		// For January and February the start month falls in the previous year, so the four-digit
		// year is decremented: "2018-02-05" gives yearPrefix "2017-" and str "2017-12". Otherwise
		// the first five characters are reused, so "2018-05-10" keeps "2018-".
		if(end2 <= 2){
			yearPrefix = (Integer.parseInt(_endTime.substring(0, 4)) - 1) + "-";
		}
		String str="";
		// The month is zero-padded so str has the yyyy-MM shape, e.g. 3 gives "2018-03" and 11
		// gives "2017-11". The month-series queries compare it as text, and "2018-03" sorts before
		// "2018-3", so an unpadded start would exclude months stored with a leading zero.
		if(end3 < 10){
			str = yearPrefix+"0"+end3.toString();
		}else{
			str =yearPrefix+end3.toString();
		}
		
		//获取门店数量
		List<Map<String, Object>> dpelm = getDianPu(argSession,_endTime,str,_cityno,_origin,"('1')");
		// getDianPu, getZxtyyzz and getZxtxkz each return one row per month from str through
		// _endTime, with amount 0 for months without data, for one platform code or, in the hz
		// variants, for all three.
		List<Map<String, Object>> dpbd = getDianPu(argSession,_endTime,str,_cityno,_origin,"('2')");
		List<Map<String, Object>> dpmt = getDianPu(argSession,_endTime,str,_cityno,_origin,"('3')");
		List<Map<String, Object>> dphz = getDianPu(argSession,_endTime,str, _cityno, _origin, prfrom);
		result.put("dpelm", dpelm);
		result.put("dpbd", dpbd);
		result.put("dpmt", dpmt);
		result.put("dphz", dphz);
		//获取营业执照
		List<Map<String, Object>> yyzzelm = getZxtyyzz(argSession, _endTime, str, _cityno, _origin,"('1')");
		// Same window and platform split as the shop counts, summing only rows whose yyzzwgqk is
		// '6'.
		List<Map<String, Object>> yyzzbd = getZxtyyzz(argSession, _endTime, str, _cityno, _origin,"('2')");
		List<Map<String, Object>> yyzzmt = getZxtyyzz(argSession, _endTime, str, _cityno, _origin,"('3')");
		List<Map<String, Object>> yyzzhz = getZxtyyzz(argSession, _endTime, str, _cityno, _origin,"('1','2','3')");
		result.put("yyzzelm", yyzzelm);
		result.put("yyzzbd", yyzzbd);
		result.put("yyzzmt", yyzzmt);
		result.put("yyzzhz", yyzzhz);
		//获取食品经营许可证
		List<Map<String, Object>> xkzelm = getZxtxkz(argSession, _endTime, str, _cityno, _origin, "('1')");
		// Same again, summing only rows whose xkzwgqk is '6'.
		List<Map<String, Object>> xkzbd = getZxtxkz(argSession, _endTime, str, _cityno, _origin, "('2')");
		List<Map<String, Object>> xkzmt = getZxtxkz(argSession, _endTime, str, _cityno, _origin, "('3')");
		List<Map<String, Object>> xkzhz = getZxtxkz(argSession, _endTime, str, _cityno, _origin, "('1','2','3')");
		result.put("xkzelm", xkzelm);
		result.put("xkzbd", xkzbd);
		result.put("xkzmt", xkzmt);
		result.put("xkzhz", xkzhz);
		//统计表2 
	    List<Map<String, Object>> SptWgzj = getBxtSpt(argSession,_endTime, _cityno, _origin, "('1','2','3')");
	    // getBxtSpt returns one row of status counts for the end month per platform selection;
	    // each of the four results feeds one pie chart below.
	    List<Map<String, Object>> ElmWgzj = getBxtSpt(argSession,_endTime, _cityno, _origin, "('1')");
	    List<Map<String, Object>> BdWgzj = getBxtSpt(argSession,_endTime, _cityno, _origin, "('2')");
	    List<Map<String, Object>> MtWgzj = getBxtSpt(argSession,_endTime, _cityno, _origin, "('3')");
	    //表二 
	      //三大平台
	    List<String[]> aList = getJianKongHuiZong(SptWgzj);
	    // Only the last converted row is charted, and the query returns exactly one row, so last
	    // and only coincide. The fixed-size list from Arrays.asList is copied into an ArrayList,
	    // so getPieChart receives a resizable list in the column order set by getJianKongHuiZong.
	    String[] aStrings2 = aList.get(aList.size()-1);
	    List<String> stringB = Arrays.asList(aStrings2);
	    List<String> arrayList = new ArrayList<String>(stringB);
	    result.put("SptWgzj", officeUtils.getPieChart(arrayList));
	      //饿了么
	    List<String[]> aList1 = getJianKongHuiZong(ElmWgzj);
	    // Same conversion for platform code '1'.
	    String[] aStrings3 = aList1.get(aList1.size()-1);
	    List<String> stringB1 = Arrays.asList(aStrings3);
	    List<String> arrayList1 = new ArrayList<String>(stringB1);
	    result.put("ElmWgzj", officeUtils.getPieChart(arrayList1));
	      //百度
	    List<String[]> aList2 = getJianKongHuiZong(BdWgzj);
	    // Same conversion for platform code '2'.
	    String[] aStrings4 = aList2.get(aList2.size()-1);
	    List<String> stringB2 = Arrays.asList(aStrings4);
	    List<String> arrayList2 = new ArrayList<String>(stringB2);
	    result.put("BdWgzj", officeUtils.getPieChart(arrayList2));
	    //美团
	    List<String[]> aList3 = getJianKongHuiZong(MtWgzj);
	    // Same conversion for platform code '3'.
	    String[] aStrings5 = aList3.get(aList3.size()-1);
	    List<String> stringB3 = Arrays.asList(aStrings5);
	    List<String> arrayList3 = new ArrayList<String>(stringB3);
	    result.put("MtWgzj", officeUtils.getPieChart(arrayList3));
	//统计表3
	    Map<String, Object> WgTuElm = getTiaoTu(argSession, _endTime, _cityno, _origin, "('1')").get(0);
	    // getTiaoTu returns a single row of three sums for the end month, so get(0) always finds
	    // it; ObjectUtils.toString turns a null value into an empty string rather than "null".
	    Map<String, Object> WgTuBd = getTiaoTu(argSession, _endTime, _cityno, _origin, "('2')").get(0);
	    Map<String, Object> WgTuMt = getTiaoTu(argSession, _endTime, _cityno, _origin, "('3')").get(0);
	    Map<String, Object> WgTuHz = getTiaoTu(argSession, _endTime, _cityno, _origin, "('1','2','3')").get(0);
	    // Twelve scalar placeholders follow, named by platform suffix (Elm, Bd, Mt, and Hz for the
	    // combined list) and by measure (yyzz, xkz, wqs).
	    result.put("WgTuElmyyzz", ObjectUtils.toString(WgTuElm.get("yyzzamount")));
	    result.put("WgTuBdyyzz",  ObjectUtils.toString(WgTuBd.get("yyzzamount")));
	    result.put("WgTuMtyyzz",  ObjectUtils.toString(WgTuMt.get("yyzzamount")));
	    result.put("WgTuHzyyzz",  ObjectUtils.toString(WgTuHz.get("yyzzamount")));
	    result.put("WgTuElmxkz",  ObjectUtils.toString(WgTuElm.get("xkzamount")));
	    result.put("WgTuBdxkz",  ObjectUtils.toString(WgTuBd.get("xkzamount")));
	    result.put("WgTuMtxkz",  ObjectUtils.toString(WgTuMt.get("xkzamount")));
	    result.put("WgTuHzxkz",  ObjectUtils.toString(WgTuHz.get("xkzamount")));
	    result.put("WgTuElmwqs",  ObjectUtils.toString(WgTuElm.get("wqs")));
	    result.put("WgTuBdwqs",  ObjectUtils.toString(WgTuBd.get("wqs")));
	    result.put("WgTuMtwqs",  ObjectUtils.toString(WgTuMt.get("wqs")));
	    result.put("WgTuHzwqs",  ObjectUtils.toString(WgTuHz.get("wqs")));
	    //分区的营业执照
	    List<Map<String, Object>> WgFqyyzz = getTiaoTuFenquyyzz(argSession,_endTime, _cityno, _origin);
	    // Per-district sums for the end month across platform codes '1' to '3'; every child
	    // district of the city appears, with 0 where nothing matched, because the district list is
	    // the left side of the join.
	    result.put("WgFqyyzz", WgFqyyzz);
	    //分区的许可证
	    List<Map<String, Object>> WgFqxkz = getTiaoTuFenquxkz(argSession,_endTime, _cityno, _origin);
	    // Same per-district shape for rows whose xkzwgqk is '6'.
	    result.put("WgFqxkz", WgFqxkz);
	    //分区的未签收
	    List<Map<String, Object>> WgFqwqs = getTiaoTuFenquwqs(argSession,_endTime, _cityno, _origin);
	    // Same shape for rows where neither yyzzwgqk nor xkzwgqk is '6'.
	    result.put("WgFqwqs", WgFqwqs);
	    
	    //监测数据分区图
	    	//饿了么
	    	 List<Map<String, Object>> disselm = getelmyyzz(argSession, _cityno);
	    	    List<String> diseselm = new ArrayList<>();
	    	    for(Map<String, Object> map1 : disselm){
	    	    	diseselm.add((String)map1.get("areaname"));
	    	    }
	    	    Map<String, Object> mapelm = new HashMap<String, Object>();
	    	    	//1平台,算营业执照
	    	    for(String district : diseselm){
				   // For platform code "1" each district gets one row per month from str to
				   // _endTime counting rows whose yyzzwgqk is '6'; the start of the window is
				   // passed before the end.
				   List<Map<String, Object>> elmyyzzmonth = getelmyyzzmonth(argSession,str, _endTime, _cityno, _origin, "1", district);
				   mapelm.put(district,elmyyzzmonth);
	    	    	
	    	    }
	    	    // The keys "all", "allbaidu" and "allmeituan" hold the maps for platform codes 1,
	    	    // 2 and 3 in that order.
	    	    result.put("all", mapelm);
	    	//百度
	    	    List<Map<String, Object>> dissbaidu = getelmyyzz(argSession, _cityno);
	    	    // The district list is fetched again and the loop repeated for platform code "2";
	    	    // only the pt argument and the result key differ.
	    	    List<String> disesbaidu = new ArrayList<>();
	    	    for(Map<String, Object> map2 : dissbaidu){
	    	    	disesbaidu.add((String)map2.get("areaname"));
	    	    }
	    	    Map<String, Object> mapbaidu = new HashMap<String, Object>();
	    	    	//2平台
	    	    for(String district : disesbaidu){
				   List<Map<String, Object>> baiduyyzzmonth = getelmyyzzmonth(argSession,str, _endTime, _cityno, _origin, "2", district);
				   mapbaidu.put(district,baiduyyzzmonth);
	    	    	
	    	    }
	    	    result.put("allbaidu", mapbaidu);
	    	//美团
	    	    List<Map<String, Object>> dissmeituan = getelmyyzz(argSession, _cityno);
	    	    // Same again for platform code "3".
	    	    List<String> disesmeituan = new ArrayList<>();
	    	    for(Map<String, Object> map3 : dissmeituan){
	    	    	disesmeituan.add((String)map3.get("areaname"));
	    	    }
	    	    Map<String, Object> mapmeituan = new HashMap<String, Object>();
	    	    	//3平台
	    	    for(String district : disesmeituan){
				   List<Map<String, Object>> meituanyyzzmonth = getelmyyzzmonth(argSession,str, _endTime, _cityno, _origin, "3", district);
				   mapmeituan.put(district,meituanyyzzmonth);
	    	    	
	    	    }
	    	    result.put("allmeituan", mapmeituan);
	    //平台许可证统计
	    	//饿了么
	    	    List<Map<String, Object>> elmzxtxkz = getzxtxkz(argSession, _cityno);
	    	    // The licence series per district follows the same pattern, with getzxtxkz
	    	    // supplying the district names and getxkzzxtcount counting rows whose xkzwgqk is
	    	    // '6', here for platform code "1".
	    	    List<String> elmxkz = new ArrayList<>();
	    	    for(Map<String, Object> map4 : elmzxtxkz){
	    	    	elmxkz.add((String)map4.get("areaname"));
	    	    }
	    	    Map<String, Object> mapelmxkz = new HashMap<String, Object>();
	    	   //1平台 ,电商平台食品经营许可证
	    	    for(String district : elmxkz){
				   List<Map<String, Object>> elmxkzmonth = getxkzzxtcount(argSession,str, _endTime, _cityno, _origin, "1", district);
				   mapelmxkz.put(district,elmxkzmonth);
	    	    	
	    	    }
	    	    result.put("mapelmxkz", mapelmxkz);
	    	//百度
	    	    List<Map<String, Object>> baiduzxtxkz = getzxtxkz(argSession, _cityno);
	    	    // Same licence series for platform code "2".
	    	    List<String> baiduxkz = new ArrayList<>();
	    	    for(Map<String, Object> map5 : baiduzxtxkz){
	    	    	baiduxkz.add((String)map5.get("areaname"));
	    	    }
	    	    Map<String, Object> mapbaiduxkz = new HashMap<String, Object>();
	    	    //2平台,电商平台食品经营许可证
	    	    for(String district : baiduxkz){
				   List<Map<String, Object>> baiduxkzmonth = getxkzzxtcount(argSession,str, _endTime, _cityno, _origin, "2", district);
				   mapbaiduxkz.put(district,baiduxkzmonth);
	    	    	
	    	    }
	    	    result.put("mapbaiduxkz", mapbaiduxkz);
	    	//美团
	    	    List<Map<String, Object>> meituanzxtxkz = getzxtxkz(argSession, _cityno);
	    	    // Same licence series for platform code "3".
	    	    List<String> meituanxkz = new ArrayList<>();
	    	    for(Map<String, Object> map6 : meituanzxtxkz){
	    	    	meituanxkz.add((String)map6.get("areaname"));
	    	    }
	    	    Map<String, Object> mapmeituanxkz = new HashMap<String, Object>();
	    	    	//3平台,电商平台食品经营许可证
	    	    for(String district : meituanxkz){
				   List<Map<String, Object>> meituanxkzmonth = getxkzzxtcount(argSession,str, _endTime, _cityno, _origin, "3", district);
				   mapmeituanxkz.put(district,meituanxkzmonth);
	    	    	
	    	    }
	    	    result.put("mapmeituanxkz", mapmeituanxkz);
	    	    
	    	    //商家评论
	    	   String _city = area(argSession, _cityno).get(0).get("areaname").toString();
	    	   
	    	   // Comment counts are looked up by area name taken from dyna_wm_area, not by city
	    	   // number, and cover the whole start-to-end date range rather than one month;
	    	   // area(...).get(0) throws IndexOutOfBoundsException when the city number has no row
	    	   // in that table.
	    	   List<Map<String, Object>> ShangJiaPingLun = getShangJiaPingLun(argSession,_startTime,_endTime, _city);
	    	   List<String> list1 = getPingLunShangjia(ShangJiaPingLun);//商家
	    	   List<String> list2 = getZongShu(ShangJiaPingLun);//总数
	    	 //获取字符串
	    	 //list1和list2的长度相等
	    	 String pinglun="";
	    	   // Builds one sentence from the parallel tag and count lists. Every element but the
	    	   // last becomes tag占count条评论 followed by a comma; the last, which is the ROLLUP
	    	   // total labelled 总计, becomes tag有count条评论. Rows (A,5), (B,3), (总计,8) give
	    	   // "A占5条评论,B占3条评论,总计有8条评论"; an empty result leaves the string empty.
	    	   for(int i=0;i<list1.size();i++){
	    		   if(i<list1.size()-1){
	    			   pinglun = pinglun+list1.get(i)+"占"+list2.get(i)+"条评论";
	    		   }
	    		   if(i!=list1.size()-1){
	    			   pinglun = pinglun+",";
	    		   }else if(i==list1.size()-1){
	    			   pinglun = pinglun+list1.get(i)+"有"+list2.get(i)+"条评论";
	    		   }
	    	   }
	    	   result.put("pinglun", pinglun);
	    	 // Both lists go through getPieChart and are stored in their toString form, unlike the
	    	 // status charts above, which keep the returned object.
	    	 result.put("list1", officeUtils.getPieChart(list1).toString());
	    	 result.put("list2", officeUtils.getPieChart(list2).toString());
	    	 
	    	 //表格
	    	 result.put("ShangJiaPingLun", ShangJiaPingLun);
	    	 
		return result;
	}
	//表二汇总数据
	private List<String[]> getJianKongHuiZong(List<Map<String, Object>> map) {
		List<String[]> data=new ArrayList<String[]>();
		    for(Map<String, Object> re:map){
		    	String[] arr = new String[15];
		    	String yyzzqs = ObjectUtils.toString(re.get("yyzzqs"));
		    	String xkzqs = ObjectUtils.toString(re.get("xkzqs"));
		    	String cwyyzz = ObjectUtils.toString(re.get("cwyyzz"));
		    	String cwxkz = ObjectUtils.toString(re.get("cwxkz"));
		    	String yyzzmh = ObjectUtils.toString(re.get("yyzzmh"));
		    	String xkzmh = ObjectUtils.toString(re.get("xkzmh"));
		    	String yyzzgq = ObjectUtils.toString(re.get("yyzzgq"));
		    	String xkzgq = ObjectUtils.toString(re.get("xkzgq"));
		    	String cfwjy = ObjectUtils.toString(re.get("cfwjy"));
		    	String lzbf = ObjectUtils.toString(re.get("lzbf"));
		    	String ydjy = ObjectUtils.toString(re.get("ydjy"));
		    	String ysjz = ObjectUtils.toString(re.get("ysjz"));
		    	String bszz = ObjectUtils.toString(re.get("bszz"));
		    	String yyzzlz = ObjectUtils.toString(re.get("yyzzlz"));
		    	String xkzlz = ObjectUtils.toString(re.get("xkzlz"));
		    	arr = new String[]{yyzzqs,xkzqs,cwyyzz,cwxkz,yyzzmh,xkzmh,yyzzgq,xkzgq,cfwjy,lzbf,ydjy,ysjz,bszz,yyzzlz,xkzlz};
		    	data.add(arr);
		    }
		return data;
	}
	//商家评论数量
		private List<String> getZongShu(List<Map<String, Object>> ZongShu) {
			List<String> lists = new ArrayList<String>();
				for(Map<String, Object> map : ZongShu) {
					List<String> list = new ArrayList<String>();
					String amount = map.get("amount").toString();
					list.add(amount);
					lists.addAll(list);
					}
			return lists;
		}
		//商家评论
		private List<String> getPingLunShangjia(List<Map<String, Object>> ShangJiaPingLun) {
			List<String> lists = new ArrayList<String>();
				for(Map<String, Object> map : ShangJiaPingLun) {
					List<String> list = new ArrayList<String>();
					String comtag = map.get("comtag").toString();
					list.add(comtag);
					lists.addAll(list);
					}
			return lists;
		}
		//获取地区
				private List<Map<String,Object>> area(Session argSession, String cityno) {
					List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
					String sql = "  SELECT areaname from dyna_wm_area where areano=:cityno";
					Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					query.setString("cityno", cityno);
					List list = query.list();
					if(list.size()>0){
						result= list;
					}
					return result;
				}
	//商家评论表格
	private List<Map<String, Object>> getShangJiaPingLun(	Session argSession, String startTime,String endTime, String city) {

		// Returns one row per distinct comtag with its comment count, followed by the ROLLUP row
		// that MySQL appends with the grand total.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// createtime is compared as a year-month-day string, so both bounds are whole inclusive
		// days: start "2018-01-01" and end "2018-01-31" cover every comment of January. A comment
		// whose own comtag is null is labelled 总计 as well, the same as the total row.
		String sql = "SELECT (CASE WHEN a0.comtag IS NULL THEN '总计' ELSE a0.comtag END) AS comtag,COUNT(*) AS amount  FROM DYNA_WM_ShopCom a0  WHERE  DATE_FORMAT(a0.createtime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.createtime,'%Y-%m-%d')<=:endTime AND a0.city=:city  GROUP BY a0.comtag WITH ROLLUP;";
		
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Returns the month series for one district and one platform code: every month of the datastr
	 * table from startTime to endTime, each with the summed nums of dyna_wm_jgpt_rpt_zhhz rows
	 * whose xkzwgqk is '6', or 0 when the month has none. The LEFT JOIN from datastr keeps empty
	 * months in the series. pt and origin are bound as single strings, so each IN list matches
	 * exactly one value.
	 */
	private List<Map<String, Object>> getxkzzxtcount(Session argSession,	String startTime, String endTime, String cityno, String origin,String pt,String district) {
		
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Bounds are compared as text; with month values in the yyyy-mm form the other queries
		// produce, "2018-02" is a prefix of and so sorts before "2018-02-05", which means a full
		// date as endTime still includes its own month.
		String sql = "	SELECT a0.datastr as MONTH,IFNULL(a1.amount,0) AS amount 			 from 		(SELECT datastr  from datastr) a0		LEFT JOIN		(SELECT IFNULL(a0.datestr,0) AS MONTH, SUM(IFNULL(a0.nums,0)) AS amount    	   FROM 		 dyna_wm_jgpt_rpt_zhhz a0  			WHERE  a0.pt IN (:pt) AND a0.origin IN (:origin)  				AND a0.cityno=:cityno				AND a0.xkzwgqk='6'				and district=:district			GROUP BY a0.district,a0.datestr)a1 on a0.datastr=a1.MONTH   				WHERE a0.datastr<=:endTime and a0.datastr>=:startTime";

		// addScalar forces both columns to strings, so the template receives "0" rather than a
		// numeric zero for empty months.
		Query query = argSession.createSQLQuery(sql)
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
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Lists the names of all areas whose parentno is the city number; its query matches
	 * getelmyyzz, and both supply the district keys for the per-district series.
	 */
	private List<Map<String, Object>> getzxtxkz(Session argSession,	String cityno) {
		
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT areaname from dyna_wm_area_clone WHERE parentno=:cityno";

		Query query = argSession.createSQLQuery(sql).addScalar("areaname", Hibernate.STRING)	
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	// 监控数据对比分析-营业执照变化幅度
	private String bianhuayyzz(Map<String, Object> map1, Map<String, Object> map2) {
		  // Compares the previous-month percentage (first map) with the current one (second map)
		  // and phrases the difference to two decimals. 45.5 then 50.25 gives 上升4.75%, 50.25 then
		  // 45.5 gives 下降4.75%, and equal values give 无变化. A missing yyzzper becomes an empty
		  // string, on which Double.parseDouble throws NumberFormatException.
		  DecimalFormat df = new DecimalFormat("######0.00");
    	    Double Syyyzz=Double.parseDouble(ObjectUtils.toString(map1.get("yyzzper")));
    	    Double Dyyyzz=Double.parseDouble(ObjectUtils.toString(map2.get("yyzzper")));
    	    String Bhyyzz="";
    	    if(Dyyyzz>Syyyzz){
    	    	Bhyyzz="上升" + df.format(Dyyyzz - Syyyzz) + "%";
    	    }else if(Dyyyzz<Syyyzz){
    	    	Bhyyzz="下降"+df.format(Syyyzz - Dyyyzz) +"%";
    	    }else{
    	    	Bhyyzz="无变化";	
    	    }
    	    return Bhyyzz;
	}
	
	// 监控数据对比分析-许可证变化幅度
		private String bianhuaxkz(Map<String, Object> map1, Map<String, Object> map2) {
			  // Same logic on xkzper; 12 then 10 gives 下降2.00%, because the pattern always prints
			  // two decimals and at least one integer digit.
			  DecimalFormat df = new DecimalFormat("######0.00");
				 Double Syxkz=Double.parseDouble(ObjectUtils.toString(map1.get("xkzper")));
				 Double Dyxkz=Double.parseDouble(ObjectUtils.toString(map2.get("xkzper")));
				 String Bhxkz="";
				 if(Dyxkz>Syxkz){
					 Bhxkz="上升"+df.format(Dyxkz - Syxkz)+"%";
				 }else if(Dyxkz<Syxkz){
					 Bhxkz="下降"+df.format(Syxkz - Dyxkz)+"%";
				 }else{
					 Bhxkz="无变化";
				 }	
				return Bhxkz;
		}
		
/**
 * Month series like getxkzzxtcount but summing rows whose yyzzwgqk is '6'; it yields one row per
 * month in the window even when the district had no data.
 */
private List<Map<String, Object>> getelmyyzzmonth(Session argSession,String startTime, String endTime,String cityno, String origin, String pt, String district ) {
		
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "	SELECT a0.datastr as MONTH,IFNULL(a1.amount,0) AS amount 			 from 		(SELECT datastr  from datastr) a0		LEFT JOIN		(SELECT IFNULL(a0.datestr,0) AS MONTH, SUM(IFNULL(a0.nums,0)) AS amount    	   FROM 		 dyna_wm_jgpt_rpt_zhhz a0  			WHERE  a0.pt IN (:pt) AND a0.origin IN (:origin)  				AND a0.cityno=:cityno				AND a0.yyzzwgqk='6'				and district=:district			GROUP BY a0.district,a0.datestr)a1 on a0.datastr=a1.MONTH   				WHERE a0.datastr<=:endTime and a0.datastr>=:startTime";
        
		Query query = argSession.createSQLQuery(sql)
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
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Child areas of the city from dyna_wm_area_clone with areaname forced to a string; an empty
	 * result makes the caller's per-district loop do nothing.
	 */
	private List<Map<String, Object>> getelmyyzz(Session argSession,
			String cityno) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT areaname from dyna_wm_area_clone WHERE parentno=:cityno";
		Query query = argSession.createSQLQuery(sql).addScalar("areaname", Hibernate.STRING)	
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Returns, for the month of datestr, one row per child district with the summed nums of rows
	 * whose yyzzwgqk is '6' across platform codes '1' to '3'. DATE_FORMAT reduces datestr to
	 * year-month, so "2018-02-05" selects datestr "2018-02".
	 */
	private List<Map<String, Object>> getTiaoTuFenquyyzz(Session argSession, String datestr, String cityno,String origin) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT  \t IFNULL(a0.district ,0)  AS district,	IFNULL(a2.amount,0) AS yyzzamount		 FROM 	  		 (SELECT areaname as district  from dyna_wm_area_clone WHERE parentno=:cityno ) a0  	 	 LEFT JOIN 	 	    (SELECT a0.district AS district,SUM(a0.nums) AS amount 		    FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m') 	AND a0.pt IN ('1','2','3')	AND a0.origin IN (:origin)   		AND a0.cityno=:cityno		AND a0.yyzzwgqk='6'					GROUP BY district) a2 ON a0.district=a2.district ";

		Query query = argSession.createSQLQuery(sql)
				.addScalar("district", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Same per-district shape for rows whose xkzwgqk is '6'; IFNULL turns a district with no
	 * matching rows into 0.
	 */
	private List<Map<String, Object>> getTiaoTuFenquxkz(Session argSession, String datestr, String cityno,String origin) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT  \t\t IFNULL(a0.district ,0)  AS district,		IFNULL(a3.amount,0) as xkzamount			 FROM 	  (SELECT areaname as district  from dyna_wm_area_clone WHERE parentno=:cityno ) a0   				 	 LEFT JOIN					 (SELECT a0.district AS district,SUM(a0.nums) AS amount 			    FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')   AND a0.pt IN ('1','2','3')	 AND a0.origin IN (:origin)   		AND a0.cityno=:cityno		AND a0.xkzwgqk='6'					GROUP BY district)a3 on a0.district=a3.district ";

		Query query = argSession.createSQLQuery(sql)
				.addScalar("district", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Sums rows where yyzzwgqk and xkzwgqk both differ from '6'. A row with a NULL status fails
	 * both != and = comparisons, so it is counted neither here nor in the two queries above.
	 */
	private List<Map<String, Object>> getTiaoTuFenquwqs(Session argSession, String datestr, String cityno, String origin) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT  \t\t IFNULL(a0.district ,0)  AS district,		IFNULL(a1.amount,0) AS wqs			 FROM 	  (SELECT areaname as district  from dyna_wm_area_clone WHERE parentno=:cityno ) a0  	LEFT JOIN 			(SELECT a0.district AS district,SUM(a0.nums) AS amount 			    FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')  AND a0.pt IN ('1','2','3')	AND a0.origin IN (:origin)   		AND a0.cityno=:cityno		AND a0.xkzwgqk !='6' and a0.yyzzwgqk!='6'					GROUP BY district) a1 ON a0.district=a1.district ";

		Query query = argSession.createSQLQuery(sql)
				.addScalar("district", Hibernate.STRING)
				.addScalar("wqs", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Builds one row from three cross-joined single-row aggregates for the month of datestr and
	 * the platform list spliced in as pt: wqs sums nums where neither status is '6', xkzamount
	 * where xkzwgqk is '6' and yyzzamount where yyzzwgqk is '6'. A row with both statuses at '6'
	 * counts in both of the last two. SUM over no rows is NULL, which IFNULL turns into 0, so an
	 * empty month still yields a row of zeros.
	 */
	private List<Map<String, Object>> getTiaoTu(Session argSession,	String datestr, String cityno, String origin,String pt) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "	SELECT		IFNULL(a0.amount,0) AS wqs,		IFNULL(a2.amount,0) AS yyzzamount,		IFNULL(a1.amount,0) as xkzamount		FROM 					(SELECT a0.pt AS pt,SUM(a0.nums) AS amount 		    FROM dyna_wm_jgpt_rpt_zhhz a0 		  WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')   AND a0.pt IN "
				+ pt
				+ "	AND a0.origin IN (:origin)  AND a0.cityno=:cityno	AND (a0.yyzzwgqk !='6' and a0.xkzwgqk!='6')) a0,"
				+ "		(SELECT a0.pt AS pt,SUM(a0.nums) AS amount "
				+ "		    FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "		    WHERE	a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')   AND a0.pt IN "
				+pt+ 
				"	AND a0.origin IN (:origin)  AND a0.cityno=:cityno	AND a0.xkzwgqk='6'"
				+ "				) a1, "
				+ "		(SELECT a0.pt AS pt,SUM(a0.nums) AS amount "
				+ "		    FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "		    WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')   AND a0.pt IN "
				+pt+  "	AND a0.origin IN (:origin)  AND a0.cityno=:cityno	AND a0.yyzzwgqk='6'"
				+ "		    	)a2";

		Query query = argSession.createSQLQuery(sql)
				.addScalar("wqs", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
			    .addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Counts shopstate 0 rows of the city-specific table dyna_wm_jgpt_rpt_zhhz_<cityno> for the
	 * month of datestr, one subquery per status code, and cross-joins the single-row results into
	 * one row, so the result always has exactly one row. cityno must pass checkTableSuffix before
	 * it becomes part of the table name. cfwjy is always the literal '0', and bszz counts a shop
	 * once when either image status is '72'.
	 */
	private List<Map<String, Object>> getBxtSpt(Session argSession, String datestr, String cityno, String origin, String plantform) {
		checkTableSuffix(cityno);
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "	SELECT 	 CASE	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as 	total	,	 CASE	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as 	yyzzqs,		 CASE	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs,	 CASE	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz,	 CASE	 WHEN   isNULL( a4.amount) THEN 0 ELSE  a4.amount END as  cwxkz,	 CASE	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh,	 CASE	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh, CASE	     WHEN   isNULL( a7.amount) THEN 0 ELSE  a7.amount END as yyzzgq,	 CASE	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq,	 '0' as cfwjy,	 CASE	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf,	 CASE	 WHEN   isNULL( a10.amount) THEN 0 ELSE  a10.amount END as ydjy,	 CASE	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz,	 CASE	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz,	 CASE	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz,	 CASE	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz	FROM			(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " "
				+ " a0  where shopstate =0  and  cityno=:cityno  and origin in (:origin)  and platform in "
				+ plantform
				+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')   )a0,"
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "
				+ plantform
				+ "   and  shopBimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a1, 	"
				+ "  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)    and platform in "
				+ plantform
				+ "  and  shopCimgStatus='6' and datestr=DATE_FORMAT(:datestr,'%Y-%m')  )a2 ,      "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)    and platform in "
				+ plantform
				+ "  and  shopBimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a3, 	 "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform  in "
				+ plantform
				+ "   and  shopCimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a4,    "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform in "
				+ plantform
				+ "   and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a5,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform in "
				+ plantform
				+ "   and  shopCimgStatus='65' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a6 ,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)    and platform in "
				+ plantform
				+ "  and  shopBimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a7,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)    and platform in "
				+ plantform
				+ "  and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a8 , "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform  in "
				+ plantform
				+ "   and  shopCimgStatus='73' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a9 ,   "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform in "
				+ plantform
				+ "   and  shopBimgStatus='68' and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform  in "
				+ plantform
				+ "   and  shopCimgStatus='71' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a11,   "
				+ "   (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform  in "
				+ plantform
				+ "    and  shopCimgStatus='90'   and shopBimgStatus='90'  and datestr=DATE_FORMAT(:datestr,'%Y-%m')  )a12, "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform  in "
				+ plantform
				+ "   and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a14, 	"
			    + "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
			    + cityno
			    + "  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform  in "
			    + plantform
			    +	"    and  shopBimgStatus='66'     and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a15, 	"
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform  in "
				+ plantform
				+ "    and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a16";
		// Without addScalar the column types come from the JDBC driver; getJianKongHuiZong reads
		// every value through ObjectUtils.toString, so any numeric type works.
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("cityno", cityno);
	    query.setString("origin", origin);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	// 统计的是datestr所在月份的上一个月
	public List<Map<String, Object>> getJianKongShuJu(Session argSession,String datestr, String cityno, String origin, String plantform) {
		// Works on the month before datestr's month: the SQL subtracts day-of-month minus one days
		// to reach the first of the month, subtracts one month and formats year-month, so
		// "2018-03-31" gives "2018-02" and "2018-01-05" gives "2017-12".
		checkTableSuffix(cityno);
		// plantform is spliced into the SQL, so it must be a parenthesised list of single-quoted
		// word strings such as ('1') or ('1','2','3'); null, "()" or anything else is rejected
		// with IllegalArgumentException before any SQL is built.
		if (plantform == null || !plantform.matches("\\('\\w*'(,'\\w*')*\\)")) {
			throw new IllegalArgumentException("plantform: " + plantform);
		}
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// yyzzper and xkzper are percentages of total rounded to two decimals, e.g. 37 of 80 gives
		// 46.25; when total is 0 the CASE returns the string '0' instead of dividing.
		String sql = "		sELECT 			   	a0.amount as total, 			   	CASE	 WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as 	yyzzamount,				(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper, 			   	CASE	 WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzamount, 				(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper	   				FROM 					  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " "
				+ " a0  where shopstate =0  and  cityno=:cityno   and origin in (:origin)   and platform in "
				+ plantform
				+ "   and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')  ) a0,	"
				+ "				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "
				+ plantform
				+ "  and  shopBimgStatus='6'   and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a1,	"
				+ "				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform in "
				+ plantform
				+ "  and  shopCimgStatus='6'  and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a2";

		// Without addScalar the types come from the driver; the callers read yyzzper and xkzper
		// through ObjectUtils.toString and Double.parseDouble, which accept both the '0' string
		// and a decimal value.
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("cityno", cityno);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	//平台许可证
	private List<Map<String, Object>> getZxtxkz(Session argSession,	String _endTime, String statrTime, String cityno, String origin,	String plantform) {
		// dyna_wm_jgpt_rpt_zhhz
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Month series over dyna_wm_jgpt_rpt_zhhz, which has no city suffix, summing nums of rows
		// whose xkzwgqk is '6' for the platforms in plantform; the datastr table supplies every
		// month, so months without rows get 0. statrTime is the inclusive lower month and _endTime
		// the upper bound, both compared as text.
		String sql = "SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount 		from 	(SELECT datastr  from datastr)a0	LEFT JOIN	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount    		   FROM  dyna_wm_jgpt_rpt_zhhz a0    				WHERE  a0.pt IN "
				+ plantform
				+ " AND a0.origin IN (:origin)   "
				+ "				AND a0.cityno=:cityno"
				+ "	           AND a0.xkzwgqk='6'  	"
				+ "				GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"
				+ "   WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)	
				.addScalar("amount", Hibernate.STRING)		
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		query.setString("endTime", _endTime);
		query.setString("statrTime", statrTime);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	// 平台营业执照
	private List<Map<String, Object>> getZxtyyzz(Session argSession,String _endTime, String statrTime, String cityno,
			String origin, String plantform) {
		// dyna_wm_jgpt_rpt_zhhz
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Same as getZxtxkz except that it filters on yyzzwgqk.
		String sql = "SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount 		from 	(SELECT datastr  from datastr)a0	LEFT JOIN	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount    		   FROM  dyna_wm_jgpt_rpt_zhhz a0    				WHERE  a0.pt IN "
				+ plantform
				+ " AND a0.origin IN (:origin)   "
				+ "				AND a0.cityno=:cityno"
				+ "	           AND a0.yyzzwgqk='6'  	"
				+ "				GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"
				+ "  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";

		Query query = argSession.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)	
				.addScalar("amount", Hibernate.STRING)		
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		query.setString("endTime", _endTime);
		query.setString("statrTime", statrTime);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	// 门店信息
	private List<Map<String, Object>> getDianPu(Session argSession,String _endTime, String statrTime, String cityno, String origin,	String plantform) {
		// dyna_wm_jgpt_rpt_zhhz
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// No status filter here: amount is the summed nums of all rows for the city, origin and
		// platforms in each month of the window.
		String sql = "SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount 		from 	(SELECT datastr  from datastr)a0	LEFT JOIN	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount    		   FROM  dyna_wm_jgpt_rpt_zhhz a0    				WHERE  a0.pt IN "
				+ plantform
				+ " AND a0.origin IN (:origin)   "
				+ "				AND a0.cityno=:cityno"
				+ "				GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"
				+ "  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";

		Query query = argSession.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)		
				.addScalar("amount", Hibernate.STRING)		
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		query.setString("endTime", _endTime);
		query.setString("statrTime", statrTime);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	/**
	 * 监控汇总-外卖平台食品--(三大台 按区划分)
	 * 
	 * @param argSession
	 * @param datastr
	 * @param cityno
	 * @param origin
	 * @return
	 */
	public List<Map<String, Object>> JkhzHz(Session argSession, String datastr,
			String cityno, String origin) {
		// Takes every child area of the city as the left side and left-joins one grouped count per
		// status code, so districts without shops still appear with zeros; UNION ALL then appends
		// a 总计 row computed the same way without grouping. wqzj adds the fourteen status columns
		// other than total and cfwjy. The total row has no district filter, so it also counts
		// shops whose district is not listed as a child area. Both halves must keep the same
		// column order, since UNION ALL matches columns by position.
		checkTableSuffix(cityno);

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		String sql = "SELECT          a13.areaname as district, 		 CASE	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as 	total	, 		 CASE	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as 	yyzzqs,	 		 CASE	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs, 		 CASE	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz, 		 CASE	 WHEN   isNULL( a4.amount) THEN 0 ELSE  a4.amount END as  cwxkz, 		 CASE	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh, 		 CASE	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh, 	     CASE	 WHEN   isNULL( a7.amount) THEN 0 ELSE  a7.amount END as yyzzgq, 		 CASE	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq, 		 '0' as cfwjy, 		 CASE	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf, 		 CASE	 WHEN   isNULL( a10.amount) THEN 0 ELSE  a10.amount END as ydjy, 		 CASE	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz, 		 CASE	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz, 		 CASE	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz, 		 CASE	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz, 		 IFNULL(a1.amount,0)+IFNULL(a2.amount,0)+IFNULL(a3.amount,0)+IFNULL(a4.amount,0) 		 +IFNULL(a5.amount,0)+IFNULL(a6.amount,0)+IFNULL(a7.amount,0)+IFNULL(a8.amount,0) 		 +IFNULL(a9.amount,0)+IFNULL(a10.amount,0)+IFNULL(a11.amount,0)+IFNULL(a14.amount,0) 		 +IFNULL(a15.amount,0)+IFNULL(a16.amount,0)AS wqzj 		FROM		 		(SELECT areaname from  dyna_wm_area_clone  WHERE parentno=:cityno)a13  	   LEFT JOIN 		(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " "
				+ " a0  where shopstate =0  and  cityno=:cityno  and origin in (:origin)   and datestr=DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a0 ON a13.areaname=a0.district "
				+ "		LEFT JOIN  	 "
				+ "		    	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_" + cityno
				+ "  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)    and  shopBimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a1 on  a13.areaname=a1.district	 "
				+ "			LEFT JOIN  "
				+ "		   	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)    and  shopCimgStatus='6' and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a2 on  a13.areaname=a2.district        "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopBimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a3 on  a13.areaname=a3.district	  "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopCimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a4 on  a13.areaname=a4.district       "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a5 on  a13.areaname=a5.district         "
				+ "			LEFT JOIN  "
				+ "				  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopCimgStatus='65' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a6 on  a13.areaname=a6.district    "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopBimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a7 on  a13.areaname=a7.district        "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a8 on  a13.areaname=a8.district        "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopCimgStatus='73' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a9 on  a13.areaname=a9.district        "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and  shopBimgStatus='68' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a10 on  a13.areaname=a10.district       "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopCimgStatus='71' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a11 on  a13.areaname=a11.district    	 "
				+ "          LEFT JOIN 	 "
				+ "	      		 	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopCimgStatus='90'   and shopBimgStatus='90'  and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a12 on  a13.areaname=a12.district "
				+ "		LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a14 on  a13.areaname=a14.district "
				+ "		LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and  shopBimgStatus='66'     and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a15 on  a13.areaname=a15.district "
				+ "		LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a16 on  a13.areaname=a16.district"
				+ " union all 		"
				+ "	SELECT "
				+ "     '总计' as district,"
				+ "	 CASE	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as 	total	,"
				+ "	 CASE	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as 	yyzzqs,	"
				+ "	 CASE	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs,"
				+ "	 CASE	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz,"
				+ "	 CASE	 WHEN   isNULL( a4.amount) THEN 0 ELSE  a4.amount END as  cwxkz,"
				+ "	 CASE	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh,"
				+ "	 CASE	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh,"
				+ " CASE	 WHEN   isNULL( a7.amount) THEN 0 ELSE  a7.amount END as yyzzgq,"
				+ "	 CASE	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq,"
				+ "	 '0' as cfwjy,"
				+ "	 CASE	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf,"
				+ "	 CASE	 WHEN   isNULL( a10.amount) THEN 0 ELSE  a10.amount END as ydjy,"
				+ "	 CASE	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz,"
				+ "	 CASE	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz,"
				+ "	 CASE	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz,"
				+ "	 CASE	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz,"
				+ "	 IFNULL(a1.amount,0)+IFNULL(a2.amount,0)+IFNULL(a3.amount,0)+IFNULL(a4.amount,0)"
				+ "	 +IFNULL(a5.amount,0)+IFNULL(a6.amount,0)+IFNULL(a7.amount,0)+IFNULL(a8.amount,0)"
				+ "	 +IFNULL(a9.amount,0)+IFNULL(a10.amount,0)+IFNULL(a11.amount,0)+IFNULL(a14.amount,0)"
				+ "	 +IFNULL(a15.amount,0)+IFNULL(a16.amount,0)AS wqzj"
				+ "	FROM		"
				+ "	(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  where shopstate =0  and  cityno=:cityno  and origin in (:origin)     and datestr=DATE_FORMAT(:datestr,'%Y-%m')   )a0,"
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)     and  shopBimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a1, 	"
				+ "  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopCimgStatus='6' and datestr=DATE_FORMAT(:datestr,'%Y-%m')  )a2 ,      "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopBimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a3, 	 "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopCimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a4,    "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a5,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopCimgStatus='65' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a6 ,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopBimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a7,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a8 , "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopCimgStatus='73' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a9 ,   "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopBimgStatus='68' and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopCimgStatus='71' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a11,   "
				+ "   (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopCimgStatus='90'   and shopBimgStatus='90'  and datestr=DATE_FORMAT(:datestr,'%Y-%m')  )a12, "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a14, "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopBimgStatus='66'     and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a15, "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)      and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a16";

			
		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the SQL aliases, so the template
		// reads district, total, yyzzqs and the rest by these names.
		Query query = argSession.createSQLQuery(sql).setResultTransformer(
				Transformers.ALIAS_TO_ENTITY_MAP);
		// datestr is reduced to year-month inside the SQL, so any day of the target month selects
		// the same data.
		query.setString("datestr", datastr);
		query.setString("cityno", cityno);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	/**
	 * 监控汇总-各平台按区划分的统计信息
	 * 
	 * @param argSession
	 * @param datastr
	 * @param cityno
	 * @param origin
	 * @param platform
	 * @return
	 */

	public List<Map<String, Object>> JkhzGpt(Session argSession, String datastr,
			String cityno, String origin,String platform) {
		// Same structure as JkhzHz with every subquery also filtered by platform =:platform, so
		// one call covers one platform code; only cityno is spliced into the SQL, the platform is
		// bound.
		checkTableSuffix(cityno);
		String sql = "SELECT          a13.areaname as district, 		 CASE	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as 	total	, 		 CASE	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as 	yyzzqs,	 		 CASE	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs, 		 CASE	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz, 		 CASE	 WHEN   isNULL( a4.amount) THEN 0 ELSE  a4.amount END as  cwxkz, 		 CASE	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh, 		 CASE	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh, 	     CASE	 WHEN   isNULL( a7.amount) THEN 0 ELSE  a7.amount END as yyzzgq, 		 CASE	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq, 		 '0' as cfwjy, 		 CASE	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf, 		 CASE	 WHEN   isNULL( a10.amount) THEN 0 ELSE  a10.amount END as ydjy, 		 CASE	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz, 		 CASE	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz, 		 CASE	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz, 		 CASE	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz, 		 IFNULL(a1.amount,0)+IFNULL(a2.amount,0)+IFNULL(a3.amount,0)+IFNULL(a4.amount,0) 		 +IFNULL(a5.amount,0)+IFNULL(a6.amount,0)+IFNULL(a7.amount,0)+IFNULL(a8.amount,0) 		 +IFNULL(a9.amount,0)+IFNULL(a10.amount,0)+IFNULL(a11.amount,0)+IFNULL(a14.amount,0) 		 +IFNULL(a15.amount,0)+IFNULL(a16.amount,0)AS wqzj 		FROM		 		(SELECT areaname from  dyna_wm_area_clone  WHERE parentno=:cityno)a13  	   LEFT JOIN 		(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " "
				+ " a0  where shopstate =0  and  cityno=:cityno  and origin in (:origin) and platform =:platform   "
				+ "  and datestr=DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a0 ON a13.areaname=a0.district "
				+ "		LEFT JOIN  	 "
				+ "		    	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform  and  shopBimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a1 on  a13.areaname=a1.district	 "
				+ "			LEFT JOIN  "
				+ "		   	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopCimgStatus='6' and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a2 on  a13.areaname=a2.district        "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopBimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a3 on  a13.areaname=a3.district	  "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopCimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a4 on  a13.areaname=a4.district       "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a5 on  a13.areaname=a5.district         "
				+ "			LEFT JOIN  "
				+ "				  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopCimgStatus='65' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a6 on  a13.areaname=a6.district    "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopBimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a7 on  a13.areaname=a7.district        "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a8 on  a13.areaname=a8.district        "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopCimgStatus='73' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a9 on  a13.areaname=a9.district        "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopBimgStatus='68' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a10 on  a13.areaname=a10.district       "
				+ "			LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopCimgStatus='71' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a11 on  a13.areaname=a11.district    	 "
				+ "          LEFT JOIN 	 "
				+ "	      		 	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopCimgStatus='90'   and shopBimgStatus='90'  and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a12 on  a13.areaname=a12.district "
				+ "		LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a14 on  a13.areaname=a14.district "
				+ "		LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopBimgStatus='66'     and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a15 on  a13.areaname=a15.district "
				+ "		LEFT JOIN  "
				+ "					(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin) "
				+ " and platform =:platform   and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a16 on  a13.areaname=a16.district "
				+ " union all 		"
				+ "	SELECT "
				+ "     '总计' as district,"
				+ "	 CASE	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as 	total	,"
				+ "	 CASE	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as 	yyzzqs,	"
				+ "	 CASE	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs,"
				+ "	 CASE	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz,"
				+ "	 CASE	 WHEN   isNULL( a4.amount) THEN 0 ELSE  a4.amount END as  cwxkz,"
				+ "	 CASE	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh,"
				+ "	 CASE	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh,"
				+ " CASE	 WHEN   isNULL( a7.amount) THEN 0 ELSE  a7.amount END as yyzzgq,"
				+ "	 CASE	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq,"
				+ "	 '0' as cfwjy,"
				+ "	 CASE	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf,"
				+ "	 CASE	 WHEN   isNULL( a10.amount) THEN 0 ELSE  a10.amount END as ydjy,"
				+ "	 CASE	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz,"
				+ "	 CASE	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz,"
				+ "	 CASE	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz,"
				+ "	 CASE	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz,"
				+ "	 IFNULL(a1.amount,0)+IFNULL(a2.amount,0)+IFNULL(a3.amount,0)+IFNULL(a4.amount,0)"
				+ "	 +IFNULL(a5.amount,0)+IFNULL(a6.amount,0)+IFNULL(a7.amount,0)+IFNULL(a8.amount,0)"
				+ "	 +IFNULL(a9.amount,0)+IFNULL(a10.amount,0)+IFNULL(a11.amount,0)+IFNULL(a14.amount,0)"
				+ "	 +IFNULL(a15.amount,0)+IFNULL(a16.amount,0)AS wqzj"
				+ "	FROM		"
				+ "	(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  where shopstate =0  and  cityno=:cityno"
				+ "  and origin in (:origin)  and platform =:platform   and datestr=DATE_FORMAT(:datestr,'%Y-%m')   )a0,"
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform  and  shopBimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a1, 	"
				+ "  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopCimgStatus='6' and datestr=DATE_FORMAT(:datestr,'%Y-%m')  )a2 ,      "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopBimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a3, 	 "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopCimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a4,    "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a5,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopCimgStatus='65' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a6 ,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopBimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a7,  "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a8 , "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopCimgStatus='73' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a9 ,   "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopBimgStatus='68' and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopCimgStatus='71' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a11,   "
				+ "   (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopCimgStatus='90'   and shopBimgStatus='90'  and datestr=DATE_FORMAT(:datestr,'%Y-%m')  )a12, "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a14, "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopBimgStatus='66'     and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a15, "
				+ "	(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ ""
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  "
				+ " and platform =:platform   and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a16";

		Query query = argSession.createSQLQuery(sql).setResultTransformer(
				Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datastr);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		// The platform value is bound as a parameter like the others, so unlike the spliced lists
		// it needs no pattern check.
		query.setString("platform",platform);
		List list = query.list();
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	/**
	 * 监控数据-单个平台（判断上升和下降的幅度）
	 * 
	 * @param argSession
	 * @param datestr
	 * @param cityno
	 * @param origin
	 * @param plantform
	 * @return
	 */
	public List<Map<String, Object>> getJksjSpt(Session argSession, String datestr,
			String cityno, String origin, String plantform) {
		// Returns one row for the month of datestr and a single platform: total, the '6' counts
		// yyzzqs and xkzqs with their percentages of total (two decimals, '0' when total is 0),
		// and one count per other status code. bianhuayyzz and bianhuaxkz read the yyzzper and
		// xkzper keys, so these aliases must stay as they are.
		checkTableSuffix(cityno);

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		// bszz comes from subquery a13 here, counting shops where either image status is '72'; in
		// JkhzHz and JkhzGpt the same count sits in a14.
		String sql = "		sELECT   		a0.amount as total,  		CASE	 WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as 	yyzzqs,			(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper,  		CASE	 WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzqs,		(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper,  		CASE	 WHEN   isNULL( a3.amount) THEN'0' ELSE  a3.amount END as cwyyzz,  		CASE	 WHEN   isNULL( a4.amount) THEN'0' ELSE  a4.amount END as  cwxkz,  		CASE	 WHEN   isNULL( a5.amount) THEN'0' ELSE  a5.amount END as yyzzmh,  		CASE	 WHEN   isNULL( a6.amount) THEN'0' ELSE  a6.amount END as xkzmh,  		CASE	 WHEN   isNULL( a7.amount) THEN'0' ELSE  a7.amount END as yyzzgq,  		CASE	 WHEN   isNULL( a8.amount) THEN'0' ELSE  a8.amount END as xkzgq,  		'0' as cfwjy,  		CASE	 WHEN   isNULL( a9.amount) THEN'0' ELSE  a9.amount END as lzbf,  		CASE	 WHEN   isNULL( a10.amount) THEN'0' ELSE  a10.amount END as ydjy,  		CASE	 WHEN   isNULL( a11.amount) THEN'0' ELSE  a11.amount END as ysjz,		CASE	 WHEN   isNULL( a13.amount) THEN'0' ELSE  a13.amount END as bszz,		CASE	 WHEN   isNULL( a14.amount) THEN'0' ELSE  a14.amount END as yyzzlz,		CASE	 WHEN   isNULL( a15.amount) THEN'0' ELSE  a15.amount END as xkzlz		FROM 		  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  where shopstate =0  and  cityno=:cityno   and origin in (:origin) and platform =:platform    and datestr=DATE_FORMAT(:datestr,'%Y-%m')  ) a0,	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform   and  shopBimgStatus='6'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a1,	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a2, 	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopBimgStatus='70'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a3,	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='70'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a4,	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopBimgStatus='65'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a5,   	   (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='65'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a6, 	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopBimgStatus='87'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a7,	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='87'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a8,	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='73'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a9, 	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopBimgStatus='68'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='71'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a11,	  	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform=:platform   and  shopCimgStatus='90'  and shopBimgStatus='90'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a12,		(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform=:platform   and (shopCimgStatus='72' or shopBimgStatus='72')   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a13,		(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform=:platform   and  shopBimgStatus='66'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a14,		(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform=:platform   and  shopCimgStatus='66'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a15";

		Query query = argSession.createSQLQuery(sql).setResultTransformer(
				Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		query.setString("platform", plantform);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * 运营商基本情况统计（判断有效商家数占比）
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param cityno
	 * @param origin
	 * @param plantform
	 * @return
	 */
	public List<Map<String, Object>> getJianKongShuJu(Session argSession,String startTime, String endTime, String cityno, String origin, String plantform) {
		// Counts the month of endTime, bound as datestr, for the city and origin, returning one
		// row with total, the two '6' counts and their percentages of total.
		checkTableSuffix(cityno);
		
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql="	sELECT 	          a0.amount as total,	        CASE	 WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as 	yyzzamount,				(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper,	        CASE	 WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzamount,			(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper	  				FROM 			  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  where shopstate =0  and  cityno=:cityno   and origin in (:origin)     and datestr=DATE_FORMAT(:datestr,'%Y-%m')  ) a0,		  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ "  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)     and  shopBimgStatus='6'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a1,		  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"
				+ cityno
				+ " a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)     and  shopCimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a2";
		// addScalar fixes the Java types, Long for counts and Double for percentages, so the
		// caller's toString gives "80" and "46.25", and "0.0" for a month with no shops.
		Query query = argSession.createSQLQuery(sql)
				.addScalar("total",Hibernate.LONG)
				.addScalar("yyzzamount",Hibernate.LONG)
				.addScalar("yyzzper",Hibernate.DOUBLE)
				.addScalar("xkzamount",Hibernate.LONG)
				.addScalar("xkzper",Hibernate.DOUBLE)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", endTime);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}


		return result;
	}

	
	// 城市编号作为表名后缀，只允许字母、数字和下划线
	private static void checkTableSuffix(String cityno) {
		// Every helper that splices cityno into a table name calls this first. Only characters
		// that Character.isLetterOrDigit accepts, which includes non-Latin letters, or an
		// underscore pass; any other character throws IllegalArgumentException. A null cityno
		// returns without error and string concatenation then writes it as "null".
		if (cityno == null) {
			return;
		}
		for (int i = 0; i < cityno.length(); i++) {
			char c = cityno.charAt(i);
			if (!Character.isLetterOrDigit(c) && c != '_') {
				throw new IllegalArgumentException("cityno: " + cityno);
			}
		}
	}

	/**
	 * Maps origin code "1" and "2" to display labels; any other value, including null, gives an
	 * empty string, because equals is called on the literal.
	 */
	private String getorigin(String _origin) {
		String origin= "";
		if("1".equals(_origin)){
			origin ="移动端";
		}else if("2".equals(_origin)){
			origin = "网页端";
		}
		return origin;
	}

	/**
	 * Returns the first row of dyna_wm_area_clone matching the city number as an alias-keyed map;
	 * list.get(0) throws IndexOutOfBoundsException when no row matches, so the city number must
	 * exist in that table.
	 */
	public Map<String, Object> areano(Session argSession,String cityno) {
		Map<String, Object> result=new HashMap<String, Object>();
		String sql = " select areaname from dyna_wm_area_clone where areano=:cityno";
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);	
		List list = query.list();
		result = (Map<String, Object>)list.get(0);
		if(result.size()>0){
			
		}
		return result;
	}
	/**
	 * Manual entry point: takes the Hibernate session of the current context, obtains a Word
	 * template instance of type CODE_PARTITION_TEMPLATE from WordTemplateMng and asks it to create
	 * a document from literal arguments, printing a marker line before and after.
	 */
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();

		IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.CODE_PARTITION_TEMPLATE, hsession);
		System.out.println("cccc");
	     iWordTemplate.createWord(hsession, "2016-06-01", "2018-02-05","442000", "示例公司","1", "");
		System.out.println("dddd");
	}

}
