/*
 * Cash tender record that adds the amount handed over and the change given to the common tender
 * fields. Instances are immutable and are made or copied through the nested Builder.
 */
package com.squareup.billhistory.model;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.common.Money;
import com.squareup.util.ProtoGlyphs;

public class CashTenderHistory extends TenderHistory {
  public final Money tenderedAmount;
  public final Money changeAmount;

  private CashTenderHistory(Builder builder) {
    super(builder);
    this.tenderedAmount = builder.tenderedAmount;
    this.changeAmount = builder.changeAmount;
  }

  @Override public Builder buildUpon() {
    return new Builder().from(this);
  }

  @Override public GlyphTypeface.Glyph getUnbrandedTenderGlyph() {
    // The glyph is chosen by the currency of amount, so amount must be set or this throws
    // NullPointerException.
    return ProtoGlyphs.cash(amount.currency_code);
  }

  public static class Builder extends TenderHistory.Builder<CashTenderHistory, Builder> {

    private Money tenderedAmount;
    private Money changeAmount;

    public Builder() {
      super(TenderHistory.Type.CASH);
    }

    /**
     * Copies the cash fields and then lets the base builder copy the shared fields; buildUpon()
     * relies on this to return an editable copy.
     */
    @Override public Builder from(CashTenderHistory source) {
      tenderedAmount = source.tenderedAmount;
      changeAmount = source.changeAmount;
      return super.from(source);
    }

    public Builder tenderedAmount(Money tenderedAmount) {
      this.tenderedAmount = tenderedAmount;
      return this;
    }

    public Builder changeAmount(Money changeAmount) {
      this.changeAmount = changeAmount;
      return this;
    }

    @Override public CashTenderHistory build() {
      return new CashTenderHistory(this);
    }
  }
}
