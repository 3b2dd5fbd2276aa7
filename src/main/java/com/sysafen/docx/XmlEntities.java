package com.sysafen.docx;

/**
 * Escaping of text for XML 1.0 content and attribute values.
 */
public class XmlEntities
{
  /**
   * Escapes &amp;, &lt;, &gt;, &quot; and &apos; and drops the characters XML 1.0 does not allow,
   * including unpaired surrogates. A null text gives null.
   */
  public static String escapeXml10(String text) {
    if (text == null) {
      return null;
    }
    StringBuilder escaped = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // A valid surrogate pair is copied whole. A lone surrogate falls through and is dropped,
      // because 0xD800-0xDFFF lies outside every range kept below.
      if (Character.isHighSurrogate(c) && i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1))) {
        escaped.append(c).append(text.charAt(++i));
      } else if (c == '&') {
        escaped.append("&amp;");
      } else if (c == '<') {
        escaped.append("&lt;");
      } else if (c == '>') {
        escaped.append("&gt;");
      } else if (c == '"') {
        escaped.append("&quot;");
      } else if (c == '\'') {
        escaped.append("&apos;");
      } else if (c == '\t' || c == '\n' || c == '\r' || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD)) {
        escaped.append(c);
      }
    }
    return escaped.toString();
  }
}
