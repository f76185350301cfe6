/**
 * The platform code and its left and right soft-key codes.
 */
public class KeyMap {
	/**
	 * All three stay 0 until filled. The tests take a nonzero r as the sign that start-up has run.
	 */
	public int pl=0, l=0, r=0;
}
