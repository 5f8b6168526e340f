/*
 * Wraps an ordered list of Header messages as repeated protobuf field 1, one entry per header. The
 * message keeps an immutable list while its builder keeps a mutable one. newBuilder() copies the
 * list out, decode appends into a fresh builder's list, and build() hands that list to the
 * constructor. Redacting goes through Header's own adapter for each element.
 */
package com.squareup.protos.common;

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
import java.util.List;

import okio.ByteString;

public final class Headers extends AndroidMessage<Headers, Headers.Builder> {
  public static final ProtoAdapter<Headers> ADAPTER = new ProtoAdapter_Headers();

  public static final Parcelable.Creator<Headers> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Header#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Header> header;

  public Headers(List<Header> header) {
    this(header, ByteString.EMPTY);
  }

  public Headers(List<Header> header, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The stored list is immutable, so changes must go through newBuilder() rather than through
    // this field.
    this.header = Internal.immutableCopyOf("header", header);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // This is a mutable copy, so redact's in-place rewrite of the elements leaves the original
    // message untouched.
    builder.header = Internal.copyOf(header);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Headers)) return false;
    Headers o = (Headers) other;
    // List equality compares elements in order, so the same headers in another order make unequal
    // messages.
    return unknownFields().equals(o.unknownFields())
        && header.equals(o.header);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + header.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list adds nothing, giving "Headers{}", and each element prints through
    // Header.toString.
    if (!header.isEmpty()) builder.append(", header=").append(header);
    return builder.replace(0, 2, "Headers{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Headers, Builder> {
    public List<Header> header;

    public Builder() {
      // The list starts non-null and mutable because decode appends to it directly.
      header = Internal.newMutableList();
    }

    public Builder header(List<Header> header) {
      // The elements are checked before storing, but the list itself is kept as given until
      // build() makes the immutable copy.
      Internal.checkElementsNotNull(header);
      this.header = header;
      return this;
    }

    @Override
    public Headers build() {
      return new Headers(header, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Headers extends ProtoAdapter<Headers> {
    public ProtoAdapter_Headers() {
      super(FieldEncoding.LENGTH_DELIMITED, Headers.class,
          "type.googleapis.com/squareup.common.Headers", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Headers value) {
      int size = 0;
      // The repeated adapter writes each header as its own length-prefixed tag-1 entry, so an
      // empty list adds 0 bytes.
      size += Header.ADAPTER.asRepeated().encodedSizeWithTag(1, value.header);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Headers value) throws IOException {
      Header.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.header);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Headers decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one header and appends it, keeping wire order.
          case 1: builder.header.add(Header.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Headers redact(Headers value) {
      Builder builder = value.newBuilder();
      // Each element is replaced with Header's redacted form, which drops that header's unknown
      // fields.
      Internal.redactElements(builder.header, Header.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
