/*
 * Connects an item to a modifier list by ObjectId and carries per-item settings: an on switch,
 * lower and upper selection counts, an ordinal, and three later fields for hiding, per-option
 * overrides and a switch for those overrides. The seven-argument constructor fills the three later
 * fields with null; the full constructor turns a null override list into an empty one, so that
 * field is never null afterwards, which equals and hashCode rely on. The Builder starts with an
 * empty override list, and newBuilder copies every field and the unknown bytes back into one.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Says that a modifier list is offered on an item, and how many of its modifiers may be chosen.
 */
public final class ItemItemModifierListMembership extends Message<ItemItemModifierListMembership, ItemItemModifierListMembership.Builder> {
  public static final ProtoAdapter<ItemItemModifierListMembership> ADAPTER = ProtoAdapter.newMessageAdapter(ItemItemModifierListMembership.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructor leaves an unset field null instead of filling in these defaults; readers apply
   * them themselves.
   */
  public static final Boolean DEFAULT_ENABLED = true;

  /**
   * The selection-count defaults are -1, not 0, so an unset count read through these constants
   * differs from an explicit zero.
   */
  public static final Integer DEFAULT_MIN_SELECTED_MODIFIERS = -1;

  public static final Integer DEFAULT_MAX_SELECTED_MODIFIERS = -1;

  public static final Boolean DEFAULT_HIDDEN_FROM_CUSTOMER = false;

  public static final Boolean DEFAULT_ADVANCED_MODIFIER_ENABLED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId item;

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId modifier_list;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enabled;

  /**
   * Nothing in this class checks that the minimum is at most the maximum; both counts are stored
   * exactly as given.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer min_selected_modifiers;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer max_selected_modifiers;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /** Whether the list is left off what the customer is shown (receipts, the buyer display). */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hidden_from_customer;

  /** This item's overrides of single options of the list, keyed by the option's id. */
  @WireField(
      tag = 9,
      adapter = "com.squareup.api.items.ItemItemModifierOptionOverrideMapFieldEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemItemModifierOptionOverrideMapFieldEntry> option_override;

  /** Whether the item's overrides above (min, max, hidden, options) are in force. */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean advanced_modifier_enabled;

  /**
   * Short form: leaves hidden_from_customer and advanced_modifier_enabled null, the override list
   * empty and the unknown fields empty.
   */
  public ItemItemModifierListMembership(String id, com.squareup.api.sync.ObjectId item, com.squareup.api.sync.ObjectId modifier_list, Boolean enabled, Integer min_selected_modifiers, Integer max_selected_modifiers, Integer ordinal) {
    this(id, item, modifier_list, enabled, min_selected_modifiers, max_selected_modifiers, ordinal, null, null, null, ByteString.EMPTY);
  }

  public ItemItemModifierListMembership(String id, com.squareup.api.sync.ObjectId item, com.squareup.api.sync.ObjectId modifier_list, Boolean enabled, Integer min_selected_modifiers, Integer max_selected_modifiers, Integer ordinal, Boolean hidden_from_customer, List<ItemItemModifierOptionOverrideMapFieldEntry> option_override, Boolean advanced_modifier_enabled, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.item = item;
    this.modifier_list = modifier_list;
    this.enabled = enabled;
    this.min_selected_modifiers = min_selected_modifiers;
    this.max_selected_modifiers = max_selected_modifiers;
    this.ordinal = ordinal;
    this.hidden_from_customer = hidden_from_customer;
    // A null list becomes an empty one before the immutable copy, so option_override is never
    // null; equals and hashCode below use it without a null check for that reason.
    this.option_override = Internal.immutableCopyOf("option_override",
        option_override == null ? Internal.<ItemItemModifierOptionOverrideMapFieldEntry>newMutableList() : option_override);
    this.advanced_modifier_enabled = advanced_modifier_enabled;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.item = item;
    builder.modifier_list = modifier_list;
    builder.enabled = enabled;
    builder.min_selected_modifiers = min_selected_modifiers;
    builder.max_selected_modifiers = max_selected_modifiers;
    builder.ordinal = ordinal;
    builder.hidden_from_customer = hidden_from_customer;
    // A mutable copy, so edits made through the builder do not reach this message's list.
    builder.option_override = Internal.copyOf(option_override);
    builder.advanced_modifier_enabled = advanced_modifier_enabled;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * option_override is compared with its own equals, which works only because the constructor
   * never leaves it null; list equality depends on order, so the same overrides in another order
   * make two memberships unequal.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemItemModifierListMembership)) return false;
    ItemItemModifierListMembership o = (ItemItemModifierListMembership) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(item, o.item)
        && Internal.equals(modifier_list, o.modifier_list)
        && Internal.equals(enabled, o.enabled)
        && Internal.equals(min_selected_modifiers, o.min_selected_modifiers)
        && Internal.equals(max_selected_modifiers, o.max_selected_modifiers)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(hidden_from_customer, o.hidden_from_customer)
        && option_override.equals(o.option_override)
        && Internal.equals(advanced_modifier_enabled, o.advanced_modifier_enabled);
  }

  /**
   * option_override adds its list hash with no null branch, and an empty list hashes to 1. Example
   * with unknown hash u, the eight fields before it null and an empty list: (u*37^9+1)*37 after
   * the last field adds 0.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (modifier_list != null ? modifier_list.hashCode() : 0);
      result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
      result = result * 37 + (min_selected_modifiers != null ? min_selected_modifiers.hashCode() : 0);
      result = result * 37 + (max_selected_modifiers != null ? max_selected_modifiers.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (hidden_from_customer != null ? hidden_from_customer.hashCode() : 0);
      result = result * 37 + option_override.hashCode();
      result = result * 37 + (advanced_modifier_enabled != null ? advanced_modifier_enabled.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ItemItemModifierListMembership, Builder> {
    public String id;

    public com.squareup.api.sync.ObjectId item;

    public com.squareup.api.sync.ObjectId modifier_list;

    public Boolean enabled;

    public Integer min_selected_modifiers;

    public Integer max_selected_modifiers;

    public Integer ordinal;

    public Boolean hidden_from_customer;

    public List<ItemItemModifierOptionOverrideMapFieldEntry> option_override;

    public Boolean advanced_modifier_enabled;

    /**
     * Created here so overrides can be appended before option_override() is called, and so build()
     * on a fresh builder never passes null.
     */
    public Builder() {
      option_override = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder item(com.squareup.api.sync.ObjectId item) {
      this.item = item;
      return this;
    }

    public Builder modifier_list(com.squareup.api.sync.ObjectId modifier_list) {
      this.modifier_list = modifier_list;
      return this;
    }

    public Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder min_selected_modifiers(Integer min_selected_modifiers) {
      this.min_selected_modifiers = min_selected_modifiers;
      return this;
    }

    public Builder max_selected_modifiers(Integer max_selected_modifiers) {
      this.max_selected_modifiers = max_selected_modifiers;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder hidden_from_customer(Boolean hidden_from_customer) {
      this.hidden_from_customer = hidden_from_customer;
      return this;
    }

    /**
     * Rejects a list with a null element, then stores the caller's list itself; the immutable copy
     * is made only at build(), so caller edits in between are included.
     */
    public Builder option_override(List<ItemItemModifierOptionOverrideMapFieldEntry> option_override) {
      Internal.checkElementsNotNull(option_override);
      this.option_override = option_override;
      return this;
    }

    public Builder advanced_modifier_enabled(Boolean advanced_modifier_enabled) {
      this.advanced_modifier_enabled = advanced_modifier_enabled;
      return this;
    }

    /**
     * Passes all ten fields plus the unknown bytes gathered so far to the full constructor.
     */
    @Override public ItemItemModifierListMembership build() {
      return new ItemItemModifierListMembership(id, item, modifier_list, enabled, min_selected_modifiers, max_selected_modifiers, ordinal, hidden_from_customer, option_override, advanced_modifier_enabled, super.buildUnknownFields());
    }
  }
}
