/*
 * Forwards every resize of its UserToolbar to that toolbar's OnResize, so the buttons are placed
 * again for the new width.
 */
package UI;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
	UserToolbarResizeListener listens for resize events by UserToolbar.
 */
final class UserToolbarResizeListener extends ComponentAdapter
{
	final UserToolbar owner;

	UserToolbarResizeListener(final UserToolbar owner)
	{
		this.owner = owner;
	}

	@Override
	public void componentResized(final ComponentEvent e)
	{
		this.owner.OnResize(e);
	}
}
