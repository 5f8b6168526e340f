/*
 * Dagger bindings for the logged-in catalog. The module adds CogsPurger to the Scoped set for
 * LoggedInScope. It also builds the single Cogs from account settings and feature flags. realCogs
 * turns those settings into a supported-feature set, a Connect V2 object-type list and catalog
 * feature flags. It creates both sync endpoints and the analytics adapters, registers three
 * synthetic table readers, and hands everything to CogsBuilder.
 */
package com.squareup.cogs;

import android.app.Application;

import com.squareup.FileThreadEnforcer;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.persistent.PersistentFactory;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.server.catalog.CatalogConnectV2Service;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader;
import com.squareup.shared.catalog.synthetictables.LibraryTable;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.shared.catalog.synthetictables.PricingRuleLookupTable;
import com.squareup.shared.catalog.synthetictables.PricingRuleLookupTableReader;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.user.UserDirectory;
import com.squareup.util.Clock;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.concurrent.Executor;

import mortar.Scoped;

/**
 * The included modules supply the CogsMigrationFlags and CogsService parameters of realCogs.
 */
@dagger.Module(includes = {CogsMigrationFlagsModule.class, CogsServiceCommonModule.class})
public abstract class CogsModule {
  // Contributes CogsPurger to the Scoped set qualified with ForScope(LoggedInScope), tying it to
  // that scope's lifecycle.
  @Binds
  @IntoSet
  @ForScope(LoggedInScope.class)
  public abstract Scoped bindCogsPurgerAsScoped(CogsPurger cogsPurger);

  /**
   * One RealCogs per logged-in session, so every screen reads and writes the one catalog and sees
   * its updates. Because build() runs here, injection must happen on the main thread.
   */
  @Provides
  @SingleIn(LoggedInScope.class)
  public static Cogs realCogs(CogsService service,
      CatalogConnectV2Service catalogConnectV2Service, AccountStatusSettings accountStatusSettings,
      @Main Scheduler mainScheduler, MainThread mainThread, PersistentFactory persistent,
      FileThreadEnforcer fileThreadEnforcer, @UserDirectory File fileRoot,
      @FileThread Executor fileThreadExecutor, Analytics analytics, Clock clock,
      Application applicationContext, BadEventSink eventSink, Features features,
      RootContainerConfiguration rootContainerConfiguration, @Main ThreadEnforcer mainThreadEnforcer,
      CogsMigrationFlags cogsMigrationFlags) {
    // Settings and feature flags are read once, when the Cogs is created. A change later in the
    // same logged-in scope is not reflected until a new scope builds a new instance.
    String token = accountStatusSettings.getMerchantLocationSettings().getToken();
    boolean limitedItemVariations = accountStatusSettings.shouldLimitVariations();
    boolean quickAmountsEnabled = features.isEnabled(Features.Feature.QUICK_AMOUNTS);
    boolean subscriptionsEnabled = features.isEnabled(Features.Feature.BUYER_SUBSCRIPTIONS);
    boolean isAppRefreshEnabled = rootContainerConfiguration.isAppRefreshEnabled();
    boolean serviceChargesEnabled = features.isEnabled(Features.Feature.ENABLE_SERVICE_CHARGES);
    boolean shouldSyncConnectCategory = accountStatusSettings.shouldSyncConnectCategory();

    // Fractional quantities are always advertised. The other features depend on the settings read
    // above.
    final SupportedFeaturesProvider supportedFeaturesProvider =
        new SupportedFeaturesProvider.Builder()
            .addFractionalQuantityFeature(true)
            .addLimitVariationFeature(limitedItemVariations)
            .addCheckoutV2Features(isAppRefreshEnabled)
            .addServiceChargesFeatures(serviceChargesEnabled)
            .build();
    // Measurement units and resource options are always synced. Subscription plans, quick amounts
    // and categories are synced only when their flag is on.
    final SupportedConnectV2ObjectTypesProvider supportedConnectV2ObjectTypesProvider =
        new SupportedConnectV2ObjectTypesProvider.Builder()
            .addMeasurementUnit(true)
            .addSubscriptionPlans(subscriptionsEnabled)
            .addQuickAmountsOptions(quickAmountsEnabled)
            .addResourceOptions(true)
            .addCategories(shouldSyncConnectCategory)
            .build();
    final CatalogFeatureFlags catalogFeatureFlags =
        new CatalogFeatureFlags(cogsMigrationFlags,
            accountStatusSettings.shouldUseAlternateSortForItems(),
            accountStatusSettings.enforceCatalogMainThread(),
            accountStatusSettings.shouldUseCogsPagination(),
            accountStatusSettings.useVerbosePosSyncAnalytics());
    final ItemsSyncEndpoint itemsSyncEndpoint =
        new ItemsSyncEndpoint(service, supportedFeaturesProvider, token, true);
    final CatalogConnectV2EndpointImpl catalogConnectV2Endpoint =
        new CatalogConnectV2EndpointImpl(catalogConnectV2Service);

    final RealCatalogAnalytics catalogAnalytics =
        new RealCatalogAnalytics(analytics, catalogFeatureFlags);
    // Installed through a static call, so this logger is not tied to the returned Cogs instance.
    CatalogLogger.Logger.installLogger(new RealCatalogLogger(analytics));

    // The item-variation reader is given these table instances; the library reader reads the
    // library table's shared instance.
    final LibraryTable libraryTable = new LibraryTable();
    final ItemVariationLookupTable itemVariationLookupTable = new ItemVariationLookupTable();
    final ItemVariationLookupTableReader itemVariationLookupTableReader =
        new ItemVariationLookupTableReader(itemVariationLookupTable, libraryTable);
    final LibraryTableReader libraryTableReader =
        new LibraryTableReader();
    final PricingRuleLookupTable pricingRuleLookupTable = new PricingRuleLookupTable();
    final PricingRuleLookupTableReader pricingRuleTableReader =
        new PricingRuleLookupTableReader(pricingRuleLookupTable);

    CogsBuilder builder =
        new CogsBuilder(
            itemsSyncEndpoint,
            catalogConnectV2Endpoint, mainScheduler, mainThread,
            persistent,
            fileThreadEnforcer,
            fileRoot,
            fileThreadExecutor,
            catalogAnalytics,
            clock,
            applicationContext,
            eventSink,
            supportedConnectV2ObjectTypesProvider.objectTypesToSync,
            catalogFeatureFlags,
            mainThreadEnforcer);
    // The readers are registered in this order, and build() keeps that order in its snapshot.
    return builder
        .registerSyntheticTableReader(itemVariationLookupTableReader)
        .registerSyntheticTableReader(libraryTableReader)
        .registerSyntheticTableReader(pricingRuleTableReader)
        .build();
  }
}
