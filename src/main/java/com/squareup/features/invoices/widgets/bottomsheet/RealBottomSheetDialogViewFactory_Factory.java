/*
 * Supplies RealBottomSheetDialogViewFactory objects to Dagger. Each get() call builds a new one
 * through newInstance(), while create() always returns the same shared factory object, which holds
 * no state.
 */
package com.squareup.features.invoices.widgets.bottomsheet;

import dagger.internal.Factory;

public final class RealBottomSheetDialogViewFactory_Factory implements Factory<RealBottomSheetDialogViewFactory> {
  @Override
  public RealBottomSheetDialogViewFactory get() {
    return newInstance();
  }

  public static RealBottomSheetDialogViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealBottomSheetDialogViewFactory newInstance() {
    return new RealBottomSheetDialogViewFactory();
  }

  /**
   * Lazy holder: the shared factory object is built only when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final RealBottomSheetDialogViewFactory_Factory INSTANCE = new RealBottomSheetDialogViewFactory_Factory();
  }
}
