/*
 * Supplies RealContractsPreviewViewBuilder objects, which take no dependencies, so create hands
 * out one shared factory.
 */
package com.squareup.contracts.preview;

import dagger.internal.Factory;

public final class RealContractsPreviewViewBuilder_Factory implements Factory<RealContractsPreviewViewBuilder> {

  @Override
  public RealContractsPreviewViewBuilder get() {
    return newInstance();
  }

  public static RealContractsPreviewViewBuilder_Factory create() {
    // The holder class is initialized on first use, so INSTANCE is built once, lazily. get() still
    // returns a fresh builder on each call.
    return InstanceHolder.INSTANCE;
  }

  public static RealContractsPreviewViewBuilder newInstance() {
    return new RealContractsPreviewViewBuilder();
  }

  private static final class InstanceHolder {
    private static final RealContractsPreviewViewBuilder_Factory INSTANCE = new RealContractsPreviewViewBuilder_Factory();
  }
}
