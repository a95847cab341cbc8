/*
 * Checks the layout generator with Grid: for each key the placed words cross in one connected part
 * with matching letters, clue numbers follow reading order, the same key gives the same layout,
 * and empty, single, overlong and large lists are handled. Make builds a grid the way the program
 * does: it generates a layout for a key, centres it, then fills the across and down lists passed
 * in. Text flattens a grid and its clues into one string, so two layouts can be compared with
 * equals.
 */
package Code;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

/** Tests the layout generator as ThreadRegen and Model use it, with Grid. */
public class CrosswordTest
{
	static Wordlist List(String words)
	{
		Wordlist wl = new Wordlist();
		String[] w = words.split(" ");
		// Word i gets id i and the clue "clue i"; splitting only on spaces keeps punctuation, so
		// Hello,world stays one word.
		for (int i = 0; i < w.length; i++) wl.Add(i, w[i], "clue " + i);
		return wl;
	}

	static Grid Make(int key, Wordlist wl, ArrayList across, ArrayList down)
	{
		// The across and down lists are filled by CalculateCluesAndNumbers, so each call needs
		// new, empty lists.
		Grid g = new Crossword().GenerateOnePart(key, wl).CreateCentered(false);
		g.CalculateCluesAndNumbers(wl, across, down);
		return g;
	}

	static String Text(Grid g, ArrayList across, ArrayList down)
	{
		StringBuilder b = new StringBuilder();
		// Rows are the outer loop, so the letters come out in reading order.
		for (int j = 0; j < Grid.Height; j++)
			for (int i = 0; i < Grid.Width; i++) b.append(g.Spots[i][j].Char);
		for (Object o : across) b.append(((ClueEntry)o).Number + ((ClueEntry)o).Word);
		for (Object o : down) b.append(((ClueEntry)o).Number + ((ClueEntry)o).Word);
		return b.toString();
	}

	@Test
	public void WordsCrossInOnePartAndTheClueListsFollow() throws Exception
	{
		// super appears twice, to cover duplicates; JJJ shares no letter with the others, so
		// nothing can cross it.
		String words = "super crossword creator puzzle clue super Hello,world answer grid letter JJJ";
		for (int key = 0; key < 20; key++)
		{
			Wordlist wl = List(words);
			ArrayList before = new ArrayList(wl.List);
			ArrayList across = new ArrayList(), down = new ArrayList();
			Grid g = Make(key, wl, across, down);
			// The checks below look up placed items in wl.List, so generation must leave that list
			// as it was.
			assertEquals("the caller's list keeps its order", before, wl.List);

			// Every word but JJJ (which shares no letter) is on the grid as the list's own item,
			// and its letters are on the spots it covers.
			ArrayList placed = new ArrayList();
			for (int j = 0; j < Grid.Height; j++)
				for (int i = 0; i < Grid.Width; i++)
				{
					GridSpot s = g.Spots[i][j];
					int a = 0, d = 0;
					for (Object o : s.Words)
					{
						WordlistItem w = (WordlistItem)o;
						assertTrue(wl.List.contains(w));
						if (!placed.contains(w)) placed.add(w);
						boolean ac = w.Direction == WordlistItem.Direction_Across;
						if (ac) a++; else d++;
						// The spot's offset within its word: an across word at X = 3 has its
						// letter 2 on the spot at i = 5.
						int n = ac ? i - w.X : j - w.Y;
						// The spot must lie on the word's row if across, or on its column if down.
						assertEquals(ac ? w.Y : w.X, ac ? j : i);
						assertEquals(w.getWord().charAt(n), s.Char);
					}
					assertTrue("no word lies on another of its direction", a <= 1 && d <= 1);
					// Neighbours across belong to one across word, neighbours down to one down word:
					// no words touch side by side or end to end.
					if (i + 1 < Grid.Width && s.IsOccupied() && g.Spots[i + 1][j].IsOccupied())
						assertTrue(Shared(s, g.Spots[i + 1][j], WordlistItem.Direction_Across));
					if (j + 1 < Grid.Height && s.IsOccupied() && g.Spots[i][j + 1].IsOccupied())
						assertTrue(Shared(s, g.Spots[i][j + 1], WordlistItem.Direction_Down));
				}
			// All words except the last, JJJ, are placed: 11 words give 10 placed items.
			assertEquals(wl.getCount() - 1, placed.size());
			assertFalse(placed.contains(wl.get(wl.getCount() - 1)));
			// There is one clue entry for each placed word.
			assertEquals(placed.size(), across.size() + down.size());

			// One part: every word is reached through crossings from the first.
			ArrayList reached = new ArrayList();
			// A breadth-first walk over crossings: each reached word adds every word on its spots,
			// so the list grows while it is being read.
			reached.add(placed.get(0));
			for (int k = 0; k < reached.size(); k++)
			{
				WordlistItem w = (WordlistItem)reached.get(k);
				for (int n = 0; n < w.getWord().length(); n++)
				{
					boolean ac = w.Direction == WordlistItem.Direction_Across;
					for (Object o : g.Spots[ac ? w.X + n : w.X][ac ? w.Y : w.Y + n].Words)
						if (!reached.contains(o)) reached.add(o);
				}
			}
			assertEquals(placed.size(), reached.size());

			// Clues: across and down apart, numbered in reading order from 1.
			int last = 0;
			for (int j = 0; j < Grid.Height; j++)
				for (int i = 0; i < Grid.Width; i++)
					if (g.Spots[i][j].Number > 0) assertEquals(++last, g.Spots[i][j].Number);
			for (Object o : across) assertEquals(WordlistItem.Direction_Across, ((ClueEntry)o).Direction);
			for (Object o : down) assertEquals(WordlistItem.Direction_Down, ((ClueEntry)o).Direction);
			for (Object o : placed)
			{
				WordlistItem w = (WordlistItem)o;
				// Each placed word's first spot carries a number.
				assertTrue(g.Spots[w.X][w.Y].Number > 0);
			}
		}
	}

	/**
	 * True when one word of direction dir covers both spots, so two adjacent letters belong to the
	 * same word rather than two touching words.
	 */
	static boolean Shared(GridSpot a, GridSpot b, int dir)
	{
		for (Object o : a.Words)
			if (b.Words.contains(o) && ((WordlistItem)o).Direction == dir) return true;
		return false;
	}

	@Test
	public void SameKeyGivesSameLayoutAndOtherKeysOthers() throws Exception
	{
		String words = "super crossword creator puzzle clue answer";
		ArrayList a1 = new ArrayList(), d1 = new ArrayList(), a2 = new ArrayList(), d2 = new ArrayList();
		String first = Text(Make(5, List(words), a1, d1), a1, d1);
		// Two builds with key 5 from new lists must match letter for letter and clue for clue.
		assertEquals(first, Text(Make(5, List(words), a2, d2), a2, d2));
		ArrayList layouts = new ArrayList();
		for (int key = 0; key < 5; key++)
		{
			ArrayList a = new ArrayList(), d = new ArrayList();
			String t = Text(Make(key, List(words), a, d), a, d);
			if (!layouts.contains(t)) layouts.add(t);
		}
		// Keys 0 to 4 must give at least two different layouts.
		assertTrue(layouts.size() > 1);
	}

	@Test
	public void EdgeListsAndSpeed() throws Exception
	{
		// Empty list: empty grid. One word: across. Too long or empty: left off.
		ArrayList a = new ArrayList(), d = new ArrayList();
		Make(1, new Wordlist(), a, d);
		assertEquals(0, a.size() + d.size());
		Wordlist one = List("Regenerating...");
		// A blank word and a word of 52 letters are left off, so only the first word is placed,
		// and it goes across.
		one.Add(1, " ", "empty");
		one.Add(2, "ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZ", "too long");
		Make(27, one, a, d);
		assertEquals(1, a.size());
		assertEquals("Regenerating...", ((ClueEntry)a.get(0)).Word);
		assertEquals(0, d.size());

		// 75 words, with duplicates and punctuation, well under a second.
		String t = "Rousillon. The COUNT'S palace Enter BERTRAM, the COUNTESS HELENA, and LAFEU, all in black delivering my son from me, I bury a second husband. going, madam, weep o'er father's death anew; but must attend his Majesty's command, to whom";
		// Three copies of the passage; words are then removed from the front until the count is
		// Model.MaxWordCount.
		Wordlist big = List(t + " " + t + " " + t);
		while (big.getCount() > Model.MaxWordCount) big.List.remove(0);
		a = new ArrayList();
		Make(0, big, a, d = new ArrayList());
		// Every word is placed, even those that crossed nothing when first tried.
		assertEquals("words that cross nothing yet are retried", big.getCount(), a.size() + d.size());
		long start = System.currentTimeMillis();
		for (int key = 1; key <= 3; key++) new Crossword().GenerateOnePart(key, big);
		// Three more keys on the same list must generate in under 1.5 seconds in total.
		assertTrue(System.currentTimeMillis() - start < 1500);
	}
}
