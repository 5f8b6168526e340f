/*
 * Supplies GiftCardCheckBalanceStarter as a Dagger Factory, reaching its package-private @Inject
 * constructor from the same package. get() reads the account settings and the call presenter from
 * their Providers on every call and builds a new starter through newInstance. create wires up the
 * providers, and newInstance builds a starter directly from values.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.activity.GiftCardByTokenCallPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardCheckBalanceStarter_Factory implements Factory<GiftCardCheckBalanceStarter> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<GiftCardByTokenCallPresenter> giftCardByTokenCallPresenterProvider;

  public GiftCardCheckBalanceStarter_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardByTokenCallPresenter> giftCardByTokenCallPresenterProvider) {
    this.settingsProvider = settingsProvider;
    this.giftCardByTokenCallPresenterProvider = giftCardByTokenCallPresenterProvider;
  }

  @Override
  public GiftCardCheckBalanceStarter get() {
    // Neither provider is read until get() runs, so building the factory touches no settings and
    // no presenter.
    return newInstance(settingsProvider.get(), giftCardByTokenCallPresenterProvider.get());
  }

  public static GiftCardCheckBalanceStarter_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardByTokenCallPresenter> giftCardByTokenCallPresenterProvider) {
    return new GiftCardCheckBalanceStarter_Factory(settingsProvider,
        giftCardByTokenCallPresenterProvider);
  }

  public static GiftCardCheckBalanceStarter newInstance(AccountStatusSettings settings,
      GiftCardByTokenCallPresenter giftCardByTokenCallPresenter) {
    return new GiftCardCheckBalanceStarter(settings, giftCardByTokenCallPresenter);
  }
}
