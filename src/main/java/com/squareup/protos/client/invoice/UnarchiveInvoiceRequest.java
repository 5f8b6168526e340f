/*
 * Wraps the two inputs for unarchiving an invoice, a nested IdPair message and a version string,
 * as an immutable Wire proto2 message that Android can parcel. Builder collects values and build
 * freezes them. ADAPTER encodes tags 1 and 2 in order, decodes by filling a Builder, and redacts
 * by passing id_pair through IdPair's own adapter. Unknown tags read from the wire are kept in
 * unknownFields and written back after the known ones.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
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
 * Takes an invoice out of the archive at the given version of it.
 */
public final class UnarchiveInvoiceRequest extends AndroidMessage<UnarchiveInvoiceRequest, UnarchiveInvoiceRequest.Builder> {
  public static final ProtoAdapter<UnarchiveInvoiceRequest> ADAPTER = new ProtoAdapter_UnarchiveInvoiceRequest();

  public static final Parcelable.Creator<UnarchiveInvoiceRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Encoded under tag 1 as a length-delimited nested message through IdPair.ADAPTER, so this
   * field's bytes and size come from that adapter.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  public UnarchiveInvoiceRequest(IdPair id_pair, String version) {
    this(id_pair, version, ByteString.EMPTY);
  }

  public UnarchiveInvoiceRequest(IdPair id_pair, String version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets the same id_pair object, not a copy, so assigning a different one on the
    // builder leaves this message untouched.
    builder.id_pair = id_pair;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnarchiveInvoiceRequest)) return false;
    UnarchiveInvoiceRequest o = (UnarchiveInvoiceRequest) other;
    // Internal.equals treats two nulls as equal and otherwise defers to IdPair.equals and
    // String.equals; unknown fields are compared first.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    // Only version goes through Internal.sanitize; id_pair is appended with its own toString.
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    return builder.replace(0, 2, "UnarchiveInvoiceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnarchiveInvoiceRequest, Builder> {
    public IdPair id_pair;

    public String version;

    public Builder() {
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    @Override
    public UnarchiveInvoiceRequest build() {
      return new UnarchiveInvoiceRequest(id_pair, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnarchiveInvoiceRequest extends ProtoAdapter<UnarchiveInvoiceRequest> {
    public ProtoAdapter_UnarchiveInvoiceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UnarchiveInvoiceRequest.class,
          "type.googleapis.com/squareup.client.invoice.UnarchiveInvoiceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnarchiveInvoiceRequest value) {
      int size = 0;
      // Worked size: version "7" is one key byte, one length byte and one text byte, 3 bytes;
      // id_pair adds its key, a length prefix and IdPair's own encoded size, and a null field adds
      // nothing.
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnarchiveInvoiceRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnarchiveInvoiceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the earlier IdPair rather than merging with it.
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields gathered since beginMessage are attached before build, so they reach the
      // built message through buildUnknownFields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnarchiveInvoiceRequest redact(UnarchiveInvoiceRequest value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted by its own adapter; version is kept, and a null id_pair is
      // left null.
      if (builder.id_pair != null) {
        builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
