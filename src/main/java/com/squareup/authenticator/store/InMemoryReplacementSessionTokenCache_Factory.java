/*
 * Supplies InMemoryReplacementSessionTokenCache objects that need no dependencies, through one
 * lazily created shared factory.
 */
package com.squareup.authenticator.store;

import dagger.internal.Factory;

public final class InMemoryReplacementSessionTokenCache_Factory
    implements Factory<InMemoryReplacementSessionTokenCache> {
  @Override
  public InMemoryReplacementSessionTokenCache get() {
    // Every get builds a new cache, so state held in one instance is not visible through another.
    return newInstance();
  }

  public static InMemoryReplacementSessionTokenCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }
  public static InMemoryReplacementSessionTokenCache newInstance() {
    return new InMemoryReplacementSessionTokenCache();
  }

  private static final class InstanceHolder {
    private static final InMemoryReplacementSessionTokenCache_Factory INSTANCE = new InMemoryReplacementSessionTokenCache_Factory();
  }
}
