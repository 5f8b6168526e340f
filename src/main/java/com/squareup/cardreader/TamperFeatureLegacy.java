/*
 * Connects the native tamper feature to Java. initialize creates a native tamper handle for the
 * current reader and registers this object for callbacks, which are passed to one TamperListener.
 * The request methods pass that handle to native calls, and the status code and raw tamper bytes
 * come back through onTamperStatus and onTamperData. resetTamperFeature terminates and frees the
 * handle and clears the listener, so initialize can run again.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrTamperStatus;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_tamper_t;
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface;

import javax.inject.Provider;

/**
 * This feature is intended to interfuse with the tamper api native methods, this gives access to
 * callbacks and various request events.
 */
public class TamperFeatureLegacy implements TamperFeature {

  interface TamperListener {
    void onTamperStatusReceived(CrTamperStatus status);

    void onTamperDataReceived(byte[] serializedTamperStatus);
  }

  private final TamperFeatureNativeInterface tamperFeatureNative;

  private final Provider<CardReaderPointer> cardreader;

  private SWIGTYPE_p_cr_tamper_t tamperFeature;
  private TamperListener tamperListener;

  public TamperFeatureLegacy(Provider<CardReaderPointer> cardreader,
      TamperFeatureNativeInterface tamperFeatureNative) {
    this.cardreader = cardreader;
    this.tamperFeatureNative = tamperFeatureNative;
  }

  /**
   * Fails if a handle already exists or the listener is null; the listener is stored before the
   * native handle is created.
   */
  public void initialize(TamperListener tamperListener) {
    if (tamperFeature != null) {
      throw new IllegalStateException("TamperFeature is already initialized!");
    }
    if (tamperListener == null) {
      throw new IllegalArgumentException("apiListener cannot be null.");
    }

    this.tamperListener = tamperListener;
    this.tamperFeature =
        tamperFeatureNative.tamper_initialize(cardreader.get().getId(), this);
  }

  /**
   * Runs only while a listener is set; term comes before free, and both fields are then cleared.
   */
  public void resetTamperFeature() {
    if (tamperListener != null) {
      tamperFeatureNative.cr_tamper_term(tamperFeature);
      tamperFeatureNative.cr_tamper_free(tamperFeature);

      tamperFeature = null;
      tamperListener = null;
    }
  }

  public void requestTamperStatus() {
    tamperFeatureNative.cr_tamper_get_tamper_status(tamperFeature);
  }

  public void requestTamperData() {
    tamperFeatureNative.cr_tamper_get_tamper_data(tamperFeature);
  }

  public void clearFlaggedStatus() {
    tamperFeatureNative.cr_tamper_reset_tag(tamperFeature);
  }

  /**
   * The code is converted with swigToEnum before it is passed on.
   */
  @Override public void onTamperStatus(int statusCode) {
    this.tamperListener.onTamperStatusReceived(CrTamperStatus.swigToEnum(statusCode));
  }

  /**
   * The bytes are passed on unchanged.
   */
  @Override public void onTamperData(byte[] cardData) {
    this.tamperListener.onTamperDataReceived(cardData);
  }
}
