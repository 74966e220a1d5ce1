/*
 * Builds the configuration as an in-memory DOM and writes it to disk only in Close. Open starts an
 * empty document and remembers the file name. CreateNode and CloseNode nest elements like
 * brackets, with m_OpenNode as the current one. The value methods append typed child elements in
 * call order, and YXMLConfigurationReader reads them back in that same order. Nothing reaches the
 * file before Close.
 */
package YARB.XML;

import YARB.Interfaces.ICfgFileWrite;
import YARB.Interfaces.IConfigurationWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes a configuration as an XML tree. Each CreateNode opens an element under the open one, and
 * every value becomes a child element named after its kind (Class, Title, File, Boolean, Int,
 * Float, String) that holds the value as text. Close writes the whole document to the file.
 */
public class YXMLConfigurationWriter implements ICfgFileWrite, IConfigurationWriter
{
    private String   m_strFileName;
    private Document m_Document;
    private Element  m_OpenNode;

    public void Open(String FileName)
    {
        m_strFileName = FileName;
        m_OpenNode    = null;
        try
        {
            m_Document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (ParserConfigurationException e)
        {
            // Open declares no checked exception, so a parser setup failure is rethrown unchecked.
            throw new IllegalStateException(e.toString());
        }
    }

    public void Close() throws ECfgFileWriteError
    {
        // The stream is closed even if transform fails. FileOutputStream creates or empties the
        // file before anything is written. If the folder is missing, the constructor throws an
        // IOException, which is reported as ECfgFileWriteError.
        try (OutputStream out = new FileOutputStream(m_strFileName))
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            // Indenting adds whitespace text nodes between elements; the reader skips them.
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(m_Document), new StreamResult(out));
        }
        catch (IOException | TransformerException e)
        {
            throw new ECfgFileWriteError("Error writing " + m_strFileName + ": " + e.toString());
        }
    }

    public IConfigurationWriter getWriter()
    {
        return this;
    }

    public void CreateNode(String strNodeName) throws ECfgWriterError
    {
        Element node = m_Document.createElement(strNodeName);
        // The first CreateNode with nothing open becomes the document's root. A Document takes a
        // single root element, so all nodes of a file must be nested under that first one.
        if (m_OpenNode == null)
            m_Document.appendChild(node);
        else
            m_OpenNode.appendChild(node);
        m_OpenNode = node;
    }

    public void CloseNode(String strNodeName) throws ECfgWriterError
    {
        // Names must match the open node, which keeps calls strictly nested. Closing the root
        // leaves no open node, and any further value write then throws.
        if (m_OpenNode == null || !m_OpenNode.getTagName().equals(strNodeName))
            throw new ECfgWriterError("Can't close node " + strNodeName + ": it is not the open node.");
        Node parent = m_OpenNode.getParentNode();
        m_OpenNode = (parent instanceof Element) ? (Element)parent : null;
    }

    private void addValue(String strKind, String strValue) throws ECfgWriterError
    {
        // Values can only live inside a node, never at the top level of the document.
        if (m_OpenNode == null)
            throw new ECfgWriterError("Can't write " + strKind + ": no node is open.");
        Element value = m_Document.createElement(strKind);
        // The raw string is stored here; the transformer escapes characters such as < and & when
        // writing.
        value.setTextContent(strValue);
        m_OpenNode.appendChild(value);
    }

    public void addClass(String strName) throws ECfgWriterError
    {
        addValue("Class", strName);
    }
    public void addTitle(String strTitle) throws ECfgWriterError
    {
        addValue("Title", strTitle);
    }
    public void addFile(String strFileName) throws ECfgWriterError
    {
        addValue("File", strFileName);
    }
    public void addBoolean(boolean bValue) throws ECfgWriterError
    {
        // Writes "true" or "false", exactly the forms getBoolean accepts.
        addValue("Boolean", String.valueOf(bValue));
    }
    public void addInt(int iValue) throws ECfgWriterError
    {
        addValue("Int", String.valueOf(iValue));
    }
    public void addfloat(float fValue) throws ECfgWriterError
    {
        // Float.toString output parses back to the same float. For example, 2.5f is written as
        // "2.5".
        addValue("Float", String.valueOf(fValue));
    }
    public void addString(String strString) throws ECfgWriterError
    {
        addValue("String", strString);
    }
}
