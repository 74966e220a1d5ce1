/*
 * Runs the program's other entry points (two test launchers, a second main class, the class-table
 * writer and the HTML viewer) and checks what each leaves in the shared visualization manager or
 * on screen. Containers build up in the one manager across launches, so counts are taken relative
 * to the number present before each launch. The 30-second timeout ends any test whose launch
 * blocks.
 */
package YARB;

import static YARB.YTestSupport.answer;
import static YARB.YTestSupport.click;
import static YARB.YTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import YARB.Html.YHTMLViewerDialog;
import YARB.Interfaces.IVisualContainer;
import YARB.Main.YMainFrame;
import YARB.Main.YVNavigator;
import YARB.Main.YVisualizationManager;
import YARB.Test.TestGui1;
import YARB.Test.WriteDynamicClasses;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextPane;
import javax.swing.JTree;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class YOtherMainsTest
{
    @Rule
    public Timeout m_Timeout = Timeout.seconds(30);

    /**
     * Scans the frame list from its end, taking the last-listed main frame as the one just opened;
     * returns null when no main frame exists.
     */
    static YMainFrame newestFrame()
    {
        Frame[] frames = Frame.getFrames();
        for (int i = frames.length - 1; i >= 0; i--)
            if (frames[i] instanceof YMainFrame)
                return (YMainFrame)frames[i];
        return null;
    }

    /** The ten test configurations: a SNNS PAT source, three 1:1 filters and a plain text viewer. */
    static void assertTenTestConfigurations(int before)
    {
        YVisualizationManager man = YVisualizationManager.exemplar();
        assertEquals(before + 10, man.getNumbVContainers());
        // Only the ten containers added after the earlier count are checked; with before = 3 that
        // is indices 3 through 12.
        for (int i = before; i < before + 10; i++)
        {
            IVisualContainer c = man.getVContainer(i);
            assertTrue(c.getFileSource().getName().endsWith("(SNNS PAT)"));
            assertEquals(3, c.numbOfDataFilter());
            for (int k = 0; k < 3; k++)
                assertTrue(c.getDataFilter(k).getName().matches("Filter \\d+ \\(1:1\\)"));
            assertTrue(c.getDataView().getName().endsWith("(Plain text)"));
        }
        // The navigator's tree has one root child per container, so its child count must equal the
        // manager's total.
        JTree tree = find(find(newestFrame(), YVNavigator.class), JTree.class);
        assertEquals(before + 10, tree.getModel().getChildCount(tree.getModel().getRoot()));
    }

    @Test
    public void yarbTestShowsTenConfigurations()
    {
        // The count is read before launching because the manager is shared and may already hold
        // containers from earlier launches.
        int before = YVisualizationManager.exemplar().getNumbVContainers();
        YARBTest.main(new String[0]);
        assertTenTestConfigurations(before);
    }

    @Test
    public void testGui1ShowsTenConfigurations()
    {
        int before = YVisualizationManager.exemplar().getNumbVContainers();
        TestGui1.main(new String[0]);
        assertTenTestConfigurations(before);
    }

    @Test
    public void mainTwinStartsTheProgram()
    {
        YARB.Main.YARBMain.main(new String[0]);
        assertTrue(newestFrame().isShowing());
        assertTrue(find(newestFrame(), YVNavigator.class) != null);
    }

    @Test
    public void writeDynamicClassesRewritesTheTables() throws Exception
    {
        // Overwrites the DynamicClasses.xml resource with an empty root element, which the manager
        // must reject. The writer then regenerates it, so a fresh read succeeds and finds six
        // filters.
        File file = new File(getClass().getResource("/YARB/Configuration/DynamicClasses.xml").getFile());
        Files.write(file.toPath(), "<YARBConfiguration/>".getBytes());
        assertFalse(YVisualizationManager.exemplar().ReadConfigurationFromXML());
        WriteDynamicClasses.main(new String[0]);
        assertTrue(YVisualizationManager.exemplar().ReadConfigurationFromXML());
        assertEquals(6, YVisualizationManager.exemplar().getAvailableDataFilter().length);
    }

    @Test
    public void htmlViewerMainShowsTheAboutPage() throws Exception
    {
        // A one-slot array lets the dialog handler lambda pass its reading back to the test.
        String[] seen = new String[1];
        // The viewer's main runs on the event thread while answer records the modal dialog's title
        // and the path of the page in its text pane, then presses OK.
        answer(() -> {
            YHTMLViewerDialog.main(new String[0]);
            return null;
        }, d -> {
            seen[0] = d.getTitle() + " " + find(d, JTextPane.class).getPage().getPath();
            click(d, "OK");
        });
        // The recorded string doubles as the failure message.
        assertTrue(seen[0], seen[0].startsWith("About YARB ") && seen[0].endsWith("/YARB/Html/About/About.html"));
    }
}
