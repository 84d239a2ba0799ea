/*
 * Builds the data map that fills a Word monitoring-report template. getMonitoringReport checks
 * five string arguments, then runs a long fixed sequence of native SQL queries through the given
 * Hibernate Session. It stores counts, whole row maps and chart-point markup under the keys the
 * template reads. Each private query helper splices the city number into table names, binds the
 * other values as named parameters and returns rows as alias-keyed maps. Most helpers either
 * compare a month's rows in a per-city summary table with the previous month's rows, or sum change
 * flags over a date range, split by platform code "1", "2" or "3". The report body is built twice:
 * once for origin "2", then again for origin "1" under keys ending in "yd".
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;
import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;

import java.math.BigDecimal;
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
 * Overrides both getMonitoringReport overloads of AbstractDataAssembly. Its only state is the two
 * instance fields below, which every call on the same instance reuses.
 */
public class NianDuJianCeDataAssembly extends AbstractDataAssembly {
	
	/**
	 * Pattern gives a four-digit year, a dash and a two-digit month. It is used only for the
	 * "datetime" key, which reflects the time of generation rather than the requested range.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
	/**
	 * Converts the district-name, month and monthly-amount series to chart markup. The district
	 * count series go through this class's own getPieChart instead.
	 */
	private OfficeUtils officeUtils = new OfficeUtils();
	
	/**
	 * Passes the five named arguments unchanged to the superclass overload and adds no handling of
	 * its own.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city, String company) throws Exception {
		return super.getMonitoringReport(argSession, startTime, endTime, city, company);
	}
	/**
	 * Needs at least five elements, in this order: start time, end time, city name, company and
	 * city number. Fewer than five throws ArrayIndexOutOfBoundsException before any query runs.
	 * Each element is checked with instanceof, so a null or non-String element throws a plain
	 * Exception with a message for that position. The times must start with a year-month prefix,
	 * because the end time is cut to seven characters and compared with datestr values.
	 */
	@Override
    public Map<String, Object> getMonitoringReport(Session argSession,Object... arcParms) throws Exception {
		// Every value the template needs goes into this one map. Several entries are themselves
		// maps or markup strings rather than plain text.
		Map<String, Object> result = new HashMap<String, Object>();
		
		if(!(arcParms[0] instanceof String)) {
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime = (String)arcParms[0];
		
		if(!(arcParms[1] instanceof String)) {
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime = (String)arcParms[1];
		
		if(!(arcParms[2] instanceof String)) {
			throw new Exception("传入的省份信息错误");
		}
		String _city = (String)arcParms[2];
		
		if(!(arcParms[3] instanceof String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company = (String)arcParms[3];
		
		if(!(arcParms[4] instanceof String)) {
			throw new Exception("城市编号为空");
		}
		String _cityno = (String)arcParms[4];
		// the city number becomes part of table names in the queries, so only digits are accepted
		if(!_cityno.matches("\\d+")) {
			throw new Exception("城市编号格式错误");
		}
		// The fixed title, the three platform labels and the contents text are stored before any
		// query runs. They therefore do not depend on the database.
		result.put("title", "外卖平台监测报告");
		
		String _sourcetxt_meituan = "美团";
		String _sourcetxt_elma = "饿了么";
		String _sourcetxt_baidu = "百度";
		result.put("sourcetxt_meituan", _sourcetxt_meituan);
		result.put("sourcetxt_elma", _sourcetxt_elma);
		result.put("sourcetxt_baidu", _sourcetxt_baidu);
		// Uses the current system clock, so the same arguments give a different "datetime" value
		// when run in a later month.
		result.put("datetime", sdf.format(new Date()));
		result.put("contents", "外卖平台店铺及违规变化统计");
		// Removes every 市 character from the city name, so a name ending in that character loses
		// the suffix in the "area" entry.
		result.put("area", _city.replace("市", ""));
		result.put("company", "示例数据服务中心");
		// The province code is the first two digits of the city number followed by four zeros,
		// e.g. "123456" gives "120000". A one-digit city number passes the digit check but makes
		// substring throw StringIndexOutOfBoundsException.
		String province = _cityno.substring(0, 2) + "0000";
		// The first seven characters of the end time become the month key, so "YYYY-MM-DD" becomes
		// "YYYY-MM". All month-comparison helpers match this against datestr. An end time shorter
		// than seven characters throws here.
		String datestr = _endTime.substring(0, 7);
		
		// Counts distinct shops with shopstate "0" whose validity interval covers the end time,
		// once per platform code "1", "2" and "3". A COUNT query without GROUP BY always returns
		// one row, so get(0) always finds a row.
		Map<String,Object> zzdpzjelm = dianpuzongti(argSession,_cityno,_endTime,"0",province,"1").get(0);
		Map<String,Object> zzdpzjbd = dianpuzongti(argSession,_cityno,_endTime,"0",province,"2").get(0); 
		Map<String,Object> zzdpzjmt = dianpuzongti(argSession,_cityno,_endTime,"0",province,"3").get(0);
		// ObjectUtils.toString turns each count into its decimal text. The text goes into the map
		// as is, while the parsed values are summed.
		String elm = ObjectUtils.toString(zzdpzjelm.get("total"));
		String bd = ObjectUtils.toString(zzdpzjbd.get("total"));
		String mt = ObjectUtils.toString(zzdpzjmt.get("total"));
		Integer elm1 = Integer.parseInt(elm);
		Integer bd1 =Integer.parseInt(bd);
		Integer mt1 =Integer.parseInt(mt);
		// The cross-platform total is the plain sum, e.g. counts 12, 5 and 30 give "zzdpzj" =
		// "47". Integer addition would overflow only above about two billion shops.
		Integer total = elm1+bd1+mt1;
		String sum = total.toString();
		result.put("zzdpzj", sum);
		result.put("Sptzzdpelm", elm);
		result.put("Sptzzdpbd", bd);
		result.put("Sptzzdpmt", mt);
		
		// Same three per-platform counts for shopstate "3", summed the same way into "xjdpzj".
		Map<String,Object> xjdpzjelm = dianpuzongti(argSession,_cityno,_endTime,"3",province,"1").get(0);
		Map<String,Object> xjdpzjbd = dianpuzongti(argSession,_cityno,_endTime,"3",province,"2").get(0); 
		Map<String,Object> xjdpzjmt = dianpuzongti(argSession,_cityno,_endTime,"3",province,"3").get(0);
		String elmxj = ObjectUtils.toString(xjdpzjelm.get("total"));
		String bdxj = ObjectUtils.toString(xjdpzjbd.get("total"));
		String mtxj = ObjectUtils.toString(xjdpzjmt.get("total"));
		Integer elmxj1 = Integer.parseInt(elmxj);
		Integer bdxj1 =Integer.parseInt(bdxj);
		Integer mtxj1 =Integer.parseInt(mtxj);
		Integer totalxj = elmxj1+bdxj1+mtxj1;
		String sumxj = totalxj.toString();
		result.put("xjdpzj",sumxj);
		result.put("Sptxjdpelm", elmxj);
		result.put("Sptxjdpbd", bdxj);
		result.put("Sptxjdpmt", mtxj);
		


		// Both ends of the requested range go back to the template as the raw argument strings.
		// The start value uses the key "stateTime".
		result.put("stateTime", _startTime);
		result.put("endTime", _endTime);
		
		// One-row map of change-flag sums for origin "2", stored whole. The template reads keys
		// such as totalbh, elmxz or bdzzbd from it. A sum over no matching rows comes back null,
		// not 0.
		Map<String,Object> dpbzhz = dpbdhz(argSession,_cityno,_startTime,_endTime,"2").get(0);
		result.put("dpbzhz", dpbzhz);
		
		// For platform "1" and origin "2", the three helpers split the shops flagged in the
		// previous month by their state in the datestr month: now both statuses at 90, still
		// flagged, or no current row. Adding the three gives the platform's change total.
		Map<String,Object> dpzgelm = wgdpyzg(argSession,_cityno,datestr,"2","1").get(0);
		Map<String,Object> dpwzgelm = wgdpwzg(argSession,_cityno,datestr,"2","1").get(0);
		Map<String,Object> dpyxjelm = wgdpxj(argSession,_cityno,datestr,"2","1").get(0);
		// Each count goes through its string form before adding, e.g. counts 4, 7 and 2 give
		// numelm 13 and "bhelm" = "13". COUNT never yields null, so parseInt always gets digits
		// here.
		Integer numelm = Integer.parseInt(ObjectUtils.toString(dpzgelm.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgelm.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjelm.get("num")));
		String zselm = numelm.toString();
		// Same three-way split for platform "2", then platform "3", with identical arithmetic.
		Map<String,Object> dpzgbd = wgdpyzg(argSession,_cityno,datestr,"2","2").get(0);
		Map<String,Object> dpwzgbd = wgdpwzg(argSession,_cityno,datestr,"2","2").get(0);
		Map<String,Object> dpyxjbd = wgdpxj(argSession,_cityno,datestr,"2","2").get(0);
		Integer numbd = Integer.parseInt(ObjectUtils.toString(dpzgbd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgbd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjbd.get("num")));
		String zsbd = numbd.toString();
		Map<String,Object> dpzgmt = wgdpyzg(argSession,_cityno,datestr,"2","3").get(0);
		Map<String,Object> dpwzgmt = wgdpwzg(argSession,_cityno,datestr,"2","3").get(0);
		Map<String,Object> dpyxjmt = wgdpxj(argSession,_cityno,datestr,"2","3").get(0);
		Integer nummt = Integer.parseInt(ObjectUtils.toString(dpzgmt.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgmt.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjmt.get("num")));
		String zsmt = nummt.toString();
		// Holds the cross-platform totals as strings and each platform's three raw counts in
		// whatever numeric type the query returned.
		Map<String,Object> wgbh = new HashMap<String,Object>();
		// bhzs adds the three platform totals. It always equals zgzs + wzgzs + yxjzs, since both
		// sides regroup the same nine counts.
		Integer bhzs = numelm+numbd+nummt;
		Integer zgzs = Integer.parseInt(ObjectUtils.toString(dpzgelm.get("num")))+Integer.parseInt(ObjectUtils.toString(dpzgbd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpzgmt.get("num")));
		Integer wzgzs = Integer.parseInt(ObjectUtils.toString(dpwzgelm.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgbd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgmt.get("num")));
		Integer yxjzs = Integer.parseInt(ObjectUtils.toString(dpyxjelm.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjbd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjmt.get("num")));
		wgbh.put("bhzs", bhzs.toString());
		wgbh.put("zgzs",zgzs.toString());
		wgbh.put("wzgzs",wzgzs.toString());
		wgbh.put("yxjzs",yxjzs.toString());
		wgbh.put("bhelm", zselm);
		wgbh.put("zgelm", dpzgelm.get("num"));
		wgbh.put("wzgelm", dpwzgelm.get("num"));
		wgbh.put("yxjelm", dpyxjelm.get("num"));
		wgbh.put("bhbd", zsbd);
		wgbh.put("zgbd", dpzgbd.get("num"));
		wgbh.put("wzgbd", dpwzgbd.get("num"));
		wgbh.put("yxjbd", dpyxjbd.get("num"));
		wgbh.put("bhmt", zsmt);
		wgbh.put("zgmt", dpzgmt.get("num"));
		wgbh.put("wzgmt", dpwzgmt.get("num"));
		wgbh.put("yxjmt", dpyxjmt.get("num"));
		result.put("wgbh", wgbh);
		// One row per district of the city for origin "2" across all platforms. The five lists
		// extracted below keep the query's row order, so position i in every series refers to the
		// same district.
		List<Map<String, Object>> qptfqdpbh = qptfqdpbh(argSession,_cityno,_startTime,_endTime,"2");
		List<String>  qptname = getQueYeZhiZhao(qptfqdpbh,"name");
		List<String>  qptxzdp = getQueYeZhiZhao(qptfqdpbh,"xzdp");
		List<String>  qptxjdp = getQueYeZhiZhao(qptfqdpbh,"xjdp");
		List<String>  qptsjdp = getQueYeZhiZhao(qptfqdpbh,"sjdp");
		List<String>  qptzzbd = getQueYeZhiZhao(qptfqdpbh,"zzbd");
		// District names go through OfficeUtils, while the four count series go through this
		// class's getPieChart. That method marks each point with format code "@".
		result.put("qptname", officeUtils.getPieChart(qptname));
		result.put("qptxzdp",  getPieChart(qptxzdp));
		result.put("qptxjdp",  getPieChart(qptxjdp));
		result.put("qptsjdp",  getPieChart(qptsjdp));
		result.put("qptzzbd", getPieChart(qptzzbd));
		// Same five district series, now filtered by pt "1", "2" and then "3". Key prefixes elm,
		// bd and mt follow that order, matching the table suffixes dianpuzongti picks for the same
		// codes.
		List<Map<String, Object>> fqdpbhelm = gptfqdpbh(argSession,_cityno,_startTime,_endTime,"2","1");
		List<String>  elmname = getQueYeZhiZhao(fqdpbhelm,"name");
		List<String>  elmxzdp = getQueYeZhiZhao(fqdpbhelm,"xzdp");
		List<String>  elmxjdp = getQueYeZhiZhao(fqdpbhelm,"xjdp");
		List<String>  elmsjdp = getQueYeZhiZhao(fqdpbhelm,"sjdp");
		List<String>  elmzzbd = getQueYeZhiZhao(fqdpbhelm,"zzbd");
		result.put("elmname", officeUtils.getPieChart(elmname));
		result.put("elmxzdp",  getPieChart(elmxzdp));
		result.put("elmxjdp",  getPieChart(elmxjdp));
		result.put("elmsjdp",  getPieChart(elmsjdp));
		result.put("elmzzbd", getPieChart(elmzzbd));
		List<Map<String, Object>> fqdpbhbd = gptfqdpbh(argSession,_cityno,_startTime,_endTime,"2","2");
		List<String>  bdname = getQueYeZhiZhao(fqdpbhbd,"name");
		List<String>  bdxzdp = getQueYeZhiZhao(fqdpbhbd,"xzdp");
		List<String>  bdxjdp = getQueYeZhiZhao(fqdpbhbd,"xjdp");
		List<String>  bdsjdp = getQueYeZhiZhao(fqdpbhbd,"sjdp");
		List<String>  bdzzbd = getQueYeZhiZhao(fqdpbhbd,"zzbd");
		result.put("bdname", officeUtils.getPieChart(bdname));
		result.put("bdxzdp",  getPieChart(bdxzdp));
		result.put("bdxjdp",  getPieChart(bdxjdp));
		result.put("bdsjdp",  getPieChart(bdsjdp));
		result.put("bdzzbd", getPieChart(bdzzbd));
		List<Map<String, Object>> fqdpbhmt = gptfqdpbh(argSession,_cityno,_startTime,_endTime,"2","3");
		List<String>  mtname = getQueYeZhiZhao(fqdpbhmt,"name");
		List<String>  mtxzdp = getQueYeZhiZhao(fqdpbhmt,"xzdp");
		List<String>  mtxjdp = getQueYeZhiZhao(fqdpbhmt,"xjdp");
		List<String>  mtsjdp = getQueYeZhiZhao(fqdpbhmt,"sjdp");
		List<String>  mtzzbd = getQueYeZhiZhao(fqdpbhmt,"zzbd");
		result.put("mtname", officeUtils.getPieChart(mtname));
		result.put("mtxzdp",  getPieChart(mtxzdp));
		result.put("mtxjdp",  getPieChart(mtxjdp));
		result.put("mtsjdp",  getPieChart(mtsjdp));
		result.put("mtzzbd", getPieChart(mtzzbd));
		// The three cross-platform resolution totals are also exposed at the top level, in
		// addition to their copies inside wgbh.
		result.put("zg", zgzs.toString());
		result.put("wzg",wzgzs.toString());
		result.put("yxj",yxjzs.toString());
		
		
		// One-row map holding two counts of origin "2" rows in the datestr month, bsxkz for
		// shopCimgStatus "72" and xkzcq for "87".
		Map<String,Object> wgqk = wgqk(argSession,_cityno,datestr,"2").get(0);
		// Prints the map to standard output on every report run.
		System.out.println("wgqk "+wgqk);
		result.put("wgqk", wgqk);
		
		 // For shopCimgStatus values "72" and "87", the three wgztzg helpers count origin "2"
		 // shops that had the value last month and then changed it, kept it, or have a null
		 // current value. Each result is a one-row map with key num.
		 Map<String,Object> bsxkzzg = wgztzgzg(argSession,_cityno,datestr,"2","72").get(0);
		 Map<String,Object> xkzcqzg = wgztzgzg(argSession,_cityno,datestr,"2","87").get(0);
		 result.put("bsxkzzg", bsxkzzg);
		 result.put("xkzcqzg", xkzcqzg);
		 
		 Map<String,Object> bsxkzwzg = wgztzgwzg(argSession,_cityno,datestr,"2","72").get(0);
		 Map<String,Object> xkzcqwzg = wgztzgwzg(argSession,_cityno,datestr,"2","87").get(0);
		 result.put("bsxkzwzg", bsxkzwzg);
		 result.put("xkzcqwzg", xkzcqwzg);
		 
		 Map<String,Object> bsxkzyxj = wgztzgyxj(argSession,_cityno,datestr,"2","72").get(0);
		 Map<String,Object> xkzcqyxj = wgztzgyxj(argSession,_cityno,datestr,"2","87").get(0);
		 result.put("bsxkzyxj", bsxkzyxj);
		 result.put("xkzcqyxj", xkzcqyxj);
		 // The raw count maps for platforms "2" and "3" are stored whole, so the template reads
		 // their num entries directly.
		 result.put("zgbdwg", dpzgbd);
		 result.put("wzgbdwg", dpwzgbd);
		 result.put("yxjbdwg", dpyxjbd);
		 result.put("zgmtwg", dpzgmt);
		 result.put("wzgmtwg", dpwzgmt);
		 result.put("yxjmtwg", dpyxjmt);
		 
		 // Monthly sums of nums for platform list (1), covering the nine month keys that end with
		 // the end time's month. The pt argument is a literal SQL IN list. The fourth call in this
		 // group passes all three codes to get a combined series.
		 List<Map<String, Object>> Sptelm = Sptzs(argSession,_cityno,_endTime,"2","(1)");
		 // MONTH and amount lists come from the same rows in the same order, giving the category
		 // labels and the values of one chart. Both are converted through OfficeUtils.
		 List<String>  Sptelmmmonth= getQueYeZhiZhao(Sptelm,"MONTH");
		 List<String>  Sptelmmnum= getQueYeZhiZhao(Sptelm,"amount");
		 result.put("Sptelmmmonth", officeUtils.getPieChart(Sptelmmmonth));
		 result.put("Sptelmmnum",  officeUtils.getPieChart(Sptelmmnum));
		 // The platform "2" and "3" series repeat the same extraction, each stored under its own
		 // month and amount keys.
		 List<Map<String, Object>> Sptbd = Sptzs(argSession,_cityno,_endTime,"2","(2)");
		 List<String>  Sptbdmonth= getQueYeZhiZhao(Sptbd,"MONTH");
		 List<String>  Sptbdnum= getQueYeZhiZhao(Sptbd,"amount");
		 result.put("Sptbdmonth", officeUtils.getPieChart(Sptbdmonth));
		 result.put("Sptbdnum",  officeUtils.getPieChart(Sptbdnum)); 
		 List<Map<String, Object>> Sptmt = Sptzs(argSession,_cityno,_endTime,"2","(3)");
		 List<String>  Sptmtmonth= getQueYeZhiZhao(Sptmt,"MONTH");
		 List<String>  Sptmtnum= getQueYeZhiZhao(Sptmt,"amount");
		 result.put("Sptmtmonth", officeUtils.getPieChart(Sptmtmonth));
		 result.put("Sptmtnum",  officeUtils.getPieChart(Sptmtnum)); 
		 // The combined list ('1','2','3') sums all platforms per month, so each month's amount is
		 // the total across the three codes.
		 List<Map<String, Object>> Sptnum = Sptzs(argSession,_cityno,_endTime,"2","('1','2','3')");
		 List<String>  Sptnummonth= getQueYeZhiZhao(Sptnum,"MONTH");
		 List<String>  Sptnumnum= getQueYeZhiZhao(Sptnum,"amount");
		 result.put("Sptnummonth", officeUtils.getPieChart(Sptnummonth));
		 result.put("Sptnumnum",  officeUtils.getPieChart(Sptnumnum)); 
		 
		 
		 
		 // Same monthly series as above, restricted by Sptyyzz to rows whose yyzzwgqk is '6'.
		 List<Map<String, Object>> Sptelmyyzz = Sptyyzz(argSession,_cityno,_endTime,"2","(1)");
		 List<String>  Sptelmyyzzmonth= getQueYeZhiZhao(Sptelmyyzz,"MONTH");
		 List<String>  Sptelmyyzzmnum= getQueYeZhiZhao(Sptelmyyzz,"amount");
		 result.put("Sptelmyyzzmonth", officeUtils.getPieChart(Sptelmyyzzmonth));
		 result.put("Sptelmyyzzmnum",  officeUtils.getPieChart(Sptelmyyzzmnum));
		 List<Map<String, Object>> Sptbdyyzz = Sptyyzz(argSession,_cityno,_endTime,"2","(2)");
		 List<String>  Sptbdyyzzmonth= getQueYeZhiZhao(Sptbdyyzz,"MONTH");
		 List<String>  Sptbdyyzznum= getQueYeZhiZhao(Sptbdyyzz,"amount");
		 result.put("Sptbdyyzzmonth", officeUtils.getPieChart(Sptbdyyzzmonth));
		 result.put("Sptbdyyzznum",  officeUtils.getPieChart(Sptbdyyzznum));
		 List<Map<String, Object>> Sptmtyyzz = Sptyyzz(argSession,_cityno,_endTime,"2","(3)");
		 List<String>  Sptmtyyzzmonth= getQueYeZhiZhao(Sptmtyyzz,"MONTH");
		 List<String>  Sptmtyyzznum= getQueYeZhiZhao(Sptmtyyzz,"amount");
		 result.put("Sptmtyyzzmonth", officeUtils.getPieChart(Sptmtyyzzmonth));
		 result.put("Sptmtyyzznum",  officeUtils.getPieChart(Sptmtyyzznum));
		 // Combined-platform version of the restricted yyzzwgqk series.
		 List<Map<String, Object>> Sptnumyyzz = Sptyyzz(argSession,_cityno,_endTime,"2","('1','2','3')");
		 List<String>  Sptnumyyzzmonth= getQueYeZhiZhao(Sptnumyyzz,"MONTH");
		 List<String>  Sptnumyyzznum= getQueYeZhiZhao(Sptnumyyzz,"amount");
		 result.put("Sptnumyyzzmonth", officeUtils.getPieChart(Sptnumyyzzmonth));
		 result.put("Sptnumyyzznum",  officeUtils.getPieChart(Sptnumyyzznum));
		 

		 // Same monthly series again, restricted by Sptxkz to rows whose xkzwgqk is '6'.
		 List<Map<String, Object>> Sptelmxkz = Sptxkz(argSession,_cityno,_endTime,"2","(1)");
		 List<String>  Sptelmxkzmonth= getQueYeZhiZhao(Sptelmxkz,"MONTH");
		 List<String>  Sptelmxkzmnum= getQueYeZhiZhao(Sptelmxkz,"amount");
		 result.put("Sptelmxkzmonth", officeUtils.getPieChart(Sptelmxkzmonth));
		 result.put("Sptelmxkzmnum",  officeUtils.getPieChart(Sptelmxkzmnum));
		 List<Map<String, Object>> Sptbdxkz = Sptxkz(argSession,_cityno,_endTime,"2","(2)");
		 List<String>  Sptbdxkzmonth= getQueYeZhiZhao(Sptbdxkz,"MONTH");
		 List<String>  Sptbdxkznum= getQueYeZhiZhao(Sptbdxkz,"amount");
		 result.put("Sptbdxkzmonth", officeUtils.getPieChart(Sptbdxkzmonth));
		 result.put("Sptbdxkznum",  officeUtils.getPieChart(Sptbdxkznum));
		 List<Map<String, Object>> Sptmtxkz = Sptxkz(argSession,_cityno,_endTime,"2","(3)");
		 List<String>  Sptmtxkzmonth= getQueYeZhiZhao(Sptmtxkz,"MONTH");
		 List<String>  Sptmtxkznum= getQueYeZhiZhao(Sptmtxkz,"amount");
		 result.put("Sptmtxkzmonth", officeUtils.getPieChart(Sptmtxkzmonth));
		 result.put("Sptmtxkznum",  officeUtils.getPieChart(Sptmtxkznum));
		 // Combined-platform version of the restricted xkzwgqk series.
		 List<Map<String, Object>> Sptnumxkz = Sptxkz(argSession,_cityno,_endTime,"2","('1','2','3')");
		 List<String>  Sptnumxkzmonth= getQueYeZhiZhao(Sptnumxkz,"MONTH");
		 List<String>  Sptnumxkznum= getQueYeZhiZhao(Sptnumxkz,"amount");
		 result.put("Sptnumxkzmonth", officeUtils.getPieChart(Sptnumxkzmonth));
		 result.put("Sptnumxkznum",  officeUtils.getPieChart(Sptnumxkznum));
		 
		 
		 
		 
		 
		   
		// From here the report is rebuilt for origin "1", and every key gets the suffix "yd". The
		// change-flag summary map is stored directly without a local variable.
		result.put("dpbzhzyd", dpbdhz(argSession,_cityno,_startTime,_endTime,"1").get(0));
		
		// Same three-way split per platform as the origin "2" block, with the same
		// string-then-parse arithmetic.
		Map<String,Object> dpzgelmyd = wgdpyzg(argSession,_cityno,datestr,"1","1").get(0);
		Map<String,Object> dpwzgelmyd = wgdpwzg(argSession,_cityno,datestr,"1","1").get(0);
		Map<String,Object> dpyxjelmyd = wgdpxj(argSession,_cityno,datestr,"1","1").get(0);
		Integer numelmyd = Integer.parseInt(ObjectUtils.toString(dpzgelmyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgelmyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjelmyd.get("num")));
		String zselmyd = numelmyd.toString(); 
		Map<String,Object> dpzgbdyd = wgdpyzg(argSession,_cityno,datestr,"1","2").get(0);
		Map<String,Object> dpwzgbdyd = wgdpwzg(argSession,_cityno,datestr,"1","2").get(0);
		Map<String,Object> dpyxjbdyd = wgdpxj(argSession,_cityno,datestr,"1","2").get(0);
		Integer numbdyd = Integer.parseInt(ObjectUtils.toString(dpzgbdyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgbdyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjbdyd.get("num")));
		String zsbdyd = numbdyd.toString();
		Map<String,Object> dpzgmtyd = wgdpyzg(argSession,_cityno,datestr,"1","3").get(0);
		Map<String,Object> dpwzgmtyd = wgdpwzg(argSession,_cityno,datestr,"1","3").get(0);
		Map<String,Object> dpyxjmtyd = wgdpxj(argSession,_cityno,datestr,"1","3").get(0);
		Integer nummtyd = Integer.parseInt(ObjectUtils.toString(dpzgmtyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgmtyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjmtyd.get("num")));
		String zsmtyd = nummtyd.toString(); 
		// Mirrors wgbh for origin "1": string totals plus each platform's raw counts.
		Map<String,Object> wgbhyd = new HashMap<String,Object>();
		Integer bhzsyd = numelmyd+numbdyd+nummtyd;
		Integer zgzsyd = Integer.parseInt(ObjectUtils.toString(dpzgelmyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpzgbdyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpzgmtyd.get("num")));
		Integer wzgzsyd = Integer.parseInt(ObjectUtils.toString(dpwzgelmyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgbdyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpwzgmtyd.get("num")));
		Integer yxjzsyd = Integer.parseInt(ObjectUtils.toString(dpyxjelmyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjbdyd.get("num")))+Integer.parseInt(ObjectUtils.toString(dpyxjmtyd.get("num")));
		wgbhyd.put("bhzs", bhzsyd.toString());
		wgbhyd.put("zgzs",zgzsyd.toString());
		wgbhyd.put("wzgzs",wzgzsyd.toString());
		wgbhyd.put("yxjzs",yxjzsyd.toString());
		wgbhyd.put("bhelm", zselmyd);
		wgbhyd.put("zgelm", dpzgelmyd.get("num"));
		wgbhyd.put("wzgelm", dpwzgelmyd.get("num"));
		wgbhyd.put("yxjelm", dpyxjelmyd.get("num"));
		wgbhyd.put("bhbd", zsbdyd);
		wgbhyd.put("zgbd", dpzgbdyd.get("num"));
		wgbhyd.put("wzgbd", dpwzgbdyd.get("num"));
		wgbhyd.put("yxjbd", dpyxjbdyd.get("num"));
		wgbhyd.put("bhmt", zsmtyd);
		wgbhyd.put("zgmt", dpzgmtyd.get("num"));
		wgbhyd.put("wzgmt", dpwzgmtyd.get("num"));
		wgbhyd.put("yxjmt", dpyxjmtyd.get("num"));
		result.put("wgbhyd", wgbhyd);
		// District series for origin "1". The lists again share the row order of one query,
		// keeping index i aligned across series.
		List<Map<String, Object>> qptfqdpbhyd = qptfqdpbh(argSession,_cityno,_startTime,_endTime,"1");
		List<String>  qptnameyd = getQueYeZhiZhao(qptfqdpbhyd,"name");
	
		List<String>  qptxzdpyd = getQueYeZhiZhao(qptfqdpbhyd,"xzdp");
		List<String>  qptxjdpyd = getQueYeZhiZhao(qptfqdpbhyd,"xjdp");
		List<String>  qptsjdpyd = getQueYeZhiZhao(qptfqdpbhyd,"sjdp");
		List<String>  qptzzbdyd = getQueYeZhiZhao(qptfqdpbhyd,"zzbd");
		result.put("qptnameyd", officeUtils.getPieChart(qptnameyd));
		result.put("qptxzdpyd",  getPieChart(qptxzdpyd));
		result.put("qptxjdpyd",  getPieChart(qptxjdpyd));
		result.put("qptsjdpyd",  getPieChart(qptsjdpyd));
		result.put("qptzzbdyd", getPieChart(qptzzbdyd));
		// Per-platform district series for origin "1", in pt order "1", "2", "3", under the elm,
		// bd and mt prefixes.
		List<Map<String, Object>> fqdpbhelmyd = gptfqdpbh(argSession,_cityno,_startTime,_endTime,"1","1");
		List<String>  elmnameyd = getQueYeZhiZhao(fqdpbhelmyd,"name");
		List<String>  elmxzdpyd = getQueYeZhiZhao(fqdpbhelmyd,"xzdp");
		List<String>  elmxjdpyd = getQueYeZhiZhao(fqdpbhelmyd,"xjdp");
		List<String>  elmsjdpyd = getQueYeZhiZhao(fqdpbhelmyd,"sjdp");
		List<String>  elmzzbdyd = getQueYeZhiZhao(fqdpbhelmyd,"zzbd");
		result.put("elmnameyd", officeUtils.getPieChart(elmnameyd));
		result.put("elmxzdpyd",  getPieChart(elmxzdpyd));
		result.put("elmxjdpyd",  getPieChart(elmxjdpyd));
		result.put("elmsjdpyd",  getPieChart(elmsjdpyd));
		result.put("elmzzbdyd", getPieChart(elmzzbdyd));
		List<Map<String, Object>> fqdpbhbdyd = gptfqdpbh(argSession,_cityno,_startTime,_endTime,"1","2");
		List<String>  bdnameyd = getQueYeZhiZhao(fqdpbhbdyd,"name");
		List<String>  bdxzdpyd = getQueYeZhiZhao(fqdpbhbdyd,"xzdp");
		List<String>  bdxjdpyd = getQueYeZhiZhao(fqdpbhbdyd,"xjdp");
		List<String>  bdsjdpyd = getQueYeZhiZhao(fqdpbhbdyd,"sjdp");
		List<String>  bdzzbdyd = getQueYeZhiZhao(fqdpbhbdyd,"zzbd");
		result.put("bdnameyd", officeUtils.getPieChart(bdnameyd));
		result.put("bdxzdpyd",  getPieChart(bdxzdpyd));
		result.put("bdxjdpyd",  getPieChart(bdxjdpyd));
		result.put("bdsjdpyd",  getPieChart(bdsjdpyd));
		result.put("bdzzbdyd", getPieChart(bdzzbdyd));
		List<Map<String, Object>> fqdpbhmtyd = gptfqdpbh(argSession,_cityno,_startTime,_endTime,"1","3");
		List<String>  mtnameyd = getQueYeZhiZhao(fqdpbhmtyd,"name");
		List<String>  mtxzdpyd = getQueYeZhiZhao(fqdpbhmtyd,"xzdp");
		List<String>  mtxjdpyd = getQueYeZhiZhao(fqdpbhmtyd,"xjdp");
		List<String>  mtsjdpyd = getQueYeZhiZhao(fqdpbhmtyd,"sjdp");
		List<String>  mtzzbdyd = getQueYeZhiZhao(fqdpbhmtyd,"zzbd");
		result.put("mtnameyd", officeUtils.getPieChart(mtnameyd));
		result.put("mtxzdpyd",  getPieChart(mtxzdpyd));
		result.put("mtxjdpyd",  getPieChart(mtxjdpyd));
		result.put("mtsjdpyd",  getPieChart(mtsjdpyd));
		result.put("mtzzbdyd", getPieChart(mtzzbdyd));
		
		
		// Origin "1" resolution totals are also stored at the top level, like "zg", "wzg" and
		// "yxj" for origin "2".
		result.put("zgyd", zgzsyd.toString());
		result.put("wzgyd",wzgzsyd.toString());
		result.put("yxjyd",yxjzsyd.toString());
		
			// Single-row breakdown of origin "1" rows with shopstate 0 in the datestr month. Each
			// column counts one status code in one status column. The map is printed to standard
			// output and then stored whole.
			Map<String,Object> wgqkyd = yddwgbl(argSession,_cityno,datestr).get(0);
			System.out.println("wgqkyd "+wgqkyd);
			result.put("wgqkyd", wgqkyd);
				
			// For each status code, with the shopBimgStatus column first and then the
			// shopCimgStatus column, this counts origin "1" shops whose previous-month value
			// matched and whose current value differs. For "72" the helper checks both columns
			// together rather than the named one.
			Map<String,Object> yyzzqs = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","6").get(0);
			Map<String,Object> yyzzmh = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","65").get(0);
			Map<String,Object> wxsc = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","67").get(0);
			Map<String,Object> cwyyzz = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","70").get(0);
			Map<String,Object> bszz = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","72").get(0);
			
			// Same changed-value counts, run against the shopCimgStatus column.
			Map<String,Object> xkzqs = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopCimgStatus","6").get(0);
			Map<String,Object> xkzmh = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopCimgStatus","65").get(0);
			Map<String,Object> xkzlz = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopCimgStatus","66").get(0);
			Map<String,Object> xkzdhc = wgztzgzgyyd(argSession,_cityno,datestr,"1","shopCimgStatus","71").get(0);
			
			// Each num is a COUNT result, so it is never null and toString always succeeds. The
			// template receives these entries as strings.
			result.put("yyzzqszg", yyzzqs.get("num").toString());
			result.put("yyzzmhzg", yyzzmh.get("num").toString());
			result.put("wxsczg", wxsc.get("num").toString());
			result.put("cwyyzzzg", cwyyzz.get("num").toString());
			result.put("bszzzg",bszz.get("num").toString());
			
			result.put("xkzqszg",xkzqs.get("num").toString());
			result.put("xkzmhzg", xkzmh.get("num").toString());
			result.put("xkzlzzg", xkzlz.get("num").toString());
			result.put("xkzdhczg", xkzdhc.get("num").toString());
			
			// Shops that kept the same status value in both months, for the same codes and columns
			// as above.
			Map<String,Object> yyzzqswzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","6").get(0);
			Map<String,Object> yyzzmhwzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","65").get(0);
			Map<String,Object> wxscwzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","67").get(0);
			Map<String,Object> cwyyzzwzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","70").get(0);
			Map<String,Object> bszzwzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopBimgStatus","72").get(0);
			
			Map<String,Object> xkzqswzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopCimgStatus","6").get(0);
			Map<String,Object> xkzmhwzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopCimgStatus","65").get(0);
			Map<String,Object> xkzlzwzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopCimgStatus","66").get(0);
			Map<String,Object> xkzdhcwzg = wgztzgwzgyyd(argSession,_cityno,datestr,"1","shopCimgStatus","71").get(0);
			
			// Stored as strings under keys ending in "wzg", in the same order as the changed-value
			// keys.
			result.put("yyzzqswzg", yyzzqswzg.get("num").toString());
			result.put("yyzzmhwzg", yyzzmhwzg.get("num").toString());
			result.put("wxscwzg", wxscwzg.get("num").toString());
			result.put("cwyyzzwzg", cwyyzzwzg.get("num").toString());
			result.put("bszzwzg",bszzwzg.get("num").toString());
			
			result.put("xkzqswzg",xkzqswzg.get("num").toString());
			result.put("xkzmhwzg", xkzmhwzg.get("num").toString());
			result.put("xkzlzwzg", xkzlzwzg.get("num").toString());
			result.put("xkzdhcwzg", xkzdhcwzg.get("num").toString());
			
			// Shops with the status last month whose current value in that column is null,
			// including shops with no current-month row.
			Map<String,Object> yyzzqsxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopBimgStatus","6").get(0);
			Map<String,Object> yyzzmhxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopBimgStatus","65").get(0);
			Map<String,Object> wxscxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopBimgStatus","67").get(0);
			Map<String,Object> cwyyzzxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopBimgStatus","70").get(0);
			Map<String,Object> bszzxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopBimgStatus","72").get(0);
			
			Map<String,Object> xkzqsxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopCimgStatus","6").get(0);
			Map<String,Object> xkzmhxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopCimgStatus","65").get(0);
			Map<String,Object> xkzlzxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopCimgStatus","66").get(0);
			Map<String,Object> xkzdhcxj = wgztzgyxjyyd(argSession,_cityno,datestr,"1","shopCimgStatus","71").get(0);
			// Stored under keys ending in "xj", mirroring the two groups above.
			result.put("yyzzqsxj", yyzzqsxj.get("num").toString());
			result.put("yyzzmhxj", yyzzmhxj.get("num").toString());
			result.put("wxscxj", wxscxj.get("num").toString());
			result.put("cwyyzzxj", cwyyzzxj.get("num").toString());
			result.put("bszzxj",bszzxj.get("num").toString());
			
			result.put("xkzqsxj",xkzqsxj.get("num").toString());
			result.put("xkzmhxj", xkzmhxj.get("num").toString());
			result.put("xkzlzxj", xkzlzxj.get("num").toString());
			result.put("xkzdhcxj", xkzdhcxj.get("num").toString());
			
			 // Raw per-platform count maps for origin "1" are stored whole for all three platforms
			 // under the "wgyd" keys.
			 result.put("zgelmwgyd", dpzgelmyd);
			 result.put("wzgelmwgyd", dpwzgelmyd);
			 result.put("yxjelmwgyd", dpyxjelmyd);
			 result.put("zgbdwgyd", dpzgbdyd);
			 result.put("wzgbdwgyd", dpwzgbdyd);
			 result.put("yxjbdwgyd", dpyxjbdyd);
			
			 result.put("zgmtwgyd", dpzgmtyd);
			 result.put("wzgmtwgyd", dpwzgmtyd);
			 result.put("yxjmtwgyd", dpyxjmtyd);
			 // Monthly series for origin "1", in the same order as the origin "2" series: plain,
			 // then yyzzwgqk '6', then xkzwgqk '6'.
			 List<Map<String, Object>> Sptelmyd = Sptzs(argSession,_cityno,_endTime,"1","(1)");
			 List<String>  Sptelmmmonthyd= getQueYeZhiZhao(Sptelmyd,"MONTH");
			 List<String>  Sptelmmnumyd= getQueYeZhiZhao(Sptelmyd,"amount");
			 result.put("Sptelmmmonthyd", officeUtils.getPieChart(Sptelmmmonthyd));
			 result.put("Sptelmmnumyd",  officeUtils.getPieChart(Sptelmmnumyd));
			 List<Map<String, Object>> Sptbdyd = Sptzs(argSession,_cityno,_endTime,"1","(2)");
			 List<String>  Sptbdmonthyd= getQueYeZhiZhao(Sptbdyd,"MONTH");
			 List<String>  Sptbdnumyd= getQueYeZhiZhao(Sptbdyd,"amount");
			 result.put("Sptbdmonthyd", officeUtils.getPieChart(Sptbdmonthyd));
			 result.put("Sptbdnumyd",  officeUtils.getPieChart(Sptbdnumyd)); 
			 List<Map<String, Object>> Sptmtyd = Sptzs(argSession,_cityno,_endTime,"1","(3)");
			 List<String>  Sptmtmonthyd= getQueYeZhiZhao(Sptmtyd,"MONTH");
			 List<String>  Sptmtnumyd= getQueYeZhiZhao(Sptmtyd,"amount");
			 result.put("Sptmtmonthyd", officeUtils.getPieChart(Sptmtmonthyd));
			 result.put("Sptmtnumyd",  officeUtils.getPieChart(Sptmtnumyd)); 
			 List<Map<String, Object>> Sptnumyd = Sptzs(argSession,_cityno,_endTime,"1","('1','2','3')");
			 List<String>  Sptnummonthyd= getQueYeZhiZhao(Sptnumyd,"MONTH");
			 List<String>  Sptnumnumyd= getQueYeZhiZhao(Sptnumyd,"amount");
			 result.put("Sptnummonthyd", officeUtils.getPieChart(Sptnummonthyd));
			 result.put("Sptnumnumyd",  officeUtils.getPieChart(Sptnumnumyd)); 
			 
			 // Origin "1" monthly series restricted to yyzzwgqk '6'.
			 List<Map<String, Object>> Sptelmyyzzyd = Sptyyzz(argSession,_cityno,_endTime,"1","(1)");
			 List<String>  Sptelmyyzzmonthyd= getQueYeZhiZhao(Sptelmyyzzyd,"MONTH");
			 List<String>  Sptelmyyzzmnumyd= getQueYeZhiZhao(Sptelmyyzzyd,"amount");
			 result.put("Sptelmyyzzmonthyd", officeUtils.getPieChart(Sptelmyyzzmonthyd));
			 result.put("Sptelmyyzzmnumyd",  officeUtils.getPieChart(Sptelmyyzzmnumyd));
			 List<Map<String, Object>> Sptbdyyzzyd = Sptyyzz(argSession,_cityno,_endTime,"1","(2)");
			 List<String>  Sptbdyyzzmonthyd= getQueYeZhiZhao(Sptbdyyzzyd,"MONTH");
			 List<String>  Sptbdyyzznumyd= getQueYeZhiZhao(Sptbdyyzzyd,"amount");
			 result.put("Sptbdyyzzmonthyd", officeUtils.getPieChart(Sptbdyyzzmonthyd));
			 result.put("Sptbdyyzznumyd",  officeUtils.getPieChart(Sptbdyyzznumyd));
			 List<Map<String, Object>> Sptmtyyzzyd = Sptyyzz(argSession,_cityno,_endTime,"1","(3)");
			 List<String>  Sptmtyyzzmonthyd= getQueYeZhiZhao(Sptmtyyzzyd,"MONTH");
			 List<String>  Sptmtyyzznumyd= getQueYeZhiZhao(Sptmtyyzzyd,"amount");
			 result.put("Sptmtyyzzmonthyd", officeUtils.getPieChart(Sptmtyyzzmonthyd));
			 result.put("Sptmtyyzznumyd",  officeUtils.getPieChart(Sptmtyyzznumyd));
			 List<Map<String, Object>> Sptnumyyzzyd = Sptyyzz(argSession,_cityno,_endTime,"1","('1','2','3')");
			 List<String>  Sptnumyyzzmonthyd= getQueYeZhiZhao(Sptnumyyzzyd,"MONTH");
			 List<String>  Sptnumyyzznumyd= getQueYeZhiZhao(Sptnumyyzzyd,"amount");
			 result.put("Sptnumyyzzmonthyd", officeUtils.getPieChart(Sptnumyyzzmonthyd));
			 result.put("Sptnumyyzznumyd",  officeUtils.getPieChart(Sptnumyyzznumyd));
			 
			 
			 
			 // Origin "1" monthly series restricted to xkzwgqk '6'.
			 List<Map<String, Object>> Sptelmxkzyd = Sptxkz(argSession,_cityno,_endTime,"1","(1)");
			 List<String>  Sptelmxkzmonthyd= getQueYeZhiZhao(Sptelmxkzyd,"MONTH");
			 List<String>  Sptelmxkzmnumyd= getQueYeZhiZhao(Sptelmxkzyd,"amount");
			 result.put("Sptelmxkzmonthyd", officeUtils.getPieChart(Sptelmxkzmonthyd));
			 result.put("Sptelmxkzmnumyd",  officeUtils.getPieChart(Sptelmxkzmnumyd));
			 List<Map<String, Object>> Sptbdxkzyd = Sptxkz(argSession,_cityno,_endTime,"1","(2)");
			 List<String>  Sptbdxkzmonthyd= getQueYeZhiZhao(Sptbdxkzyd,"MONTH");
			 List<String>  Sptbdxkznumyd= getQueYeZhiZhao(Sptbdxkzyd,"amount");
			 result.put("Sptbdxkzmonthyd", officeUtils.getPieChart(Sptbdxkzmonthyd));
			 result.put("Sptbdxkznumyd",  officeUtils.getPieChart(Sptbdxkznumyd));
			 List<Map<String, Object>> Sptmtxkzyd = Sptxkz(argSession,_cityno,_endTime,"1","(3)");
			 List<String>  Sptmtxkzmonthyd= getQueYeZhiZhao(Sptmtxkzyd,"MONTH");
			 List<String>  Sptmtxkznumyd= getQueYeZhiZhao(Sptmtxkzyd,"amount");
			 result.put("Sptmtxkzmonthyd", officeUtils.getPieChart(Sptmtxkzmonthyd));
			 result.put("Sptmtxkznumyd",  officeUtils.getPieChart(Sptmtxkznumyd));
			 List<Map<String, Object>> Sptnumxkzyd = Sptxkz(argSession,_cityno,_endTime,"1","('1','2','3')");
			 List<String>  Sptnumxkzmonthyd= getQueYeZhiZhao(Sptnumxkzyd,"MONTH");
			 List<String>  Sptnumxkznumyd= getQueYeZhiZhao(Sptnumxkzyd,"amount");
			 result.put("Sptnumxkzmonthyd", officeUtils.getPieChart(Sptnumxkzmonthyd));
			 result.put("Sptnumxkznumyd",  officeUtils.getPieChart(Sptnumxkznumyd));
			
			
		// Nothing above catches exceptions. Any failed query or parse aborts the whole report, and
		// no partial map is returned.
		return result;
	}
	 /**
	  * Adds decimal strings after cutting each to an int with BigDecimal.intValue, e.g. ["2.9",
	  * "3"] gives "5". An empty list gives "0", and a non-numeric entry throws
	  * NumberFormatException.
	  */
	 private String num(List<String> total) {
     	Integer nu = 0;
     	for(String str:total) {
     		Integer i =new BigDecimal(str).intValue();
     		nu=nu+i;
     	}
     	String num = nu.toString();
     	return num;
     }
	 /**
	  * Cross-joins scalar COUNT subqueries over one month's rows with shopstate 0 and origin '1',
	  * so the result is always exactly one row. The city number names the table and is also bound
	  * to the cityno column. The bszz column counts rows where either status column is '72'.
	  */
	 private List<Map<String, Object>> yddwgbl(Session argSession,String cityno,String datastr){
	     	String sql = "sELECT " 
	     			+"				"+ "  CASE	 WHEN   isNULL( a1.amount) THEN '0'  ELSE  a1.amount END as 	yyzzqs,"
	     			+"					CASE	 WHEN   isNULL( a5.amount) THEN '0'  ELSE  a5.amount END as yyzzmh,"
	     			+"					 CASE	 WHEN   isNULL( a4.amount) THEN '0'  ELSE  a4.amount END as wxsc,"
	     			+"					CASE	 WHEN   isNULL( a3.amount) THEN '0'  ELSE  a3.amount END as cwyyzz,"
	     			+"					CASE	 WHEN   isNULL( a13.amount) THEN '0'  ELSE  a13.amount END as bszz,"
	     			+"					CASE	 WHEN   isNULL( a2.amount) THEN '0'  ELSE  a2.amount END as xkzqs,"
	     			+"					CASE	 WHEN   isNULL( a6.amount) THEN '0'  ELSE  a6.amount END as xkzmh,"
	     			+"						CASE	 WHEN   isNULL( a15.amount) THEN '0'  ELSE  a15.amount END as xkzlz,"
	     			+"					CASE	 WHEN   isNULL( a9.amount) THEN '0'  ELSE  a9.amount END as xkzdhc"
	     			+"					FROM "
	     			+"					 (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0  WHERE shopstate =0    and cityno =:cityno   and origin in ('1')      and  shopBimgStatus='6'   and datestr = :datastr)a1,"
	     			+"				 (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')       and  shopCimgStatus='6'  and datestr = :datastr)a2, "
	     			+"				 (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')       and  shopBimgStatus='70'  and datestr = :datastr)a3,"
	     			+"				 (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')       and  shopBimgStatus='67'  and datestr = :datastr)a4,"
	     			+"				 (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')       and  shopBimgStatus='65'  and datestr = :datastr)a5,   "
	     			+"				 (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')       and  shopCimgStatus='65'  and datestr = :datastr)a6, "
	     			+"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')       and  shopBimgStatus='87'  and datestr = :datastr)a7,"
	     			+"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')       and  shopCimgStatus='87'  and datestr = :datastr)a8,"
	     			+"					(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')       and  shopCimgStatus='71'  and datestr = :datastr)a9,"
	     			+"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')     and  (shopCimgStatus='72' or shopBimgStatus='72')  and datestr = :datastr)a13,"
	     			+"					(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in ('1')     and  shopCimgStatus='66'  and datestr = :datastr)a15;";
	     	// ALIAS_TO_ENTITY_MAP turns each result row into a Map keyed by the SQL column
	     	// aliases. The caller's get("yyzzqs")-style lookups and the template keys depend on
	     	// those aliases.
	     	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			// The parameter is named datastr in this SQL. It receives the year-month key passed in
			// as datastr.
			query.setString("datastr", datastr);
			return query.list();
	    }
	 /**
	  * Groups rows of the shared summary table by datestr and sums nums. The window starts at the
	  * month eight months before endTime and stops before the month after it, so it spans nine
	  * month keys; an endTime in month 9 covers months 1 through 9. Months without rows are absent
	  * rather than zero.
	  */
	 private List<Map<String, Object>> Sptzs(Session argSession,String cityno,String endTime,String origin,String pt){
			String sql = "SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount    		    FROM dyna_wm_jgpt_rpt_zhhz a0 						  WHERE a0.pt IN "+pt
					+ "  and  a0.origin IN (:origin)		"
					+"						    AND a0.cityno=:cityno 		"
					+"								AND datestr >= DATE_FORMAT(date_add(:endTime, interval -8 month),'%Y-%m')"
					+"										AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')"
					+"									GROUP BY a0.datestr";
			// The SQL has no ORDER BY, so the month order of the returned rows, and so of the
			// chart series, is whatever the database produces for the GROUP BY.
			Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			query.setString("endTime", endTime);
			// origin is bound as one string inside IN (...), so it matches exactly one origin
			// value. The pt list, by contrast, is already spliced into the SQL text.
			query.setString("origin", origin);
			return query.list();
		}
	 /**
	  * Same query as Sptzs with the extra filter yyzzwgqk = '6'.
	  */
	 private List<Map<String, Object>> Sptyyzz(Session argSession,String cityno,String endTime,String origin,String pt){
			String sql = "SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount    		    FROM dyna_wm_jgpt_rpt_zhhz a0 						  WHERE a0.pt IN "+pt
					+ "  and  a0.origin IN (:origin)		"
					+"						    AND a0.cityno=:cityno 		AND a0.yyzzwgqk='6' "
					+"								AND datestr >= DATE_FORMAT(date_add(:endTime, interval -8 month),'%Y-%m')"
					+"										AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')"
					+"									GROUP BY a0.datestr";
			Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			query.setString("endTime", endTime);
			query.setString("origin", origin);
			return query.list();
		}
	 /**
	  * Same query as Sptzs with the extra filter xkzwgqk = '6'.
	  */
	 private List<Map<String, Object>> Sptxkz(Session argSession,String cityno,String endTime,String origin,String pt){
	
			String sql = "SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount    		    FROM dyna_wm_jgpt_rpt_zhhz a0 						  WHERE a0.pt IN "+pt+" and    a0.origin IN (:origin)		"
					+"						    AND a0.cityno=:cityno 	 AND a0.xkzwgqk='6' "
					+"								AND datestr >= DATE_FORMAT(date_add(:endTime, interval -8 month),'%Y-%m')"
					+"										AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')"
					+"									GROUP BY a0.datestr";
			Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			query.setString("endTime", endTime);
			query.setString("origin", origin);
			return query.list();
		}
	  
	 // mx1 holds the month before datestr, mx2 the month datestr itself
	 private List<Map<String, Object>> wgztzgzg(Session argSession,String cityno,String datestr,String origin,String shopCimgStatus){
		 // The LEFT JOIN pairs each shop's previous-month row with its datestr row on shopid,
		 // platform and origin. The WHERE also requires mx2.datestr, which drops shops with no
		 // current row. Only shops present in both months whose shopCimgStatus moved away from the
		 // given value are counted.
		 String sql = "select count(*) as num  from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1 "
		 		+ "		LEFT JOIN  dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2 "
		 		+ "		on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin "
		 		+ "		and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))and mx2.datestr=:datestr) "
		 		+ "		where mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))"
		 		+ "   and mx2.datestr=:datestr  and mx1.origin=:origin and  mx1.shopCimgStatus=:shopCimgStatus   and mx2.shopCimgStatus !=:shopCimgStatus";
		 	// cityno is used only in the table names and is not bound. The SQL therefore has
		 	// exactly three named parameters.
		 	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", datestr);
			query.setString("origin", origin);
			query.setString("shopCimgStatus", shopCimgStatus);
			 return query.list();
	 }
	 /**
	  * Same pairing as wgztzgzg, but it counts shops whose shopCimgStatus equals the given value
	  * in both months.
	  */
	 private List<Map<String, Object>> wgztzgwzg(Session argSession,String cityno,String datestr,String origin,String shopCimgStatus){
		 String sql = "select count(*) as num  from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1 "
		 		+ "			LEFT JOIN  dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2 "
		 		+ "			on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin "
		 		+ "			and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) and mx2.datestr=:datestr)"
		 		+ "			where mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))"
		 		+ "	 and mx2.datestr=:datestr  and mx1.origin =:origin and  mx1.shopCimgStatus =:shopCimgStatus and  mx2.shopCimgStatus=:shopCimgStatus";
		 	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", datestr);
			query.setString("origin", origin);
			query.setString("shopCimgStatus", shopCimgStatus);
			 return query.list();
	 }
	 /**
	  * The WHERE has no mx2.datestr filter. A previous-month row with no current-month partner
	  * survives with null mx2 columns and is counted, along with partners whose shopCimgStatus is
	  * null.
	  */
	 private List<Map<String, Object>> wgztzgyxj(Session argSession,String cityno,String datestr,String origin,String shopCimgStatus){
		 String sql = "select count(*) as num  from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1"
		 		+ "		LEFT JOIN  dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2 "
		 		+ "		on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin"
		 		+ "		and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) and mx2.datestr=:datestr)"
		 		+ "		where  mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))"
		 		+ "  and mx1.origin=:origin and  mx1.shopCimgStatus=:shopCimgStatus and  mx2.shopCimgStatus is null";
		 	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", datestr);
			query.setString("origin", origin);
			query.setString("shopCimgStatus", shopCimgStatus);
			 return query.list();
	 }
	 
	 // shop is the status column to compare; status "72" checks both status columns
	 private List<Map<String, Object>> wgztzgzgyyd(Session argSession,String cityno,String datestr,String origin,String shop,String shopCimgStatus){
		 // The shared prefix selects previous-month rows. The condition appended next decides
		 // which status column or columns are compared.
		 String sql = "select count(*) as num  from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1 "
			 		+ "		LEFT JOIN  dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2 "
			 		+ "		on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin "
			 		+ "		and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))and mx2.datestr=:datestr) "
			 		+ "		where mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))";
			 // For "72", the previous row may hold the value in either column, and the current row
			 // must hold it in neither.
			 if(("72").equals(shopCimgStatus)) {
				  sql += "	 and mx2.datestr=:datestr  and mx1.origin=:origin and  (mx1.shopCimgStatus=:shopCimgStatus or mx1.shopBimgStatus=:shopCimgStatus)   and (mx2.shopCimgStatus !=:shopCimgStatus and mx2.shopBimgStatus!=:shopCimgStatus) ";
			 }else {
			 	 // Otherwise the column named by shop is spliced into the SQL for both months. The
			 	 // shown callers pass only shopBimgStatus or shopCimgStatus.
			 	 sql += "	 and mx2.datestr=:datestr  and mx1.origin=:origin and  mx1."+shop+" =:shopCimgStatus   and mx2."+shop+" !=:shopCimgStatus";
			 }
			 	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				query.setString("datestr", datestr);
				query.setString("origin", origin);
				query.setString("shopCimgStatus", shopCimgStatus);
				 return query.list();
		 }
	 /**
	  * Kept-status counterpart of wgztzgzgyyd. It requires the value in both months, using the
	  * same column choice.
	  */
	 private List<Map<String, Object>> wgztzgwzgyyd(Session argSession,String cityno,String datestr,String origin,String shop,String shopCimgStatus){
		 String sql = "select count(*) as num  from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1 "
			 		+ "			LEFT JOIN  dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2 "
			 		+ "			on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin "
			 		+ "			and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) and mx2.datestr=:datestr)"
			 		+ "			where mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))";
		 // For "72", a shop counts when either column holds the value last month and either column
		 // holds it this month.
		 if(("72").equals(shopCimgStatus)) {
			 sql+="	 and mx2.datestr=:datestr  and mx1.origin=:origin and  (mx1.shopCimgStatus=:shopCimgStatus or mx1.shopBimgStatus=:shopCimgStatus)   and (mx2.shopCimgStatus =:shopCimgStatus or mx2.shopBimgStatus=:shopCimgStatus) ";
		 }else {
			 sql+="	 and mx2.datestr=:datestr  and mx1.origin =:origin and  mx1."+shop+" =:shopCimgStatus and  mx2."+shop+" =:shopCimgStatus";
		 }
		 	
		 	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", datestr);
			query.setString("origin", origin);
			query.setString("shopCimgStatus", shopCimgStatus);
			 return query.list();
	 }
	 /**
	  * Counts previous-month matches whose current value in the chosen column is null. Like
	  * wgztzgyxj, it has no mx2.datestr filter in WHERE.
	  */
	 private List<Map<String, Object>> wgztzgyxjyyd(Session argSession,String cityno,String datestr,String origin,String shop,String shopCimgStatus){
		 String sql = "select count(*) as num  from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1"
		 		+ "		LEFT JOIN  dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2 "
		 		+ "		on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin"
		 		+ "		and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) and mx2.datestr=:datestr)"
		 		+ "		where  mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))";
				 // For "72", a null in either current status column is enough to count, which
				 // includes shops with no current-month row.
				 if(("72").equals(shopCimgStatus)) {
					 sql += " and mx1.origin=:origin and  (mx1.shopBimgStatus=:shopCimgStatus or mx1.shopCimgStatus=:shopCimgStatus) and  (mx2.shopCimgStatus is null or mx2.shopBimgStatus is null )" ;
				 }else {
					 sql += " and mx1.origin=:origin and  mx1."+shop+"=:shopCimgStatus and  mx2."+shop+" is null";
				 }
		 		 Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				 query.setString("datestr", datestr);
			 	 query.setString("origin", origin);
			 	 query.setString("shopCimgStatus", shopCimgStatus);
				 return query.list();
	 }
	 
	 // collects the value of the given key from every row as a string
	 private List<String> getQueYeZhiZhao(List<Map<String,Object>> WeiGuiHuiZong,String key){
	     	// One flat list in row order. An empty query result gives an empty list, and an empty
	     	// list gives a ptCount of 0 in getPieChart.
	     	List<String> lists = new ArrayList<String>();
	     	for(Map<String,Object> map : WeiGuiHuiZong) {
	         	List<String> list = new ArrayList<String>();
	         	// toString needs a non-null value under the key in every row, and a missing key
	         	// throws NullPointerException. The feeding queries wrap these columns in IFNULL or
	         	// aggregate them, which keeps them non-null.
	         	String tag = map.get(key).toString();
	         	list.add(tag);
	         	lists.addAll(list);
	     	}
	     	return lists;
	 }
	
	 /**
	  * Builds chart-point markup in the Office Open XML chart namespace, prefix c. First comes a
	  * ptCount element holding the list size, then one pt element per value with its zero-based
	  * index and format code "@". For ["4","0"] the output starts <c:ptCount val="2"/> followed by
	  * points 0 and 1. Values are appended verbatim between the v tags.
	  */
	 public  String getPieChart(List<String> data) {
	        StringBuffer sbf = new StringBuffer();

	        sbf.append("<c:ptCount val=\"");  
	        sbf.append(data.size());  
	        sbf.append("\"/>"); 
	        for (int i = 0; i < data.size(); i++) {
	            sbf.append("<c:pt idx=\"");  
	            sbf.append(i);

	            sbf.append(" \" c:formatCode=\"@\">");  
	            sbf.append("<c:v>");  
	            sbf.append(data.get(i));
	            sbf.append("</c:v></c:pt>");  
	        }

	        return sbf.toString();  
	    }
	 // platform "1" reads the elm table, "2" the bd table, anything else the mt table
	 private List<Map<String, Object>> dianpuzongti(Session argSession,String cityno,String endTime,String shopstate,String province,String platform){
		 // Prints the query inputs to standard output on every call, so each report prints them
		 // six times.
		 System.out.println("cityno "+cityno);
		 System.out.println("endTime "+endTime);
		 System.out.println("shopstate "+shopstate);
		 System.out.println("province "+province);
		 // Maps the platform code to a table suffix. Any code other than "1" or "2", including
		 // null, selects mt.
		 String pl = null;
		 if("1".equals(platform)) {
			 pl = "elm";
		 }else if("2".equals(platform)) {
			 pl = "bd";		 
			}else {
				 pl = "mt";	
			}
		 
		 // The table name is built only from the mapped suffix, never from caller text, e.g.
		 // platform "2" reads dyna_wm_platshop_bd_p.
		 String sourceTable ="dyna_wm_platshop_"+pl+"_p";
		 // A shop counts when its interval covers endTime: beginDate at or before it and endDate
		 // strictly after it. distinct shopid collapses several matching rows for one shop into a
		 // single count.
		 String sql = "SELECT count(distinct shopid) as total"
				    + "  FROM  "+sourceTable+""
				    +"  WHERE "
				    + "   shopstate=:shopstate  and  province_int=:province"
				    + "  and city_int=:cityno"    
	 				+ "  and platform=:pt"
	 				+ "  and beginDate<=:endTime  and endDate>:endTime";
		 	Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			query.setString("endTime", endTime);
			query.setString("shopstate", shopstate);
			query.setString("province", province);
			query.setString("pt",platform); 
			return query.list();
	 }
	
	 
	 
	  /**
	   * Counts distinct shops in the elm table only, for origins '1' and '2'. It filters on the
	   * cityno column, whereas dianpuzongti filters on city_int and province_int.
	   */
	  private List<Map<String, Object>> sanpingtaizz(Session argSession,String cityno,String endTime,String pt,String shopstate){
		 String sql = "SELECT count(distinct shopid) as total "
				    + " FROM dyna_wm_platshop_elm_p"
				    + " WHERE shopstate=:shopstate and origin in('1','2') and cityno=:cityno and platform=:pt"
				    + "	and beginDate<=:endTime  and endDate>:endTime";
		 Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		 query.setString("cityno", cityno);
		 query.setString("endTime", endTime);
		 query.setString("pt",pt); 
		 query.setString("shopstate", shopstate);
		 return query.list();
	 }
	 private List<Map<String, Object>> dpbdhz(Session argSession,String cityno,String startTime,String endTime,String origin) {
		// Cross-joins 20 scalar SUM subqueries over dyna_wm_his_change into one row. pt '1' feeds
		// the elm columns, '2' the bd columns, '3' the mt columns, and the first eight are
		// city-wide. A change row counts only when startdate is at or before startTime and enddate
		// is after endTime, so it must span the whole requested range.
		String sql ="SELECT a0.total as totalbh,a1.total as mtbh,a2.total as bdbh,a3.total as elmbh,a4.total as xzdp,a5.total as xjdp,a6.total as sjdp,a7.total as zzbd,"
				+ "	a8.total as elmxz,a9.total as elmxj,a10.total as elmsj,a11.total as elmzzbd,"
				+ "	a12.total as mtxz,a13.total as mtxj,a14.total as mtsj,a15.total as mtzzbd,"
				+ "	a16.total as bdxz,a17.total as bdxj,a18.total as bdsj,a19.total as bdzzbd"
				+ "	FROM"
				+ "	(SELECT sum(flag_bd) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno)a0,"
				+ "	(SELECT sum(flag_bd) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='3')a1,"
				+ "	(SELECT sum(flag_bd) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='2')a2,"
				+ "	(SELECT sum(flag_bd) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='1')a3,"
				+ "	(SELECT sum(flag_xin) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno)a4,"
				+ "	(SELECT sum(flag_xiajia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno)a5,"
				+ "	(SELECT sum(flag_shangjia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno)a6,"
				+ "	(SELECT sum(flag_zzbd) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno)a7,"
				+ "	(SELECT sum(flag_xin) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='1')a8,"
				+ "	(SELECT sum(flag_xiajia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='1')a9,"
				+ "	(SELECT sum(flag_shangjia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='1')a10,"
				+ "	(SELECT sum(flag_zzbd) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='1')a11,"
				+ "	(SELECT sum(flag_xin) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='3')a12,"
				+ "	(SELECT sum(flag_xiajia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='3')a13,"
				+ "	(SELECT sum(flag_shangjia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='3')a14,"
				+ "	(SELECT sum(flag_zzbd) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='3')a15,"
				+ "	(SELECT sum(flag_xin) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='2')a16,"
				+ "	(SELECT sum(flag_xiajia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='2')a17,"
				+ "	(SELECT sum(flag_shangjia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='2')a18,"
				+ "	(SELECT sum(flag_zzbd) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt='2')a19";
		   // All 20 subqueries share the same four named parameters, so binding each once is
		   // enough.
		   Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			query.setString("startTime", startTime);
			query.setString("endTime", endTime);
			query.setString("origin", origin);
			return query.list();
	  }
  private List<Map<String, Object>> wgdpyzg(Session argSession,String cityno,String datestr,String origin,String pt){
	  // Counts shops on platform pt and origin whose previous-month row had at least one status
	  // column other than 90 and whose datestr row has both at 90. The WHERE filter on mx2.datestr
	  // limits this to shops present in both months.
	  String sql = "select count(*)  as num"
	  		+ "		from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1 "
	  		+ "		LEFT JOIN "
	  		+ "		dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2 "
	  		+ "		on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin"
	  		+ "		and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) and mx2.datestr=:datestr) "
	  		+ "		where mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) "
	  		+ "		and mx2.datestr=:datestr and mx1.platform=:pt and mx1.origin=:origin and (mx1.shopBimgStatus <> 90 or mx1.shopCimgStatus <> 90) and (mx2.shopBimgStatus = 90 and mx2.shopCimgStatus = 90);";
	  Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	  query.setString("datestr", datestr);
	  query.setString("pt",pt);
	  query.setString("origin", origin);
	  return query.list();
  }
  private List<Map<String, Object>> wgdpwzg(Session argSession,String cityno,String datestr,String origin,String pt){
	  // Counts shops flagged in both months: the previous-month and datestr rows each have at
	  // least one status column other than 90.
	  String sql = "select count(*)  as num  from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1 "
	  		+ "  LEFT JOIN "
	  		+ "   dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2 "
	  		+ "  on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin "
	  		+ "   and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) and mx2.datestr=:datestr) "
	  		+ "  where mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) "
	  		+ "  and mx2.datestr=:datestr and mx1.platform=:pt and mx1.origin=:origin and (mx1.shopBimgStatus <> 90 or mx1.shopCimgStatus <> 90) and (mx2.shopBimgStatus <> 90 or mx2.shopCimgStatus <> 90);";
	  Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	  query.setString("datestr", datestr);
	  query.setString("pt",pt);
	  query.setString("origin", origin);
	  return query.list();
  }

  private List<Map<String, Object>> wgdpxj(Session argSession,String cityno,String datestr,String origin,String pt){
	  // Counts previous-month flagged shops whose current partner has both statuses null. With no
	  // mx2.datestr filter in WHERE, this covers shops that have no datestr row at all.
	  String sql = "select count(*) as num "
	  		+ "			from dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx1 "
	  		+ "			LEFT JOIN  "
	  		+ "			dyna_wm_jgpt_rpt_zhhz_"+cityno+" mx2  "
	  		+ "			on (mx1.shopid=mx2.shopid and mx1.platform=mx2.platform and mx1.origin=mx2.origin  "
	  		+ "			and mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m')) and mx2.datestr=:datestr)  "
	  		+ "			where  mx1.datestr=(DATE_FORMAT(date_sub(STR_TO_DATE(CONCAT(:datestr,'-01'),'%Y-%m-%d %H:%i:%s'), INTERVAL 1 MONTH),'%Y-%m'))  "
	  		+ "			and mx1.platform=:pt and mx1.origin=:origin  and (mx1.shopBimgStatus <> 90 or mx1.shopCimgStatus <> 90) and (mx2.shopBimgStatus is null and mx2.shopCimgStatus is null)";
	  Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	  query.setString("datestr", datestr);
	  query.setString("pt",pt);
	  query.setString("origin", origin);
	  return query.list(); 
  }
  private List<Map<String, Object>> qptfqdpbh(Session argSession,String cityno,String startTime,String endTime,String origin){
	  // Starts from every area whose parentno is the city number and LEFT JOINs four per-district
	  // flag sums onto it. IFNULL turns districts without change rows into 0, so each district
	  // appears once. Districts are matched by name, so a district value spelled differently from
	  // areaname contributes nothing.
	  String sql ="SELECT "
	  		+ "	  IFNULL(a0.NAME,0) as  name, "
	  		+ "	  IFNULL(a1.total,0)as xzdp, "
	  		+ "		IFNULL(a2.total,0)as xjdp, "
	  		+ "		IFNULL(a3.total,0)as sjdp, "
	  		+ "		IFNULL(a4.total,0)as zzbd "
	  		+ "		FROM "
	  		+ "		(SELECT areaname as  NAME from dyna_wm_area_clone WHERE parentno=:cityno )a0 "
	  		+ "		LEFT JOIN "
	  		+ "		(SELECT sum(flag_xin) as total,district from dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno GROUP BY district	) a1 on a0.NAME=a1.district "
	  		+ "		LEFT JOIN "
	  		+ "		(SELECT sum(flag_xiajia) as total,district from dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno GROUP BY district	) a2 on a0.NAME=a2.district "
	  		+ "		LEFT JOIN "
	  		+ "		(SELECT sum(flag_shangjia) as total,district from dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno GROUP BY district	) a3 on a0.NAME=a3.district "
	  		+ "		LEFT JOIN "
	  		+ "		(SELECT sum(flag_zzbd) as total,district from dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno GROUP BY district	) a4 on a0.NAME=a4.district";
	  // Binds the same four parameters used by every subquery. origin is a single value inside IN
	  // (...).
	  Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	  query.setString("cityno", cityno);
	  query.setString("origin", origin);
	  query.setString("startTime", startTime);
	  query.setString("endTime", endTime);
	return query.list();
  }
  private List<Map<String, Object>> gptfqdpbh(Session argSession,String cityno,String startTime,String endTime,String origin,String pt){
	  // Same district breakdown, with each sum also filtered by pt. A district with no rows for
	  // that platform still appears, with zeros.
	  String sql ="SELECT "
	  		+ "	  IFNULL(a0.NAME,0) as  name, "
	  		+ "	  IFNULL(a1.total,0)as xzdp, "
	  		+ "		IFNULL(a2.total,0)as xjdp, "
	  		+ "		IFNULL(a3.total,0)as sjdp, "
	  		+ "		IFNULL(a4.total,0)as zzbd "
	  		+ "		FROM "
	  		+ "		(SELECT areaname as  NAME from dyna_wm_area_clone WHERE parentno=:cityno )a0 "
	  		+ "		LEFT JOIN "
	  		+ "		(SELECT sum(flag_xin) as total,district from dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt=:pt GROUP BY district	) a1 on a0.NAME=a1.district "
	  		+ "		LEFT JOIN "
	  		+ "		(SELECT sum(flag_xiajia) as total,district from dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt=:pt GROUP BY district	) a2 on a0.NAME=a2.district "
	  		+ "		LEFT JOIN "
	  		+ "		(SELECT sum(flag_shangjia) as total,district from dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt=:pt GROUP BY district	) a3 on a0.NAME=a3.district "
	  		+ "		LEFT JOIN "
	  		+ "		(SELECT sum(flag_zzbd) as total,district from dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt=:pt GROUP BY district	) a4 on a0.NAME=a4.district";
	  Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	  query.setString("cityno", cityno);
	  query.setString("origin", origin);
	  query.setString("startTime", startTime);
	  query.setString("endTime", endTime);
	  query.setString("pt", pt);
	return query.list();
  } 
  private List<Map<String, Object>> wgqk(Session argSession, String cityno, String datastr, String origin) {
		 // One-row cross join of two counts over the datestr month: shopCimgStatus '72' as bsxkz
		 // and '87' as xkzcq. origin and cityno are bound as parameters, and the city number also
		 // names the table.
		 String sql ="SELECT a0.bsxkz as bsxkz,a1.xkzcq as xkzcq"
			 		+ "			FROM "
			 		+ "			(SELECT count(*) as bsxkz from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +" WHERE origin in (:origin) and cityno=:cityno and datestr=:datastr and shopCimgStatus='72')a0,"
			 		+ "			(SELECT count(*)  as xkzcq from  dyna_wm_jgpt_rpt_zhhz_"+ cityno +" WHERE origin in (:origin) and cityno=:cityno and datestr=:datastr and shopCimgStatus='87')a1";
	
			 Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			 query.setString("cityno", cityno);
			 query.setString("origin", origin);
			 query.setString("datastr", datastr);
			 return query.list();
	 }
	 
	 /**
	  * Standalone run: takes the Hibernate session from the current context, generates a Word
	  * document from the yearly monitor template, then assembles the data map through the
	  * registry. Any exception's stack trace is printed instead of being rethrown.
	  */
	 public static void main(String[] args) {
		 SessionContext currentContext = EntityManagerUtil.currentContext();
		 Session hsession = currentContext.getHibernateSession();
         try {
             IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.YEAR_MONITOR_PRESENTATION, hsession);
             // createWord receives eight strings here. The getMonitoringReport call below passes
             // the five that the varargs overload checks, with the city number last.
             iWordTemplate.createWord(hsession, "2018-07-20", "2018-07-21", "宁波市", "示例控股", "", "", "330200");

           IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.YEAR_MONITOR_PRESENTATION, hsession);
             iDataAssembly.getMonitoringReport(hsession, "2018-07-20", "2018-07-21", "宁波市", "示例控股","330200");

         } catch (Exception e) {
             e.printStackTrace();
         }
	}
}
