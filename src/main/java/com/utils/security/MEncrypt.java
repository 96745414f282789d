/*
 * Turns a string into Base64 text by XORing its bytes with the key's bytes repeated in a cycle,
 * and reverses that for decrypt. Both directions share the one xor routine, since XOR with the
 * same key undoes itself.
 */
package com.utils.security;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class MEncrypt {
	public static String encrypt(String key, String value) {
		return Base64.encodeBase64String(xor(key, value.getBytes()));
	}
	 
	public static String decrypt(String key, String encryptedvalue) {
		try{
			return new String(xor(key, Base64.decodeBase64(encryptedvalue.getBytes())), "UTF-8");
		}catch(UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	 
	private static byte[] xor(String key, byte[] input) {
		byte[] output = new byte[input.length];
	 
		byte[] secret = key.getBytes();
		int spos = 0;
		for (int pos = 0; pos < input.length; ++pos) {
			// The key must have at least one byte when input is non-empty, or secret[0] is out of
			// range.
			output[pos] = (byte) (input[pos] ^ (int) secret[spos]);
			spos += 1;
			if (spos >= secret.length) {
				spos = 0;
			}
		}
		return output;
	}
}
