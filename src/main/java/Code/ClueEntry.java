package Code;

/**
 * One clue of the crossword: its number on the grid, the clue text, the direction
 * (WordlistItem.Direction_Across or Direction_Down) and the word as the user typed it.
 */
public class ClueEntry {
  public int Number;
  public String Clue;
  public int Direction;
  public String Word;
}
