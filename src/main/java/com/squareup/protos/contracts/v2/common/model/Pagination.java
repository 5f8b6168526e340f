/*
 * Holds an optional page size and cursor string as an immutable message. A Builder makes and
 * changes copies, and an adapter encodes and decodes it as protobuf fields 1 and 2. Either field
 * may be null, and null fields are left out of the encoded bytes. Bytes under unrecognised tags
 * are kept as unknown fields, so they survive a decode and re-encode. Equality and hashing cover
 * both fields plus those unknown bytes.
 */
package com.squareup.protos.contracts.v2.common.model;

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

/** A page of a list: how many items, and where the page starts. */
public final class Pagination extends AndroidMessage<Pagination, Pagination.Builder> {
  public static final ProtoAdapter<Pagination> ADAPTER = new ProtoAdapter_Pagination();

  public static final Parcelable.Creator<Pagination> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Default for limit; the field itself stays null when unset, and nothing in this class
   * substitutes 0.
   */
  public static final Integer DEFAULT_LIMIT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  public Pagination(Integer limit, String cursor) {
    this(limit, cursor, ByteString.EMPTY);
  }

  public Pagination(Integer limit, String cursor, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.limit = limit;
    this.cursor = cursor;
  }

  /**
   * Copies both fields and the unknown bytes into a fresh Builder, so build() on an unchanged
   * builder yields an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.limit = limit;
    builder.cursor = cursor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Pagination)) return false;
    Pagination o = (Pagination) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(limit, o.limit)
        && Internal.equals(cursor, o.cursor);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out 0 is recomputed on each call. With limit 10 and no cursor the
    // result is (U*37 + 10)*37 + 0, where U is the hash of the unknown bytes.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (limit != null) builder.append(", limit=").append(limit);
    if (cursor != null) builder.append(", cursor=").append(cursor);
    // Each present field adds a leading ", ", and the first two characters are swapped for the
    // class name. Limit 10 and cursor "a" print as Pagination{limit=10, cursor=a}; with nothing
    // set, min(2, 0) replaces nothing, giving Pagination{}.
    return builder.replace(0, Math.min(2, builder.length()), "Pagination{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Pagination, Builder> {
    public Integer limit;

    public String cursor;

    public Builder() {
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    @Override
    public Pagination build() {
      return new Pagination(limit, cursor, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Pagination extends ProtoAdapter<Pagination> {
    public ProtoAdapter_Pagination() {
      super(FieldEncoding.LENGTH_DELIMITED, Pagination.class, "type.googleapis.com/squareup.contracts.v2.common.model.Pagination",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Pagination value) {
      // Must agree byte for byte with what encode writes below; a null field adds 0.
      return 0
          + ProtoAdapter.INT32.encodedSizeWithTag(1, value.limit)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Pagination value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor);
      // Unknown bytes go last, so fields this class can't read are passed on unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Pagination decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Any tag not handled here is read and kept
      // by readUnknownField, for endMessageAndGetUnknownFields to hand back.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Pagination redact(Pagination value) {
      Builder builder = value.newBuilder();
      // Neither field is marked for redaction, so only the unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
