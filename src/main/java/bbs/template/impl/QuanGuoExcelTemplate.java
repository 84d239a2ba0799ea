/*
 * Renders a FreeMarker report to a file and returns its URL: data for origin comes from a fixed
 * data assembly, is merged into Qgqs.ftl, and is written under FILE_WORD_PATH with a name chosen
 * from origin. Only argSession and origin affect the output.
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
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

public class QuanGuoExcelTemplate extends AbstractWordTemplate{

	@Override
	public String createWord(Session argSession, String startTime,
			String endTime, String city, String company, String origin,
			String platform, Object... arcParms) throws Exception {
		String result = "";
		Map<String,Object> dataMap = new HashMap<>();
		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.RESERVE_TEMPLATE_ONE, argSession);
		dataMap = iDataAssembly.getMonitoringReport(argSession, origin);
		// A null map throws instead of writing an empty file.
		if(dataMap!=null){
		  Writer out = null;
                  String PLATFORM_NAME = "默认";
                  // origin must be non-null; values matching neither source keep the default
                  // label.
                  if(origin.equals(ReportMonth.SOURCE_APP.toString()))
                     PLATFORM_NAME = "移动端";
                  else if(origin.equals(ReportMonth.SOURCE_WEB.toString()))
                     PLATFORM_NAME = "网页端";
                  // The name depends only on the label, so later calls for the same origin
                  // overwrite this file.
                  String file_name = new StringBuilder("全国缺失汇总_").append(PLATFORM_NAME).append(".xls").toString(); 
		  String tem_file_path = new StringBuilder(FILE_WORD_PATH).append(file_name).toString();
		  System.out.println(tem_file_path);
		  File outFile = new File(tem_file_path);
		  try {
			configuration.setClassForTemplateLoading(this.getClass(), "/bbs/doxt");
			Template template = configuration.getTemplate("Qgqs.ftl", "UTF-8");
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile),"UTF-8"));
			template.process(dataMap, out);
			// Set only after processing succeeds; any failure propagates and nothing is returned.
			result =new StringBuilder(FILE_WORD_URL_PATH).append(file_name).toString(); 
		  } catch (Exception e) {
			throw e;
		  }finally{
			// out stays null if template loading failed before the stream opened.
			if(out!=null){
			  out.flush();
			  out.close();
			}
		}
	  }		else
		throw new Exception("生成文件失败");
		return result;
	}

}
