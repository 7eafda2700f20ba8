/*
 * Lays out a string inside the item's width, optionally word-wrapping it, and draws it with an
 * optional text icon in a column to its left. load reads the text, then a style byte that selects
 * the font and wrapping, then the icon settings. The expected order is setSize, then layoutText,
 * then paintText. setSize fixes the width and clears the height. layoutText calls wrapText to
 * compute the line breaks and height, then places the text and icon by alignment. paintText draws
 * each line from the stored break positions.
 */
package core;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class WrappedText extends Item {
	private int iconWidth;
	private int iconType;
	private Object iconText;
	private int iconY;
	private int iconX;

	private int maxLineWidth;
	private Font font;
	private String text;
	private int[] breaks;
	private int lineCount;
	private boolean wordWrap;
	
	public WrappedText(Object[] resources) {
		super(resources);
	}

	/**
	 * Builds a plain item with no padding, white text on black, centred in both directions, the
	 * default font and no icon; minHeight -100 never wins until setSize raises it.
	 */
	public WrappedText(String text) {
		super(new String[0]);
		minHeight = -100;
		padding[0] = padding[1] = padding[2] = padding[3] = 0;
		bgColor = 0x000000;
		fgColor = 0xFFFFFF;
		borderColor = this.bgColor;
		pad = 0;
		shadowColor = 0x000000;
		focusBgColor = this.bgColor;
		focusFgColor = this.fgColor;
		focusBorderColor = this.borderColor;
		focusShadowColor = this.shadowColor;
		vAlign = 1;
		hAlign = 1;
		label = "";
		this.text = text;
		font = Font.getDefaultFont();
		iconWidth = 0;
		iconType = 0;
	}

	public void load(DataInputStream resourceStream) throws IOException {
		// The fields after super.load must be read in exactly this order to match the stream
		// layout.
		super.load(resourceStream);
		setText(resourceStream.readUTF());
		applyStyle(resourceStream.readByte());
		iconWidth = resourceStream.readShort();
		iconType = resourceStream.readByte();
		if (iconType == 1) {
			iconText = resourceStream.readUTF();
		}
	}
	
	/**
	 * A positive fixedWidth fixes the width. Otherwise the width is the natural single-line width,
	 * capped at maxWidth. Height is reset to 0 so that wrapText recomputes it.
	 */
	public void setSize(int minimumHeight, int maxWidth, int fixedWidth) {
		// minHeight can only grow across calls.
		minHeight = max(minHeight, minimumHeight);
		if (fixedWidth < 1) {
			// Example: pad 2, padding[1] 3, iconWidth 10, text width 50 and padding[3] 3 give
			// 4+3+10+50+3 = 70, then capped at maxWidth.
			width = pad * 2
				+ padding[1]
				+ iconWidth
				+ font.stringWidth(text) 
				+ padding[3];
			if (width > maxWidth) {
				width = maxWidth;
			}
		} else {
			width = fixedWidth;
		}
		height = 0;
	}
	
	public void layoutText() {
		height = wrapText();
		// The icon is centred in its own column of iconWidth pixels.
		iconX = x + pad + iconWidth / 2;
		switch (hAlign) {
			case 0:
				textX = x + pad + iconWidth + padding[1];
				anchor = Graphics.LEFT | Graphics.TOP;
				break;
			case 1:
				// Centres within the text area; with x 0, pad 2, iconWidth 10, padding 3 on both
				// sides and width 100, textX = 15 + (100-4-10-3-3)/2 = 55, drawn with an HCENTER
				// anchor.
				textX = x + pad + iconWidth + padding[1]
					+ (width 
						- pad * 2 
						- iconWidth
						- padding[1] 
						- padding[3]) / 2;
				anchor = Graphics.HCENTER | Graphics.TOP;
				break;
			case 2:
				textX = x + width - pad - padding[3];
				anchor = Graphics.RIGHT | Graphics.TOP;
				break;
		}
		
		int lines_height = font.getHeight() * lineCount;
		
		switch (vAlign) {
			case 0:
				textY = y + pad + padding[0];
				break;
			case 1:
				// Centres the block of all lines vertically inside the padded height.
				textY = y + pad + padding[0] 
					+ (height 
						- pad * 2
						- padding[0]
						- padding[2]
						- lines_height) / 2;
				break;
			case 2:
				textY = y + height - pad - padding[2] - lines_height;
				break;
		}
		// The icon is aligned with the first text line.
		iconY = textY;
	}
	
	public int wrapText() {
		// A positive height means the layout is already computed; setSize resets it to 0 to force
		// a rewrap.
		if (height > 0) {
			return height;
		}
		
		maxLineWidth = width - pad * 2 - iconWidth - padding[1] - padding[3];
		// last_break_pos is the index of the character that ended the previous line (-1 before the
		// first); prev_space_pos is the last space that still fitted, with 0 meaning none.
		int last_break_pos = -1, prev_space_pos = 0;
		int lines = 1;
		int line_width = 0;
		int text_ln = text.length();
		int breaks_count = 0;
		// Each break is the index of a space or newline; line k runs from just after breaks[k-1]
		// to just before breaks[k].
		int[] breaks = new int[5];
		
		for (int i = 0; i < text_ln; i++) {
out:			switch (text.charAt(i)) {
				case ' ':
					// Without word wrap, spaces never break; only newlines do.
					if (!wordWrap) {
						break out;
					}
					line_width = font.substringWidth(text, last_break_pos + 1, i - last_break_pos - 1);
					if (line_width < maxLineWidth) {
						prev_space_pos = i;
					} else {
						// If the run fills the width exactly, or no earlier space fitted, the line
						// breaks at this space. Otherwise it breaks at the earlier fitting space,
						// and this space becomes the next candidate.
						if (line_width == maxLineWidth || prev_space_pos == 0) {
							last_break_pos = i;
							prev_space_pos = 0;
						} else {
							last_break_pos = prev_space_pos;
							prev_space_pos = i;
						}
						lines++;
						breaks = addBreak(last_break_pos, breaks_count, breaks);
						breaks_count++;
					}
					break;
				case '\n':
					if (wordWrap) {
						line_width = font.substringWidth(text, last_break_pos + 1, i - last_break_pos - 1);
					} else {
						// With wrapping off, the width counts as 0, so no extra break is added
						// before the newline.
						line_width = 0;
					}
					// A line that is too wide before a newline first wraps at its last fitting
					// space; then the newline itself always ends a line.
					if (line_width > maxLineWidth && prev_space_pos != 0) {
						lines++;
						breaks = addBreak(prev_space_pos, breaks_count, breaks);
						breaks_count++;
					}
					prev_space_pos = 0;
					last_break_pos = i;
					lines++;
					breaks = addBreak(last_break_pos, breaks_count, breaks);
					breaks_count++;
					break;
			}
		}
	
		// The tail after the last break gets one more wrap at its last fitting space if it is
		// still too wide.
		if (prev_space_pos > last_break_pos) {
			if (font.substringWidth(text, last_break_pos + 1, text_ln - last_break_pos - 1) > maxLineWidth) {
				lines++;
				breaks = addBreak(prev_space_pos, breaks_count, breaks);
			}
		}

		lineCount = lines;
		this.breaks = breaks;
		// Example: font height 12, 3 lines, pad 2 and top and bottom padding 1 give 36 + 6 = 42,
		// but never less than minHeight.
		return Math.max(font.getHeight() * lines + (pad * 2 + padding[0] + padding[2]), minHeight);
	}
	
	public void paintText(Graphics g) {
		paintBackground(g);
		paintBorder(g);
		g.setColor(focused ? focusFgColor : fgColor);
		g.setFont(font);
		if (iconWidth > 0) {
			paintIcon(g);
		}
		if (lineCount == 1) {
			g.drawString(text, textX, textY, anchor);
		} else {
			int last_break_pos = -1;
			int line_height = font.getHeight();
			// The break character itself, a space or newline, is skipped and not drawn.
			for (int i = 0; i < lineCount - 1; i++) {
				g.drawSubstring(text, last_break_pos + 1, breaks[i] - last_break_pos - 1, textX, textY + i * line_height, anchor);
				last_break_pos = breaks[i];
			}
			// Text ending in a break character leaves an empty last line, which is not drawn.
			if (last_break_pos + 1 == text.length()) {
				return;
			}
			g.drawSubstring(text, last_break_pos + 1, text.length() - last_break_pos - 1, textX, textY + (lineCount - 1) * line_height, anchor);
		}
	}
	
	private int[] addBreak(int pos, int breaks_count, int[] breaks) {
		// A full array grows by 5 slots; callers must keep the returned array.
		if (breaks_count == breaks.length) {
			int[] tmp = new int[breaks.length + 5];
			System.arraycopy(breaks, 0, tmp, 0, breaks.length);
			tmp[breaks_count] = pos;
			return tmp;
		}
		breaks[breaks_count] = pos;
		return breaks;
	}
	
	private void paintIcon(Graphics g) {
		// Only icon type 1 draws anything: its iconText as a centred string.
		switch (iconType) {
			case 0:
				return;
			case 1:
				g.drawString(iconText.toString(), iconX, iconY, Graphics.HCENTER | Graphics.TOP);
				break;
		}
	}
	
	private void applyStyle(byte style) {
		// Bit 0x8 turns on wrapping, and bits 0xC0 pick the face and 0x30 the size. The low bits
		// 0x4, 0x2 and 0x1 add bold, italic and underline. Example: 0x94 gives proportional,
		// medium, bold and no wrapping.
		if ((style & 0x8) == 0x8) {
			wordWrap = true;
		} else {
			wordWrap = false;
		}
		
		int face = 0;
		int _style = 0;
		int size = 0;
		
		int _face = style & 0xC0;
		int _size = style & 0x30;

		if (_face == 0x80)
			face = Font.FACE_PROPORTIONAL;
		else if (_face == 0x40)
			face = Font.FACE_MONOSPACE;
		else
			face = Font.FACE_SYSTEM;

		if (_size == 0x10)
			size = Font.SIZE_MEDIUM;
		else if (_size == 0x20)
			size = Font.SIZE_LARGE;
		else
			size = Font.SIZE_SMALL;

		if ((style & 0x4) == 0x4)
			_style = _style | Font.STYLE_BOLD;
		if ((style & 0x2) == 0x2)
			_style = _style | Font.STYLE_ITALIC;
		if ((style & 0x1) == 0x1)
			_style = _style | Font.STYLE_UNDERLINED;
		font = Font.getFont(face, _style, size);
	}
	
	public WrappedText setText(String text) {
		// The text is resolved against this item's resources; height is not reset here, so setSize
		// must run before the next layoutText for the new text to rewrap.
		this.text = Navigator.deserializer.resolve(text, this.resources, null);
		return this;
	}

}
