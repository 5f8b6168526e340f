package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemItemModifierListMembership;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.utils.UUID;

/**
 * Says that a modifier list is offered on an item, whether it is on, and how many of its
 * modifiers may be chosen (-1 for no bound).
 */
public final class CatalogItemItemModifierListMembership
    extends CatalogObject<ItemItemModifierListMembership> {

  CatalogItemItemModifierListMembership(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getItemId() {
    return object().item == null ? null : object().item.id;
  }

  public String getModifierListId() {
    return object().modifier_list == null ? null : object().modifier_list.id;
  }

  public boolean isEnabled() {
    return object().enabled == null ? ItemItemModifierListMembership.DEFAULT_ENABLED : object().enabled;
  }

  public int getMinSelectedModifiers() {
    return object().min_selected_modifiers == null
        ? ItemItemModifierListMembership.DEFAULT_MIN_SELECTED_MODIFIERS
        : object().min_selected_modifiers;
  }

  public int getMaxSelectedModifiers() {
    return object().max_selected_modifiers == null
        ? ItemItemModifierListMembership.DEFAULT_MAX_SELECTED_MODIFIERS
        : object().max_selected_modifiers;
  }

  /** Whether the item's overrides of the list (see {@link #getItemModifierOverride}) apply. */
  public boolean isAdvancedModifierEnabled() {
    return object().advanced_modifier_enabled == null
        ? ItemItemModifierListMembership.DEFAULT_ADVANCED_MODIFIER_ENABLED
        : object().advanced_modifier_enabled;
  }

  /** The item's overrides of the list: its min and max, whether it is hidden, its option overrides. */
  public ItemModifierOverride getItemModifierOverride() {
    return ItemModifierOverride.of(object());
  }

  /** Builds a membership; a new one gets a new id. */
  public static final class Builder {
    private final ItemItemModifierListMembership.Builder membership;

    public Builder(String itemId, String modifierListId) {
      membership = new ItemItemModifierListMembership.Builder()
          .id(UUID.generateId())
          .item(CatalogObjectType.ITEM.wrapId(itemId))
          .modifier_list(CatalogObjectType.ITEM_MODIFIER_LIST.wrapId(modifierListId));
    }

    public Builder(CatalogItemItemModifierListMembership membership) {
      this.membership = membership.object().newBuilder();
    }

    public Builder setEnabled(boolean enabled) {
      membership.enabled = enabled;
      return this;
    }

    public Builder setMinSelectedModifiers(int min) {
      membership.min_selected_modifiers = min;
      return this;
    }

    public Builder setMaxSelectedModifiers(int max) {
      membership.max_selected_modifiers = max;
      return this;
    }

    public CatalogItemItemModifierListMembership build() {
      ItemItemModifierListMembership built = membership.build();
      return new CatalogItemItemModifierListMembership(
          wrap(CatalogObjectType.ITEM_MODIFIER_LIST_MEMBERSHIP, built.id, built));
    }
  }
}
