/*
 * Loads an XML configuration into a DOM and reads it through a cursor. m_OpenNode is the element
 * being read and m_NextValue is the next child to examine. OpenNode moves forward to the next
 * element with the given name. CloseNode returns to the parent and resumes after the closed
 * element. The getters consume value children in order, each checking that the child has the
 * expected kind. Open must be called before anything else, and Close drops the document and the
 * cursor.
 */
package YARB.XML;

import YARB.Interfaces.ICfgFileRead;
import YARB.Interfaces.IConfigurationReader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a configuration written by YXMLConfigurationWriter. OpenNode steps to the next element of
 * the given name in document order, and the getters return the open node's value children one
 * after another, skipping its child nodes.
 */
public class YXMLConfigurationReader implements ICfgFileRead, IConfigurationReader
{
    /**
     * Element names treated as values. Any other child, such as whitespace text or a nested node,
     * is skipped by getValue.
     */
    private static final List<String> m_ValueKinds =
        Arrays.asList("Class", "Title", "File", "Boolean", "Int", "Float", "String");

    private Document m_Document;
    private Element  m_OpenNode;
    private Node     m_NextValue;

    public void Open(String FileName) throws ECfgFileReadError
    {
        try
        {
            m_Document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(FileName));
        }
        catch (ParserConfigurationException | SAXException | IOException e)
        {
            throw new ECfgFileReadError("Error reading " + FileName + ": " + e.toString());
        }
        // Opening a file resets the cursor, so the first OpenNode searches from the start of the
        // document.
        m_OpenNode  = null;
        m_NextValue = null;
    }

    public void Close()
    {
        m_Document  = null;
        m_OpenNode  = null;
        m_NextValue = null;
    }

    public IConfigurationReader getReader()
    {
        return this;
    }

    public void OpenNode(String strNodeName) throws ECfgReaderError
    {
        if (m_Document == null)
            throw new ECfgReaderError("No configuration file is open.");
        // getElementsByTagName lists matches in document order, so the first one following the
        // open node is the next in the file. FOLLOWING is also set for descendants, so a child of
        // the open node can be found.
        NodeList nodes = m_Document.getElementsByTagName(strNodeName);
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element node = (Element)nodes.item(i);
            if (m_OpenNode == null
                || (m_OpenNode.compareDocumentPosition(node) & Node.DOCUMENT_POSITION_FOLLOWING) != 0)
            {
                m_OpenNode  = node;
                m_NextValue = node.getFirstChild();
                return;
            }
        }
        // When no match follows the open node, the cursor is left unchanged.
        throw new ECfgReaderError("Node " + strNodeName + " not found.");
    }

    public void CloseNode()
    {
        if (m_OpenNode == null)
            return;
        // Reading resumes at the closed element's next sibling inside the parent. Closing the root
        // leaves no open node (its parent is the Document), and the getters then throw until
        // OpenNode is called again.
        m_NextValue = m_OpenNode.getNextSibling();
        Node parent = m_OpenNode.getParentNode();
        m_OpenNode  = (parent instanceof Element) ? (Element)parent : null;
    }

    /** Returns the text of the open node's next value child, which must be of the given kind. */
    private String getValue(String strKind) throws ECfgReaderError
    {
        if (m_OpenNode == null)
            throw new ECfgReaderError("Can't read " + strKind + ": no node is open.");
        // Skips indentation text and nested elements, so values written before and after a child
        // node are read in sequence around it.
        while (m_NextValue != null
               && !(m_NextValue instanceof Element && m_ValueKinds.contains(m_NextValue.getNodeName())))
            m_NextValue = m_NextValue.getNextSibling();
        if (m_NextValue == null)
            throw new ECfgReaderError("Can't read " + strKind + ": no more values in node " + m_OpenNode.getTagName() + ".");
        // A kind mismatch throws without advancing. For example, getInt meeting a Float child
        // leaves that Float as the next value.
        if (!m_NextValue.getNodeName().equals(strKind))
            throw new ECfgReaderError("Expected " + strKind + " but found " + m_NextValue.getNodeName() + ".");
        String text = m_NextValue.getTextContent();
        m_NextValue = m_NextValue.getNextSibling();
        return text;
    }

    public String GetClass() throws ECfgReaderError
    {
        return getValue("Class");
    }
    public String getTitle() throws ECfgReaderError
    {
        return getValue("Title");
    }
    public String getFile() throws ECfgReaderError
    {
        return getValue("File");
    }
    public boolean getBoolean() throws ECfgReaderError
    {
        // After trimming, only the exact strings "true" and "false" are accepted; "TRUE" or "1"
        // throws.
        String text = getValue("Boolean").trim();
        if (!text.equals("true") && !text.equals("false"))
            throw new ECfgReaderError("Not a boolean: " + text);
        return text.equals("true");
    }
    public int getInt() throws ECfgReaderError
    {
        String text = getValue("Int");
        try
        {
            // Trimming lets whitespace around the number pass, such as whitespace added by
            // hand-indenting the file.
            return Integer.parseInt(text.trim());
        }
        catch (NumberFormatException e)
        {
            throw new ECfgReaderError("Not an integer: " + text);
        }
    }
    public float getfloat() throws ECfgReaderError
    {
        String text = getValue("Float");
        try
        {
            return Float.parseFloat(text.trim());
        }
        catch (NumberFormatException e)
        {
            throw new ECfgReaderError("Not a float: " + text);
        }
    }
    public String getString() throws ECfgReaderError
    {
        return getValue("String");
    }
}
