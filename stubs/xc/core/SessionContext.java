package xc.core;

import org.hibernate.Session;

/** Stand-in for the platform's session context (xc.core name): one Hibernate session. */
public class SessionContext extends apf.util.SessionContext {

	public SessionContext(Session session) {
		super(session);
	}
}
