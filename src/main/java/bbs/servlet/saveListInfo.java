/*
 * Accepts a JSON body for a list entry, requires only its poiId, and stores the whole object
 * through the default Redis instance, replying with a JSON status object. doGet forwards to
 * doPost. Every failure path, including JSON parse errors and Redis write errors, is caught and
 * reported as status false with the exception's message.
 */
package bbs.servlet;

import bbs.redis.IORedis;
import bbs.redis.ORedisMng;
import bbs.redis.ORedisType;

import com.alibaba.fastjson.JSONObject;

import drp.commons.util.StringUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
@WebServlet(name = "saveListInfo", urlPatterns = "/saveListInfo")
public class saveListInfo extends HttpServlet {
	
	private Logger logger = LoggerFactory.getLogger(saveListInfo.class.getName());
	
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		req.setCharacterEncoding("UTF-8");
		resp.setCharacterEncoding("UTF-8");
		JSONObject result = new JSONObject();
		try{
			logger.info("saveListInfo in start");
			ServletInputStream sis = req.getInputStream();
			String list_info = IOUtils.toString(sis, "UTF-8");
			logger.info("list_info:" + list_info);
			
			// An empty body is rejected before parsing, so the client gets this message rather
			// than a parser error.
			if(list_info == null || "".equals(list_info)){
				throw new Exception("传入的明细数据为空");
			}
			
			JSONObject json_listInfo = JSONObject.parseObject(list_info);
			
			String poi_id = StringUtil.safeToString(json_listInfo.getString("poiId"));
			if("".equals(poi_id)){
				throw new Exception("唯一标识为空");
			}
			
			// Logged after validation, so a request with a blank poiId leaves only the raw body in
			// the log.
			logger.info("list_info:" + json_listInfo);
			
			IORedis ioRedis = ORedisMng.getRedisInstance(ORedisType.DEFAULT);
			// The object is re-serialized with toString before writing, so the stored text is
			// fastjson's form rather than the raw request body; the poiId is passed as the second
			// argument.
			ioRedis.writeRedis(json_listInfo.toString(), poi_id);
			
			result.put("status", true);
			result.put("message", "OK"); 
			logger.info("saveListInfo in end");
		} catch (Exception e) {
			e.printStackTrace();
			result.put("status", false);
			result.put("message", e.getMessage()); 
		} finally {
			// Written in finally so that a failed Redis write still produces a response body.
			resp.getWriter().write(result.toString());
			resp.getWriter().flush();
			resp.getWriter().close();
		}
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		this.doPost(req, resp);
	}

}
