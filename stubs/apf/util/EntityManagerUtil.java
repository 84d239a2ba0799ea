/*
 * Lazily builds one shared SessionFactory on MariaDB after loading the module; currentContext
 * opens a new session on each call, and closeSession closes it only while it is open.
 */
package apf.util;

import ime.core.Platform;
import ime.core.PlatformSettings;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Stand-in for the platform's session source: one SessionFactory on MariaDB with the module's mappings.
 * As the platform does whatever starts it, it first loads the module (Platform.loadModule, once per run).
 */
public class EntityManagerUtil {

	private static SessionFactory factory;

	public static synchronized SessionFactory getSessionFactory() {
		if (factory == null) {
			try {
				Platform.loadModule();
			} catch (Exception e) {
				throw new IllegalStateException("module not loaded", e);
			}
			factory = new Configuration()
					.setProperty("hibernate.connection.driver_class", "org.mariadb.jdbc.Driver")
					.setProperty("hibernate.connection.url", PlatformSettings.get("db.url"))
					.setProperty("hibernate.connection.username", PlatformSettings.get("db.user"))
					.setProperty("hibernate.connection.password", PlatformSettings.get("db.password"))
					.setProperty("hibernate.connection.pool_size", "10")
					.setProperty("hibernate.connection.autocommit", "true")
					.setProperty("hibernate.dialect", "org.hibernate.dialect.MySQL5InnoDBDialect")
					.setProperty("hibernate.default_entity_mode", "dynamic-map")
					.addResource("bbs/entity/WM_DetailData.hbm.xml")
					.addResource("bbs/entity/WM_Report_Month.hbm.xml")
					.buildSessionFactory();
		}
		return factory;
	}

	public static SessionContext currentContext() {
		return new SessionContext(getSessionFactory().openSession());
	}

	public static void closeSession(SessionContext context) {
		if (context != null && context.getHibernateSession().isOpen()) {
			context.getHibernateSession().close();
		}
	}
}
