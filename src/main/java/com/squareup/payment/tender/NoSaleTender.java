package com.squareup.payment.tender;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Res;

/**
 * The tender of a no sale: the cash drawer is opened without taking money. It is recorded locally
 * and in the cash drawer shift, with no amount.
 */
public class NoSaleTender extends BaseLocalTender {
  private NoSaleTender(Builder builder) {
    super(builder);
  }

  @Override Tender.Method getMethod() {
    return new Tender.Method.Builder()
        .no_sale_tender(new com.squareup.protos.client.bills.NoSaleTender.Builder().build())
        .build();
  }

  @Override public String getReceiptTenderName(Res res) {
    return null;
  }

  @Override public String getShortTenderMessage() {
    return null;
  }

  @Override public GlyphTypeface.Glyph getTenderTypeGlyph() {
    return ProtoGlyphs.cash(getAmount() == null ? null : getAmount().currency_code);
  }

  @Override public String getDeclinedMessage() {
    return null;
  }

  @Override public boolean supportsPaperSigAndTip() {
    return false;
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return CheckoutInformationEvent.TenderType.NONE;
  }

  public static class Builder extends BaseLocalTender.Builder {
    Builder(TenderFactory tenderFactory) {
      super(tenderFactory, CashDrawerShiftEvent.Type.NO_SALE, Tender.Type.NO_SALE);
    }

    /** A no sale has no amount. */
    @Override public boolean canBeZeroAmount() {
      return true;
    }

    @Override public NoSaleTender build() {
      return new NoSaleTender(this);
    }
  }
}
