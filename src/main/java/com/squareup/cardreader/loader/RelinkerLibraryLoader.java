/*
 * Loads the native "register" library through ReLinker and reports the outcome to registered
 * listeners on the main thread. On a successful load it starts a background thread that installs
 * Crashnado. Only the callback passed to that install marks the library loaded and notifies
 * listeners. A failure is logged locally and remotely before listeners hear of it. The two
 * volatile flags hold the last outcome for callers polling from any thread, and both stay false
 * until a load has reported once.
 */
package com.squareup.cardreader.loader;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.squareup.crashnado.Crashnado;
import com.squareup.logging.RemoteLog;
import com.squareup.util.Abis;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

public class RelinkerLibraryLoader implements LibraryLoader {
  private final Application application;
  private final Set<LibraryLoaderListener> listeners;
  private final NativeLibraryLogger libraryLogger;
  private final Crashnado crashnado;
  /**
   * Volatile because it is written on the loader or install thread and read by isLoaded from any
   * other thread.
   */
  private volatile boolean loaded;
  private volatile boolean loadError;

  @Inject public RelinkerLibraryLoader(Application application, Crashnado crashnado,
      NativeLibraryLogger libraryLogger) {
    this.application = application;
    this.libraryLogger = libraryLogger;
    this.crashnado = crashnado;
    // Copy-on-write set, so listeners can be added or removed from any thread while the main
    // thread iterates a snapshot; adding the same listener twice keeps one entry.
    this.listeners = new CopyOnWriteArraySet<>();
  }

  @Override public void load() {
    ReLinker.loadLibrary(application, "register", new ReLinker.LoadListener() {
      @Override public void success() {
        // Install runs off the calling thread; listeners learn of success only when install
        // invokes the callback passed here.
        new Thread(() -> crashnado.install(() -> onSuccess()),
            "Sq-crashnado-install-relinker").start();
      }

      @Override
          public void failure(Throwable t) {
        // The stack trace goes into the native-load log so the cause is kept alongside the load
        // events.
        libraryLogger.logNativeLibraryLoadEvent(
            String.format("Error loading library: lib" + "register" + ".so\n%s",
                Log.getStackTraceString(t)));
        RemoteLog.w(t, "Error loading library: lib" + "register" + ".so");
        RelinkerLibraryLoader.this.onFailure();
      }
    });
  }

  private void onSuccess() {
    // Flags are set before posting, so isLoaded already returns true when listeners run, and a
    // success after an earlier failure clears loadError.
    loaded = true;
    loadError = false;
    postToMain(() -> {
      libraryLogger.logNativeLibraryLoadEvent("Native code loaded, telling listeners");
      for (LibraryLoaderListener listener : listeners) {
        listener.onLibrariesLoaded();
      }
    });
  }

  private void onFailure() {
    loaded = false;
    loadError = true;
    postToMain(() -> {
      // The ABI is read on the main thread and the same value is passed to every listener.
      final String abi = Abis.cpuAbi();
      libraryLogger.logNativeLibraryLoadEvent("Native code failed to loaded for abi: " + abi);
      for (LibraryLoaderListener listener : listeners) {
        listener.onLibrariesFailedToLoad(abi);
      }
    });
  }

  @Override public boolean isLoaded() {
    return loaded;
  }

  @Override public boolean hasLoadError() {
    return loadError;
  }

  @Override public void addLibraryLoadedListener(LibraryLoaderListener libraryLoaderListener) {
    listeners.add(libraryLoaderListener);
  }

  @Override public void removeLibraryLoadedListener(LibraryLoaderListener libraryLoaderListener) {
    listeners.remove(libraryLoaderListener);
  }

  private static void postToMain(Runnable runnable) {
    // A new main-looper Handler per call; the posted listener loop runs on the main thread after
    // its current work.
    final Handler h = new Handler(Looper.getMainLooper());
    h.post(runnable);
  }
}
