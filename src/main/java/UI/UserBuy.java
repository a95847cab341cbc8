/*
 * Panel asking the user to buy, with a wrapped message and one button that opens the purchase
 * page. OnResize centres the button under the text and sets the panel's height to fit.
 */
package UI;

import static Code.Model.V;

import Code.Utility;
import Code.Website;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

// Panel that asks the user to buy the full version
public class UserBuy extends PanelBase implements ActionListener {
	private static final long serialVersionUID = 404988117827247898L;
	JLabel lblTitle;
	JLabel lblHeader1;
	JLabel lblClosing;
	JButton btnBuy;
	PanelBase pTitle;
	
	public UserBuy() {
		setLayout(null);
		
		lblHeader1 = new JLabel(Utility.Newline2Html("Please buy the full version. Then you will be able to make crosswords with more than 5 words, and all features are unlocked.\n\nIt's easy and secure. After your purchase, you will recieve your registration key immediately!"));
		add(lblHeader1); 
		
		btnBuy = new JButton("<html><center>Buy Online Now<br><font size='-2'>Fast & Secure</font></center></html>");
		btnBuy.setOpaque(false);
		btnBuy.setActionCommand("buy");
		btnBuy.addActionListener(this);
		add(btnBuy);
		
		OnResize(null);
        addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent e) { OnResize(e); } });
	}
	
	public void OnResize(ComponentEvent e) {
        int w = getWidth();
        int lh = 16;
        int m=5,ml=10,s=5;
        int y = 0;
        lblHeader1.setBounds(ml,y,(w-20),100);
        lblHeader1.setVerticalTextPosition(SwingConstants.TOP);
        // The button is placed 96 pixels down, the space of six 16-pixel text lines.
        y += lh * 6;
    	int bh=40,bw=125;
        if (V.GetIsMac()) { bh+=5; bw+=20; }
        btnBuy.setBounds((w-bw)/2, y, bw, bh);
        // A fixed 45 is added whatever the button height. Off Mac the final height is 96 + 50 - 5
        // + 5 = 146.
        y += 45+s;
        y -= s;
        y += m;

        setSize(w, y);
	}

	public void actionPerformed(ActionEvent e) {
		// Every action goes to the purchase page, since the buy button is the only source
		// registered.
		Website.GoToSite_BuyNow();
	}
}
