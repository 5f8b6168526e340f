/*
 * Dagger factory for NoopFeatureSuggestionAccess, which needs no dependencies, so the factory
 * itself is one shared instance.
 */
package com.squareup.featuresuggestion;

import dagger.internal.Factory;

public final class NoopFeatureSuggestionAccess_Factory implements Factory<NoopFeatureSuggestionAccess> {
  @Override
  public NoopFeatureSuggestionAccess get() {
    return newInstance();
  }

  public static NoopFeatureSuggestionAccess_Factory create() {
    // The holder class delays creating that instance until first use; get() still builds a new
    // object each time.
    return InstanceHolder.INSTANCE;
  }

  public static NoopFeatureSuggestionAccess newInstance() {
    return new NoopFeatureSuggestionAccess();
  }

  private static final class InstanceHolder {
    private static final NoopFeatureSuggestionAccess_Factory INSTANCE = new NoopFeatureSuggestionAccess_Factory();
  }
}
