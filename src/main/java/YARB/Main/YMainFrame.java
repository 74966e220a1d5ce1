/*
 * Builds and runs the main application window: a menu bar, a toolbar of icon buttons and a
 * scrollable desktop pane that holds internal frames. Almost every menu item and toolbar button
 * hands its click to the director returned by YGlobalNavigationDirector.exemplar(), which does the
 * real work. The help and about actions instead open a YHTMLViewerDialog on bundled HTML pages,
 * and Exit and window closing end the process. The constructor builds the components first and
 * registers the frame with the director last. Other code uses the public methods to add internal
 * frames at staggered positions, to set which controls are enabled from the director's
 * can-queries, and to swap a wait cursor in and out.
 */
package YARB.Main;

import YARB.Html.YHTMLViewerDialog;
import YARB.Interfaces.IMainFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

/**
 * Top-level frame that owns every menu item, toolbar button and the desktop pane. Most File and
 * Configuration actions appear twice, once as a menu item and once as a toolbar button. Each pair
 * ends in the same director call, and updateMenu and updateToolbar enable each pair from the same
 * director query, so the two stay in step.
 */
public class YMainFrame extends JFrame implements IMainFrame {
    /**
     * Menu bar and its items, built in initComponents and refreshed by updateMenu; the separators
     * only split the File and Configuration menus into groups.
     */
    private JMenuBar menuBar;
    private JMenu fileMenu;
    private JMenuItem NewVisualizationMenuItem;
    private JMenuItem RedoVisualizationMenuItem;
    private JSeparator jSeparator3;
    private JMenuItem OpenCfgMenuItem;
    private JMenuItem SaveCfgMenuItem;
    private JSeparator jSeparator4;
    private JMenuItem exitMenuItem;
    private JMenu editMenu;
    private JMenuItem cutMenuItem;
    private JMenuItem copyMenuItem;
    private JMenuItem pasteMenuItem;
    private JMenuItem deleteMenuItem;
    private JMenu ConfigurationMenu;
    private JMenu compNewMenu;
    private JMenuItem compNewContainerMenuItem;
    private JMenuItem compNewFileSourceMenuItem;
    private JMenuItem compNewFilterMenuItem;
    private JMenuItem compNewViewMenuItem;
    private JMenuItem compDelMenuItem;
    private JSeparator jSeparator1;
    private JMenuItem compConfigureMenuItem;
    private JSeparator jSeparator2;
    private JMenuItem compUpMenuItem;
    private JMenuItem compDownMenuItem;
    private JMenu helpMenu;
    private JMenuItem contentMenuItem;
    private JMenuItem aboutMenuItem;
    /**
     * Toolbar buttons, the icon-only counterparts of the menu items, refreshed by updateToolbar
     * except AboutToolButton and HelpToolButton, which stay enabled.
     */
    private JToolBar cfgToolBar;
    private JButton NewVisualizationToolButton;
    private JButton RedoVisualizationToolButton;
    private JButton OpenConfigurationToolButton;
    private JButton SaveConfigurationToolButton;
    private JButton cfgNewConfigurationToolButton;
    private JButton cfgNewFileSourceToolButton;
    private JButton cfgNewFilterToolButton;
    private JButton cfgNewViewToolButton;
    private JButton cfgDeleteToolButton;
    private JButton cfgConfigureToolButton;
    private JButton cfgUpToolButton;
    private JButton cfgDownToolButton;
    private JButton AboutToolButton;
    private JButton HelpToolButton;
    /**
     * Scroll pane whose viewport is the desktop pane, so internal frames placed beyond the visible
     * area can be scrolled to.
     */
    private JScrollPane scrollPane;
    /**
     * Desktop that receives every internal frame passed to AddFrame.
     */
    private JDesktopPane desktopPane;

    /**
     * Creates the window with the given title, sized to the screen less a 50-pixel margin on each
     * side, and registers it with the navigation director.
     */
    public YMainFrame(String title) {
        super(title);

        // Must run before anything below, because desktopPane and every control field stay null
        // until initComponents assigns them.
        initComponents();

        // center window on screen
        int inset = 50;
        // The frame sits 50 pixels in from each screen edge and shrinks by twice the inset; on a
        // 1280x1024 screen the bounds become x 50, y 50, width 1180, height 924.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds(inset, inset, screenSize.width - inset * 2, screenSize.height - inset * 2);

        // Swing's JDesktopPane reads this client property and, for "outline", drags internal
        // frames as an outline instead of repainting their contents on every move.
        desktopPane.putClientProperty("JDesktopPane.dragMode", "outline");

        // Registration comes last, so by the time the director holds this frame every menu item,
        // button and the desktop pane already exist for any later call to AddFrame, updateMenu or
        // updateToolbar.
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.setMainFrame(this);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creates every component before any of them is configured, so the menus and the toolbar
        // can be filled in any order below.
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        NewVisualizationMenuItem = new javax.swing.JMenuItem();
        RedoVisualizationMenuItem = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        OpenCfgMenuItem = new javax.swing.JMenuItem();
        SaveCfgMenuItem = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        exitMenuItem = new javax.swing.JMenuItem();
        editMenu = new javax.swing.JMenu();
        cutMenuItem = new javax.swing.JMenuItem();
        copyMenuItem = new javax.swing.JMenuItem();
        pasteMenuItem = new javax.swing.JMenuItem();
        deleteMenuItem = new javax.swing.JMenuItem();
        ConfigurationMenu = new javax.swing.JMenu();
        compNewMenu = new javax.swing.JMenu();
        compNewContainerMenuItem = new javax.swing.JMenuItem();
        compNewFileSourceMenuItem = new javax.swing.JMenuItem();
        compNewFilterMenuItem = new javax.swing.JMenuItem();
        compNewViewMenuItem = new javax.swing.JMenuItem();
        compDelMenuItem = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        compConfigureMenuItem = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        compUpMenuItem = new javax.swing.JMenuItem();
        compDownMenuItem = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        contentMenuItem = new javax.swing.JMenuItem();
        aboutMenuItem = new javax.swing.JMenuItem();
        cfgToolBar = new javax.swing.JToolBar();
        NewVisualizationToolButton = new javax.swing.JButton();
        RedoVisualizationToolButton = new javax.swing.JButton();
        OpenConfigurationToolButton = new javax.swing.JButton();
        SaveConfigurationToolButton = new javax.swing.JButton();
        cfgNewConfigurationToolButton = new javax.swing.JButton();
        cfgNewFileSourceToolButton = new javax.swing.JButton();
        cfgNewFilterToolButton = new javax.swing.JButton();
        cfgNewViewToolButton = new javax.swing.JButton();
        cfgDeleteToolButton = new javax.swing.JButton();
        cfgConfigureToolButton = new javax.swing.JButton();
        cfgUpToolButton = new javax.swing.JButton();
        cfgDownToolButton = new javax.swing.JButton();
        AboutToolButton = new javax.swing.JButton();
        HelpToolButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        desktopPane = new javax.swing.JDesktopPane();

        // Each icon path is looked up on the classpath with getResource, which returns null for a
        // missing resource, so every listed image must be packaged alongside the classes.
        fileMenu.setText("File");
        NewVisualizationMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewVisualization.gif")));
        NewVisualizationMenuItem.setToolTipText("Creates a new visualization from the selected configuration with a new file.");
        NewVisualizationMenuItem.setText("New visualization...");
        NewVisualizationMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NewVisualizationMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(NewVisualizationMenuItem);

        // Redo runs the director's doRedoCurrentVisualization, while New visualization above runs
        // doCreateNewVisualization; updateMenu enables both from canCreateNewVisualization.
        RedoVisualizationMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/CurrentVisualization.gif")));
        RedoVisualizationMenuItem.setToolTipText("Creates a new visualization from the selected configuration with the current file.");
        RedoVisualizationMenuItem.setText("Redo visualization");
        RedoVisualizationMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CurrentVisualizationMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(RedoVisualizationMenuItem);

        // Splits the visualization items from the configuration file items in the File menu.
        fileMenu.add(jSeparator3);

        OpenCfgMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/OpenConfiguration.gif")));
        OpenCfgMenuItem.setToolTipText("Opens a configuration from a file.");
        OpenCfgMenuItem.setText("Open configuration...");
        OpenCfgMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OpenCfgMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(OpenCfgMenuItem);

        SaveCfgMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/SaveConfiguration.gif")));
        SaveCfgMenuItem.setToolTipText("Saves the selected configuration to a file.");
        SaveCfgMenuItem.setText("Save configuration...");
        // The Save item is wired to SaveCfgMenuItemActionPerformed. That handler calls
        // doSaveConfiguration, the same as the Save toolbar button.
        SaveCfgMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                SaveCfgMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(SaveCfgMenuItem);

        fileMenu.add(jSeparator4);

        // Exit ends the process through System.exit(0) in exitMenuItemActionPerformed, the same as
        // closing the window.
        exitMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/Exit.gif")));
        exitMenuItem.setToolTipText("Closes YARB.");
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        // The Edit items get text only and no action listener, and updateMenu sets all four
        // disabled on every call.
        editMenu.setText("Edit");
        cutMenuItem.setText("Cut");
        editMenu.add(cutMenuItem);

        copyMenuItem.setText("Copy");
        editMenu.add(copyMenuItem);

        pasteMenuItem.setText("Paste");
        editMenu.add(pasteMenuItem);

        deleteMenuItem.setText("Delete");
        editMenu.add(deleteMenuItem);

        menuBar.add(editMenu);

        // Configuration menu: a New submenu for the four component kinds, then Delete, Configure,
        // Up and Down, each acting through the director on whatever it treats as the selected
        // component.
        ConfigurationMenu.setText("Configuration");
        compNewMenu.setText("New");
        compNewMenu.setToolTipText("Creates new components");
        // The New submenu has its own icon and tooltip, but enabling is done per item in
        // updateMenu; the submenu itself is never disabled.
        compNewMenu.setIcon(new ImageIcon(getClass().getResource("/YARB/images/New.gif")));
        compNewContainerMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewConfiguration.gif")));
        compNewContainerMenuItem.setToolTipText("Creates a new configuration");
        compNewContainerMenuItem.setText("Configuration...");
        compNewContainerMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NewContainerActionPerformed(evt);
            }
        });

        compNewMenu.add(compNewContainerMenuItem);

        compNewFileSourceMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewFileSource.gif")));
        compNewFileSourceMenuItem.setToolTipText("Creates a new file source");
        compNewFileSourceMenuItem.setText("File Source...");
        compNewFileSourceMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NewFileSourceActionPerformed(evt);
            }
        });

        compNewMenu.add(compNewFileSourceMenuItem);

        compNewFilterMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewDataFilter.gif")));
        compNewFilterMenuItem.setToolTipText("Creates a new filter");
        compNewFilterMenuItem.setText("Filter...");
        compNewFilterMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NewFilterActionPerformed(evt);
            }
        });

        compNewMenu.add(compNewFilterMenuItem);

        compNewViewMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewDataViewer.gif")));
        compNewViewMenuItem.setToolTipText("Creates a new view");
        compNewViewMenuItem.setText("View...");
        compNewViewMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NewViewActionPerformed(evt);
            }
        });

        compNewMenu.add(compNewViewMenuItem);

        ConfigurationMenu.add(compNewMenu);

        // Delete calls the director's doDelete, the same call the toolbar delete button makes.
        compDelMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/Delete.gif")));
        compDelMenuItem.setToolTipText("Deletes the selected component");
        compDelMenuItem.setText("Delete");
        compDelMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                compDelMenuActionPerformed(evt);
            }
        });

        ConfigurationMenu.add(compDelMenuItem);

        ConfigurationMenu.add(jSeparator1);

        // Configure calls the director's doConfigure; updateMenu enables it from canConfigure.
        compConfigureMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/Configure.gif")));
        compConfigureMenuItem.setToolTipText("Opens the configuration dialog of the selected component");
        compConfigureMenuItem.setText("Configure...");
        compConfigureMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                compConfigureMenuActionPerformed(evt);
            }
        });

        ConfigurationMenu.add(compConfigureMenuItem);

        ConfigurationMenu.add(jSeparator2);

        // Up and Down call doMoveUp and doMoveDown, and updateMenu enables both from the single
        // canMove query, so they are always enabled or disabled together.
        compUpMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/ArrowUp.gif")));
        compUpMenuItem.setToolTipText("Moves the selected component one up");
        compUpMenuItem.setText("Up");
        compUpMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                compUpMenuActionPerformed(evt);
            }
        });

        ConfigurationMenu.add(compUpMenuItem);

        compDownMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/ArrowDown.gif")));
        compDownMenuItem.setToolTipText("Moves the selected component one down");
        compDownMenuItem.setText("Down");
        compDownMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                compDownMenuActionPerformed(evt);
            }
        });

        ConfigurationMenu.add(compDownMenuItem);

        menuBar.add(ConfigurationMenu);

        // Help menu: Contents and About open YHTMLViewerDialog pages, like the two toolbar buttons
        // at the end of the toolbar.
        helpMenu.setText("Help");
        contentMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/Help.gif")));
        contentMenuItem.setText("Contents");
        contentMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                contentMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(contentMenuItem);

        aboutMenuItem.setIcon(new ImageIcon(getClass().getResource("/YARB/images/About.gif")));
        aboutMenuItem.setText("About");
        aboutMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        // Closing the window goes to exitForm, which ends the whole process, so the frame is never
        // just hidden and left running.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        // A left-aligned FlowLayout with 5-pixel gaps replaces the toolbar's own layout, so the
        // buttons line up left to right with even spacing.
        cfgToolBar.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        // Toolbar buttons get an icon and a tooltip but no text; each one shares its icon file
        // with the matching menu item.
        NewVisualizationToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewVisualization.gif")));
        NewVisualizationToolButton.setToolTipText("Creates a new visualization from the selected configuration for a new file.");
        NewVisualizationToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NewVisualizationToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(NewVisualizationToolButton);

        RedoVisualizationToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/CurrentVisualization.gif")));
        RedoVisualizationToolButton.setToolTipText("Creates a new visualization from the selected configuration for the current file.");
        RedoVisualizationToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CurrentVisualizationToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(RedoVisualizationToolButton);

        OpenConfigurationToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/OpenConfiguration.gif")));
        OpenConfigurationToolButton.setToolTipText("Opens a configuration file.");
        OpenConfigurationToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OpenConfigurationToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(OpenConfigurationToolButton);

        SaveConfigurationToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/SaveConfiguration.gif")));
        SaveConfigurationToolButton.setToolTipText("Saves the selected configuration to a file.");
        SaveConfigurationToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                SaveConfigurationToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(SaveConfigurationToolButton);

        cfgNewConfigurationToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewConfiguration.gif")));
        cfgNewConfigurationToolButton.setToolTipText("Creates a new configuration");
        cfgNewConfigurationToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cfgNewConfigurationToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(cfgNewConfigurationToolButton);

        cfgNewFileSourceToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewFileSource.gif")));
        cfgNewFileSourceToolButton.setToolTipText("CReates a new file source");
        cfgNewFileSourceToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cfgNewFileSourceToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(cfgNewFileSourceToolButton);

        cfgNewFilterToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewDataFilter.gif")));
        cfgNewFilterToolButton.setToolTipText("Creates a new filter");
        cfgNewFilterToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cfgNewFilterToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(cfgNewFilterToolButton);

        cfgNewViewToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/NewDataViewer.gif")));
        cfgNewViewToolButton.setToolTipText("Creates a new View");
        cfgNewViewToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cfgNewViewToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(cfgNewViewToolButton);

        cfgDeleteToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/Delete.gif")));
        cfgDeleteToolButton.setToolTipText("Deletes the selected component");
        cfgDeleteToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cfgDeleteToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(cfgDeleteToolButton);

        cfgConfigureToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/Configure.gif")));
        cfgConfigureToolButton.setToolTipText("Opens the configuration dialog of the selected component");
        cfgConfigureToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cfgConfigureToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(cfgConfigureToolButton);

        cfgUpToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/ArrowUp.gif")));
        cfgUpToolButton.setToolTipText("Moves the selected component one up");
        cfgUpToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cfgUpToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(cfgUpToolButton);

        cfgDownToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/ArrowDown.gif")));
        cfgDownToolButton.setToolTipText("Moves the selected component one down");
        cfgDownToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cfgDownToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(cfgDownToolButton);

        // About and Help sit at the end of the toolbar, and updateToolbar never changes their
        // enabled state.
        AboutToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/About.gif")));
        AboutToolButton.setToolTipText("Opens the about dialog.");
        AboutToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AboutToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(AboutToolButton);

        HelpToolButton.setIcon(new ImageIcon(getClass().getResource("/YARB/images/Help.gif")));
        HelpToolButton.setToolTipText("Opens the online help.");
        HelpToolButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                HelpToolButtonActionPerformed(evt);
            }
        });

        cfgToolBar.add(HelpToolButton);

        // The toolbar goes along the top and the scroll pane holding the desktop fills the rest of
        // the content pane.
        getContentPane().add(cfgToolBar, BorderLayout.NORTH);

        // Placing the desktop in the scroll pane's viewport, rather than directly in the content
        // pane, is what lets it scroll.
        scrollPane.setViewportView(desktopPane);

        getContentPane().add(scrollPane, BorderLayout.CENTER);

        // Installing the menu bar last attaches it once all four menus are filled.
        setJMenuBar(menuBar);
    }//GEN-END:initComponents

    /**
     * Menu and toolbar forms of Redo visualization both call doRedoCurrentVisualization, so any
     * change to that behaviour belongs in the director, not here.
     */
    private void CurrentVisualizationMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_CurrentVisualizationMenuItemActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doRedoCurrentVisualization();
    }//GEN-LAST:event_CurrentVisualizationMenuItemActionPerformed

    private void CurrentVisualizationToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_CurrentVisualizationToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doRedoCurrentVisualization();
    }//GEN-LAST:event_CurrentVisualizationToolButtonActionPerformed

    /**
     * Save from the toolbar; the menu item reaches the same doSaveConfiguration call through
     * SaveCfgMenuItemActionPerformed.
     */
    private void SaveConfigurationToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_SaveConfigurationToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doSaveConfiguration();
    }//GEN-LAST:event_SaveConfigurationToolButtonActionPerformed

    /**
     * Open from the toolbar calls doOpenConfiguration, as OpenCfgMenuItemActionPerformed does for
     * the menu item.
     */
    private void OpenConfigurationToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_OpenConfigurationToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doOpenConfiguration();
    }//GEN-LAST:event_OpenConfigurationToolButtonActionPerformed

    /**
     * New visualization from the toolbar calls doCreateNewVisualization, matching
     * NewVisualizationMenuItemActionPerformed.
     */
    private void NewVisualizationToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_NewVisualizationToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doCreateNewVisualization();
    }//GEN-LAST:event_NewVisualizationToolButtonActionPerformed

    private void SaveCfgMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_SaveCfgMenuItemActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doSaveConfiguration();
    }//GEN-LAST:event_SaveCfgMenuItemActionPerformed

    private void OpenCfgMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_OpenCfgMenuItemActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doOpenConfiguration();
    }//GEN-LAST:event_OpenCfgMenuItemActionPerformed

    private void NewVisualizationMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_menuItem1ActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doCreateNewVisualization();
    }//GEN-LAST:event_menuItem1ActionPerformed

    /**
     * Opens the help page in a new dialog on every click; these handlers pass null and false where
     * the About handlers pass this frame and true.
     */
    private void HelpToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_HelpToolButtonActionPerformed
        YHTMLViewerDialog dlg = new YHTMLViewerDialog(null, "YARB Online Help", false);

        // The help page is read from the classpath, so it must be packaged under /YARB/Html/Help
        // with the classes.
        URL url = this.getClass().getResource("/YARB/Html/Help/Help.html");
        dlg.setPage(url);
        dlg.show();
    }//GEN-LAST:event_HelpToolButtonActionPerformed

    /**
     * Opens the about page in a new dialog, owned by this frame and built with the flag set to
     * true; the About menu item below does exactly the same.
     */
    private void AboutToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_AboutToolButtonActionPerformed
        YHTMLViewerDialog dlg = new YHTMLViewerDialog(this, "About YARB", true);

        // About.html
        URL url = this.getClass().getResource("/YARB/Html/About/About.html");
        dlg.setPage(url);
        dlg.show();
    }//GEN-LAST:event_AboutToolButtonActionPerformed

    private void aboutMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_aboutMenuItemActionPerformed
        YHTMLViewerDialog dlg = new YHTMLViewerDialog(this, "About YARB", true);

        // About.html
        URL url = this.getClass().getResource("/YARB/Html/About/About.html");
        dlg.setPage(url);
        dlg.show();
    }//GEN-LAST:event_aboutMenuItemActionPerformed

    /**
     * Same steps as HelpToolButtonActionPerformed, so the Contents item and the Help button open
     * identical dialogs.
     */
    private void contentMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_contentMenuItemActionPerformed
        YHTMLViewerDialog dlg = new YHTMLViewerDialog(null, "YARB Online Help", false);

        URL url = this.getClass().getResource("/YARB/Html/Help/Help.html");
        dlg.setPage(url);
        dlg.show();
    }//GEN-LAST:event_contentMenuItemActionPerformed

    /**
     * Toolbar Down and menu Down both call doMoveDown; which component moves is up to the
     * director.
     */
    private void cfgDownToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cfgDownToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doMoveDown();
    }//GEN-LAST:event_cfgDownToolButtonActionPerformed

    private void cfgUpToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cfgUpToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doMoveUp();
    }//GEN-LAST:event_cfgUpToolButtonActionPerformed

    /**
     * Toolbar Configure calls doConfigure, the same as compConfigureMenuActionPerformed.
     */
    private void cfgConfigureToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cfgConfigureToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doConfigure();
    }//GEN-LAST:event_cfgConfigureToolButtonActionPerformed

    /**
     * Toolbar Delete calls doDelete, the same as compDelMenuActionPerformed.
     */
    private void cfgDeleteToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cfgDeleteToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doDelete();
    }//GEN-LAST:event_cfgDeleteToolButtonActionPerformed

    /**
     * The four toolbar create buttons map to addNewDataView, addNewDataFilter, addNewFileSource
     * and addNewContainer, matching the four items of the New submenu.
     */
    private void cfgNewViewToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cfgNewViewToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.addNewDataView();
    }//GEN-LAST:event_cfgNewViewToolButtonActionPerformed

    private void cfgNewFilterToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cfgNewFilterToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.addNewDataFilter();
    }//GEN-LAST:event_cfgNewFilterToolButtonActionPerformed

    private void cfgNewFileSourceToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cfgNewFileSourceToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.addNewFileSource();
    }//GEN-LAST:event_cfgNewFileSourceToolButtonActionPerformed

    private void cfgNewConfigurationToolButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cfgNewConfigurationToolButtonActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.addNewContainer();
    }//GEN-LAST:event_cfgNewConfigurationToolButtonActionPerformed

    /**
     * Menu forms of Down, Up, Configure and Delete; each repeats the director call of its toolbar
     * button.
     */
    private void compDownMenuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compDownMenuActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doMoveDown();
    }//GEN-LAST:event_compDownMenuActionPerformed

    private void compUpMenuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compUpMenuActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doMoveUp();
    }//GEN-LAST:event_compUpMenuActionPerformed

    private void compConfigureMenuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compConfigureMenuActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doConfigure();
    }//GEN-LAST:event_compConfigureMenuActionPerformed

    private void compDelMenuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compDelMenuActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.doDelete();
    }//GEN-LAST:event_compDelMenuActionPerformed

    /**
     * Menu forms of the four New items, with the same director calls as the cfgNew toolbar
     * handlers.
     */
    private void NewViewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compNewViewMenuItemActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.addNewDataView();
    }//GEN-LAST:event_compNewViewMenuItemActionPerformed

    private void NewFilterActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compNewFilterMenuItemActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.addNewDataFilter();
    }//GEN-LAST:event_compNewFilterMenuItemActionPerformed

    private void NewFileSourceActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compNewFileSourceMenuItemActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.addNewFileSource();
    }//GEN-LAST:event_compNewFileSourceMenuItemActionPerformed

    private void NewContainerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_compNewContainerMenuItemActionPerformed
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        dir.addNewContainer();
    }//GEN-LAST:event_compNewContainerMenuItemActionPerformed

    /**
     * Ends the JVM with status 0 at once; nothing here saves configurations or closes internal
     * frames first.
     */
    private void exitMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitMenuItemActionPerformed
        System.exit(0);
    }//GEN-LAST:event_exitMenuItemActionPerformed

    /**
     * Exit the Application
     */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Called from the window listener when the frame is closing; it ends the JVM with status
        // 0, like the Exit item.
        System.exit(0);
    }//GEN-LAST:event_exitForm

    /**
     * adds a frame to the desktop, and makes it active
     */
    public void AddFrame(JInternalFrame frame) {
        // The frame is made visible and then added to the desktop, and it is selected only after
        // it belongs to the desktop pane.
        frame.setVisible(true);
        desktopPane.add(frame);
        try {
            // Selecting can be vetoed by a listener on the internal frame. The veto is ignored, so
            // the frame stays on the desktop, visible but not active.
            frame.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {
        }
    }

    /**
     * enables or disables the menu components
     */
    public void updateMenu() {
        // Reads each enabled state from the director at call time; callers must call this again
        // whenever the director's state changes, because nothing here refreshes on its own.
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();

        //
        // File
        //
        NewVisualizationMenuItem.setEnabled(dir.canCreateNewVisualization());
        // Redo follows canCreateNewVisualization too, so New and Redo are always enabled together.
        RedoVisualizationMenuItem.setEnabled(dir.canCreateNewVisualization());
        OpenCfgMenuItem.setEnabled(dir.canOpenConfiguration());
        SaveCfgMenuItem.setEnabled(dir.canSaveConfiguration());

        //
        // Configuration
        //

        compNewContainerMenuItem.setEnabled(dir.canAddNewContainer());
        compNewFileSourceMenuItem.setEnabled(dir.canAddNewFileSource());
        compNewFilterMenuItem.setEnabled(dir.canAddNewDataFilter());
        compNewViewMenuItem.setEnabled(dir.canAddNewDataView());
        compDelMenuItem.setEnabled(dir.canDelete());
        compConfigureMenuItem.setEnabled(dir.canConfigure());

        // One canMove result drives both Up and Down.
        compUpMenuItem.setEnabled(dir.canMove());
        compDownMenuItem.setEnabled(dir.canMove());

        //
        // Edit (currently not used)
        //
        cutMenuItem.setEnabled(false);
        copyMenuItem.setEnabled(false);
        pasteMenuItem.setEnabled(false);
        deleteMenuItem.setEnabled(false);
    }

    /**
     * enables or disables the toolbar buttons
     */
    public void updateToolbar() {
        // Same director queries as updateMenu, applied to the toolbar; the two methods must be
        // kept in step when a control is added.
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();

        //
        // File
        //
        NewVisualizationToolButton.setEnabled(dir.canCreateNewVisualization());
        RedoVisualizationToolButton.setEnabled(dir.canCreateNewVisualization());
        OpenConfigurationToolButton.setEnabled(dir.canOpenConfiguration());
        SaveConfigurationToolButton.setEnabled(dir.canSaveConfiguration());

        //
        // Configuration
        //

        cfgNewConfigurationToolButton.setEnabled(dir.canAddNewContainer());
        cfgNewFileSourceToolButton.setEnabled(dir.canAddNewFileSource());
        cfgNewFilterToolButton.setEnabled(dir.canAddNewDataFilter());
        cfgNewViewToolButton.setEnabled(dir.canAddNewDataView());
        cfgDeleteToolButton.setEnabled(dir.canDelete());
        cfgConfigureToolButton.setEnabled(dir.canConfigure());

        cfgUpToolButton.setEnabled(dir.canMove());
        cfgDownToolButton.setEnabled(dir.canMove());
    }

    /**
     * Static counter of frame positions handed out, shared by every YMainFrame;
     * GetNextCreationPoint is the only code here that changes it, and only ever upward.
     */
    static int m_openFrameCount = 0;
    /**
     * Each later position steps 25 pixels right and 25 down from the previous one.
     */
    final static int m_xCreateOffset = 25;
    final static int m_yCreateOffset = 25;
    /**
     * The first position is x 310, y 10.
     */
    final static int m_xStartCreate = 310;
    final static int m_yStartCreate = 10;
    /**
     * Cursor saved by setWaitCursor and put back by deleteWaitCursor; null until setWaitCursor
     * first runs.
     */
    private java.awt.Cursor m_OriginalCursor;

    /**
     * Returns a new position further along a diagonal for each call and advances the shared
     * counter. With the counter at 0 the point is (310, 10), at 1 it is (335, 35), at 2 it is
     * (360, 60). The counter only grows, so later frames keep moving right and down.
     */
    public Point GetNextCreationPoint() {
        Point p = new
                Point(m_xStartCreate + m_xCreateOffset * m_openFrameCount, m_yStartCreate + m_yCreateOffset * m_openFrameCount);

        m_openFrameCount++;

        return p;
    }

    public void setWaitCursor() {
        // Builds a custom cursor from the bundled wait image with its hot spot at (12, 12) of the
        // image.
        ImageIcon cimg = new ImageIcon(getClass().getResource("/YARB/images/WaitCursor.gif"));
        java.awt.Cursor cur = getToolkit().createCustomCursor(cimg.getImage(), new Point(12, 12), "ArrUp");

        // do the cursor manipulation
        m_OriginalCursor = getCursor();

        setCursor(cur);
    }

    /**
     * Puts back the cursor saved by setWaitCursor. If setWaitCursor has never run, the saved
     * cursor is null and nothing changes.
     */
    public void deleteWaitCursor() {
        if (m_OriginalCursor != null)
            setCursor(m_OriginalCursor);
    }
}
