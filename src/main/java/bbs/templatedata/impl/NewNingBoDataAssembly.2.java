package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class NewNingBoDataAssembly extends AbstractDataAssembly {
	
	private static final Pattern TABLE_SUFFIX = Pattern.compile("[0-9A-Za-z_$]+");
	
	private static final String SQL_LITERAL = "(?:'(?:[^'\\\\]|'')*'|\"(?:[^\"\\\\]|\"\")*\"|[-+]?\\d+(?:\\.\\d+)?)";
	
	private static final Pattern SQL_LITERAL_LIST = Pattern.compile(
			"\\s*\\(\\s*" + SQL_LITERAL + "(?:\\s*,\\s*" + SQL_LITERAL + ")*\\s*\\)\\s*");
	
	private static void checkTableSuffix(String cityno) {
		if (cityno == null || !TABLE_SUFFIX.matcher(cityno).matches()) {
			throw new IllegalArgumentException("Invalid cityno: " + cityno);
		}
	}
	
	private static void checkLiteralList(String list) {
		if (list == null || !SQL_LITERAL_LIST.matcher(list).matches()) {
			throw new IllegalArgumentException("Invalid platform list: " + list);
		}
	}
	
	/**
	 * 获取监控数据（上月的营业执照、许可证统计）
	 */
	public List<Map<String,Object>> getJianKongShuJu(Session argSession,String datestr,String cityno,String origin,String platform){
		List<Map<String,Object>> result=new ArrayList<Map<String,Object>>();
		checkTableSuffix(cityno);
		checkLiteralList(platform);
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
		
		Query query=argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datestr);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		List list=query.list();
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
		checkTableSuffix(cityno);
		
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

		Query query=argSession.createSQLQuery(sql.toString()).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("datestr", datastr);
		query.setString("cityno", cityno);
		query.setString("origin", origin);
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
		StringBuffer sbf = new StringBuffer();
		sbf.append("<c:ptCount val=\"");
		sbf.append(data.size());
		sbf.append("\"/>");
		for (int i = 0; i < data.size(); i++) {
			sbf.append("<c:pt idx=\"");
			sbf.append(i);
			sbf.append("\">");
			sbf.append("<c:v>");
			sbf.append(data.get(i));
			sbf.append("%");
			sbf.append("</c:v></c:pt>");
		}
		return sbf.toString();
	}
}
