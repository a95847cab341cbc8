package Code;

import java.io.File;

/**
 * The program's settings (registration name and key, last crossword file, version last run), kept
 * in the SCC folder of the home folder, and the check of the registration key.
 */
public class Config
{
	public String RegistrationFullName = "";
	public String RegistrationKey = "";
	public String LastFileName = "";
	String LastVersion = ""; // empty until the first run ends
	public String BadReason = "";

	final int LatestVersionConfig = 1;

	String GetFilename()
	{
		return Utility.GetSccHomePath() + "SuperCrosswordCreator-Config.dat";
	}

	// No file is a first run; a damaged file is logged, and the defaults are kept in both cases
	public void Load()
	{
		if (!new File(GetFilename()).exists())
			return;

		Ser r = null;
		try
		{
			r = new Ser(GetFilename(), true);
			int v = r.ReadVersion(170);
			if (v != LatestVersionConfig)
				throw new Exception("Config version is invalid " + v);
			// read all before keeping any, so a file cut short changes nothing
			String name = r.ReadString();
			String key = r.ReadString();
			String last = r.ReadString();
			String version = r.ReadString();
			RegistrationFullName = name;
			RegistrationKey = key;
			LastFileName = last;
			LastVersion = version;
		}
		catch (Exception ex)
		{
			Model.V.Log(ex, "Error loading settings");
		}
		finally
		{
			try
			{
				if (r != null)
					r.close();
			}
			catch (Exception ex)
			{
				Model.V.Log(ex, "Error finally loading settings");
			}
		}
	}

	public void Save()
	{
		Ser s = null;
		try
		{
			s = new Ser(GetFilename(), false);
			s.WriteVersion(170, LatestVersionConfig);
			s.WriteString(RegistrationFullName);
			s.WriteString(RegistrationKey);
			s.WriteString(LastFileName);
			s.WriteString(LastVersion);
		}
		catch (Exception ex)
		{
			Model.V.Log(ex, "Error saving settings");
		}
		finally
		{
			try
			{
				if (s != null)
					s.close();
			}
			catch (Exception ex)
			{
				Model.V.Log(ex, "Error finally saving settings");
			}
		}
	}

	// Opens the Installed page on a first run, the Upgraded page when another version ran last
	public void CheckVersion()
	{
		String current = Model.V.GetVersionString();
		if (LastVersion.length() == 0)
			Website.GoToSite_Installed();
		else if (!LastVersion.equals(current))
			Website.GoToSite_Upgraded(LastVersion);
		LastVersion = current;
	}

	/**
	 * True when a name is given and the key has the form CROSSWORD-1234-5678-1234-5678 and belongs
	 * to the name: its 16 digits, read as one number and multiplied by 797 modulo 10^16, must equal
	 * the checksum of the upper-cased name. Otherwise BadReason tells which rule failed.
	 */
	public boolean IsRegistered()
	{
		String name = RegistrationFullName.trim().toUpperCase();
		String key = RegistrationKey.trim().toUpperCase();
		if (name.length() == 0)
		{
			BadReason = "No name was entered.";
			return false;
		}
		if (!key.matches("CROSSWORD(-[0-9]{4}){4}"))
		{
			BadReason = "The key is not of the form CROSSWORD-1234-5678-1234-5678.";
			return false;
		}
		final long mod = 10000000000000000L;
		long sum = 0;
		for (int i = 0; i < name.length(); i++)
			sum = (sum * 131 + name.charAt(i)) % mod;
		long digits = Long.parseLong(key.substring(10).replace("-", ""));
		if (digits * 797 % mod != sum)
		{
			BadReason = "The key does not belong to this name.";
			return false;
		}
		BadReason = "";
		return true;
	}
}
