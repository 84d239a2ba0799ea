/*
 * End-to-end tests of the detail-data import and export calls, made as form posts to the running
 * host. Each test starts with empty detail and report tables and no earlier written files. It
 * writes a spreadsheet into the attachments folder and imports it under a fresh batch. It then
 * checks the saved detail rows, the monthly report rows or the exported workbook.
 */
package bbs.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apf.framework.Framework;

import bbs.TestSupport;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

/** WM_DetailData importExcel / importExcel_ext / exportData through the host's entity calls. */
public class ImportExportTest {

	private static final String FORM = "application/x-www-form-urlencoded";

	/**
	 * Runs before every test, so batches and exported files from earlier tests cannot affect the
	 * counts or downloads.
	 */
	@Before
	public void clean() throws Exception {
		TestSupport.sql("DELETE FROM DYNA_WM_DetailData", "DELETE FROM DYNA_WM_Report_Month");
		TestSupport.clearWritten();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void importExcelSavesGeocodedRowsAndReportsTheBatch() throws Exception {
		// 19 columns: url, name, address, hours, phone, bulicensestate, licensestate, checkstate, codes, area, city, street, amount, cold, cake, colddish, lat, lon
		attachment("shops.xlsx",
				new String[] { "u1", "甲店", "a", "9-21", "1", "", "", "", "", "", "鄞州区", "宁波市", "", "5", "0", "0", "", "29.81", "121.54" },
				new String[] { "u2", "乙店", "b", "9-21", "2", "缺失", "", "许可证超期", "", "", "", "", "", "7", "0", "0", "", "29.87", "121.55" },
				new String[] {});
		// The empty third row is counted in the total of 3 but not among the 2 successes.
		JSONObject answer = importExcel("importExcel", "shops.xlsx", 1, "IMP1");
		assertEquals("本次共导入3条数据,其中成功2条,失败0条", answer.getString("message"));

		Session session = TestSupport.session();
		try {
			List<Map<String, Object>> rows = session.createQuery("From WM_DetailData where batch='IMP1' order by shopname").list();
			assertEquals("鄞州区", rows.get(1).get("area"));
			assertEquals("海曙区", rows.get(0).get("area")); // 乙店: city/area empty, geocoded
			assertEquals("南门街道", rows.get(0).get("street"));
			// Two report rows are expected, one for each area of the two successful imports.
			List<Map<String, Object>> report = session.createQuery("From WM_Report_Month where batch='IMP1' order by area").list();
			assertEquals(2, report.size());
			assertEquals(2, ((Number) report.get(0).get("docstatus")).intValue());
			assertEquals(7L, report.get(0).get("salenum"));
		} finally {
			session.close();
		}
		// Posting the same batch again is rejected with a message that begins with 批次重复, while the
		// first import stays saved.
		assertTrue(importExcel("importExcel", "shops.xlsx", 1, "IMP1").getString("message").startsWith("批次重复"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void importExcelExtSavesRowsAndReportsTheBatch() throws Exception {
		// 16 columns: url, name, address, hours, phone, bulicense, license, checkstate, codes, area, city, street, amount, state names
		attachment("ext.xls",
				new String[] { "u1", "丙店", "a", "9-21", "1", "B1", "", "两证不符", "90", "6", "江北区", "宁波市", "", "3", "", "缺失" });
		// The .xls layout goes through importExcel_ext with platform 2, and the resulting report
		// row records platform 2.
		assertEquals("本次共导入1条数据,其中成功1条,失败0条", importExcel("importExcel_ext", "ext.xls", 2, "EXT1").getString("message"));
		Session session = TestSupport.session();
		try {
			List<Map<String, Object>> report = session.createQuery("From WM_Report_Month where batch='EXT1'").list();
			assertEquals(1, report.size());
			assertEquals("江北区", report.get(0).get("area"));
			assertEquals(3, ((Number) report.get(0).get("docstatus")).intValue());
			assertEquals(2L, report.get(0).get("platform"));
		} finally {
			session.close();
		}
	}

	@Test
	public void exportDataWritesRowsAreasAndStatistics() throws Exception {
		attachment("export.xlsx",
				new String[] { "u1", "甲店", "a", "", "1", "缺失", "", "", "", "", "鄞州区", "宁波市", "", "5", "0", "0", "", "29.81", "121.54" },
				new String[] { "u2", "乙店", "b", "", "2", "", "", "", "", "", "海曙区", "宁波市", "", "7", "0", "0", "", "29.87", "121.55" });
		// The export reads an imported batch, so the import runs first; its answer is not checked
		// here.
		importExcel("importExcel", "export.xlsx", 1, "EXP1");
		JSONObject answer = TestSupport.post("/entity/WM_DetailData/exportData", "batch=EXP1", FORM);
		assertEquals("生成成功", answer.getString("message"));
		try (Workbook book = WorkbookFactory.create(new URL(answer.getString("downloadurl")).openStream())) {
			// Four sheets are expected: all rows, one sheet each for 鄞州区 and 海曙区, and the
			// statistics sheet. The all-rows sheet has a title row plus two data rows, so its last
			// row index is 2.
			assertEquals(4, book.getNumberOfSheets());
			assertEquals(2, book.getSheetAt(0).getLastRowNum());
			assertEquals("乙店", cell(book.getSheet("海曙区"), 1, "shopname"));
			Sheet report = book.getSheet("统计");
			// The statistics sheet holds the title row, two area rows and the total at row 3. Only
			// the first shop is marked 缺失, so 1 of 2 gives 50.00.
			assertEquals("总计", cell(report, 3, "AREA"));
			assertEquals("2", cell(report, 3, "total"));
			assertEquals("50.00", cell(report, 3, "yyzzper"));
		}
	}

	/**
	 * Finds the column by its title text in row 0 and returns that column's cell in the given row
	 * as a string; a missing title fails the test.
	 */
	private static String cell(Sheet sheet, int row, String column) {
		Row title = sheet.getRow(0);
		for (int j = 0; j < title.getLastCellNum(); j++) {
			if (column.equals(title.getCell(j).getStringCellValue())) {
				return sheet.getRow(row).getCell(j).getStringCellValue();
			}
		}
		throw new AssertionError("no column " + column);
	}

	/**
	 * Every import uses origin 1 and the same report time, and the file is referenced by its
	 * attachment name.
	 */
	private static JSONObject importExcel(String method, String file, int platform, String batch) throws Exception {
		return TestSupport.post("/entity/WM_DetailData/" + method, "filePath=name:" + file + "&origin=1&platform=" + platform
				+ "&reporttime=2024-01-15 00:00:00&batch=" + batch, FORM);
	}

	/** Writes an attachment with a title row and the given rows (.xls or .xlsx by its name). */
	private static void attachment(String name, String[]... rows) throws Exception {
		// The file is written into docroot/attachments under the application path. A name ending
		// in .xls gives an HSSF workbook; any other name gives an XSSF one.
		File file = new File(Framework.instance().getApplicationPath() + "docroot/attachments/" + name);
		file.getParentFile().mkdirs();
		try (Workbook book = name.endsWith(".xls") ? new org.apache.poi.hssf.usermodel.HSSFWorkbook() : new XSSFWorkbook();
				OutputStream out = new FileOutputStream(file)) {
			Sheet sheet = book.createSheet();
			// Row 0 holds only a title cell, and the given rows start at row 1; an empty array
			// gives a row with no cells.
			sheet.createRow(0).createCell(0).setCellValue("标题");
			for (int i = 0; i < rows.length; i++) {
				Row row = sheet.createRow(i + 1);
				for (int j = 0; j < rows[i].length; j++) {
					row.createCell(j).setCellValue(rows[i][j]);
				}
			}
			book.write(out);
		}
	}
}
