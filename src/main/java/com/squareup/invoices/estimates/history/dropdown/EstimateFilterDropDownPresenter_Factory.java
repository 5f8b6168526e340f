/*
 * Supplies EstimateFilterDropDownPresenter objects through Dagger's Factory interface. The
 * presenter takes no constructor arguments, so create() hands out one shared factory, held lazily
 * in InstanceHolder, and each get() builds a new presenter.
 */
package com.squareup.invoices.estimates.history.dropdown;

import dagger.internal.Factory;

public final class EstimateFilterDropDownPresenter_Factory implements Factory<EstimateFilterDropDownPresenter> {
  @Override
  public EstimateFilterDropDownPresenter get() {
    return newInstance();
  }

  public static EstimateFilterDropDownPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EstimateFilterDropDownPresenter newInstance() {
    return new EstimateFilterDropDownPresenter();
  }

  private static final class InstanceHolder {
    private static final EstimateFilterDropDownPresenter_Factory INSTANCE = new EstimateFilterDropDownPresenter_Factory();
  }
}
