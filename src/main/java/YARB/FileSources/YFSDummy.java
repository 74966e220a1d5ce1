package YARB.FileSources;

import YARB.Interfaces.IConfigurationReader;
import YARB.Interfaces.IConfigurationWriter;
import YARB.Interfaces.IDataProvider;
import YARB.Interfaces.IFileSource;

import javax.swing.JFrame;

/**
 * <code>YFSDummy</code> is a dummy file source object used for testing
 * implementations with the rest of the program.
 *
 */
public class YFSDummy implements IFileSource{


    


    //-----------------------------------------------------------------------    
    ////////////////////////////////////////////////////////////////////////
    // Configuration handling


    /**
     * Just add the title of the file source object and return.
     * @param Cfg The Configuration object used to write the configuration
     * @return false if no configuration object was given, otherwise true
     * @throws ECfgWriterError Can be thrown if there's a problem while writing configuration
     */
    public boolean SaveConfiguration(IConfigurationWriter Cfg) throws IConfigurationWriter.ECfgWriterError{
        if (Cfg == null) return (false);
        
        Cfg.addTitle(this.getName());
        return(true);

    }

    /**
     * Just get the title of the file source object and return.
     * @param Cfg The Configuration object used to read the configuration
     * @return false if no configuration object was given, otherwise true
     * @throws ECfgReaderError Can be thrown if there's a problem while reading configuration
     */
    public boolean LoadConfiguration(IConfigurationReader Cfg) throws IConfigurationReader.ECfgReaderError{
        if (Cfg == null) return (false);
        
        this.setName(Cfg.getTitle());
        return(true);
    }
    
    /**
     * Dummy objects are not configurable.
     * @return false : Dummy implementation returns false, meaning that the <code>YFSDummy</code> is not configurable
     */
    public boolean IsConfigurable(){return(false);}



    /**
     * Dummy objects are not configurable, an invocation like this doesn't make sense.
     * @param ParentFrame Parrent Frame to show the main configuration dialog of the object
     * @return false : Dummy implementation returns false, meaning that file source could not be configured.
     */
    public boolean ShowConfigurationDialog(JFrame ParentFrame){
        return(false);
    }


    //-----------------------------------------------------------------------
    ////////////////////////////////////////////////////////////////////////
    // Implementation of IDataProvider Interfaces

    
    public int numbOfPatterns(){return(5);}

    public int numbOfInputUnits(){return(25);}

    public int numbOfOutputUnits(){return(35);}

    public int numbOfVariableInputDimensions(){return(2);}

    public int numbOfVariableOutputDimensions(){return(3);}

    public int getMaxInputDimesion(int nVarInputDimesion){
        int[] maxDims={5,5};
        return(maxDims[nVarInputDimesion]);
    }

    public int getMaxOutputDimesion(int nVarOutputDimesion){
        int[] maxDims={1,5,7};
        return(maxDims[nVarOutputDimesion]);
    }

    public float getInputData(int nPattern, int nUnit){return((float)(nPattern+1)/(float)(nUnit+1));}

    public float getOutputData(int nPattern, int nUnit){return((float)(nUnit+1)/(float)(nPattern+1));}
    

    /**
     * Dummy object does not have to process any data.
     * @return true
     */
    public boolean ProcessData() throws IDataProvider.DataProcessingError {return(true);}

    public boolean FreeData(){return(true);}
    

    //////////////////////////////////////////
    // Implementation of IFileSource Methods

    
    public void setFileName(String strName){
        m_FileName=strName;
    }
    
    /**
     * Sets the human readable name of the file source object<br>
     * @param strName The human readable name of the file source object
     */
    public void setName(String strName){
        m_strName=strName;
    }
    
    public String getName(){return(m_strName);}

    
    /////////////////////////////////////
    //Data

    protected String m_FileName; // The source file the file source object gets the data from

    private String m_strName;

}
