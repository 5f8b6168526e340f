/*
 * Creates CoreDumpFeatureLegacy for injection by forwarding to LcrModule.provideCoreDumpFeature.
 * get() resolves the native interface provider on every call but passes the CardReaderPointer
 * provider through unresolved, matching the module method's Provider parameter.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideCoreDumpFeatureFactory
    implements Factory<CoreDumpFeatureLegacy> {
  private final Provider<CardReaderPointer> sessionProvider;

  private final Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeProvider;

  public LcrModule_ProvideCoreDumpFeatureFactory(
      Provider<CardReaderPointer> sessionProvider,
      Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeProvider) {
    this.sessionProvider = sessionProvider;
    this.coredumpFeatureNativeProvider = coredumpFeatureNativeProvider;
  }

  /**
   * Nothing is cached, so every call builds a new feature.
   */
  @Override
  public CoreDumpFeatureLegacy get() {
    return provideCoreDumpFeature(sessionProvider, coredumpFeatureNativeProvider.get());
  }

  public static LcrModule_ProvideCoreDumpFeatureFactory create(
      Provider<CardReaderPointer> sessionProvider,
      Provider<CoredumpFeatureNativeInterface> coredumpFeatureNativeProvider) {
    return new LcrModule_ProvideCoreDumpFeatureFactory(
        sessionProvider, coredumpFeatureNativeProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null feature fails here rather than at its first use.
   */
  public static CoreDumpFeatureLegacy provideCoreDumpFeature(
      Provider<CardReaderPointer> sessionProvider,
      CoredumpFeatureNativeInterface coredumpFeatureNative) {
    return Preconditions.checkNotNullFromProvides(
        LcrModule.provideCoreDumpFeature(sessionProvider, coredumpFeatureNative));
  }
}
