package com.squareup.cardreader;

/** Hears that the reader's native libraries could not be loaded. */
public interface LibraryLoadErrorListener {
  void onLibrariesFailedToLoad();
}
