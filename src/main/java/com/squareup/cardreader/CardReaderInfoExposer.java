/*
 * Hands BLE MTU and connection-interval updates to the main-thread executor, so the CardReaderInfo
 * update methods run through that executor rather than on the caller's thread. The values are
 * captured by the lambdas and applied when the task runs.
 */
package com.squareup.cardreader;

import com.squareup.thread.executor.MainThread;

/**
 * Specialized CardReaderInfo code that has package access to {@link CardReaderInfo}.
 */
public class CardReaderInfoExposer {

  public static void bleMtuUpdated(
      final MainThread mainExecutor, final CardReaderInfo cardReaderInfo, final int mtu) {
    mainExecutor.execute(() -> cardReaderInfo.bleMtuUpdated(mtu));
  }

  public static void bleConnectionIntervalUpdated(final MainThread mainExecutor,
      final CardReaderInfo cardReaderInfo,
      final int connectionIntervalSizeInMilliSeconds) {
    mainExecutor.execute(() -> cardReaderInfo.bleConnectionIntervalUpdated(connectionIntervalSizeInMilliSeconds));
  }
}
