/*
 * Draws one pattern of a data holder as a bar chart, with one bar per input or output unit. The
 * left side of a split pane lists an input and/or output row for each pattern. Selecting a row
 * stores that pattern and side and triggers a repaint. paint draws the axes and bars directly on
 * the frame, right of the divider, and scales the bars so the largest absolute value reaches the
 * 100 tick.
 */
package YARB.Viewer.StdViewer;

import YARB.Interfaces.IDataHolder;

import java.awt.BorderLayout;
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
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class YDVBarChartFrame extends JInternalFrame
{
  private IDataHolder m_data;
  private int m_nCurrentPattern;
  private boolean     m_bCurrentIsInput;
  /**
   * Row data for the list: element k is the ListElement shown at list index k, so a selected index
   * maps straight to a pattern and side.
   */
  private Vector m_vListData;
  private String m_strX;
  private String m_strY;

  public YDVBarChartFrame(String strTitle,String strXAxis, String strYAxis)
  {
    super(strTitle,true,true,true,true);
    // initComponents creates splitPane, so it must run before the divider is set. The 120-pixel
    // divider also decides where the chart starts.
    initComponents();
    setSize(500,500);
    splitPane.setDividerLocation(120);
    m_data = null;
    m_nCurrentPattern = 0;
    m_bCurrentIsInput = true;
    m_vListData = null;
    m_strX = strXAxis;
    m_strY = strYAxis;
  }
    private void initComponents()//GEN-BEGIN:initComponents
    {
        splitPane = new JSplitPane();
        patternPane = new JScrollPane();
        jScrollPane1 = new JScrollPane();
        patternList = new JList();
        
        getContentPane().setLayout(new BorderLayout(0,0));
        
        splitPane.setDoubleBuffered(true);
        splitPane.setBackground(java.awt.Color.white);
        splitPane.setOneTouchExpandable(true);
        patternPane.setDoubleBuffered(true);
        patternPane.setOpaque(true);
        patternPane.setBackground(java.awt.Color.white);
        splitPane.setBottomComponent(patternPane);
        
        jScrollPane1.setDoubleBuffered(true);
        jScrollPane1.setOpaque(true);
        patternList.setDoubleBuffered(true);
        patternList.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent evt)
            {
                patternListValueChanged(evt);
            }
        }
        );
        
        jScrollPane1.setViewportView(patternList);
        
        splitPane.setTopComponent(jScrollPane1);
        
        getContentPane().add(splitPane, BorderLayout.CENTER);
        
    }
//GEN-END:initComponents

  private void patternListValueChanged(ListSelectionEvent evt)//GEN-FIRST:event_patternListValueChanged
  {//GEN-HEADEREND:event_patternListValueChanged
    // Events sent while the selection is still changing are skipped, so the chart repaints once
    // per final selection.
    if(evt.getValueIsAdjusting())
      return;
    JList theList = (JList) evt.getSource();
    if (theList.isSelectionEmpty())
    {
      m_nCurrentPattern = 0;
      m_bCurrentIsInput = true;
    }
    else
    {
      int index = theList.getSelectedIndex();
      // A selection made before setDataHolder has built the row data keeps the current choice and
      // skips the repaint.
      if(m_vListData == null) return;

      ListElement e = (ListElement)m_vListData.get(index);
      m_nCurrentPattern =  e.getPattern();
      m_bCurrentIsInput = e.isInput();
    }
    repaint();
  }//GEN-LAST:event_patternListValueChanged

  public void setDataHolder(IDataHolder data)
  {
    m_data = data;
    Repaint();
  }

  /**
   * Rebuilds the list rows rather than painting. For each pattern an input row is added if there
   * are input units, then an output row if there are output units. With 3 patterns and both kinds
   * there are 6 rows, and row 3 is output pattern 1.
   */
  public void Repaint()
  {
    if(m_data==null) return;
    m_vListData = new Vector();
    for(int i=0;i<m_data.numbOfPatterns();i++)
    {
      if(m_data.numbOfInputUnits()>0)
        m_vListData.add(new ListElement(i,
              true,
              ">> Input pattern "+i));
      if(m_data.numbOfOutputUnits()>0)
        m_vListData.add(new ListElement(i,
              false,
              "<< Output pattern "+i));
    }
    patternList.setListData(m_vListData);
  }

  public int getCurrentPattern()
  {
    return m_nCurrentPattern;
  }

  public boolean getCurrentIsInput()
  {
    // Without input units only the output side can be drawn.
    return m_bCurrentIsInput && (m_data == null || m_data.numbOfInputUnits() > 0);
  }

  /**
   * Chart corner: x lies just right of the split divider, and y is three times the frame's top
   * inset.
   */
  private Point getUpperLeftPaintCorner()
  {
    return new Point(splitPane.getDividerLocation()+
                          splitPane.getDividerSize(),
                          getInsets().top*3);
  }

  /**
   * One list row. toString gives the text JList shows, while the pattern index and input flag are
   * what a selection restores.
   */
  private class ListElement
  {
     private int     m_nPattern;
     private boolean m_bInput;
     private String  m_strTitle;

     ListElement(int    nPattern,
                 boolean bInput,
                 String  strTitle)
     {
       m_nPattern = nPattern;
       m_bInput = bInput;
       m_strTitle = strTitle;
     }
     public String toString()
     {
       return m_strTitle;
     }
     int getPattern()
     {
       return m_nPattern;
     }
     boolean isInput()
     {
       return m_bInput;
     }
  }
  /**
   * Paints the chart over the frame after super.paint. The margins are 50 px inside the corner at
   * left and top, 30 px from the right edge and 80 px from the bottom. If any value on the chosen
   * side is negative, the baseline moves up to half the frame height, leaving room for bars below
   * it.
   */
  public void paint(Graphics g)
  {
    super.paint(g);
    Graphics2D g2 = (Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Dimension d = getSize();
    
    Point start = getUpperLeftPaintCorner();
    int LBorder = start.x+50; 
    int RBorder = d.width-30;  
    int TBorder = start.y+50;  
    int BBorder = d.height-80; 
    
    Color red = Color.red;
    Color green = Color.green;
    Color black = Color.black;
    
    int y; 
    float fyvalue; 
    float  percentage; 
    float  maximum; 
    float  fBarWidth; 
    float  fAxesSet;  
    int    xOff, yOff;
    float  deltay_f; 
    
    if (m_data == null) return;
    
    // Only the sign matters here: a single negative value is enough to raise the baseline.
    if(getCurrentIsInput()) 
    {
   		for(int i=0;i<m_data.numbOfInputUnits();i++)
    	{
   			fAxesSet=m_data.getInputData(getCurrentPattern(), i); 
   			if(fAxesSet<0.)
   			{
   				BBorder = d.height/2;
   			}
    	}
    }
    else 
    {
    	for(int i=0;i<m_data.numbOfOutputUnits();i++)
    	{
    		fAxesSet=m_data.getOutputData(getCurrentPattern(), i); 
    		if(fAxesSet<0.)
    		{
    			BBorder = d.height/2;
    		 }
    	 }
     }
     
    g2.drawLine(LBorder,    BBorder,        RBorder,        BBorder ); 
    g2.drawLine(LBorder,    d.height-80,    LBorder,        TBorder+0);
    g2.drawLine(RBorder,    BBorder,        RBorder-8,      BBorder-5);
    g2.drawLine(RBorder,    BBorder,        RBorder-8,      BBorder+5);
    g2.drawLine(LBorder+0,  TBorder+0,      LBorder-5,      TBorder+8);
    g2.drawLine(LBorder+0,  TBorder+0,      LBorder+5,      TBorder+8);
    g2.drawString("Result [%]", LBorder-20, TBorder-16); 
    g2.drawString(m_strY, LBorder-30, TBorder-3);
    
    
    
    // The subtraction is integer, so the step is truncated. With TBorder 80 and BBorder 420 it is
    // (420-80-50)/10 = 29, so the 100 tick sits at y 130.
    deltay_f = ((BBorder-TBorder-50)/10); //space between 2 values on the axis 
    
    int deltay = (int) deltay_f;  
    int temp=0; 
    
    for(int i=1;i<11;i++)
    {  y=BBorder-(i*deltay);        
    	g2.drawLine(LBorder-2, y, LBorder+2, y); 
    	if (i==5) g2.drawString("50", LBorder-30, y+5);          
    	if (i==10)
    	{ g2.drawString("100", LBorder-30, y+5);
    	  temp = y;
    	 }
    }
    
    if (BBorder==(d.height/2))    // rysowanie wartosci ujemnych
    {
    	for(int i=1;i<11;i++)
    	{ y=BBorder+(i*deltay); 
    		g2.drawLine(LBorder-2, y, LBorder+2, y);
    		if (i==5) g2.drawString("-50", LBorder-30, y+5);          
    		if (i==10) g2.drawString("-100", LBorder-30, y+5);
    	}
    }
    
    // Pixel height of the 100 tick above the baseline (290 in the example above); the bar for the
    // largest absolute value gets this height.
    percentage= BBorder - temp;
   
    // If every value is zero, maximum stays 0, scaling is skipped and fyvalue keeps 0, so all bars
    // have zero height.
    maximum=0;
    fyvalue=0;
    // Bar slot of 50 px, shrunk to the tick spacing when units lie closer than that.
    fBarWidth = 50;
   
    xOff = LBorder;
    yOff = BBorder; 
   
    FontMetrics metrics = g2.getFontMetrics();
   
    // getCurrentIsInput is true only with at least one input unit, so the division by the input
    // unit count below never sees zero.
    if(getCurrentIsInput())
    { 
       g2.drawString("Input Units", RBorder-50,BBorder+35); 
       int width = metrics.stringWidth(m_strX);
    	 g2.drawString(m_strX,
                  RBorder-width,
                  BBorder+48);   
       g2.drawString("InputPattern "+getCurrentPattern()+" - selected", 
                         d.width/2, d.height-20);
       // Integer division: with LBorder 180 and RBorder 470, 4 units give (470-180-20)/4 = 67 px
       // and keep the 50 px slot, while 8 units give 33 px and a 33 px slot.
       float deltax_f = ((RBorder-LBorder-20)/m_data.numbOfInputUnits());  //space between 2 values on the axis
       
       int deltax = (int) deltax_f;  
       if(deltax < 50)
			   fBarWidth = (float) deltax;
			 
       for(int i=0;i<m_data.numbOfInputUnits();i++)
       { 
         y = ((i+ 1) * deltax);
       	 g2.drawLine(xOff + y, yOff + 2, xOff + y, yOff - 2);  
       	 g2.drawString(""+i, xOff - 3 + y, yOff + 20) ;      
       	            
       	 if (Math.abs(m_data.getInputData(getCurrentPattern(),i)) >= maximum)
         {
            		maximum = Math.abs(m_data.getInputData(getCurrentPattern(),i)); 
         }
       }
        
       for (int i = 0; i < m_data.numbOfInputUnits(); i++) //repeat for every input unit
       {
       	// A bar starts a third of the slot left of its tick and is two thirds of the slot wide;
       	// with a 50 px slot that is tick - 16 and width 33.
       	int x1 = xOff + (i + 1) * deltax - (int)(fBarWidth / 3.0f);
       	int y1 = BBorder; 
       	int x2 = (int)(2.0f * fBarWidth / 3.0f);
       	g2.setPaint(green); 
       	 
       	// Values 0.5, -1 and 0.25 with percentage 290 give 145, -290 and 72.5 px.
       	if (maximum != 0)
       	   fyvalue = (m_data.getInputData(getCurrentPattern(),i) * percentage) / maximum;  
       	int y2 = Math.abs((int)fyvalue); 
       	 
       	// Negative bars hang down from the baseline with height |fyvalue|, and their value is
       	// printed 15 px below the bar's end. Positive bars rise from the baseline, with the value
       	// printed 5 px above the top.
       	if (fyvalue < 0)
       	{  g2.fillRect(x1,y1,x2,y2); //draw rectangle
           g2.setPaint(black); 
           g2.drawRect(x1,y1,x2,y2); 
       	   g2.setPaint(red);   
       	   g2.drawString("" + m_data.getInputData(getCurrentPattern(),i),xOff + (i + 1) * deltax - 5, (int) (BBorder  - fyvalue) + 15);
       	}
       	else 
       	{
       	  g2.fillRect(x1, (int) (BBorder - fyvalue), x2, (int) fyvalue);
       		g2.setPaint(black); 
       		g2.drawRect(x1, (int) (BBorder - fyvalue), x2, (int) fyvalue);  
       		g2.setPaint(red);   
       		g2.drawString("" + m_data.getInputData(getCurrentPattern(),i),xOff + (i + 1) * deltax - 5, (int) (BBorder-fyvalue) - 5);
       	 }
     	}
     }  
     else //output units 
     {
   		g2.drawString("Output Units", RBorder-50,BBorder+35); 
   		int width = metrics.stringWidth(m_strX);
    	g2.drawString(m_strX,
                  RBorder-width,
                  BBorder+48);   
     		
   		g2.drawString("OutputPattern "+getCurrentPattern()+" - selected",
              d.width/2, d.height-20);
        
   		// Integer spacing per output unit, as on the input side; it also sets the bar slot.
   		int deltax_f = ((RBorder-LBorder-20)/m_data.numbOfOutputUnits()); //space between 2 values on the axis 
   		int deltax = (int) deltax_f; 
         
   		if (deltax < 50)
   		  	fBarWidth = (float) deltax;
      		       
   		for (int i=0;i<m_data.numbOfOutputUnits();i++)
   		{ 
   	 	 	y = (i + 1) * deltax;
   	 	 	g2.drawLine(xOff + y, yOff + 2, xOff + y, yOff - 2); 
   	 	 	g2.drawString("" + i, xOff - 3 + y, yOff +  20) ;      
   		}
         
   		for (int i = 0; i < m_data.numbOfOutputUnits(); i++) //wykonaj dla kazdej jednostki wyjsciowej
   		{
   	  		if (Math.abs(m_data.getOutputData(getCurrentPattern(),i))>maximum) 
         		{
            			maximum = Math.abs(m_data.getOutputData(getCurrentPattern(),i)); 
         		}
      		 }
      		       
   		for (int i = 0; i < m_data.numbOfOutputUnits(); i++) //wykonaj dla kazdej jednostki wyjsciowej
   		{
   			int x1 = xOff + (i + 1) * deltax - (int)(fBarWidth / 3.0f);
   			int y1 = BBorder; 
   			int x2 = (int)(2.0f * fBarWidth / 3.0f);
   			g2.setPaint(green); 
   				 
   			if (maximum != 0)
      			fyvalue = (m_data.getOutputData(getCurrentPattern(),i) * percentage) / maximum;  
   			int y2 = Math.abs((int)fyvalue); 
       	 
   			if (fyvalue < 0)
   			{ 
   				g2.fillRect(x1,y1,x2,y2); //draw rectangle for a unit
   				g2.setPaint(black); 
      	  		g2.drawRect(x1,y1,x2,y2); 
       			g2.setPaint(red);   
       			g2.drawString("" + m_data.getOutputData(getCurrentPattern(),i),xOff + (i + 1) * deltax - 5, (int) (BBorder  - fyvalue) + 15);
       		}
       		else 
       		{ 
       			g2.fillRect(x1, (int) (BBorder - fyvalue), x2, (int) fyvalue);
      	 		g2.setPaint(black); 
       			g2.drawRect(x1, (int) (BBorder - fyvalue), x2, (int) fyvalue);  
       			g2.setPaint(red);   
       			g2.drawString("" + m_data.getOutputData(getCurrentPattern(),i),xOff + (i + 1) * deltax - 5, (int) (BBorder-fyvalue) - 5);
       		}
       }
    }
	}

    // Variables declaration
    private JSplitPane splitPane;
    /**
     * Right pane of the split. It stays empty, and the chart drawn by paint lies over this area.
     */
    private JScrollPane patternPane;
    private JScrollPane jScrollPane1;
    private JList patternList;
    // End of variables declaration//GEN-END:variables
  
}
