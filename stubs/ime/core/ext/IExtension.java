package ime.core.ext;

import java.util.Map;

/** Stand-in for the platform's module interface: the host loads a module through it. */
public interface IExtension {

	Map<String, String> getProperties();

	void setProperties(Map<String, String> prop);

	void handleLoad() throws Exception;

	void handleUnload() throws Exception;
}
