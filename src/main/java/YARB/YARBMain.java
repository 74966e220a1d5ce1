/*
 * Starts the application. It loads the dynamic class configuration into the shared visualization
 * manager, then shows the main frame and adds a navigator window to it, printing progress dots
 * along the way.
 */
package YARB;

import YARB.Main.YMainFrame;
import YARB.Main.YVNavigator;
import YARB.Main.YVisualizationManager;

public class YARBMain {
    //---------------------------------------------------------------------------------------
    //	public static main()
    //---------------------------------------------------------------------------------------
    public static void main ( String[] args ) {
	System.out.println("\nY A R B -  Yet Another Result Browser\n\nStarting YARB...");

	// Intialize the visualization manager
	YVisualizationManager man=YVisualizationManager.exemplar();
	// A false return only prints a warning; startup continues regardless.
	if (man.ReadConfigurationFromXML()==false) {
	    System.out.println("ERROR Reading YARB/Configuration/DynamicClasses.xml.\nRunning YARB with standard components.");
	}

	System.out.print(".");

	//Initialize Main Frame
	YMainFrame mf   = new YMainFrame("YARB - Yet Another Result Browser");
	mf.show();
	System.out.print(".");
	

	//Initialize Value Navigator
	YVNavigator nav     = new YVNavigator("YARB Navigator...");
	mf.AddFrame(nav);

	System.out.print(".ready!\n");
    }
    //---------------------------------------------------------------------------------------
    
  
      
}
