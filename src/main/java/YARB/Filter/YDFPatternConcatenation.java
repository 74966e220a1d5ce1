/*
 * Turns all patterns of the previous provider into one long pattern. The base class copies the
 * data first, and ProcessData then fills the two one-row buffers and sets the counts that the
 * overridden getters report. FreeData sets those counts back to zero, so the getters reject every
 * index until the next ProcessData. Variable dimensions still come from the base class copy.
 */
package YARB.Filter;

import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;

/**
 * Concatenates the different pattern to a single one: its input units are the input units of all
 * patterns one after another, pattern 0 first, and likewise its output units. The previous
 * provider's data is copied as YDFOne2One does, and its variable dimensions pass on unchanged.
 */
public class YDFPatternConcatenation extends YDFOne2One
    implements IDataFilter
{
    // The single pattern: m_InBuffer[0] and m_OutBuffer[0].
    float[][]   m_InBuffer;
    /**
     * m_OutBuffer has one row holding the outputs of all patterns. It is null before ProcessData
     * and after FreeData.
     */
    float[][]   m_OutBuffer;
    /**
     * Pattern count reported to the next filter: 1 after ProcessData, 0 otherwise.
     */
    int         m_nNumbOfPattern;
    int         m_nNumbOfInUnits;
    int         m_nNumbOfOutUnits;

    public YDFPatternConcatenation()
    {
        m_InBuffer = null; m_OutBuffer = null;
        m_nNumbOfPattern = 0; m_nNumbOfInUnits = 0; m_nNumbOfOutUnits = 0;
    }

    public boolean ProcessData()
        throws IDataProvider.DataProcessingError
    {
        if ( !super.ProcessData() )
            return false;

        // Unit counts are read once. Pattern i's units start at index i*nIn.
        int     nIn = m_Data.numbOfInputUnits(), nOut = m_Data.numbOfOutputUnits();
        m_nNumbOfPattern = 1;
        // Example: 3 patterns of 3 inputs give 9 input units, and unit 0 of pattern 1 lands at
        // index 3. With no patterns, the single pattern has 0 units but numbOfPatterns still
        // reports 1.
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
        m_InBuffer = null;
        m_OutBuffer = null;
        m_nNumbOfPattern = 0;
        m_nNumbOfInUnits = 0;
        m_nNumbOfOutUnits = 0;
        // The buffers and counts are cleared even when super.FreeData returns false because there
        // is no previous provider.
        return super.FreeData();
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

    public float getInputData( int nPattern, int nUnit )
    {
        if ( nPattern<m_nNumbOfPattern && nPattern>=0 && nUnit<m_nNumbOfInUnits && nUnit>=0 )
            return m_InBuffer[nPattern][nUnit];

        // An index out of range prints this message and yields 0 instead of throwing. After
        // FreeData the maximums are 0, so every index lands here.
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
