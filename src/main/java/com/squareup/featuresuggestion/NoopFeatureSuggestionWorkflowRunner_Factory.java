/*
 * Supplies NoopFeatureSuggestionWorkflowRunner for Dagger, constructing it with the PosContainer
 * taken from its only provider.
 */
package com.squareup.featuresuggestion;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoopFeatureSuggestionWorkflowRunner_Factory implements Factory<NoopFeatureSuggestionWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  public NoopFeatureSuggestionWorkflowRunner_Factory(Provider<PosContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public NoopFeatureSuggestionWorkflowRunner get() {
    // The container is not requested until get() runs, so create() only stores the provider; the
    // PosContainer must be obtainable by the first get().
    return newInstance(containerProvider.get());
  }

  public static NoopFeatureSuggestionWorkflowRunner_Factory create(
      Provider<PosContainer> containerProvider) {
    return new NoopFeatureSuggestionWorkflowRunner_Factory(containerProvider);
  }

  public static NoopFeatureSuggestionWorkflowRunner newInstance(PosContainer container) {
    return new NoopFeatureSuggestionWorkflowRunner(container);
  }
}
