/*
 * Forwards every resize of its UserWelcome to that panel's OnResize, so the label and buttons are
 * placed again.
 */
package UI;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
	UserWelcomeResizeListener listens for resize events by UserWelcome.
 */
final class UserWelcomeResizeListener extends ComponentAdapter
{
	final UserWelcome owner;

	UserWelcomeResizeListener(final UserWelcome owner)
	{
		this.owner = owner;
	}

	@Override
	public void componentResized(final ComponentEvent e)
	{
		this.owner.OnResize(e);
	}
}
