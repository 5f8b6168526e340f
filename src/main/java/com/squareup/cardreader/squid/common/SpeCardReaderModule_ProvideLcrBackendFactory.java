/*
 * Dagger Factory for the LcrBackend binding: get asks the SpeBackend provider for an instance on
 * every call and passes it through the module method.
 */
package com.squareup.cardreader.squid.common;

import com.squareup.cardreader.LcrBackend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeCardReaderModule_ProvideLcrBackendFactory implements Factory<LcrBackend> {
  private final Provider<SpeBackend> speBackendProvider;

  public SpeCardReaderModule_ProvideLcrBackendFactory(Provider<SpeBackend> speBackendProvider) {
    this.speBackendProvider = speBackendProvider;
  }

  @Override
  public LcrBackend get() {
    return provideLcrBackend(speBackendProvider.get());
  }

  public static SpeCardReaderModule_ProvideLcrBackendFactory create(
      Provider<SpeBackend> speBackendProvider) {
    return new SpeCardReaderModule_ProvideLcrBackendFactory(speBackendProvider);
  }

  public static LcrBackend provideLcrBackend(SpeBackend speBackend) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null;
    // otherwise the same SpeBackend comes back typed as LcrBackend.
    return Preconditions.checkNotNullFromProvides(SpeCardReaderModule.provideLcrBackend(speBackend));
  }
}
