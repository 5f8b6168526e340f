/*
 * Sets the presenter field of a BillHistoryTaxBreakdownSection as a Dagger MembersInjector. Each
 * injectMembers call asks the provider for a presenter and writes it straight into the section's
 * non-private field.
 */
package com.squareup.ui.activity.billhistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillHistoryTaxBreakdownSection_MembersInjector implements MembersInjector<BillHistoryTaxBreakdownSection> {
  private final Provider<BillHistoryTaxBreakdownSection.Presenter> presenterProvider;

  public BillHistoryTaxBreakdownSection_MembersInjector(
      Provider<BillHistoryTaxBreakdownSection.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillHistoryTaxBreakdownSection> create(
      Provider<BillHistoryTaxBreakdownSection.Presenter> presenterProvider) {
    return new BillHistoryTaxBreakdownSection_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(BillHistoryTaxBreakdownSection instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a presenter can be assigned directly, without a provider; injectMembers also goes
   * through it.
   */
  public static void injectPresenter(BillHistoryTaxBreakdownSection instance,
      BillHistoryTaxBreakdownSection.Presenter presenter) {
    instance.presenter = presenter;
  }
}
