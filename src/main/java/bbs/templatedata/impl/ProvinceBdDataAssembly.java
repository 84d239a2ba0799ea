/*
 * Builds the data map for a province-level report. The varargs getMonitoringReport reads
 * positional arguments and first runs the stored procedure PROC_WMDATASHIS_CITY once for each
 * child area of the province. After that it runs the report queries. provincesql assembles one
 * large native SQL statement over dyna_wm_his_change_city that gives one row of counts and
 * percentages per child city, or a single min/max row when it is asked to wrap those rows. The
 * caller gets three entries: the province's area-name row, the per-city rows and the min/max row.
 */
package bbs.templatedata.impl;

import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Holds no state of its own beyond a date formatter; every method works through the Hibernate
 * Session passed in, so the caller controls the session and its connection.
 */
public class ProvinceBdDataAssembly extends AbstractDataAssembly {

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Passes the five named arguments straight to the inherited implementation; the
	 * province-specific behaviour is reached only through the varargs overload below.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city,
			String company) throws Exception {

		return super.getMonitoringReport(argSession, startTime, endTime, city, company);

	}

	/**
	 * Expects at least six positional arguments: 0 start time, 1 end time, 2 province area code, 4
	 * batch, 5 origin, all Strings. Index 3 is never read, so any value is accepted there. Fewer
	 * than six elements ends in an ArrayIndexOutOfBoundsException before any database work. A null
	 * or non-String at a checked index throws a plain Exception with the message for that slot.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		String _startTime = null;
		String _endTime = null;
		String _province = null;
		String _batch = null;
		String origin = null;
		// instanceof is false for null, so a null start time takes the error branch as well.
		if (arcParms[0] instanceof String) {
			_startTime = (String) arcParms[0];
		} else {
			throw new Exception("传入的开始时间类型错误");
		}
		if (arcParms[1] instanceof String) {
			_endTime = (String) arcParms[1];
		} else {
			throw new Exception("传入的结束时间类型错误");
		}
		if (arcParms[2] instanceof String) {
			_province = (String) arcParms[2];
		} else {
			throw new Exception("传入的城市编号信息错误");
		}
		// Index 3 is skipped on purpose by the indexing here, so batch comes from the fifth
		// element and origin from the sixth.
		if (arcParms[4] instanceof String) {
			_batch = (String) arcParms[4];
		} else {
			throw new Exception("传入的批次信息错误");
		}
		if (arcParms[5] instanceof String) {
			origin = (String) arcParms[5];
		} else {
			throw new Exception("传入的来源信息错误");
		}

		
	// Child areas come from dyna_wm_area, while the report query lists cities from
	// dyna_wm_area_clone, so the two sets of areas match only if those tables agree. An empty list
	// means no procedure call is made, and the report is still built.
	List<Map<String, Object>>parent =province1(argSession, _province);
	for (Map<String, Object> pa : parent) {
		// ObjectUtils.toString turns a null areano into an empty string, so such a row still
		// triggers a procedure call with an empty city code.
		String city =ObjectUtils.toString(pa.get("areano"));
		System.out.println("city "+city);
		// Each call commits on its own; if one city fails, the RuntimeException stops the loop and
		// the report queries, and the cities already processed stay committed.
		PROC_WMDATASHIS_CITY(argSession, _startTime, _endTime,city, _batch);
	}	
		System.out.println("_startTime "+_startTime);
		System.out.println("_endTime "+_endTime);
		System.out.println("_province "+_province);
		System.out.println("_batch "+_batch);
		System.out.println("origin "+origin);
		// Any value other than "1" yields the unwrapped per-city query, one row per child area of
		// the province, with zeros where a city has no matching data.
		List<Map<String, Object>> provinceExcel = provincesql(argSession, _startTime, _endTime, _province, "2", _batch,
		   origin);
		System.out.println("provinceExcel***************** "+provinceExcel);
    	// The "1" form is an aggregate with no GROUP BY, so it returns exactly one row even when
    	// there are no cities, and get(0) is always present; with no cities every min and max in
    	// that row is null.
    	Map<String, Object> provincemax = provincesql(argSession, _startTime, _endTime, _province, "1", _batch,
				origin).get(0);
		
		// If the province code has no row in dyna_wm_area_clone, the empty list makes get(0) throw
		// IndexOutOfBoundsException and no result is returned.
		Map<String, Object> areaname = province(argSession, _province).get(0);
		// The whole row map is stored, so the template reads the name under the key areaname
		// inside this map, not as a bare string.
		result.put("areaname", areaname);
		result.put("provinceExcel", provinceExcel);
		result.put("provincemax", provincemax);
		
		return result;
	}

	/**
	 * Calls the stored procedure on the JDBC connection behind the Hibernate session, with start
	 * time, end time, city code and batch bound as strings in that order.
	 */
	public   void PROC_WMDATASHIS_CITY(Session argSession, String startTime, String endTime, String cityno, String batch) {
		String sql = "{ call PROC_WMDATASHIS_CITY(?,?,?,?)}";
		CallableStatement call = null;
		try {
			Connection connection = argSession.connection();
			// With auto-commit on, whatever the procedure changes is committed as soon as execute
			// returns, independent of any Hibernate transaction on the same session.
			connection.setAutoCommit(true);// 设置自动提交
			call = connection.prepareCall(sql);
			call.setString(1, startTime);
			call.setString(2, endTime);
			call.setString(3, cityno);
			call.setString(4, batch);
			call.execute();
			// Puts the connection back into manual-commit mode for the session's later work; this
			// step is reached only when execute succeeds.
			connection.setAutoCommit(false);
		} catch (Exception e) {
			// The city code is kept in the message so the failing area can be told apart when the
			// loop in getMonitoringReport aborts.
			throw new RuntimeException("PROC_WMDATASHIS_CITY failed for city " + cityno, e);
		}

	}

	
	/**
	 * Returns one map per child area, keyed by the column alias areano; when nothing matches, the
	 * empty list created first is returned rather than null.
	 */
	private List<Map<String, Object>> province1(Session argSession, String province) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT areano from dyna_wm_area WHERE parentno=:province ";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("province", province);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	
	// max "1" wraps the per-city rows in min/max aggregates over all cities
	private List<Map<String, Object>> provincesql(Session argSession, String startTime, String endTime, String province,
			String max, String batch, String origin) {
		// With max "1", a prefix opens an outer SELECT of min and max for each percentage column
		// and wraps the per-city query as a derived table, closed further down with " ) t". Any
		// other value leaves the per-city query bare. The outer aliases follow the pattern column
		// plus min/max plus suffix, for example xzpermt becomes xzperminmt and xzpermaxmt.
		String sql = "";
		if ("1".equals(max)) {
			sql += "select " + "	min(xzper) as  xzpermin," + "	max(xzper) as  xzpermax," + "	min(xjper) as "
					+ "xjpermin," + "	max(xjper) as xjpermax," + "	min(sjper) as sjpermin," + "	max(sjper) as sjpermax,"
					+ "	min(zzbdper) as zzbdpermin," + "	max(zzbdper) as zzbdpermax," + "	min(bdper) as  bdpermin,"
					+ "	max(bdper) as  bdpermax," + "	min(xzpermt) as  xzperminmt," + "	max(xzpermt) as  xzpermaxmt,"
					+ "	min(xjpermt) as xjperminmt," + "	max(xjpermt) as xjpermaxmt,"
					+ "	min(sjpermt) as sjperminmt," + "	max(sjpermt) as sjpermaxmt,"
					+ "	min(zzbdpermt) as zzbdperminmt," + "	max(zzbdpermt) as zzbdpermaxmt,"
					+ "	min(bdpermt) as  bdperminmt," + "	max(bdpermt) as  bdpermaxmt," + "	min(xzperelm) as  xzperminelm,"
					+ "	max(xzperelm) as  xzpermaxelm," + "	min(xjperelm) as xjperminelm,"
					+ "	max(xjperelm) as xjpermaxelm," + "	min(sjperelm) as sjperminelm,"
					+ "	max(sjperelm) as sjpermaxelm," + "	min(zzbdperelm) as zzbdperminelm,"
					+ "	max(zzbdperelm) as zzbdpermaxelm," + "	min(bdperelm) as  bdperminelm,"
					+ "	max(bdperelm) as  bdpermaxelm," + "	min(xzperbd) as  xzperminbd," + "	max(xzperbd) as  xzpermaxbd,"
					+ "	min(xjperbd) as xjperminbd," + "	max(xjperbd) as xjpermaxbd," + "	min(sjperbd) as sjperminbd,"
					+ "	max(sjperbd) as sjpermaxbd," + "	min(zzbdperbd) as zzbdperminbd,"
					+ "	max(zzbdperbd) as zzbdpermaxbd," + "	min(bdperbd) as  bdperminbd,"
					+ "	max(bdperbd) as  bdpermaxbd" + "	from (";

		}
		// a0 lists the child areas of :province from dyna_wm_area_clone, and every other subquery
		// is LEFT JOINed on cityno, so each city appears even with no history rows. a1 to a7 cover
		// all platforms; a8 to a14 are platform '3' (suffix mt), a15 to a21 platform '1' (suffix
		// elm), a22 to a28 platform '2' (suffix bd). Each percentage is a flag sum divided by the
		// start count, times 100, rounded to two places: flag_xin 3 over shop_nums_start 40 gives
		// 7.50. A zero or missing start count gives 0.00 instead of a division. The column named
		// cityno holds the area name, or 0 when that is null.
		sql += "  SELECT  IFNULL(a0.areaname,0) as cityno," + 
				"		CASE" + 
				"	 WHEN   isNULL( a1.shop_nums_start) THEN 0 ELSE  a1.shop_nums_start END as " + 
				"	nums_start," + 
				"		CASE" + 
				"	 WHEN   isNULL( a2.shop_nums_end) THEN 0 ELSE  a2.shop_nums_end END as " + 
				"	nums_end," + 
				"			(CASE " + 
				" WHEN IFNULL( a1.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a3.flag_xin,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS xzper," + 
				"		(CASE " + 
				" WHEN IFNULL( a1.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a4.flag_xiajia,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS xjper," + 
				"		(CASE " + 
				" WHEN IFNULL( a1.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a5.flag_shangjia,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS sjper," + 
				"		(CASE " + 
				" WHEN IFNULL( a1.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a6.flag_zzbd,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS zzbdper," + 
				"		(CASE " + 
				" WHEN IFNULL( a1.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a7.flag_bd,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS bdper," + 
				"			CASE" + 
				"	 WHEN   isNULL( a8.shop_nums_start) THEN 0 ELSE  a8.shop_nums_start END as " + 
				"	nums_startmt," + 
				"		CASE" + 
				"	 WHEN   isNULL( a9.shop_nums_end) THEN 0 ELSE  a9.shop_nums_end END as " + 
				"	nums_endmt," + 
				"			(CASE " + 
				" WHEN IFNULL( a8.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a10.flag_xin,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS xzpermt," + 
				"		(CASE " + 
				" WHEN IFNULL( a8.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a11.flag_xiajia,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS xjpermt," + 
				"		(CASE " + 
				" WHEN IFNULL( a8.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a12.flag_shangjia,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS sjpermt," + 
				"		(CASE " + 
				" WHEN IFNULL( a8.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a13.flag_zzbd,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS zzbdpermt," + 
				"		(CASE " + 
				" WHEN IFNULL( a8.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a14.flag_bd,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS bdpermt," + 
				"			CASE" + 
				"	 WHEN   isNULL( a15.shop_nums_start) THEN 0 ELSE  a15.shop_nums_start END as " + 
				"	nums_startelm," + 
				"		CASE" + 
				"	 WHEN   isNULL( a16.shop_nums_end) THEN 0 ELSE  a16.shop_nums_end END as " + 
				"	nums_endelm," + 
				"			(CASE " + 
				" WHEN IFNULL( a15.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a17.flag_xin,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS xzperelm," + 
				"		(CASE " + 
				" WHEN IFNULL( a15.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a18.flag_xiajia,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS xjperelm," + 
				"		(CASE " + 
				" WHEN IFNULL( a15.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a19.flag_shangjia,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS sjperelm," + 
				"		(CASE " + 
				" WHEN IFNULL( a15.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a20.flag_zzbd,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS zzbdperelm," + 
				"		(CASE " + 
				" WHEN IFNULL( a15.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a21.flag_bd,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS bdperelm," +  
				"			CASE" + 
				"	 WHEN   isNULL( a22.shop_nums_start) THEN 0 ELSE  a22.shop_nums_start END as " + 
				"	nums_startbd," + 
				"		CASE" + 
				"	 WHEN   isNULL( a23.shop_nums_end) THEN 0 ELSE  a23.shop_nums_end END as " + 
				"	nums_endbd," + 
				"			(CASE " + 
				" WHEN IFNULL( a22.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a24.flag_xin,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS xzperbd," + 
				"		(CASE " + 
				" WHEN IFNULL( a22.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a25.flag_xiajia,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS xjperbd," + 
				"		(CASE " + 
				" WHEN IFNULL( a22.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a26.flag_shangjia,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS sjperbd," + 
				"		(CASE " + 
				" WHEN IFNULL( a22.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a27.flag_zzbd,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS zzbdperbd," + 
				"		(CASE " + 
				" WHEN IFNULL( a22.shop_nums_start,0) = 0.00 " + 
				"	THEN 0.00 " + 
				"	ELSE ROUND(IFNULL(a28.flag_bd,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS bdperbd" + 
				"				" + 
				"from" + 
				"		(SELECT areaname as  areaname,areano as  cityno  from dyna_wm_area_clone where parentno=:province)a0" + 
				"		LEFT JOIN" + 
				"		(SELECT  cityno,sum(shop_nums_start)as shop_nums_start from dyna_wm_his_change_city WHERE  startdate =DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s')  and batch=:batch and origin=:origin	GROUP BY cityno)a1 on a0.cityno=a1.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT  cityno,sum(shop_nums_end)as shop_nums_end from dyna_wm_his_change_city WHERE  enddate =DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	GROUP BY cityno )a2 on a0.cityno=a2.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_xin)as flag_xin from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	GROUP BY cityno)a3 on a0.cityno=a3.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_xiajia)as flag_xiajia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	GROUP BY cityno)a4 on a0.cityno=a4.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_shangjia)as flag_shangjia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	GROUP BY cityno)a5 on a0.cityno=a5.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_zzbd)as flag_zzbd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	GROUP BY cityno)a6 on a0.cityno=a6.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_bd)as flag_bd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	GROUP BY cityno)a7 on a0.cityno=a7.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT  cityno,sum(shop_nums_start)as shop_nums_start from dyna_wm_his_change_city WHERE  startdate =DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s')  and batch=:batch and origin=:origin	  and platform ='3' GROUP BY cityno)a8 on a0.cityno=a8.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT  cityno,sum(shop_nums_end)as shop_nums_end from dyna_wm_his_change_city WHERE  enddate =DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	and platform ='3' GROUP BY cityno )a9 on a0.cityno=a9.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_xin)as flag_xin from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='3'GROUP BY cityno) a10 on a0.cityno=a10.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_xiajia)as flag_xiajia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='3' GROUP BY cityno)a11 on a0.cityno=a11.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_shangjia)as flag_shangjia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='3' GROUP BY cityno)a12 on a0.cityno=a12.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_zzbd)as flag_zzbd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='3' GROUP BY cityno)a13 on a0.cityno=a13.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_bd)as flag_bd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='3' GROUP BY cityno)a14 on a0.cityno=a14.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT  cityno,sum(shop_nums_start)as shop_nums_start from dyna_wm_his_change_city WHERE  startdate =DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s')  and batch=:batch and origin=:origin	  and platform ='1' GROUP BY cityno)a15 on a0.cityno=a15.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT  cityno,sum(shop_nums_end)as shop_nums_end from dyna_wm_his_change_city WHERE  enddate =DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	and platform ='1' GROUP BY cityno )a16 on a0.cityno=a16.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_xin)as flag_xin from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='1'GROUP BY cityno) a17 on a0.cityno=a17.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_xiajia)as flag_xiajia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='1' GROUP BY cityno)a18 on a0.cityno=a18.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_shangjia)as flag_shangjia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='1' GROUP BY cityno)a19 on a0.cityno=a19.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_zzbd)as flag_zzbd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='1' GROUP BY cityno)a20 on a0.cityno=a20.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_bd)as flag_bd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='1' GROUP BY cityno)a21 on a0.cityno=a21.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT  cityno,sum(shop_nums_start)as shop_nums_start from dyna_wm_his_change_city WHERE  startdate =DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s')  and batch=:batch and origin=:origin	  and platform ='2' GROUP BY cityno)a22 on a0.cityno=a22.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT  cityno,sum(shop_nums_end)as shop_nums_end from dyna_wm_his_change_city WHERE  enddate =DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	and platform ='2' GROUP BY cityno )a23 on a0.cityno=a23.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_xin)as flag_xin from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='2' GROUP BY cityno) a24 on a0.cityno=a24.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_xiajia)as flag_xiajia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='2' GROUP BY cityno)a25 on a0.cityno=a25.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_shangjia)as flag_shangjia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	 and platform ='2' GROUP BY cityno)a26 on a0.cityno=a26.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_zzbd)as flag_zzbd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')   and batch=:batch and origin=:origin	  and platform ='2' GROUP BY cityno)a27 on a0.cityno=a27.cityno" + 
				"		LEFT JOIN" + 
				"		(SELECT cityno,sum(flag_bd)as flag_bd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')   and batch=:batch and origin=:origin	   and platform ='2' GROUP BY cityno)a28 on a0.cityno=a28.cityno";

		// Closes the derived table opened by the min/max prefix; the alias t is needed because
		// MySQL requires every derived table to have a name.
		if ("1".equals(max)) {
			sql += " ) t";

		}

		// Column aliases become the map keys through ALIAS_TO_ENTITY_MAP, so renaming an alias in
		// the SQL changes the key the template must read.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// All values are bound as strings; each named parameter such as :batch appears in many
		// subqueries, and one setString covers every occurrence of that name.
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("province", province);
		query.setString("batch", batch);
		query.setString("origin", origin);
		// Yields one row per city for the plain form or a single aggregate row for the "1" form;
		// the fallback empty list applies only to the plain form with no cities.
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Looks up the province's own name by its area code in dyna_wm_area_clone, the same table that
	 * supplies the city list in provincesql. It returns an empty list, not null, when the code is
	 * unknown.
	 */
	private List<Map<String, Object>> province(Session argSession, String province) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		String sql = "SELECT areaname from dyna_wm_area_clone WHERE areano=:province ";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("province", province);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}

	/**
	 * Runs the province excel template once with fixed arguments, using the Hibernate session of
	 * the current context, so a full report can be produced outside the normal caller.
	 */
	public static void main(String[] args) throws Exception {

		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();

		// The template is looked up by type GENERATE_DATA_EXCEL_PROVINCE through WordTemplateMng,
		// and createWord gets the same session, so all of its queries share that session's
		// connection.
		IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.GENERATE_DATA_EXCEL_PROVINCE,
				hsession);
		iWordTemplate.createWord(hsession, "2016-01-01", "2018-11-05", "", "", "1", "", "340000",
				"181105-1541384097550", "1");

	}
}
