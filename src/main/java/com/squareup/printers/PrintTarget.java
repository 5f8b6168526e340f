package com.squareup.printers;

/**
 * Something print jobs are sent to (a printer station, or a printer itself for a test print); the
 * print target router resolves it to a hardware printer by its id.
 */
public interface PrintTarget {
  /** The target's id. */
  String getId();

  /** The target's name, as the merchant gave it. */
  String getName();
}
