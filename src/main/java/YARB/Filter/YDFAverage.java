package YARB.Filter;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;

import javax.swing.JFrame;

/**
 *   This class shows how to implement a data filter class. In this
 * case a very simple filter that only use 1 input and 1 output unit.
 * 
 */

public class YDFAverage
    implements IDataFilter
{
    
    // To store the result
    float[]     m_InBuffer;
    /**
     * One value per pattern, indexed by pattern: the mean of that pattern's units. It is null
     * until ProcessData runs and again after FreeData.
     */
    float[]     m_OutBuffer;
    
    // Must contain the same informations about input/output data as the previous data provider!
    int         m_nNumbOfPattern;
    /**
     * The counts reported to the next filter in the chain; all are zero until ProcessData runs.
     */
    int         m_nNumbOfInUnits;
    int         m_nNumbOfOutUnits;
    int         m_VarInDimension;
    int[]       m_MaxVarInDim;
    int         m_VarOutDimension;
    int[]       m_MaxVarOutDim;
    
    
    /**
     *   CONSTRUCTOR
     *   
     */
    public YDFAverage()
    { 
        m_InBuffer = null; m_OutBuffer = null;
        m_MaxVarInDim = null; m_MaxVarOutDim = null;
        m_nNumbOfPattern = 0; m_nNumbOfInUnits = 0; m_nNumbOfOutUnits = 0;
    
        m_VarInDimension = 0; m_VarOutDimension = 0;
        
    }
    
    
    /**
     * Must be set before ProcessData, which returns false otherwise.
     */
    IDataProvider   m_DP = null;
    
    /**
     *   This function specifies the previous IDataProvider object. If 
     *   you don't have specified a data provider, you can't call the
     *   ProcessData() function.
     *
     */
    public void setPreviousProvider( IDataProvider DP )
    {
        m_DP = DP;    
    }
    
    
    /**
     *   All your additional load and/or processing work will be placed in
     *   here.
     *   This must be implemented for IDataProvider objects, and every 
     *   notification that this function make, must be passed to the
     *   previous IDataProvider too.
     *
     */
    public boolean ProcessData()
        throws IDataProvider.DataProcessingError
    {
        if ( m_DP==null ) 
            return false;
            
        // The previous provider is processed first so that its pattern and unit counts are valid
        // below. When it fails, this filter fails too.
        if ( !m_DP.ProcessData() )
            return false;
        
        // 1. allocate the required memory for the results
        m_InBuffer = new float[m_DP.numbOfPatterns()];
        // Zero patterns give empty buffers, and the loop below then does nothing.
        m_OutBuffer = new float[m_DP.numbOfPatterns()];
        
        // 2. loop through all patterns and store the average of their unit
        // values for later access
        for ( int i=0; i<m_DP.numbOfPatterns(); i++ )
        {
            // determine the average of every pattern's input values in the array
            m_InBuffer[i] = getIndexOfMaxInputUnit( m_DP, i );
            // determine the average of every pattern's output values in the array
            m_OutBuffer[i] = getIndexOfMaxOutputUnit( m_DP, i );
        }

        // 3. create the file header information of this filter object, BUT:
        // if other filter objects that use this filter as previous provider
        // interpret the results above, they will ask for the infos below:
        m_nNumbOfPattern = m_DP.numbOfPatterns();
        
        // Each pattern is collapsed to a single value, so the only valid unit index is 0.
        m_nNumbOfInUnits = 1; // we have generated only one input value for every pattern
        m_nNumbOfOutUnits = 1; // same here
        
        // store the number of variable dimensions for later use
        m_VarInDimension = m_DP.numbOfVariableInputDimensions();
        // These counts are passed through unchanged, since they must equal the previous provider's
        // values.
        m_VarOutDimension = m_DP.numbOfVariableOutputDimensions();
        
        // retrieve also the upper bounds of the variable inputs and store them
        // because we've just discarded all of them
        if ( m_VarInDimension>0 )
        {
	        m_MaxVarInDim = new int[m_VarInDimension];
	        
	        for ( int j=0; j<m_VarInDimension; j++ )
	            m_MaxVarInDim[j] = m_DP.getMaxInputDimesion( j );
        }
        if ( m_VarOutDimension>0 )
        {
	        m_MaxVarOutDim = new int[m_VarOutDimension];
	        
	        for ( int j=0; j<m_VarOutDimension; j++ )
	            m_MaxVarOutDim[j] = m_DP.getMaxOutputDimesion( j );
        }
            
        // 4. free previous providers data to save space
        m_DP.FreeData();
        
        return true;   
    }    
    
    /**
     *   This function determines the average value of a pattern's input
     *   units.
     *
     */
    private float getIndexOfMaxInputUnit( IDataProvider DP, int nPattern )
    {
        // Returns -1 for a null provider. ProcessData never passes null, since it checks m_DP
        // first.
        if ( DP==null )
            return -1;
            
        // Mean of all input units: 1, 2 and 6 give 3.0. With zero input units this is 0/0, which
        // is NaN in float.
        float   m = 0, f = 0;
        for ( int i=0; i<DP.numbOfInputUnits(); i++ )
        {
            f = DP.getInputData( nPattern, i );
            m += f;
        }
        m = m/DP.numbOfInputUnits();
            
        return m;
    }
        
    /**
     *   This function determines the average value of a pattern's output
     *   units.
     *
     */
    private float getIndexOfMaxOutputUnit( IDataProvider DP, int nPattern )
    {
        if ( DP==null )
            return -1;
            
        float   m = 0, f = 0;
        for ( int i=0; i<DP.numbOfOutputUnits(); i++ )
        {
            f = DP.getOutputData( nPattern, i );
            m += f;
        }
        m = m/DP.numbOfOutputUnits();
        
        return m;
    }
    
    
    /**
     *   To free the loaded data of this filter object.
     *
     */
    public boolean FreeData()
    {
        // Only checks that a previous provider is set. That provider was already freed in
        // ProcessData, so it is not freed again here.
        if ( m_DP==null )
            return false;
        
        // Free internal buffers
        m_InBuffer = null;
        m_OutBuffer = null;
        m_MaxVarInDim = null;
        m_MaxVarOutDim = null;
        m_nNumbOfPattern = 0;
        m_nNumbOfInUnits = 0;
        m_nNumbOfOutUnits = 0;
        m_VarInDimension = 0;
        m_VarOutDimension = 0;
        
        return true;   
    }
    
    
    /**
     *   Function to save the current configuration of this filter object.
     * The Cfg will be valid.
     *
     */
    public boolean SaveConfiguration( IConfigurationWriter Cfg )
        throws IConfigurationWriter.ECfgWriterError
    {
        if ( Cfg==null )
            return false;
            
            
        // Only the name is stored; this filter has no other settings.
        Cfg.addTitle( getName() );        
        
        return true;
    }
    
    
    /**
     *   Function to load a previously stored configuration.
     * The Cfg will already be valid and located at the startposition.
     *
     */
    public boolean LoadConfiguration( IConfigurationReader Cfg )
        throws IConfigurationReader.ECfgReaderError
    {
        if ( Cfg==null )
            return false;
        
        
        setName( Cfg.getTitle() );
            
        return true;
    }
    
    
    /**
     *   so the YARB can determin if a filter object can be used.
     *
     */
    public boolean IsConfigurable()
    {
        return true;
    }
    
    
    /**
     *   Function to call when the configuration dialog
     * should be opened. If you don't need to configure
     * this filter object, you can return false in here.
     *
     */
    public boolean  ShowConfigurationDialog( JFrame ParentFrame )
    {
        YStandardNameChooser dlg = new YStandardNameChooser( ParentFrame, "YARB Filter Properties", true, getName() );

        // The dialog is modal, so show blocks until the user closes it, and the name is read
        // afterwards.
        dlg.show();
        setName( dlg.getName() );        
        return true;
    }
    
    
    
    private String  m_strName;
    
    /**
     *   This function sets the intern name of a data filter object
     * that is listed in the filter list. The name can be choosen
     * at will.
     *
     */
    public void setName( String strName )
    {
        m_strName = strName;    
    }
    
    /**
     *   Returns the intern name of this filter objects!
     * 
     */
    public String getName()
    {
        return m_strName;     
    }

    
    
    /**
     *   This function returns how much patterns have been processed
     *   with this filter object. This value must be calculated out of the previous
     *   data providers informations.
     * 
     */
    public int  numbOfPatterns()
    {
        return m_nNumbOfPattern;
    }
    
    
    /**
     *   This function returns how much inputs the pattern(s) from this filter object 
     *   have. This value must be calculated out of the previous data providers
     *   informations.
     * 
     */
    public int  numbOfInputUnits()
    {
        return m_nNumbOfInUnits;  
    }
    
    
    /**
     *   This function returns how much outputs the pattern(s) from this filter object 
     *   have. This value must be calculated out of the previous data providers
     *   informations.
     * 
     */
    public int  numbOfOutputUnits()
    {
        return m_nNumbOfOutUnits;   
    }
    
    
    /**
     *   This function returns the number of variable input dimensions. This value
     *   must be calculated out of the previous data providers informations.
     *   Must have the same value as in the previous data provider object!
     *
     */
    public int  numbOfVariableInputDimensions()
    {
        return m_VarInDimension;
    }
    
    /**
     *   This function returns the number of variable output dimensions. This value
     *   must be calculated out of the previous data providers informations.
     *   Must have the same value as in the previous data provider object!
     *
     */
    public int  numbOfVariableOutputDimensions()
    {
        return m_VarOutDimension;
    }
    
    
    /**
     *   This function does the same as the one above, however here it returns the
     *   size of the variable inputs. The input dimension must be in between
     *   0 to (num of var. dimensions-1)!
     *
     */
    public int  getMaxInputDimesion( int nVarInputDimension )
    {
        // An out-of-range index prints a message and returns 0 instead of throwing. Before
        // ProcessData the count is 0, so every index fails.
        if ( nVarInputDimension<m_VarInDimension && nVarInputDimension>=0 )
            return m_MaxVarInDim[nVarInputDimension];
            
        String  msg = "ERROR: Array bound exceeded! (Object: " + toString() + "; Method: getMaxInputDimension(int); Index: " + nVarInputDimension + "; Max: " + m_VarInDimension + ";)";
        System.out.println( msg );
        return 0;
    }
    
    /**
     *   Returns the size of the given variable output dimension. The output
     *   dimension must be in between 0 to (num of var. dimensions-1)!
     *
     */
    public int  getMaxOutputDimesion( int nVarOutputDimension )
    {
        if ( nVarOutputDimension<m_VarOutDimension && nVarOutputDimension>=0 )
            return m_MaxVarOutDim[nVarOutputDimension];
            
        String  msg = "ERROR: Array bound exceeded! (Object: " + toString() + "; Method: getMaxOutputDimension(int); Index: " + nVarOutputDimension + "; Max: " + m_VarOutDimension + ";)";
        System.out.println( msg );
        return 0;   
        
    }
    
    
    /**
     *   This function returns the float value of the specified 
     *   input by pattern and unit. The values must be in between 
     *   0 to numbOfPatterns()-1 and 0 to numbOfInputUnits()-1!
     *
     */
    public float getInputData( int nPattern, int nUnit )
    {
        // nUnit is only bounds-checked. The value comes from the per-pattern buffer, so unit 0 is
        // the only index accepted.
        if ( nPattern<m_nNumbOfPattern && nPattern>=0 )
        {
            if ( nUnit<m_nNumbOfInUnits && nUnit>=0 )
                return m_InBuffer[nPattern];
                
            String  msg = "ERROR: Array bound exceeded! (Object: " + toString() + "; Method: getInputData(int,int); Index: " + nUnit + "; Max: " + m_nNumbOfInUnits + ";)";
            System.out.println( msg );
              
            return 0.0f;   
        } 
        
        String  msg = "ERROR: Array bound exceeded! (Object: " + toString() + "; Method: getInputData(int,int); Index: " + nPattern + "; Max: " + m_nNumbOfPattern + ";)";
        System.out.println( msg );
        return 0.0f;   
    }
    
    /**
     *   This function returns the float value of the specified
     *   output by pattern and unit. The values must be in between
     *   0 to numbOfPatterns()-1 and 0 to numbOfOutputUnits()-1!
     *
     */
    public float getOutputData( int nPattern, int nUnit )
    {
        // Same rule as getInputData, applied to the output buffer.
        if ( nPattern<m_nNumbOfPattern && nPattern>=0 )
        {
            if ( nUnit<m_nNumbOfOutUnits && nUnit>=0 )
                return m_OutBuffer[nPattern];
                
            String  msg = "ERROR: Array bound exceeded! (Object: " + toString() + "; Method: getOutputData(int,int); Index: " + nUnit + "; Max: " + m_nNumbOfOutUnits + ";)";
            System.out.println( msg );
            
            return 0.0f;   
        } 
        
        String  msg = "ERROR: Array bound exceeded! (Object: " + toString() + "; Method: getOutputData(int,int); Index: " + nPattern + "; Max: " + m_nNumbOfPattern + ";)";
        System.out.println( msg );
        return 0.0f;   
    }
    
}
