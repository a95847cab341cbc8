/*
 * Lays out the third step's page as a print-options panel stacked above a publish panel, both
 * centred in one column. The layout runs once at construction and again on each resize, through
 * the companion listener.
 */
package UI;

import Code.Model;

import java.awt.Color;
import java.awt.event.ComponentEvent;

public class UserStep3 extends PanelBase
{
	private static final long serialVersionUID = -1605902564181106892L;
	
	UserPrintOptions userPrintOptions;
	UserPublish userPublish;

	public UserStep3()
	{
		setDrawGradientBackground(false);
		setColors(Color.white, Color.white);
		setLayout(null);
		
		userPrintOptions = new UserPrintOptions();
		add(userPrintOptions);
		
		userPublish = new UserPublish();
		add(userPublish);
		
		// Places the children once before the listener is attached, so they have bounds even if no
		// resize event arrives.
		OnResize(null);

		addComponentListener(new UserStep3ResizeListener(this));
	}
	
	public void OnResize(ComponentEvent e)
	{
		int w = getWidth();
		int h = getHeight();

		// The column is 250 pixels wide, or 330 on a Mac, so at width 800 its left edge is (800 -
		// 330) / 2 = 235.
		int uw = 250;
		if (Model.V.GetIsMac())
			uw += 80;
		
		int y = 0;
		userPrintOptions.setBounds((w - uw) / 2, y, uw, h);
		userPrintOptions.OnResize(null);
		// The height is read after the print panel's own OnResize has run, so the publish panel
		// starts 10 pixels below whatever height that call left.
		y += userPrintOptions.getHeight() + 10;
		
		userPublish.setBounds((w - uw) / 2, y, uw, h);
		userPublish.OnResize(null);
	}
	
	public void Display()
	{
	}
}
