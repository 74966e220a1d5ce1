/*
 * Collects five strings for a data viewer (its name, view title, X and Y axis titles and axis
 * density ratio) in a dialog of labelled text fields. Callers preload values through the setters,
 * which store each string and copy it into its field. They then show the dialog and read the
 * results through the getters once it closes. Only OK copies the typed text back into the stored
 * strings; Cancel and the window's close button leave them as last set. The constructor must build
 * the components before pack() can size the window, and the centring step uses that packed size.
 */
package YARB.Dialogs;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** Dialog box that lets the user enter the name, titles and axis density ratio
    of a data viewer
*/

public class YAgentViewerCFG extends JDialog {
    /**
     * The five m_ strings hold the values the getters return; they change only through the setters
     * or when OK is pressed, and stay null until one of those runs.
     */
    private String m_strName;
    private String m_strX;          /*Xtitle*/
    private String m_strY;          /*Ytitle*/
    private String m_title;         /*Viewer title*/
    private String m_ratio;
    private JButton buttonOK;
    private JButton buttonCancel;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JTextField textName;
    private JTextField textXAxis;
    private JTextField textYAxis;
    private JTextField textTitle;
    private JLabel jLabel5;
    /**
     * Holds the ratio as raw text; nothing here parses or checks it as a number.
     */
    private JTextField textRatio;
    private JLabel jLabel6;
    
    
    public YAgentViewerCFG(Frame parent, String strTitle, boolean modal) {
	super(parent,strTitle,modal);
	initComponents();
	// pack() runs after initComponents so that getSize() below returns the size the laid-out
	// components need.
	pack();
	if (parent!=null) {
	    // Position window roughly in the middle of the parent frame
	    Dimension screenSize=parent.getSize();
	    Dimension size=getSize();
	    Point parentPos=parent.getLocation();
	    screenSize.height/=2;
	    screenSize.width/=2;
	    size.height/=2;
	    size.width/=2;
	    // Half the parent size minus half the dialog size, offset by the parent's origin, puts the
	    // dialog's centre on the parent's centre: an 800x600 parent at (100,50) and a 300x200
	    // dialog give x=400-150+100=350 and y=300-100+50=250.
	    int y=screenSize.height-size.height+parentPos.y;
	    int x=screenSize.width-size.width+parentPos.x;
	    setLocation(x,y);
	}
    }
    
    
    
    private void initComponents () {
	buttonOK = new JButton();
	buttonCancel = new JButton();
	jLabel1 = new JLabel();
	jLabel3 = new JLabel();
	jLabel2 = new JLabel();
	jLabel4 = new JLabel();
	textName = new JTextField();
	textXAxis = new JTextField();
	textYAxis = new JTextField();
	textTitle = new JTextField();
	jLabel5 = new JLabel();
	textRatio = new JTextField();
	jLabel6 = new JLabel();
	GridBagConstraints gridBagConstraints1;
	
	// Rows from the top are the name label and field (0-1), view title (2-3), X-axis title (4-5),
	// Y-axis title (6-7), ratio label (8), the "1 : " label with the ratio field (9-10) and the
	// buttons (11); each full-width text field spans nine columns and ipadx adds 186 pixels to its
	// width.
	getContentPane().setLayout(new GridBagLayout());
	
	// The window's close button takes the same path as Cancel, through closeDialog.
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent evt) {
		    closeDialog(evt);
		}
	    }
	);
	
	buttonOK.setSelected(true);
	buttonOK.setText("OK");
	buttonOK.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    buttonOKActionPerformed(evt);
		}
	    }
	);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 11;
	gridBagConstraints1.gridwidth = 5;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 31;
	gridBagConstraints1.ipady = 3;
	gridBagConstraints1.insets = new Insets(30, 10, 0, 0);
	getContentPane().add(buttonOK, gridBagConstraints1);
	
	buttonCancel.setText("Cancel");
	buttonCancel.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    buttonCancelActionPerformed(evt);
		}
	    }
	);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 6;
	gridBagConstraints1.gridy = 11;
	gridBagConstraints1.gridwidth = 3;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 13;
	gridBagConstraints1.ipady = 3;
	gridBagConstraints1.insets = new Insets(30, 25, 0, 0);
	getContentPane().add(buttonCancel, gridBagConstraints1);
	
	jLabel1.setText("Viewer Name:");
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 0;
	gridBagConstraints1.gridwidth = 4;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(20, 10, 0, 0);
	getContentPane().add(jLabel1, gridBagConstraints1);
	
	jLabel3.setText("Density ratio of axis values:");
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 8;
	gridBagConstraints1.gridwidth = 8;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(20, 10, 0, 0);
	getContentPane().add(jLabel3, gridBagConstraints1);
	
	jLabel2.setText("X-Axis Title:");
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 4;
	gridBagConstraints1.gridwidth = 2;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(20, 10, 0, 0);
	getContentPane().add(jLabel2, gridBagConstraints1);
	
	jLabel4.setText("View Title:");
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 2;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(20, 10, 0, 0);
	getContentPane().add(jLabel4, gridBagConstraints1);
	
	textName.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    textNameActionPerformed(evt);
		}
	    }
	);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 1;
	gridBagConstraints1.gridwidth = 9;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 186;
	gridBagConstraints1.insets = new Insets(4, 10, 0, 0);
	getContentPane().add(textName, gridBagConstraints1);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 5;
	gridBagConstraints1.gridwidth = 9;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 186;
	gridBagConstraints1.insets = new Insets(4, 10, 0, 0);
	getContentPane().add(textXAxis, gridBagConstraints1);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 7;
	gridBagConstraints1.gridwidth = 9;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 186;
	gridBagConstraints1.insets = new Insets(4, 10, 0, 0);
	getContentPane().add(textYAxis, gridBagConstraints1);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 3;
	gridBagConstraints1.gridwidth = 9;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 186;
	gridBagConstraints1.insets = new Insets(4, 10, 0, 0);
	getContentPane().add(textTitle, gridBagConstraints1);
	
	jLabel5.setText("Y-Axis Title:");
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 6;
	gridBagConstraints1.gridwidth = 3;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(20, 10, 0, 0);
	getContentPane().add(jLabel5, gridBagConstraints1);
	
	textRatio.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    textRatioActionPerformed(evt);
		}
	    }
	);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 6;
	gridBagConstraints1.gridy = 9;
	// gridheight 2 lets the ratio field span rows 9 and 10, sitting right of the "1 : " label so
	// the entry reads as the second term of the ratio.
	gridBagConstraints1.gridheight = 2;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 36;
	gridBagConstraints1.insets = new Insets(4, 5, 0, 0);
	getContentPane().add(textRatio, gridBagConstraints1);
	
	jLabel6.setText("1   : ");
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 4;
	gridBagConstraints1.gridy = 9;
	gridBagConstraints1.gridwidth = 2;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(4, 1, 0, 0);
	getContentPane().add(jLabel6, gridBagConstraints1);
    }
    
    /**
     * Pressing Enter in the ratio field lands here and changes nothing; the typed text is only
     * taken when OK is pressed.
     */
    private void textRatioActionPerformed(ActionEvent evt) {
	
    }
    
    /**
     * Likewise for Enter in the name field: no value is stored until OK.
     */
    private void textNameActionPerformed(ActionEvent evt) {
	
    }
    
    /**
     * Reads all five fields, an empty field giving an empty string rather than null, then hides
     * and disposes the dialog; for a modal dialog, hiding returns control to the caller that
     * showed it, which can then call the getters.
     */
    private void buttonOKActionPerformed(ActionEvent evt) {
	m_strName=textName.getText();
	m_strX=textXAxis.getText();
	m_strY=textYAxis.getText();
	m_title=textTitle.getText();
	m_ratio=textRatio.getText();
	setVisible(false);
	dispose();
    }
    
    /**
     * Leaves every stored string untouched, so the getters still return what the setters gave, or
     * null if nothing was set.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {
	setVisible(false);
	dispose();
    }
    
    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {		
	setVisible(false);
	dispose();
    }
    
    
    /**
     * The getters return the stored strings, not the live text-field contents, so edits made in a
     * dialog closed without OK are not seen. getName overrides Component.getName, so anything
     * asking this dialog for its component name receives the viewer name.
     */
    public String getName() {return m_strName;}
    public String getXAxisTitle() {return m_strX;}
    public String getYAxisTitle() {return m_strY;}
    public String getViewerTitle() {return m_title;}
    public String getRatio() {return m_ratio;}
    public void setName(String strName) { 
	m_strName=strName;
	// The null check covers a call made before initComponents has created the field; the value is
	// then only stored, and the field starts empty when built.
	if (textName!=null) {
	    textName.setText(m_strName);
	}
    }
    public void setXAxisTitle(String strX) {
	m_strX=strX;
	if (textXAxis!=null) {
	    textXAxis.setText(m_strX);
	}
    }
    public void setYAxisTitle(String strY) {
	m_strY=strY;
	if (textYAxis!=null) {
	    textYAxis.setText(m_strY);
	}
    }
    public void setViewerTitle(String strT) {
	m_title=strT;
	if (textTitle!=null) {
	    textTitle.setText(m_title);
	}
    }
    public void setRatio(String strR) {
	m_ratio=strR;
	if (textRatio!=null) {
	    textRatio.setText(m_ratio);
	}
    }
}
