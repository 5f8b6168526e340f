/*
 * Pairs two optional string tokens in an immutable Wire message: the instrument token under tag 1
 * and the contact token under tag 2. The Builder sets them, build() fixes them together with any
 * unknown fields, and the private adapter moves them to and from protocol buffer bytes. toString
 * passes both tokens through Internal.sanitize. Redact leaves both tokens in place and strips only
 * the unknown fields.
 */
package com.squareup.protos.client.bills;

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

/** A card kept on file: the instrument's token and the token of the customer it belongs to. */
public final class StoredInstrument extends AndroidMessage<StoredInstrument, StoredInstrument.Builder> {
  public static final ProtoAdapter<StoredInstrument> ADAPTER = new ProtoAdapter_StoredInstrument();

  /**
   * Must be declared after ADAPTER, because newCreator is given ADAPTER while static fields
   * initialise in order.
   */
  public static final Parcelable.Creator<StoredInstrument> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  public StoredInstrument(String instrument_token, String contact_token) {
    // Passes ByteString.EMPTY, meaning this value carries no unknown fields.
    this(instrument_token, contact_token, ByteString.EMPTY);
  }

  public StoredInstrument(String instrument_token, String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.instrument_token = instrument_token;
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.instrument_token = instrument_token;
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StoredInstrument)) return false;
    StoredInstrument o = (StoredInstrument) other;
    // Equal only when both tokens and the unknown bytes match. A null token equals only another
    // null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(instrument_token, o.instrument_token)
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not computed. Example: with contact_token
    // null, the result is (unknownFields().hashCode() * 37 + instrument_token.hashCode()) * 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Unlike a plain append, each token goes through Internal.sanitize first. With neither token
    // set the output is StoredInstrument{}, and with only contact_token set it opens
    // StoredInstrument{contact_token=.
    if (instrument_token != null) builder.append(", instrument_token=").append(Internal.sanitize(instrument_token));
    if (contact_token != null) builder.append(", contact_token=").append(Internal.sanitize(contact_token));
    return builder.replace(0, Math.min(2, builder.length()), "StoredInstrument{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StoredInstrument, Builder> {
    public String instrument_token;

    public String contact_token;

    public Builder() {
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public StoredInstrument build() {
      // Builder fields may be left null; nothing here requires either token to be present.
      return new StoredInstrument(instrument_token, contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StoredInstrument extends ProtoAdapter<StoredInstrument> {
    public ProtoAdapter_StoredInstrument() {
      super(FieldEncoding.LENGTH_DELIMITED, StoredInstrument.class,
          "type.googleapis.com/squareup.client.bills.StoredInstrument", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(StoredInstrument value) {
      int size = 0;
      // Each token costs the tag, a varint length and its UTF-8 bytes. A null token adds nothing,
      // and an empty string still costs the tag and a zero length.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StoredInstrument value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token);
      // Writes tag 1 before tag 2, then any unknown bytes, matching the sum in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StoredInstrument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. If a tag repeats, the later string replaces the earlier
      // one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StoredInstrument redact(StoredInstrument value) {
      // Both tokens are kept in the redacted copy; only the unknown fields are cleared before
      // build.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
