/*
 * Holds eight images and copies them between sets; Copy assigns references, so both sets then
 * share the same Image objects, and returns this.
 */
import javax.microedition.lcdui.Image;

public class SpriteSet {
	/**
	 * Each field starts as a 1x1 image, so none is null before Copy assigns it.
	 */
	public Image l=Image.createImage(1,1),r=Image.createImage(1,1),u=Image.createImage(1,1),d=Image.createImage(1,1),
		la=Image.createImage(1,1),ra=Image.createImage(1,1),ua=Image.createImage(1,1),da=Image.createImage(1,1);
	public SpriteSet Copy( SpriteSet s ) {
		this.l = s.l;
		this.r = s.r;
		this.u = s.u;
		this.d = s.d;
		this.la = s.la;
		this.ra = s.ra;
		this.ua = s.ua;
		this.da = s.da;
		return this;
	}
}
