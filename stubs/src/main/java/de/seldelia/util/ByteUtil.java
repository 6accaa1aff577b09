/*
 * Stand-in for the maker's byte helper (not served): the one member the configurator calls, for real.
 */
package de.seldelia.util;

/**
 * Byte array helpers.
 */
public final class ByteUtil {

	private ByteUtil() {
	}

	/**
	 * Writes each byte as two lowercase hex digits, e.g. {0x0f, (byte) 0xa0} gives "0fa0".
	 */
	public static String toHexString(final byte[] bytes) {
		final StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (final byte b : bytes) {
			hex.append(Character.forDigit((b >> 4) & 0xf, 16));
			hex.append(Character.forDigit(b & 0xf, 16));
		}
		return hex.toString();
	}
}
