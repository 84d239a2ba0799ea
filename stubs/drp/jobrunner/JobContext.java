package drp.jobrunner;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the platform's job context: the job's name and its parameters. */
public class JobContext {

	private final String name;
	private final Map<String, Object> params = new HashMap<String, Object>();

	public JobContext(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void putParam(String key, Object value) {
		params.put(key, value);
	}

	public Object getParam(String key) {
		return params.get(key);
	}
}
