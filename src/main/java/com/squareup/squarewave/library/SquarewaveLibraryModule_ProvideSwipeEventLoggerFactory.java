/*
 * Exposes the module's provideSwipeEventLogger as a Factory that caches nothing, calling the
 * module on every get(). A null return throws NullPointerException in the static
 * provideSwipeEventLogger. The component hands this provider both to the event data forwarder and
 * directly to the squarewave decoder.
 */
package com.squareup.squarewave.library;

import com.squareup.logging.SwipeEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory implements Factory<SwipeEventLogger> {
  private final SquarewaveLibraryModule module;

  public SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory(SquarewaveLibraryModule module) {
    this.module = module;
  }

  @Override
  public SwipeEventLogger get() {
    return provideSwipeEventLogger(module);
  }

  public static SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory create(
      SquarewaveLibraryModule module) {
    return new SquarewaveLibraryModule_ProvideSwipeEventLoggerFactory(module);
  }

  public static SwipeEventLogger provideSwipeEventLogger(SquarewaveLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSwipeEventLogger());
  }
}
