package bbs.utils;

/** 十六进制文本，用作 Word 的 w14:paraId（8 位，小于 0x80000000） */
public class HexAdecimal {

	public static String toHex(int value) {
		// Clearing the sign bit keeps every result at 8 digits below 80000000, so -1 gives
		// "7FFFFFFF".
		return String.format("%08X", value & 0x7FFFFFFF);
	}
}
