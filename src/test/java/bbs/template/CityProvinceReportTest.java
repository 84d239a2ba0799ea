/*
 * Builds four Word reports from monthly report rows and checks text and chart XML in the written
 * documents. Each test starts from emptied tables, with the same area, comment and trading-area
 * rows. month() adds rows whose batch, city and month decide which report reads them. Going by the
 * worked numbers, docstatus 1 is a complete shop, 2 is a missing licence, 3 is a missing permit
 * and 4 is missing both. amount is the number of shops in that state.
 */
package bbs.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bbs.TestSupport;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

/** Haikou8, ShengBuFenQu, Fq and Fqdb Word reports written from rows of DYNA_WM_Report_Month. */
public class CityProvinceReportTest {

	@Before
	public void rows() throws Exception {
		TestSupport.clearWritten();
		TestSupport.sql("DELETE FROM DYNA_WM_Report_Month", "DELETE FROM dyna_wm_area_clone",
				"DELETE FROM DYNA_WM_ShopCom", "DELETE FROM DYNA_WM_TradingArea",
				"INSERT INTO dyna_wm_area_clone (areano, parentno, areaname) VALUES ('460000','0','海南省'),"
						+ "('460100','460000','海口市'),('460200','460000','三亚市'),('330901','330900','定海区'),"
						+ "('330903','330900','普陀区'),('330203','330200','海曙区'),('330205','330200','江北区')",
				"INSERT INTO DYNA_WM_ShopCom (comtag, createtime, city) VALUES ('好评','2024-05-03','海口市'),"
						+ "('好评','2024-05-04','海口市'),('差评','2024-05-05','海口市')",
				"INSERT INTO DYNA_WM_TradingArea (name, tag, amount, createtime, origin, city) VALUES "
						+ "('国贸','商务区',7,'2024-05-06','2','海口市')");
		// city, area, platform, origin, reporttime, batch, docstatus, checkstate, amount
		month("海口市", "龙华区", 1, 1, "2024-04-10", null, 2, null, 5);
		month("海口市", "美兰区", 3, 1, "2024-04-10", null, 1, null, 1);
		month("海口市", "龙华区", 1, 1, "2024-05-10", null, 1, null, 4);
		month("海口市", "龙华区", 1, 1, "2024-05-10", null, 2, null, 2);
		month("海口市", "美兰区", 2, 1, "2024-05-10", null, 4, null, 1);
		month("海口市", "美兰区", 3, 1, "2024-05-10", null, 3, "许可证超期", 3);
		// Batches group the rows per test: B-SBFQ has no district and feeds provinceByCity, B-FQ
		// feeds cityByDistrict, and the origin-2 B-FQDB rows over three months feed
		// districtComparison.
		month("海口市", "", 1, 1, "2024-06-10", "B-SBFQ", 4, null, 2);
		month("海口市", "", 1, 1, "2024-06-10", "B-SBFQ", 1, null, 3);
		month("三亚市", "", 2, 1, "2024-06-10", "B-SBFQ", 2, null, 1);
		month("三亚市", "", 3, 1, "2024-06-10", "B-SBFQ", 1, null, 4);
		month("舟山市", "定海区", 1, 1, "2024-05-10", "B-FQ", 2, null, 2);
		month("舟山市", "定海区", 2, 1, "2024-05-10", "B-FQ", 4, null, 1);
		month("舟山市", "普陀区", 3, 1, "2024-05-10", "B-FQ", 1, null, 3);
		month("舟山市", "普陀区", 1, 1, "2024-05-10", "B-FQ", 3, null, 2);
		month("宁波市", "海曙区", 1, 2, "2024-03-10", "B-FQDB", 2, null, 2);
		month("宁波市", "江北区", 3, 2, "2024-03-10", "B-FQDB", 1, null, 2);
		month("宁波市", "海曙区", 2, 2, "2024-04-10", "B-FQDB", 3, null, 1);
		month("宁波市", "江北区", 1, 2, "2024-05-10", "B-FQDB", 1, null, 4);
		month("宁波市", "海曙区", 3, 2, "2024-05-10", "B-FQDB", 4, null, 1);
	}

	private static void month(String city, String area, int platform, int origin, String time, String batch,
			int docstatus, String checkstate, int amount) throws Exception {
		// The type column gets the origin value as well; a null batch or checkstate is written as
		// bare NULL, so the column holds SQL NULL rather than the quoted text.
		TestSupport.sql(String.format("INSERT INTO DYNA_WM_Report_Month (city, area, platform, origin, reporttime, batch,"
				+ " type, docstatus, checkstate, amount, salenum) VALUES ('%s','%s',%d,%d,'%s',%s,%d,%d,%s,%d,0)", city, area,
				platform, origin, time, batch == null ? "NULL" : "'" + batch + "'", origin, docstatus,
				checkstate == null ? "NULL" : "'" + checkstate + "'", amount));
	}

	private static String write(WordTemplateType type, String start, String end, String city, String company,
			String origin, Object... extra) throws Exception {
		Session session = TestSupport.session();
		try {
			return TestSupport.written(WordTemplateMng.getUserInstance(type, session).createWord(session, start, end,
					city, company, origin, "", extra));
		} finally {
			session.close();
		}
	}

	@Test
	public void haikouMonth() throws Exception {
		String doc = write(WordTemplateType.HAIKOU_CITY_MONTH_TEMPLATE, "2024-05-01", "2024-05-31", "海口市", "示例公司", "1");
		// May: 4+2+1+3 = 10 shops, licence missing 2+1 = 3 (30%), permit missing 1+3 = 4 (40%); April: 6 shops
		assertTrue(doc.contains("监测总数：10"));
		// The earlier month's total also appears: April's 5 licence-missing plus 1 permit-missing
		// shops.
		assertTrue(doc.contains("监测总数：6"));
		// The change is relative: (5 − 3) / 5 = 40%.
		assertTrue(doc.contains("缺营业执照：3（30.00%），同比下降40%<")); // April 5 → May 3
		assertTrue(doc.contains("缺许可证：4（40.00%），同比上升<")); // April 0 → May 4: no percentage of zero
		// This count comes from checkstate, not docstatus: only the one row marked 许可证超期, 3 shops
		// out of 10.
		assertTrue(doc.contains("许可证超期：3（30.00%）"));
		// shops per platform, April then May: elm 5→6, baidu 0→1, meituan 1→3, all 6→10
		assertTrue(doc.contains("饿了么：4月 5 家，5月 6 家"));
		assertTrue(doc.contains("汇总：4月 6 家，5月 10 家"));
		// Only rows of 海口市 dated inside the period count: one trading area with amount 7, and
		// comment tags 2 + 1 = 3.
		assertTrue(doc.contains("国贸7家"));
		assertTrue(doc.contains("差评占1条评论") && doc.contains("好评占2条评论") && doc.contains("总计有3条评论"));
	}

	@Test
	public void provinceByCity() throws Exception {
		// extra carries the batch and then the province code; the title's province name comes from
		// the clone table.
		String doc = write(WordTemplateType.PARTITION_NON_DISTRCT, "2024-06-01", "2024-06-30", "", "示例企业", "1",
				"B-SBFQ", "460000");
		// 10 shops; licence missing 2+1 = 3, permit missing 2, both missing 2 → complete (10+2-3-2)/10 = 70%
		assertTrue(doc.contains("海南省外卖平台监测报告"));
		assertTrue(doc.contains("监测总数：10"));
		// Whole percentages print without decimals here, and the trailing "</w:t>" ends the match,
		// so 30 cannot match inside a longer number.
		assertTrue(doc.contains("缺营业执照比例（%）：30</w:t>"));
		assertTrue(doc.contains("证照齐全比例（%）：70</w:t>"));
		// elm both missing: 海口市 2 (docstatus 4), 三亚市 0; meituan has only complete shops → no chart
		String chart12 = doc.substring(doc.indexOf("pkg:name=\"/word/charts/chart12.xml\""));
		String both = chart12.substring(chart12.indexOf("两证都缺"), chart12.indexOf("</c:ser>", chart12.indexOf("两证都缺")));
		assertTrue(both.contains("<c:pt idx=\"0\"><c:v>2</c:v></c:pt><c:pt idx=\"1\"><c:v>0</c:v></c:pt>"));
		assertTrue(doc.contains("r:id=\"rId12\""));
		// A platform with only complete shops gets this sentence in place of a comparison chart.
		assertTrue(doc.contains("美团缺失数据为0,无对比图"));
		assertTrue(doc.contains("pkg:name=\"/word/charts/chart14.xml\""));
	}

	@Test
	public void cityByDistrict() throws Exception {
		// extra gives batch B-FQ and the city code whose districts in the clone table name the
		// table rows.
		String doc = write(WordTemplateType.PARTITION_CITY_REPORT, "2024-05-01", "2024-05-31", "舟山市", "示例公司", "1",
				"B-FQ", "330900");
		// 8 shops, licence missing 2+1 = 3 (37.5%), permit missing 1+2 = 3; baidu 1 shop missing both
		assertTrue(doc.contains("监测总数：8"));
		assertTrue(doc.contains("缺营业执照：3（37.50%）"));
		// This figure belongs to the platform whose only shop misses both papers: 1 of 1.
		assertTrue(doc.contains("缺许可证：1（100.00%）"));
		// 定海区: 3 shops, licence missing 2+1 = 3 (100%), permit missing 1 (33.33%), both missing 1 (33.33%)
		assertTrue(doc.contains(cells("定海区", "3", "3", "100.00", "1", "33.33", "1", "33.33")));
		// Totals: 8 shops; permit missing is 2 + 1 = 3, and the one shop missing both gives 1/8 =
		// 12.50.
		assertTrue(doc.contains(cells("总计", "8", "3", "37.50", "3", "37.50", "1", "12.50")));
	}

	private static String cells(String... texts) {
		// Joins the texts with the closing and opening tags between neighbouring table cells, so a
		// match proves the values sit in consecutive cells of one row, in this order.
		return "<w:t>" + String.join("</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>", texts) + "</w:t>";
	}

	@Test
	public void districtComparison() throws Exception {
		// Up to the end month: 2+2+1+4+1 = 10 shops, licence missing 2 + 1 = 3 (30%). Up to the
		// month before: 5 shops, 2 missing (40%). 30 − 40 is a fall of 10 points; permit missing
		// is 1 of 5 then 2 of 10, both 20%.
		String doc = write(WordTemplateType.RESERVE_TEMPLATE_TWO, "2024-01-01", "2024-05-31", "宁波市", "示例公司", "2",
				"B-FQDB", "330200");
		// up to May: 10 shops, licence missing 3 (30%); up to April: 5 shops, 2 (40%) → down 10 points
		assertTrue(doc.contains("监测总数：10"));
		assertTrue(doc.contains("三大平台缺营业执照比例较上月：下降10.00%"));
		assertTrue(doc.contains("三大平台缺许可证比例较上月：无变化"));
		// elm 2 of 2 → 2 of 6; meituan 0 of 2 → 1 of 3 missing both
		assertTrue(doc.contains("饿了么缺营业执照比例较上月：下降66.67%"));
		assertTrue(doc.contains("美团缺许可证比例较上月：上升33.33%"));
		// Platform 2's one permit-missing shop is in both windows and none is added: 1 of 1 both
		// times.
		assertTrue(doc.contains("百度缺许可证比例较上月：无变化"));
	}

	@Test
	public void comparisonNeedsCityCode() throws Exception {
		try {
			// The same call without the trailing city code in extra stops with the message checked
			// below; fail() raises an Error, which the catch does not take.
			write(WordTemplateType.RESERVE_TEMPLATE_TWO, "2024-01-01", "2024-05-31", "宁波市", "示例公司", "2", "B-FQDB");
			fail("no city code");
		} catch (Exception e) {
			assertEquals("城市编号不能为空", e.getMessage());
		}
	}
}
