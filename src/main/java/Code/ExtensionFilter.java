/*
 * A Swing file-chooser filter that shows directories and files whose names end in one of its
 * extensions. The static factories give the filters for crossword, .doc, PNG and PDF saves, and
 * ShowDialog takes exts[0] as the extension to append.
 */
package Code;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFilter extends FileFilter
{
    public static ExtensionFilter GetCrosswordFilter() {
        return new ExtensionFilter ("Crossword files (*.crossword)", new String[] {"crossword"});
    }
    public static ExtensionFilter GetWordDocumentFilter() {
        return new ExtensionFilter ("Word Document files (*.doc)", new String[] {"doc"});
    }
    public static ExtensionFilter GetPngImageFilter() {
        return new ExtensionFilter ("PNG Image files (*.png)", new String[] {"png"});
    }
    public static ExtensionFilter GetPdfDocumentFilter() {
        return new ExtensionFilter ("PDF Document files (*.pdf)", new String[] {"pdf"});
    }
    protected String description;
    protected String[] exts = null;
    public ExtensionFilter (String desc, String[] extensions) {

        description = desc;
        exts = extensions;
    }
    /**
     * Matching is case-sensitive and compares only the trailing letters, with no dot.
     */
    public boolean accept(File file)
    {
        //-- Always accept a directory so it can be browsed
        if (file.isDirectory()) return true;

        for (int i  = 0; i < exts.length; i++)
        {
            String ext = exts[i];
            if (file.getName().endsWith(ext)) return true;
        }
        return false;
    }
    public String getDescription()
    {
        return description;
    }
}
