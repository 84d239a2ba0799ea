package drp.jobrunner;

/** Stand-in for the platform's job interface: a job registered under getName() is run by JobManager. */
public interface IJobRunner {

	String getName();

	void run(JobContext jobContext);
}
