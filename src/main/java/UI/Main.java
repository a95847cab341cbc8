package UI;

import static Code.Model.V;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;

/**
 * Starts the program: the frame with the menu, the toolbar on top, the three steps in the middle
 * and the Back/Next strip at the bottom. A .crossword file named on the command line is opened.
 */
public class Main
{
	public static void main(final String[] args)
	{
		SwingUtilities.invokeLater(new Runnable() { public void run() { Start(args); } });
	}

	static void Start(String[] args)
	{
		V.Startup(args);
		// the absolute layouts are sized for a plain 11-point font and narrow button margins
		for (Object key : UIManager.getLookAndFeelDefaults().keySet().toArray())
			if (key.toString().endsWith(".font"))
				UIManager.put(key, new FontUIResource("SansSerif", Font.PLAIN, 11));
		UIManager.put("Button.margin", new InsetsUIResource(2, 6, 2, 6));
		// File > Exit calls System.exit and closing the window exits too: both save the settings here
		Runtime.getRuntime().addShutdownHook(new Thread() { public void run() { V.Shutdown(); } });

		JFrame frame = V.frame = new JFrame();
		frame.setIconImage(V.images.iIcon);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		V.mainMenu = new MainMenu(frame);
		Container c = frame.getContentPane();
		c.setLayout(null);
		c.add(V.userToolbar = new UserToolbar());
		c.add(V.userSlider = new UserSlider());
		c.add(V.userBackNext = new UserBackNext());
		c.addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent e) { OnResize(e); } });
		V.UpdateTitle();
		V.userPuzzleOptions.SetPuzzleOptions();
		frame.setSize(800, 700);
		frame.setLocationRelativeTo(null);

		V.SetDefaultWordlist();
		if (V.Args.length > 0)
			V.Load(V.Args[0]);
		else
		{
			V.userStep1.callWords.setVisible(true);
			V.userStep1.callClues.setVisible(true);
			V.userStep1.callRegen.setVisible(true);
		}
		frame.setVisible(true);
		V.ShowDialogWelcome();
	}

	static void OnResize(ComponentEvent e)
	{
		Container c = V.frame.getContentPane();
		int w = c.getWidth();
		int h = c.getHeight();
		// the toolbar sets its own height
		V.userToolbar.setBounds(0, 0, w, 0);
		V.userToolbar.OnResize(null);
		int th = V.userToolbar.getHeight();
		int bh = V.userBackNext.getPreferredSize().height;
		V.userSlider.setBounds(0, th, w, h - th - bh);
		V.userBackNext.setBounds(0, h - bh, w, bh);
	}
}
