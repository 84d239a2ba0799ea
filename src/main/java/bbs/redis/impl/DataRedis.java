/*
 * Records fields in the hash key1 of the store named by the STAT_DATA_SHUJU property. Both the
 * field name and its value are the upper-cased key2, and each write resets key1's expiry. hexists
 * upper-cases key2 the same way, so "abc" and "ABC" find the same field. Each call opens its own
 * pool and client and closes both in finally.
 */
package bbs.redis.impl;

import bbs.Extension;

import melato.redis.IRedis;
import melato.redis.RedisPool;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.exceptions.JedisConnectionException;

@Deprecated
public class DataRedis extends AbstractORedis {
	
	private Logger logger = LoggerFactory.getLogger(DataRedis.class.getName());
	
	private static final String STAT_KEY = Extension.getProperty("STAT_DATA_SHUJU");
	
	@Override
	public boolean hwrite(String key1, String key2, Object... arcParm) throws Exception {
		boolean result = false;

		RedisPool pool = new RedisPool();
		IRedis redis = null;
		// arcParm[0] must be a Long holding seconds. The cast runs before the try, so a missing
		// argument or another type throws without being logged.
		Long times = (Long) arcParm[0];// 重置时间
		try {

			// A null key passes this check, because "".equals(null) is false.
			if ("".equals(key1)) {

				throw new Exception("key1不能为空");
			}
			if ("".equals(key2)) {

				throw new Exception("key2不能为空");
			}
			redis = pool.getClient(STAT_KEY);

			redis.hset(key1, key2.toUpperCase(), key2.toUpperCase());

			// The expiry applies to the whole hash. intValue narrows the Long, so 86400L becomes
			// 86400.
			redis.expire(key1, times.intValue());

			result = true;
		} catch (JedisConnectionException ex) {
			// On a connection error the client is closed and the write is retried once with a new
			// client. A second failure propagates from this block.
			try {
				redis.close();
			} catch (Exception e) {

			}
			redis = pool.getClient(STAT_KEY);
			redis.hset(key1, key2.toUpperCase(), key2.toUpperCase());
			redis.expire(key1, times.intValue());
			result = true;
		} catch (Exception e) {

			e.printStackTrace();

			logger.error(e.getMessage(), e);

			throw e;

		} finally {

			if (redis != null) {

				redis.close();
			}

			if (pool != null) {

				pool.close();
			}
		}
		return result;
	}

	@Override
	public boolean hexists(String key1, String key2) throws Exception {

		RedisPool pool = new RedisPool();

		IRedis redis = null;

		try {

			if ("".equals(key1)) {

				throw new Exception("key1不能为空");
			}
			if ("".equals(key2)) {

				throw new Exception("key2不能为空");
			}
			redis = pool.getClient(STAT_KEY);

			return redis.hexists(key1, key2.toUpperCase());
		} catch (Exception e) {

			e.printStackTrace();

			logger.error(e.getMessage(), e);

			throw e;

		} finally {

			if (redis != null) {

				redis.close();
			}

			if (pool != null) {

				pool.close();
			}
		}
	}

}
