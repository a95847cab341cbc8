package UI;

import javax.swing.JFrame;

/**
 * The welcome dialog of an unregistered copy.
 */
public class DialogWelcome extends DialogBase
{
	private static final long serialVersionUID = 5304720853493326262L;

	public DialogWelcome(JFrame frame)
	{
		super(frame, "Welcome");
		SetPanels(new UserWelcome(this));
	}
}
