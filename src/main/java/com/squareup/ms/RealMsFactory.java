/*
 * Starts Ms once the native library loader reports that the library is present, and tells callers
 * which Minesweeper to use. initialize either proceeds at once or registers as a loader listener;
 * onLibrariesLoaded unregisters and runs Ms.initialize on the executor. Until Ms calls back with
 * its first frame, getMinesweeper returns the Minesweeper given at construction; the callback then
 * switches the field to the Ms. Exceptions from Ms.initialize are reported to the logger on the
 * main thread.
 */
package com.squareup.ms;

import android.app.Application;

import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError;
import com.squareup.thread.executor.MainThread;

import java.util.concurrent.ExecutorService;

public class RealMsFactory implements LibraryLoader.LibraryLoaderListener, MsFactory {

  private final Application application;
  private final Minesweeper.DataListener dataListener;
  private final ExecutorService executorService;
  private final LibraryLoader libraryLoader;
  private final MainThread mainThread;
  private final Minesweeper.MinesweeperLogger minesweeperLogger;
  private final Ms ms;

  /**
   * Volatile because the Ms initialization callback replaces it, not the thread that calls
   * initialize, while other threads read it through getMinesweeper.
   */
  private volatile Minesweeper minesweeper;
  private boolean isInitialized = false;

  public RealMsFactory(Application application, Minesweeper.DataListener dataListener,
      ExecutorService executorService, LibraryLoader libraryLoader, MainThread mainThread,
      Minesweeper.MinesweeperLogger minesweeperLogger, Ms ms, Minesweeper minesweeper) {
    this.application = application;
    this.dataListener = dataListener;
    this.executorService = executorService;
    this.mainThread = mainThread;
    this.libraryLoader = libraryLoader;
    this.ms = ms;
    this.minesweeperLogger = minesweeperLogger;
    this.minesweeper = minesweeper;
  }

  /**
   * It is "initialized" once {@link #initialize()} has been called.
   */
  @Override public boolean isInitialized() {
    return isInitialized;
  }

  /**
   * Returns the Minesweeper given at construction until {@link Ms} has initialized, then the
   * {@link Ms} itself.
   */
  @Override public Minesweeper getMinesweeper() {
    return minesweeper;
  }

  @Override public void initialize() {
    // Set before the loader check, so isInitialized reports true even if loading later fails or Ms
    // never calls back.
    isInitialized = true;
    if (libraryLoader.isLoaded()) {
      minesweeperLogger.logMinesweeperEvent("Native lib loaded, starting up Minesweeper.");
      onLibrariesLoaded();
    } else {
      minesweeperLogger.logMinesweeperEvent(
          "Native lib not yet loaded, adding MsFactory as a LibraryLoaderListener.");
      libraryLoader.addLibraryLoadedListener(this);
    }
  }

  @Override public void onLibrariesLoaded() {
    // Removing the listener stops further load events from calling in again; Ms.initialize throws
    // if it is run a second time.
    libraryLoader.removeLibraryLoadedListener(this);
    executorService.execute(() -> doInitialize());
  }

  @Override public void onLibrariesFailedToLoad(String s) {
    // On failure the listener is only removed: Ms is never started, and getMinesweeper keeps
    // returning the Minesweeper given at construction.
    libraryLoader.removeLibraryLoadedListener(this);
  }

  private void doInitialize() {
    try {
      ms.initialize(application, dataListener, initializedResult -> {
        // Switch to the real Ms once it has initialized.
        minesweeper = ms;
      });
    } catch (Exception ex) {
      // Any exception, including the IllegalStateException Ms throws when initialized twice, is
      // reported as TOTAL_FAILURE.
      postError(AndroidMinesweeperError.ErrorType.TOTAL_FAILURE, ex);
    }
  }

  private void postError(final AndroidMinesweeperError.ErrorType errorType,
      final Throwable throwable) {
    // The logger is called on the main thread rather than the executor thread.
    mainThread.execute(() -> minesweeperLogger.onMinesweeperFailureToInitialize(errorType, throwable));
  }
}
