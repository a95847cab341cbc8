/*
 * Drives the whole running program through its window to check what it shows at start, how steps
 * move, and how crosswords save, open, clear and refuse bad files. The class setup starts the
 * program once for all tests and records the starting words and title before any test can change
 * them. Swing state is read and changed only inside runnables passed to TestProgram, and results
 * leave them through small arrays. Word lists are compared as strings built by Words, so a load or
 * a refusal can be checked against an earlier copy.
 */
package UI;

import static Code.Model.V;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Code.TestProgram;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program as its start joins it: the window, the steps, save, open and new.
 */
public class MainTest
{
	/**
	 * Relative to the working directory; Start creates it before any test writes files into it.
	 */
	static File dir = new File("target/main-test");
	/**
	 * Captured once in Start because JUnit 4 fixes no test order and the save test types a word
	 * and later clears the list, so reading these inside a test could see another test's changes.
	 */
	static String startWords, startTitle;

	@BeforeClass
	public static void Start() throws Exception
	{
		dir.mkdirs();
		TestProgram.Start();
		startWords = Words();
		startTitle = V.userPuzzleOptions.tTitle.getText();
	}

	static String Words() throws Exception
	{
		// A one-element array, since the anonymous Runnable can only capture a final local yet
		// must hand its text back.
		final String[] s = { "" };
		TestProgram.OnEdt(new Runnable() { public void run() {
			// The list is raw, so each item is cast; an entry "super" with clue "syn. great,
			// awesome" adds "super=syn. great, awesome;".
			ArrayList l = V.userWordlist.GetWordlist().List;
			for (int i = 0; i < l.size(); i++)
				s[0] += ((Code.WordlistItem)l.get(i)).getWordOriginal() + "=" + ((Code.WordlistItem)l.get(i)).Clue + ";";
		} });
		return s[0];
	}

	/**
	 * The row index must already exist in both box lists; the wait after the edit lets the puzzle
	 * rebuild before the caller reads anything.
	 */
	static void Type(final int row, final String word, final String clue) throws Exception
	{
		TestProgram.OnEdt(new Runnable() { public void run() {
			((JTextField)V.userWordlist.listWordBoxes.get(row)).setText(word);
			((JTextField)V.userWordlist.listClueBoxes.get(row)).setText(clue);
		} });
		TestProgram.WaitForRegen();
	}

	@Test
	public void StartShowsTheTrialTheDefaultWordsAndTheHints() throws Exception
	{
		// Three flags, for the step 1 callouts, the upgrade and buy controls, and the layout, with
		// the layout flag needing a slider taller than 300 and the back/next bar ending exactly at
		// the content pane's bottom.
		final boolean[] b = new boolean[3];
		TestProgram.OnEdt(new Runnable() { public void run() {
			assertEquals("Super Crossword Creator - Free Trial - 3.6.0J", V.frame.getTitle());
			b[0] = V.userStep1.callWords.isVisible() && V.userStep1.callClues.isVisible() && V.userStep1.callRegen.isVisible();
			b[1] = V.mainMenu.miUpgrade.isVisible() && V.userToolbar.bBuy.isVisible();
			b[2] = V.userSlider.getHeight() > 300 && V.userBackNext.getY() + V.userBackNext.getHeight() == V.frame.getContentPane().getHeight();
		} });
		assertTrue(b[0] && b[1] && b[2]);
		// the options panel starts with the options and writes its changes to them
		assertEquals("Crossword Puzzle", startTitle);
		TestProgram.OnEdt(new Runnable() { public void run() { V.userPuzzleOptions.tTitle.setText("Spelling"); } });
		// Read straight after setText, so it passes only if the panel writes the title into the
		// options as it changes.
		assertEquals("Spelling", V.puzzleOptions.Title);
		assertEquals("super=syn. great, awesome;crossword=challenging word game with boxes;creator=syn. maker;", startWords);
	}

	@Test
	public void StepsMoveWithNextBackTheToolbarAndTheMenu() throws Exception
	{
		// Each check is combined with &= so a single failure stays false to the final assertion.
		final boolean[] ok = { true };
		TestProgram.OnEdt(new Runnable() { public void run() {
			// Steps count from 0: two Next clicks reach 2, the third and last step, where Next is
			// disabled.
			V.SetStep(0);
			V.userBackNext.btnNext.doClick();
			V.userBackNext.btnNext.doClick();
			ok[0] &= V.GetStep() == 2 && V.mainMenu.miStep3.isSelected() && !V.mainMenu.miStep1.isSelected() && !V.userBackNext.btnNext.isEnabled();
			V.userBackNext.btnBack.doClick();
			ok[0] &= V.GetStep() == 1 && V.mainMenu.miStep2.isSelected();
			V.userToolbar.bStep1.doClick();
			V.mainMenu.miStep3.doClick();
			// Toolbar to step 1, then the menu to the third step, must leave 2 with the second
			// menu item cleared.
			ok[0] &= V.GetStep() == 2 && !V.mainMenu.miStep2.isSelected();
		} });
		assertTrue(ok[0]);
		// the step already shown is explained
		TestProgram.Later(new Runnable() { public void run() { V.userToolbar.bStep3.doClick(); } });
		TestProgram.Click("OK");
		// Puts the first step back so the step tests do not depend on order.
		TestProgram.OnEdt(new Runnable() { public void run() { V.SetStep(0); } });
	}

	@Test
	public void SavedCrosswordOpensAgainAndNewEmptiesIt() throws Exception
	{
		File file = new File(dir, "saved.crossword");
		// Removed first so the existence check proves this save wrote it.
		file.delete();
		// Row 3 follows the three default words.
		Type(3, "puzzle", "a game");
		V.puzzleOptions.Title = "My Title";
		V.puzzleOptions.Theme = 5;
		V.puzzleOptions.ShowTodaysDate = true;
		// Kept to check that opening the file restores the same key.
		final int key = V.GenKey;
		String words = Words();
		TestProgram.Later(new Runnable() { public void run() { V.Save(); } });
		// The name is given without the extension, yet the file checked below has ".crossword".
		TestProgram.Choose(new File(dir, "saved"));
		// An empty runnable; the call is made only so the file check comes after it.
		TestProgram.OnEdt(new Runnable() { public void run() { } });
		assertTrue(file.exists());
		// saving over the file asks first, also when its name is typed without the extension
		TestProgram.Later(new Runnable() { public void run() { V.Save(); } });
		TestProgram.Choose(new File(dir, "saved"));
		TestProgram.Click("No");

		TestProgram.Later(new Runnable() { public void run() { V.New(); } });
		// After Yes the list is empty and title, theme and date fall back to "Crossword Puzzle", 1
		// and false.
		TestProgram.Click("Yes");
		TestProgram.WaitForRegen();
		assertEquals("", Words());
		assertEquals("Crossword Puzzle", V.puzzleOptions.Title);
		assertEquals(1, V.puzzleOptions.Theme);
		assertFalse(V.puzzleOptions.ShowTodaysDate);

		TestProgram.Later(new Runnable() { public void run() { V.Load(); } });
		TestProgram.Choose(file);
		TestProgram.WaitForRegen();
		assertEquals(words, Words());
		assertEquals("My Title", V.puzzleOptions.Title);
		assertEquals(5, V.puzzleOptions.Theme);
		assertTrue(V.puzzleOptions.ShowTodaysDate);
		assertEquals(key, V.GenKey);
	}

	@Test
	public void OldAndDamagedFilesAreRefusedAndLeaveTheCrossword() throws Exception
	{
		String words = Words();
		// Each byte array pairs by index with the message text its refusal must contain.
		byte[][] files = { { 53, 1, 2, 3 }, { 100, 1, 0, 0, 0, 9 } };
		String[] messages = { "older version", "Could not open file." };
		for (int i = 0; i < files.length; i++)
		{
			final File f = new File(dir, "bad" + i + ".crossword");
			FileOutputStream o = new FileOutputStream(f);
			o.write(files[i]);
			o.close();
			TestProgram.Later(new Runnable() { public void run() { V.Load(f.getPath()); } });
			javax.swing.JOptionPane p = TestProgram.Find(javax.swing.JOptionPane.class, null);
			assertTrue(p.getMessage().toString().contains(messages[i]));
			TestProgram.Click("OK");
			TestProgram.OnEdt(new Runnable() { public void run() { } });
			assertEquals(words, Words());
		}
		// Guards against both lists being empty, which would make the equality checks pass
		// trivially.
		assertFalse(words.isEmpty());
	}
}
