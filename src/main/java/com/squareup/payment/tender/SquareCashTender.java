/*
 * Records a payment the buyer pushed from their payment app and sends it as a push tender. Its
 * payment-app section carries the nonce, the app's transaction id and the entry method. The
 * Builder receives these values, the display details and the tip settings in its constructor and
 * keeps them final, so only the tip can change afterward. build() copies everything into the
 * tender. DisplayDetails is only for showing the buyer on screen and is not written into the
 * proto.
 */
package com.squareup.payment.tender;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.protos.client.bills.CashAppTender;
import com.squareup.protos.client.bills.PushTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.clientnotifier.service.EntryMethod;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.TipSettings;
import com.squareup.transaction.R;
import com.squareup.util.Percentage;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.tipping.TippingCalculator;
import java.util.Collections;
import java.util.List;
import com.squareup.util.Res;

/**
 * A tender the buyer paid in their payment app. The payment's nonce and transaction id are sent; the tip,
 * when there is one, was chosen in that app before the payment was made.
 */
public class SquareCashTender extends BasePushTender {
  /** What is shown of the buyer: the cashtag and, when known, a second line. */
  public static final class DisplayDetails {
    public final String cashTag;
    /**
     * May be null when no second line is known.
     */
    public final String secondaryText;

    public DisplayDetails(String cashTag, String secondaryText) {
      this.cashTag = cashTag;
      this.secondaryText = secondaryText;
    }
  }

  private final String nonce;
  private final DisplayDetails displayDetails;
  private final String pwcTransactionId;
  private final EntryMethod entryMethod;
  private final Money tip;
  private final Percentage tipPercentage;

  private SquareCashTender(Builder builder) {
    super(builder);
    this.nonce = builder.nonce;
    this.displayDetails = builder.displayDetails;
    this.pwcTransactionId = builder.pwcTransactionId;
    this.entryMethod = builder.entryMethod;
    this.tip = builder.tip;
    this.tipPercentage = builder.tipPercentage;
  }

  public DisplayDetails getDisplayDetails() {
    return displayDetails;
  }

  public String getPwcTransactionId() {
    return pwcTransactionId;
  }

  public EntryMethod getEntryMethod() {
    return entryMethod;
  }

  @Override public Money getTip() {
    return tip;
  }

  @Override public Percentage getTipPercentage() {
    return tipPercentage;
  }

  @Override Tender.Method getMethod() {
    // The nonce, transaction id and entry method are set exactly as given, nulls included.
    return new Tender.Method.Builder().push_tender(new PushTender.Builder()
        .cash_app_tender(new CashAppTender.Builder()
            .nonce(nonce)
            .pwc_transaction_id(pwcTransactionId)
            .entry_method(entryMethod)
            .build())
        .build())
        .build();
  }

  @Override public String getReceiptTenderName(Res res) {
    return res.getString(R.string.cash_app_tender_name);
  }

  @Override public String getShortTenderMessage() {
    // The short message uses the same wording as the receipt.
    return getReceiptTenderName(res);
  }

  @Override public GlyphTypeface.Glyph getTenderTypeGlyph() {
    return GlyphTypeface.Glyph.CASH_APP_LOGO;
  }

  @Override public String getDeclinedMessage() {
    return res.getString(R.string.cash_app_tender_declined);
  }

  @Override public boolean supportsPaperSigAndTip() {
    // The tip comes from the buyer's app, so neither a paper signature nor a paper tip is offered.
    return false;
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    // Logged under the generic OTHER type.
    return CheckoutInformationEvent.TenderType.OTHER;
  }

  public static class Builder extends BasePushTender.Builder {
    private final String nonce;
    private final DisplayDetails displayDetails;
    private final String pwcTransactionId;
    private final EntryMethod entryMethod;
    private final TipSettings tipSettings;
    private Money tip;
    private Percentage tipPercentage;

    Builder(String nonce, DisplayDetails displayDetails, String pwcTransactionId,
        EntryMethod entryMethod, TipSettings tipSettings, TenderFactory tenderFactory) {
      // The base builder gets a null client id, as the credit card builder passes.
      super(tenderFactory, null);
      this.nonce = nonce;
      this.displayDetails = displayDetails;
      this.pwcTransactionId = pwcTransactionId;
      this.entryMethod = entryMethod;
      this.tipSettings = tipSettings;
    }

    public TipSettings getTipSettings() {
      return tipSettings;
    }

    public DisplayDetails getDisplayDetails() {
      return displayDetails;
    }

    public Money getTip() {
      return tip;
    }

    public Percentage getTipPercentage() {
      return tipPercentage;
    }

    /** The tips offered on the amount, none without tip settings. */
    public List<TipOption> getTipOptions() {
      // Without settings no tips are offered; otherwise the options come from the amount, and the
      // calculator is told whether an auto gratuity exists.
      if (tipSettings == null) return Collections.emptyList();
      return new TippingCalculator(tipSettings).tipOptions(getAmount(),
          getAutoGratuityAmount() != null);
    }

    /** The largest tip the buyer may enter, or null without tip settings. */
    public Money getCustomTipMaxMoney() {
      if (tipSettings == null) return null;
      // The cap is derived from the current amount.
      return new TippingCalculator(tipSettings).customTipMaxMoney(getAmount());
    }

    public Builder setTip(Money tip, Percentage tipPercentage) {
      // Both values are replaced at once, and the builder is returned so calls can be chained.
      this.tip = tip;
      this.tipPercentage = tipPercentage;
      return this;
    }

    @Override public SquareCashTender build() {
      return new SquareCashTender(this);
    }
  }
}
