/*
 * Holds one optional phone-number string as a Wire protobuf message and converts it to and from
 * protobuf bytes and Android parcels. Builder collects the field and any unknown fields, and
 * build() makes the immutable message. ProtoAdapter_Phone's decode fills a Builder tag by tag,
 * while encode and encodedSize handle the same single field and then the retained unknown-field
 * bytes. CREATOR parcels through ADAPTER, so parcels and wire bytes share one encoding.
 */
package com.squareup.protos.common.location;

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
 * A phone number as it was entered.
 */
public final class Phone extends AndroidMessage<Phone, Phone.Builder> {
  public static final ProtoAdapter<Phone> ADAPTER = new ProtoAdapter_Phone();

  public static final Parcelable.Creator<Phone> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String number;

  public Phone(String number) {
    // A message made without unknown fields carries ByteString.EMPTY, so it still equals a decoded
    // message that had no extra fields.
    this(number, ByteString.EMPTY);
  }

  public Phone(String number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.number = number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.number = number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Phone)) return false;
    Phone o = (Phone) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(number, o.number);
  }

  @Override
  public int hashCode() {
    // The superclass field hashCode caches the result, and 0 means not yet computed; a result that
    // really is 0 is simply recomputed on each call, giving the same value because the field is
    // final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (number != null ? number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (number != null) builder.append(", number=").append(Internal.sanitize(number));
    // replace swaps the leading ", " for the class name, so number "abc" gives Phone{number=abc}.
    // With no number the builder is empty, replace clamps to its length, and the result is
    // Phone{}.
    return builder.replace(0, 2, "Phone{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Phone, Builder> {
    public String number;

    public Builder() {
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    @Override
    public Phone build() {
      return new Phone(number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Phone extends ProtoAdapter<Phone> {
    public ProtoAdapter_Phone() {
      super(FieldEncoding.LENGTH_DELIMITED, Phone.class,
          "type.googleapis.com/squareup.common.location.Phone", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Phone value) {
      int size = 0;
      // A null number adds nothing; "abc" costs 1 key byte, 1 length byte and 3 content bytes, so
      // 5 bytes before unknown fields.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.number);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Phone value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Phone decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if tag 1 appears more than once, the last
      // value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.number(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Phone redact(Phone value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
