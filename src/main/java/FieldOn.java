/*
 * Builds a small panel with a Reset button and two caption-less checkboxes, red and blue, whose
 * subscripted labels are drawn beside them. As in the other panels, paint renders into a lazily
 * created offscreen image through drawGraph and then copies it to the screen. The public time
 * counters start at zero and nothing in this class changes them.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.RenderingHints;

public class FieldOn extends Panel {

  private static final Color bgcolor = Color.white;

  public Checkbox Ebox,Hbox;
  public Button b1;
  public int CurrentTime,TotalTime;

  private Image im;
  private Graphics buf;

  public FieldOn() {

    // construct it
    setLayout(null);
    setBackground(bgcolor);
    b1 = new Button("Reset");
    b1.setBackground(Color.white);
    add(b1);
    b1.setBounds(5,25,50,18);
    

    Ebox=new Checkbox("",null,true);
    Hbox=new Checkbox("",null,true);


    add(Ebox);
    Ebox.setBackground(bgcolor);
    Ebox.setForeground(Color.red);
    add(Hbox);
    Hbox.setBackground(bgcolor);
    Hbox.setForeground(Color.blue);
        
    // Each label is drawn at x+15 from its box (50 and 120), so it sits just right of the 15 px
    // wide checkbox.
    Ebox.setBounds(35,2,15,20);
    Hbox.setBounds(105,2,15,20);

    CurrentTime=0;
    TotalTime=0;

  }

  public void paint(Graphics g) {

    if (im == null) {
      im = createImage(getSize().width,getSize().height);  
      buf = im.getGraphics();
      drawGraph(buf);
    }
    else drawGraph(buf);
    g.drawImage (im,0,0,null);

  } 

  public void update(Graphics g) {
    paint(g);
  }


  public void drawGraph(Graphics g) {

    g.setColor(bgcolor);
    // The buffer is reused, so it is refilled with the background colour before each redraw.
    g.fillRect(0,0,getSize().width-1,getSize().height-1);

    Graphics2D g2d = (Graphics2D) g;  
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    g.setColor(Color.red);
    MaestroG.subscripterSansItalic3("E","x","( t )",g,12,50,14);
    g.setColor(Color.blue);
    MaestroG.subscripterSansItalic3("H","y","( t )",g,12,120,14);

  }


}
