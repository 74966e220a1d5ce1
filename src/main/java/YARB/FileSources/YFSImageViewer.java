package YARB.FileSources;

import YARB.Dialogs.YStandardNameChooser;
import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IFileSource;

import javax.swing.JFrame;

public class YFSImageViewer implements IFileSource{


    
    public YFSImageViewer()
    {
        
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
     * The <code>YFSImageViewer</code> class is configurable. The only parameter
     * to configure is the human readable name used in YARB
     * @return true
     */
    public boolean IsConfigurable(){return(true);}



    /**
     * <code>YFSImageViewer</code> is configurable. Show the configuration
     * Dialog used to configure the <code>YFSImageViewer</code> name.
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

    
    public int numbOfPatterns(){return(0);}

    public int numbOfInputUnits(){return(0);}

    public int numbOfOutputUnits(){return(0);}

    public int numbOfVariableInputDimensions(){return(0);}

    public int numbOfVariableOutputDimensions(){return(0);}

    public int getMaxInputDimesion(int nVarInputDimesion){return(0);}

    public int getMaxOutputDimesion(int nVarOutputDimesion){return(0);}

    public float getInputData(int nPattern, int nUnit){return(0f);}

    public float getOutputData(int nPattern, int nUnit){return(0f);}

    /**
     * Does not process any data, only prints the name of the file
     * to standard output.
     *
     * @return true
     */
    public boolean ProcessData() throws IDataProvider.DataProcessingError
    {
        System.out.println("Opening : < "+m_FileName+" >");
        return(true);
    }


    public boolean FreeData(){return(true);}
    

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

    private String m_strName;

}
