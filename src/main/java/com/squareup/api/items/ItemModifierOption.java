/*
 * Holds one modifier option as an immutable Wire message. It carries the option's id, name, price,
 * sort ordinal, an ObjectId for its modifier list, two flags and a catalog reference, plus any
 * unrecognized wire fields as raw bytes. ADAPTER encodes and decodes it from the @WireField
 * annotations, with price, modifier_list and catalog_object_reference each written through their
 * own message adapters. Instances change by copying into a Builder via newBuilder() and calling
 * build(). The Builder also accepts a price in a second money type and converts it.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * One modifier of a modifier list.
 */
public final class ItemModifierOption extends Message<ItemModifierOption, ItemModifierOption.Builder> {
  /**
   * Reflective adapter, so the eight tags below, 1 to 8, define the wire layout and must stay
   * stable.
   */
  public static final ProtoAdapter<ItemModifierOption> ADAPTER = ProtoAdapter.newMessageAdapter(ItemModifierOption.class);

  private static final long serialVersionUID = 0L;

  /**
   * A reference default only, since a null on_by_default stays null in the message.
   */
  public static final Boolean DEFAULT_ON_BY_DEFAULT = false;

  /**
   * Also only a reference value, because hidden_online is never filled in from it.
   */
  public static final Boolean DEFAULT_HIDDEN_ONLINE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money price;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * Refers to the modifier list by an ObjectId rather than holding an ItemModifierList.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId modifier_list;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean on_by_default;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hidden_online;

  /**
   * Tag 8 is the one field the seven-field constructors leave out, and they set it to null.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  public ItemModifierOption(String id, String name, com.squareup.protos.common.Money price, Integer ordinal, com.squareup.api.sync.ObjectId modifier_list, Boolean on_by_default, Boolean hidden_online) {
    // Seven-field form that sets no catalog reference and no unknown fields.
    this(id, name, price, ordinal, modifier_list, on_by_default, hidden_online, null, ByteString.EMPTY);
  }

  public ItemModifierOption(String id, String name, com.squareup.protos.common.Money price, Integer ordinal, com.squareup.api.sync.ObjectId modifier_list, Boolean on_by_default, Boolean hidden_online, MerchantCatalogObjectReference catalog_object_reference) {
    // Adds the catalog reference but still starts with no unknown fields.
    this(id, name, price, ordinal, modifier_list, on_by_default, hidden_online, catalog_object_reference, ByteString.EMPTY);
  }

  public ItemModifierOption(String id, String name, com.squareup.protos.common.Money price, Integer ordinal, com.squareup.api.sync.ObjectId modifier_list, Boolean on_by_default, Boolean hidden_online, ByteString unknownFields) {
    // Keeps the unknown fields but leaves catalog_object_reference null. All three shorter
    // constructors funnel into the full one below.
    this(id, name, price, ordinal, modifier_list, on_by_default, hidden_online, null, unknownFields);
  }

  public ItemModifierOption(String id, String name, com.squareup.protos.common.Money price, Integer ordinal, com.squareup.api.sync.ObjectId modifier_list, Boolean on_by_default, Boolean hidden_online, MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    // Stores each argument as given, nulls included, and validates nothing.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.price = price;
    this.ordinal = ordinal;
    this.modifier_list = modifier_list;
    this.on_by_default = on_by_default;
    this.hidden_online = hidden_online;
    this.catalog_object_reference = catalog_object_reference;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.price = price;
    builder.ordinal = ordinal;
    builder.modifier_list = modifier_list;
    builder.on_by_default = on_by_default;
    builder.hidden_online = hidden_online;
    builder.catalog_object_reference = catalog_object_reference;
    // Unknown fields are carried into the builder so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemModifierOption)) return false;
    ItemModifierOption o = (ItemModifierOption) other;
    // Compares the unknown fields and all eight fields, each null-safely. Price, modifier_list and
    // catalog_object_reference use their own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(price, o.price)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(modifier_list, o.modifier_list)
        && Internal.equals(on_by_default, o.on_by_default)
        && Internal.equals(hidden_online, o.hidden_online)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Zero in the inherited cache means not computed yet, so a hash that really is zero is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the fields in the same order as equals: multiply by 37, then add the field's hash,
      // or 0 for null.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (modifier_list != null ? modifier_list.hashCode() : 0);
      result = result * 37 + (on_by_default != null ? on_by_default.hashCode() : 0);
      result = result * 37 + (hidden_online != null ? hidden_online.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ItemModifierOption, Builder> {
    public String id;

    public String name;

    public com.squareup.protos.common.Money price;

    public Integer ordinal;

    public com.squareup.api.sync.ObjectId modifier_list;

    public Boolean on_by_default;

    public Boolean hidden_online;

    public MerchantCatalogObjectReference catalog_object_reference;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder price(com.squareup.protos.common.Money price) {
      this.price = price;
      return this;
    }

    /** The catalog money form of price: the same cents and currency. */
    public Builder price(com.squareup.protos.common.dinero.Money price) {
      // A null argument clears price. Otherwise toCommonMoney() converts the value, so the builder
      // only ever holds the common Money type.
      this.price = price != null ? price.toCommonMoney() : null;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder modifier_list(com.squareup.api.sync.ObjectId modifier_list) {
      this.modifier_list = modifier_list;
      return this;
    }

    public Builder on_by_default(Boolean on_by_default) {
      this.on_by_default = on_by_default;
      return this;
    }

    public Builder hidden_online(Boolean hidden_online) {
      this.hidden_online = hidden_online;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    @Override public ItemModifierOption build() {
      // All eight builder fields pass through unchanged, unset ones as null, together with the
      // unknown fields collected on the builder.
      return new ItemModifierOption(id, name, price, ordinal, modifier_list, on_by_default, hidden_online, catalog_object_reference, super.buildUnknownFields());
    }
  }
}
