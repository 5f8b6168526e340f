/*
 * Sets ResolveDuplicatesCardView's presenter field, getting a new value from the provider on every
 * injectMembers call and routing it through the static injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResolveDuplicatesCardView_MembersInjector
    implements MembersInjector<ResolveDuplicatesCardView> {
  private final Provider<ResolveDuplicatesScreen.Presenter> presenterProvider;

  public ResolveDuplicatesCardView_MembersInjector(
      Provider<ResolveDuplicatesScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResolveDuplicatesCardView> create(
      Provider<ResolveDuplicatesScreen.Presenter> presenterProvider) {
    return new ResolveDuplicatesCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResolveDuplicatesCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is Object and is cast, so a value of any other type throws ClassCastException at
   * this assignment.
   */
  public static void injectPresenter(ResolveDuplicatesCardView instance, Object presenter) {
    instance.presenter = (ResolveDuplicatesScreen.Presenter) presenter;
  }
}
