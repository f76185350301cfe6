import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the Lib_font32 bitmap-font library: each font slot holds a host Font, small for
 * names numbered under 10 and medium otherwise, drawn white where the name ends in 'w', else black.
 * It draws on MainCanvas.graphics and wraps text into a window that can be scrolled by lines.
 */
public class Lib_font32 {
	static Font fonts[];
	static int colors[];
	static int slot = 0;
	static int wx = 0, wy = 0, ww = 0, wh = 0, view = 0;
	static Vector lines = new Vector ();

	public static void init( int n ) {
		fonts = new Font [n];
		colors = new int [n];
	}
	public static void font( int i ) {
		slot = i;
	}
	public static void loadfont( String name ) {
		boolean white = name.endsWith ("w");
		int size = Integer.parseInt (name.substring(name.indexOf('_')+1,name.length()-(white?1:0)));
		fonts[slot] = Font.getFont (Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,size<10?Font.SIZE_SMALL:Font.SIZE_MEDIUM);
		colors[slot] = white ? 0xffffff : 0;
	}
	public static void drawstring( String s, int x, int y ) {
		MainCanvas.graphics.setFont (fonts[slot]);
		MainCanvas.graphics.setColor (colors[slot]);
		MainCanvas.graphics.drawString (s,x,y,Graphics.LEFT|Graphics.TOP);
	}
	public static int textwidth( String s ) {
		return fonts[slot].stringWidth (s);
	}
	public static int textheight() {
		return fonts[slot].getHeight ();
	}
	public static void textwindow( int x, int y, int w, int h ) {
		wx = x; wy = y; ww = w; wh = h;
	}
	/**
	 * Splits text into lines that fit the window's width, at char 13 and else after the last space
	 * that fits (or the last char, for a word wider than the window), and shows it from line on.
	 */
	public static void format( String text, int line ) {
		lines.removeAllElements ();
		int start = 0;
		while (start < text.length()) {
			int end = start, space = -1;
			while (end < text.length() && text.charAt(end) != 13
					&& fonts[slot].substringWidth(text,start,end-start+1) <= ww) {
				if (text.charAt(end) == ' ') space = end;
				end++;
			}
			if (end < text.length() && text.charAt(end) != 13) {
				if (space > start) end = space;
				else if (end == start) end++;
			}
			lines.addElement (text.substring(start,end));
			start = end < text.length() && (text.charAt(end) == 13 || text.charAt(end) == ' ') ? end+1 : end;
		}
		view = line;
	}
	public static void drawtextwindow() {
		for (int i = view, y = wy; i < lines.size() && y+textheight() <= wy+wh; i++, y += textheight())
			drawstring ((String) lines.elementAt(i),wx,y);
	}
	public static void moveup( int n ) {
		view = Math.max (0,view-n);
	}
	public static void movedown( int n ) {
		view = Math.max (0,Math.min(view+n,lines.size()-1));
	}
}
