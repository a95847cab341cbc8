package Code;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JOptionPane;

/**
 * Prints copies of the crossword and then of its solution, each page drawn by DocumentRenderer on
 * the printer's paper; unregistered copies print the trial crossword with its notice.
 */
public class DocumentPrinter implements Printable
{
    int numBlanks, numSolutions;
    boolean isTrial;

    DocumentPrinter(int numBlanks, int numSolutions, boolean isTrial) {
        this.numBlanks = numBlanks;
        this.numSolutions = numSolutions;
        this.isTrial = isTrial;
    }

    public static void PrintDocument(Integer numBlanks, Integer numSolutions) {
        Model.V.ShowDialogPleaseBuy("Print");

        try
        {
            boolean isTrial = !Model.V.GetIsRegistered();

            PrinterJob job = PrinterJob.getPrinterJob();
            job.setJobName(Model.V.puzzleOptions.Title);
            PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
            if (job.printDialog(attributes) == false) return;

            // The page is laid out on the whole paper, as the preview shows it; the printer keeps
            // only the part it can print.
            PageFormat format = job.getPageFormat(attributes);
            Paper paper = format.getPaper();
            paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());
            format.setPaper(paper);

            job.setPrintable(new DocumentPrinter(numBlanks, numSolutions, isTrial), job.validatePage(format));
            job.print(attributes);
        }
        catch (Exception ex)
        {
            Model.V.Log(ex, "Failed to print");
            JOptionPane.showMessageDialog(Model.V.frame, "Could not print the crossword. \n Please check the printer and try again.", "Couldn't Print", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Page pageIndex of the job: numBlanks copies of the crossword's pages, then numSolutions
     * copies of the solution's.
     */
    public int print(Graphics g, PageFormat format, int pageIndex) {
        Graphics2D g2 = (Graphics2D)g;
        DocumentOptions documentOptions = new DocumentOptions(format.getWidth(), format.getHeight());

        // Line breaks, and so the page count, follow the font metrics of the printer's graphics.
        int pages = Count(false, g2, documentOptions);
        boolean isSolution = pageIndex >= numBlanks * pages;
        if (isSolution)
        {
            pageIndex -= numBlanks * pages;
            pages = Count(true, g2, documentOptions);
            if (pageIndex >= numSolutions * pages) return NO_SUCH_PAGE;
        }

        // The renderer lays all pages one below the other; this page shows its own slice.
        g2.clipRect(0, 0, (int)documentOptions.width, (int)documentOptions.height);
        g2.translate(0, -(pageIndex % pages) * documentOptions.height);
        new DocumentRenderer().Render(isSolution, documentOptions, Model.V.puzzleOptions, g2, false, isTrial);
        return PAGE_EXISTS;
    }

    // counts the pages by laying them out off screen with the printer graphics' transform and hints
    int Count(boolean isSolution, Graphics2D printer, DocumentOptions documentOptions) {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        g.setTransform(printer.getTransform());
        g.setRenderingHints(printer.getRenderingHints());
        int pages = new DocumentRenderer().Render(isSolution, documentOptions, Model.V.puzzleOptions, g, false, isTrial);
        g.dispose();
        return pages;
    }
}
