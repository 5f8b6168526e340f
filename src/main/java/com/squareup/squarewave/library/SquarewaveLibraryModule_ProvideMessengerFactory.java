/*
 * Exposes the module's provideMessenger as a Factory. Each get() asks the module again, and a null
 * return throws NullPointerException in the static provideMessenger. In the component, this one
 * provider feeds both the MessengerSampleProcessor chain and the MessengerR4Decoder chain.
 */
package com.squareup.squarewave.library;

import com.squareup.cardreader.SingleCardreaderMessenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideMessengerFactory implements Factory<SingleCardreaderMessenger> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideMessengerFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public SingleCardreaderMessenger get() {
    return provideMessenger(module);
  }

  public static SquarewaveLibraryModule_ProvideMessengerFactory create(
      SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideMessengerFactory(module);
  }

  public static SingleCardreaderMessenger provideMessenger(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessenger());
  }
}
