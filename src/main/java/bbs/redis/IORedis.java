/*
 * Contract for simple key and hash operations on a store, where each operation reports success as
 * a boolean or returns a map of fields.
 */
package bbs.redis;

import java.util.Map;

@Deprecated
public interface IORedis {

	boolean writeRedis(String value, String key, Object... arcParm) throws Exception;

	boolean exists(String key) throws Exception;

	boolean hexists(String key1, String key2) throws Exception;

	boolean hwrite(String key1, String key2, Object... arcParm) throws Exception;

	Map<String, String> readwrite(String key) throws Exception;

}
