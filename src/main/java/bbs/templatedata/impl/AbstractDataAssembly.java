/*
 * Base IDataAssembly whose two getMonitoringReport overloads both return null, so a subclass
 * supplies data by overriding the overload it serves.
 */
package bbs.templatedata.impl;

import bbs.templatedata.IDataAssembly;

import java.util.Map;

import org.hibernate.Session;

public class AbstractDataAssembly implements IDataAssembly {
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city,
			String company) throws Exception {
		return null;
	}

	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
		return null;
	}

}
