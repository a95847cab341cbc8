/*
 * Shows six publish buttons in a rounded panel, grouped under Word, image and PDF labels. Each
 * button sends a distinct action command. actionPerformed maps each command to one Export call,
 * whose first argument chooses the solution (true) or the blank crossword (false). Each call is
 * bracketed by Model.V's wait-cursor calls. OnResize places every component on a null layout and
 * resizes the panel to the stack's bottom edge, which stays the same whatever the width.
 */
package UI;

import Code.Export2Image;
import Code.Export2Pdf;
import Code.Export2Word;
import Code.Model;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JLabel;

public class UserPublish extends PanelBase  
implements ActionListener  
{
	private static final long serialVersionUID = -6448525227338196681L;
	
	/**
	 * Title bar panel holding lTitle, styled like the title bars on the other option panels.
	 */
	PanelBase pTitle;                                                                            
	JLabel lTitle;
	JLabel lblPublish2Word;
	JButton btnCrossword2Word;
	JButton btnSolution2Word;

	JLabel lblPublish2Image;
	JButton btnCrossword2Image;
	JButton btnSolution2Image;
	
	JLabel lblPublish2Pdf;
	JButton btnCrossword2Pdf;
	JButton btnSolution2Pdf;
		
		
	public UserPublish()
	{
		setBorderColor(Color.black);
		setCornerRadius(20);
		
		setLayout(null);

		pTitle = new PanelBase();
		lTitle = new JLabel("Publish");
		pTitle.add(lTitle);
		pTitle.setBorderColor(Color.gray);
		pTitle.setColors(Color.white, new Color(0xCCCCCC));
		pTitle.setGradientOrientation(1);
		pTitle.setCornerRadius(20);
		pTitle.setOpaque(false);	
		pTitle.setLayout(null);
		add(pTitle);
		
		JLabel l;
		JButton b; 
		// Each labelled group is followed by two buttons: the crossword variant and then the
		// solution variant.
		lblPublish2Word = l = new JLabel( "Publish to a Microsoft Word document:" ,  JLabel.LEFT );
		add(l);
		{
			b = btnCrossword2Word = new JButton( "Publish Crossword to a Word Document");
			b.addActionListener(this);
			// actionPerformed matches these command strings exactly, so a renamed command must be
			// changed in both places.
			b.setActionCommand("crossword2word");
			b.setOpaque(false);
			add(b);
		}
		
		{
			b = btnSolution2Word = new JButton( "Publish Solution to a Word Document");
			b.addActionListener(this);
			b.setActionCommand("solution2word");
			b.setOpaque(false);
			add(b);
		}
			
		
		lblPublish2Image = l = new JLabel( "Publish to an image:" ,  JLabel.LEFT );
		add(l);
		{
			b = btnCrossword2Image = new JButton( "Publish Crossword to an Image");
			b.addActionListener(this);
			b.setActionCommand("crossword2image");
			b.setOpaque(false);
			add(b);
		}
		
		{
			b = btnSolution2Image = new JButton( "Publish Solution to an Image");
			b.addActionListener(this);
			b.setActionCommand("solution2image");
			b.setOpaque(false);
			add(b);
		}
		
		lblPublish2Pdf = l = new JLabel( "Publish to a PDF document:" ,  JLabel.LEFT );
		add(l);

		{
			b = btnCrossword2Pdf = new JButton( "Publish Crossword to a PDF Document");
			b.addActionListener(this);
			b.setActionCommand("crossword2pdf");
			b.setOpaque(false);
			add(b);
		}
		
		{
			b = btnSolution2Pdf = new JButton( "Publish Solution to a PDF Document");
			b.addActionListener(this);
			b.setActionCommand("solution2pdf");
			b.setOpaque(false);
			add(b);
		}
		
		OnResize(null);
		addComponentListener(new ComponentAdapter()
		{  
			@Override
			public void componentResized(ComponentEvent e)
			{  
				OnResize( e );  
			}

		});
	}
	
	/**
	 * Stacks the title, then each group as a 16-pixel label and two 30-pixel buttons, with 10
	 * pixels between groups.
	 */
	public void OnResize( ComponentEvent e  )
	{
		int w  = getWidth();
		
		int lh = 16;
		int m = 5;
		int ml = 10;
		int y = m;
		int bh = 30;
		
		// The title bar spans the width minus a 5-pixel inset on each side.
		pTitle.setBounds(m, y, w - m * 2, 25);
		lTitle.setBounds(11, 1, 200, 25);
		y+= 30 + m;
		
		lblPublish2Word.setBounds(ml, y, w, lh);
		lblPublish2Word.doLayout();
		
		y+=lh;
		// The Word buttons are inset by ml (10) on both sides, while the image and PDF buttons
		// below use m (5).
		btnCrossword2Word.setBounds(ml, y, w - 2 * ml, bh);
		btnCrossword2Word.doLayout();

		y+=bh;
		btnSolution2Word.setBounds(ml, y, w - 2 * ml, bh);
		btnSolution2Word.doLayout();
		
		y+=bh;
		// Gap that separates the Word group from the image group.
		y+=10;
		
		lblPublish2Image.setBounds(ml, y, w, lh);
		lblPublish2Image.doLayout();
		y+=lh;
		btnCrossword2Image.setBounds(m, y, w - m * 2, bh);
		btnCrossword2Image.doLayout();
		
		y+=bh;
		btnSolution2Image.setBounds(m, y, w - m * 2, bh);
		btnSolution2Image.doLayout();

		y+=bh;
		// Same 10-pixel gap before the PDF group.
		y+=10;

		lblPublish2Pdf.setBounds(ml, y, w, lh);
		lblPublish2Pdf.doLayout();
		y+=lh;
		btnCrossword2Pdf.setBounds(m, y, w -  m * 2, bh);
		btnCrossword2Pdf.doLayout();
		
		y+=bh;
		btnSolution2Pdf.setBounds(m, y, w -  m * 2, bh);
		btnSolution2Pdf.doLayout();

		y+=bh;
		
		// Tracing from y = 5 gives a final height of 293: 40 after the title, 116 after the Word
		// group, 202 after the image group, 288 after the PDF group, plus m.
		y+=m;
		doLayout();
		// Only the height comes from the layout; the width passed in is the current one.
		setSize(w, y);
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		
		if(command.equals("crossword2word"))
		{
			// The cursor is set before the Export call and cleared after it returns.
			Model.V.SetWaitCursor();
			// false publishes the blank crossword; the second argument is true for every export in
			// this panel.
			Export2Word.Export(false, true );
			Model.V.EndWaitCursor();
		}
		else if(command.equals("solution2word"))
		{
			Model.V.SetWaitCursor();
			Export2Word.Export(true, true );
			Model.V.EndWaitCursor();
		}
		else if(command.equals("crossword2image"))
		{
			Model.V.SetWaitCursor();
			Export2Image.Export(false, true );
			Model.V.EndWaitCursor();
		}
		else if(command.equals("solution2image"))
		{
			Model.V.SetWaitCursor();
			Export2Image.Export(true, true );
			Model.V.EndWaitCursor();
		}
		else if(command.equals("crossword2pdf"))
		{
			Model.V.SetWaitCursor();
			Export2Pdf.Export(false, true );
			Model.V.EndWaitCursor();
		}
		else if(command.equals("solution2pdf"))
		{
			Model.V.SetWaitCursor();
			Export2Pdf.Export(true, true );
			Model.V.EndWaitCursor();
		}
	}

}
