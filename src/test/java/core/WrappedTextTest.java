/*
 * Tests WrappedText's wrapping and alignment in the headless emulator, which starts once for the
 * class before the small system font is fetched. Each item comes from WrappedTextExample's record.
 * So every expected width adds ICON_WIDTH to the text width.
 */
package core;

import static core.WrappedTextExample.ICON_WIDTH;
import static org.junit.Assert.assertEquals;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public class WrappedTextTest {
	private static Font small;

	@BeforeClass
	public static void startEmulator() {
		// Runs WrappedTextExample as the MIDlet in the emulator.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "core.WrappedTextExample"});
		small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}

	/**
	 * Loads the record, passes width as setSize's second argument, then lays out the text.
	 */
	private WrappedText load(String text, int style, int width) throws IOException {
		WrappedText item = new WrappedText(new Object[0]);
		item.load(WrappedTextExample.record(text, style));
		item.setSize(0, width, 0);
		item.layoutText();
		return item;
	}

	@Test
	public void wordWrapFillsEachLineToTheWidth() throws IOException {
		// The width fits three words plus the icon and one spare pixel. Under style 0x08 the nine
		// words should wrap into three lines, and wrapText should return their total height.
		WrappedText item = load("word word word word word word word word word", 0x08,
			ICON_WIDTH + small.stringWidth("word word word") + 1);
		assertEquals(3 * small.getHeight(), item.wrapText());
	}

	@Test
	public void withoutWordWrapOnlyNewlinesBreak() throws IOException {
		// With style 0 only the two newlines break. That gives three lines, even though "one two
		// three" is wider than the room given.
		WrappedText item = load("one two three\nfour\nfive six", 0, ICON_WIDTH + small.stringWidth("four"));
		assertEquals(3 * small.getHeight(), item.wrapText());
	}

	@Test
	public void layoutAlignsTheTextLeftCentredOrRight() throws IOException {
		// The test expects the item to shrink from the 100 given to the icon plus the text width.
		WrappedText item = load("short", 0, 100);
		int width = ICON_WIDTH + small.stringWidth("short");
		assertEquals(width, item.width);
		item.x = 10;
		item.hAlign = 0;
		item.layoutText();
		assertEquals(10 + ICON_WIDTH, item.textX);
		assertEquals(Graphics.LEFT | Graphics.TOP, item.anchor);
		item.hAlign = 1;
		item.layoutText();
		// The text is centred in the room after the icon. For example, with a text width of 30 the
		// item is 42 wide, so textX = 10 + 12 + 15 = 37.
		assertEquals(10 + ICON_WIDTH + (width - ICON_WIDTH) / 2, item.textX);
		assertEquals(Graphics.HCENTER | Graphics.TOP, item.anchor);
		item.hAlign = 2;
		item.layoutText();
		// Right alignment anchors the text at the item's right edge, x + width.
		assertEquals(10 + width, item.textX);
		assertEquals(Graphics.RIGHT | Graphics.TOP, item.anchor);
	}
}
