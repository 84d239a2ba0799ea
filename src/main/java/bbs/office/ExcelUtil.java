/*
 * Reads the first sheet of an .xls or .xlsx file into rows of trimmed display strings and skips
 * the sheet's first row as a title. Each row index after that row adds exactly one entry, so list
 * positions follow sheet rows. A missing row, or one whose cells are all blank, becomes an empty
 * list.
 */
package bbs.office;

import java.io.File;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/** 读取 Excel（.xls/.xlsx）第一个工作表的数据行，标题行除外 */
public class ExcelUtil {

	public static ArrayList<ArrayList<Object>> readExcel(File file) throws Exception {
		ArrayList<ArrayList<Object>> rows = new ArrayList<ArrayList<Object>>();
		DataFormatter formatter = new DataFormatter();
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			Sheet sheet = workbook.getSheetAt(0);
			for (int i = sheet.getFirstRowNum() + 1; i <= sheet.getLastRowNum(); i++) {
				ArrayList<Object> values = new ArrayList<Object>();
				Row row = sheet.getRow(i);
				boolean empty = true;
				for (int j = 0; row != null && j < row.getLastCellNum(); j++) {
					Cell cell = row.getCell(j);
					// DataFormatter gives the text as the cell displays it, and a gap inside the
					// row becomes an empty string.
					String value = cell == null ? "" : formatter.formatCellValue(cell).trim();
					empty = empty && value.isEmpty();
					values.add(value);
				}
				rows.add(empty ? new ArrayList<Object>() : values);
			}
		}
		return rows;
	}
}
