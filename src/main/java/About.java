/*
 * Shows a white "about" panel with a shadowed title banner, several lines of credit text, a framed
 * border and a CLOSE button, all placed by absolute coordinates. paint draws into an offscreen
 * image through drawCanvas and then copies that image to the screen, and update calls paint
 * directly rather than letting AWT clear the background first. The offscreen image is created
 * once, using the panel's size at the first paint. The button reports its clicks to this panel.
 */
import java.awt.BasicStroke;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class About extends Panel implements ActionListener  {

  private static final Color bgcolor = Color.white;
  private static final Font labfont=new Font("SansSerif", Font.PLAIN,12);
  private static final Font symbolfont=new Font("Symbol", Font.PLAIN,12);
  private static final Font normalfont12=new Font("SansSerif", Font.PLAIN,12);
  private static final Font normalfont14=new Font("SansSerif", Font.PLAIN,14);
  private static final Font normalfont16=new Font("SansSerif", Font.PLAIN,16);
  private static final Font normalfont18=new Font("SansSerif", Font.PLAIN,18);
  private static final Font normalfont20=new Font("SansSerif", Font.PLAIN,20);



  private static final Font textfont=new Font("SansSerif", Font.PLAIN,14);
  private static final Font font_one = new Font("Serif",Font.PLAIN,20);
  private static final Font font_two = new Font("Serif",Font.PLAIN,40);

  public TextField epsilon;
  private Paint paint;
  public Button bupdate;
  private Image im;
  private Graphics buf;

  public About() {

    // construct it
    setLayout(null);
    setBackground(bgcolor);
    

    int buttonx=280;
    int buttony=140;
    int buttonwide=70;
    int buttonheight=27;


    bupdate = new Button("CLOSE");
    bupdate.setBackground(new Color(240,240,255));
    add(bupdate);
    bupdate.setBounds(buttonx,buttony,buttonwide,buttonheight); 
    // Two panels sit behind the button, each 1 px larger per side than the one before it: the
    // button is at (280,140) and 70x27, the gray panel at (279,139) and 72x29, and the black panel
    // at (278,138) and 74x31. AWT paints components added earlier on top, so these panels show as
    // a gray and then a black frame.
    Panel ps7 = new Panel();
    ps7.setBackground(Color.lightGray);
    add(ps7);
    ps7.setBounds(buttonx-1,buttony-1,buttonwide+2,buttonheight+2); 
    Panel ps8 = new Panel();
    ps8.setBackground(Color.black);
    add(ps8);
    ps8.setBounds(buttonx-2,buttony-2,buttonwide+4,buttonheight+4);

    


    bupdate.addActionListener(this);
    
    
  }

  @Override
  public void paint(Graphics g) {

    if (im == null) {
      // Created lazily because the panel's size is not known until it is laid out; buf is reused
      // for every later paint.
      im = createImage(getSize().width,getSize().height);  
      buf = im.getGraphics();
      drawCanvas(buf);
    }
    else drawCanvas(buf);
    g.drawImage (im,0,0,null);
  } 
  @Override
  public void update(Graphics g) {
    paint(g);
  }

  public void clear() {
    // getGraphics returns a new context, so it is disposed here; repaint then redraws the content
    // from the buffer.
    Graphics g = getGraphics();
    g.clearRect(0,0,getSize().width,getSize().height);
    g.dispose();
    repaint();
  }

  public void drawCanvas(Graphics g) {

    Graphics2D g2d = (Graphics2D) g;  

    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    // The same buffer is redrawn on every paint, so old content must be wiped first.
    g.clearRect(0,0,getSize().width-1,getSize().height-1);

    

    g.setFont(font_one);
    int rectx=40;
    g.setColor(Color.blue.darker());
    // The blue box is offset 6 px right and down from the white box drawn over it, at (40,34)
    // against (34,28), so it shows as a drop shadow.
    g.fillRect(rectx,34,550,54);
    g.setColor(Color.white);
    g.fillRect(rectx-6,28,550,54);
    g.setColor(Color.black);
    g.drawRect(rectx-6,28,550,54);
    g.setColor(Color.blue.darker());
    String temp_three="Fundamentals of Applied Electromagnetics  - ";
    String temp_four="Sixth Edition";
    MaestroG.subscripter2types(temp_three,"",temp_four,g,18,rectx+10,55+5);

    g.setColor(Color.red.darker());
    g.drawLine(20,220,getSize().width-20,220);
    // Text baselines step by down from 260, giving 260, 290, 320 and 350.
    int down=30;
    int left=60;
    g.setFont(normalfont16);
    g.drawString("Module 5.X - Electron Motion in Static Fields - version 1.0 (October 2009)",left,260);
    g.setColor(Color.blue.darker());
    g.setFont(normalfont14);
    g.drawString("Applet Design: Jordan Lee",left,260+down);
    MaestroG.superscripter("Interactive Java","TM"," platform:  www.interactive-platform.example",g,12,left,260+2*down);
    g.setFont(normalfont12);
    g.drawString("All Rights Reserved",left,260+3*down);

    // The 2 px inner frame is inset 5 px, and the stroke returns to 1 px before the outer outline
    // is drawn on the panel's edge.
    g2d.setStroke(new BasicStroke(2.0f));
    g.drawRect(5,5,getSize().width-10,getSize().height-10);
    g2d.setStroke(new BasicStroke(1.0f));
    g.setColor(Color.black);
    g.drawRect(0,0,getSize().width-1,getSize().height-1);

  }

  public void actionPerformed( ActionEvent evt ) {

    if ( evt.getSource() == bupdate ) {
    }

  }


}
