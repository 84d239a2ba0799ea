/*
 * Declares the contract for writing an Excel export file for one batch and returning a result
 * string.
 */
package bbs.exceldata;

import org.hibernate.Session;

public interface ICreateExcle {

    String createExcelFile(Session argSession, String fileName, String batch) throws Exception;

}
