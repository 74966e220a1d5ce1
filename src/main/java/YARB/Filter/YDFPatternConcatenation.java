package YARB.Filter;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;
import YARB.Main.YDefaultDataHolder;

import javax.swing.JFrame;

/**
 * Concatenates the different pattern to a single one: its input units are the input units of all
 * patterns one after another, pattern 0 first, and likewise its output units. The variable
 * dimensions pass on unchanged.
 */
public class YDFPatternConcatenation
    implements IDataFilter
{
    /**
     * The previous provider's data, kept for its variable dimensions.
     */
    YDefaultDataHolder  m_Data;
    // The single pattern: m_InBuffer[0] and m_OutBuffer[0].
    float[][]   m_InBuffer;
    float[][]   m_OutBuffer;
    int         m_nNumbOfPattern;
    int         m_nNumbOfInUnits;
    int         m_nNumbOfOutUnits;

    IDataProvider   m_DP = null;

    private String  m_strName;

    public YDFPatternConcatenation()
    {
        m_Data = new YDefaultDataHolder();
        m_InBuffer = null; m_OutBuffer = null;
        m_nNumbOfPattern = 0; m_nNumbOfInUnits = 0; m_nNumbOfOutUnits = 0;
    }

    public void setPreviousProvider( IDataProvider DP )
    {
        m_DP = DP;
    }

    public boolean ProcessData()
        throws IDataProvider.DataProcessingError
    {
        if ( m_DP==null )
            return false;

        m_DP.ProcessData();
        m_Data = new YDefaultDataHolder();
        m_Data.setData( m_DP );
        m_DP.FreeData();

        int     nIn = m_Data.numbOfInputUnits(), nOut = m_Data.numbOfOutputUnits();
        m_nNumbOfPattern = 1;
        m_nNumbOfInUnits = m_Data.numbOfPatterns()*nIn;
        m_nNumbOfOutUnits = m_Data.numbOfPatterns()*nOut;
        m_InBuffer = new float[1][m_nNumbOfInUnits];
        m_OutBuffer = new float[1][m_nNumbOfOutUnits];
        // Example: patterns (1 2) and (3 4) give the single pattern (1 2 3 4).
        for ( int i=0; i<m_Data.numbOfPatterns(); i++ )
        {
            for ( int k=0; k<nIn; k++ )
                m_InBuffer[0][i*nIn+k] = m_Data.getInputData( i, k );
            for ( int k=0; k<nOut; k++ )
                m_OutBuffer[0][i*nOut+k] = m_Data.getOutputData( i, k );
        }
        return true;
    }

    public boolean FreeData()
    {
        if ( m_DP==null )
            return false;

        m_Data = new YDefaultDataHolder();
        m_InBuffer = null;
        m_OutBuffer = null;
        m_nNumbOfPattern = 0;
        m_nNumbOfInUnits = 0;
        m_nNumbOfOutUnits = 0;
        return true;
    }

    public boolean SaveConfiguration( IConfigurationWriter Cfg )
        throws IConfigurationWriter.ECfgWriterError
    {
        if ( Cfg==null )
            return false;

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
        return m_nNumbOfPattern;
    }

    public int  numbOfInputUnits()
    {
        return m_nNumbOfInUnits;
    }

    public int  numbOfOutputUnits()
    {
        return m_nNumbOfOutUnits;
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
        if ( nPattern<m_nNumbOfPattern && nPattern>=0 && nUnit<m_nNumbOfInUnits && nUnit>=0 )
            return m_InBuffer[nPattern][nUnit];

        String  msg = "ERROR: Array bound exceeded! (Object: " + toString() + "; Method: getInputData(int,int); Index: " + nPattern + "," + nUnit + "; Max: " + m_nNumbOfPattern + "," + m_nNumbOfInUnits + ";)";
        System.out.println( msg );
        return 0.0f;
    }

    public float getOutputData( int nPattern, int nUnit )
    {
        if ( nPattern<m_nNumbOfPattern && nPattern>=0 && nUnit<m_nNumbOfOutUnits && nUnit>=0 )
            return m_OutBuffer[nPattern][nUnit];

        String  msg = "ERROR: Array bound exceeded! (Object: " + toString() + "; Method: getOutputData(int,int); Index: " + nPattern + "," + nUnit + "; Max: " + m_nNumbOfPattern + "," + m_nNumbOfOutUnits + ";)";
        System.out.println( msg );
        return 0.0f;
    }
}
