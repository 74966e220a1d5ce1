/*
 * Starts a GUI test by first filling the shared visualization manager with ten containers and then
 * showing the main frame with a navigator frame added to it. Each container is wired to its own
 * file source and data viewer and gets three data filters, so the manager already holds these
 * containers before any window is created.
 */
package YARB.Test;

import YARB.Interfaces.IDataFilter;
import YARB.Interfaces.IDataViewer;
import YARB.Interfaces.IFileSource;
import YARB.Interfaces.IVisualContainer;
import YARB.Main.YMainFrame;
import YARB.Main.YVNavigator;
import YARB.Main.YVisualizationManager;

/**
 * Tests the basic GUI operations
*/
public class TestGui1
{
    
    /** Runs the test.
    * @param args ignored */
    public static void main(String[] args) 
    {
        // init the visualization manager
        TestGui1.CreateVisualizationManagerTestData();
        
        YMainFrame mf = new YMainFrame("YARB GuiTest 1");
        mf.show();
        
        YVNavigator nav=new YVNavigator("YARB Navigator...");
        mf.AddFrame(nav);
    }
    
    /** Inits the Visualization Manager with some test data */
    private static void CreateVisualizationManagerTestData()
    {
        YVisualizationManager VMan=YVisualizationManager.exemplar();
        
        for (int i=0; i<10; i++)
        {
            // Null is passed to every factory call, and every container gets newly created parts,
            // so no source, viewer or filter is shared between containers.
            IVisualContainer cv=VMan.createContainer(null);
            IFileSource fs=VMan.createFileSource(null);
            IDataViewer dv=VMan.createDataViewer(null);
            cv.setFileSource(fs);
            cv.setDataView(dv);
            
            for (int k=0; k<3; k++)
            {
                IDataFilter df=VMan.createDataFilter(null);
                cv.addDataFilter(df);
            }
        }
    }
    
}
