/*
 * Tender record for a no-sale event, whose amount must always be zero. Its Builder enforces the
 * zero rule and can set a zero amount from a currency code alone.
 */
package com.squareup.billhistory.model;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.util.ProtoGlyphs;

public class NoSaleTenderHistory extends TenderHistory {
  private NoSaleTenderHistory(Builder builder) {
    super(builder);
  }

  @Override public NoSaleTenderHistory.Builder buildUpon() {
    return new Builder().from(this);
  }

  @Override public GlyphTypeface.Glyph getUnbrandedTenderGlyph() {
    // Shows the cash glyph in the currency of amount.
    return ProtoGlyphs.cash(amount.currency_code);
  }

  public static class Builder extends TenderHistory.Builder<NoSaleTenderHistory, NoSaleTenderHistory.Builder> {

    public Builder() {
      super(TenderHistory.Type.NO_SALE);
    }

    @Override public NoSaleTenderHistory.Builder from(NoSaleTenderHistory source) {
      return super.from(source);
    }

    /**
     * Rejects any non-zero amount, so a no-sale record never holds money; an amount of 0 passes
     * through to the base builder.
     */
    @Override public Builder amount(Money amount) {
      if (amount.amount != 0) {
        throw new IllegalArgumentException(NoSaleTenderHistory.class.getSimpleName()+" amount must be $0");
      }
      return super.amount(amount);
    }

    /**
     * Builds the zero amount itself, for example 0 in the given currency, and hands it straight to
     * the base setter, skipping the check that cannot fail here.
     */
    public Builder currencyCode(CurrencyCode currencyCode) {
      super.amount(MoneyBuilder.of(0L, currencyCode));
      return this;
    }

    @Override public NoSaleTenderHistory build() {
      return new NoSaleTenderHistory(this);
    }
  }
}
