/*
 * Shows a dialog that asks for a name and, through two check boxes, whether the input pattern and
 * the output pattern are processed, then hands the choices back through getters. The caller builds
 * it with an initial name, may preset the boxes with the two setters, and then shows it; the
 * constructor has already created the widgets, packed the window and centred it on the parent.
 * Only the OK handler copies the text and box states into the fields. Cancel and the window's
 * close button just hide and dispose, so the getters then still return the preset values.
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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class YFilterNameChooser extends JDialog {
	
    /**
     * Chosen name, seeded by setName and overwritten from the text field only when OK is pressed.
     */
    private String m_strName;
    /**
     * Box states as of the last setter call or OK; the getters read these, not the live check
     * boxes.
     */
    private boolean m_bProcessInputPattern;
    private boolean m_bProcessOutputPattern;
    
    private JLabel jLabel1;
    private JTextField textName;
    private JButton buttonOK;
    private JButton buttonCancel;
    private JLabel jLabel2;
    private JCheckBox checkInput;
    private JCheckBox checkOutput;
    
    public YFilterNameChooser(Frame parent, String strTitle, boolean modal, String strName) {
        super(parent, strTitle, modal);
        // The widgets must exist before setName so the text field receives the initial name, and
        // pack must follow both so getSize below returns the laid-out size rather than zero.
        initComponents();
        setName(strName);
        
        pack();
        
        // Centres the dialog over the parent by taking half the parent's size, subtracting half
        // the dialog's size and adding the parent's position. For an 800x600 parent at (100, 50)
        // and a 300x120 dialog, x = 400 - 150 + 100 = 350 and y = 300 - 60 + 50 = 290. Without a
        // parent the window keeps its default location.
        if (parent != null) {
	        // Holds the parent's size, not the screen's; getSize returns a new Dimension, so
	        // halving it below leaves the parent untouched.
	        Dimension screenSize = parent.getSize();    
	        Dimension size = this.getSize();    
	        Point parentPos = parent.getLocation(); 
	        screenSize.height = screenSize.height/2;    
	        screenSize.width = screenSize.width/2;    
	        size.height = size.height/2;    
	        size.width = size.width/2;    
	        int y = screenSize.height - size.height + parentPos.y;    
	        int x = screenSize.width - size.width + parentPos.x;    
	        this.setLocation(x, y);    	
        }    
    }
    
    /**
     * Overrides Component.getName, so anything that asks this window for its component name gets
     * the chosen name instead.
     */
    public String getName() {
    	return m_strName;
    }
    
    public void setName(String strName) {
    	m_strName = strName;
    	// Guards calls made before initComponents has built the field; in that case only the
    	// stored name is set.
    	if (textName != null) {
    		textName.setText(m_strName);
    	}
    }
    /**
     * Needs initComponents to have run, because the check box is used without a null check; the
     * constructor guarantees that order.
     */
    public void setProcessInputPattern(boolean process) {
    	checkInput.setSelected(process);
    	m_bProcessInputPattern = process;
    }
    public void setProcessOutputPattern(boolean process) {
    	checkOutput.setSelected(process);
    	m_bProcessOutputPattern = process;
    }
    public boolean getProcessInputPattern() {
    	return m_bProcessInputPattern;
    }
    public boolean getProcessOutputPattern() {
    	return m_bProcessOutputPattern;
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
		jLabel1 = new JLabel();
		textName = new JTextField();
		buttonOK = new JButton();
		buttonCancel = new JButton();
		jLabel2 = new JLabel();
		checkInput = new JCheckBox();
		checkOutput = new JCheckBox();
		getContentPane().setLayout(new GridBagLayout());
		
		// Routes the title-bar close to closeDialog, which drops any edits the same way Cancel
		// does.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});
		
		
		jLabel1.setText("Name:");
		// Grid rows: 0 holds the heading label, 1 the two check boxes, 3 the name label, 4 the
		// text field and 5 the buttons, with row 2 left empty. The order of adding does not
		// matter, because gridx and gridy decide each component's cell.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(16, 10, 0, 0);
		getContentPane().add(jLabel1, gridBagConstraints1);
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.gridwidth = 6;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		// Adds 186 pixels to the field's minimum width, so a short name still gets a wide field.
		gridBagConstraints1.ipadx = 186;
		gridBagConstraints1.insets = new Insets(4, 20, 0, 0);
		getContentPane().add(textName, gridBagConstraints1);
		
		buttonOK.setSelected(true);
		buttonOK.setText("OK");
		buttonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonOKActionPerformed(evt);
			}
		});
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 31;
		gridBagConstraints1.ipady = 3;
		gridBagConstraints1.insets = new Insets(20, 20, 0, 0);
		getContentPane().add(buttonOK, gridBagConstraints1);
		
		buttonCancel.setText("Cancel");
		buttonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCancelActionPerformed(evt);
			}
		});
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 13;
		gridBagConstraints1.ipady = 3;
		gridBagConstraints1.insets = new Insets(20, 15, 0, 0);
		getContentPane().add(buttonCancel, gridBagConstraints1);
		
		jLabel2.setText("Pattern to process:");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
		getContentPane().add(jLabel2, gridBagConstraints1);
		
		checkInput.setText("Input pattern");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 4;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(4, 20, 0, 0);
		getContentPane().add(checkInput, gridBagConstraints1);
		
		checkOutput.setText("Output pattern");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(4, 15, 0, 0);
		getContentPane().add(checkOutput, gridBagConstraints1);
	}

    private void buttonOKActionPerformed(ActionEvent evt) {
        // This is the only path that stores the user's input, and reading the boxes here is what
        // makes the getters reflect what the user chose.
        m_strName = textName.getText();
        m_bProcessOutputPattern = checkOutput.isSelected();
        m_bProcessInputPattern = checkInput.isSelected();
        setVisible(false);
        dispose();
    }
    
    /**
     * Leaves every field as the setters left it.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {
        setVisible(false);
        dispose();
    }
    
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }
    
}
