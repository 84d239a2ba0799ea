/*
 * Integration test. It clears the detail and monthly report tables and saves four detail rows of
 * batch S1 through the WM_DetailData entity. It then runs the Gene_Report procedure and checks the
 * per-area statistics CenterData returns for that batch.
 */
package bbs.db;

import static org.junit.Assert.assertEquals;

import bbs.TestSupport;
import bbs.exceldata.CenterData;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.junit.Test;

/** A batch saved through the entity mapping, Gene_Report, then CenterData's statistics of the batch. */
public class SchemaTest {

	@Test
	@SuppressWarnings("deprecation")
	public void geneReportGivesTheBatchStatistics() throws Exception {
		TestSupport.sql("DELETE FROM DYNA_WM_DetailData", "DELETE FROM DYNA_WM_Report_Month");
		Session session = TestSupport.session();
		try {
			session.beginTransaction();
			// Three rows share one area with different state values, and one row has an empty area
			// that is expected to appear under 未分区.
			save(session, "海曙区", "", "", "许可证超期");
			save(session, "海曙区", "缺失", "", "");
			save(session, "海曙区", "缺失", "缺失", "");
			save(session, "", "", "缺失", "两证不符");
			session.getTransaction().commit();

			// The arguments are two codes of 1, the report time and batch S1; the fifth parameter
			// is an output string that must read success.
			CallableStatement call = session.connection().prepareCall("{call Gene_Report(?,?,?,?,?)}");
			call.setString(1, "1");
			call.setString(2, "1");
			call.setString(3, "2024-01-15 00:00:00");
			call.setString(4, "S1");
			call.registerOutParameter(5, java.sql.Types.VARCHAR);
			call.execute();
			assertEquals("success", call.getString(5));

			Map<String, Map<String, Object>> rows = new HashMap<String, Map<String, Object>>();
			for (Map<String, Object> row : CenterData.getIntence().getStatistics(session, "S1")) {
				// Rows are keyed by AREA, so the checks do not depend on result order.
				rows.put(String.valueOf(row.get("AREA")), row);
			}
			Map<String, Object> haishu = rows.get("海曙区");
			assertEquals(3, ((Number) haishu.get("total")).intValue());
			assertEquals(2, ((Number) haishu.get("yyzzamount")).intValue());
			assertEquals(1, ((Number) haishu.get("xkzamount")).intValue());
			assertEquals(1, ((Number) haishu.get("xkzcq")).intValue());
			// 2 yyzz rows out of 3 gives 2 / 3 × 100, which rounds to 66.67 and is compared as a
			// BigDecimal with scale 2.
			assertEquals(new BigDecimal("66.67"), haishu.get("yyzzper"));
			Map<String, Object> none = rows.get("未分区");
			assertEquals(1, ((Number) none.get("total")).intValue());
			assertEquals(1, ((Number) none.get("lzbf")).intValue());
		} finally {
			session.close();
		}
	}

	private static void save(Session session, String area, String bulicensestate, String licensestate, String checkstate) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("shopname", "店" + area);
		row.put("city", "宁波市");
		row.put("area", area);
		row.put("bulicensestate", bulicensestate);
		row.put("licensestate", licensestate);
		row.put("checkstate", checkstate);
		row.put("amount", 10L);
		row.put("platform", 1L);
		row.put("origin", 1L);
		row.put("reporttime", new Date());
		row.put("batch", "S1");
		session.save("WM_DetailData", row);
	}
}
