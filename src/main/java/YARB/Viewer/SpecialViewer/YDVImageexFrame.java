/*
 * Internal frame that shows an image file inside a scroll pane. The constructor first lays out an
 * empty scroll pane, then loads the file through the toolkit and makes an ImagePanel holding that
 * image the viewport view.
 */
package YARB.Viewer.SpecialViewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;

import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

public class YDVImageexFrame extends JInternalFrame
{
	
  ImageIcon pic;
  ImagePanel imgP;
	String m_strFile;
		
  public YDVImageexFrame(String strTitle, String strFile)
  {
    super(strTitle,true,true,true,true);
    m_strFile = strFile;
    // initComponents creates scrollPane, so it must run before the viewport view is set below.
    initComponents();
    pic = new ImageIcon(m_strFile);
    Image img = getToolkit().getImage(strFile);
    imgP = new ImagePanel(img);
   	scrollPane.setViewportView(imgP);
   	
    
    setSize(500,500);
  }
		
  private void initComponents()//GEN-BEGIN:initComponents
  {
    scrollPane = new JScrollPane();
   

    getContentPane().setLayout(new BorderLayout());

    setDoubleBuffered(true);
    setBackground(Color.lightGray);
    setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    setForeground(Color.lightGray);
    scrollPane.setDoubleBuffered(true);
    scrollPane.setOpaque(true);
    scrollPane.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);

    
    getContentPane().add(scrollPane, "Center");
  }//GEN-END:initComponents
		

  private JScrollPane scrollPane;
 
  
}
