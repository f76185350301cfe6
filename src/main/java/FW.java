import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts. It shows MainCanvas and runs smilegenerator.init() on a thread
 * of its own; as the CommandListener it keeps the last command given in LC, which saveas polls.
 */
public class FW extends MIDlet implements CommandListener, Runnable {
	public static FW fw;
	public static Form F = new Form ("");
	public static Displayable CD;
	public static volatile Command LC;

	protected void startApp() {
		// This is set before the init thread starts, so code on that thread and the tests can
		// reach the MIDlet through fw.
		fw = this;
		F.setCommandListener (this);
		MainCanvas.canvas = new MainCanvas ();
		CD = MainCanvas.canvas;
		Display.getDisplay(this).setCurrent (CD);
		// init runs on a thread of its own, so startApp returns and the host goes on delivering
		// keys and paints.
		new Thread(this).start();
	}

	public void run() {
		try {
			smilegenerator.init ();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void pauseApp() {
	}

	public void destroyApp( boolean unconditional ) {
		notifyDestroyed ();
	}

	public void commandAction( Command c, Displayable d ) {
		// This runs on the host's event thread. Only the latest command is kept, so a second one
		// before saveas polls replaces the first.
		LC = c;
	}
}
