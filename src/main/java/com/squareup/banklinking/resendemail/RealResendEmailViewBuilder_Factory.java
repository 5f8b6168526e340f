/*
 * Supplies RealResendEmailViewBuilder instances to Dagger; the builder's constructor takes no
 * arguments, so this factory holds no state and create() hands out one shared factory.
 */
package com.squareup.banklinking.resendemail;

import dagger.internal.Factory;

public final class RealResendEmailViewBuilder_Factory implements Factory<RealResendEmailViewBuilder> {
  @Override
  public RealResendEmailViewBuilder get() {
    return newInstance();
  }

  public static RealResendEmailViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealResendEmailViewBuilder newInstance() {
    return new RealResendEmailViewBuilder();
  }

  /**
   * INSTANCE is built only when create() first touches this holder class, and class initialization
   * runs once.
   */
  private static final class InstanceHolder {
    private static final RealResendEmailViewBuilder_Factory INSTANCE = new RealResendEmailViewBuilder_Factory();
  }
}
