/*
 * Static string helpers for left padding, lenient number parsing that falls back to 0, cutting a
 * string to a byte budget without splitting characters, and DecimalFormat-based amount formatting.
 */
package com.utils.str;

import java.text.DecimalFormat;

public class MStr {

	/**
	 * Preencher caracteres <b>complementando para a esquerda</b>
	 * @param input Stream de entrada
	 * @param length Comprimento total que o stream deve possuir
	 * @param fill Caractere de preenchimento
	 */
	public static String completeLeft(String input, int length, char fill) {
		// Pads on the left up to length, so completeLeft("42", 5, '0') returns "00042". An input
		// longer than length is rejected.
		if (length <= 0) {
			throw new IllegalArgumentException("length can not be less than or equals to zero");
		}
		if (input.length() > length) {
			throw new IllegalArgumentException("Input's length is less than length parameter");
		}

		if (input.length() == length) {
			return input;
		} else {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < length - input.length(); i++) {
				sb.append(fill);
			}
			sb.append(input);
			return sb.toString();
		}
	}

	public static boolean isEmpty(final String str) {
		return (null == str || true == str.isEmpty());
	}

	/**
	 * Unparsable or null text, NaN and infinities all yield 0, so "1e50", which overflows float,
	 * also returns 0.
	 */
	public static float strToFloat(final String str) {
		try {
			float f = Float.parseFloat(str);
			if (Float.isNaN(f) || Float.isInfinite(f)) {
				f = 0;
			}
			return f;
		} catch (Exception e1) {
			return 0;
		}
	}
	
	public static double strToDouble(final String str) {
		try {
			double f = Double.parseDouble(str);
			if (Double.isNaN(f) || Double.isInfinite(f)) {
				f = 0;
			}
			return f;
		} catch (Exception e1) {
			return 0;
		}
	}
	
	/**
	 * Values outside int range, such as "3000000000", fail parsing and return 0 like any other bad
	 * input.
	 */
	public static int strToInt(final String str) {
		try {
			int i = 0;
			i = Integer.parseInt(str);
			return i;
		} catch (Exception e1) {
			return 0;
		}
	}
	
	public static long strToLong(final String str) {
		try {
			return Long.parseLong(str);
		} catch (Exception e1) {
			return 0;
		}
	}
	
	public static String cutUTF8(String str, int bytes) {
		if (isEmpty(str)) {
			return str;
		}

		// The lead-byte tests below assume the default charset is UTF-8. For example, with bytes 2
		// and "aé" (61 C3 A9), 'a' is counted, but the two-byte 'é' would end at 3 > 2, so "a" is
		// returned.
		byte[] b = str.getBytes();
		if (b.length < bytes) {
			return str;
		}

		int chars = 0;
		int i = 0;
		while (i < bytes) {
			int charCount = 1;
			if ((b[i] & 0x80) == 0) {
				i++;
			} else if ((b[i] & 0xE0) == 0xC0) {
				i += 2;
			} else if ((b[i] & 0xF0) == 0xE0) {
				i += 3;
			} else {
				charCount = 2; // rare: surrogate pairs
				i += 4;
			}
			// only count characters whose bytes fit entirely within the limit
			if (i <= bytes) {
				chars += charCount;
			}
		}
		return str.substring(0, chars);
	}

	public static String shortCurrencyFormat(double value) {

		// Math.abs drops the sign. Values then scale by thousands with up to two decimals, so
		// 1234567 gives "1.23M" and 999 gives "999".
		double d = Math.abs(value);
		DecimalFormat form = new DecimalFormat("###,###,###,###,##0.##");

		if (d < 1000) {
			return form.format(d);
		}
		if (d < 1000000) {
			return form.format(d / 1000) + "K";
		}
		if (d < 1000000000) {
			return form.format(d / 1000000) + "M";
		}
		if (d < 1000000000000L) {
			return form.format(d / 1000000000) + "B";
		}
		if (d < 1000000000000000L) {
			return form.format(d / 1000000000000L) + "T";
		}
		if (d < 1000000000000000000L) {
			return form.format(d / 1000000000000000L) + "Qd";
		}
		return form.format(d / 1000000000000000000L) + "Qn";
	}

	public static String currencyFormat(double value) {
		// Always shows two decimals and keeps the sign. Separators follow the default locale.
		DecimalFormat df = new DecimalFormat("###,###,###,###,##0.00");
		return df.format(value);
	}

}
