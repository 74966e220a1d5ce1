package YARB.FileSources.SNNS.PatternFiles;

/**
 * <code>TerminalSymbols</code> - Basisklasse fuer das Parsen
 *                                            von Pattern-Dateien
 *
 * <dd><dt>Paket: <dd>  YARB.FileSources.SNNS.PatternFiles
 *
 */

public class TerminalSymbols
{


    /**
     * <code>WHITE</code> - ueberprueft, ob c ein Leerzeichen
     *                                oder Tabulator ist
     *
     * @param c char, der ueberprueft werden soll
     *
     * @return true, wenn c ein Leerzeichen ist          <dd>
     *                 false,  wenn c kein Leerzeichen ist
     *
     * @see FREE
     */
    protected boolean WHITE(char c)
    {
        // Only space and tab count as white. Newline and carriage return do not.
        if(c==' '||c=='\t') return(true);
        else return(false);
    }


    /**
     * <code>FREE</code> - ueberprueft, ob s mit einem Zeilenumbruch endet
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s mit '\n' endet <dd>
     *                 false, sonst
     */
    protected boolean FREE(String s) throws NullPointerException
    {
        // A null or empty argument is signalled with NullPointerException rather than false, so
        // callers must pass at least one character or catch it. The checks below follow the same
        // rule.
        if (s==null||s.length()==0)
            throw new NullPointerException("***FREE: parameter  s.length() == 0 || s == null : \n"+toString());

        try
        {
            // True only when the last character is '\n'. "abc\n" gives true and "abc" gives false,
            // and nothing before the newline is examined.
            if(s.charAt(s.length()-1)=='\n')
                return(true);

        }
        catch(StringIndexOutOfBoundsException e1)
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        return(false);

    }


    /**
     * <code>COMMENT</code> - ueberprueft, ob s Kommentar enthaelt
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s Kommentar enthaelt <dd>
     *                 false, sonst
     */
    protected boolean COMMENT(String s) throws NullPointerException
    {
        if (s==null||s.length()==0)
            throw new NullPointerException("***COMMENT: parameter  s.length() == 0 || s == null : \n"+toString());

        try
        {
            // s must start with '#' and end with '\n', as in "# note\n". The short-circuit keeps
            // FREE from getting an empty string: FREE is reached only after the last character
            // proved to be '\n', so substring(1) still holds that newline.
            if( (s.charAt(0)=='#') && (s.charAt(s.length()-1)=='\n')
                    && FREE( s.substring(1,s.length()) ) )
                return(true);

        }
        catch(StringIndexOutOfBoundsException e1)
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        return(false);
    }


    /**
     * <code>L_BRACKET</code> - ueberprueft, ob c ein '[' ist
     *
     * @param c Zeichen, das ueberprueft werden soll
     *
     * @return true, wenn c '[' ist  <dd>
     *                 false,  wenn c kein '[' ist <dd>
     *
     * @see R_BRACKET
     */
    protected boolean L_BRACKET(char c)
    {
        if(c=='[') return(true);
        else return(false);
    }


    /**
     * <code>R_BRACKET</code> - ueberprueft, ob c ein ']' ist
     *
     * @param c Zeichen, das ueberprueft werden soll
     *
     * @return true, wenn c ']' ist  <dd>
     *                 false,  wenn c kein ']' ist <dd>
     *
     * @see L_BRACKET
     */
    protected boolean R_BRACKET(char c)
    {
        if(c==']') return(true);
        else return(false);
    }


    /**
     * <code>INT</code> - ueberprueft, ob c ein int-Wert ist
     *
     * @param c Zeichen, das ueberprueft werden soll
     *
     * @return true, wenn c ein int-Wert ist <dd>
     *                 false,  wenn c keiner ist
     */
    protected boolean INT(char c)
    {
        // Only ASCII digits '0' to '9' are accepted. Other Unicode digits are rejected.
        if(c>='0'&&c<='9') return(true);
        else return(false);
    }


    /**
     * <code>V_NUMBER</code> - ueberprueft, ob s eine Versionsnummer ist
     *                                   boolean V_NUMBER   : "[vV][0-9]+(\.[0-9]+)?" ;
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s V_NUMBER ist <dd>
     *                 false,  sonst
     *
     * @see NUMBER
     */
    protected boolean V_NUMBER(String s) throws NullPointerException
    {
        // Strings shorter than two characters raise NullPointerException instead of returning
        // false. The shortest version number, such as "v1", has two characters.
        if (s==null||s.length()<2) // V_NUMBER hat min. zwei Zeichen
            throw new NullPointerException("***V_NUMBER: parameter  s.length() <= 1 || s == null : \n"+toString());

        try
        {
            int i,                 // Index
            comma_pos=0;       // Ort des "."
            // comma_pos 0 means no '.' seen yet. A '.' at index 1 is rejected below, so 0 never
            // stands for a real position.
            if(s.charAt(0)=='V'||s.charAt(0)=='v')   // Header check
            {
                for(i=1; i<s.length(); i++)
                {
                    if( !INT(s.charAt(i)) )   // kein Integer
                    {
                        if(s.charAt(i)!='.')  // kein '.'
                            return(false);
                        else if(comma_pos!=0) // mehrere '.'
                            return(false);
                        else if(i<=1)        // '.' (ohne voranstehende Ziffer)
                            return(false);

                        comma_pos=i;        // PUNKT-Position setzen
                    }


                }
            }
            else
                return(false);
            // After the loop i equals s.length(), so this rejects a trailing '.': "v1." has
            // comma_pos 2 and i 3, giving false, while "v1.2" has comma_pos 2 and i 4, giving
            // true.
            if(comma_pos==i-1) // s endet mit '.'
                return(false);
            else
                return(true);
        }
        catch(StringIndexOutOfBoundsException e2)
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e2.toString() + ": " + "\n" +
                                toString() );
            return(false);
        }
    }


    /**
     * <code>EXP</code> - ueberprueft, ob s ein Exponent ist
     *                             boolean EXP        : "[eE][+\-]?[0-9]+" ;
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s EXP ist
     *                 false,  sonst
     *
     * @see NUMBER
     */
    protected boolean EXP(String s) throws NullPointerException
    {
        // Strings shorter than two characters raise NullPointerException. The shortest exponent,
        // such as "e5", has two characters.
        if (s==null||s.length()<2) // EXP hat min. 2 Zeichen
            throw new NullPointerException("***EXP: parameter  s.length() <= 1 || s == null : \n"+toString());

        try
        {

            int i,           // Index
            sign=0;     // '+', '-' Offset
            if(s.charAt(0)=='e'||s.charAt(0)=='E')
            {
                // sign shifts the digit scan past an optional '+' or '-', so "e-12" is checked
                // from index 2.
                if(s.charAt(1)=='-'||s.charAt(1)=='+')  // '+-'-Check
                    sign=1;
                for(i=1+sign; i<s.length(); i++)
                {
                    if( !INT(s.charAt(i)) )
                        return(false);
                }
            }
            else
                return(false);
            // If i is still 1+sign, no digit followed. "e+" gives i 2 with sign 1, so it is
            // rejected.
            if(i==1+sign) // string = {e,E}[+|-]
                return(false);
            else
                return(true);
        }
        catch(StringIndexOutOfBoundsException e2)
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e2.toString() + ": " + "\n" +
                                toString() );
            return(false);
        }
    }


    /**
     * <code>NUMBER</code> - ueberprueft, ob s eine Zahl ist
     *                             "boolean NUMBER = [+\-]?[0-9]*(\.[0-9]*)?([eE][+\-]?[0-9]+)?" ;
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eine Zahl ist <dd>
     *                 false,  sonst
     *
     * @see V_NUMBER
     */
    protected boolean NUMBER(String s) throws NullPointerException
    {

        if (s==null||s.length()==0)
            throw new NullPointerException("***NUMBER: parameter  s.length() == 0 || s == null : \n"+toString());

        try
        {
            int i,                 // Index
            comma_pos=-1,          // Ort des "."
            sign=0,                // Ort der "+" bzw. "-"
            loop_check=0,         // Flag: Zeichen an dieser Stelle erlaubt
            int_cnt=0;          // wieviele int-Werte kamen vor?
            // Scans left to right. A sign is allowed only at index 0, a '.' is recorded in
            // comma_pos, and the first 'e' or 'E' ends the scan by handing the rest to EXP.
            for(i=0; i<s.length(); i++)
            {
                if( !INT(s.charAt(i)) )   // kein Integer
                {
                    loop_check=0;
                    if(s.charAt(i)=='+'||s.charAt(i)=='-')
                    {
                        if(i==0)
                            sign=1;
                        else
                            return(false);
                        loop_check=1;         // Zeichen in Ordnung
                    }
                    if(s.charAt(i)=='.')
                    {
                        if(comma_pos!=-1)    // Punkt schon vorgekommen
                            return(false);
                        else
                            comma_pos=i;
                        loop_check=1;         // Zeichen in Ordnung
                    }
                    if(s.charAt(i)=='e'||s.charAt(i)=='E')
                    {
                        // int_cnt counts the digits seen before the exponent, and at least one is
                        // required. "1e5" and ".5e2" pass this test, but "e5" and "+e5" do not.
                        if(int_cnt==0)          // keine Ziffer vor dem Exponenten
                            return(false);
                        // For "1.5e-3" the 'e' is found at index 3 and EXP receives "e-3", whose
                        // result decides the outcome. "1.5e" is false without calling EXP, which
                        // throws NullPointerException for a lone "e".
                        if( i<s.length()-1 && EXP(s.substring(i,s.length())) )
                            return(true);
                        else
                            return(false);
                    }
                    if(loop_check==0)       // unerlaubtes Zeichen
                        return(false);
                }
                else
                    int_cnt++;
            }
            if(int_cnt==0)              // a sign or '.' alone, no digit
                return(false);
        }
        catch(StringIndexOutOfBoundsException e2)
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e2.toString() + ": " + "\n" +
                                toString() );
            return(false);
        }
        return(true); // i = length(s)
    }


    /**
     * <code>VERSION_HEADER</code> - ueberprueft, ob s der "eingebaue"
     *                                         Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist <dd>
     *                 false,  sonst
     *
     * @see GENERATED_AT
     */
    protected boolean VERSION_HEADER(String s) throws NullPointerException
    {
        if (s==null||s.length()==0)
            throw new NullPointerException("***VERSION_HEADER: parameter  s.length() == 0 || s == null : \n"+toString());

        try
        {
            // Only an exact match of "SNNS pattern definition file" is accepted. A trailing
            // newline, a blank or different case makes it false. The length test only returns
            // false early for shorter strings.
            if(s.length()<"SNNS pattern definition file".length())
                return(false);
            else
            {
                if(s.compareTo("SNNS pattern definition file")==0)
                    return(true);
            }
        }

        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        return(false);
    }


    /**
     * <code>GENERATED_AT</code> - ueberprueft, ob s der "eingebaue" Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist <dd>
     *                 false, sonst
     *
     * @see VERSION_HEADER
     */
    protected boolean GENERATED_AT(String s) throws NullPointerException
    {
        if (s==null||s.length()==0)
            throw new NullPointerException("***GENERATED_AT: parameter  s.length() == 0 || s == null : \n"+toString());

        try
        {
            // A string shorter than "generated at" makes substring throw
            // StringIndexOutOfBoundsException, which is caught below and ends in false.
            String t=s.substring(0,"generated at".length());
            if(t.compareTo("generated at")==0)
            {
                // The text after "generated at" must end with '\n'. If s is exactly "generated
                // at", nothing follows and FREE, which throws for an empty string, is not called.
                if( s.length()>"generated at".length() && FREE(s.substring("generated at".length(),s.length())) )
                    return(true);
            }
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        return(false);
    }


    /**
     * <code>SubStringParser</code> - testet, ob s mit check beginnt
     *                                und mit ':' endet
     *
     * @param s Zeichenkette, die geparsed werden soll
     * @param check erwarteter Anfang von s
     *
     * @return true, wenn s der Form entspricht <dd>
     *                 false, sonst
     */
    protected boolean SubStringParser(String s,String check) throws NullPointerException
    {

        // Any null or empty argument, including check, raises NullPointerException.
        if (s==null||s.length()==0||check==null||check.length()==0)
            throw new NullPointerException("***SubStringParser: parameter   s == null || s.length() == 0 || check == null || check.length() == 0 : \n"+toString());

        try
        {
            // A check longer than s would make substring throw, so this returns false first.
            if( (check.length()>s.length()) ) return(false);
            String t=s.substring(0,check.length());
            if(t.compareTo(check)==0) // have 'check'
            {
                // The last character must be ':'. With check "No. of patterns", both "No. of
                // patterns:" and "No. of patterns :" pass.
                if(s.charAt(s.length()-1)==':') // have colon
                {
                    // When s is exactly check followed by ':', no blank test is needed.
                    if( s.length()==(t.length()+1) )
                        return(true);
                    for(int i=t.length(); i<s.length()-1; i++)
                    {
                        if( !WHITE(s.charAt(i)) )
                            return(false);
                    }
                    return(true);
                }
            }
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        return(false);
    }


    /**
     * <code>NO_OF_PATTERN</code> - ueberprueft, ob s der "eingebaue" Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist; <dd>
     *                 false, sonst
     */
    protected boolean NO_OF_PATTERN(String s) throws NullPointerException
    {

        if (s==null||s.length()==0)
            throw new NullPointerException("***NO_OF_PATTERN: parameter   s == null || s.length() == 0 : \n"+toString());

        try
        {
            // The prefix must match exactly, including case and the "No." abbreviation. "No. of
            // patterns:" is accepted, but "no. of patterns:" is not. The same rule holds for the
            // other keyword checks below.
            return( SubStringParser(s,"No. of patterns") );  // No. of patterns:
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        catch(NullPointerException e2) // leere Parameter
        {
            System.out.println( "***NullPointerException: " + e2.toString() );
        }
        return(false);
    }


    /**
     * <code>NO_OF_INPUT</code> - ueberprueft, ob s der "eingebaue" Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist; <dd>
     *                 false, sonst
     *
     * @see NO_OF_PATTERN, NO_OF_OUTPUT
     */
    protected boolean NO_OF_INPUT(String s) throws NullPointerException
    {
        if (s==null||s.length()==0)
            throw new NullPointerException("***NO_OF_INPUT: parameter   s == null || s.length() == 0 : \n"+toString());

        try
        {

            return( SubStringParser(s,"No. of input units") );  // No. of input units:
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        catch(NullPointerException e2) // leere Parameter
        {
            System.out.println( "***NullPointerException: " + e2.toString() );
        }
        return(false);
    }


    /**
     * <code>NO_OF_OUTPUT</code> - ueberprueft, ob s der "eingebaue" Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist; <dd>
     *                 false, sonst
     *
     * @see NO_OF_PATTERN, NO_OF_INPUT
     */
    protected boolean NO_OF_OUTPUT(String s) throws NullPointerException
    {
        if (s==null||s.length()==0)
            throw new NullPointerException("***NO_OF_OUTPUT: parameter   s == null || s.length() == 0 : \n"+toString());

        try
        {

            return( SubStringParser(s,"No. of output units") );  // No. of output units:
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        catch(NullPointerException e2) // leere Parameter
        {
            System.out.println( "***NullPointerException: " + e2.toString() );
        }
        return(false);
    }


    /**
     * <code>NO_OF_VAR_IDIM</code> - ueberprueft, ob s der "eingebaue" Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist; <dd>
     *                 false, sonst
     *
     * @see NO_OF_PATTERN, NO_OF_OUTPUT, NO_OF_INPUT,NO_OF_VAR_ODIM
     */
    protected boolean NO_OF_VAR_IDIM(String s) throws NullPointerException
    {
        if (s==null||s.length()==0)
            throw new NullPointerException("***NO_OF_VAR_IDIM: parameter   s == null || s.length() == 0 : \n"+toString());

        try
        {

            return( SubStringParser(s,"No. of variable input dimensions") ); // No. of variable input dimensions:
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        catch(NullPointerException e2) // leere Parameter
        {
            System.out.println( "***NullPointerException: " + e2.toString() );
        }
        return(false);
    }


    /**
     * <code>NO_OF_VAR_ODIM</code> - ueberprueft, ob s der "eingebaue" Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist; <dd>
     *                 false, sonst
     *
     * @see NO_OF_PATTERN, NO_OF_OUTPUT, NO_OF_VAR_IDIM, NO_OF_INPUT
     */
    protected boolean NO_OF_VAR_ODIM(String s) throws NullPointerException
    {

        if (s==null||s.length()==0)
            throw new NullPointerException("** NO_OF_VAR_ODIM: parameter   s == null || s.length() == 0 : \n"+toString());

        try
        {
            return( SubStringParser(s,"No. of variable output dimensions") );
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        catch(NullPointerException e2) // leere Parameter
        {
            System.out.println( "***NullPointerException: " + e2.toString() );
        }
        return(false);
    }


    /**
     * <code>MAXIMUM_IDIM</code> - ueberprueft, ob s der "eingebaue" Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist; <dd>
     *                 false, sonst
     */
    protected boolean MAXIMUM_IDIM(String s) throws NullPointerException
    {
        if (s==null||s.length()==0)
            throw new NullPointerException("***MAXIMUM_IDIM: parameter   s == null || s.length() == 0 : \n"+toString());

        try
        {
            return( SubStringParser(s,"Maximum input dimensions") ); // Maximum input dimensions:
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        catch(NullPointerException e2) // leere Parameter
        {
            System.out.println( "***NullPointerException: " + e2.toString() );
        }
        return(false);
    }


    /**
     * <code>MAXIMUM_ODIM</code> - ueberprueft, ob s der "eingebaue" Form entspricht
     *
     * @param s Zeichenkette, die geparsed werden soll
     *
     * @return true, wenn s eingebaut ist ;<dd>
     *                 false, sonst
     *
     * @see MAXIMUM_IDIM
     */
    protected boolean MAXIMUM_ODIM(String s) throws NullPointerException
    {

        if (s==null||s.length()==0)
            throw new NullPointerException("***MAXIMUM_ODIM: parameter   s == null || s.length() == 0 : \n"+toString());

        try
        {
            return( SubStringParser(s,"Maximum output dimensions") );   // Maximum output dimensions:
        }
        catch(StringIndexOutOfBoundsException e1) // String zu lang oder zu kurz
        {
            System.out.println( "***StringIndexOutOfBoundsException: " + e1.toString() + ": " + "\n" +
                                toString() );
        }
        catch(NullPointerException e2) // leere Parameter
        {
            System.out.println( "***NullPointerException: " + e2.toString() );
        }
        return(false);
    }


}
