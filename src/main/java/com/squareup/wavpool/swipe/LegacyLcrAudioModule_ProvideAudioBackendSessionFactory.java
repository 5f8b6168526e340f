/*
 * Exposes the session of an AudioBackendLegacy for injection by resolving the backend and calling
 * LegacyLcrAudioModule.provideAudioBackendSession, which returns audioBackend.getSession().
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyLcrAudioModule_ProvideAudioBackendSessionFactory implements Factory<AudioBackendLegacy.Session> {
  private final Provider<AudioBackendLegacy> audioBackendProvider;

  public LegacyLcrAudioModule_ProvideAudioBackendSessionFactory(
      Provider<AudioBackendLegacy> audioBackendProvider) {
    this.audioBackendProvider = audioBackendProvider;
  }

  @Override
  public AudioBackendLegacy.Session get() {
    // Each get() resolves the backend again; whether it is the same backend each time depends on
    // that provider's scoping.
    return provideAudioBackendSession(audioBackendProvider.get());
  }

  public static LegacyLcrAudioModule_ProvideAudioBackendSessionFactory create(
      Provider<AudioBackendLegacy> audioBackendProvider) {
    return new LegacyLcrAudioModule_ProvideAudioBackendSessionFactory(audioBackendProvider);
  }

  /**
   * Proxies {@link LegacyLcrAudioModule#provideAudioBackendSession(AudioBackendLegacy)}.
   */
  public static AudioBackendLegacy.Session provideAudioBackendSession(AudioBackendLegacy audioBackend) {
    // Unlike the other provides calls here, the result is returned without
    // checkNotNullFromProvides, so whatever getSession() yields, null included, reaches the
    // injection site.
    return LegacyLcrAudioModule.provideAudioBackendSession(audioBackend);
  }
}
