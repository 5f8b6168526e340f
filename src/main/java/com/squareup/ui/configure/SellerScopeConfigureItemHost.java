/*
 * Implements ConfigureItemHost for the seller's own sale, by delegating to the services it
 * receives. Item reads and edits, taxes, discounts and voids go to the current Transaction, and
 * comps go to TransactionComps. Analytics go to TransactionInteractionsLogger, and fly-by
 * animation state lives in LegacyOrderEntryScreenState. Dining options come from DiningOptionCache
 * rather than from the transaction. The host keeps no state of its own beyond these collaborators.
 */
package com.squareup.ui.configure;

import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.Tax;
import com.squareup.configure.item.ConfigureItemHost;
import com.squareup.configure.item.ConfigureItemState;
import com.squareup.log.cart.ItemEventData;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.OrderTaxRule;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionComps;
import com.squareup.protos.client.Employee;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.util.BigDecimals;
import com.squareup.util.Device;

import java.util.List;
import java.util.Map;

public class SellerScopeConfigureItemHost implements ConfigureItemHost {
  private final Device device;
  private final Transaction transaction;
  private final TransactionComps transactionComps;
  private final TransactionInteractionsLogger transactionInteractionsLogger;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final DiningOptionCache diningOptionCache;

  public SellerScopeConfigureItemHost(Device device,
      Transaction transaction,
      TransactionComps transactionComps,
      TransactionInteractionsLogger transactionInteractionsLogger,
      LegacyOrderEntryScreenState orderEntryScreenState,
      DiningOptionCache diningOptionCache) {
    this.device = device;
    this.transaction = transaction;
    this.transactionComps = transactionComps;
    this.transactionInteractionsLogger = transactionInteractionsLogger;
    this.orderEntryScreenState = orderEntryScreenState;
    this.diningOptionCache = diningOptionCache;
  }

  @Override public DiningOption getCurrentDiningOption() {
    return transaction.getCurrentDiningOption();
  }

  @Override public List<DiningOption> getDiningOptions() {
    return diningOptionCache.getDiningOptions();
  }

  @Override public List<OrderTaxRule> getAvailableTaxRules() {
    return transaction.getAvailableTaxRules();
  }

  @Override public void onCommit(RegisterViewName viewName, ConfigureItemState configureItemState) {
    // A null state starts the interaction with only the view name, so commits without an item
    // being configured are still logged.
    if (configureItemState == null) {
      transactionInteractionsLogger.start(viewName);
    } else {
      transactionInteractionsLogger.start(viewName, asItemEventData(configureItemState));
    }
  }

  /**
   * Called when configuration was successful.
   */
  @Override
  public boolean onCommitSuccess(ConfigureItemState configureItemState, boolean goWorkingItem) {
    // The quantity is recorded only when the device supports fly-by animations and goWorkingItem
    // is set; otherwise configureItemState is not read at all.
    if (LegacyOrderEntryScreenState.FlyByAnimationData.supportsFlyByAnimations(device)) {
      if (goWorkingItem) {
        // Converts the configured quantity to an int so the fly-by animation can show how many
        // units were added.
        int quantity = BigDecimals.asIntOr1(configureItemState.getQuantity());
        orderEntryScreenState.getFlyByAnimationData().setQuantity(quantity);
      }
    }
    // All three selection callbacks here return false after their side effects.
    return false;
  }

  /**
   * Called when configuration was canceled.
   */
  @Override public boolean onCancelSelected(boolean goWorkingItem) {
    if (goWorkingItem) {
      // Clears any pending fly-by data, so a canceled configuration does not leave animation state
      // behind for the next item.
      orderEntryScreenState.clearFlyByAnimationData();
    }
    return false;
  }

  /**
   * Called when configuration was deleted.
   */
  @Override public boolean onDeleteSelected(ConfigureItemState configureItemState) {
    // Deletion is left to the configure-item state itself; this host does not remove anything from
    // the transaction directly.
    configureItemState.delete();
    return false;
  }

  @Override public void removeItem(int index) {
    transaction.removeItem(index);
  }

  @Override public CartItem getOrderItem(int index) {
    return transaction.getOrderItem(index);
  }

  @Override public void replaceItem(int index, CartItem updatedItem,
      boolean shouldReassignAllStaff) {
    // Replaces the item at index in the transaction; the staff flag plays no part in this host.
    transaction.replaceItem(index, updatedItem);
  }

  @Override public void onVariablePriceButtonClicked() {
    // The three tap callbacks log under the same configure-item-detail view, each with its own tap
    // name.
    transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL,
        RegisterTapName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL_VARIABLE_PRICE_BUTTON);
  }

  @Override public void onSelectedVariationClicked() {
    transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL,
        RegisterTapName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL_SELECTED_VARIATION_BUTTON);
  }

  @Override public void onVariationCheckChanged() {
    // A change to a variation's check state is logged with the not-selected-variation tap name.
    transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL,
        RegisterTapName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL_NOT_SELECTED_VARIATION_BUTTON);
  }

  @Override public void onStartVisualTransition(RegisterViewName viewName,
      ConfigureItemState configureItemState) {
    // Unlike onCommit, this passes the state to asItemEventData without a null check, so callers
    // must supply one.
    transactionInteractionsLogger.logItemEvent(viewName, asItemEventData(configureItemState));
  }

  @Override public List<Tax> getAvailableTaxes() {
    return transaction.getAvailableTaxes();
  }

  @Override public Map<String, Discount> getAddedCouponsAndCartScopeDiscounts() {
    return transaction.getAddedCouponsAndCartScopeDiscounts();
  }

  @Override public void commitCartItem(CartItem cartItem) {
    transaction.addOrderItem(cartItem);
  }

  @Override public boolean isVoidCompAllowed() {
    // Voids and comps are allowed unconditionally in this host.
    return true;
  }

  @Override public CartItem getOrderItemCopy(int itemReference) {
    // Builds a new CartItem from the stored item's builder instead of returning the stored
    // instance.
    return transaction.getOrderItem(itemReference).buildUpon().build();
  }

  @Override public boolean hasTicket() {
    return transaction.hasTicket();
  }

  @Override public void compItem(int itemIndex, CatalogDiscount compDefinition,
      CartItem updatedCartItem, Employee compEmployee) {
    transactionComps.compItem(itemIndex, compDefinition, updatedCartItem, compEmployee);
  }

  @Override public void uncompItem(int itemIndex) {
    transactionComps.uncompItem(itemIndex);
  }

  @Override public void voidItem(int itemIndex, String voidReason, Employee voidEmployee) {
    transaction.voidItem(itemIndex, voidReason, voidEmployee);
  }

  @Override public Money getGiftCardTotal() {
    return transaction.getGiftCardTotal();
  }

  private ItemEventData asItemEventData(ConfigureItemState configureItemState) {
    // Summarises the state as two counts. For example, 3 variations and 2 modifier lists give
    // ItemEventData(3, 2).
    return new ItemEventData(configureItemState.getVariations().size(),
        configureItemState.getModifierLists().size());
  }
}
