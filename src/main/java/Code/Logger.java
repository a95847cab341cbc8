/*
 * Writes timestamped log lines to standard output and appends them to a text file in the directory
 * from Utility.GetSccHomePath. For an exception, both the message and the full stack trace are
 * logged. One shared lock keeps the lines from different threads from interleaving.
 */
package Code;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Logger {


    public static String getFilename() {
        String dir = Utility.GetSccHomePath();
        String file = dir + "SuperCrosswordCreator-Log.txt";
        return file;
    }

    /**
     * Prints the trace into an in-memory buffer and returns it as one string.
     */
    public static String getStackTrace(Exception x) {
        OutputStream buf = new ByteArrayOutputStream();
        PrintStream p = new PrintStream(buf);
        x.printStackTrace(p);
        return buf.toString();
    }

    public static void log(Exception ex){
        // The lock is re-entrant, so holding it across both calls keeps the message and its trace
        // next to each other.
        synchronized(_LockLog)
        {
            log(ex.toString());
            log(getStackTrace(ex));
        }
    }
    private static Object _LockLog = new Object();
    public static void log(String msg) {
        synchronized(_LockLog)
        {
            try
            {
                // The "CST" zone is used whatever the machine's own zone is. The timestamp is
                // year.month.day, two spaces, then 24-hour time.
                TimeZone tz = TimeZone.getTimeZone("CST");
                Date now = new Date();
                DateFormat df = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss ");
                df.setTimeZone(tz);
                String currentTime = df.format(now);

                msg = currentTime + " " + msg;
                System.out.println(msg);

                FileWriter aWriter; // true appends to existing file, false doesn't
                // The file is opened, appended to and closed for each line.
                aWriter = new FileWriter(getFilename(), true);
                aWriter.write(msg + System.getProperty("line.separator"));
                aWriter.flush();
                aWriter.close();
            }
            catch(Exception e)
            {
                // A failed write is reported on standard output and swallowed, so logging never
                // throws to its caller.
                System.out.println("Couldn't Log!");
                System.out.println(e.toString());
                e.printStackTrace(System.out);
            }
        }
    }
}
