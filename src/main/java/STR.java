/*
 * Renders a string with inline markup tags onto an AWT Graphics, moving left to right from a
 * starting point. displayString repeatedly calls parseString, which finds the earliest opening tag
 * from delims and splits the text into three parts: a plain prefix, the tagged run, and the offset
 * after that run's closing tag from enddelims. displayString draws the prefix in the caller's
 * font, then draws the run with that tag's font, size, color or baseline shift, and restores the
 * caller's font or color before going on with the rest. Each drawn piece advances x by its
 * measured width plus one pixel, and the final x is returned so callers can keep drawing after it.
 * Font choices depend on the TheFonts flags.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class STR {

/**
 * Opening tags. A styled run is written as an opening tag, the text, then the closing tag of the
 * same kind, for example "*bold*x*end-bold*".
 */
public static final String ITAL = "*italicize*";
public static final String BOLD = "*bold*";
public static final String SUP = "*superscript*";
public static final String SUB = "*subscript*";
public static final String BOLD_SUP = "*boldsuper*";
public static final String BOLD_SUB = "*boldsub*";
public static final String ITAL_SUP = "*italsuper*";
public static final String ITAL_SUB = "*italsub*";
public static final String RED = "*red*";
public static final String BLUE = "*blue*";
public static final String GREEN = "*green*";
public static final String YELLOW = "*yellow*";
public static final String PHIFONT = "*phifont*";
public static final String SUBPHI = "*subphi*";
public static final String SERIF14 = "*serif14*";
public static final String SUBSUB = "*subsubscript*";
public static final String SUPSUP = "*supsuperscript*";
public static final String HAT = "*hat*";
public static final String PHIHAT = "*phihat*";
public static final String VBAR = "*vbar*";
public static final String FRACTION = "*fraction*";

/**
 * Closing tags. Each one is its opening tag with "end-" inserted after the first asterisk.
 */
public static final String ENDITAL = "*end-italicize*";
public static final String ENDBOLD = "*end-bold*";
public static final String ENDSUP = "*end-superscript*";
public static final String ENDSUB = "*end-subscript*";
public static final String ENDBOLD_SUP = "*end-boldsuper*";
public static final String ENDBOLD_SUB = "*end-boldsub*";
public static final String ENDITAL_SUP = "*end-italsuper*";
public static final String ENDITAL_SUB = "*end-italsub*";
public static final String ENDRED = "*end-red*";
public static final String ENDBLUE = "*end-blue*";
public static final String ENDGREEN = "*end-green*";
public static final String ENDYELLOW = "*end-yellow*";
public static final String ENDPHIFONT = "*end-phifont*";
public static final String ENDSUBPHI = "*end-subphi*";
public static final String ENDSERIF14 = "*end-serif14*";
public static final String ENDSUBSUB = "*end-subsubscript*";
public static final String ENDSUPSUP = "*end-supsuperscript*";
public static final String ENDHAT = "*end-hat*";
public static final String ENDPHIHAT = "*end-phihat*";
public static final String ENDVBAR = "*end-vbar*";
public static final String ENDFRACTION = "*end-fraction*";


/**
 * The position in this array is the tag number. delims[i], enddelims[i] and the PARSEinfo code
 * of value i must stay aligned, and parseString reads PARSEinfo.numDelimTypes entries. Every tag
 * starts with an asterisk, so "*bold*" is never found inside "*boldsuper*" or "*end-bold*".
 */
public static String[] delims = {ITAL,BOLD,SUP,SUB,BOLD_SUP,BOLD_SUB,ITAL_SUP,ITAL_SUB,RED,BLUE,GREEN,YELLOW,PHIFONT,SUBPHI,SERIF14,SUBSUB,SUPSUP,HAT,PHIHAT,VBAR,FRACTION};
public static String[] enddelims = {ENDITAL,ENDBOLD,ENDSUP,ENDSUB,ENDBOLD_SUP,ENDBOLD_SUB,ENDITAL_SUP,ENDITAL_SUB,ENDRED,ENDBLUE,ENDGREEN,ENDYELLOW,ENDPHIFONT,ENDSUBPHI,ENDSERIF14,ENDSUBSUB,ENDSUPSUP,ENDHAT,ENDPHIHAT,ENDVBAR,ENDFRACTION};



/**
 * Draws info starting at (x, y), with y as the baseline given to drawString, and returns the x
 * just past the last drawn piece. The caller's font and color are read once here and used to
 * restore the Graphics after each styled run, so the next prefix is drawn in the caller's style.
 * An empty info returns x unchanged without drawing anything.
 */
public static int displayString(String info,Graphics g,int x,int y) {
	Color oldColor = g.getColor();
  PARSEinfo pi;
  FontMetrics fm = g.getFontMetrics();
  Font font = g.getFont();
  int fsize = font.getSize();

  while (info.length()>0) {
    // Each pass handles one prefix plus at most one tagged run; info is then cut down to what
    // follows the closing tag.
    pi = parseString(info);
    switch (pi.delimType) {
      case PARSEinfo.ITAL:   // italicize
        g.drawString(pi.str1,x,y);
        // The extra pixel leaves a gap between adjacent pieces; most cases advance the same way.
        x = x + fm.stringWidth(pi.str1) + 1;
			  // With TrueType fonts the italic face is resized to the caller's size; otherwise a
			  // serif italic font one point larger is built.
			  if (TheFonts.useTTFonts) g.setFont(TheFonts.italic16.deriveFont((float)fsize));
			  else g.setFont(new Font("Serif",Font.ITALIC,(fsize+1)));
        // fm must be refreshed after every setFont, because str2 has to be measured in the font it
        // was drawn in.
        fm = g.getFontMetrics();
        g.drawString(pi.str2,x,y);
        x = x + fm.stringWidth(pi.str2) + 1;
			  if (TheFonts.useTTFonts) g.setFont(font);
        else g.setFont(font.deriveFont(Font.PLAIN, fsize));    // set font back
        fm = g.getFontMetrics();
      break;

      case PARSEinfo.BOLD:   // bold
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
			  if (TheFonts.useTTFonts) g.setFont(TheFonts.bold16.deriveFont((float)fsize));
        else g.setFont(font.deriveFont(Font.BOLD,fsize));
        fm = g.getFontMetrics();
        g.drawString(pi.str2,x,y);
        x = x + fm.stringWidth(pi.str2) + 1;
			  if (TheFonts.useTTFonts) g.setFont(font);
        else g.setFont(font.deriveFont(Font.PLAIN,fsize));    // set font back
        fm = g.getFontMetrics();
      break;
      case PARSEinfo.SUP:   // superscript
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
			  // Superscript text is three points smaller in both modes.
			  if (TheFonts.useTTFonts) g.setFont(font.deriveFont(fsize-3f));
        else g.setFont(font.deriveFont(fsize-3f));
        fm = g.getFontMetrics();
        // Raises the baseline by a third of the smaller font's height, so a height of 15 gives a 5
        // pixel lift. The same amount is undone after drawing so later pieces stay on the caller's
        // baseline.
        y = y - fm.getHeight()/3;
        g.drawString(pi.str2,x,y);
        y = y + fm.getHeight()/3;
        x = x + fm.stringWidth(pi.str2) + 1;
        // Restores the size but keeps the caller's family and style, since font is the font read
        // on entry.
        g.setFont(font.deriveFont((float)fsize));    // set font back
        fm = g.getFontMetrics();
      break;
      case PARSEinfo.SUB:   // subscript
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
			  // Subscripts shrink by four points with TrueType fonts and by two points otherwise.
			  if (TheFonts.useTTFonts) g.setFont(font.deriveFont(fsize-4f));
        else g.setFont(font.deriveFont(fsize-2f));
        fm = g.getFontMetrics();
        // Mirrors the superscript case: the baseline drops by a third of the smaller height and is
        // raised back after drawing.
        y = y + fm.getHeight()/3;
        g.drawString(pi.str2,x,y);
        y = y - fm.getHeight()/3;
        x = x + fm.stringWidth(pi.str2) + 1;
        g.setFont(font.deriveFont((float)fsize));    // set font back
        fm = g.getFontMetrics();

      break;
      case PARSEinfo.BOLD_SUP:   // bold superscript
        System.out.println("bold-superscript");
      break;
      case PARSEinfo.BOLD_SUB:   // bold subscript
        System.out.println("bold-subscript");
      break;
      case PARSEinfo.ITAL_SUP:   // italic superscript
        System.out.println("ital-superscript");
      break;
      case PARSEinfo.ITAL_SUB:   // italic subscript
        System.out.println("ital-subscript");
      break;
      case PARSEinfo.RED:   // red
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
        // Brightened twice; the color saved on entry is put back after the run.
        g.setColor(Color.red.brighter().brighter());
        g.drawString(pi.str2,x,y);
        x = x + fm.stringWidth(pi.str2) + 1;
        // reset color to old color
        g.setColor(oldColor);
      break;
      case PARSEinfo.BLUE:   // blue
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
        g.setColor(Color.blue.brighter().brighter());
        g.drawString(pi.str2,x,y);
        x = x + fm.stringWidth(pi.str2) + 1;
        // reset color to old color
        g.setColor(oldColor);
      break;
      case PARSEinfo.GREEN:   // green
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
        // Darkened twice; the saved color is restored after the run in the same way as for the
        // other colors.
        g.setColor(Color.green.darker().darker());
        g.drawString(pi.str2,x,y);
        x = x + fm.stringWidth(pi.str2) + 1;
        // reset color to old color
        g.setColor(oldColor);
      break;
      case PARSEinfo.YELLOW:   // yellow
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
        g.setColor(Color.yellow);
        g.drawString(pi.str2,x,y);
        x = x + fm.stringWidth(pi.str2) + 1;
        // reset color to old color
        g.setColor(oldColor);
      break;
      case PARSEinfo.PHIFONT:   // phi-font
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
				// Both branches select the same symbol font.
				if (TheFonts.useTTFonts) g.setFont(TheFonts.symbol14);
				else g.setFont(TheFonts.symbol14);
        fm = g.getFontMetrics();
				// Without TrueType fonts this character is composed instead: an italic O with a
				// slash drawn across it, the slash shifted 3 pixels right on Mac or PC and 1 pixel
				// elsewhere. x advances by the width of O in the 12 point font, because fm was
				// refreshed after that font was set.
				if (pi.str2.equals("\u03c6") && (!TheFonts.useTTFonts)) {   // PHI
          g.setFont(new Font("SansSerif",Font.ITALIC, 12));
          fm = g.getFontMetrics();
          g.drawString("O",x,y);
          g.setFont(new Font("Serif",Font.PLAIN, 16));
					if (TheFonts.MAC_OS_X || TheFonts.PC_OS) g.drawString("/",x+3,y+1);
          else g.drawString("/",x+1,y+1);
          x = x + fm.stringWidth("O") + 1;
				}
				else {
          g.drawString(pi.str2,x,y);
          x = x + fm.stringWidth(pi.str2) + 1;
        }
        if (TheFonts.useTTFonts) g.setFont(font);
        else g.setFont(font.deriveFont(Font.PLAIN,fsize));    // set font back
        fm = g.getFontMetrics();
      break;
			
      case PARSEinfo.SUBPHI:   // sub-phi
				{
          // The run's own characters are not drawn. A small o with a slash across it is drawn in
          // their place at subscript height, using the same shrink and one-third drop as SUB.
          g.drawString(pi.str1,x,y);
          x = x + fm.stringWidth(pi.str1) + 1;
					if (TheFonts.useTTFonts) g.setFont(font.deriveFont(fsize-4f));
					else g.setFont(font.deriveFont(fsize-2f));
					fm = g.getFontMetrics();
					y = y + fm.getHeight()/3;
					g.drawString("o",x,y);
					// Slash offset: none on Mac, 2 pixels on PC, none elsewhere.
					if (TheFonts.MAC_OS_X || TheFonts.PC_OS) {
						if (TheFonts.MAC_OS_X) g.drawString("/",x,y+1);
						else g.drawString("/",x+2,y+1);
					}
					else g.drawString("/",x,y+1);
					y = y - fm.getHeight()/3;
					x = x + fm.stringWidth(pi.str2) + 1;
          g.setFont(font.deriveFont((float)fsize));    // set font back
          fm = g.getFontMetrics();
				}
      break;
			
      case PARSEinfo.SERIF14:   // serif14
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
				// Uses Serif 14 point whatever the caller's size; the restore sets font directly
				// in both modes.
				if (TheFonts.useTTFonts) g.setFont(TheFonts.serif14);
        else g.setFont(new Font("Serif",Font.PLAIN, 14));
        fm = g.getFontMetrics();
        g.drawString(pi.str2,x,y);
        x = x + fm.stringWidth(pi.str2) + 1;
        g.setFont(font);    // set font back
        fm = g.getFontMetrics();
      break;
			
      case PARSEinfo.SUBSUB:   // sub-subscript
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
				if (TheFonts.useTTFonts) g.setFont(font.deriveFont(fsize-6f));
				else g.setFont(font.deriveFont(fsize-4f));
        fm = g.getFontMetrics();
        // Shifts by two thirds of the smaller font's height, twice the ordinary subscript drop;
        // for example, a height of 12 gives (int)(12/1.5) = 8 pixels.
        y = y + (int)(fm.getHeight()/1.5);
        g.drawString(pi.str2,x,y);
				y = y - (int)(fm.getHeight()/1.5);
        x = x + fm.stringWidth(pi.str2) + 1;
        g.setFont(font.deriveFont((float)fsize));    // set font back
        fm = g.getFontMetrics();
      break;
			
      case PARSEinfo.SUPSUP:   // superscript of a superscript
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
				if (TheFonts.useTTFonts) g.setFont(font.deriveFont(fsize-4f));
				else g.setFont(font.deriveFont(fsize-4f));
        fm = g.getFontMetrics();
        // Lifts by the same two-thirds amount as SUBSUB, then restores it.
        y = y - (int)(fm.getHeight()/1.5);
        g.drawString(pi.str2,x,y);
        y = y + (int)(fm.getHeight()/1.5);
        x = x + fm.stringWidth(pi.str2) + 1;
        g.setFont(font.deriveFont((float)fsize));    // set font back
        fm = g.getFontMetrics();
      break;

			
      case PARSEinfo.HAT:   // hat-font - bold character with a hat drawn over it
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
				if (TheFonts.useTTFonts) g.setFont(TheFonts.bold16.deriveFont((float)fsize));
        else g.setFont(font.deriveFont(Font.BOLD,fsize));
        fm = g.getFontMetrics();
        // The letter is drawn bold. The hat glyph is then drawn at the same x in a font two points
        // larger than the caller's, raised 2 pixels when the letter is "R".
        g.drawString(pi.str2,x,y);
				if (TheFonts.useTTFonts) g.setFont(font.deriveFont((float)(fsize+2)));
				else g.setFont(font.deriveFont((float)(fsize+2)));
				if (pi.str2.equals("R")) g.drawString("\u02c6",x,y-2);
				else g.drawString("\u02c6",x,y);
        // fm still holds the bold metrics, so the advance is the width of the bold letter, not of
        // the hat.
        x = x + fm.stringWidth(pi.str2) + 1;
				if (TheFonts.useTTFonts) g.setFont(font);
        else g.setFont(font.deriveFont(Font.PLAIN,fsize));    // set font back
        fm = g.getFontMetrics();
      break;
				
			
      case PARSEinfo.PHIHAT:   // phi-hat-font
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
				if (TheFonts.useTTFonts) g.setFont(TheFonts.bold16.deriveFont((float)fsize));
        else g.setFont(font.deriveFont(Font.BOLD,fsize));
        fm = g.getFontMetrics();
				// As in PHIFONT, the character is built from a 12 point italic O and a slash, with
				// the hat drawn 1 pixel right of x. Any other text is drawn in the bold font
				// without a hat.
				if (pi.str2.equals("\u03c6") && (!TheFonts.useTTFonts)) {   // PHI
          g.setFont(new Font("SansSerif",Font.ITALIC, 12));
          fm = g.getFontMetrics();
          g.drawString("O",x,y);
          g.setFont(new Font("Serif",Font.PLAIN, 16));
					if (TheFonts.MAC_OS_X || TheFonts.PC_OS) {
            g.drawString("/",x+3,y+1);
            g.drawString("\u02c6",x+1,y);
          }
          else {
            g.drawString("/",x+1,y+1);
            g.drawString("\u02c6",x+1,y);
          }
          x = x + fm.stringWidth("O") + 1;
				}
				else {   // not phi!
          g.drawString(pi.str2,x,y);
          x = x + fm.stringWidth(pi.str2) + 1;
        }
				if (TheFonts.useTTFonts) g.setFont(font.deriveFont((float)(fsize+2)));
				else g.setFont(font.deriveFont((float)(fsize+2)));
				if (TheFonts.useTTFonts) g.setFont(font);
        else g.setFont(font.deriveFont(Font.PLAIN,fsize));    // set font back
        fm = g.getFontMetrics();
      break;

			
      case PARSEinfo.VBAR:   // vbar-font - drawn bold
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
				// Drawn bold in both modes.
				if (TheFonts.useTTFonts) g.setFont(font.deriveFont(Font.BOLD,fsize));
				else g.setFont(font.deriveFont(Font.BOLD,fsize));
        fm = g.getFontMetrics();
        g.drawString(pi.str2,x,y);
        x = x + fm.stringWidth(pi.str2) + 1;
				if (TheFonts.useTTFonts) g.setFont(font);
        else g.setFont(font.deriveFont(Font.PLAIN,fsize));    // set font back
        fm = g.getFontMetrics();
      break;
			
			
      case PARSEinfo.FRACTION:   // fraction
				{
          // str2 holds the numerator, the division sign and the denominator. Inside each part,
          // "**" followed by one character marks that character as an exponent, and only the first
          // three markers per part are read. For example, numer "x**2+1" gives iN[0]=1 and
          // expN[0]="2", and the scan resumes at 4. Without a division sign only str1 is drawn.
          g.drawString(pi.str1,x,y);
          x = x + fm.stringWidth(pi.str1) + 1;
					fm = g.getFontMetrics();
					char divide = '\u00f7';   // division sign separates numerator from denominator
					int index = pi.str2.indexOf(divide);
					if (index !=-1) {
						String numer = pi.str2.substring(0,index);
						String denom = pi.str2.substring(index+1);
						int[] iN = new int[3];int[] iD = new int[3];
            String[] expN = new String[3];
						String[] expD = new String[3];
						int n=0;
						// Each marker takes three characters, so n jumps past the "**" and the
						// exponent character.
						for (int i=0;i<iN.length;i++) {
							iN[i] = numer.indexOf("**",n);
							if (iN[i] == -1) {break;}
							expN[i] = numer.substring(iN[i]+2,iN[i]+3);
							n = iN[i]+3;
            }
						n=0;
						for (int i=0;i<iD.length;i++) {
							iD[i] = denom.indexOf("**",n);
							if (iD[i] == -1) {break;}
							expD[i] = denom.substring(iD[i]+2,iD[i]+3);
							n = iD[i]+3;
            }
            // now test to determine whether numerator or denominator is longer
						g.setFont(font.deriveFont(fsize-4f));
            // fm2 measures exponents in the font four points smaller. The font is switched back at
            // once, so fm and the drawing font stay at the caller's size.
            FontMetrics fm2 = g.getFontMetrics();
            g.setFont(font.deriveFont((float)fsize));
						// wN sums the plain segments measured in fm and the exponents measured in
						// fm2, ending with the text after the last marker; wD below is computed
						// the same way.
						n = 0;int wN = 0;
						for (int i=0;i<iN.length;i++) {
							if (iN[i] ==-1) {break;}
							wN = wN + fm.stringWidth(numer.substring(n,iN[i]));
							wN = wN + fm2.stringWidth(expN[i]);
							n = iN[i] + 3;
          	}
						wN = wN + fm.stringWidth(numer.substring(n));
						n = 0;int wD = 0;
						for (int i=0;i<iD.length;i++) {
							if (iD[i] ==-1) {break;}
							wD = wD + fm.stringWidth(denom.substring(n,iD[i]));
							wD = wD + fm2.stringWidth(expD[i]);
							n = iD[i] + 3;
          	}
						wD = wD + fm.stringWidth(denom.substring(n));
						// For example, wN 20 and wD 30 give tab 5, which shifts the narrower part
						// right so both are centred over the line.
						int tab = Math.abs(wN-wD)/2;    // puts denominator and numerator in center of dividing line
						if (wN<=wD) {   // denominator is bigger
							int w = 0;
							n = 0;
							for (int i = 0;i<iN.length;i++) {
								if (iN[i] ==-1) {break;}
								// The numerator baseline sits 7 pixels above y and the denominator
								// 7 pixels below. Exponents are lifted a further quarter of the
								// full font's height, and y is restored after each one so both
								// parts share one reference.
								g.drawString(numer.substring(n,iN[i]),x+tab+w,y-7);
								w = w + fm.stringWidth(numer.substring(n,iN[i]));
								g.setFont(font.deriveFont(fsize-4f));
                y = y - fm.getHeight()/4;
								g.drawString(expN[i],x+tab+w+1,y-7);
                y = y + fm.getHeight()/4;
								w = w + fm2.stringWidth(expN[i])+1;
                g.setFont(font.deriveFont((float)fsize));    // set font back
                n = iN[i]+3;
              }
							if (n <= numer.length()) g.drawString(numer.substring(n),x+tab+w,y-7);
							w = 0;n=0;
							for (int i=0;i<iD.length;i++) {
								if (iD[i] ==-1) {break;}
								g.drawString(denom.substring(n,iD[i]),x+w,y+7);
								w = w + fm.stringWidth(denom.substring(n,iD[i]));
								g.setFont(font.deriveFont(fsize-4f));
								y = y - fm.getHeight()/4;
								g.drawString(expD[i],x+w+1,y+7);
								y = y + fm.getHeight()/4;
								w = w + fm2.stringWidth(expD[i])+1;
					      g.setFont(font.deriveFont((float)fsize));    // set font back
								n = iD[i]+3;
              }
							if (n <= denom.length()) g.drawString(denom.substring(n),x+w,y+7);
							// The dividing line is 5 pixels above y and as long as the wider part,
							// which also sets how far x advances.
							g.drawLine(x,y-5,x+wD,y-5);
							x = x + wD + 1;
            }
						else {   // numerator is bigger
							// Same layout with the roles swapped: the numerator starts at x and
							// the denominator is indented by tab.
							int w = 0;
							n = 0;
							for (int i = 0;i<iN.length;i++) {
								if (iN[i] ==-1) {break;}
								g.drawString(numer.substring(n,iN[i]),x+w,y-7);
								w = w + fm.stringWidth(numer.substring(n,iN[i]));
								g.setFont(font.deriveFont(fsize-4f));
                y = y - fm.getHeight()/4;
								g.drawString(expN[i],x+w+1,y-7);
                y = y + fm.getHeight()/4;
								w = w + fm2.stringWidth(expN[i])+1;
                g.setFont(font.deriveFont((float)fsize));    // set font back
                n = iN[i]+3;
              }
							g.drawString(numer.substring(n),x+w,y-7);
							w = 0;n=0;
							for (int i=0;i<iD.length;i++) {
								if (iD[i] ==-1) {break;}
								g.drawString(denom.substring(n,iD[i]),x+tab+w,y+7);
								w = w + fm.stringWidth(denom.substring(n,iD[i]));
								g.setFont(font.deriveFont(fsize-4f));
								y = y - fm.getHeight()/4;
								g.drawString(expD[i],x+tab+w+1,y+7);
								y = y + fm.getHeight()/4;
								w = w + fm2.stringWidth(expD[i])+1;
					      g.setFont(font.deriveFont((float)fsize));    // set font back
								n = iD[i]+3;
              }
							g.drawString(denom.substring(n),x+tab+w,y+7);
							g.drawLine(x,y-5,x+wN,y-5);
							x = x + wN + 1;
            }
          }
        }
			
      break;
			
      case PARSEinfo.NO_DELIMITER:  // no font changes necessary
        g.drawString(pi.str1,x,y);
        x = x + fm.stringWidth(pi.str1) + 1;
      break;
    }
    // nextIndex can pass the end when a closing tag is missing, because parseString then adds the
    // tag length to the string length. Stopping here keeps substring from going out of range.
    if (pi.nextIndex >= info.length()) return x;   // finished
    info = info.substring(pi.nextIndex);
  }
  return x;
}

/**
 * Finds the earliest tag in s. str1 is the text before it, str2 the text between it and its end
 * tag, and nextIndex the position after the end tag. With no tag, the whole string becomes str1
 * with type NO_DELIMITER and nextIndex at its end.
 */
public static PARSEinfo parseString(String s) {
  int delimType;
  PARSEinfo pi;
  // One search per tag type; -1 marks a type that is absent from s.
  int[] index = new int[PARSEinfo.numDelimTypes];
  for (int i=0;i<PARSEinfo.numDelimTypes;i++) index[i] = s.indexOf(delims[i]);
  delimType = getMinNonNegativeIndex(index);
  if (delimType == PARSEinfo.NO_DELIMITER) {  // did not find delim - don't change font
    pi = new PARSEinfo(PARSEinfo.NO_DELIMITER,s,"",s.length());
  }
  else {
    int start = index[delimType];
    start += delims[delimType].length();
    // The closing tag is searched from the start of s, so the first closing tag of this kind ends
    // the run and tags of the same kind cannot nest. For example, "a*bold*b*end-bold*c" gives
    // index 1, start 7, end 8 and nextIndex 18, so str1 is "a", str2 is "b", and "c" is parsed
    // next.
    int end = s.indexOf(enddelims[delimType]);
    // With no closing tag the run extends to the end of s.
    if (end <0) end = s.length();
    int nextIndex = end + enddelims[delimType].length();
    pi = new PARSEinfo(delimType,
       s.substring(0,index[delimType]),
       s.substring(start,end),
       nextIndex);
  }
  return pi;
}

/**
 * Returns the position in list of the smallest non-negative entry, or NO_DELIMITER when every
 * entry is -1. Ties go to the lower position because the comparison is strict, so with equal
 * offsets the earlier tag in delims wins.
 */
private static int getMinNonNegativeIndex(int[] list) {
  // Starting min at MAX_VALUE lets any non-negative offset replace it.
  int min = Integer.MAX_VALUE;int index = PARSEinfo.NO_DELIMITER;
  for (int i=0;i<list.length;i++) {
    if (list[i] < min && list[i]>=0) {min = list[i];index = i;}
  }
  return index;
}

}
