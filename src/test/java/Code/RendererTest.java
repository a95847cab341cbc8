/*
 * Checks the grid and page renderers on a three-word crossword placed by hand: box positions and
 * colours for each theme, numbers and letters, the text lines a page draws and where they move to
 * the next page, the preview sheet, the word bank and the program's own previews. Before each test
 * the words are placed on a Grid, which is centred and stored in Model.V as both the full and the
 * trial crossword, so every renderer reads the same state. Recorder captures each drawn line with
 * its page number, so text and layout can be checked without reading pixels.
 */
package Code;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JComponent;

import org.junit.Before;
import org.junit.Test;

public class RendererTest
{
	/**
	 * Filled by CalculateCluesAndNumbers during setup; a test may add entries to across before
	 * rendering.
	 */
	ArrayList across = new ArrayList(), down = new ArrayList();
	Wordlist wl = new Wordlist();

	// CAT across and COW down from the top-left corner, WET across from COW's W: numbers 1 and 2
	@Before
	public void Model()
	{
		wl.Add(1, "cat", "feline");
		wl.Add(2, "cow", "farm animal");
		wl.Add(3, "wet", "damp");
		wl.get(0).X = 4; wl.get(0).Y = 6;
		wl.get(1).X = 4; wl.get(1).Y = 6; wl.get(1).Direction = WordlistItem.Direction_Down;
		// cow runs down from (4, 6), so its w is at (4, 8), where wet starts across.
		wl.get(2).X = 4; wl.get(2).Y = 8;
		Grid g = new Grid();
		// Place must accept each of the three words.
		for (int i = 0; i < 3; i++) assertTrue(g.Place(wl.get(i), false));
		// After centring, the grid is three by three: cat on row 0, cow in column 0, wet on row 2.
		g = g.CreateCentered(false);
		g.CalculateCluesAndNumbers(wl, across, down);
		Model.V.IsRegenerating = false;
		Model.V.grid = Model.V.gridTrial = g;
		Model.V.cluesAcross = Model.V.cluesAcrossTrial = across;
		Model.V.cluesDown = Model.V.cluesDownTrial = down;
		Model.V.wordlist = Model.V.wordlistTrial = wl;
	}

	BufferedImage Draw(boolean letters)
	{
		// 175 pixels hold the three 35-pixel boxes plus a border box on each side.
		BufferedImage im = new BufferedImage(175, 175, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = im.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 175, 175);
		new CrosswordRenderer().Render(false, g, 0, 0, PuzzleOptions.Size_Jumbo, letters);
		return im;
	}

	// whether the square of side 12 at x, y holds a dark pixel
	static boolean Ink(BufferedImage im, int x, int y)
	{
		// Only the blue byte is tested; a value below 100 counts as ink on the white fill.
		for (int i = x; i < x + 12; i++)
			for (int j = y; j < y + 12; j++)
				if ((im.getRGB(i, j) & 0xff) < 100) return true;
		return false;
	}

	@Test
	public void CrosswordBoxesNumbersLettersAndStyles()
	{
		CrosswordRenderer r = new CrosswordRenderer();
		// Three boxes plus a border box on each side: 5 * 35 at jumbo size, 5 * 20 at medium.
		assertEquals(5 * 35, r.getWidth(false));
		assertEquals(5 * 35, r.getHeight(false));
		assertEquals(5 * 20, r.getWidth(false, PuzzleOptions.Size_Medium));

		Model.V.puzzleOptions.Theme = PuzzleOptions.Theme_Traditional;
		BufferedImage im = Draw(false);
		// boxes of 35 after a border of one box; spot (1, 1) is empty and shows the background
		assertEquals(Color.white.getRGB(), im.getRGB(60, 60));
		assertEquals(Color.black.getRGB(), im.getRGB(87, 87));
		// x = 17 lies in the border, which shows the black background.
		assertEquals(Color.black.getRGB(), im.getRGB(17, 90));
		assertTrue(Ink(im, 37, 37));   // 1
		// Spot (0, 2) is cow's w, where wet starts, so it carries number 2.
		assertTrue(Ink(im, 37, 107));  // 2
		assertFalse(Ink(im, 72, 37));  // the A of CAT has no number
		// Without letters the A's box is blank; the next line draws letters and finds ink there.
		assertFalse(Ink(im, 75, 47));
		assertTrue(Ink(Draw(true), 75, 47)); // its letter

		Model.V.puzzleOptions.Theme = PuzzleOptions.Theme_Orange;
		// The Orange theme paints the background orange.
		assertEquals(Color.orange.getRGB(), Draw(false).getRGB(17, 90));
		Model.V.puzzleOptions.Theme = PuzzleOptions.Theme_Shadow;
		im = Draw(false);
		assertEquals(Color.white.getRGB(), im.getRGB(17, 90));
		// Shadow paints the background white and draws grey under the boxes; (50, 143) is the
		// border row just below the W.
		assertEquals(new Color(150, 150, 150).getRGB(), im.getRGB(50, 143)); // under WET's W

		// the "Regenerating..." grid with its letters while regenerating
		Model.V.gridRegen = Model.V.grid;
		// The live grid is empty, so its width is 0; setting IsRegenerating makes the renderer
		// draw gridRegen, and its letters show even though letters were not asked for.
		Model.V.grid = new Grid().CreateCentered(false);
		assertEquals(0, r.getWidth(false));
		Model.V.IsRegenerating = true;
		assertTrue(Ink(Draw(false), 75, 47));
	}

	// Records each line of text with its page and its height on the page
	static class Recorder extends DocumentRenderer
	{
		ArrayList lines = new ArrayList();
		String text = "";

		void DrawString(String s, float x, float y)
		{
			// y is measured from the top of the line's page, and every line must lie inside the
			// margins.
			double top = y - PageTop(page);
			assertTrue(s, top > Margin && top < documentOptions.height - Margin);
			lines.add(page + ":" + s);
			text += s + " ";
		}
	}

	Recorder Page(boolean isSolution, boolean isTrial, int pages)
	{
		BufferedImage im = new BufferedImage(612, 2 * 792, BufferedImage.TYPE_INT_RGB);
		Recorder r = new Recorder();
		// The image is two pages tall, and Render must report the expected number of pages.
		assertEquals(pages, r.Render(isSolution, new DocumentOptions(612, 792), Model.V.puzzleOptions, im.createGraphics(), false, isTrial));
		return r;
	}

	@Test
	public void PageTextTrialNoticeAndPages()
	{
		PuzzleOptions po = Model.V.puzzleOptions;
		po.Title = "Animals";
		po.ShowWordBank = true;
		Recorder r = Page(false, false, 1);
		// Lines on page 0: header, name and date blanks, title, clues in number order, and the
		// word bank in sorted order.
		for (String s : new String[] { "Super Crossword Creator!", "Name:________________________", "Date:________________________", "Animals", "Across:", "1 - feline", "2 - damp", "Down:", "1 - farm animal", "Possible Answers:", "cat, cow, wet" })
			assertTrue(s, r.lines.contains("0:" + s));
		assertFalse(r.text.contains("free version"));
		// Only a trial page carries the two disclaimers, one after the other.
		assertTrue(Page(false, true, 1).text.contains(Model.StringDisclaimer + " " + Model.StringDisclaimer2 + " "));
		r = Page(true, false, 1);
		// A solution page has no clue list and no word bank.
		assertFalse(r.lines.contains("0:Across:"));
		assertFalse(r.text.contains("cat, cow"));

		// long clues wrap, and those past the foot go on to the next page
		String clue = "";
		// Ten words make each clue long enough to wrap.
		for (int i = 0; i < 10; i++) clue += "word" + i + " ";
		// 37 more Across entries, numbered 3 to 39, push the list past the foot of the first page.
		for (int i = 3; i < 40; i++)
		{
			ClueEntry ce = new ClueEntry();
			ce.Number = i;
			ce.Clue = clue.trim();
			across.add(ce);
		}
		r = Page(false, false, 2);
		assertTrue(r.text.contains("39 - " + clue));
		// Joined with spaces the clue reads whole, but no single line on page 1 holds all of it,
		// so it was wrapped.
		assertFalse(r.lines.contains("1:39 - " + clue.trim()));
		// The word bank is the last line drawn, and it falls on page 1.
		assertEquals(r.lines.size() - 1, r.lines.indexOf("1:cat, cow, wet"));
	}

	@Test
	public void PreviewSheetsAndWordBank()
	{
		BufferedImage im = new BufferedImage(700, 1700, BufferedImage.TYPE_INT_RGB);
		// Preview mode draws one white sheet with a black edge at x = 612 and a grey shadow beside
		// it.
		assertEquals(1, new DocumentRenderer().Render(false, new DocumentOptions(612, 792), Model.V.puzzleOptions, im.createGraphics(), true, false));
		assertEquals(Color.white.getRGB(), im.getRGB(20, 20));
		assertEquals(Color.black.getRGB(), im.getRGB(612, 300));
		assertEquals(Color.gray.getRGB(), im.getRGB(614, 300));  // the shadow
		// At y = 802, below the sheet, the image is still black.
		assertEquals(0, im.getRGB(300, 792 + 10) & 0xffffff);   // nothing under it

		Wordlist w = new Wordlist();
		w.Add(1, "pear", "");
		w.Add(2, "apple", "");
		w.Add(3, "fig", "");
		// The word bank sorts the words and joins them with commas; the next line shows the list
		// itself keeps its order.
		assertEquals("apple, fig, pear", DocumentRenderer.GetWordBank(w));
		assertEquals("pear", w.get(0).getWord().toLowerCase());
	}

	static int Count(JComponent c, Color color)
	{
		BufferedImage im = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Paints the component off screen at its current size and counts pixels that match the
		// colour exactly.
		c.paint(im.createGraphics());
		int n = 0;
		for (int x = 0; x < im.getWidth(); x++)
			for (int y = 0; y < im.getHeight(); y++)
				if (im.getRGB(x, y) == color.getRGB()) n++;
		return n;
	}

	// Step 1's preview shows the default words' crossword; step 2's page follows the style
	@Test
	public void PreviewsInTheProgram() throws Exception
	{
		// Starts the whole program, which loads the default words and generates their crossword.
		TestProgram.Start();
		final int[] n = new int[3];
		TestProgram.OnEdt(new Runnable() { public void run() {
			n[0] = Count(Model.V.userCrossword, Color.black);
			n[1] = Count(Model.V.userDocumentRenderer, Color.orange);
			Model.V.puzzleOptions.Theme = PuzzleOptions.Theme_Orange;
			n[2] = Count(Model.V.userDocumentRenderer, Color.orange);
		} });
		assertTrue(n[0] > 5000);
		// With the current theme the page preview shows no orange pixels.
		assertEquals(0, n[1]);
		// After switching to the Orange theme, the same preview shows more than 5000 orange
		// pixels.
		assertTrue(n[2] > 5000);
	}
}
