/*
 * Maps a WordTemplateType to a newly created report generator behind the IWordTemplate interface.
 * Callers pick a report kind and then call createWord on the result. Each call builds a new
 * instance, and nothing is cached or shared between calls.
 */
package bbs.template;

import bbs.template.impl.AppWordTemplate;
import bbs.template.impl.BianDongBaoBiaoWordTemplate;
import bbs.template.impl.ChineBdlExcelTemplate;
import bbs.template.impl.CityBdlExcelTemplate;
import bbs.template.impl.ComparativeMonthWordTemplate;
import bbs.template.impl.DaMaFenQuWordTemplate;
import bbs.template.impl.FenQuDuiBiWordTemplate;
import bbs.template.impl.FenQuShiWordTemplate;
import bbs.template.impl.HaiKouMonthWordTemplate;
import bbs.template.impl.JingYingShiTiWordTemplate;
import bbs.template.impl.NianDuJianCeWordTemplate;
import bbs.template.impl.NingBoMonthWordeTemplate;
import bbs.template.impl.NonPartitionCityWordTemplate;
import bbs.template.impl.ProNPWordTemplate;
import bbs.template.impl.ProvinceBdlExcelTemplate;
import bbs.template.impl.QuanGuoExcelTemplate;
import bbs.template.impl.ShengBuFenQuWordTemplate;
import bbs.template.impl.SingleWordTemplate;
import bbs.template.impl.WebWordTemplate;

import org.hibernate.Session;

public class WordTemplateMng {
	
	/**
	 * Tests the type against nineteen constants in turn with identity comparison, and the first
	 * match decides. Any other value, including null, reaches the final exception, so the method
	 * never returns null.
	 */
	public static IWordTemplate getUserInstance(WordTemplateType wordTemplateType, Session argSession) throws Exception{
		IWordTemplate result = null;
		if(wordTemplateType == WordTemplateType.APP_TEMPLATE){
			result = new AppWordTemplate();
		}else if(wordTemplateType == WordTemplateType.WEB_TEMPLATE){
			result = new WebWordTemplate();
		}else if(wordTemplateType == WordTemplateType.SINGLE_TEMPLATE){
			result = new SingleWordTemplate();
		}else if(wordTemplateType == WordTemplateType.PROVINCIAL_NON_TEMPLATE){
			result = new ProNPWordTemplate();
		}else if(wordTemplateType == WordTemplateType.COMPARATIVE_MONTH_TEMPLATE){
			result = new ComparativeMonthWordTemplate();
		}else if(wordTemplateType == WordTemplateType.NINGBO_CITY_MONTH_TEMPLATE){
			result = new NingBoMonthWordeTemplate();
		}else if(wordTemplateType == WordTemplateType.HAIKOU_CITY_MONTH_TEMPLATE){
			result = new HaiKouMonthWordTemplate();
		}else if(wordTemplateType == WordTemplateType.PARTITION_NON_DISTRCT){
			result = new ShengBuFenQuWordTemplate();
		}else if(wordTemplateType == WordTemplateType.NON_PARTITION_CITY_TEMPLATE){
			result = new NonPartitionCityWordTemplate();
		}else if(wordTemplateType == WordTemplateType.PARTITION_CITY_REPORT){
			result = new FenQuShiWordTemplate();
		}else if(wordTemplateType == WordTemplateType.CODE_PARTITION_TEMPLATE){
			result = new DaMaFenQuWordTemplate();
		}else if(wordTemplateType == WordTemplateType.ECONOMICS_ENTITY_TEMPLATE){
			result = new JingYingShiTiWordTemplate();
		}else if(wordTemplateType == WordTemplateType.YEAR_MONITOR_PRESENTATION){
			result = new NianDuJianCeWordTemplate();
		}else if (wordTemplateType == WordTemplateType.GENERATE_DATA_EXCEL_CITYNO) {
			result = new CityBdlExcelTemplate();
		}else if (wordTemplateType == WordTemplateType.GENERATE_DATA_EXCEL_PROVINCE) {
			result = new ProvinceBdlExcelTemplate();
		}else if (wordTemplateType == WordTemplateType.GENERATE_DATA_EXCEL_CHINE) {
			result = new ChineBdlExcelTemplate();
		}else if (wordTemplateType == WordTemplateType.RESERVE_TEMPLATE_ONE) {
			// The two reserve slots are bound to QuanGuoExcelTemplate and FenQuDuiBiWordTemplate,
			// so a type's name alone does not tell which generator runs; check this chain before
			// renaming either type.
			result = new QuanGuoExcelTemplate();
		}else if (wordTemplateType == WordTemplateType.RESERVE_TEMPLATE_TWO) {
			result = new FenQuDuiBiWordTemplate();
		}else if (wordTemplateType == WordTemplateType.GENERATE_DATA_EXCEL_THREE) {
			result = new BianDongBaoBiaoWordTemplate();
		}else{
			// Reached for any type without a branch above, which callers receive as a checked
			// Exception reporting an unimplemented template type.
			throw new Exception("未实现的模版类型");
		}
		return result;
	}

}
