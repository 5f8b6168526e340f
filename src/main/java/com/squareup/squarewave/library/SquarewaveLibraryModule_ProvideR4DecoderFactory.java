/*
 * Produces the R4Decoder binding by passing a MessengerR4Decoder through the module's
 * provideR4Decoder. Each get() first obtains a decoder from the injected provider and then hands
 * it to the module. The static method throws NullPointerException if the module returns null.
 * Nothing is cached here, so every get() coming from the fast or slow SqLink chains repeats both
 * steps.
 */
package com.squareup.squarewave.library;

import com.squareup.squarewave.m1.MessengerR4Decoder;
import com.squareup.squarewave.m1.R4Decoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SquarewaveLibraryModule_ProvideR4DecoderFactory implements Factory<R4Decoder> {
  private final SquarewaveLibraryModule module;

  private final Provider<MessengerR4Decoder> decoderProvider;

  public SquarewaveLibraryModule_ProvideR4DecoderFactory(SquarewaveLibraryModule module,
      Provider<MessengerR4Decoder> decoderProvider) {
    this.module = module;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public R4Decoder get() {
    // The messenger decoder is fetched before the module call, so if building it fails, the module
    // is never reached.
    return provideR4Decoder(module, decoderProvider.get());
  }

  public static SquarewaveLibraryModule_ProvideR4DecoderFactory create(SquarewaveLibraryModule module,
      Provider<MessengerR4Decoder> decoderProvider) {
    return new SquarewaveLibraryModule_ProvideR4DecoderFactory(module, decoderProvider);
  }

  public static R4Decoder provideR4Decoder(SquarewaveLibraryModule instance,
      MessengerR4Decoder decoder) {
    return Preconditions.checkNotNullFromProvides(instance.provideR4Decoder(decoder));
  }
}
