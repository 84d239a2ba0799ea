/*
 * Checks the change-rate and missing-licence spreadsheets against rows that each test's setup
 * inserts. Every test starts from cleared area, history, city-sum and shop tables. Setup also adds
 * rows that must be left out: another origin, another batch, rows after the period, and shops that
 * are closed or flagged. Each test builds one sheet through WordTemplateMng, reads the written XML
 * back, and compares whole rows of cells, so every column position is checked.
 */
package bbs.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bbs.TestSupport;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

/** The 变动率 / 缺失汇总 Excel sheets (dsdb, sdb, qgdb, Qgqs) written from rows of the test. */
public class ChangeRateExcelTest {

	/**
	 * Quoted SQL literals. L and F give history rows a start well before the queried period and an
	 * end well after it. S and E are the exact bounds of the city-sum rows.
	 */
	private static final String L = "'2018-01-01'", F = "'2099-01-01'";
	private static final String S = "'2018-09-12 00:00:00'", E = "'2018-09-29 23:59:59'";

	@Before
	public void rows() throws Exception {
		// Clears the record of written files so that TestSupport.written reads only this test's
		// sheet.
		TestSupport.clearWritten();
		TestSupport.sql("DELETE FROM dyna_wm_area", "DELETE FROM dyna_wm_area_clone", "DELETE FROM dyna_wm_his_change",
				"DELETE FROM dyna_wm_his_change_city", "DELETE FROM dyna_wm_platshop", "DELETE FROM dyna_wm_platshop_elm",
				"DELETE FROM dyna_wm_platshop_bd",
				"INSERT INTO dyna_wm_area (areano,parentno,areaname,typename) VALUES ('340000','0','安徽省','省'),"
						+ "('340100','340000','合肥市','市'),('340200','340000','芜湖市','市'),('330000','0','浙江省','省'),"
						+ "('330800','330000','衢州市','市'),('330200','330000','宁波市','市')",
				"INSERT INTO dyna_wm_area_clone (areano,parentno,areaname,typename) SELECT areano,parentno,areaname,typename FROM dyna_wm_area",
				// shop history, period 2018-10-01..31, origin 1 (one origin-2 row and one row after the period left out)
				"INSERT INTO dyna_wm_his_change (cityno,pt,origin,startdate,enddate,flag_xin,flag_xiajia,flag_shangjia,flag_zzbd,flag_bd) VALUES "
						+ "('340100','3','1'," + L + "," + F + ",0,0,0,0,0),('340100','3','1'," + L + "," + F + ",0,0,0,0,0),"
						+ "('340100','3','1'," + L + "," + F + ",0,0,0,0,0),('340100','3','1','2018-10-10'," + F + ",1,0,0,0,1),"
						+ "('340100','3','1'," + L + ",'2018-10-20',0,0,0,0,0),('340100','3','1','2018-10-20'," + F + ",0,1,0,0,1),"
						+ "('340100','1','1'," + L + "," + F + ",0,0,0,0,0),('340100','1','1'," + L + "," + F + ",0,0,0,0,0),"
						+ "('340100','1','1','2018-10-05'," + F + ",0,0,0,1,1),('340100','3','2','2018-10-03'," + F + ",1,0,0,0,1),"
						+ "('340200','2','1'," + L + "," + F + ",0,0,0,0,0),('340200','2','1','2018-10-08'," + F + ",0,0,1,0,1),"
						+ "('340200','2','1','2018-11-05'," + F + ",1,0,0,0,1)",
				// city sums of batch B-CITY, 2018-09-12..29 (an origin-2 row and another batch left out)
				"INSERT INTO dyna_wm_his_change_city (batch,cityno,platform,origin,startdate,enddate,shop_nums_start,shop_nums_end,"
						+ "flag_xin,flag_xiajia,flag_shangjia,flag_zzbd,flag_bd) VALUES ('B-CITY','330800','3','1'," + S + "," + E
						+ ",200,210,20,10,4,6,40),('B-CITY','330800','1','1'," + S + "," + E + ",80,84,8,4,2,2,16),"
						+ "('B-CITY','330800','2','1'," + S + "," + E + ",20,18,1,3,0,1,5),('B-CITY','330200','3','1'," + S + ","
						+ E + ",50,55,5,1,1,0,7),('B-CITY','330800','3','2'," + S + "," + E + ",999,999,9,9,9,9,9),"
						+ "('B-OLD','330800','3','1'," + S + "," + E + ",999,999,9,9,9,9,9)",
				// current shops of 合肥市 (b/c = licence images; the last row of each table is left out)
				"INSERT INTO dyna_wm_platshop_elm (cityno,city,origin,shopstate,lc,cjtime,shopBimg,shopCimg) VALUES "
						+ "('340100','合肥市','1',0,0,NOW(),'b','c'),('340100','合肥市','1',0,0,NOW(),'','c'),"
						+ "('340100','合肥市','1',0,0,NOW(),'b',NULL),('340100','合肥市','1',0,0,NOW(),'',''),"
						+ "('340100','合肥市','1',1,0,NOW(),'b','c')",
				"INSERT INTO dyna_wm_platshop_bd (cityno,city,origin,shopstate,lc,cjtime,shopBimg,shopCimg) VALUES "
						+ "('340100','合肥市','1',0,0,NOW(),'b','c'),('340100','合肥市','1',0,1,NOW(),'','')",
				"INSERT INTO dyna_wm_platshop (cityno,city,origin,shopstate,lc,cjtime,shopBimg,shopCimg) VALUES "
						+ "('340100','合肥市','1',0,0,NOW(),'','c'),('340100','合肥市','1',0,0,NOW(),'b','c'),"
						+ "('340100','合肥市','1',0,0,NOW(),'b','c'),('340100','合肥市','2',0,0,NOW(),'','')");
	}

	/**
	 * Builds one sheet of the given type for the period and origin, and passes any batch or area
	 * codes as extra arguments. It returns the sheet's written XML and closes the session even
	 * when createWord throws.
	 */
	private static String write(WordTemplateType type, String start, String end, String origin, Object... extra) throws Exception {
		Session s = TestSupport.session();
		try {
			String url = WordTemplateMng.getUserInstance(type, s).createWord(s, start, end, "", "", origin, "", extra);
			// SpreadsheetML is plain XML, so the sheet must not carry the zip-based .xlsx extension
			assertTrue(url, url.endsWith(".xls"));
			return TestSupport.written(url);
		} finally {
			s.close();
		}
	}

	/** The cell values of the sheet row holding the cell {@code name}, each followed by "|". */
	private static String row(String xml, String name) {
		// Splitting on "<Row" gives one piece per sheet row. The text before the first '>' is the
		// rest of the Row tag and is dropped.
		for (String r : xml.split("<Row")) {
			// Each </Data> becomes a "|" before all tags are stripped, so a row reads as its cells
			// in order, each followed by "|". For example, two cells holding A and 1 read "A|1|".
			String cells = r.substring(r.indexOf('>') + 1).replace("</Data>", "|").replaceAll("<[^>]*>", "").trim();
			// A "|" is put in front so the name must match a whole cell: "合肥市" matches the cell
			// 合肥市 but not a cell that only contains it.
			if (("|" + cells).contains("|" + name + "|")) {
				return cells;
			}
		}
		// When no row holds the name, the result is an empty string, so a failed match shows up as
		// a plain assertion failure.
		return "";
	}

	@Test
	public void cityChangeRates() throws Exception {
		// Takes the city sums of batch B-CITY for the two listed cities. The origin-2 row and the
		// B-OLD row hold 999 values, so any leak of them would show in the totals.
		String xml = write(WordTemplateType.GENERATE_DATA_EXCEL_CITYNO, "2018-09-12", "2018-09-29", "1", "330800,330200", "B-CITY");
		// 衢州市 all platforms: 300 → 312 shops; 29, 17, 6, 9, 61 flags of 300
		assertEquals("浙江省|衢州市|300|312|9.67|5.67|2|3|20.33|200|210|10|5|2|3|20|80|84|10|5|2.5|2.5|20|20|18|5|15|0|5|25|",
				row(xml, "衢州市"));
		assertEquals("浙江省|宁波市|50|55|10|2|2|0|14|50|55|10|2|2|0|14|0|0|0|0|0|0|0|0|0|0|0|0|0|0|", row(xml, "宁波市"));
		// The max and min rows hold the largest and smallest rate in each column across the listed
		// cities: 10 and 9.67 in the first rate column.
		assertTrue(row(xml, "最大值").startsWith("最大值|10|5.67|2|3|20.33|10|5|2|3|20|"));
		assertTrue(row(xml, "最小值").startsWith("最小值|9.67|2|2|0|14|"));
	}

	@Test
	public void emptyBatchIsRejected() throws Exception {
		try {
			write(WordTemplateType.GENERATE_DATA_EXCEL_CITYNO, "2018-09-12", "2018-09-29", "1", "330800", "");
			fail();
		} catch (Exception e) {
			// The exception message itself is checked, so a different failure inside createWord
			// does not pass.
			assertEquals("批次不能为空", e.getMessage());
		}
	}

	@Test
	public void provinceChangeRates() throws Exception {
		String xml = write(WordTemplateType.GENERATE_DATA_EXCEL_PROVINCE, "2018-10-01", "2018-10-31", "1", "340000", "B-PROV", "1");
		assertTrue(xml.contains(">安徽省各市变动率<"));
		// 合肥市: 6 → 8 shops (美团 4 → 5, 饿了么 2 → 3); 1 new, 1 off, 1 licence change, 3 changes of 6
		assertEquals("合肥市|6|8|16.67|16.67|0|16.67|50|4|5|25|25|0|0|50|2|3|0|0|0|50|50|0|0|0|0|0|0|0|", row(xml, "合肥市"));
		// 芜湖市 has one shop and one shop coming back online during the period, so that rate is
		// 1/1=100. Its row starting after the period is not counted in the end total of 2.
		assertEquals("芜湖市|1|2|0|0|100|0|100|0|0|0|0|0|0|0|0|0|0|0|0|0|0|1|2|0|0|100|0|100|", row(xml, "芜湖市"));
		assertTrue(row(xml, "最大值").startsWith("最大值|16.67|16.67|100|16.67|100|"));
		assertTrue(row(xml, "最小值").startsWith("最小值|0|0|0|0|50|"));
	}

	@Test
	public void nationalChangeRates() throws Exception {
		String xml = write(WordTemplateType.GENERATE_DATA_EXCEL_CHINE, "2018-10-01", "2018-10-31", "1", "B-CHN");
		// 安徽省 = 合肥市 + 芜湖市: 7 → 10 shops; 1 new, 1 off, 1 on, 1 licence change, 4 changes of 7
		assertTrue(row(xml, "安徽省").startsWith("安徽省|7|10|14.29|14.29|14.29|14.29|57.14|4|5|25|25|0|0|50|"));
		// 浙江省 has no history rows, so every cell is 0.
		assertTrue(row(xml, "浙江省").startsWith("浙江省|0|0|0|0|0|0|0|"));
	}

	@Test
	public void nationalMissingLicences() throws Exception {
		// This sheet ignores the period and takes current shops. Closed shops, shops with lc set
		// and origin-2 shops are left out, which gives 4+1+3=8 shops for 合肥市.
		String xml = write(WordTemplateType.RESERVE_TEMPLATE_ONE, "", "", "1");
		// 合肥市: 8 shops, 3 without business licence, 2 without permit, 4 with both; then 饿了么, 百度, 美团
		assertEquals("安徽省|合肥市|8|3|37.50|2|25.00|4|50.00|4|2|50.00|2|50.00|1|25.00|1|0|0.00|0|0.00|1|100.00|3|1|33.33|0|0.00|2|66.67|",
				row(xml, "合肥市"));
		assertTrue(row(xml, "芜湖市").startsWith("安徽省|芜湖市|0|0|0|"));
	}
}
