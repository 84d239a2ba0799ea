/*
 * Builds the nationwide change-rate report for one batch and origin. It first runs a stored
 * procedure once per city, then groups the per-city change rows by parent province into one row
 * per province. It also produces one row holding the minimum and maximum of each rate across
 * provinces. Column names come from two pairs of parallel arrays, so each rate column is the rate
 * code, then "per", then the platform suffix. The result holds a fixed area label, the province
 * list under chinaExcel and the min/max row under chinamax.
 */
package bbs.templatedata.impl;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

/**
 * 全国变动率表：每省一行（各市 dyna_wm_his_change_city 按 dyna_wm_area.parentno 汇总）
 */
public class ChineBdDataAssembly extends AbstractDataAssembly {

	//列后缀与平台条件：全部、美团、饿了么、百度
	private static final String[] SUFFIX = { "", "mt", "elm", "bd" };
	/**
	 * Index-aligned with SUFFIX. Index 0 adds no platform filter, so the unsuffixed columns cover
	 * every platform, while the other entries restrict to platform codes 3, 1 and 2.
	 */
	private static final String[] PLATFORM = { "", " AND h.platform='3'", " AND h.platform='1'", " AND h.platform='2'" };
	//变动率与对应标志
	private static final String[] PER = { "xz", "xj", "sj", "zzbd", "bd" };
	/**
	 * Index-aligned with PER: each rate sums the matching flag column and divides it by the start
	 * count.
	 */
	private static final String[] FLAG = { "flag_xin", "flag_xiajia", "flag_shangjia", "flag_zzbd", "flag_bd" };

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		if (!(arcParms[0] instanceof String))
			throw new Exception("传入的开始时间类型错误");
		String _startTime = (String) arcParms[0];
		if (!(arcParms[1] instanceof String))
			throw new Exception("传入的结束时间类型错误");
		String _endTime = (String) arcParms[1];
		// Index 4 is the batch and must be a non-empty string; index 5 is the origin.
		if (!(arcParms[4] instanceof String) || "".equals(arcParms[4]))
			throw new Exception("传入的批次信息错误");
		String _batch = (String) arcParms[4];
		if (!(arcParms[5] instanceof String))
			throw new Exception("传入的来源信息错误");
		String origin = (String) arcParms[5];

		//全国各市生成变动数据
		Query cities = argSession.createSQLQuery("SELECT areano FROM dyna_wm_area WHERE typename='市'")
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// All procedure calls finish before the aggregation queries below run, so those queries
		// read the batch after every city has been processed; a failure for any city aborts the
		// whole report.
		for (Map<String, Object> city : (List<Map<String, Object>>) cities.list()) {
			PROC_WMDATASHIS_CITY(argSession, _startTime, _endTime, ObjectUtils.toString(city.get("areano")), _batch);
		}

		Map<String, Object> areaname = new HashMap<String, Object>();
		areaname.put("areaname", "全国");
		result.put("areaname", areaname);
		result.put("chinaExcel", chinasql(argSession, _startTime, _endTime, false, _batch, origin));
		result.put("chinamax", chinasql(argSession, _startTime, _endTime, true, _batch, origin).get(0));
		return result;
	}

	private void PROC_WMDATASHIS_CITY(Session argSession, String startTime, String endTime, String cityno, String batch) {
		CallableStatement call = null;
		try {
			Connection connection = argSession.connection();
			// The connection's auto-commit setting is saved, switched on so the procedure's work
			// commits by itself, and put back after the call.
			boolean autoCommit = connection.getAutoCommit();
			connection.setAutoCommit(true);// 设置自动提交
			call = connection.prepareCall("{ call PROC_WMDATASHIS_CITY(?,?,?,?)}");
			call.setString(1, startTime);
			call.setString(2, endTime);
			call.setString(3, cityno);
			call.setString(4, batch);
			call.execute();
			call.close();
			connection.setAutoCommit(autoCommit);
		} catch (Exception e) {
			throw new RuntimeException("PROC_WMDATASHIS_CITY failed for city " + cityno, e);
		}
	}

	// max 为 true 时对各省行取 min/max
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> chinasql(Session argSession, String startTime, String endTime, boolean max,
			String batch, String origin) {
		StringBuilder cols = new StringBuilder("SELECT p.areaname AS province");
		StringBuilder sums = new StringBuilder("SELECT c.parentno");
		StringBuilder minmax = new StringBuilder();
		for (int i = 0; i < SUFFIX.length; i++) {
			String s = SUFFIX[i];
			String start = "t.nums_start" + s;
			cols.append(",IFNULL(" + start + ",0) AS nums_start" + s + ",IFNULL(t.nums_end" + s + ",0) AS nums_end" + s);
			// Start counts come only from rows whose startdate equals the start time; end counts
			// and flags come only from rows whose enddate matches the end date. Both are summed
			// per province through the city's parentno.
			sums.append(",SUM(CASE WHEN h.startdate=DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s')" + PLATFORM[i] + " THEN h.shop_nums_start END) AS nums_start" + s);
			sums.append(",SUM(CASE WHEN h.enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')" + PLATFORM[i] + " THEN h.shop_nums_end END) AS nums_end" + s);
			for (int j = 0; j < PER.length; j++) {
				String per = PER[j] + "per";
				// The rate is a percentage rounded to two decimals, and it is 0.00 when the start
				// count is missing or zero: a flag sum of 3 over a start count of 200 gives 1.50.
				cols.append(",(CASE WHEN IFNULL(" + start + ",0) = 0.00 THEN 0.00 ELSE ROUND(IFNULL(t." + FLAG[j] + s + ",0) / " + start + " * 100,2) END) AS " + per + s);
				sums.append(",SUM(CASE WHEN h.enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')" + PLATFORM[i] + " THEN h." + FLAG[j] + " END) AS " + FLAG[j] + s);
				// The first rate opens the select list and each later one adds a comma, giving 20
				// min/max pairs such as xzperminmt and xzpermaxmt.
				minmax.append(minmax.length() == 0 ? "select " : ",");
				minmax.append("min(" + per + s + ") as " + per + "min" + s + ",max(" + per + s + ") as " + per + "max" + s);
			}
		}
		String sql = cols + " FROM dyna_wm_area p LEFT JOIN (" + sums
				+ " FROM dyna_wm_his_change_city h JOIN dyna_wm_area c ON h.cityno=c.areano AND c.typename='市'"
				+ " WHERE h.batch=:batch AND h.origin=:origin"
				+ " AND (h.startdate=DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s') OR h.enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59'))"
				+ " GROUP BY c.parentno) t ON p.areano=t.parentno"
				+ " WHERE p.areano IN (SELECT parentno FROM dyna_wm_area WHERE typename='市') ORDER BY p.areano";
		// With max set, the province query becomes a derived table, so the min/max select returns
		// a single row over all provinces.
		if (max)
			sql = minmax + " from (" + sql + ") t";
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("batch", batch);
		query.setString("origin", origin);
		return query.list();
	}
}
