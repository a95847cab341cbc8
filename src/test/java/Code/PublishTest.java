/*
 * Checks exporting and printing the trial crossword the way step 3's buttons call them: the Word
 * and PDF text, the image's boxes and the printed pages. The class setup starts the program, loads
 * six words whose first five clues are long enough to run onto a second page, and waits for the
 * layout; all exports then share that model. Each export runs on the event thread without waiting,
 * because it shows modal dialogs that the test answers by clicking. Page counts are compared with
 * DocumentRenderer run on the same kind of Graphics and paper, so line breaks come from the same
 * font metrics.
 */
package Code;

import static Code.Model.V;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Print and publish as step 3's buttons call them, for a trial copy with six words whose clues
 * run onto a second page.
 */
public class PublishTest
{
	static File dir = new File("target/publish-test");
	static String[] words = { "super", "crossword", "creator", "score", "rose" };

	@BeforeClass
	public static void Start() throws Exception
	{
		// The output folder sits under the build folder and is created before any export writes to
		// it.
		dir.mkdirs();
		TestProgram.Start();
		TestProgram.OnEdt(new Runnable() { public void run() {
			Wordlist wl = new Wordlist();
			for (int i = 0; i < 5; i++)
				wl.Add(i + 1, words[i], words[i] + " that goes on".repeat(180));
			// The sixth word's clue is a marker that trial output must leave out.
			wl.Add(6, "test", "SIXTHCLUE");
			V.SetWordList(wl, true, true);
			V.UpdateWordList();
		} });
		// Waits until the model has the new layout, so the trial grid and clue lists are filled.
		TestProgram.WaitForRegen();
	}

	/** Runs an export as its button does and answers please-buy and the file chooser. */
	static void Publish(Runnable export, File file) throws Exception
	{
		// Deleting the file first stops a file left from an earlier run from passing the checks.
		file.delete();
		TestProgram.Later(export);
		// A trial copy is first offered the purchase; Publish goes on to the file chooser.
		TestProgram.Click("Publish");
		TestProgram.Choose(file);
	}

	/** The trial crossword's clues, Across then Down. */
	static ArrayList Clues()
	{
		// Across is copied and Down added to the copy, so the model's own lists are unchanged.
		ArrayList clues = new ArrayList(V.cluesAcrossTrial);
		clues.addAll(V.cluesDownTrial);
		assertFalse(clues.isEmpty());
		return clues;
	}

	static int Pages(boolean isSolution, Graphics2D g, double w, double h)
	{
		// Returns the number of pages drawn, with the fifth argument false and the trial flag
		// true, as the exports here use.
		return new DocumentRenderer().Render(isSolution, new DocumentOptions(w, h), V.puzzleOptions, g, false, true);
	}

	/** Checks that the first crosswordPages pages hold clues and the others don't. */
	static void AssertPages(String[] pages, int crosswordPages)
	{
		assertTrue(pages[0].contains("Crossword Puzzle") && pages[0].contains("Created with the free version"));
		for (int i = 0; i < pages.length; i++)
			assertEquals(i < crosswordPages, pages[i].contains("that goes on"));
	}

	@Test
	public void WordHoldsTitleCluesAndNoticeOfTheFirstFiveWordsOnly() throws Exception
	{
		File file = new File(dir, "puzzle.doc");
		Publish(new Runnable() { public void run() { Export2Word.Export(false, true); } }, file);
		// No answers the question shown after saving, so the saved file is not opened.
		TestProgram.Click("No");
		String s = new String(Files.readAllBytes(file.toPath()));
		assertTrue(s.contains("{\\f4") && s.contains("Crossword Puzzle") && s.contains(Model.StringDisclaimer));
		for (Object c : Clues())
			assertTrue(s.contains(((ClueEntry)c).Number + " - " + ((ClueEntry)c).Clue));
		// A trial copy holds only the first five words, so the sixth clue must not appear.
		assertFalse(s.contains("SIXTHCLUE"));
		// No placeholder name from the template may be left in the output.
		for (String p : "HEADERLEFTY HEADERRIGHTY TITLEY IMAGEDATAY ACROSSY DOWNY POSSIBLEANSWERSY WORDBANKY DISCLAIMERY".split(" "))
			assertFalse(p, s.contains(p));
	}

	/** Each box of the grid is white in its middle, each spot without a box is the black background. */
	static void AssertBoxes(File file, Grid grid) throws Exception
	{
		BufferedImage image = ImageIO.read(file);
		// Box size in pixels for the grid's puzzle size; the image has a border of one box on each
		// side, hence the + 2.
		int px = PuzzleOptions.GetSizeInPx(V.puzzleOptions.GetSize(grid));
		assertEquals((grid.getActualWidth() + 2) * px, image.getWidth());
		assertEquals((grid.getActualHeight() + 2) * px, image.getHeight());
		// Samples the centre of each box after the one-box border: with px = 20, spot (0, 0) is
		// read at pixel (30, 30). Alpha is masked off, and white means a box, black no box.
		for (int x = 0; x < grid.getActualWidth(); x++)
			for (int y = 0; y < grid.getActualHeight(); y++)
				assertEquals(grid.Spots[x][y].IsOccupied() ? 0xFFFFFF : 0, image.getRGB((x + 1) * px + px / 2, (y + 1) * px + px / 2) & 0xFFFFFF);
	}

	@Test
	public void ImageShowsTheTrialGridsBoxes() throws Exception
	{
		File file = new File(dir, "puzzle.png");
		Runnable export = new Runnable() { public void run() { Export2Image.Export(false, true); } };
		Publish(export, file);
		// Yes asks to open the saved image; Opened waits until the file's path appears in the
		// STUBS_LOG file.
		TestProgram.Click("Yes");
		assertTrue(TestProgram.Opened(file.getPath()).contains(file.getPath()));
		AssertBoxes(file, V.gridTrial);

	}

	@Test
	public void PdfHasThePagesTheRendererCountsAndAFailedWriteIsTold() throws Exception
	{
		Runnable export = new Runnable() { public void run() { Export2Pdf.Export(false, true); } };
		// The missing folder makes the write fail, and OK closes the error message.
		Publish(export, new File(dir, "missing/puzzle.pdf"));
		TestProgram.Click("OK");

		File file = new File(dir, "puzzle.pdf");
		Publish(export, file);
		TestProgram.Click("No");
		PdfReader pdf = new PdfReader(file.getPath());
		String[] pages = new String[pdf.getNumberOfPages()];
		for (int i = 0; i < pages.length; i++)
			pages[i] = new PdfTextExtractor(pdf).getTextFromPage(i + 1);
		// the renderer's count on a PDF page, whose font metrics decide the line breaks
		Document document = new Document(PageSize.LETTER);
		// A letter page of 612 by 792 points in a throwaway PDF gives a Graphics with PDF font
		// metrics to count pages with.
		PdfWriter writer = PdfWriter.getInstance(document, new ByteArrayOutputStream());
		document.open();
		assertEquals(Pages(false, writer.getDirectContent().createGraphics(612, 792), 612, 792), pages.length);
		assertTrue(pages.length > 1);
		// Every page of this export must hold clue text.
		AssertPages(pages, pages.length);
	}

	@Test
	public void PrintingTwoCrosswordsAndOneSolutionPrintsThreeCopiesPages() throws Exception
	{
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A print service that writes PostScript into out instead of a device.
		final StreamPrintService printer = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(out);
		// The registered lookup offers only this service, so the print dialog can select it by
		// name.
		PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
			public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) { return new PrintService[] { printer }; }
			public PrintService[] getPrintServices() { return new PrintService[] { printer }; }
			public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) { return new MultiDocPrintService[0]; }
			public PrintService getDefaultPrintService() { return printer; }
		});
		// Two copies of the crossword and one of the solution, as the page count below expects.
		TestProgram.Later(new Runnable() { public void run() { DocumentPrinter.PrintDocument(2, 1); } });
		TestProgram.Click("Print");
		// the print dialog: the printer is the stand-in, even where other printers are offered
		final JComboBox names = TestProgram.Find(JComboBox.class, null);
		TestProgram.OnEdt(new Runnable() { public void run() { names.setSelectedItem(printer.getName()); } });
		// The first Print button is the program's dialog; this one is the print dialog's, after
		// the printer has been selected.
		TestProgram.Click("Print");
		// Waiting for an empty task lets the print work already queued on the event thread finish
		// before out is read.
		TestProgram.OnEdt(new Runnable() { public void run() { } }); // printing ends on the event thread

		// the PostScript's pages, with the hex strings that its text is shown with decoded
		String[] pages = out.toString("ISO-8859-1").split("\n%%Page:");
		// Each page starts with a %%Page: comment, so splitting there and dropping the part before
		// the first page gives one entry per page.
		pages = Arrays.copyOfRange(pages, 1, pages.length);
		for (int i = 0; i < pages.length; i++)
		{
			String text = "";
			Matcher m = Pattern.compile("<([0-9a-f]+)>").matcher(pages[i]);
			while (m.find())
				text += new String(new BigInteger(m.group(1), 16).toByteArray(), "ISO-8859-1") + "\n";
			pages[i] = text;
		}
		// the renderer's counts on the stand-in's paper at its 300 dpi
		MediaSize paper = MediaSize.getMediaSizeForName((MediaSizeName)printer.getDefaultAttributeValue(Media.class));
		double w = paper.getX(MediaSize.INCH) * 72, h = paper.getY(MediaSize.INCH) * 72;
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		// Scaled to 300 dpi, so the renderer measures text as it does for this print service.
		g.scale(300 / 72.0, 300 / 72.0);
		int crosswordPages = Pages(false, g, w, h);
		assertTrue(crosswordPages > 1);
		// Two sets of crossword pages plus the solution pages; only the first 2 * crosswordPages
		// hold clue text.
		assertEquals(2 * crosswordPages + Pages(true, g, w, h), pages.length);
		AssertPages(pages, 2 * crosswordPages);
	}
}
