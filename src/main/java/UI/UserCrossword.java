/*
 * Panel that draws the current puzzle, shrunk to fit, with a Regenerate button in the bottom-right
 * corner. Each paint creates a new CrosswordRenderer, works out the scale and centring offset,
 * renders, then puts the saved transform back.
 */
package UI;

import static Code.Model.V;

import Code.CrosswordRenderer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.AffineTransform;

import javax.swing.JButton;

// Panel that shows the current puzzle
public class UserCrossword extends PanelBase implements ActionListener {
	private static final long serialVersionUID = 1084515192617698365L;
	JButton bRegen;
	
	public UserCrossword() {
		setLayout(null);
		bRegen=new JButton("Regenerate Crossword");
		bRegen.addActionListener(this);
		bRegen.setActionCommand("regen");
		bRegen.setOpaque(false);
		bRegen.setIcon(V.images.iRefresh);
		this.add(bRegen);
		
		OnResize(null);
        addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent e) { OnResize(e); } });
	}
	
	public void OnResize(ComponentEvent e) {
        int w = getWidth(),h=getHeight();
    	int bw=170,bh=30;
        if (V.GetIsMac()) { bh+=0; }
        // Pinned 5 pixels from the bottom-right corner; the position is worked out again on each
        // resize.
        bRegen.setBounds(w-bw-5, h-bh-5, bw, bh);
        bRegen.doLayout();
	}
	
	public void paintComponent(Graphics gr) {
		super.paintComponent(gr);
        Graphics2D g=(Graphics2D)gr;

		int margin = 10;
        CrosswordRenderer renderer = new CrosswordRenderer();
        AffineTransform at=g.getTransform();

        int cw = renderer.getWidth(false);
        int ch = renderer.getHeight(false);
        int w = getWidth()-margin*2;
        int h = getHeight()-margin*2;
        float scale = 1.0f;
        float scale2 = 1.0f;
        // Only shrinks, never enlarges, and takes the smaller of the two ratios. For a 600x300
        // puzzle in a 420x320 panel, w=400 and h=300. The scale is 0.667, and the offsets are ox=0
        // and oy=50.
        if (cw > w) scale = w / ((float) cw);
        if (ch > h) scale2 = h / ((float) ch);
        if (scale2 < scale) scale = scale2;
        
        g.transform(AffineTransform.getScaleInstance(scale, scale));
        float ox = (w - cw * scale) / 2;
        float oy = (h - ch * scale) / 2;
        // The translate happens after scaling, so pixel offsets are divided by the scale. A
        // 60-pixel offset at scale 0.667 becomes 90 units.
        g.translate((ox+margin)/scale, (oy+margin)/scale);
        renderer.Render(false, g, 0, 0, 4, true);
        // Putting the transform back keeps later painting, such as the child button, unscaled.
        g.setTransform(at);
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if (cmd.equals("regen")) V.Regen(true,true);
	}

	public void setRegenerating(boolean regenerating) {
		// Repaints the panel whatever the argument is.
		this.repaint();
	}
}
