/*
 * Builds the slow SqLinkSignalDecoder by taking an R4Decoder from its provider and passing it to
 * DecoderModule.provideSlowSqLinkSignalDecoder. The fast factory has the same shape and differs
 * only in which module method it calls.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.m1.R4Decoder;
import com.squareup.squarewave.m1.SqLinkSignalDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DecoderModule_ProvideSlowSqLinkSignalDecoderFactory implements Factory<SqLinkSignalDecoder> {
  private final Provider<R4Decoder> r4DecoderProvider;

  public DecoderModule_ProvideSlowSqLinkSignalDecoderFactory(
      Provider<R4Decoder> r4DecoderProvider) {
    this.r4DecoderProvider = r4DecoderProvider;
  }

  @Override
  public SqLinkSignalDecoder get() {
    // The R4Decoder is resolved anew on each get(), so whether decoders share one depends on how
    // that provider is scoped.
    return provideSlowSqLinkSignalDecoder(r4DecoderProvider.get());
  }

  public static DecoderModule_ProvideSlowSqLinkSignalDecoderFactory create(
      Provider<R4Decoder> r4DecoderProvider) {
    return new DecoderModule_ProvideSlowSqLinkSignalDecoderFactory(r4DecoderProvider);
  }

  /**
   * Proxies {@link DecoderModule#provideSlowSqLinkSignalDecoder(R4Decoder)}.
   */
  public static SqLinkSignalDecoder provideSlowSqLinkSignalDecoder(R4Decoder r4Decoder) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        DecoderModule.provideSlowSqLinkSignalDecoder(r4Decoder));
  }
}
