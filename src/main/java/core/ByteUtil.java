/*
 * Decodes a byte array as UTF-8 text, falling back to the platform's default charset if UTF-8 is
 * reported as unsupported.
 */
package core;

import java.io.UnsupportedEncodingException;

public class ByteUtil {
	public static String bytesToString(byte[] bytes) {
		try {
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return new String(bytes);
		}
	}
}
