/*
 * Holds one forwarded bill's id pair and its processing state as an immutable Wire protobuf
 * message under tags 1 and 2, built through Builder and read or written by the private adapter.
 * decode fills a fresh Builder and calls build, while encode and encodedSize visit the same two
 * tags and append the unknown bytes. A state number outside the five Status constants is kept
 * among the unknown bytes rather than dropped, so it is written back out unchanged.
 */
package com.squareup.protos.client.store_and_forward.bills;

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


/** How far the server has got with one forwarded bill or payment. */
public final class BillProcessingResult extends AndroidMessage<BillProcessingResult, BillProcessingResult.Builder> {
  public static final ProtoAdapter<BillProcessingResult> ADAPTER = new ProtoAdapter_BillProcessingResult();

  public static final Parcelable.Creator<BillProcessingResult> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_or_payment_id;

  /**
   * Null when tag 2 was absent or held a number outside the five constants; in the second case the
   * number sits among the unknown bytes.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.store_and_forward.bills.BillProcessingResult$Status#ADAPTER"
  )
  public final Status status;

  public BillProcessingResult(com.squareup.protos.client.IdPair bill_or_payment_id, Status status) {
    // Same as the full constructor with no unknown bytes.
    this(bill_or_payment_id, status, ByteString.EMPTY);
  }

  public BillProcessingResult(com.squareup.protos.client.IdPair bill_or_payment_id, Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_or_payment_id = bill_or_payment_id;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_or_payment_id = bill_or_payment_id;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillProcessingResult)) return false;
    BillProcessingResult o = (BillProcessingResult) other;
    // Unknown bytes count too, so a message holding an unrecognised state number differs from one
    // without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_or_payment_id, o.bill_or_payment_id)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; both fields
    // null with no unknown bytes gives 0 and is recomputed on each call, to the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_or_payment_id != null ? bill_or_payment_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_or_payment_id != null) builder.append(", bill_or_payment_id=").append(bill_or_payment_id);
    if (status != null) builder.append(", status=").append(status);
    // Math.min covers the case where both fields are null, giving "BillProcessingResult{}".
    return builder.replace(0, Math.min(2, builder.length()), "BillProcessingResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BillProcessingResult, Builder> {
    public com.squareup.protos.client.IdPair bill_or_payment_id;
    public Status status;

    public Builder() {
    }

    public Builder bill_or_payment_id(com.squareup.protos.client.IdPair bill_or_payment_id) {
      this.bill_or_payment_id = bill_or_payment_id;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public BillProcessingResult build() {
      // Neither field is checked, so either may be null on a built message.
      return new BillProcessingResult(bill_or_payment_id, status, super.buildUnknownFields());
    }
  }

  /** The processing state of a forwarded bill. */
  public enum Status implements WireEnum {
    /**
     * Wire numbers 0 to 4; fromValue below must list every constant, since any number it misses is
     * treated as unknown when decoding.
     */
    STATUS_UNKNOWN(0),
    UNPROCESSED(1),
    PROCESSING(2),
    COMPLETED(3),
    FAILED(4);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Status fromValue(int value) {
      switch (value) {
        case 0: return STATUS_UNKNOWN;
        case 1: return UNPROCESSED;
        case 2: return PROCESSING;
        case 3: return COMPLETED;
        case 4: return FAILED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        // A null from fromValue makes this adapter throw EnumConstantNotFoundException, which
        // decode catches.
        super(Status.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_BillProcessingResult extends ProtoAdapter<BillProcessingResult> {
    public ProtoAdapter_BillProcessingResult() {
      super(FieldEncoding.LENGTH_DELIMITED, BillProcessingResult.class, "type.googleapis.com/squareup.client.store_and_forward.bills.BillProcessingResult",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BillProcessingResult value) {
      // Must count the same tags as encode; null fields add nothing.
      return 0
          + com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_or_payment_id)
          + Status.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillProcessingResult value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_or_payment_id);
      Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      // Unknown bytes, including any kept state number, go out after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillProcessingResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // token marks where this message starts for endMessageAndGetUnknownFields; the loop stops
      // when nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_or_payment_id(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              // A number outside 0 to 4 makes the adapter throw; it is then stored as a varint
              // unknown field under tag 2, so a 9 leaves status null and encode writes tag 2 with
              // 9 back out.
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Any tag other than 1 or 2 is read past and its bytes kept among the unknown fields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BillProcessingResult redact(BillProcessingResult value) {
      // Works on a fresh builder; bill_or_payment_id and status are kept unchanged, and the
      // unknown bytes, including any kept state number, are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
