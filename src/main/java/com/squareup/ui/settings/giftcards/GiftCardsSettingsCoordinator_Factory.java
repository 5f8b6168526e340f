/*
 * Supplies GiftCardsSettingsCoordinator to Dagger from six providers: the
 * RealGiftCardsSettingsScopeRunner, resources, an errors-bar presenter, a Money formatter, a
 * PriceLocaleHelper and a ManageAddOnHelper. get() resolves every provider once per call and
 * passes the results by position through newInstance into the coordinator constructor. create only
 * stores the providers, so nothing is resolved until get() runs.
 */
package com.squareup.ui.settings.giftcards;

import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnHelper;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardsSettingsCoordinator_Factory implements Factory<GiftCardsSettingsCoordinator> {
  /**
   * The runner is requested as the concrete RealGiftCardsSettingsScopeRunner class, so the object
   * graph must bind that class itself, not only an interface it implements.
   */
  private final Provider<RealGiftCardsSettingsScopeRunner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

  /**
   * Dagger matches the full parameterized type Formatter<Money>, so a Formatter binding for a
   * different type argument does not satisfy this provider.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<ManageAddOnHelper> manageAddOnHelperProvider;

  public GiftCardsSettingsCoordinator_Factory(
      Provider<RealGiftCardsSettingsScopeRunner> runnerProvider, Provider<Res> resProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<ManageAddOnHelper> manageAddOnHelperProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.errorsBarPresenterProvider = errorsBarPresenterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.manageAddOnHelperProvider = manageAddOnHelperProvider;
  }

  @Override
  public GiftCardsSettingsCoordinator get() {
    // A new coordinator is built on every call; whether its dependencies are shared between calls
    // depends on how their providers are scoped.
    return newInstance(runnerProvider.get(), resProvider.get(), errorsBarPresenterProvider.get(), moneyFormatterProvider.get(), priceLocaleHelperProvider.get(), manageAddOnHelperProvider.get());
  }

  public static GiftCardsSettingsCoordinator_Factory create(
      Provider<RealGiftCardsSettingsScopeRunner> runnerProvider, Provider<Res> resProvider,
      Provider<ErrorsBarPresenter> errorsBarPresenterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<ManageAddOnHelper> manageAddOnHelperProvider) {
    return new GiftCardsSettingsCoordinator_Factory(runnerProvider, resProvider, errorsBarPresenterProvider, moneyFormatterProvider, priceLocaleHelperProvider, manageAddOnHelperProvider);
  }

  public static GiftCardsSettingsCoordinator newInstance(RealGiftCardsSettingsScopeRunner runner,
      Res res, ErrorsBarPresenter errorsBarPresenter, Formatter<Money> moneyFormatter,
      PriceLocaleHelper priceLocaleHelper, ManageAddOnHelper manageAddOnHelper) {
    // No defaults or checks are added here, so a null returned by a provider reaches the
    // coordinator as is.
    return new GiftCardsSettingsCoordinator(runner, res, errorsBarPresenter, moneyFormatter, priceLocaleHelper, manageAddOnHelper);
  }
}
