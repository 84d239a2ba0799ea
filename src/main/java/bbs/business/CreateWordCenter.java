/*
 * Renders a Word report from a FreeMarker template. createWord gets report data from DataAssembly
 * and builds a file name from the time range, area and company. Unless that file already exists
 * under FILE_WORD_PATH, it renders move_one_mobile.ftl from the /bbs/doxt classpath folder into
 * it. Either way it returns FILE_WORD_URL_PATH with the file name appended.
 */
package bbs.business;

import bbs.Extension;
import bbs.template.impl.AbstractWordTemplate;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.Version;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import org.hibernate.Session;

public class CreateWordCenter {

	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式

	/**
	 * Read once from Extension when this class initialises, so properties set after that are not
	 * seen; the file name is appended with no separator added.
	 */
	private static String FILE_WORD_PATH = Extension.getProperty("FILE_WORD_PATH");

	private static String FILE_WORD_URL_PATH =Extension. getProperty("FILE_WORD_URL_PATH");

	private Configuration configuration = null;

	public CreateWordCenter() {
		configuration = new Configuration(new Version(2, 3, 27));
		configuration.setEncoding(Locale.CHINA, "UTF-8");
	}

    public  String createWord(Session argSession,String startTime,String endTime,String area,String company) throws Exception {
		String result = "";
       Map<String, Object> dataMap = DataAssembly.getInstance().getMobileMonitoringReport(argSession,startTime,endTime,area,company);
		if (dataMap != null) {
			Writer out = null;
			// Dashes are stripped from both times and area and company are appended, e.g. start
			// "a-b", end "c-d", area "N", company "K" gives "ab_cdN_K.doc".
			String file_name = startTime.replace("-", "")+"_"+endTime.replace("-", "")+area+"_"+company+".doc";
			String tem_file_path = FILE_WORD_PATH+ file_name;
			File outFile = new File(tem_file_path);
			// An existing file is returned as is and not re-rendered, even if the data has changed
			// since it was written.
			if (outFile.exists()) {
				System.out.println("文件已经存在");
				result = FILE_WORD_URL_PATH+file_name;
			} else {
				try {
					
					configuration.setClassForTemplateLoading(this.getClass(),"/bbs/doxt");
					Template template = configuration.getTemplate("move_one_mobile.ftl", "UTF-8");
					out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
					template.process(dataMap, out);
					result =  FILE_WORD_URL_PATH+file_name;
				} catch (Exception ex) {
					// Hands the writer and the partial file to AbstractWordTemplate.discard, then
					// clears out so the finally block does not flush or close it again before the
					// exception is rethrown.
					AbstractWordTemplate.discard(out, outFile);
					out=null;
					throw ex;
				}finally{
					if(out!=null){
						out.flush();
						out.close();
					}
				}
			}
			return result;
		}else{
			// A null data map produces no file and fails the call.
			throw new Exception("生成文件失败");
		}
		
	}

}
