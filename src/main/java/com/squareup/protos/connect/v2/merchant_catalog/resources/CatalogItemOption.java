/*
 * Represents an option as an immutable protobuf message with two strings, name and display_name,
 * and a repeated list of nested CatalogObject messages under tag 3. The adapter decodes by filling
 * a Builder, appending one CatalogObject per tag 3 entry, and then calling build; encode and
 * encodedSize walk the same three tags and then the unknown bytes. redact keeps both strings,
 * passes the list through Internal.redactElements with CatalogObject's adapter, and drops unknown
 * fields.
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
import java.util.List;

import okio.ByteString;

/**
 * An item option (such as size or colour): its names and its values.
 */
public final class CatalogItemOption extends AndroidMessage<CatalogItemOption, CatalogItemOption.Builder> {
  public static final ProtoAdapter<CatalogItemOption> ADAPTER = new ProtoAdapter_CatalogItemOption();

  public static final Parcelable.Creator<CatalogItemOption> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String display_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CatalogObject> values;

  public CatalogItemOption(String name, String display_name, List<CatalogObject> values) {
    this(name, display_name, values, ByteString.EMPTY);
  }

  public CatalogItemOption(String name, String display_name, List<CatalogObject> values, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.display_name = display_name;
    // equals, hashCode and toString use values with no null check, so from here on it is expected
    // to be a list.
    this.values = Internal.immutableCopyOf("values", values);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.display_name = display_name;
    builder.values = Internal.copyOf(values);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CatalogItemOption)) return false;
    CatalogItemOption o = (CatalogItemOption) other;
    // values compares element by element in order, so two options holding the same values in
    // another order are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(display_name, o.display_name)
        && values.equals(o.values);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
      // Worked step: after name and display_name, the running result is multiplied by 37 once more
      // and the list's order-sensitive hash is added; zero still marks the cache as unfilled.
      result = result * 37 + values.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (display_name != null) builder.append(", display_name=").append(Internal.sanitize(display_name));
    if (!values.isEmpty()) builder.append(", values=").append(values);
    // The first entry's leading ", " is replaced by the class name and brace; with nothing set and
    // values empty, the output is CatalogItemOption{}.
    return builder.replace(0, 2, "CatalogItemOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogItemOption, Builder> {
    public String name;

    public String display_name;

    public List<CatalogObject> values;

    public Builder() {
      // decode appends straight into this list, so it must start out non-null and mutable.
      values = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder display_name(String display_name) {
      this.display_name = display_name;
      return this;
    }

    /**
     * The caller's list becomes the builder's own after the null-element check, so changes the
     * caller makes to it before build show up in the built option.
     */
    public Builder values(List<CatalogObject> values) {
      Internal.checkElementsNotNull(values);
      this.values = values;
      return this;
    }

    @Override
    public CatalogItemOption build() {
      return new CatalogItemOption(name, display_name, values, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogItemOption extends ProtoAdapter<CatalogItemOption> {
    public ProtoAdapter_CatalogItemOption() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogItemOption.class);
    }

    @Override
    public int encodedSize(CatalogItemOption value) {
      // The three field sizes plus the unknown bytes must equal what encode writes, because a
      // parent message uses this length to frame this one.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
          + CatalogObject.ADAPTER.asRepeated().encodedSizeWithTag(3, value.values)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogItemOption value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
      CatalogObject.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.values);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogItemOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 entry is a complete nested message, and decoding it adds one element, so N
          // entries in the input give N values in the same order.
          case 3: builder.values.add(CatalogObject.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogItemOption redact(CatalogItemOption value) {
      Builder builder = value.newBuilder();
      builder.values = Internal.redactElements(builder.values, CatalogObject.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
