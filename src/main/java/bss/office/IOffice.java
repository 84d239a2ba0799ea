package bss.office;

import java.io.File;
import java.util.Map;

/** 办公文件生成 */
public interface IOffice {

	/** 按数据写出文件，返回文件路径 */
	String createOfficeFile(File file, Map<String, Object> data) throws Exception;
}
