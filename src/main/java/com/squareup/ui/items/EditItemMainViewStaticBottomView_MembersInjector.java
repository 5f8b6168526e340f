/*
 * Fills the seven @Inject fields of EditItemMainViewStaticBottomView from Dagger providers. The
 * constructor, or the create factory, stores one Provider per field. injectMembers then asks each
 * provider for a value and hands it to the matching static inject method, which assigns the
 * package-private field directly. The static methods can also be called one at a time to set a
 * single field.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.money.MoneyFormatter;
import com.squareup.text.Formatter;
import com.squareup.text.TripleDigitFractionalPercentage;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditItemMainViewStaticBottomView_MembersInjector implements MembersInjector<EditItemMainViewStaticBottomView> {
  /**
   * Each provider is kept rather than its value, so each injectMembers call asks the providers
   * again; whether that yields new instances depends on the provider.
   */
  private final Provider<EditItemMainPresenter> presenterProvider;

  private final Provider<Res> resProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<CheckoutLinkSectionUiHelper> checkoutLinkSectionUiHelperProvider;

  public EditItemMainViewStaticBottomView_MembersInjector(
      Provider<EditItemMainPresenter> presenterProvider, Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<CheckoutLinkSectionUiHelper> checkoutLinkSectionUiHelperProvider) {
    // Providers are stored as given; none is called until injectMembers runs.
    this.presenterProvider = presenterProvider;
    this.resProvider = resProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.checkoutLinkSectionUiHelperProvider = checkoutLinkSectionUiHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<EditItemMainViewStaticBottomView> create(
      Provider<EditItemMainPresenter> presenterProvider, Provider<Res> resProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<CheckoutLinkSectionUiHelper> checkoutLinkSectionUiHelperProvider) {
    return new EditItemMainViewStaticBottomView_MembersInjector(presenterProvider, resProvider, catalogIntegrationControllerProvider, analyticsProvider, percentageFormatterProvider, moneyFormatterProvider, checkoutLinkSectionUiHelperProvider);
  }

  @Override
  public void injectMembers(EditItemMainViewStaticBottomView instance) {
    // Fields are set in declaration order, and each get happens just before its assignment, so a
    // provider that throws leaves the later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectRes(instance, resProvider.get());
    injectCatalogIntegrationController(instance, catalogIntegrationControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPercentageFormatter(instance, percentageFormatterProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectCheckoutLinkSectionUiHelper(instance, checkoutLinkSectionUiHelperProvider.get());
  }

  public static void injectPresenter(EditItemMainViewStaticBottomView instance,
      EditItemMainPresenter presenter) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.presenter = presenter;
  }

  public static void injectRes(EditItemMainViewStaticBottomView instance, Res res) {
    instance.res = res;
  }

  public static void injectCatalogIntegrationController(EditItemMainViewStaticBottomView instance,
      CatalogIntegrationController catalogIntegrationController) {
    instance.catalogIntegrationController = catalogIntegrationController;
  }

  public static void injectAnalytics(EditItemMainViewStaticBottomView instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The qualifier matches the one on the percentageFormatter field of the view.
   */
  @TripleDigitFractionalPercentage
  public static void injectPercentageFormatter(EditItemMainViewStaticBottomView instance,
      Formatter<Percentage> percentageFormatter) {
    instance.percentageFormatter = percentageFormatter;
  }

  public static void injectMoneyFormatter(EditItemMainViewStaticBottomView instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectCheckoutLinkSectionUiHelper(
      EditItemMainViewStaticBottomView instance,
      CheckoutLinkSectionUiHelper checkoutLinkSectionUiHelper) {
    instance.checkoutLinkSectionUiHelper = checkoutLinkSectionUiHelper;
  }
}
