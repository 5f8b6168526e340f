/*
 * Combines a status enum, an EntryMethod and an optional CashAppBuyerPermission in one Wire
 * Message with a derived adapter. Every field can be null, and the Builder enforces no link
 * between status and the other two. The nested permission is shared, not copied, between message
 * and builder.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Whether a buyer has linked to a transaction (status READY) and, where one has, how and with what permission.
 */
public final class PushPaymentStatusResponse extends Message<PushPaymentStatusResponse, PushPaymentStatusResponse.Builder> {
  public static final ProtoAdapter<PushPaymentStatusResponse> ADAPTER = ProtoAdapter.newMessageAdapter(PushPaymentStatusResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.clientnotifier.service.PushPaymentStatusState#ADAPTER"
  )
  public final PushPaymentStatusState status;

  /**
   * Decoded through EntryMethod's adapter. Any number other than 0, 1 or 2 has no constant,
   * because EntryMethod.fromValue returns null for it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.clientnotifier.service.EntryMethod#ADAPTER"
  )
  public final EntryMethod entry_method;

  /**
   * Null unless the sender included tag 3. Callers must check it before reading the auth code,
   * transaction id or cashtag.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.clientnotifier.service.CashAppBuyerPermission#ADAPTER"
  )
  public final CashAppBuyerPermission cash_app_authorization;

  public PushPaymentStatusResponse(PushPaymentStatusState status, EntryMethod entry_method, CashAppBuyerPermission cash_app_authorization) {
    this(status, entry_method, cash_app_authorization, ByteString.EMPTY);
  }

  public PushPaymentStatusResponse(PushPaymentStatusState status, EntryMethod entry_method, CashAppBuyerPermission cash_app_authorization, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.entry_method = entry_method;
    this.cash_app_authorization = cash_app_authorization;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.entry_method = entry_method;
    builder.cash_app_authorization = cash_app_authorization;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushPaymentStatusResponse)) return false;
    PushPaymentStatusResponse o = (PushPaymentStatusResponse) other;
    // Enum fields compare by identity, and the nested permission compares through its own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(entry_method, o.entry_method)
        && Internal.equals(cash_app_authorization, o.cash_app_authorization);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashCode is an identity hash, so this value can differ between JVM runs. Use it only
      // within one process.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
      result = result * 37 + (cash_app_authorization != null ? cash_app_authorization.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PushPaymentStatusResponse, Builder> {
    public PushPaymentStatusState status;

    public EntryMethod entry_method;

    public CashAppBuyerPermission cash_app_authorization;

    public Builder() {
    }

    public Builder status(PushPaymentStatusState status) {
      this.status = status;
      return this;
    }

    public Builder entry_method(EntryMethod entry_method) {
      this.entry_method = entry_method;
      return this;
    }

    public Builder cash_app_authorization(CashAppBuyerPermission cash_app_authorization) {
      this.cash_app_authorization = cash_app_authorization;
      return this;
    }

    @Override public PushPaymentStatusResponse build() {
      // Builds without validation. Any mix of null and set fields, plus unknown bytes, is
      // accepted.
      return new PushPaymentStatusResponse(status, entry_method, cash_app_authorization, super.buildUnknownFields());
    }
  }
}
