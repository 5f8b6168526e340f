/*
 * Holds fourteen optional money amounts as an immutable Wire protobuf message. A mutable Builder
 * assembles the message, and a reflective adapter turns it to and from bytes. Values come in
 * through Builder setters or the constructors, are fixed in public final fields, and go back out
 * through newBuilder for edits. A null field means that tag was absent from the encoded bytes.
 * Bytes under tags this class does not declare are kept as unknown fields, so they survive a
 * decode and re-encode, and equals and hashCode take them into account along with every field.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** A report's amounts, net of refunds. */
public final class AggregateNet extends Message<AggregateNet, AggregateNet.Builder> {
  public static final ProtoAdapter<AggregateNet> ADAPTER = ProtoAdapter.newMessageAdapter(AggregateNet.class);

  /**
   * Message is Serializable, and Java deserialization rejects streams written under a different
   * value, so this number has to stay fixed.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Each money field names the static ADAPTER of the common Money message as its codec, written as
   * the class name followed by "#ADAPTER". These strings are resolved reflectively, so they must
   * follow Money if it moves. A null here means tag 1 was not present or was never set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money gross_sales_money;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money item_gross_sales_money;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money service_charge_money;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money refunds_money;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money discount_money;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money net_sales_money;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money tax_money;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money tip_money;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money gift_card_sales_money;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money credit_money;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money cash_rounding_money;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money total_collected_money;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money processing_fee_money;

  /**
   * Tag 14 is the highest declared. Bytes under any larger tag, or under any other undeclared tag,
   * end up in unknownFields instead of a field.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money net_total_money;

  /**
   * Passes ByteString.EMPTY, so the result carries no unknown fields. Callers must give all
   * fourteen amounts in tag order. Every parameter has the same Money type, so the compiler cannot
   * catch two swapped arguments; the Builder avoids that by naming each one.
   */
  public AggregateNet(com.squareup.protos.common.Money gross_sales_money, com.squareup.protos.common.Money item_gross_sales_money, com.squareup.protos.common.Money service_charge_money, com.squareup.protos.common.Money refunds_money, com.squareup.protos.common.Money discount_money, com.squareup.protos.common.Money net_sales_money, com.squareup.protos.common.Money tax_money, com.squareup.protos.common.Money tip_money, com.squareup.protos.common.Money gift_card_sales_money, com.squareup.protos.common.Money credit_money, com.squareup.protos.common.Money cash_rounding_money, com.squareup.protos.common.Money total_collected_money, com.squareup.protos.common.Money processing_fee_money, com.squareup.protos.common.Money net_total_money) {
    this(gross_sales_money, item_gross_sales_money, service_charge_money, refunds_money, discount_money, net_sales_money, tax_money, tip_money, gift_card_sales_money, credit_money, cash_rounding_money, total_collected_money, processing_fee_money, net_total_money, ByteString.EMPTY);
  }

  /**
   * The superclass keeps the adapter and the unknown bytes. The amounts are stored exactly as
   * given, with no null checks, so any mix of set and unset amounts is allowed.
   */
  public AggregateNet(com.squareup.protos.common.Money gross_sales_money, com.squareup.protos.common.Money item_gross_sales_money, com.squareup.protos.common.Money service_charge_money, com.squareup.protos.common.Money refunds_money, com.squareup.protos.common.Money discount_money, com.squareup.protos.common.Money net_sales_money, com.squareup.protos.common.Money tax_money, com.squareup.protos.common.Money tip_money, com.squareup.protos.common.Money gift_card_sales_money, com.squareup.protos.common.Money credit_money, com.squareup.protos.common.Money cash_rounding_money, com.squareup.protos.common.Money total_collected_money, com.squareup.protos.common.Money processing_fee_money, com.squareup.protos.common.Money net_total_money, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gross_sales_money = gross_sales_money;
    this.item_gross_sales_money = item_gross_sales_money;
    this.service_charge_money = service_charge_money;
    this.refunds_money = refunds_money;
    this.discount_money = discount_money;
    this.net_sales_money = net_sales_money;
    this.tax_money = tax_money;
    this.tip_money = tip_money;
    this.gift_card_sales_money = gift_card_sales_money;
    this.credit_money = credit_money;
    this.cash_rounding_money = cash_rounding_money;
    this.total_collected_money = total_collected_money;
    this.processing_fee_money = processing_fee_money;
    this.net_total_money = net_total_money;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so building from it yields a
   * new message and leaves this one unchanged. For example,
   * message.newBuilder().tip_money(null).build() gives a copy that lacks tag 8.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gross_sales_money = gross_sales_money;
    builder.item_gross_sales_money = item_gross_sales_money;
    builder.service_charge_money = service_charge_money;
    builder.refunds_money = refunds_money;
    builder.discount_money = discount_money;
    builder.net_sales_money = net_sales_money;
    builder.tax_money = tax_money;
    builder.tip_money = tip_money;
    builder.gift_card_sales_money = gift_card_sales_money;
    builder.credit_money = credit_money;
    builder.cash_rounding_money = cash_rounding_money;
    builder.total_collected_money = total_collected_money;
    builder.processing_fee_money = processing_fee_money;
    builder.net_total_money = net_total_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown bytes match and each field pair matches under
   * Internal.equals, which treats two nulls as equal. A message decoded from bytes carrying an
   * extra undeclared tag is therefore not equal to one built with the same amounts.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AggregateNet)) return false;
    AggregateNet o = (AggregateNet) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gross_sales_money, o.gross_sales_money)
        && Internal.equals(item_gross_sales_money, o.item_gross_sales_money)
        && Internal.equals(service_charge_money, o.service_charge_money)
        && Internal.equals(refunds_money, o.refunds_money)
        && Internal.equals(discount_money, o.discount_money)
        && Internal.equals(net_sales_money, o.net_sales_money)
        && Internal.equals(tax_money, o.tax_money)
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(gift_card_sales_money, o.gift_card_sales_money)
        && Internal.equals(credit_money, o.credit_money)
        && Internal.equals(cash_rounding_money, o.cash_rounding_money)
        && Internal.equals(total_collected_money, o.total_collected_money)
        && Internal.equals(processing_fee_money, o.processing_fee_money)
        && Internal.equals(net_total_money, o.net_total_money);
  }

  /**
   * Computed once and cached in the inherited hashCode field, where zero means not yet computed;
   * caching works because every field is final. Each step multiplies by 37 and adds the next
   * field's hash in tag order, counting null as 0. For example, an unknown-byte hash of 2 and a
   * gross amount with hash 5 give 2*37+5 = 79 after the first two steps. A result that happens to
   * be 0 is recomputed on each call but stays the same.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (gross_sales_money != null ? gross_sales_money.hashCode() : 0);
      result = result * 37 + (item_gross_sales_money != null ? item_gross_sales_money.hashCode() : 0);
      result = result * 37 + (service_charge_money != null ? service_charge_money.hashCode() : 0);
      result = result * 37 + (refunds_money != null ? refunds_money.hashCode() : 0);
      result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
      result = result * 37 + (net_sales_money != null ? net_sales_money.hashCode() : 0);
      result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      result = result * 37 + (gift_card_sales_money != null ? gift_card_sales_money.hashCode() : 0);
      result = result * 37 + (credit_money != null ? credit_money.hashCode() : 0);
      result = result * 37 + (cash_rounding_money != null ? cash_rounding_money.hashCode() : 0);
      result = result * 37 + (total_collected_money != null ? total_collected_money.hashCode() : 0);
      result = result * 37 + (processing_fee_money != null ? processing_fee_money.hashCode() : 0);
      result = result * 37 + (net_total_money != null ? net_total_money.hashCode() : 0);
      // Threads racing here each compute and store the same number, since the inputs are final and
      // an int write is atomic.
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable, unsynchronized counterpart of the message. Its public fields start null, setters
   * return this for chaining, and build snapshots the current values into a new immutable message.
   * One builder can be built many times, and each build reflects the fields at that moment.
   */
  public static final class Builder extends Message.Builder<AggregateNet, Builder> {
    public com.squareup.protos.common.Money gross_sales_money;
    public com.squareup.protos.common.Money item_gross_sales_money;
    public com.squareup.protos.common.Money service_charge_money;
    public com.squareup.protos.common.Money refunds_money;
    public com.squareup.protos.common.Money discount_money;
    public com.squareup.protos.common.Money net_sales_money;
    public com.squareup.protos.common.Money tax_money;
    public com.squareup.protos.common.Money tip_money;
    public com.squareup.protos.common.Money gift_card_sales_money;
    public com.squareup.protos.common.Money credit_money;
    public com.squareup.protos.common.Money cash_rounding_money;
    public com.squareup.protos.common.Money total_collected_money;
    public com.squareup.protos.common.Money processing_fee_money;
    public com.squareup.protos.common.Money net_total_money;

    public Builder() {
    }

    /**
     * Like every setter here, it accepts null, which clears the amount so that tag 1 is left out
     * when encoded.
     */
    public Builder gross_sales_money(com.squareup.protos.common.Money gross_sales_money) {
      this.gross_sales_money = gross_sales_money;
      return this;
    }

    public Builder item_gross_sales_money(com.squareup.protos.common.Money item_gross_sales_money) {
      this.item_gross_sales_money = item_gross_sales_money;
      return this;
    }

    public Builder service_charge_money(com.squareup.protos.common.Money service_charge_money) {
      this.service_charge_money = service_charge_money;
      return this;
    }

    public Builder refunds_money(com.squareup.protos.common.Money refunds_money) {
      this.refunds_money = refunds_money;
      return this;
    }

    public Builder discount_money(com.squareup.protos.common.Money discount_money) {
      this.discount_money = discount_money;
      return this;
    }

    public Builder net_sales_money(com.squareup.protos.common.Money net_sales_money) {
      this.net_sales_money = net_sales_money;
      return this;
    }

    public Builder tax_money(com.squareup.protos.common.Money tax_money) {
      this.tax_money = tax_money;
      return this;
    }

    public Builder tip_money(com.squareup.protos.common.Money tip_money) {
      this.tip_money = tip_money;
      return this;
    }

    public Builder gift_card_sales_money(com.squareup.protos.common.Money gift_card_sales_money) {
      this.gift_card_sales_money = gift_card_sales_money;
      return this;
    }

    public Builder credit_money(com.squareup.protos.common.Money credit_money) {
      this.credit_money = credit_money;
      return this;
    }

    public Builder cash_rounding_money(com.squareup.protos.common.Money cash_rounding_money) {
      this.cash_rounding_money = cash_rounding_money;
      return this;
    }

    public Builder total_collected_money(com.squareup.protos.common.Money total_collected_money) {
      this.total_collected_money = total_collected_money;
      return this;
    }

    public Builder processing_fee_money(com.squareup.protos.common.Money processing_fee_money) {
      this.processing_fee_money = processing_fee_money;
      return this;
    }

    public Builder net_total_money(com.squareup.protos.common.Money net_total_money) {
      this.net_total_money = net_total_money;
      return this;
    }

    /**
     * Passes the fields in the constructor's tag order, together with the unknown bytes gathered
     * through addUnknownFields. The builder keeps its state, so later setter calls do not change
     * messages already built.
     */
    @Override public AggregateNet build() {
      return new AggregateNet(gross_sales_money, item_gross_sales_money, service_charge_money, refunds_money, discount_money, net_sales_money, tax_money, tip_money, gift_card_sales_money, credit_money, cash_rounding_money, total_collected_money, processing_fee_money, net_total_money, super.buildUnknownFields());
    }
  }
}
