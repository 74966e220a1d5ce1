package YARB.Viewer;

import YARB.Interfaces.IDataHolder;

import java.awt.Point;
import java.util.Vector;

import javax.swing.JList;

/**
 * Shows the given DataHolder in a textual and designer like format
*/
public class YDVDummyFrame extends javax.swing.JInternalFrame
{
    private IDataHolder m_data;
    
    // current viewing properties
    private int m_nCurrentPattern;
    private boolean m_bCurrentIsInput;
    
    /**
     * Holds one element per list row, in the same order as the rows. The list is given this vector
     * itself, so a row index is also an index into it.
     */
    private Vector m_vListData;
    
    /**
     * Creates a new YDVDummyFrame
     * @param strTitle the title of the frame
     */
    public YDVDummyFrame(String strTitle)
    {
        // The four flags make the frame resizable, closable, maximizable and iconifiable.
        super(strTitle,true,true,true,true);
        
        this.initComponents();
        this.setSize(500,500);
        
        // The pattern list gets the left 100 pixels. Painting starts right of the divider, see
        // getUpperLeftPaintCorner.
        splitPane.setDividerLocation(100);

        m_data=null;
        
        m_nCurrentPattern=0;
        m_bCurrentIsInput=true;
        
        m_vListData=null;
    }
    
    /** This method is called from within the constructor to
    * initialize the form.
    */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        splitPane = new javax.swing.JSplitPane();
        patternList = new javax.swing.JList();
        patternPane = new javax.swing.JScrollPane();

        getContentPane().setLayout(new java.awt.BorderLayout());

        splitPane.setOneTouchExpandable(true);
        patternList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                patternListValueChanged(evt);
            }
        }
);
        splitPane.setLeftComponent(patternList);

        splitPane.setRightComponent(patternPane);

        getContentPane().add(splitPane, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents
    
    /** Updates the current pattern when the list selection changes. */
    private void patternListValueChanged(javax.swing.event.ListSelectionEvent evt) {//GEN-FIRST:event_patternListValueChanged
        // this is only called when selection stops
        if (evt.getValueIsAdjusting())
            return;
        
        JList theList=(JList)evt.getSource();
        // An empty selection resets the view to input pattern 0 and still repaints.
        if (theList.isSelectionEmpty()==true) // no selection? (nothing to do then)
        {
            m_nCurrentPattern=0;
            m_bCurrentIsInput=true;
        }
        else
        {
            // get the data
            int index=theList.getSelectedIndex();
            
            // A selection made before the first Repaint has no elements to look up, so it is
            // ignored without repainting.
            if (m_vListData==null)
                return;
            
            // The selected index is used directly as the vector index. This holds because
            // setListData was given this same vector.
            ListElement e=(ListElement)m_vListData.get(index);
            
            m_nCurrentPattern=e.getPattern();
            m_bCurrentIsInput=e.isInput();
        }
        
        this.repaint();
    }//GEN-LAST:event_patternListValueChanged
    
    /** 
     * Sets the new data holder and repaints the view
     * @param data The new data to display
     */
    public void setDataHolder(IDataHolder data)
    {
        m_data=data;
        
        // let's paint :)
        this.Repaint();
    }
    
    /** Re-paints the data view */
    public void Repaint()
    {
        if (m_data==null)
            return;
        
        // build the list data
        m_vListData=new Vector();
        for (int i=0; i<m_data.numbOfPatterns(); i++)
        {
            if (m_data.numbOfInputUnits()>0)
                m_vListData.add(new ListElement(i,true,"- Input pattern "+i));
            
            if (m_data.numbOfOutputUnits()>0)
                m_vListData.add(new ListElement(i,false,"* Output pattern "+i));
        }
        
        patternList.setListData(m_vListData);
    }
    
    // get/set the view properties
    public int getCurrentPattern()
    {
        return m_nCurrentPattern;
    }
    
    public boolean getCurrentIsInput()
    {
        return m_bCurrentIsInput;
    }
    
    /** Returns the upper left client corner where painting can begin
    * @return the drawing start corner */
    private Point getUpperLeftPaintCorner()
    {
        // Painting starts just right of the divider. The top offset is three times the frame's top
        // inset, so an inset of 25 gives y = 75.
        return new Point(splitPane.getDividerLocation()+splitPane.getDividerSize(),getInsets().top*3);
    }
    
    /** This is the main paint method */
    public void paint(java.awt.Graphics g)
    {
        // The child components are painted first, so the marks drawn here lie on top of them.
        super.paint(g);
        
        if (m_data==null)
            return;
        
        // paint a rectangle around depending on the current pattern position
        if (this.getCurrentIsInput()==true)
        {
            // paint input
            Point start=this.getUpperLeftPaintCorner();
            // One 15x15 square is drawn per pattern up to and including the current one, each 20
            // pixels further right and down. Pattern 2 gives three squares at offsets 20, 40 and
            // 60.
            int xOff=20; // xOffset for every new pattern
            int yOff=20; // yOffset for every new pattern
            
            // we have n-units (we can't paint them all)
            for (int i=0; i<this.getCurrentPattern()+1; i++)
                g.drawRect(start.x+xOff*(i+1),start.y+yOff*(i+1),15,15);
            
            return;
        }
        else
        {
            // paint output
            Point start=this.getUpperLeftPaintCorner();
            // Output uses the same layout, with circles instead of squares.
            int xOff=20; // xOffset for every new pattern
            int yOff=20; // yOffset for every new pattern
            
            // we have n-units (we can't paint them all)
            for (int i=0; i<this.getCurrentPattern()+1; i++)
                g.drawOval(start.x+xOff*(i+1),start.y+yOff*(i+1),15,15);
            
            return;
        }
    }
    
    /** Used for list representation */
    private class ListElement
    {
        private int m_nPattern;
        private boolean m_bInput;
        private String m_strTitle;
        
        ListElement(int nPattern,boolean bInput,String strTitle)
        {
            m_nPattern=nPattern;
            m_bInput=bInput;
            m_strTitle=strTitle;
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
    
    
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JSplitPane splitPane;
    private javax.swing.JList patternList;
    private javax.swing.JScrollPane patternPane;
    // End of variables declaration//GEN-END:variables
    
    
}
