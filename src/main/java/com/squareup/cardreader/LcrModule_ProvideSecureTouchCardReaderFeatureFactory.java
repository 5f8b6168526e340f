/*
 * Yields the SecureTouchFeatureInterface returned by
 * LcrModule.provideSecureTouchCardReaderFeature, given the NativeBinaries and a
 * SecureTouchFeatureLegacy. Both providers are resolved eagerly in get(), so the legacy feature is
 * obtained on every call whether or not the module uses it.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LcrModule_ProvideSecureTouchCardReaderFeatureFactory implements Factory<SecureTouchFeatureInterface> {
  private final Provider<NativeBinaries> nativeBinariesProvider;

  private final Provider<SecureTouchFeatureLegacy> secureTouchFeatureLegacyProvider;

  public LcrModule_ProvideSecureTouchCardReaderFeatureFactory(
      Provider<NativeBinaries> nativeBinariesProvider,
      Provider<SecureTouchFeatureLegacy> secureTouchFeatureLegacyProvider) {
    this.nativeBinariesProvider = nativeBinariesProvider;
    this.secureTouchFeatureLegacyProvider = secureTouchFeatureLegacyProvider;
  }

  @Override
  public SecureTouchFeatureInterface get() {
    // NativeBinaries is resolved first, then the legacy feature, and both are resolved before the
    // module method runs.
    return provideSecureTouchCardReaderFeature(nativeBinariesProvider.get(), secureTouchFeatureLegacyProvider.get());
  }

  public static LcrModule_ProvideSecureTouchCardReaderFeatureFactory create(
      Provider<NativeBinaries> nativeBinariesProvider,
      Provider<SecureTouchFeatureLegacy> secureTouchFeatureLegacyProvider) {
    return new LcrModule_ProvideSecureTouchCardReaderFeatureFactory(nativeBinariesProvider, secureTouchFeatureLegacyProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SecureTouchFeatureInterface provideSecureTouchCardReaderFeature(
      NativeBinaries nativeBinaries, SecureTouchFeatureLegacy secureTouchFeatureLegacy) {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideSecureTouchCardReaderFeature(nativeBinaries, secureTouchFeatureLegacy));
  }
}
