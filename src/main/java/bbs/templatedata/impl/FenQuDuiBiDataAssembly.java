/*
 * Builds the data map for a Word report comparing three delivery platforms, using a Hibernate
 * session and native SQL over DYNA_WM_Report_Month. The varargs getMonitoringReport checks its
 * eight string arguments and derives the two earlier month-end dates from the end date. It then
 * runs the summary, per-area and three-period queries once per platform code and for the combined
 * set. Query rows come back as alias-keyed maps, are compared by bianhuayyzz/bianhuaxkz, and are
 * flattened by getQueYeZhiZhao into value lists. getPieChart turns those lists into chart point
 * XML. Every result goes into one HashMap that the template fills from.
 */
package bbs.templatedata.impl;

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

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

/**
 * 第二份模版
 */
public class FenQuDuiBiDataAssembly extends AbstractDataAssembly {

	/**
	 * Formats the generation date as yyyy-MM-dd for the "datetime" entry. It is an instance field,
	 * so every call on the same object shares it.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
	/**
	 * Forwards to the inherited implementation with the arguments unchanged; this class adds
	 * nothing on this path.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession,String startTime, String endTime, String city, String company) throws Exception {
		return super.getMonitoringReport(argSession, startTime, endTime, city, company);
	}

	/**
	 * Expects eight arguments in this order: start time, end time, city, company, company URL,
	 * batch, city number and origin code. Dates must be yyyy-MM-dd strings, because the month
	 * logic splits on "-". Returns one map whose keys the template reads, so renaming a key breaks
	 * the matching template field.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
		Map<String, Object>  result = new HashMap<String, Object>();
		// instanceof is false for null as well as for non-strings, so a null argument also throws.
		// Passing fewer than eight arguments fails earlier, with ArrayIndexOutOfBoundsException.
		if (!(arcParms[0] instanceof java.lang.String)) {
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime = (String) arcParms[0];
			
		if (!(arcParms[1] instanceof java.lang.String)) {
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime = (String) arcParms[1];
		
		if (!(arcParms[2] instanceof java.lang.String)) {
			throw new Exception("传入的省份信息错误");
		}
		String _city = (String) arcParms[2];

		if (!(arcParms[3] instanceof java.lang.String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company = (String) arcParms[3];

		if (!(arcParms[4] instanceof java.lang.String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company_url = (String) arcParms[4];
		
		if (!(arcParms[5] instanceof java.lang.String)) {
			throw new Exception("批次号为空");
		}
		String _batch = (String) arcParms[5];
		
		if (!(arcParms[6] instanceof java.lang.String)) {
			throw new Exception("城市编号为空");
		}
		String _cityno = (String) arcParms[6];
		
		if (!(arcParms[7] instanceof java.lang.String)) {
			throw new Exception("省份为空");
		}
		String _origin = (String) arcParms[7];
		
		// Fixed labels, including the display names for platforms 3, 1 and 2 in the order the
		// queries below use them.
		result.put("title", "外卖平台监测报告");
		
		// Turns the origin code into a display label through getorigin; unknown codes give an
		// empty string.
		result.put("origin", getorigin(_origin));
		
		String _sourcetxt_meituan = "美团";
		String _sourcetxt_elma = "饿了么";
		String _sourcetxt_baidu = "百度";
		result.put("sourcetxt_meituan", _sourcetxt_meituan);
		result.put("sourcetxt_elma", _sourcetxt_elma);
		result.put("sourcetxt_baidu", _sourcetxt_baidu);
		
		result.put("datetime", sdf.format(new Date()));

		result.put("contents", "外卖平台违规现象统计");
		// Removes every "市" character from the city name for display. The unchanged _city is still
		// what the queries match on.
		result.put("area", _city.replace("市", ""));
		result.put("company", _company);
		result.put("company_url", _company_url);
		//本月定义
		String [] Dy = _endTime.split("-");
		// Integer.parseInt drops a leading zero, so "2018-06-30" gives 6. Both branches then yield
		// the same digits, "6" or "11".
		Integer Dy1 = Integer.parseInt(Dy[1]);
		String monthdy = "";
		if(Dy1 >= 10){
			monthdy = Dy1.toString();
		}else{
			monthdy = Dy1.toString().substring(0, 1);
		}			
		result.put("monthdy", monthdy);
		
		String [] Sy = _endTime.split("-");
		// Previous month with year rollover. "2018-01-15" gives month 12 of 2017; "2018-11-08"
		// gives month 10 of 2018.
		Integer monthSyNum = Integer.parseInt(Sy[1]);
		Integer monthSy = null;
		String yearSy = Sy[0];
		if(monthSyNum == 1){
			monthSy = 12;
			yearSy = String.valueOf(Integer.parseInt(Sy[0]) - 1);
		}else{
			monthSy = monthSyNum - 1; 
		}			
		String _endTimeSy = "";
		// Rebuilds a zero-padded yyyy-MM-dd string and copies the day unchanged, so "2018-03-31"
		// becomes "2018-02-31". That works only because the value is compared as a string against
		// DATE_FORMAT output, never parsed as a date.
		if(monthSy >= 10){
			_endTimeSy = yearSy+"-"+monthSy+"-"+Sy[2];
		}else{
			_endTimeSy = yearSy+"-0"+monthSy+"-"+Sy[2];
		}
		result.put("monthSy", monthSy);
		
		String [] Ssy = _endTime.split("-");
		// Two months earlier, with rollover for January and February. "2018-01-15" gives
		// "2017-11-15", "2018-02-15" gives "2017-12-15", and "2018-05-15" gives "2018-03-15". The
		// month-3 branch gives 1, the same as the general formula.
		Integer monthSsyNum = Integer.parseInt(Ssy[1]);
		Integer monthSsy = null;
		String yearSsy = Ssy[0];
		if(monthSsyNum == 1){
			monthSsy = 11;
			yearSsy = String.valueOf(Integer.parseInt(Ssy[0]) - 1);
		}else if(monthSsyNum == 2){
			monthSsy = 12;
			yearSsy = String.valueOf(Integer.parseInt(Ssy[0]) - 1);
		}else if(monthSsyNum == 3){
			monthSsy = 1;
		}else{
			monthSsy = monthSsyNum - 2; 
		}
		String _endTimeSsy = "";
		if(monthSsy >= 10){
			_endTimeSsy = yearSsy+"-"+monthSsy+"-"+Ssy[2];
		}else{
			_endTimeSsy = yearSsy+"-0"+monthSsy+"-"+Ssy[2];
		}	
		result.put("monthSsy", monthSsy);
		// A literal SQL IN list; getHuiZongJianBaoTotal and getFenQuSanDa splice it straight into
		// their SQL text.
		String platform = "('1','2','3')";
		
		//上上月
		List<Map<String, Object>> SanDaTotalSsy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSsy, _city, _batch, _origin, platform);
		// get(0) always finds a row, because the query joins aggregate-only subqueries and so
		// returns exactly one row. Each period runs from _startTime to its own end date, so the
		// three periods are cumulative rather than single months.
		Map<String, Object> dataSsy = SanDaTotalSsy.get(0);
		result.put("dataSsy", dataSsy);
		
		//上上月饿了么
		List<Map<String, Object>> ElmTotalSsy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSsy, _city, _batch, _origin, "('1')");
		// Platform codes follow the comments: '1' is 饿了么, '2' is 百度 and '3' is 美团. These same
		// codes are passed unquoted to getQuYyzz and getQuXkz.
		Map<String, Object> ElmdataSsy = ElmTotalSsy.get(0);
		result.put("ElmdataSsy", ElmdataSsy);
		
		//上上月百度
		List<Map<String, Object>> BaiDuTotalSsy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSsy, _city, _batch, _origin, "('2')");
		Map<String, Object> BaiDudataSsy = BaiDuTotalSsy.get(0);
		result.put("BaiDudataSsy", BaiDudataSsy);
		
		//上上月美团
		List<Map<String, Object>> MeiTuanTotalSsy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSsy, _city, _batch, _origin, "('3')");
		Map<String, Object> MeiTuandataSsy = MeiTuanTotalSsy.get(0);
		result.put("MeiTuandataSsy", MeiTuandataSsy);
				
		//上月
		List<Map<String, Object>> SanDaTotalSy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSy, _city, _batch, _origin, platform);
		Map<String, Object> dataSy = SanDaTotalSy.get(0);
		result.put("dataSy", dataSy);
				
		//上月饿了么
		List<Map<String, Object>> ElmTotalSy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSy, _city, _batch, _origin, "('1')");
		Map<String, Object> ElmdataSy = ElmTotalSy.get(0);
		result.put("ElmdataSy", ElmdataSy);
		
		//上月百度
		List<Map<String, Object>> BaiDuTotalSy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSy, _city, _batch, _origin, "('2')");
		Map<String, Object> BaiDudataSy = BaiDuTotalSy.get(0);
		result.put("BaiDudataSy", BaiDudataSy);
		
		//上月美团
		List<Map<String, Object>> MeiTuanTotalSy = getHuiZongJianBaoTotal(argSession, _startTime, _endTimeSy, _city, _batch, _origin,  "('3')");
		Map<String, Object> MeiTuandataSy = MeiTuanTotalSy.get(0);
		result.put("MeiTuandataSy", MeiTuandataSy);
		
		//本月
		List<Map<String, Object>> SanDaTotalDy = getHuiZongJianBaoTotal(argSession, _startTime, _endTime, _city, _batch, _origin, platform);
		Map<String, Object> dataDy = SanDaTotalDy.get(0);
		result.put("dataDy", dataDy);
						
		//本月饿了么
		List<Map<String, Object>> ElmTotalDy = getHuiZongJianBaoTotal(argSession, _startTime, _endTime, _city, _batch, _origin, "('1')");
		Map<String, Object> ElmdataDy = ElmTotalDy.get(0);
		result.put("ElmdataDy", ElmdataDy);
		
		System.out.println("DyBhSptyyzz "+ bianhuayyzz(ElmdataSy, ElmdataDy));
		System.out.println("DyBhSptxkz "+bianhuaxkz(ElmdataSy, ElmdataDy));
		
		// The first map is the previous-month figure and the second the current one, so the text
		// describes the change from last month to this month.
		result.put("DyBhElmyyzz", bianhuayyzz(ElmdataSy, ElmdataDy));
		result.put("DyBhElmxkz", bianhuaxkz(ElmdataSy, ElmdataDy));
		
		//本月百度
		List<Map<String, Object>> BaiDuTotalDy = getHuiZongJianBaoTotal(argSession, _startTime, _endTime, _city, _batch, _origin,  "('2')");
		Map<String, Object> BaiDudataDy = BaiDuTotalDy.get(0);
		result.put("BaiDudataDy", BaiDudataDy);
		
		result.put("DyBhBdyyzz", bianhuayyzz(BaiDudataSy, BaiDudataDy));
		result.put("DyBhBdxkz", bianhuaxkz(BaiDudataSy, BaiDudataDy));
				
		//本月美团
		List<Map<String, Object>> MeiTuanTotalDy = getHuiZongJianBaoTotal(argSession, _startTime, _endTime, _city, _batch, _origin, "('3')");
		Map<String, Object> MeiTuandataDy = MeiTuanTotalDy.get(0);
		result.put("MeiTuandataDy", MeiTuandataDy);
		
		result.put("DyBhMtyyzz", bianhuayyzz(MeiTuandataSy, MeiTuandataDy));
		result.put("DyBhvxkz", bianhuaxkz(MeiTuandataSy, MeiTuandataDy));
		// Month-over-month change across all three platforms, using the combined totals computed
		// above.
		result.put("DyBhSptyyzz", bianhuayyzz(dataSy, dataDy));
		result.put("DyBhSptxkz", bianhuaxkz(dataSy, dataDy));

		// 各个分区数据集合
		List<Map<String, Object>> FenQuSanDa = getFenQuSanDa(argSession,_startTime, _endTime, _city, _batch, _cityno, _origin, platform);
		// Each list holds one row per area under _cityno, followed by a final "总计" row. The chart
		// code below depends on that order.
		result.put("FenQuSanDa", FenQuSanDa);
		
		List<Map<String, Object>> FenQuElm = getFenQuSanDa(argSession,_startTime, _endTime, _city, _batch, _cityno, _origin, "('1')");
		result.put("FenQuElm", FenQuElm);
		
		List<Map<String, Object>> FenQuBaiDu = getFenQuSanDa(argSession,_startTime, _endTime, _city, _batch, _cityno, _origin, "('2')");
		result.put("FenQuBaiDu", FenQuBaiDu);
		
		List<Map<String, Object>> FenQuMeiTuan = getFenQuSanDa(argSession,_startTime, _endTime, _city, _batch, _cityno, _origin, "('3')");
		result.put("FenQuMeiTuan", FenQuMeiTuan);
		
		//大数据柱状图
		//饿了么
		List<Map<String, Object>> QyyzzdbElm = getQuYyzz(argSession,_startTime, _endTime, _endTimeSy, _endTimeSsy, monthdy, monthSy.toString(), monthSsy.toString(), _city,_batch, _cityno, _origin,"1");
		// Three rows in a fixed order: two months earlier, the previous month, then the current
		// month. Each row carries its month label, the total and the compliant and non-compliant
		// counts.
		result.put("QyyzzdbElm", QyyzzdbElm);
		
		// Pulls one column out of the three rows, for example ["5","8","9"], and turns it into
		// chart point XML for the template.
		List<String> listQyyzzdbElm = getQueYeZhiZhao(QyyzzdbElm,"yyzz");
		result.put("listQyyzzdbElm", getPieChart(listQyyzzdbElm).toString());
				
		List<String> listQyyzzwqsdbElm = getQueYeZhiZhao(QyyzzdbElm,"yyzzwqs");
		result.put("listQyyzzwqsdbElm", getPieChart(listQyyzzwqsdbElm).toString());

		//百度
				List<Map<String, Object>> QyyzzdbBd = getQuYyzz(argSession,_startTime, _endTime, _endTimeSy, _endTimeSsy, monthdy, monthSy.toString(), monthSsy.toString(), _city,_batch, _cityno, _origin,"2");
				result.put("QyyzzdbBd", QyyzzdbBd);
				
				List<String> listQyyzzdbBd = getQueYeZhiZhao(QyyzzdbBd,"yyzz");
				result.put("listQyyzzdbBd", getPieChart(listQyyzzdbBd).toString());
						
				List<String> listQyyzzwqsdbBd = getQueYeZhiZhao(QyyzzdbBd,"yyzzwqs");
				result.put("listQyyzzwqsdbBd", getPieChart(listQyyzzwqsdbBd).toString());
				
		//美团
				List<Map<String, Object>> QyyzzdbMt = getQuYyzz(argSession,_startTime, _endTime, _endTimeSy, _endTimeSsy, monthdy, monthSy.toString(), monthSsy.toString(), _city,_batch, _cityno, _origin,"3");
				result.put("QyyzzdbMt", QyyzzdbMt);
				
				List<String> listQyyzzdbMt = getQueYeZhiZhao(QyyzzdbMt,"yyzz");
				result.put("listQyyzzdbMt", getPieChart(listQyyzzdbMt).toString());
						
				List<String> listQyyzzwqsdbMt = getQueYeZhiZhao(QyyzzdbMt,"yyzzwqs");
				result.put("listQyyzzwqsdbMt", getPieChart(listQyyzzwqsdbMt).toString());

				//饿了么许可证
				List<Map<String, Object>> QXkzdbElm = getQuXkz(argSession,_startTime, _endTime, _endTimeSy, _endTimeSsy, monthdy, monthSy.toString(), monthSsy.toString(), _city,_batch, _cityno, _origin,"1");
				// Same three-period layout as the licence-document query above, but counting
				// docstatus 3 or 4 instead of 2 or 4.
				result.put("QXkzdbElm", QXkzdbElm);
				
				List<String> listQXkzdbElm= getQueYeZhiZhao(QXkzdbElm,"xkz");
				result.put("listQXkzdbElm", getPieChart(listQXkzdbElm).toString());
						
				List<String> listQXkzwqsdbElm = getQueYeZhiZhao(QXkzdbElm,"xkzwqs");
				result.put("listQXkzwqsdbElm", getPieChart(listQXkzwqsdbElm).toString());
				
				//百度许可证
				List<Map<String, Object>> QXkzdbBd = getQuXkz(argSession,_startTime, _endTime, _endTimeSy, _endTimeSsy, monthdy, monthSy.toString(), monthSsy.toString(), _city,_batch, _cityno,_origin,"2");
				result.put("QXkzdbBd", QXkzdbBd);

				List<String> listQXkzdbBd= getQueYeZhiZhao(QXkzdbBd,"xkz");
				result.put("listQXkzdbBd", getPieChart(listQXkzdbBd).toString());

				List<String> listQXkzwqsdbBd = getQueYeZhiZhao(QXkzdbBd,"xkzwqs");
				result.put("listQXkzwqsdbBd", getPieChart(listQXkzwqsdbBd).toString());

				//美团许可证
				List<Map<String, Object>> QXkzdbMt = getQuXkz(argSession,_startTime, _endTime, _endTimeSy, _endTimeSsy, monthdy, monthSy.toString(), monthSsy.toString(), _city,_batch, _cityno, _origin, "3");
				result.put("QXkzdbMt", QXkzdbMt);

				List<String> listQXkzdbMt = getQueYeZhiZhao(QXkzdbMt,"xkz");
				result.put("listQXkzdbMt", getPieChart(listQXkzdbMt).toString());

				List<String> listQXkzwqsdbMt = getQueYeZhiZhao(QXkzdbMt,"xkzwqs");
				result.put("listQXkzwqsdbMt", getPieChart(listQXkzwqsdbMt).toString());

//--------------饼状图		
		//各地市数据
		List<String> cityname = getQueYeZhiZhao(FenQuElm,"AREA");
		// Area names taken from the per-area query, including the trailing "总计" label as the last
		// point.
		result.put("cityname", getPieChart(cityname).toString());
		
		//饿了么营业执照
		List<String> Elmyyzzdb = getQueYeZhiZhao(FenQuElm,"yyzzamount");
		// Per-area counts for one platform. These lists keep the total row as their last point.
		result.put("Elmyyzzdb", getPieChart(Elmyyzzdb).toString());
		
		//百度营业执照
		List<String> Bdyyzzdb = getQueYeZhiZhao(FenQuBaiDu,"yyzzamount");
		result.put("Bdyyzzdb", getPieChart(Bdyyzzdb).toString());
		
		//美团营业执照
		List<String> Mtyyzzdb = getQueYeZhiZhao(FenQuMeiTuan,"yyzzamount");
		result.put("Mtyyzzdb", getPieChart(Mtyyzzdb).toString());
		
		//饿了么许可证
		List<String> Elmxkzdb = getQueYeZhiZhao(FenQuElm,"xkzamount");
		result.put("Elmxkzdb", getPieChart(Elmxkzdb).toString());
		
		//百度许可证
		List<String> Bdxkzdb = getQueYeZhiZhao(FenQuBaiDu,"xkzamount");
		result.put("Bdxkzdb", getPieChart(Bdxkzdb).toString());
		
		//美团许可证
		List<String> Mtxkzdb = getQueYeZhiZhao(FenQuMeiTuan,"xkzamount");
		result.put("Mtxkzdb", getPieChart(Mtxkzdb).toString());

		//三大平台各地市数据
		List<String> name = getQueYeZhiZhao(FenQuSanDa,"AREA");
		result.put("name", getPieChart(name).toString());
		
		//三大平台营业执照（去掉总计行）
		List<String> yyzzdb = getQueYeZhiZhao(FenQuSanDa,"yyzzamount");
		// subList drops the final "总计" row so the chart shows only areas. The list always has that
		// row, since the second UNION branch is aggregate-only, so size - 1 is never negative.
		result.put("yyzzdb", getPieChart(yyzzdb.subList(0, yyzzdb.size() - 1)).toString());
		
		//三大平台许可证（去掉总计行）
		List<String> xkzdb = getQueYeZhiZhao(FenQuSanDa,"xkzamount");
		result.put("xkzdb", getPieChart(xkzdb.subList(0, xkzdb.size() - 1)).toString());

		return result;
	}
	
	/**
	 * Builds a chart cache fragment in the Office Open XML "c:" namespace: a point count, then one
	 * indexed value per entry. ["3","5"] gives <c:ptCount val="2"/><c:pt
	 * idx="0"><c:v>3</c:v></c:pt><c:pt idx="1"><c:v>5</c:v></c:pt>. Values are appended as text
	 * exactly as given.
	 */
	public String getPieChart(List<String> data){
		StringBuffer sbf = new StringBuffer();
		sbf.append("<c:ptCount val=");
		sbf.append("\"");
		sbf.append(data.size());
		sbf.append("\"");
		sbf.append("/>");
		for (int i = 0; i < data.size(); i++) {
			sbf.append("<c:pt idx=");
			sbf.append("\"");
			sbf.append(i);
			sbf.append("\"");
			sbf.append(">");
			sbf.append("<c:v>");
			sbf.append(data.get(i));
			sbf.append("</c:v></c:pt>");
		}
		return sbf.toString();
	}
	
	/**
	 * Collects one column from every row, in row order, as strings, so list positions line up with
	 * the query's row order.
	 */
	private List<String> getQueYeZhiZhao(List<Map<String, Object>> WeiGuiHuiZong, String key){
		List<String> lists = new ArrayList<String>();
		for (Map<String, Object> map : WeiGuiHuiZong) {
			List<String> list = new ArrayList<String>();
			// A row without the key, or with a null value there, throws NullPointerException. The
			// key must match the SQL alias exactly as it appears in the alias-keyed map.
			String tag = map.get(key).toString();
			list.add(tag);
			lists.addAll(list);
		}
		return lists;
	}
	
	/**
	 * Describes the change in the yyzzper percentage between two summary rows (map1 earlier, map2
	 * later) as rise, fall or no change. The value is the difference in percentage points, with
	 * two decimals.
	 */
	private String bianhuayyzz(Map<String, Object> map1,Map<String, Object> map2){
		DecimalFormat df = new DecimalFormat("######0.00");
		// ObjectUtils.toString turns null into an empty string, which Double.parseDouble rejects
		// with NumberFormatException. The summary SQL always yields a number here.
		Double Syyyzz = Double.parseDouble(ObjectUtils.toString(map1.get("yyzzper"))) ;
		Double Dyyyzz = Double.parseDouble(ObjectUtils.toString(map2.get("yyzzper"))) ;
		String Bhyyzz ="";
		// Example: an earlier value of 40.5 and a later one of 45.25 give "上升4.75%"; with the two
		// swapped it gives "下降4.75%".
		if(Dyyyzz > Syyyzz){
			Bhyyzz="上升"+df.format(Dyyyzz-Syyyzz)+"%";
		}else if(Dyyyzz < Syyyzz){
			Bhyyzz="下降"+df.format(Syyyzz-Dyyyzz)+"%";
		}else if(Dyyyzz.equals(Syyyzz)){
			Bhyyzz="无变化";
		}
		return Bhyyzz;
	}

	/**
	 * Same comparison as bianhuayyzz, but on the xkzper column, which is based on docstatus 3 or
	 * 4.
	 */
	private String bianhuaxkz(Map<String, Object> map1,Map<String, Object> map2){
		DecimalFormat df = new DecimalFormat("######0.00");
		Double Syxkz = Double.parseDouble(ObjectUtils.toString(map1.get("xkzper"))) ;
		Double Dyxkz = Double.parseDouble(ObjectUtils.toString(map2.get("xkzper"))) ;
		String Bhxkz ="";
		if(Dyxkz > Syxkz){
			Bhxkz="上升"+df.format(Dyxkz-Syxkz)+"%";
		}else if(Dyxkz < Syxkz){
			Bhxkz="下降"+df.format(Syxkz-Dyxkz)+"%";
		}else if(Dyxkz.equals(Syxkz)){
			Bhxkz="无变化";
		}
		return Bhxkz;
	}

	//近三个月许可证比对
	private List<Map<String, Object>> getQuXkz(Session argSession,String _startTime,String _endTime,String _endTimeSy,String _endTimeSsy,String monthdy, String monthSy,String monthSsy,String city,String batch,String cityno,String origin,String platform) {

		// Returns three rows, one for each period end (two months earlier, previous month,
		// current). Every period starts at _startTime. For each row, total sums amount, xkz sums
		// rows with docstatus 3 or 4, and xkzwqs is total minus xkz, or 0 when total is 0.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		String sql = 
		 "SELECT IFNULL(a0.amount,0) AS total,\n        :monthSsy as month,\n       IFNULL(a1.amount,0) AS xkz,\n"
		+"			(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0 ELSE IFNULL(a0.amount,0)-IFNULL(a1.amount,0)END) AS xkzwqs	 \n"
		+"				 FROM \n"
		+"				 (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTimeSsy\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.batch=:batch) a0,\n"
		+"				 (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTimeSsy\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (3,4) and a0.batch=:batch) a1		 \n"
		+"				UNION ALL 			 \n"
		+"				  SELECT IFNULL(a0.amount,0) AS total,\n        :monthSy as month,\n       IFNULL(a1.amount,0) AS xkz,\n"
		+"			(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0 ELSE IFNULL(a0.amount,0)-IFNULL(a1.amount,0) END) AS xkzwqs	 \n"
		+"				 FROM \n"
		+"				 (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTimeSy\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.batch=:batch) a0,\n"
		+"				 (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTimeSy\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (3,4) and a0.batch=:batch) a1		  \n"
		+"				 UNION ALL \n"
		+"				  SELECT IFNULL(a0.amount,0) AS total,\n        :monthdy as month,\n       IFNULL(a1.amount,0) AS xkz,\n"
		+"			(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0 ELSE IFNULL(a0.amount,0)-IFNULL(a1.amount,0) END) AS xkzwqs	 \n"
		+"				 FROM \n"
		+"				 (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.batch=:batch) a0,\n"
		+"				 (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (3,4) and a0.batch=:batch) a1";
		
		// ALIAS_TO_ENTITY_MAP makes each row a map keyed by the column aliases, which the callers
		// read by name.
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", _startTime);
		query.setString("endTime", _endTime);
		query.setString("endTimeSy", _endTimeSy);
		query.setString("endTimeSsy", _endTimeSsy);
		query.setString("monthdy", monthdy);
		query.setString("monthSy", monthSy);
		query.setString("monthSsy", monthSsy);
		query.setString("city", city);
		query.setString("batch", batch);
		query.setString("origin", origin);
		// Here platform is bound as one string parameter, so "IN (:platform)" matches a single
		// code such as "1". A list like "('1','2')" would not expand.
		query.setString("platform", platform);
		List list = query.list();
		// If the query returns nothing, the empty list made above is returned instead.
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	//近三个月营业执照比对
	private List<Map<String, Object>> getQuYyzz(Session argSession,String _startTime,String _endTime,String _endTimeSy,String _endTimeSsy,String monthdy, String monthSy,String monthSsy, String city,String batch,String cityno,String origin,String platform) {

		// Same three-period query as getQuXkz, but yyzz counts docstatus 2 or 4 and yyzzwqs is
		// total minus that.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		String sql = 
		 "SELECT IFNULL(a0.amount,0) AS total,\n        :monthSsy as month,\n       IFNULL(a1.amount,0) AS yyzz,\n"
		+"			(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0 ELSE IFNULL(a0.amount,0)-IFNULL(a1.amount,0)END) AS yyzzwqs	 \n"
		+"				 FROM \n"
		+"				 (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTimeSsy\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.batch=:batch) a0,\n"
		+"				 (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTimeSsy\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4) and a0.batch=:batch) a1		 \n"
		+"				UNION ALL 			 \n"
		+"				  SELECT IFNULL(a0.amount,0) AS total,\n        :monthSy as month,\n       IFNULL(a1.amount,0) AS yyzz,\n"
		+"			(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0 ELSE IFNULL(a0.amount,0)-IFNULL(a1.amount,0) END) AS yyzzwqs	 \n"
		+"				 FROM \n"
		+"				 (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTimeSy\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.batch=:batch) a0,\n"
		+"				 (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTimeSy\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4) and a0.batch=:batch) a1		  \n"
		+"				 UNION ALL \n"
		+"				  SELECT IFNULL(a0.amount,0) AS total,\n        :monthdy as month,\n       IFNULL(a1.amount,0) AS yyzz,\n"
		+"			(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0 ELSE IFNULL(a0.amount,0)-IFNULL(a1.amount,0) END) AS yyzzwqs	 \n"
		+"				 FROM \n"
		+"				 (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.batch=:batch) a0,\n"
		+"				 (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
		+"				 WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime\n"
		+"				 AND a0.platform IN (:platform) AND a0.origin IN (:origin) AND a0.city=:city AND a0.docstatus IN (2,4) and a0.batch=:batch) a1";
		
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", _startTime);
		query.setString("endTime", _endTime);
		query.setString("endTimeSy", _endTimeSy);
		query.setString("endTimeSsy", _endTimeSsy);
		query.setString("monthdy", monthdy);
		query.setString("monthSy", monthSy);
		query.setString("monthSsy", monthSsy);
		query.setString("city", city);
		query.setString("batch", batch);
		query.setString("origin", origin);
		query.setString("platform", platform);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	//三大平台&各品牌各分区数据
	private List<Map<String, Object>> getFenQuSanDa(Session argSession,String startTime,String endTime,String city,String batch,String cityno,String origin,String platform) {

		// Returns one row per area from dyna_wm_area_clone whose parentno equals cityno, followed
		// by a final "总计" row. platform must be a parenthesised SQL list such as "('1')", because
		// it is concatenated into the text.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

		// Left joins keep areas with no data as rows of zeros. The percentages are count / total *
		// 100 rounded to 2 places; 3 of 8 gives 37.50. The total row leaves out area '未分区', so it
		// can be less than the full city sum.
		String sql = "SELECT a0.areaname AS AREA,IFNULL(a1.amount,0) AS total,\n"
				+ "				 IFNULL(a2.amount,0) AS yyzzamount,\n"
				+ "				 (CASE WHEN IFNULL(a1.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a2.amount,0) / IFNULL(a1.amount,0) * 100,2) END) AS yyzzper,\n"
				+ "				 IFNULL(a3.amount,0) AS xkzamount,\n"
				+ "				 (CASE WHEN IFNULL(a1.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a1.amount,0) * 100, 2) END) AS xkzper \n"
				+ "				 FROM dyna_wm_area_clone  a0\n"
				+ "				 LEFT JOIN\n"
				+ "				 (SELECT a0.area AS AREA,SUM(a0.amount) AS amount\n"
				+ "			     FROM DYNA_WM_Report_Month a0 \n" + "				  WHERE \n"
				+ "					DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch\n"
				+ "				   AND a0.platform IN " + platform
				+ " AND a0.origin IN (:origin) AND a0.city=:city GROUP BY a0.area) a1 ON a0.areaname=a1.area\n"
				+ "				   LEFT JOIN\n" + "			     (SELECT a0.area AS AREA,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
				+ "				   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch\n"
				+ "				   AND a0.platform IN " + platform
				+ " AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (2,4) GROUP BY a0.area) a2 ON a0.areaname=a2.area\n"
				+ "				  LEFT JOIN\n" + "			      (SELECT a0.area AS AREA,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
				+ "				   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch\n"
				+ "				   AND a0.platform IN " + platform
				+ " AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (3,4) GROUP BY a0.area) a3 ON a0.areaname=a3.area				  \n"
				+ "				  WHERE a0.parentno=:cityno\n" + "		     UNION ALL \n"
				+ "				  SELECT '总计' AS AREA,IFNULL(a0.amount,0) AS total,\n"
				+ "				  IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper,\n"
				+ "				  IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper\n"
				+ "				  FROM (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 \n"
				+ "				  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch\n"
				+ "				    AND a0.platform IN " + platform + "" 
				+ " AND a0.origin IN (:origin) AND a0.city=:city and a0.area!='未分区') a0,\n"
				+ "				    (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
				+ "				   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch\n"
				+ "				   AND a0.platform IN " + platform + "" 
				+ " AND a0.origin IN (:origin) AND a0.city=:city and a0.area!='未分区'   AND a0.docstatus IN (2,4)) a1,\n"
				+ "				   (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n"
				+ "				   WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime and a0.batch=:batch\n"
				+ "				   AND a0.platform IN " + platform
				+ " AND a0.origin IN (:origin) AND a0.city=:city and a0.area!='未分区'   AND a0.docstatus IN (3,4)) a2";
		// origin is bound as a single value inside IN (:origin), while platform is already part of
		// the SQL string.
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("city", city);
		query.setString("batch", batch);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	//三大平台&各品牌汇总简报
		private List<Map<String, Object>> getHuiZongJianBaoTotal(Session argSession,String startTime,String endTime,String city,String batch,String origin, String platform) {

			// Returns a single summary row: total amount, yyzzamount (docstatus 2 or 4), xkzamount
			// (docstatus 3 or 4) and their percentages of the total. When the total is 0, each
			// percentage is 0.00.
			List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

			// The three subqueries are cross-joined without a GROUP BY, so the result is always
			// exactly one row even when no records match. In that case every value is 0 through
			// IFNULL.
			String sql = "SELECT IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS yyzzamount,"
				+ "(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper, "
				+ " IFNULL(a2.amount,0) AS xkzamount,"
				+ "(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper "
				+ " FROM (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0  "
				+ " WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime "
				+ " AND a0.platform IN " + platform
				+ " AND a0.origin IN (:origin) AND a0.city=:city and a0.batch=:batch) a0,"

			//营业执照
				+ "  (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 "
				+ "  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime"
				+ "  AND a0.platform IN " + platform
				+ " AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (2,4) and a0.batch=:batch) a1 ,"
				
			//许可证
				+ "  (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 "
				+ "  WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime"
				+ "  AND a0.platform IN " + platform
				+ " AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (3,4) and a0.batch=:batch) a2;";
				
			// The caller reads yyzzper and xkzper from the returned map by these alias names.
			Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			query.setString("startTime", startTime);
			query.setString("endTime", endTime);
			query.setString("city", city);
			query.setString("batch", batch);
			query.setString("origin", origin);
			List list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}
	
	/**
	 * Maps origin code "1" to "移动端" and "2" to "网页端". Any other value, including null, gives an
	 * empty string.
	 */
	private String getorigin(String _origin){
		String origin = "";
		if("1".equals(_origin)){
			origin = "移动端";
		}else if("2".equals(_origin)){
			origin = "网页端";
		}
		return origin;
	}
	
	/**
	 * Sample run: takes the Hibernate session from the current context and asks the template
	 * manager for the second template type.
	 */
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();

		// 生成饿了么/美团/百度对比现象专报
        IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(
                WordTemplateType.RESERVE_TEMPLATE_TWO, hsession);
		// Fixed sample arguments for createWord. The way they map to getMonitoringReport's eight
		// parameters is set inside the template.
		iWordTemplate.createWord(hsession, "2016-06-01", "2018-11-08", "宁波市", "示例公司", "2", "", "YBMB_181105-1541382507012", "330200");
	}
}
