/*
 * Derives month boundaries from a yyyy-MM-dd string. Each method parses the input with one shared
 * formatter and shifts a Calendar by a month offset. It then sets the day to 1 or to that month's
 * actual maximum and returns the result either formatted back to yyyy-MM-dd or as a Date. The
 * three map methods bundle several of these results into a HashMap under the public key constants.
 * daysBetween counts whole days between two such strings, and bad input surfaces as
 * ParseException.
 */
package bbs.utils;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateUtils {

	/**
	 * This is one static formatter shared by every method. parse and format are overridden as
	 * synchronized because SimpleDateFormat keeps mutable internal state, and concurrent callers
	 * would otherwise interleave on it.
	 */
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd") {
		private static final long serialVersionUID = 1L;

		@Override
		public synchronized Date parse(String source, ParsePosition pos) {
			return super.parse(source, pos);
		}

		@Override
		public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(date, toAppendTo, pos);
		}
	};
	/** Key 上个月的第一天 */
	public static String FrontMonth_First = "FrontMonth_First";
	/** Key 上个月的最后一天 */
	public static String FrontMonth_Last = "FrontMonth_Last";
	/** Key 上上个月的第一天 */
	public static String Front_FrontMonth_First = "Front_FrontMonth_First";
	/** Key 上上个月的最后一天 */
	public static String Front_FrontMonth_Last = "Front_FrontMonth_Last";
	/** Key 上个月的第一天 */
	public static String FrontMonth_First_Date = "FrontMonth_First_Date";
	
	/** Key 上个月的最后一天 */
	public static String FrontMonth_Last_Date = "FrontMonth_Last_Date";
	/** Key 上上个月的第一天 */
	public static String Front_FrontMonth_First_Date = "Front_FrontMonth_First_Date";
	/** Key 上上个月的最后一天 */
	public static String Front_FrontMonth_Last_Date = "Front_FrontMonth_Last_Date";
	
	/** Key 本月第一天 */
	public static String Month_First = "Month_First";
	/** Key 本月的最后一天 */
	public static String Month_Last = "Month_Last";
	/** Key 本月第一天 */
	public static String Month_First_Date = "Month_First_Date";
	/** Key 本月的最后一天 */
	public static String Month_Last_Date = "Month_Last_Date";
	
	private static String firstDay;  
    private static String lastDay;  
	
	/** 获取月第一天 */
	public static String getMonthFirstDay(String day) throws ParseException{
		// The parsed value is midnight of that day in the default time zone, and the Date variants
		// return that time unchanged.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		// Adding 0 months leaves the date as it is, so the result is the first of the input's own
		// month; for example, 2018-02-06 gives 2018-02-01.
		calendar.add(Calendar.MONTH, 0);  
		//设置为1号,当前日期既为本月第一天 
		calendar.set(Calendar.DAY_OF_MONTH,1);
		return format.format(calendar.getTime());
	}
	
	public static Date getMonthFirstDay_Date(String day) throws ParseException{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		calendar.add(Calendar.MONTH, 0);  
		//设置为1号,当前日期既为本月第一天 
		calendar.set(Calendar.DAY_OF_MONTH,1);
		return calendar.getTime();
	}
	
	/** 获取月最后一天 */
	public static String getMonthLastDay(String day) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		// getActualMaximum reads the length of the month the calendar is in, so 2018-02-06 gives
		// 2018-02-28 and 2020-02-10 gives 2020-02-29.
		calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return format.format(calendar.getTime());
	}
	
	public static Date getMonthLastDay_Date(String day) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}
	
	/** 获取上个月第一天 */
	public static String getFrontMonthFirstDay(String day) throws ParseException{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		// The month is stepped back before the day is set. 2018-03-31 minus one month clamps to
		// 2018-02-28, and day 1 then gives 2018-02-01.
		calendar.add(Calendar.MONTH, -1);  
		//设置为1号,当前日期既为该月第一天 
		calendar.set(Calendar.DAY_OF_MONTH,1);
		return format.format(calendar.getTime());
	}
	
	/** 获取上个月最后一天 */
	public static String getFrontMonthLastDay(String day) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		calendar.add(Calendar.MONTH, -1);  
		// The maximum is read after the month shift, so 2018-03-06 yields 2018-02-28 rather than a
		// 31st.
		calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return format.format(calendar.getTime());
	}
	
	/** 获取前 x 月第一天 */
	public static String getFrontMonthFirstDay(String day,int amount) throws ParseException{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		calendar.add(Calendar.MONTH, amount);  
		//设置为1号,当前日期既为该月第一天 
		calendar.set(Calendar.DAY_OF_MONTH,1);
		return format.format(calendar.getTime());
	}
	
	/** 获取前 x 月最后一天 */
	public static String getFrontMonthLastDay(String day,int amount) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		calendar.add(Calendar.MONTH, amount);  
		// For 2018-03-05, -2 lands in January, and the maximum then gives 2018-01-31.
		calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return format.format(calendar.getTime());
	}
	
	/** 获取上个月第一天 */
	public static Date getFrontMonthFirstDay_Date(String day) throws ParseException{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		calendar.add(Calendar.MONTH, -1);  
		//设置为1号,当前日期既为该月第一天 
		calendar.set(Calendar.DAY_OF_MONTH,1);
		return calendar.getTime();
	}
	
	/** 获取上个月最后一天 */
	public static Date getFrontMonthLastDay_Date(String day) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(format.parse(day));
		calendar.add(Calendar.MONTH, -1);  
		calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}
	
	/** 获取上个月第一天和最后一天 将返回值放到 map <br />
	 * 使用:<br />
	 * 上个月第一天 DateUtils.FrontMonth_First<br />
	 * 上个月最后一天 DateUtils.FrontMonth_Last<br />
	 * 上个月第一天(Date) DateUtils.FrontMonth_First_Date<br />
	 * 上个月最后一天(Date) DateUtils.FrontMonth_Last_Date
	 * */
	public static Map<String,Object>  getFrontMonth(String day) throws ParseException{
		// day is parsed separately for each entry, so a bad string throws on the first call and no
		// partial map is returned.
		Map<String,Object> result = new HashMap<String,Object>();
		result.put(FrontMonth_First, getFrontMonthFirstDay(day));
		result.put(FrontMonth_Last, getFrontMonthLastDay(day));
		result.put(FrontMonth_First_Date, getFrontMonthFirstDay_Date(day));
		result.put(FrontMonth_Last_Date, getFrontMonthLastDay_Date(day));
		return result;
	}
	
	/** 获取当月第一天、最后一天、上个月第一天和最后一天 将返回值放到 map <br />
	 * 使用:<br />
	 * 上个月第一天 DateUtils.FrontMonth_First<br />
	 * 上个月最后一天 DateUtils.FrontMonth_Last<br />
	 * 当月第一天 DateUtils.Month_First<br />
	 * 当月的最后一天 DateUtils.Month_Last<br />
	 * */
	public static Map<String,Object>  getMonth_Day(String day) throws ParseException{
		// Every value here is a String. For 2018-03-06 the map holds 2018-02-01, 2018-02-28,
		// 2018-03-01 and 2018-03-31.
		Map<String,Object> result = new HashMap<String,Object>();
		result.put(FrontMonth_First, getFrontMonthFirstDay(day));
		result.put(FrontMonth_Last, getFrontMonthLastDay(day));
		result.put(Month_First, getMonthFirstDay(day));
		result.put(Month_Last, getMonthLastDay(day));
		return result;
	}
	
	/** 获取当月、上个月和上上个月的第一天和最后一天 将返回值放到 map <br />
	 * 使用:<br />
	 * 上上个月第一天 DateUtils.Front_FrontMonth_First<br />
	 * 上上个月最后一天 DateUtils.Front_FrontMonth_Last<br />
	 * 上个月第一天 DateUtils.FrontMonth_First<br />
	 * 上个月最后一天 DateUtils.FrontMonth_Last<br />
	 * 当月第一天 DateUtils.Month_First<br />
	 * 当月的最后一天 DateUtils.Month_Last<br />
	 * */
	public static Map<String,Object>  getDoubleFrontMonth_Day(String day) throws ParseException{
		Map<String,Object> result = new HashMap<String,Object>();
		// Offset -2 selects the month two before day; the previous- and current-month entries come
		// from the one-argument helpers.
		result.put(Front_FrontMonth_First, getFrontMonthFirstDay(day,-2));
		result.put(Front_FrontMonth_Last, getFrontMonthLastDay(day,-2));
		result.put(FrontMonth_First, getFrontMonthFirstDay(day));
		result.put(FrontMonth_Last, getFrontMonthLastDay(day));
		result.put(Month_First, getMonthFirstDay(day));
		result.put(Month_Last, getMonthLastDay(day));
		return result;
	}
	
	
	/**
	 * Manual run that prints sample results for fixed dates.
	 */
	public static void main(String[] args) throws ParseException {
		System.out.println(getMonth_Day("2018-03-06"));
		System.out.println(getMonthFirstDay("2018-02-06"));
		System.out.println(getMonthLastDay("2018-02-06"));
		System.out.println(getFrontMonthFirstDay("2018-02-06"));
		System.out.println(getFrontMonthLastDay("2018-02-06"));
		System.out.println(getDoubleFrontMonth_Day("2018-03-05"));
	}
	
	/**  
     * 计算两个日期之间相差的天数  
     * @param smdate 较小的时间 
     * @param bdate  较大的时间 
     * @return 相差天数 
     * @throws ParseException  
     */    
	public static int daysBetween(String smdate,String bdate) throws ParseException    
	{    
	    // This method builds its own local formatter instead of using the shared synchronized one.
	    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");    
	    Calendar cal = Calendar.getInstance();    
	    cal.setTime(sdf.parse(smdate));    
	    long time1 = cal.getTimeInMillis();                 
	    cal.setTime(sdf.parse(bdate));    
	    long time2 = cal.getTimeInMillis();         
	    // The millisecond difference is divided by 86,400,000, and integer division truncates
	    // toward zero. So 2018-01-01 to 2018-01-31 gives 30, and swapping the arguments gives -30.
	    long between_days=(time2-time1)/(1000*3600*24);  
	        
	    return Integer.parseInt(String.valueOf(between_days));           
	}   
}
