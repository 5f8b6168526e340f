/*
 * Fills the injected presenter field of ChooseFilterCardView. Each time injectMembers runs it
 * fetches a presenter from the provider and stores it through injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseFilterCardView_MembersInjector implements MembersInjector<ChooseFilterCardView> {
  private final Provider<ChooseFilterScreen.Presenter> presenterProvider;

  public ChooseFilterCardView_MembersInjector(
      Provider<ChooseFilterScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseFilterCardView> create(
      Provider<ChooseFilterScreen.Presenter> presenterProvider) {
    return new ChooseFilterCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseFilterCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes the presenter as Object and casts it, so passing anything other than a
   * ChooseFilterScreen.Presenter throws ClassCastException.
   */
  public static void injectPresenter(ChooseFilterCardView instance,
      Object presenter) {
    instance.presenter = (ChooseFilterScreen.Presenter) presenter;
  }
}
