/*
 * Builds fragments of RTF drawing objects and frames as strings, for laying out a grid of cells.
 * Each method fills a fixed template by replacing bracketed placeholders such as [x] with numbers
 * derived from grid coordinates times Unit, in twips. MakeCell joins an optional grey shadow with
 * a small or large text cell. MakeBackgroundBox draws a coloured rounded box spanning several
 * cells, and MakeFrame positions a paragraph frame. The \dodhgt value in each template (10000
 * background, 11000 shadow, 12288 small cell, 12302 large cell) sets the z-order between these
 * pieces.
 */
package Code;

import java.awt.Color;

public class RtfMaker {

  /**
   * Side of one grid cell in twips (288 twips is a fifth of an inch). Every position and size here
   * is a multiple of it, so changing it rescales all later output.
   */
  public int Unit = 288;
  public final int BaseUnit = 288;

  /**
   * Returns the shadow string, if any, followed by the cell string, and the shadow's lower z-order
   * keeps it under the cell. Example: x=2, y=3 puts the cell at (576, 864) and the shadow at (617,
   * 905).
   */
  public String MakeCell(int x, int y, String text, boolean isBig, boolean hasShadow) {
    String s = "";
    if (hasShadow) {
      s+=MakeShadowBox(x,y);
    }
    if (isBig) {
      s+=MakeLargeCell(x,y,text);
    } else {
      s+=MakeSmallCell(x,y,text);
    }
    return s;
  }

  /**
   * Grey (150,150,150) rectangle the size of one cell, shifted 41 twips right and down from the
   * cell's corner so it sticks out past the cell's right and bottom edges.
   */
  public String MakeShadowBox(int x, int y) {
    String template = "{\\*\\do\\dobxcolumn\\dobypara\\dodhgt11000\\dprect \\dpx[x]\\dpy[y]\\dpxsize[w]\\dpysize[h]\\dplinesolid\\dplinecor[r]\\dplinecog[g]\\dplinecob[b]\\dplinew15 \\dpfillfgcr[r]\\dpfillfgcg[g]\\dpfillfgcb[b]\\dpfillbgcr[r]\\dpfillbgcg[g]\\dpfillbgcb[b]\\dpfillpat1}";

    int r = 150;
    int g = 150;
    int b = 150;
    int w = Unit;
    int h = Unit;
    int rx=x*Unit+41; //Add a little for the shadow
    int ry=y*Unit+41; //Add a little for the shadow
    
    template = template.replace("[r]", Integer.toString(r));
    template = template.replace("[g]", Integer.toString(g));
    template = template.replace("[b]", Integer.toString(b));
    template = template.replace("[x]", Integer.toString(rx));
    template = template.replace("[y]", Integer.toString(ry));
    template = template.replace("[w]", Integer.toString(w));
    template = template.replace("[h]", Integer.toString(h));
    return template;
  }

  /**
   * Draws a rounded box of boxw by boxh cells starting at cell (x, y), as one drawing group. Two
   * overlapping bands form a plus shape that leaves the four corner squares empty, a one-Unit
   * quarter arc fills each corner, and four straight lines draw the outline between the arcs. boxw
   * and boxh need to be at least 2, or the inner width iw and height ih become zero or negative.
   */
  public String MakeBackgroundBox(int x, int y, int boxw, int boxh, Color c) {
    String template = "";

    template += "{\\*\\do\\dobxcolumn\\dobypara\\dodhgt10000"; //group
    template += "\\dpgroup\\dpcount11\\dpx0\\dpy0\\dpxsize[w]\\dpysize[h]"; //box

    // Band across the full width w, inset one Unit from the top and bottom.
    template += "\\dprect\\dpx[x1]\\dpy[y1p]\\dpxsize[w]\\dpysize[ih]\\dplinesolid\\dplinecor[bgr]\\dplinecog[bgg]\\dplinecob[bgb]\\dplinew15"; //horizontal band
    template += "\\dpfillfgcr255\\dpfillfgcg255\\dpfillfgcb255\\dpfillbgcr[bgr]\\dpfillbgcg[bgg]\\dpfillbgcb[bgb]\\dpfillpat1"; 

    // Band down the full height h, inset one Unit from the left and right.
    template += "\\dprect\\dpx[x1p]\\dpy[y1]\\dpxsize[iw]\\dpysize[h]\\dplinesolid\\dplinecor[bgr]\\dplinecog[bgg]\\dplinecob[bgb]\\dplinew15"; //vertical band
    template += "\\dpfillfgcr255\\dpfillfgcg255\\dpfillfgcb255\\dpfillbgcr[bgr]\\dpfillbgcg[bgg]\\dpfillbgcb[bgb]\\dpfillpat1"; 
    
    // Corner arcs go at top-left (x1,y1), bottom-left (x1,y2p), top-right (x2p,y1) and
    // bottom-right (x2p,y2p), and the flip flags point each quarter arc into its corner.
    template += "\\dparc\\dparcflipx\\dpx[x1]\\dpy[y1]\\dpxsize[u]\\dpysize[u]\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    template += "\\dpfillfgcr255\\dpfillfgcg255\\dpfillfgcb255\\dpfillbgcr[bgr]\\dpfillbgcg[bgg]\\dpfillbgcb[bgb]\\dpfillpat1";

    template += "\\dparc\\dpx[x1]\\dpy[y2p]\\dpxsize[u]\\dpysize[u]\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    template += "\\dpfillfgcr255\\dpfillfgcg255\\dpfillfgcb255\\dpfillbgcr[bgr]\\dpfillbgcg[bgg]\\dpfillbgcb[bgb]\\dpfillpat1";

    template += "\\dparc\\dparcflipx\\dparcflipy\\dpx[x2p]\\dpy[y1]\\dpxsize[u]\\dpysize[u]\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    template += "\\dpfillfgcr255\\dpfillfgcg255\\dpfillfgcb255\\dpfillbgcr[bgr]\\dpfillbgcg[bgg]\\dpfillbgcb[bgb]\\dpfillpat1";

    template += "\\dparc\\dparcflipy\\dpx[x2p]\\dpy[y2p]\\dpxsize[u]\\dpysize[u]\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    template += "\\dpfillfgcr255\\dpfillfgcg255\\dpfillfgcb255\\dpfillbgcr[bgr]\\dpfillbgcg[bgg]\\dpfillbgcb[bgb]\\dpfillpat1";

    //lines
    //-- top
    template += "\\dpline\\dpptx0\\dppty0\\dpptx[iw]\\dppty0\\dpx[x1p]\\dpy[y1]\\dpxsize[iw]\\dpysize1\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    //-- right
    template += "\\dpline\\dpptx0\\dppty0\\dpptx0\\dppty[ih]\\dpx[x2]\\dpy[y1p]\\dpxsize1\\dpysize[ih]\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    //-- bottom
    template += "\\dpline\\dpptx0\\dppty0\\dpptx[iw]\\dppty0\\dpx[x1p]\\dpy[y2]\\dpxsize[iw]\\dpysize1\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    //-- left
    template += "\\dpline\\dpptx0\\dppty0\\dpptx0\\dppty[ih]\\dpx[x1]\\dpy[y1p]\\dpxsize1\\dpysize[ih]\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";

    template += "\\dpendgroup\\dpx0\\dpy0\\dpxsize0\\dpysize0}"; //end of group



    // Example with Unit 288, x=1, y=1, boxw=5, boxh=4: w=1440, h=1152, iw=864, ih=576, x1=288,
    // y1=288, x1p=576, y1p=576, x2=1728, y2=1440, x2p=1440, y2p=1152.
    int w = Unit*boxw;
    int h = Unit*boxh;
    int iw = Unit*(boxw-2);
    int ih = Unit*(boxh-2);

    int rx1=x*Unit;
    int ry1=y*Unit;

    int rx1p=rx1+Unit;
    int ry1p=ry1+Unit;
    int rx2=rx1+w;
    int ry2=ry1+h;
    int rx2p=rx2-Unit;
    int ry2p=ry2-Unit;

    // Each placeholder is matched with its brackets, so replacing [x1] cannot touch [x1p] and [w]
    // cannot touch [iw]. The order of these replacements therefore does not change the result.
    template = template.replace("[bgr]", Integer.toString(c.getRed()));
    template = template.replace("[bgg]", Integer.toString(c.getGreen()));
    template = template.replace("[bgb]", Integer.toString(c.getBlue()));


    template = template.replace("[u]", Integer.toString(Unit));

    template = template.replace("[x1]", Integer.toString(rx1));
    template = template.replace("[y1]", Integer.toString(ry1));
    template = template.replace("[x1p]", Integer.toString(rx1p));
    template = template.replace("[y1p]", Integer.toString(ry1p));
    template = template.replace("[x2]", Integer.toString(rx2));
    template = template.replace("[y2]", Integer.toString(ry2));
    template = template.replace("[x2p]", Integer.toString(rx2p));
    template = template.replace("[y2p]", Integer.toString(ry2p));

    template = template.replace("[w]", Integer.toString(w));
    template = template.replace("[h]", Integer.toString(h));

    template = template.replace("[iw]", Integer.toString(iw));
    template = template.replace("[ih]", Integer.toString(ih));
    return template;
  }

  /**
   * Unpadded text box one cell in size with a thin black outline and white fill. The text is
   * left-aligned at 7 points (\fs14, in half-points) inside a 10-point paragraph, and is
   * substituted unchanged into the RTF.
   */
  public String MakeSmallCell(int x, int y, String text) {
    String template = "";
    template += "{\\*\\do\\dobxcolumn\\dobypara\\dodhgt12288";
    template += "\\dptxbx\\dptxbxmar0";
    template += "{\\dptxbxtext \\pard\\plain \\widctlpar \\f4\\fs20 {\\fs14 [text]} \\par }";
    template += "\\dpx[x]\\dpy[y]\\dpxsize[w]\\dpysize[h]\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    template += "\\dpfillfgcr255\\dpfillfgcg255\\dpfillfgcb255\\dpfillbgcr255\\dpfillbgcg255\\dpfillbgcb255\\dpfillpat1}";

    int w = Unit;
    int h = Unit;
    int rx=x*Unit;
    int ry=y*Unit;
    
    template = template.replace("[text]", text);
    template = template.replace("[x]", Integer.toString(rx));
    template = template.replace("[y]", Integer.toString(ry));
    template = template.replace("[w]", Integer.toString(w));
    template = template.replace("[h]", Integer.toString(h));
    return template;
  }

  /**
   * Same cell shape as MakeSmallCell, but with a 20-twip text margin, centred text at 10 points
   * and a slightly higher z-order.
   */
  public String MakeLargeCell(int x, int y, String text) {
    String template = "";
    template += "{\\*\\do\\dobxcolumn\\dobypara\\dodhgt12302";
    template += "\\dptxbx\\dptxbxmar20"; //outer margin
    template += "{\\dptxbxtext \\pard\\plain \\qc\\widctlpar \\f4\\fs20 [text] \\par }"; //text
    template += "\\dpx[x]\\dpy[y]\\dpxsize[w]\\dpysize[h]\\dplinesolid\\dplinecor0\\dplinecog0\\dplinecob0\\dplinew15";
    template += "\\dpfillfgcr255\\dpfillfgcg255\\dpfillfgcb255\\dpfillbgcr255\\dpfillbgcg255\\dpfillbgcb255\\dpfillpat1}"; //cell shape

    
    int w = Unit;
    int h = Unit;
    int rx=x*Unit;
    int ry=y*Unit;
    
    template = template.replace("[text]", text);
    template = template.replace("[x]", Integer.toString(rx));
    template = template.replace("[y]", Integer.toString(ry));
    template = template.replace("[w]", Integer.toString(w));
    template = template.replace("[h]", Integer.toString(h));
    return template;
  }

  /**
   * Emits a paragraph framed at a fixed spot: 1400 twips from the page edge horizontally, 9450
   * wide, vertical position y*Unit relative to the paragraph, and height h*Unit. It then closes
   * that paragraph and opens a plain one. Example: y=2, h=10 gives posy 576 and absh 2880.
   */
  public String MakeFrame(int y, int h) {
    String template = "";
    template += "\\pard\\plain \\widctlpar";

    template += "\\pvpara\\phpg\\posx[x]\\posy[y]\\absh[h]\\absw[w]\\dxfrtext187\\dfrmtxtx187\\dfrmtxty0\\nowrap \\f4\\fs20";

    template += "\\par \\pard \\widctlpar";

    
    int w = 9450;
    int rh=Unit*h;
    int ry=y*Unit;
    int rx=1400;
    
    template = template.replace("[x]", Integer.toString(rx));
    
    template = template.replace("[y]", Integer.toString(ry));
    template = template.replace("[w]", Integer.toString(w));
    template = template.replace("[h]", Integer.toString(rh));
    return template;
  }



}
