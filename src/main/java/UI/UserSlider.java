/*
 * Holds the three step panels side by side in a panel three widths wide, inside a scroll pane with
 * no visible scroll bars, and shows one step at a time by setting the horizontal scroll value. A
 * 16 ms Swing timer forwards elapsed time to Model.V.OnTimerTick and then moves the scroll
 * position toward the step that Model.V.GetStep() selects, either easing toward it or jumping
 * straight there on Mac. The constructor also publishes each step in Model.V.
 */
package UI;

import Code.Model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.Timer;

public class UserSlider extends PanelBase {
	private static final long serialVersionUID = 895404605049878545L;
	Timer timer;

	UserStep1 step1;
	UserStep2 step2;
	UserStep3 step3;

	JScrollPane scroller;
	JPanel panel;

	/**
	 * p is the current horizontal scroll offset in pixels. target is the offset of the selected
	 * step, and lastTime is the previous tick time in milliseconds.
	 */
	int p = 0;
	int target = 0;
	long lastTime = 0;

	public UserSlider() {

		// layout
		this.setBackground(Color.white);
		DrawGradientBackground = false;
		this.setLayout(null);

		// /////////////////////////
		// steps:
		// / ///////////////////////

		// step 1
		Model.V.userStep1 = step1 = new UserStep1();
		// step 2
		Model.V.userStep2 = step2 = new UserStep2();
		// step 3
		Model.V.userStep3 = step3 = new UserStep3();

		// /////////////////////////
		// panel (holds steps)
		// / ///////////////////////

		panel = new JPanel();
		panel.setLayout(null);
		panel.add(step1);
		panel.add(step2);
		panel.add(step3);

		scroller = new JScrollPane(panel);
		scroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scroller.setBorder(null);
		this.add(scroller);

		scroller.getVerticalScrollBar().setBlockIncrement(40);
		scroller.getVerticalScrollBar().setUnitIncrement(40);
		scroller.getHorizontalScrollBar().setBlockIncrement(20);
		scroller.getHorizontalScrollBar().setUnitIncrement(20);

		// resize and update timer handler
		OnResize(null);

		timer = new Timer(16, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OnTimerTick();
			}
		});
		timer.start();

		this.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				OnResize(e);
			}

			public void componentMoved(ComponentEvent e) {
			}
		});

		lastTime = new Date().getTime();
	}

	public void OnResize(ComponentEvent e) {
		// set position in scrollbar
		p = Model.V.GetStep() * this.getWidth();

		// set size and position of steps
		int w = this.getWidth();
		int h = this.getHeight();
		step1.setBounds(0, 0, w, h);
		// Step k sits at x = k * w, so a step value of 1 targets offset w, the left edge of step2.
		step2.setBounds(w, 0, w, h);
		step3.setBounds(w * 2, 0, w, h);

		// set size of panel
		panel.setBounds(0, 0, w * 3, h);
		Dimension d = new Dimension(w * 3, h);
		panel.setPreferredSize(d);

		scroller.setBounds(0, 0, w, h);

		JScrollBar sb = scroller.getHorizontalScrollBar();
		sb.setMaximum(w * 3);
		sb.setMinimum(0);
	}

	public void OnTimerTick() {
		// get time
		long time = new Date().getTime();
		long timeDiff = time - lastTime;
		lastTime = time;
		double s = timeDiff / 1000.0;
		// Caps the step at 0.2 s, so a long stall, or the first tick if lastTime were still 0,
		// cannot produce a huge jump.
		if (s > 0.2)
			s = .2;

		// update view
		Model.V.OnTimerTick(s);
		ScrollUpdate(s);
	}

	// scroll between steps
	public void ScrollUpdate(double time) {
		// set destination
		target = Model.V.GetStep() * this.getWidth();

		// jump directly on mac
		if (Model.V.GetIsMac()) {
			p = target;
		}
		// or animate
		else {
			int diff = p - target;
			// min is the slowest allowed speed, two panel widths per second. With w = 1000 and
			// time = 0.016, min = 32 px per tick.
			int min = (int) (this.getWidth() * time * 2);

			if (diff != 0) {
				// Moves 8% of the remaining distance, but never less than min. From 0 toward 1000
				// the first tick moves 80 px. With 300 px left, 8% is 24, so the move is raised to
				// 32 in the sign of the remaining distance.
				int inc = (int) (.08f * (target - p));
				if (inc > -min && inc < min) {
					inc = min;
					if (diff > 0)
						inc = -inc;
				}
				p += inc;
			}

			diff = p - target;
			// Snaps to the target once it is within one minimum step, so the motion ends exactly
			// there instead of overshooting or creeping.
			if (diff > -min && diff < min)
				p = target;
		}

		JScrollBar sb = scroller.getHorizontalScrollBar();
		sb.setValue(p);
	}
}
