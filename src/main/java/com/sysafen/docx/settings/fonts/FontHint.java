/*
 * Script hints for w:rFonts; NONE makes RunFonts omit the w:hint attribute.
 */
package com.sysafen.docx.settings.fonts;

public enum FontHint
{
  HIGH_ANSI,  COMPLEX_SCRIPT,  EAST_ASIA,  NONE;
  
  private FontHint() {}
}
