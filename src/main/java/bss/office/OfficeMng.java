/*
 * Writes report data into a new xlsx workbook and returns the written file's path. The all-rows
 * sheet comes first, then one sheet per entry of the area map, then the statistics sheet. Each
 * sheet takes its column titles from the first row's keys and writes every value as text.
 */
package bss.office;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/** 办公文件生成管理：DEFAULT 写 xlsx（detail_all 全部明细、detail_fenqu 每个地区一页、report 统计） */
public class OfficeMng {

	public static IOffice getOfficeInstance(OfficeType type) {
		return new IOffice() {
			@SuppressWarnings("unchecked")
			@Override
			public String createOfficeFile(File file, Map<String, Object> data) throws Exception {
				try (Workbook workbook = new XSSFWorkbook()) {
					// The sheet order is fixed, and a missing list still produces an empty sheet.
					// An area key whose safe name equals another sheet's name makes createSheet
					// throw.
					writeSheet(workbook, "全部数据", (List<Map<String, Object>>) data.get("detail_all"));
					Map<String, List<Map<String, Object>>> fenqu = (Map<String, List<Map<String, Object>>>) data.get("detail_fenqu");
					if (fenqu != null) {
						for (Map.Entry<String, List<Map<String, Object>>> entry : fenqu.entrySet()) {
							writeSheet(workbook, entry.getKey(), entry.getValue());
						}
					}
					writeSheet(workbook, "统计", (List<Map<String, Object>>) data.get("report"));
					file.getParentFile().mkdirs();
					try (OutputStream out = new FileOutputStream(file)) {
						workbook.write(out);
					}
				}
				return file.getPath();
			}
		};
	}

	private static void writeSheet(Workbook workbook, String name, List<Map<String, Object>> rows) {
		// createSafeSheetName replaces characters Excel forbids in sheet names and shortens names
		// that are too long.
		Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(name));
		if (rows == null || rows.isEmpty()) {
			return;
		}
		// Columns come from the first row only, so keys that appear just in later rows are not
		// written.
		List<String> keys = new ArrayList<String>(rows.get(0).keySet());
		keys.remove("$type$");// Hibernate 动态实体名
		Row title = sheet.createRow(0);
		for (int j = 0; j < keys.size(); j++) {
			title.createCell(j).setCellValue(keys.get(j));
		}
		for (int i = 0; i < rows.size(); i++) {
			Row row = sheet.createRow(i + 1);
			for (int j = 0; j < keys.size(); j++) {
				Object value = rows.get(i).get(keys.get(j));
				row.createCell(j).setCellValue(value == null ? "" : value.toString());
			}
		}
	}
}
