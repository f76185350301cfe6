/**
 * Stand-in for the Lib_m2 library: hands a URL to the MIDlet's platformRequest.
 */
public class Lib_m2 {
	public static boolean platform_request( String url ) throws Exception {
		return FW.fw.platformRequest (url);
	}
}
