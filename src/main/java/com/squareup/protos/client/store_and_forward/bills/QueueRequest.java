/*
 * Bundles a list of payments and a list of StoreAndForwardBill messages into one immutable
 * message, and converts it to and from the proto2 wire format. The Builder starts with two empty
 * mutable lists. build() passes both, with kept unknown fields, to the constructor, which stores
 * them in immutable form. The adapter writes every payment under tag 1, then every bill under tag
 * 2, then the unknown bytes. Decoding appends each element to its own list as it is read, so the
 * two lists are rebuilt separately whatever order their tags arrive in.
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


/** A batch of offline payments and bills sent to the server to be processed. */
public final class QueueRequest extends AndroidMessage<QueueRequest, QueueRequest.Builder> {
  /**
   * Must stay above CREATOR, which reads it during static initialisation.
   */
  public static final ProtoAdapter<QueueRequest> ADAPTER = new ProtoAdapter_QueueRequest();

  public static final Parcelable.Creator<QueueRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.store_and_forward.payments.Payment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.store_and_forward.payments.Payment> payment;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.store_and_forward.bills.StoreAndForwardBill#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<StoreAndForwardBill> bill;

  public QueueRequest(List<com.squareup.protos.client.store_and_forward.payments.Payment> payment, List<StoreAndForwardBill> bill) {
    this(payment, bill, ByteString.EMPTY);
  }

  public QueueRequest(List<com.squareup.protos.client.store_and_forward.payments.Payment> payment, List<StoreAndForwardBill> bill, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both lists go through immutableCopyOf with their field names, so later edits to the
    // builder's lists do not reach the message.
    this.payment = Internal.immutableCopyOf("payment", payment);
    this.bill = Internal.immutableCopyOf("bill", bill);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable lists, so adding to them leaves this message unchanged.
    builder.payment = Internal.copyOf(payment);
    builder.bill = Internal.copyOf(bill);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QueueRequest)) return false;
    QueueRequest o = (QueueRequest) other;
    // List equality is order-sensitive. The same payments in a different order, or differing
    // unknown bytes, make two requests unequal.
    return unknownFields().equals(o.unknownFields())
        && payment.equals(o.payment)
        && bill.equals(o.bill);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + payment.hashCode();
      result = result * 37 + bill.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out. A request with nothing in it prints as "QueueRequest{}".
    if (!payment.isEmpty()) builder.append(", payment=").append(payment);
    if (!bill.isEmpty()) builder.append(", bill=").append(bill);
    return builder.replace(0, Math.min(2, builder.length()), "QueueRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QueueRequest, Builder> {
    public List<com.squareup.protos.client.store_and_forward.payments.Payment> payment;
    public List<StoreAndForwardBill> bill;

    /**
     * Both lists start empty and mutable because decode adds to them in place.
     */
    public Builder() {
      payment = Internal.newMutableList();
      bill = Internal.newMutableList();
    }

    public Builder payment(List<com.squareup.protos.client.store_and_forward.payments.Payment> payment) {
      // Null elements are rejected here. The caller's list is kept by reference until build().
      Internal.checkElementsNotNull(payment);
      this.payment = payment;
      return this;
    }

    public Builder bill(List<StoreAndForwardBill> bill) {
      Internal.checkElementsNotNull(bill);
      this.bill = bill;
      return this;
    }

    @Override
    public QueueRequest build() {
      return new QueueRequest(payment, bill, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QueueRequest extends ProtoAdapter<QueueRequest> {
    public ProtoAdapter_QueueRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, QueueRequest.class, "type.googleapis.com/squareup.client.store_and_forward.bills.QueueRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(QueueRequest value) {
      // Must equal the bytes encode writes: all payments, all bills, then the unknown bytes.
      return 0
          + com.squareup.protos.client.store_and_forward.payments.Payment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.payment)
          + StoreAndForwardBill.ADAPTER.asRepeated().encodedSizeWithTag(2, value.bill)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QueueRequest value) throws IOException {
      com.squareup.protos.client.store_and_forward.payments.Payment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.payment);
      // All payments are written before any bill. Example: input tags 2,1,2 decode to payment [p]
      // and bill [b1, b2], and are written back as 1,2,2. The bytes can change while the decoded
      // lists stay equal.
      StoreAndForwardBill.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.bill);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QueueRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 adds one payment and each tag 2 one bill, keeping wire order within each
          // list.
          case 1: builder.payment.add(com.squareup.protos.client.store_and_forward.payments.Payment.ADAPTER.decode(reader)); break;
          case 2: builder.bill.add(StoreAndForwardBill.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Closes the message opened by beginMessage and attaches the unknown fields collected during
      // the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public QueueRequest redact(QueueRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped. Payments and bills are kept as they are, not redacted in
      // turn.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
