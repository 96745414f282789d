/*
 * Makes random strings of letters and digits chosen by a shared SecureRandom.
 */
package com.utils.security;

import java.security.SecureRandom;

import org.apache.commons.lang3.RandomStringUtils;

public class MRandom {
	private static final SecureRandom RANDOM = new SecureRandom();

	public static String randomAlphanumeric(int length)
	{
		return RandomStringUtils.random(length, 0, 0, true, true, null, RANDOM);
	}
}
