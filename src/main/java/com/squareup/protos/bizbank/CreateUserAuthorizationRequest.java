/*
 * Carries a redacted authentication token and an optional card token in an immutable Wire message,
 * built through a Builder and serialized by a hand-written nested adapter. The token field is
 * flagged redacted, and two paths act on that flag: toString prints a mask in place of its value,
 * and the adapter's redact returns a copy with the token set to null and unknown fields cleared.
 * decode fills a Builder tag by tag, and build() attaches whatever unknown fields the reader
 * collected; these also count in equals and hashCode.
 */
package com.squareup.protos.bizbank;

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

/** Sends the code of a two-factor check, with the card it unlocks when it is for a card's private data. */
public final class CreateUserAuthorizationRequest extends Message<CreateUserAuthorizationRequest, CreateUserAuthorizationRequest.Builder> {
  public static final ProtoAdapter<CreateUserAuthorizationRequest> ADAPTER = new ProtoAdapter_CreateUserAuthorizationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Marked redacted, so toString masks it and ADAPTER.redact nulls it; encode still writes it in
   * full.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String authentication_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String card_token;

  public CreateUserAuthorizationRequest(String authentication_token, String card_token) {
    this(authentication_token, card_token, ByteString.EMPTY);
  }

  public CreateUserAuthorizationRequest(String authentication_token, String card_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.authentication_token = authentication_token;
    this.card_token = card_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.authentication_token = authentication_token;
    builder.card_token = card_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateUserAuthorizationRequest)) return false;
    CreateUserAuthorizationRequest o = (CreateUserAuthorizationRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(authentication_token, o.authentication_token)
        && Internal.equals(card_token, o.card_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (authentication_token != null ? authentication_token.hashCode() : 0);
      result = result * 37 + (card_token != null ? card_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only a fixed mask is appended, so neither the token's length nor its content reaches the
    // text.
    if (authentication_token != null) builder.append(", authentication_token=").append("██");
    if (card_token != null) builder.append(", card_token=").append(card_token);
    // Each field adds a leading ", " and the first two characters are replaced by the class
    // prefix. With only card_token "c1" set, the builder holds ", card_token=c1" and the result is
    // CreateUserAuthorizationRequest{card_token=c1}. With nothing set, Math.min gives 0 and the
    // result is CreateUserAuthorizationRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "CreateUserAuthorizationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateUserAuthorizationRequest, Builder> {
    public String authentication_token;
    public String card_token;

    public Builder() {
    }

    public Builder authentication_token(String authentication_token) {
      this.authentication_token = authentication_token;
      return this;
    }

    public Builder card_token(String card_token) {
      this.card_token = card_token;
      return this;
    }

    @Override
    public CreateUserAuthorizationRequest build() {
      return new CreateUserAuthorizationRequest(authentication_token, card_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateUserAuthorizationRequest extends ProtoAdapter<CreateUserAuthorizationRequest> {
    public ProtoAdapter_CreateUserAuthorizationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateUserAuthorizationRequest.class, "type.googleapis.com/squareup.bizbank.CreateUserAuthorizationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateUserAuthorizationRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.authentication_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.card_token);
      // Must match encode byte for byte: a null field adds 0, and card_token "c1" adds 4 (key,
      // length, two bytes).
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateUserAuthorizationRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authentication_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.card_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateUserAuthorizationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs after the loop;
      // together the pair bounds this message in the stream and collects its unknown tags.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the builder
      // field, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.authentication_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.card_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateUserAuthorizationRequest redact(CreateUserAuthorizationRequest value) {
      Builder builder = value.newBuilder();
      // Nulls the token and keeps card_token, so a redacted copy still shows which card was
      // involved.
      builder.authentication_token = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
