/*
 * customerEvent receives the entity name, method name, params and a session, and returns the
 * result map.
 */
package ime.core.event;

import java.util.Map;

import org.hibernate.Session;

/** Stand-in for the platform's entity event handler: the host calls customerEvent for entity calls. */
public interface IEntityEventHandler {

	Map<String, Object> customerEvent(String entityName, String argMethod, Map<String, Object> argParams,
			Session session) throws Exception;

	void preCreate(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception;

	void postCreate(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception;

	void preUpdate(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception;

	void postUpdate(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception;

	void preRemove(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception;

	void postRemove(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception;
}
