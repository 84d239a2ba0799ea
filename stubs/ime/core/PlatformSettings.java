package ime.core;

import java.io.InputStream;
import java.util.Properties;

/** Stand-in for the host platform's own settings: stubs/platform.properties, each key overridable by a system property. */
public class PlatformSettings {

	private static final Properties PROPS = new Properties();

	static {
		try (InputStream in = PlatformSettings.class.getResourceAsStream("/platform.properties")) {
			PROPS.load(in);
		} catch (Exception e) {
			throw new IllegalStateException("platform.properties not readable", e);
		}
	}

	public static String get(String key) {
		return System.getProperty(key, PROPS.getProperty(key));
	}
}
