/*
 * Assembles the data map for a district-level monitoring report built from the summary table
 * dyna_wm_jgpt_rpt_zhhz. The varargs getMonitoringReport checks six String arguments, then runs a
 * long series of native SQL queries through the caller's Hibernate Session, each filtered by a
 * yyyy-MM month string, pt, origin and cityno, with every month filter derived from endTime. The
 * query helpers return rows as maps keyed by column alias. Small helpers then flatten those rows
 * into String lists, 12-element arrays or chart point XML, and the results go into one HashMap
 * under fixed keys that a document template reads. The only state kept between calls is the two
 * instance fields.
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.hibernate.Session;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;
import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;
import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

/**
 * Builds the monitoring report map for the given period and city: it validates the argument list,
 * gathers platform totals, monthly trends, pie-chart data, month-over-month comparisons and
 * district breakdowns, and fills the result map.
 */
@SuppressWarnings("unchecked")
public class DaMaFenQuAssembly extends AbstractDataAssembly{
	/**
	 * Chart helper whose getPieChart turns String lists into the chart fragments stored for most
	 * list-valued keys; the class's own getPieChart further down is used only for month-label
	 * lists, because it adds a month suffix to each point.
	 */
	private OfficeUtils officeUtils = new OfficeUtils();
	/**
	 * Formats the report date stored under "datetime" as year-month-day; that date is the moment
	 * of the call, not startTime or endTime, so two reports for the same period made on different
	 * days differ in this field.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Five-argument entry point that passes its arguments unchanged to the superclass
	 * implementation; the report logic of this class lives in the varargs overload below, which
	 * takes two more positional values.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, String startTime,
												   String endTime, String cityno, String company) throws Exception{
		return super.getMonitoringReport(argSession, startTime, endTime, cityno, company);
	}

	/**
	 * Varargs entry point expecting six positional Strings: start time, end time (beginning
	 * yyyy-MM-dd), cityno, company name, company URL and origin. Each section calls one query
	 * helper, reshapes the rows and stores them under fixed keys, so renaming a key here means
	 * changing the template too. No exception is caught, so any SQL, parsing or index failure
	 * aborts the whole report.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception{
		Map<String, Object> result = new HashMap<>();
		String _startTime,_endTime,_cityno,_company,_company_url,_origin;

		// Each argument is checked with instanceof before its cast, so a null or non-String value
		// throws an Exception whose message names the field; a call with fewer than six arguments
		// fails first with ArrayIndexOutOfBoundsException.
		if(!(arcParms[0] instanceof String )) throw new Exception("传入的开始时间类型错误");
		_startTime = (String)arcParms[0];
		if(!(arcParms[1] instanceof String )) throw new Exception("传入的结束时间类型错误");
		_endTime = (String)arcParms[1];
		if(!(arcParms[2] instanceof String )) throw new Exception("传入的城市信息错误");
		_cityno = (String)arcParms[2];
		if(!(arcParms[3] instanceof String)) throw new Exception("传入的公司名称类型错误");
		_company = (String)arcParms[3];
		if(!(arcParms[4] instanceof String))  throw new Exception("传入的公司url类型错误");
		_company_url = (String)arcParms[4];
		if(!(arcParms[5] instanceof String))  throw new Exception("传入的数据来源类型错误");
		_origin = (String)arcParms[5];
		String city;
		//获取地区名称
		Map<String, Object> areaname = areano(argSession, _cityno);
		city = areaname.get("areaname").toString();
		result.put("title",city);
		// getorigin turns the origin code into the label shown in the report; codes other than "1"
		// and "2" give an empty label.
		result.put("origin",getorigin(_origin));

		///抬头
		String _sourcetxt_meituan = "美团";
		String _sourcetxt_elma = "饿了么";
		String _sourcetxt_baidu = "百度";
		result.put("sourcetxt_meituan",_sourcetxt_meituan);
		result.put("sourcetxt_elma",_sourcetxt_elma);
		result.put("sourcetxt_baidu",_sourcetxt_baidu);

		// Stamped with the current date at call time, independent of the requested period.
		result.put("datetime",sdf.format(new Date()));//日期
		result.put("contents","外卖平台违规现象统计");//内容
		// Removes the character 市 from cityno for the area field; a purely numeric cityno passes
		// through unchanged.
		result.put("area",_cityno.replace("市",""));//标题
		result.put("company",_company);//公司名称
		result.put("company_url",_company_url);//公司链接


		//三大外卖平台违规统计
		String prfrom="('1','2','3')";
		// prfrom is an SQL-style quoted list. getJianKongShuJu splits it with toPtList into bound
		// values, so ('1','2','3') covers pt 1, 2 and 3 together and ('1') covers pt 1 only.
		List<Map<String, Object>> SanDaTotal = getJianKongShuJu(argSession, _startTime, _endTime, _cityno, _origin, prfrom);
		// The summary query aggregates without GROUP BY, so it returns exactly one row and get(0)
		// always finds it. Its Long and Double values are turned into strings for the template.
		Map<String, Object> data = SanDaTotal.get(0);
		result.put("sandatotal", data.get("total").toString());
		result.put("sandayyzzamount", data.get("yyzzamount").toString());
		result.put("sandayyzzper", data.get("yyzzper").toString());
		result.put("sandaxkzamount", data.get("xkzamount").toString());
		result.put("sandaxkzper", data.get("xkzper").toString());

		//饿了么平台
		List<Map<String, Object>> ElmTotal = getJianKongShuJu(argSession, _startTime, _endTime, _cityno, _origin, "('1')");
		// Same five figures restricted to pt 1.
		Map<String, Object> Elmdata = ElmTotal.get(0);
		result.put("elmtotal", Elmdata.get("total").toString());
		result.put("elmyyzzamount", Elmdata.get("yyzzamount").toString());
		result.put("elmyyzzper", Elmdata.get("yyzzper").toString());
		result.put("elmxkzamount", Elmdata.get("xkzamount").toString());
		result.put("elmxkzper", Elmdata.get("xkzper").toString());

		//百度外卖平台
		List<Map<String, Object>> BaiDuTotal = getJianKongShuJu(argSession, _startTime, _endTime, _cityno, _origin, "('2')");
		// Same five figures restricted to pt 2.
		Map<String, Object> BaiDudata = BaiDuTotal.get(0);
		result.put("baidutotal", BaiDudata.get("total").toString());
		result.put("baiduyyzzamount", BaiDudata.get("yyzzamount").toString());
		result.put("baiduyyzzper", BaiDudata.get("yyzzper").toString());
		result.put("baiduxkzamount", BaiDudata.get("xkzamount").toString());
		result.put("baiudxkzper", BaiDudata.get("xkzper").toString());

		//美团外卖平台
		List<Map<String, Object>> MeiTuanTotal = getJianKongShuJu(argSession, _startTime, _endTime, _cityno, _origin, "('3')");
		// Same five figures restricted to pt 3.
		Map<String, Object> MeiTuandata = MeiTuanTotal.get(0);
		result.put("meituantotal", MeiTuandata.get("total").toString());
		result.put("meituanyyzzamount", MeiTuandata.get("yyzzamount").toString());
		result.put("meituanyyzzper", MeiTuandata.get("yyzzper").toString());
		result.put("meituanxkzamount", MeiTuandata.get("xkzamount").toString());
		result.put("meituanxkzper", MeiTuandata.get("xkzper").toString());

		//取出月份
		String dateNowStr = _endTime;
		// Reads the month digits of endTime, characters 5 and 6 of yyyy-MM-dd, as a number. Both
		// branches give the same value: a month of 08 yields 8 and a month of 11 yields 11. An
		// endTime shorter than seven characters throws StringIndexOutOfBoundsException here.
		Integer datatime = Integer.valueOf(dateNowStr.substring(5, 7));
		Integer month = null;
		if (datatime < 10) {
			month = Integer.valueOf(dateNowStr.substring(6, 7));
		} else {
			month =  Integer.valueOf(dateNowStr.substring(5, 7));
		}
		result.put("month", month);


		//违规信息
		List<Map<String, Object>> SanDaPingTai = getJianKongHuiZongList(argSession, _startTime, _endTime, _cityno, _origin, prfrom);
		result.put("SanDaPingTai", getJianKongHuiZong(SanDaPingTai));

		// The same per-district table, limited to one pt each, stored under its own key.
		List<Map<String, Object>> ElmWeiGui = getJianKongHuiZongList(argSession, _startTime, _endTime, _cityno, _origin, "('1')");
		result.put("ElmWeiGui", getJianKongHuiZong(ElmWeiGui));

		List<Map<String, Object>> BaiDuWeiGui = getJianKongHuiZongList(argSession, _startTime, _endTime, _cityno, _origin, "('2')");
		result.put("BaiDuWeiGui", getJianKongHuiZong(BaiDuWeiGui));

		List<Map<String, Object>> MeiTuanWeiGui = getJianKongHuiZongList(argSession, _startTime, _endTime, _cityno, _origin, "('3')");
		result.put("MeiTuanWeiGui", getJianKongHuiZong(MeiTuanWeiGui));



		//总店铺各平台各个月，占比情况
		List<Map<String, Object>> DianPuTotal = getDianPuTotal(argSession, _startTime, _endTime, _cityno,_origin);
		List<String> elmzxtmonth = new ArrayList<>();
		List<String> baiduzxtmonth = new ArrayList<>();
		List<String> meituanzxtmonth = new ArrayList<>();
		List<String> zxtElmamount = new ArrayList<>();
		List<String> zxtBaiduamount = new ArrayList<>();
		List<String> zxtMeiTuanamount = new ArrayList<>();
		// pt comes back as text through IFNULL(pt,0), and each branch keeps only its own pt. MONTH
		// is "yyyy-MM", and parsing characters 5–6 as an Integer drops the leading zero, so
		// "yyyy-03" becomes "3".
		for (Map<String, Object> list : DianPuTotal) {
			String pt = list.get("pt").toString();
			if (pt!=null) {

				if ("1".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					elmzxtmonth.add(yuefen2);
					zxtElmamount.add(count);
				}

				// pt 2 rows fill the second pair of lists, using the same month parsing.
				if ("2".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					baiduzxtmonth.add(yuefen2);
					zxtBaiduamount.add(count);
				}

				// pt 3 rows fill the third pair of lists.
				if ("3".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					meituanzxtmonth.add(yuefen2);
					zxtMeiTuanamount.add(count);
				}
			}
		}
		//总店铺
		List<Map<String, Object>> dianputotal = getDianPu(argSession, _startTime, _endTime, _cityno, _origin);
		List<String> dianpu = new ArrayList<>();
		for (Map<String, Object> list : dianputotal) {
			String total = list.get("amount").toString();
			dianpu.add(total);
		}
		// Month lists go through the local getPieChart, which appends the month suffix to each
		// label, while count lists use OfficeUtils.getPieChart. Each pt's labels and counts come
		// from the same rows, so their positions match.
		result.put("elmzxtmonth", getPieChart(elmzxtmonth).toString());
		result.put("zxtElmamount", officeUtils.getPieChart(zxtElmamount).toString());
		result.put("baiduzxtmonth", getPieChart(baiduzxtmonth).toString());
		result.put("zxtBaiduamount", officeUtils.getPieChart(zxtBaiduamount).toString());
		result.put("meituanzxtmonth", getPieChart(meituanzxtmonth).toString());
		result.put("zxtMeiTuanamount", officeUtils.getPieChart(zxtMeiTuanamount).toString());
		result.put("zxttotal",officeUtils.getPieChart(dianpu).toString()) ;


		//这里开始，总店铺，各个平台 营业执照
		//总店铺各平台各个月，占比情况
		List<Map<String, Object>> YingYeZhiZhaoTotal = getYingYeZhiZhao(argSession, _startTime, _endTime, _cityno,_origin);
		List<String> elmyyzzzxtmonth = new ArrayList<>();
		List<String> baiduyyzzzxtmonth = new ArrayList<>();
		List<String> meituanyyzzzxtmonth = new ArrayList<>();
		List<String> yyzzzxtElmamount = new ArrayList<>();
		List<String> yyzzzxtBaiduamount = new ArrayList<>();
		List<String> yyzzzxtMeiTuanamount = new ArrayList<>();
		// Same per-pt split as above: each pt's month labels and counts are appended together,
		// keeping the two lists aligned.
		for (Map<String, Object> list : YingYeZhiZhaoTotal) {
			String pt = list.get("pt").toString();
			if (pt!=null) {
				if ("1".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					elmyyzzzxtmonth.add(yuefen2);
					yyzzzxtElmamount.add(count);
				}
				if ("2".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					baiduyyzzzxtmonth.add(yuefen2);
					yyzzzxtBaiduamount.add(count);
				}

				if ("3".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					meituanyyzzzxtmonth.add(yuefen2);
					yyzzzxtMeiTuanamount.add(count);
				}
			}
		}
		//总店铺
		List<Map<String, Object>> dianputotalyyzz = getYingYeZhiZhaocount(argSession, _startTime, _endTime, _cityno, _origin);
		List<String> yyzzdianpu = new ArrayList<>();
		for (Map<String, Object> list : dianputotalyyzz) {
			String total = list.get("amount").toString();
			yyzzdianpu.add(total);
		}
		// Month labels use the local getPieChart with the month suffix; count series use
		// OfficeUtils.
		result.put("elmyyzzzxtmonth", getPieChart(elmyyzzzxtmonth).toString());
		result.put("yyzzzxtElmamount", officeUtils.getPieChart(yyzzzxtElmamount).toString());
		System.out.println("yyzzzxtElmamount  "+yyzzzxtElmamount);
		result.put("baiduyyzzzxtmonth", getPieChart(baiduyyzzzxtmonth).toString());
		result.put("yyzzzxtBaiduamount", officeUtils.getPieChart(yyzzzxtBaiduamount).toString());
		result.put("meituanyyzzzxtmonth", getPieChart(meituanyyzzzxtmonth).toString());
		result.put("yyzzzxtMeiTuanamount", officeUtils.getPieChart(yyzzzxtMeiTuanamount).toString());
		result.put("yyzzzxttotal",officeUtils.getPieChart(yyzzdianpu).toString()) ;


		//这里开始，总店铺，各个平台 许可证
		//总店铺各平台各个月，占比情况
		List<Map<String, Object>> getXuKeZhen = getXuKeZhen(argSession, _startTime, _endTime, _cityno,_origin);
		List<String> elmxkzzxtmonth = new ArrayList<>();
		List<String> baiduxkzzxtmonth = new ArrayList<>();
		List<String> meituanxkzzxtmonth = new ArrayList<>();
		List<String> xkzzzxtElmamount = new ArrayList<>();
		List<String> xkzzzxtBaiduamount = new ArrayList<>();
		List<String> xkzzzxtMeiTuanamount = new ArrayList<>();
		// Splits the xkzwgqk '6' rows by pt into aligned month and count lists, parsing months as
		// in the earlier loops.
		for (Map<String, Object> list : getXuKeZhen) {
			String pt = list.get("pt").toString();
			if (pt!=null) {
				if ("1".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					elmxkzzxtmonth.add(yuefen2);
					xkzzzxtElmamount.add(count);
				}

				if ("2".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					baiduxkzzxtmonth.add(yuefen2);
					xkzzzxtBaiduamount.add(count);
				}

				if ("3".equals(pt)) {
					String yuefen = list.get("MONTH").toString();
					String count = list.get("amount").toString();
					String mon = yuefen.substring(5, 7);
					Integer aInteger = Integer.valueOf(mon);
					String yuefen2 = aInteger.toString();
					meituanxkzzxtmonth.add(yuefen2);
					xkzzzxtMeiTuanamount.add(count);
				}
			}
		}
		//总店铺
		List<Map<String, Object>> dianputotalxkz = getXuKeZhencount(argSession, _startTime, _endTime, _cityno, _origin);
		List<String> xkzdianpu = new ArrayList<>();
		for (Map<String, Object> list : dianputotalxkz) {
			String total = list.get("amount").toString();
			xkzdianpu.add(total);
		}
		// Stores the six per-pt xkzwgqk '6' series and the combined total series under their own
		// keys.
		result.put("elmxkzzxtmonth", getPieChart(elmxkzzxtmonth).toString());
		result.put("xkzzzxtElmamount", officeUtils.getPieChart(xkzzzxtElmamount).toString());
		result.put("baiduxkzzxtmonth", getPieChart(baiduxkzzxtmonth).toString());
		result.put("xkzzzxtBaiduamount", officeUtils.getPieChart(xkzzzxtBaiduamount).toString());
		result.put("meituanxkzzxtmonth", getPieChart(meituanxkzzxtmonth).toString());
		result.put("xkzzzxtMeiTuanamount", officeUtils.getPieChart(xkzzzxtMeiTuanamount).toString());
		result.put("xkzzxttotal",officeUtils.getPieChart(xkzdianpu).toString()) ;

		//违规平台占比图
		//取汇总的最后一行，去掉前两列和最后一列
		List<String[]> aList = getJianKongHuiZong(SanDaPingTai);
		String[] aStrings = aList.get(aList.size()-1);
		List<String> stringB = Arrays.asList(aStrings);
		// Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before
		// anything is removed. Removing index 0 twice drops district and total, and removing the
		// final element drops wghz, which leaves the nine category counts: a 12-element array
		// yields 9 values.
		List<String> arrayList = new ArrayList<>(stringB);
		arrayList.remove(0);
		arrayList.remove(0);
		arrayList.remove(arrayList.size()-1);
		// The result is stored as getPieChart returns it, without toString, unlike the
		// neighbouring entries.
		result.put("bingtuwgzj",officeUtils.getPieChart(arrayList));


		//片区占比图
		//1、营业执照 2、许可证
		//营业执照
		List<Map<String, Object>> getFenQuyyzz = getFenQuyyzz(argSession, _startTime, _endTime, _cityno, _origin);
		List<String> FenQuNameyyzz = getFenquBianLi(getFenQuyyzz, "NAME");//名字
		List<String> FenQucountyyzz = getFenquBianLi(getFenQuyyzz, "yyzzamount");//数量
		result.put("FenQuNameyyzz", officeUtils.getPieChart(FenQuNameyyzz).toString());
		result.put("FenQucountyyzz", officeUtils.getPieChart(FenQucountyyzz).toString());

		//许可证
		List<Map<String, Object>> getFenQuxkz = getFenQuxkz(argSession, _startTime, _endTime, _cityno, _origin);
		List<String> FenQuNamexkz = getFenquBianLi(getFenQuxkz, "NAME");//名字
		List<String> FenQucountxkz= getFenquBianLi(getFenQuxkz, "xkzamount");//数量
		result.put("FenQuNamexkz", officeUtils.getPieChart(FenQuNamexkz).toString());
		result.put("FenQucountxkz", officeUtils.getPieChart(FenQucountxkz).toString());

		//营业执照 饿了么
		List<Map<String, Object>> getElmyyzz = getyyzz(argSession, _startTime, _endTime, _cityno, _origin,"1");
		List<String> ElmyyzzName = getFenquBianLi(getElmyyzz, "NAME");//名字
		List<String> Elmyyzzcount = getFenquBianLi(getElmyyzz, "yyzzamount");//数量
		result.put("ElmyyzzName", officeUtils.getPieChart(ElmyyzzName).toString());
		result.put("Elmyyzzcount", officeUtils.getPieChart(Elmyyzzcount).toString());

		//营业执照 百度
		List<Map<String, Object>> getBaiDuyyzz = getyyzz(argSession, _startTime, _endTime, _cityno, _origin,"2");
		List<String> BaiduyyzzName = getFenquBianLi(getBaiDuyyzz, "NAME");//名字
		List<String> baiduyyzzcount = getFenquBianLi(getBaiDuyyzz, "yyzzamount");//数量
		result.put("BaiduyyzzName", officeUtils.getPieChart(BaiduyyzzName).toString());
		result.put("baiduyyzzcount", officeUtils.getPieChart(baiduyyzzcount).toString());

		//营业执照 美团
		List<Map<String, Object>> getMeiTuanyyzz = getyyzz(argSession, _startTime, _endTime, _cityno, _origin,"3");
		List<String> meituanyyzzName = getFenquBianLi(getMeiTuanyyzz, "NAME");//名字
		List<String> meituanyyzzcount = getFenquBianLi(getMeiTuanyyzz, "yyzzamount");//数量
		result.put("meituanyyzzName", officeUtils.getPieChart(meituanyyzzName).toString());
		result.put("meituanyyzzcount", officeUtils.getPieChart(meituanyyzzcount).toString());

		//许可证 饿了么
		List<Map<String, Object>> getElmxkz = getxkz(argSession, _startTime, _endTime, _cityno, _origin,"1");
		List<String> elmxkzName = getFenquBianLi(getElmxkz, "NAME");//名字
		List<String> elmxkzcount = getFenquBianLi(getElmxkz, "xkzamount");//数量
		result.put("elmxkzName", officeUtils.getPieChart(elmxkzName).toString());
		result.put("elmxkzcount", officeUtils.getPieChart(elmxkzcount).toString());

		//许可证 百度
		List<Map<String, Object>> getBaiDuxkz = getxkz(argSession, _startTime, _endTime, _cityno, _origin,"2");
		List<String> baiduxkzName = getFenquBianLi(getBaiDuxkz, "NAME");//名字
		List<String> baiduxkzcount = getFenquBianLi(getBaiDuxkz, "xkzamount");//数量
		result.put("baiduxkzName", officeUtils.getPieChart(baiduxkzName).toString());
		result.put("baiduxkzcount", officeUtils.getPieChart(baiduxkzcount).toString());

		//许可证 美团
		List<Map<String, Object>> getMeiTuanxkz = getxkz(argSession, _startTime, _endTime, _cityno, _origin,"3");
		List<String> meituanxkzName = getFenquBianLi(getMeiTuanxkz, "NAME");//名字
		List<String> meituanxkzcount = getFenquBianLi(getMeiTuanxkz, "xkzamount");//数量
		result.put("meituanxkzName", officeUtils.getPieChart(meituanxkzName).toString());
		result.put("meituanxkzcount", officeUtils.getPieChart(meituanxkzcount).toString());


		//条形图
		//各平台，末尾追加合计
		List<Map<String, Object>> getTiaoTueSanPingTai = getTiaoTu(argSession, _endTime, _cityno, _origin );
		//营业执照
		List<String> listyyzz = getFenquBianLi(getTiaoTueSanPingTai, "yyzzamount");
		// Integer.parseInt needs every value to be a plain integer string; a value written as
		// "4.0" would throw NumberFormatException.
		List<Integer> list = new ArrayList<>();
		for (String string : listyyzz) {
			int i = Integer.parseInt(string);
			list.add(i);
		}
		// Sums through Integer boxing; a total above Integer.MAX_VALUE would wrap around without
		// any error.
		Integer a = 0;
		for (int i = 0; i < list.size(); i++) {
			a = list.get(i) + a;
		}
		String aString = a.toString();
		listyyzz.add(aString);
		result.put("yyzzacounttotal",officeUtils.getPieChart(listyyzz).toString());

		//许可证
		List<String> listxkz = getFenquBianLi(getTiaoTueSanPingTai, "xkzamount");
		List<Integer> list1 = new ArrayList<>();
		for (String string : listxkz) {
			int i = Integer.parseInt(string);
			list1.add(i);
		}
		Integer a1 = 0;
		for (int i = 0; i < list1.size(); i++) {
			a1 = list1.get(i) + a1;
		}
		String aString1= a1.toString();
		listxkz.add(aString1);
		result.put("xkzacounttotal",officeUtils.getPieChart(listxkz).toString());

		//wqs
		List<String> listwqs = getFenquBianLi(getTiaoTueSanPingTai, "wqs");
		List<Integer> list2 = new ArrayList<>();
		for (String string : listwqs) {
			int i = Integer.parseInt(string);
			list2.add(i);
		}
		Integer a2 = 0;
		for (int i = 0; i < list2.size(); i++) {
			a2 = list2.get(i) + a2;
		}
		String aString2 = a2.toString();
		listwqs.add(aString2);
		result.put("wqsacounttotal",officeUtils.getPieChart(listwqs).toString());

		//条形图 片区
		List<Map<String, Object>> getTiaoTueFq = getTiaoTuFenqu(argSession, _startTime, _endTime, _cityno, _origin );
		//片区名称
		List<String> FenQuName = getFenquBianLi(getTiaoTueFq, "district");
		String camount = "总店铺数";
		FenQuName.add(camount);
		result.put("fenquname",officeUtils.getPieChart(FenQuName).toString());

		//片区营业执照
		List<String> FenQuyyzz= getFenquBianLi(getTiaoTueFq, "yyzzamount");
		List<Integer> list3 = new ArrayList<>();
		for (String string : FenQuyyzz) {
			int i = Integer.parseInt(string);
			list3.add(i);
		}
		Integer a3 = 0;
		for (int i = 0; i < list3.size(); i++) {
			a3 = list3.get(i) + a3;
		}
		String aString3 = a3.toString();
		FenQuyyzz.add(aString3);
		result.put("fenquyyzz",officeUtils.getPieChart(FenQuyyzz).toString());

		//片区许可证
		List<String> FenQuxkz= getFenquBianLi(getTiaoTueFq, "xkzamount");
		List<Integer> list4 = new ArrayList<>();
		for (String string : FenQuxkz) {
			int i = Integer.parseInt(string);
			list4.add(i);
		}
		Integer a4 = 0;
		for (int i = 0; i < list4.size(); i++) {
			a4 = list4.get(i) + a4;
		}
		String aString4 = a4.toString();
		FenQuxkz.add(aString4);
		result.put("fenquxkz",officeUtils.getPieChart(FenQuxkz).toString());

		//片区 wqs
		List<String> FenQUwqs= getFenquBianLi(getTiaoTueFq, "wqs");
		List<Integer> list5 = new ArrayList<>();
		for (String string : FenQUwqs) {
			int i = Integer.parseInt(string);
			list5.add(i);
		}
		Integer a5 = 0;
		for (int i = 0; i < list5.size(); i++) {
			a5 = list5.get(i) + a5;
		}
		String aString5 = a5.toString();
		FenQUwqs.add(aString5);
		result.put("fenquwqs",officeUtils.getPieChart(FenQUwqs).toString());

		//监控数据，上月与当月
		List<Map<String, Object>> jiankong = getJiankong(argSession, _startTime, _endTime, _cityno, _origin);
		//上月
		Map<String, Object> shangyue = jiankong.get(1);
		// biaoge turns the row's MONTH, either yyyy-MM or the 0 filled in for an empty month, into
		// a bare month number string: "yyyy-07" gives "7" and 0 gives "0".
		result.put("shangyuemonth", biaoge(shangyue));
		result.put("shangyuetotal",shangyue.get("total"));
		result.put("shangyueelm",shangyue.get("elm"));
		result.put("shangyuebaidu",shangyue.get("baidu"));
		result.put("shangyuemeituan",shangyue.get("meituan"));

		//当月
		Map<String, Object> dangyue = jiankong.get(0);
		result.put("dangyuemonth", biaoge(dangyue));
		result.put("dangyuetotal",dangyue.get("total"));
		result.put("dangyueelm",dangyue.get("elm"));
		result.put("dangyuebaidu",dangyue.get("baidu"));
		result.put("dangyuemeituan",dangyue.get("meituan"));

		//zzqs
		List<Map<String, Object>> jiankongzzqs = getJiankongzzqs(argSession, _startTime, _endTime, _cityno, _origin);
		//上月
		Map<String, Object> shangyuezzqs = jiankongzzqs.get(1);
		result.put("shangyuemonthzzqs", biaoge(shangyuezzqs));
		result.put("shangyuetotalzzqs",shangyuezzqs.get("total"));
		result.put("shangyueeelmzzqs",shangyuezzqs.get("elm"));
		result.put("shangyuebaiduzzqs",shangyuezzqs.get("baidu"));
		result.put("shangyuemeituanzzqs",shangyuezzqs.get("meituan"));

		//当月
		Map<String, Object> dangyuezzqs = jiankongzzqs.get(0);
		result.put("dangyuezzqsmonthzzqs", biaoge(dangyuezzqs));
		result.put("dangyuezzqstotalzzqs",dangyuezzqs.get("total"));
		result.put("dangyuezzqselmzzqs",dangyuezzqs.get("elm"));
		result.put("dangyuezzqsbaiduzzqs",dangyuezzqs.get("baidu"));
		result.put("dangyuezzqsmeituanzzqs",dangyuezzqs.get("meituan"));

		//模糊
		List<Map<String, Object>> jiankongmh = getJiankongmohu(argSession, _startTime, _endTime, _cityno, _origin);
		//上月
		Map<String, Object> shangyuemh = jiankongmh.get(1);
		result.put("shangyuemonthmh", biaoge(shangyuemh));
		result.put("shangyuetotalmh",shangyuemh.get("total"));
		result.put("shangyueelmmh",shangyuemh.get("elm"));
		result.put("shangyuebaidumh",shangyuemh.get("baidu"));
		result.put("shangyuemeituanmh",shangyuemh.get("meituan"));

		//当月
		Map<String, Object> dangyuemh = jiankongmh.get(0);
		result.put("dangyuemonthmh", biaoge(dangyuemh));
		result.put("dangyuetotalmh",dangyuemh.get("total"));
		result.put("dangyueelmmh",dangyuemh.get("elm"));
		result.put("dangyuebaidumh",dangyuemh.get("baidu"));
		result.put("dangyuemeituanmh",dangyuemh.get("meituan"));


		//超期
		List<Map<String, Object>> jiankongcq = getJiankongchaoqi(argSession, _startTime, _endTime, _cityno, _origin);
		//上月
		Map<String, Object> shangyuecq = jiankongcq.get(1);
		result.put("shangyuemonthcq", biaoge(shangyuecq));
		result.put("shangyuetotalcq",shangyuecq.get("total"));
		result.put("shangyueelmcq",shangyuecq.get("elm"));
		result.put("shangyuebaiducq",shangyuecq.get("baidu"));
		result.put("shangyuemeituancq",shangyuecq.get("meituan"));

		//当月
		Map<String, Object> dangyuecq = jiankongcq.get(0);
		result.put("dangyuemonthcq", biaoge(dangyuecq));
		result.put("dangyuetotalcq",dangyuecq.get("total"));
		result.put("dangyueelmcq",dangyuecq.get("elm"));
		result.put("dangyuebaiducq",dangyuecq.get("baidu"));
		result.put("dangyuemeituancq",dangyuecq.get("meituan"));

		//jiazheng
		List<Map<String, Object>> jiankongjiazheng = getJiankongjiazheng(argSession, _startTime, _endTime, _cityno, _origin);
		//上月
		Map<String, Object> shangyuejz = jiankongjiazheng.get(1);
		result.put("shangyuemonthjz", biaoge(shangyuejz));
		result.put("shangyuetotaljz",shangyuejz.get("total"));
		result.put("shangyueelmjz",shangyuejz.get("elm"));
		result.put("shangyuebaidujz",shangyuejz.get("baidu"));
		result.put("shangyuemeituanzj",shangyuejz.get("meituan"));

		//当月
		Map<String, Object> dangyuejz = jiankongjiazheng.get(0);
		result.put("dangyuemonthjz", biaoge(dangyuejz));
		result.put("dangyuetotaljz",dangyuejz.get("total"));
		result.put("dangyueelmjz",dangyuejz.get("elm"));
		result.put("dangyuebaiduzj",dangyuejz.get("baidu"));
		result.put("dangyuemeituanjz",dangyuejz.get("meituan"));

		//zzqsl
		List<Map<String, Object>> jiankongzzqsl = getJiankongzzqsl(argSession, _startTime, _endTime, _cityno, _origin);
		//上月
		Map<String, Object> shangyuezzqsl = jiankongzzqsl.get(1);
		result.put("shangyuemonthzzsql", biaoge(shangyuezzqsl));
		result.put("shangyuetotalzzsql",shangyuezzqsl.get("totalqz"));
		result.put("shangyueelmzzsql",shangyuezzqsl.get("elmqz"));
		result.put("shangyuebaiduzzsql",shangyuezzqsl.get("baiduqz"));
		result.put("shangyuemeituanzzsql",shangyuezzqsl.get("meituanqz"));
		//当月
		Map<String, Object> dangyuezzqsl = jiankongzzqsl.get(0);
		result.put("dangyuemonthzzsql", biaoge(dangyuezzqsl));
		result.put("dangyuetotalzzsql",dangyuezzqsl.get("totalqz"));
		result.put("dangyueelmzzsql",dangyuezzqsl.get("elmqz"));
		result.put("dangyuebaiduzzsql",dangyuezzqsl.get("baiduqz"));
		result.put("dangyuemeituanzzsql",dangyuezzqsl.get("meituanqz"));
		//czl
		List<Map<String, Object>> jiankongczl = getJiankongczl(argSession, _startTime, _endTime, _cityno, _origin);
		//上月
		Map<String, Object> shangyueczl = jiankongczl.get(1);
		result.put("shangyuemonthczl", biaoge(shangyueczl));
		result.put("shangyuetotalczl",shangyueczl.get("totalqz"));
		result.put("shangyueelmczl",shangyueczl.get("elmqz"));
		result.put("shangyuebaiduczl",shangyueczl.get("baiduqz"));
		result.put("shangyuemeituanczl",shangyueczl.get("meituanqz"));

		//当月
		Map<String, Object> dangyueclz = jiankongczl.get(0);
		result.put("dangyuemonthclz", biaoge(dangyueclz));
		result.put("dangyuetotalclz",dangyueclz.get("totalqz"));
		result.put("dangyueelmclz",dangyueclz.get("elmqz"));
		result.put("dangyuebaiduclz",dangyueclz.get("baiduqz"));
		result.put("dangyuemeituanclz",dangyueclz.get("meituanqz"));

		//hgl
		List<Map<String, Object>> jiankonghgl = getJiankonghgl(argSession, _startTime, _endTime, _cityno, _origin);
		//上月
		Map<String, Object> shangyuehgl = jiankonghgl.get(1);
		result.put("shangyuemonthhgl", biaoge(shangyuehgl));
		result.put("shangyuetotalhgl",shangyuehgl.get("totalqz"));
		result.put("shangyueelmhgl",shangyuehgl.get("elmqz"));
		result.put("shangyuebaiduhgl",shangyuehgl.get("baiduqz"));
		result.put("shangyuemeituanhgl",shangyuehgl.get("meituanqz"));

		//当月
		Map<String, Object> dangyuehgl = jiankonghgl.get(0);
		result.put("dangyuemonthhgl", biaoge(dangyuehgl));
		result.put("dangyuetotalhgl",dangyuehgl.get("totalqz"));
		result.put("dangyueelmhgl",dangyuehgl.get("elmqz"));
		result.put("dangyuebaiduhgl",dangyuehgl.get("baiduqz"));
		result.put("dangyuemeituanhgl",dangyuehgl.get("meituanqz"));


		/*监控总数 上月与当月对比*/
		String yfshangyue = biaoge(shangyue).toString();
		String yuefentotal = shangyue.get("total").toString();
		String yuefenelm = shangyue.get("elm").toString();
		String yuefenbaidu = shangyue.get("baidu").toString();
		String yuefenmeituan = shangyue.get("meituan").toString();

		List<String> listzzt = new ArrayList<>();
		listzzt.add(yuefentotal);
		listzzt.add(yuefenelm);
		listzzt.add(yuefenbaidu);
		listzzt.add(yuefenmeituan);
		result.put("yfshangyue", yfshangyue);
		result.put("zzttotal", officeUtils.getPieChart(listzzt).toString());

		String yfdangyue = biaoge(dangyue).toString();
		String yfdangyuetotal = dangyue.get("total").toString();
		String yfdangyueelm = dangyue.get("elm").toString();
		String yfdangyuebaidu = dangyue.get("baidu").toString();
		String yfdangyuetuan = dangyue.get("meituan").toString();

		List<String> listzzt1 = new ArrayList<>();
		listzzt1.add(yfdangyuetotal);
		listzzt1.add(yfdangyueelm);
		listzzt1.add(yfdangyuebaidu);
		listzzt1.add(yfdangyuetuan);

		// Counts are compared as numbers; Integer.valueOf throws if a count string is not a plain
		// integer.
		Integer syelm = Integer.valueOf(yuefenelm);
		Integer sybaidu = Integer.valueOf(yuefenbaidu);
		Integer symeituan = Integer.valueOf(yuefenmeituan);
		Integer dyelm = Integer.valueOf(yfdangyueelm);
		Integer dybaidu = Integer.valueOf(yfdangyuebaidu);
		Integer dumeituan = Integer.valueOf(yfdangyuetuan);

		// Labels the change from last month to this month for pt 1. A higher value last month
		// gives 下降 (falling), a lower one gives 上升 (rising), and equal values give 相等. For
		// example, 12 last month and 9 this month gives 下降.
		String elmlv = null;
		if (syelm > dyelm){
			elmlv = "下降";
		}else if (syelm<dyelm){
			elmlv = "上升";
		}else if (syelm.equals(dyelm)){
			elmlv = "相等";
		}

		// Same labelling for pt 2.
		String baidulv = null;
		if (sybaidu> dybaidu){
			baidulv = "下降";
		}else if (sybaidu< dybaidu){
			baidulv = "上升";
		}else if (sybaidu.equals(dybaidu)){
			baidulv = "相等";
		}

		// Same labelling for pt 3.
		String meituanlv = null;
		if (symeituan > dumeituan){
			meituanlv = "下降";
		}else if (symeituan< dumeituan){
			meituanlv = "上升";
		}else if (symeituan.equals(dumeituan)){
			meituanlv = "相等";
		}

		result.put("elmlv", elmlv);
		result.put("baidulv", baidulv);
		result.put("meituanlv", meituanlv);

		result.put("yfdangyue", yfdangyue);
		result.put("zzttotal1", officeUtils.getPieChart(listzzt1).toString());

		/*zzqs 上月与当月对比*/
		String yfshangyuezzqs = biaoge(shangyuezzqs).toString();
		String yuefentotalzzqs = shangyuezzqs.get("total").toString();
		String yuefenelmzzqs = shangyuezzqs.get("elm").toString();
		String yuefenbaiduzzqs = shangyuezzqs.get("baidu").toString();
		String yuefenmeituanzzqs = shangyuezzqs.get("meituan").toString();

		List<String> listzztzzqs = new ArrayList<>();
		listzztzzqs.add(yuefentotalzzqs);
		listzztzzqs.add(yuefenelmzzqs);
		listzztzzqs.add(yuefenbaiduzzqs);
		listzztzzqs.add(yuefenmeituanzzqs);
		result.put("yfshangyuezzqs", yfshangyuezzqs);
		result.put("zzttotalzzqs", officeUtils.getPieChart(listzztzzqs).toString());

		String yfdangyuezzqs = biaoge(dangyuezzqs).toString();
		String yfdangyuetotalzzqs = dangyuezzqs.get("total").toString();
		String yfdangyueelmzzqs = dangyuezzqs.get("elm").toString();
		String yfdangyuebaiduzzqs = dangyuezzqs.get("baidu").toString();
		String yfdangyuetuanzzqs = dangyuezzqs.get("meituan").toString();

		List<String> listzztzzqs1 = new ArrayList<>();
		listzztzzqs1.add(yfdangyuetotalzzqs);
		listzztzzqs1.add(yfdangyueelmzzqs);
		listzztzzqs1.add(yfdangyuebaiduzzqs);
		listzztzzqs1.add(yfdangyuetuanzzqs);



		// Integer parsing again, because this helper returns raw sums rather than ratios.
		Integer syelmzzzqs = Integer.valueOf(yuefenelmzzqs);
		Integer sybaiduzzqs = Integer.valueOf(yuefenbaiduzzqs);
		Integer symeituanzzqs = Integer.valueOf(yuefenmeituanzzqs);


		Integer dyelmzzqs = Integer.valueOf(yfdangyueelmzzqs);
		Integer dybaiduzzqs = Integer.valueOf(yfdangyuebaiduzzqs);
		Integer dumeituanzzqs = Integer.valueOf(yfdangyuetuanzzqs);


		String elmlvzzqs = null;
		if (syelmzzzqs > dyelmzzqs){
			elmlvzzqs = "下降";
		}else if (syelmzzzqs<dyelmzzqs){
			elmlvzzqs = "上升";
		}else if (syelmzzzqs.equals(dyelmzzqs)){
			elmlvzzqs = "相等";
		}

		String baidulvzzqs = null;
		if (sybaiduzzqs> dybaiduzzqs){
			baidulvzzqs = "下降";
		}else if (sybaiduzzqs< dybaiduzzqs){
			baidulvzzqs = "上升";
		}else if (sybaiduzzqs.equals(sybaiduzzqs)){
			baidulvzzqs = "相等";
		}

		String meituanlvzzqs = null;
		if (symeituanzzqs > dumeituanzzqs){
			meituanlvzzqs = "下降";
		}else if (symeituanzzqs < dumeituanzzqs){
			meituanlvzzqs = "上升";
		}else if (symeituanzzqs.equals(symeituanzzqs)){
			meituanlvzzqs = "相等";
		}
		result.put("elmlvzzqs", elmlvzzqs);
		result.put("baidulvzzqs", baidulvzzqs);
		result.put("meituanlvzzqs", meituanlvzzqs);


		result.put("yfdangyuezzqs", yfdangyuezzqs);
		result.put("zzttotalzzqs1", officeUtils.getPieChart(listzztzzqs1).toString());


		/*zzqsl 上月与当月对比*/
		String yfshangyuezzqsl = biaoge(shangyuezzqsl).toString();
		String yuefentotalzzqsl = shangyuezzqsl.get("totalqz").toString();
		String yuefenelmzzqsl = shangyuezzqsl.get("elmqz").toString();
		String yuefenbaiduzzqsl = shangyuezzqsl.get("baiduqz").toString();
		String yuefenmeituanzzqsl = shangyuezzqsl.get("meituanqz").toString();

		List<String> listzztzzqsl= new ArrayList<>();
		listzztzzqsl.add(yuefentotalzzqsl);
		listzztzzqsl.add(yuefenelmzzqsl);
		listzztzzqsl.add(yuefenbaiduzzqsl);
		listzztzzqsl.add(yuefenmeituanzzqsl);
		result.put("yfshangyuezzqsl", yfshangyuezzqsl);
		result.put("zzttotalzzqsl", officeUtils.getPieChart(listzztzzqsl).toString());

		String yfdangyuezzqsl = biaoge(dangyuezzqsl).toString();
		String yfdangyuetotalzzqsl = dangyuezzqsl.get("totalqz").toString();
		String yfdangyueelmzzqsl = dangyuezzqsl.get("elmqz").toString();
		String yfdangyuebaiduzzqsl = dangyuezzqsl.get("baiduqz").toString();
		String yfdangyuetuanzzqsl = dangyuezzqsl.get("meituanqz").toString();

		List<String> listzztzzqsl1 = new ArrayList<>();
		listzztzzqsl1.add(yfdangyuetotalzzqsl);
		listzztzzqsl1.add(yfdangyueelmzzqsl);
		listzztzzqsl1.add(yfdangyuebaiduzzqsl);
		listzztzzqsl1.add(yfdangyuetuanzzqsl);


		// Ratios are parsed as Double because the SQL rounds them to two decimals, such as "0.35".
		// "0.3" and "0.30" parse to the same Double and therefore compare as equal.
		Double syelmzzzqsl = Double.valueOf(yuefenelmzzqsl);
		Double sybaiduzzqsl = Double.valueOf(yuefenbaiduzzqsl);
		Double symeituanzzqsl = Double.valueOf(yuefenmeituanzzqsl);


		Double dyelmzzqsl = Double.valueOf(yfdangyueelmzzqsl);
		Double dybaiduzzqsl = Double.valueOf(yfdangyuebaiduzzqsl);
		Double dumeituanzzqsl = Double.valueOf(yfdangyuetuanzzqsl);


		String elmlvzzqsl = null;
		if (syelmzzzqsl> dyelmzzqsl){
			elmlvzzqsl = "下降";
		}else if (syelmzzzqsl< dyelmzzqsl){
			elmlvzzqsl = "上升";
		}else if (syelmzzzqsl.equals(syelmzzzqsl)){
			elmlvzzqsl = "相等";
		}

		String baidulvzzqsl = null;
		if (sybaiduzzqsl> dybaiduzzqsl){
			baidulvzzqsl = "下降";
		}else if (sybaiduzzqsl< dybaiduzzqsl){
			baidulvzzqsl = "上升";
		}else if (sybaiduzzqsl.equals(sybaiduzzqsl)){
			baidulvzzqsl = "相等";
		}

		String meituanlvzzqsl = null;
		if (symeituanzzqsl> dumeituanzzqsl){
			meituanlvzzqsl = "下降";
		}else if (symeituanzzqsl< dumeituanzzqsl){
			meituanlvzzqsl = "上升";
		}else if (symeituanzzqsl.equals(dumeituanzzqsl)){
			meituanlvzzqsl = "相等";
		}
		result.put("elmlvzzqsl", elmlvzzqsl);
		result.put("baidulvzzqsl", baidulvzzqsl);
		result.put("meituanlvzzqsl", meituanlvzzqsl);


		result.put("yfdangyuezzqsl", yfdangyuezzqsl);
		result.put("zzttotalzzqsl1", officeUtils.getPieChart(listzztzzqsl1).toString());


		/*czl 上月与当月对比*/
		String yfshangyueczl = biaoge(shangyueczl).toString();
		String yuefentotalczl = shangyueczl.get("totalqz").toString();
		String yuefenelmczl = shangyueczl.get("elmqz").toString();
		String yuefenbaiduczl = shangyueczl.get("baiduqz").toString();
		String yuefenmeituanczl = shangyueczl.get("meituanqz").toString();

		List<String> listzztczl= new ArrayList<>();
		listzztczl.add(yuefentotalczl);
		listzztczl.add(yuefenelmczl);
		listzztczl.add(yuefenbaiduczl);
		listzztczl.add(yuefenmeituanczl);
		result.put("yfshangyueczl", yfshangyueczl);
		result.put("zzttotalczl", officeUtils.getPieChart(listzztczl).toString());

		String yfdangyueczl = biaoge(dangyueclz).toString();
		String yfdangyuetotalczl = dangyueclz.get("totalqz").toString();
		String yfdangyueelmczl = dangyueclz.get("elmqz").toString();
		String yfdangyuebaiduczl = dangyueclz.get("baiduqz").toString();
		String yfdangyuetuanczl = dangyueclz.get("meituanqz").toString();

		List<String> listzztczl1 = new ArrayList<>();
		listzztczl1.add(yfdangyuetotalczl);
		listzztczl1.add(yfdangyueelmczl);
		listzztczl1.add(yfdangyuebaiduczl);
		listzztczl1.add(yfdangyuetuanczl);

		// Double comparison; with 0.42 last month and 0.40 this month, pt 1 gets 下降.
		Double syelmczl = Double.valueOf(yuefenelmczl);
		Double sybaiduczl = Double.valueOf(yuefenbaiduczl);
		Double symeituanczl = Double.valueOf(yuefenmeituanczl);


		Double dyelmczl = Double.valueOf(yfdangyueelmczl);
		Double dybaiduczl = Double.valueOf(yfdangyuebaiduczl);
		Double dumeituanczl = Double.valueOf(yfdangyuetuanczl);

		String elmlvczl = null;
		if (syelmczl > dyelmczl){
			elmlvczl = "下降";
		}else if (syelmczl < dyelmczl){
			elmlvczl = "上升";
		}else if (syelmczl.equals(dyelmczl)){
			elmlvczl = "相等";
		}

		String baidulvczl = null;
		if (sybaiduczl> dybaiduczl){
			baidulvczl = "下降";
		}else if (sybaiduczl< dybaiduczl){
			baidulvczl = "上升";
		}else if (sybaiduczl.equals(dybaiduczl)){
			baidulvczl = "相等";
		}

		String meituanlvczl = null;
		if (symeituanczl> dumeituanczl){
			meituanlvczl = "下降";
		}else if (symeituanczl< dumeituanczl){
			meituanlvczl = "上升";
		}else if (symeituanczl.equals(dumeituanczl)){
			meituanlvczl = "相等";
		}
		result.put("elmlvczl", elmlvczl);
		result.put("baidulvczl", baidulvczl);
		result.put("meituanlvczl", meituanlvczl);

		result.put("yfdangyueczl", yfdangyueczl);
		result.put("zzttotalczl1", officeUtils.getPieChart(listzztczl1).toString());


		/*各区营业执照*/
		List<Map<String, Object>> disselm = getelmyyzz(argSession, _startTime, _endTime, _cityno, _origin,"1");
		List<String> diseselm= new ArrayList<>();
		for (Map<String,Object> map1 :disselm){
			// The cast works because district is registered as a STRING scalar, and IFNULL in the
			// query turns a null district into "0".
			String result1 =(String)map1.get("district");
			diseselm.add(result1);
		}
		result.put("dises",diseselm);//存放区

		//各区营业执照,饿了么
		Map<String,Object> mapelm = new HashMap<>();
		// Runs one query per district, so the number of round trips grows with the district count.
		for (String district : diseselm){
			List<Map<String, Object>> elmyyzzmonth = getelmyyzzmonth(argSession, _endTime, _cityno, _origin,"1",district);
			mapelm.put(district,elmyyzzmonth);
		}
		result.put("all",mapelm);
		System.out.println("map  "+mapelm);


		//各区营业执照,百度
		List<Map<String, Object>> dissbaidu = getelmyyzz(argSession, _startTime, _endTime, _cityno, _origin,"2");
		List<String> disesbaidu= new ArrayList<>();
		for (Map<String,Object> map2 :dissbaidu){
			String result2 =(String)map2.get("district");
			disesbaidu.add(result2);
		}
		result.put("disesbaidu",disesbaidu);//存放区

		Map<String,Object> mapbaidu = new HashMap<>();
		for (String district : disesbaidu){
			List<Map<String, Object>> baiduyyzzmonth = getelmyyzzmonth(argSession, _endTime, _cityno, _origin,"2",district);
			mapbaidu.put(district,baiduyyzzmonth);
		}
		result.put("allbaidu",mapbaidu);


		//各区营业执照,美团
		List<Map<String, Object>> dissmeituan = getelmyyzz(argSession, _startTime, _endTime, _cityno, _origin,"3");
		List<String> disesmeituan= new ArrayList<>();
		for (Map<String,Object> map3 :dissmeituan){
			String result3 =(String)map3.get("district");
			disesmeituan.add(result3);
		}
		result.put("disesmeituan",disesmeituan);//存放区

		Map<String,Object> mapmeituan = new HashMap<>();
		for (String district : disesmeituan){
			List<Map<String, Object>> meituanyyzzmonth = getelmyyzzmonth(argSession, _endTime, _cityno, _origin,"3",district);
			mapmeituan.put(district,meituanyyzzmonth);
		}
		result.put("allmeituan",mapmeituan);


		/*各区许可证*/
		//饿了么
		List<Map<String, Object>> elmzxtxkz = getzxtxkz(argSession, _startTime, _endTime, _cityno, _origin,"1");
		List<String> elmxkz = new ArrayList<>();
		for (Map<String,Object> map4 :elmzxtxkz){
			String result4 =(String)map4.get("district");
			elmxkz.add(result4);
		}
		result.put("elmxkz",elmxkz);//存放区


		Map<String,Object> mapelmxkz = new HashMap<>();
		for (String district : elmxkz){
			List<Map<String, Object>> elmxkzmonth = getxkzzxtcount(argSession, _endTime, _cityno, _origin,"1",district);
			mapelmxkz.put(district,elmxkzmonth);
		}
		result.put("mapelmxkz",mapelmxkz);


		//百度
		List<Map<String, Object>> baiduzxtxkz = getzxtxkz(argSession, _startTime, _endTime, _cityno, _origin,"2");
		List<String> baiduxkz = new ArrayList<>();
		for (Map<String,Object> map5 :baiduzxtxkz){
			String result5 =(String)map5.get("district");
			baiduxkz.add(result5);
		}

		Map<String,Object> mapbaiduxkz = new HashMap<>();
		for (String district : baiduxkz){
			List<Map<String, Object>> baiduxkzmonth = getxkzzxtcount(argSession, _endTime, _cityno, _origin,"2",district);
			mapbaiduxkz.put(district,baiduxkzmonth);
		}
		result.put("mapbaiduxkz",mapbaiduxkz);


		//美团
		List<Map<String, Object>> meituanzxtxkz = getzxtxkz(argSession, _startTime, _endTime, _cityno, _origin,"3");
		List<String> meituanxkz = new ArrayList<>();
		for (Map<String,Object> map6 :meituanzxtxkz){
			String result6 =(String)map6.get("district");
			meituanxkz.add(result6);
		}
		result.put("meituanxkz",meituanxkz);//存放区

		Map<String,Object> mapmeituanxkz = new HashMap<>();
		for (String district : meituanxkz){
			List<Map<String, Object>> meituanxkzmonth = getxkzzxtcount(argSession, _endTime, _cityno, _origin,"3",district);
			mapmeituanxkz.put(district,meituanxkzmonth);
		}
		result.put("mapmeituanxkz",mapmeituanxkz);

		// Extra section that runs only for this single cityno. For seven fixed district names it
		// adds the three counts from getzjqqandqxkz as a chart series, and the three percentages
		// from namebfb as plain strings.
		if ("330500".equals(_cityno)){
			//德清县
			List<Map<String, Object>> count1 = getzjqqandqxkz(argSession, _endTime, _cityno,_origin, "德清县");
			// bingtucount flattens the single row into zzqq, qxkz and qyyzz. getzjqqandqxkz always
			// yields one row because its subqueries aggregate without GROUP BY, so the list has
			// three entries.
			List<String> bttotal1 = bingtucount(count1);
			result.put("bttotal1",officeUtils.getPieChart(bttotal1));

			//安吉县
			List<Map<String, Object>> count2 = getzjqqandqxkz(argSession, _endTime, _cityno,_origin, "安吉县");
			List<String> bttotal2 = bingtucount(count2);
			result.put("bttotal2",officeUtils.getPieChart(bttotal2));

			//长兴县
			List<Map<String, Object>> count3= getzjqqandqxkz(argSession, _endTime, _cityno,_origin, "长兴县");
			List<String> bttotal3 = bingtucount(count3);
			result.put("bttotal3",officeUtils.getPieChart(bttotal3));

			//旅游度假区
			List<Map<String, Object>> count4 = getzjqqandqxkz(argSession, _endTime, _cityno,_origin, "旅游度假区");
			List<String> bttotal4 = bingtucount(count4);
			result.put("bttotal4",officeUtils.getPieChart(bttotal4));

			//经济开发区
			List<Map<String, Object>> count5 = getzjqqandqxkz(argSession, _endTime, _cityno,_origin, "经济开发区");
			List<String> bttotal5 = bingtucount(count5);
			result.put("bttotal5",officeUtils.getPieChart(bttotal5));

			//南浔区
			List<Map<String, Object>> count6 = getzjqqandqxkz(argSession, _endTime, _cityno,_origin, "南浔区");
			List<String> bttotal6 = bingtucount(count6);
			result.put("bttotal6",officeUtils.getPieChart(bttotal6));

			//吴兴区
			List<Map<String, Object>> count7 = getzjqqandqxkz(argSession, _endTime, _cityno,_origin, "吴兴区");
			List<String> bttotal7 = bingtucount(count7);
			result.put("bttotal7",officeUtils.getPieChart(bttotal7));

			List<Map<String, Object>> wx = namebfb(argSession, _endTime, _cityno,_origin,"吴兴区");
			System.out.println("wx   "+wx.size());
			// namebfb returns no row when any of its grouped subqueries finds nothing for the
			// district, so the empty case writes "0" for all three percentages.
			if (wx.size()==0){
				result.put("zzqqwx","0");
				result.put("qxkzwx","0");
				result.put("qyyzzwx","0");
			}else {
				// The values are percentage strings such as "30%", already formatted in SQL.
				Map<String, Object> wx1 = wx.get(0);
				result.put("zzqqwx",wx1.get("zzqq").toString());
				result.put("qxkzwx",wx1.get("qxkz").toString());
				result.put("qyyzzwx",wx1.get("qyyzz").toString());
			}

			//南浔区
			List<Map<String, Object>> nx = namebfb(argSession, _endTime, _cityno,_origin,"南浔区");
			if (nx.size()==0){
				result.put("zzqqnx","0");
				result.put("qxkznx","0");
				result.put("qyyzznx","0");
			}else {
				Map<String, Object> nx2 = nx.get(0);
				result.put("zzqqnx",nx2.get("zzqq").toString());
				result.put("qxkznx",nx2.get("qxkz").toString());
				result.put("qyyzznx",nx2.get("qyyzz").toString());
			}

			//经济开发区
			List<Map<String, Object>> jjkf = namebfb(argSession, _endTime, _cityno,_origin,"经济开发区");
			if (jjkf.size()==0){
				result.put("zzqqjj","0");
				result.put("qxkzjj","0");
				result.put("qyyzzjj","0");
			}else {
				Map<String, Object> jjkf2 = jjkf.get(0);
				result.put("zzqqjj",jjkf2.get("zzqq").toString());
				result.put("qxkzjj",jjkf2.get("qxkz").toString());
				result.put("qyyzzjj",jjkf2.get("qyyzz").toString());
			}

			//旅游度假区
			List<Map<String, Object>> lydj = namebfb(argSession, _endTime, _cityno,_origin,"旅游度假区");
			if (lydj.size()==0){
				result.put("zzqqlydj","0");
				result.put("qxkzlydj","0");
				result.put("qyyzzlydj","0");
			}else {
				Map<String, Object> lydj2 = lydj.get(0);
				result.put("zzqqlydj",lydj2.get("zzqq").toString());
				result.put("qxkzlydj",lydj2.get("qxkz").toString());
				result.put("qyyzzlydj",lydj2.get("qyyzz").toString());
			}

			//长兴县
			List<Map<String, Object>> cx = namebfb(argSession, _endTime, _cityno,_origin,"长兴县");
			if (cx.size()==0){
				result.put("zzqqcx","0");
				result.put("qxkzcx","0");
				result.put("qyyzzcx","0");
			}else {
				Map<String, Object> cx1 = cx.get(0);
				result.put("zzqqcx",cx1.get("zzqq").toString());
				result.put("qxkzcx",cx1.get("qxkz").toString());
				result.put("qyyzzcx",cx1.get("qyyzz").toString());
			}

			//安吉县
			List<Map<String, Object>> aj = namebfb(argSession, _endTime, _cityno,_origin,"安吉县");
			if (aj.size()==0){
				result.put("zzqqaj","0");
				result.put("qxkzaj","0");
				result.put("qyyzzaj","0");
			}else {
				Map<String, Object> aj1 = aj.get(0);
				result.put("zzqqaj",aj1.get("zzqq").toString());
				result.put("qxkzaj",aj1.get("qxkz").toString());
				result.put("qyyzzaj",aj1.get("qyyzz").toString());
			}

			//德清县
			List<Map<String, Object>> dq= namebfb(argSession, _endTime, _cityno,_origin,"德清县");
			if (dq.size()==0){
				result.put("zzqqdq","0");
				result.put("qxkzdq","0");
				result.put("qyyzzdq","0");
			}else {
				Map<String, Object> dq1 = dq.get(0);
				result.put("zzqqdq",dq1.get("zzqq").toString());
				result.put("qxkzdq",dq1.get("qxkz").toString());
				result.put("qyyzzdq",dq1.get("qyyzz").toString());
			}

		}


		// The map mixes value types. Most entries are Strings, the per-district data are Lists and
		// Maps, month is an Integer, and some comparison entries hold the query values exactly as
		// returned.
		return result;
	}





	/** 将每条记录的zzqq、qxkz、qyyzz依次展开到一个列表中 */
	private List<String> bingtucount (List<Map<String,Object>> count){
		// Each row adds three values in the order zzqq, qxkz, qyyzz, so n rows give 3n strings.
		// Every row must have all three columns non-null, since toString is called on each.
		List<String> lists = new ArrayList<String>();
		for (Map<String,Object> map : count) {
			List<String> list = new ArrayList<String>();
			String zzqq = map.get("zzqq").toString();
			String qxkz = map.get("qxkz").toString();
			String qyyzz = map.get("qyyzz").toString();
			list.add(zzqq);
			list.add(qxkz);
			list.add(qyyzz);
			lists.addAll(list);
		}
		return lists;
	}
	
	
	//按区县统计当月zzqq、qxkz、qyyzz的占比（百分比）
	private List<Map<String,Object>> namebfb (Session argSession, String endTime, String cityno, String origin, String district) {
		// Cross-joins four derived tables for endTime's month and one district. a0 counts rows
		// with yyzzwgqk or xkzwgqk '90', a1 rows with xkzwgqk '6', a2 rows with yyzzwgqk '6', and
		// a3 adds those three into qqq. Each share is a0, a1 or a2 divided by qqq, times 100,
		// rounded to an integer and suffixed with %, so 30, 50 and 20 give "30%", "50%" and "20%".
		// If any grouped subquery has no row, the cross join and the result are empty.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT"
				+ "\t\tCONCAT(ROUND(a0.amount/a3.qqq*100,0),'%') as zzqq,"
				+ "CONCAT(ROUND(a1.amount/a3.qqq*100,0),'%') as qxkz,"
				+ "CONCAT(ROUND(a2.amount/a3.qqq*100,0),'%') as qyyzz"
				+ "\t\tFROM "
				+ "\t\t(SELECT sum(ifnull(a0.nums,0)) AS amount , a0.district"
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND (yyzzwgqk='90' or xkzwgqk='90')"
				+ "\tAND a0.district=:district"
				+ "\t\t\t\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district) a0,"
				+ "\t\t\t(\tSELECT sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.xkzwgqk='6'"
				+ "\tAND a0.district=:district"
				+ "\t\t\t\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district) a1,"
				+ "\t\t\t(SELECT sum(ifnull(a0.nums,0)) AS amount"
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.yyzzwgqk='6'"
				+ "\tAND a0.district=:district"
				+ "\t\t\t\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)a2,"
				+ "\t\t\t(SELECT"
				+ "\t\t   IFNULL(qq1.amount,0) + IFNULL(qq2.amount,0) + IFNULL(qq3.amount,0) as qqq"
				+ "\t\t\t FROM"
				+ "\t\t\t\t(SELECT a0.district as district,sum(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.district=:district"
				+ "\tand (a0.xkzwgqk = 6)"
				+ "\t\t\t\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)qq1,"
				+ "\t\t\t\t(SELECT a0.district as district,sum(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.district=:district"
				+ "\tand (a0.yyzzwgqk = 6)"
				+ "\t\t \tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)qq2,"
				+ "\t\t\t\t(SELECT a0.district as district,sum(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.district=:district"
				+ "\tand (a0.yyzzwgqk = 90 or a0.xkzwgqk = 90)"
				+ "\tAND a0.cityno=:cityno "
				+ "GROUP BY a0.district)qq3)a3";
		// addScalar fixes the returned columns and their Hibernate types, and ALIAS_TO_ENTITY_MAP
		// turns each row into a map keyed by those aliases, which is how callers read values by
		// name.
		Query query = argSession.createSQLQuery(sql)
				.addScalar("zzqq", Hibernate.STRING)
				.addScalar("qxkz", Hibernate.STRING)
				.addScalar("qyyzz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Named parameters are bound by value. origin is a single string, so IN (:origin) matches
		// exactly one origin.
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		List<Map<String,Object>> list = query.list();
		// When nothing matches, the empty list created above is returned; most query helpers here
		// end this way, so their callers get an empty list rather than null.
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	//按区县统计当月zzqq、qxkz、qyyzz的商家数
	private List<Map<String,Object>> getzjqqandqxkz (Session argSession, String endTime, String cityno, String origin,String district) {
		// Three scalar subqueries without GROUP BY, each summing nums for endTime's month, all pt
		// values and the given district. a0 takes rows where both yyzzwgqk and xkzwgqk are '90',
		// a1 rows where xkzwgqk is '6', and a2 rows where yyzzwgqk is '6'. Each subquery always
		// yields one row, so the result is exactly one row, with IFNULL turning empty sums into 0.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "\tSELECT IFNULL(a0.amount,0) AS zzqq,IFNULL(a1.amount,0) AS qxkz,IFNULL(a2.amount,0) AS qyyzz"
				+ "\t\tFROM "
				+ "\t\t(SELECT sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "\t\t\t  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "\t\t\t\t  AND a0.district=:district"
				+ "\tAND a0.cityno=:cityno "
				+ ") a0,"
				+ "\t\t\t\t(\tSELECT sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\t\t\t  AND a0.origin IN (:origin) "
				+ "\tAND a0.xkzwgqk='6'"
				+ "\tAND a0.district=:district"
				+ "\tAND a0.cityno=:cityno "
				+ ") a1,"
				+ "\t\t\t\t\t(SELECT sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1','2','3') "
				+ "\t\t\t  AND a0.origin IN (:origin) "
				+ "\tAND a0.yyzzwgqk='6'"
				+ "\tAND a0.district=:district"
				+ "\tAND a0.cityno=:cityno "
				+ ")a2";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("zzqq", Hibernate.STRING)
				.addScalar("qxkz", Hibernate.STRING)
				.addScalar("qyyzz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	//按区县统计近12个月xkzwgqk为6的商家数，按月分组
	private List<Map<String,Object>> getxkzzxtcount (Session argSession, String endTime, String cityno, String origin, String pt, String district) {
		// Sums nums per month for one district and pt over the 12 months ending with endTime's
		// month. The window compares datestr (yyyy-MM) as text against endTime minus 11 months and
		// endTime plus 1 month, so an end month of 08 covers month 09 of the previous year through
		// 08. MONTH is the last two characters with a leading 0 dropped: 08 becomes 8 and 11 stays
		// 11. There is no ORDER BY.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "\tSELECT IFNULL(case when left(right(a0.datestr,2),1) = '0' then right(a0.datestr, 1) else right(a0.datestr, 2) END,0)"
				+ " AS MONTH, \t\t\t\t\tSUM(IFNULL(a0.nums,0)) AS amount   \t\t   "
				+ "FROM dyna_wm_jgpt_rpt_zhhz a0  \t\t\t\t\t\tWHERE  a0.pt IN (:pt)  "
				+ "\t\t\t\t\t\t\tAND a0.origin IN (:origin)  \t\t\t\t\tAND a0.cityno=:cityno"
				+ "\t\t\t\t\t\t\tAND a0.xkzwgqk='6'"
				+ "\t\t\t\t  AND datestr >= DATE_FORMAT(DATE_ADD(:endTime,interval -11 month),'%Y-%m')\t\t\t\t\tAND datestr < DATE_FORMAT(DATE_ADD(:endTime,interval 1 month),'%Y-%m')\t\t\t\t\tand district=:district\t\t\t\tGROUP BY a0.district,a0.datestr";
		// Both columns are read as strings, so amounts arrive as text.
		Query query = argSession.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("pt", pt);
		query.setString("district", district);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	
	//查询近9个月内xkzwgqk为6的商家所在区县
	private List<Map<String,Object>> getzxtxkz (Session argSession, String startTime,String endTime, String cityno, String origin, String pt) {
		// Distinct districts with xkzwgqk '6' rows for one pt, over the nine months from endTime
		// minus 8 months up to but not including the month after endTime. An end month of 08
		// covers month 12 of the previous year through 08. A null district comes back as "0".
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT distinct IFNULL(a0.district,0) as district "
				+ "   FROM dyna_wm_jgpt_rpt_zhhz a0    "
				+ "\t\t\tWHERE  a0.pt IN (:pt)   "
				+ "\t\tAND a0.origin IN (:origin)    "
				+ "\t\tAND a0.cityno=:cityno  "
				+ "\t\tAND a0.xkzwgqk='6'  "
				+ "\t  AND datestr >= DATE_FORMAT(date_add(:endTime, interval -8 month),'%Y-%m')   "
				+ "\t\tAND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("district", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("pt", pt);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	
	//按区县统计近12个月yyzzwgqk为6的商家数，按月分组
	private List<Map<String,Object>> getelmyyzzmonth (Session argSession, String endTime, String cityno, String origin, String pt, String district) {
		// Same 12-month per-district series as getxkzzxtcount, counting rows whose yyzzwgqk is
		// '6'.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "\tSELECT IFNULL(case when left(right(a0.datestr,2),1) = '0' then right(a0.datestr, 1) else right(a0.datestr, 2) END,0)"
				+ " AS MONTH, \t\t\t\t\tSUM(IFNULL(a0.nums,0)) AS amount   \t\t   "
				+ "FROM dyna_wm_jgpt_rpt_zhhz a0  \t\t\t\t\t\tWHERE  a0.pt IN (:pt)  "
				+ "\t\t\t\t\t\t\tAND a0.origin IN (:origin)  \t\t\t\t\tAND a0.cityno=:cityno"
				+ "\t\t\t\t\t\tAND a0.yyzzwgqk='6'"
				+ "\t\t\t\t  AND datestr >= DATE_FORMAT(DATE_ADD(:endTime,interval -11 month),'%Y-%m')\t\t\t\t\tAND datestr < DATE_FORMAT(DATE_ADD(:endTime,interval 1 month),'%Y-%m')\t\t\t\t\tand district=:district\t\t\t\tGROUP BY a0.district,a0.datestr";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("pt", pt);
		query.setString("district", district);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	
	//查询近9个月内yyzzwgqk为6的商家所在区县（去重）
	private List<Map<String,Object>> getelmyyzz (Session argSession, String startTime,String endTime, String cityno, String origin, String pt) {
		// Same nine-month distinct-district lookup as getzxtxkz, for rows whose yyzzwgqk is '6'.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		String sql = "SELECT  distinct IFNULL(a0.district,0) as district "
				+ "    FROM dyna_wm_jgpt_rpt_zhhz a0    "
				+ "\t\t\tWHERE  a0.pt IN (:pt)   "
				+ "\t\tAND a0.origin IN (:origin)    "
				+ "\t\tAND a0.cityno=:cityno  "
				+ "\t\tAND a0.yyzzwgqk='6'  "
				+ "\t  AND datestr >= DATE_FORMAT(date_add(:endTime, interval -8 month),'%Y-%m')   "
				+ "\t\tAND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')";
		Query query = argSession.createSQLQuery(sql)
				.addScalar("district", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("pt", pt);
		List<Map<String,Object>> list = query.list();
		if (list.size() > 0) {
		  result = list;
		}
		return result;
	}
	
	//从MONTH值（年-月格式）中取出月份数字，无值时返回"0"
	private String biaoge (Map<String,Object> map) {
		// MONTH is either a yyyy-MM string or the 0 that IFNULL fills in for an empty month. null
		// and "0" both become the literal "0"; otherwise characters 5–6 are parsed so the leading
		// zero drops, and "yyyy-07" gives "7". A MONTH shorter than seven characters throws
		// StringIndexOutOfBoundsException.
		String month1;
		if (map.get("MONTH")==null) {
			month1="0";
		}else if ("0".equals(map.get("MONTH"))) {
			month1="0";
		}else {
			month1=map.get("MONTH").toString();			
		}
		String month2;
		// The reference check holds because month1 is the very same "0" literal object only when
		// one of the first two branches ran.
		if ("0" !=month1) {
			month2 = month1.substring(5, 7);
		}else {
			month2="0";
		}
		Integer month3 = Integer.valueOf(month2);
		String month4 = String.valueOf(month3);
		return month4;
	 }
	
	
	//全平台及饿了么、百度外卖、美团外卖-当月与上月的健康占比
		private List<Map<String,Object>> getJiankonghgl (Session argSession, String startTime,String endTime, String cityno, String origin) {
			// Two-row ratio query for endTime's month and the month before. Each row holds the
			// share of nums where yyzzwgqk is '90' and xkzwgqk is '90' or '89': overall in totalqz
			// and for pt 1, 2 and 3 in the *qz columns. Each share is divided by the month's
			// overall sum a10 and rounded to two decimals, so 45 of 150 gives 0.30. Dividing by a
			// null or zero sum gives NULL in MySQL, which IFNULL turns into 0.
			List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
			String sql = "SELECT"
					+ "\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"
					+ "IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,"
					+ "IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz,"
					+ "IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz,"
					+ "IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz"
					+ "\t\t\tFROM "
					+ "\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno\t AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t) a0,"
					+ "\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno"
					+ "\t\t\t\t) a10,"
					+ "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno  \t AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a1,"
					+ "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno   AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t\t)a2,"
					+ "\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
					+ "\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno \t AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a3"
					+ "\t\t\t\tunion all  "
					+ "\t\t\t\t\tSELECT"
					+ "\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"
					+ "IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,"
					+ "IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz,"
					+ "IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz,"
					+ "IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz"
					+ "\t\t\tFROM "
					+ "\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno "
					+ "\t AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t) a0,"
					+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t   FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno"
					+ "\t\t\t\t) a10,"
					+ "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a1,"
					+ "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('2') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno  AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a2,"
					+ "\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
					+ "\tAND a0.origin IN (:origin) "
					+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
					+ "\t\t\t\t\t)a3";
			// All five columns are read as strings; the caller parses the ratios as Double.
			Query query = argSession.createSQLQuery(sql)
					.addScalar("MONTH", Hibernate.STRING)
					.addScalar("totalqz", Hibernate.STRING)
					.addScalar("elmqz", Hibernate.STRING)
					.addScalar("baiduqz", Hibernate.STRING)
					.addScalar("meituanqz", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("cityno", cityno);
			query.setString("endTime", endTime);
			query.setString("origin", origin);
			List<Map<String,Object>> list = query.list();
			if (list.size() > 0) {
			  result = list;
			}
			return result;
		}
	

    // Each query returns one row for the month of endTime and one for the month before,
    // with the total and the figures for pt 1, 2 and 3.
    private List<Map<String, Object>> getJiankongczl(Session session, String startTime, String endTime, String cityno, String origin)
    {
        // Same two-row ratio layout as getJiankonghgl, here for rows where yyzzwgqk or xkzwgqk
        // differs from '6', that is rows not flagged '6' in both columns. A comparison against
        // NULL is not true, so rows with NULL in both columns are left out of the numerator.
        List<Map<String, Object>> mapData = new ArrayList<Map<String, Object>>();
        String sql = "SELECT"+
				"\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"+
				"IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,"+
				"IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz,"+
				"IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz,"+
				"IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz"+
				"\t\t\t\t\tFROM "+
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\tAND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"+
				"\t\t\t\t\t\t) a0,"+
				"\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\t\t\t\t\t) a10,"+
				"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('1') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno  "+
				"\tAND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"+
				"\t\t\t\t\t\t)a1,"+
				"\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('2') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno "+
				" AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"+
				"\t\t\t\t\t\t)a2,"+
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"+
				"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno "+
				"\tAND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"+
				"\t\t\t\t\t\t)a3"+
				"\t\t\t\t\tunion all  "+
				"\t\t\t\t\t\tSELECT"+
				"\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz,IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz,IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz"+
				"\t\t\t\tFROM "+
				"\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				"  AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno "+
				"\tAND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"+
				"\t\t\t\t) a0,"+
				"\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t   FROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				" AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\t\t\t\t) a10,"+
				"\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				" AND a0.pt IN ('1') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\t\t\tAND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"+
				"\t\t\t\t\t\t)a1,"+
				"\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				"  AND a0.pt IN ('2') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"+
				"\t\t\t\t\t)a2,"+
				"\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				"  AND a0.pt IN ('3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"+
				"\t\t\t\t\t)a3";
        // Columns are read as strings; the current-month row is bound to come first and the
        // previous-month row second.
        Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz",Hibernate.STRING)
				.addScalar("elmqz",Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
        .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("cityno", cityno);
        query.setString("endTime", endTime);
        query.setString("origin", origin);
        List list = query.list();
        if (list.size() > 0)
        {
            mapData = list;
        }
        return mapData;
    }
    /**
     * Same ratio layout, counting rows where yyzzwgqk or xkzwgqk is '6'. With 20 such rows out of
     * 80, the month's totalqz is 0.25.
     */
    private List<Map<String, Object>> getJiankongzzqsl(Session session, String startTime, String endTime, String cityno, String origin)
    {
        List<Map<String, Object>> mapData = new ArrayList<Map<String, Object>>();
        String sql = "SELECT"+
				"\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz,IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz,IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz"+
				"\t\t\t\t\tFROM "+
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"+
				"\t\t\t\t\t\t) a0,"+
				"\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\t\t\t\t\t) a10,"+
				"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('1') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno  "+
				"\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"+
				"\t\t\t\t\t\t)a1,"+
				"\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('2') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno "+
				" AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"+
				"\t\t\t\t\t\t)a2,"+
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"+
				"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno "+
				"\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"+
				"\t\t\t\t\t\t)a3"+
				"\t\t\t\t\tunion all  "+
				"\t\t\t\t\t\tSELECT"+
				"\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz,IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz,IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz"+
				"\t\t\t\tFROM "+
				"\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				"  AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno "+
				"\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"+
				"\t\t\t\t) a0,"+
				"\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t   FROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				" AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\t\t\t\t) a10,"+
				"\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				" AND a0.pt IN ('1') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\t\t\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"+
				"\t\t\t\t\t\t)a1,"+
				"\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				"  AND a0.pt IN ('2') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"+
				"\t\t\t\t\t)a2,"+
				"\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				"  AND a0.pt IN ('3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"+
				"\t\t\t\t\t)a3";
        Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz",Hibernate.STRING)
				.addScalar("elmqz",Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
        .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("cityno", cityno);
        query.setString("endTime", endTime);
        query.setString("origin", origin);
        List list = query.list();
        if (list.size() > 0)
        {
            mapData = list;
        }
        return mapData;
    }
    /**
     * Two-row count layout: MONTH, total and per-pt sums of nums for rows where yyzzwgqk or
     * xkzwgqk is '71', current month first and previous month second.
     */
    private List<Map<String, Object>> getJiankongjiazheng(Session session, String startTime, String endTime, String cityno, String origin)
    {
        List<Map<String, Object>> mapData = new ArrayList<Map<String, Object>>();
        String sql = "SELECT"+
				"\t\t\t\tIFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"+
				"\t\t\t\tFROM "+
				"\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"+
				"\t\t\t\t) a0,"+
				"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"+
				"\t\t\t\t\t)a1,"+
				"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"+
				"\t\t\t\t\t)a2,"+
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"+
				"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "+
				" AND a0.pt IN ('3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"+
				"\t\t"+
				"\t\t\t\t\t)a3"+
				"\t\t\t\t\tunion all  "+
				"\t\t\t\t\t\tSELECT"+
				"\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"+
				"\t\t\t\tFROM "+
				"\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				"  AND a0.pt IN ('1','2','3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno "+
				"\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"+
				"\t\t\t\t\t) a0,"+
				"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				" AND a0.pt IN ('1') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno"+
				"\t\t\t\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"+
				"\t\t\t\t\t\t\t)a1,"+
				"\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "+
				"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				" AND a0.pt IN ('2') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"+
				"\t\t\t\t\t\t)a2,"+
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "+
				"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"+
				"\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "+
				"  AND a0.pt IN ('3') "+
				"\tAND a0.origin IN (:origin) "+
				"\tAND a0.cityno=:cityno  \tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"+
				"\t\t\t\t\t)a3";
        Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("total",Hibernate.STRING)
				.addScalar("elm",Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING)
				.addScalar("meituan", Hibernate.STRING)
        .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("cityno", cityno);
        query.setString("endTime", endTime);
        query.setString("origin", origin);
        List list = query.list();
        if (list.size() > 0)
        {
            mapData = list;
        }
        return mapData;
    }


	/**
	 * 获取监控超期数（本月与上月，按平台统计营业执照或许可证违规情况为 '87' 的数量）
	 */
	private List<Map<String, Object>> getJiankongchaoqi(Session session,
			String startTime, String endTime, String cityno, String origin) {
		// Each union branch cross-joins four aggregates without GROUP BY, so a month with no
		// matching rows still gives a row, with MONTH 0 and counts 0. That is why the list always
		// has the two entries the caller indexes.
		List<Map<String, Object>> sql1 = new ArrayList<Map<String, Object>>();
		String sql = "SELECT\t\t\t\tIFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\t\t\tFROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t) a0,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t)a1,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t)a2,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t\t\t)a3" + "\t\t\t\t\tunion all  " + "\t\t\t\t\t\tSELECT"
				+ "\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\t\t\tFROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno "
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t) a0,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\t\t\t\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t\t\t)a1," + "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t\t)a2,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno  "
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t)a3";

		// The count columns are read as strings; the caller compares them only for the '6' and
		// unfiltered sections, and here only copies them into the result.
		Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING)
				.addScalar("elm", Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING)
				.addScalar("meituan", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			sql1 = list;
		}
		return sql1;
	}

	/**
	 * 获取监控模糊数（本月与上月，按平台统计营业执照或许可证违规情况为 '65' 的数量）
	 */
	private List<Map<String, Object>> getJiankongmohu(Session session,
			String strTime, String endTime, String cityno, String origin) {
		// The four subqueries in each branch are cross-joined. Each aggregates without GROUP BY,
		// so every branch adds exactly one row and the list always has two entries.
		List<Map<String, Object>> sql1 = new ArrayList<Map<String, Object>>();
		String sql = "SELECT\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\t\t\tFROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t) a0,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t)a1,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t)a2,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t\t\t)a3" + "\t\t\t\t\tunion all  " + "\t\t\t\t\t\tSELECT"
				+ "\t\t\t\tIFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\t\t\tFROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno "
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t) a0,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\t\t\t\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t\t\t)a1," + "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t\t)a2,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno  "
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t)a3";

		Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING)
				.addScalar("elm", Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING)
				.addScalar("meituan", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			sql1 = list;
		}

		return sql1;
	}

	/**
	 * 本月与上月，按平台统计营业执照或许可证违规情况为 6 的数量
	 */
	private List<Map<String, Object>> getJiankongzzqs(Session session,
			String strTime, String endTime, String cityno, String origin) {

		// Unlike the ratio query getJiankongzzqsl, this returns raw sums, so the caller parses
		// them as Integer before comparing months.
		List<Map<String, Object>> sql1 = new ArrayList<Map<String, Object>>();
		String sql = "SELECT"
				+ "\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\tFROM "
				+ "\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t) a0,"
				+ "\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t)a1," + "\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t)a2,"
				+ "\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t\t\t)a3"
				+ "\t\t\tunion all  "
				+ "\t\t\t\tSELECT"
				+ "\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\tFROM "
				+ "\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno "
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t) a0,"
				+ "\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\t\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t\t\t)a1,"
				+ "\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t\t)a2,"
				+ "\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno  "
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t)a3";

		// Same five string columns as the other count queries, so the caller's key names match
		// across sections.
		Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING)
				.addScalar("elm", Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING)
				.addScalar("meituan", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			sql1 = list;
		}

		return sql1;
	}


// Query builders that run SQL against the zhhz report table and return result rows as maps,
// plus a helper that builds pie-chart XML.

	private List<Map<String, Object>> getJiankong(Session argSession, String StrTime, String endTime, String cityno,
			String origin) {

		// Unfiltered base of the two-row layout: total and per-pt sums of all rows for cityno and
		// origin, in endTime's month and the month before. These are the figures the first
		// month-over-month comparison uses.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		// The StringBuilder only joins fixed text; nothing varies at run time. Every placeholder
		// appears in both branches, so each binding covers both months.
		sql.append("SELECT IFNULL(a0.MONTH,0) AS MONTH,")
				.append("IFNULL(a0.amount,0) AS total,")
				.append("IFNULL(a1.amount,0) AS elm,")
				.append("IFNULL(a2.amount,0) AS baidu,")
				.append("IFNULL(a3.amount,0) AS meituan")
				.append("	FROM 		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount ")
				.append("		FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('1','2','3') ").append(" AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno").append("			) a0,")
				.append("		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("			FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('1') ").append(" AND a0.origin IN (:origin) ").append("				")
				.append("	AND a0.cityno=:cityno  ").append("			)a1,")
				.append("	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('2') ").append(" AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno  ").append("			)a2,")
				.append("			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				 FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('3') ").append(" AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno  ").append("			)a3").append("			union all  ")
				.append("					")
				.append("		SELECT").append("		IFNULL(a0.MONTH,0) as MONTH,").append("IFNULL(a0.amount,0) AS total,")
				.append("IFNULL(a1.amount,0) AS elm,").append("IFNULL(a2.amount,0) AS baidu,")
				.append("IFNULL(a3.amount,0) AS meituan").append("		FROM ")
				.append("		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount ").append("		FROM dyna_wm_jgpt_rpt_zhhz a0")
				.append("		WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') ")
				.append(" AND a0.pt IN ('1','2','3') ").append(" AND a0.origin IN (:origin) ")
				.append(" AND a0.cityno=:cityno ").append("			) a0,")
				.append("		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  ")
				.append("AND a0.pt IN ('1') ").append("AND a0.origin IN (:origin) ").append("AND a0.cityno=:cityno  ")
				.append("			)a1,")
				.append("		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				FROM dyna_wm_jgpt_rpt_zhhz a0  ")
				.append(" WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  ")
				.append("AND a0.pt IN ('2') ").append("AND a0.origin IN (:origin) ").append("AND a0.cityno=:cityno  ")
				.append("			)a2,")
				.append("			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount ")
				.append("				 FROM dyna_wm_jgpt_rpt_zhhz a0")
				.append("		   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  ")
				.append("AND a0.pt IN ('3') ").append("AND a0.origin IN (:origin) ").append("AND a0.cityno=:cityno  ")
				.append("			)a3");

		Query query = argSession.createSQLQuery(sql.toString()).addScalar("MONTH", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING).addScalar("elm", Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING).addScalar("meituan", Hibernate.STRING)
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

	/**
	 * Monthly sums of nums across pt 1–3 for rows with xkzwgqk '6', over the 12 months ending with
	 * endTime's month. MONTH is the raw yyyy-MM string, one row per month that has data.
	 */
	private List<Map<String, Object>> getXuKeZhencount(Session argSession, String Timeme, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount ").append("     FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("	    WHERE  a0.pt IN ('1','2','3')").append("			AND a0.origin IN (:origin)")
				.append("	    AND a0.cityno=:cityno").append("			AND a0.xkzwgqk='6'")
				.append("		  AND datestr >= DATE_FORMAT(date_add(:endTime, interval -11 month),'%Y-%m')").append("			AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')")
				.append("			GROUP BY  a0.datestr");
		
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount",Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		
		return result;
	}
	
	/**
	 * Builds chart point XML in the c: chart namespace: a ptCount element holding the list size,
	 * then one pt per entry whose value is the entry followed by the suffix 月份 (month). For ["7",
	 * "8"] it gives ptCount 2, pt idx 0 with 7月份 and pt idx 1 with 8月份; an empty list gives only
	 * ptCount 0. Entries are not XML-escaped, so they must not contain < or &.
	 */
	public String getPieChart(List<String> data) {
		StringBuffer sbf = new StringBuffer();
		sbf.append("<c:ptCount val=\"");
		sbf.append(data.size());
		sbf.append("\"/>");
        for(int i=0; i< data.size(); i++){
        	sbf.append("<c:pt idx=\"");
        	sbf.append(i);
        	sbf.append("\">");
        	sbf.append("<c:v>");
        	sbf.append(data.get(i)+"月份");
        	sbf.append("</c:v></c:pt>");
        }
        return sbf.toString();
    }

	/**
	 * Like getXuKeZhencount but grouped by pt as well, so each row carries pt, MONTH as yyyy-MM
	 * and amount; the caller splits the rows by pt.
	 */
	private List<Map<String, Object>> getXuKeZhen(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.pt,0)  AS pt,IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount ").append("     FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("	    WHERE  a0.pt IN ('1','2','3')").append("			AND a0.origin IN (:origin)")
				.append("	    AND a0.cityno=:cityno").append("			AND a0.xkzwgqk='6'")
				.append("		  AND datestr >= DATE_FORMAT(date_add(:endTime, interval -11 month),'%Y-%m')").append("			AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')")
				.append("			GROUP BY pt,a0.datestr");

		Query query = argSession.createSQLQuery(sql.toString())
				.addScalar("pt", Hibernate.STRING)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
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

	/**
	 * Monthly totals of yyzzwgqk '6' rows across pt 1–3 for the 12-month window; mirrors
	 * getXuKeZhencount.
	 */
	private List<Map<String, Object>> getYingYeZhiZhaocount(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount  ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
		.append("	    WHERE  a0.pt IN ('1','2','3')").append("			AND a0.origin IN (:origin)")
		.append("	    AND a0.cityno=:cityno").append("			AND a0.yyzzwgqk='6'")
		.append("		  AND datestr >= DATE_FORMAT(date_add(:endTime, interval -11 month),'%Y-%m')").append("			AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')")
		.append("			GROUP BY a0.datestr");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}
	
	/**
	 * Monthly sums of yyzzwgqk '6' rows per pt, which feed the per-pt month lists of the report.
	 */
	private List<Map<String, Object>> getYingYeZhiZhao(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.pt,0)  AS pt,IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount  ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
		.append("	    WHERE  a0.pt IN ('1','2','3')").append("			AND a0.origin IN (:origin)")
		.append("	    AND a0.cityno=:cityno").append("			AND a0.yyzzwgqk='6'")
		.append("		  AND datestr >= DATE_FORMAT(date_add(:endTime, interval -11 month),'%Y-%m')").append("			AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m')")
		.append("			GROUP BY pt,a0.datestr");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("pt", Hibernate.STRING)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	/**
	 * Monthly sums of all rows over the 12-month window, with no violation filter.
	 */
	private List<Map<String, Object>> getDianPu(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount ").append("       FROM dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("   WHERE  a0.pt IN ('1','2','3') ").append("		AND a0.origin IN (:origin) ")
				.append("    AND a0.cityno=:cityno ").append("		  AND datestr >= DATE_FORMAT(date_add(:endTime, interval -11 month),'%Y-%m') ")
				.append("				AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m') ")
				.append("				GROUP BY a0.datestr");
		
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}
	
	/**
	 * Monthly sums per pt with no violation filter; GROUP BY pt,datestr gives at most one row per
	 * pt and month.
	 */
	private List<Map<String, Object>> getDianPuTotal(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT IFNULL(a0.pt,0)  AS pt,IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount ").append("       FROM  dyna_wm_jgpt_rpt_zhhz a0 ")
				.append("   WHERE  a0.pt IN ('1','2','3') ").append("		AND a0.origin IN (:origin) ")
				.append("    AND a0.cityno=:cityno ").append("		  AND datestr >= DATE_FORMAT(date_add(:endTime, interval -11 month),'%Y-%m') ")
				.append("				AND datestr < DATE_FORMAT(date_add(:endTime, interval 1 month),'%Y-%m') ")
				.append("				GROUP BY pt,a0.datestr ");
		
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("pt", Hibernate.STRING)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	/**
	 * Per-district figures for endTime's month. a0 lists every district with rows, and three LEFT
	 * JOINed subqueries add wqs (rows where neither xkzwgqk nor yyzzwgqk is '6'), yyzzamount
	 * (yyzzwgqk '6') and xkzamount (xkzwgqk '6'). The LEFT JOINs keep districts missing from a
	 * subquery, and IFNULL turns those gaps into 0.
	 */
	private List<Map<String, Object>> getTiaoTuFenqu(Session argSession, String startTime, String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT   IFNULL(a0.district ,0)  AS district, IFNULL(a1.amount,0) AS wqs,IFNULL(a2.amount,0) AS yyzzamount,")
		.append("	IFNULL(a3.amount,0) as xkzamount")
		.append("	 FROM")
		.append("	  (SELECT a0.district AS district,SUM(a0.nums) AS amount ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')")
		.append(" AND a0.pt IN ('1','2','3') ")
		.append(" AND a0.origin IN (:origin) ")
		.append(" AND a0.cityno=:cityno")
		.append("			GROUP BY district ) a0 ")
		.append("	LEFT JOIN ")
		.append("	(SELECT a0.district AS district,SUM(a0.nums) AS amount ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0   ")
		.append(" WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
		.append(" AND a0.pt IN ('1','2','3')")
		.append(" AND a0.origin IN (:origin) ")
		.append(" AND a0.cityno=:cityno")
		.append("	AND a0.xkzwgqk !='6' and a0.yyzzwgqk!='6'")
		.append("			GROUP BY district) a1 ON a0.district=a1.district")
		.append(" LEFT JOIN  ")
		.append("	(SELECT a0.district AS district,SUM(a0.nums) AS amount ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0   ")
		.append(" WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
		.append(" AND a0.pt IN ('1','2','3')")
		.append(" AND a0.origin IN (:origin) ")
		.append(" AND a0.cityno=:cityno")
		.append("	AND a0.yyzzwgqk='6'")
		.append("			GROUP BY district) a2 ON a0.district=a2.district")
		.append("	 LEFT JOIN")
		.append("			 (SELECT a0.district AS district,SUM(a0.nums) AS amount ")
		.append("	    FROM dyna_wm_jgpt_rpt_zhhz a0   ")
		.append(" WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
		.append(" AND a0.pt IN ('1','2','3')")
		.append(" AND a0.origin IN (:origin) ")
		.append(" AND a0.cityno=:cityno")
		.append("	AND a0.xkzwgqk='6'")
		.append("			GROUP BY district)a3 on a0.district=a3.district");

		// Values are read as strings; the caller parses three of them with Integer.parseInt, so
		// they must come back as plain integers.
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("district", Hibernate.STRING)
				.addScalar("wqs", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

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
	 * Per-pt figures for endTime's month. a0 sums rows where yyzzwgqk or xkzwgqk is not '6' and
	 * drives the result; two LEFT JOINed per-pt sums are matched to it on pt. A pt absent from a0
	 * produces no row at all, while one absent from a joined subquery gets 0 through IFNULL.
	 */
	private List<Map<String, Object>> getTiaoTu(Session argSession,String endTime, String cityno,
			String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("	SELECT ifnull(a0.pt ,0)  AS pt,")
	.append("			IFNULL(a0.amount,0) AS wqs,IFNULL(a1.amount,0) AS yyzzamount,IFNULL(a2.amount,0) as xkzamount")
	.append("			FROM")
	.append("			  (SELECT a0.pt AS pt,SUM(a0.nums) AS amount ")
	.append("			    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
	.append("			  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
	.append(" AND a0.pt IN ('1','2','3')")
	.append(" AND a0.origin IN (:origin) ")
	.append(" AND a0.cityno=:cityno")
	.append("			AND (a0.yyzzwgqk !='6' or a0.xkzwgqk!='6')")
	.append("					GROUP BY pt ) a0 ")
	.append("			LEFT JOIN ")
	.append("			(SELECT a0.pt AS pt,SUM(a0.nums) AS amount ")
	.append("			    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
	.append("			    WHERE	a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
	.append(" AND a0.pt IN ('1','2','3')")
	.append(" AND a0.origin IN (:origin) ")
	.append(" AND a0.cityno=:cityno")
	.append("			AND a0.xkzwgqk='6'")
	.append("					GROUP BY pt) a1 ON a0.pt=a1.pt")
	.append("			LEFT JOIN")
	.append("					(SELECT a0.pt AS pt,SUM(a0.nums) AS amount ")
	.append("			    FROM dyna_wm_jgpt_rpt_zhhz a0 ")
	.append("			    WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m')  ")
	.append(" AND a0.pt IN ('1','2','3')")
	.append(" AND a0.origin IN (:origin) ")
	.append(" AND a0.cityno=:cityno")
	.append("			AND a0.yyzzwgqk='6'")
	.append("			    	GROUP BY pt)a2 on a0.pt=a2.pt");
		
		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("pt", Hibernate.STRING)
				.addScalar("wqs", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING).setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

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
	 * District sums of xkzwgqk '6' rows for one pt in endTime's month. It matches origin with =
	 * rather than IN, which is the same for a single bound value.
	 */
	private List<Map<String, Object>> getxkz(Session argSession, String startTime, String endTime,
			String cityno, String origin, String pt) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT  ifnull(district,0)  AS NAME,sum(ifnull(a0.nums,0)) AS xkzamount ")
				.append("FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("			AND a0.pt IN (:pt)").append("		AND a0.origin=:origin ")
				.append("		AND a0.cityno=:cityno").append("			AND a0.xkzwgqk='6' ")
				.append("	GROUP BY district");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		query.setString("pt", pt);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}

	/**
	 * Same district sums as getxkz, but over pt 1–3 together.
	 */
	private List<Map<String, Object>> getFenQuxkz(Session argSession, String startTime, String endTime,
			String cityno, String origin) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT  ifnull(district,0)  AS NAME,sum(ifnull(a0.nums,0)) AS xkzamount ")
				.append("FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE  a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append(" AND a0.pt IN ('1','2','3')").append("AND a0.origin=:origin ")
				.append(" AND a0.cityno=:cityno").append(" AND a0.xkzwgqk='6' ")
				.append("GROUP BY district");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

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
	 * District sums of yyzzwgqk '6' rows for one pt in endTime's month; pt is bound as one value
	 * of IN (:pt).
	 */
	private List<Map<String, Object>> getyyzz(Session argSession, String startTime, String endTime,
			String cityno, String origin, String pt) {

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT  ifnull(district,0)  AS NAME,sum(ifnull(a0.nums,0)) AS yyzzamount ")
				.append("FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') ")
				.append("	").append("	AND a0.pt IN (:pt)").append("		AND a0.origin=:origin ")
				.append("		")
				.append("AND a0.cityno=:cityno").append("	AND a0.yyzzwgqk='6' ")
				.append(" GROUP BY district");

		Query query = argSession
				.createSQLQuery(sql.toString())
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.setResultTransformer(
						Transformers.ALIAS_TO_ENTITY_MAP);

		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		query.setString("pt", pt);

		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}

		return result;
	}



	/**
	 * 按区汇总 yyzzwgqk='6' 的数量
	 */
	private List<Map<String, Object>> getFenQuyyzz(Session argSession, String startTime,String endTime, String cityno, String origin) {
		// Covers pt 1–3 together and only endTime's month; a null district becomes "0" through
		// ifnull.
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
		// Keeps row order, so calls on the same rows with different keys, such as NAME and
		// yyzzamount, give aligned lists. Every row must hold a non-null value for key, since
		// toString is called on it.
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
		// toPtList turns the quoted list into separate values, and prfrom is then replaced by the
		// placeholder (:pt). Every IN clause below therefore binds the same parameter list instead
		// of splicing text into the SQL.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		List<String> ptValues = toPtList(prfrom);
		prfrom = "(:pt)";
		// In the per-district half, a0 gives each district's total for endTime's month and nine
		// LEFT JOINed subqueries add one count each: yyzzwgqk '6', xkzwgqk '6', either column
		// '65', xkzwgqk '73', xkzwgqk '87', yyzzwgqk '70', yyzzwgqk '71', xkzwgqk '71' and xkzwgqk
		// '70'. Districts missing from a subquery get 0. The UNION ALL half repeats the ten sums
		// without grouping, under the label 总计 (grand total), as one row.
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

		// Every column is read as STRING so getJianKongHuiZong can handle them all the same way.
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
		// setParameterList expands :pt into one bind value per list entry, three for
		// ('1','2','3'). The same list serves all twenty IN clauses.
		query.setParameterList("pt", ptValues);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Turns each row into a 12-element array in fixed column order: district, total, the nine
	 * category counts, and wghz, the sum of those nine. Null counts become "0", so counts of 3, 2
	 * and seven zeros give a wghz of "5". The caller depends on this order when it drops the first
	 * two entries and the last one.
	 */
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
			// district is not null-checked here; IFNULL in the query supplies a value, and the
			// total row carries 总计.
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
		// Returns one row for endTime's month with total, the sums for yyzzwgqk '6' and xkzwgqk
		// '6', and their shares of total in percent rounded to two decimals. A zero total gives
		// 0.00 instead of dividing, and 30 of 200 gives a yyzzper of 15.00.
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
		// Typed scalars: sums as Long and percentages as Double, unlike the String scalars of the
		// other helpers.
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
		// Strips one pair of outer parentheses, splits on commas, trims each item and removes one
		// pair of matching single or double quotes. "('1','2','3')" gives 1, 2 and 3, and "('1')"
		// gives 1. null or an empty string gives one empty value, because splitting "" returns one
		// element.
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

	/**
	 * Maps origin "1" to the mobile label and "2" to the web label; anything else, null included,
	 * gives an empty string.
	 */
	private String getorigin(String _origin) {
		String origin="";
		if("1".equals(_origin)){
			origin="移动端";
		}else if("2".equals(_origin)){
			origin="网页端";
		}
		return origin;
	}

	/**
	 * Looks up areaname by areano with cityno bound as a string, and returns the first row as a
	 * map keyed by column name. When no row matches, list.get(0) throws IndexOutOfBoundsException.
	 * Any further matching rows are ignored, and without ORDER BY which row comes first is not
	 * fixed.
	 */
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
	
	/**
	 * Manual run: takes the Hibernate session from the current EntityManagerUtil context, renders
	 * a document through the template registered for CODE_PARTITION_TEMPLATE, then builds this
	 * report through DataAssemblyMng for the same type. It needs a configured persistence context
	 * and a reachable database.
	 */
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
