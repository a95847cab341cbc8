package Code;
import java.awt.Graphics2D;
public class DocumentRenderer { public int Render(boolean s, DocumentOptions d, PuzzleOptions p, Graphics2D g, boolean pr, boolean t) { return 1; } public static String GetCurrentDate() { return ""; } public static String GetWordBank(Wordlist wl) { return ""; } }
