/*
 * Dagger members injector that fills the presenter field of the contact list view. injectMembers
 * asks the provider for a presenter on each call and stores it through injectPresenter.
 */
package com.squareup.ui.crm.cards.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnscopedContactListViewV2_MembersInjector implements MembersInjector<UnscopedContactListViewV2> {

  private final Provider<UnscopedContactListPresenterV2> presenterProvider;

  public UnscopedContactListViewV2_MembersInjector(
      Provider<UnscopedContactListPresenterV2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnscopedContactListViewV2> create(
      Provider<UnscopedContactListPresenterV2> presenterProvider) {
    return new UnscopedContactListViewV2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnscopedContactListViewV2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes an Object and casts it, so passing anything but the presenter type throws a
   * ClassCastException.
   */
  public static void injectPresenter(UnscopedContactListViewV2 instance, Object presenter) {
    instance.presenter = (UnscopedContactListPresenterV2) presenter;
  }
}
