/*
 * Draws the heading strip: two rounded gradient panels labelled Words and Clues, side by side
 * inside a rounded white frame. OnResize splits the width at ws, giving Words the first 180 pixels
 * and Clues the rest, both at full height. The companion listener repeats this layout on every
 * resize.
 */
package UI;

import java.awt.Color;
import java.awt.event.ComponentEvent;

import javax.swing.JLabel;

/** 
	UserWordsCluesHeader shows the Words and Clues column headings.
 */
public class UserWordsCluesHeader extends PanelBase
{
	private static final long serialVersionUID = -6448525227338196681L;
	
	PanelBase pWords, pClues;
    JLabel lWords, lClues;
    /**
     * Width of the Words heading; UserWordlist also makes its word column 180 wide.
     */
    int ws = 180;

	public UserWordsCluesHeader()
	{
		setBorderColor(Color.gray);
		setColors(Color.white, Color.white);
		setDrawGradientBackground(false);
        setCornerRadius(20);
        setLayout(null);
        
        PanelBase p;
        p = pWords = new PanelBase();
        p.setLayout(null);
		p.setBorderColor(Color.gray);
		p.setColors(Color.white, new Color(0xcccccc));
		p.setGradientOrientation(1);
		p.setCornerRadius(20);
        add(p);
        
        p = pClues = new PanelBase();
        p.setLayout(null);
		p.setBorderColor(Color.gray);
		p.setColors(Color.white, new Color(0xcccccc));
		p.setGradientOrientation(1);
		p.setCornerRadius(20);
        add(p);
            
		lWords = new JLabel("Words");
		pWords.add(lWords);
		
		lClues = new JLabel("Clues");
		pClues.add(lClues);
		
		this.OnResize(null);

		addComponentListener(new UserWordsCluesHeaderResizeListener(this));
	}
	
	public void OnResize(ComponentEvent e)
	{
		int w = this.getWidth();
		int h = this.getHeight();

		pWords.setBounds(0, 0, ws, h);
		// Each label sits 11 pixels in and 1 down within its own heading panel, not within this
		// strip.
		lWords.setBounds(11, 1, 100, 25);
		pClues.setBounds(ws, 0, w - ws, h);
		lClues.setBounds(11, 1, 100, 25);
	}
}
