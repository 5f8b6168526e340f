package com.squareup.cardreader;

/**
 * Which native reader libraries this app carries: the SPE ones (for the readers built into Square
 * devices), the point-of-sale ones, or none.
 */
public enum NativeBinaries {
  SQUID,
  POS,
  NONE
}
