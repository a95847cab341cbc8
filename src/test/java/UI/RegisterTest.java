package UI;

import static Code.Model.V;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Code.Config;
import Code.TestProgram;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RegisterTest
{
	@Test
	public void ARefusedEntryIsToldWhyLeavesATrialAndKeepsTheName() throws Exception
	{
		TestProgram.Start();
		TestProgram.Later(new Runnable() { public void run() { V.ShowDialogRegister(); } });
		final UserRegister r = (UserRegister)TestProgram.Find(JTextField.class, null).getParent();
		TestProgram.Find(UserBuy.class, null);
		TestProgram.OnEdt(new Runnable() { public void run() { r.tName.setText("Jane Doe"); r.tKey.setText("CROSSWORD-1234"); } });
		final AbstractButton b = TestProgram.Find(AbstractButton.class, "Register!");
		TestProgram.Later(new Runnable() { public void run() { b.doClick(); } });
		String message = TestProgram.Find(JOptionPane.class, null).getMessage().toString();
		assertTrue(message, message.endsWith("Reason: The key is not of the form CROSSWORD-1234-5678-1234-5678."));
		TestProgram.Click("OK");

		final Object[] seen = new Object[2];
		TestProgram.OnEdt(new Runnable() { public void run() {
			SwingUtilities.getWindowAncestor(r).dispose();
			seen[0] = V.mainMenu.miUpgrade.isVisible();
			seen[1] = V.frame.getTitle();
		} });
		assertEquals(true, seen[0]);
		assertEquals("Super Crossword Creator - Free Trial - 3.6.0J", seen[1]);

		V.Shutdown();
		Config c = new Config();
		c.Load();
		assertEquals("Jane Doe", c.RegistrationFullName);
	}
}
