package Code;

import javax.swing.JOptionPane;

/**
 * Hands a web page to the system's browser: open on a Mac, the URL handler on Windows, xdg-open
 * elsewhere.
 */
public class BareBonesBrowserLaunch
{
	public static void openURL(String url)
	{
		String[] cmd;
		if (Model.V.GetIsMac())
			cmd = new String[] { "open", url };
		else if (System.getProperty("os.name").toLowerCase().startsWith("windows"))
			cmd = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
		else
			cmd = new String[] { "xdg-open", url };

		try
		{
			Runtime.getRuntime().exec(cmd);
		}
		catch (Exception ex)
		{
			Model.V.Log(ex, "Couldn't open web page " + url);
			JOptionPane.showMessageDialog(Model.V.frame, "Could not open your web browser.\nPlease visit:\n" + url, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
