/*
 * Recognizes the tokens of SNNS result files, both single characters (blank, bracket, digit) and
 * string pieces: line end, comment line, V-number, exponent, signed decimal number, header line,
 * generated-at line and the colon-terminated keyword lines. Every method is a boolean predicate
 * that keeps no state and checks whether its argument has the shape of one token. The string
 * predicates throw NullPointerException on null or empty input (V_NUMBER and EXP also on a single
 * character), so callers must pass non-empty pieces. Index errors inside them are printed and
 * turned into false. The keyword predicates all use SubStringParser, which holds the shared
 * "keyword, blanks, colon" shape.
 */
package YARB.FileSources.SNNS.ResultFiles;

public class TerminalSymbols
{
	/**
	 * Only space and tab count as blanks. A newline is not white here, so line ends stay visible
	 * to FREE.
	 */
	protected boolean WHITE(char c)
	{
		if ( (c == ' ') || (c == '\t') ) 	return true;
		else								return false;
   	} // end WHITE
   
	/**
	 * Only the last character is checked, so "abc\n" and "\n" both pass and "abc" fails, whatever
	 * comes before the line end.
	 */
	protected boolean FREE (String s) throws NullPointerException
	{
		if ( (s == null) || (s.length() == 0) )
		{
			throw new NullPointerException("***FREE: parameter  s.length() == 0 || s == null : \n" + this.toString());
		}
		else
		{
			try
			{
				if  ( s.charAt(s.length()-1) == '\n' ) 		return true;
				else															return false;
			} // end try
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
		} // end else
	}   // end FREE
//-----------------------------------------------------------------------------------------------------------------------------------//
	protected boolean COMMENT (String s) throws NullPointerException
	{
		if ( (s == null) || (s.length() == 0) )
		{
			throw new NullPointerException("***COMMENT: parameter  s.length() == 0 || s == null : \n" + this.toString());
		}
		else
		{
			try
			{
				// The '\n' test on the whole string runs before FREE. So "#" alone fails here
				// instead of handing FREE the empty string it would throw on, while "#\n" and "#
				// note\n" pass.
				if ( (s.charAt(0) == '#') &&		// first char is "#"
					 (s.charAt(s.length()-1) == '\n') &&  // last char is "\n"
					 FREE( s.substring(1,s.length()) ) ) 
				{
					return true;
				}
				else
				{
					return false;
				}
			} // end try
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
		} // end else
	} // end COMMENT
//-----------------------------------------------------------------------------------------------------------------------------------//
   protected boolean L_BRACKET (char c)
   {
		if (c == '[')    return true;
      else					 return false;
   } // end L_BRACKET

	protected boolean R_BRACKET (char c)
   {
      if (c == ']')    return true;
      else             return false;
   } // end R_BRACKET

	/**
	 * Only the ASCII digits '0' to '9' pass. V_NUMBER, EXP and NUMBER use this for every digit
	 * test.
	 */
	protected boolean INT (char c)
	{
		if ( (c >= '0') && (c <= '9') ) return true;
		else							    					return false;
	} // end INT

	/**
	 * Accepts V or v followed by digits with at most one dot, such as "V12" and "v3.5". A dot
	 * right after the letter ("V.5"), a second dot ("V1.2.3") or a trailing dot ("V12.") is
	 * rejected. A lone "V" throws on the length guard.
	 */
	protected boolean V_NUMBER (String s) throws NullPointerException
	{
		int i,comma_pos=0;
		
		if ( (s == null) || (s.length() <= 1) )
		{
			throw new NullPointerException("***V_NUMBER: parameter  s.length() <= 1 || s == null : \n" + this.toString());
		}
		else
		{
			try
			{
				if ( (s.charAt(0) == 'V') || (s.charAt(0) == 'v' ) )
				{
					for (i = 1; i < s.length(); i++)
					{
						if ( !( INT( s.charAt(i) ) ) )
						{
							// i > 1 forbids a dot at index 1. comma_pos starting at 0 also means
							// "no dot yet", which works because index 0 always holds the letter.
							if ( ( s.charAt(i) == '.'  ) &&	// if dot
								( comma_pos == 0   ) &&  // dot occures first
								( i > 1				 ) )
							 {
								comma_pos = i;
							 }
							 else
							 {
							 	return false;
							 }
						} // end if (!INT)
					} // end for
				
					// After the loop i equals s.length(), so this rejects a dot in the last place.
					// For "V12." comma_pos is 3 and i-1 is 3.
					if ( comma_pos == i-1 ) 	return false;
					else                   return true;
				} // end if: charAt(0) == 'V'
				else
				{
					return false;
				}
			} // end try
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
		} // end else
	} // end V_NUMBER
//-----------------------------------------------------------------------------------------------------------------------------//
	protected boolean EXP (String s) throws NullPointerException
	{
		// Accepts e or E, an optional sign and at least one digit. "e5", "E-12" and "e+3" pass,
		// while "e+" and "e1.5" fail. A lone "e" throws on the length guard.
		int i,sign = 0;

		if ( (s == null) || (s.length() <= 1) )
		{
			throw new NullPointerException("***EXP: parameter  s.length() <= 1 || s == null : \n" + this.toString());
		}
		else
		{
			try
			{
				if ( (s.charAt(0) == 'e') || ( (s.charAt(0) == 'E')) )
				{
					// sign becomes 1 when a sign follows the letter, so the digit loop starts at
					// index 2 instead of 1. The length guard above makes charAt(1) always exist.
					if (  ( s.charAt(1) == '-' ) ||
							( s.charAt(1) == '+' )    )    sign = 1;
					for (  i = (1+sign); i < s.length(); i++ )
					{
						if ( !( INT(s.charAt(i))) )  return false;
					}//end of for i
					
					// If i is still at its start value, no digit followed. For "e-" the loop
					// starts and ends at index 2, so the result is false.
					if ( i == 1+sign) 	return false;
               else              return true;
				}	// end if: charAt(0) == 'e' etc.
				else
				{
					 return false;
				}
			} // end try
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
		} // end else
	} // end EXP
//--------------------------------------------------------------------------------------------------------------------------//
	protected boolean NUMBER(String s) throws NullPointerException
	{
		// Scans left to right. Digits raise int_cnt, a sign is allowed only at index 0 and a dot
		// only once, and the first e or E hands the rest to EXP and ends the scan. For "-3.5e+2"
		// the loop passes '-', '3', '.' and '5', then returns the true from EXP("e+2"). Any other
		// character fails.
		int i, comma_pos=-1, sign=0, loop_check=0, int_cnt=0;

		if (  (s==null) || (s.length() == 0)  )
		{
			throw new NullPointerException("***NUMBER: parameter  s.length() == 0 || s == null : \n" + this.toString());
		}
		else
		{
			try
			{
				for ( i = 0; i < s.length(); i++ )
				{
					if ( !( INT(s.charAt(i)) ) )
					{       		//No Integer
						// loop_check marks whether the current non-digit was a sign or a dot. It
						// is cleared for each character, so any other character reaches the final
						// check with 0 and makes the result false.
						loop_check=0;
						if ( ((s.charAt(i) == '+') || (s.charAt(i) == '-' )))
						{
							if (i!=0) return false;    // sign only allowed on first position
							else
							{	// correct sign
								sign=1;
								loop_check=1;
							}   //end else
						}     //end sign check
						if ( ( s.charAt(i) == '.'  ) )
						{
							if (comma_pos != -1) return false;   // two commas
							else
							{   //correct comma
								comma_pos=i;
								loop_check=1;
							}  // end else correct comma
						}     //end comma check
						if (( s.charAt(i) == 'e') || ( s.charAt(i) == 'E') )
						{
							// int_cnt counts only digits seen before the exponent, so "+e5" and
							// ".e5" fail while ".5e5" passes.
							if (int_cnt == 0) return false;    // only sign or comma before e
							else
							{   // exponent
								// The index test keeps a trailing e, as in "12e", from reaching
								// EXP, whose length guard would throw on the one-character "e".
								// Such input returns false instead. A sign inside the exponent
								// never reaches the sign check above, because the scan ends here.
								if (i < s.length()-1 && EXP(s.substring(i,s.length())) )
								   return true;    // exp rest value
								else
					         	return false;
							}   // end else //exponent
						}     // end exp check
						if(loop_check==0) return false; // wrong token
					}
					else // end INT
						int_cnt++;
				}        // end for
				// Reached only when there is no exponent, for example with "-12.5". A sign or dot
				// alone, without a digit, is no number.
				return int_cnt > 0;
			} // end try
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
		} // end else
	} // end NUMBER
///-------------------------------------------------------------------------------------------------------------------------//
	protected boolean VERSION_HEADER(String s) throws NullPointerException
	{
		// True only for the exact text "SNNS result file". Trailing blanks or a '\n' make it
		// false, so the line end must be cut off before calling.
		if (  (s == null) || (s.length() == 0)  )
		{
			throw new NullPointerException("***VERSION_HEADER: parameter  s.length() == 0 || s == null : \n" + this.toString());
		}
		else
		{
			try
			{
				if ( s.length() < "SNNS result file".length() )	return false;
				if ( s.compareTo("SNNS result file") == 0 )		return true;
				else															return false;   
			} // end try
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			} 
		} // end else
	} // end VERSION_HEADER
//---------------------------------------------------------------------------------------------------------------------------//
	protected boolean GENERATED_AT(String s) throws NullPointerException
  	{
  		if (  (s == null) || (s.length() == 0)  )
  		{
  			throw new NullPointerException("***GENERATED_AT: parameter  s.length() == 0 || s == null : \n" + this.toString());
  		}
  		else
  		{
  			try
  			{
  				// A string shorter than "generated at" throws StringIndexOutOfBoundsException here
  				// and yields false. The remainder after the keyword must end with '\n'. A string
  				// of exactly "generated at" leaves an empty remainder, which FREE would throw on,
  				// so it is false before FREE is called.
  				String t = new String ( s.substring(0,"generated at".length()) );
  				// Example: for "generated at x\n" (15 characters) the 12-character prefix matches
  				// and 15 exceeds 12. The remainder " x\n" ends with '\n', so the result is true.
  				if ( (t.compareTo("generated at") == 0 ) && 
  					  (s.length() > "generated at".length()) && (FREE( s.substring("generated at".length(),s.length()) )) )
  				{
  					return true;
  				}
  				else
  				{
  					return false;
  				} // end else
  			}
  			catch (StringIndexOutOfBoundsException e)
  			{
  				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
  				return false;
  			}
  		} // end else
  	} // end GENERATED_AT
//--------------------------------------------------------------------------------------------------------------------------//
	protected boolean SubStringParser(String s, String check) throws NullPointerException
	{
		// Accepts s only as check, then spaces or tabs only, then ':' as the very last character.
		// With check "endpattern", "endpattern:" and "endpattern \t:" pass, while "endpattern: 5",
		// "endpattern:\n" and "endpattern x:" fail.
		if (  (s == null) || (s.length() == 0) || (check == null) || (check.length() == 0)  )
		{
			throw new NullPointerException("***SubStringParser: parameter   s == null || s.length() == 0 || check == null || check.length() == 0 : \n" + this.toString());
		}
		else
		{
			try
			{
				// A keyword longer than s is rejected here, before substring would run past the
				// end of s.
				if ( check.length() > s.length() ) 									return false;
				else
				{
					String t = new String ( s.substring(0,check.length()) );
					if ( (t.compareTo(check) == 0 ) && (s.charAt(s.length()-1) == ':') )
					{
						// The colon follows the keyword directly, with no gap, so there are no
						// blanks to check.
						if (s.length() == t.length()+1 )	return true;
						else
						{
							// Only the span between the keyword and the final colon is checked.
							// The keyword part was already compared and the colon tested above.
							for (int i = t.length(); i < s.length()-1; i++)
							{
								if (!WHITE(s.charAt(i))) return false;
							}
							return true;
						} // end else
					} // end if: compareTo == 0 
					else
					{
						return false;
					} // end else
				} //  end else: check.length() > s.length
			}
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
		} // end else if parameters are valid
	} // end SubStringParser
//------------------------------------------------------------------------------------------------
	protected boolean NO_OF_PATTERN (String s) throws NullPointerException
	{
		// Only a null or empty s is thrown to the caller. An exception raised inside
		// SubStringParser is printed and yields false.
		if (  (s == null) || (s.length() == 0)  )
      {
         throw new NullPointerException("***NO_OF_PATTERN: parameter   s == null || s.length() == 0 : \n" + this.toString());
      }
      else
      {
      	try
      	{
      		// "No. of patterns :" passes. The count cannot be on the same piece, since the colon
      		// must be the last character.
      		return SubStringParser(s,"No. of patterns");
      	}
      	catch (StringIndexOutOfBoundsException e)
  			{
  				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
  				return false;
  			}
  			catch (NullPointerException e)
  			{
  				System.out.println("***NullPointerException: " + e.toString() );
				return false;
   		}
   	} // end else: parameters are valid
   } // end NO_OF_PATTERN
//-----------------------------------------------------------------------------------------------------------------------------//
	protected boolean NO_OF_INPUT (String s) throws NullPointerException
   {
      if (  (s == null) || (s.length() == 0)  )
      {
         throw new NullPointerException("***NO_OF_INPUT: parameter   s == null || s.length() == 0 : \n" + this.toString());
      }
      else
      {
      	try
      	{
      		return SubStringParser(s,"No. of input units");
      	}
      	catch (StringIndexOutOfBoundsException e)
  			{
  				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
  				return false;
  			}
  			catch (NullPointerException e)
			{
				System.out.println("***NullPointerException: " + e.toString() );
				return false;
			}
   	} // end else: parameters are valid
   } // end NO_OF_INPUT
//---------------------------------------------------------------------------------------------------------------------------------
   protected boolean NO_OF_OUTPUT (String s) throws NullPointerException
   {
      if (  (s == null) || (s.length() == 0)  )
      {
         throw new NullPointerException("***NO_OF_OUTPUT: parameter   s == null || s.length() == 0 : \n" + this.toString());
      }
      else
      {
			try
			{
				return SubStringParser(s,"No. of output units");
			}
			catch (StringIndexOutOfBoundsException e)
  			{
  				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
  				return false;
  			}
  			catch (NullPointerException e)
			{
				System.out.println("***NullPointerException: " + e.toString() );
				return false;
			}
			
	   } // end else: parameters are valid
   } // end NO_OF_OUTPUT
//------------------------------------------------------------------------------------------------------------------------------------
	protected boolean NO_OF_VAR_IDIM (String s) throws NullPointerException
   {
      if (  (s == null) || (s.length() == 0)  )
      {
         throw new NullPointerException("***NO_OF_VAR_IDIM: parameter   s == null || s.length() == 0 : \n" + this.toString());
      }
      else
		{
			try
			{
				// The keyword is matched case-sensitively through compareTo, so "no. of variable
				// input dimensions:" fails.
				return SubStringParser(s,"No. of variable input dimensions");
			}
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
			catch (NullPointerException e)
			{
				System.out.println("***NullPointerException: " + e.toString() );
				return false;
			}
		} // end else: parameters are valid
	} // end NO_OF_VAR_IDIM
//-------------------------------------------------------------------------------------------------------------------------------------
	protected boolean NO_OF_VAR_ODIM(String s) throws NullPointerException
	{
	 	if (  (s == null) || (s.length() == 0)  )
		{
	      	throw new NullPointerException("** NO_OF_VAR_ODIM: parameter   s == null || s.length() == 0 : \n" + this.toString());
		}
		else
		{
			try
			{
				return SubStringParser(s,"No. of variable output dimensions");
			}
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
			catch (NullPointerException e)
			{
				System.out.println("***NullPointerException: " + e.toString() );
				return false;
		   }
		} // end else parameters are valid
	} // end NO_OF_VAR_ODIM
//------------------------------------------------------------------------------------------------------------------------------
	protected boolean MAXIMUM_IDIM(String s) throws NullPointerException
	{
	   if (  (s == null) || (s.length() == 0)  )
	   {
	   	throw new NullPointerException("***MAXIMUM_IDIM: parameter   s == null || s.length() == 0 : \n" + this.toString());
	   }
	   else
	   {
	   	try
	   	{
	   		return SubStringParser(s,"Maximum input dimensions");
	   	}
	   	catch (StringIndexOutOfBoundsException e)
  			{
  				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
  				return false;
  			}
  			catch (NullPointerException e)
			{
				System.out.println("***NullPointerException: " + e.toString() );
				return false;
		   }
	   } // end else: parameters are valid
	} // end MAXIMUM_IDIM
//-------------------------------------------------------------------------------------------------------------------------
	protected boolean MAXIMUM_ODIM(String s) throws NullPointerException
	{
	   if (  (s == null) || (s.length() == 0)  )
      {
         throw new NullPointerException("***MAXIMUM_ODIM: parameter   s == null || s.length() == 0 : \n" + this.toString());
      }
      else
      {
      	try
      	{
      		return SubStringParser(s,"Maximum output dimensions");
      	}
      	catch (StringIndexOutOfBoundsException e)
  			{
  				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
  				return false;
  			}
  			catch (NullPointerException e)
			{
				System.out.println("***NullPointerException: " + e.toString() );
				return false;
		  	}
		} // end else: parameters are valid
	} // end MAXIMUM_ODIM
//-------------------------------------------------------------------------------------------------------------------------
	protected boolean START_PATTERN (String s) throws NullPointerException
   {
   	if (  (s == null) || (s.length() == 0)  )
   	{
   		throw new NullPointerException("***START_PATTERN: parameter   s == null || s.length() == 0 : \n" + this.toString());
   	}
   	else
   	{
			try
			{
				// "startpattern:" passes. "startpattern" without a colon fails, since
				// SubStringParser needs the colon as the last character.
				return SubStringParser(s,"startpattern");
			}
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
			catch (NullPointerException e)
			{
				System.out.println("***NullPointerException: " + e.toString() );
				return false;
		  	}
		} // end else: parameters are valid
	} // end START_PATTERN
//-----------------------------------------------------------------------------------------------------------------------------------
	protected boolean END_PATTERN(String s) throws NullPointerException
	{
		if (  (s == null) || (s.length() == 0)  )
	      {
	         throw new NullPointerException("***END_PATTERN: parameter   s == null || s.length() == 0 : \n" + this.toString());
	      }
	      else
	      {
			try
			{
				return SubStringParser(s,"endpattern");
			}
			catch (StringIndexOutOfBoundsException e)
			{
				System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
				return false;
			}
			catch (NullPointerException e)
			{
				System.out.println("***NullPointerException: " + e.toString() );
				return false;
		  	}
		} // end else: parameters are valid
	} // end END_PATTERN
//-----------------------------------------------------------------------------------------------------------------------------//
	/**
	 * Recognises the line announcing included teaching output in an extended SNNS result file.
	 */
	protected boolean TEACHING_OUTPUT_INCLUDED(String s) throws NullPointerException
	{
		if ( (s == null) || (s.length() == 0) )
		{
			throw new NullPointerException("***START_PATTERN: parameter   s == null || s.length() == 0 : \n" + this.toString());
		}
		else
		{
			try
			{
				// Only an exact match passes. Unlike the keyword lines handled by SubStringParser,
				// no colon, blank or line end may follow the text.
				if (s.compareTo("teaching output included") == 0)	return true;
				else																return false;
			}
			catch (StringIndexOutOfBoundsException e)
   		{
   			System.out.println("***StringIndexOutOfBoundsException: " + e.toString() + ": " + "\n" + this.toString() );
   			return false;
   		}
   		catch (NullPointerException e)
   		{
   			System.out.println("***NullPointerException: " + e.toString() );
   			return false;
   		}

		} // end else
	} // end TEACHING_OUTPUT_INCLUDED
} // end class TerminalSymbols
