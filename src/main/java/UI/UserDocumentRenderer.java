/*
 * Previews the document in a Swing panel. Each paint builds a DocumentRenderer, hands it the
 * panel's Graphics2D, and either scales the drawing down to fit the width or centres it. The page
 * count that Render returns is stored in pages, which drives getRenderHeight. Model.V is told when
 * that count changes while it is, or was, above two. The constructor registers the instance as
 * Model.V.userDocumentRenderer.
 */
package UI;

import Code.DocumentOptions;
import Code.DocumentRenderer;
import Code.Model;
import Code.PuzzleOptions;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.AffineTransform;

public class UserDocumentRenderer extends PanelBase  // displays how the document will look
{
	private static final long serialVersionUID = -6448525227338196681L;
	
	/**
	 * Page size used for both the preferred render size and the scaling decision in
	 * paintComponent.
	 */
	DocumentOptions documentOptions = new DocumentOptions(612.0 , 792.0);
		
	public UserDocumentRenderer()
	{
		Model.V.userDocumentRenderer = this; 
		setDrawGradientBackground(false);
		setLayout(null);
		addComponentListener(new ComponentAdapter()
		{  
			@Override
			public void componentResized(ComponentEvent e)
			{  
				OnResize( e);  
			}
		});
	}

	int documentHeight = 0; 
	int pages = 0; 
	
	public void OnResize( ComponentEvent e  ) 
	{
		
	}

	public int getRenderWidth()
	{
		// Adds the margin on both sides plus the same 5 pixels paintComponent adds, so 612 + 10 +
		// 5 = 627.
		return (int)documentOptions.width + margin * 2 + 5; 
	}
		
	public int getRenderHeight()
	{
		int ps = pages; 
		// Reserves at least two pages of height, including before the first paint sets pages; with
		// pages 0 this gives 2 * (792 + 15) = 1614.
		if(ps <2 ) ps = 2;
		return (int)(ps * (documentOptions.height  + margin * 2 + 5.0));
	}

	int margin = 5; 
	
	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
				
		Graphics2D g2d = (Graphics2D )g;
		int w = getWidth(); // pixels
		
		DocumentRenderer renderer = new DocumentRenderer();

		PuzzleOptions puzzleOptions = Model.V.puzzleOptions;
		
		g2d.translate(margin, margin ); 
		
		int aw = w - margin * 2; 
		int dw = (int)documentOptions.width + 5; // widen the rect.  unlinke the text width
		// Scales down only when the page is wider than the space; for a 400-pixel panel, aw = 390
		// and dw = 617, so the scale is about 0.632.
		if(dw > aw)
		{
			float scale = ((float)aw) / dw;
	        g2d.transform(AffineTransform.getScaleInstance(scale, scale));				
		}
		else
		{
			g2d.translate((aw - dw) / 2, 0);
		}

		int newPages = renderer.Render(false, documentOptions, puzzleOptions, g2d, true, false );

		if(pages != newPages )
		{
			int oldPages = pages;
			pages = newPages;
			// Both renders of one and two pages fit the two-page minimum height, so only counts
			// past two affect the size.
			if(pages > 2 || oldPages > 2)  Model.V.DocumentSizeChanged(); // only respond when the page count is or was past the minimum
		}
	}

	public void UpdatePuzzleOptions()
	{
		repaint();
	}
}
