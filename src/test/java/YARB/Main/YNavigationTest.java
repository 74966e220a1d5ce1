/*
 * Drives the main window the way a user does, through menu items, toolbar buttons and the
 * navigator tree. One manager, main frame and navigator are built once for the whole class. Each
 * test makes a fresh container with the "Configuration..." item and selects tree nodes so that
 * later clicks act on that selection. Modal dialogs are answered in turn by `Consumer<Dialog>`
 * callbacks passed to `answer`. The shared state is never reset, so containers pile up across
 * tests, and each check compares counts taken before and after an action rather than fixed totals.
 */
package YARB.Main;

import static YARB.YTestSupport.answer;
import static YARB.YTestSupport.chooseFile;
import static YARB.YTestSupport.click;
import static YARB.YTestSupport.field;
import static YARB.YTestSupport.fill;
import static YARB.YTestSupport.find;
import static YARB.YTestSupport.findAll;
import static YARB.YTestSupport.readMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import YARB.Dialogs.YClassChooser;
import YARB.Filter.YFilterTest;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IVisualContainer;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.util.Enumeration;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/** The main window's menu items and toolbar buttons, as a user clicks them. */
public class YNavigationTest
{
    // A modal dialog that the test does not answer would block for ever.
    @Rule
    public Timeout m_Timeout = Timeout.seconds(30);

    static YVisualizationManager m_Man;
    static YMainFrame m_Frame;
    static YVNavigator m_Nav;

    @BeforeClass
    public static void start()
    {
        m_Man = YVisualizationManager.exemplar();
        m_Man.ReadConfigurationFromXML();
        m_Frame = new YMainFrame("YARB");
        m_Frame.setVisible(true);
        // The navigator is placed in the main frame, and `select` changes its tree selection; the
        // tests expect that selection to decide which items are enabled and what they act on.
        m_Nav = new YVNavigator("YARB Navigator...");
        m_Frame.AddFrame(m_Nav);
    }

    /** The item of that text in the menu or its submenus. */
    static JMenuItem item(JMenu menu, String text)
    {
        // Depth-first in menu order, so the first match wins. A `JMenu` is itself a `JMenuItem`,
        // so a submenu whose own text matches is returned; otherwise its items are searched
        // recursively. Separators and other components match neither test and are passed over.
        for (Component c : menu.getMenuComponents())
        {
            JMenuItem found = null;
            if (c instanceof JMenuItem && text.equals(((JMenuItem)c).getText()))
                found = (JMenuItem)c;
            else if (c instanceof JMenu)
                found = item((JMenu)c, text);
            if (found != null)
                return found;
        }
        // Null, not an error, so that `menu` can go on to the next top-level menu.
        return null;
    }

    /** The menu item of that text; the unused Edit menu is left out, it has a Delete too. */
    static JMenuItem menu(String text)
    {
        for (int i = 0; i < m_Frame.getJMenuBar().getMenuCount(); i++)
        {
            JMenu m = m_Frame.getJMenuBar().getMenu(i);
            // Top-level menus are searched left to right and the first hit is returned, so a text
            // must be unique among the menus other than Edit.
            JMenuItem found = m.getText().equals("Edit") ? null : item(m, text);
            if (found != null)
                return found;
        }
        throw new AssertionError("no menu item " + text);
    }

    /**
     * Finds a toolbar button by its tooltip, since the buttons are looked up among every
     * `AbstractButton` under the content pane; the first match is returned, and the tooltip is the
     * failure message.
     */
    static AbstractButton tool(String tooltip)
    {
        for (AbstractButton b : findAll(m_Frame.getContentPane(), AbstractButton.class))
            if (tooltip.equals(b.getToolTipText()))
                return b;
        throw new AssertionError(tooltip);
    }

    /** Clicks the menu item while the dialogs it opens are answered in turn. */
    @SafeVarargs
    static void choose(String text, Consumer<Dialog>... answers) throws Exception
    {
        // `answer` takes an action that returns a value (see `doCreateNewVisualization` in the
        // pipeline test), so the click returns null.
        answer(() -> {
            menu(text).doClick();
            return null;
        }, answers);
    }

    /** Selects the navigator node with the given label. */
    static void select(String label)
    {
        JTree tree = find(m_Nav, JTree.class);
        // Breadth-first, so when two nodes share a label the shallower one is selected. Labels are
        // compared with `String.valueOf`, so a node with a null user object matches only the text
        // "null".
        Enumeration<?> e = m_Nav.rootNode.breadthFirstEnumeration();
        while (e.hasMoreElements())
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
            if (label.equals(String.valueOf(node.getUserObject())))
            {
                // Selecting the full path from the root makes the navigator take this node as the
                // active object.
                tree.setSelectionPath(new TreePath(node.getPath()));
                return;
            }
        }
        throw new AssertionError("no node " + label);
    }

    /**
     * The same search as `select`, without touching the selection, so that it can be used in
     * assertions after a delete or a rename.
     */
    static boolean inTree(String label)
    {
        Enumeration<?> e = m_Nav.rootNode.breadthFirstEnumeration();
        while (e.hasMoreElements())
            if (label.equals(String.valueOf(((DefaultMutableTreeNode)e.nextElement()).getUserObject())))
                return true;
        return false;
    }

    /** Picks row n of the class chooser's YARB list. */
    static Consumer<Dialog> listClass(int n)
    {
        return d -> {
            // Row n of the list as shown. `classChooserListSkipsShortRows` expects rows with fewer
            // entries to be left out, so n need not equal the index passed to `setClasses`.
            find(d, JList.class).setSelectedIndex(n);
            click(d, "OK");
        };
    }

    /** Types a full class name into the class chooser. */
    static Consumer<Dialog> externalClass(String name)
    {
        return d -> {
            // Switches the chooser to the free-text choice first. `fill` then types the name and
            // presses "OK".
            click(d, "External class (full qualifier):");
            fill("OK", name).accept(d);
        };
    }

    /** A new container, selected in the navigator. */
    static IVisualContainer newContainer() throws Exception
    {
        // The count is read first because the new container is expected to be appended at index
        // `count`. For example, 4 containers before means the new one is `getVContainer(4)`.
        int count = m_Man.getNumbVContainers();
        menu("Configuration...").doClick();
        assertEquals(count + 1, m_Man.getNumbVContainers());
        IVisualContainer c = m_Man.getVContainer(count);
        // Selecting it makes the container the target of the File Source, Filter, View and
        // Configure items that the tests click next.
        select(c.getName());
        return c;
    }

    @Test
    public void newConfigurationShowsInNavigator() throws Exception
    {
        IVisualContainer c = newContainer();
        assertTrue(c.getName().startsWith("Config "));
        assertTrue(inTree(c.getName()));
    }

    @Test
    public void newFileSourceFromListOrCancel() throws Exception
    {
        IVisualContainer c = newContainer();
        // Row 1 of the file source list is expected to be the result-file source.
        choose("File Source...", listClass(1));
        assertEquals("YARB.FileSources.YFSSNNSResultFiles", c.getFileSource().getClass().getName());
        assertTrue(inTree(c.getFileSource().getName()));
        // Cancel after picking row 0 must keep the source chosen before.
        choose("File Source...", d -> {
            find(d, JList.class).setSelectedIndex(0);
            click(d, "Cancel");
        });
        assertEquals("YARB.FileSources.YFSSNNSResultFiles", c.getFileSource().getClass().getName());
    }

    @Test
    public void newFilterIsAppendedAndAWrongNameIsAnError() throws Exception
    {
        IVisualContainer c = newContainer();
        // Row 1, then row 3. The second filter lands at index 1, which shows that filters are
        // appended rather than replacing one another.
        choose("Filter...", listClass(1));
        choose("Filter...", listClass(3));
        assertEquals("YARB.Filter.YDFArithmetic", c.getDataFilter(1).getClass().getName());
        assertTrue(c.getDataFilter(1).getName().endsWith("(Arith)"));
        // A one-element array lets the dialog callback hand the message text back out of the
        // lambda.
        String[] message = new String[1];
        choose("Filter...", externalClass("YARB.Filter.NoSuchFilter"), readMessage(message));
        assertEquals("YARB Error: Error creating data filter.", message[0]);
        // The failed creation adds nothing, so the count stays at the two filters added above.
        assertEquals(2, c.numbOfDataFilter());
    }

    @Test
    public void classChooserListSkipsShortRows() throws Exception
    {
        // Calls the chooser directly, without the main window. The first row has one entry and the
        // second has three.
        YClassChooser dlg = new YClassChooser(null, "Choose", false);
        dlg.setClasses(new String[][] {{"short"}, {"YARB.Filter.YDFWTA", "WTA", "Winner takes all"}});
        listClass(0).accept(dlg);
        assertEquals("YARB.Filter.YDFWTA", dlg.getSelectedClass());
    }

    @Test
    public void newViewAsExternalClass() throws Exception
    {
        IVisualContainer c = newContainer();
        choose("View...", externalClass("YARB.Viewer.YDVDummy"));
        assertEquals("YARB.Viewer.YDVDummy", c.getDataView().getClass().getName());
        assertTrue(inTree(c.getDataView().getName()));
    }

    @Test
    public void deleteEachKind() throws Exception
    {
        IVisualContainer c = newContainer();
        // The parts are made with null class names and set straight on the container, bypassing
        // the menus. `PopulateTree` then rebuilds the navigator so that `select` can reach their
        // nodes.
        c.setFileSource(m_Man.createFileSource(null));
        c.addDataFilter(m_Man.createDataFilter(null));
        c.addDataFilter(m_Man.createDataFilter(null));
        c.setDataView(m_Man.createDataViewer(null));
        m_Nav.PopulateTree();
        // Kept so the test can check that deleting filter 0 shifts this filter down to index 0.
        IDataFilter second = c.getDataFilter(1);

        select(c.getDataFilter(0).getName());
        menu("Delete").doClick();
        assertEquals(1, c.numbOfDataFilter());
        assertEquals(second, c.getDataFilter(0));
        select(c.getFileSource().getName());
        menu("Delete").doClick();
        assertNull(c.getFileSource());
        select(c.getDataView().getName());
        // The toolbar Delete button must do what the menu item does.
        tool("Deletes the selected component").doClick();
        assertNull(c.getDataView());
        int count = m_Man.getNumbVContainers();
        select(c.getName());
        menu("Delete").doClick();
        // `count` was read before the delete, so count - 1 containers remain; together with the
        // root node that makes the `count` rows checked below.
        assertEquals(count - 1, m_Man.getNumbVContainers());
        assertFalse(inTree(c.getName()));
        // The tree shows the root and every remaining container.
        assertEquals(count, find(m_Nav, JTree.class).getRowCount());
    }

    @Test
    public void configureShowsTheDialogsAndTheNewName() throws Exception
    {
        IVisualContainer c = newContainer();
        // The container's configure dialog takes the new name. The navigator label must follow it.
        choose("Configure...", fill("OK", "Renamed config"));
        assertEquals("Renamed config", c.getName());
        assertTrue(inTree("Renamed config"));

        c.addDataFilter(m_Man.createDataFilter("YARB.Filter.YDFArithmetic"));
        c.setDataView(m_Man.createDataViewer("YARB.Viewer.StdViewer.YDVBarChart"));
        m_Nav.PopulateTree();
        select(c.getDataFilter(0).getName());
        // The arithmetic filter's dialog labels its button "Ok", not "OK", and `fill` must match
        // that text exactly.
        choose("Configure...", d -> {
            click(d, "Multiply");
            click(d, "Constant Value");
            fill("Ok", "2.5").accept(d);
        });
        // `field` reads the filter's private state to confirm that the dialog choices were stored.
        assertEquals(3, field(c.getDataFilter(0), "m_nOperation"));
        assertEquals(2.5f, field(c.getDataFilter(0), "m_fConstantValue"));
        select(c.getDataView().getName());
        // The three texts are typed into the view dialog's fields in order. The first becomes the
        // node label and the third the stored y text.
        choose("Configure...", fill("OK", "bars", "units", "percent"));
        assertEquals("percent", field(c.getDataView(), "m_strY"));
        assertTrue(inTree("bars"));
    }

    @Test
    public void upAndDownMoveTheSelectedFilter() throws Exception
    {
        IVisualContainer c = newContainer();
        for (int i = 0; i < 3; i++)
            c.addDataFilter(m_Man.createDataFilter(null));
        m_Nav.PopulateTree();
        // Three filters with default classes, named by their starting positions 0, 1 and 2.
        IDataFilter a = c.getDataFilter(0), b = c.getDataFilter(1), last = c.getDataFilter(2);
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();

        select(b.getName());
        // Order a, b, last becomes b, a, last. The selection stays on b, so the two Down clicks
        // below also move b: first to a, b, last, then to a, last, b.
        menu("Up").doClick();
        assertEquals(b, c.getDataFilter(0));
        assertEquals(a, c.getDataFilter(1));
        // The director is called directly to check the return value for a filter that is already
        // at the top.
        assertFalse(dir.doMoveUp());            // b is first now
        tool("Moves the selected component one down").doClick();
        tool("Moves the selected component one down").doClick();
        assertEquals(a, c.getDataFilter(0));
        assertEquals(last, c.getDataFilter(1));
        assertEquals(b, c.getDataFilter(2));
        assertFalse(dir.doMoveDown());          // b is last now
    }

    @Test
    public void newAndRedoVisualization() throws Exception
    {
        IVisualContainer c = newContainer();
        c.setFileSource(m_Man.createFileSource("YARB.FileSources.YFSSNNSPatternFiles"));
        c.setDataView(m_Man.createDataViewer("YARB.Viewer.StdViewer.YDVPlainText"));
        // New visualization opens one frame from the chosen file. Redo opens a second one without
        // asking for a file, because no dialog answer is given for it; hence frames + 2.
        int frames = findAll(m_Frame, JInternalFrame.class).size();
        choose("New visualization...", chooseFile(YFilterTest.data("small.pat")));
        menu("Redo visualization").doClick();
        assertEquals(frames + 2, findAll(m_Frame, JInternalFrame.class).size());
    }

    @Test
    public void saveAndOpenMenuItemsReachTheFile() throws Exception
    {
        IVisualContainer c = newContainer();
        String path = System.getProperty("java.io.tmpdir") + "/yarb-menu-test.xml";
        // Any file left by a previous run is removed first, so `exists()` proves that this save
        // wrote it.
        new java.io.File(path).delete();
        choose("Save configuration...", chooseFile(path));
        assertTrue(new java.io.File(path).exists());
        int count = m_Man.getNumbVContainers();
        // Opening the saved file through the toolbar is expected to append a copy of the container
        // at index `count` under the same name.
        answer(() -> {
            tool("Opens a configuration file.").doClick();
            return null;
        }, chooseFile(path));
        assertEquals(count + 1, m_Man.getNumbVContainers());
        assertEquals(c.getName(), m_Man.getVContainer(count).getName());
    }

    /**
     * Returns the first showing dialog with that exact title, or null when none is open.
     */
    static Window dialog(String title)
    {
        for (Window w : Window.getWindows())
            if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog)w).getTitle()))
                return w;
        return null;
    }

    static String page(Window w)
    {
        // The path part of the URL the text pane is showing, so the checks can match its ending.
        return find(w, JTextPane.class).getPage().getPath();
    }

    @Test
    public void helpAndAboutShowThePages() throws Exception
    {
        // The help window is found only after `doClick` returns, so it must not block. It is
        // disposed so that the second lookup finds the window opened by the toolbar button.
        for (Component helpButton : new Component[] {menu("Contents"), tool("Opens the online help.")})
        {
            ((AbstractButton)helpButton).doClick();
            Window help = dialog("YARB Online Help");
            assertTrue(page(help).endsWith("/YARB/Html/Help/Help.html"));
            help.dispose();
        }
        String[] pages = new String[2];
        // The About dialog is opened twice, once from the menu and once from the toolbar. Each
        // callback records the page of one dialog, in order, and closes it with OK.
        answer(() -> {
            menu("About").doClick();
            tool("Opens the about dialog.").doClick();
            return null;
        }, d -> {
            pages[0] = page(d);
            click(d, "OK");
        }, d -> {
            pages[1] = page(d);
            click(d, "OK");
        });
        assertTrue(pages[0].endsWith("/YARB/Html/About/About.html"));
        assertTrue(pages[1].endsWith("/YARB/Html/About/About.html"));
    }

    /**
     * The item text is the assertion message, so a failure names the item that is wrong.
     */
    static void assertEnabled(boolean enabled, String... items)
    {
        for (String text : items)
            assertEquals(text, enabled, menu(text).isEnabled());
    }

    @Test
    public void selectionEnablesTheItems() throws Exception
    {
        IVisualContainer c = newContainer();
        c.addDataFilter(m_Man.createDataFilter(null));
        m_Nav.PopulateTree();

        // With the root selected, only creating and opening a configuration may be enabled.
        select("YARB Configurations");
        assertEnabled(true, "Configuration...", "Open configuration...");
        assertEnabled(false, "New visualization...", "Redo visualization", "Save configuration...",
                      "File Source...", "Filter...", "View...", "Delete", "Configure...", "Up", "Down");
        assertFalse(tool("Moves the selected component one up").isEnabled());
        assertTrue(tool("Opens a configuration file.").isEnabled());

        // A container allows everything except reordering, which `upAndDownMoveTheSelectedFilter`
        // uses for filters.
        select(c.getName());
        assertEnabled(true, "New visualization...", "Save configuration...", "File Source...", "Delete",
                      "Configure...");
        assertEnabled(false, "Up", "Down");

        // Selecting a filter enables Up, Down and Configure, and the toolbar Up button follows the
        // menu.
        select(c.getDataFilter(0).getName());
        assertEnabled(true, "Up", "Down", "Configure...");
        assertTrue(tool("Moves the selected component one up").isEnabled());
    }
}
