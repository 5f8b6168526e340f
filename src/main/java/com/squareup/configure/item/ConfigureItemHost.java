package com.squareup.configure.item;

import com.squareup.analytics.RegisterViewName;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.Tax;
import com.squareup.payment.OrderTaxRule;
import com.squareup.protos.client.Employee;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogDiscount;

import java.util.List;
import java.util.Map;

/**
 * For the configure item screens to communicate with Register models.
 */
public interface ConfigureItemHost {

  /**
   *  Returns a copy of the order item identified by {@code index}.
   */
  CartItem getOrderItemCopy(int index);

  /**
   * Returns the item at {@code index}.
   *
   * @param index position of the item in question.
   */
  CartItem getOrderItem(int index);

  /** Returns a Map of all the coupons and cart-scoped discounts added to this order. */
  Map<String, Discount> getAddedCouponsAndCartScopeDiscounts();

  /** Was the current cart item added to an ongoing ticket (as opposed to a new one)? */
  boolean hasTicket();

  /**
   * Returns the gift card total as Money.
   */
  Money getGiftCardTotal();

  /** All taxes managed via the register */
  List<OrderTaxRule> getAvailableTaxRules();

  /** All taxes available for purchase via linked card processor*/
  List<Tax> getAvailableTaxes();

  /** Returns every dining option, including the current selection. */
  List<DiningOption> getDiningOptions();

  /** Returns the dining option to apply to the next sale. */
  DiningOption getCurrentDiningOption();

  /** True if voiding and comping are allowed in the cart screen. */
  boolean isVoidCompAllowed();

  /**
   * Removes the item with {@code itemIndex} from the ticket.
   */
  void removeItem(int itemIndex);

  /** Adds {@code cartItem}, the configured item, to the order. */
  void commitCartItem(CartItem cartItem);

  /**
   * Replaces the items at {@code itemIndex} with {@code replacementItem}.
   */
  void replaceItem(int itemIndex, CartItem replacementItem, boolean keepCurrentDiningOption);

  /**
   * Comps the item at index {@code index} with {@code discount}, authorized by
   * {@code authorizingEmployee}.
   */
  void compItem(int index, CatalogDiscount discount, CartItem tempItem, Employee authorizingEmployee);

  /**
   * Completely voids and removes the item at index {@code index} with {@code reason} and
   * {@code voidApprover}.
   */
  void voidItem(int index, String reason, Employee voidApprover);

  /**
   * Removes Comp from the item at index {@code index}.
   */
  void uncompItem(int index);

  /**
   * Notifies container that {@code screen} has started its transition in
   */
  void onStartVisualTransition(RegisterViewName screen, ConfigureItemState state);

  /**
   * Notifies container that {@code screen} was committed.
   */
  void onCommit(RegisterViewName screen, ConfigureItemState state);

  /**
   * Should be called when a new variation or discount is selected on ConfigureItemDetailScreen.
   */
  void onVariationCheckChanged();

  /**
   * Handles finishing editing the configured item.
   */
  boolean onCommitSuccess(ConfigureItemState state, boolean detailChanged);

  /**
   * Should be called from ConfigureItemDetailScreen when the user presses cancel.
   *
   * @return true if we should go through with the cancel action
   */
  boolean onCancelSelected(boolean fromBackButton);

  /**
   * This method should be called when the user presses the 'Edit Price' button
   * on {@link ConfigureItemDetailScreen}.
   */
  void onVariablePriceButtonClicked();

  /** Called when the user clicks the currently selected variation in configure item detail. */
  void onSelectedVariationClicked();

  /**
   * This method should be called when the user presses the 'Delete' button
   * on {@link ConfigureItemDetailScreen}.
   *
   * @return true if we should go through with the deletion action
   */
  boolean onDeleteSelected(ConfigureItemState state);
}
