/*
 * Gives Dagger a factory for PosCashAppBuyerLinkViewBuilder that needs no dependencies: get and
 * newInstance each construct a new builder, while create always returns the one shared factory.
 */
package com.squareup.externalpayments.paywithsquarecash.buyerlink;

import dagger.internal.Factory;

public final class PosCashAppBuyerLinkViewBuilder_Factory implements Factory<PosCashAppBuyerLinkViewBuilder> {
  @Override
  public PosCashAppBuyerLinkViewBuilder get() {
    return newInstance();
  }

  public static PosCashAppBuyerLinkViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PosCashAppBuyerLinkViewBuilder newInstance() {
    return new PosCashAppBuyerLinkViewBuilder();
  }

  /**
   * The JVM creates INSTANCE on the first call to create, which is the only code that reads this
   * holder.
   */
  private static final class InstanceHolder {
    private static final PosCashAppBuyerLinkViewBuilder_Factory INSTANCE = new PosCashAppBuyerLinkViewBuilder_Factory();
  }
}
