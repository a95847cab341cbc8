/*
 * A single board cell. It counts as occupied when at least one word is listed in Words, whatever
 * Char holds.
 */
package Code;

import java.util.ArrayList;

public class GridSpot
    {
        public char Char = ' ';
        public ArrayList Words = new ArrayList();
        public boolean IsOccupied() {
            if (Words.size() > 0) return true;
            else return false;
        }

        public boolean DisallowHorizontal = false;
        public boolean DisallowVertical = false;
        public int X;
        public int Y;
        public int Number;

    }
