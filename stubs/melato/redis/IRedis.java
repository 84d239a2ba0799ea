package melato.redis;

import java.util.Map;

import redis.clients.jedis.ScanResult;

/** Stand-in for the platform's Redis client: the calls the module makes. */
public interface IRedis {

	void set(String key, String value);

	boolean exists(String key);

	void expire(String key, int seconds);

	void hset(String key, String field, String value);

	boolean hexists(String key, String field);

	void hincrBy(String key, String field, long value);

	Map<String, String> hgetAll(String key);

	ScanResult<Map.Entry<String, String>> hscan(String key, String cursor);

	IPipeline piplined();

	void close();
}
