package com.squareup.ms;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.squareup.crashnado.Crashnado;
import com.squareup.util.Streams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

/**
 * Initializes and interacts with the Minesweeper library.
 * <p>
 * The onPause(), onResume(), and passDataToMinesweeper() native calls are run off of the main
 * thread on the given executor service.
 *
 * Initialization runs on its own Thread, separate from the executor service.
 */
public class Ms implements Minesweeper {
  /**
   * Delay between onPause and ms_pause. A resume within 3000 ms cancels the pause, so brief pauses
   * never reach the native code.
   */
  private static final long GRACE_PERIOD_MILLIS = 3000;

  /**
   * NONE before initialize, STARTING while ms_init runs, and CALLED_BACK once the first native
   * frame arrives through writeback.
   */
  private enum State {
    NONE, STARTING, CALLED_BACK
  }

  private final ExecutorService executor;
  private final Handler mainThread;
  private final Crashnado crashnado;
  private final MinesweeperLogger minesweeperLogger;
  private final MsNativeMethodDelegate msNativeMethodDelegate;

  // a reference to the DataListener that will provide the asynchronous response data
  private Minesweeper.DataListener callback;
  private InitializedCallback initializedCallback;
  private File internalFilesDir;
  private volatile State initialized;
  private Timer timer;

  Ms(Crashnado crashnado, ExecutorService executor, Handler mainThread,
      Minesweeper.MinesweeperLogger minesweeperLogger, MsNativeMethodDelegate msNativeMethodDelegate) {
    this.executor = executor;
    this.mainThread = mainThread;
    this.crashnado = crashnado;
    this.minesweeperLogger = minesweeperLogger;
    this.msNativeMethodDelegate = msNativeMethodDelegate;
    // we can't assume that initialization was successful until ms_init
    // has called back asynchronously
    initialized = State.NONE;
  }

  /**
   * Initializes Minesweeper on a separate thread.
   * <p>
   * Frames produced by the native code are sent to {@code dataListener}'s
   * {@link DataListener#passDataToServer(byte[], Minesweeper)}; the server's response is handed back
   * through {@link #passDataToMinesweeper(byte[])}.
   * <p>
   * {@code initializedCallback} is notified with the first frame from the native code, which marks
   * this {@link Ms} as initialized.
   * <p>
   * If called when already initialized will throw an {@link IllegalStateException}.
   */
  synchronized void initialize(final Application app, final Minesweeper.DataListener dataListener,
      final InitializedCallback initializedCallback) {
    // Any state other than NONE throws. If ms_init never calls back, the state stays STARTING and
    // a later call also throws.
    if (initialized != State.NONE) {
      throw new IllegalStateException("Cannot re-initialize Ms!");
    }
    callback = dataListener;
    this.initializedCallback = initializedCallback;
    initialized = State.STARTING;
    // Set before the init thread starts, because writeFile needs it once the native code is
    // running.
    internalFilesDir = app.getFilesDir();
    minesweeperLogger.logMinesweeperEvent("Initializing Minesweeper");
    // ms_init runs on its own thread rather than the executor, so a long native init does not hold
    // up queued pause, resume or data tasks.
    new Thread(() -> {
      // Prepared on this thread before the native call.
      crashnado.prepareStack();
      minesweeperLogger.logMinesweeperEvent("Starting ms checks");
      ms_init(Ms.this, app);
    }, "Sq-ms").start();
  }

  @Override public boolean isInitialized() {
    return initialized == State.CALLED_BACK;
  }

  /**
   * When the activity using Ms calls {@code onResume}, this method should
   * be called as well to resume any processing that may be going on.
   * <p>
   * If not initialized, it is ignored.
   */
  @Override public void onResume() {
    // Do nothing until ms_init has called back.
    if (!isInitialized()) {
      return;
    }

    // Cancel a pending pause.
    if (timer != null) {
      // Cancelling discards a PauseTask that has not run yet. If it already ran, ms_pause was
      // queued first and this ms_resume runs after it on the executor.
      timer.cancel();
    }

    executor.execute(Ms::ms_resume);
  }

  /**
   * When the activity using Ms calls {@code onPause}, this method should
   * be called as well to stop processing.
   * <p>
   * If not initialized, it is ignored.
   */
  @Override public void onPause() {
    // See comment in onResume.
    if (!isInitialized()) {
      return;
    }

    // Pause the native code after a grace period, unless onResume cancels it first.
    timer = new Timer("ms_assassin", true);
    timer.schedule(new PauseTask(), GRACE_PERIOD_MILLIS);
  }

  @Override public void updateTicketAsync() {
    // Runs on the caller's thread, not the executor, and is not gated on initialization.
    ms_update_ticket_async();
  }

  /**
   * Given the asynchronous {@code responseFrame} data, send this data to Minesweeper to have it
   * processed. Empty frames are ignored.
   */
  @Override public void passDataToMinesweeper(final byte[] responseFrame) {
    executor.execute(() -> {
      // Checked inside the task. Zero-length frames never reach the native code.
      if (responseFrame.length > 0) {
        ms_pass_data(responseFrame);
      }
    });
  }

  @Override public void addStatusListener(NativeAppFunctionStatusListener listener) {
    msNativeMethodDelegate.ms_disabled_status_add_listener(listener);
  }

  @Override public void removeStatusListener(NativeAppFunctionStatusListener listener) {
    msNativeMethodDelegate.ms_disabled_status_remove_listener(listener);
  }

  /**
   * Called from the native code with a frame to send to the server.
   * <p>
   * The first call moves us into the {@code CALLED_BACK} state and notifies the
   * {@link InitializedCallback}. Every frame is then passed to the {@link DataListener}'s
   * {@link DataListener#passDataToServer(byte[], Minesweeper)} on the main thread.
   */
  @SuppressWarnings("unused") private void writeback(final byte[] frame) {
    // Only the first frame changes the state. The callback is cleared afterwards, so it fires
    // exactly once.
    if (initialized != State.CALLED_BACK) {
      initialized = State.CALLED_BACK;
      initializedCallback.onInitialized(frame);
      initializedCallback = null;
    }
    // writeback is called from native threads, so delivery to the listener is moved to the main
    // thread.
    this.mainThread.post(() -> callback.passDataToServer(frame, Ms.this));
  }

  /**
   * Called from the native code via jni.
   * <p>
   * Writes {@code data} to a file named {@code fname} in the internal files directory, appending
   * if {@code append} is set. Returns false if the file could not be written.
   */
  @SuppressWarnings("unused") public boolean writeFile(final String fname, final byte[] data,
      boolean append) {
    FileOutputStream fos = null;
    try {
      File file = new File(internalFilesDir, fname);
      // Without append the file is truncated before the write.
      fos = new FileOutputStream(file, append);
      fos.write(data);
      return true;
    } catch (IOException e) {
      minesweeperLogger.logMinesweeperEvent("failed to open file for minesweeper");
      return false;
    } finally {
      // Closes the stream on both the success and the failure path.
      Streams.closeQuietly(fos);
    }
  }

  /** Forwards to the native status listener methods. */
  static class MsNativeMethodDelegate {
    void ms_disabled_status_add_listener(NativeAppFunctionStatusListener callbackInstance) {
      Ms.ms_disabled_status_add_listener(callbackInstance);
    }

    void ms_disabled_status_remove_listener(NativeAppFunctionStatusListener callbackInstance) {
      Ms.ms_disabled_status_remove_listener(callbackInstance);
    }
  }

  native private static int ms_init(Ms callback, Context ctx);

  native private static int ms_resume();

  native private static int ms_pause();

  native private static void ms_pass_data(byte[] data);

  native private static void ms_update_ticket_async();

  native private static void ms_disabled_status_add_listener(NativeAppFunctionStatusListener callbackInstance);

  native private static void ms_disabled_status_remove_listener(NativeAppFunctionStatusListener callbackInstance);

  private class PauseTask extends TimerTask {
    @Override public void run() {
      // Runs on the Timer thread. The pause is handed to the executor so it stays ordered with
      // ms_resume and ms_pass_data.
      executor.execute(Ms::ms_pause);
    }
  }

  /**
   * Notified when {@link Ms} completes its asynchronous initialization.
   */
  public interface InitializedCallback {
    /**
     * Called once, with the first frame produced by the native code.
     *
     * @param initializedResult the first frame produced by the native code.
     */
    void onInitialized(byte[] initializedResult);
  }
}
