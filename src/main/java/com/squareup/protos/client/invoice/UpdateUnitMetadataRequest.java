/*
 * Holds the request message that carries one UnitMetadata value for an invoice-metadata update,
 * along with any unrecognised bytes read off the wire. Instances are immutable: newBuilder copies
 * the field and the unknown bytes into a mutable Builder, and build makes a new message. The
 * nested adapter turns messages into protobuf bytes and back, and CREATOR reuses that adapter, so
 * Android parcelling follows the same encoding.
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
 * Updates the unit's invoice metadata.
 */
public final class UpdateUnitMetadataRequest extends AndroidMessage<UpdateUnitMetadataRequest, UpdateUnitMetadataRequest.Builder> {
  /**
   * Single shared codec for this type; encoding, decoding, redaction, parcelling and the
   * superclass constructor all route through it.
   */
  public static final ProtoAdapter<UpdateUnitMetadataRequest> ADAPTER = new ProtoAdapter_UpdateUnitMetadataRequest();

  public static final Parcelable.Creator<UpdateUnitMetadataRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Field number 1 on the wire; it may be null, and a null value writes no bytes at all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.UnitMetadata#ADAPTER"
  )
  public final UnitMetadata metadata;

  public UpdateUnitMetadataRequest(UnitMetadata metadata) {
    // A message built this way carries no unknown fields, so its encoding is just the metadata
    // field.
    this(metadata, ByteString.EMPTY);
  }

  public UpdateUnitMetadataRequest(UnitMetadata metadata, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.metadata = metadata;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.metadata = metadata;
    // Copying the unknown fields means a decode, newBuilder, build round trip still re-emits
    // fields this code does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateUnitMetadataRequest)) return false;
    UpdateUnitMetadataRequest o = (UpdateUnitMetadataRequest) other;
    // Unknown bytes take part in equality, so two requests with equal metadata but different
    // unrecognised fields are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(metadata, o.metadata);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field starts at 0 and caches the result; a hash that happens to be 0
    // is simply recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (metadata != null ? metadata.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (metadata != null) builder.append(", metadata=").append(metadata);
    // Each present field is prefixed with ", " and replace swaps those first two characters for
    // the class name and brace; with metadata null the builder is empty, replace clamps its end to
    // 0, and the result is UpdateUnitMetadataRequest{}.
    return builder.replace(0, 2, "UpdateUnitMetadataRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateUnitMetadataRequest, Builder> {
    public UnitMetadata metadata;

    public Builder() {
    }

    public Builder metadata(UnitMetadata metadata) {
      this.metadata = metadata;
      return this;
    }

    @Override
    public UpdateUnitMetadataRequest build() {
      return new UpdateUnitMetadataRequest(metadata, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateUnitMetadataRequest extends ProtoAdapter<UpdateUnitMetadataRequest> {
    public ProtoAdapter_UpdateUnitMetadataRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateUnitMetadataRequest.class,
          "type.googleapis.com/squareup.client.invoice.UpdateUnitMetadataRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateUnitMetadataRequest value) {
      int size = 0;
      // Returns 0 for a null metadata, matching encode, which writes nothing for it.
      size += UnitMetadata.ADAPTER.encodedSizeWithTag(1, value.metadata);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateUnitMetadataRequest value) throws IOException {
      UnitMetadata.ADAPTER.encodeWithTag(writer, 1, value.metadata);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateUnitMetadataRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields once nextTag
      // returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each decode replaces the previous value, so the last
          // one wins.
          case 1: builder.metadata(UnitMetadata.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader rather than dropped, and are returned
            // at the end as unknown fields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateUnitMetadataRequest redact(UpdateUnitMetadataRequest value) {
      Builder builder = value.newBuilder();
      if (builder.metadata != null) {
        builder.metadata = UnitMetadata.ADAPTER.redact(builder.metadata);
      }
      // Redacted output keeps only the redacted metadata; all unknown bytes are discarded.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
