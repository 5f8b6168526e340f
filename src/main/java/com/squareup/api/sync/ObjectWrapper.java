/*
 * Carries one synced catalog object as a Wire message: an ObjectId naming it, a timestamp, a
 * deleted flag, and one optional slot for each catalog message type from com.squareup.api.items,
 * tagged 10 through 32. ADAPTER encodes and decodes every slot from its @WireField annotation.
 * newBuilder copies each field and the unknown fields into a Builder, and Builder.build passes
 * them all back through the full constructor. equals and hashCode walk the same fields in
 * declaration order, so a new field has to be added to the constructor, newBuilder, equals,
 * hashCode and the Builder alike.
 */
package com.squareup.api.sync;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * One synced catalog object: its id and type, and the message of that type.
 */
public final class ObjectWrapper extends Message<ObjectWrapper, ObjectWrapper.Builder> {
  public static final ProtoAdapter<ObjectWrapper> ADAPTER = ProtoAdapter.newMessageAdapter(ObjectWrapper.class);

  private static final long serialVersionUID = 0L;

  /**
   * This default is published only; the constructor stores deleted as given, so readers see null,
   * not false, when the flag was never set.
   */
  public static final Boolean DEFAULT_DELETED = false;

  /**
   * Tag 1 holds a nested ObjectId message, which carries both the object's string id and its
   * ObjectType.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId object_id;

  /**
   * Encoded as an int64 under tag 2; the code attaches no unit or meaning to the value and only
   * stores, compares and hashes it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  /**
   * Tag 3 is a proto boolean. Null, false and true are three distinct states for equals and
   * hashCode, since Internal.equals and the null check treat null apart from false.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean deleted;

  /**
   * The catalog payload slots start at tag 10, leaving tags 4 to 9 unused in this message. Each
   * slot is encoded with the adapter of its own message type, and this class does not check how
   * many slots are set.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.api.items.Item#ADAPTER"
  )
  public final com.squareup.api.items.Item item;

  @WireField(
      tag = 11,
      adapter = "com.squareup.api.items.ItemVariation#ADAPTER"
  )
  public final com.squareup.api.items.ItemVariation item_variation;

  @WireField(
      tag = 12,
      adapter = "com.squareup.api.items.Discount#ADAPTER"
  )
  public final com.squareup.api.items.Discount discount;

  @WireField(
      tag = 13,
      adapter = "com.squareup.api.items.Fee#ADAPTER"
  )
  public final com.squareup.api.items.Fee fee;

  @WireField(
      tag = 14,
      adapter = "com.squareup.api.items.TicketGroup#ADAPTER"
  )
  public final com.squareup.api.items.TicketGroup ticket_group;

  @WireField(
      tag = 15,
      adapter = "com.squareup.api.items.TicketTemplate#ADAPTER"
  )
  public final com.squareup.api.items.TicketTemplate ticket_template;

  @WireField(
      tag = 16,
      adapter = "com.squareup.api.items.Placeholder#ADAPTER"
  )
  public final com.squareup.api.items.Placeholder placeholder;

  @WireField(
      tag = 17,
      adapter = "com.squareup.api.items.ItemModifierList#ADAPTER"
  )
  public final com.squareup.api.items.ItemModifierList item_modifier_list;

  @WireField(
      tag = 18,
      adapter = "com.squareup.api.items.ItemModifierOption#ADAPTER"
  )
  public final com.squareup.api.items.ItemModifierOption item_modifier_option;

  @WireField(
      tag = 19,
      adapter = "com.squareup.api.items.Surcharge#ADAPTER"
  )
  public final com.squareup.api.items.Surcharge surcharge;

  @WireField(
      tag = 20,
      adapter = "com.squareup.api.items.MenuCategory#ADAPTER"
  )
  public final com.squareup.api.items.MenuCategory menu_category;

  @WireField(
      tag = 21,
      adapter = "com.squareup.api.items.ItemImage#ADAPTER"
  )
  public final com.squareup.api.items.ItemImage item_image;

  @WireField(
      tag = 22,
      adapter = "com.squareup.api.items.ItemFeeMembership#ADAPTER"
  )
  public final com.squareup.api.items.ItemFeeMembership item_fee_membership;

  @WireField(
      tag = 23,
      adapter = "com.squareup.api.items.ItemItemModifierListMembership#ADAPTER"
  )
  public final com.squareup.api.items.ItemItemModifierListMembership item_item_modifier_list_membership;

  @WireField(
      tag = 24,
      adapter = "com.squareup.api.items.DiningOption#ADAPTER"
  )
  public final com.squareup.api.items.DiningOption dining_option;

  @WireField(
      tag = 25,
      adapter = "com.squareup.api.items.TaxRule#ADAPTER"
  )
  public final com.squareup.api.items.TaxRule tax_rule;

  @WireField(
      tag = 26,
      adapter = "com.squareup.api.items.Page#ADAPTER"
  )
  public final com.squareup.api.items.Page page;

  @WireField(
      tag = 27,
      adapter = "com.squareup.api.items.ItemPageMembership#ADAPTER"
  )
  public final com.squareup.api.items.ItemPageMembership item_page_membership;

  @WireField(
      tag = 28,
      adapter = "com.squareup.api.items.VoidReason#ADAPTER"
  )
  public final com.squareup.api.items.VoidReason void_reason;

  @WireField(
      tag = 29,
      adapter = "com.squareup.api.items.Configuration#ADAPTER"
  )
  public final com.squareup.api.items.Configuration configuration;

  @WireField(
      tag = 30,
      adapter = "com.squareup.api.items.PricingRule#ADAPTER"
  )
  public final com.squareup.api.items.PricingRule pricing_rule;

  /**
   * product_set and surcharge_fee_membership, tags 31 and 32, are the two slots the shorter
   * constructor does not take; they can only be set through the full constructor or the Builder.
   */
  @WireField(
      tag = 31,
      adapter = "com.squareup.api.items.ProductSet#ADAPTER"
  )
  public final com.squareup.api.items.ProductSet product_set;

  @WireField(
      tag = 32,
      adapter = "com.squareup.api.items.SurchargeFeeMembership#ADAPTER"
  )
  public final com.squareup.api.items.SurchargeFeeMembership surcharge_fee_membership;

  /**
   * Takes every field except product_set, surcharge_fee_membership and the unknown fields. It
   * forwards null for the first two and ByteString.EMPTY for the unknown fields, so a wrapper
   * built here never holds those two payloads.
   */
  public ObjectWrapper(ObjectId object_id, Long timestamp, Boolean deleted, com.squareup.api.items.Item item, com.squareup.api.items.ItemVariation item_variation, com.squareup.api.items.Discount discount, com.squareup.api.items.Fee fee, com.squareup.api.items.TicketGroup ticket_group, com.squareup.api.items.TicketTemplate ticket_template, com.squareup.api.items.Placeholder placeholder, com.squareup.api.items.ItemModifierList item_modifier_list, com.squareup.api.items.ItemModifierOption item_modifier_option, com.squareup.api.items.Surcharge surcharge, com.squareup.api.items.MenuCategory menu_category, com.squareup.api.items.ItemImage item_image, com.squareup.api.items.ItemFeeMembership item_fee_membership, com.squareup.api.items.ItemItemModifierListMembership item_item_modifier_list_membership, com.squareup.api.items.DiningOption dining_option, com.squareup.api.items.TaxRule tax_rule, com.squareup.api.items.Page page, com.squareup.api.items.ItemPageMembership item_page_membership, com.squareup.api.items.VoidReason void_reason, com.squareup.api.items.Configuration configuration, com.squareup.api.items.PricingRule pricing_rule) {
    // Forwarding through this() keeps the Message superclass call in one place, the full
    // constructor.
    this(object_id, timestamp, deleted, item, item_variation, discount, fee, ticket_group, ticket_template, placeholder, item_modifier_list, item_modifier_option, surcharge, menu_category, item_image, item_fee_membership, item_item_modifier_list_membership, dining_option, tax_rule, page, item_page_membership, void_reason, configuration, pricing_rule, null, null, ByteString.EMPTY);
  }

  /**
   * The full constructor, used by Builder.build and by the shorter constructor. It stores each
   * reference as given, without copying or validation, since none of its fields is a list.
   */
  public ObjectWrapper(ObjectId object_id, Long timestamp, Boolean deleted, com.squareup.api.items.Item item, com.squareup.api.items.ItemVariation item_variation, com.squareup.api.items.Discount discount, com.squareup.api.items.Fee fee, com.squareup.api.items.TicketGroup ticket_group, com.squareup.api.items.TicketTemplate ticket_template, com.squareup.api.items.Placeholder placeholder, com.squareup.api.items.ItemModifierList item_modifier_list, com.squareup.api.items.ItemModifierOption item_modifier_option, com.squareup.api.items.Surcharge surcharge, com.squareup.api.items.MenuCategory menu_category, com.squareup.api.items.ItemImage item_image, com.squareup.api.items.ItemFeeMembership item_fee_membership, com.squareup.api.items.ItemItemModifierListMembership item_item_modifier_list_membership, com.squareup.api.items.DiningOption dining_option, com.squareup.api.items.TaxRule tax_rule, com.squareup.api.items.Page page, com.squareup.api.items.ItemPageMembership item_page_membership, com.squareup.api.items.VoidReason void_reason, com.squareup.api.items.Configuration configuration, com.squareup.api.items.PricingRule pricing_rule, com.squareup.api.items.ProductSet product_set, com.squareup.api.items.SurchargeFeeMembership surcharge_fee_membership, ByteString unknownFields) {
    // The adapter and unknown fields go to the Message superclass, which keeps the unknown bytes
    // so they survive a decode and re-encode.
    super(ADAPTER, unknownFields);
    this.object_id = object_id;
    this.timestamp = timestamp;
    this.deleted = deleted;
    this.item = item;
    this.item_variation = item_variation;
    this.discount = discount;
    this.fee = fee;
    this.ticket_group = ticket_group;
    this.ticket_template = ticket_template;
    this.placeholder = placeholder;
    this.item_modifier_list = item_modifier_list;
    this.item_modifier_option = item_modifier_option;
    this.surcharge = surcharge;
    this.menu_category = menu_category;
    this.item_image = item_image;
    this.item_fee_membership = item_fee_membership;
    this.item_item_modifier_list_membership = item_item_modifier_list_membership;
    this.dining_option = dining_option;
    this.tax_rule = tax_rule;
    this.page = page;
    this.item_page_membership = item_page_membership;
    this.void_reason = void_reason;
    this.configuration = configuration;
    this.pricing_rule = pricing_rule;
    this.product_set = product_set;
    this.surcharge_fee_membership = surcharge_fee_membership;
  }

  /**
   * Copies every field into a fresh Builder, so changing the builder and building again yields a
   * new wrapper and leaves this one untouched; references to nested messages are shared, not
   * cloned.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.object_id = object_id;
    builder.timestamp = timestamp;
    builder.deleted = deleted;
    builder.item = item;
    builder.item_variation = item_variation;
    builder.discount = discount;
    builder.fee = fee;
    builder.ticket_group = ticket_group;
    builder.ticket_template = ticket_template;
    builder.placeholder = placeholder;
    builder.item_modifier_list = item_modifier_list;
    builder.item_modifier_option = item_modifier_option;
    builder.surcharge = surcharge;
    builder.menu_category = menu_category;
    builder.item_image = item_image;
    builder.item_fee_membership = item_fee_membership;
    builder.item_item_modifier_list_membership = item_item_modifier_list_membership;
    builder.dining_option = dining_option;
    builder.tax_rule = tax_rule;
    builder.page = page;
    builder.item_page_membership = item_page_membership;
    builder.void_reason = void_reason;
    builder.configuration = configuration;
    builder.pricing_rule = pricing_rule;
    builder.product_set = product_set;
    builder.surcharge_fee_membership = surcharge_fee_membership;
    // Carrying the unknown fields over keeps tags this code does not know about when a decoded
    // wrapper is edited and rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown fields first, then each field with Internal.equals, which treats two
   * nulls as equal. The && chain stops at the first mismatch, so the order affects only speed, not
   * the result.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectWrapper)) return false;
    ObjectWrapper o = (ObjectWrapper) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(object_id, o.object_id)
        && Internal.equals(timestamp, o.timestamp)
        && Internal.equals(deleted, o.deleted)
        && Internal.equals(item, o.item)
        && Internal.equals(item_variation, o.item_variation)
        && Internal.equals(discount, o.discount)
        && Internal.equals(fee, o.fee)
        && Internal.equals(ticket_group, o.ticket_group)
        && Internal.equals(ticket_template, o.ticket_template)
        && Internal.equals(placeholder, o.placeholder)
        && Internal.equals(item_modifier_list, o.item_modifier_list)
        && Internal.equals(item_modifier_option, o.item_modifier_option)
        && Internal.equals(surcharge, o.surcharge)
        && Internal.equals(menu_category, o.menu_category)
        && Internal.equals(item_image, o.item_image)
        && Internal.equals(item_fee_membership, o.item_fee_membership)
        && Internal.equals(item_item_modifier_list_membership, o.item_item_modifier_list_membership)
        && Internal.equals(dining_option, o.dining_option)
        && Internal.equals(tax_rule, o.tax_rule)
        && Internal.equals(page, o.page)
        && Internal.equals(item_page_membership, o.item_page_membership)
        && Internal.equals(void_reason, o.void_reason)
        && Internal.equals(configuration, o.configuration)
        && Internal.equals(pricing_rule, o.pricing_rule)
        && Internal.equals(product_set, o.product_set)
        && Internal.equals(surcharge_fee_membership, o.surcharge_fee_membership);
  }

  /**
   * The hash is computed once and stored in the inherited hashCode field. A message whose combined
   * value happens to be 0 is recomputed on every call, because 0 means not yet cached.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null. With only
      // deleted = true set, the running value goes u, 37u, 1369u, then 50653u + 1231. It then
      // keeps multiplying by 37 for the remaining 23 null fields, and int overflow wraps silently.
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (deleted != null ? deleted.hashCode() : 0);
      result = result * 37 + (item != null ? item.hashCode() : 0);
      result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      result = result * 37 + (ticket_group != null ? ticket_group.hashCode() : 0);
      result = result * 37 + (ticket_template != null ? ticket_template.hashCode() : 0);
      result = result * 37 + (placeholder != null ? placeholder.hashCode() : 0);
      result = result * 37 + (item_modifier_list != null ? item_modifier_list.hashCode() : 0);
      result = result * 37 + (item_modifier_option != null ? item_modifier_option.hashCode() : 0);
      result = result * 37 + (surcharge != null ? surcharge.hashCode() : 0);
      result = result * 37 + (menu_category != null ? menu_category.hashCode() : 0);
      result = result * 37 + (item_image != null ? item_image.hashCode() : 0);
      result = result * 37 + (item_fee_membership != null ? item_fee_membership.hashCode() : 0);
      result = result * 37 + (item_item_modifier_list_membership != null ? item_item_modifier_list_membership.hashCode() : 0);
      result = result * 37 + (dining_option != null ? dining_option.hashCode() : 0);
      result = result * 37 + (tax_rule != null ? tax_rule.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (item_page_membership != null ? item_page_membership.hashCode() : 0);
      result = result * 37 + (void_reason != null ? void_reason.hashCode() : 0);
      result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
      result = result * 37 + (pricing_rule != null ? pricing_rule.hashCode() : 0);
      result = result * 37 + (product_set != null ? product_set.hashCode() : 0);
      result = result * 37 + (surcharge_fee_membership != null ? surcharge_fee_membership.hashCode() : 0);
      // The value is stored only after all 26 fields are mixed in, so a partly computed value is
      // never cached.
      hashCode = result;
    }
    return result;
  }

  /**
   * The mutable counterpart of ObjectWrapper. Its public fields can be set directly or through the
   * chained setters, and build copies them all, plus any unknown fields added to it, into a new
   * wrapper.
   */
  public static final class Builder extends Message.Builder<ObjectWrapper, Builder> {
    /**
     * All fields start null, so a field never set stays null in the built wrapper; DEFAULT_DELETED
     * is not applied here.
     */
    public ObjectId object_id;

    public Long timestamp;

    public Boolean deleted;

    public com.squareup.api.items.Item item;

    public com.squareup.api.items.ItemVariation item_variation;

    public com.squareup.api.items.Discount discount;

    public com.squareup.api.items.Fee fee;

    public com.squareup.api.items.TicketGroup ticket_group;

    public com.squareup.api.items.TicketTemplate ticket_template;

    public com.squareup.api.items.Placeholder placeholder;

    public com.squareup.api.items.ItemModifierList item_modifier_list;

    public com.squareup.api.items.ItemModifierOption item_modifier_option;

    public com.squareup.api.items.Surcharge surcharge;

    public com.squareup.api.items.MenuCategory menu_category;

    public com.squareup.api.items.ItemImage item_image;

    public com.squareup.api.items.ItemFeeMembership item_fee_membership;

    public com.squareup.api.items.ItemItemModifierListMembership item_item_modifier_list_membership;

    public com.squareup.api.items.DiningOption dining_option;

    public com.squareup.api.items.TaxRule tax_rule;

    public com.squareup.api.items.Page page;

    public com.squareup.api.items.ItemPageMembership item_page_membership;

    public com.squareup.api.items.VoidReason void_reason;

    public com.squareup.api.items.Configuration configuration;

    public com.squareup.api.items.PricingRule pricing_rule;

    public com.squareup.api.items.ProductSet product_set;

    public com.squareup.api.items.SurchargeFeeMembership surcharge_fee_membership;

    public Builder() {
    }

    /**
     * The setters store their argument as given, null included, and return this builder so calls
     * can be chained; none of them clears another payload slot.
     */
    public Builder object_id(ObjectId object_id) {
      this.object_id = object_id;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder deleted(Boolean deleted) {
      this.deleted = deleted;
      return this;
    }

    public Builder item(com.squareup.api.items.Item item) {
      this.item = item;
      return this;
    }

    public Builder item_variation(com.squareup.api.items.ItemVariation item_variation) {
      this.item_variation = item_variation;
      return this;
    }

    public Builder discount(com.squareup.api.items.Discount discount) {
      this.discount = discount;
      return this;
    }

    public Builder fee(com.squareup.api.items.Fee fee) {
      this.fee = fee;
      return this;
    }

    public Builder ticket_group(com.squareup.api.items.TicketGroup ticket_group) {
      this.ticket_group = ticket_group;
      return this;
    }

    public Builder ticket_template(com.squareup.api.items.TicketTemplate ticket_template) {
      this.ticket_template = ticket_template;
      return this;
    }

    public Builder placeholder(com.squareup.api.items.Placeholder placeholder) {
      this.placeholder = placeholder;
      return this;
    }

    public Builder item_modifier_list(com.squareup.api.items.ItemModifierList item_modifier_list) {
      this.item_modifier_list = item_modifier_list;
      return this;
    }

    public Builder item_modifier_option(com.squareup.api.items.ItemModifierOption item_modifier_option) {
      this.item_modifier_option = item_modifier_option;
      return this;
    }

    public Builder surcharge(com.squareup.api.items.Surcharge surcharge) {
      this.surcharge = surcharge;
      return this;
    }

    public Builder menu_category(com.squareup.api.items.MenuCategory menu_category) {
      this.menu_category = menu_category;
      return this;
    }

    public Builder item_image(com.squareup.api.items.ItemImage item_image) {
      this.item_image = item_image;
      return this;
    }

    public Builder item_fee_membership(com.squareup.api.items.ItemFeeMembership item_fee_membership) {
      this.item_fee_membership = item_fee_membership;
      return this;
    }

    public Builder item_item_modifier_list_membership(com.squareup.api.items.ItemItemModifierListMembership item_item_modifier_list_membership) {
      this.item_item_modifier_list_membership = item_item_modifier_list_membership;
      return this;
    }

    public Builder dining_option(com.squareup.api.items.DiningOption dining_option) {
      this.dining_option = dining_option;
      return this;
    }

    public Builder tax_rule(com.squareup.api.items.TaxRule tax_rule) {
      this.tax_rule = tax_rule;
      return this;
    }

    public Builder page(com.squareup.api.items.Page page) {
      this.page = page;
      return this;
    }

    public Builder item_page_membership(com.squareup.api.items.ItemPageMembership item_page_membership) {
      this.item_page_membership = item_page_membership;
      return this;
    }

    public Builder void_reason(com.squareup.api.items.VoidReason void_reason) {
      this.void_reason = void_reason;
      return this;
    }

    public Builder configuration(com.squareup.api.items.Configuration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder pricing_rule(com.squareup.api.items.PricingRule pricing_rule) {
      this.pricing_rule = pricing_rule;
      return this;
    }

    /**
     * One of the two slots reachable only through this builder or the full constructor, since the
     * shorter constructor forwards null for it.
     */
    public Builder product_set(com.squareup.api.items.ProductSet product_set) {
      this.product_set = product_set;
      return this;
    }

    /**
     * Tag 32 is the last slot; build passes it in the position just before the unknown fields.
     */
    public Builder surcharge_fee_membership(com.squareup.api.items.SurchargeFeeMembership surcharge_fee_membership) {
      this.surcharge_fee_membership = surcharge_fee_membership;
      return this;
    }

    /**
     * Hands every field to the full constructor in declaration order, ending with
     * buildUnknownFields for the unknown fields added to this builder; calling build twice gives
     * two equal but separate wrappers.
     */
    @Override public ObjectWrapper build() {
      return new ObjectWrapper(object_id, timestamp, deleted, item, item_variation, discount, fee, ticket_group, ticket_template, placeholder, item_modifier_list, item_modifier_option, surcharge, menu_category, item_image, item_fee_membership, item_item_modifier_list_membership, dining_option, tax_rule, page, item_page_membership, void_reason, configuration, pricing_rule, product_set, surcharge_fee_membership, super.buildUnknownFields());
    }
  }
}
