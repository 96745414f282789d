/*
 * Returns the MD5 digest of a string's default-charset bytes as 32 lowercase hex digits,
 * left-padded with zeros.
 */
package com.utils.security;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MHash {
	public static String md5(String texto) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(texto.getBytes());
			byte [] resumeMessage = messageDigest.digest();
			BigInteger bigInt = new BigInteger(1,resumeMessage);
			// A digest whose hex form is 31 characters gets 32 zeros in front; keeping the last 32
			// characters leaves one leading zero.
			StringBuffer sb = new StringBuffer("00000000000000000000000000000000");
			sb.append(bigInt.toString(16));
			int length = sb.length();
			return sb.substring((length-32),length);
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
}
