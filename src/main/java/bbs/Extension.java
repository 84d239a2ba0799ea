/*
 * Module entry point. Loading registers a new DataInfoJobRunner with the JobManager singleton, and
 * the property map is held in one static field, so any class can read configuration through the
 * static getProperty.
 */
package bbs;

import bbs.job.DataInfoJobRunner;

import drp.jobrunner.JobManager;

import ime.core.ext.IExtension;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块入口
 */
public class Extension implements IExtension {
	private static Map<String, String> prop = new HashMap<String, String>();

	public Map<String, String> getProperties() {
		return prop;
	}

	/**
	 * project模块加载时调用
	 */
	public void handleLoad() throws Exception {
		DataInfoJobRunner dataInfoJobRunner = new DataInfoJobRunner();
		JobManager.getInstance().register(dataInfoJobRunner);
	}

	public void handleUnload() throws Exception {
	}

	public void setProperties(Map<String, String> prop) {
		Extension.prop = prop;
	}

	public static String getProperty(String property) {
		return prop.get(property);
	}
}
