/*
 * Reports the outcome of an e-money transaction as an immutable proto2 message: two string
 * identifiers, connection_id and transaction_id, and a value of the package's Status enum, whose
 * only constant is FAILURE_MIRYO with wire value 1. Instances come from the constructors or the
 * Builder. ADAPTER encodes them in tag order 1, 2, 3 followed by any unknown fields, and decodes
 * by filling a Builder until the reader reports the end. toString, equals and hashCode all cover
 * the unknown fields or skip nulls in the same way, so unset fields are treated consistently.
 */
package com.squareup.protos.client.felica;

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

/** Tells the server the outcome of an e-money transaction on a reader connection. */
public final class SetTransactionStatusRequest extends AndroidMessage<SetTransactionStatusRequest, SetTransactionStatusRequest.Builder> {
  /**
   * The shared adapter behind the constructors, CREATOR and any enclosing message; its behaviour
   * comes from the private adapter class below.
   */
  public static final ProtoAdapter<SetTransactionStatusRequest> ADAPTER = new ProtoAdapter_SetTransactionStatusRequest();

  public static final Parcelable.Creator<SetTransactionStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 and tag 2 are both plain proto2 strings, and null means the field is absent and is not
   * written.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String connection_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_id;

  /**
   * Tag 3 goes through the enum adapter, so on the wire it is a varint, and FAILURE_MIRYO is sent
   * as 1.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.felica.Status#ADAPTER"
  )
  public final Status status;

  public SetTransactionStatusRequest(String connection_id, String transaction_id, Status status) {
    // No unknown fields, so an encoded instance holds only the non-null fields among tags 1 to 3.
    this(connection_id, transaction_id, status, ByteString.EMPTY);
  }

  public SetTransactionStatusRequest(String connection_id, String transaction_id, Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.transaction_id = transaction_id;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.connection_id = connection_id;
    builder.transaction_id = transaction_id;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    // The builder gets the same references. Strings and enum constants are immutable, so changes
    // made through the builder cannot alter this message.
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTransactionStatusRequest)) return false;
    SetTransactionStatusRequest o = (SetTransactionStatusRequest) other;
    // Unknown fields are compared first, then each field with Internal.equals, which counts two
    // nulls as equal. Two requests that differ only in unrecognised bytes are therefore unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(connection_id, o.connection_id)
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. The result is built
    // as ((unknownHash * 37 + connectionHash) * 37 + transactionHash) * 37 + statusHash, with 0
    // for any null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (connection_id != null ? connection_id.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both identifier strings pass through Internal.sanitize before being appended, while the enum
    // is appended through its own toString.
    if (connection_id != null) builder.append(", connection_id=").append(Internal.sanitize(connection_id));
    if (transaction_id != null) builder.append(", transaction_id=").append(Internal.sanitize(transaction_id));
    if (status != null) builder.append(", status=").append(status);
    // The first two characters are the ", " left by whichever field came first. If only status is
    // set, the result reads "SetTransactionStatusRequest{status=FAILURE_MIRYO}".
    return builder.replace(0, Math.min(2, builder.length()), "SetTransactionStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetTransactionStatusRequest, Builder> {
    public String connection_id;
    public String transaction_id;
    public Status status;

    public Builder() {
    }

    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public SetTransactionStatusRequest build() {
      // buildUnknownFields returns what addUnknownFields gathered, so a decoded request keeps the
      // tags it did not recognise.
      return new SetTransactionStatusRequest(connection_id, transaction_id, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetTransactionStatusRequest extends ProtoAdapter<SetTransactionStatusRequest> {
    public ProtoAdapter_SetTransactionStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTransactionStatusRequest.class,
          "type.googleapis.com/squareup.client.felica.SetTransactionStatusRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetTransactionStatusRequest value) {
      int size = 0;
      // These sizes must mirror encode field for field; a null field contributes 0 here and writes
      // nothing there.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.connection_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.transaction_id);
      size += Status.ADAPTER.encodedSizeWithTag(3, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTransactionStatusRequest value) throws IOException {
      // Fields are written in ascending tag order, with the unknown bytes appended after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connection_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transaction_id);
      Status.ADAPTER.encodeWithTag(writer, 3, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTransactionStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is required by endMessageAndGetUnknownFields to close this
      // message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end. A repeated tag replaces the earlier value because each
      // setter overwrites its field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.connection_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          // The wire number is mapped through Status.fromValue, and the only number it knows is 1.
          case 3: builder.status(Status.ADAPTER.decode(reader)); break;
          // Unrecognised tags are kept by the reader, so a later encode can write them out again.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetTransactionStatusRequest redact(SetTransactionStatusRequest value) {
      // Only unknown fields are removed; both identifiers and the status are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
