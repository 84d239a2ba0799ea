/*
 * Renders the mobile monitoring report into a .doc file under the configured word folder and
 * returns that file's URL. The data comes from DataAssembly's mobile report query. A file already
 * present for the same dates, city and company is returned as is and not rendered again, so a
 * failed render must not leave its partial output behind.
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
 * 移动端生成word
 */
public class AppWordTemplate extends AbstractWordTemplate{
	
	/**
	 * Accepts the file only if its canonical parent is the folder that base names. Appending "_"
	 * lets base end with or without a separator: base /data/word/ gives parent /data/word, while a
	 * name holding ../ resolves to /data and is rejected.
	 */
	private static File checkInFolder(String base, File file) throws IOException {
		File dir = new File(base + "_").getCanonicalFile().getParentFile();
		if (dir == null || !dir.equals(file.getCanonicalFile().getParentFile())) {
			throw new IOException("文件名无效: " + file.getName());
		}
		return file;
	}
	
    public String createWord(Session argSession,String startTime,String endTime,
    		String city,String company,String origin,String platform,Object... arcParms)throws Exception
	{
    	String result = "";
    	TEMPLATE_NAME="移动端";
    	//从数据库中获取相应的数据
    	Map<String,Object> dataMap = DataAssembly.getInstance().getMobileMonitoringReport(argSession, startTime, endTime, city, company);
    	if(dataMap!=null)
    	{
    		Writer out =null;
    		// Dashes are dropped from the dates and the city follows the end date directly: dates
    		// yyyy-MM-dd, city C and company X give yyyyMMdd_yyyyMMddC_X_移动端.doc.
    		String file_name = startTime.replace("-", "")+"_"+endTime.replace("-", "")+city+"_"+company+"_"+TEMPLATE_NAME+".doc";
    		String tem_file_path = FILE_WORD_PATH+file_name;
    		File outFile = checkInFolder(FILE_WORD_PATH, new File(tem_file_path));
    		if(outFile.exists())
    		{
    			System.out.println("文件已经存在");
    			result = FILE_WORD_URL_PATH+file_name;
    		}
    		else
    		{
                try
                {
                    //配置对象的classLoader
                    configuration.setClassForTemplateLoading(this.getClass(),"/bbs/doxt");
                    //获取模板对象
                    Template template=configuration.getTemplate("move_mobile.ftl","UTF-8");
                     
                    out =new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
                         
                    //输出
                    template.process(dataMap, out);
                    result = FILE_WORD_URL_PATH+file_name;
                }
                catch(Exception e)
                {
                	discard(out, outFile);
                	// Clearing out keeps the finally block from flushing a writer that discard has
                	// already closed, which would throw over the original exception.
                	out = null;
                	throw e;
                }
                finally{
                	 if (out != null) {
                		 out.flush();
                         out.close();
                     }
                }
    		}

    	}
    	else
    	{
    		throw new Exception("生成文件失败");
    	}
    	return result;
	}
}
