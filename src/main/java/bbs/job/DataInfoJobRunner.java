/*
 * Turns one shop record from the job context into a flat map and saves such maps in batches as
 * WM_DetailData entities through Hibernate. Each run call reads the data_info JSON, scales the
 * coordinates, looks up city, district and township by reverse geocoding, and queues the map with
 * put. Queued maps live in a static list shared by all instances. The list is flushed either by
 * put once it grows past cacheNum, or by a background thread, started by the first run call, that
 * wakes every cacheTime milliseconds. Each flush runs save while holding the list's monitor and
 * clears the list only when save returns normally.
 */
package bbs.job;

import apf.util.EntityManagerUtil;
import apf.util.SessionContext;

import bbs.Extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import drp.commons.util.RequestClient;
import drp.commons.util.StringUtil;
import drp.jobrunner.IJobRunner;
import drp.jobrunner.JobContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个体户信息job
 */
@Deprecated
public class DataInfoJobRunner implements IJobRunner {

	private Logger logger = LoggerFactory.getLogger(DataInfoJobRunner.class.getName());
	/**
	 * Shared queue of pending rows; put and both flush paths change it only inside synchronized
	 * (cache), which save relies on because it removes entries through an iterator.
	 */
	private static List<Map<String, Object>> cache = new ArrayList<>();

	private static String GD_LBS_AK = Extension.getProperty("GD_LBS_AK");
	private static String GD_LBS_GEOCODING_URL = Extension.getProperty("GD_LBS_GEOCODING_URL");
	private static String LBS_AK = Extension.getProperty("LBS_AK");
	private static String LBS_GEOCODING_URL = Extension.getProperty("LBS_GEOCODING_URL");

	private static Object lock = new Object();
	/**
	 * Milliseconds the flush thread sleeps between checks, so a queued row normally waits up to
	 * about three seconds before being saved.
	 */
	private static long cacheTime = 3000;
	/**
	 * put flushes once the list already holds more than this many rows, so the 502nd put saves the
	 * 501 queued rows before adding its own.
	 */
	private static int cacheNum = 500;

	private static Thread job = null;

	@Override
	public String getName() {
		// Returns the fully qualified class name, bbs.job.DataInfoJobRunner.
		return DataInfoJobRunner.class.getName();
	}

	@Override
	public void run(JobContext jobContext) {

		// Double-checked start: only a run call that still finds job null after taking the lock
		// creates the thread, so two concurrent first calls do not start two flush threads.
		if (job == null) {
			synchronized (lock) {
				if (job == null) {
					job = new Thread(new Runnable() {
						@Override
						public void run() {
							// The outer loop re-enters the polling loop after an interrupt is
							// logged, so the thread keeps polling until the process ends.
							while (true) {
								try {
									while (true) {
										if (cache.size() > 0) {
											synchronized (cache) {
												try {
													save();
													// Reached only if save returned normally; on failure
													// the list keeps whatever save had not removed, and
													// the next tick tries again.
													cache.clear();
												} catch (RuntimeException e) {
													logger.error(e.getMessage(), e);
												}
											}
										}
										Thread.sleep(cacheTime);
									}
								} catch (InterruptedException e) {
									logger.error(e.getMessage(), e);
								}
							}
						}
					});
					job.start();
				}
			}
		}

		// The parameter must be a JSONObject, otherwise the cast throws ClassCastException.
		JSONObject _data = (JSONObject) jobContext.getParam("data_info");
		String name = StringUtil.safeToString(_data.getString("name"));
		String address = StringUtil.safeToString(_data.getString("address"));
		String call = StringUtil.safeToString(_data.getString("call"));
		String poiId = StringUtil.safeToString(_data.getString("poiId"));
		JSONArray license_array = _data.getJSONArray("license");
		String _lat = StringUtil.safeToString(_data.getString("latitude"));
		String _lon = StringUtil.safeToString(_data.getString("longitude"));
		// Coordinates are divided by 1,000,000, e.g. "116397128" becomes 116.397128; text that is
		// not a number makes parseDouble throw, and nothing is queued for this record.
		Double lat = Double.parseDouble(_lat) / 1000000;
		Double lon = Double.parseDouble(_lon) / 1000000;
		String saleNum = StringUtil.safeToString(_data.getString("saleNum"));
		Long amount = 0L;
		// An empty saleNum leaves amount at 0.
		if (!"".equals(saleNum)) {
			amount = Long.parseLong(saleNum);
		}
		String city = "";
		String area = "";
		String street = "";
		// getAddress yields null on any failure, in which case city, area and street stay empty
		// strings.
		JSONObject _json = getAddress(lon, lat);

		if (_json != null && _json.containsKey("addressComponent")) {
			JSONObject detail_json = _json.getJSONObject("addressComponent");
			System.out.println("街道信息:" + detail_json);

			city = detail_json.getString("city");
			area = detail_json.getString("district");
			street = detail_json.getString("township");
		} else {
			System.out.println("获取街道信息失败");
		}

		String bulicense = "";
		String license = "";
		if (license_array != null && license_array.size() > 0) {
			// Position 0 of the license array is stored as bulicense and position 1 as license; a
			// one-element array leaves license empty.
			bulicense = license_array.getString(0);
			if (license_array.size() > 1) {
				license = license_array.getString(1);
			}
		} else {
			System.out.println("获取证照失败");
		}

		Map<String, Object> _data_map = new HashMap<>();

		_data_map.put("reporttime", new Date());
		_data_map.put("platform", 1L);
		_data_map.put("origin", 1L);
		_data_map.put("shopname", name);
		_data_map.put("address", address);
		_data_map.put("phone", call);
		_data_map.put("city", city);
		_data_map.put("area", area);
		_data_map.put("street", street);
		_data_map.put("amount", amount);
		_data_map.put("lon", lon.toString());
		_data_map.put("lat", lat.toString());
		// The state fields are put only when the matching license is empty; otherwise they are
		// absent from the map.
		if ("".equals(bulicense)) {
			_data_map.put("bulicensestate", "缺失");
		}
		if ("".equals(license)) {
			_data_map.put("licensestate", "缺失");
		}
		_data_map.put("bulicense", bulicense);
		_data_map.put("license", license);
		_data_map.put("poiId", poiId);
		System.out.println("_data:" + _data_map);

		if (!_data_map.isEmpty()) {
			put(_data_map);
		}
	}

	/**
	 * Adds a row under the cache lock, first flushing synchronously in the caller's thread when
	 * the list exceeds cacheNum; a failed flush is logged and the row is still added.
	 */
	public void put(Map<String, Object> entityMap) {
		synchronized (cache) {
			if (cache.size() > cacheNum) {
				try {
					save();
					cache.clear();
				} catch (RuntimeException e) {
					logger.error(e.getMessage(), e);
				}
			}
			cache.add(entityMap);
		}
	}

	/**
	 * Writes each queued map as a WM_DetailData entity in the current context's Hibernate session;
	 * callers must hold the cache monitor. On any exception the active transaction is rolled back
	 * and the error is rethrown as RuntimeException; the session context is closed in every case.
	 */
	private void save() {
		SessionContext sctx = EntityManagerUtil.currentContext();
		Session session = sctx.getHibernateSession();
		Transaction tx = null;
		try {
			// A transaction already active on this session is committed before a new one begins,
			// so the batch starts in its own transaction.
			tx = session.getTransaction();
			if (tx.isActive()) {
				tx.commit();
			}
			if (!tx.isActive()) {
				tx.begin();
			}
			int count = 0;
			for (Iterator<Map<String, Object>> it = cache.iterator(); it.hasNext();) {
				Map<String, Object> entity = it.next();
				session.save("WM_DetailData", entity);
				if (count % 500 == 0) {
					if (tx.isActive()) {
						tx.commit();
					}
					if (!tx.isActive()) {
						tx.begin();
					}
				}
				it.remove();
			}
			if (tx.isActive()) {
				tx.commit();
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (tx != null && tx.isActive()) {
				tx.rollback();
			}
			// Wrapping keeps the signature unchecked; both callers catch RuntimeException, log it
			// and skip clearing the list.
			throw new RuntimeException(e);
		} finally {
			EntityManagerUtil.closeSession(sctx);
		}
	}

	/**
	 * Reverse-geocodes against GD_LBS_GEOCODING_URL, sending location as "lon,lat" plus the key,
	 * and returns the response's regeocode object. Returns null when the body is empty, lacks
	 * regeocode, or the request or parsing throws, since exceptions are only logged.
	 */
	public JSONObject getAddress(double lon, double lat) {

		System.out.println("lon:" + lon + ";lat:" + lat + ";url:" + GD_LBS_GEOCODING_URL);
		JSONObject ret = null;
		RequestClient _client = new RequestClient("UTF-8");
		try {
			List<NameValuePair> data = new java.util.ArrayList<>();
			data.add(new BasicNameValuePair("location", new StringBuilder(String.valueOf(lon)).append(",").append(lat).toString()));
			data.add(new BasicNameValuePair("key", GD_LBS_AK));

			String result = _client.doGet(GD_LBS_GEOCODING_URL, data, null);

			logger.info("getAddress result:{}", result);

			if (result != null && result.length() > 0) {
				ret = JSON.parseObject(result);
				if (ret != null) {
					// run reads addressComponent from this object.
					ret = ret.getJSONObject("regeocode");
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Runs whether or not the request threw, because every exception is caught above.
		_client.close();
		return ret;
	}

	/**
	 * Alternative lookup against LBS_GEOCODING_URL; unlike getAddress it sends "lat,lon" order and
	 * returns the result object, with the same null-on-failure behavior.
	 */
	public JSONObject getAddressBaiDu(double lon, double lat) {

		JSONObject ret = null;
		RequestClient _client = new RequestClient("UTF-8");
		try {
			List<NameValuePair> data = new java.util.ArrayList<>();
			data.add(new BasicNameValuePair("location", new StringBuilder(String.valueOf(lat)).append(",").append(lon).toString()));
			data.add(new BasicNameValuePair("output", "json"));
			data.add(new BasicNameValuePair("pois", "0"));
			data.add(new BasicNameValuePair("latest_admin", "1"));
			data.add(new BasicNameValuePair("ak", LBS_AK));

			String result = _client.doGet(LBS_GEOCODING_URL, data, null);

			if (result != null && result.length() > 0) {
				ret = JSON.parseObject(result);
				if (ret != null) {
					ret = ret.getJSONObject("result");
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		_client.close();
		return ret;
	}

}
