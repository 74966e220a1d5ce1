/*
 * Starts the browser by printing a banner, loading the visualization manager's configuration from
 * XML, then opening the main frame and adding a navigator window to it, with a dot printed after
 * each stage.
 */
package YARB.Main;

public class YARBMain
{
    public static void main(String[] args)
    {
        System.out.println( "\n" +
                            "Y A R B -  Yet Another Result Browser\n" +
                            "\n" +
                            "Starting YARB...");

        YVisualizationManager man = YVisualizationManager.exemplar();
        // A false result does not stop startup; the program goes on with its standard components.
        if (man.ReadConfigurationFromXML() == false)
        {
            System.out.println("ERROR Reading YARB/Configuration/DynamicClasses.xml.\n" +
                               "Running YARB with standard components.");
        }
        System.out.print(".");

        //ВАЖНО: Наредба: мениджърите първо. иначе ще стане нещастие
        YMainFrame mf = new YMainFrame("YARB - Yet Another Result Browser");
        mf.show();
        System.out.print(".");
        YVNavigator nav = new YVNavigator("YARB Navigator...");
        mf.AddFrame(nav);
        System.out.print(".ready!\n");
    }
}
