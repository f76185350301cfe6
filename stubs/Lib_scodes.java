/**
 * Stand-in for the Lib_scodes soft-key library: tells the platform from the microedition.platform
 * property and gives its soft-key codes.
 */
public class Lib_scodes {
	public static final int OTHER = 0, MOTOROLA = 1, SIEMENS = 2;

	public static int get_platform() {
		String p = System.getProperty ("microedition.platform");
		if (p == null) return OTHER;
		p = p.toLowerCase ();
		if (p.startsWith("moto")) return MOTOROLA;
		if (p.startsWith("sie")) return SIEMENS;
		return OTHER;
	}
	public static int get_leftsoftkeycode() {
		int pl = get_platform ();
		return pl == MOTOROLA ? -21 : pl == SIEMENS ? -1 : -6;
	}
	public static int get_rightsoftkeycode() {
		int pl = get_platform ();
		return pl == MOTOROLA ? -22 : pl == SIEMENS ? -4 : -7;
	}
}
