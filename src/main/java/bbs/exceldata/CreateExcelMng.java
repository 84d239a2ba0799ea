/*
 * Factory that returns a DefaultCreateExcel for CreateExcelType.DEFAULT; any other type, including
 * null, throws an Exception.
 */
package bbs.exceldata;

import bbs.exceldata.impl.DefaultCreateExcel;

import org.hibernate.Session;

public class CreateExcelMng {
	
	public static ICreateExcle getCreateExcleInstance(CreateExcelType createExcelType, Session argSession) throws Exception{
		ICreateExcle result = null;
		
		if(createExcelType == CreateExcelType.DEFAULT) {
			result = new DefaultCreateExcel();
		}else {
			throw new Exception("未实现的类型");
		}
		
		return result;
	}

}
