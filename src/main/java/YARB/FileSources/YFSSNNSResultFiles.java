package YARB.FileSources;

import YARB.Dialogs.YStandardNameChooser;
import YARB.FileSources.SNNS.ResultFiles.Parser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IFileSource;

import javax.swing.JFrame;

/**
 * The <code>YFSSNNSResultFiles</code> is a file source reading SNNS
 * result files.
 */
public class YFSSNNSResultFiles implements IFileSource{


    
    /**
     * Construct a result file parser object. 
     */
    public YFSSNNSResultFiles()
    {
        m_Pattern=new Parser();
    }


    
    //-----------------------------------------------------------------------
    ////////////////////////////////////////////////////////////////////////
    // Configuration handling


    /**
     * Writes the title of the file source object to the given configuration
     * @param Cfg The Configuration object used to write the configuration
     * @return false if no configuration object was given, otherwise true
     * @throws ECfgWriterError Can be thrown if there's a problem while writing configuration
     */
    public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError
    {
        if (Cfg == null) return (false);
        Cfg.addTitle(this.getName());
        return(true);

    }


    /**
     * Reads the title of the file source object from the given configuration
     * and uses it as name.
     * @param Cfg The Configuration object used to read the configuration
     * @return false if no configuration object was given, otherwise true
     * @throws ECfgReaderError Can be thrown if there's a problem while reading configuration
     */
    public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError
    {
        if (Cfg == null) return (false);
        this.setName(Cfg.getTitle());
        return(true);
    }



    /**
     * <code>YFSSNNSResultFiles</code> is configurable.
     * The only parameter to configure is the human readable name used in YARB
     * @return true
     */
    public boolean IsConfigurable(){return(true);}



    /**
     * Shows a <code>YStandardNameChooser</code> used to set up the human
     * readable name.<br>
     * @param ParentFrame Parrent Frame to show the main configuration dialog
     * @return Always true
     */
    public boolean ShowConfigurationDialog(JFrame ParentFrame)
    {
        YStandardNameChooser dlg=new YStandardNameChooser(ParentFrame, "YARB Viewer Properties", true, this.getName());
        dlg.show();
        this.setName(dlg.getName());

        return(true);
    }


    //-----------------------------------------------------------------------
    ////////////////////////////////////////////////////////////////////////
    // Implementation of IDataProvider Interfaces
    
    public int numbOfPatterns()
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! numbOfPatterns "+this.toString());
            return(0);
        }

        return(m_Pattern.No_OfPattern());
    }

    public int numbOfInputUnits()
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! numbOfInputUnits "+this.toString());
            return(0);
        }
        return(m_Pattern.No_OfInput());
    }

    public int numbOfOutputUnits()
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! numOfOutputUnits "+this.toString());
            return(0);
        }
        return(m_Pattern.No_OfOutput());
    }


    public int numbOfVariableInputDimensions()
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! numbOfVariableInputDimensions "+this.toString());
            return(0);
        }
        return(m_Pattern.No_OfVarIDim());
    }


    public int numbOfVariableOutputDimensions()
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! numbOfVariableOutputDimensions "+this.toString());
            return(0);
        }
        return(m_Pattern.No_OfVarODim());
    }


    public int getMaxInputDimesion(int nVarInputDimension)
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! getMaxInputDimension "+this.toString());
            return(0);
        }

        return(m_Pattern.Maximum_IDim(nVarInputDimension));
    }


    public int getMaxOutputDimesion(int nVarOutputDimension)
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! getMaxOutputDimensions "+this.toString());
            return(0);
        }

        return(m_Pattern.Maximum_ODim(nVarOutputDimension));
    }

    public float getInputData(int nPattern, int nUnit)
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! getInputData "+this.toString());
            return(0);
        }

        return(m_Pattern.Input_Data(nPattern, nUnit));
    }


    public float getOutputData(int nPattern, int nUnit)
    {
        if (!m_PatternProcessed)
        {
            System.out.println("Result file was'nt yet parsed ! getOutputData "+this.toString());
            return(0);
        }

        return(m_Pattern.Output_Data(nPattern, nUnit));
    }

    /**
     * Parses the result file.
     * @return true if successfull
     * @throws DataProcessingError if the file could not be parsed
     */
    public boolean ProcessData() throws IDataProvider.DataProcessingError
    {
        boolean state=m_Pattern.Parse(m_FileName);
        if (state)
        {
            m_PatternProcessed=true;
            return(state);
        }
        throw new IDataProvider.DataProcessingError("Invalid Result file <"+m_FileName+"> : "+this.toString());
    }


    public boolean FreeData()
    {
        m_PatternProcessed=false;
        m_Pattern.FreeData();
        return(true);
    }
    

    //////////////////////////////////////////
    // Implementation of IFileSource Methods

    
    /**
     * @param strName The file to work on
     */
    public void setFileName(String strName)
    {
        m_FileName=strName;
    }
    
    /**
     * Sets the human readable name of the file source object<br>
     * @param strName The human readable name of the file source object
     */
    public void setName(String strName)
    {
        m_strName=strName;
    }
    
    public String getName(){return(m_strName);}

    
    /////////////////////////////////////
    //Data

    protected String m_FileName; // The source file the file source object gets the data from
    private boolean m_PatternProcessed=false;
    private Parser m_Pattern;
    private String m_strName;

}
