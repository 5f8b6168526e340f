package com.squareup.flowlegacy;

/** A ledger that is told of each change of screen. */
public interface ScreenChangeLedgerManager {
  void logShowScreen(String message);
}
