/*
 * Models a pricing rule as an immutable Wire message with twelve fields, two nested enums and a
 * builder. Four constructors chain down to the thirteen-argument one, each shorter form passing
 * null for the fields it lacks. That last constructor routes every list through orEmpty, so the
 * null lists from the short forms become empty lists, and equals and hashCode rely on this by
 * using the four lists without a null check. Builder.build passes all twelve fields plus the
 * gathered unknown fields to the full constructor, and newBuilder hands them back.
 */
package com.squareup.api.items;

import com.squareup.api.sync.ObjectId;
import com.squareup.protos.common.Money;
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
 * A rule that applies a discount by itself; it belongs to the discount it applies. The discount
 * applies to the match products (every product, with {@code all_products}) but never to the
 * exclude products; only from {@code valid_from} until {@code valid_until} (ISO 8601), and, with
 * time periods, only during one of them. A stackable rule's discount may share units with other
 * stackable rules; a whole-purchase rule discounts the whole cart; customer groups and a minimum
 * order subtotal limit the carts it applies to.
 */
public final class PricingRule extends Message<PricingRule, PricingRule.Builder> {
  public static final ProtoAdapter<PricingRule> ADAPTER = ProtoAdapter.newMessageAdapter(PricingRule.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors store all_products exactly as given, so an unset field stays null rather than
   * taking this false value.
   */
  public static final Boolean DEFAULT_ALL_PRODUCTS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final ObjectId discount;

  /**
   * Repeated field: each element is encoded as its own tag 3 entry, and exclude_products does the
   * same under tag 4.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> match_products;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ObjectId> exclude_products;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean all_products;

  /**
   * valid_from and valid_until are plain strings; nothing in this class parses or orders them, so
   * a rule whose start lies after its end is still built.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_from;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String valid_until;

  @WireField(
      tag = 8,
      adapter = "com.squareup.api.items.TimePeriod#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TimePeriod> time_periods;

  /**
   * Tags 9 to 12 are reachable only through the thirteen-argument constructor or the builder; the
   * shorter constructors leave them null, or an empty list for customer_group_ids_any.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.api.items.PricingRule$Stackable#ADAPTER"
  )
  public final Stackable stackable;

  @WireField(
      tag = 10,
      adapter = "com.squareup.api.items.PricingRule$DiscountTargetScope#ADAPTER"
  )
  public final DiscountTargetScope discount_target_scope;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> customer_group_ids_any;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money minimum_order_subtotal_money;

  /**
   * With only an id and a discount, every other scalar ends up null and every list empty: new
   * PricingRule("r1", d) has empty match_products, null all_products and null stackable.
   */
  public PricingRule(String id, ObjectId discount) {
    this(id, discount, null, null, null, null, null, null, ByteString.EMPTY);
  }

  public PricingRule(String id, ObjectId discount, ByteString unknownFields) {
    this(id, discount, null, null, null, null, null, null, unknownFields);
  }

  /**
   * Takes the first eight fields and passes the last four on as null; the one list among them,
   * customer_group_ids_any, becomes empty through orEmpty.
   */
  public PricingRule(String id, ObjectId discount, List<ObjectId> match_products,
      List<ObjectId> exclude_products, Boolean all_products,
      String valid_from, String valid_until, List<TimePeriod> time_periods,
      ByteString unknownFields) {
    this(id, discount, match_products, exclude_products, all_products, valid_from, valid_until,
        time_periods, null, null, null, null, unknownFields);
  }

  public PricingRule(String id, ObjectId discount, List<ObjectId> match_products,
      List<ObjectId> exclude_products, Boolean all_products,
      String valid_from, String valid_until, List<TimePeriod> time_periods, Stackable stackable,
      DiscountTargetScope discount_target_scope, List<String> customer_group_ids_any,
      Money minimum_order_subtotal_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.discount = discount;
    // Each list goes through orEmpty before immutableCopyOf, so the null passed by a shorter
    // constructor arrives as an empty list; the other three lists get the same treatment.
    this.match_products = Internal.immutableCopyOf("match_products", orEmpty(match_products));
    this.exclude_products = Internal.immutableCopyOf("exclude_products", orEmpty(exclude_products));
    this.all_products = all_products;
    this.valid_from = valid_from;
    this.valid_until = valid_until;
    this.time_periods = Internal.immutableCopyOf("time_periods", orEmpty(time_periods));
    this.stackable = stackable;
    this.discount_target_scope = discount_target_scope;
    this.customer_group_ids_any =
        Internal.immutableCopyOf("customer_group_ids_any", orEmpty(customer_group_ids_any));
    this.minimum_order_subtotal_money = minimum_order_subtotal_money;
  }

  /**
   * Returns the list itself when it is non-null and a fresh empty mutable list otherwise:
   * orEmpty(null) gives an empty list, while orEmpty(ids) returns ids whatever it holds.
   */
  private static <T> List<T> orEmpty(List<T> list) {
    return list == null ? Internal.<T>newMutableList() : list;
  }

  /**
   * Carries every field over, the four lists through Internal.copyOf, and adds the unknown fields,
   * so build on the untouched builder yields the same field values.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.discount = discount;
    builder.match_products = Internal.copyOf(match_products);
    builder.exclude_products = Internal.copyOf(exclude_products);
    builder.all_products = all_products;
    builder.valid_from = valid_from;
    builder.valid_until = valid_until;
    builder.time_periods = Internal.copyOf(time_periods);
    builder.stackable = stackable;
    builder.discount_target_scope = discount_target_scope;
    builder.customer_group_ids_any = Internal.copyOf(customer_group_ids_any);
    builder.minimum_order_subtotal_money = minimum_order_subtotal_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The four lists are compared with their own equals and no null guard, which relies on the
   * constructor having turned null into an empty list. List equality depends on order, so the same
   * products listed in another order make a different rule.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PricingRule)) return false;
    PricingRule o = (PricingRule) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(discount, o.discount)
        && match_products.equals(o.match_products)
        && exclude_products.equals(o.exclude_products)
        && Internal.equals(all_products, o.all_products)
        && Internal.equals(valid_from, o.valid_from)
        && Internal.equals(valid_until, o.valid_until)
        && time_periods.equals(o.time_periods)
        && Internal.equals(stackable, o.stackable)
        && Internal.equals(discount_target_scope, o.discount_target_scope)
        && customer_group_ids_any.equals(o.customer_group_ids_any)
        && Internal.equals(minimum_order_subtotal_money, o.minimum_order_subtotal_money);
  }

  @Override public int hashCode() {
    // The twelve fields are folded in declaration order as result*37 plus each hash, with null
    // scalars counting 0. An empty list contributes 1 under the List contract. The result is
    // cached in the inherited field, and zero means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (discount != null ? discount.hashCode() : 0);
      result = result * 37 + match_products.hashCode();
      result = result * 37 + exclude_products.hashCode();
      result = result * 37 + (all_products != null ? all_products.hashCode() : 0);
      result = result * 37 + (valid_from != null ? valid_from.hashCode() : 0);
      result = result * 37 + (valid_until != null ? valid_until.hashCode() : 0);
      result = result * 37 + time_periods.hashCode();
      result = result * 37 + (stackable != null ? stackable.hashCode() : 0);
      result = result * 37 + (discount_target_scope != null ? discount_target_scope.hashCode() : 0);
      result = result * 37 + customer_group_ids_any.hashCode();
      result = result * 37 + (minimum_order_subtotal_money != null
          ? minimum_order_subtotal_money.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * A fresh builder has all four lists empty and every other field null, so build without any
   * setter gives a rule with empty lists and null everywhere else.
   */
  public static final class Builder extends Message.Builder<PricingRule, Builder> {
    public String id;

    public ObjectId discount;

    public List<ObjectId> match_products = Internal.newMutableList();

    public List<ObjectId> exclude_products = Internal.newMutableList();

    public Boolean all_products;

    public String valid_from;

    public String valid_until;

    public List<TimePeriod> time_periods = Internal.newMutableList();

    public Stackable stackable;

    public DiscountTargetScope discount_target_scope;

    public List<String> customer_group_ids_any = Internal.newMutableList();

    public Money minimum_order_subtotal_money;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder discount(ObjectId discount) {
      this.discount = discount;
      return this;
    }

    /**
     * checkElementsNotNull runs before the assignment, so a rejected list leaves the old one in
     * place. An accepted list is stored by reference, and the caller's later changes to it show up
     * at build; the other three list setters work the same way.
     */
    public Builder match_products(List<ObjectId> match_products) {
      Internal.checkElementsNotNull(match_products);
      this.match_products = match_products;
      return this;
    }

    public Builder exclude_products(List<ObjectId> exclude_products) {
      Internal.checkElementsNotNull(exclude_products);
      this.exclude_products = exclude_products;
      return this;
    }

    public Builder all_products(Boolean all_products) {
      this.all_products = all_products;
      return this;
    }

    public Builder valid_from(String valid_from) {
      this.valid_from = valid_from;
      return this;
    }

    public Builder valid_until(String valid_until) {
      this.valid_until = valid_until;
      return this;
    }

    public Builder time_periods(List<TimePeriod> time_periods) {
      Internal.checkElementsNotNull(time_periods);
      this.time_periods = time_periods;
      return this;
    }

    public Builder stackable(Stackable stackable) {
      this.stackable = stackable;
      return this;
    }

    public Builder discount_target_scope(DiscountTargetScope discount_target_scope) {
      this.discount_target_scope = discount_target_scope;
      return this;
    }

    public Builder customer_group_ids_any(List<String> customer_group_ids_any) {
      Internal.checkElementsNotNull(customer_group_ids_any);
      this.customer_group_ids_any = customer_group_ids_any;
      return this;
    }

    public Builder minimum_order_subtotal_money(Money minimum_order_subtotal_money) {
      this.minimum_order_subtotal_money = minimum_order_subtotal_money;
      return this;
    }

    @Override public PricingRule build() {
      // Arguments are positional, and several neighbours share a type (match_products and
      // exclude_products, valid_from and valid_until), so the compiler cannot catch a swapped
      // pair; keep this call in the constructor's order.
      return new PricingRule(id, discount, match_products, exclude_products, all_products,
          valid_from, valid_until, time_periods, stackable, discount_target_scope,
          customer_group_ids_any, minimum_order_subtotal_money, super.buildUnknownFields());
    }
  }

  /** Whether the rule's discount may share units with other rules' discounts. */
  public enum Stackable implements WireEnum {
    /**
     * Numbering starts at 1, so no constant has wire number 0; an unset stackable is null in the
     * message, not either constant.
     */
    STACKABLE(1),

    EXCLUSIVE(2);

    public static final ProtoAdapter<Stackable> ADAPTER = new ProtoAdapter_Stackable();

    private final int value;

    Stackable(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static Stackable fromValue(int value) {
      // Only 1 and 2 have constants, so 0 or 3 gives null. The adapter below decodes through this
      // switch, so a new constant needs a case here as well.
      switch (value) {
        case 1: return STACKABLE;
        case 2: return EXCLUSIVE;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Stackable extends EnumAdapter<Stackable> {
      ProtoAdapter_Stackable() {
        super(Stackable.class, Syntax.PROTO_2, null);
      }

      @Override protected Stackable fromValue(int value) {
        return Stackable.fromValue(value);
      }
    }
  }

  /** What the rule's discount applies to: the matched line units, or the whole purchase. */
  public enum DiscountTargetScope implements WireEnum {
    /**
     * As with Stackable, numbering starts at 1, so an unset discount_target_scope is null rather
     * than LINE_ITEM.
     */
    LINE_ITEM(1),

    WHOLE_PURCHASE(2);

    public static final ProtoAdapter<DiscountTargetScope> ADAPTER =
        new ProtoAdapter_DiscountTargetScope();

    private final int value;

    DiscountTargetScope(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static DiscountTargetScope fromValue(int value) {
      switch (value) {
        case 1: return LINE_ITEM;
        case 2: return WHOLE_PURCHASE;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DiscountTargetScope
        extends EnumAdapter<DiscountTargetScope> {
      ProtoAdapter_DiscountTargetScope() {
        super(DiscountTargetScope.class, Syntax.PROTO_2, null);
      }

      @Override protected DiscountTargetScope fromValue(int value) {
        return DiscountTargetScope.fromValue(value);
      }
    }
  }
}
