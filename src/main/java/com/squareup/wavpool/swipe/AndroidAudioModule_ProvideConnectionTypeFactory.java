/*
 * A Dagger Factory for the module's connection type. Both get and the static provideConnectionType
 * delegate to AndroidAudioModule.provideConnectionType.
 */
package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's connection type (AUDIO); the module takes no arguments, so one instance serves all.
 */
public final class AndroidAudioModule_ProvideConnectionTypeFactory implements Factory<CardReaderInfo.ConnectionType> {
  @Override public CardReaderInfo.ConnectionType get() {
    return provideConnectionType();
  }

  public static AndroidAudioModule_ProvideConnectionTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderInfo.ConnectionType provideConnectionType() {
    // The module's result is checked for null, and a null result throws. The address and name
    // factories pass their nulls through unchecked.
    return Preconditions.checkNotNullFromProvides(AndroidAudioModule.provideConnectionType());
  }

  private static final class InstanceHolder {
    /**
     * This instance is built when create first touches the holder class.
     */
    private static final AndroidAudioModule_ProvideConnectionTypeFactory INSTANCE =
        new AndroidAudioModule_ProvideConnectionTypeFactory();
  }
}
