/*
 * Renders one platform's report for a city and company as a .doc. Origin selects the TEMPLATE_NAME
 * label, the SINGLE_PLATFORM assembler builds the data map, and single_platform_non_partition.ftl
 * writes it under FILE_WORD_PATH. An existing file with the same name is reused rather than
 * regenerated, and the URL under FILE_WORD_URL_PATH is returned either way.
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
import java.util.Map;

import org.hibernate.Session;

/**
 * 移动端和网页端报表模板
 */
public class SingleWordTemplate extends AbstractWordTemplate{

	@Override
	public String createWord(Session argSession, String startTime,
			String endTime, String city, String company, String origin,
			String platform, Object... arcParms) throws Exception {
		String result = "";
		System.out.println(new StringBuilder("aaaa:").append(origin).toString());
		// Only the app and web origins are accepted; any other value throws before data is
		// assembled. TEMPLATE_NAME is an inherited field set here on each call and read when the
		// file name is built.
		if(origin.equals(ReportMonth.SOURCE_APP.toString())){
			TEMPLATE_NAME = "移动端";
		}else if(origin.equals(ReportMonth.SOURCE_WEB.toString())) {
		    TEMPLATE_NAME = "网页端";
		}
		else{
			throw new Exception("报表类型错误");
		}
		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.SINGLE_PLATFORM, argSession);
		// origin and platform are parsed as longs, so a non-numeric platform fails here with a
		// NumberFormatException.
		Map<String,Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, Long.parseLong(origin), Long.parseLong(platform), company, "http://www.report-site.example");
		if(dataMap!=null){
		  Writer out = null;
                  String PLATFORM_NAME = "默认";
                  if(platform.equals(ReportMonth.PLATFORM_ELEMA.toString()))
                     PLATFORM_NAME = "饿了么";
                  else if(platform.equals(ReportMonth.PLATFORM_METITUAN.toString()))
                     PLATFORM_NAME = "美团";
                  else if(platform.equals(ReportMonth.PLATFORM_BAIDU.toString()))
                     PLATFORM_NAME = "百度";
		  // Layout is <start>_<end><city>_<company>_<platform label>_<TEMPLATE_NAME>.doc, with
		  // hyphens removed from both times. The same inputs always give the same name, which is
		  // what the existence check below relies on.
		  String file_name = new StringBuilder(startTime.replace("-", "")).append("_").append(endTime.replace("-", ""))
			                .append(city).append("_").append(company).append("_").append(PLATFORM_NAME).append("_").append(TEMPLATE_NAME).append(".doc").toString();
		  String tem_file_path = new StringBuilder(FILE_WORD_PATH).append(file_name).toString();
		  File outFile = new File(tem_file_path);
		  checkOutputFile(outFile);
		  // A file from an earlier run with the same inputs is returned as is, and the template is
		  // not run again.
		  if(outFile.exists()){
			System.out.println("文件已经存在");
			result =  new StringBuilder(FILE_WORD_URL_PATH).append(file_name).toString();
		  }else{
		    try {
			configuration.setClassForTemplateLoading(this.getClass(), "/bbs/doxt");
			Template template = configuration.getTemplate("single_platform_non_partition.ftl", "UTF-8");
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile),"UTF-8"));
			template.process(dataMap, out);
			result = new StringBuilder(FILE_WORD_URL_PATH).append(file_name).toString();
		    } catch (Exception e) {
			// On failure the partly written file is handed to discard. out is then set to null so
			// the finally block skips flushing and closing it.
			discard(out, outFile);
			out = null;
			throw e;
		    }finally{
			if(out!=null){
			  out.flush();
			  out.close();
			}
		   }
		  }
		 }else
			throw new Exception("生成文件失败");
		return result;
	}

	private void checkOutputFile(File outFile) throws IOException {
		File baseDir = new File(new StringBuilder(FILE_WORD_PATH).append("_").toString()).getCanonicalFile().getParentFile();
		if (baseDir == null || !baseDir.equals(outFile.getCanonicalFile().getParentFile()))
			throw new IOException("文件名称不合法");
	}

}
