/*
 * A response message carrying a repeated list of nested Font messages, each holding two optional
 * strings, built and serialized with Wire. Decoding runs top-down: the outer adapter sees tag 1
 * once per font and hands each to Font.ADAPTER, appending the result to the builder's mutable
 * list, while any other tag is kept as unknown bytes. Encoding walks the same path in reverse,
 * writing the fonts in list order and then the unknown bytes. The message's list is fixed at
 * construction, and changes go through newBuilder, which hands out a separate list that can be
 * modified.
 */
package com.squareup.protos.bizbank.service;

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

/** The fonts a Square card's signature may be drawn in. Field numbers follow the order the callers name the fields; nothing else is known of them. */
public final class GetFontsResponse extends AndroidMessage<GetFontsResponse, GetFontsResponse.Builder> {
  public static final ProtoAdapter<GetFontsResponse> ADAPTER = new ProtoAdapter_GetFontsResponse();

  public static final Parcelable.Creator<GetFontsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The adapter string names the nested class after a $ and its static field after a #; Wire
   * resolves the field's adapter from this text, so renaming Font or its ADAPTER field means
   * editing the string too.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.bizbank.service.GetFontsResponse$Font#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Font> fonts;

  public GetFontsResponse(List<Font> fonts) {
    this(fonts, ByteString.EMPTY);
  }

  public GetFontsResponse(List<Font> fonts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf gives the message its own unmodifiable list, so a builder or caller
    // list passed in can change later without touching the message.
    this.fonts = Internal.immutableCopyOf("fonts", fonts);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // copyOf gives the builder a list it may add to, apart from the message's unmodifiable one.
    builder.fonts = Internal.copyOf(fonts);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetFontsResponse)) return false;
    GetFontsResponse o = (GetFontsResponse) other;
    // Java lists compare element by element in order, so the same fonts in a different order make
    // unequal messages.
    return unknownFields().equals(o.unknownFields())
        && fonts.equals(o.fonts);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: if the unknown bytes hash to 2 and the list hashes to 5, the cached result is 2 *
      // 37 + 5 = 79.
      result = result * 37 + fonts.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out and the result is GetFontsResponse{}; otherwise the leading ", "
    // is replaced by the prefix, giving GetFontsResponse{fonts=[...]}.
    if (!fonts.isEmpty()) builder.append(", fonts=").append(fonts);
    return builder.replace(0, Math.min(2, builder.length()), "GetFontsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetFontsResponse, Builder> {
    public List<Font> fonts;

    public Builder() {
      // The builder starts with an empty mutable list, so decode can add fonts to it directly
      // without going through the setter.
      fonts = Internal.newMutableList();
    }

    public Builder fonts(List<Font> fonts) {
      // Wire's checkElementsNotNull looks at the elements; the list itself is then stored by
      // reference, so the caller's edits to it before build still reach the builder.
      Internal.checkElementsNotNull(fonts);
      this.fonts = fonts;
      return this;
    }

    @Override
    public GetFontsResponse build() {
      return new GetFontsResponse(fonts, super.buildUnknownFields());
    }
  }

  /** One font: its family name (the key of the cached file) and where its file is downloaded from. */
  public static final class Font extends AndroidMessage<Font, Font.Builder> {
    public static final ProtoAdapter<Font> ADAPTER = new ProtoAdapter_Font();

    public static final Parcelable.Creator<Font> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String font_family;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String font_url;

    public Font(String font_family, String font_url) {
      this(font_family, font_url, ByteString.EMPTY);
    }

    public Font(String font_family, String font_url, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.font_family = font_family;
      this.font_url = font_url;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.font_family = font_family;
      builder.font_url = font_url;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Font)) return false;
      Font o = (Font) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(font_family, o.font_family)
          && Internal.equals(font_url, o.font_url);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null string adds 0. Example: with unknown bytes hashing to 2 and both strings null,
        // the result is (2 * 37 + 0) * 37 + 0 = 2738.
        result = result * 37 + (font_family != null ? font_family.hashCode() : 0);
        result = result * 37 + (font_url != null ? font_url.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (font_family != null) builder.append(", font_family=").append(font_family);
      if (font_url != null) builder.append(", font_url=").append(font_url);
      return builder.replace(0, Math.min(2, builder.length()), "Font{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Font, Builder> {
      public String font_family;
      public String font_url;

      public Builder() {
      }

      public Builder font_family(String font_family) {
        this.font_family = font_family;
        return this;
      }

      public Builder font_url(String font_url) {
        this.font_url = font_url;
        return this;
      }

      @Override
      public Font build() {
        return new Font(font_family, font_url, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Font extends ProtoAdapter<Font> {
      public ProtoAdapter_Font() {
        super(FieldEncoding.LENGTH_DELIMITED, Font.class, "type.googleapis.com/squareup.bizbank.service.GetFontsResponse.Font", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Font value) {
        int size = 0;
        // encodedSizeWithTag gives 0 for a null value and encodeWithTag writes nothing for it, so
        // an absent field costs no bytes; this sum must match encode below, field for field.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.font_family);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.font_url);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Font value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.font_family);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.font_url);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Font decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If a tag occurs more than once, the setter overwrites the earlier value, so the last
            // one read wins.
            case 1: builder.font_family(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.font_url(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Font redact(Font value) {
        // Neither string field is marked redacted, so redaction keeps both and drops only the
        // unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetFontsResponse extends ProtoAdapter<GetFontsResponse> {
    public ProtoAdapter_GetFontsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetFontsResponse.class, "type.googleapis.com/squareup.bizbank.service.GetFontsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetFontsResponse value) {
      int size = 0;
      // asRepeated counts one tagged, length-prefixed Font per element; an empty list adds
      // nothing.
      size += Font.ADAPTER.asRepeated().encodedSizeWithTag(1, value.fonts);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetFontsResponse value) throws IOException {
      Font.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fonts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetFontsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry adds one Font in the order read, so the list keeps the sender's
          // order.
          case 1: builder.fonts.add(Font.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetFontsResponse redact(GetFontsResponse value) {
      Builder builder = value.newBuilder();
      // redactElements replaces each font in the builder's copy with its redacted form, leaving
      // the original message's list as it was.
      Internal.redactElements(builder.fonts, Font.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
