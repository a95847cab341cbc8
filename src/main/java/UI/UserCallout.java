/*
 * Fixed 180x177 callout bubble with a line of text and an Ok button. It starts hidden; callers
 * show it with setVisible, and Ok hides it again.
 */
package UI;

import static Code.Model.V;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

// Callout bubble with a text and an Ok button that hides it
public class UserCallout extends PanelBase implements ActionListener {
	private static final long serialVersionUID = 8698322885480030189L;
	JLabel label = new JLabel();
	JButton button = new JButton();
	
	public UserCallout(String text) {
		setLayout(null);
		int w,h;
		w=180;h=177;
		// With the gradient off and the panel not opaque, the parent's paint leaves the callout
		// image visible.
		setDrawGradientBackground(false);
		setOpaque(false);
		setSize(w,h);
		add(label);

		label.setBounds(15,5,w,30);
		label.setText(text);
		label.setAlignmentX(0.0f);
		label.setVerticalAlignment(SwingConstants.TOP);
		
		add(button);
		int bh=23,bw=50;
		// Puts the button at x = 180 - 50 - 9 = 121, near the right edge.
		button.setBounds(w-bw-5-4,23,bw,bh);
		button.setText("Ok");
		button.setOpaque(false);
		button.addActionListener(this);
		this.setVisible(false);
	}
	
    public void paintComponent(Graphics g) {
    	// The image is drawn first, so the button and label paint over it.
    	g.drawImage(V.images.iCallout,0,0,null);
		super.paintComponent(g);
    }

	public void actionPerformed(ActionEvent e) {
		setVisible(false);
	}
}
