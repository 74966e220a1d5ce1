/*
 * GUI tests for saving and opening configurations through the global navigation director. A main
 * frame with a navigator is built once. Each test creates containers through the visualization
 * manager, fills their dialogs through YTestSupport helpers and drives the director's save and
 * open commands while answering the file chooser. Loaded containers are compared value by value
 * with the saved ones. Failure paths are checked through the message dialog text and the container
 * count. The manager and director are static, so containers from all tests accumulate in the same
 * manager.
 */
package YARB.Main;

import static YARB.YTestSupport.answer;
import static YARB.YTestSupport.chooseFile;
import static YARB.YTestSupport.click;
import static YARB.YTestSupport.configure;
import static YARB.YTestSupport.field;
import static YARB.YTestSupport.fill;
import static YARB.YTestSupport.readMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import YARB.Filter.YFilterTest;
import YARB.Interfaces.IConfigurable;
import YARB.Interfaces.IVisualContainer;
import YARB.XML.YXMLConfigurationReader;
import YARB.XML.YXMLConfigurationWriter;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/** File > Save configuration and File > Open configuration through the director. */
public class YConfigurationFileTest
{
    /**
     * Every file the tests save or open lives in this per-test folder.
     */
    @Rule
    public TemporaryFolder m_Folder = new TemporaryFolder();

    // A modal dialog that the test does not answer would block for ever.
    @Rule
    public Timeout m_Timeout = Timeout.seconds(30);

    /**
     * Set once in start and shared by every test in the class.
     */
    static YVisualizationManager m_Man;
    static YGlobalNavigationDirector m_Dir;

    @BeforeClass
    public static void start()
    {
        m_Man = YVisualizationManager.exemplar();
        m_Man.ReadConfigurationFromXML();
        YMainFrame frame = new YMainFrame("YARB");
        frame.setVisible(true);
        frame.AddFrame(new YVNavigator("YARB Navigator..."));
        m_Dir = YGlobalNavigationDirector.exemplar();
    }

    /** Saves the container of the selected item to the file and opens it again. */
    static YDefaultVisualContainer saveAndOpen(IConfigurable selected, String path) throws Exception
    {
        // The director saves the container of the active object. fullContainerComesBack selects a
        // filter rather than the container itself.
        m_Dir.setActiveObject(selected);
        // answer runs the command and supplies chooseFile to the file dialog it opens; each
        // command is expected to report success.
        assertTrue(answer(() -> m_Dir.doSaveConfiguration(), chooseFile(path)));
        assertTrue(answer(() -> m_Dir.doOpenConfiguration(), chooseFile(path)));
        // The opened configuration is added as a new container, so it is the last one in the
        // manager.
        return (YDefaultVisualContainer)m_Man.getVContainer(m_Man.getNumbVContainers() - 1);
    }

    @Test
    public void fullContainerComesBack() throws Exception
    {
        IVisualContainer c = m_Man.createContainer(null);
        c.setName("My config");
        c.setFile(YFilterTest.data("small.pat"));
        c.setFileSource(m_Man.createFileSource("YARB.FileSources.YFSSNNSPatternFiles"));
        configure(c.getFileSource(), fill("OK", "my source"));
        c.addDataFilter(m_Man.createDataFilter("YARB.Filter.YDFVector"));
        // The two clicks are expected to leave both m_nOperation and m_nOperand at 2, as checked
        // after loading.
        configure(c.getDataFilter(0), d -> {
            click(d, "Output - Transaction");
            click(d, "r/phi --> x/y");
            fill("Ok", "my vector").accept(d);
        });
        c.addDataFilter(m_Man.createDataFilter("YARB.Filter.YDFWTA"));
        configure(c.getDataFilter(1), d -> {
            click(d, "Input pattern");
            fill("OK", "my wta").accept(d);
        });
        c.addDataFilter(m_Man.createDataFilter("YARB.Filter.YDFAverage"));
        c.setDataView(m_Man.createDataViewer("YARB.Viewer.SpecialViewer.YDVAgent"));
        configure(c.getDataView(), fill("OK", "my agent", "X title", "Y title", "My title", "5"));

        // The saved file must hold the source, all three filters and the viewer in their original
        // order.
        YDefaultVisualContainer loaded = saveAndOpen(c.getDataFilter(1), m_Folder.getRoot() + "/full.xml");
        assertEquals("My config", loaded.getName());
        assertEquals(YFilterTest.data("small.pat"), loaded.m_strFile);
        assertEquals("my source", loaded.getFileSource().getName());
        assertEquals(3, loaded.numbOfDataFilter());
        assertEquals("my vector", loaded.getDataFilter(0).getName());
        assertEquals(2, field(loaded.getDataFilter(0), "m_nOperation"));
        assertEquals(2, field(loaded.getDataFilter(0), "m_nOperand"));
        assertEquals("my wta", loaded.getDataFilter(1).getName());
        assertEquals(false, field(loaded.getDataFilter(1), "m_bProcessInput"));
        assertEquals(true, field(loaded.getDataFilter(1), "m_bProcessOutput"));
        // The average filter was never configured, so its name is compared with the original
        // filter's name instead of a literal.
        assertEquals(c.getDataFilter(2).getName(), loaded.getDataFilter(2).getName());
        assertEquals("my agent", loaded.getDataView().getName());
        assertEquals("X title", field(loaded.getDataView(), "m_strX"));
        assertEquals("Y title", field(loaded.getDataView(), "m_strY"));
        assertEquals("My title", field(loaded.getDataView(), "m_title"));
        // The ratio is kept as the text the dialog was given, so "5" comes back as a string.
        assertEquals("5", field(loaded.getDataView(), "m_ratio"));
    }

    @Test
    public void chartAxisTitlesComeBack() throws Exception
    {
        for (String viewer : new String[] {"YARB.Viewer.StdViewer.YDVLineChart", "YARB.Viewer.StdViewer.YDVBarChart"})
        {
            IVisualContainer c = m_Man.createContainer(null);
            c.setDataView(m_Man.createDataViewer(viewer));
            configure(c.getDataView(), fill("OK", "chart", "units", "percent"));
            // Both viewers use the same path; FileOutputStream empties the file before each save.
            String path = m_Folder.getRoot() + "/chart.xml";
            YXMLConfigurationWriter writer = new YXMLConfigurationWriter();
            writer.Open(path);
            // The writer has no open node here, and values cannot be written without one, so the
            // container's SaveConfiguration has to create its own nodes.
            c.SaveConfiguration(writer.getWriter());
            writer.Close();
            YXMLConfigurationReader reader = new YXMLConfigurationReader();
            reader.Open(path);
            YDefaultVisualContainer loaded = new YDefaultVisualContainer();
            // Likewise, no node is opened before loading, so the container has to open its own
            // nodes before reading values.
            loaded.LoadConfiguration(reader.getReader());
            assertEquals("chart", loaded.getDataView().getName());
            assertEquals("units", field(loaded.getDataView(), "m_strX"));
            assertEquals("percent", field(loaded.getDataView(), "m_strY"));
        }
    }

    @Test
    public void emptyContainerComesBack() throws Exception
    {
        IVisualContainer c = m_Man.createContainer(null);
        YDefaultVisualContainer loaded = saveAndOpen(c, m_Folder.getRoot() + "/empty.xml");
        assertEquals(c.getName(), loaded.getName());
        // An unconfigured container has no file, source or viewer, and these come back as null.
        assertNull(loaded.m_strFile);
        assertNull(loaded.getFileSource());
        assertNull(loaded.getDataView());
        assertEquals(0, loaded.numbOfDataFilter());
    }

    @Test
    public void openingAFileThatIsNoConfigurationAddsNoContainer() throws Exception
    {
        File text = m_Folder.newFile("text.xml");
        // Plain text is not XML, so parsing fails and the open error is expected.
        Files.write(text.toPath(), "SNNS pattern definition file V3.2\n".getBytes());
        File other = m_Folder.newFile("other.xml");
        // Well-formed XML, but without the nodes a container reads, so the failure comes while
        // reading instead of opening.
        Files.write(other.toPath(), "<YARBConfiguration><Int>1</Int></YARBConfiguration>".getBytes());
        int count = m_Man.getNumbVContainers();
        String[] message = new String[1];

        assertFalse(answer(() -> m_Dir.doOpenConfiguration(), chooseFile(text.getPath()), readMessage(message)));
        assertTrue(message[0], message[0].startsWith("YARB File Error: Error opening configuration file."));

        assertFalse(answer(() -> m_Dir.doOpenConfiguration(), chooseFile(other.getPath()), readMessage(message)));
        assertTrue(message[0], message[0].startsWith("YARB File Error: Error reading configuration file."));
        // Neither failed open may add a container.
        assertEquals(count, m_Man.getNumbVContainers());
    }

    @Test
    public void savingToAMissingFolderFails() throws Exception
    {
        m_Dir.setActiveObject(m_Man.createContainer(null));
        String[] message = new String[1];
        // The folder does not exist, so the file cannot be created and the write error is
        // expected.
        assertFalse(answer(() -> m_Dir.doSaveConfiguration(), chooseFile(m_Folder.getRoot() + "/missing/cfg.xml"),
                           readMessage(message)));
        assertTrue(message[0], message[0].startsWith("YARB File Error: Error writing configuration file."));
    }
}
