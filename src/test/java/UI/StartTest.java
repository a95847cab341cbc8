package UI;

import static Code.Model.V;
import static org.junit.Assert.assertEquals;

import Code.TestProgram;

import org.junit.Test;

public class StartTest
{
	@Test
	public void StartShowsTheDefaultWords() throws Exception
	{
		TestProgram.Start();
		final String[] t = new String[2];
		TestProgram.OnEdt(new Runnable() { public void run() { t[0] = V.frame.getTitle(); t[1] = V.userWordlist.GetWordlist().get(1).getWordOriginal(); } });
		assertEquals("Super Crossword Creator - Free Trial - 3.6.0J", t[0]);
		assertEquals("crossword", t[1]);
	}
}
