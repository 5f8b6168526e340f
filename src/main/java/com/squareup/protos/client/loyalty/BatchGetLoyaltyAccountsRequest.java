/*
 * Asks for loyalty accounts by a list of string tokens, the only declared field. The message
 * stores the list through Internal.immutableCopyOf, while a Builder starts with an empty mutable
 * list that decode appends to directly. The adapter writes each token as its own tag-1 string
 * followed by unknown bytes. Redaction only drops unknown fields, since tokens are not redacted.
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

/** Asks for several accounts at once. */
public final class BatchGetLoyaltyAccountsRequest extends AndroidMessage<BatchGetLoyaltyAccountsRequest, BatchGetLoyaltyAccountsRequest.Builder> {
  public static final ProtoAdapter<BatchGetLoyaltyAccountsRequest> ADAPTER = new ProtoAdapter_BatchGetLoyaltyAccountsRequest();

  public static final Parcelable.Creator<BatchGetLoyaltyAccountsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * A repeated string field: each element is its own tag-1 record, so wire order is list order and
   * an empty list writes nothing.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> loyalty_account_tokens;

  public BatchGetLoyaltyAccountsRequest(List<String> loyalty_account_tokens) {
    this(loyalty_account_tokens, ByteString.EMPTY);
  }

  public BatchGetLoyaltyAccountsRequest(List<String> loyalty_account_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loyalty_account_tokens = Internal.immutableCopyOf("loyalty_account_tokens", loyalty_account_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its list from Internal.copyOf rather than this message's own field, so
    // decode-style appends on the builder have a list to add to.
    builder.loyalty_account_tokens = Internal.copyOf(loyalty_account_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchGetLoyaltyAccountsRequest)) return false;
    BatchGetLoyaltyAccountsRequest o = (BatchGetLoyaltyAccountsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(loyalty_account_tokens, o.loyalty_account_tokens);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds in as result * 37 plus the list's hash, which depends on both the elements and their
      // order.
      result = result * 37 + (loyalty_account_tokens != null ? loyalty_account_tokens.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, so a request with no tokens prints as
    // BatchGetLoyaltyAccountsRequest{}.
    if (!loyalty_account_tokens.isEmpty()) builder.append(", loyalty_account_tokens=").append(loyalty_account_tokens);
    return builder.replace(0, Math.min(2, builder.length()), "BatchGetLoyaltyAccountsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchGetLoyaltyAccountsRequest, Builder> {
    public List<String> loyalty_account_tokens;

    public Builder() {
      // Starts with an empty mutable list, so decode can add tokens one at a time without calling
      // the setter.
      loyalty_account_tokens = Internal.newMutableList();
    }

    public Builder loyalty_account_tokens(List<String> loyalty_account_tokens) {
      // Rejects a list containing a null element; the list passed in is kept by reference until
      // build.
      Internal.checkElementsNotNull(loyalty_account_tokens);
      this.loyalty_account_tokens = loyalty_account_tokens;
      return this;
    }

    @Override
    public BatchGetLoyaltyAccountsRequest build() {
      // The message constructor runs the list through immutableCopyOf, along with the unknown
      // bytes gathered so far.
      return new BatchGetLoyaltyAccountsRequest(loyalty_account_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchGetLoyaltyAccountsRequest extends ProtoAdapter<BatchGetLoyaltyAccountsRequest> {
    public ProtoAdapter_BatchGetLoyaltyAccountsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchGetLoyaltyAccountsRequest.class, "type.googleapis.com/squareup.client.loyalty.BatchGetLoyaltyAccountsRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BatchGetLoyaltyAccountsRequest value) {
      return 0
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.loyalty_account_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchGetLoyaltyAccountsRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.loyalty_account_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchGetLoyaltyAccountsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one token, so tokens a, b, a on the wire give a list of
          // three with the duplicate kept.
          case 1: builder.loyalty_account_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchGetLoyaltyAccountsRequest redact(BatchGetLoyaltyAccountsRequest value) {
      // Tokens are kept as they are; only the unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
