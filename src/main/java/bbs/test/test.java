/*
 * Calls the stored procedure Gene_Report by hand over the JDBC connection behind the current
 * Hibernate session. Each method binds fixed string arguments, reads one VARCHAR out parameter and
 * prints it. Both methods close the session context in finally, and any exception is only printed.
 */
package bbs.test;

import apf.util.EntityManagerUtil;
import apf.util.SessionContext;

import java.sql.CallableStatement;
import java.sql.Connection;

import org.hibernate.Session;

public class test {

	public static void main(String[] args) {
		String sql = "{call Gene_Report(?,?,?,?)}";
		// 连接会话
		SessionContext context = EntityManagerUtil.currentContext();
		// 获取Hibernate会话
		Session hsession = context.getHibernateSession();
		Connection conn = null;
		CallableStatement call = null;
		try {
			// The procedure call is prepared on the Connection that disconnect returns.
			conn = hsession.disconnect();
			call = conn.prepareCall(sql);
			// 执行sql语句
			call.setString(1, "1");
			call.setString(2, "2");
			call.setString(3, "2017-11-12 12:59:59");
			call.setString(4, "20171112");
			// Parameter 1 is bound as an input and also registered as the output, so its value is
			// read back after execute.
			call.registerOutParameter(1, java.sql.Types.VARCHAR);
			call.execute();
			String userName = call.getString(1);
			System.out.println("用户姓名：" + userName);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			EntityManagerUtil.closeSession(context);
		}
	}

	public static void calltest() {
		String sql = "{call Gene_Report(?,?,?,?,?)}";
		SessionContext context = EntityManagerUtil.currentContext();
		Session hsession = context.getHibernateSession();
		CallableStatement call = null;
		try {
			call = hsession.connection().prepareCall(sql);
			// 执行sql语句
			call.setString(1, "1");
			call.setString(2, "2");
			call.setString(3, "2017-11-12 12:59:59");
			call.setString(4, "201711");
			// This variant has five placeholders, and the fifth alone is the out parameter.
			call.registerOutParameter(5, java.sql.Types.VARCHAR);
			call.execute();
			String v_platform = call.getString(5);
			System.out.println("v_platform：" + v_platform);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			EntityManagerUtil.closeSession(context);
		}
	}
}
