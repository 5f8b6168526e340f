/*
 * Defines a two-field protocol-buffer message (id and name) with a hand-written Wire adapter that
 * encodes tags 1 and 2, decodes them back, and carries unknown tags through unchanged. Extending
 * AndroidMessage with a CREATOR lets it be parceled through that same adapter. Builder,
 * newBuilder, equals, hashCode and toString all work on the same two fields plus the unknown-field
 * bytes.
 */
package com.squareup.api.items;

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

/** A menu that items are offered on. */
public final class Menu extends AndroidMessage<Menu, Menu.Builder> {
  public static final ProtoAdapter<Menu> ADAPTER = new ProtoAdapter_Menu();

  /**
   * Parceling writes and reads the message through ADAPTER, so the parcel holds the
   * protocol-buffer encoding.
   */
  public static final Parcelable.Creator<Menu> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  public Menu(String id, String name) {
    this(id, name, ByteString.EMPTY);
  }

  public Menu(String id, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Menu)) return false;
    Menu o = (Menu) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    // Each set field is appended with a leading ", ", then the first two characters are replaced
    // by "Menu{"; id "a" with no name gives ", id=a" and then "Menu{id=a}", and with both null
    // Math.min yields 0, so the result is "Menu{}".
    return builder.replace(0, Math.min(2, builder.length()), "Menu{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Menu, Builder> {
    public String id;

    public String name;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public Menu build() {
      return new Menu(id, name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Menu extends ProtoAdapter<Menu> {
    public ProtoAdapter_Menu() {
      super(FieldEncoding.LENGTH_DELIMITED, Menu.class, "type.googleapis.com/squareup.api.items.Menu",
          Syntax.PROTO_2, null);
    }

    /**
     * Must stay in step with encode, since callers use this size for length prefixes of enclosing
     * messages.
     */
    @Override
    public int encodedSize(Menu value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Menu value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Menu decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag() returns -1 at the end of this message; any tag other than 1 or
      // 2 is kept by readUnknownField rather than dropped.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Clears only the unknown fields; id and name are kept as they are.
     */
    @Override
    public Menu redact(Menu value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
