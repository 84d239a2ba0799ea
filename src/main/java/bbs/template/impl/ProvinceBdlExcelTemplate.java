/*
 * Builds a province change-rate spreadsheet: it takes the province and batch from the extra
 * arguments, loads a data map from the province Excel data assembly, renders it with a FreeMarker
 * template into a file under FILE_WORD_PATH, and returns the same file name under
 * FILE_WORD_URL_PATH.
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

/**
 * @ClassName: ProvinceBdlExcelTemplate
 * @Description: 模板生成
 *
 */
public class ProvinceBdlExcelTemplate extends AbstractWordTemplate {

	@Override
	public String createWord(Session argSession, String startTime, String endTime, String city, String company,
			String origin, String platform, Object... arcParms) throws Exception {
		String result = "";
		String province = "";
		String batch = "";
		// The first extra argument is the province and the second is the batch; a missing argument
		// leaves the empty string, which is then rejected.
		if (arcParms != null && arcParms.length > 0) {
			province = StringUtil.safeToString(arcParms[0]);
		}
		if ("".equals(province)) {
			throw new Exception("省份编号不能为空");
		}
		if (arcParms != null && arcParms.length > 1) {
			batch = StringUtil.safeToString(arcParms[1]);
		}
		if ("".equals(batch)) {
			throw new Exception("批次号不能为空");
		}
		IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.GENERATE_DATA_EXCEL_PROVINCE, argSession);
		Map<String, Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, province, "样本控股", batch, origin);
		if (dataMap != null) {
			Writer out = null;
			
			// Hyphens are stripped from both times, and the name is joined from times, province
			// and batch with underscores.
			String fileName =  startTime.replace("-", "") + "_" + endTime.replace("-", "")+"_"+ province + "_" + batch + "_" + "省变动率" + ".xls".trim();
			String temFilePath = FILE_WORD_PATH + fileName;
			// Rejects names whose last path part differs from the whole name, such as a province
			// or batch containing a path separator.
			if (!new File(fileName).getName().equals(fileName)) {
				throw new Exception("文件名不合法");
			}
			System.out.println(temFilePath);
			File outFile = new File(temFilePath);
			try {
				configuration.setClassForTemplateLoading(getClass(), "/bbs/doxt");
				Template template = configuration.getTemplate("sdb.ftl", "UTF-8");
				out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
				template.process(dataMap, out);
				result = FILE_WORD_URL_PATH + fileName;
				System.out.println("result "+result);
			} catch (Exception e) {
				throw e;
			} finally {
				// The writer is flushed and closed even when template processing throws.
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
