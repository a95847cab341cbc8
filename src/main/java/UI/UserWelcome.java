/*
 * Shows a welcome message below a logo, with Buy and Ok buttons, inside the JDialog it is given;
 * the Buy and Ok buttons each hide and dispose that dialog. OnResize stacks the label and buttons
 * down from the top using the current width, then sets the panel's own height to fit them. The
 * logo is repainted whenever its image reports progress.
 */
package UI;

import Code.Model;
import Code.Utility;
import Code.Website;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
	UserWelcome is the welcome panel shown inside a dialog. 
 */

public class UserWelcome extends PanelBase implements ActionListener
{
	private static final long serialVersionUID = 404988117827247898L;
	
	JLabel lblTitle, lblHeader1;
	JButton btnContinue, btnBuy;
	PanelBase pTitle;
	/**
	 * The dialog that holds this panel; the button handlers close it, so it must be non-null
	 * before any click.
	 */
	JDialog dialog;
	
	public UserWelcome(JDialog d)
	{
		this.dialog = d;
		
		setDrawGradientBackground(true);
		setColors(new Color(255, 222, 109), Color.white);
		setLayout(null);
				
		this.lblHeader1 = new JLabel(Utility.Newline2Html("Welcome to Super Crossword Creator!\n\n" + 
                "Thanks for choosing this program for your crossword creation needs.\n\n" + 
                "Some features are limited in the free trial. Please purchase your copy today to unlock all of the functionality! \n\n" + 
                "If you have any questions or comments, please contact me.\n" +
				"Pat Sample\n" +
                "Lead Designer\n" + 
                "pat@app.example"
                		));
		this.add(this.lblHeader1);
		
        // The chained assignment stores the button both in its field and in the local b, which is
        // then reused for the Ok button.
        JButton b = this.btnBuy = new JButton("Buy");
        b.setOpaque(false);
        b.setActionCommand("buy");
        b.addActionListener(this);
		this.add(b);
		
        b = this.btnContinue = new JButton("Ok");
        b.setOpaque(false);
        b.setActionCommand("continue");
        b.addActionListener(this);
		this.add(b);
		
		OnResize(null);

		addComponentListener(new UserWelcomeResizeListener(this));
	}

	/**
	 * Passed as the observer when the logo is drawn; returning true keeps the image updates
	 * coming, and each one repaints so a partly loaded logo fills in.
	 */
	@Override
	public boolean imageUpdate(final Image img, final int infoflags, final int x, final int y, final int width, final int height)
	{
		this.repaint();
		return true;
	}
	
	// Paint the logo at the top
    @Override
    public void paintComponent(final Graphics gr)
    {
        super.paintComponent(gr);

		final Graphics2D g = (Graphics2D)gr;
		
		// The logo is centred as if it were 300 pixels wide: at a panel width of 400 it is drawn
		// at x = 50, 10 pixels from the top.
		final int center = (this.getWidth() - 300) / 2;
		g.drawImage(Model.V.images.iLogo, center, 10, this);
    }

    public void OnResize(ComponentEvent e)
    {
    	int w = getWidth();
    	int m = 5;
    	int ml = 10;
    	int s = 5;
    	int y = 0;
    	
    	// Content starts 66 pixels down, below the logo area.
    	y += 40 + 26;
    	this.lblHeader1.setBounds(ml, y, w - 20,  200);
    	this.lblHeader1.doLayout();
    	this.lblHeader1.setVerticalTextPosition(JLabel.TOP);
    	this.lblHeader1.doLayout();
		// The label's height is the fixed 200 just set, not the height its text needs.
		y += this.lblHeader1.getHeight();
		
    	int bh = 40;
    	int bw = 100;
		if (Model.V.GetIsMac())
		{
			bh += 5;
			bw += 15;
		}
		// Centres Buy, a 5-pixel gap and Ok at twice Buy's width: at w = 400 with bw = 100, sx =
		// (400 - 305) / 2 = 47.
		int sx = (w - (bw + 5 + 2 * bw)) / 2;
		int x = sx;
		this.btnBuy.setBounds(x, y, bw, bh);
		this.btnBuy.doLayout();
		x += bw + 5;
		this.btnContinue.setBounds(x, y, 2 * bw, bh);
		this.btnContinue.doLayout();
		// Together with the next two steps, this adds bh + 5 + m below the buttons. The panel's
		// height ends at 66 + 200 + 40 + 10 = 316 off a Mac, or 321 on one.
		y += bh + 5 + s;
		
		y -= s;
		y += m;
		
		doLayout();
		
    	// Keeps the width and sets the height to the content just laid out.
    	setSize(w, y);
		repaint();
    }
    
    @Override
    public void actionPerformed(final ActionEvent e)
    {
    	String c = e.getActionCommand();
    	if (c.equals("buy"))
    	{
			// Buy opens the purchase page through Website.GoToSite_BuyNow, closes this dialog,
			// then opens the registration dialog.
			Website.GoToSite_BuyNow();
			dialog.setVisible(false);
			dialog.dispose();
			Model.V.ShowDialogRegister();
    	}
    	else if (c.equals("register"))
    	{
			dialog.setVisible(false);
			dialog.dispose();
			Model.V.ShowDialogRegister();
    	}
    	else if (c.equals("continue"))
    	{
			// Ok only closes the dialog.
			dialog.setVisible(false);
			dialog.dispose();
    	}
    }
}
