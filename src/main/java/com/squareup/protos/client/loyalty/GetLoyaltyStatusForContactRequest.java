/*
 * Carries an optional contact token as an Android-parcelable protobuf message. ADAPTER does
 * sizing, encoding, decoding and redaction, and CREATOR builds parceling on that same adapter.
 * Decoding fills a Builder tag by tag, then attaches the unread bytes, and build produces the
 * immutable message. newBuilder and build copy the token and the unknown bytes both ways, so a
 * message can be changed and re-encoded without losing tags it does not know.
 */
package com.squareup.protos.client.loyalty;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** Asks for the loyalty of the customer of a contact. */
public final class GetLoyaltyStatusForContactRequest extends AndroidMessage<GetLoyaltyStatusForContactRequest, GetLoyaltyStatusForContactRequest.Builder> {
  /**
   * ADAPTER is declared before CREATOR because static fields initialise in textual order, and
   * CREATOR is made from ADAPTER.
   */
  public static final ProtoAdapter<GetLoyaltyStatusForContactRequest> ADAPTER = new ProtoAdapter_GetLoyaltyStatusForContactRequest();

  public static final Parcelable.Creator<GetLoyaltyStatusForContactRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  public GetLoyaltyStatusForContactRequest(String contact_token) {
    this(contact_token, ByteString.EMPTY);
  }

  /**
   * The unknown bytes are stored by the superclass, which also receives ADAPTER for encoding.
   */
  public GetLoyaltyStatusForContactRequest(String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyStatusForContactRequest)) return false;
    GetLoyaltyStatusForContactRequest o = (GetLoyaltyStatusForContactRequest) other;
    // contact_token may be null, so it is compared through Internal.equals rather than by calling
    // equals on it. The unknown bytes must also match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    // The cached hash is reused while non-zero. With an unknown-bytes hash of u and no token, the
    // result is u*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ", and the replace below turns the first two characters into the
    // class prefix.
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    // For example, ", contact_token=abc" becomes
    // GetLoyaltyStatusForContactRequest{contact_token=abc}. For an empty builder, min(2, 0) is 0,
    // so the prefix is inserted and the output is GetLoyaltyStatusForContactRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "GetLoyaltyStatusForContactRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyStatusForContactRequest, Builder> {
    public String contact_token;

    public Builder() {
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public GetLoyaltyStatusForContactRequest build() {
      return new GetLoyaltyStatusForContactRequest(contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyStatusForContactRequest extends ProtoAdapter<GetLoyaltyStatusForContactRequest> {
    public ProtoAdapter_GetLoyaltyStatusForContactRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyStatusForContactRequest.class, "type.googleapis.com/squareup.client.loyalty.GetLoyaltyStatusForContactRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetLoyaltyStatusForContactRequest value) {
      // This counts the same tag 1 that encode writes, plus the raw unknown bytes appended after
      // it.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyStatusForContactRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyStatusForContactRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the loop
      // ends, which closes this message's bounds and hands back the bytes of unrecognised tags.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the later string replaces the earlier one.
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read off here so the stream stays aligned, and it is collected into
          // the unknown bytes.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLoyaltyStatusForContactRequest redact(GetLoyaltyStatusForContactRequest value) {
      // The token is kept and only the unknown bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
