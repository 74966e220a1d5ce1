/*
 * Shows one pattern of an IDataHolder as a pie chart in an internal frame, with a pattern list on
 * the left and a drawing area on the right. setDataHolder stores the data and calls Repaint, which
 * fills the list with one row for each side of a pattern that has units. Choosing a row sets the
 * current pattern and side and triggers repaint. paint then draws a circle and, for every unit of
 * the chosen side, a radius line ending at the running share of that unit's absolute value,
 * labelled with the unit number and its value.
 */
package YARB.Viewer.StdViewer;

import YARB.Interfaces.IDataHolder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JList;

public class YDVPieChartFrame extends JInternalFrame {
   
   private IDataHolder m_data;
   /**
    * Pattern index and side that paint shows; they start at pattern 0, input side, and return
    * there when the list selection is cleared.
    */
   private int         m_nCurrentPattern;
   private boolean     m_bCurrentIsInput;
   /**
    * Holds the ListElement objects in the same order as the JList rows, so a selected row index
    * picks its element directly; null until Repaint has run with data.
    */
   private Vector      m_vListData;
   
   /**
    * List row that records which pattern and which side it stands for; the JList shows it through
    * toString.
    */
   private class ListElement {
      private int    m_nPattern;
      private boolean     m_bInput;
      private String  m_strTitle;
      
      ListElement(int nPattern, boolean bInput, String strTitle) {
         m_nPattern   = nPattern;
         m_bInput     = bInput;
         m_strTitle   = strTitle;
      }
      
      public String toString() {
         return m_strTitle;
      }
      
      int     getPattern () { return m_nPattern; }
      boolean isInput    () { return m_bInput;   }
   }
   
   public YDVPieChartFrame(String strTitle) {
      // The four flags make the frame resizable, closable, maximizable and iconifiable.
      super(strTitle, true,true,true,true);        
      initComponents();            
      setSize(500, 500);
      // The list pane gets 120 pixels; paint starts drawing to the right of the divider, so moving
      // the divider shifts the chart.
      splitPane.setDividerLocation(120);
      m_data                = null;
      m_nCurrentPattern     = 0;
      m_bCurrentIsInput     = true;
      m_vListData           = null;
   }
   
   private void initComponents() {//GEN-BEGIN:initComponents
       splitPane = new javax.swing.JSplitPane();
       patternPane = new javax.swing.JScrollPane();
       jScrollPane1 = new javax.swing.JScrollPane();
       patternList = new javax.swing.JList();

       getContentPane().setLayout(new java.awt.BorderLayout());

       splitPane.setDoubleBuffered(true);
       splitPane.setBackground(java.awt.Color.white);
       splitPane.setOneTouchExpandable(true);
       patternPane.setDoubleBuffered(true);
       patternPane.setOpaque(true);
       patternPane.setBackground(java.awt.Color.white);
       splitPane.setRightComponent(patternPane);

       patternList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
           public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
               patternListValueChanged(evt);
           }
       });

       jScrollPane1.setViewportView(patternList);

       splitPane.setLeftComponent(jScrollPane1);

       getContentPane().add(splitPane, "Center");

   }//GEN-END:initComponents
  
    private void patternListValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_patternListValueChanged
        // Only the final event of a selection change is handled, so dragging over the list
        // repaints once.
        if (evt.getValueIsAdjusting()) return;

        JList theList = (JList)evt.getSource();
        if (theList.isSelectionEmpty()) {
            m_nCurrentPattern   = 0;
            m_bCurrentIsInput   = true;
        } else {
            int         index = theList.getSelectedIndex();
            // Without list data there is no element to map the index to, and the view is left
            // unchanged.
            if (m_vListData == null) return;
            ListElement e     = (ListElement)m_vListData.get(index);
            m_nCurrentPattern = e.getPattern();
            m_bCurrentIsInput = e.isInput();
        }
        
        repaint();
    }//GEN-LAST:event_patternListValueChanged
  
    public void setDataHolder(IDataHolder data) {
       m_data = data;
       // The list has to be rebuilt before any row can be selected; the chart itself is drawn from
       // m_data on the next paint.
       Repaint();
    }
    
    /** rebuilds the pattern list from the data holder */
    public void Repaint() {                   
        if (m_data == null) return;
        
        m_vListData = new Vector();
        
        // Example: 2 patterns with 3 input units and 1 output unit give four rows: input 0, output
        // 0, input 1, output 1. Picking row 3 shows pattern 1's outputs. A side with no units gets
        // no rows.
        for (int i=0;i<m_data.numbOfPatterns();i++)
        {
           if (m_data.numbOfInputUnits()>0)  
              m_vListData.add(new ListElement(i, true, new StringBuffer(">> Input pattern ").append(i).toString()));
           if (m_data.numbOfOutputUnits()>0)
              m_vListData.add(new ListElement(i, false, new StringBuffer("<< Output pattern ").append(i).toString()));
        };

        // The same vector becomes the list's data, which keeps row indices aligned with
        // m_vListData.
        patternList.setListData(m_vListData);

    }
    
    public int getCurrentPattern() { return m_nCurrentPattern;	}
    public boolean getCurrentIsInput()	{ return m_bCurrentIsInput; }
  
   private javax.swing.JScrollPane patternPane;
   private javax.swing.JScrollPane jScrollPane1;
   private javax.swing.JList patternList;
   private javax.swing.JSplitPane splitPane;

    private Point getUpperLeftPaintCorner() {
        // The x coordinate lies just right of the divider; the y coordinate is three times the
        // frame's top inset.
        return new Point(splitPane.getDividerLocation()+splitPane.getDividerSize(),getInsets().top * 3);
    }    
    
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
        Dimension d = getSize();
        
        // Without data only the standard frame contents are painted.
        if (m_data == null) return;
        
        Point start = getUpperLeftPaintCorner();

        // The chart box is inset 100 pixels from that corner and from the right and bottom edges.
        // Example: a 500x500 frame with the corner at (130, 60) gives a box starting at (230,
        // 160), 170 wide and 240 high; the circle uses half the smaller side, radius 85, centred
        // at (315, 280).
        int StartOvalX = start.x+100;
        int StartOvalY = start.y+100;
        
        int OvalWidth=d.width-100-StartOvalX;
        int OvalHeight=d.height-100-StartOvalY;
        int OvalCenterX=StartOvalX+OvalWidth/2;
        int OvalCenterY=StartOvalY+OvalHeight/2;
        
        Color red = Color.red;
        Color green = Color.green;
        
        // percentage collects the sum of absolute values. Each slice spans |v|/sum of 360 degrees,
        // and angle accumulates, so each line marks the end of a slice. Example: values 1, -1, 2
        // give boundaries at 90, 180 and 360 degrees. An all-zero pattern has no slices.
        float percentage=0;
        double angle = 0;
        
        int Radius,StartOvalX1,StartOvalY1;
        
        // Taking the smaller side keeps the chart round inside a box of any shape.
        if (OvalWidth>OvalHeight)
	     Radius=OvalHeight/2;
        else
	     Radius=OvalWidth/2;
        
        StartOvalX1=OvalCenterX-Radius;
        StartOvalY1=OvalCenterY-Radius;
        
        FontMetrics metrics = g2.getFontMetrics();
        
        StringBuffer str = new StringBuffer("");
        String value;
        int width, LineEndX, LineEndY;

        if (getCurrentIsInput()) {
            // The caption sits at the horizontal middle, 20 pixels above the bottom edge, and
            // names the pattern shown.
            g2.drawString(new StringBuffer("InputPattern ").append(getCurrentPattern()).append(" - selected").toString(),(d.width)/2,(d.height)-20);

            g2.drawOval(StartOvalX1,StartOvalY1,Radius*2,Radius*2);
            // A second outline one pixel larger thickens the circle.
            g2.drawOval(StartOvalX1,StartOvalY1,Radius*2+1,Radius*2+1);
            for (int i=0;i<m_data.numbOfInputUnits();i++)
               percentage+=Math.abs(m_data.getInputData(getCurrentPattern(),i));
            for (int i=0;percentage>0&&i<m_data.numbOfInputUnits();i++) {                       
               // The share in degrees is turned into radians for Math.cos and Math.sin. Screen y
               // grows downwards, so the sine is subtracted and angles run counterclockwise from
               // the positive x axis.
               angle+=Math.abs(m_data.getInputData(getCurrentPattern(),i))*360/percentage*Math.PI/180;
               // Line colour alternates between red and green by unit index.
               if (i%2==0) g2.setPaint(red); else g2.setPaint(green);
               LineEndX = (int)(OvalCenterX+Radius*Math.cos(angle));
               LineEndY = (int)(OvalCenterY-Radius*Math.sin(angle));
               
               g2.drawLine(OvalCenterX,OvalCenterY,LineEndX,LineEndY);
               str.delete(0,str.length());
               // Labels number units from 1, while i counts from 0.
               str.append(i+1);
               str.append(": ");
               str.append(m_data.getInputData(getCurrentPattern(),i));

               value = str.toString();
               width = metrics.stringWidth(value);
               
               // The label is placed by the quadrant the line ends in: right of the end point on
               // the right half, left of it by its own width on the left half, above it on the
               // upper half and below it on the lower half. Example: an end straight above the
               // centre matches the first test, so the label goes up and to the right.
               if ((LineEndX>=OvalCenterX)&&(LineEndY<=OvalCenterY)) g2.drawString(value,LineEndX+10,LineEndY-10); 
               else if ((LineEndX<=OvalCenterX)&&(LineEndY<=OvalCenterY)) g2.drawString(value,LineEndX-5-width,LineEndY-10);
               else if ((LineEndX<=OvalCenterX)&&(LineEndY>=OvalCenterY)) g2.drawString(value,LineEndX-5-width,LineEndY+15);
               else if ((LineEndX>=OvalCenterX)&&(LineEndY>=OvalCenterY)) g2.drawString(value,LineEndX+10,LineEndY+15);
           };
	 }
	else {
            g2.drawString(new StringBuffer("OutputPattern ").append(getCurrentPattern()).append(" - selected").toString(),(d.width)/2,(d.height)-20);

            g2.drawOval(StartOvalX1,StartOvalY1,Radius*2,Radius*2);
            g2.drawOval(StartOvalX1,StartOvalY1,Radius*2+1,Radius*2+1);
            // This branch also draws the radius at angle zero, where the first slice starts.
            g2.drawLine(OvalCenterX,OvalCenterY,OvalCenterX+Radius,OvalCenterY);
            for (int i=0;i<m_data.numbOfOutputUnits();i++)
               percentage+=Math.abs(m_data.getOutputData(getCurrentPattern(),i));
            for (int i=0;percentage>0&&i<m_data.numbOfOutputUnits();i++) {                       
               // Same slice arithmetic as in the input branch, applied to the output values.
               angle+= (Math.abs(m_data.getOutputData(getCurrentPattern(),i))*360/percentage)*Math.PI/180;
               if (i%2==0) g2.setPaint(red); else g2.setPaint(green);
               LineEndX = (int)(OvalCenterX+Radius*Math.cos(angle));
               LineEndY = (int)(OvalCenterY-Radius*Math.sin(angle));
               
               g2.drawLine(OvalCenterX,OvalCenterY,LineEndX,LineEndY);
               str.delete(0,str.length());
               str.append(i+1);
               str.append(": ");
               str.append(m_data.getOutputData(getCurrentPattern(),i));

               value = str.toString();
               width = metrics.stringWidth(value);
               
               if ((LineEndX>=OvalCenterX)&&(LineEndY<=OvalCenterY)) g2.drawString(value,LineEndX+10,LineEndY-10); 
               else if ((LineEndX<=OvalCenterX)&&(LineEndY<=OvalCenterY)) g2.drawString(value,LineEndX-5-width,LineEndY-10);
               else if ((LineEndX<=OvalCenterX)&&(LineEndY>=OvalCenterY)) g2.drawString(value,LineEndX-5-width,LineEndY+15);
               else if ((LineEndX>=OvalCenterX)&&(LineEndY>=OvalCenterY)) g2.drawString(value,LineEndX+10,LineEndY+15);
           }; 
        };
    }
}
