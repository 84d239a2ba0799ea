/*
 * Fills a map of report values and renders the FreeMarker template move_one_mobile.ftl from the
 * classpath folder /bbs/doxt into a UTF-8 .doc file. createWord builds every value from literals,
 * while runword starts from the map that DataAssembly builds through a Hibernate session and then
 * adds the same table and pie-chart entries. Both methods share the Configuration built in the
 * constructor and set its template loading before each getTemplate call. Exceptions are printed
 * rather than rethrown, and runword releases its session in finally; main only round-trips a date
 * string through the shared formatter.
 */
package bbs.datacenter;

import apf.util.EntityManagerUtil;
import apf.util.SessionContext;

import bbs.business.DataAssembly;
import bbs.office.OfficeUtils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.Version;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.Session;

public class words {
	
	
	/**
	 * Shared static yyyy-MM-dd formatter; within this class only main uses it.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
	
	/**
	 * Created once per instance in the constructor and reused by both render methods, each of
	 * which sets the class-based template loader before fetching the template.
	 */
	private Configuration configuration = null;

	public words() {
		// Version 2.3.27 sets FreeMarker's incompatible-improvements level; the locale-to-encoding
		// mapping below applies to template reads for that locale, though getTemplate is also
		// given UTF-8 explicitly.
		configuration = new Configuration(new Version(2, 3, 27));
		configuration.setEncoding(Locale.CHINA, "UTF-8");
	}
	
	
	/**
	 * Needs no database: every placeholder value is a literal, so the output shows fixed sample
	 * figures; any failure, including a missing template or output folder, is only printed.
	 */
	public void createWord() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		try {
			dataMap.put("title", "宁波市外卖平台监测报告");
			dataMap.put("title_one", "（移动端）");
			
			dataMap.put("sourcetxt", "饿了么 美团 百度");  //数据来源
			dataMap.put("datetime", "2018-1-31");    //日期
			dataMap.put("contents", "外卖平台违规现象统计");  //内容（标题）
			dataMap.put("area", "宁波全大市");  //地区（宁波全大市，海口市.....）
			
			dataMap.put("company", "示例单位");
			
			// Counts are autoboxed to Integer and rates to Double, so how they print depends on
			// the template's number formatting.
			dataMap.put("total", 1000);
			
			dataMap.put("total_defect_mirror", 500);
			dataMap.put("total_defect_mirror_rate", 10.50);
			
			dataMap.put("total_defect_card", 100);
			dataMap.put("total_defect_card_rate", 10.60);
			
			// The three prefixed groups repeat the same five keys as the overall totals, one group
			// per platform listed in sourcetxt.
			dataMap.put("elem_total", 1000);
			dataMap.put("elem_total_defect_mirror", 500);
			dataMap.put("elem_total_defect_mirror_rate", 10.50);
			
			dataMap.put("elem_total_defect_card", 100);
			dataMap.put("elem_total_defect_card_rate", 10.60);
			
			dataMap.put("meituan_total", 1000);
			dataMap.put("meituan_total_defect_mirror", 500);
			dataMap.put("meituan_total_defect_mirror_rate", 10.50);
			
			dataMap.put("meituan_total_defect_card", 100);
			dataMap.put("meituan_total_defect_card_rate", 10.60);
			
			dataMap.put("baidu_total", 1000);
			dataMap.put("baidu_total_defect_mirror", 500);
			dataMap.put("baidu_total_defect_mirror_rate", 10.50);
			
			dataMap.put("baidu_total_defect_card", 100);
			dataMap.put("baidu_total_defect_card_rate", 10.60);
			
			
			OfficeUtils officeUtils = new OfficeUtils();
			List<List<String>> asll = new ArrayList<List<String>>();
			
			// Six values passed to gettable with the rows; the count matches the six cells in each
			// row below.
			List<Long> temp1  = new ArrayList<Long>();
			temp1.add(2437L);
			temp1.add(1242L);
			temp1.add(1242L);
			temp1.add(1071L);
			temp1.add(1071L);
			temp1.add(1242L);
			
			List<String> temp2 = new ArrayList<String>();
			temp2.add("违规情况");
			temp2.add("龙华区");
			temp2.add("美兰区");
			temp2.add("琼山区");
			temp2.add("秀英区");
			temp2.add("总计");
			
			List<String> temp3 = new ArrayList<String>();
			temp3.add("店铺总数");
			temp3.add("3215");
			temp3.add("3002");
			temp3.add("1478");
			temp3.add("726");
			temp3.add("8421");
			
			List<String> temp4 = new ArrayList<String>();
			temp4.add("店铺总数");
			temp4.add("3215");
			temp4.add("3002");
			temp4.add("1478");
			temp4.add("726");
			temp4.add("8421");
			
			// Row order is the header row first, then two data rows; every row has six cells with
			// its label in the first cell.
			List<Object> list = new ArrayList<Object>();
			list.add(temp2);
			list.add(temp3);
			list.add(temp4);
			
			// One table string is stored under all four table keys, so the four table placeholders
			// render identical content.
			String table = officeUtils.gettable(list, temp1, "网页端汇总");
		
			System.out.println("table:" + table);
			dataMap.put("table_one", table);
			
			
			dataMap.put("table_two", table);
			dataMap.put("table_three", table);
			dataMap.put("table_four", table);
			
			dataMap.put("test_one", "999999");
			
			
			
			// Six labels; pie_data below holds six values in the same order, and each list is
			// turned into its own string by getPieChart.
			List<String> titile = new ArrayList<String>();
			titile.add("不新鲜");
			titile.add("油腻");
			titile.add("发黑");
			titile.add("难吃");
			titile.add("不好吃");
			titile.add("坏");
			
			// 饼图 标题
			String piechart_tile = officeUtils.getPieChart(titile);
			dataMap.put("pie_chart_title", piechart_tile);
			
			
			List<String> pie_data = new ArrayList<String>();
			pie_data.add("1591.0");
			pie_data.add("694.0");
			pie_data.add("56.0");
			pie_data.add("5461.0");
			pie_data.add("6610.0");
			pie_data.add("857.0");
			
			//	饼图  数据
			String piechart_data = officeUtils.getPieChart(pie_data);
			dataMap.put("pie_chart_data", piechart_data);
			
			// Must run before getTemplate; the base path is resolved through this class, so the
			// .ftl file has to be on the classpath under /bbs/doxt.
			configuration.setClassForTemplateLoading(this.getClass(), "/bbs/doxt");
			Template template = configuration.getTemplate("move_one_mobile.ftl","UTF-8");
			// FileOutputStream overwrites an existing file, and it throws FileNotFoundException
			// when the folder does not exist; that exception is caught and printed below.
			File outFile = new File("/wn/words/宁波7.doc");
			Writer out = null;
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile),"UTF-8"));
			// Merges dataMap into the template; placeholders need matching keys in the map, and
			// flush then close push the buffered text to disk.
			template.process(dataMap, out);
			out.flush();
			out.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Same rendering as createWord, but the base values come from the database through the session
	 * of the current context.
	 */
	public void runword() {
		SessionContext context = EntityManagerUtil.currentContext();
		Session hsession = context.getHibernateSession();
		
		try {
			// The returned map must accept put, since the table and chart entries are added to it
			// below; fixed arguments give the period, region and company.
			Map<String, Object> dataMap  = DataAssembly.getInstance().getMobileMonitoringReport(hsession, "2017-10-01", "2017-10-31", "海口市", "示例单位");
			
			OfficeUtils officeUtils = new OfficeUtils();
			List<List<String>> asll = new ArrayList<List<String>>();
			
			List<Long> temp1  = new ArrayList<Long>();
			temp1.add(2437L);
			temp1.add(1242L);
			temp1.add(1242L);
			temp1.add(1071L);
			temp1.add(1071L);
			temp1.add(1242L);
			
			List<String> temp2 = new ArrayList<String>();
			temp2.add("违规情况");
			temp2.add("龙华区");
			temp2.add("美兰区");
			temp2.add("琼山区");
			temp2.add("秀英区");
			temp2.add("总计");
			
			List<String> temp3 = new ArrayList<String>();
			temp3.add("店铺总数");
			temp3.add("3215");
			temp3.add("3002");
			temp3.add("1478");
			temp3.add("726");
			temp3.add("8421");
			
			List<String> temp4 = new ArrayList<String>();
			temp4.add("店铺总数");
			temp4.add("3215");
			temp4.add("3002");
			temp4.add("1478");
			temp4.add("726");
			temp4.add("8421");
			
			List<Object> list = new ArrayList<Object>();
			list.add(temp2);
			list.add(temp3);
			list.add(temp4);
			
			String table = officeUtils.gettable(list, temp1, "网页端汇总");
		
			System.out.println("table:" + table);
			// put replaces any value DataAssembly already stored under the same key, so these
			// literal entries win.
			dataMap.put("table_one", table);
			
			dataMap.put("table_two", table);
			dataMap.put("table_three", table);
			dataMap.put("table_four", table);
			
			dataMap.put("test_one", "999999");
			
			List<String> titile = new ArrayList<String>();
			titile.add("不新鲜");
			titile.add("油腻");
			titile.add("发黑");
			titile.add("难吃");
			titile.add("不好吃");
			titile.add("坏");
			
			// 饼图 标题
			String piechart_tile = officeUtils.getPieChart(titile);
			dataMap.put("pie_chart_title", piechart_tile);
			
			
			List<String> pie_data = new ArrayList<String>();
			pie_data.add("1591.0");
			pie_data.add("694.0");
			pie_data.add("56.0");
			pie_data.add("5461.0");
			pie_data.add("6610.0");
			pie_data.add("857.0");
			
			//	饼图  数据
			String piechart_data = officeUtils.getPieChart(pie_data);
			dataMap.put("pie_chart_data", piechart_data);
			
			
			configuration.setClassForTemplateLoading(this.getClass(), "/bbs/doxt");
			Template template = configuration.getTemplate("move_one_mobile.ftl","UTF-8");
			File outFile = new File("/users/tomcat7_8089/word/宁波7.doc");
			Writer out = null;
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile),"UTF-8"));
			template.process(dataMap, out);
			out.flush();
			out.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			// Runs whether rendering succeeds or throws, so the context's session is always closed
			// after use.
			EntityManagerUtil.closeSession(context );
		}
		
	}
	
	
	/**
	 * Parses and reformats through sdf, so a valid yyyy-MM-dd string prints back unchanged; a
	 * ParseException propagates out of main.
	 */
	public static void main(String[] args) throws ParseException {
		
		System.out.println(sdf.format(sdf.parse("2017-10-01")));
		
	}

}
