/*
 * Supplies a default for every interface method: the boolean methods return false and readwrite
 * returns null. Subclasses override only the operations they support, so calling an unsupported
 * one gives false or null rather than an exception.
 */
package bbs.redis.impl;

import bbs.redis.IORedis;

import java.util.Map;

import melato.redis.IRedis;
import melato.redis.RedisPool;

@Deprecated
public abstract class AbstractORedis implements IORedis {
	
	protected void hset_all(IRedis redis,RedisPool pool,String pKey,String key,String json_string) {
		
		
	}

	@Override
	public boolean writeRedis(String value, String key, Object... arcParm) throws Exception {
		return false;
	}

	@Override
	public boolean exists(String key) throws Exception {
		return false;
	}

	@Override
	public boolean hexists(String key1, String key2) throws Exception {
		return false;
	}

	@Override
	public boolean hwrite(String key1, String key2, Object... arcParm) throws Exception {
		return false;
	}

	@Override
	public Map<String, String> readwrite(String key) throws Exception {
		return null;
	}

}
