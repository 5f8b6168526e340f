/*
 * Holds a status and a list of bank branches as an immutable Protocol Buffers message, each branch
 * being a nested message with a code and two names. ADAPTER reads the @WireField tags to encode
 * and decode both types, and fields that this code does not know are kept as unknownFields bytes.
 * To change a message, call newBuilder, which seeds a Builder with the message's values, then
 * build, which passes those values back through the full constructor. equals and hashCode cover
 * every field plus unknownFields, so two messages with the same fields but different unknown bytes
 * are not equal.
 */
package com.squareup.protos.deposits;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** The branches of one bank. */
public final class GetBankBranchesResponse extends Message<GetBankBranchesResponse, GetBankBranchesResponse.Builder> {
  public static final ProtoAdapter<GetBankBranchesResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetBankBranchesResponse.class);

  /**
   * Pins the Java serialization id to a fixed value instead of one computed from the class shape.
   */
  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  /**
   * Repeated field: on the wire each branch is its own tag-2 entry, and the entries are collected
   * in arrival order into this list.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.deposits.GetBankBranchesResponse$BankBranchInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.deposits.GetBankBranchesResponse.BankBranchInfo> branch_info;

  public GetBankBranchesResponse(com.squareup.protos.client.Status status, List<com.squareup.protos.deposits.GetBankBranchesResponse.BankBranchInfo> branch_info) {
    // Starts with no unknown bytes, as for a message built in code rather than decoded.
    this(status, branch_info, ByteString.EMPTY);
  }

  public GetBankBranchesResponse(com.squareup.protos.client.Status status, List<com.squareup.protos.deposits.GetBankBranchesResponse.BankBranchInfo> branch_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Holds the list returned by immutableCopyOf rather than the caller's list, so the message
    // cannot be changed through that list after construction.
    this.branch_info = Internal.immutableCopyOf("branch_info", branch_info);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Gives the builder its own mutable copy, so adding to builder.branch_info leaves this message
    // as it was.
    builder.branch_info = Internal.copyOf(branch_info);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBankBranchesResponse)) return false;
    GetBankBranchesResponse o = (GetBankBranchesResponse) other;
    // Unknown bytes are compared first; Objects.equals then treats two null fields as equal.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(status, o.status)
        && java.util.Objects.equals(branch_info, o.branch_info);
  }

  @Override public int hashCode() {
    // The inherited hashCode field is 0 until the first call stores the result; later calls return
    // it directly. A hash that really comes out as 0 is just recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), status, branch_info);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetBankBranchesResponse, Builder> {
    public com.squareup.protos.client.Status status;

    /**
     * Starts as an empty list, so build() without a branch_info call gives an empty list rather
     * than null.
     */
    public List<com.squareup.protos.deposits.GetBankBranchesResponse.BankBranchInfo> branch_info = Internal.newMutableList();

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder branch_info(List<com.squareup.protos.deposits.GetBankBranchesResponse.BankBranchInfo> branch_info) {
      // Rejects a list that holds a null element before it is stored.
      Internal.checkElementsNotNull(branch_info);
      // Keeps the caller's list itself, so changes made to it before build() still show up;
      // build() then takes the immutable copy.
      this.branch_info = branch_info;
      return this;
    }

    @Override public GetBankBranchesResponse build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields, including those that
      // newBuilder carried over.
      return new GetBankBranchesResponse(status, branch_info, super.buildUnknownFields());
    }
  }

  /** One branch: its code and names. */
  public static final class BankBranchInfo extends Message<BankBranchInfo, BankBranchInfo.Builder> {
    /**
     * The outer branch_info annotation names this adapter, so renaming the class or field breaks
     * that lookup.
     */
    public static final ProtoAdapter<BankBranchInfo> ADAPTER = ProtoAdapter.newMessageAdapter(BankBranchInfo.class);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String branch_code;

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

    public BankBranchInfo(String branch_code, String primary_name, String alternative_name) {
      this(branch_code, primary_name, alternative_name, ByteString.EMPTY);
    }

    public BankBranchInfo(String branch_code, String primary_name, String alternative_name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.branch_code = branch_code;
      this.primary_name = primary_name;
      this.alternative_name = alternative_name;
    }

    /**
     * The fields are immutable strings, so the builder can share them; only the unknown bytes need
     * to be re-added.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.branch_code = branch_code;
      builder.primary_name = primary_name;
      builder.alternative_name = alternative_name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BankBranchInfo)) return false;
      BankBranchInfo o = (BankBranchInfo) other;
      return unknownFields().equals(o.unknownFields())
          && java.util.Objects.equals(branch_code, o.branch_code)
          && java.util.Objects.equals(primary_name, o.primary_name)
          && java.util.Objects.equals(alternative_name, o.alternative_name);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Objects.hash takes null fields, so a branch with only branch_code set still hashes
        // without error.
        result = java.util.Objects.hash(unknownFields(), branch_code, primary_name, alternative_name);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<BankBranchInfo, Builder> {
      public String branch_code;

      public String primary_name;

      public String alternative_name;

      public Builder() {
      }

      public Builder branch_code(String branch_code) {
        this.branch_code = branch_code;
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

      @Override public BankBranchInfo build() {
        // Any of the three strings may still be null here; build() checks none of them.
        return new BankBranchInfo(branch_code, primary_name, alternative_name, super.buildUnknownFields());
      }
    }
  }
}
