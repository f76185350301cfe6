/*
 * Works through the Russian editor from choosing the face to the finished picture. Each test
 * starts on the screen where the previous one stopped, so the NAME_ASCENDING order is needed.
 * Checks read the text line under the title and pixels of the 64 by 64 picture whose top left is
 * at fx, fy, against the colours below.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The editor, in Russian (preselected by the locale "ru"): face, effect, eyes, lips, result. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EditorTest extends Phone {
	/**
	 * These are the ARGB values the screen should show. NEGATIVE is the colour expected at the
	 * face's centre once the Negative effect is chosen.
	 */
	static final int FACE = 0xffffe066, NEGATIVE = 0xff001f99, EYES = 0xff1a237e, LIPS = 0xff8b0000, WHITE = 0xffffffff;
	static int fx, fy;

	@BeforeClass
	public static void startUp() throws Exception {
		start ("ru");
		// The picture is centred. With wi 240, fx is (240-64)/2 = 88.
		fx = (smilegenerator.wi-64)/2;
		fy = (smilegenerator.hi-64)/2;
		toMenu ();
		title ("Smilemaker");
	}

	static void line( String text ) throws Exception {
		shows (text,5,20,MEDIUM);
	}

	@Test
	public void test1Face() throws Exception {
		press (-5);
		line ("Выбр 0 из 10");
		pixel (fx+32,fy+32,FACE);
		// The counter wraps. One step back from 0 of 10 shows 10 of 10, and the opposite key
		// returns it to 0.
		press (-3);
		line ("Выбр 10 из 10");
		press (-4);
		line ("Выбр 0 из 10");
		press (54);
		press (54);
		press (54);
		line ("Выбр 3 из 10");
		press (-6);
		title ("Smilemaker");
		press (-5);
		line ("Выбр 0 из 10");
		// going back and forth leaves only the screen shown on the stack
		assertEquals (1,screens ());
		press (-5);
	}

	@Test
	public void test2Effect() throws Exception {
		line ("Эффект: Нет");
		press (-3);
		line ("Эффект: Искажение");
		press (-4);
		line ("Эффект: Нет");
		press (54);
		line ("Эффект: Обесцвечивание");
		// Greyscale is checked by its shape, not its value: the centre must have left FACE and
		// have equal blue and green bytes.
		waitFor (() -> pixel(fx+32,fy+32) != FACE && (pixel(fx+32,fy+32) & 0xff) == (pixel(fx+32,fy+32) >> 8 & 0xff));
		press (-4);
		line ("Эффект: Негатив");
		pixel (fx+32,fy+32,NEGATIVE);
		press (-6);
		line ("Выбр 0 из 10");
		pixel (fx+32,fy+32,NEGATIVE);
		press (-5);
		line ("Эффект: Негатив");
		press (-5);
	}

	@Test
	public void test3Eyes() throws Exception {
		line ("Выбр 0 из 43");
		pixel (fx,fy,EYES);
		press (-3);
		line ("Выбр 43 из 43");
		press (-4);
		press (35);
		press (-4);
		press (56);
		// The eyes now start at (1, 1). The corner keeps the negative face, while (1, 1) and a
		// point inside show EYES.
		pixel (fx,fy,NEGATIVE);
		pixel (fx+1,fy+1,EYES);
		pixel (fx+40,fy+16,EYES);
		line ("Выбр 0 из 43");
		press (35);
		press (-4);
		line ("Выбр 1 из 43");
		press (-6);
		line ("Эффект: Негатив");
		press (-5);
		line ("Выбр 1 из 43");
		pixel (fx+1,fy+1,EYES);
		press (-5);
	}

	@Test
	public void test4Lips() throws Exception {
		line ("Выбр 0 из 42");
		pixel (fx,fy,LIPS);
		pixel (fx+40,fy+16,EYES);
		press (35);
		press (-2);
		press (52);
		// The lips now start at (-1, 1), left of the face, with the corner still showing the
		// negative face.
		pixel (fx-1,fy+1,LIPS);
		pixel (fx,fy,NEGATIVE);
		press (35);
		press (-3);
		line ("Выбр 42 из 42");
		press (-6);
		line ("Выбр 1 из 43");
		press (-5);
		line ("Выбр 42 из 42");
		press (-5);
	}

	@Test
	public void test5Result() throws Exception {
		title ("Готова!!!!)))");
		// lips at (-1, 1) cut at the face's left edge, over the eyes at (1, 1), on the negative face
		pixel (fx-1,fy+1,WHITE);
		pixel (fx,fy+1,LIPS);
		pixel (fx,fy,NEGATIVE);
		pixel (fx+38,fy+16,LIPS);
		pixel (fx+40,fy+16,EYES);
		pixel (fx+63,fy+63,NEGATIVE);
		press (-6);
		line ("Выбр 42 из 42");
		press (-5);
		title ("Готова!!!!)))");
		// Leaving the result starts a new picture. The face counter and the centre colour are back
		// to their first values.
		press (-7);
		line ("Выбр 0 из 10");
		pixel (fx+32,fy+32,FACE);
	}
}
