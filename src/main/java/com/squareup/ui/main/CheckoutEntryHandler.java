/*
 * Turns taps, long presses and barcode scans from the checkout library list into cart changes or
 * screen changes. Each item or discount action first records state on the shared order entry
 * screen state and starts transaction metrics if the transaction is empty. It then reads catalog
 * data through the lazily obtained Cogs, and a callback decides whether to add straight to the
 * transaction, open price entry, or push the configure-item detail screen, optionally with a price
 * screen on top. Fly-by animations are either queued on the screen state for a screen shown next,
 * or posted at once on the event sink. Custom amounts, rewards and surcharges are rejected with
 * exceptions.
 */
package com.squareup.ui.main;

import android.view.View;
import android.widget.ImageView;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Discount;
import com.squareup.api.items.Item;
import com.squareup.badbus.BadEventSink;
import com.squareup.checkout.Discounts;
import com.squareup.cogs.Cogs;
import com.squareup.configure.item.ConfigureItemDetailScreen;
import com.squareup.configure.item.ConfigureItemPriceScreen;
import com.squareup.configure.item.WorkingDiscount;
import com.squareup.configure.item.WorkingItem;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.container.Flows;
import com.squareup.librarylist.CogsSelectedEntryDataLocator;
import com.squareup.librarylist.LegacyLibraryListEntryHandler;
import com.squareup.librarylist.itemsuggestions.ItemSuggestion;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.orderentry.FlyByListener;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.Employee;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.ui.BarcodeNotFoundScreen;
import com.squareup.ui.items.EditItemGateway;
import com.squareup.ui.library.DiscountEntryScreenRunner;
import com.squareup.ui.library.DiscountEventTypes;
import com.squareup.ui.library.PriceEntryScreenRunner;
import com.squareup.ui.seller.SellerScope;
import com.squareup.util.BigDecimals;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import dagger.Lazy;

import flow.Direction;
import flow.Flow;
import flow.History;

import java.util.List;

import javax.inject.Inject;

/**
 * Library list entry handler for the checkout applet; every field is final, so the mutable state
 * it changes lives in the injected transaction and order entry screen state.
 */
public class CheckoutEntryHandler implements LegacyLibraryListEntryHandler {
  private final Res res;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final DiscountEntryScreenRunner discountEntryScreenRunner;
  private final CurrencyCode currencyCode;
  private final Transaction transaction;
  /**
   * Cogs is resolved through get() only when a catalog read actually runs, not at construction.
   */
  private final Lazy<Cogs> lazyCogs;
  private final AccountStatusSettings settings;
  private final PriceEntryScreenRunner priceEntryScreenRunner;
  private final BadEventSink eventSink;
  /**
   * beginTransaction is called only when an item or discount action arrives while the transaction
   * is empty, so later entries into a non-empty cart do not call it again.
   */
  private final TransactionMetrics transactionMetrics;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  private final TransactionInteractionsLogger transactionInteractionsLogger;
  private final EmployeeManagement employeeManagement;
  private final Analytics analytics;
  private final Flow flow;
  private final Features features;
  private final EditItemGateway editItemGateway;

  /**
   * Only stores the injected dependencies; no work or reads happen here.
   */
  @Inject public CheckoutEntryHandler(Res res,
      LegacyOrderEntryScreenState orderEntryScreenState,
      DiscountEntryScreenRunner discountEntryScreenRunner,
      CurrencyCode currencyCode,
      Transaction transaction,
      Lazy<Cogs> lazyCogs,
      AccountStatusSettings settings,
      PriceEntryScreenRunner priceEntryScreenRunner,
      BadEventSink eventSink,
      TransactionMetrics transactionMetrics,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      TransactionInteractionsLogger transactionInteractionsLogger,
      EmployeeManagement employeeManagement,
      Analytics analytics,
      Flow flow,
      Features features,
      EditItemGateway editItemGateway) {
    this.res = res;
    this.orderEntryScreenState = orderEntryScreenState;
    this.discountEntryScreenRunner = discountEntryScreenRunner;
    this.currencyCode = currencyCode;
    this.transaction = transaction;
    this.lazyCogs = lazyCogs;
    this.settings = settings;
    this.priceEntryScreenRunner = priceEntryScreenRunner;
    this.eventSink = eventSink;
    this.transactionMetrics = transactionMetrics;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.transactionInteractionsLogger = transactionInteractionsLogger;
    this.employeeManagement = employeeManagement;
    this.analytics = analytics;
    this.flow = flow;
    this.features = features;
    this.editItemGateway = editItemGateway;
  }

  /**
   * Custom amount entry is not offered from the library in checkout, so reaching this always
   * throws.
   */
  @Override public void customAmountClicked() {
    throw new UnsupportedOperationException(
        "Cannot enter custom amount from Library in Checkout Applet");
  }

  /**
   * Uses the library entry's object id as the discount's catalog id and passes no screen to go
   * back past.
   */
  @Override public void discountClicked(View sourceView, LibraryEntry libraryEntry,
      boolean isClickedFromButton) {
    discountClicked(sourceView, libraryEntry.getObjectId(), isClickedFromButton);
  }

  @Override public void redeemRewardsClicked() {
    throw new UnsupportedOperationException(
        "Cannot redeem rewards from a checkout entry. It's launched from a placeholder.");
  }

  /**
   * A null screenShowing makes addDiscount post the fly-by animation immediately instead of
   * navigating back past a screen.
   */
  public void discountClicked(View sourceView, String discountCogsId, boolean isClickedFromButton) {
    discountClicked(sourceView, discountCogsId, isClickedFromButton, null);
  }

  public void discountClicked(final View sourceView, final String discountCogsId,
      final boolean isClickedFromButton, final Class<? extends RegisterTreeKey> screenShowing) {
    // In edit mode a discount click is silently ignored, whereas item clicks throw through
    // assertNotInEditMode.
    if (orderEntryScreenState.getInteractionMode()
        == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
      return;
    }

    // Metrics start before the catalog read, so they begin even if the discount is later not
    // added, for example when a passcode is refused.
    if (transaction.isEmpty()) {
      transactionMetrics.beginTransaction();
    }

    // The task runs against the local catalog and looks up the discount by its id; the callback
    // below receives that result once the read completes.
    CatalogTask<CatalogDiscount> task = local -> local.findById(CatalogDiscount.class,
        discountCogsId);

    CatalogCallback<CatalogDiscount> callback = result -> {
      CatalogDiscount discount = result.get();
      // Passcode-restricted discounts are added only inside success(), with the employee who
      // granted access recorded as approver. The discount event is logged right after the access
      // request is made, without waiting for the outcome.
      if (discount.getPasscodeRequired()) {
        employeePermissionEnforcer.runWhenAccessGranted(
            Permission.USE_PASSCODE_RESTRICTED_DISCOUNT,
            new EmployeePermissionEnforcer.When() {
              @Override public void success() {
                transactionInteractionsLogger.start(
                    RegisterViewName.SELLER_FLOW_PERMISSION_PASSCODE_POPUP);
                addDiscount(discount, sourceView, isClickedFromButton, screenShowing,
                    EmployeeInfo.createEmployeeInfo(getAuthorizedEmployee())
                        .createEmployeeProtoNonNull(res));
              }
            });
        transactionInteractionsLogger.logDiscountEvent(
            RegisterViewName.SELLER_FLOW_PERMISSION_PASSCODE_POPUP,
            DiscountEventTypes.getDiscountEventType(discount));
      } else {
        // Without a passcode requirement, the currently signed-in employee is recorded as the
        // approver.
        addDiscount(discount, sourceView, isClickedFromButton, screenShowing,
            employeeManagement.getCurrentEmployeeInfo().createEmployeeProtoNonNull(res));
      }
    };

    lazyCogs.get().execute(task, callback);
  }

  /**
   * Applies a discount read from the catalog. Fixed discounts go straight onto the cart, while
   * variable ones open an entry screen to collect the amount or percentage, carrying the approving
   * employee along.
   */
  private void addDiscount(final CatalogDiscount discount, View sourceView,
      boolean isClickedFromButton, Class<? extends RegisterTreeKey> screenShowing,
      Employee approvingEmployee) {
    Discount.DiscountType discountType = discount.getDiscountType();
    // A missing discount type is treated the same as FIXED, so the discount is applied without
    // asking for a value.
    if (discountType == null || discountType == Discount.DiscountType.FIXED) {
      // Fixed discounts are added immediately.
      com.squareup.checkout.Discount appliedDiscount = Discounts.toAppliedDiscount(discount,
          com.squareup.checkout.Discount.Scope.CART,
          features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS));
      transaction.addDiscount(appliedDiscount, approvingEmployee);
      // When a screen such as a discount list is showing, the fly-by is queued on the screen state
      // and the event type is stored for later logging, and then navigation returns past that
      // screen. Otherwise the animation is posted now, and the event is logged from its listener.
      if (screenShowing != null) {
        orderEntryScreenState.enqueueFlyByAnimationForDiscount(sourceView, isClickedFromButton);
        transactionInteractionsLogger.setDiscountEventType(
            DiscountEventTypes.getDiscountEventType(discount));
        Flows.goBackPast(flow, screenShowing);
      } else {
        startFlyByAnimation(sourceView, isClickedFromButton,
            () -> transactionInteractionsLogger.logDiscountEvent(RegisterViewName.PAYMENT_FLOW_MAIN,
                DiscountEventTypes.getDiscountEventType(discount)));
      }
    } else {
      // Variable discounts launch the discount entry screen for additional data.
      WorkingDiscount workingDiscount = new WorkingDiscount(discount, currencyCode);
      // The animation is queued rather than posted because the entry screen is shown next.
      orderEntryScreenState.enqueueFlyByAnimationForDiscount(sourceView, isClickedFromButton);

      // WorkingDiscount decides percentage versus money, which picks the matching entry screen;
      // both receive the same approving employee.
      if (workingDiscount.isPercentage()) {
        discountEntryScreenRunner.goToDiscountEntryPercent(workingDiscount, approvingEmployee);
      } else {
        discountEntryScreenRunner.goToDiscountEntryMoney(workingDiscount, approvingEmployee);
      }
    }
  }

  /**
   * Shows the not-found screen carrying the scanned barcode so it can be displayed.
   */
  public void itemNotFound(String barcode) {
    flow.set(new BarcodeNotFoundScreen(barcode));
  }

  /**
   * Handles a barcode match by item and variation token. There is no source view, so unlike clicks
   * this path queues and posts no fly-by animation, and it performs no edit-mode check.
   */
  public void itemScanned(String itemToken, final String variationToken) {
    CatalogCallback<CogsSelectedEntryData> callback = result -> {
      LegacyLibraryListEntryHandler.CogsSelectedEntryData info = result.get();
      // If the register became passcode-locked while the read ran, the scan is dropped without
      // adding anything.
      if (employeeManagement.isPasscodeLocked()) {
        return;
      }
      WorkingItem itemToConfigure = createWorkingItem(info);

      // The scanned variation is selected from list of variations in the working item.
      int index = -1;
      // Selects the variation whose id equals the scanned variation token and keeps its position
      // in index for the pricing checks below; the loop stops at the first match.
      for (int i = 0; i < itemToConfigure.variations.size(); i++) {
        if (itemToConfigure.variations.get(i).getId().equals(variationToken)) {
          itemToConfigure.selectVariation(i);
          index = i;
          break;
        }
      }

      // With the skip setting on, items that can skip the detail screen bypass it. This decision
      // uses the first variation's variable-pricing flag, not the scanned one.
      if (settings.isSkipModifierDetailScreenEnabled()) {
        if (itemToConfigure.skipsConfigureItemDetailScreen()) {
          skipConfigureScreenForScannedItem(info.getVariations()
              .get(0).isVariablePricing(), itemToConfigure);
          return;
        } else {
          // Records that the skip setting was on but this item still needs the detail screen.
          analytics.logAction(RegisterActionName.ADVANCED_MODIFIER_SKIP_ITEM_MODAL_STILL_SHOWN);
        }
      }

      // Decision ladder for the scanned variation. Variable-priced with modifiers opens the price
      // screen over the detail screen. Fixed-priced with modifiers opens the detail screen only.
      // Unit-priced without modifiers opens the detail screen, with the price screen first if
      // variable. Fixed-priced with neither is added directly, and variable-priced with neither
      // opens price entry alone.
      if (info.getVariations().get(index).isVariablePricing()
          && info.getModifierLists().size() > 0) {
        // The current amount is zeroed so the price screen starts from no amount.
        itemToConfigure.setZeroCurrentAmount(currencyCode);
        goToConfigureWorkingItem(itemToConfigure, true);
      } else if (info.getModifierLists().size() > 0) {
        goToConfigureWorkingItem(itemToConfigure, false);
      } else if (itemToConfigure.variations.get(index).isUnitPriced()) {
        if (info.getVariations().get(index).isVariablePricing()) {
          itemToConfigure.setZeroCurrentAmount(currencyCode);
          goToConfigureWorkingItem(itemToConfigure, true);
        } else {
          goToConfigureWorkingItem(itemToConfigure, false);
        }
      } else if (!info.getVariations().get(index).isVariablePricing()) {
        // finish() builds the order item from the working item and its selected variation, and the
        // result goes straight into the transaction.
        transaction.addOrderItem(itemToConfigure.finish());
      } else {
        itemToConfigure.setZeroCurrentAmount(currencyCode);
        priceEntryScreenRunner.goToPriceEntry(itemToConfigure);
      }
    };
    // Marks the entry as SCANNED on the screen state before the catalog read starts.
    addItemToCart(itemToken, LegacyOrderEntryScreenState.ItemEntryMethod.SCANNED, callback);
  }

  /**
   * Adapts the library list call to the token-based overload, passing the entry's object id and
   * item type.
   */
  @Override public void itemLongClicked(ImageView itemThumbnail, LibraryEntry libraryEntry,
      String searchFilter) {
    itemLongClicked(itemThumbnail, libraryEntry.getObjectId(), libraryEntry.getItemType(),
        searchFilter);
  }

  public void itemLongClicked(View sourceView, String itemToken, Item.Type itemType) {
    itemLongClicked(sourceView, itemToken, itemType, null);
  }

  public void itemLongClicked(View sourceView, String itemToken, Item.Type itemType,
      String searchFilter) {
    // Gift cards and item types the settings do not list as supported are rejected before any
    // read, by throwing.
    if (itemType == Item.Type.GIFT_CARD
        || !settings.supportedCatalogItemTypesExcluding().contains(itemType)) {
      throw new IllegalArgumentException(itemType + " is not supported for long clicking.");
    }

    // Long clicks in edit mode throw instead of being ignored.
    assertNotInEditMode();

    CatalogCallback<CogsSelectedEntryData> callback = result -> {
      LegacyLibraryListEntryHandler.CogsSelectedEntryData info = result.get();
      if (employeeManagement.isPasscodeLocked()) {
        return;
      }

      WorkingItem itemToConfigure = createWorkingItem(info);
      // The animation is queued unconditionally because every remaining path below ends on a
      // configure or price screen.
      orderEntryScreenState.enqueueFlyByAnimationForItem(
          info.getItem().getAbbreviationOrAbbreviatedName(),
          info.getItem().getColor(), sourceView);

      // A SKU match from the search filter selects that variation and navigates, so the default
      // selection below is skipped.
      if (attemptToPreSelectVariation(searchFilter, info, itemToConfigure)) return;

      // Example: an item with a single variable-priced variation gets that variation selected, a
      // zero amount, and the price screen stacked over the detail screen.
      if (info.getVariations().size() == 1) {
        // A long click auto selects the only variation, but if it's a variable pricing item,
        // show the price entry screen first.
        itemToConfigure.selectVariation(0);
        if (info.getVariations().get(0).isVariablePricing()) {
          itemToConfigure.setZeroCurrentAmount(currencyCode);
          goToConfigureWorkingItem(itemToConfigure, true);
          return;
        }
      } else {
        // Preselect the first variation unless it is variable-priced; otherwise leave all
        // variations unselected for the user to decide.
        if (!info.getVariations().get(0).isVariablePricing()) {
          itemToConfigure.selectVariation(0);
        }
      }

      // Fixed-priced or multi-variation items open only the detail screen, with or without a
      // preselected variation.
      goToConfigureWorkingItem(itemToConfigure, false);
    };
    // Marks the entry as LONG_CLICKED before the catalog read.
    addItemToCart(itemToken, LegacyOrderEntryScreenState.ItemEntryMethod.LONG_CLICKED, callback);
  }

  @Override
  public void itemClicked(ImageView itemThumbnail, LibraryEntry libraryEntry, String searchFilter) {
    // Adapts the library list call, passing the entry's object id, item type and search filter.
    itemClicked(itemThumbnail, libraryEntry.getObjectId(), libraryEntry.getItemType(), searchFilter);
  }

  public void itemClicked(View sourceView, String objectId, Item.Type itemType) {
    itemClicked(sourceView, objectId, itemType, null);
  }

  /**
   * No screen is showing, so a directly added item animates in place rather than navigating back.
   */
  public void itemClicked(View sourceView, String objectId, Item.Type itemType,
      String searchFilter) {
    itemClicked(sourceView, objectId, itemType, searchFilter, null);
  }

  /**
   * Items can be added from the library list via a click.
   */
  public void itemClicked(final View sourceView, String objectId, Item.Type itemType,
      String searchFilter, final Class<? extends RegisterTreeKey> screenShowing) {
    // Unlike a long click, gift cards are not rejected here if the settings support them; they are
    // dropped silently after the read instead.
    if (!settings.supportedCatalogItemTypesExcluding().contains(itemType)) {
      throw new IllegalArgumentException(itemType + " is not supported.");
    }

    // Clicks in edit mode throw.
    assertNotInEditMode();

    CatalogCallback<CogsSelectedEntryData> callback = result -> {
      LegacyLibraryListEntryHandler.CogsSelectedEntryData info = result.get();
      CatalogItem itemInfo = info.getItem();
      String label = itemInfo.getAbbreviationOrAbbreviatedName();
      String color = itemInfo.getColor();

      WorkingItem itemToConfigure = createWorkingItem(info);

      // The SKU preselection only applies to REGULAR items, so a gift card never navigates here
      // and falls through to the check below.
      if (attemptToPreSelectVariation(searchFilter, info, itemToConfigure)) return;

      // A clicked gift card returns without adding anything or navigating.
      if (itemInfo.isGiftCard()) {
        return;
      }

      if (settings.isSkipModifierDetailScreenEnabled()) {
        if (itemToConfigure.skipsConfigureItemDetailScreen()) {
          // The first variation's pricing flag picks between price entry and adding the item
          // directly with an animation.
          skipConfigureScreenForClickedItem(info.getVariations()
              .get(0).isVariablePricing(), itemToConfigure, label, color, sourceView,
              screenShowing);
          return;
        } else {
          analytics.logAction(RegisterActionName.ADVANCED_MODIFIER_SKIP_ITEM_MODAL_STILL_SHOWN);
        }
      }

      // Branch examples: one variable-priced variation with modifiers opens the price screen over
      // the detail screen. Three variations without modifiers take the next branch. One fixed
      // variation with no modifiers is added directly.
      if (info.getVariations().size() == 1
          && info.getVariations().get(0).isVariablePricing() && info.getModifierLists().size() > 0) {
        // User is required to prompt for price first and then show the configure item screen
        itemToConfigure.setZeroCurrentAmount(currencyCode);
        itemToConfigure.selectVariation(0);
        orderEntryScreenState.enqueueFlyByAnimationForItem(label, color, sourceView);
        goToConfigureWorkingItem(itemToConfigure, true);
      } else if (info.getVariations().size() > 1 || info.getModifierLists().size() > 0) {
        // A variable-priced first variation is left unselected, so the user picks a variation on
        // the detail screen.
        if (!info.getVariations().get(0).isVariablePricing()) {
          itemToConfigure.selectVariation(0);
        }
        orderEntryScreenState.enqueueFlyByAnimationForItem(label, color, sourceView);
        goToConfigureWorkingItem(itemToConfigure, false);
      } else if (info.getVariations().size() == 1 && itemToConfigure.variations.get(0)
          .isUnitPriced()) {
        if (info.getVariations().get(0).isVariablePricing()) {
          itemToConfigure.setZeroCurrentAmount(currencyCode);
          itemToConfigure.selectOnlyVariation();
          orderEntryScreenState.enqueueFlyByAnimationForItem(label, color, sourceView);
          goToConfigureWorkingItem(itemToConfigure, true);
        } else {
          itemToConfigure.selectOnlyVariation();
          orderEntryScreenState.enqueueFlyByAnimationForItem(label, color, sourceView);
          goToConfigureWorkingItem(itemToConfigure, false);
        }
      } else if (info.getVariations().size() == 1
          && !info.getVariations().get(0).isVariablePricing() && info.getModifierLists().size()
          == 0) {
        // For this type of item, the price is fixed from the start, so we can add it directly.
        addOrderItemAndStartFlyByAnimation(itemToConfigure, screenShowing, sourceView);
      } else /* Variable-priced or no variation, no modifiers: show the price entry screen */ {
        goToPriceEntryScreen(itemToConfigure, label, color, sourceView);
      }
    };
    addItemToCart(objectId, LegacyOrderEntryScreenState.ItemEntryMethod.CLICKED, callback);
  }

  /**
   * Returns true only after it has selected the SKU-matching variation and navigated, which tells
   * the caller to stop. Example: a filter "abc-1" matching SKU "ABC-1", the second of three
   * variations, selects index 1 and opens the detail screen, with the price screen on top only if
   * that variation is variable-priced.
   */
  private boolean attemptToPreSelectVariation(String searchFilter,
      LegacyLibraryListEntryHandler.CogsSelectedEntryData info, WorkingItem itemToConfigure) {
    if (shouldAttemptToPreSelectVariation(searchFilter, info)) {
      CatalogItemVariation preselectedVariation =
          getVariationFromCollectionThatMatchesSKU(info.getVariations(), searchFilter);
      if (preselectedVariation != null) {
        // indexOf gives the position of the first equal element in the same list that the working
        // item was built from, so the index lines up with the working item's variations.
        Integer variationIndex = info.getVariations().indexOf(preselectedVariation);
        boolean runPriceScreenFirst = false;

        if (preselectedVariation.isVariablePricing()) {
          itemToConfigure.setZeroCurrentAmount(currencyCode);
          runPriceScreenFirst = true;
        }
        itemToConfigure.selectVariation(variationIndex);
        goToConfigureWorkingItem(itemToConfigure, runPriceScreenFirst);
        return true;
      }
    }
    return false;
  }

  /**
   * Used when the detail screen is skipped for a scan. Variable pricing opens price entry from a
   * zero amount; otherwise the finished item is added with no animation.
   */
  void skipConfigureScreenForScannedItem(boolean isVariablePricing, WorkingItem itemToConfigure) {
    if (isVariablePricing) {
      itemToConfigure.setZeroCurrentAmount(currencyCode);
      priceEntryScreenRunner.goToPriceEntry(itemToConfigure);
    } else {
      transaction.addOrderItem(itemToConfigure.finish());
    }
  }

  /**
   * Clicked counterpart of the scan version. It also queues or posts a fly-by and honors
   * screenShowing.
   */
  void skipConfigureScreenForClickedItem(boolean isVariablePricing, WorkingItem itemToConfigure,
      String label, String color, View sourceView, Class<? extends RegisterTreeKey> screenShowing) {
    if (isVariablePricing) {
      goToPriceEntryScreen(itemToConfigure, label, color, sourceView);
    } else {
      addOrderItemAndStartFlyByAnimation(itemToConfigure, screenShowing, sourceView);
    }
  }

  /**
   * Always selects the first variation and zeroes its amount before price entry, and queues the
   * fly-by because a screen is shown next.
   */
  private void goToPriceEntryScreen(
      WorkingItem itemToConfigure, String label, String color, View sourceView) {
    itemToConfigure.selectVariation(0);
    itemToConfigure.setZeroCurrentAmount(currencyCode);
    orderEntryScreenState.enqueueFlyByAnimationForItem(label, color, sourceView);
    priceEntryScreenRunner.goToPriceEntry(itemToConfigure);
  }

  private void addOrderItemAndStartFlyByAnimation(final WorkingItem itemToConfigure,
      Class<? extends RegisterTreeKey> screenShowing, View sourceView) {
    // The working quantity is converted to an int and set on the fly-by animation data before the
    // item is added, so the animation can use it.
    int unsignedQuantity = BigDecimals.asIntOr1(itemToConfigure.quantity);
    orderEntryScreenState.getFlyByAnimationData().setQuantity(unsignedQuantity);
    // finishWithOnlyFixedPrice is used here because this path is reached only for items that are
    // not variable-priced.
    transaction.addOrderItem(itemToConfigure.finishWithOnlyFixedPrice());
    // With a screen showing, the animation is queued via the discount enqueue method and the item
    // event data is stored before navigating back. With no screen and a null sourceView, nothing
    // animates and no item event is logged.
    if (screenShowing != null) {
      orderEntryScreenState.enqueueFlyByAnimationForDiscount(sourceView, false);
      transactionInteractionsLogger.setItemEventData(ItemEventData.getItemEventData(itemToConfigure));
      Flows.goBackPast(flow, screenShowing);
    } else if (sourceView != null){
      startFlyByAnimation(sourceView, false, () -> {
        transactionInteractionsLogger.logItemEvent(RegisterViewName.PAYMENT_FLOW_MAIN,
            ItemEventData.getItemEventData(itemToConfigure));
      });
    }
  }

  /**
   * Shared entry for item actions. It records the entry method and may begin metrics before the
   * read, and whether anything reaches the cart depends entirely on the afterRead callback.
   */
  private void addItemToCart(final String itemToken,
      LegacyOrderEntryScreenState.ItemEntryMethod itemEntryMethod,
      CatalogCallback<LegacyLibraryListEntryHandler.CogsSelectedEntryData> afterRead) {
    orderEntryScreenState.setLastItemEntryMethod(itemEntryMethod);
    if (transaction.isEmpty()) {
      transactionMetrics.beginTransaction();
    }

    CatalogTask<LegacyLibraryListEntryHandler.CogsSelectedEntryData>
        task = local -> CogsSelectedEntryDataLocator.getEntryDataForItem(itemToken, local);

    lazyCogs.get().execute(task, afterRead);
  }

  /**
   * Only discounts in SALE mode can be disabled, when the transaction reports the catalog discount
   * may not apply at cart scope. Every other type and mode is enabled.
   */
  @Override
  public boolean isEntryEnabled(CatalogModelObjectType catalogType, String entryCatalogToken) {
    if (catalogType == CatalogModelObjectType.DISCOUNT
        && orderEntryScreenState.getInteractionMode()
        == LegacyOrderEntryScreenState.InteractionMode.SALE) {
      return transaction.catalogDiscountMayApplyAtCartScope(entryCatalogToken);
    } else {
      return true;
    }
  }

  @Override
  public void itemSuggestionClicked(ItemSuggestion itemSuggestion) {
    // The tap is logged before the permission check, so it is recorded even if access is denied.
    analytics.logTap(RegisterTapName.ORDER_ENTRY_ITEM_SUGGESTION);
    employeePermissionEnforcer.runWhenAccessGranted(Permission.EDIT_ITEMS,
        new EmployeePermissionEnforcer.When() {
      @Override public void success() {
        // After EDIT_ITEMS access is granted, the new-item flow starts pre-filled from the
        // suggestion's icon text, name and amount.
        editItemGateway.startEditNewItemFlowWithNameAndAmount(
            itemSuggestion.getIconText(),
            itemSuggestion.getName(),
            itemSuggestion.getAmount());
      }
    });
  }

  @Override public void createNewLibraryItemClicked() {
    // Logged before the permission check, so it is recorded whether or not the dialog opens.
    analytics.logTap(RegisterTapName.CHECKOUT_CREATE_NEW);
    employeePermissionEnforcer.runWhenAccessGranted(Permission.EDIT_ITEMS,
        new EmployeePermissionEnforcer.When() {
          @Override
          public void success() {
            flow.set(LibraryCreateNewItemDialog.INSTANCE);
          }
        });
  }

  /**
   * Posts the fly-by event for the order entry presenter, passing the listener along with it; the
   * discount and item paths use the listener for event logging.
   */
  private void startFlyByAnimation(View source, boolean isClickedFromButton,
      FlyByListener flyByListener) {
    eventSink.post(new OrderEntryScreen.Presenter.EntryFlyBy(source, isClickedFromButton,
        flyByListener));
  }

  /**
   * The key computes the new history from the current one, pushing the detail screen and then,
   * when requested, the price screen, so the price screen sits on top and is seen first. Both
   * screens share the same WorkingItem instance.
   */
  private void goToConfigureWorkingItem(final WorkingItem itemToConfigure,
      final boolean showRequiredVariationAndSelectedModifierListFirst) {
    flow.set(new CalculatedKey(history -> {
      // Push the detail screen, with the price screen on top of it when requested.
      History.Builder builder = history.buildUpon().push(
          new ConfigureItemDetailScreen(SellerScope.INSTANCE, itemToConfigure));
      if (showRequiredVariationAndSelectedModifierListFirst) {
        builder.push(new ConfigureItemPriceScreen(SellerScope.INSTANCE, itemToConfigure));
      }
      return Command.setHistory(builder.build(), Direction.FORWARD);
    }));
  }

  /**
   * Combines the catalog data with the current transaction state, namely tax rules, added coupons
   * and cart-scope discounts with their events, and dining option, plus the current employee. The
   * image URL stays null when the item has no image.
   */
  private WorkingItem createWorkingItem(LegacyLibraryListEntryHandler.CogsSelectedEntryData info) {
    String imageUrl = info.getItemImageOrNull() == null ? null : info.getItemImageOrNull().getUrl();
    EmployeeInfo employeeInfo = employeeManagement.getCurrentEmployeeInfo();

    return new WorkingItem(info.getItem(), imageUrl, info.getBackingDetails(),
        info.getCategory(), info.getTaxes(), transaction.getAvailableTaxRules(),
        transaction.getAddedCouponsAndCartScopeDiscounts(),
        transaction.getAddedCouponsAndCartScopeDiscountEvents(), info.getVariations(),
        info.getModifierLists(), info.getModifierOverrides(), transaction.getCurrentDiningOption(),
        res, employeeInfo.createEmployeeProto(res), info.getMeasurementUnits(),
        info.getItemOptions());
  }

  /**
   * Shared guard for item clicks and long clicks; discounts and scans do not call it.
   */
  private void assertNotInEditMode() {
    if (orderEntryScreenState.getInteractionMode()
        == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
      throw new IllegalArgumentException("Edit mode is not supported.");
    }
  }

  /**
   * Preselection needs a non-empty filter per Strings.isEmpty, a REGULAR item, and more than one
   * variation. A single-variation item is handled by the normal click paths.
   */
  private boolean shouldAttemptToPreSelectVariation(String searchFilter,
      LegacyLibraryListEntryHandler.CogsSelectedEntryData info) {
    boolean itemNameAsSearchFilterProvided = !Strings.isEmpty(searchFilter);
    boolean isRegularItem = info.getItem().getItemType().equals(Item.Type.REGULAR);
    boolean hasMultipleVariations = info.getVariations().size() > 1;
    return itemNameAsSearchFilterProvided && isRegularItem && hasMultipleVariations;
  }

  /**
   * Compares each variation's SKU to the filter ignoring case and returns the first match in list
   * order, or null when none match.
   */
  private CatalogItemVariation getVariationFromCollectionThatMatchesSKU(
      List<CatalogItemVariation> variations, String searchFilter) {
    for (CatalogItemVariation variation : variations) {
      String sku = variation.getSku();
      if (sku.equalsIgnoreCase(searchFilter)) {
        return variation;
      }
    }
    return null;
  }

  @Override
  public void surchargeClicked(LibraryEntry entry) {
    // Surcharges are not supported in this checkout, so reaching this always throws.
    throw new UnsupportedOperationException("Legacy checkout does not support surcharges.");
  }
}
