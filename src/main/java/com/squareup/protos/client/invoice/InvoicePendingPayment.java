/*
 * Holds a pending invoice payment's tendered time and amount as an immutable Wire proto2 message
 * and converts it to and from the protobuf wire format. New values come only from Builder: callers
 * fill it, newBuilder copies a message into it, or the adapter's decode fills it tag by tag, and
 * build freezes the result. ADAPTER is the one codec that size calculation, encoding, decoding,
 * redaction and Parcelable transport all go through. Fields absent from the wire stay null, and
 * tags this class does not know are kept in unknownFields so a decode-then-encode round trip
 * writes them back.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A payment made on an invoice that has not completed yet: when it was tendered and, when known, its amount.
 */
public final class InvoicePendingPayment extends AndroidMessage<InvoicePendingPayment, InvoicePendingPayment.Builder> {
  /**
   * Static codec shared by every instance; CREATOR is built from it, so it has to be initialised
   * first, which its earlier textual position in the class guarantees.
   */
  public static final ProtoAdapter<InvoicePendingPayment> ADAPTER = new ProtoAdapter_InvoicePendingPayment();

  public static final Parcelable.Creator<InvoicePendingPayment> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime tendered_at;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money total_amount;

  public InvoicePendingPayment(com.squareup.protos.common.time.DateTime tendered_at, com.squareup.protos.common.Money total_amount) {
    this(tendered_at, total_amount, ByteString.EMPTY);
  }

  public InvoicePendingPayment(com.squareup.protos.common.time.DateTime tendered_at, com.squareup.protos.common.Money total_amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tendered_at = tendered_at;
    this.total_amount = total_amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tendered_at = tendered_at;
    builder.total_amount = total_amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoicePendingPayment)) return false;
    InvoicePendingPayment o = (InvoicePendingPayment) other;
    // Unknown fields count toward equality, so two payments with the same time and amount but
    // different unrecognised tags read from the wire are not equal; Internal.equals treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tendered_at, o.tendered_at)
        && Internal.equals(total_amount, o.total_amount);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, where zero means not
    // yet computed; a message whose hash really comes out as zero is recomputed on each call,
    // giving the same value because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tendered_at != null ? tendered_at.hashCode() : 0);
      result = result * 37 + (total_amount != null ? total_amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tendered_at != null) builder.append(", tendered_at=").append(tendered_at);
    if (total_amount != null) builder.append(", total_amount=").append(total_amount);
    // Each present field was appended with a leading comma and space, so replacing the first two
    // characters turns ", tendered_at=X" into "InvoicePendingPayment{tendered_at=X}"; with no
    // field set the replace just inserts the name, giving "InvoicePendingPayment{}".
    return builder.replace(0, 2, "InvoicePendingPayment{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoicePendingPayment, Builder> {
    public com.squareup.protos.common.time.DateTime tendered_at;

    public com.squareup.protos.common.Money total_amount;

    public Builder() {
    }

    public Builder tendered_at(com.squareup.protos.common.time.DateTime tendered_at) {
      this.tendered_at = tendered_at;
      return this;
    }

    public Builder total_amount(com.squareup.protos.common.Money total_amount) {
      this.total_amount = total_amount;
      return this;
    }

    @Override
    public InvoicePendingPayment build() {
      return new InvoicePendingPayment(tendered_at, total_amount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoicePendingPayment extends ProtoAdapter<InvoicePendingPayment> {
    public ProtoAdapter_InvoicePendingPayment() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoicePendingPayment.class,
          "type.googleapis.com/squareup.client.invoice.InvoicePendingPayment", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoicePendingPayment value) {
      int size = 0;
      // A null field adds zero bytes here and is skipped by encode, so the two stay in step; the
      // total must match what encode writes because it becomes the length prefix when this message
      // is nested.
      size += com.squareup.protos.common.time.DateTime.ADAPTER.encodedSizeWithTag(1, value.tendered_at);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(2, value.total_amount);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoicePendingPayment value) throws IOException {
      com.squareup.protos.common.time.DateTime.ADAPTER.encodeWithTag(writer, 1, value.tendered_at);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 2, value.total_amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoicePendingPayment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag seen twice overwrites the
      // earlier value through the builder setter, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tendered_at(com.squareup.protos.common.time.DateTime.ADAPTER.decode(reader)); break;
          case 2: builder.total_amount(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoicePendingPayment redact(InvoicePendingPayment value) {
      Builder builder = value.newBuilder();
      // Each nested message goes through its own adapter's redact, and all unknown fields are
      // dropped because their content cannot be inspected.
      if (builder.tendered_at != null) builder.tendered_at = com.squareup.protos.common.time.DateTime.ADAPTER.redact(builder.tendered_at);
      if (builder.total_amount != null) builder.total_amount = com.squareup.protos.common.Money.ADAPTER.redact(builder.total_amount);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
