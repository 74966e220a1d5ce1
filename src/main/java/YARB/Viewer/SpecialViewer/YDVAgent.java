/*
 * Implements a data viewer that plots a provider's patterns in a YDVAgentFrame. Callers set the
 * caption, file name and data source before DoVisualize. DoVisualize processes the provider,
 * copies the result into a data holder, frees the provider and adds the frame to the parent. The
 * axis titles, viewer title and tick ratio go through the configuration writer and reader in a
 * fixed order and are edited through the agent viewer dialog.
 */
package YARB.Viewer.SpecialViewer;

import YARB.Dialogs.YAgentViewerCFG;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IMainFrame;
import YARB.Main.YDefaultDataHolder;

import java.io.File;

import javax.swing.JFrame;

/**
 * Shows the given DataHolder in a textual and designer like format
*/
public class YDVAgent implements IDataViewer
{
    private String m_Caption="";
    private String m_File="";
    
    private IDataProvider m_DP=null;
    
    private String m_strName;
    private String m_strX="x Axis";
    private String m_strY="y Axis";
    /**
     * Title template: setFileName replaces [FILENAME] with the file's name and [PATH] with its
     * parent directory, so "/data/a.pat" gives "File: a.pat (/data)".
     */
    private String m_title="File: [FILENAME] ([PATH])";
    private String m_ratio="10";
    
    public void setCaption(String strTitle)
    {
        m_Caption=strTitle;
    }
    
    public void setDataSource(IDataProvider DP)
    {
        m_DP=DP;
    }
    
    public void setFileName(String Name)
    {
        m_File=Name;
        // The substitution rewrites m_title itself, so after the first call the placeholders are
        // gone and a later setFileName no longer changes the title.
        StringBuffer str=new StringBuffer(m_title);
        File fn=new File(m_File);
        
        int i=str.toString().indexOf("[FILENAME]");
        if (i>=0)
            str.replace(i,i+"[FILENAME]".length(),fn.getName());
        i=str.toString().indexOf("[PATH]");
        if (i>=0)
            // a bare file name has no parent directory
            str.replace(i,i+"[PATH]".length(),fn.getParent()!=null ? fn.getParent() : "");
        
        m_title=str.toString();
    }
    
    public boolean DoVisualize(IMainFrame ParentFrame) throws IDataProvider.DataProcessingError
    {
        if (m_DP==null)
            return false;
        
        YDefaultDataHolder data=new YDefaultDataHolder();
        
        // first process the data for viewing
        m_DP.ProcessData();
        // The holder is filled after ProcessData and before FreeData, which is the window in which
        // the provider's processed data is still available.
        data.setData(m_DP);
        m_DP.FreeData(); // free unneccessary memory
        
        // For example, caption "Net", file "a.pat" and name "Agent" give "Net (a.pat) [Agent]"; a
        // name never set prints as "null".
        String str=m_Caption + " ("+m_File+")"+" ["+m_strName+"]";
        
        YDVAgentFrame txt=new YDVAgentFrame(str,m_strX,m_strY,m_title,m_ratio);
        
        txt.setDataHolder(data);
        
        txt.setLocation(ParentFrame.GetNextCreationPoint());
        ParentFrame.AddFrame(txt);
        
        return true;
    }
    
    // class specific methods for writing/reading configuration data
    public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError
    {
        if (Cfg==null)
            return false;
        
        // LoadConfiguration reads the same title and four strings in this order, so the two
        // methods must be changed together.
        Cfg.addTitle(this.getName());
        Cfg.addString(m_strX);
        Cfg.addString(m_strY);
        Cfg.addString(m_title);
        Cfg.addString(m_ratio);
        return true;
    }
    
    public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError
    {
        if (Cfg==null)
            return false;
        
        this.setName(Cfg.getTitle());
        m_strX=Cfg.getString();
        m_strY=Cfg.getString();
        m_title=Cfg.getString();
        m_ratio=Cfg.getString();
        return true;
    }
    
    public boolean IsConfigurable()
    {
        return true;
    }
    
    public boolean ShowConfigurationDialog(JFrame ParentFrame)
    {
        YAgentViewerCFG dlg=new YAgentViewerCFG(ParentFrame,"YARB Agent Viewer Properties",true);
        
        dlg.setName(this.getName());
        dlg.setXAxisTitle(m_strX);
        dlg.setYAxisTitle(m_strY);
        dlg.setViewerTitle(m_title);
        dlg.setRatio(m_ratio);
        
        dlg.show();
        
        // Every value is copied back after show returns, with no check of how the dialog was
        // closed, and the method returns true in every case.
        this.setName(dlg.getName());
        m_strX=dlg.getXAxisTitle();
        m_strY=dlg.getYAxisTitle();
        m_title=dlg.getViewerTitle();
        m_ratio=dlg.getRatio();
        
        return true;
    }
    
    public void setName(String strName)
    {
        m_strName=strName;
    }
    
    public String getName()
    {
        return m_strName;
    }
}
