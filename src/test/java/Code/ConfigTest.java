/*
 * Checks the settings and log code against a temporary home folder: saving and reloading fields,
 * falling back to defaults when the file is cut short, the page the version check opens, the
 * message and log line when a browser cannot start, the reason the key check gives for each
 * refusal, and the date stamp on a logged line. Before each test, user.home is pointed at a new
 * empty folder, so no test sees another's files. The version check's page is read as the text
 * added to the file named by STUBS_LOG after the call.
 */
package Code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest
{
	@Rule public TemporaryFolder home = new TemporaryFolder();
	/**
	 * If STUBS_LOG is unset, getenv returns null and File's constructor throws, so constructing
	 * the test class fails.
	 */
	File stubsLog = new File(System.getenv("STUBS_LOG"));

	@Before
	public void SetHome()
	{
		// Runs before each test, so the log read in the last test is found in the SCC folder under
		// this temporary folder.
		System.setProperty("user.home", home.getRoot().getPath());
	}

	String Read(File f) throws Exception
	{
		// A file that does not exist reads as empty, so a log not yet written counts as length 0
		// before the first page opens.
		return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
	}

	@Test
	public void SavedAndLoadedGivesBackItsFieldsAndADamagedFileKeepsTheDefaults() throws Exception
	{
		Config c = new Config();
		c.RegistrationFullName = "Jane Doe";
		c.RegistrationKey = "CROSSWORD-1";
		c.LastFileName = "/tmp/a.crossword";
		c.LastVersion = "3.5.0J";
		c.Save();
		Config d = new Config();
		d.Load();
		// The four fields are joined with bars so that one assert shows them all.
		assertEquals("Jane Doe|CROSSWORD-1|/tmp/a.crossword|3.5.0J", d.RegistrationFullName + "|" + d.RegistrationKey + "|" + d.LastFileName + "|" + d.LastVersion);

		File f = new File(c.GetFilename());
		byte[] b = Files.readAllBytes(f.toPath());
		// Cutting off the last three bytes leaves a file that no longer loads; Load must then log
		// an error and leave the fields at their defaults.
		Files.write(f.toPath(), java.util.Arrays.copyOf(b, b.length - 3));
		d = new Config();
		d.Load();
		// Each of the three checked fields defaults to empty, so the joined string is only the two
		// bars.
		assertEquals("||", d.RegistrationFullName + "|" + d.LastFileName + "|" + d.LastVersion);
		assertTrue(Read(new File(Logger.getFilename())).contains("Error loading settings"));
	}

	// the page that CheckVersion asks for, waiting at most tries * 50 ms since exec is asynchronous
	String CheckVersion(String last, int tries) throws Exception
	{
		Config c = new Config();
		c.LastVersion = last;
		// Anything written to the log after this length is what this call opened.
		int before = Read(stubsLog).length();
		c.CheckVersion();
		// CheckVersion sets the running version right away, before any page has opened.
		assertEquals("3.6.0J", c.LastVersion);
		// Checks every 50 ms until the log grows or the tries run out: 200 tries wait up to 10
		// seconds, and 20 tries wait up to one second, which is how long the case that opens
		// nothing waits before it returns empty.
		for (int i = 0; i < tries && Read(stubsLog).length() == before; i++)
			Thread.sleep(50);
		return Read(stubsLog).substring(before).trim();
	}

	@Test
	public void FirstRunAndNewVersionOpenTheirPageAndTheSameVersionNone() throws Exception
	{
		// An empty last version counts as a first install, an older one as an upgrade that also
		// passes the old version, and the running version opens no page.
		assertEquals("http://www.wordgrid-app.example/Thank-You-For-Installing.html?ver=3.6.0J", CheckVersion("", 200));
		assertEquals("http://www.wordgrid-app.example/Thank-You-For-Upgrading.html?ver=3.6.0J&oldVer=3.5.0J", CheckVersion("3.5.0J", 200));
		assertEquals("", CheckVersion("3.6.0J", 20));
	}

	@Test
	public void ABrowserThatCannotStartIsLoggedAndTold() throws Exception
	{
		// exec refuses an argument with a NUL in it
		TestProgram.Later(new Runnable() { public void run() { BareBonesBrowserLaunch.openURL("http://x.example/\0"); } });
		// The error message must name the page, and it is answered with OK before the log is read.
		assertTrue(TestProgram.Find(JOptionPane.class, null).getMessage().toString().contains("http://x.example/"));
		TestProgram.Click("OK");
		assertTrue(Read(new File(Logger.getFilename())).contains("Couldn't open web page http://x.example/"));
	}

	@Test
	public void EachRuleOfTheKeyCheckRefusesWithItsOwnReason()
	{
		Config c = new Config();
		// A blank name with a well-formed key is refused for the name; that reason is kept and
		// checked at the end.
		c.RegistrationFullName = " ";
		c.RegistrationKey = "CROSSWORD-1234-5678-1234-5678";
		assertFalse(c.IsRegistered());
		String noName = c.BadReason;
		c.RegistrationFullName = "Jane Doe";
		// Empty, three groups, a letter in place of a digit, the wrong prefix and a group one
		// digit too long all fail the form rule with the same reason.
		for (String key : new String[] { "", "CROSSWORD-1234-5678-1234", "CROSSWORD-1234-5678-1234-567X", "WORDS-1234-5678-1234-5678", "CROSSWORD-1234-5678-1234-56789" })
		{
			c.RegistrationKey = key;
			assertFalse(key, c.IsRegistered());
			assertEquals("The key is not of the form CROSSWORD-1234-5678-1234-5678.", c.BadReason);
		}
		// A well-formed key that does not match the name passes the form rule and is refused only
		// for the name.
		c.RegistrationKey = "CROSSWORD-1234-5678-1234-5678";
		assertFalse(c.IsRegistered());
		assertEquals("No name was entered.", noName);
		assertEquals("The key does not belong to this name.", c.BadReason);
	}

	@Test
	public void ALoggedLineCarriesTodaysDateWithItsMonthInTheScc() throws Exception
	{
		// The hour is formatted both before and after logging, so a line written as the hour
		// changes still matches one of them.
		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd  HH");
		df.setTimeZone(TimeZone.getTimeZone("CST"));
		String before = df.format(new Date());
		Model.V.Log("a line to find");
		String after = df.format(new Date());
		String line = Read(new File(home.getRoot(), "SCC/SuperCrosswordCreator-Log.txt")).trim();
		assertTrue(line, line.endsWith(" a line to find") && (line.startsWith(before + ":") || line.startsWith(after + ":")));
	}
}
