/*
 * Carries the answer to a batch, made of an optional status message and a list of QueueBillResult
 * entries, and converts it to and from the proto2 wire format. The Builder collects both fields,
 * and build() passes them with kept unknown fields to the constructor. The adapter writes status
 * under tag 1, every result under tag 2, then the unknown bytes. Decoding reverses this through a
 * new Builder, keeping unrecognised tags so a message read and written again still carries them.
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


/** The server's answer to a batch: its status and a result for each bill. */
public final class QueueResponse extends AndroidMessage<QueueResponse, QueueResponse.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in textual order and CREATOR reads
   * it.
   */
  public static final ProtoAdapter<QueueResponse> ADAPTER = new ProtoAdapter_QueueResponse();

  public static final Parcelable.Creator<QueueResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.store_and_forward.bills.QueueBillResult#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<QueueBillResult> queue_bill_result;

  public QueueResponse(com.squareup.protos.client.Status status, List<QueueBillResult> queue_bill_result) {
    this(status, queue_bill_result, ByteString.EMPTY);
  }

  public QueueResponse(com.squareup.protos.client.Status status, List<QueueBillResult> queue_bill_result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // status may be null; only the result list is turned immutable.
    this.status = status;
    this.queue_bill_result = Internal.immutableCopyOf("queue_bill_result", queue_bill_result);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.queue_bill_result = Internal.copyOf(queue_bill_result);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QueueResponse)) return false;
    QueueResponse o = (QueueResponse) other;
    // Internal.equals handles a null status. Results must match in the same order, and unknown
    // bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && queue_bill_result.equals(o.queue_bill_result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null status adds 0. The cached value is ((unknownHash * 37) + statusHash) * 37 +
      // listHash.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + queue_bill_result.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (!queue_bill_result.isEmpty()) builder.append(", queue_bill_result=").append(queue_bill_result);
    // With neither field present this yields "QueueResponse{}". Otherwise the first ", " is
    // replaced by the class name.
    return builder.replace(0, Math.min(2, builder.length()), "QueueResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QueueResponse, Builder> {
    public com.squareup.protos.client.Status status;
    /**
     * Starts as an empty mutable list in the constructor, since decode adds to it in place.
     */
    public List<QueueBillResult> queue_bill_result;

    public Builder() {
      queue_bill_result = Internal.newMutableList();
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder queue_bill_result(List<QueueBillResult> queue_bill_result) {
      // Null elements are rejected here; the list itself is kept by reference until build().
      Internal.checkElementsNotNull(queue_bill_result);
      this.queue_bill_result = queue_bill_result;
      return this;
    }

    @Override
    public QueueResponse build() {
      return new QueueResponse(status, queue_bill_result, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QueueResponse extends ProtoAdapter<QueueResponse> {
    public ProtoAdapter_QueueResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, QueueResponse.class, "type.googleapis.com/squareup.client.store_and_forward.bills.QueueResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(QueueResponse value) {
      // Must match encode byte for byte: status, every result, then the unknown bytes.
      return 0
          + com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + QueueBillResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.queue_bill_result)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QueueResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // Results are written in list order, one tag 2 field each.
      QueueBillResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.queue_bill_result);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QueueResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier status; the last one wins.
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          // Each tag 2 adds one result, so wire order and duplicates are kept.
          case 2: builder.queue_bill_result.add(QueueBillResult.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Closes the message begun with the token and attaches any unknown fields that were read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public QueueResponse redact(QueueResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared. status and each result are kept unchanged, with no
      // redaction of the nested messages.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
