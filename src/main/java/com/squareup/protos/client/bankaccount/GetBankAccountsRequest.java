/*
 * Protobuf request with no declared fields, so its encoding holds only the unknown fields it was
 * built or decoded with, and an empty one encodes to zero bytes.
 */
package com.squareup.protos.client.bankaccount;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** Asks for the merchant's bank accounts. */
public final class GetBankAccountsRequest extends Message<GetBankAccountsRequest, GetBankAccountsRequest.Builder> {
  public static final ProtoAdapter<GetBankAccountsRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetBankAccountsRequest.class);

  private static final long serialVersionUID = 0L;

  public GetBankAccountsRequest() {
    this(ByteString.EMPTY);
  }

  public GetBankAccountsRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBankAccountsRequest)) return false;
    GetBankAccountsRequest o = (GetBankAccountsRequest) other;
    // With no declared fields, equality rests entirely on the preserved unknown bytes; two
    // requests made with the no-argument constructor are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetBankAccountsRequest, Builder> {
    public Builder() {
    }

    /**
     * The Builder has no setters of its own, so only unknown fields added to it reach the built
     * request.
     */
    @Override public GetBankAccountsRequest build() {
      return new GetBankAccountsRequest(super.buildUnknownFields());
    }
  }
}
