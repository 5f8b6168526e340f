/*
 * Creates a SystemFeatureLegacy through LcrModule.provideSystemFeature from the CardReaderPointer
 * and the native system-feature interface. get() resolves only the native interface and passes the
 * pointer provider as is, so the module decides when to read the pointer. A null result triggers
 * NullPointerException.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideSystemFeatureFactory implements Factory<SystemFeatureLegacy> {
  /**
   * Supplies the CardReaderPointer; it is never resolved in this class and is forwarded to the
   * module unresolved.
   */
  private final Provider<CardReaderPointer> sessionProvider;

  private final Provider<SystemFeatureNativeInterface> systemFeatureNativeProvider;

  public LcrModule_ProvideSystemFeatureFactory(Provider<CardReaderPointer> sessionProvider,
      Provider<SystemFeatureNativeInterface> systemFeatureNativeProvider) {
    this.sessionProvider = sessionProvider;
    this.systemFeatureNativeProvider = systemFeatureNativeProvider;
  }

  @Override
  public SystemFeatureLegacy get() {
    // The native interface is fetched anew on each call.
    return provideSystemFeature(sessionProvider, systemFeatureNativeProvider.get());
  }

  public static LcrModule_ProvideSystemFeatureFactory create(
      Provider<CardReaderPointer> sessionProvider,
      Provider<SystemFeatureNativeInterface> systemFeatureNativeProvider) {
    return new LcrModule_ProvideSystemFeatureFactory(sessionProvider, systemFeatureNativeProvider);
  }

  public static SystemFeatureLegacy provideSystemFeature(
      Provider<CardReaderPointer> session, SystemFeatureNativeInterface systemFeatureNative) {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideSystemFeature(session, systemFeatureNative));
  }
}
