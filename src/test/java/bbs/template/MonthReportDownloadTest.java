/*
 * Checks the monthly report downloads against DYNA_WM_Report_Month rows inserted before each test.
 * Each download builds the form parameters a host would pass, calls WM_Report_MonthHandler's
 * download event and reads the written document back as plain text. Each row's amount is counted
 * as that many shops, and the licence state fields mark shops without a licence. Origin, batch and
 * report time decide which rows each report type takes. Two more tests call CreateWordCenter and
 * two other template types directly on the same rows.
 */
package bbs.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bbs.TestSupport;
import bbs.business.CreateWordCenter;
import bbs.ext.WM_Report_MonthHandler;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

/** WM_Report_Month download, types 1 (APP, WEB), 2, 4, 5, as the host passes a form POST; and CreateWordCenter. */
public class MonthReportDownloadTest {

	/**
	 * The column list shared by every inserted row. amount is the number of shops the row stands
	 * for, and salenum is its sales.
	 */
	private static final String COLS = "INSERT INTO DYNA_WM_Report_Month (city,area,platform,origin,reporttime,batch,type,docstatus,"
			+ "checkstate,bulicensestate,licensestate,amount,salenum) VALUES ";

	@Before
	public void rows() throws Exception {
		TestSupport.clearWritten();
		TestSupport.sql("DELETE FROM DYNA_WM_Report_Month", "DELETE FROM dyna_wm_area_clone",
				"INSERT INTO dyna_wm_area_clone (areano,parentno,areaname) VALUES ('330000','0','浙江省'),('330200','330000','宁波市'),"
						+ "('330203','330200','海曙区'),('330205','330200','江北区')",
				// APP (type 1, origin 1), batch B1, March: 饿了么 8 (2 no licence, 1 no permit), 百度 4 (1 both), 美团 10 (3, 1)
				COLS + "('宁波市','海曙区',1,1,'2024-03-15','B1',1,1,NULL,'正常','正常',5,0),"
						+ "('宁波市','海曙区',1,1,'2024-03-15','B1',1,2,NULL,'缺失','正常',2,0),"
						+ "('宁波市','江北区',1,1,'2024-03-15','B1',1,3,NULL,'正常','缺失',1,0),"
						+ "('宁波市','海曙区',2,1,'2024-03-15','B1',1,1,NULL,'正常','正常',3,0),"
						+ "('宁波市','海曙区',2,1,'2024-03-15','B1',1,4,NULL,'缺失','缺失',1,0),"
						+ "('宁波市','江北区',3,1,'2024-03-15','B1',1,1,NULL,'正常','正常',6,0),"
						+ "('宁波市','江北区',3,1,'2024-03-15','B1',1,2,NULL,'缺失','正常',3,0),"
						+ "('宁波市','海曙区',3,1,'2024-03-15','B1',1,3,NULL,'正常','缺失',1,0),"
						// the same batch in February: 饿了么 2, both without licence
						+ "('宁波市','海曙区',1,1,'2024-02-10','B1',1,2,NULL,'缺失','正常',2,0),"
						// WEB (type 2, origin 2), batch B2, March: 饿了么 5, 美团 4
						+ "('宁波市','海曙区',1,2,'2024-03-15','B2',2,1,'许可证超期','正常','正常',2,100),"
						+ "('宁波市','海曙区',1,2,'2024-03-15','B2',2,2,NULL,'缺失','正常',3,50),"
						+ "('宁波市','江北区',3,2,'2024-03-15','B2',2,1,'疑似假证','正常','正常',1,10),"
						+ "('宁波市','江北区',3,2,'2024-03-15','B2',2,1,'两证不符','正常','正常',2,20),"
						+ "('宁波市','江北区',3,2,'2024-03-15','B2',2,3,NULL,'正常','缺失',1,5)");
	}

	/**
	 * A null start leaves startTime out of the form entirely, which is how the missing-start error
	 * is reached. Every other parameter is always put, even when empty.
	 */
	private static Map<String, Object> download(String start, String end, String origin, String platform, String type,
			String batch) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		if (start != null) {
			params.put("startTime", start);
		}
		params.put("endTime", end);
		params.put("city", "宁波市");
		params.put("origin", origin);
		params.put("platform", platform);
		params.put("type", type);
		params.put("batch", batch);
		Session session = TestSupport.session();
		try {
			return new WM_Report_MonthHandler().customerEvent("WM_Report_Month", "download", params, session);
		} finally {
			session.close();
		}
	}

	/** The written file's paragraphs, one a line, without markup. */
	private static String text(String url) throws Exception {
		// Each paragraph end becomes a line break before the tags are stripped, so assertions can
		// match label and value on consecutive lines.
		return TestSupport.written(url).replace("</w:p>", "\n").replaceAll("<[^>]+>", "");
	}

	private static String report(String start, String origin, String platform, String type, String batch) throws Exception {
		Map<String, Object> result = download(start, "2024-03-31", origin, platform, type, batch);
		// The whole result map is the failure message, so any error text from the handler shows
		// when the status is not true.
		assertEquals(result.toString(), true, result.get("status"));
		return text((String) result.get("downloadurl"));
	}

	@Test
	public void app() throws Exception {
		String t = report("2024-03-01", "1", "", "1", "");
		assertTrue(t, t.contains("宁波市外卖平台监测报告\n（移动端）"));
		// Only origin-1 rows from the queried month count: 8+4+10=22 shops. The February row and
		// the web rows are left out. Six of them lack a business licence, and 6/22 gives 27.27.
		assertTrue(t, t.contains("店铺总数：22\n缺营业执照户数：6\n缺营业执照率(%)：27.27\n缺许可证户数：3\n缺许可证率(%)：13.64"));
		// each platform under its own name
		assertTrue(t, t.contains("饿了么\n店铺总数：8\n缺营业执照户数：2\n缺营业执照率(%)：25\n缺许可证户数：1\n缺许可证率(%)：12.5"));
		assertTrue(t, t.contains("美团\n店铺总数：10\n缺营业执照户数：3\n缺营业执照率(%)：30"));
		assertTrue(t, t.contains("百度\n店铺总数：4\n缺营业执照户数：1"));
		assertTrue(t, t.contains("两证皆缺率"));
	}

	@Test
	public void web() throws Exception {
		String t = report("2024-03-01", "2", "", "1", "");
		assertTrue(t, t.contains("（网页端）"));
		// The web rows total 2+3+1+2+1=9 shops. The checkstate values are counted by amount: the
		// 许可证超期 row has amount 2, and 2/9 gives 22.22.
		assertTrue(t, t.contains("店铺总数：9\n缺营业执照户数：3\n缺营业执照率(%)：33.33"));
		assertTrue(t, t.contains("许可证超期户数：2\n许可证超期率(%)：22.22\n失效或疑似假证户数：1"));
		assertTrue(t, t.contains("两证不符户数：2\n两证不符率(%)：22.22"));
		assertTrue(t, t.contains("饿了么网页端") && t.contains("美团网页端") && !t.contains("百度网页端"));
		// Whitespace is removed before matching, so the table's sales cells read as one run: 35,
		// 150, then the total 185.
		assertTrue(t, t.replaceAll("\\s+", "").contains("销量35150185"));
	}

	@Test
	public void singlePlatform() throws Exception {
		String t = report("2024-03-01", "1", "3", "2", "");
		// Platform 3 on origin 1 gives 10 shops. Shops with complete licences are 10-3-1=6, which
		// is 60 percent.
		assertTrue(t, t.contains("平台：美团\n数据来源：移动端"));
		assertTrue(t, t.contains("店铺总数：10\n缺营业执照户数：3\n缺营业执照率(%)：30\n缺许可证户数：1\n缺许可证率(%)：10\n"
				+ "证照齐全户数：6\n证照齐全率(%)：60"));
	}

	@Test
	public void comparativeMonth() throws Exception {
		String t = report("2024-03-01", "1", "", "4", "");
		assertTrue(t, t.contains("宁波市外卖平台监测报告\n数据来源：饿了么 美团 百度\n"));
		assertTrue(t, t.contains("监测地区：宁波市\n报告单位：示例报告编制单位"));
	}

	@Test
	public void ningboMonth() throws Exception {
		// Type 5 takes batch B1 from the start month on, with an empty origin. Up to February it
		// has 2 shops, both without a licence. Up to March it adds the 22 March shops, giving 24
		// with 8 missing (33.33).
		String t = report("2024-02-01", "", "", "5", "B1");
		assertTrue(t, t.contains("三大平台（截至2月）\n店铺总数：2\n缺营业执照户数：2\n缺营业执照率(%)：100"));
		assertTrue(t, t.contains("三大平台（截至3月）\n店铺总数：24\n缺营业执照户数：8\n缺营业执照率(%)：33.33"));
		assertTrue(t, t.contains("饿了么（截至3月）\n店铺总数：10\n缺营业执照户数：4\n缺营业执照率(%)：40"));
		assertTrue(t, t.contains("缺营业执照率较上月：下降60.00%"));
		assertTrue(t, t.replaceAll("\\s+", "").contains("海曙区14535.71下降64.29%214.29上升14.29%"));
	}

	@Test
	public void errors() throws Exception {
		// The checks run in order: the start time first, then the origin, then the platform for
		// type 2.
		Map<String, Object> r = download(null, "2024-03-31", "1", "", "1", "");
		assertEquals(false, r.get("status"));
		assertEquals("开始时间不能为空", r.get("message"));
		r = download("2024-03-01", "2024-03-31", "3", "", "1", "");
		assertEquals(false, r.get("status"));
		assertEquals("该数据来源功能未实现,origin为:3", r.get("message"));
		r = download("2024-03-01", "2024-03-31", "1", "", "2", "");
		assertEquals(false, r.get("status"));
		assertEquals("平台不能为空", r.get("message"));
	}

	@Test
	public void createWordCenter() throws Exception {
		Session session = TestSupport.session();
		try {
			// The second call, with another unit name, checks that each document carries the unit
			// it was given and none from an earlier call.
			String t = text(new CreateWordCenter().createWord(session, "2024-03-01", "2024-03-31", "宁波市", "示例单位"));
			assertTrue(t, t.contains("店铺总数：22\n缺营业执照户数：6"));
			assertTrue(t, t.contains("饿了么\n店铺总数：8\n") && !t.contains("测试值"));
			t = text(new CreateWordCenter().createWord(session, "2024-03-01", "2024-03-31", "宁波市", "另一单位"));
			assertTrue(t, t.contains("另一单位") && !t.contains("示例单位"));
		} finally {
			session.close();
		}
	}

	@Test
	public void provinceAndCityWithoutPartitions() throws Exception {
		Session session = TestSupport.session();
		try {
			String t = text(WordTemplateMng.getUserInstance(WordTemplateType.PROVINCIAL_NON_TEMPLATE, session)
					.createWord(session, "2024-03-01", "2024-03-31", "浙江省", "示例单位", "", ""));
			// The province report has no batch or origin filter, so it takes every March row, app
			// and web together: 22+9=31 shops, 9 without a licence, giving 29.03.
			assertTrue(t, t.contains("三大平台汇总\n店铺总数：31\n缺营业执照户数：9\n缺营业执照率(%)：29.03\n缺许可证户数：4"));
			t = text(WordTemplateMng.getUserInstance(WordTemplateType.NON_PARTITION_CITY_TEMPLATE, session)
					.createWord(session, "2024-03-01", "2024-03-31", "宁波市", "示例单位", "1", "", "B1"));
			assertTrue(t, t.contains("三大平台汇总\n店铺总数：24\n缺营业执照户数：8\n缺营业执照率(%)：33.33\n缺许可证户数：3"));
		} finally {
			session.close();
		}
	}
}
