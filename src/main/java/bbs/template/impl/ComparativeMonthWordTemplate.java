/*
 * Renders the monthly comparison report, covering both app and web sources across three platform
 * constants, into a .doc through comparative_month_template.ftl and returns its URL. The origin
 * and platform parameters are ignored. Fixed lists of sources and platforms go to the
 * COMPARATIVE_MONTH assembly instead, together with a fixed site address. The file is rewritten on
 * every call.
 */
package bbs.template.impl;

import bbs.datacenter.ReportMonth;
import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;

import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

public class ComparativeMonthWordTemplate extends AbstractWordTemplate{
	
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
    	// TEMPLATE_NAME is an instance field, so this value stays on the object after the call.
    	// Here it only labels the file name.
    	TEMPLATE_NAME="移动_网页";
    	IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.COMPARATIVE_MONTH ,argSession);
    	// Each list holds Long constants from ReportMonth, so adding a platform or source here
    	// widens the queried data without changing the method's parameters.
    	List<Long> platforms = new ArrayList<Long>();
    	platforms.add(ReportMonth.PLATFORM_METITUAN);
    	platforms.add(ReportMonth.PLATFORM_ELEMA);
    	platforms.add(ReportMonth.PLATFORM_BAIDU);
    	List<Long> origins = new ArrayList<Long>();
    	origins.add(ReportMonth.SOURCE_APP);
    	origins.add(ReportMonth.SOURCE_WEB);
    	Map<String,Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, origins, platforms, company, "http://www.monitor-site.example");
    	if(dataMap!=null)
    	{
    		Writer out =null;
    		// Company is not part of the name: dates yyyy-MM-dd and city C give
    		// yyyyMMdd_yyyyMMddC_移动_网页.doc for any company.
    		String file_name = startTime.replace("-", "")+"_"+endTime.replace("-", "")+city+"_"+TEMPLATE_NAME+".doc";
    		String tem_file_path = FILE_WORD_PATH+file_name;
    		File outFile = checkInFolder(FILE_WORD_PATH, new File(tem_file_path));

                try
                {
                    //配置对象的classLoader
                    configuration.setClassForTemplateLoading(this.getClass(),"/bbs/doxt");
                    //获取模板对象
                    Template template=configuration.getTemplate("comparative_month_template.ftl","UTF-8");
                     
                    // There is no existence check, so opening the stream truncates an earlier
                    // report with the same name.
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
