/*
 * About panel placed in a dialog. It shows the logo, text with the version and edition filled in,
 * and Open Log and Ok buttons. The layout is absolute and is rebuilt in OnResize on every resize,
 * which also sets the panel's height to fit the content. Open Log opens the log file in an outside
 * viewer, and Ok hides and disposes the dialog that owns the panel.
 */
package UI;

import static Code.Model.V;

import Code.Logger;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

// Panel that shows the about text
public class UserAbout extends PanelBase implements ActionListener {
	private static final long serialVersionUID = 404988117827247898L;
	JLabel lblHeader1;
	JButton btnClose,btnOpenLog;
	JDialog dialog;
	
	public UserAbout(JDialog dialog) {
		this.dialog = dialog;
		setLayout(null);
		String s = "<html>Super Crossword Creator!<br>© 2008 Jane Doe<br>Version: ~version~<br>~edition~<br><br>Questions? Comments? Concerns? Let us know!<br>support@crossword.example<br><br>Thanks for using this program!</html>";
		// replaceAll reads its first argument as a regex. The tilde placeholders hold no special
		// characters, so they match literally.
		s=s.replaceAll("~version~",V.GetVersionString());
		if (V.GetIsRegistered())
			s=s.replaceAll("~edition~","Registered DELUXE Edition");
		else
			s=s.replaceAll("~edition~","Free Trial Edition");
		lblHeader1 = new JLabel(s);
		add(lblHeader1); 
		btnOpenLog = new JButton("Open Log");
		btnOpenLog.setOpaque(false);
		btnOpenLog.setActionCommand("openLog");
		btnOpenLog.addActionListener(this);
		add(btnOpenLog);
		btnClose = new JButton("Ok");
		btnClose.setOpaque(false);
		btnClose.setActionCommand("close");
		btnClose.addActionListener(this);
		add(btnClose);
		
		// Runs once before the resize listener is added so the children have bounds from the
		// start; the width may still be 0 at that point.
		OnResize(null);
        addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent e) { OnResize(e); } });
	}
	
    public void paintComponent(Graphics gr) {
        super.paintComponent(gr);
        Graphics2D g=(Graphics2D)gr;
        // Centres horizontally on the assumption that the logo is 300 pixels wide.
        int center = (this.getWidth()-300)/2;
        g.drawImage(V.images.iLogo, center, 10, null);
	}

	public void OnResize(ComponentEvent e) {
        int w = getWidth();
        int m=5,ml=10,s=5;
        int y = m;
    	// Leaves room for the logo, which paintComponent draws at y=10.
    	y += 64+12;
        lblHeader1.setBounds(ml,y,(w-20),130);
        lblHeader1.setVerticalTextPosition(SwingConstants.TOP);
        lblHeader1.setHorizontalTextPosition(SwingConstants.CENTER);
        lblHeader1.setAlignmentX(0.5f);
        lblHeader1.doLayout();
        // Advances by the 130-pixel label height plus a 10-pixel gap.
        y += 140;

    	int bw=80,bh=25;
        int yp=0;
        if (V.GetIsMac()) {
        	bw+=40;
        	yp+=5;
        }
        btnOpenLog.setBounds((w - bw) / 2, y+yp, bw, bh);
        btnOpenLog.doLayout();
        y += bh+s;

    	bw=120;bh=40;
        if (V.GetIsMac()) { bh=25;bw+=40; }
        btnClose.setBounds((w - bw) / 2, y, bw, bh);
        btnClose.doLayout();
        y += bh+s;
        
        // Traced off Mac: y starts at 81 and reaches 221 after the label. Open Log sits at 221, so
        // y is 251; Ok sits at 251, so y is 296. Taking off the last gap and adding the margin
        // gives a final height of 296.
        y-=s;
        y += m;

        this.doLayout();
        // If this changes the size, a resize event reruns OnResize, which works out the same
        // height, so the cycle ends.
        setSize(w, y);
        repaint();
	}	

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if (cmd.equals("close")) {
			dialog.setVisible(false);
			dialog.dispose();
		} else if (cmd.equals("openLog")) {
			String filename = Logger.getFilename();
			try {
				// On Mac the system "open" command is used; elsewhere Notepad. The path is one
				// argument, spaces and all. A failure is only logged.
				if (V.GetIsMac())
					Runtime.getRuntime().exec(new String[] {"open", filename});
				else
					Runtime.getRuntime().exec(new String[] {"notepad", filename});
			} catch (Exception ex) { V.Log(ex,"Failed to open log"); }
		}
	}
}
