package YARB.Viewer.SpecialViewer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JPanel;

/**
 * Panel that paints one image at its top left corner. Its preferred size is the image's size, so
 * a scroll pane around it scrolls over a large picture.
 */
public class ImagePanel extends JPanel
{
    private Image m_Image;

    public ImagePanel(Image img)
    {
        m_Image = img;
        // The toolkit loads the image in the background; wait for it so that its size is known.
        MediaTracker tracker = new MediaTracker(this);
        tracker.addImage(m_Image, 0);
        try
        {
            tracker.waitForID(0);
        }
        catch (InterruptedException e)
        {
        }
        setPreferredSize(new Dimension(m_Image.getWidth(this), m_Image.getHeight(this)));
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        g.drawImage(m_Image, 0, 0, this);
    }
}
