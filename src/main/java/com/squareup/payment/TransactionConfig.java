/*
 * An immutable set of values for starting a transaction, made only through the nested Builder.
 * Each builder field has a default: amount 0, no note, no tip settings, receipt strategy
 * READ_FROM_PAYMENT, every flag false, and a non-null client id. build() hands the builder to the
 * private constructor, which copies each field once. Changing the builder after build() therefore
 * leaves configs already built unchanged.
 */
package com.squareup.payment;

import com.squareup.settings.server.TipSettings;

/**
 * What an API request sets on a new transaction: the keypad amount and note, tip settings that
 * override the account's, how the receipt screen behaves and which steps are skipped.
 */
public final class TransactionConfig {
  public final long amount;
  public final String note;
  /** Null keeps the account's tip settings. */
  public final TipSettings tipSettings;
  public final Transaction.ReceiptScreenStrategy receiptScreenStrategy;
  public final boolean skipSignature;
  public final String apiClientId;
  public final boolean delayCapture;
  public final boolean clearTaxes;
  public final boolean allowSplitTender;

  /**
   * This constructor is reachable only from Builder.build(), so apiClientId is never null here.
   */
  private TransactionConfig(Builder builder) {
    this.amount = builder.amount;
    this.note = builder.note;
    this.tipSettings = builder.tipSettings;
    this.receiptScreenStrategy = builder.receiptScreenStrategy;
    this.skipSignature = builder.skipSignature;
    this.apiClientId = builder.apiClientId;
    this.delayCapture = builder.delayCapture;
    this.clearTaxes = builder.clearTaxes;
    this.allowSplitTender = builder.allowSplitTender;
  }

  public static final class Builder {
    private long amount;
    private String note;
    private TipSettings tipSettings;
    /**
     * Unless a caller sets a strategy, the receipt screen follows the payment's own choice.
     */
    private Transaction.ReceiptScreenStrategy receiptScreenStrategy =
        Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT;
    private boolean skipSignature;
    /**
     * The client id starts non-null, so build() fails only when a caller passes null to
     * apiClientId().
     */
    private String apiClientId = "";
    private boolean delayCapture;
    private boolean clearTaxes;
    private boolean allowSplitTender;

    /**
     * Each setter returns this so calls can be chained, and the last call for a field wins.
     */
    public Builder amount(long amount) {
      this.amount = amount;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
      return this;
    }

    public Builder tipSettings(TipSettings tipSettings) {
      this.tipSettings = tipSettings;
      return this;
    }

    public Builder receiptScreenStrategy(Transaction.ReceiptScreenStrategy receiptScreenStrategy) {
      this.receiptScreenStrategy = receiptScreenStrategy;
      return this;
    }

    public Builder skipSignature(boolean skipSignature) {
      this.skipSignature = skipSignature;
      return this;
    }

    public Builder apiClientId(String apiClientId) {
      this.apiClientId = apiClientId;
      return this;
    }

    public Builder delayCapture(boolean delayCapture) {
      this.delayCapture = delayCapture;
      return this;
    }

    public Builder clearTaxes(boolean clearTaxes) {
      this.clearTaxes = clearTaxes;
      return this;
    }

    public Builder allowSplitTender(boolean allowSplitTender) {
      this.allowSplitTender = allowSplitTender;
      return this;
    }

    public TransactionConfig build() {
      // The null check runs at build time rather than in the setter, so an intermediate null is
      // allowed as long as it is replaced before build().
      if (apiClientId == null) {
        throw new NullPointerException("apiClientId");
      }
      return new TransactionConfig(this);
    }
  }
}
