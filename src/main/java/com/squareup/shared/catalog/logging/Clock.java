package com.squareup.shared.catalog.logging;

/**
 * The time source of the shared catalog, tax and pricing code.
 */
public interface Clock {
  long getElapsedRealtime();

  long getUptimeMillis();
}
