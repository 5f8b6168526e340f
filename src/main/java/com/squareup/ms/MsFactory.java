package com.squareup.ms;

/** Starts the device-integrity checks once, when the native libraries are loaded. */
public interface MsFactory {
  boolean isInitialized();

  Minesweeper getMinesweeper();

  void initialize();
}
