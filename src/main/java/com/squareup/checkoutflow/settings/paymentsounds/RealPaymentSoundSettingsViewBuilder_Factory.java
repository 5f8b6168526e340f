/*
 * Supplies RealPaymentSoundSettingsViewBuilder, which needs no dependencies, so one shared factory
 * serves every caller while each get() still builds a new view builder.
 */
package com.squareup.checkoutflow.settings.paymentsounds;

import dagger.internal.Factory;

public final class RealPaymentSoundSettingsViewBuilder_Factory implements Factory<RealPaymentSoundSettingsViewBuilder> {
  @Override
  public RealPaymentSoundSettingsViewBuilder get() {
    return newInstance();
  }

  public static RealPaymentSoundSettingsViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealPaymentSoundSettingsViewBuilder newInstance() {
    return new RealPaymentSoundSettingsViewBuilder();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create() first reads it, and JVM class
     * initialization makes this single INSTANCE visible to all threads.
     */
    private static final RealPaymentSoundSettingsViewBuilder_Factory INSTANCE = new RealPaymentSoundSettingsViewBuilder_Factory();
  }
}
