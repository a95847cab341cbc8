/*
 * One word-list entry: the word as entered, a normalised form for the grid, its clue and id, and
 * its placed position and direction.
 */
package Code;

public class WordlistItem {

  public WordlistItem() {
  }

  public WordlistItem(int id, String word, String clue) {
    this.WordlistId = id;
    setWord(word);
    this.Clue = clue;
  }

  /**
   * Keeps the text as typed for saving and stores a trimmed, space-free, upper-case copy, so " ice
   * cream " becomes "ICECREAM". A null word throws.
   */
  public void setWord(String word) {
    this.WordOriginal = word; //Use getWordOriginal() when saving a wordlist
    String w = WordOriginal.trim();
    w = w.replaceAll(" ", ""); //Word should not have spaces
    w = w.toUpperCase(); //words are case insensitive
    Word = w;
  }

  public String getWord() {
    return Word;
  }

  public String getWordOriginal() {
    return WordOriginal;
  }
  private String WordOriginal = "";
  private String Word = "";
  public String Clue = "";

  public static final int Direction_Across = 1;
  public static final int Direction_Down = 2;

  public int Direction = Direction_Across;
  public int X;
  public int Y;
  public int WordlistId;


}
