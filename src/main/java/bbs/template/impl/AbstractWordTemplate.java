/*
 * Base for the report generators. It holds one FreeMarker configuration per instance, and a helper
 * that drops a half-written output file. The output folder and its URL prefix are read from
 * properties once, when the class loads.
 */
package bbs.template.impl;

import bbs.Extension;
import bbs.template.IWordTemplate;

import freemarker.template.Configuration;
import freemarker.template.Version;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class AbstractWordTemplate implements IWordTemplate{
	
	protected static  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	protected static String FILE_WORD_PATH = Extension.getProperty("FILE_WORD_PATH");
	protected static String FILE_WORD_URL_PATH = Extension.getProperty("FILE_WORD_URL_PATH");
	protected Configuration configuration = null;
	protected String TEMPLATE_NAME = "";
	//构造函数
	public  AbstractWordTemplate (){
		 // Each generator instance owns its own configuration. Subclasses point its template
		 // loader at the classpath before each render and pass UTF-8 again when they fetch a
		 // template.
		 configuration = new Configuration(new Version(2, 3, 27));
	     configuration.setEncoding(Locale.CHINA, "UTF-8");
	}

	/** 生成失败时关闭并删除未写完的文件，免得下次当作已生成的报表返回 */
	public static void discard(Writer out, File file) {
		if (out != null) {
			try {
				out.close();
			} catch (IOException ignored) {
			}
		}
		file.delete();
	}
}
