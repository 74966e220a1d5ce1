/*
 * Shows a dialog with one text field for entering a name, and keeps the name confirmed with OK for
 * the caller to read through getName. The constructor builds the widgets, fills the field with the
 * given name, packs the window and centres it on the parent. OK copies the text into the stored
 * name before hiding and disposing. Cancel and the close button hide and dispose without copying,
 * so getName then returns the name that was passed in.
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

public class YStandardNameChooser extends JDialog {
	
    /**
     * Name given to the constructor, replaced by the field's text only when OK is pressed.
     */
    private String m_strName;
    
    private JLabel jLabel1;
    private JTextField textName;
    private JButton buttonOK;
    private JButton buttonCancel;
    
    public YStandardNameChooser(Frame parent, String strTitle, boolean modal, String strName) {
        super(parent, strTitle, modal);
        initComponents();
        // Runs after initComponents so the text field exists and shows the initial name, and
        // before pack so the packed size takes that text into account.
        setName(strName);
        
        pack();
        
        // Puts the dialog's midpoint on the parent's midpoint: a 400x300 parent at (0, 0) and a
        // 200x100 dialog place the dialog at (100, 100). The integer halving drops odd pixels.
        if (parent != null) {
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
    
    private void initComponents() {//GEN-BEGIN:initComponents
		jLabel1 = new JLabel();
		textName = new JTextField();
		buttonOK = new JButton();
		buttonCancel = new JButton();
		getContentPane().setLayout(new GridBagLayout());
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});
		
		
		jLabel1.setText("Name:");
		// Rows: 0 holds the label, 1 the text field spanning four columns, and 2 the buttons, with
		// OK at column 0 and Cancel at column 2.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
		getContentPane().add(jLabel1, gridBagConstraints1);
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 4;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 186;
		gridBagConstraints1.insets = new Insets(4, 10, 0, 0);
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
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 31;
		gridBagConstraints1.ipady = 3;
		gridBagConstraints1.insets = new Insets(30, 20, 0, 0);
		getContentPane().add(buttonOK, gridBagConstraints1);
		
		buttonCancel.setText("Cancel");
		buttonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCancelActionPerformed(evt);
			}
		});
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 13;
		gridBagConstraints1.ipady = 3;
		gridBagConstraints1.insets = new Insets(30, 10, 0, 0);
		getContentPane().add(buttonCancel, gridBagConstraints1);
	}

    private void buttonOKActionPerformed(ActionEvent evt) {
        // Stores whatever is typed, including an empty string, without any check.
        m_strName = textName.getText();
        setVisible(false);
        dispose();
    }
    
    private void buttonCancelActionPerformed(ActionEvent evt) {
        setVisible(false);
        dispose();
    }
    
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }
    
    /**
     * Overrides Component.getName, so the component name that Swing sees is this stored name.
     */
    public String getName() {
    	return m_strName;
    }
    public void setName(String strName) {
    	m_strName = strName;
    	// Skips the field when called before initComponents has created it.
    	if (textName != null) {
    		textName.setText(m_strName);
    	}
    }
}
