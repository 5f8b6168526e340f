/*
 * Asks for a count of generated values for one merchant, held as an optional integer and an
 * optional string. Unlike the reflective adapters in the other message classes here, a
 * hand-written adapter encodes the two fields under tags 1 and 2 followed by the unknown bytes,
 * and decodes by feeding each tag into a Builder before build(). encodedSize, encode and decode
 * must name the same tags and adapters, or bytes written by one will not read back through the
 * other. When printed, the token is passed through Internal.sanitize.
 */
package com.squareup.protos.items.merchant;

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


public final class GenerateSkuValuesRequest extends Message<GenerateSkuValuesRequest, GenerateSkuValuesRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Created once at class load and handed to the base class by every constructor.
   */
  public static final ProtoAdapter<GenerateSkuValuesRequest> ADAPTER = new ProtoAdapter_GenerateSkuValuesRequest();

  /**
   * Boxed so that null means unset; INT32 encoding writes it as a varint, so a negative count
   * takes ten bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer count;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  public GenerateSkuValuesRequest(Integer count, String merchant_token) {
    this(count, merchant_token, ByteString.EMPTY);
  }

  public GenerateSkuValuesRequest(Integer count, String merchant_token, ByteString unknownFields) {
    // No checks: count may be null, zero or negative, and merchant_token may be null.
    super(ADAPTER, unknownFields);
    this.count = count;
    this.merchant_token = merchant_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.count = count;
    builder.merchant_token = merchant_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GenerateSkuValuesRequest)) return false;
    GenerateSkuValuesRequest o = (GenerateSkuValuesRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(count, o.count)
        && Internal.equals(merchant_token, o.merchant_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: a running value of 1, a count of 3 and no token give (1 * 37 + 3) * 37 + 0 =
      // 1480.
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out; each present one starts with ", " so the replace below has two
    // characters to swap for the prefix.
    if (count != null) builder.append(", count=").append(count);
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    // With no fields the builder is empty and StringBuilder.replace clamps the end to 0, giving
    // "GenerateSkuValuesRequest{}"; with count 3 alone the result is
    // "GenerateSkuValuesRequest{count=3}".
    return builder.replace(0, 2, "GenerateSkuValuesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GenerateSkuValuesRequest, Builder> {
    public Integer count;

    public String merchant_token;

    public Builder() {
    }

    public Builder count(Integer count) {
      this.count = count;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    @Override
    public GenerateSkuValuesRequest build() {
      return new GenerateSkuValuesRequest(count, merchant_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GenerateSkuValuesRequest extends ProtoAdapter<GenerateSkuValuesRequest> {
    public ProtoAdapter_GenerateSkuValuesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GenerateSkuValuesRequest.class, "type.googleapis.com/squareup.items.merchant.GenerateSkuValuesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GenerateSkuValuesRequest value) {
      // Must add up to exactly what encode writes; a null field counts as zero bytes because
      // encodedSizeWithTag skips it.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.count)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GenerateSkuValuesRequest value) throws IOException {
      // Tags go out in the order 1, 2, then the raw unknown bytes; a null value writes nothing for
      // its tag.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.count);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GenerateSkuValuesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message; a tag seen twice keeps only its
      // last value, since the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.count(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are kept rather than lost, and encode writes them again after the known
            // fields.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Must follow the loop and use the token from beginMessage; it ends the message and hands
      // back the unknown fields read so far.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GenerateSkuValuesRequest redact(GenerateSkuValuesRequest value) {
      // Only unknown fields are removed here; count and merchant_token stay as they were.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
