/*
 * Internal frame that draws an image file on top of a scrolling panel. The constructor stores the
 * path and builds a scroll pane around an empty panel; paint then draws the image each time the
 * frame is painted.
 */
package YARB.Viewer.SpecialViewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

//picture viewer
public class YDVImageFrame extends JInternalFrame
{
	
  ImageIcon pic;
  String m_strFile;
		   
public YDVImageFrame(String strTitle, String strFile)
  {
    super(strTitle,true,true,true,true);
    m_strFile = strFile;
    initComponents();
    setSize(500,500);
  }

  private void initComponents()//GEN-BEGIN:initComponents
  {
    scrollPane = new JScrollPane();
    pane = new JPanel();

    getContentPane().setLayout(new BorderLayout());

    setDoubleBuffered(true);
    setBackground(Color.lightGray);
    setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    setForeground(Color.lightGray);
    scrollPane.setDoubleBuffered(true);
    scrollPane.setOpaque(true);
    scrollPane.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);

    scrollPane.setViewportView(pane);
    getContentPane().add(scrollPane, "Center");
  }//GEN-END:initComponents
		
  	public void paint(Graphics g)
  	{
  		super.paint(g);

		// The icon is rebuilt from the path on every paint and drawn at (7, 30) in the frame's
		// coordinates, with the panel as image observer. super.paint runs first so the frame's
		// children do not paint over it.
		pic = new ImageIcon(m_strFile);
		pic.paintIcon(pane,g,7,30);
  	}

  private JScrollPane scrollPane;
  private JPanel pane;
  
}
