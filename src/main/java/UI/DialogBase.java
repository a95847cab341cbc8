package UI;

import java.awt.Insets;
import java.awt.event.ComponentEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Modal dialog on the frame that stacks its panels, each as wide as the dialog, and fits its own
 * height to the heights that the panels set for themselves.
 */
public class DialogBase extends JDialog
{
	private static final long serialVersionUID = 2716306934611384620L;
	PanelBase[] panels = {};

	public DialogBase(JFrame frame, String title)
	{
		super(frame, title, true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().setLayout(null);
	}

	void SetPanels(PanelBase... p)
	{
		panels = p;
		for (int i = 0; i < p.length; i++)
			getContentPane().add(p[i]);
	}

	public void OnResize(ComponentEvent e)
	{
		int dw = getWidth();
		// the insets are known once the dialog has its window
		if (!isDisplayable())
			addNotify();
		Insets in = getInsets();
		int w = dw - in.left - in.right;
		int y = 0;
		for (int i = 0; i < panels.length; i++)
		{
			panels[i].setBounds(0, y, w, panels[i].getHeight());
			y += panels[i].getHeight();
		}
		setSize(dw, y + in.top + in.bottom);
	}
}
