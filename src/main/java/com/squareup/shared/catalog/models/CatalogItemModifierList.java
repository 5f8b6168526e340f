package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemModifierList;
import com.squareup.api.sync.ObjectWrapper;

/** A set of modifiers that items offer, chosen one at a time or several together. */
public final class CatalogItemModifierList extends CatalogObject<ItemModifierList> {

  CatalogItemModifierList(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return name(object().name);
  }

  /** The name a list with the raw {@code name} field shows; as getName() reads it. */
  public static String name(String name) {
    return name;
  }

  public int getOrdinal() {
    return object().ordinal == null ? 0 : object().ordinal;
  }

  public ItemModifierList.SelectionType getSelectionType() {
    return object().selection_type == null
        ? ItemModifierList.DEFAULT_SELECTION_TYPE : object().selection_type;
  }

  public boolean isMultipleSelection() {
    return isMultipleSelection(object().selection_type);
  }

  /** Whether a list with the raw {@code selectionType} field (null: the default) takes several. */
  public static boolean isMultipleSelection(ItemModifierList.SelectionType selectionType) {
    ItemModifierList.SelectionType type =
        selectionType == null ? ItemModifierList.DEFAULT_SELECTION_TYPE : selectionType;
    return type == ItemModifierList.SelectionType.MULTIPLE;
  }

  public boolean isConversational() {
    return Boolean.TRUE.equals(object().is_conversational);
  }

  /**
   * This list with {@code name} and {@code ordinal}: itself when both are unchanged, else a copy
   * that keeps its other fields and its sync wrapper.
   */
  public CatalogItemModifierList updateOrSame(String name, int ordinal) {
    if (java.util.Objects.equals(name, getName()) && ordinal == getOrdinal()) {
      return this;
    }
    ItemModifierList updated = object().newBuilder().name(name).ordinal(ordinal).build();
    return new CatalogItemModifierList(
        backingObject.newBuilder().item_modifier_list(updated).build());
  }
}
