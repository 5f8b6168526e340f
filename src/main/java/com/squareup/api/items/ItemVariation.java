/*
 * Holds a protocol-buffer message for one item variation, with 26 final fields that a Wire adapter
 * encodes and decodes by reading each field's @WireField tag and adapter. Instances come from the
 * constructors or from the nested Builder, whose public fields build() passes into the
 * all-argument constructor together with any unknown-field bytes. newBuilder() runs the reverse
 * path, copying every field and the unknown fields into a fresh Builder so a message can be edited
 * and rebuilt. equals and hashCode cover the same 26 fields plus the unknown fields, and hashCode
 * caches its result in the inherited field.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * One sellable version of an item, with its price.
 */
public final class ItemVariation extends Message<ItemVariation, ItemVariation.Builder> {
  public static final ProtoAdapter<ItemVariation> ADAPTER = ProtoAdapter.newMessageAdapter(ItemVariation.class);

  /**
   * Fixed serialization version, so the stream form stays the same while the class changes.
   */
  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors: an unset field stays null, so code reading
   * ordinal, pricing_type, track_inventory, sellable, stockable or sold_out must fall back to the
   * matching constant itself, for example treating a null sellable as DEFAULT_SELLABLE, which is
   * true.
   */
  public static final Integer DEFAULT_ORDINAL = 0;

  public static final PricingType DEFAULT_PRICING_TYPE = PricingType.FIXED_PRICING;

  public static final Boolean DEFAULT_TRACK_INVENTORY = false;

  public static final Boolean DEFAULT_SELLABLE = true;

  public static final Boolean DEFAULT_STOCKABLE = true;

  public static final Boolean DEFAULT_SOLD_OUT = false;

  /**
   * Each adapter string names a static adapter field as Class#FIELD, resolved by name, so renaming
   * that field or class breaks this message's adapter.
   */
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
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId item;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 5,
      adapter = "com.squareup.api.items.PricingType#ADAPTER"
  )
  public final PricingType pricing_type;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money price;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sku;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gtin;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean track_inventory;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String measurement_unit_token;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long service_duration;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transition_time;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price_description;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money no_show_fee_money;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean available_on_online_booking_site;

  /**
   * REPEATED fields are kept as lists instead of nullable values; the constructor stores them as
   * immutable copies, and newBuilder hands the Builder mutable copies.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> employee_tokens;

  @WireField(
      tag = 17,
      adapter = "com.squareup.api.items.ItemOptionValueForItemVariation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItemOptionValueForItemVariation> item_option_values;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sellable;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stockable;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sold_out;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sold_out_valid_until;

  @WireField(
      tag = 22,
      adapter = "com.squareup.api.items.Intermission#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Intermission> intermissions;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> resource_tokens;

  /**
   * Tags 24 and 26 share the type MerchantCatalogObjectReference but are separate fields; equals,
   * hashCode, newBuilder and build carry each one independently, and neither fills in the other.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference merchant_catalog_object_reference;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String stock_by_variation_id;

  @WireField(
      tag = 26,
      adapter = "com.squareup.api.items.MerchantCatalogObjectReference#ADAPTER"
  )
  public final MerchantCatalogObjectReference catalog_object_reference;

  /**
   * Shorter overload for callers that do not set catalog_object_reference: it passes null for tag
   * 26 and ByteString.EMPTY for the unknown fields, then delegates to the all-argument
   * constructor.
   */
  public ItemVariation(String id, String name, com.squareup.api.sync.ObjectId item, Integer ordinal, PricingType pricing_type, com.squareup.protos.common.Money price, String sku, String gtin, Boolean track_inventory, String measurement_unit_token, Long service_duration, Long transition_time, String price_description, com.squareup.protos.common.Money no_show_fee_money, Boolean available_on_online_booking_site, List<String> employee_tokens, List<ItemOptionValueForItemVariation> item_option_values, Boolean sellable, Boolean stockable, Boolean sold_out, String sold_out_valid_until, List<Intermission> intermissions, List<String> resource_tokens, MerchantCatalogObjectReference merchant_catalog_object_reference, String stock_by_variation_id) {
    this(id, name, item, ordinal, pricing_type, price, sku, gtin, track_inventory, measurement_unit_token, service_duration, transition_time, price_description, no_show_fee_money, available_on_online_booking_site, employee_tokens, item_option_values, sellable, stockable, sold_out, sold_out_valid_until, intermissions, resource_tokens, merchant_catalog_object_reference, stock_by_variation_id, null, ByteString.EMPTY);
  }

  /**
   * Same as the overload above but sets catalog_object_reference, still with no unknown fields.
   */
  public ItemVariation(String id, String name, com.squareup.api.sync.ObjectId item, Integer ordinal, PricingType pricing_type, com.squareup.protos.common.Money price, String sku, String gtin, Boolean track_inventory, String measurement_unit_token, Long service_duration, Long transition_time, String price_description, com.squareup.protos.common.Money no_show_fee_money, Boolean available_on_online_booking_site, List<String> employee_tokens, List<ItemOptionValueForItemVariation> item_option_values, Boolean sellable, Boolean stockable, Boolean sold_out, String sold_out_valid_until, List<Intermission> intermissions, List<String> resource_tokens, MerchantCatalogObjectReference merchant_catalog_object_reference, String stock_by_variation_id, MerchantCatalogObjectReference catalog_object_reference) {
    this(id, name, item, ordinal, pricing_type, price, sku, gtin, track_inventory, measurement_unit_token, service_duration, transition_time, price_description, no_show_fee_money, available_on_online_booking_site, employee_tokens, item_option_values, sellable, stockable, sold_out, sold_out_valid_until, intermissions, resource_tokens, merchant_catalog_object_reference, stock_by_variation_id, catalog_object_reference, ByteString.EMPTY);
  }

  /**
   * Keeps caller-supplied unknown fields but leaves catalog_object_reference null.
   */
  public ItemVariation(String id, String name, com.squareup.api.sync.ObjectId item, Integer ordinal, PricingType pricing_type, com.squareup.protos.common.Money price, String sku, String gtin, Boolean track_inventory, String measurement_unit_token, Long service_duration, Long transition_time, String price_description, com.squareup.protos.common.Money no_show_fee_money, Boolean available_on_online_booking_site, List<String> employee_tokens, List<ItemOptionValueForItemVariation> item_option_values, Boolean sellable, Boolean stockable, Boolean sold_out, String sold_out_valid_until, List<Intermission> intermissions, List<String> resource_tokens, MerchantCatalogObjectReference merchant_catalog_object_reference, String stock_by_variation_id, ByteString unknownFields) {
    this(id, name, item, ordinal, pricing_type, price, sku, gtin, track_inventory, measurement_unit_token, service_duration, transition_time, price_description, no_show_fee_money, available_on_online_booking_site, employee_tokens, item_option_values, sellable, stockable, sold_out, sold_out_valid_until, intermissions, resource_tokens, merchant_catalog_object_reference, stock_by_variation_id, null, unknownFields);
  }

  /**
   * All-argument constructor that every other overload and Builder.build() end in, so any new
   * field must be added here, in newBuilder, equals, hashCode and the Builder to stay consistent.
   */
  public ItemVariation(String id, String name, com.squareup.api.sync.ObjectId item, Integer ordinal, PricingType pricing_type, com.squareup.protos.common.Money price, String sku, String gtin, Boolean track_inventory, String measurement_unit_token, Long service_duration, Long transition_time, String price_description, com.squareup.protos.common.Money no_show_fee_money, Boolean available_on_online_booking_site, List<String> employee_tokens, List<ItemOptionValueForItemVariation> item_option_values, Boolean sellable, Boolean stockable, Boolean sold_out, String sold_out_valid_until, List<Intermission> intermissions, List<String> resource_tokens, MerchantCatalogObjectReference merchant_catalog_object_reference, String stock_by_variation_id, MerchantCatalogObjectReference catalog_object_reference, ByteString unknownFields) {
    // Hands the adapter and unknown-field bytes to Message, which keeps them for unknownFields()
    // and re-encoding.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.item = item;
    this.ordinal = ordinal;
    this.pricing_type = pricing_type;
    this.price = price;
    this.sku = sku;
    this.gtin = gtin;
    this.track_inventory = track_inventory;
    this.measurement_unit_token = measurement_unit_token;
    this.service_duration = service_duration;
    this.transition_time = transition_time;
    this.price_description = price_description;
    this.no_show_fee_money = no_show_fee_money;
    this.available_on_online_booking_site = available_on_online_booking_site;
    // Internal.immutableCopyOf stores an unmodifiable copy, so later changes to the list passed
    // in, such as a Builder's list, do not reach this message.
    this.employee_tokens = Internal.immutableCopyOf("employee_tokens", employee_tokens);
    this.item_option_values = Internal.immutableCopyOf("item_option_values", item_option_values);
    this.sellable = sellable;
    this.stockable = stockable;
    this.sold_out = sold_out;
    this.sold_out_valid_until = sold_out_valid_until;
    this.intermissions = Internal.immutableCopyOf("intermissions", intermissions);
    this.resource_tokens = Internal.immutableCopyOf("resource_tokens", resource_tokens);
    this.merchant_catalog_object_reference = merchant_catalog_object_reference;
    this.stock_by_variation_id = stock_by_variation_id;
    this.catalog_object_reference = catalog_object_reference;
  }

  /**
   * Returns a Builder preloaded with this message's values so a caller can change a few fields and
   * build a new message; this message itself is not modified.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.item = item;
    builder.ordinal = ordinal;
    builder.pricing_type = pricing_type;
    builder.price = price;
    builder.sku = sku;
    builder.gtin = gtin;
    builder.track_inventory = track_inventory;
    builder.measurement_unit_token = measurement_unit_token;
    builder.service_duration = service_duration;
    builder.transition_time = transition_time;
    builder.price_description = price_description;
    builder.no_show_fee_money = no_show_fee_money;
    builder.available_on_online_booking_site = available_on_online_booking_site;
    // Internal.copyOf gives the Builder its own mutable list, since the message's immutable copy
    // cannot be added to through the Builder.
    builder.employee_tokens = Internal.copyOf(employee_tokens);
    builder.item_option_values = Internal.copyOf(item_option_values);
    builder.sellable = sellable;
    builder.stockable = stockable;
    builder.sold_out = sold_out;
    builder.sold_out_valid_until = sold_out_valid_until;
    builder.intermissions = Internal.copyOf(intermissions);
    builder.resource_tokens = Internal.copyOf(resource_tokens);
    builder.merchant_catalog_object_reference = merchant_catalog_object_reference;
    builder.stock_by_variation_id = stock_by_variation_id;
    builder.catalog_object_reference = catalog_object_reference;
    // Carries the unknown-field bytes over, so a message decoded with fields this class does not
    // know keeps them through a newBuilder().build() round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if all 26 fields and the unknown-field bytes match;
   * Internal.equals compares null-safely, so two null fields count as equal.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemVariation)) return false;
    ItemVariation o = (ItemVariation) other;
    // Unknown fields are compared first, so two messages with identical known fields but different
    // extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(item, o.item)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(pricing_type, o.pricing_type)
        && Internal.equals(price, o.price)
        && Internal.equals(sku, o.sku)
        && Internal.equals(gtin, o.gtin)
        && Internal.equals(track_inventory, o.track_inventory)
        && Internal.equals(measurement_unit_token, o.measurement_unit_token)
        && Internal.equals(service_duration, o.service_duration)
        && Internal.equals(transition_time, o.transition_time)
        && Internal.equals(price_description, o.price_description)
        && Internal.equals(no_show_fee_money, o.no_show_fee_money)
        && Internal.equals(available_on_online_booking_site, o.available_on_online_booking_site)
        && Internal.equals(employee_tokens, o.employee_tokens)
        && Internal.equals(item_option_values, o.item_option_values)
        && Internal.equals(sellable, o.sellable)
        && Internal.equals(stockable, o.stockable)
        && Internal.equals(sold_out, o.sold_out)
        && Internal.equals(sold_out_valid_until, o.sold_out_valid_until)
        && Internal.equals(intermissions, o.intermissions)
        && Internal.equals(resource_tokens, o.resource_tokens)
        && Internal.equals(merchant_catalog_object_reference, o.merchant_catalog_object_reference)
        && Internal.equals(stock_by_variation_id, o.stock_by_variation_id)
        && Internal.equals(catalog_object_reference, o.catalog_object_reference);
  }

  /**
   * Caches the hash in the inherited hashCode field; this works because every field is final and
   * repeated fields are unmodifiable copies, so the hash cannot change after the first
   * computation.
   */
  @Override public int hashCode() {
    int result = hashCode;
    // Zero marks "not yet computed"; a message whose real hash is 0 is recomputed on each call but
    // still returns the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with null adding 0; if id is the
      // only set field and unknown fields hash to h, this line gives h*37 + id.hashCode(), and the
      // next 25 steps multiply that by 37 each.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (pricing_type != null ? pricing_type.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (sku != null ? sku.hashCode() : 0);
      result = result * 37 + (gtin != null ? gtin.hashCode() : 0);
      result = result * 37 + (track_inventory != null ? track_inventory.hashCode() : 0);
      result = result * 37 + (measurement_unit_token != null ? measurement_unit_token.hashCode() : 0);
      result = result * 37 + (service_duration != null ? service_duration.hashCode() : 0);
      result = result * 37 + (transition_time != null ? transition_time.hashCode() : 0);
      result = result * 37 + (price_description != null ? price_description.hashCode() : 0);
      result = result * 37 + (no_show_fee_money != null ? no_show_fee_money.hashCode() : 0);
      result = result * 37 + (available_on_online_booking_site != null ? available_on_online_booking_site.hashCode() : 0);
      result = result * 37 + (employee_tokens != null ? employee_tokens.hashCode() : 0);
      result = result * 37 + (item_option_values != null ? item_option_values.hashCode() : 0);
      result = result * 37 + (sellable != null ? sellable.hashCode() : 0);
      result = result * 37 + (stockable != null ? stockable.hashCode() : 0);
      result = result * 37 + (sold_out != null ? sold_out.hashCode() : 0);
      result = result * 37 + (sold_out_valid_until != null ? sold_out_valid_until.hashCode() : 0);
      result = result * 37 + (intermissions != null ? intermissions.hashCode() : 0);
      result = result * 37 + (resource_tokens != null ? resource_tokens.hashCode() : 0);
      result = result * 37 + (merchant_catalog_object_reference != null ? merchant_catalog_object_reference.hashCode() : 0);
      result = result * 37 + (stock_by_variation_id != null ? stock_by_variation_id.hashCode() : 0);
      result = result * 37 + (catalog_object_reference != null ? catalog_object_reference.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable assembly point for ItemVariation: setters return this so calls can be chained, and
   * fields may also be assigned directly as newBuilder does; nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<ItemVariation, Builder> {
    public String id;

    public String name;

    public com.squareup.api.sync.ObjectId item;

    public Integer ordinal;

    public PricingType pricing_type;

    public com.squareup.protos.common.Money price;

    public String sku;

    public String gtin;

    public Boolean track_inventory;

    public String measurement_unit_token;

    public Long service_duration;

    public Long transition_time;

    public String price_description;

    public com.squareup.protos.common.Money no_show_fee_money;

    public Boolean available_on_online_booking_site;

    /**
     * Repeated fields start as empty mutable lists rather than null, so build() on a fresh Builder
     * yields empty lists, and callers can add to them directly.
     */
    public List<String> employee_tokens = Internal.newMutableList();

    public List<ItemOptionValueForItemVariation> item_option_values = Internal.newMutableList();

    public Boolean sellable;

    public Boolean stockable;

    public Boolean sold_out;

    public String sold_out_valid_until;

    public List<Intermission> intermissions = Internal.newMutableList();

    public List<String> resource_tokens = Internal.newMutableList();

    public MerchantCatalogObjectReference merchant_catalog_object_reference;

    public String stock_by_variation_id;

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

    public Builder item(com.squareup.api.sync.ObjectId item) {
      this.item = item;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder pricing_type(PricingType pricing_type) {
      this.pricing_type = pricing_type;
      return this;
    }

    public Builder price(com.squareup.protos.common.Money price) {
      this.price = price;
      return this;
    }

    public Builder sku(String sku) {
      this.sku = sku;
      return this;
    }

    public Builder gtin(String gtin) {
      this.gtin = gtin;
      return this;
    }

    public Builder track_inventory(Boolean track_inventory) {
      this.track_inventory = track_inventory;
      return this;
    }

    public Builder measurement_unit_token(String measurement_unit_token) {
      this.measurement_unit_token = measurement_unit_token;
      return this;
    }

    public Builder service_duration(Long service_duration) {
      this.service_duration = service_duration;
      return this;
    }

    public Builder transition_time(Long transition_time) {
      this.transition_time = transition_time;
      return this;
    }

    public Builder price_description(String price_description) {
      this.price_description = price_description;
      return this;
    }

    public Builder no_show_fee_money(com.squareup.protos.common.Money no_show_fee_money) {
      this.no_show_fee_money = no_show_fee_money;
      return this;
    }

    public Builder available_on_online_booking_site(Boolean available_on_online_booking_site) {
      this.available_on_online_booking_site = available_on_online_booking_site;
      return this;
    }

    /**
     * Rejects a list holding a null element, then stores the caller's list itself without copying,
     * so changes made to that list before build() still show up in the built message.
     */
    public Builder employee_tokens(List<String> employee_tokens) {
      Internal.checkElementsNotNull(employee_tokens);
      this.employee_tokens = employee_tokens;
      return this;
    }

    public Builder item_option_values(List<ItemOptionValueForItemVariation> item_option_values) {
      Internal.checkElementsNotNull(item_option_values);
      this.item_option_values = item_option_values;
      return this;
    }

    public Builder sellable(Boolean sellable) {
      this.sellable = sellable;
      return this;
    }

    public Builder stockable(Boolean stockable) {
      this.stockable = stockable;
      return this;
    }

    public Builder sold_out(Boolean sold_out) {
      this.sold_out = sold_out;
      return this;
    }

    public Builder sold_out_valid_until(String sold_out_valid_until) {
      this.sold_out_valid_until = sold_out_valid_until;
      return this;
    }

    public Builder intermissions(List<Intermission> intermissions) {
      Internal.checkElementsNotNull(intermissions);
      this.intermissions = intermissions;
      return this;
    }

    public Builder resource_tokens(List<String> resource_tokens) {
      Internal.checkElementsNotNull(resource_tokens);
      this.resource_tokens = resource_tokens;
      return this;
    }

    public Builder merchant_catalog_object_reference(MerchantCatalogObjectReference merchant_catalog_object_reference) {
      this.merchant_catalog_object_reference = merchant_catalog_object_reference;
      return this;
    }

    public Builder stock_by_variation_id(String stock_by_variation_id) {
      this.stock_by_variation_id = stock_by_variation_id;
      return this;
    }

    public Builder catalog_object_reference(MerchantCatalogObjectReference catalog_object_reference) {
      this.catalog_object_reference = catalog_object_reference;
      return this;
    }

    /**
     * Passes every Builder field plus the collected unknown fields into the all-argument
     * constructor, which copies the lists; the Builder can be reused or changed afterwards without
     * affecting the returned message.
     */
    @Override public ItemVariation build() {
      return new ItemVariation(id, name, item, ordinal, pricing_type, price, sku, gtin, track_inventory, measurement_unit_token, service_duration, transition_time, price_description, no_show_fee_money, available_on_online_booking_site, employee_tokens, item_option_values, sellable, stockable, sold_out, sold_out_valid_until, intermissions, resource_tokens, merchant_catalog_object_reference, stock_by_variation_id, catalog_object_reference, super.buildUnknownFields());
    }
  }
}
