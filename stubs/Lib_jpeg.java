import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_jpeg writer: quality 0..100, written through Lib_png3.write.
 */
public class Lib_jpeg {
	public static void saveimagetofile( Image img, int quality, String path ) {
		Lib_png3.write (new Image[] {img},"jpeg",quality/100f,0,path);
	}
}
