/*
 * Dagger factory for RealRequestSigner, which needs no injected dependencies; every get() call
 * returns a newly constructed signer through newInstance().
 */
package com.squareup.onboardingv2.service.http;

import dagger.internal.Factory;

public final class RealRequestSigner_Factory implements Factory<RealRequestSigner> {
  @Override
  public RealRequestSigner get() {
    return newInstance();
  }

  public static RealRequestSigner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealRequestSigner newInstance() {
    return new RealRequestSigner();
  }

  /**
   * Class initialization runs once, on first access from create(), so every caller shares this
   * factory.
   */
  private static final class InstanceHolder {
    private static final RealRequestSigner_Factory INSTANCE = new RealRequestSigner_Factory();
  }
}
