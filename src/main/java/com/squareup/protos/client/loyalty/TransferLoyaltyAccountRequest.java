/*
 * Pairs a source loyalty account token with a target contact token in an immutable proto2 message.
 * The private adapter behind ADAPTER writes tag 1, then tag 2, then any unknown bytes. It reads
 * them back into a Builder in whatever order they arrive. CREATOR parcels through the same
 * adapter. Both strings are optional, so a decoded request may lack either token and readers must
 * handle null.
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

/** Moves an account to another contact. */
public final class TransferLoyaltyAccountRequest extends AndroidMessage<TransferLoyaltyAccountRequest, TransferLoyaltyAccountRequest.Builder> {
  /**
   * ADAPTER must stay above CREATOR, because Java initializes static fields in textual order and
   * CREATOR reads ADAPTER.
   */
  public static final ProtoAdapter<TransferLoyaltyAccountRequest> ADAPTER = new ProtoAdapter_TransferLoyaltyAccountRequest();

  public static final Parcelable.Creator<TransferLoyaltyAccountRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, which ADAPTER reads and writes. A request with no tag 1 on the wire leaves this null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source_loyalty_account_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String target_contact_token;

  /**
   * Creates the request with no unknown fields.
   */
  public TransferLoyaltyAccountRequest(String source_loyalty_account_token, String target_contact_token) {
    this(source_loyalty_account_token, target_contact_token, ByteString.EMPTY);
  }

  public TransferLoyaltyAccountRequest(String source_loyalty_account_token, String target_contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.source_loyalty_account_token = source_loyalty_account_token;
    this.target_contact_token = target_contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.source_loyalty_account_token = source_loyalty_account_token;
    builder.target_contact_token = target_contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TransferLoyaltyAccountRequest)) return false;
    TransferLoyaltyAccountRequest o = (TransferLoyaltyAccountRequest) other;
    // Unknown bytes are compared first, then each token with a null-safe check, so two requests
    // lacking the same token can still be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(source_loyalty_account_token, o.source_loyalty_account_token)
        && Internal.equals(target_contact_token, o.target_contact_token);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, with 0 meaning it has not been computed. For
    // example, an unknown hash of 5, a source hash of 3 and a null target give (5 * 37 + 3) * 37 +
    // 0 = 6956.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (source_loyalty_account_token != null ? source_loyalty_account_token.hashCode() : 0);
      result = result * 37 + (target_contact_token != null ? target_contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Tokens print raw. With only the target set to c1, the builder holds ",
    // target_contact_token=c1" and the result becomes
    // TransferLoyaltyAccountRequest{target_contact_token=c1}.
    if (source_loyalty_account_token != null) builder.append(", source_loyalty_account_token=").append(source_loyalty_account_token);
    if (target_contact_token != null) builder.append(", target_contact_token=").append(target_contact_token);
    // Replacing the first two characters removes the leading comma and space. An empty builder has
    // length 0, so the prefix is simply inserted and the result ends as {}.
    return builder.replace(0, Math.min(2, builder.length()), "TransferLoyaltyAccountRequest{").append('}').toString();
  }

  /**
   * Setters overwrite the field and return the same builder for chaining, and nothing is checked
   * before build().
   */
  public static final class Builder extends Message.Builder<TransferLoyaltyAccountRequest, Builder> {
    public String source_loyalty_account_token;

    public String target_contact_token;

    public Builder() {
    }

    public Builder source_loyalty_account_token(String source_loyalty_account_token) {
      this.source_loyalty_account_token = source_loyalty_account_token;
      return this;
    }

    public Builder target_contact_token(String target_contact_token) {
      this.target_contact_token = target_contact_token;
      return this;
    }

    @Override
    public TransferLoyaltyAccountRequest build() {
      return new TransferLoyaltyAccountRequest(source_loyalty_account_token, target_contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TransferLoyaltyAccountRequest extends ProtoAdapter<TransferLoyaltyAccountRequest> {
    public ProtoAdapter_TransferLoyaltyAccountRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TransferLoyaltyAccountRequest.class, "type.googleapis.com/squareup.client.loyalty.TransferLoyaltyAccountRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TransferLoyaltyAccountRequest value) {
      // Null tokens add 0. A 10-byte UTF-8 token at tag 1 adds 12 bytes: one tag byte, one length
      // byte and ten data bytes. The total must equal what encode writes.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_loyalty_account_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TransferLoyaltyAccountRequest value) throws IOException {
      // The order is tag 1, then tag 2, then the unknown bytes verbatim, and null tokens are
      // skipped.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_loyalty_account_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TransferLoyaltyAccountRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The returned token ties this read to endMessageAndGetUnknownFields, which is called after
      // nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so the later token replaces the earlier one.
          case 1: builder.source_loyalty_account_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.target_contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // Unlisted tags are kept by the reader rather than rejected, and they come back from
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TransferLoyaltyAccountRequest redact(TransferLoyaltyAccountRequest value) {
      // Neither token is marked for redaction, so only the unknown fields are removed.
      // clearUnknownFields must follow newBuilder, which copies them in.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
