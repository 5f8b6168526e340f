/*
 * Supplies SmsMarketingSpinnerLayoutRunner.Factory objects through Dagger's Factory contract; with
 * no dependencies, create returns one shared instance, while get still builds a new runner factory
 * on every call.
 */
package com.squareup.customers.smsmarketing.receiptsmsmarketingspinner;

import dagger.internal.Factory;

public final class SmsMarketingSpinnerLayoutRunner_Factory_Factory implements Factory<SmsMarketingSpinnerLayoutRunner.Factory> {
  @Override
  public SmsMarketingSpinnerLayoutRunner.Factory get() {
    return newInstance();
  }

  public static SmsMarketingSpinnerLayoutRunner_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsMarketingSpinnerLayoutRunner.Factory newInstance() {
    return new SmsMarketingSpinnerLayoutRunner.Factory();
  }

  /**
   * The holder class is first initialized when create reads INSTANCE, so the shared instance is
   * created once, lazily.
   */
  private static final class InstanceHolder {
    private static final SmsMarketingSpinnerLayoutRunner_Factory_Factory INSTANCE = new SmsMarketingSpinnerLayoutRunner_Factory_Factory();
  }
}
