/*
 * Holds a status and the list of banks it returns as an immutable Protocol Buffers message, each
 * bank being a nested BankInfo with a code and two names. Both types get reflective adapters from
 * their @WireField tags, and any unrecognized fields survive decoding and re-encoding as
 * unknownFields. A Builder on each type gathers values; its build passes them to the full
 * constructor, which is the point where the bank list becomes immutable.
 */
package com.squareup.protos.deposits;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** The banks of a country. */
public final class GetBanksResponse extends Message<GetBanksResponse, GetBanksResponse.Builder> {
  /**
   * Tags 1 and 2 on the fields below define the encoding this adapter reads and writes.
   */
  public static final ProtoAdapter<GetBanksResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetBanksResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  /**
   * Each bank is written as a separate tag-2 entry; decoding appends them, so list order follows
   * wire order.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.deposits.GetBanksResponse$BankInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.deposits.GetBanksResponse.BankInfo> bank_info;

  public GetBanksResponse(com.squareup.protos.client.Status status, List<com.squareup.protos.deposits.GetBanksResponse.BankInfo> bank_info) {
    // Fixes unknownFields to ByteString.EMPTY for messages made directly in code.
    this(status, bank_info, ByteString.EMPTY);
  }

  public GetBanksResponse(com.squareup.protos.client.Status status, List<com.squareup.protos.deposits.GetBanksResponse.BankInfo> bank_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // From here on the field holds an unmodifiable list; adding to the list passed in does not
    // change the message.
    this.bank_info = Internal.immutableCopyOf("bank_info", bank_info);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The builder receives a mutable copy of bank_info, so callers can add entries before build()
    // without touching this instance.
    builder.bank_info = Internal.copyOf(bank_info);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBanksResponse)) return false;
    GetBanksResponse o = (GetBanksResponse) other;
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(status, o.status)
        && java.util.Objects.equals(bank_info, o.bank_info);
  }

  @Override public int hashCode() {
    // Computed once and stored in the inherited hashCode field; a stored 0 counts as not yet
    // computed.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), status, bank_info);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetBanksResponse, Builder> {
    public com.squareup.protos.client.Status status;

    /**
     * Defaults to an empty mutable list, so add calls work on a fresh builder and build() never
     * sees null here.
     */
    public List<com.squareup.protos.deposits.GetBanksResponse.BankInfo> bank_info = Internal.newMutableList();

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder bank_info(List<com.squareup.protos.deposits.GetBanksResponse.BankInfo> bank_info) {
      // Any null element makes this call fail before the list is stored.
      Internal.checkElementsNotNull(bank_info);
      // Stores the given list by reference; it is copied only when build() runs the constructor.
      this.bank_info = bank_info;
      return this;
    }

    @Override public GetBanksResponse build() {
      // The status may be null, and the list may be empty; build() accepts both.
      return new GetBanksResponse(status, bank_info, super.buildUnknownFields());
    }
  }

  /** One bank: its code and names. */
  public static final class BankInfo extends Message<BankInfo, BankInfo.Builder> {
    /**
     * GetBanksResponse's bank_info annotation refers to this adapter by its class and field name.
     */
    public static final ProtoAdapter<BankInfo> ADAPTER = ProtoAdapter.newMessageAdapter(BankInfo.class);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String bank_code;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String primary_name;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String alternative_name;

    public BankInfo(String bank_code, String primary_name, String alternative_name) {
      this(bank_code, primary_name, alternative_name, ByteString.EMPTY);
    }

    public BankInfo(String bank_code, String primary_name, String alternative_name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.bank_code = bank_code;
      this.primary_name = primary_name;
      this.alternative_name = alternative_name;
    }

    /**
     * Copies the three strings and the unknown bytes into a fresh builder, so a change there
     * yields a new BankInfo and leaves this one as it was.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.bank_code = bank_code;
      builder.primary_name = primary_name;
      builder.alternative_name = alternative_name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BankInfo)) return false;
      BankInfo o = (BankInfo) other;
      // Null-safe comparison: a missing alternative_name equals only another missing one.
      return unknownFields().equals(o.unknownFields())
          && java.util.Objects.equals(bank_code, o.bank_code)
          && java.util.Objects.equals(primary_name, o.primary_name)
          && java.util.Objects.equals(alternative_name, o.alternative_name);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Hashes the unknown bytes together with all three strings, in the same fields equals
        // compares.
        result = java.util.Objects.hash(unknownFields(), bank_code, primary_name, alternative_name);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<BankInfo, Builder> {
      public String bank_code;

      public String primary_name;

      public String alternative_name;

      public Builder() {
      }

      public Builder bank_code(String bank_code) {
        this.bank_code = bank_code;
        return this;
      }

      public Builder primary_name(String primary_name) {
        this.primary_name = primary_name;
        return this;
      }

      public Builder alternative_name(String alternative_name) {
        this.alternative_name = alternative_name;
        return this;
      }

      @Override public BankInfo build() {
        return new BankInfo(bank_code, primary_name, alternative_name, super.buildUnknownFields());
      }
    }
  }
}
