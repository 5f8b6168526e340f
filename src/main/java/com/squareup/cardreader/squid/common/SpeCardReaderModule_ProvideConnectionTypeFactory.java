/*
 * Dagger factory without dependencies: callers share the single instance from create(), and either
 * get() or the static provideConnectionType() reaches the module.
 */
package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.CardReaderInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's connection type (RPC); the module takes no arguments, so one instance serves all.
 */
public final class SpeCardReaderModule_ProvideConnectionTypeFactory implements Factory<CardReaderInfo.ConnectionType> {
  @Override public CardReaderInfo.ConnectionType get() {
    return provideConnectionType();
  }

  public static SpeCardReaderModule_ProvideConnectionTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderInfo.ConnectionType provideConnectionType() {
    // checkNotNullFromProvides throws at once if the module yields null, so injected callers never
    // receive a null connection type.
    return Preconditions.checkNotNullFromProvides(SpeCardReaderModule.provideConnectionType());
  }

  private static final class InstanceHolder {
    private static final SpeCardReaderModule_ProvideConnectionTypeFactory INSTANCE =
        new SpeCardReaderModule_ProvideConnectionTypeFactory();
  }
}
