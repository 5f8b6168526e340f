/*
 * Builds NoopFeatureSuggestionSection for Dagger by passing it the NoopFeatureSuggestionAccess
 * obtained from a provider, the type NoopFeatureSuggestionAccess_Factory produces. The provider is
 * declared with the concrete no-op type, not an interface.
 */
package com.squareup.featuresuggestion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoopFeatureSuggestionSection_Factory implements Factory<NoopFeatureSuggestionSection> {
  private final Provider<NoopFeatureSuggestionAccess> featureSuggestionAccessProvider;

  public NoopFeatureSuggestionSection_Factory(
      Provider<NoopFeatureSuggestionAccess> featureSuggestionAccessProvider) {
    this.featureSuggestionAccessProvider = featureSuggestionAccessProvider;
  }

  @Override
  public NoopFeatureSuggestionSection get() {
    // A new section is created on every get(); sections share one access object only if the
    // provider returns the same one.
    return newInstance(featureSuggestionAccessProvider.get());
  }

  public static NoopFeatureSuggestionSection_Factory create(
      Provider<NoopFeatureSuggestionAccess> featureSuggestionAccessProvider) {
    return new NoopFeatureSuggestionSection_Factory(featureSuggestionAccessProvider);
  }

  public static NoopFeatureSuggestionSection newInstance(
      NoopFeatureSuggestionAccess featureSuggestionAccess) {
    return new NoopFeatureSuggestionSection(featureSuggestionAccess);
  }
}
