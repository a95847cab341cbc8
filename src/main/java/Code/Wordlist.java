/*
 * Holds word-and-clue items in a raw list and can reorder, look up and store them. getClue
 * searches items by the id they were created with. Deserialize assigns ids from load position,
 * because Serialize does not store them.
 */
package Code;

import java.util.ArrayList;
import java.util.Random;

public class Wordlist {

  public ArrayList List = new ArrayList();

  public WordlistItem get(int index) {
    return (WordlistItem) this.List.get(index);
  }

  /**
   * Selection sort: each pass finds the smallest remaining item, by original word or by clue, and
   * moves it to a new list, which is O(n²). The strict > keeps the earlier of equal items first.
   * compareTo is case-sensitive, so "Zoo" sorts before "apple".
   */
  public void Sort(boolean byWord) {
    ArrayList newList = new ArrayList();

    while (this.List.size() > 0) {
      WordlistItem item = (WordlistItem) this.List.get(0);
      for (int i = 1; i < this.List.size(); i++) {
        WordlistItem item2 = (WordlistItem) this.List.get(i);
        if (byWord == true) {
          if (item.getWordOriginal().compareTo(item2.getWordOriginal()) > 0) {
            item = item2;
          }
        } else {
          if (item.Clue.compareTo(item2.Clue) > 0) {
            item = item2;
          }
        }
      }
      this.List.remove(item);
      newList.add(item);
    }

    this.List = newList;
  }

  /**
   * Picks each remaining item with equal chance, giving a random permutation that repeats for a
   * Random with the same seed.
   */
  public void Scramble(Random r) {
    ArrayList newList = new ArrayList();
    while (this.List.size() > 0) {
      int i = r.nextInt(this.List.size());
      newList.add(this.List.remove(i));
    }
    this.List = newList;
  }

  public void Add(int id, String word, String clue) {
    WordlistItem w = new WordlistItem(id, word, clue);
    this.List.add(w);
  }

  public int getCount() {
    return this.List.size();
  }

  public void Serialize(Ser w) throws Exception {
    w.WriteVersion(120, 2); //120=word list data type
    w.WriteInt(this.List.size());
    for (int i = 0; i < this.List.size(); i++) {
      WordlistItem item = (WordlistItem) this.List.get(i);
      w.WriteString(item.getWordOriginal());
      w.WriteString(item.Clue);
    }
  }

  /**
   * Appends to the current list rather than replacing it. Java evaluates arguments left to right,
   * so the word is read before the clue, matching Serialize.
   */
  public void Deserialize(Ser r) throws Exception {
    int v = r.ReadVersion(120); //120=word list data type
    switch (v) {
      case 2:
        {
          int count = r.ReadInt();
          for (int i = 0; i < count; i++) {
            WordlistItem item = new WordlistItem(i,r.ReadString(),r.ReadString());
            List.add(item);
          }
        }
        break;
      default:
        throw new Exception("Invalid word list version " + v);
    }
  }

  /**
   * Linear search where the first matching id wins. A missing id returns placeholder text instead
   * of null.
   */
  public String getClue(int wordlistId) {
    for (int i = 0; i < List.size(); i++) {
      WordlistItem item = (WordlistItem) this.List.get(i);
      if (item.WordlistId==wordlistId) {
        return item.Clue;
      }
    }
    return "No clue for " + wordlistId;
  }


}
