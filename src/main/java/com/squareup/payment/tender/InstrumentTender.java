/*
 * Charges a card stored for a customer, sending the instrument and contact tokens instead of card
 * data. It repeats the card tender's tip and signature logic while extending BaseTender directly,
 * and it takes its tip and signature settings from BaseCardTender.Builder. Both the card shown to
 * the merchant and the card sent to the server are rebuilt from the instrument's display details
 * on each call. A server response stores its card tender, which supplies the authorization code
 * and may replace the signature threshold that askForSignature uses.
 */
package com.squareup.payment.tender;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.card.CardBrands;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.AcceptsSignature;
import com.squareup.payment.AcceptsTips;
import com.squareup.payment.Payer;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.RequiresCardAgreement;
import com.squareup.protos.client.Status;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.StoredInstrument;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.settings.server.TipSettings;
import com.squareup.signature.SignatureAsJson;
import com.squareup.signature.SignatureDeterminer;
import com.squareup.text.CardBrandResources;
import com.squareup.tipping.TippingCalculator;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Res;

import java.util.List;

/**
 * A tender paid with a card the customer keeps on file: the instrument's token and the customer's
 * contact token are sent instead of card data. The card is not present, so the card-on-file
 * signature rules apply.
 */
public class InstrumentTender extends BaseTender
    implements AcceptsTips, AcceptsSignature, RequiresCardAgreement {
  /**
   * Required: the constructor rejects a builder with no instrument, so a tender always has one,
   * though its display details may still be null.
   */
  private final Cart.FeatureDetails.InstrumentDetails instrument;
  private final String contactToken;
  private final TipSettings tipSettings;
  private final PaperSignatureSettings paperSignatureSettings;
  private final boolean merchantAlwaysSkipSignature;
  private final boolean merchantCanAlwaysSkipSignature;
  private final boolean merchantIsAllowedToNSR;
  private final boolean merchantOptedInToNSR;
  private final boolean forceAlwaysSkipSignatures;
  private final boolean showSignatureForCardOnFile;
  /**
   * Not final: it starts as the account threshold from the builder and may be replaced by the
   * authorization's value in setTenderOnSuccess.
   */
  private Money signatureOptionalMaxMoney;

  private Money tip;
  private Percentage tipPercentage;
  private SignatureAsJson signature;
  /**
   * Kept from the latest response that carried a card tender, whether it succeeded or failed; null
   * before that.
   */
  private CardTender responseCardTender;

  protected InstrumentTender(Builder builder) {
    super(builder);
    // The build fails here when setInstrument was never called.
    this.instrument = Preconditions.nonNull(builder.instrument, "instrument");
    this.contactToken = builder.contactToken;
    this.tipSettings = builder.tipSettings;
    this.paperSignatureSettings = builder.paperSignatureSettings;
    this.merchantAlwaysSkipSignature = builder.merchantAlwaysSkipSignature;
    this.merchantCanAlwaysSkipSignature = builder.merchantCanAlwaysSkipSignature;
    this.merchantIsAllowedToNSR = builder.merchantIsAllowedToNSR;
    this.merchantOptedInToNSR = builder.merchantOptedInToNSR;
    this.forceAlwaysSkipSignatures = builder.forceAlwaysSkipSignatures;
    this.showSignatureForCardOnFile = builder.showSignatureForCardOnFile;
    this.signatureOptionalMaxMoney = builder.signatureOptionalMaxMoney;
    this.tip = builder.tipAmount;
    this.tipPercentage = builder.tipPercentage;
  }

  public Cart.FeatureDetails.InstrumentDetails getInstrument() {
    return instrument;
  }

  public String getContactToken() {
    return contactToken;
  }

  /** The card as the instrument's display details describe it: brand, last four, name, expiry. */
  @Override public Card getCard() {
    Cart.FeatureDetails.InstrumentDetails.DisplayDetails details = instrument.display_details;
    // Marked as manual input, since no card was read.
    Card.Builder card = new Card.Builder().inputType(Card.InputType.MANUAL);
    if (details != null) {
      // A null last four becomes an empty pan; with no display details, only the input type is
      // set.
      card.brand(CardBrands.toCardBrand(details.brand))
          .pan(Pan.fromUnmaskedDigits(details.last_four == null ? "" : details.last_four))
          .name(details.cardholder_name);
      // The expiry is set only when the details include one.
      if (details.expiry != null) {
        card.expirationMonth(details.expiry.month).expirationYear(details.expiry.year);
      }
    }
    return card.build();
  }

  @Override public boolean isLocalTender() {
    return false;
  }

  @Override Tender.Method getMethod() {
    Cart.FeatureDetails.InstrumentDetails.DisplayDetails details = instrument.display_details;
    // ON_FILE marks the card as not read; the brand and pan suffix are added only when display
    // details exist.
    CardTender.Card.Builder card =
        new CardTender.Card.Builder().entry_method(CardTender.Card.EntryMethod.ON_FILE);
    if (details != null) {
      card.brand(details.brand).pan_suffix(details.last_four);
    }
    return new Tender.Method.Builder().card_tender(new CardTender.Builder().card(card.build()).build())
        .build();
  }

  @Override public PaymentInstrument getPaymentInstrument() {
    // Only the two tokens identify the payment instrument, and the contact token is null if it was
    // never set.
    return new PaymentInstrument.Builder().stored_instrument(new StoredInstrument.Builder()
        .instrument_token(instrument.instrument_token)
        .contact_token(contactToken)
        .build())
        .build();
  }

  @Override public void setTenderOnSuccess(Tender tender, AddedTender.ReceiptDetails receiptDetails,
      Money remainingBalance, AddedTender.MarketingStatus marketingStatus,
      List<AddedTender.LoyaltyStatus> loyaltyStatus) {
    if (tender.method != null && tender.method.card_tender != null) {
      responseCardTender = tender.method.card_tender;
      // Only the signature threshold is taken from the authorization; an authorization without one
      // keeps the threshold in use.
      if (responseCardTender.read_only_authorization != null
          && responseCardTender.read_only_authorization.signature_optional_max_money != null) {
        signatureOptionalMaxMoney =
            responseCardTender.read_only_authorization.signature_optional_max_money;
      }
    }
    // The card tender is stored before the base class handles the response.
    super.setTenderOnSuccess(tender, receiptDetails, remainingBalance, marketingStatus,
        loyaltyStatus);
  }

  @Override public void setTenderOnFailure(Status status, Tender serverTender,
      Money remainingBalance) {
    if (serverTender.method != null && serverTender.method.card_tender != null) {
      // A failed response's card tender also replaces the stored one, so getAuthorizationCode
      // reads from it.
      responseCardTender = serverTender.method.card_tender;
    }
    super.setTenderOnFailure(status, serverTender, remainingBalance);
  }

  @Override public Payer getPayer() {
    return Payer.buildFrom(null, getReceiptDetails());
  }

  @Override public String getAuthorizationCode() {
    return responseCardTender == null || responseCardTender.read_only_authorization == null
        ? null : responseCardTender.read_only_authorization.authorization_code;
  }

  /** A card on file is charged through the server, so it can't be taken offline. */
  @Override public boolean offlineCompatible() {
    return false;
  }

  @Override public PaymentReceipt captureAndCreateReceipt(
      PaymentReceipt.Factory paymentReceiptFactory) {
    Payer payer = getPayer();
    return paymentReceiptFactory.createTenderReceipt(payer.getEmail(), payer.getPhone());
  }

  @Override public String getReceiptTenderName(Res res) {
    // Here getCard never returns null, unlike the abstract version in the card tender, so no null
    // check is needed.
    return res.getString(CardBrandResources.forBrand(getCard().getBrand()).brandNameId);
  }

  @Override public String getShortTenderMessage() {
    return getReceiptTenderName(res);
  }

  @Override public GlyphTypeface.Glyph getTenderTypeGlyph() {
    return ProtoGlyphs.card(getCard().getBrand(),
        getAmount() == null ? null : getAmount().currency_code);
  }

  @Override public String getDeclinedMessage() {
    return res.getString(com.squareup.transaction.R.string.split_tender_card_declined_no_digits);
  }

  @Override public boolean supportsPaperSigAndTip() {
    return true;
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    // Separates stored-card payments from read cards, which are logged as CARD.
    return CheckoutInformationEvent.TenderType.CARD_NP;
  }

  // Tips.

  @Override public boolean askForTip() {
    // Stops before building a calculator when the tip settings are missing or disabled; the amount
    // passed excludes the tip.
    return tipSettings != null && tipSettings.isEnabled()
        && new TippingCalculator(tipSettings).askForTip(getAmount(), hasAutoGratuity());
  }

  @Override public List<TipOption> getTipOptions() {
    // Passes the remaining balance to the calculator along with the amount; askForTip doesn't.
    return new TippingCalculator(tipSettings).withRemainingBalance(getRemainingBalance())
        .tipOptions(getAmount(), hasAutoGratuity());
  }

  @Override public Money getCustomTipMaxMoney() {
    return new TippingCalculator(tipSettings).withRemainingBalance(getRemainingBalance())
        .customTipMaxMoney(getAmount());
  }

  @Override public Money getTip() {
    return tip;
  }

  @Override public Percentage getTipPercentage() {
    return tipPercentage;
  }

  @Override public void setTip(Money tip, Percentage tipPercentage) {
    this.tip = tip;
    this.tipPercentage = tipPercentage;
  }

  @Override public boolean useSeparateTippingScreen() {
    return tipSettings != null && tipSettings.isUsingSeparateTippingScreen();
  }

  @Override public boolean tipOnPrintedReceipt() {
    // Follows the paper signature setting alone, so tip and signature on paper go together;
    // supportsPaperSigAndTip is not consulted.
    return signOnPrintedReceipt();
  }

  @Override public Money getAmountForTipping() {
    return getAmount();
  }

  // Signatures.

  @Override public boolean askForSignature() {
    // The entry method is fixed to ON_FILE and card-not-present display is turned off, so only the
    // card-on-file setting decides that part. The amount is summed with the tip, so a tender with
    // a 40.00 amount and a 5.00 tip is checked against the threshold as 45.00.
    return new SignatureDeterminer.Builder()
        .hasIssuerRequestForSignature(false)
        .merchantAlwaysSkipSignature(merchantAlwaysSkipSignature)
        .merchantCanAlwaysSkipSignature(merchantCanAlwaysSkipSignature)
        .merchantIsAllowedToNSR(merchantIsAllowedToNSR)
        .merchantOptedInToNSR(merchantOptedInToNSR)
        .forceAlwaysSkipSignatures(forceAlwaysSkipSignatures)
        .signatureRequiredThreshold(signatureOptionalMaxMoney)
        .isGiftCard(getCard().getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2)
        .isFallbackSwipe(false)
        .cardEntryMethod(SignatureDeterminer.CardEntryMethod.ON_FILE)
        .showSignatureForCardNotPresent(false)
        .showSignatureForCardOnFile(showSignatureForCardOnFile)
        .smartReaderPresentAndRequestsSignature(false)
        .build()
        .shouldAskForSignature(MoneyMath.sumNullSafe(getAmount(), getTip()));
  }

  @Override public Money getSignatureRequiredThreshold() {
    return signatureOptionalMaxMoney;
  }

  @Override public boolean signOnPrintedReceipt() {
    // Depends only on the paper signature settings, and is false when there are none.
    return paperSignatureSettings != null
        && paperSignatureSettings.isSignOnPrintedReceiptEnabled();
  }

  @Override public void setVectorSignature(SignatureAsJson signature) {
    this.signature = signature;
  }

  @Override public String createEncodedSignatureData() {
    return signature == null ? null : signature.encode();
  }

  /** Shares the card builder's tip and settings; the instrument and contact are added here. */
  public static class Builder extends BaseCardTender.Builder {
    private Cart.FeatureDetails.InstrumentDetails instrument;
    private String contactToken;

    /**
     * Passes a null client id to the card builder; the instrument and contact token are set
     * afterwards through the setters.
     */
    Builder(TenderFactory tenderFactory) {
      super(tenderFactory, null);
    }

    public Builder setInstrument(Cart.FeatureDetails.InstrumentDetails instrument) {
      this.instrument = instrument;
      return this;
    }

    public Cart.FeatureDetails.InstrumentDetails getInstrument() {
      return instrument;
    }

    public Builder setContactToken(String contactToken) {
      this.contactToken = contactToken;
      return this;
    }

    public String getContactToken() {
      return contactToken;
    }

    @Override public InstrumentTender build() {
      return new InstrumentTender(this);
    }
  }
}
