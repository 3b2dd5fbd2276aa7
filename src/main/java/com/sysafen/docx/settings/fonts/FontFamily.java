/*
 * Font family classes for w:family; NONE makes FontEntry omit the element.
 */
package com.sysafen.docx.settings.fonts;

public enum FontFamily
{
  AUTO,  DECORATIVE,  MODERN,  ROMAN,  SCRIPT,  SWISS,  NONE;
  
  private FontFamily() {}
}
