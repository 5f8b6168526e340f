package com.squareup.cardreader.loader;

/**
 * Loads the app's native libraries once, and tells its listeners when they are loaded or failed to
 * load.
 */
public interface LibraryLoader {
  /** Starts loading; listeners hear the outcome. */
  void load();

  boolean isLoaded();

  boolean hasLoadError();

  void addLibraryLoadedListener(LibraryLoaderListener libraryLoaderListener);

  void removeLibraryLoadedListener(LibraryLoaderListener libraryLoaderListener);

  interface LibraryLoaderListener {
    void onLibrariesLoaded();

    /** {@code reportedAbi} is the device's ABI, which had no usable library. */
    void onLibrariesFailedToLoad(String reportedAbi);
  }

  /** Records the steps of loading the native libraries. */
  interface NativeLibraryLogger {
    void logNativeLibraryLoadEvent(String message);
  }
}
