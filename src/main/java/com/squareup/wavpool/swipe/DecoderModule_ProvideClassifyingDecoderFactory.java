/*
 * Supplies a ClassifyingDecoder as a Dagger Factory. On every get() it resolves four decoders from
 * their providers and hands them to DecoderModule.provideClassifyingDecoder. The two R4 inputs
 * share the SignalDecoder type, so only field and argument order keeps fast and slow apart. The
 * static create builds the factory, and the static provideClassifyingDecoder lets a caller pass
 * ready decoders and still get the null check.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.ClassifyingDecoder;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import com.squareup.squarewave.o1.O1SignalDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DecoderModule_ProvideClassifyingDecoderFactory implements Factory<ClassifyingDecoder> {
  private final Provider<O1SignalDecoder> o1SignalDecoderProvider;

  /**
   * Same type as the slow provider below, and the binding behind each one is chosen outside this
   * class, so swapping the two constructor arguments would silently swap the decoders.
   */
  private final Provider<SignalDecoder> r4FastSignalDecoderProvider;

  private final Provider<SignalDecoder> r4SlowSignalDecoderProvider;

  private final Provider<Gen2SignalDecoder> gen2SignalDecoderProvider;

  public DecoderModule_ProvideClassifyingDecoderFactory(
      Provider<O1SignalDecoder> o1SignalDecoderProvider,
      Provider<SignalDecoder> r4FastSignalDecoderProvider,
      Provider<SignalDecoder> r4SlowSignalDecoderProvider,
      Provider<Gen2SignalDecoder> gen2SignalDecoderProvider) {
    this.o1SignalDecoderProvider = o1SignalDecoderProvider;
    this.r4FastSignalDecoderProvider = r4FastSignalDecoderProvider;
    this.r4SlowSignalDecoderProvider = r4SlowSignalDecoderProvider;
    this.gen2SignalDecoderProvider = gen2SignalDecoderProvider;
  }

  @Override
  public ClassifyingDecoder get() {
    // Each call asks all four providers again and builds a decoder from what they return now;
    // nothing is cached in this factory.
    return provideClassifyingDecoder(
        o1SignalDecoderProvider.get(),
        r4FastSignalDecoderProvider.get(),
        r4SlowSignalDecoderProvider.get(),
        gen2SignalDecoderProvider.get());
  }

  public static DecoderModule_ProvideClassifyingDecoderFactory create(
      Provider<O1SignalDecoder> o1SignalDecoderProvider,
      Provider<SignalDecoder> r4FastSignalDecoderProvider,
      Provider<SignalDecoder> r4SlowSignalDecoderProvider,
      Provider<Gen2SignalDecoder> gen2SignalDecoderProvider) {
    return new DecoderModule_ProvideClassifyingDecoderFactory(o1SignalDecoderProvider, r4FastSignalDecoderProvider, r4SlowSignalDecoderProvider, gen2SignalDecoderProvider);
  }

  /**
   * Proxies {@link DecoderModule#provideClassifyingDecoder(O1SignalDecoder, SignalDecoder, SignalDecoder, Gen2SignalDecoder)}.
   */
  public static ClassifyingDecoder provideClassifyingDecoder(
      O1SignalDecoder o1SignalDecoder,
      SignalDecoder r4FastSignalDecoder,
      SignalDecoder r4SlowSignalDecoder,
      Gen2SignalDecoder gen2SignalDecoder) {
    // Throws NullPointerException if the module method returns null, so get() never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(
        DecoderModule.provideClassifyingDecoder(o1SignalDecoder, r4FastSignalDecoder, r4SlowSignalDecoder, gen2SignalDecoder));
  }
}
