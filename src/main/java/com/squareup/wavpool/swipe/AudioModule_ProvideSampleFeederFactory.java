package com.squareup.wavpool.swipe;

import com.squareup.squarewave.SampleFeeder;
import com.squareup.squarewave.gum.SampleProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideSampleFeederFactory implements Factory<SampleFeeder> {
  private final Provider<SampleProcessor> sampleProcessorProvider;

  /**
   * Only stores the provider; nothing is resolved until get is called.
   */
  public AudioModule_ProvideSampleFeederFactory(Provider<SampleProcessor> sampleProcessorProvider) {  
    this.sampleProcessorProvider = sampleProcessorProvider;
  }

  @Override public SampleFeeder get() {  
    return provideSampleFeeder(sampleProcessorProvider.get());
  }

  public static AudioModule_ProvideSampleFeederFactory create(Provider<SampleProcessor> sampleProcessorProvider) {  
    return new AudioModule_ProvideSampleFeederFactory(sampleProcessorProvider);
  }

  public static SampleFeeder provideSampleFeeder(SampleProcessor sampleProcessor) {
    return Preconditions.checkNotNullFromProvides(
        AudioModule.provideSampleFeeder(sampleProcessor));
  }
}
