/*
 * Holds a buyer record with one optional string, full_name at tag 1, and moves it between Java
 * objects and protocol buffer bytes with the Wire library. Decoding fills a Builder tag by tag and
 * builds an immutable Buyer. Encoding and encodedSize walk the same field plus any unknown bytes
 * kept from decoding, and the Android CREATOR reuses the adapter for parcels.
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
 * The buyer of a sale, as the server knows them.
 */
public final class Buyer extends AndroidMessage<Buyer, Buyer.Builder> {
  /**
   * Must stay above CREATOR: static initializers run top to bottom, and CREATOR is built from this
   * adapter.
   */
  public static final ProtoAdapter<Buyer> ADAPTER = new ProtoAdapter_Buyer();

  public static final Parcelable.Creator<Buyer> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String full_name;

  public Buyer(String full_name) {
    this(full_name, ByteString.EMPTY);
  }

  public Buyer(String full_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.full_name = full_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.full_name = full_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Buyer)) return false;
    Buyer o = (Buyer) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(full_name, o.full_name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the name into the cached hash as 37 * U + nameHash, where U is the hash of the
      // unknown fields; a null name adds 0.
      result = result * 37 + (full_name != null ? full_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // full_name goes through Internal.sanitize before it is appended, unlike the string fields of
    // ClientAction's nested messages, which are appended as they are.
    if (full_name != null) builder.append(", full_name=").append(Internal.sanitize(full_name));
    // StringBuilder.replace clamps its end index to the current length, so the fixed 2 still works
    // on an empty builder and gives "Buyer{}" when no name is set.
    return builder.replace(0, 2, "Buyer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Buyer, Builder> {
    public String full_name;

    public Builder() {
    }

    public Builder full_name(String full_name) {
      this.full_name = full_name;
      return this;
    }

    @Override
    public Buyer build() {
      return new Buyer(full_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Buyer extends ProtoAdapter<Buyer> {
    public ProtoAdapter_Buyer() {
      super(FieldEncoding.LENGTH_DELIMITED, Buyer.class,
          "type.googleapis.com/squareup.client.Buyer", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Buyer value) {
      int size = 0;
      // For the name "Ann" this is 1 key byte for tag 1, 1 length byte and 3 UTF-8 bytes, 5 in
      // all; a null name adds 0.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.full_name);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Buyer value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Buyer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 calls the setter again, so the last name on the wire is the one kept.
          case 1: builder.full_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Buyer redact(Buyer value) {
      // full_name is copied unchanged; only the unknown fields are removed from the redacted copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
