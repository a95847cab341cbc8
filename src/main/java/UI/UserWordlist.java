/*
 * Provides the word-entry grid: Model.MaxWordCount rows, each a word field beside a clue field,
 * inside a vertically scrolling panel. Any text inserted or removed in any field rebuilds a
 * Wordlist from all rows and passes it to Model.V.SetWordList. SetWordList and UpdateWordList
 * write a list back into the fields. The two box lists run in parallel, so entry i of each belongs
 * to row i.
 */
package UI;

import Code.Model;
import Code.Wordlist;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** 
	UserWordlist displays the word list and clues
 */
public class UserWordlist extends PanelBase
{
	private static final long serialVersionUID = 1084515192617698365L;
	
	/**
	 * Raw lists of JTextField, cast back on every read; both always hold exactly
	 * Model.MaxWordCount entries.
	 */
	ArrayList listWordBoxes = new ArrayList();
	ArrayList listClueBoxes = new ArrayList();

	JScrollPane scroll;
	JPanel panel;

	public UserWordlist()
	{
		setColors(Color.white, Color.white);
		setLayout(null);

		//Set up text boxes
		this.panel = new JPanel();
		this.panel.setLayout(null);
		
		for (int i = 0; i < Model.MaxWordCount; i++)
		{
			JTextField w = new CustomTextField();
			this.listWordBoxes.add(w);
			this.panel.add(w);
			// changedUpdate is left empty because it reports attribute changes, not text, on a
			// plain text field's document.
			w.getDocument().addDocumentListener(new DocumentListener()
			{
				public void changedUpdate(final DocumentEvent e)
				{
				}
				public void insertUpdate(final DocumentEvent e)
				{
					UserWordlist.this.OnWordChanged();
				}
				public void removeUpdate(final DocumentEvent e)
				{
					UserWordlist.this.OnWordChanged();
				}
			  });
			
			final JTextField c = new CustomTextField();
			this.listClueBoxes.add(c);
			this.panel.add(c);
			c.getDocument().addDocumentListener(new DocumentListener()
			{
				public void changedUpdate(final DocumentEvent e)
				{
				}
				public void insertUpdate(final DocumentEvent e)
				{
					UserWordlist.this.OnClueChanged();
				}
				public void removeUpdate(final DocumentEvent e)
				{
					UserWordlist.this.OnClueChanged();
				}
			  });
		}
		
		//Put all elements into JScrollPane
		this.scroll = new JScrollPane(this.panel);
		this.scroll.setHorizontalScrollBarPolicy(  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
		this.scroll.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
		// Both increments are 15 pixels, less than one 20-pixel row.
		this.scroll.getVerticalScrollBar().setBlockIncrement(15);
		this.scroll.getVerticalScrollBar().setUnitIncrement(15);
		add(this.scroll);
		
		//Now that everything is set up, resize properly
		addComponentListener(new UserWordlistResizeListener(this));
		OnResize(null);
	}
    
    public void OnResize(ComponentEvent e)
    {
		int w = this.getWidth();
		int h = this.getHeight();
		int y = 0;
		// Word column width 180 is the same as ws in UserWordsCluesHeader.
		int wordW = 180;
		for (int i = 0; i < Model.MaxWordCount; i++)
		{
			JTextField t = (JTextField)this.listWordBoxes.get(i);
			int th = 20;
			t.setBounds(0, y, wordW, th);
			y += th;
		}
		
		y = 0;
		for (int i = 0; i < Model.MaxWordCount; i++)
		{
			JTextField t = (JTextField)this.listClueBoxes.get(i);
			int th = 20;
			t.setBounds(wordW, y, w - wordW, th);
			y += th;
		}
		
		// The inner panel is as tall as all rows together (30 rows give 600 pixels), and the
		// scroll pane reaches rows below its own height.
		this.panel.setBounds(0, 0, w, y);
		Dimension d = new Dimension(w, y);
		this.panel.setPreferredSize(d);
		this.panel.setMaximumSize(d);
		this.panel.doLayout();
		
		// The scroll pane fills this whole panel.
		this.scroll.setBounds(0, 0, w, h);
		d = new Dimension(w, h);
		this.scroll.setPreferredSize(d);
		this.scroll.setMaximumSize(d);
		this.scroll.doLayout();
    }

    @Override
    public void paintComponent(final Graphics g)
    {
        super.paintComponent(g);
    }
    
    /**
     * Every keystroke in any word field rebuilds and resends the whole list.
     */
    public void OnWordChanged()
    {
    	Model.V.SetWordList(GetWordlist(), false, false);    	
    }
    
    public void OnClueChanged()
    {
    	Model.V.SetWordList(GetWordlist(), false, false);
    }
    
    public Wordlist GetWordlist()
    {
    	Wordlist wl = new Wordlist();
		for (int i = 0; i < Model.MaxWordCount; i++)
		{
			JTextField t1 = (JTextField)this.listWordBoxes.get(i);
			JTextField t2 = (JTextField)this.listClueBoxes.get(i);
			// Rows with a blank word are skipped but keep their row index, so filled rows 0 and 3
			// are added as 0 and 3. The word is passed untrimmed, while the clue is trimmed.
			if (t1.getText().trim().length() > 0)
				wl.Add(i, t1.getText(), t2.getText().trim());
		}
    	return wl;
    }
    
    public void ClearWordList()
    {
		for (int i = 0; i < Model.MaxWordCount; i++)
		{
			JTextField t1 = (JTextField)this.listWordBoxes.get(i);
			JTextField t2 = (JTextField)this.listClueBoxes.get(i);
			t1.setText("");
			t2.setText("");
		}
    }
    
    /**
     * Fills rows 0 to getCount() - 1 from wl and blanks the rest. Each setText fires the document
     * listeners, so the fill also sends the list back through Model.V.SetWordList.
     */
    public void SetWordList(Wordlist wl)
    {
		for (int i = 0; i < Model.MaxWordCount; i++)
		{
			JTextField t1 = (JTextField)this.listWordBoxes.get(i);
			JTextField t2 = (JTextField)this.listClueBoxes.get(i);
			if (i < wl.getCount())
			{
				t1.setText(wl.get(i).getWordOriginal());
				t2.setText(wl.get(i).Clue);
			}
			else
			{
				t1.setText("");
				t2.setText("");
			}
		}
    }
    
    /**
     * Reloads the fields from the model's current list.
     */
    public void UpdateWordList()
    {
    	SetWordList(Model.V.wordlist);
    }
}
