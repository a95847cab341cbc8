/*
 * Panel holding the printable document view inside a scroll pane that always shows both scroll
 * bars. OnResize sizes the view to its render size and fills the panel with the scroll pane. It
 * keeps the scroll position across the resize.
 */
package UI;

import static Code.Model.V;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

// Panel that shows the document to print for this puzzle
public class UserDocument extends PanelBase {
	private static final long serialVersionUID = -6448525227338196681L;
	UserDocumentRenderer uDoc;
	JScrollPane sDoc;
	
	public UserDocument() {
		setDrawGradientBackground(false);
		setCornerRadius(12);
		setLayout(null);
		uDoc = new UserDocumentRenderer();
		sDoc = new JScrollPane(uDoc);
		sDoc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		sDoc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		add(sDoc);
		sDoc.setAutoscrolls(true);
		// Each click or page scrolls 40 pixels vertically and 20 horizontally.
		sDoc.getVerticalScrollBar().setBlockIncrement(40);
		sDoc.getVerticalScrollBar().setUnitIncrement(40);
		sDoc.getHorizontalScrollBar().setBlockIncrement(20);
		sDoc.getHorizontalScrollBar().setUnitIncrement(20);
		
		OnResize(null);
        addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent e) { OnResize(e); } });
	}
	
	public void OnResize(ComponentEvent e) {
		int w = getWidth();
		int h = getHeight();
		int rw=uDoc.getRenderWidth();
		int rh=uDoc.getRenderHeight();
        JScrollBar sbv = sDoc.getVerticalScrollBar();
        // Saved before resizing because changing the bounds can move the bars. They are set back
        // afterwards, and any failure is only logged.
        int vv = sbv.getValue();
        int vh = sDoc.getHorizontalScrollBar().getValue();
        uDoc.setBounds(0,0,rw,rh);
        Dimension d = new Dimension(rw, rh);
        // The viewport uses the preferred size as the scrollable area.
        uDoc.setPreferredSize(d);
        sDoc.setBounds(0,0,w,h);
        uDoc.doLayout();
        sDoc.doLayout();
        try {
        	sbv.setValue(vv);
        	sDoc.getHorizontalScrollBar().setValue(vh);
        } catch (Exception ex) { V.Log(ex,"Setting scrollbar values, step 2"); }
	}
	
	// Call this when something on the document changed; repaints the view of it
	public void UpdatePuzzleOptions() {
		// Only asks for a repaint; the view redraws from the current document state.
		this.repaint();
	}

	public void OnTimerTick(double seconds) {
	}
}
