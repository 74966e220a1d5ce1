/*
 * Writes the contents of an IDataHolder as read-only text in a scrolling text area inside an
 * internal frame. Repaint, run from setDataHolder, clears the area and then appends a summary of
 * pattern and unit counts and variable dimensions. After that it writes every pattern's input and
 * output values, then an end marker. The one-argument constructor leaves the area empty until
 * setDataHolder is called; the two-argument one fills it at once.
 */
package YARB.Viewer.StdViewer;

import YARB.Interfaces.IDataHolder;

import javax.swing.JInternalFrame;

public class YDVPlainTextFrame extends JInternalFrame {

   private IDataHolder m_data;

   /** Creates new form YDVPlainTextFrame */
   public YDVPlainTextFrame(String strTitle) {
      // The four flags make the frame resizable, closable, maximizable and iconifiable.
      super(strTitle, true, true, true, true);
      initComponents();
      setSize(500, 500);
      m_data = null;
   }

   /** Creates the frame and shows the given data */
   public YDVPlainTextFrame(String strTitle, IDataHolder dataholder) {
      super(strTitle, true, true, true, true);
      initComponents();
      setSize(500, 500);
      setDataHolder(dataholder);
   }

   private void initComponents() {//GEN-BEGIN:initComponents
       jScrollPane1 = new javax.swing.JScrollPane();
       PatternText = new javax.swing.JTextArea();

       getContentPane().setLayout(new java.awt.BorderLayout());

       // The text is only for reading; Repaint replaces all of it.
       PatternText.setEditable(false);
       jScrollPane1.setViewportView(PatternText);

       getContentPane().add(jScrollPane1, "Center");

   }//GEN-END:initComponents

   public void setDataHolder(IDataHolder data) {
      m_data = data;
      Repaint();
   }
    
    /** fills the text area with a summary and all patterns of the data */
    public void Repaint() {
        // Clearing first keeps repeated calls from appending a second copy; with no data the area
        // stays empty.
        PatternText.setText("");
        
        if (m_data == null)
      return;
      
      // The labels are padded with spaces so the counts line up in one column.
      String NumbPat = new StringBuffer("Number of Pattern:                     ").
          append(m_data.numbOfPatterns()).append("\n").toString();
          
      String NumbIU = new StringBuffer("Number of Input Units:                 ").
          append(m_data.numbOfInputUnits()).append("\n").toString();
	  
      String NumbOU = new StringBuffer("Number of Output Units:                ").
          append(m_data.numbOfOutputUnits()).append("\n").toString();
	  
      String NumbVI = new StringBuffer("Number of variable Input Dimensions:   ").
          append(m_data.numbOfVariableInputDimensions()).append("\n").toString();

      String NumbVO = new StringBuffer("Number of variable Output Dimensions:  ").
	      append(m_data.numbOfVariableOutputDimensions()).append("\n").toString();

      String VarInDim = "";
      
      // This line is built only when such dimensions exist; otherwise it stays empty and adds
      // nothing to the summary. Example: maximum sizes 4 and 7 give "[4,7]".
      if (m_data.numbOfVariableInputDimensions()>0)
      {
            VarInDim = "Variable Input Dimensions:             [";
            for (int k=0; k<m_data.numbOfVariableInputDimensions();k++)
            {
                // A comma goes before every entry except the first.
                if (k>0) VarInDim = new StringBuffer().append(VarInDim).append(",").toString();
                VarInDim = new StringBuffer().append(VarInDim).append(m_data.getMaxInputDimesion(k)).toString();
            };
	    VarInDim = new StringBuffer().append(VarInDim).append("]\n").toString();
      };
    
    
      String VarOutDim = "";
      if (m_data.numbOfVariableOutputDimensions()>0)
      {
	    VarOutDim = "Variable Output Dimensions:            [";
	    for (int k=0; k<m_data.numbOfVariableOutputDimensions();k++)
            {
                if (k>0) VarOutDim = new StringBuffer().append(VarOutDim).append(",").toString();
                VarOutDim = new StringBuffer().append(VarOutDim).append(m_data.getMaxOutputDimesion(k)).toString();
            };
	    VarOutDim = new StringBuffer().append(VarOutDim).append("]\n").toString();
      };

      String line = "---------------------------------------------------------------------------\n";	
      String NL   = "\n";
      
      PatternText.append(line);
      PatternText.append("PATTERN FILE SUMMARY:\n");
      PatternText.append(NL);
      PatternText.append(NumbPat);
      PatternText.append(NumbIU);
      PatternText.append(NumbOU);
      PatternText.append(NumbVI);
      PatternText.append(NumbVO);
      PatternText.append(VarInDim);
      PatternText.append(VarOutDim);
      PatternText.append(NL);
      PatternText.append(line);
      PatternText.append(NL);

      StringBuffer str = new StringBuffer();
	
      for (int i=0;i<m_data.numbOfPatterns();i++)
      {
          PatternText.append(new StringBuffer("INPUT PATTERN ").append(i).append(":").toString());
          PatternText.append(NL);
	      // The buffer is reused across patterns and sides, so it is cleared before each run of
	      // values.
	      str.delete(0,str.length());
          for (int k=0; k<m_data.numbOfInputUnits();k++)
          {
              str.append("  ").append(m_data.getInputData(i,k));
              // After every tenth value the buffer is flushed as a full line. Example: 23 input
              // values give lines of 10, 10 and 3, and the last one is written after the loop.
              if ((k+1)%10 == 0) {
                  PatternText.append(str.append(NL).toString());
		      str.delete(0,str.length());
              }
          };
          // Writes the values left over after the last full line of ten.
          PatternText.append(str.toString());
          PatternText.append(NL);
      	  PatternText.append(line);
	      PatternText.append(NL);
      	  PatternText.append(new StringBuffer("OUTPUT PATTERN ").append(i).append(":").toString());
          PatternText.append(NL);
	      str.delete(0,str.length());
          // Output values are laid out the same way, ten to a line.
          for (int l=0; l<m_data.numbOfOutputUnits();l++)
          {
              str.append("  ").append(m_data.getOutputData(i,l));
              if ((l+1)%10 == 0) {
                  PatternText.append(str.append(NL).toString());
		      str.delete(0,str.length());
              }
          };
          PatternText.append(str.toString());
          PatternText.append(NL);
          PatternText.append(line);
          PatternText.append(NL);
      };
      // The closing marker follows all patterns; with zero patterns it comes straight after the
      // summary.
      PatternText.append(NL);
      PatternText.append(line);
      PatternText.append(" ** E N D * O F * P A T T E R N **");
      PatternText.append(NL);
      PatternText.append(line);
      
   }

   private javax.swing.JScrollPane jScrollPane1;
   private javax.swing.JTextArea PatternText;

}
