/*
 * Dagger factory for NoOpCheckoutLinksConnectV2Repository: create() hands back one shared factory,
 * while get() and newInstance() build a new repository on every call.
 */
package com.squareup.onlinestore;

import dagger.internal.Factory;

public final class NoOpCheckoutLinksConnectV2Repository_Factory implements Factory<NoOpCheckoutLinksConnectV2Repository> {
  @Override
  public NoOpCheckoutLinksConnectV2Repository get() {
    return newInstance();
  }

  public static NoOpCheckoutLinksConnectV2Repository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpCheckoutLinksConnectV2Repository newInstance() {
    return new NoOpCheckoutLinksConnectV2Repository();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the shared factory
   * is built lazily under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final NoOpCheckoutLinksConnectV2Repository_Factory INSTANCE = new NoOpCheckoutLinksConnectV2Repository_Factory();
  }
}
