/*
 * Packs two string ids and an opaque byte payload into an immutable message. Builder collects the
 * three values and build freezes them with any added unknown bytes; newBuilder reverses this.
 * ADAPTER writes the connection id, the transaction id and the payload under tags 1 to 3 in that
 * order, followed by unrecognized bytes. Decode fills a Builder from the same tags, and redact
 * leaves all three fields as they are and drops only the unknown bytes.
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

/**
 * Bytes an e-money reader sends, during a transaction on a reader connection, for the e-money
 * server; the server answers with the bytes to hand back to the reader.
 */
public final class ProxyMessageRequest extends AndroidMessage<ProxyMessageRequest, ProxyMessageRequest.Builder> {
  /**
   * Initialized before CREATOR, which reads it while the class initializes.
   */
  public static final ProtoAdapter<ProxyMessageRequest> ADAPTER = new ProtoAdapter_ProxyMessageRequest();

  public static final Parcelable.Creator<ProxyMessageRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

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
   * Carried as raw bytes that nothing here interprets. Null means absent, while an empty
   * ByteString is present and goes out as a zero-length field.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  public ProxyMessageRequest(String connection_id, String transaction_id, ByteString data) {
    this(connection_id, transaction_id, data, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are kept so a decoded request re-encodes with tags other than 1 to 3
   * intact.
   */
  public ProxyMessageRequest(String connection_id, String transaction_id, ByteString data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.connection_id = connection_id;
    this.transaction_id = transaction_id;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.connection_id = connection_id;
    builder.transaction_id = transaction_id;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProxyMessageRequest)) return false;
    ProxyMessageRequest o = (ProxyMessageRequest) other;
    // Unknown bytes, both ids and the payload must all match; ByteString compares by content, so
    // equal bytes in different objects still match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(connection_id, o.connection_id)
        && Internal.equals(transaction_id, o.transaction_id)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; while it holds 0 the hash is recomputed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (connection_id != null ? connection_id.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      // With unknown-bytes hash u and field hashes c, t and d the result is ((u*37+c)*37+t)*37+d;
      // a null field adds 0 at its step.
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both ids go through Internal.sanitize, while the payload is appended through ByteString's
    // own toString.
    if (connection_id != null) builder.append(", connection_id=").append(Internal.sanitize(connection_id));
    if (transaction_id != null) builder.append(", transaction_id=").append(Internal.sanitize(transaction_id));
    if (data != null) builder.append(", data=").append(data);
    // Math.min keeps the replaced range within the text, and with no fields set the result is
    // ProxyMessageRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "ProxyMessageRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProxyMessageRequest, Builder> {
    public String connection_id;
    public String transaction_id;
    public ByteString data;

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

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    @Override
    public ProxyMessageRequest build() {
      // No field is required, so a request can build with any of the three left null.
      return new ProxyMessageRequest(connection_id, transaction_id, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProxyMessageRequest extends ProtoAdapter<ProxyMessageRequest> {
    public ProtoAdapter_ProxyMessageRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ProxyMessageRequest.class,
          "type.googleapis.com/squareup.client.felica.ProxyMessageRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProxyMessageRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.connection_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.transaction_id);
      // A 3-byte payload costs one tag byte, one length byte and the three bytes, 5 in all; this
      // sum has to match what encode writes.
      size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProxyMessageRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connection_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transaction_id);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProxyMessageRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds for endMessageAndGetUnknownFields after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.connection_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 keeps only the last payload rather than joining the pieces.
          case 3: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any other tag is consumed and kept for re-encoding.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProxyMessageRequest redact(ProxyMessageRequest value) {
      // No field is redacted. Both ids and the payload are copied as they are, and only the
      // unknown bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
