/*
 * Builds the frame's menu bar and sends every menu choice through one listener, which matches the
 * item's action-command string and calls the shared model V or a Website navigation call. Items
 * are created by two helpers that attach this listener and an optional shortcut. To add an item,
 * give it a unique command string and add a matching branch in actionPerformed. The step check
 * boxes and the upgrade menu are public fields so other code can change them. The upgrade menu is
 * shown or hidden from the registration status whenever OnIsRegisteredChanged runs.
 */
package UI;

import static Code.Model.V;

import Code.Website;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class MainMenu implements ActionListener {

	JMenuBar menuBar;
	/**
	 * Public so callers can keep the check marks in line with the current step. This class only
	 * ticks step 1 at start and never clears the other boxes itself.
	 */
	public JCheckBoxMenuItem miStep1;
	public JCheckBoxMenuItem miStep2;
	public JCheckBoxMenuItem miStep3;
	public JMenu miUpgrade;
	JFrame Frame;

	public MainMenu(JFrame frame) {
		Frame = frame;
		JMenuBar bar = menuBar = new JMenuBar();
		JMenu m;

		m = new JMenu("File");
		AddItem(m, "New", "new", 'N');
		AddItem(m, "Open...", "open", 'O');
		AddItem(m, "Save...", "save", 'S');
		m.addSeparator();
		AddItem(m, "Exit", "exit", 'Q');
		bar.add(m);

		m = new JMenu("Crossword");
		miStep1 = AddCheckBoxItem(m, "Step 1: Words & Clues", "step1", '1');
		miStep1.setSelected(true);
		miStep2 = AddCheckBoxItem(m, "Step 2: Layout & Options", "step2", '2');
		miStep3 = AddCheckBoxItem(m, "Step 3: Print & Publish", "step3", '3');
		m.addSeparator();
		AddItem(m, "Regenerate Crossword", "regen", 'R');
		bar.add(m);

		// Only the menu title depends on the platform; the items are the same either way.
		if (V.isMac)
			m = new JMenu("Support");
		else
			m = new JMenu("Help");
		// A space as the key means no accelerator; both helpers skip setAccelerator for it.
		AddItem(m, "Enter Registration Key", "register", ' ');
		AddItem(m, "Buy Now!", "buyNow", ' ');
		AddItem(m, "Visit Website", "visitWebsite", ' ');
		AddItem(m, "Help & Support", "help", ' ');
		m.addSeparator();
		AddItem(m, "Check for Updates", "updates", 'U');
		m.addSeparator();
		AddItem(m, "About", "about", 'A');
		bar.add(m);

		m = new JMenu("Upgrade Now");
		// Kept so OnIsRegisteredChanged can toggle its visibility.
		miUpgrade=m;
		m.setForeground(V.BuyNowBlue);
		m.setFont(V.BuyNowFont);
		AddItem(m, "Buy now", "buyNow", ' ');
		AddItem(m, "Enter Registration Key", "register", ' ');
		bar.add(m);

		frame.setJMenuBar(bar);
		// Must stay after miUpgrade is assigned, since it reads that field.
		OnIsRegisteredChanged();
	}

	public int getHeight() { return menuBar.getHeight(); }

	public JMenuItem AddItem(JMenu m, String s, String action, char key) {
        JMenuItem item = new JMenuItem(s);
        item.addActionListener(this);
        item.setActionCommand(action);
        // Uses the platform's menu modifier, so 'N' becomes Command+N on Mac and Ctrl+N elsewhere.
        if (key != ' ') item.setAccelerator(KeyStroke.getKeyStroke(key,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
        m.add(item);
        return item;
	}

	public JCheckBoxMenuItem AddCheckBoxItem(JMenu m, String s, String action, char key) {
		JCheckBoxMenuItem i = new JCheckBoxMenuItem(s);
		i.addActionListener(this);
		i.setActionCommand(action);
        if (key != ' ') i.setAccelerator(KeyStroke.getKeyStroke(key,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		m.add(i);
		return i;
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		// Each command is tested separately, but the strings are distinct, so one event runs at
		// most one branch.
		if (cmd.equals("exit")) {
			Frame.dispose();
			System.exit(0);
		}
		if (cmd.equals("regen")) V.Regen(true,true);
		if (cmd.equals("new")) V.New();
		if (cmd.equals("save")) V.Save();
		if (cmd.equals("open")) V.Load();
		// The model counts steps from 0, so "step1" maps to 0 and "step3" to 2.
		if (cmd.equals("step1")) V.SetStep(0);
		if (cmd.equals("step2")) V.SetStep(1);
		if (cmd.equals("step3")) V.SetStep(2);
		if (cmd.equals("register")) V.ShowDialogRegister();
		if (cmd.equals("about")) V.ShowAboutDialog();
		if (cmd.equals("buyNow")) Website.GoToSite_BuyNow();
		if (cmd.equals("visitWebsite")) Website.GoToSite_Home();
		if (cmd.equals("help")) Website.GoToSite_Support();
		if (cmd.equals("updates")) Website.GoToSite_CheckForUpdates();
	}

	public void OnIsRegisteredChanged() {
		// The upgrade menu is visible only while the program is unregistered.
		miUpgrade.setVisible(!V.GetIsRegistered());
	}
}
