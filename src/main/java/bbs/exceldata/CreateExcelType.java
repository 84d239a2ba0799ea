/*
 * Selects what CreateExcelMng builds; DEFAULT is the only constant.
 */
package bbs.exceldata;

public enum CreateExcelType {
	/**
	 * 默认方式
	 */
	DEFAULT;
}
