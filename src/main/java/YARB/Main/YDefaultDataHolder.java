/*
 * Keeps a private snapshot of another data provider's patterns so they can be read without that
 * provider. setData pulls every input and output value, the unit counts and the variable-dimension
 * sizes into arrays, and the read methods then answer from those arrays alone. Until setData runs
 * the counts are zero, so every indexed read is reported out of range. Out-of-range reads print a
 * message and return 0 rather than throwing.
 */
package YARB.Main;

import YARB.Interfaces.IDataHolder;
import YARB.Interfaces.IDataProvider;

//OOPS. To this point, all classes implements some interfaces realizng basic data source
//now is the time, for dataholder - structure which can store data only from another provider

public class YDefaultDataHolder implements IDataHolder
{
    /**
     * Counts start at zero so the holder reads as empty before any data is set.
     */
    public YDefaultDataHolder()
    {
        m_nNumbOfPattern = 0;
        m_nNumbOfInUnits = 0;
        m_nNumbOfOutUnits = 0;
        m_VarInDimension = 0;
        m_VarOutDimension = 0;
    }

    /**
     * One row per pattern and one column per unit; replaced wholesale on each setData call.
     */
    float[][]   m_InBuffer = null;
    float[][] m_OutBuffer = null;
    int m_nNumbOfPattern;
    int m_nNumbOfInUnits;
    int m_nNumbOfOutUnits;
    int m_VarInDimension;
    /**
     * Allocated only when the provider reports at least one such dimension; reads are guarded by
     * m_VarInDimension, not by the array length.
     */
    int[] m_MaxVarInDim = null;
    int m_VarOutDimension;
    int[] m_MaxVarOutDim = null;

    public void setData(IDataProvider DP) throws IDataProvider.DataProcessingError
    {
        // A null provider leaves the current snapshot unchanged.
        if(DP == null)
            return;

        // The copy loops ask the provider for its counts again, so the provider must keep them
        // fixed while this runs; with 2 patterns, 3 inputs and 1 output this makes a 2x3 and a 2x1
        // array.
        m_InBuffer = new float[DP.numbOfPatterns()][DP.numbOfInputUnits()];
        m_OutBuffer = new float[DP.numbOfPatterns()][DP.numbOfOutputUnits()];

        for(int i=0;i<DP.numbOfPatterns();i++)
        {
            for(int k=0;k<DP.numbOfInputUnits();k++)
                m_InBuffer[i][k] = DP.getInputData(i,k);

            for(int k=0;k<DP.numbOfOutputUnits();k++)
                m_OutBuffer[i][k] = DP.getOutputData(i,k);
        }

        // These stored counts, not the array lengths, are what the read methods check indices
        // against.
        m_nNumbOfPattern = DP.numbOfPatterns();
        m_nNumbOfInUnits = DP.numbOfInputUnits();
        m_nNumbOfOutUnits = DP.numbOfOutputUnits();

        m_VarInDimension = DP.numbOfVariableInputDimensions();
        m_VarOutDimension = DP.numbOfVariableOutputDimensions();

        // A zero or negative count skips allocation and copying.
        if(m_VarInDimension>0)
        {
            m_MaxVarInDim = new int[m_VarInDimension];
            for(int j=0;j<m_VarInDimension;j++)
            {
                m_MaxVarInDim[j] = DP.getMaxInputDimesion(j);
            }
        }
        if(m_VarOutDimension>0)
        {
            m_MaxVarOutDim = new int[m_VarOutDimension];
            for(int j=0;j<m_VarOutDimension;j++)
            {
                m_MaxVarOutDim[j] = DP.getMaxOutputDimesion(j);
            }
        }
    }

    public int numbOfPatterns()
    {
        return m_nNumbOfPattern;
    }
    public int numbOfInputUnits()
    {
        return m_nNumbOfInUnits;
    }
    public int numbOfOutputUnits()
    {
        return m_nNumbOfOutUnits;
    }
    public int numbOfVariableInputDimensions()
    {
        return m_VarInDimension;
    }
    public int numbOfVariableOutputDimensions()
    {
        return m_VarOutDimension;
    }
    public int getMaxInputDimesion(int nVarInputDimension)
    {
        // Valid indices run from 0 to m_VarInDimension-1; anything else, e.g. index 2 when two
        // dimensions exist, prints the message and yields 0.
        if((nVarInputDimension>=m_VarInDimension)||(nVarInputDimension<0))
        {
            String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ")
                                        .append(toString())
                                        .append("; Method: getMaxInputDimension(int); Index: ")
                                        .append(nVarInputDimension)
                                        .append("; Max: ")
                                        .append(m_VarInDimension)
                                        .append(";)").toString();
            System.out.println(msg);
            return 0;
        }
        return m_MaxVarInDim[nVarInputDimension];
    }
    /**
     * Same guard as the input version, checked against the output dimension count.
     */
    public int getMaxOutputDimesion(int nVarOutputDimension)
    {
        if((nVarOutputDimension>=m_VarOutDimension)||(nVarOutputDimension<0))
        {
            String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ")
                                        .append(toString())
                                        .append("; Method: getMaxOutputDimension(int); Index: ")
                                        .append(nVarOutputDimension)
                                        .append("; Max: ")
                                        .append(m_VarOutDimension)
                                        .append(";)").toString();
            System.out.println(msg);

            return 0;
        }
        return m_MaxVarOutDim[nVarOutputDimension];
    }
    public float getInputData(int nPattern,int nUnit)
    {
        // Pattern is checked before unit; with 5 patterns and 4 input units, getInputData(5,0)
        // reports index 5 against max 5 and returns 0 without checking the unit.
        if((nPattern>=m_nNumbOfPattern)||(nPattern<0))
        {
            String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ")
                                        .append(toString())
                                        .append("; Method: getInputData(int,int); Index: ")
                                        .append(nPattern)
                                        .append("; Max: ")
                                        .append(m_nNumbOfPattern)
                                        .append(";)").toString();
            System.out.println(msg);

            return 0;
        }
        if((nUnit>=m_nNumbOfInUnits)||(nUnit<0))
        {
            String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ")
                                        .append(toString())
                                        .append("; Method: getInputData(int,int); Index: ")
                                        .append(nUnit)
                                        .append("; Max: ")
                                        .append(m_nNumbOfInUnits)
                                        .append(";)").toString();
            System.out.println(msg);

            return 0;
        }
        return m_InBuffer[nPattern][nUnit];
    }

    /**
     * Mirrors getInputData but checks the unit against the output unit count.
     */
    public float getOutputData(int nPattern,int nUnit)
    {
        if((nPattern>=m_nNumbOfPattern)||(nPattern<0))
        {
            String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ")
                                        .append(toString())
                                        .append("; Method: getOutputData(int,int); Index: ")
                                        .append(nPattern)
                                        .append("; Max: ")
                                        .append(m_nNumbOfPattern)
                                        .append(";)").toString();
            System.out.println(msg);
            return 0;
        }
        // A returned 0 looks the same as a stored 0, so callers that must tell them apart need to
        // check the counts themselves.
        if((nUnit>=m_nNumbOfOutUnits)||(nUnit<0))
        {
            String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ")
                                        .append(toString())
                                        .append("; Method: getOutputData(int,int); Index: ")
                                        .append(nUnit)
                                        .append("; Max: ")
                                        .append(m_nNumbOfOutUnits)
                                        .append(";)").toString();
            System.out.println(msg);
            return 0;
        }
        return m_OutBuffer[nPattern][nUnit];
    }
}
