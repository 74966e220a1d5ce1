package YARB.Viewer.StdViewer;

import YARB.Dialogs.YStandardViewerCFG;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IMainFrame;
import YARB.Main.YDefaultDataHolder;

import javax.swing.JFrame;

/*************************************************************************
 *  class YDVLineChart
 *      Viewer component, displays one (selectable) pattern of a
 *      data container as a line chart.
 *************************************************************************/
public class YDVLineChart implements IDataViewer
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
  private String        m_strX = "(User Comment)";
  /**
   * Both axis titles start as this placeholder text and are shown on the chart until a loaded or
   * edited configuration replaces them.
   */
  private String        m_strY = "(User Comment)";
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

    // Order matters: the provider is processed before the holder reads it, and is freed only after
    // setData has taken the data, so the frame reads only from the holder.
    m_DP.ProcessData();
    data.setData ( m_DP );
    m_DP.FreeData();

    // Create internal viewer window with the caption of the dialog, the
    // current file name and the configuration file name in brackets.
    String str = m_Caption + " (" + m_File + ")" + " [" + m_strName + "]";
    // The title includes m_strName, which Java renders as "null" if neither setName nor
    // LoadConfiguration has run yet.
    YDVLineChartFrame txt = new YDVLineChartFrame( str, m_strX, m_strY );

    // Supply with data and peg on main window, the rest is done by the
    // internal viewer window ...
    txt.setDataHolder ( data );
    // The position comes from the parent before the frame is added, so each new viewer opens where
    // the main window places the next one.
    txt.setLocation( ParentFrame.GetNextCreationPoint() );
    ParentFrame.AddFrame( txt );

    return (true);
  }

  public boolean SaveConfiguration( IConfigurationWriter Cfg )
      throws IConfigurationWriter.ECfgWriterError
  {
    if ( Cfg == null )
      return( false );

    // The write order is name, X title, Y title. LoadConfiguration reads in the same order, so the
    // two must change together.
    Cfg.addTitle( getName() );
    Cfg.addString( m_strX );
    Cfg.addString( m_strY );

    return( true );
  }

  public boolean LoadConfiguration( IConfigurationReader Cfg )
      throws IConfigurationReader.ECfgReaderError
  {
    if ( Cfg == null )
      return( false );

    // The reads must follow the order of SaveConfiguration: title, then X, then Y.
    setName( Cfg.getTitle() );
    m_strX = Cfg.getString();
    m_strY = Cfg.getString();

    return( true );
  }

  public boolean IsConfigurable()
  {
    return( true );
  }

  public boolean ShowConfigurationDialog( JFrame ParentFrame )
  {
    YStandardViewerCFG   dlg;

    dlg = new YStandardViewerCFG( ParentFrame, "YARB Viewer Properties", true );
    dlg.setName ( getName() );
    dlg.setXAxisTitle ( m_strX );
    dlg.setYAxisTitle ( m_strY );
    // The values are read back right after show(). They are copied whichever way the dialog was
    // closed.
    dlg.show();

    setName ( dlg.getName() );
    m_strX = dlg.getXAxisTitle();
    m_strY = dlg.getYAxisTitle();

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
