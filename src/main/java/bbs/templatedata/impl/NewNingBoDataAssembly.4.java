package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class NewNingBoDataAssembly extends AbstractDataAssembly {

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
		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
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
	 * 监控事件统计（违规类型70），本月与上月各一行
	 */
	private List<Map<String, Object>> getJiankongCwzz(
			Session session,
			String startTime,
			String endTime,
			String cityno,
			String origin
			) {
		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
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
		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
		// cityno 拼入表名，只允许字母数字和下划线
		if (cityno == null || !cityno.matches("\\w+")) {
			return list;
		}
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

		Query query=session.createSQLQuery(sql)
				.addScalar("total",			Hibernate.LONG)
				.addScalar("yyzzamount",	Hibernate.LONG)
				.addScalar("yyzzper",	Hibernate.DOUBLE)
				.addScalar("xkzamount",	Hibernate.LONG)
				.addScalar("xkzper",Hibernate.DOUBLE)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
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
		List<Map<String, Object>> list =new ArrayList<Map<String, Object>>();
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

}
