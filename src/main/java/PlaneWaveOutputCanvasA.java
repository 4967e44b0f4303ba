/*
 * Renders the live values of a shared state object (elapsed time, kinetic energy, speed and the x
 * and y positions) as text lines on an offscreen image that is then copied to the screen. paint
 * builds the image once, at the canvas size of that moment, and on every call redraws it through
 * drawGraph before copying it out; update goes straight to paint. drawGraph finds the power of ten
 * that holds each magnitude and divides by it. It rounds the quotient with MaestroA.rounder and
 * draws it with two MaestroG.subsup calls at fixed x offsets. Values are read from the state at
 * every redraw.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/* 
	This class provides a canvas in the Plane Wave module
	on which the details of the current state of the
	system are drawn.
*/

class PlaneWaveOutputCanvasA extends Canvas {

	
	// Define fonts used in this module:
    private static final Font normalfont = new Font("SansSerif", Font.PLAIN, 11);
    private static final Font symbolfont = new Font("Serif", Font.PLAIN, 13);
    private static final Font subfont = new Font("SansSerif", Font.PLAIN, 10);

	// Define object to hold state:	
	PlaneWave_State state;
	
	// Define image buffers used to double-buffer this:
    private Image im;
    /**
     * Graphics of im, kept and reused for every redraw; since im is made only once, the drawing
     * area keeps the size the canvas had at its first paint.
     */
    private Graphics buf;
	
	/**
	 * Only stores the state; the image buffer cannot be built yet and is made in paint.
	 */
	public PlaneWaveOutputCanvasA(PlaneWave_State st) {
		
		// The reference is shared, not copied, so each repaint shows whatever values the state
		// holds at that moment.
		state = st;	

	}
	
	
    @Override
    public void paint(Graphics g) {
    	
        // createImage returns null while the component is not displayable, so the buffer is made
        // on first paint, when the canvas is on screen, instead of in the constructor.
        if (im == null) {
            im = createImage(this.getSize().width, this.getSize().height);
            buf = im.getGraphics();
            drawGraph(buf);        
        } else {
            // Later paints reuse the same image and only redraw into it.
            drawGraph(buf);
        }

        // The finished frame is copied in one call, so the partly drawn buffer never shows on
        // screen.
        g.drawImage(im, 0, 0, null);
    }

    @Override
    public void update(Graphics g) {
        // Component.update would first fill the canvas with the background color; going straight
        // to paint skips that clear, which the full-image copy makes unneeded and which would
        // cause flicker.
        paint(g);
    }


    /*
     * Draws the current state values on the canvas.
     */
    public void drawGraph(Graphics g) {
    	
    	// Font size handed to every MaestroG.subsup call below.
    	int fontonew = 14;
    	
    	// The cast needs a Graphics2D; the graphics of an image from createImage is one under Java
    	// 2D, and the cast lets antialiasing be turned on for the text.
    	Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	
    	// Left edge used only for the x position line; the other lines start at startx - 2.
    	int x = 20;
    
		g.setFont(normalfont);

    
		// The image is reused, so the whole area is wiped first; otherwise old digits would show
		// through, and a line whose value matches no range below would keep its text from the last
		// frame.
		g.clearRect(0,0, getSize().width, getSize().height);
		
		
		// Red is used for time, energy and speed; the position lines switch to blue further down.
		g.setColor(Color.red.darker());	
		// Base margin: each label starts at startx - 2 and each exponent part at startx plus a
		// fixed offset sized to the label and mantissa of that line.
		int startx = 12;
		

		
		// Display time:
		
	    double tempT = state.tempo;
	    
	    // Time is shown one decade per branch, from 1e-20 up; zero gets its own plain line, while
	    // a negative value or one above zero but below 1e-20 matches no branch and the time line
	    // stays blank.
	    if(tempT == 0.0) {	
		    MaestroG.subsup("t = ", "", "0.0", "", " [ s ]", g, fontonew, startx-2, 15);   	
	    }
		else if(tempT >= 1e-20 && tempT < 1e-19) {
			// Each branch divides by the lower bound of its decade so the mantissa lies in [1,
			// 10); for 4.2e-20 s this gives 4.2 with the exponent string -20.
			double tempPrint = MaestroA.rounder(tempT/1e-20, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    // The second call draws " x 10" with the exponent string and the unit, always at
		    // startx + 58 whatever the width of the mantissa drawn before it.
		    MaestroG.subsup("", "", " x 10", "-20", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-19 && tempT < 1e-18) {
			double tempPrint = MaestroA.rounder(tempT/1e-19, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-19", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-18 && tempT < 1e-17) {
			double tempPrint = MaestroA.rounder(tempT/1e-18, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-18", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-17 && tempT < 1e-16) {
			double tempPrint = MaestroA.rounder(tempT/1e-17, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-17", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-16 && tempT < 1e-15) {
			double tempPrint = MaestroA.rounder(tempT/1e-16, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-16", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-15 && tempT < 1e-14) {
			double tempPrint = MaestroA.rounder(tempT/1e-15, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-15", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-14 && tempT < 1e-13) {
			double tempPrint = MaestroA.rounder(tempT/1e-14, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-14", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-13 && tempT < 1e-12) {
			double tempPrint = MaestroA.rounder(tempT/1e-13, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-13", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-12 && tempT < 1e-11) {
			double tempPrint = MaestroA.rounder(tempT/1e-12, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-12", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-11 && tempT < 1e-10) {
			double tempPrint = MaestroA.rounder(tempT/1e-11, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-11", " [ s ]", g, fontonew, startx+58, 15);	
	    }
	    else if(tempT >= 1e-10 && tempT < 1e-09) {
			double tempPrint = MaestroA.rounder(tempT/1e-10, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-10", " [ s ]", g, fontonew, startx+58, 15);	
	    }  
	    else if(tempT >= 1e-09 && tempT < 1e-08) {
			double tempPrint = MaestroA.rounder(tempT/1e-09, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-9", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e-08 && tempT < 1e-07) {
			double tempPrint = MaestroA.rounder(tempT/1e-08, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-8", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e-07 && tempT < 1e-06) {
			double tempPrint = MaestroA.rounder(tempT/1e-07, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-7", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e-06 && tempT < 1e-05) {
			double tempPrint = MaestroA.rounder(tempT/1e-06, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-6", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e-05 && tempT < 1e-04) {
			double tempPrint = MaestroA.rounder(tempT/1e-05, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-5", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e-04 && tempT < 1e-03) {
			double tempPrint = MaestroA.rounder(tempT/1e-04, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-4", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e-03 && tempT < 1e-02) {
			double tempPrint = MaestroA.rounder(tempT/1e-03, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-3", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e-02 && tempT < 1e-01) {
			double tempPrint = MaestroA.rounder(tempT/1e-02, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-2", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e-01 && tempT < 1e+00) {
			double tempPrint = MaestroA.rounder(tempT/1e-01, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    MaestroG.subsup("", "", " x 10", "-1", " [ s ]", g, fontonew, startx+58, 15);	
	    }
		else if(tempT >= 1e+00 ) {
			double tempPrint = MaestroA.rounder(tempT, 3);
		    MaestroG.subsup("t = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 15);
		    // Only the unit is drawn, at the same offset, so the line keeps the layout of the
		    // scaled cases.
		    MaestroG.subsup("", "", "", "", " [ s ]", g, fontonew, startx+58, 15);	
	    }



		
		// Display Kinetic Energy:
		
    
        tempT = state.kineticE;
        
	    // Energy uses the same decade scheme from 1e-30 to 1e-9 J; a value at or above 1e-9, a
	    // negative one, or one between zero and 1e-30 leaves this line blank.
	    if(tempT == 0.0) {	
    		MaestroG.subsup("Kinetic Energy = ", "", "0.0", "", " [ J ]", g, fontonew, startx-2, 35);
	    }
		else if(tempT >= 1e-30 && tempT < 1e-29) {
			double tempPrint = MaestroA.rounder(tempT/1e-30, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		// The exponent part starts at startx + 153, further right than for time because the
    		// label is longer.
    		MaestroG.subsup("", "", " x 10", "-30", " [ J ]", g, fontonew, startx+153, 35);
	    }

		else if(tempT >= 1e-29 && tempT < 1e-28) {
			double tempPrint = MaestroA.rounder(tempT/1e-29, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-29", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-28 && tempT < 1e-27) {
			double tempPrint = MaestroA.rounder(tempT/1e-28, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-28", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-27 && tempT < 1e-26) {
			double tempPrint = MaestroA.rounder(tempT/1e-27, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-27", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-26 && tempT < 1e-25) {
			double tempPrint = MaestroA.rounder(tempT/1e-26, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-26", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-25 && tempT < 1e-24) {
			double tempPrint = MaestroA.rounder(tempT/1e-25, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-25", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-24 && tempT < 1e-23) {
			double tempPrint = MaestroA.rounder(tempT/1e-24, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-24", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-23 && tempT < 1e-22) {
			double tempPrint = MaestroA.rounder(tempT/1e-23, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-23", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-22 && tempT < 1e-21) {
			double tempPrint = MaestroA.rounder(tempT/1e-22, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-22", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-21 && tempT < 1e-20) {
			double tempPrint = MaestroA.rounder(tempT/1e-21, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-21", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-20 && tempT < 1e-19) {
			double tempPrint = MaestroA.rounder(tempT/1e-20, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-20", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-19 && tempT < 1e-18) {
			double tempPrint = MaestroA.rounder(tempT/1e-19, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-19", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-18 && tempT < 1e-17) {
			double tempPrint = MaestroA.rounder(tempT/1e-18, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-18", " [ J ]", g, fontonew, startx+153, 35);
	    }		
		else if(tempT >= 1e-17 && tempT < 1e-16) {
			double tempPrint = MaestroA.rounder(tempT/1e-17, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-17", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-16 && tempT < 1e-15) {
			double tempPrint = MaestroA.rounder(tempT/1e-16, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-16", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-15 && tempT < 1e-14) {
			double tempPrint = MaestroA.rounder(tempT/1e-15, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-15", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-14 && tempT < 1e-13) {
			double tempPrint = MaestroA.rounder(tempT/1e-14, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-14", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-13 && tempT < 1e-12) {
			double tempPrint = MaestroA.rounder(tempT/1e-13, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-13", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-12 && tempT < 1e-11) {
			double tempPrint = MaestroA.rounder(tempT/1e-12, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-12", " [ J ]", g, fontonew, startx+153, 35);
	    }
		else if(tempT >= 1e-11 && tempT < 1e-10) {
			double tempPrint = MaestroA.rounder(tempT/1e-11, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-11", " [ J ]", g, fontonew, startx+153, 35);
	    }
        else if(tempT >= 1e-10 && tempT < 1e-09) {
			double tempPrint = MaestroA.rounder(tempT/1e-10, 3);
    		MaestroG.subsup("Kinetic Energy = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 35);
    		MaestroG.subsup("", "", " x 10", "-10", " [ J ]", g, fontonew, startx+153, 35);
	    } 


	    

		// Display Velocity:
		
    
        double tempV = state.velocity;
        
	    // Speed ranges rise from below 10 up to 3e8 m/s; values at or above 3e8, or negative, draw
	    // no speed line.
	    if(tempV == 0.0) {	
    		MaestroG.subsup("| u(t) | = ", "", "0.0", "", " [ m/s ]", g, fontonew, startx-2, 55);
	    }
		else if(tempV >= 0.0 && tempV < 1e+01) {
			double tempPrint = MaestroA.rounder(tempV, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		MaestroG.subsup("", "", "", "", " [ m/s ]", g, fontonew, startx+98, 55);
	    }
		else if(tempV >= 1e+01 && tempV < 1e+02) {
			double tempPrint = MaestroA.rounder(tempV/1e+01, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		// Positive exponents are passed as plain digit strings; 45.6 m/s, for example, is
    		// divided by 10 to 4.56 and drawn with exponent 1.
    		MaestroG.subsup("", "", " x 10", "1", " [ m/s ]", g, fontonew, startx+98, 55);
	    }
		else if(tempV >= 1e+02 && tempV < 1e+03) {
			double tempPrint = MaestroA.rounder(tempV/1e+02, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		MaestroG.subsup("", "", " x 10", "2", " [ m/s ]", g, fontonew, startx+98, 55);
	    }
		else if(tempV >= 1e+03 && tempV < 1e+04) {
			double tempPrint = MaestroA.rounder(tempV/1e+03, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		MaestroG.subsup("", "", " x 10", "3", " [ m/s ]", g, fontonew, startx+98, 55);
	    }
		else if(tempV >= 1e+04 && tempV < 1e+05) {
			double tempPrint = MaestroA.rounder(tempV/1e+04, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		MaestroG.subsup("", "", " x 10", "4", " [ m/s ]", g, fontonew, startx+98, 55);
	    }
		else if(tempV >= 1e+05 && tempV < 1e+06) {
			double tempPrint = MaestroA.rounder(tempV/1e+05, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		MaestroG.subsup("", "", " x 10", "5", " [ m/s ]", g, fontonew, startx+98, 55);
	    } 

		else if(tempV >= 1e+06 && tempV < 1e+07) {
			double tempPrint = MaestroA.rounder(tempV/1e+06, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		MaestroG.subsup("", "", " x 10", "6", " [ m/s ]", g, fontonew, startx+98, 55);
	    }
		else if(tempV >= 1e+07 && tempV < 1e+08) {
			double tempPrint = MaestroA.rounder(tempV/1e+07, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		MaestroG.subsup("", "", " x 10", "7", " [ m/s ]", g, fontonew, startx+98, 55);
	    }
		else if(tempV >= 1e+08 && tempV < 3e+08) {
			double tempPrint = MaestroA.rounder(tempV/1e+08, 3);
    		MaestroG.subsup("| u(t) | = ", "", "" + tempPrint, "", "", g, fontonew, startx-2, 55);
    		MaestroG.subsup("", "", " x 10", "8", " [ m/s ]", g, fontonew, startx+98, 55);
	    }  

        
        // Positions are drawn in blue, on one row below the three red lines.
        g.setColor(Color.blue.darker());
        
        // Display x position:
        
	    MaestroG.subsup("x = ", "", "" + MaestroA.rounder(state.xpos, 6) + " m", "", "", g, fontonew, x, 80); 		
			
	    // Display y position:
			
		MaestroG.subsup("y = ", "", "" + MaestroA.rounder(state.ypos, 6) + " m", "", "", g, fontonew, 160, 80); 		

    }
    
}
