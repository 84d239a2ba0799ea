/*
 * Read-only query helpers over batch-tagged detail and monthly report data, run on a Hibernate
 * Session that the caller opens and closes. Each method binds the batch parameter and returns
 * null, not an empty list, when no rows match. Native SQL queries use ALIAS_TO_ENTITY_MAP, so each
 * row is a map keyed by column alias, while the HQL queries select the mapped entity
 * WM_DetailData. A single instance is created lazily through getIntence.
 */
package bbs.exceldata;

import drp.commons.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class CenterData {
	
	/**
	 * Set on the first getIntence call and returned by every later one.
	 */
	private static CenterData centerData = null;
	
	public static CenterData getIntence() {
		if(centerData == null) {
			centerData = new CenterData();
		}
		return centerData;
	}

	
	/**
	 * 得到 区域(Area) 唯一
	 * @param argSession
	 * @param batch 批次号
	 * @return 区域(Area)
	 */
	public List<String> getArea(Session argSession, String batch){
		
		// Stays null when the query returns no rows, so callers must check for null rather than
		// for an empty list.
		List<String> result = null;
		
		// DISTINCT gives one row per area value stored for the batch.
		String sql = "select DISTINCT area from DYNA_WM_DetailData where batch =:batch ";
		
		Query query=argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("batch", batch);
		List<Map<String, Object>> list=query.list();
		
		if(list.size() > 0) {
			result = new ArrayList<String>();
			for (Map<String, Object> entity : list) {
				String area = StringUtil.safeToString(entity.get("area"));
				
				// An area equal to the empty string is reported under the label 未分区数据 instead of
				// as a blank entry.
				if("".equals(area)) {
					result.add("未分区数据");
				}else {
					result.add(area);
				}
			}
		}
		
		return result;
	}

	/**
	 * 得到 所有
	 * @param argSession
	 * @param batch 批次号
	 * @return
	 */
	public List<Map<String, Object>> getListAll(Session argSession, String batch){
		
		List<Map<String, Object>>		result = null;
		
		// HQL on the entity name: every detail record of the batch, with no area filter.
		String sql = "From WM_DetailData where batch =:batch ";
		Query query=argSession.createQuery(sql);
		query.setString("batch", batch);
		List<Map<String, Object>> list=query.list();
		
		if(list.size() > 0) {
			result = list;
		}
		
		return result;
	}
	
	/**
	 * 区域
	 * @param argSession
	 * @param area 区域（大区,市,县）
	 * @param batch 批次号
	 * @return
	 */
	public List<Map<String, Object>> getAreaData(Session argSession, String area, String batch){
		
		List<Map<String, Object>> result = null;
		
		// Exact match on both area and batch; records with no area are fetched by
		// getAreaIsNullData instead.
		String sql = "From WM_DetailData where area=:area and batch =:batch";
		Query query=argSession.createQuery(sql);
		query.setString("area", area);
		query.setString("batch", batch);
		List<Map<String, Object>> list=query.list();
		
		if(list.size() > 0) {
			result = list;
		}
		
		return result;
	}
	
	
	public List<Map<String, Object>> getAreaIsNullData(Session argSession, String batch){
		
		List<Map<String, Object>> result = null;
		
		// Matches both empty-string and NULL areas, the records that getArea labels as unassigned.
		String sql = "From WM_DetailData where (area ='' or area is NULL)  and batch =:batch";
		Query query=argSession.createQuery(sql);
		query.setString("batch", batch);
		List<Map<String, Object>> list=query.list();
		
		if(list.size() > 0) {
			result = list;
		}
		
		return result;
	}

	
	/**
	 * One summary row per area plus a trailing 总计 row, all from the batch's rows in
	 * DYNA_WM_Report_Month.
	 */
	public List<Map<String, Object>> getStatistics(Session argSession, String batch){
		
		List<Map<String, Object>>	result = null;
  		
		// Per area it sums amount, the amount with docstatus 2 or 4 (yyzz) and with 3 or 4 (xkz),
		// so status 4 counts in both; percentages are share times 100 rounded to two places, e.g.
		// 50 of 200 gives 25.00, and a zero total gives 0.00. Checkstate values are merged into
		// five categories, pivoted by MAX into columns, and summed into wgzj. IFNULL turns areas
		// missing from a left join into 0. UNION ALL appends the same columns computed over the
		// whole batch without grouping.
		String sql = "SELECT a0.area AS AREA,a0.amount AS total,\n"
				+ "  IFNULL(a1.amount,0) AS yyzzamount, (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper, \n"
				+ "  IFNULL(a2.amount,0) AS xkzamount, (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper,\n"
				+ "  IFNULL(a3.xkzcq,0) AS xkzcq,\n"
				+ "  IFNULL(a3.yyzzjz,0) AS yyzzjz,\n"
				+ "  IFNULL(a3.zjmhbq,0) AS zjmhbq,\n"
				+ "  IFNULL(a3.cwxkz,0) AS cwxkz,\n"
				+ "  IFNULL(a3.lzbf,0) AS lzbf,\n"
				+ "  a0.salenum AS salenum,IFNULL(a3.wgzj,0) AS wgzj\n"
				+ "FROM\n"
				+ "  (SELECT a0.area AS AREA,SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum\n"
				+ "  FROM DYNA_WM_Report_Month a0 \n"
				+ "  WHERE batch=:batch GROUP BY a0.area) a0 \n"
				+ "LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount \n"
				+ "    FROM DYNA_WM_Report_Month a0 \n"
				+ "    WHERE batch=:batch AND a0.docstatus IN (2,4) GROUP BY a0.area) a1 ON a0.area=a1.area\n"
				+ "  LEFT JOIN (SELECT a0.area AS AREA,SUM(a0.amount) AS amount \n"
				+ "    FROM DYNA_WM_Report_Month a0 \n"
				+ "    WHERE batch=:batch AND a0.docstatus IN (3,4) GROUP BY a0.area) a2 ON a0.area=a2.area\n"
				+ "   LEFT JOIN (SELECT a0.area AS AREA,a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,a0.lzbf AS lzbf,a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM\n"
				+ "    (SELECT a0.area AS AREA,MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  \n"
				+ "    MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,\n"
				+ "\tMAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf\n"
				+ "     FROM (SELECT a0.area AS AREA,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' \n"
				+ "     ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE batch=:batch\n"
				+ "     AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') \n"
				+ "      GROUP BY a0.area,(CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' \n"
				+ "      THEN '证件模糊不清' ELSE checkstate END))a0 GROUP BY a0.area)a0)a3 ON a0.area=a3.area\n"
				+ " UNION ALL\n"
				+ "SELECT '总计' AS AREA,IFNULL( a0.amount,0) AS total,\n"
				+ "  IFNULL(a1.amount,0) AS yyzzamount, (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / a0.amount * 100,2) END) AS yyzzper, \n"
				+ "  IFNULL(a2.amount,0) AS xkzamount, (CASE WHEN a0.amount = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / a0.amount * 100,2) END) AS xkzper, \n"
				+ "  IFNULL(a3.xkzcq,0) AS xkzcq,\n"
				+ "  IFNULL(a3.yyzzjz,0) AS yyzzjz,\n"
				+ "  IFNULL(a3.zjmhbq,0) AS zjmhbq,\n"
				+ "  IFNULL(a3.cwxkz,0) AS cwxkz,\n"
				+ "  IFNULL(a3.lzbf,0) AS lzbf,\n"
				+ "  IFNULL(a0.salenum,0) AS salenum,IFNULL(a3.wgzj,0) AS wgzj\n"
				+ "FROM\n"
				+ "  (SELECT SUM(a0.amount) AS amount,SUM(IFNULL(a0.salenum,0)) AS salenum \n"
				+ "  FROM DYNA_WM_Report_Month a0 \n"
				+ "  WHERE batch=:batch) a0, \n"
				+ "  (SELECT SUM(a0.amount) AS amount \n"
				+ "    FROM DYNA_WM_Report_Month a0 \n"
				+ "    WHERE batch=:batch AND a0.docstatus IN (2,4)) a1,\n"
				+ "  (SELECT SUM(a0.amount) AS amount \n"
				+ "    FROM DYNA_WM_Report_Month a0 \n"
				+ "    WHERE batch=:batch  AND a0.docstatus IN (3,4)) a2,\n"
				+ "   (SELECT a0.xkzcq AS xkzcq,a0.yyzzjz AS yyzzjz,a0.zjmhbq AS zjmhbq,a0.cwxkz AS cwxkz,a0.lzbf AS lzbf,a0.xkzcq+a0.yyzzjz+a0.zjmhbq+a0.cwxkz+a0.lzbf AS wgzj FROM\n"
				+ "    (SELECT MAX(CASE a0.checkstate WHEN '许可证超期' THEN amount ELSE 0 END ) AS xkzcq,MAX(CASE a0.checkstate WHEN '营业执照疑似假证或失效' THEN amount ELSE 0 END ) AS yyzzjz,  \n"
				+ "    MAX(CASE a0.checkstate WHEN '证件模糊不清' THEN amount ELSE 0 END ) AS zjmhbq, MAX(CASE a0.checkstate WHEN '查无许可证' THEN amount ELSE 0 END ) AS cwxkz,\n"
				+ "   MAX(CASE a0.checkstate WHEN '两证不符' THEN amount ELSE 0 END ) AS lzbf\n"
				+ "     FROM (SELECT (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' THEN '证件模糊不清' \n"
				+ "     ELSE checkstate END) AS checkstate,SUM(amount) AS amount FROM DYNA_WM_Report_Month a0 WHERE batch=:batch\n"
				+ "     AND a0.checkstate IN ('许可证超期','营业执照假证或失效','营业执照模糊','许可证模糊','查无许可证','疑似假证','两证不符') \n"
				+ "      GROUP BY (CASE WHEN checkstate='营业执照假证或失效' OR checkstate='疑似假证' THEN '营业执照疑似假证或失效' WHEN checkstate='营业执照模糊' OR checkstate='许可证模糊' \n"
				+ "      THEN '证件模糊不清' ELSE checkstate END))a0)a0)a3";
		
		// The result transformer makes each row a map keyed by the aliases in the SELECT list.
		Query query=argSession.createSQLQuery(sql);
		query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("batch", batch);
		List<Map<String, Object>> list=query.list();
		
		if(list.size() > 0) {
			result = list;
		}
		
		return result;
	}
	
	
	/**
	 * 获取批次的数据
	 * @param argSession
	 * @param batch
	 * @return 数据地图key: city,platform,origin,batch 
	 */
	public Map<String, Object> getBatch(Session argSession, String batch){
		Map<String, Object> result = null;
		
		String sql = "select  city, platform, origin, batch  from DYNA_WM_DetailData where batch =:batch  and city != '' group by city, platform, origin";
		
		Query query=argSession.createSQLQuery(sql);
		query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("batch", batch);
		List<Map<String, Object>> list=query.list();
		
		if(list.size() > 0) {
			// Only the first row is kept; the SQL has no ORDER BY, so when several groups exist
			// the database decides which one comes first.
			result = list.get(0);
		}
		
		return result;
	}
	
}
