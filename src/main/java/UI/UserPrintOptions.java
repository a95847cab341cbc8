/*
 * Provides a rounded panel with two spinners, for the number of blank crosswords and the number of
 * solutions, and a print button. On press, both values go to DocumentPrinter.PrintDocument.
 * OnResize stacks a gradient title bar, each label above its spinner and a centred button, all on
 * a null layout. It then sets the panel's height to where that stack ends, so the height does not
 * depend on the width.
 */
package UI;

import Code.DocumentPrinter;
import Code.Model;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.event.DocumentEvent;

public class UserPrintOptions extends PanelBase  
implements ActionListener 
{
	private static final long serialVersionUID = -6448525227338196681L;
		
	PanelBase pTitle;                                                                            
	JLabel lTitle;
	JLabel lNumCrosswords;
	JSpinner sNumCrosswords;
	JLabel lNumSolutions;
	JSpinner sNumSolutions;
	JButton bPrint; 
	
	public UserPrintOptions()
	{
		setBorderColor(Color.black);
		setCornerRadius(20);
		
		setLayout(null);
		
		pTitle = new PanelBase();
		lTitle = new JLabel("Print Options");
		pTitle.add(lTitle);

		pTitle.setBorderColor(Color.gray);
		pTitle.setColors(Color.white, new Color(0xCCCCCC));
		pTitle.setGradientOrientation(1);
		pTitle.setCornerRadius(20);
		pTitle.setOpaque(false);	
		pTitle.setLayout(null);
		add(pTitle);
		
		lNumCrosswords  = new JLabel("Number of crosswords to print: " , JLabel.LEFT);
		add(lNumCrosswords);
		
		sNumCrosswords = new JSpinner();
		// Autoboxes to Integer, matching the cast made when printing.
		sNumCrosswords.setValue(  1 );
		sNumCrosswords.setOpaque(false);
		add(sNumCrosswords);
		
		lNumSolutions = new JLabel("Number of solutions to print: " , JLabel.LEFT);
		add(lNumSolutions);

		sNumSolutions = new JSpinner();
		sNumSolutions.setValue(  1 );
		sNumSolutions.setOpaque(false);
		add(sNumSolutions);
		
		bPrint = new JButton( "Print!");
		bPrint.addActionListener(this);
		bPrint.setActionCommand("print");
		bPrint.setOpaque(false);
		bPrint.setIcon( Model.V.images.iPrint );
		add(bPrint);
		
		// Gives the components bounds before the resize listener is attached; later resizes repeat
		// the same layout.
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

	public void OnResize( ComponentEvent e  )
	{
		int w  = getWidth();
		
		int sw = 50; 
		int sh = 23; 
		int lh = 16 ;
		int m = 5;
		int ml = 10;
		int s = 5 ;

		int y = m;
		
		pTitle.setBounds(m, y, w - m * 2, 25);
		lTitle.setBounds(11, 1, 200, 25);
		y+= 30 + m;
		
		lNumCrosswords.setBounds(ml, y,w , lh); lNumCrosswords.doLayout(); 
		y+= lh;
		
		sNumCrosswords.setBounds(ml, y, sw, sh );
		sNumCrosswords.doLayout();
		// The advance uses the label height rather than the 23-pixel spinner height, so 10 extra
		// pixels keep the next label clear (16 + 5 + 10 = 31).
		y+=lh + s;
		y+=10;
		lNumSolutions.setBounds(ml, y, w, lh ); lNumSolutions.doLayout();
		y+=lh; 
		
		sNumSolutions.setBounds(ml, y, sw, sh );
		sNumSolutions.doLayout();
		y+=lh +s;
		
		y+= 5; // space

		int bw = 100;
		int bh = 40;
		
		// Only the height grows on Mac; the width stays 100.
		if(Model.V.GetIsMac() ) bh += 5;
		bPrint.setBounds( (w -bw) / 2, y, bw, bh);
		bPrint.doLayout();
		
		// Advances a fixed 45 rather than bh, so a non-Mac 40-pixel button leaves 5 extra pixels;
		// the net gain is 45 + m = 50.
		y+=45 +s;
		y-= s;
		y+= m;
		
		doLayout();
		setSize(w, y);
	
	}

	public void changedUpdate(DocumentEvent event)
	{
	}	
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand(); 
		
		if(command.equals("print"))
		{
			// The spinners' values are read as Integer because they were seeded with autoboxed
			// ints.
			Integer numBlanks = (Integer)sNumCrosswords.getValue();
			Integer numSolutions = (Integer)sNumSolutions.getValue();
			// The first count is passed as the blank crosswords and the second as the solutions.
			DocumentPrinter.PrintDocument(numBlanks , numSolutions );
		}
	}
}
