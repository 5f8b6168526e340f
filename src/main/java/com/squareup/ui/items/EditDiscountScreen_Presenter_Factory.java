/*
 * Builds EditDiscountScreen.Presenter for dependency injection from eighteen providers covering
 * catalog access, analytics, settings, navigation, time, the screen model builder and discount
 * bundles. The constructor and create only store the providers; nothing is resolved until get. get
 * asks every provider for a value on each call and passes the results to newInstance. newInstance
 * is a plain call of the Presenter constructor, so code that already holds the values can build a
 * presenter without providers.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.Cogs;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.shared.i18n.Localizer;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditDiscountScreen_Presenter_Factory implements Factory<EditDiscountScreen.Presenter> {
  /**
   * The providers below follow the Presenter constructor's parameter order, which get and
   * newInstance also follow.
   */
  private final Provider<Res> resProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<LibraryDeleter> libraryDeleterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TileAppearanceSettings> tileAppearanceSettingsProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Resolved once per get call, so each presenter built here receives whatever builder this
   * provider returns at that moment.
   */
  private final Provider<EditDiscountScreenModel.Builder> screenModelBuilderProvider;

  private final Provider<DiscountBundle.Factory> discountBundleFactoryProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Passed as the Presenter's catalogLocalizer argument, separate from resProvider.
   */
  private final Provider<Localizer> catalogLocalizerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  /**
   * Stores the eighteen providers without calling any of them, so creating the factory does not
   * create their dependencies.
   */
  public EditDiscountScreen_Presenter_Factory(Provider<Res> resProvider,
      Provider<Cogs> cogsProvider, Provider<CurrencyCode> currencyCodeProvider,
      Provider<LibraryDeleter> libraryDeleterProvider, Provider<Analytics> analyticsProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<Clock> clockProvider,
      Provider<EditDiscountScreenModel.Builder> screenModelBuilderProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider,
      Provider<Features> featuresProvider, Provider<Localizer> catalogLocalizerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    this.resProvider = resProvider;
    this.cogsProvider = cogsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.libraryDeleterProvider = libraryDeleterProvider;
    this.analyticsProvider = analyticsProvider;
    this.tileAppearanceSettingsProvider = tileAppearanceSettingsProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.appliedLocationCountFetcherProvider = appliedLocationCountFetcherProvider;
    this.flowProvider = flowProvider;
    this.favoritesTileItemSelectionEventsProvider = favoritesTileItemSelectionEventsProvider;
    this.clockProvider = clockProvider;
    this.screenModelBuilderProvider = screenModelBuilderProvider;
    this.discountBundleFactoryProvider = discountBundleFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.catalogLocalizerProvider = catalogLocalizerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.editItemGatewayEventNotifierProvider = editItemGatewayEventNotifierProvider;
    this.containerConfigProvider = containerConfigProvider;
  }

  @Override
  public EditDiscountScreen.Presenter get() {
    // Every provider is asked on each call, so scoping decides whether presenters share values
    // such as the Flow or Cogs instance; the argument order must match newInstance's parameter
    // list.
    return newInstance(resProvider.get(), cogsProvider.get(), currencyCodeProvider.get(), libraryDeleterProvider.get(), analyticsProvider.get(), tileAppearanceSettingsProvider.get(), accountStatusSettingsProvider.get(), appliedLocationCountFetcherProvider.get(), flowProvider.get(), favoritesTileItemSelectionEventsProvider.get(), clockProvider.get(), screenModelBuilderProvider.get(), discountBundleFactoryProvider.get(), featuresProvider.get(), catalogLocalizerProvider.get(), tutorialCoreProvider.get(), editItemGatewayEventNotifierProvider.get(), containerConfigProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static EditDiscountScreen_Presenter_Factory create(Provider<Res> resProvider,
      Provider<Cogs> cogsProvider, Provider<CurrencyCode> currencyCodeProvider,
      Provider<LibraryDeleter> libraryDeleterProvider, Provider<Analytics> analyticsProvider,
      Provider<TileAppearanceSettings> tileAppearanceSettingsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CatalogAppliedLocationCountFetcher> appliedLocationCountFetcherProvider,
      Provider<Flow> flowProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<Clock> clockProvider,
      Provider<EditDiscountScreenModel.Builder> screenModelBuilderProvider,
      Provider<DiscountBundle.Factory> discountBundleFactoryProvider,
      Provider<Features> featuresProvider, Provider<Localizer> catalogLocalizerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<EditItemGatewayEventNotifier> editItemGatewayEventNotifierProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    return new EditDiscountScreen_Presenter_Factory(resProvider, cogsProvider, currencyCodeProvider, libraryDeleterProvider, analyticsProvider, tileAppearanceSettingsProvider, accountStatusSettingsProvider, appliedLocationCountFetcherProvider, flowProvider, favoritesTileItemSelectionEventsProvider, clockProvider, screenModelBuilderProvider, discountBundleFactoryProvider, featuresProvider, catalogLocalizerProvider, tutorialCoreProvider, editItemGatewayEventNotifierProvider, containerConfigProvider);
  }

  /**
   * Takes the values in the Presenter constructor's parameter order and forwards them unchanged.
   */
  public static EditDiscountScreen.Presenter newInstance(Res res, Cogs cogs,
      CurrencyCode currencyCode, LibraryDeleter libraryDeleter, Analytics analytics,
      TileAppearanceSettings tileAppearanceSettings, AccountStatusSettings accountStatusSettings,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, Flow flow,
      FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents, Clock clock,
      EditDiscountScreenModel.Builder screenModelBuilder,
      DiscountBundle.Factory discountBundleFactory, Features features, Localizer catalogLocalizer,
      TutorialCore tutorialCore, EditItemGatewayEventNotifier editItemGatewayEventNotifier,
      RootContainerConfiguration containerConfig) {
    return new EditDiscountScreen.Presenter(res, cogs, currencyCode, libraryDeleter, analytics, tileAppearanceSettings, accountStatusSettings, appliedLocationCountFetcher, flow, favoritesTileItemSelectionEvents, clock, screenModelBuilder, discountBundleFactory, features, catalogLocalizer, tutorialCore, editItemGatewayEventNotifier, containerConfig);
  }
}
