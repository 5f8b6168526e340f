/*
 * Fills the presenter field of a SaveFiltersCardView: injectMembers takes one presenter from the
 * provider and passes it to the static injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveFiltersCardView_MembersInjector implements MembersInjector<SaveFiltersCardView> {
  private final Provider<SaveFiltersScreen.Presenter> presenterProvider;

  public SaveFiltersCardView_MembersInjector(
      Provider<SaveFiltersScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(SaveFiltersCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SaveFiltersCardView> create(
      Provider<SaveFiltersScreen.Presenter> presenterProvider) {
    return new SaveFiltersCardView_MembersInjector(presenterProvider);
  }

  /**
   * Takes Object and casts, so passing anything other than a SaveFiltersScreen.Presenter fails
   * with a ClassCastException at runtime, not at compile time.
   */
  public static void injectPresenter(SaveFiltersCardView instance, Object presenter) {
    instance.presenter = (SaveFiltersScreen.Presenter) presenter;
  }
}
