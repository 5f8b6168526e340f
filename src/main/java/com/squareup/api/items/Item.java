/*
 * Describes one sellable catalog entry: text fields, a kind from the nested Type enum, links to
 * other catalog objects by ObjectId or reference, several availability flags and a list of option
 * links. Instances are immutable; the Builder collects values, build() hands them with any carried
 * unknown fields to the full constructor, and newBuilder() reverses that with a mutable copy of
 * the list. ADAPTER reads the field annotations to encode and decode, while Type brings its own
 * enum adapter for the number stored at tag 6.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * A thing the merchant sells: its name, look and kind. Variations carry the prices.
 */
public final class Item extends Message<Item, Item.Builder> {
  public static final ProtoAdapter<Item> ADAPTER = ProtoAdapter.newMessageAdapter(Item.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and the builder never apply these defaults: an unset field stays null, and a
   * reader that wants the default value must fall back to these constants itself.
   */
  public static final Item.Type DEFAULT_TYPE = Item.Type.REGULAR;

  public static final Boolean DEFAULT_SKIPS_MODIFIER_SCREEN = false;

  public static final Boolean DEFAULT_ECOM_AVAILABLE = false;

  public static final Boolean DEFAULT_AVAILABLE_ONLINE = false;

  public static final Boolean DEFAULT_AVAILABLE_FOR_PICKUP = false;

  public static final Boolean DEFAULT_AVAILABLE_ELECTRONICALLY = false;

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
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String abbreviation;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  /**
   * Stored on the wire as the enum's number; a number that fromValue does not know maps to no Type
   * constant.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.Item$Type#ADAPTER"
  )
  public final Item.Type type;

  /**
   * Refers to the category by ObjectId only; the referenced object itself is not held in this
   * message.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId menu_category;

  @WireField(
      tag = 8,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId image;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skips_modifier_screen;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ecom_available;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sort_name;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_online;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_for_pickup;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_electronically;

  /**
   * Kept as the list produced by Internal.immutableCopyOf in the constructor, while the Builder
   * works on its own mutable list.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.api.items.ItemOptionForItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemOptionForItem> item_options;

  @WireField(
      tag = 16,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference merchant_catalog_object_reference;

  /**
   * Same type as merchant_catalog_object_reference but a separate tag, so the two are encoded,
   * compared and hashed independently.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Convenience form that starts with no unknown fields.
   */
  public Item(String id, String name, String description, String abbreviation, String color, Item.Type type, com.squareup.api.sync.ObjectId menu_category, com.squareup.api.sync.ObjectId image, Boolean skips_modifier_screen, Boolean ecom_available, String sort_name, Boolean available_online, Boolean available_for_pickup, Boolean available_electronically, List<ItemOptionForItem> item_options, MerchantCatalogObjectReference merchant_catalog_object_reference, MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, description, abbreviation, color, type, menu_category, image, skips_modifier_screen, ecom_available, sort_name, available_online, available_for_pickup, available_electronically, item_options, merchant_catalog_object_reference, catalog_object_reference, ByteString.EMPTY);
  }

  /**
   * The order of the assignments below does not matter; only the list is transformed, and every
   * other reference is stored as given.
   */
  public Item(String id, String name, String description, String abbreviation, String color, Item.Type type, com.squareup.api.sync.ObjectId menu_category, com.squareup.api.sync.ObjectId image, Boolean skips_modifier_screen, Boolean ecom_available, String sort_name, Boolean available_online, Boolean available_for_pickup, Boolean available_electronically, List<ItemOptionForItem> item_options, MerchantCatalogObjectReference merchant_catalog_object_reference, MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.catalog_object_reference = catalog_object_reference;
    this.id = id;
    this.name = name;
    this.description = description;
    this.abbreviation = abbreviation;
    this.color = color;
    this.type = type;
    this.menu_category = menu_category;
    this.image = image;
    this.skips_modifier_screen = skips_modifier_screen;
    this.ecom_available = ecom_available;
    this.sort_name = sort_name;
    this.available_online = available_online;
    this.available_for_pickup = available_for_pickup;
    this.available_electronically = available_electronically;
    this.item_options = Internal.immutableCopyOf("item_options", item_options);
    this.merchant_catalog_object_reference = merchant_catalog_object_reference;
  }

  /**
   * Copies every field back into a fresh Builder; the list goes through Internal.copyOf so edits
   * on the builder's list leave this message unchanged, and the unknown fields are added so a
   * rebuild keeps them.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.catalog_object_reference = catalog_object_reference;
    builder.id = id;
    builder.name = name;
    builder.description = description;
    builder.abbreviation = abbreviation;
    builder.color = color;
    builder.type = type;
    builder.menu_category = menu_category;
    builder.image = image;
    builder.skips_modifier_screen = skips_modifier_screen;
    builder.ecom_available = ecom_available;
    builder.sort_name = sort_name;
    builder.available_online = available_online;
    builder.available_for_pickup = available_for_pickup;
    builder.available_electronically = available_electronically;
    builder.item_options = Internal.copyOf(item_options);
    builder.merchant_catalog_object_reference = merchant_catalog_object_reference;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when all seventeen fields and the unknown wire bytes match; Internal.equals lets
   * two nulls count as equal. The identity check first skips all field comparisons for the same
   * object.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Item)) return false;
    Item o = (Item) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(catalog_object_reference, o.catalog_object_reference)
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(description, o.description)
        && Internal.equals(abbreviation, o.abbreviation)
        && Internal.equals(color, o.color)
        && Internal.equals(type, o.type)
        && Internal.equals(menu_category, o.menu_category)
        && Internal.equals(image, o.image)
        && Internal.equals(skips_modifier_screen, o.skips_modifier_screen)
        && Internal.equals(ecom_available, o.ecom_available)
        && Internal.equals(sort_name, o.sort_name)
        && Internal.equals(available_online, o.available_online)
        && Internal.equals(available_for_pickup, o.available_for_pickup)
        && Internal.equals(available_electronically, o.available_electronically)
        && Internal.equals(item_options, o.item_options)
        && Internal.equals(merchant_catalog_object_reference, o.merchant_catalog_object_reference);
  }

  /**
   * Cached in the inherited hashCode field with 0 as the not-yet-computed mark; each field is
   * folded in with factor 37 and a null adds 0, so the order of the lines fixes the value. Example
   * with unknown hash u, catalog_object_reference null and id hash h: u, then u*37, then
   * u*37*37+h, and so on.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (menu_category != null ? menu_category.hashCode() : 0);
      result = result * 37 + (image != null ? image.hashCode() : 0);
      result = result * 37 + (skips_modifier_screen != null ? skips_modifier_screen.hashCode() : 0);
      result = result * 37 + (ecom_available != null ? ecom_available.hashCode() : 0);
      result = result * 37 + (sort_name != null ? sort_name.hashCode() : 0);
      result = result * 37 + (available_online != null ? available_online.hashCode() : 0);
      result = result * 37 + (available_for_pickup != null ? available_for_pickup.hashCode() : 0);
      result = result * 37 + (available_electronically != null ? available_electronically.hashCode() : 0);
      result = result * 37 + (item_options != null ? item_options.hashCode() : 0);
      result = result * 37 + (merchant_catalog_object_reference != null ? merchant_catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable holder whose public fields may be set directly or through the chaining setters before
   * build().
   */
  public static final class Builder extends Message.Builder<Item, Builder> {
    public MerchantCatalogObjectReference catalog_object_reference;

    public String id;

    public String name;

    public String description;

    public String abbreviation;

    public String color;

    public Item.Type type;

    public com.squareup.api.sync.ObjectId menu_category;

    public com.squareup.api.sync.ObjectId image;

    public Boolean skips_modifier_screen;

    public Boolean ecom_available;

    public String sort_name;

    public Boolean available_online;

    public Boolean available_for_pickup;

    public Boolean available_electronically;

    /**
     * Starts as an empty mutable list so options can be appended without calling item_options()
     * first.
     */
    public List<ItemOptionForItem> item_options = Internal.newMutableList();

    public MerchantCatalogObjectReference merchant_catalog_object_reference;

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

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder abbreviation(String abbreviation) {
      this.abbreviation = abbreviation;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder type(Item.Type type) {
      this.type = type;
      return this;
    }

    public Builder menu_category(com.squareup.api.sync.ObjectId menu_category) {
      this.menu_category = menu_category;
      return this;
    }

    public Builder image(com.squareup.api.sync.ObjectId image) {
      this.image = image;
      return this;
    }

    public Builder skips_modifier_screen(Boolean skips_modifier_screen) {
      this.skips_modifier_screen = skips_modifier_screen;
      return this;
    }

    public Builder ecom_available(Boolean ecom_available) {
      this.ecom_available = ecom_available;
      return this;
    }

    public Builder sort_name(String sort_name) {
      this.sort_name = sort_name;
      return this;
    }

    public Builder available_online(Boolean available_online) {
      this.available_online = available_online;
      return this;
    }

    public Builder available_for_pickup(Boolean available_for_pickup) {
      this.available_for_pickup = available_for_pickup;
      return this;
    }

    public Builder available_electronically(Boolean available_electronically) {
      this.available_electronically = available_electronically;
      return this;
    }

    /**
     * Rejects a list holding a null element, then keeps the caller's list itself, so later edits
     * by the caller still reach the next build().
     */
    public Builder item_options(List<ItemOptionForItem> item_options) {
      Internal.checkElementsNotNull(item_options);
      this.item_options = item_options;
      return this;
    }

    public Builder merchant_catalog_object_reference(MerchantCatalogObjectReference merchant_catalog_object_reference) {
      this.merchant_catalog_object_reference = merchant_catalog_object_reference;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    /**
     * Passes the builder's list and the unknown fields gathered so far to the full constructor,
     * which makes the immutable list.
     */
    @Override public Item build() {
      return new Item(id, name, description, abbreviation, color, type, menu_category, image, skips_modifier_screen, ecom_available, sort_name, available_online, available_for_pickup, available_electronically, item_options, merchant_catalog_object_reference, catalog_object_reference, super.buildUnknownFields());
    }
  }

  /** The kind of item. */
  public enum Type implements WireEnum {
    /**
     * Each constant carries the number written on the wire; fromValue and getValue use these
     * numbers, not the Java ordinal, so reordering the constants leaves the encoding alone but
     * renumbering them changes it.
     */
    REGULAR(0),

    GIFT_CARD(1),

    APPOINTMENTS_SERVICE(2),

    CLASS_TICKET(3),

    RESTAURANT_ITEM(4),

    RETAIL_ITEM(5);

    /**
     * Converts between wire numbers and constants through ProtoAdapter_Type below.
     */
    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Type fromValue(int value) {
      // Example: 3 gives CLASS_TICKET, while 6 or -1 give null, so callers must handle a kind they
      // do not know.
      switch (value) {
        case 0: return REGULAR;
        case 1: return GIFT_CARD;
        case 2: return APPOINTMENTS_SERVICE;
        case 3: return CLASS_TICKET;
        case 4: return RESTAURANT_ITEM;
        case 5: return RETAIL_ITEM;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    /**
     * Lets the generic enum adapter decode numbers by delegating to Type.fromValue.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class, Syntax.PROTO_2, null);
      }

      @Override protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }
}
