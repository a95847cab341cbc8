/*
 * Holds the layout options of a printed puzzle and their file format. Clear sets every field to
 * its default and runs both from the constructor and at the start of Deserialize, so fields
 * missing from older file versions keep their defaults. GetSize picks a size level that fits a
 * grid's dimensions, and GetSizeInPx maps a level to a pixel size.
 */
package Code;

/********************************************************************
* PuzzleOptions - Defines some options for the puzzles
*******************************************************************/

public class PuzzleOptions
{
	public String Title;
	public String Header;
	public boolean ShowNameLine;
	public boolean ShowDateLine;
	public boolean ShowTodaysDate;
	public int Theme;
	public boolean ShowWordBank;

	public PuzzleOptions() // ctor
	{
		Clear();
	}

	public void Clear()
	{
		Title = "Crossword Puzzle";
		Header = "Super Crossword Creator!";
		ShowNameLine = true;
		ShowDateLine = true;
		ShowTodaysDate = false;
		Theme = Theme_Traditional;
		ShowWordBank = false;
		Size = Size_Medium;
	}

	/**
	 * The field initializer runs before the constructor, whose Clear call sets the same value
	 * again.
	 */
	public int Size = Size_Medium;

	// Theme and size values are stored in saved files
	public static final int Theme_Orange = 0;
	public static final int Theme_Traditional = 1;
	public static final int Theme_Minimalist = 2;
	public static final int Theme_Glow = 3;
	public static final int Theme_Shadow = 4;
	public static final int Theme_LightGray = 5;
	// end of themes
	public static final int Size_Tiny = 0;
	public static final int Size_Small = 1;
	public static final int Size_Medium = 2;
	public static final int Size_Large = 3;
	public static final int Size_Jumbo = 4;
	public static final int Size_Auto = 5;


	/**
	 * Auto starts as Jumbo; each rule then caps the size when the grid exceeds a width or height
	 * limit. For example, Jumbo with width 20 and height 10 drops to Large (20 > 13), then Medium
	 * (20 > 19), and stays there (20 is not above 24).
	 */
	public int GetSize(Grid g)
	{
		int size = this.Size;
		if(this.Size == PuzzleOptions.Size_Auto)
			size = PuzzleOptions.Size_Jumbo;

		// shrink the size for larger grids
		int h = g.getActualHeight();
		int w = g.getActualWidth();
		// The "size >" tests mean these rules only ever lower a size, never raise a smaller chosen
		// size.
		if((w > 13 || h > 15) && size > PuzzleOptions.Size_Large)
			size = PuzzleOptions.Size_Large;

		if((w > 19 || h > 23) && size > PuzzleOptions.Size_Medium)
			size = PuzzleOptions.Size_Medium;

		if((w > 24 || h > 28) && size > PuzzleOptions.Size_Small)
			size = PuzzleOptions.Size_Small;

		if((w > 34 || h > 39) && size > PuzzleOptions.Size_Tiny)
			size = PuzzleOptions.Size_Tiny;

		return size;
	}

	/**
	 * Size_Auto and any other unknown value fall to the default branch and get the Small size of
	 * 14 pixels.
	 */
	public static int GetSizeInPx(int size)
	{
		switch(size)
		{
		case PuzzleOptions.Size_Large:
			return 25;

		case PuzzleOptions.Size_Jumbo:
			return 35;

		case PuzzleOptions.Size_Medium:
			return 20;

		default:
		case PuzzleOptions.Size_Small:
			return 14;

		case PuzzleOptions.Size_Tiny:
			return 11;
		}
	}

	public static final int LatestVersionPuzzleOptions = 5;
	public void Serialize(Ser s) throws Exception
	{
		// The field order here must match the version 5 case of Deserialize, including Size
		// written before ShowWordBank.
		s.WriteVersion(124, LatestVersionPuzzleOptions);
		s.WriteString(Title);
		s.WriteString(Header);
		s.WriteBool(ShowNameLine);
		s.WriteBool(ShowDateLine);
		s.WriteBool(ShowTodaysDate);
		s.WriteInt(this.Theme);
		s.WriteInt(this.Size); // added in version 5
		s.WriteBool(ShowWordBank);
	}

	public void Deserialize(Ser r) throws Exception
	{
		int v = r.ReadVersion(124);

		// Fields a version does not store keep Clear's defaults: version 3 leaves ShowDateLine
		// true, and versions 3 and 4 leave Size at Medium.
		this.Clear();

		switch(v)
		{
		case 3:
			this.Title = r.ReadString();
			this.Header = r.ReadString();
			this.ShowNameLine = r.ReadBool();
			this.ShowTodaysDate = r.ReadBool();
			this.Theme = r.ReadInt();
			this.ShowWordBank = r.ReadBool();
			break;

		case 4:
			this.Title = r.ReadString();
			this.Header = r.ReadString();
			this.ShowNameLine = r.ReadBool();
			this.ShowDateLine = r.ReadBool();
			this.ShowTodaysDate = r.ReadBool();
			this.Theme = r.ReadInt();
			this.ShowWordBank = r.ReadBool();
			break;

		case 5:
			this.Title = r.ReadString();
			this.Header = r.ReadString();
			this.ShowNameLine = r.ReadBool();
			this.ShowDateLine = r.ReadBool();
			this.ShowTodaysDate = r.ReadBool();
			this.Theme = r.ReadInt();
			this.Size = r.ReadInt();
			this.ShowWordBank = r.ReadBool();
			break;

		// Any version other than 3, 4 or 5 fails the whole load with an exception.
		default:
			throw new Exception("Invalid Puzzle Options " + v);
		}
	}
}
