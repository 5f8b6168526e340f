/*
 * Dagger factory that builds the coordinator from six providers. get() resolves five of them at
 * call time and builds a new coordinator, but passes the Locale provider itself so the coordinator
 * can read the locale lazily. create and newInstance are the static entry points generated code
 * uses for wiring and direct construction.
 */
package com.squareup.ui.inventory;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class AdjustInventorySpecifyNumberCoordinator_Factory implements Factory<AdjustInventorySpecifyNumberCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<AdjustInventoryController> adjustInventoryControllerProvider;

  private final Provider<PerUnitFormatter> moneyFormatterProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public AdjustInventorySpecifyNumberCoordinator_Factory(
      Provider<Res> resProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<AdjustInventoryController> adjustInventoryControllerProvider,
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<Locale> localeProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.resProvider = resProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.adjustInventoryControllerProvider = adjustInventoryControllerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.localeProvider = localeProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public AdjustInventorySpecifyNumberCoordinator get() {
    // A new coordinator is built on every call; localeProvider is passed unresolved to match the
    // constructor's Provider<Locale> parameter.
    return newInstance(resProvider.get(), priceLocaleHelperProvider.get(), adjustInventoryControllerProvider.get(), moneyFormatterProvider.get(), localeProvider, tutorialCoreProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static AdjustInventorySpecifyNumberCoordinator_Factory create(
      Provider<Res> resProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<AdjustInventoryController> adjustInventoryControllerProvider,
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<Locale> localeProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new AdjustInventorySpecifyNumberCoordinator_Factory(resProvider, priceLocaleHelperProvider, adjustInventoryControllerProvider, moneyFormatterProvider, localeProvider, tutorialCoreProvider);
  }

  /**
   * Builds a coordinator from already resolved dependencies without going through providers.
   */
  public static AdjustInventorySpecifyNumberCoordinator newInstance(Res res,
      PriceLocaleHelper priceLocaleHelper,
      AdjustInventoryController adjustInventoryController, PerUnitFormatter moneyFormatter,
      Provider<Locale> localeProvider, TutorialCore tutorialCore) {
    return new AdjustInventorySpecifyNumberCoordinator(res, priceLocaleHelper, adjustInventoryController, moneyFormatter, localeProvider, tutorialCore);
  }
}
