/*
 * Dagger Factory for RealEmailMarketingOptInCopyFormatter, which needs no dependencies. create
 * returns one shared factory from InstanceHolder, while get builds a new formatter on every call.
 */
package com.squareup.customers.marketing.impl;

import dagger.internal.Factory;

public final class RealEmailMarketingOptInCopyFormatter_Factory implements Factory<RealEmailMarketingOptInCopyFormatter> {
  @Override
  public RealEmailMarketingOptInCopyFormatter get() {
    return newInstance();
  }

  public static RealEmailMarketingOptInCopyFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealEmailMarketingOptInCopyFormatter newInstance() {
    return new RealEmailMarketingOptInCopyFormatter();
  }

  /**
   * Holder idiom: the JVM sets INSTANCE once, lazily, the first time create touches this class.
   */
  private static final class InstanceHolder {
    private static final RealEmailMarketingOptInCopyFormatter_Factory INSTANCE = new RealEmailMarketingOptInCopyFormatter_Factory();
  }
}
