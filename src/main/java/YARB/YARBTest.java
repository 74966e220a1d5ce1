package YARB;

import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IFileSource;
import YARB.Interfaces.IVisualContainer;
import YARB.Main.YMainFrame;
import YARB.Main.YVNavigator;
import YARB.Main.YVisualizationManager;

/**
   Test program that will fill the Visualization manager with defined data structures and
   component instances. This is ment to fill the Navigator with test data.
*/
public class YARBTest {
    public static void main ( String[] args ) {

	System.out.println("\nY A R B -  Yet Another Result Browser\n\nStarting YARB with test configurations...");

	// Intialize the visualization manager
	YVisualizationManager man=YVisualizationManager.exemplar();
	if (man.ReadConfigurationFromXML()==false) {
	    System.out.println("ERROR Reading YARB/Configuration/DynamicClasses.xml.\nRunning YARB with standard components.");
	}

	// Create test data 
	CreateVisualizationManagerTestData();

	System.out.print(".");

	//Initialize Main Frame
	YMainFrame mf   = new YMainFrame("YARB Test configurations");
	mf.show();
	System.out.print(".");


	//Initialize Value Navigator
	YVNavigator nav     = new YVNavigator("YARB Navigator...");
	mf.AddFrame(nav);

	System.out.print(".ready!\n");
    }


    /**
     * Builds ten containers. Each gets one file source, one data viewer and three data filters, so
     * thirty filters in all.
     */
    private static void CreateVisualizationManagerTestData() {
	YVisualizationManager VMan=YVisualizationManager.exemplar();
	for (int i=0;i<10;i++) {
	    IVisualContainer cv=VMan.createContainer(null);
	    IFileSource fs=VMan.createFileSource(null);
	    IDataViewer dv=VMan.createDataViewer(null);
	    cv.setFileSource(fs);
	    cv.setDataView(dv);
	    for (int k=0;k<3;k++) {
		IDataFilter df=VMan.createDataFilter(null);
		cv.addDataFilter(df);
	    }
	}
    }
}
