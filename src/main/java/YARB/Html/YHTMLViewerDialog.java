package YARB.Html;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Dialog showing a HTML page.
 */
public class YHTMLViewerDialog extends javax.swing.JDialog {
    
    //----GUI VARIABLES--------------------------------------------------------
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextPane TextPane;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton OKButton;
    
    //----CONSTRUCTOR----------------------------------------------------------
    public YHTMLViewerDialog(java.awt.Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        initComponents();

        // The size must be set before centering, because the centering reads getSize().
        this.setSize(500,500);

        //center
        if (parent != null) {
            // The dialog is centred on the parent frame, not the screen, despite the variable
            // name. For a 800x600 parent at (100,50) and this 500x500 dialog: x = 400-250+100 =
            // 250, y = 300-250+50 = 100. A parent smaller than the dialog gives negative
            // coordinates.
            Dimension screenSize = parent.getSize();
            Dimension size = this.getSize();
            Point parentPos = parent.getLocation();
            screenSize.height = screenSize.height/2;
            screenSize.width = screenSize.width/2;
            size.height = size.height/2;
            size.width = size.width/2;

            int y = screenSize.height - size.height + parentPos.y;
            int x = screenSize.width - size.width +	parentPos.x;

            this.setLocation(x, y);
        }

    }
   
    /**
     * Creates the dialog and opens the given HTML page.
     */    
    public YHTMLViewerDialog(java.awt.Frame parent, String title, java.net.URL url, boolean modal) {
        super(parent, title, modal);
        // initComponents must run first, because setPage uses TextPane, which is created there. A
        // load failure is only printed, and the dialog is still built.
        initComponents();
        
        //open the html page
        setPage(url);

        this.setSize(500,500);

        //center
        if (parent != null) {
            Dimension screenSize = parent.getSize();
            Dimension size = this.getSize();
            Point parentPos = parent.getLocation();
            screenSize.height = screenSize.height/2;
            screenSize.width = screenSize.width/2;
            size.height = size.height/2;
            size.width = size.width/2;

            int y = screenSize.height - size.height + parentPos.y;
            int x = screenSize.width - size.width +	parentPos.x;

            this.setLocation(x, y);
        }
    }
    
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        TextPane = new javax.swing.JTextPane();
        jPanel1 = new javax.swing.JPanel();
        OKButton = new javax.swing.JButton();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // The text pane is read-only, so the page cannot be edited.
        TextPane.setEditable(false);
        jScrollPane1.setViewportView(TextPane);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        OKButton.setText("OK");
        OKButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OKButtonActionPerformed(evt);
            }
        });

        jPanel1.add(OKButton);

        getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

    }//GEN-END:initComponents

    private void OKButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_OKButtonActionPerformed
        // The OK button and the window close both hide and dispose the dialog.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_OKButtonActionPerformed

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog
    
    /**
     * Opens a HTML file 
     * 
     * @param url URL of the HTML file
     * @return true if the page was loaded, otherwise false
     */    
    public boolean setPage(java.net.URL url) {
        try {
            // A URL that cannot be loaded ends up in the catch, so the caller only sees false.
            TextPane.setPage(url);
        }
        catch (java.io.IOException e) {
            System.out.println(new StringBuffer("ERROR loading HTML file: ").append(e.toString()).toString());
            return false;
        }
        
        return true;
    }
    
    /**
     * Method to test the HTML viewer
     */    
    public static void main(String[] args) {
        // The frame is never shown and has size 0x0 at (0,0), so the centering places the dialog
        // at (-250,-250); it is moved to the middle of the screen before it is shown.
        YHTMLViewerDialog dlg = new YHTMLViewerDialog( new javax.swing.JFrame(), "About YARB", true);
        dlg.setLocationRelativeTo(null);
        // getResource returns null when the file is not on the class path. setPage then prints an
        // error and the dialog opens empty.
        java.net.URL url =  dlg.getClass().getResource("/YARB/Html/About/About.html");
        dlg.setPage(url);
        dlg.show();
    }    
        
}
