/*
 * Creates the NINGBO_CITY_MONTH document for one batch. The batch from the extra arguments,
 * together with the period, city and company, feeds the data assembly, whose map fills
 * ningbo_city_report.ftl. The output file is named from the period, city, a platform label and the
 * inherited TEMPLATE_NAME, and its web path is returned.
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
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

import org.hibernate.Session;

/**
 * 宁波月度报告
 */
public class NingBoMonthWordeTemplate extends AbstractWordTemplate {

	@Override
	public String createWord(Session argSession, String startTime, String endTime, String city, String company,
			String origin, String platform, Object... arcParms) throws Exception {
		String result = "";
		// Overwrites the inherited TEMPLATE_NAME on every call, before it is used in the file
		// name.
		TEMPLATE_NAME = "移动网页";
		String batch = "";
		if (arcParms != null && arcParms.length > 0) {
			batch = StringUtil.safeToString(arcParms[0]);
		}
		// An absent or empty batch throws before the data assembly is reached.
		if ("".equals(batch)) {
			throw new Exception("批次号不能为空");
		}

		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.NINGBO_CITY_MONTH,
				argSession);
		Map<String, Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, "", "", company,
				"http://www.report-center.example", batch);
		if (dataMap != null) {
			Writer out = null;

			String platformName = "默认";
			// Here the platform, not the origin, picks the label. toString and String.valueOf both
			// yield the constant's decimal text, and any unmatched value keeps the default label.
			if (platform.equals(ReportMonth.PLATFORM_ELEMA.toString())) {// 饿了么
				platformName = "饿了么";
			} else if (platform.equals(ReportMonth.PLATFORM_METITUAN.toString())) {// 美团
				platformName = "美团";
			}
			else if (platform.equals(String.valueOf(ReportMonth.PLATFORM_BAIDU))) {//百度
				platformName = "百度";
			}

			// For city X this gives yyyyMMdd_yyyyMMddX_<label>_<TEMPLATE_NAME>.doc, with no batch
			// in the name.
			String fileName = startTime.replace("-", "") + "_" + endTime.replace("-", "") + city + "_" + platformName.trim() + "_" + TEMPLATE_NAME
					.trim() + ".doc".trim();
			String temFilePath = FILE_WORD_PATH + fileName;
			if (!new File(fileName).getName().equals(fileName)) {
				throw new Exception("文件名不合法");
			}
			File outFile = new File(temFilePath);
			try {
				configuration.setClassForTemplateLoading(getClass(), "/bbs/doxt");
				Template template = configuration.getTemplate("ningbo_city_report.ftl", "UTF-8");
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
				template.process(dataMap, out);
				result = FILE_WORD_URL_PATH + fileName;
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
