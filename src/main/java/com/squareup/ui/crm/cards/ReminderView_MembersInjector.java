/*
 * Sets ReminderView's presenter field, taking a fresh value from the provider on each
 * injectMembers call.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderView_MembersInjector implements MembersInjector<ReminderView> {
  private final Provider<ReminderScreen.Presenter> presenterProvider;

  public ReminderView_MembersInjector(Provider<ReminderScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReminderView> create(
      Provider<ReminderScreen.Presenter> presenterProvider) {
    return new ReminderView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReminderView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is Object and is cast, so passing anything other than a ReminderScreen.Presenter
   * throws ClassCastException at this assignment.
   */
  public static void injectPresenter(ReminderView instance, Object presenter) {
    instance.presenter = (ReminderScreen.Presenter) presenter;
  }
}
