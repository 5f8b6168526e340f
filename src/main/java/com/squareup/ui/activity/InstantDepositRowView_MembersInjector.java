/*
 * Dagger members injector for InstantDepositRowView. At each injection it takes a presenter from
 * the provider and writes it straight into the view's legacyPresenter field. Writing the field
 * directly only works because that field is not private.
 */
package com.squareup.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantDepositRowView_MembersInjector implements MembersInjector<InstantDepositRowView> {
  private final Provider<LegacyTransactionsHistoryListPresenter> legacyPresenterProvider;

  public InstantDepositRowView_MembersInjector(
      Provider<LegacyTransactionsHistoryListPresenter> legacyPresenterProvider) {
    this.legacyPresenterProvider = legacyPresenterProvider;
  }

  public static MembersInjector<InstantDepositRowView> create(
      Provider<LegacyTransactionsHistoryListPresenter> legacyPresenterProvider) {
    return new InstantDepositRowView_MembersInjector(legacyPresenterProvider);}

    @Override 
  public void injectMembers(InstantDepositRowView instance) {
    // Calls the provider on every injection, so any scoping of the presenter comes from the
    // provider.
    injectLegacyPresenter(instance, legacyPresenterProvider.get());}

    /**
   * Injects the legacyPresenter into the com.squareup.ui.activity.InstantDepositRowView field.
   */
  public static void injectLegacyPresenter(InstantDepositRowView instance,
      LegacyTransactionsHistoryListPresenter legacyPresenter) {
    // Direct field write; making legacyPresenter private would break this line.
    instance.legacyPresenter = legacyPresenter;}

    }
