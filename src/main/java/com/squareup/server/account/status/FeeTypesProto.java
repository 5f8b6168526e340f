/*
 * Wraps a repeated list of FeeType messages under tag 1 as a Wire protobuf message. The message
 * holds an immutable copy of the list, and its Builder holds a mutable list that decode appends to
 * directly. Each tag-1 record on the wire becomes one element, kept in wire order.
 * populateDefaults applies FeeType defaults to every element through Wired.populateDefaults.
 * overlay replaces the whole list rather than merging elements.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;
import com.squareup.wired.Wired;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class FeeTypesProto extends AndroidMessage<FeeTypesProto, FeeTypesProto.Builder> implements PopulatesDefaults<FeeTypesProto>, OverlaysMessage<FeeTypesProto> {
  public static final ProtoAdapter<FeeTypesProto> ADAPTER = new ProtoAdapter_FeeTypesProto();

  private static final long serialVersionUID = 0L;

  public static final Parcelable.Creator<FeeTypesProto> CREATOR = AndroidMessage.newCreator(ADAPTER);

  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.FeeType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FeeType> types;

  public FeeTypesProto(List<FeeType> types) {
    this(types, ByteString.EMPTY);
  }

  public FeeTypesProto(List<FeeType> types, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps an immutable copy, so later changes to the caller's or a builder's list do not alter
    // the message.
    this.types = Internal.immutableCopyOf("types", types);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy lets builder edits proceed without touching this message's list.
    builder.types = Internal.copyOf(types);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeeTypesProto)) return false;
    FeeTypesProto o = (FeeTypesProto) other;
    // List equality is order sensitive and compares elements with FeeType.equals, so [A, B] and
    // [B, A] differ.
    return unknownFields().equals(o.unknownFields())
        && types.equals(o.types);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + types.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is omitted, so a message with no entries prints "FeeTypesProto{}".
    if (!types.isEmpty()) builder.append(", types=").append(types);
    return builder.replace(0, 2, "FeeTypesProto{").append('}').toString();
  }

  @Override public FeeTypesProto populateDefaults() {
    Builder builder = null;
    if (types != null) {
      // A new message is built only when Wired.populateDefaults returns a different list object
      // than types; otherwise this instance is returned.
      List<FeeType> populated = Wired.populateDefaults(types);
      if (populated != types) builder = requireBuilder(builder).types(populated);
    }
    return builder == null ? this : builder.build();
  }

  @Override public FeeTypesProto overlay(FeeTypesProto o) {
    Builder builder = null;
    // Replaces the list wholesale: this [A, B] overlaid with [C] gives [C], while an empty list in
    // o keeps [A, B].
    if (!o.types.isEmpty()) builder = requireBuilder(builder).types(o.types);
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<FeeTypesProto, Builder> {
    public List<FeeType> types;

    public Builder() {
      // Starts with an empty mutable list so decode can add elements without first calling
      // types().
      types = Internal.newMutableList();
    }

    public Builder types(List<FeeType> types) {
      // Rejects null elements and keeps the caller's list by reference; the copy is made only when
      // build() reaches the constructor.
      Internal.checkElementsNotNull(types);
      this.types = types;
      return this;
    }

    @Override
    public FeeTypesProto build() {
      return new FeeTypesProto(types, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FeeTypesProto extends ProtoAdapter<FeeTypesProto> {
    public ProtoAdapter_FeeTypesProto() {
      super(FieldEncoding.LENGTH_DELIMITED, FeeTypesProto.class);
    }

    @Override
    public int encodedSize(FeeTypesProto value) {
      // Each element is sized as its own tag-1 record, and the unknown bytes are added once at the
      // end, matching the encode order.
      return FeeType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.types)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeeTypesProto value) throws IOException {
      FeeType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.types);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeeTypesProto decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.types.add(FeeType.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FeeTypesProto redact(FeeTypesProto value) {
      Builder builder = value.newBuilder();
      // Each element is redacted with FeeType's adapter, which drops its unknown fields, inside
      // the builder's copied list, so the input message is left unchanged.
      Internal.redactElements(builder.types, FeeType.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
