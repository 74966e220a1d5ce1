/*
 * Builds an internal frame whose content pane holds one centered panel with a single button
 * showing the ArrowUp image, which is loaded from the classpath when the constructor calls
 * initComponents.
 */
package YARB.Test;

public class TestFrame1 extends javax.swing.JInternalFrame {

    public TestFrame1() {
        initComponents();
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();

        getContentPane().setLayout(new java.awt.BorderLayout());

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/YARB/images/ArrowUp.gif")));
        jButton2.setText("jButton2");
        jPanel1.add(jButton2);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

    }

    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton jButton2;

}
