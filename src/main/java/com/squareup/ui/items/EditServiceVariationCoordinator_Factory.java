/*
 * Builds EditServiceVariationCoordinator instances for Dagger from ten providers. The constructor
 * and create only store the providers. Each get() pulls one value from every provider and hands
 * them in a fixed order to newInstance, which calls the coordinator's constructor. Nothing is
 * cached here, so every get() yields a new coordinator with freshly fetched dependencies.
 * newInstance can also be called directly with plain values when no providers are at hand.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.Features;
import com.squareup.subscription.SubscriptionIntegrationController;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditServiceVariationCoordinator_Factory implements Factory<EditServiceVariationCoordinator> {
  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  /**
   * The runner type is nested in EditServiceVariationScreen, and its provider supplies the object
   * the coordinator is handed as its editServiceVariationRunner argument.
   */
  private final Provider<EditServiceVariationScreen.EditServiceVariationRunner> editServiceVariationRunnerProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  /**
   * Features is the last dependency and is passed last in both newInstance and the coordinator's
   * constructor.
   */
  private final Provider<Features> featuresProvider;

  /**
   * Stores the providers without calling get(), so building the factory creates none of the
   * coordinator's dependencies.
   */
  public EditServiceVariationCoordinator_Factory(
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<EditServiceVariationScreen.EditServiceVariationRunner> editServiceVariationRunnerProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.editServiceVariationRunnerProvider = editServiceVariationRunnerProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.subscriptionIntegrationControllerProvider = subscriptionIntegrationControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public EditServiceVariationCoordinator get() {
    return newInstance(priceLocaleHelperProvider.get(), perUnitFormatterProvider.get(), moneyFormatterProvider.get(), durationFormatterProvider.get(), editServiceVariationRunnerProvider.get(), catalogIntegrationControllerProvider.get(), subscriptionIntegrationControllerProvider.get(), analyticsProvider.get(), resProvider.get(), featuresProvider.get());
  }

  /**
   * Static entry point that forwards its arguments, in the same order, to the constructor.
   */
  public static EditServiceVariationCoordinator_Factory create(
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<EditServiceVariationScreen.EditServiceVariationRunner> editServiceVariationRunnerProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    return new EditServiceVariationCoordinator_Factory(priceLocaleHelperProvider, perUnitFormatterProvider, moneyFormatterProvider, durationFormatterProvider, editServiceVariationRunnerProvider, catalogIntegrationControllerProvider, subscriptionIntegrationControllerProvider, analyticsProvider, resProvider, featuresProvider);
  }

  /**
   * Passes every argument straight to the coordinator's constructor, in the same order, with no
   * checks or defaults.
   */
  public static EditServiceVariationCoordinator newInstance(PriceLocaleHelper priceLocaleHelper,
      PerUnitFormatter perUnitFormatter, Formatter<Money> moneyFormatter,
      DurationFormatter durationFormatter,
      EditServiceVariationScreen.EditServiceVariationRunner editServiceVariationRunner,
      CatalogIntegrationController catalogIntegrationController,
      SubscriptionIntegrationController subscriptionIntegrationController, Analytics analytics,
      Res res, Features features) {
    return new EditServiceVariationCoordinator(priceLocaleHelper, perUnitFormatter, moneyFormatter, durationFormatter, editServiceVariationRunner, catalogIntegrationController, subscriptionIntegrationController, analytics, res, features);
  }
}
