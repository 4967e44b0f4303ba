import java.awt.Font;

/**
 * Fonts and platform flags that STR reads. The project ships no TrueType font files, so
 * useTTFonts is false and the fonts are AWT's logical ones.
 */
public class TheFonts {

  public static final boolean useTTFonts = false;

  private static final String OS = System.getProperty("os.name", "");
  public static final boolean MAC_OS_X = OS.startsWith("Mac OS X");
  public static final boolean PC_OS = OS.startsWith("Windows");

  public static final Font italic16 = new Font("Serif", Font.ITALIC, 16);
  public static final Font bold16 = new Font("SansSerif", Font.BOLD, 16);
  public static final Font symbol14 = new Font("Serif", Font.PLAIN, 14);
  public static final Font serif14 = new Font("Serif", Font.PLAIN, 14);
}
