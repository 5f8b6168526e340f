/*
 * Dagger factory that supplies the O1SignalDecoder from DecoderModule's static, argument-free
 * method, calling it on every get(). A null result throws at once instead of entering the graph.
 * The factory keeps no state, so one lazily built instance serves all callers.
 */
package com.squareup.wavpool.swipe;

import com.squareup.squarewave.o1.O1SignalDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies {@link DecoderModule#provideO1SignalDecoder()}; the module method takes no arguments, so one instance serves all. */
public final class DecoderModule_ProvideO1SignalDecoderFactory implements Factory<O1SignalDecoder> {
  @Override public O1SignalDecoder get() {
    return provideO1SignalDecoder();
  }

  /**
   * Every caller gets the same holder instance.
   */
  public static DecoderModule_ProvideO1SignalDecoderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static O1SignalDecoder provideO1SignalDecoder() {
    return Preconditions.checkNotNullFromProvides(DecoderModule.provideO1SignalDecoder());
  }

  private static final class InstanceHolder {
    private static final DecoderModule_ProvideO1SignalDecoderFactory INSTANCE = new DecoderModule_ProvideO1SignalDecoderFactory();
  }
}
