/*
 * Holds an ordered list of font entries and writes it as a complete font table part. The output is
 * the XML declaration, a w:fonts root declaring the r and w namespaces, then each entry's toString
 * in list order. clone builds a new list and clones each entry into it.
 */
package com.sysafen.docx.settings.fonts;

import java.util.ArrayList;
import java.util.List;

public class FontTable
{
  public List<FontEntry> fonts;
  
  public FontTable() { fonts = new ArrayList<>(); }
  
  @Override
  public FontTable clone()
  {
    FontTable copy = new FontTable();
    for (int i = 0; i < fonts.size(); i++) {
      copy.fonts.add(fonts.get(i).clone());
    }
    return copy;
  }
  
  /**
   * Returns the live list, so callers adding or removing entries change this table and its output.
   */
  public List<FontEntry> getFonts() {
    return fonts;
  }
  
  @Override
  public String toString()
  {
    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
    xml = xml + "<w:fonts xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">";
    for (int i = 0; i < fonts.size(); i++) {
      xml = xml + fonts.get(i).toString();
    }
    xml = xml + "</w:fonts>";
    return xml;
  }
}
