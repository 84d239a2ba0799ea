/*
 * Generates a monthly Word report for the download method and returns its URL. Start time, end
 * time and city are checked first. The type parameter then selects a Word template: one by source
 * (APP or WEB), one by single platform, a comparative month template, or a city month template
 * that also receives batch. The chosen template's createWord produces downloadurl. The reply map
 * carries status, message and downloadurl, and a failure rolls back any active transaction and
 * returns the exception message.
 */
package bbs.ext;

import bbs.datacenter.ReportMonth;
import bbs.template.IWordTemplate;
import bbs.template.WordTemplateMng;
import bbs.template.WordTemplateType;

import ime.core.event.DynamicEntityEvent;
import ime.core.event.IEntityEventHandler;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

public class WM_Report_MonthHandler implements IEntityEventHandler {

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public Map<String, Object> customerEvent(String entityName, String argMethod, Map<String, Object> argParams,
                                             Session session) throws Exception {
        Map<String, Object> result = new HashMap<String, Object>();
        boolean status = false;
        String message = "";
        String downloadurl = "";
        try {
            // startTime, endTime and city must be present; origin and type are read here without a
            // check.
            if ("download".equals(argMethod)) {
                if (argParams.get("startTime") == null) {
                    throw new Exception("开始时间不能为空");
                }
                if (argParams.get("endTime") == null) {
                    throw new Exception("结束时间不能为空");
                }

                if (argParams.get("city") == null) {
                    throw new Exception("地区不能为空");
                }
                String startTime = (String) argParams.get("startTime");
                String endTime = (String) argParams.get("endTime");
                String city = (String) argParams.get("city");
                String origin = (String) argParams.get("origin");
                String type = (String) argParams.get("type");//1.按来源，2.按平台，3.移动统计，4,对比分析 .

                String platform = "";

                IWordTemplate iWordTemplate = null;

                // Type 1 requires origin and picks the template by comparing origin with the
                // string form of ReportMonth.SOURCE_APP or SOURCE_WEB. Any other origin throws,
                // and platform stays empty for this call.
                if ("1".equals(type)) {
                    if (argParams.get("origin") == null) {
                        throw new Exception("数据来源不能为空");
                    }

                    if (ReportMonth.SOURCE_APP.toString().equals(origin)) {
                        iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.APP_TEMPLATE, session);
                    } else if (ReportMonth.SOURCE_WEB.toString().equals(origin)) {
                        iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.WEB_TEMPLATE, session);
                    } else {
                        throw new Exception("该数据来源功能未实现,origin为:" + origin);
                    }
                    // Every type passes the same fixed compiling-unit label string to createWord.
                    downloadurl = iWordTemplate.createWord(session, startTime, endTime, city, "示例报告编制单位", origin, platform);
                } else if ("2".equals(type)) {
                    if (argParams.get("origin") == null) {
                        throw new Exception("数据来源不能为空");
                    }
                    platform = (String) argParams.get("platform");
                    if ("".equals(platform)) {
                        throw new Exception("平台不能为空");
                    }
                    iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.SINGLE_TEMPLATE, session);
                    downloadurl = iWordTemplate.createWord(session, startTime, endTime, city, "示例报告编制单位", origin, platform);
                } else if ("3".equals(type)) {
                    //移动统计


                } else if ("4".equals(type)) {
                    // Type 4 checks that origin is present but passes an empty origin and platform
                    // to the comparative template.
                    if (argParams.get("origin") == null) {
                        throw new Exception("数据来源不能为空");
                    }

                    iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.COMPARATIVE_MONTH_TEMPLATE, session);
                    downloadurl = iWordTemplate.createWord(session, startTime, endTime, city, "示例报告编制单位", "", "");

                } else if ("5".equals(type)) {
                    //宁波市厅月报
                    iWordTemplate = WordTemplateMng.getUserInstance(WordTemplateType.NINGBO_CITY_MONTH_TEMPLATE, session);
                    // Type 5 checks no origin and passes the raw batch parameter as an extra
                    // argument.
                    downloadurl = iWordTemplate.createWord(session, startTime, endTime, city, "示例报告编制单位", "", "", argParams.get("batch"));
                }

                // Every type value reaches this line, including 3 and any value no branch matches;
                // for those, success is reported with an empty downloadurl.
                status = true;
                message = "生成文档成功";

                result.put("status", status);
                result.put("message", message);
                result.put("downloadurl", downloadurl);
            } else {
                throw new Exception("未实现的方法,argMethod:" + argMethod);
            }

        } catch (Exception e) {
            // On failure only status and message are set, so downloadurl is absent from the reply.
            e.printStackTrace();
            if (session.getTransaction().isActive()) {
                session.getTransaction().rollback();
            }
            result.put("status", status);
            result.put("message", e.getMessage());
        }
        return result;
    }

    @Override
    public void preCreate(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception {

    }

    @Override
    public void postCreate(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception {

    }

    @Override
    public void preUpdate(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception {

    }

    @Override
    public void postUpdate(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception {

    }

    @Override
    public void preRemove(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception {

    }

    @Override
    public void postRemove(DynamicEntityEvent dynamicEntityEvent, Session session) throws Exception {

    }


}
