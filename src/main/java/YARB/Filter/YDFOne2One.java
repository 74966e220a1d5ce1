/*
 * Passes data through unchanged. ProcessData runs the previous provider, copies its data into a
 * YDefaultDataHolder and frees the provider. Every count, dimension and value query is then
 * answered from that copy. setPreviousProvider must be called before ProcessData. Subclasses call
 * super.ProcessData first and then build their own buffers from m_Data. The saved configuration
 * holds only the name, written as a title.
 */
package YARB.Filter;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;
import YARB.Main.YDefaultDataHolder;

import javax.swing.JFrame;

/**
 * 1:1 data filter. Does nothing: it passes the previous provider's patterns, units, variable
 * dimensions and values on unchanged.
 */
public class YDFOne2One
    implements IDataFilter
{
    /**
     * The copy of the previous provider's data; it holds nothing before ProcessData and after
     * FreeData, so every getter then rejects any index.
     */
    YDefaultDataHolder  m_Data;

    /**
     * Upstream provider. It stays null until setPreviousProvider is called, and while it is null
     * both ProcessData and FreeData return false.
     */
    IDataProvider   m_DP = null;

    /**
     * Stays null until setName, LoadConfiguration or the dialog sets it.
     */
    private String  m_strName;

    public YDFOne2One()
    {
        m_Data = new YDefaultDataHolder();
    }

    public void setPreviousProvider( IDataProvider DP )
    {
        m_DP = DP;
    }

    /**
     * Processes the previous provider, copies all of its data and frees it.
     */
    public boolean ProcessData()
        throws IDataProvider.DataProcessingError
    {
        if ( m_DP==null )
            return false;

        // A false from the previous provider is passed on, so a failing filter anywhere upstream
        // makes the end of the chain fail too. In that case m_Data keeps whatever it held before.
        if ( !m_DP.ProcessData() )
            return false;
        // A new holder is made on each run instead of refilling the old one.
        m_Data = new YDefaultDataHolder();
        m_Data.setData( m_DP );
        // The provider is freed only after setData has read from it. From here on, every value
        // this filter serves comes from m_Data.
        m_DP.FreeData();

        return true;
    }

    public boolean FreeData()
    {
        // With no previous provider this returns false and leaves m_Data untouched.
        if ( m_DP==null )
            return false;

        m_Data = new YDefaultDataHolder();
        return true;
    }

    public boolean SaveConfiguration( IConfigurationWriter Cfg )
        throws IConfigurationWriter.ECfgWriterError
    {
        if ( Cfg==null )
            return false;

        // The name goes out as the title, which LoadConfiguration reads back with getTitle.
        // Subclasses write their own values after it, so they must load them in the same order.
        Cfg.addTitle( getName() );
        return true;
    }

    public boolean LoadConfiguration( IConfigurationReader Cfg )
        throws IConfigurationReader.ECfgReaderError
    {
        if ( Cfg==null )
            return false;

        setName( Cfg.getTitle() );
        return true;
    }

    public boolean IsConfigurable()
    {
        return true;
    }

    public boolean  ShowConfigurationDialog( JFrame ParentFrame )
    {
        // After show returns, the dialog's name replaces the filter's name. The method returns
        // true in every case.
        YStandardNameChooser dlg = new YStandardNameChooser( ParentFrame, "YARB Filter Properties", true, getName() );
        dlg.show();
        setName( dlg.getName() );
        return true;
    }

    public void setName( String strName )
    {
        m_strName = strName;
    }

    public String getName()
    {
        return m_strName;
    }

    public int  numbOfPatterns()
    {
        return m_Data.numbOfPatterns();
    }

    public int  numbOfInputUnits()
    {
        return m_Data.numbOfInputUnits();
    }

    public int  numbOfOutputUnits()
    {
        return m_Data.numbOfOutputUnits();
    }

    public int  numbOfVariableInputDimensions()
    {
        return m_Data.numbOfVariableInputDimensions();
    }

    public int  numbOfVariableOutputDimensions()
    {
        return m_Data.numbOfVariableOutputDimensions();
    }

    public int  getMaxInputDimesion( int nVarInputDimension )
    {
        return m_Data.getMaxInputDimesion( nVarInputDimension );
    }

    public int  getMaxOutputDimesion( int nVarOutputDimension )
    {
        return m_Data.getMaxOutputDimesion( nVarOutputDimension );
    }

    public float getInputData( int nPattern, int nUnit )
    {
        return m_Data.getInputData( nPattern, nUnit );
    }

    public float getOutputData( int nPattern, int nUnit )
    {
        return m_Data.getOutputData( nPattern, nUnit );
    }
}
