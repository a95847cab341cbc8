package Code;

import java.util.ArrayList;
import java.util.Random;

/**
 * Lays the words of a word list out on a Grid as one part: the first word across near the
 * middle, every later word crossing a letter already placed at right angles. The layout depends
 * only on the generation key and the words.
 */
public class Crossword
{
	/**
	 * Layouts are tried until one places every word, at most Attempts of them and, so that long
	 * lists stay fast, while fewer than MaxTries words have been laid in all; the fullest is kept.
	 */
	private static final int Attempts = 30;
	private static final int MaxTries = 400;

	public Grid GenerateOnePart(int genKey, Wordlist wl)
	{
		Random r = new Random(genKey);
		Grid best = null;
		int bestCount = -1;
		int[][] bestPlaces = new int[wl.List.size()][];
		for (int a = 0; a < Attempts && a * wl.List.size() < MaxTries && bestCount < wl.List.size(); a++)
		{
			// Scramble a copy: the list passed in is the model's own and must keep its order,
			// while the grid must hold the same item objects.
			Wordlist order = new Wordlist();
			order.List = new ArrayList(wl.List);
			order.Scramble(r);
			Grid grid = new Grid();
			int count = Lay(grid, order.List, r);
			if (count > bestCount)
			{
				best = grid;
				bestCount = count;
				for (int i = 0; i < wl.List.size(); i++)
				{
					WordlistItem item = wl.get(i);
					bestPlaces[i] = new int[] { item.X, item.Y, item.Direction };
				}
			}
		}
		// Later attempts moved the items, so they get back the places they have on the kept grid.
		for (int i = 0; i < wl.List.size(); i++)
		{
			WordlistItem item = wl.get(i);
			item.X = bestPlaces[i][0];
			item.Y = bestPlaces[i][1];
			item.Direction = bestPlaces[i][2];
		}
		return best;
	}

	/**
	 * Places the words in the given order and returns how many went on. Words that cross nothing
	 * yet are tried again after the others, as long as a pass places something; what is left
	 * after that fits nowhere and stays off the grid.
	 */
	private int Lay(Grid grid, ArrayList items, Random r)
	{
		int count = 0;
		ArrayList left = items;
		boolean placedAny = true;
		while (placedAny)
		{
			placedAny = false;
			ArrayList next = new ArrayList();
			for (int i = 0; i < left.size(); i++)
			{
				WordlistItem item = (WordlistItem)left.get(i);
				if (PlaceWord(grid, item, r, count == 0))
				{
					placedAny = true;
					count++;
				}
				else
				{
					next.add(item);
				}
			}
			left = next;
		}
		return count;
	}

	/**
	 * Collects every position where the word may go, picks one with r and places the word there.
	 * Returns false if there is none.
	 */
	private boolean PlaceWord(Grid grid, WordlistItem item, Random r, boolean first)
	{
		String w = item.getWord();
		if (w.length() == 0) return false;

		ArrayList fits = new ArrayList();
		if (first)
		{
			AddIfFits(grid, item, (Grid.Width - w.length()) / 2, Grid.Height / 2, WordlistItem.Direction_Across, fits);
		}
		else
		{
			for (int j = 0; j < Grid.Height; j++)
			{
				for (int i = 0; i < Grid.Width; i++)
				{
					GridSpot s = grid.Spots[i][j];
					// Only spots with a single word are crossed: where two words cross, both
					// directions are taken. This also keeps a word from lying along or on top of one
					// of its own direction (Place's test alone lets an identical word sit on its
					// twin): such a word would hold the spot itself, or else Place rejects the
					// overlap, as an end of one word lies on or inside the other.
					if (s.Words.size() != 1) continue;
					int dir = WordlistItem.Direction_Across;
					if (((WordlistItem)s.Words.get(0)).Direction == WordlistItem.Direction_Across)
						dir = WordlistItem.Direction_Down;
					for (int n = 0; n < w.length(); n++)
					{
						if (w.charAt(n) != s.Char) continue;
						if (dir == WordlistItem.Direction_Across)
							AddIfFits(grid, item, i - n, j, dir, fits);
						else
							AddIfFits(grid, item, i, j - n, dir, fits);
					}
				}
			}
		}
		if (fits.size() == 0) return false;

		int[] f = (int[])fits.get(r.nextInt(fits.size()));
		item.X = f[0];
		item.Y = f[1];
		item.Direction = f[2];
		grid.Place(item, false);
		return true;
	}

	/** Adds the position to fits if Place allows it. */
	private void AddIfFits(Grid grid, WordlistItem item, int x, int y, int dir, ArrayList fits)
	{
		item.X = x;
		item.Y = y;
		item.Direction = dir;
		if (grid.Place(item, true)) fits.add(new int[] { x, y, dir });
	}
}
