/*
 * Viewer that, when visualized, loads data from its provider into a YDefaultDataHolder and opens
 * it in a YDVPlainTextFrame inside the main frame. Caption and file name are set before
 * DoVisualize and go into the frame title. The viewer's name is the only setting that is saved,
 * loaded or edited through the configuration dialog.
 */
package YARB.Viewer.StdViewer;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IMainFrame;
import YARB.Main.YDefaultDataHolder;

import javax.swing.JFrame;

/** Data viewer that shows the data of a data provider as plain text. */

public class YDVPlainText implements IDataViewer {
   
   public YDVPlainText() {
      m_Caption       = "";
      m_File          = "";
   }

   public void setCaption(String strTitle) { m_Caption = strTitle; }
   
   public void setDataSource(IDataProvider DP) { m_DP = DP; }

    public void setFileName(String Name) { 
        m_File = Name;     
    }
   
   public boolean DoVisualize(IMainFrame ParentFrame)
      throws IDataProvider.DataProcessingError 
   {
      // Without a provider nothing is shown and false is returned.
      if (m_DP==null) return false;
      
      YDefaultDataHolder data = new YDefaultDataHolder();

      // Get Data
      m_DP.ProcessData();
      // setData runs between ProcessData and FreeData, while the provider's data is loaded; an
      // error from ProcessData reaches the caller as DataProcessingError.
      data.setData(m_DP);
      m_DP.FreeData();
      // Create Frame and show it
      String str =
          new StringBuffer(String.valueOf(m_Caption)).append(" (").append(m_File).append(")").append(" [").
	      append(m_strName).append("]").toString();
      // Title example: caption "Train", file "a.pat" and name "Std" give "Train (a.pat) [Std]".
      YDVPlainTextFrame txt = new YDVPlainTextFrame(str);
      txt.setDataHolder(data);
      // The position comes from the main frame before the frame is added to it.
      txt.setLocation(ParentFrame.GetNextCreationPoint());      
      ParentFrame.AddFrame(txt);
      return true;
   }
   
   public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError {
      if (Cfg==null) return false;
      // The name is stored as the configuration title, and LoadConfiguration reads it back from
      // there.
      Cfg.addTitle(getName());
      return true;

   }
    public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError {
      if (Cfg==null) return false;
      setName(Cfg.getTitle());
      return true;
   }
   
   public boolean IsConfigurable() {
      return true;
   }
   
   public boolean ShowConfigurationDialog(JFrame ParentFrame) {
      YStandardNameChooser dlg = 
          new YStandardNameChooser(ParentFrame,"YARB Viewer Properties", 
			           true,getName());
      dlg.show();
      // The name is read back from the dialog after show returns; true is returned whatever the
      // user did.
      setName(dlg.getName());
      return true;
   }

    public void setName(String strName) { m_strName = strName; }
    
    public String getName() { return m_strName; }   
   
   private IDataProvider         m_DP      = null;
   private String                m_Caption;
   private String                m_File;
   private String                m_strName;
}
