/*
 * Holds a fixed 41 by 48 board of GridSpot cells and places crossword words on it across or down.
 * Place is meant to be called twice for each word: first with isTest to check bounds, clear ends
 * and letter clashes, then for real to write the letters. The real call also marks nearby cells so
 * that later words cannot run alongside. CreateCentered copies the letters into a new grid shifted
 * to the centre or to the corner, records the used width and height, and moves each word's
 * coordinates to match. CalculateCluesAndNumbers then numbers the start cells row by row. The
 * WordlistItem objects are shared by every cell they cover.
 */
package Code;

import java.util.ArrayList;

public class Grid
{
    /**
     * These are instance constants, not static ones. Type is read only in CheckDisallows: a
     * word-search grid sets no disallow flags.
     */
    public final int Type_Crossword = 0;
    public final int Type_Wordsearch = 1;

    public int Type = Type_Crossword;

    /**
     * The grid is always this size. ActualWidth and ActualHeight record the part in use.
     */
    public static final int Width = 41;
    public static final int Height = 48;

    /**
     * The Spots array initialiser runs before this body, so every cell exists and knows its own X
     * and Y before any word is placed.
     */
    public Grid() {

        //instantiate spots
        for (int j = 0; j < Height; j++)
        {
            for(int i = 0; i < Width; i++)
            {
                GridSpot s = new GridSpot();
                s.X = i;
                s.Y = j;
                Spots[i][j] = s;
            }
        }
    }
    /**
     * Indexed [x][y], column first.
     */
    public GridSpot[][] Spots = new GridSpot[Width][Height];
    private int _ActualWidth = 0;
    /**
     * Zero until CreateCentered sets it.
     */
    public int getActualWidth() {
        return _ActualWidth;        
    }
    private int _ActualHeight = 0;
    public int getActualHeight() {
        return _ActualHeight;
    }
    private int _Parts = 0;
    public int getParts() {
        return _Parts;
    }
    public void setParts(int p) {
        _Parts = p;
    }
    
    /**
     * Prints each letter, or a blank for an empty cell, followed by a space, one board row per
     * line.
     */
    public void PrintToConsole()
    {
        System.out.println("Grid:");
        for (int j = 0; j < Height; j++)
        {
            for(int i = 0; i < Width; i++)
            {
                GridSpot s = Spots[i][j];
                if (s.IsOccupied())
                {
                    System.out.print("" + s.Char);
                }
                else
                {
                    System.out.print(" ");
                }
                System.out.print(" ");
            }
            System.out.println();
        }
    }
    /**
     * Off-board neighbours count as vacant, so an edge cell is never surrounded.
     */
    public boolean IsSurrounded(GridSpot s) // true = no space
    {
        int x = s.X;
        int y = s.Y;
        if (CheckSpotForVacancy(x - 1, y) == false
            && CheckSpotForVacancy(x + 1, y) == false
            && CheckSpotForVacancy(x, y - 1) == false
            && CheckSpotForVacancy(x, y + 1) == false
            ) return true;

        return false;


    }
    /**
     * Anything outside the board counts as vacant.
     */
    private boolean CheckSpotForVacancy(int x, int y) //true = vacant
    {
        if (InRange(x, y) == false) return true;

        GridSpot s = Spots[x][y];
        if (s.IsOccupied()) return false;
        return true;
    }

    private boolean InRange(int x, int y) {
        if (x < 0 || x >= Width) return false;
        if (y < 0 || y >= Height) return false;

        return true;
    }

    /**
     * Test mode returns false when the cell already blocks words in that direction. Real mode sets
     * the block (crossword only) and returns true. Off-board cells pass in both modes.
     */
    private boolean CheckDisallows(int x, int y, boolean horiz, boolean isTest) {
        if (InRange(x, y) == false)
        {
            return true;
        }

        GridSpot s = Spots[x][y];
        if (isTest)
        {
            if (horiz)
            {
                if (s.DisallowHorizontal) return false;
            }
            else
            {
                if (s.DisallowVertical) return false;
            }
        }
        else
        {
            if (horiz)
            {
                if (Type == Type_Crossword)
                    s.DisallowHorizontal = true;
            }
            else
            {
                if (Type == Type_Crossword)
                    s.DisallowVertical = true;
            }

        }
        return true;
    }

    /**
     * Test mode rejects a cell that is blocked for this direction or holds a different letter.
     * Real mode marks the neighbours and writes the letter.
     */
    private boolean PlaceLetter(int x, int y, char letter, boolean isTest, WordlistItem i, boolean horiz) //isTest: only check whether the letter fits, without placing it
    {
        GridSpot s = Spots[x][y];

        if (isTest) //we're testing, so test for disallow conditions
        {
            if (horiz)
            {
                if (CheckDisallows(x, y, horiz, isTest) == false) return false;
            }
            else
            {
                if (CheckDisallows(x, y, horiz, isTest) == false) return false;
            }
        }
        else //we are really placing
        {
            // The cells above and below an across letter, or beside a down letter, are blocked in
            // the word's own direction. This stops a later parallel word from lying against it.
            if (horiz)
            {
                if (CheckDisallows(x, y - 1, horiz, isTest) == false) return false;
                if (CheckDisallows(x, y + 1, horiz, isTest) == false) return false;
            }
            else
            {
                if (CheckDisallows(x - 1, y, horiz, isTest) == false) return false;
                if (CheckDisallows(x + 1, y, horiz, isTest) == false) return false;
            }
        }

        //--check this grid spot

        if (isTest == true) //we're testing, so test for actual letters overriding other letters
        {
            if (s.IsOccupied() && s.Char != letter) //if there is already something here, but it doesn't match the letter
            {
                return false;
            }
        }
        else //we are for real
        {
            // The real pass runs no clash checks, so it relies on a prior successful test call.
            // The cell becomes occupied because the word is added to its Words list.
            s.Words.add(i);
            s.Char = Character.toUpperCase(letter);
        }
        return true;
    }

    /**
     * Returns false on the first failed check, so a test call with isTest true places nothing.
     */
    public boolean Place(WordlistItem i, boolean isTest)
    {
        int len = i.getWord().length();
        if (InRange(i.X, i.Y) == false) return false; //check for out of bounds

        switch (i.Direction)
        {
            case WordlistItem.Direction_Across: // left to right
                // The cell one past the last letter must also be on the board. With Width 41, a
                // 5-letter across word can start at X 35 at most, since 35 + 5 = 40.
                if (InRange(i.X + len, i.Y) == false) return false; //check for out of bounds

                    if (isTest == true)
                    {
                        //-- Check the spots just before and after the word
                        if (CheckSpotForVacancy(i.X - 1, i.Y) == false)
                        {
                            return false;
                        }

                        if (CheckSpotForVacancy(i.X + len , i.Y) == false)
                        {
                            return false;
                        }

                    }

                for (int n = 0; n < i.getWord().length(); n++)
                {
                    int x = i.X + n;
                    int y = i.Y;
                    if(PlaceLetter(x, y, i.getWord().charAt(n), isTest, i, true) == false) return false;


                }
                // The cells just before and after the word get blocked in both directions, so no
                // later word can pass through them.
                if (isTest == false) //disallow ends of batons
                {
                    CheckDisallows(i.X - 1, i.Y, false, false);
                    CheckDisallows(i.X - 1, i.Y, true, false);
                    CheckDisallows(i.X + len, i.Y, false, false);
                    CheckDisallows(i.X + len, i.Y, true, false);
                }
                break;

            case WordlistItem.Direction_Down: // up to down
                if (InRange(i.X, i.Y + len ) == false) return false; //check for out of bounds

                    if (isTest == true)
                    {
                        //-- Check the spots just before and after the word
                        if (CheckSpotForVacancy(i.X , i.Y - 1) == false)
                        {
                            return false;
                        }

                        if (CheckSpotForVacancy(i.X, i.Y + len) == false)
                        {
                            return false;
                        }

                    }

                for (int n = 0; n < i.getWord().length(); n++)
                {
                    int x = i.X;
                    int y = i.Y + n;
                    if (PlaceLetter(x, y, i.getWord().charAt(n), isTest, i, false) == false) return false;
                }

                if (isTest == false) //disallow ends of batons
                {
                    CheckDisallows(i.X, i.Y - 1, false, false);
                    CheckDisallows(i.X, i.Y - 1, true, false);
                    CheckDisallows(i.X, i.Y + len, false, false);
                    CheckDisallows(i.X, i.Y + len, true, false);
                }
                break;
        }
        return true;
    }


    /**
     * Needs at least one occupied cell to find the bounds. Cells whose new position would fall off
     * the board are dropped. Clue numbers are not copied; they are set again by
     * CalculateCluesAndNumbers.
     */
    public Grid CreateCentered(boolean center)
    {
        Grid g = new Grid();
        int yMin = Integer.MAX_VALUE;
        int xMin = Integer.MAX_VALUE;
        int yMax = 0;
        int xMax = 0;
        for (int j = 0; j < Height; j++)
        {
            for(int i = 0; i < Width; i++)
            {
                GridSpot s = Spots[i][j];
                if (s.IsOccupied())
                {
                    if (i < xMin) xMin = i;
                    if (i > xMax) xMax = i;
                    if (j < yMin) yMin = j;
                    if (j > yMax) yMax = j;
                }
            }
        }

        // l and r are the margins left and right of the letters. For example, with letters in
        // columns 5 to 14, l = 5, r = 41 - 14 = 27 and xDiff = -22.
        int l = xMin;
        int r = Width - xMax;
        int xDiff = l - r;

        int t = yMin;
        int b = Height - yMax;
        int yDiff = t - b;

        int xOff, yOff;

        if (center)
        {
            // Continuing the example, xOff = -11, which moves the columns to 16 through 25 so the
            // margins on both sides are nearly equal.
            xOff = xDiff / 2;
            yOff = yDiff / 2;
        }
        else
        {
            // Moves the top-left letter to column and row 0.
            xOff = l;
            yOff = t;
        }

        // Both this grid and the copy get the same used size.
        g._ActualWidth = _ActualWidth = (xMax - xMin) + 1;
        g._ActualHeight = _ActualHeight = (yMax - yMin) + 1;

        // A word is listed in every cell it covers, so this list makes sure each word is shifted
        // only once. The words are shared objects, so afterwards their coordinates match the new
        // grid, not this one.
        ArrayList wordsAlreadyTansformed = new ArrayList();


        for (int j = 0; j < Height; j++)
        {
            for(int i = 0; i < Width; i++)
            {
                GridSpot s = Spots[i][j];
                int x = i - xOff;
                int y = j - yOff;
                if (InRange(x, y))
                {
                    GridSpot s2 = g.Spots[x][y];
                    s2.Char = s.Char;
                    s2.DisallowHorizontal = s.DisallowHorizontal;
                    s2.DisallowVertical = s.DisallowVertical;
                    for (int k = 0; k < s.Words.size(); k++)
                    {
                        WordlistItem wli = (WordlistItem)s.Words.get(k);

                        //no double transform
                        if (wordsAlreadyTansformed.contains(wli) == false)
                        {
                            wli.X -= xOff;
                            wli.Y -= yOff;
                            wordsAlreadyTansformed.add(wli);
                        }

                        s2.Words.add(wli);
                    }

                }

            }
        }


        return g;
    }
    public void UpdateClues(Wordlist wl)
    {
    }
    /**
     * Scans row by row, and gives a cell a number when at least one of its words starts there. The
     * new entries are added to the caller's across and down lists, and all entries are also
     * returned in scan order. The word coordinates must match this grid's cells, as they do on the
     * grid returned by CreateCentered.
     */
    public ArrayList CalculateCluesAndNumbers(Wordlist wl, ArrayList across, ArrayList down) {

        ArrayList clues = new ArrayList();

        int clueNum = 1;
        for (int j = 0; j < Height; j++)
        {
            for(int i = 0; i < Width; i++)
            {
                GridSpot s = Spots[i][j];
                if (s.Words.size() > 0)
                {
                    boolean found = false;
                    for (int k = 0; k < s.Words.size(); k++)
                    {
                        WordlistItem wli = (WordlistItem)s.Words.get(k);
                        // A word starts here when its stored X and Y equal this cell's position.
                        if(wli.X == i && wli.Y == j)
                        {
                            found = true;
                            ClueEntry e = new ClueEntry();
                            e.Number = clueNum;
                            s.Number = clueNum;
                            e.Clue = wli.Clue;
                            e.Direction = wli.Direction;
                            e.Word = wli.getWordOriginal();

                            if (e.Direction == WordlistItem.Direction_Across)
                            {
                                across.add(e);
                            }
                            else
                            {
                                down.add(e);
                            }
                            clues.add(e);

                        }
                    }
                    // An across word and a down word starting in the same cell share one number.
                    // For example, both get 1 at the top-left start.
                    if(found)
                    {
                        clueNum++;
                    }
                }
            }
        }
        return clues;
    }
}
