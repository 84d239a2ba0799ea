/*
 * Chooses which implementation ORedisMng.getRedisInstance returns.
 */
package bbs.redis;

@Deprecated
public enum ORedisType {

	DEFAULT, TIME, STATISTICS, DATA;
}
