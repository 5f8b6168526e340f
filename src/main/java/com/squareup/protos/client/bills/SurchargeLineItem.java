/*
 * Holds one surcharge line item and its three nested parts as immutable protobuf messages, and
 * converts them to and from the wire format with Wire. Each message type follows the same pattern.
 * Final fields carry @WireField tags, a mutable Builder collects values, and a private
 * ProtoAdapter computes the size, encodes, decodes and redacts. Decoding reads tags until the
 * reader reports -1, fills a fresh Builder and calls build(). Encoding writes the known fields in
 * tag order and then appends any unknown bytes kept from an earlier decode, so fields this code
 * does not know survive a round trip. Each type's static ADAPTER is used by its constructor, its
 * Parcelable CREATOR and the adapters of the types that contain it.
 */
package com.squareup.protos.client.bills;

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

/** A surcharge (service charge) on a cart, with the taxes on it. */
public final class SurchargeLineItem extends AndroidMessage<SurchargeLineItem, SurchargeLineItem.Builder> {
  /**
   * Shared codec for this message. It has to be declared above CREATOR because static fields
   * initialize in textual order, and AndroidMessage.newCreator would otherwise receive null. Every
   * constructor also passes it to the base class.
   */
  public static final ProtoAdapter<SurchargeLineItem> ADAPTER = new ProtoAdapter_SurchargeLineItem();

  /**
   * Parcelable support built on ADAPTER, so a parcel carries the same protobuf bytes that
   * ProtoAdapter_SurchargeLineItem.encode produces.
   */
  public static final Parcelable.Creator<SurchargeLineItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag number in each annotation is the field's identity on the wire. It must stay equal to
   * the number used for that field in the adapter's encodedSize, encode and decode, or bytes
   * written under one tag read back into a different field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair surcharge_line_item_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$BackingDetails#ADAPTER"
  )
  public final BackingDetails backing_details;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * Repeated field, so it is never null once constructed: the constructor wraps the list it
   * receives, and a message that arrives without tag 4 decodes to an empty list rather than null.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FeeLineItem> fee;

  /**
   * A boxed Boolean, so null (not sent) stays distinct from false. The adapter writes no bytes for
   * a null field.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean write_only_deleted;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.SurchargeLineItem$PricingEngineState#ADAPTER"
  )
  public final PricingEngineState pricing_engine_state;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date created_at;

  /**
   * Constructor for callers that have no unknown fields; it delegates with ByteString.EMPTY.
   */
  public SurchargeLineItem(com.squareup.protos.client.IdPair surcharge_line_item_id_pair, BackingDetails backing_details, Amounts amounts, List<FeeLineItem> fee, Boolean write_only_deleted, PricingEngineState pricing_engine_state, com.squareup.protos.client.ISO8601Date created_at) {
    this(surcharge_line_item_id_pair, backing_details, amounts, fee, write_only_deleted, pricing_engine_state, created_at, ByteString.EMPTY);
  }

  public SurchargeLineItem(com.squareup.protos.client.IdPair surcharge_line_item_id_pair, BackingDetails backing_details, Amounts amounts, List<FeeLineItem> fee, Boolean write_only_deleted, PricingEngineState pricing_engine_state, com.squareup.protos.client.ISO8601Date created_at, ByteString unknownFields) {
    // The unknownFields bytes are kept on the base message so that tags unknown to this class are
    // written back out on the next encode.
    super(ADAPTER, unknownFields);
    this.surcharge_line_item_id_pair = surcharge_line_item_id_pair;
    this.backing_details = backing_details;
    this.amounts = amounts;
    // Stores an immutable copy of the list, so later edits to the caller's list, including a
    // Builder's list, do not reach this message. The string argument names the field for Wire's
    // error message.
    this.fee = Internal.immutableCopyOf("fee", fee);
    this.write_only_deleted = write_only_deleted;
    this.pricing_engine_state = pricing_engine_state;
    this.created_at = created_at;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field into a fresh Builder, along with the unknown fields, so
    // newBuilder().build() yields an equal message. fee goes through Internal.copyOf, which gives
    // the builder a mutable list it can edit without touching this message's list.
    Builder builder = new Builder();
    builder.surcharge_line_item_id_pair = surcharge_line_item_id_pair;
    builder.backing_details = backing_details;
    builder.amounts = amounts;
    builder.fee = Internal.copyOf(fee);
    builder.write_only_deleted = write_only_deleted;
    builder.pricing_engine_state = pricing_engine_state;
    builder.created_at = created_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Checks identity first, then type, then each field. Unknown fields take part, so two messages
    // with the same known fields but different extra bytes compare unequal. fee uses List.equals
    // directly because it is never null; Internal.equals handles nulls for the other fields.
    if (other == this) return true;
    if (!(other instanceof SurchargeLineItem)) return false;
    SurchargeLineItem o = (SurchargeLineItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(surcharge_line_item_id_pair, o.surcharge_line_item_id_pair)
        && Internal.equals(backing_details, o.backing_details)
        && Internal.equals(amounts, o.amounts)
        && fee.equals(o.fee)
        && Internal.equals(write_only_deleted, o.write_only_deleted)
        && Internal.equals(pricing_engine_state, o.pricing_engine_state)
        && Internal.equals(created_at, o.created_at);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result because every field is final. A value of 0
    // means "not yet computed", so a message whose hash works out to 0 is recomputed on each call.
    // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
    // example, with an unknown-fields hash of 5, an id-pair hash of 2 and backing_details null:
    // 5*37+2 = 187, then 187*37+0 = 6919.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (surcharge_line_item_id_pair != null ? surcharge_line_item_id_pair.hashCode() : 0);
      result = result * 37 + (backing_details != null ? backing_details.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + fee.hashCode();
      result = result * 37 + (write_only_deleted != null ? write_only_deleted.hashCode() : 0);
      result = result * 37 + (pricing_engine_state != null ? pricing_engine_state.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Null fields and an empty fee list are left out of the text. Every present field is appended
    // with a leading ", ".
    StringBuilder builder = new StringBuilder();
    if (surcharge_line_item_id_pair != null) builder.append(", surcharge_line_item_id_pair=").append(surcharge_line_item_id_pair);
    if (backing_details != null) builder.append(", backing_details=").append(backing_details);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (!fee.isEmpty()) builder.append(", fee=").append(fee);
    if (write_only_deleted != null) builder.append(", write_only_deleted=").append(write_only_deleted);
    if (pricing_engine_state != null) builder.append(", pricing_engine_state=").append(pricing_engine_state);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    // replace swaps those first two characters for the type prefix: ", amounts=X" becomes
    // "SurchargeLineItem{amounts=X}". When nothing is set, the builder is empty, Math.min gives 0,
    // and the result is "SurchargeLineItem{}".
    return builder.replace(0, Math.min(2, builder.length()), "SurchargeLineItem{").append('}').toString();
  }

  /**
   * Mutable counterpart used both by callers and by decode. Its fields are public and unchecked,
   * and nothing is validated until build() hands them to the constructor.
   */
  public static final class Builder extends Message.Builder<SurchargeLineItem, Builder> {
    public com.squareup.protos.client.IdPair surcharge_line_item_id_pair;

    public BackingDetails backing_details;

    public Amounts amounts;

    public List<FeeLineItem> fee;

    public Boolean write_only_deleted;

    public PricingEngineState pricing_engine_state;

    public com.squareup.protos.client.ISO8601Date created_at;

    public Builder() {
      // fee starts as an empty mutable list so that decode can call fee.add directly, and build()
      // sees an empty list rather than null unless a caller assigns the public field.
      fee = Internal.newMutableList();
    }

    public Builder surcharge_line_item_id_pair(com.squareup.protos.client.IdPair surcharge_line_item_id_pair) {
      this.surcharge_line_item_id_pair = surcharge_line_item_id_pair;
      return this;
    }

    public Builder backing_details(BackingDetails backing_details) {
      this.backing_details = backing_details;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    /**
     * Rejects a list that contains null elements, then stores the list itself rather than a copy,
     * so the caller's later edits show up in the next build().
     */
    public Builder fee(List<FeeLineItem> fee) {
      Internal.checkElementsNotNull(fee);
      this.fee = fee;
      return this;
    }

    public Builder write_only_deleted(Boolean write_only_deleted) {
      this.write_only_deleted = write_only_deleted;
      return this;
    }

    public Builder pricing_engine_state(PricingEngineState pricing_engine_state) {
      this.pricing_engine_state = pricing_engine_state;
      return this;
    }

    public Builder created_at(com.squareup.protos.client.ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    @Override
    public SurchargeLineItem build() {
      // Passes the current values and the unknown fields collected so far to the full constructor,
      // which freezes fee. build() leaves the builder's state as it was, so it can be called again
      // after further changes.
      return new SurchargeLineItem(surcharge_line_item_id_pair, backing_details, amounts, fee, write_only_deleted, pricing_engine_state, created_at, super.buildUnknownFields());
    }
  }

  /**
   * Describes what a surcharge line item is backed by: an optional nested surcharge message and a
   * BackingType. Its tags start again at 1, independent of the outer message.
   */
  public static final class BackingDetails extends AndroidMessage<BackingDetails, BackingDetails.Builder> {
    public static final ProtoAdapter<BackingDetails> ADAPTER = new ProtoAdapter_BackingDetails();

    public static final Parcelable.Creator<BackingDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.api.items.Surcharge#ADAPTER"
    )
    public final com.squareup.api.items.Surcharge surcharge;

    /**
     * Only values with a constant end up here. On decode, an unmatched number is kept as an
     * unknown field and this stays null.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.SurchargeLineItem$BackingDetails$BackingType#ADAPTER"
    )
    public final BackingType backing_type;

    public BackingDetails(com.squareup.api.items.Surcharge surcharge, BackingType backing_type) {
      this(surcharge, backing_type, ByteString.EMPTY);
    }

    public BackingDetails(com.squareup.api.items.Surcharge surcharge, BackingType backing_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.surcharge = surcharge;
      this.backing_type = backing_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.surcharge = surcharge;
      builder.backing_type = backing_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      // Unknown fields are compared first, then surcharge and backing_type, each allowing null.
      if (other == this) return true;
      if (!(other instanceof BackingDetails)) return false;
      BackingDetails o = (BackingDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(surcharge, o.surcharge)
          && Internal.equals(backing_type, o.backing_type);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Uses the same cached multiply-by-37 scheme as the outer hashCode, over surcharge and then
      // backing_type. Because an enum's hashCode is identity-based, this value can differ between
      // JVM runs when backing_type is set.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (surcharge != null ? surcharge.hashCode() : 0);
        result = result * 37 + (backing_type != null ? backing_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (surcharge != null) builder.append(", surcharge=").append(surcharge);
      if (backing_type != null) builder.append(", backing_type=").append(backing_type);
      // With only backing_type set, the output is
      // "BackingDetails{backing_type=CATALOG_SURCHARGE}". With nothing set, the empty builder
      // becomes "BackingDetails{}".
      return builder.replace(0, Math.min(2, builder.length()), "BackingDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<BackingDetails, Builder> {
      public com.squareup.api.items.Surcharge surcharge;

      public BackingType backing_type;

      public Builder() {
      }

      public Builder surcharge(com.squareup.api.items.Surcharge surcharge) {
        this.surcharge = surcharge;
        return this;
      }

      public Builder backing_type(BackingType backing_type) {
        this.backing_type = backing_type;
        return this;
      }

      @Override
      public BackingDetails build() {
        return new BackingDetails(surcharge, backing_type, super.buildUnknownFields());
      }
    }

    /**
     * The wire form is the explicit number in parentheses, not the declaration order. getValue
     * supplies that number on encode and fromValue maps it back on decode, so reordering constants
     * does not change the bytes.
     */
    public enum BackingType implements WireEnum {
      UNKNOWN(0),
      CATALOG_SURCHARGE(1),
      CUSTOM_SURCHARGE(2),
      AUTO_GRATUITY(3);

      public static final ProtoAdapter<BackingType> ADAPTER = new ProtoAdapter_BackingType();

      private final int value;

      BackingType(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static BackingType fromValue(int value) {
        // Returns null for a number with no constant, such as 7. The enum adapter turns that null
        // into EnumConstantNotFoundException, which ProtoAdapter_BackingDetails.decode catches.
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return CATALOG_SURCHARGE;
          case 2: return CUSTOM_SURCHARGE;
          case 3: return AUTO_GRATUITY;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_BackingType extends EnumAdapter<BackingType> {
        ProtoAdapter_BackingType() {
          // Hooks BackingType.fromValue into Wire's enum codec, declared with proto2 syntax and no
          // identity value.
          super(BackingType.class, Syntax.PROTO_2, null);
        }

        @Override
        protected BackingType fromValue(int value) {
          return BackingType.fromValue(value);
        }
      }
    }

    private static final class ProtoAdapter_BackingDetails extends ProtoAdapter<BackingDetails> {
      public ProtoAdapter_BackingDetails() {
        // Declared LENGTH_DELIMITED because an embedded message is written as a length prefix
        // followed by its bytes. The string names the message type, and the syntax is proto2.
        super(FieldEncoding.LENGTH_DELIMITED, BackingDetails.class, "type.googleapis.com/squareup.client.bills.SurchargeLineItem.BackingDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(BackingDetails value) {
        // Must add up to exactly what encode writes: each field's tagged size, which is 0 for
        // null, plus the unknown bytes that encode appends unchanged. A containing message writes
        // this number as the length prefix.
        int size = 0;
        size += com.squareup.api.items.Surcharge.ADAPTER.encodedSizeWithTag(1, value.surcharge);
        size += BackingType.ADAPTER.encodedSizeWithTag(2, value.backing_type);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, BackingDetails value) throws IOException {
        // Fields go out in tag order and are followed by the raw unknown bytes. A null field
        // produces no bytes.
        com.squareup.api.items.Surcharge.ADAPTER.encodeWithTag(writer, 1, value.surcharge);
        BackingType.ADAPTER.encodeWithTag(writer, 2, value.backing_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public BackingDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage is what endMessageAndGetUnknownFields needs to close this
        // embedded message. nextTag returns -1 at the end of this message's bytes, not the end of
        // the whole input.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.surcharge(com.squareup.api.items.Surcharge.ADAPTER.decode(reader)); break;
            case 2: {
              // For an unmatched value such as 9, the enum adapter throws instead of returning.
              // The catch puts 9 back as an unknown varint under tag 2, so backing_type stays null
              // but re-encoding writes 9 out again.
              try {
                builder.backing_type(BackingType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Tags this class does not know are read and buffered by the reader, and the buffer is
            // returned when the message is closed below.
            default: reader.readUnknownField(tag);
          }
        }
        // This must come after the loop, since only then has the reader gone past every tag of
        // this message.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public BackingDetails redact(BackingDetails value) {
        // Works on a builder copy, so the input message is unchanged. The nested surcharge is
        // replaced by its redacted form, backing_type is copied as it is, and unknown fields are
        // cleared, so the result holds only known fields.
        Builder builder = value.newBuilder();
        if (builder.surcharge != null) builder.surcharge = com.squareup.api.items.Surcharge.ADAPTER.redact(builder.surcharge);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Two optional Money values under tags 1 and 2. Tender.Amounts in the same package shares the
   * simple name but is a different type with different fields.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money applied_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money total_money;

    public Amounts(com.squareup.protos.common.Money applied_money, com.squareup.protos.common.Money total_money) {
      this(applied_money, total_money, ByteString.EMPTY);
    }

    public Amounts(com.squareup.protos.common.Money applied_money, com.squareup.protos.common.Money total_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.applied_money = applied_money;
      this.total_money = total_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.applied_money = applied_money;
      builder.total_money = total_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Compared field by field after the unknown fields, with nulls allowed on both Money fields.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(total_money, o.total_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Same cached 37-multiplier hash, over applied_money and then total_money.
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (total_money != null) builder.append(", total_money=").append(total_money);
      // A null Money field is left out; if both are null the result is "Amounts{}".
      return builder.replace(0, Math.min(2, builder.length()), "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public com.squareup.protos.common.Money applied_money;

      public com.squareup.protos.common.Money total_money;

      public Builder() {
      }

      public Builder applied_money(com.squareup.protos.common.Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder total_money(com.squareup.protos.common.Money total_money) {
        this.total_money = total_money;
        return this;
      }

      @Override
      public Amounts build() {
        return new Amounts(applied_money, total_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.SurchargeLineItem.Amounts",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.applied_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(2, value.total_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.applied_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 2, value.total_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // When a tag appears twice, the later Money replaces the earlier one, because the
            // setter simply assigns it.
            case 1: builder.applied_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 2: builder.total_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        // Each Money present is replaced by its redacted form and unknown fields are dropped; the
        // input message is not changed.
        Builder builder = value.newBuilder();
        if (builder.applied_money != null) builder.applied_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.applied_money);
        if (builder.total_money != null) builder.total_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.total_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** Taxes that rules must not put back on the surcharge. */
  public static final class PricingEngineState extends AndroidMessage<PricingEngineState, PricingEngineState.Builder> {
    public static final ProtoAdapter<PricingEngineState> ADAPTER = new ProtoAdapter_PricingEngineState();

    public static final Parcelable.Creator<PricingEngineState> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Repeated strings under tag 1. The constructor and decode make sure this is never null, only
     * empty.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> blocklisted_tax_ids;

    public PricingEngineState(List<String> blocklisted_tax_ids) {
      this(blocklisted_tax_ids, ByteString.EMPTY);
    }

    public PricingEngineState(List<String> blocklisted_tax_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Same immutable copy as fee in the outer class, so the Builder's list and this field do not
      // share later edits.
      this.blocklisted_tax_ids = Internal.immutableCopyOf("blocklisted_tax_ids", blocklisted_tax_ids);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder gets a mutable copy, so adding ids to it leaves this message unchanged.
      builder.blocklisted_tax_ids = Internal.copyOf(blocklisted_tax_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PricingEngineState)) return false;
      PricingEngineState o = (PricingEngineState) other;
      return unknownFields().equals(o.unknownFields())
          && blocklisted_tax_ids.equals(o.blocklisted_tax_ids);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + blocklisted_tax_ids.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty list prints nothing, giving "PricingEngineState{}".
      if (!blocklisted_tax_ids.isEmpty()) builder.append(", blocklisted_tax_ids=").append(blocklisted_tax_ids);
      return builder.replace(0, Math.min(2, builder.length()), "PricingEngineState{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PricingEngineState, Builder> {
      public List<String> blocklisted_tax_ids;

      public Builder() {
        // Starts the list empty so decode can append to it directly.
        blocklisted_tax_ids = Internal.newMutableList();
      }

      public Builder blocklisted_tax_ids(List<String> blocklisted_tax_ids) {
        // Rejects null elements but keeps the caller's list by reference.
        Internal.checkElementsNotNull(blocklisted_tax_ids);
        this.blocklisted_tax_ids = blocklisted_tax_ids;
        return this;
      }

      @Override
      public PricingEngineState build() {
        return new PricingEngineState(blocklisted_tax_ids, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PricingEngineState extends ProtoAdapter<PricingEngineState> {
      public ProtoAdapter_PricingEngineState() {
        super(FieldEncoding.LENGTH_DELIMITED, PricingEngineState.class, "type.googleapis.com/squareup.client.bills.SurchargeLineItem.PricingEngineState",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(PricingEngineState value) {
        int size = 0;
        // asRepeated counts one tag-1 entry per string, and an empty list counts 0 bytes. For ids
        // "a" and "bc", each entry is a one-byte key, a one-byte length and the UTF-8 bytes: 3 + 4
        // = 7.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.blocklisted_tax_ids);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PricingEngineState value) throws IOException {
        // Writes one tagged string per element, in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.blocklisted_tax_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PricingEngineState decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag-1 string is appended as it arrives, so the list keeps wire order and
            // duplicate ids are kept twice.
            case 1: builder.blocklisted_tax_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public PricingEngineState redact(PricingEngineState value) {
        // Only unknown fields are cleared; the ids are copied as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Top-level codec that ADAPTER holds. Nested fields are delegated to the ADAPTER of each field's
   * own type.
   */
  private static final class ProtoAdapter_SurchargeLineItem extends ProtoAdapter<SurchargeLineItem> {
    public ProtoAdapter_SurchargeLineItem() {
      super(FieldEncoding.LENGTH_DELIMITED, SurchargeLineItem.class, "type.googleapis.com/squareup.client.bills.SurchargeLineItem",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SurchargeLineItem value) {
      // Needs the same seven fields and tags as encode. The repeated fee entry counts one
      // length-prefixed FeeLineItem per element.
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.surcharge_line_item_id_pair);
      size += BackingDetails.ADAPTER.encodedSizeWithTag(2, value.backing_details);
      size += Amounts.ADAPTER.encodedSizeWithTag(3, value.amounts);
      size += FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.fee);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.write_only_deleted);
      size += PricingEngineState.ADAPTER.encodedSizeWithTag(6, value.pricing_engine_state);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.created_at);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurchargeLineItem value) throws IOException {
      // Writes tags 1 to 7 in order, skipping nulls, then the unknown bytes. Because unknown bytes
      // always come last, a message that arrived with them mixed in among known tags is re-encoded
      // with them at the end.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.surcharge_line_item_id_pair);
      BackingDetails.ADAPTER.encodeWithTag(writer, 2, value.backing_details);
      Amounts.ADAPTER.encodeWithTag(writer, 3, value.amounts);
      FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.fee);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.write_only_deleted);
      PricingEngineState.ADAPTER.encodeWithTag(writer, 6, value.pricing_engine_state);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.created_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurchargeLineItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The loop runs until nextTag returns -1. Each known tag is routed to its builder setter,
      // and the last occurrence wins for singular fields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.surcharge_line_item_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.backing_details(BackingDetails.ADAPTER.decode(reader)); break;
          case 3: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          // Each tag-4 occurrence appends one FeeLineItem to the list created in the Builder
          // constructor, so several fees keep their wire order.
          case 4: builder.fee.add(FeeLineItem.ADAPTER.decode(reader)); break;
          case 5: builder.write_only_deleted(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.pricing_engine_state(PricingEngineState.ADAPTER.decode(reader)); break;
          case 7: builder.created_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SurchargeLineItem redact(SurchargeLineItem value) {
      // Starts from newBuilder, leaving the input untouched. Each nested message that is present
      // is swapped for its redacted form, write_only_deleted is copied as it is, and clearing
      // unknown fields keeps bytes with unknown tags out of the copy.
      Builder builder = value.newBuilder();
      if (builder.surcharge_line_item_id_pair != null) builder.surcharge_line_item_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.surcharge_line_item_id_pair);
      if (builder.backing_details != null) builder.backing_details = BackingDetails.ADAPTER.redact(builder.backing_details);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      // Replaces each element of the builder's own copy of fee with its redacted form; an empty
      // list stays empty.
      Internal.redactElements(builder.fee, FeeLineItem.ADAPTER);
      if (builder.pricing_engine_state != null) builder.pricing_engine_state = PricingEngineState.ADAPTER.redact(builder.pricing_engine_state);
      if (builder.created_at != null) builder.created_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.created_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
