/*
 * Models one tender in a bill completion: its id pair, an Amounts message with the total charged,
 * the tip money and a tip percentage string, and a CompleteDetails message. Each of the three
 * classes is an immutable proto2 message with a Builder and a private adapter, and the outer
 * adapter delegates fields 2 and 3 to the nested adapters. CompleteDetails declares no fields of
 * its own, so everything it decodes lands in its unknown fields. Redaction descends through the id
 * pair, the Amounts and the CompleteDetails, and drops unknown fields at each level.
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

/** A tender of a bill being completed, with its final amounts. */
public final class CompleteTender extends AndroidMessage<CompleteTender, CompleteTender.Builder> {
  public static final ProtoAdapter<CompleteTender> ADAPTER = new ProtoAdapter_CompleteTender();

  public static final Parcelable.Creator<CompleteTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * All three fields are optional; null means absent and adds nothing to the encoding.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair tender_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CompleteTender$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CompleteTender$CompleteDetails#ADAPTER"
  )
  public final CompleteDetails complete_details;

  public CompleteTender(com.squareup.protos.client.IdPair tender_id_pair, Amounts amounts, CompleteDetails complete_details) {
    this(tender_id_pair, amounts, complete_details, ByteString.EMPTY);
  }

  /**
   * Stores the references as given. Nested messages are immutable, so sharing them between
   * messages is harmless.
   */
  public CompleteTender(com.squareup.protos.client.IdPair tender_id_pair, Amounts amounts, CompleteDetails complete_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_id_pair = tender_id_pair;
    this.amounts = amounts;
    this.complete_details = complete_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_id_pair = tender_id_pair;
    builder.amounts = amounts;
    builder.complete_details = complete_details;
    // Copying unknown fields keeps them through a newBuilder().build() round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CompleteTender)) return false;
    CompleteTender o = (CompleteTender) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_id_pair, o.tender_id_pair)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(complete_details, o.complete_details);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not computed. The unknown fields,
    // tender_id_pair, amounts and complete_details are folded in that order with factor 37, and
    // null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (complete_details != null ? complete_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (complete_details != null) builder.append(", complete_details=").append(complete_details);
    // With only amounts set, the result is "CompleteTender{amounts=Amounts{...}}", because each
    // nested message prints through its own toString.
    return builder.replace(0, Math.min(2, builder.length()), "CompleteTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CompleteTender, Builder> {
    public com.squareup.protos.client.IdPair tender_id_pair;

    public Amounts amounts;

    public CompleteDetails complete_details;

    public Builder() {
    }

    public Builder tender_id_pair(com.squareup.protos.client.IdPair tender_id_pair) {
      this.tender_id_pair = tender_id_pair;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder complete_details(CompleteDetails complete_details) {
      this.complete_details = complete_details;
      return this;
    }

    @Override
    public CompleteTender build() {
      return new CompleteTender(tender_id_pair, amounts, complete_details, super.buildUnknownFields());
    }
  }

  /**
   * Total charged (tag 1), tip money (tag 2) and tip percentage (tag 3). The percentage is kept as
   * a string and is never parsed here.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money total_charged_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money tip_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tip_percentage;

    /**
     * Takes only the total. The tip money and percentage are null and the unknown fields are
     * empty, so both tip fields are left out of the encoding.
     */
    public Amounts(com.squareup.protos.common.Money total_charged_money) {
      this(total_charged_money, null, null, ByteString.EMPTY);
    }

    /**
     * Any argument may be null. Every field is final and assigned once, so the order of assignment
     * has no effect.
     */
    public Amounts(com.squareup.protos.common.Money total_charged_money, com.squareup.protos.common.Money tip_money, String tip_percentage, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tip_money = tip_money;
      this.tip_percentage = tip_percentage;
      this.total_charged_money = total_charged_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_charged_money = total_charged_money;
      builder.tip_money = tip_money;
      builder.tip_percentage = tip_percentage;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Two Amounts are equal only if their unknown fields, both Money values and the percentage
      // string all match. Internal.equals treats null on both sides as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_charged_money, o.total_charged_money)
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(tip_percentage, o.tip_percentage);
    }

    @Override
    public int hashCode() {
      // Cached like the outer message. The total, tip and percentage are folded in that order, so
      // swapping the total and tip values changes the hash.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_charged_money != null ? total_charged_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (tip_percentage != null ? tip_percentage.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_charged_money != null) builder.append(", total_charged_money=").append(total_charged_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (tip_percentage != null) builder.append(", tip_percentage=").append(tip_percentage);
      // For a total of some Money m and no tip, ", total_charged_money=m" becomes
      // "Amounts{total_charged_money=m}".
      return builder.replace(0, Math.min(2, builder.length()), "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public com.squareup.protos.common.Money total_charged_money;
      public com.squareup.protos.common.Money tip_money;
      public String tip_percentage;

      public Builder() {
      }

      public Builder total_charged_money(com.squareup.protos.common.Money total_charged_money) {
        this.total_charged_money = total_charged_money;
        return this;
      }

      public Builder tip_money(com.squareup.protos.common.Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder tip_percentage(String tip_percentage) {
        this.tip_percentage = tip_percentage;
        return this;
      }

      @Override
      public Amounts build() {
        // The unknown fields gathered by addUnknownFields, such as those from decode, go into the
        // new message.
        return new Amounts(total_charged_money, tip_money, tip_percentage, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.CompleteTender.Amounts",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        // Each Money is sized as a nested message: key byte, varint length, body. A null tip adds
        // 0.
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.total_charged_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(2, value.tip_money);
        // A percentage of "15" adds 1 key byte, 1 length byte and 2 data bytes, 4 in total.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tip_percentage);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.total_charged_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 2, value.tip_money);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tip_percentage);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 to 3 go to their setters, so a repeated tag keeps the last value. Other tags are
        // stored as unknown fields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_charged_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 2: builder.tip_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 3: builder.tip_percentage(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        // Each Money is redacted through its own adapter when present. The percentage string is
        // kept as it is.
        Builder builder = value.newBuilder();
        if (builder.total_charged_money != null) builder.total_charged_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.total_charged_money);
        if (builder.tip_money != null) builder.tip_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.tip_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** What the tender needs to be completed. */
  public static final class CompleteDetails extends AndroidMessage<CompleteDetails, CompleteDetails.Builder> {
    public static final ProtoAdapter<CompleteDetails> ADAPTER = new ProtoAdapter_CompleteDetails();

    public static final Parcelable.Creator<CompleteDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Has no declared fields, so a new instance is empty and encodes to zero bytes of its own.
     */
    public CompleteDetails() {
      this(ByteString.EMPTY);
    }

    public CompleteDetails(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      // Unknown fields are its only content, so copying them is all the builder needs.
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CompleteDetails)) return false;
      CompleteDetails o = (CompleteDetails) other;
      // Equality and hashing depend only on the unknown-field bytes, so two instances decoded from
      // the same bytes are equal.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The builder is always empty here, so min(2, 0) replaces nothing and the result is always
      // "CompleteDetails{}", whatever unknown fields it holds.
      return builder.replace(0, Math.min(2, builder.length()), "CompleteDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CompleteDetails, Builder> {
      public Builder() {
      }

      @Override
      public CompleteDetails build() {
        // The message is built from nothing but the unknown fields added to this builder.
        return new CompleteDetails(super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CompleteDetails extends ProtoAdapter<CompleteDetails> {
      public ProtoAdapter_CompleteDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, CompleteDetails.class, "type.googleapis.com/squareup.client.bills.CompleteTender.CompleteDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CompleteDetails value) {
        int size = 0;
        // The size is just the unknown-field bytes; with none, it is 0.
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CompleteDetails value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CompleteDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Every tag falls to the default branch and is kept as an unknown field. Encoding writes
        // those bytes back unchanged.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CompleteDetails redact(CompleteDetails value) {
        // Clearing unknown fields leaves an empty message, so redaction always yields the same
        // value as new CompleteDetails().
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_CompleteTender extends ProtoAdapter<CompleteTender> {
    public ProtoAdapter_CompleteTender() {
      super(FieldEncoding.LENGTH_DELIMITED, CompleteTender.class, "type.googleapis.com/squareup.client.bills.CompleteTender",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CompleteTender value) {
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.tender_id_pair);
      size += Amounts.ADAPTER.encodedSizeWithTag(2, value.amounts);
      // A present CompleteDetails with no unknown fields still costs 2 bytes: the key (3 << 3 | 2
      // = 26) and a zero length. A null one costs 0.
      size += CompleteDetails.ADAPTER.encodedSizeWithTag(3, value.complete_details);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CompleteTender value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.tender_id_pair);
      Amounts.ADAPTER.encodeWithTag(writer, 2, value.amounts);
      // Written in tag order after the id pair and amounts, then the unknown fields. Each nested
      // message goes through its own adapter with its length prefix.
      CompleteDetails.ADAPTER.encodeWithTag(writer, 3, value.complete_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CompleteTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 to 3 decode nested messages through their adapters. Other tags are kept as unknown
      // fields and re-attached after the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 3: builder.complete_details(CompleteDetails.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CompleteTender redact(CompleteTender value) {
      Builder builder = value.newBuilder();
      // Each present nested message is redacted through its own adapter, and a null one stays
      // null. A redacted CompleteDetails is always empty but stays non-null, so it still encodes
      // as tag 3.
      if (builder.tender_id_pair != null) builder.tender_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.tender_id_pair);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.complete_details != null) builder.complete_details = CompleteDetails.ADAPTER.redact(builder.complete_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
