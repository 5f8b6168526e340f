/*
 * Dagger factory for the module's graph initializer. It has no dependencies, so create() hands
 * back one shared instance, and both get() and the static provide method route to
 * SpeCardReaderModule.
 */
package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.CardReaderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new, empty graph initializer from the module on every get().
 */
public final class SpeCardReaderModule_ProvideCardReaderGraphInitializerFactory implements Factory<CardReaderFactory.CardReaderGraphInitializer> {
  @Override public CardReaderFactory.CardReaderGraphInitializer get() {
    return provideCardReaderGraphInitializer();
  }

  public static SpeCardReaderModule_ProvideCardReaderGraphInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderFactory.CardReaderGraphInitializer provideCardReaderGraphInitializer() {
    // A null from the module fails here with a NullPointerException, not later where the
    // initializer is injected.
    return Preconditions.checkNotNullFromProvides(SpeCardReaderModule.provideCardReaderGraphInitializer());
  }

  private static final class InstanceHolder {
    private static final SpeCardReaderModule_ProvideCardReaderGraphInitializerFactory INSTANCE =
        new SpeCardReaderModule_ProvideCardReaderGraphInitializerFactory();
  }
}
