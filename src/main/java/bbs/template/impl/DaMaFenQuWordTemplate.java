/*
 * Renders the large-code partition report as a .doc and returns its URL. The city code picks both
 * the data assembly and the template: three codes have dedicated assembly types and templates, and
 * any other code uses the partition assembly with NewDm.ftl. After the data is loaded, the city's
 * area name is looked up and used in the file name in place of the code. The file is rewritten on
 * every call.
 */
package bbs.template.impl;

import bbs.datacenter.ReportMonth;
import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;
import bbs.templatedata.impl.DaMaFenQuAssembly;

import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

/**
 * 大码分区生成word
 */
public class DaMaFenQuWordTemplate extends AbstractWordTemplate{
	
	private static File checkInFolder(String base, File file) throws IOException {
		File dir = new File(base + "_").getCanonicalFile().getParentFile();
		if (dir == null || !dir.equals(file.getCanonicalFile().getParentFile())) {
			throw new IOException("文件名无效: " + file.getName());
		}
		return file;
	}
	
    public String createWord(Session argSession,String startTime,String endTime,
    		String city,String company,String origin,String platform,Object... arcParms)throws Exception
	{
    	String result = "";
    	// Every branch below replaces this empty map with the chosen assembly's result, so the
    	// null check later reflects only what getMonitoringReport returned.
    	Map<String, Object> dataMap = new HashMap<String, Object>();
    	
    	// This branch chain must stay in step with the template chain further down. A city code
    	// added here needs its template added there, or its data is rendered with NewDm.ftl.
    	if("460100".equals(city)){
    		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.CODE_KAIKOU_TEMPLATE , argSession);
    	    //从数据库中获取相应的数据
    		dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, company, origin);
    	//湖州
    	}else if("330500".equals(city)){
    		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.CODE_HUZHOU_TEMPLATE , argSession);
    	    //从数据库中获取相应的数据
    		dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, company, origin);
	     //宁波
    	}else if("330200".equals(city)){
    		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.CODE_NINGBO_TEMPLATE , argSession);
    	    //从数据库中获取相应的数据
    		dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, company, origin);
    	//分区处理	
    	}else{
    		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.CODE_PARTITION_TEMPLATE , argSession);
    	    //从数据库中获取相应的数据
    		dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, company, origin);
    	}	
    	
    	if(dataMap!=null)
    	{
    		Writer out =null;
    		String PLATFORM_NAME = "默认";
    		// origin must be non-null. The app and web source constants select the label, and any
    		// other value keeps 默认.
    		if(origin.equals(ReportMonth.SOURCE_APP.toString()))
    		{
    			PLATFORM_NAME = "移动端";
    		}
    		else if(origin.equals(ReportMonth.SOURCE_WEB.toString()))
    		{
    			PLATFORM_NAME = "网页端";
    		}
    		
    		// areano must return a map with an areaname entry. A missing entry makes toString
    		// throw NullPointerException before any file is opened.
    		DaMaFenQuAssembly daMaFenQuAssembly=new DaMaFenQuAssembly();
    	    Map<String, Object> areaname = daMaFenQuAssembly.areano(argSession,city);
    	    String cityName = areaname.get("areaname").toString();
    		
    		// Only the area name and source label identify the file. For example, area name A from
    		// the web source gives yyyyMMdd_yyyyMMddA_网页端.doc, whatever the company.
    		String file_name = startTime.replace("-", "")+"_"+endTime.replace("-", "")+cityName+"_"+PLATFORM_NAME.trim()+
    				".doc".trim();
    		String tem_file_path = FILE_WORD_PATH+file_name;
    		System.out.println(tem_file_path);
    		File outFile = checkInFolder(FILE_WORD_PATH, new File(tem_file_path));
                try
                {
                    //配置对象的classLoader
                    configuration.setClassForTemplateLoading(this.getClass(),"/bbs/doxt");
                    //获取模板对象
                    Template template=null;
                    
                    // These branches follow the same code order as the data branches:
                    // CODE_KAIKOU_TEMPLATE data goes to NewHk.ftl, Huzhou to NewHz.ftl, Ningbo to
                    // NewNb.ftl and the rest to NewDm.ftl.
                    if("460100".equals(city)){
            		 template=configuration.getTemplate("NewHk.ftl","UTF-8");
                    //湖州处理	
                    }else if("330500".equals(city)){
                	 template=configuration.getTemplate("NewHz.ftl","UTF-8");
                    //宁波处理	
                    }else if("330200".equals(city)){
                	 template=configuration.getTemplate("NewNb.ftl","UTF-8");
                    //分区处理	
                    }else{
                	 template=configuration.getTemplate("NewDm.ftl","UTF-8");
                    }
                     
                    out =new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
                    //输出
                    template.process(dataMap, out);
                    result = FILE_WORD_URL_PATH+file_name;
                }
                catch(Exception e)
                {
                	throw e;
                }
                finally{
                	 if (out != null) {
                		 out.flush();
                         out.close();
                     }
                }
    	}
    	else
    	{
    		throw new Exception("生成文件失败");
    	}
    	return result;
	}
}
