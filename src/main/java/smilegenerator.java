/*
 * Runs a MIDP smiley maker as a chain of full-screen screens: init loads fonts, images and the
 * chosen language, then its dispatch loop runs the start menu, the face, effect, eye and lip
 * pickers, the preview, a folder browser and a save form. Each screen polls MainCanvas.keyCode,
 * redraws the whole frame into MainCanvas.graphics and repaints. A screen leaves by calling the
 * next screen, which later() turns into an entry for init's loop. Screens pass the face, eye, lip
 * and effect indexes to each other, while eye and lip offsets live in the static x and y triples.
 * init must run first, because every screen draws with the images, fonts and strings it sets up.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class  smilegenerator {
/**
 * Eye images by index. The static block fills all 101 slots with 1x1 placeholders, and init then
 * replaces slots 0 to n.e with the loaded images.
 */
public static  Image ime[] = new Image [101];
/**
 * Lip images by index, loaded by init into slots 0 to n.l.
 */
public static  Image iml[] = new Image [101];
/**
 * Face images by index, loaded by init into slots 0 to n.f.
 */
public static  Image imf[] = new Image [101];
/**
 * Highest valid index for each part, set in init: e for eyes, l for lips, f for faces. The pickers
 * wrap their index to stay within 0..these values.
 */
public static IntTriple n = new IntTriple ();


/**
 * Direction arrows for move mode, with a plain and a highlighted (a) image for each of the four
 * directions.
 */
public static SpriteSet st = new SpriteSet ();
/**
 * Screen width and height, cached once in init and used for every layout calculation.
 */
public static int wi = 0;
public static int hi = 0;
public static LocalStrings lan = new LocalStrings ();
public static ScreenImages img = new ScreenImages ();
/**
 * Left and right selection arrows used by the pickers, with 16x16 highlighted versions shown in
 * the frame that takes the key.
 */
public static SpriteSet str = new SpriteSet ();
/**
 * Platform id and the left and right soft-key codes that the screens compare with
 * MainCanvas.keyCode.
 */
public static KeyMap k = new KeyMap ();

/**
 * Pixel offsets of the eyes (e) and lips (l) from the face's top-left corner. step2 and step3
 * change them, step4 uses them to compose the image, and only start resets them to zero.
 */
public static IntTriple x = new IntTriple ();
public static IntTriple y = new IntTriple ();

// The screen to show next and its arguments. A screen moves on by calling the next screen's method
// and returning; while a screen runs, that call only notes the screen here, and init's loop shows
// it once the caller has returned, so moving between screens leaves no frames on the stack.
static boolean onscreen = false;
/**
 * nextargs holds the face, eye, lip and effect indexes in that order; save and saveas also pass a
 * directory, an image and a file name.
 */
static int next = 0, nextargs[] = new int [4];
static String nextdir, nextname;
static Image nextimg;

/**
 * Called first by each screen. Returns false when no screen runs, so the screen runs now;
 * otherwise notes screen s and its arguments for init's loop and returns true.
 */
static boolean later(int s,int f,int e,int l,int sf,String dir,Image image,String filename) {
// init's loop clears onscreen before each dispatch, so the first call runs the screen. Any call
// made while that screen is running is only recorded. For example, start calling step1(0,0,0,-1)
// sets next to 4 and nextargs to {0,0,0,-1}; start returns, and the loop then runs step1 with
// those values.
if (!onscreen) { onscreen = true; return false; }
next = s;
nextargs[0] = f; nextargs[1] = e; nextargs[2] = l; nextargs[3] = sf;
nextdir = dir; nextimg = image; nextname = filename;
return true;
}


/**
 * Draws the loading screen for image currentValue out of maxValue and pushes it to the display at
 * once, because init loads synchronously and nothing else would repaint.
 */
public static void load(int currentValue, int maxValue) throws Exception {
    String tmp = new String ();

	// Replaces $i and $all in lan.load. "Tai ve $i trong $all" with 5 and 43 becomes "Tai ve 5
	// trong 43". Any text after $all is dropped, and lan.load must contain $i before $all,
	// otherwise substring throws.
	tmp = lan.load.substring(0,lan.load.indexOf("$i"));
	tmp += currentValue;
	tmp += lan.load.substring(lan.load.indexOf("$i")+2, lan.load.indexOf("$all"));
	tmp += maxValue;


MainCanvas.graphics.setColor (255,255,255);
MainCanvas.graphics.fillRect (0,0,wi,hi);
MainCanvas.graphics.drawImage (img.logo,(wi-img.logo.getWidth())/2,(hi-img.logo.getHeight())/2,Graphics.LEFT|Graphics.TOP);
Lib_font32.font(0);
Lib_font32.drawstring (tmp,(wi-Lib_font32.textwidth (tmp))/2,hi-2*Lib_font32.textheight()-2);
Lib_font32.drawstring ("(c) Smilemaker",0,hi-Lib_font32.textheight());

    // serviceRepaints blocks until the paint is done, so each progress frame shows before the next
    // image loads.
    MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();



}

/**
 * Loads fonts, screen metrics, soft-key codes and sprites, asks for the language, fills lan, loads
 * all face-part images and then waits for a key. It ends in a loop that shows start() and then
 * each screen that the one before it names, and never returns.
 */
public static void init () throws  Exception {
String lang = new String ();
int i = 0, s = 0;
String tmp = new String ();

// Sets up three font slots. font(n) selects a slot before loadfont fills it, and later drawing
// uses whichever slot was selected last: 0 for small text, 1 for titles, 2 for menus.
Lib_font32.init (3);
Lib_font32.font (0);
Lib_font32.loadfont ("Verdana_7");
Lib_font32.font (1);
Lib_font32.loadfont ("Verdana_10");
Lib_font32.font (2);
Lib_font32.loadfont ("Verdana_10w");

// These counts match the number of images loaded per part. They must stay below 101, the size of
// the image arrays.
n.e = 43;
n.l = 42;
n.f = 10;

wi=MainCanvas.surface.getWidth();
hi=MainCanvas.surface.getHeight();


// Soft-key codes differ between platforms, so they are read at run time rather than hard-coded
// like the -1 to -5 joystick codes.
k.pl = Lib_scodes.get_platform ();
k.l = Lib_scodes.get_leftsoftkeycode();
k.r= Lib_scodes.get_rightsoftkeycode();

img.logo = Image.createImage("/logo.png");
// On screens narrower than 176 pixels the logo is scaled down to 128x69.
if (wi<176) {
img.logo = Lib_canvas.resize_image (img.logo,128,69);
}
// The bar is stretched to the full width and is 16 pixels high. drawfon draws it at the top and
// bottom, which is why screen text starts at y=17 to 20 and soft labels sit at hi-16.
img.bar = Lib_canvas.resize_image(Image.createImage("/bar.png"),wi,16);
img.icon = Lib_canvas.resize_image(Image.createImage("/icon.png"),16,16);
str.r = Image.createImage("/str.png");
// The left arrow is the right arrow rotated by 180 degrees, so only one arrow image is bundled.
str.l = Lib_turn.rotate (str.r,180);
str.ra = Lib_canvas.resize_image(str.r,16,16);
str.la = Lib_canvas.resize_image(str.l,16,16);



// The four movement arrows are rotations of one image: 90 degrees points down, 180 left and 270
// up.
st.r = Image.createImage("/st.png");
st.d = Lib_turn.rotate (st.r,90);
st.l = Lib_turn.rotate (st.r,180);
st.u = Lib_turn.rotate (st.r,270);

st.ra = Lib_canvas.resize_image (st.r,10,10);
st.da = Lib_canvas.resize_image (st.d,10,10);
st.ua = Lib_canvas.resize_image (st.u,10,10);
st.la = Lib_canvas.resize_image (st.l,10,10);




// Cursor for the save browser's menu. Its width, wi-10, matches the menu window that save sets at
// x=5.
img.cur = Lib_menu32.createcursor (wi-10,16,0xff0000aa);



// The locale property may be null, so it is replaced with an empty string before compareTo is
// called on it.
lang = System.getProperty("microedition.locale");
if (lang == null) {
lang = new String ();
}

// Only an exact "ru" preselects Russian (s=0). A locale such as "ru-RU" or an empty one preselects
// Vietnamese (s=1).
if ("ru".compareTo(lang)==0) s=0; else s=1;

// language choice: right -4 or 6, left -3 or 4, confirm -5 or 5
do {
// Reads the key stored by the canvas and clears it, so each press is handled in one pass only.
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
// Wraps the choice between 0 and 1. The s++ and s-- below run after drawing, so a press shows in
// the next pass. For example, s=1 and right gives 2, which wraps to 0.
if (s>1) s = 0;
if (s<0) s=1;



if (s == 0) tmp = new String ("Русский");
if (s == 1) tmp = new String ("Tieng viet");
// drawfon clears the whole screen, so each pass redraws everything from scratch.
drawfon("Ngon ngu","","OK","");
Lib_font32.font(1);
Lib_font32.drawstring (tmp, (wi-Lib_font32.textwidth(tmp))/2, (hi-Lib_font32.textheight())/2);
// The arrows sit 10 pixels to either side of the centred language name.
MainCanvas . graphics.drawImage(str.r,(wi-Lib_font32.textwidth(tmp))/2+Lib_font32.textwidth(tmp)+10, (hi-Lib_font32.textheight())/2,Graphics.LEFT|Graphics.TOP);
MainCanvas . graphics.drawImage(str.l,(wi-Lib_font32.textwidth(tmp))/2-10-str.l.getWidth(), (hi-Lib_font32.textheight())/2,Graphics.LEFT|Graphics.TOP);


// The same key pairs are used on every screen.
if (i == -4|i==Canvas.KEY_NUM6) s++;
if (i == -3|i==Canvas.KEY_NUM4) s--;




    // The loop has no sleep and redraws on every pass until 5 or the centre key confirms.
    MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();
        
}
while(!(i == -5|i==Canvas.KEY_NUM5));
// Fills every lan string for the chosen language. The placeholders $i, $all, $e, $f and $d are
// replaced by load, the pickers, step1_e and saveas, so translations must keep them in the same
// order.
if (s==0) {



lan.load = "Загрузка $i из $all"; 
lan.loads = "Загружено!";
lan.key = "Жми куды нить)))";
lan.startzag = "Smilemaker - smileforum.example";
lan.about = "О проге";
lan.go = "Начать!";
lan.exit = "Выход";
lan.exitzag = "Выйти?(((";
lan.yes = "Да";
lan.no = "Нет";
lan.exittext = "Ты уверен что хочеш выйти???7";
lan.choosef = "Выбр лица";
lan.choosee = "Выбр глаз";
lan.choosel = "Выбр рта";
lan.choose = "Выбрать";
lan.back = "Назад";
lan.vibr = "Выбр $i из $all";
lan.zags4 = "Готова!!!!)))";
lan.save = "Сохранить";
lan.zanovo = "Заново";
lan.s4text = "Вот такой смайлик получился)))";
lan.savezag = "Сохранение";
lan.saveas = "Сохр. в";
lan.open = "Открыть";
lan.ok = "OK";
lan.save_error = "Произошла ошибка при сохранении файла.Файл НЕ сохранён(";
lan.save_ok = "Файл $f успешно сохранён в директории $d !";
// Paragraphs are joined with carriage-return characters (char 13) in the text handed to
// Lib_font32.format.
lan.about_txt = "SmileGen - \"генератор смайлов\" - программа для создания своих смайлов и сохранения их в фс телефона"+(char)13+
"Для передвижения глаз и рта нажимай # и джостиком двигай) ВНИМАНИЕ если злаза или рот уходят за границы фона лица они будут урезанны!"+
(char)13+"Автор Иван Петров (vanya)"+(char)13+"Контакты:"+(char)13+"ICQ 123456789"+(char)13+"Mail user@mail.example"+(char)13+
"Сайт http://smilegen.example"+(char)13+"(c) vanya project все права зашешины)";


lan.insite = "Обсудить!";
lan.saveasvtk = "[сохранить тут]";
lan.vvodimeni ="Введи имя файла";
 
lan.choosef_e = "Применение эфекта к лицу";
lan.vibr_e = "Эффект: $e";
lan.e_none = "Нет";
lan.e_0 = "Обесцвечивание";
lan.e_1 = "Негатив";
lan.e_2 = "Затемнение";
lan.e_3 = "Осветление";
lan.e_4 = "Сепия";
lan.e_5 = "Сглаживание";
lan.e_6 = "Искажение";
}
else if (s==1)
{
lan.load = "Tai ve $i trong $all"; 

lan.loads = "Da upload!";
lan.key = "Nhan phim bat ki)))";
lan.startzag = "Smilemaker - smileforum.example";
lan.about = "Thong tin";
lan.go = "Bat dau!";
lan.exit = "Thoat";
lan.exitzag = "Thoat?(((";
lan.yes = "Co";
lan.no = "Khong";
lan.exittext = "Ban chac chan???7";
lan.choosef = "Chon khuon mat";
lan.choosee = "Chon mat";
lan.choosel = "Chon mieng";
lan.choose = "Chon";
lan.back = "Tro lai";
lan.vibr = "Chon $i trong $all";
lan.zags4 = "Xong!!!!)))";
lan.save = "Luu";
lan.zanovo = "Lam lai";
lan.s4text = "Duoi day la smile ban da che ra nay)))";
lan.savezag = "Luu giu";
lan.saveas = "Luu";
lan.open = "Mo";
lan.ok = "OK";
lan.save_error = "Co loi trong khi luu Smiles. Smile chua duoc luu(";
lan.save_ok = "Tep tin $f da luu vao thu muc $d !";
lan.about_txt = "Tao Smile v1.2- Phan mem cho phep ban tu tao va luu smiles vao dien thoai." +
			((char)13) + "De di chuyen mat va mieng nhan #) LUU Y neu mat mieng thua ra ngoai khuon mat thi nen se bi cat giam!" +
			((char)13)+  "Viet hoa boi Smilemaker"+((char)13) +
			"Thong tin:" +((char)13)+
			"Email: smilemaker@mail.example"+((char)13) +
			"Wapsite: http://smilemaker.example"+((char)13)+
			"Forum: http://smileforum.example"+((char)13) +
			"(c) Smilemaker All Rights Reserved)";

lan.insite = "SF";
lan.saveasvtk = "[luu tai day]";
lan.vvodimeni ="Nhap ten tep tin";
 
lan.choosef_e = "Cac hieu ung se tac dung len khuon mat";
lan.vibr_e = "Hieu ung: $e";
lan.e_none = "Khong";
lan.e_0 = "Thay mau";
lan.e_1 = "Am ban";
lan.e_2 = "Blackout";
lan.e_3 = "Ro net";
lan.e_4 = "Sepia";
lan.e_5 = "Lam min";
lan.e_6 = "Dinh dang";
}


// Loads /eyes/0.gif to /eyes/43.gif into ime[0..43]. Each pass draws its progress frame before the
// break test, and a missing resource makes Image.createImage throw an IOException, which ends
// init.
i = 0;
  do {
load(i,n.e);
if (i==n.e+1) {   break;    }

tmp = new String ("/eyes/");
tmp+=i;
ime[0+i]=Image.createImage(tmp+".gif");

i++; }
while(true);
i = 0;

  do {
// Same pattern for lips: /lips/0.gif to /lips/n.l.gif into iml.
load(i,n.l);
if (i==n.l+1) {   break;    }

tmp = new String ("/lips/");
tmp+=i;
iml[0+i]=Image.createImage(tmp+".gif");
i++; }
while(true);
i=0;

  do {
// Same pattern for faces: /faces/0.gif to /faces/n.f.gif into imf.
load(i,n.f);
if (i==n.f+1) {   break;    }

tmp = new String ("/faces/");
tmp+=i;
imf[0+i]=Image.createImage(tmp+".gif");
i++; }
while(true);

MainCanvas . graphics.setColor (255,255,255);
MainCanvas . graphics.fillRect (0,0,wi,hi);
MainCanvas . graphics.drawImage (img.logo,(wi-img.logo.getWidth())/2,(hi-img.logo.getHeight())/2,Graphics.LEFT|Graphics.TOP);
Lib_font32.font(0);

// The "press a key" prompt goes just below the logo, and the loaded message goes on the progress
// line.
Lib_font32.drawstring (lan.key,(wi-Lib_font32.textwidth(lan.key))/2,(hi-img.logo.getHeight())/2+img.logo.getHeight());
Lib_font32.drawstring (lan.loads,(wi-Lib_font32.textwidth(lan.loads))/2,hi-2*Lib_font32.textheight()-2);
Lib_font32.drawstring ("(c) Smilemaker",0,hi-Lib_font32.textheight());
    MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();


// wait for any key; without the short sleep the clear overwrites a press stored meanwhile
do {
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
Thread.sleep (2);
}
while(i == 0);

// Dispatch loop. It runs the recorded screen, and when that screen returns, next already names the
// screen it moved to.
next = 1;
do {
i = next;
// Clearing onscreen lets the called screen's later() return false, so that screen runs instead of
// only recording itself.
onscreen = false;
if (i==1) start ();
if (i==2) exit ();
if (i==3) about ();
// nextargs carries the face, eye, lip and effect indexes between screens 4 to 9.
if (i==4) step1 (nextargs[0],nextargs[1],nextargs[2],nextargs[3]);
if (i==5) step1_e (nextargs[0],nextargs[1],nextargs[2],nextargs[3]);
if (i==6) step2 (nextargs[0],nextargs[1],nextargs[2],nextargs[3]);
if (i==7) step3 (nextargs[0],nextargs[1],nextargs[2],nextargs[3]);
if (i==8) step4 (nextargs[0],nextargs[1],nextargs[2],nextargs[3]);
if (i==9) save (nextdir,nextimg,nextargs[0],nextargs[1],nextargs[2],nextargs[3]);
if (i==10) saveas (nextimg,nextdir,nextname);
}
while(true);
}

public static void start () throws  Exception {
// A new smiley starts here, so the eye and lip offsets are reset to the face's top-left corner.
if (later (1,0,0,0,0,null,null,null)) return;
int i = 0;
x.e = 0;
y.e = 0;
x.l = 0;
y.l = 0;
do {
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;

drawfon(lan.startzag,lan.about,lan.go,lan.exit);
MainCanvas . graphics.drawImage(img.logo,(wi-img.logo.getWidth())/2,(hi-img.logo.getHeight())/2,Graphics.LEFT|Graphics.TOP);
// Right soft key opens the exit prompt, and left opens about. 5 or the centre key starts the face
// picker with face, eyes and lips at 0 and no effect (-1).
if (i==k.r) { exit (); return; }
if (i == -5|i==Canvas.KEY_NUM5) { step1(0,0,0,-1); return; }
if (i==k.l) { about (); return; }

MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();
}
while(0 == 0);

}

/**
 * Clears the screen and draws the top and bottom bars, the icon, the title and three soft-key
 * labels. It does not repaint, and it leaves a font selected, so callers set their own font before
 * drawing text.
 */
public static void drawfon(String title, String softl,String softc,String softr) throws Exception {
MainCanvas . graphics.setColor (255,255,255);
MainCanvas . graphics.fillRect (0,0,wi,hi);
MainCanvas . graphics.drawImage (img.bar,0,0,Graphics.LEFT|Graphics.TOP);
MainCanvas . graphics.drawImage (img.bar,0,hi-16,Graphics.LEFT|Graphics.TOP);
MainCanvas . graphics.drawImage (img.icon,0,0,Graphics.LEFT|Graphics.TOP);
Lib_font32.font(1);
// The title starts at x=18, just right of the 16-pixel icon.
Lib_font32.drawstring (title,18,0);
// Narrow screens switch the soft labels to the small font; on wider screens they use the title
// font 1.
if (wi<176) Lib_font32.font(0);
Lib_font32.drawstring (softl,0,hi-16);
Lib_font32.drawstring (softc,(wi-Lib_font32.textwidth(softc))/2,hi-16);
Lib_font32.drawstring (softr,wi-Lib_font32.textwidth(softr)-2,hi-16);

}

public static void exit () throws Exception {
if (later (2,0,0,0,0,null,null,null)) return;
int i = 0;

do {
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
drawfon(lan.exitzag,lan.yes,"",lan.no);
// The text window fits between the two 16-pixel bars with a 5-pixel side margin.
Lib_font32.textwindow(5,20,wi-10,hi-40);
Lib_font32.format(lan.exittext,0);
Lib_font32.drawtextwindow ();
// Left soft key (yes) asks FW.fw to destroy the application.
if (i==k.l) {
FW.fw.destroyApp (true);
Thread.currentThread().join ();
Thread.currentThread().sleep(1000); }
// Right soft key (no) returns to the start screen.
if (i==k.r) { start(); return; }


MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();
}
while(0 == 0);

}

public static void step1(int f,int e,int l,int sf) throws Exception {
if (later (4,f,e,l,sf,null,null,null)) return;
int i = 0;
String name = new String ();
// tmp is the face index being browsed; it starts at the face passed in.
int tmp = f;

do {
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
drawfon(lan.choosef,lan.back,lan.choose,"");
// Wraps the index before drawing: -1 becomes n.f (10) and 11 becomes 0. A press changes tmp after
// drawing, so it shows in the next pass.
if (tmp < 0) tmp = n.f;
if (tmp > n.f) tmp = 0;

Lib_font32.font(1);
// Builds the caption from lan.vibr, for example "Chon 3 trong 10". Text after $all is dropped.
name = lan.vibr.substring(0,lan.vibr.indexOf("$i"));
name += tmp;
name += lan.vibr.substring(lan.vibr.indexOf("$i")+2, lan.vibr.indexOf("$all"));
name += n.f;

Lib_font32.drawstring(new String (name),5,20);

// sf -1 means no effect. Otherwise Lib_effects.effect is applied to the face again on every pass.
if (sf==-1) {
    MainCanvas.graphics.drawImage(imf[0+tmp],(wi-imf[0+tmp].getWidth())/2,(hi-imf[0+tmp].getHeight())/2,Graphics.LEFT|Graphics.TOP);
    }
    else if (!(sf==-1)) {
        // The effect image is centred using the original face's size.
        MainCanvas.graphics.drawImage(Lib_effects.effect(imf[0+tmp],sf),(wi-imf[0+tmp].getWidth())/2,(hi-imf[0+tmp].getHeight())/2,Graphics.LEFT|Graphics.TOP);
        }


if (i==-4|i==Canvas.KEY_NUM6) {
    tmp++;
    MainCanvas . graphics.drawImage(str.ra,wi-30-str.ra.getWidth(), (hi-str.ra.getHeight())/2,Graphics.LEFT|Graphics.TOP); }
else {
    MainCanvas . graphics.drawImage(str.r,wi-30-str.r.getWidth(), (hi-str.r.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
if (i==-3|i==Canvas.KEY_NUM4) {
    tmp--;
    MainCanvas . graphics.drawImage(str.la,30, (hi-str.la.getHeight())/2,Graphics.LEFT|Graphics.TOP); }
else {
    MainCanvas . graphics.drawImage(str.l,30, (hi-str.l.getHeight())/2,Graphics.LEFT|Graphics.TOP);}


// Only one key is handled per pass, so in the pass that takes 5, tmp is still within 0..n.f when
// it is handed to the effect picker.
if (i == k.l) { start (); return; } else
if (i==-5|i==Canvas.KEY_NUM5) { step1_e (tmp,e,l,sf); return; }

MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();

}
while(0 == 0);

}

public static void step1_e(int f,int e,int l,int sf) throws Exception {
if (later (5,f,e,l,sf,null,null,null)) return;
int i = 0;
// tmp is the effect index, from -1 (none) to 6. It starts at the effect passed in, so going back
// keeps the earlier choice.
int tmp=sf;
String name = new String ();
do {
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
drawfon(lan.choosef_e,lan.back,lan.choose,"");

// effect index -1 (none) .. 6
if (tmp < -1) tmp = 6;
if (tmp > 6) tmp = -1;



Lib_font32.font(1);
// Keeps the text of lan.vibr_e before $e and appends the name of the selected effect. Anything
// after $e is dropped.
name = new String(lan.vibr_e.substring(0,lan.vibr_e.indexOf("$e")));
if (tmp==-1) name = new String (name+lan.e_none);
else if (tmp==0) name = new String (name+lan.e_0);
else if (tmp==1) name = new String (name+lan.e_1);
else if (tmp==2) name = new String (name+lan.e_2);
else if (tmp==3) name = new String (name+lan.e_3);
else if (tmp==4) name = new String (name+lan.e_4);
else if (tmp==5) name = new String (name+lan.e_5);
else if (tmp==6) name = new String (name+lan.e_6);
Lib_font32.drawstring(name,5,20);


// The effect preview is computed from the face at index f on every pass.
if (!(tmp==-1)) MainCanvas.graphics.drawImage(Lib_effects.effect(imf[0+f],tmp),(wi-imf[0+f].getWidth())/2,(hi-imf[0+f].getHeight())/2,Graphics.LEFT|Graphics.TOP);
else if (tmp==-1) MainCanvas.graphics.drawImage(imf[0+f],(wi-imf[0+f].getWidth())/2,(hi-imf[0+f].getHeight())/2,Graphics.LEFT|Graphics.TOP);


if (i==-4|i==Canvas.KEY_NUM6) {
    tmp++;
    MainCanvas . graphics.drawImage(str.ra,wi-30-str.ra.getWidth(), (hi-str.ra.getHeight())/2,Graphics.LEFT|Graphics.TOP); }
else {
    MainCanvas . graphics.drawImage(str.r,wi-30-str.r.getWidth(), (hi-str.r.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
if (i==-3|i==Canvas.KEY_NUM4) {
    tmp--;
    MainCanvas . graphics.drawImage(str.la,30, (hi-str.la.getHeight())/2,Graphics.LEFT|Graphics.TOP); }
else {
    MainCanvas . graphics.drawImage(str.l,30, (hi-str.l.getHeight())/2,Graphics.LEFT|Graphics.TOP);}

// Back passes tmp as sf, so step1 shows the face with the effect just chosen. 5 moves on to the
// eye picker.
if (i == k.l) { step1 (f,e,l,tmp); return; } else
if (i==-5|i==Canvas.KEY_NUM5) { step2 (f,e,l,tmp); return; }

MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();
        
}
while(0 == 0);    
    
}

public static void step2(int f,int e,int l,int sf) throws Exception {
if (later (6,f,e,l,sf,null,null,null)) return;
int i = 0;
boolean movemode=false;
String name = new String ();
// tmp is the eye index, wrapped to 0..n.e below in the same way as the face index.
int tmp = e;
do {
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
drawfon(lan.choosee,lan.back,lan.choose,"");
if (tmp < 0) tmp = n.e;
if (tmp > n.e) tmp = 0;

Lib_font32.font(1);
name = lan.vibr.substring(0,lan.vibr.indexOf("$i"));
name += tmp;
name += lan.vibr.substring(lan.vibr.indexOf("$i")+2, lan.vibr.indexOf("$all"));
name += n.e;

Lib_font32.drawstring(new String (name),5,20);




if (sf==-1) {
    MainCanvas.graphics.drawImage(imf[0+f],(wi-imf[0+f].getWidth())/2,(hi-imf[0+f].getHeight())/2,Graphics.LEFT|Graphics.TOP);
    }
    else if (!(sf==-1)) {
        MainCanvas.graphics.drawImage(Lib_effects.effect(imf[0+f],sf),(wi-imf[0+f].getWidth())/2,(hi-imf[0+f].getHeight())/2,Graphics.LEFT|Graphics.TOP);
        }

// Eyes are drawn at the centred face's top-left corner plus x.e and y.e. step4 uses the same
// offsets against the face origin, so the preview matches the saved image.
MainCanvas . graphics.drawImage(ime[0+tmp],(wi-imf[0+f].getWidth())/2+x.e,(hi-imf[0+f].getHeight())/2+y.e,Graphics.LEFT|Graphics.TOP);
// move mode (toggled with #): the keys shift the eyes instead of switching them
if (movemode) {
// Each press moves the eyes one pixel: right and left change x.e, up (-1 or 2) lowers y.e and down
// (-2 or 8) raises it. The pressed direction's arrow is drawn highlighted.
if (i==-4|i==Canvas.KEY_NUM6) {
    x.e++;
    MainCanvas . graphics.drawImage(st.ra,(wi-imf[0+f].getWidth())/2+30,(hi-st.ra.getHeight())/2,Graphics.LEFT|Graphics.TOP);
    }
else {MainCanvas . graphics.drawImage(st.r,(wi-imf[0+f].getWidth())/2+30,(hi-st.r.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
if (i==-3|i==Canvas.KEY_NUM4) {
    x.e--;
    MainCanvas . graphics.drawImage(st.la,(wi-imf[0+f].getWidth())/2-30,(hi-st.la.getHeight())/2,Graphics.LEFT|Graphics.TOP);
    }
else {MainCanvas . graphics.drawImage(st.l,(wi-imf[0+f].getWidth())/2-30,(hi-st.l.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
if (i==-1|i==Canvas.KEY_NUM2) {
    y.e--;
    MainCanvas . graphics.drawImage(st.ua,(wi-st.ua.getWidth())/2,(hi-st.ua.getHeight())/2-30,Graphics.LEFT|Graphics.TOP);
    }
else {MainCanvas . graphics.drawImage(st.u,(wi-st.u.getWidth())/2,(hi-st.u.getHeight())/2-30,Graphics.LEFT|Graphics.TOP);}
if (i==-2|i==Canvas.KEY_NUM8) {
    y.e++;
    MainCanvas . graphics.drawImage(st.da,(wi-st.da.getWidth())/2,(hi-st.da.getHeight())/2+30,Graphics.LEFT|Graphics.TOP);
    }
else {MainCanvas . graphics.drawImage(st.d,(wi-st.d.getWidth())/2,(hi-st.d.getHeight())/2+30,Graphics.LEFT|Graphics.TOP);}


}
else {
    if (i==-4|i==Canvas.KEY_NUM6) {
        tmp++;
        MainCanvas . graphics.drawImage(str.ra,wi-30-str.ra.getWidth(), (hi-str.ra.getHeight())/2,Graphics.LEFT|Graphics.TOP); }
    else {
        MainCanvas . graphics.drawImage(str.r,wi-30-str.r.getWidth(), (hi-str.r.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
    if (i==-3|i==Canvas.KEY_NUM4) {
        tmp--;
        MainCanvas . graphics.drawImage(str.la,30, (hi-str.la.getHeight())/2,Graphics.LEFT|Graphics.TOP); }
    else {
        MainCanvas . graphics.drawImage(str.l,30, (hi-str.l.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
}



// Back returns to the effect picker with the current eye index kept in e. movemode is local, so it
// is off again whenever a screen is entered, but the offsets are static and stay.
if (i == k.l) { step1_e (f,tmp,l,sf); return; } else
if (i==-5|i==Canvas.KEY_NUM5) { step3 (f,tmp,l,sf); return; } else
if (i==Canvas.KEY_POUND) {
    if (movemode) movemode=false;
    else movemode=true;
    }

MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();

}
while(0 == 0);

}

public static void step3(int f,int e,int l,int sf) throws Exception {
if (later (7,f,e,l,sf,null,null,null)) return;
int i = 0,tmp = 0;
boolean movemode=false;
String name = new String ();
// tmp is the lip index, wrapped to 0..n.l below.
tmp = l;
do {
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
drawfon(lan.choosel,lan.back,lan.choose,"");
if (tmp < 0) tmp = n.l;
if (tmp > n.l) tmp = 0;

Lib_font32.font(1);
name = lan.vibr.substring(0,lan.vibr.indexOf("$i"));
name += tmp;
name += lan.vibr.substring(lan.vibr.indexOf("$i")+2, lan.vibr.indexOf("$all"));
name += n.l;

Lib_font32.drawstring(new String (name),5,20);


if (sf==-1) {
    MainCanvas.graphics.drawImage(imf[0+f],(wi-imf[0+f].getWidth())/2,(hi-imf[0+f].getHeight())/2,Graphics.LEFT|Graphics.TOP);
    }
    else if (!(sf==-1)) {
        MainCanvas.graphics.drawImage(Lib_effects.effect(imf[0+f],sf),(wi-imf[0+f].getWidth())/2,(hi-imf[0+f].getHeight())/2,Graphics.LEFT|Graphics.TOP);
        }


// The chosen eyes stay fixed at their offset while the lips are picked and moved.
MainCanvas . graphics.drawImage(ime[0+e],(wi-imf[0+f].getWidth())/2+x.e,(hi-imf[0+f].getHeight())/2+y.e,Graphics.LEFT|Graphics.TOP);
MainCanvas . graphics.drawImage(iml[0+tmp],(wi-imf[0+f].getWidth())/2+x.l,(hi-imf[0+f].getHeight())/2+y.l,Graphics.LEFT|Graphics.TOP);
// move mode (toggled with #): the keys shift the lips instead of switching them
if (movemode) {
// Same one-pixel movement as in step2, applied to x.l and y.l.
if (i==-4|i==Canvas.KEY_NUM6) {
    x.l++;
    MainCanvas . graphics.drawImage(st.ra,(wi-imf[0+f].getWidth())/2+30,(hi-st.ra.getHeight())/2,Graphics.LEFT|Graphics.TOP);
    }
else {MainCanvas . graphics.drawImage(st.r,(wi-imf[0+f].getWidth())/2+30,(hi-st.r.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
if (i==-3|i==Canvas.KEY_NUM4) {
    x.l--;
    MainCanvas . graphics.drawImage(st.la,(wi-imf[0+f].getWidth())/2-30,(hi-st.la.getHeight())/2,Graphics.LEFT|Graphics.TOP);
    }
else {MainCanvas . graphics.drawImage(st.l,(wi-imf[0+f].getWidth())/2-30,(hi-st.l.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
if (i==-1|i==Canvas.KEY_NUM2) {
    y.l--;
    MainCanvas . graphics.drawImage(st.ua,(wi-st.ua.getWidth())/2,(hi-st.ua.getHeight())/2-30,Graphics.LEFT|Graphics.TOP);
    }
else {MainCanvas . graphics.drawImage(st.u,(wi-st.u.getWidth())/2,(hi-st.u.getHeight())/2-30,Graphics.LEFT|Graphics.TOP);}
if (i==-2|i==Canvas.KEY_NUM8) {
    y.l++;
    MainCanvas . graphics.drawImage(st.da,(wi-st.da.getWidth())/2,(hi-st.da.getHeight())/2+30,Graphics.LEFT|Graphics.TOP);
    }
else {MainCanvas . graphics.drawImage(st.d,(wi-st.d.getWidth())/2,(hi-st.d.getHeight())/2+30,Graphics.LEFT|Graphics.TOP);}


}
else {
    if (i==-4|i==Canvas.KEY_NUM6) {
        tmp++;
        MainCanvas . graphics.drawImage(str.ra,wi-30-str.ra.getWidth(), (hi-str.ra.getHeight())/2,Graphics.LEFT|Graphics.TOP); }
    else {
        MainCanvas . graphics.drawImage(str.r,wi-30-str.r.getWidth(), (hi-str.r.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
    if (i==-3|i==Canvas.KEY_NUM4) {
        tmp--;
        MainCanvas . graphics.drawImage(str.la,30, (hi-str.la.getHeight())/2,Graphics.LEFT|Graphics.TOP); }
    else {
        MainCanvas . graphics.drawImage(str.l,30, (hi-str.l.getHeight())/2,Graphics.LEFT|Graphics.TOP);}
}



// Back returns to the eye picker with the current lip index kept in l. 5 moves on to the preview.
if (i == k.l) { step2 (f,e,tmp,sf); return; } else
if (i==-5|i==Canvas.KEY_NUM5) { step4 (f,e,tmp,sf); return; } else
if (i==Canvas.KEY_POUND) {
    if (movemode) movemode=false;
    else movemode=true;
    }


MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();

}
while(0 == 0);

}
public static void step4(int f,int e,int l,int sf) throws Exception {
if (later (8,f,e,l,sf,null,null,null)) return;
Image smiley;
int i = 0;

// compose face, eyes and lips into an off-screen image
Lib_beta.createimage (imf[0+f].getWidth(),imf[0+f].getHeight());
// The drawing between the two Lib_beta.replace calls goes into MainCanvas.graphics, and getimage
// then returns the face-sized composed image.
Lib_beta.replace ();

// An off-white fill covers the area before the face is drawn, so uncovered pixels are set. For
// PNG, saveas later replaces the colour found at pixel (0,0).
MainCanvas . graphics.setColor (255,255,254);
MainCanvas . graphics.fillRect (0,0,imf[0+f].getWidth(),imf[0+f].getHeight());
if (sf==-1) {
    MainCanvas.graphics.drawImage(imf[0+f],0,0,Graphics.LEFT|Graphics.TOP);
    }
    else if (!(sf==-1)) {
        MainCanvas.graphics.drawImage(Lib_effects.effect(imf[0+f],sf),0,0,Graphics.LEFT|Graphics.TOP);
        }
// Offsets are applied against the face origin. The image is only as large as the face, so eyes or
// lips placed beyond it are cut off.
MainCanvas . graphics.drawImage (ime[0+e],x.e,y.e, Graphics.LEFT|Graphics.TOP);
MainCanvas . graphics.drawImage (iml[0+l],x.l,y.l, Graphics.LEFT|Graphics.TOP);

Lib_beta.replace ();
smiley = Lib_beta.getimage ();


do {

i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;

drawfon(lan.zags4,lan.back,lan.save,lan.zanovo);
Lib_font32.textwindow(5,20,wi-10,hi-40);
Lib_font32.format(lan.s4text,0);
Lib_font32.drawtextwindow ();
MainCanvas.graphics.drawImage (smiley,(wi-smiley.getWidth())/2,(hi-smiley.getHeight())/2,Graphics.LEFT|Graphics.TOP);



if (i==k.l) { step3 (f,e,l,sf); return; }
// Right soft key starts a new smiley from face 0 without an effect. The eye and lip offsets are
// not reset, because only start does that.
if (i==k.r) { step1 (0,0,0,-1); return; }
// An empty dir makes save list the storage roots.
if (i==-5|i==Canvas.KEY_NUM5) { save("",smiley,f,e,l,sf); return; }
MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();

}
while(0==0);

}

public static void save(String dir, Image img, int f,int e,int l,int sf) throws Exception {
if (later (9,f,e,l,sf,dir,img,null)) return;
String dirs = new String ();
String tmp = new String ();
int i = 0;
// A directory of "/" is treated as the root, the same as an empty one.
if (dir.compareTo(String.valueOf('/'))==0) {
    dir = new String ("");
}

// The menu is rebuilt on every entry. Item 0 is the "save here" entry, and the folder names follow
// from index 1.
Lib_menu32.init ();
drawfon(lan.savezag,lan.back,lan.open,lan.saveas);
Lib_menu32.loadcursor(smilegenerator.img.cur);
Lib_menu32.setmenuwindow (5,17,wi-10,hi-34);
Lib_menu32.menufonts (1,2);

Lib_menu32.additem2(Lib_menu32.none(),lan.saveasvtk,"");

// directory names come as a '|'-separated list
if (dir.compareTo("")==0)  dirs = new String (Lib_jsr75.get_roots ());
else
{
    dirs = new String (Lib_jsr75.get_dirs (dir));
}



while(true) {
    // Each name in the list must end with '|'. "c/|e/|" adds the items "c/" and "e/", and the loop
    // stops when the text is empty or only "|".
    if (dirs.compareTo("")==0|dirs.compareTo(String.valueOf('|'))==0) break;
tmp = new String (dirs.substring(0,dirs.indexOf(String.valueOf('|'))));
Lib_menu32.additem2(Lib_menu32.none(),tmp,"");
dirs = new String (dirs.substring(dirs.indexOf(String.valueOf('|'))+1,dirs.length()));
}


drawfon(lan.savezag,lan.back,lan.open,lan.saveas);
Lib_menu32.drawmenu ();

MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();

do {


i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;


if (i==-2 | i==Canvas.KEY_NUM8) {
    Lib_menu32.cursordown ();
    drawfon(lan.savezag,lan.back,lan.open,lan.saveas);
Lib_menu32.drawmenu ();

MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();
}
if (i==-1 | i==Canvas.KEY_NUM2) {
    Lib_menu32.cursorup ();
    drawfon(lan.savezag,lan.back,lan.open,lan.saveas);
Lib_menu32.drawmenu ();

MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();
}

// Right soft key on a folder item saves straight into that folder, with the indexes in the name:
// f=2, e=5, l=7, sf=-1 gives "sf_2_5_7_-1".
if (i==k.r&Lib_menu32.selected()!=0) {
    String dir2 = new String (Lib_menu32.selecteditem());
    dir = new String (dir+dir2);
    String name = new String ();
    name = "sf_"+f;
    name += '_';
    name += e;
    name += '_';
    name += l;
    name += '_';
    name += sf;
    saveas (img,dir,name);
    return;
    }
else
if (i==k.l) {
    if (dir.compareTo("")!=0) {
        // go up one level: strip the last directory from the path
        String lastdir = new String();
        tmp = new String (dir);
        // Strips leading segments up to each '/' until the only '/' left is the last character.
        // With dir "c/photos/", lastdir becomes "photos/" and the cut below leaves "c/".
        while(tmp.indexOf(String.valueOf('/'))+1 != tmp.length()) {
            tmp = new String (tmp.substring(tmp.indexOf(String.valueOf('/'))+1,tmp.length()));
        }
        lastdir = new String (tmp);
        // Cuts at the last occurrence of lastdir, so a name that also ends an earlier folder
        // ("c/photos/otos/") keeps the right prefix.
        save(dir.substring(0,dir.lastIndexOf(lastdir)),img,f,e,l,sf);
        return;
    }
    else
    {
        // At the root, back returns to the preview with the same indexes.
        step4 (f,e,l,sf);
        return;
    }
}else

if (i==-5|i==Canvas.KEY_NUM5) {
    // 5 on "save here" works only inside a folder; at the root it does nothing. This name leaves
    // out the effect index: f=2, e=5, l=7 gives "sf_2_5_7".
    if (Lib_menu32.selected()==0&dir.length()!=0) {
        String name = new String ();
        name = "sf_"+f;
        name += '_';
        name += e;
        name += '_';
        name += l;
        saveas (img,dir,name);
        return;
    }
    else
    if (Lib_menu32.selected()!=0) {
        // 5 on a folder opens it by appending its name to the path and re-entering save.
        String dir2 = new String (Lib_menu32.selecteditem());
        save(dir + dir2,img,f,e,l,sf);
        return;
    }
}



// The menu is redrawn only after a cursor move. Otherwise each pass only sleeps briefly and lets
// Lib_menu32 scroll.
Thread.sleep (2);
Lib_menu32.scroll ();
}
while(0 == 0);

}

/**
 * Switches to the form to ask for a file name and format, then writes the image in that format to
 * dir+name. result ends as 1 on success and as -1 when save_png reports an error. Any other value
 * leaves the message empty.
 */
public static void saveas(Image image, String dir,String filename) throws Exception {
if (later (10,0,0,0,0,dir,image,filename)) return;
int i = 0;
String ftype = new String ();
String fname = new String ();
int result = 0;
String message  = new String ();
Command ok = new Command ("OK",Command.OK,1);

// Shows the form FW.F and records it in FW.CD as the current display.
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD = FW.F;
FW.CD.addCommand (ok);
// The text field is prefilled with the suggested name and holds at most 40 characters.
int nameid = FS.addTextField(lan.vvodimeni,filename,40,TextField.ANY);
int ftid = FS.addChoiceGroup("Dinh dang",Choice.EXCLUSIVE);
int ftpng = FS.appendChoice (ftid,"PNG"), ftgif = FS.appendChoice (ftid,"GIF"),
ftjpg =  FS.appendChoice (ftid,"JPG"), ftbmp = FS.appendChoice (ftid,"BMP");
Command cc = null;

// wait for the OK command
do {
// FW.LC holds the last command received. It is read and cleared, with a poll every 100 ms until it
// is the OK command.
cc = FW.LC;
FW.LC = null;
if (cc!=ok) Thread.sleep (100);

} while(cc!=ok);

fname = new String (FS.getTextFieldString(nameid));

// With no selection (-1), the format falls back to PNG.
if (FS.getSelectedIndex(ftid)==ftpng | FS.getSelectedIndex(ftid)==-1) ftype = new String ("png");
if (FS.getSelectedIndex(ftid)==ftgif) ftype = new String ("gif");
if (FS.getSelectedIndex(ftid)==ftjpg) ftype = new String ("jpg");
if (FS.getSelectedIndex(ftid)==ftbmp) ftype = new String ("bmp");



// FW.F is replaced by a fresh empty form with the same listener, and the canvas is made current
// again, with FW.CD following each switch.
FW.F = new Form ("");

FW.F.setCommandListener (FW.fw);
Display.getDisplay(FW.fw).setCurrent(FW.F);
FW.CD = FW.F;
Display.getDisplay(FW.fw).setCurrent (MainCanvas.canvas);
FW.CD = MainCanvas.canvas;

// Appends the extension to the typed name, for example "sf_2_5_7" becomes "sf_2_5_7.png", and the
// path is dir followed by that name.
fname += '.';
fname += ftype;
filename = new String (fname);

if (ftype.compareTo("png")==0){
// Before saving as PNG, every pixel with the colour found at (0,0) is replaced by 0.
image = Lib_alpha.replacecolor(image,Lib_alpha.getcolor(image,0,0),0);


result = Lib_png3.save_png (image,dir + filename);}

if (ftype.compareTo("gif")==0) {

                  // The GIF, JPG and BMP branches set result to 1 without reading a status from
                  // the writer.
                  Lib_gif.init (1);
                  Lib_gif.set_delay(0);
                  Lib_gif.add_frame (image);
                   Lib_gif.close (dir+filename);
                   result = 1;
}

if (ftype.compareTo("jpg")==0) {
Lib_jpeg.saveimagetofile(image, 100, dir+filename);
result = 1;
}

if (ftype.compareTo("bmp")==0) {
Lib_bmp.savebmp (image,dir+filename);
result = 1;
}


do {
i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
drawfon (lan.savezag,"",lan.ok,lan.zanovo);
// The message is rebuilt each pass. On success $f and $d are replaced, for example "Tep tin
// sf_2_5_7.png da luu vao thu muc c/ !".
if (result==-1) message = new String (lan.save_error);
else if (result==1) {
    message = lan.save_ok.substring (0, lan.save_ok.indexOf("$f"));
    message += filename;
    message += lan.save_ok.substring(lan.save_ok.indexOf("$f")+2, lan.save_ok.indexOf("$d"));
    message += dir;
    message += lan.save_ok.substring(lan.save_ok.indexOf("$d")+2, lan.save_ok.length());
}
Lib_font32.textwindow(5,20,wi-10,hi-40);
Lib_font32.format (message,0);

Lib_font32.drawtextwindow ();
// 5 returns to the start screen; the right soft key starts a new smiley in the face picker.
if (i==-5|i==Canvas.KEY_NUM5) { start(); return; }
if (i==k.r) { step1 (0,0,0,-1); return; }
MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();

}
while(0 == 0);

}

public static void about() throws Exception {
if (later (3,0,0,0,0,null,null,null)) return;
int i = 0;
// The about text is drawn once; later passes redraw only after scrolling.
drawfon(lan.startzag+" - "+lan.about,lan.insite,"",lan.back );
Lib_font32.font(0);
Lib_font32.textwindow(5,20,wi-10,hi-40);
Lib_font32.format(lan.about_txt,0);
Lib_font32.drawtextwindow ();
MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();

do {
    i = MainCanvas.keyCode;
MainCanvas.keyCode = 0;
// as in init's wait for any key, the short sleep keeps a press from being cleared unread
Thread.sleep (2);


if (i==k.r) { start (); return; }
// Up and down scroll the text window by 2 and redraw it inside a fresh frame.
if (i==-1|i==Canvas.KEY_NUM2) {
    Lib_font32.moveup (2);
    drawfon(lan.startzag+" - "+lan.about,lan.insite,"",lan.back);
Lib_font32.font(0);
Lib_font32.drawtextwindow ();
MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();
}

if (i==-2|i==Canvas.KEY_NUM8) {Lib_font32.movedown (2);
drawfon(lan.startzag+" - "+lan.about,lan.insite,"",lan.back );
Lib_font32.font(0);
Lib_font32.drawtextwindow ();
MainCanvas . canvas.repaint();
        MainCanvas . canvas.serviceRepaints();

}
// Left soft key passes the site address to Lib_m2.platform_request; the screen stays open.
if (i==k.l) Lib_m2.platform_request (new String ("http://smileforum.example"));

}
while(0 == 0);

}


// 1x1 placeholders until the real images are loaded in init()
static {
    
  // The shared counter MainCanvas.loopCounter[0] runs from 0 to 100 inclusive, filling all 101
  // slots of each array before init runs.
  MainCanvas.loopCounter[0] = 0;
  do
   {
     ime[MainCanvas.loopCounter[0]] = Image.createImage(1,1);
     MainCanvas.loopCounter[0]++;
   }
  while(MainCanvas.loopCounter[0] <= 100);
  
  MainCanvas.loopCounter[0] = 0;
  do
    {
      iml[MainCanvas.loopCounter[0]] = Image.createImage(1,1);
      MainCanvas.loopCounter[0]++;
    }
  while(MainCanvas.loopCounter[0] <= 100);
  
  MainCanvas.loopCounter[0] = 0;
  
  do
    {
      imf[MainCanvas.loopCounter[0]] = Image.createImage(1,1);
      MainCanvas.loopCounter[0]++;
    }
  while(MainCanvas.loopCounter[0] <= 100);
  
}


}
