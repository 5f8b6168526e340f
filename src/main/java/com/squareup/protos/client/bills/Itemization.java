/*
 * Describes one cart line as a tree of immutable protobuf messages. The top-level message nests
 * the line's amounts, its configuration (chosen variation, modifiers, discounts, fees and dining
 * option), its catalog backing, display data, events, employee attributions and feature details,
 * along with several small enums. Every message type gets its ADAPTER from
 * ProtoAdapter.newMessageAdapter, so the tag and adapter string in each @WireField annotation
 * decide how that field is encoded. Each type follows the same cycle: a Builder collects values,
 * build() calls the full constructor with the collected unknown fields, and newBuilder() copies a
 * message back into a fresh Builder.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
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
 * One line of a cart: its ids, how many and how the quantity was entered, the seller's note, its
 * configuration (variation, modifiers, taxes, discounts, dining option), what backs it in the
 * catalog, what is shown for it, its amounts, its events and its feature details.
 */
public final class Itemization extends AndroidMessage<Itemization, Itemization.Builder> {
  public static final ProtoAdapter<Itemization> ADAPTER = ProtoAdapter.newMessageAdapter(Itemization.class);

  private static final long serialVersionUID = 0L;

  /**
   * Must come after ADAPTER, because static fields are initialised in text order. Parcelling goes
   * through the same protobuf bytes as the wire format.
   */
  public static final Parcelable.Creator<Itemization> CREATOR = AndroidMessage.newCreator(ADAPTER);

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair itemization_id_pair;

  /**
   * The quantity is kept as text, and nothing in this type parses or checks it. It is stored and
   * compared exactly as given, so lines with quantities "1" and "1.0" are unequal.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String quantity;

  /**
   * Decoded through QuantityEntryType.ADAPTER. That enum's fromValue returns null for numbers
   * outside 0..4, which is how the enum adapter recognises an unknown value.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Itemization$QuantityEntryType#ADAPTER"
  )
  public final QuantityEntryType quantity_entry_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_note;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Itemization$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * The creation time as an ISO8601Date message. No ordering between this and the events'
   * created_at values is enforced here.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date created_at;

  /**
   * The same QuantityUnit type also appears in the variation's BackingDetails. Nothing here keeps
   * the two in step, so they may differ or one may be null.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
  )
  public final com.squareup.orders.model.Order.QuantityUnit measurement_unit;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.Itemization$Configuration#ADAPTER"
  )
  public final Configuration configuration;

  /**
   * The write_only and read_only prefixes on this field and the next are not enforced in this
   * class. Both are ordinary optional fields that can be set, read, encoded and compared like the
   * others.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails#ADAPTER"
  )
  public final BackingDetails write_only_backing_details;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.bills.Itemization$DisplayDetails#ADAPTER"
  )
  public final DisplayDetails read_only_display_details;

  /**
   * A REPEATED label means each element is written under tag 11 in list order, and decoding
   * appends elements in the order they are read. Event order therefore survives a round trip and
   * affects equality.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.bills.Itemization$Event#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Event> event;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.bills.Itemization$EmployeeAttribution#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EmployeeAttribution> employee_attributions;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails#ADAPTER"
  )
  public final FeatureDetails feature_details;

  /**
   * Tag 14 holds a nullable Boolean, so null, true and false are three distinct states that
   * compare unequal. Two of the four constructors leave it null.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  public Itemization(com.squareup.protos.client.IdPair itemization_id_pair, String quantity, QuantityEntryType quantity_entry_type, String custom_note, Amounts amounts, com.squareup.protos.client.ISO8601Date created_at, com.squareup.orders.model.Order.QuantityUnit measurement_unit, Configuration configuration, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, List<Event> event, List<EmployeeAttribution> employee_attributions, FeatureDetails feature_details) {
    // This is the shortest form: write_only_deleted becomes null and no unknown fields are
    // attached. All four constructors funnel into the last one, so field handling lives in one
    // place.
    this(itemization_id_pair, quantity, quantity_entry_type, custom_note, amounts, created_at, measurement_unit, configuration, write_only_backing_details, read_only_display_details, event, employee_attributions, feature_details, null, ByteString.EMPTY);
  }

  public Itemization(com.squareup.protos.client.IdPair itemization_id_pair, String quantity, QuantityEntryType quantity_entry_type, String custom_note, Amounts amounts, com.squareup.protos.client.ISO8601Date created_at, com.squareup.orders.model.Order.QuantityUnit measurement_unit, Configuration configuration, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, List<Event> event, List<EmployeeAttribution> employee_attributions, FeatureDetails feature_details, Boolean write_only_deleted) {
    // Same as the previous form but with the deleted flag given. Unknown fields are empty.
    this(itemization_id_pair, quantity, quantity_entry_type, custom_note, amounts, created_at, measurement_unit, configuration, write_only_backing_details, read_only_display_details, event, employee_attributions, feature_details, write_only_deleted, ByteString.EMPTY);
  }

  public Itemization(com.squareup.protos.client.IdPair itemization_id_pair, String quantity, QuantityEntryType quantity_entry_type, String custom_note, Amounts amounts, com.squareup.protos.client.ISO8601Date created_at, com.squareup.orders.model.Order.QuantityUnit measurement_unit, Configuration configuration, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, List<Event> event, List<EmployeeAttribution> employee_attributions, FeatureDetails feature_details, ByteString unknownFields) {
    // Takes unknown fields but no deleted flag, which is set to null.
    this(itemization_id_pair, quantity, quantity_entry_type, custom_note, amounts, created_at, measurement_unit, configuration, write_only_backing_details, read_only_display_details, event, employee_attributions, feature_details, null, unknownFields);
  }

  public Itemization(com.squareup.protos.client.IdPair itemization_id_pair, String quantity, QuantityEntryType quantity_entry_type, String custom_note, Amounts amounts, com.squareup.protos.client.ISO8601Date created_at, com.squareup.orders.model.Order.QuantityUnit measurement_unit, Configuration configuration, BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, List<Event> event, List<EmployeeAttribution> employee_attributions, FeatureDetails feature_details, Boolean write_only_deleted, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes. Those bytes are later used by
    // equals, hashCode, newBuilder and encoding.
    super(ADAPTER, unknownFields);
    this.itemization_id_pair = itemization_id_pair;
    this.quantity = quantity;
    this.quantity_entry_type = quantity_entry_type;
    this.custom_note = custom_note;
    this.amounts = amounts;
    this.created_at = created_at;
    this.measurement_unit = measurement_unit;
    this.configuration = configuration;
    this.write_only_backing_details = write_only_backing_details;
    this.read_only_display_details = read_only_display_details;
    // Both list fields go through Internal.immutableCopyOf. equals and hashCode later call event
    // and employee_attributions with no null check, so these two fields are relied on to be
    // non-null once the message is built.
    this.event = Internal.immutableCopyOf("event", event);
    this.employee_attributions = Internal.immutableCopyOf("employee_attributions", employee_attributions);
    this.feature_details = feature_details;
    this.write_only_deleted = write_only_deleted;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.itemization_id_pair = itemization_id_pair;
    builder.quantity = quantity;
    builder.quantity_entry_type = quantity_entry_type;
    builder.custom_note = custom_note;
    builder.amounts = amounts;
    builder.created_at = created_at;
    builder.measurement_unit = measurement_unit;
    builder.configuration = configuration;
    builder.write_only_backing_details = write_only_backing_details;
    builder.read_only_display_details = read_only_display_details;
    // Internal.copyOf gives the builder a list of its own. Adding to builder.event therefore
    // works, and it leaves this message's immutable list untouched.
    builder.event = Internal.copyOf(event);
    builder.employee_attributions = Internal.copyOf(employee_attributions);
    builder.feature_details = feature_details;
    builder.write_only_deleted = write_only_deleted;
    // Carries the unknown fields over, so newBuilder().build() yields a message equal to this one,
    // including tags this type does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Itemization)) return false;
    Itemization o = (Itemization) other;
    // Unknown fields are compared first as a cheap early exit. Singular fields use
    // Internal.equals, where two nulls count as equal. The two lists use List.equals, which
    // compares element by element, so events [A, B] and [B, A] make unequal lines.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(itemization_id_pair, o.itemization_id_pair)
        && Internal.equals(quantity, o.quantity)
        && Internal.equals(quantity_entry_type, o.quantity_entry_type)
        && Internal.equals(custom_note, o.custom_note)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(measurement_unit, o.measurement_unit)
        && Internal.equals(configuration, o.configuration)
        && Internal.equals(write_only_backing_details, o.write_only_backing_details)
        && Internal.equals(read_only_display_details, o.read_only_display_details)
        && event.equals(o.event)
        && employee_attributions.equals(o.employee_attributions)
        && Internal.equals(feature_details, o.feature_details)
        && Internal.equals(write_only_deleted, o.write_only_deleted);
  }

  @Override public int hashCode() {
    // Starting from the unknown-fields hash, each of the 14 fields in declaration order multiplies
    // the running value by 37 and adds its own hash: 0 for null, and the list's hash for the two
    // lists. Integer overflow simply wraps. The result is cached in the inherited hashCode field,
    // so a computed value of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      result = result * 37 + (quantity_entry_type != null ? quantity_entry_type.hashCode() : 0);
      result = result * 37 + (custom_note != null ? custom_note.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
      result = result * 37 + (configuration != null ? configuration.hashCode() : 0);
      result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
      result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
      result = result * 37 + event.hashCode();
      result = result * 37 + employee_attributions.hashCode();
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Itemization, Builder> {
    public com.squareup.protos.client.IdPair itemization_id_pair;

    public String quantity;

    public QuantityEntryType quantity_entry_type;

    public String custom_note;

    public Amounts amounts;

    public com.squareup.protos.client.ISO8601Date created_at;

    public com.squareup.orders.model.Order.QuantityUnit measurement_unit;

    public Configuration configuration;

    public BackingDetails write_only_backing_details;

    public DisplayDetails read_only_display_details;

    /**
     * Starts as an empty mutable list, so callers can add events to builder.event directly without
     * calling the setter.
     */
    public List<Event> event = Internal.newMutableList();

    public List<EmployeeAttribution> employee_attributions = Internal.newMutableList();

    public FeatureDetails feature_details;

    public Boolean write_only_deleted;

    public Builder() {
    }

    public Builder itemization_id_pair(com.squareup.protos.client.IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    public Builder quantity(String quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder quantity_entry_type(QuantityEntryType quantity_entry_type) {
      this.quantity_entry_type = quantity_entry_type;
      return this;
    }

    public Builder custom_note(String custom_note) {
      this.custom_note = custom_note;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder created_at(com.squareup.protos.client.ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder measurement_unit(com.squareup.orders.model.Order.QuantityUnit measurement_unit) {
      this.measurement_unit = measurement_unit;
      return this;
    }

    public Builder configuration(Configuration configuration) {
      this.configuration = configuration;
      return this;
    }

    public Builder write_only_backing_details(BackingDetails write_only_backing_details) {
      this.write_only_backing_details = write_only_backing_details;
      return this;
    }

    public Builder read_only_display_details(DisplayDetails read_only_display_details) {
      this.read_only_display_details = read_only_display_details;
      return this;
    }

    public Builder event(List<Event> event) {
      // Only the elements are checked here, not copied. The caller's list is stored by reference,
      // so changes made to it before build() still reach the message.
      Internal.checkElementsNotNull(event);
      this.event = event;
      return this;
    }

    public Builder employee_attributions(List<EmployeeAttribution> employee_attributions) {
      // Same pattern as event: the elements are checked and the list reference is kept until
      // build() copies it.
      Internal.checkElementsNotNull(employee_attributions);
      this.employee_attributions = employee_attributions;
      return this;
    }

    public Builder feature_details(FeatureDetails feature_details) {
      this.feature_details = feature_details;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    @Override public Itemization build() {
      // super.buildUnknownFields() gathers whatever unknown fields were added to this builder,
      // through newBuilder() or decoding. The constructor then copies the two lists into immutable
      // form.
      return new Itemization(itemization_id_pair, quantity, quantity_entry_type, custom_note, amounts, created_at, measurement_unit, configuration, write_only_backing_details, read_only_display_details, event, employee_attributions, feature_details, write_only_deleted, super.buildUnknownFields());
    }
  }

  /**
   * The money of a line: unit price, price times quantity, modifiers, sales, discounts, tax,
   * total and the amount taxes are figured on.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    /**
     * Reflective adapter, as for the outer type. All nine fields are Money messages under tags 1
     * to 9.
     */
    public static final ProtoAdapter<Amounts> ADAPTER = ProtoAdapter.newMessageAdapter(Amounts.class);

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * None of the nine amounts is computed or cross-checked in this class. A line whose
     * total_money disagrees with its other amounts still builds, encodes and compares normally.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money item_variation_price_money;

    /**
     * A separate field from item_variation_price_money. Nothing here multiplies the price by the
     * line's quantity, and either field may be set without the other.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money item_variation_price_times_quantity_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money modifier_option_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money modifier_option_times_quantity_money;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money gross_sales_money;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money discount_money;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money tax_money;

    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money total_money;

    /**
     * Tag 9 comes after total_money. It is an independent Money value with no link to tax_money in
     * this class.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money taxable_amount;

    public Amounts(com.squareup.protos.common.Money item_variation_price_money, com.squareup.protos.common.Money item_variation_price_times_quantity_money, com.squareup.protos.common.Money modifier_option_money, com.squareup.protos.common.Money modifier_option_times_quantity_money, com.squareup.protos.common.Money gross_sales_money, com.squareup.protos.common.Money discount_money, com.squareup.protos.common.Money tax_money, com.squareup.protos.common.Money total_money, com.squareup.protos.common.Money taxable_amount) {
      // Shorthand for the full constructor with no unknown fields.
      this(item_variation_price_money, item_variation_price_times_quantity_money, modifier_option_money, modifier_option_times_quantity_money, gross_sales_money, discount_money, tax_money, total_money, taxable_amount, ByteString.EMPTY);
    }

    public Amounts(com.squareup.protos.common.Money item_variation_price_money, com.squareup.protos.common.Money item_variation_price_times_quantity_money, com.squareup.protos.common.Money modifier_option_money, com.squareup.protos.common.Money modifier_option_times_quantity_money, com.squareup.protos.common.Money gross_sales_money, com.squareup.protos.common.Money discount_money, com.squareup.protos.common.Money tax_money, com.squareup.protos.common.Money total_money, com.squareup.protos.common.Money taxable_amount, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.item_variation_price_money = item_variation_price_money;
      this.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
      this.modifier_option_money = modifier_option_money;
      this.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
      this.gross_sales_money = gross_sales_money;
      this.discount_money = discount_money;
      this.tax_money = tax_money;
      this.total_money = total_money;
      this.taxable_amount = taxable_amount;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.item_variation_price_money = item_variation_price_money;
      builder.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
      builder.modifier_option_money = modifier_option_money;
      builder.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
      builder.gross_sales_money = gross_sales_money;
      builder.discount_money = discount_money;
      builder.tax_money = tax_money;
      builder.total_money = total_money;
      builder.taxable_amount = taxable_amount;
      // Keeps unknown fields, so an Amounts read from a newer sender can be edited and re-encoded
      // without losing tags this class does not declare.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Each Money is compared with null-safe Internal.equals, so an unset amount equals only
      // another unset amount, not a zero Money.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(item_variation_price_money, o.item_variation_price_money)
          && Internal.equals(item_variation_price_times_quantity_money, o.item_variation_price_times_quantity_money)
          && Internal.equals(modifier_option_money, o.modifier_option_money)
          && Internal.equals(modifier_option_times_quantity_money, o.modifier_option_times_quantity_money)
          && Internal.equals(gross_sales_money, o.gross_sales_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(taxable_amount, o.taxable_amount);
    }

    @Override public int hashCode() {
      // Nine fields are folded in with factor 37. Example: with unknown-fields hash U and only
      // total_money set (hash T), total_money is the eighth field and taxable_amount adds 0 after
      // it, so the result is U*37^9 + T*37 (int arithmetic, wrapping on overflow).
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (item_variation_price_money != null ? item_variation_price_money.hashCode() : 0);
        result = result * 37 + (item_variation_price_times_quantity_money != null ? item_variation_price_times_quantity_money.hashCode() : 0);
        result = result * 37 + (modifier_option_money != null ? modifier_option_money.hashCode() : 0);
        result = result * 37 + (modifier_option_times_quantity_money != null ? modifier_option_times_quantity_money.hashCode() : 0);
        result = result * 37 + (gross_sales_money != null ? gross_sales_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (taxable_amount != null ? taxable_amount.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      /**
       * Public fields that build() reads directly. Callers may assign them instead of using the
       * chained setters.
       */
      public com.squareup.protos.common.Money item_variation_price_money;

      public com.squareup.protos.common.Money item_variation_price_times_quantity_money;

      public com.squareup.protos.common.Money modifier_option_money;

      public com.squareup.protos.common.Money modifier_option_times_quantity_money;

      public com.squareup.protos.common.Money gross_sales_money;

      public com.squareup.protos.common.Money discount_money;

      public com.squareup.protos.common.Money tax_money;

      public com.squareup.protos.common.Money total_money;

      public com.squareup.protos.common.Money taxable_amount;

      public Builder() {
      }

      /**
       * Each setter returns this, so calls chain, for example new
       * Builder().tax_money(t).total_money(m).build().
       */
      public Builder item_variation_price_money(com.squareup.protos.common.Money item_variation_price_money) {
        this.item_variation_price_money = item_variation_price_money;
        return this;
      }

      public Builder item_variation_price_times_quantity_money(com.squareup.protos.common.Money item_variation_price_times_quantity_money) {
        this.item_variation_price_times_quantity_money = item_variation_price_times_quantity_money;
        return this;
      }

      public Builder modifier_option_money(com.squareup.protos.common.Money modifier_option_money) {
        this.modifier_option_money = modifier_option_money;
        return this;
      }

      public Builder modifier_option_times_quantity_money(com.squareup.protos.common.Money modifier_option_times_quantity_money) {
        this.modifier_option_times_quantity_money = modifier_option_times_quantity_money;
        return this;
      }

      public Builder gross_sales_money(com.squareup.protos.common.Money gross_sales_money) {
        this.gross_sales_money = gross_sales_money;
        return this;
      }

      public Builder discount_money(com.squareup.protos.common.Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tax_money(com.squareup.protos.common.Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      public Builder total_money(com.squareup.protos.common.Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder taxable_amount(com.squareup.protos.common.Money taxable_amount) {
        this.taxable_amount = taxable_amount;
        return this;
      }

      @Override public Amounts build() {
        // Calls the full constructor, in the same field order as the declarations, with the
        // collected unknown fields.
        return new Amounts(item_variation_price_money, item_variation_price_times_quantity_money, modifier_option_money, modifier_option_times_quantity_money, gross_sales_money, discount_money, tax_money, total_money, taxable_amount, super.buildUnknownFields());
      }
    }
  }

  /**
   * How the line was configured: what backs it, its category, the options chosen and the unit
   * price.
   */
  public static final class Configuration extends AndroidMessage<Configuration, Configuration.Builder> {
    /**
     * Reflective adapter over four fields: an enum, a catalog category, a nested SelectedOptions
     * message and a Money.
     */
    public static final ProtoAdapter<Configuration> ADAPTER = ProtoAdapter.newMessageAdapter(Configuration.class);

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<Configuration> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Decoded through the nested BackingType adapter. Wire numbers 0..4 map to constants, and
     * anything else makes fromValue return null.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$BackingType#ADAPTER"
    )
    public final BackingType backing_type;

    /**
     * The same MenuCategory type appears on the outer BackingDetails. The two are separate fields
     * with no link between them.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.api.items.MenuCategory#ADAPTER"
    )
    public final com.squareup.api.items.MenuCategory category;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions#ADAPTER"
    )
    public final SelectedOptions selected_options;

    /**
     * Shares its name with Amounts.item_variation_price_money but is a separate field. Nothing
     * copies or compares one to the other.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money item_variation_price_money;

    public Configuration(BackingType backing_type, com.squareup.api.items.MenuCategory category, SelectedOptions selected_options, com.squareup.protos.common.Money item_variation_price_money) {
      // Builds with empty unknown fields.
      this(backing_type, category, selected_options, item_variation_price_money, ByteString.EMPTY);
    }

    public Configuration(BackingType backing_type, com.squareup.api.items.MenuCategory category, SelectedOptions selected_options, com.squareup.protos.common.Money item_variation_price_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.backing_type = backing_type;
      this.category = category;
      this.selected_options = selected_options;
      this.item_variation_price_money = item_variation_price_money;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.backing_type = backing_type;
      builder.category = category;
      builder.selected_options = selected_options;
      builder.item_variation_price_money = item_variation_price_money;
      // Copies unknown fields so a round trip through the builder keeps them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Configuration)) return false;
      Configuration o = (Configuration) other;
      // Null-safe comparison of all four fields after the unknown fields. The nested
      // selected_options is compared through its own equals.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(backing_type, o.backing_type)
          && Internal.equals(category, o.category)
          && Internal.equals(selected_options, o.selected_options)
          && Internal.equals(item_variation_price_money, o.item_variation_price_money);
    }

    @Override public int hashCode() {
      // Example: with unknown-fields hash U and all four fields set (hashes b, c, s, p), the
      // result is U*37^4 + b*37^3 + c*37^2 + s*37 + p, with int overflow wrapping.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        result = result * 37 + (category != null ? category.hashCode() : 0);
        result = result * 37 + (selected_options != null ? selected_options.hashCode() : 0);
        result = result * 37 + (item_variation_price_money != null ? item_variation_price_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Configuration, Builder> {
      public BackingType backing_type;

      public com.squareup.api.items.MenuCategory category;

      public SelectedOptions selected_options;

      public com.squareup.protos.common.Money item_variation_price_money;

      public Builder() {
      }

      public Builder backing_type(BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      public Builder category(com.squareup.api.items.MenuCategory category) {
        this.category = category;
        return this;
      }

      public Builder selected_options(SelectedOptions selected_options) {
        this.selected_options = selected_options;
        return this;
      }

      public Builder item_variation_price_money(com.squareup.protos.common.Money item_variation_price_money) {
        this.item_variation_price_money = item_variation_price_money;
        return this;
      }

      @Override public Configuration build() {
        // Passes the four fields in declaration order plus the collected unknown fields.
        return new Configuration(backing_type, category, selected_options, item_variation_price_money, super.buildUnknownFields());
      }
    }

    /**
     * The variation, modifiers, discounts, taxes and dining option chosen for the line.
     */
    public static final class SelectedOptions extends AndroidMessage<SelectedOptions, SelectedOptions.Builder> {
      /**
       * Reflective adapter over one nested message, three repeated lists and a dining option.
       */
      public static final ProtoAdapter<SelectedOptions> ADAPTER = ProtoAdapter.newMessageAdapter(SelectedOptions.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<SelectedOptions> CREATOR = AndroidMessage.newCreator(ADAPTER);

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails#ADAPTER"
      )
      public final ItemVariationDetails item_variation_details;

      /**
       * The modifiers chosen for the line, one list element per modifier line item. Elements are
       * encoded in list order under tag 2.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.ModifierOptionLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ModifierOptionLineItem> modifier_option;

      /**
       * Applied discounts under tag 3. Order is kept on the wire and counts for equality.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.bills.DiscountLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<DiscountLineItem> discount;

      /**
       * FeeLineItem entries under tag 4, with the same ordering and equality rules as the other
       * two lists.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<FeeLineItem> fee;

      /**
       * A single optional dining option. Null means none was chosen.
       */
      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.client.bills.DiningOptionLineItem#ADAPTER"
      )
      public final DiningOptionLineItem dining_option;

      public SelectedOptions(ItemVariationDetails item_variation_details, List<ModifierOptionLineItem> modifier_option, List<DiscountLineItem> discount, List<FeeLineItem> fee, DiningOptionLineItem dining_option) {
        // Short form with no unknown fields.
        this(item_variation_details, modifier_option, discount, fee, dining_option, ByteString.EMPTY);
      }

      public SelectedOptions(ItemVariationDetails item_variation_details, List<ModifierOptionLineItem> modifier_option, List<DiscountLineItem> discount, List<FeeLineItem> fee, DiningOptionLineItem dining_option, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.item_variation_details = item_variation_details;
        // All three lists are made immutable here. equals and hashCode below use them without null
        // checks, so they are relied on to be non-null afterwards.
        this.modifier_option = Internal.immutableCopyOf("modifier_option", modifier_option);
        this.discount = Internal.immutableCopyOf("discount", discount);
        this.fee = Internal.immutableCopyOf("fee", fee);
        this.dining_option = dining_option;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.item_variation_details = item_variation_details;
        // Each list gets its own mutable copy for the builder, so edits there cannot reach this
        // message.
        builder.modifier_option = Internal.copyOf(modifier_option);
        builder.discount = Internal.copyOf(discount);
        builder.fee = Internal.copyOf(fee);
        builder.dining_option = dining_option;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectedOptions)) return false;
        SelectedOptions o = (SelectedOptions) other;
        // Compares the lists in order, so the same discounts applied in a different order make
        // unequal SelectedOptions.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(item_variation_details, o.item_variation_details)
            && modifier_option.equals(o.modifier_option)
            && discount.equals(o.discount)
            && fee.equals(o.fee)
            && Internal.equals(dining_option, o.dining_option);
      }

      @Override public int hashCode() {
        // Five fields folded with factor 37. The three lists add their List.hashCode, and an empty
        // list still contributes a fixed value.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (item_variation_details != null ? item_variation_details.hashCode() : 0);
          result = result * 37 + modifier_option.hashCode();
          result = result * 37 + discount.hashCode();
          result = result * 37 + fee.hashCode();
          result = result * 37 + (dining_option != null ? dining_option.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<SelectedOptions, Builder> {
        public ItemVariationDetails item_variation_details;

        /**
         * Starts empty and mutable, so callers can add modifiers without replacing the list.
         */
        public List<ModifierOptionLineItem> modifier_option = Internal.newMutableList();

        public List<DiscountLineItem> discount = Internal.newMutableList();

        public List<FeeLineItem> fee = Internal.newMutableList();

        public DiningOptionLineItem dining_option;

        public Builder() {
        }

        public Builder item_variation_details(ItemVariationDetails item_variation_details) {
          this.item_variation_details = item_variation_details;
          return this;
        }

        public Builder modifier_option(List<ModifierOptionLineItem> modifier_option) {
          // Checks that no element is null, then stores the caller's list itself. Later changes to
          // it are still seen by build().
          Internal.checkElementsNotNull(modifier_option);
          this.modifier_option = modifier_option;
          return this;
        }

        public Builder discount(List<DiscountLineItem> discount) {
          Internal.checkElementsNotNull(discount);
          this.discount = discount;
          return this;
        }

        public Builder fee(List<FeeLineItem> fee) {
          Internal.checkElementsNotNull(fee);
          this.fee = fee;
          return this;
        }

        public Builder dining_option(DiningOptionLineItem dining_option) {
          this.dining_option = dining_option;
          return this;
        }

        @Override public SelectedOptions build() {
          // Calls the full constructor, which copies all three lists into immutable form.
          return new SelectedOptions(item_variation_details, modifier_option, discount, fee, dining_option, super.buildUnknownFields());
        }
      }

      /**
       * The chosen variation: what backs it, what is shown for it, whether its name shows, and the
       * gift card it loads, if any.
       */
      public static final class ItemVariationDetails extends AndroidMessage<ItemVariationDetails, ItemVariationDetails.Builder> {
        /**
         * Reflective adapter over the variation's backing data, display data, name flag and gift
         * card details.
         */
        public static final ProtoAdapter<ItemVariationDetails> ADAPTER = ProtoAdapter.newMessageAdapter(ItemVariationDetails.class);

        private static final long serialVersionUID = 0L;

        public static final Parcelable.Creator<ItemVariationDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

        /**
         * Here BackingDetails and DisplayDetails mean the classes nested inside
         * ItemVariationDetails, not the Itemization-level ones with the same simple names. The
         * adapter strings spell out the full nested path with $ to tell them apart.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$BackingDetails#ADAPTER"
        )
        public final BackingDetails write_only_backing_details;

        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$DisplayDetails#ADAPTER"
        )
        public final DisplayDetails read_only_display_details;

        /**
         * A nullable Boolean, so unset, true and false are three distinct states. Only equal
         * states compare equal.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean display_variation_name;

        /**
         * Optional gift card data. Null means the variation carries none.
         */
        @WireField(
            tag = 4,
            adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$GiftCardDetails#ADAPTER"
        )
        public final GiftCardDetails gift_card_details;

        public ItemVariationDetails(BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Boolean display_variation_name, GiftCardDetails gift_card_details) {
          // Short form with no unknown fields.
          this(write_only_backing_details, read_only_display_details, display_variation_name, gift_card_details, ByteString.EMPTY);
        }

        public ItemVariationDetails(BackingDetails write_only_backing_details, DisplayDetails read_only_display_details, Boolean display_variation_name, GiftCardDetails gift_card_details, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.write_only_backing_details = write_only_backing_details;
          this.read_only_display_details = read_only_display_details;
          this.display_variation_name = display_variation_name;
          this.gift_card_details = gift_card_details;
        }

        @Override public Builder newBuilder() {
          Builder builder = new Builder();
          builder.write_only_backing_details = write_only_backing_details;
          builder.read_only_display_details = read_only_display_details;
          builder.display_variation_name = display_variation_name;
          builder.gift_card_details = gift_card_details;
          // Keeps unknown fields on the builder so they reappear after build().
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ItemVariationDetails)) return false;
          ItemVariationDetails o = (ItemVariationDetails) other;
          // Null-safe comparison of all four fields after the unknown fields.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(write_only_backing_details, o.write_only_backing_details)
              && Internal.equals(read_only_display_details, o.read_only_display_details)
              && Internal.equals(display_variation_name, o.display_variation_name)
              && Internal.equals(gift_card_details, o.gift_card_details);
        }

        @Override public int hashCode() {
          // Example: with unknown-fields hash U and only display_variation_name set to a Boolean
          // with hash h, the result is U*37^4 + h*37^2.
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (write_only_backing_details != null ? write_only_backing_details.hashCode() : 0);
            result = result * 37 + (read_only_display_details != null ? read_only_display_details.hashCode() : 0);
            result = result * 37 + (display_variation_name != null ? display_variation_name.hashCode() : 0);
            result = result * 37 + (gift_card_details != null ? gift_card_details.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        public static final class Builder extends Message.Builder<ItemVariationDetails, Builder> {
          public BackingDetails write_only_backing_details;

          public DisplayDetails read_only_display_details;

          public Boolean display_variation_name;

          public GiftCardDetails gift_card_details;

          public Builder() {
          }

          public Builder write_only_backing_details(BackingDetails write_only_backing_details) {
            this.write_only_backing_details = write_only_backing_details;
            return this;
          }

          public Builder read_only_display_details(DisplayDetails read_only_display_details) {
            this.read_only_display_details = read_only_display_details;
            return this;
          }

          public Builder display_variation_name(Boolean display_variation_name) {
            this.display_variation_name = display_variation_name;
            return this;
          }

          public Builder gift_card_details(GiftCardDetails gift_card_details) {
            this.gift_card_details = gift_card_details;
            return this;
          }

          @Override public ItemVariationDetails build() {
            // Passes the four fields plus the collected unknown fields to the full constructor.
            return new ItemVariationDetails(write_only_backing_details, read_only_display_details, display_variation_name, gift_card_details, super.buildUnknownFields());
          }
        }

        /**
         * The catalog variation and the unit it is sold by.
         */
        public static final class BackingDetails extends AndroidMessage<BackingDetails, BackingDetails.Builder> {
          /**
           * Reflective adapter over a catalog ItemVariation and a QuantityUnit.
           */
          public static final ProtoAdapter<BackingDetails> ADAPTER = ProtoAdapter.newMessageAdapter(BackingDetails.class);

          private static final long serialVersionUID = 0L;

          public static final Parcelable.Creator<BackingDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

          /**
           * The catalog variation message. It is stored as given, with no check that it matches
           * the outer BackingDetails.
           */
          @WireField(
              tag = 1,
              adapter = "com.squareup.api.items.ItemVariation#ADAPTER"
          )
          public final com.squareup.api.items.ItemVariation item_variation;

          /**
           * The same type as Itemization.measurement_unit. Nothing keeps the two equal.
           */
          @WireField(
              tag = 2,
              adapter = "com.squareup.orders.model.Order$QuantityUnit#ADAPTER"
          )
          public final com.squareup.orders.model.Order.QuantityUnit measurement_unit;

          public BackingDetails(com.squareup.api.items.ItemVariation item_variation, com.squareup.orders.model.Order.QuantityUnit measurement_unit) {
            // Builds with no unknown fields.
            this(item_variation, measurement_unit, ByteString.EMPTY);
          }

          public BackingDetails(com.squareup.api.items.ItemVariation item_variation, com.squareup.orders.model.Order.QuantityUnit measurement_unit, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.item_variation = item_variation;
            this.measurement_unit = measurement_unit;
          }

          @Override public Builder newBuilder() {
            Builder builder = new Builder();
            builder.item_variation = item_variation;
            builder.measurement_unit = measurement_unit;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof BackingDetails)) return false;
            BackingDetails o = (BackingDetails) other;
            // Both fields are compared with null-safe Internal.equals.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(item_variation, o.item_variation)
                && Internal.equals(measurement_unit, o.measurement_unit);
          }

          @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              // Example: with unknown-fields hash U and variation hash V, and no unit set, the
              // result is (U*37 + V)*37.
              result = result * 37 + (item_variation != null ? item_variation.hashCode() : 0);
              result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          public static final class Builder extends Message.Builder<BackingDetails, Builder> {
            public com.squareup.api.items.ItemVariation item_variation;

            public com.squareup.orders.model.Order.QuantityUnit measurement_unit;

            public Builder() {
            }

            public Builder item_variation(com.squareup.api.items.ItemVariation item_variation) {
              this.item_variation = item_variation;
              return this;
            }

            public Builder measurement_unit(com.squareup.orders.model.Order.QuantityUnit measurement_unit) {
              this.measurement_unit = measurement_unit;
              return this;
            }

            @Override public BackingDetails build() {
              // Passes both fields and the collected unknown fields.
              return new BackingDetails(item_variation, measurement_unit, super.buildUnknownFields());
            }
          }
        }

        /**
         * The variation as shown when no catalog variation backs it: name and price.
         */
        public static final class DisplayDetails extends AndroidMessage<DisplayDetails, DisplayDetails.Builder> {
          /**
           * Reflective adapter over a name, a price and a sku, under tags 1 to 3.
           */
          public static final ProtoAdapter<DisplayDetails> ADAPTER = ProtoAdapter.newMessageAdapter(DisplayDetails.class);

          private static final long serialVersionUID = 0L;

          public static final Parcelable.Creator<DisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

          @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String name;

          @WireField(
              tag = 2,
              adapter = "com.squareup.protos.common.Money#ADAPTER"
          )
          public final com.squareup.protos.common.Money price_money;

          /**
           * Tag 3 is optional, and the two shorter constructors leave it null.
           */
          @WireField(
              tag = 3,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String sku;

          public DisplayDetails(String name, com.squareup.protos.common.Money price_money) {
            // Leaves sku null and attaches no unknown fields.
            this(name, price_money, null, ByteString.EMPTY);
          }

          public DisplayDetails(String name, com.squareup.protos.common.Money price_money, ByteString unknownFields) {
            // Keeps the given unknown fields but leaves sku null.
            this(name, price_money, null, unknownFields);
          }

          public DisplayDetails(String name, com.squareup.protos.common.Money price_money, String sku, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.name = name;
            this.price_money = price_money;
            this.sku = sku;
          }

          @Override public Builder newBuilder() {
            Builder builder = new Builder();
            builder.name = name;
            builder.price_money = price_money;
            builder.sku = sku;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof DisplayDetails)) return false;
            DisplayDetails o = (DisplayDetails) other;
            // sku is part of equality, so two otherwise equal variations differ when only one
            // carries a sku.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(name, o.name)
                && Internal.equals(price_money, o.price_money)
                && Internal.equals(sku, o.sku);
          }

          @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              // Example: with unknown-fields hash U and only name set (hash N), the result is
              // (U*37 + N)*37*37.
              result = result * 37 + (name != null ? name.hashCode() : 0);
              result = result * 37 + (price_money != null ? price_money.hashCode() : 0);
              result = result * 37 + (sku != null ? sku.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
            public String name;

            public com.squareup.protos.common.Money price_money;

            public String sku;

            public Builder() {
            }

            public Builder name(String name) {
              this.name = name;
              return this;
            }

            public Builder price_money(com.squareup.protos.common.Money price_money) {
              this.price_money = price_money;
              return this;
            }

            public Builder sku(String sku) {
              this.sku = sku;
              return this;
            }

            @Override public DisplayDetails build() {
              // Passes name, price_money and sku with the collected unknown fields.
              return new DisplayDetails(name, price_money, sku, super.buildUnknownFields());
            }
          }
        }

        /**
         * The gift card a line activates or reloads.
         */
        public static final class GiftCardDetails extends AndroidMessage<GiftCardDetails, GiftCardDetails.Builder> {
          /**
           * Reflective adapter over an enum and three strings.
           */
          public static final ProtoAdapter<GiftCardDetails> ADAPTER = ProtoAdapter.newMessageAdapter(GiftCardDetails.class);

          private static final long serialVersionUID = 0L;

          public static final Parcelable.Creator<GiftCardDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

          /**
           * Decoded through ActivityType.ADAPTER. Values other than 0 and 1 do not map to a
           * constant.
           */
          @WireField(
              tag = 1,
              adapter = "com.squareup.protos.client.bills.Itemization$Configuration$SelectedOptions$ItemVariationDetails$GiftCardDetails$ActivityType#ADAPTER"
          )
          public final ActivityType activity_type;

          /**
           * The gift card's server id as text. It is neither parsed nor checked here.
           */
          @WireField(
              tag = 2,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String gift_card_server_id;

          /**
           * A text field that is stored and compared exactly as given.
           */
          @WireField(
              tag = 3,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String pan_suffix;

          /**
           * Optional text with no format check here. Null means unset.
           */
          @WireField(
              tag = 4,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String recipient_email;

          public GiftCardDetails(ActivityType activity_type, String gift_card_server_id, String pan_suffix, String recipient_email) {
            // Builds with no unknown fields.
            this(activity_type, gift_card_server_id, pan_suffix, recipient_email, ByteString.EMPTY);
          }

          public GiftCardDetails(ActivityType activity_type, String gift_card_server_id, String pan_suffix, String recipient_email, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.activity_type = activity_type;
            this.gift_card_server_id = gift_card_server_id;
            this.pan_suffix = pan_suffix;
            this.recipient_email = recipient_email;
          }

          @Override public Builder newBuilder() {
            Builder builder = new Builder();
            builder.activity_type = activity_type;
            builder.gift_card_server_id = gift_card_server_id;
            builder.pan_suffix = pan_suffix;
            builder.recipient_email = recipient_email;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof GiftCardDetails)) return false;
            GiftCardDetails o = (GiftCardDetails) other;
            // All four fields are compared with null-safe Internal.equals after the unknown
            // fields.
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(activity_type, o.activity_type)
                && Internal.equals(gift_card_server_id, o.gift_card_server_id)
                && Internal.equals(pan_suffix, o.pan_suffix)
                && Internal.equals(recipient_email, o.recipient_email);
          }

          @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              // Four fields folded in declaration order with factor 37. Unset fields add 0 but
              // still shift the earlier ones by another factor of 37.
              result = result * 37 + (activity_type != null ? activity_type.hashCode() : 0);
              result = result * 37 + (gift_card_server_id != null ? gift_card_server_id.hashCode() : 0);
              result = result * 37 + (pan_suffix != null ? pan_suffix.hashCode() : 0);
              result = result * 37 + (recipient_email != null ? recipient_email.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          public static final class Builder extends Message.Builder<GiftCardDetails, Builder> {
            public ActivityType activity_type;

            public String gift_card_server_id;

            public String pan_suffix;

            public String recipient_email;

            public Builder() {
            }

            public Builder activity_type(ActivityType activity_type) {
              this.activity_type = activity_type;
              return this;
            }

            public Builder gift_card_server_id(String gift_card_server_id) {
              this.gift_card_server_id = gift_card_server_id;
              return this;
            }

            public Builder pan_suffix(String pan_suffix) {
              this.pan_suffix = pan_suffix;
              return this;
            }

            public Builder recipient_email(String recipient_email) {
              this.recipient_email = recipient_email;
              return this;
            }

            @Override public GiftCardDetails build() {
              // Passes all four fields with the collected unknown fields.
              return new GiftCardDetails(activity_type, gift_card_server_id, pan_suffix, recipient_email, super.buildUnknownFields());
            }
          }

          /** Whether the card is activated or reloaded. */
          public enum ActivityType implements WireEnum {
            /**
             * Each constant stores its wire number. getValue returns that number and fromValue
             * maps it back, so reordering the constants would not change the encoding, but
             * changing a number would.
             */
            ACTIVATION(0),

            RELOAD(1);

            public static final ProtoAdapter<ActivityType> ADAPTER = new ProtoAdapter_ActivityType();

            private final int value;

            ActivityType(int value) {
              this.value = value;
            }

            /** Return the constant for {@code value} or null. */
            public static ActivityType fromValue(int value) {
              // Example: fromValue(1) returns RELOAD, while fromValue(2) or fromValue(-1) returns
              // null. A null result is how the enum adapter learns the value is unknown.
              switch (value) {
                case 0: return ACTIVATION;
                case 1: return RELOAD;
                default: return null;
              }
            }

            @Override public int getValue() {
              return value;
            }

            private static final class ProtoAdapter_ActivityType extends EnumAdapter<ActivityType> {
              ProtoAdapter_ActivityType() {
                super(ActivityType.class, Syntax.PROTO_2, null);
              }

              @Override protected ActivityType fromValue(int value) {
                // Delegates to the static lookup, so the numbering lives in one switch.
                return ActivityType.fromValue(value);
              }
            }
          }
        }
      }
    }

    /** What backs the line: a catalog variation, a custom variation or a custom amount. */
    public enum BackingType implements WireEnum {
      /**
       * Wire numbers 0 to 4. getValue returns the stored number, not the ordinal, so only these
       * literals decide what is written.
       */
      CUSTOM_AMOUNT(0),

      ITEM_VARIATION(1),

      CUSTOM_ITEM_VARIATION(2),

      ITEMS_SERVICE_ITEM_VARIATION(3),

      CUSTOM_SURCHARGE(4);

      public static final ProtoAdapter<BackingType> ADAPTER = new ProtoAdapter_BackingType();

      private final int value;

      BackingType(int value) {
        this.value = value;
      }

      /** Return the constant for {@code value} or null. */
      public static BackingType fromValue(int value) {
        // Example: fromValue(3) returns ITEMS_SERVICE_ITEM_VARIATION, and fromValue(5) returns
        // null.
        switch (value) {
          case 0: return CUSTOM_AMOUNT;
          case 1: return ITEM_VARIATION;
          case 2: return CUSTOM_ITEM_VARIATION;
          case 3: return ITEMS_SERVICE_ITEM_VARIATION;
          case 4: return CUSTOM_SURCHARGE;
          default: return null;
        }
      }

      @Override public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_BackingType extends EnumAdapter<BackingType> {
        ProtoAdapter_BackingType() {
          super(BackingType.class, Syntax.PROTO_2, null);
        }

        @Override protected BackingType fromValue(int value) {
          // Uses the same switch as the static fromValue, so a constant added above needs a
          // matching case there to be decodable.
          return BackingType.fromValue(value);
        }
      }
    }
  }

  /**
   * The catalog objects behind the line: the item, its image and category, and the variations
   * and modifier lists it offered.
   */
  public static final class BackingDetails extends AndroidMessage<BackingDetails, BackingDetails.Builder> {
    /**
     * Reflective adapter over the catalog item, its image, category, offered options and menu,
     * under tags 1 to 5.
     */
    public static final ProtoAdapter<BackingDetails> ADAPTER = ProtoAdapter.newMessageAdapter(BackingDetails.class);

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<BackingDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * The catalog Item message, stored as given. It is not checked against the variation chosen in
     * Configuration.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Item#ADAPTER"
    )
    public final com.squareup.api.items.Item item;

    @WireField(
        tag = 2,
        adapter = "com.squareup.api.items.ItemImage#ADAPTER"
    )
    public final com.squareup.api.items.ItemImage item_image;

    @WireField(
        tag = 3,
        adapter = "com.squareup.api.items.MenuCategory#ADAPTER"
    )
    public final com.squareup.api.items.MenuCategory category;

    /**
     * The variations and modifier lists that were on offer, held as a nested message rather than
     * as repeated fields here.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails$AvailableOptions#ADAPTER"
    )
    public final AvailableOptions available_options;

    /**
     * Tag 5, which the four-argument constructor leaves null.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.api.items.Menu#ADAPTER"
    )
    public final com.squareup.api.items.Menu menu;

    public BackingDetails(com.squareup.api.items.Item item, com.squareup.api.items.ItemImage item_image, com.squareup.api.items.MenuCategory category, AvailableOptions available_options) {
      // Shortest form: menu is null and there are no unknown fields.
      this(item, item_image, category, available_options, ByteString.EMPTY);
    }

    public BackingDetails(com.squareup.api.items.Item item, com.squareup.api.items.ItemImage item_image, com.squareup.api.items.MenuCategory category, AvailableOptions available_options, ByteString unknownFields) {
      // Keeps the given unknown fields and sets menu to null.
      this(item, item_image, category, available_options, null, unknownFields);
    }

    public BackingDetails(com.squareup.api.items.Item item, com.squareup.api.items.ItemImage item_image, com.squareup.api.items.MenuCategory category, AvailableOptions available_options, com.squareup.api.items.Menu menu, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Assigning menu first has no effect on behaviour, because all fields are final and set once
      // before the constructor returns.
      this.menu = menu;
      this.item = item;
      this.item_image = item_image;
      this.category = category;
      this.available_options = available_options;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.item = item;
      builder.item_image = item_image;
      builder.category = category;
      builder.available_options = available_options;
      builder.menu = menu;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      // Null-safe comparison of all five fields, including menu.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(item, o.item)
          && Internal.equals(item_image, o.item_image)
          && Internal.equals(category, o.category)
          && Internal.equals(available_options, o.available_options)
          && Internal.equals(menu, o.menu);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Five fields folded in declaration order, with menu last. Example: with only menu set
        // (hash M), the result is U*37^5 + M.
        result = result * 37 + (item != null ? item.hashCode() : 0);
        result = result * 37 + (item_image != null ? item_image.hashCode() : 0);
        result = result * 37 + (category != null ? category.hashCode() : 0);
        result = result * 37 + (available_options != null ? available_options.hashCode() : 0);
        result = result * 37 + (menu != null ? menu.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public com.squareup.api.items.Item item;

      public com.squareup.api.items.ItemImage item_image;

      public com.squareup.api.items.MenuCategory category;

      public AvailableOptions available_options;

      public com.squareup.api.items.Menu menu;

      public Builder() {
      }

      public Builder item(com.squareup.api.items.Item item) {
        this.item = item;
        return this;
      }

      public Builder item_image(com.squareup.api.items.ItemImage item_image) {
        this.item_image = item_image;
        return this;
      }

      public Builder category(com.squareup.api.items.MenuCategory category) {
        this.category = category;
        return this;
      }

      public Builder available_options(AvailableOptions available_options) {
        this.available_options = available_options;
        return this;
      }

      public Builder menu(com.squareup.api.items.Menu menu) {
        this.menu = menu;
        return this;
      }

      @Override public BackingDetails build() {
        // Passes menu in the fifth position to match the full constructor.
        return new BackingDetails(item, item_image, category, available_options, menu, super.buildUnknownFields());
      }
    }

    /**
     * The variations and modifier lists the item offered.
     */
    public static final class AvailableOptions extends AndroidMessage<AvailableOptions, AvailableOptions.Builder> {
      /**
       * Reflective adapter over two repeated fields.
       */
      public static final ProtoAdapter<AvailableOptions> ADAPTER = ProtoAdapter.newMessageAdapter(AvailableOptions.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<AvailableOptions> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Each catalog variation that was offered is written under tag 1 in list order.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.api.items.ItemVariation#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<com.squareup.api.items.ItemVariation> item_variation;

      /**
       * Each ModifierList groups one catalog modifier list with its options.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Itemization$BackingDetails$AvailableOptions$ModifierList#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ModifierList> modifier_list;

      public AvailableOptions(List<com.squareup.api.items.ItemVariation> item_variation, List<ModifierList> modifier_list) {
        // Short form with no unknown fields.
        this(item_variation, modifier_list, ByteString.EMPTY);
      }

      public AvailableOptions(List<com.squareup.api.items.ItemVariation> item_variation, List<ModifierList> modifier_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Both lists are made immutable. equals and hashCode use them without null checks.
        this.item_variation = Internal.immutableCopyOf("item_variation", item_variation);
        this.modifier_list = Internal.immutableCopyOf("modifier_list", modifier_list);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own mutable copies to edit.
        builder.item_variation = Internal.copyOf(item_variation);
        builder.modifier_list = Internal.copyOf(modifier_list);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AvailableOptions)) return false;
        AvailableOptions o = (AvailableOptions) other;
        // Both lists are compared in order, so the same variations listed in a different order
        // make unequal AvailableOptions.
        return unknownFields().equals(o.unknownFields())
            && item_variation.equals(o.item_variation)
            && modifier_list.equals(o.modifier_list);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // Each list adds its List.hashCode with factor 37.
          result = result * 37 + item_variation.hashCode();
          result = result * 37 + modifier_list.hashCode();
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AvailableOptions, Builder> {
        public List<com.squareup.api.items.ItemVariation> item_variation = Internal.newMutableList();

        public List<ModifierList> modifier_list = Internal.newMutableList();

        public Builder() {
        }

        public Builder item_variation(List<com.squareup.api.items.ItemVariation> item_variation) {
          // Checks the elements only, and keeps the caller's list by reference until build().
          Internal.checkElementsNotNull(item_variation);
          this.item_variation = item_variation;
          return this;
        }

        public Builder modifier_list(List<ModifierList> modifier_list) {
          Internal.checkElementsNotNull(modifier_list);
          this.modifier_list = modifier_list;
          return this;
        }

        @Override public AvailableOptions build() {
          // The constructor copies both lists into immutable form.
          return new AvailableOptions(item_variation, modifier_list, super.buildUnknownFields());
        }
      }

      /**
       * A modifier list with its options.
       */
      public static final class ModifierList extends AndroidMessage<ModifierList, ModifierList.Builder> {
        /**
         * Reflective adapter over one catalog modifier list and its repeated options.
         */
        public static final ProtoAdapter<ModifierList> ADAPTER = ProtoAdapter.newMessageAdapter(ModifierList.class);

        private static final long serialVersionUID = 0L;

        public static final Parcelable.Creator<ModifierList> CREATOR = AndroidMessage.newCreator(ADAPTER);

        /**
         * The list itself. Its options are held separately in the next field rather than read from
         * this message.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.api.items.ItemModifierList#ADAPTER"
        )
        public final com.squareup.api.items.ItemModifierList modifier_list;

        /**
         * Options in list order under tag 2. Order counts for equality.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.api.items.ItemModifierOption#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public final List<com.squareup.api.items.ItemModifierOption> modifier_option;

        public ModifierList(com.squareup.api.items.ItemModifierList modifier_list, List<com.squareup.api.items.ItemModifierOption> modifier_option) {
          // Short form with no unknown fields.
          this(modifier_list, modifier_option, ByteString.EMPTY);
        }

        public ModifierList(com.squareup.api.items.ItemModifierList modifier_list, List<com.squareup.api.items.ItemModifierOption> modifier_option, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.modifier_list = modifier_list;
          // Only the options list is copied. The single modifier_list message is stored as given.
          this.modifier_option = Internal.immutableCopyOf("modifier_option", modifier_option);
        }

        @Override public Builder newBuilder() {
          Builder builder = new Builder();
          builder.modifier_list = modifier_list;
          builder.modifier_option = Internal.copyOf(modifier_option);
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ModifierList)) return false;
          ModifierList o = (ModifierList) other;
          // The single field is compared null-safely, and the options list in order.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(modifier_list, o.modifier_list)
              && modifier_option.equals(o.modifier_option);
        }

        @Override public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            // Example: with unknown-fields hash U, list hash L and options-list hash O, the result
            // is (U*37 + L)*37 + O.
            result = result * 37 + (modifier_list != null ? modifier_list.hashCode() : 0);
            result = result * 37 + modifier_option.hashCode();
            hashCode = result;
          }
          return result;
        }

        public static final class Builder extends Message.Builder<ModifierList, Builder> {
          public com.squareup.api.items.ItemModifierList modifier_list;

          public List<com.squareup.api.items.ItemModifierOption> modifier_option = Internal.newMutableList();

          public Builder() {
          }

          public Builder modifier_list(com.squareup.api.items.ItemModifierList modifier_list) {
            this.modifier_list = modifier_list;
            return this;
          }

          public Builder modifier_option(List<com.squareup.api.items.ItemModifierOption> modifier_option) {
            Internal.checkElementsNotNull(modifier_option);
            this.modifier_option = modifier_option;
            return this;
          }

          @Override public ModifierList build() {
            // Passes both fields with the collected unknown fields.
            return new ModifierList(modifier_list, modifier_option, super.buildUnknownFields());
          }
        }
      }
    }
  }

  /**
   * What is shown for the line when it is read back.
   */
  public static final class DisplayDetails extends AndroidMessage<DisplayDetails, DisplayDetails.Builder> {
    /**
     * Reflective adapter over a single nested Item.
     */
    public static final ProtoAdapter<DisplayDetails> ADAPTER = ProtoAdapter.newMessageAdapter(DisplayDetails.class);

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<DisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Null when nothing is shown for the line.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization$DisplayDetails$Item#ADAPTER"
    )
    public final Item item;

    public DisplayDetails(Item item) {
      // Builds with no unknown fields.
      this(item, ByteString.EMPTY);
    }

    public DisplayDetails(Item item, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.item = item;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.item = item;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayDetails)) return false;
      DisplayDetails o = (DisplayDetails) other;
      // Equality depends on the unknown fields and the one item.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(item, o.item);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (item != null ? item.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
      public Item item;

      public Builder() {
      }

      public Builder item(Item item) {
        this.item = item;
        return this;
      }

      @Override public DisplayDetails build() {
        // Passes the item and the collected unknown fields.
        return new DisplayDetails(item, super.buildUnknownFields());
      }
    }

    /**
     * The item as shown: catalog id, name, description, colour, abbreviation and image.
     */
    public static final class Item extends AndroidMessage<Item, Item.Builder> {
      /**
       * Reflective adapter over six string fields, under tags 1 to 6.
       */
      public static final ProtoAdapter<Item> ADAPTER = ProtoAdapter.newMessageAdapter(Item.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<Item> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * The catalog object id as text. It is not looked up or checked here.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String cogs_object_id;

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

      /**
       * The colour is kept as a string and not parsed, so "FFF" and "fff" are unequal values.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String color;

      @WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String abbreviation;

      /**
       * The image address is plain text, and nothing here checks that it is well formed.
       */
      @WireField(
          tag = 6,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String image_url;

      public Item(String cogs_object_id, String name, String description, String color, String abbreviation, String image_url) {
        // Builds with no unknown fields.
        this(cogs_object_id, name, description, color, abbreviation, image_url, ByteString.EMPTY);
      }

      public Item(String cogs_object_id, String name, String description, String color, String abbreviation, String image_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cogs_object_id = cogs_object_id;
        this.name = name;
        this.description = description;
        this.color = color;
        this.abbreviation = abbreviation;
        this.image_url = image_url;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cogs_object_id = cogs_object_id;
        builder.name = name;
        builder.description = description;
        builder.color = color;
        builder.abbreviation = abbreviation;
        builder.image_url = image_url;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Item)) return false;
        Item o = (Item) other;
        // All six strings are compared with null-safe Internal.equals, so case and whitespace
        // differences make items unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(cogs_object_id, o.cogs_object_id)
            && Internal.equals(name, o.name)
            && Internal.equals(description, o.description)
            && Internal.equals(color, o.color)
            && Internal.equals(abbreviation, o.abbreviation)
            && Internal.equals(image_url, o.image_url);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // Six string hashes folded in declaration order with factor 37. Unset strings add 0.
          result = result * 37 + (cogs_object_id != null ? cogs_object_id.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (description != null ? description.hashCode() : 0);
          result = result * 37 + (color != null ? color.hashCode() : 0);
          result = result * 37 + (abbreviation != null ? abbreviation.hashCode() : 0);
          result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<Item, Builder> {
        public String cogs_object_id;

        public String name;

        public String description;

        public String color;

        public String abbreviation;

        public String image_url;

        public Builder() {
        }

        public Builder cogs_object_id(String cogs_object_id) {
          this.cogs_object_id = cogs_object_id;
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

        public Builder color(String color) {
          this.color = color;
          return this;
        }

        public Builder abbreviation(String abbreviation) {
          this.abbreviation = abbreviation;
          return this;
        }

        public Builder image_url(String image_url) {
          this.image_url = image_url;
          return this;
        }

        @Override public Item build() {
          // Passes the six strings in declaration order with the collected unknown fields.
          return new Item(cogs_object_id, name, description, color, abbreviation, image_url, super.buildUnknownFields());
        }
      }
    }
  }

  /**
   * Something that happened to the line (created, voided, comped, split...), when and by whom.
   */
  public static final class Event extends AndroidMessage<Event, Event.Builder> {
    /**
     * Reflective adapter over ids, an event type, a time, creator data, a reason and split
     * details.
     */
    public static final ProtoAdapter<Event> ADAPTER = ProtoAdapter.newMessageAdapter(Event.class);

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<Event> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * The event's own id pair, separate from the line's itemization_id_pair.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final com.squareup.protos.client.IdPair event_id_pair;

    /**
     * Decoded through EventType.ADAPTER, which only recognises 0 to 7.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization$Event$EventType#ADAPTER"
    )
    public final EventType event_type;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final com.squareup.protos.client.ISO8601Date created_at;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
    )
    public final com.squareup.protos.client.CreatorDetails creator_details;

    /**
     * Free text with no length or format check here.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String reason;

    /**
     * Nothing ties this to event_type. It may be set on a non-SPLIT event, or be missing from a
     * SPLIT one.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.Itemization$Event$SplitEventDetails#ADAPTER"
    )
    public final SplitEventDetails split_event_details;

    public Event(com.squareup.protos.client.IdPair event_id_pair, EventType event_type, com.squareup.protos.client.ISO8601Date created_at, com.squareup.protos.client.CreatorDetails creator_details, String reason, SplitEventDetails split_event_details) {
      // Builds with no unknown fields.
      this(event_id_pair, event_type, created_at, creator_details, reason, split_event_details, ByteString.EMPTY);
    }

    public Event(com.squareup.protos.client.IdPair event_id_pair, EventType event_type, com.squareup.protos.client.ISO8601Date created_at, com.squareup.protos.client.CreatorDetails creator_details, String reason, SplitEventDetails split_event_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.event_id_pair = event_id_pair;
      this.event_type = event_type;
      this.created_at = created_at;
      this.creator_details = creator_details;
      this.reason = reason;
      this.split_event_details = split_event_details;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.event_id_pair = event_id_pair;
      builder.event_type = event_type;
      builder.created_at = created_at;
      builder.creator_details = creator_details;
      builder.reason = reason;
      builder.split_event_details = split_event_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Event)) return false;
      Event o = (Event) other;
      // All six fields are compared with null-safe Internal.equals after the unknown fields.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(event_id_pair, o.event_id_pair)
          && Internal.equals(event_type, o.event_type)
          && Internal.equals(created_at, o.created_at)
          && Internal.equals(creator_details, o.creator_details)
          && Internal.equals(reason, o.reason)
          && Internal.equals(split_event_details, o.split_event_details);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Six fields folded with factor 37, with split_event_details last. Example: with only
        // event_type set (hash E), the result is U*37^6 + E*37^4.
        result = result * 37 + (event_id_pair != null ? event_id_pair.hashCode() : 0);
        result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
        result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
        result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
        result = result * 37 + (reason != null ? reason.hashCode() : 0);
        result = result * 37 + (split_event_details != null ? split_event_details.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Event, Builder> {
      public com.squareup.protos.client.IdPair event_id_pair;

      public EventType event_type;

      public com.squareup.protos.client.ISO8601Date created_at;

      public com.squareup.protos.client.CreatorDetails creator_details;

      public String reason;

      public SplitEventDetails split_event_details;

      public Builder() {
      }

      public Builder event_id_pair(com.squareup.protos.client.IdPair event_id_pair) {
        this.event_id_pair = event_id_pair;
        return this;
      }

      public Builder event_type(EventType event_type) {
        this.event_type = event_type;
        return this;
      }

      public Builder created_at(com.squareup.protos.client.ISO8601Date created_at) {
        this.created_at = created_at;
        return this;
      }

      public Builder creator_details(com.squareup.protos.client.CreatorDetails creator_details) {
        this.creator_details = creator_details;
        return this;
      }

      public Builder reason(String reason) {
        this.reason = reason;
        return this;
      }

      public Builder split_event_details(SplitEventDetails split_event_details) {
        this.split_event_details = split_event_details;
        return this;
      }

      @Override public Event build() {
        // Passes the six fields with the collected unknown fields.
        return new Event(event_id_pair, event_type, created_at, creator_details, reason, split_event_details, super.buildUnknownFields());
      }
    }

    /**
     * The lines a split made.
     */
    public static final class SplitEventDetails extends AndroidMessage<SplitEventDetails, SplitEventDetails.Builder> {
      /**
       * Reflective adapter over one repeated field.
       */
      public static final ProtoAdapter<SplitEventDetails> ADAPTER = ProtoAdapter.newMessageAdapter(SplitEventDetails.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<SplitEventDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * One entry for each line the split produced, kept in list order.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Itemization$Event$SplitEventDetails$ChildItemization#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ChildItemization> child_itemization;

      public SplitEventDetails(List<ChildItemization> child_itemization) {
        // Short form with no unknown fields.
        this(child_itemization, ByteString.EMPTY);
      }

      public SplitEventDetails(List<ChildItemization> child_itemization, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Made immutable. equals and hashCode use it with no null check.
        this.child_itemization = Internal.immutableCopyOf("child_itemization", child_itemization);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own mutable copy.
        builder.child_itemization = Internal.copyOf(child_itemization);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SplitEventDetails)) return false;
        SplitEventDetails o = (SplitEventDetails) other;
        // Two splits are equal only if their children match in the same order.
        return unknownFields().equals(o.unknownFields())
            && child_itemization.equals(o.child_itemization);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // The hash is U*37 plus the list's hash.
          result = result * 37 + child_itemization.hashCode();
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<SplitEventDetails, Builder> {
        public List<ChildItemization> child_itemization = Internal.newMutableList();

        public Builder() {
        }

        public Builder child_itemization(List<ChildItemization> child_itemization) {
          // Checks the elements, then keeps the caller's list until build() copies it.
          Internal.checkElementsNotNull(child_itemization);
          this.child_itemization = child_itemization;
          return this;
        }

        @Override public SplitEventDetails build() {
          return new SplitEventDetails(child_itemization, super.buildUnknownFields());
        }
      }

      /**
       * A line made by a split, and the ticket it went to.
       */
      public static final class ChildItemization extends AndroidMessage<ChildItemization, ChildItemization.Builder> {
        /**
         * Reflective adapter over two id pairs.
         */
        public static final ProtoAdapter<ChildItemization> ADAPTER = ProtoAdapter.newMessageAdapter(ChildItemization.class);

        private static final long serialVersionUID = 0L;

        public static final Parcelable.Creator<ChildItemization> CREATOR = AndroidMessage.newCreator(ADAPTER);

        /**
         * The ticket the child line went to, which is separate from the child line's own id pair
         * below.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final com.squareup.protos.client.IdPair ticket_id_pair;

        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final com.squareup.protos.client.IdPair child_itemization_id_pair;

        public ChildItemization(com.squareup.protos.client.IdPair ticket_id_pair, com.squareup.protos.client.IdPair child_itemization_id_pair) {
          // Builds with no unknown fields.
          this(ticket_id_pair, child_itemization_id_pair, ByteString.EMPTY);
        }

        public ChildItemization(com.squareup.protos.client.IdPair ticket_id_pair, com.squareup.protos.client.IdPair child_itemization_id_pair, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.ticket_id_pair = ticket_id_pair;
          this.child_itemization_id_pair = child_itemization_id_pair;
        }

        @Override public Builder newBuilder() {
          Builder builder = new Builder();
          builder.ticket_id_pair = ticket_id_pair;
          builder.child_itemization_id_pair = child_itemization_id_pair;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ChildItemization)) return false;
          ChildItemization o = (ChildItemization) other;
          // Both id pairs are compared with null-safe Internal.equals.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(ticket_id_pair, o.ticket_id_pair)
              && Internal.equals(child_itemization_id_pair, o.child_itemization_id_pair);
        }

        @Override public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            // Example: the result is (U*37 + T)*37 + C, where T and C are the hashes of the two id
            // pairs (0 when null).
            result = result * 37 + (ticket_id_pair != null ? ticket_id_pair.hashCode() : 0);
            result = result * 37 + (child_itemization_id_pair != null ? child_itemization_id_pair.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        public static final class Builder extends Message.Builder<ChildItemization, Builder> {
          public com.squareup.protos.client.IdPair ticket_id_pair;

          public com.squareup.protos.client.IdPair child_itemization_id_pair;

          public Builder() {
          }

          public Builder ticket_id_pair(com.squareup.protos.client.IdPair ticket_id_pair) {
            this.ticket_id_pair = ticket_id_pair;
            return this;
          }

          public Builder child_itemization_id_pair(com.squareup.protos.client.IdPair child_itemization_id_pair) {
            this.child_itemization_id_pair = child_itemization_id_pair;
            return this;
          }

          @Override public ChildItemization build() {
            // Passes both id pairs with the collected unknown fields.
            return new ChildItemization(ticket_id_pair, child_itemization_id_pair, super.buildUnknownFields());
          }
        }
      }
    }

    /** What happened. */
    public enum EventType implements WireEnum {
      /**
       * Wire numbers 0 to 7, which getValue returns and fromValue maps back.
       */
      CREATION(0),

      DELETE(1),

      VOID(2),

      COMP(3),

      UNCOMP(4),

      DISCOUNT(5),

      REMOVE_DISCOUNT(6),

      SPLIT(7);

      public static final ProtoAdapter<EventType> ADAPTER = new ProtoAdapter_EventType();

      private final int value;

      EventType(int value) {
        this.value = value;
      }

      /** Return the constant for {@code value} or null. */
      public static EventType fromValue(int value) {
        // Example: fromValue(7) returns SPLIT, and fromValue(8) returns null, which marks the
        // value as unknown to the enum adapter.
        switch (value) {
          case 0: return CREATION;
          case 1: return DELETE;
          case 2: return VOID;
          case 3: return COMP;
          case 4: return UNCOMP;
          case 5: return DISCOUNT;
          case 6: return REMOVE_DISCOUNT;
          case 7: return SPLIT;
          default: return null;
        }
      }

      @Override public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_EventType extends EnumAdapter<EventType> {
        ProtoAdapter_EventType() {
          super(EventType.class, Syntax.PROTO_2, null);
        }

        @Override protected EventType fromValue(int value) {
          // Delegates to the static switch, so a new constant also needs a case there.
          return EventType.fromValue(value);
        }
      }
    }
  }

  /**
   * The employee a line (a service) is attributed to.
   */
  public static final class EmployeeAttribution extends AndroidMessage<EmployeeAttribution, EmployeeAttribution.Builder> {
    /**
     * Reflective adapter over a single Employee message.
     */
    public static final ProtoAdapter<EmployeeAttribution> ADAPTER = ProtoAdapter.newMessageAdapter(EmployeeAttribution.class);

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<EmployeeAttribution> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Stored as given. A line may carry several attributions, one per list element in Itemization.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.Employee#ADAPTER"
    )
    public final com.squareup.protos.client.Employee employee;

    public EmployeeAttribution(com.squareup.protos.client.Employee employee) {
      // Builds with no unknown fields.
      this(employee, ByteString.EMPTY);
    }

    public EmployeeAttribution(com.squareup.protos.client.Employee employee, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.employee = employee;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.employee = employee;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EmployeeAttribution)) return false;
      EmployeeAttribution o = (EmployeeAttribution) other;
      // Compares the unknown fields and the one employee, null-safely.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(employee, o.employee);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // The hash is U*37 plus the employee's hash, or 0 when it is null.
        result = result * 37 + (employee != null ? employee.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<EmployeeAttribution, Builder> {
      public com.squareup.protos.client.Employee employee;

      public Builder() {
      }

      public Builder employee(com.squareup.protos.client.Employee employee) {
        this.employee = employee;
        return this;
      }

      @Override public EmployeeAttribution build() {
        // Passes the employee with the collected unknown fields.
        return new EmployeeAttribution(employee, super.buildUnknownFields());
      }
    }
  }

  /**
   * What features add to the line: the course it is in, its seat, the appointment it books
   * and what the pricing engine must leave off.
   */
  public static final class FeatureDetails extends AndroidMessage<FeatureDetails, FeatureDetails.Builder> {
    /**
     * Reflective adapter over six optional fields, under tags 1 to 6.
     */
    public static final ProtoAdapter<FeatureDetails> ADAPTER = ProtoAdapter.newMessageAdapter(FeatureDetails.class);

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<FeatureDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * An id pair naming the course. Nothing here checks that such a course exists.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final com.squareup.protos.client.IdPair course_id_pair;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$Seating#ADAPTER"
    )
    public final Seating seating;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$AppointmentsServiceDetails#ADAPTER"
    )
    public final AppointmentsServiceDetails appointments_service_details;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$PricingEngineState#ADAPTER"
    )
    public final PricingEngineState pricing_engine_state;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$InheritedItemizationDetails#ADAPTER"
    )
    public final InheritedItemizationDetails inherited_itemization_details;

    /**
     * Tag 6, which the two shorter constructors leave null.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.KitchenDisplayDetails#ADAPTER"
    )
    public final KitchenDisplayDetails kitchen_display;

    public FeatureDetails(com.squareup.protos.client.IdPair course_id_pair, Seating seating, AppointmentsServiceDetails appointments_service_details, PricingEngineState pricing_engine_state, InheritedItemizationDetails inherited_itemization_details) {
      // Shortest form: kitchen_display is null and there are no unknown fields.
      this(course_id_pair, seating, appointments_service_details, pricing_engine_state, inherited_itemization_details, ByteString.EMPTY);
    }

    public FeatureDetails(com.squareup.protos.client.IdPair course_id_pair, Seating seating, AppointmentsServiceDetails appointments_service_details, PricingEngineState pricing_engine_state, InheritedItemizationDetails inherited_itemization_details, ByteString unknownFields) {
      // Keeps the given unknown fields and sets kitchen_display to null.
      this(course_id_pair, seating, appointments_service_details, pricing_engine_state, inherited_itemization_details, null, unknownFields);
    }

    public FeatureDetails(com.squareup.protos.client.IdPair course_id_pair, Seating seating, AppointmentsServiceDetails appointments_service_details, PricingEngineState pricing_engine_state, InheritedItemizationDetails inherited_itemization_details, KitchenDisplayDetails kitchen_display, ByteString unknownFields) {
      // The order of assignment does not matter. Every final field is set exactly once before the
      // constructor returns.
      super(ADAPTER, unknownFields);
      this.kitchen_display = kitchen_display;
      this.inherited_itemization_details = inherited_itemization_details;
      this.course_id_pair = course_id_pair;
      this.seating = seating;
      this.appointments_service_details = appointments_service_details;
      this.pricing_engine_state = pricing_engine_state;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.inherited_itemization_details = inherited_itemization_details;
      builder.course_id_pair = course_id_pair;
      builder.seating = seating;
      builder.appointments_service_details = appointments_service_details;
      builder.pricing_engine_state = pricing_engine_state;
      builder.kitchen_display = kitchen_display;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeatureDetails)) return false;
      FeatureDetails o = (FeatureDetails) other;
      // Fields are compared in a different order from their tags, with inherited details first.
      // Equality does not depend on the order, only on every field being compared.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(inherited_itemization_details, o.inherited_itemization_details)
          && Internal.equals(course_id_pair, o.course_id_pair)
          && Internal.equals(seating, o.seating)
          && Internal.equals(appointments_service_details, o.appointments_service_details)
          && Internal.equals(pricing_engine_state, o.pricing_engine_state)
          && Internal.equals(kitchen_display, o.kitchen_display);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Folds inherited_itemization_details first and kitchen_display last. The order must stay
        // fixed, because reordering changes the hash of equal messages between builds.
        result = unknownFields().hashCode();
        result = result * 37 + (inherited_itemization_details != null ? inherited_itemization_details.hashCode() : 0);
        result = result * 37 + (course_id_pair != null ? course_id_pair.hashCode() : 0);
        result = result * 37 + (seating != null ? seating.hashCode() : 0);
        result = result * 37 + (appointments_service_details != null ? appointments_service_details.hashCode() : 0);
        result = result * 37 + (pricing_engine_state != null ? pricing_engine_state.hashCode() : 0);
        result = result * 37 + (kitchen_display != null ? kitchen_display.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<FeatureDetails, Builder> {
      public InheritedItemizationDetails inherited_itemization_details;

      public com.squareup.protos.client.IdPair course_id_pair;

      public Seating seating;

      public AppointmentsServiceDetails appointments_service_details;

      public PricingEngineState pricing_engine_state;

      public KitchenDisplayDetails kitchen_display;

      public Builder() {
      }

      public Builder course_id_pair(com.squareup.protos.client.IdPair course_id_pair) {
        this.course_id_pair = course_id_pair;
        return this;
      }

      public Builder seating(Seating seating) {
        this.seating = seating;
        return this;
      }

      public Builder appointments_service_details(AppointmentsServiceDetails appointments_service_details) {
        this.appointments_service_details = appointments_service_details;
        return this;
      }

      public Builder pricing_engine_state(PricingEngineState pricing_engine_state) {
        this.pricing_engine_state = pricing_engine_state;
        return this;
      }

      /**
       * Setter order does not matter. build() passes every field by position to the full
       * constructor.
       */
      public Builder inherited_itemization_details(InheritedItemizationDetails inherited_itemization_details) {
        this.inherited_itemization_details = inherited_itemization_details;
        return this;
      }

      public Builder kitchen_display(KitchenDisplayDetails kitchen_display) {
        this.kitchen_display = kitchen_display;
        return this;
      }

      @Override public FeatureDetails build() {
        // Arguments follow the constructor's order (course first, kitchen_display sixth), not the
        // order the Builder fields are declared in.
        return new FeatureDetails(course_id_pair, seating, appointments_service_details, pricing_engine_state, inherited_itemization_details, kitchen_display, super.buildUnknownFields());
      }
    }

    /**
     * The seats of the cart the line is for, by seat id.
     */
    public static final class Seating extends AndroidMessage<Seating, Seating.Builder> {
      /**
       * Reflective adapter over one repeated list of seat ids.
       */
      public static final ProtoAdapter<Seating> ADAPTER = ProtoAdapter.newMessageAdapter(Seating.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<Seating> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Seat id pairs in list order. Duplicates are kept as given.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<com.squareup.protos.client.IdPair> seat_id_pair;

      public Seating(List<com.squareup.protos.client.IdPair> seat_id_pair) {
        // Builds with no unknown fields.
        this(seat_id_pair, ByteString.EMPTY);
      }

      public Seating(List<com.squareup.protos.client.IdPair> seat_id_pair, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Made immutable. hashCode below calls it with no null check.
        this.seat_id_pair = Internal.immutableCopyOf("seat_id_pair", seat_id_pair);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.seat_id_pair = Internal.copyOf(seat_id_pair);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Seating)) return false;
        Seating o = (Seating) other;
        // Compares the list with Internal.equals. Since the list is not null after construction,
        // this matches an in-order List.equals.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(seat_id_pair, o.seat_id_pair);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // The hash is U*37 plus the list's hash.
          result = result * 37 + seat_id_pair.hashCode();
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<Seating, Builder> {
        public List<com.squareup.protos.client.IdPair> seat_id_pair = Internal.newMutableList();

        public Builder() {
        }

        public Builder seat_id_pair(List<com.squareup.protos.client.IdPair> seat_id_pair) {
          Internal.checkElementsNotNull(seat_id_pair);
          // Stores the caller's list after checking its elements, so later changes to it before
          // build() are included.
          this.seat_id_pair = seat_id_pair;
          return this;
        }

        @Override public Seating build() {
          return new Seating(seat_id_pair, super.buildUnknownFields());
        }
      }
    }

    /**
     * The service an appointment books: its place in the appointment, how long it takes, its
     * breaks and the resources it needs.
     */
    public static final class AppointmentsServiceDetails extends AndroidMessage<AppointmentsServiceDetails, AppointmentsServiceDetails.Builder> {
      /**
       * Reflective adapter over seven fields: two integers, two repeated lists, a string, an enum
       * and another integer.
       */
      public static final ProtoAdapter<AppointmentsServiceDetails> ADAPTER = ProtoAdapter.newMessageAdapter(AppointmentsServiceDetails.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<AppointmentsServiceDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * An INT32 held as a nullable Integer, so an unset ordinal (null) and an ordinal of 0 are
       * distinct and compare unequal.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer ordinal;

      /**
       * An INT64 held as a nullable Long. No unit or range is enforced here.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long service_duration;

      /**
       * Catalog Intermission messages in list order under tag 3.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.api.items.Intermission#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<com.squareup.api.items.Intermission> intermissions;

      /**
       * The resources booked for the service, in list order under tag 4.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.Itemization$FeatureDetails$AppointmentsServiceDetails$ResourceDetails#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<ResourceDetails> resources;

      @WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String service_id;

      /**
       * A catalog PricingType enum, decoded by that enum's own adapter.
       */
      @WireField(
          tag = 6,
          adapter = "com.squareup.api.items.PricingType#ADAPTER"
      )
      public final com.squareup.api.items.PricingType pricing_type;

      /**
       * Another nullable INT64, independent of service_duration. Nothing here adds the two
       * together.
       */
      @WireField(
          tag = 7,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long transition_time_duration;

      public AppointmentsServiceDetails(Integer ordinal, Long service_duration, List<com.squareup.api.items.Intermission> intermissions, List<ResourceDetails> resources, String service_id, com.squareup.api.items.PricingType pricing_type, Long transition_time_duration) {
        // Builds with no unknown fields.
        this(ordinal, service_duration, intermissions, resources, service_id, pricing_type, transition_time_duration, ByteString.EMPTY);
      }

      public AppointmentsServiceDetails(Integer ordinal, Long service_duration, List<com.squareup.api.items.Intermission> intermissions, List<ResourceDetails> resources, String service_id, com.squareup.api.items.PricingType pricing_type, Long transition_time_duration, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ordinal = ordinal;
        this.service_duration = service_duration;
        // Both lists are made immutable. equals and hashCode call them without null checks.
        this.intermissions = Internal.immutableCopyOf("intermissions", intermissions);
        this.resources = Internal.immutableCopyOf("resources", resources);
        this.service_id = service_id;
        this.pricing_type = pricing_type;
        this.transition_time_duration = transition_time_duration;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ordinal = ordinal;
        builder.service_duration = service_duration;
        builder.intermissions = Internal.copyOf(intermissions);
        builder.resources = Internal.copyOf(resources);
        builder.service_id = service_id;
        builder.pricing_type = pricing_type;
        builder.transition_time_duration = transition_time_duration;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppointmentsServiceDetails)) return false;
        AppointmentsServiceDetails o = (AppointmentsServiceDetails) other;
        // The lists are compared in order, and the scalar fields null-safely.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(ordinal, o.ordinal)
            && Internal.equals(service_duration, o.service_duration)
            && intermissions.equals(o.intermissions)
            && resources.equals(o.resources)
            && Internal.equals(service_id, o.service_id)
            && Internal.equals(pricing_type, o.pricing_type)
            && Internal.equals(transition_time_duration, o.transition_time_duration);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          // Seven fields folded with factor 37 in declaration order. The lists add their
          // List.hashCode, and null scalars add 0.
          result = unknownFields().hashCode();
          result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
          result = result * 37 + (service_duration != null ? service_duration.hashCode() : 0);
          result = result * 37 + intermissions.hashCode();
          result = result * 37 + resources.hashCode();
          result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
          result = result * 37 + (pricing_type != null ? pricing_type.hashCode() : 0);
          result = result * 37 + (transition_time_duration != null ? transition_time_duration.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppointmentsServiceDetails, Builder> {
        public Integer ordinal;

        public Long service_duration;

        public List<com.squareup.api.items.Intermission> intermissions = Internal.newMutableList();

        public List<ResourceDetails> resources = Internal.newMutableList();

        public String service_id;

        public com.squareup.api.items.PricingType pricing_type;

        public Long transition_time_duration;

        public Builder() {
        }

        public Builder ordinal(Integer ordinal) {
          this.ordinal = ordinal;
          return this;
        }

        public Builder service_duration(Long service_duration) {
          this.service_duration = service_duration;
          return this;
        }

        public Builder intermissions(List<com.squareup.api.items.Intermission> intermissions) {
          // Checks the elements and keeps the caller's list until build().
          Internal.checkElementsNotNull(intermissions);
          this.intermissions = intermissions;
          return this;
        }

        public Builder resources(List<ResourceDetails> resources) {
          Internal.checkElementsNotNull(resources);
          this.resources = resources;
          return this;
        }

        public Builder service_id(String service_id) {
          this.service_id = service_id;
          return this;
        }

        public Builder pricing_type(com.squareup.api.items.PricingType pricing_type) {
          this.pricing_type = pricing_type;
          return this;
        }

        public Builder transition_time_duration(Long transition_time_duration) {
          this.transition_time_duration = transition_time_duration;
          return this;
        }

        @Override public AppointmentsServiceDetails build() {
          // Passes the seven fields with the collected unknown fields. The constructor copies both
          // lists.
          return new AppointmentsServiceDetails(ordinal, service_duration, intermissions, resources, service_id, pricing_type, transition_time_duration, super.buildUnknownFields());
        }
      }

      /**
       * A resource (a room, a chair) the service uses.
       */
      public static final class ResourceDetails extends AndroidMessage<ResourceDetails, ResourceDetails.Builder> {
        /**
         * Reflective adapter over two strings.
         */
        public static final ProtoAdapter<ResourceDetails> ADAPTER = ProtoAdapter.newMessageAdapter(ResourceDetails.class);

        private static final long serialVersionUID = 0L;

        public static final Parcelable.Creator<ResourceDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String name;

        /**
         * An opaque token kept as text. It is compared exactly as given.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String resource_token;

        public ResourceDetails(String name, String resource_token) {
          // Builds with no unknown fields.
          this(name, resource_token, ByteString.EMPTY);
        }

        public ResourceDetails(String name, String resource_token, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.name = name;
          this.resource_token = resource_token;
        }

        @Override public Builder newBuilder() {
          Builder builder = new Builder();
          builder.name = name;
          builder.resource_token = resource_token;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ResourceDetails)) return false;
          ResourceDetails o = (ResourceDetails) other;
          // Both strings are compared with null-safe Internal.equals.
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(name, o.name)
              && Internal.equals(resource_token, o.resource_token);
        }

        @Override public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            // Example: the result is (U*37 + N)*37 + R, where N and R are the two string hashes (0
            // when null).
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (resource_token != null ? resource_token.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        public static final class Builder extends Message.Builder<ResourceDetails, Builder> {
          public String name;

          public String resource_token;

          public Builder() {
          }

          public Builder name(String name) {
            this.name = name;
            return this;
          }

          public Builder resource_token(String resource_token) {
            this.resource_token = resource_token;
            return this;
          }

          @Override public ResourceDetails build() {
            // Passes both strings with the collected unknown fields.
            return new ResourceDetails(name, resource_token, super.buildUnknownFields());
          }
        }
      }
    }

    /**
     * The discounts and taxes the pricing engine must not apply to the line.
     */
    public static final class PricingEngineState extends AndroidMessage<PricingEngineState, PricingEngineState.Builder> {
      /**
       * Reflective adapter over two repeated string lists.
       */
      public static final ProtoAdapter<PricingEngineState> ADAPTER = ProtoAdapter.newMessageAdapter(PricingEngineState.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<PricingEngineState> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Discount ids kept in list order under tag 1. Duplicates are not removed here.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> blacklisted_discount_ids;

      /**
       * Tax ids under tag 2, with the same ordering and duplicate rules as the discount list.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> blocklisted_tax_ids;

      public PricingEngineState(List<String> blacklisted_discount_ids, List<String> blocklisted_tax_ids) {
        // Builds with no unknown fields.
        this(blacklisted_discount_ids, blocklisted_tax_ids, ByteString.EMPTY);
      }

      public PricingEngineState(List<String> blacklisted_discount_ids, List<String> blocklisted_tax_ids, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Both lists are made immutable. equals and hashCode use them without null checks.
        this.blacklisted_discount_ids = Internal.immutableCopyOf("blacklisted_discount_ids", blacklisted_discount_ids);
        this.blocklisted_tax_ids = Internal.immutableCopyOf("blocklisted_tax_ids", blocklisted_tax_ids);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.blacklisted_discount_ids = Internal.copyOf(blacklisted_discount_ids);
        builder.blocklisted_tax_ids = Internal.copyOf(blocklisted_tax_ids);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PricingEngineState)) return false;
        PricingEngineState o = (PricingEngineState) other;
        // Compared in order, so the same ids listed differently make unequal states.
        return unknownFields().equals(o.unknownFields())
            && blacklisted_discount_ids.equals(o.blacklisted_discount_ids)
            && blocklisted_tax_ids.equals(o.blocklisted_tax_ids);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // Each list adds its List.hashCode with factor 37.
          result = result * 37 + blacklisted_discount_ids.hashCode();
          result = result * 37 + blocklisted_tax_ids.hashCode();
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<PricingEngineState, Builder> {
        public List<String> blacklisted_discount_ids = Internal.newMutableList();

        public List<String> blocklisted_tax_ids = Internal.newMutableList();

        public Builder() {
        }

        public Builder blacklisted_discount_ids(List<String> blacklisted_discount_ids) {
          // Checks that no id is null, then keeps the caller's list until build().
          Internal.checkElementsNotNull(blacklisted_discount_ids);
          this.blacklisted_discount_ids = blacklisted_discount_ids;
          return this;
        }

        public Builder blocklisted_tax_ids(List<String> blocklisted_tax_ids) {
          Internal.checkElementsNotNull(blocklisted_tax_ids);
          this.blocklisted_tax_ids = blocklisted_tax_ids;
          return this;
        }

        @Override public PricingEngineState build() {
          return new PricingEngineState(blacklisted_discount_ids, blocklisted_tax_ids, super.buildUnknownFields());
        }
      }
    }

    /**
     * What a line copied from another cart keeps of the line it came from.
     */
    public static final class InheritedItemizationDetails extends AndroidMessage<InheritedItemizationDetails, InheritedItemizationDetails.Builder> {
      /**
       * Reflective adapter for a message that declares no fields. Everything it holds travels as
       * unknown fields.
       */
      public static final ProtoAdapter<InheritedItemizationDetails> ADAPTER = ProtoAdapter.newMessageAdapter(InheritedItemizationDetails.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<InheritedItemizationDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * With no declared fields, this builds a message with empty unknown fields.
       */
      public InheritedItemizationDetails() {
        this(ByteString.EMPTY);
      }

      public InheritedItemizationDetails(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        // Only unknown fields exist to copy, so the builder's state is just those bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InheritedItemizationDetails)) return false;
        InheritedItemizationDetails o = (InheritedItemizationDetails) other;
        // Equality depends only on the unknown fields. Two instances built from the same unknown
        // bytes are equal.
        return unknownFields().equals(o.unknownFields());
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          // The hash is the unknown-fields hash itself, cached like the others, with 0 recomputed
          // on each call.
          result = unknownFields().hashCode();
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<InheritedItemizationDetails, Builder> {
        public Builder() {
        }

        @Override public InheritedItemizationDetails build() {
          // Passes only the collected unknown fields.
          return new InheritedItemizationDetails(super.buildUnknownFields());
        }
      }
    }
  }

  /** How the quantity was entered. */
  public enum QuantityEntryType implements WireEnum {
    /**
     * Number 0 is a real constant here, so a line decoded with entry type 0 gets DO_NOT_USE rather
     * than null.
     */
    DO_NOT_USE(0),

    MANUALLY_ENTERED(1),

    READ_FROM_SCALE(2),

    READ_FROM_SCALE_TARED(3),

    MANUAL_WITH_CONNECTED_SCALE(4);

    public static final ProtoAdapter<QuantityEntryType> ADAPTER = new ProtoAdapter_QuantityEntryType();

    private final int value;

    QuantityEntryType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static QuantityEntryType fromValue(int value) {
      // Example: fromValue(2) returns READ_FROM_SCALE, and fromValue(5) returns null.
      switch (value) {
        case 0: return DO_NOT_USE;
        case 1: return MANUALLY_ENTERED;
        case 2: return READ_FROM_SCALE;
        case 3: return READ_FROM_SCALE_TARED;
        case 4: return MANUAL_WITH_CONNECTED_SCALE;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_QuantityEntryType extends EnumAdapter<QuantityEntryType> {
      ProtoAdapter_QuantityEntryType() {
        super(QuantityEntryType.class, Syntax.PROTO_2, null);
      }

      @Override protected QuantityEntryType fromValue(int value) {
        // Delegates to the static switch, so the numbering is defined in one place.
        return QuantityEntryType.fromValue(value);
      }
    }
  }
}
