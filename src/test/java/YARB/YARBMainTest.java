/*
 * Starts the program through its main entry and checks that the shared visualization manager reads
 * its class tables from XML with the expected sizes and entries, then that a main frame holding a
 * navigator is showing.
 */
package YARB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import YARB.Main.YMainFrame;
import YARB.Main.YVNavigator;
import YARB.Main.YVisualizationManager;

import java.awt.Frame;

import org.junit.Test;

public class YARBMainTest
{
    @Test
    public void startReadsClassTablesAndShowsNavigator()
    {
        YARBMain.main(new String[0]);

        YVisualizationManager man = YVisualizationManager.exemplar();
        assertTrue(man.ReadConfigurationFromXML());
        assertEquals(4, man.getAvailableFileSources().length);
        assertEquals("YARB.Filter.YDFOne2One", man.getAvailableDataFilter()[0][0]);
        assertEquals(6, man.getAvailableDataFilter().length);
        assertEquals("YARB.Viewer.SpecialViewer.YDVImageex", man.getAvailableDataViewer()[6][0]);

        // Each main frame found among all AWT frames overwrites the last, so the last-listed one
        // is checked; if there is none, frame stays null and the isShowing call throws.
        YMainFrame frame = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof YMainFrame)
                frame = (YMainFrame)f;
        assertTrue(frame.isShowing());
        assertNotNull(YTestSupport.find(frame, YVNavigator.class));
    }
}
