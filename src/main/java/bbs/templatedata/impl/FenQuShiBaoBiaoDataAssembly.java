/*
 * Assembles the data map for a Word report on takeaway-platform monitoring, broken down by city
 * area and by platform. The varargs getMonitoringReport checks eight string arguments and fills
 * fixed labels. It then calls getHuiZongJianBaoTotal four times, once for all platforms and once
 * each for codes '1', '2' and '3', to get one-row city totals. It also calls getFenQuSanDa four
 * times to get per-area rows that end with a totals row. Those rows become table arrays through
 * getBiaoGe and chart point lists through getQueYeZhiZhao and getPieChart. Both queries run as
 * native SQL on the caller's Hibernate session: the platform list is spliced into the SQL text and
 * the other values are bound as named parameters.
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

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
 * Report-data assembler whose varargs overload builds the whole result map from two native SQL
 * queries on the supplied session.
 */
public class FenQuShiBaoBiaoDataAssembly extends AbstractDataAssembly {

	/**
	 * Used only to stamp the report with the day it was generated, e.g. "2018-09-19".
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public Map<String, Object> getMonitoringReport(Session argSession,
			String startTime, String endTime, String city, String company)
			throws Exception {
		// Hands the five named arguments unchanged to the parent implementation; none of this
		// class's queries run on this path.
		return super.getMonitoringReport(argSession, startTime, endTime, city,
				company);
	}

	/**
	 * Expects, in order: start date, end date, city, company, company URL, batch, parent area
	 * number and origin code, all as String.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession,
			Object... arcParms) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		// instanceof is false for null, so a null argument is rejected just like a non-string one;
		// an array shorter than eight elements fails with ArrayIndexOutOfBoundsException at the
		// first missing index instead.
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
		if (!(arcParms[5] instanceof String)) {
			throw new Exception("批次号为空");
		}
		String _batch = (String) arcParms[5];
		if (!(arcParms[6] instanceof String)) {
			throw new Exception("城市编号为空");
		}
		String _parentno = (String) arcParms[6];
		if (!(arcParms[7] instanceof String)) {
			throw new Exception("省份为空");
		}
		String _origin =   (String)arcParms[7];
		result.put("title", "外卖平台监测报告");
		// Origin "1" and "2" get fixed labels; any other code puts an empty string under "origin"
		// but is still passed unchanged to the queries.
		result.put("origin", getorigin(_origin));
		String _sourcetxt_meituan = "美团";
		String _sourcetxt_elma = "饿了么";
		String _sourcetxt_baidu = "百度";

		result.put("sourcetxt_meituan", _sourcetxt_meituan);
		result.put("sourcetxt_elma", _sourcetxt_elma);
		result.put("sourcetxt_baidu", _sourcetxt_baidu);

		result.put("datetime", sdf.format(new Date()));
		result.put("contents", "外卖平台违规现象统计");
		// replace removes every occurrence of the character, so the sample city "舟山市" becomes
		// "舟山".
		result.put("area", _city.replace("市", ""));

		result.put("company", _company);
		result.put("company_url", _company_url);

		// This is literal SQL text spliced into the IN clause, not a bound parameter, so the
		// single-platform calls must keep the parenthesised, quoted form such as "('1')".
		String platform = "('1','2','3')";

		List<Map<String, Object>> SanDaTotal = getHuiZongJianBaoTotal(
				argSession, _startTime, _endTime, _city, _batch, _origin,
				platform);
		// get(0) cannot fail here, because the query cross-joins single-row aggregates without
		// GROUP BY and therefore always returns exactly one row.
		Map<String, Object> data = SanDaTotal.get(0);

		// toString is safe on these values because every selected column is wrapped in IFNULL or a
		// CASE that yields 0.00.
		result.put("sandatotal", data.get("total").toString());
		result.put("sandayyzzamount", data.get("yyzzamount").toString());
		result.put("sandayyzzper", data.get("yyzzper").toString());
		result.put("sandaxkzamount", data.get("xkzamount").toString());
		result.put("sandaxkzper", data.get("xkzper").toString());

		// The elm-prefixed keys come from platform code '1', the baidu keys from '2' and the
		// meituan keys from '3'.
		List<Map<String, Object>> ElmTotal = getHuiZongJianBaoTotal(argSession,
				_startTime, _endTime, _city, _batch, _origin, "('1')");
		Map<String, Object> Elmdata = ElmTotal.get(0);

		result.put("elmtotal", Elmdata.get("total").toString());
		result.put("elmyyzzamount", Elmdata.get("yyzzamount").toString());
		result.put("elmyyzzper", Elmdata.get("yyzzper").toString());
		result.put("elmxkzamount", Elmdata.get("xkzamount").toString());
		result.put("elmxkzper", Elmdata.get("xkzper").toString());

		List<Map<String, Object>> BaiDuTotal = getHuiZongJianBaoTotal(
				argSession, _startTime, _endTime, _city, _batch, _origin,
				"('2')");
		Map<String, Object> BaiDudata = BaiDuTotal.get(0);

		result.put("baidutotal", BaiDudata.get("total").toString());
		result.put("baiduyyzzamount", BaiDudata.get("yyzzamount").toString());
		result.put("baiduyyzzper", BaiDudata.get("yyzzper").toString());
		result.put("baiduxkzamount", BaiDudata.get("xkzamount").toString());
		result.put("baiudxkzper", BaiDudata.get("xkzper").toString());

		List<Map<String, Object>> MeiTuanTotal = getHuiZongJianBaoTotal(
				argSession, _startTime, _endTime, _city, _batch, _origin,
				"('3')");
		Map<String, Object> MeiTuandata = MeiTuanTotal.get(0);

		result.put("meituantotal", MeiTuandata.get("total").toString());
		result.put("meituanyyzzamount", MeiTuandata.get("yyzzamount")
				.toString());
		result.put("meituanyyzzper", MeiTuandata.get("yyzzper").toString());
		result.put("meituanxkzamount", MeiTuandata.get("xkzamount").toString());
		result.put("meituanxkzper", MeiTuandata.get("xkzper").toString());

		// 得到按分区和三大平台的报表
		List<Map<String, Object>> FenQuSanDa = getFenQuSanDa(argSession,
				_startTime, _endTime, _city, _batch, _parentno, _origin,
				platform);
		// Each per-area list holds one row per area under the given parent number, followed by a
		// totals row; getBiaoGe turns every row, the totals row included, into an eight-column
		// string array.
		result.put("FenQuSanDa", getBiaoGe(FenQuSanDa));

		List<Map<String, Object>> FenQuElm = getFenQuSanDa(argSession,
				_startTime, _endTime, _city, _batch, _parentno, _origin,
				"('1')");
		result.put("FenQuElm", getBiaoGe(FenQuElm));

		List<Map<String, Object>> FenQuBaiDu = getFenQuSanDa(argSession,
				_startTime, _endTime, _city, _batch, _parentno, _origin,
				"('2')");
		result.put("FenQuBaiDu", getBiaoGe(FenQuBaiDu));

		List<Map<String, Object>> FenQuMeiTuan = getFenQuSanDa(argSession,
				_startTime, _endTime, _city, _batch, _parentno, _origin,
				"('3')");
		System.out.println("FenQuMeiTuan" + FenQuMeiTuan);

		result.put("FenQuMeiTuan", getBiaoGe(FenQuMeiTuan));

		OfficeUtils officeUtils = new OfficeUtils();
		// 分区名称
		List<String> listcity = getQueYeZhiZhao(FenQuElm, "AREA");
		result.put("cityName", officeUtils.getPieChart(listcity).toString());
		// 饿了么营业执照
		List<String> listElmyyzz = getQueYeZhiZhao(FenQuElm, "yyzzamount");
		// These count lists keep the totals row as their last point, unlike the three
		// "BingTu"/"SanDa" entries built further down.
		result.put("elmyyzzacounttotal", getPieChart(listElmyyzz).toString());
		// 百度营业执照
		List<String> listBaiduyyzz = getQueYeZhiZhao(FenQuBaiDu, "yyzzamount");
		result.put("baiduyyzzacounttotal", getPieChart(listBaiduyyzz)
				.toString());
		// 美团营业执照
		List<String> listmeituanyyzz = getQueYeZhiZhao(FenQuMeiTuan,
				"yyzzamount");
		result.put("meituanyyzzacounttotal", getPieChart(listmeituanyyzz)
				.toString());
		// 饿了么许可证
		List<String> listElmxkz = getQueYeZhiZhao(FenQuElm, "xkzamount");
		result.put("elmxkzacounttotal", getPieChart(listElmxkz).toString());
		// 百度许可证
		List<String> listBaiDuxkz = getQueYeZhiZhao(FenQuBaiDu, "xkzamount");
		result.put("baiduxkzacounttotal", getPieChart(listBaiDuxkz).toString());
		// 美团许可证
		List<String> listMeiTuanxkz = getQueYeZhiZhao(FenQuMeiTuan,
				"xkzamount");
		result.put("meituanxkzacounttotal", getPieChart(listMeiTuanxkz)
				.toString());
		// 饼图分区名称（去掉最后的总计行）
		List<String> bingtucity = getQueYeZhiZhao(FenQuElm, "AREA");
		// subList drops the last element, which is the totals row appended by the UNION ALL, so
		// the chart covers areas only; that row is always present, so with four areas size() is 5
		// and subList(0, 4) keeps the four area names.
		result.put(
				"BingTuName",
				officeUtils
						.getPieChart(bingtucity.subList(0, bingtucity.size() - 1))
						.toString());

		// 三大平台营业执照（去掉最后的总计行）
		List<String> listSanDayyzz = getQueYeZhiZhao(FenQuSanDa, "yyzzamount");
		// This uses the all-platform rows and the same rule as above: the last element, the totals
		// row, is cut off before formatting.
		result.put(
				"SanDayyzzacounttotal",
				officeUtils
						.getPieChart(
								listSanDayyzz.subList(0, listSanDayyzz.size() - 1))
						.toString());
		// 三大平台许可证（去掉最后的总计行）
		List<String> listSanDaxkz = getQueYeZhiZhao(FenQuSanDa, "xkzamount");
		result.put(
				"SanDaxkzacounttotal",
				officeUtils
						.getPieChart(
								listSanDaxkz.subList(0, listSanDaxkz.size() - 1))
						.toString());
		return result;
	}

	/**
	 * Builds a chart point-list fragment: a count element, then one indexed point per value in
	 * list order; for ["5","7"] the output is <c:ptCount val="2"/> followed by points idx 0 and 1
	 * holding 5 and 7. An empty list yields only <c:ptCount val="0"/>, and values are inserted as
	 * given.
	 */
	public String getPieChart(List<String> data) {
		StringBuffer sbf = new StringBuffer();
		sbf.append("<c:ptCount val=\"");
		sbf.append(data.size());
		sbf.append("\"/>");
		for (int i = 0; i < data.size(); i++) {
			sbf.append("<c:pt idx=\"");
			sbf.append(i);
			sbf.append("\">");
			sbf.append("<c:v>");
			sbf.append(data.get(i));
			sbf.append("</c:v></c:pt>");
		}
		return sbf.toString();
	}

	/**
	 * 汇总表格
	 * 
	 * @param table4
	 */
	private List<String[]> getBiaoGe(List<Map<String, Object>> table4) {
		// Produces one row array per query row, in the same order, for the report tables.
		List<String[]> data = new ArrayList<String[]>();
		for (Map<String, Object> re : table4) {
			String[] arr = new String[8];
			Map<String, Object> data2 = new HashMap<String, Object>();

			// 分区名
			String city = ObjectUtils.toString(re.get("AREA"));
			// 总计
			String total = ObjectUtils.toString(re.get("total"));
			// 营业执照
			String yyzzamount = ObjectUtils.toString(re.get("yyzzamount"));
			String yyzzper = ObjectUtils.toString(re.get("yyzzper"));
			// 许可证
			String xkzamount = ObjectUtils.toString(re.get("xkzamount"));
			String xkzper = ObjectUtils.toString(re.get("xkzper"));

			String lzdqamount = ObjectUtils.toString(re.get("lzdqamount"));
			String lzdqper = ObjectUtils.toString(re.get("lzdqper"));

			// The column order is area, total, licence count and percent, permit count and
			// percent, then the lzdq count and percent; a row from getHuiZongJianBaoTotal would
			// leave the last two empty because that query does not select them.
			arr = new String[] { city, total, yyzzamount, yyzzper, xkzamount,
					xkzper, lzdqamount, lzdqper };
			data.add(arr);
		}
		return data;
	}

	/**
	 * 取出每一行中指定列的值
	 * */
	private List<String> getQueYeZhiZhao(
			List<Map<String, Object>> WeiGuiHuiZong, String key) {
		// Collects one column's values from every row, in row order, as strings.
		List<String> lists = new ArrayList<String>();

		for (Map<String, Object> map : WeiGuiHuiZong) {
			List<String> list = new ArrayList<String>();
			// toString throws NullPointerException if a row lacks the key or holds null there; the
			// amount keys are always present and non-null because the query aliases them and wraps
			// them in IFNULL.
			String tag = map.get(key).toString();
			list.add(tag);
			lists.addAll(list);
		}

		return lists;
	}

	/**
	 * 获得分区
	 * */
	private List<String> getFenQu(List<Map<String, Object>> table4, String key) {
		// Does the same work as getQueYeZhiZhao, collecting one column from each row, without the
		// per-row temporary list.
		List<String> data = new ArrayList<String>();
		for (Map<String, Object> re : table4) {
			String city = re.get(key).toString();
			data.add(city);
		}
		return data;
	}

	/**
	 * 得到饿了么，百度，美团三大平台按分区的数量
	 * */
	private List<Map<String, Object>> getFenQuSanDa(Session argSession,
			String startTime, String endTime, String city, String batch,
			String parentno, String origin, String platform) {
		System.out.println("city" + city);
		System.out.println("parentno" + parentno);
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Each area under :parentno in dyna_wm_area_clone is left-joined to four per-area sums:
		// all matching rows, rows with docstatus 2 or 4, 3 or 4, and 4 only. Areas with no data
		// still appear with 0. A percent is the part divided by the total, times 100, rounded to
		// two places, and 0.00 when the total is 0; total 40 with 10 licences gives 25.00. The
		// UNION ALL row labelled '总计' sums the whole city, leaving out rows whose area is '未分区'.
		// Dates are compared as yyyy-MM-dd strings, so inputs must be zero-padded and the end day
		// counts in full.
		String sql = new StringBuilder()
				.append("SELECT a0.areaname AS AREA,")
				.append("IFNULL(a1.amount,0) AS total,\t\t ")
				.append("IFNULL(a2.amount,0) AS yyzzamount,\t\t ")
				.append("(CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / IFNULL(a1.amount,0) * 100,2) END) AS yyzzper,\t\t ")
				.append("IFNULL(a3.amount,0) AS xkzamount,\t\t ")
				.append("(CASE WHEN IFNULL(a1.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a1.amount,0) * 100, 2) END) AS xkzper,\t\t ")
				.append("IFNULL(a4.amount,0) AS lzdqamount,\t\t ")
				.append("(CASE WHEN IFNULL(a1.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a4.amount,0) / IFNULL(a1.amount,0) * 100, 2) END) AS lzdqper\t\t ")
				.append("FROM dyna_wm_area_clone  a0 LEFT JOIN ")
				.append("(SELECT a0.area AS AREA,SUM(a0.amount) AS amount\t     ")
				.append("FROM DYNA_WM_Report_Month a0 \t\t  WHERE \t\t\t")
				.append("DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch\t\t   ")
				.append("AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city GROUP BY a0.area) a1 ON a0.areaname=a1.area")
				.append("\t\t   LEFT JOIN")
				.append("\t     (SELECT a0.area AS AREA,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 ")
				.append("\t\t   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch")
				.append("\t\t   AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (2,4) GROUP BY a0.area) a2 ON a0.areaname=a2.area")
				.append("\t\t  LEFT JOIN")
				.append("\t      (SELECT a0.area AS AREA,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 ")
				.append("\t\t   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch")
				.append("\t\t   AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (3,4) GROUP BY a0.area) a3 ON a0.areaname=a3.area")
				.append("\t\t  LEFT JOIN")
				.append("        (SELECT a0.area AS AREA,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 ")
				.append("\t\t  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch")
				.append("\t\t  AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (4) GROUP BY a0.area) a4 ON a0.areaname=a4.area")
				.append("\t\t  WHERE a0.parentno=:parentno  ")
				.append("      UNION ALL ")
				.append("\t\t  SELECT '总计' AS AREA,IFNULL(a0.amount,0) AS total,")
				.append("\t\t  IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper,")
				.append("\t\t  IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper,")
				.append("\t\t  IFNULL(a3.amount,0) AS lzdqamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS lzdqper")
				.append("\t\t  FROM (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 ")
				.append("\t\t  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch")
				.append("\t\t    AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city and a0.area!='未分区') a0,")
				.append("\t\t    (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 ")
				.append("\t\t   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch")
				.append("\t\t   AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city and a0.area!='未分区'   AND a0.docstatus IN (2,4)) a1,")
				.append("\t\t   (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 ")
				.append("\t\t   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch")
				.append("\t\t   AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city and a0.area!='未分区'   AND a0.docstatus IN (3,4)) a2,")
				.append("\t\t   (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 ")
				.append("\t\t   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch")
				.append("\t\t   AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city and a0.area!='未分区'   AND a0.docstatus IN (4)) a3;")
				.toString();
		// ALIAS_TO_ENTITY_MAP keys each row by the SQL column aliases (AREA, total, yyzzamount and
		// so on), which are the names the callers read back.
		Query query = argSession.createSQLQuery(sql).setResultTransformer(
				Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("city", city);
		query.setString("batch", batch);
		query.setString("parentno", parentno);
		// Bound as one string, so IN (:origin) matches a single origin value only.
		query.setString("origin", origin);

		List<Map<String, Object>> list = query.list();
		// An empty query result leaves the fresh empty list in place; callers that call get(0) or
		// subList on it would then fail.
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * 得到汇总简报表格和饿了么、百度、美团的汇总
	 * */
	private List<Map<String, Object>> getHuiZongJianBaoTotal(
			Session argSession, String startTime, String endTime, String city,
			String batch, String origin, String platform) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Three single-row aggregates over the same filters (all rows, docstatus 2 or 4, docstatus
		// 3 or 4) are cross-joined into one row with two percentages. These are computed as in
		// getFenQuSanDa, e.g. total 200 with 50 licences gives 25.00. Unlike the per-area query,
		// this one does not exclude '未分区' rows and has no lzdq columns.
		String sql = new StringBuilder()
				.append("SELECT IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper, ")
				.append(" IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper ")
				.append(" FROM (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0  ")
				.append(" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime ")
				.append(" AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city and a0.batch=:batch) a0,")
				.append("  (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 ")
				.append("  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime")
				.append("  AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (2,4) and a0.batch=:batch) a1 ,")
				.append("  (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 ")
				.append("  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime")
				.append("  AND a0.platform IN ")
				.append(platform)
				.append(" AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (3,4) and a0.batch=:batch) a2;")
				.toString();
		Query query = argSession.createSQLQuery(sql).setResultTransformer(
				Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("city", city);
		query.setString("batch", batch);
		// As in getFenQuSanDa, the origin is one bound string, so only that single value is
		// matched.
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Maps "1" and "2" to their display labels; null or any other code returns an empty string.
	 */
	private String getorigin(String _origin) {
		String origin = "";
		if ("1".equals(_origin)) {
			origin = "移动端";
		} else if ("2".equals(_origin)) {
			origin = "网页端";
		}
		return origin;
	}

	/**
	 * Runs the report template for one fixed set of sample arguments, using the Hibernate session
	 * of the current context.
	 */
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(
				WordTemplateType.PARTITION_CITY_REPORT, hsession);
		// The eight arguments follow the same order that the varargs getMonitoringReport expects,
		// ending with the batch and the parent area number.
		iWordTemplate.createWord(hsession, "2016-01-01", "2018-09-19", "舟山市",
				"示例公司", "1", "",
				"180926-1537946361035", "330900");
	}
}
