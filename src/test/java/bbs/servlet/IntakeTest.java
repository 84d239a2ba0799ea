/*
 * Drives the data-intake side through the hosted application, with every test sharing one host
 * started before the first test. The two crawler posts go in as form posts. A shop record is
 * checked for required fields and then appears later as a database row with place names added. A
 * list record lands in Redis, where DataRedis hands entries out in batches and removes what it
 * hands out. The last test writes through three Redis instances and reads the results back,
 * including a per-field counter.
 */
package bbs.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bbs.Extension;
import bbs.TestSupport;
import bbs.redis.IORedis;
import bbs.redis.ORedisMng;
import bbs.redis.ORedisType;
import bbs.test.DataRedis;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ime.core.PlatformSettings;

import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/** Module load, the crawler posts (/saveDataInfo → job → geocoded row; /saveListInfo → Redis) and the Redis writers. */
public class IntakeTest {

	/**
	 * The content type of every crawler post, even though the bodies are JSON text.
	 */
	private static final String FORM = "application/x-www-form-urlencoded";

	@BeforeClass
	public static void host() {
		TestSupport.host();
	}

	@Test
	public void moduleLoadHandsItsSettingsOn() throws Exception {
		// These two keys are set when the module loads, so a missing or changed value means the
		// load step did not run or did not pass its settings on.
		assertEquals("files/word/", Extension.getProperty("FILE_WORD_PATH"));
		assertTrue(Extension.getProperty("LBS_GEOCODING_URL").endsWith("/geocoder/baidu"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void saveDataInfoStoresAGeocodedRow() throws Exception {
		// Removes any row left by an earlier run, so the count of exactly one below holds on every
		// run.
		TestSupport.sql("DELETE FROM DYNA_WM_DetailData WHERE poiId='P100'");
		JSONObject answer = TestSupport.post("/saveDataInfo", "{\"name\":\"老王面馆\",\"address\":\"中山路1号\",\"call\":\"0574-1\",\"poiId\":\"P100\","
				+ "\"latitude\":\"29868300\",\"longitude\":\"121544000\",\"license\":[\"L1\"],\"saleNum\":\"42\"}", FORM);
		assertEquals(Boolean.TRUE, answer.getBoolean("status"));

		// The row is written later by a job, not by the request itself. The loop polls up to 40
		// times, 250 ms apart (about 10 seconds), and stops at the first non-empty result.
		List<Map<String, Object>> rows = null;
		for (int i = 0; i < 40 && (rows == null || rows.isEmpty()); i++) {
			Thread.sleep(250);
			// Each poll opens a new session so that it sees rows committed since the previous
			// poll.
			Session session = TestSupport.session();
			try {
				rows = session.createQuery("From WM_DetailData where poiId='P100'").list();
			} finally {
				session.close();
			}
		}
		assertEquals(1, rows.size());
		Map<String, Object> row = rows.get(0);
		// City, district and street come from geocoding the posted latitude and longitude, since
		// the post carries only a street address.
		assertEquals("宁波市", row.get("city"));
		assertEquals("海曙区", row.get("area"));
		assertEquals("南门街道", row.get("street"));
		// The posted saleNum text "42" is stored as a long amount, and the single licence entry
		// fills bulicense.
		assertEquals(42L, row.get("amount"));
		assertEquals("L1", row.get("bulicense"));
		assertEquals("缺失", row.get("licensestate"));
	}

	@Test
	public void saveDataInfoRejectsIncompleteRecords() throws Exception {
		// An empty name is rejected before poiId is checked, so this record fails on the name even
		// though it has a poiId.
		JSONObject noName = TestSupport.post("/saveDataInfo", "{\"name\":\"\",\"address\":\"a\",\"poiId\":\"P1\"}", FORM);
		assertFalse(noName.getBoolean("status"));
		assertEquals("店铺名称为空", noName.getString("message"));
		JSONObject noPoi = TestSupport.post("/saveDataInfo", "{\"name\":\"n\",\"address\":\"a\"}", FORM);
		assertEquals("poiId为空", noPoi.getString("message"));
		JSONObject listNoPoi = TestSupport.post("/saveListInfo", "{\"name\":\"n\"}", FORM);
		assertFalse(listNoPoi.getBoolean("status"));
		assertEquals("唯一标识为空", listNoPoi.getString("message"));
	}

	@Test
	public void saveListInfoIsReadAndRemovedByDataRedis() throws Exception {
		// Opens a separate Jedis connection to clear the list key, so that only the three posts
		// below are in it.
		try (Jedis jedis = new Jedis(PlatformSettings.get("redis.host"), Integer.parseInt(PlatformSettings.get("redis.port")))) {
			jedis.del("MEITUAN_YIDONG");
		}
		for (String poi : new String[] { "M1", "M2", "M3" }) {
			assertTrue(TestSupport.post("/saveListInfo", "{\"poiId\":\"" + poi + "\",\"name\":\"店" + poi + "\"}", FORM).getBoolean("status"));
		}
		// Each posted record is also kept under its own poiId in the default instance.
		assertTrue(ORedisMng.getRedisInstance(ORedisType.DEFAULT).exists("M2"));
		// Asking for 2 of 3 entries returns 2, and the next request for 5 returns only the 1 left.
		// This shows that reads remove what they return.
		JSONArray first = DataRedis.getIntence().getJsonArray(2);
		assertEquals(2, first.size());
		JSONArray rest = DataRedis.getIntence().getJsonArray(5);
		assertEquals(1, rest.size());
		assertTrue(first.toString().contains("店M") && rest.getJSONObject(0).getString("name").startsWith("店M"));
		// A third read finds the list empty.
		assertEquals(0, DataRedis.getIntence().getJsonArray(5).size());
	}

	@Test
	public void redisWritersStoreTimesDataAndCounts() throws Exception {
		IORedis times = ORedisMng.getRedisInstance(ORedisType.TIME);
		// The value is written under T_KEY with a lifetime of 60.
		assertTrue(times.writeRedis("v", "T_KEY", 60));
		assertTrue(times.exists("T_KEY"));

		IORedis data = ORedisMng.getRedisInstance(ORedisType.DATA);
		data.hwrite("D_KEY", "abc", 60L);
		assertTrue(data.hexists("D_KEY", "abc"));

		IORedis stat = ORedisMng.getRedisInstance(ORedisType.STATISTICS);
		try (Jedis jedis = new Jedis(PlatformSettings.get("redis.host"), Integer.parseInt(PlatformSettings.get("redis.port")))) {
			// The statistics instance uses the database index set by STAT_DATA_TONGJI. The key is
			// deleted there so the count below starts from nothing.
			jedis.select(Integer.parseInt(Extension.getProperty("STAT_DATA_TONGJI")));
			jedis.del("S_KEY");
		}
		stat.hwrite("S_KEY", "x");
		// Writing the same field twice counts it: after two writes, field x reads back "2".
		stat.hwrite("S_KEY", "x");
		assertEquals("2", stat.readwrite("S_KEY").get("x"));
	}
}
