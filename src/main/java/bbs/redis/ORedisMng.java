/*
 * Maps an ORedisType value to a new implementation instance. Every call builds a fresh object, and
 * a type with no branch causes an exception.
 */
package bbs.redis;

import bbs.redis.impl.DataRedis;
import bbs.redis.impl.DefaultORedis;
import bbs.redis.impl.StatisticsRedis;
import bbs.redis.impl.TimesORedis;

@Deprecated
public class ORedisMng {

	public static IORedis getRedisInstance(ORedisType arcRedisType) throws Exception {

		IORedis result = null;

		if (arcRedisType == ORedisType.DEFAULT) {

			result = new DefaultORedis();
		} else if (arcRedisType == ORedisType.TIME) {

			result = new TimesORedis();
		} else if (arcRedisType == ORedisType.DATA) {

			result = new DataRedis();
		} else if (arcRedisType == ORedisType.STATISTICS) {

			result = new StatisticsRedis();
		} else {

			// A null argument also ends here, because the == comparisons never dereference it.
			throw new Exception("未实现的接口");
		}
		return result;
	}

}
