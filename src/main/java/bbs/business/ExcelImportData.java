/*
 * Imports shop rows from an Excel sheet into the WM_DetailData entity through a Hibernate session.
 * Both public methods read the sheet with ExcelUtil and map each row by column position into a
 * field map. They add platform, origin and batch, and writeExcel also adds the report time, then
 * save the row, committing every COMMIT_AMOUNT_MAX rows through commitBatch. writeExcel also
 * requires latitude and longitude, and when city or area is blank it fills the region fields from
 * a reverse-geocoding HTTP call. Each returns counts of rows read, saved and failed, or null when
 * the sheet has no rows or setup fails.
 */
package bbs.business;

import bbs.Extension;
import bbs.office.ExcelUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import drp.commons.util.RequestClient;
import drp.commons.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * 批量导入（excel）
 */
public class ExcelImportData {

	/**
	 * Compared against count, which includes blank rows, so a commit happens every 500 rows read,
	 * not every 500 saved.
	 */
	private static final int COMMIT_AMOUNT_MAX = 500;

	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");// 设置日期格式

    /**
     * Both values are read from Extension once, at class initialisation, and are sent with every
     * geocoding request.
     */
    private static String LBS_AK = Extension.getProperty("LBS_AK");
	
	private static String LBS_GEOCODING_URL = Extension.getProperty("LBS_GEOCODING_URL");
    

	public ExcelImportData() {
	}
	
	
	/**
	 * Commits any transaction the caller left active, then begins a fresh one. An exception in one
	 * row adds one to error_num and the loop goes on to the next row.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> writeExcel_ext(Session argSession, String filePath,Long origin , Long platform , String batch) {
		Map<String, Object> result = null;
		Transaction tx = null;
		try {
			tx = argSession.getTransaction();
			if (tx.isActive()) {
				tx.commit();
			}
			if (!tx.isActive()) {
				tx.begin();
			}
			File file = new File(filePath);
			ArrayList<ArrayList<Object>> excelData = ExcelUtil.readExcel(file);
			int count = 0,success = 0 ,error = 0;
			int pending = 0;
			// An unreadable or empty sheet leaves result null, and null is what the caller
			// receives.
			if (excelData != null && excelData.size() > 0) {
				result = new HashMap<String, Object>();
				for (int i = 0; i < excelData.size(); i++) {
					count++;
					try {
						Map<String,Object> temp = excelToMap_ext(i,excelData);
						// Every cell goes through String.valueOf, so a row maps to an empty map
						// only when it has no cells. Such rows raise amount but neither
						// success_num nor error_num.
						if (!temp.isEmpty()) {//过滤空行
							String city = StringUtil.safeToString(temp.get("city"));
							String area = StringUtil.safeToString(temp.get("area"));
							String street = StringUtil.safeToString(temp.get("street"));
							
							//保存
							temp.put("city", city);
							temp.put("area", area);
							temp.put("street", street);
							
							temp.put("platform", platform);
							temp.put("origin", origin);
							temp.put("batch", batch);
							
							// Saved by entity name with a Map as the entity, so the keys must
							// match that entity's property names.
							argSession.save("WM_DetailData", temp);
							success++;
							pending++;
						}
						
						// When a batch commit fails, every row saved since the last commit is
						// moved from success to error. For example, 480 pending rows lower success
						// by 480 and raise error by 480. The transaction is then fetched again
						// from the session and begun anew.
						if (count % COMMIT_AMOUNT_MAX == 0) {
							if (!commitBatch(argSession, tx)) {
								success -= pending;
								error += pending;
								tx = argSession.getTransaction();
							}
							pending = 0;
							if (!tx.isActive()) {
								tx.begin();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						error++;
					}
				}
				// Commits the last partial batch. If this commit throws, the outer catch rolls
				// back and the method returns the map without any counts.
				if (tx.isActive()) {
					tx.commit();
				}
				result.put("amount", count);
				result.put("success_num", success);
				result.put("error_num", error);
			}
		}catch (Exception e) {
			e.printStackTrace();
			if (tx != null && tx.isActive()) {
				tx.rollback();
			}
		}
		return result;
	}
	
	/**
	 * 提交一批数据；提交失败时回滚并清空会话，返回false
	 */
	private boolean commitBatch(Session argSession, Transaction tx) {
		try {
			if (tx.isActive()) {
				tx.commit();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			if (tx.isActive()) {
				tx.rollback();
			}
			// Clearing the session drops the rolled-back entities, so they are not flushed again
			// with the next batch.
			argSession.clear();
			return false;
		}
	}

    /**
     * Maps columns 0 to 15 to keys and ignores any further cells. Columns 5, 6, 8 and 9 land on
     * different keys than in excelToMap, so the two importers expect different sheet layouts.
     */
    private Map<String,Object> excelToMap_ext(int index , ArrayList<ArrayList<Object>> excelData){
    	Map<String,Object> result = new HashMap<String,Object>();
    	
    	for(int j = 0; j < excelData.get(index).size(); j++){
			String data = String.valueOf(excelData.get(index).get(j));
			
			if(j == 0 && data != null){//官方所属地址链接
				result.put("shopurl", data);
			}else if(j == 1 && data != null){//商家名字
				result.put("shopname", data);
			}else if(j == 2 && data != null){//地址
				result.put("address", data);
			}else if(j == 3 && data != null){//营业时间
				result.put("busshour", data);
			}else if(j == 4 && data != null){//电话
				result.put("phone", data);
			}else if(j == 5 && data != null){//食品营业许可证编号
				result.put("bulicense", data);
			}else if(j == 6 && data != null){//食品流通许可证编号
				result.put("license", data);
			}else if(j == 7 && data != null){//入网审核状态
				result.put("checkstate", data);
			}else if(j == 8 && data != null){//食品经营许可证状态编码
				result.put("bulicensecode", data);
			}else if(j == 9 && data != null){//食品流通许可证状态编码
				result.put("licensecode", data);
			}else if(j == 10 && data != null){//所在区
				result.put("area", data);
			}else if(j == 11 && data != null){//所在市
				result.put("city", data);
			}else if(j == 12 && data != null){//所在商圈
				result.put("street", data);
			}else if(j == 13 && data != null){//预付金额
				// Only column 13 is checked for blank: a blank amount becomes 0. A value such as
				// "12.9" is parsed as a double and truncated to 12 by longValue.
				String _amount_str = StringUtil.safeToString(data);
				System.out.println("_amount_str:"+_amount_str);
				Double _amount = 0d;
				if(!"".equals(_amount_str)){
					_amount = Double.parseDouble(data);
				}
				result.put("amount", _amount.longValue());
			}else if(j == 14 && data != null){//食品经营许可证状态名字
				result.put("bulicensestate", data);
			}else if(j == 15 && data != null){//食品流通许可证状态名字
				result.put("licensestate", data);
			}
			
		}
    	return result;
	}
	
	
	/**
	 * Same commit and counting flow as writeExcel_ext, with reporttime stored on every row. A row
	 * also fails when it lacks latitude or longitude, or when the lookup of missing region data
	 * fails.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> writeExcel(Session argSession, String filePath,Long origin , Long platform ,Date reporttime ,String batch) {
		Map<String, Object> result = null;
		Transaction tx = null;
		try {
			tx = argSession.getTransaction();
			if (tx.isActive()) {
				tx.commit();
			}
			if (!tx.isActive()) {
				tx.begin();
			}
			File file = new File(filePath);
			ArrayList<ArrayList<Object>> excelData = ExcelUtil.readExcel(file);
			int count = 0,success = 0 ,error = 0;
			int pending = 0;
			if (excelData != null && excelData.size() > 0) {
				result = new HashMap<String, Object>();
				for (int i = 0; i < excelData.size(); i++) {
					count++;
					try {
						Map<String,Object> temp = excelToMap(i,excelData);
						if (!temp.isEmpty()) {//过滤空行
							System.out.println("temp:"+temp);
							String lat = StringUtil.safeToString(temp.get("lat"));
							String lon = StringUtil.safeToString(temp.get("lon"));
							if("".equals(lat) || "".equals(lon)){
								// The number in the message is i, the zero-based index into
								// excelData, so the first row read is reported as 0.
								throw new Exception("经纬度数据为空,是第"+i+"行数据");
							}

							String city = StringUtil.safeToString(temp.get("city"));
							String area = StringUtil.safeToString(temp.get("area"));
							// Geocoding runs only when city or area is blank. Province, city and
							// area are then overwritten from the response, while street is
							// replaced only when the response has one, so the sheet's street is
							// kept otherwise.
							if("".equals(city) || "".equals(area)){
								//城市 街道 地区
								JSONObject json = getCity_District_Street(Double.parseDouble(lon),Double.parseDouble(lat));
								if(json == null){
									throw new Exception("通过经纬度查询地址信息时出错,是第"+i+"行数据");
								}
								String _city = StringUtil.safeToString(json.getString("city"));
								String _district = StringUtil.safeToString(json.getString("district"));
								String _street = StringUtil.safeToString(json.getString("street"));
								String _province = StringUtil.safeToString(json.getString("province"));
								if("".equals(_city) || "".equals(_district) ){
									throw new Exception("通过经纬度查询返回的地区信息时出错,是第"+i+"行数据");
								}
								temp.put("province", _province);
								temp.put("city", _city);
								temp.put("area", _district);
								if(!"".equals(_street)){
									temp.put("street", _street);
								}
							}
							
							temp.put("platform", platform);
							temp.put("origin", origin);
							temp.put("reporttime", reporttime);
							temp.put("batch", batch);
							argSession.save("WM_DetailData", temp);
							success++;
							pending++;
						}
						
						if (count % COMMIT_AMOUNT_MAX == 0) {
							if (!commitBatch(argSession, tx)) {
								success -= pending;
								error += pending;
								tx = argSession.getTransaction();
							}
							pending = 0;
							if (!tx.isActive()) {
								tx.begin();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						error++;
					}
				}
				if (tx.isActive()) {
					tx.commit();
				}
				result.put("amount", count);
				result.put("success_num", success);
				result.put("error_num", error);
			}
		}catch (Exception e) {
			e.printStackTrace();
			if (tx != null && tx.isActive()) {
				tx.rollback();
			}
		}
		return result;

	}
	
    /**
     * Maps columns 0 to 18, including latitude in 17 and longitude in 18. Amount and the two state
     * columns 14 and 15 are parsed with no blank check, so a non-numeric value in them throws and
     * the caller counts the row as an error.
     */
    private Map<String,Object> excelToMap(int index , ArrayList<ArrayList<Object>> excelData){
    	Map<String,Object> result = new HashMap<String,Object>();
	
    	for(int j = 0; j < excelData.get(index).size(); j++){
			String data = String.valueOf(excelData.get(index).get(j));
			
			if(j == 0 && data != null){//官方所属地址链接
				result.put("shopurl", data);
			}else if(j == 1 && data != null){//商家名字
				result.put("shopname", data);
			}else if(j == 2 && data != null){//地址
				result.put("address", data);
			}else if(j == 3 && data != null){//营业时间
				result.put("busshour", data);
			}else if(j == 4 && data != null){//电话
				result.put("phone", data);
			}else if(j == 5 && data != null){//食品经营许可证状态编
				result.put("bulicensestate", data);
			}else if(j == 6 && data != null){//食品流通许可证状态编
				result.put("licensestate", data);
			}else if(j == 7 && data != null){//入网审核状态
				result.put("checkstate", data);
			}else if(j == 8 && data != null){//食品经营许可证编号
				result.put("bulicensecode", data);
			}else if(j == 9 && data != null){//食品流通许可证编号
				result.put("licensecode", data);
			}else if(j == 10 && data != null){//所在区
				result.put("area", data);
			}else if(j == 11 && data != null){//所在市
				result.put("city", data);
			}else if(j == 12 && data != null){//所在商圈
				result.put("street", data);
			}else if(j == 13 && data != null){//预付金额
				// "12.9" becomes 12 after truncation by longValue.
				Double _amount = Double.parseDouble(data);
				result.put("amount", _amount.longValue());
			}else if(j == 14 && data != null){//冷菜状态
				result.put("colddishstate", Long.parseLong(data));
			}else if(j == 15 && data != null){//西点状态
				result.put("cakestate", Long.parseLong(data));
			}else if(j == 16 && data != null){//冷菜间许可证状态编
				result.put("colddish", data);
			}else if(j == 17 && data != null){//纬度
				result.put("lat", data);
			}else if(j == 18 && data != null){//经度
				result.put("lon", data);
			}
			
		}
    	
    	
    	return result;
	}
	
	/**
	 * 百度接口 通过经纬度查询地址
	 * @param lng
	 * @param lat
	 * @return
	 */
	private JSONObject getCity_District_Street(double lng, double lat) throws Exception{
		JSONObject result = null;
		JSONObject temp = getAddress(lng,lat); 
		// An empty response or one without addressComponent throws instead of returning null, so
		// the caller's row fails with this message.
		if(temp != null && temp.size()>0){
			JSONObject addressComponent = temp.getJSONObject("addressComponent");
			if(addressComponent != null && addressComponent.size()>0){
				result = new JSONObject();
				result.put("city", addressComponent.getString("city"));
				result.put("district", addressComponent.getString("district"));
				result.put("street", addressComponent.getString("street"));
				result.put("province", addressComponent.getString("province"));
			}else{
				throw new Exception("获取城市 街道 地区值失败");
			}
		}else{
			throw new Exception("百度接口返回值是空");
		}
		return result;
	}

	/**
	 * Sends a GET with the location as latitude then longitude, JSON output, no POIs and the
	 * configured key. It returns the response's "result" object, or null when the response is
	 * empty or any exception is caught and printed.
	 */
	private JSONObject getAddress(double lng, double lat) {
		JSONObject ret = null;
		RequestClient client = new RequestClient("UTF-8");
		try {
			
			List<NameValuePair> data = new ArrayList<NameValuePair>();
			// Latitude comes first: lng 121.5 and lat 31.2 give "31.2,121.5".
			data.add(new BasicNameValuePair("location", lat+","+lng));
			data.add(new BasicNameValuePair("output", "json"));
			data.add(new BasicNameValuePair("pois", "0"));
			data.add(new BasicNameValuePair("latest_admin", "1"));
			data.add(new BasicNameValuePair("ak", LBS_AK));
			String result = client.doGet(LBS_GEOCODING_URL, data, null);
			if(result != null && result.length()>0){
				ret = JSON.parseObject(result);
				if(ret != null){
					ret = ret.getJSONObject("result");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Placed after the try block, so the client is closed both after a normal reply and after
		// a caught exception.
		client.close();
		return ret;
	}

}
