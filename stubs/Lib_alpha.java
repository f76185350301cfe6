import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_alpha library: reads a pixel's ARGB and gives one colour another alpha.
 */
public class Lib_alpha {
	public static int getcolor( Image img, int x, int y ) {
		int argb[] = new int [1];
		img.getRGB (argb,0,1,x,y,1,1);
		return argb[0];
	}
	public static Image replacecolor( Image img, int color, int alpha ) {
		int w = img.getWidth(), h = img.getHeight();
		int argb[] = new int [w*h];
		img.getRGB (argb,0,w,0,0,w,h);
		for (int i = 0; i < argb.length; i++)
			if (argb[i] == color) argb[i] = (alpha << 24) | (color & 0xffffff);
		return Image.createRGBImage (argb,w,h,true);
	}
}
