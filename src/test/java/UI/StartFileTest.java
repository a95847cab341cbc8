/*
 * Writes a .crossword file in setup and checks that naming it at start fills the word list,
 * options and key from it. The file is written with Ser in a fixed order: version, key, options,
 * then word list. The second test runs the program in its own JVM with its own home folder, stops
 * it, and reads that home's Config to find the file's path stored as the last file.
 */
package UI;

import static Code.Model.V;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Code.Config;
import Code.PuzzleOptions;
import Code.Ser;
import Code.TestProgram;
import Code.Wordlist;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A .crossword file named on the command line opens; the settings are saved on the way out.
 */
public class StartFileTest
{
	static File file = new File("target/start-file-test/named.crossword");

	@BeforeClass
	public static void WriteFile() throws Exception
	{
		file.getParentFile().mkdirs();
		PuzzleOptions o = new PuzzleOptions();
		o.Title = "From the command line";
		Wordlist wl = new Wordlist();
		wl.Add(0, "orange", "a fruit");
		wl.Add(1, "green", "a colour");
		Ser s = new Ser(file.getPath(), false);
		// The values are kept as they stand; the order of writes below is the order the program
		// reads them.
		s.WriteVersion(153, 4);
		s.WriteInt(1234);
		o.Serialize(s);
		wl.Serialize(s);
		s.close();
	}

	@Test
	public void OpensTheFileNamedOnTheCommandLine() throws Exception
	{
		TestProgram.Start(file.getPath());
		TestProgram.OnEdt(new Runnable() { public void run() {
			Wordlist wl = V.userWordlist.GetWordlist();
			assertEquals(2, wl.getCount());
			assertEquals("green", wl.get(1).getWordOriginal());
			assertEquals("a colour", wl.get(1).Clue);
			assertEquals("From the command line", V.puzzleOptions.Title);
			assertEquals(1234, V.GenKey);
			// Hidden when a file opens at start, unlike a start with no file.
			assertFalse(V.userStep1.callWords.isVisible());
		} });
	}

	@Test
	public void SettingsAreSavedOnTheWayOut() throws Exception
	{
		File home = new File("target/start-file-test/home").getAbsoluteFile();
		home.mkdirs();
		// A separate JVM with its own user.home keeps its settings and log out of the real home
		// folder.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Duser.home=" + home,
				"-cp", System.getProperty("java.class.path"), "UI.Main", file.getAbsolutePath());
		pb.redirectErrorStream(true);
		pb.redirectOutput(new File("target/start-file-test/out.log"));
		Process p = pb.start();
		File log = new File(home, "SCC/SuperCrosswordCreator-Log.txt");
		// Waits at most 200 × 50 ms = 10 s for a non-empty log, then 3 s more before stopping the
		// process.
		for (int i = 0; i < 200 && !(log.exists() && log.length() > 0); i++)
			Thread.sleep(50);
		Thread.sleep(3000);
		p.destroy();
		p.waitFor();

		// Matches the child's home folder so the Config loaded next reads the settings it wrote.
		System.setProperty("user.home", home.getPath());
		Config c = new Config();
		c.Load();
		assertEquals(file.getAbsolutePath(), c.LastFileName);
	}
}
