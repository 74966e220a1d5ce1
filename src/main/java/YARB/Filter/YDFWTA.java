package YARB.Filter;

import YARB.Dialogs.YFilterNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;

import javax.swing.JFrame;

/**
 * Winner-takes-all filter: replaces the input and/or output units of each pattern
 * by a single unit holding the index of the unit with the maximum value.
 */
public class YDFWTA implements IDataFilter {
    //Members
    /**
     * Buffer containing the input values.
     */
    float[][] m_InBuffer;
    /**
     * Buffer containing the output values.
     */
    float[][] m_OutBuffer;

    /**
     * Number of patterns in data sample.
     */
    int m_nNumbOfPattern;
    /**
     * Number of input units in data sample.
     */
    int m_nNumbOfInUnits;
    /**
     * Number of output units in data sample.
     */
    int m_nNumbOfOutUnits;
    /**
     * Number of input dimensions.
     */
    int m_VarInDimension;
    /**
     * Max size of each variable input dimension.
     */
    int[] m_MaxVarInDim;

    /**
     * Number of output dimension.
     */
    int m_VarOutDimension;
    /**
     * Max size of each variable output dimension.
     */
    int[] m_MaxVarOutDim;
    
    /**
     * process the input pattern
     */
    boolean m_bProcessInput;
    /**
     * process the output pattern
     */
    boolean m_bProcessOutput;

    /**
     * Constructor
     */
    public YDFWTA() {
        //init parameters
        m_InBuffer = null;
        m_OutBuffer = null;
        m_MaxVarInDim = null;
        m_MaxVarOutDim = null;

        m_nNumbOfPattern = 0;
        m_nNumbOfInUnits = 0;
        m_nNumbOfOutUnits = 0;
        m_VarInDimension = 0;
        m_VarOutDimension = 0;
        
        m_bProcessInput = true;
        m_bProcessOutput = true;
    }

    /**
     * Pointer to the previous data provider.
     */
    IDataProvider m_DP = null;

    /*
     * Set the previous data provider.
     */
    public void setPreviousProvider(IDataProvider DP) {
            m_DP = DP;
        }

    /**
     * Runs the data filter: processes the data of the previous data source and
     * stores the values into an internal data buffer.
     *
     * @return true if successful, false if no previous data provider is set or it failed.
     * @throws DataProcessingError is thrown if an error occured while processing the data.
     */
    public boolean ProcessData() throws IDataProvider.DataProcessingError {
        //the data provider pointer must be set
        if (m_DP == null) {
            return false;
        }

        //Start process of the previous data provider
        if (!m_DP.ProcessData()) {
            return false;
        }

        //init output buffer
        if (m_bProcessInput) {
            // With input processing on, each pattern keeps a single column that holds the index of
            // its largest input unit, stored as a float. Indices stay exact up to 2^24
            // (16,777,216).
            m_InBuffer = new float[m_DP.numbOfPatterns()][1];
        }
        else {
            // With input processing off, the input rows are copied at full width, unchanged.
            m_InBuffer = new float[m_DP.numbOfPatterns()][ m_DP.numbOfInputUnits()];
        }

        if (m_bProcessOutput) {
            // Output rows follow the same rule as input rows, driven by m_bProcessOutput.
            m_OutBuffer = new float[m_DP.numbOfPatterns()][1];
        }
        else {
            m_OutBuffer = new float[m_DP.numbOfPatterns()][m_DP.numbOfOutputUnits()];
        }

        // write values into internal buffer
        // in
        if (m_DP.numbOfInputUnits() > 0) {
            //find max input pattern value
            if (m_bProcessInput) {
                // Runs only when the previous provider has at least one input unit, because
                // getIndexOfMaxInputUnit always reads unit 0.
                for (int i = 0; i < m_DP.numbOfPatterns(); i++) {
                    m_InBuffer[i][0] = getIndexOfMaxInputUnit(m_DP, i);
                }

                //there is one input unit
                m_nNumbOfInUnits = 1;
            }
            else {
                for (int i = 0; i < m_DP.numbOfPatterns(); i++) {
                    for (int k = 0; k < m_DP.numbOfInputUnits(); k++) {
                        m_InBuffer[i][k] = m_DP.getInputData(i, k);
                    }
                }    
                m_nNumbOfInUnits = m_DP.numbOfInputUnits();
            }
        }
        else {
            // When there are no input units, the buffer may still have one column per pattern. The
            // unit count of 0 makes getInputData reject every unit, so that column is never read.
            m_nNumbOfInUnits = 0;
        }
        
        // out
        if (m_DP.numbOfOutputUnits() > 0) {
            //find max out pattern value
            if (m_bProcessOutput) {
                for (int i = 0; i < m_DP.numbOfPatterns(); i++) {
                    m_OutBuffer[i][0] = getIndexOfMaxOutputUnit(m_DP, i);
                }

                //there is one output unit
                m_nNumbOfOutUnits = 1;
            }
            else {
                for (int i = 0; i < m_DP.numbOfPatterns(); i++) {
                    for (int k = 0; k < m_DP.numbOfOutputUnits(); k++) {
                        m_OutBuffer[i][k] = m_DP.getOutputData(i, k);
                    }
                }
                
                m_nNumbOfOutUnits = m_DP.numbOfOutputUnits();
            }
        }
        else {
            // As for inputs, a count of 0 makes getOutputData reject every unit.
            m_nNumbOfOutUnits = 0;
        }
        
        //save some values
        m_nNumbOfPattern = m_DP.numbOfPatterns();
        // The dimension counts and sizes are copied from the previous provider unchanged, even
        // when the units were reduced to one. Every read from m_DP must stay above the call that
        // frees its data at the end of this method.
        m_VarInDimension = m_DP.numbOfVariableInputDimensions();
        m_VarOutDimension = m_DP.numbOfVariableOutputDimensions();

        //init dimension arrays
        if (m_VarInDimension > 0) {
            // The arrays are only reallocated when the count is positive. Otherwise the earlier
            // array (or null) stays, but getMaxInputDimesion checks the count first, so it is
            // never indexed.
            m_MaxVarInDim = new int[m_VarInDimension];
            for (int j = 0; j < m_VarInDimension; j++) {
                m_MaxVarInDim[j] = m_DP.getMaxInputDimesion(j);
            }
        }

        if (m_VarOutDimension > 0) {
            m_MaxVarOutDim = new int[m_VarOutDimension];
            for (int j = 0; j < m_VarOutDimension; j++) {
                m_MaxVarOutDim[j] = m_DP.getMaxOutputDimesion(j);
            }
        }

        //free data from previous data filter
        m_DP.FreeData();

        //Success
        return true;
    }

    /**
     * Returns the first index of the largest input value, because the test is strictly greater.
     * For units {0.2, 0.9, 0.9} the result is 1. If unit 0 is NaN, every comparison is false and
     * the result is 0.
     */
    private int getIndexOfMaxInputUnit(IDataProvider DP, int nPattern) {
        if (DP == null) {
            // ProcessData never gets here with a null provider, because it returns early when m_DP
            // is null.
            return -1; //ERROR
        }

        int m = 0;
        float f = DP.getInputData(nPattern, 0);

        for (int i = 0; i < DP.numbOfInputUnits(); i++) {
            if (DP.getInputData(nPattern, i) > f) {
                m = i;
                f = DP.getInputData(nPattern, i);
            }
        }

        return m;
    }

    /**
     * Same rule as getIndexOfMaxInputUnit, applied to the output units. It requires at least one
     * output unit.
     */
    private int getIndexOfMaxOutputUnit(IDataProvider DP, int nPattern) {
        if (DP == null) {
            return -1; //ERROR
        }

        //find max output pattern value
        int m = 0;
        float f = DP.getOutputData(nPattern, 0);

        for (int i = 0; i < DP.numbOfOutputUnits(); i++) {
            if (DP.getOutputData(nPattern, i) > f) {
                m = i;
                f = DP.getOutputData(nPattern, i);
            }
        }

        return m;
    }

    /**
     * Frees the data from the internal buffer.
     *
     * @return true if data was released successfully, otherwise false is returned.
     */
    public boolean FreeData() {
        //the data provider pointer must be set
        if (m_DP == null) {
            // With no previous provider set, the buffers and counts are left untouched.
            return false;
        }

        //free buffer
        m_InBuffer = null;
        m_OutBuffer = null;
        m_MaxVarInDim = null;
        m_MaxVarOutDim = null;

        //reset parameters
        m_nNumbOfPattern = 0;
        // After the reset, every getter reports zero, as it does before the first ProcessData.
        m_nNumbOfInUnits = 0;
        m_nNumbOfOutUnits = 0;
        m_VarInDimension = 0;
        m_VarOutDimension = 0;

        //Calling this method does not free previous data

        return true;
    }

    /**
     * Saves the configuration data to the given writer.
     *
     * @return true if the configuration was saved, false if no writer was given
     * @param Cfg The configuration writer where the parameters are saved.
     * @exception ECfgWriterError is thrown if an error occured while writing the file.
     */
    public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError {
        if (Cfg == null) {
            return false;
        }

        // The order title, input flag, output flag must match the read order in LoadConfiguration.
        Cfg.addTitle(getName());
        //write data
        
        //process input
        Cfg.addBoolean(m_bProcessInput);
        //process output
        Cfg.addBoolean(m_bProcessOutput);
        
        return true;
    }

    /**
     * Loads the configuration data from the given reader.
     *
     * @return true if data was loaded successfully
     * @param Cfg The configuration reader where the parameters are read.
     * @exception ECfgReaderError is thrown if an error occured while reading the file.
     */
    public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError {
        if (Cfg == null) {
            return false;
        }

        // Reads the values in the same order SaveConfiguration writes them. Changed flags only
        // affect the buffers on the next ProcessData.
        setName(Cfg.getTitle());
        //read data
        
        //process input
        m_bProcessInput = Cfg.getBoolean();
        //process output
        m_bProcessOutput = Cfg.getBoolean();
        
        return true;
    }

    /**
     * Has to return true if additional parameters can be specified during creation otherwise false.
     *
     * @return Returns true if additional parameters can be configured through a GUI dialog.
     */
    public boolean IsConfigurable() {
        return true;
    }

    /**
     * Shows the configuration dialog and takes over the name and the
     * input/output processing settings chosen there.
     *
     * @return always true.
     * @param ParentFrame Pointer to the parent frame of the modal window.
     */
    public boolean ShowConfigurationDialog(JFrame ParentFrame) {
        // The dialog is modal, so show() blocks until it closes. The values read afterwards are
        // the user's choices.
        YFilterNameChooser dlg = new YFilterNameChooser(ParentFrame, "YARB Filter Properties", true, getName());
        dlg.setProcessInputPattern(m_bProcessInput);
        dlg.setProcessOutputPattern(m_bProcessOutput);
        dlg.show();

        // The name and both flags are taken over on every close. There is no separate cancel path
        // here.
        setName(dlg.getName());
        m_bProcessInput = dlg.getProcessInputPattern();
        m_bProcessOutput = dlg.getProcessOutputPattern();
        
        return true;
    }

    private String m_strName;

    /**
     * saves the name of the data object
     */
    public void setName(String strName) {
        m_strName = strName;
    }

    /**
     * returns the name of the data object
     * @return the name.
     */
    public String getName() {
        return m_strName;
    }
        

    /**
     * Returns the number of patterns of this data sample.
     * @return The number of patterns of the data sample.
     */
    public int numbOfPatterns() {
            return m_nNumbOfPattern;
        }

    /**
     * Returns the total number of input units of this data sample.
     * @return The total number of input units of the data sample.
     */
    public int numbOfInputUnits() {
            return m_nNumbOfInUnits;
        }

    /**
     * Returns the total number of output units of this data sample.
     * @return The total number of output units of the data sample.
     */
    public int numbOfOutputUnits() {
            return m_nNumbOfOutUnits;
        }

    /**
     * Returns the number of variable input dimensions. E.g. the patterns are matrix so that the
     * first input dimension is 3 and the second 4. So the function should return 2.
     * @return The number of input dimensions of the data sample.
     */
    public int numbOfVariableInputDimensions() {
            return m_VarInDimension;
        }

    /**
     * Returns the number of variable output dimensions.
     * @return The number of output dimensions of the data sample.
     */
    public int numbOfVariableOutputDimensions() {
            return m_VarOutDimension;
        }

    /**
     * Returns the maximal number of the variable input dimension.
     * E.g.: if the first dimension of a matrix pattern is used the number of rows will be
     * returned. Dimension is starts by 0.
     * If the index is invalid (< 0 or >= numbOfVariableInputDimensions) an error
     * message is printed and 0 is returned.
     * @param nVarInputDimension Number of the input dimension.
     * @return returns the dimension of the specified dimension.
     */
    public int getMaxInputDimesion(int nVarInputDimension) {
            // The bound is the stored count, not the array length. An invalid index returns 0,
            // which cannot be told apart from a real size of 0.
            if ((nVarInputDimension < m_VarInDimension) && (nVarInputDimension >= 0)) {
                return m_MaxVarInDim[nVarInputDimension];
            }
            else {
                String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ").append(this.toString()).append("; Method: getMaxInputDimension(int); Index: ").append(nVarInputDimension).append("; Max: ").append(m_VarInDimension).append(";)").toString();
                System.out.println(msg);
                return 0;
            }
        }

    /**
     * Returns the maximal number of the variable output dimension.
     * E.g.: if the first dimension of a matrix pattern is used the number of rows will be
     * returned. Dimension is starts by 0.
     * If the index is invalid (< 0 or >= numbOfVariableOutputDimensions) an error
     * message is printed and 0 is returned.
     * @param nVarOutputDimension Number of the output dimension.
     * @return returns the dimension of the specified dimension.
     */
    public int getMaxOutputDimesion(int nVarOutputDimension) {
            // Same bound rule as getMaxInputDimesion, for output dimensions.
            if ((nVarOutputDimension < m_VarOutDimension) && (nVarOutputDimension >= 0)) {
                return m_MaxVarOutDim[nVarOutputDimension];
            }
            else {
                String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ").append(this.toString()).append("; Method: getMaxOutputDimension(int); Index: ").append(nVarOutputDimension).append("; Max: ").append(m_VarOutDimension).append(";)").toString();
                System.out.println(msg);
                return 0;
            }
        }

   /**
    * Returns the desire input value of this input unit.
    * If the index is invalid (nPattern < 0 or >= numbOfPatterns; nUnit < 0 or >= m_nNumbOfInUnits)
    * an error message is printed and 0 is returned.
    *
    * @param nPattern Specifies the number of the desired pattern. The value must be less than numbOfPatterns() and bigger or equal 0.
    * @param nUnit Specifies the number of the desired input unit of the pattern. The value must be less than m_nNumbOfInUnits and bigger or equal 0.
    * @return The desired input value.
    */
   public float getInputData(int nPattern, int nUnit) {
            // The bounds come from the counts saved by ProcessData. Before the first run, or after
            // FreeData, they are 0, so every call prints an error and returns 0.0f.
            if ((nPattern < m_nNumbOfPattern) && (nPattern >= 0)) {
                if ((nUnit < m_nNumbOfInUnits) && (nUnit >= 0)) {
                    return m_InBuffer[nPattern][nUnit];
                }
                else {
                    String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ").append(this.toString()).append("; Method: getInputData(int,int); Index: ").append(nUnit).append("; Max: ").append(m_nNumbOfInUnits).append(";)").toString();
                    System.out.println(msg);
                    return 0.0f;
                }
            }
            else {
                String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ").append(this.toString()).append("; Method: getInputData(int,int); Index: ").append(nPattern).append("; Max: ").append(m_nNumbOfPattern).append(";)").toString();
                System.out.println(msg);
                return 0.0f;
            }
        }

    /**
     * Returns the desire value of this output unit of the selected pattern.
     * If the index is invalid (nPattern < 0 or >= numbOfPatterns; nUnit < 0 or >= m_nNumbOfOutUnits)
     * an error message is printed and 0 is returned.
     * @param nPattern Specifies the number of the desired pattern.
     * @param nUnit Specifies the number of the desired unit of the pattern.
     * @return the desire value of this output unit of the selected pattern.
     */
    public float getOutputData(int nPattern, int nUnit) {
            //check index
            if ((nPattern < m_nNumbOfPattern) && (nPattern >= 0)) {
                // When output processing is on, only unit 0 is valid, and it holds the winning
                // index.
                if ((nUnit < m_nNumbOfOutUnits) && (nUnit >= 0)) {
                    return m_OutBuffer[nPattern][nUnit];
                }
                else {
                    String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ").append(this.toString()).append("; Method: getOutputData(int,int); Index: ").append(nUnit).append("; Max: ").append(m_nNumbOfOutUnits).append(";)").toString();
                    System.out.println(msg);
                    return 0.0f;
                }
            }
            else {
                String msg = new StringBuffer("ERROR: Array bound exceeded! (Object: ").append(this.toString()).append("; Method: getOutputData(int,int); Index: ").append(nPattern).append("; Max: ").append(m_nNumbOfPattern).append(";)").toString();
                System.out.println(msg);
                return 0.0f;
            }
        }

}
