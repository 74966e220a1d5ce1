/*
 * Runs file sources into viewers end to end. A container is made through the shared manager from
 * two class names and given an input file. `DoVisualization` then opens a new internal frame in a
 * main frame shown once for the class. The new frame is found as the selected one, and its text,
 * painted pixels or private data holder are checked against the known contents of the test data
 * files. Inputs made on the fly go into a temporary folder that JUnit removes after each test.
 */
package YARB.Main;

import static YARB.YTestSupport.answer;
import static YARB.YTestSupport.chooseFile;
import static YARB.YTestSupport.field;
import static YARB.YTestSupport.find;
import static YARB.YTestSupport.findAll;
import static YARB.YTestSupport.readMessage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import YARB.Filter.YFilterTest;
import YARB.Interfaces.IDataHolder;
import YARB.Interfaces.IVisualContainer;
import YARB.Viewer.SpecialViewer.ImagePanel;
import YARB.Viewer.SpecialViewer.YDVAgentFrame;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/** File source -> viewer through YDefaultVisualContainer.DoVisualization into the real main frame. */
public class YPipelineTest
{
    /**
     * Shared by all tests, so its count of internal frames grows from test to test.
     */
    static YMainFrame m_Frame;

    @Rule
    public TemporaryFolder m_Folder = new TemporaryFolder();

    // A modal dialog that the test does not answer would block for ever.
    @Rule
    public Timeout m_Timeout = Timeout.seconds(30);

    @BeforeClass
    public static void showMainFrame()
    {
        // The configuration is read before any test creates containers through the manager.
        YVisualizationManager.exemplar().ReadConfigurationFromXML();
        m_Frame = new YMainFrame("YARB");
        m_Frame.setVisible(true);
    }

    static IVisualContainer container(String source, String viewer)
    {
        YVisualizationManager man = YVisualizationManager.exemplar();
        // Made through the manager with a null argument and never selected in a navigator; the
        // tests drive it directly.
        IVisualContainer c = man.createContainer(null);
        c.setFileSource(man.createFileSource(source));
        c.setDataView(man.createDataViewer(viewer));
        return c;
    }

    /** Runs the pipeline on the file and returns the frame it opened. */
    static JInternalFrame visualize(String source, String viewer, String file) throws Exception
    {
        IVisualContainer c = container(source, viewer);
        c.setFile(file);
        // Exactly one new frame is expected. It is picked out as the selected frame, so the test
        // relies on the newest frame being selected.
        int before = findAll(m_Frame, JInternalFrame.class).size();
        assertTrue(c.DoVisualization(m_Frame));
        List<JInternalFrame> frames = findAll(m_Frame, JInternalFrame.class);
        assertEquals(before + 1, frames.size());
        for (JInternalFrame f : frames)
            if (f.isSelected())
                return f;
        throw new AssertionError("no new frame");
    }

    static String text(JInternalFrame frame)
    {
        return find(frame, JTextArea.class).getText();
    }

    /** Runs the SNNS file source on the test data file into the plain text viewer and returns its text. */
    static String plainText(String source, String file) throws Exception
    {
        // The data file is looked up through `YFilterTest.data`, so only the file name is passed
        // in.
        return text(visualize(source, "YARB.Viewer.StdViewer.YDVPlainText", YFilterTest.data(file)));
    }

    /** The data holder a chart frame got, checked against data/small.pat. */
    static void assertHoldsSmallPat(JInternalFrame frame) throws Exception
    {
        // The chart frame's private data holder, read by name. `getInputData` takes the pattern
        // first and then the unit: (1, 0) is -3, matching "INPUT PATTERN 1: -3.0 0.0 3.0" in the
        // plain-text test.
        IDataHolder data = (IDataHolder)field(frame, "m_data");
        assertEquals(3, data.numbOfPatterns());
        assertEquals(3, data.numbOfInputUnits());
        assertEquals(6f, data.getInputData(0, 2), 0f);
        assertEquals(-3f, data.getInputData(1, 0), 0f);
        assertEquals(-1f, data.getOutputData(0, 1), 0f);
    }

    @Test
    public void patternFileInPlainText() throws Exception
    {
        String text = plainText("YARB.FileSources.YFSSNNSPatternFiles", "small.pat");
        // The plain-text viewer pads each label to a fixed column, so the exact spacing is part of
        // the check.
        assertTrue(text.contains("Number of Pattern:                     3"));
        assertTrue(text.contains("Number of Input Units:                 3"));
        assertTrue(text.contains("INPUT PATTERN 1:\n  -3.0  0.0  3.0\n"));
        assertTrue(text.contains("OUTPUT PATTERN 0:\n  0.5  -1.0\n"));
    }

    @Test
    public void patternFileWithOneUnitRowsAndNoComments() throws Exception
    {
        String text = plainText("YARB.FileSources.YFSSNNSPatternFiles", "xor.pat");
        assertTrue(text.contains("Number of Pattern:                     4"));
        // Four patterns of two inputs and one output each, every row given on a single line.
        String[] inputs = {"0.0  0.0", "0.0  1.0", "1.0  0.0", "1.0  1.0"};
        String[] outputs = {"0.0", "1.0", "1.0", "0.0"};
        for (int p = 0; p < 4; p++)
        {
            assertTrue(text.contains("INPUT PATTERN " + p + ":\n  " + inputs[p] + "\n"));
            assertTrue(text.contains("OUTPUT PATTERN " + p + ":\n  " + outputs[p] + "\n"));
        }
    }

    @Test
    public void rowsAfterACommentSplitOverLines() throws Exception
    {
        // Rows broken over several lines after a comment must parse into the same values as
        // unbroken rows, for both pattern and result files.
        String text = plainText("YARB.FileSources.YFSSNNSPatternFiles", "split.pat");
        assertTrue(text.contains("INPUT PATTERN 1:\n  -3.0  0.0  3.0\n"));
        assertTrue(text.contains("OUTPUT PATTERN 1:\n  0.0\n"));
        text = plainText("YARB.FileSources.YFSSNNSResultFiles", "split.res");
        assertTrue(text.contains("OUTPUT PATTERN 0:\n  0.9  0.2  0.4\n"));
        assertTrue(text.contains("OUTPUT PATTERN 1:\n  0.1  0.7  0.3\n"));
    }

    @Test
    public void resultFileWithTeachingOutput() throws Exception
    {
        String text = plainText("YARB.FileSources.YFSSNNSResultFiles", "teach.res");
        assertTrue(text.contains("Number of Pattern:                     2"));
        // The teaching output comes as the input side, the net's output as the output side.
        assertTrue(text.contains("INPUT PATTERN 1:\n  0.0  1.0\n"));
        assertTrue(text.contains("OUTPUT PATTERN 1:\n  0.1  0.7\n"));
    }

    @Test
    public void resultFileWithTeachingOutputOfOneUnit() throws Exception
    {
        String text = plainText("YARB.FileSources.YFSSNNSResultFiles", "one.res");
        assertTrue(text.contains("Number of Pattern:                     2"));
        assertTrue(text.contains("INPUT PATTERN 0:\n  1.0\n"));
        assertTrue(text.contains("INPUT PATTERN 1:\n  0.0\n"));
        assertTrue(text.contains("OUTPUT PATTERN 0:\n  0.9\n"));
        assertTrue(text.contains("OUTPUT PATTERN 1:\n  0.2\n"));
    }

    @Test
    public void resultFileWithoutTeachingOutput() throws Exception
    {
        String text = plainText("YARB.FileSources.YFSSNNSResultFiles", "plain.res");
        // A result file without teaching output reports 0 input units and still fills the output
        // side.
        assertTrue(text.contains("Number of Input Units:                 0"));
        assertTrue(text.contains("OUTPUT PATTERN 0:\n  0.9  0.2\n"));
    }

    @Test
    public void dummySourceInPlainText() throws Exception
    {
        // The dummy source does not need a real file, so "any" is passed. Its 35 output units
        // match the dimensions 1 x 5 x 7.
        String text = text(visualize("YARB.FileSources.YFSDummy", "YARB.Viewer.StdViewer.YDVPlainText", "any"));
        assertTrue(text.contains("Number of Output Units:                35"));
        assertTrue(text.contains("Variable Output Dimensions:            [1,5,7]"));
        assertTrue(text.contains("OUTPUT PATTERN 1:\n  0.5  1.0  1.5"));
    }

    @Test
    public void imageViewerPaintsThePicture() throws Exception
    {
        JInternalFrame frame = visualize("YARB.FileSources.YFSImageViewer", "YARB.Viewer.SpecialViewer.YDVImage",
                                         YFilterTest.data("picture.png"));
        // The frame is painted into a 500 x 500 off-screen image so that the pixels can be read
        // without the screen.
        BufferedImage shot = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        frame.paint(shot.getGraphics());
        assertEquals(40, ((ImageIcon)field(frame, "pic")).getIconWidth());
        // The sampled point adds half of the 40 x 30 picture, that is 20 and 15, to a fixed
        // offset.
        assertEquals(0x3366cc, shot.getRGB(7 + 20, 30 + 15) & 0xffffff);
    }

    @Test
    public void extendedImageViewerScrollsALargePicture() throws Exception
    {
        JInternalFrame frame = visualize("YARB.FileSources.YFSImageViewer", "YARB.Viewer.SpecialViewer.YDVImageex",
                                         YFilterTest.data("picture.png"));
        // The panel's preferred size equals the picture's, 40 x 30 here.
        assertEquals(new Dimension(40, 30), find(frame, ImagePanel.class).getPreferredSize());

        File big = m_Folder.newFile("big.png");
        ImageIO.write(new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB), "png", big);
        frame = visualize("YARB.FileSources.YFSImageViewer", "YARB.Viewer.SpecialViewer.YDVImageex", big.getPath());
        // The scroll pane decides which bars to show during layout, so the frame is validated
        // before the check. At 900 x 700 the panel needs a horizontal bar.
        frame.validate();
        assertEquals(new Dimension(900, 700), find(frame, ImagePanel.class).getPreferredSize());
        assertTrue(find(frame, JScrollPane.class).getHorizontalScrollBar().isVisible());
    }

    @Test
    public void lineChart() throws Exception
    {
        assertHoldsSmallPat(visualize("YARB.FileSources.YFSSNNSPatternFiles", "YARB.Viewer.StdViewer.YDVLineChart",
                                      YFilterTest.data("small.pat")));
    }

    @Test
    public void barChart() throws Exception
    {
        assertHoldsSmallPat(visualize("YARB.FileSources.YFSSNNSPatternFiles", "YARB.Viewer.StdViewer.YDVBarChart",
                                      YFilterTest.data("small.pat")));
    }

    @Test
    public void pieChart() throws Exception
    {
        assertHoldsSmallPat(visualize("YARB.FileSources.YFSSNNSPatternFiles", "YARB.Viewer.StdViewer.YDVPieChart",
                                      YFilterTest.data("small.pat")));
    }

    @Test
    public void chartsOfAFileWithoutInputUnitsPaint() throws Exception
    {
        // plain.res has 0 input units; the test passes as long as both charts paint without
        // throwing.
        for (String viewer : new String[] {"YARB.Viewer.StdViewer.YDVLineChart", "YARB.Viewer.StdViewer.YDVBarChart"})
            picture(visualize("YARB.FileSources.YFSSNNSResultFiles", viewer, YFilterTest.data("plain.res")));
    }

    /**
     * All 250000 pixels, row by row, because the scan size equals the 500 width.
     */
    static int[] picture(JInternalFrame frame)
    {
        BufferedImage shot = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        frame.paint(shot.getGraphics());
        return shot.getRGB(0, 0, 500, 500, null, 0, 500);
    }

    /** The agent view of the points (neg, neg) and (5, 5), whose output 9 draws no icon. */
    JInternalFrame agent(String neg) throws Exception
    {
        // Writes a pattern file with 2 patterns of 2 inputs and 1 output: (neg, neg) and (5, 5),
        // each with output 9.
        File file = m_Folder.newFile();
        Files.write(file.toPath(), ("SNNS pattern definition file V3.2\ngenerated at Mon Apr 25 15:58:23 1994\n\n"
            + "No. of patterns : 2\nNo. of input units : 2\nNo. of output units : 1\n\n"
            + neg + " " + neg + "\n9\n5 5\n9\n").getBytes());
        return visualize("YARB.FileSources.YFSSNNSPatternFiles", "YARB.Viewer.SpecialViewer.YDVAgent", file.getPath());
    }

    @Test
    public void agentLabelsTheNegativeAxesOnThePointsScale() throws Exception
    {
        // Both point sets are drawn on the scale of their largest value, 5, so the axes read alike.
        JInternalFrame frame = agent("-5");
        // Only the data holder of the -1 view is kept. It is then put into the -5 frame, which
        // must paint exactly the same pixels as before.
        IDataHolder narrow = (IDataHolder)field(agent("-1"), "m_data");
        int[] wide = picture(frame);
        ((YDVAgentFrame)frame).setDataHolder(narrow);
        assertArrayEquals(wide, picture(frame));
    }

    @Test
    public void agentViewerTitlesTheFile() throws Exception
    {
        String file = YFilterTest.data("small.pat");
        JInternalFrame frame = visualize("YARB.FileSources.YFSSNNSPatternFiles", "YARB.Viewer.SpecialViewer.YDVAgent", file);
        assertHoldsSmallPat(frame);
        // The title holds the file name followed by its folder in parentheses.
        assertEquals("File: small.pat (" + new File(file).getParent() + ")", field(frame, "m_title"));
        assertEquals("x Axis", field(frame, "m_strX"));
    }

    @Test
    public void dummyViewerAsExternalClass() throws Exception
    {
        assertHoldsSmallPat(visualize("YARB.FileSources.YFSSNNSPatternFiles", "YARB.Viewer.YDVDummy",
                                      YFilterTest.data("small.pat")));
    }

    @Test
    public void invalidFileEndsInPipelineError() throws Exception
    {
        File bad = m_Folder.newFile("bad.pat");
        java.nio.file.Files.write(bad.toPath(), "no pattern file\n".getBytes());
        YGlobalNavigationDirector dir = YGlobalNavigationDirector.exemplar();
        // The container is made the active object directly rather than through the navigator. The
        // director then asks for a file and reports the failure in a message dialog.
        dir.setActiveObject(container("YARB.FileSources.YFSSNNSPatternFiles", "YARB.Viewer.StdViewer.YDVPlainText"));
        String[] message = new String[1];
        answer(() -> dir.doCreateNewVisualization(), chooseFile(bad.getPath()), readMessage(message));
        // The actual message is the assertion message, so a mismatch shows its text.
        assertTrue(message[0], message[0].startsWith("YARB Pipeline Error: There occured a critical error"));
    }
}
