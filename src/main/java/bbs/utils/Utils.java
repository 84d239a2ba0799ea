/*
 * Builds a Long from size random decimal digits drawn from SecureRandom. A leading zero shortens
 * the value, and 19 or more digits can overflow parseLong.
 */
package bbs.utils;

import java.security.SecureRandom;

public class Utils {

	/** 生成 size 位随机数字组成的卡号 */
	public static Long getCard(int size) {
		SecureRandom rand = new SecureRandom();
		String cardNnumer = "";
		for (int i = 0; i < size; i++) {
			cardNnumer += rand.nextInt(10);
		}
		return cardNnumer != ""?Long.parseLong(cardNnumer):1071761897L;
	}
	
	public static void main(String[] args) {
		System.out.println(HexAdecimal.toHex(getCard(10).intValue()));
	}

}
