/*
 * Checks that resolve turns "@N" into table entry N as a string, and that it returns other text,
 * indexes outside the table, and lookups with a null table unchanged.
 */
package core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeserializerTest {

	@Test
	public void resolvesReferencesIntoTheTableAndLeavesOtherTextAlone() {
		Object[] table = new Object[] {"zero", new Integer(1)};
		Deserializer deserializer = Deserializer.instance();
		// The Integer 1 in the table comes back as its string form.
		assertEquals("1", deserializer.resolve("@1", table, null));
		assertEquals("zero", deserializer.resolve("zero", table, null));
		assertEquals("@2", deserializer.resolve("@2", table, null));
		assertEquals("@0", deserializer.resolve("@0", null, null));
	}
}
