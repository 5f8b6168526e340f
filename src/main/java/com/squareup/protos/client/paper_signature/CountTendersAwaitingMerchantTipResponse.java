/*
 * Carries three optional int32 values under tags 1 to 3, each held as a nullable Integer. A field
 * the sender left out stays null, which differs from an explicit 0 in equals, hashCode, toString
 * and encoding. The nested adapter reads and writes the three values and keeps any other tags as
 * unknown fields, and CREATOR reuses it for Android parcels. Changes go through newBuilder() and
 * build() because the fields are final.
 */
package com.squareup.protos.client.paper_signature;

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

/** How many tenders await a tip, and how many of them expire soon. */
public final class CountTendersAwaitingMerchantTipResponse extends AndroidMessage<CountTendersAwaitingMerchantTipResponse, CountTendersAwaitingMerchantTipResponse.Builder> {
  public static final ProtoAdapter<CountTendersAwaitingMerchantTipResponse> ADAPTER = new ProtoAdapter_CountTendersAwaitingMerchantTipResponse();

  public static final Parcelable.Creator<CountTendersAwaitingMerchantTipResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null means tag 1 was absent on the wire; the value is taken as sent, with no range check in
   * this class.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer tender_awaiting_merchant_tip_count;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer tender_awaiting_merchant_tip_expiring_soon_count;

  /**
   * Read and written as a plain int32 under tag 3; it is null when absent, and this class applies
   * no unit conversion or default.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer next_request_backoff_seconds;

  public CountTendersAwaitingMerchantTipResponse(Integer tender_awaiting_merchant_tip_count, Integer tender_awaiting_merchant_tip_expiring_soon_count, Integer next_request_backoff_seconds) {
    this(tender_awaiting_merchant_tip_count, tender_awaiting_merchant_tip_expiring_soon_count, next_request_backoff_seconds, ByteString.EMPTY);
  }

  public CountTendersAwaitingMerchantTipResponse(Integer tender_awaiting_merchant_tip_count, Integer tender_awaiting_merchant_tip_expiring_soon_count, Integer next_request_backoff_seconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_awaiting_merchant_tip_count = tender_awaiting_merchant_tip_count;
    this.tender_awaiting_merchant_tip_expiring_soon_count = tender_awaiting_merchant_tip_expiring_soon_count;
    this.next_request_backoff_seconds = next_request_backoff_seconds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_awaiting_merchant_tip_count = tender_awaiting_merchant_tip_count;
    builder.tender_awaiting_merchant_tip_expiring_soon_count = tender_awaiting_merchant_tip_expiring_soon_count;
    builder.next_request_backoff_seconds = next_request_backoff_seconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CountTendersAwaitingMerchantTipResponse)) return false;
    CountTendersAwaitingMerchantTipResponse o = (CountTendersAwaitingMerchantTipResponse) other;
    // Integer fields compare by value, and null matches only null, so a reply with a count of 0
    // differs from one that omitted the count.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_awaiting_merchant_tip_count, o.tender_awaiting_merchant_tip_count)
        && Internal.equals(tender_awaiting_merchant_tip_expiring_soon_count, o.tender_awaiting_merchant_tip_expiring_soon_count)
        && Internal.equals(next_request_backoff_seconds, o.next_request_backoff_seconds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Worked example with unknown-field hash u, counts 5 and 2, and a null backoff: u becomes
      // u*37+5, then 1369u+187, then 50653u+6919. The result is cached in the inherited hashCode
      // field, where 0 means not yet computed.
      result = result * 37 + (tender_awaiting_merchant_tip_count != null ? tender_awaiting_merchant_tip_count.hashCode() : 0);
      result = result * 37 + (tender_awaiting_merchant_tip_expiring_soon_count != null ? tender_awaiting_merchant_tip_expiring_soon_count.hashCode() : 0);
      result = result * 37 + (next_request_backoff_seconds != null ? next_request_backoff_seconds.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_awaiting_merchant_tip_count != null) builder.append(", tender_awaiting_merchant_tip_count=").append(tender_awaiting_merchant_tip_count);
    if (tender_awaiting_merchant_tip_expiring_soon_count != null) builder.append(", tender_awaiting_merchant_tip_expiring_soon_count=").append(tender_awaiting_merchant_tip_expiring_soon_count);
    if (next_request_backoff_seconds != null) builder.append(", next_request_backoff_seconds=").append(next_request_backoff_seconds);
    // With only the first count set to 3, the builder holds ",
    // tender_awaiting_merchant_tip_count=3", and replacing its first two characters gives
    // "CountTendersAwaitingMerchantTipResponse{tender_awaiting_merchant_tip_count=3}".
    return builder.replace(0, Math.min(2, builder.length()), "CountTendersAwaitingMerchantTipResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CountTendersAwaitingMerchantTipResponse, Builder> {
    public Integer tender_awaiting_merchant_tip_count;

    public Integer tender_awaiting_merchant_tip_expiring_soon_count;

    public Integer next_request_backoff_seconds;

    public Builder() {
    }

    /**
     * Setters return the builder so calls can chain; passing null clears the field, so it is left
     * out on encode.
     */
    public Builder tender_awaiting_merchant_tip_count(Integer tender_awaiting_merchant_tip_count) {
      this.tender_awaiting_merchant_tip_count = tender_awaiting_merchant_tip_count;
      return this;
    }

    public Builder tender_awaiting_merchant_tip_expiring_soon_count(Integer tender_awaiting_merchant_tip_expiring_soon_count) {
      this.tender_awaiting_merchant_tip_expiring_soon_count = tender_awaiting_merchant_tip_expiring_soon_count;
      return this;
    }

    public Builder next_request_backoff_seconds(Integer next_request_backoff_seconds) {
      this.next_request_backoff_seconds = next_request_backoff_seconds;
      return this;
    }

    @Override
    public CountTendersAwaitingMerchantTipResponse build() {
      // build() passes the three values as they stand, nulls included, along with the unknown
      // fields the builder collected.
      return new CountTendersAwaitingMerchantTipResponse(tender_awaiting_merchant_tip_count, tender_awaiting_merchant_tip_expiring_soon_count, next_request_backoff_seconds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CountTendersAwaitingMerchantTipResponse extends ProtoAdapter<CountTendersAwaitingMerchantTipResponse> {
    public ProtoAdapter_CountTendersAwaitingMerchantTipResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CountTendersAwaitingMerchantTipResponse.class, "type.googleapis.com/squareup.client.paper_signature.CountTendersAwaitingMerchantTipResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CountTendersAwaitingMerchantTipResponse value) {
      int size = 0;
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.tender_awaiting_merchant_tip_count);
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.tender_awaiting_merchant_tip_expiring_soon_count);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_request_backoff_seconds);
      // Sizes must stay in step with encode below. Under protobuf int32 rules a negative value
      // takes ten bytes, so a negative count or backoff costs more on the wire than a small
      // positive one.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CountTendersAwaitingMerchantTipResponse value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tender_awaiting_merchant_tip_count);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tender_awaiting_merchant_tip_expiring_soon_count);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_request_backoff_seconds);
      // Unknown fields are appended after tags 1 to 3, so re-encoding places any unrecognized data
      // behind the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CountTendersAwaitingMerchantTipResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1 at the message end; a tag seen twice keeps the last value
      // because each setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_awaiting_merchant_tip_count(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.tender_awaiting_merchant_tip_expiring_soon_count(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.next_request_backoff_seconds(ProtoAdapter.INT32.decode(reader)); break;
          // Any tag other than 1, 2 or 3 is read and held by the reader, then attached in one step
          // by endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CountTendersAwaitingMerchantTipResponse redact(CountTendersAwaitingMerchantTipResponse value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; the three values are copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
