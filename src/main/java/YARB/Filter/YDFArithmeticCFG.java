/*
 * Lets the user pick one of five arithmetic operation codes (1 to 5) with radio buttons, one of
 * five second-operand codes (1 to 5) with check boxes, and a float constant in a text field. The
 * caller first seeds the dialog through setOperation, setOperand and setConstVal. It then shows
 * the dialog and reads the three getters once the dialog is hidden. The OK handler copies the UI
 * selection into the fields and parses the constant. Cancel and window closing only hide and
 * dispose the dialog. Each check box click stores its operand code at once, while radio clicks
 * only redraw, so the operation is stored only by OK.
 */
package YARB.Filter;

import java.awt.GridBagConstraints;

import javax.swing.JOptionPane;

/**
 *
 * Dialog class to configure the YDFArithmetic class. You can determine what kind of
 * arithmethic operation should be used as well as determine a 2nd Operand.
 *
 *
 */
public class YDFArithmeticCFG extends javax.swing.JDialog
{
    /**
     * Operation code: 1 Add, 2 Substract, 3 Multiply, 4 Divide, 5 Power. This is the order used by
     * both updateOperation and the OK handler, so a new operation needs the same number in both
     * places.
     */
    private int     m_nOperation;   // Filter opration
    /**
     * Second-operand code: 1 constant, 2 average, 3 maximum, 4 minimum, 5 sum. This is the mapping
     * shared by updateOperand, the check box handlers and the OK handler.
     */
    private int     m_nOperand;     // 2nd Operand to determine
    /**
     * Changed only through setConstVal, either by the caller or by OK after the text field parses
     * as a float; a failed parse leaves the previous value.
     */
    private float   m_fConstantValue;   // Constant value

    /**
     * Creates new form ArithmeticConfig
     */
    public YDFArithmeticCFG( java.awt.Frame parent, String strTitle, boolean modal )
    {
        // The modal flag is passed straight to JDialog; with true, showing the dialog blocks the
        // caller until setVisible(false) runs in one of the close paths.
        super( parent, strTitle, modal );
        // initComponents must run before pack, because pack sizes the dialog from the components
        // it creates. The setters also write into those components.
        initComponents();

        // center the dialog box
        pack();
        // The dialog is centred over the parent frame. With a null parent the location is left at
        // the default.
        if ( parent != null )
        {
            java.awt.Dimension screenSize = parent.getSize();
            java.awt.Dimension size = getSize();
            java.awt.Point parentPos = parent.getLocation();
            screenSize.height /= 2;
            screenSize.width /= 2;
            size.height /= 2;
            size.width /= 2;
            // Half the parent size minus half the dialog size, offset by the parent position.
            // Example: an 800x600 parent at (100,50) and a 300x200 dialog give x = 400-150+100 =
            // 350 and y = 300-100+50 = 250.
            int y = screenSize.height - size.height + parentPos.y;
            int x = screenSize.width - size.width + parentPos.x;
            setLocation( x, y );
        }
    }

    /** Sets and updates the filter operation.
     */
    public void setOperation( int n )
    {
        // The field is stored first and the radio buttons then mirror it. Codes outside 1 to 5 are
        // still stored, but they leave every radio button cleared.
        m_nOperation = n;
        updateOperation( n );
    }

    /** Sets and updates the filter operand.
     */
    public void setOperand( int n )
    {
        // The field is stored at once and the check boxes are then redrawn. The check box handlers
        // also come through here, so a click changes getOperand even if the dialog is later
        // cancelled.
        m_nOperand = n;
        updateOperand( n );
    }
    
    /** Sets the constant value and shows it in the text field.
     */
    public void setConstVal( float f )
    {
        // The text field shows Float.toString of the value, e.g. 2.5f as "2.5". This needs
        // textConst to exist, which the constructor guarantees by building the components first.
        m_fConstantValue = f;       
        textConst.setText( Float.toString( f ) );
    }
    
    /** Returns the current filter operation.
     */
    public int getOperation()
    {
        return m_nOperation;
    }

    /** Returns the current filter operand.
     */
    public int getOperand()
    {
        return m_nOperand;
    }
    
    /** Returns the current constant value.
     */
    public float getConstVal()
    {
        return m_fConstantValue;
    }

    /** Updates the radio button to the currently choosen operation.
     */
    private void updateOperation( int n )
    {
        // No ButtonGroup is created here, so the radio buttons are not mutually exclusive on their
        // own. Clearing all five before setting one keeps exactly one selected, or none for an
        // unknown code.
        radioAdd.setSelected( false );
        radioSub.setSelected( false );
        radioMult.setSelected( false );
        radioDiv.setSelected( false );
        radioPow.setSelected( false );

        // There is no default branch, so an unknown code leaves all five cleared. The OK chain
        // then keeps the previous m_nOperation.
        switch ( n )
        {
        case 1:
            radioAdd.setSelected( true );
            break;
        case 2:
            radioSub.setSelected( true );
            break;
        case 3:
            radioMult.setSelected( true );
            break;
        case 4:
            radioDiv.setSelected( true );
            break;
        case 5:
            radioPow.setSelected( true );
            break;
        }
    }

    /** Updates the check boxes to the currently choosen 2nd operand
     */
    private void updateOperand( int n )
    {
        // Clearing every box first makes the five independent check boxes behave like a single
        // choice. A click on an already checked box toggles it off in Swing, but the handler's
        // setOperand re-selects it here.
        checkConst.setSelected( false );
        checkAvg.setSelected( false );
        checkMax.setSelected( false );
        checkMin.setSelected( false );
        checkSum.setSelected( false );

        // An unknown code leaves every box unchecked; OK then keeps the previous m_nOperand.
        switch ( n )
        {
        case 1:
            checkConst.setSelected( true );
            break;
        case 2:
            checkAvg.setSelected( true );
            break;
        case 3:
            checkMax.setSelected( true );
            break;
        case 4:
            checkMin.setSelected( true );
            break;
        case 5:
            checkSum.setSelected( true );
            break;
        }
    }
    
    /**
     * Builds every component, attaches its listener and places it in a GridBagLayout. Operations
     * go in column 0 and operands in column 7, in rows 1, 5, 7, 9 and 11. The constant field sits
     * at column 14 and the OK and Cancel buttons at row 13.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        buttonOK = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();
        radioAdd = new javax.swing.JRadioButton();
        radioSub = new javax.swing.JRadioButton();
        radioMult = new javax.swing.JRadioButton();
        radioDiv = new javax.swing.JRadioButton();
        radioPow = new javax.swing.JRadioButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        checkConst = new javax.swing.JCheckBox();
        textConst = new javax.swing.JTextField();
        checkAvg = new javax.swing.JCheckBox();
        checkMax = new javax.swing.JCheckBox();
        checkMin = new javax.swing.JCheckBox();
        checkSum = new javax.swing.JCheckBox();
        getContentPane().setLayout(new java.awt.GridBagLayout());
        
        // This sets the component name, not the window title; the title came from the constructor.
        setName("Cancel");
        // Closing the window goes through closeDialog, which behaves like Cancel: nothing from the
        // UI is copied into the fields.
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                closeDialog(evt);
            }
        }
        );
        
        buttonOK.setText("Ok");
        buttonOK.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonOKActionPerformed(evt);
            }
        }
        );
        
        // One constraints variable is reassigned to a fresh GridBagConstraints before each add.
        // GridBagLayout keeps its own copy when a component is added, so each component's settings
        // stay independent.
        GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 13;
        gridBagConstraints1.gridwidth = 7;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = 23;
        gridBagConstraints1.ipady = 3;
        gridBagConstraints1.insets = new java.awt.Insets( 16, 70, 0, 0 );
        getContentPane().add( buttonOK, gridBagConstraints1 );
        
        buttonCancel.setText("Cancel");
        buttonCancel.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                buttonCancelActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 13;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = 3;
        gridBagConstraints1.ipady = 3;
        gridBagConstraints1.insets = new java.awt.Insets( 16, 10, 0, 0 );
        getContentPane().add( buttonCancel, gridBagConstraints1 );
        
        radioAdd.setText("Add");
        radioAdd.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                radioAddActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 4, 50, 0, 0 );
        getContentPane().add( radioAdd, gridBagConstraints1 );
        
        radioSub.setText("Substract");
        radioSub.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                radioSubActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.gridwidth = 6;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 0, 50, 0, 0 );
        getContentPane().add( radioSub, gridBagConstraints1 );
        
        radioMult.setText("Multiply");
        radioMult.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                radioMultActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 6, 50, 0, 0 );
        getContentPane().add( radioMult, gridBagConstraints1 );
        
        radioDiv.setText("Divide");
        radioDiv.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                radioDivActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 6, 50, 0, 0 );
        getContentPane().add( radioDiv, gridBagConstraints1 );
        
        radioPow.setText("Power");
        radioPow.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                radioPowActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 11;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 6, 50, 0, 0 );
        getContentPane().add( radioPow, gridBagConstraints1 );
        
        jLabel1.setText("Operation:");
        jLabel1.setForeground(java.awt.Color.blue);
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 5;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = 30;
        gridBagConstraints1.ipady = 24;
        gridBagConstraints1.insets = new java.awt.Insets( 0, 40, 0, 0 );
        getContentPane().add( jLabel1, gridBagConstraints1 );
        
        jLabel2.setText("2nd Operand:");
        jLabel2.setForeground(java.awt.Color.blue);
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 10, 40, 0, 0 );
        getContentPane().add( jLabel2, gridBagConstraints1 );
        
        checkConst.setText("Constant Value");
        checkConst.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                checkConstActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 6;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 4, 50, 0, 0 );
        getContentPane().add( checkConst, gridBagConstraints1 );
        
        // textConst has no listener. Its text is read only when OK is pressed, so typing alone
        // never changes m_fConstantValue.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 14;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridheight = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = 86;
        gridBagConstraints1.ipady = 10;
        gridBagConstraints1.insets = new java.awt.Insets( 4, 20, 0, 0 );
        getContentPane().add( textConst, gridBagConstraints1 );
        
        checkAvg.setText("Average");
        checkAvg.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                checkAvgActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 0, 50, 0, 0 );
        getContentPane().add( checkAvg, gridBagConstraints1 );
        
        checkMax.setText("Maximum Value");
        checkMax.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                checkMaxActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.gridwidth = 7;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 6, 50, 0, 0 );
        getContentPane().add( checkMax, gridBagConstraints1 );
        
        checkMin.setText("Minimum Value");
        checkMin.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                checkMinActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.gridwidth = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 6, 50, 0, 0 );
        getContentPane().add( checkMin, gridBagConstraints1 );
        
        checkSum.setText("Sum");
        checkSum.addActionListener(new java.awt.event.ActionListener()
        {
            
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                checkSumActionPerformed(evt);
            }
        }
        );
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 11;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets( 6, 50, 0, 0 );
        getContentPane().add( checkSum, gridBagConstraints1 );
        
    }//GEN-END:initComponents
    
    /**
     * Each operand check box handler passes its fixed code to setOperand, which both stores the
     * field and re-syncs all five boxes.
     */
    private void checkSumActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_checkSumActionPerformed
    {
        setOperand( 5 );
    }//GEN-LAST:event_checkSumActionPerformed
    
    private void checkMinActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_checkMinActionPerformed
    {
        setOperand( 4 );
    }//GEN-LAST:event_checkMinActionPerformed
    
    private void checkMaxActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_checkMaxActionPerformed
    {
        setOperand( 3 );
    }//GEN-LAST:event_checkMaxActionPerformed
    
    private void checkAvgActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_checkAvgActionPerformed
    {
        setOperand( 2 );
    }//GEN-LAST:event_checkAvgActionPerformed
    
    private void checkConstActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_checkConstActionPerformed
    {
        setOperand( 1 );
    }//GEN-LAST:event_checkConstActionPerformed
    
    /**
     * When the Ok button is pressed, we read the data from the UI and closes the dialog.
     *
     */
    private void buttonOKActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_buttonOKActionPerformed
    {
        // The operation is read back from the radio buttons in code order. If none is selected
        // (after an unknown code), m_nOperation keeps its previous value.
        if ( radioAdd.isSelected() )
            m_nOperation = 1;
        else if ( radioSub.isSelected() )
            m_nOperation = 2;
        else if ( radioMult.isSelected() )
            m_nOperation = 3;
        else if ( radioDiv.isSelected() )
            m_nOperation = 4;
        else if ( radioPow.isSelected() )
            m_nOperation = 5;
        
        // The constant box takes priority in this chain. For any other operand only the code is
        // stored and the text field is ignored.
        if ( checkConst.isSelected() ) 
        {
            // The operand code is stored before parsing. If the parse then fails, m_nOperand is
            // already 1 and m_nOperation already updated, while the constant keeps its old value.
            m_nOperand = 1;
            
            // Try to get float value from text box.
            float f;
            // Float.parseFloat accepts forms such as "3", "-1.5e2" or "NaN". Text such as "abc" or
            // an empty field throws NumberFormatException.
            try
            {
                // parse text into float value
                f = Float.parseFloat( textConst.getText() );
            }
            catch ( NumberFormatException e )
            {
                // if the parsing fails, we don't want to accept the 2nd operand as constant
                JOptionPane.showMessageDialog( this, 
                    "Constant value is not a valid float.\n" + "(ERROR: " + e.getMessage() + ")", "YARB input error", 
                    JOptionPane.ERROR_MESSAGE );
                // Returning here skips the hide and dispose below. The dialog stays open so the
                // user can correct the text and press OK again.
                return;
            }
            // Goes through setConstVal, so the text field is rewritten in Float.toString form,
            // e.g. typed "3" becomes "3.0".
            setConstVal( f );    
        }
        else if ( checkAvg.isSelected() )
            m_nOperand = 2;
        else if ( checkMax.isSelected() )
            m_nOperand = 3;
        else if ( checkMin.isSelected() )
            m_nOperand = 4;
        else if ( checkSum.isSelected() )
            m_nOperand = 5;
        
        // Hiding a modal dialog releases the caller's blocked show call so it can read the
        // getters. The int and float fields stay readable after dispose.
        setVisible( false );
        dispose();      // free all components of the dialog to free memory.
    }//GEN-LAST:event_buttonOKActionPerformed
    
    /**
     * The radio handlers only redraw the buttons; the chosen operation reaches m_nOperation only
     * when OK runs.
     */
    private void radioPowActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_radioPowActionPerformed
    {
        updateOperation( 5 );
    }//GEN-LAST:event_radioPowActionPerformed
    
    private void radioDivActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_radioDivActionPerformed
    {
        updateOperation( 4 );
    }//GEN-LAST:event_radioDivActionPerformed
    
    private void radioMultActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_radioMultActionPerformed
    {
        updateOperation( 3 );
    }//GEN-LAST:event_radioMultActionPerformed
    
    private void radioSubActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_radioSubActionPerformed
    {
        updateOperation( 2 );
    }//GEN-LAST:event_radioSubActionPerformed
    
    private void radioAddActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_radioAddActionPerformed
    {
        updateOperation( 1 );
    }//GEN-LAST:event_radioAddActionPerformed
    
    private void buttonCancelActionPerformed( java.awt.event.ActionEvent evt )//GEN-FIRST:event_buttonCancelActionPerformed
    {
        // Nothing from the UI is copied here. The getters return what the setters supplied, plus
        // any operand chosen by a check box click before cancelling.
        setVisible( false );
        dispose();              // free all components of the dialog to free memory.
    }//GEN-LAST:event_buttonCancelActionPerformed
    
    /**
     * Package-visible and final, unlike the other handlers. It is reached from the window listener
     * registered in initComponents.
     */
    final void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
    {
        setVisible(false);
        dispose();              // free all components of the dialog to free memory.        
    }//GEN-LAST:event_closeDialog
    
    /**
     * The components below are created only in initComponents. Every setter and handler above
     * relies on that having run in the constructor.
     */
    private javax.swing.JButton buttonOK;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JRadioButton radioAdd;
    private javax.swing.JRadioButton radioSub;
    private javax.swing.JRadioButton radioMult;
    private javax.swing.JRadioButton radioDiv;
    private javax.swing.JRadioButton radioPow;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JCheckBox checkConst;
    private javax.swing.JTextField textConst;
    private javax.swing.JCheckBox checkAvg;
    private javax.swing.JCheckBox checkMax;
    private javax.swing.JCheckBox checkMin;
    private javax.swing.JCheckBox checkSum;
    // End of variables declaration//GEN-END:variables

    
}
