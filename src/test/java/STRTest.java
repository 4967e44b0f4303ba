/*
 * Checks that STR.parseString splits marked-up text at a tag into the text before it, the tagged
 * text and the index just past the closing tag.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class STRTest {

  @Test
  void parseStringSplitsAtTheEarliestTag() {
    PARSEinfo pi = STR.parseString("(x*subscript*0*end-subscript*,y*subscript*0*end-subscript*)");
    assertEquals(PARSEinfo.SUB, pi.delimType);
    assertEquals("(x", pi.str1);
    assertEquals("0", pi.str2);
    assertEquals("(x*subscript*0*end-subscript*".length(), pi.nextIndex);

    pi = STR.parseString("plain text");
    assertEquals(PARSEinfo.NO_DELIMITER, pi.delimType);
    assertEquals("plain text", pi.str1);
    assertEquals(10, pi.nextIndex);

    // A 100-character prefix shows that the tag is found far into the string.
    String text = "a".repeat(100);
    pi = STR.parseString(text + "*bold*b*end-bold*");
    assertEquals(PARSEinfo.BOLD, pi.delimType);
    assertEquals(text, pi.str1);
    assertEquals("b", pi.str2);
  }
}
