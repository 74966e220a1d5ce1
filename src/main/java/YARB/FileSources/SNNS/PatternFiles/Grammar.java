/*
 * Validates an SNNS pattern file held in one string and, while doing so, fills the counts,
 * dimension lists and pattern arrays that ShowParam prints. pattern_file first strips blank lines
 * with RemoveEmptyLines. It then tries header on the longest leading run of lines, then on shorter
 * ones, and hands the rest to pattern_list. header sets m_NoOfPattern before i_head, o_head,
 * vi_head and vo_head derive the per-pattern and total stream lengths from it. pattern_list sizes
 * m_InputData and m_OutputData from those lengths and cuts the data into one chunk per pattern for
 * pattern and pattern_body, which store the numbers and switch between input and output through
 * m_PatternProcess. The token checks such as NUMBER, COMMENT and the label checks are inherited.
 */
package YARB.FileSources.SNNS.PatternFiles;

/**
 * the EBNF Grammar of a configuration files to SNNS software
 */
public class Grammar extends TerminalSymbols {
    

//=================================================================
//		VARIABLE
//=================================================================

    //==== variable GRAMMER values
    /**
     * No of patterns
     */
    protected int m_NoOfPattern = 0;
    /**
     * No of input-units
     */
    protected int m_NoOfInput = 0;
    /**
     * No of output-units
     */
    protected int m_NoOfOutput = 0;
    /**
     * No of variable input dimensions
     */
    protected int m_NoOfVarIDim = 0;
    /**
     * No of variable output dimensions
     */
    protected int m_NoOfVarODim = 0;
    /**
     * Maximum input dimensions
     */
    protected int[] m_MaximumIDim;
    /**
     * Maximum output dimensions
     */
    protected int[] m_MaximumODim;

    /**
     * Total length of one input vector
     */
    protected int m_InputPatternStreamLength = 0;
    /**
     * Total no of input data
     */
    protected int m_InputStreamLength = 0;
    /**
     * Total length of one output vector
     */
    protected int m_OutputPatternStreamLength = 0;
    /**
     * Total no of output data
     */
    protected int m_OutputStreamLength = 0;

    /**
     * For input
     */
    protected int m_CurrentInputPattern = 0;
    /**
     * For output
     */
    protected int m_CurrentOutputPattern = 0;
    /**
     * For input and output
     */
    protected int m_CurrentPatternData = 0;
    /**
     * parsing input or output
     */
    private boolean m_PatternProcess = false;
    /**
     * Contains all input Patterns
     */
    protected float[][] m_InputData;
    /**
     * Contains all output Patterns
     */
    protected float[][] m_OutputData;

//=================================================================
//		METHODS
//=================================================================

    //=================================================================
    protected void ShowParam()
    //===============================================================
    {
        // Prints the header counts, the maximum dimension lists and the four stream lengths, then
        // a sample of the first pattern. The sample reads m_InputData and m_OutputData, which only
        // pattern_list allocates. A zero unit count skips its sample block, and an m_NoOfPattern
        // of 0 prints no sample rows at all.
        System.out.println("Status of pattern file: ");
        System.out.println("No. of patterns: " + String.valueOf(m_NoOfPattern));
        System.out.println("No. of input units:  " + String.valueOf(m_NoOfInput));
        System.out.println("No. of output units: " + String.valueOf(m_NoOfOutput));
        System.out.println("No. of variable input dimensions:  " + String.valueOf(m_NoOfVarIDim));
        System.out.print("Maximum input dimensions:  [ ");
        // Only the first m_NoOfVarIDim entries are printed. When that count is 0 the loop never
        // touches m_MaximumIDim, so a header without a variable input section prints empty
        // brackets.
        for (int i = 0; i < m_NoOfVarIDim; i++) {
            System.out.print(String.valueOf(m_MaximumIDim[i]) + " ");
        }
        System.out.println("]");

        System.out.println("No. of variable output dimensions: " + String.valueOf(m_NoOfVarODim));
        System.out.print("Maximum output dimensions: [ ");
        for (int i = 0; i < m_NoOfVarODim; i++) {
            System.out.print(String.valueOf(m_MaximumODim[i]) + " ");
        }
        System.out.println("]");

        System.out.println("Streamlength of inputpattern:  " + String.valueOf(m_InputPatternStreamLength));
        System.out.println("Streamlength of total input:   " + String.valueOf(m_InputStreamLength));
        System.out.println("Streamlength of outputpattern: " + String.valueOf(m_OutputPatternStreamLength));
        System.out.println("Streamlength of total output:  " + String.valueOf(m_OutputStreamLength));

        // dimProduct is the product of the maximum input dimensions, e.g. [ 2 3 ] gives 6. With no
        // variable input dimensions it stays 1 and no extra breaks are printed. The output sample
        // below uses this same input product.
        int dimProduct = 1;
        for (int i = 0; i < m_NoOfVarIDim; i++) {
            dimProduct *= m_MaximumIDim[i];
        }

        if (m_NoOfInput != 0) {
            System.out.println("Sample of input pattern data: ");
            // The loop runs over all patterns, but the i < 1 test lets only pattern 0 print, and
            // the j < 5 test below limits it to its first five values.
            for (int i = 0; i < m_NoOfPattern; i++) {
                if (i < 1) {
                    System.out.print("Inputpattern " + String.valueOf(i) + " :");

                    for (int j = 0; j < m_InputPatternStreamLength; j++) {
                        if (j < 5) {
                            System.out.print(" " + String.valueOf(m_InputData[i][j]));

                            if (dimProduct > 1) {
                                // j % dimProduct is 0 at j = 0, so a break always follows the
                                // first value. With dimProduct 6 the next break would come at j =
                                // 6, which is past the five-value limit.
                                if (j % dimProduct == 0) {
                                    System.out.print("\n");
                                }
                            }
                        }
                    }
                    System.out.print("\n");
                }
            }
        }
        // Same sampling as the input block, over m_OutputPatternStreamLength and m_OutputData; the
        // break test still uses the input dimension product.
        if (m_NoOfOutput != 0) {
            System.out.println("Sample of output pattern data: ");
            for (int i = 0; i < m_NoOfPattern; i++) {
                if (i < 1) {
                    System.out.print("Outputpattern " + String.valueOf(i) + " :");

                    for (int j = 0; j < m_OutputPatternStreamLength; j++) {
                        if (j < 5) {
                            System.out.print(" " + String.valueOf(m_OutputData[i][j]));

                            if (dimProduct > 1) {
                                if (j % dimProduct == 0) {
                                    System.out.print("\n");
                                }
                            }
                        }
                    }
                    System.out.print("\n");
                }
            }
        }
        return;
    }

    //=================================================================
    private float ParseNumber(String s)
    //===============================================================
    {
        // Tries the float, then the int, then the long parser and returns the first success as a
        // float. If all three reject the text, 0.0f comes back, which cannot be told apart from a
        // real zero. For that reason every caller here checks the text with NUMBER or actual_dim
        // first.
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException nfe) {
            ;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            ;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException nfe) {
            ;
        }
        return 0.0f;
    }
    //=================================================================
    //	Methode zum entfernen de r EOL
    //===============================================================

    /**
     * @exception NullPointerException if the String is null or zero
     */
    private String removeEOL(String s) throws NullPointerException {
        // No fail
        if ((s != null) && (s.length() != 0)) {
            // continuing
            try {
                // Turns line breaks into spaces so that a pattern spread over several lines
                // becomes one space-separated line for pattern_body. A CR or LF becomes a space
                // unless the character before it is already a space; in that case, or at position
                // 0, it is deleted. The test reads the already edited buffer, so a CRLF pair
                // collapses to one space, e.g. "1 2\r\n3\n" becomes "1 2 3 ".
                StringBuffer sb = new StringBuffer(s);
                for (int i = 0; i < sb.length(); i++) {
                    if ((sb.charAt(i) == '\n') || (sb.charAt(i) == '\r')) {
                        if (i > 0) {
                            if (sb.charAt(i - 1) == ' ') {
                                sb.deleteCharAt(i);
                                // Stepping i back makes sure the character that slides into the
                                // deleted slot is still examined.
                                i--;
                            } else {
                                sb.setCharAt(i, ' ');
                            }
                        } else {
                            sb.deleteCharAt(i);
                            i--;
                        }
                    }
                }
                return sb.toString();

            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + "\n" + toString());
                return null;
            }
        } else {
            throw new NullPointerException("***removeEOL: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
    //=================================================================
    //	Methode zum Entfernen von Leere Zeilen
    //===============================================================

    /**
     * @exception NullPointerException if the String is null or zero
     */
    private String RemoveEmptyLines(String s) throws NullPointerException {
        // Drops blank lines after first mapping every CR to LF, so CRLF, CR and LF endings all end
        // up as LF. j counts the characters since the last kept LF, and any LF reached while j is
        // 0 is deleted. For example "a\r\n\nb" becomes "a\n\n\nb" and then "a\nb". Leading breaks
        // vanish too, while a line holding only spaces counts as non-empty and stays.
        if ((s != null) && (s.length() != 0)) {
            // continuing
            try {
                StringBuffer sb = new StringBuffer(s);
                for (int i = 0; i < sb.length(); i++) {
                    if (sb.charAt(i) == '\r') {
                        sb.setCharAt(i, '\n');
                    }
                }
                int j = 0;
                for (int i = 0; i < sb.length(); i++) {
                    if (sb.charAt(i) == '\n') {
                        if (j == 0) {
                            sb.deleteCharAt(i);
                            // Moving i back re-examines the character that shifted into place, so
                            // a run of several empty lines is removed in one pass.
                            i--;
                        } else {
                            j = 0;
                        }
                    } else {
                        j++;
                    }
                }
                return sb.toString();

            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
                return null;
            }
        } else {
            throw new NullPointerException("***RemoveEmtyLines: parameter  t.length() == 0 || t == null : \n\n" + toString());
        }
    }

    //==============================================================

    /**
     * pattern_entry	:	NUMBER ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean pattern_entry(String s) throws NullPointerException {
        // Hands the whole string to the NUMBER check and stores nothing; a null or empty argument
        // throws instead of returning false.
        if ((s != null) && (s.length() != 0)) {
            try {
                return NUMBER(s);
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***pattern_entry: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
    //=================================================================

    /**
     * pattern_body	:	pattern_entry ' ' {pattern_body} ; <BR>
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean pattern_body(String s) throws NullPointerException {
        // Reads one pattern line already flattened by removeEOL and writes each number into column
        // m_CurrentPatternData of the current row. That row is in m_InputData or m_OutputData,
        // depending on m_PatternProcess. The method returns false when a token fails NUMBER or
        // when the line has no token at all.
        if ((s != null) && (s.length() != 0)) {
            try {
                int i, j;
                // The token scan needs a space after the last number. For "1 2" the scan would
                // reach '2' at the last index and take the empty substring (2, 2) as its token.
                if (s.charAt(s.length() - 1) != ' ') {
                    return false;
                }
                // The column restarts for every line, while the row index moves only after the
                // whole line is accepted. A rejected line's partial writes are therefore
                // overwritten when the same row is parsed again.
                m_CurrentPatternData = 0;
                // after an entry i stays on the following space, which the else branch skips
                for (i = 0, j = -1; i < s.length(); ) {
                    if (s.charAt(i) != ' ') {
                        j = i;
                        // The i < length - 1 bound stops on the final character, which the check
                        // above guarantees is a space, so substring(j, i) is always the whole
                        // token.
                        while ((s.charAt(i) != ' ') && (i < (s.length() - 1))) {
                            i++;
                        }
                        if (!NUMBER(s.substring(j, i))) {
                            return false;
                        } else {
                            // When both unit counts are nonzero, exactly one of these two branches
                            // runs per token, chosen by m_PatternProcess. When only one side
                            // exists, its branch runs whatever the flag holds. With both counts at
                            // 0 the token is checked but stored nowhere.
                            if ((m_NoOfInput != 0) && ((m_NoOfOutput == 0) || (!m_PatternProcess))) {
                                m_InputData[m_CurrentInputPattern][m_CurrentPatternData] = ParseNumber(s.substring(j, i));
                                m_CurrentPatternData++;
                            }
                            if ((m_NoOfOutput != 0) && ((m_NoOfInput == 0) || (m_PatternProcess))) {
                                m_OutputData[m_CurrentOutputPattern][m_CurrentPatternData] = ParseNumber(s.substring(j, i));
                                m_CurrentPatternData++;
                            }
                        }
                    } else {
                        i++;
                    }
                }
                // j is still -1 only when the line held nothing but spaces.
                if (j == -1) {
                    return false;
                } else {
                    // After an input line the next line is read as output if outputs exist, and
                    // after an output line reading returns to input if inputs exist. With 2 inputs
                    // and 1 output, lines go input 0, output 0, input 1, output 1. With one side
                    // only, the flag never changes and only that side's row grows.
                    if (!m_PatternProcess) {
                        if (m_NoOfOutput != 0) {
                            m_PatternProcess = true;
                        }
                        m_CurrentInputPattern++;
                    } else {
                        m_CurrentOutputPattern++;
                        if (m_NoOfInput != 0) {
                            m_PatternProcess = false;
                        }
                    }
                    return true;
                }
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***pattern_body: parameter  s.length() == 0 || s == null");
        }
    }
    //=================================================================

    /**
     * dim_entry		:	INT ;
     * <BR>
     */
    private boolean dim_entry(char c) {
        // Judges a single character, so actual_dim_rest calls it once per character rather than
        // once per number.
        return INT(c);
    }
    //=================================================================

    /**
     * actual_dim_rest	:	dim_entry {' ' NL] dim_entry} ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean actual_dim_rest(String s) throws NullPointerException {
        // Accepts text made only of characters that dim_entry accepts plus spaces, with no space
        // at either end. "2 3" and "12 4" pass, "2 3 " fails on its last character and "2,3" fails
        // on the comma. Runs of several spaces inside the text are not rejected.
        if ((s != null) && (s.length() != 0)) {
            try {
                int i;
                int num_cnt = 0; // dimension counter

                for (i = 0; i < s.length(); i++) {
                    if (!dim_entry(s.charAt(i))) {
                        if (s.charAt(i) != ' ') {
                            return false;
                        } else {
                            if ((i == 0) || (i == (s.length() - 1))) {
                                return false;
                            }
                        }
                    } else {
                        num_cnt++;
                    }
                }
                return true;
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***actual_dim_rest: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
    //=================================================================

    /**
     * actual_dim		:	L_BRACKET ' ' [] actual_dim_rest ' ' R_BRACKET ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or shorter than 3
     */
    private boolean actual_dim(String s) throws NullPointerException {
        // Checks bracket text such as "[ 2 3 ]": a bracket character at each end, one space just
        // inside each bracket, and actual_dim_rest on what lies between, here "2 3". The only
        // three-character form accepted is "[ ]". Text shorter than three characters throws
        // instead of returning false.
        if ((s != null) && (s.length() >= 3)) {
            try {
                if (s.length() == 3) // empty brackets
                {
                    if (s.compareTo("[ ]") == 0) {
                        return true;
                    }
                    return false;
                } else if (L_BRACKET(s.charAt(0)) && R_BRACKET(s.charAt(s.length() - 1))) {
                    if ((s.charAt(1) == ' ') && (s.charAt(s.length() - 2) == ' ')) {
                        // For "[  ]" the inner substring is empty, so actual_dim_rest throws a
                        // NullPointerException that the catch below turns into false.
                        if (!actual_dim_rest(s.substring(2, s.length() - 2))) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***actual_dim: parameter  s.length() < 3 || s == null : \n" + toString());
        }
    }
    //=================================================================

    /**
     * pattern_start	:	EOF | {COMMENT NL} actual_dim NL ;
     * <BR>
     */
    private boolean pattern_start(String s) {
        // Accepts the lines that may come before a pattern, each ending in LF: empty text, one
        // COMMENT line, one bracketed dimension line, or a COMMENT line followed by a dimension
        // line. j holds 0 until a comment matches and then that comment's LF index, so the
        // dimension line is read from j + 1. Any further line, or a first line that is neither a
        // comment nor the last line, gives false.
        try {
            int i, j;
            if (s.length() == 0) {
                return true;
            }
            if (s.charAt(s.length() - 1) != '\n') {
                return false;
            }
            for (i = 0, j = 0; i < s.length(); i++) {
                if (s.charAt(i) == '\n') {
                    if (j == 0) {
                        if (COMMENT(s.substring(j, i + 1))) {
                            j = i;
                        } else if (i == (s.length() - 1)) {
                            String t = s.substring(j, i);

                            // The '[' test keeps a short non-bracket line away from actual_dim,
                            // which throws below three characters. An empty line makes charAt(0)
                            // throw, which the catch turns into false.
                            if (t.charAt(0) != '[') {
                                return false;
                            }
                            if (!actual_dim(t)) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else if (i == (s.length() - 1)) {
                        // After a comment, the dimension line runs from just past the comment's LF
                        // up to the final LF.
                        String t = s.substring(j + 1, i);

                        if (t.charAt(0) != '[') {
                            return false;
                        }

                        if (!actual_dim(t)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            }
            return true;
        } catch (StringIndexOutOfBoundsException e) {
            System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                    + "\n" + toString());
        } catch (NullPointerException e) {
            System.out.println("***NullPointerException: " + e.toString());
        }
        return false;
    }
    //=================================================================

    /**
     * pattern	:	{pattern_start} pattern_body NL {pattern_start} ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean pattern(String s) throws NullPointerException {
        // Validates one chunk cut out by pattern_list, which may start with up to two
        // pattern_start lines. The whole chunk is tried as a body first. If that fails, the first
        // one and the first two lines are each tested as a pattern_start prefix. At the second LF
        // the body is taken from after the last prefix that matched. A one-line chunk whose body
        // fails returns false.
        if ((s != null) && (s.length() != 0)) {
            try {
                int psl1 = 0, psl2 = 0, ps = 0;

                if (s.charAt(s.length() - 1) != '\n') {
                    return false;
                }

                if (pattern_body(removeEOL(s))) {
                    return true;
                } else {
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == '\n') {
                            ps++;
                            // psl1 and psl2 hold LF positions, with 0 standing for no match.
                            if (pattern_start(s.substring(0, i + 1))) {
                                if (psl1 == 0) {
                                    psl1 = i;
                                } else {
                                    psl2 = i;
                                }
                            }
                            // Only the first two line ends are considered, since pattern_start
                            // accepts at most a comment line followed by a dimension line.
                            if (ps == 2) {
                                if (psl1 > 0) {
                                    if (psl2 > 0) {
                                        // If the chunk is nothing but prefix lines, the remaining
                                        // text is empty and removeEOL throws a
                                        // NullPointerException that the catch below turns into
                                        // false.
                                        String tmp = removeEOL(s.substring(psl2 + 1, s.length()));
                                        if (pattern_body(tmp)) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        String tmp = removeEOL(s.substring(psl1 + 1, s.length()));
                                        if (pattern_body(tmp)) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                } else {
                                    // With no matching prefix the whole chunk is tried as a body
                                    // again. pattern_body restarts its column at 0 and moves its
                                    // row only on success, so this retry writes to the same row.
                                    if (pattern_body(removeEOL(s))) {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***pattern: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
//=================================================================

    /**
     * pattern_list	:	pattern {pattern} EOF ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    public boolean pattern_list(String s) throws NullPointerException {
        // Walks the data section, sized by the header methods through the unit counts and stream
        // lengths. PBF records how the current chunk opens: 0 starts a new chunk at j = i, 1 a
        // comment line that may be followed by a dimension line, 2 a dimension line, -1 data at
        // once. The next round counts entries up to the length expected for the current side. It
        // then extends to that line's LF and passes the chunk from j to pattern.
        if ((s != null) && (s.length() != 0)) {
            try {
                int CurrentPattern = 0;
                int PBF = 0; // 0 : init /  1 : comment found / 2 : actual dimension found / -1 : pattern start found
                int i, j;
                // every entry takes at least one digit and one separator, so the data cannot exceed the text
                if ((m_NoOfPattern < 0) || (m_InputPatternStreamLength < 0) || (m_OutputPatternStreamLength < 0)) {
                    return false;
                }
                // The products are formed in long so that a large pattern count times a large
                // stream length cannot wrap around. For example, 10 patterns with 4 inputs and 2
                // outputs need 60 entries, so data shorter than 60 characters is rejected before
                // anything is allocated.
                long entries = 0;
                if (m_NoOfInput != 0) {
                    entries += (long) m_NoOfPattern * m_InputPatternStreamLength;
                }
                if (m_NoOfOutput != 0) {
                    entries += (long) m_NoOfPattern * m_OutputPatternStreamLength;
                }
                if (entries > s.length()) {
                    return false;
                }
                //==> Alloc of memory
                if (m_NoOfInput != 0) {
                    m_InputData = new float[m_NoOfPattern][m_InputPatternStreamLength];
                    m_PatternProcess = false;
                } else {
                    m_PatternProcess = true;
                }
                if (m_NoOfOutput != 0) {
                    m_OutputData = new float[m_NoOfPattern][m_OutputPatternStreamLength];
                }
                // i only advances past a pattern; after a comment or dimension line it stays on the NL
                for (i = 0, j = 0; i < s.length(); ) {
                    if (PBF == 0) {
                        j = i;
                        // A comment line may be followed directly by one dimension line, which is
                        // skipped as part of the same chunk. A second comment line would instead
                        // go into the counting round, where its spaces count as entry separators.
                        if (s.charAt(i) == '#') {
                            PBF = 1;
                            while ((i < s.length()) && (s.charAt(i) != '\n')) {
                                i++;
                            } // Search for NL
                            if (i == s.length()) {
                                return false;
                            } else if (s.charAt(i + 1) == '[') {
                                i++;
                                while ((i < s.length()) && (s.charAt(i) != '\n')) {
                                    i++;
                                } // Search for NL of actual dimension
                                if (i == s.length()) {
                                    return false;
                                }
                            }
                        } else if (s.charAt(i) == '[') {
                            PBF = 2;
                            while ((i < s.length()) && (s.charAt(i) != '\n')) {
                                i++;
                            } // Search for NL
                            if (i == s.length()) {
                                return false;
                            }
                        } else {
                            // The data starts right here, so i stays on its first character and
                            // the counting round does no skip.
                            PBF = -1;
                        }
                    } else {
                        if (m_PatternProcess) {
                            // CurrentPattern is the number of entries in one pattern on the side
                            // m_PatternProcess names; pattern_body flips that flag after each
                            // chunk, so both read the same side. For example, 4 input units with
                            // maximum dimensions [ 2 3 ] give 24.
                            CurrentPattern = m_OutputPatternStreamLength;
                        } else {
                            CurrentPattern = m_InputPatternStreamLength;
                        }
                        int n = 0;
                        // A comment or dimension line leaves i on its own NL, which ends no entry,
                        // so the count starts on the next line.
                        if (PBF > 0) {
                            i++;
                        }
                        // Each space ends an entry, and so does a LF that does not follow a space.
                        // This matches removeEOL, which turns such a LF into a space and drops one
                        // after a space. For 3 entries and "1 2\n3\n", the count reaches 3 at the
                        // second LF and the loop increment leaves i one past it.
                        for (; ((i < s.length()) && (n < CurrentPattern)); i++) {
                            if (s.charAt(i) == ' ') {
                                n++;
                            } else if (s.charAt(i) == '\n' && !(s.charAt(i - 1) == ' ')) {
                                n++;
                            }
                        }
                        // Fewer entries than expected before the end of the text means the data
                        // ran out in the middle of a pattern.
                        if (n < CurrentPattern) {
                            return false;
                        }
                        if (i == s.length()) {
                            i--; // last char was a LF and not a SP
                        }
                        // If i is not on a LF, it sits just after the separator that closed the
                        // last entry. A space stays put, and any other character steps back onto
                        // that separator; the scan then runs to the next LF so the rest of the
                        // line joins the chunk. For "1 2\n3\n4 5\n", i lands on '4', steps back
                        // onto the LF, and the scan stops at once.
                        if (s.charAt(i) != '\n') {
                            if (s.charAt(i) == ' ') {
                                ;
                            } else {
                                i--;
                            }
                            while ((i < s.length()) && (s.charAt(i) != '\n')) {
                                i++;
                            } // Search for NL
                            // Reaching the end of the text is accepted only if the character
                            // before it is a LF, so the last data line must end in a break.
                            if (i == s.length()) {
                                if (s.charAt(i - 1) != '\n') {
                                    return false;
                                }
                            } else if (s.charAt(i) != '\n') {
                                return false;
                            }
                        }
                        // The chunk runs from j, where any comment or dimension line began,
                        // through the LF, so pattern sees the prefix lines and the data together.
                        if (!pattern(s.substring(j, i + 1))) {
                            return false;
                        }
                        // Stepping past the LF lets the next round open a fresh chunk on the
                        // following line.
                        PBF = 0;
                        i++;
                    }
                }
                return true;
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***pattern_list: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
    //=================================================================

    /**
     * i_head	:	#COMMENT NL {\"No. of input units: \" INT} ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean i_head(String s) throws NullPointerException {
        // Reads the input unit count, optionally after one line that starts with '#' and must pass
        // COMMENT. At the first ':' it checks the label up to and including the colon. It then
        // skips the colon and one more character and reads the rest of the line, without its LF,
        // as the number: for a label followed by ": 4\n", num is "4".
        if ((s != null) && (s.length() != 0)) {
            try {
                if (s.charAt(s.length() - 1) != '\n') {
                    return false;
                }
                // COMMENT NL
                int j = 0;

                for (int i = 0; i < s.length(); i++) {
                    if ((s.charAt(0) == '#') && (s.charAt(i) == '\n') && (j == 0)) {
                        j = i;
                        if (!COMMENT(s.substring(0, i + 1))) {
                            return false;
                        }
                    }
                    if (s.charAt(i) == ':') {
                        // A colon just before the final LF leaves no room for a number, so the
                        // line is rejected here instead of an empty string being passed on.
                        if (i == (s.length() - 2)) {
                            return false;
                        }
                        // After a comment, j points at the comment's LF, so adding one moves it to
                        // the label line; without a comment j stays 0.
                        if (j != 0) {
                            j++;
                        }
                        if (!NO_OF_INPUT(s.substring(j, i + 1))) {
                            return false;
                        }
                        String num = s.substring(i + 2, s.length() - 1);
                        if (!NUMBER(num)) {
                            return false;
                        }
                        // The cast drops any fraction, e.g. "4.7" gives 4. The totals below
                        // multiply by m_NoOfPattern, which header parses before calling this, so 4
                        // inputs and 10 patterns give an m_InputStreamLength of 40.
                        m_NoOfInput = (int) ParseNumber(num);
                        m_InputPatternStreamLength = m_NoOfInput;
                        m_InputStreamLength = m_InputPatternStreamLength * m_NoOfPattern;
                        return true;
                    }
                }
                return false;
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***i_head: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
    //=================================================================

    /**
     * o_head	:	#COMMENT NL {\"No. of output units: \" INT} ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean o_head(String s) throws NullPointerException {
        // Same layout as i_head for the output unit count. It sets m_OutputPatternStreamLength to
        // the count and m_OutputStreamLength to that count times m_NoOfPattern, which header must
        // already have set.
        if ((s != null) && (s.length() != 0)) {
            try {
                if (s.charAt(s.length() - 1) != '\n') {
                    return false;
                }
                // COMMENT NL
                int j = 0;

                for (int i = 0; i < s.length(); i++) {
                    if ((s.charAt(0) == '#') && (s.charAt(i) == '\n') && (j == 0)) {
                        j = i;
                        if (!COMMENT(s.substring(0, i + 1))) {
                            return false;
                        }
                    }
                    if (s.charAt(i) == ':') {
                        if (i == (s.length() - 2)) {
                            return false;
                        }
                        if (j != 0) {
                            j++;
                        }
                        if (!NO_OF_OUTPUT(s.substring(j, i + 1))) {
                            return false;
                        }
                        if (!NUMBER(s.substring(i + 2, s.length() - 1))) {
                            return false;
                        }
                        m_NoOfOutput = (int) ParseNumber(s.substring(i + 2, s.length() - 1));
                        m_OutputPatternStreamLength = m_NoOfOutput;
                        m_OutputStreamLength = m_OutputPatternStreamLength * m_NoOfPattern;
                        return true;
                    }
                }
                return false;
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***o_head: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
    //=================================================================

    /**
     * vi_head	:	#COMMENT NL {\"No. of variable input dimensions: \" INT NL \"Maximum input dimensions: \" actual_dimension NL} ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean vi_head(String s) throws NullPointerException {
        // Reads the two-line variable input section, optionally after a '#' comment line. The
        // first line gives m_NoOfVarIDim and the second a bracketed list of maximum sizes. Each
        // line is cut at its first ':', and its value starts two characters later. The sizes are
        // multiplied into m_InputPatternStreamLength, which must already hold m_NoOfInput from
        // i_head, and the total input length is then recomputed.
        if ((s != null) && (s.length() != 0)) {
            try {
                if (s.charAt(s.length() - 1) != '\n') {
                    return false;
                }
                String tmp = "";
                int k = 0, l = 0, j = 0;
                // COMMENT NL
                for (int i = 0; i < s.length(); i++) {
                    if ((s.charAt(0) == '#') && (s.charAt(i) == '\n') && (j == 0)) {
                        j = i;
                        if (!COMMENT(s.substring(0, i + 1))) {
                            return false;
                        }
                    } else if (s.charAt(i) == '\n') {
                        if (j != 0) {
                            j++;
                        }
                        k++;
                        tmp = s.substring(j, i);
                        for (l = 0; l < tmp.length(); l++) // EOL
                        {
                            if (tmp.charAt(l) == ':') {
                                break;
                            }
                        }
                        // A line without ':' is rejected, and so is one whose colon is its last
                        // character.
                        if (!(l != tmp.length())) {
                            return false;
                        }
                        if (tmp.charAt(tmp.length() - 1) == ':') {
                            return false;
                        }
                        if (k == 1) {
                            if (!NO_OF_VAR_IDIM(tmp.substring(0, l + 1))) {
                                return false;
                            }
                            if (!NUMBER(tmp.substring(l + 2, tmp.length()))) {
                                return false;
                            }
                            m_NoOfVarIDim = (int) ParseNumber(tmp.substring(l + 2, tmp.length()));
                            // The count must lie between 0 and the section's length before it
                            // sizes m_MaximumIDim, so a negative or very large number never
                            // reaches the allocation.
                            if ((m_NoOfVarIDim < 0) || (m_NoOfVarIDim > s.length())) {
                                return false;
                            }
                            //==> Alloc Memory
                            m_MaximumIDim = new int[m_NoOfVarIDim];
                        }
                        if (k == 2) {
                            if (!MAXIMUM_IDIM(tmp.substring(0, l + 1))) {
                                return false;
                            }
                            if (!actual_dim(tmp.substring(l + 2, tmp.length()))) {
                                return false;
                            }
                            //Get Dimensions
                            String dim = tmp.substring(l + 2, tmp.length());
                            int start = 0;
                            int dimIndex = 0;

                            // Walks the bracket text between its first and last characters. start
                            // marks where the current number began; 0 can mean none because
                            // position 0 holds '['. Each space after a number closes it. For "[ 2
                            // 3 ]" with 4 inputs, 2 and 3 are stored and the input length goes
                            // from 4 to 8 to 24; the space before ']' closes the 3. Numbers beyond
                            // m_NoOfVarIDim are ignored, and missing ones leave their slots at 0.
                            for (int pos = 1; pos < (dim.length() - 1) && dimIndex < m_NoOfVarIDim; pos++) {
                                if (dim.charAt(pos) != ' ') {
                                    if (start == 0) {
                                        start = pos;
                                    }
                                } else {
                                    if (start != 0) {
                                        m_MaximumIDim[dimIndex] = (int) ParseNumber(dim.substring(start, pos));
                                        m_InputPatternStreamLength *= m_MaximumIDim[dimIndex];
                                        start = 0;
                                        dimIndex++;
                                    }
                                }
                            }
                            m_InputStreamLength = m_NoOfPattern * m_InputPatternStreamLength;

                            // The second line must end at the section's final LF; any further text
                            // makes the section invalid.
                            if (i != (s.length() - 1)) {
                                return false;
                            }
                            return true;
                        }
                        j = i;
                    }
                }
                return false;
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***vi_head: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
    //=================================================================

    /**
     * vo_head	:	#COMMENT NL {\"No. of variable output dimensions: \" INT NL \"Maximum output dimensions: \" actual_dimension NL} ;
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean vo_head(String s) throws NullPointerException {
        // Output counterpart of vi_head. It fills m_NoOfVarODim and m_MaximumODim and multiplies
        // the sizes into m_OutputPatternStreamLength, which must already hold m_NoOfOutput from
        // o_head, then recomputes m_OutputStreamLength. The same line cutting, count bound and end
        // check apply.
        if ((s != null) && (s.length() != 0)) {
            try {
                int i;
                if (s.charAt(s.length() - 1) != '\n') {
                    return false;
                }
                int l = 0;
                int k = 0, j = 0;
                // COMMENT NL
                for (i = 0; i < s.length(); i++) {
                    if ((s.charAt(0) == '#') && (s.charAt(i) == '\n') && (j == 0)) {
                        j = i;
                        if (!COMMENT(s.substring(0, i + 1))) {
                            return false;
                        }
                    } else if (s.charAt(i) == '\n') {
                        if (j != 0) {
                            j++;
                        }
                        k++;
                        String tmp = s.substring(j, i);
                        for (l = 0; l < tmp.length(); l++) // EOL
                        {
                            if (tmp.charAt(l) == ':') {
                                break;
                            }
                        }
                        if (!(l != tmp.length())) {
                            return false;
                        }
                        if (tmp.charAt(tmp.length() - 1) == ':') {
                            return false;
                        }
                        if (k == 1) {
                            if (!NO_OF_VAR_ODIM(tmp.substring(0, l + 1))) {
                                return false;
                            }
                            if (!NUMBER(tmp.substring(l + 2, tmp.length()))) {
                                return false;
                            }
                            m_NoOfVarODim = (int) ParseNumber(tmp.substring(l + 2, tmp.length()));
                            if ((m_NoOfVarODim < 0) || (m_NoOfVarODim > s.length())) {
                                return false;
                            }
                            //==> Alloc Memory
                            m_MaximumODim = new int[m_NoOfVarODim];
                        }
                        if (k == 2) {
                            if (!MAXIMUM_ODIM(tmp.substring(0, l + 1))) {
                                return false;
                            }
                            if (!actual_dim(tmp.substring(l + 2, tmp.length()))) {
                                return false;
                            }
                            //Get dimensions
                            String dim = tmp.substring(l + 2, tmp.length());
                            int start = 0;
                            int dimIndex = 0;

                            // For "[ 2 ]" with 3 output units, m_OutputPatternStreamLength becomes
                            // 6.
                            for (int pos = 1; pos < (dim.length() - 1) && dimIndex < m_NoOfVarODim; pos++) {
                                if (dim.charAt(pos) != ' ') {
                                    if (start == 0) {
                                        start = pos;
                                    }
                                } else {
                                    if (start != 0) {
                                        m_MaximumODim[dimIndex] = (int) ParseNumber(dim.substring(start, pos));
                                        m_OutputPatternStreamLength *= m_MaximumODim[dimIndex];
                                        start = 0;
                                        dimIndex++;
                                    }
                                }
                            }
                            m_OutputStreamLength = m_NoOfPattern * m_OutputPatternStreamLength;
                            if (i != (s.length() - 1)) {
                                return false;
                            }
                            return true;
                        }
                        j = i;
                    }
                }
                return false;
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***vo_head: parameter  s.length() == 0 || s == null : \n" + toString());
        }
    }
    //=================================================================

    /**
     * header	:	VERSION_HEADER NL V_NUMBER NL GENERATED_AT NL NO_OF_PATTERNS NL {i_head|{o_head |{{vi_head|{vi_head vo_head}} | {vo_head vi_head}}} EOF
     * <BR>
     *
     * @exception NullPointerException if the String is null or zero
     */
    private boolean header(String t) throws NullPointerException {
        // Checks the header line by line and fills the counts as it goes. check counts the line
        // ends handled and sets each next line's role: 1 version number, 2 generation line, 3
        // pattern count, 4-5 input section, 6-8 output or variable input section, 9-11 variable
        // input or output section, 12-14 variable output section. A section that may open with a
        // comment keeps its first line in l and sets PROCESS_FLAG until its last line is checked.
        if ((t != null) && (t.length() != 0)) {
            try {
                int i, j, k, l, check = 0;
                if (t.charAt(t.length() - 1) != '\n') {
                    return false;
                }
                // The added space lets the last LF of t pass the i < length - 1 test. It also
                // makes i + 2 == s.length() true exactly when the LF at i is the last character of
                // t, which the variable output branches use to require that nothing follows them.
                String s = t + " ";
                boolean O_HEAD = false, PROCESS_FLAG = false;
                for (i = 0, j = 0, l = 0; i < s.length(); i++) {
                    // The first check runs at a fixed character offset, the length of that
                    // literal, not at a line end. The prefix there goes to VERSION_HEADER and j
                    // skips one more character, so the rest of the first line reaches V_NUMBER at
                    // its LF.
                    if (i == "SNNS pattern definition file".length()) {
                        String tmp = s.substring(j, i);
                        if (!VERSION_HEADER(tmp)) {
                            return false;
                        }
                        check++;
                        j = i + 1;
                    }
                    if ((s.charAt(i) == '\n') && (i < (s.length() - 1))) {
                        if (check == 1) {
                            String tmp = s.substring(j, i);
                            if (!V_NUMBER(tmp)) {
                                return false;
                            }
                        }
                        if (check == 2) {
                            String tmp = s.substring(j, i + 1);
                            if (!GENERATED_AT(tmp)) {
                                return false;
                            }
                        }
                        if (check == 3) {
                            String tmp = s.substring(j, i);

                            for (k = 0; k < tmp.length(); k++) {
                                if (tmp.charAt(k) == ':') {
                                    // The label is checked up to and including ':', and the
                                    // pattern count is read from two characters after it.
                                    if (!NO_OF_PATTERN(tmp.substring(0, k + 1))) {
                                        return false;
                                    }
                                    // k + 2 must fall inside the line, or the substring below
                                    // would be empty or out of range.
                                    if ((k + 2) >= tmp.length()) {
                                        return false;
                                    }
                                    if (!NUMBER(tmp.substring(k + 2, tmp.length()))) {
                                        return false;
                                    }
                                    // m_NoOfPattern is set before any section method runs because
                                    // i_head through vo_head multiply it into the total stream
                                    // lengths.
                                    m_NoOfPattern = (int) ParseNumber(tmp.substring(k + 2, tmp.length()));
                                    break;
                                }
                            }
                        }
                        if (check == 4 || check == 5) {
                            if (check == 4) {
                                PROCESS_FLAG = true;

                                String tmp = s.substring(j, i + 1);
                                // Without a comment, this line is the input section, and check is
                                // raised one extra time so the next line starts the output part at
                                // 6. With a comment, l keeps the comment's start and the pair is
                                // checked at check 5.
                                if (!(tmp.charAt(0) == '#')) {
                                    if (!i_head(tmp)) {
                                        return false;
                                    }
                                    PROCESS_FLAG = false;
                                    check++;
                                } else {
                                    l = j;
                                }
                            } else {
                                // Second line of a commented input section: the comment from l and
                                // this line go to i_head together.
                                String tmp = s.substring(l, i + 1);
                                if (!i_head(tmp)) {
                                    return false;
                                }
                                PROCESS_FLAG = false;
                            }
                        }
                        if (check == 6 || check == 7 || check == 8) {
                            if (check == 6) {
                                PROCESS_FLAG = true;

                                String tmp = s.substring(j, i + 1);
                                l = j;
                                // A line that o_head accepts on its own jumps check to 9 after the
                                // common increment. A comment line or any other line leaves check
                                // at 7, with l on that line's start.
                                if (!(tmp.charAt(0) == '#')) {
                                    if (o_head(tmp)) {
                                        PROCESS_FLAG = false;
                                        check += 2;
                                        O_HEAD = true;
                                    }
                                }
                            } else if (check == 7) {
                                String tmp = s.substring(l, i + 1);
                                // The two lines from l are tried as a commented output section if
                                // they open with a comment, which moves on to 9 on success. If
                                // that fails, check goes to 8 and the three lines from l are read
                                // as a commented variable input section. Without a comment, the
                                // two lines must form a variable input section, and the output
                                // section is absent.
                                if (tmp.charAt(0) == '#') {
                                    if (o_head(tmp)) {
                                        PROCESS_FLAG = false;
                                        check += 1;
                                        O_HEAD = true;
                                    }
                                } else {
                                    if (!vi_head(tmp)) {
                                        return false;
                                    }
                                    check++;
                                    PROCESS_FLAG = false;
                                }
                            } else {
                                String tmp = s.substring(l, i + 1);
                                if (!vi_head(tmp)) {
                                    return false;
                                }
                                PROCESS_FLAG = false;
                            }
                        }
                        if (check == 9 || check == 10 || check == 11) {
                            // Only the first line is recorded here; no section method can judge it
                            // until its second line has been read.
                            if (check == 9) {
                                PROCESS_FLAG = true;

                                String tmp = s.substring(j, i + 1);
                                l = j;
                            } else if (check == 10) {
                                String tmp = s.substring(l, i + 1);
                                // A leading comment means a third line is still to come, so
                                // nothing is checked until check 11.
                                if (tmp.charAt(0) == '#') {
                                } else {
                                    // If an output section was accepted earlier, this pair may be
                                    // a variable output section, which must then end the header.
                                    // Otherwise, and whenever no output section was seen, it must
                                    // be a variable input section.
                                    if (O_HEAD) {
                                        if (vo_head(tmp)) {
                                            check++;
                                            PROCESS_FLAG = false;
                                            if (i + 2 != s.length()) {
                                                return false;
                                            }
                                        } else {
                                            if (!vi_head(tmp)) {
                                                return false;
                                            } else {
                                                check++;
                                                PROCESS_FLAG = false;
                                            }
                                        }
                                    } else {
                                        if (!vi_head(tmp)) {
                                            return false;
                                        }
                                        check++;
                                        PROCESS_FLAG = false;
                                    }
                                }
                            } else {
                                String tmp = s.substring(l, i + 1);
                                // Three-line commented form of the same choice between a variable
                                // output and a variable input section.
                                if (O_HEAD) {
                                    if (!vo_head(tmp)) {
                                        if (vi_head(tmp)) {
                                            PROCESS_FLAG = false;
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        PROCESS_FLAG = false;
                                        if (i + 2 != s.length()) {
                                            return false;
                                        }
                                    }
                                } else {
                                    if (!vi_head(tmp)) {
                                        return false;
                                    } else {
                                        PROCESS_FLAG = false;
                                    }
                                }
                            }
                        }
                        if (check == 12 || check == 13 || check == 14) {
                            // A variable output section after check 12 is only allowed when an
                            // output section was accepted earlier.
                            if (!O_HEAD) {
                                return false;
                            }
                            if (check == 12) {
                                PROCESS_FLAG = true;

                                l = j;
                            } else if (check == 13) {
                                String tmp = s.substring(l, i + 1);
                                // Without a comment, the pair is the variable output section and
                                // must be the last thing in the header; with one, the third line
                                // is awaited at check 14.
                                if (!(tmp.charAt(0) == '#')) {
                                    if (!vo_head(tmp)) {
                                        return false;
                                    }
                                    PROCESS_FLAG = false;
                                    check++;
                                    if (i + 2 != s.length()) {
                                        return false;
                                    }
                                }
                            } else {
                                String tmp = s.substring(l, i + 1);
                                if (!vo_head(tmp)) {
                                    return false;
                                }
                                PROCESS_FLAG = false;
                                if (i + 2 != s.length()) {
                                    return false;
                                }
                            }
                        }
                        // Every handled line end moves on to the next role and sets j to the start
                        // of the following line.
                        check++;
                        j = i + 1;
                    }
                }
                // Below 5 the input section was never reached. A PROCESS_FLAG still set means the
                // last section was started but not completed.
                if (check < 5) {
                    return false;
                } else {
                    if (PROCESS_FLAG) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (StringIndexOutOfBoundsException e) {
                System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e) {
                System.out.println("***NullPointerException: " + e.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***header: parameter  t.length() == 0 || t == null : \n" + toString());
        }
    }
    //=================================================================
    //	Methode zum ueberpruefen eines Pattern Files
    //===============================================================

    /**
     * @exception NullPointerException if the String is null or zero
     */
    protected boolean pattern_file(String s) throws NullPointerException {
        // RemoveEmptyLines normalizes the text, then the offsets just past the first 13 LFs are
        // recorded. header is tried on the longest recorded run of lines first, one line shorter
        // each time, down to 4 lines. Thirteen is the longest header header can accept: three
        // fixed lines, two each for commented input and output sections, and three each for
        // commented variable input and output sections. Four is the shortest, with the input line
        // alone after the fixed three.
        if ((s != null) && (s.length() != 0)) {
            try {
                int j, k, i;
                int max_header = 13, min_header = 4;
                String tmp;
                int[] NL_index = new int[max_header];

                tmp = new String(RemoveEmptyLines(s));
                // NL_index[j] is the offset just past the (j+1)-th LF, so substring(0,
                // NL_index[i]) holds the first i + 1 lines with their breaks.
                for (j = 0, i = 0; (j < max_header) && (i < tmp.length()); i++) {
                    if (tmp.charAt(i) == '\n') {
                        NL_index[j] = i + 1;
                        j++;
                    }
                }
                k = j;
                // Fewer than 4 line breaks cannot hold even the shortest header.
                if (k < min_header) {
                    return false;
                }
                System.out.println("Validating header...");
                // After a success the for's decrement still runs once before the j == 0 test ends
                // the loop, so afterwards i + 1 is the accepted index. j cannot be 0 on success
                // because i never drops below 3, so 0 marks failure. For example, with an accepted
                // 5-line header j is 4, i ends at 3, and NL_index[4] is where the data begins.
                for (i = k - 1, j = 0; i >= min_header - 1 && j == 0; i--) {
                    if (header(tmp.substring(0, NL_index[i]))) {
                        j = i;
                    }
                }
                if (j == 0) {
                    return false;
                }
                System.out.println("Validating pattern_list...");
                // If the header took all of the text, the substring is empty and pattern_list
                // throws a NullPointerException, which the catch below turns into false.
                if (pattern_list(tmp.substring(NL_index[i + 1], tmp.length()))) {
                    return true;
                }
                return false;
            } catch (ArrayIndexOutOfBoundsException e0) {
                System.out.println("***ArrayIndexOutOfBoundsException: " + e0.toString() + ": "
                        + "\n" + toString());
            } catch (StringIndexOutOfBoundsException e1) {
                System.out.println("***StringIndexOutOfBoundsException: " + e1.toString() + ": "
                        + "\n" + toString());
            } catch (NullPointerException e2) {
                System.out.println("***NullPointerException: " + e2.toString());
            }
            return false;
        } else {
            throw new NullPointerException("***RemoveEmtyLines: parameter  t.length() == 0 || t == null : \n" + toString());
        }
    }
}
