/*
 * Checks the About dialog, a Help menu web item and a refused registration against a program
 * started once for the class. Dialogs are opened through TestProgram.Later and then found and
 * answered with Find and Click. After a key is refused the program must still be a trial, and once
 * it shuts down the settings read back from a fresh Config must hold the name entered.
 */
package UI;

import static Code.Model.V;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Code.Config;
import Code.Logger;
import Code.TestProgram;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class RegisterTest
{
	@BeforeClass
	public static void Start() throws Exception
	{
		TestProgram.Start();
	}

	@Test
	public void AboutTellsVersionAndEditionOpensTheLogAndCloses() throws Exception
	{
		TestProgram.Later(new Runnable() { public void run() { V.ShowAboutDialog(); } });
		String text = ((UserAbout)TestProgram.Find(UserAbout.class, null)).lblHeader1.getText();
		assertTrue(text, text.contains("Version: 3.6.0J") && text.contains("Free Trial Edition"));
		// The log button's result is checked through what TestProgram.Opened reports for the log's
		// file name.
		TestProgram.Click("Open Log");
		assertTrue(TestProgram.Opened(Logger.getFilename()).contains(Logger.getFilename()));
		// Kept before Ok is clicked so the same dialog can be checked as no longer showing.
		final UserAbout about = TestProgram.Find(UserAbout.class, null);
		TestProgram.Click("Ok");
		TestProgram.OnEdt(new Runnable() { public void run() { assertFalse(about.isShowing()); } });
		// a web item of the Help menu
		TestProgram.OnEdt(new Runnable() { public void run() { V.mainMenu.menuBar.getMenu(2).getItem(2).doClick(); } });
		assertTrue(TestProgram.Opened("?f=appj").contains("http://www.wordgrid-app.example?f=appj"));
	}

	@Test
	public void ARefusedEntryIsToldWhyLeavesATrialAndKeepsTheName() throws Exception
	{
		TestProgram.Later(new Runnable() { public void run() { V.ShowDialogRegister(); } });
		// The register panel is taken as the parent of the first text field found, which assumes
		// that field is its own.
		final UserRegister r = (UserRegister)TestProgram.Find(JTextField.class, null).getParent();
		TestProgram.Find(UserBuy.class, null);
		TestProgram.OnEdt(new Runnable() { public void run() { r.tName.setText("Jane Doe"); r.tKey.setText("CROSSWORD-1234"); } });
		final AbstractButton b = TestProgram.Find(AbstractButton.class, "Register!");
		TestProgram.Later(new Runnable() { public void run() { b.doClick(); } });
		String message = TestProgram.Find(JOptionPane.class, null).getMessage().toString();
		// The key given has two groups where the required form has five.
		assertTrue(message, message.endsWith("Reason: The key is not of the form CROSSWORD-1234-5678-1234-5678."));
		TestProgram.Click("OK");

		final Object[] seen = new Object[2];
		TestProgram.OnEdt(new Runnable() { public void run() {
			// Closes the window holding the register panel so the main frame can be read.
			SwingUtilities.getWindowAncestor(r).dispose();
			seen[0] = V.mainMenu.miUpgrade.isVisible();
			seen[1] = V.frame.getTitle();
		} });
		assertEquals(true, seen[0]);
		assertEquals("Super Crossword Creator - Free Trial - 3.6.0J", seen[1]);

		// Shutting down before loading a new Config shows that the name was stored even though the
		// key was refused.
		V.Shutdown();
		Config c = new Config();
		c.Load();
		assertEquals("Jane Doe", c.RegistrationFullName);
	}
}
