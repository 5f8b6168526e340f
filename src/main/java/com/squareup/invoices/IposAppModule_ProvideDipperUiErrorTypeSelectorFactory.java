/*
 * Supplies the DipperUiErrorDisplayTypeSelector from IposAppModule through a stateless factory
 * whose one instance is shared via a lazy holder class.
 */
package com.squareup.invoices;

import com.squareup.cardreader.ui.api.DipperUiErrorDisplayTypeSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IposAppModule_ProvideDipperUiErrorTypeSelectorFactory implements Factory<DipperUiErrorDisplayTypeSelector> {
  @Override
  public DipperUiErrorDisplayTypeSelector get() {
    return provideDipperUiErrorTypeSelector();
  }

  public static IposAppModule_ProvideDipperUiErrorTypeSelectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DipperUiErrorDisplayTypeSelector provideDipperUiErrorTypeSelector() {
    // A null from the module method would throw a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IposAppModule.provideDipperUiErrorTypeSelector());
  }

  /**
   * The JVM initializes this holder only on first access, so INSTANCE is created once, on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final IposAppModule_ProvideDipperUiErrorTypeSelectorFactory INSTANCE = new IposAppModule_ProvideDipperUiErrorTypeSelectorFactory();
  }
}
