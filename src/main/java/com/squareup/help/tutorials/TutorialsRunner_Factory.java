/*
 * Creates TutorialsRunner objects from providers for Flow, RootContainerConfiguration and
 * Analytics. Each get call pulls one value from each provider and constructs a new runner through
 * newInstance. create builds the factory from providers, and newInstance builds a runner from
 * values already in hand.
 */
package com.squareup.help.tutorials;

import com.squareup.analytics.Analytics;
import com.squareup.rootcontainer.RootContainerConfiguration;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TutorialsRunner_Factory implements Factory<TutorialsRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public TutorialsRunner_Factory(Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<Analytics> analyticsProvider) {
    this.flowProvider = flowProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TutorialsRunner get() {
    // Every call makes a new runner; whether its three inputs are shared depends on how the
    // providers are scoped.
    return newInstance(flowProvider.get(), containerConfigProvider.get(), analyticsProvider.get());
  }

  public static TutorialsRunner_Factory create(Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<Analytics> analyticsProvider) {
    return new TutorialsRunner_Factory(flowProvider, containerConfigProvider, analyticsProvider);
  }

  public static TutorialsRunner newInstance(Flow flow,
      RootContainerConfiguration containerConfig, Analytics analytics) {
    return new TutorialsRunner(flow, containerConfig, analytics);
  }
}
