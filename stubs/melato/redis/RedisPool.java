/*
 * One JedisPool, created on first use from redis.host and redis.port, lends each client a Jedis.
 * getClient(name) selects that database, and Client.close selects 0 before returning the Jedis to
 * the pool. The pool's own close does nothing.
 */
package melato.redis;

import ime.core.PlatformSettings;

import java.util.Map;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.ScanResult;

/** Stand-in for the platform's Redis pool: a thin wrapper over Jedis on the Redis of the settings. */
public class RedisPool {

	private static JedisPool pool;

	private static synchronized JedisPool pool() {
		if (pool == null) {
			pool = new JedisPool(PlatformSettings.get("redis.host"), Integer.parseInt(PlatformSettings.get("redis.port")));
		}
		return pool;
	}

	public IRedis getClient() {
		return new Client(pool().getResource());
	}

	/** name: the Redis database index. */
	public IRedis getClient(String name) {
		Jedis jedis = pool().getResource();
		jedis.select(Integer.parseInt(name));
		return new Client(jedis);
	}

	public void close() {
	}

	private static class Client implements IRedis {
		private final Jedis jedis;

		Client(Jedis jedis) {
			this.jedis = jedis;
		}

		public void set(String key, String value) {
			jedis.set(key, value);
		}

		public boolean exists(String key) {
			return jedis.exists(key);
		}

		public void expire(String key, int seconds) {
			jedis.expire(key, seconds);
		}

		public void hset(String key, String field, String value) {
			jedis.hset(key, field, value);
		}

		public boolean hexists(String key, String field) {
			return jedis.hexists(key, field);
		}

		public void hincrBy(String key, String field, long value) {
			jedis.hincrBy(key, field, value);
		}

		public Map<String, String> hgetAll(String key) {
			return jedis.hgetAll(key);
		}

		public ScanResult<Map.Entry<String, String>> hscan(String key, String cursor) {
			return jedis.hscan(key, cursor);
		}

		public IPipeline piplined() {
			final Pipeline pipeline = jedis.pipelined();
			return new IPipeline() {
				public void hdel(String key, String... fields) {
					pipeline.hdel(key, fields);
				}

				public void sync() {
					pipeline.sync();
				}
			};
		}

		public void close() {
			jedis.select(0);
			jedis.close();
		}
	}
}
