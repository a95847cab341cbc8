/*
 * Forwards every resize of its UserWordsCluesHeader to that header's OnResize, so both headings
 * are split again for the new width.
 */
package UI;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
	UserWordsCluesHeaderResizeListener listens for resize events by UserWordsCluesHeader.
 */
final class UserWordsCluesHeaderResizeListener extends ComponentAdapter
{
	final UserWordsCluesHeader owner;

	UserWordsCluesHeaderResizeListener(final UserWordsCluesHeader owner)
	{
		this.owner = owner;
	}

	@Override
	public void componentResized(final ComponentEvent e)
	{
		this.owner.OnResize(e);
	}
}
