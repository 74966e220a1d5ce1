/*
 * Shows one pattern of a data holder as a point-and-line chart inside an internal frame: a pattern
 * list on the left of a split pane and the chart painted over the right side. setDataHolder stores
 * the data and calls Repaint, which builds the list entries. Picking an entry updates the current
 * pattern and input/output side and asks Swing to repaint. paint then reads that state through
 * getCurrentPattern and getCurrentIsInput, scaling every value of the chosen side to a percentage
 * of its largest absolute value.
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

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*************************************************************************
 *  class YDVLineChartFrame
 *************************************************************************/
public class YDVLineChartFrame extends JInternalFrame
{
  ////////////////////////////////////////////////////////////////////
  //  Object data
  ////////////////////////////////////////////////////////////////////
  private IDataHolder m_data;
  /**
   * Pattern index and side (input or output) that paint draws; the list selection sets them.
   */
  private int m_nCurrentPattern;
  private boolean m_bCurrentIsInput;
  /**
   * ListElement objects in the same order as the JList rows, so a selected row index maps straight
   * into this vector.
   */
  private java.util.Vector  m_vListData;
  private String            m_strX;
  private String            m_strY;
  private javax.swing.JSplitPane splitPane;
  private javax.swing.JScrollPane patternPane;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JList patternList;

  ////////////////////////////////////////////////////////////////////
  //  Constructor.
  ////////////////////////////////////////////////////////////////////
  public YDVLineChartFrame( String strTitle, String strX, String strY)
  {
    // Title, then resizable, closable, maximizable and iconifiable all enabled.
    super ( strTitle, true, true, true, true );
    initComponents();
    setSize( 500, 500 );
    // The divider position also fixes where the chart starts, because getUpperLeftPaintCorner
    // measures from it.
    splitPane.setDividerLocation( 120 );

    // Until the user picks an entry, paint draws pattern 0 on the input side.
    m_data = null;                              // no loaded data
    m_nCurrentPattern = 0;                      // selected pattern
    m_bCurrentIsInput = true;                   // show input units instead output
    m_vListData = null;

    m_strX = strX;
    m_strY = strY;
  }


  ////////////////////////////////////////////////////////////////////
  //  Create content of the frame
  ////////////////////////////////////////////////////////////////////
  private void initComponents()
  {
    splitPane = new JSplitPane();
    patternPane = new JScrollPane();
    jScrollPane1 = new JScrollPane();
    patternList = new JList();

    getContentPane().setLayout( new BorderLayout() );
    splitPane.setDoubleBuffered( true );
    splitPane.setBackground( Color.white );
    splitPane.setOneTouchExpandable( true );
    patternPane.setDoubleBuffered( true );
    patternPane.setOpaque( true );
    patternPane.setBackground( Color.white );
    splitPane.setRightComponent( patternPane );
    jScrollPane1.setDoubleBuffered( true );
    jScrollPane1.setOpaque( true );
    patternList.setDoubleBuffered( true );
    // Every selection change goes through patternListValueChanged, which records the choice and
    // triggers a repaint.
    patternList.addListSelectionListener( new ListSelectionListener()
    {
      public void valueChanged( ListSelectionEvent evt )
      {
        patternListValueChanged( evt );
      }
    } );

    jScrollPane1.setViewportView( patternList );
    splitPane.setLeftComponent( jScrollPane1 );
    getContentPane().add( splitPane, BorderLayout.CENTER );
  }


  ////////////////////////////////////////////////////////////////////
  //  Method declarations
  ////////////////////////////////////////////////////////////////////
  // Bei Änderungen der Auswahl das Bild neu malen ...
  private void patternListValueChanged( ListSelectionEvent evt )
  {
    JList            theList;
    int              index;
    ListElement      e;

    // Skips the intermediate events of a selection still in progress, so state and repaint follow
    // only the final choice.
    if ( evt.getValueIsAdjusting() == true )
      return;

    theList = ( JList ) evt.getSource();
    // With nothing selected the chart falls back to the default pattern 0, input side.
    if ( theList.isSelectionEmpty() == true )
    {
      m_nCurrentPattern = 0;
      m_bCurrentIsInput = true;
    }
    else
    {
      index = theList.getSelectedIndex();

      // The list may receive a selection before Repaint has built the element vector; nothing is
      // changed then.
      if ( m_vListData == null )
        return;

      e = ( ListElement ) m_vListData.get( index );
      m_nCurrentPattern = e.getPattern();
      m_bCurrentIsInput = e.isInput();
    }

    // Swing's repaint(), which schedules paint(); it is not the list-building Repaint() method
    // below.
    repaint();
  }

  public void setDataHolder ( IDataHolder data )
  {
    m_data = data;
    Repaint();
  }

  /**
   * Rebuilds only the list entries, not the chart; it returns at once when no data holder is set.
   */
  public void Repaint()
  {
    if ( m_data == null )           return;

    // Texte für Listbox erzeugen
    m_vListData = new java.util.Vector();
    // Two patterns with both input and output units give four rows: ">> Input pattern 0", "<<
    // Output pattern 0", ">> Input pattern 1", "<< Output pattern 1"; a side with zero units adds
    // no rows.
    for ( int i=0; i<m_data.numbOfPatterns(); i++ )
    {
      if ( m_data.numbOfInputUnits() > 0 )
        m_vListData.add ( new ListElement( i, true,  ">> Input pattern " + i ));
      if ( m_data.numbOfOutputUnits() > 0 )
        m_vListData.add ( new ListElement( i, false, "<< Output pattern " + i ));
    }
    patternList.setListData( m_vListData );
  }

  public int getCurrentPattern()
  {
    return ( m_nCurrentPattern );
  }

  /**
   * Falls back to the output side when the data has no input units, so paint never walks an empty
   * input side.
   */
  public boolean getCurrentIsInput()
  {
    // Without input units only the output side can be drawn.
    return ( m_bCurrentIsInput && ( m_data == null || m_data.numbOfInputUnits() > 0 ) );
  }

  ////////////////////////////////////////////////////////////////////
  //  Support functions and subclasses (like private classes)
  ////////////////////////////////////////////////////////////////////

  // returns upper left corner of the painting area as window coordinates
  private Point getUpperLeftPaintCorner()
  {
    // x lies just right of the divider; y is three times the frame's top inset, leaving room below
    // the title bar.
    return ( new Point( splitPane.getDividerLocation() + splitPane.getDividerSize(), getInsets().top * 3 ) );
  }

  // class for handling the list elements
  private class ListElement
  {
    // local data
    private int     m_nPattern;
    private boolean m_bInput;
    private String  m_strTitle;

    // constructor
    ListElement ( int nPattern, boolean bInput, String strTitle )
    {
      m_nPattern = nPattern;
      m_bInput = bInput;
      m_strTitle = strTitle;
    }

    // return title of this element
    public String toString()
    {
      // JList's default renderer shows this text as the row label.
      return ( m_strTitle );
    }

    // return pattern number
    int getPattern()
    {
      return ( m_nPattern );
    }

    // is Input element ?
    boolean isInput()
    {
      return ( m_bInput );
    }
  }

  ////////////////////////////////////////////////////////////////////
  //  Painting engine
  ////////////////////////////////////////////////////////////////////
  public void paint( Graphics g )
  {
    int LBorder;        // x position of left border
    int BBorder;        // y position of bottom border
    int TBorder;        // y position of top border
    int RBorder;        // x position of right border

    FontMetrics metrics;
    Graphics2D  g2 = (Graphics2D) g;
    Dimension   d = getSize();
    Point       start = getUpperLeftPaintCorner();

    // The child components are painted first, so the chart is drawn on top of them.
    super.paint( g );

    g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON );

    // calculate local boundaries
    LBorder = start.x + 50;
    // With a 500x500 frame the x-axis ends at x=470 and sits at y=420 unless negative values move
    // it.
    RBorder = d.width - 30;
    TBorder = start.y + 50;
    BBorder = d.height - 80;

    // Farben für Punktliniendarstellung
    Color red=Color.red;
    Color green=Color.green;
    Color black=Color.black;

    // check for data
    if ( m_data == null )
      return;

    // Überprüfen, ob Data nur positive Elemente enthält
    float fAxesSet;
    // Any negative value on the drawn side moves the x-axis to mid-height so the negative half of
    // the chart fits below it.
    if ( getCurrentIsInput() == true )
    {
      for ( int i=0; i<m_data.numbOfInputUnits(); i++ )
      {
        fAxesSet = m_data.getInputData ( getCurrentPattern(), i );
        if ( fAxesSet < 0.0 )
          BBorder = d.height/2;
      }
    }
    else
    {
      for ( int i=0; i<m_data.numbOfOutputUnits(); i++ )
      {
        fAxesSet = m_data.getOutputData ( getCurrentPattern(), i );
        if ( fAxesSet < 0.0 )
          BBorder = d.height/2;
      }
    }

    /*********************************************************************/
    /**                  Darstellung eines                              **/
    /**           kartesischen x,y,-Koordinatenkreuzes                  **/
    /*********************************************************************/
    g2.drawLine(LBorder,BBorder,RBorder,BBorder);                       // x-Achse
    // The y-axis always runs from height-80 up to TBorder, so it also spans the negative half when
    // BBorder has moved to the middle.
    g2.drawLine(LBorder,d.height-80,LBorder,TBorder);                   // y-Achse

    // Pfeildarstellung
    g2.drawLine(RBorder,BBorder,RBorder-8,BBorder-5);                   // x-Achse oben
    g2.drawLine(RBorder,BBorder,RBorder-8,BBorder+5);                   // x-Achse unten
    g2.drawLine(LBorder,TBorder,LBorder-5,TBorder+8);                   // y-Achse links
    g2.drawLine(LBorder,TBorder,LBorder+5,TBorder+8);                   // y-Achse rechts

    // Achsendarstellung
    g2.drawString("Result [%]" ,LBorder-20,TBorder-16);                 // Text y-Achse
    g2.drawString( m_strY,LBorder-30,TBorder-3);
    // Einteilungen auf x-Achse und y-Achse werden dargestellt 

    /**         positive y-Achse und Beschriftung                      **/
    int deltay,temp=0;
    // Ten ticks fill the span minus 50 pixels; e.g. BBorder 420 and TBorder 90 give (420-90-50)/10
    // = 28 pixels per 10%, with integer truncation.
    deltay=(int)((BBorder-TBorder-50)/10);
    for(int i=1;i<11;i++)
    {
      g2.drawLine(LBorder-2,BBorder-i*deltay,LBorder+2,BBorder-i*deltay);
      if(i==5){g2.drawString("50",LBorder-30,BBorder-i*deltay+5);}    
      if(i==10){g2.drawString("100",LBorder-30,BBorder-i*deltay+5);
                // temp keeps the screen y of the 100% tick, used below for scaling.
                temp=BBorder-i*deltay;}
    }

    // True only when the negative check above moved the axis to the middle.
    if ( BBorder == d.height/2 )
    {
      /**         negative y-Achse und Beschriftung                      **/
      for(int i=1;i<11;i++)
      {
        g2.drawLine(LBorder-2,BBorder+i*deltay,LBorder+2,BBorder+i*deltay);
        if(i==5){g2.drawString("-50",LBorder-30,BBorder+i*deltay+5);}
        if(i==10){g2.drawString("-100",LBorder-30,BBorder+i*deltay+5);
                  // This yields the same y as the positive loop, so temp and the scale below stay
                  // unchanged.
                  temp=BBorder-i*deltay;}
      }
    }

    // dargestellte y-Achse entspricht jeweils 100%
    float percentage = BBorder - temp;

    /*********************************************************************/
    /**    Punktliniendarstellung nimmt definierte Parameter auf        **/
    /*********************************************************************/
    float maximum=0;
    float fyvalue=0;
    // The first connecting line starts at the axis origin.
    int temp_x=LBorder,temp_y=BBorder,x,y;
    metrics=g2.getFontMetrics();                                        // Fontmetrik definiert; für Textlänge

    if ( getCurrentIsInput() == true )
    {
      // Beschriftung der x-Achse und Name des ausgewählten InputPattern
      g2.drawString("Input Units",RBorder-50,BBorder+35);
      int width=metrics.stringWidth( m_strX );
      g2.drawString( m_strX,RBorder-width,BBorder+48);
      g2.drawString("InputPattern "+getCurrentPattern()+" - selected",d.width/2,d.height-20);

      float deltax_f;
      int deltax,xOff,yOff;

      xOff=LBorder;yOff=BBorder;
      // Both operands are int, so the division truncates before the float store: a 300-pixel axis
      // with 4 units gives (300-20)/4 = 70, ticks at +70, +140, +210, +280.
      deltax_f=(RBorder-LBorder-20)/m_data.numbOfInputUnits();
      deltax=(int)deltax_f;
      for(int i=0;i<m_data.numbOfInputUnits();i++)
      {
        x=xOff+(i+1)*deltax;
        g2.drawLine(x,yOff+2,x,yOff-2);
        g2.drawString(""+i,x-3,yOff+20);
        // Überprüfen des maximalen Wertes im ausgewählten Pattern
        if(java.lang.Math.abs(m_data.getInputData(getCurrentPattern(),i))>=maximum)
          maximum=java.lang.Math.abs(m_data.getInputData(getCurrentPattern(),i));
      }

      for(int i=0;i<m_data.numbOfInputUnits();i++)
      {
        x=xOff+(i+1)*deltax;
        g2.setPaint(red);

        // in fyvalue wird der entsprechende Koordinatenpunkt festgelegt
        if(maximum!=0)
        {
          // Example: maximum 2.0, value -1.0 and percentage 280 give -140, so the point lands 140
          // pixels below the axis.
          fyvalue=m_data.getInputData(getCurrentPattern(),i)*percentage/maximum;
        }
        // Screen y grows downward, so positive values are subtracted from the axis y.
        y=(int)(BBorder-fyvalue);
        g2.fillOval(x-2,y-2,5,5);
        g2.setPaint(green);
        // Joins the previous point to this one, drawn a pixel or two higher than the dot centres.
        g2.drawLine(temp_x,temp_y-1,x,y-2);
        temp_x=x;
        temp_y=y;

        g2.setPaint(black);
        // Prints the raw value just above and left of its point.
        g2.drawString(""+m_data.getInputData(getCurrentPattern(),i),x-5,y-5);
      }
    }
    else
    {
      /**          x-Achsenbeschriftung wird definiert                  **/
      g2.drawString("Output Units",RBorder-50,BBorder+35);
      int width=metrics.stringWidth( m_strX );
      g2.drawString(m_strX,RBorder-width,BBorder+48);

      /**   Name des ausgewählten Pattern wird ausgegeben               **/
      g2.drawString("OutputPattern "+getCurrentPattern()+" - selected",d.width/2,d.height-20);

      // Integer arithmetic here too: (RBorder-LBorder-20) divided by the number of output units,
      // truncated.
      int deltax_f;
      int deltax,xOff,yOff;
      xOff=LBorder;yOff=BBorder;

      // die einzelnen Koordinatenpunkte werden festgelegt
      deltax_f=(RBorder-LBorder-20)/m_data.numbOfOutputUnits();
      deltax=deltax_f;

      /**  die x-Achse wird beschriftet und anhand des x-Werts werden    **/
      /**  die Linienpunkte dargestellt, gleichzeitig wird das  Maximum  **/
      /**  abgefragt, welches für %-Darstellung notwendig ist            **/

      for(int i=0;i<m_data.numbOfOutputUnits();i++)
      {
        x=xOff+(i+1)*deltax;
        g2.drawLine(x,yOff+2,x,yOff-2);
        g2.drawString(""+i,x-3,yOff+20);

        // Überprüfen des maximalen Wertes im ausgewählten Pattern
        if(java.lang.Math.abs(m_data.getOutputData(getCurrentPattern(),i))>=maximum)
          maximum=java.lang.Math.abs(m_data.getOutputData(getCurrentPattern(),i));
      }

      for(int i=0;i<m_data.numbOfOutputUnits();i++)
      {
        x=xOff+(i+1)*deltax;
        g2.setPaint(red);
        // in fyvalue wird der entsprechende Koordinatenpunkt festgelegt
        if(maximum!=0)
        {
          // Same percentage scaling as the input side, against the output maximum.
          fyvalue=m_data.getOutputData(getCurrentPattern(),i)*percentage/maximum;
        }
        y=(int)(BBorder-fyvalue);
        g2.fillOval(x-2,y-2,5,5);
        g2.setPaint(green);
        g2.drawLine(temp_x,temp_y-1,x,y-2);
        // Current point becomes the start of the next connecting line.
        temp_x=x;temp_y=y;

        g2.setPaint(black);
        g2.drawString(""+m_data.getOutputData(getCurrentPattern(),i),x-5,y-5);
      }
    }
  }
}
