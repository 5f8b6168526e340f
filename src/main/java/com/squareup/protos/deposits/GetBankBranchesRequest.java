/*
 * Requests the branches of one bank as a Wire proto2 message in Java, with an optional Country
 * enum at tag 1 and a bank identifier string at tag 2. Its ADAPTER is built by newMessageAdapter
 * from the class and its WireField annotations, so encoding reads the annotated public fields.
 * Instances are immutable, and newBuilder feeds a Builder whose build calls the three-argument
 * constructor. Equality and the cached hash include the unknown bytes.
 */
package com.squareup.protos.deposits;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** Asks for the branches of one bank. */
public final class GetBankBranchesRequest extends Message<GetBankBranchesRequest, GetBankBranchesRequest.Builder> {
  /**
   * Built reflectively from the WireField annotations and the Builder, so the tag and adapter
   * named on each field decide how it is written and read.
   */
  public static final ProtoAdapter<GetBankBranchesRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetBankBranchesRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final com.squareup.protos.common.countries.Country country_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bank_identifier;

  /**
   * Convenience form with no unknown fields, delegating to the full constructor.
   */
  public GetBankBranchesRequest(com.squareup.protos.common.countries.Country country_code, String bank_identifier) {
    this(country_code, bank_identifier, ByteString.EMPTY);
  }

  public GetBankBranchesRequest(com.squareup.protos.common.countries.Country country_code, String bank_identifier, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.country_code = country_code;
    this.bank_identifier = bank_identifier;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.country_code = country_code;
    builder.bank_identifier = bank_identifier;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Objects.equals treats two null fields as equal, so two requests with no country and no
   * identifier compare equal if their unknown bytes match.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBankBranchesRequest)) return false;
    GetBankBranchesRequest o = (GetBankBranchesRequest) other;
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(country_code, o.country_code)
        && java.util.Objects.equals(bank_identifier, o.bank_identifier);
  }

  /**
   * Objects.hash combines the unknown bytes and both fields, and null counts as 0. The result is
   * cached in the inherited hashCode field, where 0 means not yet computed.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), country_code, bank_identifier);
      hashCode = result;
    }
    return result;
  }

  /**
   * Public fields with no validation: null is accepted for either value, and the chaining setters
   * only assign.
   */
  public static final class Builder extends Message.Builder<GetBankBranchesRequest, Builder> {
    public com.squareup.protos.common.countries.Country country_code;

    public String bank_identifier;

    public Builder() {
    }

    public Builder country_code(com.squareup.protos.common.countries.Country country_code) {
      this.country_code = country_code;
      return this;
    }

    public Builder bank_identifier(String bank_identifier) {
      this.bank_identifier = bank_identifier;
      return this;
    }

    /**
     * Attaches the unknown fields that the builder has gathered, so a round trip through
     * newBuilder keeps them.
     */
    @Override public GetBankBranchesRequest build() {
      return new GetBankBranchesRequest(country_code, bank_identifier, super.buildUnknownFields());
    }
  }
}
