/*
 * Builds a sample report by filling a map with fixed values, asking OfficeUtils for one table
 * string and two pie-chart strings, and rendering a FreeMarker template from the classpath into an
 * HTML file. The constructor prepares the shared template configuration, and createWord then uses
 * it. main runs this sequence once.
 */
package bbs.office;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.Version;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WordTestMobile {
	
	/**
	 * Created once in the constructor and reused by createWord to locate and load the template.
	 */
	private Configuration configuration = null;  
	  
    public WordTestMobile(){  
        // The Version argument fixes which FreeMarker behaviour defaults apply, here those of
        // 2.3.27.
        configuration = new Configuration(new Version("2.3.27"));  
        // Templates loaded for the China locale are read as UTF-8, and createWord also passes
        // UTF-8 explicitly.
        configuration.setEncoding(Locale.CHINA, "UTF-8");  
    }  
      
    public void createWord(){  
    	 // Keys must match the names the template refers to, and every value here is a fixed
    	 // sample.
    	 Map<String , Object> dataMap = new HashMap<String , Object>(); 
    	 try {
    	  dataMap.put("title", "宁波市外卖平台监测报告");  
    	  dataMap.put("title_one", "（移动端）");  
    	  dataMap.put("sourcetxt", "饿了么 美团 百度");  
          dataMap.put("datetime", "2018-1-31");  
          dataMap.put("contents", "外卖平台违规现象统计");  
          dataMap.put("area", "宁波全大市");  
          dataMap.put("company", "样例数据咨询集团");

          // The same five figures repeat for the overall total and for each platform group, with
          // counts as integers and rates as doubles.
          dataMap.put("total", 1000);
          dataMap.put("total_defect_mirror", 500);
          dataMap.put("total_defect_mirror_rate", 10.5);
          dataMap.put("total_defect_card", 100);
          dataMap.put("total_defect_card_rate", 10.6);
          
          dataMap.put("elem_total", 1000);
          dataMap.put("elem_total_defect_mirror", 500);
          dataMap.put("elem_total_defect_mirror_rate", 10.5);
          dataMap.put("elem_total_defect_card", 100);
          dataMap.put("elem_total_defect_card_rate", 10.6);
          
          dataMap.put("meituan_total", 1000);
          dataMap.put("meituan_total_defect_mirror", 500);
          dataMap.put("meituan_total_defect_mirror_rate", 10.5);
          dataMap.put("meituan_total_defect_card", 100);
          dataMap.put("meituan_total_defect_card_rate", 10.6);
          
          dataMap.put("baidu_total", 1000);
          dataMap.put("baidu_total_defect_mirror", 500);
          dataMap.put("baidu_total_defect_mirror_rate", 10.5);
          dataMap.put("baidu_total_defect_card", 100);
          dataMap.put("baidu_total_defect_card_rate", 10.6);
          
          OfficeUtils officeUtils = new OfficeUtils();
          List<String> temp=new ArrayList<>();
          List<Long> temp1=new ArrayList<>();
          // temp1 and each of the three row lists hold six entries each, so their positions line
          // up one to one.
          temp1.add(2437L);
          temp1.add(1242L);
          temp1.add(1242L);
          temp1.add(1071L);
          temp1.add(1071L);
          temp1.add(1242L);
          List<String> temp2=new ArrayList<>();
          temp2.add("违规情况");
          temp2.add("龙华区");
          temp2.add("美兰区");
          temp2.add("琼山区");
          temp2.add("秀英区");
          temp2.add("总计");
          List<String> temp3=new ArrayList<>();
          temp3.add("店铺总数");
          temp3.add("3215");
          temp3.add("3002");
          temp3.add("1478");
          temp3.add("726");
          temp3.add("8421");
          List<String> temp4=new ArrayList<>();
          temp4.add("店铺总数");
          temp4.add("3215");
          temp4.add("3002");
          temp4.add("1478");
          temp4.add("726");
          temp4.add("8421");
          // Rows are added in order: the header row temp2 first, then temp3 and temp4.
          List<Object> list=new ArrayList<>();
          list.add(temp2);
          list.add(temp3);
          list.add(temp4);
          // The one generated string is printed and then stored under all four table keys.
          String table=officeUtils.gettable(list, temp1, "网页端汇总");
          System.out.println("table:"+table);
          dataMap.put("table_one", table); 
          dataMap.put("table_two", table); 
          dataMap.put("table_three", table); 
          dataMap.put("table_four", table); 
          dataMap.put("test_one", "999999"); 
          
          List<String> titile=new ArrayList<>();
          titile.add("不新鲜");
          titile.add("油腻");
          titile.add("发黑");
          titile.add("难吃");
          titile.add("不好吃");
          titile.add("坏");
          // getPieChart is called twice, once for six labels and once for six numeric strings in
          // the same order.
          String piechart_tile=officeUtils.getPieChart(titile);
          dataMap.put("pie_chart_title", piechart_tile); 
          List<String> pie_data=new ArrayList<>();
          pie_data.add("1591.0");
          pie_data.add("694.0");
          pie_data.add("56.0");
          pie_data.add("5461.0");
          pie_data.add("6610.0");
          pie_data.add("857.0");
          String piechart_data=officeUtils.getPieChart(pie_data);
          dataMap.put("pie_chart_data", piechart_data); 
          
          // Templates are looked up on the classpath relative to this class under /bbs/doxt. This
          // must be set before getTemplate.
          configuration.setClassForTemplateLoading(this.getClass(),"/bbs/doxt");// FTL文件所在的文件夹  
          Template template = configuration.getTemplate("move_one5.ftl","UTF-8");  
          // The path is absolute, so its parent directory must already exist or FileOutputStream
          // throws FileNotFoundException.
          File outFile = new File("/wn/words/宁波7.html");
          Writer out = null;  
          // The writer uses UTF-8 to match the template encoding.
          out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));  
          template.process(dataMap, out);  
          // Flushing before close writes the buffered output to the file.
          out.flush();  
          out.close();
    	 } catch (Exception e) {
              // Any failure is only printed, and the method returns normally with no result to
              // signal it.
              e.printStackTrace();
         }
    }  
        
    public static void main(String[] args) {  
    	WordTestMobile test = new WordTestMobile(); 
        test.createWord();  
    }  
    
    
    private static String getImageStr(){  
    	 String imgFile = "/wn/chart1.xml";
        InputStream in = null;  
        byte[] data = null;  
        //读取文件字节数组  
        try   
        {  
            in = new FileInputStream(imgFile);          
            data = new byte[in.available()];  
            in.read(data);  
            in.close();  
        }   
        catch (IOException e)   
        {  
            e.printStackTrace();  
        }  
        return null;
    }  
}
