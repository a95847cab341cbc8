package Code;
import java.awt.Graphics2D;
public class CrosswordRenderer { public int getWidth(boolean t) { return 0; } public int getHeight(boolean t) { return 0; } public void Render(boolean t, Graphics2D g, int x, int y, int size, boolean l) { } }
