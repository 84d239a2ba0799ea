/*
 * Builds per-city monitoring data for a report from the dyna_wm_his_change_city table through a
 * Hibernate session. The varargs getMonitoringReport unpacks a start time, an end time, one or
 * more comma-separated city codes, a batch and an origin. It calls queryCityData once per city
 * code and keeps the first row of each. queryCityData runs one native SQL statement that returns
 * start and end shop counts and twenty rounded percentages per city, split into one overall group
 * and three platform groups. cityExcelmax then finds the highest and lowest value of each
 * percentage across cities by sorting the shared row list in place through max and min.
 */
package bbs.templatedata.impl;

import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

/**
 * Of the two getMonitoringReport overloads, only the varargs one adds behavior here; the
 * five-argument one hands everything to AbstractDataAssembly.
 */
public class CityBdDataAssembly  extends AbstractDataAssembly {
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


	/**
	 * Passes the five named arguments unchanged to the superclass, so no query, splitting or
	 * min/max work from this class runs on this path.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city, String company)
			throws Exception {
		return super.getMonitoringReport(argSession, startTime, endTime, city, company);

	}
	/**
	 * Expects positional arguments: 0 start time, 1 end time, 2 city code or comma-separated
	 * codes, 4 batch, 5 origin, all Strings; position 3 is neither checked nor read. The result
	 * map holds two entries: "cityExcel", the list of per-city row maps, and "cityExcelmax", the
	 * map of extreme percentages.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms)
			throws Exception {
		Map<String, Object> result = new HashMap<>();
		// A null element also fails instanceof, so a missing argument ends in this Exception
		// rather than a NullPointerException later; an array shorter than six elements throws
		// ArrayIndexOutOfBoundsException at the first missing index instead.
		if (!(arcParms[0] instanceof String)) {
			throw new Exception("传入的开始时间类型错误");
		}
		// Passed to SQL as text and formatted there by DATE_FORMAT, so it must be a string MySQL
		// can read as a date-time, for example yyyy-MM-dd or yyyy-MM-dd HH:mm:ss.
		String _startTime = (String) arcParms[0];

		if (!(arcParms[1] instanceof String)) {
			throw new Exception("传入的结束时间类型错误");
		}
		// Only the date part matters for the end side of the query, because the SQL pattern
		// replaces the time with a fixed end-of-day time.
		String _endTime = (String) arcParms[1];

		if (!(arcParms[2] instanceof String )) {
			throw new Exception("传入的城市编号信息错误");
		}
		// May be a single code or several codes joined by commas; the branch below tells the two
		// apart.
		String _cityno = (String) arcParms[2];

		if (!(arcParms[4] instanceof String )) {
			throw new Exception("传入的城市编号信息错误");
		}
		// Bound as the batch parameter of every sub-select, so rows from other batches never enter
		// any sum.
		String _batch = (String) arcParms[4];

		if (!(arcParms[5] instanceof String )) {
			throw new Exception("传入的城市编号信息错误");
		}
		// Bound as the origin parameter of every sub-select alongside batch.
		String origin = (String) arcParms[5];


		System.out.println(new StringBuilder("orign ").append(origin).toString());

		// Receives one row map per requested city, in the order the codes appear in the argument,
		// until cityExcelmax re-sorts it.
		List<Map<String, Object>> cityExcel = new ArrayList<>();

		// Each code gets its own query. With "A,B" as input, two queries run and the list holds
		// two maps. String.split drops trailing empty strings, so "A,B," also yields two codes,
		// while "A,,B" yields an empty code in the middle that is queried like any other.
		if(_cityno.contains(",")){
			String[] strarray=_cityno.split(",");
			for (String city: strarray) {
				// Only the first row is kept. The base sub-select of the SQL matches on one area
				// code, so a code with no area row gives an empty list and get(0) throws
				// IndexOutOfBoundsException, which leaves getMonitoringReport without a result.
				Map<String, Object> map =  queryCityData(argSession,_startTime,_endTime,city,_batch,origin).get(0);
				System.out.println(new StringBuilder("map").append(map).toString());
				cityExcel.add(map);
			}
		}
		else{
			// Same single-row rule as the loop: the code must match an area row or get(0) throws.
			Map<String, Object> map=  queryCityData(argSession,_startTime,_endTime,_cityno,_batch,origin).get(0);
			System.out.println(new StringBuilder("map").append(map).toString());
			cityExcel.add(map);
		}
		// Must run after every city row is added. Because it sorts this same list object in place,
		// the list stored under "cityExcel" ends up in whatever order the last sort inside
		// cityExcelmax leaves, which is ascending by bdperbd, and not in request order.
		Map<String, Object> cityExcelmax =cityExcelmax(cityExcel);
		result.put("cityExcel", cityExcel);
		result.put("cityExcelmax",cityExcelmax);

		return result;

	}
	/**
	 * Produces forty entries, a maximum and a minimum for each of the twenty percentage columns.
	 * Key names insert "max" or "min" after "per" and keep any suffix, for example "xzper" gives
	 * "xzpermax" and "xzpermin", and "xzpermt" gives "xzpermaxmt". Each pair is found by sorting
	 * the list and reading element 0, so an empty list would throw at the first get(0); the caller
	 * always passes at least one row.
	 */
	private  Map<String, Object> cityExcelmax(List<Map<String, Object>> cityExcel){

		Map<String,Object> cityExcelmax =new HashMap<>();

		// Sorts descending, so element 0 now holds the largest xzper. Worked case: values 3.5, 1.2
		// and 8.0 become 8.0, 3.5, 1.2, and 8.0 is read.
		max(cityExcel,"xzper");

		// Goes through toString and parseDouble because the SQL result is typed by the JDBC driver
		// rather than as Double. The CASE expressions in the query make every percentage column
		// non-null, so toString cannot meet a null here.
		Double xzpermax= Double.parseDouble(cityExcel.get(0).get("xzper").toString());
		cityExcelmax.put("xzpermax", xzpermax);
		// Ascending sort; with the same values 3.5, 1.2 and 8.0, element 0 is now 1.2.
		min(cityExcel,"xzper");
		Double xzpermin= Double.parseDouble(cityExcel.get(0).get("xzper").toString());
		cityExcelmax.put("xzpermin", xzpermin);


		max(cityExcel,"xjper");
		Double xjpermax= Double.parseDouble(cityExcel.get(0).get("xjper").toString());
		cityExcelmax.put("xjpermax", xjpermax);
		min(cityExcel,"xjper");
		Double xjpermin= Double.parseDouble(cityExcel.get(0).get("xjper").toString());
		cityExcelmax.put("xjpermin", xjpermin);

		max(cityExcel,"sjper");
		Double sjpermax= Double.parseDouble(cityExcel.get(0).get("sjper").toString());
		cityExcelmax.put("sjpermax", sjpermax);
		min(cityExcel,"sjper");
		Double sjpermin= Double.parseDouble(cityExcel.get(0).get("sjper").toString());
		cityExcelmax.put("sjpermin", sjpermin);


		max(cityExcel,"zzbdper");
		Double zzbdpermax= Double.parseDouble(cityExcel.get(0).get("zzbdper").toString());
		cityExcelmax.put("zzbdpermax", zzbdpermax);
		min(cityExcel,"zzbdper");
		Double zzbdpermin= Double.parseDouble(cityExcel.get(0).get("zzbdper").toString());
		cityExcelmax.put("zzbdpermin", zzbdpermin);


		max(cityExcel,"bdper");
		Double bdpermax= Double.parseDouble(cityExcel.get(0).get("bdper").toString());
		cityExcelmax.put("bdpermax", bdpermax);
		min(cityExcel,"bdper");
		Double bdpermin= Double.parseDouble(cityExcel.get(0).get("bdper").toString());
		cityExcelmax.put("bdpermin", bdpermin);


		//mt
		max(cityExcel,"xzpermt");
		Double xzpermaxmt= Double.parseDouble(cityExcel.get(0).get("xzpermt").toString());
		cityExcelmax.put("xzpermaxmt", xzpermaxmt);
		min(cityExcel,"xzpermt");
		Double xzperminmt= Double.parseDouble(cityExcel.get(0).get("xzpermt").toString());
		cityExcelmax.put("xzperminmt", xzperminmt);


		max(cityExcel,"xjpermt");
		Double xjpermaxmt= Double.parseDouble(cityExcel.get(0).get("xjpermt").toString());
		cityExcelmax.put("xjpermaxmt", xjpermaxmt);
		min(cityExcel,"xjpermt");
		Double xjperminmt= Double.parseDouble(cityExcel.get(0).get("xjpermt").toString());
		cityExcelmax.put("xjperminmt", xjperminmt);


		max(cityExcel,"sjpermt");
		Double sjpermaxmt= Double.parseDouble(cityExcel.get(0).get("sjpermt").toString());
		cityExcelmax.put("sjpermaxmt", sjpermaxmt);
		min(cityExcel,"sjpermt");
		Double sjperminmt= Double.parseDouble(cityExcel.get(0).get("sjpermt").toString());
		cityExcelmax.put("sjperminmt", sjperminmt);


		max(cityExcel,"zzbdpermt");
		Double zzbdpermaxmt= Double.parseDouble(cityExcel.get(0).get("zzbdpermt").toString());
		cityExcelmax.put("zzbdpermaxmt", zzbdpermaxmt);
		min(cityExcel,"zzbdpermt");
		Double zzbdperminmt= Double.parseDouble(cityExcel.get(0).get("zzbdpermt").toString());
		cityExcelmax.put("zzbdperminmt", zzbdperminmt);


		max(cityExcel,"bdpermt");
		Double bdpermaxmt= Double.parseDouble(cityExcel.get(0).get("bdpermt").toString());
		cityExcelmax.put("bdpermaxmt", bdpermaxmt);
		min(cityExcel,"bdpermt");
		Double bdperminmt= Double.parseDouble(cityExcel.get(0).get("bdpermt").toString());
		cityExcelmax.put("bdperminmt", bdperminmt);

		//elm

		max(cityExcel,"xzperelm");
		Double xzpermaxelm= Double.parseDouble(cityExcel.get(0).get("xzperelm").toString());
		cityExcelmax.put("xzpermaxelm", xzpermaxelm);
		min(cityExcel,"xzperelm");
		Double xzperminelm= Double.parseDouble(cityExcel.get(0).get("xzperelm").toString());
		cityExcelmax.put("xzperminelm", xzperminelm);


		max(cityExcel,"xjperelm");
		Double xjpermaxelm= Double.parseDouble(cityExcel.get(0).get("xjperelm").toString());
		cityExcelmax.put("xjpermaxelm", xjpermaxelm);
		min(cityExcel,"xjperelm");
		Double xjperminelm= Double.parseDouble(cityExcel.get(0).get("xjperelm").toString());
		cityExcelmax.put("xjperminelm", xjperminelm);


		max(cityExcel,"sjperelm");
		Double sjpermaxelm= Double.parseDouble(cityExcel.get(0).get("sjperelm").toString());
		cityExcelmax.put("sjpermaxelm", sjpermaxelm);
		min(cityExcel,"sjperelm");
		Double sjperminelm= Double.parseDouble(cityExcel.get(0).get("sjperelm").toString());
		cityExcelmax.put("sjperminelm", sjperminelm);


		max(cityExcel,"zzbdperelm");
		Double zzbdpermaxelm= Double.parseDouble(cityExcel.get(0).get("zzbdperelm").toString());
		cityExcelmax.put("zzbdpermaxelm", zzbdpermaxelm);
		min(cityExcel,"zzbdperelm");
		Double zzbdperminelm= Double.parseDouble(cityExcel.get(0).get("zzbdperelm").toString());
		cityExcelmax.put("zzbdperminelm", zzbdperminelm);


		max(cityExcel,"bdperelm");
		Double bdpermaxelm= Double.parseDouble(cityExcel.get(0).get("bdperelm").toString());
		cityExcelmax.put("bdpermaxelm", bdpermaxelm);
		min(cityExcel,"bdperelm");
		Double bdperminelm= Double.parseDouble(cityExcel.get(0).get("bdperelm").toString());
		cityExcelmax.put("bdperminelm", bdperminelm);


		//bd
		max(cityExcel,"xzperbd");
		Double xzpermaxbd= Double.parseDouble(cityExcel.get(0).get("xzperbd").toString());
		cityExcelmax.put("xzpermaxbd", xzpermaxbd);
		min(cityExcel,"xzperbd");
		Double xzperminbd= Double.parseDouble(cityExcel.get(0).get("xzperbd").toString());
		cityExcelmax.put("xzperminbd", xzperminbd);


		max(cityExcel,"xjperbd");
		Double xjpermaxbd= Double.parseDouble(cityExcel.get(0).get("xjperbd").toString());
		cityExcelmax.put("xjpermaxbd", xjpermaxbd);
		min(cityExcel,"xjperbd");
		Double xjperminbd= Double.parseDouble(cityExcel.get(0).get("xjperbd").toString());
		cityExcelmax.put("xjperminbd", xjperminbd);



		max(cityExcel,"sjperbd");
		Double sjpermaxbd= Double.parseDouble(cityExcel.get(0).get("sjperbd").toString());
		cityExcelmax.put("sjpermaxbd", sjpermaxbd);
		min(cityExcel,"sjperbd");
		Double sjperminbd= Double.parseDouble(cityExcel.get(0).get("sjperbd").toString());
		cityExcelmax.put("sjperminbd", sjperminbd);



		max(cityExcel,"zzbdperbd");
		Double zzbdpermaxbd= Double.parseDouble(cityExcel.get(0).get("zzbdperbd").toString());
		cityExcelmax.put("zzbdpermaxbd", zzbdpermaxbd);
		min(cityExcel,"zzbdperbd");
		Double zzbdperminbd= Double.parseDouble(cityExcel.get(0).get("zzbdperbd").toString());
		cityExcelmax.put("zzbdperminbd", zzbdperminbd);



		max(cityExcel,"bdperbd");
		Double bdpermaxbd= Double.parseDouble(cityExcel.get(0).get("bdperbd").toString());
		cityExcelmax.put("bdpermaxbd", bdpermaxbd);
		min(cityExcel,"bdperbd");
		Double bdperminbd= Double.parseDouble(cityExcel.get(0).get("bdperbd").toString());
		cityExcelmax.put("bdperminbd", bdperminbd);



		// Holds only Double extremes; the rows themselves are returned separately by the caller
		// under "cityExcel".
		return cityExcelmax;

	}


	/**
	 * Sorts the caller's list in place, largest value of column nun first. Collections.sort is
	 * stable, so rows with equal values keep the order the previous sort gave them. A row lacking
	 * the key, or a value that does not parse as a number, makes the sort throw.
	 */
	private void max(List<Map<String, Object>> cityExcel,final String nun){
		Collections.sort(cityExcel, new Comparator<Map<String, Object>>() {

            @Override
            public int compare(Map<String, Object> o1,
                               Map<String, Object> o2) {
                String name1 = o1.get(nun).toString();
                String name2 = o2.get(nun).toString();
                // Arguments are reversed, parsed second against parsed first, which is what turns
                // Double.compare into a descending order.
                return Double.compare(Double.parseDouble(name2), Double.parseDouble(name1));
            }
        });
	}
	/**
	 * Mirror of max: sorts the same list in place with the smallest value of column nun first,
	 * also stable for ties.
	 */
	private void min(List<Map<String, Object>> cityExcel,final String nun){
		Collections.sort(cityExcel, new Comparator<Map<String, Object>>() {

            @Override
            public int compare(Map<String, Object> o1,
                               Map<String, Object> o2) {
                String name1 = o1.get(nun).toString();
                String name2 = o2.get(nun).toString();
                // Natural argument order, so the order is ascending.
                return Double.compare(Double.parseDouble(name1), Double.parseDouble(name2));
            }
        });
	}

	/**
	 * Returns the rows of one native query for a single area code, each row being a map from
	 * column alias to value. When the query yields nothing, a new empty list is returned instead
	 * of the query's own list.
	 */
	private List<Map<String, Object>> queryCityData(Session argSession, String  startTime, String endTime,
													String cityno, String batch,String origin
														) {


		// Writes every bound value to standard output before the query runs.
		System.out.println(new StringBuilder("startTime").append(startTime).toString());
		System.out.println(new StringBuilder("endTime").append(endTime).toString());
		System.out.println(new StringBuilder("cityno").append(cityno).toString());
		System.out.println(new StringBuilder("batch").append(batch).toString());
		System.out.println(new StringBuilder("origin").append(origin).toString());
		// The base sub-select a0 picks the area whose areano equals the city code and self-joins
		// its parent area to expose the parent's name as province. Twenty-eight LEFT JOINed
		// aggregates, a1 to a28, sum dyna_wm_his_change_city per cityno for the same batch and
		// origin: a1 to a7 over all platforms, a8 to a14 for platform '3', a15 to a21 for '1', a22
		// to a28 for '2'. Start counts match startdate against startTime. End counts and flag sums
		// match enddate against endTime's date at 23:59:59. LEFT JOIN keeps the city row even when
		// no history row matches.
		String sql =" SELECT "
				+"	a0.province  as  province , "
				+"		 a0.areaname as cityno, "

				+"	CASE	 WHEN   isNULL( a1.shop_nums_start) THEN 0 ELSE  a1.shop_nums_start END as 	nums_start,"

				+"		CASE	 WHEN   isNULL( a2.shop_nums_end) THEN 0 ELSE  a2.shop_nums_end END as 	nums_end,"


				+"			(CASE  WHEN IFNULL( a1.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a3.flag_xin,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS xzper,"


				+"		(CASE  WHEN IFNULL( a1.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a4.flag_xiajia,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS xjper,"


				+"		(CASE  WHEN IFNULL( a1.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a5.flag_shangjia,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS sjper,"


				+"		(CASE  WHEN IFNULL( a1.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a6.flag_zzbd,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS zzbdper,"


				+"		(CASE  WHEN IFNULL( a1.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a7.flag_bd,0) / IFNULL( a1.shop_nums_start,0) * 100,2) END) AS bdper,"



				+"		CASE	 WHEN   isNULL( a8.shop_nums_start) THEN 0 ELSE  a8.shop_nums_start END as 	nums_startmt,"

				+"		CASE	 WHEN   isNULL( a9.shop_nums_end) THEN 0 ELSE  a9.shop_nums_end END as 	nums_endmt,"


				+"			(CASE  WHEN IFNULL( a8.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a10.flag_xin,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS xzpermt,"


				+"		(CASE  WHEN IFNULL( a8.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a11.flag_xiajia,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS xjpermt,"


				+"		(CASE  WHEN IFNULL( a8.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a12.flag_shangjia,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS sjpermt," 


				+"		(CASE  WHEN IFNULL( a8.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a13.flag_zzbd,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS zzbdpermt," 


				+"		(CASE  WHEN IFNULL( a8.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a14.flag_bd,0) / IFNULL( a8.shop_nums_start,0) * 100,2) END) AS bdpermt,"


				+"		CASE	 WHEN   isNULL( a15.shop_nums_start) THEN 0 ELSE  a15.shop_nums_start END as 	nums_startelm,"

				+"		CASE	 WHEN   isNULL( a16.shop_nums_end) THEN 0 ELSE  a16.shop_nums_end END as 	nums_endelm,"


				+"			(CASE  WHEN IFNULL( a15.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a17.flag_xin,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS xzperelm,"


				+"		(CASE  WHEN IFNULL( a15.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a18.flag_xiajia,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS xjperelm,"


				+"		(CASE  WHEN IFNULL( a15.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a19.flag_shangjia,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS sjperelm,"


				+"		(CASE  WHEN IFNULL( a15.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a20.flag_zzbd,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS zzbdperelm,"


				+"		(CASE  WHEN IFNULL( a15.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a21.flag_bd,0) / IFNULL( a15.shop_nums_start,0) * 100,2) END) AS bdperelm,"


				+"		CASE	 WHEN   isNULL( a22.shop_nums_start) THEN 0 ELSE  a22.shop_nums_start END as 	nums_startbd,"

				+"		CASE	 WHEN   isNULL( a23.shop_nums_end) THEN 0  ELSE  a23.shop_nums_end END as 	nums_endbd,"


				+"			(CASE  WHEN IFNULL( a22.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a24.flag_xin,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS xzperbd,"


				+"		(CASE  WHEN IFNULL( a22.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a25.flag_xiajia,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS xjperbd,"


				+"		(CASE  WHEN IFNULL( a22.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a26.flag_shangjia,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS sjperbd,"


				+"		(CASE  WHEN IFNULL( a22.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a27.flag_zzbd,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS zzbdperbd,"


				+"		(CASE  WHEN IFNULL( a22.shop_nums_start,0) = 0.00 	THEN 0.00 	ELSE ROUND(IFNULL(a28.flag_bd,0) / IFNULL( a22.shop_nums_start,0) * 100,2) END) AS bdperbd"


				+"			from"


				+"			(select a0.areaname as areaname   ,a0.areano as cityno ,a1.areaname as province"
				+"  from dyna_wm_area_clone a0 LEFT join dyna_wm_area_clone a1 on a0.parentno=a1.areano"
				+" where a0.areano=:cityno)a0"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(shop_nums_start)as shop_nums_start from dyna_wm_his_change_city WHERE  startdate =DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s' ) and batch=:batch and origin=:origin"	
				+"	 GROUP BY cityno)a1 on a0.cityno=a1.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(shop_nums_end)as shop_nums_end from dyna_wm_his_change_city WHERE  enddate =DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	GROUP BY cityno )a2 on a0.cityno=a2.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_xin)as flag_xin from dyna_wm_his_change_city WHERE enddate=	DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	GROUP BY cityno)a3 on a0.cityno=a3.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_xiajia)as flag_xiajia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin"	
				+" 	GROUP BY cityno)a4 on a0.cityno=a4.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_shangjia)as flag_shangjia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	GROUP BY cityno)a5 on a0.cityno=a5.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_zzbd)as flag_zzbd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	GROUP BY cityno)a6 on a0.cityno=a6.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_bd)as flag_bd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	GROUP BY cityno)a7 on a0.cityno=a7.cityno"


				+"			LEFT JOIN"


				+"			(SELECT  cityno,sum(shop_nums_start)as shop_nums_start from dyna_wm_his_change_city WHERE  startdate =DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='3' GROUP BY cityno)a8 on a0.cityno=a8.cityno"


				+"			LEFT JOIN"


				+"			(SELECT  cityno,sum(shop_nums_end)as shop_nums_end from dyna_wm_his_change_city WHERE  enddate =DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	and platform ='3' GROUP BY cityno )a9 on a0.cityno=a9.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_xin)as flag_xin from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='3'GROUP BY cityno) a10 on a0.cityno=a10.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_xiajia)as flag_xiajia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin"	
				+" 	 and platform ='3' GROUP BY cityno)a11 on a0.cityno=a11.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_shangjia)as flag_shangjia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='3' GROUP BY cityno)a12 on a0.cityno=a12.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_zzbd)as flag_zzbd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='3' GROUP BY cityno)a13 on a0.cityno=a13.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_bd)as flag_bd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin"	
				+" 	 and platform ='3' GROUP BY cityno)a14 on a0.cityno=a14.cityno"


				+"			LEFT JOIN"


				+"			(SELECT  cityno,sum(shop_nums_start)as shop_nums_start from dyna_wm_his_change_city WHERE  startdate =DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='1' GROUP BY cityno)a15 on a0.cityno=a15.cityno"


				+"			LEFT JOIN"


				+"			(SELECT  cityno,sum(shop_nums_end)as shop_nums_end from dyna_wm_his_change_city WHERE  enddate =DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	and platform ='1' GROUP BY cityno )a16 on a0.cityno=a16.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_xin)as flag_xin from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='1'GROUP BY cityno) a17 on a0.cityno=a17.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_xiajia)as flag_xiajia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin"	
				+" 	 and platform ='1' GROUP BY cityno)a18 on a0.cityno=a18.cityno"
				+"	    	LEFT JOIN"
				+"	    	(SELECT cityno,sum(flag_shangjia)as flag_shangjia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='1' GROUP BY cityno)a19 on a0.cityno=a19.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_zzbd)as flag_zzbd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='1' GROUP BY cityno)a20 on a0.cityno=a20.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_bd)as flag_bd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='1' GROUP BY cityno)a21 on a0.cityno=a21.cityno"


				+"			LEFT JOIN"


				+"			(SELECT  cityno,sum(shop_nums_start)as shop_nums_start from dyna_wm_his_change_city WHERE  startdate =DATE_FORMAT(:startTime,'%Y-%m-%d %H:%i:%s')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='2' GROUP BY cityno)a22 on a0.cityno=a22.cityno"


				+"			LEFT JOIN"


				+"			(SELECT  cityno,sum(shop_nums_end)as shop_nums_end from dyna_wm_his_change_city WHERE  enddate =DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	and platform ='2' GROUP BY cityno )a23 on a0.cityno=a23.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_xin)as flag_xin from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='2' GROUP BY cityno) a24 on a0.cityno=a24.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_xiajia)as flag_xiajia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin"	
				+" 	 and platform ='2' GROUP BY cityno)a25 on a0.cityno=a25.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_shangjia)as flag_shangjia from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='2' GROUP BY cityno)a26 on a0.cityno=a26.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_zzbd)as flag_zzbd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='2' GROUP BY cityno)a27 on a0.cityno=a27.cityno"


				+"			LEFT JOIN"


				+"			(SELECT cityno,sum(flag_bd)as flag_bd from dyna_wm_his_change_city WHERE enddate=DATE_FORMAT(:endTime,'%Y-%m-%d %23:%59:%59')  and batch=:batch and origin=:origin	"
				+" 	 and platform ='2' GROUP BY cityno)a28 on a0.cityno=a28.cityno"
				;


		// Stays empty, and is returned as such, when the query finds no rows.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the SQL column aliases, which is
		// why callers read keys such as "xzper" and "bdperbd" by name.
		Query query = argSession.createSQLQuery(sql).setResultTransformer(
				Transformers.ALIAS_TO_ENTITY_MAP);
		// Each named parameter appears many times in the statement, and one setString binds every
		// occurrence.
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("cityno", cityno);
		query.setString("batch", batch);
		// All five parameters must be bound before list() runs, or Hibernate rejects the query for
		// an unbound name.
		query.setString("origin", origin);

		// Raw List from Hibernate; every element is a Map<String, Object> because of the
		// transformer set above.
		List list = query.list();

		// The size check only decides between the fresh empty list and the query's list; the rows
		// are never copied.
		if (list.size() > 0)
			result = list;
		return result;
	}

	/**
	 * Manual entry point that runs report generation through the word-template manager with
	 * literal arguments, using the Hibernate session of the current context rather than building
	 * its own.
	 */
	public static void main(String[] args) throws Exception {

		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		// Selects the template registered for GENERATE_DATA_EXCEL_CITYNO and binds it to the same
		// session that createWord receives below.
		IWordTemplate iWordTemplate = WordTemplateMng
				.getUserInstance(WordTemplateType.GENERATE_DATA_EXCEL_CITYNO, hsession);
		iWordTemplate.createWord(hsession, "2018-09-12","2018-09-29", "" ,"" , "1","","330800","180929-1538200483940");

	}
}
