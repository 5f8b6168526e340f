/*
 * Holds a tax identification entry, a list of type strings plus a name and a number, as an
 * immutable Wire protocol buffer message that can also travel in Android parcels. The types list
 * is copied into an immutable list on construction and into a mutable one by newBuilder, so an
 * instance never shares a list that a builder can change. The nested adapter writes each type as
 * its own tag 1 field and the strings as tags 2 and 3, and keeps unrecognised fields as raw bytes.
 * decode and overlay build new instances through Builder; populateDefaults changes nothing.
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

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/** Details on an identification number for tax purposes */
public final class TaxId extends AndroidMessage<TaxId, TaxId.Builder>
    implements PopulatesDefaults<TaxId>, OverlaysMessage<TaxId> {
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_NUMBER = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<TaxId> ADAPTER = new ProtoAdapter_TaxId();

  /** This tax id's types */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> types;

  /** This tax id's name */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /** This tax id's identification number */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String number;

  public TaxId(List<String> types, String name, String number) {
    this(types, name, number, ByteString.EMPTY);
  }

  public TaxId(List<String> types, String name, String number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Kept as an immutable copy, so later changes to the caller's list or a builder's list do not
    // reach this instance.
    this.types = Internal.immutableCopyOf("types", types);
    this.name = name;
    this.number = number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy lets callers change builder.types directly without touching this instance's
    // list.
    builder.types = Internal.copyOf(types);
    builder.name = name;
    builder.number = number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TaxId)) return false;
    TaxId other = (TaxId) o;
    // Lists compare element by element in order, so types ["a","b"] and ["b","a"] make different
    // tax ids.
    return unknownFields().equals(other.unknownFields())
        && types.equals(other.types)
        && Internal.equals(name, other.name)
        && Internal.equals(number, other.number);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + types.hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (number != null ? number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out just like a null string, so a TaxId with only name "X" prints
    // TaxId{name=X}.
    if (!types.isEmpty()) builder.append(", types=").append(types);
    if (name != null) builder.append(", name=").append(name);
    if (number != null) builder.append(", number=").append(number);
    return builder.replace(0, 2, "TaxId{").append('}').toString();
  }

  private static final class ProtoAdapter_TaxId extends ProtoAdapter<TaxId> {
    public ProtoAdapter_TaxId() {
      super(FieldEncoding.LENGTH_DELIMITED, TaxId.class);
    }

    @Override
    public int encodedSize(TaxId value) {
      // Each list element counts as a separate tag 1 field, so an empty list adds 0 bytes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.types)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.number)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TaxId value) throws IOException {
      // Elements are written in list order, each as its own tag 1 field, which decode reads back
      // one at a time.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.types);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TaxId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence appends to the list made in the Builder constructor, keeping the
          // order of appearance, while a repeated tag 2 or 3 replaces the earlier value.
          case 1: builder.types.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.number(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are buffered and attached after the loop so they are written out
          // again by encode.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TaxId redact(TaxId value) {
      // Types, name and number survive redaction; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  @Override
  public TaxId populateDefaults() {
    // No field gets a default, so the same instance is returned.
    return this;
  }

  @Override
  public TaxId overlay(TaxId overlay) {
    Builder builder = null;
    // A non-empty overlay list replaces the whole list instead of merging: types ["a","b"]
    // overlaid with ["c"] gives ["c"]. An empty list counts as unset, so an overlay cannot clear
    // types.
    if (!overlay.types.isEmpty()) {
      builder = requireBuilder(builder);
      builder.types(overlay.types);
    }
    if (overlay.name != null) {
      builder = requireBuilder(builder);
      builder.name(overlay.name);
    }
    if (overlay.number != null) {
      builder = requireBuilder(builder);
      builder.number(overlay.number);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final Parcelable.Creator<TaxId> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final class Builder extends Message.Builder<TaxId, Builder> {
    public List<String> types;

    public String name;

    public String number;

    public Builder() {
      // Starts with an empty mutable list so decode can append to types directly.
      types = Internal.newMutableList();
    }

    public Builder types(List<String> types) {
      // Rejects null elements before storing; the list itself is kept by reference until build
      // makes its immutable copy.
      Internal.checkElementsNotNull(types);
      this.types = types;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    @Override
    public TaxId build() {
      // The constructor copies types again, so changing this builder after build does not affect
      // the built message.
      return new TaxId(types, name, number, super.buildUnknownFields());
    }
  }
}
