import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Lib_png3 PNG writer. Its write method is also the one that the Lib_gif, Lib_jpeg
 * and Lib_bmp stand-ins hand on to: the JDK's javax.imageio encodes, and the host's FileConnection
 * creates or overwrites file:///path.
 */
public class Lib_png3 {
	public static int save_png( Image img, String path ) {
		return write (new Image[] {img},"png",-1,0,path);
	}

	/**
	 * Writes the frames in the format type, JPEG at quality 0..1 (-1 for the writer's default),
	 * GIF frames delay hundredths of a second apart. Returns 1 when written and -1 on error.
	 */
	static int write( Image frames[], String type, float quality, int delay, String path ) {
		try {
			ByteArrayOutputStream encoded = new ByteArrayOutputStream ();
			ImageOutputStream ios = ImageIO.createImageOutputStream (encoded);
			ImageWriter writer = (ImageWriter) ImageIO.getImageWritersByFormatName(type).next ();
			ImageWriteParam param = writer.getDefaultWriteParam ();
			if (quality >= 0) {
				param.setCompressionMode (ImageWriteParam.MODE_EXPLICIT);
				param.setCompressionQuality (quality);
			}
			writer.setOutput (ios);
			if (!type.equals("gif")) {
				writer.write (null,new IIOImage(toBufferedImage(frames[0],type.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB),null,null),param);
			} else {
				writer.prepareWriteSequence (null);
				for (int i = 0; i < frames.length; i++)
					writer.writeToSequence (new IIOImage(toBufferedImage(frames[i],BufferedImage.TYPE_INT_RGB),null,null),param);
				writer.endWriteSequence ();
			}
			ios.close ();
			byte data[] = type.equals("gif") ? delayed(encoded.toByteArray(),delay) : encoded.toByteArray();
			FileConnection fc = (FileConnection) Connector.open ("file:///"+path);
			if (fc.exists()) fc.truncate (0); else fc.create ();
			OutputStream out = fc.openOutputStream ();
			out.write (data);
			out.close ();
			fc.close ();
			return 1;
		} catch (Exception e) {
			e.printStackTrace ();
			return -1;
		}
	}

	/** Puts a graphic control extension with the delay before each image of a GIF. */
	static byte[] delayed( byte gif[], int delay ) {
		ByteArrayOutputStream out = new ByteArrayOutputStream ();
		int p = 13+((gif[10] & 0x80) != 0 ? 3 << ((gif[10] & 7)+1) : 0);
		out.write (gif,0,p);
		while (gif[p] != 0x3B) {
			int start = p;
			if (gif[p] == 0x2C) {
				out.write (new byte[] {0x21,(byte) 0xF9,4,0,(byte) delay,(byte) (delay >> 8),0,0},0,8);
				// the image descriptor, its local colour table and the LZW code size
				p += 11+((gif[p+9] & 0x80) != 0 ? 3 << ((gif[p+9] & 7)+1) : 0);
			} else {
				p += 2;
			}
			while (gif[p] != 0) p += (gif[p] & 255)+1;
			p++;
			out.write (gif,start,p-start);
		}
		out.write (0x3B);
		return out.toByteArray ();
	}

	static BufferedImage toBufferedImage( Image img, int type ) {
		int w = img.getWidth(), h = img.getHeight();
		int argb[] = new int [w*h];
		img.getRGB (argb,0,w,0,0,w,h);
		BufferedImage bi = new BufferedImage (w,h,type);
		bi.setRGB (0,0,w,h,argb,0,w);
		return bi;
	}
}
