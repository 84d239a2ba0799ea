/*
 * Builds the data map for a province-wide takeaway platform monitoring report. getMonitoringReport
 * validates positional arguments, resolves the province through getProvince, and fills in labels,
 * company details and today's date. It then calls getProvinceList four times to sum report rows
 * across every city whose parent area is that province: once for the requested platforms and once
 * each for platform codes 1, 2 and 3. Each call yields one row of totals and percentages stored
 * under dataAllMap, dataElmMap, dataBdMap or dataMtMap.
 */
package bbs.templatedata.impl;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.Transformers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProNPDataAssembly extends AbstractDataAssembly {
    private Logger logger = LoggerFactory.getLogger(ProNPDataAssembly.class.getName());
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    
    public ProNPDataAssembly() {
    }

    /**
     * Arguments by position are: 0 start date, 1 end date, 2 province name or code, 3 a non-empty
     * origin list, 4 a non-empty platform list, 5 company and 6 company URL. A null or wrongly
     * typed value throws with a message.
     */
    @SuppressWarnings("unchecked")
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
        String _province = (String) (arcParms[2]);
        if (!(arcParms[3] instanceof List) || ((List<?>) arcParms[3]).isEmpty())
            throw new Exception("传入的来源信息错误");
        List<Long> _origins = (List<Long>) (arcParms[3]);
        if (!(arcParms[4] instanceof List) || ((List<?>) arcParms[4]).isEmpty())
            throw new Exception("传入的平台信息错误");
        List<Long> _platforms = (List<Long>) (arcParms[4]);
        if (!(arcParms[5] instanceof String))
            throw new Exception("传入的公司名称类型错误");
        String _company = (String) (arcParms[5]);
        if (!(arcParms[6] instanceof String))
            throw new Exception("传入的公司名称类型错误");
        String _company_url = (String) (arcParms[6]);

        String data_source_name = "";
        // An origin list holding both 1 and 2 gets a combined label, and a list with neither
        // throws. Extra codes alongside 1 or 2 pass this check and still reach the origin IN
        // filter.
        if (_origins.contains(1L) && _origins.contains(2L)) {
            data_source_name = "移动端、网页端";
        } else if (_origins.contains(1L)) {
            data_source_name = "移动端";
        } else if (_origins.contains(2L)) {
            data_source_name = "网页端";
        } else {
            throw new Exception("数据来源类型错误:" + _origins);
        }
        //省份名称或编号 -> 省份编号（dyna_wm_area_clone.parentno 下的各市）
        Map<String, Object> province = getProvince(argSession, _province);
        if (province == null)
            throw new Exception("未找到省份:" + _province);
        // The province's areano becomes the parentno that selects its cities in getProvinceList.
        String parentno = String.valueOf(province.get("areano"));
        String provinceName = String.valueOf(province.get("areaname"));
        logger.info("province:" + provinceName + " parentno:" + parentno);

        result.put("title", provinceName + "外卖平台监测报告");
        result.put("sourcetxt_meituan", "美团");
        result.put("sourcetxt_elma", "饿了么");
        result.put("sourcetxt_baidu", "百度");
        result.put("datetime", this.sdf.format(new Date()));
        result.put("contents", "外卖平台违规现象统计");
        // Removes every 省 character from the province name for the area key.
        result.put("area", provinceName.replace("省", ""));
        result.put("company", _company);
        result.put("company_url", _company_url);
        result.put("data_source_name", data_source_name);

        // The combined map passes the platform list as both filters, so the result reduces to that
        // list. For the single-platform maps both IN conditions apply, so platforms [1, 3] with pt
        // [2] match no rows and give total 0 with every percentage 0.00.
        result.put("dataAllMap", getProvinceList(argSession, _startTime, _endTime, parentno, _origins, _platforms, _platforms).get(0));
        result.put("dataElmMap", getProvinceList(argSession, _startTime, _endTime, parentno, _origins, _platforms, Arrays.asList(1L)).get(0));
        result.put("dataBdMap", getProvinceList(argSession, _startTime, _endTime, parentno, _origins, _platforms, Arrays.asList(2L)).get(0));
        result.put("dataMtMap", getProvinceList(argSession, _startTime, _endTime, parentno, _origins, _platforms, Arrays.asList(3L)).get(0));
        return result;
    }

    /**
     * Matches the argument against either areano or areaname and returns the row with the lowest
     * areano, or null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> getProvince(Session argSession, String province) {
        Query query = argSession.createSQLQuery("SELECT areano,areaname FROM dyna_wm_area_clone WHERE areano=:province OR areaname=:province ORDER BY areano")
                .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("province", province);
        List<Map<String, Object>> list = query.list();
        return list.size() > 0 ? list.get(0) : null;
    }

    // 省内各市汇总：platforms 为传入的平台，pt 为本次统计的平台
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> getProvinceList(Session argSession, String startTime, String endTime, String parentno,
                                                      List<Long> origins, List<Long> platforms, List<Long> pt) {
        // All four subqueries share this FROM and WHERE text, which joins report rows to areas by
        // city name and restricts them to areas under the province. Dates compare as yyyy-MM-dd
        // strings, which order like dates, and both ends are inclusive, so an end of 2018-08-21
        // includes reports at any hour on that day.
        String from = " FROM DYNA_WM_Report_Month a0 JOIN dyna_wm_area_clone a1 ON a0.city=a1.areaname AND a1.parentno=:parentno"
                + " WHERE DATE_FORMAT(a0.reporttime,'%Y-%m-%d')>=:startTime AND DATE_FORMAT(a0.reporttime,'%Y-%m-%d')<=:endTime"
                + " AND a0.platform IN (:platforms) AND a0.platform IN (:pt) AND a0.origin IN (:origins)";
        // Each percentage is the amount over total, times 100, rounded to two places, and 0.00
        // when total is zero. Rows with docstatus 4 count toward both yyzzamount and xkzamount.
        // Four ungrouped aggregates cross-joined return one row, which the caller reads with
        // get(0).
        String sql = " SELECT IFNULL(a0.amount,0) AS total,\n" +
                "  IFNULL(a1.amount,0) AS yyzzamount,(CASE WHEN IFNULL(a0.amount,0) = 0 THEN 0.00 ELSE ROUND(IFNULL(a1.amount,0) / IFNULL(a0.amount,0) * 100,2) END) AS yyzzper,\n" +
                "  IFNULL(a2.amount,0) AS xkzamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS xkzper,\n" +
                "  IFNULL(a3.amount,0) AS hgamount,(CASE WHEN IFNULL(a0.amount,0) = 0  THEN 0.00  ELSE ROUND( IFNULL(a3.amount,0) / IFNULL(a0.amount,0) * 100, 2) END) AS hgper\n" +
                "  FROM (SELECT SUM(a0.amount) AS amount" + from + ") a0,\n" +
                "   (SELECT SUM(a0.amount) AS amount" + from + " AND a0.docstatus IN (2,4)) a1,\n" +
                "   (SELECT SUM(a0.amount) AS amount" + from + " AND a0.docstatus IN (3,4)) a2,\n" +
                "   (SELECT SUM(a0.amount) AS amount" + from + " AND a0.docstatus IN (1)) a3";
        Query query = argSession.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setString("startTime", startTime);
        query.setString("endTime", endTime);
        query.setString("parentno", parentno);
        query.setParameterList("platforms", platforms);
        query.setParameterList("pt", pt);
        query.setParameterList("origins", origins);
        return query.list();
    }
}
