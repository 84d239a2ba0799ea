/*
 * Renders a province-level partitioned report as a .doc. It takes a required batch number and an
 * optional parent number from the extra arguments, and has the PARTITION_NON_DISTRCT assembler
 * build the data map. That map is written through ShengBuFenQu.ftl into FILE_WORD_PATH, and the
 * URL under FILE_WORD_URL_PATH is returned. The target path is checked to stay directly inside the
 * output directory before anything is opened.
 */
package bbs.template.impl;

import bbs.datacenter.ReportMonth;
import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;

import drp.commons.util.StringUtil;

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
 * 省部分区报表模板
 */
public class ShengBuFenQuWordTemplate extends AbstractWordTemplate{

	@Override
	public String createWord(Session argSession, String startTime,
			String endTime, String city, String company, String origin,
			String parentno, Object... arcParms) throws Exception {
		String result = "";
        String batch = ""; //批次
        // arcParms[0] is the batch. With no extra arguments, batch stays empty and the next check
        // throws.
        if(arcParms!= null && arcParms.length > 0){
             batch = StringUtil.safeToString(arcParms[0]);
        }
        if( "".equals(batch))
           throw new Exception("批次号不能为空");
        // A second extra argument replaces the parentno parameter passed in.
        if(arcParms!= null && arcParms.length > 1)
            parentno = StringUtil.safeToString(arcParms[1]);
		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.PARTITION_NON_DISTRCT, argSession);
		Map<String,Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, company, "http://www.report-site.example", origin,parentno,batch);
		if(dataMap!=null){
		  Writer out = null;
                  String PLATFORM_NAME = "默认";
                  if(origin.equals(ReportMonth.SOURCE_APP.toString()))
                     PLATFORM_NAME = "移动端";
                  else if(origin.equals(ReportMonth.SOURCE_WEB.toString()))
                     PLATFORM_NAME = "网页端";
		  // Built as <start>_<end>_<parentno>_<platform>_<batch>.doc, with hyphens removed from
		  // the times. parentno is read from the data map, not the argument, and appears as null
		  // text if the map lacks that key.
		  String file_name  = new StringBuilder().append(startTime.replace("-", "")).append("_").append(endTime.replace("-", ""))
                                  .append("_").append(dataMap.get("parentno")).append("_").append(PLATFORM_NAME.trim()).append("_").append(batch)
                                  .append(".doc").toString();  //设置报表文件名称
		  String tem_file_path = new StringBuilder(FILE_WORD_PATH).append(file_name).toString();
		  System.out.println(tem_file_path);
		  File outFile = new File(tem_file_path);
		  checkOutputFile(outFile);
		  try {
			configuration.setClassForTemplateLoading(this.getClass(), "/bbs/doxt");
			Template template = configuration.getTemplate("ShengBuFenQu.ftl", "UTF-8");
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile),"UTF-8"));
			template.process(dataMap, out);
			result =new StringBuilder(FILE_WORD_URL_PATH).append(file_name).toString();
			System.out.println(new StringBuilder("result").append(result).toString());
		  } catch (Exception e) {
			throw e;
		  }finally{
			if(out!=null){
			  out.flush();
			  out.close();
			}
		}
	  }else
		throw new Exception("生成文件失败");
		return result;
	}

	/**
	 * Takes the canonical parent of FILE_WORD_PATH plus a dummy name and requires the output
	 * file's canonical parent to be that same directory. A name containing separators or ..
	 * segments that lead elsewhere is therefore rejected with an IOException.
	 */
	private void checkOutputFile(File outFile) throws IOException {
		File baseDir = new File(new StringBuilder(FILE_WORD_PATH).append("_").toString()).getCanonicalFile().getParentFile();
		if (baseDir == null || !baseDir.equals(outFile.getCanonicalFile().getParentFile()))
			throw new IOException("文件名称不合法");
	}

}
