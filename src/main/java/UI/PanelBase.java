/*
 * Base panel that can paint a rounded-rectangle gradient with a border behind its children.
 * Subclasses change the colours, corner radius and orientation through setters, or switch the
 * gradient off. The defaults are an orange-to-white diagonal gradient, a black border and radius
 * 32.
 */
package UI;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class PanelBase extends JPanel {
	private static final long serialVersionUID = 6202132488946430138L;
	private int fontSize = 90;
	int width;
	int height;
	Color colorBorder;
	Color color1;
	Color color2;
	int cornerRadius = 32;
	boolean DrawGradientBackground = true;
	int gradientOrientation = 0; // 0: top left to bottom right, 1: top down
	
	public PanelBase() {
		setBackground(Color.white);
		Color cOrange = new Color(255,214,73);
		setColors(cOrange,Color.white);
		setBorderColor(Color.black);
		Font font = new Font("Sans Serif", Font.PLAIN, fontSize);
		setFont(font);
	}

	public void setDrawGradientBackground(boolean draw) { DrawGradientBackground = draw; }
	
	public void setColors(Color c1, Color c2) { color1 = c1; color2 = c2; }
	public void setBorderColor(Color c) { colorBorder = c; }
	public void setCornerRadius(int rad) { cornerRadius = rad; }

        public void paintComponent(Graphics g) {
        	// The plain white background is painted first, so the corners outside the rounded
        	// shape stay white.
        	super.paintComponent(g);
        	if (DrawGradientBackground) {
        		// One pixel is taken off so the right and bottom border stroke stays inside the
        		// component. On a 200x100 panel the shape spans 0..199 by 0..99.
        		int wm = getWidth() - 1;
        		int hm = getHeight() - 1;
                Graphics2D g2d = (Graphics2D) g;  
                // Mode = antialias on -> better shapes
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                GradientPaint gradient1;
                // Only 0 gives the diagonal gradient; any other value gives a vertical one.
                if (gradientOrientation == 0)
                	gradient1 = new GradientPaint(0, 0, color1, wm, hm, color2, false);
                else
                	gradient1 = new GradientPaint(0, 0, color1, 0, hm, color2, false);
                g2d.setPaint(gradient1);
                g.fillRoundRect(0, 0, wm, hm, cornerRadius, cornerRadius);
                // The border is drawn after the fill so it sits on top of the gradient's edge.
                g2d.setColor(colorBorder);
            	// draw border
                g.drawRoundRect(0, 0, wm, hm, cornerRadius, cornerRadius);
        	}
        }

		public void setGradientOrientation(int i) { gradientOrientation = i; }
}
