/*
 * Supplies StarMicronicsPrinter.Factory instances to Dagger. On each get call it reads a Clock and
 * a ThreadEnforcer from its two providers and passes them to the factory constructor through
 * newInstance.
 */
package com.squareup.print;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarMicronicsPrinter_Factory_Factory implements Factory<StarMicronicsPrinter.Factory> {
  private final Provider<Clock> clockProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public StarMicronicsPrinter_Factory_Factory(Provider<Clock> clockProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.clockProvider = clockProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public StarMicronicsPrinter.Factory get() {
    // A new Factory is built for every call, so no instance is cached here.
    return newInstance(clockProvider.get(), threadEnforcerProvider.get());
  }

  public static StarMicronicsPrinter_Factory_Factory create(Provider<Clock> clockProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new StarMicronicsPrinter_Factory_Factory(clockProvider, threadEnforcerProvider);
  }

  public static StarMicronicsPrinter.Factory newInstance(Clock clock,
      ThreadEnforcer threadEnforcer) {
    return new StarMicronicsPrinter.Factory(clock, threadEnforcer);
  }
}
