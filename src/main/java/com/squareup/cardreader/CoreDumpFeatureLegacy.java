/*
 * Bridges the reader's native core dump feature to a Java listener. initialize runs once with a
 * non-null listener; it creates the native handle for the current session and registers this
 * object for callbacks. The trigger, check, retrieve and erase methods pass that handle to native
 * calls. Their results come back through the callback methods, which relay to the listener.
 * resetCoreDumpFeature tears the handle down and clears the listener so initialize can run again.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_coredump_t;

import javax.inject.Provider;

import timber.log.Timber;

class CoreDumpFeatureLegacy implements CoreDumpFeature {

  /**
   * Native handle; null before initialize and after reset, and also serves as the initialized
   * flag.
   */
  private SWIGTYPE_p_cr_coredump_t coreDumpFeature;
  private CoreDumpFeatureListener apiListener;
  private final Provider<CardReaderPointer> sessionProvider;
  private final CoredumpFeatureNativeInterface coredumpFeatureNative;

  CoreDumpFeatureLegacy(
      Provider<CardReaderPointer> sessionProvider,
      CoredumpFeatureNativeInterface coredumpFeatureNative) {
    this.sessionProvider = sessionProvider;
    this.coredumpFeatureNative = coredumpFeatureNative;
  }

  public interface CoreDumpFeatureListener {
    void onCoreDumpTriggered(boolean coreDumpTriggered);

    void onCoreDumpExists(boolean coreDumpExists);

    void onCoreDumpReceived(byte[] infoKey, byte[] entireCoreDump);

    void onCoreDumpErased();

    void onCoreDumpProgress(int index, int bytesSoFar, int bytesTotal);
  }

  public void initialize(CoreDumpFeatureListener apiListener) {
    if (coreDumpFeature != null) {
      throw new IllegalStateException("CoreDumpFeature is already initialized!");
    }
    if (apiListener == null) {
      throw new IllegalArgumentException("apiListener cannot be null");
    }

    // The listener is set before the native call that receives this object as its callback target.
    this.apiListener = apiListener;
    coreDumpFeature = coredumpFeatureNative.coredump_initialize(sessionProvider.get().getId(), this);
  }

  public  void triggerCoreDump() {
    coredumpFeatureNative.coredump_trigger_dump(coreDumpFeature);
  }

  public  void checkForCoreDump() {
    coredumpFeatureNative.cr_coredump_get_info(coreDumpFeature);
  }

  public  void retrieveCoreDump() {
    coredumpFeatureNative.cr_coredump_get_data(coreDumpFeature);
  }

  public void eraseCoreDump() {
    coredumpFeatureNative.cr_coredump_erase(coreDumpFeature);
  }

  public void resetCoreDumpFeature() {
    if (coreDumpFeature != null) {
      // The handle is terminated before it is freed; nulling it afterwards makes a second reset do
      // nothing.
      coredumpFeatureNative.cr_coredump_term(coreDumpFeature);
      coredumpFeatureNative.cr_coredump_free(coreDumpFeature);
      coreDumpFeature = null;
      apiListener = null;
    }
  }

  @Override public void onCoreDumpTriggered(boolean coreDumpTriggered) {
    apiListener.onCoreDumpTriggered(coreDumpTriggered);
  }

  /**
   * The native info callback reports only whether a dump is present, relayed as onCoreDumpExists.
   */
  @Override public void onCoreDumpInfo(boolean coreDumpExists) {
    apiListener.onCoreDumpExists(coreDumpExists);
  }

  @Override public void onCoreDumpReceived(byte[] infoKey, byte[] entireCoreDump) {
    apiListener.onCoreDumpReceived(infoKey, entireCoreDump);
  }

  @Override public void onCoreDumpProgress(int index, int bytesSoFar, int bytesTotal) {
    Timber.tag("CoreDumpFeatureLegacy").d("Core dump progress: %d / %d", bytesSoFar, bytesTotal);
    apiListener.onCoreDumpProgress(index, bytesSoFar, bytesTotal);
  }

  @Override public void onCoreDumpErased() {
    apiListener.onCoreDumpErased();
  }
}
