/*
 * Reads a modifier option's name, price, ordinal, parent list id and default-on flag from its
 * ItemModifierOption message. An unset ordinal reads as 0 and an unset default flag reads as off.
 * copy() puts a new message under the same id instead of editing this one.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.protos.common.Money;

/** One modifier of a modifier list, with its price. */
public final class CatalogItemModifierOption extends CatalogObject<ItemModifierOption> {

  CatalogItemModifierOption(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }

  public Money getPrice() {
    return object().price;
  }

  public int getOrdinal() {
    return object().ordinal == null ? 0 : object().ordinal;
  }

  public String getModifierListId() {
    // Null when the option holds no reference to a modifier list.
    return object().modifier_list == null ? null : object().modifier_list.id;
  }

  public boolean isOnByDefault() {
    return Boolean.TRUE.equals(object().on_by_default);
  }

  /** This option, under the same id, holding {@code option}. */
  public CatalogItemModifierOption copy(ItemModifierOption option) {
    // Passes this option's id, not any id found inside option, to the type's newObjectFromMessage.
    return (CatalogItemModifierOption) CatalogObjectType.ITEM_MODIFIER_OPTION.newObjectFromMessage(
        getId(), option);
  }
}
