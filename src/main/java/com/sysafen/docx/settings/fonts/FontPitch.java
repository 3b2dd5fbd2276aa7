/*
 * Font pitch kinds for w:pitch; NONE makes FontEntry omit the element.
 */
package com.sysafen.docx.settings.fonts;

public enum FontPitch
{
  DEFAULT,  FIXED,  VARIABLE,  NONE;
  
  private FontPitch() {}
}
