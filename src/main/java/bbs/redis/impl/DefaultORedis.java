/*
 * Stores string values as fields of one fixed Redis hash and checks whether a field is present.
 * Each call opens its own pool and client and closes both in finally. A write that hits a
 * connection error is retried once on a fresh client.
 */
package bbs.redis.impl;

import melato.redis.IRedis;
import melato.redis.RedisPool;

import org.apache.log4j.Logger;

import redis.clients.jedis.exceptions.JedisConnectionException;

@Deprecated
public class DefaultORedis extends AbstractORedis {

	private Logger logger = Logger.getLogger(DefaultORedis.class.getName());
	/**
	 * Name of the hash used by both methods; every key passed in is a field inside it.
	 */
	private static String MAIN_KEY ="MEITUAN_YIDONG";

	@Override
	public boolean writeRedis(String value, String key, Object... arcParm) throws Exception {
		boolean result = false;

		RedisPool pool = new RedisPool();
		IRedis redis = null;
		try {

			// Only the empty string is rejected here; a null key passes this check.
			if ("".equals(key)) {

				throw new Exception("key不能为空");
			}
			if (value.length() == 0) {

				throw new Exception("存入的数据为空");
			}
			redis = pool.getClient();

			redis.hset(MAIN_KEY, key, value);

			result = true;
		} catch (JedisConnectionException ex) {
			// If the retry also fails, the exception skips the logging catch below and goes
			// straight to the caller.
			try {
				redis.close();
			} catch (Exception e) {

			}
			redis = pool.getClient();
			redis.hset(MAIN_KEY, key, value);
			result = true;
		} catch (Exception e) {

			e.printStackTrace();

			logger.error(e.getMessage(), e);

			throw e;

		} finally {

			// The client is closed before the pool it came from.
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
	public boolean exists(String key) throws Exception {

		RedisPool pool = new RedisPool();
		IRedis redis = null;

		try {

			if ("".equals(key)) {

				throw new Exception("key不能为空");
			}
			redis = pool.getClient();

			// This checks for a field inside the hash, not for a top-level Redis key.
			return redis.hexists(MAIN_KEY, key);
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
