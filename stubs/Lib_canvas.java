import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_canvas image library: nearest-neighbour scaling that keeps transparency.
 */
public class Lib_canvas {
	public static Image resize_image( Image img, int w, int h ) {
		int sw = img.getWidth(), sh = img.getHeight();
		int src[] = new int [sw*sh], dst[] = new int [w*h];
		img.getRGB (src,0,sw,0,0,sw,sh);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				dst[y*w+x] = src[(y*sh/h)*sw+x*sw/w];
		return Image.createRGBImage (dst,w,h,true);
	}
}
