/*
 * Builds a grey menu panel with null layout. It holds an " Envelope" checkbox that starts checked
 * and an unlabeled checkbox that starts checked but hidden. Its controls are public fields. paint
 * fills the panel with the background colour and turns on antialiasing.
 */
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;

public class PlaneWaveMenuPanel extends Panel {
  private static final Color bgcolor = new Color(236,236,236);
  public Checkbox  EHbox;
  public Checkbox SDbox;
  public boolean show_delta;
  public Scrollbar slider1;
  /**
   * The slider has a visible amount of 1, so its values run from 750 up to SCROLLMAX minus 1,
   * which is 1000. It starts at 950.
   */
  public int SCROLLMIN = 750;
  public int SCROLLMAX = 1001;
  public Choice c1;

  public PlaneWaveMenuPanel() {
    setLayout(null);
    setBackground(bgcolor);
    show_delta=false;

    EHbox=new Checkbox(" Envelope",null,true);
    // This box is placed just right of the Envelope box, at x=120, and is set invisible below.
    SDbox=new Checkbox("",null,true);
    SDbox.setVisible(false);
    add(EHbox);
    EHbox.setBackground(bgcolor);
    add(SDbox);
    SDbox.setBackground(bgcolor);
  
    EHbox.setBounds(20,29,100,20);
    SDbox.setBounds(120,29,20,20);
    slider1 = new Scrollbar(Scrollbar.HORIZONTAL, 950,1,SCROLLMIN,SCROLLMAX);
    slider1.setBounds(7,28,190,15);
    Panel p1=new Panel();
    p1.setBackground(Color.black);
    p1.setBounds(6,27,192,17);
  }

  public void paint(Graphics g) {
    g.setColor(bgcolor);
    // Filling to width-1 and height-1 leaves the last column and row unpainted.
    g.fillRect(0,0,getSize().width-1, getSize().height-1); 
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.black);
  }
}
