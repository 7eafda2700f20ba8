package core;

import java.util.Hashtable;

public class Deserializer {
	private static Deserializer instance;

	public static Deserializer instance() {
		if (instance == null) {
			instance = new Deserializer();
		}
		return instance;
	}

	/**
	 * A text "@N" names entry N of the table and resolves to it as a String. Any other text, a
	 * null table or an N outside it comes back unchanged.
	 */
	public String resolve(String text, Object[] table, Hashtable deserializedObjects) {
		if (table != null && text.startsWith("@")) {
			try {
				int n = Integer.parseInt(text.substring(1));
				if (n >= 0 && n < table.length) {
					return String.valueOf(table[n]);
				}
			} catch (NumberFormatException nfe) {
			}
		}
		return text;
	}
}
