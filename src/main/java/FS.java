/*
 * Wraps the shared form FW.F so that its items are reached by index. Each add method appends an
 * item and returns its index, and the other methods take that index and cast the item back to its
 * type.
 */
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

/**
 * Form helpers over FW.F. Items are addressed by their index in the form.
 */
public class FS {
	public static int addTextField( String label, String text, int maxSize, int constraints ) {
		return FW.F.append (new TextField(label,text,maxSize,constraints));
	}
	public static int addChoiceGroup( String label, int type ) {
		return FW.F.append (new ChoiceGroup(label,type));
	}
	public static int appendChoice( int index, String text ) {
		// Appends the choice with no image and returns its index within the group, not within the
		// form.
		return ((ChoiceGroup) FW.F.get(index)).append (text,null);
	}
	public static String getTextFieldString( int index ) {
		return ((TextField) FW.F.get(index)).getString ();
	}
	public static int getSelectedIndex( int index ) {
		return ((ChoiceGroup) FW.F.get(index)).getSelectedIndex ();
	}
}
