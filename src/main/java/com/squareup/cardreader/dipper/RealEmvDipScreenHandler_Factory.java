/*
 * Dagger factory that builds RealEmvDipScreenHandler from a processor provider and a thread
 * enforcer provider. create only stores the providers, and nothing is resolved until get is
 * called. Each get call asks both providers again and passes their values to newInstance, which
 * calls the constructor.
 */
package com.squareup.cardreader.dipper;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmvDipScreenHandler_Factory implements Factory<RealEmvDipScreenHandler> {
  private final Provider<DefaultEmvCardInsertRemoveProcessor>
      defaultEmvCardInsertRemoveProcessorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealEmvDipScreenHandler_Factory(
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.defaultEmvCardInsertRemoveProcessorProvider =
        defaultEmvCardInsertRemoveProcessorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealEmvDipScreenHandler get() {
    // Java evaluates arguments left to right, so the processor provider is resolved before the
    // thread enforcer provider.
    return newInstance(defaultEmvCardInsertRemoveProcessorProvider.get(),
        threadEnforcerProvider.get());
  }

  public static RealEmvDipScreenHandler_Factory create(
      Provider<DefaultEmvCardInsertRemoveProcessor>
          defaultEmvCardInsertRemoveProcessorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealEmvDipScreenHandler_Factory(defaultEmvCardInsertRemoveProcessorProvider,
        threadEnforcerProvider);
  }

  /**
   * Callers that already hold both values can build the handler here without going through
   * providers.
   */
  public static RealEmvDipScreenHandler newInstance(
      DefaultEmvCardInsertRemoveProcessor defaultEmvCardInsertRemoveProcessor,
      ThreadEnforcer threadEnforcer) {
    return new RealEmvDipScreenHandler(defaultEmvCardInsertRemoveProcessor, threadEnforcer);
  }
}
