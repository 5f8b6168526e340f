/*
 * A CASH_APP tender history that adds a cashtag to the shared tender fields. Values are set on the
 * Builder, build passes it to the private constructor, and buildUpon turns an instance back into a
 * builder so an edited copy can be made.
 */
package com.squareup.billhistory.model;

/** A tender the buyer paid in their payment app; it carries the buyer's cashtag. */
public class CashAppTenderHistory extends TenderHistory {
  public final String cashTag;

  private CashAppTenderHistory(CashAppTenderHistory.Builder builder) {
    super(builder);
    this.cashTag = builder.cashTag;
  }

  @Override public CashAppTenderHistory.Builder buildUpon() {
    return new CashAppTenderHistory.Builder().from(this);
  }

  public static class Builder
      extends TenderHistory.Builder<CashAppTenderHistory, CashAppTenderHistory.Builder> {
    private String cashTag;

    public Builder() {
      super(TenderHistory.Type.CASH_APP);
    }

    /**
     * The cashtag is copied before the base builder takes the shared fields, so buildUpon keeps
     * it; without this line every copy would lose it.
     */
    @Override public CashAppTenderHistory.Builder from(CashAppTenderHistory history) {
      cashTag = history.cashTag;
      return super.from(history);
    }

    public CashAppTenderHistory.Builder setCashTag(String cashTag) {
      this.cashTag = cashTag;
      return this;
    }

    @Override public CashAppTenderHistory build() {
      return new CashAppTenderHistory(this);
    }
  }
}
