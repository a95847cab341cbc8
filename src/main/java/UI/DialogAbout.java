/*
 * Shows the About dialog: a modal DialogBase on the frame holding one UserAbout panel.
 */
package UI;

import javax.swing.JFrame;

/**
 * The About dialog.
 */
public class DialogAbout extends DialogBase
{
	private static final long serialVersionUID = -2433447104640939186L;

	public DialogAbout(JFrame frame)
	{
		super(frame, "About");
		SetPanels(new UserAbout(this));
	}
}
