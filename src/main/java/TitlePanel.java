/*
 * Paints a bevelled title bar with one title near the top left and a second title right-aligned
 * below it with a light grey shadow. Both strings come from the constructor, and the no-argument
 * constructor puts the same placeholder in each.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel {
	
	private static final Color bgcolor = new Color(236, 236, 236);
	
	String titulo;
	String titulo2;
	
	public TitlePanel() {
		this.titulo = "Unknown Title";
		this.titulo2 = "Unknown Title";
	}
	
	public TitlePanel(String titulo, String titulo2) {
		this.titulo = titulo; // Title to be shown
		this.titulo2 = titulo2; // Title to be shown
	}
	
	public void paint(Graphics g) {		
		
		FontMetrics fmetrics = g.getFontMetrics();
		
		// Fondo gris en los 4 bordes
		g.setColor(Color.gray);
		// Outer edge is white on top and left and black on bottom and right; the lines inset by 5
		// px reverse those colours.
		g.fillRect(0,0,getSize().width - 1,getSize().height - 1);
		
		g.setColor(Color.black);
		g.drawLine(0,getSize().height - 1,getSize().width - 1,getSize().height - 1);
		g.drawLine(getSize().width - 1,0,getSize().width - 1,getSize().height - 1);
		
		g.setColor(Color.white);
		g.drawLine(0,0,getSize().width - 1,0);
		g.drawLine(0,0,0,getSize().height - 1);
		
		g.setColor(Color.black);
		g.drawLine(5,5,getSize().width - 6,5);
		g.drawLine(5,5,5,getSize().height - 6);
		
		g.setColor(Color.white);
		g.drawLine(5,getSize().height - 5,getSize().width - 5,getSize().height - 5);
		g.drawLine(getSize().width - 5,5,getSize().width - 5,getSize().height - 5);
		
		// Fondo gris claro dentro del borde
		g.setColor(bgcolor);
		// With width 200 the fill covers x 6 to 194, leaving the black line at x 5 and the white
		// line at x 195 visible.
		g.fillRect(6,6,getSize().width - 11,getSize().height - 11);
		
		// Anti-aliasing para los titulos
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Letras del titulo #1
		g.setFont(new Font("SansSerif", Font.BOLD, 14));
		fmetrics = g.getFontMetrics();
		g.setColor(Color.blue.darker());
		g.drawString(titulo,20,26);
		
		// Letras del titulo #2
		g.setColor(Color.black);
		
		int xshift = 19;
		
		g.setFont(new Font("SansSerif", Font.BOLD, 14));
		fmetrics = g.getFontMetrics();
		g.setColor(Color.lightGray);
		// Right-aligns the second title 19 px from the edge: with width 400 and text width 100 the
		// red copy lands at x 281, over a light grey copy at (282,48).
		g.drawString(titulo2,getSize().width - fmetrics.stringWidth(titulo2) - xshift + 1,48);
		g.setColor(Color.red.darker());
		g.drawString(titulo2,getSize().width - fmetrics.stringWidth(titulo2) - xshift,47);
		
		// Desactivar anti-aliasing
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}
	
}
