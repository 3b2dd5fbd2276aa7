package com.common.xml.values;

import com.sysafen.docx.settings.fonts.ThemeFont;
import docx.settings.TextDirection;

/**
 * Enum values as written in WordprocessingML attributes. Callers never pass NONE; it gives "none".
 */
public class XmlValues
{
  public static String textDirectionValue(TextDirection direction) {
    switch (direction) {
      case BOTTOM_TOP_LEFT_RIGHT: return "btLr";
      case LEFT_RIGHT_TOP_BOTTOM: return "lrTb";
      case LEFT_RIGHT_TOP_BOTTOM_ROTATED: return "lrTbV";
      case TOP_BOTTOM_LEFT_RIGHT_ROTATED: return "tbLrV";
      case TOP_BOTTOM_RIGHT_LEFT: return "tbRl";
      case TOP_BOTTOM_RIGHT_LEFT_ROTATED: return "tbRlV";
      default: return "none";
    }
  }
  
  public static String themeFontValue(ThemeFont font) {
    switch (font) {
      case MAJOR_EAST_ASIA: return "majorEastAsia";
      case MAJOR_COMPLEX_SCRIPT: return "majorBidi";
      case MAJOR_ASCII: return "majorAscii";
      case MAJOR_HIGH_ANSI: return "majorHAnsi";
      case MINOR_EAST_ASIA: return "minorEastAsia";
      case MINOR_COMPLEX_SCRIPT: return "minorBidi";
      case MINOR_ASCII: return "minorAscii";
      case MINOR_HIGH_ANSI: return "minorHAnsi";
      default: return "none";
    }
  }
}
