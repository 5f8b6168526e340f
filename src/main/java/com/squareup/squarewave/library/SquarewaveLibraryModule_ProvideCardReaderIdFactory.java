/*
 * Exposes the module's provideCardReaderId as a Factory. Each get() calls the module again and
 * caches nothing. The static provideCardReaderId throws NullPointerException if the module returns
 * null, so a null ID fails at this point rather than later in the squarewave decoder, which the
 * component feeds from this factory.
 */
package com.squareup.squarewave.library;

import com.squareup.cardreader.CardReaderId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideCardReaderIdFactory implements Factory<CardReaderId> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideCardReaderIdFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public CardReaderId get() {
    return provideCardReaderId(module);
  }

  public static SquarewaveLibraryModule_ProvideCardReaderIdFactory create(
      SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideCardReaderIdFactory(module);
  }

  public static CardReaderId provideCardReaderId(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardReaderId());
  }
}
