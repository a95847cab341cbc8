package UI;

import javax.swing.JFrame;

/**
 * Asks an unregistered copy to buy before it prints or publishes; buttonText names the way on.
 */
public class DialogPleaseBuy extends DialogBase
{
	private static final long serialVersionUID = 8837530181264418722L;

	public DialogPleaseBuy(JFrame frame, String buttonText)
	{
		super(frame, "Please Buy");
		SetPanels(new UserPleaseBuy(this, buttonText));
	}
}
