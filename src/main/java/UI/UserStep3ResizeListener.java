/*
 * Forwards every resize of its UserStep3 to that panel's OnResize, passing the event along, so its
 * children are laid out again.
 */
package UI;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
	UserStep3ResizeListener listens for resize events by UserStep3.
 */
final class UserStep3ResizeListener extends ComponentAdapter
{
	final UserStep3 owner;

	UserStep3ResizeListener(final UserStep3 owner)
	{
		this.owner = owner;
	}

	@Override
	public void componentResized(final ComponentEvent e)
	{
		this.owner.OnResize(e);
	}
}
