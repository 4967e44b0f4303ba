/*
 * Lays out a grey control panel with a group of distance-scale checkboxes and a black-framed
 * horizontal slider, and stores the state object passed to the constructor. paint draws straight
 * to the screen, with no offscreen buffer. It draws a red arrow and a blue arrow that serve as the
 * legend for electric and magnetic force, and a double-headed line labelled W above the
 * checkboxes. Other classes read the public controls and scroll bounds.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;

public class ForcePanel extends Panel {

  PlaneWave_State state;
  protected static final Color bgcolor = new Color(246,246,246);

  protected TextField []text1;
  protected Label []lab1,lab2;
  public Label titlelabel;
  public Button b1;
  public Scrollbar slider1;
  public Checkbox c1,c2,c3,c4,c5;
  public CheckboxGroup cgrid;

  /**
   * With a visible amount of 1, the highest value the slider can reach is SCROLLMAX-1, which is
   * 1000.
   */
  public int SCROLLMIN=750;
  public int SCROLLMAX=1001;
  public int SCROLLMIN2=0;
  public int SCROLLMAX2=20001;
  public int SCROLLMIN3=0;
  public int SCROLLMAX3=2001;

  
  private int SleepTime=50;
 

  protected String titulo="Unknown Title";

  protected static final Font labfont=new Font("SansSerif", Font.PLAIN,12);
  protected static final Font titlefont=new Font("SansSerif", Font.BOLD,16);

  public ForcePanel(PlaneWave_State state) {

    // construct it
    setLayout(null);


    this.state=state;

    setBackground(bgcolor);


    // ======================= CHECK BOXES =================================================

    cgrid = new CheckboxGroup();
    // Because the boxes share cgrid, only one can be selected at a time, and c1 (0.1 m) starts
    // selected.
    c1=new Checkbox("0.1 m",cgrid,true);
    c2=new Checkbox("1 m",cgrid,false);
    c3=new Checkbox("10 m",cgrid,false);
    c4=new Checkbox("100 m",cgrid,false);
    c5=new Checkbox("1 km",cgrid,false);



    add(c1);c1.setFont(new Font("SansSerif", Font.PLAIN,12));
    c1.setBackground(bgcolor);
    c1.setForeground(Color.magenta.darker());
    c1.setBounds(360,20,80,20); 
    c1.setVisible(true);
    add(c2);c2.setFont(new Font("SansSerif", Font.PLAIN,12));
    c2.setBackground(bgcolor);
    c2.setForeground(Color.magenta.darker());
    c2.setBounds(440,20,60,20); 
    c2.setVisible(true);
    add(c3);c3.setFont(new Font("SansSerif", Font.PLAIN,12));
    c3.setBackground(bgcolor);
    c3.setForeground(Color.magenta.darker());
    c3.setBounds(500,20,80,20); 
    c3.setVisible(true);
    // c4 and c5 are configured but not added to the panel
    c4.setFont(new Font("SansSerif", Font.PLAIN,12));
    c4.setBackground(bgcolor);
    c4.setForeground(Color.magenta.darker());
    c4.setVisible(true);
    c5.setFont(new Font("SansSerif", Font.PLAIN,12));
    c5.setBackground(bgcolor);
    c5.setForeground(Color.magenta.darker());
    c5.setVisible(true);

    // The arguments are orientation, value, visible amount, minimum and maximum. The start value
    // is 1001-1-50 = 950, which is 50 below the top value of 1000.
    slider1 = new Scrollbar(Scrollbar.HORIZONTAL,SCROLLMAX-1-SleepTime,1,SCROLLMIN,SCROLLMAX);


    slider1.setBounds(12, 398,150,15);

    add(slider1);
    // The black panel is added after the slider, so it paints beneath it. It is 1 px larger on
    // every side, (11,397) and 152x17 against (12,398) and 150x15, so it shows as a frame.
    Panel p1 = new Panel();
    p1.setBackground(Color.black);
    add(p1);
    p1.setBounds(11,397,152,17);

 
    




  }

  public void paint(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;  
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    // This clears everything except the rightmost two pixel columns.
    g.clearRect(0, 0, getSize().width-2, getSize().height);

  
    g.setColor(Color.black);
    g.setColor(Color.black);
    // The two segments at y=8 span 302 to 590 above the checkboxes. They leave a gap between 425
    // and 465 where the W label is drawn at x=440.
    g.drawLine(302, 8, 425, 8);
    g.drawLine(465, 8, 590, 8);
    MaestroG.drawArrowtip(307, 8, 8, g);
    MaestroG.drawArrowtip(588, 8, 7, g);
    g.setColor(Color.black);
   
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    MaestroG.subscripter("W","","",g,12, 440, 13);
 

    // now draw the E and H force lines and their labels

    g.setColor(Color.red);
    // Each arrow is a shaft plus two 12 px barbs that meet at its tip (60,y), one 4 px above the
    // shaft and one 4 px below; red is at y=10 and blue at y=30.
    MaestroG.drawLineThick(g,10,10,60,10,2,Color.red);
    MaestroG.drawLineThick(g,60,10,48,14,2,Color.red);
    MaestroG.drawLineThick(g,60,10,48,6,2,Color.red);
    MaestroG.drawLineThick(g,10,30,60,30,2,Color.blue);
    MaestroG.drawLineThick(g,60,30,48,34,2,Color.blue);
    MaestroG.drawLineThick(g,60,30,48,26,2,Color.blue);

    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.red);
    // The label baselines are 5 px below each shaft, at 15 and 35.
    MaestroG.subscripter("Electric Force","","",g,12, 70, 15);
    g.setColor(Color.blue);
    MaestroG.subscripter("Magnetic Force","","",g,12, 70, 35);

    g.setColor(Color.magenta.darker());
    // This label sits just left of the checkbox row, which starts at x=360 and y=20.
    MaestroG.subscripter("W  = ","","",g,12, 325, 33);

   



  }








}
