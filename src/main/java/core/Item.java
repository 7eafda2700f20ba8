package core;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the resource-loaded items: a box with colours, padding, alignment and a label.
 */
public class Item {
	protected Object[] resources;

	public int x;
	public int y;
	public int width;
	public int height;
	public int minHeight;
	public int pad;
	/**
	 * Top, left, bottom and right.
	 */
	public int[] padding = new int[4];
	public int bgColor;
	public int fgColor;
	public int borderColor;
	public int shadowColor;
	public int focusBgColor;
	public int focusFgColor;
	public int focusBorderColor;
	public int focusShadowColor;
	public int hAlign;
	public int vAlign;
	public String label;
	public int textX;
	public int textY;
	public int anchor;
	public boolean focused;

	public Item(Object[] resources) {
		this.resources = resources;
	}

	/**
	 * Reads minHeight, the four paddings, the background, foreground and border colours, pad, the
	 * shadow colour, the four focus colours, vAlign, hAlign and the label.
	 */
	public void load(DataInputStream resourceStream) throws IOException {
		minHeight = resourceStream.readShort();
		for (int i = 0; i < 4; i++) {
			padding[i] = resourceStream.readShort();
		}
		bgColor = resourceStream.readInt();
		fgColor = resourceStream.readInt();
		borderColor = resourceStream.readInt();
		pad = resourceStream.readShort();
		shadowColor = resourceStream.readInt();
		focusBgColor = resourceStream.readInt();
		focusFgColor = resourceStream.readInt();
		focusBorderColor = resourceStream.readInt();
		focusShadowColor = resourceStream.readInt();
		vAlign = resourceStream.readByte();
		hAlign = resourceStream.readByte();
		label = resourceStream.readUTF();
	}

	public int max(int a, int b) {
		return a > b ? a : b;
	}

	public void paintBackground(Graphics g) {
		g.setColor(focused ? focusBgColor : bgColor);
		g.fillRect(x, y, width, height);
	}

	public void paintBorder(Graphics g) {
		g.setColor(focused ? focusBorderColor : borderColor);
		g.drawRect(x, y, width - 1, height - 1);
	}
}
