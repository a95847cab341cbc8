/*
 * Fills a dialog that explains the trial limit and offers buy, register and continue buttons.
 * Every button hides and disposes the owning dialog. Buy first opens the purchase site, and both
 * buy and register then open the register dialog. OnResize places everything by hand on a null
 * layout, centres the three buttons in a row, and then sets the panel's own height to fit the
 * content.
 */
package UI;

import Code.Model;
import Code.Utility;
import Code.Website;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class UserPleaseBuy extends PanelBase implements ActionListener
{
	private static final long serialVersionUID = 404988117827247898L;

	JLabel lblTitle;
	JLabel lblHeader1;
	JLabel lblClosing;
	JButton btnBuy; 
	JButton btnContinue;
	JButton btnRegister;
	
	PanelBase pTitle; 
	JDialog dialog; 
	
	public UserPleaseBuy(JDialog d, String buttonText  )
	{
		dialog = d; 
		setDrawGradientBackground(false);
		setLayout(null);
		
		lblHeader1 = new JLabel(Utility.Newline2Html("The free trial version can only print or publish crosswords with up to 5 words. Please buy the full version to create larger crosswords."));
		add(lblHeader1);
		
		JButton b;
		
		b = btnBuy = new JButton("Buy Online");
		b.setOpaque(false);
		b.setActionCommand("buy");
		b.addActionListener(this);
		add(b);
		
		b = btnContinue = new JButton(buttonText);
		b.setOpaque(false);
		b.setActionCommand("continue");
		b.addActionListener(this);
		add(b);

		b = btnRegister = new JButton("Register");
		b.setOpaque(false);
		b.setActionCommand("register");
		b.addActionListener(this);
		add(b);
					
		// Gives the components bounds once before the listener exists; later width changes rerun
		// the same layout.
		OnResize(null);
		addComponentListener(new ComponentAdapter()
		{  
			@Override
			public void componentResized(ComponentEvent e)
			{  
				OnResize( e);  
			}
		});
	}
	
	public void OnResize( ComponentEvent e  )
	{
		int w = getWidth();
		
		int m =5;
		int ml = 10;
		int s =5;
		int y = 0;

		lblHeader1.setBounds(ml, y, w - 20  , 50);
		lblHeader1.setVerticalTextPosition (JLabel.TOP );

		lblHeader1.doLayout();
		
		y+=50;
		
		int bh = 40; 
		int bw = 100;

		if(Model.V.GetIsMac() )
		{
			bh += 5;
			bw += 15;
		}
				
		// Centres the three buttons and their two 5-pixel gaps; with bw 100 the row is 310 wide,
		// so a 400-wide panel starts it at x = 45.
		int sx = (w - (bw + 5 + bw + 5 + bw) )/2;
		
		int x = sx; 
		btnBuy.setBounds(x, y, bw, bh);
		btnBuy.doLayout();
		x+= bw + 5;
		
		btnRegister.setBounds(x, y, bw, bh);
		btnRegister.doLayout();
		x+= bw + 5;

		btnContinue.setBounds(x, y, bw, bh );
		btnContinue.doLayout();		
		
		// These three steps net to bh + 5 + m, so the panel ends 10 pixels below the buttons.
		y+= bh + 5 + s;
		y-= s;
		y+= m;
		
		doLayout();
		// The layout depends only on width, so the resize event caused by this height change
		// reproduces the same bounds.
		setSize(w, y);

	}
	
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		String c = e.getActionCommand();
		if(c.equals("buy"))
		{
			// Buying still leads into registration, so the user can enter a key right after
			// purchase.
			Website.GoToSite_BuyNow();
			dialog.setVisible(false);
			dialog.dispose();
			Model.V.ShowDialogRegister();
		}
		else if(c.equals("register"))
		{
			dialog.setVisible(false);
			dialog.dispose();
			Model.V.ShowDialogRegister();
		}
		else if(c.equals("continue"))
		{
			dialog.setVisible(false);
			dialog.dispose();
		}
	}
}
