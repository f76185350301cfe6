import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Font;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The directory browser, and saving in the four formats. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveTest extends Phone {
	static final int CURSOR = 0xff0000aa;

	@BeforeClass
	public static void startUp() throws Exception {
		start (null);
		// a folder where the PNG should go: writing it fails
		new File(files,"e/sf_0_0_0.png").mkdirs ();
		toMenu ();
		// Six fire presses from the menu lead through the editor to the directory browser.
		for (int i = 0; i < 6; i++) press (-5);
	}

	/** The browser's item i, selected (white on the cursor) or not. */
	static void item( int i, String text, boolean selected ) throws Exception {
		// Rows are 16 pixels apart from y 17, so item 2's text is at y 49. Selected text is white
		// on the cursor.
		shows (text,7,17+16*i,MEDIUM,selected ? 0xffffff : 0);
		if (selected) pixel (5,17+16*i,CURSOR);
	}

	@Test
	public void test1Browse() throws Exception {
		item (0,"[luu tai day]",true);
		item (1,"c/",false);
		item (2,"e/",false);
		// Key 8 and the down key both move down, and key 2 moves up.
		press (56);
		item (1,"c/",true);
		press (-2);
		item (2,"e/",true);
		press (50);
		press (-5);
		item (1,"photos/",false);
		press (-2);
		press (-5);
		item (1,"otos/",false);
		press (-2);
		press (-5);
		// Fire opens c/, then photos/, then otos/. otos/ holds no folders, so it lists only "[luu
		// tai day]".
		item (0,"[luu tai day]",true);
		// up from c/photos/otos/ lands in c/photos/
		press (-6);
		item (1,"otos/",false);
		press (-6);
		item (1,"photos/",false);
		press (-6);
		item (1,"c/",false);
		press (-6);
		title ("Xong!!!!)))");
	}

	/** From the browser at the roots: opens folder, then the folder at index sub in it, and saves there. */
	static File save( int folder, int sub, String format, String expected ) throws Exception {
		// Row 0 is "[luu tai day]", so folder 1 is c/, folder 2 is e/, and sub 1 inside c/ is
		// photos/.
		for (int i = 0; i < folder; i++) press (-2);
		press (-5);
		for (int i = 0; i < sub; i++) press (-2);
		// the right soft key on a folder, or fire on "[luu tai day]" inside one
		press (sub > 0 ? -7 : -5);
		// The save form holds two items: the name field at 0 and the format group at 1.
		waitFor (() -> FW.F.size() == 2 && FW.CD == FW.F);
		assertEquals (expected,FS.getTextFieldString(0));
		ChoiceGroup formats = (ChoiceGroup) FW.F.get (1);
		assertEquals ("PNG GIF JPG BMP",formats.getString(0)+" "+formats.getString(1)+" "+formats.getString(2)+" "+formats.getString(3));
		for (int i = 0; i < 4; i++)
			if (formats.getString(i).equals(format)) formats.setSelectedIndex (i,true);
		// OK reaches FW.commandAction through the host, as its soft key would.
		command ("OK");
		waitFor (() -> FW.CD == MainCanvas.canvas);
		// The path is built from the expected name, not read from the program.
		return new File (files,(folder == 1 ? "c/" : "e/")+(sub > 0 ? "photos/" : "")+expected+"."+format.toLowerCase());
	}

	static void picture( File file, boolean transparent ) throws Exception {
		BufferedImage saved = ImageIO.read (file);
		assertEquals (64,saved.getWidth());
		// the lips at (0, 0) over the eyes on the face; a PNG's background, the colour at (0, 0), is transparent
		int lips = saved.getRGB(5,5), face = saved.getRGB(32,32);
		assertEquals (transparent ? 0 : 255,lips >>> 24);
		// JPEG is lossy, so red may differ by 8.
		if (!transparent) assertEquals (0x8b,lips >> 16 & 0xff,8);
		assertEquals (0xffe066,face & 0xffffff,0x040404);
	}

	@Test
	public void test2Save() throws Exception {
		press (-5);
		File png = save (1,1,"PNG","sf_0_0_0_-1");
		// The name proposed in c/photos/ ends in _-1; at the root of c/ it does not.
		shows ("Tep tin sf_0_0_0_-1.png da",5,20,MEDIUM);
		shows ("luu vao thu muc c/photos/ !",5,20+Font.getFont(0,0,MEDIUM).getHeight(),MEDIUM);
		picture (png,true);
		for (String format : new String[] {"GIF","JPG","BMP"}) {
			// From the saved message, the right soft key starts a new smile on the face screen.
			// Five fire presses then reach the browser.
			press (-7);
			shows ("Chon 0 trong 10",5,20,MEDIUM);
			for (int i = 0; i < 5; i++) press (-5);
			File file = save (1,0,format,"sf_0_0_0");
			shows ("Tep tin "+file.getName(),5,20,MEDIUM);
			picture (file,false);
		}
		press (-5);
		title ("Smilemaker");
	}

	@Test
	public void test3SaveError() throws Exception {
		for (int i = 0; i < 6; i++) press (-5);
		save (2,0,"PNG","sf_0_0_0");
		// e/ holds a folder named sf_0_0_0.png, so the PNG cannot be written there.
		shows ("Co loi trong khi luu",5,20,MEDIUM);
	}
}
