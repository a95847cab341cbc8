package UI;

import Code.Model;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Lays out the first step: a crossword preview across the top 40% of the height, a 25 px header
 * row for the words and clues, and the word list filling the rest. Three numbered callout labels
 * are placed over them at fixed positions. The preview and word list are also stored in Model.V so
 * other code can reach them.
 */
public class UserStep1 extends PanelBase {
	private static final long serialVersionUID = 404988117827247898L;

	UserCrossword userCrossword;
	UserWordlist userWordlist;
	UserWordsCluesHeader userWordsCluesHeader;
	UserCallout callWords;
	UserCallout callClues;
	UserCallout callRegen;

	public UserStep1() {

		// layout
		this.setDrawGradientBackground(false);
		this.setColors(Color.white, Color.white);
		this.setLayout(null);

		callWords = new UserCallout("1. Start by typing in words here");
		this.add(callWords);
		callClues = new UserCallout("2. Then add clues for your words");
		this.add(callClues);
		callRegen = new UserCallout("<html>3. Click this button to change <br> how the crossword looks");
		this.add(callRegen);

		// crossword preview
		Model.V.userCrossword = userCrossword = new UserCrossword();
		this.add(userCrossword);

		// word list
		Model.V.userWordlist = userWordlist = new UserWordlist();
		this.add(userWordlist);

		// word/clue boxes headers
		userWordsCluesHeader = new UserWordsCluesHeader();
		this.add(userWordsCluesHeader);

		// size handler
		OnResize(null);

		this.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				OnResize(e);
			}
		});
	}

	/**
	 * With h = 600, the preview takes rows 0 to 239, the header starts at 241, and the word list
	 * starts at 267 with a height of 333. The callouts ignore the size, except the third, which
	 * stays 190 px from the right edge.
	 */
	public void OnResize(ComponentEvent e) {
		// get scren size
		int w = this.getWidth();
		int h = this.getHeight();
		int y = (int) (h * .40f);

		// callouts
		callWords.setLocation(3, 210);
		callWords.doLayout();
		callClues.setLocation(186, 210);
		callClues.doLayout();
		callRegen.setLocation(w - 190, 145);
		callRegen.doLayout();

		// crossword preview
		userCrossword.setBounds(0, 0, w, y);
		userCrossword.doLayout();
		// Leaves a 1 px gap under the preview. The += 26 below does the same under the header.
		y++;

		// word/clues headers
		userWordsCluesHeader.setBounds(0, y, w, 25);
		userWordsCluesHeader.doLayout();
		y += 26;

		// word list
		userWordlist.setBounds(0, y, w, h - y);
		userWordlist.doLayout();
	}

	// the callouts lie over the preview and the word list
	public boolean isOptimizedDrawingEnabled() {
		// Returning false makes Swing paint every child at each repaint, because the callouts
		// overlap other children and would otherwise be drawn over or left stale.
		return false;
	}

	public void Display() {
		this.repaint();
	}

	public void UpdateWordList() {
		userWordlist.UpdateWordList();
	}
}
