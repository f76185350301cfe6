import java.util.Enumeration;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

/**
 * Stand-in for the Lib_jsr75 file library: lists the phone's file roots and the folders in a
 * folder through the host's JSR-75, each name followed by '|'.
 */
public class Lib_jsr75 {
	public static String get_roots() {
		return join (FileSystemRegistry.listRoots());
	}
	public static String get_dirs( String dir ) throws Exception {
		FileConnection fc = (FileConnection) Connector.open ("file:///"+dir,Connector.READ);
		try {
			return join (fc.list());
		} finally {
			fc.close ();
		}
	}
	static String join( Enumeration names ) {
		StringBuffer sb = new StringBuffer ();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement ();
			if (name.endsWith("/")) sb.append(name).append('|');
		}
		return sb.toString ();
	}
}
