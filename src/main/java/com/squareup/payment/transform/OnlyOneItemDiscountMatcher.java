package com.squareup.payment.transform;

import com.squareup.checkout.Cart;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.payment.Order;
import com.squareup.protos.client.Employee;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import static com.squareup.checkout.util.ItemizationEvents.discountAddEvent;
import static com.squareup.util.BigDecimals.equalsIgnoringScale;
import static com.squareup.util.BigDecimals.greaterThan;
import static com.squareup.util.BigDecimals.lessThan;
import static com.squareup.util.Preconditions.checkState;
import static java.math.BigDecimal.ONE;

/**
 * Helper class that assists when applying discounts that can be applied to only
 * one item, to make sure they end up being applied to the most expensive eligible
 * item.
 * <p>
 * To query if a discount can only be applied to one thing, refer to
 * {@link Discount#canOnlyBeAppliedToOneItem()}
 * <p>
 * Usage: create an instance of this class and traverse the entire Order. Once the
 * traversing is complete, call {@link #apply(Order, Cart.Builder)}.
 */
@Deprecated
public class OnlyOneItemDiscountMatcher implements Function2<Integer, CartItem, Unit> {

  /**
   * Only eligible items are considered; a line whose discount is removed from the cart is left
   * untouched in the order.
   */
  private final Discount discount;
  private final List<Integer> indexesWithDiscount = new ArrayList<>();
  private Integer bestMatchIndex;
  private CartItem bestMatchItem;

  public OnlyOneItemDiscountMatcher(Discount discount) {
    // Throws unless the discount can only be applied to one item.
    checkState(discount.canOnlyBeAppliedToOneItem(),
        "OnlyItemItemDiscountMatcher discount cannot be applied to only one item");
    this.discount = discount;
  }

  /**
   * Called once per cart line while the order is traversed: it records lines already carrying this
   * discount and keeps the best eligible line seen so far.
   */
  @Override public Unit invoke(Integer index, CartItem item) {
    if (item.appliedDiscounts().containsKey(discount.id())) {
      indexesWithDiscount.add(index);
    }

    if (isBetterMatching(item)) {
      bestMatchItem = item;
      bestMatchIndex = index;
    }

    return Unit.INSTANCE;
  }

  private boolean isBetterMatching(CartItem item) {
    if (discount.isItemEligible(item)) {
      if (bestMatchItem == null) {
        return true;
      }

      if (bestMatchItem.isLessExpensiveThan(item)) {
        return true;
      }

      // On a price tie, a single whole unit beats a bulk line, and otherwise a line already
      // carrying the discount wins, so the discount stays put.
      if (bestMatchItem.isAsExpensiveAs(item)) {
        // Prioritize "split off" whole item from bulks items
        if (greaterThan(bestMatchItem.quantity, ONE)
            && equalsIgnoringScale(item.quantity, ONE)) {
          return true;
        }

        // Prioritize applied discount item
        if (item.appliedDiscounts().containsKey(discount.id())) {
          return true;
        }
      }
    }

    return false;
  }

  public void apply(Order order, Cart.Builder cartBuilder) {
    apply(order, cartBuilder, null);
  }

  public void apply(Order order, Cart.Builder cartBuilder, Employee employee) {
    if (!indexesWithDiscount.isEmpty() && bestMatchIndex != null) {
      // bestMatchIndex is an Integer, so this removes it by value rather than by position; the
      // best line is kept out of the removal loop below.
      indexesWithDiscount.remove(bestMatchIndex);
    }

    // First remove the old discount
    for (Integer index : indexesWithDiscount) {
      cartBuilder.replaceItem(index, b ->
          b.removeAppliedDiscount(discount.id)
              .removeDiscountAddEvents(discount.id)
      );

    }

    // Then apply it to the most expensive item
    CartItem item = bestMatchItem;
    if (item != null) {
      // For a bulk line, the discount is stripped from the whole line, one unit is split off, and
      // the discount is then added at bestMatchIndex.
      if (greaterThan(item.quantity, ONE)) {
        // If it is a bulk applied discount move it out
        if (bestMatchItem.appliedDiscounts().containsKey(discount.id())) {
          cartBuilder.replaceItem(bestMatchIndex,
              b -> b.removeAppliedDiscount(discount.id)
                  .removeDiscountAddEvents(discount.id));
        }
        order.splitItem(bestMatchIndex, null, ONE);
        cartBuilder.replaceItem(bestMatchIndex,
            b -> {
              b.addAppliedDiscount(discount);
              if (employee != null) {
                b.addEvent(discountAddEvent(employee, discount.id()));
              }
              return b;
            });
      } else if (equalsIgnoringScale(item.quantity, ONE) && !item.appliedDiscounts().containsKey(discount.id())) {
        // Add discount to existing whole item if discount is not already applied
        cartBuilder.replaceItem(bestMatchIndex,
            b -> {
              b.addAppliedDiscount(discount);
              if (employee != null) {
                b.addEvent(discountAddEvent(employee, discount.id()));
              }
              return b;
            });
      } else if (lessThan(item.quantity, ONE) && item.appliedDiscounts().containsKey(discount.id())) {
        // Lastly in the case of an item with a fractional quantity that is the most expensive,
        // remove the discount
        cartBuilder.replaceItem(bestMatchIndex,
            b -> {
              // A fractional best match ends with the discount on no line, since the loop above
              // already cleared every other line.
              b.removeAppliedDiscount(discount.id)
                  .removeDiscountAddEvents(discount.id);
              return b;
            });
      }
    }

  }

}
