/*
 * Assembles the data map that fills a Word monitoring report for one city. The varargs
 * getMonitoringReport checks five string arguments and looks up the city name. It then calls a
 * long series of private native-SQL helpers through the caller's Hibernate session, storing each
 * result under a fixed key. Most helpers aggregate a per-city report table named by rptTable,
 * filtered by city code, data-origin code and a platform list that is spliced into the SQL text;
 * others read area, shop-comment and trading-area tables. Results come back as lists of
 * alias-keyed maps, and some are reshaped into chart data by OfficeUtils or joined into summary
 * sentences.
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
 * Overrides both forms of getMonitoringReport. Callers must pass an already open Hibernate
 * Session; no helper here opens, closes or commits it, and every query shown is a SELECT.
 */
public class NewHaiKouDataAssembly extends AbstractDataAssembly{
	/**
	 * Formats only the generation date for the report header, as yyyy-MM-dd. This one instance is
	 * shared by every call made on the same assembly object.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Turns lists of strings into chart data for the template; the same helper object serves every
	 * chart the report builds.
	 */
	private OfficeUtils officeUtils = new OfficeUtils();
	/**
	 * The fixed-signature form adds nothing of its own: it passes its five arguments unchanged to
	 * the parent implementation.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession,String startTime,String endTime,String city,String company) throws Exception {
		return super.getMonitoringReport(argSession, startTime, endTime, city, company);
		
	}
	/**
	 * Expects at least five String arguments, in this order: start time, end time in yyyy-MM-dd,
	 * city code, company name and data-origin code. A missing slot throws
	 * ArrayIndexOutOfBoundsException before any check runs. The start time only bounds the comment
	 * and trading-area queries; every other query keys on the end date's month. The helpers run
	 * one after another on the same session, so a single failing query or parse aborts the whole
	 * report.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object ... arcParms) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		// instanceof is false for null, so each of these checks also rejects a missing value, with
		// a message naming that argument, before any query runs.
		if (!(arcParms[0] instanceof String)){
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime = (String) arcParms[0]; //开始时间
		if (!(arcParms[1] instanceof String)){
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime = (String) arcParms[1]; //结束时间
		if (!(arcParms[2] instanceof String)){
			throw new Exception("传入的城市信息错误");
		}
		String _cityno = (String) arcParms[2]; //城市信息
		if (!(arcParms[3] instanceof String)){
			throw new Exception("传入的公司名称类型错误");
		}
		String _company = (String) arcParms[3]; //公司名称
		if (!(arcParms[4] instanceof String)){
			throw new Exception("传入的数据来源类型错误");
		}
		String _origin = (String) arcParms[4]; //数据来源
		// areano returns the first matching row of dyna_wm_area_clone and throws when the code
		// matches nothing. A null areaname would make the toString on the next line throw.
		Map<String, Object> areaname=areano(argSession, _cityno);
		String city=areaname.get("areaname").toString();//城市名称
		result.put("title", city);//标题
		// Maps origin code 1 or 2 to a display label; any other code gives an empty label rather
		// than an error.
		result.put("origin", getorigin(_origin));
		
		// Header labels for the three platforms, stored as plain text for the template to print.
		String _sourcetxt_meituan = "美团";
		String _sourcetxt_elma = "饿了么";
		String _sourcetxt_baidu = "百度";
		
		//header
		result.put("sourcetxt_meituan",_sourcetxt_meituan);
		result.put("sourcetxt_elma",_sourcetxt_elma);
		result.put("sourcetxt_baidu",_sourcetxt_baidu);
		// Stamps the report with the day it was generated, not with either argument date.
		result.put("datetime",  sdf.format(new Date()));
		result.put("contents","外卖平台违规现象统计");
		// Removes every occurrence of the character 市 from the city name to form the short area
		// label; a name without it passes through unchanged.
		result.put("area", city.replace("市", ""));
		result.put("company", _company);
		System.out.println("开始");
		// Takes the month from the second dash-separated part of the end date, so the date must
		// have at least two parts and a numeric month or parseInt throws. Months 10 to 12 keep
		// both digits. For 1 to 9 the integer's string is a single character, so substring(0,1)
		// returns the whole number: month text 07 becomes 7.
		String[] timeParts = _endTime.split("-");
		Integer monthValue = Integer.parseInt(timeParts[1]);
		String month = null;
		if (monthValue>=10) {
			 month = monthValue.toString();
		}else {
			 month = monthValue.toString().substring(0,1);
		}
		result.put("month", month);
		
		// Previous month number for the header, wrapping January to 12: month 01 gives 12 and
		// month 08 gives 7. Only the number is stored; no year is derived.
		String[] timeParts1 = _endTime.split("-");
		Integer monthValue1 = Integer.parseInt(timeParts1[1]);
		Integer prevMonth= null;
		if (monthValue1==1) {
			prevMonth=12;
		}else {
			prevMonth = monthValue1-1;
		}
		result.put("month1", prevMonth);
		
		// Platform lists are placed verbatim after IN in the SQL, so they must be complete
		// parenthesised lists. Codes 1, 2 and 3 are queried singly and then together throughout
		// the report.
		String prfrom = "('1','2','3')";
		// getJianKongShuJu counts the month before the end date. Its query cross-joins ungrouped
		// COUNT subqueries, so it returns exactly one row and get(0) always finds it. The four
		// maps hold the previous-month counts and percentages for all platforms together and for
		// each platform alone.
		List<Map<String, Object>> jianKongShuJu = getJianKongShuJu(argSession, _endTime, _cityno, _origin,prfrom);
		Map<String, Object> SanDaTotal = jianKongShuJu.get(0);
		result.put("SanDaTotal", SanDaTotal);
		List<Map<String, Object>> jianKongShuJuElm = getJianKongShuJu(argSession, _endTime, _cityno, _origin,"('1')");
		Map<String, Object> ElmTotal = jianKongShuJuElm.get(0);
		result.put("ElmTotal", ElmTotal);
		List<Map<String, Object>> jianKongShuJuBd = getJianKongShuJu(argSession, _endTime, _cityno, _origin,"('2')");
		Map<String, Object> BaiDuTotal = jianKongShuJuBd.get(0);
		result.put("BaiDuTotal", BaiDuTotal);
		List<Map<String, Object>> jianKongShuJuMt = getJianKongShuJu(argSession, _endTime, _cityno, _origin,"('3')");
		Map<String, Object> MeiTuanTotal = jianKongShuJuMt.get(0);
		result.put("MeiTuanTotal", MeiTuanTotal);
		 
		// Same pattern for the end date's own month. Each current-month row is compared with the
		// previous-month row of the same platform set.
		List<Map<String, Object>> jianKongShuJuDy = getJianKongShuJuDy(argSession, _endTime, _cityno, _origin,prfrom);
		Map<String, Object> DyHzSpt = jianKongShuJuDy.get(0);
		result.put("DyHzSpt", DyHzSpt);
		// The previous-month map is passed first and the current-month map second, so the returned
		// text describes the change into the current month, using the yyzzper and xkzper
		// percentages.
		String bianhuayyzz = bianhuayyzz(SanDaTotal, DyHzSpt);
		String bianhuaxkz = bianhuaxkz(SanDaTotal, DyHzSpt);
		result.put("DyBhSptyyzz", bianhuayyzz);
		result.put("DyBhSptxkz", bianhuaxkz);
		 
		List<Map<String, Object>> jianKongShuJuDyElm = getJianKongShuJuDy(argSession, _endTime, _cityno, _origin,"('1')");
		Map<String, Object> DyHzElm = jianKongShuJuDyElm.get(0);
		result.put("DyHzElm", DyHzElm);
		String bianhuayyzzElm = bianhuayyzz(ElmTotal, DyHzElm);
		String bianhuaxkzElm = bianhuaxkz(ElmTotal, DyHzElm);
		result.put("DyBhElmyyzz", bianhuayyzzElm);
		result.put("DyBhElmxkz", bianhuaxkzElm);
		
		List<Map<String, Object>> jianKongShuJuDyBd = getJianKongShuJuDy(argSession, _endTime, _cityno, _origin,"('2')");
		Map<String, Object> DyHzBd = jianKongShuJuDyBd.get(0);
		result.put("DyHzBd", DyHzBd);
		String bianhuayyzzBd = bianhuayyzz(BaiDuTotal, DyHzBd);
		String bianhuaxkzBd = bianhuaxkz(BaiDuTotal, DyHzBd);
		result.put("DyBhBdyyzz", bianhuayyzzBd);
		result.put("DyBhBdxkz", bianhuaxkzBd);
		
		List<Map<String, Object>> jianKongShuJuDyMt = getJianKongShuJuDy(argSession, _endTime, _cityno, _origin,"('3')");
		Map<String, Object> DyHzMt = jianKongShuJuDyMt.get(0);
		result.put("DyHzMt", DyHzMt);
		String bianhuayyzzMt = bianhuayyzz(MeiTuanTotal, DyHzMt);
		String bianhuaxkzMt = bianhuaxkz(MeiTuanTotal, DyHzMt);
		result.put("DyBhMtyyzz", bianhuayyzzMt);
		result.put("DyBhvxkz", bianhuaxkzMt);
		
		// getJKHZ returns one row per child district of the city plus a final 总计 row. These calls
		// pass the unquoted lists (1), (2) and (3), unlike the quoted forms used by the other
		// helpers.
		List<Map<String, Object>> JkhzSpt = getJKHZ(argSession,_endTime,_cityno,_origin,prfrom);
		List<Map<String, Object>> jkhzelm = getJKHZ(argSession,_endTime,_cityno,_origin,"(1)");
		List<Map<String, Object>> jkhzbd = getJKHZ(argSession,_endTime,_cityno,_origin,"(2)");
		List<Map<String, Object>> jkhzmt = getJKHZ(argSession,_endTime,_cityno,_origin,"(3)");
		result.put("JkhzSpt", JkhzSpt);
		result.put("jkhzelm", jkhzelm);
		result.put("jkhzbd", jkhzbd);
		result.put("jkhzmt", jkhzmt);
		
		
		// Builds str, the same day two months before the end date, which becomes the lower bound
		// of the month-series queries. The month text must have two digits. Y-10-30 gives Y-08-30
		// and Y-12-05 gives Y-10-05. Y-03-05 gives Y-01-05. January and February step back a year,
		// so Y-01-15 gives (Y-1)-11-15. Months 04 to 11 subtract two and prefix a zero, so 11
		// gives 09. The day part is kept as given.
		String str = "";
			String[] time = _endTime.split("-"); 
			String monthText = time[1];
			if("10".equals(monthText)||"11".equals(monthText)) {
				Integer date = Integer.parseInt(time[1])-2;
				str=time[0]+"-"+"0"+date.toString()+"-"+time[2];
			}else if ("01".equals(monthText)) {
				str=(Integer.parseInt(time[0])-1)+"-"+"11"+"-"+time[2];
			}else if ("02".equals(monthText)) {
				str=(Integer.parseInt(time[0])-1)+"-"+"12"+"-"+time[2];
			}else if ("03".equals(monthText)) {
				str=time[0]+"-"+"01"+"-"+time[2];
			}else if("12".equals(monthText)) {
				str=time[0]+"-"+"10"+"-"+time[2];
			}else {
				Integer date = Integer.parseInt(time[1])-2;
				str=time[0]+"-"+"0"+date.toString()+"-"+time[2];
			}
		// Monthly shop totals between str and the end date, for each platform and for all three
		// together. Each list has one row per datastr entry in range, with 0 where the report
		// table has nothing for that month.
		List<Map<String, Object>> dpelm = getDianPu(argSession,_endTime,str,_cityno,_origin,"('1')");
		List<Map<String, Object>> dpbd = getDianPu(argSession,_endTime,str,_cityno,_origin,"('2')");
		List<Map<String, Object>> dpmt = getDianPu(argSession,_endTime,str,_cityno,_origin,"('3')");
		List<Map<String, Object>> dphz = getDianPu(argSession,_endTime,str,_cityno,_origin,prfrom);
		result.put("dpelm", dpelm);
		result.put("dpbd", dpbd);
		result.put("dpmt", dpmt);
		result.put("dphz", dphz);
		//营业执照
		List<Map<String, Object>> yyzzelm = getZxtyyzz(argSession,_endTime,str,_cityno,_origin,"('1')");
		// Monthly sums restricted to yyzzwgqk '6', with the same range and row shape as the shop
		// series. The combined call spells out the full platform list instead of reusing prfrom.
		List<Map<String, Object>> yyzzbd = getZxtyyzz(argSession,_endTime,str,_cityno,_origin,"('2')");
		List<Map<String, Object>> yyzzmt = getZxtyyzz(argSession,_endTime,str,_cityno,_origin,"('3')");
		List<Map<String, Object>> yyzzhz = getZxtyyzz(argSession,_endTime,str,_cityno,_origin,"('1','2','3')");
		System.out.println("yyzzhz"+yyzzhz);
		result.put("yyzzelm", yyzzelm);
		result.put("yyzzbd", yyzzbd);
		result.put("yyzzmt", yyzzmt);
		result.put("yyzzhz", yyzzhz);
		//许可证
		List<Map<String, Object>> xkzelm = getZxtxkz(argSession,_endTime,str,_cityno,_origin,"('1')");
		// The same month series, filtered on xkzwgqk '6' instead.
		List<Map<String, Object>> xkzbd = getZxtxkz(argSession,_endTime,str,_cityno,_origin,"('2')");
		List<Map<String, Object>> xkzmt = getZxtxkz(argSession,_endTime,str,_cityno,_origin,"('3')");
		List<Map<String, Object>> xkzhz = getZxtxkz(argSession,_endTime,str,_cityno,_origin,"('1','2','3')");
		result.put("xkzelm", xkzelm);
		result.put("xkzbd", xkzbd);
		result.put("xkzmt", xkzmt);
		result.put("xkzhz", xkzhz);
		
		
		// Each call cross-joins six ungrouped COUNT subqueries, so it yields a single row of six
		// counts for the end month.
		List<Map<String, Object>> WgHz= getWgqkHz(argSession,_endTime,_cityno,_origin,"('1','2','3')");
		List<Map<String, Object>> WgElm= getWgqkHz(argSession,_endTime,_cityno,_origin,"('1')");
		List<Map<String, Object>> WgBd= getWgqkHz(argSession,_endTime,_cityno,_origin,"('2')");
		List<Map<String, Object>> WgMt= getWgqkHz(argSession,_endTime,_cityno,_origin,"('3')");
		
		// getJianKongHuiZong turns each row into a six-string array in the order bszz, xkzgq,
		// ysjz, zzmh, cwxkz, lzbf. Taking the last array picks that single row. Copying it into an
		// ArrayList gives the chart helper a growable list instead of the fixed-size view returned
		// by Arrays.asList.
		List<String[]> JianKongHuiZongHz = getJianKongHuiZong(WgHz);
		String[] wgWqzzHz = JianKongHuiZongHz.get(JianKongHuiZongHz.size()-1);
		List<String> stringB = Arrays.asList(wgWqzzHz);
		List<String> arrayList = new ArrayList<String>(stringB);
		result.put("wgHz", officeUtils.getPieChart(arrayList));
		
		List<String[]> JianKongHuiZongelm = getJianKongHuiZong(WgElm);
		String[] wgWqzzelm = JianKongHuiZongelm.get(JianKongHuiZongelm.size()-1);
		List<String> stringBelm = Arrays.asList(wgWqzzelm);
		List<String> arrayListelm = new ArrayList<String>(stringBelm);
		result.put("wgElm", officeUtils.getPieChart(arrayListelm));
		
		List<String[]> JianKongHuiZongbd = getJianKongHuiZong(WgBd);
		String[] wgWqzzbd = JianKongHuiZongbd.get(JianKongHuiZongbd.size()-1);
		List<String> stringBbd = Arrays.asList(wgWqzzbd);
		List<String> arrayListbd = new ArrayList<String>(stringBbd);
		result.put("wgBd", officeUtils.getPieChart(arrayListbd));
		
		List<String[]> JianKongHuiZongmt = getJianKongHuiZong(WgMt);
		String[] wgWqzzmt = JianKongHuiZongmt.get(JianKongHuiZongmt.size()-1);
		List<String> stringBmt = Arrays.asList(wgWqzzmt);
		List<String> arrayListmt = new ArrayList<String>(stringBmt);
		result.put("wgMt", officeUtils.getPieChart(arrayListmt));
		
		// Each getTiaoTu call returns one row of three sums for the end month: wqs for rows where
		// neither status equals '6', yyzzamount for yyzzwgqk '6', and xkzamount for xkzwgqk '6'.
		Map<String, Object> WgTuElm =getTiaoTu(argSession, _endTime,_cityno,_origin,"('1')").get(0);
		Map<String, Object> WgTuBd =getTiaoTu(argSession, _endTime,_cityno,_origin,"('2')").get(0);
		Map<String, Object> WgTuMt =getTiaoTu(argSession, _endTime,_cityno,_origin,"('3')").get(0);
		Map<String, Object> WgTuHz =getTiaoTu(argSession, _endTime,_cityno,_origin,"('1','2','3')").get(0);
		
		// ObjectUtils.toString turns a missing key into an empty string instead of the text null.
		// The query's IFNULL already turns an empty sum into 0.
		result.put("WgTuElmyyzz", ObjectUtils.toString(WgTuElm.get("yyzzamount")));
		result.put("WgTuBdyyzz", ObjectUtils.toString(WgTuBd.get("yyzzamount")));
		result.put("WgTuMtyyzz", ObjectUtils.toString(WgTuMt.get("yyzzamount")));
		result.put("WgTuHzyyzz", ObjectUtils.toString(WgTuHz.get("yyzzamount")));
		
		result.put("WgTuElmxkz", ObjectUtils.toString(WgTuElm.get("xkzamount")));
		result.put("WgTuBdxkz", ObjectUtils.toString(WgTuBd.get("xkzamount")));
		result.put("WgTuMtxkz", ObjectUtils.toString(WgTuMt.get("xkzamount")));
		result.put("WgTuHzxkz", ObjectUtils.toString(WgTuHz.get("xkzamount")));
		
		result.put("WgTuElmwqs", ObjectUtils.toString(WgTuElm.get("wqs")));
		result.put("WgTuBdwqs", ObjectUtils.toString(WgTuBd.get("wqs")));
		result.put("WgTuMtwqs", ObjectUtils.toString(WgTuMt.get("wqs")));
		result.put("WgTuHzwqs", ObjectUtils.toString(WgTuHz.get("wqs")));
		
		// Per-district versions of the same three values, always over platforms 1 to 3 together.
		// Each list has one row per district that has data in the end month.
		List<Map<String, Object>> WgFqyyzz = getTiaoTuFenquyyzz(argSession,_endTime,_cityno,_origin);
		result.put("WgFqyyzz", WgFqyyzz);
		List<Map<String, Object>> WgFqxkz = getTiaoTuFenquxkz(argSession,_endTime,_cityno,_origin);
		result.put("WgFqxkz", WgFqxkz);
		List<Map<String, Object>> WgFqwqs = getTiaoTuFenquwqs(argSession,_endTime,_cityno,_origin);
		result.put("WgFqwqs", WgFqwqs);
		
		//饿了么营业执照
		List<Map<String, Object>> disselm = getelmyyzz(argSession,_cityno);
		 // Collects the city's child district names. The loop below runs one month-series query
		 // per district, and this block repeats for three platforms and two status filters, so the
		 // query count grows with the number of districts.
		 List<String> diseselm =new ArrayList<>();
		 for (Map<String, Object> row : disselm) {
	            diseselm.add((String) row.get("areaname"));
	        }
		 Map<String, Object> mapelm=new HashMap<>();	
		       // The map is keyed by district name, so a name listed twice keeps only its last
		       // series. A HashMap keeps no fixed district order for the template.
		       for (String district : diseselm) {
		    	   List<Map<String, Object>>	elmyyzzmonth = getelmyyzzmonth(argSession,str,_endTime,_cityno,_origin,"1",district);
		    	   mapelm.put(district, elmyyzzmonth);
		       } 
		       System.out.println("mapelm"+mapelm);
		       result.put("all", mapelm);
		       
		//百度营业执照
		List<Map<String, Object>> dissbaidu = getelmyyzz(argSession,_cityno);			
		 // Repeats the district lookup and the per-district series for platform code 2, under a
		 // separate key.
		 List<String> disesbaidu =new ArrayList<>();
		 for (Map<String, Object> row : dissbaidu) {
	            disesbaidu.add((String) row.get("areaname"));
	        }
		 Map<String, Object> mapbaidu=new HashMap<>();	
		       for (String district : disesbaidu) {
		    	   List<Map<String, Object>>	baiduyyzzmonth = getelmyyzzmonth(argSession,str,_endTime,_cityno,_origin,"2",district);
		    	   mapbaidu.put(district, baiduyyzzmonth);
		       } 
		       result.put("allbaidu", mapbaidu);
		
		
		//美团营业执照
		List<Map<String, Object>> dissmeituan = getelmyyzz(argSession,_cityno);
		 // Repeats the district lookup and the per-district series for platform code 3.
		 List<String> disesmeituan =new ArrayList<>();
		 for (Map<String, Object> row : dissmeituan) {
	            disesmeituan.add((String) row.get("areaname"));
	        }
		 Map<String, Object> mapmeituan=new HashMap<>();	
		       for (String district : disesmeituan) {
		    	   List<Map<String, Object>>	meituanyyzzmonth = getelmyyzzmonth(argSession,str,_endTime,_cityno,_origin,"3",district);
		    	   mapmeituan.put(district, meituanyyzzmonth);
		       } 
		       result.put("allmeituan", mapmeituan);
		       
		       //饿了么许可证
		       List<Map<String, Object>> elmzxtxkz = getzxtxkz(argSession,_cityno);
				 // Series for xkz. getzxtxkz runs the same child-area query as getelmyyzz, and
				 // getxkzzxtcount filters on xkzwgqk '6' where getelmyyzzmonth filters on
				 // yyzzwgqk.
				 List<String> elmxkz =new ArrayList<>();
				 for (Map<String, Object> row : elmzxtxkz) {
					 elmxkz.add((String) row.get("areaname"));
			        }
				 Map<String, Object> mapelmxkz=new HashMap<>();	
				       for (String district : elmxkz) {
				    	   List<Map<String, Object>>	elmxkzmonth = getxkzzxtcount(argSession,str,_endTime,_cityno,_origin,"1",district);
				    	   mapelmxkz.put(district, elmxkzmonth);
				       } 
				       result.put("mapelmxkz", mapelmxkz);
				       
				//百度许可证
		       List<Map<String, Object>> baiduzxtxkz = getzxtxkz(argSession,_cityno);
				 // xkz series for platform code 2.
				 List<String> baiduxkz =new ArrayList<>();
				 for (Map<String, Object> row : baiduzxtxkz) {
					 baiduxkz.add((String) row.get("areaname"));
			        }
				 Map<String, Object> mapbaiduxkz=new HashMap<>();	
				       for (String district : baiduxkz) {
				    	   List<Map<String, Object>>	baiduxkzmonth = getxkzzxtcount(argSession,str,_endTime,_cityno,_origin,"2",district);
				    	   mapbaiduxkz.put(district, baiduxkzmonth);
				       } 
				       result.put("mapbaiduxkz", mapbaiduxkz);
				       
				       	//美团许可证
					       List<Map<String, Object>> meituanzxtxkz = getzxtxkz(argSession,_cityno);
							 // xkz series for platform code 3.
							 List<String> meituanxkz =new ArrayList<>();
							 for (Map<String, Object> row : meituanzxtxkz) {
								 meituanxkz.add((String) row.get("areaname"));
						        }
							 Map<String, Object> mapmeituanxkz=new HashMap<>();	
							       for (String district : meituanxkz) {
							    	   List<Map<String, Object>>	meituanxkzmonth = getxkzzxtcount(argSession,str,_endTime,_cityno,_origin,"3",district);
							    	   mapmeituanxkz.put(district, meituanxkzmonth);
							       } 
							       result.put("mapmeituanxkz", mapmeituanxkz);
							       System.out.println("完了");
		
		//商家评论
		String _city=area(argSession,_cityno).get(0).get("areaname").toString();
		// The comment, trading-area and shop-area queries filter by area name and by the start and
		// end dates, not by city code. The name comes from dyna_wm_area, not from the clone table
		// used for the title. An unmatched code makes get(0) throw.
		List<Map<String, Object>> ShangJiaPingLun = getShangJiaPingLun(argSession,_startTime,_endTime,_city);
		List<String> list1 = getPingLunShangjia(ShangJiaPingLun);
		List<String> list2 = getZongShu(ShangJiaPingLun);
		String pinglun="";
		// Builds one sentence from parallel lists of comment tags and counts; both lists come from
		// the same rows, so they have the same length. Every entry except the last becomes
		// tag占count条评论 followed by a comma, and the last becomes tag有count条评论. With rows A 3 and
		// 总计 5 the text is A占3条评论,总计有5条评论. With no rows it stays empty.
		for (int i = 0; i < list1.size(); i++) {
			if(i<list1.size()-1) {
				pinglun+=list1.get(i)+"占"+list2.get(i)+"条评论";
			}
			if(i!=list1.size()-1) {
				pinglun+=",";
			}else if(i==list1.size()-1) {
				pinglun+=list1.get(i)+"有"+list2.get(i)+"条评论";
			}
		}
		result.put("pinglun",pinglun );
		// Tags and counts become separate chart strings. Both keep the query's row order, with the
		// rollup total last.
		result.put("list1",officeUtils.getPieChart(list1).toString());
		result.put("list2",officeUtils.getPieChart(list2).toString().toString());
		
		result.put("ShangJiaPingLun", ShangJiaPingLun);
		//热门商圈
		List<Map<String, Object>> ReMenShangQuan = getReMenShangQuan(argSession,_startTime,_endTime,_city);
		// Trading-area names and their summed amounts, in the query's row order, feed two charts
		// and the remen sentence.
		List<String>  ReMenShangQuanName = getReMenShangQuanName(ReMenShangQuan);
		List<String> ReMenShangQuanDianPu = getZongShu(ReMenShangQuan);
	    result.put("ReMenName", officeUtils.getPieChart(ReMenShangQuanName).toString());
		result.put("ReMenDIanPu", officeUtils.getPieChart(ReMenShangQuanDianPu).toString());
		// Joins each name directly to its amount followed by 家, with commas between entries and
		// none after the last: rows X 4 and Y 2 give X4家,Y2家.
		String remen="";
		for (int i = 0; i < ReMenShangQuanName.size(); i++) {
			if(i<ReMenShangQuanName.size()) {
				remen+=ReMenShangQuanName.get(i)+ReMenShangQuanDianPu.get(i)+"家";
			}
			if(i!=ReMenShangQuanName.size()-1) {
				remen+=",";
			}
		}
		result.put("remen",remen );
		
		//热门商圈点铺
		List<Map<String, Object>> ShangQuan= getShangQuan(argSession,_startTime,_endTime,_city);
		// The same treatment as the hot-area block, keyed by tag instead of name.
		List<String>  ShangQuanName = getShangQuanName(ShangQuan);
		List<String> ShangQuanDianPu = getZongShu(ShangQuan);
	    result.put("ShangQuanName", officeUtils.getPieChart(ShangQuanName).toString());
		result.put("ShangQuanDIanPu", officeUtils.getPieChart(ShangQuanDianPu).toString());
		// Joined like remen: each tag, then its amount, then 家, separated by commas.
		String dianpu="";
		for (int i = 0; i < ShangQuanName.size(); i++) {
			if(i<ShangQuanName.size()) {
				dianpu+=ShangQuanName.get(i)+ShangQuanDianPu.get(i)+"家";
			}
			if(i!=ShangQuanName.size()-1) {
				dianpu+=",";
			}
		}
		result.put("dianpu",dianpu );
		// The map is returned only when every step has succeeded. Any exception from a query or
		// parse above propagates, and no partial result is returned.
		return result;
	}
	
	//热门商圈获取
		private List<String> getReMenShangQuanName(List<Map<String, Object>> reMenShangQuan) {
			// Extracts the NAME alias of each row in order, matching the alias spelling of
			// getReMenShangQuan. A null NAME throws NullPointerException.
			List<String> lists = new ArrayList<String>();
			for (Map<String, Object> map : reMenShangQuan) {
				List<String> list = new ArrayList<String>();
				String name = map.get("NAME").toString();
				list.add(name);
				lists.addAll(list);
			}
			return lists;
		}

		
		
		//商圈获取
		private List<String> getShangQuanName(List<Map<String, Object>> shangQuan) {
			// Extracts the tag alias of each row in order; a null tag throws NullPointerException.
			List<String> lists = new ArrayList<String>();
			for (Map<String, Object> map : shangQuan) {
				List<String> list = new ArrayList<String>();
				String tags = map.get("tag").toString();
				list.add(tags);
				lists.addAll(list);
			}
			return lists;
		}
	   
				//热门商圈
				private List<Map<String, Object>> getReMenShangQuan(Session argSession, String _startTime,
						String _endTime, String _city) {
					// Sums amount per trading-area name over the date range. The origin is fixed
					// at '2' whatever origin the report was given. Dates are compared as
					// yyyy-MM-dd strings, so both bounds include their whole day. An empty result
					// returns the new empty list, so callers never get null.
					List<Map<String, Object>> result = new ArrayList<>();
					String sql = "SELECT a0.name AS NAME,SUM(IFNULL(a0.amount,0)) AS amount FROM DYNA_WM_TradingArea a0 "
								+" WHERE DATE_FORMAT(a0.createtime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.createtime,'%Y-%m-%d')<=:endTime " 
								+" AND a0.origin='2' AND a0.city=:city "
								+" GROUP BY NAME;";
					@SuppressWarnings("rawtypes")
					Query query = argSession.createSQLQuery(sql)
							.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					query.setString("city", _city);
					query.setString("startTime", _startTime);
					query.setString("endTime", _endTime);
					@SuppressWarnings("unchecked")
					List<Map<String, Object>> list = query.list();
					if (list.size() > 0) {
						result = list;
					}
					return result;
				}


				//商圈点铺
				private List<Map<String, Object>> getShangQuan(Session argSession, String _startTime,
						String _endTime, String _city) {
					// Same range, origin and city filter as getReMenShangQuan, grouped by tag
					// instead of name.
					List<Map<String, Object>> result = new ArrayList<>();
					String sql ="SELECT a0.tag AS tag,SUM(IFNULL(a0.amount,0)) AS amount FROM DYNA_WM_TradingArea a0 "
								+" WHERE DATE_FORMAT(a0.createtime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.createtime,'%Y-%m-%d')<=:endTime " 
								+" AND a0.origin='2' AND a0.city=:city "
								+" GROUP BY tag;";
					@SuppressWarnings("rawtypes")
					Query query = argSession.createSQLQuery(sql)
							.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					query.setString("city", _city);
					query.setString("startTime", _startTime);
					query.setString("endTime", _endTime);
					@SuppressWarnings("unchecked")
					List<Map<String, Object>> list = query.list();
					if (list.size() > 0) {
						result = list;
					}
					return result;
				}
				
				
				
		//取出各行的数量(amount)
		private List<String> getZongShu(List<Map<String, Object>> shangJiaPingLun) {
			// Reads amount from each row as text and serves the comment counts and the area sums
			// alike. A null amount throws NullPointerException.
			List<String> lists = new ArrayList<String>();
			for (Map<String, Object> map : shangJiaPingLun) {
				List<String> list = new ArrayList<String>();
				String amount = map.get("amount").toString();
				list.add(amount);
				lists.addAll(list);
			}
			return lists;
		}
	
		//商家评论
		private List<String> getPingLunShangjia(List<Map<String, Object>> shangJiaPingLun) {
			// Reads comtag from each row. The query's CASE replaces any null comtag with 总计, so
			// toString here never meets null.
			List<String> lists = new ArrayList<String>();
			for (Map<String, Object> map : shangJiaPingLun) {
				List<String> list = new ArrayList<String>();
				String shangjia = map.get("comtag").toString();
				list.add(shangjia);
				lists.addAll(list);
			}
			return lists;
		}

		/**
		 * Counts comments per comtag for the city within the inclusive date range. WITH ROLLUP
		 * appends a grand-total row whose comtag is NULL, and the CASE labels it 总计. The report's
		 * sentence builder relies on that row coming last.
		 */
		private List<Map<String, Object>> getShangJiaPingLun(Session argSession, String _startTime, String _endTime,
				String _city) {
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"SELECT (CASE WHEN a0.comtag IS NULL THEN '总计' ELSE a0.comtag END) AS comtag,COUNT(*) AS amount "
							+ " FROM DYNA_WM_ShopCom a0 "
							+ " WHERE  DATE_FORMAT(a0.createtime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.createtime,'%Y-%m-%d')<=:endTime "
							+ " AND a0.city=:city "
							+ " GROUP BY a0.comtag WITH ROLLUP;";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("city", _city);
			query.setString("startTime", _startTime);
			query.setString("endTime", _endTime);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}

		/**
		 * Reads the area name for a code from dyna_wm_area. It returns the empty list when nothing
		 * matches, and the report's get(0) then throws.
		 */
		private List<Map<String, Object>> area(Session argSession, String _cityno) {
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"  SELECT areaname from dyna_wm_area where areano=:cityno";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", _cityno);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}

		//许可证非正常计数
		private List<Map<String, Object>> getxkzzxtcount(Session argSession, String statrTime, String _endTime,
				String _cityno, String _origin,String pt,String district) {
			// Month series for one district and one platform. Every datastr value in range is
			// listed and left-joined to sums of nums where xkzwgqk is '6', and IFNULL turns
			// unmatched months into 0. Unlike the list-based helpers, pt is a bound parameter
			// here, so it must be a single code such as 1, not a parenthesised list. Both columns
			// are mapped as strings.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"	SELECT a0.datastr as MONTH,IFNULL(a1.amount,0) AS amount "
							+ "			 from "
							+ "		(SELECT datastr  from datastr) a0"
							+ "		LEFT JOIN"
							+ "		(SELECT IFNULL(a0.datestr,0) AS MONTH, SUM(IFNULL(a0.nums,0)) AS amount   "
							+ "	   FROM "
							+ "		 dyna_wm_jgpt_rpt_zhhz a0  "
							+ "			WHERE  a0.pt IN (:pt) AND a0.origin IN (:origin)  "
							+ "				AND a0.cityno=:cityno"
							+ "				AND a0.xkzwgqk='6'"
							+ "				and district=:district"
							+ "			GROUP BY  a0.district,a0.datestr)a1 on a0.datastr=a1.MONTH   "
							+ "				WHERE a0.datastr<=:endTime and a0.datastr>=:startTime";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("MONTH", Hibernate.STRING)
					.addScalar("amount", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", _cityno);
			query.setString("startTime", statrTime);
			query.setString("endTime", _endTime);
			query.setString("origin", _origin);
			query.setString("district", district);
			query.setString("pt", pt);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}
		
	
	
		//城市下辖区域
		private List<Map<String, Object>> getzxtxkz(Session argSession, String _cityno) {
			// Lists the names of areas whose parentno is the city code, mapped as strings. The
			// list is empty when the city has no child areas.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"SELECT areaname from dyna_wm_area_clone WHERE parentno=:cityno";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("areaname", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", _cityno);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}
		
		//营业执照非正常计数
		private List<Map<String, Object>> getelmyyzzmonth(Session argSession, String statrTime, String _endTime,
				String _cityno, String _origin,String pt,String district) {
			// The same month series as getxkzzxtcount, filtered on yyzzwgqk '6' instead of
			// xkzwgqk.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"	SELECT a0.datastr as MONTH,IFNULL(a1.amount,0) AS amount "
							+ "			 from "
							+ "		(SELECT datastr  from datastr) a0"
							+ "		LEFT JOIN"
							+ "		(SELECT IFNULL(a0.datestr,0) AS MONTH, SUM(IFNULL(a0.nums,0)) AS amount   "
							+ "	   FROM "
							+ "		 dyna_wm_jgpt_rpt_zhhz a0  "
							+ "			WHERE  a0.pt IN (:pt) AND a0.origin IN (:origin)  "
							+ "				AND a0.cityno=:cityno"
							+ "				AND a0.yyzzwgqk='6'"
							+ "				and district=:district"
							+ "			GROUP BY  a0.district,a0.datestr)a1 on a0.datastr=a1.MONTH   "
							+ "				WHERE a0.datastr<=:endTime and a0.datastr>=:startTime";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("MONTH", Hibernate.STRING)
					.addScalar("amount", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", _cityno);
			query.setString("startTime", statrTime);
			query.setString("endTime", _endTime);
			query.setString("origin", _origin);
			query.setString("district", district);
			query.setString("pt", pt);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}
	
		//城市下辖区域
		private List<Map<String, Object>> getelmyyzz(Session argSession, String _cityno) {
			// Runs the same query as getzxtxkz, returning the city's child area names.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"SELECT areaname from dyna_wm_area_clone WHERE parentno=:cityno";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("areaname", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", _cityno);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}
		
		//分区
		private List<Map<String, Object>> getTiaoTuFenquwqs(Session argSession, String _endTime, String _cityno,
				String _origin) {
			// Starts from every district that has rows in the end month for platforms 1 to 3, the
			// given origin and the city. It left-joins the sum of nums for rows where neither
			// status is '6'. Districts without such rows get 0, and a null district becomes 0
			// through IFNULL. DATE_FORMAT cuts the end date to yyyy-MM to match datestr.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"SELECT  "
							+ "		 IFNULL(a0.district ,0)  AS district,"
							+ "		IFNULL(a1.amount,0) AS wqs"
							+ "			 FROM "
							+ "	  (SELECT a0.district AS district,SUM(a0.nums) AS amount "
							+ "			    FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m') AND a0.pt IN ('1','2','3')"
							+ "	 AND a0.origin IN (:origin)  AND a0.cityno=:cityno"
							+ "					GROUP BY district ) a0  "
							+ "	LEFT JOIN "
							+ "			(SELECT a0.district AS district,SUM(a0.nums) AS amount "
							+ "			    FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')  AND a0.pt IN ('1','2','3')"
							+ "	AND a0.origin IN (:origin)  AND a0.cityno=:cityno"
							+ "	AND a0.xkzwgqk !='6' and a0.yyzzwgqk!='6'"
							+ "					GROUP BY district) a1 ON a0.district=a1.district ";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("district", Hibernate.STRING)
					.addScalar("wqs", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", _endTime);
			query.setString("origin", _origin);
			query.setString("cityno", _cityno);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;

		}
		/**
		 * Uses the same district base, left-joined to sums where xkzwgqk is '6'. The value is
		 * returned as the string column xkzamount, 0 when a district has none.
		 */
		private List<Map<String, Object>> getTiaoTuFenquxkz(Session argSession, String _endTime, String _cityno,
				String _origin) {
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"SELECT  "
							+ "		 IFNULL(a0.district ,0)  AS district,"
							+ "		IFNULL(a3.amount,0) as xkzamount"
							+ "			 FROM "
							+ "	  (SELECT a0.district AS district,SUM(a0.nums) AS amount "
							+ "			    FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m') AND a0.pt IN ('1','2','3')"
							+ "	 AND a0.origin IN (:origin)  AND a0.cityno=:cityno"
							+ "					GROUP BY district ) a0  "
							+ "			 "
							+ "	 LEFT JOIN"
							+ "				 (SELECT a0.district AS district,SUM(a0.nums) AS amount "
							+ "			    FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')   AND a0.pt IN ('1','2','3')"
							+ "	 AND a0.origin IN (:origin)  AND a0.cityno=:cityno"
							+ "	AND a0.xkzwgqk='6'"
							+ "					GROUP BY district)a3 on a0.district=a3.district ";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("district", Hibernate.STRING)
					.addScalar("xkzamount", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", _endTime);
			query.setString("origin", _origin);
			query.setString("cityno", _cityno);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;

		}
		/**
		 * Uses the same district base, left-joined to sums where yyzzwgqk is '6'. The value is
		 * returned as yyzzamount, 0 when a district has none.
		 */
		private List<Map<String, Object>> getTiaoTuFenquyyzz(Session argSession, String _endTime, String _cityno,
				String _origin) {
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"SELECT  "
							+ "	 IFNULL(a0.district ,0)  AS district,"
							+ "	IFNULL(a2.amount,0) AS yyzzamount"
							+ "			 FROM "
							+ "	  	"
							+ "		 (SELECT a0.district AS district,SUM(a0.nums) AS amount "
							+ "			    FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m') AND a0.pt IN ('1','2','3')"
							+ "	 AND a0.origin IN (:origin)  AND a0.cityno=:cityno"
							+ "				GROUP BY district ) a0  "
							+ "	  "
							+ "	 LEFT JOIN "
							+ "	(SELECT a0.district AS district,SUM(a0.nums) AS amount "
							+ "			    FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')  AND a0.pt IN ('1','2','3')"
							+ "	AND a0.origin IN (:origin)  AND a0.cityno=:cityno"
							+ "	AND a0.yyzzwgqk='6'"
							+ "				GROUP BY district) a2 ON a0.district=a2.district ";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("district", Hibernate.STRING)
					.addScalar("yyzzamount", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", _endTime);
			query.setString("origin", _origin);
			query.setString("cityno", _cityno);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;

		}
		//条图
		private List<Map<String, Object>> getTiaoTu(Session argSession, String _endTime, String _cityno, String _origin,String pt) {
			// Cross-joins three SUM subqueries that have no GROUP BY. Each yields one row even
			// when nothing matches, so the result is always one row, and IFNULL turns an empty sum
			// into 0. pt is spliced in as a parenthesised list, while date, origin and city are
			// bound.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					"	SELECT" + 
					"		IFNULL(a0.amount,0) AS wqs," + 
					"		IFNULL(a2.amount,0) AS yyzzamount," + 
					"		IFNULL(a1.amount,0) as xkzamount" + 
					"		FROM " + 
					"					(SELECT a0.pt AS pt,SUM(a0.nums) AS amount " + 
					"			    FROM dyna_wm_jgpt_rpt_zhhz a0 " + 
					"			  WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')   AND a0.pt IN "+pt+" "+
					"	AND a0.origin IN (:origin)  AND a0.cityno=:cityno"+
					"	AND (a0.yyzzwgqk !='6' "
					+ "and a0.xkzwgqk!='6')) a0,"+
					"		(SELECT a0.pt AS pt,SUM(a0.nums) AS amount " + 
					"		    FROM dyna_wm_jgpt_rpt_zhhz a0 " + 
					"		    WHERE	a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')   AND a0.pt IN "+pt+" "+
					"	AND a0.origin IN (:origin)  AND a0.cityno=:cityno"+
					"	AND a0.xkzwgqk='6'" + 
					"				) a1, "+
					"		(SELECT a0.pt AS pt,SUM(a0.nums) AS amount " + 
					"		    FROM dyna_wm_jgpt_rpt_zhhz a0 " + 
					"		    WHERE a0.datestr=DATE_FORMAT(:datestr,'%Y-%m')   AND a0.pt IN "+pt+" "+
					"	AND a0.origin IN (:origin)  AND a0.cityno=:cityno"+
					"	AND a0.yyzzwgqk='6'" + 
					"		    	)a2";
			
			
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("wqs", Hibernate.STRING)
					.addScalar("yyzzamount", Hibernate.STRING)
					.addScalar("xkzamount", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr", _endTime);
			query.setString("origin", _origin);
			query.setString("cityno", _cityno);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}

		// 监控汇总用于饼图
		private List<String[]> getJianKongHuiZong(List<Map<String, Object>> map) {
			// Maps each row to a six-string array, and ObjectUtils.toString turns a missing value
			// into an empty string. An empty input gives an empty list, and the caller's
			// get(size-1) then throws.
			List<String[]> data = new ArrayList<String[]>();
			   for (Map<String, Object> re : map) {
				   String[] arr = new String[6];
					String bszz =  ObjectUtils.toString(re.get("bszz"));
					String xkzgq = ObjectUtils.toString(re.get("xkzgq"));
					String ysjz = ObjectUtils.toString(re.get("ysjz"));
					String zzmh = ObjectUtils.toString(re.get("zzmh"));
					String cwxkz = ObjectUtils.toString(re.get("cwxkz"));
					String lzbf = ObjectUtils.toString(re.get("lzbf"));
					arr = new String[] { bszz, xkzgq, ysjz, zzmh, cwxkz, lzbf};
					data.add(arr);
			   }
			return data;
		}

		//平台餐饮公司汇总违规情况
		private List<Map<String, Object>> getWgqkHz(Session argSession, String _endTime, String _cityno,
				String _origin,String platform) {
			// Counts shopstate 0 shops in the city's report table for the end month, one COUNT per
			// status condition. The six counts come back as a single row keyed bszz, xkzgq, ysjz,
			// zzmh, cwxkz and lzbf, and the CASE wrappers turn a null count into 0. The platform
			// list is spliced in; city, origin and date are bound.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					 "       SELECT " + 
					 		"		CASE	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz,"+
				        "		CASE	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq, " + 
				        "		CASE	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz, " + 
						"		CASE	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as zzmh, " + 
						"		CASE	 WHEN   isNULL( a4.amount) THEN 0 ELSE  a4.amount END as  cwxkz, " + 
						"		CASE	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf " + 
						"	    FROM " + 
						"		        (SELECT district,COUNT(*) AS amount from  "+rptTable(_cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a4," + 
						"	    (SELECT district,COUNT(*) AS amount from  "+rptTable(_cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  (shopBimgStatus='65' OR shopCimgStatus='65') and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a5," + 
						"	    (SELECT district,COUNT(*) AS amount from  "+rptTable(_cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a8, " + 
						"	    (SELECT district,COUNT(*) AS amount from  "+rptTable(_cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='73' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a9," + 
						"		(SELECT district,COUNT(*) AS amount from  "+rptTable(_cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='71' and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a11, " + 
						"		(SELECT district,COUNT(*) AS amount from  "+rptTable(_cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a14";
			        @SuppressWarnings("rawtypes")
					Query query = argSession.createSQLQuery(sql)
			        		.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					query.setString("cityno", _cityno);
					query.setString("origin", _origin);
					query.setString("datestr", _endTime);
					@SuppressWarnings("unchecked")
					List<Map<String, Object>> list = query.list();
					if (list.size() > 0) {
						result = list;
					}
			return result;
		}

	//饿了么、美团、百度许可证非正常
		private List<Map<String, Object>> getZxtxkz(Session argSession, String _endTime, String statrTime, String _cityno,
				String _origin,String pt) {
			// Month series over report rows matching the platform list, origin and city, summed
			// per datestr where xkzwgqk is '6'. The first date argument is the upper bound and the
			// second the lower bound, in line with the report's call order of end date, then str.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql = 
					new StringBuilder("SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount " )
					.append(" from " ).append(" (SELECT datastr  from datastr)a0").append("	LEFT JOIN")
							.append("	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount  " )
							.append("		 FROM  dyna_wm_jgpt_rpt_zhhz a0   " ).append("			WHERE  a0.pt IN ")
							.append(pt).append(" AND a0.origin IN (:origin)   ")
							.append("				AND a0.cityno=:cityno")
							.append("	       AND a0.xkzwgqk='6'  ")
							.append("				GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH" )
                                  .append("   WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime")
                                  .toString();
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.addScalar("MONTH", Hibernate.STRING)
					.addScalar("amount", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", _cityno);
			query.setString("origin", _origin);
			query.setString("endTime", _endTime);
			query.setString("statrTime", statrTime);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}
		
	//饿了么、美团、百度营业执照非正常
				private List<Map<String, Object>> getZxtyyzz(Session argSession, String _endTime, String statrTime, String _cityno,
						String _origin,String pt) {
					// The same series, with yyzzwgqk '6' as the filter.
					List<Map<String, Object>> result = new ArrayList<>();
					String sql = 
							new StringBuilder("SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount " )
							.append(" from " ).append(" (SELECT datastr  from datastr)a0").append("	LEFT JOIN")
									.append("	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount  " )
									.append("		 FROM  dyna_wm_jgpt_rpt_zhhz a0   " ).append("			WHERE  a0.pt IN ")
									.append(pt).append(" AND a0.origin IN (:origin)   ")
									.append("				AND a0.cityno=:cityno")
									.append("	           AND a0.yyzzwgqk='6'  ")
									.append("				GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH")
                                  .append("  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime")
                                  .toString();
					@SuppressWarnings("rawtypes")
					Query query = argSession.createSQLQuery(sql)
							.addScalar("MONTH", Hibernate.STRING)
							.addScalar("amount", Hibernate.STRING)
							.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					query.setString("cityno", _cityno);
					query.setString("origin", _origin);
					query.setString("endTime", _endTime);
					query.setString("statrTime", statrTime);
					@SuppressWarnings("unchecked")
					List<Map<String, Object>> list = query.list();
					if (list.size() > 0) {
						result = list;
					}
					return result;
				}
				//饿了么、美团、百度店铺数
				private List<Map<String, Object>> getDianPu(Session argSession, String _endTime, String statrTime, String _cityno,
														String _origin,String pt) {
					// The same series with no status filter, so each month's value is the total of
					// nums for the given platforms.
					List<Map<String, Object>> result = new ArrayList<>();
					String sql = 
							new StringBuilder("SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount " )
							.append(" from " ).append(" (SELECT datastr  from datastr)a0").append("	LEFT JOIN")
									.append("	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount  " )
									.append("		 FROM  dyna_wm_jgpt_rpt_zhhz a0   " ).append("			WHERE  a0.pt IN ")
									.append(pt).append(" AND a0.origin IN (:origin)   ")
									.append("				AND a0.cityno=:cityno")
									.append("				GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH")
									.append("  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime")
									.toString();
					@SuppressWarnings("rawtypes")
					Query query = argSession.createSQLQuery(sql)
							.addScalar("MONTH", Hibernate.STRING)
							.addScalar("amount", Hibernate.STRING)
							.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					query.setString("cityno", _cityno);
					query.setString("origin", _origin);
					query.setString("endTime", _endTime);
					query.setString("statrTime", statrTime);
					@SuppressWarnings("unchecked")
					List<Map<String, Object>> list = query.list();
					if (list.size() > 0) {
						result = list;
					}
					return result;
				}

		/**
		 * Starts from the city's child areas in dyna_wm_area_clone and left-joins nine
		 * per-district COUNT subqueries over shopstate 0 rows for the datestr month, so every
		 * child area appears, with zeros when it has no shops. wqzj adds the eight status counts
		 * but not total: yyzzqs 2, xkzqs 1 and the rest 0 give wqzj 3. UNION ALL then appends one
		 * 总计 row, counted over the whole city table under the same conditions without grouping by
		 * district.
		 */
		public List<Map<String, Object>> getJKHZ(Session argSession, String datestr, String cityno, String origin,String platform) {
			List<Map<String, Object>> result = new ArrayList<>();
			String sql =  new StringBuilder(
					"SELECT             a13.areaname as district, " 
							+ "			CASE	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as 	total	, " 
							+ "			CASE	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as 	yyzzqs,	" 
							+ "           CASE	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs,"
							+ "			CASE	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz,"
							+ "			CASE	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq, " 
							+ "			CASE	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz, " 
							+ "			CASE	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as zzmh,"
							+ "			CASE	 WHEN   isNULL( a4.amount) THEN 0 ELSE  a4.amount END as  cwxkz, " 
							+ "			CASE	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf, " 
							+ "			 IFNULL(a1.amount,0)+IFNULL(a2.amount,0)+IFNULL(a4.amount,0)+ " 
							+ "			 IFNULL(a5.amount,0)+IFNULL(a8.amount,0) +"
							+ "			 IFNULL(a9.amount,0)+IFNULL(a11.amount,0)+IFNULL(a14.amount,0) AS wqzj "
							+ "			FROM		 " 
							+ "			 		(SELECT areaname from  dyna_wm_area_clone  WHERE parentno=:cityno)a13  "
							+ "		   LEFT JOIN "
							+ "			(SELECT  district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0  where shopstate =0  and cityno=:cityno  and origin in (:origin) and platform in "+platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a0 ON a13.areaname=a0.district "
							+ "			LEFT JOIN  " 
							+ "		    	(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"   and  shopBimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a1 on  a13.areaname=a1.district	 " 
							+ "			LEFT JOIN 	" 
							+ "			  (SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"  and  shopCimgStatus='6' and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a2 on  a13.areaname=a2.district 	" 
							+ "			LEFT JOIN  " 
							+ "					(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a4 on  a13.areaname=a4.district      " 
							+ "			LEFT JOIN  " 
							+ "					(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  (shopBimgStatus='65' OR shopCimgStatus='65') and datestr =DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a5 on  a13.areaname=a5.district " 
							+ "			LEFT JOIN  " 
							+ "					(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a8 on  a13.areaname=a8.district           " 
							+ "			LEFT JOIN  " 
							+ "					(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='73' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a9 on  a13.areaname=a9.district               " 
							+ "			LEFT JOIN  " 
							+ "					(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='71' and datestr=DATE_FORMAT(:datestr,'%Y-%m') GROUP BY  a0.district)a11 on  a13.areaname=a11.district    	      " 
							+ "		   LEFT JOIN  " 
							+ "					(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr=DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a14 on  a13.areaname=a14.district "
	+ "			union all 		"
							+ "			SELECT "
							+ "          '总计' as district, "
							 +  "			CASE	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as 	total	, "
							 +  "			CASE	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as 	yyzzqs,	"
							 +  "           CASE	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs,"
							 +  "			CASE	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz,"
							 +  "			CASE	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq, " 
							 +  "			CASE	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz, " 
							 +  "			CASE	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as zzmh,"
							 +  "			CASE	 WHEN   isNULL( a4.amount) THEN 0 ELSE  a4.amount END as  cwxkz, " 
							 +  "			CASE	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf, " 
							 +  "			 IFNULL(a1.amount,0)+IFNULL(a2.amount,0)+IFNULL(a4.amount,0)+ "
							 +  "			 IFNULL(a5.amount,0)+IFNULL(a8.amount,0) +"
							 +  "			 IFNULL(a9.amount,0)+IFNULL(a11.amount,0)+IFNULL(a14.amount,0) AS wqzj "
							 +	"			FROM		 "	
							 +	"		(SELECT  district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0  where shopstate =0  and cityno=:cityno  and origin in (:origin) and platform in "+platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a0, 	 "
							 +	"		(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"   and  shopBimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a1, "
							 +	"	    (SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"  and  shopCimgStatus='6' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a2,"
							 +	"		(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='70' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a4,"
							 +	"		(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  (shopBimgStatus='65' OR shopCimgStatus='65') and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a5,"
							 +	"		(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m') )a8, "
							 +	"		(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='73' and datestr=DATE_FORMAT(:datestr,'%Y-%m') )a9,"
							 +	"		(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='71' and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a11, "
							 +	"		(SELECT district,COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a14").toString();
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr",datestr);
			query.setString("cityno",cityno);
			query.setString("origin",origin);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}

			return result;

		}
		 /**
	     * 比对营业执照
	     */
	    private String bianhuayyzz(Map<String, Object> map1, Map<String, Object> map2) {
	        // Reads yyzzper from both maps, parses it as a double and describes the change from
	        // map1 to map2 with two decimals. 12.5 then 15 gives 上升2.50%, 15 then 12.5 gives
	        // 下降2.50%, and equal values give 无变化. A missing key becomes an empty string, and
	        // parseDouble then throws NumberFormatException.
	        String Bhyyzz = "";
	        DecimalFormat df = new DecimalFormat("######0.00");
	        Double Syyyzz = Double
	            .parseDouble(ObjectUtils.toString(map1.get(new StringBuilder(String.valueOf("yyzz")).append("per").toString())));
	        Double Dyyyzz = Double
	            .parseDouble(ObjectUtils.toString(map2.get(new StringBuilder(String.valueOf("yyzz")).append("per").toString())));
	        if (Dyyyzz > Syyyzz) {
	            Bhyyzz = new StringBuilder(String.valueOf("上升")).append(df.format(Dyyyzz - Syyyzz)).append("%").toString();
	        }
	        else if (Dyyyzz < Syyyzz) {
	            Bhyyzz = new StringBuilder(String.valueOf("下降")).append(df.format(Syyyzz - Dyyyzz)).append("%").toString();
	        }
	        else if (Dyyyzz.doubleValue() == Syyyzz.doubleValue()) {
	            Bhyyzz = "无变化";
	        }
	        return Bhyyzz;
	    }

	    /**
	     * 比对许可证
	     */
	    private String bianhuaxkz(Map<String, Object> map1, Map<String, Object> map2) {
	        // The same comparison on xkzper, with the same output form and the same exception for
	        // a missing key.
	        String Bhxkz = "";
	        DecimalFormat df = new DecimalFormat("######0.00");
	        Double Syxkz = Double
	            .parseDouble(ObjectUtils.toString(map1.get(new StringBuilder(String.valueOf("xkz")).append("per").toString())));
	        Double Dyxkz = Double
	            .parseDouble(ObjectUtils.toString(map2.get(new StringBuilder(String.valueOf("xkz")).append("per").toString())));
	        if (Dyxkz > Syxkz) {
	            Bhxkz = new StringBuilder(String.valueOf("上升")).append(df.format(Dyxkz - Syxkz)).append("%").toString();
	        }
	        else if (Dyxkz < Syxkz) {
	            Bhxkz = new StringBuilder(String.valueOf("下降")).append(df.format(Syxkz - Dyxkz)).append("%").toString();
	        }
	        else if (Dyxkz.doubleValue() == Syxkz.doubleValue()) {
	            Bhxkz = "无变化";
	        }
	        return Bhxkz;
	    }
	 /**
		 * 监控当月
		 */
	    public List<Map<String, Object>> getJianKongShuJuDy(Session argSession, String datestr,String cityno, String origin,String platform) {
		// Returns one row for the datestr month: the total of shopstate 0 shops and, for each of
		// eight status conditions, its count and its share of the total as a percentage rounded to
		// two places. When the total is 0 each share is '0', so no division happens. Example: a
		// total of 200 with 15 matches gives 7.50. The subqueries are ungrouped COUNTs, so the
		// cross join yields exactly one row.
		List<Map<String, Object>> result = new ArrayList<>();
		String sql =  new StringBuilder("sELECT         a0.amount as total, "
				+ "       CASE	 WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as 	yyzzqs,	"
				+ "			(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper, "
				+ "       CASE	 WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzqs,"
				+ "		(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper,"
				+ "		CASE	 WHEN   isNULL( a13.amount) THEN'0' ELSE  a13.amount END as bszz,"
				+ "		(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a13.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS bszzper,"
				+ "		CASE	 WHEN   isNULL( a8.amount) THEN'0' ELSE  a8.amount END as xkzcq,"
				+ "		(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a8.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzcqper,"
				+ "		CASE	 WHEN   isNULL( a11.amount) THEN'0' ELSE  a11.amount END as ysjz,"
				+ "		(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a11.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS ysjzper," 
				+ "		CASE	 WHEN   isNULL( a5.amount) THEN'0' ELSE  a5.amount END as zzmh,"
				+ "		(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a5.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS zzmhper,"
				+ "		CASE	 WHEN   isNULL( a4.amount) THEN'0' ELSE  a4.amount END as  cwxkz,"
				+ "		(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a4.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS cwxkzper," 
				+ "		CASE	 WHEN   isNULL( a9.amount) THEN'0' ELSE  a9.amount END as lzbf," 
				+ "		(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a9.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS lzbfper"
				+ "		FROM "
				+ "		(SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0  where shopstate =0  and  cityno=:cityno   and origin in (:origin) and platform in  "+platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')  ) a0,"
				+ "	(SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"   and  shopBimgStatus='6'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a1,"
				+ "	(SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a2, " 
				+ "	(SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno  and origin in (:origin)  and platform in "+platform+"   and  shopCimgStatus='70'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a4,"
				+ "	(SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0   and cityno =:cityno  and origin in (:origin)  and platform  in "+platform+"   and  (shopBimgStatus='65' or  shopCimgStatus='65') and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a5, "
				+ "	 (SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='87'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a8,"
				+ "	 (SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='73'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a9, "
				+ "    (SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno  and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='71'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a11,"
	            + "	(SELECT COUNT(*) AS amount from  "+rptTable(cityno)+" a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"   and (shopCimgStatus='72' or shopBimgStatus='72')   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a13").toString();
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr",datestr);
		query.setString("cityno",cityno);
		query.setString("origin",origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;

	}
	    
	    
	    // 监控上月
	    public List<Map<String, Object>> getJianKongShuJu(Session argSession, String datestr,String cityno, String origin,String platform) {
			// Previous-month counterpart that returns the total plus two status counts and their
			// percentages. SQL derives the month: it moves the date back to the first of its
			// month, then one month further, and formats the result as yyyy-MM. An end date in
			// month 10 therefore selects month 09, and one in month 01 selects month 12 of the
			// year before.
			List<Map<String, Object>> result = new ArrayList<>();
			String sql =  new StringBuilder(
						"		sELECT 			   " + 
						"		   	a0.amount as total, 			   " + 
						"		   	CASE	 WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as 	yyzzamount,	 " + 
						"				(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper, " + 
						"		   	CASE	 WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzamount, " + 
						"				(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper" + 
						"	   		FROM 	 " + 
						"				  (SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0  where shopstate =0  and  cityno=:cityno   and origin in (:origin)   and platform in "+platform+"   and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')  ) a0, " + 
						"				  (SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in "+platform+"  and  shopBimgStatus='6'   and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a1, " + 
						"				  (SELECT COUNT(*) AS amount from  "+rptTable(cityno)+"  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform in "+platform+"    and  shopCimgStatus='6'  and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a2").toString();
			Query query = argSession.createSQLQuery(sql)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("datestr",datestr);
			query.setString("cityno",cityno);
			query.setString("origin",origin);
			List<Map<String, Object>> list = query.list();
			if (list.size() > 0) {
				result = list;
			}

			return result;

		}

		//按城市编号分表的汇总表名
		private static String rptTable(String cityno) {
			// Names the per-city report table by appending the city code, wrapping the whole name
			// in backticks and doubling any backtick inside the code, so the code stays within one
			// quoted identifier. Code 123 gives the table dyna_wm_jgpt_rpt_zhhz_123 in backticks.
			// String.valueOf makes a null code into the suffix null.
			return "`dyna_wm_jgpt_rpt_zhhz_" + String.valueOf(cityno).replace("`", "``") + "`";
		}

		/**
		 * Display label for the origin code: 1 and 2 map to fixed labels, and anything else, null
		 * included, gives an empty string.
		 */
		private String getorigin(String _origin) {
			String origin = "";
			if ("1".equals(_origin )) {
				origin = "移动端";
			}else if ("2".equals(_origin)) {
				origin = "网页端";
			}
			return origin;
		}
		

		/**
		 * Returns the alias map of the first row for the code in dyna_wm_area_clone. An unmatched
		 * code makes list.get(0) throw IndexOutOfBoundsException, so a caller gets either a row or
		 * an exception, never an empty map.
		 */
		public  Map<String, Object> areano(Session argSession,String cityno) {
			Map<String, Object> result = new HashMap<>();
			String sql = " select areaname from dyna_wm_area_clone where areano=:cityno";
			@SuppressWarnings("rawtypes")
			Query query = argSession.createSQLQuery(sql)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> list = query.list();
			result = (Map<String, Object>) list.get(0);
			if (result.size()>0){

			}
			 return result;
	}
		

	/**
	 * Generates one report from the command line. It takes the Hibernate session from the current
	 * EntityManagerUtil context, gets the user template instance for CODE_PARTITION_TEMPLATE, and
	 * asks it to create a Word document with hard-coded arguments.
	 */
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(
				WordTemplateType.CODE_PARTITION_TEMPLATE,
				hsession);
		iWordTemplate.createWord(hsession, "2016-06-01", "2018-10-30", "460100","示例公司", "1", "");
		System.out.println("dddd");
	}
}
