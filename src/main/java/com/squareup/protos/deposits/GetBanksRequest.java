/*
 * Carries one optional country value as an immutable Protocol Buffers message, with a Builder for
 * step-by-step construction. ADAPTER encodes and decodes it from the tag-1 annotation, and
 * newBuilder followed by build round-trips the value together with any unknown fields.
 */
package com.squareup.protos.deposits;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** Asks for the banks of a country. */
public final class GetBanksRequest extends Message<GetBanksRequest, GetBanksRequest.Builder> {
  public static final ProtoAdapter<GetBanksRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetBanksRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Encoded as tag 1 through the Country adapter; null means the field is not set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.countries.Country#ADAPTER"
  )
  public final com.squareup.protos.common.countries.Country country_code;

  public GetBanksRequest(com.squareup.protos.common.countries.Country country_code) {
    this(country_code, ByteString.EMPTY);
  }

  public GetBanksRequest(com.squareup.protos.common.countries.Country country_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.country_code = country_code;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.country_code = country_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBanksRequest)) return false;
    GetBanksRequest o = (GetBanksRequest) other;
    // Unknown bytes take part in equality, so a decoded request carrying extra fields is not equal
    // to one built in code with the same country.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(country_code, o.country_code);
  }

  @Override public int hashCode() {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), country_code);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetBanksRequest, Builder> {
    public com.squareup.protos.common.countries.Country country_code;

    public Builder() {
    }

    public Builder country_code(com.squareup.protos.common.countries.Country country_code) {
      this.country_code = country_code;
      return this;
    }

    @Override public GetBanksRequest build() {
      return new GetBanksRequest(country_code, super.buildUnknownFields());
    }
  }
}
