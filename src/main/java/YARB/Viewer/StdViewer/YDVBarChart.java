/*
 * Shows the patterns of a data provider as bar charts in a YDVBarChartFrame. DoVisualize runs the
 * provider and hands a holder set from it to a new frame. The frame is titled from the caption,
 * the file and the viewer name, and is placed at the main frame's next creation point. The
 * settings are the viewer name and the two axis titles; they are saved and loaded through the
 * configuration streams and edited in a properties dialog.
 */
package YARB.Viewer.StdViewer;

import YARB.Dialogs.YStandardViewerCFG;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IMainFrame;
import YARB.Main.YDefaultDataHolder;

import javax.swing.JFrame;

public class YDVBarChart implements IDataViewer
{
      int m_nOperand;       //Operand
      float m_fConstValue;  //Const_Val
      private String      m_Caption        = "";
      private String      m_File           = "";
      private IDataProvider  m_DP         = null;
      /**
       * Axis labels passed to the frame: the X title is drawn under the unit axis and the Y title
       * above the value axis.
       */
      private String      m_strX="(User Comment)";
      private String      m_strY="(User Comment)";
      private String      m_strName;

  public YDVBarChart()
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
    if(m_DP == null)
      return false;
    YDefaultDataHolder data = new YDefaultDataHolder();

    m_DP.ProcessData();
    data.setData(m_DP);
    m_DP.FreeData();

    String str = m_Caption+" ("+m_File+")"+" ["+m_strName+"]";

    // The holder is given after construction; setDataHolder is what fills the frame's pattern
    // list.
    YDVBarChartFrame txt = new YDVBarChartFrame(str,m_strX,m_strY);
    txt.setDataHolder(data);
    txt.setLocation(ParentFrame.GetNextCreationPoint());
    ParentFrame.AddFrame(txt);
    return true;
  }

  public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError
  {
    if(Cfg==null)
      return false;
    // Values are written as title, X title, Y title. LoadConfiguration reads them back in that
    // same order, so the two methods must change together.
    Cfg.addTitle(getName());
    Cfg.addString(m_strX);
    Cfg.addString(m_strY);
    return true;
  }

  public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError
  {
    if(Cfg==null)
      return false;
    setName(Cfg.getTitle());
    m_strX = Cfg.getString();
    m_strY = Cfg.getString();
    return true;
  }

  public boolean IsConfigurable()
  {
    return true;
  }
      
  
  public int getOperand()
  {
      return m_nOperand;
  }

  public float getConstVal()
  {
      return m_fConstValue;
  }
  
  
  public boolean ShowConfigurationDialog(JFrame ParentFrame)
  {
    YStandardViewerCFG dlg = new YStandardViewerCFG(ParentFrame,
               "YARB Viewer Properties",true);
    dlg.setName(getName());
    dlg.setXAxisTitle(m_strX);
    dlg.setYAxisTitle(m_strY);
    dlg.show();
    setName(dlg.getName());
    m_strX = dlg.getXAxisTitle();
    m_strY = dlg.getYAxisTitle();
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
