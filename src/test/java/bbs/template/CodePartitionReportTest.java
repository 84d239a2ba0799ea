/*
 * Builds the city-code partition report for four cities, each with its own shop table, and checks
 * the written documents; a fifth test asks for a code that has no area row. Each test empties the
 * shared tables and earlier output first. It then inserts the city and its districts, per-shop
 * rows for the report month and earlier months, and district sums by platform and status codes.
 * Some cities also get comment and trading-area rows. write() returns the path that createWord
 * gives back, and read() checks that the file name is built from the period and city before
 * loading the text.
 */
package bbs.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bbs.Extension;
import bbs.TestSupport;

import java.io.File;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

/** CODE_PARTITION_TEMPLATE (DaMaFenQuWordTemplate): the four city-code variants and an unknown code. */
public class CodePartitionReportTest {

	/**
	 * One whole month; read() expects these two dates, without dashes, at the start of the file
	 * name.
	 */
	private static final String START = "2024-02-01", END = "2024-02-29";

	@Before
	public void clean() throws Exception {
		// One shop table per tested code plus the shared sums table; clearing all of them keeps
		// one test's rows out of another.
		String[] tables = { "dyna_wm_area", "dyna_wm_area_clone", "dyna_wm_jgpt_rpt_zhhz", "dyna_wm_jgpt_rpt_zhhz_460100",
				"dyna_wm_jgpt_rpt_zhhz_330500", "dyna_wm_jgpt_rpt_zhhz_330200", "dyna_wm_jgpt_rpt_zhhz_442000",
				"DYNA_WM_ShopCom", "DYNA_WM_TradingArea" };
		for (String t : tables) {
			TestSupport.sql("DELETE FROM " + t);
		}
		TestSupport.clearWritten();
	}

	private static String write(String code) throws Exception {
		Session session = TestSupport.session();
		try {
			// Unlike the other test writers, this returns the path and leaves reading to read(),
			// so unknownCityCode can call it when no file appears.
			return WordTemplateMng.getUserInstance(WordTemplateType.CODE_PARTITION_TEMPLATE, session)
					.createWord(session, START, END, code, "示例公司", "1", "");
		} finally {
			session.close();
		}
	}

	/** City and districts in dyna_wm_area_clone, the city in dyna_wm_area. */
	private static void city(String code, String name, String... districts) throws Exception {
		// The city goes into both area tables with parent 0; each district's code is the city code
		// followed by its index, with the city as parent.
		TestSupport.sql("INSERT INTO dyna_wm_area_clone (areano, parentno, areaname) VALUES ('" + code + "', '0', '" + name + "')",
				"INSERT INTO dyna_wm_area (areano, parentno, areaname, typename) VALUES ('" + code + "', '0', '" + name + "', '市')");
		for (int i = 0; i < districts.length; i++) {
			TestSupport.sql("INSERT INTO dyna_wm_area_clone (areano, parentno, areaname) VALUES ('" + code + i + "', '" + code + "', '" + districts[i] + "')");
		}
	}

	/** Shops of dyna_wm_jgpt_rpt_zhhz_&lt;code&gt;: {month, district, platform, shopstate, B status, C status}. */
	private static void shops(String code, String[]... rows) throws Exception {
		for (String[] r : rows) {
			// Every shop gets origin 1 and fixed shopid and zzzch values; r[3] (shopstate) stays
			// unquoted because the column is numeric.
			TestSupport.sql("INSERT INTO dyna_wm_jgpt_rpt_zhhz_" + code + " (datestr, cityno, district, platform, origin, shopid, zzzch, shopstate,"
					+ " shopBimgStatus, shopCimgStatus) VALUES ('" + r[0] + "', '" + code + "', '" + r[1] + "', '" + r[2] + "', '1', 's', 'z', "
					+ r[3] + ", '" + r[4] + "', '" + r[5] + "')");
		}
	}

	/** District sums of dyna_wm_jgpt_rpt_zhhz: {month, district, pt, yyzzwgqk, xkzwgqk, nums}. */
	private static void sums(String code, String[]... rows) throws Exception {
		for (String[] r : rows) {
			// Every sum row is origin 1; r[5] (nums) is unquoted, and the report adds these counts
			// per month, district and platform.
			TestSupport.sql("INSERT INTO dyna_wm_jgpt_rpt_zhhz (datestr, cityno, district, pt, origin, yyzzwgqk, xkzwgqk, nums) VALUES ('"
					+ r[0] + "', '" + code + "', '" + r[1] + "', '" + r[2] + "', '1', '" + r[3] + "', '" + r[4] + "', " + r[5] + ")");
		}
	}

	private static String read(String url, String cityName) throws Exception {
		// The path must end with both dates joined by "_", then the city name and the 移动端 suffix;
		// the URL itself is the failure message.
		assertTrue(url, url.endsWith("20240201_20240229" + cityName + "_移动端.doc"));
		return TestSupport.written(url);
	}

	@Test
	public void haikou() throws Exception {
		city("460100", "海口市", "龙华区", "美兰区");
		shops("460100", new String[] { "2024-02", "龙华区", "1", "0", "6", "90" }, new String[] { "2024-02", "龙华区", "2", "0", "90", "6" },
				new String[] { "2024-02", "美兰区", "3", "0", "90", "87" }, new String[] { "2024-02", "美兰区", "1", "0", "90", "90" },
				new String[] { "2024-02", "美兰区", "1", "1", "6", "6" }, // closed shop: not counted
				new String[] { "2024-01", "龙华区", "1", "0", "6", "6" }, new String[] { "2024-01", "美兰区", "3", "0", "90", "90" });
		sums("460100", new String[] { "2024-02", "龙华区", "1", "6", "90", "3" }, new String[] { "2024-02", "美兰区", "3", "90", "6", "5" },
				new String[] { "2024-02", "美兰区", "2", "90", "90", "11" }, new String[] { "2024-01", "龙华区", "1", "6", "90", "7" });
		TestSupport.sql("INSERT INTO DYNA_WM_ShopCom (comtag, createtime, city) VALUES ('商场A', '2024-02-10', '海口市'), ('商场A', '2024-02-12', '海口市'),"
				+ " ('商场B', '2024-02-11', '海口市'), ('商场A', '2024-03-05', '海口市')",
				"INSERT INTO DYNA_WM_TradingArea (name, tag, amount, createtime, origin, city) VALUES ('万达广场', '综合体', 12, '2024-02-05', '2', '海口市'),"
				+ " ('日月广场', '综合体', 8, '2024-02-06', '2', '海口市'), ('骑楼老街', '步行街', 5, '2024-02-07', '2', '海口市'), ('万达广场', '综合体', 40, '2024-02-07', '1', '海口市')");
		String doc = read(write("460100"), "海口市");
		// Open February shops: two in 龙华区 and two in 美兰区; the expired permit is the one row with C
		// status 87.
		assertTrue(doc.contains("total：4<") && doc.contains("xkzcq：1<")); // February: 4 open shops, 1 expired permit
		assertTrue(doc.contains("yyzzper：50.00<")); // January: 1 of 2 shops without business licence
		// February has 1 of 4 shops with B status 6 (25%) against 50% in January: 25 − 50 is a
		// fall of 25 points.
		assertTrue(doc.contains("营业执照缺失率变化：下降25.00%"));
		assertTrue(doc.contains("2024-01：7<")); // trend window reaches January for an end date in February
		assertTrue(doc.contains("汇总两证齐全：11<"));
		assertTrue(doc.contains("商场A占2条评论,商场B占1条评论,总计有3条评论"));
		// The origin-1 row with amount 40 is left out; 综合体 adds the two origin-2 rows, 12 + 8 =
		// 20, and the March comment falls outside the period.
		assertTrue(doc.contains("万达广场12家") && doc.contains("综合体20家"));
	}

	@Test
	public void huzhou() throws Exception {
		city("330500", "湖州市", "吴兴区", "安吉县");
		shops("330500", new String[] { "2024-02", "吴兴区", "1", "0", "6", "90" }, new String[] { "2024-02", "吴兴区", "3", "0", "90", "90" },
				new String[] { "2024-02", "安吉县", "2", "0", "90", "6" }, new String[] { "2024-01", "吴兴区", "1", "0", "90", "90" });
		sums("330500", new String[] { "2024-02", "吴兴区", "1", "6", "90", "4" }, new String[] { "2024-02", "吴兴区", "3", "90", "90", "6" },
				new String[] { "2024-02", "安吉县", "2", "90", "6", "10" }, new String[] { "2024-01", "吴兴区", "1", "6", "90", "8" },
				new String[] { "2023-12", "吴兴区", "1", "6", "90", "13" });
		String doc = read(write("330500"), "湖州市");
		assertTrue(doc.contains("total：3<") && doc.contains("yyzzper：33.33<")); // February shops: 1 of 3 without business licence
		// Per platform, February against January: platform 1 has 4 against 8 (down), platform 2
		// has 10 against 0 and platform 3 has 6 against 0 (both up).
		assertTrue(doc.contains("total：20<") && doc.contains("total：8<")); // district sums: February 4+6+10, January 8
		assertTrue(doc.contains("店铺数变化（饿了么/百度/美团）：下降/上升/上升"));
		assertTrue(doc.contains("2023-12：13<")); // trend window reaches December for an end date in February
		// 证照齐全率: last month (January: all 8 shops in violation) is its own row, not this month's (14 of 20)
		assertTrue(doc.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").contains("证照齐全率 上月（1月） totalqz：1.00 "));
		// 吴兴区 February sums: platform 3 with both codes 90 gives 6 and platform 1 with B 6 gives
		// 4, out of 10, hence 60% and 40%.
		assertTrue(doc.contains("吴兴区占比（证照齐全/缺许可证/缺营业执照）：60%/0%/40%"));
	}

	@Test
	public void ningbo() throws Exception {
		city("330200", "宁波市", "海曙区", "鄞州区");
		shops("330200", new String[] { "2024-02", "海曙区", "1", "0", "6", "6" }, new String[] { "2024-02", "鄞州区", "2", "0", "65", "90" },
				new String[] { "2024-02", "鄞州区", "3", "0", "90", "90" });
		sums("330200", new String[] { "2024-02", "海曙区", "1", "6", "6", "5" }, new String[] { "2024-02", "鄞州区", "2", "65", "90", "9" },
				new String[] { "2024-02", "鄞州区", "3", "90", "90", "6" }, new String[] { "2024-01", "海曙区", "1", "90", "90", "4" },
				new String[] { "2023-12", "鄞州区", "3", "6", "90", "17" });
		String doc = read(write("330200"), "宁波市");
		assertTrue(doc.contains("total：20<") && doc.contains("total：4<")); // district sums: February 5+9+6, January 4
		// Platform 1 rises from 4 to 5, and platforms 2 and 3 rise from 0; the earlier month's 17
		// reaches only the trend.
		assertTrue(doc.contains("店铺数变化（饿了么/百度/美团）：上升/上升/上升"));
		assertTrue(doc.contains("2023-12：17<")); // trend window reaches December for an end date in February
		assertTrue(doc.contains(">总计</w:t></w:r></w:p></w:tc><w:tc><w:p><w:r><w:t>3<")); // violation table: 3 open shops
	}

	@Test
	public void otherCity() throws Exception {
		city("442000", "中山市", "石岐区", "东区");
		shops("442000", new String[] { "2024-02", "石岐区", "1", "0", "6", "90" }, new String[] { "2024-02", "东区", "2", "0", "90", "70" },
				new String[] { "2024-02", "东区", "3", "0", "90", "90" }, new String[] { "2024-02", "东区", "3", "0", "72", "90" },
				new String[] { "2024-01", "石岐区", "1", "0", "90", "90" }, new String[] { "2024-01", "东区", "2", "0", "6", "6" });
		sums("442000", new String[] { "2024-02", "石岐区", "1", "6", "90", "2" }, new String[] { "2024-02", "东区", "2", "90", "6", "3" },
				new String[] { "2024-01", "东区", "2", "90", "90", "5" }, new String[] { "2023-12", "石岐区", "1", "6", "90", "21" });
		TestSupport.sql("INSERT INTO DYNA_WM_ShopCom (comtag, createtime, city) VALUES ('商场C', '2024-02-10', '中山市'), ('商场C', '2024-02-12', '中山市')");
		String doc = read(write("442000"), "中山市");
		assertTrue(doc.contains("中山市外卖平台监测报告"));
		// This city's variant prints the licence-missing rate with one decimal: 1 of 4 shops with
		// B status 6.
		assertTrue(doc.contains("本月店铺总数：4<") && doc.contains("本月营业执照缺失率：25.0<"));
		// January: 1 of 2 shops with B status 6 is 50%, so the rate falls from 50 to 25.
		assertTrue(doc.contains("营业执照缺失率变化：下降25.00%")); // January: 1 of 2
		assertTrue(doc.contains("2023-12：21<")); // trend window reaches December for an end date in February
		assertTrue(doc.contains("商场C占2条评论,总计有2条评论"));
	}

	@Test
	public void unknownCityCode() throws Exception {
		// Only 442000 is in the area tables, so 440300 matches no area row.
		city("442000", "中山市", "石岐区");
		try {
			write("440300");
			fail("no report for a code missing from dyna_wm_area_clone");
		} catch (IndexOutOfBoundsException e) {
			// NewDmAssembly.areano takes get(0) of an empty result
		}
		// listFiles returns null when the folder is absent, which counts as zero files here.
		File[] written = new File(Extension.getProperty("FILE_WORD_PATH")).listFiles((dir, name) -> name.startsWith("20240201_20240229"));
		assertEquals(0, written == null ? 0 : written.length);
	}
}
