/*
 * Row model for the cart adapter: each row reports a RowType and an int id. RowType pairs each
 * constant with the int used as the RecyclerView view type, and fromValue maps the int back. Most
 * row classes use their type's value as the id, so each can appear only once among stable ids.
 * CartRowItem and UnappliedCouponRow take their ids from hashes of the item's client id and the
 * coupon token, so several of them can sit in one cart. CartRowItem is the only class here that
 * defines equals and hashCode.
 */
package com.squareup.ui.cart;

import com.squareup.checkout.CartItem;
import com.squareup.protos.common.Money;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps;

public interface CartAdapterItem {
  RowType getType();

  /**
   * CartAdapter widens this int to long and uses it as the stable RecyclerView item id.
   */
  int getId();

  /**
   * Values run 0 to 11 in declaration order. A new constant also needs a new case in fromValue, or
   * fromValue throws for it.
   */
  enum RowType {
    TICKET_NOTE(0),
    STANDARD(1),
    EMPTY_CUSTOM_AMOUNT(2),
    DISCOUNTS(3),
    COMP(4),
    TAX(5),
    SURCHARGE(6),
    TOTAL(7),
    TICKET_LINE(8),
    LOYALTY_POINTS(9),
    UNAPPLIED_COUPON_ROW(10),
    FULFILLMENT(11);

    private final int value;

    RowType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * Inverse of getValue: fromValue(5) is TAX, and a value outside 0 to 11, such as 12, throws
     * IllegalStateException.
     */
    public static RowType fromValue(int value) {
      switch (value) {
        case 0:
          return TICKET_NOTE;
        case 1:
          return STANDARD;
        case 2:
          return EMPTY_CUSTOM_AMOUNT;
        case 3:
          return DISCOUNTS;
        case 4:
          return COMP;
        case 5:
          return TAX;
        case 6:
          return SURCHARGE;
        case 7:
          return TOTAL;
        case 8:
          return TICKET_LINE;
        case 9:
          return LOYALTY_POINTS;
        case 10:
          return UNAPPLIED_COUPON_ROW;
        case 11:
          return FULFILLMENT;
        default:
          throw new IllegalStateException("Invalid RowType value.");
      }
    }
  }

  class TicketNoteRow implements CartAdapterItem {
    public final String note;

    public TicketNoteRow(String note) {
      this.note = note;
    }

    @Override public RowType getType() {
      return RowType.TICKET_NOTE;
    }

    @Override public int getId() {
      // A fixed id, so the note row keeps the same id across list updates.
      return RowType.TICKET_NOTE.value;
    }
  }

  class CartRowItem implements CartAdapterItem {
    public final CartItem cartItem;
    public final int orderItemIndex;
    public final String diningOption;
    public final boolean isKeypadCommittedEvent;
    public final boolean isDiscountEvent;

    CartRowItem(CartItem cartItem, int orderItemIndex, String diningOption,
        boolean isKeypadCommittedEvent, boolean isDiscountEvent) {
      this.cartItem = cartItem;
      this.orderItemIndex = orderItemIndex;
      this.diningOption = diningOption;
      this.isKeypadCommittedEvent = isKeypadCommittedEvent;
      this.isDiscountEvent = isDiscountEvent;
    }

    @Override public RowType getType() {
      return RowType.STANDARD;
    }

    @Override public int getId() {
      // The id is a hash of the item's client id. Two different client ids can hash to the same
      // int, which stable ids cannot tell apart.
      return cartItem.idPair.client_id.hashCode();
    }

    @Override public int hashCode() {
      // Hashes only cartItem. This agrees with equals, because equal rows always have equal
      // cartItem.
      return cartItem.hashCode();
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      CartRowItem cartRowItem = (CartRowItem) o;

      if (!cartItem.equals(cartRowItem.cartItem)) return false;
      // Dining options are compared only when both are non-null, so a null on either side counts
      // as a match.
      if (diningOption != null && cartRowItem.diningOption != null && !diningOption.equals(
          cartRowItem.diningOption)) return false;
      if (orderItemIndex != cartRowItem.orderItemIndex) return false;
      // isDiscountEvent is not compared, so rows that differ only in that flag are equal.
      return isKeypadCommittedEvent == cartRowItem.isKeypadCommittedEvent;
    }
  }

  /**
   * Without an equals override, two instances are equal only when they are the same object; the
   * same holds for the other row classes except CartRowItem.
   */
  class EmptyCustomAmountRow implements CartAdapterItem {
    public final CartItem cartItem;

    EmptyCustomAmountRow(CartItem cartItem) {
      this.cartItem = cartItem;
    }

    @Override public RowType getType() {
      return RowType.EMPTY_CUSTOM_AMOUNT;
    }

    @Override public int getId() {
      return RowType.EMPTY_CUSTOM_AMOUNT.value;
    }
  }

  class DiscountRow implements CartAdapterItem {
    public final Money money;
    public final boolean hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem;
    public final boolean isDiscountEvent;

    public DiscountRow(Money money, boolean hasUnappliedApplicableToOneItemDiscounts, boolean isDiscountEvent) {
      this.money = money;
      this.hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem = hasUnappliedApplicableToOneItemDiscounts;
      this.isDiscountEvent = isDiscountEvent;
    }

    @Override public RowType getType() {
      return RowType.DISCOUNTS;
    }

    @Override public int getId() {
      return RowType.DISCOUNTS.value;
    }
  }

  class CompRow implements CartAdapterItem {
    public final Money money;

    public CompRow(Money money) {
      this.money = money;
    }

    @Override public RowType getType() {
      return RowType.COMP;
    }

    @Override public int getId() {
      return RowType.COMP.value;
    }
  }

  class TaxRow implements CartAdapterItem {
    public final boolean hasInterestingTaxState;
    public final Money additionalTaxFees;
    public final int taxResId;

    public TaxRow(boolean hasInterestingTaxState, Money additionalTaxFees, int taxResId) {
      this.hasInterestingTaxState = hasInterestingTaxState;
      this.additionalTaxFees = additionalTaxFees;
      this.taxResId = taxResId;
    }

    @Override public RowType getType() {
      return RowType.TAX;
    }

    @Override public int getId() {
      return RowType.TAX.value;
    }
  }

  class SurchargeRow implements CartAdapterItem {
    public final String surchargeName;
    public final Money surchargeAmount;

    public SurchargeRow(String surchargeName, Money surchargeAmount) {
      this.surchargeName = surchargeName;
      this.surchargeAmount = surchargeAmount;
    }

    @Override public RowType getType() {
      return RowType.SURCHARGE;
    }

    @Override public int getId() {
      return RowType.SURCHARGE.value;
    }
  }

  class TotalRow implements CartAdapterItem {
    public final Money money;

    public TotalRow(Money money) {
      this.money = money;
    }

    @Override public RowType getType() {
      return RowType.TOTAL;
    }

    @Override public int getId() {
      return RowType.TOTAL.value;
    }
  }

  /**
   * Has no fields; only its type and its fixed id set it apart.
   */
  class TicketLineRow implements CartAdapterItem {
    @Override public RowType getType() {
      return RowType.TICKET_LINE;
    }

    @Override public int getId() {
      return RowType.TICKET_LINE.value;
    }
  }

  class LoyaltyPointsRow implements CartAdapterItem {
    public final String formattedValue;
    public final Integer subLabel;

    public LoyaltyPointsRow(String formattedValue, Integer subLabel) {
      this.formattedValue = formattedValue;
      this.subLabel = subLabel;
    }

    @Override public RowType getType() {
      return RowType.LOYALTY_POINTS;
    }

    @Override public int getId() {
      return RowType.LOYALTY_POINTS.value;
    }
  }

  class UnappliedCouponRow implements CartAdapterItem {
    public final String couponName;
    public final String couponToken;
    public final AddEligibleItemForCouponProps props;

    public UnappliedCouponRow(String couponName, String couponToken,
        AddEligibleItemForCouponProps props) {
      this.couponName = couponName;
      this.couponToken = couponToken;
      this.props = props;
    }

    @Override public RowType getType() {
      return RowType.UNAPPLIED_COUPON_ROW;
    }

    @Override public int getId() {
      // getId calls hashCode on couponToken, so a null token throws NullPointerException here.
      return couponToken.hashCode();
    }
  }

  class FulfillmentRow implements CartAdapterItem {
    public final boolean isCurbside;
    public final String details;

    public FulfillmentRow(boolean isCurbside, String details) {
      this.isCurbside = isCurbside;
      this.details = details;
    }

    @Override public RowType getType() {
      return RowType.FULFILLMENT;
    }

    @Override public int getId() {
      return RowType.FULFILLMENT.value;
    }
  }
}
