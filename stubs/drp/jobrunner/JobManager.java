package drp.jobrunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the platform's job manager: runs the job registered under the context's name. */
public class JobManager {

	private static final JobManager INSTANCE = new JobManager();

	private final Map<String, IJobRunner> runners = new ConcurrentHashMap<String, IJobRunner>();

	public static JobManager getInstance() {
		return INSTANCE;
	}

	public void register(IJobRunner runner) {
		runners.put(runner.getName(), runner);
	}

	public void run(JobContext context) throws Exception {
		IJobRunner runner = runners.get(context.getName());
		if (runner == null) {
			throw new Exception("job not registered: " + context.getName());
		}
		runner.run(context);
	}
}
