package Code;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * Publishes the crossword (numbers) or its solution (letters) as a PNG image drawn by
 * CrosswordRenderer in the chosen style and box size; unregistered copies draw the trial grid.
 */
public class Export2Image
{
    public static void Export(boolean isSolution, boolean openAfterPublish) {
        Model.V.ShowDialogPleaseBuy("Publish");

        try
        {
            boolean isTrial = !Model.V.GetIsRegistered();

            String outputFilename = Export2Word.ShowDialog("Save as an Image", ExtensionFilter.GetPngImageFilter(), null, null);
            if (outputFilename == null) return;

            CrosswordRenderer renderer = new CrosswordRenderer();
            int size = Model.V.puzzleOptions.GetSize(renderer.GetGrid(isTrial));
            // an empty grid may measure 0, which an image can't have
            int w = Math.max(1, renderer.getWidth(isTrial, size));
            int h = Math.max(1, renderer.getHeight(isTrial, size));

            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.white);
            g.fillRect(0, 0, w, h);
            renderer.Render(isTrial, g, 0, 0, size, isSolution);
            g.dispose();

            ImageIO.write(image, "png", new File(outputFilename));

            if (openAfterPublish) OfferToOpen(outputFilename, "image", "Image");
        }
        catch (Exception ex)
        {
            Model.V.Log(ex, "Failed to export to image");
            JOptionPane.showMessageDialog(Model.V.frame, "Could not export to an image. \n Please try to save to a different file.", "Couldn't export to an image", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Asks whether to open the published file and opens it as Export2Word does: "open" on a Mac,
     * "cmd /c" elsewhere. kind names the file in the messages, kindTitle in the dialog titles.
     */
    static void OfferToOpen(String filename, String kind, String kindTitle) {
        if (JOptionPane.showConfirmDialog(Model.V.frame, "Would you like to open this " + kind + " now?",
            "Open " + kindTitle + "?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) return;
        try
        {
            if (Model.V.GetIsMac()) Runtime.getRuntime().exec(new String[] {"open", filename});
            else
                Runtime.getRuntime().exec("cmd /c \"" + filename + "\"");
        }
        catch (Exception ex)
        {
            Model.V.Log(ex, "Failed to open " + kind);
            JOptionPane.showMessageDialog(Model.V.frame, "Could not open the " + kind + ". \n Please try to open the file manually.", "Couldn't Open " + kindTitle, JOptionPane.ERROR_MESSAGE);
        }
    }
}
