/*
 * Holds two optional string ids, client_object_id under tag 1 and object_id under tag 2, as an
 * immutable protobuf message that Wire encodes and decodes and that Android can pass in a Parcel.
 * ADAPTER.decode fills a Builder tag by tag and then calls build, while newBuilder turns a message
 * back into a Builder for edits. encodedSize and encode must walk the same tags as decode. Any tag
 * that decode does not know is kept as unknown bytes and written back last on encode.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The id the server gave an object that a request sent under a client id (one starting with #).
 */
public final class CatalogIdMapping extends AndroidMessage<CatalogIdMapping, CatalogIdMapping.Builder> {
  public static final ProtoAdapter<CatalogIdMapping> ADAPTER = new ProtoAdapter_CatalogIdMapping();

  /**
   * Built from ADAPTER, so ADAPTER must stay declared above it: static fields initialize in text
   * order, and putting this line first would hand newCreator a null adapter.
   */
  public static final Parcelable.Creator<CatalogIdMapping> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_object_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String object_id;

  public CatalogIdMapping(String client_object_id, String object_id) {
    this(client_object_id, object_id, ByteString.EMPTY);
  }

  /**
   * The two-argument constructor, build and decode all end here; only build and decode can bring
   * unknown tags along, and re-encoding writes those back.
   */
  public CatalogIdMapping(String client_object_id, String object_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_object_id = client_object_id;
    this.object_id = object_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_object_id = client_object_id;
    builder.object_id = object_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogIdMapping)) return false;
    CatalogIdMapping o = (CatalogIdMapping) other;
    // Unknown fields take part, so two mappings with equal ids but different unread tags are not
    // equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(client_object_id, o.client_object_id)
        && Internal.equals(object_id, o.object_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed, so a hash that really comes out as zero is recomputed on each
    // call; caching works because every field is final.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Worked step: with both ids null the result is the unknown-field hash times 37 times 37;
      // each set id adds its own hash at its step.
      result = result * 37 + (client_object_id != null ? client_object_id.hashCode() : 0);
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (client_object_id != null) builder.append(", client_object_id=").append(Internal.sanitize(client_object_id));
    if (object_id != null) builder.append(", object_id=").append(Internal.sanitize(object_id));
    // Each present field was appended with a leading ", ", which replace swaps for the class name
    // and brace; with only object_id "x" this gives CatalogIdMapping{object_id=x}, and with
    // nothing set, CatalogIdMapping{}.
    return builder.replace(0, 2, "CatalogIdMapping{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogIdMapping, Builder> {
    public String client_object_id;

    public String object_id;

    public Builder() {
    }

    public Builder client_object_id(String client_object_id) {
      this.client_object_id = client_object_id;
      return this;
    }

    public Builder object_id(String object_id) {
      this.object_id = object_id;
      return this;
    }

    @Override
    public CatalogIdMapping build() {
      return new CatalogIdMapping(client_object_id, object_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogIdMapping extends ProtoAdapter<CatalogIdMapping> {
    public ProtoAdapter_CatalogIdMapping() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogIdMapping.class);
    }

    @Override
    public int encodedSize(CatalogIdMapping value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_object_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.object_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogIdMapping value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_object_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.object_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogIdMapping decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites, so two tag-2
      // strings "a" then "b" leave object_id as "b".
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_object_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.object_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogIdMapping redact(CatalogIdMapping value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
