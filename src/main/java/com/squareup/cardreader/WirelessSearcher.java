package com.squareup.cardreader;

import io.reactivex.Observable;

/** Looks for wireless readers (or printers) nearby. */
public interface WirelessSearcher {
  /** Starts a search; each device found is emitted once. */
  Observable<WirelessConnection> startSearch();

  boolean isSearching();

  void stopSearch();
}
