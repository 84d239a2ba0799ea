package melato.redis;

/** Stand-in for the platform's Redis pipeline: the calls the module makes. */
public interface IPipeline {

	void hdel(String key, String... fields);

	void sync();
}
