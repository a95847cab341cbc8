/*
 * Forwards every resize of its UserWordlist to that panel's OnResize, so the rows and scroll pane
 * fit the new size.
 */
package UI;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
	UserWordlistResizeListener listens for resize events by UserWordlist.
 */
final class UserWordlistResizeListener extends ComponentAdapter
{
	final UserWordlist owner;

	UserWordlistResizeListener(final UserWordlist owner)
	{
		this.owner = owner;
	}

	@Override
	public void componentResized(final ComponentEvent e)
	{
		this.owner.OnResize(e);
	}
}
