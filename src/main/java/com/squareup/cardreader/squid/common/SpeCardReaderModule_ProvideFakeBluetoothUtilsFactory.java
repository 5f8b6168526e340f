/*
 * Dagger factory for the module's BluetoothUtils. Having no dependencies, the factory itself is
 * one shared instance reached through create(), while each get() asks the module again.
 */
package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.BluetoothUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new NoOpBluetoothUtils from the module on every get().
 */
public final class SpeCardReaderModule_ProvideFakeBluetoothUtilsFactory implements Factory<BluetoothUtils> {
  @Override public BluetoothUtils get() {
    return provideFakeBluetoothUtils();
  }

  public static SpeCardReaderModule_ProvideFakeBluetoothUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BluetoothUtils provideFakeBluetoothUtils() {
    return Preconditions.checkNotNullFromProvides(SpeCardReaderModule.provideFakeBluetoothUtils());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this when create() first loads InstanceHolder, with no explicit locking.
     */
    private static final SpeCardReaderModule_ProvideFakeBluetoothUtilsFactory INSTANCE =
        new SpeCardReaderModule_ProvideFakeBluetoothUtilsFactory();
  }
}
