package bbs;

import apf.util.EntityManagerUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ime.core.Platform;
import ime.core.PlatformSettings;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;

import org.apache.commons.io.IOUtils;
import org.hibernate.Session;

/** Test helper: the stand-in host started once (module loaded, geocoder served), sessions, SQL and written files. */
public class TestSupport {

	static {
		// Runs once, on first use of the class. If start fails, the class cannot be initialised
		// and every later test using it fails as well.
		try {
			Platform.start();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Makes sure the host is up and the module loaded (the class's static start). */
	public static void host() {
	}

	public static Session session() {
		return EntityManagerUtil.currentContext().getHibernateSession();
	}

	/** Runs each statement on its own connection, committed. */
	@SuppressWarnings("deprecation")
	public static void sql(String... statements) throws Exception {
		Session session = session();
		try {
			Connection connection = session.connection();
			try (Statement statement = connection.createStatement()) {
				for (String sql : statements) {
					statement.execute(sql);
				}
			}
			// A connection left in auto-commit mode has already committed each statement.
			if (!connection.getAutoCommit()) {
				connection.commit();
			}
		} finally {
			session.close();
		}
	}

	/** POSTs a body to the host and returns its answer as JSON. */
	public static JSONObject post(String path, String body, String contentType) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + PlatformSettings.get("http.port") + path).openConnection();
		connection.setDoOutput(true);
		// The charset is appended here because the body is written as UTF-8 bytes.
		connection.setRequestProperty("Content-Type", contentType + ";charset=UTF-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection throws here on an error status, so a failed call fails the test.
		try (InputStream in = connection.getInputStream()) {
			return JSON.parseObject(IOUtils.toString(in, StandardCharsets.UTF_8));
		}
	}

	/** Deletes the files the module wrote before (it keeps an existing file instead of writing it again). */
	public static void clearWritten() {
		for (String kind : new String[] { "WORD", "EXCEL" }) {
			// A missing directory gives null, treated as empty. Only files directly inside are
			// removed.
			File[] files = new File(Extension.getProperty("FILE_" + kind + "_PATH")).listFiles();
			for (File f : files == null ? new File[0] : files) {
				f.delete();
			}
		}
	}

	/** The text of a file written by the module, from its download URL. */
	public static String written(String downloadurl) throws Exception {
		return new String(Files.readAllBytes(file(downloadurl).toPath()), StandardCharsets.UTF_8);
	}

	/** The local file behind a download URL (under FILE_WORD_PATH or FILE_EXCEL_PATH). */
	public static File file(String downloadurl) {
		for (String kind : new String[] { "WORD", "EXCEL" }) {
			String url = Extension.getProperty("FILE_" + kind + "_URL_PATH");
			// The WORD prefix is tried before EXCEL. A URL matching neither is used as a local
			// path.
			if (downloadurl.startsWith(url)) {
				return new File(Extension.getProperty("FILE_" + kind + "_PATH"), downloadurl.substring(url.length()));
			}
		}
		return new File(downloadurl);
	}
}
