/*
 * Minimal data viewer. DoVisualize processes the provider, copies the result into a data holder
 * and frees the provider. It then opens a YDVDummyFrame listing input and output patterns, titled
 * from the caption, file name and viewer name. The only setting is the name, which is saved and
 * loaded as a single title entry and edited through a name chooser dialog.
 */
package YARB.Viewer;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IMainFrame;
import YARB.Main.YDefaultDataHolder;

import javax.swing.JFrame;

public class YDVDummy implements IDataViewer
{
    private String m_Caption="";
    private String m_File="";
    
    private IDataProvider m_DP=null;
    
    private String m_strName;
    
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
    }
    
    public boolean DoVisualize(IMainFrame ParentFrame) throws IDataProvider.DataProcessingError
    {
        // Without a data source nothing is opened and false is returned; a null parent frame is
        // not checked and would throw at GetNextCreationPoint.
        if (m_DP==null)
            return false;
        
        YDefaultDataHolder data=new YDefaultDataHolder();
        
        // first process the data for viewing
        m_DP.ProcessData();
        data.setData(m_DP);
        m_DP.FreeData(); // free unneccessary memory
        
        String str=m_Caption + " ("+m_File+")"+" ["+m_strName+"]";
        
        YDVDummyFrame txt=new YDVDummyFrame(str);
        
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
        
        // Only the name is written, which matches LoadConfiguration reading a single title.
        Cfg.addTitle(this.getName());
        
        return true;
    }
    
    public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError
    {
        if (Cfg==null)
            return false;
        
        this.setName(Cfg.getTitle());
        
        return true;
    }
    
    public boolean IsConfigurable()
    {
        return true;
    }
    
    public boolean ShowConfigurationDialog(JFrame ParentFrame)
    {
        YStandardNameChooser dlg=new YStandardNameChooser(ParentFrame,"YARB Viewer Properties",true,this.getName());
        
        dlg.show();
        
        // The name is taken back from the dialog after show returns, however the dialog was
        // closed.
        this.setName(dlg.getName());
        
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
