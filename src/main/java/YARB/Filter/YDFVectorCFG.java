/*
 * Provides a Swing dialog where the user picks an operation (1 for the input side, 2 for the
 * output side) and an operand (1 for x/y to r/phi, 2 for r/phi to x/y), and edits a name. The
 * caller seeds it through the constructor name, setOperation and setOperand, shows it, then reads
 * the getters. Only OK copies the widget state back into the fields, so Cancel or closing the
 * window returns the seeded values. Each pair of buttons is kept exclusive by hand in
 * updateOperation and updateOperand, since no button group joins them.
 */
package YARB.Filter;

/**
 * CONFIGURATION DIALOG FOR THE VECTOR FILTER
 */
public class YDFVectorCFG extends javax.swing.JDialog {

  /**
   * 1 selects the input side and 2 the output side, matching the two radio buttons.
   */
  private int    m_nOperation;                  // Operation
  /**
   * 1 means x/y to r/phi and 2 means r/phi to x/y, matching the two check boxes.
   */
  private int    m_nOperand;                    // Alternative
  private String m_strName;


  /**
   * Creates the dialog and centers it on the parent frame
   */
  public YDFVectorCFG(java.awt.Frame parent, String strTitle, boolean modal, String strName)
  {
    super(parent, strTitle, modal);
    // Components must exist before setName, because setName only writes into the text field when
    // it is non-null.
    initComponents();
    // initComponents already called this overridden setName with "Cancel", so this call is what
    // replaces that value with the real name.
    this.setName(strName);
    // pack comes before centering so that getSize returns the laid-out size rather than zero.
    pack();

    if( parent != null )
      {
        java.awt.Dimension parentSize = parent.getSize();
        java.awt.Dimension dialogSize = this.getSize();
        java.awt.Point     parentPos  = parent.getLocation();
        parentSize.height /= 2;
        parentSize.width  /= 2;
        dialogSize.height /= 2;
        dialogSize.width  /= 2;
        // Centers the dialog over the parent; e.g. a parent of 800x600 at (100,50) and a dialog of
        // 300x200 give x = 400-150+100 = 350 and y = 300-100+50 = 250.
        int y = parentSize.height - dialogSize.height + parentPos.y;
        int x = parentSize.width  - dialogSize.width  + parentPos.x;
        this.setLocation( x, y );
      }
  }


  /**
   * Stores the value and mirrors it on the radio buttons; a value other than 1 or 2 is stored but
   * leaves both buttons clear.
   */
  public void setOperation(int n)
  {
    m_nOperation = n;
    updateOperation(n);
  }

  /**
   * Stores the value and mirrors it on the check boxes; a value other than 1 or 2 leaves both
   * boxes clear.
   */
  public void setOperand(int i )
  {
    m_nOperand = i;
    updateOperand( i );
  }

  public int getOperation() {return m_nOperation;}

  public int getOperand() {return m_nOperand;}

  // SELECT THE RADIO BUTTON MATCHING THE OPERATION
  private void updateOperation(int n)
  {
    // Both buttons are cleared first so that at most one stays selected.
    radioTrans.setSelected(false);
    radioNorm.setSelected(false);

    switch( n )
      {
      case 1:
        radioTrans.setSelected(true);
        break;

      case 2:
        radioNorm.setSelected(true);
        break;
      }
  }

  // SELECT THE CHECK BOX MATCHING THE OPERAND
  private void updateOperand(int i)
  {
    checkxr.setSelected(false);
    checkrx.setSelected(false);

    // A click on a box that is already selected first unticks it in Swing; this handler then ticks
    // it again, so one box always ends up selected.
    switch( i )
      {
      case 1:
        checkxr.setSelected(true);
        break;

      case 2:
        checkrx.setSelected(true);
        break;
      }
  }


  private void initComponents()
    {
      buttonOK = new javax.swing.JButton();
      buttonCancel = new javax.swing.JButton();
      jLabel1 = new javax.swing.JLabel();
      textConst = new javax.swing.JTextField();
      radioTrans = new javax.swing.JRadioButton();
      radioNorm = new javax.swing.JRadioButton();
      checkxr = new javax.swing.JCheckBox();
      checkrx = new javax.swing.JCheckBox();
      getContentPane().setLayout(new java.awt.GridBagLayout());

      java.awt.GridBagConstraints gridBagConstraints1;
      // This reaches the overridden setName, which also puts the text into textConst, since that
      // field already exists at this point.
      setName("Cancel");
      addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent evt) {
          closeDialog(evt);
        }
      });

      buttonOK.setText("Ok");
      buttonOK.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          buttonOKActionPerformed(evt);
        }
      });

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 6;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.ipadx = 23;
      gridBagConstraints1.ipady = 3;
      gridBagConstraints1.insets = new java.awt.Insets(26, 50, 0, 0);
      getContentPane().add(buttonOK, gridBagConstraints1);

      buttonCancel.setText("Cancel");
      buttonCancel.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          buttonCancelActionPerformed(evt);
        }
      });

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 3;
      gridBagConstraints1.gridy = 6;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.ipadx = 3;
      gridBagConstraints1.ipady = 3;
      gridBagConstraints1.insets = new java.awt.Insets(26, 5, 0, 0);
      getContentPane().add(buttonCancel, gridBagConstraints1);

      jLabel1.setText("Name:");
      jLabel1.setForeground(java.awt.Color.blue);
      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.gridheight = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.ipadx = 50;
      gridBagConstraints1.ipady = 24;
      gridBagConstraints1.insets = new java.awt.Insets(10, 10, 0, 0);
      getContentPane().add(jLabel1, gridBagConstraints1);



      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      // The text field shares cell (0,0) with the label; its left inset of 70 pushes it to the
      // right of the label.
      gridBagConstraints1.gridy = 0;
      gridBagConstraints1.gridwidth = 8;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.ipadx = 196;
      gridBagConstraints1.ipady = 10;
      gridBagConstraints1.insets = new java.awt.Insets(10, 70, 0, 0);
      getContentPane().add(textConst, gridBagConstraints1);

      radioTrans.setText("Input - Transaction");
      radioTrans.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          radioTransActionPerformed(evt);
        }
      });

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 2;
      gridBagConstraints1.gridwidth = 3;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.insets = new java.awt.Insets(10, 10, 0, 0);
      getContentPane().add(radioTrans, gridBagConstraints1);

      radioNorm.setText("Output - Transaction");
      radioNorm.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          radioNormActionPerformed(evt);
        }
      });

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridy = 4;
      gridBagConstraints1.gridwidth = 4;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.insets = new java.awt.Insets(6, 10, 0, 0);
      getContentPane().add(radioNorm, gridBagConstraints1);

      checkxr.setText("x/y --> r/phi");
      checkxr.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          checkxrActionPerformed(evt);
        }
      });

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 4;
      gridBagConstraints1.gridy = 2;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.insets = new java.awt.Insets(10, 36, 0, 0);
      getContentPane().add(checkxr, gridBagConstraints1);

      checkrx.setText("r/phi --> x/y");
      checkrx.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          checkrxActionPerformed(evt);
        }
      });

      gridBagConstraints1 = new java.awt.GridBagConstraints();
      gridBagConstraints1.gridx = 4;
      gridBagConstraints1.gridy = 4;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints1.insets = new java.awt.Insets(6, 36, 0, 0);
      getContentPane().add(checkrx, gridBagConstraints1);
    }

  private void checkrxActionPerformed(java.awt.event.ActionEvent evt) {

    updateOperand( 2 );

  }

  private void checkxrActionPerformed(java.awt.event.ActionEvent evt) {

    updateOperand( 1 );

  }


  private void radioNormActionPerformed(java.awt.event.ActionEvent evt) {
    updateOperation( 2 );
  }

  private void radioTransActionPerformed(java.awt.event.ActionEvent evt) {

    updateOperation( 1 );
  }

  private void buttonOKActionPerformed(java.awt.event.ActionEvent evt) {

    // If neither button is selected, the field keeps the value given to setOperation.
    if( radioTrans.isSelected() ) {
      m_nOperation = 1;
    }
    else
      if( radioNorm.isSelected() ) {
        m_nOperation = 2;
      }

    if( checkxr.isSelected() ) {
      m_nOperand = 1;
    }
    else
      if( checkrx.isSelected() ) {
        m_nOperand = 2;
      }

    // The name is read only on OK, so Cancel keeps the name that was passed in.
    m_strName = textConst.getText();
    setVisible(false);
    dispose();
  }

  private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {

    // Fields are not touched here, so the getters still return the values from before the dialog
    // was shown.
    setVisible(false);
    dispose();
  }

  /** Closes the dialog */
  final void closeDialog(java.awt.event.WindowEvent evt) {

    // Closing the window behaves like Cancel.
    setVisible(false);
    dispose();
  }

/**
 * Overrides Component.getName to return the edited filter name rather than the component name.
 */
public String getName()
  {
    return m_strName;
  }

  public void setName(String str)
  {
    m_strName = str;
    // The null check lets this run before initComponents has created the text field.
    if (textConst != null) textConst.setText(m_strName);
  }

  // Variables declaration - do not modify
  private javax.swing.JButton buttonOK;
  private javax.swing.JButton buttonCancel;
  private javax.swing.JLabel  jLabel1;
  /**
   * Holds the editable name, not a constant.
   */
  private javax.swing.JTextField textConst;
  private javax.swing.JRadioButton radioTrans;
  private javax.swing.JRadioButton radioNorm;
  private javax.swing.JCheckBox checkxr;
  private javax.swing.JCheckBox checkrx;
  // End of variables declaration

};
