/*
 * Members injector for CardProcessingNotActivatedView. Each injectMembers call sets the view's two
 * package-visible fields from their providers, settings first and then presenter. The static
 * inject methods set either field directly from a value that is already resolved.
 */
package com.squareup.ui.onboarding;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardProcessingNotActivatedView_MembersInjector
    implements MembersInjector<CardProcessingNotActivatedView> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<CardProcessingNotActivatedScreen.Presenter> presenterProvider;

  public CardProcessingNotActivatedView_MembersInjector(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CardProcessingNotActivatedScreen.Presenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardProcessingNotActivatedView> create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<CardProcessingNotActivatedScreen.Presenter> presenterProvider) {
    return new CardProcessingNotActivatedView_MembersInjector(settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CardProcessingNotActivatedView instance) {
    injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSettings(CardProcessingNotActivatedView instance,
      AccountStatusSettings settings) {
    instance.settings = settings;
  }

  /**
   * The parameter is typed Object and cast on assignment, so a value that is not a
   * CardProcessingNotActivatedScreen.Presenter fails with ClassCastException here.
   */
  public static void injectPresenter(CardProcessingNotActivatedView instance, Object presenter) {
    instance.presenter = (CardProcessingNotActivatedScreen.Presenter) presenter;
  }
}
