import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_gif GIF writer: collects frames and writes them, delay hundredths of a
 * second apart, through Lib_png3.write.
 */
public class Lib_gif {
	static Vector frames = new Vector ();
	static int delay = 0;

	public static void init( int n ) {
		frames = new Vector (n);
	}
	public static void set_delay( int hundredths ) {
		delay = hundredths;
	}
	public static void add_frame( Image img ) {
		frames.addElement (img);
	}
	public static void close( String path ) {
		Image all[] = new Image [frames.size()];
		frames.copyInto (all);
		Lib_png3.write (all,"gif",-1,delay,path);
	}
}
