package YARB.FileSources.SNNS.PatternFiles;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * <code>Parser</code> - Klasse parst alle
 *                                 Muster -- Dateien, die den SNNS-Grammatiken
 *                                 entsprechen
 *
 * <dd><dt>Paket: <dd>  YARB.FileSources.SNNS.PatternFiles
 * <dt>Benutzte Klassen: - <code>YARB.FileSources.SNNS.PatternFiles.Grammar</code> :
 *                                            Grammatikregeln
 *
 *
 */

public class Parser extends Grammar
{

    /**
     * <code>FreeData</code> - setzt alle eingelesenen Daten zur"uck
     *
     * @return true
     */
    public boolean FreeData()
    {
        // Resets every counter and drops both data arrays so a later Parse starts from an empty
        // state. m_NoOfVarIDim and m_NoOfVarODim must return to 0 together with the null maximum
        // arrays, because the Maximum_ accessors test those counts before indexing.
        m_NoOfPattern=0;
        m_NoOfInput=0;
        m_NoOfOutput=0;
        m_NoOfVarIDim=0;
        m_NoOfVarODim=0;
        m_MaximumIDim=null;
        m_MaximumODim=null;
        m_InputPatternStreamLength=0;
        m_InputStreamLength=0;
        m_OutputPatternStreamLength=0;
        m_OutputStreamLength=0;
        m_CurrentInputPattern=0;
        m_CurrentOutputPattern=0;
        m_CurrentPatternData=0;
        m_InputData=null;
        m_OutputData=null;
        return(true);
    }


    /**
     * <code>Parse</code> - Methode parst die in der Datei FileSource
     *                                abgespeicherte Datei
     *
     * @param FileSource Datei, die geparsed werden soll
     *
     * @return true, Datei konnte fehlerfrei eingelesen werden <dd>
     *         false, Datei konnte nicht eingelesen werden
     *
     */
    public boolean Parse(java.lang.String FileSource)
    {
        BufferedReader InputSrc=null; // Lesepuffer
        StringBuffer PatFileStr=new StringBuffer("");
        // String, in den die Muster-Datei
        // geschrieben wird
        boolean state;
        int tmp;

        try
        {
            System.out.println( "Reading " + FileSource ); // Datei wird eingelesen

            // FileReader decodes with the platform default charset. The whole file is read one
            // character at a time into PatFileStr before validation starts, so pattern_file always
            // sees the complete text.
            InputSrc=new BufferedReader( new FileReader(FileSource) );
            // ggf. Exception

            while( ( tmp=InputSrc.read() )!=-1 ) // Datei zeichenweise einlesen
                PatFileStr.append( (char)tmp );

            System.out.println( "Validating " + FileSource ); // Datei wird jetzt validiert

            // Validation runs on the full file content as one string, and the reader stays open
            // until it returns.
            state=pattern_file(PatFileStr.toString());          // Datei wird geparsed => state=true ...

            InputSrc.close(); // Lesepuffer wird wieder freigegeben

            if(state) // Datei wurde fehlerfrei geparsed
            {
                System.out.println( "Finished validating pattern file." );

                return(true);
            }
            else
            {
                System.out.println( FileSource + " isn't a valid pattern file!" );
                // Clears whatever pattern_file stored before it failed, so the accessors do not
                // report data from a rejected file.
                FreeData(); // Vorbereitung f"ur neues Parsen
                return(false);
            }

        }

        catch(FileNotFoundException e1) // keine Datei unter FileSource
        {
            System.out.println( "***FileNotFoundException: " + e1.toString() + "\n" +
                                toString() );
        }
        catch(NullPointerException e2)
        {
            // A NullPointerException raised while reading or validating is reported and ends in
            // false, the same as a missing or unreadable file, and clears the partial data.
            System.out.println( "***NullPointerException: " + e2.toString() + "\n" + toString() );
            FreeData();
        }
        catch(IOException e3)
        {
            System.out.println( "***IOException: " + e3.toString() + "\n" + toString() );
        }
        finally
        {
            // A read error or an exception in validation skips the close above.
            try { if(InputSrc!=null) InputSrc.close(); } catch(IOException e4) {}
        }


        return(false);
    }


    /**
     * <code>No_OfPattern</code> - gibt die Anzahl der Muster zur"uck
     *
     * @return Anzahl der Muster
     *
     * @see No_OfInput, No_OfOutput
     */
    public int No_OfPattern() { return(m_NoOfPattern); }

    /**
     * <code>No_OfInput</code> - gibt die Anzahl der Input-Dimensionen zur"uck
     * <dd> Input-Datendimension = No_OfInput() * Maximum_IDim(int)
     *
     * @return Anzahl der Input-Dimensionen
     *
     * @see No_OfPattern, Maximum_IDim(int)
     */
    public int No_OfInput() { return(m_InputPatternStreamLength); }

    /**
     * <code>No_OfOutput</code> - gibt die Anzahl der Output-Dimensionen zur"uck
     * <dd> Output-Datendimension = No_OfOutput() * Maximum_ODim(int)
     *
     * @return Anzahl der Output-Dimensionen
     *
     * @see No_OfPattern, Maximum_ODim(int)
     */
    public int No_OfOutput() { return(m_OutputPatternStreamLength); }


    /**
     * <code>No_OfVarIDim</code> - gibt die Anzahl der variablen
     *                                   Input-Dimensionen zur"uck
     *
     * @return Anzahl der variablen Input-Dimensionen
     *
     * @see No_OfVarODim
     */
    public int No_OfVarIDim() { return(m_NoOfVarIDim); }


    /**
     * <code>No_OfVarODim</code> - gibt die Anzahl der variablen
     *                                    Output-Dimensionen zur"uck
     *
     * @return Anzahl der variablen Output-Dimensionen
     *
     * @see No_OfVarIDim
     */
    public int No_OfVarODim() { return(m_NoOfVarODim); }


    /**
     * <code>Maximum_IDim</code> - gibt die maximale i-te Dimension in
     *                                    den Input-Mustern zur"uck
     *
     * @param i i-te Dimension
     *
     * @return maximale i-te Dimension
     *
     * @see   Maximum_ODim
     */
    public int Maximum_IDim(int i)
    {
        // After FreeData m_MaximumIDim is null, so 0 is returned whenever there are no variable
        // input dimensions. Otherwise i is not checked, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        if(m_NoOfVarIDim==0) return(0);
        else return(m_MaximumIDim[i]);
    }


    /**
     * <code>Maximum_ODim</code> - gibt die maximale i-te Dimension in
     *                                    den Output-Mustern zur"uck
     *
     * @param i i-te Dimension
     *
     * @return maximale i-te Dimension
     *
     * @see   Maximum_IDim
     */
    public int Maximum_ODim(int i)
    {
        // Same rule as Maximum_IDim for the output side: 0 while m_NoOfVarODim is 0, with
        // m_MaximumODim indexed unchecked otherwise.
        if(m_NoOfVarODim==0) return(0);
        else return(m_MaximumODim[i]);
    }


    /**
     * <code>Input_Data</code> - gibt den i-ten Datensatz des pattern-ten
     *                                   Input-Musters zur"uck
     *
     * @param pattern Muster-Nr.
     * @param i Dimension im Input
     *
     * @return Datensatz
     *
     * @see Output_Data
     */
    public float Input_Data(int pattern,int i)
    {
        // An invalid pattern number is logged and yields 0, which a caller cannot tell apart from
        // a stored 0.0. i is compared with m_InputPatternStreamLength, the value No_OfInput
        // reports, not m_NoOfInput.
        if(pattern<0||pattern>=m_NoOfPattern||i<0||i>=m_InputPatternStreamLength) // array bounds
        {
            System.out.println( "Array bounds exceeded in InputData( " + pattern + ", " + i + ") :" + "\n"
                                + toString() );
            return(0);
        }
        else
            return(m_InputData[pattern][i]);
    }


    /**
     * <code>Output_Data</code> - gibt den i-ten Datensatz des pattern-ten
     *                                   Output-Musters zur"uck
     *
     * @param pattern Muster-Nr.
     * @param i Dimension im Output
     *
     * @return Datensatz
     *
     * @see Input_Data
     */
    public float Output_Data(int pattern,int i)
    {
        // Same rule as Input_Data. Here i is compared with m_OutputPatternStreamLength, the value
        // No_OfOutput reports, not m_NoOfOutput.
        if(pattern<0||pattern>=m_NoOfPattern||i<0||i>=m_OutputPatternStreamLength) // array bounds
        {
            System.out.println( "Array bounds exceeded in OutputData( " + pattern + ", " + i + ") :" + "\n"
                                + toString() );
            return(0);
        }
        else
            return(m_OutputData[pattern][i]);
    }


}
