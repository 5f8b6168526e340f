/*
 * Dagger factory that supplies the Gen2SignalDecoder from DecoderModule's static, argument-free
 * method, calling it on every get(). A null result throws at once instead of entering the graph.
 * The factory keeps no state, so one lazily built instance serves all callers.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.gen2.Gen2SignalDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies {@link DecoderModule#provideGen2SignalDecoder()}; the module method takes no arguments, so one instance serves all. */
public final class DecoderModule_ProvideGen2SignalDecoderFactory implements Factory<Gen2SignalDecoder> {
  @Override public Gen2SignalDecoder get() {
    return provideGen2SignalDecoder();
  }

  /**
   * Every caller gets the same holder instance.
   */
  public static DecoderModule_ProvideGen2SignalDecoderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gen2SignalDecoder provideGen2SignalDecoder() {
    return Preconditions.checkNotNullFromProvides(DecoderModule.provideGen2SignalDecoder());
  }

  private static final class InstanceHolder {
    private static final DecoderModule_ProvideGen2SignalDecoderFactory INSTANCE = new DecoderModule_ProvideGen2SignalDecoderFactory();
  }
}
