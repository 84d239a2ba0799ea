/*
 * Builds a nationwide spreadsheet for one batch. It asks the data-assembly layer for a report map,
 * renders the FreeMarker template qgdb.ftl with that map into a UTF-8 file under FILE_WORD_PATH,
 * and returns the matching address under FILE_WORD_URL_PATH. createWord reads the batch from the
 * first variadic argument. It calls checkInFolder before opening the file, so the output must sit
 * directly in the base folder.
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
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

import org.hibernate.Session;

public class ChineBdlExcelTemplate extends AbstractWordTemplate{
	
	/**
	 * Resolves the canonical parent of base plus a placeholder name and compares it with the
	 * canonical parent of file. With base "/out/" both sides must be "/out", so a name containing
	 * "../" or a sub-folder throws IOException.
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
    	String batch = "";
    	if (null!=arcParms && arcParms.length>0){
    		batch = StringUtil.safeToString(arcParms[0]);//批次号作为第一个参数
    	}
    	if ("".equals(batch)){
    		throw new Exception("批次不能为空");
    	}
    	// The city parameter is not used here: the report is requested with an empty city code and
    	// a fixed group name, filtered by batch and origin.
    	IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.GENERATE_DATA_EXCEL_CHINE , argSession);
    	
    	//从数据库中获取相应的数据
    	Map<String,Object> dataMap = iDataAssembly.getMonitoringReport(argSession, startTime, endTime, "", "商安集团", batch,origin);
    	if(dataMap!=null)
    	{
    		Writer out =null;
    		// Dashes are removed from both times, which are then joined with the batch. For
    		// example, start "01-02", end "03-04" and batch "7" give "0102_0304_7_全国变动率.xls".
    		String file_name = startTime.replace("-", "")+"_"+endTime.replace("-", "")+"_"+batch+"_"+"全国变动率"+".xls".trim();
    		String tem_file_path = FILE_WORD_PATH+file_name;
    		System.out.println(tem_file_path);
    		File outFile = checkInFolder(FILE_WORD_PATH, new File(tem_file_path));
                try
                {
                    //配置对象的classLoader
                    configuration.setClassForTemplateLoading(this.getClass(),"/bbs/doxt");
                    //获取模板对象
                    Template template=configuration.getTemplate("qgdb.ftl","UTF-8");
                     
                    // out is assigned only after the template lookup succeeds, so the finally
                    // block flushes and closes the stream only when it was actually opened.
                    out =new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
                    //输出
                    template.process(dataMap, out);
                    result = FILE_WORD_URL_PATH+file_name;
                    System.out.println("result "+result);
                }
                catch(Exception e)
                {
                	throw e;
                }
                finally{
                	 if (out != null) {
                		 out.flush();
                         out.close();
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
