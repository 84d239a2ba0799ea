/*
 * Produces the PROVINCIAL_NON_PARTITION report, covering several platforms and both sources in one
 * document. It builds fixed lists of three platform ids and two source ids and hands them, with
 * the period, city and company, to the data assembly. The resulting map fills
 * province_non_partition.ftl. The origin and platform arguments are not read; the file is named
 * from the period, city and the inherited TEMPLATE_NAME.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

/**
 * @ClassName: ProNPWordTemplate
 * @Description: 模板生成
 * 
 *
 */
public class ProNPWordTemplate extends AbstractWordTemplate {
	@Override
	public String createWord(Session argSession, String startTime, String endTime, String city, String company,
			String origin, String platform, Object... arcParms) throws Exception {
		String result = "";
		
		// The inherited field is reset to this fixed label on each call, before it becomes part of
		// the file name.
		TEMPLATE_NAME = "移动_网页";
		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.PROVINCIAL_NON_PARTITION,
				argSession);
		// These lists, three platforms and then two sources, set the whole scope passed to the
		// data assembly in a single call.
		List<Long> platforms = new ArrayList<>();
		platforms.add(ReportMonth.PLATFORM_METITUAN);// 美团
		platforms.add(ReportMonth.PLATFORM_ELEMA);// 饿了么
		platforms.add(ReportMonth.PLATFORM_BAIDU);
		List<Long> origins = new ArrayList<>();
		origins.add(ReportMonth.SOURCE_APP);
		origins.add(ReportMonth.SOURCE_WEB);

		Map<String, Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, origins, platforms,
				company, "http://www.report-center.example");
		if (dataMap != null) {
			Writer out = null;

			// The name holds no batch, platform or origin, so a repeat run for the same period and
			// city writes over the earlier file.
			String fileName = startTime.replace("-", "") + "_" + endTime.replace("-", "")+city + "_"
					+ TEMPLATE_NAME + ".doc";
			String temFilePath = FILE_WORD_PATH + fileName;
			if (!new File(fileName).getName().equals(fileName)) {
				throw new Exception("文件名不合法");
			}
			File outFile = new File(temFilePath);
			try {
				configuration.setClassForTemplateLoading(getClass(), "/bbs/doxt");
				Template template = configuration.getTemplate("province_non_partition.ftl", "UTF-8");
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
