/*
 * Builds an output panel holding two canvases placed at the same origin, both reading one shared
 * state, and a Choice whose selection picks which canvas is visible. itemStateChanged shows one
 * canvas and hides the other by matching the selected item against the two item strings.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class PlaneWaveOutputPanel extends Panel implements ItemListener{

	// Define object to hold state:
	
	PlaneWave_State state;
	
	// Define background color and fonts for this module:
	
	private static final Color bgcolor = new Color(236, 236, 236);
    private static final Font labfont = new Font("SansSerif", Font.PLAIN, 11);
    private static final Font symbolfont = new Font("Serif", Font.PLAIN, 11);
    private static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
	
	Label titlelabel;
	
	public Choice c1;
		
	PlaneWaveOutputCanvasA pwocA;
	PlaneWaveOutputCanvasB pwocB;
	
	public PlaneWaveOutputPanel(PlaneWave_State st) {
		
		// With no layout manager, setBounds alone places and sizes each child.
		setLayout(null);
		
		state = st;
		
		setBackground(bgcolor);				

		titlelabel = new Label("Output Data");
        titlelabel.setFont(titlefont);
		
		c1 = new Choice();
		
		c1.addItem("   Fields   ");
		c1.addItem("   Wave Properties   ");
		
		c1.setBounds(120, 5, 150, 30);
						
		pwocA = new PlaneWaveOutputCanvasA(st); 
		add(pwocA);
		pwocA.setBounds(0, 0, 280, 265);

		pwocB = new PlaneWaveOutputCanvasB(st); 
		add(pwocB);
		pwocB.setBounds(0, 0, 280, 270);

		// Canvas A starts visible, matching the first Choice item, which a Choice selects by
		// default.
		pwocA.setVisible(true);
		pwocB.setVisible(false);
		
		c1.addItemListener(this);

	}

	@Override
	public void itemStateChanged(ItemEvent evt) {
		ItemSelectable ie = evt.getItemSelectable();
					
		if (evt.getSource() == c1) { 
									
			// Matching uses the exact item text, padding spaces included, so renaming an item
			// means changing both places.
			if (ie.getSelectedObjects()[0] == "   Fields   ") {				
				pwocA.setVisible(true);
				pwocB.setVisible(false);
			}
			else if (ie.getSelectedObjects()[0] == "   Wave Properties   ") {				
				pwocA.setVisible(false);
				pwocB.setVisible(true);
			}
		
		}
	}

}
