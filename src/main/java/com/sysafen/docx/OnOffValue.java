package com.sysafen.docx;

/**
 * An on/off switch of a part. FALSE is the unset state and writes nothing, TRUE writes the bare
 * element (on), and OFF writes the element with w:val="0" (an explicit off).
 */
public enum OnOffValue
{
  /**
   * FALSE is the unset state and writes nothing; OFF is distinct from it because it still writes
   * the element, with w:val="0".
   */
  TRUE,  FALSE,  OFF;
  
  private OnOffValue() {}
}
