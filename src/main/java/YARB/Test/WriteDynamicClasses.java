package YARB.Test;

import YARB.Main.YVisualizationManager;

/**
 * inits the std configuration of the class names
*/
public class WriteDynamicClasses
{
    /** writes the class names to XML */
    public static void main(String[] args) 
    {
        // this main only init the standard class dynamic class information to XML
        
        System.out.println("Creating default dynamic classes...");
        YVisualizationManager man=YVisualizationManager.exemplar();
        
        // A false return is only reported. The program still prints "ready." and ends normally.
        if (man.WriteConfigurationToXML()==false)
            System.out.println("Error! Try again!!!");
        
        System.out.println("ready.\n");
    }
}
