/*
 * Holds one immutable record of a transaction ledger event, assembled through the nested Builder.
 * The builder starts with a transaction type and merchant id, and chained setters fill the
 * optional fields; build() copies every field into a new entry. Timestamps given as a Date or
 * epoch milliseconds become ISO 8601 strings. Money is reduced to its amount, and Wire message
 * details are redacted before being turned into a Gson tree.
 */
package com.squareup.payment.ledger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.squareup.protos.common.Money;
import com.squareup.util.Times;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.Date;

/**
 * A single transaction ledger entry.
 */
class LedgerEntry {
  final LoggedInTransactionLedgerManager.TransactionType type;
  final String merchant_id;

  final String client_unique_key;
  final String server_unique_key;
  final String timestamp;
  final String failure_reason;
  final Long payment_amount;
  final String card_brand;
  final String card_pan_suffix;
  final String other_tender_name;
  /**
   * Fully qualified class name of the details message, kept next to the JSON tree because the tree
   * alone does not record which message type produced it.
   */
  final String detailsClass;
  final JsonElement details;

  final String message;

  private LedgerEntry(LoggedInTransactionLedgerManager.TransactionType type, String merchantId, String clientUniqueKey,
      String serverUniqueKey, String timestamp, String failureReason, Long paymentAmount, String cardBrand,
      String cardPanSuffix, String otherTenderName, String detailsClass, JsonElement details, String message) {
    this.type = type;
    merchant_id = merchantId;
    client_unique_key = clientUniqueKey;
    server_unique_key = serverUniqueKey;
    this.timestamp = timestamp;
    failure_reason = failureReason;
    payment_amount = paymentAmount;
    card_brand = cardBrand;
    card_pan_suffix = cardPanSuffix;
    other_tender_name = otherTenderName;
    this.detailsClass = detailsClass;
    this.details = details;
    this.message = message;
  }

  /**
   * Uses the Wire adapter registered for the message's own type to return a copy with its redacted
   * fields cleared.
   */
  private static <M extends Message<M, B>, B extends Message.Builder<M, B>> M redact(M details) {
    ProtoAdapter<M> adapter = ProtoAdapter.get(details);
    return adapter.redact(details);
  }

  static class Builder {
    LoggedInTransactionLedgerManager.TransactionType type;
    String merchantId;
    String clientUniqueKey;
    String serverUniqueKey;
    String timestamp;
    String failureReason;
    Long paymentAmount;
    String cardBrand;
    String cardPanSuffix;
    String otherTenderName;
    String detailsClass;
    JsonElement details;
    String message;

    Builder(LoggedInTransactionLedgerManager.TransactionType type, String merchantId) {
      this.type = type;
      this.merchantId = merchantId;
    }

    Builder setClientUniqueKey(String clientUniqueKey) {
      this.clientUniqueKey = clientUniqueKey;
      return this;
    }

    Builder setServerUniqueKey(String serverUniqueKey) {
      this.serverUniqueKey = serverUniqueKey;
      return this;
    }

    Builder setTimestamp(String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Formats through Times.asIso8601, so every setTimestamp overload leaves a string in the
     * timestamp field.
     */
    Builder setTimestamp(Date timestamp) {
      this.timestamp = Times.asIso8601(timestamp);
      return this;
    }

    /**
     * The long is read as milliseconds since the epoch, as the Date constructor expects; for
     * example, 0 is formatted as the start of the epoch.
     */
    Builder setTimestamp(long timestamp) {
      this.timestamp = Times.asIso8601(new Date(timestamp));
      return this;
    }

    Builder setFailureReason(String failureReason) {
      this.failureReason = failureReason;
      return this;
    }

    /**
     * Keeps only the amount from the Money and drops its currency; a null Money sets the amount to
     * null instead of throwing.
     */
    public Builder setPaymentAmount(Money amount) {
      this.paymentAmount = amount == null ? null : amount.amount;
      return this;
    }

    public Builder setPaymentAmount(Long paymentAmount) {
      this.paymentAmount = paymentAmount;
      return this;
    }

    public Builder setCardBrand(String cardBrand) {
      this.cardBrand = cardBrand;
      return this;
    }

    public Builder setCardPanSuffix(String cardPanSuffix) {
      this.cardPanSuffix = cardPanSuffix;
      return this;
    }

    public Builder setOtherTenderName(String otherTenderName) {
      this.otherTenderName = otherTenderName;
      return this;
    }

    <M extends Message<M, B>, B extends Message.Builder<M, B>> Builder setDetails(M details, Gson gson) {
      // Non-null details are redacted before conversion, so fields the adapter redacts are cleared
      // in the JSON; null details are passed to toJsonTree as null, and the class name on the next
      // line is also null then.
      this.details = gson.toJsonTree(details == null ? null : redact(details));
      this.detailsClass = details == null ? null : details.getClass().getName();
      return this;
    }

    Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    /**
     * Performs no validation: any field whose setter was never called reaches the entry as null.
     */
    LedgerEntry build() {
      return new LedgerEntry(type, merchantId, clientUniqueKey, serverUniqueKey,
          timestamp, failureReason, paymentAmount, cardBrand, cardPanSuffix,
          otherTenderName, detailsClass, details, message);
    }
  }

}
