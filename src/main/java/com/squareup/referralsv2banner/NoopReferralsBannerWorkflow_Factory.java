/*
 * Supplies NoopReferralsBannerWorkflow instances through dagger's Factory interface. The factory
 * itself is one shared object, while each get() call builds a fresh workflow that needs no
 * dependencies.
 */
package com.squareup.referralsv2banner;

import dagger.internal.Factory;

public final class NoopReferralsBannerWorkflow_Factory implements Factory<NoopReferralsBannerWorkflow> {
  @Override
  public NoopReferralsBannerWorkflow get() {
    return newInstance();
  }

  public static NoopReferralsBannerWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopReferralsBannerWorkflow newInstance() {
    return new NoopReferralsBannerWorkflow();
  }

  private static final class InstanceHolder {
    private static final NoopReferralsBannerWorkflow_Factory INSTANCE = new NoopReferralsBannerWorkflow_Factory();
  }
}
