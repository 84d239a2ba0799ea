/*
 * Accepts a JSON body describing one shop entry, checks that five of its fields are present, and
 * passes the parsed object to a job runner. It answers with a JSON status object. doGet forwards
 * to doPost, so both verbs read the request body the same way. Validation failures, parse errors
 * and job errors are all thrown as exceptions and caught in one place, so the client gets a
 * status/message pair instead of a servlet error page.
 */
package bbs.servlet;

import bbs.job.DataInfoJobRunner;

import com.alibaba.fastjson.JSONObject;

import drp.commons.util.StringUtil;
import drp.jobrunner.JobContext;
import drp.jobrunner.JobManager;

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
@WebServlet(name = "saveDataInfo", urlPatterns = "/saveDataInfo")
public class saveDataInfo extends HttpServlet {
	
	private Logger logger = LoggerFactory.getLogger(saveDataInfo.class.getName());
	
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		req.setCharacterEncoding("UTF-8");
		// Response encoding has to be set before the finally block first calls getWriter;
		// otherwise the writer would use the container default.
		resp.setCharacterEncoding("UTF-8");
		JSONObject result = new JSONObject();
		try{
			logger.info("saveDataInfo in start");
			ServletInputStream sis = req.getInputStream();
			String data_info = IOUtils.toString(sis, "UTF-8");
			logger.info("data_info:" + data_info);
			
			// An empty body stops here. The check is exact, so a body of only spaces goes on to
			// parsing.
			if(data_info == null || "".equals(data_info)){
				throw new Exception("传入的明细数据为空");
			}
			
			JSONObject json_dataInfo = JSONObject.parseObject(data_info);
			logger.info("data_info:" + json_dataInfo);
			
			// name, address, poiId, latitude and longitude are each compared with the empty string
			// after conversion, and a blank one aborts with its own message; call is read but
			// never checked.
			String name = StringUtil.safeToString(json_dataInfo.getString("name"));
			if("".equals(name)){
				throw new Exception("店铺名称为空");
			}
			
			String address = StringUtil.safeToString(json_dataInfo.getString("address"));
			if("".equals(address)){
				throw new Exception("店铺地址为空");
			}
			
			String _call = StringUtil.safeToString(json_dataInfo.getString("call"));
			
			String poiId = StringUtil.safeToString(json_dataInfo.getString("poiId"));
			if("".equals(poiId)){
				throw new Exception("poiId为空");
			}
			
			String _lat = StringUtil.safeToString(json_dataInfo.getString("latitude"));
			if("".equals(_lat)){
				throw new Exception("纬度为空");
			}
			
			String _lon = StringUtil.safeToString(json_dataInfo.getString("longitude"));
			if("".equals(_lon)){
				throw new Exception("经度为空");
			}
			
			// The job is identified by the runner's class name and receives the whole parsed
			// object under data_info, not just the values checked above.
			JobContext context = new JobContext(DataInfoJobRunner.class.getName());
			context.putParam("data_info", json_dataInfo);
			JobManager.getInstance().run(context);
			
			// OK is reported once run returns; whether the job has finished by then depends on
			// JobManager.
			result.put("status", true);
			result.put("message", "OK"); 
			logger.info("saveDataInfo in end");
		} catch (Exception e) {
			e.printStackTrace();
			// The client sees the exception's own message, for example the blank-address message
			// when address is missing.
			result.put("status", false);
			result.put("message", e.getMessage()); 
		} finally {
			// Runs on success and failure alike and writes, for example,
			// {"status":true,"message":"OK"}; closing the writer ends the response.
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
