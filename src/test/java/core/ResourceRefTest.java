/*
 * Tests the three ways a ResourceRef is built: from a spec string, from a binary record plus a
 * lookup table, and from kind, id and count numbers. Each binary test writes its record through
 * out into the byte buffer, and read turns those bytes into a fresh input stream. JUnit creates a
 * new instance for each test, so each buffer starts empty.
 */
package core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class ResourceRefTest {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);

	/**
	 * Reads back everything written so far, with the given table and null as the third argument.
	 */
	private ResourceRef read(Object[] table) throws IOException {
		return new ResourceRef(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), table, null);
	}

	@Test
	public void specStringsAreTrimmedAndSplit() {
		// The expected values show the text after "admgr:" split at commas into kind, id, count
		// and the remaining values, each trimmed, so " a b " becomes "a b".
		ResourceRef ref = new ResourceRef("admgr: 2 , 7,1 , a b ,c");
		assertEquals(2, ref.kind);
		assertEquals(7, ref.id);
		assertEquals(1, ref.count);
		assertArrayEquals(new Object[] {"a b", "c"}, ref.values);
		// With id 0 the test expects no values array, even though "a" follows.
		ref = new ResourceRef("admgr:0, 7, 1, a");
		assertEquals(0, ref.id);
		assertNull(ref.values);
		// Text without the prefix is expected to become kind 1, with the whole text as its only
		// value.
		ref = new ResourceRef("plain text");
		assertEquals(1, ref.kind);
		assertArrayEquals(new Object[] {"plain text"}, ref.values);
	}

	@Test
	public void binaryRecordReadsEachValueTag() throws IOException {
		// A leading short of -1 starts the binary form. Kind, id and count follow as ints, then a
		// byte giving the number of values (here 4), then each value as a tag byte and its data.
		out.writeShort(-1);
		out.writeInt(4);
		out.writeInt(5);
		out.writeInt(6);
		out.writeByte(4);
		out.writeByte(3);
		// Tag 3 carries an int, expected back as Integer -9.
		out.writeInt(-9);
		out.writeByte(1);
		// Tag 1 carries text resolved through the table, so "@1" becomes "one".
		out.writeUTF("@1");
		out.writeByte(2);
		// Tag 2 carries a short length followed by that many raw bytes.
		out.writeShort(2);
		out.write(new byte[] {7, 8});
		// Tag 9 has no data, and the test expects a null value for it.
		out.writeByte(9);
		ResourceRef ref = read(new Object[] {"zero", "one"});
		assertEquals(4, ref.kind);
		assertEquals(5, ref.id);
		assertEquals(6, ref.count);
		assertEquals(new Integer(-9), ref.values[0]);
		assertEquals("one", ref.values[1]);
		assertArrayEquals(new byte[] {7, 8}, (byte[]) ref.values[2]);
		assertNull(ref.values[3]);
	}

	@Test
	public void specStringRecordIsResolvedThroughTheTable() throws IOException {
		byte[] spec = "@0".getBytes("UTF-8");
		// Here the leading short is the byte length of a UTF-8 spec, not -1. "@0" resolves to the
		// table's first entry, which is then parsed as a spec.
		out.writeShort(spec.length);
		out.write(spec);
		ResourceRef ref = read(new Object[] {"admgr: 3, 8, 2"});
		assertEquals(3, ref.kind);
		assertEquals(8, ref.id);
		assertEquals(2, ref.count);
	}

	@Test
	public void equalityUsesKindAndIdAndBlankIsAnEmptyLiteral() {
		// The same kind and id are expected to be equal even when count and values differ.
		assertTrue(new ResourceRef(2, 7, 1).equals(new ResourceRef("admgr: 2, 7, 5, x")));
		assertFalse(new ResourceRef(2, 7, 1).equals(new ResourceRef(2, 8, 1)));
		assertTrue(new ResourceRef("").isBlank());
		assertFalse(new ResourceRef("text").isBlank());
	}
}
