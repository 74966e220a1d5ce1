package YARB.FileSources.SNNS.ResultFiles;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
	 * This Parser is indeed itself a data structure providing input- and output-data of SNNS ResultFiles.
	 */

public class Parser extends Grammar
{
	/**
	 * Will set all intern variables to the default empty values.
	 * @return true anyway.
	 */
	public boolean FreeData()
	{
		// Counts, lengths and read positions go back to zero and the arrays to null, so a rejected
		// or reused parser reports an empty result file.
		m_NoOfPattern				= 0;
		m_NoOfInput					= 0;
		m_NoOfOutput				= 0;
		m_NoOfVarIDim				= 0;
		m_NoOfVarODim				= 0;

		m_MaximumIDim				= null;
		m_MaximumODim				= null;
		m_InputPatternStreamLength  = 0;
		m_InputStreamLength			= 0;
		m_OutputPatternStreamLength = 0;
		m_OutputStreamLength		= 0;

		m_CurrentInputPattern		= 0;
		m_CurrentOutputPattern		= 0;
		m_CurrentPatternData		= 0;

		m_InputData					= null;
		m_OutputData				= null;

		m_Startpattern				= 0;
		m_Endpattern				= 0;
		m_TeachingOutputIncluded    = false;
		return true;
	}

	/**
	 * Reads the file and validates it with pattern_file(), with some additional
	 * debugging output.<p>
	 * @param FileSource name of the file, the parser has to read
	 * @return true if the file is valid, else false
	 */
	public boolean Parse(String FileSource)
	{
		StringBuffer	PatFileStr;
		BufferedReader	InputSrc = null;
		int				tmp;
		boolean			state;

		// The whole file is collected in memory first, because pattern_file takes the complete
		// text as one String.
		PatFileStr = new StringBuffer("");
		try
		{
			System.out.println("Reading "+FileSource);
			InputSrc = new BufferedReader(new FileReader(FileSource));
			while ((tmp = InputSrc.read()) != (-1))
			{
				PatFileStr.append( (char)tmp );
			}
			System.out.println("Validating " + FileSource);

			state = pattern_file(PatFileStr.toString());
			InputSrc.close();
			if (state == true)
			{
				System.out.println("Finished validating result file.");
				return true;
			}
			else
			{
				System.out.println(FileSource + " isn't a valid result file!");
				// Reset after a failed validation so the accessors do not report values from a
				// file that was rejected.
				FreeData();
				return false;
			}
		}
		catch (FileNotFoundException e)
		{
			System.out.println("***FileNotFoundException: " + e.toString() + "\n" + this.toString() );
		}
		catch (NullPointerException e)
		{
			// The terminal-symbol checks signal null or empty input with NullPointerException; one
			// that reaches here is logged and Parse returns false.
			System.out.println("***NullPointerException: " + e.toString() + "\n" + this.toString() );
			FreeData();
		}
		catch (IOException e)
		{
			System.out.println("***IOException: " + e.toString() + "\n" + this.toString() );
		}
		finally
		{
			// A read error or an exception in validation skips the close above.
			try { if (InputSrc != null) InputSrc.close(); } catch (IOException e) {}
		}
		// Every exception path ends here with false; one raised in validation also clears the
		// partial data.
		return false;
	}

	/**
     * @return number of pattern
	 */
	public int No_OfPattern() 		 { return m_NoOfPattern; }

	/**
	 * @return length of the input pattern
	 */
	public int No_OfInput()			 { return m_InputPatternStreamLength; }

	/**
	 * @return length of the teaching output pattern
	 */
	public int No_OfOutput()		 { return m_OutputPatternStreamLength; }

	/**
	 * @return used dimension of variable input dimension
	 */
	public int No_OfVarIDim() 		 { return m_NoOfVarIDim; }

	/**
	 * @return used dimension of variable output dimension
	 */
	public int No_OfVarODim() 		 { return m_NoOfVarODim; }

	/**
	 * @param i index of the variable input dimension
	 * @return maximum of input dimension i, or 0 if there are no variable input dimensions
	 */
	public int Maximum_IDim(int i)   { if (m_NoOfVarIDim == 0)	return 0;
									   else	return m_MaximumIDim[i]; }

	/**
	 * @param i index of the variable output dimension
	 * @return maximum of output dimension i, or 0 if there are no variable output dimensions
	 */
	public int Maximum_ODim(int i)   { if (m_NoOfVarODim == 0)	return 0;
									   else 	return m_MaximumODim[i]; }

	/**
	 * Array bounds will be checked.
	 * @param pattern index of the (line)inputpattern
	 * @param i       index of the (col)input unit
	 * @return the value of InputPattern[pattern][i]
	 */
	public float Input_Data( int pattern, int i)
	{
		// Out-of-range requests are logged and yield 0.0, which a caller cannot tell apart from a
		// stored 0.0.
		if ( (pattern >= 0) && (pattern < m_NoOfPattern) &&
			 (i >= 0) && (i < m_InputPatternStreamLength) )
		{
			return m_InputData[pattern][i];
		}
		else
		{
			System.out.println("Array bounds exceeded in InputData( " + pattern + ", " + i + ") :" + "\n" + this.toString() );
			return 0.0f;
		}
	}

	/**
	* Array bounds will be checked.
	* @param pattern index of the (line)outputpattern
	* @param i       index of the (col)output unit
	* @return the value of OutputPattern[pattern][i]
    */
	public float Output_Data( int pattern, int i )
	{
		// Same rule as Input_Data: a bad index is logged and gives 0.0.
		if ( (pattern >= 0) && (pattern < m_NoOfPattern) &&
			  (i >= 0) && (i < m_OutputPatternStreamLength) )
		{
			return m_OutputData[pattern][i];
		}
		else
		{
			System.out.println("Array bounds exceeded in OutputData( " + pattern + ", " + i + ") :" + "\n" + this.toString() );
			return 0.0f;
		}
	}
}	// end class Parser
