/*
 * Handles custom entity events for detail data. Two import methods load an uploaded Excel file
 * into the database through ExcelImportData and then run a report stored procedure, and exportData
 * builds a batch workbook and returns its download URL. Both imports reject a batch that getBatch
 * already finds, resolve the upload under the application's docroot/attachments directory and keep
 * it there with checkInAttachments. The reply is a map with status and message. Any exception
 * rolls back the session's active transaction, and its message becomes the reply. The create,
 * update and remove hooks do nothing.
 */
package bbs.ext;

import apf.framework.Framework;

import bbs.Extension;
import bbs.business.ExcelImportData;
import bbs.exceldata.CenterData;
import bbs.exceldata.CreateExcelMng;
import bbs.exceldata.CreateExcelType;
import bbs.exceldata.ICreateExcle;

import drp.commons.util.StringUtil;

import ime.core.event.DynamicEntityEvent;
import ime.core.event.IEntityEventHandler;

import java.io.File;
import java.sql.CallableStatement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

public class WM_DetailDataHandler implements IEntityEventHandler {

    /**
     * Parses reporttime for importExcel and formats it again for Gene_Report, so both steps use
     * the same pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");

    //导出excel上传地址
    private static String FILE_EXCEL_URL_PATH = Extension.getProperty("FILE_EXCEL_URL_PATH");

    @Override
    public Map<String, Object> customerEvent(String entityName, String argMethod,
                                             Map<String, Object> argParams, Session session) throws Exception {
        Map<String, Object> result = new HashMap<String, Object>();
        boolean status = false;
        String message = "";
        try {
            // importExcel requires filePath, origin, platform, reporttime and batch; the first
            // missing one throws, and its message is returned through the catch.
            if ("importExcel".equals(argMethod)) {
                if (argParams.get("filePath") == null) {
                    throw new Exception("导入文件不能为空");
                }

                if (argParams.get("origin") == null) {
                    throw new Exception("来源不能为空");
                }
                if (argParams.get("platform") == null) {
                    throw new Exception("平台不能为空");
                }
                if (argParams.get("reporttime") == null) {
                    throw new Exception("统计时间不能为空");
                }

                if (argParams.get("batch") == null) {
                    throw new Exception("批次不能为空");
                }
                String batch = StringUtil.safeToString(argParams.get("batch"));

                // A non-null row means the batch already exists, so the import stops before the
                // file is read.
                Map<String, Object> batchMap = CenterData.getIntence().getBatch(session, batch);
                if (batchMap != null) {
                    throw new Exception("批次重复,请重新输入:" + batchMap);
                }


                String Path_Bx = Framework.instance().getApplicationPath() + "docroot/attachments/";

                String filePath = (String) argParams.get("filePath");
                // filePath holds entries separated by '|'. Only the first entry is used, and the
                // part after its first ':' is the attachment's relative name. For example,
                // 'id:sub/data.xlsx|more' yields sub/data.xlsx, while 'a:b:c' yields b.
                String[] listPath = filePath.split("\\|");
                if (listPath.length < 0) {
                    throw new Exception("导入文件路径格式异常");
                }

                String[] endPath = listPath[0].split("\\:");
                if (endPath.length < 2) {
                    throw new Exception("导入文件路径格式异常");
                }

                // origin and platform must be String values holding decimal longs; a non-numeric
                // value throws NumberFormatException, which the catch reports.
                Long origin = Long.parseLong((String) argParams.get("origin"));
                Long platform = Long.parseLong((String) argParams.get("platform"));
                // reporttime must match yyyy-MM-dd HH:mm:ss, or parse throws ParseException.
                Date reporttime = sdf.parse((String) argParams.get("reporttime"));

                ExcelImportData excelImportData = new ExcelImportData();
                String excel_path = Path_Bx + endPath[1];
                System.out.println("excel_path:" + excel_path);
                // Runs before writeExcel, so a name such as ../x.xlsx is refused before the file
                // is opened.
                checkInAttachments(Path_Bx, endPath[1]);
                Map<String, Object> importExcelResult = excelImportData.writeExcel(session, excel_path, origin, platform, reporttime, batch);
                if (importExcelResult != null) {
                    // The counts are unboxed from Integer, so a missing key throws
                    // NullPointerException, which the catch reports.
                    int success_amount = (Integer) importExcelResult.get("success_num");
                    int error_amount = (Integer) importExcelResult.get("error_num");
                    int amount = (Integer) importExcelResult.get("amount");
                    message = "本次共导入" + amount + "条数据,其中成功" + success_amount + "条,失败" + error_amount + "条";

                    status = true;
                    // Gene_Report runs only after a non-null import result. Its exceptions are
                    // caught inside prepareCall, so status stays true and the count message is
                    // kept.
                    prepareCall(session, platform, origin, reporttime, batch);
                } else {
                    message = "导入文档失败";
                }

            } else if ("importExcel_ext".equals(argMethod)) {//扩展接口
                // The extension import needs no reporttime and passes none to writeExcel_ext. Its
                // validation, duplicate check and path handling match importExcel.
                if (argParams.get("filePath") == null) {
                    throw new Exception("导入文件不能为空");
                }

                if (argParams.get("origin") == null) {
                    throw new Exception("来源不能为空");
                }
                if (argParams.get("platform") == null) {
                    throw new Exception("平台不能为空");
                }


                if (argParams.get("batch") == null) {
                    throw new Exception("批次不能为空");
                }

                String batch = StringUtil.safeToString(argParams.get("batch"));
                System.out.println("batch:" + batch);

                Map<String, Object> batchMap = CenterData.getIntence().getBatch(session, batch);
                if (batchMap != null) {
                    throw new Exception("批次重复,请重新输入:" + batchMap);
                }


                //取得项目路径
                String Path_Bx = Framework.instance().getApplicationPath() + "docroot/attachments/";

                String filePath = (String) argParams.get("filePath");
                String[] listPath = filePath.split("\\|");
                if (listPath.length < 0) {
                    throw new Exception("导入文件路径格式异常");
                }

                String[] endPath = listPath[0].split("\\:");
                if (endPath.length < 2) {
                    throw new Exception("导入文件路径格式异常");
                }

                Long origin = Long.parseLong((String) argParams.get("origin"));
                Long platform = Long.parseLong((String) argParams.get("platform"));

                ExcelImportData excelImportData = new ExcelImportData();
                String excel_path = Path_Bx + endPath[1];
                System.out.println("excel_path:" + excel_path);
                checkInAttachments(Path_Bx, endPath[1]);
                Map<String, Object> importExcelResult = excelImportData.writeExcel_ext(session, excel_path, origin, platform, batch);
                if (importExcelResult != null) {
                    int success_amount = (Integer) importExcelResult.get("success_num");
                    int error_amount = (Integer) importExcelResult.get("error_num");
                    int amount = (Integer) importExcelResult.get("amount");
                    message = "本次共导入" + amount + "条数据,其中成功" + success_amount + "条,失败" + error_amount + "条";

                    status = true;

                    // The batch is wrapped in single quotes before it reaches Gene_Report1, so
                    // batch B1 is passed as 'B1' with the quote characters included.
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("'");
                    stringBuffer.append(batch);
                    stringBuffer.append("'");

                    prepareCall_ext(session, stringBuffer.toString());
                } else {
                    message = "导入文档失败";
                }

            } else if ("exportData".equals(argMethod)) {
                // exportData needs only a non-empty batch, and the workbook is named after it. For
                // example, batch B7 produces B7.xlsx and a downloadurl of FILE_EXCEL_URL_PATH
                // followed by B7.xlsx.
                String batch = StringUtil.safeToString(argParams.get("batch"));
                if ("".equals(batch)) {
                    throw new Exception("批次不能为空");
                }
                String fileName = batch + ".xlsx";
                ICreateExcle iCreateExcle = CreateExcelMng.getCreateExcleInstance(CreateExcelType.DEFAULT, session);
                String filePath = iCreateExcle.createExcelFile(session, fileName, batch);

                // Success requires a non-empty path from createExcelFile. An empty one leaves
                // status false, the message empty and no downloadurl.
                if (!"".equals(filePath)) {
                    message = "生成成功";
                    status = true;

                    String downloadurl = FILE_EXCEL_URL_PATH + fileName;

                    result.put("downloadurl", downloadurl);
                }

                System.out.println("filePath:" + result);

            } else {
                throw new Exception("未实现的方法,argMethod:" + argMethod);
            }
            // status and message are written here only after a branch completes without throwing.
            result.put("status", status);
            result.put("message", message);
        } catch (Exception e) {
            // status keeps whatever value it had when the exception was thrown, and the
            // exception's message becomes the reply message.
            e.printStackTrace();
            // The rollback is guarded by isActive, so a session with no running transaction is
            // left alone.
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

    /**
     * 导入文件须在附件目录之内
     */
    private void checkInAttachments(String attachments, String name) throws Exception {
        // Both paths are made canonical so that '..' segments and links are resolved before
        // comparing. For example, name ../conf/a.xlsx resolves beside the attachments directory,
        // not under it, and throws. Appending the separator stops a sibling such as attachments2
        // from matching the prefix.
        File baseDir = new File(attachments).getCanonicalFile();
        File excelFile = new File(baseDir, name).getCanonicalFile();
        if (!excelFile.getPath().startsWith(baseDir.getPath() + File.separator)) {
            throw new Exception("导入文件路径格式异常");
        }
    }

    /**
     * 接口调用
     */
    private boolean prepareCall(Session argSession, Long platform, Long origin, Date reporttime, String batch) {
        boolean result = false;

        // Gene_Report takes platform, origin, the formatted report time and batch as strings, and
        // returns a status in its fifth, VARCHAR, parameter.
        String sql = "{call Gene_Report(?,?,?,?,?)}";
        CallableStatement call = null;
        try {
            // The statement is prepared on the session's own JDBC connection, so it shares the
            // connection the import used.
            call = argSession.connection().prepareCall(sql);
            call.setString(1, StringUtil.safeToString(platform));
            call.setString(2, StringUtil.safeToString(origin));
            call.setString(3, sdf.format(reporttime));
            call.setString(4, batch);
            call.registerOutParameter(5, java.sql.Types.VARCHAR);
            call.execute();


            // Only the exact output 'success' makes the result true; any other value, or any
            // exception, leaves it false.
            String _result = StringUtil.safeToString(call.getString(5));
            System.out.println("_result：" + _result);
            if ("success".equals(_result)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 扩展接口调用
     */
    private boolean prepareCall_ext(Session argSession, String batch) {
        boolean result = false;
        System.out.println("------------------batch:" + batch);
        String sql = "{call Gene_Report1(?,?)}";
        CallableStatement call = null;
        try {
            // This follows the same JDBC pattern as prepareCall, with the quoted batch as the only
            // input and the status returned in parameter 2.
            call = argSession.connection().prepareCall(sql);
            call.setString(1, batch);
            call.registerOutParameter(2, java.sql.Types.VARCHAR);
            call.execute();


            String _result = StringUtil.safeToString(call.getString(2));
            System.out.println("_result：" + _result);
            if ("success".equals(_result)) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
