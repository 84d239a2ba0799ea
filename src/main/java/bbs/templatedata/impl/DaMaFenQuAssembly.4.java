package bbs.templatedata.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

@SuppressWarnings("unchecked")
public class DaMaFenQuAssembly extends AbstractDataAssembly {

	/**
	 * 获取监控超期数（本月与上月，按平台统计营业执照或许可证违规情况为 '87' 的数量）
	 */
	private List<Map<String, Object>> getJiankongchaoqi(Session session,
			String startTime, String endTime, String cityno, String origin) {
		List<Map<String, Object>> sql1 = new ArrayList<Map<String, Object>>();
		String sql = "SELECT\t\t\t\tIFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\t\t\tFROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t) a0,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t)a1,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t)a2,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t\t\t)a3" + "\t\t\t\t\tunion all  " + "\t\t\t\t\t\tSELECT"
				+ "\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\t\t\tFROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno "
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t) a0,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\t\t\t\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t\t\t)a1," + "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t\t)a2,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno  "
				+ "\tAND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
				+ "\t\t\t\t\t)a3";

		Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING)
				.addScalar("elm", Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING)
				.addScalar("meituan", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			sql1 = list;
		}
		return sql1;
	}

	/**
	 * 获取监控模糊数（本月与上月，按平台统计营业执照或许可证违规情况为 '65' 的数量）
	 */
	private List<Map<String, Object>> getJiankongmohu(Session session,
			String strTime, String endTime, String cityno, String origin) {
		List<Map<String, Object>> sql1 = new ArrayList<Map<String, Object>>();
		String sql = "SELECT\t\t\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\t\t\tFROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t) a0,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t)a1,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t)a2,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t\t\t)a3" + "\t\t\t\t\tunion all  " + "\t\t\t\t\t\tSELECT"
				+ "\t\t\t\tIFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\t\t\tFROM "
				+ "\t\t\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno "
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t) a0,"
				+ "\t\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\t\t\t\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t\t\t)a1," + "\t\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t\t)a2,"
				+ "\t\t\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno  "
				+ "\tAND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
				+ "\t\t\t\t\t)a3";

		Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING)
				.addScalar("elm", Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING)
				.addScalar("meituan", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			sql1 = list;
		}

		return sql1;
	}

	/**
	 * 本月与上月，按平台统计营业执照或许可证违规情况为 6 的数量
	 */
	private List<Map<String, Object>> getJiankongzzqs(Session session,
			String strTime, String endTime, String cityno, String origin) {

		List<Map<String, Object>> sql1 = new ArrayList<Map<String, Object>>();
		String sql = "SELECT"
				+ "\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\tFROM "
				+ "\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t) a0,"
				+ "\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t\t\tWHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t)a1," + "\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t)a2,"
				+ "\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t\t\t)a3"
				+ "\t\t\tunion all  "
				+ "\t\t\t\tSELECT"
				+ "\t\tIFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,"
				+ "IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+ "\t\tFROM "
				+ "\t\t(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "\t\tFROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno "
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t) a0,"
				+ "\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno"
				+ "\t\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t\t\t)a1,"
				+ "\t\t  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\tFROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "\t\t  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t\t)a2,"
				+ "\t\t\t(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "\t\t\t\t FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "\t\t   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
				+ "\tAND a0.origin IN (:origin) "
				+ "\tAND a0.cityno=:cityno  "
				+ "\tAND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"
				+ "\t\t\t)a3";

		Query query = session
				.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("total", Hibernate.STRING)
				.addScalar("elm", Hibernate.STRING)
				.addScalar("baidu", Hibernate.STRING)
				.addScalar("meituan", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List<Map<String, Object>> list = query.list();
		if (list.size() > 0) {
			sql1 = list;
		}

		return sql1;
	}

}
