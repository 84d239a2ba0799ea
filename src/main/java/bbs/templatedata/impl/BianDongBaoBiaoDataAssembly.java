/*
 * Builds the data map for a delivery-platform monitoring report. The varargs overload checks six
 * string arguments, fills fixed header fields, and runs one aggregate SQL query four times with
 * different pt filters. Each single-row result is stored under its own key. dpbdhz binds the
 * comma-separated origin and pt values as IN lists against dyna_wm_his_change. main takes the
 * Hibernate session from the current context and asks the GENERATE_DATA_EXCEL_THREE Word template
 * to generate output from sample arguments.
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

public class BianDongBaoBiaoDataAssembly extends AbstractDataAssembly {
	/**
	 * Formats the report date as year-month, so a run in June 2018 gives "2018-06";
	 * SimpleDateFormat is not thread-safe, so one instance shared across threads needs care.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
	private OfficeUtils officeUtils = new OfficeUtils();

	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city,
			String company) throws Exception {
		// Passes straight to the base class, which returns null; report data comes only from the
		// varargs overload.
		return super.getMonitoringReport(argSession, startTime, endTime, city, company);
	}

	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
		Map<String, Object> result = new HashMap<String, Object>();
		// 开始时间
		if (!(arcParms[0] instanceof String)) {
			throw new Exception("传入的开始时间类型错误");
		}
		String _startTime = (String) arcParms[0];
		// 结束时间
		if (!(arcParms[1] instanceof String)) {
			throw new Exception("传入的结束时间类型错误");
		}
		String _endTime = (String) arcParms[1];
		// 城市
		if (!(arcParms[2] instanceof String)) {
			throw new Exception("传入的省份信息错误");
		}
		String _city = (String) arcParms[2];
		// 公司名称
		if (!(arcParms[3] instanceof String)) {
			throw new Exception("传入的公司名称类型错误");
		}
		String _company = (String) arcParms[3];
		// 来源
		if (!(arcParms[4] instanceof String)) {
			throw new Exception("来源为空");
		}
		String _origin = (String) arcParms[4];
		// 城市编号
		if (!(arcParms[5] instanceof String)) {
			throw new Exception("城市编号为空");
		}
		String _cityno = (String) arcParms[5];

		result.put("title", "外卖平台监测报告");
		String _sourcetxt_meituan = "美团";
		String _sourcetxt_elma = "饿了么";
		String _sourcetxt_baidu = "百度";
		result.put("sourcetxt_meituan", _sourcetxt_meituan);
		result.put("sourcetxt_elma", _sourcetxt_elma);
		result.put("sourcetxt_baidu", _sourcetxt_baidu);
		result.put("datetime", sdf.format(new Date()));
		result.put("contents", "外卖平台店铺及违规变化统计");
		// Removes every "市" from the city name, so "宁波市" becomes "宁波".
		result.put("area", _city.replace("市", ""));// 宁波
		result.put("company", "示范软件集团");

		// 表格
		Map<String, Object> Bdhz = dpbdhz(argSession, _cityno, _startTime, _endTime, _origin, "1,2,3").get(0);
		result.put("Bdhz", Bdhz);
		// 饿了么
		Map<String, Object> BdElm = dpbdhz(argSession, _cityno, _startTime, _endTime, _origin, "1").get(0);
		result.put("BdElm", BdElm);
		// 百度
		Map<String, Object> BdBd = dpbdhz(argSession, _cityno, _startTime, _endTime, _origin, "2").get(0);
		result.put("BdBd", BdBd);
		// 美团
		Map<String, Object> BdMt = dpbdhz(argSession, _cityno, _startTime, _endTime, _origin, "3").get(0);
		result.put("BdMt", BdMt);

		return result;
	}

	/**
	 * 店铺变动汇总
	 */
	private List<Map<String, Object>> dpbdhz(Session argSession, String cityno, String startTime, String endTime,
			String origin, String pt) {
		// Each subquery sums one flag column under the same filter, which needs startdate on or
		// before startTime and enddate after endTime. Each subquery returns exactly one row, so
		// the comma cross join yields one row with xin, xiajia, shangjia and zzbd; with no
		// matching rows the sums are NULL, and get(0) in the caller still succeeds.
		String sql = "SELECT  a0.total as xin,\n" + "\t\t\t\ta1.total as xiajia,\n"
				+ "\t\t\t\ta2.total as shangjia,\n" + "\t\t\t\ta3.total as zzbd\t\n"
				+ "\t\t\tFROM\t\n"
				+ "\t\t\t(SELECT sum(flag_xin)      total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt in (:pt))a0,\n"
				+ "\t\t\t(SELECT sum(flag_xiajia)   total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt in (:pt))a1,\n"
				+ "\t\t\t(SELECT sum(flag_shangjia) total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt in (:pt))a2,\n"
				+ "\t\t\t(SELECT sum(flag_zzbd)     total FROM dyna_wm_his_change WHERE origin in (:origin) and startdate<=:startTime and enddate>:endTime and cityno=:cityno and pt in (:pt))a3";
		// ALIAS_TO_ENTITY_MAP turns the row into a map keyed by the column aliases, which the
		// caller stores whole under Bdhz, BdElm, BdBd or BdMt.
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		// Both dates are bound as text, and the database compares them against startdate and
		// enddate.
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		// 逗号分隔的值按列表绑定到 in (...)
		query.setParameterList("origin", origin.split(","));
		query.setParameterList("pt", pt.split(","));
		return query.list();
	}

	/**
	 * Manual entry point that needs a current EntityManagerUtil context; any exception is printed,
	 * not rethrown.
	 */
	public static void main(String[] args) {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		try {
			IWordTemplate iWordTemplate = WordTemplateMng
					.getUserInstance(WordTemplateType.GENERATE_DATA_EXCEL_THREE, hsession);
			// Sample run over a fixed date range for city number 330200.
			iWordTemplate.createWord(hsession, "2016-06-01", "2018-11-07", "宁波市", "示范软件集团", "1", "", "",
					"330200");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
