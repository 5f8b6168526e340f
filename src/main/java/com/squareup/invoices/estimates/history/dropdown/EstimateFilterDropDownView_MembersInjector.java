/*
 * Fills the presenter field of an EstimateFilterDropDownView that already exists. injectMembers
 * asks the stored provider for a presenter and passes it to injectPresenter, which writes the
 * field directly.
 */
package com.squareup.invoices.estimates.history.dropdown;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EstimateFilterDropDownView_MembersInjector implements MembersInjector<EstimateFilterDropDownView> {
  private final Provider<EstimateFilterDropDownPresenter> presenterProvider;

  public EstimateFilterDropDownView_MembersInjector(
      Provider<EstimateFilterDropDownPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EstimateFilterDropDownView> create(
      Provider<EstimateFilterDropDownPresenter> presenterProvider) {
    return new EstimateFilterDropDownView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EstimateFilterDropDownView instance) {
    // get() runs on every injection, so whether two views share a presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.squareup.invoices.estimates.history.dropdown.EstimateFilterDropDownView.presenter")
  public static void injectPresenter(EstimateFilterDropDownView instance,
      EstimateFilterDropDownPresenter presenter) {
    // Writes the field directly and overwrites any earlier value.
    instance.presenter = presenter;
  }
}
