/*
 * Runs an interactive simulation of a charged particle pushed by uniform fields Ex, Ey and Bz,
 * shown in a window with fixed pixel positions. The acceleration is (q/m)(Ex + vy·Bz) in x and
 * (q/m)(Ey − vx·Bz) in y. The input, output and force panels all share one PlaneWave_State
 * instance. Each handler rewrites that state, reruns state.ignition, passes the positions to the
 * canvas and repaints. A background thread advances the state one step per pass while a running
 * flag is set. The start, stop and reset mouse handlers change that flag under the frame's lock,
 * which the thread also holds during each step.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * The frame is the listener for every control, so each handler tells controls apart by comparing
 * the event source with the stored component references.
 */
public class ChargeMotion extends Frame
  implements ActionListener,MouseListener,MouseMotionListener,Runnable,AdjustmentListener,ItemListener,WindowListener
{
  private Instructions instructions;
  private TitlePanel titlepanel;
  private Timer timer;
  private PlaneWaveCanvas pw_canvas;
  private StartStopClock ssc;
  private PlaneWaveMenuPanel pw_menupanel;
  private FieldOn fieldon;
  /**
   * The same object is passed to the output, input and force panels and to the canvas, so a field
   * changed here is seen by all of them on their next repaint.
   */
  private PlaneWave_State state;
  private PlaneWaveOutputPanel outputpanel;
  private InputPanel inputpanel;
  private ForcePanel fpanel;
  /**
   * Thread that executes run(); it is created at most once, because both start() and the start
   * button test it for null first.
   */
  Thread tron;
  /**
   * Set by the synchronized mouse handler and read by run() inside synchronized(this), so the
   * thread steps only while start has been pressed more recently than stop or reset.
   */
  boolean IsTronRunning;
  /** integer number of milliseconds to sleep.
  */
  int SleepTime;

  public static void main(String[] args)
  /** main program to run ChargeMotion in stand-alone mode.
  */
  {
    ChargeMotion f = new ChargeMotion();
    int xmove = 17;
    int ymove = 48;
    // The frame size is the 945 by 671 layout plus 17 and 48 pixels of margin, giving 962 by 719.
    f.setSize(945 + xmove, 671 + ymove);
    f.setVisible(true);
    f.setLayout(null);
  }
  public ChargeMotion()
  /** constructor sets up the panels and canvas and registers the listeners.
  */
  {
    // With a null layout, each child is placed only by the absolute setBounds and setLocation
    // calls below.
    setLayout(null);

    // The try block exists for Thread.sleep; an interrupt during the 100 ms pause is ignored and
    // construction continues.
    try
    {
      state = new PlaneWave_State();
      // The shared state is initialized before any panel that reads it is built.
      state.ignition();
      Thread.sleep(100);
    }
    catch(InterruptedException e) { } ;

    // Every bound is shifted 12 pixels right and 25 pixels down; for example, the title panel
    // lands at x 629 − 12 + 12 = 629, y 38 − 19 + 25 = 44.
    int xmove = 12;
    int ymove = 25;

    titlepanel = new TitlePanel("Module 5.1", "Electron Motion in Static Fields");
    titlepanel.setBounds(629 - 12 + xmove, 38 - 19 + ymove, 311, 60);

    timer = new Timer();
    timer.setBounds(22 + xmove, 54 + ymove, 288, 16);

    pw_menupanel = new PlaneWaveMenuPanel();
    pw_menupanel.setBounds(532 + xmove, 22 + ymove, 306, 55);

    instructions = new Instructions();
    instructions.setBounds(11 + xmove, 21 + ymove, 599, 599);

    fieldon = new FieldOn();
    fieldon.setBounds(649 + xmove, 89 + ymove, 185, 22);

    ssc = new StartStopClock();
    ssc.setBounds(675 + xmove, 605 + ymove, 196, 55);
    // The clock starts at step 0 with the point count and step size that state.ignition has just
    // computed.
    ssc.clockcanvas.setStatus(0, state.NPointsT, state.DeltaT);

    outputpanel = new PlaneWaveOutputPanel(state);
    outputpanel.setBounds(620 + xmove, 508 + ymove, 306, 161);

    inputpanel = new InputPanel(state);
    inputpanel.setLocation(620 + xmove, 87 + ymove);
    inputpanel.setSize(306, 411);

    fpanel = new ForcePanel(state);
    fpanel.setBounds(11 + xmove, 629 + ymove, 597, 40);

    inputpanel.setVisible(true);

    // Seeds the input fields by index. The b1 handler later reads index 2 as epsilon_r, 3 as mu_r,
    // 4 as Ex and 5 as Phix, so these start as 9.0, 1.0, 10.0 and 0.0.
    inputpanel.setValue(10000000.0,0);
    inputpanel.setValue(0.001,1);
    inputpanel.setValue(9.0,2);
    inputpanel.setValue(1.0,3);
    inputpanel.setValue(10.0,4);
    inputpanel.setValue(0.0,5);
    inputpanel.setValue(6.0,6);
    inputpanel.setValue(1.0,7);
    inputpanel.setValue(50.0,8);

    // The canvas is built after the inputs are seeded, since it receives both the state and the
    // input panel.
    pw_canvas = new PlaneWaveCanvas(state,inputpanel);
    pw_canvas.setBounds(10 + xmove, 20 + ymove, 601, 601);
    pw_canvas.setDynamics(false);

    // The plain panels from here on are coloured backing rectangles. Each black one is one pixel
    // larger on every side than the white panel or widget it frames; for example, p30 at 618,85
    // sized 310x415 surrounds p31 at 619,86 sized 308x413.
    Panel pfield = new Panel();
    pfield.setBackground(Color.black);
    pfield.setBounds(648 + xmove, 88 + ymove, 187, 24);

    Panel pf1 = new Panel();
    pf1.setBackground(Color.white);
    pf1.setBounds(11 + xmove, 628 + ymove, 599, 42);

    Panel pf0 = new Panel();
    pf0.setBackground(Color.black);
    pf0.setBounds(10 + xmove, 627 + ymove, 601, 44);

    Panel p11 = new Panel();
    p11.setBackground(Color.white);
    p11.setBounds(531 + xmove, 21 + ymove, 308, 57);

    Panel p10 = new Panel();
    p10.setBackground(Color.black);
    p10.setBounds(530 + xmove, 20 + ymove, 310, 59);

    Panel p21 = new Panel();
    p21.setBackground(Color.white);
    p21.setBounds(619 + xmove, 507 + ymove, 308, 163);

    Panel p20 = new Panel();
    p20.setBackground(Color.black);
    p20.setBounds(618 + xmove, 506 + ymove, 310, 165);

    Panel p31 = new Panel();
    p31.setBackground(Color.white);
    p31.setBounds(619 + xmove, 86 + ymove, 308, 413);

    Panel p30 = new Panel();
    p30.setBackground(Color.black);
    p30.setBounds(618 + xmove, 85 + ymove, 310, 415);

    Panel p41 = new Panel();
    p41.setBackground(Color.white);
    p41.setBounds(11 + xmove, 437 + ymove, 828, 39);

    Panel p40 = new Panel();
    p40.setBackground(Color.black);
    p40.setBounds(10 + xmove, 436 + ymove, 830, 41);

    Panel p51 = new Panel();
    p51.setBackground(Color.white);
    p51.setBounds(674 + xmove, 604 + ymove, 198, 57);

    Panel p50 = new Panel();
    p50.setBackground(Color.black);
    p50.setBounds(673 + xmove, 603 + ymove, 200, 59);

    Panel p0 = new Panel();
    p0.setBackground(Color.cyan);
    p0.setBounds(3 + xmove, 13 + ymove, 932, 665);

    Panel p00 = new Panel();
    p00.setBackground(Color.black);
    p00.setBounds(xmove, 10 + ymove, 938, 671);

    // AWT paints earlier-added children on top, so the widgets are added first and the backing
    // rectangles last, with p00 as the bottom layer.
    add(instructions);
    add(titlepanel);
    add(ssc);
    add(inputpanel);
    add(pw_canvas);
    add(fpanel);
    add(p51);
    add(p50);
    add(outputpanel);
    add(p21);
    add(p20);
    add(p31);
    add(p30);
    add(pf1);
    add(pf0);
    add(p0);
    add(p00);

    state.LicenseExpired = false;
    // This is the redraw sequence used throughout: the canvas gets the current and previous
    // positions, runs its own ignition, clears with cleanUp and is repainted, and then the output
    // panel's pwocA is repainted.
    pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
    pw_canvas.ignition();
    pw_canvas.cleanUp();
    pw_canvas.repaint();
    outputpanel.pwocA.repaint();

    IsTronRunning = false;
    // 50 ms is only the starting pause; StartUp replaces it straight away with state.SleepTime.
    SleepTime = 50;

    addWindowListener(this);

    // Every listener below routes to this frame. The three ssc buttons are registered as mouse
    // listeners, so their clicks reach mouseHandler through mouseClicked.
    instructions.closeIt.addActionListener(this);
    fpanel.c1.addItemListener(this);
    fpanel.c2.addItemListener(this);
    fpanel.c3.addItemListener(this);
    fpanel.c4.addItemListener(this);
    fpanel.c5.addItemListener(this);
    inputpanel.about.addActionListener(this);
    inputpanel.c1.addItemListener(this);
    inputpanel.c2.addItemListener(this);
    inputpanel.c3.addItemListener(this);
    inputpanel.c_open.addItemListener(this);
    inputpanel.c_closed.addItemListener(this);
    inputpanel.c_trace.addItemListener(this);
    inputpanel.c_field.addItemListener(this);
    inputpanel.slider1.addAdjustmentListener(this);
    inputpanel.sliderx0.addAdjustmentListener(this);
    inputpanel.slidery0.addAdjustmentListener(this);
    inputpanel.slidervx0.addAdjustmentListener(this);
    inputpanel.sliderEx.addAdjustmentListener(this);
    inputpanel.sliderEy.addAdjustmentListener(this);
    inputpanel.sliderHz.addAdjustmentListener(this);
    inputpanel.sliderTime1.addAdjustmentListener(this);
    inputpanel.sliderTime2.addAdjustmentListener(this);
    inputpanel.b2a.addActionListener(this);
    inputpanel.b2b.addActionListener(this);
    inputpanel.b3a.addActionListener(this);
    inputpanel.b3b.addActionListener(this);
    inputpanel.b4a.addActionListener(this);
    inputpanel.b4b.addActionListener(this);
    inputpanel.slidervy0.addAdjustmentListener(this);

    ssc.button1.addMouseListener(this);
    ssc.button2.addMouseListener(this);
    ssc.button3.addMouseListener(this);

    pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
    pw_canvas.ignition();
    pw_canvas.addMouseListener(this);
    pw_canvas.addMouseMotionListener(this);

    // Runs last, after all panels and listeners exist, so the timer, clock and canvas start from
    // zeroed times and freshly computed state.
    StartUp();
  }
  /**
   * Empty override: the frame draws nothing itself, and all drawing is done by the child panels
   * and the canvas.
   */
  public void paint(Graphics g)
  {
  }
  /** Automatically invoked when the close box is clicked.
  Closes program.
  @param e the WindowEvent that was clicked.
  */
  public void windowClosing(WindowEvent e)
  {
    // System.exit is needed as well as dispose, because the stepping thread loops forever and
    // would otherwise keep the program running.
    dispose();
    System.exit(0);
  }

  /** windowOpened() implements WindowListener. */
  public void windowOpened(WindowEvent evt) { }
  /** windowIconified() implements WindowListener. */
  public void windowIconified(WindowEvent evt) { }
  /** windowClosed() implements WindowListener. */
  public void windowClosed(WindowEvent evt) { }
  /** windowDeiconified() implements WindowListener. */
  public void windowDeiconified(WindowEvent evt) { }
  /** windowActivated() implements WindowListener. */
  public void windowActivated(WindowEvent evt) { }
  /** windowDeactivated() implements WindowListener. */
  public void windowDeactivated(WindowEvent evt) { }
  public void actionPerformed(ActionEvent evt)
  /** ActionListener method for the input panel buttons, the instructions
  "close" and "about" buttons, and the reset button.
  */
  {
    // Any of the six input-panel buttons rebuilds the state and redraws, then resets the time step
    // from the state's suggested mantissa and exponent.
    if(evt.getSource()==inputpanel.b2a||evt.getSource()==inputpanel.b2b||evt.getSource()==inputpanel.b3a||evt.getSource()==inputpanel.b3b||evt.getSource()==inputpanel.b4a||evt.getSource()==inputpanel.b4b)
    {
      state.ignition();
      pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
      pw_canvas.ignition();
      pw_canvas.cleanUp();
      pw_canvas.repaint();
      outputpanel.pwocA.repaint();
      inputpanel.repaint();
	  	// dt is reset to the step that the time sliders are moved to show below: 5 or 1 times the
	  	// recommended power of ten, e.g. 1e-9 for a recommended 2.139 x 10^-9.
	  	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
      if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      else inputpanel.sliderTime1.setValue(0);
      // sliderTime2 = 21 - |exponent|, e.g. 12 for exponent -9.
      inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
    }
      // The instructions panel is only hidden or shown, never rebuilt, so its contents survive
      // being closed.
      if (evt.getSource()==instructions.closeIt)
      {
      	instructions.setVisible(false);
      }
      else if (evt.getSource()==inputpanel.about)
      {
      	instructions.setVisible(true);
      }
      else if (evt.getSource()==inputpanel.b1)
      {
      	// Zeroes the times and picks up the current sleep time. It then reads and clamps the four
      	// numeric inputs before state.ignition recomputes from them.
      	state.CurrentTime = 0;
      	state.TotalTime = 0;
      	timer.repaint();
      	outputpanel.pwocA.repaint();
      	// Takes the pause set with slider1, which adjustmentValueChanged stores in
      	// state.SleepTime.
      	SleepTime = state.SleepTime;
      	ssc.reset();

      	// Each value is clamped and written back so the field shows what is used: epsilon_r and
      	// mu_r are at least 1.0, and Ex is at least 0.0. An unparsable entry falls back to 1.0 for
      	// all three; for example, entering 0.5 at index 2 sets epsilon_r to 1.0 and rewrites the
      	// field as 1.0.
      	try{if(inputpanel.getValue(2)<1.0) {state.epsilon_r = 1.0; inputpanel.setValue(1.0,2);}
			else state.epsilon_r = inputpanel.getValue(2);}
		catch(NumberFormatException e) {state.epsilon_r = 1.0;}
		try{if(inputpanel.getValue(3)<1.0){ state.mu_r = 1.0; inputpanel.setValue(1.0,3);}
			else state.mu_r = inputpanel.getValue(3);}
		catch(NumberFormatException e) {state.mu_r = 1.0;}
		try{if(inputpanel.getValue(4)<0.0) {state.Ex=0.0; inputpanel.setValue(0.0,4);}
			else {state.Ex= inputpanel.getValue(4);};}
		catch(NumberFormatException e) {state.Ex=1.0;}
		// Phix is limited to [−π, π], so 4.0 becomes π and −4.0 becomes −π; an unparsable entry
		// gives 0.0.
		try{
			if(inputpanel.getValue(5)<-Math.PI) {state.Phix=-Math.PI;inputpanel.setValue(-Math.PI,5);}
			else if(inputpanel.getValue(5)>Math.PI) {state.Phix=Math.PI;inputpanel.setValue(Math.PI,5);}
			else state.Phix= inputpanel.getValue(5);
			}
		catch(NumberFormatException e) {state.Phix=0.0;}
		timer.repaint();
      	// Recomputed only after all four inputs are stored, so the clock status below uses the new
      	// NPointsT and DeltaT.
      	state.ignition();
      	ssc.clockcanvas.setStatus(0,state.NPointsT,state.DeltaT);
      	ssc.reset();
		ssc.repaint();
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
		pw_canvas.ignition();
		pw_canvas.cleanUp();
		pw_canvas.repaint();
		outputpanel.pwocA.repaint();
      }
      else if (evt.getSource()==ssc.button3)
      {
      	// tempo, jj and both velocities are returned to their starting values before
      	// state.ignition rebuilds the state from them.
      	state.tempo = 0.0;
      	state.jj = 0;
      	ssc.clockcanvas.setStatus(0,state.NPointsT,state.DeltaT);
      	ssc.reset();
		ssc.repaint();
		timer.repaint();

		timer.TotalTime = state.TotalTime;
      	timer.CurrentTime = state.CurrentTime;

      	state.vx = state.vx_0;
      	state.vy = state.vy_0;
	    state.ignition();
   	    pw_canvas.ignition();
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
		pw_canvas.ignition();
		pw_canvas.cleanUp();
		pw_canvas.repaint();
		outputpanel.pwocA.repaint();
      }

  }
  /**
   * Creates and starts the stepping thread only if none exists, so repeated calls never add a
   * second loop.
   */
  public void start()
  /** start() method starts thread
  */
  {
    if (tron == null)
    {
      tron = new Thread(this);
      tron.start();
    }
  }
  public void run()
  {
    // The loop never ends, so the thread lives until System.exit in windowClosing; while the flag
    // is false, each pass only sleeps.
    while(true)
    {
      // A step holds this lock, as the start, stop and reset handlers do, so a reset never lands
      // in the middle of a step and the flag is read as the handlers last set it.
      synchronized(this) {
      if(IsTronRunning)
      {
        // When state.IsOpen is false, the particle is stepped on every pass with no range test.
        if(!state.IsOpen)
        {
		  // Each step advances the clock and the state, redraws the canvas and output from the new
		  // positions, and copies the state's times into the timer before it repaints.
		  ssc.clockcanvas.increment();
		  state.increment();
		  pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
		  pw_canvas.ignition();
          pw_canvas.repaint();
          outputpanel.pwocA.repaint();
          timer.TotalTime = state.TotalTime;
          timer.CurrentTime = state.CurrentTime;
          timer.repaint();
    	}
    	// open case: the particle stops advancing once it leaves twice the plotted range
    	else if((Math.abs(state.xpos)>2.0*state.xmax)||(Math.abs(state.ypos)>2.0*state.ymax)){  }
    	else
    	{
          // Same step as the other branch, reached only while both coordinates stay within twice
          // the plotted range, for example |x| ≤ 2.0 on a ±1.0 plot.
          ssc.clockcanvas.increment();
          state.increment();
          pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
		  pw_canvas.ignition();
          pw_canvas.repaint();
          outputpanel.pwocA.repaint();
          timer.TotalTime = state.TotalTime;
          timer.CurrentTime = state.CurrentTime;
          timer.repaint();
		}
      }
      }
      // Sleeping outside the lock lets the handlers take it between steps; the +1 keeps each pause
      // at least 1 ms even when SleepTime is 0.
      try{Thread.sleep(SleepTime + 1);}
      catch (InterruptedException e){e.printStackTrace();}
    }
  }
	//methods to manage mouse clicks or mouse button holding down
	/** mouseClicked is the MouseListener method:
	handles the start, stop and reset buttons and canvas clicks.
	@param evt the MouseEvent to be processed.
	*/
	public void mouseClicked(MouseEvent evt) {   mouseHandler(evt); mouseHandler2(evt); }
	/** mouseDragged is the MouseMotionListener method.
	mouseDragged repaints the panels when dragging on the canvas.
	@param evt the MouseEvent to be processed.
	*/
	public void mouseDragged(MouseEvent evt) {  mouseHandler2(evt);}
	/** mouseMoved is the MouseMotionListener method.
	mouseMoved does nothing.
	@param evt the MouseEvent to be processed.
	*/
	public void mouseMoved(MouseEvent evt) {}
	/** mouseEntered is the MouseListener method.
	mouseEntered does nothing.
	@param evt the MouseEvent to be processed.
	*/
	public void mouseEntered(MouseEvent evt) { }
	/** mouseExited is the MouseListener method.
	mouseExited does nothing.
	@param evt the MouseEvent to be processed.
	*/
	public void mouseExited(MouseEvent evt) { }
	/** mousePressed is the MouseListener method:
	repaints the panels when pressed on the canvas.
	@param evt the MousePressed MouseEvent to be processed.
	*/
	public void mousePressed(MouseEvent evt) {  mouseHandler2(evt);}
	/** mouseReleased is the MouseListener method:
	repaints the panels when released on the canvas.
	@param evt the MouseEvent to be processed.
	*/
	public void mouseReleased(MouseEvent evt) { mouseHandler2(evt);}
  /**
   * Synchronized like mouseHandler, so its repaint requests wait for any step in progress; only
   * events from the canvas have any effect.
   */
  private synchronized void mouseHandler2(MouseEvent evt)
  {

	if (evt.getSource()==pw_canvas)
	{
		inputpanel.repaint();
		outputpanel.pwocA.repaint();
	}
  }
  private synchronized void mouseHandler(MouseEvent evt)
  /** mouseHandler handles the start, stop and reset buttons of the clock:
  start runs the thread and locks the inputs, stop halts it, and reset
  restores the initial conditions and unlocks the inputs.
  @param evt the MouseEvent to be processed.
  */
  {
  	// Start sets the flag and starts the thread on first use. It disables every input-panel slider
  	// and checkbox that changes the state, plus the five fpanel boxes, so nothing is edited
  	// mid-run.
  	if( evt.getSource() == ssc.button1)
  	{

  		IsTronRunning = true;

		// start() makes the same null test, so this check only avoids the call.
		if(tron==null) start();
		ssc.IsStop = false;
        ssc.repaint();
        pw_canvas.setStop(false);
 		inputpanel.sliderx0.setEnabled(false);
		inputpanel.slidery0.setEnabled(false);
		inputpanel.slidervx0.setEnabled(false);
		inputpanel.slidervy0.setEnabled(false);
		inputpanel.sliderEx.setEnabled(false);
		inputpanel.sliderEy.setEnabled(false);
		inputpanel.sliderHz.setEnabled(false);
		inputpanel.sliderTime1.setEnabled(false);
		inputpanel.sliderTime2.setEnabled(false);
		inputpanel.c1.setEnabled(false);
		inputpanel.c2.setEnabled(false);
		inputpanel.c3.setEnabled(false);
		inputpanel.c_trace.setEnabled(false);
		inputpanel.c_field.setEnabled(false);

		pw_canvas.setStop(false);
  		pw_canvas.setReset(false);
  		pw_canvas.setStart(true);

  		fpanel.c1.setEnabled(false);
  		fpanel.c2.setEnabled(false);
  		fpanel.c3.setEnabled(false);
  		fpanel.c4.setEnabled(false);
  		fpanel.c5.setEnabled(false);
  	}
	// Stop clears the flag and sets the canvas stop flag; the inputs stay disabled until reset
	// enables them again.
	if( evt.getSource() == ssc.button2)
  	{
		IsTronRunning = false;
		ssc.IsStop = true;
        ssc.repaint();

        pw_canvas.setStop(true);
  		pw_canvas.setReset(false);
  		pw_canvas.setStart(false);

  		fpanel.c1.setEnabled(false);
  		fpanel.c2.setEnabled(false);
  		fpanel.c3.setEnabled(false);
  		fpanel.c4.setEnabled(false);
  		fpanel.c5.setEnabled(false);
    }
    // Reset re-enables every control that start disabled and clears the flag and step counters. It
    // also puts the current and previous positions and velocities back to their initial values.
    if( evt.getSource() == ssc.button3)
    {
      fpanel.c1.setEnabled(true);
      fpanel.c2.setEnabled(true);
      fpanel.c3.setEnabled(true);
      fpanel.c4.setEnabled(true);
      fpanel.c5.setEnabled(true);
      inputpanel.sliderx0.setEnabled(true);
      inputpanel.slidery0.setEnabled(true);
      inputpanel.slidervx0.setEnabled(true);
      inputpanel.slidervy0.setEnabled(true);
      inputpanel.sliderEx.setEnabled(true);
      inputpanel.sliderEy.setEnabled(true);
      inputpanel.sliderHz.setEnabled(true);
      inputpanel.sliderTime1.setEnabled(true);
      inputpanel.sliderTime2.setEnabled(true);
      inputpanel.c1.setEnabled(true);
      inputpanel.c2.setEnabled(true);
      inputpanel.c3.setEnabled(true);
      inputpanel.c_trace.setEnabled(true);
      inputpanel.c_field.setEnabled(true);

      state.tempo = 0.0;
      state.jj = 0;
      IsTronRunning = false;
	  ssc.IsStop = true;
	  ssc.reset();
      ssc.repaint();
      state.xpos = state.xpos_0;
      state.ypos = state.ypos_0;
      state.xpos_old = state.xpos_0;
      state.ypos_old = state.ypos_0;
      state.vx = state.vx_0;
      state.vy = state.vy_0;
      state.vx_old = state.vx_0;
      state.vy_old = state.vy_0;

      // Acceleration is computed from the restored velocity; with Bz = 0, this reduces to (q/m)·Ex
      // and (q/m)·Ey. The old and current values are then set equal, so both start from the same
      // acceleration.
      state.ax_old = (state.charge_value/state.mass_value)*(state.Ex + state.vy_old*state.Bz);
      state.ay_old = (state.charge_value/state.mass_value)*(state.Ey - state.vx_old*state.Bz);
      state.ay = state.ay_old;
      state.ax = state.ax_old;

      // state.ignition runs after the manual restore; here the canvas gets cleanUp before its own
      // ignition.
      state.ignition();
      pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
      pw_canvas.cleanUp();
	  pw_canvas.ignition();
      pw_canvas.repaint();

      // The canvas flags end with stop and reset set and start cleared.
      pw_canvas.setStop(true);
  	  pw_canvas.setReset(true);
  	  pw_canvas.setStart(false);

  	  outputpanel.pwocA.repaint();

    }
  }
  public void adjustmentValueChanged(AdjustmentEvent evt)
  /** AdjustmentListener method for Scrollbar slider.
  */
  {
    if(evt.getSource()==inputpanel.slider1) {
      // The slider is inverted: value v gives a pause of SCROLLMAX − 1 − v ms, plus the 1 ms added
      // in run(), so a higher value runs faster.
      state.SleepTime = inputpanel.SCROLLMAX - 1 - inputpanel.slider1.getValue();
      SleepTime = state.SleepTime;
	}
	else if (evt.getSource()==inputpanel.sliderEy){
		state.ignition();
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
        pw_canvas.ignition();
        pw_canvas.cleanUp();
        pw_canvas.repaint();
		outputpanel.pwocA.repaint();
		inputpanel.repaint();
	  	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
      		if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      		else inputpanel.sliderTime1.setValue(0);
     	inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
	}
	else if (evt.getSource()==inputpanel.sliderHz){
		state.ignition();
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
        pw_canvas.ignition();
        pw_canvas.cleanUp();
        pw_canvas.repaint();
		outputpanel.pwocA.repaint();
		inputpanel.repaint();
	  	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
      		if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      		else inputpanel.sliderTime1.setValue(0);
     	inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
	}
	else if(evt.getSource()==inputpanel.sliderEx)
	{
		state.ignition();
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
        pw_canvas.ignition();
        pw_canvas.cleanUp();
        pw_canvas.repaint();
		outputpanel.pwocA.repaint();
		inputpanel.repaint();
	  	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
      		if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      		else inputpanel.sliderTime1.setValue(0);
     	inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
	}
	else if (evt.getSource()==inputpanel.sliderx0){
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
        pw_canvas.ignition();
        pw_canvas.cleanUp();
        pw_canvas.repaint();
		outputpanel.pwocA.repaint();
	}
	else if (evt.getSource()==inputpanel.slidery0){
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
        pw_canvas.ignition();
        pw_canvas.cleanUp();
        pw_canvas.repaint();
		outputpanel.pwocA.repaint();
	}
	else if (evt.getSource()==inputpanel.slidervx0){
		state.ignition();
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
        pw_canvas.ignition();
        pw_canvas.cleanUp();
        pw_canvas.repaint();
		outputpanel.pwocA.repaint();
		inputpanel.repaint();
	  	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
      		if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      		else inputpanel.sliderTime1.setValue(0);
     	inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
	}
	else if (evt.getSource()==inputpanel.slidervy0){
		state.ignition();
		pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
        pw_canvas.ignition();
        pw_canvas.cleanUp();
        pw_canvas.repaint();
		outputpanel.pwocA.repaint();
		inputpanel.repaint();
	  	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
      		if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      		else inputpanel.sliderTime1.setValue(0);
     	inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
	}

  }
  public void itemStateChanged(ItemEvent evt)
  /** ItemListener method for the scale, particle, trace and field checkboxes.
  */
  {
    // Each fpanel box sets a symmetric plotting range, here ±0.1. It moves the particle and its
    // initial and previous positions to the origin, and copies the range and position to the
    // canvas before redrawing.
    if(evt.getSource()==fpanel.c1){
    	state.xmax = 0.1;
      	state.xmin = -0.1;
      	state.ymax = 0.1;
      	state.ymin = -0.1;
		state.xpos = 0;
      	state.ypos = 0;
		state.xpos_0 = 0;
	  	state.ypos_0 = 0;
	  	state.xpos_old = 0;
	  	state.ypos_old = 0;
		pw_canvas.xnewmax = state.xmax;
		pw_canvas.xnewmin = state.xmin;
		pw_canvas.ynewmax = state.ymax;
		pw_canvas.ynewmin = state.ymin;
		pw_canvas.xpos = state.xpos;
		pw_canvas.ypos = state.ypos;
      	state.ignition();
      	inputpanel.repaint();
      	pw_canvas.cleanUp();
		pw_canvas.ignition();
		pw_canvas.repaint();
		outputpanel.pwocA.repaint();
	}
	else if(evt.getSource()==fpanel.c2){
		// Same as the ±0.1 case, with a range of ±1.0.
		state.xmax = 1.0;
      	state.xmin = -1.0;
      	state.ymax = 1.0;
      	state.ymin = -1.0;
		state.xpos = 0;
      	state.ypos = 0;
		state.xpos_0 = 0;
	  	state.ypos_0 = 0;
	  	state.xpos_old = 0;
	  	state.ypos_old = 0;
		pw_canvas.xnewmax = state.xmax;
		pw_canvas.xnewmin = state.xmin;
		pw_canvas.ynewmax = state.ymax;
		pw_canvas.ynewmin = state.ymin;
		pw_canvas.xpos = state.xpos;
		pw_canvas.ypos = state.ypos;
      	state.ignition();
      	inputpanel.repaint();
      	pw_canvas.cleanUp();
		pw_canvas.ignition();
		pw_canvas.repaint();
		outputpanel.pwocA.repaint();
	}
	else if(evt.getSource()==fpanel.c3){
		// The ±10 case; state.ignition also runs once before the range changes.
		state.ignition();
		state.xmax = 10.0;
      	state.xmin = -10.0;
      	state.ymax = 10.0;
      	state.ymin = -10.0;
		state.xpos = 0;
      	state.ypos = 0;
		state.xpos_0 = 0;
	  	state.ypos_0 = 0;
	  	state.xpos_old = 0;
	  	state.ypos_old = 0;
		pw_canvas.xnewmax = state.xmax;
		pw_canvas.xnewmin = state.xmin;
		pw_canvas.ynewmax = state.ymax;
		pw_canvas.ynewmin = state.ymin;
		pw_canvas.xpos = state.xpos;
		pw_canvas.ypos = state.ypos;
      	state.ignition();
      	inputpanel.repaint();
      	pw_canvas.cleanUp();
		pw_canvas.ignition();
		pw_canvas.repaint();
		outputpanel.pwocA.repaint();
	}
	else if(evt.getSource()==fpanel.c4){
		// The ±100 case: the range and origin are stored, the canvas receives the new range, and
		// only the canvas is repainted.
		state.ignition();
		state.xmax = 100.0;
      	state.xmin = -100.0;
      	state.ymax = 100.0;
      	state.ymin = -100.0;
		state.xpos = 0;
      	state.ypos = 0;
		state.xpos_0 = 0;
	  	state.ypos_0 = 0;
	  	state.xpos_old = 0;
	  	state.ypos_old = 0;
		pw_canvas.xnewmax = state.xmax;
		pw_canvas.xnewmin = state.xmin;
		pw_canvas.ynewmax = state.ymax;
		pw_canvas.ynewmin = state.ymin;
		pw_canvas.repaint();
	}
	else if(evt.getSource()==fpanel.c5){
		// The ±1000 case, handled the same way as the ±100 case.
		state.ignition();
		state.xmax = 1000.0;
      	state.xmin = -1000.0;
      	state.ymax = 1000.0;
      	state.ymin = -1000.0;
		state.xpos = 0;
      	state.ypos = 0;
		state.xpos_0 = 0;
	  	state.ypos_0 = 0;
	  	state.xpos_old = 0;
	  	state.ypos_old = 0;
		pw_canvas.xnewmax = state.xmax;
		pw_canvas.xnewmin = state.xmin;
		pw_canvas.ynewmax = state.ymax;
		pw_canvas.ynewmin = state.ymin;
		pw_canvas.repaint();
	}
	else if(evt.getSource()==inputpanel.c1){
		// Rebuilds the state, and lowers dt to the rounded step only if dt now exceeds
		// dt_suggested; for example, mantissa 2.139 with exponent −9 gives 1e−9. A dt already at
		// or below the suggestion is kept, and state.ignition runs again after dt may have
		// changed.
		state.ignition();
		pw_canvas.repaint();
        inputpanel.repaint();
        if(state.dt>state.dt_suggested) {
        	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
        	if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      		else inputpanel.sliderTime1.setValue(0);
     		inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
     	}
     	state.ignition();
		outputpanel.pwocA.repaint();
	}
	else if(evt.getSource()==inputpanel.c2){
		// Same handling as inputpanel.c1.
		state.ignition();
		pw_canvas.repaint();
        inputpanel.repaint();
        if(state.dt>state.dt_suggested) {
        	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
        	if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      		else inputpanel.sliderTime1.setValue(0);
     		inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
     	}
     	state.ignition();
		outputpanel.pwocA.repaint();
	}
	else if(evt.getSource()==inputpanel.c3){
		// Same handling as inputpanel.c1.
		state.ignition();
		pw_canvas.repaint();
        inputpanel.repaint();
        if(state.dt>state.dt_suggested) {
        	state.dt = (state.mantissa>5.0 ? 5.0 : 1.0)*Math.pow(10.0,state.exponent);
        	if(state.mantissa>5.0) inputpanel.sliderTime1.setValue(40);
      		else inputpanel.sliderTime1.setValue(0);
     		inputpanel.sliderTime2.setValue(20 - Math.abs(state.exponent)+1);
     	}
     	state.ignition();
		outputpanel.pwocA.repaint();
	}
	else if (evt.getSource()==inputpanel.c_trace){
		// Turning trace on disables the field checkbox and turning it off enables it again, so the
		// field display can be toggled only while trace is off.
		if (inputpanel.c_trace.getState()){
			pw_canvas.setTrace(true);
			pw_canvas.repaint();
			outputpanel.pwocA.repaint();
			inputpanel.c_field.setEnabled(false);
		}else{
			pw_canvas.setTrace(false);
			pw_canvas.repaint();
			outputpanel.pwocA.repaint();
			inputpanel.c_field.setEnabled(true);
		}
	}
	else if (evt.getSource()==inputpanel.c_field){
		// Only switches the canvas drawing flag and repaints; the state is not touched.
		if (inputpanel.c_field.getState()){
			pw_canvas.setField(true);
			pw_canvas.repaint();
			outputpanel.pwocA.repaint();
		}else{
			pw_canvas.setField(false);
			pw_canvas.repaint();
			outputpanel.pwocA.repaint();
		}
	}
  }
  public void StartUp()
  /** Method called in constructor to reset the timer, clock and canvas.
  */
  {
  	// Performs the same reset as the b1 handler without reading the inputs: it zeroes the times,
  	// takes state.SleepTime, resets the clock, rebuilds the state and redraws.
  	state.CurrentTime = 0;
  	state.TotalTime = 0;
  	timer.repaint();
  	SleepTime = state.SleepTime;
  	ssc.reset();

  	state.CurrentTime = 0;
  	timer.TotalTime = state.TotalTime;
  	timer.CurrentTime = state.CurrentTime;

    state.ignition();
  	// The clock status uses NPointsT and DeltaT as recomputed by the state.ignition call just
  	// above.
  	ssc.clockcanvas.setStatus(0,state.NPointsT,state.DeltaT);
  	ssc.reset();
	ssc.repaint();
	pw_canvas.setPositions(state.xpos,state.ypos,state.xpos_old,state.ypos_old);
	pw_canvas.ignition();
 	pw_canvas.cleanUp();
	pw_canvas.repaint();
	outputpanel.pwocA.repaint();
  }
}
