/*
 * Returns a status, the account owner's name and email, a business address and a numeric reference
 * as one immutable Protocol Buffers message. The address is a nested BusinessAddress message that
 * pairs a recipient string with a GlobalAddress. Both types use reflective adapters built from
 * their @WireField tags, keep unrecognized fields as unknownFields, and follow the same round
 * trip: newBuilder seeds a Builder with every field, and build hands them back to the full
 * constructor. All fields are optional, and a null one is simply left off the wire.
 */
package com.squareup.protos.deposits;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/** The account owner and business details a direct debit mandate shows. */
public final class GetDirectDebitInfoResponse extends Message<GetDirectDebitInfoResponse, GetDirectDebitInfoResponse.Builder> {
  /**
   * Tags 1 to 6 below set the encoding; a tag reused with a different type would misread older
   * data.
   */
  public static final ProtoAdapter<GetDirectDebitInfoResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetDirectDebitInfoResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_owner_first_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_owner_last_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account_owner_email;

  /**
   * Tag 5 carries the nested message below as a length-delimited block decoded by its own adapter.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.deposits.GetDirectDebitInfoResponse$BusinessAddress#ADAPTER"
  )
  public final com.squareup.protos.deposits.GetDirectDebitInfoResponse.BusinessAddress business_address;

  /**
   * Boxed Long so that null can mean unset; on the wire it is a protobuf int64 varint, where a
   * negative value takes ten bytes.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long direct_debit_reference_id;

  public GetDirectDebitInfoResponse(com.squareup.protos.client.Status status, String account_owner_first_name, String account_owner_last_name, String account_owner_email, com.squareup.protos.deposits.GetDirectDebitInfoResponse.BusinessAddress business_address, Long direct_debit_reference_id) {
    // Delegates with empty unknown bytes, matching a response built in code rather than decoded.
    this(status, account_owner_first_name, account_owner_last_name, account_owner_email, business_address, direct_debit_reference_id, ByteString.EMPTY);
  }

  public GetDirectDebitInfoResponse(com.squareup.protos.client.Status status, String account_owner_first_name, String account_owner_last_name, String account_owner_email, com.squareup.protos.deposits.GetDirectDebitInfoResponse.BusinessAddress business_address, Long direct_debit_reference_id, ByteString unknownFields) {
    // Stores all six fields without checks; null in any of them means that field is absent.
    super(ADAPTER, unknownFields);
    this.status = status;
    this.account_owner_first_name = account_owner_first_name;
    this.account_owner_last_name = account_owner_last_name;
    this.account_owner_email = account_owner_email;
    this.business_address = business_address;
    this.direct_debit_reference_id = direct_debit_reference_id;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.account_owner_first_name = account_owner_first_name;
    builder.account_owner_last_name = account_owner_last_name;
    builder.account_owner_email = account_owner_email;
    // Shares the address message, whose own fields are final, so the builder cannot change this
    // response through it.
    builder.business_address = business_address;
    builder.direct_debit_reference_id = direct_debit_reference_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDirectDebitInfoResponse)) return false;
    GetDirectDebitInfoResponse o = (GetDirectDebitInfoResponse) other;
    // Compares the six fields in order after the unknown bytes, stopping at the first difference.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(status, o.status)
        && java.util.Objects.equals(account_owner_first_name, o.account_owner_first_name)
        && java.util.Objects.equals(account_owner_last_name, o.account_owner_last_name)
        && java.util.Objects.equals(account_owner_email, o.account_owner_email)
        && java.util.Objects.equals(business_address, o.business_address)
        && java.util.Objects.equals(direct_debit_reference_id, o.direct_debit_reference_id);
  }

  @Override public int hashCode() {
    // Uses the inherited cache: 0 means not computed, so a hash that is truly 0 is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      // Objects.hash over seven values, where each null counts as 0, so two responses equal under
      // equals always hash alike.
      result = java.util.Objects.hash(unknownFields(), status, account_owner_first_name, account_owner_last_name, account_owner_email, business_address, direct_debit_reference_id);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetDirectDebitInfoResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public String account_owner_first_name;

    public String account_owner_last_name;

    public String account_owner_email;

    public com.squareup.protos.deposits.GetDirectDebitInfoResponse.BusinessAddress business_address;

    /**
     * Null until direct_debit_reference_id(...) is called; the builder does not substitute 0.
     */
    public Long direct_debit_reference_id;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder account_owner_first_name(String account_owner_first_name) {
      this.account_owner_first_name = account_owner_first_name;
      return this;
    }

    public Builder account_owner_last_name(String account_owner_last_name) {
      this.account_owner_last_name = account_owner_last_name;
      return this;
    }

    public Builder account_owner_email(String account_owner_email) {
      this.account_owner_email = account_owner_email;
      return this;
    }

    public Builder business_address(com.squareup.protos.deposits.GetDirectDebitInfoResponse.BusinessAddress business_address) {
      this.business_address = business_address;
      return this;
    }

    /**
     * Accepts null to clear a reference copied in by newBuilder.
     */
    public Builder direct_debit_reference_id(Long direct_debit_reference_id) {
      this.direct_debit_reference_id = direct_debit_reference_id;
      return this;
    }

    @Override public GetDirectDebitInfoResponse build() {
      // Builds a new immutable response; the builder can be reused afterwards, and its fields are
      // unchanged.
      return new GetDirectDebitInfoResponse(status, account_owner_first_name, account_owner_last_name, account_owner_email, business_address, direct_debit_reference_id, super.buildUnknownFields());
    }
  }

  /** Who receives the mandate, and where. */
  public static final class BusinessAddress extends Message<BusinessAddress, BusinessAddress.Builder> {
    /**
     * Named by the business_address annotation of the outer class, so both types must keep these
     * names.
     */
    public static final ProtoAdapter<BusinessAddress> ADAPTER = ProtoAdapter.newMessageAdapter(BusinessAddress.class);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String recipient;

    /**
     * Encoded as tag 2 through GlobalAddress's adapter, which defines the nested layout.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
    )
    public final com.squareup.protos.common.location.GlobalAddress address;

    public BusinessAddress(String recipient, com.squareup.protos.common.location.GlobalAddress address) {
      this(recipient, address, ByteString.EMPTY);
    }

    /**
     * Both values may be null; a BusinessAddress with neither set still encodes as an empty nested
     * message when present.
     */
    public BusinessAddress(String recipient, com.squareup.protos.common.location.GlobalAddress address, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.recipient = recipient;
      this.address = address;
    }

    /**
     * Copies recipient, address and unknown bytes into a new builder.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.recipient = recipient;
      builder.address = address;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BusinessAddress)) return false;
      BusinessAddress o = (BusinessAddress) other;
      // Two addresses are equal only when their recipient, address and unknown bytes all match.
      return unknownFields().equals(o.unknownFields())
          && java.util.Objects.equals(recipient, o.recipient)
          && java.util.Objects.equals(address, o.address);
    }

    @Override public int hashCode() {
      // The hash covers the same three parts that equals checks, so the two stay consistent.
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), recipient, address);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<BusinessAddress, Builder> {
      public String recipient;

      public com.squareup.protos.common.location.GlobalAddress address;

      public Builder() {
      }

      public Builder recipient(String recipient) {
        this.recipient = recipient;
        return this;
      }

      public Builder address(com.squareup.protos.common.location.GlobalAddress address) {
        this.address = address;
        return this;
      }

      @Override public BusinessAddress build() {
        // Builds with whatever unknown bytes were added, so extra fields decoded earlier are
        // written back on encode.
        return new BusinessAddress(recipient, address, super.buildUnknownFields());
      }
    }
  }
}
