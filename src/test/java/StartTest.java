/*
 * Runs the MIDlet once with no locale and walks its first screens in order: the language choice,
 * loading, the main menu, the about text and the exit prompt. Each test starts where the last one
 * stopped, hence the fixed order. Positions come from the screen size that wi and hi copy from
 * smilegenerator, and from font heights.
 */
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import javax.microedition.lcdui.Font;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

/** In one run of the MIDlet: language and loading, main menu, about, exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest extends Phone {
	static int wi, hi;

	@BeforeClass
	public static void startUp() throws Exception {
		start (null);
		wi = smilegenerator.wi;
		hi = smilegenerator.hi;
	}

	static void language( String name ) throws Exception {
		Font f = Font.getFont (0,0,MEDIUM);
		// The name is centred on both axes. For example, with wi 240 and a name 60 pixels wide, x
		// is (240-60)/2 = 90.
		shows (name,(wi-f.stringWidth(name))/2,(hi-f.getHeight())/2,MEDIUM);
	}

	@Test
	public void test1LanguageAndLoading() throws Exception {
		language ("Tieng viet");
		press (-4);
		language ("Русский");
		press (54);
		language ("Tieng viet");
		press (-3);
		language ("Русский");
		press (52);
		language ("Tieng viet");
		press (53);
		// Loading counts as done once imf[10] is 64 wide. The eyes and lips arrays are then
		// checked at their last indices, 43 and 42.
		waitFor (() -> smilegenerator.imf[10].getWidth() == 64);
		assertTrue (smilegenerator.ime[43].getWidth() == 40 && smilegenerator.iml[42].getWidth() == 40);
		Font f = Font.getFont (0,0,SMALL);
		shows ("Nhan phim bat ki)))",(wi-f.stringWidth("Nhan phim bat ki)))"))/2,(hi-69)/2+69,SMALL);
		// the last line that screen draws; then init only waits for a key, and the progress line can be drawn
		shows ("(c) Smilemaker",0,hi-f.getHeight(),SMALL);
		// Calls load directly to draw a progress line while init waits for a key. The line sits
		// two small-font heights plus 2 above the bottom.
		smilegenerator.load (5,43);
		shows ("Tai ve 5 trong 43",(wi-f.stringWidth("Tai ve 5 trong 43"))/2,hi-2*f.getHeight()-2,SMALL);
		press (49);
		title ("Smilemaker - smileforum.example");
	}

	@Test
	public void test2MainMenu() throws Exception {
		press (-6);
		shows ("Tao Smile",5,20,SMALL);
		press (-7);
		title ("Smilemaker - smileforum.example");
		press (-5);
		shows ("Chon 0 trong 10",5,20,MEDIUM);
		press (-6);
		title ("Smilemaker - smileforum.example");
	}

	@Test
	public void test3About() throws Exception {
		// The one-element array lets the lambda keep the text the host reports, which the step
		// near the end checks for the address.
		String request[] = {""};
		Message.addListener ((level,title,text,e) -> request[0] = text);
		press (-6);
		shows ("Tao Smile",5,20,SMALL);
		int line = Font.getFont(0,0,SMALL).getHeight();
		// third is the window's third text line as first drawn, and whole is the full window.
		// After a scroll key the top line must match third, and the opposite key must restore
		// whole.
		int third[] = rows (20+2*line,line), whole[] = rows (20,hi-40);
		// wrapped: nothing is drawn right of the window
		for (int y = 20; y < hi-20; y++)
			for (int x = wi-5; x < wi; x++)
				assertTrue (pixel(x,y) == 0xffffffff);
		press (-2);
		waitFor (() -> Arrays.equals(rows(20,line),third));
		press (50);
		waitFor (() -> Arrays.equals(rows(20,hi-40),whole));
		press (56);
		waitFor (() -> Arrays.equals(rows(20,line),third));
		press (-1);
		waitFor (() -> Arrays.equals(rows(20,hi-40),whole));
		press (-6);
		waitFor (() -> request[0].endsWith("http://smileforum.example"));
		press (-7);
		title ("Smilemaker - smileforum.example");
	}

	static int[] rows( int y, int h ) {
		int argb[] = new int [wi*h];
		MainCanvas.surface.getRGB (argb,0,wi,0,y,wi,h);
		return argb;
	}

	@Test
	public void test4Exit() throws Exception {
		press (-7);
		title ("Thoat?(((");
		shows ("Ban chac chan???7",5,20,MEDIUM);
		press (-7);
		title ("Smilemaker - smileforum.example");
		press (-7);
		title ("Thoat?(((");
		// Goes straight to keyPressed without press's waits. The exit is judged by the host no
		// longer reporting FW.fw as its current MIDlet.
		MainCanvas.canvas.keyPressed (-6);
		waitFor (() -> MIDletBridge.getCurrentMIDlet() != FW.fw);
	}
}
