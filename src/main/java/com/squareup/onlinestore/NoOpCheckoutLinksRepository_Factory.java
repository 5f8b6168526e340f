/*
 * Dagger factory for NoOpCheckoutLinksRepository: create() returns one shared factory, and get()
 * delegates to newInstance(), which builds a new repository each time.
 */
package com.squareup.onlinestore;

import dagger.internal.Factory;

public final class NoOpCheckoutLinksRepository_Factory implements Factory<NoOpCheckoutLinksRepository> {
  @Override
  public NoOpCheckoutLinksRepository get() {
    return newInstance();
  }

  public static NoOpCheckoutLinksRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpCheckoutLinksRepository newInstance() {
    return new NoOpCheckoutLinksRepository();
  }

  /**
   * The nested holder defers building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final NoOpCheckoutLinksRepository_Factory INSTANCE = new NoOpCheckoutLinksRepository_Factory();
  }
}
