/*
 * Opens a picture file in a YDVImageexFrame inside the main window. Once caption, file name and
 * data provider are set, DoVisualize runs the provider and builds a title from the caption, the
 * file and the viewer name. It then adds the frame at the main frame's next creation point. The
 * viewer name is the only setting: it is saved and loaded as the configuration title and edited in
 * a name chooser dialog.
 */
package YARB.Viewer.SpecialViewer;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IMainFrame;
import YARB.Main.YDefaultDataHolder;

import javax.swing.JFrame;

public class YDVImageex implements IDataViewer
{
  private String      m_Caption        = "";
  private String      m_File           = "";
  private IDataProvider  m_DP         = null;
  private String      m_strName;
  
  public YDVImageex()
  {
  }

  public void setCaption(String strTitle)
  {
    m_Caption = strTitle;
  }

  public void setDataSource(IDataProvider DP)
  {
    m_DP = DP;
  }

  public void setFileName(String Name)
  {
    m_File = Name;
  }

  public boolean DoVisualize(IMainFrame ParentFrame) throws IDataProvider.DataProcessingError
  {
    // Without a data provider no frame is opened and false is returned, although the image is read
    // from m_File.
    if(m_DP == null)
      return false;
    YDefaultDataHolder data = new YDefaultDataHolder();

    // ProcessData is called before the holder is set from the provider and FreeData after it. A
    // DataProcessingError from ProcessData leaves the main frame unchanged.
    m_DP.ProcessData();
    data.setData(m_DP);
    m_DP.FreeData();



    // Caption "Net", file "a.png" and name "v1" give "Net (a.png) [v1]"; an unset name prints as
    // "null".
    String str = m_Caption+" ("+m_File+")"+" ["+m_strName+"]";

    YDVImageexFrame txt = new YDVImageexFrame(str,m_File);
    txt.setLocation(ParentFrame.GetNextCreationPoint());
    ParentFrame.AddFrame(txt);
    return true;
  }

  public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError
  {
    if(Cfg==null)
      return false;
    Cfg.addTitle(getName());
    return true;
  }

  public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError
  {
    if(Cfg==null)
      return false;
    setName(Cfg.getTitle());
    return true;
  }

  public boolean IsConfigurable()
  {
    return true;
  }

  public boolean ShowConfigurationDialog(JFrame ParentFrame)
  {
    YStandardNameChooser dlg = new YStandardNameChooser(ParentFrame,
               "YARB Viewer Properties",true,getName());
    // The name is read back from the dialog after show returns, and true is returned in every
    // case.
    dlg.show();
    setName(dlg.getName());
    return true;
  }

  public void setName(String strName)
  {
    m_strName = strName;
  }

  public String getName()
  {
    return m_strName;
  }
}
