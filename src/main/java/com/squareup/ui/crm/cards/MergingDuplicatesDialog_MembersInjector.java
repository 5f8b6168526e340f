/*
 * Fills the presenter field of a MergingDuplicatesDialog. injectMembers gets a presenter from the
 * stored provider, and injectPresenter casts it and assigns it to the package-private field.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergingDuplicatesDialog_MembersInjector implements MembersInjector<MergingDuplicatesDialog> {
  private final Provider<MergingDuplicatesPresenter> presenterProvider;

  public MergingDuplicatesDialog_MembersInjector(
      Provider<MergingDuplicatesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MergingDuplicatesDialog> create(
      Provider<MergingDuplicatesPresenter> presenterProvider) {
    return new MergingDuplicatesDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MergingDuplicatesDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The Object parameter is cast on assignment, so a value of the wrong type fails here with
   * ClassCastException.
   */
  public static void injectPresenter(MergingDuplicatesDialog instance, Object presenter) {
    instance.presenter = (MergingDuplicatesPresenter) presenter;
  }
}
