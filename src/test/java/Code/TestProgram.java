package Code;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program as its main does, runs code on the event thread and answers the
 * dialogs that the program shows.
 */
public class TestProgram
{
	/** Starts the program, closes the welcome dialog and waits for the first crossword. */
	public static void Start(String... args) throws Exception
	{
		UI.Main.main(args);
		Click("Ok");
		WaitForRegen();
	}

	public static void OnEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	/** Runs r on the event thread without waiting, for an action that shows a modal dialog. */
	public static void Later(Runnable r)
	{
		SwingUtilities.invokeLater(r);
	}

	/** Waits until the model has taken the newest regeneration. */
	public static void WaitForRegen() throws Exception
	{
		final int[] id = { 0 };
		for (int i = 0; i < 400 && id[0] != -1; i++)
		{
			Thread.sleep(50);
			OnEdt(new Runnable() { public void run() { id[0] = Model.V.regenId; } });
		}
		if (id[0] != -1) throw new AssertionError("the crossword was not regenerated");
	}

	/** Waits for a dialog that shows a component of this type (with this text, unless null). */
	public static <T extends Component> T Find(final Class<T> type, final String text) throws Exception
	{
		final Object[] found = { null };
		for (int i = 0; i < 200 && found[0] == null; i++)
		{
			Thread.sleep(50);
			OnEdt(new Runnable() { public void run() {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && found[0] == null)
						found[0] = Search(w, type, text);
			} });
		}
		if (found[0] == null) throw new AssertionError("no dialog shows " + type.getSimpleName() + " " + text);
		return type.cast(found[0]);
	}

	static Object Search(Component c, Class<?> type, String text)
	{
		if (type.isInstance(c) && c.isShowing() && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()))))
			return c;
		if (c instanceof Container)
			for (Component child : ((Container)c).getComponents())
			{
				Object o = Search(child, type, text);
				if (o != null) return o;
			}
		return null;
	}

	/** Waits for a dialog with a button of this text and clicks it. */
	public static void Click(String text) throws Exception
	{
		final AbstractButton b = Find(AbstractButton.class, text);
		OnEdt(new Runnable() { public void run() { b.doClick(); } });
	}

	/** Waits until a stand-in has logged what, and returns the stand-ins' log. */
	public static String Opened(String what) throws Exception
	{
		File log = new File(System.getenv("STUBS_LOG"));
		for (int i = 0; i < 100 && !(log.exists() && new String(Files.readAllBytes(log.toPath())).contains(what)); i++)
			Thread.sleep(50);
		return new String(Files.readAllBytes(log.toPath()));
	}

	/** Answers the file chooser that shows with this file. */
	public static void Choose(final File file) throws Exception
	{
		final JFileChooser f = Find(JFileChooser.class, null);
		OnEdt(new Runnable() { public void run() { f.setSelectedFile(file); f.approveSelection(); } });
	}
}
