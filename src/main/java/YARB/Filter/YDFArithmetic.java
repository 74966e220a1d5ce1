package YARB.Filter;

import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;

import javax.swing.JFrame;

/**
 * Does some arithmetic operations (+,-,*,/,^n): every value v becomes v (operation) operand,
 * where the operand is a constant or the average, maximum, minimum or sum of the units of the
 * same pattern (input units for input values, output units for output values). The previous
 * provider's data is copied as YDFOne2One does; counts and variable dimensions pass on unchanged.
 */
public class YDFArithmetic extends YDFOne2One
    implements IDataFilter
{
    float[][]   m_InBuffer;
    float[][]   m_OutBuffer;

    /**
     * The codes of YDFArithmeticCFG: operation 1 Add, 2 Subtract, 3 Multiply, 4 Divide, 5 Power;
     * operand 1 constant, 2 average, 3 maximum, 4 minimum, 5 sum.
     */
    int     m_nOperation;
    int     m_nOperand;
    float   m_fConstantValue;

    /**
     * A new filter adds the constant 0, which changes nothing.
     */
    public YDFArithmetic()
    {
        m_InBuffer = null; m_OutBuffer = null;
        m_nOperation = 1; m_nOperand = 1; m_fConstantValue = 0.0f;
    }

    public boolean ProcessData()
        throws IDataProvider.DataProcessingError
    {
        if ( !super.ProcessData() )
            return false;

        m_InBuffer = new float[m_Data.numbOfPatterns()][m_Data.numbOfInputUnits()];
        m_OutBuffer = new float[m_Data.numbOfPatterns()][m_Data.numbOfOutputUnits()];
        for ( int i=0; i<m_Data.numbOfPatterns(); i++ )
        {
            for ( int k=0; k<m_Data.numbOfInputUnits(); k++ )
                m_InBuffer[i][k] = m_Data.getInputData( i, k );
            for ( int k=0; k<m_Data.numbOfOutputUnits(); k++ )
                m_OutBuffer[i][k] = m_Data.getOutputData( i, k );
            calculate( m_InBuffer[i] );
            calculate( m_OutBuffer[i] );
        }
        return true;
    }

    /**
     *   Applies the operation with the operand taken over the given units of one pattern.
     */
    private void calculate( float[] units )
    {
        if ( units.length==0 )
            return;

        float   sum = 0, max = units[0], min = units[0], operand;
        for ( int k=0; k<units.length; k++ )
        {
            sum += units[k];
            max = Math.max( max, units[k] );
            min = Math.min( min, units[k] );
        }
        switch ( m_nOperand )
        {
        case 2:  operand = sum/units.length; break;
        case 3:  operand = max; break;
        case 4:  operand = min; break;
        case 5:  operand = sum; break;
        default: operand = m_fConstantValue;
        }

        for ( int k=0; k<units.length; k++ )
        {
            switch ( m_nOperation )
            {
            case 1: units[k] = units[k] + operand; break;
            case 2: units[k] = units[k] - operand; break;
            case 3: units[k] = units[k] * operand; break;
            case 4: units[k] = units[k] / operand; break;
            case 5: units[k] = (float)Math.pow( units[k], operand ); break;
            }
        }
    }

    public boolean FreeData()
    {
        m_InBuffer = null;
        m_OutBuffer = null;
        return super.FreeData();
    }

    /**
     *   Writes the title, the operation, the operand and the constant; LoadConfiguration reads
     *   them in this order.
     */
    public boolean SaveConfiguration( IConfigurationWriter Cfg )
        throws IConfigurationWriter.ECfgWriterError
    {
        if ( !super.SaveConfiguration( Cfg ) )
            return false;

        Cfg.addInt( m_nOperation );
        Cfg.addInt( m_nOperand );
        Cfg.addfloat( m_fConstantValue );
        return true;
    }

    public boolean LoadConfiguration( IConfigurationReader Cfg )
        throws IConfigurationReader.ECfgReaderError
    {
        if ( !super.LoadConfiguration( Cfg ) )
            return false;

        m_nOperation = Cfg.getInt();
        m_nOperand = Cfg.getInt();
        m_fConstantValue = Cfg.getfloat();
        return true;
    }

    public boolean  ShowConfigurationDialog( JFrame ParentFrame )
    {
        YDFArithmeticCFG dlg = new YDFArithmeticCFG( ParentFrame, "YARB Arithmetic Filter Properties", true );
        dlg.setOperation( m_nOperation );
        dlg.setOperand( m_nOperand );
        dlg.setConstVal( m_fConstantValue );
        dlg.show();

        m_nOperation = dlg.getOperation();
        m_nOperand = dlg.getOperand();
        m_fConstantValue = dlg.getConstVal();
        return true;
    }

    /**
     *   An index out of range is left to the data holder, which prints the error and returns 0.
     */
    public float getInputData( int nPattern, int nUnit )
    {
        if ( nPattern<numbOfPatterns() && nPattern>=0 && nUnit<numbOfInputUnits() && nUnit>=0 )
            return m_InBuffer[nPattern][nUnit];
        return m_Data.getInputData( nPattern, nUnit );
    }

    public float getOutputData( int nPattern, int nUnit )
    {
        if ( nPattern<numbOfPatterns() && nPattern>=0 && nUnit<numbOfOutputUnits() && nUnit>=0 )
            return m_OutBuffer[nPattern][nUnit];
        return m_Data.getOutputData( nPattern, nUnit );
    }
}
