/*
 * Builds the variable map that fills a report template. It checks that seven positional parameters
 * have the expected types, then stores fixed platform labels, today's date and the caller's area
 * and company values.
 */
package bbs.templatedata.impl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

public class ComparativeMonthDataAssembly extends AbstractDataAssembly {
	
	/**
	 * Kept as an instance field, so every call on one object shares this formatter; it gives a
	 * four-digit year, two-digit month and two-digit day joined by hyphens.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> getMonitoringReport(Session session,
			Object... params) throws Exception {
		Map<String, Object> result = new HashMap<>();
		//获取模版中变量对应的数据		
		
		if(!(params[0] instanceof String)){
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime =  (String)params[0];
		if(!(params[1] instanceof String)){
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime =  (String)params[1];
		if(!(params[2] instanceof String)){
			throw new Exception("传入的省份信息错误");
		}
		String _city =  (String)params[2];
		if(!(params[3] instanceof List)){
			throw new Exception("传入的来源信息错误");
		}
		// Only the List type is checked; element types are not verified here.
		List<Long> _origins = (List<Long>)params[3];
		if(!(params[4] instanceof List)){
			throw new Exception("传入的外卖平台类型错误");
		}
		List<Long> _platforms =(List<Long>)params[4];
		
		//用户公司名称
		if(!(params[5] instanceof String)){
			throw new Exception("传入的公司名称类型错误");
		}
		String _company =  (String)params[5];
		//用户公司地址
		if(!(params[6] instanceof String)){
			throw new Exception("传入的公司名称类型错误");
		}
		String _company_url = (String)params[6];
		
		
		
		// The title is the area text followed by a fixed suffix.
		result.put("title", _city+"外卖平台监测报告");
		
		String _sourcetxt_meituan="美团";
		String _sourcetxt_elma="饿了么";
		String _sourcetxt_baidu="百度";
		result.put("sourcetxt_meituan", _sourcetxt_meituan);
		result.put("sourcetxt_elma", _sourcetxt_elma);
		result.put("sourcetxt_baidu", _sourcetxt_baidu);
		
		// The datetime value is the generation date, not the requested start or end time.
		result.put("datetime", sdf.format(new Date()));
		result.put("contents", "外卖平台违规现象统计");
		result.put("area", _city);
		
		result.put("company", _company);
		result.put("company_url", _company_url);
		return result;

	}
}
