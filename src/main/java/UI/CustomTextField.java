package UI;

import javax.swing.JTextField;

/**
 * The text field of the word, clue and option boxes.
 */
public class CustomTextField extends JTextField {
	private static final long serialVersionUID = 4139024528746318923L;
}
