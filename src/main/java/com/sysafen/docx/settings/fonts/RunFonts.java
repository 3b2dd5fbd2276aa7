/*
 * Holds the fonts a run uses for each script range and writes them as one self-closing w:rFonts
 * element. Each range has a font name, written when non-null, and a theme font, written when not
 * NONE after conversion by XmlValues.themeFontValue. The hint comes last, and a fresh instance
 * serializes to <w:rFonts/>. clone copies every field into a new instance.
 */
package com.sysafen.docx.settings.fonts;

import com.common.xml.values.XmlValues;

public class RunFonts
{
  public String ascii;
  public ThemeFont asciiTheme;
  public String cs;
  public ThemeFont csTheme;
  public String eastAsia;
  public ThemeFont eastAsiaTheme;
  public FontHint hint;
  public String hAnsi;
  public ThemeFont hAnsiTheme;
  
  public RunFonts() {
    asciiTheme = ThemeFont.NONE;
    csTheme = ThemeFont.NONE;
    eastAsiaTheme = ThemeFont.NONE;
    hAnsiTheme = ThemeFont.NONE;
    hint = FontHint.NONE;
  }
  
  @Override
  public RunFonts clone()
  {
    RunFonts copy = new RunFonts();
    copy.ascii = ascii;
    copy.asciiTheme = asciiTheme;
    copy.cs = cs;
    copy.csTheme = csTheme;
    copy.eastAsia = eastAsia;
    copy.eastAsiaTheme = eastAsiaTheme;
    copy.hint = hint;
    copy.hAnsi = hAnsi;
    copy.hAnsiTheme = hAnsiTheme;
    return copy;
  }
  
  @Override
  public String toString() {
    String attributes = "";
    if (ascii != null) {
      attributes = attributes + " w:ascii=\"" + ascii + "\"";
    }
    if (asciiTheme != ThemeFont.NONE) {
      attributes = attributes + " w:asciiTheme=\"" + XmlValues.themeFontValue(asciiTheme) + "\"";
    }
    if (cs != null) {
      attributes = attributes + " w:cs=\"" + cs + "\"";
    }
    if (csTheme != ThemeFont.NONE) {
      // The attribute name is written as w:cstheme, while the other theme attributes use camel
      // case such as w:asciiTheme.
      attributes = attributes + " w:cstheme=\"" + XmlValues.themeFontValue(csTheme) + "\"";
    }
    if (eastAsia != null) {
      attributes = attributes + " w:eastAsia=\"" + eastAsia + "\"";
    }
    if (eastAsiaTheme != ThemeFont.NONE) {
      attributes = attributes + " w:eastAsiaTheme=\"" + XmlValues.themeFontValue(eastAsiaTheme) + "\"";
    }
    if (hAnsi != null) {
      attributes = attributes + " w:hAnsi=\"" + hAnsi + "\"";
    }
    if (hAnsiTheme != ThemeFont.NONE) {
      attributes = attributes + " w:hAnsiTheme=\"" + XmlValues.themeFontValue(hAnsiTheme) + "\"";
    }
    // HIGH_ANSI is written as "default", COMPLEX_SCRIPT as "cs" and EAST_ASIA as "eastAsia".
    if (hint != FontHint.NONE) {
      String hintName = "none";
      if (hint == FontHint.COMPLEX_SCRIPT) {
        hintName = "cs";
      } else if (hint == FontHint.EAST_ASIA) {
        hintName = "eastAsia";
      } else if (hint == FontHint.HIGH_ANSI) {
        hintName = "default";
      }
      attributes = attributes + " w:hint=\"" + hintName + "\"";
    }
    return "<w:rFonts" + attributes + "/>";
  }
}
