/*
 * Theme font slots for RunFonts theme attributes; NONE makes RunFonts omit the attribute.
 */
package com.sysafen.docx.settings.fonts;

public enum ThemeFont
{
  MAJOR_EAST_ASIA,  MAJOR_COMPLEX_SCRIPT,  MAJOR_ASCII,  MAJOR_HIGH_ANSI,  MINOR_EAST_ASIA,  MINOR_COMPLEX_SCRIPT,  MINOR_ASCII,  MINOR_HIGH_ANSI,  NONE;
  
  private ThemeFont() {}
}
