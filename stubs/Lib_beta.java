import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_beta library: an off-screen image whose Graphics can be swapped in for
 * MainCanvas.graphics, so the screen's drawing code draws on it.
 */
public class Lib_beta {
	static Image image;
	static Graphics other;

	public static void createimage( int w, int h ) {
		image = Image.createImage (w,h);
		other = image.getGraphics ();
	}
	public static void replace() {
		Graphics g = MainCanvas.graphics;
		MainCanvas.graphics = other;
		other = g;
	}
	public static Image getimage() {
		return image;
	}
}
