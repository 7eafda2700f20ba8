package core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Example of the core library, not part of the game: loads a WrappedText from a written record,
 * sizes it to the screen and paints it, and prints two ResourceRefs read from a stream.
 */
public class WrappedTextExample extends MIDlet {
	public static final int ICON_WIDTH = 12;

	/**
	 * A WrappedText record: the base fields, with no padding, then the text, the style byte, the
	 * icon width and icon type 1 with its icon text.
	 */
	public static DataInputStream record(String text, int style) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// minHeight and the four paddings
		for (int i = 0; i < 5; i++) {
			out.writeShort(0);
		}
		// bgColor, fgColor, borderColor, then pad and shadowColor
		out.writeInt(0x000080);
		out.writeInt(0xFFFFFF);
		out.writeInt(0xFFFF00);
		out.writeShort(0);
		out.writeInt(0x000000);
		for (int i = 0; i < 4; i++) {
			out.writeInt(0x808080);
		}
		out.writeByte(0);
		out.writeByte(1);
		out.writeUTF("");
		out.writeUTF(text);
		out.writeByte(style);
		out.writeShort(ICON_WIDTH);
		out.writeByte(1);
		out.writeUTF("*");
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	protected void startApp() {
		try {
			final WrappedText item = new WrappedText(new Object[0]);
			item.load(record("A WrappedText item, loaded from a record, wraps a sentence that is longer than the screen is wide.", 0x08));
			Canvas screen = new Canvas() {
				protected void paint(Graphics g) {
					g.setColor(0x000000);
					g.fillRect(0, 0, getWidth(), getHeight());
					item.paintText(g);
				}
			};
			item.setSize(0, screen.getWidth(), 0);
			item.y = 20;
			item.layoutText();
			Display.getDisplay(this).setCurrent(screen);

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			byte[] spec = "admgr: 2, 7, 1, left, right".getBytes("UTF-8");
			out.writeShort(spec.length);
			out.write(spec);
			out.writeShort(-1);
			out.writeInt(3);
			out.writeInt(9);
			out.writeInt(2);
			out.writeByte(2);
			out.writeByte(1);
			out.writeUTF("@0");
			out.writeByte(3);
			out.writeInt(42);
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			Object[] table = new Object[] {"from the table"};
			for (int i = 0; i < 2; i++) {
				ResourceRef ref = new ResourceRef(in, table, null);
				System.out.println("kind " + ref.kind + ", id " + ref.id + ", count " + ref.count
					+ ", values " + ref.values[0] + ", " + ref.values[1]);
			}
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
