/*
 * Draws a help page for an electron-motion setup onto a null-layout AWT panel, with a CLOSE button
 * exposed as a public field. Painting is double-buffered. paint creates an off-screen image the
 * size of the panel on its first call. Each call then redraws the whole page into that image
 * through drawCanvas and copies the result to the screen. drawCanvas ends with drawCopyRight,
 * which places its credit block relative to the panel's bottom edge.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {
  private static final Color bgcolor = new Color(255, 255, 245);
  public TextField epsilon;
  /**
   * im and buf are the off-screen image and its Graphics. They are created together on the first
   * paint and reused after that, so the buffer keeps the panel size it had at that moment.
   */
  private Paint paint;
  private Image im;
  private Graphics buf;

  public Button closeIt;

  public Instructions() {
    // With no layout manager, every child must be placed by its own setBounds call, as done below.
    setLayout(null);
    setBackground(bgcolor);

    closeIt = new Button("CLOSE");
    closeIt.setBackground(new Color(240, 240, 255));
    add(closeIt);
    final int buttonx = 430;
    final int buttony = 550;
    final int buttonwide = 70;
    final int buttonheight = 27;
    closeIt.setBounds(buttonx, buttony, buttonwide, buttonheight);
    // Two panels sit behind the button, one and two pixels larger on each side, to draw a light
    // gray and then a black frame. For example, the button is at 430,550 and 70x27, ps7 is at
    // 429,549 and 72x29, and ps8 is at 428,548 and 74x31. The button is added first, so it stays
    // on top of them in AWT z-order.
    Panel ps7 = new Panel();
    ps7.setBackground(Color.lightGray);
    add(ps7);
    ps7.setBounds(buttonx-1, buttony-1, buttonwide+2, buttonheight+2);
    Panel ps8 = new Panel();
    ps8.setBackground(Color.black);
    add(ps8);
    ps8.setBounds(buttonx-2, buttony-2, buttonwide+4, buttonheight+4);
  }

  public void paint(Graphics g) {
    // The buffer is sized on the first paint only. Later calls just redraw into the existing
    // buffer.
    if(im==null) {
      im = createImage(getSize().width, getSize().height);
      buf = im.getGraphics();
      drawCanvas(buf);
    }
    else
      drawCanvas(buf);
    // The page is finished off-screen before this single copy, so it never appears half drawn.
    g.drawImage(im,0,0,null);
  }

  /**
   * The default update clears the panel before calling paint. Calling paint directly skips that
   * clear, because the buffer covers the whole area anyway.
   */
  public void update(Graphics g) { paint(g); }
  
  /**
   * Blanks the on-screen area straight away, then queues a repaint that draws the full page again.
   */
  public void clear() { 
    Graphics g = getGraphics();
    g.clearRect(0,0,getSize().width, getSize().height);
    g.dispose();
    repaint(); 
  }

  public void drawCanvas(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    // Passing width-1 and height-1 leaves the last column and row uncleared.
    g.clearRect(0,0,getSize().width-1,getSize().height-1);
    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.BOLD,16));
    g.drawString("Instructions",15,25);
    //
    //  A) User entered parameters
    //
    g.setColor(Color.red);
    g.setFont(new Font("SansSerif", Font.BOLD,15));
    g.drawString("Input",15,50);
    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.PLAIN,14));
    // Lines are 20 pixels apart. base is the baseline of the first input bullet, at y=70.
    int deltaY = 20;
    String s;
    final int base = 70;

    // Markup tokens come in start/end pairs around the text they affect, for example
    // *subscript*0*end-subscript* around the 0 in x0.
    s = "\u2022 Select the initial location of the "
        +"electron (x*subscript*0*end-subscript*"
        +",y*subscript*0*end-subscript*)";
    STR.displayString(s, g, 15, base);
    s = "\u2022 Select the initial velocity of the electron "
            +"*vbar*u*end-vbar* = *hat*x*end-hat*"
            +"u*subscript*x*end-subscript**subsubscript*0*end-subsubscript*"
            +"+*hat*y*end-hat*"
            +"u*subscript*y*end-subscript**subsubscript*0*end-subsubscript*";
    STR.displayString(s, g, 15, base+deltaY);
    s = "\u2022 Select the electric field *vbar*E*end-vbar* = "
              +"*hat*x*end-hat*E*subscript*x*end-subscript*"
              +"+*hat*y*end-hat*E*subscript*y*end-subscript*";
    STR.displayString(s, g, 15, base+2*deltaY);
    s = "\u2022 Select the magnetic field *vbar*H*end-vbar* = "
              +"*hat*z*end-hat*H*subscript*z*end-subscript*";
    STR.displayString(s, g, 15, base+3*deltaY);
    g.drawString("\u2022 Select the time step between updates",
                 15, base+4*deltaY);
    //
    //  B) Displayed results information
    //
    g.setColor(Color.red);
    g.setFont(new Font("SansSerif", Font.BOLD,15));
    // The heading's baseline is base+8*deltaY = 230. The last input line is at 70+4*20 = 150, so
    // this leaves a gap of several line spacings.
    g.drawString("Displayed Information", 15, base+6*deltaY+2*deltaY);

    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.PLAIN,14));
    STR.displayString("\u2022 Select to observe either:",
                 g, 15, base+7*deltaY+2*deltaY);
    STR.displayString("   (a) the electron motion in the x-y plane with the "
                   +"electric and magnetic", g, 15, base+8*deltaY+2*deltaY);
    STR.displayString("       forces acting on it displayed as red and "
               +"blue arrows, respectively, or",
                  g, 15, base+9*deltaY+2*deltaY);
    STR.displayString("   (b) the trace generated by the moving electron",
                 g, 15, base+10*deltaY+2*deltaY);
    // The offset is 12+2, so this line is at 70+14*20 = 350. That leaves one blank line after the
    // previous entry at 310.
    STR.displayString("\u2022 Select to place the electron inside a closed "
                       +"boundary or in an open", 
                 g, 15, base+12*deltaY+2*deltaY);
    STR.displayString("   boundary", g, 15, base+13*deltaY+2*deltaY);
    drawCopyRight(g);
  }

  public void drawCopyRight(Graphics g) {
    int deltaY = 20;
    // The block starts 70 pixels above the bottom. The three text lines fall at +20, +40 and +60,
    // and the frame runs from +5 down to +80, which is 10 pixels above the panel's bottom edge.
    int startingY = getSize().height - 70;
    int startingX = 0;
    final int DeltaX = 10;
    g.setColor(Color.black);
    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.PLAIN,14));
    FontMetrics fm = g.getFontMetrics();
    g.drawString("Applet Design: Alex Doe", startingX+DeltaX,
                 startingY+deltaY);
            String s = "Interactive Java*superscript*TM*end-superscript* "
                          +"platform: "+" www.wavelab.example";
            STR.displayString(s, g, startingX+DeltaX,startingY+2*deltaY);
    // The width is measured on the text with its markup tokens removed.
    int lineLength 
         = fm.stringWidth("Interactive JavaTM platform: "
                           +" www.wavelab.example");
    // Together with the extra 10 in each drawLine call, the right edge ends up 10 pixels past the
    // text end. For example, a width of 200 gives lineLength 210 and an edge at x=220, while the
    // text ends at 10+200 = 210.
    lineLength += 10;
    g.drawString("All Rights Reserved",
                  startingX+DeltaX, startingY+3*deltaY);
    // Draws only the top and right sides of the frame around the credit lines.
    g.drawLine(startingX, startingY+5, startingX+lineLength+10, startingY+5);
    g.drawLine(startingX+lineLength+10, startingY+5, 
               startingX+lineLength+10, startingY+4*deltaY);
  }

  public void OLDdrawCopyRight(Graphics g) {
    int deltaY = 20;
    int startingY = getSize().height - 60;
    int startingX = 0;
    g.setColor(Color.black);
    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.PLAIN,14));
    FontMetrics fm = g.getFontMetrics();
    startingY += deltaY;
    g.drawString("Applet Design: Sam Roe and " 
                  +"Kim Poe",startingX,startingY+deltaY);
    int lineLength 
         = fm.stringWidth("Applet Design: Sam Roe and "
                           +"Kim Poe");
    lineLength += 10;
    g.drawLine(startingX,startingY+5, startingX+lineLength+10, startingY+5);
    g.drawLine(startingX+lineLength+10, startingY+5, 
               startingX+lineLength+10, startingY+2*deltaY);
  }
}
