package com.sysafen.docx;

import java.util.Random;

/**
 * The shared random source of the library; the class itself also serves as a lock.
 */
public class RandomSource
{
  /**
   * Shared by every caller; code that needs several draws in a row without interleaving holds the
   * RandomSource class lock.
   */
  public static final Random random = new Random();
}
