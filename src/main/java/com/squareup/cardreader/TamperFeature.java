package com.squareup.cardreader;

/**
 * The native tamper feature's callbacks.
 */
public interface TamperFeature {
  /** {@code tamperStatus} is a CrTamperStatus value. */
  void onTamperStatus(int tamperStatus);

  void onTamperData(byte[] tamperData);
}
