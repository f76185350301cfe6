import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_menu32 menu library: a list of text items drawn in a window with
 * Lib_font32, the selected one on the cursor image; a selected text wider than the window scrolls.
 */
public class Lib_menu32 {
	static Vector items = new Vector ();
	static Image cursor;
	static int wx = 0, wy = 0, ww = 0, wh = 0, normal = 0, chosen = 0;
	static int sel = 0, top = 0, offset = 0;
	static long stepped = 0;

	public static Image createcursor( int w, int h, int argb ) {
		int pixels[] = new int [w*h];
		for (int i = 0; i < pixels.length; i++) pixels[i] = argb;
		return Image.createRGBImage (pixels,w,h,true);
	}
	public static void init() {
		items.removeAllElements ();
		sel = top = offset = 0;
	}
	public static void loadcursor( Image img ) {
		cursor = img;
	}
	public static void setmenuwindow( int x, int y, int w, int h ) {
		wx = x; wy = y; ww = w; wh = h;
	}
	public static void menufonts( int normalfont, int selectedfont ) {
		normal = normalfont;
		chosen = selectedfont;
	}
	public static Image none() {
		return null;
	}
	public static void additem2( Image icon, String text, String data ) {
		items.addElement (text);
	}
	public static void drawmenu() {
		int rows = Math.max (1,wh/cursor.getHeight());
		if (sel < top) top = sel;
		if (sel >= top+rows) top = sel-rows+1;
		for (int i = top; i < items.size() && i < top+rows; i++) drawitem (i);
	}
	static void drawitem( int i ) {
		Graphics g = MainCanvas.graphics;
		int y = wy+(i-top)*cursor.getHeight();
		g.setClip (wx,y,ww,cursor.getHeight());
		g.setColor (0xffffff);
		g.fillRect (wx,y,ww,cursor.getHeight());
		if (i == sel) g.drawImage (cursor,wx,y,Graphics.LEFT|Graphics.TOP);
		Lib_font32.font (i == sel ? chosen : normal);
		Lib_font32.drawstring ((String) items.elementAt(i),wx+2-(i == sel ? offset : 0),y);
		g.setClip (0,0,MainCanvas.surface.getWidth(),MainCanvas.surface.getHeight());
	}
	public static void cursorup() {
		if (sel > 0) sel--;
		offset = 0;
	}
	public static void cursordown() {
		if (sel < items.size()-1) sel++;
		offset = 0;
	}
	public static int selected() {
		return sel;
	}
	public static String selecteditem() {
		return (String) items.elementAt (sel);
	}
	/** Moves a selected text wider than the window 2 pixels a step, a step each 100 ms, and back to its start at the end. */
	public static void scroll() {
		Lib_font32.font (chosen);
		int over = Lib_font32.textwidth(selecteditem())+4-ww;
		if (over <= 0 || System.currentTimeMillis()-stepped < 100) return;
		stepped = System.currentTimeMillis ();
		offset = offset >= over ? 0 : offset+2;
		drawitem (sel);
		MainCanvas.canvas.repaint ();
	}
}
