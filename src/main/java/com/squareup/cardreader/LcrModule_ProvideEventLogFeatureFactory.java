/*
 * Supplies EventLogFeatureLegacy by calling LcrModule.provideEventLogFeature. The eventlog native
 * provider is resolved in each get(), while the pointer provider is handed on as a Provider, so
 * the feature resolves the pointer itself.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideEventLogFeatureFactory
    implements Factory<EventLogFeatureLegacy> {
  private final Provider<CardReaderPointer> sessionProvider;

  private final Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeProvider;

  public LcrModule_ProvideEventLogFeatureFactory(
      Provider<CardReaderPointer> sessionProvider,
      Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeProvider) {
    this.sessionProvider = sessionProvider;
    this.eventlogFeatureNativeProvider = eventlogFeatureNativeProvider;
  }

  /**
   * Every call produces a separate feature instance; no result is kept in this class.
   */
  @Override
  public EventLogFeatureLegacy get() {
    return provideEventLogFeature(sessionProvider, eventlogFeatureNativeProvider.get());
  }

  public static LcrModule_ProvideEventLogFeatureFactory create(
      Provider<CardReaderPointer> sessionProvider,
      Provider<EventlogFeatureNativeInterface> eventlogFeatureNativeProvider) {
    return new LcrModule_ProvideEventLogFeatureFactory(sessionProvider, eventlogFeatureNativeProvider);
  }

  /**
   * Can be called without a factory when both values are already available; a null return from the
   * module becomes a NullPointerException here.
   */
  public static EventLogFeatureLegacy provideEventLogFeature(
      Provider<CardReaderPointer> sessionProvider,
      EventlogFeatureNativeInterface eventlogFeatureNative) {
    return Preconditions.checkNotNullFromProvides(
        LcrModule.provideEventLogFeature(sessionProvider, eventlogFeatureNative));
  }
}
