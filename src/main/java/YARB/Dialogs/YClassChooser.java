/*
 * Lets the user pick one class name, either from a single-selection list built from {class, group,
 * description} rows or by typing a fully qualified name into a text field. setClasses fills the
 * list and keeps the matching rows. The two radio buttons switch between list mode and typed mode
 * through UserClassChanged, and OK marks the choice as accepted. After the dialog closes,
 * getSelectedClass turns that state into a class name or null. The dialog starts in list mode with
 * no choice accepted.
 */
package YARB.Dialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
   Dialog box that displays all YARB provided classes that implement a given
   minimum interface. Also allows user to go for an external class that the user
   must supply the full path qualifier for.
*/
public class YClassChooser extends JDialog {
    /**
     * Rows that produced list lines, in list order; null until setClasses is called.
     */
    String[][] m_Classes;
    /**
     * True while the list radio button is selected, false while the typed-name radio button is.
     */
    boolean m_bUserClass;
    /**
     * True only once OK has been pressed; getSelectedClass returns null while it is false.
     */
    boolean m_bOK;
    private JLabel jLabel1;
    private JRadioButton radioInternal;
    private JTextField textExternal;
    private JLabel labelNote;
    private JLabel labelInterface;
    private JScrollPane jScrollPane1;
    private JList listClasses;
    private JRadioButton radioExternal;
    private JButton buttonOK;
    private JButton buttonCancel;
    
    
    public YClassChooser(Frame parent, String strTitle, boolean modal) {
	super(parent,strTitle,modal);
	initComponents();
	pack();
	// Must run after initComponents, which creates the radio buttons it selects.
	UserClassChanged(true);
	m_bOK=false;
	if (parent!=null) {
	    // Position window roughly in the middle of the parent frame
	    Dimension screenSize=parent.getSize();
	    Dimension size=getSize();
	    Point parentPos=parent.getLocation();
	    screenSize.height/=2;
	    screenSize.width/=2;
	    size.height/=2;
	    size.width/=2;
	    // Half the parent size minus half the dialog size plus the parent's origin centres the
	    // dialog, e.g. a 600x400 parent at (0,0) and a 400x300 dialog give x=300-200+0=100 and
	    // y=200-150+0=50.
	    int y=screenSize.height-size.height+parentPos.y;
	    int x=screenSize.width-size.width+parentPos.x;
	    setLocation(x,y);
	}
    }
    
    
    /** Add an array of classes of the format {{Class,Group,Description},...} */
    public void setClasses(String[][] classes) {
	Vector v=new Vector();
	Vector rows=new Vector();
	// A null array or null row throws NullPointerException; rows with fewer than three entries are
	// skipped, and entries past the third are ignored.
	for (int i=0;i<classes.length;i++) {
	    if (classes[i].length>=3) {
		// Builds "Group: Description [Class]", e.g. {"a.B", "Filters", "Smooth"} becomes "Filters:
		// Smooth [a.B]"; a null entry shows as "null".
		String str=new StringBuffer(String.valueOf(classes[i][1])).append(": ").append(classes[i][2]).append(" [").append(classes[i][0]).append("]").toString();
		v.add(str);
		rows.add(classes[i]);
	    }
	}
	// setListData replaces the whole list, so a second call discards the earlier entries and any
	// selection.
	listClasses.setListData(v);
	// m_Classes keeps only the rows that got a list line, so the selected list index is used on it
	// directly.
	m_Classes=(String[][])rows.toArray(new String[0][]);
    }
    
    /** Sets interface required by some selected class types */
    public void setInterface(String strInterface) {
	// Only changes the label shown beside the note; no class is checked against this interface
	// here.
	labelInterface.setText(strInterface);
    }
    
    /** Null will be returned if user didnt choose a class */
    public String getSelectedClass() {
	String str=null;
	// Cancel, or closing the window before any OK, makes every call return null.
	if (!m_bOK) {
	    return null;
	}
	// In list mode the result is the class entry of the selected row, or null when no row is
	// selected or setClasses was never called; in typed mode it is the field text as entered, an
	// empty string if nothing was typed.
	if (m_bUserClass) {
	    if (listClasses.isSelectionEmpty()==false) {
		if (m_Classes!=null) {
		    str=m_Classes[listClasses.getSelectedIndex()][0];
		}
	    }
	} else {
	    str=textExternal.getText();
	}
	return str;
    }
    
    /**
     * Sets both radio buttons directly; they belong to no ButtonGroup, so this is what keeps
     * exactly one selected, and it updates m_bUserClass to match.
     */
    private void UserClassChanged(boolean state) {
	radioInternal.setSelected(state);
	radioExternal.setSelected(!state);
	m_bUserClass=state;
    }
    
    
    private void initComponents() {
	jLabel1 = new JLabel();
	radioInternal = new JRadioButton();
	textExternal = new JTextField();
	labelNote = new JLabel();
	labelInterface = new JLabel();
	jScrollPane1 = new JScrollPane();
	listClasses = new JList();
	radioExternal = new JRadioButton();
	buttonOK = new JButton();
	buttonCancel = new JButton();
	GridBagConstraints gridBagConstraints1;
	
	getContentPane().setLayout(new GridBagLayout());
	
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent evt) {
		    closeDialog(evt);
		}
	    }
	);
	
	jLabel1.setText("Please choose the class to load:");
	jLabel1.setForeground(Color.blue);
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 0;
	gridBagConstraints1.gridwidth = 2;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
	getContentPane().add(jLabel1, gridBagConstraints1);
	
	radioInternal.setText("YARB provided class:");
	radioInternal.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    radioInternalActionPerformed(evt);
		}
	    }
	);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 1;
	gridBagConstraints1.gridwidth = 3;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(14, 40, 0, 0);
	getContentPane().add(radioInternal, gridBagConstraints1);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 4;
	gridBagConstraints1.gridwidth = 8;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 356;
	gridBagConstraints1.ipady = 10;
	gridBagConstraints1.insets = new Insets(6, 40, 0, 0);
	getContentPane().add(textExternal, gridBagConstraints1);
	
	labelNote.setText("NOTE: Required Interface:");
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 5;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(0, 40, 0, 0);
	getContentPane().add(labelNote, gridBagConstraints1);
	
	// Default text, replaced by setInterface.
	labelInterface.setText("YARB.Interfaces.IConfigurable");
	labelInterface.setFont(new Font ("Dialog", Font.ITALIC, 11));
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 5;
	gridBagConstraints1.gridy = 5;
	gridBagConstraints1.gridwidth = 2;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(0, 30, 0, 0);
	getContentPane().add(labelInterface, gridBagConstraints1);
	
	// Single selection means getSelectedIndex names the one chosen row.
	listClasses.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	jScrollPane1.setViewportView(listClasses);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 2;
	gridBagConstraints1.gridwidth = 8;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 342;
	gridBagConstraints1.ipady = 72;
	gridBagConstraints1.insets = new Insets(6, 40, 0, 0);
	getContentPane().add(jScrollPane1, gridBagConstraints1);
	
	radioExternal.setText("External class (full qualifier):");
	radioExternal.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    radioExternalActionPerformed(evt);
		}
	    }
	);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 3;
	gridBagConstraints1.gridwidth = 4;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.insets = new Insets(10, 30, 0, 0);
	getContentPane().add(radioExternal, gridBagConstraints1);
	
	buttonOK.setText("OK");
	buttonOK.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    buttonOKActionPerformed(evt);
		}
	    }
	);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 7;
	gridBagConstraints1.gridwidth = 5;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 31;
	gridBagConstraints1.ipady = 3;
	gridBagConstraints1.insets = new Insets(14, 120, 0, 0);
	getContentPane().add(buttonOK, gridBagConstraints1);
	
	buttonCancel.setText("Cancel");
	buttonCancel.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    buttonCancelActionPerformed(evt);
		}
	    }
	);
	
	gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 5;
	gridBagConstraints1.gridy = 7;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	gridBagConstraints1.ipadx = 13;
	gridBagConstraints1.ipady = 3;
	gridBagConstraints1.insets = new Insets(14, 30, 0, 0);
	getContentPane().add(buttonCancel, gridBagConstraints1);
    }
    
    /**
     * Clears m_bOK even if OK had been pressed before, so getSelectedClass returns null.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {
	m_bOK=false;
	setVisible(false);
	dispose();
    }
    
    /**
     * The flag is set before hiding because, for a modal dialog, hiding returns control to the
     * caller, who may call getSelectedClass at once.
     */
    private void buttonOKActionPerformed(ActionEvent evt) {
	m_bOK=true;
	setVisible(false);
	dispose();
    }
    
    /**
     * Clicking an already selected radio button toggles it off; these handlers reselect the
     * clicked button and clear the other.
     */
    private void radioExternalActionPerformed(ActionEvent evt) {
	UserClassChanged(false);
    }
    
    private void radioInternalActionPerformed(ActionEvent evt) {
	UserClassChanged(true);
    }
    
    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {
	setVisible(false);
	dispose();
    }
    
}
