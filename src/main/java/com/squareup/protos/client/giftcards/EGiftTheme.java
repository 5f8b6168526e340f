/*
 * Holds one eGift design as three optional strings: a read-only token, an image URL and a
 * background colour. It turns that design into protobuf bytes and back through the Wire library.
 * Instances are immutable and come from the constructors or Builder.build; newBuilder copies one
 * back into a Builder for edits. ADAPTER does the byte work. Encode writes tags 1 to 3 and then
 * any unknown bytes. Decode reads tags back into a Builder and keeps the ones it doesn't
 * recognise, so a round trip preserves fields this class does not declare.
 */
package com.squareup.protos.client.giftcards;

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
 * A design an eGift card can be sold in.
 */
public final class EGiftTheme extends Message<EGiftTheme, EGiftTheme.Builder> {
  /**
   * Shared by every instance: the constructor hands it to Message, and
   * GetEGiftOrderConfigurationResponse uses it to nest themes.
   */
  public static final ProtoAdapter<EGiftTheme> ADAPTER = new ProtoAdapter_EGiftTheme();

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers here must stay in step with encode, decode and encodedSize below, or bytes
   * from peers using the other numbering will be misread.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String image_url;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String background_color;

  /**
   * Builds a theme with no unknown fields; any argument may be null, which means the field is
   * absent.
   */
  public EGiftTheme(String read_only_token, String image_url, String background_color) {
    this(read_only_token, image_url, background_color, ByteString.EMPTY);
  }

  public EGiftTheme(String read_only_token, String image_url, String background_color, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.read_only_token = read_only_token;
    this.image_url = image_url;
    this.background_color = background_color;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.read_only_token = read_only_token;
    builder.image_url = image_url;
    builder.background_color = background_color;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part, so two themes with equal strings but different unrecognised bytes
   * are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EGiftTheme)) return false;
    EGiftTheme o = (EGiftTheme) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(read_only_token, o.read_only_token)
        && Internal.equals(image_url, o.image_url)
        && Internal.equals(background_color, o.background_color);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a hash
    // that really is 0 is recomputed on each call but is still correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, using 0 for a null field, so
      // the order of fields affects the result.
      result = result * 37 + (read_only_token != null ? read_only_token.hashCode() : 0);
      result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
      result = result * 37 + (background_color != null ? background_color.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with a comma and a space, and absent ones are omitted.
    if (read_only_token != null) builder.append(", read_only_token=").append(Internal.sanitize(read_only_token));
    if (image_url != null) builder.append(", image_url=").append(Internal.sanitize(image_url));
    if (background_color != null) builder.append(", background_color=").append(Internal.sanitize(background_color));
    // Replacing the first two characters swaps the leading comma and space for the type name:
    // image_url "x" alone gives ", image_url=x", then "EGiftTheme{image_url=x}". With nothing set,
    // replace on an empty builder just inserts the name, giving "EGiftTheme{}".
    return builder.replace(0, 2, "EGiftTheme{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EGiftTheme, Builder> {
    public String read_only_token;

    public String image_url;

    public String background_color;

    public Builder() {
    }

    public Builder read_only_token(String read_only_token) {
      this.read_only_token = read_only_token;
      return this;
    }

    public Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    public Builder background_color(String background_color) {
      this.background_color = background_color;
      return this;
    }

    @Override
    public EGiftTheme build() {
      // The unknown fields collected through addUnknownFields, by newBuilder or decode, are
      // attached here.
      return new EGiftTheme(read_only_token, image_url, background_color, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EGiftTheme extends ProtoAdapter<EGiftTheme> {
    public ProtoAdapter_EGiftTheme() {
      super(FieldEncoding.LENGTH_DELIMITED, EGiftTheme.class, "type.googleapis.com/squareup.client.giftcards.EGiftTheme", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EGiftTheme value) {
      // Must equal the number of bytes encode writes; a null field adds nothing here, and encode
      // writes nothing for it either.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.read_only_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.background_color)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EGiftTheme value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.read_only_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.background_color);
      // Unknown fields go last, as raw bytes that already carry their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EGiftTheme decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to close
      // this message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. A tag seen twice overwrites the earlier
      // value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.read_only_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.background_color(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EGiftTheme redact(EGiftTheme value) {
      // Redaction only drops unknown fields; none of the three strings is marked redacted, so they
      // are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
