import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas. Every screen draws on the off-screen surface through graphics, and paint
 * copies it out. keyCode keeps the last key pressed until a screen reads and clears it.
 */
public class MainCanvas extends Canvas {
	public static MainCanvas canvas;
	public static Image surface;
	public static Graphics graphics;
	public static volatile int keyCode = 0;
	public static int loopCounter[] = new int [1];

	public MainCanvas() {
		// Full-screen mode is set before the size is read, so the surface spans the whole screen,
		// not the area left beside soft-key labels.
		setFullScreenMode (true);
		surface = Image.createImage (getWidth(),getHeight());
		graphics = surface.getGraphics ();
	}

	protected void paint( Graphics g ) {
		g.drawImage (surface,0,0,Graphics.LEFT|Graphics.TOP);
	}

	protected void keyPressed( int code ) {
		// This runs on the host's event thread. A second press before a screen reads keyCode
		// replaces the first.
		keyCode = code;
	}
}
