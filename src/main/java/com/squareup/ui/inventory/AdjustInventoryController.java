/*
 * Drives the Adjust Stock screens for one variation around one mutable AdjustInventoryState. Each
 * UI callback changes that state and then re-publishes it on a relay. A subscription made on scope
 * entry turns the state's phase into the screen Flow shows. A save first loads the applied catalog
 * version. It then builds a batch request holding either an absolute count or a reason-based
 * adjustment, plus an availability entry when sold-out status flips, and sends it. Success
 * publishes an adjustment event on the host and finishes; failure moves to the error phase, which
 * keeps the request for retry. A second relay reports save progress, and the state is kept in the
 * Mortar bundle across process death.
 */
package com.squareup.ui.inventory;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.adjustinventory.R;
import com.squareup.analytics.Analytics;
import com.squareup.catalog.event.CatalogClientError;
import com.squareup.catalog.event.CatalogClientErrorType;
import com.squareup.catalog.event.CatalogFeature;
import com.squareup.cogs.Cogs;
import com.squareup.container.Flows;
import com.squareup.dagger.SingleIn;
import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityProps;
import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityWorkflowRunner;
import com.squareup.log.inventory.InventoryStockActionEvent;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.AvailabilityState;
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest;
import com.squareup.protos.client.InventoryAdjustment;
import com.squareup.protos.client.InventoryAdjustmentReason;
import com.squareup.protos.client.InventoryAvailability;
import com.squareup.protos.client.InventoryCount;
import com.squareup.protos.client.State;
import com.squareup.protos.common.Money;
import com.squareup.server.inventory.InventoryService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.Catalog;
import com.squareup.thread.Main;
import com.squareup.time.Current24HourClockMode;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Numbers;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.bundler.Bundler;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * Controller for the Adjust Stock screens (see {@link AdjustInventoryHost}).
 *
 * <p>Two distinct flows may be launched through the Adjust Stock screens.
 *
 * <p>The first relates to modifying stock for variations that have a server count. The user
 * chooses the reason for adjusting stock (Receive, Recount, etc.) before changing that count. Unit
 * cost entry is offered for received or returned stock if
 * {@link AccountStatusSettings#isInventoryPlusEnabled()}.
 *
 * <p>The second flow is used for variations without a server count: they can be marked as sold
 * out (when that feature is enabled) or receive their initial stock.
 */
@SingleIn(AdjustInventoryScope.class)
public class AdjustInventoryController implements Bundler, EditScheduledAvailabilityWorkflowRunner.ResultHandler {
  private final AccountStatusSettings settings;
  private final InventoryService inventoryService;
  private final Flow flow;
  private final AdjustInventoryHost adjustInventoryHost;
  private final Analytics analytics;
  private final PriceLocaleHelper priceLocaleHelper;
  private final Cogs cogs;
  @Main private final Scheduler mainScheduler;
  private final Res res;
  /**
   * Merchant location token, read once at construction. It goes into every count, adjustment and
   * availability as unit_token and is passed to the analytics logs.
   */
  private final String unitToken;
  private final Features features;
  private final Current24HourClockMode current24HourClockMode;
  private final Provider<Locale> localeProvider;
  /**
   * Assigned in onEnterScope. Every method that reads scope values assumes the scope has already
   * been entered.
   */
  private AdjustInventoryScope adjustInventoryScope;
  /**
   * Fixed at scope entry from the sold-out feature flag and whether a server count exists. The
   * select-reason screen data emits this list unchanged.
   */
  private List<StockAdjustmentReason> stockAdjustmentReasons;
  /**
   * Created without an initial value, so subscribers see nothing until startAdjustInventoryFlow
   * publishes. The same state object is accepted again after each change, and every accept emits
   * because the relay does not compare values.
   */
  private final BehaviorRelay<AdjustInventoryState> adjustInventoryStateRelay;
  /**
   * Starts at NOT_REQUESTED so save-status observers get a value as soon as they subscribe.
   */
  private final BehaviorRelay<InventoryAdjustmentSaveStatus> inventoryAdjustmentSaveStatusRelay;
  /**
   * Mutated in place by the callbacks below. It is replaced only when onLoad restores a saved
   * copy.
   */
  private AdjustInventoryState adjustInventoryState;
  private final EmployeeManagement employeeManagement;
  /**
   * Null until the first save reads the applied server version from Cogs. Later saves reuse the
   * cached value.
   */
  private Long catalogVersion;
  /**
   * Holds the catalog-version read and every network call. It is disposed when the Mortar scope
   * exits, which cancels any request still in flight.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Reset to false whenever a flow starts and set to true once the scheduled-availability workflow
   * returns a result.
   */
  public boolean shouldEnableDoneButtonOnSelectReasonScreen = false;

  private static final String ADJUST_INVENTORY_STATE_KEY = "adjust_inventory_state";

  @Inject
  public AdjustInventoryController(
      AccountStatusSettings settings,
      InventoryService inventoryService,
      @Main Scheduler mainScheduler,
      Flow flow,
      Analytics analytics,
      PriceLocaleHelper priceLocaleHelper,
      AdjustInventoryHost adjustInventoryHost,
      Cogs cogs,
      Res res,
      Features features,
      Current24HourClockMode current24HourClockMode,
      Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement) {
    this.settings = settings;
    this.inventoryService = inventoryService;
    this.mainScheduler = mainScheduler;
    this.flow = flow;
    this.analytics = analytics;
    this.priceLocaleHelper = priceLocaleHelper;
    this.adjustInventoryHost = adjustInventoryHost;
    this.cogs = cogs;
    this.res = res;
    this.features = features;
    this.current24HourClockMode = current24HourClockMode;
    this.localeProvider = localeProvider;
    this.adjustInventoryStateRelay = BehaviorRelay.create();
    this.inventoryAdjustmentSaveStatusRelay =
        BehaviorRelay.createDefault(InventoryAdjustmentSaveStatus.NOT_REQUESTED);
    this.adjustInventoryState = AdjustInventoryState.createAdjustInventoryState();
    // Read once here, so the location token stays the same for the whole life of this scoped
    // controller.
    this.unitToken = settings.getMerchantLocationSettings().getToken();
    this.employeeManagement = employeeManagement;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // The scope's key must be an AdjustInventoryScope, or this cast throws.
    adjustInventoryScope = (AdjustInventoryScope) RegisterTreeKey.get(scope);
    // Must run after the scope is assigned, because the reason list depends on the scope's
    // server-count flag.
    stockAdjustmentReasons = getStockAdjustmentReasons();
    // Publishes the first state before the phase subscription exists. The BehaviorRelay replays
    // that latest value, so the subscriber below routes to the first screen right away.
    startAdjustInventoryFlow(
        adjustInventoryScope.hasServerStockCount,
        adjustInventoryScope.variationId,
        adjustInventoryScope.variationMerchantCatalogToken,
        adjustInventoryScope.isInitiallySoldOut,
        adjustInventoryScope.initialSoldOutExpirationTime,
        adjustInventoryScope.isInitiallyInventoryTracked,
        adjustInventoryScope.serverCount,
        adjustInventoryScope.currentCost,
        adjustInventoryScope.precision,
        adjustInventoryScope.unitAbbreviation
    );

    // distinctUntilChanged keeps count and cost edits, which re-emit the same phase, from setting
    // the same screen on Flow again.
    MortarScopes.disposeOnExit(
        scope,
        adjustInventoryState()
            .map(AdjustInventoryState::getPhase)
            .distinctUntilChanged()
            .subscribe(
                phase -> {
                  switch (phase) {
                    case SELECTING_REASON:
                      flow.set(new AdjustInventorySelectReasonScreen(adjustInventoryScope));
                      break;
                    case SPECIFYING_NUMBER:
                      flow.set(new AdjustInventorySpecifyNumberScreen(adjustInventoryScope));
                      break;
                    case FINISHED:
                      // Pops every adjust screen, including the error dialog, so the user returns
                      // to whatever screen launched the flow.
                      Flows.goBackPast(flow,
                          AdjustInventorySpecifyNumberScreen.class,
                          AdjustInventorySelectReasonScreen.class,
                          AdjustInventoryErrorDialogScreen.class);
                      break;
                    case EXPERIENCING_ERROR:
                      flow.set(new AdjustInventoryErrorDialogScreen(adjustInventoryScope));
                      break;
                    // Initial receiving skips reason selection and opens the number screen
                    // directly.
                    case RECEIVING_INITIAL_STOCK:
                      flow.set(new AdjustInventorySpecifyNumberScreen(adjustInventoryScope));
                      break;
                    default:
                      throw new IllegalStateException(
                          "com.squareup.ui.inventory.AdjustInventoryState.AdjustInventoryPhase"
                          + " can never be " + adjustInventoryState.getPhase());
                  }
                }));

    // Disposing here ends pending catalog reads and inventory requests together with the scope.
    MortarScopes.disposeOnExit(scope, compositeDisposable);
  }

  @Override
  public String getMortarBundleKey() {
    // The class name is the bundle key, so each scope's bundle holds one instance of this
    // controller.
    return getClass().getName();
  }

  @Override
  public void onExitScope() {

  }

  @Override public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState != null
        &&  savedInstanceState.containsKey(ADJUST_INVENTORY_STATE_KEY)
        && adjustInventoryState.getPhase() != AdjustInventoryState.AdjustInventoryPhase.FINISHED) {
      // The saved state replaces the current one only while the current phase is not FINISHED.
      adjustInventoryState = savedInstanceState.getParcelable(ADJUST_INVENTORY_STATE_KEY);
      // Re-publishing moves Flow to the restored phase through the phase subscription.
      adjustInventoryStateRelay.accept(adjustInventoryState);
    }
  }

  @Override public void onSave(Bundle outState) {
    if (outState != null) {
      // The state is Parcelable, so the whole in-progress adjustment survives process death.
      outState.putParcelable(ADJUST_INVENTORY_STATE_KEY, adjustInventoryState);
    }
  }

  /**
   * Starts adjusting existing stock, the sold out flow (starting from a count of zero), or
   * receiving initial stock.
   */
  private void startAdjustInventoryFlow(
      boolean hasServerStockCount, String variationId,
      String variationMerchantCatalogToken, Boolean isInitiallySoldOut,
      Instant initialSoldOutExpirationTime, Boolean isInitiallyInventoryTracked,
      BigDecimal currentCount, Money currentUnitCost, int precision, String unitAbbreviation
  ) {
    // Example: a scope with a server count of 12 starts the reason-selection flow with 12 as the
    // current count.
    if (hasServerStockCount) {
      adjustInventoryState.startAdjustInventory(variationId, variationMerchantCatalogToken,
          isInitiallySoldOut, initialSoldOutExpirationTime,
          isInitiallyInventoryTracked, currentCount, currentUnitCost, precision, unitAbbreviation);
    } else if (canMarkVariationAsSoldOut() && currentCount == null) {
      adjustInventoryState.startAdjustInventory(variationId, variationMerchantCatalogToken,
          isInitiallySoldOut, initialSoldOutExpirationTime,
          isInitiallyInventoryTracked, BigDecimal.ZERO, currentUnitCost, precision, unitAbbreviation);
    } else {
      // Initial receiving always uses a fresh Receive reason that is not a recount, so the request
      // becomes an adjustment rather than a count.
      StockAdjustmentReason receiveReason = new StockAdjustmentReason(R.string.adjust_stock_reason_receive,
          InventoryAdjustmentReason.RECEIVED, false);
      adjustInventoryState.receiveInitialStock(variationId, receiveReason, currentCount,
          currentUnitCost, precision, unitAbbreviation);
    }
    // The Done button on the select-reason screen starts disabled until scheduled availability is
    // edited.
    shouldEnableDoneButtonOnSelectReasonScreen = false;
    adjustInventoryStateRelay.accept(adjustInventoryState);
  }

  public boolean canMarkVariationAsSoldOut() {
    return features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT);
  }

  /**
   * The toggle hides as soon as the user enters a count. It also hides for variations already
   * tracked by inventory.
   */
  public boolean shouldShowSoldOutToggle() {
    return canMarkVariationAsSoldOut()
        && !adjustInventoryScope.isInitiallyInventoryTracked
        && adjustInventoryState.getUserInputCount() == null;
  }

  /**
   * Scheduled availability is offered only where the sold-out toggle is shown and its own feature
   * flag is also on.
   */
  public boolean shouldAllowScheduledAvailability() {
    return shouldShowSoldOutToggle() && features.isEnabled(Features.Feature.SOLD_OUT_SCHEDULED_AVAILABILITY);
  }

  /**
   * The expiration instant is shown in the business time zone, as a medium date and a short time
   * in the provider's locale. A null expiration shows the "none" string.
   */
  public String getScheduledAvailabilityValue() {
    ZonedDateTime zonedDateTime = getZonedDateTimeFromInstant(adjustInventoryState.getSoldOutExpirationTime());
    if (zonedDateTime != null) {
      return res.phrase(R.string.adjust_inventory_schedule_availability_date_time_format)
          .put("date", DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(localeProvider.get())
              .format(zonedDateTime))
          .put("time", DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(localeProvider.get())
              .format(zonedDateTime))
          .format().toString();
    }
    return res.getString(R.string.adjust_inventory_schedule_availability_none);
  }

  public boolean isSoldOut() {
    return adjustInventoryState.isSoldOut();
  }

  /**
   * Automatic sold-out logging applies only to variations that already had a server count.
   */
  public boolean shouldTrackSoldOutAutomaticStatus() {
    return canMarkVariationAsSoldOut() && adjustInventoryScope.hasServerStockCount;
  }

  private void logSoldOutToggleChanged(boolean isChecked) {
    if (isChecked) {
      CatalogFeature.ADJUST_STOCK_SOLD_OUT_TOGGLED_ON.log(analytics, adjustInventoryScope.variationId, null, unitToken);
    } else {
      CatalogFeature.ADJUST_STOCK_SOLD_OUT_TOGGLED_OFF.log(analytics, adjustInventoryScope.variationId, null, unitToken);
    }
  }

  /**
   * With no server count, the only reason on offer is Receive, so any other reason breaks the
   * precondition. The clicked reason is swapped for a fresh Receive reason, and the scope's null
   * server count is passed on.
   */
  public void adjustInventoryReasonRowClicked(StockAdjustmentReason stockAdjustmentReason) {
    if (adjustInventoryScope.serverCount == null) {
      Preconditions.checkState(stockAdjustmentReason.inventoryAdjustmentReason == InventoryAdjustmentReason.RECEIVED,
          "Inventory adjustment reason must be RECEIVED when there is no server count.");
      StockAdjustmentReason receiveReason = new StockAdjustmentReason(R.string.adjust_stock_reason_receive,
          InventoryAdjustmentReason.RECEIVED, false);
      adjustInventoryState.receiveInitialStockFromSelectReason(adjustInventoryScope.variationId, receiveReason, adjustInventoryScope.serverCount, adjustInventoryScope.currentCost, adjustInventoryScope.precision, adjustInventoryScope.unitAbbreviation);
    } else {
      adjustInventoryState.selectReasonToAdjustInventory(stockAdjustmentReason);
    }
    adjustInventoryStateRelay.accept(adjustInventoryState);
  }

  /**
   * The catalog version is loaded asynchronously only once. The request is built inside the
   * callback because the builder's long parameter cannot take a null version.
   */
  public void saveInventoryAdjustment() {
    if (catalogVersion == null) {
      compositeDisposable.add(cogs.asSingle(Catalog.Local::readAppliedServerVersion)
          .subscribe( catalogVersion -> {
            this.catalogVersion = catalogVersion;
            sendBatchAdjustVariationInventoryRequest(buildBatchAdjustVariationInventoryRequest());
          }));
    } else {
      sendBatchAdjustVariationInventoryRequest(buildBatchAdjustVariationInventoryRequest());
    }
  }

  /**
   * A recount uses the entered number as the new count. Other reasons apply it as a delta to the
   * server count: for example, server 10 with DAMAGED 3 gives 7.
   */
  private BigDecimal getNewInventoryCountFromReason(StockAdjustmentReason stockAdjustmentReason, BigDecimal decimal) {
    BigDecimal serverCount = adjustInventoryState.getServerCount();
    InventoryAdjustmentReason reason = stockAdjustmentReason.inventoryAdjustmentReason;
    return stockAdjustmentReason.isRecount ? decimal : getNewCount(serverCount, decimal, reason);
  }

  /**
   * Only Receive is listed when the sold-out feature is on and no server count exists. Otherwise
   * six reasons are listed in display order. Recount carries DO_NOT_USE_REASON, which the
   * isRecount flag keeps from being sent.
   */
  private List<StockAdjustmentReason> getStockAdjustmentReasons() {
    if (canMarkVariationAsSoldOut() && !adjustInventoryScope.hasServerStockCount) {
      return Collections.singletonList(new StockAdjustmentReason(R.string.adjust_stock_reason_receive, InventoryAdjustmentReason.RECEIVED, false));
    }
    return Collections.unmodifiableList(Arrays.asList(
        new StockAdjustmentReason(R.string.adjust_stock_reason_receive, InventoryAdjustmentReason.RECEIVED, false),
        new StockAdjustmentReason(R.string.adjust_stock_reason_recount, InventoryAdjustmentReason.DO_NOT_USE_REASON , true),
        new StockAdjustmentReason(R.string.adjust_stock_reason_damage, InventoryAdjustmentReason.DAMAGED, false),
        new StockAdjustmentReason(R.string.adjust_stock_reason_theft, InventoryAdjustmentReason.THEFT , false),
        new StockAdjustmentReason(R.string.adjust_stock_reason_loss, InventoryAdjustmentReason.LOST , false),
        new StockAdjustmentReason(R.string.adjust_stock_reason_return, InventoryAdjustmentReason.RETURNED , false))
    );
  }

  /**
   * Reason, count and cost all come from the user's current input in the state. The employee token
   * may be null at this point.
   */
  private BatchAdjustVariationInventoryRequest buildBatchAdjustVariationInventoryRequest() {
    BigDecimal adjustCount = adjustInventoryState.getUserInputCount();
    Money unitCost = adjustInventoryState.getUserInputUnitCost();
    return buildBatchAdjustVariationInventoryRequest(
        employeeManagement.getCurrentEmployeeToken(),
        adjustInventoryScope.variationMerchantCatalogToken,
        adjustInventoryState.getReason(),
        adjustCount,
        unitCost,
        catalogVersion
    );
  }

  /**
   * When the host defers, the entered count and cost go to the host and the flow finishes without
   * a network call. Otherwise the adjustment is saved to the server.
   */
  public void onDoneReceivingInitialStock() {
    if (adjustInventoryHost.shouldDeferInitialStockAdjustment()) {
      String variationId = adjustInventoryState.getVariationId();
      adjustInventoryHost.deferInitialStockAdjustment(
          variationId,
          adjustInventoryState.getUserInputCount(),
          adjustInventoryState.getUserInputUnitCost()
      );
      adjustInventoryState.finishAdjustInventory();
      adjustInventoryStateRelay.accept(adjustInventoryState);
    } else {
      saveInventoryAdjustment();
    }
  }

  /**
   * The availability change is handed to the host. Analytics are logged only for values that
   * differ from the scope's initial sold-out flag and expiration. When the host does not defer,
   * this method changes nothing.
   */
  public void onDoneModifyingSoldOut() {
    if(adjustInventoryHost.shouldDeferInitialStockAdjustment()) {
      String variationId = adjustInventoryState.getVariationId();
      boolean isSoldOut = adjustInventoryState.isSoldOut();
      AvailabilityState availabilityState = (isSoldOut) ? AvailabilityState.SOLD_OUT : AvailabilityState.AVAILABLE;
      Instant soldOutExpirationTime = adjustInventoryState.getSoldOutExpirationTime();
      adjustInventoryHost.deferInitialAvailabilityState(variationId, availabilityState, soldOutExpirationTime);
      // Logs only a real toggle: for example, initially sold out and still sold out logs nothing.
      if (isSoldOut != adjustInventoryScope.isInitiallySoldOut) {
        logSoldOutToggleChanged(isSoldOut);
      }
      if (!Objects.equals(soldOutExpirationTime, adjustInventoryScope.initialSoldOutExpirationTime)) {
        if (soldOutExpirationTime == null) {
          CatalogFeature.ADJUST_STOCK_SCHEDULED_AVAILABILITY_REMOVED.log(analytics,
              adjustInventoryScope.variationId, null, unitToken);
        } else {
          CatalogFeature.ADJUST_STOCK_SCHEDULED_AVAILABILITY_ADDED.log(analytics,
              adjustInventoryScope.variationId, null, unitToken);
        }
      }
      adjustInventoryState.finishAdjustInventory();
      adjustInventoryStateRelay.accept(adjustInventoryState);
    }
  }

  public void onSoldOutToggled(boolean isChecked) {
    // The state is changed without re-publishing, so the relay's observers are not notified of the
    // toggle.
    adjustInventoryState.setIsSoldOut(isChecked);
  }

  public void onScheduledAvailabilityRowTapped() {
    // Opens the scheduled-availability workflow with the current expiration in the business zone.
    // This controller receives the result through onUpdateScheduledAvailability.
    flow.set(new EditScheduledAvailabilityWorkflowRunner.BootstrapScreen(adjustInventoryScope,
        new EditScheduledAvailabilityProps(adjustInventoryScope.variationName,
            getZonedDateTimeFromInstant(adjustInventoryState.getSoldOutExpirationTime())), this));
  }

  @Override
  public void onUpdateScheduledAvailability(ZonedDateTime zonedDateTime) {
    // A null time from the workflow clears the expiration. Either way the select-reason Done
    // button becomes enabled.
    if (zonedDateTime != null) {
      adjustInventoryState.setSoldOutExpirationTime(zonedDateTime.toInstant());
    } else {
      adjustInventoryState.setSoldOutExpirationTime(null);
    }
    shouldEnableDoneButtonOnSelectReasonScreen = true;
  }

  /**
   * Returns null for a null instant, which callers read as "no scheduled availability".
   */
  private ZonedDateTime getZonedDateTimeFromInstant(Instant instant) {
    if (instant != null) {
      return instant.atZone(getBusinessZoneId());
    }
    return null;
  }

  /**
   * Uses the unit's configured time zone when both the unit details and the ID exist.
   * java.util.TimeZone maps an unknown ID to GMT. With no configured zone, the device's default
   * zone is used.
   */
  private ZoneId getBusinessZoneId() {
    if (settings.getUnitDetails() != null) {
      String timezoneId = settings.getUnitDetails().time_zone;
      if (timezoneId != null) {
        return org.threeten.bp.ZoneId.of(java.util.TimeZone.getTimeZone(timezoneId).getID());
      }
    }
    return org.threeten.bp.ZoneId.systemDefault();
  }

  public void onBackInAdjustInventorySelectReasonScreen() {
    // Backing out of reason selection ends the whole flow.
    adjustInventoryState.finishAdjustInventory();
    adjustInventoryStateRelay.accept(adjustInventoryState);
  }

  public void onBackInAdjustInventorySpecifyNumberScreen() {
    boolean isReceivingInitialStock =
        (adjustInventoryState.getPhase() ==
            AdjustInventoryState.AdjustInventoryPhase.RECEIVING_INITIAL_STOCK);
    // Initial receiving has no reason screen to return to, so back finishes the flow. Otherwise it
    // returns to reason selection.
    if (isReceivingInitialStock) {
      adjustInventoryState.finishAdjustInventory();
    } else {
      adjustInventoryState.reselectReason();
    }
    adjustInventoryStateRelay.accept(adjustInventoryState);
  }

  public void onDismissInErrorDialog() {
    adjustInventoryState.retryOrDismissAdjustment();
    adjustInventoryStateRelay.accept(adjustInventoryState);
    // The save status returns to NOT_REQUESTED, which clears the ERROR value the failed save had
    // set.
    inventoryAdjustmentSaveStatusRelay.accept(InventoryAdjustmentSaveStatus.NOT_REQUESTED);
  }

  public void onRetryInErrorDialog(BatchAdjustVariationInventoryRequest batchRequest) {
    adjustInventoryState.retryOrDismissAdjustment();
    adjustInventoryStateRelay.accept(adjustInventoryState);
    // Re-sends the same request object, so the retry carries the original idempotency token.
    sendBatchAdjustVariationInventoryRequest(batchRequest);
  }

  void stockCountUpdated(BigDecimal newStockCount) {
    // Re-publishes only when the state reports that the count actually changed.
    if (adjustInventoryState.updateUserInputCount(newStockCount)) {
      adjustInventoryStateRelay.accept(adjustInventoryState);
    }
  }

  void unitCostTextChanged(String unitCostText) {
    // The text is parsed as money using the state's unit abbreviation. The state decides whether
    // the parsed value counts as a change.
    Money newUnitCost = priceLocaleHelper.extractMoney(unitCostText, adjustInventoryState.getUnitAbbreviation());
    if (adjustInventoryState.updateUserInputUnitCost(newUnitCost)) {
      adjustInventoryStateRelay.accept(adjustInventoryState);
    }
  }

  /**
   * DO_NOT_USE_REASON, the recount marker, throws here. Callers must handle recounts before asking
   * for a direction.
   */
  boolean shouldIncreaseStockCount(InventoryAdjustmentReason reason) {
    switch (reason) {
      case RECEIVED:
      case RETURNED:
        return true;
      case DAMAGED:
      case THEFT:
      case LOST:
        return false;
      default:
        throw new IllegalArgumentException("Illegal Reason: " + reason);
    }
  }

  /**
   * A null previous count is treated as zero. For example, null with RECEIVED 5 gives 5, and 10
   * with LOST 12 gives -2; nothing clamps the result.
   */
  BigDecimal getNewCount(BigDecimal previousInventoryStockCount, BigDecimal stockCountDeltaValue,
      InventoryAdjustmentReason adjustInventoryReason) {
    @Nullable BigDecimal serverStockCount = previousInventoryStockCount;
    BigDecimal serverCount = serverStockCount != null ? serverStockCount : BigDecimal.ZERO;
    return shouldIncreaseStockCount(adjustInventoryReason)
        ? serverCount.add(stockCountDeltaValue)
        : serverCount.subtract(stockCountDeltaValue);
  }

  private void sendBatchAdjustVariationInventoryRequest(
      BatchAdjustVariationInventoryRequest batchRequest
  ) {
    // SAVING is published before the call so the screen can show progress while the request is in
    // flight.
    inventoryAdjustmentSaveStatusRelay.accept(InventoryAdjustmentSaveStatus.SAVING);
    compositeDisposable.add(
        inventoryService.batchAdjust(batchRequest)
            .successOrFailure()
            .observeOn(mainScheduler)
            .subscribe(successOrFailure -> successOrFailure.handle(response -> {
                  analytics.logEvent(InventoryStockActionEvent.adjustInventoryStockCount(batchRequest,
                      adjustInventoryScope.variationMerchantCatalogToken));
                  inventoryAdjustmentSaveStatusRelay.accept(InventoryAdjustmentSaveStatus.NOT_REQUESTED);
                  String variationId = adjustInventoryState.getVariationId();
                  // The server count is read before finishing, and applySuccessfulRequest uses it
                  // as the base for the new count.
                  BigDecimal serverCount = adjustInventoryState.getServerCount();
                  applySuccessfulRequest(variationId, serverCount, batchRequest);
                  adjustInventoryState.finishAdjustInventory();
                  adjustInventoryStateRelay.accept(adjustInventoryState);
                }, error -> {
                  // The error is logged with the received body when there is one, or with a fixed
                  // "Unknown error" text.
                  analytics.logEvent(CatalogClientError.Companion.catalogClientError(
                      CatalogClientErrorType.INVENTORY_UPDATE_STOCK_ADJUSTMENT_ERROR,
                      error.getReceived() != null
                          ? error.getReceived().toString()
                          : "Unknown error"
                  ));
                  inventoryAdjustmentSaveStatusRelay.accept(InventoryAdjustmentSaveStatus.ERROR);
                  // Stores the failed request in the state and moves to the error phase. The error
                  // dialog data then carries it for a retry.
                  adjustInventoryState.failToAdjustInventory(batchRequest);
                  adjustInventoryStateRelay.accept(adjustInventoryState);
                })
            )
    );
  }

  /*
   * After a successful request, publishes an inventory adjustment event with the new count,
   * the unit cost of received or returned stock, and the resulting sold out status.
   */
  void applySuccessfulRequest(String variationId, BigDecimal oldCurrentCount,
                                     BatchAdjustVariationInventoryRequest batchRequest) {
    // A request counts as a recount when it holds exactly one InventoryCount. In that case it must
    // hold no adjustments.
    boolean isCountRequest = batchRequest.counts != null && batchRequest.counts.size() == 1;
    if(batchRequest.availabilities.size() > 1) {
      throw new IllegalArgumentException("The BatchAdjustVariationInventoryRequest " +
          "for a single inventory adjustment must include at most 1 InventoryAvailability");
    }
    // The request must hold exactly one count or exactly one adjustment, never both and never
    // neither. Otherwise it is rejected before any event is published.
    if ((isCountRequest && batchRequest.adjustments.size() != 0)
      ||
      (!isCountRequest && batchRequest.adjustments.size() != 1)) {
      throw new IllegalArgumentException("The BatchAdjustVariationInventoryRequest " +
          "for a single inventory adjustment must include either 1 InventoryCount xor 1 InventoryAdjustment");
    }
    BigDecimal newCurrentCount;
    BigDecimal adjustmentQuantity;
    InventoryAdjustmentReason reason = null;
    Money unitCost = null;
    if (isCountRequest) {
      // For a recount, the counted value is both the reported quantity and the new count. No
      // reason or unit cost is attached.
      adjustmentQuantity = newCurrentCount = Numbers.parseDecimal(
          batchRequest.counts.get(0).current_quantity_decimal);
    } else {
      InventoryAdjustment adjustment = batchRequest.adjustments.get(0);
      reason = adjustment.reason;
      adjustmentQuantity = Numbers.parseDecimal(adjustment.adjust_quantity_decimal);
      switch (reason) {
        case LOST:
        case THEFT:
        case DAMAGED:
          // Removal reasons subtract from the prior count: for example, 8 with THEFT 3 gives 5.
          newCurrentCount = oldCurrentCount.subtract(adjustmentQuantity);
          break;
        case RETURNED:
        case RECEIVED:
          // A null prior count means initial receiving, so the new count equals the received
          // quantity. Otherwise it is added: 10 with RECEIVED 4 gives 14. Unit cost is reported
          // only for these two reasons.
          newCurrentCount = oldCurrentCount == null ? adjustmentQuantity
              : oldCurrentCount.add(adjustmentQuantity);
          unitCost = adjustment.cost_money;
          break;
        default:
          throw new IllegalArgumentException("Illegal Reason: " + reason);
      }
    }
    // Defaults to the user's sold-out state. The availability entry in the request, when there is
    // one, overrides it.
    boolean isSoldOut = adjustInventoryState.isSoldOut();
    Instant soldOutExpirationTime = adjustInventoryState.getSoldOutExpirationTime();
    if (batchRequest.availabilities != null && batchRequest.availabilities.size() == 1) {
      InventoryAvailability availability = batchRequest.availabilities.get(0);
      isSoldOut = availability.availability_state == AvailabilityState.SOLD_OUT;
      // A blank valid-until string means no expiration. Otherwise it is parsed as an ISO-8601
      // instant.
      soldOutExpirationTime = Strings.isBlank(availability.sold_out_valid_until) ? null : Instant.parse(availability.sold_out_valid_until);
      if (shouldTrackSoldOutAutomaticStatus()) {
        if (isSoldOut) {
          CatalogFeature.VARIATION_MARKED_SOLD_OUT_AUTOMATICALLY.log(analytics, variationId, null,
            unitToken);
        } else {
          CatalogFeature.VARIATION_MARKED_AVAILABLE_AUTOMATICALLY.log(analytics, variationId, null,
            unitToken);
        }
      }
    }
    // Hosts learn of the saved adjustment through this relay. The reason is null for recounts.
    adjustInventoryHost.getInventoryAdjustmentEventsRelay().accept(
        new AdjustInventoryHost.InventoryAdjustmentEvent(
            batchRequest.employee_token,
            variationId,
            isCountRequest ? null : reason,
            adjustmentQuantity,
            unitCost,
            newCurrentCount,
            isSoldOut,
            soldOutExpirationTime
        )
    );
  }

  /**
   * Unit cost is offered only for non-recount Receive or Return, and only with Inventory Plus
   * enabled.
   */
  private boolean isUnitCostEnabledForInventoryAdjustment(StockAdjustmentReason stockAdjustmentReason) {
    if (!stockAdjustmentReason.isRecount) {
      InventoryAdjustmentReason reason = stockAdjustmentReason.inventoryAdjustmentReason;
      return settings.isInventoryPlusEnabled() &&
          ((reason == InventoryAdjustmentReason.RECEIVED) || (reason == InventoryAdjustmentReason.RETURNED));
    }
    return false;
  }

  BatchAdjustVariationInventoryRequest buildBatchAdjustVariationInventoryRequest(
      String currentEmployeeToken,
      String variationMerchantCatalogToken,
      StockAdjustmentReason reason,
      BigDecimal adjustCount,
      Money unitCost,
      long catalogVersion
  ) {
    List<InventoryCount> counts = new ArrayList<>();
    List<InventoryAdjustment> adjustments = new ArrayList<>();
    List<InventoryAvailability> availabilities = new ArrayList<>();

    boolean isRecount = reason.isRecount;
    // A recount sends the absolute quantity as an IN_STOCK count. Other reasons send the entered
    // number as a delta with its reason and optional unit cost.
    if (isRecount) {
      counts.add(
          new InventoryCount.Builder()
              .unit_token(unitToken)
              .variation_token(variationMerchantCatalogToken)
              .current_quantity_decimal(formatQuantity(adjustCount))
              .state(State.IN_STOCK)
              .catalog_version(catalogVersion)
              .build()
      );
    } else {
      adjustments.add(
          new InventoryAdjustment.Builder()
              .unit_token(unitToken)
              .variation_token(variationMerchantCatalogToken)
              .adjust_quantity_decimal(formatQuantity(adjustCount))
              .reason(reason.inventoryAdjustmentReason)
              .cost_money(unitCost)
              .catalog_version(catalogVersion)
              .build()
      );
    }

    boolean initialSoldOutState = adjustInventoryScope.isInitiallySoldOut;
    // Uses the same catalog version as the entries built above.
    BigDecimal newInventoryCountFromReason = getNewInventoryCountFromReason(reason, adjustCount);
    // A new count of zero or less counts as sold out. For example, server 3 with DAMAGED 3 gives
    // 0, which is sold out.
    boolean soldOutState = newInventoryCountFromReason.compareTo(BigDecimal.ZERO) <= 0;
    // An availability entry is added only when the resulting state differs from the initial
    // sold-out flag. For example, initially sold out, then RECEIVED 5, adds AVAILABLE.
    if (initialSoldOutState != soldOutState) {
      AvailabilityState availabilityState = (soldOutState) ? AvailabilityState.SOLD_OUT : AvailabilityState.AVAILABLE;
      availabilities.add(
          new InventoryAvailability.Builder()
              .unit_token(unitToken)
              .variation_token(variationMerchantCatalogToken)
              .catalog_version(catalogVersion)
              .availability_state(availabilityState)
              .build()
      );
    }

    // A missing employee token is sent as an empty string rather than null.
    String employeeToken = (currentEmployeeToken == null) ? "" : currentEmployeeToken;
    return new BatchAdjustVariationInventoryRequest.Builder()
        .idempotency_token(UUID.randomUUID().toString())
        .counts(counts)
        .adjustments(adjustments)
        .availabilities(availabilities)
        .employee_token(employeeToken)
        .build();
  }

  @Nullable private String formatQuantity(BigDecimal quantity) {
    return (quantity != null) ? quantity.toString() : null;
  }

  /**
   * Picks the dialog text from the reason: recount, adding stock (Receive or Return) or removing
   * stock (Damage, Theft or Loss).
   */
  AdjustInventoryErrorDialogScreenData buildAdjustInventoryErrorDialogScreenData(
      AdjustInventoryState adjustInventoryState
  ) {
    StockAdjustmentReason adjustReason = adjustInventoryState.getReason();
    BatchAdjustVariationInventoryRequest batchRequest = adjustInventoryState.getBatchRequest();

    boolean isRecount = adjustReason.isRecount;
    if (isRecount) {
      return new AdjustInventoryErrorDialogScreenData(R.string.adjust_stock_error_title_recount_stock,
          R.string.adjust_stock_error_message_recount_stock, batchRequest);
    }

    InventoryAdjustmentReason reason = adjustReason.inventoryAdjustmentReason;
    switch (reason) {
      case RECEIVED:
      case RETURNED:
        return new AdjustInventoryErrorDialogScreenData(R.string.adjust_stock_error_title_add_stock,
            R.string.adjust_stock_error_message_add_stock, batchRequest);
      case DAMAGED:
      case THEFT:
      case LOST:
        return new AdjustInventoryErrorDialogScreenData(R.string.adjust_stock_error_title_remove_stock,
            R.string.adjust_stock_error_message_remove_stock, batchRequest);
    }
    // Reached for any reason outside the add and remove groups, including DO_NOT_USE_REASON when
    // the reason is not marked as a recount.
    throw new IllegalArgumentException("Illegal Reason: " + reason);
  }

  static class AdjustInventorySelectReasonScreenData {
    final List<StockAdjustmentReason> reasons;

    AdjustInventorySelectReasonScreenData(List<StockAdjustmentReason> reasons) {
      this.reasons = reasons;
    }
  }

  /**
   * Emits once and then completes, since the reason list cannot change after scope entry.
   */
  Observable<AdjustInventorySelectReasonScreenData> adjustInventorySelectReasonScreenData() {
    return Observable.just(
       new AdjustInventorySelectReasonScreenData(stockAdjustmentReasons)
    );
  }

  static class AdjustInventorySpecifyNumberScreenData {
    final boolean isInitialReceive;
    final BigDecimal serverCount;
    final BigDecimal userInputCount;
    final Money serverUnitCost;
    final Money userInputUnitCost;
    final StockAdjustmentReason reason;
    final boolean shouldShowUnitCost;
    final int precision;
    final String unitAbbreviation;

    AdjustInventorySpecifyNumberScreenData(
        boolean isInitialReceive,
        StockAdjustmentReason reason,
        boolean shouldShowUnitCost,
        BigDecimal serverCount,
        Money serverUnitCost,
        BigDecimal userInputCount,
        Money userInputUnitCost,
        int precision,
        String unitAbbreviation
    ) {
      this.isInitialReceive = isInitialReceive;
      this.reason = reason;
      this.shouldShowUnitCost = shouldShowUnitCost;
      this.serverCount = serverCount;
      this.serverUnitCost = serverUnitCost;
      this.userInputCount = userInputCount;
      this.userInputUnitCost = userInputUnitCost;
      this.precision = precision;
      this.unitAbbreviation = unitAbbreviation;
    }
  }

  Observable<AdjustInventorySpecifyNumberScreenData> adjustInventorySpecifyNumberScreenData() {
    // Rebuilt on every state emission, so count and cost edits update the number screen through
    // this stream.
    return adjustInventoryState().map(adjustInventoryState -> {
      boolean isReceivingInitialStock =
          (adjustInventoryState.getPhase() ==
              AdjustInventoryState.AdjustInventoryPhase.RECEIVING_INITIAL_STOCK);

      StockAdjustmentReason stockAdjustmentReason = adjustInventoryState.getReason();
      // A reason that is not a recount can still hide unit cost, when Inventory Plus is off or the
      // reason only removes stock.
      boolean shouldShowUnitCost = isUnitCostEnabledForInventoryAdjustment(stockAdjustmentReason);
      return new AdjustInventorySpecifyNumberScreenData(
          isReceivingInitialStock,
          stockAdjustmentReason,
          shouldShowUnitCost,
          adjustInventoryState.getServerCount(),
          adjustInventoryState.getServerUnitCost(),
          adjustInventoryState.getUserInputCount(),
          adjustInventoryState.getUserInputUnitCost(),
          adjustInventoryState.getPrecision(),
          adjustInventoryState.getUnitAbbreviation()
          );
    });
  }

  Observable<InventoryAdjustmentSaveStatus> inventoryAdjustmentSaveStatus() {
    return inventoryAdjustmentSaveStatusRelay;
  }

  static class AdjustInventoryErrorDialogScreenData {
    final @StringRes int titleResId;
    final @StringRes int messageResId;
    final BatchAdjustVariationInventoryRequest batchRequest;

    AdjustInventoryErrorDialogScreenData(
        @StringRes int titleResId,
        @StringRes int messageResId,
        BatchAdjustVariationInventoryRequest batchRequest) {
      this.titleResId = titleResId;
      this.messageResId = messageResId;
      this.batchRequest = batchRequest;
    }
  }

  Observable<AdjustInventoryErrorDialogScreenData> adjustInventoryErrorDialogScreenData() {
    // Built for every state emission. It relies on the state holding a reason and a failed request
    // whenever the error screen subscribes.
    return adjustInventoryState().map(this::buildAdjustInventoryErrorDialogScreenData);
  }

  Observable<AdjustInventoryState> adjustInventoryState() {
    return adjustInventoryStateRelay;
  }

  /**
   * Written to a Parcel as label id, enum ordinal, then the recount flag as 1 or 0. It must be
   * read back in that same order.
   */
  static class StockAdjustmentReason implements Parcelable {
    public static final Parcelable.Creator<StockAdjustmentReason> CREATOR =
        new Parcelable.Creator<StockAdjustmentReason>() {

          public StockAdjustmentReason createFromParcel(Parcel in) {
            return new StockAdjustmentReason(
                in.readInt(), InventoryAdjustmentReason.values()[in.readInt()], in.readInt() == 1);
          }

          public StockAdjustmentReason[] newArray(int size) {
            return new StockAdjustmentReason[size];
          }
        };
    final @StringRes int labelResId;
    final InventoryAdjustmentReason inventoryAdjustmentReason;
    final boolean isRecount;

    StockAdjustmentReason(
        @StringRes int labelResId,
        InventoryAdjustmentReason inventoryAdjustmentReason,
        boolean isRecount) {
      this.labelResId = labelResId;
      this.inventoryAdjustmentReason = inventoryAdjustmentReason;
      this.isRecount = isRecount;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(labelResId);
      parcel.writeInt(inventoryAdjustmentReason.ordinal());
      parcel.writeInt(isRecount ? 1 : 0);
    }

    @Override public int describeContents() {
      return 0;
    }
  }

  /**
   * NOT_REQUESTED at start, after success and after dismissing an error. SAVING while a request is
   * in flight. ERROR after a failed request.
   */
  enum InventoryAdjustmentSaveStatus {
    NOT_REQUESTED,
    SAVING,
    ERROR,
  }
}
