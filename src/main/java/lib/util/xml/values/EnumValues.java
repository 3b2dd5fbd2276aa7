/*
 * Gives the XML tokens for the note settings; number formats are handed on to
 * NumberFormatConverter, and restart, position and note type each switch locally with a default.
 */
package lib.util.xml.values;

import docx.settings.NumberFormat;
import docx.util.text.format.NumberFormatConverter;
import notes.FootnotePosition;
import notes.FootnoteType;
import notes.NumberRestart;

/**
 * The note enums' values as written in the XML. Callers never pass NONE; it gives "none".
 */
public class EnumValues
{
  public static String numberFormatValue(NumberFormat format) {
    // Delegating keeps one mapping for NumberFormat, so HEXADECIMAL yields "hex" here exactly as
    // it does in NumberFormatConverter.
    return NumberFormatConverter.toXmlValue(format);
  }
  
  public static String numberRestartValue(NumberRestart restart) {
    switch (restart) {
      case CONTINUOUS: return "continuous";
      case EACH_PAGE: return "eachPage";
      // Section and document are shortened in the tokens: EACH_SECTION is "eachSect", and further
      // down END_OF_SECTION is "sectEnd" and END_OF_DOCUMENT is "docEnd".
      case EACH_SECTION: return "eachSect";
      default: return "none";
    }
  }
  
  public static String footnotePositionValue(FootnotePosition position) {
    switch (position) {
      case BENEATH_TEXT: return "beneathText";
      case PAGE_BOTTOM: return "pageBottom";
      case END_OF_SECTION: return "sectEnd";
      case END_OF_DOCUMENT: return "docEnd";
      default: return "none";
    }
  }
  
  public static String footnoteTypeValue(FootnoteType type) {
    switch (type) {
      case NORMAL: return "normal";
      case SEPARATOR: return "separator";
      case CONTINUATION_SEPARATOR: return "continuationSeparator";
      // This constant drops its last word, so CONTINUATION_NOTICE_SEPARATOR gives
      // "continuationNotice".
      case CONTINUATION_NOTICE_SEPARATOR: return "continuationNotice";
      default: return "none";
    }
  }
}
