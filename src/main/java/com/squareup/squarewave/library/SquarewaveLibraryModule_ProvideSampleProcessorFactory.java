/*
 * Produces the SampleProcessor binding by handing a MessengerSampleProcessor to the module's
 * provideSampleProcessor. Each get() pulls a processor from the injected provider, then asks the
 * module for the result; a null result throws NullPointerException. In the component this provider
 * is uncached and is read by both the sample feeder factory and the squarewave decoder factory.
 */
package com.squareup.squarewave.library;

import com.squareup.squarewave.gum.MessengerSampleProcessor;
import com.squareup.squarewave.gum.SampleProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SquarewaveLibraryModule_ProvideSampleProcessorFactory implements Factory<SampleProcessor> {
  private final SquarewaveLibraryModule module;

  private final Provider<MessengerSampleProcessor> processorProvider;

  public SquarewaveLibraryModule_ProvideSampleProcessorFactory(SquarewaveLibraryModule module,
      Provider<MessengerSampleProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public SampleProcessor get() {
    // The processor is obtained before the module runs, so the module only ever receives a
    // processor that has already been built.
    return provideSampleProcessor(module, processorProvider.get());
  }

  public static SquarewaveLibraryModule_ProvideSampleProcessorFactory create(
      SquarewaveLibraryModule module, Provider<MessengerSampleProcessor> processorProvider) {
    return new SquarewaveLibraryModule_ProvideSampleProcessorFactory(module, processorProvider);
  }

  public static SampleProcessor provideSampleProcessor(SquarewaveLibraryModule instance,
      MessengerSampleProcessor processor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSampleProcessor(processor));
  }
}
