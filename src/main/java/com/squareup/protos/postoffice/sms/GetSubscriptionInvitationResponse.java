/*
 * Holds a response with one optional nested invitation and converts it between Java objects,
 * protobuf bytes and Android parcels. A null invitation encodes as no field at all, so a response
 * built with a null invitation equals one decoded from zero bytes. ADAPTER sizes, writes and reads
 * the single tag-1 field and passes unknown fields through unchanged. newBuilder and Builder.build
 * copy values between the immutable message and its mutable builder.
 */
package com.squareup.protos.postoffice.sms;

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

/**
 * The invitation to show, or none.
 */
public final class GetSubscriptionInvitationResponse extends AndroidMessage<GetSubscriptionInvitationResponse, GetSubscriptionInvitationResponse.Builder> {
  /**
   * Must come before CREATOR, which is built from it during class initialization.
   */
  public static final ProtoAdapter<GetSubscriptionInvitationResponse> ADAPTER = new ProtoAdapter_GetSubscriptionInvitationResponse();

  public static final Parcelable.Creator<GetSubscriptionInvitationResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.postoffice.sms.SubscriptionInvitation#ADAPTER"
  )
  public final SubscriptionInvitation invitation;

  public GetSubscriptionInvitationResponse(SubscriptionInvitation invitation) {
    this(invitation, ByteString.EMPTY);
  }

  public GetSubscriptionInvitationResponse(SubscriptionInvitation invitation, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invitation = invitation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.invitation = invitation;
    // Carrying the unknown fields over keeps them when a copy is built and re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSubscriptionInvitationResponse)) return false;
    GetSubscriptionInvitationResponse o = (GetSubscriptionInvitationResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invitation, o.invitation);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field. It mixes the same fields that
    // equals compares, so equal responses hash alike.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (invitation != null ? invitation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invitation != null) builder.append(", invitation=").append(invitation);
    // With no invitation the buffer is empty and replace still works, giving
    // GetSubscriptionInvitationResponse{}.
    return builder.replace(0, 2, "GetSubscriptionInvitationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSubscriptionInvitationResponse, Builder> {
    public SubscriptionInvitation invitation;

    public Builder() {
    }

    public Builder invitation(SubscriptionInvitation invitation) {
      this.invitation = invitation;
      return this;
    }

    @Override
    public GetSubscriptionInvitationResponse build() {
      // super.buildUnknownFields() collects whatever addUnknownFields added, whether from
      // newBuilder or from decode.
      return new GetSubscriptionInvitationResponse(invitation, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSubscriptionInvitationResponse extends ProtoAdapter<GetSubscriptionInvitationResponse> {
    public ProtoAdapter_GetSubscriptionInvitationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSubscriptionInvitationResponse.class, "type.googleapis.com/squareup.postoffice.sms.GetSubscriptionInvitationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetSubscriptionInvitationResponse value) {
      int size = 0;
      // A null invitation adds 0 bytes; otherwise this counts the tag, the length prefix and the
      // invitation's own encoded size.
      size += SubscriptionInvitation.ADAPTER.encodedSizeWithTag(1, value.invitation);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSubscriptionInvitationResponse value) throws IOException {
      SubscriptionInvitation.ADAPTER.encodeWithTag(writer, 1, value.invitation);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSubscriptionInvitationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1. An invitation that appears twice keeps only the later
      // one, and any other tag is stored as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invitation(SubscriptionInvitation.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSubscriptionInvitationResponse redact(GetSubscriptionInvitationResponse value) {
      Builder builder = value.newBuilder();
      // Hands the invitation to its own redactor, then drops unknown fields, whose contents cannot
      // be checked here.
      if (builder.invitation != null) builder.invitation = SubscriptionInvitation.ADAPTER.redact(builder.invitation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
