/*
 * Builds a registration form with a name field, a key field and a button. Both fields start from
 * Model.V.config. Every edit and every button press writes the trimmed text back into config and
 * asks Model.V whether the program is now registered. Typing edits check quietly, while the button
 * also reports the failure reason. On success the form shows a thank-you message and closes the
 * dialog that was passed in.
 */
package UI;

import Code.Config;
import Code.Model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UserRegister extends PanelBase implements DocumentListener, ActionListener {
	private static final long serialVersionUID = 404988117827247898L;

	JLabel lblTitle;
	JLabel lblName;
	JTextField tName;
	JLabel lblKey;
	JTextField tKey;
	JButton btnRegister;
	PanelBase pTitle;
	JDialog dialog;

	/**
	 * d is the dialog that holds this panel. It is the parent for the message boxes and is
	 * disposed on successful registration.
	 */
	public UserRegister(JDialog d) {
		dialog = d;

		// layout
		this.setLayout(null);

		Config c = Model.V.config;

		// controls
		lblTitle = new JLabel("Please enter your registration information");
		this.add(lblTitle);

		lblName = new JLabel("First and Last Name: (i.e. Jane Doe)");
		this.add(lblName);

		tName = new JTextField(c.RegistrationFullName);
		tName.getDocument().addDocumentListener(this);
		this.add(tName);

		lblKey = new JLabel("Reistration Key: (i.e. CROSSWORD-1234-5678-1234-5678)");
		this.add(lblKey);

		tKey = new JTextField(c.RegistrationKey);
		tKey.getDocument().addDocumentListener(this);
		this.add(tKey);

		btnRegister = new JButton("Register!");
		btnRegister.setOpaque(false);
		btnRegister.setActionCommand("register");
		btnRegister.addActionListener(this);
		this.add(btnRegister);

		// The button caption only reflects the registration state at construction time.
		if (c.IsRegistered())
			btnRegister.setText("Thank you!");

		// resize handler
		this.OnResize(null);

		this.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				OnResize(e);
			}
		});
	}

	/**
	 * Stacks a label, then its field, for the name and then for the key, with a 10 px gap between
	 * groups and the button centered below. The running y works out to 179, which becomes the
	 * panel height. Each field is 23 px tall, but y moves only lh + s = 21 past its top before the
	 * extra 10 px gap.
	 */
	public void OnResize(ComponentEvent e) {
		int w = this.getWidth();
		int sh = 23;
		int lh = 16;
		int m = 5;
		int ml = 10;
		int s = 5;
		int tw = w - ml * 2;

		int y = m;
		lblTitle.setBounds(ml, y, w - ml * 2, 25);
		y += 25 + m;

		lblName.setBounds(ml, y, w, lh);
		lblName.doLayout();
		y += lh;
		tName.setBounds(ml, y, tw, sh);
		tName.doLayout();
		y += lh + s;

		y += 10;
		lblKey.setBounds(ml, y, w, lh);
		lblKey.doLayout();
		y += lh;
		tKey.setBounds(ml, y, tw, sh);
		tKey.doLayout();
		y += lh + s;

		y += 10;
		int bw = 100;
		btnRegister.setBounds((w - bw) / 2, y, bw, 40);
		btnRegister.doLayout();
		y += 45 + s;

		y -= s;
		y += m;

		this.doLayout();
		this.setSize(w, y);
	}

	// //////////////////////////
	// textbox listeners
	// textbox listeners
	// textbox listeners
	// //////////////////////////

	public void changedUpdate(DocumentEvent arg0) {
	}

	/**
	 * Checks on every keystroke without an error box, so a correct key registers as soon as it is
	 * typed or pasted.
	 */
	public void insertUpdate(DocumentEvent arg0) {
		TryRegister(false);
	}

	public void removeUpdate(DocumentEvent arg0) {
		TryRegister(false);
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if (cmd.equals("register")) {
			TryRegister(true);
		}
	}

	/**
	 * showError is true only for the button. Both fields are written to config on every call, even
	 * when the check fails, and the title is refreshed either way.
	 */
	public void TryRegister(boolean showError) {
		Config c = Model.V.config;

		c.RegistrationFullName = tName.getText().trim();
		c.RegistrationKey = tKey.getText().trim();
		// The check reads the config fields just set above, so it must come after both
		// assignments.
		boolean reg = Model.V.GetIsRegistered();
		if (reg) {
			JOptionPane.showMessageDialog(dialog, "Thank you for purchasing Super Crossword Creator DELUXE!",
					"Successful registration", JOptionPane.INFORMATION_MESSAGE);
			// Closes the registration dialog right after the thank-you box is dismissed.
			dialog.dispose();
			dialog.setVisible(false);
		} else if (showError)
			JOptionPane.showMessageDialog(dialog, "Sorry, but your registration information is not correct.\n\n Please copy the information exactly from your email.\n\n Reason: " + Model.V.config.BadReason,
					"Incorrect registration information", JOptionPane.ERROR_MESSAGE);
		Model.V.UpdateTitle();
	}
}
