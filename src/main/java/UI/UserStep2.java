/*
 * Shows the second step: the puzzle options panel, 500 px wide and centered at the top, with the
 * document view filling the rest of the height below it. Both panels are published in Model.V.
 */
package UI;

import Code.Model;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class UserStep2 extends PanelBase {
	private static final long serialVersionUID = -3361114589053632400L;

	UserPuzzleOptions userPuzzleOptions;
	UserDocument userDocument;

	public UserStep2() {
		this.setDrawGradientBackground(false);
		this.setColors(Color.white, Color.white);
		this.setLayout(null);

		// puzzle options
		Model.V.userPuzzleOptions = userPuzzleOptions = new UserPuzzleOptions();
		this.add(userPuzzleOptions);

		// document
		Model.V.userDocument = userDocument = new UserDocument();
		this.add(userDocument);

		OnResize(null);

		this.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				OnResize(e);
			}
		});
	}

	public void OnResize(ComponentEvent e) {
		// get scren size
		int w = this.getWidth();
		int h = this.getHeight();

		int uw = 500;
		// The height passed here is temporary. Calling OnResize directly makes the options panel
		// shrink itself to its content height before that height is read below.
		userPuzzleOptions.setBounds((w - uw) / 2, 0, uw, h);
		userPuzzleOptions.OnResize(null);
		// Adds a 4 px gap. With w = 500 the content height is 258, so the document starts at y =
		// 262.
		int poh = userPuzzleOptions.getHeight() + 4;

		userDocument.setBounds(0, poh, w, h - poh);
		userDocument.doLayout();
	}

	public void Display() {
		this.repaint();
	}
}
