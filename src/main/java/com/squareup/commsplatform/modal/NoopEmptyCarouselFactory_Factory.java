/*
 * A Dagger factory for NoopEmptyCarouselFactory, which needs no dependencies; each get returns a
 * new instance.
 */
package com.squareup.commsplatform.modal;

import dagger.internal.Factory;

public final class NoopEmptyCarouselFactory_Factory
    implements Factory<NoopEmptyCarouselFactory> {
  @Override public NoopEmptyCarouselFactory get() {
    return newInstance();
  }

  public static NoopEmptyCarouselFactory_Factory create() {
    // The holder class creates one factory the first time create is called and shares it
    // afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static NoopEmptyCarouselFactory newInstance() {
    return new NoopEmptyCarouselFactory();
  }

  private static final class InstanceHolder {
    private static final NoopEmptyCarouselFactory_Factory INSTANCE = new NoopEmptyCarouselFactory_Factory();
  }
}
