/*
 * Provides SimpleEntryHandler objects by calling the module's provideEntryHandler method, which
 * builds a new handler on every call; this class keeps no instance of its own.
 */
package com.squareup.librarylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleLibraryListModule_ProvideEntryHandlerFactory implements Factory<SimpleEntryHandler> {
  private final SimpleLibraryListModule module;

  public SimpleLibraryListModule_ProvideEntryHandlerFactory(SimpleLibraryListModule module) {
    this.module = module;
  }

  @Override
  public SimpleEntryHandler get() {
    return provideEntryHandler(module);
  }

  public static SimpleLibraryListModule_ProvideEntryHandlerFactory create(
      SimpleLibraryListModule module) {
    return new SimpleLibraryListModule_ProvideEntryHandlerFactory(module);
  }

  public static SimpleEntryHandler provideEntryHandler(SimpleLibraryListModule instance) {
    // Throws at once if the module method returns null, so a null handler is never passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideEntryHandler());
  }
}
