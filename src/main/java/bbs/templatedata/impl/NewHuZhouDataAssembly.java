/*
 * Assembles the model map for a monthly report on three delivery platforms, stored as codes '1',
 * '2' and '3', for one city code and one origin code. The varargs getMonitoringReport checks its
 * five arguments and then calls the private helpers in a fixed sequence. Each helper runs native
 * SQL through the caller's Hibernate Session and returns rows as maps keyed by the SQL aliases.
 * The method stores those rows, pie charts from OfficeUtils, trend words and per-district month
 * series under fixed keys for the template. Most figures set the month of the end date against the
 * month before it.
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
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.transform.Transformers;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;
import java.text.DecimalFormat;
import xc.core.EntityManagerUtil;
import xc.core.SessionContext;

/**
 * Overrides both getMonitoringReport forms of AbstractDataAssembly. The five-argument form
 * forwards to the parent. The varargs form assembles the whole report from the query and
 * comparison helpers in this class and keeps nothing between calls except the two fields below.
 */
public class NewHuZhouDataAssembly extends AbstractDataAssembly {

    /**
     * Formats today's date for the datetime key as year-month-day. One SimpleDateFormat instance
     * is shared by every call on this object, and that class is not thread-safe, so one instance
     * must not build reports on several threads at once.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Chart helper shared by every report built on this instance. Every call in this class passes
     * it four strings in the order total, elm, baidu, meituan, and its result is stored directly
     * under a chart key.
     */
    private OfficeUtils officeUtils = new OfficeUtils();

    /**
     * The five-argument overload adds nothing of its own and returns whatever the parent builds.
     * All the report logic of this class sits in the varargs overload below, so changes to the
     * report belong there.
     */
    @Override
    public Map<String, Object> getMonitoringReport(Session argSession, String startTime, String endTime, String city,
            String company) throws Exception {
        return super.getMonitoringReport(argSession, startTime, endTime, city, company);
    }

    /**
     * Expects objs in the order start date, end date, city code, company name and origin code, all
     * Strings. Fewer than five elements throws ArrayIndexOutOfBoundsException before the matching
     * check is reached. Later code splits the end date on '-', cuts fixed substrings from it and
     * passes it to MySQL DATE_FORMAT and EXTRACT(DAY ...), so it must be a full date such as
     * '2018-10-01'. Any failing query or parse aborts the whole report and no partial map is
     * returned.
     */
    @Override
    public Map<String, Object> getMonitoringReport(Session argSession, Object... objs)
            throws Exception {
        // The single model map, filled in the order below and returned as is. Every key is written
        // once, so a new entry must use a key not already taken, or it silently replaces the
        // earlier value.
        Map<String, Object> rootMap = new HashMap<>();

        // The slots are checked in order and the first failure stops the call. A null slot also
        // fails instanceof and throws the same Exception with the Chinese message as a value of
        // the wrong type, so callers cannot tell the two cases apart.
        if (!(objs[0] instanceof String)) {
            throw new Exception("传入的开始时间类型错误");
        }

        String _startTime = (String) objs[0];

        if (!(objs[1] instanceof String)) {
            throw new Exception("传入的结束时间类型错误");
        }

        String _endTime = (String) objs[1];

        if (!(objs[2] instanceof String)) {
            throw new Exception("传入的城市信息错误");
        }
        // The city code is not format-checked here. It is bound as a parameter in most queries,
        // but getJianKongShuJu and getJianKongShuJuDy also append it to a table name, and those
        // two helpers validate it themselves.
        String _cityno = (String) objs[2];

        if (!(objs[3] instanceof String)) {
            throw new Exception("传入的公司名称类型错误");
        }
        // The company name is only copied into the map for display. No query filters on it, so it
        // does not change any figure in the report.
        String _company = (String) objs[3];

        // 传入数据来源
        if (!(objs[4] instanceof String)) {
            throw new Exception("传入的数据来源类型错误");
        }
        // The origin code goes to every query as one bound string and to getorigin for its display
        // label. Helpers that write IN (:origin) still match exactly this single value.
        String _origin = (String) objs[4];

        // 1.头部信息
        Map<String, Object> areaname = this.areano(argSession, _cityno);
        // areano returns the first row whose areano equals the city code. It throws
        // IndexOutOfBoundsException when nothing matches, and toString here throws
        // NullPointerException if the row's areaname is null.
        String city = areaname.get("areaname").toString();
        // The area name of the city code becomes the report title. The same string, with a
        // character removed, also serves as the area key below.
        rootMap.put("title", city);

        // getorigin turns '1' and '2' into display labels. Any other origin code yields an empty
        // string, so the report still renders but shows no source label.
        rootMap.put("origin", this.getorigin(_origin));

        // 来源名称
        String _sourcetxt_meituan = "美团";
        String _sourcetxt_elma = "饿了么";
        String _sourcetxt_baidu = "百度";

        // These three platform labels are fixed text, not query results. The template reads them
        // under the keys sourcetxt_meituan, sourcetxt_elma and sourcetxt_baidu.
        rootMap.put("sourcetxt_meituan", _sourcetxt_meituan);
        rootMap.put("sourcetxt_elma", _sourcetxt_elma);
        rootMap.put("sourcetxt_baidu", _sourcetxt_baidu);

        // 现在日期 格式: 年-月-日
        rootMap.put("datetime", sdf.format(new Date()));
        // A fixed heading string that does not depend on any of the inputs.
        rootMap.put("contents", "外卖平台违规现象统计");
        // String.replace removes every occurrence of '市', not only a trailing one. A name that
        // holds the character in the middle also loses it there.
        rootMap.put("area", city.replace("市", ""));
        // Stored only so the template can print it, as noted where the company is read.
        rootMap.put("company", _company);

        // The month number is the second '-' field of the end date. Integer.parseInt drops a
        // leading zero, so '2018-03-15' gives 3 and '2018-11-02' gives 11. A date with no '-'
        // throws ArrayIndexOutOfBoundsException, and a non-numeric field throws
        // NumberFormatException.
        String[] s = _endTime.split("-");
        Integer i = Integer.parseInt(s[1]);
        String month = null;
        if (i >= 10) {
            month = i.toString();
        } else {
            // A one-digit month already has a one-character string, so substring(0, 1) returns it
            // unchanged. Both branches therefore store the plain decimal month, such as '3' or
            // '11'.
            month = i.toString().substring(0, 1);
        }
        rootMap.put("month", month);

        // month1 is the month before the end date's month, wrapping January to December.
        // '2018-01-15' gives 12 and '2018-10-01' gives 9. Only the month number is derived here,
        // never a year.
        String[] ss = _endTime.split("-");
        Integer ii = Integer.parseInt(ss[1]);
        Integer month1 = null;
        if (ii == 1) {
            month1 = 12;
        } else {
            month1 = ii - 1;
        }
        rootMap.put("month1", month1);

        // 三大平台之和
        String prfrom = "('1','2','3')";
        // getJianKongShuJu queries the month before the end date's month. SanDaTotal and the three
        // per-platform maps below therefore hold previous-month counts and shares under total,
        // yyzzamount, yyzzper, xkzamount and xkzper. Its SQL is a cross join of COUNT subqueries,
        // so get(0) always finds exactly one row.
        Map<String, Object> SanDaTotal = (Map<String, Object>) this.getJianKongShuJu(argSession, _endTime,
                _cityno, _origin, prfrom).get(0);
        rootMap.put("SanDaTotal", SanDaTotal);

        // 饿了么数据
        Map<String, Object> ElmTotal = (Map<String, Object>) this.getJianKongShuJu(argSession, _endTime, _cityno,
                _origin, "('1')").get(0);
        // Each platform map runs the same previous-month query with a one-code list: '1' for
        // ElmTotal, '2' for BaiDuTotal and '3' for MeiTuanTotal. The maps differ only in that
        // filter.
        rootMap.put("ElmTotal", ElmTotal);

        // 百度数据
        Map<String, Object> BaiDuTotal = (Map<String, Object>) this.getJianKongShuJu(argSession, _endTime, _cityno,
                _origin, "('2')").get(0);
        rootMap.put("BaiDuTotal", BaiDuTotal);

        // 美团数据
        Map<String, Object> MeiTuanTotal = (Map<String, Object>) this.getJianKongShuJu(argSession, _endTime,
                _cityno, _origin, "('3')").get(0);
        rootMap.put("MeiTuanTotal", MeiTuanTotal);

        // 对应环比数据
        Map<String, Object> DyHzSpt = (Map<String, Object>) this.getJianKongShuJuDy(argSession, _endTime, _cityno,
                _origin, prfrom).get(0);
        // getJianKongShuJuDy runs the same counts for the end date's own month. Its keys are
        // total, yyzzqs, yyzzper, xkzqs and xkzper. Only the two per-cent keys match the
        // previous-month map, and those are the only keys the comparisons read.
        rootMap.put("DyHzSpt", DyHzSpt);
        // bianhuayyzz takes the previous-month map first and the current-month map second. With
        // yyzzper 12.50 then 15.25 it returns '上升2.75%', and with equal values '无变化'. Swapping the
        // arguments would invert the direction word.
        String DyBhSptyyzz = this.bianhuayyzz(SanDaTotal, DyHzSpt);
        rootMap.put("DyBhSptyyzz", DyBhSptyyzz);
        // bianhuaxkz applies the same rule and argument order to xkzper. Both comparisons parse
        // the per-cent values, so a row lacking either key fails with NumberFormatException.
        String DyBhSptxkz = this.bianhuaxkz(SanDaTotal, DyHzSpt);
        rootMap.put("DyBhSptxkz", DyBhSptxkz);

        // 饿了么
        Map<String, Object> DyHzElm = (Map<String, Object>) this.getJianKongShuJuDy(argSession, _endTime, _cityno,
                _origin, "('1')").get(0);
        // The current-month query and both comparisons are repeated for codes '1', '2' and '3'.
        // Each code is paired with the previous-month map of the same code built above.
        rootMap.put("DyHzElm", DyHzElm);
        String DyBhElmyyzz = this.bianhuayyzz(ElmTotal, DyHzElm);
        rootMap.put("DyBhElmyyzz", DyBhElmyyzz);
        String DyBhElmxkz = this.bianhuaxkz(ElmTotal, DyHzElm);
        rootMap.put("DyBhElmxkz", DyBhElmxkz);

        // 百度
        Map<String, Object> DyHzBd = (Map<String, Object>) this.getJianKongShuJuDy(argSession, _endTime, _cityno,
                _origin, "('2')").get(0);
        rootMap.put("DyHzBd", DyHzBd);
        String DyBhBdyyzz = this.bianhuayyzz(BaiDuTotal, DyHzBd);
        rootMap.put("DyBhBdyyzz", DyBhBdyyzz);
        String DyBhBdxkz = this.bianhuaxkz(BaiDuTotal, DyHzBd);
        rootMap.put("DyBhBdxkz", DyBhBdxkz);

        // 美团
        Map<String, Object> DyHzMt = (Map<String, Object>) this.getJianKongShuJuDy(argSession, _endTime, _cityno,
                _origin, "('3')").get(0);
        rootMap.put("DyHzMt", DyHzMt);
        String DyBhMtyyzz = this.bianhuayyzz(MeiTuanTotal, DyHzMt);
        rootMap.put("DyBhMtyyzz", DyBhMtyyzz);
        String DyBhvxkz = this.bianhuaxkz(MeiTuanTotal, DyHzMt);
        rootMap.put("DyBhvxkz", DyBhvxkz);

        // 监控情况月份详细信息
        // 当月及上月监控情况
        List<Map<String, Object>> jiankong = this.getJiankong(argSession, _startTime, _endTime, _cityno, _origin);
        // getJiankong always returns two rows, because each UNION ALL branch is one row of
        // aggregates without GROUP BY. Index 0 is the end date's month and index 1 the month
        // before, following the branch order. Each row carries MONTH, total, elm, baidu and
        // meituan as strings.
        Map<String, Object> shangyue = jiankong.get(1);
        Map<String, Object> dangyue = jiankong.get(0);
        // shangyue and dangyue are read again below for the count charts and trend words. Their
        // keys total, elm, baidu and meituan must therefore keep matching the SQL aliases of
        // getJiankong.
        rootMap.put("shangyue", shangyue);
        rootMap.put("dangyue", dangyue);

        List<Map<String, Object>> jiankongzzqs = this.getJiankongzzqs(argSession, _startTime, _endTime, _cityno,
                _origin);
        // getJiankongzzqs keeps the same two-row layout and keys. It restricts the sums to rows
        // whose yyzzwgqk or xkzwgqk equals 6.
        Map<String, Object> shangyuezzqs = jiankongzzqs.get(1);
        Map<String, Object> dangyuezzqs = jiankongzzqs.get(0);
        rootMap.put("shangyuezzqs", shangyuezzqs);
        rootMap.put("dangyuezzqs", dangyuezzqs);

        // 当月及上月模糊情况
        List<Map<String, Object>> jiankongmh = this.getJiankongmohu(argSession, _startTime, _endTime, _cityno,
                _origin);
        // Same two-row layout as getJiankong, restricted to rows where either status column is
        // '65'. These maps are only stored, not charted or compared.
        Map<String, Object> shangyuemh = jiankongmh.get(1);
        Map<String, Object> dangyuemh = jiankongmh.get(0);
        rootMap.put("shangyuemh", shangyuemh);
        rootMap.put("dangyuemh", dangyuemh);

        // 当月及上月超期情况
        List<Map<String, Object>> jiankongcq = this.getJiankongchaoqi(argSession, _startTime, _endTime, _cityno,
                _origin);
        // Same layout with status '87' in either column. The rows are stored only.
        Map<String, Object> shangyuecq = jiankongcq.get(1);
        Map<String, Object> dangyuecq = jiankongcq.get(0);
        rootMap.put("shangyuecq", shangyuecq);
        rootMap.put("dangyuecq", dangyuecq);

        // 当月及上月假证情况
        List<Map<String, Object>> jiankongjiazheng = this.getJiankongjiazheng(argSession, _startTime, _endTime,
                _cityno, _origin);
        // Same layout with status '71' in either column. The rows are stored only.
        Map<String, Object> shangyuejz = jiankongjiazheng.get(1);
        Map<String, Object> dangyuejz = jiankongjiazheng.get(0);
        rootMap.put("shangyuejz", shangyuejz);
        rootMap.put("dangyuejz", dangyuejz);

        // 第一条为当月数据，第二条为上月数据
        List<Map<String, Object>> jiankongzzqsl = this.getJiankongzzqsl(argSession, _startTime, _endTime, _cityno,
                _origin);
        // The ratio helpers return MONTH, totalqz, elmqz, baiduqz and meituanqz. Each value is a
        // sum divided by the month's all-codes total and rounded to two places, so 30 of 120 gives
        // '0.25'. An empty numerator or total gives '0'.
        Map<String, Object> shangyuezzqsl = jiankongzzqsl.get(1);
        Map<String, Object> dangyuezzqsl = jiankongzzqsl.get(0);
        rootMap.put("shangyuezzqsl", shangyuezzqsl);
        rootMap.put("dangyuezzqsl", dangyuezzqsl);

        // 超时率
        List<Map<String, Object>> jiankongczl = this.getJiankongczl(argSession, _startTime, _endTime, _cityno,
                _origin);
        // getJiankongczl's numerator keeps rows where yyzzwgqk or xkzwgqk differs from '6'. Its
        // current-month row is stored under the key dangyueclz, and the template must read that
        // exact key.
        Map<String, Object> shangyueczl = jiankongczl.get(1);
        Map<String, Object> dangyueclz = jiankongczl.get(0);
        rootMap.put("shangyueczl", shangyueczl);
        rootMap.put("dangyueclz", dangyueclz);

        // 合格率
        List<Map<String, Object>> jiankonghgl = this.getJiankonghgl(argSession, _startTime, _endTime, _cityno,
                _origin);
        // getJiankonghgl's numerator needs yyzzwgqk '90' together with xkzwgqk '90' or '89'. The
        // per-code shares still divide by the all-codes total.
        Map<String, Object> shangyuehgl = jiankonghgl.get(1);
        Map<String, Object> dangyuehgl = jiankonghgl.get(0);
        rootMap.put("shangyuehgl", shangyuehgl);
        rootMap.put("dangyuehgl", dangyuehgl);

        // 上月分布图
        String yuefentotal = ObjectUtils.toString(shangyue.get("total"));
        String yuefenelm = ObjectUtils.toString(shangyue.get("elm"));
        String yuefenbaidu = ObjectUtils.toString(shangyue.get("baidu"));
        String yuefenmeituan = ObjectUtils.toString(shangyue.get("meituan"));
        // getPieChart receives exactly four strings in the order total, elm, baidu, meituan. The
        // same order is used for every chart in this method, so it should be kept when series
        // change.
        List<String> listzzt = new ArrayList<>();
        listzzt.add(yuefentotal);
        listzzt.add(yuefenelm);
        listzzt.add(yuefenbaidu);
        listzzt.add(yuefenmeituan);
        // zzttotal holds the previous month's chart and zzttotal1 the current month's. In every
        // chart pair below, the key ending in 1 is the current month.
        rootMap.put("zzttotal", officeUtils.getPieChart(listzzt));

        // 当月分布图
        String yfdangyuetotal = ObjectUtils.toString(dangyue.get("total"));
        // The current month's four counts are read in the same order for zzttotal1. They come from
        // index 0 of the getJiankong result.
        String yfdangyueelm = ObjectUtils.toString(dangyue.get("elm"));
        String yfdangyuebaidu = ObjectUtils.toString(dangyue.get("baidu"));
        String yfdangyuetuan = ObjectUtils.toString(dangyue.get("meituan"));
        List<String> listzzt1 = new ArrayList<>();
        listzzt1.add(yfdangyuetotal);
        listzzt1.add(yfdangyueelm);
        listzzt1.add(yfdangyuebaidu);
        listzzt1.add(yfdangyuetuan);
        // The current-month chart is built from the same keys as the previous-month one. The
        // template can therefore show the two months side by side.
        rootMap.put("zzttotal1", officeUtils.getPieChart(listzzt1));

        // 比较当月上月数据 获取涨幅数据
        Integer syelm = Integer.valueOf(yuefenelm);
        // Counts are parsed as Integer. A count string such as '12.0' would throw
        // NumberFormatException, while '0' from an empty month parses normally.
        Integer sybaidu = Integer.valueOf(yuefenbaidu);
        Integer symeituan = Integer.valueOf(yuefenmeituan);
        Integer dyelm = Integer.valueOf(yfdangyueelm);
        Integer dybaidu = Integer.valueOf(yfdangyuebaidu);
        Integer dumeituan = Integer.valueOf(yfdangyuetuan);
        String elmlv = null;
        // The word describes the move from the previous month to the current one: 8 then 5 gives
        // '下降', and 5 then 8 gives '上升'. equals decides the tie because == on two Integer objects
        // compares identity, which holds only for cached small values.
        if (syelm > dyelm) {
            elmlv = "下降";
        } else if (syelm < dyelm) {
            elmlv = "上升";
        } else if (syelm.equals(dyelm)) {
            elmlv = "相等";
        }
        String baidulv = null;
        if (sybaidu > dybaidu) {
            baidulv = "下降";
        } else if (sybaidu < dybaidu) {
            baidulv = "上升";
        } else if (sybaidu.equals(dybaidu)) {
            baidulv = "相等";
        }
        String meituanlv = null;
        if (symeituan > dumeituan) {
            meituanlv = "下降";
        } else if (symeituan < dumeituan) {
            meituanlv = "上升";
        } else if (symeituan.equals(dumeituan)) {
            meituanlv = "相等";
        }
        // Trend words are produced for the three codes only. The total series has a chart but no
        // trend word.
        rootMap.put("elmlv", elmlv);
        rootMap.put("baidulv", baidulv);
        rootMap.put("meituanlv", meituanlv);

        // 上月分布图（zzqs）
        String yuefentotalzzqs = ObjectUtils.toString(shangyuezzqs.get("total"));
        // Same chart and trend steps for the zzqs counts, read from the maps of getJiankongzzqs.
        // Keys end in zzqs, and the current chart ends in zzqs1.
        String yuefenelmzzqs = ObjectUtils.toString(shangyuezzqs.get("elm"));
        String yuefenbaiduzzqs = ObjectUtils.toString(shangyuezzqs.get("baidu"));
        String yuefenmeituanzzqs = ObjectUtils.toString(shangyuezzqs.get("meituan"));
        List<String> listzztzzqs = new ArrayList<>();
        listzztzzqs.add(yuefentotalzzqs);
        listzztzzqs.add(yuefenelmzzqs);
        listzztzzqs.add(yuefenbaiduzzqs);
        listzztzzqs.add(yuefenmeituanzzqs);
        rootMap.put("zzttotalzzqs", officeUtils.getPieChart(listzztzzqs));

        // 当月分布图（zzqs）
        String yfdangyuetotalzzqs = ObjectUtils.toString(dangyuezzqs.get("total"));
        String yfdangyueelmzzqs = ObjectUtils.toString(dangyuezzqs.get("elm"));
        String yfdangyuebaiduzzqs = ObjectUtils.toString(dangyuezzqs.get("baidu"));
        String yfdangyuetuanzzqs = ObjectUtils.toString(dangyuezzqs.get("meituan"));
        List<String> listzztzzqs1 = new ArrayList<>();
        listzztzzqs1.add(yfdangyuetotalzzqs);
        listzztzzqs1.add(yfdangyueelmzzqs);
        listzztzzqs1.add(yfdangyuebaiduzzqs);
        listzztzzqs1.add(yfdangyuetuanzzqs);

        // 比较当月上月数据 获取涨幅数据
        Integer syelmzzzqs = Integer.valueOf(yuefenelmzzqs);
        // These zzqs values are whole counts as well and go through Integer.valueOf. The same
        // parse rule therefore applies.
        Integer sybaiduzzqs = Integer.valueOf(yuefenbaiduzzqs);
        Integer symeituanzzqs = Integer.valueOf(yuefenmeituanzzqs);
        Integer dyelmzzqs = Integer.valueOf(yfdangyueelmzzqs);
        Integer dybaiduzzqs = Integer.valueOf(yfdangyuebaiduzzqs);
        Integer dumeituanzzqs = Integer.valueOf(yfdangyuetuanzzqs);
        String elmlvzzqs = null;
        // Comparisons run previous against current, so '下降' always means the current month is
        // lower than the one before.
        if (syelmzzzqs > dyelmzzqs) {
            elmlvzzqs = "下降";
        } else if (syelmzzzqs < dyelmzzqs) {
            elmlvzzqs = "上升";
        } else if (syelmzzzqs.equals(dyelmzzqs)) {
            elmlvzzqs = "相等";
        }
        String baidulvzzqs = null;
        if (sybaiduzzqs > dybaiduzzqs) {
            baidulvzzqs = "下降";
        } else if (sybaiduzzqs < dybaiduzzqs) {
            baidulvzzqs = "上升";
        } else if (sybaiduzzqs.equals(sybaiduzzqs)) {
            baidulvzzqs = "相等";
        }
        String meituanlvzzqs = null;
        if (symeituanzzqs > dumeituanzzqs) {
            meituanlvzzqs = "下降";
        } else if (symeituanzzqs < dumeituanzzqs) {
            meituanlvzzqs = "上升";
        } else if (symeituanzzqs.equals(symeituanzzqs)) {
            meituanlvzzqs = "相等";
        }
        rootMap.put("elmlvzzqs", elmlvzzqs);
        rootMap.put("baidulvzzqs", baidulvzzqs);
        rootMap.put("meituanlvzzqs", meituanlvzzqs);

        // The current-month zzqs chart is stored after the trend words. rootMap is a HashMap, so
        // the order of puts does not change the result.
        rootMap.put("zzttotalzzqs1", officeUtils.getPieChart(listzztzzqs1));

        // 上月分布图（zzqsl）
        String yuefentotalzzqsl = ObjectUtils.toString(shangyuezzqsl.get("totalqz"));
        // The zzqsl maps use the ratio keys totalqz, elmqz, baiduqz and meituanqz. The charts here
        // therefore plot fractions such as '0.25' rather than counts.
        String yuefenelmzzqsl = ObjectUtils.toString(shangyuezzqsl.get("elmqz"));
        String yuefenbaiduzzqsl = ObjectUtils.toString(shangyuezzqsl.get("baiduqz"));
        String yuefenmeituanzzqsl = ObjectUtils.toString(shangyuezzqsl.get("meituanqz"));
        List<String> listzztzzqsl = new ArrayList<>();
        listzztzzqsl.add(yuefentotalzzqsl);
        listzztzzqsl.add(yuefenelmzzqsl);
        listzztzzqsl.add(yuefenbaiduzzqsl);
        listzztzzqsl.add(yuefenmeituanzzqsl);
        rootMap.put("zzttotalzzqsl", officeUtils.getPieChart(listzztzzqsl));

        // 当月分布图（zzqsl）
        String yfdangyuetotalzzqsl = ObjectUtils.toString(dangyuezzqsl.get("totalqz"));
        String yfdangyueelmzzqsl = ObjectUtils.toString(dangyuezzqsl.get("elmqz"));
        String yfdangyuebaiduzzqsl = ObjectUtils.toString(dangyuezzqsl.get("baiduqz"));
        String yfdangyuetuanzzqsl = ObjectUtils.toString(dangyuezzqsl.get("meituanqz"));
        List<String> listzztzzqsl1 = new ArrayList<>();
        listzztzzqsl1.add(yfdangyuetotalzzqsl);
        listzztzzqsl1.add(yfdangyueelmzzqsl);
        listzztzzqsl1.add(yfdangyuebaiduzzqsl);
        listzztzzqsl1.add(yfdangyuetuanzzqsl);

        // 比较当月上月数据 获取涨幅数据
        Double syelmzzzqsl = Double.valueOf(yuefenelmzzqsl);
        // Ratios are parsed as Double. '0' from an empty month parses to 0.0, and because these
        // are fractions, a move from 0.25 to 0.24 already reads '下降'.
        Double sybaiduzzqsl = Double.valueOf(yuefenbaiduzzqsl);
        Double symeituanzzqsl = Double.valueOf(yuefenmeituanzzqsl);
        Double dyelmzzqsl = Double.valueOf(yfdangyueelmzzqsl);
        Double dybaiduzzqsl = Double.valueOf(yfdangyuebaiduzzqsl);
        Double dumeituanzzqsl = Double.valueOf(yfdangyuetuanzzqsl);
        String elmlvzzqsl = null;
        if (syelmzzzqsl > dyelmzzqsl) {
            elmlvzzqsl = "下降";
        } else if (syelmzzzqsl < dyelmzzqsl) {
            elmlvzzqsl = "上升";
        } else if (syelmzzzqsl.equals(syelmzzzqsl)) {
            elmlvzzqsl = "相等";
        }
        String baidulvzzqsl = null;
        if (sybaiduzzqsl > dybaiduzzqsl) {
            baidulvzzqsl = "下降";
        } else if (sybaiduzzqsl < dybaiduzzqsl) {
            baidulvzzqsl = "上升";
        } else if (sybaiduzzqsl.equals(sybaiduzzqsl)) {
            baidulvzzqsl = "相等";
        }
        String meituanlvzzqsl = null;
        if (symeituanzzqsl > dumeituanzzqsl) {
            meituanlvzzqsl = "下降";
        } else if (symeituanzzqsl < dumeituanzzqsl) {
            meituanlvzzqsl = "上升";
        } else if (symeituanzzqsl.equals(dumeituanzzqsl)) {
            meituanlvzzqsl = "相等";
        }
        rootMap.put("elmlvzzqsl", elmlvzzqsl);
        rootMap.put("baidulvzzqsl", baidulvzzqsl);
        rootMap.put("meituanlvzzqsl", meituanlvzzqsl);

        // zzttotalzzqsl1 is the current month's chart of the zzqsl shares. It pairs with
        // zzttotalzzqsl for the month before.
        rootMap.put("zzttotalzzqsl1", officeUtils.getPieChart(listzztzzqsl1));

        // 上月超时率分布图
        String yuefentotalczl = ObjectUtils.toString(shangyueczl.get("totalqz"));
        // Previous-month chart of the czl shares, read from index 1 of getJiankongczl. The values
        // are fractions of that month's total.
        String yuefenelmczl = ObjectUtils.toString(shangyueczl.get("elmqz"));
        String yuefenbaiduczl = ObjectUtils.toString(shangyueczl.get("baiduqz"));
        String yuefenmeituanczl = ObjectUtils.toString(shangyueczl.get("meituanqz"));
        List<String> listzztczl = new ArrayList<>();
        listzztczl.add(yuefentotalczl);
        listzztczl.add(yuefenelmczl);
        listzztczl.add(yuefenbaiduczl);
        listzztczl.add(yuefenmeituanczl);
        rootMap.put("zzttotalczl", officeUtils.getPieChart(listzztczl));

        // 当月超时率分布图
        String yfdangyuetotalczl = ObjectUtils.toString(dangyueclz.get("totalqz"));
        // The current-month czl values come from the map stored as dangyueclz. They use the same
        // ratio keys as the previous-month map.
        String yfdangyueelmczl = ObjectUtils.toString(dangyueclz.get("elmqz"));
        String yfdangyuebaiduczl = ObjectUtils.toString(dangyueclz.get("baiduqz"));
        String yfdangyuetuanczl = ObjectUtils.toString(dangyueclz.get("meituanqz"));
        List<String> listzztczl1 = new ArrayList<>();
        listzztczl1.add(yfdangyuetotalczl);
        listzztczl1.add(yfdangyueelmczl);
        listzztczl1.add(yfdangyuebaiduczl);
        listzztczl1.add(yfdangyuetuanczl);

        // 比较当月上月超时率 获取涨幅数据
        Double syelmczl = Double.valueOf(yuefenelmczl);
        // > and < unbox the Double values. The final equals compares Double objects by value, so
        // two equal shares such as 0.25 and 0.25 give '相等'.
        Double sybaiduczl = Double.valueOf(yuefenbaiduczl);
        Double symeituanczl = Double.valueOf(yuefenmeituanczl);
        Double dyelmczl = Double.valueOf(yfdangyueelmczl);
        Double dybaiduczl = Double.valueOf(yfdangyuebaiduczl);
        Double dumeituanczl = Double.valueOf(yfdangyuetuanczl);
        String elmlvczl = null;
        if (syelmczl > dyelmczl) {
            elmlvczl = "下降";
        } else if (syelmczl < dyelmczl) {
            elmlvczl = "上升";
        } else if (syelmczl.equals(dyelmczl)) {
            elmlvczl = "相等";
        }
        String baidulvczl = null;
        if (sybaiduczl > dybaiduczl) {
            baidulvczl = "下降";
        } else if (sybaiduczl < dybaiduczl) {
            baidulvczl = "上升";
        } else if (sybaiduczl.equals(dybaiduczl)) {
            baidulvczl = "相等";
        }
        String meituanlvczl = null;
        if (symeituanczl > dumeituanczl) {
            meituanlvczl = "下降";
        } else if (symeituanczl < dumeituanczl) {
            meituanlvczl = "上升";
        } else if (symeituanczl.equals(dumeituanczl)) {
            meituanlvczl = "相等";
        }
        rootMap.put("elmlvczl", elmlvczl);
        rootMap.put("baidulvczl", baidulvczl);
        rootMap.put("meituanlvczl", meituanlvczl);

        // zzttotalczl1 is the current month's chart of the czl shares.
        rootMap.put("zzttotalczl1", officeUtils.getPieChart(listzztczl1));

        // 上月合格率分布图
        String yuefentotalhgl = ObjectUtils.toString(shangyuehgl.get("totalqz"));
        // Previous-month chart of the hgl shares, whose numerator requires the '90' status
        // combination described above.
        String yuefenelmhgl = ObjectUtils.toString(shangyuehgl.get("elmqz"));
        String yuefenbaiduhgl = ObjectUtils.toString(shangyuehgl.get("baiduqz"));
        String yuefenmeituanhgl = ObjectUtils.toString(shangyuehgl.get("meituanqz"));
        List<String> listzzthgl = new ArrayList<>();
        listzzthgl.add(yuefentotalhgl);
        listzzthgl.add(yuefenelmhgl);
        listzzthgl.add(yuefenbaiduhgl);
        listzzthgl.add(yuefenmeituanhgl);
        rootMap.put("zzttotalhgl", officeUtils.getPieChart(listzzthgl));

        // 当月合格率分布图
        String yfdangyuetotalhgl = ObjectUtils.toString(dangyuehgl.get("totalqz"));
        String yfdangyueelmhgl = ObjectUtils.toString(dangyuehgl.get("elmqz"));
        String yfdangyuebaiduhgl = ObjectUtils.toString(dangyuehgl.get("baiduqz"));
        String yfdangyuetuanhgl = ObjectUtils.toString(dangyuehgl.get("meituanqz"));
        List<String> listzzthgl1 = new ArrayList<>();
        listzzthgl1.add(yfdangyuetotalhgl);
        listzzthgl1.add(yfdangyueelmhgl);
        listzzthgl1.add(yfdangyuebaiduhgl);
        listzzthgl1.add(yfdangyuetuanhgl);

        // 比较当月上月合格率 获取涨幅数据
        Double syelmhgl = Double.valueOf(yuefenelmhgl);
        // Same Double parse and previous-against-current comparison for the hgl shares. For
        // example, 0.40 then 0.45 yields '上升'.
        Double sybaiduhgl = Double.valueOf(yuefenbaiduhgl);
        Double symeituanhgl = Double.valueOf(yuefenmeituanhgl);
        Double dyelmhgl = Double.valueOf(yfdangyueelmhgl);
        Double dybaiduhgl = Double.valueOf(yfdangyuebaiduhgl);
        Double dumeituanhgl = Double.valueOf(yfdangyuetuanhgl);
        String elmlvhgl = null;
        if (syelmhgl > dyelmhgl) {
            elmlvhgl = "下降";
        } else if (syelmhgl < dyelmhgl) {
            elmlvhgl = "上升";
        } else if (syelmhgl.equals(dyelmhgl)) {
            elmlvhgl = "相等";
        }
        String baidulvhgl = null;
        if (sybaiduhgl > dybaiduhgl) {
            baidulvhgl = "下降";
        } else if (sybaiduhgl < dybaiduhgl) {
            baidulvhgl = "上升";
        } else if (sybaiduhgl.equals(dybaiduhgl)) {
            baidulvhgl = "相等";
        }
        String meituanlvhgl = null;
        if (symeituanhgl > dumeituanhgl) {
            meituanlvhgl = "下降";
        } else if (symeituanhgl < dumeituanhgl) {
            meituanlvhgl = "上升";
        } else if (symeituanhgl.equals(dumeituanhgl)) {
            meituanlvhgl = "相等";
        }
        rootMap.put("elmlvhgl", elmlvhgl);
        rootMap.put("baidulvhgl", baidulvhgl);
        rootMap.put("meituanlvhgl", meituanlvhgl);

        // zzttotalhgl1 is the current month's chart of the hgl shares.
        rootMap.put("zzttotalhgl1", officeUtils.getPieChart(listzzthgl1));

        // 表格数据
        // 饿了么
        List<Map<String, Object>> BiaoGeElm = this.getBiaoGe(argSession, _endTime, _cityno, _origin, "('1')");

        // 百度
        List<Map<String, Object>> BiaoGeBd = this.getBiaoGe(argSession, _endTime, _cityno, _origin, "('2')");

        // 美团
        List<Map<String, Object>> BiaoGeMt = this.getBiaoGe(argSession, _endTime, _cityno, _origin, "('3')");

        // 汇总
        List<Map<String, Object>> BiaoGeHz = this.getBiaoGe(argSession, _endTime, _cityno, _origin, prfrom);

        // Each getBiaoGe list has fifteen labeled rows for one code or, in BiaoGeHz, for all three
        // codes. Row columns are name, Dytotal, Sytotal and seven district columns.
        rootMap.put("BiaoGeElm", BiaoGeElm);
        rootMap.put("BiaoGeBd", BiaoGeBd);
        rootMap.put("BiaoGeMt", BiaoGeMt);
        rootMap.put("BiaoGeHz", BiaoGeHz);

        // 结束时间两个月前的年月（yyyy-MM）
        Integer erzaye = Integer
                .parseInt(_endTime.substring(5, 7).toString());
        // yearPrefix starts as the first five characters of the end date, year plus '-'. The month
        // is read from positions 5 and 6, so the end date must begin 'yyyy-MM' with a two-digit
        // month.
        String yearPrefix = _endTime.substring(0, 5);
        // For January and February, the month two back falls in the previous year, so the prefix
        // becomes that year. For example, '2018-02-10' gives '2017-'.
        if (erzaye <= 2) {
            yearPrefix = (Integer.parseInt(_endTime.substring(0, 4)) - 1) + "-";
        }
        // ye is the month two before the end month: 1 maps to 11, 2 maps to 12, and any other
        // month is reduced by 2.
        Integer ye = null;
        if (1 == erzaye) {
            ye = 11;
        } else if (2 == erzaye) {
            ye = 12;
        } else {
            ye = erzaye - 2;
        }
        // name is the year-month two months before the end month. '2018-05-20' gives '2018-03',
        // '2018-02-10' gives '2017-12' and '2018-01-15' gives '2017-11'. Every month series below
        // uses name as its lower bound and the end date as its upper bound.
        String name = "";
        // ye below 10 gets a leading zero. This yields 'yyyy-MM' text such as '2018-03', the same
        // shape that DATE_FORMAT(..., '%Y-%m') produces in the queries.
        if (ye < 10) {
            name = new StringBuilder(yearPrefix).append("0").append(ye.toString()).toString();
        } else {
            name = new StringBuilder(yearPrefix).append(ye.toString()).toString();
        }

        // 饿了么
        List<Map<String, Object>> yyzzelm = this.getZxtyyzz(argSession, _endTime, name, _cityno, _origin, "('1')");

        // 百度
        List<Map<String, Object>> yyzzbd = this.getZxtyyzz(argSession, _endTime, name, _cityno, _origin, "('2')");

        // 美团
        List<Map<String, Object>> yyzzmt = this.getZxtyyzz(argSession, _endTime, name, _cityno, _origin, "('3')");

        // 汇总
        List<Map<String, Object>> yyzzhz = this.getZxtyyzz(argSession, _endTime, name, _cityno, _origin,
                "('1','2','3')");

        // Each getZxtyyzz list holds one row per month in the window, with MONTH and amount.
        // Months without yyzzwgqk '6' rows still appear, with amount '0'.
        rootMap.put("yyzzelm", yyzzelm);
        rootMap.put("yyzzbd", yyzzbd);
        rootMap.put("yyzzmt", yyzzmt);
        rootMap.put("yyzzhz", yyzzhz);

        // getelmyyzz lists the names of areas whose parent is the city code. The list is fetched
        // again for each code below, so the three maps share their districts unless the area table
        // changes between calls.
        List<Map<String, Object>> disselm = this.getelmyyzz(argSession, _cityno);
        List<String> diseselm = new ArrayList<>();
        // The cast holds because the query declares areaname as a STRING scalar. A null name would
        // still be added to the list.
        for (Map<String, Object> map1 : disselm) {
            diseselm.add((String) map1.get("areaname"));
        }
        // mapelm maps each district name to its month series for code '1'. A name listed twice
        // writes the same key again in this HashMap.
        Map<String, Object> mapelm = new HashMap<>();
        // One query runs per district, each bounded by name and the end date. A city with many
        // areas therefore issues that many queries per code.
        for (String district : diseselm) {
            List<Map<String, Object>> elmyyzzmonth = this.getelmyyzzmonth(argSession, name, _endTime, _cityno, _origin, "1",
                    district);
            mapelm.put(district, elmyyzzmonth);
        }
        // The template reads the code '1' district map under 'all', code '2' under 'allbaidu' and
        // code '3' under 'allmeituan'.
        rootMap.put("all", mapelm);

        // Same district list and per-district series for code '2'.
        List<Map<String, Object>> dissbaidu = this.getelmyyzz(argSession, _cityno);
        List<String> disesbaidu = new ArrayList<>();
        for (Map<String, Object> map2 : dissbaidu) {
            disesbaidu.add((String) map2.get("areaname"));
        }
        Map<String, Object> mapbaidu = new HashMap<>();
        for (String district : disesbaidu) {
            List<Map<String, Object>> baiduyyzzmonth = this.getelmyyzzmonth(argSession, name, _endTime, _cityno, _origin, "2",
                    district);
            mapbaidu.put(district, baiduyyzzmonth);
        }
        // The map for code '2' is stored under allbaidu.
        rootMap.put("allbaidu", mapbaidu);

        // Same district list and per-district series for code '3'.
        List<Map<String, Object>> dissmeituan = this.getelmyyzz(argSession, _cityno);
        List<String> disesmeituan = new ArrayList<>();
        for (Map<String, Object> map3 : dissmeituan) {
            disesmeituan.add((String) map3.get("areaname"));
        }
        Map<String, Object> mapmeituan = new HashMap<>();
        for (String district : disesmeituan) {
            List<Map<String, Object>> meituanyyzzmonth = this.getelmyyzzmonth(argSession, name, _endTime, _cityno, _origin, "3",
                    district);
            mapmeituan.put(district, meituanyyzzmonth);
        }
        // The map for code '3' is stored under allmeituan.
        rootMap.put("allmeituan", mapmeituan);

        // 饿了么
        List<Map<String, Object>> elmzxtxkz = this.getzxtxkz(argSession, _cityno);
        // getzxtxkz runs the same area-name query as getelmyyzz. The loops that follow feed
        // getxkzzxtcount, which counts xkzwgqk '6' rows instead of yyzzwgqk.
        List<String> elmxkz = new ArrayList<>();
        for (Map<String, Object> map4 : elmzxtxkz) {
            elmxkz.add((String) map4.get("areaname"));
        }
        Map<String, Object> mapelmxkz = new HashMap<>();
        // Each district gets its xkzwgqk '6' month series for code '1', over the same window from
        // name to the end date.
        for (String district : elmxkz) {
            List<Map<String, Object>> elmxkzmonth = this.getxkzzxtcount(argSession, name, _endTime, _cityno, _origin, "1",
                    district);
            mapelmxkz.put(district, elmxkzmonth);
        }
        // The per-district xkz series for codes '1', '2' and '3' are stored under mapelmxkz,
        // mapbaiduxkz and mapmeituanxkz.
        rootMap.put("mapelmxkz", mapelmxkz);

        // 百度
        List<Map<String, Object>> baiduzxtxkz = this.getzxtxkz(argSession, _cityno);
        List<String> baiduxkz = new ArrayList<>();
        for (Map<String, Object> map5 : baiduzxtxkz) {
            baiduxkz.add((String) map5.get("areaname"));
        }
        Map<String, Object> mapbaiduxkz = new HashMap<>();
        for (String district : baiduxkz) {
            List<Map<String, Object>> baiduxkzmonth = this.getxkzzxtcount(argSession, name, _endTime, _cityno, _origin, "2",
                    district);
            mapbaiduxkz.put(district, baiduxkzmonth);
        }
        // Code '2' district map for the xkz series.
        rootMap.put("mapbaiduxkz", mapbaiduxkz);

        // 美团
        List<Map<String, Object>> meituanzxtxkz = this.getzxtxkz(argSession, _cityno);
        List<String> meituanxkz = new ArrayList<>();
        for (Map<String, Object> map6 : meituanzxtxkz) {
            meituanxkz.add((String) map6.get("areaname"));
        }
        Map<String, Object> mapmeituanxkz = new HashMap<>();
        for (String district : meituanxkz) {
            List<Map<String, Object>> meituanxkzmonth = this.getxkzzxtcount(argSession, name, _endTime, _cityno, _origin, "3",
                    district);
            mapmeituanxkz.put(district, meituanxkzmonth);
        }
        // Code '3' district map for the xkz series.
        rootMap.put("mapmeituanxkz", mapmeituanxkz);

        // 区域运营资质
        List<Map<String, Object>> getFenQuyyzz = this.getFenQuyyzz(argSession, _startTime, _endTime, _cityno, _origin);
        // getFenQuyyzz returns one row per district that has yyzzwgqk '6' rows in the end month.
        // Districts without such rows are absent from the list rather than present with 0.
        rootMap.put("getFenQuyyzz", getFenQuyyzz);

        // 区域许可证情况
        List<Map<String, Object>> getFenQuxkz = this.getFenQuxkz(argSession, _startTime, _endTime, _cityno, _origin);
        // getFenQuxkz does the same for xkzwgqk '6'. Each row holds NAME and xkzamount.
        rootMap.put("getFenQuxkz", getFenQuxkz);

        // 各区县统计，无数据时填 0
        List<Map<String, Object>> count1 = this.getzjqqandqxkz(argSession, _endTime, _cityno, _origin, "德清县");
        // total1 is the fallback used when the query returns no row. It ensures count1 always
        // carries zzqq, qxkz and qyyzz, each as a string.
        Map<String, Object> total1 = new HashMap<String, Object>();
        if (count1.size() == 0) {
            total1.put("zzqq", "0");
            total1.put("qxkz", "0");
            total1.put("qyyzz", "0");
            rootMap.put("count1", total1);
        } else {
            // Otherwise the first row is stored as is. Its three values are the strings the query
            // declared.
            rootMap.put("count1", count1.get(0));
        }

        // Same lookup and fallback for the second district name. count3 to count7 follow for the
        // remaining five names in the order written.
        List<Map<String, Object>> count2 = this.getzjqqandqxkz(argSession, _endTime, _cityno, _origin, "安吉县");
        Map<String, Object> total2 = new HashMap<String, Object>();
        if (count2.size() == 0) {
            total2.put("zzqq", "0");
            total2.put("qxkz", "0");
            total2.put("qyyzz", "0");
            rootMap.put("count2", total2);
        } else {
            rootMap.put("count2", count2.get(0));
        }

        List<Map<String, Object>> count3 = this.getzjqqandqxkz(argSession, _endTime, _cityno, _origin, "长兴县");
        Map<String, Object> total3 = new HashMap<String, Object>();
        if (count3.size() == 0) {
            total3.put("zzqq", "0");
            total3.put("qxkz", "0");
            total3.put("qyyzz", "0");
            rootMap.put("count3", total3);
        } else {
            rootMap.put("count3", count3.get(0));
        }

        List<Map<String, Object>> count4 = this.getzjqqandqxkz(argSession, _endTime, _cityno, _origin, "旅游度假区");
        Map<String, Object> total4 = new HashMap<String, Object>();
        if (count4.size() == 0) {
            total4.put("zzqq", "0");
            total4.put("qxkz", "0");
            total4.put("qyyzz", "0");
            rootMap.put("count4", total4);
        } else {
            rootMap.put("count4", count4.get(0));
        }

        List<Map<String, Object>> count5 = this.getzjqqandqxkz(argSession, _endTime, _cityno, _origin, "经济开发区");
        Map<String, Object> total5 = new HashMap<String, Object>();
        if (count5.size() == 0) {
            total5.put("zzqq", "0");
            total5.put("qxkz", "0");
            total5.put("qyyzz", "0");
            rootMap.put("count5", total5);
        } else {
            rootMap.put("count5", count5.get(0));
        }

        List<Map<String, Object>> count6 = this.getzjqqandqxkz(argSession, _endTime, _cityno, _origin, "南浔区");
        Map<String, Object> total6 = new HashMap<String, Object>();
        if (count6.size() == 0) {
            total6.put("zzqq", "0");
            total6.put("qxkz", "0");
            total6.put("qyyzz", "0");
            rootMap.put("count6", total6);
        } else {
            rootMap.put("count6", count6.get(0));
        }

        List<Map<String, Object>> count7 = this.getzjqqandqxkz(argSession, _endTime, _cityno, _origin, "吴兴区");
        Map<String, Object> total7 = new HashMap<String, Object>();
        if (count7.size() == 0) {
            total7.put("zzqq", "0");
            total7.put("qxkz", "0");
            total7.put("qyyzz", "0");
            rootMap.put("count7", total7);
        } else {
            rootMap.put("count7", count7.get(0));
        }

        // 吴兴
        List<Map<String, Object>> wx = this.namebfb(argSession, _endTime, _cityno, _origin, "吴兴区");
        // namebfb returns no row when its zzqq share is null, which happens when all three sums
        // are 0 and the division yields NULL. In that case the '0.00%' strings are written. Each
        // district writes under keys ending in its own suffix: wx, nx, jj, lydj, cx, aj or dq.
        if (wx.size() == 0) {
            rootMap.put("zzqqwx", "0.00%");
            rootMap.put("qxkzwx", "0.00%");
            rootMap.put("qyyzzwx", "0.00%");
        } else {
            // Computed values are whole percents such as '60%', from ROUND(..., 0) in the SQL.
            Map<String, Object> wx1 = wx.get(0);
            rootMap.put("zzqqwx", wx1.get("zzqq").toString());
            rootMap.put("qxkzwx", wx1.get("qxkz").toString());
            rootMap.put("qyyzzwx", wx1.get("qyyzz").toString());
        }

        // 南浔
        List<Map<String, Object>> nx = this.namebfb(argSession, _endTime, _cityno, _origin, "南浔区");
        if (nx.size() == 0) {
            rootMap.put("zzqqnx", "0.00%");
            rootMap.put("qxkznx", "0.00%");
            rootMap.put("qyyzznx", "0.00%");
        } else {
            Map<String, Object> nx1 = nx.get(0);
            rootMap.put("zzqqnx", nx1.get("zzqq").toString());
            rootMap.put("qxkznx", nx1.get("qxkz").toString());
            rootMap.put("qyyzznx", nx1.get("qyyzz").toString());
        }

        // 经济开发区
        List<Map<String, Object>> jjkf = this.namebfb(argSession, _endTime, _cityno, _origin, "经济开发区");
        if (jjkf.size() == 0) {
            rootMap.put("zzqqjj", "0.00%");
            rootMap.put("qxkzjj", "0.00%");
            rootMap.put("qyyzzjj", "0.00%");
        } else {
            Map<String, Object> jjkf1 = jjkf.get(0);
            rootMap.put("zzqqjj", jjkf1.get("zzqq").toString());
            rootMap.put("qxkzjj", jjkf1.get("qxkz").toString());
            rootMap.put("qyyzzjj", jjkf1.get("qyyzz").toString());
        }

        // 旅游度假区
        List<Map<String, Object>> lydj = this.namebfb(argSession, _endTime, _cityno, _origin, "旅游度假区");
        if (lydj.size() == 0) {
            rootMap.put("zzqqlydj", "0.00%");
            rootMap.put("qxkzlydj", "0.00%");
            rootMap.put("qyyzzlydj", "0.00%");
        } else {
            Map<String, Object> lydj1 = lydj.get(0);
            rootMap.put("zzqqlydj", lydj1.get("zzqq").toString());
            rootMap.put("qxkzlydj", lydj1.get("qxkz").toString());
            rootMap.put("qyyzzlydj", lydj1.get("qyyzz").toString());
        }

        // 长兴
        List<Map<String, Object>> cx = this.namebfb(argSession, _endTime, _cityno, _origin, "长兴县");
        if (cx.size() == 0) {
            rootMap.put("zzqqcx", "0.00%");
            rootMap.put("qxkzcx", "0.00%");
            rootMap.put("qyyzzcx", "0.00%");
        } else {
            Map<String, Object> cx1 = cx.get(0);
            rootMap.put("zzqqcx", cx1.get("zzqq").toString());
            rootMap.put("qxkzcx", cx1.get("qxkz").toString());
            rootMap.put("qyyzzcx", cx1.get("qyyzz").toString());
        }

        // 安吉
        List<Map<String, Object>> aj = this.namebfb(argSession, _endTime, _cityno, _origin, "安吉县");
        if (aj.size() == 0) {
            rootMap.put("zzqqaj", "0.00%");
            rootMap.put("qxkzaj", "0.00%");
            rootMap.put("qyyzzaj", "0.00%");
        } else {
            Map<String, Object> aj1 = aj.get(0);
            rootMap.put("zzqqaj", aj1.get("zzqq").toString());
            rootMap.put("qxkzaj", aj1.get("qxkz").toString());
            rootMap.put("qyyzzaj", aj1.get("qyyzz").toString());
        }

        // 德清
        List<Map<String, Object>> dq = this.namebfb(argSession, _endTime, _cityno, _origin, "德清县");
        if (dq.size() == 0) {
            rootMap.put("zzqqdq", "0.00%");
            rootMap.put("qxkzdq", "0.00%");
            rootMap.put("qyyzzdq", "0.00%");
        } else {
            Map<String, Object> dq1 = dq.get(0);
            rootMap.put("zzqqdq", dq1.get("zzqq").toString());
            rootMap.put("qxkzdq", dq1.get("qxkz").toString());
            rootMap.put("qyyzzdq", dq1.get("qyyzz").toString());
        }

        // The map is returned with the lists and maps exactly as Hibernate produced them. Nothing
        // in it is copied or converted after storing.
        return rootMap;
    }

/**
 * Private query helpers that run SQL against the statistics table through a Hibernate session
 * and return the rows as alias-keyed maps, covering district ratios, per-district counts and monthly series.
 */

	//该区三类数量（两项均为90、xkzwgqk为6、yyzzwgqk为6）的百分比占比
	private List<Map<String, Object>> namebfb(Session session,String endTime,String cityno,String origin,String district) {
		// Gives, for one district and the end month, three sums as shares of their combined total.
		// a1 sums nums where yyzzwgqk and xkzwgqk are both '90', a2 where xkzwgqk is '6', and a3
		// where yyzzwgqk is '6', across codes '1', '2' and '3'. Sums of 30, 10 and 10 give '60%',
		// '20%' and '20%'. Because each share is rounded, the three need not add to 100.
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		// Each amount is a CASE over a COUNT probe. When nothing matches, the SUM branch is
		// skipped and the amount is 0 rather than NULL, so the three derived tables always join
		// into one row. The GROUP BY inside each SUM has a single group, since district is fixed.
		String sql="select "
				+ "		CONCAT(ROUND(a1.amount/(a1.amount+a2.amount+a3.amount)*100,0),'%') as zzqq,"
				+ "		CONCAT(ROUND(a2.amount/(a1.amount+a2.amount+a3.amount)*100,0),'%') as qxkz,"
				+ "		CONCAT(ROUND(a3.amount/(a1.amount+a2.amount+a3.amount)*100,0),'%') as qyyzz"
				+ "		from "
				+ "	 (select (case "
				+ "		when (SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "		THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "		ELSE 0 END) as amount "
				+ ")a1,"
				+ "	(select "
				+ "(case"
				+ "	when (SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3') AND a0.origin IN (:origin) "
				+ "	AND a0.xkzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "	THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3')  " 
				+ " AND a0.origin IN (:origin) "
				+ "	AND a0.xkzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "	ELSE 0 END) as amount) a2, "
				+ "		(select (case when"
				+ "		(SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3') AND a0.origin IN (:origin) "
				+ "	AND a0.yyzzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "		THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3')  "
				+ " AND a0.origin IN (:origin) "
				+ "	AND a0.yyzzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "	ELSE 0 END) as amount)a3"
				;
		;
		// The aliases are declared as STRING scalars, so values come back as text like '60%'.
		// ALIAS_TO_ENTITY_MAP turns the single row into a map keyed by zzqq, qxkz and qyyzz.
		Query query=session.createSQLQuery(sql)
				.addScalar("zzqq", Hibernate.STRING)
				.addScalar("qxkz", Hibernate.STRING)
				.addScalar("qyyzz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		// Each named parameter appears several times in the SQL. One setString binds every
		// occurrence.
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		List list = query.list();
		// A row with a null zzqq, as when all three sums are 0, counts as no row. The caller then
		// sees an empty list and writes its defaults.
		if(list.size()>0 && ((Map<String, Object>) list.get(0)).get("zzqq") != null) {
			result = list;
		}
		// Returns either the Hibernate list itself or the empty ArrayList created at the start.
		// Callers index into it or test its size, but never modify it.
		return result;
	}
	
	
	//该区三类数量（两项均为90、xkzwgqk为6、yyzzwgqk为6）的合计
	private List<Map<String, Object>> getzjqqandqxkz(Session session,String endTime,String cityno,String origin,String district) {
		// Returns the same three sums as namebfb, for one district and the end month, as plain
		// totals under zzqq, qxkz and qyyzz.
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		// The SELECT has no FROM clause, only three scalar subqueries, so it yields exactly one
		// row. Each CASE yields 0 where no row matches.
		String sql="select "
				+ "	(select case "
				+ "		when (SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "		THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND (yyzzwgqk='90' AND xkzwgqk='90')"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "		ELSE 0 END) AS zzqq,"
				+ "	(select case"
				+ "	when (SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3') AND a0.origin IN (:origin) "
				+ "	AND a0.xkzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "	THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3')  " 
				+ " AND a0.origin IN (:origin) "
				+ "	AND a0.xkzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "	ELSE 0 END) AS qxkz,"
				+ "		(select case when"
				+ "		(SELECT count(*) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3') AND a0.origin IN (:origin) "
				+ "	AND a0.yyzzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno)>0"
				+ "		THEN (SELECT sum(ifnull(a0.nums,0)) AS amount FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
				+ " AND a0.pt IN ('1','2','3')  "
				+ " AND a0.origin IN (:origin) "
				+ "	AND a0.yyzzwgqk='6'"
				+ "	AND a0.district=:district"
				+ "	AND a0.cityno=:cityno GROUP BY a0.district)"
				+ "	ELSE 0 END) AS qyyzz"
				;
		;
		// Sums are requested as STRING scalars, so the caller receives text such as '42' or '0'.
		Query query=session.createSQLQuery(sql)
				.addScalar("zzqq", Hibernate.STRING)
				.addScalar("qxkz", Hibernate.STRING)
				.addScalar("qyyzz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		List list = query.list();
		// The list is taken as soon as it has a row. Unlike namebfb, no value is checked for null
		// here.
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	//按区县汇总 xkzwgqk 为 6 的数量
	private List<Map<String, Object>> getFenQuxkz(Session session,String startTime,String endTime,String cityno,String origin) {
		// Sums nums per district for the end month where xkzwgqk is '6', across all three codes.
		// origin is compared with '=' here, so exactly one origin code matches.
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		// ifnull(district, 0) keeps rows with a NULL district and labels them '0'. There is no
		// ORDER BY, so districts arrive in the order the database chooses.
		String sql="SELECT "
				+ " ifnull(district,0)  AS NAME,sum(ifnull(a0.nums,0)) AS xkzamount "
				+ "FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " WHERE  a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') "
				+ "  AND a0.pt IN ('1','2','3')"
				+ "AND a0.origin=:origin "
				+ " AND a0.cityno=:cityno AND a0.xkzwgqk='6' GROUP BY district"
				;
		// Each row maps NAME to the district and xkzamount to its sum, both as strings.
		Query query = session.createSQLQuery(sql)
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("xkzamount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("endTime", endTime);
		// Only endTime, origin and cityno appear in this statement. They are the three values
		// bound here.
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	
	//按区县汇总 yyzzwgqk 为 6 的数量
	private List<Map<String, Object>> getFenQuyyzz(Session session,String startTime,String endTime,String cityno,String origin) {
		// Per-district sums for the end month where yyzzwgqk is '6', with the same single-origin
		// match and the same NULL-district label as getFenQuxkz.
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		// GROUP BY district yields one row per district that has matching rows. A district with
		// none is left out entirely.
		String sql=" SELECT ifnull(district,0) AS NAME,sum(ifnull(a0.nums,0)) AS yyzzamount"
					+"	FROM dyna_wm_jgpt_rpt_zhhz a0"
					+"	WHERE a0.datestr=DATE_FORMAT(:endTime,'%Y-%m') "
					+ "  AND a0.pt IN ('1','2','3') "
					+ "AND a0.origin=:origin"
					+ " AND a0.cityno=:cityno"
					+"	AND a0.yyzzwgqk='6'"
					+"	GROUP BY district"
				;
		// Rows map NAME and yyzzamount, both read as strings.
		Query query = session.createSQLQuery(sql)
				.addScalar("NAME", Hibernate.STRING)
				.addScalar("yyzzamount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("cityno", cityno);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}

	
	//指定区县 xkzwgqk 为 6 的逐月数量
	private List<Map<String, Object>> getxkzzxtcount(Session session,String startTime,String endTime,String cityno,String origin,String pt,String district) {
		// Builds a zero-filled month series for one district and one platform code where xkzwgqk
		// is '6'. Months come from the datastr table within the window, and each is left-joined to
		// that month's sum. A month with no matching rows still appears, with amount 0.
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		// The inner query groups by district and datestr with district fixed, so it yields one sum
		// per month. The join matches datastr to datestr as stored. There is no ORDER BY, so month
		// order follows the database.
		String sql="	SELECT a0.datastr as MONTH,IFNULL(a1.amount,0) AS amount "+
 		"			 from "+
 		"		(SELECT datastr  from datastr) a0"+
 		"		LEFT JOIN"+
 		"		(SELECT IFNULL(a0.datestr,0) AS MONTH, SUM(IFNULL(a0.nums,0)) AS amount   "+
 		"	   FROM 		 dyna_wm_jgpt_rpt_zhhz a0  "+
 		"			WHERE  a0.pt IN (:pt) AND a0.origin IN (:origin)  "+
 		"				AND a0.cityno=:cityno"+
 		"				AND a0.xkzwgqk='6'"+
 		"				and district=:district"+
 		"			GROUP BY a0.district,a0.datestr)a1 on a0.datastr=a1.MONTH   "+
 		"				WHERE a0.datastr<=:endTime and a0.datastr>=:startTime"
				;
		// MONTH and amount are read as strings. amount is the text '0' for months filled by the
		// left join.
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		// startTime and endTime are bound as text and compared with datastr. In this class they
		// are the two-months-back year-month and the end date.
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		// pt is bound as one string into IN (:pt), so the series covers exactly one platform code,
		// such as '1'.
		query.setString("pt", pt);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	//查询城市下属区域名称
	private List<Map<String, Object>> getzxtxkz(Session session,String cityno) {
			// Lists areaname for every area row whose parentno is the city code. An empty result
			// gives an empty list, and the caller's loops then add no districts.
			List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
			// Only the parent link is filtered. Every child area row is returned, in the order the
			// database chooses.
			String sql="SELECT areaname from dyna_wm_area_clone WHERE parentno=:cityno";
			Query query = session.createSQLQuery(sql)
					.addScalar("areaname", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
			query.setString("cityno", cityno);
			List list = query.list();
			if(list.size()>0) {
				result = list;
			}
			return result;
	}
	
	//指定区县 yyzzwgqk 为 6 的逐月数量
	private List<Map<String, Object>> getelmyyzzmonth(Session session,String startTime,String endTime,String cityno,String origin,String pt,String district) {
		// Same zero-filled month series as getxkzzxtcount for one district and one code, filtered
		// on yyzzwgqk '6' instead of xkzwgqk.
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		// The left join from datastr keeps every month in the window, and IFNULL turns an absent
		// sum into 0.
		String sql="	SELECT a0.datastr as MONTH,IFNULL(a1.amount,0) AS amount "+
 		"			 from "+
 		"		(SELECT datastr  from datastr) a0"+
 		"		LEFT JOIN"+
 		"		(SELECT IFNULL(a0.datestr,0) AS MONTH, SUM(IFNULL(a0.nums,0)) AS amount   "+
 		"	   FROM 		 dyna_wm_jgpt_rpt_zhhz a0  "+
 		"			WHERE  a0.pt IN (:pt) AND a0.origin IN (:origin)  "+
 		"				AND a0.cityno=:cityno"+
 		"				AND a0.yyzzwgqk='6'"+
 		"				and district=:district"+
 		"			GROUP BY a0.district,a0.datestr)a1 on a0.datastr=a1.MONTH   "+
 		"				WHERE a0.datastr<=:endTime and a0.datastr>=:startTime"
				;
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		query.setString("startTime", startTime);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		query.setString("district", district);
		// pt holds one code and is bound as a single string, matching exactly that code.
		query.setString("pt", pt);
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	//查询城市下属区域名称
	private List<Map<String, Object>> getelmyyzz(Session session,String cityno) {
			// Same area-name query as getzxtxkz: names of the areas whose parentno equals the city
			// code, or an empty list.
			List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
			String sql="SELECT areaname from dyna_wm_area_clone WHERE parentno=:cityno";
			Query query = session.createSQLQuery(sql)
					.addScalar("areaname", Hibernate.STRING)
					.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
			query.setString("cityno", cityno);
			List list = query.list();
			if(list.size()>0) {
				result = list;
			}
			return result;
	}
	
	//全市 yyzzwgqk 为 6 的逐月数量；pt 以现成的 IN 列表文本传入，拆分后按参数绑定
	private List<Map<String, Object>> getZxtyyzz(Session session,String endTime,String statrTime,String cityno,String origin,String pt) {
		// City-wide month series of yyzzwgqk '6' sums for a set of platform codes. It groups only
		// by datestr and binds pt as a list, so one call can cover several codes. statrTime is the
		// lower bound of the window and endTime the upper bound.
		List<Map<String, Object>> result = new ArrayList<Map<String,Object>>();
		// The SQL text holds named parameters only. pt sits inside IN (:pt) and is expanded when
		// the list is bound below.
		String sql=new StringBuilder("SELECT IFNULL(a0.datastr,0) AS MONTH,IFNULL(a1.amount,0) AS amount "+
		"		from "+
		"	(SELECT datastr  from datastr)a0"+
		"	LEFT JOIN"+
		"	(SELECT IFNULL(a0.datestr,0) AS MONTH,SUM(IFNULL(a0.nums,0)) AS amount    "+
		"		   FROM  dyna_wm_jgpt_rpt_zhhz a0    "+
		"				WHERE  a0.pt IN (:pt)")
		.append(" AND a0.origin IN (:origin)   ")
		.append("				AND a0.cityno=:cityno")
		.append("	           AND a0.yyzzwgqk='6'  ")
		.append("				GROUP BY a0.datestr)a1 on a0.datastr=a1.MONTH")
		.append("  WHERE a0.datastr<=:endTime and a0.datastr>=:statrTime")
		.toString();;
		// MONTH and amount come back as strings. MONTH is the datastr value, and amount is '0' for
		// months with no matching rows.
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("amount", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);     
		query.setString("cityno", cityno);
		query.setString("origin", origin);
		query.setString("endTime", endTime);
		// statrTime receives the two-months-back year-month computed by the caller, so the window
		// spans three calendar months ending with the end month.
		query.setString("statrTime", statrTime);
		// parseInList turns "('1','2','3')" into the strings 1, 2 and 3. Hibernate then expands IN
		// (:pt) into one placeholder per value.
		query.setParameterList("pt", parseInList(pt));
		List list = query.list();
		if(list.size()>0) {
			result = list;
		}
		return result;
	}
	
	//把 "('1','2','3')" 形式的 IN 列表文本拆成值列表
	private static List<String> parseInList(String list) {
		// Trims the text, strips one pair of enclosing parentheses, splits on every comma, and
		// trims each item. Items wrapped in single quotes lose the quotes, and doubled quotes
		// inside become one. "('1', '2')" gives 1 and 2. "()" gives one empty string, because
		// splitting an empty string yields one element. A comma inside quotes splits like any
		// other comma.
		List<String> values = new ArrayList<String>();
		String text = list.trim();
		// Parentheses are removed only when both are present. Text without them is split as it
		// stands, so "1,2" also gives 1 and 2.
		if (text.startsWith("(") && text.endsWith(")")) {
			text = text.substring(1, text.length() - 1);
		}
		// String.split drops trailing empty strings, so "('1',)" gives just 1. An empty middle
		// item, as in "('1',,'2')", stays as an empty string.
		for (String item : text.split(",")) {
			String value = item.trim();
			// The length check keeps a lone quote character from reaching substring(1, 0), which
			// would throw. Such an item is kept as the one-character string.
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1).replace("''", "'");
			}
			// Unquoted items are kept after trimming, so "(1, 2)" gives the strings 1 and 2.
			values.add(value);
		}
		return values;
	}



    /*
     * Returns one row per statistic: the count of the given month, of the month before
     * and of each district; the rate rows hold percentages of the shop totals.
     * The platform argument is a parenthesized value list; its values are bound as the list parameter of "platform in".
     */
    private List<Map<String, Object>> getBiaoGe(Session session,
                                                String datestr, String cityno, String origin,String platform) {
        // The platform text is parsed before it is replaced, so callers still pass the same
        // "('1')" form. A text that is not a value list throws IllegalArgumentException here,
        // before any SQL runs.
        List<String> platformValues = parseValueList(platform);
        // From here, platform holds placeholder text. The concatenations below place it after
        // every 'platform in', giving 'platform in (:platform)' throughout the statement.
        platform = "(:platform)";
        // Fifteen UNION ALL branches, each one row: name, then Dytotal for the month of datestr,
        // Sytotal for the month before, and Aj, Dq, Jk, Ly, Nx, Wx and Cx for seven fixed
        // districts in the month of datestr. Each cell is a COUNT of shopstate 0 rows in one fixed
        // table and city code, filtered by origin, platform and the row's status rule. The three
        // rate rows divide by the matching total, so 45 of 300 gives 15.00, and show '0.00' when
        // the count is 0. The last row adds five status counts cell by cell.
        String sql ="\t\t "
                + " SELECT \t\t  '总数' as name,\t\t  IFNULL(a0.amount,0) AS Dytotal,\t\t\t"
                + "IFNULL(a1.amount,0) AS Sytotal,\t\t\t"
                + "				IFNULL(a2.amount,0) AS Aj,\t\t\t"
                + "IFNULL(a3.amount,0) AS Dq,\t\t\t"
                + "IFNULL(a4.amount,0) AS Jk,\t\t\t"
                + "		IFNULL(a5.amount,0) AS Ly,\t\t\t"
                + "IFNULL(a6.amount,0) AS Nx,\t\t\t"
                + "IFNULL(a7.amount,0) AS Wx,\t\t\t"
                + "IFNULL(a8.amount,0) AS Cx "

                + "\t\t from \t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                " and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a0,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'), " +
                " INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a1,"

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县')a2,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   " +
                "and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县')a3,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform " +
                "in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='经济开发区')a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区')a5,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                " and district='南浔区')a6,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区')a7,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县')a8"

                + "\t\t union all "


                + "\t\t SELECT "
                + "\t\t '营业执照缺失' as name,"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0) AS Cx"

                + "\t\t from "

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0 " +
                " and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopBimgStatus='6')a0,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopBimgStatus='6')a1,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='安吉县'and shopBimgStatus='6')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' " +
                "and shopBimgStatus='6')a3,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='经济开发区'and shopBimgStatus='6')a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'" +
                "and shopBimgStatus='6')a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'" +
                "and shopBimgStatus='6')a6,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'" +
                "and shopBimgStatus='6')a7,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'" +
                "and shopBimgStatus='6')a8"
                + "	\t\tunion all "

                + "\t\t SELECT"

                + "	\t\t'许可证缺失' as name, \t"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0) AS Cx	"

                + "\t\t from"

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'  " +
                " and origin in (:origin) and platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                "and shopCimgStatus='6')a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   " +
                "and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopCimgStatus='6')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='安吉县'and shopCimgStatus='6')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and " +
                "district='德清县'and shopCimgStatus='6')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'  " +
                " and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopCimgStatus='6')a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopCimgStatus='6')a5,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopCimgStatus='6')a6,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopCimgStatus='6')a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  " +
                "dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and  origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and shopCimgStatus='6')a8"

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '证照缺失店铺数' as name,"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0)  AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0)  AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0)  AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0)  AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0)  AS Ly,"
                + "\t\tIFNULL(a6.amount,0)  AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0)  AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0)  AS Cx	"
                + "\t\t from "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  " +
                "and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                "and (shopBimgStatus='6' or shopCimgStatus='6'))a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a1,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='6' or shopCimgStatus='6'))a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin)" +
                " and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='6' or shopCimgStatus='6'))a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) a" +
                "nd platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='6' or shopCimgStatus='6'))a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='6' or shopCimgStatus='6'))a5,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin)" +
                " and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='6' or shopCimgStatus='6'))a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='吴兴区' and (shopBimgStatus='6' or shopCimgStatus='6'))a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  " +
                "dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0 " +
                " and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='长兴县' and (shopBimgStatus='6' or shopCimgStatus='6'))a8"

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '营业执照模糊' as name,"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0) AS Cx	"

                + "\t\t from "

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopBimgStatus='65')a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform +"    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopBimgStatus='65')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopBimgStatus='65')a2,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopBimgStatus='65')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopBimgStatus='65')a4,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopBimgStatus='65')a5,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopBimgStatus='65')a6,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopBimgStatus='65')a7,"
                + "		\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and shopBimgStatus='65')a8"

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '许可证模糊' as name,"
                + "\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0) AS Cx	"

                + "\t\t from "

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopCimgStatus='65')a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopCimgStatus='65')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'" +
                "and shopCimgStatus='65')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'" +
                "and shopCimgStatus='65')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500   " +
                "a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'" +
                "and shopCimgStatus='65')a4,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopCimgStatus='65')a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopCimgStatus='65')a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopCimgStatus='65')a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and shopCimgStatus='65')a8 "

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '模糊' as name,"
                + "\t\t  IFNULL(a0.amount,0)  AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0)  AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0)  AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0)  AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0)  AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0)  AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0)  AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0)  AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0)  AS Cx"

                + "\t\t from "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='65' or      shopCimgStatus='65' ))a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='65'or shopCimgStatus='65' ))a1,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a5,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a7,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a8"

                + "\t\t union all "
                + "\t\t SELECT "
                + "\t\t '超期' as name,"
                + "\t\t  IFNULL(a0.amount,0)  AS Dytotal,"
                + "\t\t\tIFNULL(a1.amount,0)  AS Sytotal,"
                + "\t\t\tIFNULL(a2.amount,0)  AS Aj,"
                + "\t\t\tIFNULL(a3.amount,0)  AS Dq,"
                + "\t\t\tIFNULL(a4.amount,0)  AS Jk,"
                + "\t\t\tIFNULL(a5.amount,0)  AS Ly,"
                + "\t\t\tIFNULL(a6.amount,0)  AS Nx,"
                + "\t\t\tIFNULL(a7.amount,0)  AS Wx,"
                + "\t\t\tIFNULL(a8.amount,0)  AS Cx	"

                + "\t\t from "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='87' or      shopCimgStatus='87' ))a0,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='87'or shopCimgStatus='87' ))a1,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='87'or shopCimgStatus='87' ))a2,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='87'or shopCimgStatus='87' ))a3,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='87'or shopCimgStatus='87' ))a4,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='87'or shopCimgStatus='87' ))a5,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='87'or shopCimgStatus='87' ))a6,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='87'or shopCimgStatus='87' ))a7,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='87'or shopCimgStatus='87' ))a8"

                + "	\t\t  union all"
                + "	\t\t SELECT"
                + "	\t\t'假证' as name, "
                + "	\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "	\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "	\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "	\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "	\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "	\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "	\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "	\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "	\t\t\tIFNULL(a8.amount,0) AS Cx"

                + "	\t\t from "

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopCimgStatus='71')a0,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopCimgStatus='71')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopCimgStatus='71')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopCimgStatus='71')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopCimgStatus='71')a4,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='旅游度假区'and shopCimgStatus='71')a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='南浔区'and shopCimgStatus='71')a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                " and district='吴兴区'and shopCimgStatus='71')a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                " and district='长兴县'and shopCimgStatus='71')a8"

                + "	\t\t  union all"

                + "	\t\t SELECT "
                + "	\t\t '不是证照' as name,"
                + "	\t\t  IFNULL(a0.amount,0)  AS Dytotal,"
                + "	\t\t\tIFNULL(a1.amount,0)  AS Sytotal,"
                + "	\t\t\tIFNULL(a2.amount,0)  AS Aj,"
                + "	\t\t\tIFNULL(a3.amount,0)  AS Dq,"
                + "	\t\t\tIFNULL(a4.amount,0)  AS Jk,"
                + "	\t\t\tIFNULL(a5.amount,0)  AS Ly,"
                + "	\t\t\tIFNULL(a6.amount,0)  AS Nx,"
                + "	\t\t\tIFNULL(a7.amount,0)  AS Wx,"
                + "	\t\t\tIFNULL(a8.amount,0)  AS Cx	"
                + "	\t\t from "

                + "	\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='72' or      shopCimgStatus='72' ))a0,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='72'or shopCimgStatus='72' ))a1,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0" +
                "  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                +  platform +"    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a4,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and " +
                "platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'" +
                " and (shopBimgStatus='72'or shopCimgStatus='72' ))a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='吴兴区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0" +
                "  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and " +
                "platform in  "+ platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')" +
                " and district='长兴县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a8"
                + "	\t\t union all"
                + "	\t\t  SELECT "

                + "	\t\t '营业执照待核查' as name,"

                + "	\t\t  IFNULL(a0.amount,0) AS Dytotal,"
                + "	\t\t\tIFNULL(a1.amount,0) AS Sytotal,"
                + "	\t\t\tIFNULL(a2.amount,0) AS Aj,"
                + "	\t\t\tIFNULL(a3.amount,0) AS Dq,"
                + "	\t\t\tIFNULL(a4.amount,0) AS Jk,"
                + "	\t\t\tIFNULL(a5.amount,0) AS Ly,"
                + "	\t\t\tIFNULL(a6.amount,0) AS Nx,"
                + "	\t\t\tIFNULL(a7.amount,0) AS Wx,"
                + "	\t\t\tIFNULL(a8.amount,0) AS Cx"

                + "	\t\t from "

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopBimgStatus='71')a0,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopBimgStatus='71')a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopBimgStatus='71')a2,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopBimgStatus='71')a3,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopBimgStatus='71')a4,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopBimgStatus='71')a5,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopBimgStatus='71')a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopBimgStatus='71')a7,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) " +
                "and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'" +
                "and shopBimgStatus='71')a8"
                + "	\t\t union all"

                + "	\t\t  SELECT "
                + "	\t\t '合格率' as name,"
                + "	\t\t	(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS Dytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a1.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS Sytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a2.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS Aj,"
                + "	\t\t	(CASE  WHEN IFNULL( a3.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS Dq,"
                + "	\t\t	(CASE  WHEN IFNULL( a4.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a4.amount,0) / IFNULL( a14.amount,0) * 100,2) END) AS Jk,"
                + "	\t\t	(CASE  WHEN IFNULL( a5.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a5.amount,0) / IFNULL( a15.amount,0) * 100,2) END) AS Ly,"
                + "	\t\t	(CASE  WHEN IFNULL( a6.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a6.amount,0) / IFNULL( a16.amount,0) * 100,2) END) AS Nx,"
                + "	\t\t	(CASE  WHEN IFNULL( a7.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a7.amount,0) / IFNULL( a17.amount,0) * 100,2) END) AS Wx,"
                + "	\t\t	(CASE  WHEN IFNULL( a8.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a8.amount,0) / IFNULL( a18.amount,0) * 100,2) END) AS Cx"


                + "  	\t\tfrom "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='90' or shopCimgStatus='90'))a0, "

                + "	\t\t	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                 + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='90' or shopCimgStatus='90'))a1,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and (shopBimgStatus='90' or shopCimgStatus='90'))a2,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and (shopBimgStatus='90' or shopCimgStatus='90'))a3,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and (shopBimgStatus='90' or shopCimgStatus='90'))a4,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and (shopBimgStatus='90' or shopCimgStatus='90'))a5,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and (shopBimgStatus='90' or shopCimgStatus='90'))a6,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and (shopBimgStatus='90' or shopCimgStatus='90'))a7,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and (shopBimgStatus='90' or shopCimgStatus='90'))a8,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0" +
                "  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and" +
                " platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a11,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in" +
                "  "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县')a12,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0" +
                "  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县')a13,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in " +
                " "+ platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区')a14,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区')a15,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区')a16,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区')a17,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县')a18"

                + "	\t\t  union all"

                + "	\t\t  SELECT "
                + "	\t\t '持证率' as name,"
                + "	\t\t	(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS Dytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a1.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS Sytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a2.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS Aj,"
                + "	\t\t	(CASE  WHEN IFNULL( a3.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS Dq,"
                + "	\t\t	(CASE  WHEN IFNULL( a4.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a4.amount,0) / IFNULL( a14.amount,0) * 100,2) END) AS Jk,"
                + "	\t\t	(CASE  WHEN IFNULL( a5.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a5.amount,0) / IFNULL( a15.amount,0) * 100,2) END) AS Ly,"
                + "	\t\t	(CASE  WHEN IFNULL( a6.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a6.amount,0) / IFNULL( a16.amount,0) * 100,2) END) AS Nx,"
                + "	\t\t	(CASE  WHEN IFNULL( a7.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a7.amount,0) / IFNULL( a17.amount,0) * 100,2) END) AS Wx,"
                + "	\t\t	(CASE  WHEN IFNULL( a8.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a8.amount,0) / IFNULL( a18.amount,0) * 100,2) END) AS Cx"

                + "  	\t\tfrom "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus!='6' or shopCimgStatus!='6'))a0, "

                + "	\t\t	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                 + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus!='6' or shopCimgStatus!='6'))a1,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a2,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a3,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a4,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a5,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a6,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a7,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and (shopBimgStatus!='6' or shopCimgStatus!='6'))a8,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a11,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县')a12,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县')a13,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区')a14,"

                +"\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区')a15,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区')a16,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区')a17,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县')a18 "

                + "	\t\t  union all "

                + "	\t\t  SELECT "
                + "	\t\t '证照缺失率' as name,"
                + "	\t\t	(CASE  WHEN IFNULL( a0.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a0.amount,0) / IFNULL( a10.amount,0) * 100,2) END) AS Dytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a1.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a11.amount,0) * 100,2) END) AS Sytotal,"
                + "	\t\t	(CASE  WHEN IFNULL( a2.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a2.amount,0) / IFNULL( a12.amount,0) * 100,2) END) AS Aj,"
                + "	\t\t	(CASE  WHEN IFNULL( a3.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a3.amount,0) / IFNULL( a13.amount,0) * 100,2) END) AS Dq,"
                + "	\t\t	(CASE  WHEN IFNULL( a4.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a4.amount,0) / IFNULL( a14.amount,0) * 100,2) END) AS Jk,"
                + "	\t\t	(CASE  WHEN IFNULL( a5.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a5.amount,0) / IFNULL( a15.amount,0) * 100,2) END) AS Ly,"
                + "	\t\t	(CASE  WHEN IFNULL( a6.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a6.amount,0) / IFNULL( a16.amount,0) * 100,2) END) AS Nx,"
                + "	\t\t	(CASE  WHEN IFNULL( a7.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a7.amount,0) / IFNULL( a17.amount,0) * 100,2) END) AS Wx,"
                + "	\t\t	(CASE  WHEN IFNULL( a8.amount,0) = 0 	THEN'0.00' ELSE ROUND(IFNULL(a8.amount,0) / IFNULL( a18.amount,0) * 100,2) END) AS Cx"

                + "  	\t\tfrom "

                +"\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a0, "

                + "	\t\t	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a1,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and (shopBimgStatus='6' or shopCimgStatus='6'))a2,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and (shopBimgStatus='6' or shopCimgStatus='6'))a3,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  " +
                "a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and (shopBimgStatus='6' or shopCimgStatus='6'))a4,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and (shopBimgStatus='6' or shopCimgStatus='6'))a5,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and (shopBimgStatus='6' or shopCimgStatus='6'))a6,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500 " +
                " a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and (shopBimgStatus='6' or shopCimgStatus='6'))a7,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and (shopBimgStatus='6' or shopCimgStatus='6'))a8,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a10,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a11,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县')a12,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县')a13,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区')a14,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区')a15,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区')a16,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区')a17,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  " +
                "where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县')a18"

                + "	\t\tunion all"

                + "	\t\t  SELECT "
                + "	\t\t '违规总计' as name,"

                + "	\t\t  IFNULL(a0.amount,0)+IFNULL(a10.amount,0)+IFNULL(a20.amount,0)+IFNULL(a30.amount,0)+IFNULL(a40.amount,0) AS Dytotal,"
                + "	\t\t\tIFNULL(a1.amount,0)+IFNULL(a11.amount,0)+IFNULL(a21.amount,0)+IFNULL(a31.amount,0)+IFNULL(a41.amount,0)  AS Sytotal,"

                + "	\t\t\tIFNULL(a2.amount,0)+IFNULL(a12.amount,0)+IFNULL(a22.amount,0)+IFNULL(a32.amount,0)+IFNULL(a42.amount,0)  AS Aj,"
                + "	\t\t\tIFNULL(a3.amount,0)+IFNULL(a13.amount,0)+IFNULL(a23.amount,0)+IFNULL(a33.amount,0)+IFNULL(a43.amount,0)  AS Dq,"
                + "	\t\t\tIFNULL(a4.amount,0)+IFNULL(a14.amount,0)+IFNULL(a24.amount,0)+IFNULL(a34.amount,0)+IFNULL(a44.amount,0)  AS Jk,"
                + "	\t\t\tIFNULL(a5.amount,0)+IFNULL(a15.amount,0)+IFNULL(a25.amount,0)+IFNULL(a35.amount,0)+IFNULL(a45.amount,0)  AS Ly,"
                + "	\t\t\tIFNULL(a6.amount,0)+IFNULL(a16.amount,0)+IFNULL(a26.amount,0)+IFNULL(a36.amount,0)+IFNULL(a46.amount,0)  AS Nx,"
                + "	\t\t\tIFNULL(a7.amount,0)+IFNULL(a17.amount,0)+IFNULL(a27.amount,0)+IFNULL(a37.amount,0)+IFNULL(a47.amount,0)  AS Wx,"
                + "	\t\tIFNULL(a8.amount,0)+IFNULL(a18.amount,0)+IFNULL(a28.amount,0)+IFNULL(a38.amount,0)+IFNULL(a48.amount,0) AS Cx	"
                + "	\t\t from "
                + "	\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a0,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='6' or shopCimgStatus='6'))a1,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+  "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='6' or shopCimgStatus='6'))a2,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='6' or shopCimgStatus='6'))a3,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='6' or shopCimgStatus='6'))a4,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='6' or shopCimgStatus='6'))a5,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='6' or shopCimgStatus='6'))a6,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and" +
                " platform in  "
                + platform+"    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='6' or shopCimgStatus='6'))a7,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='6' or shopCimgStatus='6'))a8,"



                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='65' or      shopCimgStatus='65' ))a10,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='65'or shopCimgStatus='65' ))a11,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a12,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a13,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a14,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a15,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a16,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='65'or shopCimgStatus='65' ))a17,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='65'or shopCimgStatus='65' ))a18,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopCimgStatus='71')a20,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopCimgStatus='71')a21,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopCimgStatus='71')a22,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopCimgStatus='71')a23,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopCimgStatus='71')a24,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopCimgStatus='71')a25,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopCimgStatus='71')a26,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopCimgStatus='71')a27,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县'and shopCimgStatus='71')a28,"
                + "	\t\t(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                +  platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and (shopBimgStatus='72' or      shopCimgStatus='72' ))a30,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and (shopBimgStatus='72'or shopCimgStatus='72' ))a31,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a32,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a33,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a34,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a35,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a36,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区' and (shopBimgStatus='72'or shopCimgStatus='72' ))a37,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and" +
                " platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='长兴县' and (shopBimgStatus='72'or shopCimgStatus='72' ))a38,"

                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m')and shopBimgStatus='71')a40,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d')," +
                "INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')and shopBimgStatus='71')a41,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='安吉县'and shopBimgStatus='71')a42,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='德清县'and shopBimgStatus='71')a43,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='经济开发区'and shopBimgStatus='71')a44,"
                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='旅游度假区'and shopBimgStatus='71')a45,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='南浔区'and shopBimgStatus='71')a46,"

                + "\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0  and  cityno='330500' " +
                "  and origin in (:origin) and platform in  "
                + platform + "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') and district='吴兴区'and shopBimgStatus='71')a47,"
                + "	\t\t (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_330500  a0  where  shopstate =0" +
                "  and  cityno='330500'   and origin in (:origin) and platform in  "
                + platform+ "    and datestr=DATE_FORMAT(:datestr,'%Y-%m') " +
                "and district='长兴县'and shopBimgStatus='71')a48";

        // There are no addScalar calls, so each column keeps the Java type the driver reports. The
        // template receives the values without any conversion here.
        Query query = session.createSQLQuery(sql).setResultTransformer(
                Transformers.ALIAS_TO_ENTITY_MAP);
        // datestr feeds DATE_FORMAT and EXTRACT(DAY FROM ...), so it must be text MySQL can read
        // as a full date. EXTRACT of the day steps back to the first of the month before one month
        // is subtracted.
        query.setString("datestr", datestr);
        // origin is bound as one string into every IN (:origin), matching a single origin code.
        query.setString("origin", origin);
        // setParameterList expands every (:platform) into one placeholder per parsed value. For
        // example, ('1','2','3') becomes three bound strings in each subquery.
        query.setParameterList("platform", platformValues);
        List list = query.list();
        List<Map<String, Object>> list_result = new ArrayList<Map<String, Object>>();
        // Every branch is built from single-row COUNT subqueries, so the list always has fifteen
        // entries in branch order, from '总数' to '违规总计'.
        if (list.size() > 0) {
            list_result = list;
        }
        return list_result;
    }

    /*
     * Splits a value list such as ('a','b') or (1,2) into its single values.
     */
    private static List<String> parseValueList(String list) {
        // Accepts a parenthesized list whose values are either single-quoted, with '' for one
        // quote, or bare tokens. "('1','2','3')" gives 1, 2, 3, "(1, 2)" gives 1, 2, "('a''b')"
        // gives a'b, and "()" gives an empty list. null, missing outer parentheses, an unclosed
        // quote, an empty or quote-bearing bare token, or anything other than a comma between
        // values throws IllegalArgumentException. A null list becomes the empty string here.
        String s = list == null ? "" : list.trim();
        // Fewer than two characters cannot hold both parentheses. This test also rejects null,
        // through the empty string above.
        if (s.length() < 2 || s.charAt(0) != '(' || s.charAt(s.length() - 1) != ')') {
            throw new IllegalArgumentException("platform is not a value list: " + list);
        }
        String body = s.substring(1, s.length() - 1);
        List<String> values = new ArrayList<String>();
        int i = 0;
        int n = body.length();
        // An all-whitespace body is an empty list. Without this return, the loop would read an
        // empty bare token and throw.
        if (body.trim().isEmpty()) {
            return values;
        }
        // Each pass reads one value and then expects either the end of the body or a comma. i only
        // moves forward, so the loop ends when i reaches n or when an exception is thrown.
        while (true) {
            while (i < n && Character.isWhitespace(body.charAt(i))) i++;
            StringBuilder value = new StringBuilder();
            // A leading quote starts a quoted value. Only the closing quote ends it, so the value
            // may hold commas and spaces, as in "('a, b')".
            if (i < n && body.charAt(i) == '\'') {
                i++;
                while (true) {
                    // Reaching the end before the closing quote means an unclosed value, such as
                    // "('1", which is rejected.
                    if (i >= n) {
                        throw new IllegalArgumentException("platform is not a value list: " + list);
                    }
                    char c = body.charAt(i++);
                    if (c == '\'') {
                        // Two quotes in a row inside a quoted value add one quote character and
                        // reading continues. A single quote closes the value.
                        if (i < n && body.charAt(i) == '\'') {
                            value.append('\'');
                            i++;
                        } else {
                            break;
                        }
                    } else {
                        value.append(c);
                    }
                }
                while (i < n && Character.isWhitespace(body.charAt(i))) i++;
                // Whitespace after the closing quote has already been skipped, so "('1' , '2')"
                // finds the comma next.
                values.add(value.toString());
            } else {
                // A bare value runs to the next comma or the end of the body and is then trimmed,
                // so "( 1 ,2)" gives 1 and 2.
                while (i < n && body.charAt(i) != ',') {
                    value.append(body.charAt(i++));
                }
                String token = value.toString().trim();
                // An empty bare token, as in "(1,,2)" or "(1,)", is rejected, and so is one
                // holding a quote, as in "(a'b)".
                if (token.isEmpty() || token.indexOf('\'') >= 0) {
                    throw new IllegalArgumentException("platform is not a value list: " + list);
                }
                values.add(token);
            }
            // When the value ends at the end of the body, the list is complete.
            if (i >= n) {
                break;
            }
            // Only a comma may follow a value. "('1' '2')" arrives here with a quote and throws.
            if (body.charAt(i) != ',') {
                throw new IllegalArgumentException("platform is not a value list: " + list);
            }
            // i steps past the comma, so the next pass starts at the following value.
            i++;
        }
        return values;
    }



	/**
	 * 监管要素：本月和上月各平台营业执照值为'90'且许可证值为'90'或'89'的占比
	 */
	private List<Map<String,Object>> getJiankonghgl(Session session,String startTime,String endTime,String cityno,String origin){
		// Returns two rows, the month of endTime then the month before, each with MONTH, totalqz,
		// elmqz, baiduqz and meituanqz. The numerator needs yyzzwgqk '90' and xkzwgqk '90' or
		// '89'. Every share, including the per-code ones, is divided by the all-codes total a10.
		// elmqz, baiduqz and meituanqz therefore add up to totalqz, apart from rounding.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		// DATE_ADD(:endTime, INTERVAL -1 month) moves back one calendar month and clamps the day,
		// so '2018-03-31' becomes '2018-02-28' and formats as '2018-02'. MONTH comes from the
		// numerator a0, so it reads 0 when no row meets the status rule even if the month has
		// data.
		String sql = "SELECT "
				+ " 				IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
				+ " 				IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
				+ " 				IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
				+ " 				IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
				+ " 				IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "		//5.美团外卖覆盖率
				+ " 			FROM "
				+ " 			(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ " 			FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1','2','3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno"
				+ "				 AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') )"
				+ " 					) a0,"
				+ " 			(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ " 			FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1','2','3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno"
				+ " 				) a10, "
				+ " 			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " 			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno  "
				+ " 			  AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					)a1,"
				+ " 			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " 			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('2') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno  "
				+ " 			  AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 						)a2,"
				+ " 				(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ " 					 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ " 			  AND a0.pt IN ('3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ " 			 AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					) a3"
				+ " 				union all "
				+ " 				 "
				+ " 				SELECT "
				+ " 				IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
				+ " 				IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
				+ " 				IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
				+ " 				IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
				+ " 				IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "		//5.美团外卖覆盖率
				+ " 			FROM "
				+ " 			(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ " 			FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1','2','3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ "				 AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 				) a0,"
				+ " 				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ " 			   FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ " 			  AND a0.pt IN ('1','2','3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno"
				+ " 				) a10, "
				+ " 			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " 			    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+ " 			  AND a0.pt IN ('1') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ " 					AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					)a1,"
				+ " 			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ " 			  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ " 			  AND a0.pt IN ('2') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ " 			AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					)a2,"
				+ " 				(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ " 					 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ " 			   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ " 			  AND a0.pt IN ('3') "
				+ "				AND a0.origin IN (:origin) "
				+ "				AND a0.cityno=:cityno "
				+ " 				AND (a0.yyzzwgqk ='90' AND (a0.xkzwgqk ='90' or a0.xkzwgqk='89') ) "
				+ " 					)a3";
		// Each alias is read as a STRING scalar. The caller parses these shares with
		// Double.valueOf.
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		// cityno, endTime and origin are the only parameters bound. Each is used in all ten
		// subqueries.
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		// The SQL always yields two rows, so this branch is taken whenever the query runs. The
		// empty list is only the initial value.
		if(list.size()>0){
			result = list;
		 }
		return result;
	 }
	 
	 
	 /**
		 * 监管要素：本月和上月各平台营业执照和许可证不全为'6'的占比
		 */
	private List<Map<String,Object>> getJiankongczl(Session session,String startTime,String endTime,String cityno,String origin){
		// Same two-row layout and share computation as getJiankonghgl. The numerator keeps rows
		// where yyzzwgqk or xkzwgqk differs from '6'. A row is counted only when at least one of
		// the two columns is non-NULL and not '6', because != on NULL is not true.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		// IFNULL(ROUND(a/a10, 2), 0) gives a fraction with two decimals, so 45 of 60 gives 0.75.
		// The result is 0 when the numerator or total is empty.
		String sql = "SELECT "
					+ "				IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
					+ "				IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
					+ "				IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
					+ "				IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
					+ "				IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "
					+ "					FROM "
					+ "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "					FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "					  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "					  AND a0.pt IN ('1','2','3') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno"
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							) a0,"
					+ "				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "				FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "				  AND a0.pt IN ('1','2','3') "
					+ "				AND a0.origin IN (:origin) "
					+ "				AND a0.cityno=:cityno"
					+ "						) a10, "
					+ "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount 	"
					+ "								FROM dyna_wm_jgpt_rpt_zhhz a0 		"
					+ "					    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "					  AND a0.pt IN ('1') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno  "
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a1,"
					+ "					  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "							FROM dyna_wm_jgpt_rpt_zhhz a0 "
					+ "					    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "					  AND a0.pt IN ('2') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno  "
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a2,"
					+ "					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
					+ "							 FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "					    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
					+ "					  AND a0.pt IN ('3') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno "
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a3"
					+ " 					union all "
					+ "					 "
					+ "					SELECT "
					+ "					IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
					+ "					IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
					+ "					IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
					+ "					IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
					+ "					IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "
					+ "					FROM "
					+ "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "					FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "					  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
					+ "					  AND a0.pt IN ('1','2','3') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno "
					+ "					AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "						) a0,"
					+ "					(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+ "				   FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
					+ "				  AND a0.pt IN ('1','2','3') "
					+ "				AND a0.origin IN (:origin) "
					+ "				AND a0.cityno=:cityno"
					+ "						) a10, "
					+ "				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "							FROM dyna_wm_jgpt_rpt_zhhz a0 			"
					+ "					    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
					+ "					  AND a0.pt IN ('1') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno"
					+ "				AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "								)a1,"
					+ "					  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount 	"
					+ "							FROM dyna_wm_jgpt_rpt_zhhz a0 			"
					+ "									  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
					+ "					  AND a0.pt IN ('2') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno"
					+ "				AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a2,"
					+ "					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+ "							 FROM dyna_wm_jgpt_rpt_zhhz a0"
					+ "					   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
					+ "					  AND a0.pt IN ('3') "
					+ "					AND a0.origin IN (:origin) "
					+ "					AND a0.cityno=:cityno "
					+ "				AND (a0.yyzzwgqk !='6' or a0.xkzwgqk !='6')"
					+ "							)a3";
		// Shares are read as strings. The caller stores index 0 as dangyueclz and index 1 as
		// shangyueczl.
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if(list.size()>0){
			result = list;
		 }
		return result;
	}
	 
	

	/**
	 * 监管要素：本月和上月各平台营业执照或许可证为'6'的占比
	 */
	private List<Map<String,Object>> getJiankongzzqsl(Session session,String startTime,String endTime,String cityno,String origin){
		// Shares of rows whose yyzzwgqk or xkzwgqk equals '6', in the same two-row layout. The
		// caller stores index 0 as dangyuezzqsl and index 1 as shangyuezzqsl.
		List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();
		// Each of the ten derived tables is a SUM without GROUP BY, so each yields exactly one
		// row. The cross join of five per branch gives one row per branch, which is why the caller
		// can index 0 and 1 without a size check.
		String sql = "SELECT "
				+ "  IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
				+ "  IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
				+ "  IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
				+ "  IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
				+ "  IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "		//5.美团外卖覆盖率
				+ "	FROM "
				+ "	(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "	FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "			) a0,"
				+ "	(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "	FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "			) a10, "
				+ "	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount 	"
				+ "					FROM dyna_wm_jgpt_rpt_zhhz a0 		"
				+ "	    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('1') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno  "
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "			)a1,"
				+ "	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "			FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+ "	    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('2') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno  "
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "			)a2,"
				+ "	(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+ "			 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  "
				+ "	  AND a0.pt IN ('3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno "
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "			)a3"
				+ " 			union all "
				+ "			 "
				+ "			SELECT "
				+ "			IFNULL(a0.MONTH,0)  AS MONTH, "         //1.时间日期
				+ "			IFNULL(ROUND(a0.amount/a10.amount,2),0)  AS totalqz,  "  //2.总量覆盖率
				+ "			IFNULL(ROUND(a1.amount/a10.amount,2),0)  AS elmqz, "       //3.饿了么覆盖率
				+ "			IFNULL(ROUND(a2.amount/a10.amount,2),0)  AS baiduqz, "     //4.百度外卖覆盖率
				+ "			IFNULL(ROUND(a3.amount/a10.amount,2),0)  AS meituanqz "
				+ "		FROM "
				+ "		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "		FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+ "	  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno "
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "		) a0,"
				+ "		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+ "	   FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "	  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ "	  AND a0.pt IN ('1','2','3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "			) a10, "
				+ "	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "					FROM dyna_wm_jgpt_rpt_zhhz a0 			"
				+ "	    WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  "
				+ "	  AND a0.pt IN ('1') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "					)a1,"
				+ "	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount 	"
				+ "					FROM dyna_wm_jgpt_rpt_zhhz a0 			"
				+ "			  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ "	  AND a0.pt IN ('2') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "					)a2,"
				+ "	(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+ "			 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+ "		 WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
				+ "	  AND a0.pt IN ('3') "
				+ "	AND a0.origin IN (:origin) "
				+ "	AND a0.cityno=:cityno"
				+ "	AND (a0.yyzzwgqk='6' or a0.xkzwgqk='6')"
				+ "				)a3";
		
		// MONTH and the four shares are all read as strings. The chart and Double parsing in the
		// caller rely on that.
		Query query = session.createSQLQuery(sql)
				.addScalar("MONTH", Hibernate.STRING)
				.addScalar("totalqz", Hibernate.STRING)
				.addScalar("elmqz", Hibernate.STRING)
				.addScalar("baiduqz", Hibernate.STRING)
				.addScalar("meituanqz", Hibernate.STRING)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);
		List list = query.list();
		if(list.size()>0){
			result = list;
		 }
		return result;
	}
	
	
	

	/**
	 * 假证
	 * Returns one row for the month of endTime and one for the month before it.
	 */
	@SuppressWarnings("unchecked")
	private List<Map<String,Object>> getJiankongjiazheng(Session session, String startTime, String endTime,String cityno, String origin) {
		// Sums of nums, not shares, where yyzzwgqk or xkzwgqk is '71'. The total covers codes '1',
		// '2' and '3', followed by each code alone, under the keys total, elm, baidu and meituan.
		List<Map<String,Object>> lst = new ArrayList<Map<String,Object>>();
		// The variable is named hql but holds native SQL, which runs through createSQLQuery.
		// IFNULL turns a month without matching rows into MONTH 0 and sums of 0.
		String hql = 
			"SELECT"
		+"				IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
		+"				FROM "
		+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
		+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
		+"				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
	   + " AND a0.pt IN ('1','2','3') "
		+ "	AND a0.origin IN (:origin) "
		+ "	AND a0.cityno=:cityno"
		+ "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"		
		+"				) a0,"
		+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
		+"						WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
		 + " AND a0.pt IN ('1') "
		 + "	AND a0.origin IN (:origin) "
		 + "	AND a0.cityno=:cityno"
		 + "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"			
		+"					)a1,"
		+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
		+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
		  + "  AND a0.pt IN ('2') "
		  + "	AND a0.origin IN (:origin) "
		  + "	AND a0.cityno=:cityno"
		  + "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"					)a2,"
		+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
		+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
		+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
		   + " AND a0.pt IN ('3') "
		   + "	AND a0.origin IN (:origin) "
		   + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"							)a3"
		+"					union all  "
		+"						SELECT"
		+"				IFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
		+"				FROM "
		+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
		+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
		+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
	    + "  AND a0.pt IN ('1','2','3') "
		+ "	AND a0.origin IN (:origin) "
		+ "	AND a0.cityno=:cityno "
		+ "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"					) a0,"
		+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
		+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		 + " AND a0.pt IN ('1') "
		 + "	AND a0.origin IN (:origin) "
		 + "	AND a0.cityno=:cityno"
		 + "				AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"			
		+"							)a1,"
		+"			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
		+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		  + " AND a0.pt IN ('2') "
		  + "	AND a0.origin IN (:origin) "
		  + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"						)a2,"
		+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
		+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
		+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		   + "  AND a0.pt IN ('3') "
		   + "	AND a0.origin IN (:origin) "
		   + "	AND a0.cityno=:cityno  "
		   + "	AND (a0.yyzzwgqk='71' or a0.xkzwgqk='71')"
		+"					)a3";
		// All five aliases are STRING scalars, so the sums reach the caller as text such as '12'.
		Query query = session.createSQLQuery(hql).addScalar("MONTH", Hibernate.STRING).addScalar("total", Hibernate.STRING).addScalar("elm", Hibernate.STRING).addScalar("baidu", Hibernate.STRING).addScalar("meituan", Hibernate.STRING).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		// ALIAS_TO_ENTITY_MAP yields one Map per row, which is what the unchecked assignment to a
		// list of maps relies on.
		List<Map<String,Object>> lstTmp = query.list();
		// Two rows always come back, one per UNION ALL branch, so this list replaces the empty one
		// whenever the query runs.
		if(lstTmp.size() > 0){
			lst = lstTmp;
		}

		return lst;
	}

	/**
	 * 过期
	 * Returns one row for the month of endTime and one for the month before it.
	 */
	
	private List<Map<String,Object>> getJiankongchaoqi(Session session, String startTime, String endTime,String cityno, String origin) {
		// Same two-row sums as getJiankongjiazheng, with status '87' in either column.
		List<Map<String,Object>> lst = new ArrayList<Map<String,Object>>();
		// Each branch cross joins four single-row SUM subqueries. The first branch uses the month
		// of endTime and the second the month before.
		String hql = 
				"SELECT"
			+"				IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
			+"				FROM "
			+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
			+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
		   + " AND a0.pt IN ('1','2','3') "
			+ "	AND a0.origin IN (:origin) "
			+ "	AND a0.cityno=:cityno"
			+ "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"		
			+"				) a0,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"						WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
			 + " AND a0.pt IN ('1') "
			 + "	AND a0.origin IN (:origin) "
			 + "	AND a0.cityno=:cityno"
			 + "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"			
			+"					)a1,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
			  + "  AND a0.pt IN ('2') "
			  + "	AND a0.origin IN (:origin) "
			  + "	AND a0.cityno=:cityno"
			  + "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"					)a2,"
			+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
			+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
			   + " AND a0.pt IN ('3') "
			   + "	AND a0.origin IN (:origin) "
			   + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"							)a3"
			+"					union all  "
			+"						SELECT"
			+"				IFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
			+"				FROM "
			+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
			+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		    + "  AND a0.pt IN ('1','2','3') "
			+ "	AND a0.origin IN (:origin) "
			+ "	AND a0.cityno=:cityno "
			+ "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"					) a0,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			 + " AND a0.pt IN ('1') "
			 + "	AND a0.origin IN (:origin) "
			 + "	AND a0.cityno=:cityno"
			 + "				AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"			
			+"							)a1,"
			+"			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			  + " AND a0.pt IN ('2') "
			  + "	AND a0.origin IN (:origin) "
			  + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"						)a2,"
			+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			   + "  AND a0.pt IN ('3') "
			   + "	AND a0.origin IN (:origin) "
			   + "	AND a0.cityno=:cityno  "
			   + "	AND (a0.yyzzwgqk='87' or a0.xkzwgqk='87')"
			+"					)a3";
	
		// Sums are read as strings under MONTH, total, elm, baidu and meituan.
		Query query = session.createSQLQuery(hql).addScalar("MONTH", Hibernate.STRING).addScalar("total", Hibernate.STRING).addScalar("elm", Hibernate.STRING).addScalar("baidu", Hibernate.STRING).addScalar("meituan", Hibernate.STRING).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List<Map<String,Object>> lstTmp = query.list();
		if(lstTmp.size() > 0){
			lst = lstTmp;
		}

		return lst;
	}
	/**
	 * 模糊
	 * Returns one row for the month of endTime and one for the month before it.
	 */
	
	private List<Map<String,Object>> getJiankongmohu(Session session, String startTime, String endTime,String cityno, String origin) {
		// Same two-row sums with status '65' in either column.
		List<Map<String,Object>> lst = new ArrayList<Map<String,Object>>();
		// The current month is DATE_FORMAT(:endTime, '%Y-%m'), and the month before is the same
		// format after DATE_ADD of minus one month.
		String hql = 
				"SELECT"
			+"				IFNULL(a0.MONTH,0)  AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
			+"				FROM "
			+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
			+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
		   + " AND a0.pt IN ('1','2','3') "
			+ "	AND a0.origin IN (:origin) "
			+ "	AND a0.cityno=:cityno"
			+ "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"		
			+"				) a0,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"						WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')"
			 + " AND a0.pt IN ('1') "
			 + "	AND a0.origin IN (:origin) "
			 + "	AND a0.cityno=:cityno"
			 + "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"			
			+"					)a1,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
			  + "  AND a0.pt IN ('2') "
			  + "	AND a0.origin IN (:origin) "
			  + "	AND a0.cityno=:cityno"
			  + "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"					)a2,"
			+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
			+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') "
			   + " AND a0.pt IN ('3') "
			   + "	AND a0.origin IN (:origin) "
			   + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"							)a3"
			+"					union all  "
			+"						SELECT"
			+"				IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
			+"				FROM "
			+"				(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
			+"				FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
		    + "  AND a0.pt IN ('1','2','3') "
			+ "	AND a0.origin IN (:origin) "
			+ "	AND a0.cityno=:cityno "
			+ "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"					) a0,"
			+"				  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			 + " AND a0.pt IN ('1') "
			 + "	AND a0.origin IN (:origin) "
			 + "	AND a0.cityno=:cityno"
			 + "				AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"			
			+"							)a1,"
			+"			  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						FROM dyna_wm_jgpt_rpt_zhhz a0 "
			+"				  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			  + " AND a0.pt IN ('2') "
			  + "	AND a0.origin IN (:origin) "
			  + "	AND a0.cityno=:cityno AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"						)a2,"
			+"					(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
			+"						 FROM dyna_wm_jgpt_rpt_zhhz a0"
			+"				   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m') "
			   + "  AND a0.pt IN ('3') "
			   + "	AND a0.origin IN (:origin) "
			   + "	AND a0.cityno=:cityno  "
			   + "	AND (a0.yyzzwgqk='65' or a0.xkzwgqk='65')"
			+"					)a3";

		// The five keys match the other count helpers, so the template can treat these rows the
		// same way.
		Query query = session.createSQLQuery(hql).addScalar("MONTH", Hibernate.STRING).addScalar("total", Hibernate.STRING).addScalar("elm", Hibernate.STRING).addScalar("baidu", Hibernate.STRING).addScalar("meituan", Hibernate.STRING).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		query.setString("endTime", endTime);
		query.setString("origin", origin);

		List<Map<String,Object>> lstTmp = query.list();
		if(lstTmp.size() > 0){
			lst = lstTmp;
		}

		return lst;
	}
	
	

	// 证照状态为6的监控主体数（本月及上月）
	private List<Map<String, Object>> getJiankongzzqs(Session session,String strTime, String endTime, String cityno , String origin) {
		// Two-row sums where yyzzwgqk or xkzwgqk is 6. The 6 is written unquoted here, so MySQL
		// compares the column numerically.
		List<Map<String, Object>> result =new ArrayList<Map<String, Object>>();
			// Like the other count helpers, each subquery is a SUM without GROUP BY, so each of
			// the two branches returns exactly one row.
			String	sql="SELECT		IFNULL(a0.MONTH,0)  AS MONTH ,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+"		FROM 		"
				+"		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"		FROM dyna_wm_jgpt_rpt_zhhz a0" 
				+"		  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') " 
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno"
				+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"	
			   +"			) a0,"
	
				+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"				WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m') AND a0.pt IN ('1') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno" 
				+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"	
			   +"			)a1,"
	
				+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('2') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno" 
						+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"	
			   +"			)a2,"
				
				+"			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
				+"				 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"			    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"			
				+"					)a3"	
			 +"			union all  "
			 +"				"
			 +"				SELECT		IFNULL(a0.MONTH,0)  AS MONTH ,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
				+"		FROM 		"
				+"		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
				+"		FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"		  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('1','2','3') " 
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno "
				+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"	
			   +"			) a0,"
	
				+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"		   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno"
				+"		AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"		
			   +"					)a1,"
	
				+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				FROM dyna_wm_jgpt_rpt_zhhz a0 "
				+"		  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"			
					
			   +"				)a2,"
				
				+"			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
				+"				 FROM dyna_wm_jgpt_rpt_zhhz a0"
				+"		   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')   AND a0.pt IN ('3') "
				+"	AND a0.origin IN (:origin) "
				+"	AND a0.cityno=:cityno  "
				+"	AND (a0.yyzzwgqk=6 or a0.xkzwgqk=6)"			
				+"					)a3";
			
			// Values are read as strings. The caller parses elm, baidu and meituan with
			// Integer.valueOf.
			Query query = session.createSQLQuery(sql)
					.addScalar("MONTH",Hibernate.STRING)
					.addScalar("total", Hibernate.STRING)
					.addScalar("elm", Hibernate.STRING)
					.addScalar("baidu", Hibernate.STRING)
					.addScalar("meituan", Hibernate.STRING)							
			         .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
					 
			query.setString("cityno",cityno);
			query.setString("endTime",endTime);
			query.setString("origin",origin);
			List list=query.list();
			if(list.size()>0){			 
				result=list;
			}
			return result;
			
	}
	//监控主体数（本月及上月）
		private List<Map<String, Object>> getJiankong(Session session,String StrTime, String endTime, String cityno , String origin) {
			// Unfiltered sums of nums for the month of endTime and the month before: the total for
			// codes '1', '2' and '3', then each code alone. These are the base counts the caller
			// charts and compares.
			List<Map<String, Object>> result =new ArrayList<>();
				// Every subquery is an aggregate without GROUP BY, so a month with no data still
				// yields a row. MONTH and every sum then come out as 0 through IFNULL.
				String	sql= "SELECT IFNULL(a0.MONTH,0) AS MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
					+"	FROM 		"
					+"		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount " 
					+"		FROM dyna_wm_jgpt_rpt_zhhz a0 WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('1','2','3') "  
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno"	
				   +"			) a0,"

					+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"			FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')   AND a0.pt IN ('1') "
					+"	AND a0.origin IN (:origin) "
					+"			AND a0.cityno=:cityno  "
				   +"			)a1," 
						 
					+"	  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"				FROM dyna_wm_jgpt_rpt_zhhz a0    WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('2') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
				   +"			)a2,"
					
					+"			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount"
					+"				 FROM dyna_wm_jgpt_rpt_zhhz a0  WHERE a0.datestr = DATE_FORMAT(:endTime,'%Y-%m')  AND a0.pt IN ('3') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
					+"					)a3"
					+"			union all  "
				 +"				"
				 +"				SELECT		IFNULL(a0.MONTH,0) as MONTH,IFNULL(a0.amount,0) AS total,IFNULL(a1.amount,0) AS elm,IFNULL(a2.amount,0) AS baidu,IFNULL(a3.amount,0) AS meituan"
					+"		FROM 		"
					+"		(SELECT a0.datestr as MONTH,sum(ifnull(a0.nums,0)) AS amount "
					+"		FROM dyna_wm_jgpt_rpt_zhhz a0"
					+"		WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1','2','3') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno "
					+"		) a0,"
		
					+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"					FROM dyna_wm_jgpt_rpt_zhhz a0   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('1') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
					+"			)a1,"

					+"		  (SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"					FROM dyna_wm_jgpt_rpt_zhhz a0 "
					+"		  WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('2') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
					+"			)a2,"
					
					+"			(SELECT a0.datestr as MONTH,SUM(ifnull(a0.nums,0)) AS amount "
					+"				 FROM dyna_wm_jgpt_rpt_zhhz a0"
					+"		   WHERE a0.datestr = DATE_FORMAT(DATE_ADD(:endTime,INTERVAL -1 month),'%Y-%m')  AND a0.pt IN ('3') "
					+"	AND a0.origin IN (:origin) "
					+"	AND a0.cityno=:cityno  "
					+"			)a3";
				
				// STRING scalars mean the caller's Integer.valueOf parses these values directly,
				// and ObjectUtils.toString leaves them unchanged.
				Query query = session.createSQLQuery(sql)
						.addScalar("MONTH",Hibernate.STRING)
						.addScalar("total", Hibernate.STRING)
						.addScalar("elm", Hibernate.STRING)
						.addScalar("baidu", Hibernate.STRING)
						.addScalar("meituan", Hibernate.STRING)							
				         .setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
						 
				query.setString("cityno",cityno);
				query.setString("endTime",endTime);
				query.setString("origin",origin);
				List list=query.list();
				// Two rows always come back, so this branch runs whenever the query succeeds.
				if(list.size()>0){			 
					result=list;
				}
				return result;
				
	} 


	// 营业执照占比的变化描述
	private String bianhuayyzz(Map<String, Object> firstMap, Map<String, Object> secondMap) {

		// The pattern prints at least one integer digit and exactly two decimals without grouping,
		// so 2.75 prints as '2.75' and 0.5 as '0.50'. DecimalFormat rounds half-even by default.
		DecimalFormat df=new DecimalFormat("######0.00");
		// firstMap is the earlier month and secondMap the later one. An absent yyzzper becomes ''
		// through ObjectUtils.toString and then fails Double.parseDouble with
		// NumberFormatException. The SQL gives '0' for a month with no shops, and that parses.
		Double Syyyzz = Double.parseDouble((ObjectUtils.toString(firstMap.get("yyzzper"))));
		Double Dyyyzz = Double.parseDouble((ObjectUtils.toString(secondMap.get("yyzzper"))));
		
		String Bhyyzz = "";
		// A later value above the earlier reads '上升' plus the gap and '%'. A lower one reads '下降'.
		// The inputs are already per-cent figures, so the gap is in percentage points: 15.25 after
		// 12.50 gives '上升2.75%'.
		if (Dyyyzz > Syyyzz) {
			Bhyyzz = "上升" + df.format(Dyyyzz - Syyyzz)+"%";
		} else if (Dyyyzz < Syyyzz) {
			Bhyyzz = "下降" + df.format(Syyyzz- Dyyyzz)+"%";
		} else if (Dyyyzz.doubleValue() == Syyyzz.doubleValue()) {
			Bhyyzz = "无变化";
		}		
		// The result always starts with a direction word or is '无变化', except in the NaN case
		// above.
		return Bhyyzz;
	}
	
	// 许可证占比的变化描述
		private String bianhuaxkz(Map<String, Object> firstMap, Map<String, Object> secondMap) {
	         // Mirror of bianhuayyzz for xkzper, with the same argument order, number format and
	         // outcomes.
	         DecimalFormat df=new DecimalFormat("######0.00");
			// The first map is the earlier month. An absent xkzper throws NumberFormatException,
			// just as yyzzper does in the other helper.
			Double Syxkz = Double.parseDouble((ObjectUtils.toString(firstMap.get("xkzper"))));
			Double Dyxkz = Double.parseDouble((ObjectUtils.toString(secondMap.get("xkzper"))));
			String Bhxkz = "";
			// 3.00 after 5.50 gives '下降2.50%', and 5.50 after 3.00 gives '上升2.50%'.
			if (Dyxkz > Syxkz) {
				Bhxkz = "上升" + df.format(Dyxkz- Syxkz)+"%";
			} else if (Dyxkz < Syxkz) {
				Bhxkz ="下降" + df.format(Syxkz- Dyxkz)+"%";
			} else if (Dyxkz.doubleValue() == Syxkz.doubleValue()) {
				Bhxkz = "无变化";
			}
			return Bhxkz;
		}
	//监控总数
	public List<Map<String, Object>> getJianKongShuJuDy(Session session,String datestr,String cityno,String origin,String platform) {
		// Counts shops of the month of datestr in the table whose name ends with the city code. It
		// counts all shopstate 0 rows, those with shopBimgStatus '6' and those with shopCimgStatus
		// '6', each with its share of the total in per cent. The result always has exactly one
		// row.
		List<Map<String, Object>> result =new ArrayList<Map<String, Object>>();
		// cityno is appended to a table name and platform is spliced in as the IN list. Both are
		// therefore validated before the SQL is built, and a bad value throws
		// IllegalArgumentException before any query runs.
		checkTableSuffix(cityno);
		checkInList(platform);

		  // yyzzqs and xkzqs are the two status counts. yyzzper and xkzper are ROUND(count / total
		  // * 100, 2), so 15 of 200 gives 7.50, and they read '0' when the month has no shops.
		  String sql =  "sELECT "
				  +" a0.amount as total,"
				  +"	CASE WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as "
				  +"	yyzzqs,		"
		          +"(CASE  WHEN IFNULL( a0.amount,0) = 0 "
		          +"	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper,"
		          +"	CASE WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzqs,"	
		          +"(CASE  WHEN IFNULL( a0.amount,0) = 0 "
		          +" THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper"
		          +"	FROM 		"
		          +"		(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno+"  a0  where shopstate =0  and  cityno=:cityno "	
				   +"  and origin in (:origin) and platform in "+ platform +"    and datestr=DATE_FORMAT(:datestr,'%Y-%m')  ) a0,"				
					+"	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+cityno+"  a0  WHERE shopstate =0    and cityno =:cityno  "
					+"  and origin in (:origin) "
					+" and platform in "  +platform+"   and  shopBimgStatus='6'  "
					+" and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a1,"
					+"	(SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+cityno+"  a0 WHERE shopstate =0   "
					+" and cityno =:cityno  "
					+" and origin in (:origin) "
					+" and platform in "  +platform+"   and  shopCimgStatus='6' "
					+" and datestr=DATE_FORMAT(:datestr,'%Y-%m'))a2";
		// No addScalar calls, so values keep the driver's Java types. The comparison helpers read
		// the per-cent keys through ObjectUtils.toString, which handles text and numbers alike.
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
			// cityno appears both as part of the table name and as the bound value of the cityno
			// column filter.
			query.setString("datestr", datestr);
			query.setString("cityno", cityno);
			query.setString("origin", origin);
		List list = query.list();
		// The COUNT subqueries always give one row, so callers may call get(0) on the returned
		// list.
		if (list.size() > 0) {
			result = list;
		}
		return result;
	}
	//监控上月
		public List<Map<String, Object>> getJianKongShuJu(Session session,String datestr,String cityno,String origin,String platform) {
			// Same counts and shares as getJianKongShuJuDy, for the month before datestr, under
			// the keys total, yyzzamount, yyzzper, xkzamount and xkzper. getMonitoringReport
			// passes this row first to the change helpers, as the earlier month.
			List<Map<String, Object>> result =new ArrayList<Map<String, Object>>();
			// The same two validations guard the concatenated table suffix and IN list before any
			// text is built.
			checkTableSuffix(cityno);
			checkInList(platform);

			  // The earlier month is found by stepping back EXTRACT(DAY) - 1 days to the first of
			  // datestr's month, then one more month, and formatting as year-month. '2018-03-31'
			  // goes to '2018-03-01', then '2018-02-01', giving '2018-02'. A January date gives
			  // December of the year before.
			  String sql = "		sELECT 			   "
					  +" a0.amount as total, 		   "
					  +"	CASE	 WHEN   isNULL( a1.amount) THEN'0' ELSE  a1.amount END as "
					  +"	yyzzamount,	 				"
			          +"(CASE  WHEN IFNULL( a0.amount,0) = 0 "
			          +"	THEN'0' ELSE ROUND(IFNULL(a1.amount,0) / IFNULL( a0.amount,0) * 100,2) END) AS yyzzper, 		   "
			          +"	CASE	 WHEN   isNULL( a2.amount) THEN'0' ELSE  a2.amount END as xkzamount, 	"
			          +"(CASE  WHEN IFNULL( a0.amount,0) = 0  THEN'0'  ELSE ROUND( IFNULL(a2.amount,0) / IFNULL( a0.amount,0) * 100, 2) END) AS xkzper    			"  			
			          +"				FROM " 
			          +"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+ cityno+"  a0  where shopstate =0  and  cityno=:cityno "
					  +"   and origin in (:origin)   and platform in "+ platform +"   and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m')  ) a0, "
						+"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+cityno+"  a0  WHERE shopstate =0    and cityno =:cityno "
						+"  and origin in (:origin)  and platform in "  +platform+"   and  shopBimgStatus='6'"
						+"  and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a1, "
						+"				  (SELECT COUNT(*) AS amount from  dyna_wm_jgpt_rpt_zhhz_"+cityno+"  a0 WHERE shopstate =0    and cityno =:cityno "
						+"  and origin in (:origin)   and platform in "  +platform+"  and  shopCimgStatus='6' "
						+"  and datestr=DATE_FORMAT(DATE_SUB(DATE_SUB(DATE_FORMAT(:datestr,'%y-%m-%d'),INTERVAL EXTRACT(DAY FROM :datestr)-1 DAY),INTERVAL 1 MONTH),'%Y-%m'))a2";
			// Results are read without declared scalars, so values arrive in the driver's types.
			// datestr, cityno and origin are bound just below.
			Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
				query.setString("datestr", datestr);
				query.setString("cityno", cityno);
				query.setString("origin", origin);
			List list = query.list();
			if (list.size() > 0) {
				result = list;
			}
			return result;
		}
	/**
	 * The city code becomes part of a table name, so it must be one or more word characters:
	 * letters, digits or underscore. null or any other character throws IllegalArgumentException
	 * carrying the rejected value.
	 */
	private static void checkTableSuffix(String cityno) {
		if (cityno == null || !cityno.matches("\\w+")) {
			throw new IllegalArgumentException("cityno: " + cityno);
		}
	}
	/**
	 * Accepts only a parenthesized, comma-separated list of word tokens, each optionally in single
	 * quotes, with spaces allowed around them. "('1','2','3')" and "(1)" pass, while "('1' or
	 * '2')" fails. "()" and "('')" also pass, since a token may be empty.
	 */
	private static void checkInList(String platform) {
		// trim lets surrounding whitespace through. The spliced text is still the untrimmed
		// argument.
		if (platform == null || !platform.trim().matches("\\(\\s*'?\\w*'?\\s*(,\\s*'?\\w*'?\\s*)*\\)")) {
			throw new IllegalArgumentException("platform: " + platform);
		}
	}
	/**
	 * Maps origin code '1' to 移动端 and '2' to 网页端. Any other code, including null, gives the empty
	 * string, because equals is called on the constant rather than on the argument.
	 */
	private String getorigin(String originCode){
		String origin = "";
		if ("1".equals(originCode)) {
			origin = "移动端";
		} else if ("2".equals(originCode)) {
			origin = "网页端";
		}
		return origin;
	}	
	/**
	 * Looks up the area whose areano equals the code and returns its row as a map keyed by
	 * areaname. list.get(0) throws IndexOutOfBoundsException when no area matches. With several
	 * matches, only the first row returned is used.
	 */
	public Map<String, Object> areano(Session session, String cityno) {
		Map<String, Object> result = new HashMap<String, Object>();
		// Only areaname is selected, so the returned map has that single key.
		String sql = " select areaname from dyna_wm_area_clone where areano=:cityno";
		// No addScalar is used, so areaname comes back in the driver's type. The caller calls
		// toString on it.
		Query query = session.createSQLQuery(sql).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
		query.setString("cityno", cityno);
		List list = query.list();
		// The cast works because ALIAS_TO_ENTITY_MAP yields a Map for each row.
		result =(Map<String, Object>) list.get(0);
		if (result.size() > 0) {
		}
		return result;
	}
	/**
	 * Drives one createWord call with fixed arguments. It takes the Hibernate session of the
	 * current context, asks WordTemplateMng for a template of type CODE_PARTITION_TEMPLATE, and
	 * passes dates, a city code, a company name, origin '1' and an empty last argument.
	 */
	public static void main(String[] args) throws Exception {
		SessionContext currentContext = EntityManagerUtil.currentContext();
		Session hsession = currentContext.getHibernateSession();
		// getUserInstance picks the template implementation by its type code and the session. What
		// that instance builds is decided by its own class.
		IWordTemplate iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.CODE_PARTITION_TEMPLATE,hsession);
		// The arguments follow the order start date, end date, city code, company, origin. The end
		// date is a full date, as the report code expects.
		iWordTemplate.createWord(hsession, "2016-06-01", "2018-10-01", "330500", "示例公司", "1", "");
	}

}
