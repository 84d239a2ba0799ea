/*
 * Reads places.csv once, skipping its header row, and answers each GET with the row whose columns
 * 4 and 5 lie nearest the point by squared difference; /baidu and /amap differ in coordinate
 * order, status type and key names.
 */
package ime.core;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the two reverse-geocoding web services: answers with the nearest place of places.csv.
 * /baidu: location=lat,lng, output=json, ak; /amap: location=lng,lat, key.
 */
public class GeocoderServlet extends HttpServlet {

	private final List<String[]> places = new ArrayList<String[]>();

	public GeocoderServlet() throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/places.csv"), "UTF-8"))) {
			in.readLine();
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				places.add(line.split(","));
			}
		}
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		boolean baidu = "/baidu".equals(req.getPathInfo());
		String[] location = String.valueOf(req.getParameter("location")).split(",");
		JSONObject result = new JSONObject();
		if (location.length != 2) {
			result.put("status", baidu ? 1 : "0");
		} else {
			double lat = Double.parseDouble(location[baidu ? 0 : 1]);
			double lng = Double.parseDouble(location[baidu ? 1 : 0]);
			String[] nearest = null;
			double best = Double.MAX_VALUE;
			for (String[] place : places) {
				double d = Math.pow(Double.parseDouble(place[4]) - lat, 2) + Math.pow(Double.parseDouble(place[5]) - lng, 2);
				if (d < best) {
					best = d;
					nearest = place;
				}
			}
			JSONObject component = new JSONObject();
			component.put("province", nearest[0]);
			component.put("city", nearest[1]);
			component.put("district", nearest[2]);
			component.put(baidu ? "street" : "township", nearest[3]);
			JSONObject body = new JSONObject();
			body.put("addressComponent", component);
			result.put("status", baidu ? 0 : "1");
			result.put(baidu ? "result" : "regeocode", body);
		}
		resp.setContentType("application/json;charset=UTF-8");
		resp.getWriter().write(result.toJSONString());
	}
}
