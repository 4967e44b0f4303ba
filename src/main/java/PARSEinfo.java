/**
 * Holds the result of one parsing step over a marked-up string: which delimiter kind was found, up
 * to two pieces of text, and the index where scanning resumes. The int constants name the
 * delimiter kinds. The no-argument constructor sets the ITAL kind, empty strings and an index of
 * -1.
 */
class PARSEinfo {
  //
  //  Used for parsing strings.
  //
  public static final int ITAL = 0;
  public static final int BOLD = 1;
  public static final int SUP = 2;
  public static final int SUB = 3;
  public static final int BOLD_SUP = 4;
  public static final int BOLD_SUB = 5;
  public static final int ITAL_SUP = 6;
  public static final int ITAL_SUB = 7;
  public static final int RED =  8;
  public static final int BLUE = 9;
  public static final int GREEN = 10;
  public static final int YELLOW = 11;
  public static final int PHIFONT = 12;
  public static final int SUBPHI = 13;
  public static final int SERIF14 = 14;
  public static final int SUBSUB = 15;
  public static final int SUPSUP = 16;
  public static final int HAT = 17;
  public static final int PHIHAT = 18;
  public static final int VBAR = 19;
  public static final int FRACTION = 20;
  public static final int NO_DELIMITER = 99;
  
  /**
   * This counts the kinds numbered 0 through FRACTION, giving 21. NO_DELIMITER is 99, outside that
   * range, so it never collides with a real kind and has no slot in an array of numDelimTypes
   * entries.
   */
  public static final int numDelimTypes = FRACTION + 1;

  public int delimType;
  public String str1;
  public String str2;
  /**
   * The default of -1 is not a valid string index.
   */
  public int nextIndex;

  public PARSEinfo() {
    delimType = ITAL;
    str1 = "";
    str2 = "";
    nextIndex = -1;
  }

  public PARSEinfo(int type, String str1, String str2, int nextIndex) {
    delimType = type;
    this.str1 = str1;
    this.str2 = str2;
    this.nextIndex = nextIndex;
  }

  /**
   * Prints every field on one line to standard output.
   */
  public void displayStuff() {
    System.out.println("type: "+String.valueOf(delimType)
         +" string 1: "+str1
         +" string 2: "+str2
         +" next index: "+String.valueOf(nextIndex));
  }
} // End Parse info
