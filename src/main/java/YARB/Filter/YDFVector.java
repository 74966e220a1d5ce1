package YARB.Filter;

import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataProvider;

import javax.swing.JFrame;

/**
 *   CLASS YDFVECTOR
 */
public class YDFVector implements IDataFilter {

  /**
   *   INTERMEDIATE DATA STORAGE
   *   STORAGE FOR A SINGLE PATTERN HANDLED BY THE FILTER
   */
  float m_fx;                              // x value
  float m_fy;                              // y value
  float m_fr;                              // r value
  float m_fphi;                            // phi value
  double m_dVal;                           // Intermediate storage for calculating

  /**
   *   COLLECTED DATA STORAGE - NEEDED BY THE INTERFACE METHODS
   */
  float[][] m_InBuffer;                    // Input Data
  float[][] m_OutBuffer;                   // Output Data
  int   m_nNumbOfPattern;                  // Number of Patterns in the file
  int   m_nNumbOfInUnits;                  // Number of Input Units
  int   m_nNumbOfOutUnits;                 // Number of Output Units
  int   m_VarInDimension;                  // Number of variable dimensions in the input data
  int[] m_MaxVarInDim;                     // Length of the variable dimensions of the input data
  int   m_VarOutDimension;                 // Number of variable dimensions in the output data
  int[] m_MaxVarOutDim;                    // Length of the variable dimensions of the output data

  /**
   *   FILTER CONFIGURATION DATA
   */
  int   m_nOperation;                      // which operation must be done
  int   m_nOperand;                        // which operand is selected
  float m_KonsInput;                       // konstant value for x/y - input
  float m_KonsOutput;                      // konstant value for x/y - output


  public YDFVector()
  {
    m_InBuffer = null;
    m_OutBuffer = null;
    m_MaxVarInDim = null;
    m_MaxVarOutDim = null;
    m_nNumbOfPattern = 0;
    m_nNumbOfInUnits = 0;
    m_nNumbOfOutUnits = 0;
    m_VarInDimension = 0;
    m_VarOutDimension = 0;

    m_KonsInput = 2.0f;
    m_KonsOutput = 2.0f;
    m_nOperation = 1;
    m_nOperand = 1;

    m_dVal = 0.0;
    m_fx = 0.0f;
    m_fy = 0.0f;
    m_fr = 0.0f;
    m_fphi = 0.0f;
  }


  /**
   * This method informs the data provider if there is a previous module
   * in the pipeline. It passes a pointer to the previous data provider
   * filter block to this block.
   * @param DP pointer to the previous data provider filter block
   */
  IDataProvider m_DP = null;

  public void setPreviousProvider(IDataProvider DP)
  {
    m_DP = DP;
  }


  /**
   * Transfer the results computed by a previous filter to the current filter
   * and convert the selected vectors. Return 'true' if everything went ok
   * @return true if no error occured otherwise false
   */
  public boolean ProcessData() throws IDataProvider.DataProcessingError
  {
    if (m_DP == null)
      return false;

    // The previous block must compute its data first, because all sizes and values below are read
    // from it.
    if (!m_DP.ProcessData())
      return false;

    /** COPY DATA FROM PREVIOUS MODULE */
    m_InBuffer = new float[m_DP.numbOfPatterns()][m_DP.numbOfInputUnits()];
    m_OutBuffer = new float[m_DP.numbOfPatterns()][m_DP.numbOfOutputUnits()];

    /** INPUT TRANSACTION */
    if (getOperation() == 1)
      {
        // Only units 0 and 1 are converted and the other units are copied unchanged, so the
        // previous block must supply at least two units on the converted side. Otherwise the
        // conversion throws an index exception.
        for (int i=0; i<m_DP.numbOfPatterns(); i++)
          {
            /** CONVERT R/PHI --> X/Y */
            if (getOperand() == 2)
              {
                // collect data from previous module
                for (int k=0; k<m_DP.numbOfInputUnits(); k++)
                  m_InBuffer[i][k] = m_DP.getInputData(i, k);
                // set output data
                for (int k=0; k<m_DP.numbOfOutputUnits(); k++)
                  m_OutBuffer[i][k] = m_DP.getOutputData(i, k);
                // calculate value
                m_dVal = m_InBuffer[i][0] *
                  Math.cos( m_InBuffer[i][1]*2.0f*Math.PI - Math.PI);
                m_fx = (float)(m_dVal);
                m_dVal = 0.0;
                m_dVal = m_InBuffer[i][0] *
                  Math.sin( m_InBuffer[i][1]*2.0f*Math.PI - Math.PI);
                m_fy = (float)(m_dVal);
                // x replaces r and y replaces phi
                m_InBuffer[i][0] = m_fx;
                m_InBuffer[i][1] = m_fy;
              }

            /** CONVERT X/Y --> R/PHI */
            else if (getOperand() == 1)
              {
                // collect data from previous module
                for (int k=0; k<m_DP.numbOfInputUnits(); k++)
                  m_InBuffer[i][k] = m_DP.getInputData(i, k);
                // set output data
                for (int k=0; k<m_DP.numbOfOutputUnits(); k++)
                  m_OutBuffer[i][k] = m_DP.getOutputData(i, k);
                // calculate value
                m_dVal = Math.sqrt((m_InBuffer[i][1]*m_InBuffer[i][1]) + (m_InBuffer[i][0]*m_InBuffer[i][0]));
                m_fr = (float)(m_dVal);
                // atan2 returns [-pi, pi], so phi lands in [0, 1]. Example: x = 0, y = 2 gives
                // (pi/2 + pi) / (2 pi) = 0.75, the inverse of the case above. The point (0, 0)
                // gives r = 0 and phi = 0.5.
                m_dVal = (Math.atan2(m_InBuffer[i][1], m_InBuffer[i][0])+Math.PI) / (2.0*Math.PI);
                m_fphi = (float)(m_dVal);
                // r goes to x and phi goes to y
                m_InBuffer[i][0] = m_fr;
                m_InBuffer[i][1] = m_fphi;
              }
          }
      }

    /**  OUTPUT TRANSACTION */
    if (getOperation() == 2)
      {
        for (int i=0; i<m_DP.numbOfPatterns(); i++)
          {
            /** CONVERT R/PHI --> X/Y */
            if (getOperand() == 2)
              {
                // collect data from previous module
                for (int k=0; k<m_DP.numbOfOutputUnits(); k++)
                  m_OutBuffer[i][k] = m_DP.getOutputData(i, k);
                // set input data
                for (int k=0; k<m_DP.numbOfInputUnits(); k++)
                  m_InBuffer[i][k] = m_DP.getInputData(i, k);
                // calculate value
                m_dVal = m_OutBuffer[i][0] *
                  Math.cos( m_OutBuffer[i][1]*2.0f*Math.PI - Math.PI);
                m_fx = (float)(m_dVal);
                m_dVal = 0.0;
                m_dVal = m_OutBuffer[i][0] *
                  Math.sin( m_OutBuffer[i][1]*2.0f*Math.PI - Math.PI);
                m_fy = (float)(m_dVal);
                // x replaces r and y replaces phi
                m_OutBuffer[i][0] = m_fx;
                m_OutBuffer[i][1] = m_fy;
              }

            /** CONVERT X/Y --> R/PHI */
            else if (getOperand() == 1)
              {
                // collect data from previous module
                for (int k=0; k<m_DP.numbOfOutputUnits(); k++)
                  m_OutBuffer[i][k] = m_DP.getOutputData(i, k);
                // set input data
                for (int k=0; k<m_DP.numbOfInputUnits(); k++)
                  m_InBuffer[i][k] = m_DP.getInputData(i, k);
                // calculate value
                m_dVal = Math.sqrt((m_OutBuffer[i][1]*m_OutBuffer[i][1]) + (m_OutBuffer[i][0]*m_OutBuffer[i][0]));
                m_fr = (float)(m_dVal);
                m_dVal = (Math.atan2(m_OutBuffer[i][1], m_OutBuffer[i][0])+Math.PI) / (2.0*Math.PI);
                m_fphi = (float)(m_dVal);
                // r goes to x and phi goes to y
                m_OutBuffer[i][0] = m_fr;
                m_OutBuffer[i][1] = m_fphi;
              }
          }
      }

    // Save copies of further variables from previous module
    m_nNumbOfPattern = m_DP.numbOfPatterns();
    m_nNumbOfInUnits = m_DP.numbOfInputUnits();
    m_nNumbOfOutUnits = m_DP.numbOfOutputUnits();

    // Find out how many variables exist
    m_VarInDimension = m_DP.numbOfVariableInputDimensions();
    m_VarOutDimension = m_DP.numbOfVariableOutputDimensions();

    // create arrays for further storage
    if (m_VarInDimension > 0)
      {
        m_MaxVarInDim = new int[m_VarInDimension];
        for (int j=0; j<m_VarInDimension; j++)
          m_MaxVarInDim[j] = m_DP.getMaxInputDimesion(j);
      }

    if (m_VarOutDimension > 0)
      {
        m_MaxVarOutDim = new int[m_VarOutDimension];
        for (int j=0; j<m_VarOutDimension; j++)
          m_MaxVarOutDim[j] = m_DP.getMaxOutputDimesion(j);
      }

    // Free memory of previous block
    m_DP.FreeData();
    return true;
  }

  /**  get Methods  */
  public int getOperation() {return m_nOperation;}

  public int getOperand() {return m_nOperand;}

  /**
   * This method is used to configure the name of the filter.
   * @param strName - nice tag-name of the new module
   */
  private String m_strName;

  public void setName(String strName)
  {
    m_strName = strName;
  }

  /**
   * This method is used to inform the filter that it can
   * free its data if it is no longer needed.
   * @return true if no error occured otherwise false
   */
  public boolean FreeData()
  {
    // Without a previous block nothing is cleared and false is returned.
    if (m_DP == null)
      return false;

    // Free memory of this block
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

  public String getName()
  {
    return m_strName;
  }

  /**
   * This method is used to save the configuration parameters of
   * this filter.
   */
  public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError
  {
    if (Cfg == null)
      return false;

    // Operand is written before operation. LoadConfiguration reads them in this same order, so
    // both methods must change together.
    Cfg.addTitle(getName());
    Cfg.addInt(m_nOperand);
    Cfg.addInt(m_nOperation);
    return true;
  }

  /**
   * This method is used to load the configuration parameters of
   * this filter.
   */
  public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError
  {
    if (Cfg == null)
      return false;

    // Must mirror SaveConfiguration: title first, then operand, then operation.
    setName(Cfg.getTitle());
    m_nOperand = Cfg.getInt();
    m_nOperation = Cfg.getInt();
    return true;
  }

  /**
   * This method is used to find out if the module has configuration
   * capabilities or not. If a module is configurable, this method
   * should return 'true' otherwise 'false'.
   * @return true if filter is configurable otherwise false
   */
  public boolean IsConfigurable()
  {
    return true;
  }

  /**
   * This method should visualise a configuration dialog for
   * the current module.
   * @return always 'true'
   */
  public boolean ShowConfigurationDialog(JFrame ParentFrame)
  {
    // The dialog is modal, so show() returns only after it is closed. The values read back below
    // are then final.
    YDFVectorCFG dlg = new YDFVectorCFG(ParentFrame, "YARB Vector Filter Properties", true, getName());
    dlg.setOperation( m_nOperation);
    dlg.setOperand( m_nOperand);
    dlg.show();

    // After Cancel or a window close the dialog still holds the values passed in above, so the
    // settings stay unchanged.
    m_nOperand = dlg.getOperand();
    m_nOperation = dlg.getOperation();
    setName(dlg.getName());
    return true;
  }


  // INTERFACE METHODS
  // TO TRANSFER DATA TO THE NEXT OBJECT IN THE DATA PROVIDER CHAIN
  /**
   * interface method to transfer data to the next
   * object in the data provider chain
   * @return number of patterns in the data set
   */
  public int numbOfPatterns() {return m_nNumbOfPattern;}
  /**
   * interface method to transfer data to the next
   * object in the data provider chain
   * @return number of input units in the data set
   */
  public int  numbOfInputUnits() {return m_nNumbOfInUnits;}
  /**
   * interface method to transfer data to the next
   * object in the data provider chain
   * @return number of output units in the data set
   */
  public int  numbOfOutputUnits() {return m_nNumbOfOutUnits;}
  /**
   * interface method to transfer data to the next
   * object in the data provider chain
   * numberOfVariableInputDimension: Just set this value to that number higher
   * than 0 if your data has a variable length in one of the input dimensions
   * @return number of variable dimensions in the input data
   */
  public int  numbOfVariableInputDimensions() {return m_VarInDimension;}
  /**
   * interface method to transfer data to the next
   * object in the data provider chain
   * numberOfVariableOutputDimension: Just set this value to that number higher
   * than 0 if your data has a variable length in one of the output dimensions
   * @return number of variable dimensions in the output data
   */
  public int  numbOfVariableOutputDimensions() {return m_VarOutDimension;}
  /**
   * interface method to transfer data to the next
   * object in the data provider chain
   * @return number of input units for each variable dimension
   */
  public int  getMaxInputDimesion(int nVarInputDimension)
  {
    // Out-of-range indices print a message and return 0 instead of throwing.
    if (nVarInputDimension < m_VarInDimension && nVarInputDimension >= 0)
      return m_MaxVarInDim[nVarInputDimension];
    else
      {
        String msg = "ERROR: Array bound exceeded! (Object: "+this.toString()+"; Method: getMaxInputDimension(int); Index: "+nVarInputDimension+"; Max: "+m_VarInDimension+";)";
        System.out.println(msg);
        return 0;
      }
  }
  /**
   * @return number of output units for each variable dimension
   */
  public int  getMaxOutputDimesion(int nVarOutputDimension)
  {
    if (nVarOutputDimension < m_VarOutDimension && nVarOutputDimension >= 0)
      return m_MaxVarOutDim[nVarOutputDimension];
    else
      {
        String msg = "ERROR: Array bound exceeded! (Object: "+this.toString()+"; Method: getMaxOutputDimension(int); Index: "+nVarOutputDimension+"; Max: "+m_VarOutDimension+";)";
        System.out.println(msg);
        return 0;
      }
  }
  /**
   * @return data value (float) with index PN (pattern number), IU (Input Unit)
   */
  public float getInputData(int nPattern, int nUnit)
  {
    // The bounds are the stored counts. Before ProcessData and after FreeData they are 0, so every
    // call takes the error path and returns 0.
    if (nPattern < m_nNumbOfPattern && nPattern >= 0)
      {
        if (nUnit < m_nNumbOfInUnits && nUnit >= 0)
          return m_InBuffer[nPattern][nUnit];
        else
          {
            String msg = "ERROR: Array bound exceeded! (Object: "+this.toString()+"; Method: getInputData(int,int); Index: "+nUnit+"; Max: "+m_nNumbOfInUnits+";)";
            System.out.println(msg);
            return 0.0f;
          }
      }
    else
      {
        String msg = "ERROR: Array bound exceeded! (Object: "+this.toString()+"; Method: getInputData(int,int); Index: "+nPattern+"; Max: "+m_nNumbOfPattern+";)";
        System.out.println(msg);
        return 0.0f;
      }
  }
  /**
   * @return  data value (float) with index PN (pattern number), OU (Output Unit)
   */
  public float getOutputData(int nPattern, int nUnit)
  {
    // Same checks as getInputData, against the output unit count.
    if (nPattern < m_nNumbOfPattern && nPattern >= 0)
      {
        if (nUnit < m_nNumbOfOutUnits && nUnit >= 0)
          return m_OutBuffer[nPattern][nUnit];
        else
          {
            String msg = "ERROR: Array bound exceeded! (Object: "+this.toString()+"; Method: getOutputData(int,int); Index: "+nUnit+"; Max: "+m_nNumbOfOutUnits+";)";
            System.out.println(msg);
            return 0.0f;
          }
      }
    else
      {
        String msg = "ERROR: Array bound exceeded! (Object: "+this.toString()+"; Method: getOutputData(int,int); Index: "+nPattern+"; Max: "+m_nNumbOfPattern+";)";
        System.out.println(msg);
        return 0.0f;
      }
  }
}
