/*
 * Default exporter: it passes every argument unchanged to the inherited workbook build.
 */
package bbs.exceldata.impl;

import org.hibernate.Session;

public class DefaultCreateExcel extends AbstractCreateExcel {

    @Override
    public String createExcelFile(Session argSession, String fileName, String batch) throws Exception {
        return super.createExcelFile(argSession, fileName, batch);
    }

}
