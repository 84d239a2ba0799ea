/*
 * Defines the contract for report generators. createWord takes a Hibernate session plus city,
 * province, date and month arguments and returns a String, and any extra inputs go through the
 * trailing varargs.
 */
package bbs.template;

import org.hibernate.Session;

public interface IWordTemplate {
	
	/**
	 * Report kinds are coded as the decimal strings 1 to 25. Callers must compare them with
	 * equals, not ==, and a new code must not reuse an existing number.
	 */
	String REPORT_OLD_TYPE = "1";
	String REPORT_SINGLE_TYPE = "2";
	String REPORT_PROVICE_NON_PARTITION = "3";
	String COMPARATIVE_MONTH_TYPE = "4";
	String NINGBO_MONTH_TYPE = "5";
	String HAIKOU_MONTH_TYPE = "6";
	String PARTITION_NON_DISTRCT = "7";
	String PARTITION_CITY_REPORT = "8";
	String CODE_PARTITION_TEMPLATE = "9";
	String ECONOMICS_ENTITY_TEMPLATE = "10";
	String YEAR_MONITOR_PRESENTATION = "11";
	
	String GENERATE_DATA_EXCEL_CITYNO = "12";
	String GENERATE_DATA_EXCEL_PROVINCE = "13";
	String GENERATE_DATA_EXCEL_CHINE = "14";
	
	String RESERVE_TEMPLATE_ONE = "15";
	String RESERVE_TEMPLATE_TWO = "16";
	String GENERATE_DATA_EXCEL_THREE = "17";//变动报表模板
	
	String GENERATE_DATA_EXCEL_FOUR = "18";
	String GENERATE_DATA_EXCEL_FIVE = "19";
	String GENERATE_DATA_EXCEL_SIX = "20";
	String GENERATE_DATA_EXCEL_SEVEN = "21";
	String GENERATE_DATA_EXCEL_EIGHT = "22";
	
	String CODE_KAIKOU_TEMPLATE = "23";//开口图(码参)
	String CODE_HUZHOU_TEMPLATE = "24";//湖州图(码参)
	String CODE_NINGBO_TEMPLATE = "25";//宁波图(码参)
	
	public String createWord(Session session, String city, String province, String a_begin_data, String d_begin_data, String current_month, String ht,Object... objects) throws Exception;

}
