import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_bmp writer, written through Lib_png3.write.
 */
public class Lib_bmp {
	public static void savebmp( Image img, String path ) {
		Lib_png3.write (new Image[] {img},"bmp",-1,0,path);
	}
}
