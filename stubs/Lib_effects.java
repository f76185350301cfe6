import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_effects image library: returns a new image with one of seven effects
 * applied, keeping each pixel's alpha; the source image stays as it is.
 * 0 greyscale, 1 negative, 2 darken, 3 lighten, 4 sepia, 5 smoothing, 6 distortion.
 */
public class Lib_effects {
	public static Image effect( Image img, int n ) {
		int w = img.getWidth(), h = img.getHeight();
		int src[] = new int [w*h], dst[] = new int [w*h];
		img.getRGB (src,0,w,0,0,w,h);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int p = src[y*w+x], a = p >>> 24, r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
				int grey = (r*30+g*59+b*11)/100;
				if (n == 0) { r = g = b = grey; }
				else if (n == 1) { r = 255-r; g = 255-g; b = 255-b; }
				else if (n == 2) { r /= 2; g /= 2; b /= 2; }
				else if (n == 3) { r = (r+255)/2; g = (g+255)/2; b = (b+255)/2; }
				else if (n == 4) { r = Math.min(255,grey+40); g = Math.min(255,grey+20); b = Math.max(0,grey-20); }
				else if (n == 5) {
					int sr = 0, sg = 0, sb = 0, count = 0;
					for (int j = Math.max(0,y-1); j <= Math.min(h-1,y+1); j++)
						for (int i = Math.max(0,x-1); i <= Math.min(w-1,x+1); i++, count++) {
							sr += (src[j*w+i] >> 16) & 255; sg += (src[j*w+i] >> 8) & 255; sb += src[j*w+i] & 255;
						}
					r = sr/count; g = sg/count; b = sb/count;
				}
				else if (n == 6) {
					// rows shift sideways along a sine wave of 3 pixels' height and 16 rows' length
					int sx = x + (int) Math.round (3*Math.sin(2*Math.PI*y/16));
					p = sx >= 0 && sx < w ? src[y*w+sx] : 0;
					a = p >>> 24; r = (p >> 16) & 255; g = (p >> 8) & 255; b = p & 255;
				}
				dst[y*w+x] = (a << 24) | (r << 16) | (g << 8) | b;
			}
		return Image.createRGBImage (dst,w,h,true);
	}
}
