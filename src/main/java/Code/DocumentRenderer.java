package Code;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Draws the printable page(s) of the crossword or its solution with Graphics2D, as Export2Word
 * writes them in RTF: header, name and date lines, the trial notice, title, grid, the Across and
 * Down clues side by side and the word bank. Clues past the foot of a page go on to the next one.
 */
public class DocumentRenderer
{
	static final int Margin = 36; // half an inch of the page left blank on each side
	// In preview the pages stand one under the other as UserDocumentRenderer sizes them: its
	// 5-pixel margin on each side and the 5-pixel shadow
	static final int PreviewGap = 15;

	Font fontHeader = new Font("SansSerif", Font.BOLD, 14);
	Font fontText = new Font("SansSerif", Font.PLAIN, 11);
	Font fontNotice = new Font("SansSerif", Font.ITALIC, 10);
	Font fontTitle = new Font("SansSerif", Font.BOLD, 24);
	Font fontHeading = new Font("SansSerif", Font.BOLD, 13);

	Graphics2D g;
	DocumentOptions documentOptions;
	boolean isPreview;
	int page; // the page being written
	int pages; // the pages begun so far
	int y; // distance of the next line from the top of the page

	/** Draws the page(s) and returns how many it took. */
	public int Render(boolean isSolution, DocumentOptions documentOptions, PuzzleOptions puzzleOptions, Graphics2D g, boolean isPreview, boolean isTrial)
	{
		this.g = (Graphics2D)g.create();
		this.g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		this.g.setColor(Color.black);
		this.documentOptions = documentOptions;
		this.isPreview = isPreview;
		page = 0;
		pages = 0;
		y = Margin;
		NewPage(0);

		int left = Margin;
		int width = (int)documentOptions.width - Margin * 2;

		// header on the left, the name and date lines on the right
		Text(puzzleOptions.Header, left, fontHeader, 0);
		int headerEnd = y;
		y = Margin;
		if (puzzleOptions.ShowNameLine) Text("Name:________________________", left + width, fontText, 2);
		if (puzzleOptions.ShowDateLine) Text("Date:________________________", left + width, fontText, 2);
		if (puzzleOptions.ShowTodaysDate) Text(GetCurrentDate(), left + width, fontText, 2);
		y = Math.max(y, headerEnd) + 10;

		if (isTrial)
		{
			this.g.setColor(Model.V.BuyNowBlue);
			Paragraph(Model.StringDisclaimer, left, width, fontNotice);
			Paragraph(Model.StringDisclaimer2, left, width, fontNotice);
			y += 10;
		}

		this.g.setColor(Color.black);
		Text(puzzleOptions.Title, left + width / 2, fontTitle, 1);
		y += 10;

		CrosswordRenderer renderer = new CrosswordRenderer();
		int size = puzzleOptions.GetSize(renderer.GetGrid(isTrial));
		// smaller boxes when the grid would pass the foot of the first page
		while (size > PuzzleOptions.Size_Tiny && y + renderer.getHeight(isTrial, size) > documentOptions.height - Margin) size--;
		int gw = renderer.getWidth(isTrial, size);
		if (gw > 0)
		{
			renderer.Render(isTrial, this.g, left + (width - gw) / 2, (int)PageTop(page) + y, size, isSolution);
			y += renderer.getHeight(isTrial, size) + 10;
		}
		this.g.setColor(Color.black);

		if (isSolution == false)
		{
			// Across in the left column and Down in the right, each from here on as far as it goes
			int startPage = page, startY = y;
			int columnWidth = (width - 20) / 2;
			Clues("Across:", isTrial ? Model.V.cluesAcrossTrial : Model.V.cluesAcross, left, columnWidth);
			int acrossPage = page, acrossY = y;
			page = startPage;
			y = startY;
			Clues("Down:", isTrial ? Model.V.cluesDownTrial : Model.V.cluesDown, left + columnWidth + 20, columnWidth);
			if (acrossPage > page || (acrossPage == page && acrossY > y))
			{
				page = acrossPage;
				y = acrossY;
			}

			if (puzzleOptions.ShowWordBank)
			{
				y += 10;
				Text("Possible Answers:", left, fontHeading, 0);
				Paragraph(GetWordBank(isTrial ? Model.V.wordlistTrial : Model.V.wordlist), left, width, fontText);
			}
		}

		this.g.dispose();
		return pages;
	}

	// Numbered as Export2Word numbers them: "12 - clue"
	void Clues(String heading, ArrayList clues, int x, int width)
	{
		Text(heading, x, fontHeading, 0);
		for (int i = 0; i < clues.size(); i++)
		{
			ClueEntry ce = (ClueEntry)clues.get(i);
			Paragraph(Integer.toString(ce.Number) + " - " + ce.Clue, x, width, fontText);
		}
	}

	// Draws s in lines no wider than width, broken at spaces; the lines after the first are indented
	void Paragraph(String s, int x, int width, Font f)
	{
		FontMetrics fm = g.getFontMetrics(f);
		int indent = 0;
		String line = "";
		for (String word : s.split(" "))
		{
			String longer = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && fm.stringWidth(longer) > width - indent)
			{
				Text(line, x + indent, f, 0);
				indent = 12;
				line = word;
			}
			else line = longer;
		}
		Text(line, x + indent, f, 0);
	}

	// Draws one line at y and moves y below it, first to the top of the next page when the line
	// would pass the foot of this one. align 0 starts the text at x, 1 centres it on x, 2 ends it at x.
	void Text(String s, int x, Font f, int align)
	{
		FontMetrics fm = g.getFontMetrics(f);
		if (y + fm.getHeight() > documentOptions.height - Margin)
		{
			page++;
			NewPage(page);
			y = Margin;
		}
		g.setFont(f);
		DrawString(s, x - fm.stringWidth(s) * align / 2, (float)(PageTop(page) + y + fm.getAscent()));
		y += fm.getHeight();
	}

	void DrawString(String s, float x, float y)
	{
		g.drawString(s, x, y);
	}

	double PageTop(int p)
	{
		return p * (documentOptions.height + (isPreview ? PreviewGap : 0));
	}

	// Begins the pages up to p; in preview each is a white sheet with a border and a shadow
	void NewPage(int p)
	{
		for (; pages <= p; pages++)
		{
			if (isPreview == false) continue;
			Color c = g.getColor();
			int top = (int)PageTop(pages);
			int w = (int)documentOptions.width, h = (int)documentOptions.height;
			g.setColor(Color.gray);
			g.fillRect(5, top + 5, w, h);
			g.setColor(Color.white);
			g.fillRect(0, top, w, h);
			g.setColor(Color.black);
			g.drawRect(0, top, w, h);
			g.setColor(c);
		}
	}

	/** Today's date as text, such as "July 4, 2025". */
	public static String GetCurrentDate()
	{
		return DateFormat.getDateInstance(DateFormat.LONG).format(new Date());
	}

	/** The words in alphabetical order as one line of text; the list itself keeps its order. */
	public static String GetWordBank(Wordlist wl)
	{
		Wordlist copy = new Wordlist();
		copy.List = new ArrayList(wl.List);
		copy.Sort(true);
		String s = "";
		for (int i = 0; i < copy.getCount(); i++)
		{
			if (i > 0) s += ", ";
			s += copy.get(i).getWordOriginal().trim();
		}
		return s;
	}
}
