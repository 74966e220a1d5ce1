/*
 * Checks and parses a line-based text file of numeric patterns with a header, filling count fields
 * and float arrays as it goes. pattern_file is the entry point: it drops empty lines, finds the
 * longest accepted header prefix of up to 18 lines through header, then hands the remaining text
 * to pattern_list. header walks the lines with a state counter and delegates to i_head, o_head,
 * vi_head, vo_head, start_pattern and end_pattern, which set the unit counts, dimension maxima and
 * stream lengths. pattern_list depends on those fields being set first: it sizes the data arrays
 * from them, cuts the text into one chunk per row and passes each chunk through pattern,
 * pattern_start and pattern_body, which store the numbers.
 */
package YARB.FileSources.SNNS.ResultFiles;

/**
 * The upper-case checks used here (NUMBER, INT, COMMENT, the bracket tests and the keyword tests)
 * come from TerminalSymbols. Most parsing methods throw NullPointerException on a null or empty
 * argument. Otherwise they print any caught index or null-pointer exception and return false.
 */
public class Grammar extends TerminalSymbols
{
    /**
     * Pattern count from the header's third line; it multiplies the per-pattern stream lengths
     * into totals and sizes the first dimension of both data arrays.
     */
    protected int m_NoOfPattern = 0;
    protected int m_NoOfInput = 0;
    protected int m_NoOfOutput = 0;
    protected int m_NoOfVarIDim = 0;
    protected int m_NoOfVarODim = 0;
    /**
     * One entry per variable input dimension, allocated by vi_head once the count is read; entries
     * the bracket list does not supply stay 0.
     */
    protected int m_MaximumIDim[];
    protected int m_MaximumODim[];
    /**
     * Values per input row: the unit count times every maximum input dimension, e.g. 3 units with
     * [ 2 4 ] gives 24; m_InputStreamLength is that times m_NoOfPattern.
     */
    protected int m_InputPatternStreamLength = 0;
    protected int m_InputStreamLength = 0;
    protected int m_OutputPatternStreamLength = 0;
    protected int m_OutputStreamLength = 0;
    /**
     * Indices of the next input and output rows that pattern_body fills; they advance only after a
     * whole row parses, and pattern_list does not reset them.
     */
    protected int m_CurrentInputPattern = 0;
    protected int m_CurrentOutputPattern = 0;
    /**
     * Column within the row being filled; pattern_body sets it to 0 at the start of every row.
     */
    protected int m_CurrentPatternData = 0;
    protected int m_Startpattern = 0;
    protected int m_Endpattern = 0;
    /**
     * Set by header when a teaching-output line is accepted; pattern_list then reads input rows
     * shaped like the output rows, alternating input and output.
     */
    protected boolean m_TeachingOutputIncluded = false;

    /**
     * True when the next data row belongs to m_OutputData, false when it belongs to m_InputData;
     * pattern_list sets the start value and pattern_body flips it after each row when both arrays
     * are in use.
     */
    private boolean m_PatternProcess = false;
    /**
     * Indexed [pattern][value]; allocated by pattern_list from m_NoOfPattern and the stream
     * lengths.
     */
    protected float[][] m_InputData;
    protected float[][] m_OutputData;

    /**
     * Prints the parsed counts and, for the first pattern only, at most five values of each kind
     * of row. Call it only after pattern_list has allocated the arrays, because it indexes them
     * whenever a unit count is non-zero.
     */
    protected void ShowParam() {
	System.out.println("Status of pattern file: ");
	System.out.println("No. of patterns: " +
	    String.valueOf(m_NoOfPattern));
	System.out.println("No. of input units:  " +
	    String.valueOf(m_NoOfInput));
	System.out.println("No. of output units: " +
	    String.valueOf(m_NoOfOutput));
	System.out.println("No. of variable input dimensions:  " +
	    String.valueOf(m_NoOfVarIDim));
	System.out.print("Maximum input dimensions:  [ ");
	for(int i = 0; i < m_NoOfVarIDim; i++)
	    System.out.print(String.valueOf(m_MaximumIDim[i]) + " ");
	System.out.println("]");
	System.out.println("No. of variable output dimensions: " +
	    String.valueOf(m_NoOfVarODim));
	System.out.print("Maximum output dimensions: [ ");
	for(int i = 0; i < m_NoOfVarODim; i++)
	    System.out.print(String.valueOf(m_MaximumODim[i]) + " ");
	System.out.println("]");
	System.out.println("Streamlength of inputpattern:  " +
	    String.valueOf(m_InputPatternStreamLength));
	System.out.println("Streamlength of total input:   " +
	    String.valueOf(m_InputStreamLength));
	System.out.println("Streamlength of outputpattern: " +
	    String.valueOf(m_OutputPatternStreamLength));
	System.out.println("Streamlength of total output:  " +
	    String.valueOf(m_OutputStreamLength));
	System.out.println("Startpattern: " +
	    String.valueOf(m_Startpattern));
	System.out.println("Endpattern: " +
	    String.valueOf(m_Endpattern));
	System.out.println("Teaching output included: " +
	    String.valueOf(m_TeachingOutputIncluded));
	// t is the product of the maximum input dimensions (1 when there are none) and decides where
	// the sample breaks lines. With t = 2, a newline follows values 0, 2 and 4, since j % t is 0
	// there; the output sample uses the same t.
	int t = 1;
	for(int i = 0; i < m_NoOfVarIDim; i++)
	    t *= m_MaximumIDim[i];

	if(m_NoOfInput != 0)
	{
	    System.out.println("Sample of input pattern data: ");
	    for(int i = 0; i < m_NoOfPattern && i < 1; i++)
	    {
		System.out.print("Inputpattern " +
		    String.valueOf(i) + " :");
		for(int j = 0; j < m_InputPatternStreamLength && j < 5;
		    j++) {
		    System.out.print(" " +
			String.valueOf(m_InputData[i][j]));
		    if(t > 1 && j % t == 0)
			System.out.print("\n");
		}
		System.out.print("\n");
	    }
	}
	if(m_NoOfOutput != 0)
	{
	    System.out.println("Sample of output pattern data: ");
	    for(int i = 0; i < m_NoOfPattern && i < 1; i++)
	    {
		System.out.print("Outputpattern " +
		    String.valueOf(i) + " :");
		for(int j = 0; j < m_OutputPatternStreamLength && j < 5;
		    j++) {
		    System.out.print(" " +
			String.valueOf(m_OutputData[i][j]));
		    if(t > 1 && j % t == 0)
			System.out.print("\n");
		}
		System.out.print("\n");
	    }
	}
    }

    /**
     * Tries float, then int, then long parsing, and returns the first result that succeeds,
     * widened to float; returns 0.0f when none succeed. Callers run NUMBER on the text first.
     * Header counts are cast back to int, so 2.5 becomes 2.
     */
    private float ParseNumber(String s) {
	try {
	    return Float.parseFloat(s);
	} catch(NumberFormatException e) {
	    try {
		return Integer.parseInt(s);
	    } catch(NumberFormatException e1) {
		try {
		    return Long.parseLong(s);
		} catch(NumberFormatException e2) {
		    return 0.0f;
		}
	    }
	}
    }

    /**
     * Joins lines into one space-separated string. A line break at index 0 or after a space is
     * deleted; any other becomes a space. So "1 2\n3 \n" becomes "1 2 3 ", and a "\r\n" pair after
     * a digit leaves a single space. The trailing space this leaves is what pattern_body requires.
     */
    private String removeEOL(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***removeEOL: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    StringBuffer sb = new StringBuffer(s);
	    for(int i = 0; i < sb.length(); i++) {
		if(sb.charAt(i) == '\n' || sb.charAt(i) == '\r')
		    if(i > 0) {
			if(sb.charAt(i - 1) == ' ') {
			    sb.deleteCharAt(i);
			    // Stepping back stops the character that slid into position i from being skipped.
			    i--;
			} else
			    sb.setCharAt(i, ' ');
		    } else {
			sb.deleteCharAt(i);
			i--;
		    }
	    }
	    return sb.toString();
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	return null;
    }

    /**
     * Turns every '\r' into '\n', then deletes any newline that starts the text or follows another
     * newline; j is the length of the current line so far. So "a\r\n\nb" becomes "a\nb". Lines
     * holding only spaces count as non-empty and stay.
     */
    private String RemoveEmptyLines(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***RemoveEmtyLines: parameter " +
		" t.length() == 0 || t == null : \n" + toString());

	try {
	    StringBuffer sb = new StringBuffer(s);

	    for(int i = 0; i < sb.length(); i++)
		if(sb.charAt(i) == '\r')
		    sb.setCharAt(i, '\n');

	    int j = 0;
	    for(int i = 0; i < sb.length(); i++) {
		if(sb.charAt(i) == '\n') {
		    if(j == 0) {
			sb.deleteCharAt(i);
			i--;
		    }
		    else
			j = 0;
		}
		else j++;
	    }
	    return sb.toString();
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	return null;
    }

    /**
     * Wraps the inherited NUMBER test, turning caught index or null-pointer exceptions into false.
     */
    private boolean pattern_entry(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***pattern_entry: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try
	{
	    return(NUMBER(s));
	}
	catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Stores one data row from a single space-separated line that must end in a space, as
     * removeEOL produces. Each token must pass NUMBER. A row counts only once all its tokens
     * parse, but cells written before a failing token stay until a later row overwrites them from
     * column 0. The token count is not compared with the row length; more tokens than the row
     * holds raise ArrayIndexOutOfBoundsException, which this method does not catch.
     */
    private boolean pattern_body(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***pattern_body: parameter " +
		" s.length() == 0 || s == null");

	try {
	    if(s.charAt(s.length() - 1) != ' ')
		return false;
	    m_CurrentPatternData = 0;
	    int j = -1;
	    for(int i = 0; i < s.length(); ) {
		if(s.charAt(i) != ' ') {
		    j = i;
		    // Because the text ends in a space, this scan always stops on a space, so substring(j,
		    // i) is exactly the token; in "0.5 1 " the tokens are [0,3) and [4,5).
		    while(s.charAt(i) != ' ' && i < s.length() - 1)
			i++;
		    if(NUMBER(s.substring(j, i)))
		    {
			// With the unit counts and m_PatternProcess as tested here, at most one of these two
			// store branches takes any given token.
			if(m_NoOfInput != 0 &&
			    (m_NoOfOutput == 0 || !m_PatternProcess))
			{
			    m_InputData[m_CurrentInputPattern]
				[m_CurrentPatternData] =
				    ParseNumber(s.substring(j, i));
			    m_CurrentPatternData++;
			}
			if(m_NoOfOutput != 0 &&
			    (m_NoOfInput == 0 || m_PatternProcess))
			{
			    m_OutputData[m_CurrentOutputPattern]
				[m_CurrentPatternData] =
				    ParseNumber(s.substring(j, i));
			    m_CurrentPatternData++;
			}
		    }
		    else return false;
		}
		else i++;
	    }
	    // j stays -1 when the line held only spaces, which rejects it. After an input row the
	    // state switches to output when outputs exist; after an output row it switches back when
	    // inputs exist. With both present, rows alternate input, output, input.
	    if(j != -1)
	    {
		if(!m_PatternProcess) {
		    if(m_NoOfOutput != 0)
			m_PatternProcess = true;
		    m_CurrentInputPattern++;
		} else {
		    m_CurrentOutputPattern++;
		    if(m_NoOfInput != 0)
			m_PatternProcess = false;
		}
	    }
	    else
		return false;

	    return true;
	}
	catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Accepts one character of a dimension list, using the inherited INT test.
     */
    private boolean dim_entry(char c) {
	return INT(c);
    }

    /**
     * Checks the inside of a dimension bracket: every character must pass dim_entry or be a space,
     * and a space may not be first or last. So "2 3" passes, while " 2" and "2 " fail. An empty
     * argument throws, which actual_dim turns into false.
     */
    private boolean actual_dim_rest(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***actual_dim_rest: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    int num_cnt = 0;
	    for(int i = 0; i < s.length(); i++) {
		if(!dim_entry(s.charAt(i))) {
		    if(s.charAt(i) != ' ')
			return false;
		    else if(i == 0 || i == s.length() - 1)
			return false;
		}
		else
		    num_cnt++;
	    }
	    return true;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Accepts "[ ]" or the form "[ " + digits and spaces + " ]", e.g. "[ 2 4 ]", whose inside "2
     * 4" goes to actual_dim_rest. Text shorter than 3 characters throws. If the bracket tests
     * accept, "[  ]" reaches actual_dim_rest with an empty string, whose NullPointerException is
     * caught here and yields false.
     */
    private boolean actual_dim(String s) throws NullPointerException
    {
	if(s == null || s.length() < 3)
	    throw new NullPointerException("***actual_dim: parameter " +
		" s.length() < 3 || s == null : \n" + toString());

	try {
	    if(s.length() == 3) {
		if(s.compareTo("[ ]") == 0)
		    return true;
		else
		    return false;
	    }
	    if(L_BRACKET(s.charAt(0)) &&
		R_BRACKET(s.charAt(s.length() - 1)))
	    {
		if(s.charAt(1) == ' ' &&
		    s.charAt(s.length() - 2) == ' ')
		{
		    if(!actual_dim_rest(s.substring(2, s.length() - 2)))
			return false;
		}
		else
		    return false;
	    }
	    else
		return false;
	    return true;
	}
	catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Accepts the lines that may precede a data row, each ending in '\n': a comment line, a
     * dimension line, or a comment line followed by a dimension line; an empty string is also
     * accepted. j is 0 until the first line passes COMMENT and then holds that line's newline. Any
     * line after it must be the last one and a valid actual_dim bracket.
     */
    private boolean pattern_start(String s) {
	try {
	    if(s.length() == 0)
		return true;
	    if(s.charAt(s.length() - 1) != '\n')
		return false;
	    String t;
	    int j = 0;
	    for(int i = 0; i < s.length(); i++) {
		if(s.charAt(i) == '\n') {
		    if(j == 0)
			if(COMMENT(s.substring(j, i + 1)))
			    j = i;
			else if(i == s.length() - 1) {
			    t = s.substring(j, i);
			    if(t.charAt(0) != '[')
				return false;
			    if(!actual_dim(t))
				return false;
			} else
			    return false;
		    else if(i == s.length() - 1) {
			t = s.substring(j + 1, i);
			if(t.charAt(0) != '[')
			    return false;
			if(!actual_dim(t))
			    return false;
		    } else
			return false;
		}
	    }
	    return true;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Validates and stores one chunk from pattern_list that ends in '\n'. The whole chunk is first
     * tried as a plain data row. Failing that, the prefixes ending at the first and second
     * newlines go to pattern_start. At the second newline, the data is taken to start after the
     * last accepted prefix, or at the chunk start if none was accepted. For a comment, a dimension
     * line and a data line where both prefixes pass, psl2 marks the second newline and the third
     * line becomes the row; a one-line chunk that is not a data row is rejected.
     */
    private boolean pattern(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***pattern: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    String tmp;
	    int psl1 = 0; int psl2 = 0; int ps = 0;
	    if(s.charAt(s.length() - 1) != '\n')
		return false;
	    if(pattern_body(removeEOL(s)))
		return true;
	    for(int i = 0; i < s.length(); i++) {
		if(s.charAt(i) == '\n') {
		    ps++;
		    if(pattern_start(s.substring(0, i + 1))) {
			if(psl1 == 0)
			    psl1 = i;
			else
			    psl2 = i;
		    }
		    if(ps == 2) {
			if(psl1 > 0) {
			    if(psl2 > 0) {
				tmp = removeEOL(
				    s.substring(psl2 + 1, s.length()));
				if(pattern_body(tmp))
				    return true;
				return false;
			    } else {
				tmp = removeEOL(
				    s.substring(psl1 + 1, s.length()));
				if(pattern_body(tmp))
				    return true;
				return false;
			    }
			} else {
			    if(pattern_body(removeEOL(s)))
				return true;
			    return false;
			}
		    }
		}
	    }
	    return false;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Parses the text after the header into data rows. header must have run first, because the
     * unit counts, stream lengths and m_NoOfPattern decide the array sizes and how many values
     * make up each row. The text is cut into chunks, each optionally led by a comment line and/or
     * a dimension line, and each chunk goes to pattern. Any failing chunk, or text that runs out
     * inside a row, makes the result false.
     */
    public boolean pattern_list(String s)
    throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***pattern_list: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    int i = 0;
	    int j = 0;
	    int n = 0;
	    int CurrentPattern = 0;

	    int PBF = 0;
	    // With teaching output, input rows copy the output sizes and parsing starts on an input
	    // row. Without it, every row is an output row, and the input count is zeroed so
	    // pattern_body never writes input.
	    if(m_TeachingOutputIncluded) {
		m_NoOfInput = m_NoOfOutput;
		m_InputPatternStreamLength = m_OutputPatternStreamLength;
		m_InputStreamLength = m_OutputStreamLength;
		m_InputData = new float[m_NoOfPattern]
		    [m_OutputPatternStreamLength];
		m_PatternProcess = false;
	    } else {
		m_PatternProcess = true;
		m_NoOfInput = 0;
		m_InputPatternStreamLength = 0;
	    }

	    if(m_NoOfOutput != 0)
		m_OutputData = new float[m_NoOfPattern]
		    [m_OutputPatternStreamLength];

	    while(i < s.length())
	    {
		// PBF records how the current chunk starts: 1 after a comment line (plus a dimension line
		// directly below it), 2 after a dimension line, and -1 when data starts at i. j keeps the
		// chunk start for the later pattern call.
		if(PBF == 0)
		{
		    j = i;
		    if(s.charAt(i) == '#')
		    {
			PBF = 1;
			while(i < s.length() &&
			    s.charAt(i) != '\n')
			    i++;
			if(i == s.length())
			    return false;
			// When the comment is the last line, i + 1 is past the end, and the caught
			// StringIndexOutOfBoundsException makes the result false.
			if(s.charAt(i + 1) == '[') {
			    i++;
			    while(i < s.length() &&
				s.charAt(i) != '\n')
				i++;
			    if(i == s.length())
				return false;
			}
			continue;
		    }
		    if(s.charAt(i) == '[')
		    {
			PBF = 2;
			while(i < s.length() &&
			    s.charAt(i) != '\n')
			    i++;
			if(i == s.length())
			    return false;
			continue;
		    }
		    PBF = -1;
		    continue;
		}

		// CurrentPattern is the number of values the next row must hold, taken from the array that
		// row will fill.
		if(m_PatternProcess)
		    CurrentPattern = m_OutputPatternStreamLength;
		else
		    CurrentPattern = m_InputPatternStreamLength;

		// A comment or dimension line leaves i on its own newline, which ends no value, so the
		// count starts on the next line.
		if(PBF > 0)
		    i++;
		// Counts values by their separators: each space counts, and a newline counts only when it
		// does not follow a space, so "0.5 0.7\n" and "0.5 0.7 \n" both count 2. The loop stops
		// one past the separator that completes the row.
		for(n = 0; i < s.length() &&
		    n < CurrentPattern;
		    i++)
		{
		    if(s.charAt(i) == ' ')
			n++;
		    else if(s.charAt(i) == '\n')
			if(s.charAt(i - 1) != ' ')
			n++;
		}
		if(n < CurrentPattern)
		    return false;
		// Running off the end steps back to the last character so the checks below stay in range.
		if(i == s.length())
		    i--;

		// Moves i onto the newline that ends the row. With two values and "0.5 0.7\n1 0\n",
		// counting stops at index 8, the '1' of the next line; that is not a space, so i steps
		// back to the newline at 7 and the chunk is "0.5 0.7\n". When the count ended on a
		// trailing space, i is already on the newline.
		if(!(s.charAt(i) == '\n'))
		{
		    if(!(s.charAt(i) == ' '))
			i--;
		    while(i < s.length() && s.charAt(i) != '\n')
			i++;
		    // Reaching the end without finding a newline rejects the text, since the last
		    // character then cannot be '\n'.
		    if(i == s.length())
		    {
			if(!(s.charAt(i - 1) == '\n'))
			    return false;
		    } else
			if(!(s.charAt(i) == '\n'))
			    return false;
		}
		// The chunk, with its comment and dimension lines, is validated again and stored by
		// pattern; i++ then moves past its newline to the next chunk.
		if(!pattern(s.substring(j, i + 1)))
		    return false;
		PBF = 0;
		i++;
	    }
	    return true;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Reads the input-unit line, optionally preceded by a comment line. The text up to and
     * including the first ':' after the comment must pass NO_OF_INPUT, and the text from two
     * characters past the colon up to the final newline must pass NUMBER. It sets the unit count
     * and starts both input stream lengths from it, so m_NoOfPattern must already hold the pattern
     * count; 4 units and 10 patterns give 4 and 40.
     */
    private boolean i_head(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***i_head: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    String num;
	    if(s.charAt(s.length() - 1) != '\n')
		return false;
	    int j = 0;
	    for(int i = 0; i < s.length(); i++) {
		if((s.charAt(0) == '#') && (s.charAt(i) == '\n') && j == 0) {
		    j = i;
		    if(!COMMENT(s.substring(0, i + 1)))
			return false;
		}
		if(s.charAt(i) == ':') {
		    // A colon right before the final newline leaves no number, so the line is rejected.
		    if(i == s.length() - 2)
			return false;
		    if(j != 0)
			j++;
		    if(!NO_OF_INPUT(s.substring(j, i + 1)))
			return false;
		    num = s.substring(i + 2, s.length() - 1);
		    if(!NUMBER(num))
			return false;
		    m_NoOfInput = (int)ParseNumber(num);
		    m_InputPatternStreamLength = m_NoOfInput;
		    m_InputStreamLength = m_InputPatternStreamLength *
			m_NoOfPattern;
		    return true;
		}
	    }
	    return false;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Same shape as i_head, for the output-unit line; sets m_NoOfOutput and both output stream
     * lengths from it and m_NoOfPattern.
     */
    private boolean o_head(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***o_head: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    if(s.charAt(s.length() - 1) != '\n')
		return false;
	    int j = 0;
	    for(int i = 0; i < s.length(); i++) {
		if((s.charAt(0) == '#') && (s.charAt(i) == '\n') && j == 0) {
		    j = i;
		    if(!COMMENT(s.substring(0, i + 1)))
			return false;
		}
		if(s.charAt(i) == ':') {
		    if(i == s.length() - 2)
			return false;
		    if(j != 0)
			j++;
		    if(!NO_OF_OUTPUT(s.substring(j, i + 1)))
			return false;
		    if(!NUMBER(s.substring(i + 2, s.length() - 1)))
			return false;
		    m_NoOfOutput = (int)ParseNumber(
			s.substring(i + 2, s.length() - 1));
		    m_OutputPatternStreamLength = m_NoOfOutput;
		    m_OutputStreamLength = m_OutputPatternStreamLength *
			m_NoOfPattern;
		    return true;
		}
	    }
	    return false;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Same shape as i_head, for the START_PATTERN line; stores its number in m_Startpattern.
     */
    private boolean start_pattern(String s)
    throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***start_pattern: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try
	{
	    if(s.charAt(s.length() - 1) != '\n')
		return false;
	    int j = 0;
	    for(int i = 0; i < s.length(); i++) {
		if((s.charAt(0) == '#') && (s.charAt(i) == '\n') &&
		    j == 0)
		{
		    j = i;
		    if(!COMMENT(s.substring(0, i + 1)))
			return false;
		}
		if(s.charAt(i) == ':') {
		    if(i == s.length() - 2)
			return false;
		    if(j != 0)
			j++;
		    if(!START_PATTERN(s.substring(j, i + 1)))
			return false;
		    if(!NUMBER(s.substring(i + 2, s.length() - 1)))
			return false;
		    m_Startpattern = (int)ParseNumber(
			s.substring(i + 2, s.length() - 1));
		    return true;
		}
	    }
	    return false;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	} catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * As start_pattern, for the END_PATTERN line and m_Endpattern.
     */
    private boolean end_pattern(String s)
    throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***end_pattern: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    if(s.charAt(s.length() - 1) != '\n')
		return false;
	    int j = 0;
	    for(int i = 0; i < s.length(); i++) {
		if((s.charAt(0) == '#') && (s.charAt(i) == '\n') &&
		    j == 0)
		{
		    j = i;
		    if(!COMMENT(s.substring(0, i + 1)))
			return false;
		}
		if(s.charAt(i) == ':') {
		    if(i == s.length() - 2)
			return false;
		    if(j != 0)
			j++;
		    if(!END_PATTERN(s.substring(j, i + 1)))
			return false;
		    if(!NUMBER(s.substring(i + 2, s.length() - 1)))
			return false;
		    m_Endpattern = (int)ParseNumber(
			s.substring(i + 2, s.length() - 1));
		    return true;
		}
	    }
	    return false;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	} catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Reads the two variable-input-dimension lines, optionally after a comment line. The first
     * gives the count and allocates m_MaximumIDim; the second gives the maxima as an actual_dim
     * bracket. Each maximum multiplies m_InputPatternStreamLength, which i_head must already have
     * set to the unit count, and the total is then recomputed: 3 units with [ 2 4 ] and 10
     * patterns give 24 and 240.
     */
    private boolean vi_head(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***vi_head: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    if(s.charAt(s.length() - 1) != '\n')
		return false;
	    int i, j, k = 0, l = 0;
	    String tmp = "";
	    j = 0;
	    for(i = 0; i < s.length(); i++) {
		if((s.charAt(0) == '#') && (s.charAt(i) == '\n') && j == 0) {
		    j = i;
		    if(!COMMENT(s.substring(0, i + 1)))
			return false;
		} else
		if(s.charAt(i) == '\n') {
		    if(j != 0)
			j++;
		    k++;
		    tmp = s.substring(j, i);
		    for(l = 0; l < tmp.length(); l++)
			if(tmp.charAt(l) == ':')
			    break;
		    if(l == tmp.length() || tmp.charAt(tmp.length() - 1) == ':')
			return false;
		    // After the first line, the else branch below moves j to that line's newline, so j++
		    // starts the second line right after it.
		    if(k == 1) {
			if(!NO_OF_VAR_IDIM(tmp.substring(0, l + 1)))
			    return false;
			if(!NUMBER(tmp.substring(l + 2, tmp.length())))
			    return false;
			m_NoOfVarIDim = (int)ParseNumber(
			    tmp.substring(l + 2, tmp.length()));
			m_MaximumIDim = new int[m_NoOfVarIDim];
		    }
		    if(k == 2) {
			if(!MAXIMUM_IDIM(tmp.substring(0, l + 1)))
			    return false;
			if(!actual_dim(tmp.substring(l + 2, tmp.length())))
			    return false;
			String dim =
			    tmp.substring(l + 2, tmp.length());
			int a, b, c;
			// Walks the bracket between its outer characters. b is the start of the current
			// number, and 0 means none; this works because actual_dim puts the first digit at
			// index 2 or later. A number is stored at the space that ends it, and actual_dim
			// guarantees a space before ']', so the last number is stored too. At most
			// m_NoOfVarIDim values are read; missing ones stay 0 and leave the stream length
			// unchanged.
			for(a = 1, b = 0, c = 0; a < dim.length() - 1 &&
			    c < m_NoOfVarIDim; a++)
			{
			    if(dim.charAt(a) != ' ') {
				if(b == 0)
				    b = a;
			    } else {
				if(b != 0) {
				    m_MaximumIDim[c] = (int)ParseNumber(
					dim.substring(b, a));
				    m_InputPatternStreamLength *=
					m_MaximumIDim[c];
				    b = 0;
				    c++;
				}
			    }
			}
			m_InputStreamLength = m_NoOfPattern *
			    m_InputPatternStreamLength;
		    } else {
			j = i;
			continue;
		    }
		    // Only the second line's newline may end the text; anything after it rejects the
		    // section.
		    if(i == s.length() - 1)
			return true;
		    else
			return false;
		}
	    }
	    return false;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	} catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Same as vi_head, for the output dimensions: fills m_MaximumODim and multiplies
     * m_OutputPatternStreamLength, which o_head must have set.
     */
    private boolean vo_head(String s) throws NullPointerException
    {
	if(s == null || s.length() == 0)
	    throw new NullPointerException("***vo_head: parameter " +
		" s.length() == 0 || s == null : \n" + toString());

	try {
	    if(s.charAt(s.length() - 1) != '\n')
		return false;
	    int i, j, k = 0, l = 0;
	    j = 0;
	    for(i = 0; i < s.length(); i++) {
		if((s.charAt(0) == '#') && (s.charAt(i) == '\n') && j == 0) {
		    j = i;
		    if(!COMMENT(s.substring(0, i + 1)))
			return false;
		} else
		if(s.charAt(i) == '\n') {
		    if(j != 0)
			j++;
		    k++;
		    String tmp = s.substring(j, i);
		    for(l = 0; l < tmp.length(); l++)
			if(tmp.charAt(l) == ':')
			    break;
		    if(l == tmp.length() || tmp.charAt(tmp.length() - 1) == ':')
			return false;
		    if(k == 1) {
			if(!NO_OF_VAR_ODIM(tmp.substring(0, l + 1)))
			    return false;
			if(!NUMBER(tmp.substring(l + 2, tmp.length())))
			    return false;
			m_NoOfVarODim = (int)ParseNumber(
			    tmp.substring(l + 2, tmp.length()));
			m_MaximumODim = new int[m_NoOfVarODim];
		    }
		    if(k == 2) {
			if(!MAXIMUM_ODIM(tmp.substring(0, l + 1)))
			    return false;
			if(!actual_dim(tmp.substring(l + 2, tmp.length())))
			    return false;
			String dim =
			    tmp.substring(l + 2, tmp.length());
			int a, b, c;
			for(a = 1, b = 0, c = 0; a < dim.length() - 1 &&
			    c < m_NoOfVarODim; a++)
			{
			    if(dim.charAt(a) != ' ') {
				if(b == 0)
				    b = a;
			    } else {
				if(b != 0) {
				    m_MaximumODim[c] = (int)ParseNumber(
					dim.substring(b, a));
				    m_OutputPatternStreamLength *=
					m_MaximumODim[c];
				    b = 0;
				    c++;
				}
			    }
			}
			m_OutputStreamLength = m_NoOfPattern *
			    m_OutputPatternStreamLength;
		    } else {
			j = i;
			continue;
		    }
		    if(i == s.length() - 1)
			return true;
		    else
			return false;
		}
	    }
	    return false;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	} catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Checks a header prefix line by line and sets the count fields through the section readers.
     * check is the state. The leading characters, as many as "SNNS result file", go to
     * VERSION_HEADER; the second line goes to GENERATED_AT; the third gives m_NoOfPattern; then
     * comes the input-unit line. Later states take the optional output-unit, dimension,
     * start-pattern, end-pattern and teaching-output lines. A section may begin with a comment
     * line, so l holds where it began and a later line reads again from l.
     */
    private boolean header(String t) throws NullPointerException
    {
	if(t == null || t.length() == 0)
	    throw new NullPointerException("***header: parameter " +
		" t.length() == 0 || t == null : \n" + toString());

	try {
	    if(t.charAt(t.length() - 1) != '\n')
		return false;
	    int check = 0;
	    // The added space lets the last newline of t pass the i < s.length() - 1 test below, so
	    // the final line is processed. It also makes i + 2 == s.length() mean that the current
	    // newline is the last character of t.
	    String s = t + " ";
	    boolean O_HEAD = false;
	    boolean PROCESS_FLAG = false;
	    int j = 0, l = 0;
	    for(int i = 0; i < s.length(); i++) {
		// At this index the leading characters of the first line are complete; j then skips the
		// one character after them.
		if(i == "SNNS result file".length()) {
		    String tmp = s.substring(j, i);
		    if(!VERSION_HEADER(tmp))
			return false;
		    check++;
		    j = i + 1;
		}
		if(s.charAt(i) == '\n' && i < s.length() - 1)
		{
		    String tmp;
		    if(check == 1) {
			tmp = s.substring(j, i);
		    }
		    if(check == 2) {
			tmp = s.substring(j, i + 1);
			if(!GENERATED_AT(tmp))
			    return false;
		    }
		    if(check == 3) {
			tmp = s.substring(j, i);
			for(int k = 0; k < tmp.length(); k++)
			    if(tmp.charAt(k) == ':')
			    {
				if(!NO_OF_PATTERN(tmp.substring(0, k + 1)))
				    return false;
				if((k + 2) < tmp.length())
				{
				    if(!NUMBER(tmp.substring(
					k + 2, tmp.length())))
					return false;
				    m_NoOfPattern = (int)ParseNumber(
					tmp.substring(k + 2, tmp.length()));
				    break;
				} else
				    return false;
			    }
		    }
		    // Input-unit line. Without a comment it is read at once, and the check++ here plus the
		    // loop's final check++ skips state 5. With a comment, state 5 reads the comment and
		    // this line together from l.
		    if(check == 4 || check == 5)
			if(check == 4) {
			    PROCESS_FLAG = true;
			    tmp = s.substring(j, i + 1);
			    if(tmp.charAt(0) != '#') {
				if(!i_head(tmp))
				    return false;
				check++;
				PROCESS_FLAG = false;
			    } else
				l = j;
			} else {
			    tmp = s.substring(l, i + 1);
			    if(!i_head(tmp))
				return false;
			    PROCESS_FLAG = false;
			}
		    // States 6 to 8 accept an output-unit or start-pattern line, jumping to 9, with O_HEAD
		    // recording an output line. Otherwise they take a two-line variable-input section read
		    // from l at state 7, or at state 8 when a comment came first.
		    if(check == 6 || check == 7 || check == 8)
			if(check == 6) {
			    PROCESS_FLAG = true;
			    tmp = s.substring(j, i + 1);
			    l = j;
			    if(tmp.charAt(0) != '#') {
				if(o_head(tmp)) {
				    PROCESS_FLAG = false;
				    check += 2;
				    O_HEAD = true;
				} else if(start_pattern(tmp)) {
				    PROCESS_FLAG = false;
				    check += 2;
				}
			    }
			} else if(check == 7) {
			    tmp = s.substring(l, i + 1);
			    if(tmp.charAt(0) == '#') {
				if(o_head(tmp)) {
				    PROCESS_FLAG = false;
				    check++;
				    O_HEAD = true;
				} else if(start_pattern(tmp)) {
				    PROCESS_FLAG = false;
				    check++;
				}
			    } else {
				if(!vi_head(tmp))
				    return false;
				check++;
				PROCESS_FLAG = false;
			    }
			} else {
			    tmp = s.substring(l, i + 1);
			    if(!vi_head(tmp))
				return false;
			    PROCESS_FLAG = false;
			}
		    // States 9 to 11 take a start- or end-pattern line, or a dimension section read from
		    // l. After an output header, a variable-output section accepted at state 10 must end
		    // the header.
		    if(check == 9 || check == 10 || check == 11)
			if(check == 9) {
			    PROCESS_FLAG = true;
			    tmp = s.substring(j, i + 1);
			    l = j;
			    if(tmp.charAt(0) != '#') {
				if(start_pattern(tmp)) {
				    PROCESS_FLAG = false;
				    check += 2;
				} else if(end_pattern(tmp)) {
				    PROCESS_FLAG = false;
				    check += 2;
				}
			    }
			} else if(check == 10) {
			    tmp = s.substring(l, i + 1);
			    if(tmp.charAt(0) != '#') {
				if(O_HEAD) {
				    if(vo_head(tmp)) {
					check++;
					PROCESS_FLAG = false;
					if(i + 2 == s.length())
					    break;
					return false;
				    } else {
					if(!vi_head(tmp))
					    return false;
					check++;
					PROCESS_FLAG = false;
				    }
				} else {
				    if(!vi_head(tmp))
					return false;
				    check++;
				    PROCESS_FLAG = false;
				}
			    } else {
				if(start_pattern(tmp)) {
				    check++;
				    PROCESS_FLAG = false;
				} else if(end_pattern(tmp)) {
				    check++;
				    PROCESS_FLAG = false;
				}
			    }
			} else {
			    tmp = s.substring(l, i + 1);
			    if(O_HEAD) {
				if(!vo_head(tmp)) {
				    if(!vi_head(tmp))
					return false;
				    PROCESS_FLAG = false;
				} else
				    PROCESS_FLAG = false;
			    } else {
				if(!vi_head(tmp))
				    return false;
				PROCESS_FLAG = false;
			    }
			}
		    // States 12 to 14 take a start- or end-pattern line, a teaching-output line that must
		    // be the last one, or, after an output header, a variable-output section. Without an
		    // output header, anything else is rejected at state 12.
		    if(check == 12 || check == 13 || check == 14)
			if(check == 12) {
			    PROCESS_FLAG = true;
			    tmp = s.substring(j, i + 1);
			    l = j;
			    if(start_pattern(tmp)) {
				PROCESS_FLAG = false;
				check += 2;
			    } else if(end_pattern(tmp)) {
				PROCESS_FLAG = false;
				check += 2;
			    } else if(TEACHING_OUTPUT_INCLUDED(
				s.substring(j, i)))
			    {
				m_TeachingOutputIncluded = true;
				PROCESS_FLAG = false;
				check += 2;
				if(i + 2 == s.length())
				    break;
				return false;
			    } else if(O_HEAD) {
				;
			    } else
				return false;
			} else if(check == 13) {
			    tmp = s.substring(l, i + 1);
			    if(tmp.charAt(0) != '#') {
				if(!vo_head(tmp))
				    return false;
				PROCESS_FLAG = false;
				check++;
			    } else {
				if(start_pattern(tmp)) {
				    PROCESS_FLAG = false;
				    check++;
				} else if(end_pattern(tmp)) {
				    PROCESS_FLAG = false;
				    check++;
				} else if(O_HEAD) {
				    ;
				} else
				    return false;
			    }
			} else {
			    tmp = s.substring(l, i + 1);
			    if(!vo_head(tmp))
				return false;
			    PROCESS_FLAG = false;
			}
		    // States 15 and 16 want a start-pattern line, with or without a leading comment;
		    // states 17 and 18 do the same for the end-pattern line. A teaching-output line in
		    // either place must be the last line of t.
		    if(check == 15 || check == 16)
			if(check == 15) {
			    PROCESS_FLAG = true;
			    tmp = s.substring(j, i + 1);
			    l = j;
			    if(tmp.charAt(0) != '#') {
				if(!start_pattern(tmp)) {
				    if(!TEACHING_OUTPUT_INCLUDED(
					s.substring(j, i)))
				    {
					return false;
				    } else {
					m_TeachingOutputIncluded = true;
					check++;
					if(i + 2 == s.length())
					    return true;
					return false;
				    }
				} else {
				    PROCESS_FLAG = false;
				    check++;
				}
			    }
			} else {
			    tmp = s.substring(l, i + 1);
			    if(!start_pattern(tmp))
				return false;
			    PROCESS_FLAG = false;
			}
		    if(check == 17 || check == 18)
			if(check == 17) {
			    PROCESS_FLAG = true;
			    tmp = s.substring(j, i + 1);
			    l = j;
			    if(tmp.charAt(0) != '#') {
				if(!end_pattern(tmp)) {
				    if(!TEACHING_OUTPUT_INCLUDED(
					s.substring(j, i)))
				    {
					return false;
				    } else {
					m_TeachingOutputIncluded = true;
					check++;
					if(i + 2 == s.length())
					    return true;
					return false;
				    }
				} else {
				    PROCESS_FLAG = false;
				    check++;
				}
			    }
			} else {
			    tmp = s.substring(l, i + 1);
			    if(!end_pattern(tmp))
				return false;
			    PROCESS_FLAG = false;
			}
		    // State 19 accepts only a teaching-output line, and only as the last line.
		    if(check == 19) {
			tmp = s.substring(j, i);
			if(!TEACHING_OUTPUT_INCLUDED(tmp))
			    return false;
			m_TeachingOutputIncluded = true;
			if(i + 2 == s.length())
			    return true;
			return false;
		    }
		    check++;
		    j = i + 1;
		}
	    }
	    // Fewer than five states means the input-unit line never started. A set PROCESS_FLAG means
	    // a section began but never completed. Either rejects the prefix.
	    if(check < 5)
		return false;
	    if(PROCESS_FLAG)
		return false;
	    return true;
	} catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }

    /**
     * Entry point. Runs header on prefixes of the cleaned text, from the longest (up to 18 lines)
     * down to 4 lines, keeps the first that passes and parses everything after it with
     * pattern_list. Each header attempt writes the fields it parses.
     */
    protected boolean pattern_file(String s) throws NullPointerException {
	if(s == null || s.length() == 0) {
	    throw new NullPointerException(
		"***RemoveEmtyLines: parameter " +
		" t.length() == 0 || t == null : \n" + toString());
	}

	try {
	    int max_header = 18;
	    int min_header = 4;
	    int NL_index[] = new int[max_header];
	    // Empty lines are removed first, so the line counts below refer to non-empty lines; a null
	    // result is caught as NullPointerException.
	    String tmp = new String(RemoveEmptyLines(s));
	    int i = 0; int j = 0;
	    // NL_index[j] is the offset just past the (j+1)th newline, so substring(0, NL_index[i]) is
	    // the first i + 1 lines; only the first 18 newlines are recorded.
	    while(j < max_header && i < tmp.length()) {
		if(tmp.charAt(i) == '\n') {
		    NL_index[j] = i + 1;
		    j++;
		}
		i++;
	    }
	    int k = j;

	    if(k < min_header)
		return false;
	    System.out.println("Validating header...");
	    j = 0;
	    // Tries i from k - 1 down to 3, that is, prefixes of k lines down to 4, and stops at the
	    // first accepted one. j = 0 can still mean "none" because an accepted i is at least 3.
	    for(i = k - 1; i >= min_header - 1 && j == 0; i--) {
		if(header(tmp.substring(0, NL_index[i])))
		    j = i;
	    }

	    if(j == 0)
		return false;
	    System.out.println("Validating pattern_list...");
	    if(pattern_list(tmp.substring(NL_index[i + 1], tmp.length()))) {
		return true;
	    }
	    return false;
	} catch(ArrayIndexOutOfBoundsException e0) {
	    // An ArrayIndexOutOfBoundsException from a data row with more tokens than its array row
	    // holds passes through pattern and pattern_list and ends here as false.
	    System.out.println("***ArrayIndexOutOfBoundsException: " +
		e0.toString() + ": " + "\n" + toString());
	}
	catch(StringIndexOutOfBoundsException e1) {
	    System.out.println("***StringIndexOutOfBoundsException: " +
		e1.toString() + ": " + "\n" + toString());
	}
	catch(NullPointerException e2) {
	    System.out.println("***NullPointerException: " +
		e2.toString());
	}
	return false;
    }
}
