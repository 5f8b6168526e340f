/*
 * Packs a unit token, an idempotence key and a country-specific detail into one immutable Protocol
 * Buffers request. Its reflective ADAPTER maps these to tags 1 to 3, and unrecognized tags are
 * kept as unknownFields. The nested Builder collects the three values and build passes them, with
 * any unknown bytes, to the full constructor.
 */
package com.squareup.protos.deposits;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** Asks for the direct debit mandate details of a unit's bank account. */
public final class GetDirectDebitInfoRequest extends Message<GetDirectDebitInfoRequest, GetDirectDebitInfoRequest.Builder> {
  public static final ProtoAdapter<GetDirectDebitInfoRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetDirectDebitInfoRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * Sent as a plain string; nothing in this class checks its form or presence.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_key;

  /**
   * Nested message from another package, written as a length-delimited tag 3 through its own
   * adapter.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.bank_accounts.CountrySpecificDetail#ADAPTER"
  )
  public final com.squareup.protos.bank_accounts.CountrySpecificDetail country_specific_detail;

  public GetDirectDebitInfoRequest(String unit_token, String idempotence_key, com.squareup.protos.bank_accounts.CountrySpecificDetail country_specific_detail) {
    this(unit_token, idempotence_key, country_specific_detail, ByteString.EMPTY);
  }

  public GetDirectDebitInfoRequest(String unit_token, String idempotence_key, com.squareup.protos.bank_accounts.CountrySpecificDetail country_specific_detail, ByteString unknownFields) {
    // Each field may be null and is stored as given, without checks.
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.idempotence_key = idempotence_key;
    this.country_specific_detail = country_specific_detail;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.idempotence_key = idempotence_key;
    builder.country_specific_detail = country_specific_detail;
    builder.addUnknownFields(unknownFields());
    // The detail message is shared rather than copied, since its fields are final and cannot
    // change after construction.
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDirectDebitInfoRequest)) return false;
    GetDirectDebitInfoRequest o = (GetDirectDebitInfoRequest) other;
    // Requests are equal only when all three fields and the unknown bytes match; null matches only
    // null.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(unit_token, o.unit_token)
        && java.util.Objects.equals(idempotence_key, o.idempotence_key)
        && java.util.Objects.equals(country_specific_detail, o.country_specific_detail);
  }

  @Override public int hashCode() {
    // Stores the first computed hash in the inherited field so repeated use as a map key does not
    // recompute it.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), unit_token, idempotence_key, country_specific_detail);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetDirectDebitInfoRequest, Builder> {
    public String unit_token;

    public String idempotence_key;

    public com.squareup.protos.bank_accounts.CountrySpecificDetail country_specific_detail;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder idempotence_key(String idempotence_key) {
      this.idempotence_key = idempotence_key;
      return this;
    }

    public Builder country_specific_detail(com.squareup.protos.bank_accounts.CountrySpecificDetail country_specific_detail) {
      this.country_specific_detail = country_specific_detail;
      return this;
    }

    @Override public GetDirectDebitInfoRequest build() {
      // No field is required, so build() succeeds even on an empty builder.
      return new GetDirectDebitInfoRequest(unit_token, idempotence_key, country_specific_detail, super.buildUnknownFields());
    }
  }
}
