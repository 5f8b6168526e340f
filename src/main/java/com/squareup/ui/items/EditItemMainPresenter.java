/*
 * Runs the main edit-item screen: it reads and edits the shared EditItemState of the current
 * scope, turns that state into an immutable EditItemMainScreenData snapshot and hands each
 * snapshot to EditItemMainView. onEnterScope must run first: it records the screen key and string
 * ids and listens for duration-picker results for the whole scope. onLoad then subscribes, for the
 * life of the view, to save progress, state loading, duplicate-SKU results and screen-data
 * refreshes; the first snapshot initializes the view and later ones refresh it. View callbacks
 * write straight into the live item and default-variation builders and then tell the scope runner,
 * so the streams behind the snapshot emit again. Further paths handle SKU generation, GTIN errors,
 * checkout link visibility, service timings, unit assignment and resource assignment.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.util.Pair;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.addons.AddOnInstallationState;
import com.squareup.addons.AddOnsTracker;
import com.squareup.addons.model.AddOnIdentifier;
import com.squareup.addons.model.AddOnIdentifier.FirstParty;
import com.squareup.addons.model.SquareAddOn;
import com.squareup.analytics.Analytics;
import com.squareup.api.items.Item;
import com.squareup.appointmentsapi.BusinessInfo;
import com.squareup.appointmentsapi.ServicesCustomization;
import com.squareup.appointmentsapi.StaffInfo;
import com.squareup.autosku.AutoSkuFetcher;
import com.squareup.autosku.GenerateSkuResponse;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.catalog.EditItemVariationsState;
import com.squareup.catalog.event.CatalogFeature;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.common.strings.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.dagger.SingleIn;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.gtin.GtinUtils;
import com.squareup.gtin.GtinValidationResult;
import com.squareup.gtin.GtinValidationResult.Invalid.NonStandard;
import com.squareup.gtin.GtinValidator;
import com.squareup.intermission.IntermissionHelper;
import com.squareup.intermission.IntermissionHelperKt;
import com.squareup.inventory.EditInventoryStateController;
import com.squareup.inventory.componentinventory.AutoSkuState;
import com.squareup.items.editoption.EditOptionEventLogger;
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsManager;
import com.squareup.listpicker.ListPickerItem;
import com.squareup.listpicker.ListPickerOutput;
import com.squareup.onlinestore.analytics.OnlineStoreAnalytics;
import com.squareup.onlinestore.analytics.events.ItemCatalogCheckoutLinkTapEvent;
import com.squareup.onlinestore.analytics.events.ItemCatalogCheckoutLinkTapEventName;
import com.squareup.onlinestore.limits.OnlineStoreLimits;
import com.squareup.onlinestore.restrictions.OnlineCheckoutItemValidationResult;
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.receiving.FailureMessage;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.register.widgets.NohoDurationPickerRunner.DurationAndToken;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.connectv2.models.CatalogResource;
import com.squareup.shared.catalog.engines.ItemStockConversionEngine;
import com.squareup.shared.catalog.engines.ItemStockConversionEngineImpl;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogItemVariation.Builder;
import com.squareup.subscription.SubscriptionIntegrationController;
import com.squareup.tutorialv2.RequestLayoutTimeout;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.items.CheckoutLinkStatus.CheckoutLinkData;
import com.squareup.ui.items.EditItemScopeRunner.VariationSavePath;
import com.squareup.ui.items.EditItemState.HasLocallyDisabledVariation;
import com.squareup.ui.items.EditItemState.ItemData;
import com.squareup.ui.items.EditItemState.ItemImageState;
import com.squareup.ui.items.EditItemState.Modifier;
import com.squareup.ui.items.EditItemState.Tax;
import com.squareup.ui.items.EditServiceVariationScreen.EditServiceVariationRunner;
import com.squareup.ui.items.edititemgateway.EditItemGatewayEventNotifier;
import com.squareup.ui.items.option.AssignOptionToItemBootstrapScreen;
import com.squareup.ui.items.option.AssignResourcesBootstrapScreen;
import com.squareup.ui.items.resource.AssignResourceOutputHandler;
import com.squareup.ui.items.sku.DuplicateSkuValidator;
import com.squareup.ui.items.unit.AssignUnitToVariationBootstrapScreen;
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowResultHandler;
import com.squareup.ui.items.unit.ItemType;
import com.squareup.ui.items.widgets.StockCountCell;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

import static com.squareup.analytics.RegisterActionName.GAP_TIME_MODIFIED_SERVICE;
import static com.squareup.analytics.RegisterTapName.CHECKOUT_SAVE_ITEM;
import static com.squareup.analytics.RegisterTapName.GAP_TIME_TOGGLE_SERVICE;
import static com.squareup.analytics.RegisterTapName.SERVICES_TAP_VARIATION;
import static com.squareup.api.items.Item.Type.APPOINTMENTS_SERVICE;
import static com.squareup.catalog.event.CatalogFeature.ITEM_EDIT_SHEET_OPENED_INVENTORY_DATA;
import static com.squareup.catalog.event.CatalogFeature.ITEM_EDIT_SHEET_OPENED_ITEMS_DATA;
import static com.squareup.catalog.event.CatalogFeature.ITEM_SAVED;
import static com.squareup.glyph.GlyphTypeface.Glyph.X;
import static com.squareup.inventory.componentinventory.ItemStockConversionEngineExtensions.sellByVariationIdListsByStockByVariationIds;
import static com.squareup.mortar.MortarScopes.disposeOnExit;
import static com.squareup.settings.server.Features.Feature.ENABLE_RATE_BASED_SERVICES;
import static com.squareup.settings.server.Features.Feature.LIMIT_VARIATIONS_PER_ITEM;
import static com.squareup.settings.server.Features.Feature.RETAIL_GTIN_SUPPORT;
import static com.squareup.settings.server.Features.Feature.USE_ADD_ONS;
import static com.squareup.subscription.SubscriptionIntegrationController.PaywallFeature.PROCESSING_TIME;
import static com.squareup.subscription.SubscriptionIntegrationController.PaywallFeature.RESOURCE_MANAGEMENT;
import static com.squareup.tutorialv2.RequestLayoutTimeout.FOCUS_CHANGE;
import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Strings.isBlank;
import static com.squareup.util.Strings.isEmpty;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;

/**
 * Besides driving the view, this presenter receives barcode scans from BarcodeScannerTracker,
 * unit-assignment results from the unit workflow and list-picker output from the resource
 * assignment screen, all through the interfaces declared below.
 */
@SingleIn(EditItemMainScreen.class)
public class EditItemMainPresenter extends BaseEditObjectViewPresenter<EditItemMainView> implements
    BarcodeScannerTracker.BarcodeScannedListener, AssignUnitToVariationWorkflowResultHandler,
    AssignResourceOutputHandler {

  /**
   * Key for the GTIN error in the errors bar. Every GTIN or duplicate-SKU update first clears the
   * bar, so at most one of the two kinds of message is shown at a time.
   */
  private static final String GTIN_ERROR_BAR_KEY = "GTIN_ERROR_BAR_KEY";

  /**
   * One snapshot of everything the main view renders, built on each emission of
   * editItemMainScreenData(). Fields are final, but defaultVariation is the same live builder the
   * presenter edits, and the lists and maps come from the state objects without being copied here.
   */
  static class EditItemMainScreenData {
    final boolean showLocationBanner;
    final boolean showTextTile;
    final String itemName;
    final String sortName;
    final ItemPhoto itemPhoto;
    final String abbreviation;
    final String labelColor;
    final String labelText;
    final List<CatalogItemVariation> stockByVariations;
    final Builder defaultVariation;
    final boolean isNewItem;
    final boolean isService;
    final Item.Type itemType;
    final String categoryName;
    final String description;
    final String detailsHeader;
    final List<Tax> taxes;
    final List<Modifier> modifiers;
    final String deleteButtonText;
    final Set<String> errorKeys;
    final boolean showCancellationFeeField;
    final boolean shouldNameTakeExtraSpaceOnEmptySku;
    final Map<String, CatalogMeasurementUnit> measurementUnits;
    final String employeeDescription;
    final boolean variationsAreDraggable;
    final boolean enableRateBasedServices;
    final boolean resourcesRequired;
    final String requiredResourcesLabel;
    final boolean showOptionSection;
    final List<Pair<String, String>> itemOptionsAndValuesList;
    final CheckoutLinkSectionData checkoutLinkSectionData;
    /**
     * Filled from catalogIntegrationController.hasExtraServiceOptions(), not from a field of the
     * same name.
     */
    final boolean showProcessingTime;
    /**
     * Derived in the constructor, not passed in: true only for a single variation on an item with
     * no option pairs to list.
     */
    final boolean shouldShowInlineVariation;
    final Map<String, List<CatalogItemVariation>> sellByVariationsByStockByVariationIds;
    final boolean gtinEnabled;
    final boolean rbtEnabled;
    final boolean shouldStopDefaultingVariationName;
    final boolean shouldShowSortName;
    final boolean isProcessingTimePaywalled;
    final boolean isResourceManagementPaywalled;
    final AutoSkuState autoSkuState;

    /**
     * isSingleVariation is not kept as a field. It is only combined with itemOptionsAndValuesList
     * to compute shouldShowInlineVariation.
     */
    EditItemMainScreenData(
        boolean showLocationBanner,
        boolean showTextTile,
        String itemName,
        String sortName,
        ItemPhoto itemPhoto,
        String abbreviation,
        String labelColor,
        String labelText,
        List<CatalogItemVariation> stockByVariations,
        Builder defaultVariation,
        boolean isSingleVariation,
        boolean isNewItem,
        boolean isService,
        Item.Type itemType,
        String categoryName,
        String description,
        String detailsHeader,
        List<Tax> taxes,
        List<Modifier> modifiers,
        String deleteButtonText,
        Set<String> errorKeys,
        boolean showCancellationFeeField,
        boolean shouldNameTakeExtraSpaceOnEmptySku,
        Map<String, CatalogMeasurementUnit> measurementUnits,
        String employeeDescription,
        boolean variationsAreDraggable,
        boolean enableRateBasedServices,
        boolean resourcesRequired,
        String requiredResourcesLabel,
        boolean showOptionSection,
        List<Pair<String, String>> itemOptionsAndValuesList,
        CheckoutLinkSectionData checkoutLinkSectionData,
        boolean showProcessingTime,
        Map<String, List<CatalogItemVariation>> sellByVariationsByStockByVariationIds,
        boolean isGtinEnabled,
        boolean isRbtEnabled,
        boolean shouldStopDefaultingVariationName,
        boolean shouldShowSortName,
        boolean isProcessingTimePaywalled,
        boolean isResourceManagementPaywalled,
        AutoSkuState autoSkuState) {
      this.showLocationBanner = showLocationBanner;
      this.showTextTile = showTextTile;
      this.itemName = itemName;
      this.sortName = sortName;
      this.itemPhoto = itemPhoto;
      this.abbreviation = abbreviation;
      this.labelColor = labelColor;
      this.labelText = labelText;
      this.stockByVariations = stockByVariations;
      this.defaultVariation = defaultVariation;
      this.isNewItem = isNewItem;
      this.isService = isService;
      this.itemType = itemType;
      this.categoryName = categoryName;
      this.description = description;
      this.detailsHeader = detailsHeader;
      this.taxes = taxes;
      this.modifiers = modifiers;
      this.deleteButtonText = deleteButtonText;
      this.errorKeys = errorKeys;
      this.showCancellationFeeField = showCancellationFeeField;
      this.shouldNameTakeExtraSpaceOnEmptySku = shouldNameTakeExtraSpaceOnEmptySku;
      this.measurementUnits = measurementUnits;
      this.employeeDescription = employeeDescription;
      this.variationsAreDraggable = variationsAreDraggable;
      this.enableRateBasedServices = enableRateBasedServices;
      this.resourcesRequired = resourcesRequired;
      this.requiredResourcesLabel = requiredResourcesLabel;
      this.showOptionSection = showOptionSection;
      this.itemOptionsAndValuesList = itemOptionsAndValuesList;
      this.checkoutLinkSectionData = checkoutLinkSectionData;
      this.showProcessingTime = showProcessingTime;
      // Example: an item with one variation and an option such as Size with values S and M has one
      // pair in the list, so this is false and the variation is not shown inline. A service always
      // gets an empty list here, so a single-variation service is always inline.
      this.shouldShowInlineVariation = isSingleVariation && itemOptionsAndValuesList.isEmpty();
      this.sellByVariationsByStockByVariationIds = sellByVariationsByStockByVariationIds;
      this.gtinEnabled = isGtinEnabled;
      this.rbtEnabled = isRbtEnabled;
      this.shouldStopDefaultingVariationName = shouldStopDefaultingVariationName;
      this.shouldShowSortName = shouldShowSortName;
      this.isProcessingTimePaywalled = isProcessingTimePaywalled;
      this.isResourceManagementPaywalled = isResourceManagementPaywalled;
      this.autoSkuState = autoSkuState;
    }

    /**
     * Any non-zero transition time counts as required. blockExtraTimeToggled sets either 15
     * minutes or 0, and the extra-time picker can set any duration.
     */
    public boolean isTransitionTimeRequired() {
      return defaultVariation.getTransitionTime() != 0;
    }

    /**
     * Builds a full CatalogItemVariation from the builder on every call just to read its unit
     * token, so callers that need it more than once should keep the result.
     */
    public int getDefaultVariationPrecision() {
      CatalogItemVariation temp = defaultVariation.build();
      return getPrecision(temp);
    }

    /**
     * Returns 0 when the variation has no unit token or when the token is not in measurementUnits.
     */
    public int getPrecision(CatalogItemVariation variation) {
      CatalogMeasurementUnit unit = getMeasurementUnit(variation);

      return unit == null ? 0 : unit.getPrecision();
    }

    /**
     * An empty token means no unit is assigned and returns null without touching the map. A token
     * that is missing from the map also gives null through Map.get.
     */
    public CatalogMeasurementUnit getMeasurementUnit(CatalogItemVariation variation) {
      String measurementUnitToken = variation.getCatalogMeasurementUnitToken();
      return measurementUnitToken.isEmpty()
          ? null
          : measurementUnits.get(measurementUnitToken);
    }

    /**
     * Finds the stock-by variation behind a variation. It matches either when the variation is
     * itself that stock-by variation (same id) or when the variation points to it through
     * getStockByVariationId. Entries with a null id are skipped. The first match wins, and null
     * comes back when nothing matches.
     */
    public CatalogItemVariation getStockByVariationForVariation(
        CatalogItemVariation itemVariation) {
      for (CatalogItemVariation stockByVariation : stockByVariations) {
        if (stockByVariation.getId() != null && (stockByVariation.getId().equals(itemVariation.getId())
            || stockByVariation.getId().equals(itemVariation.getStockByVariationId()))) {
          return stockByVariation;
        }
      }
      return null;
    }
  }

  /**
   * Identifies the OnlineCheckout first-party add-on. Its install state gates the checkout link
   * section only when the USE_ADD_ONS feature is on.
   */
  private static final AddOnIdentifier SOC_ADDON_IDENTIFIER =
      new FirstParty(SquareAddOn.OnlineCheckout);

  /**
   * Shared, mutable edit state for the scope. This presenter writes to its builders directly, so
   * every setter call here changes what is later saved.
   */
  private final EditItemState state;
  private final EditItemScopeRunner scopeRunner;
  private final LibraryDeleter libraryDeleter;
  private final Res res;
  private final Analytics analytics;
  private final ErrorsBarPresenter errorPresenter;
  /**
   * BehaviorRelay, so a subscriber that attaches after a scan still gets the most recent barcode.
   */
  private final BehaviorRelay<String> scannedBarcodeRelay;
  private final BarcodeScannerTracker barcodeScannerTracker;
  private final TileAppearanceSettings tileAppearanceSettings;
  private final Flow flow;
  private final DuplicateSkuValidator duplicateSkuValidator;
  private final PerUnitFormatter moneyFormatter;
  private final TutorialCore tutorialCore;
  private final CurrencyCode currencyCode;
  private final NohoDurationPickerRunner durationPickerRunner;
  private final ServicesCustomization servicesCustomization;
  private final EditInventoryStateController editInventoryStateController;
  private final EditServiceVariationRunner editServiceVariationRunner;
  private final Features features;
  private final AccountStatusSettings settings;
  private final EditItemEventLogger eventLogger;
  private final EmployeeHelper employeeHelper;
  private final ResourceHelper resourcesHelper;
  private final CatalogIntegrationController catalogIntegrationController;
  private final ItemSuggestionsManager itemSuggestionsManager;
  private final UnsupportedItemOptionActionDialogRunner unsupportedItemOptionActionDialogRunner;
  private final OnlineStoreRestrictions onlineStoreRestrictions;
  private final IntermissionHelper intermissionHelper;
  private final OnlineStoreAnalytics onlineStoreAnalytics;
  private final EditOptionEventLogger editOptionEventLogger;
  private final EditItemGatewayEventNotifier editItemGatewayEventNotifier;
  private final OnlineStoreLimits onlineStoreLimits;
  private final AddOnsTracker addOnsTracker;
  private final SubscriptionIntegrationController subscriptionIntegrationController;
  private final CheckoutLinkStatusHelper checkoutLinkStatusHelper;
  private final AutoSkuFetcher autoSkuFetcher;
  /**
   * Mirrors state.autoSkuState. Every assignment to that field in this class is followed by
   * accept, so the view stream and the screen data see the same value.
   */
  private final BehaviorRelay<AutoSkuState> autoSkuStateRelay;

  /**
   * Both load timestamps are taken at construction. The two sheet-opened analytics events measure
   * elapsed time from here until the first screen data or the first inventory data arrives.
   */
  private final long itemsDataLoadStartTime;
  private final long inventoryDataLoadStartTime;
  /**
   * Stays 0 until the save button is tapped, and logItemSaved skips logging while it is 0.
   */
  private long itemSaveStartTime;
  /**
   * Picker result tokens. durationToken and extraTimeToken come from Random in this class. The
   * three intermission tokens come from intermissionHelper.startDurationPicker. A picked result is
   * applied only to the field whose token matches.
   */
  private long durationToken;
  private long initialDurationToken;
  private long gapDurationToken;
  private long finalDurationToken;
  private long extraTimeToken;
  /**
   * Set in onEnterScope. Every method that reads screen.editItemPath depends on that having run
   * first.
   */
  private EditItemMainScreen screen;
  private ItemEditingStringIds stringIds;

  /**
   * Emits whenever the default price or the set of applied taxes changes, since the included tax
   * depends on both. Exposed as a plain Observable by inclusiveTaxPossiblyChanged().
   */
  private final BehaviorRelay<Unit> inclusiveTaxPossiblyChanged;

  @Inject EditItemMainPresenter(
      EditItemState state,
      EditItemScopeRunner scopeRunner,
      LibraryDeleter libraryDeleter,
      Res res,
      final Analytics analytics,
      ErrorsBarPresenter errorPresenter,
      BarcodeScannerTracker barcodeScannerTracker,
      TileAppearanceSettings tileAppearanceSettings,
      AccountStatusSettings settings,
      CatalogAppliedLocationCountFetcher catalogAppliedLocationCountFetcher,
      Flow flow,
      DuplicateSkuValidator duplicateSkuValidator,
      PerUnitFormatter moneyFormatter,
      TutorialCore tutorialCore,
      CurrencyCode currencyCode,
      NohoDurationPickerRunner durationPickerRunner,
      ServicesCustomization servicesCustomization,
      EditInventoryStateController editInventoryStateController,
      EditServiceVariationRunner editServiceVariationRunner,
      Features features,
      EditItemEventLogger eventLogger,
      EmployeeHelper employeeHelper,
      ResourceHelper resourcesHelper,
      CatalogIntegrationController catalogIntegrationController,
      ItemSuggestionsManager itemSuggestionsManager,
      UnsupportedItemOptionActionDialogRunner editItemOptionInStockHelper,
      OnlineStoreRestrictions onlineStoreRestrictions,
      IntermissionHelper intermissionHelper,
      OnlineStoreAnalytics onlineStoreAnalytics,
      EditOptionEventLogger editOptionEventLogger,
      EditItemGatewayEventNotifier editItemGatewayEventNotifier,
      OnlineStoreLimits onlineStoreLimits,
      AddOnsTracker addOnsTracker,
      SubscriptionIntegrationController subscriptionIntegrationController,
      CheckoutLinkStatusHelper checkoutLinkStatusHelper,
      AutoSkuFetcher autoSkuFetcher) {
    // The base presenter receives the location count fetcher, settings and analytics.
    // getAppliedLocationCount and locationCountUnavailable used below come from it.
    super(catalogAppliedLocationCountFetcher, settings, analytics);
    this.autoSkuFetcher = autoSkuFetcher;
    this.itemsDataLoadStartTime = System.currentTimeMillis();
    this.inventoryDataLoadStartTime = System.currentTimeMillis();
    this.autoSkuStateRelay = BehaviorRelay.create();
    this.scannedBarcodeRelay = BehaviorRelay.create();
    this.inclusiveTaxPossiblyChanged = BehaviorRelay.create();
    this.state = state;
    this.scopeRunner = scopeRunner;
    this.libraryDeleter = libraryDeleter;
    this.res = res;
    this.analytics = analytics;
    this.errorPresenter = errorPresenter;
    this.barcodeScannerTracker = barcodeScannerTracker;
    this.tileAppearanceSettings = tileAppearanceSettings;
    this.flow = flow;
    this.duplicateSkuValidator = duplicateSkuValidator;
    this.moneyFormatter = moneyFormatter;
    this.tutorialCore = tutorialCore;
    this.currencyCode = currencyCode;
    this.durationPickerRunner = durationPickerRunner;
    this.servicesCustomization = servicesCustomization;
    this.editInventoryStateController = editInventoryStateController;
    this.editServiceVariationRunner = editServiceVariationRunner;
    this.features = features;
    this.settings = settings;
    this.eventLogger = eventLogger;
    this.employeeHelper = employeeHelper;
    this.resourcesHelper = resourcesHelper;
    this.catalogIntegrationController = catalogIntegrationController;
    this.itemSuggestionsManager = itemSuggestionsManager;
    this.unsupportedItemOptionActionDialogRunner = editItemOptionInStockHelper;
    this.onlineStoreRestrictions = onlineStoreRestrictions;
    this.intermissionHelper = intermissionHelper;
    this.onlineStoreAnalytics = onlineStoreAnalytics;
    this.editOptionEventLogger = editOptionEventLogger;
    this.editItemGatewayEventNotifier = editItemGatewayEventNotifier;
    this.onlineStoreLimits = onlineStoreLimits;
    this.addOnsTracker = addOnsTracker;
    this.subscriptionIntegrationController = subscriptionIntegrationController;
    this.checkoutLinkStatusHelper = checkoutLinkStatusHelper;
    // The errors bar starts limited to one message. populateErrorsBarForVariations raises the
    // limit to two once the item has more than one variation.
    errorPresenter.setMaxMessages(1);
  }

  /**
   * Each subscription below is tied to the view with disposeOnDetach, so it ends when the view
   * detaches and is made again on the next load.
   */
  @Override public void onLoad(Bundle bundle) {
    super.onLoad(bundle);
    EditItemMainView view = getView();

    // DEFAULT and SAVE_IN_PROGRESS only toggle the action bar or the spinner. ERROR and COMPLETE
    // both log the save timing and dismiss the spinner, which also shows the action bar again. Any
    // other value throws.
    disposeOnDetach(view, () -> scopeRunner.saveState().subscribe(saveState -> {
      switch(saveState) {
        case DEFAULT:
          actionBar.show();
        return;
        case SAVE_IN_PROGRESS:
          showSaveSpinner();
        return;
        case ERROR:
        case COMPLETE:
          logItemSaved();
          dismissSaveSpinner();
          break;
        default:
          throw new IllegalStateException("Unknown Save State");
      }
    }));

    // On each emission of the edit item state, the action bar and errors are set up and this
    // presenter is registered for barcode scans. The checkout link status check runs only when
    // isCheckoutLinksFeatureEnabled passes for the loaded state.
    disposeOnDetach(view, () -> scopeRunner.editItemState().subscribe(none -> {
      stateLoaded(bundle);
      barcodeScannerTracker.addBarcodeScannedListener(this);
      if (isCheckoutLinksFeatureEnabled()) {
        addToCompositeDisposable(checkoutLinkStatusHelper.checkCheckoutLinkStatus());
      }
    }));

    // A result with a null error message means no duplicates, so the bar is only cleared. When
    // GTIN support is on and the default variation's GTIN is invalid, the whole update is skipped
    // so that onGtinChanged's error stays on the bar.
    disposeOnDetach(view, () -> duplicateSkuValidator.duplicateSkuValidationResult()
        .subscribe(duplicateSkuValidationResult -> {
          String errorMessage = duplicateSkuValidationResult.getErrorMessage();

          // if there is gtin error, we show that instead of duplicate sku error
          if (!features.isEnabled(RETAIL_GTIN_SUPPORT)
              || !(GtinValidator.validate(defaultVariation().getGtin())
              instanceof GtinValidationResult.Invalid)) {
            errorPresenter.clearErrors();
            if (errorMessage != null) {
              errorPresenter.addError(duplicateSkuValidationResult.getErrorId(), errorMessage);
            }
          }
        }));

    // A finished service variation edit and an edited stock-by variation both can change SKUs or
    // the number of variations, so all variations are checked again.
    disposeOnDetach(view, () -> editServiceVariationRunner
        .variationEditingFinished()
        .mergeWith(scopeRunner.stockByVariationEdited()).subscribe(ignored -> {
          populateErrorsBarForVariations();
        }));

    // Only the first snapshot is used here. For a new service whose default variation has no
    // employees, all staff are assigned first. That assignment finishes asynchronously, so the
    // snapshot passed to initializeView can still show no employees.
    disposeOnDetach(view, () -> editItemMainScreenData()
        .firstOrError()
        .subscribe(scopeBasedData -> {
          if(scopeBasedData.isService && scopeBasedData.isNewItem && state.getItemData().getDefaultVariation().getEmployeeTokens().isEmpty()) {
            setAllStaffAsAssignable();
          }
            view.initializeView(scopeBasedData);
            logEditItemSheetOpenedItemsData();
          }));

    // zip waits for both the first screen data and the first inventory state before logging the
    // inventory timing event once.
    disposeOnDetach(view, () -> Single.zip(
        editItemMainScreenData().firstOrError(),
        editInventoryStateController.editInventoryState().firstOrError(),
        (scopeBasedData, inventoryData) -> inventoryData)
        .subscribe(inventoryData -> logEditItemSheetOpenedInventoryData()));

    // Resumes automatic SKU loading when the view loads, and again each time a single variation
    // with options is added.
    maybeGenerateSkusAutomatically();

    disposeOnDetach(view,
        () -> scopeRunner.addSingleVariationWithOptionRelay()
            .subscribe(ignored -> maybeGenerateSkusAutomatically()));

    // skip(1) drops the snapshot already handed to initializeView above. Each later snapshot calls
    // refreshView. Each call to editItemMainScreenData() builds a separate combineLatest chain.
    disposeOnDetach(view, () -> editItemMainScreenData()
        .skip(1)
        .subscribe((view::refreshView)));
  }

  /**
   * Only a state of LoadingSkuAutomatically starts a request, and only with auto SKU enabled. A
   * state of ToLoadSku or NotApplicable does nothing here.
   */
  private void maybeGenerateSkusAutomatically() {
    if (scopeRunner.isAutoSkuEnabled() && state.autoSkuState instanceof AutoSkuState.LoadingSkuAutomatically) {
      generateSkusAutomatically();
    }
  }

  /**
   * The listener is removed only when the view being dropped is the current one, so dropping an
   * older view does not unregister this presenter for a newer view.
   */
  @Override public void dropView(EditItemMainView editItemMainView) {
    if (editItemMainView == getView()) {
      barcodeScannerTracker.removeBarcodeScannedListener(this);
    }
    super.dropView(editItemMainView);
  }

  /**
   * The picker subscription lives for the whole scope rather than the view, so a duration picked
   * while the view is detached still updates the default variation builder.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    screen = (EditItemMainScreen) RegisterTreeKey.get(scope);
    stringIds = ItemEditingStringIds.getStringsForCatalogItemType(screen.editItemPath.type);

    // The token checks are separate ifs, not else-ifs. Each matching token writes its own field on
    // the default variation and then calls durationChange. The three intermission cases also log
    // GAP_TIME_MODIFIED_SERVICE.
    disposeOnExit(scope, durationPickerRunner.datePicked().subscribe(dateAndToken -> {
      long token =  dateAndToken.getToken();
      Duration duration = dateAndToken.getDuration();
      CatalogItemVariation.Builder defaultVariation = state.getItemData().getDefaultVariation();
      if (token == durationToken) {
        defaultVariation.setDuration(duration.toMillis());
        scopeRunner.durationChange();
      }
      if(token == initialDurationToken) {
        IntermissionHelperKt.updateInitialTime(defaultVariation, duration);
        scopeRunner.durationChange();
        analytics.logAction(GAP_TIME_MODIFIED_SERVICE);
      }
      if(token == gapDurationToken) {
        IntermissionHelperKt.updateGapTime(defaultVariation, duration);
        scopeRunner.durationChange();
        analytics.logAction(GAP_TIME_MODIFIED_SERVICE);
      }

      if(token == finalDurationToken) {
        IntermissionHelperKt.updateFinalTime(defaultVariation, duration);
        scopeRunner.durationChange();
        analytics.logAction(GAP_TIME_MODIFIED_SERVICE);
      }

      // The extra time is logged in whole seconds. For example, 15 minutes is 900000 ms and is
      // logged as "900". The transition time itself is stored in milliseconds.
      if(token == extraTimeToken) {
        analytics.logEvent(
            new ExtraTimeActionEvent(String.valueOf(duration.toMillis() / 1000)));
        defaultVariation.setTransitionTime(duration.toMillis());
        scopeRunner.durationChange();
      }
    }));
  }

  EditItemScope getEditItemScope() {
    return screen.editItemPath;
  }

  void editLabelClicked() {
    goToScreen(new EditItemLabelScreen(screen.editItemPath));
  }

  /**
   * The order of the checks decides the outcome. Locally disabled variations block option editing
   * first. Then an item without options but with more than one flat variation is refused. Only
   * after that does the option workflow open, with all variations, the deleted variation tokens
   * and a new list of the item's options.
   */
  void manageItemOptionClicked() {
    if (state.hasLocallyDisabledVariation() == HasLocallyDisabledVariation.YES) {
      unsupportedItemOptionActionDialogRunner.showUnsupportedEditOptionWithLocallyDisabledVariationsDialog();
    } else if (!state.isItemAssignedWithItemOptions()
        && state.getItemData().variationBuilders.size() > 1) {
      unsupportedItemOptionActionDialogRunner.showUnsupportedAddOptionWithMultipleFlatVariationsDialog();
    } else {
      // TODO: Remove this unnecessary computation and pass list of AssignedOptions instead
      List<CatalogItemVariation> allVariations = state.getItemData().getAllVariations();
      // We can continue editing this item's options if and only if there are no locally disabled
      // variations, even the ones that are not part of this lastest view model update. Note that,
      // an |enabled| bit being false does not inherently mean the variation is orphan as it could
      // be removed and re-added (was deleted) within the same editing session. Hence we choose to
      // be strict here to not allow the user to continue editing!
      boolean isItemOriginallyEditableInNewOptionFlow =
          state.hasLocallyDisabledVariation() == HasLocallyDisabledVariation.NO;
      goToScreen(
          new AssignOptionToItemBootstrapScreen(
              screen.editItemPath,
              state.getItemData().item.getName(),
              state.getItemData().item.getMerchantCatalogObjectToken(),
              isItemOriginallyEditableInNewOptionFlow,
              allVariations,
              state.getDeletedVariationCatalogTokens(),
              new ArrayList<>(state.getItemOptionData().getAllItemOptionsByIds().values())));
    }
  }

  void editItemShown() {
    tutorialCore.post("Edit Item Shown");
  }

  /**
   * Takes only the first staff list, maps it to employee ids in list order and stores them on the
   * default variation. It then notifies the scope runner and updates the save button. The request
   * is dropped if the view detaches before the list arrives.
   */
  void setAllStaffAsAssignable() {
    disposeOnDetach(getView(), () -> servicesCustomization.allStaffInfo()
        .take(1)
        .map(staffList -> {
          List<String> staffIdList = new ArrayList<>(staffList.size());
          for (StaffInfo info : staffList) {
            staffIdList.add(info.getEmployeeId());
          }
          return staffIdList;
        })
        .subscribe(staffIdList -> {
          state.getItemData().getDefaultVariation().setEmployeeTokens(staffIdList);
          scopeRunner.bookableChange();
          updatePrimaryButtonState();
        }));
  }

  /**
   * Turning booking on assigns all staff asynchronously. Turning it off clears the employees at
   * once. Returns Unit for callers that expect a Kotlin function result.
   */
  Unit bookableByCustomerToggled(boolean checked) {
    state.getItemData().getDefaultVariation().setAvailableOnOnlineBookingSite(checked);
    if (checked) {
      setAllStaffAsAssignable();
    } else {
      state.getItemData().getDefaultVariation().setEmployeeTokens(Collections.emptyList());
      scopeRunner.bookableChange();
      updatePrimaryButtonState();
    }
    return Unit.INSTANCE;
  }

  void assignEmployeesClicked() {
    goToScreen(new EditServiceAssignedEmployeesScreen(screen.editItemPath));
  }

  /**
   * Null input is ignored, and the builder is written only when the name actually differs.
   */
  void onVariationNameChanged(String newVariation) {
    if (newVariation == null) return;
    if (!newVariation.equals(defaultVariation().getName())) {
      defaultVariation().setName(newVariation);
    }
  }

  /**
   * Objects.equal handles null on either side. A null price is passed to setOrClearPrice, and only
   * a real change signals the inclusive tax relay.
   */
  void onPriceChanged(Money newPrice) {
    if (!Objects.equal(defaultVariation().getPrice(), newPrice)) {
      defaultVariation().setOrClearPrice(newPrice);
      inclusiveTaxPossiblyChanged.accept(Unit.INSTANCE);
    }
  }

  /**
   * With rate-based services on, service prices follow the item rule above. Otherwise clearing the
   * field stores a price of 0 in the account currency. For example, deleting "$5.00" leaves
   * Money(0, currencyCode) rather than no price.
   */
  void onServicePriceChanged(Money newPrice) {
    if (isUsingImplicitPriceForServices()) {
      onPriceChanged(newPrice);
    } else if (!Objects.equal(defaultVariation().getPrice(), newPrice)) {
      if (newPrice == null) {
        // A cleared service price is stored as zero.
        defaultVariation().setPrice(new Money(0L, currencyCode));
      } else {
        defaultVariation().setOrClearPrice(newPrice);
      }
      inclusiveTaxPossiblyChanged.accept(Unit.INSTANCE);
    }
  }

  Money maxCancellationFeeMoney() {
    return scopeRunner.maxCancellationFeeMoney();
  }

  void onCancellationFeeChanged(Money newPrice) {
    if (!Objects.equal(defaultVariation().getNoShowFee(), newPrice)) {
      defaultVariation().setNoShowFee(newPrice);
    }
  }

  /**
   * Calls toString on the new value, so this expects a non-null CharSequence.
   */
  void onDisplayPriceChanged(CharSequence newPrice) {
    if (!Objects.equal(defaultVariation().getPriceDescription(), newPrice)) {
      defaultVariation().setPriceDescription(newPrice.toString());
    }
  }

  /**
   * The builder stores the unformatted GTIN, while validation runs on the text as entered. The bar
   * is cleared first. Then either the Invalid error is shown, or, for an empty or valid GTIN, the
   * SKU check runs again to restore any duplicate-SKU message. NonStandard is an Invalid subtype,
   * so it also shows an error here.
   */
  void onGtinChanged(String newGtin) {
    if (newGtin == null) return;
    if (!newGtin.equals(defaultVariation().getGtin())) {
      defaultVariation().setGtin(GtinUtils.unformatGtin(newGtin));
    }

    GtinValidationResult result = GtinValidator.validate(newGtin);

    errorPresenter.clearErrors();
    if (result instanceof GtinValidationResult.Invalid) {
      errorPresenter.addError(GTIN_ERROR_BAR_KEY, res.getString(((GtinValidationResult.Invalid)result).getErrorResId()));
    } else if (result instanceof GtinValidationResult.Empty || result instanceof GtinValidationResult.Valid) {
      validateSkuAndUpdateErrorsBarForSingleVariation(defaultVariation().getSku());
    }
  }

  /**
   * A SKU that differs from the stored one ends automatic SKU generation by moving the state to
   * NotApplicable. Validation runs on every call, even when the SKU did not change.
   */
  void defaultSkuChanged(String newSku) {
    if (newSku == null) return;
    if (!newSku.equals(defaultVariation().getSku())) {
      defaultVariation().setSku(newSku);

      // a manually entered SKU ends automatic SKU generation
      if (scopeRunner.isAutoSkuEnabled() && !(state.autoSkuState instanceof AutoSkuState.NotApplicable)) {
        state.autoSkuState = AutoSkuState.NotApplicable.INSTANCE;
        autoSkuStateRelay.accept(state.autoSkuState);
      }
    }
    validateSkuAndUpdateErrorsBarForSingleVariation(newSku);
  }

  /**
   * Passes the default variation's id and name, the item id and name, all variations and a map
   * from stock-by variation ids to their sell-by variation ids, so the validator can publish a new
   * duplicate-SKU result.
   */
  private void validateSkuAndUpdateErrorsBarForSingleVariation(String sku) {
    Map<String, List<String>> map =
        sellByVariationIdListsByStockByVariationIds(state.getStockConversionEngine());

    duplicateSkuValidator.validateSkuAndUpdateErrorsBarForSingleVariation(
        defaultVariation().getId(),
        defaultVariation().getName(),
        state.itemId,
        getCurrentName(),
        state.getItemData().getAllVariations(),
        sku,
        map);
  }

  /**
   * The variation limit is checked first and replaces the whole add flow. Items with options go to
   * the option workflow unless some variation is locally disabled. Flat items open the service or
   * stock-by editor, where null means a new variation.
   */
  void addVariationClicked() {
    if (shouldShowTooManyVariationsError()) {
      scopeRunner.showTooManyVariationsErrorDialog();
    } else if (state.isItemAssignedWithItemOptions()) {
      if (state.hasLocallyDisabledVariation() == HasLocallyDisabledVariation.YES) {
        unsupportedItemOptionActionDialogRunner.showUnsupportedAddVariationWithOptionsAndLocallyDisabledVariationDialog();
      } else {
        scopeRunner.gotoAddVariationWithOptionsWorkflow();
      }
    } else {
      if (isService()) {
        editServiceVariationRunner.createOrEditServiceVariation(null, null);
      } else {
        scopeRunner.gotoEditStockByVariationWorkflow(null);
      }
    }
  }

  /**
   * Only services log the tap. They use the service variation editor with the variation's unit,
   * while items open the stock-by workflow.
   */
  void existingVariationClicked(CatalogItemVariation variation,
      CatalogMeasurementUnit unit) {
    if (isService()) {
      analytics.logTap(SERVICES_TAP_VARIATION);
    }

    if (isService()) {
      editServiceVariationRunner.createOrEditServiceVariation(variation, unit);
    } else {
      scopeRunner.gotoEditStockByVariationWorkflow(variation);
    }
  }

  /**
   * The save button depends on the name, so its state is recalculated after every change. A
   * non-blank name also posts a tutorial event.
   */
  void nameChanged(String newName) {
    state.getItemData().item.setName(newName);

    if (!isBlank(newName)) {
      tutorialCore.post("Edit Item Name Entered");
    }

    updatePrimaryButtonState();
  }

  void sortNameChanged(String newSortName) {
    state.getItemData().item.setSortName(newSortName);
  }

  void nameFieldFocusChanged(boolean hasFocus) {
    if (hasFocus) {
      tutorialCore.post("Edit Item Name Focused");
      requestLayoutsForTutorial(FOCUS_CHANGE);
    }
  }

  void requestLayoutsForTutorial(RequestLayoutTimeout timeout) {
    getView().requestLayoutsForTutorial(timeout);
  }

  /** Primary button is disabled if the name field is blank or the location count is unavailable. */
  @Override public void updatePrimaryButtonState() {
    actionBar.setPrimaryButtonEnabled(!locationCountUnavailable() && !isBlank(getCurrentName()));
  }

  void abbreviationChanged(String newAbbreviation) {
    state.getItemData().item.setAbbreviation(newAbbreviation);
  }

  void descriptionChanged(String newDescription) {
    state.getItemData().item.setDescription(newDescription);
  }

  /**
   * True when the given abbreviation equals the one Strings.abbreviate derives from the current
   * name.
   */
  boolean isDefaultAbbreviation(String abbrev) {
    return abbrev.equals(Strings.abbreviate(getCurrentName()));
  }

  /**
   * An item suggestion is removed by name and the screen is left directly, without the library
   * deleter. A real item logs ITEM_DELETED, builds the item and deletes it. Navigation back and
   * the gateway notification happen only in the deleter's callback.
   */
  void deleteItemClicked() {
    if (screen.editItemPath.isFromItemSuggestion) {
      itemSuggestionsManager.deleteItemSuggestion(screen.editItemPath.itemName);
      Flows.goBackFrom(flow, EditItemMainScreen.class);
    } else {
      CatalogFeature.ITEM_DELETED.log(analytics, state.getItemData().item.getId());
      final CatalogItem item = state.getItemData().item.build();
      libraryDeleter.delete(item, () -> {
        flow.goBack();
        editItemGatewayEventNotifier.itemDeleted();
      });
    }
  }

  /**
   * Only an explicitly deleted image hides the bitmap. DIRTY and other states still show it.
   */
  boolean shouldShowBitmap() {
    return state.itemImageState != ItemImageState.DELETED;
  }

  /**
   * Changing which taxes apply can change the included tax shown under the price, so the relay is
   * signalled.
   */
  void taxSwitchChanged(String taxId, boolean newState) {
    state.taxes.setApplied(taxId, newState);
    inclusiveTaxPossiblyChanged.accept(Unit.INSTANCE);
  }

  void modifierCheckChanged(String id, boolean newState) {
    state.modifiers.setApplied(id, newState);
  }

  /**
   * A DIRTY image is reset before leaving, so an unsaved photo change is dropped with the rest of
   * the edits.
   */
  void cancel() {
    if(state.itemImageState == EditItemState.ItemImageState.DIRTY) {
      state.resetBitmap();
    }
    editItemGatewayEventNotifier.cancelled();
    scopeRunner.exitEditItemFlow();
    tutorialCore.post("Item Changes Discarded");
  }

  /**
   * Runs on every emission of the edit item state. It sets up the action bar, the save button and
   * the auto SKU state, and it runs the SKU checks again.
   */
  void stateLoaded(final Bundle bundle) {
    populateErrorsBarForVariations();
    actionBar.showUpButton(this::showConfirmDiscardDialogOrFinish);
    // The up button title uses the create-service or create-item string for new items, and the
    // type-specific title from stringIds otherwise.
    actionBar.setUpButtonGlyphAndText(
        X,
        state.isNewItem
            ? res.getString(isService() ? R.string.create_service : R.string.create_item)
            : res.getString(stringIds.screenTitleResId));

    // Save timing starts here. Example: an item in 3 locations with the multi-unit UI and a
    // changed override field saves through V3. If the item has ever used options and only new
    // variations changed, it saves globally without the price dialog. Otherwise the dialog asks
    // for global or local. Items that do not qualify for V3 save with COGS.
    actionBar.showPrimaryButton(() -> {
      itemSaveStartTime = System.currentTimeMillis();
      if (shouldSaveItemVariationsUsingV3()) {
        if (shouldChooseGlobalOrLocalSaveThroughV3()) {
          // show price override dialog
          scopeRunner.showPriceChangedDialog();
        } else {
          scopeRunner.saveChanges(VariationSavePath.SAVE_VARIATIONS_VIA_ITEM_V3_GLOBALLY);
        }
      } else {
        scopeRunner.saveChanges(VariationSavePath.SAVE_VARIATIONS_WITH_COGS);
      }

      tutorialCore.post("Edit Item Save Pressed");
      if (screen.editItemPath.isFromItemSuggestion) {
        itemSuggestionsManager.markItemSuggestionAsSaved(screen.editItemPath.itemName);
      } else {
        analytics.logTap(CHECKOUT_SAVE_ITEM);
      }
    });

    actionBar.setPrimaryButtonText(res.getString(R.string.save));

    updatePrimaryButtonState();
    updateCheckoutLinkState();
    // combineLatest in editItemMainScreenData emits nothing until every source has a value.
    // Publishing the current auto SKU state here therefore lets the first snapshot through.
    autoSkuStateRelay.accept(state.autoSkuState);

    // A null bundle means a fresh load rather than a restore, so initial focus is requested only
    // then.
    if (bundle == null) {
      // only call requestInitialFocus the first time
      getView().requestInitialFocus();
    }
  }

  /**
   * With add-ons enabled, the checkout link checks run only once the OnlineCheckout add-on reports
   * installed and available. An error in that stream counts as not installed, and every true
   * emission runs the checks again.
   */
  private void updateCheckoutLinkState() {
    // only check add-ons FF if FirstParty add-ons are enabled
    if (features.isEnabled(USE_ADD_ONS)) {
      disposeOnDetach(getView(),
          () -> this.addOnsTracker.addOnState(SOC_ADDON_IDENTIFIER)
              .map(AddOnInstallationState::isInstalledAndAvailable)
              .onErrorReturn(e -> false)
              .subscribe(result -> {
                if (result) {
                  updateCheckoutLinkStateHelper();
                }
              }));
    } else {
      updateCheckoutLinkStateHelper();
    }
  }

  /**
   * Both checks run only when the item passes isCheckoutLinksFeatureEnabled. The location check is
   * added only for multi-location setups.
   */
  private void updateCheckoutLinkStateHelper() {
    if (isCheckoutLinksFeatureEnabled()) {
      disposeOnDetach(getView(), scopeRunner::checkUserHasSosAccount);
      if (onlineStoreRestrictions.isMultiLocationEnabled()) {
        disposeOnDetach(getView(), scopeRunner::checkSocLocationId);
      }
    }
  }

  /**
   * Appointment services fall back to the single-unit UI unless the integration controller enables
   * the new feature. All other types defer to the base class.
   */
  @Override public boolean useMultiUnitEditingUI() {
    if (screen.editItemPath.type == APPOINTMENTS_SERVICE && !catalogIntegrationController.shouldShowNewFeature()) {
      return false;
    }
    return super.useMultiUnitEditingUI();
  }

  @Override public boolean isNewObject() {
    return state.isNewItem;
  }

  public boolean isService() {
    return state.getItemData().item.getItemType() == Item.Type.APPOINTMENTS_SERVICE;
  }

  /**
   * Returns null before item data exists, which the save button, the abbreviation label and the
   * SKU validation receive as the current name.
   */
  @Override public String getCurrentName() {
    if (state.getItemData() == null) {
      return null;
    }
    return state.getItemData().item.getName();
  }

  public String getCurrentSortName() {
    if (state.getItemData() == null || state.getItemData().item == null) {
      return null;
    }
    return state.getItemData().item.getSortName();
  }

  /**
   * User-initiated generation. Any failure is shown as a retryable or non-retryable dialog.
   */
  public void generateSkusByUser() {
    int num = numVariationsWithEmptySku();
    generateSkus(num, true);
  }

  /**
   * Automatic generation. Failures are not shown, and the state is recalculated silently.
   */
  public void generateSkusAutomatically() {
    int num = numVariationsWithEmptySku();
    generateSkus(num, false);
  }

  /**
   * Asks for as many SKUs as there are empty ones. The list of variations with empty SKUs is built
   * again when the response arrives, and values are assigned by index up to the shorter of the two
   * lists. Example: 3 were empty at request time, the user typed one meanwhile, so 2 are assigned
   * but all 3 generated values are passed to updateGeneratedSkus. Nothing is assigned while the
   * warning screen is on top, and updateAutoSkuState always runs at the end.
   */
  private void generateSkus(int num, boolean isTapGenerateSku) {
    state.autoSkuState = isTapGenerateSku ? AutoSkuState.LoadingSkuByUser.INSTANCE : AutoSkuState.LoadingSkuAutomatically.INSTANCE;
    autoSkuStateRelay.accept(state.autoSkuState);

    String merchantToken =
        settings.getMerchantLocationSettings().getMerchantToken();
    if (merchantToken != null) {
      disposeOnDetach(getView(),
          () -> autoSkuFetcher.generateSkuValues(num, merchantToken)
              .subscribe(response -> {
                if (response instanceof GenerateSkuResponse.Success) {
                  List<String> generatedSkuValues = ((GenerateSkuResponse.Success) response).getGeneratedSkus();
                  List<CatalogItemVariation.Builder> allVariationsWithEmptySku = variationsWithEmptySku();
                  if (!isShowingOngoingSkuGenerationWarningScreen()) {
                    for (int i = 0; i < generatedSkuValues.size() && i < allVariationsWithEmptySku.size(); i++) {
                      allVariationsWithEmptySku.get(i).setSku(generatedSkuValues.get(i));
                    }
                    state.updateGeneratedSkus(new HashSet<>(generatedSkuValues));
                  }
                } else if (response instanceof GenerateSkuResponse.Error) {
                  // show SKU loading error alert when user is on the screen
                  // (not on ongoing Sku generation warning screen)
                  if (isTapGenerateSku && !isShowingOngoingSkuGenerationWarningScreen()) {
                    FailureMessage error = ((GenerateSkuResponse.Error) response).getFailure();
                    showSkuGenerationError(error);
                  }
                }
                updateAutoSkuState();
              }));
    } else {
      // Without a merchant token no request is made. A user-initiated attempt shows the error
      // dialog with no message and no retry.
      if (isTapGenerateSku) {
        showSkuGenerationError(null);
      }
      updateAutoSkuState();
    }
  }

  /**
   * Expects at least one stock-by variation, because the second check reads index 0. Example: one
   * stock-by variation with two sell-by variations is not single, and neither are two stock-by
   * variations.
   */
  boolean isSingleVariation() {
    ItemStockConversionEngine stockConversionEngine = state.getStockConversionEngine();
    // if there's more than one distinct variation, show nesting
    if (stockConversionEngine.allStockByVariations().size() > 1) {
      return false;
    }

    // a single stock-by variation still counts as multiple if it has several sell-by variations
    CatalogItemVariation stockByVariation = stockConversionEngine.allStockByVariations().get(0);
    List<CatalogItemVariation> sellByVariations =
        stockConversionEngine.sellByVariationsForStockByVariationId(stockByVariation.getId());
    if (sellByVariations.size() > 1) {
      return false;
    }

    return true;
  }

  /**
   * Used together with isSingleVariation. Returns true when the single variation is shown in-line
   * in the item details: for services, for items with variations created by component inventory,
   * or when the item has no item options.
   */
  private boolean showShowSingleVariationInline() {
    ItemData data = state.getItemData();
    boolean isCreatedByComponentInventory = data.containsVariationsCreatedByComponentInventory();
    // Example: a service always counts as inline. So does an item with component-inventory
    // variations. A regular item is inline only when it has no option pairs.
    boolean isExistingItemWithVariations = (!isService() && !isCreatedByComponentInventory);

    return !isExistingItemWithVariations
        || getItemOptionAndValuesList(state.getItemData(), state.getItemOptionData()).isEmpty();
  }

  /**
   * Reads the top of the flow history, so this is true only while the warning screen is the
   * current screen.
   */
  private boolean isShowingOngoingSkuGenerationWarningScreen() {
    return flow.getHistory().top() instanceof OngoingSkuGenerationWarningScreen;
  }

  /**
   * Counts and lists variations in variationBuilders order. generateSkus relies on that order to
   * match generated values to variations.
   */
  private int numVariationsWithEmptySku() {
    int count = 0;
    for (CatalogItemVariation.Builder variation : state.getItemData().variationBuilders) {
      if (isEmpty(variation.getSku())) {
        count++;
      }
    }
    return count;
  }

  private List<CatalogItemVariation.Builder> variationsWithEmptySku() {
    List<CatalogItemVariation.Builder> variations = new ArrayList<>();
    for (CatalogItemVariation.Builder variation : state.getItemData().variationBuilders) {
      if (isEmpty(variation.getSku())) {
        variations.add(variation);
      }
    }
    return variations;
  }

  /**
   * Example: with empty SKUs left and a single inline variation, the state becomes NotApplicable.
   * With empty SKUs spread over nested variations it becomes ToLoadSku. With no empty SKU it is
   * always NotApplicable.
   */
  private void updateAutoSkuState() {
    boolean isSingleVariation = isSingleVariation();
    int variationsWithEmptySkuCount = numVariationsWithEmptySku();

    if (variationsWithEmptySkuCount > 0) {
      if (isSingleVariation && showShowSingleVariationInline()) {
        state.autoSkuState = AutoSkuState.NotApplicable.INSTANCE;
      } else {
        state.autoSkuState = AutoSkuState.ToLoadSku.INSTANCE;
      }
    } else {
      // there's no empty SKU
      state.autoSkuState = AutoSkuState.NotApplicable.INSTANCE;
    }
    autoSkuStateRelay.accept(state.autoSkuState);
  }

  private void goToScreen(ContainerTreeKey key) {
    flow.set(key);
  }

  /**
   * Returns the live builder inside the state, not a copy, so every setter on it edits the data
   * that will be saved.
   */
  private Builder defaultVariation() {
    return state.getItemData().getDefaultVariation();
  }

  void categoryButtonClicked() {
    goToScreen(new EditItemCategorySelectionScreen(screen.editItemPath));
  }

  /**
   * Services open the unit picker as SERVICE and everything else as ITEM. A default variation that
   * is not both sellable and stockable gets an alert instead, and the picker is skipped.
   */
  void unitPriceTypeButtonClicked() {
    ItemType itemType = ItemType.ITEM;
    if (screen.editItemPath.type == APPOINTMENTS_SERVICE) {
      itemType = ItemType.SERVICE;
    }

    if (!defaultVariation().isSellable() || !defaultVariation().isStockable()) {
      flow.set(new EditItemDisallowUnitUpdateAlertDialogScreen());
      return;
    }
    goToScreen(
        new AssignUnitToVariationBootstrapScreen(
            itemType,
            defaultVariation().build().getCatalogMeasurementUnitToken(),
            new ArrayList<>(state.getItemData().measurementUnits.values()),
            this.screen,
            res,
            editInventoryStateController.doesVariationHaveStockCount(
                defaultVariation().getId()),
            state.shouldShowDefaultUnits()));
  }

  void priceTypeButtonClicked() {
    goToScreen(new EditServicePriceTypeSelectionScreen(screen.editItemPath));
  }

  /**
   * Asks for confirmation when the item has changed or inventory assignments are pending.
   * Otherwise it exits through cancel() without a dialog.
   */
  void showConfirmDiscardDialogOrFinish() {
    if (state.hasItemChanged()
        || editInventoryStateController.hasPendingInventoryAssignmentsOrAvailabilityStates()) {
      goToScreen(new ConfirmDiscardItemChangesDialogScreen(screen.editItemPath));
    } else {
      cancel();
    }
  }

  /**
   * A null failure gives a dialog with no message that cannot be retried. Retry starts a new
   * user-initiated request, and cancel recalculates the auto SKU state.
   */
  private void showSkuGenerationError(FailureMessage failureMessage) {
    String message = null;
    boolean retryable = false;
    if (failureMessage != null) {
      message = failureMessage.getBody();
      retryable = failureMessage.getRetryable();
    }

    goToScreen(new SkuGenerationErrorDialogScreen(screen.editItemPath, message, retryable,
        new SkuGenerationErrorDialogScreen.DialogListener() {
          @Override
          public void onTryAgain() {
            generateSkusByUser();
          }

          @Override
          public void onCancel() {
            updateAutoSkuState();
          }
        }));
  }

  /**
   * The soft keyboard is hidden together with the action bar, so nothing can be typed while the
   * save is running.
   */
  private void showSaveSpinner() {
    EditItemMainView view = getView();
    actionBar.hide();
    Views.hideSoftKeyboard(view);
    view.showSaveSpinnerView(true);
  }

  private void dismissSaveSpinner() {
    actionBar.show();
    EditItemMainView view = getView();
    view.showSaveSpinnerView(false);
  }

  /**
   * Variations are saved through V3 only when the item is in more than one location and an
   * override field of the variations has changed.
   */
  private boolean shouldSaveItemVariationsUsingV3() {
    EditItemVariationsState modifiedVariations =
        state.buildModifiedVariations();
    // The modified variations are rebuilt on every call, and
    // shouldChooseGlobalOrLocalSaveThroughV3 calls this method and builds them again.
    return useMultiUnitEditingUI()
        && getAppliedLocationCount() > 1
        && modifiedVariations.hasOverrideFieldChanged();
  }

  /**
   * Whether the user has to choose between saving the V3 changes globally or locally. For items
   * that have ever used item options, only changes to override fields of existing variations
   * require this choice.
   */
  private boolean shouldChooseGlobalOrLocalSaveThroughV3() {
    if (!shouldSaveItemVariationsUsingV3()) {
      return false;
    }
    if (state.hasItemEverUsedItemOptions()) {
      return state.buildModifiedVariations().hasExistingVariationOverrideFieldChanged();
    }
    return true;
  }

  /**
   * Scans are ignored unless the main screen is on top and the item has exactly one variation
   * builder. Only then does the barcode go to the relay the view observes.
   */
  @Override public void barcodeScanned(String barcode) {
    if (!(flow.getHistory().top() instanceof EditItemMainScreen)
        || state.getItemData().variationBuilders.size() != 1) {
      return;
    }
    scannedBarcodeRelay.accept(barcode);
  }

  public boolean isGtinEnabled() {
    return features.isEnabled(RETAIL_GTIN_SUPPORT);
  }

  /**
   * Only Valid passes here, while isGtinFillable also accepts Empty and NonStandard results.
   */
  public boolean isGtinValid(String gtin) {
    return GtinValidator.validate(gtin) instanceof GtinValidationResult.Valid;
  }

  public boolean isGtinFillable(String gtin) {
    GtinValidationResult result = GtinValidator.validate(gtin);
    return result instanceof GtinValidationResult.Empty
        || result instanceof GtinValidationResult.Valid
        || result instanceof NonStandard;
  }

  /**
   * The stock-by variation's id, name, token, sold-out state, sold-out expiry and tracking flag
   * are passed to the cell action, which is then subscribed to the inventory state. The caller
   * owns the returned Disposable.
   */
  Disposable attachStockCountCellActionToStockCountCell(StockCountCell stockCountCell,
      CatalogItemVariation stockByVariation, int precision, String unitAbbreviation, boolean isLayoutNested) {
    String variationId = stockByVariation.getId();
    String variationName = stockByVariation.getName();
    String variationMerchantToken = stockByVariation.getMerchantCatalogObjectToken();
    StockCountCellAction stockCountCellAction =
        scopeRunner.createStockCountCellAction(variationId,
            variationName,
            variationMerchantToken,
            stockCountCell,
            precision,
            unitAbbreviation,
            moneyFormatter,
            isLayoutNested,
            stockByVariation.isSoldOut(),
            getSoldOutExpirationInstant(stockByVariation.getSoldOutExpirationTime()),
            stockByVariation.isInventoryTracked());

    return editInventoryStateController.editInventoryState().subscribe(stockCountCellAction);
  }

  /**
   * Instant.parse expects an ISO-8601 instant and throws DateTimeParseException on other text. An
   * empty value means no expiry.
   */
  private Instant getSoldOutExpirationInstant(String expirationTime) {
    if (!isEmpty(expirationTime)) {
      return Instant.parse(expirationTime);
    }
    return null;
  }

  /**
   * The price type is the abbreviation of the default variation's unit, looked up by its token.
   * All inputs are read at call time, so the text reflects the current price, taxes and unit.
   */
  String getPriceHelpText() {
    boolean hasInclusiveTaxes = state.hasInclusiveTaxesApplied();
    boolean isSingleVariation = isSingleVariation();
    boolean isSellable = defaultVariation().isSellable();

    String measurementUnitToken = defaultVariation().getCatalogMeasurementUnitToken();
    CatalogMeasurementUnit unit = state.getItemData().measurementUnits.get(measurementUnitToken);
    UnitDisplayData unitDisplayData = UnitDisplayData.fromCatalogMeasurementUnit(res, unit);
    String priceType = unitDisplayData.getUnitAbbreviation();

    return PriceHelpTextHelper.buildPriceHelpTextForItem(isSingleVariation, isSellable, hasInclusiveTaxes,
        getInclusiveTaxForDefaultVariation(), getView().getResources(), moneyFormatter, priceType);
  }

  /**
   * The reorder goes through item data with the stock conversion engine, so sell-by and stock-by
   * ordering stay consistent.
   */
  void variationOrderChanged(int fromIndex, int toIndex) {
    ItemStockConversionEngineImpl stockConversionEngine = state.getStockConversionEngine();
    state.getItemData().reorderVariation(fromIndex, toIndex, stockConversionEngine);
  }

  /**
   * No price means no included tax to show.
   */
  private Money getInclusiveTaxForDefaultVariation() {
    Money defaultPrice = defaultVariation().getPrice();
    return defaultPrice == null ? null : state.calculateIncludedTax(defaultPrice);
  }

  /**
   * With several variations the bar may hold two messages and every variation is checked. A single
   * variation checks only the default variation's SKU.
   */
  private void populateErrorsBarForVariations() {
    boolean hasMultipleVariations = state.getItemData().variationBuilders.size() > 1;

    if (hasMultipleVariations) {
      errorPresenter.setMaxMessages(2);

      Map<String, List<String>> map =
          sellByVariationIdListsByStockByVariationIds(state.getStockConversionEngine());
      duplicateSkuValidator.validateSkuAndUpdateErrorsBarForAllVariations(
          state.itemId,
          getCurrentName(),
          state.getItemData().getAllVariations(),
          map);
    } else {
      validateSkuAndUpdateErrorsBarForSingleVariation(
          state.getItemData().getDefaultVariation().getSku());
    }
  }

  private boolean shouldShowTooManyVariationsError() {
    // Checks for 250 or more variation builders. The too-many-variations dialog shows in place of
    // the add flow.
    return features.isEnabled(LIMIT_VARIATIONS_PER_ITEM)
        && state.getItemData().variationBuilders.size() >= 250;
  }

  /**
   * True when every variation has an empty SKU, which includes an empty list.
   */
  boolean shouldNameTakeExtraSpaceOnEmptySku(List<CatalogItemVariation> variations) {
    for (CatalogItemVariation variation : variations) {
      if (!isEmpty(variation.getSku())) {
        return false;
      }
    }
    return true;
  }

  /**
   * The cheap checks run first. New items, items without a catalog token, items where no variation
   * has a valid price and disabled buy buttons return false before the full online checkout
   * validation, which must return Success.
   */
  private boolean isCheckoutLinksFeatureEnabled() {
    if (state.isNewItem
        || isBlank(state.getItemData().item.getMerchantCatalogObjectToken())
        || !atLeastOneVariationHasValidPrice()
        || !onlineStoreRestrictions.isCheckoutLinksBuyButtonEnabled()) {
      return false;
    }
    List<CatalogItemVariation> catalogItemVariationList = state.getItemData().getAllVariations();
    OnlineCheckoutItemValidationResult validationResuult = onlineStoreRestrictions.validateOnlineCheckoutForItem(
        state.getItemData().item.build(), catalogItemVariationList);

    return validationResuult instanceof OnlineCheckoutItemValidationResult.Success;
  }

  /**
   * True as soon as any variation's price is accepted by onlineStoreLimits.isAmountValid.
   */
  private boolean atLeastOneVariationHasValidPrice() {
    for (Builder var : state.getItemData().variationBuilders) {
      Money price = var.getPrice();
      if (onlineStoreLimits.isAmountValid(price)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The toggle is passed on only while the item still qualifies. Otherwise the change is dropped.
   */
  void checkoutLinksToggleChanged(CheckoutLinkData data) {
    if (isCheckoutLinksFeatureEnabled()) {
      addToCompositeDisposable(checkoutLinkStatusHelper.updateCheckoutLinkEnabled(data));
    }
  }

  Observable<Unit> inclusiveTaxPossiblyChanged() {
    return inclusiveTaxPossiblyChanged;
  }

  Observable<String> scannedBarcode() {
    return scannedBarcodeRelay;
  }

  /**
   * Each call maps the shared validation result to whether this one variation id is among the
   * duplicates.
   */
  Observable<Boolean> shouldShowRedSkuForVariation(String variationId) {
    return duplicateSkuValidator.duplicateSkuValidationResult()
        .map(validationResult ->
            validationResult.getIdsOfVariationsWithDuplicateSku().contains(variationId));
  }

  Observable<AutoSkuState> autoSkuStateObservable() {
    return autoSkuStateRelay;
  }

  /**
   * combineLatest emits once all five sources have emitted, and again whenever any of them emits.
   * Apart from business info, staff list and checkout link data, the snapshot reads its values
   * straight from state at that moment, so a refresh signal from the scope runner is enough to
   * pick up builder edits.
   */
  private Observable<EditItemMainScreenData> editItemMainScreenData() {
    Observable<BusinessInfo> businessInfo = servicesCustomization.businessInfo();
    Observable<List<StaffInfo>> allStaffInfo = servicesCustomization.allStaffInfo();

    return Observable.combineLatest(
        scopeRunner.editItemMainScreenRefreshNeeded(),
        businessInfo,
        allStaffInfo,
        checkoutLinkSectionData(),
        autoSkuStateObservable(),
        (none, biz, staffList,
            checkoutLinkSectionData, autoSkuState) -> {
              ItemData catalogItemData = state.getItemData();
              boolean showLocationBanner = useMultiUnitEditingUI();
              boolean showTextTile = tileAppearanceSettings.isTextTileMode();
              String currentName = getCurrentName();
              String currentSortName = getCurrentSortName();
              // Missing catalog feature flags are treated as sort names off.
              boolean shouldShowSortName = state.getCatalogFeatureFlags() != null ?
                  state.getCatalogFeatureFlags().useAlternateSortNameForItems : false;
              ItemPhoto itemPhoto = state.itemPhoto;
              String abbreviation = catalogItemData.item.getAbbreviation();
              String labelColor = catalogItemData.item.getColor();
              // A blank abbreviation falls back to one derived from the current name, so the tile
              // label is never left blank by a missing abbreviation.
              String labelText = isBlank(abbreviation) ? Strings.abbreviate(currentName) : abbreviation;
              List<CatalogItemVariation> allVariations = state.getItemData().getAllVariations();

              ItemStockConversionEngine stockConversionEngine = state.getStockConversionEngine();
              List<CatalogItemVariation> stockByVariations = stockConversionEngine.allStockByVariations();
              Map<String, List<CatalogItemVariation>> sellByVariationsByStockByVariationIds =
                  stockConversionEngine.sellByVariationsByStockByVariationIds();

              CatalogItemVariation.Builder defaultVariation = defaultVariation();
              boolean isSingleVariation = isSingleVariation();
              boolean isNewItem = state.isNewItem;
              Item.Type itemType = state.getItemData().item.getItemType();
              String categoryName = catalogItemData.getCategoryName();
              String description = state.getItemData().item.getDescription();
              // Only non-REGULAR item types get the read-only details header.
              String appendedForDetails =
                  itemType == Item.Type.REGULAR ? null : res.getString(stringIds.readOnlyDetailsId);
              List<Tax> taxes = state.taxes.getTaxes();
              List<Modifier> modifiers = state.modifiers.getModifiers();
              Map<String, CatalogMeasurementUnit> measurementUnits =
                  state.getItemData().measurementUnits;

              String deleteButtonString = null;
              if (!isNewItem || screen.editItemPath.isFromItemSuggestion) {
                // either this isn't a new item, or that it is, but we reopened it as a suggestion
                int resourceId =
                    useMultiUnitEditingUI() ? stringIds.deleteMultiunitResId : stringIds.deleteResId;
                deleteButtonString = res.getString(resourceId);
              }

              Set<String> errorKeys = errorPresenter.getErrorKeys();

              boolean showCancellationFeeField = biz.getNoShowProtectionEnabled();

              boolean shouldNameTakeExtraSpaceOnEmptySku
                  = shouldNameTakeExtraSpaceOnEmptySku(allVariations);

              String employeeDescription = employeeHelper.formatAssignedEmployees(
                  defaultVariation.getEmployeeTokens(),
                  staffList);
              boolean variationsAreDraggable = !state.isItemAssignedWithItemOptions();

              boolean enableRbt = features.isEnabled(ENABLE_RATE_BASED_SERVICES);
              boolean resourcesRequired = resourcesHelper.resourcesRequired(state.getItemData().getDefaultVariation().getResourceTokens());
              String requiredResourcesLabel = resourcesHelper.formatAssignedResourcesString(state.getItemData().getDefaultVariation().getResourceTokens(), state.getResourceData());
              // Services and items with component-inventory variations hide the option section,
              // and the option list is then empty. That also makes shouldShowInlineVariation
              // depend only on the variation count.
              boolean showOptionSection = !isService() && !state.getItemData().containsVariationsCreatedByComponentInventory();
              List<Pair<String, String>> itemOptionsAndValuesList = showOptionSection
                  ? getItemOptionAndValuesList(state.getItemData(), state.getItemOptionData())
                  : Collections.emptyList();
              boolean hasExtraServiceOptions = catalogIntegrationController.hasExtraServiceOptions();

              boolean isGtinEnabled = features.isEnabled(RETAIL_GTIN_SUPPORT);
              boolean shouldStopDefaultingVariationName = settings.shouldStopDefaultingVariationName();

              return new EditItemMainScreenData(
                  showLocationBanner,
                  showTextTile,
                  currentName,
                  currentSortName,
                  itemPhoto,
                  abbreviation,
                  labelColor,
                  labelText,
                  stockByVariations,
                  defaultVariation,
                  isSingleVariation,
                  isNewItem,
                  isService(),
                  itemType,
                  categoryName,
                  description,
                  appendedForDetails,
                  taxes,
                  modifiers,
                  deleteButtonString,
                  errorKeys,
                  showCancellationFeeField,
                  shouldNameTakeExtraSpaceOnEmptySku,
                  measurementUnits,
                  employeeDescription,
                  variationsAreDraggable,
                  enableRbt,
                  resourcesRequired,
                  requiredResourcesLabel,
                  showOptionSection,
                  itemOptionsAndValuesList,
                  checkoutLinkSectionData,
                  hasExtraServiceOptions,
                  sellByVariationsByStockByVariationIds,
                  isGtinEnabled,
                  settings.getTaxSettings().isRuleBasedTaxesEnabled(),
                  shouldStopDefaultingVariationName,
                  shouldShowSortName,
                  isGapTimePaywalled(),
                  subscriptionIntegrationController.isFeaturePaywallGated(RESOURCE_MANAGEMENT),
                  state.autoSkuState);
            });
  }

  /**
   * Shows the checkout link section only while all four conditions hold. A true result switches to
   * the live link status, and a false one emits Hide once.
   */
  private Observable<CheckoutLinkSectionData> checkoutLinkSectionData() {
    return Observable.combineLatest(
        scopeRunner.editItemStateLoaded().toObservable(),
        scopeRunner.userHasSquareOnlineStoreAccount(),
        scopeRunner.socLocationIdMatches(),
        isOnlineCheckoutAddOnEnabled(),
        (state, hasAccount, locationMatching, socAddonInstalled) -> {
          // Example: with add-ons on and the add-on missing, the section is hidden whatever the
          // other values are. With add-ons off, the add-on value is ignored. In multi-location
          // mode the location must also match.
          boolean enableCl = (!features.isEnabled(USE_ADD_ONS) || socAddonInstalled)
              && isCheckoutLinksFeatureEnabled()
              && hasAccount;
          if (onlineStoreRestrictions.isMultiLocationEnabled()) {
            enableCl = enableCl && locationMatching;
          }
          return enableCl;
        }).flatMap(shouldShowCheckoutLinkSection -> {
      if (shouldShowCheckoutLinkSection) {
        return checkoutLinkStatusHelper.getCheckoutLinkStatus()
            .map(CheckoutLinkSectionData.ShowCheckoutLinkSection::new);
      }
      return Observable.just(CheckoutLinkSectionData.HideCheckoutLinkSection.INSTANCE);
    });
  }

  /**
   * With add-ons disabled this emits a single false, which checkoutLinkSectionData ignores in that
   * case. Unlike updateCheckoutLinkState, errors from the tracker are not mapped here.
   */
  private Observable<Boolean> isOnlineCheckoutAddOnEnabled() {
    if (features.isEnabled(USE_ADD_ONS)) {
      return this.addOnsTracker.addOnState(SOC_ADDON_IDENTIFIER)
          .map(AddOnInstallationState::isInstalledAndAvailable);
    }
    return Observable.just(false);
  }

  /**
   * A new random token is made for each opening, so the result handler in onEnterScope sets the
   * duration only for this dialog.
   */
  public void durationRowClicked(Duration duration) {
    Random rnd = new Random();
    durationToken = rnd.nextLong();
    durationPickerRunner.showDurationPickerDialog(com.squareup.widgets.pos.R.string.duration_title,
        new DurationAndToken(duration, durationToken),
        true);
  }

  /**
   * Both checks depend on the same paywall. The item data from before editing decides the case: no
   * intermissions then means paywalled, and existing intermissions mean grandfathered.
   */
  private boolean isGapTimePaywalled() {
    return subscriptionIntegrationController.isFeaturePaywallGated(PROCESSING_TIME) &&
        state.getItemDataOriginal().getDefaultVariation().getIntermissions().isEmpty();
  }

  private boolean isGapTimeGrandfathered() {
    return subscriptionIntegrationController.isFeaturePaywallGated(PROCESSING_TIME) &&
        !state.getItemDataOriginal().getDefaultVariation().getIntermissions().isEmpty();
  }

  /**
   * A paywalled item only shows the paywall. A grandfathered item being switched off asks first,
   * and the dialog's result is negated and passed to updateGapTime. Every other case applies the
   * toggle directly.
   */
  public Unit gapTimeToggled(boolean isChecked) {
    if (isGapTimePaywalled()) {
      subscriptionIntegrationController.showPaywall(PROCESSING_TIME);
      return Unit.INSTANCE;
    } else if (isGapTimeGrandfathered() && !isChecked) {
      scopeRunner.showGrandfatheredGapTimeDialog(turnGapTimeOn -> this.updateGapTime(!turnGapTimeOn));
    } else {
      return this.updateGapTime(isChecked);
    }
    return Unit.INSTANCE;
  }

  /**
   * Changes the intermissions through the helper, then signals the duration change, offers gap
   * time education and logs the tap.
   */
  private Unit updateGapTime(boolean isChecked) {
    IntermissionHelperKt.gapTimeToggled(state.getItemData().getDefaultVariation(), isChecked);

    scopeRunner.durationChange();
    scopeRunner.maybeShowGapTimeEducation();
    analytics.logTap(GAP_TIME_TOGGLE_SERVICE);
    return Unit.INSTANCE;
  }

  /**
   * The paywall is checked before any change. Checking stores the constant
   * RESOURCES_ENABLED_EMPTY_LIST from RealEditServiceVariationRunner, while unchecking stores a
   * new empty list.
   */
  Unit resourcesRequiredToggled(boolean isChecked) {
    if (subscriptionIntegrationController.isFeaturePaywallGated(RESOURCE_MANAGEMENT)) {
      subscriptionIntegrationController.showPaywall(RESOURCE_MANAGEMENT);
      return Unit.INSTANCE;
    }

    if (isChecked) {
      state.getItemData().getDefaultVariation().setResourceTokens(RealEditServiceVariationRunner.RESOURCES_ENABLED_EMPTY_LIST);
    } else {
      state.getItemData().getDefaultVariation().setResourceTokens(new ArrayList<>());
    }

    scopeRunner.resourcesRequiredToggled();
    return Unit.INSTANCE;
  }

  /**
   * The resource screen gets the current tokens and all available resources, and reports back to
   * this presenter through handle(ListPickerOutput).
   */
  void resourcesRowClicked() {
    List<CatalogResource> availableResources = state.getResourceData();
    List<String> selectedResourceTokens = state.getItemData().getDefaultVariation().getResourceTokens();
    this.goToScreen(new AssignResourcesBootstrapScreen(analytics, res, screen.editItemPath, selectedResourceTokens, availableResources, this));
  }

  /**
   * Each of the three intermission pickers stores the token returned by intermissionHelper, so
   * onEnterScope can tell which part of the gap time a result belongs to.
   */
  public void initialDurationChanged(){
    Duration initialTime =
        IntermissionHelperKt.getInitialDuration(state.getItemData().getDefaultVariation());
    initialDurationToken = intermissionHelper.startDurationPicker(initialTime, false);
  }

  public void gapDurationChanged(){
    Duration gapTime =
        IntermissionHelperKt.getGapDuration(state.getItemData().getDefaultVariation());

    gapDurationToken = intermissionHelper.startDurationPicker(gapTime, false);
  }

  public void finalDurationChanged(){
    Duration finalTime =
        IntermissionHelperKt.getFinalDuration(state.getItemData().getDefaultVariation());

    finalDurationToken = intermissionHelper.startDurationPicker(finalTime, false);
  }

  /**
   * Checking blocks 15 minutes (900000 ms) of extra time, and unchecking sets 0, which makes
   * isTransitionTimeRequired false.
   */
  public Unit blockExtraTimeToggled(boolean isChecked) {
    long newTransitionTimeMillis =
        isChecked ? Duration.ofMinutes(15).toMillis() : Duration.ofMinutes(0).toMillis();

    state.getItemData().getDefaultVariation().setTransitionTime(newTransitionTimeMillis);

    scopeRunner.durationChange();
    return Unit.INSTANCE;
  }

  /**
   * Opens the picker with the current duration under a new random token. The result is stored as
   * the transition time in onEnterScope.
   */
  public void transitionTimeChanged(Duration duration) {
    Random rnd = new Random();
    extraTimeToken = rnd.nextLong();

    durationPickerRunner.showDurationPickerDialog(com.squareup.edititem.R.string.edit_service_extra_time,
        new DurationAndToken(duration, extraTimeToken),
        false);
  }

  /**
   * An empty unitToken clears the unit by storing null. Newly created units are added to
   * measurementUnits before the lookup, so a unit made in the workflow is found. For services,
   * choosing a unit sets the duration to 0, and going from a unit to none sets 30 minutes. Going
   * from none to none leaves the duration as it is.
   */
  @Override public void onUnitAssignedToVariation(String unitToken,
      List<CatalogMeasurementUnit> unitsCreated) {
    String previousUnitToken = defaultVariation().getCatalogMeasurementUnitToken();
    CatalogMeasurementUnit previousUnit = state.getItemData().measurementUnits.get(previousUnitToken);

    state.getItemData().getDefaultVariation().setCatalogMeasurementUnitToken(unitToken.isEmpty() ? null : unitToken);
    for (CatalogMeasurementUnit unitItem : unitsCreated) {
      state.getItemData().measurementUnits.put(unitItem.getId(), unitItem);
    }
    CatalogMeasurementUnit newUnit = null;
    if (!unitToken.isEmpty()) {
      newUnit = state.getItemData().measurementUnits.get(unitToken);
    }
    eventLogger.logMeasurementUnitAssignment(defaultVariation().getId(), previousUnit,
        previousUnitToken, newUnit, unitToken);

    if(isService()){
      if (newUnit != null) {
        // Manual Time when a unit is selected
        state.getItemData().getDefaultVariation().setDuration(0);
      } else {
        // Weighted Services when the unit is null
        if(previousUnit!=null) {
          state.getItemData().getDefaultVariation()
              .setDuration(1800000L /* 30 minutes */);
        }
      }
    }

    scopeRunner.defaultVariationUnitTypeChanged();
  }

  private boolean isUsingImplicitPriceForServices() {
    return features.isEnabled(ENABLE_RATE_BASED_SERVICES);
  }

  /**
   * Each selected list item is cast to CatalogResource and reduced to its id, and a HashSet
   * removes duplicates. Cancel tells the scope runner, and any other output type throws because
   * the picker runs in multiple-selection mode.
   */
  @Override
  public void handle(ListPickerOutput listPickerOutput) {
    if (listPickerOutput instanceof ListPickerOutput.MultipleListItemsSelected) {
      analytics.logEvent(new ResourceAssignedEvent());

      List<String> sanitizedOutputFromListPicker = new ArrayList<>();
      for (ListPickerItem resourceObject : (
          (ListPickerOutput.MultipleListItemsSelected) listPickerOutput
      ).getItem()) {
        sanitizedOutputFromListPicker.add(((CatalogResource) resourceObject.getListItem()).getId());
      }

      scopeRunner.resourcesAssigned(new HashSet<>(sanitizedOutputFromListPicker));
    } else if (listPickerOutput instanceof ListPickerOutput.Cancel) {
      scopeRunner.resourceAssignmentCancelled();
    } else {
      throw new IllegalStateException("Assign Resources runs in Multiple Selection Mode");
    }
  }

  /**
   * Throws NullPointerException when the merchant token is null, before anything is logged.
   */
  void onLearnMoreOnItemOptionsClicked() {
    String merchantToken = settings.getMerchantLocationSettings().getMerchantToken();
    java.util.Objects.requireNonNull(merchantToken);
    editOptionEventLogger.logClickOnLearnMoreAboutItemOptionsLink(merchantToken);
  }

  /**
   * Logs a share-link tap with the item's catalog token before opening the checkout link screen.
   */
  void checkoutLinkClicked() {
    String itemToken = state.getItemData().item.getMerchantCatalogObjectToken();
    onlineStoreAnalytics.logTap(
        new ItemCatalogCheckoutLinkTapEvent(ItemCatalogCheckoutLinkTapEventName.SHARE_LINK,
            itemToken));

    scopeRunner.goToCheckoutLinkScreen();
  }

  /**
   * Builds one display pair per option used by the item, in map order. Example: option Size with
   * value ids for S and M gives ("Size", "S, M"). checkState requires at least one value per
   * option, which keeps removing the last two characters (", ") within bounds.
   */
  private List<Pair<String, String>> getItemOptionAndValuesList(
      EditItemState.ItemData itemData,
      ItemOptionData itemOptionData) {
    List<Pair<String, String>> itemOptionsAndValuesList = new ArrayList<>();
    LinkedHashMap<String, LinkedHashSet<String>> itemOptionValueIdsByItemOptionIdsUsedIntItem
        = itemData.getItemOptionValueIdsByOptionIdsUsedInItem();
    for (String optionId : itemOptionValueIdsByItemOptionIdsUsedIntItem.keySet()) {
      StringBuilder valuesList = new StringBuilder();
      Set<String> valueIdList = itemOptionValueIdsByItemOptionIdsUsedIntItem.get(optionId);
      checkState(valueIdList != null && !valueIdList.isEmpty());
      for (String valueId : valueIdList) {
        Map<String, Map<String, CatalogItemOptionValue>> optionValueListsbyOptionId
            = itemOptionData.getAllItemOptionValuesByOptionIdsAndValueIds();
        CatalogItemOptionValue value = optionValueListsbyOptionId.get(optionId).get(valueId);
        String valueName = value.getName() + ", ";
        valuesList.append(valueName);
      }
      valuesList.delete(valuesList.length() - 2, valuesList.length());
      CatalogItemOption option = itemOptionData.getAllItemOptionsByIds().get(optionId);
      itemOptionsAndValuesList.add(new Pair<>(option.getName(), valuesList.toString()));
    }
    return itemOptionsAndValuesList;
  }

  /**
   * Passes the variation count both as a number and, as a string, in the locations-affected
   * argument. Elapsed time is measured from construction.
   */
  private void logEditItemSheetOpenedItemsData() {
    int numItems =state.getItemData().getAllVariations().size();
    String numLocationsAffected = String.valueOf(numItems);
    long elapsedTime = System.currentTimeMillis() - itemsDataLoadStartTime;
    ITEM_EDIT_SHEET_OPENED_ITEMS_DATA.log(
        analytics,
        state.getItemData().item.getId(),
        numItems,
        numLocationsAffected,
        null,
        null,
        elapsedTime);
  }

  private void logEditItemSheetOpenedInventoryData() {
    int numItems =state.getItemData().getAllVariations().size();
    String numLocationsAffected = String.valueOf(numItems);
    long elapsedTime = System.currentTimeMillis() - inventoryDataLoadStartTime;
    ITEM_EDIT_SHEET_OPENED_INVENTORY_DATA.log(
        analytics,
        state.getItemData().item.getId(),
        numItems,
        numLocationsAffected,
        null,
        null,
        elapsedTime);
  }

  /**
   * Logs nothing unless the save button was tapped in this presenter. The event is labelled
   * "Created" or "Edited" from isNewItem.
   */
  private void logItemSaved() {
    if (itemSaveStartTime == 0) {
      return;
    }

    long elapsedTime = System.currentTimeMillis() - itemSaveStartTime;
    ITEM_SAVED.log(
        analytics,
        state.getItemData().item.getId(),
        null,
        null,
        state.isNewItem ? "Created" : "Edited",
        null,
        elapsedTime);
  }

  /**
   * Tap event logged when resources are assigned through the list picker.
   */
  private static class ResourceAssignedEvent extends EventStreamEvent {
    ResourceAssignedEvent() {
      super(EventStream.Name.TAP, "Services: Resource Required Toggle On and Save CTA Tap");
    }
  }
}
