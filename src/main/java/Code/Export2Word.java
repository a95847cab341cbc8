/*
 * Writes the current crossword, as the puzzle or as its answer key, to a .doc file whose content
 * is RTF text built from a template. Export drives the run: it picks the trial or the full data
 * set from Model.V, asks for a file name through ShowDialog, reads the template, swaps each
 * placeholder word for header, clue, word bank and grid text, and writes the result. ShowDialog
 * relies on EnsureExtention and WarnIfExists, and EscapeRtf guards every piece of user text put
 * into the RTF. Any failure after the first prompt is logged and reported in a message box.
 */
package Code;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class Export2Word
{
    /**
     * Returns the full path to save to, or null when the user cancels. Null filters are skipped,
     * so one to three of them can be offered.
     */
    public static String ShowDialog(String title, ExtensionFilter filter, ExtensionFilter filter2, ExtensionFilter filter3) {
        JFileChooser f = new JFileChooser();

        f.setDialogTitle(title);
        f.setAcceptAllFileFilterUsed(false);

        if (filter != null) {
            f.addChoosableFileFilter(filter);
        }
        if (filter2 != null) {
            f.addChoosableFileFilter(filter2);
        }
        if (filter3 != null) {
            f.addChoosableFileFilter(filter3);
        }

        // The chooser is modal over Model.V.frame, so the call blocks until the user approves or
        // cancels.
        if (f.showSaveDialog(Model.V.frame) == JFileChooser.APPROVE_OPTION)
        {
            File file = f.getSelectedFile();
            String filename = file.getPath();
            // Without the accept-all filter, every filter the chooser can report is an ExtensionFilter.
            ExtensionFilter filt = (ExtensionFilter)f.getFileFilter();
            // Only the first extension of the chosen filter is used. With the .doc filter,
            // "puzzle" becomes "puzzle.doc" and "puzzle.doc" is left alone.
            filename = EnsureExtention(filename, "." + filt.exts[0]);

            // A No or Cancel at the overwrite prompt cancels the whole save, the same as closing
            // the chooser.
            if (WarnIfExists(filename) == false) return null;

            return filename;
        }

        return null;

    }
    /**
     * The check is case-sensitive, so with ".doc" the name "x.DOC" becomes "x.DOC.doc".
     */
    public static String EnsureExtention(String orig, String ext) {
        if (orig.endsWith(ext) == false) orig = orig + ext;
        return orig;
    }
    /**
     * Makes plain text safe inside RTF: a backslash or brace gets a backslash before it, and a
     * letter past ASCII becomes RTF's Unicode control word, backslash-u, its code and a "?".
     */
    public static String EscapeRtf(String text) {
        // The escaped text is built by string concatenation, one character at a time.
        String r = "";
        for (char ch : text.toCharArray())
            r += (ch == '\\' || ch == '{' || ch == '}') ? "\\" + ch : (ch > 127) ? "\\u" + (short)ch + "?" : "" + ch;
        return r;
    }
    /**
     * Returns true when the file does not exist or the user answers Yes. No, Cancel or closing the
     * prompt gives false.
     */
    public static boolean WarnIfExists(String filename) {
        File file = new File(filename);
        if (file.exists()) {
            if (JOptionPane.showConfirmDialog(Model.V.frame, "\"" + file.getName() + "\" already exists.\nDo you want to replace it?", "Confirm Save As", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION) {
                return false;
            }
        }
        return true;
    }
    /**
     * The isSolution flag switches between the puzzle (numbers, clues, word bank) and the answer
     * key (letters only). The openAfterPublish flag offers to open the file once it has been
     * written.
     */
    public static void Export(boolean isSolution, boolean openAfterPublish)  {
        // Called unconditionally, before the data set is chosen or any dialog is shown.
        Model.V.ShowDialogPleaseBuy("Publish");

        try
        {
            // An unregistered copy renders the separate trial grid, word list and clue lists
            // instead of the user's full ones.
            boolean renderTrial = !(Model.V.GetIsRegistered());
            Grid grid;
            Wordlist wordlist;
            ArrayList cluesAcross, cluesDown;
            if (renderTrial)
            {
                grid = Model.V.gridTrial;
                wordlist = Model.V.wordlistTrial;
                cluesAcross = Model.V.cluesAcrossTrial;
                cluesDown = Model.V.cluesDownTrial;
            }
            else
            {
                grid = Model.V.grid;
                wordlist = Model.V.wordlist;
                cluesAcross = Model.V.cluesAcross;
                cluesDown = Model.V.cluesDown;
            }

            ExtensionFilter filter = ExtensionFilter.GetWordDocumentFilter();
            String outputFilename = ShowDialog("Save as a Word Document", filter, null, null);
            // A cancelled chooser ends the export with no file written and no message.
            if (outputFilename == null) return;

            // The space ends the \par control word, so a letter that follows is not read as part
            // of it.
            String br = "\\par ";

            String templatefile = "Content/Template.rtf";

            // the template is read from the class path, or from the working directory when it is not packaged
            BufferedReader stream = null;
            // The leading slash makes the path absolute on the class path. When that lookup finds
            // nothing, the same relative path is opened from the working directory.
            InputStream is = Model.V.getClass().getResourceAsStream("/" + templatefile);
            if (is != null) {
                stream = new BufferedReader(new InputStreamReader(is));
            }
            else {
                stream = new BufferedReader(new FileReader(templatefile));
            }

            String s = "";
            String temp = "";
            // readLine strips the line endings, and each line is rejoined with "\n".
            while ((temp = stream.readLine()) != null)
            {
                s += temp + "\n";
            }
            stream.close();

            // Each placeholder is a word ending in "Y". String.replace swaps every occurrence in
            // the template, not just the first.
            s = s.replace("HEADERLEFTY", EscapeRtf(Model.V.puzzleOptions.Header));
            if (renderTrial == false)
                s = s.replace("DISCLAIMERY", "");
            else
            {
                // The notice starts with a paragraph break so it sits on its own line under the
                // header.
                s = s.replace("DISCLAIMERY", br + "Created with the free version of Super Crossword Creator. The DELUXE version does not have this message, and can produce larger crosswords. Please buy the DELUXE version.");
            }


            // The answer key blanks the clue headings and both clue lists. Only the puzzle fills
            // them, further down.
            if (isSolution == false)
            {
                // replaceAll treats the placeholder as a regular expression. That gives the same
                // result here because the placeholder has no special characters.
                s = s.replaceAll("ACROSSTITLEY", "Across:");
                s = s.replace("DOWNTITLEY", "Down:");
            }
            else
            {
                s = s.replace("ACROSSTITLEY", "");
                s = s.replace("DOWNTITLEY", "");
                s = s.replace("ACROSSY", "");
                s = s.replace("DOWNY", "");
            }
            // This must come after the ACROSSTITLEY and DOWNTITLEY replacements in both branches:
            // TITLEY is part of those names, and swapping it first would leave "ACROSS" plus the
            // title in the document.
            s = s.replace("TITLEY", EscapeRtf(Model.V.puzzleOptions.Title));
            // The name and date lines each end with a paragraph break. Today's date is added last,
            // without one.
            String headerRight = "";
            if (Model.V.puzzleOptions.ShowNameLine)
            {
                headerRight += "Name:________________________" + br;
            }
            if (Model.V.puzzleOptions.ShowDateLine)
            {
                headerRight += "Date:________________________" + br;
            }
            if (Model.V.puzzleOptions.ShowTodaysDate)
            {
                headerRight += DocumentRenderer.GetCurrentDate();
            }
            s = s.replace("HEADERRIGHTY", headerRight);

            if (isSolution == false)
            {
                String across = "";
                String down = "";

                for (int i = 0; i < cluesAcross.size(); i++)
                {
                    ClueEntry ce = (ClueEntry)cluesAcross.get(i);
                    // Each clue becomes one paragraph. For example, Number 3 with clue "Big cat"
                    // gives "3 - Big cat\par ".
                    across += Integer.toString(ce.Number) + " - " + EscapeRtf(ce.Clue) + br;
                }
                for (int i = 0; i < cluesDown.size(); i++)
                {
                    ClueEntry ce = (ClueEntry)cluesDown.get(i);
                    down += Integer.toString(ce.Number) + " - " + EscapeRtf(ce.Clue) + br;
                }
                s = s.replace("ACROSSY", across);
                s = s.replace("DOWNY", down);
            }

            // The word bank appears only in the puzzle and only when the option is on. Otherwise
            // both of its placeholders are removed.
            if (Model.V.puzzleOptions.ShowWordBank && isSolution == false)
            {
                s = s.replace("POSSIBLEANSWERSY", "Possible Answers:" + br);
                String wordbank = EscapeRtf(DocumentRenderer.GetWordBank(wordlist));
                s = s.replace("WORDBANKY", wordbank);
            }
            else
            {
                s = s.replace("POSSIBLEANSWERSY", "");
                s = s.replace("WORDBANKY", "");
            }

            RtfMaker rtf = new RtfMaker();
            int size = Model.V.puzzleOptions.GetSize(grid);
            int px = PuzzleOptions.GetSizeInPx(size);
            // The size in pixels scales the RTF cell unit, with 15 px giving 288. For example, 30
            // px gives 576. The cast truncates any fraction.
            double unit = 288.0 * px / 15.0;

            rtf.Unit = (int)unit;

            String c = "";
            // oy starts at 1 so the border box drawn at oy - 1 still begins at row 0.
            int ox = 1, oy = 1;

            int aw = grid.getActualWidth();
            double scale = 288.0 / rtf.Unit;
            // horizontal offset that centres the grid on the page
            ox = (int)(((35.0 * scale) - aw) / 2.0);

            boolean showShadow = false;

            // Only the Glow and Shadow themes draw cells with a shadow.
            switch (Model.V.puzzleOptions.Theme)
            {
                case PuzzleOptions.Theme_Glow:
                case PuzzleOptions.Theme_Shadow:
                    showShadow = true;
                    break;
            }

            // Only the top-left ActualWidth by ActualHeight block is scanned. The grid is
            // therefore expected to have its letters moved to start at column and row 0, as
            // Grid.CreateCentered(false) does.
            for (int y = 0; y < grid.getActualHeight(); y++)
            {
                for (int x = 0; x < grid.getActualWidth(); x++)
                {
                    GridSpot g = grid.Spots[x][y];
                    if (g.IsOccupied())
                    {
                        if (isSolution == false)
                        {
                            // In the puzzle, start cells show the number that
                            // CalculateCluesAndNumbers stored. Every other occupied cell shows a
                            // space.
                            if (g.Number > 0)
                            {
                                c += rtf.MakeCell(g.X + ox, g.Y + oy, Integer.toString(g.Number), false, showShadow);
                            }
                            else
                            {
                                c += rtf.MakeCell(g.X + ox, g.Y + oy, " ", true, showShadow);
                            }
                        }
                        else
                        {
                            // The answer key shows each cell's letter in upper case, with no clue
                            // numbers.
                            c += rtf.MakeCell(g.X + ox, g.Y + oy, Character.toString(g.Char).toUpperCase(), true, showShadow);
                        }
                    }
                }
            }

            boolean showBackground = false;
            Color backgroundColor = Color.gray;

            // Four themes fill a box behind the grid, each in its own colour. Any other theme
            // draws no box.
            switch (Model.V.puzzleOptions.Theme)
            {
                case PuzzleOptions.Theme_Orange:
                    showBackground = true;
                    backgroundColor = Color.orange;
                    break;
                case PuzzleOptions.Theme_Traditional:
                    showBackground = true;
                    backgroundColor = Color.black;
                    break;
                case PuzzleOptions.Theme_Minimalist:
                    showBackground = true;
                    backgroundColor = new Color(204, 204, 204);
                    break;
                case PuzzleOptions.Theme_LightGray:
                    showBackground = true;
                    backgroundColor = new Color(238, 238, 238);
                    break;
            }

            if (showBackground)
            {
                // The box starts one cell up and left of the grid and is two cells larger in each
                // direction, so it leaves a one-cell border all round.
                c += rtf.MakeBackgroundBox(ox - 1, oy - 1, grid.getActualWidth() + 2, grid.getActualHeight() + 2,  backgroundColor);
            }

            // The frame is sized from the grid height plus the two border rows.
            c += rtf.MakeFrame(0, grid.getActualHeight() + 2);


            s = s.replace("IMAGEDATAY", c);


            // false overwrites any existing file, which the user has already agreed to. The text
            // is written in the platform's default charset; all escaped text is plain ASCII by
            // this point.
            FileWriter fw = new FileWriter(outputFilename, false);
            fw.write(s);
            fw.close();

            if (openAfterPublish)
            {
                // Asks only when openAfterPublish is set, and only after the file has been
                // written.
                if (JOptionPane.showConfirmDialog(Model.V.frame, "Would you like to open this crossword in Word now?",
                "Open Crossword in Word?", JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
                {
                    try
                    {
                        // On a Mac the "open" command hands the file to its default application.
                        // Elsewhere "cmd /c" with the quoted path has the Windows shell open it
                        // the same way.
                        if (Model.V.GetIsMac()) Runtime.getRuntime().exec(new String[] {"open", outputFilename});
                        else
                            Runtime.getRuntime().exec("cmd /c \"" + outputFilename + "\"");
                    }
                    catch (Exception ex)
                    {
                        // This inner catch keeps a failure to open separate from a failed export:
                        // the file has been saved either way.
                        Model.V.Log(ex, "Failed to open Word document");
                        JOptionPane.showMessageDialog(Model.V.frame, "Could not open Word document. \n Please try to open the file manually, and ensure that Word or a Word document viewer is installed.", "Couldn't Open Word Document", JOptionPane.ERROR_MESSAGE);
                    }
                    
                }
            }



        }
        catch (Exception ex)
        {
            // Catches everything from the template read to the write, including a missing template
            // file, and tells the user to try another file.
            Model.V.Log(ex, "Failed to export to Word document");
            JOptionPane.showMessageDialog(Model.V.frame, "Could not export to Word document. \n Please try to save to a different file.", "Couldn't export to Word", JOptionPane.ERROR_MESSAGE);
        }

    }
}
