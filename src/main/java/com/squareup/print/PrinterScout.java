package com.squareup.print;

import com.squareup.badbus.BadBusRegistrant;
import com.squareup.printers.ConnectionType;
import com.squareup.printers.HardwarePrinter;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.thread.executor.StoppableSerialExecutor;

import java.util.List;

import timber.log.Timber;

/**
 * Base class for scouts that look for hardware printers on a background executor and report
 * the results on the main thread.
 */
public abstract class PrinterScout implements BadBusRegistrant {
  protected void debug(String text, Object... s) {
    // Logs only while the PRINTER_DEBUGGING feature is enabled.
    if (features.isEnabled(Features.Feature.PRINTER_DEBUGGING)) {
      Timber.tag("PrinterScout").d(text, s);
    }
  }

  protected void verbose(String text, Object... s) {
    if (features.isEnabled(Features.Feature.PRINTER_DEBUGGING)) {
      Timber.tag("PrinterScout").v(text, s);
    }
  }

  private final StoppableSerialExecutor backgroundExecutor;
  private final MainThread mainThread;
  private final Features features;

  /**
   * Holding one Runnable lets cancelPendingScouting remove exactly the instance that postScout
   * queued.
   */
  private final Runnable scoutInBackground = this::scoutInBackground;
  private ResultListener resultListener;

  protected PrinterScout(StoppableSerialExecutor backgroundExecutor, MainThread mainThread,
      Features features) {
    this.features = features;
    this.backgroundExecutor = backgroundExecutor;
    this.mainThread = mainThread;
  }

  private void scoutInBackground() {
    postResults(scout());
  }

  protected abstract List<HardwarePrinter> scout();

  public abstract void start();

  public abstract void stop();

  /**
   * Returns the connection type associated with the implementation
   * of this scout.
   */
  protected abstract ConnectionType getConnectionType();

  /**
   * On the main thread, a null result skips the listener, but onScoutingDone still runs.
   */
  protected void postResults(final List<HardwarePrinter> result) {
    mainThread.execute(() -> {
      if (result != null && resultListener != null) {
        resultListener.onResult(getClass().getSimpleName(), result);
      }

      // Called even if no printer was found.
      onScoutingDone();
    });
  }

  /**
   * Subclasses can override this method to do any clean up that should happen after a scan is
   * complete. If you do any long-running operations in this method, make sure to do them on the
   * background executor.
   */
  protected void onScoutingDone() {
  }

  /**
   * Subclasses can override to implement background shutdown tasks.
   */
  protected void shutdownInBackground() {
  }

  protected void shutdown() {
    // This is queued behind pending work, so subclass cleanup runs on the executor before it shuts
    // down.
    backgroundExecutor.execute(() -> {
      shutdownInBackground();
      backgroundExecutor.shutdown();
    });
  }

  protected void postScout() {
    // Cancelling first collapses repeated calls into a single pending scan.
    cancelPendingScouting();
    backgroundExecutor.post(scoutInBackground);
  }

  /** Turns into a no-op if no work is pending. */
  protected void cancelPendingScouting() {
    backgroundExecutor.cancel(scoutInBackground);
  }

  /**
   * Allows other classes to listen for the scout results.
   */
  public void setResultListener(ResultListener resultListener) {
    this.resultListener = resultListener;
  }

  public interface ResultListener {
    /** Called on the main thread. */
    void onResult(String scoutClass, List<HardwarePrinter> results);
  }
}
