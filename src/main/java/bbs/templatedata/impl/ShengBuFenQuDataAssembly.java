/*
 * Builds the data map for a Word report on one parent area, with figures split by platform code.
 * The varargs getMonitoringReport checks seven String arguments and looks up the area's name. It
 * then runs two kinds of native SQL through the caller's Hibernate session: single-row sums per
 * platform code ('1', '2', '3' or all three), and one row per child city with the same figures.
 * Their values are copied into flat map keys, turned into String[] table rows by getWeiGui and
 * into column lists that OfficeUtils turns into pie charts. The getPangduan helpers choose, per
 * platform, between a chart drawing fragment and a text run, depending on whether every count is
 * zero.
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

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

/**
 * Overrides both getMonitoringReport forms of AbstractDataAssembly; the only field is the date
 * formatter, and each call builds a fresh result map and reruns every query.
 */
public class ShengBuFenQuDataAssembly extends AbstractDataAssembly {
	/**
	 * Formats the report date as yyyy-MM-dd; SimpleDateFormat keeps mutable state, so one instance
	 * of this class should not format from several threads at once.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * The five-argument form adds nothing here and passes straight to the superclass; the report
	 * built by this class comes from the varargs form below.
	 */
	@Override
	public Map<String,Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city, String company) throws Exception{
		return super.getMonitoringReport(argSession, startTime, endTime, city, company);
	}
	/**
	 * Expects at least seven String arguments in this order: start date, end date, company,
	 * company_url, origin code, parent area number, batch. A null or non-String entry fails its
	 * instanceof check and throws an Exception with a message. Fewer than seven entries throw
	 * ArrayIndexOutOfBoundsException before any query runs. Every query compares the dates as text
	 * against DATE_FORMAT(reporttime,'%Y-%m-%d'), inclusive at both ends, so they need the
	 * zero-padded yyyy-MM-dd form, such as 2018-10-29.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
		// Every value the template reads goes into this one map under a flat key; table rows and
		// chart values sit beside plain strings.
		Map<String, Object> result = new HashMap<>();
		
		if(!(arcParms[0] instanceof String)) {
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime = (String) arcParms[0];
		if(!(arcParms[1] instanceof String)) {
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime = (String) arcParms[1];
		if(!(arcParms[2] instanceof String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company = (String) arcParms[2];
		if(!(arcParms[3] instanceof String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company_url = (String) arcParms[3];
		
		if(!(arcParms[4] instanceof String)) {
			throw new Exception("来源为空");
		}
		// _origin is both turned into a display label and bound as the only value of IN (:origin)
		// in every statistic query.
		String _origin = (String) arcParms[4];
		
		if(!(arcParms[5] instanceof String)) {
			throw new Exception("来源为空");
		}
		// _parentno selects the child areas whose cities are counted by every query; it is also
		// looked up below for its display name.
		String _parentno = (String) arcParms[5];
		
		if(!(arcParms[6] instanceof String)) {
			throw new Exception("批次号为空");
		}
		// _batch is matched exactly against the batch column in every statistic query, so reports
		// from other batches are never summed.
		String _batch = (String) arcParms[6];
		
		System.out.println("_parentno*******"+_parentno);
		
		// getorigin maps only '1' and '2' to labels, while the raw code is still passed unchanged
		// to every query, so an unknown code still filters the data.
		result.put("origin", getorigin(_origin));
		
		getorigin(_origin);
		// These heading labels are put into the map unchanged; the queries select platforms by
		// codes '1', '2' and '3' and never read them.
		String _sourcetxt_meituan = "美团";
		
		String _sourcetxt_elma = "饿了么";
		
		String _sourcetxt_baidu = "百度";
		
		result.put("sourcetxt_meituan", _sourcetxt_meituan);
		
		result.put("sourcetxt_elma", _sourcetxt_elma);
		
		result.put("sourcetxt_baidu", _sourcetxt_baidu);
		
		// The report date is the day the map is built, not either end of the query range.
		result.put("datetime", sdf.format(new Date()));
		
		
		result.put("contents", "外卖平台违规现象统计");
		
		// If no area row matches, parentno throws IndexOutOfBoundsException; if areaname is null,
		// the toString below throws NullPointerException. Either way the report stops before any
		// statistic query runs.
		Map<String, Object> aString = parentno(argSession, _parentno);
		
		String parentno = aString.get("areaname").toString();
		
		// The key parentno holds the area's display name, not the number passed in.
		result.put("parentno", parentno);
		result.put("company", _company);
		result.put("company_url", _company_url);
		
		// The aggregate queries cross-join four ungrouped SUM subqueries, so they return exactly
		// one row even when no report matches, and get(0) always finds it; empty sums come back as
		// 0 through IFNULL.
		List<Map<String,Object>> data1 = getHuiZongJianBaoTotal(argSession, _startTime, _endTime,_parentno,_origin,_batch);
		
		Map<String, Object> data = data1.get(0);
		result.put("total", data.get("total"));
		result.put("yyzzper", data.get("yyzzper"));
		result.put("xkzper", data.get("xkzper"));
		// lzdqper is filled from the wqsl column, the share of the total whose docstatus is none
		// of 2, 3 or 4 (see getHuiZongJianBaoBaiDu for a worked example).
		result.put("lzdqper", data.get("wqsl"));
		
		// Same single-row shape for platform code '1'; only the total, the two amounts and their
		// percentages are copied, and the last column is not read.
		List<Map<String,Object>> ElmTotal = getHuiZongJianBaoELm(argSession, _startTime, _endTime,_parentno,_origin,_batch);
		Map<String, Object> Elm = ElmTotal.get(0);
		result.put("Elmtotal", Elm.get("total"));
		result.put("Elmyyzzamount", Elm.get("yyzzamount"));
		result.put("Elmyyzzper", Elm.get("yyzzper"));
		result.put("Elmxkzamount", Elm.get("xkzamount"));
		result.put("Elmxkzper", Elm.get("xkzper"));
		
		// Same for platform code '2'.
		List<Map<String,Object>> BaiDuTotal = getHuiZongJianBaoBaiDu(argSession, _startTime, _endTime,_parentno,_origin,_batch);
		Map<String, Object> BaiDu = BaiDuTotal.get(0);
		result.put("BaiDutotal", BaiDu.get("total"));
		result.put("BaiDuyyzzamount", BaiDu.get("yyzzamount"));
		result.put("BaiDuyyzzper", BaiDu.get("yyzzper"));
		result.put("BaiDuxkzamount", BaiDu.get("xkzamount"));
		result.put("BaiDuxkzper", BaiDu.get("xkzper"));
		
		// Same for platform code '3'; this query ends in lzdqper instead of wqsl, but that column
		// is not read here.
		List<Map<String,Object>> MeiTuanTotal = getHuiZongJianBaoMeiTuan(argSession, _startTime, _endTime,_parentno,_origin,_batch);
		Map<String, Object> MeiTuan = MeiTuanTotal.get(0);
		result.put("MeiTuantotal", MeiTuan.get("total"));
		result.put("MeiTuanyyzzamount", MeiTuan.get("yyzzamount"));
		result.put("MeiTuanyyzzper", MeiTuan.get("yyzzper"));
		result.put("MeiTuanxkzamount", MeiTuan.get("xkzamount"));
		result.put("MeiTuanxkzper", MeiTuan.get("xkzper"));
		
		// Per-city figures over all three platform codes: one row per child area of the parent,
		// except the area named '省直辖', in the order the database returns them.
		List<Map<String,Object>>  WeiGuiHuiZong = getWeiGuiHuiZong(argSession, _startTime, _endTime,_parentno,_origin,_batch);
		
		System.out.println("违规汇总"+WeiGuiHuiZong);
		
		// Turned into four-column string rows (city, total, yyzzamount, xkzamount) for the summary
		// table.
		result.put("WeiGuiHuiZong", getWeiGui(WeiGuiHuiZong));
		
		// Per-city rows for platform code '1'. They feed both the table below and the three Elm
		// chart lists.
		List<Map<String,Object>> ElmWeiGui = getElmWeiGui(argSession, _startTime, _endTime,_parentno,_origin,_batch);
		
		result.put("ElmWeiGui", getWeiGui(ElmWeiGui));
		
		// Per-city rows for platform code '2'. They feed both the table and the baidu chart lists.
		List<Map<String,Object>> BaiDuWeiGui = getBaiDuWeiGui(argSession, _startTime, _endTime,_parentno,_origin,_batch);
		
		result.put("BaiDuWeiGui", getWeiGui(BaiDuWeiGui));
		
		// Per-city rows for platform code '3'. They feed both the table and the meituan chart
		// lists.
		List<Map<String,Object>> MeiTuanWeiGui = getMeiTuanWeiGui(argSession, _startTime, _endTime,_parentno,_origin,_batch);
		
		result.put("MeiTuanWeiGui", getWeiGui(MeiTuanWeiGui));
		
		// One OfficeUtils instance builds every chart value below, each from a list of strings
		// taken column by column from the per-city rows.
		OfficeUtils officeUtils = new OfficeUtils();
		//饿了么图表
		List<String> elmyyzzcount = getQueYeZhiZhao(ElmWeiGui,"yyzzamount"); //营业执照
		
		// Each chart list holds one entry per city row, in the same row order, so a platform's
		// yyzz, xkz and lzdq lists line up city by city.
		result.put("elmyyzzcount", officeUtils.getPieChart(elmyyzzcount));
		
		List<String> elmxkzcount = getQueYeZhiZhao(ElmWeiGui,"xkzamount"); //许可证
		result.put("elmxkzcount", officeUtils.getPieChart(elmxkzcount));
		
		List<String> elmlzdqcount = getQueYeZhiZhao(ElmWeiGui,"lzdqamount"); //离职打亲现象
		result.put("elmlzdqcount", officeUtils.getPieChart(elmlzdqcount));
		// elmkong gets either the chart drawing fragment or the text run. zero ignores argument
		// order, so passing the lzdq list first changes nothing; any single count above zero
		// selects the drawing.
		result.put("elmkong", getPangduanelm(elmlzdqcount,elmxkzcount,elmyyzzcount));
		
		//百度图表
		List<String> baiduyyzzcount = getQueYeZhiZhao(BaiDuWeiGui,"yyzzamount"); //营业执照
		
		result.put("baiduyyzzcount", officeUtils.getPieChart(baiduyyzzcount));
		
		List<String> baiduxkzcount = getQueYeZhiZhao(BaiDuWeiGui,"xkzamount"); //许可证
		result.put("baiduxkzcount", officeUtils.getPieChart(baiduxkzcount));
		
		List<String> baidulzdqcount = getQueYeZhiZhao(BaiDuWeiGui,"lzdqamount"); //离职打亲现象
		result.put("baidulzdqcount", officeUtils.getPieChart(baidulzdqcount));
		// Same choice for the platform code '2' lists; it is decided only from amount columns,
		// which are whole-number sums, as zero requires.
		result.put("baidukong", getPangduanbaidu(baiduyyzzcount,baiduxkzcount,baidulzdqcount));
		
		//美团图表
		List<String> meituanyyzzcount = getQueYeZhiZhao(MeiTuanWeiGui,"yyzzamount"); //营业执照
		
		result.put("meituanyyzzcount", officeUtils.getPieChart(meituanyyzzcount));
		
		List<String> meituanxkzcount = getQueYeZhiZhao(MeiTuanWeiGui,"xkzamount"); //许可证
		result.put("meituanxkzcount", officeUtils.getPieChart(meituanxkzcount));
		
		List<String> meituanlzdqcount = getQueYeZhiZhao(MeiTuanWeiGui,"lzdqamount"); //离职打亲现象
		result.put("meituanlzdqcount", officeUtils.getPieChart(meituanlzdqcount));
		// Same choice for the platform code '3' lists.
		result.put("meituankong", getPangduanmeituan (meituanyyzzcount,meituanxkzcount,meituanlzdqcount));
		
		//汇总图表
		List<String> list1 = getQueYeZhiZhao(WeiGuiHuiZong,"city"); //城市
	
		// The summary charts use the city names and the two percentage columns from the
		// all-platform rows; the percentages were rounded to two decimals in SQL before being
		// turned to text.
		List<String> list2 = getQueYeZhiZhao(WeiGuiHuiZong,"yyzzper"); //营业执照
		
		result.put("cityName", officeUtils.getPieChart(list1));
		
		result.put("yyzzcount", officeUtils.getPieChart(list2));
		
		List<String> list3 = getQueYeZhiZhao(WeiGuiHuiZong,"xkzper"); //许可证
		
		result.put("xkzcount", officeUtils.getPieChart(list3));
		
		// The map is returned to the caller as is; nothing is cached, so every call repeats all
		// nine queries.
		return result;
	}
	/**
	 * Compares the literal against the argument, so a null code does not throw; any code other
	 * than '1' or '2' gets no label and keeps the initial value.
	 */
	private String getorigin(String _origin) {
		String origin = "";
		if("1".equals(_origin)){
			origin = "移动端";
		}else if("2".equals(_origin)){
			origin = "网页端";
		}
		return origin;
	}
	/**
	 * Looks up one area's display name by its area number and returns the first row as a map keyed
	 * by the column alias areaname. With no matching row, list.get(0) throws
	 * IndexOutOfBoundsException; if several rows match, only the first is used.
	 */
	private Map<String, Object> parentno(Session argSession, String parentno) {
		Map<String, Object> result = new HashMap<>();
		String sql = " select areaname from dyna_wm_area_clone  where areano=:parentno";
	
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("parentno", parentno);
		List list = query.list();
		result =  (Map<String, Object>) list.get(0);
		if(result.size() > 0) {
			
		}
		return result;
	}
	/**
	 * Returns false as soon as any string parses to an int above zero; it returns true when every
	 * value is zero or less, and also when every list is empty. Each entry must be plain integer
	 * text such as 12, or Integer.parseInt throws NumberFormatException. Example: lists [0, 0] and
	 * [0, 3] give false when the scan reaches 3.
	 */
	private boolean zero(List<String>... lists){
		for(List<String> list:lists){
			for(String tag:list){
				if(Integer.parseInt(tag)>0){
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * Returns WordprocessingML run content for the elmkong slot. When zero reports all counts at
	 * zero, it is run properties plus a text element. Otherwise it is an inline drawing pointing
	 * at chart relationship rId12, which the enclosing document must define. Font sizes are in
	 * half-points (sz 30 is 15 pt, sz 36 is 18 pt) and extents are in EMUs.
	 */
	private String getPangduanelm(List<String>... lists) {
		String length = "";
		if(zero(lists)){
			length = "		<w:rPr>\n" + 
						"               <w:rFonts w:ascii=\"微软雅黑\" w:hAnsi=\"微软雅黑\" w:eastAsia=\"微软雅黑\"/>\n" + 
						"                <w:color w:val=\"1F497D\"/>\n" + 
						"               <w:sz w:val=\"30\"/>\n" + 
						"               <w:szCs w:val=\"30\"/>\n" + 
						"               </w:rPr>\n" + 
						"              <w:t>饿了么缺失数据为0,无对比图</w:t>  ";
		}else {
			length = "<w:rPr>\n" + 
			"   <w:rFonts w:ascii=\"微软雅黑\" w:eastAsia=\"微软雅黑\" w:hAnsi=\"微软雅黑\"/>\n" + 
			"    <w:noProof/>\n" + 
			"  <w:color w:val=\"1F497D\"/>\n" + 
			"   <w:sz w:val=\"36\"/>\n" + 
			"   <w:szCs w:val=\"36\"/>\n" + 
			"  </w:rPr>\n" + 
			"   <w:drawing>\n" + 
			"    <wp:inline distT=\"0\" distB=\"0\" distL=\"0\" distR=\"0\">\n" + 
			"      <wp:extent cx=\"6143625\" cy=\"3048000\"/>\n" + 
			"      <wp:effectExtent l=\"19050\" t=\"0\" r=\"9525\" b=\"0\"/>\n" + 
			"    <wp:docPr id=\"5\" name=\"图表 6\"/>\n" + 
			"     <wp:cNvGraphicFramePr/>\n" + 
			"    <a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">\n" + 
			"       <a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\">\n" + 
			"         <c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" r:id=\"rId12\"></c:chart>\n" + 
			"       </a:graphicData>\n" + 
			"     </a:graphic>\n" + 
			"    </wp:inline>\n" + 
			"  </w:drawing>";
		}
		return length;
	}
	/**
	 * Same choice for the baidukong slot; the drawing variant uses relationship rId13, docPr id 11
	 * and a 12 pt font (sz 24) with no color setting.
	 */
	private String getPangduanbaidu(List<String>...  lists) {
		String length = "";
		if(zero(lists)){
			length = "<w:rPr>\n" + 
					"              <w:rFonts w:ascii=\"微软雅黑\" w:hAnsi=\"微软雅黑\" w:eastAsia=\"微软雅黑\"/>\n" + 
					"             <w:color w:val=\"1F497D\"/>\n" + 
					"             <w:sz w:val=\"30\"/>\n" + 
					"             <w:szCs w:val=\"30\"/>\n" + 
					"            </w:rPr>\n" + 
					"         <w:t>百度缺失数据为0,无对比图</w:t>  ";
		}else{
			length = "<w:rPr>\n" + 
					"              <w:rFonts w:ascii=\"宋体\" w:hAnsi=\"宋体\"/>\n" + 
					"             <w:noProof/>\n" + 
					"             <w:sz w:val=\"24\"/>\n" + 
					"           <w:szCs w:val=\"24\"/>\n" + 
					"       </w:rPr>\n" + 
					"        <w:drawing>\n" + 
					"         <wp:inline distT=\"0\" distB=\"0\" distL=\"0\" distR=\"0\">\n" + 
					"           <wp:extent cx=\"6029325\" cy=\"3200400\"/>\n" + 
					"           <wp:effectExtent l=\"19050\" t=\"0\" r=\"9525\" b=\"0\"/>\n" + 
					"           <wp:docPr id=\"11\" name=\"图表 11\"/>\n" + 
					"           <wp:cNvGraphicFramePr/>\n" + 
					"          <a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">\n" + 
					"           <a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\">\n" + 
					"             <c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" r:id=\"rId13\"></c:chart>\n" + 
					"           </a:graphicData>\n" + 
					"         </a:graphic>\n" + 
					"       </wp:inline>\n" + 
					"    </w:drawing>";
		}
		return length;
	}
	//下面开始美团
	private String getPangduanmeituan(List<String>... lists) {
		// Same choice for the meituankong slot; the drawing points at rId14 with docPr id 9.
		// Drawing ids within one document are expected to differ, so a new chart slot needs its
		// own docPr id and relationship id.
		String  length = "";
		if(zero(lists)){
			length = "<w:rPr>\n" + 
					"<w:rFonts w:ascii=\"微软雅黑\" w:eastAsia=\"微软雅黑\" w:hAnsi=\"微软雅黑\" w:hint=\"eastAsia\"/>\n" + 
					"<w:color w:val=\"1F497D\"/>\n" + 
					"<w:sz w:val=\"30\"/>\n" + 
					"<w:szCs w:val=\"30\"/>\n" + 
					"</w:rPr>\n" + 
					"<w:t>美团缺失数据为0,无对比图</w:t>";
		}else{
			 length = "<w:rPr>\n" + 
		        			"              <w:rFonts w:ascii=\"微软雅黑\" w:hAnsi=\"微软雅黑\" w:eastAsia=\"微软雅黑\"/>\n" + 
		        			"             <w:noProof/>\n" + 
		        			"             <w:color w:val=\"1F497D\"/>\n" + 
		        			"             <w:sz w:val=\"36\"/>\n" + 
		        			"             <w:szCs w:val=\"36\"/>\n" + 
		        			"            </w:rPr>\n" + 
		        			"           <w:drawing>\n" + 
		        			"             <wp:inline distT=\"0\" distB=\"0\" distL=\"0\" distR=\"0\">\n" + 
		        			"              <wp:extent cx=\"6191250\" cy=\"2952750\"/>\n" + 
		        			"              <wp:effectExtent l=\"19050\" t=\"0\" r=\"19050\" b=\"0\"/>\n" + 
		        			"               <wp:docPr id=\"9\" name=\"图表 6\"/>\n" + 
		        			"               <wp:cNvGraphicFramePr/>\n" + 
		        			"              <a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">\n" + 
		        			"                <a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\">\n" + 
		        			"                  <c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" r:id=\"rId14\"></c:chart>\n" + 
		        			"                 </a:graphicData>\n" + 
		        			"              </a:graphic>\n" + 
		        			"           </wp:inline>\n" + 
		        			"          </w:drawing>";
		}
		return length;
	}
	  
  	/**
  	 * Pulls one column from each row as text, keeping row order. For example, rows whose
  	 * yyzzamount values are 3 and 0 give ["3", "0"]. A row with that column missing or null throws
  	 * NullPointerException at toString, and an empty row list gives an empty list.
  	 */
  	private List<String> getQueYeZhiZhao(List<Map<String, Object>> WeiGuiHuiZong, String tag) {  
	    List<String> lists = new ArrayList<String>();                 
	    for(Map<String, Object> map:WeiGuiHuiZong ){    
	    	 List<String> list = new ArrayList<String>(); 
	        String  tag1 = map.get(tag).toString();  
		    list.add(tag1); 
		    lists.addAll(list);
	    }      
		return lists;
	}
	
	/**
	 * Converts each per-city row into a String[] of city, total, yyzzamount and xkzamount, in that
	 * order; the percentage and lzdq columns are left out. A null in any of the four columns
	 * throws NullPointerException.
	 */
	private List<String[]> getWeiGui(List<Map<String, Object>> table4) {
		List<String[]> data = new ArrayList<>();
		for (Map<String, Object> re : table4) {
			String[] arr = new String[4];
			Map<String,Object> map = new HashMap<>();
			String city = re.get("city").toString();
			String total = re.get("total").toString();
			String yyzzamount = re.get("yyzzamount").toString();
			String xkzamount = re.get("xkzamount").toString();
			arr = new String[] {city,total,yyzzamount,xkzamount};
			data.add(arr);
		}
		return data;
	}
	/**
	 * Per-city figures for platform code '3'. The outer select starts from every area under the
	 * parent and LEFT JOINs four grouped sums, so a city with no reports still appears, with zeros
	 * from IFNULL. The sums differ only by docstatus: any status for total, 2 or 4 for yyzz, 3 or
	 * 4 for xkz, 4 for lzdq. Each percentage is ROUND(part / total * 100, 2), and the CASE returns
	 * 0.00 when the total is 0; for example, total 40 and yyzz 6 give 15.00.
	 */
	private List<Map<String,Object>> getMeiTuanWeiGui(Session argSession, String startTime, String endTime,String parentno,String origin,String batch) {
		List<Map<String,Object>> result = new ArrayList<>();
		// Inside each sum, a report's city text must equal an areaname under the same parent; a
		// name listed twice under that parent would have its reports counted twice. HAVING filters
		// on the city alias to drop the area named '省直辖'.
		String sql = "SELECT a0.areaname AS city,IFNULL(a1.amount,0) AS total," + 
				"IFNULL(a2.amount,0) AS yyzzamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0" + 
				" THEN 0.00" + 
				" ELSE ROUND(IFNULL(a2.amount,0) / IFNULL(a1.amount,0) * 100,2)" + 
				" END) AS yyzzper," + 
				"IFNULL(a3.amount,0) AS xkzamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a1.amount,0) * 100, 2)" + 
				" END) AS xkzper," + 
				"IFNULL(a4.amount,0) AS lzdqamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a4.amount,0) / IFNULL(a1.amount,0) * 100, 2)" + 
				" END) AS lzdqper" + 
				" FROM dyna_wm_area_clone a0" + 
				" LEFT JOIN" + 
				" (" + 
				"SELECT a0.city AS city,SUM(a0.amount) AS amount " + 
				" FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('3')" + 
				" AND a0.origin IN (:origin)" + 
				" GROUP BY a0.city" + 
				") a1 ON a0.areaname=a1.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (2,4)" + 
				" GROUP BY a0.city" + 
				") a2 ON a0.areaname=a2.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (3,4)" + 
				" GROUP BY a0.city" + 
				") a3 ON a0.areaname=a3.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (4)" + 
				" GROUP BY a0.city" + 
				") a4 ON a0.areaname=a4.city " + 
				"WHERE a0.parentno=:parentno " + 
				" HAVING city <> '省直辖'"
				+ " ;";
		// ALIAS_TO_ENTITY_MAP turns each row into a map keyed by the SQL aliases (city, total,
		// yyzzamount and so on), which are the keys getWeiGui and getQueYeZhiZhao read.
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("parentno", parentno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		// origin is bound as a single string, so IN (:origin) matches exactly one code.
		query.setString("origin", origin);
		query.setString("batch", batch);
		List list = query.list();
		// With no rows, the empty ArrayList created above is returned, so callers get an empty
		// list rather than null.
		if(list.size() > 0) {
			result = (List<Map<String, Object>>) list;
		}
		return result;
	}
	/**
	 * Same per-city query as getMeiTuanWeiGui, but for platform code '2'; the aliases must stay in
	 * step, because the caller reads both results with the same keys.
	 */
	private List<Map<String,Object>> getBaiDuWeiGui(Session argSession, String startTime, String endTime,String parentno,String origin,String batch) {
		List<Map<String,Object>> result = new ArrayList<>();
		String sql = "SELECT a0.areaname AS city,IFNULL(a1.amount,0) AS total," + 
				"IFNULL(a2.amount,0) AS yyzzamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0" + 
				" THEN 0.00" + 
				" ELSE ROUND(IFNULL(a2.amount,0) / IFNULL(a1.amount,0) * 100,2)" + 
				" END) AS yyzzper," + 
				"IFNULL(a3.amount,0) AS xkzamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a1.amount,0) * 100, 2)" + 
				" END) AS xkzper," + 
				"IFNULL(a4.amount,0) AS lzdqamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a4.amount,0) / IFNULL(a1.amount,0) * 100, 2)" + 
				" END) AS lzdqper" + 
				" FROM dyna_wm_area_clone a0" + 
				" LEFT JOIN" + 
				" (" + 
				"SELECT a0.city AS city,SUM(a0.amount) AS amount " + 
				" FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('2')" + 
				" AND a0.origin IN (:origin) " + 
				"GROUP BY a0.city" + 
				") a1 ON a0.areaname=a1.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('2')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (2,4)" + 
				" GROUP BY a0.city" + 
				") a2 ON a0.areaname=a2.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('2')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (3,4)" + 
				" GROUP BY a0.city" + 
				") a3 ON a0.areaname=a3.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('2')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (4)" + 
				" GROUP BY a0.city" + 
				") a4 ON a0.areaname=a4.city " + 
				"WHERE a0.parentno=:parentno " + 
				" HAVING city <> '省直辖'"
				+ " ;";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("parentno", parentno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("batch", batch);
		List list = query.list();
		if(list.size() > 0) {
			result = (List<Map<String, Object>>) list;
		}
		return result;
	}
	
	/**
	 * Same per-city query, but for platform code '1'.
	 */
	private List<Map<String,Object>> getElmWeiGui(Session argSession, String startTime, String endTime,String parentno,String origin,String batch) {
		List<Map<String,Object>> result = new ArrayList<>();
		String sql = "SELECT a0.areaname AS city,IFNULL(a1.amount,0) AS total," + 
				"IFNULL(a2.amount,0) AS yyzzamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0" + 
				" THEN 0.00" + 
				" ELSE ROUND(IFNULL(a2.amount,0) / IFNULL(a1.amount,0) * 100,2)" + 
				" END) AS yyzzper," + 
				"IFNULL(a3.amount,0) AS xkzamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a1.amount,0) * 100, 2)" + 
				" END) AS xkzper," + 
				"IFNULL(a4.amount,0) AS lzdqamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a4.amount,0) / IFNULL(a1.amount,0) * 100, 2)" + 
				" END) AS lzdqper" + 
				" FROM dyna_wm_area_clone a0" + 
				" LEFT JOIN" + 
				" (" + 
				"SELECT a0.city AS city,SUM(a0.amount) AS amount " + 
				" FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('1')" + 
				" AND a0.origin IN (:origin) " + 
				"GROUP BY a0.city" + 
				") a1 ON a0.areaname=a1.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('1')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (2,4)" + 
				" GROUP BY a0.city" + 
				") a2 ON a0.areaname=a2.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('1')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (3,4)" + 
				" GROUP BY a0.city" + 
				") a3 ON a0.areaname=a3.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('1')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (4)" + 
				" GROUP BY a0.city" + 
				") a4 ON a0.areaname=a4.city " + 
				"WHERE a0.parentno=:parentno " + 
				" HAVING city <> '省直辖'"
				+ " ;";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("parentno", parentno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("batch", batch);
		List list = query.list();
		if(list.size() > 0) {
			result = (List<Map<String, Object>>) list;
		}
		return result;
	}
	/**
	 * Same per-city query over platform codes '1', '2' and '3' together. Each city's amounts equal
	 * the sum of the three single-code queries with the same filters, but each percentage is
	 * recomputed from those sums rather than added.
	 */
	private List<Map<String, Object>> getWeiGuiHuiZong(Session argSession, String startTime, String endTime,String parentno,String origin,String batch) {
		List<Map<String,Object>> result = new ArrayList<>();
		String sql = "SELECT a0.areaname AS city,IFNULL(a1.amount,0) AS total," + 
				"IFNULL(a2.amount,0) AS yyzzamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0" + 
				" THEN 0.00" + 
				" ELSE ROUND(IFNULL(a2.amount,0) / IFNULL(a1.amount,0) * 100,2)" + 
				" END) AS yyzzper," + 
				"IFNULL(a3.amount,0) AS xkzamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a1.amount,0) * 100, 2)" + 
				" END) AS xkzper," + 
				"IFNULL(a4.amount,0) AS lzdqamount," + 
				"(CASE WHEN IFNULL(a1.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a4.amount,0) / IFNULL(a1.amount,0) * 100, 2)" + 
				" END) AS lzdqper" + 
				" FROM dyna_wm_area_clone a0" + 
				" LEFT JOIN" + 
				" (" + 
				"SELECT a0.city AS city,SUM(a0.amount) AS amount " + 
				" FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('1','2','3')" + 
				" AND a0.origin IN (:origin) " + 
				"GROUP BY a0.city" + 
				") a1 ON a0.areaname=a1.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('1','2','3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (2,4)" + 
				" GROUP BY a0.city" + 
				") a2 ON a0.areaname=a2.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('1','2','3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (3,4)" + 
				" GROUP BY a0.city" + 
				") a3 ON a0.areaname=a3.city " + 
				"LEFT JOIN (SELECT a0.city AS city,SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0" + 
				" JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno" + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.batch=:batch" + 
				" AND a0.platform IN ('1','2','3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (4)" + 
				" GROUP BY a0.city" + 
				") a4 ON a0.areaname=a4.city " + 
				"WHERE a0.parentno=:parentno " + 
				" HAVING city <> '省直辖'"+
				" ;";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("parentno", parentno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("batch", batch);
		List list = query.list();
		if(list.size() > 0) {
			result = (List<Map<String, Object>>) list;
		}
		return result;
	}
	
	/**
	 * Single-row figures for platform code '3': four ungrouped SUM subqueries over the reports of
	 * the parent's cities, cross-joined in the FROM list. Without GROUP BY, each subquery yields
	 * exactly one row (NULL when nothing matches), so the result is always one row, and IFNULL
	 * turns missing sums into 0. Unlike the other aggregates, its last column is lzdqper, the
	 * docstatus-4 share, not wqsl.
	 */
	private List<Map<String,Object>> getHuiZongJianBaoMeiTuan(Session argSession, String startTime, String endTime,String parentno,String origin,String batch){
		List<Map<String,Object>> result = new ArrayList<>();
		String sql = "SELECT IFNULL(a0.amount,0) AS total, " + 
				" IFNULL(a1.amount,0) AS yyzzamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0" + 
				" THEN 0.00" + 
				" ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2)" + 
				" END) AS yyzzper, " + 
				" IFNULL(a2.amount,0) AS xkzamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2)" + 
				" END) AS xkzper, " + 
				" IFNULL(a3.amount,0) AS lzdqamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a0.amount,0) * 100, 2)" + 
				" END) AS lzdqper" + 
				" FROM (SELECT SUM(a0.amount) AS amount " + 
				" FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno  " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('3')" + 
			    " AND a0.origin IN (:origin) " + 
				" AND a0.batch=:batch" + 
 				") a0, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (2,4)" +  
				" AND a0.batch=:batch" + 
				") a1, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.platform IN ('3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (3,4)" +
				" AND a0.batch=:batch" + 
				") a2, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " +
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('3')" + 
			    " AND a0.origin IN (:origin) AND a0.docstatus IN (4)" + 
			    " AND a0.batch=:batch" + 
				") a3;";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("parentno", parentno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("batch", batch);
		List list = query.list();
		if(list.size() > 0) {
			result = (List<Map<String, Object>>) list;
		}
		return result;
		
		
		
	}
	/**
	 * Single-row figures for platform code '2', built the same way but ending in wqsl instead of
	 * lzdqper.
	 */
	private List<Map<String,Object>>  getHuiZongJianBaoBaiDu(Session argSession,String startTime, String endTime,String parentno,String origin,String batch){
		List<Map<String,Object>> result = new ArrayList<>();
		// wqsl is (total + s4 - s24 - s34) / total * 100, where s24, s34 and s4 are the sums for
		// docstatus 2 or 4, 3 or 4, and 4. By inclusion-exclusion, s24 + s34 - s4 is the amount
		// with status 2, 3 or 4, so wqsl is the share with none of them. Example: total 100 with
		// 10 at status 2, 20 at status 3 and 5 at status 4 gives s24 15, s34 25 and s4 5, so (100
		// + 5 - 15 - 25) / 100 * 100 = 65.00.
		String sql = "SELECT IFNULL(a0.amount,0) AS total, " + 
				" IFNULL(a1.amount,0) AS yyzzamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0" + 
				" THEN 0.00" + 
				" ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2)" + 
				" END) AS yyzzper, " + 
				" IFNULL(a2.amount,0) AS xkzamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2)" + 
				" END) AS xkzper, " + 
				" IFNULL(a3.amount,0) AS lzdqamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( (IFNULL(a0.amount,0)+IFNULL(a3.amount,0)-IFNULL(a1.amount,0)-IFNULL(a2.amount,0)) / IFNULL(a0.amount,0) * 100, 2)" + 
				" END) AS wqsl " + 
				" FROM (SELECT SUM(a0.amount) AS amount " + 
				" FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno  " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('2')" + 
			    " AND a0.origin IN (:origin) " + 
				" AND a0.batch=:batch" + 
 				") a0, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('2')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (2,4)"+  
				" AND a0.batch=:batch" + 
				") a1, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.platform IN ('2')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (3,4)" +
				" AND a0.batch=:batch" + 
				") a2, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " +
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('2')" + 
			    " AND a0.origin IN (:origin) AND a0.docstatus IN (4)" + 
			    " AND a0.batch=:batch" + 
				") a3;";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		
		query.setString("parentno", parentno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("batch", batch);
		List list = query.list();
		if(list.size() > 0) {
			result = (List<Map<String, Object>>) list;
		}
		return result;
		
		
		
	}
	/**
	 * Single-row figures for platform code '1', with the same columns as the platform code '2'
	 * query, ending in wqsl.
	 */
	private List<Map<String,Object>> getHuiZongJianBaoELm(Session argSession,String startTime, String endTime,String parentno,String origin,String batch){
		List<Map<String,Object>> result = new ArrayList<>();
		String sql = "SELECT IFNULL(a0.amount,0) AS total, " + 
				" IFNULL(a1.amount,0) AS yyzzamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0" + 
				" THEN 0.00" + 
				" ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2)" + 
				" END) AS yyzzper, " + 
				" IFNULL(a2.amount,0) AS xkzamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2)" + 
				" END) AS xkzper, " + 
				" IFNULL(a3.amount,0) AS lzdqamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( (IFNULL(a0.amount,0)+IFNULL(a3.amount,0)-IFNULL(a1.amount,0)-IFNULL(a2.amount,0)) / IFNULL(a0.amount,0) * 100, 2)" + 
				" END) AS wqsl " + 
				" FROM (SELECT SUM(a0.amount) AS amount " + 
				" FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno  " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('1')" + 
			    " AND a0.origin IN (:origin) " + 
				" AND a0.batch=:batch" + 
 				") a0, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('1')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (2,4)" +  
				" AND a0.batch=:batch" + 
				") a1, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.platform IN ('1')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (3,4)" + 
				" AND a0.batch=:batch" + 
				") a2, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('1')" + 
			    " AND a0.origin IN (:origin) AND a0.docstatus IN (4)" + 
			    " AND a0.batch=:batch" + 
				") a3;";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("parentno", parentno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("batch", batch);
		List list = query.list();
		if(list.size() > 0) {
			result = (List<Map<String, Object>>) list;
		}
		return result;
	}
	
	/**
	 * Single-row figures over all three platform codes. Its wqsl is what getMonitoringReport
	 * stores under lzdqper, and its two percentages fill yyzzper and xkzper.
	 */
	private List<Map<String, Object>> getHuiZongJianBaoTotal(Session argSession, String startTime,
			String endTime,String parentno,String origin,String batch) {
		List<Map<String,Object>> result = new ArrayList<>();
		String sql = "SELECT IFNULL(a0.amount,0) AS total, " + 
				" IFNULL(a1.amount,0) AS yyzzamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0" + 
				" THEN 0.00" + 
				" ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2)" + 
				" END) AS yyzzper, " + 
				" IFNULL(a2.amount,0) AS xkzamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2)" + 
				" END) AS xkzper, " + 
				" IFNULL(a3.amount,0) AS lzdqamount," + 
				"(CASE WHEN IFNULL(a0.amount,0) = 0 " + 
				" THEN 0.00 " + 
				" ELSE ROUND( (IFNULL(a0.amount,0)+IFNULL(a3.amount,0)-IFNULL(a1.amount,0)-IFNULL(a2.amount,0)) / IFNULL(a0.amount,0) * 100, 2)" + 
				" END) AS wqsl " + 
				" FROM (SELECT SUM(a0.amount) AS amount " + 
				" FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno  " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('1','2','3')" + 
			    " AND a0.origin IN (:origin) " + 
				" AND a0.batch=:batch" + 
 				") a0, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('1','2','3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (2,4)" +  
				" AND a0.batch=:batch" + 
				") a1, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime" + 
				" AND a0.platform IN ('1','2','3')" + 
				" AND a0.origin IN (:origin) AND a0.docstatus IN (3,4)" + 
				" AND a0.batch=:batch" + 
				") a2, " + 
				" (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno " + 
				" WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime" + 
				" AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime " + 
				" AND a0.platform IN ('1','2','3')" + 
			    " AND a0.origin IN (:origin) AND a0.docstatus IN (4)" + 
			    " AND a0.batch=:batch" + 
				") a3;";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("parentno", parentno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("batch", batch);
		List list = query.list();
		if(list.size() > 0) {
			result = (List<Map<String, Object>>) list;
		}
		return result;
	}

	/**
	 * Runs one report by hand. It takes the Hibernate session from the current EntityManagerUtil
	 * context, asks WordTemplateMng for the PARTITION_NON_DISTRCT template and calls createWord
	 * with fixed arguments.
	 */
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.PARTITION_NON_DISTRCT, hsession);
		iWordTemplate.createWord(hsession, "2016-01-01","2018-10-29","" ,"示例企业", "1","","181029-1540783228415","330000");
	}

}
