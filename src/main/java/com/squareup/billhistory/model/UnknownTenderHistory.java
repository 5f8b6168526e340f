package com.squareup.billhistory.model;

/**
 * A tender of a type this app doesn't know. It keeps its amount and shows as an unknown tender.
 */
public class UnknownTenderHistory extends TenderHistory {

  private UnknownTenderHistory(UnknownTenderHistory.Builder builder) {
    super(builder);
  }

  @Override public UnknownTenderHistory.Builder buildUpon() {
    return new UnknownTenderHistory.Builder().from(this);
  }

  public static class Builder
      extends TenderHistory.Builder<UnknownTenderHistory, UnknownTenderHistory.Builder> {

    public Builder() {
      super(TenderHistory.Type.UNKNOWN);
    }

    @Override public UnknownTenderHistory build() {
      return new UnknownTenderHistory(this);
    }
  }
}
