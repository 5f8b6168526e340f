/*
 * Holds what an item sets for one modifier list as an immutable value. The factory fills each
 * absent membership field with that type's default, and equals, hashCode and toString all use the
 * same four fields.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemItemModifierListMembership;
import com.squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry;
import java.util.Collections;
import java.util.List;

/**
 * What an item changes of a modifier list it offers: how many modifiers may be chosen (-1 for no
 * bound), whether the list is hidden from the customer, and its overrides of single options.
 */
public final class ItemModifierOverride {
  public final int minSelectedModifiers;
  public final int maxSelectedModifiers;
  public final boolean hiddenFromCustomer;
  public final List<ItemItemModifierOptionOverrideMapFieldEntry> optionOverride;

  public ItemModifierOverride(int minSelectedModifiers, int maxSelectedModifiers,
      boolean hiddenFromCustomer, List<ItemItemModifierOptionOverrideMapFieldEntry> optionOverride) {
    this.minSelectedModifiers = minSelectedModifiers;
    this.maxSelectedModifiers = maxSelectedModifiers;
    this.hiddenFromCustomer = hiddenFromCustomer;
    // A null list becomes an empty one, so equals and hashCode can call optionOverride without a
    // null check. A given list is wrapped read-only rather than copied, so later changes made
    // through the caller's reference still show here.
    this.optionOverride = optionOverride == null
        ? Collections.<ItemItemModifierOptionOverrideMapFieldEntry>emptyList()
        : Collections.unmodifiableList(optionOverride);
  }

  /** The override a membership holds; unset values take the membership's defaults. */
  public static ItemModifierOverride of(ItemItemModifierListMembership membership) {
    // Each field is checked for null on its own, so a membership that sets only
    // max_selected_modifiers still gets the default minimum and hidden flag. A null
    // option_override is left for the constructor to turn into an empty list.
    return new ItemModifierOverride(
        membership.min_selected_modifiers == null
            ? ItemItemModifierListMembership.DEFAULT_MIN_SELECTED_MODIFIERS
            : membership.min_selected_modifiers,
        membership.max_selected_modifiers == null
            ? ItemItemModifierListMembership.DEFAULT_MAX_SELECTED_MODIFIERS
            : membership.max_selected_modifiers,
        membership.hidden_from_customer == null
            ? ItemItemModifierListMembership.DEFAULT_HIDDEN_FROM_CUSTOMER
            : membership.hidden_from_customer,
        membership.option_override);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemModifierOverride)) return false;
    ItemModifierOverride that = (ItemModifierOverride) o;
    // List equality compares element by element in order, so the same option overrides in a
    // different order make two values unequal.
    return minSelectedModifiers == that.minSelectedModifiers
        && maxSelectedModifiers == that.maxSelectedModifiers
        && hiddenFromCustomer == that.hiddenFromCustomer
        && optionOverride.equals(that.optionOverride);
  }

  @Override public int hashCode() {
    // The usual multiply-by-31 mix over the same fields equals compares, with the boolean counted
    // as 1 or 0, so equal values always hash alike.
    int result = minSelectedModifiers;
    result = 31 * result + maxSelectedModifiers;
    result = 31 * result + (hiddenFromCustomer ? 1 : 0);
    result = 31 * result + optionOverride.hashCode();
    return result;
  }

  @Override public String toString() {
    return "ItemModifierOverride{min=" + minSelectedModifiers + ", max=" + maxSelectedModifiers
        + ", hiddenFromCustomer=" + hiddenFromCustomer + ", optionOverride=" + optionOverride + '}';
  }
}
