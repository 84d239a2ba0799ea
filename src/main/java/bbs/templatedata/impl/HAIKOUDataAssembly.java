/*
 * Builds the data map for a city's monthly takeaway-platform monitoring report from rows of
 * DYNA_WM_Report_Month, DYNA_WM_ShopCom and DYNA_WM_TradingArea. The varargs getMonitoringReport
 * checks six string arguments, then runs a series of native SQL queries through the supplied
 * Hibernate Session; each query returns its rows as maps keyed by column alias. Private helpers
 * reshape those rows. getHuizongDuringMonth and Tbl turn two monthly summary rows into counts,
 * percentages and change texts. getJianKongHuiZong turns per-area rows into string arrays, and
 * getZheXianTu reads six rows by position into per-platform values for two months. The queries
 * share the same startTime, endTime and city strings, and the report-month queries also share
 * origin; the fixed row order of the month queries is what lets the helpers read rows by index.
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

/**
 * Report assembler whose only public entry points are the two getMonitoringReport overloads and
 * main; every query and reshaping helper is private, and the date formatter is the only field kept
 * between calls.
 */
public class HAIKOUDataAssembly extends AbstractDataAssembly {
	/**
	 * Formats the current date as yyyy-MM-dd for the report's datetime entry; this one instance is
	 * reused by every call on the same object.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * The five-argument form hands its arguments straight to the parent implementation; the
	 * six-value varargs overload below is the one that assembles the report in this class.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city,
			String company) throws Exception {
		return super.getMonitoringReport(argSession, startTime, endTime, city, company);
	}

	/**
	 * Expects arcParms as startTime, endTime, city, company, company_url and origin, in that
	 * order, all Strings. Dates must be yyyy-MM-dd text, because every query compares them as
	 * strings against DATE_FORMAT(...,'%Y-%m-%d') values; endTime is inclusive. With fewer than
	 * six values, the first missing index throws ArrayIndexOutOfBoundsException. A null value
	 * fails its instanceof check and raises that check's Exception.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(final Session argSession, final Object... arcParms) throws Exception {
		// Collects every value handed back to the caller under string keys; lookups go by key, so
		// insertion order does not matter.
		Map<String, Object> result = new HashMap<String, Object>();
		// The checks run in argument order and each throws on a non-String value, so only the
		// first bad argument is reported.
		if (!(arcParms[0] instanceof String)) {
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime = (String) arcParms[0];

		if (!(arcParms[1] instanceof String)) {
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime = (String) arcParms[1];

		if (!(arcParms[2] instanceof String)) {
			throw new Exception("传入的省份信息错误");
		}
		String _city = (String) arcParms[2];

		if (!(arcParms[3] instanceof String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company = (String) arcParms[3];

		if (!(arcParms[4] instanceof String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company_url = (String) arcParms[4];
		// origin serves two roles: it is turned into a label below, and it is the origin filter of
		// the report-month queries. The comment and trading-area queries further down do not use
		// it.
		if (!(arcParms[5] instanceof String)) {
			throw new Exception("来源为空");
		}
		String _origin = (String) arcParms[5];

		// The title appends a fixed suffix to the city exactly as passed, so 宁波市 keeps its 市 here,
		// while the area entry below strips it.
		result.put("title", _city + "外卖平台监测报告");
		/******** 获取来源 start ********/
		result.put("origin", getorigin(_origin));
		/******** 获取来源 end ********/

		/******** 获取平台名称 start ********/
		String _sourcetxt_meituan = "美团";
		String _sourcetxt_elma = "饿了么";
		String _sourcetxt_baidu = "百度";
		// The platform display names are fixed strings and do not depend on any query result.
		result.put("sourcetxt_meituan", _sourcetxt_meituan);
		result.put("sourcetxt_elma", _sourcetxt_elma);
		result.put("sourcetxt_baidu", _sourcetxt_baidu);
		/******** 获取平台名称 end ********/

		result.put("datetime", sdf.format(new Date()));
		result.put("contents", "外卖平台违规现象统计");
		// String.replace removes every 市 character from the city, so 宁波市 becomes 宁波.
		result.put("area", _city.replace("市", ""));
		// company and company_url are copied through unchanged.
		result.put("company", _company);
		result.put("company_url", _company_url);

		/****** 汇总简报开始 ******/
		List<Map<String, Object>> data = getHuiZongJianBaoList(argSession, _startTime, _endTime, _city, _origin);
		// Index 0 is read as the month before startTime's month and index 1 as startTime's month;
		// this is the order in which the query's two-row month table lists them. Each field is
		// read with toString, which works because the SQL wraps every count in IFNULL and every
		// percentage in a CASE with a 0.00 default.
		Map<String, Object> LastMonth = data.get(0);
		// Month titles are the numeric month from the SQL cast, so a March start gives "3", not a
		// formatted date.
		result.put("title1", LastMonth.get("MONTH").toString());
		result.put("total1", LastMonth.get("total").toString());
		result.put("yyzzamount1", LastMonth.get("yyzzamount").toString());
		result.put("yyzzper1", LastMonth.get("yyzzper").toString());
		result.put("xkzamount1", LastMonth.get("xkzamount").toString());
		result.put("xkzper1", LastMonth.get("xkzper").toString());
		result.put("xkzcq1", LastMonth.get("xkzcq").toString());
		result.put("xkzcqper1", LastMonth.get("xkzcqper").toString());
		result.put("yyzzjz1", LastMonth.get("yyzzjz").toString());
		result.put("yyzzjzper1", LastMonth.get("yyzzjzper").toString());
		result.put("zjmhbq1", LastMonth.get("zjmhbq").toString());
		result.put("zjmhbqper1", LastMonth.get("zjmhbqper").toString());
		result.put("cwxkz1", LastMonth.get("cwxkz").toString());
		result.put("cwxkzper1", LastMonth.get("cwxkzper").toString());
		result.put("lzbf1", LastMonth.get("lzbf").toString());
		result.put("lzbfper1", LastMonth.get("lzbfper").toString());

		/****** 当月 ******/
		Map<String, Object> During = data.get(1);

		// LastMonth and During are the two rows Tbl compares, previous month first. During is also
		// the first argument, the row whose raw counts and percentages are copied out. The *Tbl
		// entries that come back are change texts, not numbers.
		Map<String, Object> DuringMonth = getHuizongDuringMonth(During, LastMonth, During);

		result.put("title2", DuringMonth.get("month").toString());
		result.put("total2", DuringMonth.get("total").toString());
		result.put("yyzzamount2", DuringMonth.get("yyzzamount").toString());
		result.put("yyzzper2", DuringMonth.get("yyzzper").toString());
		result.put("yyzzTbl", DuringMonth.get("yyzzTbl").toString());
		result.put("xkzamount2", DuringMonth.get("xkzamount").toString());
		result.put("xkzper2", DuringMonth.get("xkzper").toString());
		result.put("qxkzTbl", DuringMonth.get("qxkzTbl").toString());
		result.put("xkzcq2", DuringMonth.get("xkzcq").toString());
		result.put("xkzcqper2", DuringMonth.get("xkzcqper").toString());
		result.put("xkzcqTbl", DuringMonth.get("xkzcqTbl").toString());
		result.put("yyzzjz2", DuringMonth.get("yyzzjz").toString());
		result.put("yyzzjzper2", DuringMonth.get("yyzzjzper").toString());
		result.put("yyzzjzTbl", DuringMonth.get("yyzzjzTbl").toString());
		result.put("zjmhbq2", DuringMonth.get("zjmhbq").toString());
		result.put("zjmhbqper2", DuringMonth.get("zjmhbqper").toString());
		result.put("zjmhbqTbl", DuringMonth.get("zjmhbqTbl").toString());
		result.put("cwxkz2", DuringMonth.get("cwxkz").toString());
		result.put("cwxkzper2", DuringMonth.get("cwxkzper").toString());
		result.put("cwxkzTbl", DuringMonth.get("cwxkzTbl").toString());
		result.put("lzbf2", DuringMonth.get("lzbf").toString());
		result.put("lzbfper2", DuringMonth.get("lzbfper").toString());
		result.put("lzbfTbl", DuringMonth.get("lzbfTbl").toString());

		/****** 三大平台总数 ******/
		List<Map<String, Object>> SanDaPingTai = getJianKongHuiZongList(argSession, _startTime, _endTime, _city,
				_origin);
		// Builds the per-area violation table across platform codes 1, 2 and 3, plus a final 总计
		// row; each row becomes an 11-string array.
		result.put("SanDaPingTai", getJianKongHuiZong(SanDaPingTai));

		/******* 饿了么违规 ******/
		List<Map<String, Object>> ElmWeiGui = getElmWeiGui(argSession, _startTime, _endTime, _city, _origin);
		// The three per-platform tables use the same query shape as SanDaPingTai, with the
		// platform filter narrowed to code 1, 2 or 3, and the same array conversion.
		result.put("ElmWeiGui", getJianKongHuiZong(ElmWeiGui));
		/******* 百度外卖 *******/
		List<Map<String, Object>> BaiDuWeiGui = getBaiDuWeiGui(argSession, _startTime, _endTime, _city, _origin);
		result.put("BaiDuWeiGui", getJianKongHuiZong(BaiDuWeiGui));
		/******* 美团外卖 *******/
		List<Map<String, Object>> MeiTuanWeiGui = getMeiTuanWeiGui(argSession, _startTime, _endTime, _city, _origin);
		result.put("MeiTuanWeiGui", getJianKongHuiZong(MeiTuanWeiGui));
		/******* 店铺数量折线图 *******/
		List<Map<String, Object>> DianPuTotal = getDianPuTotal(argSession, _startTime, _endTime, _city, _origin);
		// getZheXianTu reads the six rows by position. Rows 0 to 2 are the previous month for
		// platforms 1 to 3, and rows 3 to 5 are startTime's month for the same platforms. The
		// ORDER BY in getDianPuTotal produces that order, so changing the ordering would shift
		// every value below.
		Map<String, Object> DianPu = getZheXianTu(DianPuTotal);
		result.put("elmShangyue", DianPu.get("Shangyue1").toString());
		result.put("elmDangyue", DianPu.get("dangyue1").toString());
		result.put("elmcount1", DianPu.get("elmcount1").toString());
		result.put("elmcount2", DianPu.get("elmcount2").toString());
		// 上月饿了么店铺总数
		String elm = DianPu.get("elmcount1").toString();
		Integer elms = null;
		if ("0".equals(elm)) {
			elms = 0;
		}
		// Parses the previous-month count for platform 1. The value must be an integer string, or
		// Integer.valueOf throws NumberFormatException and the whole report fails.
		elms = Integer.valueOf(elm);
		// 当月饿了么店铺总数
		String elm1 = DianPu.get("elmcount2").toString();
		Integer elms1 = null;
		if ("0".equals(elm1)) {
			elms1 = 0;
		}
		elms1 = Integer.valueOf(elm1);

		// Platform 2 values come from rows 1 and 4 under the baidu keys and are parsed the same
		// way.
		result.put("baiduShangyue", DianPu.get("Shangyue2").toString());
		result.put("baiduDangyue", DianPu.get("dangyue2").toString());
		result.put("baiducount1", DianPu.get("baiducount1").toString());
		result.put("baiducount2", DianPu.get("baiducount2").toString());
		// 上月百度店铺总数
		String baidu = DianPu.get("baiducount1").toString();
		Integer baidus = null;
		if ("0".equals(baidu)) {
			baidus = 0;
		}
		baidus = Integer.valueOf(baidu);

		// 当月百度店铺总数
		String baidu1 = DianPu.get("baiducount2").toString();
		Integer baidus1 = null;
		if ("0".equals(baidu1)) {
			baidus1 = 0;
		}
		baidus1 = Integer.valueOf(baidu1);

		// Platform 3 values come from rows 2 and 5 under the meituan keys.
		result.put("meituanShangyue", DianPu.get("Shangyue3").toString());
		result.put("meituanDangyue", DianPu.get("dangyue3").toString());
		result.put("meituancount1", DianPu.get("meituancount1").toString());
		result.put("meituancount2", DianPu.get("meituancount2").toString());
		// 上月美团店铺总数
		String meituan = DianPu.get("meituancount1").toString();
		Integer meituans = null;
		if ("0".equals(meituan)) {
			meituans = 0;
		}
		meituans = Integer.valueOf(meituan);
		// 当月美团店铺总数
		String meituan1 = DianPu.get("meituancount2").toString();
		Integer meituans1 = null;
		if ("0".equals(meituan1)) {
			meituans1 = 0;
		}
		meituans1 = Integer.valueOf(meituan1);
		// Each cross-platform total is the sum of the three parsed counts for that month. For
		// counts 120, 80 and 200, the previous-month total is 400, stored as the string "400".
		Integer to = elms + baidus + meituans;
		String total = to.toString();

		Integer to1 = elms1 + baidus1 + meituans1;
		String total2 = to1.toString();
		// The summary month labels come from row 0 (previous month) and row 5 (startTime's month)
		// of the shop-count rows.
		result.put("huizongShangyue", DianPu.get("shangyue4").toString());
		result.put("huizongDangyue", DianPu.get("dangyue4").toString());
		result.put("huizongtotal1", total);
		result.put("huizongtotal2", total2);

		/******* 营业执照历史数据对比 *******/
		List<Map<String, Object>> YingYeZhiZhao = getYingYeZhiZhao(argSession, _startTime, _endTime, _city, _origin);
		// Uses the same six-row reading as the shop counts, but over rows with docstatus 2 or 4.
		// Entries use the yyzz key prefix, and their monthly totals are summed the same way.
		Map<String, Object> YingYe = getZheXianTu(YingYeZhiZhao);
		result.put("elmyyzzsy", YingYe.get("Shangyue1").toString());
		result.put("elmyyzzdy", YingYe.get("dangyue1").toString());
		result.put("elmyyzzcount1", YingYe.get("elmcount1").toString());
		result.put("elmyyzzcount2", YingYe.get("elmcount2").toString());
		String yyzzelm = YingYe.get("elmcount1").toString();
		Integer yyzzelms = null;
		if ("0".equals(yyzzelm)) {
			yyzzelms = 0;
		}
		yyzzelms = Integer.valueOf(yyzzelm);

		String yyzzelm1 = YingYe.get("elmcount2").toString();
		Integer yyzzelms1 = null;
		if ("0".equals(yyzzelm1)) {
			yyzzelms1 = 0;
		}
		yyzzelms1 = Integer.valueOf(yyzzelm1);

		result.put("baiduyyzzsy", YingYe.get("Shangyue2").toString());
		result.put("baiduyyzzdy", YingYe.get("dangyue2").toString());
		result.put("baiduyyzzcount1", YingYe.get("baiducount1").toString());
		result.put("baiduyyzzcount2", YingYe.get("baiducount2").toString());
		String yyzzbaidu = YingYe.get("baiducount1").toString();
		Integer yyzzbaidus = null;
		if ("0".equals(yyzzbaidu)) {
			yyzzbaidus = 0;
		}
		yyzzbaidus = Integer.valueOf(yyzzbaidu);
		String yyzzbaidu1 = YingYe.get("baiducount2").toString();
		Integer yyzzbaidus1 = null;
		if ("0".equals(yyzzbaidu1)) {
			yyzzbaidus1 = 0;
		}
		yyzzbaidus1 = Integer.valueOf(yyzzbaidu1);

		result.put("meituanyyzzsy", YingYe.get("Shangyue3").toString());
		result.put("meituanyyzzdy", YingYe.get("dangyue3").toString());
		result.put("meituanyyzzcount1", YingYe.get("meituancount1").toString());
		result.put("meituanyyzzcount2", YingYe.get("meituancount2").toString());
		String yyzzmeituan = YingYe.get("meituancount1").toString();
		Integer yyzzmeituans = null;
		if ("0".equals(yyzzmeituan)) {
			yyzzmeituans = 0;
		}
		yyzzmeituans = Integer.valueOf(yyzzmeituan);

		String yyzzmeituan1 = YingYe.get("meituancount2").toString();
		Integer yyzzmeituans1 = null;
		if ("0".equals(yyzzmeituan1)) {
			yyzzmeituans1 = 0;
		}
		yyzzmeituans1 = Integer.valueOf(yyzzmeituan1);

		// These totals follow the same rule: the three platform counts of each month are added
		// together.
		Integer yyzzto = yyzzelms + yyzzbaidus + yyzzmeituans;
		String yyzztotal = yyzzto.toString();
		Integer yyzzto1 = yyzzelms1 + yyzzbaidus1 + yyzzmeituans1;
		String yyzztotal2 = yyzzto1.toString();
		result.put("yyzzhuizongShangyue", YingYe.get("shangyue4").toString());
		result.put("yyzzhuizongDangyue", YingYe.get("dangyue4").toString());
		result.put("yyzzhuizongtotal1", yyzztotal);
		result.put("yyzzhuizongtotal2", yyzztotal2);

		/******* 许可证历史数据对比 *******/
		List<Map<String, Object>> XuKeZhen = getXuKeZhen(argSession, _startTime, _endTime, _city, _origin);
		// Repeats the six-row reading over rows with docstatus 3 or 4 and stores the values under
		// the xkz key prefix.
		Map<String, Object> XuKe = getZheXianTu(XuKeZhen);
		result.put("elmxkzsy", XuKe.get("Shangyue1").toString());
		result.put("elmxkzdy", XuKe.get("dangyue1").toString());
		result.put("elmxkzcount1", XuKe.get("elmcount1").toString());
		result.put("elmxkzcount2", XuKe.get("elmcount2").toString());
		String xkzelm = XuKe.get("elmcount1").toString();
		Integer xkzelms = null;
		if ("0".equals(xkzelm)) {
			xkzelms = 0;
		}
		xkzelms = Integer.valueOf(xkzelm);

		String xkzelm1 = XuKe.get("elmcount2").toString();
		Integer xkzelms1 = null;
		if ("0".equals(xkzelm1)) {
			xkzelms1 = 0;
		}
		xkzelms1 = Integer.valueOf(xkzelm1);

		result.put("baiduxkzsy", XuKe.get("Shangyue2").toString());
		result.put("baiduxkzdy", XuKe.get("dangyue2").toString());
		result.put("baiduxkzcount1", XuKe.get("baiducount1").toString());
		result.put("baiduxkzcount2", XuKe.get("baiducount2").toString());
		String xkzbaidu = XuKe.get("baiducount1").toString();
		Integer xkzbaidus = null;
		if ("0".equals(xkzbaidu)) {
			xkzbaidus = 0;
		}
		xkzbaidus = Integer.valueOf(xkzbaidu);

		String xkzbaidu1 = XuKe.get("baiducount2").toString();
		Integer xkzbaidus1 = null;
		if ("0".equals(xkzbaidus1)) {
			xkzbaidus1 = 0;
		}
		xkzbaidus1 = Integer.valueOf(xkzbaidu1);

		result.put("meituanxkzsy", XuKe.get("Shangyue3").toString());
		result.put("meituanxkzdy", XuKe.get("dangyue3").toString());
		result.put("meituanxkzcount1", XuKe.get("meituancount1").toString());
		result.put("meituanxkzcount2", XuKe.get("meituancount2").toString());
		System.out.println();
		String xkzmeituan = XuKe.get("meituancount1").toString();
		Integer xkzmeituans = null;
		if ("0".equals(xkzmeituan)) {
			xkzmeituans = 0;
		}
		xkzmeituans = Integer.valueOf(xkzmeituan);

		String xkzmeituan1 = XuKe.get("meituancount2").toString();
		Integer xkzmeituans1 = null;
		if ("0".equals(xkzmeituan1)) {
			xkzmeituans1 = 0;
		}
		xkzmeituans1 = Integer.valueOf(xkzmeituan1);

		// The previous-month and startTime-month totals are again the plain sums of the three
		// platform counts.
		Integer xkzto = xkzelms + xkzbaidus + xkzmeituans;
		String xkztotal = xkzto.toString();
		Integer xkzto1 = xkzelms1 + xkzbaidus1 + xkzmeituans1;
		String xkztotal2 = xkzto1.toString();
		result.put("xkzhuizongShangyue", XuKe.get("shangyue4").toString());
		result.put("xkzhuizongDangyue", XuKe.get("dangyue4").toString());
		result.put("xkzhuizongtotal1", xkztotal);
		result.put("xkzhuizongtotal2", xkztotal2);

		/******* 商家评论占比 *******/
		List<Map<String, Object>> ShangJiaPingLun = getShangJiaPingLun(argSession, _startTime, _endTime, _city);
		// list1 holds the comtag labels and list2 the matching counts, in query order, so index i
		// of one list pairs with index i of the other. The query's WITH ROLLUP row comes last,
		// labelled 总计 and carrying the overall count.
		List<String> list1 = getPingLunShangjia(ShangJiaPingLun);
		List<String> list2 = getZongShu(ShangJiaPingLun);
		String pinglun = "";
		// Builds one sentence. Every entry but the last becomes label占count条评论 followed by a
		// comma, and the last becomes label有count条评论. With rows A 5, B 3 and the rollup 总计 8, the
		// text is A占5条评论,B占3条评论,总计有8条评论. An empty list leaves the text empty.
		for (int i = 0; i < list1.size(); i++) {
			if (i < list1.size() - 1) {
				pinglun = pinglun + list1.get(i) + "占" + list2.get(i) + "条评论";
			}
			if (i != list1.size() - 1) {
				pinglun = pinglun + ",";
			} else if (i == list1.size() - 1) {
				pinglun = pinglun + list1.get(i) + "有" + list2.get(i) + "条评论";
			}
		}
		result.put("pinglun", pinglun);
		OfficeUtils officeUtils = new OfficeUtils();
		// list1 is charted while it still holds the rollup label; only list2 is shortened before
		// its chart.
		result.put("list1", officeUtils.getPieChart(list1).toString());
		// Drops the last count, which is the rollup total, so the second chart receives only
		// per-tag counts. The size check keeps an empty result from throwing.
		if (list2.size() > 0) {
			list2.remove(list2.size() - 1);
		}
		result.put("list2", officeUtils.getPieChart(list2).toString().toString());
		/****** 热门商圈 *****/
		List<Map<String, Object>> ReMenShangQuan = getReMenShangQuan(argSession, _startTime, _endTime, _city);
		// Hot trading areas: the NAME labels and their summed amounts, again paired by index.
		List<String> ReMenShangQuanName = getReMenShangQuanName(ReMenShangQuan);
		List<String> ReMenShangQuanDianPu = getZongShu(ReMenShangQuan);
		result.put("ReMenName", officeUtils.getPieChart(ReMenShangQuanName).toString());
		result.put("ReMenDIanPu", officeUtils.getPieChart(ReMenShangQuanDianPu).toString());

		String remen = "";
		// Produces name, amount and 家 for each entry, separated by commas with none after the
		// last. Rows A 12 and B 7 give A12家,B7家, and an empty list gives an empty string.
		for (int i = 0; i < ReMenShangQuanName.size(); i++) {
			if (i < ReMenShangQuanName.size()) {
				remen = remen + ReMenShangQuanName.get(i) + ReMenShangQuanDianPu.get(i) + "家";
			}
			if (i != ReMenShangQuanName.size() - 1) {
				remen = remen + ",";
			}
		}
		result.put("remen", remen);

		/****** 商圈 *****/
		List<Map<String, Object>> ShangQuan = getShangQuan(argSession, _startTime, _endTime, _city);
		// Trading areas grouped by tag rather than by name, with the same pairing and chart
		// handling as the hot areas.
		List<String> ShangQuanName = getShangQuanName(ShangQuan);
		List<String> ShangQuanDianPu = getZongShu(ShangQuan);
		result.put("ShangQuanName", officeUtils.getPieChart(ShangQuanName).toString());
		result.put("ShangQuanDIanPu", officeUtils.getPieChart(ShangQuanDianPu).toString());

		String dianpu = "";
		// Uses the same text pattern as remen, over the tag groups.
		for (int i = 0; i < ShangQuanName.size(); i++) {
			if (i < ShangQuanName.size()) {
				dianpu = dianpu + ShangQuanName.get(i) + ShangQuanDianPu.get(i) + "家";
			}
			if (i != ShangQuanName.size() - 1) {
				dianpu = dianpu + ",";
			}
		}
		result.put("dianpu", dianpu);
		// Writes each raw query result to standard output; none of these lines changes the
		// returned map.
		System.out.println("**************汇总简报" + data);
		System.out.println("*****************三大平台总数..." + SanDaPingTai);
		System.out.println("*****************饿了么违规" + ElmWeiGui);
		System.out.println("*****************百度违规" + BaiDuWeiGui);
		System.out.println("*****************美团违规" + MeiTuanWeiGui);
		System.out.println("*****************店铺总数" + DianPuTotal);
		System.out.println("*****************营业执照历史数据对比*" + YingYeZhiZhao);
		System.out.println("*****************许可证历史数据对比" + XuKeZhen);
		System.out.println("*****************商家评论占比*" + ShangJiaPingLun);
		System.out.println("******************热门商圈" + ReMenShangQuan);
		System.out.println("******************商圈*" + ShangQuan);
		return result;
	}

	/*****
	 * 获取来源
	 * 
	 * @param _origin
	 * @return
	 */
	private String getorigin(String _origin) {
		// Maps the origin code to a label: "1" gives 移动端, "2" gives 网页端, and any other value, null
		// included, gives an empty string.
		String origin = "";
		if ("1".equals(_origin)) {
			origin = "移动端";
		} else if ("2".equals(_origin)) {
			origin = "网页端";
		}
		return origin;
	}

	/******
	 * 获取商圈名称
	 * 
	 * @param ShangQuan
	 * @return
	 */
	private List<String> getShangQuanName(List<Map<String, Object>> ShangQuan) {
		// Collects each row's tag as a string, in row order; a row whose tag is null makes
		// toString throw NullPointerException.
		List<String> lists = new ArrayList<String>();
		for (Map<String, Object> map : ShangQuan) {
			List<String> list = new ArrayList<>();
			String tag = map.get("tag").toString();
			list.add(tag);
			lists.addAll(list);
		}
		return lists;
	}

	/*****
	 * 总数
	 * 
	 * @param ZongShu
	 * @return
	 */
	private List<String> getZongShu(List<Map<String, Object>> ZongShu) {
		// Collects each row's amount as a string, in row order, so the result lines up index for
		// index with the label list built from the same rows.
		List<String> lists = new ArrayList<String>();
		for (Map<String, Object> map : ZongShu) {
			List<String> list = new ArrayList<>();
			String amount = map.get("amount").toString();
			list.add(amount);
			lists.addAll(list);
		}
		return lists;
	}

	/*****
	 * 热门商圈名称
	 * 
	 * @param ReMenShangQuan
	 * @return
	 */
	private List<String> getReMenShangQuanName(List<Map<String, Object>> ReMenShangQuan) {
		// Collects each row's NAME value in row order; NAME is the alias set by getReMenShangQuan.
		List<String> lists = new ArrayList<String>();
		for (Map<String, Object> map : ReMenShangQuan) {
			List<String> list = new ArrayList<>();
			String name = map.get("NAME").toString();
			list.add(name);
			lists.addAll(list);
		}
		return lists;
	}

	/****
	 * 获取评论类别
	 * 
	 * @param ShangJiaPingLun
	 * @return
	 */
	private List<String> getPingLunShangjia(List<Map<String, Object>> ShangJiaPingLun) {
		// Collects each row's comtag in row order. The query's CASE already maps null tags to 总计,
		// so no entry is null.
		List<String> lists = new ArrayList<>();
		for (Map<String, Object> map : ShangJiaPingLun) {
			List<String> list = new ArrayList<>();
			String comtag = map.get("comtag").toString();
			list.add(comtag);
			lists.addAll(list);
		}
		return lists;
	}

	/**
	 * Turns six month/platform rows into named entries. Indexes 0, 1 and 2 are the previous month
	 * for platforms 1, 2 and 3; indexes 3, 4 and 5 are startTime's month for the same platforms.
	 * The three queries feeding it always return exactly six rows, two months by three platforms.
	 * Keys ending in 1 hold previous-month values and keys ending in 2 hold startTime-month
	 * values.
	 */
	private Map<String, Object> getZheXianTu(List<Map<String, Object>> DianPuTotal) {
		Map<String, Object> result = new HashMap<String, Object>();
		// Row 0 supplies the previous-month label and platform-1 count, and later also the
		// summary's previous-month label, shangyue4.
		Map<String, Object> Elmzxt = DianPuTotal.get(0);
		String pingtai1 = Elmzxt.get("platform").toString();
		String shangyue1 = Elmzxt.get("MONTH").toString(); // 上月 饿了么
		String total = Elmzxt.get("total").toString(); // 上月 饿了么总数
		result.put("Shangyue1", shangyue1);
		// A platform label is added only when the row's platform value equals the expected code
		// string; the month and count entries are written either way.
		if ("1".equals(pingtai1)) {
			result.put("pingtai1", "饿了么'");
		}
		result.put("elmcount1", total);
		// Row 3 is startTime's month for platform 1. Its MONTH and total objects are stored as
		// returned, not converted to strings, and the caller calls toString on them.
		Map<String, Object> Elmzxt3 = DianPuTotal.get(3);
		result.put("dangyue1", Elmzxt3.get("MONTH")); // 当月 饿了么
		result.put("elmcount2", Elmzxt3.get("total")); // 当月 饿了么总数

		// Row 1 is the previous month and row 4 is startTime's month, both for platform 2.
		Map<String, Object> Elmzxt1 = DianPuTotal.get(1);
		result.put("Shangyue2", Elmzxt1.get("MONTH")); // 上月 百度
		if ("2".equals(Elmzxt1.get("platform"))) {
			result.put("pingtai2", "百度'");
		}
		result.put("baiducount1", Elmzxt1.get("total")); // 上月 百度总数
		Map<String, Object> Elmzxt4 = DianPuTotal.get(4);
		result.put("dangyue2", Elmzxt4.get("MONTH")); // 当月 百度
		result.put("baiducount2", Elmzxt4.get("total")); // 当月 百度总数
		//美团
		Map<String, Object> Elmzxt2 = DianPuTotal.get(2);
		// Row 2 is the previous month and row 5 is startTime's month, both for platform 3.
		result.put("Shangyue3", Elmzxt2.get("MONTH")); // 上月 美团
		if ("3".equals(Elmzxt2.get("platform"))) {
			result.put("pingtai3", "美团'");
		}
		result.put("meituancount1", Elmzxt2.get("total")); // 上月 美团总数
		Map<String, Object> Elmzxt5 = DianPuTotal.get(5);
		result.put("dangyue3", Elmzxt5.get("MONTH")); // 当月 美团
		result.put("meituancount2", Elmzxt5.get("total")); // 当月 美团总数
		// 汇总
		result.put("shangyue4", Elmzxt.get("MONTH"));
		// The summary's startTime-month label comes from row 5; rows 3 to 5 all carry the same
		// month number.
		result.put("dangyue4", Elmzxt5.get("MONTH"));
		return result;
	}

	/********
	 * 违规汇总表格数据
	 * 
	 * @param table4
	 * @return
	 */
	private List<String[]> getJianKongHuiZong(List<Map<String, Object>> table4) {

		// Converts each violation row into 11 strings in the fixed order AREA, total, yyzzamount,
		// xkzamount, xkzcq, yyzzjz, zjmhbq, cwxkz, lzbf, salenum, wgzj; the percentage columns are
		// not carried over. The output holds one array per input row, in input order, so the 总计
		// row stays last.
		List<String[]> data = new ArrayList<String[]>();
		for (Map<String, Object> re : table4) {
			String Area = null;
			String total = null;
			String yyzzamount = null;
			String xkzamount = null;
			String xkzcq = null;
			String yyzzjz = null;
			String zjmhbq = null;
			String cwxkz = null;
			String lzbf = null;
			String xl = null;
			String wgzj = null;
			String[] arr = new String[11];
			// AREA is read without a null fallback, unlike the numeric columns, so a row with a
			// NULL area would throw NullPointerException.
			Area = re.get("AREA").toString();
			// Each numeric column falls back to "0" when NULL. This covers the 总计 row, where SUM
			// over no matching rows yields NULL for total and salenum.
			if (re.get("total") != null) {
				total = re.get("total").toString();
			} else {
				total = "0";
			}
			if (re.get("yyzzamount") != null) {
				yyzzamount = re.get("yyzzamount").toString();
			} else {
				yyzzamount = "0";
			}
			if (re.get("xkzamount") != null) {
				xkzamount = re.get("xkzamount").toString();
			} else {
				xkzamount = "0";
			}
			if (re.get("xkzcq") != null) {
				xkzcq = re.get("xkzcq").toString();
			} else {
				xkzcq = "0";
			}
			if (re.get("yyzzjz") != null) {
				yyzzjz = re.get("yyzzjz").toString();
			} else {
				yyzzjz = "0";
			}
			if (re.get("zjmhbq") != null) {
				zjmhbq = re.get("zjmhbq").toString();
			} else {
				zjmhbq = "0";
			}
			if (re.get("cwxkz") != null) {
				cwxkz = re.get("cwxkz").toString();
			} else {
				cwxkz = "0";
			}
			if (re.get("lzbf") != null) {
				lzbf = re.get("lzbf").toString();
			} else {
				lzbf = "0";
			}
			// The salenum alias lands in the tenth slot of the array.
			if (re.get("salenum") != null) {
				xl = re.get("salenum").toString();
			} else {
				xl = "0";
			}
			if (re.get("wgzj") != null) {
				wgzj = re.get("wgzj").toString();
			} else {
				wgzj = "0";
			}
			arr = new String[] { Area, total, yyzzamount, xkzamount, xkzcq, yyzzjz, zjmhbq, cwxkz, lzbf, xl, wgzj };
			data.add(arr);
		}
		return data;
	}

	/*******
	 * 当月
	 * 
	 * @param table2
	 * @return
	 */
	private Map<String, Object> getHuizongDuringMonth(Map<String, Object> table2, Map<String, Object> arcMap1,
			Map<String, Object> arcMap2) {

		// Computes the change texts first from the two monthly rows, then copies the raw count and
		// percentage fields from table2 beside them. At the only call site, table2 and arcMap2 are
		// the same row, so counts, percentages and change texts all describe startTime's month.
		Map<String, String> Tbl = Tbl(arcMap1, arcMap2);
		Map<String, Object> result = new HashMap<String, Object>();
		String month = null;
		String total = null;
		String yyzzamount = null;
		String yyzzper = null;
		String yyzzTbl = null;
		String xkzamount = null;
		String xkzper = null;
		String qxkzTbl = null;
		String xkzcq = null;
		String xkzcqper = null;
		String xkzcqTbl = null;
		String yyzzjz = null;
		String yyzzjzper = null;
		String yyzzjzTbl = null;
		String zjmhbq = null;
		String zjmhbqper = null;
		String zjmhbqTbl = null;
		String cwxkz = null;
		String cwxkzper = null;
		String cwxkzTbl = null;
		String lzbf = null;
		String lzbfper = null;
		String lzbfTbl = null;

		// Every field is read with toString, so table2 must carry all these aliases non-null;
		// getHuiZongJianBaoList provides that through IFNULL and its CASE defaults.
		month = table2.get("MONTH").toString();
		total = table2.get("total").toString();
		yyzzamount = table2.get("yyzzamount").toString();
		yyzzper = table2.get("yyzzper").toString();
		yyzzTbl = Tbl.get("yyzzTbl");

		xkzamount = table2.get("xkzamount").toString();
		xkzper = table2.get("xkzper").toString();
		qxkzTbl = Tbl.get("qxkzTbl");

		xkzcq = table2.get("xkzcq").toString();
		xkzcqper = table2.get("xkzcqper").toString();
		xkzcqTbl = Tbl.get("xkzcqTbl");

		yyzzjz = table2.get("yyzzjz").toString();
		yyzzjzper = table2.get("yyzzjzper").toString();
		yyzzjzTbl = Tbl.get("yyzzjzTbl");

		zjmhbq = table2.get("zjmhbq").toString();
		zjmhbqper = table2.get("zjmhbqper").toString();
		zjmhbqTbl = Tbl.get("zjmhbqTbl");

		cwxkz = table2.get("cwxkz").toString();
		cwxkzper = table2.get("cwxkzper").toString();
		cwxkzTbl = Tbl.get("cwxkzTbl");

		lzbf = table2.get("lzbf").toString();
		lzbfper = table2.get("lzbfper").toString();
		lzbfTbl = Tbl.get("lzbfTbl");

		// The output keys mirror the input aliases, with two exceptions: month is lower-case here
		// while the row uses MONTH, and the xkzamount change text is stored as qxkzTbl.
		result.put("month", month);
		result.put("total", total);
		result.put("yyzzamount", yyzzamount);
		result.put("yyzzper", yyzzper);
		result.put("yyzzTbl", yyzzTbl);
		result.put("xkzamount", xkzamount);
		result.put("xkzper", xkzper);
		result.put("qxkzTbl", qxkzTbl);
		result.put("xkzcq", xkzcq);
		result.put("xkzcqper", xkzcqper);
		result.put("xkzcqTbl", xkzcqTbl);
		result.put("yyzzjz", yyzzjz);
		result.put("yyzzjzper", yyzzjzper);
		result.put("yyzzjzTbl", yyzzjzTbl);

		result.put("zjmhbq", zjmhbq);
		result.put("zjmhbqper", zjmhbqper);
		result.put("zjmhbqTbl", zjmhbqTbl);

		result.put("cwxkz", cwxkz);
		result.put("cwxkzper", cwxkzper);
		result.put("cwxkzTbl", cwxkzTbl);

		result.put("lzbf", lzbf);
		result.put("lzbfper", lzbfper);
		result.put("lzbfTbl", lzbfTbl);

		return result;

	}

	/*****
	 * 同比
	 * 
	 * @param arcMap1
	 * @param arcMap2
	 * @return
	 */
	private Map<String, String> Tbl(Map<String, Object> arcMap1, Map<String, Object> arcMap2) {
		// Compares seven counts, using arcMap1 as the base and arcMap2 as the compared value; the
		// caller passes the previous month first. It returns one text per count under yyzzTbl,
		// qxkzTbl, xkzcqTbl, yyzzjzTbl, zjmhbqTbl, cwxkzTbl and lzbfTbl. Counts are parsed with
		// Integer.valueOf, so each must be an integer string.
		Map<String, String> Tbl = new HashMap<String, String>();
		// 营业执照数量 同比
		Integer yyzz1 = Integer.valueOf(arcMap1.get("yyzzamount").toString());
		Integer yyzz2 = Integer.valueOf(arcMap2.get("yyzzamount").toString());
		// 无许可证 同比
		Integer qxkz1 = Integer.valueOf(arcMap1.get("xkzamount").toString());
		Integer qxkz2 = Integer.valueOf(arcMap2.get("xkzamount").toString());
		// 许可证超期 同比
		Integer xkzcq1 = Integer.valueOf(arcMap1.get("xkzcq").toString());
		Integer xkzcq2 = Integer.valueOf(arcMap2.get("xkzcq").toString());
		// 营业执照疑似假证或失效 同比
		Integer yyzzjz1 = Integer.valueOf(arcMap1.get("yyzzjz").toString());
		Integer yyzzjz2 = Integer.valueOf(arcMap2.get("yyzzjz").toString());
		// 证件模糊不清 同比
		Integer zjmhbq1 = Integer.valueOf(arcMap1.get("zjmhbq").toString());
		Integer zjmhbq2 = Integer.valueOf(arcMap2.get("zjmhbq").toString());
		// 查无许可证 同比
		Integer cwxkz1 = Integer.valueOf(arcMap1.get("cwxkz").toString());
		Integer cwxkz2 = Integer.valueOf(arcMap2.get("cwxkz").toString());
		// 两证不符 同比
		Integer lzbf1 = Integer.valueOf(arcMap1.get("lzbf").toString());
		Integer lzbf2 = Integer.valueOf(arcMap2.get("lzbf").toString());
		// 同比数据 yyzzTbl qxkzTbl xkzcqTbl yyzzjzTbl zjmhbqTbl cwxkzTbl lzbfTbl 营业执照数量同比
		String yyzzTbl = null;
		// A fall is measured against the earlier value: (yyzz1 - yyzz2) / yyzz1 * 100, formatted
		// with at most one decimal. For 40 then 30 this gives 25, so the text is 同比下降25%. For 3
		// then 2 it gives 33.33..., shown as 33.3.
		if (yyzz1 > yyzz2) {
			double Dbsj = (double) (yyzz1 - yyzz2) / yyzz1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			yyzzTbl = "同比下降" + yyzz + "%";
		} else if (yyzz1 < yyzz2) {
			// A rise is also divided by the earlier value, so 8 then 11 gives 37.5 and the text
			// 同比上升37.5%. When the earlier value is 0, the double division yields Infinity, and the
			// ternary replaces the whole text with 同比上升 and no percentage.
			double Dbsj = (double) (yyzz2 - yyzz1) / yyzz1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			yyzzTbl = yyzz1 == 0 ? "同比上升" : "同比上升" + yyzz + "%";
		} else if(yyzz1.intValue() == yyzz2.intValue()){
			 yyzzTbl="与上期持平。";
		}
		// 无许可证 同比
		String qxkzTbl = null;
		// Each of the remaining six blocks applies the same three-way rule to its own count pair,
		// with the same zero-base handling for rises.
		if (qxkz1 > qxkz2) {
			double Dbsj = (double) (qxkz1 - qxkz2) / qxkz1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			qxkzTbl = "同比下降" + yyzz + "%";
		} else if (qxkz1 < qxkz2) {
			double Dbsj = (double) (qxkz2 - qxkz1) / qxkz1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			qxkzTbl = qxkz1 == 0 ? "同比上升" : "同比上升" + yyzz + "%";
		} else if(qxkz1.intValue() == qxkz2.intValue()){
			 qxkzTbl="与上期持平。";
		}
		// 许可证超期 同比
		String xkzcqTbl = null;
		if (xkzcq1 > xkzcq2) {
			double Dbsj = (double) (xkzcq1 - xkzcq2) / xkzcq1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			xkzcqTbl = "同比下降" + yyzz + "%";
		} else if (xkzcq1 < xkzcq2) {
			double Dbsj = (double) (xkzcq2 - xkzcq1) / xkzcq1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			xkzcqTbl = xkzcq1 == 0 ? "同比上升" : "同比上升" + yyzz + "%";
		} else if(xkzcq1.intValue() == xkzcq2.intValue()){
			xkzcqTbl="与上期持平。";
		}
		// 营业执照疑似假证或失效 同比
		String yyzzjzTbl = null;
		if (yyzzjz1 > yyzzjz2) {
			double Dbsj = (double) (yyzzjz1 - yyzzjz2) / yyzzjz1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			yyzzjzTbl = "同比下降" + yyzz + "%";
		} else if (yyzzjz1 < yyzzjz2) {
			double Dbsj = (double) (yyzzjz2 - yyzzjz1) / yyzzjz1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			yyzzjzTbl = yyzzjz1 == 0 ? "同比上升" : "同比上升" + yyzz + "%";
		} else if(yyzzjz1.intValue() == yyzzjz2.intValue()){
			 yyzzjzTbl="与上期持平。";
		}
		String zjmhbqTbl = null;
		// 证件模糊不清 同比
		if (zjmhbq1 > zjmhbq2) {
			double Dbsj = (double) (zjmhbq1 - zjmhbq2) / zjmhbq1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			zjmhbqTbl = "同比下降" + yyzz + "%";
		} else if (zjmhbq1 < zjmhbq2) {
			double Dbsj = (double) (zjmhbq2 - zjmhbq1) / zjmhbq1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			zjmhbqTbl = zjmhbq1 == 0 ? "同比上升" : "同比上升" + yyzz + "%";
		} else if(zjmhbq1.intValue() == zjmhbq2.intValue()){
			 zjmhbqTbl="与上期持平。";
		}

		// 查无许可证 同比
		String cwxkzTbl = null;
		if (cwxkz1 > cwxkz2) {
			double Dbsj = (double) (cwxkz1 - cwxkz2) / cwxkz1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			cwxkzTbl = "同比下降" + yyzz + "%";
		} else if (cwxkz1 < cwxkz2) {
			double Dbsj = (double) (cwxkz2 - cwxkz1) / cwxkz1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			cwxkzTbl = cwxkz1 == 0 ? "同比上升" : "同比上升" + yyzz + "%";
		} else if(cwxkz1.intValue() == cwxkz2.intValue()){
			 cwxkzTbl="与上期持平。";
		}
		// 两证不符 同比
		String lzbfTbl = null;
		if (lzbf1 > lzbf2) {
			double Dbsj = (double) (lzbf1 - lzbf2) / lzbf1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			lzbfTbl = "同比下降" + yyzz + "%";
		} else if (lzbf1 < lzbf2) {
			double Dbsj = (double) (lzbf2 - lzbf1) / lzbf1 * 100;
			DecimalFormat df = new DecimalFormat("#.#");
			String yyzz;
			yyzz = df.format(Dbsj);
			lzbfTbl = lzbf1 == 0 ? "同比上升" : "同比上升" + yyzz + "%";
		} else if(lzbf1.intValue() == lzbf2.intValue()){
			 lzbfTbl="与上期持平。";
		}

		// These keys are the names getHuizongDuringMonth reads back.
		Tbl.put("yyzzTbl", yyzzTbl);
		Tbl.put("qxkzTbl", qxkzTbl);
		Tbl.put("xkzcqTbl", xkzcqTbl);
		Tbl.put("yyzzjzTbl", yyzzjzTbl);
		Tbl.put("zjmhbqTbl", zjmhbqTbl);
		Tbl.put("cwxkzTbl", cwxkzTbl);
		Tbl.put("lzbfTbl", lzbfTbl);

		return Tbl;
	}

	/*****
	 * 汇总简报
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @param origin
	 * @return
	 */
	private List<Map<String, Object>> getHuiZongJianBaoList(final Session argSession, String startTime, String endTime,
			String city, String origin) {
		// Returns null when the query yields no rows. In practice the month table a0 always
		// supplies two rows and each joined subquery has at most one row per month, so the list
		// holds exactly two maps.
		List<Map<String, Object>> result = null;
		StringBuilder sql = new StringBuilder();
		// Produces one row per month of a0. total is the summed amount, and each *per column is
		// that count as a percentage of total, rounded to two decimals, or 0.00 when total is 0.
		// For total 200 and yyzzamount 7, the percentage is 3.50.
		sql.append("SELECT a0.month AS MONTH,IFNULL(a1.amount,0) AS total,\n");
		sql.append("IFNULL(a2.amount,0) AS yyzzamount,(CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) /IFNULL(a1.amount,0) * 100,2) END) AS yyzzper,\n");
		sql.append("IFNULL(a3.amount,0) AS xkzamount,(CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.amount,0) /IFNULL(a1.amount,0) * 100,2) END) AS xkzper,\n");
		sql.append("IFNULL(a4.xkzcq,0) AS xkzcq,(CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a4.xkzcq,0) /IFNULL(a1.amount,0) * 100,2) END) AS xkzcqper,\n");
		sql.append("IFNULL(a4.yyzzjz,0) AS yyzzjz,(CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a4.yyzzjz,0) /IFNULL(a1.amount,0) * 100,2) END) AS yyzzjzper,\n");
		sql.append("IFNULL(a4.zjmhbq,0) AS zjmhbq,(CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a4.zjmhbq,0) /IFNULL(a1.amount,0) * 100,2) END) AS zjmhbqper,\n");
		sql.append("IFNULL(a4.cwxkz,0) AS cwxkz,(CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a4.cwxkz,0) /IFNULL(a1.amount,0) * 100,2) END) AS cwxkzper,\n");
		sql.append("IFNULL(a4.lzbf,0) AS lzbf,(CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a4.lzbf,0) /IFNULL(a1.amount,0) * 100,2) END) AS lzbfper\n");
		// a0 lists two month numbers. Stepping back from startTime by its day of month lands on
		// the last day of the previous month, whose number comes first; startTime's own month
		// comes second. For startTime 2018-03-15, subtracting 15 days gives 2018-02-28, so the
		// rows are 2 and 3.
		sql.append("FROM (SELECT CAST(DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime) DAY),INTERVAL 0 MONTH),'%m') AS SIGNED) AS MONTH\n");
		sql.append("UNION ALL SELECT CAST(DATE_FORMAT(:startTime,'%m') AS SIGNED) AS MONTH)a0 \n");
		// a1 sums amount per month number from the first day of the previous month through
		// endTime; for startTime 2018-03-15, the lower bound is 2018-03-01 minus one month,
		// 2018-02-01. Months other than the two a0 rows are grouped here but dropped by the LEFT
		// JOIN. A month with no data joins as NULL, which IFNULL turns into 0.
		sql.append("LEFT JOIN (SELECT CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED) AS MONTH,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n");
		sql.append("WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime)-1 DAY),INTERVAL 1 MONTH),'%Y-%m-%d')\n");
		sql.append("AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city=:city GROUP BY CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED)) a1 ON a0.month=a1.month\n");
		sql.append("LEFT JOIN (SELECT CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED) AS MONTH,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n");
		sql.append("WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime)-1 DAY),INTERVAL 1 MONTH),'%Y-%m-%d')\n");
		// a2 is the same monthly sum restricted to docstatus 2 or 4, and it feeds yyzzamount.
		sql.append(" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4) \n");
		sql.append("GROUP BY CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED)) a2 ON a0.month=a2.month\n");
		sql.append("LEFT JOIN (SELECT CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED) AS MONTH,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n");
		sql.append("WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime)-1 DAY),INTERVAL 1 MONTH),'%Y-%m-%d')\n");
		// a3 is the same monthly sum restricted to docstatus 3 or 4, and it feeds xkzamount.
		sql.append("AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (3,4) \n");
		sql.append("GROUP BY CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED)) a3 ON a0.month=a3.month\n");
		// a4 pivots checkstate counts into one column per kind. The inner query sums amount per
		// month and merged checkstate, so each month/kind pair has a single row. MAX(CASE ...)
		// then just picks that sum, or 0 when the kind is absent.
		sql.append("LEFT JOIN (SELECT a0.month AS MONTH,a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,a0.lzbf AS lzbf FROM (");
		sql.append("SELECT a0.month AS MONTH,MAX(CASE a0.checkstate \n");
		sql.append("WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,MAX(CASE a0.checkstate WHEN '证件模糊不清' \n");
		sql.append("THEN amount ELSE 0 END ) AS zjmhbq,MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf \n");
		// The CASE merges 营业执照假证或失效 and 疑似假证 into 营业执照疑似假证或失效, and 营业执照模糊 and 许可证模糊 into 证件模糊不清.
		// The GROUP BY repeats the same expression, so merged states are summed together before
		// the pivot.
		sql.append("FROM (SELECT CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED) AS MONTH,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' \n");
		sql.append("WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清'  ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 \n");
		sql.append("WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime)-1 DAY),INTERVAL 1 MONTH),'%Y-%m-%d') \n");
		sql.append(" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime  AND a0.origin IN (:origin) AND a0.city=:city AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') \n");
		sql.append("GROUP BY CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED),(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' \n");
		sql.append("THEN '证件模糊不清' ELSE checkstate END))a0 GROUP BY a0.month)a0)a4 ON a0.month=a4.month");

		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the column aliases, which is why
		// the Java code reads keys such as MONTH and total exactly as spelled in the SELECT.
		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Each named parameter is bound once and applies at every place it occurs in the SQL.
		// origin is bound as one string, so IN (:origin) matches exactly that single value.
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/*****
	 * 三大平台汇总
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @param origin
	 * @return
	 */
	private List<Map<String, Object>> getJianKongHuiZongList(final Session argSession, String startTime, String endTime, String city,
			String origin) {
		// Returns a per-area violation summary for platform codes 1 to 3 between startTime and
		// endTime inclusive, followed by one 总计 row over the same filters. The 总计 half is an
		// aggregate without GROUP BY, so the list always holds at least that row.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT a0.area AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper,");
		sql.append("IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,");
		sql.append("IFNULL(a3.xkzcq,0) AS xkzcq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.xkzcq,0) / a0.amount * 100,2) END) AS xkzcqper,IFNULL(a3.yyzzjz,0) AS yyzzjz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.yyzzjz,0) / a0.amount * 100,2) END) AS yyzzjzper,");
		sql.append("IFNULL(a3.zjmhbq,0) AS zjmhbq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.zjmhbq,0) / a0.amount * 100,2) END) AS zjmhbqper,IFNULL(a3.cwxkz,0) AS cwxkz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.cwxkz,0) / a0.amount * 100,2) END) AS cwxkzper,");
		sql.append("IFNULL(a3.lzbf,0) AS lzbf,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.lzbf,0) / a0.amount * 100,2) END) AS lzbfper,a0.salenum AS salenum,");
		sql.append("IFNULL(a3.wgzj,0) AS wgzj ");
		// a0 decides which areas appear: only areas with at least one matching row, with amount
		// and salenum summed per area and NULL salenum values counted as 0.
		sql.append("FROM(SELECT a0.area AS AREA,SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum   FROM  DYNA_WM_Report_Month a0 ");
		sql.append("WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime");
		sql.append(" AND a0.platform IN ('1','2','3') AND a0.origin IN (:origin)AND a0.city=:city GROUP BY a0.area) a0 ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND ");
		sql.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ");
		sql.append(" AND a0.platform IN ('1','2','3') AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4) GROUP BY a0.area) a1 ON");
		sql.append(" a0.area=a1.area ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount   FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND ");
		sql.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('1','2','3') AND a0.origin IN (:origin) AND ");
		sql.append("a0.city=:city AND a0.docstatus IN (3,4) GROUP BY a0.area) a2 ON");
		sql.append(" a0.area=a2.area  ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,");
		// wgzj is the sum of the five pivoted counts; for 3, 2, 0, 1 and 4 it is 10. Areas absent
		// from a3 get 0 for each of these columns through IFNULL.
		sql.append("a0.lzbf AS lzbf,a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM(SELECT a0.area AS AREA,MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,");
		sql.append("MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, ");
		sql.append("MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf  ");
		sql.append("FROM (SELECT a0.area AS AREA,(CASE WHEN checkstate='营业执照假证或失效'  OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊'  OR checkstate='许可证模糊' THEN '证件模糊不清'ELSE checkstate END) AS ");
		sql.append("checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ");
		sql.append("AND a0.platform IN ('1','2','3') AND a0.origin IN (:origin) AND a0.city=:city AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') ");
		sql.append("GROUP BY a0.area,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' ELSE checkstate END))a0 ");
		sql.append("GROUP BY a0.area)a0)a3");
		sql.append(" ON a0.area=a3.area ");
		// The 总计 row rebuilds the same columns without grouping by area. When nothing matches, its
		// sums are NULL and getJianKongHuiZong turns them into "0".
		sql.append(" UNION ALL ");
		sql.append(" SELECT '总计' AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper,");
		sql.append("IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,");
		sql.append("IFNULL(a3.xkzcq,0) AS xkzcq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.xkzcq,0) / a0.amount * 100,2) END) AS xkzcqper,IFNULL(a3.yyzzjz,0) AS yyzzjz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.yyzzjz,0) / a0.amount * 100,2) END) AS yyzzjzper,");
		sql.append("IFNULL(a3.zjmhbq,0) AS zjmhbq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.zjmhbq,0) / a0.amount * 100,2) END) AS zjmhbqper,IFNULL(a3.cwxkz,0) AS cwxkz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.cwxkz,0) / a0.amount * 100,2) END) AS cwxkzper,");
		sql.append("IFNULL(a3.lzbf,0) AS lzbf,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.lzbf,0) / a0.amount * 100,2) END) AS lzbfper,a0.salenum AS salenum,IFNULL(a3.wgzj,0) AS wgzj ");
		sql.append(" FROM(SELECT SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('1','2','3') AND a0.origin IN (:origin) AND a0.city=:city");
		// The four single-row subqueries a0, a1, a2 and a3 are cross-joined by comma, which yields
		// exactly one combined row.
		sql.append(") a0,");
		sql.append(" (SELECT SUM(a0.amount) AS amount  ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('1','2','3') AND a0.origin IN (:origin)  AND a0.city=:city AND a0.docstatus IN (2,4)");
		sql.append(") a1,");
		sql.append("(SELECT SUM(a0.amount) AS amount ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('1','2','3') AND a0.origin IN (:origin)AND a0.city=:city");
		sql.append("  AND a0.docstatus IN (3,4)) a2,");
		sql.append("(SELECT a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,a0.lzbf AS lzbf,");
		sql.append("a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM(SELECT MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,");
		sql.append("MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, ");
		sql.append("MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf  ");
		sql.append("FROM (SELECT (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清'");
		sql.append(" ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime");
		sql.append(" AND a0.platform IN ('1','2','3') AND a0.origin IN (:origin) AND a0.city=:city  AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符')");
		sql.append(" GROUP BY (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' ELSE checkstate END))a0)a0)a3");

		// As in every query here, dates stay strings and are compared with the DATE_FORMAT text of
		// reporttime; the comparison orders correctly because both sides are zero-padded
		// yyyy-MM-dd.
		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/*******
	 * 饿了么 方法
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @param origin
	 * @return
	 */
	private List<Map<String, Object>> getElmWeiGui(final Session argSession, String startTime, String endTime,
			String city, String origin) {
		// Uses the same two-part query as getJianKongHuiZongList, with every platform filter
		// narrowed to code 1, the code getZheXianTu labels 饿了么.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT a0.area AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper,");
		sql.append("IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,");
		sql.append("IFNULL(a3.xkzcq,0) AS xkzcq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.xkzcq,0) / a0.amount * 100,2) END) AS xkzcqper,IFNULL(a3.yyzzjz,0) AS yyzzjz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.yyzzjz,0) / a0.amount * 100,2) END) AS yyzzjzper,");
		sql.append("IFNULL(a3.zjmhbq,0) AS zjmhbq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.zjmhbq,0) / a0.amount * 100,2) END) AS zjmhbqper,IFNULL(a3.cwxkz,0) AS cwxkz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.cwxkz,0) / a0.amount * 100,2) END) AS cwxkzper,");
		sql.append("IFNULL(a3.lzbf,0) AS lzbf,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.lzbf,0) / a0.amount * 100,2) END) AS lzbfper,a0.salenum AS salenum,");
		sql.append("IFNULL(a3.wgzj,0) AS wgzj ");
		sql.append("FROM(SELECT a0.area AS AREA,SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum   FROM  DYNA_WM_Report_Month a0 ");
		sql.append("WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime");
		// The platform code appears in every subquery of both halves. All of them must change
		// together for the per-area rows and the 总计 row to describe the same platform.
		sql.append(" AND a0.platform IN ('1') AND a0.origin IN (:origin)AND a0.city=:city GROUP BY a0.area) a0 ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND ");
		sql.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ");
		sql.append(" AND a0.platform IN ('1') AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4) GROUP BY a0.area) a1 ON");
		sql.append(" a0.area=a1.area ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount   FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND ");
		sql.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('1') AND a0.origin IN (:origin) AND ");
		sql.append("a0.city=:city AND a0.docstatus IN (3,4) GROUP BY a0.area) a2 ON");
		sql.append(" a0.area=a2.area  ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,");
		sql.append("a0.lzbf AS lzbf,a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM(SELECT a0.area AS AREA,MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,");
		sql.append("MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, ");
		sql.append("MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf  ");
		sql.append("FROM (SELECT a0.area AS AREA,(CASE WHEN checkstate='营业执照假证或失效'  OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊'  OR checkstate='许可证模糊' THEN '证件模糊不清'ELSE checkstate END) AS ");
		sql.append("checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ");
		sql.append("AND a0.platform IN ('1') AND a0.origin IN (:origin) AND a0.city=:city AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') ");
		sql.append("GROUP BY a0.area,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' ELSE checkstate END))a0 ");
		sql.append("GROUP BY a0.area)a0)a3");
		sql.append(" ON a0.area=a3.area ");
		sql.append(" UNION ALL ");
		sql.append(" SELECT '总计' AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper,");
		sql.append("IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,");
		sql.append("IFNULL(a3.xkzcq,0) AS xkzcq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.xkzcq,0) / a0.amount * 100,2) END) AS xkzcqper,IFNULL(a3.yyzzjz,0) AS yyzzjz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.yyzzjz,0) / a0.amount * 100,2) END) AS yyzzjzper,");
		sql.append("IFNULL(a3.zjmhbq,0) AS zjmhbq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.zjmhbq,0) / a0.amount * 100,2) END) AS zjmhbqper,IFNULL(a3.cwxkz,0) AS cwxkz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.cwxkz,0) / a0.amount * 100,2) END) AS cwxkzper,");
		sql.append("IFNULL(a3.lzbf,0) AS lzbf,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.lzbf,0) / a0.amount * 100,2) END) AS lzbfper,a0.salenum AS salenum,IFNULL(a3.wgzj,0) AS wgzj ");
		sql.append(" FROM(SELECT SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('1') AND a0.origin IN (:origin) AND a0.city=:city");
		sql.append(") a0,");
		sql.append(" (SELECT SUM(a0.amount) AS amount  ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('1') AND a0.origin IN (:origin)  AND a0.city=:city AND a0.docstatus IN (2,4)");
		sql.append(") a1,");
		sql.append("(SELECT SUM(a0.amount) AS amount ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('1') AND a0.origin IN (:origin)AND a0.city=:city");
		sql.append("  AND a0.docstatus IN (3,4)) a2,");
		sql.append("(SELECT a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,a0.lzbf AS lzbf,");
		sql.append("a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM(SELECT MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,");
		sql.append("MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, ");
		sql.append("MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf  ");
		sql.append("FROM (SELECT (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清'");
		sql.append(" ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime");
		sql.append(" AND a0.platform IN ('1') AND a0.origin IN (:origin) AND a0.city=:city  AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符')");
		sql.append(" GROUP BY (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' ELSE checkstate END))a0)a0)a3");

		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/******
	 * 百度外卖
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @param origin
	 * @return
	 */
	private List<Map<String, Object>> getBaiDuWeiGui(final Session argSession, String startTime, String endTime,
			String city, String origin) {
		// Uses platform code 2 in every subquery, the code getZheXianTu labels 百度; otherwise the
		// query matches getElmWeiGui.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT a0.area AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper,");
		sql.append("IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,");
		sql.append("IFNULL(a3.xkzcq,0) AS xkzcq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.xkzcq,0) / a0.amount * 100,2) END) AS xkzcqper,IFNULL(a3.yyzzjz,0) AS yyzzjz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.yyzzjz,0) / a0.amount * 100,2) END) AS yyzzjzper,");
		sql.append("IFNULL(a3.zjmhbq,0) AS zjmhbq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.zjmhbq,0) / a0.amount * 100,2) END) AS zjmhbqper,IFNULL(a3.cwxkz,0) AS cwxkz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.cwxkz,0) / a0.amount * 100,2) END) AS cwxkzper,");
		sql.append("IFNULL(a3.lzbf,0) AS lzbf,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.lzbf,0) / a0.amount * 100,2) END) AS lzbfper,a0.salenum AS salenum,");
		sql.append("IFNULL(a3.wgzj,0) AS wgzj ");
		sql.append("FROM(SELECT a0.area AS AREA,SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum   FROM  DYNA_WM_Report_Month a0 ");
		sql.append("WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime");
		sql.append(" AND a0.platform IN ('2') AND a0.origin IN (:origin)AND a0.city=:city GROUP BY a0.area) a0 ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND ");
		sql.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ");
		sql.append(" AND a0.platform IN ('2') AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4) GROUP BY a0.area) a1 ON");
		sql.append(" a0.area=a1.area ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount   FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND ");
		sql.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('2') AND a0.origin IN (:origin) AND ");
		sql.append("a0.city=:city AND a0.docstatus IN (3,4) GROUP BY a0.area) a2 ON");
		sql.append(" a0.area=a2.area  ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,");
		sql.append("a0.lzbf AS lzbf,a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM(SELECT a0.area AS AREA,MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,");
		sql.append("MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, ");
		sql.append("MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf  ");
		sql.append("FROM (SELECT a0.area AS AREA,(CASE WHEN checkstate='营业执照假证或失效'  OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊'  OR checkstate='许可证模糊' THEN '证件模糊不清'ELSE checkstate END) AS ");
		sql.append("checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ");
		sql.append("AND a0.platform IN ('2') AND a0.origin IN (:origin) AND a0.city=:city AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') ");
		sql.append("GROUP BY a0.area,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' ELSE checkstate END))a0 ");
		sql.append("GROUP BY a0.area)a0)a3");
		sql.append(" ON a0.area=a3.area ");
		sql.append(" UNION ALL ");
		sql.append(" SELECT '总计' AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper,");
		sql.append("IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,");
		sql.append("IFNULL(a3.xkzcq,0) AS xkzcq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.xkzcq,0) / a0.amount * 100,2) END) AS xkzcqper,IFNULL(a3.yyzzjz,0) AS yyzzjz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.yyzzjz,0) / a0.amount * 100,2) END) AS yyzzjzper,");
		sql.append("IFNULL(a3.zjmhbq,0) AS zjmhbq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.zjmhbq,0) / a0.amount * 100,2) END) AS zjmhbqper,IFNULL(a3.cwxkz,0) AS cwxkz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.cwxkz,0) / a0.amount * 100,2) END) AS cwxkzper,");
		sql.append("IFNULL(a3.lzbf,0) AS lzbf,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.lzbf,0) / a0.amount * 100,2) END) AS lzbfper,a0.salenum AS salenum,IFNULL(a3.wgzj,0) AS wgzj ");
		sql.append(" FROM(SELECT SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('2') AND a0.origin IN (:origin) AND a0.city=:city");
		sql.append(") a0,");
		sql.append(" (SELECT SUM(a0.amount) AS amount  ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('2') AND a0.origin IN (:origin)  AND a0.city=:city AND a0.docstatus IN (2,4)");
		sql.append(") a1,");
		sql.append("(SELECT SUM(a0.amount) AS amount ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('2') AND a0.origin IN (:origin)AND a0.city=:city");
		sql.append("  AND a0.docstatus IN (3,4)) a2,");
		sql.append("(SELECT a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,a0.lzbf AS lzbf,");
		sql.append("a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM(SELECT MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,");
		sql.append("MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, ");
		sql.append("MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf  ");
		sql.append("FROM (SELECT (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清'");
		sql.append(" ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime");
		sql.append(" AND a0.platform IN ('2') AND a0.origin IN (:origin) AND a0.city=:city  AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符')");
		sql.append(" GROUP BY (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' ELSE checkstate END))a0)a0)a3");

		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/****
	 * 美团外卖
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @param origin
	 * @return
	 */
	private List<Map<String, Object>> getMeiTuanWeiGui(final Session argSession, String startTime, String endTime,
			String city, String origin) {
		// Uses platform code 3 in every subquery, the code getZheXianTu labels 美团; otherwise the
		// query matches getElmWeiGui.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT a0.area AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper,");
		sql.append("IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,");
		sql.append("IFNULL(a3.xkzcq,0) AS xkzcq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.xkzcq,0) / a0.amount * 100,2) END) AS xkzcqper,IFNULL(a3.yyzzjz,0) AS yyzzjz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.yyzzjz,0) / a0.amount * 100,2) END) AS yyzzjzper,");
		sql.append("IFNULL(a3.zjmhbq,0) AS zjmhbq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.zjmhbq,0) / a0.amount * 100,2) END) AS zjmhbqper,IFNULL(a3.cwxkz,0) AS cwxkz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.cwxkz,0) / a0.amount * 100,2) END) AS cwxkzper,");
		sql.append("IFNULL(a3.lzbf,0) AS lzbf,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.lzbf,0) / a0.amount * 100,2) END) AS lzbfper,a0.salenum AS salenum,");
		sql.append("IFNULL(a3.wgzj,0) AS wgzj ");
		sql.append("FROM(SELECT a0.area AS AREA,SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum   FROM  DYNA_WM_Report_Month a0 ");
		sql.append("WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime");
		sql.append(" AND a0.platform IN ('3') AND a0.origin IN (:origin)AND a0.city=:city GROUP BY a0.area) a0 ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND ");
		sql.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ");
		sql.append(" AND a0.platform IN ('3') AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4) GROUP BY a0.area) a1 ON");
		sql.append(" a0.area=a1.area ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount   FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND ");
		sql.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('3') AND a0.origin IN (:origin) AND ");
		sql.append("a0.city=:city AND a0.docstatus IN (3,4) GROUP BY a0.area) a2 ON");
		sql.append(" a0.area=a2.area  ");
		sql.append("LEFT JOIN (SELECT a0.area AS AREA,a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,");
		sql.append("a0.lzbf AS lzbf,a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM(SELECT a0.area AS AREA,MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,");
		sql.append("MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, ");
		sql.append("MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf  ");
		sql.append("FROM (SELECT a0.area AS AREA,(CASE WHEN checkstate='营业执照假证或失效'  OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊'  OR checkstate='许可证模糊' THEN '证件模糊不清'ELSE checkstate END) AS ");
		sql.append("checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ");
		sql.append("AND a0.platform IN ('3') AND a0.origin IN (:origin) AND a0.city=:city AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') ");
		sql.append("GROUP BY a0.area,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' ELSE checkstate END))a0 ");
		sql.append("GROUP BY a0.area)a0)a3");
		sql.append(" ON a0.area=a3.area ");
		sql.append(" UNION ALL ");
		sql.append(" SELECT '总计' AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper,");
		sql.append("IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,");
		sql.append("IFNULL(a3.xkzcq,0) AS xkzcq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.xkzcq,0) / a0.amount * 100,2) END) AS xkzcqper,IFNULL(a3.yyzzjz,0) AS yyzzjz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.yyzzjz,0) / a0.amount * 100,2) END) AS yyzzjzper,");
		sql.append("IFNULL(a3.zjmhbq,0) AS zjmhbq,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.zjmhbq,0) / a0.amount * 100,2) END) AS zjmhbqper,IFNULL(a3.cwxkz,0) AS cwxkz,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.cwxkz,0) / a0.amount * 100,2) END) AS cwxkzper,");
		sql.append("IFNULL(a3.lzbf,0) AS lzbf,(CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a3.lzbf,0) / a0.amount * 100,2) END) AS lzbfper,a0.salenum AS salenum,IFNULL(a3.wgzj,0) AS wgzj ");
		sql.append(" FROM(SELECT SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('3') AND a0.origin IN (:origin) AND a0.city=:city");
		sql.append(") a0,");
		sql.append(" (SELECT SUM(a0.amount) AS amount  ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('3') AND a0.origin IN (:origin)  AND a0.city=:city AND a0.docstatus IN (2,4)");
		sql.append(") a1,");
		sql.append("(SELECT SUM(a0.amount) AS amount ");
		sql.append(" FROM DYNA_WM_Report_Month a0");
		sql.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.platform IN ('3') AND a0.origin IN (:origin)AND a0.city=:city");
		sql.append("  AND a0.docstatus IN (3,4)) a2,");
		sql.append("(SELECT a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,a0.lzbf AS lzbf,");
		sql.append("a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM(SELECT MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,");
		sql.append("MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, ");
		sql.append("MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf  ");
		sql.append("FROM (SELECT (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清'");
		sql.append(" ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime");
		sql.append(" AND a0.platform IN ('3') AND a0.origin IN (:origin) AND a0.city=:city  AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符')");
		sql.append(" GROUP BY (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' ELSE checkstate END))a0)a0)a3");

		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/*******
	 * 店铺数量走势
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @param origin
	 * @return
	 */
	private List<Map<String, Object>> getDianPuTotal(final Session argSession, String startTime, String endTime,
			String city, String origin) {
		// Returns shop amounts per month and platform for getZheXianTu. The result always has six
		// rows, one for each pairing of the two a0 months with platforms 1, 2 and 3. A pairing
		// with no data gets total 0 through IFNULL.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append(
				"SELECT a0.month AS MONTH,a0.platform as platform,IFNULL(a1.amount,0) AS total FROM (SELECT a0.month,a1.platform FROM ");
		// The first slot is the previous month number and the second is startTime's month, built
		// the same way as in getHuiZongJianBaoList.
		sql.append(
				"(SELECT CAST(DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime) DAY),INTERVAL 0 MONTH),'%m') AS SIGNED) AS MONTH UNION ALL ");
		// Cross-joining the two month numbers with the three literal platforms builds the six
		// slots before any data is joined, so missing data cannot shorten the list or shift
		// positions.
		sql.append(
				"SELECT CAST(DATE_FORMAT(:startTime,'%m') AS SIGNED) AS MONTH) a0,(SELECT 1 AS platform UNION ALL SELECT 2 AS platform UNION ALL SELECT 3 AS platform ) a1 ");
		sql.append(
				"ORDER BY a0.month,a1.platform)a0 LEFT JOIN (SELECT CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED) AS MONTH,a0.platform AS platform,SUM(a0.amount) AS amount ");
		sql.append("FROM DYNA_WM_Report_Month a0 ");
		// Uses the same window as the summary query, from the first day of the previous month
		// through endTime, grouped by month number and platform.
		sql.append(
				"WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime)-1 DAY),INTERVAL 1 MONTH),'%Y-%m-%d') ");
		sql.append(
				"AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city=:city GROUP BY CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED),a0.platform) a1 ");
		// Sorting on the comparison a0.month = start month puts false (0) before true (1), so
		// previous-month rows come first and platform order decides within each month. This also
		// holds at a year boundary: for a January start the previous month is 12, and sorting by
		// month number alone would put 1 before 12.
		sql.append("ON a0.month=a1.month AND a0.platform=a1.platform ORDER BY a0.month=CAST(DATE_FORMAT(:startTime,'%m') AS SIGNED),a0.platform;");
		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/***
	 * 营业执照
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @param origin
	 * @return
	 */
	private List<Map<String, Object>> getYingYeZhiZhao(final Session argSession, String startTime, String endTime,
			String city, String origin) {
		// Uses the same six-slot layout and ordering as getDianPuTotal, but sums only rows with
		// docstatus 2 or 4.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append(
				"SELECT a0.month AS MONTH,a0.platform as platform,IFNULL(a1.amount,0) AS total from (select a0.month,a1.platform from ");
		sql.append(
				"(SELECT CAST(DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime) DAY),INTERVAL 0 MONTH),'%m') AS SIGNED) AS MONTH ");
		sql.append(
				"UNION ALL SELECT CAST(DATE_FORMAT(:startTime,'%m') AS SIGNED) AS MONTH)a0,(select 1 as platform union all select 2 AS platform union all select 3 AS platform )a1 ");
		sql.append("order by a0.month,a1.platform)a0 ");
		sql.append(
				"LEFT JOIN (SELECT CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED) AS MONTH,a0.platform as platform,SUM(a0.amount) AS amount ");
		sql.append(
				"FROM DYNA_WM_Report_Month a0  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime)-1 DAY),INTERVAL 1 MONTH),'%Y-%m-%d') ");
		// The docstatus filter sits inside the joined sums, so filtered-out pairings still keep
		// their slot with total 0.
		sql.append(
				"AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4)  GROUP BY CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED),a0.platform) a1 ");
		sql.append("ON a0.month=a1.month and a0.platform=a1.platform ORDER BY a0.month=CAST(DATE_FORMAT(:startTime,'%m') AS SIGNED),a0.platform;");
		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/****
	 * 许可证
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @param origin
	 * @return
	 */
	private List<Map<String, Object>> getXuKeZhen(final Session argSession, String startTime, String endTime,
			String city, String origin) {
		// Uses the same six-slot layout and ordering, summing only rows with docstatus 3 or 4.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append(
				"SELECT a0.month AS MONTH,a0.platform as platform,IFNULL(a1.amount,0) AS total  FROM (SELECT a0.month,a1.platform FROM ");
		sql.append(
				"(SELECT CAST(DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime) DAY),INTERVAL 0 MONTH),'%m') AS SIGNED) AS MONTH UNION ALL ");
		sql.append(
				"SELECT CAST(DATE_FORMAT(:startTime,'%m') AS SIGNED) AS MONTH)a0,(SELECT 1 AS platform UNION ALL SELECT 2 AS platform UNION ALL SELECT 3 AS platform )a1 ");
		sql.append(
				"ORDER BY a0.month,a1.platform)a0 LEFT JOIN (SELECT CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED) AS MONTH,a0.platform AS platform,SUM(a0.amount) AS amount ");
		sql.append(
				"FROM DYNA_WM_Report_Month a0  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:startTime,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :startTime)-1 DAY),INTERVAL 1 MONTH),'%Y-%m-%d') ");
		sql.append(
				"AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (3,4)  ");
		sql.append("GROUP BY CAST(DATE_FORMAT(a0.reporttime,'%m') AS SIGNED),a0.platform) a1 ");
		sql.append("ON a0.month=a1.month AND a0.platform=a1.platform ORDER BY a0.month=CAST(DATE_FORMAT(:startTime,'%m') AS SIGNED),a0.platform;");
		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/****
	 * 商家评论占比
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @return
	 */
	private List<Map<String, Object>> getShangJiaPingLun(final Session argSession, String startTime, String endTime,
			String city) {
		// Counts DYNA_WM_ShopCom rows per comtag for the city between startTime and endTime, by
		// createtime; this query has no origin filter.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		// COUNT(*) is aliased amount so that getZongShu can read it the same way it reads the
		// trading-area sums.
		sql.append(
				"SELECT (CASE WHEN a0.comtag IS NULL THEN '总计' ELSE a0.comtag END) AS comtag,COUNT(*) AS amount  FROM DYNA_WM_ShopCom a0  ");
		sql.append("WHERE  DATE_FORMAT(a0.createtime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.createtime,'%Y-%m-%d')<=:endTime ");
		// WITH ROLLUP adds a super-aggregate row after the per-tag rows, with comtag NULL, which
		// the CASE labels 总计; the caller depends on that row coming last. A real group of NULL
		// comtag values would also be labelled 总计.
		sql.append("AND a0.city=:city  GROUP BY a0.comtag WITH ROLLUP;");
		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/****
	 * 热门商圈
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @return
	 */
	private List<Map<String, Object>> getReMenShangQuan(final Session argSession, String startTime, String endTime,
			String city) {
		// Sums DYNA_WM_TradingArea amounts per name for the city and date range, counting NULL
		// amounts as 0.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT a0.name AS NAME,SUM(IFNULL(a0.amount,0)) AS amount ");
		sql.append("FROM DYNA_WM_TradingArea a0 WHERE DATE_FORMAT(a0.createtime,'%Y-%m-%d')>=:startTime AND ");
		// origin is fixed to '2' here, the code getorigin labels 网页端, whatever origin the report
		// was requested with.
		sql.append("DATE_FORMAT(a0.createtime,'%Y-%m-%d')<=:endTime AND a0.origin='2' AND a0.city=:city GROUP BY NAME;");
		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/*****
	 * 商圈
	 * 
	 * @param argSession
	 * @param startTime
	 * @param endTime
	 * @param city
	 * @return
	 */
	private List<Map<String, Object>> getShangQuan(final Session argSession, String startTime, String endTime,
			String city) {
		// Uses the same source and filters as getReMenShangQuan, grouped by tag instead of name.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT a0.tag AS tag,SUM(IFNULL(a0.amount,0)) AS amount FROM DYNA_WM_TradingArea a0 ");
		sql.append("WHERE DATE_FORMAT(a0.createtime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.createtime,'%Y-%m-%d')<=:endTime ");
		sql.append("AND a0.origin='2' AND a0.city=:city GROUP BY tag;");
		Query query = argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Manual entry point: takes the Hibernate session from the current SessionContext, asks
	 * WordTemplateMng for the HAIKOU_CITY_MONTH_TEMPLATE template and calls createWord with fixed
	 * sample arguments.
	 */
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		final Session hsession = currentContext.getHibernateSession();
		IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.HAIKOU_CITY_MONTH_TEMPLATE,
				hsession);
		iWordTemplate.createWord(hsession, "2016-12-01", "2018-05-01", "宁波市", "示例公司", "1", "");
	}
}
