/*
 * Writes a small configuration tree to a temporary XML file and reads it back through the reader
 * interface, checking both directions and the error cases. The reader works like a cursor: values
 * come back only in the order they were written, child nodes are stepped over while the values of
 * their parent are read, and `OpenNode` reaches later sibling nodes without the earlier ones being
 * closed. Misuse of either side and bad files must show up as the interfaces' checked error types.
 */
package YARB.XML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import YARB.Interfaces.ICfgFileRead;
import YARB.Interfaces.ICfgFileWrite;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YXMLConfigurationTest
{
    @Rule
    public TemporaryFolder m_Folder = new TemporaryFolder();

    /** Root with a title and an int, then two A nodes (one with a child node B), then C. */
    private String writeSample() throws Exception
    {
        // The writer's nodes must be closed by name, innermost first, before `Close` writes the
        // file.
        String path = new File(m_Folder.getRoot(), "cfg.xml").getPath();
        YXMLConfigurationWriter writer = new YXMLConfigurationWriter();
        writer.Open(path);
        IConfigurationWriter cfg = writer.getWriter();
        cfg.CreateNode("Root");
        cfg.addTitle("root title");
        cfg.addInt(3);
        cfg.CreateNode("A");
        cfg.addClass("first.Class");
        cfg.CreateNode("B");
        cfg.addString("inside B");
        cfg.CloseNode("B");
        cfg.addFile("/data/a b.pat");
        cfg.addBoolean(true);
        cfg.addBoolean(false);
        cfg.addfloat(-2.5f);
        cfg.CloseNode("A");
        cfg.CreateNode("A");
        cfg.addClass("second.Class");
        // An empty string is written so the test can check that it reads back as "" and not as a
        // missing value.
        cfg.addString("");
        cfg.CloseNode("A");
        cfg.CreateNode("C");
        cfg.addInt(-7);
        cfg.addString("number");
        cfg.addString("yes");
        cfg.CloseNode("C");
        cfg.CloseNode("Root");
        writer.Close();
        return path;
    }

    private IConfigurationReader read(String path) throws Exception
    {
        YXMLConfigurationReader reader = new YXMLConfigurationReader();
        reader.Open(path);
        return reader.getReader();
    }

    @Test
    public void roundTripGivesEveryValueBackInOrder() throws Exception
    {
        IConfigurationReader cfg = read(writeSample());
        cfg.OpenNode("Root");
        assertEquals("root title", cfg.getTitle());
        assertEquals(3, cfg.getInt());
        cfg.OpenNode("A");
        assertEquals("first.Class", cfg.GetClass());
        // The child node B is skipped: the next value of A follows it.
        assertEquals("/data/a b.pat", cfg.getFile());
        assertTrue(cfg.getBoolean());
        assertFalse(cfg.getBoolean());
        assertEquals(-2.5f, cfg.getfloat(), 0f);
        // Opening A again reaches the second A, the callers never close nodes.
        cfg.OpenNode("A");
        assertEquals("second.Class", cfg.GetClass());
        assertEquals("", cfg.getString());
        // C follows the second A and is reached without closing A.
        cfg.OpenNode("C");
        assertEquals(-7, cfg.getInt());
        // After two closes, the test expects `OpenNode` to find B, the child of the first A, even
        // though it lies before C.
        cfg.CloseNode();
        cfg.CloseNode();
        cfg.OpenNode("B");
        assertEquals("inside B", cfg.getString());
    }

    @Test
    public void readerErrors() throws Exception
    {
        IConfigurationReader cfg = read(writeSample());
        expectReaderError(cfg, c -> c.getTitle());          // no node open
        expectReaderError(cfg, c -> c.OpenNode("Missing"));
        // C can be opened first even though Root comes earlier in the file.
        cfg.OpenNode("C");
        expectReaderError(cfg, c -> c.getTitle());          // an Int is next
        cfg.getInt();
        cfg.getString();
        cfg.getString();
        expectReaderError(cfg, c -> c.getString());         // no more values
        expectReaderError(cfg, c -> c.OpenNode("Root"));    // Root lies before C

        File bad = m_Folder.newFile("bad.xml");
        // Each node holds one value that cannot be parsed as its type: a non-numeric int, a comma
        // decimal and "yes" for a boolean.
        Files.write(bad.toPath(), ("<R><I><Int>x</Int></I><F><Float>1,5</Float></F>"
                                   + "<B><Boolean>yes</Boolean></B></R>").getBytes("UTF-8"));
        cfg = read(bad.getPath());
        cfg.OpenNode("I");
        expectReaderError(cfg, c -> c.getInt());
        cfg.OpenNode("F");
        expectReaderError(cfg, c -> c.getfloat());
        cfg.OpenNode("B");
        expectReaderError(cfg, c -> c.getBoolean());
    }

    @Test
    public void fileErrors() throws Exception
    {
        File notXml = m_Folder.newFile("plain.xml");
        Files.write(notXml.toPath(), "SNNS pattern definition file V3.2\n".getBytes("UTF-8"));
        // A file that is not XML and a file that does not exist must both fail at `Open`.
        for (String path : new String[] {notXml.getPath(), new File(m_Folder.getRoot(), "missing.xml").getPath()})
        {
            try
            {
                new YXMLConfigurationReader().Open(path);
                fail("ECfgFileReadError expected for " + path);
            }
            catch (ICfgFileRead.ECfgFileReadError e)
            {
            }
        }

        YXMLConfigurationWriter writer = new YXMLConfigurationWriter();
        // `Open` on a path whose folders do not exist does not throw; the error is expected only
        // at `Close`.
        writer.Open(new File(m_Folder.getRoot(), "no/such/folder/cfg.xml").getPath());
        try
        {
            writer.addTitle("no node open");
            fail("ECfgWriterError expected");
        }
        catch (IConfigurationWriter.ECfgWriterError e)
        {
        }
        writer.CreateNode("Root");
        writer.CreateNode("A");
        try
        {
            // Root cannot be closed while A, opened inside it, is still open.
            writer.CloseNode("Root");
            fail("ECfgWriterError expected");
        }
        catch (IConfigurationWriter.ECfgWriterError e)
        {
        }
        try
        {
            writer.Close();
            fail("ECfgFileWriteError expected");
        }
        catch (ICfgFileWrite.ECfgFileWriteError e)
        {
        }
    }

    /**
     * Lets a check call reader methods that throw checked exceptions, which
     * `java.util.function.Consumer` does not allow.
     */
    interface ReaderCall
    {
        void run(IConfigurationReader cfg) throws Exception;
    }

    /**
     * Only `ECfgReaderError` passes the check. Any other exception propagates and fails the test,
     * and no exception at all also fails it.
     */
    private void expectReaderError(IConfigurationReader cfg, ReaderCall call) throws Exception
    {
        try
        {
            call.run(cfg);
            fail("ECfgReaderError expected");
        }
        catch (IConfigurationReader.ECfgReaderError e)
        {
        }
    }
}
