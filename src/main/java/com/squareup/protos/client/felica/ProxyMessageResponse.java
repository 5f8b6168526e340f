/*
 * Holds an e-money server reply as an immutable proto2 message: a client Status plus an opaque
 * byte payload, with a Builder for assembling instances and a private adapter that writes and
 * reads the wire form. Values go in through a constructor or the Builder, out through
 * ADAPTER.encode, and back through decode, which fills a fresh Builder tag by tag and then calls
 * build. Fields the adapter does not recognise ride along in unknownFields, so a decoded message
 * re-encodes with them intact. Every field is final, so a changed copy is made with newBuilder
 * followed by build.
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

/** The e-money server's answer to a {@link ProxyMessageRequest}: the bytes for the reader. */
public final class ProxyMessageResponse extends AndroidMessage<ProxyMessageResponse, ProxyMessageResponse.Builder> {
  /**
   * The one adapter used by the constructors, the Parcelable creator and any message that nests
   * this one; all wire behaviour comes from ProtoAdapter_ProxyMessageResponse below.
   */
  public static final ProtoAdapter<ProxyMessageResponse> ADAPTER = new ProtoAdapter_ProxyMessageResponse();

  /**
   * Parcels round-trip through ADAPTER, so a parcel holds the encoded bytes rather than the fields
   * one by one.
   */
  public static final Parcelable.Creator<ProxyMessageResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  public ProxyMessageResponse(com.squareup.protos.client.Status status, ByteString data) {
    // With no unknown fields, encoding writes only tags 1 and 2, and only those that are non-null.
    this(status, data, ByteString.EMPTY);
  }

  public ProxyMessageResponse(com.squareup.protos.client.Status status, ByteString data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.data = data;
    // Carrying the unknown fields over means a rebuilt copy still encodes everything the original
    // did.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProxyMessageResponse)) return false;
    ProxyMessageResponse o = (ProxyMessageResponse) other;
    // Unknown fields count toward equality, so two messages with equal status and data but
    // different unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field where 0 means not yet computed, so a message whose hash really is
    // 0 recomputes it on each call. The result is ((unknownHash * 37) + statusHash) * 37 +
    // dataHash, with 0 for each null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (data != null) builder.append(", data=").append(data);
    // Each present field appended a leading ", ", and replacing the first two characters with the
    // type name opens the braces. With both fields null the builder is empty, Math.min gives 0,
    // and the result is "ProxyMessageResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "ProxyMessageResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProxyMessageResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public ByteString data;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    @Override
    public ProxyMessageResponse build() {
      // buildUnknownFields returns whatever addUnknownFields collected, for example during decode.
      return new ProxyMessageResponse(status, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProxyMessageResponse extends ProtoAdapter<ProxyMessageResponse> {
    public ProtoAdapter_ProxyMessageResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ProxyMessageResponse.class,
          "type.googleapis.com/squareup.client.felica.ProxyMessageResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProxyMessageResponse value) {
      int size = 0;
      // encodedSize has to count exactly what encode writes. A null field adds 0 here because
      // encodedSizeWithTag skips nulls, just as encodeWithTag writes nothing for them.
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProxyMessageResponse value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
      // Unknown fields are written last, as raw bytes that already carry their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProxyMessageResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields below to close
      // this message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. If a tag repeats, the later value wins
      // because the Builder setters replace the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          case 2: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          // readUnknownField keeps the field's bytes so that endMessageAndGetUnknownFields can
          // return them.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProxyMessageResponse redact(ProxyMessageResponse value) {
      // Only unknown fields are dropped; status and data are carried over unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
