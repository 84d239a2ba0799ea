package ime.core;

import apf.util.EntityManagerUtil;
import apf.util.SessionContext;

import bbs.Extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ime.core.event.IEntityEventHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Stand-in for the host platform: loads the bbs module with its settings, then serves on Jetty
 * the module's servlets, the entity calls POST /entity/{entity}/{method}, the written files
 * and the reverse-geocoding stand-in.
 */
public class Platform {

	private static final Class<?>[] SERVLETS = { bbs.servlet.saveDataInfo.class, bbs.servlet.saveListInfo.class };

	private static final Map<String, IEntityEventHandler> HANDLERS = new HashMap<String, IEntityEventHandler>();

	private static Server server;

	private static Map<String, String> settings;

	public static void main(String[] args) throws Exception {
		start().join();
	}

	public static synchronized Server start() throws Exception {
		if (server != null) {
			return server;
		}
		Map<String, String> settings = loadModule();
		HANDLERS.put("WM_Report_Month", new bbs.ext.WM_Report_MonthHandler());
		HANDLERS.put("WM_DetailData", new bbs.ext.WM_DetailDataHandler());

		ServletContextHandler context = new ServletContextHandler();
		for (Class<?> servlet : SERVLETS) {
			for (String pattern : servlet.getAnnotation(WebServlet.class).urlPatterns()) {
				context.addServlet(new ServletHolder((HttpServlet) servlet.newInstance()), pattern);
			}
		}
		context.addServlet(new ServletHolder(new EntityServlet()), "/entity/*");
		context.addServlet(new ServletHolder(new GeocoderServlet()), "/geocoder/*");
		serveFiles(context, settings.get("FILE_WORD_PATH"), settings.get("FILE_WORD_URL_PATH"));
		serveFiles(context, settings.get("FILE_EXCEL_PATH"), settings.get("FILE_EXCEL_URL_PATH"));

		server = new Server(Integer.parseInt(PlatformSettings.get("http.port")));
		server.setHandler(context);
		server.start();
		return server;
	}

	/** Reads the module's settings, hands them to it, creates its output folders and calls handleLoad; once per run. */
	public static synchronized Map<String, String> loadModule() throws Exception {
		if (settings != null) {
			return settings;
		}
		Properties props = new Properties();
		try (InputStream in = Platform.class.getResourceAsStream("/bbs/extension.properties")) {
			props.load(new InputStreamReader(in, "UTF-8"));
		}
		Map<String, String> settings = new HashMap<String, String>();
		for (String key : props.stringPropertyNames()) {
			settings.put(key, props.getProperty(key));
		}
		new File(settings.get("FILE_WORD_PATH")).mkdirs();
		new File(settings.get("FILE_EXCEL_PATH")).mkdirs();
		Extension extension = new Extension();
		extension.setProperties(settings);
		extension.handleLoad();
		return Platform.settings = settings;
	}

	private static void serveFiles(ServletContextHandler context, String folder, String url) throws Exception {
		ServletHolder holder = new ServletHolder(new DefaultServlet());
		holder.setInitParameter("resourceBase", new File(folder).getAbsolutePath());
		holder.setInitParameter("pathInfoOnly", "true");
		holder.setInitParameter("dirAllowed", "false");
		context.addServlet(holder, new URL(url).getPath() + "*");
	}

	/** POST /entity/{entity}/{method}: form or JSON params to the bound handler's customerEvent, its result as JSON. */
	static class EntityServlet extends HttpServlet {
		@Override
		protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			req.setCharacterEncoding("UTF-8");
			String[] path = String.valueOf(req.getPathInfo()).split("/");
			IEntityEventHandler handler = path.length == 3 ? HANDLERS.get(path[1]) : null;
			if (handler == null) {
				resp.sendError(HttpServletResponse.SC_NOT_FOUND, "no handler for " + req.getPathInfo());
				return;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			if (String.valueOf(req.getContentType()).startsWith("application/json")) {
				params.putAll(JSON.parseObject(IOUtils.toString(req.getInputStream(), "UTF-8")));
			} else {
				for (Map.Entry<String, String[]> param : req.getParameterMap().entrySet()) {
					params.put(param.getKey(), param.getValue()[0]);
				}
			}
			SessionContext context = EntityManagerUtil.currentContext();
			Object result;
			try {
				result = handler.customerEvent(path[1], path[2], params, context.getHibernateSession());
			} catch (Exception e) {
				JSONObject error = new JSONObject();
				error.put("status", false);
				error.put("message", e.getMessage());
				result = error;
			} finally {
				EntityManagerUtil.closeSession(context);
			}
			resp.setContentType("application/json;charset=UTF-8");
			resp.getWriter().write(JSON.toJSONString(result));
		}
	}
}
