/*
 * Copies nine dependencies from Dagger providers into the fields of an
 * EditServiceMainViewSingleVariationStaticRow. The constructor and create only hold on to the
 * providers. injectMembers then calls get() on each provider once and passes the value to the
 * matching static setter, which writes it straight into the row's field. The static setters can
 * also be called on their own to set a single field, for example in a test. Values are fetched
 * when injection runs, not when this object is built, so a provider that returns a new object on
 * each get() gives each injected row its own instance.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.intermission.IntermissionHelper;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditServiceMainViewSingleVariationStaticRow_MembersInjector implements MembersInjector<EditServiceMainViewSingleVariationStaticRow> {
  /**
   * There is one provider per injected field, and the fields, constructor parameters and create
   * parameters all follow the same order.
   */
  private final Provider<EditItemMainPresenter> presenterProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<IntermissionHelper> intermissionHelperProvider;

  /**
   * Only stores references and calls no get(), so no dependency is built until injectMembers runs.
   */
  public EditServiceMainViewSingleVariationStaticRow_MembersInjector(
      Provider<EditItemMainPresenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<IntermissionHelper> intermissionHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.durationFormatterProvider = durationFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.intermissionHelperProvider = intermissionHelperProvider;
  }

  /**
   * Static entry point with the same parameters in the same order as the constructor, which it
   * forwards to unchanged.
   */
  public static MembersInjector<EditServiceMainViewSingleVariationStaticRow> create(
      Provider<EditItemMainPresenter> presenterProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Analytics> analyticsProvider, Provider<Res> resProvider,
      Provider<IntermissionHelper> intermissionHelperProvider) {
    return new EditServiceMainViewSingleVariationStaticRow_MembersInjector(presenterProvider, priceLocaleHelperProvider, durationFormatterProvider, moneyFormatterProvider, perUnitFormatterProvider, catalogIntegrationControllerProvider, analyticsProvider, resProvider, intermissionHelperProvider);
  }

  @Override
  public void injectMembers(EditServiceMainViewSingleVariationStaticRow instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPriceLocaleHelper(instance, priceLocaleHelperProvider.get());
    injectDurationFormatter(instance, durationFormatterProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPerUnitFormatter(instance, perUnitFormatterProvider.get());
    injectCatalogIntegrationController(instance, catalogIntegrationControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRes(instance, resProvider.get());
    injectIntermissionHelper(instance, intermissionHelperProvider.get());
  }

  /**
   * Assigns without any null check, so a null argument leaves the field null.
   */
  public static void injectPresenter(EditServiceMainViewSingleVariationStaticRow instance,
      EditItemMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPriceLocaleHelper(EditServiceMainViewSingleVariationStaticRow instance,
      PriceLocaleHelper priceLocaleHelper) {
    instance.priceLocaleHelper = priceLocaleHelper;
  }

  /**
   * The LongDuration qualifier on this setter marks which DurationFormatter binding the row
   * expects, so the provider supplied for it should be the one bound under that qualifier.
   */
  @LongDuration
  public static void injectDurationFormatter(EditServiceMainViewSingleVariationStaticRow instance,
      DurationFormatter durationFormatter) {
    instance.durationFormatter = durationFormatter;
  }

  public static void injectMoneyFormatter(EditServiceMainViewSingleVariationStaticRow instance,
      Formatter<Money> moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectPerUnitFormatter(EditServiceMainViewSingleVariationStaticRow instance,
      PerUnitFormatter perUnitFormatter) {
    instance.perUnitFormatter = perUnitFormatter;
  }

  public static void injectCatalogIntegrationController(
      EditServiceMainViewSingleVariationStaticRow instance,
      CatalogIntegrationController catalogIntegrationController) {
    instance.catalogIntegrationController = catalogIntegrationController;
  }

  public static void injectAnalytics(EditServiceMainViewSingleVariationStaticRow instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Res is the resource accessor the row reads strings from, set here like the other fields with
   * no checks.
   */
  public static void injectRes(EditServiceMainViewSingleVariationStaticRow instance, Res res) {
    instance.res = res;
  }

  public static void injectIntermissionHelper(EditServiceMainViewSingleVariationStaticRow instance,
      IntermissionHelper intermissionHelper) {
    instance.intermissionHelper = intermissionHelper;
  }
}
