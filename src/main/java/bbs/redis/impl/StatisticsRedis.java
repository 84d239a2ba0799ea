/*
 * Counts events per field. Each hwrite adds 1 to field key2 of hash key1 in the store named by the
 * STAT_DATA_TONGJI property and resets key1's expiry to seven days, so a hash lives as long as
 * writes keep arriving within a week. hexists checks one field, and readwrite returns all
 * field-to-count pairs. key2 is used exactly as given, so field names are case-sensitive.
 */
package bbs.redis.impl;

import bbs.Extension;

import java.util.Map;

import melato.redis.IRedis;
import melato.redis.RedisPool;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.exceptions.JedisConnectionException;

/**
 * 按子key累加计数 <br/>
 */
@Deprecated
public class StatisticsRedis extends AbstractORedis {

	private Logger logger = LoggerFactory.getLogger(StatisticsRedis.class.getName());
	private static final String STAT_KEY = Extension.getProperty("STAT_DATA_TONGJI");
	// 过期时间: 7天(秒)
	private static final Long times = 604800L;

	@Override
	public boolean hwrite(String key1, String key2, Object... arcParm) throws Exception {

		boolean result = false;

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

			logger.info("开始写redis, key1:" + key1 + ";key2:" + key2);

			// The increment creates the hash and field at zero if absent, so the first write
			// stores 1 and three writes for "A" leave "3".
			redis.hincrBy(key1, key2, 1L);

			redis.expire(key1, times.intValue());

			logger.info("快结束写redis, times:" + times);

			result = true;
		} catch (JedisConnectionException ex) {
			// The retry repeats both the increment and the expire. A connection error raised after
			// the increment had already applied makes the count grow by 2 for that call.
			try {
				redis.close();
			} catch (Exception e) {

			}
			redis = pool.getClient(STAT_KEY);
			redis.hincrBy(key1, key2, 1L);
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

			return redis.hexists(key1, key2);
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

	@Override
	public Map<String, String> readwrite(String key) throws Exception {
		RedisPool pool = new RedisPool();
		IRedis redis = null;
		try {

			// Unlike the other methods here, readwrite does not check for an empty key.
			redis = pool.getClient(STAT_KEY);

			return redis.hgetAll(key);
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
