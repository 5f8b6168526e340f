/*
 * Turns an SqLinkSignalDecoder into the slow R4 SignalDecoder through
 * DecoderModule.provideR4SlowSignalDecoder, producing the SignalDecoder type the classifying
 * decoder factory takes for its R4 inputs. Which SqLinkSignalDecoder arrives is decided by the
 * binding behind the provider, not here.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DecoderModule_ProvideR4SlowSignalDecoderFactory implements Factory<SignalDecoder> {
  private final Provider<SqLinkSignalDecoder> sqLinkSignalDecoderProvider;

  public DecoderModule_ProvideR4SlowSignalDecoderFactory(
      Provider<SqLinkSignalDecoder> sqLinkSignalDecoderProvider) {
    this.sqLinkSignalDecoderProvider = sqLinkSignalDecoderProvider;
  }

  @Override
  public SignalDecoder get() {
    // Resolves the SqLinkSignalDecoder on every call, so each get() runs the module method again.
    return provideR4SlowSignalDecoder(sqLinkSignalDecoderProvider.get());
  }

  public static DecoderModule_ProvideR4SlowSignalDecoderFactory create(
      Provider<SqLinkSignalDecoder> sqLinkSignalDecoderProvider) {
    return new DecoderModule_ProvideR4SlowSignalDecoderFactory(sqLinkSignalDecoderProvider);
  }

  /**
   * Proxies {@link DecoderModule#provideR4SlowSignalDecoder(SqLinkSignalDecoder)}.
   */
  public static SignalDecoder provideR4SlowSignalDecoder(SqLinkSignalDecoder sqLinkSignalDecoder) {
    // Rejects a null result with NullPointerException rather than letting it reach the injection
    // site.
    return Preconditions.checkNotNullFromProvides(
        DecoderModule.provideR4SlowSignalDecoder(sqLinkSignalDecoder));
  }
}
