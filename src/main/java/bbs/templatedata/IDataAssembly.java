/*
 * Contract for assembling the data map a report template renders, from fixed or positional
 * arguments.
 */
package bbs.templatedata;

import java.util.Map;

import org.hibernate.Session;

public interface IDataAssembly {
	
	  Map<String,Object> getMonitoringReport(Session argSession,String startTime,String endTime,String city,String company)throws Exception;
	  
	  Map<String, Object> getMonitoringReport(Session argSession,Object...arcParms)throws Exception;

}
