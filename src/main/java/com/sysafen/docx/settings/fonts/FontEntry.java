/*
 * Describes one font of a font table and writes it as a w:font element. name is its only
 * attribute, and altName, panose, charset, family, notTrueType and pitch follow as child elements
 * in that order. Strings are written when non-null, enums when not NONE, and notTrueType when not
 * FALSE, so a fresh entry serializes to an empty <w:font>. clone copies every field into a new
 * entry without calling clone on anything.
 */
package com.sysafen.docx.settings.fonts;

import com.sysafen.docx.OnOffValue;

public class FontEntry
{
  public String altName;
  public String charset;
  public FontFamily family;
  public String name;
  public OnOffValue notTrueType;
  public String panose;
  public FontPitch pitch;
  
  public FontEntry() {
    family = FontFamily.NONE;
    notTrueType = OnOffValue.FALSE;
    pitch = FontPitch.NONE;
  }
  
  @Override
  public FontEntry clone() {
    FontEntry copy = new FontEntry();
    copy.altName = altName;
    copy.charset = charset;
    copy.family = family;
    copy.name = name;
    copy.notTrueType = notTrueType;
    copy.panose = panose;
    copy.pitch = pitch;
    return copy;
  }
  
  @Override
  public String toString() {
    String attributes = "";
    if (name != null) {
      attributes = attributes + " w:name=\"" + name + "\"";
    }
    String xml = "<w:font" + attributes + ">";
    if (altName != null) {
      xml = xml + "<w:altName w:val=\"" + altName + "\" />";
    }
    if (panose != null) {
      xml = xml + "<w:panose1 w:val=\"" + panose + "\" />";
    }
    if (charset != null) {
      xml = xml + "<w:charset w:val=\"" + charset + "\" />";
    }
    // Example: SWISS writes <w:family w:val="swiss" />. These child elements carry a space before
    // the slash, unlike the flag elements below.
    if (family != FontFamily.NONE) {
      String familyName = "none";
      if (family == FontFamily.AUTO) {
        familyName = "auto";
      } else if (family == FontFamily.DECORATIVE) {
        familyName = "decorative";
      } else if (family == FontFamily.MODERN) {
        familyName = "modern";
      } else if (family == FontFamily.ROMAN) {
        familyName = "roman";
      } else if (family == FontFamily.SCRIPT) {
        familyName = "script";
      } else if (family == FontFamily.SWISS) {
        familyName = "swiss";
      } 
      xml = xml + "<w:family w:val=\"" + familyName + "\" />";
    } 
    // FALSE writes nothing, TRUE writes the bare element, and any other value writes it with
    // w:val="0".
    OnOffValue flag = notTrueType;
    if (flag != OnOffValue.FALSE) {
      if (flag == OnOffValue.TRUE) {
        xml = xml + "<w:notTrueType/>";
      } else {
        xml = xml + "<w:notTrueType w:val=\"0\"/>";
      }
    }
    // Example: FIXED writes <w:pitch w:val="fixed" />.
    if (pitch != FontPitch.NONE) {
      String pitchName = "none";
      if (pitch == FontPitch.DEFAULT) {
        pitchName = "default";
      } else if (pitch == FontPitch.FIXED) {
        pitchName = "fixed";
      } else if (pitch == FontPitch.VARIABLE) {
        pitchName = "variable";
      }
      xml = xml + "<w:pitch w:val=\"" + pitchName + "\" />";
    }
    return xml + "</w:font>";
  }
}
