/*
 * Maps three settings enums to the attribute strings written in the settings XML, with one static
 * switch per enum whose default catches every constant not listed.
 */
package com.util.enums.convert;

import docx.settings.CharacterCompression;
import docx.settings.MailMergeType;
import docx.settings.ViewType;

/**
 * The settings part's enum values as written in the XML. Callers never pass NONE; it gives "none".
 */
public class EnumConverter
{
  public static String viewTypeValue(ViewType viewType) {
    // A null argument throws NullPointerException at the switch, so it never reaches the default
    // branch.
    switch (viewType) {
      case PRINT: return "print";
      case OUTLINE: return "outline";
      case MASTER_PAGES: return "masterPages";
      // DRAFT is written as "normal", so the XML value cannot be derived from the constant name
      // here.
      case DRAFT: return "normal";
      case WEB: return "web";
      default: return "none";
    }
  }
  
  public static String mailMergeTypeValue(MailMergeType mailMergeType) {
    switch (mailMergeType) {
      case LETTER: return "letter";
      case EMAIL: return "eMail";
      default: return "none";
    }
  }
  
  public static String characterCompressionValue(CharacterCompression compression) {
    switch (compression) {
      case DO_NOT_COMPRESS: return "doNotCompress";
      case COMPRESS_PUNCTUATION: return "compressPunctuation";
      case COMPRESS_PUNCTUATION_AND_JAPANESE_KANA: return "compressPunctuationAndJapaneseKana";
      default: return "none";
    }
  }
}
