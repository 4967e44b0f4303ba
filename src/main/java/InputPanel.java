/*
 * An AWT control panel that edits a shared PlaneWave_State object and draws the current parameters
 * beside its controls. Sliders set the initial position and velocity, mass, charge, the Ex, Ey and
 * Hz field values and the time step. Checkboxes choose the particle type and the boundary mode,
 * and the < and > buttons move the field sliders one step at a time. Each handler works the same
 * way: it turns the control value into a physical value, writes it into the state, calls
 * state.ignition(), then repaints. Painting goes through an off-screen image, and drawCanvas reads
 * the state back to show each value as text.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * One object handles its own button, slider and checkbox events, so every handler finds the
 * control that fired by comparing evt.getSource() with the fields below.
 */
public class InputPanel extends Panel
    implements ActionListener, AdjustmentListener, ItemListener {

 // reference to state
 PlaneWave_State state; 

 protected static final Color bgcolor = new Color(246,246,246);
 /**
  * Nine text fields, matched by index to DValue; only indexes 0 to 6 are given a position in the
  * constructor.
  */
 protected TextField text1[];
 protected Label lab1[];
 protected Label lab2[];
 public Label titlelabel;
 public Button b1;		 // alterar valores
 public Button about;            // informacoes
 /**
  * Off-screen image and its Graphics, created on the first paint and reused for every later paint.
  */
 private Image im;
 private Graphics buf;
 public Scrollbar slider1; // animation speed
 public Scrollbar sliderx0;
 public Scrollbar slidery0;
 public Scrollbar slidervx0;
 public Scrollbar slidervy0;
 public Scrollbar slidermass;
 public Scrollbar slidercharge;
 public Scrollbar sliderEx;
 public Scrollbar sliderEy;
 public Scrollbar sliderHz;
 public Scrollbar sliderTime1, sliderTime2;
 public Checkbox c1,c2,c3, c_trace, c_field;
 public CheckboxGroup cgrid;
 public Checkbox c_open, c_closed;
 public CheckboxGroup cbound;
 /**
  * Scrollbar bounds, passed as (minimum, maximum) with a visible amount of 1, so the highest
  * reachable value is maximum minus 1: 750..1000, 0..20000 and 0..1000.
  */
 public int SCROLLMIN=750;
 public int SCROLLMAX=1001;
 public int SCROLLMIN2=0;
 public int SCROLLMAX2=20001;
 public int SCROLLMIN3=0;
 public int SCROLLMAX3=1001;
 public Button b2a,b2b;		 
 public Button b3a,b3b;		 
 public Button b4a,b4b;		 
 /**
  * Used only to set the starting value of slider1: 1001 - 1 - 50 = 950.
  */
 private int SleepTime = 50; 
 protected String titulo = "Unknown Title";
 protected String nome[];
 protected String unidade[];
 protected static final Font labfont = new Font("SansSerif",Font.PLAIN,12);
 protected static final Font titlefont = new Font("SansSerif",Font.BOLD,16);
 /**
  * Numbers parsed from text1; each stays 0.0 until the b1 branch of actionPerformed parses the
  * fields.
  */
 protected double DValue[];
 protected int indexsize = 9;

 /**
  * Builds every control with absolute bounds and registers this panel as its listener; the
  * constructor does not write to the state.
  */
 public InputPanel(PlaneWave_State s) {
  // With no layout manager, the setBounds call on each component is the only thing that places it.
  setLayout(null);

  state=s;

  DValue = new double[indexsize];
  text1  = new TextField[indexsize];
  for(int i = 0; i < indexsize; i++) {
   DValue[i] = 0.0;
   text1[i]  = new TextField("0.0",8);  
  }

  setBackground(bgcolor);

  int startx = 184;
  int starty = 40;
  int textwidth = 60;
  int textheight = 20;
  int yplus = 25;
  text1[0].setBounds(startx,starty,textwidth,textheight);     
  starty += yplus;
  text1[1].setBounds(startx,starty,textwidth,textheight);      
  starty += yplus;
  text1[2].setBounds(startx,starty,textwidth,textheight);  
  starty += yplus;  
  text1[3].setBounds(startx,starty,textwidth,textheight);  
  starty += yplus; 
  text1[4].setBounds(startx,starty,textwidth,textheight); 
  starty += yplus;
  text1[5].setBounds(startx,starty,textwidth,textheight);      
  starty += yplus;
  text1[6].setBounds(startx,starty,textwidth,textheight);      
  starty += yplus; 

  starty += yplus + 93;

  about = new Button("Instructions");
  about.setBackground(Color.white);
  about.setBounds(startx,376,100,textheight);
  add(about);


  c_field = new Checkbox("Show Fields",true); // initially, checked
  add(c_field);
  c_field.setFont(new Font("SansSerif",Font.PLAIN,12));
  c_field.setBackground(bgcolor);
  c_field.setForeground(Color.red.darker());
  c_field.setBounds(90,5,100,20);
  c_field.setVisible(true); 

  c_trace = new Checkbox("Show Trace",false); // initially, unchecked
  add(c_trace);
  c_trace.setFont(new Font("SansSerif",Font.PLAIN,12));
  c_trace.setBackground(bgcolor);
  c_trace.setForeground(Color.red.darker());
  c_trace.setBounds(200,5,100,20);
  c_trace.setVisible(true);


  cgrid = new CheckboxGroup();
  c1 = new Checkbox("electron",cgrid,true);// initially, electron is chosen
  c2 = new Checkbox("proton",cgrid,false);
  c3 = new Checkbox("neutron",cgrid,false);
  c1.setFont(new Font("SansSerif",Font.PLAIN,12));
  c1.setBackground(bgcolor);
  c1.setForeground(Color.red.darker());
  c1.setBounds(20,165,80,20);
  c1.setVisible(true);

  c2.setFont(new Font("SansSerif",Font.PLAIN,12));
  c2.setBackground(bgcolor);
  c2.setForeground(Color.magenta.darker());
  c2.setBounds(120,165,80,20);
  c2.setVisible(true);

  c3.setFont(new Font("SansSerif",Font.PLAIN,12));
  c3.setBackground(bgcolor);
  c3.setForeground(Color.black);
  c3.setBounds(220,165,80,20);
  c3.setVisible(true);

  cbound = new CheckboxGroup();
  c_open = new Checkbox("open boundary",cbound,false);
  c_closed = new Checkbox("closed boundary",cbound,true);

  add(c_closed);
  c_closed.setFont(new Font("SansSerif",Font.PLAIN,12));
  c_closed.setBackground(bgcolor);
  c_closed.setForeground(Color.red.darker());
  c_closed.setBounds(170,240,150,20);
  c_closed.setVisible(true);

  add(c_open);
  c_open.setFont(new Font("SansSerif",Font.PLAIN,12));
  c_open.setBackground(bgcolor);
  c_open.setForeground(Color.red.darker());
  c_open.setBounds(170,260,150,20);
  c_open.setVisible(true); 

  // Animation speed slider running from 750 to 1000, starting at 950. No listener is registered on
  // it here, so other code has to read its value.
  slider1=new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAX - 1-SleepTime, 1 , SCROLLMIN , SCROLLMAX );
  slider1.setBounds(12,378,150,15);  
  slider1.setBackground(Color.white);  
  add(slider1);
  Panel p1=new Panel(); // black edge
  p1.setBackground(Color.black);
  add(p1);
  // Each frame Panel is 2 pixels larger than its slider and offset by 1 pixel, which leaves a
  // 1-pixel border. The slider is added first, so it sits above its frame in AWT z-order.
  p1.setBounds(11,377,152,17);

  // Position sliders start at (20001-1)/2 = 10000, the value the handler maps to 0. Any value v
  // gives Deltax*(v-10000).
  sliderx0=new Scrollbar(Scrollbar.HORIZONTAL, 
                        (SCROLLMAX2-1)/2+0  , 1 , SCROLLMIN2 , SCROLLMAX2 );
  sliderx0.setBounds(12,50,120,15);  
  sliderx0.setBackground(Color.white);  
  add(sliderx0);
  Panel px=new Panel(); // black edge
  px.setBackground(Color.black);
  add(px);
  px.setBounds(11,49,122,17); 

  slidery0=new Scrollbar(Scrollbar.HORIZONTAL,
                        (SCROLLMAX2-1)/2+0 , 1 , SCROLLMIN2 , SCROLLMAX2 );
  slidery0.setBounds(162,50,120,15);  
  slidery0.setBackground(Color.white);  
  add(slidery0);
  Panel py=new Panel(); // black edge
  py.setBackground(Color.black);
  add(py);
  py.setBounds(161,49,122,17);

  // Velocity sliders start 1000 steps above centre (11000), which the handler maps to
  // Deltavx*1000.
  slidervx0=new Scrollbar(Scrollbar.HORIZONTAL, 
                        (SCROLLMAX2-1)/2+1000 , 1 , SCROLLMIN2 , SCROLLMAX2 );
  slidervx0.setBounds(12,95,120,15);  
  slidervx0.setBackground(Color.white);  
  add(slidervx0);
  Panel pvx=new Panel(); // black edge
  pvx.setBackground(Color.black);
  add(pvx);
  pvx.setBounds(11,94,122,17); 

  slidervy0=new Scrollbar(Scrollbar.HORIZONTAL,
                        (SCROLLMAX2-1)/2+1000 , 1 , SCROLLMIN2 , SCROLLMAX2 );
  slidervy0.setBounds(162,95,120,15);  
  slidervy0.setBackground(Color.white);  
  add(slidervy0);
  Panel pvy=new Panel(); // black edge
  pvy.setBackground(Color.black);
  add(pvy);
  pvy.setBounds(161,94,122,17); 

  // Mass slider covers 1..10 and starts at 1. Charge slider covers 0..20 and starts at 9, which
  // the handler maps to 9-10 = -1.
  slidermass=new Scrollbar(Scrollbar.HORIZONTAL,
                        1 , 1 , 1 , 11 );
  slidermass.setBounds(12,140,120,15);  
  slidermass.setBackground(Color.white);  
  Panel pvm=new Panel(); // black edge
  pvm.setBackground(Color.black);
  pvm.setBounds(11,139,122,17); 

  slidercharge=new Scrollbar(Scrollbar.HORIZONTAL,
                        9 , 1 , 0 , 21 );
  slidercharge.setBounds(162,140,120,15);  
  slidercharge.setBackground(Color.white);  
  Panel pvc=new Panel(); // black edge
  pvc.setBackground(Color.black);
  pvc.setBounds(161,139,122,17);

  // Step buttons for the field sliders: the b2 pair moves sliderEx, the b3 pair sliderEy and the
  // b4 pair sliderHz.
  b2a = new Button("<");
  b2a.setBackground(bgcolor);
  b2b = new Button(">");
  b2b.setBackground(bgcolor);

  b3a = new Button("<");
  b3a.setBackground(bgcolor);
  b3b = new Button(">");
  b3b.setBackground(bgcolor);

  b4a = new Button("<");
  b4a.setBackground(bgcolor);
  b4b = new Button(">");
  b4b.setBackground(bgcolor);

  add(b2a);
  add(b2b);
  add(b3a);
  add(b3b);
  add(b4a);
  add(b4b);

  // Each < button sits at the left end of its slider's bounds, and each > button sits 106 pixels
  // to the right.
  b2a.setBounds(12,215,14,15);
  b2b.setBounds(12+106,215,14,15);
 
  b3a.setBounds(12+150,215,14,15);
  b3b.setBounds(162+106,215,14,15);

  b4a.setBounds(12,260,14,15);
  b4b.setBounds(12+106,260,14,15);

  // Field sliders cover 0..1000 and start at 500+100 = 600. The handler computes 0.01*(v-500), so
  // the start is 1.0 and the full span is -5.0..+5.0 in steps of 0.01.
  sliderEx=new Scrollbar(Scrollbar.HORIZONTAL,
                        (SCROLLMAX3 - 1)/2+100 , 1 , SCROLLMIN3 , SCROLLMAX3 );
  sliderEx.setBounds(12,215,120,15);  
  sliderEx.setBackground(Color.white);  
  add(sliderEx);
  Panel pEx=new Panel(); // Red edge
  pEx.setBackground(Color.red);
  add(pEx);
  pEx.setBounds(11,214,122,17); 

  sliderEy=new Scrollbar(Scrollbar.HORIZONTAL,
                        (SCROLLMAX3 - 1)/2+100 , 1 , SCROLLMIN3 , SCROLLMAX3 );
  sliderEy.setBounds(162,215,120,15);  
  sliderEy.setBackground(Color.white);  
  add(sliderEy);
  Panel pEy=new Panel(); // Red edge
  pEy.setBackground(Color.red);
  add(pEy);
  pEy.setBounds(161,214,122,17);

  sliderHz=new Scrollbar(Scrollbar.HORIZONTAL,
                        (SCROLLMAX3 - 1)/2+100 , 1 , SCROLLMIN3 , SCROLLMAX3 );
  sliderHz.setBounds(12,260,120,15);  
  sliderHz.setBackground(Color.white);  
  add(sliderHz);
  Panel pHz=new Panel(); // Blue edge
  pHz.setBackground(Color.blue);
  add(pHz);
  pHz.setBounds(11,259,122,17);

  // Time-step mantissa slider covering 0..89, which gives mantissas 1.0 to 9.9 in steps of 0.1.
  sliderTime1=new Scrollbar(Scrollbar.HORIZONTAL,
                        0 , 1 , 0 , 90 );
  sliderTime1.setBounds(12,295,120,15);  
  sliderTime1.setBackground(Color.white);  
  add(sliderTime1);
  Panel pT1=new Panel(); // Green edge
  pT1.setBackground(Color.green);
  add(pT1);
  pT1.setBounds(11,294,122,17);

  // Time-step exponent slider covering 1..20, which gives 10^-(21-v), from 10^-20 up to 10^-1. It
  // starts at 12, so the exponent starts at -9.
  sliderTime2=new Scrollbar(Scrollbar.HORIZONTAL,
                        12 , 1 , 1 , 21 );
  sliderTime2.setBounds(12,313,120,15);  
  sliderTime2.setBackground(Color.white);  
  add(sliderTime2);
  Panel pT2=new Panel(); // Green edge
  pT2.setBackground(Color.green);
  add(pT2);
  pT2.setBounds(11,312,122,17);

  Panel pLine=new Panel(); // Black separating strip
  pLine.setBackground(Color.black);
  add(pLine);
  pLine.setBounds(0,187,306,1);

  // Listeners are registered only after all the controls exist, so no handler can run against a
  // field that has not been built.
  about.addActionListener(this);

  c1.addItemListener(this);
  c2.addItemListener(this);
  c3.addItemListener(this);

  c_open.addItemListener(this);
  c_closed.addItemListener(this); 

  sliderx0.addAdjustmentListener(this);
  slidery0.addAdjustmentListener(this);
  slidervx0.addAdjustmentListener(this);
  slidervy0.addAdjustmentListener(this);
  slidermass.addAdjustmentListener(this);
  slidercharge.addAdjustmentListener(this);
  sliderEx.addAdjustmentListener(this);
  sliderEy.addAdjustmentListener(this);
  sliderHz.addAdjustmentListener(this);
  sliderTime1.addAdjustmentListener(this);
  sliderTime2.addAdjustmentListener(this);

  b2a.addActionListener(this);
  b2b.addActionListener(this);
  b3a.addActionListener(this);
  b3b.addActionListener(this);
  b4a.addActionListener(this);
  b4b.addActionListener(this);

 }

 // Paint
 public void paint(Graphics g) {
  // The buffer is created at the panel's size on the first paint and kept after that, so a later
  // resize does not change its size.
  if (im == null) {
   im = createImage(getSize().width, getSize().height );
   buf= im.getGraphics();  
   drawCanvas(buf);
  } else {
   drawCanvas(buf);
  }
  g.drawImage(im, 0, 0, null);
 }

 /**
  * The default update clears the background before painting. Going straight to paint lets the
  * buffered image replace the whole area in one draw.
  */
 public void update(Graphics g) {
  paint(g);
 }

 public void drawCanvas(Graphics g) {

  // The cast assumes a Graphics2D context, which both the buffer's graphics and the normal AWT
  // paint graphics provide.
  Graphics2D g2d = (Graphics2D) g;  
  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                       RenderingHints.VALUE_ANTIALIAS_ON); 

  g.clearRect(0,0,getSize().width-2,getSize().height);

  int startx = 12; 
  int starty = 40; 

  int yplus = 25;
 
  // title with a grey shadow behind it
  g.setColor(Color.gray);
  // The title is drawn twice: first in gray shifted one pixel right and down, then in dark red,
  // which leaves a shadow behind it.
  MaestroG.subscripterBold("Input","","",g,14,startx + 1,startx + 6);
  g.setColor(Color.red.darker());
  MaestroG.subscripterBold("Input","","",g,14,startx,startx + 5);


  // initial condition parameters
  g.setColor(Color.blue.darker()); 
  // Shows the initial values kept in the state, not the raw slider positions, so the text follows
  // whatever the handlers last stored.
  MaestroG.subscripter("x","0"," = " 
              + MaestroA.rounder(state.xpos_0,4)
              + " [ m ]",g,12,startx,starty);
  MaestroG.subscripter("y","0"," = " 
              + MaestroA.rounder(state.ypos_0,4)
              + " [ m ]",g,12,startx + 150,starty);
  starty = 85;
  MaestroG.subsup("u","x 0"," = " 
              + MaestroA.rounder(state.vx_0,4)
              + " x 10","5","m/s",g,12,startx,starty);
  MaestroG.subsup("u","y 0"," = " 
              + MaestroA.rounder(state.vy_0,4)
              + " x 10","5","m/s",g,12,startx + 150,starty); 

  // line separating initial condition parameters and particle specifications
  g.setColor(Color.black);
  g.drawLine(0,120,getSize().width,120);
  starty = 157;
  

  // specific information on the particle type being considered
  if (state.particle == 1) {
   // The mass and charge text for each particle type is fixed here and does not come from
   // state.mass or state.charge. Types 1, 2 and 3 match the electron, proton and neutron
   // checkboxes.
   g.setColor(Color.red.darker()); 
   MaestroG.subscripter("Electron","","",g,12,startx + 10,starty - 20);
   MaestroG.superscripter("mass = 9.10938188 x 10","-31"," [ Kg ]" ,g,12,startx + 10,starty);
   MaestroG.superscripter("charge = - 1.60217646 x 10","-19"," [ C ] " ,g,12,startx + 10,starty + 20);
  }
  else if (state.particle == 2) {
   g.setColor(Color.magenta.darker()); 
   MaestroG.superscripter("mass = 1.67262158 x 10","-27"," [ Kg ]" ,g,12,startx + 10,starty);
   MaestroG.superscripter("charge = 1.60217646 x 10","-19"," [ C ] " ,g,12,startx + 10,starty + 20);
  }
  if (state.particle == 3) {
   g.setColor(Color.black); 
   MaestroG.superscripter("mass = 1.67492729 x 10","-27"," [ Kg ]" ,g,12,startx + 10,starty);
   MaestroG.superscripter("charge = 0.0",""," [ C ] " ,g,12,startx + 10,starty + 20);
  }

   starty = 205; 
   g.setColor(Color.black); 
   g.setColor(Color.red); 
   MaestroG.subscripter("E","x"," = " 
              + MaestroA.rounder(state.Ex,4)
              + " [ V /m ]",g,12,startx + 10,starty);
   MaestroG.subscripter("E","y"," = " 
              + MaestroA.rounder(state.Ey,4)
              + " [ V /m ]",g,12,startx + 160,starty);
   starty = 250; 
   g.setColor(Color.blue);
   MaestroG.subscripter("H","z"," = " 
              + MaestroA.rounder(state.Hz,4)
              + " [ A /m ]",g,12,startx + 10,starty);
   g.setColor(Color.black);
   g.drawLine(0,285,getSize().width,285);
   starty = 305;
   g.setColor(Color.green.darker());
   MaestroG.subscripter("Time step","","",g,12,startx + 145,starty);
   starty = 320;
   // Recomputes Δt from both time sliders in the same way the handler does. For example,
   // sliderTime1 = 5 and sliderTime2 = 12 show 1.5 x 10^-9.
   MaestroG.superscripter("\u0394 t = " 
                 + MaestroA.rounder(1.0 + 0.1*sliderTime1.getValue(),2)
                 + " x 10","-" + (int) (21.0 - sliderTime2.getValue()),
                 " [s]",g,13,startx + 145,starty);
   g.setColor(Color.blue.darker());
   MaestroG.subscripter("Maximum recommended time step","","",g,12,20,345);
   // The recommended step comes from state.mantissa and state.exponent, which this class never
   // sets.
   MaestroG.superscripter("\u0394 t = " + state.mantissa + " x 10","" + state.exponent,
                 " [s]",g,13,20,363);


  // frame around the Instructions button and label of slider1
  int textwidth = 80;
  int textheight = 20;
  starty = 10*yplus + 85;
  startx = 180;
  // The frame lies 3 pixels outside the Instructions button's bounds (184,376,100x20) and is drawn
  // in the colour still active from the previous text.
  g.drawRect(startx + 1,373,textwidth+24,textheight+5);
  g.setColor(Color.black);
  MaestroG.subscripter("Animation speed","","",g,10,45,405);

  g.setColor(Color.blue.darker());
  MaestroG.drawArrowtip(20,400,8,g); 
  MaestroG.drawArrowtip(27,400,8,g);
  g.setColor(Color.red.darker());
  MaestroG.drawArrowtip(147,400,7,g);
  MaestroG.drawArrowtip(154,400,7,g);


 }

 // Scroll bar
 public void adjustmentValueChanged( AdjustmentEvent evt ){ 

   // The branches are separate ifs, not else-ifs. One event has one source, so at most one branch
   // runs.
   if (evt.getSource() == sliderx0) {
    // Moving the start point also resets the current and previous x and y positions to their
    // initial values, so the run begins again at the new point. For example, v = 10050 gives
    // Deltax*50.
    state.xpos_0 = MaestroA.rounder(state.Deltax*(sliderx0.getValue() - (SCROLLMAX2-1)/2.0),5);
    state.xpos = state.xpos_0;
    state.xpos_old = state.xpos_0;
    state.ypos = state.ypos_0;
    state.ypos_old = state.ypos_0;
    state.ignition();
    repaint();
   }
   if (evt.getSource() == slidery0) {
    state.ypos_0 = MaestroA.rounder(state.Deltax*(slidery0.getValue() - (SCROLLMAX2-1)/2.0),5);
    state.ypos = state.ypos_0;
    state.ypos_old = state.ypos_0;
    state.xpos = state.xpos_0;
    state.xpos_old = state.xpos_0;
    state.ignition();
    repaint();

   }
   if (evt.getSource() == slidervx0) {
    // Both velocity sliders use Deltavx as their step. Only the velocity is reset here; the
    // positions keep their current values.
    state.vx_0 = MaestroA.rounder(state.Deltavx*(slidervx0.getValue() - (SCROLLMAX2-1)/2.0),5);
    state.vx = state.vx_0;
    state.vx_old = state.vx_0;
    state.ignition();
    repaint();
   }
   if (evt.getSource() == slidervy0) {
    state.vy_0 = MaestroA.rounder(state.Deltavx*(slidervy0.getValue() - (SCROLLMAX2-1)/2.0),5);
    state.vy = state.vy_0;
    state.vy_old = state.vy_0;
    state.ignition();
    repaint();
   }
   if (evt.getSource() == slidermass) {
    // Mass takes the slider value directly, from 1 to 10.
    state.mass = MaestroA.rounder(slidermass.getValue(),2);
    state.ignition();
    repaint();
   }
   if (evt.getSource() == slidercharge) {
    // Charge is centred on slider value 10, so the range 0..20 gives -10..+10.
    state.charge = MaestroA.rounder(slidercharge.getValue() - 10.0,5);
    state.ignition();
    repaint();
   }
   if (evt.getSource() == sliderEx) {
    // Ex, Ey and Hz all use the same mapping, 0.01*(v-500). For example, v = 450 gives -0.5.
    state.Ex = 0.01*MaestroA.rounder(sliderEx.getValue() - (SCROLLMAX3-1)/2.0,5);
    state.ignition();
    repaint();
   }
   if (evt.getSource() == sliderEy) {
    state.Ey = 0.01*MaestroA.rounder(sliderEy.getValue() - (SCROLLMAX3-1)/2.0,5);
    state.ignition();
    repaint();
   }
   if (evt.getSource() == sliderHz) {
    state.Hz = 0.01*MaestroA.rounder(sliderHz.getValue() - (SCROLLMAX3-1)/2.0,5);
    state.ignition();
    repaint();
   }
   if (evt.getSource() == sliderTime1) {
    // Either time slider rebuilds dt from both sliders, so changing one keeps the other's part.
    // For example, 0 and 12 give 1.0e-9 s.
    state.dt = MaestroA.rounder(1.0 + 0.1*sliderTime1.getValue(),5)
               *Math.pow(10.0,-(21.0-sliderTime2.getValue()));
    state.ignition();
    repaint();
   }
   if (evt.getSource() == sliderTime2) {
    state.dt = MaestroA.rounder(1.0 + 0.1*sliderTime1.getValue(),5)
               *Math.pow(10.0,-(21.0-sliderTime2.getValue()));
    state.ignition();
    repaint();
   }
 }

 // handle Checkboxes
 public void itemStateChanged ( ItemEvent evt ) {
  // The particle checkboxes share one CheckboxGroup and the boundary checkboxes share another. The
  // two chains are tested independently because an event comes from a single checkbox.
  if (evt.getSource() == c1) {
   state.particle = 1;
   repaint();
  }
  else if (evt.getSource() == c2) {
   state.particle = 2;
   repaint();
  }
  else if (evt.getSource() == c3) {
   state.particle = 3;
   repaint();
  }
  if (evt.getSource() == c_open) {
   // This handler changes only IsOpen and does not call ignition, unlike the slider handlers.
   state.IsOpen = true;
   repaint();
  }
  else if (evt.getSource() == c_closed) {
   state.IsOpen = false;
   repaint();
  } 
 }

 public void actionPerformed( ActionEvent evt ) {	 
  // Parses all nine text fields into DValue. Text that Double.valueOf cannot parse throws
  // NumberFormatException, and the later fields are then left unparsed.
  if (evt.getSource() == b1) {
   for (int i=0; i<indexsize; i++) {
    DValue[i] = (Double.valueOf(text1[i].getText())).doubleValue();
   }
  } 
  if (evt.getSource() == b2a) {
   // Scrollbar.setValue clamps the value to the slider's range and does not fire an
   // AdjustmentEvent. That is why each button branch repeats the slider handler's mapping and the
   // ignition call itself. At 0, the < button leaves the value at 0.
   sliderEx.setValue(sliderEx.getValue() - 1);
   state.Ex = 0.01*MaestroA.rounder(sliderEx.getValue() - (SCROLLMAX3-1)/2.0,5);
   state.ignition();
   repaint();
  } 
  if (evt.getSource() == b2b) {
   sliderEx.setValue(sliderEx.getValue() + 1);
   state.Ex = 0.01*MaestroA.rounder(sliderEx.getValue() - (SCROLLMAX3-1)/2.0,5);
   state.ignition();
   repaint();
  } 
  if (evt.getSource() == b3a) {
   sliderEy.setValue(sliderEy.getValue() - 1);
   state.Ey = 0.01*MaestroA.rounder(sliderEy.getValue() - (SCROLLMAX3-1)/2.0,5);
   state.ignition();
   repaint();
  } 
  if (evt.getSource() == b3b) {
   sliderEy.setValue(sliderEy.getValue() + 1);
   state.Ey = 0.01*MaestroA.rounder(sliderEy.getValue() - (SCROLLMAX3-1)/2.0,5);
   state.ignition();
   repaint();
  } 
  if (evt.getSource() == b4a) {
   sliderHz.setValue(sliderHz.getValue() - 1);
   state.Hz = 0.01*MaestroA.rounder(sliderHz.getValue() - (SCROLLMAX3-1)/2.0,5);
   state.ignition();
   repaint();
  } 
  if (evt.getSource() == b4b) {
   sliderHz.setValue(sliderHz.getValue() + 1);
   state.Hz = 0.01*MaestroA.rounder(sliderHz.getValue() - (SCROLLMAX3-1)/2.0,5);
   state.ignition();
   repaint();
  } 

 }

 /**
  * Returns the last parsed value, or 0.0 if the fields were never parsed. An index outside 0..8
  * throws ArrayIndexOutOfBoundsException.
  */
 public double getValue(int i) {
  return DValue[i];
 }

 /**
  * Changes only the displayed text. DValue[i] keeps its old value until the fields are parsed
  * again.
  */
 public synchronized void setValue(double D,int i) {
  text1[i].setText(String.valueOf(D));
 }
}
