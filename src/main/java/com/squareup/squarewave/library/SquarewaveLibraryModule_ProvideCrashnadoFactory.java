/*
 * Exposes the module's provideCrashnado as a Factory that caches nothing, so each get() calls the
 * module again. A null return throws NullPointerException in the static provideCrashnado. In the
 * component, both the squarewave decoder and the mic recorder receive this provider.
 */
package com.squareup.squarewave.library;

import com.squareup.crashnado.Crashnado;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideCrashnadoFactory implements Factory<Crashnado> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideCrashnadoFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public Crashnado get() {
    return provideCrashnado(module);
  }

  public static SquarewaveLibraryModule_ProvideCrashnadoFactory create(
      SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideCrashnadoFactory(module);
  }

  public static Crashnado provideCrashnado(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashnado());
  }
}
