import javax.microedition.lcdui.Image;

/**
 * The logo, the title bar, the title icon and the menu cursor.
 */
public class ScreenImages {
	/**
	 * These are 1x1 images until the real ones load, so the fields are not null before then.
	 */
	public Image logo=Image.createImage(1,1),bar=Image.createImage(1,1),icon=Image.createImage(1,1),cur=Image.createImage(1,1);
}
