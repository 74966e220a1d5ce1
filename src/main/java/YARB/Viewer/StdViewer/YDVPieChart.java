package YARB.Viewer.StdViewer;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IMainFrame;
import YARB.Main.YDefaultDataHolder;

import javax.swing.JFrame;

/*************************************************************************
 *  class YDVPieChart
 *      Viewer component, shows the contents of a data container
 *      in a YDVPieChartFrame.
 *************************************************************************/
public class YDVPieChart implements IDataViewer
{
  ////////////////////////////////////////////////////////////////////
  //  Private member variables only.
  ////////////////////////////////////////////////////////////////////
  private String            m_Caption = "";
  private String            m_File = "";

  private IDataProvider     m_DP = null;


  ////////////////////////////////////////////////////////////////////
  //  Private class data.
  ////////////////////////////////////////////////////////////////////
  private String        m_strName;


  ////////////////////////////////////////////////////////////////////
  //  IDataViewer implementation
  ////////////////////////////////////////////////////////////////////
  public void setCaption(String strTitle) {
    m_Caption = strTitle;
  }

  public void setDataSource(IDataProvider DP) {
    m_DP = DP;
  }

  public void setFileName(String Name)
  {
    m_File = Name;
  }

  public boolean DoVisualize(IMainFrame ParentFrame)
         throws IDataProvider.DataProcessingError
  {
    // Check for data, return if not available.
    if ( m_DP == null )
      return (false);

    // Setup data to display.
    YDefaultDataHolder  data = new YDefaultDataHolder();

    // As in the line chart, the provider is processed before the holder reads it and is freed
    // afterwards.
    m_DP.ProcessData();
    data.setData ( m_DP );
    m_DP.FreeData();

    // Create internal viewer window with the caption of the dialog, the
    // current file name and the configuration file name in brackets.
    String str = m_Caption + " (" + m_File + ")" + " [" + m_strName + "]";
    YDVPieChartFrame txt = new YDVPieChartFrame( str );

    // Supply with data and peg on main window, the rest is done by the
    // internal viewer window ...
    txt.setDataHolder ( data );
    txt.setLocation( ParentFrame.GetNextCreationPoint() );
    ParentFrame.AddFrame( txt );

    return (true);
  }

  public boolean SaveConfiguration( IConfigurationWriter Cfg )
      throws IConfigurationWriter.ECfgWriterError
  {
    if ( Cfg == null )
      return( false );

    // Only the name is stored, and LoadConfiguration reads back exactly this one title.
    Cfg.addTitle( getName() );

    return( true );
  }

  public boolean LoadConfiguration( IConfigurationReader Cfg )
      throws IConfigurationReader.ECfgReaderError
  {
    if ( Cfg == null )
      return( false );

    setName( Cfg.getTitle() );

    return( true );
  }

  public boolean IsConfigurable()
  {
    return( true );
  }

  public boolean ShowConfigurationDialog( JFrame ParentFrame )
  {
    YStandardNameChooser   dlg;

    dlg = new YStandardNameChooser( ParentFrame, "YARB Viewer Properties", true, getName() );
    dlg.show();

    // The chosen name is copied back however the dialog was closed.
    setName ( dlg.getName() );

    return( true );
  }

  public void setName( String strName )
  {
    m_strName = strName;
  }

  public String getName()
  {
    return( m_strName );
  }

}
