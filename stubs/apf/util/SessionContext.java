package apf.util;

import org.hibernate.Session;

/** Stand-in for the platform's session context: one Hibernate session. */
public class SessionContext {

	private final Session session;

	public SessionContext(Session session) {
		this.session = session;
	}

	public Session getHibernateSession() {
		return session;
	}
}
