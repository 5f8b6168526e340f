/*
 * Runs the edit-item flow for one item or service inside its scope. On scope entry it builds or
 * loads the shared EditItemState from the local catalog, caches that load as a Single, and pushes
 * refresh signals to screens through relays. Screens and sub-workflows call back in to navigate,
 * to record deferred inventory and availability changes, and to merge results from option,
 * variation and stock-by-variation workflows into the state's variation builders. Saving runs as a
 * chain: the SKU-generation guard, optional GTIN checks, item option upsert, a variation save
 * through the V3 endpoint or through Cogs, and finally inventory assignment. Progress is reported
 * through saveStateRelay, and each step reads the mutable state held in EditItemState and
 * EditInventoryStateController.
 */
package com.squareup.ui.items;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.squareup.adanalytics.AdAnalytics;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.api.items.Item;
import com.squareup.api.items.ItemOptionValueForItemVariation;
import com.squareup.appointmentsapi.ServicesCustomization;
import com.squareup.appointmentsapi.StaffInfo;
import com.squareup.autosku.event.AutoSkuEventES1;
import com.squareup.autosku.event.AutoSkuEventES2;
import com.squareup.autosku.event.EditMode;
import com.squareup.catalog.CatalogServiceEndpoint;
import com.squareup.catalog.SaveCatalogObjectsViaV3ApiResult;
import com.squareup.catalog.event.CatalogClientError;
import com.squareup.catalog.event.CatalogClientErrorType;
import com.squareup.catalog.event.CatalogFeature;
import com.squareup.catalog.online.CatalogAppliedLocationCount;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.container.Flows;
import com.squareup.dagger.SingleIn;
import com.squareup.experiments.ExperimentsClient;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.gtin.GtinValidationResult;
import com.squareup.gtin.GtinValidator;
import com.squareup.inventory.EditInventoryStateController;
import com.squareup.inventory.InventoryAvailabilityState;
import com.squareup.inventory.componentinventory.AutoSkuState;
import com.squareup.inventory.componentinventory.EditStockByVariationOutput;
import com.squareup.inventory.componentinventory.EditStockByVariationOutputHandler;
import com.squareup.inventory.componentinventory.ItemStockConversionEngineExtensions;
import com.squareup.inventory.componentinventory.SellByVariation;
import com.squareup.inventory.componentinventory.StockByVariation;
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsOutput;
import com.squareup.items.addsinglevariation.AddSingleVariationWithOptionsOutputHandler;
import com.squareup.items.assignitemoptions.AssignOptionToItemOutput;
import com.squareup.items.assignitemoptions.AssignOptionToItemOutputHandler;
import com.squareup.log.inventory.InventoryStockActionEvent;
import com.squareup.log.items.EditCatalogObjectEvent;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.onlinestore.analytics.OnlineStoreAnalytics;
import com.squareup.onlinestore.analytics.events.ItemCatalogCreateLinkEvent;
import com.squareup.onlinestore.api.catalog.EcomItemSyncHelper;
import com.squareup.onlinestore.repository.CheckoutLinksRepository;
import com.squareup.onlinestore.repository.ItemizedLinkPrice;
import com.squareup.onlinestore.repository.ItemizedLinkPriceKt;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.prices.RxPricingEngineServiceWrapper;
import com.squareup.protos.checklist.common.ActionItemName;
import com.squareup.protos.client.AvailabilityState;
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest;
import com.squareup.protos.client.InventoryAdjustment;
import com.squareup.protos.client.InventoryAvailability;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogIdMapping;
import com.squareup.protos.items.merchant.CatalogObjectType;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.setupguide.SetupGuideIntegrationRunner;
import com.squareup.shared.catalog.BatchUpsertCatalogConnectV2ObjectsResult;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.Related;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.connectv2.models.CatalogResource;
import com.squareup.shared.catalog.engines.ItemStockConversionEngineImpl;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.SyncTasks;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.inventory.AdjustInventoryHost;
import com.squareup.ui.inventory.AdjustInventoryStarter;
import com.squareup.ui.items.checkoutlink.CheckoutLinkBootstrapScreen;
import com.squareup.ui.items.componentinventory.EditStockByVariationBootstrapScreen;
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier;
import com.squareup.ui.items.option.AddSingleVariationWithOptionsBootstrapScreen;
import com.squareup.ui.items.option.AssignResourcesBootstrapScreen;
import com.squareup.ui.items.unit.ItemType;
import com.squareup.ui.items.widgets.StockCountCell;
import com.squareup.ui.main.MainActivityScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Colors;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.utilities.threeten.InstantsKt;
import com.squareup.widgets.pos.R;
import com.squareup.widgets.warning.WarningIds;

import flow.Direction;
import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;
import mortar.bundler.BundleService;

import org.threeten.bp.Instant;

/**
 * Provides presenters with the state of editing an item, and handles related flow transitions.
 */
@SingleIn(EditItemScope.class)
public class EditItemScopeRunner implements Scoped, AdjustInventoryHost,
        EditServicePriceTypeSelectionScreen.EditServicePriceTypeSelectionRunner,
        EditServiceAssignedEmployeesScreen.EditServiceAssignedEmployeesRunner,
        AssignResourcesBootstrapScreen.EditServiceAssignedResourcesRunner, AssignOptionToItemOutputHandler,
        AddSingleVariationWithOptionsOutputHandler, EditStockByVariationOutputHandler {

  /**
   * Evaluates to 1,800,000. createNewItem gives this duration to the default variation of every
   * new APPOINTMENTS_SERVICE item.
   */
  static final long DEFAULT_SERVICE_DURATION = 60 * 30 * 1000L;

  /**
   * Reload flag passed to EditItemState.loadDataFromLibrary. It is false for the first load on
   * scope entry, and RELOAD_FOR_INVENTORY_ASSIGNMENT (true) is used when the item is read again
   * after a sync, before inventory is saved.
   */
  private static final boolean INITIAL_LOAD = false;
  private static final boolean RELOAD_FOR_INVENTORY_ASSIGNMENT = true;

  /**
   * Set from the scope's tree key in onEnterScope. It carries the item id or NEW_ITEM, the item
   * type and the preset values for a new item, so no method that reads it may run before the scope
   * is entered.
   */
  private EditItemScope editItemPath;
  /**
   * Disposed on scope exit through MortarScopes.disposeOnExit. It holds the batch inventory save
   * subscription and the setup-guide completion subscription.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  private final EditItemState editItemState;
  private final Cogs cogs;
  private final CatalogServiceEndpoint catalogServiceEndpoint;
  private final Res res;
  private final Flow flow;
  private final ConnectivityMonitor connectivityMonitor;
  private final Analytics analytics;
  private final AdAnalytics adAnalytics;
  private final BrowserLauncher browserLauncher;

  private final FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents;
  private final CurrencyCode currencyCode;
  private final ServicesCustomization servicesCustomization;
  private final AdjustInventoryStarter adjustInventoryStarter;
  private final AccountStatusSettings accountStatusSettings;
  private final EditInventoryStateController editInventoryStateController;
  private final CatalogIntegrationController catalogIntegrationController;
  private final SetupGuideIntegrationRunner setupGuideIntegrationRunner;
  /**
   * Starts at DEFAULT. The save steps move it through SAVE_IN_PROGRESS to COMPLETE or ERROR, and a
   * V3 save failure sets DEFAULT again right after ERROR.
   */
  private BehaviorRelay<SaveState> saveStateRelay = BehaviorRelay.createDefault(SaveState.DEFAULT);
  // These relays are publish events to the EditItemMainScreen to refresh fetur items.
  private BehaviorRelay<Unit> durationChangeRelay = BehaviorRelay.create();
  private BehaviorRelay<Unit> bookableChangeRelay = BehaviorRelay.create();
  private BehaviorRelay<Unit> resourcesRequiredRelay = BehaviorRelay.create();
  private BehaviorRelay<Unit> itemLabelEditFinishedRelay = BehaviorRelay.create();
  private BehaviorRelay<Unit> defaultVariationUnitTypeChangeRelay = BehaviorRelay.create();
  private BehaviorRelay<Unit> addSingleVariationWithOptionRelay = BehaviorRelay.create();
  private BehaviorRelay<Unit> editStockByVariationRelay = BehaviorRelay.create();
  private BehaviorRelay<Unit> soldOutChangeRelay = BehaviorRelay.create();
  /**
   * Assigned in onEnterScope with cache(), so the catalog task runs once and every later
   * subscriber gets the same EditItemState instance. It is null until onEnterScope has run.
   */
  private Single<EditItemState> oneEditItemStateCached;
  private TutorialCore tutorialCore;
  private final Provider<Locale> localeProvider;
  private final RealEditServiceVariationRunner realEditServiceVariationRunner;
  private final EditItemEventLogger eventLogger;
  private final Features features;
  private final CatalogAppliedLocationCountFetcher appliedLocationCountFetcher;
  private final UnsupportedItemOptionActionDialogRunner unsupportedItemOptionActionDialogRunner;
  // Whether the merchant has a Square Online Store account
  private BehaviorRelay<Boolean> userHasSquareOnlineStoreAccount =
      BehaviorRelay.createDefault(false);
  private final CheckoutLinksRepository checkoutLinksRepository;
  private EditItemGatewayEventNotifier editItemGatewayEventNotifier;
  private final ExperimentsClient experimentsClient;
  private final RootContainerConfiguration containerConfig;
  // Flag for matching locationId of SOC
  private BehaviorRelay<Boolean> socLocationIdMatches = BehaviorRelay.createDefault(false);

  /**
   * Holds subscriptions for the save chain and the location-count dialogs. It is disposed in
   * onExitScope and cleared by the V3 save listeners, which disposes whatever it holds at that
   * moment.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final EcomItemSyncHelper ecomItemSyncHelper;
  private final RxPricingEngineServiceWrapper pricingEngineService;
  private final OnlineStoreAnalytics onlineStoreAnalytics;
  private final Formatter<Money> moneyFormatter;

  /**
   * Only stores the injected collaborators; nothing is loaded or subscribed until onEnterScope.
   */
  @Inject public EditItemScopeRunner(
      EditItemState editItemState,
      Cogs cogs,
      CatalogServiceEndpoint catalogServiceEndpoint,
      Res res,
      Flow flow,
      AccountStatusSettings accountStatusSettings,
      ConnectivityMonitor connectivityMonitor,
      final Analytics analytics,
      final AdAnalytics adAnalytics,
      BrowserLauncher browserLauncher,
      Provider<Locale> localeProvider,
      FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
      ServicesCustomization servicesCustomization,
      CurrencyCode currencyCode,
      AdjustInventoryStarter adjustInventoryStarter,
      EditInventoryStateController editInventoryStateController,
      TutorialCore tutorialCore,
      RealEditServiceVariationRunner realEditServiceVariationRunner,
      EditItemEventLogger eventLogger,
      CatalogIntegrationController catalogIntegrationController,
      SetupGuideIntegrationRunner setupGuideIntegrationRunner,
      Features features,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      UnsupportedItemOptionActionDialogRunner unsupportedItemOptionActionDialogRunner,
      CheckoutLinksRepository checkoutLinksRepository,
      EditItemGatewayEventNotifier editItemGatewayEventNotifier,
      ExperimentsClient experimentsClient,
      RootContainerConfiguration containerConfig,
      EcomItemSyncHelper ecomItemSyncHelper,
      RxPricingEngineServiceWrapper pricingEngineService,
      OnlineStoreAnalytics onlineStoreAnalytics,
      Formatter<Money> moneyFormatter

  ) {
    this.editItemState = editItemState;
    this.cogs = cogs;
    this.catalogServiceEndpoint = catalogServiceEndpoint;
    this.res = res;
    this.flow = flow;
    this.connectivityMonitor = connectivityMonitor;
    this.browserLauncher = browserLauncher;
    this.favoritesTileItemSelectionEvents = favoritesTileItemSelectionEvents;
    this.currencyCode = currencyCode;
    this.servicesCustomization = servicesCustomization;
    this.adjustInventoryStarter = adjustInventoryStarter;
    this.accountStatusSettings = accountStatusSettings;
    this.analytics = analytics;
    this.adAnalytics = adAnalytics;
    this.editInventoryStateController = editInventoryStateController;
    this.catalogIntegrationController = catalogIntegrationController;
    this.setupGuideIntegrationRunner = setupGuideIntegrationRunner;
    this.tutorialCore = tutorialCore;
    this.localeProvider = localeProvider;
    this.realEditServiceVariationRunner = realEditServiceVariationRunner;
    this.eventLogger = eventLogger;
    this.features = features;
    this.appliedLocationCountFetcher = appliedLocationCountFetcher;
    this.unsupportedItemOptionActionDialogRunner = unsupportedItemOptionActionDialogRunner;
    this.checkoutLinksRepository = checkoutLinksRepository;
    this.editItemGatewayEventNotifier = editItemGatewayEventNotifier;
    this.experimentsClient = experimentsClient;
    this.containerConfig = containerConfig;
    this.ecomItemSyncHelper = ecomItemSyncHelper;
    this.pricingEngineService = pricingEngineService;
    this.onlineStoreAnalytics = onlineStoreAnalytics;
    this.moneyFormatter = moneyFormatter;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Has to come first: isNewItem, the load methods and every navigation method read
    // editItemPath.
    editItemPath = (EditItemScope) RegisterTreeKey.get(scope);
    editItemState.isNewItem = isNewItem();

    // Register the stateful services with the bundle service so their state is saved
    // across activity recreation or process death.
    BundleService bundleService = BundleService.getBundleService(scope);
    bundleService.register(editItemState);
    bundleService.register(editInventoryStateController);
    bundleService.register(realEditServiceVariationRunner);

    // Starts the cached load right away. When the state arrives, stock counts are requested with
    // the new-item flag and the item's variation ids keyed by merchant catalog token.
    MortarScopes.disposeOnExit(scope,
        (oneEditItemStateCached = loadEditItemState().cache())
            .subscribe(
                editItemState -> editInventoryStateController.loadInventoryStockCountsData(
                    editItemState.isNewItem,
                    editItemState.getItemData().getVariationIdsByMerchantCatalogTokens())));

    MortarScopes.disposeOnExit(scope, compositeDisposable);

    // Adjustments posted to getInventoryAdjustmentEventsRelay by the adjust-inventory flow are
    // applied to the local state for as long as the scope lives.
    MortarScopes.disposeOnExit(scope,
        inventoryAdjustmentEvents.subscribe(this::updateInventoryAfterAdjustment));

    // The applied-location count is fetched only for an existing item when there is more than one
    // active location. The price dialogs below rely on this fetch having produced Data; otherwise
    // checkAndGetAppliedLocationCount throws.
    if (!isNewItem() && appliedLocationCountFetcher.getActiveLocationCount() > 1) {
      scope.register(catalogServiceEndpoint);
      scope.register(appliedLocationCountFetcher);
      appliedLocationCountFetcher.fetchAppliedLocationCount(editItemPath.itemId);
    }
  }

  @Override public void onExitScope() {
    // Only the save-chain subscriptions are disposed here. The load subscription, the adjustment
    // subscription and compositeDisposable end through disposeOnExit on the scope.
    disposables.dispose();
  }

  void updateActionBar(MarinActionBar actionBar, InEditItemScope screen) {
    // Only EditItemMainScreen shows the primary button, enabled by the screen's own check against
    // the current state; every other screen in the scope hides it.
    if (screen instanceof EditItemMainScreen) {
      actionBar.setPrimaryButtonEnabled(screen.isPrimaryButtonEnabled(editItemState));
    } else {
      actionBar.hidePrimaryButton();
    }

    // The up button goes back one entry in the flow history, whatever screen is showing.
    actionBar.showUpButton(flow::goBack);
    actionBar.setUpButtonGlyphAndText(screen.getUpButton(), screen.getUpButtonText(res));

    GlyphTypeface.Glyph secondaryButton = screen.getSecondaryButton();
    // A screen that returns no secondary glyph gets the secondary button hidden; otherwise the
    // glyph is shown without text and with the screen's tooltip.
    if (secondaryButton != null) {
      actionBar.setSecondaryButtonGlyphNoText(secondaryButton, screen.getToolTipText(res));
    } else {
      actionBar.hideSecondaryButton();
    }
  }

  void itemLabelEditFinished() {
    // The tutorial event is posted before the refresh signal, so tutorial listeners receive the
    // dismissal even if no screen is subscribed to the relay.
    tutorialCore.post("Edit Item Label Screen Dismissed");
    itemLabelEditFinishedRelay.accept(Unit.INSTANCE);
  }

  void defaultVariationUnitTypeChanged() {
    defaultVariationUnitTypeChangeRelay.accept(Unit.INSTANCE);
  }

  void durationChange() {
    durationChangeRelay.accept(Unit.INSTANCE);
  }

  void resourcesRequiredToggled() {
    resourcesRequiredRelay.accept(Unit.INSTANCE);
  }

  void maybeShowGapTimeEducation() {
    servicesCustomization.maybeShowGapTimeEducation(editItemPath, false);
  }

  void bookableChange() {
    bookableChangeRelay.accept(Unit.INSTANCE);
  }

  void soldOutChange() { soldOutChangeRelay.accept(Unit.INSTANCE);}

  Observable<Unit> stockByVariationEdited() {
    return editStockByVariationRelay;
  }

  // For simplicity of use, we don't send the new edit item state. Updated, filtered, forms of the
  // current edit item state are provided directly by the presenters.
  Observable<Unit> editItemMainScreenRefreshNeeded() {
    // Emits once when the cached load completes, then once per signal from any relay or from
    // finished variation editing. Because the relays replay, a new subscriber may also get an
    // immediate emission for each relay that has already fired.
    return Observable.mergeArray(editItemStateLoaded().toObservable(), durationChangeRelay,
        itemLabelEditFinishedRelay, bookableChangeRelay, resourcesRequiredRelay,
        realEditServiceVariationRunner.variationEditingFinished(),
        defaultVariationUnitTypeChangeRelay, addSingleVariationWithOptionRelay,
        editStockByVariationRelay, soldOutChangeRelay);
  }

  private Single<EditItemState> loadEditItemState() {
    // A new item is built from the scope arguments; an existing item is read from the local
    // catalog with INITIAL_LOAD.
    if (isNewItem()) {
      return createNewItem();
    } else {
      return loadExistingItemFromLibrary(editItemPath.itemId, INITIAL_LOAD);
    }
  }

  private boolean isNewItem() {
    // NEW_ITEM is the sentinel id the scope carries when no catalog item exists yet.
    return Objects.equal(editItemPath.itemId, EditItemScope.NEW_ITEM);
  }

  private Single<EditItemState> createNewItem() {
    // Fields taken from the scope arguments are set on the calling thread. Taxes, units,
    // modifiers, resources and options are read inside the Cogs task further down.
    EditItemState.ItemData itemData = new EditItemState.ItemData(editItemPath.type);

    // Only a positive amount presets the price. For example, itemAmount 500 becomes Money(500,
    // currencyCode), while 0 leaves the variation's price untouched here.
    if (editItemPath.itemAmount > 0) {
      itemData.getDefaultVariation().setPrice(new Money(editItemPath.itemAmount, currencyCode));
    }

    if (editItemPath.type == Item.Type.APPOINTMENTS_SERVICE) {
      // Services start at a zero price unless rate-based services are enabled.
      if (editItemPath.itemAmount == 0 && !isUnitPricedServiceCreationEnabled()) {
        itemData.getDefaultVariation().setPrice(new Money(0L, currencyCode));
      }

      itemData.getDefaultVariation().setDuration(DEFAULT_SERVICE_DURATION);
      // Availability on the online booking site is switched on only when the integration
      // controller reports extra service options.
      if (catalogIntegrationController.hasExtraServiceOptions()) {
        itemData.getDefaultVariation().setAvailableOnOnlineBookingSite(true);
      }
    }

    // Captured outside the task so the lambda can key the taxes and modifiers to the new item's
    // id.
    final String id = itemData.item.getId();

    itemData.setItemCategory(editItemPath.categoryId, editItemPath.categoryName,
        cogs.getCogsMigrationFlags());
    itemData.item.setColor(Colors.toHex(res.getColor(R.color.edit_item_gray)));
    itemData.item.setName(editItemPath.itemName);
    // The abbreviation from the scope is applied only to REGULAR items, never to services.
    if (itemData.item.getItemType() == Item.Type.REGULAR) {
      itemData.item.setAbbreviation(editItemPath.itemAbbreviation);
    }

    // The first variation builder gets the default variation name unless account settings say to
    // stop defaulting it. It gets the scope's SKU only when that SKU is not blank.
    CatalogItemVariation.Builder builder = itemData.variationBuilders.get(0);
    if (!accountStatusSettings.shouldStopDefaultingVariationName()) {
      builder.setName(res.getString(com.squareup.checkout.R.string.item_variation_default_name_regular));
    }
    if (!Strings.isBlank(editItemPath.sku)) {
      builder.setSku(editItemPath.sku);
    }

    CatalogTask<EditItemState> task = local -> {
      CatalogFeatureFlags catalogFeatureFlags = local.getCatalogFeatureFlags();

      List<CatalogTax> allTaxes = local.readAllTaxes();
      // allEnabledTaxes keeps only enabled taxes. The Taxes object below instead receives every
      // tax when rule-based taxes are off, and no tax list at all when they are on.
      for (CatalogTax tax : allTaxes) {
        if (tax.isEnabled()) {
          itemData.allEnabledTaxes.add(tax);
        }
      }
      EditItemState.Taxes taxes = accountStatusSettings.getTaxSettings().isRuleBasedTaxesEnabled()
          ? new EditItemState.Taxes(id)
          : new EditItemState.Taxes(id, allTaxes);

      List<CatalogMeasurementUnit> measurementUnits = local.readAllCatalogConnectV2Objects(CatalogMeasurementUnit.class);
      for (CatalogMeasurementUnit measurementUnit : measurementUnits) {
        // Keyed by unit id. The MeasurementUnitAssigned handling later looks units up, and adds
        // created ones, in this same map.
        itemData.measurementUnits.put(measurementUnit.getId(), measurementUnit);
      }

      List<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>>
          allItemModifiers = local.findItemModifierRelations(id).toList();
      Map<CatalogItemModifierList, List<CatalogItemModifierOption>>
          associatedModifierListMap = local.findAllItemModifiers();
      EditItemState.Modifiers modifiers =
          new EditItemState.Modifiers(id, allItemModifiers, associatedModifierListMap);
      List<CatalogResource> allResources =
          local.readAllCatalogConnectV2Objects(CatalogResource.class);
      long appliedServerVersion = local.readAppliedServerVersion();
      ItemOptionData itemOptionData =
          EditItemState.ReadItemOptionDataCogsTask.readItemOptionDataFromCogs(local);
      // Driven by the scope's SKU. With auto-SKU on, an empty SKU yields LoadingSkuAutomatically
      // for a new item.
      AutoSkuState autoSkuState = autoSkuStateForCreate();
      // A new item passes null where an existing item passes the scope's image URL.
      editItemState.loadDataFromLibrary(INITIAL_LOAD, catalogFeatureFlags, itemData,
          itemOptionData, null, taxes, modifiers, allResources, appliedServerVersion, autoSkuState);
      return editItemState;
    };
    // The task mutates and returns the shared editItemState, so the Single emits that same
    // instance.
    return cogs.asSingle(task);
  }

  private Single<EditItemState> loadExistingItemFromLibrary(String itemId, boolean reload) {
    // Runs inside Cogs against the local catalog. The reload flag tells loadDataFromLibrary
    // whether this is the first load or a reload after a sync.
    CatalogTask<EditItemState> task = local -> {
      CatalogFeatureFlags catalogFeatureFlags = local.getCatalogFeatureFlags();

      EditItemState.ItemData itemData =
          EditItemState.ReadItemDataCogsTask.readItemDataFromCogs(local, itemId, editItemPath.type);

      ItemOptionData itemOptionData =
          EditItemState.ReadItemOptionDataCogsTask.readItemOptionDataFromCogs(local);

      List<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>>
          allItemModifiers = local.findItemModifierRelations(itemId).toList();
      Map<CatalogItemModifierList, List<CatalogItemModifierOption>>
          associatedModifierListMap = local.findAllItemModifiers();
      List<CatalogResource> allResources =
          local.readAllCatalogConnectV2Objects(CatalogResource.class);

      EditItemState.Taxes taxes;
      // Without the tax engine, taxes come from local fee memberships, taxes and rules. With it, a
      // bare Taxes(itemId) is put in place here and replaced after the zip below.
      if (!accountStatusSettings.getTaxSettings().isTaxEngineEnabled()) {
        // Get who this item is associated (applied) with and get all the taxes.
        List<CatalogItemFeeMembership> appliedTaxes = local.findItemFeeMemberships(itemId);
        List<CatalogTax> allTaxes = local.readAllTaxes();
        List<CatalogTaxRule> taxRules = local.readAllTaxRules();
        taxes = new EditItemState.Taxes(itemId, allTaxes, taxRules, appliedTaxes);
      } else {
        taxes = new EditItemState.Taxes(itemId);
      }

      EditItemState.Modifiers modifiers =
          new EditItemState.Modifiers(itemId, allItemModifiers, associatedModifierListMap);
      long catalogVersion = local.readAppliedServerVersion();

      // Passing false means an existing item with a missing SKU gets ToLoadSku rather than
      // starting generation at once.
      AutoSkuState autoSkuState = autoSkuStateForEdit(itemData.variationBuilders, false);
      editItemState.loadDataFromLibrary(reload, catalogFeatureFlags, itemData, itemOptionData,
          editItemPath.imageUrl, taxes, modifiers, allResources, catalogVersion, autoSkuState);
      return editItemState;
    };
    Single<EditItemState> editItemStateSingle = cogs.asSingle(task);
    // The zip waits for both Singles, and the engine-based taxes overwrite the placeholder before
    // any subscriber sees the state. If either source fails, the combined Single fails and the
    // state is not delivered.
    if (accountStatusSettings.getTaxSettings().isTaxEngineEnabled()) {
      // We need to load a specific set of data for PricingEngine
      Single<EditItemState.Taxes> taxesSingle = loadTaxesWithTaxEngine(itemId);
      return taxesSingle.zipWith(editItemStateSingle, (taxes, state) -> {
        state.taxes = taxes;
        return state;
      });
    } else {
      return editItemStateSingle;
    }
  }

  /**
   * Load items associated taxes with PricingEngine approach.
   */
  private Single<EditItemState.Taxes> loadTaxesWithTaxEngine(String itemId) {
    // Reads the same memberships, taxes and rules as the non-engine path. The zip then overwrites
    // the applied tax ids with the pricing engine's default tax ids for this one item.
    CatalogTask<EditItemState.Taxes> itemTaxesWithFees = local -> {
      // Get who this item is associated (applied) with and get all the taxes.
      List<CatalogItemFeeMembership> appliedTaxes = local.findItemFeeMemberships(itemId);
      List<CatalogTax> allTaxes = local.readAllTaxes();
      List<CatalogTaxRule> taxRules = local.readAllTaxRules();
      return new EditItemState.Taxes(itemId, allTaxes, taxRules, appliedTaxes);
    };
    return cogs.asSingle(itemTaxesWithFees)
        .zipWith(pricingEngineService.fetchDefaultTaxIds(Collections.singleton(itemId)),
            (taxes, taxIds) -> {
              taxes.setAppliedTaxIds(taxIds);
              return taxes;
            });
  }

  private AutoSkuState autoSkuState(String sku, boolean isNew) {
    // With auto-SKU off, the result is NotApplicable whatever the SKU.
    if (!isAutoSkuEnabled()) {
      return AutoSkuState.NotApplicable.INSTANCE;
    }
    // For example, an empty SKU gives LoadingSkuAutomatically when isNew is true and ToLoadSku
    // when it is false. A non-empty SKU gives NotApplicable.
    if (Strings.isEmpty(sku)) {
      return isNew ? AutoSkuState.LoadingSkuAutomatically.INSTANCE : AutoSkuState.ToLoadSku.INSTANCE;
    }
    return AutoSkuState.NotApplicable.INSTANCE;
  }

  private AutoSkuState autoSkuState(List<CatalogItemVariation.Builder> variations,
      boolean loadSkusForVariationsIfNeeded) {
    if (!isAutoSkuEnabled()) {
      return AutoSkuState.NotApplicable.INSTANCE;
    }

    // The first variation with an empty SKU decides the result. For example, SKUs ["A1", ""] with
    // the flag true give LoadingSkuAutomatically, and ["A1", "B2"] give NotApplicable.
    for (CatalogItemVariation.Builder variation : variations) {
      if (Strings.isEmpty(variation.getSku())) {
        return loadSkusForVariationsIfNeeded ? AutoSkuState.LoadingSkuAutomatically.INSTANCE
            : AutoSkuState.ToLoadSku.INSTANCE;
      }
    }
    return AutoSkuState.NotApplicable.INSTANCE;
  }

  private AutoSkuState autoSkuStateForCreate() {
    return autoSkuState(editItemPath.sku, true);
  }

  private AutoSkuState autoSkuStateForEdit(List<CatalogItemVariation.Builder> variations,
      boolean loadSkusForVariationsIfNeeded) {
    // Null or empty lists give NotApplicable. Several variations use the list check with the
    // caller's flag. Exactly one variation uses the single-SKU check with isNew false, so the flag
    // is ignored and an empty SKU yields ToLoadSku.
    if (variations == null || variations.size() == 0) {
      return AutoSkuState.NotApplicable.INSTANCE;
    }
    if (variations.size() > 1) {
      return autoSkuState(variations,
          loadSkusForVariationsIfNeeded);
    }
    return autoSkuState(variations.get(0).getSku(), false);
  }

  StockCountCellAction createStockCountCellAction(String variationId,
      String variationName,
      String variationToken,
      StockCountCell stockCountCell,
      int unitPrecision,
      String unitAbbreviation,
                                                  PerUnitFormatter perUnitFormatter,
      boolean isNestedVariationCell,
      boolean isCurrentlySoldOut,
                                                  Instant currentSoldOutExpirationTime,
      boolean isCurrentlyInventoryTracked) {
    // The callback captures this variation's identity and unit formatting. A tap then starts the
    // adjust-inventory flow with those values plus the cell's current sold-out, tracking, stock
    // and cost values.
    StockCountCellAction.CellClickedCallback cellClickedCallback =
        (isSoldOut, soldOutExpirationTime, isInventoryTracked, isNewVariation, currentStock,
            unitCost) -> adjustInventoryStarter.startAdjustInventoryFlow(editItemPath,
            isNewVariation, variationId, variationName, variationToken,
            isSoldOut, soldOutExpirationTime, isInventoryTracked, currentStock, unitCost,
            unitPrecision, unitAbbreviation);

    // The action receives this runner, the shared state, the inventory controller and the item's
    // stock conversion engine along with the callback.
    return new StockCountCellAction(variationId, variationToken, editItemState,
        stockCountCell, this, editInventoryStateController, cellClickedCallback, res, localeProvider,
        unitPrecision, editItemState.getStockConversionEngine(), unitAbbreviation, perUnitFormatter, isNestedVariationCell,
        isCurrentlySoldOut, currentSoldOutExpirationTime, isCurrentlyInventoryTracked, accountStatusSettings);
  }

  void gotoAddVariationWithOptionsWorkflow() {
    // Only options already assigned to the built item are offered.
    List<CatalogItemOption> options = editItemState.getItemOptionData()
        .findAssignedOptionsForItem(editItemState.getItemData().item.build());
    // New options are allowed only when the state reports NO locally disabled variations. The
    // workflow's result comes back through handle(AddSingleVariationWithOptionsOutput), since this
    // runner is passed as its handler.
    boolean allowNewOption =
        editItemState.hasLocallyDisabledVariation() == EditItemState.HasLocallyDisabledVariation.NO;
    flow.set(new AddSingleVariationWithOptionsBootstrapScreen(editItemPath,
        editItemState.getItemData().item.getId(),
        editItemState.getItemData().item.getMerchantCatalogObjectToken(),
        allowNewOption, options,
        editItemState.getItemData().getAllVariations(),
        editItemState.getDeletedVariationCatalogTokens(),
        this));
  }

  void gotoEditStockByVariationWorkflow(CatalogItemVariation stockByVariation) {
    // Services and all other types map onto the two ItemType values the stock workflow knows.
    ItemType itemType =
        editItemPath.type == Item.Type.APPOINTMENTS_SERVICE ? ItemType.SERVICE : ItemType.ITEM;
    ItemStockConversionEngineImpl stockConversionEngine = editItemState.getStockConversionEngine();

    Map<String, List<String>> sellByVariationlistsByStockByVariationsId =
        ItemStockConversionEngineExtensions.sellByVariationIdListsByStockByVariationIds(stockConversionEngine);

    List<CatalogItemVariation> variationsWithinStock = new ArrayList<>();

    String anyVariationId;
    EditInventoryStateController.InventoryAssignment inventoryAssignment;
    InventoryAvailabilityState localAvailabilityState;
    // When editing an existing stock-by variation, its sell-by variations, current inventory
    // assignment and local availability are passed in, so a discard can restore them. When
    // creating (null), those values are null and the list stays empty.
    if (stockByVariation != null) {
      variationsWithinStock.addAll(stockConversionEngine.sellByVariationsByStockByVariationIds()
          .get(stockByVariation.getId()));
      anyVariationId = stockByVariation.getId();
      inventoryAssignment =
          editInventoryStateController.getCurrentInventoryAssignment(anyVariationId);
      localAvailabilityState =
          editInventoryStateController.getCurrentLocalInventoryAvailabilityState(anyVariationId);
    } else {
      anyVariationId = null;
      inventoryAssignment = null;
      localAvailabilityState = null;
    }

    EditStockByVariationBootstrapScreen
        bootstrapScreen = new EditStockByVariationBootstrapScreen(itemType,
        editItemState.itemId, editItemState.getItemData().item.getName(),
        editItemState.isNewItem, editItemPath,
        stockByVariation, variationsWithinStock, editItemState.getItemData().getAllVariations(),
        new ArrayList<>(editItemState.getItemData().measurementUnits.values()),
        editItemState.shouldShowDefaultUnits(), res,
        inventoryAssignment, localAvailabilityState,
        editItemState.isItemAssignedWithItemOptions(),
        sellByVariationlistsByStockByVariationsId);

    // Results return through handleOutput(EditStockByVariationOutput).
    flow.set(bootstrapScreen);
  }

  void goToCheckoutLinkScreen() {
    // Uses the original item data, so the link screen shows values as last loaded rather than
    // unsaved edits.
    EditItemState.ItemData itemData = editItemState.getItemDataOriginal();
    CheckoutLinkBootstrapScreen screen = new CheckoutLinkBootstrapScreen(
        editItemPath,
        itemData.item.getMerchantCatalogObjectToken(),
        itemData.item.getName(),
        itemData.getAllVariations(),
        itemData.item.isEcomAvailable(),
        () -> {
          // flow.set with a fresh main screen for the same scope brings the user back to the
          // editor when the link screen finishes.
          flow.set(new EditItemMainScreen(editItemPath));
          return Unit.INSTANCE;
        });
    flow.set(screen);
  }

  void showGrandfatheredGapTimeDialog(EditItemGapTimeChangedDialogScreen.DialogListener listener) {
    Flows.goToDialogScreen(flow, new EditItemGapTimeChangedDialogScreen(editItemPath, listener),
        Direction.FORWARD);
  }

  void showTooManyVariationsErrorDialog() {
    Flows.goToDialogScreen(flow, new EditItemTooManyVariationsErrorDialogScreen(res),
        Direction.FORWARD);
  }

  void showPriceChangedDialog() {
    // The message counts the other locations. For example, an item at 4 locations puts 3 into
    // num_locations, while 2 locations (or 1) use the one-other-location string. This dialog
    // replaces the top with flow.set.
    disposables.add(appliedLocationCountFetcher.getAppliedLocationCount()
        .subscribe(count -> {
          int appliedLocationCount = checkAndGetAppliedLocationCount(count);
          String message;

          if (appliedLocationCount > 2) {
            message = res.phrase(com.squareup.edititem.R.string.item_editing_select_location_update_price_item)
                .put("num_locations", appliedLocationCount - 1)
                .format()
                .toString();
          } else {
            message = res.getString(
                com.squareup.edititem.R.string.item_editing_select_location_update_price_one_other_item);
          }

          flow.set(new EditItemPriceChangedDialogScreen(editItemPath, message));
        }));
  }

  void showConfirmGlobalPriceDialog() {
    // Uses the same count-to-message rule as the price-changed dialog, but opens as a dialog
    // screen moving forward.
    disposables.add(appliedLocationCountFetcher.getAppliedLocationCount()
        .subscribe(count -> {
          int appliedLocationCount = checkAndGetAppliedLocationCount(count);
          String message;

          if (appliedLocationCount > 2) {
            message = res.phrase(com.squareup.edititem.R.string.item_editing_save_will_affect_other_locations_item)
                .put("num_locations", appliedLocationCount - 1)
                .format()
                .toString();
          } else {
            message = res.getString(
                com.squareup.edititem.R.string.item_editing_save_will_affect_other_locations_one_other_item);
          }

          Flows.goToDialogScreen(flow, new EditItemConfirmGlobalPriceDialogScreen(editItemPath, message),
              Direction.FORWARD);
        }));
  }

  private int checkAndGetAppliedLocationCount(CatalogAppliedLocationCount count) {
    // Only Data carries a count. Any other state throws IllegalStateException, so both callers
    // must run only after the fetch started in onEnterScope has succeeded.
    if (count instanceof CatalogAppliedLocationCount.Data) {
      return ((CatalogAppliedLocationCount.Data) count).getAppliedLocationCount();
    }

    throw new IllegalStateException(
        "The applied location count must be fetched here, but got " + count);
  }

  private void saveItemOptionsAndValues(NextSaveStep nextSaveStep) {
      ItemOptionData.ChangedItemOptions changedItemOptions =
              editItemState.findChangedItemOptionsAndValues();
      // nameUUIDFromBytes gives a name-based UUID, so identical change sets produce the same
      // idempotency key when a save is retried.
      String idempotencyKey =
              UUID.nameUUIDFromBytes(changedItemOptions.toBytes()).toString();
    List<CatalogConnectV2Object> optionsToUpsert =
        changedItemOptions.listOfAllChangedItemOptions();
    // With no option changes, the next step runs at once and the save state is left untouched.
    if (!changedItemOptions.isEmpty()) {
        saveStateRelay.accept(SaveState.SAVE_IN_PROGRESS);
        // Online-then-local: the server upsert runs first, and only its successful objects are
        // written to the local catalog.
        disposables.add(cogs.asSingleOnlineThenLocal(
          new CatalogOnlineThenLocalTask<
                  BatchUpsertCatalogConnectV2ObjectsResult,
                  BatchUpsertCatalogConnectV2ObjectsResult>() {
            @Override
            public SyncResult<BatchUpsertCatalogConnectV2ObjectsResult> perform(Catalog.Online online) {
              return online.batchUpsertCatalogConnectV2Objects(optionsToUpsert, idempotencyKey);
            }

            @Override
            public BatchUpsertCatalogConnectV2ObjectsResult perform(
                    Catalog.Local local, BatchUpsertCatalogConnectV2ObjectsResult successfulResult) {
              local.writeConnectV2Objects(successfulResult.objects);
              return successfulResult;
            }
          })
        .subscribe(result -> {
          // On success the returned objects are indexed by id. Each one must be a
          // CatalogItemOption, or checkState throws.
          if (result.error == null) {
                BatchUpsertCatalogConnectV2ObjectsResult successfulResult = result.get();
                List<CatalogConnectV2Object> objectsUpserted = successfulResult.objects;
                Map<String, CatalogItemOption> rpcUpsertedOptionsById =
                        new LinkedHashMap<>();
                for (CatalogConnectV2Object object : objectsUpserted) {
                  Preconditions.checkState(object instanceof CatalogItemOption, "Object: " + object
                        + " is supposed to be a CatalogItemOption because it is from a batch upsertion of item options");
                  CatalogItemOption catalogItemOption = (CatalogItemOption)object;
                  rpcUpsertedOptionsById.put(catalogItemOption.getId(), catalogItemOption);
                }

                editItemState.updateItemOptionDataAfterSave(rpcUpsertedOptionsById);

                // Server id mappings replace the temporary client ids in the state, so the
                // variation save that follows refers to server option ids.
                Map<String, String> upsertedOptionIdsByNewClientId = new LinkedHashMap<>();
                for (CatalogIdMapping idMapping : successfulResult.idMappings) {
                  upsertedOptionIdsByNewClientId.put(
                          idMapping.client_object_id,
                          idMapping.object_id);
                }
                editItemState.replaceItemOptionClientIdsWithServerIds(
                        upsertedOptionIdsByNewClientId);

                eventLogger.logItemOptionChanges(changedItemOptions, upsertedOptionIdsByNewClientId);
                // The variation save runs only after options are stored. On an error result it
                // never runs, and the failure dialog is shown instead.
                nextSaveStep.proceed();
          } else {
            saveStateRelay.accept(SaveState.ERROR);
            goToItemSaveFailedDialog();
          }
        }));
    } else {
      nextSaveStep.proceed();
    }
  }

  private void saveItemVariationsWithItemV3(boolean global) {
    // Without a connection no request is made: the state goes to ERROR and the save-failed dialog
    // opens.
    if (!connectivityMonitor.isConnected()) {
      saveStateRelay.accept(SaveState.ERROR);
      goToItemSaveFailedDialog();
      return;
    }
    saveStateRelay.accept(SaveState.SAVE_IN_PROGRESS);
    String itemToken = editItemState.getItemData().item.getMerchantCatalogObjectToken();
    String itemId = editItemState.getItemData().item.getId();
    boolean initialAssignedOptionsForItem = editItemState.hasItemEverUsedItemOptions();

    // When the assigned options changed, the endpoint also updates the options on the item. Either
    // call reports back to saveItemVariationListener, with global choosing all locations or a
    // location override.
    if (editItemState.assignedItemOptionsHaveChanged()) {
      disposables.add(catalogServiceEndpoint
              .updateItemOptionsOnItemAndSaveVariations(
                editItemState.getItemData().item.build(),
                  editItemState.getModifiedItemVariations(), global,
                  saveItemVariationListener(global),
                  cogs, itemToken, itemId, initialAssignedOptionsForItem));
    } else {
      disposables.add(catalogServiceEndpoint
              .saveItemVariations(editItemState.getModifiedItemVariations(), global,
        saveItemVariationListener(global),
        cogs, itemToken, itemId, initialAssignedOptionsForItem));
    }
  }

  void saveChanges(VariationSavePath variationSavePath) {
    // While the SKU warning screen is on top, repeated save taps are ignored.
    if (isAutoSkuEnabled() && isShowingOngoingSkuGenerationWarningScreen()) {
      return; // Don't want to do click event if warning screen is showing.
    }
    // Generation still running shows the warning first. Its save-without-SKUs choice resumes at
    // the GTIN step, bypassing these checks.
    if (shouldShowOngoingSkuGenerationWarning()) {
      goToOngoingSkuGenerationWarningDialog(variationSavePath);
      return;
    }
    if (isGtinEnabled()) {
      saveChangesWithGtinValidation(variationSavePath);
    } else {
      saveChangesNextStep(variationSavePath);
    }
  }

  private void saveChangesWithGtinValidation(VariationSavePath variationSavePath) {
    // Offline with a modified non-blank GTIN, the save stops, because the duplicate check below
    // has to query the server.
    if (!connectivityMonitor.isConnected() && editItemState.isGtinModifiedAndNonBlank()) {
      goToItemSaveFailedGtinOfflineDialog();
      return;
    }

    // Each new variation or variation with a modified GTIN is validated locally. Only
    // InvalidLength and InvalidCharacter stop the save, at the first failing variation; any other
    // result passes.
    for (CatalogItemVariation.Builder variationBuilder : editItemState.getNewVariationsOrVariationsWithModifiedGtins()) {
      final GtinValidationResult gtinValidationResult = GtinValidator.validate(variationBuilder.getGtin());
      final boolean gtinIsInvalid = (gtinValidationResult instanceof GtinValidationResult.Invalid.InvalidLength)
          || (gtinValidationResult instanceof GtinValidationResult.Invalid.InvalidCharacter);

      if (gtinIsInvalid) {
        flow.set(new GtinValidationErrorDialogScreen(editItemPath));
        return;
      }
    }

    checkForDuplicateGtins(variationSavePath);
  }

  private void checkForDuplicateGtins(VariationSavePath variationSavePath) {
    saveStateRelay.accept(SaveState.SAVE_IN_PROGRESS);
    // Created and edited variations are the ones whose GTINs are compared against the server.
    final List variationsWithGtinChanges =
        editItemState.getModifiedItemVariations().getCreatedAndEditedVariations();

    Set<String> nonEmptyGtins = DuplicateGtinUtils.getNonEmptyGtins(variationsWithGtinChanges);

    // A thrown failure goes to doOnError, which sets ERROR and shows the dialog.
    disposables.add(cogs.asSingleOnline(online -> {
      return online.getItemVariationsForGtins(nonEmptyGtins);
    }).doOnError(throwable -> {
      saveStateRelay.accept(SaveState.ERROR);
      goToItemSaveFailedDialog();
    }).subscribe(result -> {
      final boolean readError = result.error != null;

      // An error result, as opposed to a thrown one, skips the duplicate check and continues the
      // save.
      if (readError) {
        saveChangesNextStep(variationSavePath);
        return;
      }
      final List<VariationWithGtin> variationWithGtinList = DuplicateGtinUtils.variationsToVariationWithGtins(variationsWithGtinChanges);
      // Server matches are filtered against the local edits, grouped by GTIN, and the local
      // variations are added back. A GTIN whose group has more than one variation is a duplicate.
      Map<String, List<VariationWithGtin>> variationsWithDuplicateGtins =
          DuplicateGtinUtils.addVariationsToMap(
              DuplicateGtinUtils.groupVariationsByGtin(
                  DuplicateGtinUtils.filterDuplicateVariations(
                      DuplicateGtinUtils.connectVariationsToVariationWithGtins(result.get()),
                      variationWithGtinList)),
              variationWithGtinList);

      for (Map.Entry<String, List<VariationWithGtin>> entry : variationsWithDuplicateGtins.entrySet()) {
        // Only the first duplicate GTIN found is reported, and the save pauses until the dialog's
        // continue action runs.
        if (entry.getValue().size() > 1) {
          saveStateRelay.accept(SaveState.ERROR);
          showDuplicateGtinErrorDialog(entry.getKey(), entry.getValue(), variationSavePath);
          return;
        }
      }
      saveChangesNextStep(variationSavePath);
    }, throwable -> {
      // The error state and dialog are already set in doOnError above.
    }));
  }

  private void showDuplicateGtinErrorDialog(String newGtin,
      List<VariationWithGtin> existingVariations,
      VariationSavePath variationSavePath) {
    // The dialog's continue action resumes at saveChangesNextStep, so the GTIN checks are not
    // repeated.
    flow.set(new DuplicateGtinDialogScreen(editItemPath, newGtin, existingVariations,
        () -> saveChangesNextStep(variationSavePath)));
  }

  private void saveChangesNextStep(VariationSavePath variationSavePath) {
    // Auto-SKU usage is logged before anything is saved.
    logAutoSkuEvent();
    // The variation save is wrapped as a continuation so it runs only after the option upsert
    // succeeds or has nothing to do.
    NextSaveStep step = () -> {
      switch (variationSavePath) {
        case SAVE_VARIATIONS_VIA_ITEM_V3_GLOBALLY:
          saveItemVariationsWithItemV3(/* global */ true);
          break;
        case SAVE_VARIATIONS_VIA_ITEM_V3_WITH_LOCATION_OVERRIDE:
          saveItemVariationsWithItemV3(/* global */ false);
          break;
        case SAVE_VARIATIONS_WITH_COGS:
          saveChangesUsingCogs(/* global */ true, /*save variations immediately*/ true);
          break;
      }
    };
    // Resource tokens are normalized before the option save and the variation save that follows
    // read the builders.
    cleanupResourceStateForSaving();
    saveItemOptionsAndValues(step);
  }

  /**
   * Replaces the enabled-but-empty resource marker with an actual empty list before saving.
   */
  private void cleanupResourceStateForSaving() {
    for (CatalogItemVariation.Builder variationBuilder : editItemState.getItemData().variationBuilders) {
      // The check compares by reference, so only the marker instance is replaced; an ordinary
      // empty list is left as it is.
      if (variationBuilder.getResourceTokens() == RealEditServiceVariationRunner.RESOURCES_ENABLED_EMPTY_LIST) {
        variationBuilder.setResourceTokens(new ArrayList<>());
      }
    }
  }

  /**
   * @param toGlobalCatalog A change is made to global catalog (all-locations) if true, or an
   * update overridden to the current location.
   * @param saveItemVariationsUsingCogs Indicates if the item variations should be saved using cogs
   */
  void saveChangesUsingCogs(boolean toGlobalCatalog, boolean saveItemVariationsUsingCogs) {
    // Null item data completes the save and leaves the flow without writing anything.
    if (editItemState.getItemData() == null) {
      // Nothing to save, just leave the flow.
      saveStateRelay.accept(SaveState.COMPLETE);
      exitEditItemFlow();
      return;
    } else if (!validateItemName()) {
      // Show an error if the item has a blank name.
      // In the case the item name is blank we display a dialog and allow the user
      // to remain in edit item flow to fix their error.
      final WarningIds warningIds = new WarningIds(
          com.squareup.edititem.R.string.edit_item_name_required_dialog_title,
          com.squareup.edititem.R.string.edit_item_name_required_dialog_message);
      // For a blank name the warning opens and the method returns, leaving the save state as it
      // was so the user can fix the name and save again.
      flow.set(new WarningDialogScreen(warningIds));
      return;
    }

    // New items are reported to analytics, ad analytics and the experiments client; existing items
    // only as edited.
    if (isNewItem()) {
      CatalogFeature.ITEM_CREATED.log(analytics, editItemState.getItemData().item.getId());
      adAnalytics.recordCreateItem(accountStatusSettings.getMerchantLocationSettings().getMerchantToken());
      experimentsClient.trackEvent(ItemCreatedExperimentEvent.INSTANCE);
    } else {
      CatalogFeature.ITEM_EDITED.log(analytics, editItemState.getItemData().item.getId());
    }

    ItemStockConversionEngineImpl stockConversionEngine = editItemState.getStockConversionEngine();
    eventLogger.logVariationChanges(editItemState.getModifiedItemVariations(),
        editItemState.getItemData().measurementUnits, stockConversionEngine);

    logEditCatalogObjectEvent(CatalogObjectType.ITEM.name(), toGlobalCatalog);

    // Pending inventory forces the save, sync and reload chain. Otherwise the item is saved and
    // synced with an exception-raising sync handler, and finishing follows immediately.
    if (editInventoryStateController.hasPendingInventoryAssignmentsOrAvailabilityStates()) {
      saveItemAndInventoryAssignment(saveItemVariationsUsingCogs);
    } else {
      editItemState.saveToCatalogStoreAndSync(cogs, saveItemVariationsUsingCogs,
          SyncTasks.explodeOnException());
      finishSavingItem();
    }
  }

  void discardItemUnsavedChanges() {
    // Pending favorites changes are discarded and the gateway is told the edit was cancelled
    // before the flow is left.
    favoritesTileItemSelectionEvents.discardChanges();
    editItemGatewayEventNotifier.cancelled();
    analytics.logTap(RegisterTapName.ITEMS_APPLET_CONFIRM_DISCARD_CHANGES);
    exitEditItemFlow();
    tutorialCore.post("Item Changes Discarded");
  }

  void resumeEditing() {
    analytics.logTap(RegisterTapName.ITEMS_APPLET_CANCEL_DISCARD_CHANGES);
  }

  void exitEditItemFlow() {
    // Go back past every screen in the edit item scope.
    Flows.goBackPast(flow, InEditItemScope.class);
  }

  Single<EditItemState> editItemState() {
    // Null before onEnterScope; afterwards each subscriber gets the cached result.
    return oneEditItemStateCached;
  }

  Single<Unit> editItemStateLoaded() {
    return oneEditItemStateCached.map(state -> Unit.INSTANCE);
  }

  Observable<SaveState> saveState() {
    // Deduplicated, so equal states in a row reach observers once; ERROR followed by DEFAULT still
    // emits both.
    return saveStateRelay.distinctUntilChanged();
  }

  Observable<Unit> addSingleVariationWithOptionRelay() {
    return addSingleVariationWithOptionRelay;
  }

  Observable<Boolean> userHasSquareOnlineStoreAccount() {
    return userHasSquareOnlineStoreAccount.distinctUntilChanged();
  }

  public Disposable checkUserHasSosAccount() {
    // Only an Exists result sets true. Any other result or an error sets false. The caller owns
    // the returned Disposable.
    return checkoutLinksRepository.merchantExists()
        .subscribe(result -> userHasSquareOnlineStoreAccount.accept(
                result instanceof CheckoutLinksRepository.MerchantExistsResult.Exists),
            error -> userHasSquareOnlineStoreAccount.accept(false));
  }

  Observable<Boolean> socLocationIdMatches() {
    return socLocationIdMatches.distinctUntilChanged();
  }

  public Disposable checkSocLocationId() {
    // True only for a Success whose primary location id equals this merchant location's token.
    // Other results and errors set false.
    return checkoutLinksRepository.getMerchant()
        .subscribe(result -> {
          if (result instanceof CheckoutLinksRepository.MerchantInfoResult.Success) {
            String primaryLocationId = ((CheckoutLinksRepository.MerchantInfoResult.Success) result).getData()
                .getPrimaryLocationId();
            socLocationIdMatches.accept(
                Objects.equal(primaryLocationId, accountStatusSettings.getMerchantLocationSettings().getToken()));

          } else {
            socLocationIdMatches.accept(false);
          }
        }, throwable -> {
          socLocationIdMatches.accept(false);
        });
  }

  @Override
  public void deferInitialStockAdjustment(String variationId, BigDecimal receivedStock,
      Money receivedUnitCost) {
    // For example, received stock 0 or -2 means SoldOut, and 3.5 means Available.
    InventoryAvailabilityState desiredAvailabilityState = receivedStock.compareTo(BigDecimal.ZERO) <= 0 ?
        new InventoryAvailabilityState.SoldOut() : InventoryAvailabilityState.Available.INSTANCE;

    CatalogItemVariation.Builder variation = editItemState.getItemData().getVariationById(variationId);

    // The builder's sold-out flag is touched only when it disagrees with the desired state, and
    // only for a variation that exists locally.
    if (variation != null
        && (variation.build().isSoldOut()
        != (desiredAvailabilityState instanceof InventoryAvailabilityState.SoldOut))) {
      // Keep the variation's sold out state in sync with the desired availability.
      variation.setSoldOut(desiredAvailabilityState instanceof InventoryAvailabilityState.SoldOut);
      if (!(desiredAvailabilityState instanceof InventoryAvailabilityState.SoldOut)) {
        // The expiration time no longer applies once the variation is not sold out.
        variation.setSoldOutExpirationTime("");
      }
    }
    // The availability state and the stock assignment are only recorded here. They are sent later
    // by saveInventoryAssignmentAndAvailabilityState.
    editInventoryStateController.updateLocalInventoryAvailabilityState(variationId,
        desiredAvailabilityState);

    editInventoryStateController.updateInventoryAssignment(variationId, receivedStock, receivedUnitCost);
  }

  @Override
  public void deferInitialAvailabilityState(String variationId,
      AvailabilityState initialAvailabilityState, Instant soldOutExpirationTime) {
    // Converts the server enum and expiration into the local state type; the result may be null,
    // which the final check guards.
    InventoryAvailabilityState desiredAvailabilityState =
        InventoryAvailabilityState.Companion.fromAvailableStateEnum(
            initialAvailabilityState, soldOutExpirationTime);
    CatalogItemVariation.Builder variation = editItemState.getItemData().getVariationById(variationId);

    if (variation != null) {
      // The expiration is written as ISO-8601 only when the variation is sold out and a time was
      // given; otherwise it becomes an empty string.
      boolean desiredSoldOutState = desiredAvailabilityState instanceof InventoryAvailabilityState.SoldOut;
      String desiredSoldOutDate = desiredSoldOutState && soldOutExpirationTime != null ? InstantsKt.asIso8601(
          soldOutExpirationTime) : "";
      variation.setSoldOut(desiredSoldOutState);
      variation.setSoldOutExpirationTime(desiredSoldOutDate);
    }

    // The controller is updated only when the conversion produced a state, while a found builder
    // is updated in every case.
    if (desiredAvailabilityState != null) {
      editInventoryStateController.updateLocalInventoryAvailabilityState(variationId,
          desiredAvailabilityState);
    }
  }

  void saveInventoryAssignmentAndAvailabilityState() {
    // One batch request is built from every pending assignment and availability, keyed by merchant
    // catalog token and stamped with the state's catalog version.
    LinkedHashMap<String, String> variationMerchantCatalogTokensByIds =
        editItemState.getItemData().getVariationMerchantCatalogTokensByIds();
    BatchAdjustVariationInventoryRequest batchRequest =
        editInventoryStateController.buildBatchAdjustRequestForInventoryAssignmentsAndAvailabilities(
            variationMerchantCatalogTokensByIds,
            editItemState.catalogVersion);
    compositeDisposable.add(
        editInventoryStateController.saveInventoryAssignmentsAndAvailabilities(batchRequest)
            .subscribe(
            resultOfBatchAdjust -> resultOfBatchAdjust.handle(
                (onSuccess) -> {
                  // On success the adjustments are logged, mirrored into the builders, and the
                  // item is finished.
                  logInventoryStockActionForInventoryAssignments(batchRequest.adjustments);
                  updateVariationInventoryAvailabilitiesAndTracking(batchRequest);
                  finishSavingItem();
                },
                (onError) -> {
                  // On failure the error is logged, the state goes to ERROR and a dialog opens.
                  // finishSavingItem does not run, so the flow stays in the scope.
                  analytics.logEvent(CatalogClientError.Companion.catalogClientError(
                      CatalogClientErrorType.INVENTORY_UPDATE_SYNC_ERROR,
                      onError.toString()));
                  saveStateRelay.accept(SaveState.ERROR);
                  goToInventoryAssignmentSaveFailedDialog();
                })));
  }

  /**
   * Tokens in the request are mapped back to local variation ids. Entries whose token has no local
   * id are skipped.
   */
  private void updateVariationInventoryAvailabilitiesAndTracking(BatchAdjustVariationInventoryRequest batchRequest) {
    List<InventoryAvailability> availabilities = batchRequest.availabilities;
    LinkedHashMap<String, String> variationIdsByMerchantCatalogTokens =
        editItemState.getItemData().getVariationIdsByMerchantCatalogTokens();
    for (InventoryAvailability availability : availabilities) {
      String variationId = variationIdsByMerchantCatalogTokens.get(availability.variation_token);
      if (variationId == null) continue;
      CatalogItemVariation.Builder variation =
          editItemState.getItemData().getVariationById(variationId);
      if (variation != null) {
        // An expiration is kept only when the state is SOLD_OUT and the server value is non-empty;
        // otherwise it is cleared.
        boolean newSoldOutState = availability.availability_state == AvailabilityState.SOLD_OUT;
        String newSoldOutDateString = newSoldOutState && !Strings.isEmpty(availability.sold_out_valid_until) ?
            availability.sold_out_valid_until : "";
        variation.setSoldOut(newSoldOutState);
        variation.setSoldOutExpirationTime(newSoldOutDateString);
      }
    }
    List<InventoryAdjustment> adjustments = batchRequest.adjustments;
    // Every variation that got a stock adjustment, together with variations stocked by it, is
    // switched to inventory tracking.
    for (InventoryAdjustment adjustment : adjustments) {
      String variationId = variationIdsByMerchantCatalogTokens.get(adjustment.variation_token);
      enableInventoryTracking(variationId);
    }

    // A local write, without sync and with the reload flag, happens only if at least one
    // availability or adjustment was applied.
    if (!availabilities.isEmpty() || !adjustments.isEmpty()) {
      editItemState.saveToCatalogStoreWithoutSync(cogs, RELOAD_FOR_INVENTORY_ASSIGNMENT);
    }
  }

  /** Saves and syncs the item, then saves the pending inventory assignments. */
  void saveItemAndInventoryAssignment(boolean saveItemVariationsUsingCogs) {
    saveStateRelay.accept(SaveState.SAVE_IN_PROGRESS);

    // Only the first value of the selection stream is used.
    disposables.add(favoritesTileItemSelectionEvents.isSelectingItem()
        .firstOrError()
        .subscribe(isSelectingItem -> {
          if (isSelectingItem) {
            // Selecting from the items grid is allowed only while creating; checkState throws for
            // an existing item. The V3 create call returns server ids for the item and variations.
            Preconditions.checkState(isNewItem(),
                "POS must be creating new item when it initiates edit item flow from items grid");
            disposables.add(catalogServiceEndpoint.createItemAndVariationsViaV3Endpoint(
                editItemState.getItemData().item.build(),
                editItemState.getItemData().getAllVariations(),
                createItemAndVariationsListener()));
          } else {
            // To ensure variations modified and edited all have server ID before we send across the wire,
            // we save items to local library then sync the local library with the server. And then we'll
            // sync the inventory assignment.
            editItemState.saveToCatalogStoreAndSync(cogs, saveItemVariationsUsingCogs,
                result -> {
                  // A sync error shows the retry dialog carrying the same
                  // saveItemVariationsUsingCogs value, so the retry repeats the same kind of save.
                  if (result.error != null) {
                    analytics.logEvent(CatalogClientError.Companion.catalogClientError(
                        CatalogClientErrorType.INVENTORY_UPDATE_SYNC_ERROR,
                        result.error.toString()));
                    saveStateRelay.accept(SaveState.ERROR);
                    goToRetrieveVariationServerTokensErrorDialogScreen(saveItemVariationsUsingCogs);
                    return;
                  }
                  result.get();
                  // The item is read again with the reload flag so variations created during the
                  // sync carry their server tokens before the inventory request is built.
                  disposables.add(loadExistingItemFromLibrary(editItemState.itemId,
                      RELOAD_FOR_INVENTORY_ASSIGNMENT).subscribe(
                      state -> {
                        // If any entry in the request would still lack a variation token, the
                        // inventory save is not attempted.
                        if (doesAnyInventoryAdjustmentMissVariationToken()) {
                          goToRetrieveVariationServerTokensErrorDialogScreen(saveItemVariationsUsingCogs);
                        } else {
                          saveInventoryAssignmentAndAvailabilityState();
                        }
                      }));
                });
          }
        }));
  }

  void saveItemAndVariationsUsingCogs() {
    // Saves the item with its variations and syncs, using the exception-raising sync handler.
    editItemState.saveToCatalogStoreAndSync(cogs, /* saveItemVariations */ true,
        SyncTasks.explodeOnException());
  }

  void finishSavingItem() {
    // COMPLETE is set before notifying listeners and leaving the flow.
    saveStateRelay.accept(SaveState.COMPLETE);

    if (isNewItem()) {
      // With app refresh enabled, the gateway receives the new id, split by service or item.
      // Otherwise the favorites tile gets the new catalog item and the gateway a plain created
      // event.
      if (containerConfig.isAppRefreshEnabled()) {
        if (editItemState.getItemData().item.getItemType() == Item.Type.APPOINTMENTS_SERVICE) {
          editItemGatewayEventNotifier.serviceCreatedWithId(editItemState.itemId);
        } else {
          editItemGatewayEventNotifier.itemCreatedWithId(editItemState.itemId);
        }
      } else {
        favoritesTileItemSelectionEvents.createCatalogItem(
            com.squareup.shared.catalog.models.CatalogObjectType.ITEM, editItemState.itemId);
        editItemGatewayEventNotifier.itemCreated();
      }
    } else {
      editItemGatewayEventNotifier.itemUpdated();
    }

    ActionItemName actionItemName;
    if (editItemPath.type == Item.Type.APPOINTMENTS_SERVICE) {
      actionItemName = ActionItemName.CREATE_SERVICES;
    } else {
      actionItemName = ActionItemName.SET_UP_ITEMS;
    }
    // Leaving the flow happens inside the setup guide's completion callback, so the flow is exited
    // only when handleCompletion invokes it.
    compositeDisposable.add(
        setupGuideIntegrationRunner.handleCompletion(actionItemName, MainActivityScope.INSTANCE,
            () -> {
              exitEditItemFlow();
              return Unit.INSTANCE;
            })
            .subscribe());

    // if SOS enabled : create/sync ecomm item and log create checkout link event.
    if (userHasSquareOnlineStoreAccount.getValue()) {
      syncWithEcommerce();
      logCreateCheckoutLink();
    }
  }

  private void logCreateCheckoutLink() {
    EditItemState.ItemData itemData = editItemState.getItemData();
    // Logged only when the ecom availability changed during this edit and the item is now
    // available.
    if (editItemState.hasEcomAvailabilityChanged() && itemData.item.isEcomAvailable()) {
      onlineStoreAnalytics.logCreateLink(new ItemCatalogCreateLinkEvent(
          itemData.item.getMerchantCatalogObjectToken(),
          itemData.item.getName(),
          "",
          getDisplayPriceForCheckoutLink()));
    }
  }

  private String getDisplayPriceForCheckoutLink() {
    ItemizedLinkPrice itemizedLinkPrice =
        ItemizedLinkPriceKt.getItemizedLinkPrice(editItemState.getItemData().getAllVariations());

    // For example, a range of 1.00 to 5.00 gives the two formatted amounts joined by " - ".
    // Variable gives the literal "Variable", and any other price type leaves the empty string.
    String price = "";
    if (itemizedLinkPrice instanceof ItemizedLinkPrice.Variable) {
      price = "Variable";
    } else if (itemizedLinkPrice instanceof ItemizedLinkPrice.Single) {
      Money amount = ((ItemizedLinkPrice.Single) itemizedLinkPrice).getAmount();
      price = moneyFormatter.format(amount).toString();
    } else if (itemizedLinkPrice instanceof ItemizedLinkPrice.Range) {
      ItemizedLinkPrice.Range range = (ItemizedLinkPrice.Range) itemizedLinkPrice;
      Money minPrice = range.getMin();
      Money maxPrice = range.getMax();
      price = moneyFormatter.format(minPrice) + " - " + moneyFormatter.format(maxPrice);
    }
    return price;
  }

  private void syncWithEcommerce() {
    String catalogObjectToken = editItemState.getItemData().item.getMerchantCatalogObjectToken();
    // Syncs by the item's merchant catalog token, so it needs the token the save produced.
    ecomItemSyncHelper.syncItemWithEcom(catalogObjectToken);
  }

  void onUpdateAppClicked() {
    // Opens the app store listing URL taken from resources.
    browserLauncher.launchBrowser(
        res.getString(com.squareup.billhistoryui.R.string.google_play_square_pos_url));
  }

  void goToDisallowInventoryApiDialog() {
    Flows.goToDialogScreen(flow, new DisallowInventoryApiDialog(editItemPath), Direction.FORWARD);
  }

  //region AdjustInventoryHostImplementation
  @Override public boolean shouldDeferInitialStockAdjustment() {
    // Returns true on every call, so the adjust flow hands initial stock back through
    // deferInitialStockAdjustment instead of saving it itself.
    return true;
  }
  //endregion

  //region EditServicePriceTypeSelectionRunner implementation

  @Override
  public boolean isVariablePriceType() {
    return editItemState.getItemData().getDefaultVariation().isVariablePricing();
  }

  @Override
  public void setVariablePriceType(boolean variablePriceType) {
    // Variable pricing clears the price. Fixed pricing sets a zero price and clears the
    // description. Either way the flow returns to the previous screen.
    if (variablePriceType) {
      analytics.logEvent(new PriceTypeActionEvent(PriceTypeActionOption.VARIABLE));
      editItemState.getItemData().getDefaultVariation().clearPrice();
    } else {
      analytics.logEvent(new PriceTypeActionEvent(PriceTypeActionOption.FIXED));
      editItemState.getItemData().getDefaultVariation().setPrice(new Money(0L, currencyCode));
      editItemState.getItemData().getDefaultVariation().setPriceDescription("");
    }
    // Moves back to edit item
    servicePriceTypeFinish();
  }

  @Override
  public void servicePriceTypeFinish() {
    flow.goBack();
  }

  //endregion

  //region EditServiceAssignedEmployeesRunner implementation
  public static class StaffItemState {
    public final List<String> selectedStaffIds;
    public final List<StaffInfo> staffInfos;

    StaffItemState(List<String> selectedStaffIds, List<StaffInfo> staffInfos) {
      this.selectedStaffIds = selectedStaffIds;
      this.staffInfos = staffInfos;
    }
  }

  @Override
  public Observable<StaffItemState> getStaffItemState() {
    // Each staff-list emission is paired with the tokens read at that moment, so selections made
    // between emissions are picked up.
    return servicesCustomization.allStaffInfo()
        .map(staffInfos -> new StaffItemState(
            editItemState.getItemData().getDefaultVariation().getEmployeeTokens(), staffInfos));
  }

  @Override
  public void setEmployeeAssigned(Set<String> employeeTokens) {
    // The set is copied into a new list in its iteration order.
    editItemState.getItemData().getDefaultVariation().setEmployeeTokens(new ArrayList<>(employeeTokens));
  }

  @Override
  public void assignedEmployeesFinish() {
    flow.goBack();
  }
  //endregion

  //region EditServiceAssignedResourcesRunner implementation
  @Override
  public void resourcesAssigned(Set<String> resourceTokens) {
    // The refresh signal fires before the main screen replaces the resource picker.
    editItemState.getItemData().getDefaultVariation().setResourceTokens(new ArrayList<>(resourceTokens));
    resourcesRequiredRelay.accept(Unit.INSTANCE);
    flow.set(new EditItemMainScreen(editItemPath));
  }

  @Override
  public void resourceAssignmentCancelled() {
    flow.set(new EditItemMainScreen(editItemPath));
  }
  //endregion

  Money maxCancellationFeeMoney() {
    return CancellationFeePriceHelper.INSTANCE.getMaxCancellationFee(currencyCode);
  }

  private boolean doesAnyInventoryAdjustmentMissVariationToken() {
    // Builds the same request the inventory save would send and reports whether any adjustment or
    // availability lacks a variation token.
    LinkedHashMap<String, String> variationMerchantCatalogTokensByIds =
        editItemState.getItemData().getVariationMerchantCatalogTokensByIds();
    BatchAdjustVariationInventoryRequest batchRequest =
        editInventoryStateController.buildBatchAdjustRequestForInventoryAssignmentsAndAvailabilities(
            variationMerchantCatalogTokensByIds,
            editItemState.catalogVersion);
    for (InventoryAdjustment adjustment : batchRequest.adjustments) {
      if (Strings.isEmpty(adjustment.variation_token)) return true;
    }
    for (InventoryAvailability availability : batchRequest.availabilities) {
      if (Strings.isEmpty(availability.variation_token)) return true;
    }
    return false;
  }

  private void logInventoryStockActionForInventoryAssignments(List<InventoryAdjustment> adjustments) {
    LinkedHashMap<String, String> variationIdsByMerchantCatalogTokens =
        editItemState.getItemData().getVariationIdsByMerchantCatalogTokens();
    String parentObjectToken = editItemState.getItemData().item.build().getMerchantCatalogObjectToken();

    for (InventoryAdjustment adjustment : adjustments) {
      // Every adjusted token must map to a local variation id; nonNull throws otherwise.
      String newVariationId = Preconditions.nonNull(
          variationIdsByMerchantCatalogTokens.get(adjustment.variation_token),
          "variation id");
      // Every variation counts as new when the item is new; otherwise only ids missing from
      // existingVariationIds.
      boolean isNewVariation = isNewItem() || !editItemState.existingVariationIds.contains(newVariationId);

      analytics.logEvent(InventoryStockActionEvent.assignInventoryStockCount(
          adjustment,
          parentObjectToken,
          isNewItem(),
          isNewVariation));
    }
  }

  private void goToOngoingSkuGenerationWarningDialog(VariationSavePath variationSavePath) {
    // Save-without-SKUs resumes at the GTIN step, or straight at the next step when GTIN support
    // is off, skipping the guards in saveChanges. Continue-editing takes no action here.
    flow.set(new OngoingSkuGenerationWarningScreen(editItemPath,
        new OngoingSkuGenerationWarningScreen.DialogListener() {
          @Override public void onSaveWithoutSkus() {
            if (isGtinEnabled()) {
              saveChangesWithGtinValidation(variationSavePath);
            } else {
              saveChangesNextStep(variationSavePath);
            }
          }

          @Override public void onContinueEditing() {
          }
        })
    );
  }

  private void goToItemSaveFailedGtinOfflineDialog() {
    Flows.goToDialogScreen(flow, new WarningDialogScreen(
        new WarningIds(com.squareup.edititem.R.string.item_editing_save_failed_gtin_offline_title,
            com.squareup.edititem.R.string.item_editing_save_failed_gtin_offline_message)),
        Direction.FORWARD);
  }

  private void goToItemSaveFailedDialog() {
    Flows.goToDialogScreen(flow, new WarningDialogScreen(
        new WarningIds(com.squareup.edititem.R.string.item_editing_save_failed_title,
            com.squareup.edititem.R.string.item_editing_save_failed_message)),
        Direction.FORWARD);
  }

  private void goToInventoryAssignmentSaveFailedDialog() {
    Flows.goToDialogScreen(flow, new AssignInventoryErrorDialogScreen(editItemPath), Direction.FORWARD);
  }

  private void goToRetrieveVariationServerTokensErrorDialogScreen(
      boolean saveItemVariationsUsingCogs) {
    Flows.goToDialogScreen(flow,
        new RetrieveVariationServerTokensErrorDialogScreen(editItemPath,
            saveItemVariationsUsingCogs), Direction.FORWARD);
  }

  private Consumer<SaveCatalogObjectsViaV3ApiResult> saveItemVariationListener(final boolean global) {
    // Clearing disposables disposes every subscription it holds at this moment, this one included.
    return result -> {
      disposables.clear();
      // On success the controller learns the server references for the created variations. The
      // Cogs save then runs with variations not saved again, because the endpoint already stored
      // them.
      if (result.success) {
        editInventoryStateController.updateCreatedVariationIds(
            result.createdCatalogObjectMerchantCatalogReferencesByClientIds);
        saveChangesUsingCogs(global, /* save variations immediately*/ false);
      } else {
        // Observers see ERROR and then DEFAULT once the dialog has been opened.
        saveStateRelay.accept(SaveState.ERROR);
        goToItemSaveFailedDialog();
        saveStateRelay.accept(SaveState.DEFAULT);
      }
    };
  }

  private Consumer<SaveCatalogObjectsViaV3ApiResult> createItemAndVariationsListener() {
    return result -> {
      disposables.clear();
      // On success server ids and versions are written into the state before the local save, so
      // the following inventory request can carry server tokens.
      if (result.success) {
        editInventoryStateController.updateCreatedVariationIds(
            result.createdCatalogObjectMerchantCatalogReferencesByClientIds);
        editItemState.addServerIdAndVersionToItemAndVariations(
            result.createdCatalogObjectMerchantCatalogReferencesByClientIds);
        saveItemAndVariationsUsingCogs();
        saveInventoryAssignmentAndAvailabilityState();
      } else {
        saveStateRelay.accept(SaveState.ERROR);
        // Failure offers a retry that saves with Cogs.
        goToRetrieveVariationServerTokensErrorDialogScreen(/* retry saving using cogs */ true);
      }
    };
  }

  private boolean validateItemName() {
    // Null item data and a blank name both fail validation; whitespace-only names count as blank.
    if (editItemState.getItemData() == null) {
      return false; // In the case of a null error fail the validation.
    }
    if (Strings.isBlank(editItemState.getItemData().item.getName())) {
      return false; // In the case of a blank Name error fail the validation.
    }

    // Passed validation checks.
    return true;
  }

  private void logEditCatalogObjectEvent(String objectType, boolean toGlobalCatalog) {
    // The event records the active location count, whether the save was a location override (the
    // inverse of toGlobalCatalog) and whether the item is new.
    analytics.logEvent(new EditCatalogObjectEvent(appliedLocationCountFetcher.getActiveLocationCount(),
        objectType, !toGlobalCatalog, isNewItem()));
  }

  /**
   * A PublishRelay keeps no last value, so an event posted before onEnterScope subscribes is lost.
   */
  private PublishRelay<InventoryAdjustmentEvent> inventoryAdjustmentEvents = PublishRelay.create();

  @Override public Relay<InventoryAdjustmentEvent> getInventoryAdjustmentEventsRelay() {
    return inventoryAdjustmentEvents;
  }

  private void updateInventoryAfterAdjustment(InventoryAdjustmentEvent inventoryAdjustmentEvent) {
    String variationId = inventoryAdjustmentEvent.getVariationId();
    boolean isSoldOut = inventoryAdjustmentEvent.isSoldOut();
    Instant soldOutValidUntil = inventoryAdjustmentEvent.getSoldOutExpirationTime();

    // Tracking is switched on before the controller records the new stock and cost.
    enableInventoryTracking(variationId);
    editInventoryStateController.updateInventoryAfterAdjustment(variationId,
        inventoryAdjustmentEvent.getNewStockQuantity(),
        inventoryAdjustmentEvent.getAdjustmentUnitCost());

    // The server availability is updated, then only the first builder with a matching id is
    // changed, followed by one refresh signal.
    editInventoryStateController.updateServerInventoryAvailabilityState(variationId,
        InventoryAvailabilityState.Companion.from(isSoldOut, soldOutValidUntil));
    // Update the variation builder so the new sold out state is displayed.
    for (CatalogItemVariation.Builder variationBuilder : editItemState.getItemData().variationBuilders) {
      if (variationBuilder.getId().equals(variationId)) {
        variationBuilder.setSoldOut(isSoldOut);
        String soldOutUntil = soldOutValidUntil != null ? InstantsKt.asIso8601(soldOutValidUntil) : "";
        variationBuilder.setSoldOutExpirationTime(soldOutUntil);
        soldOutChange();
        break;
      }
    }
  }

  // Turns on inventory tracking for the variation and for any variation stocked by it.
  void enableInventoryTracking(String variationId) {
    // A null id does nothing.
    if (variationId == null) return;
    for (CatalogItemVariation.Builder variationBuilder : editItemState.getItemData().variationBuilders) {
      // A builder matches when it is the variation itself or when its stock-by variation id equals
      // the given id. Builders already tracked are left alone.
      boolean isSellVariation = variationId.equals(variationBuilder.getId());
      boolean isGlobalStockVariation = variationId.equals(variationBuilder.build().getStockByVariationId());
      if ((isSellVariation || isGlobalStockVariation) && !variationBuilder.build()
          .isInventoryTracked()) {
        variationBuilder.setInventoryTracked(true);
      }
    }
  }

  private boolean isUnitPricedServiceCreationEnabled() {
    return features.isEnabled(Features.Feature.ENABLE_RATE_BASED_SERVICES);
  }

  private boolean shouldShowOngoingSkuGenerationWarning() {
    // True only while a SKU load started by the user or automatically is running, auto-SKU is on
    // and the warning is not already showing.
    return (editItemState.autoSkuState instanceof AutoSkuState.LoadingSkuByUser
        || editItemState.autoSkuState instanceof AutoSkuState.LoadingSkuAutomatically)
        & isAutoSkuEnabled() && !isShowingOngoingSkuGenerationWarningScreen();
  }

  private boolean isShowingOngoingSkuGenerationWarningScreen() {
    // Checks only the top of the flow history.
    return flow.getHistory().top() instanceof OngoingSkuGenerationWarningScreen;
  }

  /**
   * Whether automatic SKU creation is enabled for this merchant.
   */
  public boolean isAutoSkuEnabled() {
    // Missing capabilities or a missing autosku flag both mean disabled.
    return features.isEnabled(Features.Feature.RETAIL_AUTO_CREATE_SKUS) &&
        accountStatusSettings.getMerchantCapabilities() != null && accountStatusSettings.getMerchantCapabilities().use_items_autosku != null &&
        accountStatusSettings.getMerchantCapabilities().use_items_autosku;
  }

  private boolean isGtinEnabled() {
    return features.isEnabled(Features.Feature.RETAIL_GTIN_SUPPORT);
  }

  private void logAutoSkuEvent() {
    // For example, with three variations of which two carry SKUs found in generatedSkus, both
    // events are logged with a count of 2. With none matching, nothing is logged.
    if (isAutoSkuEnabled() && editItemState.generatedSkus != null && !editItemState.generatedSkus
        .isEmpty()) {
      int numberOfGeneratedSkus = 0;
      for (CatalogItemVariation.Builder variationBuilder : editItemState.getItemData().variationBuilders) {
        if (editItemState.generatedSkus.contains(variationBuilder.getSku())) {
          ++numberOfGeneratedSkus;
        }
      }
      if (numberOfGeneratedSkus > 0) {
        EditMode mode = editItemState.isNewItem ? EditMode.CREATE : EditMode.EDIT;
        String token = accountStatusSettings.getMerchantLocationSettings().getMerchantToken();
        analytics.logEvent(new AutoSkuEventES1(mode, numberOfGeneratedSkus, token));
        analytics.logEvent(new AutoSkuEventES2(mode, numberOfGeneratedSkus, token));
      }
    }
  }

  @Override
  public void handleOutput(AssignOptionToItemOutput output) {
    // An update rebuilds options and variations from the workflow's server data. The two other
    // known outcomes only set the locally-disabled flag.
    if (output instanceof AssignOptionToItemOutput.AssignmentUpdated) {
      AssignOptionToItemOutput.AssignmentUpdated updateAssignmentOutput =
              (AssignOptionToItemOutput.AssignmentUpdated)output;

      Map<String, CatalogItemOption> optionsById =
              updateAssignmentOutput.getAllItemOptionsByIds();

      List<CatalogItemVariation> serverVariations =
              updateAssignmentOutput.getAllVariations();
      CatalogItem.Builder itemBuilderWithOptionsRemoved =
              editItemState.getItemData().item.removeAllOptions();

      // Option ids come from the first server variation only, in its order. An id missing from
      // optionsById makes requireNonNull throw.
      List<String> serverResponseOptionIds = new ArrayList<>();
      if (!serverVariations.isEmpty()) {
        List<ItemOptionValueForItemVariation> optionValueForItemVariationForServerVariation =
                serverVariations.get(0).getAllItemOptionValues();
        for (ItemOptionValueForItemVariation optionValueForItemVariation : optionValueForItemVariationForServerVariation) {
          serverResponseOptionIds.add(optionValueForItemVariation.item_option_id);
        }
      }

      for (String serverResponseOptionId : serverResponseOptionIds) {
        CatalogItemOption option = optionsById.get(serverResponseOptionId);
        java.util.Objects.requireNonNull(option);
        itemBuilderWithOptionsRemoved.addOption(option);
      }

      List<CatalogItemVariation.Builder> serverVariationBuilders =
              new ArrayList<>();
      Set<String> serverVariationIds = new LinkedHashSet<>();
      for (CatalogItemVariation variation : updateAssignmentOutput.getAllVariations()) {
        serverVariationBuilders.add(new CatalogItemVariation.Builder(variation));
        serverVariationIds.add(variation.getId());
      }

      // Local builders absent from the server list become pending deletions and lose their
      // inventory assignment and local availability.
      for (CatalogItemVariation.Builder existingVariationBuilder : editItemState.getItemData().variationBuilders) {
        String variationId = existingVariationBuilder.getId();

        if (!serverVariationIds.contains(existingVariationBuilder.getId())) {
          editItemState.pendingDeletions.add(existingVariationBuilder.build());
          editInventoryStateController.removeInventoryAssignment(variationId);
          editInventoryStateController.removeLocalInventoryAvailabilityState(variationId);
        }
      }

      // Keep at least one variation on the item.
      if (serverVariationBuilders.isEmpty()) {
        serverVariationBuilders.add(new CatalogItemVariation.Builder(itemBuilderWithOptionsRemoved.getId()));
      }
      editItemState.getItemData().variationBuilders = serverVariationBuilders;
      // The loading flag is true, so a missing SKU after the update starts generation rather than
      // waiting.
      editItemState.autoSkuState =
              autoSkuStateForEdit(editItemState.getItemData().variationBuilders,
                      /* loadSkusForVariationsIfNeeded */ true);
      editItemState.setItemOptionData(new ItemOptionData(optionsById.values()));
      editItemState.setHasLocallyDisabledVariation(false);

    } else if (output instanceof AssignOptionToItemOutput.AssignmentAbortedWithRemoteVariations) {
      editItemState.setHasLocallyDisabledVariation(true);
    } else if (output instanceof AssignOptionToItemOutput.AssignmentCanceled) {
      editItemState.setHasLocallyDisabledVariation(false);
    }

    // Aborting shows the unsupported-edit dialog; every other outcome returns to the main screen.
    if (output instanceof AssignOptionToItemOutput.AssignmentAbortedWithRemoteVariations) {
      unsupportedItemOptionActionDialogRunner.showUnsupportedEditOptionWithLocallyDisabledVariationsDialog();
    } else {
      flow.set(new EditItemMainScreen(editItemPath));
    }
  }

  @Override
  public void handle(AddSingleVariationWithOptionsOutput output) {
    // A created variation replaces the builder list, merges new option values into the option
    // data, clears the disabled flag, refreshes the SKU state and signals the screen.
    if (output instanceof AddSingleVariationWithOptionsOutput.VariationCreated) {
      AddSingleVariationWithOptionsOutput.VariationCreated variationCreatedOutput =
              (AddSingleVariationWithOptionsOutput.VariationCreated)output;

      // Make sure that none of the existing variations were removed.
      assertNoExistingVariationRemoved(variationCreatedOutput.getUpdatedVariations(),
              editItemState.getItemData().variationBuilders);
      editItemState.getItemData().variationBuilders = variationCreatedOutput.getUpdatedVariations();

      List<CatalogItemOptionValue> newOptionValues = variationCreatedOutput.getNewOptionValues();
      ItemOptionData itemOptionData = editItemState.getItemOptionData().updateWithNewItemOptionValues(newOptionValues);
      editItemState.setItemOptionData(itemOptionData);

      editItemState.setHasLocallyDisabledVariation(false);

      editItemState.autoSkuState =
              autoSkuStateForEdit(editItemState.getItemData().variationBuilders, /* loadSkusForVariationsIfNeeded */ true);

      addSingleVariationWithOptionRelay.accept(Unit.INSTANCE);
    } else if (output instanceof AddSingleVariationWithOptionsOutput.AbortedWithRemoteVariations) {
      editItemState.setHasLocallyDisabledVariation(true);
    } else if (output instanceof AddSingleVariationWithOptionsOutput.AddingVariationCanceled) {
      editItemState.setHasLocallyDisabledVariation(false);
    }

    // Same navigation rule as the assign-option handler.
    if (output instanceof AddSingleVariationWithOptionsOutput.AbortedWithRemoteVariations) {
      unsupportedItemOptionActionDialogRunner.showUnsupportedAddVariationWithOptionsAndLocallyDisabledVariationDialog();
    } else {
      flow.set(new EditItemMainScreen(editItemPath));
    }
  }

  @Override
  public void handleOutput(EditStockByVariationOutput output) {
    // Created: each sell-by variation gets a new builder, named after the stock-by variation and
    // sold out like it. A stock-by variation that is not itself sold gets a separate builder. For
    // example, two sell-by variations give two or three new builders.
    if (output instanceof EditStockByVariationOutput.StockByVariationCreated) {
      EditStockByVariationOutput.StockByVariationCreated successfulOutput =
              (EditStockByVariationOutput.StockByVariationCreated)output;

      StockByVariation stockByVariation = successfulOutput.getStockByVariation();
      for (SellByVariation sellByVariation : stockByVariation.getSellByVariations()) {
        CatalogItemVariation.Builder sellByVariationBuilderToPatch = editItemState.createNewEmptyVariation();
        patchSellByVariationBuilder(sellByVariationBuilderToPatch,
                sellByVariation.getId(),
                stockByVariation.getName(),
                sellByVariation.getSku(),
                sellByVariation.getGtin(),
                sellByVariation.getPrice(),
                sellByVariation.getMeasurementUnitToken(),
                stockByVariation.isSoldOut(),
                stockByVariation.getSoldOutExpirationTime());
        editItemState.getItemData().addItemVariation(sellByVariationBuilderToPatch);
      }
      if (!stockByVariation.isStockByVariationAmongSellByVariations()) {
        CatalogItemVariation.Builder stockByVariationBuilderToPatch = editItemState.createNewEmptyVariation();
        patchStockByVariationBuilder(stockByVariationBuilderToPatch,
                stockByVariation.getId(),
                stockByVariation.getName(),
                stockByVariation.isSoldOut(),
                stockByVariation.getSoldOutExpirationTime());
        editItemState.getItemData().addItemVariation(stockByVariationBuilderToPatch);
      }

      // No SKU loading starts here. The generated SKUs from the workflow are recorded so
      // logAutoSkuEvent can count them.
      editItemState.autoSkuState = autoSkuStateForEdit(editItemState.getItemData().variationBuilders,
              /* loadSkusForVariationsIfNeeded */ false);

      editItemState.updateGeneratedSkus(successfulOutput.getGeneratedSkus());

      editStockByVariationRelay.accept(Unit.INSTANCE);
      flow.set(new EditItemMainScreen(editItemPath));
    } else if (output instanceof EditStockByVariationOutput.StockByVariationUpdated) {
      // Updated: ids are kept (null id passed), and each sell-by builder is looked up by id and
      // patched in place.
      EditStockByVariationOutput.StockByVariationUpdated successfulOutput =
              (EditStockByVariationOutput.StockByVariationUpdated)output;

      StockByVariation stockByVariation = successfulOutput.getStockByVariation();
      CatalogItemVariation.Builder existingStockByVariationBuilder =
              editItemState.getItemData().getVariationById(stockByVariation.getId());
      // The stock-by builder must exist locally; checkState throws otherwise.
      Preconditions.checkState(existingStockByVariationBuilder != null,
              "Could not find variation to update.");
      patchStockByVariationBuilder(existingStockByVariationBuilder,
              null,
              stockByVariation.getName(),
              stockByVariation.isSoldOut(),
              stockByVariation.getSoldOutExpirationTime());

      for (SellByVariation sellByVariation : stockByVariation.getSellByVariations()) {
        CatalogItemVariation.Builder existingSellByVariationBuilder =
                editItemState.getItemData().getVariationById(sellByVariation.getId());
        patchSellByVariationBuilder(existingSellByVariationBuilder,
                null,
                stockByVariation.getName(),
                sellByVariation.getSku(),
                sellByVariation.getGtin(),
                sellByVariation.getPrice(),
                sellByVariation.getMeasurementUnitToken(),
                stockByVariation.isSoldOut(),
                stockByVariation.getSoldOutExpirationTime());
      }

      editItemState.autoSkuState = autoSkuStateForEdit(editItemState.getItemData().variationBuilders,
              /* loadSkusForVariationsIfNeeded */ false);
      editItemState.updateGeneratedSkus(successfulOutput.getGeneratedSkus());

      editStockByVariationRelay.accept(Unit.INSTANCE);
      flow.set(new EditItemMainScreen(editItemPath));
    } else if (output instanceof EditStockByVariationOutput.StockByVariationRemoved) {
      // Removed: the stock-by builder must exist. Its sell-by variations are removed too only if
      // the stock-by removal succeeded.
      EditStockByVariationOutput.StockByVariationRemoved successfulOutput =
              (EditStockByVariationOutput.StockByVariationRemoved)output;

      String stockByVariationIdToRemove = successfulOutput.getVariationId();
      CatalogItemVariation.Builder existingStockByVariationBuilder =
              editItemState.getItemData().getVariationById(stockByVariationIdToRemove);
      Preconditions.checkState(existingStockByVariationBuilder != null,
              "Could not find variation to remove.");

      // The conversion engine is obtained before the stock-by variation is removed from the item
      // data.
      ItemStockConversionEngineImpl stockConversionEngine = editItemState.getStockConversionEngine();
      boolean wasRemoved = editItemState.getItemData().removeItemVariationById(stockByVariationIdToRemove);
      if (wasRemoved) {
        editItemState.pendingDeletions.add(existingStockByVariationBuilder.build());
        editInventoryStateController.removeInventoryAssignment(stockByVariationIdToRemove);
        editInventoryStateController.removeLocalInventoryAvailabilityState(stockByVariationIdToRemove);
        List<CatalogItemVariation> sellByVariations =
                stockConversionEngine.sellByVariationsForStockByVariationId(stockByVariationIdToRemove);
        for (CatalogItemVariation sellByVariation : sellByVariations) {
          // The stock-by variation may appear among its own sell-by variations; it is skipped
          // because it was already removed.
          if (sellByVariation.getId().equals(stockByVariationIdToRemove)) continue;
          editItemState.getItemData().removeItemVariationById(sellByVariation.getId());
          editItemState.pendingDeletions.add(sellByVariation);
        }
      }

      editItemState.autoSkuState = autoSkuStateForEdit(editItemState.getItemData().variationBuilders,
              /* loadSkusForVariationsIfNeeded */ false);

      editStockByVariationRelay.accept(Unit.INSTANCE);
      flow.set(new EditItemMainScreen(editItemPath));
    } else if (output instanceof EditStockByVariationOutput.Discarded) {
      // Discarded: the assignment and local availability go back to the values captured when the
      // workflow opened. A null original removes the entry instead.
      EditStockByVariationOutput.Discarded discardedOutput =
              (EditStockByVariationOutput.Discarded)output;

      EditInventoryStateController.InventoryAssignment originalInventoryAssignment =
              discardedOutput.getOriginalInventoryAssignment();
      InventoryAvailabilityState originalLocalAvailabilityState = discardedOutput.getOriginalLocalAvailabilityState();
      String stockVariationId = discardedOutput.getOriginalStockByVariation() == null ? null :
              discardedOutput.getOriginalStockByVariation().getId();

      if (originalInventoryAssignment == null) {
        editInventoryStateController.removeInventoryAssignment(stockVariationId);
      } else {
        editInventoryStateController.updateInventoryAssignment(stockVariationId,
                originalInventoryAssignment.count,
                originalInventoryAssignment.unitCost);
      }

      CatalogItemVariation.Builder stockByVariationBuilder =
              editItemState.getItemData().getVariationById(stockVariationId);
      // Only the builder's sold-out flag is restored, and only when the builder exists.
      if (stockByVariationBuilder != null) {
        stockByVariationBuilder.setSoldOut(
            discardedOutput.getOriginalStockByVariation().isSoldOut());
      }

      if (originalLocalAvailabilityState == null) {
        editInventoryStateController.removeLocalInventoryAvailabilityState(stockVariationId);
      } else {
        editInventoryStateController.updateLocalInventoryAvailabilityState(stockVariationId,
                originalLocalAvailabilityState);
      }

      flow.set(new EditItemMainScreen(editItemPath));
    } else if (output instanceof EditStockByVariationOutput.MeasurementUnitAssigned) {
      EditStockByVariationOutput.MeasurementUnitAssigned successfulOutput =
              (EditStockByVariationOutput.MeasurementUnitAssigned)output;

      // The previous unit is looked up before created units are added.
      String previousUnitId = successfulOutput.getPreviousMeasurementUnitToken();
      CatalogMeasurementUnit previousMeasurementUnit =
              editItemState.getItemData().measurementUnits.get(previousUnitId);
      for (CatalogMeasurementUnit createdUnit : successfulOutput.getCreatedMeasurementUnits()) {
        editItemState.getItemData().measurementUnits.put(createdUnit.getId(), createdUnit);
      }

      String newUnitId = successfulOutput.getMeasurementUnitId();
      CatalogMeasurementUnit newMeasurementUnit = null;
      // An empty new id means no unit and is logged as null. This branch only logs and does not
      // navigate.
      if (!newUnitId.isEmpty()) {
        newMeasurementUnit = editItemState.getItemData().measurementUnits.get(newUnitId);
      }

      eventLogger.logMeasurementUnitAssignment(successfulOutput.getVariationId(),
              previousMeasurementUnit, previousUnitId, newMeasurementUnit, newUnitId);
    } else if (output instanceof EditStockByVariationOutput.ViewStockCountRequestedWithInventoryDisallowed) {
      goToDisallowInventoryApiDialog();
    }
  }

  private void assertNoExistingVariationRemoved(List<CatalogItemVariation.Builder> updatedVariationBuilders,
                                                List<CatalogItemVariation.Builder> existingVariationBuilders) {
    Set<String> updatedVariationIds = new LinkedHashSet<>();
    for (CatalogItemVariation.Builder updatedVariationBuilder : updatedVariationBuilders) {
      updatedVariationIds.add(updatedVariationBuilder.getId());
    }

    for (CatalogItemVariation.Builder existingVariationBuilder : existingVariationBuilders) {
      if (!updatedVariationIds.contains(existingVariationBuilder.getId())) {
        throw new IllegalArgumentException(existingVariationBuilder.getId() + " is removed from the updated list.");
      }
    }
  }

  private void patchSellByVariationBuilder(CatalogItemVariation.Builder sellByVariationBuilderToPatch,
                                           String id,
                                           String title,
                                           String sku,
                                           String gtin,
                                           Money money,
                                           String unitToken,
                                           boolean isSoldOut,
                                           Instant expirationTime) {
    // A null id leaves the current id, which is how updates keep existing ids.
    if (id != null) {
      sellByVariationBuilderToPatch.setId(id);
    }
    // The name is trimmed, and setOrClearPrice sets the price or clears it.
    sellByVariationBuilderToPatch.setName(title.trim())
            .setOrClearPrice(money)
            .setSku(sku)
            .setGtin(gtin)
            .setSoldOut(isSoldOut);
    // A null expiration leaves any existing expiration as it was.
    if (expirationTime != null) {
      sellByVariationBuilderToPatch.setSoldOutExpirationTime(InstantsKt.asIso8601(expirationTime));
    }
    // A blank unit token clears the measurement unit.
    if (Strings.isBlank(unitToken)) {
      sellByVariationBuilderToPatch.setCatalogMeasurementUnitToken(null);
    } else {
      sellByVariationBuilderToPatch.setCatalogMeasurementUnitToken(unitToken);
    }
  }

  private void patchStockByVariationBuilder(CatalogItemVariation.Builder stockByVariationBuilderToPatch,
                                            String id,
                                            String title,
                                            boolean isSoldOut,
                                            Instant expirationTime) {
    // Patches only id (when non-null), sold-out state, expiration (when non-null) and the trimmed
    // name.
    if (id != null) {
      stockByVariationBuilderToPatch.setId(id);
    }
    stockByVariationBuilderToPatch.setSoldOut(isSoldOut);
    if (expirationTime != null) {
      stockByVariationBuilderToPatch.setSoldOutExpirationTime(InstantsKt.asIso8601(expirationTime));
    }
    stockByVariationBuilderToPatch.setName(title.trim());
  }

  enum SaveState {
    DEFAULT,
    SAVE_IN_PROGRESS,
    ERROR,
    COMPLETE
  }

  /**
   * Continuation run after the option upsert succeeds or has nothing to save.
   */
  private interface NextSaveStep {
    void proceed();
  }

  /**
   * Selects the variation save route: through the V3 endpoint for all locations, through the V3
   * endpoint as a location override, or through Cogs together with the item.
   */
  enum VariationSavePath {
    SAVE_VARIATIONS_VIA_ITEM_V3_GLOBALLY,
    SAVE_VARIATIONS_VIA_ITEM_V3_WITH_LOCATION_OVERRIDE,
    SAVE_VARIATIONS_WITH_COGS
  }
}
