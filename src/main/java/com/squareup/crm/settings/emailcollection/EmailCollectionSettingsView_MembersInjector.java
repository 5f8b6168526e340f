/*
 * Sets the view's presenter field with one instance taken from a Provider each time injectMembers
 * runs.
 */
package com.squareup.crm.settings.emailcollection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailCollectionSettingsView_MembersInjector implements MembersInjector<EmailCollectionSettingsView> {
  private final Provider<EmailCollectionSettingsScreen.Presenter> presenterProvider;

  public EmailCollectionSettingsView_MembersInjector(Provider<EmailCollectionSettingsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailCollectionSettingsView> create(
      Provider<EmailCollectionSettingsScreen.Presenter> presenterProvider) {
    return new EmailCollectionSettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailCollectionSettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter parameter is declared as Object and cast, so an argument of the wrong type fails
   * with a ClassCastException at run time instead of at compile time.
   */
  public static void injectPresenter(EmailCollectionSettingsView instance, Object presenter) {
    instance.presenter = (EmailCollectionSettingsScreen.Presenter) presenter;
  }
}
