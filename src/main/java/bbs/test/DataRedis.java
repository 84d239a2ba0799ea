/*
 * Drains entries from the Redis hash stored under MAIN_KEY. getJsonArray walks the hash with HSCAN
 * and parses each field value into a JSON object in the returned array. It also remembers every
 * field name it read, and once the scan stops it removes those fields with one pipelined HDEL, so
 * later calls see only entries not yet read. getIntence hands out one shared instance. Each call
 * opens its own RedisPool and client and closes both in nested finally blocks, client first.
 */
package bbs.test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import melato.redis.IPipeline;
import melato.redis.IRedis;
import melato.redis.RedisPool;

import redis.clients.jedis.ScanResult;

public class DataRedis {

	private static String MAIN_KEY = "MEITUAN_YIDONG";
	private static DataRedis dataRedis = null;
	
	public static DataRedis getIntence(){
		if(dataRedis == null){
			dataRedis = new DataRedis();
		}
		return dataRedis;
	}
	
	/** 扫描取出最多 amount 条数据，并将已读取的 key 从 hash 中删除 */
	public JSONArray getJsonArray(int amount){
		JSONArray result = null;
		RedisPool pool = null;
		String cursor = "0"; 
        int num = 0;// 要取第多少条
        try {
            pool = new RedisPool();
            IRedis redis = null;
            try {
            	redis = pool.getClient();
            	boolean cycleIsFinished = false;// 初始化结束循环标记
            	result = new JSONArray();
            	// An amount of 0 returns the empty array before any scan, so nothing is read or
            	// deleted. A negative amount never equals ++num, so the scan runs until the cursor
            	// returns to "0" and the whole hash is read and deleted.
            	if(amount == 0){
            		return result;
            	}
                List<String> temList = new ArrayList<>();// 存储key用于删除
            	// 开始循环取值
            	while(!cycleIsFinished){
            		ScanResult<Map.Entry<String, String>> scanResult = redis.hscan(MAIN_KEY, cursor);
            		System.out.println(scanResult.toString());
            		List<Map.Entry<String, String>> _result = scanResult.getResult();
            		cursor = scanResult.getStringCursor();
            		System.out.println("cursor:" + cursor);
            		System.out.println("_result:" + _result.size());
            		for(Map.Entry<String, String> entity:_result){
            			System.out.println("key:" + entity.getKey() + ";value:" + entity.getValue());
            			temList.add(entity.getKey());
            			JSONObject temp = JSONObject.parseObject(entity.getValue());
            			result.add(temp);
            			// 是否达到了要读取的数量
            			if(amount == ++num){
            				System.out.println("我退出循环" + num);
            				break;
            			}
            		}
            		// A cursor of "0" means HSCAN has covered the whole hash; otherwise the next
            		// pass resumes from the cursor returned above.
            		if(cursor.equals("0") ||  amount == num){
            			cycleIsFinished = true;
            		}
            	}
            	// 批量删除已读取的 key
            	String[] toBeStored = temList.toArray(new String[temList.size()]);
            	// HDEL is skipped when no field was read.
            	if(toBeStored.length > 0){
            		System.out.println("批量删除了:" + Arrays.toString(toBeStored));
            		IPipeline pipeline = redis.piplined();
            		pipeline.hdel(MAIN_KEY, toBeStored);
            		pipeline.sync();
            	}
            	return result;
            } finally {
            	if(redis != null){
            		redis.close();
            	}
            }
        } finally {
            if(pool != null){
            	pool.close();
            }
        }
	}
}
