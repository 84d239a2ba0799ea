package apf.framework;

import ime.core.PlatformSettings;

import java.io.File;

/** Stand-in for the platform framework: only the application folder (setting app.path, else the working directory). */
public class Framework {

	private static final Framework INSTANCE = new Framework();

	public static Framework instance() {
		return INSTANCE;
	}

	public String getApplicationPath() {
		String path = PlatformSettings.get("app.path");
		if (path == null || path.isEmpty()) {
			path = new File("").getAbsolutePath();
		}
		return path.endsWith("/") ? path : path + "/";
	}
}
