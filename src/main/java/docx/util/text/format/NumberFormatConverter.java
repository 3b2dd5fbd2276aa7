package docx.util.text.format;

import docx.settings.NumberFormat;
import java.util.Locale;

/**
 * The one converter of NumberFormat to its XML value. The value is the constant name in lower
 * camel case (UPPER_ROMAN is "upperRoman"), except for the names mapped below.
 */
public class NumberFormatConverter
{
  public static String toXmlValue(NumberFormat format) {
    switch (format) {
      // These constants' names differ from their XML values, so the lower camel case rule below
      // would give the wrong value for them.
      case DECIMAL_ENCLOSED_PARANTHESIS: return "decimalEnclosedParen";
      case DECIMAL_ENCLOSED_FULLSTOP: return "decimalEnclosedFullstop";
      case DECIMAL_FULL_WIDTH_ALTERNATE: return "decimalFullWidth2";
      case KOREAN_DIGITAL_ALTERNATE: return "koreanDigital2";
      case HEBREW_NUMERALS: return "hebrew1";
      case HEBREW_ALPHABET: return "hebrew2";
      case HEXADECIMAL: return "hex";
      case HINDI_CONSANANTS: return "hindiConsonants";
      default:
        // Locale.ROOT keeps the result independent of the default locale. For example, UPPER_ROMAN
        // becomes "upper" and "roman", then "upperRoman".
        String[] words = format.name().toLowerCase(Locale.ROOT).split("_");
        String value = words[0];
        for (int i = 1; i < words.length; i++) {
          value = value + Character.toUpperCase(words[i].charAt(0)) + words[i].substring(1);
        }
        return value;
    }
  }
}
