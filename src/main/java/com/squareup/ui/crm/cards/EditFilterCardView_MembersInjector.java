/*
 * Hands an EditFilterCardView its presenter: injectMembers asks the stored provider for a value on
 * each call and passes it to injectPresenter, which assigns the view's package-visible presenter
 * field.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFilterCardView_MembersInjector implements MembersInjector<EditFilterCardView> {
  private final Provider<EditFilterScreen.Presenter> presenterProvider;

  public EditFilterCardView_MembersInjector(
      Provider<EditFilterScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditFilterCardView> create(
      Provider<EditFilterScreen.Presenter> presenterProvider) {
    return new EditFilterCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditFilterCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Casts the Object argument, so anything but an EditFilterScreen.Presenter throws
   * ClassCastException.
   */
  public static void injectPresenter(EditFilterCardView instance, Object presenter) {
    instance.presenter = (EditFilterScreen.Presenter) presenter;
  }
}
