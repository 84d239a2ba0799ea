/*
 * Renders the HAIKOU_CITY_MONTH report. The data assembly builds a model map from the period,
 * city, company and origin, and Haikou8.ftl is processed into a file under FILE_WORD_PATH named
 * from those inputs. The web path to that file is returned, and a null map throws instead of
 * writing anything.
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
import java.util.Map;

import org.hibernate.Session;

public class HaiKouMonthWordTemplate extends AbstractWordTemplate {

	@Override
	public String createWord(Session argSession, String startTime, String endTime, String city, String company,
			String origin, String platform, Object... arcParms) throws Exception {
		String result = "";
		IDataAssembly iDataAssembly = DataAssemblyMng
				.getDataAssemblyInstance(DataAssemblyType.HAIKOU_CITY_MONTH, argSession);
		Map<String, Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, city, company,
				"http://www.report-center.example", origin);
		if (dataMap != null) {
			Writer out = null;

			String platformName = "默认";
			if (origin.equals(ReportMonth.SOURCE_APP.toString())) {
				platformName = "移动端";// app
			} else if (origin.equals(ReportMonth.SOURCE_WEB.toString())) {
				platformName = "网页端";// web
			}

			// The name has the form haikou_yyyyMMdd_yyyyMMdd<city>_<label>_<origin>.doc. Origin
			// appears both as its label and as raw text, so app and web runs for one city and
			// period get separate files.
			String fileName = "haikou_" + startTime.replace("-", "") + "_" + endTime.replace("-", "")
					+ city+"_" + platformName.trim() + "_" + origin.trim() + ".doc".trim();
			String temFilePath = FILE_WORD_PATH + fileName;
			if (!new File(fileName).getName().equals(fileName)) {
				throw new Exception("文件名不合法");
			}
			System.out.println(temFilePath);

			File outFile = new File(temFilePath);
			try {
				configuration.setClassForTemplateLoading(getClass(), "/bbs/doxt");
				Template template = configuration.getTemplate("Haikou8.ftl", "UTF-8");
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
				template.process(dataMap, out);
				result = FILE_WORD_URL_PATH + fileName;
			} catch (Exception e) {
				throw e;
			} finally {
				// The writer is flushed and closed whether or not processing failed; a template
				// error is rethrown unchanged after this.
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
