/*
 * Builds the "Puzzle Options" panel whose text fields, combo boxes and check boxes edit the shared
 * Model.V.puzzleOptions. Data flows two ways: SetPuzzleOptions copies the model into the controls,
 * and UpdatePuzzleOptions copies the controls back into the model and then calls
 * Model.V.UpdatePuzzleOptions. The disableUpdate flag keeps the first direction from triggering
 * the second. OnResize lays every control out by hand and then shrinks the panel's height to fit
 * its content, so a parent can read that height after calling it.
 */
package UI;

import Code.Model;
import Code.PuzzleOptions;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Registers itself as the document listener of both text fields and as the action listener of
 * every combo box, check box and the button, so all user edits arrive through the three listener
 * methods below.
 */
public class UserPuzzleOptions extends PanelBase implements DocumentListener, ActionListener {
	private static final long serialVersionUID = -6448525227338196681L;

	PanelBase pBoxTitle;
	JLabel lBoxTitle;
	JTextField tHeader;
	JLabel lHeader;
	JTextField tTitle;
	JLabel lTitle;
	JComboBox cTheme;
	JLabel lTheme;
	JComboBox cSize;
	JLabel lSize;
	JCheckBox cShowNameLine;
	JCheckBox cShowDateLine;
	JCheckBox cShowTodaysDate;
	JCheckBox cShowWordBank;
	JButton bRegen;

	public UserPuzzleOptions() {
		this.setBorderColor(Color.black);
		this.setCornerRadius(20);
		this.setLayout(null);
		this.setOpaque(false);

		pBoxTitle = new PanelBase();
		lBoxTitle = new JLabel("Puzzle Options");
		pBoxTitle.add(lBoxTitle);
		pBoxTitle.setBorderColor(Color.gray);
		pBoxTitle.setColors(Color.white, new Color(0xcccccc));
		pBoxTitle.setGradientOrientation(1);
		pBoxTitle.setCornerRadius(20);
		pBoxTitle.setOpaque(false);
		pBoxTitle.setLayout(null);
		this.add(pBoxTitle);

		lHeader = new JLabel("Header: ", JLabel.TRAILING);
		this.add(lHeader);
		tHeader = new CustomTextField();
		tHeader.getDocument().addDocumentListener(this);
		lHeader.setLabelFor(tHeader);
		this.add(tHeader);

		lTitle = new JLabel("Crossword Title: ", JLabel.TRAILING);
		this.add(lTitle);
		tTitle = new CustomTextField();
		tTitle.getDocument().addDocumentListener(this);
		lTitle.setLabelFor(tTitle);
		this.add(tTitle);

		lTheme = new JLabel("Crossword Style: ", JLabel.TRAILING);
		this.add(lTheme);
		// The Theme_ and Size_ display strings are instance field initializers declared further
		// down, but they run before this constructor body, so these arrays already hold the final
		// strings.
		String[] themeNames = { Theme_Traditional, Theme_Shadow, Theme_Gray, Theme_LightGray };
		cTheme = new JComboBox(themeNames);
		cTheme.addActionListener(this);
		cTheme.setActionCommand("theme");
		cTheme.setOpaque(false);
		lTheme.setLabelFor(cTheme);
		this.add(cTheme);

		lSize = new JLabel("Crossword Box Size: ", JLabel.TRAILING);
		this.add(lSize);
		String[] sizeNames = { Size_Auto, Size_Tiny, Size_Small, Size_Medium, Size_Large, Size_Jumbo };
		cSize = new JComboBox(sizeNames);
		cSize.addActionListener(this);
		cSize.setActionCommand("size");
		cSize.setOpaque(false);
		lSize.setLabelFor(cSize);
		this.add(cSize);

		cShowNameLine = new JCheckBox("Show Name Line (so students can write their names)");
		cShowNameLine.addActionListener(this);
		cShowNameLine.setContentAreaFilled(false);
		this.add(cShowNameLine);
		cShowDateLine = new JCheckBox("Show Date Line (so students can write the date)");
		cShowDateLine.addActionListener(this);
		cShowDateLine.setContentAreaFilled(false);
		this.add(cShowDateLine);
		cShowTodaysDate = new JCheckBox("Show Today's Date");
		cShowTodaysDate.addActionListener(this);
		cShowTodaysDate.setContentAreaFilled(false);
		this.add(cShowTodaysDate);
		cShowWordBank = new JCheckBox("Show Word Bank (show answers at bottom of page)");
		cShowWordBank.addActionListener(this);
		cShowWordBank.setContentAreaFilled(false);
		this.add(cShowWordBank);

		bRegen = new JButton("Regenerate Crossword");
		bRegen.addActionListener(this);
		bRegen.setActionCommand("regen");
		bRegen.setOpaque(false);
		bRegen.setIcon(Model.V.images.iRefresh);
		
		this.add(bRegen);

		// Runs once before a real size exists, so getWidth() is 0 here and the later resize events
		// do the real layout.
		OnResize(null);

		this.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				OnResize(e);
			}
		});
	}

	/**
	 * Lays controls out top to bottom with a running y; labels take a fixed width lw and fields
	 * fill the rest. With w = 500 and lw = 125, the text fields start at x = 130 and are 500 - 125
	 * - 20 = 355 wide. The rows end at y = 258, which becomes the panel height.
	 */
	public void OnResize(ComponentEvent e) {
		int w = this.getWidth();
		// mac: 145
		int lw = 125;
		// Labels get 20 px more width on Mac, presumably for that platform's wider look and feel,
		// and the combo boxes below are widened the same way.
		if (Model.V.GetIsMac())
			lw += 20;
		int lh = 22;

		int m = 5;
		int s = 5;

		int y = m;

		pBoxTitle.setBounds(m, y, w - m * 2, 25);
		lBoxTitle.setBounds(11, 1, 200, 25);
		y += 25 + m;

		lTitle.setBounds(m, y, lw, lh);
		lTitle.doLayout();
		tTitle.setBounds(lw + m * 1, y, w - lw - m * 4, lh);
		tTitle.doLayout();
		y += lh + s;

		lHeader.setBounds(m, y, lw, lh);
		lHeader.doLayout();
		tHeader.setBounds(lw + m * 1, y, w - lw - m * 4, lh);
		tHeader.doLayout();
		y += lh + s;

		lTheme.setBounds(m, y, lw, lh);
		lTheme.doLayout();
		int cw = 100;
		if (Model.V.GetIsMac())
			cw += 40;
		cTheme.setBounds(lw + m * 1, y, cw, lh);
		cTheme.doLayout();
		y += lh + s;

		lSize.setBounds(m, y, lw, lh);
		lSize.doLayout();
		cw = 190;
		if (Model.V.GetIsMac())
			cw += 75;
		cSize.setBounds(lw + m * 1, y, cw, lh);
		cSize.doLayout();
		y += lh + s;

		// Check box rows are shorter than the field rows: 15 px instead of 22.
		lh = 15;
		cShowNameLine.setBounds(m, y, w - m * 4, lh);
		cShowNameLine.doLayout();
		y += lh + s;
		cShowDateLine.setBounds(m, y, w - m * 4, lh);
		cShowDateLine.doLayout();
		y += lh + s;
		cShowTodaysDate.setBounds(m, y, w - m * 4, lh);
		cShowTodaysDate.doLayout();
		y += lh + s;
		cShowWordBank.setBounds(m, y, w - m * 4, lh);
		cShowWordBank.doLayout();
		y += lh + s;

		int bw = 170;
		int bh = 30;
		if (Model.V.GetIsMac())
			bh += 0;
		bRegen.setBounds((w - bw) / 2, y, bw, bh);
		bRegen.doLayout();
		y += bh + s;

		// Removes the spacing added after the last row and replaces it with the bottom margin.
		y -= s;
		y += m;

		this.doLayout();

		// Only the height changes. If this fires componentResized again, the second pass finds the
		// same width and so computes the same height.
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
	 * Each inserted or removed character pushes the whole option set to the model. Calls to
	 * setText made by SetPuzzleOptions also fire here, but disableUpdate blocks them.
	 */
	public void insertUpdate(DocumentEvent arg0) {
		UpdatePuzzleOptions();
	}

	public void removeUpdate(DocumentEvent arg0) {
		UpdatePuzzleOptions();
	}

	// //////////////////////////////////////////////
	// set puzzle boxes based on puzzle options
	// set puzzle boxes based on puzzle options
	// set puzzle boxes based on puzzle oiptions
	// //////////////////////////////////////////////

	public void SetPuzzleOptions() {
		// Every control change below fires listeners that would call UpdatePuzzleOptions. The flag
		// keeps that from writing half-copied values back into the model.
		disableUpdate = true;
		switch (Model.V.puzzleOptions.Theme) {
		// Orange and Minimalist both show as "Gray", and Glow shows as "Shadow". Reading "Gray"
		// back in UpdatePuzzleOptions stores Theme_Minimalist, so an Orange theme turns into
		// Minimalist once any option is edited.
		case PuzzleOptions.Theme_Orange:
		case PuzzleOptions.Theme_Minimalist:
			cTheme.setSelectedItem(Theme_Gray);
			break;
		case PuzzleOptions.Theme_Traditional:
			cTheme.setSelectedItem(Theme_Traditional);
			break;
		case PuzzleOptions.Theme_Glow:
		case PuzzleOptions.Theme_Shadow:
			cTheme.setSelectedItem(Theme_Shadow);
			break;
		case PuzzleOptions.Theme_LightGray:
			cTheme.setSelectedItem(Theme_LightGray);
			break;
		}

		switch (Model.V.puzzleOptions.Size) {
		case PuzzleOptions.Size_Auto:
			cSize.setSelectedItem(Size_Auto);
			break;
		case PuzzleOptions.Size_Tiny:
			cSize.setSelectedItem(Size_Tiny);
			break;
		case PuzzleOptions.Size_Small:
			cSize.setSelectedItem(Size_Small);
			break;
		case PuzzleOptions.Size_Medium:
			cSize.setSelectedItem(Size_Medium);
			break;
		case PuzzleOptions.Size_Large:
			cSize.setSelectedItem(Size_Large);
			break;
		case PuzzleOptions.Size_Jumbo:
			cSize.setSelectedItem(Size_Jumbo);
			break;
		}

		tTitle.setText(Model.V.puzzleOptions.Title);
		tHeader.setText(Model.V.puzzleOptions.Header);

		cShowNameLine.setSelected(Model.V.puzzleOptions.ShowNameLine);
		cShowDateLine.setSelected(Model.V.puzzleOptions.ShowDateLine);
		cShowTodaysDate.setSelected(Model.V.puzzleOptions.ShowTodaysDate);
		cShowWordBank.setSelected(Model.V.puzzleOptions.ShowWordBank);

		// Only from this point on do user edits reach the model. Because the flag starts true, the
		// panel stays read-only until SetPuzzleOptions has run at least once.
		disableUpdate = false;
	}

	// when ui changes, update puzzle options
	boolean disableUpdate = true;

	/**
	 * Rebuilds every option from the controls, not just the one that changed. The combo choice is
	 * matched against the display strings, and if nothing matches, the model keeps its previous
	 * Theme or Size.
	 */
	public void UpdatePuzzleOptions() {
		if (disableUpdate)
			return;
		if (cTheme.getSelectedItem().equals(Theme_Traditional))
			Model.V.puzzleOptions.Theme = PuzzleOptions.Theme_Traditional;
		if (cTheme.getSelectedItem().equals(Theme_Shadow))
			Model.V.puzzleOptions.Theme = PuzzleOptions.Theme_Shadow;
		if (cTheme.getSelectedItem().equals(Theme_Gray))
			Model.V.puzzleOptions.Theme = PuzzleOptions.Theme_Minimalist;
		if (cTheme.getSelectedItem().equals(Theme_LightGray))
			Model.V.puzzleOptions.Theme = PuzzleOptions.Theme_LightGray;

		if (cSize.getSelectedItem().equals(Size_Auto))
			Model.V.puzzleOptions.Size = PuzzleOptions.Size_Auto;
		if (cSize.getSelectedItem().equals(Size_Tiny))
			Model.V.puzzleOptions.Size = PuzzleOptions.Size_Tiny;
		if (cSize.getSelectedItem().equals(Size_Small))
			Model.V.puzzleOptions.Size = PuzzleOptions.Size_Small;
		if (cSize.getSelectedItem().equals(Size_Medium))
			Model.V.puzzleOptions.Size = PuzzleOptions.Size_Medium;
		if (cSize.getSelectedItem().equals(Size_Large))
			Model.V.puzzleOptions.Size = PuzzleOptions.Size_Large;
		if (cSize.getSelectedItem().equals(Size_Jumbo))
			Model.V.puzzleOptions.Size = PuzzleOptions.Size_Jumbo;

		Model.V.puzzleOptions.Title = tTitle.getText();
		Model.V.puzzleOptions.Header = tHeader.getText();

		Model.V.puzzleOptions.ShowNameLine = cShowNameLine.isSelected();
		Model.V.puzzleOptions.ShowDateLine = cShowDateLine.isSelected();
		Model.V.puzzleOptions.ShowTodaysDate = cShowTodaysDate.isSelected();
		Model.V.puzzleOptions.ShowWordBank = cShowWordBank.isSelected();

		// Lets the model react, for example by redrawing with the new options.
		Model.V.UpdatePuzzleOptions();
	}

	// //////////////////////////
	// themes, sizes
	// themes, sizes
	// themes, sizes
	// //////////////////////////
	public final String Theme_Traditional = "Traditional";
	/**
	 * These strings are the combo box items themselves, and both mapping methods match on them, so
	 * changing one changes what is shown and what is matched.
	 */
	public final String Theme_Shadow = "Shadow";
	public final String Theme_Gray = "Gray";
	public final String Theme_LightGray = "Light Gray";
	public final String Size_Auto = "Largest possible";
	public final String Size_Tiny = "Tiny";
	public final String Size_Small = "Small      (or smaller if necessary)";
	public final String Size_Medium = "Medium  (or smaller if necessary)";
	public final String Size_Large = "Large     (or smaller if necessary)";
	public final String Size_Jumbo = "Jumbo    (or smaller if necessary)";

	// //////////////////////////
	// events
	// events
	// events
	// //////////////////////////

	public void actionPerformed(ActionEvent e) {
		// Only the button sets "regen". The combo boxes set "theme" and "size", and the check
		// boxes keep their default command, their label text. All of these fall through to
		// UpdatePuzzleOptions.
		String c = e.getActionCommand();
		if (c.equals("regen")) {
			// Regenerates the crossword instead of saving options. The two flags go to
			// Model.V.Regen unchanged.
			Model.V.Regen(true, true);
		} else {
			UpdatePuzzleOptions();
		}
	}

}
