package Code;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Draws the crossword grid with Graphics2D as Export2Word lays it out in RTF: the style's rounded
 * background one box wider than the grid on each side, or a gray shadow behind each box, then a
 * white box with a black border for each occupied spot holding its number or its letter.
 */
public class CrosswordRenderer
{
	/** The grid Render draws: the "Regenerating..." grid while regenerating, else the trial or the full one. */
	public Grid GetGrid(boolean isTrial)
	{
		if (Model.V.IsRegenerating) return Model.V.gridRegen;
		return isTrial ? Model.V.gridTrial : Model.V.grid;
	}

	public int getWidth(boolean isTrial)
	{
		return getWidth(isTrial, PuzzleOptions.Size_Jumbo);
	}

	public int getHeight(boolean isTrial)
	{
		return getHeight(isTrial, PuzzleOptions.Size_Jumbo);
	}

	// The grid's boxes plus one box of border on each side; 0 for an empty grid, which
	// CreateCentered leaves with a negative size
	public int getWidth(boolean isTrial, int size)
	{
		Grid grid = GetGrid(isTrial);
		if (grid == null || grid.getActualWidth() <= 0 || grid.getActualHeight() <= 0) return 0;
		return (grid.getActualWidth() + 2) * PuzzleOptions.GetSizeInPx(size);
	}

	public int getHeight(boolean isTrial, int size)
	{
		Grid grid = GetGrid(isTrial);
		if (grid == null || grid.getActualWidth() <= 0 || grid.getActualHeight() <= 0) return 0;
		return (grid.getActualHeight() + 2) * PuzzleOptions.GetSizeInPx(size);
	}

	/**
	 * Draws the grid with its top-left border corner at x, y; size is a PuzzleOptions.Size_ value.
	 * showLetters draws each spot's letter, otherwise its number small in the corner.
	 */
	public void Render(boolean isTrial, Graphics2D g, int x, int y, int size, boolean showLetters)
	{
		int w = getWidth(isTrial, size);
		int h = getHeight(isTrial, size);
		if (w == 0) return;
		Grid grid = GetGrid(isTrial);
		if (Model.V.IsRegenerating) showLetters = true;
		int px = PuzzleOptions.GetSizeInPx(size);
		int theme = Model.V.puzzleOptions.Theme;

		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		Color background = null;
		switch (theme)
		{
			case PuzzleOptions.Theme_Orange: background = Color.orange; break;
			case PuzzleOptions.Theme_Traditional: background = Color.black; break;
			case PuzzleOptions.Theme_Minimalist: background = new Color(204, 204, 204); break;
			case PuzzleOptions.Theme_LightGray: background = new Color(238, 238, 238); break;
		}
		if (background != null)
		{
			// the corners are rounded by one box, as RtfMaker.MakeBackgroundBox draws them
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(background);
			g2.fillRoundRect(x, y, w - 1, h - 1, px * 2, px * 2);
			g2.setColor(Color.black);
			g2.drawRoundRect(x, y, w - 1, h - 1, px * 2, px * 2);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		}
		boolean shadow = theme == PuzzleOptions.Theme_Glow || theme == PuzzleOptions.Theme_Shadow;
		// RtfMaker offsets the shadow by 41 of 288 twips, a seventh of a box
		int offset = Math.max(2, px / 7);

		Font numberFont = new Font("SansSerif", Font.PLAIN, Math.max(6, px * 7 / 20));
		Font letterFont = new Font("SansSerif", Font.BOLD, px * 3 / 5);
		FontMetrics fm = g2.getFontMetrics(letterFont);

		// all shadows first, so that none falls on a neighbouring box
		for (int pass = shadow ? 0 : 1; pass < 2; pass++)
		{
			for (int j = 0; j < grid.getActualHeight(); j++)
			{
				for (int i = 0; i < grid.getActualWidth(); i++)
				{
					GridSpot s = grid.Spots[i][j];
					if (s.IsOccupied() == false) continue;
					int bx = x + (i + 1) * px;
					int by = y + (j + 1) * px;
					if (pass == 0)
					{
						g2.setColor(new Color(150, 150, 150));
						g2.fillRect(bx + offset, by + offset, px, px);
						continue;
					}
					g2.setColor(Color.white);
					g2.fillRect(bx, by, px, px);
					g2.setColor(Color.black);
					g2.drawRect(bx, by, px, px);
					if (showLetters)
					{
						String c = Character.toString(s.Char).toUpperCase();
						g2.setFont(letterFont);
						g2.drawString(c, bx + (px - fm.stringWidth(c)) / 2 + 1, by + (px - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent() + 1);
					}
					else if (s.Number > 0)
					{
						g2.setFont(numberFont);
						g2.drawString(Integer.toString(s.Number), bx + 2, by + 1 + g2.getFontMetrics().getAscent());
					}
				}
			}
		}
		g2.dispose();
	}
}
