package drp.commons.util;

/** Stand-in for the platform's string helper. */
public class StringUtil {

	public static String safeToString(Object value) {
		return value == null ? "" : value.toString();
	}
}
