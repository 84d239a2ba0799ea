/*
 * Kinds of office file OfficeMng can produce; DEFAULT is the only one.
 */
package bss.office;

/** 办公文件类型 */
public enum OfficeType {
	DEFAULT
}
