package com.squareup.checkout;

import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the {@link #items} currently in the cart and the {@link #deletedItems}, which are kept
 * with a delete event attached.
 */
public final class Cart {
  private final List<CartItem> items;
  private final List<CartItem> deletedItems;
  private final CurrencyCode currencyCode;

  /**
   * Copies the builder lists, so later changes to the builder do not reach this Cart.
   */
  private Cart(Builder builder) {
    // Make it immutable.
    this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
    this.deletedItems = Collections.unmodifiableList(new ArrayList<>(builder.deletedItems));
    this.currencyCode = builder.currencyCode;
  }

  public List<CartItem> getItems() {
    return items;
  }

  public CurrencyCode getCurrencyCode() {
    return currencyCode;
  }

  public int size() {
    return items.size();
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

  public CartItem getItem(int i) {
    return items.get(i);
  }

  /**
   * Only items and the currency are carried over; the new builder starts with no deleted items.
   */
  public Builder toBuilder() {
    Builder result = new Builder();
    result.addItems(items);
    result.currencyCode = currencyCode;
    return result;
  }

  public static class Builder {
    private final List<CartItem> items = new ArrayList<>();
    private final List<CartItem> deletedItems = new ArrayList<>();
    private CurrencyCode currencyCode;

    /**
     * Live iterator over the builder's list: changes made through it skip the non-null checks that
     * addItems applies.
     */
    public ListIterator<CartItem> itemsListIterator() {
      return items.listIterator();
    }

    public Builder addItems(CartItem... items) {
      for (CartItem item : items) {
        this.items.add(Preconditions.nonNull(item, "item"));
      }
      return this;
    }

    public Builder addItems(Iterable<CartItem> items) {
      for (CartItem item : items) {
        this.items.add(Preconditions.nonNull(item, "item"));
      }
      return this;
    }

    public Builder clearItems() {
      items.clear();
      return this;
    }

    public Builder deletedItems(List<CartItem> deletedItems) {
      this.deletedItems.clear();
      for (CartItem deletedItem : deletedItems) {
        this.deletedItems.add(Preconditions.nonNull(deletedItem, "deletedItem"));
      }
      return this;
    }

    public Builder replaceItem(int i, CartItem item) {
      items.set(i, Preconditions.nonNull(item, "item"));
      return this;
    }

    /**
     * Replaces the item at position i with the item built from the {@link CartItem.Builder}
     * returned by the lambda.
     */
    public Builder replaceItem(int i, Function1<CartItem.Builder, CartItem.Builder> action) {
      CartItem item = items.get(i);
      CartItem newItem = action.invoke(item.buildUpon()).build();
      items.set(i, newItem);
      return this;
    }

    public Builder replaceItems(CartItem.Transform transform) {
      // Routes through replaceItem so a null result from the transform is rejected.
      for (int i = 0; i < items.size(); i++) {
        CartItem item = items.get(i);
        replaceItem(i, transform.apply(item));
      }
      return this;
    }

    /**
     * Transform the deleted items of the cart using the provided {@link CartItem.Transform}.
     * Throws an IllegalStateException if the transform marks a deleted item as no longer deleted.
     */
    public Builder replaceDeletedItems(CartItem.Transform transform) {
      for (int i = 0; i < deletedItems.size(); i++) {
        CartItem item = transform.apply(deletedItems.get(i));
        boolean stillDeleted = false;
        // A DELETE event anywhere in the item's events counts as deleted.
        for (Itemization.Event event : item.events) {
          if (event.event_type == Itemization.Event.EventType.DELETE) {
            stillDeleted = true;
          }
        }
        // All of the deleted items should still be marked deleted after the transform.
        if (!stillDeleted) {
          throw new IllegalStateException("Replacement must still be deleted");
        }
        // If a later item fails the check, items at earlier indices have already been replaced.
        deletedItems.set(i, item);
      }
      return this;
    }

    public Builder scanItems(Function2<Integer, CartItem, Unit> action) {
      int i = 0;
      for (CartItem item : items) {
        action.invoke(i, item);
        i++;
      }
      return this;
    }

    /**
     * Takes a predicate & action. The action will be applied to the first item that fulfills
     * the predicate.
     */
    public Builder scanSingle(Function2<Integer, CartItem, Boolean> predicate,
        Function2<Integer, CartItem, Unit> action) {
      // Stops at the first match; the predicate is not called on any item after it.
      for (int i = 0; i < items.size(); i++) {
        CartItem cartItem = items.get(i);
        if (predicate.invoke(i, cartItem)) {
          action.invoke(i, cartItem);
          break;
        }
      }
      return this;
    }

    /**
     * Removes the denoted item; if rememberItem is set, keeps it as deleted with a delete event.
     */
    public Builder removeItem(int i, boolean rememberItem, Employee deletingEmployee) {
      // Later items shift down one index, so callers must not reuse indices taken before the
      // removal.
      CartItem itemToRemove = items.remove(i);
      if (rememberItem) {
        rememberDeletedItem(itemToRemove, deletingEmployee);
      }
      return this;
    }

    public Builder rememberDeletedItem(CartItem item, Employee deletingEmployee) {
      deletedItems.add(ItemizationEvents.itemWithEvent(item,
          ItemizationEvents.deleteEvent(deletingEmployee)));
      return this;
    }

    /**
     * Comp removes the given discounts from the item, then adds the comp discount and attaches
     * a comp event.
     */
    public Builder compItem(int itemIndex, Employee compingEmployee, Discount compDiscount,
        List<Discount> removedDiscounts) {
      // The listed discounts are removed before the comp discount is added and the comp event is
      // attached.
      CartItem cartItem = items.get(itemIndex);
      CartItem.Builder builder = cartItem.buildUpon();
      for (Discount discount: removedDiscounts) {
        builder.removeAppliedDiscount(discount.id());
      }
      CartItem compedItem = builder.addAppliedDiscount(compDiscount)
          .addEvent(ItemizationEvents.compEvent(compingEmployee, compDiscount.name))
          .build();
      replaceItem(itemIndex, compedItem);
      return this;
    }

    /**
     * Uncomps the item by removing the comp discount and adding an uncomp event.
     */
    public Builder uncompItem(int itemIndex, Employee uncompingEmployee,
        List<Discount> reappliedDiscounts) {
      CartItem cartItem = items.get(itemIndex);
      // The item must already carry a comp discount; otherwise reading compDiscount.id throws.
      Discount compDiscount = cartItem.getCompDiscount();
      CartItem.Builder builder = cartItem.buildUpon();
      for (Discount discount : reappliedDiscounts) {
        builder.addAppliedDiscount(discount);
      }
      CartItem uncompedItem = builder.removeAppliedDiscount(compDiscount.id)
          .addEvent(ItemizationEvents.uncompEvent(uncompingEmployee))
          .build();
      replaceItem(itemIndex, uncompedItem);
      return this;
    }

    /**
     * Voids the item by setting the isVoided flag and adding a void event.
     */
    public Builder voidItem(int itemIndex, Employee voidingEmployee, String voidReason,
        String controlDeviceToken, String controlDeviceName) {
      CartItem cartItem = items.get(itemIndex);
      CartItem voidedItem = cartItem.buildUpon()
          .isVoided(true)
          .clearAppliedDiscounts()
          .addEvent(ItemizationEvents.voidEvent(voidingEmployee, voidReason, controlDeviceToken,
              controlDeviceName))
          .build();
      replaceItem(itemIndex, voidedItem);
      return this;
    }

    /**
     * Inserts item into index.
     */
    public Builder addItem(int index, CartItem item) {
      // Unlike addItems, this does not reject a null item.
      items.add(index, item);
      return this;
    }

    /**
     * Live read-only view: it reflects later changes to the builder.
     */
    public List<CartItem> itemsView() {
      return Collections.unmodifiableList(items);
    }

    public List<CartItem> deletedItemsView() {
      return Collections.unmodifiableList(deletedItems);
    }

    /**
     * @return a view of the items that are not voided, leaving out the last item if it is
     * not interesting.
     */
    public List<CartItem> notVoidedItemsView() {
      return notVoidedItemsView(true);
    }

    /**
     * Only the last position is checked. Example: [A, B voided, C uninteresting] gives [A]. With
     * false it gives [A, C].
     */
    public List<CartItem> notVoidedItemsView(boolean filterLastInvalidItem) {
      List<CartItem> result = new ArrayList<>();
      for (int i = 0; i < items.size(); ++i) {
        CartItem item = items.get(i);
        boolean isLast = i == items.size() - 1;

        if (filterLastInvalidItem && isLast && !item.isInteresting()) {
          // Leave out an uninteresting last item.
          break;
        }

        if (!item.isVoided()) {
          result.add(item);
        }
      }
      return Collections.unmodifiableList(result);
    }

    public List<CartItem> voidedItemsView() {
      List<CartItem> result = new ArrayList<>();
      for (CartItem item : items) {
        if (item.isVoided()) {
          result.add(item);
        }
      }
      return Collections.unmodifiableList(result);
    }

    public Builder currencyCode(CurrencyCode currencyCode) {
      // Rejects null when it is set, but build() does not require it, so a Cart's currency can
      // still be null.
      this.currencyCode = Preconditions.nonNull(currencyCode, "currencyCode");
      return this;
    }

    public CurrencyCode getCurrencyCode() {
      return currencyCode;
    }

    public boolean isEmpty() {
      return items.isEmpty();
    }

    public Cart build() {
      return new Cart(this);
    }
  }
}
