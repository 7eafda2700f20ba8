package core;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Holds the running MIDlet and the shared deserializer, and switches the screens of a display.
 */
public class Navigator {
	public static MIDlet midlet;
	public static Deserializer deserializer = Deserializer.instance();

	public static Displayable getCurrent(Display display) {
		return display.getCurrent();
	}

	public static void show(Display display, Displayable next) {
		display.setCurrent(next);
	}

	/**
	 * Ends the registered MIDlet and forgets it, so a second call does nothing.
	 */
	public static void clear() {
		MIDlet ending = midlet;
		midlet = null;
		if (ending != null) {
			ending.notifyDestroyed();
		}
	}
}
