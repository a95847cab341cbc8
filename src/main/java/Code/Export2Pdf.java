package Code;

import java.awt.Graphics2D;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Publishes the crossword or its solution as a letter-size PDF, one PDF page for each page that
 * DocumentRenderer lays out; unregistered copies get the trial crossword with its notice.
 */
public class Export2Pdf
{
    public static void Export(boolean isSolution, boolean openAfterPublish) {
        Model.V.ShowDialogPleaseBuy("Publish");

        try
        {
            boolean isTrial = !Model.V.GetIsRegistered();

            String outputFilename = Export2Word.ShowDialog("Save as a PDF Document", ExtensionFilter.GetPdfDocumentFilter(), null, null);
            if (outputFilename == null) return;

            float w = PageSize.LETTER.getWidth(), h = PageSize.LETTER.getHeight();
            DocumentOptions documentOptions = new DocumentOptions(w, h);
            DocumentRenderer renderer = new DocumentRenderer();

            Document document = new Document(PageSize.LETTER, 0, 0, 0, 0);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(outputFilename));
            document.open();
            PdfContentByte cb = writer.getDirectContent();

            // The renderer lays all pages one below the other; each PDF page shows its own slice.
            // The page count is known after the first page is drawn.
            int pages = 1;
            for (int i = 0; i < pages; i++)
            {
                if (i > 0)
                {
                    writer.setPageEmpty(false); // a blank page still counts
                    document.newPage();
                }
                Graphics2D g = cb.createGraphics(w, h);
                g.clipRect(0, 0, (int)w, (int)h);
                g.translate(0, -i * h);
                pages = renderer.Render(isSolution, documentOptions, Model.V.puzzleOptions, g, false, isTrial);
                g.dispose();
            }
            document.close();

            if (openAfterPublish) Export2Image.OfferToOpen(outputFilename, "PDF document", "PDF Document");
        }
        catch (Exception ex)
        {
            Model.V.Log(ex, "Failed to export to PDF document");
            JOptionPane.showMessageDialog(Model.V.frame, "Could not export to a PDF document. \n Please try to save to a different file.", "Couldn't export to PDF", JOptionPane.ERROR_MESSAGE);
        }
    }
}
