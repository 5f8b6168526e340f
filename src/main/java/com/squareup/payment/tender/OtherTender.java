/*
 * Records a tender the merchant took outside the app, such as a check or a type the merchant set
 * up, and turns it into the bill proto's other-tender method. The Builder collects the account's
 * tender type, a note and an optional tip, and offers tipping through AcceptsTips. build() copies
 * these values into the tender, which cannot be built without a type. The tender maps the type's
 * number to the proto enum and takes its receipt name from the type. It allows a paper tip only
 * when the type accepts tips.
 */
package com.squareup.payment.tender;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.payment.AcceptsTips;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.settings.server.TipSettings;
import com.squareup.tipping.TippingCalculator;
import com.squareup.transaction.R;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.util.Collections;
import java.util.List;

/**
 * A tender taken outside the app and only recorded here: a check, a third-party card, a merchant
 * gift card or a custom type the merchant set up, with an optional note. Its tip, when the type
 * accepts tips, is part of the total.
 */
public class OtherTender extends BaseLocalTender {
  private final OtherTenderType type;
  private final String note;
  private final Money tip;
  private final Percentage tipPercentage;

  private OtherTender(Builder builder) {
    super(builder);
    // build() fails here when setType was never called; the builder itself allows a null type, and
    // askForTip treats a null type as no tip.
    this.type = Preconditions.nonNull(builder.type, "type");
    this.note = builder.note;
    this.tip = builder.tip;
    this.tipPercentage = builder.tipPercentage;
  }

  public OtherTenderType getOtherTenderType() {
    return type;
  }

  public String getNote() {
    return note;
  }

  @Override public Money getTip() {
    return tip;
  }

  @Override public Percentage getTipPercentage() {
    return tipPercentage;
  }

  /** The proto type of the account's type number; unknown numbers are sent as CUSTOM. */
  private com.squareup.protos.client.bills.OtherTender.OtherTenderType protoType() {
    // A null type number takes the same path as an unknown one: protoType stays null and the
    // CUSTOM branch below is chosen.
    com.squareup.protos.client.bills.OtherTender.OtherTenderType protoType =
        type.tender_type == null ? null
            : com.squareup.protos.client.bills.OtherTender.OtherTenderType.fromValue(
                type.tender_type);
    return protoType == null
        ? com.squareup.protos.client.bills.OtherTender.OtherTenderType.CUSTOM : protoType;
  }

  @Override Tender.Method getMethod() {
    return new Tender.Method.Builder().other_tender(
        new com.squareup.protos.client.bills.OtherTender.Builder()
            .other_tender_type(protoType())
            .tender_note(note)
            .build())
        .build();
  }

  /** The merchant's name of the type; without one, the generic "other" wording. */
  @Override public String getReceiptTenderName(Res res) {
    // isBlank also catches a name made only of spaces, so such a type still gets the generic
    // wording instead of an empty receipt line.
    return Strings.isBlank(type.tender_name)
        ? res.getString(R.string.split_tender_other_tendered) : type.tender_name;
  }

  @Override public String getShortTenderMessage() {
    // The short message uses the same wording as the receipt, resolved with the tender's own res.
    return getReceiptTenderName(res);
  }

  @Override public GlyphTypeface.Glyph getTenderTypeGlyph() {
    return GlyphTypeface.Glyph.OTHER_TENDER;
  }

  @Override public String getDeclinedMessage() {
    return res.getString(R.string.split_tender_other_declined);
  }

  /** Only the types that accept tips take a tip on the paper receipt. */
  @Override public boolean supportsPaperSigAndTip() {
    // A null accepts_tips counts as false.
    return Boolean.TRUE.equals(type.accepts_tips);
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return CheckoutInformationEvent.TenderType.OTHER;
  }

  public static class Builder extends BaseLocalTender.Builder implements AcceptsTips {
    private final TipSettings tipSettings;
    private OtherTenderType type;
    private String note;
    private Money tip;
    private Percentage tipPercentage;

    Builder(TenderFactory tenderFactory) {
      super(tenderFactory, CashDrawerShiftEvent.Type.OTHER_TENDER_PAYMENT, Tender.Type.OTHER);
      // The settings may be null; every tipping method below checks for that before using them.
      tipSettings = tenderFactory.tipSettings();
    }

    public Builder setType(OtherTenderType type) {
      this.type = type;
      return this;
    }

    public OtherTenderType getType() {
      return type;
    }

    public Builder setNote(String note) {
      this.note = note;
      return this;
    }

    public String getNote() {
      return note;
    }

    @Override public Builder setAmount(Money amount) {
      // Overridden only to narrow the return type, so chained calls keep this Builder.
      super.setAmount(amount);
      return this;
    }

    /** An other tender may record a zero amount. */
    @Override public boolean canBeZeroAmount() {
      return true;
    }

    @Override public boolean askForTip() {
      // Every condition must hold: a missing type, an accepts_tips that is null or false, missing
      // settings or disabled settings each turn the tip prompt off.
      return type != null && Boolean.TRUE.equals(type.accepts_tips) && tipSettings != null
          && tipSettings.isEnabled();
    }

    @Override public List<TipOption> getTipOptions() {
      // With no amount yet or no settings, there is nothing to compute options from, so the list
      // is empty.
      if (getAmount() == null || tipSettings == null) {
        return Collections.emptyList();
      }
      // The calculator is told whether an auto gratuity is already set.
      return new TippingCalculator(tipSettings).tipOptions(getAmount(),
          getAutoGratuityAmount() != null);
    }

    @Override public Money getCustomTipMaxMoney() {
      // Null when there is no amount or no settings; otherwise the calculator derives the cap from
      // the amount.
      return getAmount() == null || tipSettings == null ? null
          : new TippingCalculator(tipSettings).customTipMaxMoney(getAmount());
    }

    @Override public Money getTip() {
      return tip;
    }

    @Override public void setTip(Money tip, Percentage tipPercentage) {
      // Both values are replaced together; build() copies whatever pair is set at that moment.
      this.tip = tip;
      this.tipPercentage = tipPercentage;
    }

    @Override public boolean useSeparateTippingScreen() {
      return tipSettings != null && tipSettings.isUsingSeparateTippingScreen();
    }

    @Override public boolean tipOnPrintedReceipt() {
      // This builder never asks for the tip on the printed receipt.
      return false;
    }

    @Override public Money getAmountForTipping() {
      // Tips are computed on the tender amount as currently set.
      return getAmount();
    }

    @Override public OtherTender build() {
      return new OtherTender(this);
    }
  }
}
