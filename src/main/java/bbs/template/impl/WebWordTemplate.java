/*
 * Renders the web-origin report for a city and company as a .doc. DataAssembly's
 * getWebMonitoringReport builds the data map, the move_web.ftl template writes it under
 * FILE_WORD_PATH, and the URL under FILE_WORD_URL_PATH is returned. Unlike the single-platform
 * template, this one overwrites an existing file with the same name on every call.
 */
package bbs.template.impl;

import bbs.business.DataAssembly;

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
 * 网页端报表模板
 */
public class WebWordTemplate extends AbstractWordTemplate{

	@Override
	public String createWord(Session argSession, String startTime,
			String endTime, String city, String company, String origin,
			String platform, Object... arcParms) throws Exception {
		String result = "";
		TEMPLATE_NAME = "网页端";
		Map<String,Object> dataMap = DataAssembly.getInstance().getWebMonitoringReport(argSession,startTime,endTime,city,company);
		if(dataMap!=null){
		  Writer out = null;
		  // Layout is <start>_<end><city>_<company>_网页端.doc, with hyphens removed from both times.
		  String file_name = new StringBuilder(startTime.replace("-", "")).append("_").append(endTime.replace("-", ""))
			                .append(city).append("_").append(company).append("_").append(TEMPLATE_NAME).append(".doc").toString();
		  String tem_file_path = new StringBuilder(FILE_WORD_PATH).append(file_name).toString();
		  File outFile = new File(tem_file_path);
		  // Throws IOException before the file is opened when the name would place it outside
		  // FILE_WORD_PATH's own directory.
		  checkOutputFile(outFile);
		  System.out.println("文件已经存在");
		  result =  new StringBuilder(FILE_WORD_URL_PATH).append(file_name).toString();
		  
		  try {
			configuration.setClassForTemplateLoading(this.getClass(), "/bbs/doxt");
			Template template = configuration.getTemplate("move_web.ftl", "UTF-8");
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile),"UTF-8"));
			template.process(dataMap, out);
			result =  new StringBuilder(FILE_WORD_URL_PATH).append(file_name).toString();
		  } catch (Exception e) {
			throw e;
		  }finally{
			// Flushes and closes on both success and failure. An exception from the template is
			// rethrown after this runs.
			if(out!=null){
			  out.flush();
			  out.close();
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
