/*
 * Holds an immutable tax-rule record and its nested Condition, both Wire messages encoded and
 * decoded through their own ADAPTER constants. A TaxRule carries an enabling action, a Condition,
 * a TaxSetConfiguration, an ItemSetConfiguration and an ObjectId under tags 1 to 7. Each nested
 * message is written inside it through the adapter named on its field. Both classes follow the
 * same cycle: fill a Builder, call build(), and use newBuilder() to get an editable copy that
 * keeps the unknown fields. Each combines every field with the unknown fields in equals and
 * hashCode, caching the hash in Message.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A rule that turns taxes on or off for some items when its condition holds (a dining
 * option, or a price or total below or above a bound).
 */
public final class TaxRule extends Message<TaxRule, TaxRule.Builder> {
  public static final ProtoAdapter<TaxRule> ADAPTER = ProtoAdapter.newMessageAdapter(TaxRule.class);

  private static final long serialVersionUID = 0L;

  /**
   * Exposed for callers only. The constructors and Builder leave enabling_action_type null when it
   * is unset instead of substituting ENABLE.
   */
  public static final EnablingActionType DEFAULT_ENABLING_ACTION_TYPE = EnablingActionType.ENABLE;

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
      adapter = "com.squareup.api.items.EnablingActionType#ADAPTER"
  )
  public final EnablingActionType enabling_action_type;

  /**
   * condition is a nested message. A null condition is left out on encode, and a decoded rule
   * without tag 4 has condition null.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.TaxRule$Condition#ADAPTER"
  )
  public final TaxRule.Condition condition;

  @WireField(
      tag = 5,
      adapter = "com.squareup.api.items.TaxSetConfiguration#ADAPTER"
  )
  public final TaxSetConfiguration tax_set_configuration;

  @WireField(
      tag = 6,
      adapter = "com.squareup.api.items.ItemSetConfiguration#ADAPTER"
  )
  public final ItemSetConfiguration item_set_configuration;

  /** The product set whose products the rule exempts from its taxes. */
  @WireField(
      tag = 7,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId exempt_products;

  /**
   * Leaves exempt_products null and unknownFields empty. No overload sets exempt_products without
   * also taking unknownFields, so callers that need it use the Builder or the full constructor.
   */
  public TaxRule(String id, String name, EnablingActionType enabling_action_type, TaxRule.Condition condition, TaxSetConfiguration tax_set_configuration, ItemSetConfiguration item_set_configuration) {
    this(id, name, enabling_action_type, condition, tax_set_configuration, item_set_configuration, null, ByteString.EMPTY);
  }

  /**
   * build() and the shorter constructor both end here, so any new field must be assigned in this
   * constructor.
   */
  public TaxRule(String id, String name, EnablingActionType enabling_action_type, TaxRule.Condition condition, TaxSetConfiguration tax_set_configuration, ItemSetConfiguration item_set_configuration, com.squareup.api.sync.ObjectId exempt_products, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.enabling_action_type = enabling_action_type;
    this.condition = condition;
    this.tax_set_configuration = tax_set_configuration;
    this.item_set_configuration = item_set_configuration;
    this.exempt_products = exempt_products;
  }

  /**
   * Nested messages such as condition are shared by reference. This is harmless for Condition and
   * TaxSetConfiguration, whose fields are all final and whose tax list is unmodifiable.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.enabling_action_type = enabling_action_type;
    builder.condition = condition;
    builder.tax_set_configuration = tax_set_configuration;
    builder.item_set_configuration = item_set_configuration;
    builder.exempt_products = exempt_products;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaxRule)) return false;
    TaxRule o = (TaxRule) other;
    // Nested messages compare by their own equals, so two rules holding separately built but
    // field-equal Conditions are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(enabling_action_type, o.enabling_action_type)
        && Internal.equals(condition, o.condition)
        && Internal.equals(tax_set_configuration, o.tax_set_configuration)
        && Internal.equals(item_set_configuration, o.item_set_configuration)
        && Internal.equals(exempt_products, o.exempt_products);
  }

  @Override public int hashCode() {
    // Example: with unknown-field hash u and only condition set (hash c), four multiplies reach
    // condition and three follow it, giving u*37^7 + c*37^3.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (enabling_action_type != null ? enabling_action_type.hashCode() : 0);
      result = result * 37 + (condition != null ? condition.hashCode() : 0);
      result = result * 37 + (tax_set_configuration != null ? tax_set_configuration.hashCode() : 0);
      result = result * 37 + (item_set_configuration != null ? item_set_configuration.hashCode() : 0);
      result = result * 37 + (exempt_products != null ? exempt_products.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Same pattern as the message: public mutable fields, unchecked setters that return this, and
   * build() copying the values into a new immutable TaxRule.
   */
  public static final class Builder extends Message.Builder<TaxRule, Builder> {
    public String id;

    public String name;

    public EnablingActionType enabling_action_type;

    public TaxRule.Condition condition;

    public TaxSetConfiguration tax_set_configuration;

    public ItemSetConfiguration item_set_configuration;

    public com.squareup.api.sync.ObjectId exempt_products;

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

    public Builder enabling_action_type(EnablingActionType enabling_action_type) {
      this.enabling_action_type = enabling_action_type;
      return this;
    }

    public Builder condition(TaxRule.Condition condition) {
      this.condition = condition;
      return this;
    }

    public Builder tax_set_configuration(TaxSetConfiguration tax_set_configuration) {
      this.tax_set_configuration = tax_set_configuration;
      return this;
    }

    public Builder item_set_configuration(ItemSetConfiguration item_set_configuration) {
      this.item_set_configuration = item_set_configuration;
      return this;
    }

    public Builder exempt_products(com.squareup.api.sync.ObjectId exempt_products) {
      this.exempt_products = exempt_products;
      return this;
    }

    @Override public TaxRule build() {
      // No cross-field check is made, so a rule can be built with a Condition but no
      // tax_set_configuration, or with nothing set at all.
      return new TaxRule(id, name, enabling_action_type, condition, tax_set_configuration, item_set_configuration, exempt_products, super.buildUnknownFields());
    }
  }

  /**
   * When a tax rule holds. A field left unset places no bound.
   */
  public static final class Condition extends Message<Condition, Condition.Builder> {
    /**
     * Built by reflection on Condition's own fields and Builder. TaxRule.ADAPTER uses it for tag
     * 4.
     */
    public static final ProtoAdapter<Condition> ADAPTER = ProtoAdapter.newMessageAdapter(Condition.class);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.ObjectPredicate#ADAPTER"
    )
    public final ObjectPredicate dining_option_predicate;

    /**
     * All three money bounds use the common Money type. Each is stored as given, with no ordering
     * enforced here between min_item_price and max_item_price and no currency check.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money max_item_price;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money max_total_amount;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money min_item_price;

    public Condition(ObjectPredicate dining_option_predicate, com.squareup.protos.common.Money max_item_price, com.squareup.protos.common.Money max_total_amount, com.squareup.protos.common.Money min_item_price) {
      // Starts with empty unknown fields, as a Condition made by hand has none.
      this(dining_option_predicate, max_item_price, max_total_amount, min_item_price, ByteString.EMPTY);
    }

    public Condition(ObjectPredicate dining_option_predicate, com.squareup.protos.common.Money max_item_price, com.squareup.protos.common.Money max_total_amount, com.squareup.protos.common.Money min_item_price, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.dining_option_predicate = dining_option_predicate;
      this.max_item_price = max_item_price;
      this.max_total_amount = max_total_amount;
      this.min_item_price = min_item_price;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.dining_option_predicate = dining_option_predicate;
      builder.max_item_price = max_item_price;
      builder.max_total_amount = max_total_amount;
      builder.min_item_price = min_item_price;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Condition)) return false;
      Condition o = (Condition) other;
      // A Condition with every field null still differs from one that carries unknown fields.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(dining_option_predicate, o.dining_option_predicate)
          && Internal.equals(max_item_price, o.max_item_price)
          && Internal.equals(max_total_amount, o.max_total_amount)
          && Internal.equals(min_item_price, o.min_item_price);
    }

    @Override public int hashCode() {
      // Example: with unknown-field hash u and only min_item_price set (hash m), the three earlier
      // nulls each multiply by 37, giving u*37^4 + m.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (dining_option_predicate != null ? dining_option_predicate.hashCode() : 0);
        result = result * 37 + (max_item_price != null ? max_item_price.hashCode() : 0);
        result = result * 37 + (max_total_amount != null ? max_total_amount.hashCode() : 0);
        result = result * 37 + (min_item_price != null ? min_item_price.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Setters assign without validation, and build() passes along any unknown fields gathered on
     * this Builder.
     */
    public static final class Builder extends Message.Builder<Condition, Builder> {
      public ObjectPredicate dining_option_predicate;

      public com.squareup.protos.common.Money max_item_price;

      public com.squareup.protos.common.Money max_total_amount;

      public com.squareup.protos.common.Money min_item_price;

      public Builder() {
      }

      public Builder dining_option_predicate(ObjectPredicate dining_option_predicate) {
        this.dining_option_predicate = dining_option_predicate;
        return this;
      }

      public Builder max_item_price(com.squareup.protos.common.Money max_item_price) {
        this.max_item_price = max_item_price;
        return this;
      }

      public Builder max_total_amount(com.squareup.protos.common.Money max_total_amount) {
        this.max_total_amount = max_total_amount;
        return this;
      }

      public Builder min_item_price(com.squareup.protos.common.Money min_item_price) {
        this.min_item_price = min_item_price;
        return this;
      }

      @Override public Condition build() {
        return new Condition(dining_option_predicate, max_item_price, max_total_amount, min_item_price, super.buildUnknownFields());
      }
    }
  }
}
