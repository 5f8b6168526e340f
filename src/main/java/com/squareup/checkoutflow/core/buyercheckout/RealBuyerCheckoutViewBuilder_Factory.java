/*
 * Dagger factory for RealBuyerCheckoutViewBuilder, which takes no dependencies; get and
 * newInstance return a new builder on each call.
 */
package com.squareup.checkoutflow.core.buyercheckout;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RealBuyerCheckoutViewBuilder_Factory implements Factory<RealBuyerCheckoutViewBuilder> {
  @Override
  public RealBuyerCheckoutViewBuilder get() {
    return newInstance();
  }

  public static RealBuyerCheckoutViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealBuyerCheckoutViewBuilder newInstance() {
    return new RealBuyerCheckoutViewBuilder();
  }

  // The JVM initialises this class once, on the first create call, so every caller of create
  // receives the same factory.
  private static final class InstanceHolder {
    private static final RealBuyerCheckoutViewBuilder_Factory INSTANCE = new RealBuyerCheckoutViewBuilder_Factory();
  }
}
