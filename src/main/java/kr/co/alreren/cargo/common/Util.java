package kr.co.alreren.cargo.common;

import java.text.DecimalFormat;

public class Util {
	/**
	 * null 확인
	 * @param str
	 * @return
	 */
	public static boolean isNull(String str){
		// The literal text "null" is treated like null and the empty string, so isNotNull("null")
		// is false.
		return (str == null || "null".equals(str) || "".equals(str)); 
	}
	/**
	 * not null 확인
	 * @param str
	 * @return
	 */
	public static boolean isNotNull(String str){ 
		return !isNull(str); 
	}
	/**
	 * null 시 빈 문자열로 치환
	 * @param org
	 * @return
	 */
	public static String nullToEmptyString(String org){
		return isNull(org) ? "" : org;
	}
	
	public static String Comma_won(String str){
		// Input must be digits within int range or parseInt throws; "1234567" becomes "1,234,567".
		int num = Integer.parseInt(str);
		DecimalFormat myFormatter = new DecimalFormat("#,###");
		return myFormatter.format(num);
		
	}
	
}
