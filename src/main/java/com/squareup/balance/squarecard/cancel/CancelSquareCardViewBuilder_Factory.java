/*
 * Supplies CancelSquareCardViewBuilder to Dagger through one shared factory; the builder has no
 * dependencies, so get() just constructs a new one on each call.
 */
package com.squareup.balance.squarecard.cancel;

import dagger.internal.Factory;

public final class CancelSquareCardViewBuilder_Factory implements Factory<CancelSquareCardViewBuilder> {
  @Override
  public CancelSquareCardViewBuilder get() {
    return newInstance();
  }

  public static CancelSquareCardViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelSquareCardViewBuilder newInstance() {
    return new CancelSquareCardViewBuilder();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: this field is initialised when create() first touches InstanceHolder, and only
     * once per class loader.
     */
    private static final CancelSquareCardViewBuilder_Factory INSTANCE = new CancelSquareCardViewBuilder_Factory();
  }
}
