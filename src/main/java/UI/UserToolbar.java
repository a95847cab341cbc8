/*
 * Builds a two-row toolbar: New, Open, Save and Buy or Unlock on top, and the three step buttons
 * below. actionPerformed routes each click by its action command to the shared Model.V, which runs
 * the file actions, opens registration or switches step. OnStepChange rewrites the step labels to
 * bold the current one. OnResize places everything from the panel width, hides Buy once registered
 * and re-centres the top row. OnIsRegisteredChanged only re-runs that layout.
 */
package UI;

import Code.Model;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
	UserToolbar is the panel at the top of the frame with the New, Save, Load buttons.
 */
public class UserToolbar extends PanelBase implements ActionListener
{
	private static final long serialVersionUID = -6448525227338196681L;
	
	JButton bNew, bOpen, bSave, bBuy;
	public JButton bStep1, bStep2, bStep3;

	public UserToolbar()
	{
		setColors(Color.white, new Color(0xdddddd));
		setGradientOrientation(1);
		setBorderColor(Color.gray);
		setCornerRadius(12);
		setLayout(null);

        this.bNew = new JButton();
        this.bNew.setActionCommand("new");
        // The "<html>" prefix makes Swing render the button text as HTML, which the step labels
        // need for bold text and line breaks.
        this.bNew.setText("<html>New");
        this.bNew.addActionListener(this);
		this.bNew.setOpaque(false);
		this.bNew.setAlignmentX(Component.LEFT_ALIGNMENT);
		this.bNew.setIcon(Model.V.images.iNew);
        add(this.bNew);
        
        this.bOpen = new JButton();
        this.bOpen.setActionCommand("open");
        this.bOpen.setText("<html>Open");
        this.bOpen.addActionListener(this);
		this.bOpen.setOpaque(false);
		this.bOpen.setIcon(Model.V.images.iOpen);
        add(this.bOpen);
        
        this.bSave = new JButton();
        this.bSave.setActionCommand("save");
        this.bSave.setText("<html>Save");
        this.bSave.addActionListener(this);
		this.bSave.setOpaque(false);
		this.bSave.setIcon(Model.V.images.iSave);
        add(this.bSave);

        this.bBuy = new JButton();
        this.bBuy.setActionCommand("buy");
        this.bBuy.setText("<html>Buy or Unlock");
        this.bBuy.setForeground(Model.V.BuyNowBlue);
        this.bBuy.setFont(Model.V.BuyNowFont);
        this.bBuy.addActionListener(this);
		this.bBuy.setOpaque(false);
        add(this.bBuy); 
        
        this.bStep1 = new JButton();
        this.bStep1.setActionCommand("step1");
        this.bStep1.addActionListener(this);
		this.bStep1.setOpaque(false);
        add(this.bStep1);
        
        this.bStep2 = new JButton();
        this.bStep2.setActionCommand("step2");
        this.bStep2.addActionListener(this);
		this.bStep2.setOpaque(false);
        add(this.bStep2);
        
        this.bStep3 = new JButton();
        this.bStep3.setActionCommand("step3");
        this.bStep3.addActionListener(this);
		this.bStep3.setOpaque(false);
		this.bStep3.setIcon(Model.V.images.iPrint);
        add(this.bStep3);
        
        //Set first step
        OnStepChange(0);
        
		this.OnResize(null);

		addComponentListener(new UserToolbarResizeListener(this));
	}
	
	/**
	 * num 0, 1 or 2 bolds the matching step label, and any other value leaves all three plain;
	 * "<p>" splits each label onto two lines, and "&nbsp;" keeps each phrase such as "Words &
	 * Clues" on one line.
	 */
	public void OnStepChange(int num)
	{
		String start = "<html><center>";
		this.bStep1.setText(start + (num == 0 ? "<b>" : "") + "Step 1<p>Words&nbsp;&&nbsp;Clues");
		this.bStep2.setText(start + (num == 1 ? "<b>" : "") + "Step 2<p>Layout&nbsp;&&nbsp;Options");
		this.bStep3.setText(start + (num == 2 ? "<b>" : "") + "Step 3<p>Print&nbsp;&&nbsp;Publish!");
	}
	
	public void OnResize(ComponentEvent e)
	{
        // Button height is 39, or 45 on a Mac. On a Mac, bhe = 4 lifts Buy and the first two step
        // buttons by 4 pixels and makes them 4 pixels taller.
        int bh = 39;
        int bhe = 0;
        if (Model.V.isMac)
        {
        	bh += 6;
        	bhe = 4;
        }
        
        // Buttons are spaced bw apart but drawn bw + m wide, so neighbours overlap by 2 pixels.
        int m = 2;
        
		int w = this.getWidth();
		        
        int bw = 100 - m;
        if (Model.V.isMac)
        	bw += 12;
        // Centres four buttons, with Buy 20 pixels wider than the rest; at width 600 off a Mac, bw
        // is 98 and x = (600 - 392 - 20) / 2 = 94.
        int x = (w - 4 * bw - 20) / 2;
        
        if (Model.V.GetIsRegistered())
        {
            // Without Buy, shifting by half its width (bw + 20) / 2 gives exactly (w - 3 * bw) /
            // 2, which centres the remaining three buttons.
            x += (bw + 20) / 2;
        	this.bBuy.setVisible(false);
        }
        else
        {
        	this.bBuy.setVisible(true);
        }

        int y = 1;
        this.bNew.setBounds(x + 0, y, bw + m, bh + m);
        this.bOpen.setBounds(x + bw, y, bw + m, bh + m);
        this.bSave.setBounds(x + 2 * bw, y, bw + m, bh + m);
        this.bBuy.setBounds(x + 3 * bw, y - bhe, bw + 20, bh + m + bhe);

        // Step buttons are 143 wide (155 on a Mac) and centred as a group of three with no extra
        // allowance.
        bw = 145 - m;
        if (Model.V.isMac)
        	bw += 12;
        x = (w - 3 * bw) / 2;
        
        y += 1;
        // The second row starts at bh + 2. On a Mac only Step 1 and Step 2 are raised and
        // lengthened by bhe; Step 3 keeps the plain height.
        this.bStep1.setBounds(x + 0, bh + y - bhe, bw + m, bh + m + bhe);
        this.bStep2.setBounds(x + bw, bh + y - bhe, bw + m, bh + m + bhe);
        this.bStep3.setBounds(x + 2 * bw, bh + y, bw + m, bh + m);

        // Only the height is set, to two rows plus 5 pixels: 2 * 39 + 5 = 83 off a Mac, 95 on one.
        // The width stays as it is.
        this.setSize(this.getWidth(), 2 * bh + 2 + 3);
	}
	
	/**
	 * Re-running the layout keeps Buy's visibility and the top row's centring in step with the
	 * registration state.
	 */
	public void OnIsRegisteredChanged()
	{
		OnResize(null);
	}
	
	@Override
	public void actionPerformed(final ActionEvent e)
	{
		// Each command is compared with one fixed string in turn, so an unrecognised command does
		// nothing.
		final String cmd = e.getActionCommand();
		if (cmd.equals("buy"))
			Model.V.ShowDialogRegister();
		if (cmd.equals("step1"))
		{
			// Clicking the button of the step already shown first displays that step's help
			// message; from any other step the click only switches.
			if (Model.V.GetStep() == 0)
			{
				JOptionPane.showMessageDialog(Model.V.frame, "First, add some words in the spaces below.\n\n Then, add clues for those words.\n\n Click on 'Step 2' when you are finished adding words." , "You are on Step 1 - Add Words and Clues", JOptionPane.INFORMATION_MESSAGE);
			}
			Model.V.SetStep(0);
		}
		
		if (cmd.equals("step2"))
		{
			if (Model.V.GetStep() == 1)
			{
				JOptionPane.showMessageDialog(Model.V.frame, "Select the options for how you want your crossword to look.\n\n You can see how your crossword will look below. \n\nClick on 'Step 3' when you are ready to print your crossword." , "You are on Step 2 - Layout and Options", JOptionPane.INFORMATION_MESSAGE);
			}
			Model.V.SetStep(1);
		}
		
		if (cmd.equals("step3"))
		{
			if (Model.V.GetStep() == 2)
			{
				JOptionPane.showMessageDialog(Model.V.frame, "Select how many copies of the crossword and solution you would like to print, then click the 'Print' button." , "You are on Step 3 - Print and Publish", JOptionPane.INFORMATION_MESSAGE);
			}
			Model.V.SetStep(2);
		}
		
		// File commands are handed to the model unchanged; this panel keeps no document state of
		// its own.
		if (cmd.equals("new"))
			Model.V.New();
		if (cmd.equals("save"))
			Model.V.Save();
		if (cmd.equals("open"))
			Model.V.Load();
	}
}
