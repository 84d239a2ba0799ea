/*
 * Assembles the monthly comparison report for one city and batch. After validating the arguments
 * it computes the previous month's end date. It then makes four passes: first over all selected
 * platforms, then over platform codes 1, 2 and 3 alone. Each pass runs the city summary and the
 * per-area query twice, once ending at the previous month's date and once at the given end date.
 * It stores both results plus text describing how the two percentages moved. Current-period area
 * rows are matched to previous-period rows by area name and get their own change text.
 */
package bbs.templatedata.impl;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

/**
 * 宁波月度对比报告：城市+批次，全部来源与平台，本月与上月对比（汇总、各平台、各分区）
 */
public class NingBoDataAssembly extends AbstractDataAssembly {

	/**
	 * Formats today's date as year-month-day for the report header.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		if (!(arcParms[0] instanceof String))
			throw new Exception("传入的开始时间类型错误");
		String _startTime = (String) arcParms[0];
		if (!(arcParms[1] instanceof String))
			throw new Exception("传入的结束时间类型错误");
		String _endTime = (String) arcParms[1];
		if (!(arcParms[2] instanceof String))
			throw new Exception("传入的城市信息错误");
		String _city = (String) arcParms[2];
		//来源、平台：空串为全部
		List<Long> _origins = toLongs(arcParms[3], 1L, 2L);
		if (_origins == null)
			throw new Exception("传入的来源信息错误");
		List<Long> _platforms = toLongs(arcParms[4], 1L, 2L, 3L);
		if (_platforms == null)
			throw new Exception("传入的平台信息错误");
		if (!(arcParms[5] instanceof String))
			throw new Exception("传入的公司名称类型错误");
		String _company = (String) arcParms[5];
		if (!(arcParms[6] instanceof String))
			throw new Exception("传入的公司名称类型错误");
		String _company_url = (String) arcParms[6];
		// Index 7, the batch, is required and must be non-empty.
		if (arcParms.length < 8 || !(arcParms[7] instanceof String) || "".equals(arcParms[7]))
			throw new Exception("批次号为空");
		String _batch = (String) arcParms[7];

		result.put("title", _city + "外卖平台监测报告");
		// Origin label: both codes give two labels joined together, only 1 or only 2 gives one
		// label, and any other set gives an empty string.
		String origin = _origins.contains(1L) ? (_origins.contains(2L) ? "移动端、网页端" : "移动端") : (_origins.contains(2L) ? "网页端" : "");
		result.put("origin", origin);
		result.put("sourcetxt_meituan", "美团");
		result.put("sourcetxt_elma", "饿了么");
		result.put("sourcetxt_baidu", "百度");
		result.put("datetime", sdf.format(new Date()));
		result.put("contents", "外卖平台违规现象统计");
		result.put("area", _city.replace("市", ""));
		result.put("company", _company);
		result.put("company_url", _company_url);

		//本月、上月（同 FenQuDuiBi：上月截止日 = 结束日期前推一个月）
		String[] Dy = _endTime.split("-");
		// The previous end keeps the day and steps the month back, wrapping January to December of
		// the year before: 2024-01-15 gives 2023-12-15, and 2024-05-20 gives 2024-04-20. Both
		// periods still start at _startTime.
		Integer monthdy = Integer.parseInt(Dy[1]);
		Integer monthSy = monthdy == 1 ? 12 : monthdy - 1;
		String yearSy = monthdy == 1 ? String.valueOf(Integer.parseInt(Dy[0]) - 1) : Dy[0];
		// Months below 10 get a leading zero, so the result keeps the yyyy-MM-dd shape of
		// _endTime.
		String _endTimeSy = yearSy + (monthSy >= 10 ? "-" : "-0") + monthSy + "-" + Dy[2];
		result.put("monthdy", monthdy.toString());
		result.put("monthSy", monthSy);

		//分区：城市编号（dyna_wm_area_clone 中该城市的 areano）
		String cityno = getCityno(argSession, _city);

		String[] dataNames = { "", "Elm", "BaiDu", "MeiTuan" };
		String[] bhNames = { "Spt", "Elm", "Bd", "Mt" };
		String[] fenQuNames = { "FenQuSanDa", "FenQuElm", "FenQuBaiDu", "FenQuMeiTuan" };
		// Pass 0 uses the selected platforms and passes 1 to 3 use single platforms. The three
		// name arrays are index-aligned with this list, so pass 1 writes keys such as ElmdataSy
		// and DyBhElmyyzz, while pass 0 writes dataSy and DyBhSptyyzz. The queries filter on both
		// the selected and the pass platforms, so a single platform outside the selection sums
		// nothing and reports zeros.
		List<List<Long>> pts = Arrays.asList(_platforms, Arrays.asList(1L), Arrays.asList(2L), Arrays.asList(3L));
		for (int i = 0; i < pts.size(); i++) {
			//汇总简报：上月 / 本月
			Map<String, Object> dataSy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSy, _city, _batch, _origins, _platforms, pts.get(i)).get(0);
			// The summary query is made of ungrouped aggregates, so get(0) always finds its one
			// row.
			Map<String, Object> dataDy = getHuiZongJianBaoTotal(argSession, _startTime, _endTime, _city, _batch, _origins, _platforms, pts.get(i)).get(0);
			result.put(dataNames[i] + "dataSy", dataSy);
			result.put(dataNames[i] + "dataDy", dataDy);
			result.put("DyBh" + bhNames[i] + "yyzz", bianhua(dataSy, dataDy, "yyzzper"));
			//美团许可证沿用兄弟类的键名 DyBhvxkz（NewHaiKou/NewDm/FenQuDuiBi）
			result.put(i == 3 ? "DyBhvxkz" : "DyBh" + bhNames[i] + "xkz", bianhua(dataSy, dataDy, "xkzper"));

			//各分区：本月数据，附与上月比较的变化
			List<Map<String, Object>> fenQuSy = getFenQuSanDa(argSession, _startTime, _endTimeSy, _city, _batch, cityno, _origins, _platforms, pts.get(i));
			List<Map<String, Object>> fenQuDy = getFenQuSanDa(argSession, _startTime, _endTime, _city, _batch, cityno, _origins, _platforms, pts.get(i));
			// Each current area row takes its change text from the previous-period row with the
			// same AREA, including the 总计 total row, since both lists come from the same area
			// table.
			for (Map<String, Object> row : fenQuDy) {
				for (Map<String, Object> rowSy : fenQuSy) {
					if (ObjectUtils.equals(row.get("AREA"), rowSy.get("AREA"))) {
						row.put("DyBhyyzz", bianhua(rowSy, row, "yyzzper"));
						row.put("DyBhxkz", bianhua(rowSy, row, "xkzper"));
					}
				}
			}
			result.put(fenQuNames[i], fenQuDy);
		}
		return result;
	}

	//"" 或 null 为默认全部；"1,2" 或 Long 为指定
	private List<Long> toLongs(Object value, Long... all) {
		// null or "" selects every code in all, and a Long selects just itself. A string must be
		// comma-separated digits: "1,3" gives [1, 3], while "1, 3" or any other type returns null.
		if (value == null || "".equals(value))
			return Arrays.asList(all);
		if (value instanceof Long)
			return Arrays.asList((Long) value);
		if (!(value instanceof String) || !((String) value).matches("\\d+(,\\d+)*"))
			return null;
		List<Long> list = new ArrayList<Long>();
		for (String s : ((String) value).split(","))
			list.add(Long.parseLong(s));
		return list;
	}

	private String bianhua(Map<String, Object> map1, Map<String, Object> map2, String key) {
		DecimalFormat df = new DecimalFormat("######0.00");
		// Both values are parsed from their text, so a missing key yields an empty string and
		// parseDouble throws.
		Double Sy = Double.parseDouble(ObjectUtils.toString(map1.get(key)));
		Double Dy = Double.parseDouble(ObjectUtils.toString(map2.get(key)));
		// The difference is in percentage points of the stored percentages: 40.50 then 42.75 gives
		// 上升2.25%, and equal values give 无变化.
		if (Dy > Sy)
			return "上升" + df.format(Dy - Sy) + "%";
		else if (Dy < Sy)
			return "下降" + df.format(Sy - Dy) + "%";
		return "无变化";
	}

	@SuppressWarnings("unchecked")
	private String getCityno(Session argSession, String city) {
		Query query = argSession.createSQLQuery("SELECT areano FROM dyna_wm_area_clone WHERE areaname=:city ORDER BY areano")
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("city", city);
		List<Map<String, Object>> list = query.list();
		// Returns the first matching areano in ascending order, or an empty string when the city
		// is not in the clone table.
		return list.size() > 0 ? ObjectUtils.toString(list.get(0).get("areano")) : "";
	}

	//三大平台&各品牌汇总简报
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> getHuiZongJianBaoTotal(Session argSession, String startTime, String endTime, String city,
			String batch, List<Long> origins, List<Long> platforms, List<Long> pt) {
		// Shared filter: report date between the bounds, platform in both the selected and the
		// pass list, and matching origin, city and batch.
		String where = " WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime"
				+ " AND a0.platform IN (:platforms) AND a0.platform IN (:pt) AND a0.origin IN (:origins) AND a0.city=:city AND a0.batch=:batch";
		// Three one-row subqueries are cross-joined, so the result is always exactly one row.
		// docstatus 2 or 4 counts toward yyzz and 3 or 4 toward xkz, each as a percentage of the
		// total: 50 of 200 gives 25.00, and a zero total gives 0.00.
		String sql = "SELECT IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS yyzzamount,"
				+ "(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper, "
				+ " IFNULL(a2.amount,0) AS xkzamount,"
				+ "(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper "
				+ " FROM (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + ") a0,"
				//营业执照
				+ " (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " AND a0.docstatus IN (2,4)) a1,"
				//许可证
				+ " (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " AND a0.docstatus IN (3,4)) a2";
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("city", city);
		query.setString("batch", batch);
		query.setParameterList("origins", origins);
		query.setParameterList("platforms", platforms);
		query.setParameterList("pt", pt);
		return query.list();
	}

	//三大平台&各品牌各分区数据，末行为总计（不含未分区）
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> getFenQuSanDa(Session argSession, String startTime, String endTime, String city,
			String batch, String cityno, List<Long> origins, List<Long> platforms, List<Long> pt) {
		String where = " WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch"
				+ " AND a0.platform IN (:platforms) AND a0.platform IN (:pt) AND a0.origin IN (:origins) AND a0.city=:city";
		// Produces one row per child area of cityno, joined by area name so areas without reports
		// show zeros, followed by a 总计 row whose sums leave out 未分区 records.
		String sql = "SELECT a0.areaname AS AREA,IFNULL(a1.amount,0) AS total,\n"
				+ "	 IFNULL(a2.amount,0) AS yyzzamount,\n"
				+ "	 (CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / IFNULL(a1.amount,0) * 100,2) END) AS yyzzper,\n"
				+ "	 IFNULL(a3.amount,0) AS xkzamount,\n"
				+ "	 (CASE WHEN IFNULL(a1.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a1.amount,0) * 100, 2) END) AS xkzper \n"
				+ "	 FROM dyna_wm_area_clone a0\n"
				+ "	 LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " GROUP BY a0.area) a1 ON a0.areaname=a1.area\n"
				+ "	 LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " AND a0.docstatus IN (2,4) GROUP BY a0.area) a2 ON a0.areaname=a2.area\n"
				+ "	 LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " AND a0.docstatus IN (3,4) GROUP BY a0.area) a3 ON a0.areaname=a3.area\n"
				+ "	 WHERE a0.parentno=:cityno\n"
				+ " UNION ALL \n"
				+ "	 SELECT '总计' AS AREA,IFNULL(a0.amount,0) AS total,\n"
				+ "	 IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper,\n"
				+ "	 IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper\n"
				+ "	 FROM (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " and a0.area!='未分区') a0,\n"
				+ "	 (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " and a0.area!='未分区' AND a0.docstatus IN (2,4)) a1,\n"
				+ "	 (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " and a0.area!='未分区' AND a0.docstatus IN (3,4)) a2";
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("city", city);
		query.setString("batch", batch);
		query.setString("cityno", cityno);
		query.setParameterList("origins", origins);
		query.setParameterList("platforms", platforms);
		query.setParameterList("pt", pt);
		return query.list();
	}
}
