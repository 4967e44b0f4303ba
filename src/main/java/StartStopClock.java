/*
 * Builds a hand-placed strip of START, STOP and RESET buttons and paints coloured circles and
 * frames behind them according to the public IsStop flag. Each repaint reads IsStop to pick bright
 * or grey colours and to enable START and RESET while stopped, or only STOP while running. The
 * remaining methods forward timing calls to a ClockCanvas that the panel creates but never adds as
 * a child.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

public class StartStopClock extends Panel {
	
	/**
	 * True means stopped; after changing it, a repaint is what brings the three buttons' enabled
	 * states in line with it.
	 */
	public boolean IsStop;
	public Button button1,button2,button3;
	public ClockCanvas clockcanvas;
	
	private static final Color bgcolor = new Color(180, 180, 180);
	
	public StartStopClock() {
		
		// With no layout manager, only the setBounds calls below decide where each button sits and
		// how large it is.
		setLayout(null);	// manual placement
		
		setBackground(bgcolor);
		
		// Buttons
		button1 = new Button("START");
		button2 = new Button("STOP");
		button3 = new Button("RESET");
		
		// Buttons are 46 px wide and 64 px apart (x = 11, 75, 139); the circles and frames in
		// paint step by the same 64 px.
		button1.setBounds(11,18,46,20);
		button2.setBounds(75,18,46,20);
		button3.setBounds(139,18,46,20);
		
		button1.setBackground(Color.white);
		button2.setBackground(Color.white);
		button3.setBackground(Color.white);
		
		button1.setBackground(new Color(255, 255, 230));
		button2.setBackground(new Color(255, 255, 230));
		button3.setBackground(new Color(255, 255, 230));
		
		button1.setForeground(Color.green.darker());
		button2.setForeground(Color.red.darker());
		button3.setForeground(Color.yellow.darker());
		
		button1.setFont(new Font("SansSerif", Font.BOLD, 11));
		button2.setFont(new Font("SansSerif", Font.BOLD, 11));
		button3.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		// Clock Canvas (not added to the panel)
		clockcanvas = new ClockCanvas();
		
		clockcanvas.setBounds(135,3,50,50);
		
		add(button1); add(button2); add(button3);
		
		// Starts stopped, with the same enabled states that paint sets whenever IsStop is true.
		IsStop=true;
		button1.setEnabled(true);
		button2.setEnabled(false);
		button3.setEnabled(true);
		
	}
	
	
	public void paint(Graphics g) {
		
		g.setColor(Color.white);
		// Paints the whole panel white, so the grey background set in the constructor is covered
		// whenever paint runs.
		g.fillRect(0,0,getSize().width,getSize().height);
		
		// button 1 start
		
		if (IsStop) {
			
			//	Sombra
			g.setColor(Color.black);
			// Each circle is filled once 2 px right and down, at (35,30), before the face at
			// (33,28), so a darker rim shows as a shadow.
			MaestroG.fillCircle(35,30,38,g);
			
			// Fondo
			g.setColor(new Color(0,200,0));
			MaestroG.fillCircle(33,28,38,g);
			
			//	Borde
			g.setColor(Color.green.darker());
			MaestroG.drawCircle(33,28,38,g);
			
			button1.setEnabled(true);
			button2.setEnabled(false);
			button3.setEnabled(true);
			
			//			Raised
			g.setColor(Color.green.darker());
			// The 48x22 rectangle at (10,17) is 1 px larger on every side than the button bounds
			// (11,18,46,20), so it shows as a coloured frame for the active button and a black one
			// for an inactive button.
			g.fillRect(10,17,48,22);
			
		} else {
			
			//	Sombra
			g.setColor(Color.gray);
			MaestroG.fillCircle(35,30,38,g);
			
			// Fondo
			g.setColor(Color.lightGray);
			MaestroG.fillCircle(33,28,38,g);
			
			//	Borde
			g.setColor(Color.gray);
			MaestroG.drawCircle(33,28,38,g);
			
			button1.setEnabled(false);
			button2.setEnabled(true);
			button3.setEnabled(false);
			
			//			lowered
			g.setColor(Color.black);
			g.fillRect(10,17,48,22);
		}
		
		// button 2 = stop
		
		if (!IsStop) {
			
			//	Sombra
			g.setColor(Color.black);
			MaestroG.fillCircle(99,30,38,g);
			
			// Fondo
			g.setColor(Color.red);
			MaestroG.fillCircle(97,28,38,g);
			
			//	Borde
			g.setColor(Color.red.darker());
			MaestroG.drawCircle(97,28,38,g);
			
			// Raised
			g.setColor(Color.red.darker());
			g.fillRect(74,17,48,22);
			
		} else {
			
			//	Sombra
			g.setColor(Color.gray);
			MaestroG.fillCircle(99,30,38,g);
			
			// Fondo
			g.setColor(Color.lightGray);
			MaestroG.fillCircle(97,28,38,g);
			
			//	Borde
			g.setColor(Color.gray);
			MaestroG.drawCircle(97,28,38,g);
			
			// Lowered
			g.setColor(Color.black);
			g.fillRect(74,17,48,22);
		}
		
		// button 3 = reset
		
		if (IsStop) {
			
			//	Sombra
			g.setColor(Color.black);
			MaestroG.fillCircle(163,30,38,g);
			
			// Fondo
			g.setColor(Color.yellow);
			MaestroG.fillCircle(161,28,38,g);
			
			//	Borde
			g.setColor(Color.yellow.darker());
			MaestroG.drawCircle(161,28,38,g);
			
			// Raised
			g.setColor(Color.yellow.darker());
			g.fillRect(138,17,48,22);
			
		} else {
			
			//	Sombra
			g.setColor(Color.gray);
			MaestroG.fillCircle(163,30,38,g);
			
			// Fondo
			g.setColor(Color.lightGray);
			MaestroG.fillCircle(161,28,38,g);
			
			//	Borde
			g.setColor(Color.gray);
			MaestroG.drawCircle(161,28,38,g);
			
			// Lowered
			g.setColor(Color.black);
			g.fillRect(138,17,48,22);
		}
	}
	
	public void pause(boolean arg) {
		clockcanvas.pause(arg);
	}
	
	public void start() {
		clockcanvas.start();
	}
	
	public void increment() {
		clockcanvas.increment();
	}
	
	/**
	 * Unlike pause, start and increment, this method and the next two lock on the panel before
	 * calling the canvas.
	 */
	public synchronized void setStatus(int CL_START, int CL_FINISH, int CL_DELTA) {
		clockcanvas.setStatus(CL_START, CL_FINISH, CL_DELTA);
	}
	
	public synchronized void setSleepTime(int SleepTime) {
		clockcanvas.setSleepTime(SleepTime);
	}
	
	public synchronized void reset() {
		clockcanvas.reset();
	}
	
}
