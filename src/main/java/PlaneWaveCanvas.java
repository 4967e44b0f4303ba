/*
 * Shows a draggable probe point on a square 600-pixel grid, with field arrows drawn from the
 * values in a shared PlaneWave_State. Mouse presses, releases, clicks and drags clamp the pointer
 * to the canvas, turn it into physical coordinates around the centre pixel, and write them into
 * the state, but only while the reset flag is set. Full repaints go through paint, which draws
 * into an offscreen image and then copies it to the screen. In dynamic mode, update draws straight
 * onto the screen instead: it erases the previous dot, draws the new one and redraws the axes.
 * Outside code feeds physical positions and mapping bounds through the synchronized setters, then
 * calls ignition to turn them into the pixel fields that painting reads.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;

public class PlaneWaveCanvas extends Canvas implements MouseListener, MouseMotionListener, ItemListener{
  /**
   * Shared model: its field components, Hz, particle mode and vx are read when drawing, and its
   * probe coordinates are written by mouse placement.
   */
  PlaneWave_State state;
  /**
   * Its sliderx0 and slidery0 are moved to match a probe placed by press, release or click.
   */
  InputPanel inputpanel;

  private static final Color bgcolor = new Color(255,255,255); //Cor do fundo do plot

  /**
   * Physical window that ignition maps onto the canvas pixel range; it starts at plus or minus 0.1
   * on both axes.
   */
  public double xnewmax, xnewmin, ynewmax, ynewmin;

  /**
   * Physical current position stored by setPositions and read only by ignition; mouse placement
   * writes state.xpos instead.
   */
  public double xpos, ypos;

  int yshift = 250;

  // Dimensions of the interior of the drawing canvas

  private int LeftMargin = 90;

  private int RightMargin = 85;

  private int TopMargin = 60;

  private int BottomMargin = 210;

  /**
   * Offscreen image and its graphics, created once on the first paint at the size the canvas had
   * then; every later full paint reuses them.
   */
  private Image im;
  private Graphics buf;

  /**
   * Set to 300, half of the 600-pixel bound that the mouse handlers clamp to, so physical zero
   * sits in the middle of the canvas.
   */
  public int x_Center, y_Center; // Center to be used in coordinate transformations

  private double xpos_old, ypos_old;

  /**
   * Pixel positions: xxpos/yypos is the probe dot, the _old pair is the dot that dynamic update
   * erases, and the _0 pair is the red start marker from drawStart.
   */
  private int xxpos, yypos, xxpos_old, yypos_old, xxpos_0, yypos_0;

  /**
   * Only IsTraceOn, IsFieldOn, IsCleanUpOn, IsDynamic and IsReset are read by the drawing and
   * mouse code; the others are only stored.
   */
  private boolean IsTraceOn, IsFieldOn, IsCleanUpOn, IsDynamic, IsStop, IsStart, IsReset;

  public PlaneWaveCanvas ( PlaneWave_State state_, InputPanel inputpanel_ )
  {
      this.setBackground(bgcolor);

      state = state_;
      inputpanel = inputpanel_;

      IsTraceOn = false;
      IsFieldOn = true;
      IsCleanUpOn = false;
      IsDynamic = false;
      IsStop = true;
      IsStart = false;
      // Reset starts on, so the probe can be placed by mouse as soon as the canvas is shown.
      IsReset = true;

      x_Center = 300;  // central pixel of canvas
      y_Center = 300;

      xnewmax = 0.1;
      xnewmin = -0.1;
      ynewmax = 0.1;
      ynewmin = -0.1;

      this.xpos = 0.;
      this.ypos = 0.;

      // The canvas listens to its own mouse events, so no outside wiring is needed for probe
      // placement.
      addMouseListener(this);
      addMouseMotionListener(this);
  }

  /**
   * Dragging moves the probe without updating the input panel sliders; only press, release and
   * click do that.
   */
  public void mouseDragged (MouseEvent evt){
       dragProbe(evt);
  }

  public void mouseMoved (MouseEvent evt){
  }

  public void mouseClicked(MouseEvent evt){
       placeProbe(evt);
  }

  public void mouseEntered(MouseEvent evt){
  }

  public void mouseExited(MouseEvent evt){
  }

  /**
   * Press, release and click all run placeProbe, so one click places the probe up to three times;
   * each run recomputes everything from that event's pixel.
   */
  public void mousePressed(MouseEvent evt){
       placeProbe(evt);
  }

  public void mouseReleased(MouseEvent evt){
       placeProbe(evt);
  }

  /**
   * No item events change anything here, and the constructor does not register this canvas as an
   * ItemListener.
   */
  public void itemStateChanged(ItemEvent evt)
  {
  }

  private void placeProbe (MouseEvent evt)
  {
    int x = evt.getX();
    int y = evt.getY();

    // The first branch is left empty on purpose so interior points pass through unchanged; the
    // other branches clamp each axis to 0..600. For example, (-20, 650) becomes (0, 600), and (0,
    // 300) reaches the x <= 0 branch and stays as it is.
    if (x< 600 & x> 0 & y< 600 & y > 0){
    }else if (x <= 0 & y <= 0){
      x = 0;
      y = 0;
    }else if (x <= 0 & y >= 600){
      x = 0;
      y = 600;
    }else if (x >= 600 & y <= 0){
      x = 600;
      y = 0;
    }else if (x >= 600 & y >= 600){
      x = 600;
      y = 600;
    }else if (x <= 0){
      x = 0;
    }else if (x >= 600){
      x = 600;
    }else if (y <= 0){
      y = 0;
    }else if (y >= 600){
      y = 600;
    }

    // Pixel offsets from the centre are scaled so the canvas edge maps to plus or minus xmax. With
    // xmax 0.1, x = 450 gives 150 * 0.1 / 300 = 0.05. Screen y grows downward, so y = 0 gives
    // -ymax.
    int xxx = x - x_Center;
    int yyy = y - y_Center;

    double xtest, ytest;

    xtest = xxx * (state.xmax)/x_Center;
    ytest = yyy * (state.ymax)/y_Center;

    // While reset is off, clicks are ignored and the probe cannot be moved by mouse.
    if (IsReset)
    {

      state.xpos = MaestroA.rounder(xtest,3);  //Aqui atualizo os valores
      state.ypos = MaestroA.rounder(ytest,3);
      // The start point is set to the same spot, so a fresh placement also moves the red start
      // marker.
      state.xpos_0 = MaestroA.rounder(xtest,3);
      state.ypos_0 = MaestroA.rounder(ytest,3);

      // The old position is made equal to the new one, so the next step has no displacement left
      // over from before.
      state.xpos_old = state.xpos;
      state.ypos_old = state.ypos;

      // The pixel fields are set straight from the clamped mouse pixel, so the repaint shows the
      // dot without waiting for ignition.
      xxpos = x;
      yypos = y;
      xxpos_old = x;
      yypos_old = y;
      xxpos_0 = x;
      yypos_0 = y;

      this.repaint();

      // Slider index is (position + xmax) / Deltax, truncated. With xmax 0.1 and Deltax 0.001, a
      // position of -0.05 gives 50. The y slider also divides by Deltax but offsets by ymax.
      inputpanel.sliderx0.setValue((int) ((state.xpos + state.xmax)/state.Deltax));
      inputpanel.slidery0.setValue((int) ((state.ypos + state.ymax)/state.Deltax));

      inputpanel.repaint();
    }
  }

  /**
   * Same clamping, scaling and state update as placeProbe, but the sliders and input panel are
   * left untouched, so they lag until the next press, release or click.
   */
  private void dragProbe (MouseEvent evt)
  {
    int x = evt.getX();
    int y = evt.getY();

    if (x< 600 & x> 0 & y< 600 & y > 0){
    }else if (x <= 0 & y <= 0){
      x = 0;
      y = 0;
    }else if (x <= 0 & y >= 600){
      x = 0;
      y = 600;
    }else if (x >= 600 & y <= 0){
      x = 600;
      y = 0;
    }else if (x >= 600 & y >= 600){
      x = 600;
      y = 600;
    }else if (x <= 0){
      x = 0;
    }else if (x >= 600){
      x = 600;
    }else if (y <= 0){
      y = 0;
    }else if (y >= 600){
      y = 600;
    }

    int xxx = x - x_Center;
    int yyy = y - y_Center;

    double xtest, ytest;

    xtest = xxx * (state.xmax)/x_Center;
    ytest = yyy * (state.ymax)/y_Center;

    if (IsReset)
    {
      state.xpos = MaestroA.rounder(xtest,3);  //aqui atualizo coordenadas
      state.ypos = MaestroA.rounder(ytest,3);
      state.xpos_0 = MaestroA.rounder(xtest,3);
      state.ypos_0 = MaestroA.rounder(ytest,3);

      state.xpos_old = state.xpos;
      state.ypos_old = state.ypos;

      xxpos = x;
      yypos = y;
      xxpos_old = x;
      yypos_old = y;
      xxpos_0 = x;
      yypos_0 = y;

      this.repaint();
    }
  }

  /**
   * The image is created lazily because createImage needs a displayed component. Because it is
   * sized only once, a later resize keeps the first size.
   */
  public void paint(Graphics g)
  {
      if (im == null)
      {
          im=this.createImage(this.getSize().width,this.getSize().height);
          buf=im.getGraphics();

          drawGraph(buf);
      }
      else
      {
          drawGraph(buf);
      }

      g.drawImage(im,0,0,null);
  }

  /**
   * With trace on and reset off, the buffer is not cleared, so earlier dots stay visible as a
   * trail; reset always forces a clear.
   */
  public void drawGraph(Graphics g){

    if (!IsTraceOn)
    g.clearRect(0,0,this.getSize().width,this.getSize().height);

    if (IsReset)
    {
      g.clearRect(0,0,this.getSize().width,this.getSize().height);
    }

    drawAxis(g);
    // Axes and arrows are drawn before the probe dot, so the dot sits on top in a full repaint.
    drawPoints(g,1);
  }

  /**
   * Converts the stored physical positions into pixel fields through MaestroA.mapper over the
   * canvas width and height and the xnewmin..xnewmax window. The start point comes from state,
   * while the current and old points come from setPositions, so call this after those setters and
   * before repainting.
   */
  public synchronized void ignition()
  {
    // converte as posicoes para pixels
    xxpos_0 = (int) MaestroA.mapper(state.xpos_0,0.,this.getSize().width,xnewmin,xnewmax);
    yypos_0 = (int) MaestroA.mapper(state.ypos_0,0.,this.getSize().height,ynewmin,ynewmax);
    xxpos_old = (int) MaestroA.mapper(xpos_old,0.,this.getSize().width,xnewmin,xnewmax);
    yypos_old = (int) MaestroA.mapper(ypos_old,0.,this.getSize().height,ynewmin,ynewmax);
    xxpos = (int) MaestroA.mapper(xpos,0.,this.getSize().width,xnewmin,xnewmax);
    yypos = (int) MaestroA.mapper(ypos,0.,this.getSize().height,ynewmin,ynewmax);
  }

  /**
   * Draws the light grid, the x, y and z axis marks and, when enabled, the field decoration and
   * arrows at the probe, then the border.
   */
  private synchronized void drawAxis(Graphics g)
  {

    Color line1 =  new Color(250,250,250);
    Color line2 =  new Color(235,235,255);

    // Lines fall every 30 px (30..270 and 330..570); i = 10 is skipped because the centre axis is
    // drawn separately, and the lines at 150 and 450 get a slightly blue tint.
    for (int i=1;i<10;i++)
    {
      if (i!=5)
        g.setColor(line1);
      else
        g.setColor(line2);

      g.drawLine(i*30,0,i*30,this.getSize().height);
    }

    for (int i=11;i<20;i++)
    {
      if (i!=15)
        g.setColor(line1);
      else
        g.setColor(line2);
      g.drawLine(i*30,0,i*30,this.getSize().height);
    }

    for (int i=1;i<10;i++)
    {
      if (i!=5)
        g.setColor(line1);
      else
        g.setColor(line2);
      g.drawLine(0,i*30,this.getSize().width,i*30);
    }

    for (int i=11;i<20;i++)
    {
      if (i!=15)
        g.setColor(line1);
      else
        g.setColor(line2);
      g.drawLine(0,i*30,this.getSize().width,i*30);
    }

    g.setColor(Color.lightGray);
    g.drawLine(1,this.getSize().height/2,this.getSize().width-2,this.getSize().height/2);
    MaestroG.drawArrow(this.getSize().width-11,this.getSize().height/2,7,g);

    g.drawLine(this.getSize().width/2,1,this.getSize().width/2,this.getSize().height-2);
    MaestroG.drawArrow(this.getSize().width/2,this.getSize().height-11,6,g);

    g.setColor(Color.white);   //desenho o shape do eixo z
    // The z axis is drawn as a circled cross at the centre, pointing into the screen; it is filled
    // white first so the grid does not show through.
    MaestroG.fillCircle(this.getSize().width/2,this.getSize().height/2,8,g);

    g.setColor(Color.lightGray);
    MaestroG.drawCircle(this.getSize().width/2,this.getSize().height/2,8,g);
    g.drawLine(this.getSize().width/2-3,this.getSize().height/2-3,this.getSize().width/2+3,this.getSize().height/2+3);
    g.drawLine(this.getSize().width/2-3,this.getSize().height/2+3,this.getSize().width/2+3,this.getSize().height/2-3);

    MaestroG.subscripter("x","","",g,11,this.getSize().width-12,this.getSize().height/2 - 5);
    MaestroG.subscripter("y","","",g,11,this.getSize().width/2 - 12,this.getSize().height -7);
    MaestroG.subscripter("z","","",g,11,this.getSize().width/2 - 12,this.getSize().height/2+12);

    // Field decoration shows only when trace is off, so trails are not covered by background
    // arrows.
    if (!IsTraceOn & IsFieldOn)
    {
      int xx = 8;
      int xxx = 5;
      int step = 75;

      int sligth = 30;

      Color newgray = new Color(230,230,230);

      // The sign of Hz picks the symbol: positive draws circled crosses with an H_z label,
      // negative draws circled dots, and zero draws neither. The 4x4 centres lie at 75, 225, 375
      // and 525.
      if (state.Hz != 0.)     //desenha o eixo Hz
      {
        if (state.Hz > 0.)
        {
          g.setColor(newgray);
          MaestroG.subscripter("H","z","",g,16,step-45*xx/10,step);
          for (int i = 0; i <4 ; i++)
          {
            for (int j = 0; j <4 ; j++)
            {
              g.setColor(Color.white);
              MaestroG.fillCircle(step+step*2*i,step+step*2*j,2*xx,g);
              g.setColor(newgray);
              MaestroG.drawCircle(step+step*2*i,step+step*2*j,2*xx,g);
              g.drawLine(step+step*2*i -xxx,step+step*2*j-xxx,step+step*2*i +xxx, step+step*2*j+xxx);
              g.drawLine(step+step*2*i -xxx,step+step*2*j+xxx,step+step*2*i +xxx, step+step*2*j-xxx);
            }
          }
        }
        else
        {
          for (int i = 0; i <4 ; i++)
          {
            for (int j = 0; j <4 ; j++)
            {
              g.setColor(Color.white);
              MaestroG.fillCircle(step+step*2*i,step+step*2*j,2*xx,g);
              g.setColor(newgray);
              MaestroG.drawCircle(step+step*2*i,step+step*2*j,2*xx,g);
              MaestroG.fillCircle(step+step*2*i,step+step*2*j,2*xx/3,g);
            }
          }
        }
      }

      // atan returns an angle in (-pi/2, pi/2) and so loses the quadrant. Below, the sign of each
      // component is taken back from Ex, Ey, MFx and MFy on their own. Ex = 0 with Ey nonzero
      // gives plus or minus pi/2 from the infinite ratio.
      double angle = Math.atan(state.Ey/state.Ex);                    //ob tive o angulo do Campo Ele
      double angleB = Math.atan(state.MFy/state.MFx);                 //ob tive o angulo do Campo Mag

      double length = sligth / 2.;                                    //length dos arrows
      double stem = 60.;                                              //comprimento da reta do campo ele

      // These magnitudes use the EleF and MF components and only set the relative length of the
      // magnetic arrow; its direction comes from angleB.
      double Etest = Math.sqrt(state.EleFx*state.EleFx + state.EleFy*state.EleFy);
      double Mtest = Math.sqrt(state.MFx*state.MFx + state.MFy*state.MFy);

      //Criei um lenght para os campos deles

      double Elength = stem;

      // The B arrow is scaled against the fixed 60 px E arrow and capped at 150. A ratio of 0.5
      // gives 30 px, and a ratio of 3 would give 180 but is capped at 150. A zero E magnitude
      // falls back to 60 px.
      double Mlength = Elength * Mtest/Etest;
      if (Mlength > 150.)
        Mlength = 150.;

      if (Etest == 0.)
        Mlength = stem;

      // Arrowhead size grows with arrow length but is capped at 15 px. The E head is always 15 px,
      // while a 30 px B arrow gets a 7.5 px head.
      double lengthE = length * Elength / stem;
      double lengthM = length * Mlength / stem;

      if (lengthE > sligth/2.)
        lengthE = sligth/2.;
      if (lengthM > sligth/2.)
        lengthM = sligth/2.;

      double EgoX, EgoY, EFX, EFY, BFX, BFY;             //desenha o campo eletrico
      // EgoX/EgoY give the 25 px half-length of the background arrows, and EFX/EFY give the 60 px
      // probe arrow; the cosine and sine are taken as absolute values and the sign comes from the
      // component.
      if (state.Ex > 0.)
      {
        EgoX = Math.abs(Math.cos(angle)) * 25.;
        EFX = Math.abs(Math.cos(angle)) * Elength;
      }
      else
      {
        EgoX = -Math.abs(Math.cos(angle)) * 25.;
        EFX = -Math.abs(Math.cos(angle)) * Elength;
      }

      if (state.Ey > 0.)
      {
        EgoY = Math.abs(Math.sin(angle)) * 25.;
        EFY = Math.abs(Math.sin(angle)) * Elength;
      }
      else
      {
        EgoY = -Math.abs(Math.sin(angle)) * 25.;
        EFY = -Math.abs(Math.sin(angle)) * Elength;
      }

      // The B offsets are negated because the blue arrow is drawn from xxpos - BFX, so its head
      // lands on the side the field points to. For example, MFx > 0 gives a negative BFX and a
      // head to the right of the probe.
      if (state.MFx > 0.)
      {
        BFX = -Math.abs(Math.cos(angleB)) * Mlength;
      }
      else
      {
        BFX = Math.abs(Math.cos(angleB)) * Mlength;
      }

      if (state.MFy > 0.)
      {
        BFY = -Math.abs(Math.sin(angleB)) * Mlength;
      }
      else
      {
        BFY = Math.abs(Math.sin(angleB)) * Mlength;
      }

      // Arrowhead barbs spread 18 degrees (pi/10) on each side of the field direction.
      double angle1 = angle + Math.PI/10.;
      double angle2 = angle - Math.PI/10.;

      double angleB1 = angleB + Math.PI/10.;
      double angleB2 = angleB - Math.PI/10.;

      // Background arrows sit at the centres of the four 300 px quadrants.
      double x1 = 150.;
      double y1 = 150.;

      double x2 = 450.;
      double y2 = 150.;

      double x3 = 150.;
      double y3 = 450.;

      double x4 = 450.;
      double y4 = 450.;

      // Each background arrow runs from centre - Ego to centre + Ego, with its head at the + end.
      // Barbs are drawn backward by subtracting when Ex >= 0 and by adding otherwise, because the
      // atan angle only points right.
      drawLineThick(g,x1-EgoX,y1-EgoY,x1+EgoX,y1+EgoY,2,newgray);
      // The E label goes in the quadrant given by the signs of Ex and Ey and is skipped when both
      // are zero.
      if (state.Ex != 0. | state.Ey != 0.)    //escreve a letra E
      {
        if (state.Ex >= 0. & state.Ey >= 0.)
          MaestroG.subscripter("E","","",g,16,(int) (x1 + 10.),(int) (y1 - 10.));
        else if (state.Ex >= 0. & state.Ey <= 0.)
          MaestroG.subscripter("E","","",g,16,(int) (x1 + 10.),(int) (y1 + 20.));
        else if (state.Ex <= 0. & state.Ey >= 0.)
          MaestroG.subscripter("E","","",g,16,(int) (x1 - 20.),(int) (y1 - 10.));
        else if (state.Ex <= 0. & state.Ey <= 0.)
          MaestroG.subscripter("E","","",g,16,(int) (x1 - 20.),(int) (y1 + 20.));
      }

      if (state.Ex >= 0.)
      {
        g.setColor(newgray);
        drawLineThick(g,x1 + EgoX,y1 + EgoY,x1 + EgoX - length*Math.cos(angle1),y1 + EgoY - length*Math.sin(angle1),2,newgray);
        drawLineThick(g,x1 + EgoX,y1 + EgoY,x1 + EgoX - length*Math.cos(angle2),y1 + EgoY - length*Math.sin(angle2),2,newgray);
      }
      else
      {
        drawLineThick(g,x1 + EgoX,y1 + EgoY,x1 + EgoX + length*Math.cos(angle1),y1 + EgoY + length*Math.sin(angle1),2,newgray);
        drawLineThick(g,x1 + EgoX,y1 + EgoY,x1 + EgoX + length*Math.cos(angle2),y1 + EgoY + length*Math.sin(angle2),2,newgray);
      }

      drawLineThick(g,x2-EgoX,y2-EgoY,x2+EgoX,y2+EgoY,2,newgray);
      if (state.Ex >= 0.)
      {
        drawLineThick(g,x2 + EgoX,y2 + EgoY,x2 + EgoX - length*Math.cos(angle1),y2 + EgoY - length*Math.sin(angle1),2,newgray);
        drawLineThick(g,x2 + EgoX,y2 + EgoY,x2 + EgoX - length*Math.cos(angle2),y2 + EgoY - length*Math.sin(angle2),2,newgray);
      }
      else
      {
        drawLineThick(g,x2 + EgoX,y2 + EgoY,x2 + EgoX + length*Math.cos(angle1),y2 + EgoY + length*Math.sin(angle1),2,newgray);
        drawLineThick(g,x2 + EgoX,y2 + EgoY,x2 + EgoX + length*Math.cos(angle2),y2 + EgoY + length*Math.sin(angle2),2,newgray);
      }

      drawLineThick(g,x3-EgoX,y3-EgoY,x3+EgoX,y3+EgoY,2,newgray);
      if (state.Ex >= 0.)
      {
        drawLineThick(g,x3 + EgoX,y3 + EgoY,x3 + EgoX - length*Math.cos(angle1),y3 + EgoY - length*Math.sin(angle1),2,newgray);
        drawLineThick(g,x3 + EgoX,y3 + EgoY,x3 + EgoX - length*Math.cos(angle2),y3 + EgoY - length*Math.sin(angle2),2,newgray);
      }
      else
      {
        drawLineThick(g,x3 + EgoX,y3 + EgoY,x3 + EgoX + length*Math.cos(angle1),y3 + EgoY + length*Math.sin(angle1),2,newgray);
        drawLineThick(g,x3 + EgoX,y3 + EgoY,x3 + EgoX + length*Math.cos(angle2),y3 + EgoY + length*Math.sin(angle2),2,newgray);
      }

      drawLineThick(g,x4-EgoX,y4-EgoY,x4+EgoX,y4+EgoY,2,newgray);
      if (state.Ex >= 0.)
      {
        drawLineThick(g,x4 + EgoX,y4 + EgoY,x4 + EgoX - length*Math.cos(angle1),y4 + EgoY - length*Math.sin(angle1),2,newgray);
        drawLineThick(g,x4 + EgoX,y4 + EgoY,x4 + EgoX - length*Math.cos(angle2),y4 + EgoY - length*Math.sin(angle2),2,newgray);
      }
      else
      {
        drawLineThick(g,x4 + EgoX,y4 + EgoY,x4 + EgoX + length*Math.cos(angle1),y4 + EgoY + length*Math.sin(angle1),2,newgray);
        drawLineThick(g,x4 + EgoX,y4 + EgoY,x4 + EgoX + length*Math.cos(angle2),y4 + EgoY + length*Math.sin(angle2),2,newgray);
      }

      // The start marker is drawn before the probe arrows, so the arrows overlay it.
      drawStart(g);

      // In particle mode 1, the red arrow ends at the probe with its head at xxpos - EFX, so it
      // points against the sign of E. The blue arrow's head is at xxpos - BFX, on the side B
      // points to.
      if (state.particle == 1)
      {
        drawLineThick(g,xxpos-EFX,yypos-EFY,xxpos,yypos,2,Color.red);
        if (state.Ex >= 0.)
        {
          drawLineThick(g,xxpos-EFX,yypos-EFY,xxpos-EFX + lengthE*Math.cos(angle1),yypos-EFY + lengthE*Math.sin(angle1),2,Color.red);
          drawLineThick(g,xxpos-EFX,yypos-EFY,xxpos-EFX + lengthE*Math.cos(angle2),yypos-EFY + lengthE*Math.sin(angle2),2,Color.red);
        }
        else
        {
          drawLineThick(g,xxpos-EFX,yypos-EFY,xxpos-EFX - lengthE*Math.cos(angle1),yypos-EFY - lengthE*Math.sin(angle1),2,Color.red);
          drawLineThick(g,xxpos-EFX,yypos-EFY,xxpos-EFX - lengthE*Math.cos(angle2),yypos-EFY - lengthE*Math.sin(angle2),2,Color.red);
        }

        drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos,yypos,2,Color.blue);
        if (state.MFx > 0.)
        {
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX - lengthM*Math.cos(angleB1),yypos-BFY - lengthM*Math.sin(angleB1),2,Color.blue);
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX - lengthM*Math.cos(angleB2),yypos-BFY - lengthM*Math.sin(angleB2),2,Color.blue);
        }
        else if (state.MFx < 0.)
        {
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX + lengthM*Math.cos(angleB1),yypos-BFY + lengthM*Math.sin(angleB1),2,Color.blue);
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX + lengthM*Math.cos(angleB2),yypos-BFY + lengthM*Math.sin(angleB2),2,Color.blue);
        }
        else if (state.MFx == 0. & state.MFy > 0. & state.vx > 0.)
        {
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX + lengthM*Math.cos(angleB1),yypos-BFY + lengthM*Math.sin(angleB1),2,Color.blue);
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX + lengthM*Math.cos(angleB2),yypos-BFY + lengthM*Math.sin(angleB2),2,Color.blue);
        }
        else if (state.MFx == 0. & state.MFy > 0. & state.vx < 0.)
        {
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX - lengthM*Math.cos(angleB1),yypos-BFY - lengthM*Math.sin(angleB1),2,Color.blue);
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX - lengthM*Math.cos(angleB2),yypos-BFY - lengthM*Math.sin(angleB2),2,Color.blue);
        }
        else if (state.MFx == 0. & state.MFy < 0. & state.vx < 0.)
        {
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX + lengthM*Math.cos(angleB1),yypos-BFY + lengthM*Math.sin(angleB1),2,Color.blue);
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX + lengthM*Math.cos(angleB2),yypos-BFY + lengthM*Math.sin(angleB2),2,Color.blue);
        }
        else if (state.MFx == 0. & state.MFy < 0. & state.vx > 0.)
        {
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX - lengthM*Math.cos(angleB1),yypos-BFY - lengthM*Math.sin(angleB1),2,Color.blue);
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX - lengthM*Math.cos(angleB2),yypos-BFY - lengthM*Math.sin(angleB2),2,Color.blue);
        }
      }
      else if (state.particle == 2)
      {
        // In particle mode 2, the red arrow starts at the probe with its head at xxpos + EFX, so
        // it points along E.
        drawLineThick(g,xxpos,yypos,xxpos+EFX,yypos+EFY,2,Color.red);
        if (state.Ex >= 0.)
        {
          drawLineThick(g,xxpos+EFX,yypos+EFY,xxpos+EFX - lengthE*Math.cos(angle1),yypos+EFY - lengthE*Math.sin(angle1),2,Color.red);
          drawLineThick(g,xxpos+EFX,yypos+EFY,xxpos+EFX - lengthE*Math.cos(angle2),yypos+EFY - lengthE*Math.sin(angle2),2,Color.red);
        }
        else
        {
          drawLineThick(g,xxpos+EFX,yypos+EFY,xxpos+EFX + lengthE*Math.cos(angle1),yypos+EFY + lengthE*Math.sin(angle1),2,Color.red);
          drawLineThick(g,xxpos+EFX,yypos+EFY,xxpos+EFX + lengthE*Math.cos(angle2),yypos+EFY + lengthE*Math.sin(angle2),2,Color.red);
        }
        drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos,yypos,2,Color.blue);
        // Here MFx equal to zero takes the else branch, so the head is always drawn, unlike mode
        // 1.
        if (state.MFx > 0.)
        {
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX - lengthM*Math.cos(angleB1),yypos-BFY - lengthM*Math.sin(angleB1),2,Color.blue);
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX - lengthM*Math.cos(angleB2),yypos-BFY - lengthM*Math.sin(angleB2),2,Color.blue);
        }
        else
        {
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX + lengthM*Math.cos(angleB1),yypos-BFY + lengthM*Math.sin(angleB1),2,Color.blue);
          drawLineThick(g,xxpos-BFX,yypos-BFY,xxpos-BFX + lengthM*Math.cos(angleB2),yypos-BFY + lengthM*Math.sin(angleB2),2,Color.blue);
        }
      }
      else if (state.particle == 3)
      {
      }
    }
    // The sunken border is drawn last so nothing covers it.
    g.setColor(Color.black);
    g.draw3DRect(0,0,this.getSize().width-1,this.getSize().height-1,false);
  }

  /**
   * tipo 1 draws the probe as a black dot with a small white highlight one pixel up and left; any
   * other tipo value draws nothing.
   */
  private synchronized void drawPoints(Graphics g,int tipo)
  {
    switch (tipo)
    {
      case 1:
          g.setColor(Color.black);
          MaestroG.fillCircle(xxpos,yypos,9,g);
          g.setColor(Color.white);
          MaestroG.fillCircle(xxpos-1,yypos-1,2,g);
      break;

      // Erases the previous probe dot by filling it with the background color; dynamic mode does
      // this before drawing the new position.
      case 2:
          g.setColor(bgcolor);
          MaestroG.fillCircle(xxpos_old,yypos_old,9,g);
      break;
    }
  }

  /**
   * Red dot with a pale highlight at the start pixel set by mouse placement or ignition.
   */
  private synchronized void drawStart(Graphics g)     //PONTO INICIAL PARA DESENHO DO CAMPO
  {
    g.setColor(Color.red);
    MaestroG.fillCircle(xxpos_0,yypos_0,9,g);
    g.setColor(Color.pink.brighter());
    MaestroG.fillCircle(xxpos_0-1,yypos_0-1,2,g);
  }

  // Draws a line with some specified thickness

  static void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thick, Color color)
  {
    // The cast needs a Graphics2D context. Antialiasing and the paint colour stay set on g
    // afterwards, and only the stroke is put back to 1 px, so later plain drawLine calls on the
    // same context are also antialiased.
    Graphics2D g2d = (Graphics2D) g;
    g2d.setPaint(color);
    g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
    g2d.draw(line);
    g2d.setStroke(new BasicStroke(1f));
  }

  /**
   * Turns trace on and cancels any pending clean-up; it does not change IsReset, which is set only
   * through setReset.
   */
  public synchronized void reset()
  {
    IsTraceOn=true;
    IsCleanUpOn = false;
  }

  /**
   * The flag is used up by the next dynamic update, which clears the screen, redraws the axes and
   * clears the flag.
   */
  public synchronized void cleanUp()
  {
    IsCleanUpOn = true;
  }

  public synchronized void setTrace(boolean IsTraceOn)
  {
    this.IsTraceOn=IsTraceOn;
  }

  public synchronized void setField(boolean IsFieldOn)
  {
    this.IsFieldOn=IsFieldOn;
  }

  public synchronized void setDynamics(boolean IsDynamic)
  {
    this.IsDynamic=IsDynamic;
  }

  /**
   * Overriding update stops AWT from clearing the screen before each repaint. Non-dynamic mode
   * does a full buffered paint, while dynamic mode draws straight onto g without the offscreen
   * image.
   */
  public void update(Graphics g)
  {
    if (!IsDynamic)
    {
      paint(g);
    }
    else if (IsDynamic)
    {
      if (IsTraceOn)
      {
        g.clipRect(LeftMargin+1,TopMargin+1,0,1);
      }

      // Clean-up clears the screen and redraws the axes once, then resets the flag, so later
      // updates draw on top as before.
      if (IsCleanUpOn)
      {
        g.clearRect(0,0,this.getSize().width,this.getSize().height);
        IsCleanUpOn=false;
        drawAxis(g);
      }

      // Without trace, the previous dot is painted over in the background colour before the new
      // one is drawn; with trace, old dots are kept as a trail.
      if (!IsTraceOn)
      {
        drawPoints(g,2);
      }

      drawPoints(g,1);
      // The axes and arrows are redrawn after the dot so grid lines erased by drawPoints(2) come
      // back. This also means the arrows overlay the dot here, unlike in drawGraph.
      drawAxis(g);
    }
  }

  /**
   * Only stores the margins; the left and top values are read by dynamic update when trace is on.
   */
  public synchronized void setMargins(int LeftMargin, int RightMargin,
                                      int TopMargin, int BottomMargin)
  {
    this.LeftMargin = LeftMargin;
    this.RightMargin = RightMargin;
    this.TopMargin = TopMargin;
    this.BottomMargin = BottomMargin;
  }

  /**
   * Stores physical positions only; the pixel fields change when ignition is called next.
   */
  public synchronized void setPositions(double xpos,double ypos, double xpos_old, double ypos_old)
  {
    this.xpos=xpos;
    this.ypos=ypos;
    this.xpos_old=xpos_old;
    this.ypos_old=ypos_old;
  }

  /**
   * Takes its arguments in the order xmax, ymax, xmin, ymin, unlike the field declaration order;
   * takes effect at the next ignition.
   */
  public synchronized void setNewBoundaries(double xnewmax,double ynewmax, double xnewmin, double ynewmin)
  {
    this.xnewmax=xnewmax;
    this.ynewmax=ynewmax;
    this.xnewmin=xnewmin;
    this.ynewmin=ynewmin;
  }

  public synchronized void setStop(boolean IsStop)
  {
    this.IsStop=IsStop;
  }

  public synchronized void setStart(boolean IsStart)
  {
    this.IsStart=IsStart;
  }

  /**
   * Turns mouse placement on or off and makes drawGraph clear the buffer on every full paint.
   */
  public synchronized void setReset(boolean IsReset)
  {
    this.IsReset=IsReset;
  }
}
