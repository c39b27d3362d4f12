/*
 * Turns a string into its MD5 digest, written as lowercase hexadecimal, and returns an empty
 * string if MD5 is unavailable.
 */
package com.library.zt.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	public static String md5(String str) {
		String md5 = "";
		try {
			//创建一个提供信息摘要算法的对象，初始化为md5算法对象
			MessageDigest md = MessageDigest.getInstance("MD5");
			//计算后获得字节数组
			byte[] bs = md.digest(str.getBytes());
			//把数组每一字节（一个字节占八位）换成16进制连成md5字符串
			StringBuilder hexValue = new StringBuilder(bs.length * 2);
			final String table = "0123456789abcdef";
			for (byte b : bs) {
				// The & 0xf mask drops the sign bits of the signed byte. For example, byte 0xAB
				// gives 'a' and then 'b', so the 16 digest bytes yield 32 characters.
				hexValue.append(table.charAt((b >> 4) & 0xf));
				hexValue.append(table.charAt(b & 0xf));
			}
			md5 = hexValue.toString();
		} catch (NoSuchAlgorithmException e) {
			//捕获没有MD5算法的异常
			e.printStackTrace();
		}
		return md5;
	}
}
