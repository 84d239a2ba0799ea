/*
 * Builds the keyed data map behind a monthly report on rule violations across three delivery
 * platforms. getMonitoringReport checks its five string arguments, resolves the area name, and
 * calls private query helpers that each run one native SQL statement on the caller's Hibernate
 * Session and return rows as maps keyed by column alias. Most helpers return two rows, endTime's
 * month first and the month before second. The report compares those rows per platform column to
 * derive rise/fall labels, difference lists and chart fragments. Later steps add month series that
 * start two months before endTime, per-district counts and licence statistics.
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.Session;
import java.util.regex.Pattern;
import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import org.hibernate.Hibernate;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;
import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

/**
 * Report assembler whose instances carry a date formatter and an OfficeUtils helper used while
 * building the map. The public getJianKongShuJu overloads, getJksjSpt, getPieChart and areano can
 * be called on their own. The varargs getMonitoringReport drives the private helpers and expects
 * its arguments in the order start time, end time, city number, company name, origin code.
 */
public class NewNingBoDataAssembly extends AbstractDataAssembly {

	/**
	 * Formats the generation date for the "datetime" entry as year-month-day; it is an instance
	 * field, so every call on the same object uses this one formatter.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Chart helper whose getPieChart turns each four-value list (total, elm, baidu, meituan) or
	 * difference list into the value stored under a chart key in the result map. The report's
	 * calls go to this object, not to the getPieChart declared further down in this class.
	 */
	private OfficeUtils officeUtils = new OfficeUtils();

	/**
	 * Five-argument form hands its arguments unchanged to the superclass implementation and does
	 * no validation or querying of its own in this class.
	 */
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession,
			final String startTime,final String endTime, final String city,
			final String company) throws Exception {
		return super.getMonitoringReport(argSession, startTime, endTime, city,
				company);
	}

	/**
	 * Varargs entry point that builds the whole report map. Positions 0 to 4 of arcParms must be
	 * strings: start time, end time, city number, company name and origin code. The end time must
	 * look like yyyy-MM-dd because month and year are cut from fixed positions. A non-string or
	 * null element raises a plain Exception whose message names the field, and fewer than five
	 * elements raise ArrayIndexOutOfBoundsException. Query failures and unparsable numbers also
	 * propagate, so the caller either gets the complete map or an exception.
	 */
	@SuppressWarnings("unused")
	@Override
	public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
		// 生成的数据对象
		Map<String, Object> result = new HashMap<String, Object>();
	
		// Every argument is type-checked before any query runs, so a bad call fails without
		// touching the session; instanceof is false for null, so a null value also takes the
		// exception branch.
		String _startTime = null;
		if(arcParms[0] instanceof String){
			_startTime = (String) arcParms[0];
		} else {
			throw new Exception("传入的开始时间类型错误");
		}
		String _endTime = null;
		if(arcParms[1] instanceof String){
			_endTime = (String) arcParms[1];
		} else {
			throw new Exception("传入的结束时间类型错误");
		}
		String _cityno = null;
		// The city number is bound to :cityno in most helpers, while the percentage helpers (czl,
		// hgl, zzqsl and their fraction variants) write the city directly into their SQL text
		// instead.
		if(arcParms[2] instanceof String){
			_cityno = (String) arcParms[2];
		} else {
			throw new Exception("传入的城市信息错误");
		}
		String _company = null;
		if(arcParms[3] instanceof String){
			_company = (String) arcParms[3];
		} else {
			throw new Exception("传入的公司名称类型错误");
		}
		String _origin = null;
		// The origin code is bound to :origin in every query this method triggers, so only records
		// whose origin equals this single value are counted, and it is also turned into display
		// text below.
		if(arcParms[4] instanceof String){
			_origin = (String) arcParms[4];
		} else {
			throw new Exception("传入的数据来源类型错误");
		}
		// Resolves the city number to its area name. areano reads the first row only, so an
		// unknown number raises IndexOutOfBoundsException, and a null areaname raises
		// NullPointerException on toString here.
		Map<String,Object> areaname = areano(argSession, _cityno);
		String city = areaname.get("areaname").toString();
		result.put("title", city);
		
		// Origin code "1" becomes 移动端 (mobile), "2" becomes 网页端 (web), and any other code stores
		// an empty string under "origin".
		result.put("origin", getorigin(_origin));
		//设置平台数据参数------start
		 String _sourcetxt_meituan="美团";
		 String _sourcetxt_elma="饿了么";
		 String _sourcetxt_baidu="百度";
		 // The three platform captions are fixed text rather than database values; the figures
		 // below use the aliases elm, baidu and meituan for pt '1', '2' and '3' respectively.
		 result.put("sourcetxt_meituan", _sourcetxt_meituan);
		 result.put("sourcetxt_elma", _sourcetxt_elma);
		 result.put("sourcetxt_baidu", _sourcetxt_baidu);

		//设置平台数据参数-------end



		result.put("datetime", sdf.format(new Date()));
		// The report subject is fixed text (外卖平台违规现象统计, statistics on violations on delivery
		// platforms) and does not depend on any argument.
		result.put("contents", "外卖平台违规现象统计");
		// Removes every 市 character from the area name, so "X市" becomes "X"; a name without that
		// character passes through unchanged.
		result.put("area", city.replace("市", ""));
		result.put("company", _company);
		//月份
		String[] aStrings = _endTime.split("-");
		// Month number without a leading zero, taken from the second dash-separated field of
		// endTime: for Y-09-18 the field "09" parses to 9 and "month" becomes "9", for Y-11-30 it
		// becomes "11". A non-numeric field raises NumberFormatException and aborts the report.
		Integer aInteger = Integer.parseInt(aStrings[1]);
		String month=null;
		// Both branches yield the plain number: a single-digit value's string has one character,
		// so substring(0,1) returns it whole.
		if(aInteger>=10){
			month=aInteger.toString();
		}else{
			month=aInteger.toString().substring(0,1);
		}
		result.put("month",month);
		    //上月
		String[] aStrings1 = _endTime.split("-");
		// Previous month number wraps across the year: 1 gives 12, anything else gives the month
		// minus one, e.g. 9 gives 8. It is stored as an Integer under "month1", whereas "month" is
		// a String.
		Integer aInteger1 = Integer.parseInt(aStrings1[1]);
		Integer month3=null;
		if(aInteger1==1){
			month3=12;
		}else{
			month3=aInteger1-1;
		}
		result.put("month1",month3);
		// 处理平台字段
		String prfrom = "('1','2','3')";

				//当月上月的数据
		List<Map<String,Object>> jiankong =getJiankong(argSession, _startTime, _endTime, _cityno, _origin);
		// Each helper called in this block returns two rows from a UNION ALL: index 0 is endTime's
		// month, index 1 the month before, so shangyue (previous) reads get(1) and dangyue
		// (current) reads get(0). If a helper came back with fewer than two rows, get(1) would
		// raise IndexOutOfBoundsException. The whole row maps, including MONTH, are stored for the
		// template.
		Map<String,Object> shangyue=jiankong.get(1);
		Map<String,Object> dangyue=jiankong.get(0);
		result.put("shangyue",shangyue);
		result.put("dangyue",dangyue);
				// zzqs当月上月的数据
		List<Map<String,Object>> jiankongzzqs =getJiankongzzqs(argSession, _startTime, _endTime, _cityno, _origin);
				// zzqs rows sum nums for records where either licence flag equals 6, split into
				// total and one column per platform, in the same two-row order.
				Map<String,Object> shangyuezzqs=jiankongzzqs.get(1);
				Map<String,Object> dangyuezzqs=jiankongzzqs.get(0);
				result.put("shangyuezzqs",shangyuezzqs);
				result.put("dangyuezzqs",dangyuezzqs);
				// zzqsl当月上月的数据
		List<Map<String,Object>> jiankongzzqsl =getJiankongzzqsl(argSession, _startTime, _endTime, _cityno, _origin);
				// zzqsl rows hold the share of flag-'6' records as percentages under totalqz,
				// elmqz, baiduqz and meituanqz rather than counts under total, elm, baidu and
				// meituan.
				Map<String,Object> shangyuezzqsl=jiankongzzqsl.get(1);
				Map<String,Object> dangyuezzqsl=jiankongzzqsl.get(0);
				result.put("shangyuezzqsl",shangyuezzqsl);
				result.put("dangyuezzqsl",dangyuezzqsl);
				//czl当月上月的数据
		List<Map<String,Object>> jiankongczl =getJiankongczl(argSession, _startTime, _endTime, _cityno, _origin);
				// czl rows give, as percentages, records whose two flags both differ from '6'
				// against all records; the current-month row is stored under the key "dangyueclz".
				Map<String,Object> shangyueczl=jiankongczl.get(1);
				Map<String,Object> dangyueclz=jiankongczl.get(0);
				result.put("shangyueczl",shangyueczl);
				result.put("dangyueclz",dangyueclz);
				// hgl当月上月的数据
		List<Map<String,Object>> jiankonghgl =getJiankonghgl(argSession, _startTime, _endTime, _cityno, _origin);
				// hgl rows give, as percentages, records with both flags equal to '90' against all
				// records, with the same qz keys as czl.
				Map<String,Object> shangyuehgl=jiankonghgl.get(1);
				Map<String,Object> dangyuehgl=jiankonghgl.get(0);
				result.put("shangyuehgl",shangyuehgl);
				result.put("dangyuehgl",dangyuehgl);
				//模糊当月上月的数据
		List<Map<String,Object>> jiankongmh =getJiankongmohu(argSession, _startTime, _endTime, _cityno, _origin);
				// mh rows count records with either flag '65', in the same total/elm/baidu/meituan
				// layout as the plain monitoring rows.
				Map<String,Object> shangyuemh=jiankongmh.get(1);
				Map<String,Object> dangyuemh=jiankongmh.get(0);
				result.put("shangyuemh",shangyuemh);
				result.put("dangyuemh",dangyuemh);
				//超期当月上月的数据
		List<Map<String,Object>> jiankongcq =getJiankongchaoqi(argSession, _startTime, _endTime, _cityno, _origin);
				// cq rows count records with either flag '87', in the same total/elm/baidu/meituan
				// layout.
				Map<String,Object> shangyuecq=jiankongcq.get(1);
				Map<String,Object> dangyuecq=jiankongcq.get(0);
				result.put("shangyuecq",shangyuecq);
				result.put("dangyuecq",dangyuecq);
				//jiazheng当月上月的数据
		List<Map<String,Object>> jiankongjiazheng =getJiankongjiazheng(argSession, _startTime, _endTime, _cityno, _origin);
				// jz rows count records with either flag '71', in the same total/elm/baidu/meituan
				// layout.
				Map<String,Object> shangyuejz=jiankongjiazheng.get(1);
				Map<String,Object> dangyuejz=jiankongjiazheng.get(0);
				result.put("shangyuejz",shangyuejz);
				result.put("dangyuejz",dangyuejz);
				//Cwzz当月上月的数据
		List<Map<String,Object>> jiankongCwzz =getJiankongCwzz(argSession, _startTime, _endTime, _cityno, _origin);
				// zz rows count records with either flag '70', in the same total/elm/baidu/meituan
				// layout.
				Map<String,Object> shangyuezz=jiankongCwzz.get(1);
				Map<String,Object> dangyuezz=jiankongCwzz.get(0);
				result.put("shangyuezz",shangyuezz);
				result.put("dangyuezz",dangyuezz);
				//外卖平台违规检测饼图上月数据
				String yuefentotal= ObjectUtils.toString(shangyue.get("total"));
				String yuefenelm= ObjectUtils.toString(shangyue.get("elm"));
				String yuefenbaidu= ObjectUtils.toString(shangyue.get("baidu"));
				String yuefenmeituan= ObjectUtils.toString(shangyue.get("meituan"));
				List<String> listzzt= new ArrayList<String>();
				listzzt.add(yuefentotal);
				listzzt.add(yuefenelm);
				listzzt.add(yuefenbaidu);
				listzzt.add(yuefenmeituan);
				// The previous-month chart goes under zzttotal and the current month's under
				// zzttotal1; both lists keep the same four-value order so the two charts line up.
				result.put("zzttotal", officeUtils.getPieChart(listzzt));
				//外卖平台违规检测饼图当月数据
				String yfdangyuetotal= ObjectUtils.toString(dangyue.get("total"));
				String yfdangyueelm= ObjectUtils.toString(dangyue.get("elm"));
				String yfdangyuebaidu= ObjectUtils.toString(dangyue.get("baidu"));
				String yfdangyuetuan= ObjectUtils.toString(dangyue.get("meituan"));
				List<String> listzzt1= new ArrayList<String>();
				listzzt1.add(yfdangyuetotal);
				listzzt1.add(yfdangyueelm);
				listzzt1.add(yfdangyuebaidu);
				listzzt1.add(yfdangyuetuan);
				result.put("zzttotal1", officeUtils.getPieChart(listzzt1));
				//外卖平台违规检测升降比较
				Integer syelm= Integer.valueOf(yuefenelm);
				Integer sybaidu= Integer.valueOf(yuefenbaidu);
				Integer symeituan= Integer.valueOf(yuefenmeituan);
				Integer dyelm= Integer.valueOf(yfdangyueelm);
				Integer dybaidu= Integer.valueOf(yfdangyuebaidu);
				Integer dumeituan= Integer.valueOf(yfdangyuetuan);
				
				// The label describes the move from previous to current month: a larger previous
				// value gives 下降 (falling), a smaller one 上升 (rising), an equal one 相等 (equal).
				// With previous elm 12 and current 8 the label is 下降. The > and < tests unbox the
				// Integers, while equality uses equals because == on Integer objects compares
				// references outside the small cached range.
				String elmlv=null;
				if(syelm>dyelm){
					elmlv="下降";
				}else if(syelm<dyelm){
					elmlv="上升";
				}else if(syelm.equals(dyelm)){
					elmlv="相等";
				}
				String baidulv=null;
				if(sybaidu>dybaidu){
					baidulv="下降";
				}else if(sybaidu<dybaidu){
					baidulv="上升";
				}else if(sybaidu.equals(dybaidu)){
					baidulv="相等";
				}
				String meituanlv=null;
				if(symeituan>dumeituan){
					meituanlv="下降";
				}else if(symeituan<dumeituan){
					meituanlv="上升";
				}else if(symeituan.equals(dumeituan)){
					meituanlv="相等";
				}
				// The overall section stores only the three labels; no difference chart is built
				// for it, unlike the sections that follow.
				result.put("elmlv", elmlv);
				result.put("baidulv", baidulv);
				result.put("meituanlv", meituanlv);		
				//zzqs饼图上月数据
				String yuefentotalzzqs= ObjectUtils.toString(shangyuezzqs.get("total"));
				String yuefenelmzzqs= ObjectUtils.toString(shangyuezzqs.get("elm"));
				String yuefenbaiduzzqs= ObjectUtils.toString(shangyuezzqs.get("baidu"));
				String yuefenmeituanzzqs= ObjectUtils.toString(shangyuezzqs.get("meituan"));
				List<String> listzztzzqs= new ArrayList<String>();
				listzztzzqs.add(yuefentotalzzqs);
				listzztzzqs.add(yuefenelmzzqs);
				listzztzzqs.add(yuefenbaiduzzqs);
				listzztzzqs.add(yuefenmeituanzzqs);
				result.put("zzttotalzzqs", officeUtils.getPieChart(listzztzzqs));
				//zzqs饼图当月数据
				String yfdangyuetotalzzqs= ObjectUtils.toString(dangyuezzqs.get("total"));
				String yfdangyueelmzzqs= ObjectUtils.toString(dangyuezzqs.get("elm"));
				String yfdangyuebaiduzzqs= ObjectUtils.toString(dangyuezzqs.get("baidu"));
				String yfdangyuetuanzzqs= ObjectUtils.toString(dangyuezzqs.get("meituan"));
				List<String> listzztzzqs1= new ArrayList<String>();
				listzztzzqs1.add(yfdangyuetotalzzqs);
				listzztzzqs1.add(yfdangyueelmzzqs);
				listzztzzqs1.add(yfdangyuebaiduzzqs);
				listzztzzqs1.add(yfdangyuetuanzzqs);

				//zzqs升降比较
				Integer sytotalzzzqs= Integer.valueOf(yuefentotalzzqs);
				Integer syelmzzzqs= Integer.valueOf(yuefenelmzzqs);
				Integer sybaiduzzqs= Integer.valueOf(yuefenbaiduzzqs);
				Integer symeituanzzqs= Integer.valueOf(yuefenmeituanzzqs);
				Integer dytotalzzzqs= Integer.valueOf(yfdangyuetotalzzqs);
				Integer dyelmzzqs= Integer.valueOf(yfdangyueelmzzqs);
				Integer dybaiduzzqs= Integer.valueOf(yfdangyuebaiduzzqs);
				Integer dumeituanzzqs= Integer.valueOf(yfdangyuetuanzzqs);
				// Difference list in the order total, elm, baidu, meituan, each an absolute
				// change: previous 12 and current 8 add "4", previous 5 and current 9 add "4" as
				// well, so the direction lives only in the labels. A tie adds "0".
				List<String> listzztzzqs2= new ArrayList<String>();
				if(sytotalzzzqs>dytotalzzzqs){
					listzztzzqs2.add(ObjectUtils.toString(sytotalzzzqs-dytotalzzzqs));
				}else if(sytotalzzzqs<dytotalzzzqs){
					listzztzzqs2.add(ObjectUtils.toString(dytotalzzzqs-sytotalzzzqs));
				}else if(sytotalzzzqs.equals(dytotalzzzqs)){
					listzztzzqs2.add("0");
				}
				// Each platform branch both appends to the difference list and sets the label, so
				// list positions and labels stay aligned platform by platform.
				String elmlvzzqs=null;
				if(syelmzzzqs>dyelmzzqs){
					listzztzzqs2.add(ObjectUtils.toString(syelmzzzqs-dyelmzzqs));
					elmlvzzqs="下降";
				}else if(syelmzzzqs<dyelmzzqs){
					listzztzzqs2.add(ObjectUtils.toString(dyelmzzqs-syelmzzzqs));
					elmlvzzqs="上升";
				}else if(syelmzzzqs.equals(dyelmzzqs)){
					listzztzzqs2.add("0");
					elmlvzzqs="相等";
				}
				String baidulvzzqs=null;
				if(sybaiduzzqs>dybaiduzzqs){
					listzztzzqs2.add(ObjectUtils.toString(sybaiduzzqs-dybaiduzzqs));
					baidulvzzqs="下降";
				}else if(sybaiduzzqs<dybaiduzzqs){
					listzztzzqs2.add(ObjectUtils.toString(dybaiduzzqs-sybaiduzzqs));
					baidulvzzqs="上升";
				}else if(sybaiduzzqs.equals(sybaiduzzqs)){
					listzztzzqs2.add("0");
					baidulvzzqs="相等";
				}
				String meituanlvzzqs=null;
				if(symeituanzzqs>dumeituanzzqs){
					listzztzzqs2.add(ObjectUtils.toString(symeituanzzqs-dumeituanzzqs));
					meituanlvzzqs="下降";
				}else if(symeituanzzqs<dumeituanzzqs){
					listzztzzqs2.add(ObjectUtils.toString(dumeituanzzqs-symeituanzzqs));
					meituanlvzzqs="上升";
				}else if(symeituanzzqs.equals(symeituanzzqs)){
					listzztzzqs2.add("0");
					meituanlvzzqs="相等";
				}
				result.put("elmlvzzqs", elmlvzzqs);
				result.put("baidulvzzqs", baidulvzzqs);
				result.put("meituanlvzzqs", meituanlvzzqs);
				// zzttotalzzqs2 holds the difference chart and zzttotalzzqs1 the current-month
				// pie; the previous-month pie was stored earlier under zzttotalzzqs.
				result.put("zzttotalzzqs2", officeUtils.getPieChart(listzztzzqs2));
				result.put("zzttotalzzqs1", officeUtils.getPieChart(listzztzzqs1));
				//zzqsl饼图上月数据
				String yuefentotalzzqsl= ObjectUtils.toString(shangyuezzqsl.get("totalqz"));
				String yuefenelmzzqsl= ObjectUtils.toString(shangyuezzqsl.get("elmqz"));
				String yuefenbaiduzzqsl= ObjectUtils.toString(shangyuezzqsl.get("baiduqz"));
				String yuefenmeituanzzqsl= ObjectUtils.toString(shangyuezzqsl.get("meituanqz"));
				List<String> listzztzzqsl= new ArrayList<String>();
				listzztzzqsl.add(yuefentotalzzqsl);
				listzztzzqsl.add(yuefenelmzzqsl);
				listzztzzqsl.add(yuefenbaiduzzqsl);
				listzztzzqsl.add(yuefenmeituanzzqsl);
				result.put("zzttotalzzqsl", officeUtils.getPieChart(listzztzzqsl));
				//zzqsl饼图当月数据
				String yfdangyuetotalzzqsl= ObjectUtils.toString(dangyuezzqsl.get("totalqz"));
				String yfdangyueelmzzqsl= ObjectUtils.toString(dangyuezzqsl.get("elmqz"));
				String yfdangyuebaiduzzqsl= ObjectUtils.toString(dangyuezzqsl.get("baiduqz"));
				String yfdangyuetuanzzqsl= ObjectUtils.toString(dangyuezzqsl.get("meituanqz"));
				List<String> listzztzzqsl1= new ArrayList<String>();
				listzztzzqsl1.add(yfdangyuetotalzzqsl);
				listzztzzqsl1.add(yfdangyueelmzzqsl);
				listzztzzqsl1.add(yfdangyuebaiduzzqsl);
				listzztzzqsl1.add(yfdangyuetuanzzqsl);

				//zzqsl升降比较
				Double sytotalzzzqsl= Double.valueOf(yuefentotalzzqsl);
				Double syelmzzzqsl= Double.valueOf(yuefenelmzzqsl);
				Double sybaiduzzqsl= Double.valueOf(yuefenbaiduzzqsl);
				Double symeituanzzqsl= Double.valueOf(yuefenmeituanzzqsl);
				Double dytotalzzzqsl= Double.valueOf(yfdangyuetotalzzqsl);
				Double dyelmzzqsl= Double.valueOf(yfdangyueelmzzqsl);
				Double dybaiduzzqsl= Double.valueOf(yfdangyuebaiduzzqsl);
				Double dumeituanzzqsl= Double.valueOf(yfdangyuetuanzzqsl);
				List<String> listzztzzqsl2= new ArrayList<String>();
				// Share differences follow the pie order: total first, then elm, baidu, meituan.
				if(sytotalzzzqsl>dytotalzzzqsl){
					listzztzzqsl2.add(ObjectUtils.toString(sytotalzzzqsl-dytotalzzzqsl));
				}else if(sytotalzzzqsl<dytotalzzzqsl){
					listzztzzqsl2.add(ObjectUtils.toString(dytotalzzzqsl-sytotalzzzqsl));
				}else if(sytotalzzzqsl.equals(dytotalzzzqsl)){
					listzztzzqsl2.add("0");
				}
				String elmlvzzqsl=null;
				if(syelmzzzqsl>dyelmzzqsl){
					listzztzzqsl2.add(ObjectUtils.toString(syelmzzzqsl-dyelmzzqsl));
					elmlvzzqsl="下降";
				}else if(syelmzzzqsl<dyelmzzqsl){
					listzztzzqsl2.add(ObjectUtils.toString(dyelmzzqsl-syelmzzzqsl));
					elmlvzzqsl="上升";
				}else if(syelmzzzqsl.equals(dyelmzzqsl)){
					listzztzzqsl2.add("0");
					elmlvzzqsl="相等";
				}
				String baidulvzzqsl=null;
				if(sybaiduzzqsl>dybaiduzzqsl){
					listzztzzqsl2.add(ObjectUtils.toString(sybaiduzzqsl-dybaiduzzqsl));
					baidulvzzqsl="下降";
				}else if(sybaiduzzqsl<dybaiduzzqsl){
					listzztzzqsl2.add(ObjectUtils.toString(dybaiduzzqsl-sybaiduzzqsl));
					baidulvzzqsl="上升";
				}else if(sybaiduzzqsl.equals(sybaiduzzqsl)){
					listzztzzqsl2.add("0");
					baidulvzzqsl="相等";
				}
				String meituanlvzzqsl=null;
				if(symeituanzzqsl>dumeituanzzqsl){
					listzztzzqsl2.add(ObjectUtils.toString(symeituanzzqsl-dumeituanzzqsl));
					meituanlvzzqsl="下降";
				}else if(symeituanzzqsl<dumeituanzzqsl){
					listzztzzqsl2.add(ObjectUtils.toString(dumeituanzzqsl-symeituanzzqsl));
					meituanlvzzqsl="上升";
				}else if(symeituanzzqsl.equals(symeituanzzqsl)){
					listzztzzqsl2.add("0");
					meituanlvzzqsl="相等";
				}
				// Labels and both charts for this section are stored under keys ending in lvzzqsl,
				// zzqsl2 and zzqsl1.
				result.put("elmlvzzqsl", elmlvzzqsl);
				result.put("baidulvzzqsl", baidulvzzqsl);
				result.put("meituanlvzzqsl", meituanlvzzqsl);
				result.put("zzttotalzzqsl2", officeUtils.getPieChart(listzztzzqsl2));
				result.put("zzttotalzzqsl1", officeUtils.getPieChart(listzztzzqsl1));
				//czl上月数据
				String yuefentotalczl= ObjectUtils.toString(Czlzzu(argSession, _startTime, _endTime, _cityno, _origin).get(1).get("totalqz"));
				String yuefenelmczl= ObjectUtils.toString(Czlzzu(argSession, _startTime, _endTime, _cityno, _origin).get(1).get("elmqz"));
				String yuefenbaiduczl= ObjectUtils.toString(Czlzzu(argSession, _startTime, _endTime, _cityno, _origin).get(1).get("baiduqz"));
				String yuefenmeituanczl= ObjectUtils.toString(Czlzzu(argSession, _startTime, _endTime, _cityno, _origin).get(1).get("meituanqz"));
				// The raw czl fractions are stored as strings, keyed yuefen… for the previous
				// month and yfdangyue… for the current month.
				result.put("yuefentotalczl", yuefentotalczl);
				result.put("yuefenelmczl", yuefenelmczl);
				result.put("yuefenbaiduczl", yuefenbaiduczl);
				result.put("yuefenmeituanczl", yuefenmeituanczl);

				//czl当月数据
				String yfdangyuetotalczl= ObjectUtils.toString(Czlzzu(argSession, _startTime, _endTime, _cityno, _origin).get(0).get("totalqz"));
				String yfdangyueelmczl= ObjectUtils.toString(Czlzzu(argSession, _startTime, _endTime, _cityno, _origin).get(0).get("elmqz"));
				String yfdangyuebaiduczl= ObjectUtils.toString(Czlzzu(argSession, _startTime, _endTime, _cityno, _origin).get(0).get("baiduqz"));
				String yfdangyuetuanczl= ObjectUtils.toString(Czlzzu(argSession, _startTime, _endTime, _cityno, _origin).get(0).get("meituanqz"));
				result.put("yfdangyuetotalczl", yfdangyuetotalczl);
				result.put("yfdangyueelmczl", yfdangyueelmczl);
				result.put("yfdangyuebaiduczl", yfdangyuebaiduczl);
				result.put("yfdangyuetuanczl", yfdangyuetuanczl);
				//czl升降比较
				Double sytotalczl= Double.valueOf(yuefentotalczl);
				Double syelmczl= Double.valueOf(yuefenelmczl);
				Double sybaiduczl= Double.valueOf(yuefenbaiduczl);
				Double symeituanczl= Double.valueOf(yuefenmeituanczl);
				Double dytotalczl= Double.valueOf(yfdangyuetotalczl);
				Double dyelmczl= Double.valueOf(yfdangyueelmczl);
				Double dybaiduczl= Double.valueOf(yfdangyuebaiduczl);
				Double dumeituanczl= Double.valueOf(yfdangyuetuanczl);
				List<String> listzztczl2= new ArrayList<String>();
				if(sytotalczl>dytotalczl){
					listzztczl2.add(ObjectUtils.toString(sytotalczl-dytotalczl));
				}else if(sytotalczl<dytotalczl){
					listzztczl2.add(ObjectUtils.toString(dytotalczl-sytotalczl));
				}else if(sytotalczl.equals(dytotalczl)){
					listzztczl2.add("0");
				}
				String elmlvczl=null;
				if(syelmczl>dyelmczl){
					listzztczl2.add(ObjectUtils.toString(syelmczl-dyelmczl));
					elmlvczl="下降";
				}else if(syelmczl<dyelmczl){
					listzztczl2.add(ObjectUtils.toString(dyelmczl-syelmczl));
					elmlvczl="上升";
				}else if(syelmczl.equals(dyelmczl)){
					listzztczl2.add("0");
					elmlvczl="相等";
				}
				String baidulvczl=null;
				if(sybaiduczl>dybaiduczl){
					listzztczl2.add(ObjectUtils.toString(sybaiduczl-dybaiduczl));
					baidulvczl="下降";
				}else if(sybaiduczl<dybaiduczl){
					listzztczl2.add(ObjectUtils.toString(dybaiduczl-sybaiduczl));
					baidulvczl="上升";
				}else if(sybaiduczl.equals(sybaiduczl)){
					listzztczl2.add("0");
					baidulvczl="相等";
				}
				String meituanlvczl=null;
				if(symeituanczl>dumeituanczl){
					listzztczl2.add(ObjectUtils.toString(symeituanczl-dumeituanczl));
					meituanlvczl="下降";
				}else if(symeituanczl<dumeituanczl){
					listzztczl2.add(ObjectUtils.toString(dumeituanczl-symeituanczl));
					meituanlvczl="上升";
				}else if(symeituanczl.equals(symeituanczl)){
					listzztczl2.add("0");
					meituanlvczl="相等";
				}
				result.put("elmlvczl", elmlvczl);
				result.put("baidulvczl", baidulvczl);
				result.put("meituanlvczl", meituanlvczl);
				
				//hgl上月数据
				String yuefentotalhgl= ObjectUtils.toString(Hglzzu(argSession, _startTime, _endTime, _cityno, _origin).get(1).get("totalqz"));
				String yuefenelmhgl= ObjectUtils.toString(Hglzzu(argSession, _startTime, _endTime, _cityno, _origin).get(1).get("elmqz"));
				String yuefenbaiduhgl= ObjectUtils.toString(Hglzzu(argSession, _startTime, _endTime, _cityno, _origin).get(1).get("baiduqz"));
				String yuefenmeituanhgl= ObjectUtils.toString(Hglzzu(argSession, _startTime, _endTime, _cityno, _origin).get(1).get("meituanqz"));
				result.put("yuefentotalhgl", yuefentotalhgl);
				result.put("yuefenelmhgl", yuefenelmhgl);
				result.put("yuefenbaiduhgl", yuefenbaiduhgl);
				result.put("yuefenmeituanhgl", yuefenmeituanhgl);
				
				//hgl当月数据
				String yfdangyuetotalhgl= ObjectUtils.toString(Hglzzu(argSession, _startTime, _endTime, _cityno, _origin).get(0).get("totalqz"));
				String yfdangyueelmhgl= ObjectUtils.toString(Hglzzu(argSession, _startTime, _endTime, _cityno, _origin).get(0).get("elmqz"));
				String yfdangyuebaiduhgl= ObjectUtils.toString(Hglzzu(argSession, _startTime, _endTime, _cityno, _origin).get(0).get("baiduqz"));
				String yfdangyuetuanhgl= ObjectUtils.toString(Hglzzu(argSession, _startTime, _endTime, _cityno, _origin).get(0).get("meituanqz"));
				result.put("yfdangyuetotalhgl", yfdangyuetotalhgl);
				result.put("yfdangyueelmhgl", yfdangyueelmhgl);
				result.put("yfdangyuebaiduhgl", yfdangyuebaiduhgl);
				result.put("yfdangyuetuanhgl", yfdangyuetuanhgl);
				//hgl升降比较
				Double sytotalhgl= Double.valueOf(yuefentotalhgl);
				Double syelmhgl= Double.valueOf(yuefenelmhgl);
				Double sybaiduhgl= Double.valueOf(yuefenbaiduhgl);
				Double symeituanhgl= Double.valueOf(yuefenmeituanhgl);
				Double dytotalhgl= Double.valueOf(yfdangyuetotalhgl);
				Double dyelmhgl= Double.valueOf(yfdangyueelmhgl);
				Double dybaiduhgl= Double.valueOf(yfdangyuebaiduhgl);
				Double dumeituanhgl= Double.valueOf(yfdangyuetuanhgl);
				List<String> listzzthgl2= new ArrayList<String>();
				if(sytotalhgl>dytotalhgl){
					listzzthgl2.add(ObjectUtils.toString(sytotalhgl-dytotalhgl));
				}else if(sytotalhgl<dytotalhgl){
					listzzthgl2.add(ObjectUtils.toString(dytotalhgl-sytotalhgl));
				}else if(sytotalhgl.equals(dytotalhgl)){
					listzzthgl2.add("0");
				}
				String elmlvhgl=null;
				if(syelmhgl>dyelmhgl){
					listzzthgl2.add(ObjectUtils.toString(syelmhgl-dyelmhgl));
					elmlvhgl="下降";
				}else if(syelmhgl<dyelmhgl){
					listzzthgl2.add(ObjectUtils.toString(dyelmhgl-syelmhgl));
					elmlvhgl="上升";
				}else if(syelmhgl.equals(dyelmhgl)){
					listzzthgl2.add("0");
					elmlvhgl="相等";
				}
				String baidulvhgl=null;
				if(sybaiduhgl>dybaiduhgl){
					listzzthgl2.add(ObjectUtils.toString(sybaiduhgl-dybaiduhgl));
					baidulvhgl="下降";
				}else if(sybaiduhgl<dybaiduhgl){
					listzzthgl2.add(ObjectUtils.toString(dybaiduhgl-sybaiduhgl));
					baidulvhgl="上升";
				}else if(sybaiduhgl.equals(sybaiduhgl)){
					listzzthgl2.add("0");
					baidulvhgl="相等";
				}
				String meituanlvhgl=null;
				if(symeituanhgl>dumeituanhgl){
					listzzthgl2.add(ObjectUtils.toString(symeituanhgl-dumeituanhgl));
					meituanlvhgl="下降";
				}else if(symeituanhgl<dumeituanhgl){
					listzzthgl2.add(ObjectUtils.toString(dumeituanhgl-symeituanhgl));
					meituanlvhgl="上升";
				}else if(symeituanhgl.equals(symeituanhgl)){
					listzzthgl2.add("0");
					meituanlvhgl="相等";
				}
				result.put("elmlvhgl", elmlvhgl);
				result.put("baidulvhgl", baidulvhgl);
				result.put("meituanlvhgl", meituanlvhgl);
				
				//模糊检测饼图上月数据
				String yuefentotalmh= ObjectUtils.toString(shangyuemh.get("total"));
				String yuefenelmmh= ObjectUtils.toString(shangyuemh.get("elm"));
				String yuefenbaidumh= ObjectUtils.toString(shangyuemh.get("baidu"));
				String yuefenmeituanmh= ObjectUtils.toString(shangyuemh.get("meituan"));
				List<String> listzztmh= new ArrayList<String>();
				listzztmh.add(yuefentotalmh);
				listzztmh.add(yuefenelmmh);
				listzztmh.add(yuefenbaidumh);
				listzztmh.add(yuefenmeituanmh);
				result.put("listzztmh", officeUtils.getPieChart(listzztmh));
				//模糊检测饼图当月数据
				String yfdangyuetotalmh= ObjectUtils.toString(dangyuemh.get("total"));
				String yfdangyueelmmh= ObjectUtils.toString(dangyuemh.get("elm"));
				String yfdangyuebaidumh= ObjectUtils.toString(dangyuemh.get("baidu"));
				String yfdangyuetuanmh= ObjectUtils.toString(dangyuemh.get("meituan"));
				List<String> listzztmh1= new ArrayList<String>();
				listzztmh1.add(yfdangyuetotalmh);
				listzztmh1.add(yfdangyueelmmh);
				listzztmh1.add(yfdangyuebaidumh);
				listzztmh1.add(yfdangyuetuanmh);
				//模糊检测升降比较
				Integer sytotalmh= Integer.valueOf(yuefentotalmh);
				Integer syelmmh= Integer.valueOf(yuefenelmmh);
				Integer sybaidumh= Integer.valueOf(yuefenbaidumh);
				Integer symeituanmh= Integer.valueOf(yuefenmeituanmh);
				Integer dytotalmh= Integer.valueOf(yfdangyuetotalmh);
				Integer dyelmmh= Integer.valueOf(yfdangyueelmmh);
				Integer dybaidumh= Integer.valueOf(yfdangyuebaidumh);
				Integer dumeituanmh= Integer.valueOf(yfdangyuetuanmh);
				// Absolute changes for total, elm, baidu and meituan, e.g. previous 7 and current
				// 10 give "3".
				List<String> listzztmh2= new ArrayList<String>();
				if(sytotalmh>dytotalmh){
					listzztmh2.add(ObjectUtils.toString(sytotalmh-dytotalmh));
				}else if(sytotalmh<dytotalmh){
					listzztmh2.add(ObjectUtils.toString(dytotalmh-sytotalmh));
				}else if(sytotalmh.equals(dytotalmh)){
					listzztmh2.add("0");
				}
				String elmlvmh=null;
				if(syelmmh>dyelmmh){
					listzztmh2.add(ObjectUtils.toString(syelmmh-dyelmmh));
					elmlvmh="下降";
				}else if(syelmmh<dyelmmh){
					listzztmh2.add(ObjectUtils.toString(dyelmmh-syelmmh));
					elmlvmh="上升";
				}else if(syelmmh.equals(dyelmmh)){
					listzztmh2.add("0");
					elmlvmh="相等";
				}
				String baidulvmh=null;
				if(sybaidumh>dybaidumh){
					listzztmh2.add(ObjectUtils.toString(sybaidumh-dybaidumh));
					baidulvmh="下降";
				}else if(sybaidumh<dybaidumh){
					listzztmh2.add(ObjectUtils.toString(dybaidumh-sybaidumh));
					baidulvmh="上升";
				}else if(sybaidumh.equals(sybaidumh)){
					listzztmh2.add("0");
					baidulvmh="相等";
				}
				String meituanlvmh=null;
				if(symeituanmh>dumeituanmh){
					listzztmh2.add(ObjectUtils.toString(symeituanmh-dumeituanmh));
					meituanlvmh="下降";
				}else if(symeituanmh<dumeituanmh){
					listzztmh2.add(ObjectUtils.toString(dumeituanmh-symeituanmh));
					meituanlvmh="上升";
				}else if(symeituanmh.equals(symeituanmh)){
					listzztmh2.add("0");
					meituanlvmh="相等";
				}
				result.put("elmlvmh", elmlvmh);
				result.put("baidulvmh", baidulvmh);
				result.put("meituanlvmh", meituanlvmh);
				// zzttotalmh2 is the difference chart and zzttotalmh1 the current-month pie.
				result.put("zzttotalmh2", officeUtils.getPieChart(listzztmh2));
				result.put("zzttotalmh1", officeUtils.getPieChart(listzztmh1));
				//超期检测饼图上月数据
				String yuefentotalcq= ObjectUtils.toString(shangyuecq.get("total"));
				String yuefenelmcq= ObjectUtils.toString(shangyuecq.get("elm"));
				String yuefenbaiducq= ObjectUtils.toString(shangyuecq.get("baidu"));
				String yuefenmeituancq= ObjectUtils.toString(shangyuecq.get("meituan"));
				List<String> listzztcq= new ArrayList<String>();
				listzztcq.add(yuefentotalcq);
				listzztcq.add(yuefenelmcq);
				listzztcq.add(yuefenbaiducq);
				listzztcq.add(yuefenmeituancq);
				result.put("listzztcq", officeUtils.getPieChart(listzztcq));
				//超期检测饼图当月数据
				String yfdangyuetotalcq= ObjectUtils.toString(dangyuecq.get("total"));
				String yfdangyueelmcq= ObjectUtils.toString(dangyuecq.get("elm"));
				String yfdangyuebaiducq= ObjectUtils.toString(dangyuecq.get("baidu"));
				String yfdangyuetuancq= ObjectUtils.toString(dangyuecq.get("meituan"));
				List<String> listzztcq1= new ArrayList<String>();
				listzztcq1.add(yfdangyuetotalcq);
				listzztcq1.add(yfdangyueelmcq);
				listzztcq1.add(yfdangyuebaiducq);
				listzztcq1.add(yfdangyuetuancq);
				//超期检测升降比较
				Integer sytotalcq= Integer.valueOf(yuefentotalcq);
				Integer syelmcq= Integer.valueOf(yuefenelmcq);
				Integer sybaiducq= Integer.valueOf(yuefenbaiducq);
				Integer symeituancq= Integer.valueOf(yuefenmeituancq);
				Integer dytotalcq= Integer.valueOf(yfdangyuetotalcq);
				Integer dyelmcq= Integer.valueOf(yfdangyueelmcq);
				Integer dybaiducq= Integer.valueOf(yfdangyuebaiducq);
				Integer dumeituancq= Integer.valueOf(yfdangyuetuancq);
				List<String> listzztcq2= new ArrayList<String>();
				if(sytotalcq>dytotalcq){
					listzztcq2.add(ObjectUtils.toString(sytotalcq-dytotalcq));
				}else if(sytotalcq<dytotalcq){
					listzztcq2.add(ObjectUtils.toString(dytotalcq-sytotalcq));
				}else if(sytotalcq.equals(dytotalcq)){
					listzztcq2.add("0");
				}
				String elmlvcq=null;
				if(syelmcq>dyelmcq){
					listzztcq2.add(ObjectUtils.toString(syelmcq-dyelmcq));
					elmlvcq="下降";
				}else if(syelmcq<dyelmcq){
					listzztcq2.add(ObjectUtils.toString(dyelmcq-syelmcq));
					elmlvcq="上升";
				}else if(syelmcq.equals(dyelmcq)){
					listzztcq2.add("0");
					elmlvcq="相等";
				}
				String baidulvcq=null;
				if(sybaiducq>dybaiducq){
					listzztcq2.add(ObjectUtils.toString(sybaiducq-dybaiducq));
					baidulvcq="下降";
				}else if(sybaiducq<dybaiducq){
					listzztcq2.add(ObjectUtils.toString(dybaiducq-sybaiducq));
					baidulvcq="上升";
				}else if(sybaiducq.equals(sybaiducq)){
					listzztcq2.add("0");
					baidulvcq="相等";
				}
				String meituanlvcq=null;
				if(symeituancq>dumeituancq){
					listzztcq2.add(ObjectUtils.toString(symeituancq-dumeituancq));
					meituanlvcq="下降";
				}else if(symeituancq<dumeituancq){
					listzztcq2.add(ObjectUtils.toString(dumeituancq-symeituancq));
					meituanlvcq="上升";
				}else if(symeituancq.equals(symeituancq)){
					listzztcq2.add("0");
					meituanlvcq="相等";
				}
				result.put("elmlvcq", elmlvcq);
				result.put("baidulvcq", baidulvcq);
				result.put("meituanlvcq", meituanlvcq);
				result.put("zzttotalcq2", officeUtils.getPieChart(listzztcq2));
				result.put("zzttotalcq1", officeUtils.getPieChart(listzztcq1));
				//jiazheng检测饼图上月数据
				String yuefentotaljz= ObjectUtils.toString(shangyuejz.get("total"));
				String yuefenelmjz= ObjectUtils.toString(shangyuejz.get("elm"));
				String yuefenbaidujz= ObjectUtils.toString(shangyuejz.get("baidu"));
				String yuefenmeituanjz= ObjectUtils.toString(shangyuejz.get("meituan"));
				List<String> listzztjz= new ArrayList<String>();
				listzztjz.add(yuefentotaljz);
				listzztjz.add(yuefenelmjz);
				listzztjz.add(yuefenbaidujz);
				listzztjz.add(yuefenmeituanjz);
				result.put("listzztjz", officeUtils.getPieChart(listzztjz));
				//jiazheng检测饼图当月数据
				String yfdangyuetotaljz= ObjectUtils.toString(dangyuejz.get("total"));
				String yfdangyueelmjz= ObjectUtils.toString(dangyuejz.get("elm"));
				String yfdangyuebaidujz= ObjectUtils.toString(dangyuejz.get("baidu"));
				String yfdangyuetuanjz= ObjectUtils.toString(dangyuejz.get("meituan"));
				List<String> listzztjz1= new ArrayList<String>();
				listzztjz1.add(yfdangyuetotaljz);
				listzztjz1.add(yfdangyueelmjz);
				listzztjz1.add(yfdangyuebaidujz);
				listzztjz1.add(yfdangyuetuanjz);
				//jiazheng检测升降比较
				Integer sytotaljz= Integer.valueOf(yuefentotaljz);
				Integer syelmjz= Integer.valueOf(yuefenelmjz);
				Integer sybaidujz= Integer.valueOf(yuefenbaidujz);
				Integer symeituanjz= Integer.valueOf(yuefenmeituanjz);
				Integer dytotaljz= Integer.valueOf(yfdangyuetotaljz);
				Integer dyelmjz= Integer.valueOf(yfdangyueelmjz);
				Integer dybaidujz= Integer.valueOf(yfdangyuebaidujz);
				Integer dumeituanjz= Integer.valueOf(yfdangyuetuanjz);
				List<String> listzztjz2= new ArrayList<String>();
				if(sytotaljz>dytotaljz){
					listzztjz2.add(ObjectUtils.toString(sytotaljz-dytotaljz));
				}else if(sytotaljz<dytotaljz){
					listzztjz2.add(ObjectUtils.toString(dytotaljz-sytotaljz));
				}else if(sytotaljz.equals(dytotaljz)){
					listzztjz2.add("0");
				}
				String elmlvjz=null;
				if(syelmjz>dyelmjz){
					listzztjz2.add(ObjectUtils.toString(syelmjz-dyelmjz));
					elmlvjz="下降";
				}else if(syelmjz<dyelmjz){
					listzztjz2.add(ObjectUtils.toString(dyelmjz-syelmjz));
					elmlvjz="上升";
				}else if(syelmjz.equals(dyelmjz)){
					listzztjz2.add("0");
					elmlvjz="相等";
				}
				String baidulvjz=null;
				if(sybaidujz>dybaidujz){
					listzztjz2.add(ObjectUtils.toString(sybaidujz-dybaidujz));
					baidulvjz="下降";
				}else if(sybaidujz<dybaidujz){
					listzztjz2.add(ObjectUtils.toString(dybaidujz-sybaidujz));
					baidulvjz="上升";
				}else if(sybaidujz.equals(sybaidujz)){
					listzztjz2.add("0");
					baidulvjz="相等";
				}
				String meituanlvjz=null;
				if(symeituanjz>dumeituanjz){
					listzztjz2.add(ObjectUtils.toString(symeituanjz-dumeituanjz));
					meituanlvjz="下降";
				}else if(symeituanjz<dumeituanjz){
					listzztjz2.add(ObjectUtils.toString(dumeituanjz-symeituanjz));
					meituanlvjz="上升";
				}else if(symeituanjz.equals(symeituanjz)){
					listzztjz2.add("0");
					meituanlvjz="相等";
				}
				result.put("elmlvjz", elmlvjz);
				result.put("baidulvjz", baidulvjz);
				result.put("meituanlvjz", meituanlvjz);
				result.put("zzttotaljz2", officeUtils.getPieChart(listzztjz2));
				result.put("zzttotaljz1", officeUtils.getPieChart(listzztjz1));
				//Cwzz检测饼图上月数据
				String yuefentotalzz= ObjectUtils.toString(shangyuezz.get("total"));
				String yuefenelmzz= ObjectUtils.toString(shangyuezz.get("elm"));
				String yuefenbaiduzz= ObjectUtils.toString(shangyuezz.get("baidu"));
				String yuefenmeituanzz= ObjectUtils.toString(shangyuezz.get("meituan"));
				List<String> listzztzz= new ArrayList<String>();
				listzztzz.add(yuefentotalzz);
				listzztzz.add(yuefenelmzz);
				listzztzz.add(yuefenbaiduzz);
				listzztzz.add(yuefenmeituanzz);
				result.put("listzztzz", officeUtils.getPieChart(listzztzz));
				//Cwzz检测饼图当月数据
				String yfdangyuetotalzz= ObjectUtils.toString(dangyuezz.get("total"));
				String yfdangyueelmzz= ObjectUtils.toString(dangyuezz.get("elm"));
				String yfdangyuebaiduzz= ObjectUtils.toString(dangyuezz.get("baidu"));
				String yfdangyuetuanzz= ObjectUtils.toString(dangyuezz.get("meituan"));
				List<String> listzztzz1= new ArrayList<String>();
				listzztzz1.add(yfdangyuetotalzz);
				listzztzz1.add(yfdangyueelmzz);
				listzztzz1.add(yfdangyuebaiduzz);
				listzztzz1.add(yfdangyuetuanzz);
				//Cwzz检测升降比较
				Integer sytotalzz= Integer.valueOf(yuefentotalzz);
				Integer syelmzz= Integer.valueOf(yuefenelmzz);
				Integer sybaiduzz= Integer.valueOf(yuefenbaiduzz);
				Integer symeituanzz= Integer.valueOf(yuefenmeituanzz);
				Integer dytotalzz= Integer.valueOf(yfdangyuetotalzz);
				Integer dyelmzz= Integer.valueOf(yfdangyueelmzz);
				Integer dybaiduzz= Integer.valueOf(yfdangyuebaiduzz);
				Integer dumeituanzz= Integer.valueOf(yfdangyuetuanzz);
				List<String> listzztzz2= new ArrayList<String>();
				if(sytotalzz>dytotalzz){
					listzztzz2.add(ObjectUtils.toString(sytotalzz-dytotalzz));
				}else if(sytotalzz<dytotalzz){
					listzztzz2.add(ObjectUtils.toString(dytotalzz-sytotalzz));
				}else if(sytotalzz.equals(dytotalzz)){
					listzztzz2.add("0");
				}
				String elmlvzz=null;
				if(syelmzz>dyelmzz){
					listzztzz2.add(ObjectUtils.toString(syelmzz-dyelmzz));
					elmlvzz="下降";
				}else if(syelmzz<dyelmzz){
					listzztzz2.add(ObjectUtils.toString(dyelmzz-syelmzz));
					elmlvzz="上升";
				}else if(syelmzz.equals(dyelmzz)){
					listzztzz2.add("0");
					elmlvzz="相等";
				}
				String baidulvzz=null;
				if(sybaiduzz>dybaiduzz){
					listzztzz2.add(ObjectUtils.toString(sybaiduzz-dybaiduzz));
					baidulvzz="下降";
				}else if(sybaiduzz<dybaiduzz){
					listzztzz2.add(ObjectUtils.toString(dybaiduzz-sybaiduzz));
					baidulvzz="上升";
				}else if(sybaiduzz.equals(sybaiduzz)){
					listzztzz2.add("0");
					baidulvzz="相等";
				}
				String meituanlvzz=null;
				if(symeituanzz>dumeituanzz){
					listzztzz2.add(ObjectUtils.toString(symeituanzz-dumeituanzz));
					meituanlvzz="下降";
				}else if(symeituanzz<dumeituanzz){
					listzztzz2.add(ObjectUtils.toString(dumeituanzz-symeituanzz));
					meituanlvzz="上升";
				}else if(symeituanzz.equals(symeituanzz)){
					listzztzz2.add("0");
					meituanlvzz="相等";
				}
				result.put("elmlvzz", elmlvzz);
				result.put("baidulvzz", baidulvzz);
				result.put("meituanlvzz", meituanlvzz);
				result.put("zzttotalzz2", officeUtils.getPieChart(listzztzz2));
				result.put("zzttotalzz1", officeUtils.getPieChart(listzztzz1));
				// 结束时间往前推两个月,得到 yyyy-MM
				Integer end2=Integer.parseInt(_endTime.substring(5, 7).toString());
				Integer integer=null;
				// January and February wrap to November and December: month 1 gives 11, month 2
				// gives 12, otherwise the month minus two, e.g. 9 gives 7.
				if(1 == end2){
				integer=11;
				}else if(2 == end2){
					integer=12;
				}else{
					integer=end2-2;
				}
				String str="";
				// Pads single-digit months with a zero and keeps endTime's year and dash, so
				// Y-09-18 gives "Y-07".
				if(integer<10){
					str=_endTime.substring(0,5)+"0"+integer.toString();
				}else{
				 str=_endTime.substring(0,5)+integer.toString();
				}
				// For month 1 or 2 the year is decremented after padding: Y-02-10 first yields
				// "Y-12", then becomes "(Y-1)-12".
				if(end2<=2){ str=(Integer.parseInt(_endTime.substring(0,4))-1)+str.substring(4); }
				
				// Month series per platform literal list: ('1'), ('2'), ('3') and prfrom, which
				// lists all three. Each covers the months from str up to endTime. endTime goes
				// first and str second, matching the helper's parameter order (_endTime,
				// statrTime).
				List<Map<String,Object>> dpelm=getDianPu(argSession, _endTime, str, _cityno, _origin, "('1')");
				List<Map<String,Object>> dpbd=getDianPu(argSession, _endTime, str, _cityno, _origin, "('2')");
				List<Map<String,Object>> dpmt=getDianPu(argSession, _endTime, str, _cityno, _origin, "('3')");
				List<Map<String,Object>> dphz=getDianPu(argSession, _endTime, str, _cityno, _origin, prfrom);
				result.put("dpelm", dpelm);
				result.put("dpbd", dpbd);
				result.put("dpmt", dpmt);
				result.put("dphz", dphz);
				// 各平台及汇总的yyzz数据
				List<Map<String,Object>> yyzzelm=getZxtyyzz(argSession, _endTime, str, _cityno, _origin, "('1')");
				List<Map<String,Object>> yyzzbd=getZxtyyzz(argSession, _endTime, str, _cityno, _origin, "('2')");
				List<Map<String,Object>> yyzzmt=getZxtyyzz(argSession, _endTime, str, _cityno, _origin, "('3')");
				List<Map<String,Object>> yyzzhz=getZxtyyzz(argSession, _endTime, str, _cityno, _origin, prfrom);
				// Writes the combined yyzz series to standard output.
				System.out.println("yyzzhz"+yyzzhz);
				result.put("yyzzelm", yyzzelm);
				result.put("yyzzbd", yyzzbd);
				result.put("yyzzmt", yyzzmt);
				result.put("yyzzhz", yyzzhz);
				// 各平台及汇总的xkz数据
				List<Map<String,Object>> xkzelm=getZxtxkz(argSession, _endTime, str, _cityno, _origin, "('1')");
				List<Map<String,Object>> xkzbd=getZxtxkz(argSession, _endTime, str, _cityno, _origin, "('2')");
				List<Map<String,Object>> xkzmt=getZxtxkz(argSession, _endTime, str, _cityno, _origin, "('3')");
				List<Map<String,Object>> xkzhz=getZxtxkz(argSession, _endTime, str, _cityno, _origin, prfrom);
				result.put("xkzelm", xkzelm);
				result.put("xkzbd", xkzbd);
				result.put("xkzmt", xkzmt);
				result.put("xkzhz", xkzhz);
				
				//平台违规情况
				List<Map<String,Object>> SptWg=getPtWgqk(argSession, _endTime, _cityno, _origin, prfrom);
				List<Map<String,Object>> SptElm=getPtWgqk(argSession, _endTime, _cityno, _origin, "('1')");
				List<Map<String,Object>> SptBd=getPtWgqk(argSession, _endTime, _cityno, _origin, "('2')");
				List<Map<String,Object>> SptMt=getPtWgqk(argSession, _endTime, _cityno, _origin, "('3')");
				result.put("SptWg", SptWg);
				result.put("SptElm", SptElm);
				result.put("SptBd", SptBd);
				result.put("SptMt", SptMt);
				
		// The map is returned only after every section has run; any exception above leaves the
		// caller with no map at all.
		return result;
	}


	
	/**
	 * Allowed characters for a city number appended to a table name: ASCII letters, digits,
	 * underscore and dollar, at least one. matches() tests the whole string, so "330200" passes
	 * while "330200 a" or "x;y" fail.
	 */
	private static final Pattern TABLE_SUFFIX = Pattern.compile("[0-9A-Za-z_$]+");
	
	/**
	 * One SQL literal: a single-quoted string whose inside has no quote or backslash except
	 * doubled quotes (''), the same rule for double quotes, or an optionally signed number with an
	 * optional fractional part such as -3 or 2.5.
	 */
	private static final String SQL_LITERAL = "(?:'(?:[^'\\\\]|'')*'|\"(?:[^\"\\\\]|\"\")*\"|[-+]?\\d+(?:\\.\\d+)?)";
	
	/**
	 * Whole platform list: parentheses around one or more SQL_LITERAL items separated by commas,
	 * with optional whitespace between tokens. "('1','2','3')" and "( 1 , 2.5 )" match; "()" and
	 * "('1') or 1=1" do not, because the whole input must match.
	 */
	private static final Pattern SQL_LITERAL_LIST = Pattern.compile(
			"\\s*\\(\\s*" + SQL_LITERAL + "(?:\\s*,\\s*" + SQL_LITERAL + ")*\\s*\\)\\s*");
	
	/**
	 * Throws IllegalArgumentException for a null city number or one that fails TABLE_SUFFIX,
	 * before it is concatenated into a table name.
	 */
	private static void checkTableSuffix(String cityno) {
		if (cityno == null || !TABLE_SUFFIX.matcher(cityno).matches()) {
			throw new IllegalArgumentException("Invalid cityno: " + cityno);
		}
	}
	
	/**
	 * Throws IllegalArgumentException for a null platform list or one that fails SQL_LITERAL_LIST,
	 * before it is concatenated after IN.
	 */
	private static void checkLiteralList(String list) {
		if (list == null || !SQL_LITERAL_LIST.matcher(list).matches()) {
			throw new IllegalArgumentException("Invalid platform list: " + list);
		}
	}
	
	/**
	 * 获取监控数据（上月的营业执照、许可证统计）
	 */
	public List<Map<String,Object>> getJianKongShuJu(Session argSession,String datestr,String cityno,String origin,String platform){
		// Returns the query's rows, or this empty list when there are none; with three ungrouped
		// COUNT subqueries cross-joined, the query yields exactly one row.
		List<Map<String,Object>> result=new ArrayList<Map<String,Object>>();
		// Both checks run before any SQL is built because cityno becomes part of the table name
		// and platform is spliced in as text; the other values go through named parameters.
		checkTableSuffix(cityno);
		checkLiteralList(platform);
		// Counts rows with shopstate 0 for the month before datestr: all of them (total), those
		// with shopBimgStatus '6' (yyzzamount) and those with shopCimgStatus '6' (xkzamount), plus
		// each share as a percentage rounded to two places. With total 200 and yyzzamount 50,
		// yyzzper is 25.00; with total 0 both shares are '0'. The month comes from subtracting
		// (day of month − 1) days and then one month, so Y-09-18 becomes Y-08-01 and is formatted
		// as Y-08.
		StringBuilder sql=new StringBuilder()
		.append("\t\tsELECT " )
		.append("\t\t\t   \ta0.amount as total, ")
		.append("\t\t\t   \tCASE\t WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as \tyyzzamount,\t ")
		.append("\t\t\t\t(CASE  WHEN IFNULL( a0.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper, ")
		.append("\t\t\t   \tCASE\t WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzamount, ")
		.append("\t\t\t\t(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper")
		.append("\t   \t\t\t\tFROM " )
		.append("\t \t\t\t\t  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0  where shopstate =0  and  cityno=:cityno   and origin in (:origin)   and platform in ").append(platform).append("   and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')  ) a0, ")
		.append("\t\t\t\t  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform in ").append(platform).append("  and  shopBimgStatus='6'   and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a1, ")
		.append("\t\t\t\t  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)   and platform in ").append(platform).append("  and  shopCimgStatus='6'  and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a2");
		
		// ALIAS_TO_ENTITY_MAP turns each row into a Map keyed by the SQL aliases; no scalar types
		// are declared, so value types are whatever the JDBC driver returns.
		Query query=argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("cityno", cityno);
		// origin is bound as one string, so IN (:origin) matches exactly that single value.
		query.setString("origin", origin);
		List list=query.list();
		// The returned list is the query's own list, not a copy.
		if(list.size()>0){
			result=list;
		}
		
		return result;
	}
	
	/**
	 * 按平台获取当月监控数据
	 */
	public List<Map<String,Object>> getJksjSpt(Session argSession,String datastr,String cityno,String origin,String platform ){
		List<Map<String,Object>> result=new ArrayList<Map<String,Object>>();
		// Only the table suffix is checked here: platform is bound through :platform and compared
		// with =, so it is never spliced into the SQL.
		checkTableSuffix(cityno);
		
		// One row for endTime's month (datestr formatted yyyy-MM) and one platform: the total,
		// counts per status code on shopBimgStatus or shopCimgStatus (yyzzqs for B status '6',
		// xkzqs for C status '6', and so on), two percentages computed as in getJianKongShuJu,
		// cfwjy fixed at '0', and bszz for records where either status is '72'. An absent count
		// comes back as '0'.
		StringBuilder sql =  new StringBuilder()
		.append("\t\tsELECT   ")	
		.append("\t\ta0.amount as total,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as \tyyzzqs,")		
		.append("\t\t\t(CASE  WHEN IFNULL( a0.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzqs,")		
		.append("\t\t(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a3.amount) THEN'0' ELSE  a3.amount END as cwyyzz,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a4.amount) THEN'0' ELSE  a4.amount END as  cwxkz,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a5.amount) THEN'0' ELSE  a5.amount END as yyzzmh,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a6.amount) THEN'0' ELSE  a6.amount END as xkzmh,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a7.amount) THEN'0' ELSE  a7.amount END as yyzzgq,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a8.amount) THEN'0' ELSE  a8.amount END as xkzgq,  ")		
		.append("\t\t'0' as cfwjy,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a9.amount) THEN'0' ELSE  a9.amount END as lzbf,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a10.amount) THEN'0' ELSE  a10.amount END as ydjy,  ")		
		.append("\t\tCASE\t WHEN   isNULL( a11.amount) THEN'0' ELSE  a11.amount END as ysjz,")		
		.append("\t\tCASE\t WHEN   isNULL( a13.amount) THEN'0' ELSE  a13.amount END as bszz,")		
		.append("\t\tCASE\t WHEN   isNULL( a14.amount) THEN'0' ELSE  a14.amount END as yyzzlz,")		
		.append("\t\tCASE\t WHEN   isNULL( a15.amount) THEN'0' ELSE  a15.amount END as xkzlz")		
		.append("\t\tFROM " )	
		.append("\t\t  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0  where shopstate =0  and  cityno=:cityno   and origin in (:origin) and platform =:platform    and datestr=DATE_FORMAT(:datestr,'%Y-%m')  ) a0,").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)" +
				"  and platform =:platform   and  shopBimgStatus='6'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a1,").append("\t")
		
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a2, ").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopBimgStatus='70'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a3,").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='70'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a4,").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopBimgStatus='65'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a5,   ").append("\t")	
		.append("   (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='65'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a6, ").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopBimgStatus='87'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a7,").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='87'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a8,").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='73'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a9, ").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopBimgStatus='68'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform =:platform    and  shopCimgStatus='71'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a11,").append("\t")	
		.append("  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform=:platform   and  shopCimgStatus='90'  and shopBimgStatus='90'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a12,").append("\t")	
		.append("\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform=:platform   and (shopCimgStatus='72' or shopBimgStatus='72')   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a13,").append("\t")	
		.append("\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform=:platform   and  shopBimgStatus='66'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a14,").append("\t")	
		.append("\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_").append(cityno).append(" a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)  and platform=:platform   and  shopCimgStatus='66'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a15");

		// No scalar types are declared, so counts and percentages arrive in the driver's own Java
		// types.
		Query query=argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datastr);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		// Four named parameters are bound; cityno appears both in the table name and as a filter
		// value.
		query.setString("platform", platform);
		List list=query.list();
		if(list.size()>0){
			result=list;
		}
		return result;
	}
	
	/**
	 * 饼状图数据片段
	 */
	public String getPieChart(List<String> data) {
		// Builds a chart-data fragment in the c: namespace of Office Open XML charts: a ptCount
		// element carrying the list size, then one pt element per value carrying its index. For
		// the list 10, 3 it emits ptCount 2, then point 0 with value 10% and point 1 with value
		// 3%. An empty list yields only ptCount 0.
		StringBuffer sbf = new StringBuffer();
		sbf.append("<c:ptCount val=\"");
		sbf.append(data.size());
		sbf.append("\"/>");
		// Indices run from 0 to size − 1, so they always agree with the ptCount written above.
		for (int i = 0; i < data.size(); i++) {
			sbf.append("<c:pt idx=\"");
			sbf.append(i);
			sbf.append("\">");
			sbf.append("<c:v>");
			// Each value is appended verbatim and followed by a percent sign, so callers pass bare
			// numbers.
			sbf.append(data.get(i));
			sbf.append("%");
			sbf.append("</c:v></c:pt>");
		}
		return sbf.toString();
	}


	/**
	 * Counts per district of the city 330200, followed by one grand-total row.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> getPtWgqk(Session argSession, String datestr, String cityno, String origin, String platform) {
		// Returns one row per area whose parentno is '330200', with counts for endTime's month,
		// followed by a 总计 row over the whole table; a query with no rows leaves the list empty.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Each LEFT JOINed subquery counts shopstate-0 records of dyna_wm_jgpt_rpt_zhhz_330200 for
		// one status condition, grouped by district and matched on areaname, so a district without
		// records still appears with 0 through CASE. wgzj adds the eleven violation counts, i.e.
		// every column except total. The total row's subqueries have no GROUP BY, giving one
		// citywide count each. platform is spliced in after IN; the table and city are literals in
		// the SQL text.
		String sql="SELECT " + 
				"      " + 
				"		a13.areaname as district," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as total" + 
				"	,		 CASE" + 
				"	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as yyzzqs," + 
				"			 CASE" + 
				"	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq," + 
				"		CASE" + 
				"	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz," + 
				"		CASE" + 
				"	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz," + 
				"		IFNULL( a1.amount,0)+IFNULL( a2.amount,0)+IFNULL( a3.amount,0)+IFNULL( a5.amount,0)+" + 
				"		IFNULL( a6.amount,0)+IFNULL( a8.amount,0)+IFNULL( a9.amount,0)+IFNULL( a11.amount,0)+" + 
				"		IFNULL( a14.amount,0)+IFNULL( a15.amount,0)+IFNULL( a16.amount,0)  as wgzj" + 
				"		FROM" + 
				"				(SELECT areaname from  dyna_wm_area_clone  WHERE parentno='330200')a13 " + 
				"	     LEFT JOIN" + 
				"		(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0  where shopstate =0  and  cityno='330200'  and origin in (:origin) and platform in "+platform+"    and datestr =DATE_FORMAT(:datestr,'%Y-%m')    GROUP BY  a0.district)a0 ON a13.areaname=a0.district"+
				"		LEFT JOIN  	" + 
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0  WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"   and  shopBimgStatus='6'  and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a1 on  a13.areaname=a1.district	"+
				"		LEFT JOIN "+
				"		 (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='6' and datestr =DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a2 on  a13.areaname=a2.district       "+
				"	   LEFT JOIN "+ 
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='70' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a3 on  a13.areaname=a3.district	 "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a5 on  a13.areaname=a5.district     "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a6 on  a13.areaname=a6.district     "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a8 on  a13.areaname=a8.district         "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='73' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a9 on  a13.areaname=a9.district            "+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='71' and datestr =DATE_FORMAT(:datestr,'%Y-%m')  GROUP BY  a0.district)a11 on  a13.areaname=a11.district    	"+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr =DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a14 on  a13.areaname=a14.district"+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a15 on  a13.areaname=a15.district"+
				"		LEFT JOIN "+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m')   GROUP BY  a0.district)a16 on  a13.areaname=a16.district"+
				"		union all		" + 
				"		SELECT " + 
				"		'总计' as district," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a0.amount) THEN 0 ELSE  a0.amount END as total" + 
				"	,		 CASE" + 
				"	 WHEN   isNULL( a1.amount) THEN 0 ELSE  a1.amount END as yyzzqs," + 
				"			 CASE" + 
				"	 WHEN   isNULL( a2.amount) THEN 0 ELSE  a2.amount END as xkzqs," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a3.amount) THEN 0 ELSE  a3.amount END as cwyyzz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a5.amount) THEN 0 ELSE  a5.amount END as yyzzmh," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a6.amount) THEN 0 ELSE  a6.amount END as xkzmh," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a8.amount) THEN 0 ELSE  a8.amount END as xkzgq," + 
				"		CASE" + 
				"	 WHEN   isNULL( a9.amount) THEN 0 ELSE  a9.amount END as lzbf," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a11.amount) THEN 0 ELSE  a11.amount END as ysjz," + 
				"		CASE" + 
				"	 WHEN   isNULL( a14.amount) THEN 0 ELSE  a14.amount END as bszz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a15.amount) THEN 0 ELSE  a15.amount END as yyzzlz," + 
				"		 CASE" + 
				"	 WHEN   isNULL( a16.amount) THEN 0 ELSE  a16.amount END as xkzlz," + 
				"		IFNULL( a1.amount,0)+IFNULL( a2.amount,0)+IFNULL( a3.amount,0)+IFNULL( a5.amount,0)+" + 
				"		IFNULL( a6.amount,0)+IFNULL( a8.amount,0)+IFNULL( a9.amount,0)+IFNULL( a11.amount,0)+" + 
				"		IFNULL( a14.amount,0)+IFNULL( a15.amount,0)+IFNULL( a16.amount,0)  as wgzj" + 
				"		FROM		" + 
				"		(SELECT  district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0  where shopstate =0  and  cityno='330200'  and origin in (:origin) and platform in "+platform+"    and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a0"+
				"		,		 (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0  WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"   and  shopBimgStatus='6'  and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a1	"+
				"		,(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='6' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a2      "+
				"		 ,(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='70' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a3	 "+
				"		 , (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a5        "+
				"		,  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='65' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a6     "+
				"		, (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='87' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a8    "+
				"		,  (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='73' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a9      "+
				"		,(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopCimgStatus='71' and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a11    "+
				"		, (SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  (shopCimgStatus='72' or shopBimgStatus='72')     and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a14 ,"+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform in "+platform+"    and  shopBimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a15,"+
				"		(SELECT district,COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330200  a0 WHERE shopstate =0    and cityno ='330200'   and origin in (:origin)  and platform  in "+platform+"    and  shopCimgStatus='66'     and datestr =DATE_FORMAT(:datestr,'%Y-%m'))a16";

		// Only origin and datestr are bound; each row is a map with district, the twelve counts
		// and wgzj.
		Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("origin",origin);
		query.setString("datestr",datestr);
		List<Map<String, Object>> list = query.list();
		// Rows are returned in the order the database produces them, the 总计 row coming from the
		// second half of the UNION ALL.
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	@SuppressWarnings({ "unchecked", "deprecation" })
	private List<Map<String, Object>> getZxtxkz(Session argSession, String _endTime, String statrTime, String cityno,String origin, String pt) {
		// Returns one row per month key in the datastr table between statrTime and endTime, each
		// with the summed nums of records whose xkzwgqk is '6'.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// The month list drives the result: the LEFT JOIN keeps months without records, which get
		// amount 0. Bounds compare as strings, so with statrTime "Y-07" and endTime "Y-09-18",
		// keys Y-07, Y-08 and Y-09 qualify when datastr holds yyyy-MM strings (Y-09 sorts before
		// Y-09-18) and Y-10 does not. pt is spliced in as a literal list; cityno and origin are
		// bound.
		String sql="SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount "+
		"		from "+
		"	(SELECT datastr  from datastr)a0"+
		"	LEFT JOIN"+
		"	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount "+
		"	    FROM  dyna_wm_jgpt_rpt_zhhz a0  "+
		"			WHERE  a0.pt IN "+pt+" AND a0.origin IN (:origin) "+
		"			AND a0.cityno=:cityno"+
		"        AND a0.xkzwgqk='6' "+
		"			GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"+
		"   WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";

        // Both columns are declared as strings, so MONTH and amount arrive as String values.
        Query query =argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("amount", Hibernate.STRING);
        query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("cityno",cityno);
        query.setString("origin",origin);
        query.setString("endTime", _endTime);
        query.setString("statrTime", statrTime);
        List<Map<String, Object>> list = query.list();
        if(list.size()>0){
            result=list;
        }
        return result;

	}
	@SuppressWarnings({ "unchecked", "deprecation" })
	private List<Map<String, Object>> getZxtyyzz(Session argSession, String _endTime, String statrTime, String cityno,String origin, String pt) {
		// Same month series as getZxtxkz, but counting records whose yyzzwgqk is '6'.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Same structure as getZxtxkz: month keys from datastr, LEFT JOINed to per-month sums,
		// range compared as strings.
		String sql="SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount "+
				"		from "+
				"	(SELECT datastr  from datastr)a0"+
				"	LEFT JOIN"+
				"	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount "+
				"	    FROM  dyna_wm_jgpt_rpt_zhhz a0  "+
				"			WHERE  a0.pt IN "+pt+" AND a0.origin IN (:origin) "+
				"			AND a0.cityno=:cityno"+
				"        AND a0.yyzzwgqk='6' "+
				"			GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"+
				"  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";

	    Query query =argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("amount", Hibernate.STRING);
	    query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
	    query.setString("cityno",cityno);
	    query.setString("origin",origin);
	    query.setString("endTime", _endTime);
	    query.setString("statrTime", statrTime);
	    List<Map<String, Object>> list = query.list();
	    if(list.size()>0){
	        result=list;
	    }
	    return result;
	}
	@SuppressWarnings({ "unchecked", "deprecation" })
	private List<Map<String, Object>> getDianPu(Session argSession, String _endTime, String statrTime, String cityno,String origin, String pt) {
		// Same month series with no flag filter: amount is the summed nums of every matching
		// record per month.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// Only the pt list, origin and cityno narrow the records; months without data still appear
		// with amount 0.
		String sql="SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount "+
		"		from "+
		"	(SELECT datastr  from datastr)a0"+
		"	LEFT JOIN"+
		"	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount "+
		"	    FROM  dyna_wm_jgpt_rpt_zhhz a0  "+
		"			WHERE  a0.pt IN "+pt+" AND a0.origin IN (:origin) "+
		"			AND a0.cityno=:cityno"+
		"			GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH"+
		"  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime";
        // MONTH and amount are read as strings, like the other series helpers.
        Query query =argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("amount", Hibernate.STRING);
        query.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("cityno",cityno);
        query.setString("origin",origin);
        query.setString("endTime", _endTime);
        query.setString("statrTime", statrTime);
        List<Map<String, Object>> list = query.list();
        if(list.size()>0){
            result=list;
        }
        return result;
	}



	/**
	 * 监控事件统计（违规类型65），本月与上月各一行
	 */
	private List<Map<String, Object>> getJiankongmohu(
			Session session,
			String startTime,
			String endTime,
			String cityno,
			String origin
			) {
		// Holds two rows, endTime's month then the month before, each with the total over pt
		// '1','2','3' and one column per pt; if the query returned nothing, the empty list is
		// kept.
		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
		// Each half cross-joins four ungrouped SUM subqueries, so a row exists even without data,
		// and IFNULL turns absent sums into 0 and an absent month into 0. Records match when
		// yyzzwgqk or xkzwgqk equals '65'. The prior month is endTime moved back with
		// DATE_ADD(..., INTERVAL -1 month) and formatted yyyy-MM, so a January endTime yields
		// December of the year before.
		String sql=
				"SELECT\t\t\t\t"
				+"IFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan\t\t\t\t"
				+"FROM \t\t\t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount \t\t\t\t"
				+"FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+"\t\t\t\t) a0,"
				+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t\t\t"
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')\t\t\t\t\t"
				+")a1,"
				+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t    "
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')\t\t\t\t\t"
				+")a2,"
				+"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t    "
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')\t\t\t\t\t\t\t"
				+")a3"

				+"\t\t\t\t\tunion all  "
				+"\t\t\t\t\t\t"
				+"SELECT\t\t\t\tIFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan\t\t\t\t"
				+"FROM \t\t\t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount \t\t\t\t"
				+"FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   "
				+"AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno \tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+"\t\t\t\t\t"
				+") a0,"
				+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+" \t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+"AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\t\t\t\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')\t\t\t\t\t\t\t"
				+")a1,"
				+"\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t  "
				+"WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')\t\t\t\t\t\t"
				+")a2,"
				+"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t "
				+"  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno  \tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')\t\t\t\t\t"
				+")a3"
				;

		// All five columns are read as strings; the report parses them with Integer.valueOf later.
		Query query=session.createSQLQuery(sql)
				.addScalar("MONTH",Hibernate.STRING)
				.addScalar("total",	Hibernate.STRING)
				.addScalar("elm",	Hibernate.STRING)
				.addScalar("baidu",	Hibernate.STRING)
				.addScalar("meituan",Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Three parameters are bound; here cityno is only a filter value and the table name is
		// fixed.
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> listTmp = query.list();
		// The query's list replaces the empty one only when it has rows.
		if (listTmp.size() > 0) {
			list = listTmp;
		}
		return list;
	}

	/**
	 * 监控事件统计（违规类型70），本月与上月各一行
	 */
	private List<Map<String, Object>> getJiankongCwzz(
			Session session,
			String startTime,
			String endTime,
			String cityno,
			String origin
			) {
		// Same two-row layout as getJiankongmohu, for records whose yyzzwgqk or xkzwgqk equals
		// '70'.
		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
		// The first SELECT targets endTime's month and the second the month before, each with
		// total, elm, baidu and meituan sums.
		String sql="SELECT\t\t\t\t"
				+"IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan\t\t\t\t"
				+"FROM \t\t\t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount \t\t\t\t"
				+"FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='70' or a0.xkzwgqk='70')"
				+"\t\t\t\t) a0,"
				+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t\t\t"
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='70' or a0.xkzwgqk='70')\t\t\t\t\t"
				+")a1,"
				+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t    "
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='70' or a0.xkzwgqk='70')\t\t\t\t\t"
				+")a2,"
				+"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t    "
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno AND (a0.yyzzwgqk='70' or a0.xkzwgqk='70')\t\t\t\t\t\t\t"
				+")a3"

				+"\t\t\t\t\tunion all  "
				+"\t\t\t\t\t\t"
				+"SELECT\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan\t\t\t\t"
				+"FROM \t\t\t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount \t\t\t\t"
				+"FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   "
				+"AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno \tAND (a0.yyzzwgqk='70' or a0.xkzwgqk='70')"
				+"\t\t\t\t\t"
				+") a0,"
				+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+" \t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+"AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\t\t\t\tAND (a0.yyzzwgqk='70' or a0.xkzwgqk='70')\t\t\t\t\t\t\t"
				+")a1,"
				+"\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t  "
				+"WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno AND (a0.yyzzwgqk='70' or a0.xkzwgqk='70')\t\t\t\t\t\t"
				+")a2,"
				+"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t "
				+"  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno  \tAND (a0.yyzzwgqk='70' or a0.xkzwgqk='70')\t\t\t\t\t"
				+")a3"
				;
		// String scalars for all five columns, matching the Integer parsing in the report's zz
		// section.
		Query query=session.createSQLQuery(sql)
				.addScalar("MONTH",Hibernate.STRING)
				.addScalar("total",	Hibernate.STRING)
				.addScalar("elm",	Hibernate.STRING)
				.addScalar("baidu",	Hibernate.STRING)
				.addScalar("meituan",Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> listTmp = query.list();
		if (listTmp.size() > 0) {
			list = listTmp;
		}
		return list;
	}

	/**
	 * 监控数据：在营店铺总数及营业执照、许可证状态为6的数量和占比（按城市分表）
	 */
	public List<Map<String, Object>> getJianKongShuJu(
			Session session,
			String startTime,
			String endTime,
			String cityno,
			String origin,
			String prfrom
			) {
		// Returns one row with Long counts and Double percentages for endTime's month, or an empty
		// list when cityno is unusable or nothing comes back.
		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
		// cityno 拼入表名，只允许字母数字和下划线
		if (cityno == null || !cityno.matches("\\w+")) {
			return list;
		}
		// Same three counts and two percentages as the other getJianKongShuJu, but for datestr's
		// own month and with no platform filter. The query reads endTime, cityno and origin only.
		String sql =
				new StringBuilder()
				.append("\t"+
						"sELECT \t         " +
						"a0.amount as total,\t        " +
						"CASE\t WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as \tyyzzamount,\t\t\t\t" +
						"(CASE  " +
						"WHEN IFNULL( a0.amount,0) = 0 \tTHEN'0' " +
						"ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper,\t" +
						"        " +
						"CASE\t WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzamount,\t\t\t" +
						"(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE " +
						"ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper" +
						"\t  \t\t\t"+
						"FROM \t\t\t" +
						"  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_")
				.append(cityno)
				.append("  a0  where shopstate =0  and  cityno=:cityno   and origin in (:origin)     and datestr=DATE_FORMAT(:datestr,'%Y-%m')  ) a0,")
				.append("\t\t  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_")
				.append(cityno)
				.append("  a0  WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)     and  shopBimgStatus='6'   and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a1,")
				.append("\t\t  \t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_")
				.append(cityno)
				.append("  a0 WHERE shopstate =0    and cityno =:cityno   and origin in (:origin)     and  shopCimgStatus='6'  and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a2").toString();

		// Declared types convert the values: counts to Long and shares to Double, so a '0' from
		// the CASE branches becomes 0.0.
		Query query=session.createSQLQuery(sql)
				.addScalar("total",			Hibernate.LONG)
				.addScalar("yyzzamount",	Hibernate.LONG)
				.addScalar("yyzzper",	Hibernate.DOUBLE)
				.addScalar("xkzamount",	Hibernate.LONG)
				.addScalar("xkzper",Hibernate.DOUBLE)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// endTime is bound to the :datestr parameter, so the month used is endTime's own.
		query.setString("datestr", endTime);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		List<Map<String, Object>> listTmp = query.list();
		if (listTmp.size() > 0) {
			list = listTmp;
		}
		return list;
	}

	/**
	 * 监控事件统计（违规类型71），本月与上月各一行
	 */
	private List<Map<String, Object>> getJiankongjiazheng(
			Session session,
			String startTime,
			String endTime,
			String cityno,
			String origin
			) {
		// Same two-row layout, for records whose yyzzwgqk or xkzwgqk equals '71'.
		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
		// As in getJiankongmohu, IFNULL gives 0 for absent sums and the second SELECT uses the
		// month before endTime.
		String sql=
				"SELECT\t\t\t\t"
						+"IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan\t\t\t\t"
						+"FROM \t\t\t\t"
						+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount \t\t\t\t"
						+"FROM dyna_wm_jgpt_rpt_zhhz a0"
						+"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
						+"\t\t\t\t) a0,"
						+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
						+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
						+" \t\t\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')\t\t\t\t\t"
						+")a1,"
						+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
						+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
						+" \t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
						+"\t\t\t\t\t)a2,\t\t\t\t\t"
						+"(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
						+"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t  "
						+"  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')\t\t\t\t\t\t\t"
						+")a3"

						+"\t\t\t\t\tunion all  "
						+"\t\t\t\t\t\t"
						+"SELECT\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan\t\t\t\t"
						+"FROM \t\t\t\t"
						+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount \t\t\t\t"
						+"FROM dyna_wm_jgpt_rpt_zhhz a0"
						+"\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   "
						+"AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno \tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
						+"\t\t\t\t\t"
						+") a0,"
						+"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
						+"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
						+"\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno\t\t\t\tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')\t\t\t\t\t\t\t"
						+")a1,"
						+"\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
						+" \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t  "
						+"WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')\t\t\t\t\t\t"
						+")a2,"
						+"\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
						+"\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t "
						+"  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno=:cityno  \tAND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')\t\t\t\t\t"
						+")a3"
				;
		// String scalars for all five columns, matching the Integer parsing in the report's jz
		// section.
		Query query=session.createSQLQuery(sql)
				.addScalar("MONTH",Hibernate.STRING)
				.addScalar("total",	Hibernate.STRING)
				.addScalar("elm",	Hibernate.STRING)
				.addScalar("baidu",	Hibernate.STRING)
				.addScalar("meituan",Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> listTmp = query.list();
		if (listTmp.size() > 0) {
			list = listTmp;
		}
		return list;
	}



    // Per-platform counts of records flagged '87' for the month of endTime and the month before it.
    private List<Map<String, Object>> getJiankongchaoqi(Session session, String startTime, String endTime, String cityno,
                                                        String origin) {
        // Same two-row layout, for records whose yyzzwgqk or xkzwgqk equals '87'.
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        // Each half cross-joins four single-row sums: total over pt '1','2','3', then pt '1', '2'
        // and '3' alone.
        String sql = "SELECT" +
                "				IFNULL(a0.MONTH,0) AS MONTH," +
                "IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm," +
                "IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan" +
                "				FROM " +
                "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno" +
                "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "				) a0," +
                "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "						WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno" +
                "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					)a1," +
                "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno" +
                "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					)a2," +
                "					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" +
                "						 FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					)a3" +
                "					union all  " +
                "					SELECT" +
                "				IFNULL(a0.MONTH,0)  AS MONTH," +
                "IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm," +
                "IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan" +
                "				FROM " +
                "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                "  AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno " +
                "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					) a0," +
                "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno" +
                "				AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "							)a1," +
                "			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "						)a2," +
                "					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						 FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                "  AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno=:cityno  	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')" +
                "					)a3";
        // String scalars for all five columns, matching the Integer parsing in the report's cq
        // section.
        Query query = session.createSQLQuery(sql)
                .addScalar("MONTH", Hibernate.STRING)
                .addScalar("total", Hibernate.STRING)
                .addScalar("elm", Hibernate.STRING)
                .addScalar("baidu", Hibernate.STRING)
                .addScalar("meituan", Hibernate.STRING)
                .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("cityno", cityno);
        query.setString("endTime", endTime);
        query.setString("origin", origin);
        List list = query.list();
        if (list.size() > 0) {
            result = list;
        }
        return result;
    }

    // Per-platform share of records flagged '90' on both licences, for city 330200,
    // for the month of endTime and the month before it.
    private List<Map<String, Object>> Hglzzu(Session session, String startTime, String endTime,
                                             String cityno, String origin) {
        // Returns two rows of fractions, endTime's month first: for the total and for pt
        // '1','2','3', the summed nums of records with both flags '90' divided by the summed nums
        // of all records. For example 30 of 120 gives 0.25; a zero or absent denominator gives
        // '0'.
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        // Subqueries a10 to a13 are the denominators and a0 to a3 the numerators, all cross-joined
        // single-row sums. cityno is written into the SQL as '330200', so only endTime and origin
        // are bound.
        String sql = "SELECT " +
                "			IFNULL(a0.MONTH,0)  AS MONTH," +
                "			(CASE  WHEN IFNULL( a10.amount,0) = 0 	THEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0) END) AS totalqz," +
                "			(CASE  WHEN IFNULL( a11.amount,0) = 0 	THEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0) END) AS elmqz," +
                "			(CASE  WHEN IFNULL( a12.amount,0) = 0 	THEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0) " +
                " END) AS baiduqz," +
                "			(CASE  WHEN IFNULL( a13.amount,0) = 0 	THEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0) " +
                " END) AS meituanqz" +
                "		   FROM " +
                "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "	 AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "						) a0, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "					) a10, " +
                "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "					) a11, " +
                "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "					) a12, " +
                "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "					) a13, " +
                "							(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'  " +
                "	 AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a1, " +
                "							(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200' " +
                "  AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a2, " +
                "							(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" +
                "						 FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200' " +
                " AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a3	 " +
                " 								union all" +
                "							SELECT " +
                "			IFNULL(a0.MONTH,0)  AS MONTH," +
                "		(CASE  WHEN IFNULL( a10.amount,0) = 0 	THEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0) END) AS " +
                " totalqz," +
                "		(CASE  WHEN IFNULL( a11.amount,0) = 0 	THEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0) " +
                " END) AS elmqz," +
                "		(CASE  WHEN IFNULL( a12.amount,0) = 0 	THEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0) " +
                " END) AS baiduqz," +
                "		(CASE  WHEN IFNULL( a13.amount,0) = 0 	THEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0) " +
                " END) AS meituanqz" +
                "				 FROM " +
                "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "	 AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "						) a0, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('1','2','3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "						) a10, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')" +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "						) a11, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "						) a12, " +
                "						(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " +
                "				FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'" +
                "						) a13, " +
                "								(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('1') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200'  " +
                "	 AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a1, " +
                "								(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " +
                "						FROM dyna_wm_jgpt_rpt_zhhz a0 " +
                "				    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " +
                " AND a0.pt IN ('2') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200' " +
                "  AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "								)a2, " +
                "								(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" +
                "						 FROM dyna_wm_jgpt_rpt_zhhz a0" +
                "				    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')" +
                " AND a0.pt IN ('3') " +
                "	AND a0.origin IN (:origin) " +
                "	AND a0.cityno='330200' " +
                " AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')" +
                "							)a3	 ";

        // Values are read as strings so the report can parse them with Double.valueOf.
        Query query = session.createSQLQuery(sql)
                .addScalar("MONTH", Hibernate.STRING)
                .addScalar("totalqz", Hibernate.STRING)
                .addScalar("elmqz", Hibernate.STRING)
                .addScalar("baiduqz", Hibernate.STRING)
                .addScalar("meituanqz", Hibernate.STRING)
                .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        // The cityno argument is not bound here because the SQL text already fixes the city.
        query.setString("endTime", endTime);
        query.setString("origin", origin);
        List list = query.list();
        if (list.size() > 0) {
            result = list;
        }
        return result;
    }



	// Share (in percent) of records with both licence flags at '90', overall and per platform,
	// for the month of endTime and for the month before; each row is a map keyed by column alias.
	private List<Map<String, Object>> getJiankonghgl(Session session, String startTime, String endTime, String cityno, String origin) {
		// Percent form of Hglzzu: each share is multiplied by 100 and rounded to two places, so 30
		// of 120 gives 25.00.
		List<Map<String,Object>> result=new ArrayList<Map<String,Object>>();
		// Layout identical to Hglzzu: a0 to a3 sum both-flags-'90' records, a10 to a13 all
		// records, and a zero denominator gives '0'.
		String sql="SELECT \t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t\t\t(CASE  WHEN IFNULL( a10.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz,"
				+ "\t\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz,"
				+ "\t\t\t(CASE  WHEN IFNULL( a12.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz,"
				+ "\t\t\t(CASE  WHEN IFNULL( a13.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz"
				+ "\t\t     FROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t) a0, \t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a10, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a11, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a12, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a13, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a1, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'   AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a2, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200' \t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a3\t "
				+ "\t\t\t\t\t\t\tunion all\t\t\t\t\t\t\t"
				+ "SELECT \t\t\tIFNULL(a0.MONTH,0)  AS MONTH,\t\t(CASE  WHEN IFNULL( a10.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz,\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz,\t\t(CASE  WHEN IFNULL( a12.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz,\t\t(CASE  WHEN IFNULL( a13.amount,0) = 0 \tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz\t\t\t\t FROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t) a0, \t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t) a10, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a11, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t) a12, \t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t\t\t\t\t) a13, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a1, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount \t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 \t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200'   AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t\t)a2, \t\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') AND a0.pt IN ('3') \tAND a0.origin IN (:origin) \tAND a0.cityno='330200' \t AND (a0.yyzzwgqk ='90' AND a0.xkzwgqk ='90')\t\t\t\t\t\t)a3\t \t";
		// String scalars; the report stores these rows whole under shangyuehgl and dangyuehgl.
		Query query=session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Only endTime and origin are bound; cityno is written into the SQL as '330200'.
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if(list.size()>0){
			result=list;
		}
		return result;
	}


	/**
	 * 按平台统计 endTime 所在月及上一月的占比（小数形式）
	 */
	private List<Map<String, Object>> Czlzzu(Session session, String startTime, String endTime, String cityno,
			String origin) {
		// 查询结果
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// 创建查询SQL
		String sql ="SELECT " 
				+ "\t\t\t"
				+ "\tIFNULL(a0.MONTH,0)  AS MONTH,    "

				+ "\t(CASE "
				+ " WHEN IFNULL( a10.amount,0) = 0 " 
				+ "\tTHEN'0' "
				+ "ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0)  END) AS totalqz,"
				+ "\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0)  END) AS elmqz,"

				+ "\t\t(CASE "
				+ " WHEN IFNULL( a12.amount,0) = 0 " 
				+ "\tTHEN'0' "
				+ "ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0)  END) AS baiduqz,"

				+ "\t\t(CASE"
				+ "  WHEN IFNULL( a13.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0)  END) AS meituanqz"
				+ "\t"
				+ "\t"
				+ "\tFROM "
				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t\t " 
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')) a0,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+ " AND a0.pt IN ('1','2','3') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200') a10,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a11,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a12,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a13,"
				
				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " 
				+ " AND a0.pt IN ('1') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' "
				+ "\tAND (a0.yyzzwgqk !='6' and  a0.xkzwgqk !='6'))a1,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " 
				+ " AND a0.pt IN ('2') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' AND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t"
				+ ")a2,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" 
				+ "\t\t\t\t\t\t\t\t FROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0" 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+ " AND a0.pt IN ('3') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and  a0.xkzwgqk !='6')\t)a3\t "
				+ "\t\t\t" + "\tunion all" 			
				+ "\t\tSELECT " 
				+ "\t\t\t" + "\tIFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0) " 
				+ "END) AS totalqz,"

				+ "\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0)  END) AS elmqz,"

				+ "\t\t(CASE " 
				+ " WHEN IFNULL( a12.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0) " 
				+ "END) AS baiduqz,"

				+ "\t\t(CASE  WHEN IFNULL( a13.amount,0) = 0 "
				+ "\tTHEN'0' " 
				+ "ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0)  "
				+ "END) AS meituanqz       FROM "
				+ "\t\t"
				+ "(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t\t " 
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')) a0,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a10,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a11,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr =DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a12,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr =DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a13,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('1') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' " 
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6'))a1,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('2') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' AND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t"
				+ ")a2,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t\t\t FROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0" 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t)a3;\t\t\t";
		// 初始化Query对象
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// 设置查询参数
		query.setString("origin", origin);
		// The two SELECTs give endTime's month and then the month before, each with four
		// fractions: records whose yyzzwgqk and xkzwgqk both differ from '6' over all records, for
		// all platforms and for pt '1', '2', '3'. Under SQL comparison rules a record with a NULL
		// flag is not counted in the numerator. cityno is fixed to '330200' in the SQL, so only
		// endTime and origin are bound.
		query.setString("endTime", endTime);
		// 执行查询
		List list = query.list();
		// The two rows come back as maps of strings; the report calls this method eight times, and
		// each call runs the query again.
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * 获取监控处置率（百分比，保留两位小数）
	 */
	private List<Map<String, Object>> getJiankongczl(Session session, String startTime, String endTime, String cityno,
			String origin) {
		// 查询结果
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		// 创建查询SQL
		String sql ="SELECT " 
				+ "\t\t\t"
				+ "\tIFNULL(a0.MONTH,0)  AS MONTH,    "

				+ "\t(CASE "
				+ " WHEN IFNULL( a10.amount,0) = 0 " 
				+ "\tTHEN'0' "
				+ "ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz,"
				+ "\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz,"

				+ "\t\t(CASE "
				+ " WHEN IFNULL( a12.amount,0) = 0 " 
				+ "\tTHEN'0' "
				+ "ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz,"

				+ "\t\t(CASE"
				+ "  WHEN IFNULL( a13.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz"
				+ "\t"
				+ "\t"
				+ "\tFROM "
				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t\t " 
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')) a0,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+ " AND a0.pt IN ('1','2','3') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200') a10,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a11,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a12,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " + " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a13,"
				
				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " 
				+ " AND a0.pt IN ('1') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' "
				+ "\tAND (a0.yyzzwgqk !='6' and  a0.xkzwgqk !='6'))a1,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') " 
				+ " AND a0.pt IN ('2') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' AND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t"
				+ ")a2,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" 
				+ "\t\t\t\t\t\t\t\t FROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0" 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+ " AND a0.pt IN ('3') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and  a0.xkzwgqk !='6')\t)a3\t "
				+ "\t\t\t" + "\tunion all" 			
				+ "\t\tSELECT " 
				+ "\t\t\t" + "\tIFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) " 
				+ "END) AS totalqz,"

				+ "\t\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " 
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz,"

				+ "\t\t(CASE " 
				+ " WHEN IFNULL( a12.amount,0) = 0 "
				+ "\tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) " 
				+ "END) AS baiduqz,"

				+ "\t\t(CASE  WHEN IFNULL( a13.amount,0) = 0 "
				+ "\tTHEN'0' " 
				+ "ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) "
				+ "END) AS meituanqz       FROM "
				+ "\t\t"
				+ "(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t\t " 
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')) a0,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a10,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a11,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr =DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a12,"

				+ "\t\t(SELECT a0.datestr as MONTH,"
				+ "sum(ifnull(a0.nums,0)) AS amount " + "\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0\t\t\t\t\t\t "
				+ " WHERE a0.datestr =DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " + " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " + "\tAND a0.cityno='330200') a13,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('1') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' " 
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6'))a1,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " 
				+ "\t\t\t\t\t\t\t\tFROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0 " 
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('2') " 
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' AND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t"
				+ ")a2,"

				+ "\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t\t\t FROM "
				+ "dyna_wm_jgpt_rpt_zhhz a0" 
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') " 
				+ " AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) " 
				+ "\tAND a0.cityno='330200'"
				+ "\tAND (a0.yyzzwgqk !='6' and a0.xkzwgqk !='6')\t)a3;\t\t\t";
		// 初始化Query对象
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// 设置查询参数
		query.setString("origin", origin);
		// Percentage version of Czlzzu: ROUND(share * 100, 2) for records whose flags both differ
		// from '6', so 90 of 120 gives 75.00. It binds only endTime and origin, with cityno fixed
		// to '330200' in the SQL.
		query.setString("endTime", endTime);
		// 执行查询
		List list = query.list();
		// Index 0 is endTime's month and index 1 the month before, the order the report's czl
		// section reads.
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}



	/**
	 * Ratio of records flagged '6' (yyzzwgqk or xkzwgqk) to all records, in total and per platform,
	 * for the month of endTime and the month before it.
	 */
	private List<Map<String, Object>> Zzqsldb( Session session, String startTime,
			String endTime,String cityno,String origin) {
		// Returns two rows of fractions for records flagged '6' on either licence over all
		// records, endTime's month first, with cityno fixed to '330200' in the SQL.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		// Numerators a0 to a3 use either flag '6', denominators a10 to a13 all records, each split
		// into the total over pt '1','2','3' and one subquery per pt.
		sql.append("SELECT\t\t\t\t"
				+ "IFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0)  END) AS totalqz,"
				+ "\t(CASE  WHEN IFNULL( a11.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0)  END) AS elmqz,"
				+ "\t(CASE  WHEN IFNULL( a12.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0)  END) AS baiduqz,"
				+ "\t(CASE  WHEN IFNULL( a13.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0)  END) AS meituanqz"
				+ "\t\t\tFROM "
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t\t\t\t\t\t\t) a0,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a10,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a11,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a12,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a13,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6'))a1,"
				+ "\t\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t)a2,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t)a3"
				+ "\t\t\t\t\tunion all  "
				+ "\t\t\t\t\t\tSELECT"
				+ "\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a0.amount,0) / IFNULL( a10.amount,0)  END) AS totalqz,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a1.amount,0) / IFNULL( a11.amount,0)  END) AS elmqz,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a2.amount,0) / IFNULL( a12.amount,0)  END) AS baiduqz,"
				+ "\t(CASE  WHEN IFNULL( a10.amount,0) = 0 "
				+ "\tTHEN'0' ELSE IFNULL(a3.amount,0) / IFNULL( a13.amount,0)  END) AS meituanqz"
				+ "\t\t\tFROM "
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')) a0,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a10,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a11,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a12,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a13,"
				+ "\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t)a1,"
				+ "\t\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t\t)a2,"
				+ "\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno='330200' \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "\t\t)a3"
				+ "\t\t");
		Query query = session.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// Only endTime and origin are bound.
		query.setString("endTime", endTime);
	
		query.setString("origin", origin);
		
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	
	/**
	 * Same ratios as Zzqsldb, as percentages rounded to two decimals.
	 */
	private List<Map<String, Object>> getJiankongzzqsl(Session session, String startTime,
			String endTime,String cityno,String origin) {
		// Percent form of Zzqsldb rounded to two places: 15 flagged out of 60 gives 25.00. It
		// feeds the report's zzqsl section through the qz keys.
		List<Map<String, Object>> result = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		// Each share is guarded by its own denominator, giving '0' when a platform has no records
		// for that month.
		sql.append("SELECT\t\t\t\t" + 
				"IFNULL(a0.MONTH,0)  AS MONTH," + 
				"\t(CASE  WHEN IFNULL( a10.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz," + 
				"\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz," + 
				"\t(CASE  WHEN IFNULL( a12.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz," + 
				"\t(CASE  WHEN IFNULL( a13.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz" + 
				"\t\t\tFROM " + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t\t\t\t\t\t\t) a0," + 
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a10," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a11," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a12," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a13," + 
				"\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 " + 
				"\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6'))a1," + 
				"\t\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 " + 
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t)a2," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" + 
				"\t\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') " + 
				"\tAND a0.origin IN (:origin) " + 
				"\tAND a0.cityno='330200' \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t)a3" + 
				"\t\t\t\t\tunion all  " + 
				"\t\t\t\t\t\tSELECT" + 
				"\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH," + 
				"\t(CASE  WHEN IFNULL( a10.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS totalqz," + 
				"\t(CASE  WHEN IFNULL( a11.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS elmqz," + 
				"\t(CASE  WHEN IFNULL( a12.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS baiduqz," + 
				"\t(CASE  WHEN IFNULL( a13.amount,0) = 0 " + 
				"\tTHEN'0' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS meituanqz" + 
				"\t\t\tFROM " + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')) a0," + 
				"\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a10," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a11," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200') a12," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'\t) a13," + 
				"\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 " + 
				"\t\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t)a1," + 
				"\t\t\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount " + 
				"\t\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 " + 
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') " + 
				"\tAND a0.origin IN (:origin) \tAND a0.cityno='330200'  AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t\t)a2," + 
				"\t\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount" + 
				"\t\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0" + 
				"\t\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') " + 
				"\tAND a0.origin IN (:origin) " + 
				"\tAND a0.cityno='330200' \tAND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')" + 
				"\t\t)a3" + 
				"\t\t");
		// String scalars so the report can parse the shares with Double.valueOf.
		Query query = session.createSQLQuery(sql.toString())
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}




	/**
	 * 取得监控质证情况
	 * @param argSession
	 * @param strTime
	 * @param endTime
	 * @param cityno
	 * @param origin
	 * @return
	 */
	private List<Map<String,Object>> getJiankongzzqs(Session argSession,String strTime,String endTime,String cityno,String origin){
		// Two rows of summed nums for records with yyzzwgqk or xkzwgqk equal to 6, endTime's month
		// first, split into the total for pt '1','2','3' and one column per pt.
		List<Map<String,Object>> result = new ArrayList<Map<String, Object>>();
		// The flags are compared with the number 6 rather than the string '6', so the database
		// evaluates a numeric comparison; the previous month is derived from endTime with
		// DATE_ADD(..., INTERVAL -1 month).
		String sql = "SELECT\t\t"
				+ "IFNULL(a0.MONTH,0)  AS MONTH,"
				+ "IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,"
				+ "IFNULL(a2.amount,0) AS baidu,"
				+ "IFNULL(a3.amount,0) AS meituan"
				
				+ "\t\tFROM \t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t) a0,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+" AND a0.pt IN ('1') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t)a1,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+" AND a0.pt IN ('2') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t)a2,"
				+"\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+"\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+" AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t\t\t)a3"
				+"\t\t\tunion all  "
				
				+"\t\t\t\tSELECT\t\t"
				+"IFNULL(a0.MONTH,0)  AS MONTH,"
				+"IFNULL(a0.amount,0) AS total,"
				+"IFNULL(a1.amount,0) AS elm,"
				+"IFNULL(a2.amount,0) AS baidu,"
				+"IFNULL(a3.amount,0) AS meituan"
				
				+"\t\tFROM \t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+" AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+"\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t) a0,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('1') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\t\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				
				+"\t\t\t\t\t)a1,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('2') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t\t)a2,"
				+"\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+" AND a0.pt IN ('3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno  \tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+"\t\t\t)a3"
				;
		// Five string scalars make every value a String, which the report later parses with
		// Integer.valueOf.
		Query query = argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("total",Hibernate.STRING).addScalar("elm",Hibernate.STRING).addScalar("baidu",Hibernate.STRING).addScalar("meituan",Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin",origin);
		List list =query.list();
		if(list.size()>0){
			result=list;
		}
		return result;
	}
	/**
	 * 取得监控情况数据
	 * @param argSession
	 * @param StrTime
	 * @param endTime
	 * @return
	 */
	private List<Map<String,Object>> getJiankong(Session argSession,String StrTime,String endTime,String cityno,String origin){
		// Two rows of summed nums with no flag filter, endTime's month first: total covers pt
		// '1','2','3', while elm, baidu and meituan cover pt '1', '2' and '3' alone.
		List<Map<String,Object>> result = new ArrayList<Map<String, Object>>();
		// StrTime does not appear in the SQL; both months come from endTime. An absent month
		// yields MONTH 0 and zero amounts through IFNULL.
		String sql = "SELECT IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+"\tFROM \t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+"\t\t\t) a0,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0    " 
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+" AND a0.pt IN ('1') \tAND a0.origin IN (:origin) "
										
										+ "\t\t\t\tAND a0.cityno=:cityno "
										+ " "
				+"\t\t\t)a1,"
				
				+"\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0    " 
				+"WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('2') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a2,"
				+"\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+"\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
				+" AND a0.pt IN ('3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a3"
				+"\t\t\tunion all  "
				
				+"\t\t\t\tSELECT\t\t"
				+"IFNULL(a0.MONTH,0) as MONTH,"
				+"IFNULL(a0.amount,0) AS total,"
				+"IFNULL(a1.amount,0) AS elm,"
				+"IFNULL(a2.amount,0) AS baidu,"
				+"IFNULL(a3.amount,0) AS meituan"
				
				+"\t\tFROM \t\t"
				+"(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\tWHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('1','2','3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno"
				+" "
				+"\t\t\t) a0,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('1') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a1,"
				+"\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('2') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a2,"
				+"\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+" AND a0.pt IN ('3') \tAND a0.origin IN (:origin) "
				+"\tAND a0.cityno=:cityno "
				+" "
				+"\t\t\t)a3"
				;
		// All five values come back as strings, the form the report passes through
		// ObjectUtils.toString and Integer.valueOf.
		Query query = argSession.createSQLQuery(sql).addScalar("MONTH",Hibernate.STRING).addScalar("total",Hibernate.STRING).addScalar("elm",Hibernate.STRING).addScalar("baidu",Hibernate.STRING).addScalar("meituan",Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin",origin);
		List list =query.list();
		if(list.size()>0){
			result=list;
		}
		return result;
	}
	
	/**
	 * Converts an origin code to its display text.
	 */
	private String getorigin(String originCode){
		String origin = "";
		// The comparison calls equals on the literal, so a null code falls through and returns the
		// empty string.
		if("1".equals(originCode)){
			origin="移动端";
		}else if("2".equals(originCode)){
			origin="网页端";
		}
		return origin;
	}
	
	/**
	 * 取得地区名称
	 * @param argSession
	 * @return
	 */
	public Map<String, Object> areano(Session argSession,String cityno){
		Map<String,Object> result = new HashMap<String, Object>();
		// Looks up an area's name in dyna_wm_area_clone by its number, which is bound as a
		// parameter.
		String sql = " select areaname from dyna_wm_area_clone where areano=:cityno";
		Query query = argSession.createSQLQuery(sql)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		List list =query.list();
		// Takes the first row only: with no match, list.get(0) throws IndexOutOfBoundsException,
		// and with several matches the rest are ignored.
		result=(Map<String, Object>) list.get(0);
		// The map is returned whatever its size.
		if(result.size()>0){}
		return result;
	}
	
	/**
	 * 入口
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
        // Manual run: obtains the current SessionContext and then its Hibernate session.
        SessionContext currentContext = EntityManagerUtil.currentContext();
        
        Session hsession = currentContext.getHibernateSession();
        
        // Gets the Word template instance of type CODE_PARTITION_TEMPLATE bound to that session.
        IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.CODE_PARTITION_TEMPLATE,hsession);
        System.out.println("cccc");
        // Requests a document with a start date, an end date, city number 330200, a company name,
        // origin code "1" and an empty final argument; the printed markers bracket this call in
        // the console output.
        iWordTemplate.createWord(hsession, "2016-06-01", "2018-09-18","330200","示例公司","1","");
        System.out.println("dddd");
    }
}
