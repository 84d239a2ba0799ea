package bbs.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bbs.TestSupport;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

/** 经营实体 (Jjst.ftl), 年度监测 and 店铺变动 (both ndbb.ftl) reports of 宁波市 (330200) written from rows of the test. */
public class EntityYearChangeReportTest {

	/**
	 * Column prefixes for the insert statements; only the VALUES tuples are added per statement.
	 */
	private static final String ZH = "INSERT INTO dyna_wm_jgpt_rpt_zhhz_330200 "
			+ "(datestr,cityno,district,platform,origin,shopid,zzzch,shopstate,shopBimgStatus,shopCimgStatus) VALUES ";
	private static final String P = " (shopid,platform,shopstate,province_int,city_int,beginDate,endDate) VALUES ";

	@Before
	public void rows() throws Exception {
		TestSupport.clearWritten();
		TestSupport.sql("DELETE FROM dyna_wm_area_clone", "DELETE FROM dyna_wm_jgpt_rpt_zhhz", "DELETE FROM dyna_wm_jgpt_rpt_zhhz_330200",
				"DELETE FROM dyna_wm_his_change", "DELETE FROM dyna_wm_platshop_elm_p", "DELETE FROM dyna_wm_platshop_bd_p",
				"DELETE FROM dyna_wm_platshop_mt_p",
				"INSERT INTO dyna_wm_area_clone (areano,parentno,areaname) VALUES ('330203','330200','海曙区'),('330205','330200','江北区')",
				// 2024-05 shops: entities (zzzch) A on elm and mt, B on bd, C on mt; e3 closed (D not an entity, but a shop)
				ZH + "('2024-05','330200','海曙区','1','1','e1','A',0,'90','90'),('2024-05','330200','海曙区','1','2','e2','A',0,'90','90'),"
						+ "('2024-05','330200','江北区','1','1','e3','D',1,'90','90'),('2024-05','330200','江北区','2','1','b1','B',0,'90','90'),"
						+ "('2024-05','330200','海曙区','3','1','m1','C',0,'90','90'),('2024-05','330200','江北区','3','2','m2','A',0,'90','90')",
				// 2024-02 → 2024-03 violations. Web: w1 mended, w2 still expired (87), w3 (not a permit, 72) gone.
				// Mobile: y1 licence missing (B 6) mended, y2 permit missing (C 6) still, y3 not a licence (B 72) still
				ZH + "('2024-02','330200','海曙区','1','2','w1','W1',0,'65','90'),('2024-03','330200','海曙区','1','2','w1','W1',0,'90','90'),"
						+ "('2024-02','330200','海曙区','1','2','w2','W2',0,'90','87'),('2024-03','330200','海曙区','1','2','w2','W2',0,'90','87'),"
						+ "('2024-02','330200','江北区','3','2','w3','W3',0,'90','72'),"
						+ "('2024-02','330200','海曙区','1','1','y1','Y1',0,'6','90'),('2024-03','330200','海曙区','1','1','y1','Y1',0,'90','90'),"
						+ "('2024-02','330200','江北区','3','1','y2','Y2',0,'90','6'),('2024-03','330200','江北区','3','1','y2','Y2',0,'90','6'),"
						+ "('2024-02','330200','江北区','2','1','y3','Y3',0,'72','90'),('2024-03','330200','江北区','2','1','y3','Y3',0,'72','90')",
				// monthly sums for the trends (web)
				"INSERT INTO dyna_wm_jgpt_rpt_zhhz (datestr,cityno,district,pt,origin,yyzzwgqk,xkzwgqk,nums) VALUES "
						+ "('2024-02','330200','海曙区','1','2','90','90',5),('2024-03','330200','海曙区','1','2','6','90',7),"
						+ "('2024-03','330200','江北区','3','2','90','6',4),('2024-04','330200','海曙区','1','2','90','90',9)",
				// changes valid over 2024-03 (the last row ends inside the period and is left out)
				"INSERT INTO dyna_wm_his_change (cityno,district,pt,origin,startdate,enddate,flag_bd,flag_xin,flag_xiajia,flag_shangjia,flag_zzbd) VALUES "
						+ "('330200','海曙区','1','2','2024-01-01','2024-06-01',1,1,0,0,0),('330200','江北区','3','2','2024-01-01','2024-06-01',1,0,1,0,0),"
						+ "('330200','江北区','3','2','2024-01-01','2024-06-01',1,0,0,0,1),('330200','海曙区','2','1','2024-01-01','2024-06-01',1,0,0,1,0),"
						+ "('330200','江北区','1','1','2024-01-01','2024-06-01',1,1,0,0,0),('330200','海曙区','1','1','2024-01-01','2024-03-15',1,1,0,0,0)",
				// shops on 2024-03-31: state 0 open, 3 taken down (m2 ended before)
				"INSERT INTO dyna_wm_platshop_elm_p" + P + "('e1','1',0,330000,330200,'2024-01-01','2099-01-01'),"
						+ "('e2','1',0,330000,330200,'2024-01-01','2099-01-01'),('e3','1',3,330000,330200,'2024-01-01','2099-01-01')",
				"INSERT INTO dyna_wm_platshop_bd_p" + P + "('b1','2',0,330000,330200,'2024-01-01','2099-01-01')",
				"INSERT INTO dyna_wm_platshop_mt_p" + P + "('m1','3',0,330000,330200,'2024-01-01','2099-01-01'),"
						+ "('m2','3',0,330000,330200,'2024-01-01','2024-02-01'),('m3','3',3,330000,330200,'2024-01-01','2099-01-01')");
	}

	/** The written file's text without markup, one space between texts. */
	private static String write(WordTemplateType type, String start, String end, String origin, Object... extra) throws Exception {
		Session s = TestSupport.session();
		try {
			String url = WordTemplateMng.getUserInstance(type, s).createWord(s, start, end, "宁波市", "示例公司", origin, "", extra);
			assertTrue(url, TestSupport.file(url).isFile());
			// Tags and whitespace runs become single spaces. Expected texts are padded with spaces
			// so they match whole values.
			return TestSupport.written(url).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
		} finally {
			s.close();
		}
	}

	@Test
	public void economicsEntity() throws Exception {
		// origin "" takes all origins; the extra argument is the city code.
		String text = write(WordTemplateType.ECONOMICS_ENTITY_TEMPLATE, "2024-05-01", "2024-05-31", "", "330200");
		// Entities are distinct zzzch values of open shops: A, B, C. D has only the closed shop
		// e3.
		assertTrue(text, text.contains(" 外卖平台监测报告 ") && text.contains("经营实体总数：3 "));
		// 美团 carries C (m1) and A (m2).
		assertTrue(text, text.contains("美团经营实体数：2 "));
		// entities / shops of elm, bd, mt, total: all origins, then mobile
		assertTrue(text, text.contains(" 总量 经营实体 1 1 2 4 总量 店铺 3 1 2 6 移动端 经营实体 1 1 1 3 移动端 店铺 2 1 1 4 "));
		// all origins: 3 platforms 3, elm+mt 2 (A, C), elm+bd 2 (A, B), bd+mt 3, elm 1, bd 1, mt 2
		assertTrue(text, text.contains(" 全部来源 3 2 2 3 1 1 2 "));
		// entities per district and platforms, 海曙区 and 江北区: the closed shop D counts nowhere
		assertTrue(text, text.contains(" 三平台 Sheet1!$A$2 海曙区 江北区 Sheet1!$B$2 General 2 2 "));
	}

	@Test
	public void yearMonitor() throws Exception {
		String text = write(WordTemplateType.YEAR_MONITOR_PRESENTATION, "2024-03-01", "2024-03-31", "", "330200");
		// Open means state 0 and live on 2024-03-31: e1, e2, b1, m1. m2 ended 2024-02-01. e3 and
		// m3 are taken down.
		assertTrue(text, text.contains("在营店铺总计：4 ") && text.contains("下架店铺总计：2 "));
		// web changes: total, new, down, up, licence change; mt 2 of them
		assertTrue(text, text.contains(" 三平台合计 3 1 1 0 1 ") && text.contains(" 美团 2 0 1 0 1 "));
		// web violations: 3 changed, 1 mended, 1 not, 1 gone; expired permits now 1
		assertTrue(text, text.contains(" 三平台合计 3 1 1 1 饿了么 2 1 1 0 "));
		assertTrue(text, text.contains("网页端违规店铺已整改：1 ") && text.contains("许可证超期：1 "));
		// Columns are mended, still, gone: y1 mended, y2 and y3 still.
		assertTrue(text, text.contains(" 营业执照缺失 1 0 0 ") && text.contains(" 许可证缺失 0 1 0 ") && text.contains(" 不是证照 0 1 0 "));
		// trend of all platforms up to the end month (April left out), 2024-03: 7 + 4
		assertTrue(text, text.contains(" 三平台 Sheet1!$A$2 2024-02 2024-03 Sheet1!$B$2 General 5 11 "));
	}

	@Test
	public void yearAndEntityReportsOfOnePeriodKeepTheirFiles() throws Exception {
		Session s = TestSupport.session();
		try {
			String year = WordTemplateMng.getUserInstance(WordTemplateType.YEAR_MONITOR_PRESENTATION, s).createWord(s, "2024-03-01",
					"2024-03-31", "宁波市", "示例公司", "", "", "330200");
			// Written second for the same period, the entity report must not replace the year
			// report's file.
			WordTemplateMng.getUserInstance(WordTemplateType.ECONOMICS_ENTITY_TEMPLATE, s).createWord(s, "2024-03-01", "2024-03-31",
					"宁波市", "示例公司", "", "", "330200");
			assertTrue(year, TestSupport.written(year).contains("在营店铺总计"));
		} finally {
			s.close();
		}
	}

	@Test
	public void yearMonitorRejectsCityCode() throws Exception {
		try {
			// The code has a letter in place of a digit.
			write(WordTemplateType.YEAR_MONITOR_PRESENTATION, "2024-03-01", "2024-03-31", "", "33O200");
			fail();
		} catch (Exception e) {
			assertEquals("城市编号格式错误", e.getMessage());
		}
	}

	@Test
	public void shopChanges() throws Exception {
		String text = write(WordTemplateType.GENERATE_DATA_EXCEL_THREE, "2024-03-01", "2024-03-31", "1", "", "330200");
		// mobile: new, down, up, licence change
		assertTrue(text, text.contains(" 三平台合计 1 0 1 0 饿了么 1 0 0 0 百度 0 0 1 0 美团 "));
		// Shop changes share ndbb.ftl with the year report but without its shop totals.
		assertTrue(text, !text.contains("在营店铺总计"));
	}
}
