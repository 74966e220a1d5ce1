/*
 * Shows a dialog for setting a viewer's name and the titles of its X and Y axes, and returns them
 * through three getters. Unlike the name choosers, the constructor takes no initial values. It
 * builds the widgets and packs and centres the window, and the caller fills the fields through the
 * three setters before showing it. OK copies all three fields into the stored strings in one step.
 * Cancel and the close button hide and dispose without copying, leaving whatever the setters
 * stored.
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

public class YStandardViewerCFG extends JDialog {
	
    /**
     * These three stay null until the matching setter or OK assigns them, so if the dialog is
     * cancelled without being filled, the getters return null.
     */
    private String m_strName;
    private String m_strX;
    private String m_strY;
    
    private JLabel jLabel1;
    private JTextField textName;
    private JButton buttonOK;
    private JButton buttonCancel;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JTextField textXAxis;
    private JTextField textYAxis;
    
    public YStandardViewerCFG(Frame parent, String strTitle, boolean modal) {
        super(parent, strTitle, modal);
        initComponents();
        // Packed before any setter runs, so the size comes from the empty fields and their
        // 186-pixel padding; text set later does not resize the window.
        pack();
        
        // Centres the dialog on the parent's midpoint: for a 1000x700 parent at (20, 40) and a
        // 320x220 dialog, x = 500 - 160 + 20 = 360 and y = 350 - 110 + 40 = 280.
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
		jLabel2 = new JLabel();
		jLabel3 = new JLabel();
		textXAxis = new JTextField();
		textYAxis = new JTextField();
		getContentPane().setLayout(new GridBagLayout());
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});
		
		
		jLabel1.setText("Viewer Name:");
		// Rows: 0 holds the name label, 1 the name field, 2 the X label, 3 the X field, 4 the Y
		// label, 5 the Y field and 6 the buttons. The components are added out of row order, which
		// works because gridx and gridy place them, not the order of adding.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 3;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
		getContentPane().add(jLabel1, gridBagConstraints1);
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.gridwidth = 5;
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
		
		// OK spans columns 0 to 3 and Cancel sits at column 4, the last column that the text
		// fields reach with gridwidth 5.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.gridwidth = 4;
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
		});
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 4;
		gridBagConstraints1.gridy = 6;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 13;
		gridBagConstraints1.ipady = 3;
		gridBagConstraints1.insets = new Insets(30, 30, 0, 0);
		getContentPane().add(buttonCancel, gridBagConstraints1);
		
		jLabel2.setText("X-Axis Title:");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
		getContentPane().add(jLabel2, gridBagConstraints1);
		
		jLabel3.setText("Y-Axis Title:");
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
		getContentPane().add(jLabel3, gridBagConstraints1);
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = 5;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 186;
		gridBagConstraints1.insets = new Insets(4, 10, 0, 0);
		getContentPane().add(textXAxis, gridBagConstraints1);
		
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.gridwidth = 5;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.ipadx = 186;
		gridBagConstraints1.insets = new Insets(4, 10, 0, 0);
		getContentPane().add(textYAxis, gridBagConstraints1);
	}

    private void buttonOKActionPerformed(ActionEvent evt) {
        // All three values are taken together, so after OK the getters never mix fresh and stale
        // values.
        m_strName = textName.getText();
        m_strX = textXAxis.getText();
        m_strY = textYAxis.getText();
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
     * Overrides Component.getName and returns the viewer name, or null if it was never set.
     */
    public String getName() {
    	return m_strName;
    }
    public String getXAxisTitle() {
    	return m_strX;
    }
    public String getYAxisTitle() {
    	return m_strY;
    }
    
    /**
     * Each setter stores the value even before the widgets exist; once they do, it also copies the
     * value into the field so the dialog opens showing it.
     */
    public void setName(String strName) {
    	m_strName = strName;
    	if (textName != null) {
    		textName.setText(m_strName);
    	}
    }
    public void setXAxisTitle(String strX) {
    	m_strX = strX;
    	if (textXAxis != null) {
    		textXAxis.setText(m_strX);
    	}
    }
    public void setYAxisTitle(String strY) {
    	m_strY = strY;
    	if (textYAxis != null) {
    		textYAxis.setText(m_strY);
    	}
    }
}
