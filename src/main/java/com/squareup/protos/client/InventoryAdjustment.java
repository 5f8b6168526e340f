/*
 * Describes one stock change for a variation at a unit: a decimal quantity kept as text, a reason,
 * an optional cost, the catalog version, and bill tokens. The message never changes after
 * construction. newBuilder copies every field and the unknown bytes into a Builder, and build
 * makes a new message. The nested adapter writes tags 1 to 8 in order and then the unknown bytes,
 * nesting the reason enum adapter and the Money adapter. On decode, a reason number the enum does
 * not know is kept as an unknown field instead of failing. On redact, the cost is passed to
 * Money's own redaction and the unknown fields are dropped.
 */
package com.squareup.protos.client;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** A change to a variation's stock at one location (unit), by a decimal quantity. */
public final class InventoryAdjustment extends AndroidMessage<InventoryAdjustment, InventoryAdjustment.Builder> {
  /**
   * Declared before CREATOR so newCreator receives it during static initialization; each
   * constructor also passes it to the superclass.
   */
  public static final ProtoAdapter<InventoryAdjustment> ADAPTER = new ProtoAdapter_InventoryAdjustment();

  public static final Parcelable.Creator<InventoryAdjustment> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String variation_token;

  /**
   * The quantity is carried as text, so it is written and read as it stands and never parsed or
   * rounded here.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String adjust_quantity_decimal;

  /**
   * Encoded as a varint through the enum's adapter. See decode for reason numbers this build does
   * not know.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.InventoryAdjustmentReason#ADAPTER"
  )
  public final InventoryAdjustmentReason reason;

  /**
   * A nested message: it is written as a length-delimited tag-5 entry holding Money's own
   * encoding.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money cost_money;

  /**
   * Boxed Long, so null means the version is absent and is not written, which is distinct from 0.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long catalog_version;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String refund_bill_server_token;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bill_token;

  public InventoryAdjustment(String unit_token, String variation_token, String adjust_quantity_decimal, InventoryAdjustmentReason reason, com.squareup.protos.common.Money cost_money, Long catalog_version, String refund_bill_server_token, String bill_token) {
    this(unit_token, variation_token, adjust_quantity_decimal, reason, cost_money, catalog_version, refund_bill_server_token, bill_token, ByteString.EMPTY);
  }

  /**
   * Every field may be null. Nothing here checks that any of them is set or that the tokens agree
   * with one another.
   */
  public InventoryAdjustment(String unit_token, String variation_token, String adjust_quantity_decimal, InventoryAdjustmentReason reason, com.squareup.protos.common.Money cost_money, Long catalog_version, String refund_bill_server_token, String bill_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.variation_token = variation_token;
    this.adjust_quantity_decimal = adjust_quantity_decimal;
    this.reason = reason;
    this.cost_money = cost_money;
    this.catalog_version = catalog_version;
    this.refund_bill_server_token = refund_bill_server_token;
    this.bill_token = bill_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.variation_token = variation_token;
    builder.adjust_quantity_decimal = adjust_quantity_decimal;
    builder.reason = reason;
    builder.cost_money = cost_money;
    builder.catalog_version = catalog_version;
    builder.refund_bill_server_token = refund_bill_server_token;
    builder.bill_token = bill_token;
    // The same Money and other values are shared with the builder rather than copied;
    // unknownFields travel with them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InventoryAdjustment)) return false;
    InventoryAdjustment o = (InventoryAdjustment) other;
    // All eight fields and the unknown bytes must match. The quantity strings are compared as
    // text, so "1" and "1.0" are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(variation_token, o.variation_token)
        && Internal.equals(adjust_quantity_decimal, o.adjust_quantity_decimal)
        && Internal.equals(reason, o.reason)
        && Internal.equals(cost_money, o.cost_money)
        && Internal.equals(catalog_version, o.catalog_version)
        && Internal.equals(refund_bill_server_token, o.refund_bill_server_token)
        && Internal.equals(bill_token, o.bill_token);
  }

  @Override
  public int hashCode() {
    // Uses the inherited cache, where 0 means not computed. Starting from the unknown-field hash,
    // each field folds in as result * 37 + (its hash or 0), in declaration order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (variation_token != null ? variation_token.hashCode() : 0);
      result = result * 37 + (adjust_quantity_decimal != null ? adjust_quantity_decimal.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (cost_money != null ? cost_money.hashCode() : 0);
      result = result * 37 + (catalog_version != null ? catalog_version.hashCode() : 0);
      result = result * 37 + (refund_bill_server_token != null ? refund_bill_server_token.hashCode() : 0);
      result = result * 37 + (bill_token != null ? bill_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (variation_token != null) builder.append(", variation_token=").append(variation_token);
    if (adjust_quantity_decimal != null) builder.append(", adjust_quantity_decimal=").append(adjust_quantity_decimal);
    if (reason != null) builder.append(", reason=").append(reason);
    if (cost_money != null) builder.append(", cost_money=").append(cost_money);
    if (catalog_version != null) builder.append(", catalog_version=").append(catalog_version);
    if (refund_bill_server_token != null) builder.append(", refund_bill_server_token=").append(refund_bill_server_token);
    if (bill_token != null) builder.append(", bill_token=").append(bill_token);
    // Math.min covers the case where every field is null: the builder is then empty and the result
    // is "InventoryAdjustment{}". Otherwise the first ", " is replaced by the prefix.
    return builder.replace(0, Math.min(2, builder.length()), "InventoryAdjustment{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InventoryAdjustment, Builder> {
    public String unit_token;

    public String variation_token;

    public String adjust_quantity_decimal;

    public InventoryAdjustmentReason reason;

    public com.squareup.protos.common.Money cost_money;

    /**
     * Null here leaves tag 6 out of the encoded message.
     */
    public Long catalog_version;

    public String refund_bill_server_token;

    public String bill_token;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder variation_token(String variation_token) {
      this.variation_token = variation_token;
      return this;
    }

    public Builder adjust_quantity_decimal(String adjust_quantity_decimal) {
      this.adjust_quantity_decimal = adjust_quantity_decimal;
      return this;
    }

    public Builder reason(InventoryAdjustmentReason reason) {
      this.reason = reason;
      return this;
    }

    public Builder cost_money(com.squareup.protos.common.Money cost_money) {
      this.cost_money = cost_money;
      return this;
    }

    public Builder catalog_version(Long catalog_version) {
      this.catalog_version = catalog_version;
      return this;
    }

    public Builder refund_bill_server_token(String refund_bill_server_token) {
      this.refund_bill_server_token = refund_bill_server_token;
      return this;
    }

    public Builder bill_token(String bill_token) {
      this.bill_token = bill_token;
      return this;
    }

    @Override
    public InventoryAdjustment build() {
      // buildUnknownFields collects any bytes added through addUnknownField or addUnknownFields,
      // including kept reason numbers.
      return new InventoryAdjustment(unit_token, variation_token, adjust_quantity_decimal, reason, cost_money, catalog_version, refund_bill_server_token, bill_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InventoryAdjustment extends ProtoAdapter<InventoryAdjustment> {
    public ProtoAdapter_InventoryAdjustment() {
      super(FieldEncoding.LENGTH_DELIMITED, InventoryAdjustment.class, "type.googleapis.com/squareup.client.InventoryAdjustment",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InventoryAdjustment value) {
      // Each adapter gives 0 for a null value, so only set fields count. cost_money's share
      // includes its length prefix and nested bytes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.variation_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.adjust_quantity_decimal)
          + InventoryAdjustmentReason.ADAPTER.encodedSizeWithTag(4, value.reason)
          + com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(5, value.cost_money)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.catalog_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.refund_bill_server_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.bill_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InventoryAdjustment value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variation_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.adjust_quantity_decimal);
      InventoryAdjustmentReason.ADAPTER.encodeWithTag(writer, 4, value.reason);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 5, value.cost_money);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.catalog_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.refund_bill_server_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.bill_token);
      // Unknown bytes go last, after the known tags, so a decode followed by an encode moves kept
      // fields after the declared ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InventoryAdjustment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.variation_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.adjust_quantity_decimal(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number with no matching constant throws EnumConstantNotFoundException. It is
          // caught so the rest of the message still decodes.
          case 4: {
            try {
              builder.reason(InventoryAdjustmentReason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Stores the raw number as a tag-4 varint among the unknown fields and leaves reason
              // null. A later encode writes that number back out, so it is not lost.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.cost_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 6: builder.catalog_version(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.refund_bill_server_token(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.bill_token(ProtoAdapter.STRING.decode(reader)); break;
          // Other unknown tags are read past and buffered for endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InventoryAdjustment redact(InventoryAdjustment value) {
      Builder builder = value.newBuilder();
      // Only cost_money is replaced, with whatever Money's own redact returns. The tokens,
      // quantity, reason and version are kept.
      if (builder.cost_money != null) builder.cost_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.cost_money);
      // Clearing unknown fields also drops any reason number kept from decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
