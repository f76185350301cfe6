import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_turn image library: turns an image clockwise by a multiple of 90 degrees.
 */
public class Lib_turn {
	public static Image rotate( Image img, int degrees ) {
		int w = img.getWidth(), h = img.getHeight();
		int src[] = new int [w*h];
		img.getRGB (src,0,w,0,0,w,h);
		for (int turn = 0; turn < degrees/90; turn++) {
			int dst[] = new int [w*h];
			// a quarter turn clockwise: (x, y) goes to (h-1-y, x) in an image h wide
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++)
					dst[x*h+h-1-y] = src[y*w+x];
			src = dst;
			int t = w; w = h; h = t;
		}
		return Image.createRGBImage (src,w,h,true);
	}
}
