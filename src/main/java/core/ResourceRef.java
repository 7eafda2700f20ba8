/*
 * Holds a reference that is either a literal text value (kind 1, kept in values[0]) or a numeric
 * kind, id and count with optional values. It can be built from a spec string or read from a
 * binary stream. In the stream, a negative leading short selects the binary layout. A non-negative
 * one gives the byte length of a spec string, which is resolved through Deserializer and then
 * parsed like the string form.
 */
package core;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ResourceRef {
	public int kind;
	public int id;
	public int count;
	public Object[] values;

	public ResourceRef() {
	}
	
	/**
	 * Only a literal text reference counts as blank, and then only when its value is null or
	 * empty; for kind 1 values must be non-null.
	 */
	public boolean isBlank() {
		return kind == 1 && (null == values[0] || "".equals(values[0]));
	}
	
	public ResourceRef(int kind) {
		this.kind = kind;
	}
	
	public ResourceRef(int kind, int id, int count) {
		this.kind = kind;
		this.id = id;
		this.count = count;
	}
	
	public ResourceRef(DataInputStream resourceStream, Object[] table, Hashtable deserializedObjects) throws IOException  {
		// The sign of this short picks the layout: negative means the fields follow directly,
		// otherwise it is the spec string's length in bytes.
		int spec_ln = resourceStream.readShort();
		
		if (spec_ln < 0) {
			kind = resourceStream.readInt();
			id = resourceStream.readInt();
			count = resourceStream.readInt();
			// The value count is an unsigned byte, so 0 to 255 values; zero leaves values null.
			int values_ln = resourceStream.readUnsignedByte();
			if (values_ln > 0) {
				values = new Object[values_ln];
				for (int i = 0; i < values_ln; i++) {
					// Tag 3 is an int, tag 1 a string resolved through Deserializer, and tag 2 a
					// byte block whose length is an unsigned short; any other tag leaves its slot
					// null.
					int obj_kind = resourceStream.readUnsignedByte();
					switch (obj_kind) {
						case 3:
							values[i] = new Integer(resourceStream.readInt());
							break;
						case 1:
							values[i] = Deserializer.instance().resolve(resourceStream.readUTF(), table, deserializedObjects);
							break;
						case 2:
							byte[] data = new byte[resourceStream.readUnsignedShort()];
							resourceStream.readFully(data);
							values[i] = data;
							break;
					}
				}
			}
		} else {
			byte[] spec_bytes = new byte[spec_ln];
			resourceStream.readFully(spec_bytes);
			parseSpec(Deserializer.instance().resolve(ByteUtil.bytesToString(spec_bytes), table, deserializedObjects));
		}
	}
	
	public ResourceRef(String spec) {
		parseSpec(spec);
	}

	private void parseSpec(String spec) {
		// "admgr:" followed by comma-separated kind, id, count and optional values
		if (spec.startsWith("admgr:")) {
			Vector tokens = new Vector();
			String input = spec.substring(6);
			String v;
			// Splits on commas and trims each token, so "admgr:2, 7 ,3,a" gives "2", "7", "3",
			// "a"; an empty field such as ",," yields an empty token, and a trailing comma adds
			// nothing.
			while (null != input && (v = input.trim()).length() > 0) {
				int pos = v.indexOf(',');
				if (pos < 0) {
					tokens.addElement(v);
					input = null;
				} else {
					tokens.addElement(v.substring(0, pos).trim());
					input = v.substring(pos + 1);
				}
			}
			// A kind of 0, which a missing or non-numeric token also yields, stops parsing and
			// leaves id and count at 0; "admgr:2,7,3,a" gives kind 2, id 7, count 3 and values
			// {"a"}.
			kind = nextInt(tokens);
			if (kind != 0) {
				id = nextInt(tokens);
				count = nextInt(tokens);
				if (tokens.size() > 0) {
					String[] params = new String[tokens.size()];
					for (int i = 0; i < params.length; i++) {
						params[i] = nextToken(tokens);
					}
					setValues(params);
				}
			}
		} else {
			// Any spec without the prefix becomes literal text of kind 1.
			kind = 1;
			values = new Object[] { spec};
		}
	}
	
	public ResourceRef setValues(Object[] values) {
		this.values = values;
		return this;
	}

	public boolean equals(Object other) {
		if (other instanceof ResourceRef) {
			ResourceRef that = (ResourceRef) other;
			// Only kind and id are compared; count and values do not affect equality.
			return that.kind == this.kind && that.id == this.id;
		}
		return false;		
	}
	
	/**
	 * Consumes one token; a missing or non-numeric token gives 0.
	 */
	private static final int nextInt(Vector tokens) {
		String s = nextToken(tokens);
		if (null != s) {
			try {
				return Integer.parseInt(s);
			} catch (NumberFormatException nfe) {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Removes and returns the front token, or null once the vector is empty.
	 */
	private static final String nextToken(Vector tokens) {
		if (tokens.size() > 0) {
			Object token = tokens.elementAt(0);
			tokens.removeElementAt(0);
			return (String) token;
		} else {		
			return null;
		}
	}
}
