/*
 * Static helpers that wrap text in HTML with line breaks, build paths under the user's home
 * directory using the separator from Model.V, and copy a classpath resource to a file.
 */
package Code;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Utility {

  public static String Newline2Html(String s) {
    s = s.replaceAll("\n", "<br>");
    return "<html>" + s + "</html>";
  }

  public static String GetHomePath(String file) {
    String home = System.getProperty("user.home");
    file = home + Model.V.GetDirSep() + file;
    return file;
  }

  /**
   * The result of mkdir is not checked, and an existing folder is left as is.
   */
  public static String GetSccHomePath() {
    String dir = GetHomePath("SCC" + Model.V.GetDirSep());
    File f = new File(dir);
    f.mkdir(); //in case it doesn't exist yet
    return dir;
  }

  /**
   * Returns true only after the whole resource has been copied. It returns false, after logging,
   * when the resource is not found or when any read, write or close throws.
   */
  public static boolean ExtractFromJar(String jarpath, String outfile) {
    InputStream is = null;
    OutputStream fout = null;
    try {
      is = Model.V.getClass().getResourceAsStream(jarpath);
      if (is==null) {
        Model.V.Log("Couldn't find in jar " + jarpath);
        return false;
      }
      fout = new FileOutputStream(outfile);
      int BUFFER = 1024;
      byte[] b = new byte[BUFFER];
      int read;
      // A read result of 0 or -1 ends the copy. On an exception the streams are closed below.
      while ((read = is.read(b, 0, BUFFER))>0) {
        fout.write(b, 0, read);
      }
      fout.close();
      is.close();
      return true;
    } catch (Exception ex) {
      Model.V.Log(ex,"Couldn't extract " + jarpath);
      try { if (fout != null) fout.close(); } catch (Exception e) { }
      try { if (is != null) is.close(); } catch (Exception e) { }
      return false;
    }
  }


}
