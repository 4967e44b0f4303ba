import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Drawing helpers shared by the panels and canvases. Each draws on the Graphics given, in its
 * current colour, with the text baseline at (x, y); an empty part draws nothing.
 */
public class MaestroG {

  private static final String FACE = "SansSerif";

  /** base, then sub smaller and lower, then rest back on the baseline. */
  public static void subscripter(String base, String sub, String rest, Graphics g, int size,
                                 int x, int y) {
    scripted(base, sub, rest, g, size, x, y, Font.PLAIN, Font.PLAIN, Font.PLAIN, size / 3);
  }

  public static void subscripterBold(String base, String sub, String rest, Graphics g, int size,
                                     int x, int y) {
    scripted(base, sub, rest, g, size, x, y, Font.BOLD, Font.BOLD, Font.BOLD, size / 3);
  }

  /** As subscripter, with base in sans-serif italic. */
  public static void subscripterSansItalic3(String base, String sub, String rest, Graphics g,
                                            int size, int x, int y) {
    scripted(base, sub, rest, g, size, x, y, Font.ITALIC, Font.PLAIN, Font.PLAIN, size / 3);
  }

  /** As subscripter, with rest in a second type face, italic. */
  public static void subscripter2types(String base, String sub, String rest, Graphics g, int size,
                                       int x, int y) {
    scripted(base, sub, rest, g, size, x, y, Font.PLAIN, Font.PLAIN, Font.ITALIC, size / 3);
  }

  /** base, then sup smaller and raised, then rest back on the baseline. */
  public static void superscripter(String base, String sup, String rest, Graphics g, int size,
                                   int x, int y) {
    scripted(base, sup, rest, g, size, x, y, Font.PLAIN, Font.PLAIN, Font.PLAIN, -size / 2);
  }

  /** base, sub lowered, mid on the baseline, sup raised, then rest on the baseline. */
  public static void subsup(String base, String sub, String mid, String sup, String rest,
                            Graphics g, int size, int x, int y) {
    x = piece(base, new Font(FACE, Font.PLAIN, size), g, x, y);
    x = piece(sub, new Font(FACE, Font.PLAIN, size - size / 4), g, x, y + size / 3);
    superscripter(mid, sup, rest, g, size, x, y);
  }

  private static void scripted(String base, String script, String rest, Graphics g, int size,
                               int x, int y, int baseStyle, int scriptStyle, int restStyle,
                               int shift) {
    x = piece(base, new Font(FACE, baseStyle, size), g, x, y);
    x = piece(script, new Font(FACE, scriptStyle, size - size / 4), g, x, y + shift);
    piece(rest, new Font(FACE, restStyle, size), g, x, y);
  }

  /** Draws s in font f and returns the x just past it. */
  private static int piece(String s, Font f, Graphics g, int x, int y) {
    if (s.isEmpty()) return x;
    g.setFont(f);
    g.drawString(s, x, y);
    return x + g.getFontMetrics().stringWidth(s);
  }

  /** A filled circle of diameter d centred on (x, y). */
  public static void fillCircle(int x, int y, int d, Graphics g) {
    g.fillOval(x - d / 2, y - d / 2, d, d);
  }

  public static void drawCircle(int x, int y, int d, Graphics g) {
    g.drawOval(x - d / 2, y - d / 2, d, d);
  }

  /** A small filled arrowhead with its base centred on (x, y): 7 points right, 8 left, 6 down. */
  public static void drawArrowtip(int x, int y, int dir, Graphics g) {
    arrowhead(x, y, dir, 6, g);
  }

  /** As drawArrowtip, about 10 px long. */
  public static void drawArrow(int x, int y, int dir, Graphics g) {
    arrowhead(x, y, dir, 10, g);
  }

  private static void arrowhead(int x, int y, int dir, int length, Graphics g) {
    int tipx = dir == 7 ? length : dir == 8 ? -length : 0;
    int tipy = dir == 6 ? length : 0;
    // The base runs across the direction of the tip, half the length to each side of (x, y).
    int halfx = tipy == 0 ? 0 : length / 2;
    int halfy = tipx == 0 ? 0 : length / 2;
    g.fillPolygon(new int[] {x - halfx, x + halfx, x + tipx},
                  new int[] {y - halfy, y + halfy, y + tipy}, 3);
  }

  /** A line of the given width and colour, drawn as PlaneWaveCanvas draws its own. */
  public static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2,
                                   int thick, Color color) {
    PlaneWaveCanvas.drawLineThick(g, x1, y1, x2, y2, thick, color);
  }
}
