/*
 * Reads monthly merchant report figures through a Hibernate Session that the caller supplies and
 * returns them as lists or maps. Most methods run native SQL on DYNA_WM_Report_Month. They filter
 * by report type, an inclusive day range, origin, platform and a city pattern, then sum the amount
 * column into totals, into counts of rows whose business licence or permit state holds the missing
 * marker '缺失', and into percentages of the total. Results pass through
 * Transformers.ALIAS_TO_ENTITY_MAP, so each row becomes a map keyed by the SQL column aliases. The
 * caller owns the session and its transaction, and every method that returns a List returns null,
 * not an empty list, when nothing matches.
 */
package bbs.datacenter;

import drp.commons.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class ReportMonth {
	
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Shared instance that getInstance creates on its first call and hands back unchanged on every
	 * later call.
	 */
	private static ReportMonth reportMonth = null;

	public static ReportMonth getInstance() {
		// Only the first call finds null and constructs the object, so all later callers share it;
		// the class keeps no query results between calls.
		if (reportMonth == null) {
			reportMonth = new ReportMonth();
		}
		return reportMonth;
	}
	
	/**
	 * Codes stored in the platform column. Callers put them into the platform lists, or pass one
	 * to the platform filter of the overloaded getreportMonthAll.
	 */
	public static final Long PLATFORM_METITUAN = 3L;//美团
	public static final Long PLATFORM_ELEMA = 1L;//饿了么
	public static final Long PLATFORM_BAIDU = 2L;//百度
	/**
	 * Codes stored in the origin column, matched by the origin filters and the origin lists.
	 */
	public static final Long SOURCE_APP = 1L;//APP
	public static final Long SOURCE_WEB = 2L;//WEB
	/**
	 * Codes stored in the type column. getWebDataCollection and getWebDataPartition bind
	 * DETAIL_TYPE, whose rows carry a checkstate. The other methods that fix the type bind
	 * SIMPLE_TYPE.
	 */
	public static final Long SIMPLE_TYPE = 1L;//简表
	public static final Long DETAIL_TYPE = 2L;//详表
	
	/**
	 * 获取全部月报数据
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getreportMonthAll(Session session) {
		// Stays null unless the query returns rows, so callers must test for null rather than for
		// an empty list.
		List<Map<String, Object>> result = null;
		// HQL over the mapped entity with no filter, ordered by descending id, so every stored
		// report is loaded into one list.
		String sql = "From WM_Report_Month order by id desc";
		Query query = session.createQuery(sql);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * 获取符合条件的平台
	 */
	@SuppressWarnings("unchecked")
	public List<Long> getPlatform(Session session,String startTime,String endTime,List<Long> origins,Long type,String city) {
		// Stays null when no platform matches; otherwise it is filled in the loop below.
		List<Long> result = null;
		
		// GROUP BY platform returns each matching platform code once. The bounds are compared as
		// yyyy-MM-dd text, so startTime and endTime must use the same zero-padded format, which
		// then sorts like dates. Both days are inclusive, and a report at any hour of the end day
		// still matches.
		String sql = ""
				+ "SELECT platform\n"
				+ "  FROM\n"
				+ "    DYNA_WM_Report_Month a0 \n"
				+ "  WHERE a0.type =:type \n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "    AND a0.origin IN (:origin) \n"
				+ "    AND a0.city LIKE :city\n"
				+ "    GROUP BY platform";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setLong("type", type);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setParameterList("origin", origins);
		// The city value is bound as given, with no % added as the other methods do, so the caller
		// must supply its own wildcards; a bare name matches only an identical city value.
		query.setString("city", city);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = new ArrayList<Long>();
			for (Map<String, Object> entity : list) {
				// The column value is turned into text by StringUtil and then parsed. Text that is
				// not a whole number makes Long.parseLong throw NumberFormatException.
				Long platform = Long.parseLong(StringUtil.safeToString(entity.get("platform")));
				result.add(platform);
			}
			return result;
		}
		return result;
	}
	
	/**
	 * 按时间、平台、来源和类型获取月报数据
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getreportMonthAll(Session session, Date startTime,Date endTime,Long type,Long platFromType,Long sourceType) {
		// Stays null when no report matches.
		List<Map<String, Object>> result = null;
		// HQL with both bounds inclusive and exact matches on platform, origin and type, newest id
		// first.
		String sql = "From WM_Report_Month where reporttime >=:startTime and reporttime <=:endTime and platform =:platform and origin =:origin and type =:type order by id desc";
		Query query = session.createQuery(sql);
		// The Date bounds are bound as timestamps, so the time of day counts. If reporttime
		// carries a time, an endTime at midnight leaves out later reports from that day.
		query.setTimestamp("startTime", startTime);
		query.setTimestamp("endTime", endTime);
		query.setLong("platform", platFromType);
		query.setLong("origin", sourceType);
		query.setLong("type", type);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Builds one summary map for a single origin and area over a date range. Four aggregates are
	 * cross joined: the total amount, amounts with the business licence missing, amounts with the
	 * permit missing, and amounts with both missing. Each derived table sums with no GROUP BY, so
	 * each gives exactly one row, and the cross join gives one row.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getDataCollection(Session session,Date startTime,Date endTime, Long origin,String area) {
		// Starts as an empty map, not null, so callers never get null here. Because the aggregate
		// query always yields one row, the map is normally replaced by that row.
		Map<String, Object> result = new HashMap<String, Object>();
		// hgamount uses inclusion and exclusion. Rows missing either document total a1 + a2 - a3,
		// so compliant rows total a0 - a1 - a2 + a3. Example: total 100, licence missing 20,
		// permit missing 15, both missing 5 gives hgamount 70 and hgper ROUND(70/100*100,2) =
		// 70.00; yyzzper is ROUND(20/100*100,2) = 20.00. The CASE returns 0.00 before any division
		// when the total is zero.
		String sql = ""
				+ "SELECT \n"
				+ "  a0.amount AS total,\n"
				+ "  a1.amount AS yyzzamount,\n"
				+ "  (\n"
				+ "    CASE\n"
				+ "      WHEN a0.amount = 0 \n"
				+ "      THEN 0.00 \n"
				+ "      ELSE ROUND(\n"
				+ "        a1.amount / a0.amount * 100,\n"
				+ "        2\n"
				+ "      ) \n"
				+ "    END\n"
				+ "  ) AS yyzzper,\n"
				+ "  a2.amount AS xkzamount,\n"
				+ "  (\n"
				+ "    CASE\n"
				+ "      WHEN a0.amount = 0 \n"
				+ "      THEN 0.00 \n"
				+ "      ELSE ROUND(\n"
				+ "        a2.amount / a0.amount * 100,\n"
				+ "        2\n"
				+ "      ) \n"
				+ "    END\n"
				+ "  ) AS xkzper,\n"
				+ "  a3.amount AS dqamount,\n"
				+ "  (\n"
				+ "    CASE\n"
				+ "      WHEN a3.amount = 0 \n"
				+ "      THEN 0.00 \n"
				+ "      ELSE ROUND(\n"
				+ "        a3.amount / a0.amount * 100,\n"
				+ "        2\n"
				+ "      ) \n"
				+ "    END\n"
				+ "  ) AS dqper,\n"
				+ "  (\n"
				+ "    a0.amount - a1.amount - a2.amount + a3.amount\n"
				+ "  ) AS hgamount,\n"
				+ "  (\n"
				+ "    CASE\n"
				+ "      WHEN a0.amount = 0 \n"
				+ "      THEN 0.00 \n"
				+ "      ELSE ROUND(\n"
				+ "        (\n"
				+ "          a0.amount - a1.amount - a2.amount + a3.amount\n"
				+ "        ) / a0.amount * 100,\n"
				+ "        2\n"
				+ "      ) \n"
				+ "    END\n"
				+ "  ) AS hgper \n"
				+ "FROM\n"
				+ "  (SELECT \n"
				+ "    SUM(a0.amount) AS amount \n"
				+ "  FROM\n"
				+ "    DYNA_WM_Report_Month a0 \n"
				+ "  WHERE a0.type =:type \n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "    AND a0.origin =:origin \n"
				+ "    AND a0.city LIKE :city) a0 \n"
				+ ",(SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin =:origin\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失') a1 ,\n"
				+ "    (SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin =:origin \n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.licensestate = '缺失') a2, \n"
				+ "    (SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin =:origin \n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失' \n"
				+ "      AND a0.licensestate = '缺失') a3";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setTimestamp("startTime", startTime);
		query.setTimestamp("endTime", endTime);
		// The type is fixed to SIMPLE_TYPE, so callers cannot pick detail rows through this
		// method.
		query.setLong("type", SIMPLE_TYPE);
		query.setLong("origin", origin);
		// Wraps area in % so that any city containing the text matches. A null area becomes the
		// pattern "%null%" through string concatenation.
		query.setString("city", "%"+area+"%");
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list.get(0);
		}
		return result;
	}
	/**
	 * Returns a row labelled '总计' for all platforms together, followed through UNION ALL by one
	 * row per platform. Each row gives the licence-missing and permit-missing amounts and their
	 * percentages of the total. No origin filter is applied, so every origin is counted.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getMobileDataCollection(Session session,String startTime,String endTime,String area) {
		List<Map<String, Object>> result = null;
		// The first branch is a cross join of single-row sums. Its total subquery uses the literal
		// type = 1, which equals the SIMPLE_TYPE bound to :type elsewhere. The second branch
		// left-joins per-platform sums to per-platform missing sums. IFNULL turns a platform with
		// no missing rows into 0 and 0.00: platform total 40 with no licence-missing rows gives
		// yyzzamount 0 and yyzzper 0.00.
		String sql = "SELECT '总计' AS platform,a0.amount AS total,a1.amount AS yyzzamount,CASE WHEN a0.amount=0 THEN 0.00 ELSE ROUND(a1.amount/a0.amount*100,2) END AS yyzzper,\n"
				+ "a2.amount AS xkzamount,CASE WHEN a0.amount=0 THEN 0.00 ELSE ROUND(a2.amount/a0.amount*100,2) END AS xkzper\n"
				+ "FROM (SELECT  SUM(a0.amount) AS amount  FROM  DYNA_WM_Report_Month a0  WHERE a0.type = 1  \n"
				+ "AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime "
				+ "AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime "
				+ "AND a0.city LIKE :city) a0 \n"
				+ ",(SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type \n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失') a1 ,\n"
				+ "    (SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city\n"
				+ "      AND a0.licensestate = '缺失') a2\n"
				+ " UNION ALL\n"
				+ " SELECT a0.platform AS platform,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,CASE WHEN a0.amount=0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0)/a0.amount*100,2) END AS yyzzper,\n"
				+ " IFNULL(a2.amount,0) AS xkzamount,CASE WHEN a0.amount=0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0)/a0.amount*100,2) END AS xkzper\n"
				+ " FROM (SELECT  a0.platform AS platform,SUM(a0.amount) AS amount  FROM  DYNA_WM_Report_Month a0  WHERE a0.type =:type  \n"
				+ " AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime "
				+ "AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime "
				+ "AND a0.city LIKE :city GROUP BY a0.platform ORDER BY a0.platform) a0 \n"
				+ " LEFT JOIN (SELECT a0.platform AS platform,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失' GROUP BY a0.platform) a1 ON a0.platform=a1.platform\n"
				+ "LEFT JOIN (SELECT a0.platform AS platform,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.licensestate = '缺失' GROUP BY a0.platform) a2 ON a0.platform=a2.platform";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Writes the two bounds to standard output on every call.
		System.out.println("开始时间:"+startTime+";结束时间:"+endTime);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("type", SIMPLE_TYPE);
		// Same containment pattern as in getDataCollection, applied to every city filter in the
		// query.
		query.setString("city", "%"+area+"%");
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Breaks the simple-table figures down by area for the given platforms and origins. Each area
	 * row carries licence-missing, permit-missing and both-missing amounts with percentages, and
	 * UNION ALL adds a '总计' row computed over the same filters.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getMobileDataPartition(Session session,String startTime,String endTime,String area,List<Long> platforms, List<Long> origins) {
		List<Map<String, Object>> result = null;
		// The LEFT JOINs keep every area found in a0 even when it has no missing rows, and IFNULL
		// reports those amounts as 0. Each CASE checks for a zero or NULL total before it divides.
		// Example: area total 50 with licence-missing 10 gives yyzzper 20.00, and an area with no
		// permit-missing rows gives xkzamount 0 and xkzper 0.00. The '总计' branch cross joins
		// single-row sums, so it adds exactly one row.
		String sql = ""
				+ "SELECT a0.area AS AREA,a0.amount AS total,IFNULL(a1.amount,0) AS yyzzamount,CASE WHEN a0.amount=0 THEN 0.00 WHEN a0.amount is NULL THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0)/a0.amount*100,2) END AS yyzzper,\n"
				+ " IFNULL(a2.amount,0) AS xkzamount,CASE WHEN a0.amount=0 THEN 0.00 WHEN a0.amount is NULL THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0)/a0.amount*100,2) END AS xkzper,\n"
				+ " IFNULL(a3.amount,0) AS dqamount,CASE WHEN a0.amount=0 THEN 0.00 WHEN a0.amount is NULL THEN 0.00 ELSE ROUND(IFNULL(a3.amount,0)/a0.amount*100,2) END AS dqper\n"
				+ " FROM (SELECT  a0.area AS AREA,SUM(a0.amount) AS amount  FROM  DYNA_WM_Report_Month a0  WHERE a0.type =:type  AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ " AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime"
				+ " AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime"
				+ " AND a0.city LIKE :city GROUP BY a0.area ORDER BY a0.area) a0 \n"
				+ " LEFT JOIN (SELECT a0.area AS AREA,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失' GROUP BY a0.area) a1 ON a0.area=a1.area\n"
				+ "LEFT JOIN (SELECT a0.area AS AREA,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.licensestate = '缺失' GROUP BY a0.area) a2 ON a0.area=a2.area\n"
				+ "LEFT JOIN (SELECT a0.area AS AREA,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city\n"
				+ "      AND a0.bulicensestate = '缺失'\n"
				+ "      AND a0.licensestate = '缺失' GROUP BY a0.area) a3 ON a0.area=a3.area\n"
				+ "      UNION  ALL\n"
				+ "SELECT '总计' AS AREA, IFNULL(a0.amount, 0) AS total, IFNULL(a1.amount, 0) AS yyzzamount,CASE WHEN a0.amount=0 THEN 0.00 WHEN a0.amount is NULL THEN 0.00 ELSE ROUND(a1.amount/a0.amount*100,2) END AS yyzzper,\n"
				+ " IFNULL(a2.amount,0) AS xkzamount,CASE WHEN a0.amount=0 THEN 0.00 WHEN a0.amount is NULL THEN 0.00 ELSE ROUND(a2.amount/a0.amount*100,2) END AS xkzper,\n"
				+ " IFNULL(a3.amount, 0) AS dqamount,CASE WHEN a0.amount=0 THEN 0.00 WHEN a0.amount is NULL THEN 0.00 ELSE ROUND(a3.amount/a0.amount*100,2) END AS dqper\n"
				+ "FROM (SELECT  SUM(a0.amount) AS amount  FROM  DYNA_WM_Report_Month a0  WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime"
				+ " AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.city LIKE :city) a0 \n"
				+ ",(SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失') a1 ,\n"
				+ "    (SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.licensestate = '缺失') a2,\n"
				+ "      (SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失'\n"
				+ "      AND a0.licensestate = '缺失') a3";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("type", SIMPLE_TYPE);
		query.setString("city", "%"+area+"%");
		// setParameterList expands each list into the IN placeholders. The same list is used at
		// every :platform and :origin occurrence, so all subqueries see the same filter.
		query.setParameterList("platform", platforms);
		query.setParameterList("origin", origins);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
			// Prints the whole result list to standard output whenever rows are found.
			System.out.println("AAA:"+result);
		}
		return result;
	}
	
	/**
	 * Builds one summary map over detail rows for the given origins and area. Beyond the licence
	 * and permit missing amounts, it counts five check-state categories, each with a percentage of
	 * the total.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getWebDataCollection(Session session,String startTime,String endTime,String area,List<Long> origins) {
		Map<String, Object> result = null;
		// The a3 table pivots check states. The inner query merges several raw checkstate labels
		// into two combined categories, keeps the others as they are, and sums the amount per
		// category. The outer MAX(CASE ...) moves each category's single sum into its own column
		// and gives 0 when the category is absent. Example: raw states with 4 and 3 merge into
		// yyzzjz 7, and with a total of 200 yyzzjzper is ROUND(7/200*100,2) = 3.50.
		String sql =""
				+ "SELECT \n"
				+ "  a0.amount AS total,\n"
				+ "  a1.amount AS yyzzamount,\n"
				+ "  (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(a1.amount / a0.amount * 100,2) END) AS yyzzper,\n"
				+ "  a2.amount AS xkzamount,\n"
				+ "  (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(a2.amount / a0.amount * 100,2) END) AS xkzper,\n"
				+ "  a3.xkzcq AS xkzcq,\n"
				+ "  (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(a3.xkzcq / a0.amount * 100,2) END) AS xkzcqper,\n"
				+ "  a3.yyzzjz AS yyzzjz,\n"
				+ "  (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(a3.yyzzjz / a0.amount * 100,2) END) AS yyzzjzper,\n"
				+ "  a3.zjmhbq AS zjmhbq,\n"
				+ "  (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(a3.zjmhbq / a0.amount * 100,2) END) AS zjmhbqper,\n"
				+ "  a3.cwxkz AS cwxkz,\n"
				+ "  (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(a3.cwxkz / a0.amount * 100,2) END) AS cwxkzper,\n"
				+ "  a3.lzbf AS lzbf,\n"
				+ "  (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(a3.lzbf / a0.amount * 100,2) END) AS lzbfper\n"
				+ "FROM\n"
				+ "  (SELECT \n"
				+ "    SUM(a0.amount) AS amount \n"
				+ "  FROM\n"
				+ "    DYNA_WM_Report_Month a0 \n"
				+ "  WHERE a0.type =:type\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "    AND a0.origin IN (:origin) \n"
				+ "    AND a0.city LIKE :city) a0 \n"
				+ ",(SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin IN (:origin) \n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失') a1 ,\n"
				+ "    (SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin IN (:origin) \n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.licensestate = '缺失') a2,\n"
				+ "    (SELECT MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  \n"
				+ "    MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,\n"
				+ "   MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf\n"
				+ "     FROM (SELECT (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' \n"
				+ "     ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE a0.type = 2 AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime \n"
				+ "     AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city LIKE :city \n"
				+ "     AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') \n"
				+ "      GROUP BY (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' \n"
				+ "      THEN '证件模糊不清' ELSE checkstate END))a0 )a3";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		// DETAIL_TYPE fills :type. The inner a3 query uses the literal type = 2, which has the
		// same value, so all parts read detail rows.
		query.setLong("type", DETAIL_TYPE);
		query.setString("city", "%"+area+"%");
		query.setParameterList("origin", origins);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			// Every derived table aggregates with no GROUP BY, so the cross join yields a single
			// row, and this map is that summary.
			result = list.get(0);
		}
		return result;
	}
	
	/**
	 * Per-area counts over detail rows for the given platforms and origins, plus a '总计' row added
	 * through UNION ALL. The rows hold amounts only, with no percentages, and add a summed salenum
	 * column. The parameter named city serves as the containment pattern.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getWebDataPartition(Session session,String startTime,String endTime,String city,List<Long> platforms, List<Long> origins) {
		List<Map<String, Object>> result = null;
		// For each area, a3 first groups by area and merged check state, then groups by area
		// alone. MAX(CASE ...) then puts each category's sum into its own column. Areas with no
		// matching check states or missing documents get 0 through IFNULL. The '总计' branch repeats
		// the same pivot without the area grouping and does not wrap its values in IFNULL.
		String sql = ""
				+ "SELECT a0.area AS AREA,a0.amount AS total, IFNULL(a1.amount,0) AS yyzzamount,\n"
				+ "  IFNULL(a2.amount,0) AS xkzamount,\n"
				+ "  IFNULL(a3.xkzcq,0) AS xkzcq,\n"
				+ "  IFNULL(a3.yyzzjz,0) AS yyzzjz,\n"
				+ "  IFNULL(a3.zjmhbq,0) AS zjmhbq,\n"
				+ "  IFNULL(a3.cwxkz,0) AS cwxkz,\n"
				+ "  IFNULL(a3.lzbf,0) AS lzbf,\n"
				+ "  IFNULL(a0.salenum,0) AS salenum\n"
				+ " FROM (SELECT a0.area AS AREA,\n"
				+ "    SUM(a0.amount) AS amount,SUM(a0.salenum) AS salenum\n"
				+ "  FROM\n"
				+ "    DYNA_WM_Report_Month a0 \n"
				+ "  WHERE a0.type =:type AND a0.platform IN (:platform)\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "    AND a0.origin IN (:origin) \n"
				+ "    AND a0.city LIKE :city GROUP BY a0.area ORDER BY a0.area) a0 \n"
				+ "LEFT JOIN (SELECT a0.area AS AREA,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin IN (:origin) \n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失' GROUP BY a0.area) a1 ON a0.area=a1.area\n"
				+ "LEFT JOIN (SELECT a0.area AS AREA,\n"
				+ "SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform)\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin IN (:origin) \n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.licensestate = '缺失' GROUP BY a0.area) a2 ON a0.area=a2.area\n"
				+ "LEFT JOIN (SELECT a0.area AS AREA,\n"
				+ "    MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  \n"
				+ "    MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,\n"
				+ "   MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf\n"
				+ "     FROM (SELECT a0.area AS AREA,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' \n"
				+ "     ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE a0.type =:type  AND a0.platform IN (:platform)\n"
				+ "     AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city LIKE :city \n"
				+ "     AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') \n"
				+ "      GROUP BY a0.area,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' \n"
				+ "      THEN '证件模糊不清' ELSE checkstate END))a0 GROUP BY a0.area) a3 ON a0.area=a3.area\n"
				+ "      UNION  ALL\n"
				+ "SELECT '总计' AS AREA, \n"
				+ "  a0.amount AS total,\n"
				+ "  a1.amount AS yyzzamount,\n"
				+ "  a2.amount AS xkzamount,\n"
				+ "  a3.xkzcq AS xkzcq,\n"
				+ "  a3.yyzzjz AS yyzzjz,\n"
				+ "  a3.zjmhbq AS zjmhbq,\n"
				+ "  a3.cwxkz AS cwxkz,\n"
				+ "  a3.lzbf AS lzbf,\n"
				+ "  a0.salenum AS salenum\n"
				+ "FROM\n"
				+ "  (SELECT \n"
				+ "    SUM(a0.amount) AS amount,SUM(a0.salenum) AS salenum\n"
				+ "  FROM\n"
				+ "    DYNA_WM_Report_Month a0 \n"
				+ "  WHERE a0.type =:type AND a0.platform IN (:platform)\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "    AND a0.origin IN (:origin) \n"
				+ "    AND a0.city LIKE :city) a0 \n"
				+ ",(SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin IN (:origin) \n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.bulicensestate = '缺失') a1 ,\n"
				+ "    (SELECT \n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform)\n"
				+ "      AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.origin IN (:origin) \n"
				+ "      AND a0.city LIKE :city \n"
				+ "      AND a0.licensestate = '缺失') a2,\n"
				+ "    (SELECT MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  \n"
				+ "    MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,\n"
				+ "   MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf\n"
				+ "     FROM (SELECT (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' \n"
				+ "     ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE a0.type =:type  AND a0.platform IN (:platform)\n"
				+ "     AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime AND a0.origin IN (:origin) AND a0.city LIKE :city \n"
				+ "     AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') \n"
				+ "      GROUP BY (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' \n"
				+ "      THEN '证件模糊不清' ELSE checkstate END))a0 )a3;";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		System.out.println("开始时间:"+startTime+";结束时间:"+endTime);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("type", DETAIL_TYPE);
		// Wraps the city argument in % so it works as a containment match, the same as the area
		// argument elsewhere.
		query.setString("city", "%"+city+"%");
		query.setParameterList("platform", platforms);
		query.setParameterList("origin", origins);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Sums amount per area for rows whose business licence state is missing. Here the caller
	 * chooses the type. An area with no such rows has no entry, rather than an entry of 0.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getLackBusinessLicense(Session session,String startTime,String endTime,String area,List<Long> platforms, List<Long> origins,Long type) {
		List<Map<String, Object>> result = null;
		String sql = ""
				+ "SELECT a0.area AS AREA,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city\n"
				+ "      AND a0.bulicensestate = '缺失'\n"
				+ "      GROUP BY a0.area";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("type", type);
		query.setString("city", "%"+area+"%");
		query.setParameterList("platform", platforms);
		query.setParameterList("origin", origins);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Same per-area sum as getLackBusinessLicense, but for rows whose permit state is missing.
	 * Areas with no such rows have no entry.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getLackPermit(Session session,String startTime,String endTime,String area,List<Long> platforms, List<Long> origins,Long type) {
		List<Map<String, Object>> result = null;
		String sql = ""
				+ "SELECT a0.area AS AREA,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city\n"
				+ "      AND a0.licensestate = '缺失'\n"
				+ "      GROUP BY a0.area;";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("type", type);
		query.setString("city", "%"+area+"%");
		query.setParameterList("platform", platforms);
		query.setParameterList("origin", origins);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Sums licence-missing amounts per platform and area pair, with the type fixed to SIMPLE_TYPE.
	 * One area seen on two platforms gives two rows. A pair with no licence-missing rows has no
	 * entry.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getPartitionLackBusinessLicense(Session session,String startTime,String endTime,String area,List<Long> platforms, List<Long> origins) {
		List<Map<String, Object>> result = null;
		String sql = ""
				+ "SELECT a0.platform as platform,a0.area AS AREA,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city\n"
				+ "      AND a0.bulicensestate = '缺失'\n"
				+ "      GROUP BY a0.platform, a0.area";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("type", SIMPLE_TYPE);
		query.setString("city", "%"+area+"%");
		query.setParameterList("platform", platforms);
		query.setParameterList("origin", origins);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Same per platform and area pair as getPartitionLackBusinessLicense, but counting rows whose
	 * permit state is missing.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getPartitionLackPermit(Session session,String startTime,String endTime,String area,List<Long> platforms, List<Long> origins) {
		List<Map<String, Object>> result = null;
		String sql = ""
				+ "SELECT a0.platform as platform, a0.area AS AREA,\n"
				+ "      SUM(a0.amount) AS amount \n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city\n"
				+ "      AND a0.licensestate = '缺失'\n"
				+ "      GROUP BY a0.platform, a0.area;";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("type", SIMPLE_TYPE);
		query.setString("city", "%"+area+"%");
		query.setParameterList("platform", platforms);
		query.setParameterList("origin", origins);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Lists each area once, as a map with the AREA alias, when it has simple-table rows that match
	 * the filters. It includes areas that the lack methods omit because those areas have no
	 * missing rows.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getAreaList(Session session,String startTime,String endTime,String area,List<Long> platforms,List<Long> origins) {
		List<Map<String, Object>> result = null;
		String sql = ""
				+ "SELECT a0.area AS AREA\n"
				+ "    FROM\n"
				+ "      DYNA_WM_Report_Month a0 \n"
				+ "    WHERE a0.type =:type AND a0.platform IN (:platform) AND a0.origin IN (:origin)\n"
				+ "	AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime\n"
				+ "    AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
				+ "      AND a0.city LIKE :city \n"
				+ "      GROUP BY a0.area";
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setLong("type", SIMPLE_TYPE);
		query.setString("city", "%"+area+"%");
		query.setParameterList("platform", platforms);
		query.setParameterList("origin", origins);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
}
