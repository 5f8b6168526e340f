/*
 * Supplies RealCardReaderHub instances through Dagger's Factory interface. Each get() call pulls a
 * ThreadEnforcer from the injected provider and passes it to newInstance, so every call builds a
 * new hub. The static create and newInstance methods build the factory or a hub directly.
 */
package com.squareup.cardreader;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardReaderHub_Factory implements Factory<RealCardReaderHub> {
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealCardReaderHub_Factory(Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealCardReaderHub get() {
    return newInstance(threadEnforcerProvider.get());
  }

  public static RealCardReaderHub_Factory create(Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealCardReaderHub_Factory(threadEnforcerProvider);
  }

  public static RealCardReaderHub newInstance(ThreadEnforcer threadEnforcer) {
    return new RealCardReaderHub(threadEnforcer);
  }
}
