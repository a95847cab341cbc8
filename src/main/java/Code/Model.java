/*
 * Holds the application's shared state in one static instance, V, and routes work between the UI
 * panels, the config and a background regeneration thread. Startup must run first: it detects the
 * OS, loads config, starts the thread, seeds a generation key and builds a placeholder grid and an
 * empty grid. A word list change goes through SetWordList into the private Regen, which hands the
 * real list and a trial list of at most five words to the thread. OnTimerTick later copies the
 * finished crosswords and grids back under the thread's lock, rebuilds the clue lists and redraws.
 * Save and Load write and read the key, puzzle options and word list in one fixed order.
 */
package Code;

import UI.DialogAbout;
import UI.DialogPleaseBuy;
import UI.DialogRegister;
import UI.DialogWelcome;
import UI.MainMenu;
import UI.UserBackNext;
import UI.UserCrossword;
import UI.UserDocument;
import UI.UserDocumentRenderer;
import UI.UserPuzzleOptions;
import UI.UserSlider;
import UI.UserStep1;
import UI.UserStep2;
import UI.UserStep3;
import UI.UserToolbar;
import UI.UserWordlist;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/********************************************************************
 * Model - All application singleton values and functions live here
 ********************************************************************/

public class Model
{
	// SINGLETON
	public static Model V = new Model();
	public String[] Args;

	/**
	 * Order matters here: isMac is set before anything logs or builds titles, and the thread is
	 * started before the first Regen can hand it work.
	 */
	public void Startup(String [] args)
	{
		try
		{
			// Lowercasing lets a value such as "Mac OS X" match; if the property lookup throws,
			// isMac keeps its default of false.
			String lcOSName = System.getProperty("os.name").toLowerCase();
			V.isMac = lcOSName.startsWith("mac os x");
		}
		catch(Exception ex)
		{
			Model.V.Log(ex, "Couln't determine if mac or not");
		}

		this.Args = args;

		Model.V.Log("Starting up!");

		// Load config
		config.Load();

		// Start Regen Thread
		threadRegen.start();

		// Set GenKey
		CreateNewGenKey();

		// Create the "Regenerating..." grid
		this.wordlistRegen = new Wordlist();
		// Placeholder word list with a single entry, laid out once here and not touched by Regen.
		wordlistRegen.Add(0, "Regenerating...", "Generating crossword puzzle");
		crosswordRegen = new Crossword();
		// The fixed value 27 is passed where other calls pass GenKey, so the placeholder does not
		// depend on the current key.
		gridRegen = crosswordRegen.GenerateOnePart(27, wordlistRegen);
		// CreateCentered returns a grid that replaces the generated one.
		gridRegen = gridRegen.CreateCentered(false);

		// calculate clues and word Numbers
		cluesAcrossRegen = new ArrayList();
		cluesDownRegen = new ArrayList();
		gridRegen.CalculateCluesAndNumbers(wordlistRegen, cluesAcrossRegen, cluesDownRegen);

		// Create an empty grid, shared by the real and the trial crossword
		Wordlist wl = new Wordlist();
		// Starting grid built from an empty word list with the key just created.
		crossword = new Crossword();
		grid = crossword.GenerateOnePart(GenKey, wl);
		grid = grid.CreateCentered(false);
		// The trial fields point at the same objects as the real ones, so both show the same grid
		// until OnTimerTick assigns the thread's results.
		crosswordTrial = crossword;
		gridTrial = grid;

		// calculate clues and word Numbers
		cluesAcross = new ArrayList();
		cluesDown = new ArrayList();
		grid.CalculateCluesAndNumbers(wl, cluesAcross, cluesDown);

		// Clue lists are shared in the same way; UpdateClues later gives each side its own lists.
		cluesAcrossTrial = cluesAcross;
		cluesDownTrial = cluesDown;

		// Make sure user isn't running outdated version
		config.CheckVersion();
	}

	public void Shutdown()
	{
		Model.V.Log("Shutting down!");

		config.Save();
	}

	public void UpdateTitle()
	{
		// Calls config directly rather than GetIsRegistered, so updating the title never fires the
		// registration listeners.
		if (config.IsRegistered())
		{
			frame.setTitle("Super Crossword Creator - Registered to " + config.RegistrationFullName.trim() + " - " + GetVersionString());
		}
		else
		{
			frame.setTitle("Super Crossword Creator - Free Trial - " + GetVersionString());
		}
	}

	public void SetWaitCursor()
	{
		// Paired with EndWaitCursor; Load and SaveAs restore the cursor on each of their return
		// paths.
		frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void EndWaitCursor()
	{
		frame.setCursor(Cursor.getDefaultCursor());
	}

	// Threads
	public ThreadRegen threadRegen = new ThreadRegen(); // must be before the first call to Regen()
	public static final int MaxWordCount = 75;
	public static final String StringDisclaimer = "Created with the free version of Super Crossword Creator. The DELUXE version does not have this message, and can produce larger crosswords. Please buy the DELUXE version.";
	public static final String StringDisclaimer2 = "Visit http://www.puzzleshop.example to order your copy today!";
	public Images images = new Images();
	public boolean isMac = false;
	public boolean GetIsMac()
	{
		return this.isMac;
	}

	/**
	 * On a Mac this returns "/" without asking File.separator; elsewhere it returns the platform
	 * separator.
	 */
	public String GetDirSep()
	{
		if(GetIsMac())
			return "/";
		else
			return File.separator;
	}

	// Config
	public Config config = new Config();

	// UI
	public JFrame frame;
	public UserSlider userSlider;
	public UserBackNext userBackNext;
	public UserToolbar userToolbar;
	public UserStep1 userStep1;
	public UserCrossword userCrossword;
	public UserWordlist userWordlist;
	public UserStep2 userStep2;
	public UserPuzzleOptions userPuzzleOptions;
	public UserDocument userDocument;
	public UserDocumentRenderer userDocumentRenderer;
	public UserStep3 userStep3;
	public MainMenu mainMenu;

	public Color BuyNowBlue = new Color(0x0055FF);
	public Font BuyNowFont = new Font("Sans Serif", Font.BOLD, 12);

	// Steps
	public void Next()
	{
		// Next and Back rely on SetStep's clamping: Next at step 2 calls SetStep(3), which is
		// clamped back to 2.
		SetStep(step + 1);
	}
	public void Back()
	{
		SetStep(step - 1);
	}


	int step = 0;
	public int GetStep()
	{
		return this.step;
	}
	/**
	 * Needs mainMenu, userBackNext, userSlider and userToolbar to exist, since none are
	 * null-checked here.
	 */
	public void SetStep(int s)
	{
		if(s < 0) s = 0;
		if(s > 2) s = 2;
		this.step = s;

		// All three items are cleared first so that only the one for the new step ends up
		// selected.
		mainMenu.miStep1.setSelected(false);
		mainMenu.miStep2.setSelected(false);
		mainMenu.miStep3.setSelected(false);

		switch(step) {
		default:
		case 0:
			mainMenu.miStep1.setSelected(true);
			break;
		case 1:
			mainMenu.miStep2.setSelected(true);
			break;
		case 2:
			mainMenu.miStep3.setSelected(true);
			break;
		}

		// update user controls
		userBackNext.setStep(step);
		// Passes 0 to the slider's ScrollUpdate after the step changes.
		userSlider.ScrollUpdate(0);
		userToolbar.OnStepChange(step);
	}

	public int GenKey;

	public Wordlist wordlist;
	public Crossword crossword;
	public Grid grid;
	public ArrayList cluesDown; // <clue>
	public ArrayList cluesAcross; // <clue>
	public Wordlist wordlistTrial;
	public Crossword crosswordTrial;
	public Grid gridTrial;
	public ArrayList cluesDownTrial;
	public ArrayList cluesAcrossTrial;

	public Wordlist wordlistRegen;
	public Crossword crosswordRegen;
	public Grid gridRegen;
	public ArrayList cluesDownRegen;
	public ArrayList cluesAcrossRegen;

	public PuzzleOptions puzzleOptions = new PuzzleOptions();

	/**
	 * Last registration state seen; starts false, so the first call that finds the program
	 * registered fires the listeners.
	 */
	boolean lastIsRegistered = false;
	public boolean GetIsRegistered()
	{
		boolean isReg = false;
		isReg = config.IsRegistered();

		// Listeners fire only on a change: two calls that both return true fire them at most once.
		if(isReg != lastIsRegistered)
		{
			lastIsRegistered = isReg;
			OnIsRegisteredChanged();
		}

		return(isReg);
	}

	/**
	 * Null checks let GetIsRegistered run before the toolbar or menu exists.
	 */
	private void OnIsRegisteredChanged()
	{
		// call any listeners
		if(userToolbar != null)
			userToolbar.OnIsRegisteredChanged();
		if(mainMenu != null)
			mainMenu.OnIsRegisteredChanged();
	}

	/**
	 * The call resolves to the private Regen(Wordlist, boolean, boolean), not to the public
	 * two-argument overload.
	 */
	public void SetWordList(Wordlist wl, boolean createNewGenKey, boolean showRegen)
	{
		Regen(wl, createNewGenKey, showRegen);
	}

	/**
	 * Regenerates the current word list, optionally under a new key.
	 */
	public void Regen(boolean createNewGenKey, boolean showRegen)
	{
		SetWordList(this.wordlist, createNewGenKey, showRegen);
	}

	/**
	 * Id of the request OnTimerTick is waiting for; -1 once its results have been taken.
	 */
	int regenId = 0;

	// New generation key from the current time
	public void CreateNewGenKey()
	{
		Date d = new Date();
		// The cast keeps only the low 32 bits of the millisecond time, so the key can be negative.
		GenKey = (int)d.getTime();
	}

	private void Regen(Wordlist wl, boolean createNewGenKey, boolean showRegen)
	{
		// the trial wordlist gets the first words of the real wordlist
		Wordlist wlTrial = new Wordlist();
		for(int i = 0; i < wl.List.size(); i++)
		{
			if(5 <= i) break; // at most 5 words in the trial wordlist

			WordlistItem item = (WordlistItem)wl.List.get(i);
			// Trial items keep the same WordlistId, which lets UpdateClues(Wordlist) find them
			// later.
			wlTrial.Add(item.WordlistId, item.getWordOriginal(), item.Clue);
		}

		// Start regen in other thread
		this.Display();
		// A new key must be set before the request is handed to the thread, which receives GenKey
		// as its first argument.
		if(createNewGenKey) CreateNewGenKey();
		this.wordlist = wl;
		this.wordlistTrial = wlTrial;
		// Each request replaces regenId, so results from an earlier request whose id no longer
		// matches are never copied.
		regenId = threadRegen.regen(this.GenKey, wl, wlTrial);
		// showRegen only decides the IsRegenerating flag; the crossword view is marked as
		// regenerating either way.
		if(showRegen)
			IsRegenerating = true;
		userCrossword.setRegenerating(true);
	}

	// Timer Tick for when regeneration is complete
	public void OnTimerTick(double percent)
	{
		// Runs on every tick; results are taken only when the thread's last completed id equals
		// the pending request.
		if(regenId == threadRegen.GetLastCompletedId())
		{
			// All four results are read while holding threadRegen.Lock, so any code synchronising
			// on that lock cannot change them mid-copy.
			synchronized(threadRegen.Lock)
			{
				// finished regenerating, copy the results
				this.crossword = threadRegen.fCrossword;
				this.grid = threadRegen.fGrid;
				this.crosswordTrial = threadRegen.fCrosswordTrial;
				this.gridTrial = threadRegen.fGridTrial;
			}

			// Runs outside the lock, after the grids have been swapped in.
			this.OnRegen();

			// Keeps later ticks from copying the same results again.
			regenId = -1; // we're done
		}

		// The document gets each tick, whether or not a result arrived.
		userDocument.OnTimerTick(percent);
	}

	public boolean IsRegenerating = true;
	private void OnRegen()
	{
		this.IsRegenerating = false;
		userCrossword.setRegenerating(false);
		// Must follow the grid swap, since UpdateClues reads grid and gridTrial.
		this.UpdateClues();
		this.Display();
	}

	// Copy the clues of wl to the items with the same id in the wordlist and the trial wordlist
	public void UpdateClues(Wordlist wl)
	{
		for(int i = 0; i < wl.List.size(); i++)
		{
			WordlistItem item = (WordlistItem)wl.List.get(i);
			for(int j = 0; j < wordlist.List.size(); j++)
			{
				WordlistItem item2 = (WordlistItem)wordlist.List.get(j);
				if(item2.WordlistId ==  item.WordlistId)
				{
					item2.Clue = item.Clue;
				}
			}
			for(int j = 0; j < wordlistTrial.List.size(); j++)
			{
				WordlistItem item2 = (WordlistItem)wordlistTrial.List.get(j);
				if(item2.WordlistId ==  item.WordlistId)
				{
					item2.Clue = item.Clue;
				}
			}
		}

		UpdateClues();
	}

	/**
	 * Fresh lists are created on each call, so lists handed out earlier are not changed.
	 */
	public void UpdateClues()
	{
		// calculate clues and word Ids
		this.cluesAcross = new ArrayList();
		this.cluesDown = new ArrayList();
		grid.CalculateCluesAndNumbers(wordlist, this.cluesAcross, this.cluesDown);

		this.cluesAcrossTrial = new ArrayList();
		this.cluesDownTrial = new ArrayList();
		gridTrial.CalculateCluesAndNumbers(wordlistTrial, this.cluesAcrossTrial, this.cluesDownTrial);
	}

	public void Display()
	{
		// Only userStep1 is checked, so userStep2 must be created no later than userStep1.
		if(this.userStep1 != null)
		{
			this.userStep1.Display();
			this.userStep2.Display();
		}
	}

	/**
	 * Loads 70 entries whose clues are their ids as text, with a new key and the regenerating
	 * state shown.
	 */
	public void SetBigTestWordlist()
	{
		Wordlist wl = new Wordlist();
		wl.Add(1,"Rousillon.", "1");
		wl.Add(2,"The", "2");
		wl.Add(3,"COUNT'S", "3");
		wl.Add(4,"palace", "4");
		wl.Add(5,"Enter", "5");
		wl.Add(6,"BERTRAM,", "6");
		wl.Add(7,"the", "7");
		wl.Add(8,"COUNTESS", "8");
		wl.Add(9,"OFff", "9");
		wl.Add(10,"ROUSILLON,", "10");

		wl.Add(11,"HELENA,", "11");
		wl.Add(12,"and", "12");
		wl.Add(13,"LAFEU,", "13");
		wl.Add(14,"all", "14");
		wl.Add(15,"innn", "15");
		wl.Add(16,"black", "16");
		wl.Add(17,"COUNTESS.", "17");
		wl.Add(18,"Innn", "18");
		wl.Add(19,"delivering", "19");
		wl.Add(20,"myyy", "20");

		wl.Add(21,"son", "21");
		wl.Add(22,"from", "22");
		wl.Add(23,"meeee,", "23");
		wl.Add(24,"Iiiii", "24");
		wl.Add(25,"bury", "25");
		wl.Add(26,"aaaaaa", "26");
		wl.Add(27,"second", "27");
		wl.Add(28,"husband.", "28");
		wl.Add(29,"BERTRAM.", "29");
		wl.Add(30,"And", "30");

		wl.Add(31,"Iiiii", "31");
		wl.Add(32,"innn", "32");
		wl.Add(33,"going,", "33");
		wl.Add(34,"madam,", "34");
		wl.Add(35,"weep", "35");
		wl.Add(36,"o'er", "36");
		wl.Add(37,"mymmm", "37");
		wl.Add(38,"father's", "38");
		wl.Add(39,"death", "39");
		wl.Add(40,"anew;", "40");

		wl.Add(41,"but", "41");
		wl.Add(42,"Iiii", "42");
		wl.Add(43,"must", "43");
		wl.Add(44,"attend", "44");
		wl.Add(45,"his", "45");
		wl.Add(46,"Majesty's", "46");
		wl.Add(47,"command,", "47");
		wl.Add(48,"toooo", "48");
		wl.Add(49,"whom", "49");
		wl.Add(50,"Iiii", "50");

		wl.Add(51,"amam", "51");
		wl.Add(52,"noww", "52");
		wl.Add(53,"ininin", "53");
		wl.Add(54,"ward,", "54");
		wl.Add(55,"evermore", "55");
		wl.Add(56,"ininin", "56");
		wl.Add(57,"subjection.", "57");
		wl.Add(58,"LAFEU.", "58");
		wl.Add(59,"You", "59");
		wl.Add(60,"shall", "60");

		wl.Add(61,"amam", "61");
		wl.Add(62,"noww", "62");
		wl.Add(63,"ininin", "63");
		wl.Add(64,"ward,", "64");
		wl.Add(65,"evermore", "65");
		wl.Add(66,"ininin", "66");
		wl.Add(67,"subjection.", "67");
		wl.Add(68,"LAFEU.", "68");
		wl.Add(69,"You", "69");
		wl.Add(70,"shall", "70");


		this.SetWordList(wl, true, true);
		// The Step 1 panel is refreshed after SetWordList has stored the new list.
		this.UpdateWordList();
	}

	public void SetDefaultWordlist()
	{
		Wordlist wl = new Wordlist();
		wl.Add(1,"super", "syn. great, awesome");
		wl.Add(2,"crossword", "challenging word game with boxes");
		wl.Add(3,"creator", "syn. maker");
		this.SetWordList(wl, true, true);
		this.UpdateWordList();
	}

	/**
	 * Options are reset and pushed to the options panel and document before the empty word list is
	 * set.
	 */
	public void Clear()
	{
		this.puzzleOptions.Clear();
		this.userPuzzleOptions.SetPuzzleOptions();
		this.UpdatePuzzleOptions();

		Wordlist wl = new Wordlist();
		this.SetWordList(wl, true, true);
		this.UpdateWordList();
	}

	public void UpdatePuzzleOptions()
	{
		userDocument.UpdatePuzzleOptions();
	}

	public void DocumentSizeChanged()
	{
		userDocument.OnResize(null);
	}

	public void Load()
	{
		V.SetWaitCursor();

		JFileChooser f = new JFileChooser();
		f.setDialogTitle("Open a Crossword");
		f.setFileFilter(ExtensionFilter.GetCrosswordFilter());
		int ret = f.showOpenDialog(frame);
		if(ret == JFileChooser.APPROVE_OPTION)
		{
			File file = f.getSelectedFile();
			// A typed name that does not exist gets an error and nothing is loaded.
			if(!file.exists())
			{
				JOptionPane.showMessageDialog(frame, "File doesn't exist!\nPlease select a valid crossword file.","Error", JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				this.Load(file.getPath());
			}
		}

		V.EndWaitCursor();
	}

	public void Save()
	{
		// Saving always opens the chooser, even if a file name is already known.
		this.SaveAs();
	}

	public void SaveAs()
	{
		V.SetWaitCursor();

		JFileChooser f = new JFileChooser();
		f.setDialogTitle("Save a Crossword");
		f.setFileFilter(ExtensionFilter.GetCrosswordFilter());
		int ret = f.showSaveDialog(frame);
		if(ret == JFileChooser.APPROVE_OPTION)
		{
			File file = f.getSelectedFile();
			String filename = file.getPath();
			// The extension is added when missing: "puzzle" becomes "puzzle.crossword", while
			// "a.crossword" is left as is.
			if(!filename.endsWith(".crossword"))
			{
				filename += ".crossword";
			}

			// The overwrite check tests the file that will actually be written.
			file = new File(filename);
			if(file.exists())
			{
				int n = JOptionPane.showConfirmDialog(frame, '\"' + file.getName() + "\" already exists.\nDo you want to replace it?", "Confirm Save As", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				// No, Cancel or closing the prompt aborts without writing.
				if(n != JOptionPane.YES_OPTION)
				{
					V.EndWaitCursor();
					return;
				}
			}

			this.Save(filename);
		}

		V.EndWaitCursor();
	}

	public void Save(String filename)
	{
		// Recorded before writing, so the name is kept even if the save fails.
		this.config.LastFileName = filename;

		Ser ser = null;
		try
		{
			ser = new Ser(filename, false);
			this.Save(ser);
		}
		catch(Exception ex)
		{
			V.Log(ex, "Error saving crossword");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(frame,"Could not save file.\nPlease try to save as a different file.","Error", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			// A failure while closing is only logged; the user sees no message for it.
			try
			{
				if(ser != null)
					ser.close();
			}
			catch(Exception ex)
			{
				V.Log(ex, "Error finally saving crossword");
				ex.printStackTrace();
			}
		}
	}

	final int LatestVersionCrossword = 4;
	public void Save(Ser s) throws Exception
	{
		// Writes the version header; Load(Ser) reads it with the same first argument, 153.
		s.WriteVersion(153, LatestVersionCrossword);
		s.WriteInt(this.GenKey);
		this.puzzleOptions.Serialize(s);
		// The word list comes from the word list panel, not from this.wordlist.
		this.userWordlist.GetWordlist().Serialize(s);
	}


	public void Load(String filename)
	{
		this.config.LastFileName = filename;

		Ser ser = null;
		try
		{
			// files starting with byte 53 come from an older, unsupported version
			FileInputStream fi = new FileInputStream(filename);
			// Peeks at the first byte with a separate stream; an empty file yields -1 and goes on
			// to the normal load.
			int tv = fi.read();
			// Closed before Ser opens the file, so Ser reads from the start.
			fi.close();
			if(tv == 53)
			{
				JOptionPane.showMessageDialog(frame,"Could not open file.\nThis file was created in an older version of Super Crossword Creator, which can't be opened with this version, sorry!","Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			ser = new Ser(filename, true);

			this.Load(ser);
		}
		catch(Exception ex)
		{
			this.Log(ex, "Error loading crossword");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(frame,"Could not open file.\n","Error", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			try
			{
				if(ser != null)
					ser.close();
			}
			catch(Exception ex)
			{
				this.Log(ex, "Error finally loading crossword");
				ex.printStackTrace();
			}
		}
	}


	public void Load(Ser r) throws Exception
	{
		// The switch must keep a case for each version Save has written.
		int v = r.ReadVersion(153);

		switch(v)
		{
		// Version 3 files hold no key, so the current GenKey is kept.
		case 3:
			this.puzzleOptions.Deserialize(r);
			this.userPuzzleOptions.SetPuzzleOptions();
			this.UpdatePuzzleOptions();

			Wordlist wl = new Wordlist();
			wl.Deserialize(r);
			this.wordlist = wl;
			this.UpdateWordList();
			// Passing false keeps the key, so the loaded or current key drives the layout.
			this.Regen(wl, false, true);
			break;

		case 4:
			// Version 4 stores the key first, matching the order in Save(Ser).
			this.GenKey = r.ReadInt();
			this.puzzleOptions.Deserialize(r);
			this.userPuzzleOptions.SetPuzzleOptions();
			this.UpdatePuzzleOptions();

			Wordlist wl4 = new Wordlist();
			wl4.Deserialize(r);
			this.wordlist = wl4;
			this.UpdateWordList();
			this.Regen(wl4, false, true);
			break;

		default:
			throw new Exception("Crossword verison is invalid " + v);
		}
	}

	public void New()
	{

		// Only Yes clears; No, Cancel or closing the prompt keeps the current work.
		int n = JOptionPane.showConfirmDialog(frame, "Discard all changes and start a new crossword?", "Confirm New Crossword", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
		if(n == JOptionPane.YES_OPTION)
			this.Clear();
	}

	public void UpdateWordList()
	{
		this.userStep1.UpdateWordList();
	}

	public void ShowDialogRegister()
	{
		JFrame f = V.frame;
		Rectangle r = f.getBounds();
		DialogRegister d = new DialogRegister(f);
		// Dialogs are centred on the frame: a frame at x 100 with width 800 and w 335 gives x =
		// 100 + 465 / 2 = 332.
		int w = 335, h = 400;
		if(V.GetIsMac())
			w = w + 75;
		int x = (r.x + (r.width - w) / 2);
		int y = (r.y + (r.height - h) / 2);

		d.setBounds(x, y, w, h);
		d.OnResize(null);
		d.setModal(true);
		d.setVisible(true);
	}

	public void ShowAboutDialog()
	{
		JFrame f = V.frame;
		Rectangle r = f.getBounds();
		DialogAbout d = new DialogAbout(f);
		int w = 330, h = 300;
		int x = (r.x + (r.width - w) / 2);
		int y = (r.y + (r.height - h) / 2);

		d.setBounds(x, y, w, h);
		d.OnResize(null);
		d.setModal(true);
		d.setVisible(true);
	}

	public void ShowDialogPleaseBuy(String buttonText)
	{
		// Registered users never see this dialog.
		if(V.GetIsRegistered())
			return;

		JFrame f = V.frame;
		Rectangle r = f.getBounds();
		DialogPleaseBuy d = new DialogPleaseBuy(f, buttonText);
		int w = 375, h = 400;
		if(V.GetIsMac())
			w = w + 60;
		int x = (r.x + (r.width - w) / 2);
		int y = (r.y + (r.height - h) / 2);

		d.setBounds(x, y, w, h);
		d.OnResize(null);
		d.setModal(true);
		d.setVisible(true);
	}


	public void ShowDialogWelcome()
	{
		if(V.GetIsRegistered())
			return;

		JFrame f = V.frame;
		Rectangle r = f.getBounds();
		DialogWelcome d = new DialogWelcome(f);
		int w = 375, h = 400;
		if(V.GetIsMac())
			w = w + 60;
		int x = (r.x + (r.width - w) / 2);
		int y = (r.y + (r.height - h) / 2);

		d.setBounds(x, y, w, h);
		d.OnResize(null);
		d.setModal(true);
		d.setVisible(true);
	}

	public String GetVersionString()
	{
		String v = "3.6.0J";
		if(V.isMac)
			v += "Mac";
		return v;
	}

	/**
	 * Logs the message first, then the exception.
	 */
	public void Log(Exception ex, String msg)
	{
		Logger.log(msg);
		Logger.log(ex);
	}

	public void Log(String msg)
	{
		Logger.log(msg);
	}

}
