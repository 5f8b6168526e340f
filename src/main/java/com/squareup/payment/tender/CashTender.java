/*
 * Cash tender whose tendered money and change are fixed at construction and written into the cash
 * method proto that startTender sends. Its builder accepts a null amount and caps the amount at
 * the remaining due after SwedishRounding.
 */
package com.squareup.payment.tender;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyMath;
import com.squareup.payment.SwedishRounding;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.transaction.R;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Res;

/**
 * Any cash payment made during checkout.
 */
public class CashTender extends BaseLocalTender implements BaseTender.ReturnsChange {
  /**
   * Hides BaseTender's protected res, holding the same builder value.
   */
  private final Res res;

  private final Money tendered;
  private final Money change;

  private CashTender(Builder builder) {
    super(builder);
    this.tendered = builder.tendered;
    this.res = builder.res;
    // Change is tendered minus amount: 20.00 tendered for 12.50 gives 7.50, while 20.00 for 25.00
    // gives -5.00 and throws, so enough money must be tendered before build.
    this.change = MoneyMath.subtract(tendered, getAmount());
    if (MoneyMath.isNegative(change)) {
      throw new IllegalStateException("Amount cannot exceed the received tender!");
    }
  }

  @Override public Money getChange() {
    return change;
  }

  @Override public Money getTendered() {
    return tendered;
  }

  @Override Tender.Method getMethod() {
    return new Tender.Method.Builder().cash_tender(
        new com.squareup.protos.client.bills.CashTender.Builder().amounts(
            new com.squareup.protos.client.bills.CashTender.Amounts.Builder()
                .buyer_tendered_money(getTendered())
                .change_back_money(getChange())
                .build()).build()).build();
  }

  @Override public String getReceiptTenderName(Res res) {
    return res.getString(R.string.buyer_printed_receipt_tender_cash);
  }

  @Override
  public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return CheckoutInformationEvent.TenderType.CASH;
  }

  @Override public String getShortTenderMessage() {
    return res.getString(com.squareup.billhistory.R.string.cash);
  }

  @Override public GlyphTypeface.Glyph getTenderTypeGlyph() {
    return ProtoGlyphs.cash(getAmount().currency_code);
  }

  @Override public String getDeclinedMessage() {
    return res.getString(R.string.split_tender_cash_declined);
  }

  @Override public boolean supportsPaperSigAndTip() {
    return false;
  }

  public static class Builder extends BaseLocalTender.Builder {

    private Money tendered;

    Builder(TenderFactory tenderFactory) {
      super(tenderFactory, CashDrawerShiftEvent.Type.CASH_TENDER_PAYMENT, Tender.Type.CASH);
    }

    /**
     * A null amount counts as within range for cash.
     */
    @Override public boolean canBeZeroAmount() {
      return true;
    }

    public Builder setTendered(Money tendered) {
      this.tendered = tendered;
      return this;
    }

    public Money getTendered() {
      return tendered;
    }

    /**
     * Previews the change before build; unlike the constructor it does not reject negative
     * results.
     */
    public Money getChange() {
      return MoneyMath.subtract(getTendered(), getAmount());
    }

    /**
     * Overridden only so chained calls keep the cash builder type.
     */
    @Override public Builder setAmount(Money amount) {
      super.setAmount(amount);
      return this;
    }

    /**
     * Applies SwedishRounding to the remaining amount due before it is used as the cap.
     */
    @Override public Money getMaxAmount() {
      return SwedishRounding.apply(super.getMaxAmount());
    }

    @Override public CashTender build() {
      return new CashTender(this);
    }
  }
}
