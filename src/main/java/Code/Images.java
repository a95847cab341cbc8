/*
 * Loads the program's toolbar icons and window images once, at construction. Each path is looked
 * up on the class path first and, when it is not found there, opened relative to the working
 * directory. The ImageIcon fields are ready for Swing buttons, and the Image fields come from the
 * AWT toolkit.
 */
package Code;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public class Images {

    public ImageIcon iNew;
    public ImageIcon iOpen;
    public ImageIcon iSave;
    public ImageIcon iPrint;
    public ImageIcon iRefresh;
    public ImageIcon iBack;
    public ImageIcon iNext;
    public ImageIcon iBackD;
    public ImageIcon iNextD;
    public Image iIcon;
    public Image iCallout;
    public Image iLogo;

    public Images(){
        iNew = loadImageIcon("Images/new_document_32.png");
        iOpen = loadImageIcon("Images/up_folder_32.png");
        iSave = loadImageIcon("Images/save_green_32.png");
        iPrint = loadImageIcon("Images/print_32.png");

        iRefresh = loadImageIcon("Images/refresh_doc_20.png");
        iBack = loadImageIcon("Images/arrowleft_green_20.png");
        iNext = loadImageIcon("Images/arrowright_green_20.png");
        iBackD = loadImageIcon("Images/arrowleft_green_20_d.png");
        iNextD = loadImageIcon("Images/arrowright_green_20_d.png");

        iIcon = loadImage("Images/icon2.png");
        iCallout = loadImage("Images/callout_10.png");
        iLogo = loadImage("Images/logo_med.png");
    }

    private ImageIcon loadImageIcon(String filename){

        // ClassLoader.getResource takes the path relative to the class path root, so the path has
        // no leading slash.
        ClassLoader cl = this.getClass().getClassLoader();
        URL url = cl.getResource(filename);
        if(url != null){
            return new ImageIcon(url);
        } else {
            return new ImageIcon(filename); //Fall back to loading from the file system
        }
    }

    private Image loadImage(String filename){
        ClassLoader cl = this.getClass().getClassLoader();
        URL url = cl.getResource(filename);
        if(url != null){
            // Toolkit.getImage returns at once; the pixels are loaded later, when the image is
            // first drawn.
            return Toolkit.getDefaultToolkit().getImage(url);
        } else {
            return Toolkit.getDefaultToolkit().getImage(filename); //Fall back to loading from the file system
        }
    }
}
