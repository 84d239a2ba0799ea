/*
 * Builds the data map for a single-city takeaway platform monitoring report. getMonitoringReport
 * validates a positional argument array and fills in fixed labels, the city, company details and
 * today's date. It then calls getNonPartitionCityList four times: once for platforms 1, 2 and 3
 * together, and once for each platform alone. Each call runs one native SQL aggregate over
 * DYNA_WM_Report_Month for the given city, origin and batch, and its single row is stored under
 * dataAllMap, dataElmMap, dataBdMap or dataMtMap. main drives a template and this assembly with
 * sample values against the current Hibernate session.
 */
package bbs.templatedata.impl;

import bbs.office.OfficeUtils;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;
import bbs.templatedata.DataAssemblyMng;
import bbs.templatedata.DataAssemblyType;
import bbs.templatedata.IDataAssembly;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;

import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

public class NonPartitionCityDataAssembly extends AbstractDataAssembly {
    /**
     * Formats the report's generation date under the datetime key as year-month-day, for example
     * 2018-08-20.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public NonPartitionCityDataAssembly() {

    }

    /**
     * Forwards the five named arguments unchanged to the inherited implementation.
     */
    @Override
    public Map<String, Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city, String company) throws Exception {
        return super.getMonitoringReport(argSession, startTime, endTime, city, company);
    }

    /**
     * Reads arguments by position: 0 is the start time, 1 the end time, 2 the city, 3 the origin
     * as a Long, 5 the company, 6 the company URL and 7 the batch. A null or wrongly typed value
     * fails the instanceof check and throws with a message instead of a ClassCastException. An
     * array shorter than eight elements throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Map<String, Object> getMonitoringReport(Session argSession, Object... arcParms) throws Exception {
        Map<String, Object> result = new HashMap<String, Object>();
        if (!(arcParms[0] instanceof String))
            throw new Exception("传入的开始时间类型错误");
        String _startTime = (String) (arcParms[0]);
        if (!(arcParms[1] instanceof String))
            throw new Exception("传入的结束时间类型错误");
        String _endTime = (String) (arcParms[1]);
        if (!(arcParms[2] instanceof String))
            throw new Exception("传入的省份信息错误");
        String _city = (String) (arcParms[2]);
        if (!(arcParms[3] instanceof Long))
            throw new Exception("传入的来源信息错误");
        Long _origins = (Long) (arcParms[3]);

        // The combined figures cover all three platform codes, and each per-platform call below
        // passes one of these codes alone.
        List<Long> _platforms = new ArrayList<>();
        _platforms.add(1l);
        _platforms.add(2l);
        _platforms.add(3l);
        if (!(arcParms[5] instanceof String))
            throw new Exception("传入的公司名称类型错误");
        String _company = (String) (arcParms[5]);
        if (!(arcParms[6] instanceof String))
            throw new Exception("传入的公司名称类型错误");
        String _company_url = (String) (arcParms[6]);
        if (!(arcParms[7] instanceof String))
            throw new Exception("批次号为空");
        String batch = (String) (arcParms[7]);

        // Only origin 1 or 2 gets a source label; any other value, such as 3, aborts before any
        // query runs.
        String data_source_name = "";
        if (_origins == 1) {
            data_source_name = "移动端";
        } else if (_origins == 2) {
            data_source_name = "网页端";
        } else {
            throw new Exception("数据来源类型错误:" + _origins);
        }
        result.put("title", _city + "外卖平台监测报告");
        String _sourcetxt_meituan = "美团";
        String _sourcetxt_elma = "饿了么";
        String _sourcetxt_baidu = "百度";
        result.put("sourcetxt_meituan", _sourcetxt_meituan);
        result.put("sourcetxt_elma", _sourcetxt_elma);
        result.put("sourcetxt_baidu", _sourcetxt_baidu);
        result.put("datetime", this.sdf.format(new Date()));
        result.put("contents", "外卖平台违规现象统计");
        // Removes every 市 character from the city name for the area key, so 南昌市 becomes 南昌.
        result.put("area", _city.replace("市", ""));
        result.put("company", _company);
        result.put("company_url", _company_url);
        result.put("data_source_name", data_source_name);
        new OfficeUtils();

        System.out.println("city:" + _city);

        // Element 0 always exists because the query cross-joins four aggregate subqueries without
        // GROUP BY, which yields exactly one row even when no report rows match.
        Map<String,Object> dataAllMap = getNonPartitionCityList(argSession, _startTime, _endTime, _city, _platforms, _origins, batch).get(0);
        System.out.println("dataAllMap:"+ dataAllMap);
        result.put("dataAllMap", dataAllMap);

        List<Long> _platforms_elm = new ArrayList<>();
        _platforms_elm.add(1l);
        Map<String,Object> dataElmMap = getNonPartitionCityList(argSession, _startTime, _endTime, _city, _platforms_elm, _origins, batch).get(0);
        System.out.println("dataElmMap:"+ dataElmMap);
        result.put("dataElmMap", dataElmMap);

        List<Long> _platforms_bd = new ArrayList<>();
        _platforms_bd.add(2l);
        Map<String,Object> dataBdMap = getNonPartitionCityList(argSession, _startTime, _endTime, _city, _platforms_bd, _origins, batch).get(0);
        System.out.println("dataBdMap:" + dataBdMap);
        result.put("dataBdMap", dataBdMap);

        List<Long> _platforms_mt = new ArrayList<>();
        _platforms_mt.add(3l);
        Map<String,Object> dataMtMap = getNonPartitionCityList(argSession, _startTime, _endTime, _city, _platforms_mt, _origins, batch).get(0);
        System.out.println("dataMtMap:" + dataMtMap);
        result.put("dataMtMap", dataMtMap);

        return result;
    }

    /**
     * Returns alias-keyed maps with the keys total, yyzzamount, yyzzper, xkzamount, xkzper,
     * hgamount and hgper. Each percentage is the matching amount divided by total, times 100,
     * rounded to two places, and 0.00 when total is zero. For example, a total of 200 with a yyzz
     * amount of 50 gives a yyzzper of 25.00.
     */
    private List<Map<String, Object>> getNonPartitionCityList(Session argSession,
                                                                String startTime,
                                                                String endTime,
                                                                String city,
                                                                List<Long> platforms,
                                                                Long origin,
                                                                String batch) {
        System.out.println("startTime:"+startTime+";endTime:"+endTime+";city:"+city+";platforms:"+platforms+";origin:"+origin+";batch:" + batch);
        List<Map<String, Object>> result = null;
        // Every subquery sums amount under the same platform, origin, city and batch filters. a1
        // adds docstatus 2 or 4, a2 adds docstatus 3 or 4, and a3 adds docstatus 1, so a docstatus
        // 4 row counts toward both yyzzamount and xkzamount. SUM over no rows is NULL, which
        // IFNULL turns into 0.
        String sql=" SELECT IFNULL(a0.amount,0) AS total,\n" +
                "  IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper,\n" +
                "  IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper,\n" +
                "  IFNULL(a3.amount,0) AS hgamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS hgper\n" +
                "  FROM (SELECT SUM(a0.amount) AS amount  FROM DYNA_WM_Report_Month a0 \n" +
                "  WHERE  a0.platform IN (:platforms) AND a0.origin IN (:origin) AND a0.city=:city and a0.batch=:batch) a0,\n" +
                "    (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n" +
                "    WHERE a0.platform IN (:platforms) AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (2,4) and a0.batch=:batch) a1,\n" +
                "   (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n" +
                "    WHERE  a0.platform IN (:platforms) AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (3,4) and a0.batch=:batch) a2,\n" +
                "   (SELECT SUM(a0.amount) AS amount FROM DYNA_WM_Report_Month a0 \n" +
                "    WHERE a0.platform IN (:platforms) AND a0.origin IN (:origin) AND a0.city=:city  AND a0.docstatus IN (1) and a0.batch=:batch) a3;";

        Query query = argSession.createSQLQuery(sql).
                setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        // setParameterList expands the list into the IN clause, and every :platforms occurrence in
        // the four subqueries takes the same values.
        query.setParameterList("platforms", platforms);
        query.setLong("origin", origin);
        query.setString("city", city);
        query.setString("batch", batch);

        List list = query.list();

        if (list.size() > 0) {
            result = list;
        }
        return result;
    }

    /**
     * Uses the current context's Hibernate session. The non-partition city template first builds a
     * document, then the data assembly builds its map from arguments ordered as
     * getMonitoringReport reads them. Any exception is printed rather than rethrown.
     */
    public static void main(String[] args) {
        SessionContext currentContext;

        currentContext = EntityManagerUtil.currentContext();
        Session hsession = currentContext.getHibernateSession();
        try {
            IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.NON_PARTITION_CITY_TEMPLATE, hsession);
            iWordTemplate.createWord(hsession, "2016-01-01", "2018-08-20", "南昌市", "示例公司", "2",null,"180820-1534734896132");

            IDataAssembly iDataAssembly = DataAssemblyMng.getDataAssemblyInstance(DataAssemblyType.NON_PARTITION_CITY, hsession);
            iDataAssembly.getMonitoringReport(hsession, "2018-08-01", "2018-08-21", "南昌市", 1l, "", "示例", "http://www.sample.example","180820-1534734896132");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
