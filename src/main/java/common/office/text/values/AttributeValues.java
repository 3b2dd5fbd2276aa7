/*
 * Turns the DrawingML underline and strike enums into the short attribute tokens the text
 * properties use, each through a switch that falls back to the default for anything not listed.
 */
package common.office.text.values;

import app.text.StrikeType;
import app.text.UnderlineStyle;

/**
 * DrawingML text attribute values. Callers never pass NONE; it gives "none".
 */
public class AttributeValues
{
  public static String underlineName(UnderlineStyle style) {
    switch (style) {
      // The abbreviations are uneven: SINGLE gives "sng" and DOUBLE "dbl", while WORDS, HEAVY and
      // the others keep whole words, and each heavy variant puts "Heavy" last, so HEAVY_DOT_DASH
      // gives "dotDashHeavy".
      case SINGLE: return "sng";
      case DOUBLE: return "dbl";
      case WORDS: return "words";
      case HEAVY: return "heavy";
      case DOTTED: return "dotted";
      case HEAVY_DOTTED: return "dottedHeavy";
      case DASHED: return "dash";
      case HEAVY_DASHED: return "dashHeavy";
      case LONG_DASHED: return "dashLong";
      case HEAVY_LONG_DASHED: return "dashLongHeavy";
      case DOT_DASH: return "dotDash";
      case HEAVY_DOT_DASH: return "dotDashHeavy";
      case DOT_DOT_DASH: return "dotDotDash";
      case HEAVY_DOT_DOT_DASH: return "dotDotDashHeavy";
      case WAVY: return "wavy";
      case HEAVY_WAVY: return "wavyHeavy";
      case DOUBLE_WAVY: return "wavyDbl";
      default: return "none";
    }
  }
  
  public static String strikeName(StrikeType strike) {
    switch (strike) {
      // NO_STRIKE has its own token "noStrike", which differs from the default's "none".
      case NO_STRIKE: return "noStrike";
      case SINGLE_STRIKE: return "sngStrike";
      case DOUBLE_STRIKE: return "dblStrike";
      default: return "none";
    }
  }
}
