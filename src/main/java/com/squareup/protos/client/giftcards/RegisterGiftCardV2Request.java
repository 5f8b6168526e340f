/*
 * Holds a gift card registration request made of two strings, an idempotence key and a card
 * number, as an immutable proto2 message. Values reach it through the constructors or through
 * Builder and build(). newBuilder() carries an instance's values back into a Builder. The nested
 * adapter writes tag 1 before tag 2, reads them in any order and keeps unfamiliar tags in
 * unknownFields. Redaction here changes neither string and only removes the unknown fields.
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
 * Registers a gift card by its number (GAN); the idempotence key makes a retry harmless.
 */
public final class RegisterGiftCardV2Request extends Message<RegisterGiftCardV2Request, RegisterGiftCardV2Request.Builder> {
  /**
   * Passed to super by each constructor, so every instance uses it for encoding and redaction.
   */
  public static final ProtoAdapter<RegisterGiftCardV2Request> ADAPTER = new ProtoAdapter_RegisterGiftCardV2Request();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, a free-form string. Nothing here checks its format or presence.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  /**
   * Tag 2. Like the key, it is a plain string that encoding and redaction leave intact.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gan;

  public RegisterGiftCardV2Request(String idempotence_key, String gan) {
    // An empty unknown-field buffer means only the two declared tags are written on encode.
    this(idempotence_key, gan, ByteString.EMPTY);
  }

  public RegisterGiftCardV2Request(String idempotence_key, String gan, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotence_key = idempotence_key;
    this.gan = gan;
  }

  @Override
  public Builder newBuilder() {
    // Both strings and the unknown fields move into the Builder, so rebuilding without edits
    // yields an equal request.
    Builder builder = new Builder();
    builder.idempotence_key = idempotence_key;
    builder.gan = gan;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterGiftCardV2Request)) return false;
    RegisterGiftCardV2Request o = (RegisterGiftCardV2Request) other;
    // Unknown bytes are compared before the two strings, and each string comparison tolerates
    // nulls on both sides.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotence_key, o.idempotence_key)
        && Internal.equals(gan, o.gan);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field after first use, and 0 doubles as "not computed",
    // so a zero hash is recomputed every time. The key's string hash enters first, then the
    // number's, each after multiplying the running value by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotence_key != null ? idempotence_key.hashCode() : 0);
      result = result * 37 + (gan != null ? gan.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both strings pass through Internal.sanitize before printing. The replace below turns the
    // first ", " into the prefix, so an instance with only gan set prints as
    // RegisterGiftCardV2Request{gan=...}.
    if (idempotence_key != null) builder.append(", idempotence_key=").append(Internal.sanitize(idempotence_key));
    if (gan != null) builder.append(", gan=").append(Internal.sanitize(gan));
    return builder.replace(0, 2, "RegisterGiftCardV2Request{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisterGiftCardV2Request, Builder> {
    public String idempotence_key;

    public String gan;

    public Builder() {
    }

    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    public Builder gan(String gan) {
      this.gan = gan;
      return this;
    }

    @Override
    public RegisterGiftCardV2Request build() {
      // Neither string is required, so a request with both unset still builds.
      return new RegisterGiftCardV2Request(idempotence_key, gan, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegisterGiftCardV2Request extends ProtoAdapter<RegisterGiftCardV2Request> {
    public ProtoAdapter_RegisterGiftCardV2Request() {
      // Length-delimited proto2 declaration, so the message is size-prefixed when embedded.
      super(FieldEncoding.LENGTH_DELIMITED, RegisterGiftCardV2Request.class, "type.googleapis.com/squareup.client.giftcards.RegisterGiftCardV2Request", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RegisterGiftCardV2Request value) {
      // Mirrors encode exactly, two tagged strings plus unknown bytes, so an enclosing message's
      // length prefix stays correct.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotence_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.gan)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterGiftCardV2Request value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotence_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gan);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterGiftCardV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token is required to end this message's read and collect its unknown fields.
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1. If a tag repeats, the later string replaces the
      // earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotence_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gan(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are consumed and kept for re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RegisterGiftCardV2Request redact(RegisterGiftCardV2Request value) {
      // The rebuilt message keeps idempotence_key and gan exactly as they were. Only the unknown
      // fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
