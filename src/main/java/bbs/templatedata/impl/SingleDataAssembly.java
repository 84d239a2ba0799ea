/*
 * Assembles a report for one city, one source and one platform over a reporting-date range. It
 * validates and converts the arguments, maps origin code 1 or 2 and platform code 1, 2 or 3 to
 * display labels, and fills fixed header values. It then adds one summary row of totals and
 * percentages under dataAllMap. Unlike the batch-based reports, it applies no batch condition.
 */
package bbs.templatedata.impl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

/**
 * 单平台报表（移动端或者网页端，一个城市、一个来源、一个平台，按上报时间区间统计）
 */
public class SingleDataAssembly extends AbstractDataAssembly {

	/**
	 * Formats today's date for the report header.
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
		// Origin and platform accept a Long or a digit string; anything else, including an
		// Integer, is rejected here.
		Long _origin = toLong(arcParms[3]);
		if (_origin == null)
			throw new Exception("传入的来源信息错误");
		Long _platform = toLong(arcParms[4]);
		if (_platform == null)
			throw new Exception("传入的平台信息错误");
		if (!(arcParms[5] instanceof String))
			throw new Exception("传入的公司名称类型错误");
		String _company = (String) arcParms[5];
		if (!(arcParms[6] instanceof String))
			throw new Exception("传入的公司名称类型错误");
		String _company_url = (String) arcParms[6];

		String data_source_name = "";
		// Only origins 1 and 2 are valid; any other parsed number fails with the code in the
		// message.
		if (_origin == 1) {
			data_source_name = "移动端";
		} else if (_origin == 2) {
			data_source_name = "网页端";
		} else {
			throw new Exception("数据来源类型错误:" + _origin);
		}
		String platform_name = "";
		// Only platforms 1 to 3 are valid, each with its own label.
		if (_platform == 1) {
			platform_name = "饿了么";
		} else if (_platform == 2) {
			platform_name = "百度";
		} else if (_platform == 3) {
			platform_name = "美团";
		} else {
			throw new Exception("平台类型错误:" + _platform);
		}
		result.put("title", _city + "外卖平台监测报告");
		result.put("sourcetxt_meituan", "美团");
		result.put("sourcetxt_elma", "饿了么");
		result.put("sourcetxt_baidu", "百度");
		result.put("datetime", sdf.format(new Date()));
		result.put("contents", "外卖平台违规现象统计");
		result.put("area", _city.replace("市", ""));
		result.put("company", _company);
		result.put("company_url", _company_url);
		result.put("data_source_name", data_source_name);
		result.put("platform_name", platform_name);

		//该平台汇总
		Map<String, Object> dataAllMap = getSingleList(argSession, _startTime, _endTime, _city, _platform, _origin).get(0);
		result.put("dataAllMap", dataAllMap);
		return result;
	}

	//模板传 Long，处理器等处传来的数字字符串也按 Long 解析
	private Long toLong(Object value) {
		// Surrounding blanks are trimmed before parsing: " 3 " gives 3, while "3.0", "-1" or ""
		// give null.
		if (value instanceof Long)
			return (Long) value;
		if (value instanceof String && ((String) value).trim().matches("\\d+"))
			return Long.parseLong(((String) value).trim());
		return null;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> getSingleList(Session argSession, String startTime, String endTime, String city,
			Long platform, Long origin) {
		String where = " WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime"
				+ " AND a0.platform=:platform AND a0.origin=:origin AND a0.city=:city";
		// docstatus 2 or 4 counts toward yyzz, 3 or 4 toward xkz and 1 toward hg, each as a
		// percentage of the total with two decimals. For example, 30 of 120 gives 25.00, and a
		// zero total gives 0.00 for all three.
		String sql = " SELECT IFNULL(a0.amount,0) AS total,\n"
				+ "  IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper,\n"
				+ "  IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper,\n"
				+ "  IFNULL(a3.amount,0) AS hgamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS hgper\n"
				+ "  FROM (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + ") a0,\n"
				+ "   (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " AND a0.docstatus IN (2,4)) a1,\n"
				+ "   (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " AND a0.docstatus IN (3,4)) a2,\n"
				+ "   (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + where + " AND a0.docstatus IN (1)) a3";
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("platform", platform);
		query.setLong("origin", origin);
		query.setString("city", city);
		return query.list();
	}
}
