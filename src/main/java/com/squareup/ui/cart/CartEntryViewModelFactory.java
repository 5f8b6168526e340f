package com.squareup.ui.cart;

import com.squareup.checkout.CartItem;
import com.squareup.protos.common.Money;

/** Builds the models of the rows of a cart: its items and the summary rows under them. */
public interface CartEntryViewModelFactory {
  /**
   * An item of the cart. Its dining option is shown only where it differs from
   * {@code cartDiningOption}.
   */
  CartEntryViewModel orderItem(CartItem item, boolean showAmount, String cartDiningOption,
      boolean alwaysShowQuantity, boolean enabled, boolean showNotes, boolean dragAllowed,
      boolean showSeat);

  /** The keypad's item before an amount is entered. */
  CartEntryViewModel emptyCustomAmount(CartItem item, int availableWidth, boolean enabled);

  /** One cart-level discount, by name and amount taken off. */
  CartEntryViewModel discountItem(String name, Money amount, boolean enabled);

  /** The discounts row; {@code hasUnappliedCoupons} notes coupons that wait for an item. */
  CartEntryViewModel discount(int labelId, Money amount, boolean enabled,
      boolean hasUnappliedCoupons);

  /** The taxes row: taxes added on top of the prices, under {@code labelId}. */
  CartEntryViewModel taxes(int labelId, Money additionalTaxes, boolean enabled,
      boolean showAmount);

  /** The comps row: the money comped items took off. */
  CartEntryViewModel comp(Money amount);

  CartEntryViewModel total(int labelId, Money amount, boolean enabled);

  /** The loyalty points the sale earns; {@code subLabelId} is 0 or null for none. */
  CartEntryViewModel loyaltyPoints(int labelId, Integer subLabelId, String formattedValue);

  /** The order's pickup, with its time and recipient in {@code details}. */
  CartEntryViewModel fulfillment(boolean isCurbside, String details);

  CartEntryViewModel autoGratuitySurcharge(String name, Money amount);

  /** A coupon that goes on one item, waiting for the item to be chosen. */
  CartEntryViewModel unappliedCoupon(int labelId, String couponName);
}
