/*
 * Builds the value maps for two monitoring reports, one from web-sourced data and one from
 * app-sourced data, by querying ReportMonth through a Hibernate session. Each report method fills
 * its map with zero defaults, overwrites them with query results, and builds tables in three
 * steps: RowColumn turns query rows into one list per column, dataList or dataWebList puts those
 * columns in a fixed order and checks them, and OfficeUtils.gettable receives the result. The
 * mobile report also lines up per-area amounts across platforms through partitionData and
 * dataToList before producing chart strings. Any query that returns null stops the whole report
 * with an Exception, so a partly filled map is never returned. The single shared instance and its
 * date formatter are reached through getInstance.
 */
package bbs.business;

import bbs.datacenter.ReportMonth;
import bbs.office.OfficeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

/**
 * Keeps no per-report state: apart from the singleton reference, its only field is the formatter
 * used for the report and signing dates.
 */
public class DataAssembly {

    /**
     * The pattern gives year-month-day text. The instance is shared by every report built on the
     * singleton and is applied to the current time for both the datetime and InscribedDate
     * entries.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static DataAssembly dataAssembly = null;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DataAssembly getInstance() {
        if (dataAssembly == null) {
            dataAssembly = new DataAssembly();
        }
        return dataAssembly;
    }

    /**
     * 获取网页资质问题月报信息
     * @param argSession
     * @param startTime
     * @param endTime
     * @param city
     * @param company
     * @return
     * @throws Exception
     */
    public Map<String, Object> getWebMonitoringReport(Session argSession, String startTime, String endTime, String city, String company) throws Exception{
        // Builds the web report: title text, platform label text, totals taken from the brief
        // report, one summary table plus one table per recognized platform, and two area chart
        // strings. Any ReportMonth call that returns null raises the no-data Exception, so the
        // order of the sections only decides which query is reported as failing.
        Map<String, Object> result = new HashMap<>();
        result.put("title", city + "外卖平台监测报告");
        result.put("title_one", "（网页端）");

        // One ReportMonth instance serves every query in this method. All of those queries run on
        // the caller's session.
        ReportMonth reportMonth = ReportMonth.getInstance();
        // 初始化来源
        List<Long> origins = new ArrayList<>();
        // Only the web source is queried. This one-element list is passed to every later
        // ReportMonth call, so all sections share the same source filter.
        origins.add(ReportMonth.SOURCE_WEB);

        // 获取平台信息
        List<Long> platform_total = reportMonth.getPlatform(argSession, startTime, endTime, origins, 2L, city);
        // platform_total decides both the label text and which per-platform tables are built. The
        // literal 2L is passed through unchanged.
        if (platform_total == null) {
            throw new Exception("该查询条件内无数据!");
        }

        // Appends a label plus a trailing space for each recognized platform id, in query order.
        // An id that matches none of the three constants adds nothing, and an empty list leaves
        // the text empty. The comparison uses longValue because distinct Long objects holding the
        // same value are not equal under ==.
        StringBuffer _sourcetxt = new StringBuffer();
        for (Long platform :platform_total){
            if (platform.longValue() == ReportMonth.PLATFORM_METITUAN.longValue()) {
                _sourcetxt.append("美团 ");
            } else if(platform.longValue() == ReportMonth.PLATFORM_ELEMA.longValue()) {
                _sourcetxt.append("饿了么 ");
            } else if(platform.longValue() == ReportMonth.PLATFORM_BAIDU.longValue()) {
                _sourcetxt.append("百度 ");
            }
        }
        result.put("sourcetxt", _sourcetxt.toString());             // 具体平台
        result.put("datetime",sdf.format(new Date()));              // 报告时间
        result.put("contents","外卖平台违规现象统计");              // 查询条件
        result.put("area", city + "全大市");
        result.put("company", company);                              // 发布公司名称

        // The zero defaults make every placeholder key exist before the brief report is read.
        // Counts default to Integer 0 and rates to Double 0.0.
        result.put("total", 0);                                 // 总家户数
        result.put("total_defect_mirror", 0);                   // 缺营业执照
        result.put("total_defect_mirror_rate", 0d);         // 缺营业执照率
        result.put("total_defect_card", 0);                     // 缺许可证
        result.put("total_defect_card_rate", 0d);           // 缺许可证率
        result.put("total_defect_card_overdue", 0);           // 许可证超期
        result.put("total_defect_card_overdue_rate", 0d);     // 许可证超期率
        result.put("total_defect_false", 0);              // 失效疑似假证
        result.put("total_defect_false_rate", 0d);        // 失效疑似假证率
        result.put("total_defect_or_card", 0);                  // 证件模糊
        result.put("total_defect_or_card_rate", 0d);       // 证件模糊率
        result.put("total_defect_no_card", 0);                  // 查无许可证
        result.put("total_defect_no_card_rate", 0d);       // 查无许可证率
        result.put("total_defect_non_conformity", 0);           // 两证不符
        result.put("total_defect_non_conformity_rate", 0d);     // 两证不符率
        // The brief report is a single map keyed by short column names. Those names are translated
        // into the placeholder keys below.
        Map<String, Object> briefReport = reportMonth.getWebDataCollection(argSession, startTime, endTime, city,origins);
        if (briefReport == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            // Each key falls back to the matching zero type when the brief report lacks it or
            // holds null. A missing column therefore shows as 0 or 0.0 instead of null.
            result.put("total", briefReport.get("total") != null ? briefReport.get("total") : 0);
            result.put("total_defect_mirror",briefReport.get("yyzzamount") != null ? briefReport.get("yyzzamount") : 0);
            result.put("total_defect_mirror_rate",briefReport.get("yyzzper") != null ? briefReport.get("yyzzper") : (double)0);
            result.put("total_defect_card",briefReport.get("xkzamount") != null ? briefReport.get("xkzamount") : 0);
            result.put("total_defect_card_rate",briefReport.get("xkzper") != null ? briefReport.get("xkzper") : (double)0);
            result.put("total_defect_card_overdue",briefReport.get("xkzcq") != null ? briefReport.get("xkzcq") : 0);
            result.put("total_defect_card_overdue_rate",briefReport.get("xkzcqper") != null ? briefReport.get("xkzcqper") : (double)0);
            result.put("total_defect_false",briefReport.get("yyzzjz") != null ? briefReport.get("yyzzjz") : 0);
            result.put("total_defect_false_rate",briefReport.get("yyzzjzper") != null ? briefReport.get("yyzzjzper") : (double)0);
            result.put("total_defect_or_card",briefReport.get("zjmhbq") != null ? briefReport.get("zjmhbq") : 0);
            result.put("total_defect_or_card_rate",briefReport.get("zjmhbqper") != null ? briefReport.get("zjmhbqper") : (double)0);
            result.put("total_defect_no_card",briefReport.get("cwxkz") != null ? briefReport.get("cwxkz") : 0);
            result.put("total_defect_no_card_rate",briefReport.get("cwxkzper") != null ? briefReport.get("cwxkzper") : (double)0);
            result.put("total_defect_non_conformity",briefReport.get("lzbf") != null ? briefReport.get("lzbf") : 0);
            result.put("total_defect_non_conformity_rate",briefReport.get("lzbfper") != null ? briefReport.get("lzbfper") : (double)0);
        }

        // One OfficeUtils instance produces every table and chart string for this report.
        OfficeUtils officeUtils = new OfficeUtils();
        // These six fixed widths are reused for the summary table and every per-platform table.
        // The first and widest one is for the label column.
        List<Long> columnWidth = new ArrayList<>();
        columnWidth.add(2437L);
        columnWidth.add(1242L);
        columnWidth.add(1242L);
        columnWidth.add(1071L);
        columnWidth.add(1071L);
        columnWidth.add(1242L);

        // The summary covers every platform found above. Rows become one list per key, are placed
        // in the web column order, and are handed to gettable with the summary caption.
        List<Map<String, Object>> dataWebPartition = reportMonth.getWebDataPartition(argSession, startTime, endTime, city, platform_total, origins);
        if (dataWebPartition == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            Map<String, Object> rowColumnList = RowColumn(dataWebPartition);        // 行变列
            List<Object> listData = dataWebList(rowColumnList);                     // 获取表格数据
            String table_total = officeUtils.gettable(listData, columnWidth, "网页端汇总");
            result.put("table_total", table_total);
        }

        // Each recognized platform is queried again on its own so that it gets its own table under
        // table_meituan, table_elema or table_baidu. An unrecognized id produces no table, and its
        // key stays absent. If the list repeated an id, the later table would replace the earlier
        // one under the same key.
        for (Long platform :platform_total){
            if (platform.longValue() == ReportMonth.PLATFORM_METITUAN.longValue()) {
                List<Long> platform_meituan = new ArrayList<>();
                platform_meituan.add(platform);
                List<Map<String, Object>> dataWebPartition_meituan = reportMonth.getWebDataPartition(argSession, startTime, endTime, city, platform_meituan, origins);
                if (dataWebPartition_meituan == null) {
                    throw new Exception("该查询条件内无数据!");
                } else {
                    Map<String, Object> rowColumnList_meituan = RowColumn(dataWebPartition_meituan);        // 行变列
                    List<Object> listData_meituan = dataWebList(rowColumnList_meituan);                     // 获取表格数据
                    String table_meituan = officeUtils.gettable(listData_meituan, columnWidth, "美团网页端");
                    result.put("table_meituan", table_meituan);
                }
            } else if(platform.longValue() == ReportMonth.PLATFORM_ELEMA.longValue()) {
                List<Long> platform_elema = new ArrayList<>();
                platform_elema.add(platform);
                List<Map<String, Object>> dataWebPartition_elema = reportMonth.getWebDataPartition(argSession, startTime, endTime, city, platform_elema, origins);
                if (dataWebPartition_elema == null) {
                    throw new Exception("该查询条件内无数据!");
                } else {
                    Map<String, Object> rowColumnList_elema = RowColumn(dataWebPartition_elema);        // 行变列
                    List<Object> listData_elema = dataWebList(rowColumnList_elema);                     // 获取表格数据
                    String table_elema = officeUtils.gettable(listData_elema, columnWidth, "饿了么网页端");
                    result.put("table_elema", table_elema);
                }
            } else if(platform.longValue() == ReportMonth.PLATFORM_BAIDU.longValue()) {
                List<Long> platform_baidu = new ArrayList<>();
                platform_baidu.add(platform);
                List<Map<String, Object>> dataWebPartition_baidu = reportMonth.getWebDataPartition(argSession, startTime, endTime, city, platform_baidu, origins);
                if (dataWebPartition_baidu == null) {
                    throw new Exception("该查询条件内无数据!");
                } else {
                    Map<String, Object> rowColumnList_baidu = RowColumn(dataWebPartition_baidu);        // 行变列
                    List<Object> listData_baidu = dataWebList(rowColumnList_baidu);                     // 获取表格数据
                    String table_baidu = officeUtils.gettable(listData_baidu, columnWidth, "百度网页端");
                    result.put("table_baidu", table_baidu);
                }
            }
        }

        // 缺营业执照
        List<Map<String, Object>> lackBusinessLicense = reportMonth.getLackBusinessLicense(argSession, startTime, endTime, city, platform_total, origins, 2L);
        // Null means no data and aborts the report. An empty list is allowed and simply leaves
        // both chart keys unset.
        if (lackBusinessLicense == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            // Area names and amounts are collected side by side, index for index, so position i of
            // the title string matches position i of the data string. String.valueOf turns a
            // missing AREA or amount into the text null rather than failing.
            List<String> lack_titile = new ArrayList<>();
            List<String> lack_pie_data = new ArrayList<>();
            for (Map<String, Object> entity: lackBusinessLicense) {
                String area = String.valueOf(entity.get("AREA"));
                String amount = String.valueOf(entity.get("amount"));
                lack_pie_data.add(amount);
                lack_titile.add(area);
            }
            // The two lists always grow together, so either both chart keys are set or neither is.
            // Code reading the map has to allow for both keys being absent.
            if(lack_titile.size() > 0) {
                String lack_pie_titile = officeUtils.getPieChart(lack_titile);
                result.put("lack_pie_titile", lack_pie_titile);
            }
            if (lack_pie_data.size() > 0) {
                String lack_pie_datas = officeUtils.getPieChart(lack_pie_data);
                result.put("lack_pie_datas", lack_pie_datas);
            }
        }

        // 缺许可证
        List<Map<String, Object>> lackPermit = reportMonth.getLackPermit(argSession, startTime, endTime, city, platform_total, origins, 2L);
        // Same null rule as the business licence section. Here an empty permit list leaves the
        // lack_permit_titiles and lack_permit_datas keys unset.
        if (lackPermit == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            // Built the same side-by-side way as the business licence charts, but stored under the
            // lack_permit keys.
            List<String> lack_permit_titile = new ArrayList<>();
            List<String> lack_permit_pie_data = new ArrayList<>();
            for (Map<String, Object> entity: lackPermit){
                String area = String.valueOf(entity.get("AREA"));
                String amount = String.valueOf(entity.get("amount"));
                lack_permit_pie_data.add(amount);
                lack_permit_titile.add(area);
            }
            if(lack_permit_titile.size() > 0) {
                String lack_permit_titiles = officeUtils.getPieChart(lack_permit_titile);
                System.out.println("缺许可证标题:" + lack_permit_titiles);
                result.put("lack_permit_titiles", lack_permit_titiles);
            }
            if (lack_permit_pie_data.size() > 0) {
                String lack_permit_datas = officeUtils.getPieChart(lack_permit_pie_data);
                System.out.println("缺许可证数据:" + lack_permit_datas);
                result.put("lack_permit_datas", lack_permit_datas);
            }
        }

        // company is written again under companyname, and the current date again under
        // InscribedDate, in the same format as the header date.
        result.put("companyname", company);                                          // 单位名称
        result.put("InscribedDate",sdf.format(new Date()));       // 签署日期
        return result;
    }

    /**
     * 获取移动端资质问题月报信息
     * @param argSession
     * @param startTime
     * @param endTime
     * @param city
     * @param company
     * @return
     * @throws Exception
     */
    public Map<String, Object> getMobileMonitoringReport(Session argSession, String startTime, String endTime, String city, String company) throws Exception{
        // Builds the app report: header text, totals per platform from one collection query, a
        // summary table and one table per platform, per-area charts lined up across platforms, and
        // area charts for the two licence gaps. Unlike the web report, the per-platform tables are
        // built for all three platform constants whichever platforms the first query returned.
        Map<String, Object> result = new HashMap<>();
        result.put("title", city + "外卖平台监测报告");
        result.put("title_one", "（移动端）");
        ReportMonth reportMonth = ReportMonth.getInstance();
        List<Long> origins = new ArrayList<>();
        // The app source is the filter for the partition, area and gap queries.
        // getMobileDataCollection receives no source list.
        origins.add(ReportMonth.SOURCE_APP);
        // platforms is used only for the label text here. Later sections use the fixed
        // platform_total list instead.
        List<Long> platforms = reportMonth.getPlatform(argSession, startTime, endTime, origins, 1L, city);
        if (platforms == null) {
            throw new Exception("该查询条件内无数据!");
        }
        // Same label building as the web report: a label with a trailing space for each recognized
        // id, in query order.
        StringBuffer sourcetxt = new StringBuffer();
        for (Long platform :platforms){
            if (platform.longValue() == ReportMonth.PLATFORM_METITUAN.longValue()) {
                sourcetxt.append("美团 ");
            } else if(platform.longValue() == ReportMonth.PLATFORM_ELEMA.longValue()) {
                sourcetxt.append("饿了么 ");
            } else if(platform.longValue() == ReportMonth.PLATFORM_BAIDU.longValue()) {
                sourcetxt.append("百度 ");
            }
        }
        result.put("sourcetxt", sourcetxt.toString());      // 来源
        result.put("company",company);                      // 公司名称
        result.put("datetime",sdf.format(new Date()));      // 日期
        result.put("contents","外卖平台违规现象统计");      // 内容
        result.put("area",city + "全大市");                 //地区

        // Defaults for the overall row and for each platform's row. A platform with no row in the
        // collection keeps its zeros.
        result.put("total",0);                              // 总家户数
        result.put("total_defect_mirror",0);                // 缺营业执照户数
        result.put("total_defect_mirror_rate",0d);      // 缺营业执照率
        result.put("total_defect_card",0);                  // 缺许可证户数
        result.put("total_defect_card_rate",0d);        // 缺许可证率
        result.put("elem_total",0);                              // 总家户数
        result.put("elem_total_defect_mirror",0);                // 缺营业执照户数
        result.put("elem_total_defect_mirror_rate",0d);      // 缺营业执照率
        result.put("elem_total_defect_card",0);                  // 缺许可证户数
        result.put("elem_total_defect_card_rate",0d);        // 缺许可证率

        result.put("meituan_total",0);                              // 总家户数
        result.put("meituan_total_defect_mirror",0);                // 缺营业执照户数
        result.put("meituan_total_defect_mirror_rate",0d);      // 缺营业执照率
        result.put("meituan_total_defect_card",0);                  // 缺许可证户数
        result.put("meituan_total_defect_card_rate",0d);        // 缺许可证率

        result.put("baidu_total",0);                              // 总家户数
        result.put("baidu_total_defect_mirror",0);                // 缺营业执照户数
        result.put("baidu_total_defect_mirror_rate",0d);      // 缺营业执照率
        result.put("baidu_total_defect_card",0);                  // 缺许可证户数
        result.put("baidu_total_defect_card_rate",0d);        // 缺许可证率

        // 月报数据收集
        List<Map<String, Object>> monitorReport = reportMonth.getMobileDataCollection(argSession, startTime, endTime, city);
        if (monitorReport == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            // Rows are routed by their platform column read as text. The aggregate row marked with
            // the total label fills the unprefixed keys. A row whose text equals a platform
            // constant's toString fills that platform's prefixed keys. Rows that match nothing are
            // ignored, and a later row for the same platform overwrites an earlier one. Values are
            // copied as returned, so a column missing from a matching row replaces the zero
            // default with null.
            for (Map<String, Object> entity : monitorReport) {
                System.out.println("entity:" + entity);
                String platform = String.valueOf(entity.get("platform"));
                // 综合
                if ("总计".equals(platform)) {
                    result.put("total",entity.get("total"));
                    result.put("total_defect_mirror",entity.get("yyzzamount"));
                    result.put("total_defect_mirror_rate",entity.get("yyzzper"));
                    result.put("total_defect_card",entity.get("xkzamount"));
                    result.put("total_defect_card_rate",entity.get("xkzper"));
                } else if (ReportMonth.PLATFORM_METITUAN.toString().equals(platform) ){               // 美团
                    result.put("meituan_total",entity.get("total"));
                    result.put("meituan_total_defect_mirror",entity.get("yyzzamount"));
                    result.put("meituan_total_defect_mirror_rate",entity.get("yyzzper"));
                    result.put("meituan_total_defect_card",entity.get("xkzamount"));
                    result.put("meituan_total_defect_card_rate",entity.get("xkzper"));

                } else if (ReportMonth.PLATFORM_ELEMA.toString().equals(platform) ){           // 饿了么
                    result.put("elem_total",entity.get("total"));
                    result.put("elem_total_defect_mirror",entity.get("yyzzamount"));
                    result.put("elem_total_defect_mirror_rate",entity.get("yyzzper"));
                    result.put("elem_total_defect_card",entity.get("xkzamount"));
                    result.put("elem_total_defect_card_rate",entity.get("xkzper"));
                } else if (ReportMonth.PLATFORM_BAIDU.toString().equals(platform)) {
                    result.put("baidu_total",entity.get("total"));
                    result.put("baidu_total_defect_mirror",entity.get("yyzzamount"));
                    result.put("baidu_total_defect_mirror_rate",entity.get("yyzzper"));
                    result.put("baidu_total_defect_card",entity.get("xkzamount"));
                    result.put("baidu_total_defect_card_rate",entity.get("xkzper"));
                }

            }
        }

        OfficeUtils officeUtils = new OfficeUtils();
        // Fixed list in the order PLATFORM_METITUAN, PLATFORM_BAIDU, PLATFORM_ELEMA. That order
        // drives the summary query and the chart loops below, while each chart still lands under
        // its own key.
        List<Long> platform_total = new ArrayList<>();
        platform_total.add(ReportMonth.PLATFORM_METITUAN);
        platform_total.add(ReportMonth.PLATFORM_BAIDU);
        platform_total.add(ReportMonth.PLATFORM_ELEMA);
        List<Map<String, Object>> dataPartition = reportMonth.getMobileDataPartition(argSession, startTime, endTime, city, platform_total, origins);
        // Declared outside the if so that the widths worked out from the summary table are reused
        // for the three per-platform tables.
        List<Long> columnWidth = new ArrayList<>();
        if (dataPartition == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            Map<String, Object> rowColumnList = RowColumn(dataPartition);        // 行变列
            // dataList returns the columns in a fixed order, each one a List<String> built by
            // RowColumn. Element 0 is therefore the AREA column, starting with its header.
            List<Object> listData = dataList(rowColumnList);       // 获取表格数据
            List<String> _with_size  = (List<String>)listData.get(0);
            System.out.println("_with_size:" + _with_size);

            // One width is added per entry of the AREA column, header included: 2437 for the first
            // and 1242 for each of the rest. For example, a header plus three area values gives
            // four widths: 2437, 1242, 1242, 1242.
            for (int i = 0; i < _with_size.size(); i++) {
                if (i == 0) {
                    columnWidth.add(2437L);
                } else {
                    columnWidth.add(1242L);
                }
            }

            String table_total = officeUtils.gettable(listData, columnWidth, "移动端汇总");
            result.put("table_total", table_total);
        }

        // Each per-platform table is queried with a one-element platform list and uses the
        // summary's column widths. A null result aborts the report.
        List<Long> platform_baidu = new ArrayList<>();
        platform_baidu.add(ReportMonth.PLATFORM_BAIDU);
        List<Map<String, Object>> dataPartition_baidu = reportMonth.getMobileDataPartition(argSession, startTime, endTime, city, platform_baidu, origins);
        if (dataPartition_baidu == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            Map<String, Object> rowColumnList_baidu = RowColumn(dataPartition_baidu);        // 行变列
            List<Object> listData_baidu = dataList(rowColumnList_baidu);
            String table_baidu = officeUtils.gettable(listData_baidu, columnWidth, "百度移动端");
            result.put("table_baidu", table_baidu);
        }

        List<Long> platform_meituan = new ArrayList<>();
        platform_meituan.add(ReportMonth.PLATFORM_METITUAN);
        List<Map<String, Object>> dataPartition_meituan = reportMonth.getMobileDataPartition(argSession, startTime, endTime, city, platform_meituan, origins);
        if (dataPartition_meituan == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            Map<String, Object> rowColumnList_meituan = RowColumn(dataPartition_meituan);        // 行变列
            List<Object> listData_meituan = dataList(rowColumnList_meituan);
            String table_meituan = officeUtils.gettable(listData_meituan, columnWidth, "美团移动端");
            result.put("table_meituan", table_meituan);
        }

        List<Long> platform_elema = new ArrayList<>();
        platform_elema.add(ReportMonth.PLATFORM_ELEMA);
        List<Map<String, Object>> dataPartition_elema = reportMonth.getMobileDataPartition(argSession, startTime, endTime, city, platform_elema, origins);
        if (dataPartition_elema == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            Map<String, Object> rowColumnList_elema = RowColumn(dataPartition_elema);        // 行变列
            List<Object> listData_elema = dataList(rowColumnList_elema);
            String table_elema = officeUtils.gettable(listData_elema, columnWidth, "饿了么移动端");
            result.put("table_elema", table_elema);
        }

        // 分区域缺营业执照 与 缺许可证
        List<Map<String, Object>> areaList = reportMonth.getAreaList(argSession, startTime, endTime, city, platform_total, origins);
        // areaList fixes the order and number of areas that every per-platform chart list is lined
        // up to.
        if (areaList == null) {
            throw new Exception("该查询条件内无数据!");
        } else {
            // partitionData lines up each platform's amounts with the order of areaList. Every
            // platform's data string therefore has one entry per area and matches
            // partitionlack_bu_titile position by position.
            List<Map<String, Object>> partitionlackBusinessLicense = reportMonth.getPartitionLackBusinessLicense(argSession, startTime, endTime, city, platform_total, origins);
            Map<String, Object> artitionlackMap = partitionData(platform_total, areaList, partitionlackBusinessLicense);
            if (artitionlackMap != null) {
                String key_titit = "area";
                result.put("partitionlack_bu_titile", officeUtils.getPieChart((List<String>)artitionlackMap.get(key_titit)));
                // Each platform's disData list becomes its own chart string. The lookup key is the
                // platform id, an underscore and disData, matching what partitionData writes. An
                // id outside the three constants throws; platform_total here holds only those
                // three.
                for (Long platform: platform_total) {
                    String key_data = String.valueOf(platform) + "_" + "disData";
                    if (platform.longValue() == ReportMonth.PLATFORM_METITUAN.longValue()) {                // 美团
                        result.put("partitionlack_bu_meituan", officeUtils.getPieChart((List<String>)artitionlackMap.get(key_data)));
                    } else if (platform.longValue() == ReportMonth.PLATFORM_ELEMA.longValue()) {            // 饿了么
                        result.put("partitionlack_bu_elema", officeUtils.getPieChart((List<String>)artitionlackMap.get(key_data)));
                    } else if (platform.longValue() == ReportMonth.PLATFORM_BAIDU.longValue()) {            // 百度
                        result.put("partitionlack_bu_baidu", officeUtils.getPieChart((List<String>)artitionlackMap.get(key_data)));
                    } else {
                        throw new Exception("平台类型错误:" +  platform);
                    }
                }
            } else {
                throw new Exception("获取平台分区数据失败");
            }

            List<Map<String, Object>> partitionlackPermit = reportMonth.getPartitionLackPermit(argSession, startTime, endTime, city, platform_total, origins);
            if (partitionlackPermit == null) {
                throw new Exception("该查询条件内无数据!");
            } else {
                // Same alignment for permit gaps, using the same areaList, so
                // partitionlack_per_titile and the three partitionlack_per chart strings share one
                // area order.
                Map<String, Object> artitionlackPermitMap = partitionData(platform_total, areaList, partitionlackPermit);
                if (artitionlackPermitMap != null) {
                    String key_titit = "area";
                    result.put("partitionlack_per_titile", officeUtils.getPieChart((List<String>)artitionlackPermitMap.get(key_titit)));
                    for (Long platform: platform_total) {
                        String key_data = String.valueOf(platform) + "_" + "disData";
                        if (platform.longValue() == ReportMonth.PLATFORM_METITUAN.longValue()) {                // 美团
                            result.put("partitionlack_per_meituan", officeUtils.getPieChart((List<String>)artitionlackPermitMap.get(key_data)));
                        } else if (platform.longValue() == ReportMonth.PLATFORM_ELEMA.longValue())  {           // 饿了么
                            result.put("partitionlack_per_elema", officeUtils.getPieChart((List<String>)artitionlackPermitMap.get(key_data)));
                        } else if (platform.longValue() == ReportMonth.PLATFORM_BAIDU.longValue()) {            // 百度
                            result.put("partitionlack_per_baidu", officeUtils.getPieChart((List<String>)artitionlackPermitMap.get(key_data)));
                        } else {
                            throw new Exception("平台类型错误:" +  platform);
                        }
                    }
                } else {
                    throw new Exception("获取平台分区数据失败");
                }
            }

            // 缺营业执照
            List<Map<String, Object>> lackBusinessLicense = reportMonth.getLackBusinessLicense(argSession, startTime, endTime, city, platform_total, origins, 1L);
            // These two sections repeat the web report's area-chart logic, but pass 1L instead of
            // 2L and use the fixed platform list.
            if (lackBusinessLicense == null) {
                throw new Exception("该查询条件内无数据!");
            } else {
                List<String> lack_titile = new ArrayList<>();
                List<String> lack_pie_data = new ArrayList<>();
                for (Map<String, Object> entity: lackBusinessLicense) {
                    String area = String.valueOf(entity.get("AREA"));
                    String amount = String.valueOf(entity.get("amount"));
                    lack_pie_data.add(amount);
                    lack_titile.add(area);
                }
                if(lack_titile.size() > 0) {
                    String lack_pie_titile = officeUtils.getPieChart(lack_titile);
                    result.put("lack_pie_titile", lack_pie_titile);
                }
                if (lack_pie_data.size() > 0) {
                    String lack_pie_datas = officeUtils.getPieChart(lack_pie_data);
                    result.put("lack_pie_datas", lack_pie_datas);
                }
            }

            // 缺许可证
            List<Map<String, Object>> lackPermit = reportMonth.getLackPermit(argSession, startTime, endTime, city, platform_total, origins, 1L);
            if (lackPermit == null) {
                throw new Exception("该查询条件内无数据!");
            } else {
                List<String> lack_permit_titile = new ArrayList<>();
                List<String> lack_permit_pie_data = new ArrayList<>();
                for (Map<String, Object> entity: lackPermit){
                    String area = String.valueOf(entity.get("AREA"));
                    String amount = String.valueOf(entity.get("amount"));
                    lack_permit_pie_data.add(amount);
                    lack_permit_titile.add(area);
                }
                if(lack_permit_titile.size() > 0) {
                    String lack_permit_titiles = officeUtils.getPieChart(lack_permit_titile);
                    System.out.println("缺许可证标题:" + lack_permit_titiles);
                    result.put("lack_permit_titiles", lack_permit_titiles);
                }
                if (lack_permit_pie_data.size() > 0) {
                    String lack_permit_datas = officeUtils.getPieChart(lack_permit_pie_data);
                    System.out.println("缺许可证数据:" + lack_permit_datas);
                    result.put("lack_permit_datas", lack_permit_datas);
                }
            }
        }
        // Closing signature values, written exactly as in the web report.
        result.put("companyname", company);                                          // 单位名称
        result.put("InscribedDate",sdf.format(new Date()));       // 签署日期
        return result;
    }

    /**
     * 获取列表数据
     * @param arcMap
     * @return
     * @throws Exception
     */
    public List<Object> dataList(Map<String, Object> arcMap) throws Exception{
        // Puts the eight mobile table columns in a fixed order: area, total, licence count and
        // rate, permit count and rate, both-missing count and rate. Each value is expected to be a
        // column list from RowColumn. A missing key throws with a message naming that column, so
        // the partition query must supply all eight.
        List<Object> result = new ArrayList<>();
        if (arcMap.get("AREA") != null) {
            result.add(arcMap.get("AREA"));
        } else {
            throw new Exception("数据异常,违规情况为空!");
        }
        if (arcMap.get("total") != null) {
            result.add(arcMap.get("total"));
        } else {
            throw new Exception("数据异常,店铺总数为空!");
        }
        if (arcMap.get("yyzzamount") != null) {
            result.add(arcMap.get("yyzzamount"));
        } else {
            throw new Exception("数据异常,缺营业执照为空!");
        }
        if (arcMap.get("yyzzper") != null) {
            result.add(arcMap.get("yyzzper"));
        } else {
            throw new Exception("数据异常,缺营业执照率为空!");
        }
        if (arcMap.get("xkzamount") != null) {
            result.add(arcMap.get("xkzamount"));
        } else {
            throw new Exception("数据异常,缺许可证为空!");
        }
        if (arcMap.get("xkzper") != null) {
            result.add(arcMap.get("xkzper"));
        } else {
            throw new Exception("数据异常,缺许可证率为空!");
        }
        if (arcMap.get("dqamount") != null) {
            result.add(arcMap.get("dqamount"));
        } else {
            throw new Exception("数据异常,两证皆缺为空!");
        }
        if (arcMap.get("dqper") != null) {
            result.add(arcMap.get("dqper"));
        } else {
            throw new Exception("数据异常,两证皆缺率为空!");
        }
        return result;
    }

    /**
     * 获取列表数据
     * @param arcMap
     * @return
     * @throws Exception
     */
    public List<Object> dataWebList(Map<String, Object> arcMap) throws Exception{
        // Web counterpart of dataList: ten columns in a fixed order, counts only with no rate
        // columns, ending with the sales count under salenum. A key absent from the pivoted map
        // throws, so the web partition query must return every one of these columns.
        List<Object> result = new ArrayList<>();
        if (arcMap.get("AREA") != null) {
            result.add(arcMap.get("AREA"));
        } else {
            throw new Exception("数据异常,违规情况为空!");
        }

        if (arcMap.get("total") != null) {
            result.add(arcMap.get("total"));
        } else {
            throw new Exception("数据异常,店铺总数为空!");
        }

        if (arcMap.get("yyzzamount") != null) {
            result.add(arcMap.get("yyzzamount"));
        } else {
            throw new Exception("数据异常,缺营业执照为空!");
        }

        if (arcMap.get("xkzamount") != null) {
            result.add(arcMap.get("xkzamount"));
        } else {
            throw new Exception("数据异常,缺许可证为空!");
        }

        if (arcMap.get("xkzcq") != null) {
            result.add(arcMap.get("xkzcq"));
        } else {
            throw new Exception("数据异常, 许可证超期数为空!");
        }

        if (arcMap.get("yyzzjz") != null) {
            result.add(arcMap.get("yyzzjz"));
        } else {
            throw new Exception("数据异常, 失效或疑似假证数为空!");
        }

        if (arcMap.get("zjmhbq") != null) {
            result.add(arcMap.get("zjmhbq"));
        } else {
            throw new Exception("数据异常, 证件模糊数为空!");
        }

        if (arcMap.get("cwxkz") != null) {
            result.add(arcMap.get("cwxkz"));
        } else {
            throw new Exception("数据异常, 查无许可证数为空!");
        }

        if (arcMap.get("lzbf") != null) {
            result.add(arcMap.get("lzbf"));
        } else {
            throw new Exception("数据异常, 两证不符数为空!");
        }

        if (arcMap.get("salenum") != null) {
            result.add(arcMap.get("salenum"));
        } else {
            throw new Exception("数据异常, 销量数为空!");
        }

        return result;
    }

    /**
     * 行数据转列数据
     * @param arcList
     * @return
     */
    public Map<String, Object> RowColumn(List<Map<String, Object>> arcList){
        // Turns a list of row maps into one list per key. Each list starts with a display header
        // for recognized keys, followed by that key's value from each row, in row order. Null
        // values become the text 0, and all others go through String.valueOf.
        Map<String, Object> result = new HashMap<>();
        for(Map<String, Object> entity: arcList){
            for(Map.Entry<String,Object> entry:entity.entrySet()){
                String key = entry.getKey();
                String value = entry.getValue() != null ? String.valueOf(entry.getValue()) : "0";
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                List<String> listTemp = null;
                // The first time a key is seen, its list is created and seeded with the header.
                // Unrecognized keys get no header, so their list holds only values.
                Object temp = result.get(key);
                if (temp != null) {
                    listTemp = (List<String>)temp;
                } else {
                    listTemp = new ArrayList<>();
                    if ("AREA".equals(key)) {
                        listTemp.add("违规情况");
                    } else if ("total".equals(key)) {
                        listTemp.add("店铺总数");
                    } else if ("yyzzamount".equals(key)) {
                        listTemp.add("缺营业执照");
                    } else if ("yyzzper".equals(key)) {
                        listTemp.add("缺营业执照率");
                    } else if ("xkzamount".equals(key)) {
                        listTemp.add("缺许可证");
                    } else if ("xkzper".equals(key)) {
                        listTemp.add("缺许可证率");
                    } else if ("dqamount".equals(key)) {
                        listTemp.add("两证皆缺");
                    } else if ("dqper".equals(key)) {
                        listTemp.add("两证皆缺率");
                    } else if ("xkzcq".equals(key)) {
                        listTemp.add("许可证超期");
                    } else if ("yyzzjz".equals(key)) {
                        listTemp.add("失效或疑似假证");
                    } else if ("zjmhbq".equals(key)) {
                        listTemp.add("证件模糊");
                    } else if ("cwxkz".equals(key)) {
                        listTemp.add("查无许可证");
                    } else if ("lzbf".equals(key)) {
                        listTemp.add("两证不符");
                    } else if ("salenum".equals(key)) {
                        listTemp.add("销量");
                    }
                }
                // Lists line up by row only when every row carries the same keys; a key present in
                // only some rows gives a shorter list. Example: rows {AREA=X, total=10} and
                // {AREA=Y, total=4} give AREA=[header, X, Y] and total=[header, 10, 4].
                listTemp.add(value);
                result.put(key,listTemp);
            }
        }
        System.out.println("RowColumn:" + result );
        return result;
    }

    /**
     * 获取平台分区数据
     * @param platforms
     * @param areaData
     * @param arcData
     * @return
     */
    private Map<String, Object>  partitionData(List<Long> platforms, List<Map<String, Object>> areaData, List<Map<String, Object>> arcData) {
        // Lines up per-platform amounts with the area order of areaData. For each area, and for
        // each platform within it, the amount is looked up under platform_area in the map from
        // dataToList, defaulting to 0.0, and appended to that platform's platform_disData list.
        // The result also holds the area names under area, so all its lists share one length and
        // index. Example: areas A and B, with a row only for platform p in A holding 3, give
        // p_disData = [3, 0.0].
        Map<String, Object> result = new HashMap<>();
        List<String> arcArea = new ArrayList<>();
        Map<String, Object> tempData = dataToList(arcData);
        for(Map<String, Object> entity: areaData) {
            // A row without AREA becomes the text null, both in the area list and in the lookup
            // key.
            String Area = String.valueOf(entity.get("AREA"));
            arcArea.add(Area);
            for (Long platform: platforms) {
                // This key must be built exactly as in dataToList, or every lookup falls back to
                // 0.0.
                String key = String.valueOf(platform) + "_" + Area;
                String ret_key = String.valueOf(platform) + "_" + "disData";
                String amount = "0.0";
                if (tempData.get(key) != null) {
                    amount = String.valueOf(tempData.get(key));
                }
                // The list already stored for this platform is reused, so appends build up across
                // areas in areaData order.
                if (result.get(ret_key) != null) {
                    List<String> _disData = (List<String>)result.get(ret_key);
                    _disData.add(amount);
                    result.put(ret_key, _disData);
                } else {
                    List<String> disData = new ArrayList<>();
                    disData.add(amount);
                    result.put(ret_key, disData);
                }
            }
        }
        result.put("area", arcArea);
        return result;
    }

    /**
     * 将得到的分区数据转换为键值对
     * @param arcData
     * @return
     */
    private Map<String, Object> dataToList(List<Map<String, Object>> arcData) {
        // Indexes amounts by platform id and area joined with an underscore; for example, a row
        // with platform 7 and AREA X becomes key 7_X. Rows sharing both values collapse to the
        // last one read. amount is kept as the original object and may be null, in which case
        // partitionData falls back to 0.0.
        Map<String, Object> result = new HashMap<>();
        for (Map<String, Object> entity: arcData) {
            String platform = String.valueOf(entity.get("platform"));
            String area = String.valueOf(entity.get("AREA"));
            Object amount = entity.get("amount");
            String key =  String.valueOf(platform) + "_" + area;
            result.put(key, amount);
        }
        return result;
    }
}
