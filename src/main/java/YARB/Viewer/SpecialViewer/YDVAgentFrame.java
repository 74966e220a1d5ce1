/*
 * Plots two-dimensional patterns from a data holder: input units 0 and 1 give a point's x and y,
 * and output unit 0 picks one of four arrow icons drawn at that point. The constructor loads the
 * icons and stores the titles and tick ratio, and setDataHolder only stores the data. All drawing
 * happens in paint, which recomputes the layout from the current frame size on each repaint. If
 * any input is negative, the axes are centered and ticks and labels are mirrored on the negative
 * side.
 */
package YARB.Viewer.SpecialViewer;

import YARB.Interfaces.IDataHolder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;

/**
 * Shows how an agent searches for specified input/output pairs in a 2-dimensional space
*/
public class YDVAgentFrame extends javax.swing.JInternalFrame
{
    private IDataHolder m_data;
    
    // current viewing properties
    private int m_nCurrentPattern;
    private boolean m_bCurrentIsInput;
    /**
     * paint maps output values near 0, 1, 2 and 3 to Left, Up, Right and Down respectively.
     */
    ImageIcon m_Left;
    ImageIcon m_Right;
    ImageIcon m_Up;
    ImageIcon m_Down;
    
    private String m_strX;
    private String m_strY;
    private String m_title;
    private String m_ratio;
    
    /**
     * Creates a new YDVAgentFrame
     * @param strTitle the title of the frame
     * @param strX the title of the x axis
     * @param strY the title of the y axis
     * @param ViewerTitle the title of the viewer
     * @param Ratio the ratio of the Axis Partition
     */
    public YDVAgentFrame(String strTitle, String strX, String strY, String ViewerTitle, String Ratio)
    {
        super(strTitle,true,true,true,true);
        
        this.initComponents();
        this.setSize(500,500);
        
        m_Left=new ImageIcon(this.getClass().getResource("/YARB/images/AgentExample/Left.gif"));
        m_Right=new ImageIcon(this.getClass().getResource("/YARB/images/AgentExample/Right.gif"));
        m_Up=new ImageIcon(this.getClass().getResource("/YARB/images/AgentExample/Up.gif"));
        m_Down=new ImageIcon(this.getClass().getResource("/YARB/images/AgentExample/Down.gif"));
        
        m_data=null;
        
        m_strX=strX;
        m_strY=strY;
        m_title=ViewerTitle;
        m_ratio=Ratio;
    }
    
    /** This method is called from within the constructor to
    * initialize the form.
    */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        scrollPane = new javax.swing.JScrollPane();
        pane = new javax.swing.JPanel();

        getContentPane().setLayout(new java.awt.BorderLayout());

        setDoubleBuffered(true);
        setBackground(java.awt.Color.white);
        setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        setForeground(java.awt.Color.white);
        scrollPane.setDoubleBuffered(true);
        scrollPane.setOpaque(true);
        scrollPane.setBackground(java.awt.Color.white);
        scrollPane.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        scrollPane.setViewportView(pane);

        getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents
    
    /**
     * Sets the new data holder
     * @param data The new data to display
     */
    public void setDataHolder(IDataHolder data)
    {
        
        
        // No repaint is requested here; the new data shows up on the frame's next paint.
        m_data=data;
    }
    
    /** This is the main paint method */
    public void paint(java.awt.Graphics g)
    {
        // The frame and its empty panel are painted first, and everything below is drawn over them
        // in frame coordinates.
        super.paint(g);
        Graphics2D g2 = (Graphics2D)g;
        Dimension d=this.getSize();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        
        
        if (m_data==null)
            return;
        
        Color black = Color.black;
        int Ratio;
        try
        {
            // Non-numeric text such as "abc" becomes 1, giving one tick per axis half.
            Ratio = Integer.parseInt(m_ratio);
        }
        catch(NumberFormatException e)
        {
            Ratio = 1;
        }
        // the axis partition divides by the ratio
        if (Ratio < 1)
            Ratio = 1;
        
        // count is set to 1 if any pattern has a negative x or y input, which selects the centered
        // layout below.
        int count = 0;
        for(int i = 0; i<m_data.numbOfPatterns(); i++)
        {
            float fAxisSetX = m_data.getInputData(i,0);
            if(fAxisSetX<0)
                count = 1;
            
            float fAxisSetY = m_data.getInputData(i,1);
            if(fAxisSetY<0)
                count = 1;
        }
        
        
        // XAxis is the x position of the vertical axis and YAxis the y position of the horizontal
        // one; on a 500x500 frame the origin is (40, 460), the x axis runs to 460 and the y axis
        // spans 90 to 465.
        int XAxis = 40;
        int YAxis = d.height-40;
        int StartX = 40;
        int StartY = 90;
        int EndX = d.width-40;
        int EndY = d.height-35;
        if(count>0)
        {
            // In the centered layout on 500x500 the origin moves to (250, 280), 30 px below the
            // middle.
            XAxis = d.width/2;
            YAxis = d.height/2+30;
            StartX = 40;
            StartY = 90;
            EndX = d.width-40;
            EndY = d.height-30;
        }
        
        
        // Unless there are at least two input units and one output unit, only the frame is drawn,
        // and the message is printed again on every repaint.
        if(m_data.numbOfInputUnits()<2)
        {
            System.out.println("Number of Inputunits too small: Minimum 2!");
            return;
        }
        else if(m_data.numbOfOutputUnits()<1)
        {
            System.out.println("Number of Outputunits too small: Minimum 1!");
            return;
        }
        
        g2.setPaint(black);
        Font bigFont = new Font("Arial",Font.ITALIC, +25);
        Font smallFont = new Font("Arial",Font.PLAIN, +10);
        
        g2.setFont(bigFont);
        FontMetrics bFont = g2.getFontMetrics();
        bFont.stringWidth(m_title);
        g2.drawString(m_title,30,60);
        
        g2.setFont(smallFont);
        FontMetrics sFont = g2.getFontMetrics();
        int widthX = sFont.stringWidth(m_strX);
        int widthY = sFont.stringWidth(m_strY);
        // In the centered layout the y title is centered over the vertical axis; otherwise it sits
        // near the left edge, 15 px above the axis top.
        if(count>0)
            g2.drawString(m_strY,XAxis-(widthY/2),StartY-15);
        else
            g2.drawString(m_strY,10,StartY-15);
        g2.drawString(m_strX,d.width-widthX-15,YAxis+25);
        
        
        g2.drawLine(StartX,YAxis,EndX,YAxis);
        g2.drawLine(XAxis,StartY,XAxis,EndY);
        
        
        g2.drawLine(EndX,YAxis,EndX-8,YAxis-5);
        g2.drawLine(EndX,YAxis,EndX-8,YAxis+5);
        g2.drawLine(XAxis,StartY,XAxis-5,StartY+8);
        g2.drawLine(XAxis,StartY,XAxis+5,StartY+8);
        
        // Tick spacing keeps 20 px free before each arrow tip: in the default 500x500 layout with
        // ratio 10, (460-90-20)/10 = 35 px on y and (460-40-20)/10 = 40 px on x, with integer
        // division dropping any remainder.
        int ldeltay = (YAxis-StartY-20)/Ratio;
        int ldeltax = (EndX-XAxis-20)/Ratio;
        int ti = 0;
        
        
        // After this loop ti equals Ratio, so the pixel distance of the last tick (for example
        // 10*40 = 400 on x) becomes the length that the maximum value maps to.
        for(int i = 1; i<Ratio+1; i++)
        {
            g2.drawLine(XAxis-4,YAxis-i*ldeltay,XAxis+4,YAxis-i*ldeltay);
            g2.drawLine(XAxis+i*ldeltax,YAxis-4,XAxis+i*ldeltax,YAxis+4);
            ti=i;
            
        }
        if(count>0)
            for(int i = 1; i<Ratio+1; i++)
            {
                g2.drawLine(XAxis-4,YAxis+i*ldeltay,XAxis+4,YAxis+i*ldeltay);
                g2.drawLine(XAxis-i*ldeltax,YAxis-4,XAxis-i*ldeltax,YAxis+4);
                
                
            }
        
        
        // The maxima are the largest absolute values and the NegMax values the most negative ones,
        // all starting at 0. Tick i is labelled max*i/Ratio, so a maximum of 5 with ratio 10 gives
        // 0.5, 1.0, ..., 5.0, and -max*i/Ratio on the negative side, the scale the points use.
        float MaximumX = 0;
        float MaximumY = 0;
        float NegMaxX = 0;
        float NegMaxY = 0;
        int PercentageX = ti*ldeltax;
        int PercentageY = ti*ldeltay;
        
        for (int i = 0; i<m_data.numbOfPatterns(); i++)
        {
            if(Math.abs(m_data.getInputData(i, 0 ))>= MaximumX)
                MaximumX = Math.abs(m_data.getInputData(i, 0 ));
            
            if(m_data.getInputData(i, 0 )<= NegMaxX)
                NegMaxX = m_data.getInputData(i, 0 );
            
            if(Math.abs(m_data.getInputData(i, 1 ))>= MaximumY)
                MaximumY = Math.abs(m_data.getInputData(i, 1 ));
            
            if(m_data.getInputData(i, 1 )<= NegMaxY)
                NegMaxY = m_data.getInputData(i, 1 );
        }
        
        //Beschriften
        for(int i=1; i<Ratio+1;i++)
        {
            // Labels use the default float text, such as "0.5", with y labels 10 px right of the
            // axis and x labels 15 px below it.
            g2.drawString(""+((MaximumY*i)/Ratio),XAxis+10,YAxis-i*ldeltay+5);
            g2.drawString(""+((MaximumX*i)/Ratio),XAxis+i*ldeltax-5,YAxis+15);
        }
        if(count>0)
            for(int i=1; i<Ratio+1;i++)
            {
                g2.drawString(""+((-MaximumY*i)/Ratio),XAxis+10,YAxis+i*ldeltay+5);
                g2.drawString(""+((-MaximumX*i)/Ratio),XAxis-i*ldeltax-5,YAxis+15);
                
            }
        
        
        
        for (int i = 0; i<m_data.numbOfPatterns(); i++)
        {
            // A value equal to the maximum lands on the last tick: with MaximumX 5 and PercentageX
            // 400, an input of 2.5 maps to 200 px. If every x input is 0, MaximumX stays 0, 0/0
            // gives NaN, and the int cast yields 0.
            int x = (int)(m_data.getInputData(i, 0 )*PercentageX/MaximumX);
            int y = (int)(m_data.getInputData(i, 1 )*PercentageY/MaximumY);
            
            // The icon's top-left corner is shifted 4 px from the point, and y is subtracted
            // because screen y grows downward.
            int xval = XAxis+x-4;
            int yval = YAxis-y-4;
            
            float pic = m_data.getOutputData(i,0);
            // The output is bucketed by open intervals around 0 to 3, so values of exactly 0.5,
            // 1.5, 2.5 or 3.5, and values outside -0.5 to 3.5, draw no icon.
            if(pic>-0.5&&pic<0.5)
                m_Left.paintIcon(pane,g,xval,yval);
            else if(pic>0.5&&pic<1.5)
                m_Up.paintIcon(pane,g,xval,yval);
            else if(pic>1.5&&pic<2.5)
                m_Right.paintIcon(pane,g,xval,yval);
            else if(pic>2.5&&pic<3.5)
                m_Down.paintIcon(pane,g,xval,yval);
            
        }
    }
    
    
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JPanel pane;
    // End of variables declaration//GEN-END:variables
    
    
}
