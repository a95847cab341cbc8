/*
 * Strip shown on the step panes with Back and Next buttons, which call V.Back and V.Next. setStep
 * turns the buttons on and off so the first step cannot go back and the last cannot go forward.
 * OnResize keeps both buttons against the right edge on a vertical white-to-gray gradient.
 */
package UI;

import static Code.Model.V;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;

// Panel to hold the back and next buttons on step panes
public class UserBackNext extends PanelBase implements ActionListener {
	private static final long serialVersionUID = -6448525227338196681L;
	JButton btnBack;
	JButton btnNext;
	
	public UserBackNext() {
		setBorderColor(Color.gray);
		setColors(Color.white,new Color(0xcccccc));
		setGradientOrientation(1);
		setCornerRadius(12);
		// Sets a minimum and preferred size of 100x40; the parent layout decides the real width.
		int bw=100,bh=40;
		setSize(bw,bh);
		setMinimumSize(new Dimension(bw,bh));
		setPreferredSize(new Dimension(bw,bh));
		setLayout(null);
		
		// Back button
		JButton button = btnBack = new JButton();
		button.setActionCommand("back");
		button.setText("Back");
		button.addActionListener(this);
		button.setOpaque(false);
		button.setIconTextGap(8);
		button.setIcon(V.images.iBack);
		button.setDisabledIcon(V.images.iBackD);
		add(button);
		
		// Next button 
		button = btnNext = new JButton();
		button.setActionCommand("next");
		button.setText("Next");
		button.addActionListener(this);
		button.setOpaque(false);
		button.setVerticalTextPosition(AbstractButton.CENTER);
		// Text sits to the left of the icon, mirroring Back, where the icon comes first.
		button.setHorizontalTextPosition(AbstractButton.LEFT);
		button.setIconTextGap(8);
		button.setIcon(V.images.iNext);
		button.setDisabledIcon(V.images.iNextD);
		add(button);
		
		// Starts on the first step, so Back is disabled.
		setStep(0);
		OnResize(null);
        addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent e) { OnResize(e); } });
	}
	
	public void OnResize(ComponentEvent e) {
		int w = getWidth();
		int bw=85,bh=30;
		int kick=5;
		if (V.isMac) { kick=30; bh+=3; }
		// Traced at width 400 off Mac: Back spans 227 to 312 and Next 310 to 395, so the buttons
		// overlap by 2 pixels. On Mac both move 25 pixels further left and grow 3 pixels taller.
		btnBack.setBounds(w-bw*2+2-kick,2,bw,bh);
		btnBack.doLayout();
		btnNext.setBounds(w-bw-kick,2,bw,bh);
		btnNext.doLayout();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String cmd=e.getActionCommand();
		if ("back".equals(cmd))
			V.Back();
		else if ("next".equals(cmd))
			V.Next();
	}

	public void setStep(int step) {
		// A step outside 0..2 leaves both buttons as they were.
		switch (step) {
		case 0:
			btnBack.setEnabled(false);
			btnNext.setEnabled(true);
			break;
		case 1:
			btnBack.setEnabled(true);
			btnNext.setEnabled(true);
			break;
		case 2:
			btnBack.setEnabled(true);
			btnNext.setEnabled(false);
			break;
		}
	}
}
