/*
 * Supplies RealSignatureReceiptSettingsViewBuilder, which takes no dependencies, so a single
 * shared factory serves all callers while each get() builds a new view builder.
 */
package com.squareup.checkoutflow.settings.signaturereceipt;

import dagger.internal.Factory;

public final class RealSignatureReceiptSettingsViewBuilder_Factory implements Factory<RealSignatureReceiptSettingsViewBuilder> {
  @Override
  public RealSignatureReceiptSettingsViewBuilder get() {
    return newInstance();
  }

  public static RealSignatureReceiptSettingsViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealSignatureReceiptSettingsViewBuilder newInstance() {
    return new RealSignatureReceiptSettingsViewBuilder();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily on the first create() call; JVM class initialization guarantees exactly
     * one INSTANCE, even when threads race.
     */
    private static final RealSignatureReceiptSettingsViewBuilder_Factory INSTANCE = new RealSignatureReceiptSettingsViewBuilder_Factory();
  }
}
