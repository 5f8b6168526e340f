/*
 * Sets the presenter field of an AllFrequentItemsView from a provider. injectMembers takes one
 * presenter per call, and the static injectPresenter is the only place that writes the field.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFrequentItemsView_MembersInjector implements MembersInjector<AllFrequentItemsView> {
  private final Provider<AllFrequentItemsScreen.Presenter> presenterProvider;

  public AllFrequentItemsView_MembersInjector(Provider<AllFrequentItemsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllFrequentItemsView> create(Provider<AllFrequentItemsScreen.Presenter> presenterProvider) {
    return new AllFrequentItemsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllFrequentItemsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AllFrequentItemsView instance, Object presenter) {
    // The parameter is typed Object, so anything other than this presenter fails here with
    // ClassCastException.
    instance.presenter = (AllFrequentItemsScreen.Presenter) presenter;
  }
}
