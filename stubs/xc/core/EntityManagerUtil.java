package xc.core;

/** Stand-in for the platform's session source (xc.core name), on the one SessionFactory of apf.util.EntityManagerUtil. */
public class EntityManagerUtil {

	public static SessionContext currentContext() {
		return new SessionContext(apf.util.EntityManagerUtil.getSessionFactory().openSession());
	}

	public static void closeSession(SessionContext context) {
		apf.util.EntityManagerUtil.closeSession(context);
	}
}
