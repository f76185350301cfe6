import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts FW in MicroEmulator's Headless host within the test's JVM, then works it as a user does:
 * keys go to the canvas's key handler, commands through the host, and the checks read the screen.
 */
class Phone {
	static final int SMALL = Font.SIZE_SMALL, MEDIUM = Font.SIZE_MEDIUM;
	static File files;
	static Thread program;

	/** Starts the MIDlet with that locale (null for none) and a phone file system of its own. */
	static void start( String locale ) throws Exception {
		// A temp file's name, once deleted, gives a fresh home folder, and the mkdirs below create
		// it.
		File home = File.createTempFile ("phone","");
		home.delete ();
		// The emulator keeps its phone file system under user.home, so each start gets roots c and
		// e of its own.
		System.setProperty ("user.home",home.getPath());
		files = new File (home,".microemulator/filesystem");
		new File(files,"c/photos/otos").mkdirs ();
		new File(files,"e").mkdirs ();
		// A null locale leaves any value that an earlier start set in this JVM.
		if (locale != null) System.setProperty ("microedition.locale",locale);
		Headless.main (new String[] {"--usesystemclassloader","--impl","org.microemu.cldc.file.FileSystem","FW"});
		waitFor (() -> MainCanvas.canvas != null && smilegenerator.k.r != 0);
		// The program's thread is the one with an FW frame, FW.run calling smilegenerator.init. If
		// several match, the last wins.
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement frame : t.getStackTrace()) if (frame.getClassName().equals("FW")) program = t;
	}

	static DisplayAccess host() {
		return MIDletBridge.getMIDletAccess(FW.fw).getDisplayAccess ();
	}

	/**
	 * Presses a key in the canvas's key handler, as the host does, and waits until the program has
	 * taken it. A press that comes between a screen's read and clear of keyCode is lost (the loss
	 * the program's comments tell of): the host's event thread hands a key on right after a paint,
	 * just at that moment, and so loses about one press in a hundred. The test's thread presses
	 * while the program's thread waits, for a paint or in a sleep, and so never meets it.
	 */
	static void press( int code ) throws Exception {
		// Any state but RUNNABLE passes, so does TERMINATED.
		waitFor (() -> program.getState() != Thread.State.RUNNABLE);
		MainCanvas.canvas.keyPressed (code);
		// A key that no screen clears makes this fail after 10 s.
		waitFor (() -> MainCanvas.keyCode == 0);
	}

	/** Gives the command of that label on the screen shown, as its soft key does. */
	static void command( String label ) throws Exception {
		for (Object ui : host().getCurrentUI().getCommandsUI()) {
			Command c = ((CommandUI) ui).getCommand ();
			// Every command with that label is given, in the order the host lists them.
			if (c.getLabel().equals(label)) host().commandAction (c,host().getCurrent());
		}
	}

	static void waitFor( Callable<Boolean> condition ) throws Exception {
		// This polls every 20 ms for up to 10 s. The message names the screen whatever the
		// condition was.
		for (long end = System.currentTimeMillis()+10000; !condition.call(); Thread.sleep(20))
			if (System.currentTimeMillis() > end) throw new AssertionError ("the screen did not come");
	}

	/** Waits until the screen shows text at (x, y) in the program's font of that size and colour. */
	static void shows( String text, int x, int y, int size, int color ) throws Exception {
		Font font = Font.getFont (Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,size);
		// The width is cut at the screen's right edge, so only the visible start of a long line is
		// compared.
		int w = Math.min (font.stringWidth(text),MainCanvas.surface.getWidth()-x), h = font.getHeight();
		waitFor (() -> {
			int screen[] = new int [w*h], expected[] = new int [w*h];
			MainCanvas.surface.getRGB (screen,0,w,x,y,w,h);
			Image im = Image.createImage (w,h);
			Graphics g = im.getGraphics ();
			// The background is the screen's colour at (x, y), so the box under the text must be
			// one plain colour to match.
			g.setColor (screen[0]);
			g.fillRect (0,0,w,h);
			g.setColor (color);
			g.setFont (font);
			g.drawString (text,0,0,Graphics.LEFT|Graphics.TOP);
			im.getRGB (expected,0,w,0,0,w,h);
			return Arrays.equals (screen,expected);
		});
	}

	static void shows( String text, int x, int y, int size ) throws Exception {
		// Colour 0 is black text.
		shows (text,x,y,size,0);
	}

	/** The title, at the top left in the medium font. */
	static void title( String text ) throws Exception {
		shows (text,18,0,MEDIUM);
	}

	static int pixel( int x, int y ) {
		int argb[] = new int [1];
		// getRGB gives ARGB, so an opaque pixel reads with 0xff in its top byte.
		MainCanvas.surface.getRGB (argb,0,1,x,y,1,1);
		return argb[0];
	}

	/** Waits until the screen's pixel at (x, y) has that colour. */
	static void pixel( int x, int y, int argb ) throws Exception {
		waitFor (() -> pixel(x,y) == argb);
	}

	/** How many screens (start and the steps) are on the stack of the program's thread. */
	static int screens() {
		int n = 0;
		for (StackTraceElement frame : program.getStackTrace())
			if (frame.getClassName().equals("smilegenerator") && frame.getMethodName().matches("start|step.*")) n++;
		return n;
	}

	/** From the language screen: chooses the preselected language and waits for the main menu. */
	static void toMenu() throws Exception {
		press (-5);
		// The face image at index 10 is 64 wide only once loading is done. Key 1 then leaves the
		// loading screen.
		waitFor (() -> smilegenerator.imf[10].getWidth() == 64);
		press (49);
		title (smilegenerator.lan.startzag);
	}
}
