/*
 * Builds one Excel workbook for a batch from CenterData queries and writes it under
 * FILE_EXCEL_PATH. The data map given to the office writer holds three entries: all rows under
 * detail_all, per-area rows keyed by area name under detail_fenqu, and statistics under report.
 * Areas come from getArea. The area matching the unpartitioned-data label is filled by
 * getAreaIsNullData, and every other area is filled by getAreaData. An empty area list throws
 * before any file is touched, and the target path must resolve inside the export directory.
 */
package bbs.exceldata.impl;

import bbs.Extension;
import bbs.exceldata.CenterData;
import bbs.exceldata.ICreateExcle;

import bss.office.IOffice;
import bss.office.OfficeMng;
import bss.office.OfficeType;

import drp.commons.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

public class AbstractCreateExcel implements ICreateExcle {

    //导出excel上传地址
    protected static String FILE_EXCEL_PATH = Extension.getProperty("FILE_EXCEL_PATH");

    @Override
    public String createExcelFile(Session argSession, String fileName, String batch) throws Exception {
        String result = "";

        Map<String, Object> listMapData = new HashMap<String, Object>();

        List<String> areaInfo = CenterData.getIntence().getArea(argSession, batch);


        List<Map<String, Object>> listMapAll = CenterData.getIntence().getListAll(argSession, batch);

        listMapData.put("detail_all", listMapAll);

        Map<String, Object> areaMapInfo = null;

        if (areaInfo.size() > 0) {
            areaMapInfo = new HashMap<String, Object>();

            for (String info : areaInfo) {
                System.out.println("info:" + info);
                String _info = StringUtil.safeToString(info).trim();

                String sheet = "未分区数据";

                // Any other area is queried by its trimmed name, and that trimmed name also
                // becomes its sheet key.
                if (!sheet.equals(info)) {
                    sheet = _info;
                    List<Map<String, Object>> diquData = CenterData.getIntence().getAreaData(argSession, sheet, batch);

                    areaMapInfo.put(sheet, diquData);

                } else {
                    System.out.println("i:" + sheet);
                    areaMapInfo.remove(sheet);
                    List<Map<String, Object>> diquData_wz = CenterData.getIntence().getAreaIsNullData(argSession, batch);
                    areaMapInfo.put(sheet, diquData_wz);
                }

            }

            if (areaMapInfo != null) {
                listMapData.put("detail_fenqu", areaMapInfo);
            }

            List<Map<String, Object>> listReportAll = CenterData.getIntence().getStatistics(argSession, batch);
            listMapData.put("report", listReportAll);

            IOffice  iOffice = OfficeMng.getOfficeInstance(OfficeType.DEFAULT);
            String filePath = FILE_EXCEL_PATH + fileName;
            File _filePath = new File(filePath);
            // Canonical paths resolve '..' segments, so a fileName such as ../other.xlsx resolves
            // outside basePath and is rejected. The appended separator keeps a sibling directory
            // that shares the prefix from passing.
            String basePath = new File(FILE_EXCEL_PATH).getCanonicalPath() + File.separator;
            if (!_filePath.getCanonicalPath().startsWith(basePath)) {
                throw new Exception("导出文件路径无效");
            }
            // An existing file of the same name is deleted before the writer runs.
            if (_filePath.exists()) {
                _filePath.delete();
            }
            // The writer's returned string becomes this method's result; the handler below treats
            // an empty string as failure.
            result = iOffice.createOfficeFile(_filePath, listMapData);

            System.out.println("---------result:" + result);

        } else {
            throw new Exception("获取分区表数据失败");
        }

        return result;
    }

}
