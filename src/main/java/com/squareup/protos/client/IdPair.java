/*
 * Pairs a client-made id with a server-given id and carries them through protobuf bytes and
 * Android parcels. The message never changes after construction. newBuilder copies both ids and
 * the unknown bytes into a Builder, and build makes a new message from them. The nested adapter
 * writes server_id as tag 1 and client_id as tag 2, then the unknown bytes, and decode reads them
 * back through a Builder. Because unknown tags are kept, a pair can pass through this class
 * without losing fields it does not declare.
 */
package com.squareup.protos.client;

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
 * The two ids of one object: the id the client made up when it created the object, and the id the
 * server gave it. The server id stays null until the server has seen the object.
 */
public final class IdPair extends AndroidMessage<IdPair, IdPair.Builder> {
  /**
   * Declared ahead of CREATOR so that static initialization gives newCreator a ready adapter.
   */
  public static final ProtoAdapter<IdPair> ADAPTER = new ProtoAdapter_IdPair();

  public static final Parcelable.Creator<IdPair> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is server_id and tag 2 is client_id. These numbers, not the field order or names, decide
   * where each id lands when bytes are decoded.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_id;

  public IdPair(String server_id, String client_id) {
    this(server_id, client_id, ByteString.EMPTY);
  }

  /**
   * Either id may be null. Nothing here requires one of them to be set.
   */
  public IdPair(String server_id, String client_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_id = server_id;
    this.client_id = client_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.server_id = server_id;
    builder.client_id = client_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IdPair)) return false;
    IdPair o = (IdPair) other;
    // Two pairs are equal only when both ids and the unknown bytes match. A null id equals only a
    // null id.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(server_id, o.server_id)
        && Internal.equals(client_id, o.client_id);
  }

  @Override
  public int hashCode() {
    // Uses the inherited cache, where 0 means not yet computed. The result is (u * 37 + server) *
    // 37 + client, with a null id counting as 0, so swapping the two ids normally changes the
    // hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (server_id != null ? server_id.hashCode() : 0);
      result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (server_id != null) builder.append(", server_id=").append(Internal.sanitize(server_id));
    if (client_id != null) builder.append(", client_id=").append(Internal.sanitize(client_id));
    // Every present id adds a leading ", " that the replace turns into "IdPair{". With both ids
    // null, replace clamps to the empty builder and the result is "IdPair{}".
    return builder.replace(0, 2, "IdPair{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IdPair, Builder> {
    public String server_id;

    public String client_id;

    public Builder() {
    }

    public Builder server_id(String server_id) {
      this.server_id = server_id;
      return this;
    }

    public Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    @Override
    public IdPair build() {
      return new IdPair(server_id, client_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IdPair extends ProtoAdapter<IdPair> {
    public ProtoAdapter_IdPair() {
      super(FieldEncoding.LENGTH_DELIMITED, IdPair.class,
          "type.googleapis.com/squareup.client.IdPair", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(IdPair value) {
      int size = 0;
      // A null id adds 0 bytes, matching encode, which skips it.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_id);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IdPair value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IdPair decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1. A duplicated tag overwrites the earlier value in the
      // builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.server_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The skipped field is buffered and comes back with the others from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public IdPair redact(IdPair value) {
      // Both ids are kept as they are; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
