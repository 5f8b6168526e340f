/*
 * Writes the presenter field of an AllNotesView, taking one presenter from the provider on each
 * injectMembers call.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNotesView_MembersInjector implements MembersInjector<AllNotesView> {
  private final Provider<AllNotesScreen.Presenter> presenterProvider;

  public AllNotesView_MembersInjector(Provider<AllNotesScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllNotesView> create(Provider<AllNotesScreen.Presenter> presenterProvider) {
    return new AllNotesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllNotesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AllNotesView instance, Object presenter) {
    // The Object parameter is cast here, so a value of any other type fails with
    // ClassCastException.
    instance.presenter = (AllNotesScreen.Presenter) presenter;
  }
}
