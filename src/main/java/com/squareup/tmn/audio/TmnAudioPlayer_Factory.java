/*
 * Builds TmnAudioPlayer objects for dependency injection by wrapping a BrandAudioPlayer taken from
 * a provider. get() pulls that dependency on each call and hands it to newInstance(), which
 * constructs a new player every time.
 */
package com.squareup.tmn.audio;

import com.squareup.brandaudio.BrandAudioPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TmnAudioPlayer_Factory implements Factory<TmnAudioPlayer> {
  private final Provider<BrandAudioPlayer> tmnAudioPlayerProvider;

  public TmnAudioPlayer_Factory(Provider<BrandAudioPlayer> tmnAudioPlayerProvider) {
    this.tmnAudioPlayerProvider = tmnAudioPlayerProvider;
  }

  @Override
  public TmnAudioPlayer get() {
    return newInstance(tmnAudioPlayerProvider.get());
  }

  public static TmnAudioPlayer_Factory create(Provider<BrandAudioPlayer> tmnAudioPlayerProvider) {
    return new TmnAudioPlayer_Factory(tmnAudioPlayerProvider);
  }

  public static TmnAudioPlayer newInstance(BrandAudioPlayer tmnAudioPlayer) {
    return new TmnAudioPlayer(tmnAudioPlayer);
  }
}
