/*
 * Builds the NON_PARTITION_CITY report for one batch and source. The origin is parsed to a number
 * for the data assembly, the returned map fills Non_Partition_City.ftl, and the written file's web
 * path is returned. The inherited TEMPLATE_NAME is set from the origin and goes into the file
 * name.
 */
package bbs.template.impl;

import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;

import drp.commons.util.StringUtil;

import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

import org.hibernate.Session;

public class NonPartitionCityWordTemplate extends AbstractWordTemplate {

	@Override
	public String createWord(Session argSession, String startTime, String endTime, String city, String company,
			String origin, String platform, Object... arcParms) throws Exception {
		String result = "";
		String batch = "";
		if (arcParms != null && arcParms.length > 0) {
			batch = StringUtil.safeToString(arcParms[0]);
		}
		if ("".equals(batch)) {
			throw new Exception("批次号不能为空");
		}
		IDataAssembly iDataAssembly = DataAssemblyMng
				.getDataAssemblyInstance(DataAssemblyType.NON_PARTITION_CITY, argSession);
		// Long.parseLong throws NumberFormatException for a non-numeric or null origin, before any
		// data is fetched.
		Map<String, Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime,
				endTime, city, Long.parseLong(origin), "", company,
				"http://www.report-center.example", batch);
		if (dataMap != null) {
			
			// The origin is checked only after the data map exists. Values 1 and 2 set the label,
			// and any other value throws, even one the data assembly accepted.
			if("1".equals(origin)){
				TEMPLATE_NAME = "移动端";
			}else if("2".equals(origin)){
				TEMPLATE_NAME = "网页端";
			}else{
				throw new Exception("数据来源错误");
			}
			
			Writer out = null;
			// The batch follows the label with no separator, so batch 7 makes the name end in
			// <label>7.doc.
			String fileName = startTime.replace("-", "") + "_" + endTime.replace("-", "")+city + "_"
					+ TEMPLATE_NAME.trim() + batch + ".doc".trim();
			String temFilePath = FILE_WORD_PATH + fileName;
			if (!new File(fileName).getName().equals(fileName)) {
				throw new Exception("文件名不合法");
			}
			File outFile = new File(temFilePath);
			try {
				configuration.setClassForTemplateLoading(getClass(), "/bbs/doxt");
				Template template = configuration.getTemplate("Non_Partition_City.ftl", "UTF-8");
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
				template.process(dataMap, out);
				result = FILE_WORD_URL_PATH + fileName;
				System.out.println("result:"+result);
			} catch (Exception e) {
				throw e;
			} finally {
				if (out != null) {
					out.flush();
					out.close();
				}
			}

			return result;
		} else {
			throw new Exception("生成文件失败");
		}
	}
}
