/*
 * Callbacks from the native core dump feature; CoreDumpFeatureV2 turns each one into a
 * CoreDumpFeatureOutput sent to POS.
 */
package com.squareup.cardreader;

/**
 * The native core dump feature's callbacks.
 */
public interface CoreDumpFeature {
  void onCoreDumpTriggered(boolean coreDumpTriggered);

  void onCoreDumpInfo(boolean coreDumpExists);

  void onCoreDumpReceived(byte[] infoKey, byte[] entireCoreDump);

  void onCoreDumpProgress(int index, int bytesSoFar, int bytesTotal);

  void onCoreDumpErased();
}
