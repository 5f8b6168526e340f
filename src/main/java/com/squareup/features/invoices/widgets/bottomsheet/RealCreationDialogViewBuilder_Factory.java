/*
 * Supplies RealCreationDialogViewBuilder objects to Dagger. Each get() call builds a new builder
 * through newInstance(), while create() always returns one shared factory object, which holds no
 * state.
 */
package com.squareup.features.invoices.widgets.bottomsheet;

import dagger.internal.Factory;

public final class RealCreationDialogViewBuilder_Factory implements Factory<RealCreationDialogViewBuilder> {
  @Override
  public RealCreationDialogViewBuilder get() {
    return newInstance();
  }

  public static RealCreationDialogViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCreationDialogViewBuilder newInstance() {
    return new RealCreationDialogViewBuilder();
  }

  /**
   * Lazy holder: the shared instance is built the first time create() loads this class.
   */
  private static final class InstanceHolder {
    private static final RealCreationDialogViewBuilder_Factory INSTANCE = new RealCreationDialogViewBuilder_Factory();
  }
}
