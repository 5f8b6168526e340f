/*
 * An ADJUSTMENT-typed tender history with no fields of its own: the Builder fixes the type, build
 * hands the builder to the private constructor, and buildUpon refills a new builder from an
 * existing instance.
 */
package com.squareup.billhistory.model;

/** A generic tender that adjusts a bill's amount rather than paying it. */
public class AdjustmentTenderHistory extends TenderHistory {
  private AdjustmentTenderHistory(AdjustmentTenderHistory.Builder builder) {
    super(builder);
  }

  /**
   * The inherited from copies the shared tender fields, so a changed copy can be built.
   */
  @Override public AdjustmentTenderHistory.Builder buildUpon() {
    return new AdjustmentTenderHistory.Builder().from(this);
  }

  public static class Builder
      extends TenderHistory.Builder<AdjustmentTenderHistory, AdjustmentTenderHistory.Builder> {
    public Builder() {
      super(TenderHistory.Type.ADJUSTMENT);
    }

    @Override public AdjustmentTenderHistory build() {
      return new AdjustmentTenderHistory(this);
    }
  }
}
