/*
 * Maps each DataAssemblyType to the IDataAssembly implementation that builds that report's data,
 * returning a fresh instance on every call. Template classes ask it for an assembler by type and
 * then call getMonitoringReport on the result. The templates here request SINGLE_PLATFORM,
 * PARTITION_NON_DISTRCT and RESERVE_TEMPLATE_ONE. A type without a branch, including null, ends in
 * an exception rather than a null return.
 */
package bbs.templatedata;

import bbs.templatedata.impl.BianDongBaoBiaoDataAssembly;
import bbs.templatedata.impl.ChineBdDataAssembly;
import bbs.templatedata.impl.CityBdDataAssembly;
import bbs.templatedata.impl.ComparativeMonthDataAssembly;
import bbs.templatedata.impl.FenQuDuiBiDataAssembly;
import bbs.templatedata.impl.FenQuShiBaoBiaoDataAssembly;
import bbs.templatedata.impl.HAIKOUDataAssembly;
import bbs.templatedata.impl.JingYingShiTiDataAssembly;
import bbs.templatedata.impl.NewDmAssembly;
import bbs.templatedata.impl.NewHaiKouDataAssembly;
import bbs.templatedata.impl.NewHuZhouDataAssembly;
import bbs.templatedata.impl.NewNingBoDataAssembly;
import bbs.templatedata.impl.NianDuJianCeDataAssembly;
import bbs.templatedata.impl.NingBoDataAssembly;
import bbs.templatedata.impl.NonPartitionCityDataAssembly;
import bbs.templatedata.impl.ProNPDataAssembly;
import bbs.templatedata.impl.ProvinceBdDataAssembly;
import bbs.templatedata.impl.QuanGuoQsDataAssembly;
import bbs.templatedata.impl.ShengBuFenQuDataAssembly;
import bbs.templatedata.impl.SingleDataAssembly;

import org.hibernate.Session;

/**
 * Holds only a static factory method and no fields, so it never needs an instance.
 */
public class DataAssemblyMng {

	/**
	 * The if-else chain compares enum constants by reference from top to bottom, and the first
	 * match wins. Each branch calls a no-argument constructor, so no assembler state is shared
	 * between calls or between types.
	 */
	public static IDataAssembly getDataAssemblyInstance(DataAssemblyType dataAssemblyType,Session argSession) throws Exception{
		// Stays null only until a branch assigns it. Because the final else throws, null is never
		// returned.
		IDataAssembly result = null;
		// Adding a report type means adding a branch to this chain, e.g. RESERVE_TEMPLATE_TWO
		// yields a FenQuDuiBiDataAssembly. An enum constant with no branch, or a null argument
		// (since null == constant is false), reaches the final else and throws 未实现的模版数据源类型.
		if(dataAssemblyType==DataAssemblyType.SINGLE_PLATFORM)
			result = new SingleDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.PROVINCIAL_NON_PARTITION)
			result = new ProNPDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.COMPARATIVE_MONTH)
			result = new ComparativeMonthDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.NINGBO_CITY_MONTH)
			result = new NingBoDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.HAIKOU_CITY_MONTH)
			result = new HAIKOUDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.PARTITION_NON_DISTRCT)  //调用省部分区模板
			result = new ShengBuFenQuDataAssembly(); 
		else if(dataAssemblyType==DataAssemblyType.NON_PARTITION_CITY)
			result = new NonPartitionCityDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.PARTITION_CITY_REPORT)  //新版分区时报
			result = new FenQuShiBaoBiaoDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.CODE_PARTITION_TEMPLATE) //新DM报表
			result = new NewDmAssembly();
		else if(dataAssemblyType==DataAssemblyType.ECONOMICS_ENTITY_TEMPLATE) //经营实体被保表
		    result = new JingYingShiTiDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.YEAR_MONITOR_PRESENTATION)   //年度监测报表
			result = new NianDuJianCeDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.GENERATE_DATA_EXCEL_CITYNO)  //城市缺斤少两被保表
			result = new CityBdDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.GENERATE_DATA_EXCEL_PROVINCE)   //省缺斤少两表
			result = new ProvinceBdDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.GENERATE_DATA_EXCEL_CHINE)  //全国企业缺斤短两被保表
		    result = new ChineBdDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.CODE_KAIKOU_TEMPLATE)  //开口合同新模板
			result = new NewHaiKouDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.CODE_HUZHOU_TEMPLATE)  //定制湖州模板
			result = new NewHuZhouDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.CODE_NINGBO_TEMPLATE)
			result = new NewNingBoDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.RESERVE_TEMPLATE_ONE)  //预留模板1号  -----全国汇总模板
			result = new QuanGuoQsDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.RESERVE_TEMPLATE_TWO)  //预留模板2号------城市分区对比模板
			result = new FenQuDuiBiDataAssembly();
		else if(dataAssemblyType==DataAssemblyType.GENERATE_DATA_EXCEL_THREE)
			result = new BianDongBaoBiaoDataAssembly();
		else
			throw new Exception("未实现的模版数据源类型");
		return result;
	}
}
