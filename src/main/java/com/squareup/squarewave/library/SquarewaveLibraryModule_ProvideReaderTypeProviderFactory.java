/*
 * Exposes the module's provideReaderTypeProvider as a Factory. Each get() calls the module again,
 * with no caching. The static method throws NullPointerException if the module returns null, so a
 * missing reader type fails here, before the squarewave decoder that the component builds from it.
 */
package com.squareup.squarewave.library;

import com.squareup.wavpool.swipe.ReaderTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideReaderTypeProviderFactory implements Factory<ReaderTypeProvider> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideReaderTypeProviderFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public ReaderTypeProvider get() {
    return provideReaderTypeProvider(module);
  }

  public static SquarewaveLibraryModule_ProvideReaderTypeProviderFactory create(
      SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideReaderTypeProviderFactory(module);
  }

  public static ReaderTypeProvider provideReaderTypeProvider(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReaderTypeProvider());
  }
}
