/*
 * Carries one optional string, loyalty_account_token, in an immutable protobuf message that keeps
 * unrecognized fields. Builder collects the token and any unknown bytes, and build creates the
 * message from them. The private adapter uses that same Builder while decoding and reverses the
 * process when encoding, writing tag 1 and then the unknown bytes. CREATOR moves the message
 * through an Android Parcel using ADAPTER.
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

/** Deletes an account. */
public final class DeleteLoyaltyAccountRequest extends AndroidMessage<DeleteLoyaltyAccountRequest, DeleteLoyaltyAccountRequest.Builder> {
  /**
   * This comes before CREATOR because static fields initialize in source order; if the two were
   * swapped, newCreator would receive null.
   */
  public static final ProtoAdapter<DeleteLoyaltyAccountRequest> ADAPTER = new ProtoAdapter_DeleteLoyaltyAccountRequest();

  public static final Parcelable.Creator<DeleteLoyaltyAccountRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String loyalty_account_token;

  /**
   * This is the form for a request with no unrecognized fields.
   */
  public DeleteLoyaltyAccountRequest(String loyalty_account_token) {
    this(loyalty_account_token, ByteString.EMPTY);
  }

  public DeleteLoyaltyAccountRequest(String loyalty_account_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_token = loyalty_account_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loyalty_account_token = loyalty_account_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteLoyaltyAccountRequest)) return false;
    DeleteLoyaltyAccountRequest o = (DeleteLoyaltyAccountRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_token, o.loyalty_account_token);
  }

  @Override
  public int hashCode() {
    // The field inherited from Message caches the hash, with 0 meaning not yet computed. That is
    // sound only because the token and the unknown bytes are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash is computed as unknownHash * 37 + tokenHash, with a null token counting as 0.
      result = result * 37 + (loyalty_account_token != null ? loyalty_account_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loyalty_account_token != null) builder.append(", loyalty_account_token=").append(loyalty_account_token);
    // Each field is appended with a leading ", " and the first two characters are then replaced by
    // the prefix. A token "t" gives DeleteLoyaltyAccountRequest{loyalty_account_token=t}. With no
    // token the builder is empty, Math.min gives 0, and the prefix is inserted, giving
    // DeleteLoyaltyAccountRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "DeleteLoyaltyAccountRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteLoyaltyAccountRequest, Builder> {
    public String loyalty_account_token;

    public Builder() {
    }

    public Builder loyalty_account_token(String loyalty_account_token) {
      this.loyalty_account_token = loyalty_account_token;
      return this;
    }

    @Override
    public DeleteLoyaltyAccountRequest build() {
      // buildUnknownFields returns what addUnknownFields gathered, for example the bytes attached
      // by decode or copied by newBuilder.
      return new DeleteLoyaltyAccountRequest(loyalty_account_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteLoyaltyAccountRequest extends ProtoAdapter<DeleteLoyaltyAccountRequest> {
    public ProtoAdapter_DeleteLoyaltyAccountRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteLoyaltyAccountRequest.class, "type.googleapis.com/squareup.client.loyalty.DeleteLoyaltyAccountRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeleteLoyaltyAccountRequest value) {
      // A null token adds 0 bytes. The sum has to equal what encode writes, because it becomes the
      // length prefix when this message is nested.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.loyalty_account_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteLoyaltyAccountRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loyalty_account_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteLoyaltyAccountRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that must be handed back to endMessageAndGetUnknownFields
      // after the loop. nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.loyalty_account_token(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognized tags are kept, not discarded, so they are attached to the result and
          // written again by encode.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeleteLoyaltyAccountRequest redact(DeleteLoyaltyAccountRequest value) {
      // The token is kept, and only the unknown bytes are cleared before rebuilding.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
