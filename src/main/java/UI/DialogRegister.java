package UI;

import javax.swing.JFrame;

/**
 * The register dialog: the name and key form, and under it the offer to buy.
 */
public class DialogRegister extends DialogBase
{
	private static final long serialVersionUID = -5179414457906233787L;

	public DialogRegister(JFrame frame)
	{
		super(frame, "Buy or Unlock");
		SetPanels(new UserRegister(this), new UserBuy());
	}
}
