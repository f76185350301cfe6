/**
 * The texts of the chosen language, filled by smilegenerator.init.
 */
public class LocalStrings {
	/**
	 * Each field stays null until smilegenerator.init loads the chosen language.
	 */
	public String load, loads, key, startzag, about, go, exit, exitzag, yes, no, exittext, choosef, choosee,
		choosel, choose, back, vibr, zags4, save, zanovo, s4text, savezag, saveas, open, ok, save_error, save_ok,
		about_txt, insite, saveasvtk, vvodimeni, choosef_e, vibr_e, e_none, e_0, e_1, e_2, e_3, e_4, e_5, e_6;
}
