/*
 * Models a card payment from building, through the server's response, to capture. The builder
 * gathers tip settings, paper signature settings, signature rules and the card reader from the
 * tender factory and the transaction, and the constructor copies them into fields. When the server
 * answers, setTenderOnSuccess or setTenderOnFailure stores the returned card tender. That card
 * tender then supplies the authorization code, the signature threshold, the entry method and
 * partial authorization handling. Tip and signature questions are answered by a TippingCalculator
 * or SignatureDeterminer built fresh from this state on each call, and canQuickCapture combines
 * the authorization result with the signature rules.
 */
package com.squareup.payment.tender;

import com.squareup.Card;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyBuilder;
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
import com.squareup.protos.client.bills.CompleteCardTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.TipSettings;
import com.squareup.signature.SignatureAsJson;
import com.squareup.signature.SignatureDeterminer;
import com.squareup.text.CardBrandResources;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.tipping.TippingCalculator;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.util.ProtoGlyphs;

import java.util.List;

/**
 * A tender paid with a card: swiped, dipped, tapped, keyed or on file. The card tender of the
 * server's response (authorization, EMV data, brand) is kept once it arrives; tips and signatures
 * are taken on the tender itself.
 */
public abstract class BaseCardTender extends BaseTender
    implements AcceptsTips, AcceptsSignature, RequiresCardAgreement {

  /** The card tender of the server's response; null until a response arrives. */
  protected CardTender responseCardTender;

  /** The reader that read the card, or null for a card not present. */
  protected final CardReaderInfo cardReaderInfo;

  /**
   * Fixed from the tip settings at construction, and false when there are none, so later changes
   * to the settings don't reach an existing tender. It is protected and not final, so a subclass
   * can change it.
   */
  protected boolean useSeparateTippingScreen;

  /**
   * These signature flags are read once by the builder, from the transaction and the tender
   * factory. askForSignature passes them unchanged to SignatureDeterminer.
   */
  protected final boolean merchantAlwaysSkipSignature;
  protected final boolean merchantCanAlwaysSkipSignature;
  protected final boolean merchantIsAllowedToNSR;
  protected final boolean merchantOptedInToNSR;
  protected final boolean forceAlwaysSkipSignatures;
  protected final boolean showSignatureForCardNotPresent;
  protected final boolean showSignatureForCardOnFile;
  /** Below this total no signature is needed; the authorization may lower or raise it. */
  protected Money signatureOptionalMaxMoney;

  private final boolean isEmvCapableReaderPresent;
  private final TipSettings tipSettings;
  private final PaperSignatureSettings paperSignatureSettings;

  /**
   * Both start from the builder's values, which may be null, and setTip replaces them together.
   */
  private Money tip;
  private Percentage tipPercentage;
  /**
   * Set by setVectorSignature; hasSignature and createEncodedSignatureData read it, and a null
   * signature encodes to null.
   */
  private SignatureAsJson signature;
  /** The total asked for before a partial authorization lowered the amount; null otherwise. */
  private Money originalAmountInPartialAuth;
  private boolean authorizationSuccessful;

  protected BaseCardTender(Builder builder) {
    super(builder);
    cardReaderInfo = builder.cardReaderInfo;
    isEmvCapableReaderPresent = builder.isEmvCapableReaderPresent;
    tipSettings = builder.tipSettings;
    paperSignatureSettings = builder.paperSignatureSettings;
    useSeparateTippingScreen = tipSettings != null && tipSettings.isUsingSeparateTippingScreen();
    merchantAlwaysSkipSignature = builder.merchantAlwaysSkipSignature;
    merchantCanAlwaysSkipSignature = builder.merchantCanAlwaysSkipSignature;
    merchantIsAllowedToNSR = builder.merchantIsAllowedToNSR;
    merchantOptedInToNSR = builder.merchantOptedInToNSR;
    forceAlwaysSkipSignatures = builder.forceAlwaysSkipSignatures;
    showSignatureForCardNotPresent = builder.showSignatureForCardNotPresent;
    showSignatureForCardOnFile = builder.showSignatureForCardOnFile;
    // Starts as the account's threshold from the builder; setTenderOnSuccess may replace it with
    // the authorization's value.
    signatureOptionalMaxMoney = builder.signatureOptionalMaxMoney;
    tip = builder.tipAmount;
    tipPercentage = builder.tipPercentage;
  }

  /** The card paid with. */
  @Override public abstract Card getCard();

  @Override public boolean isLocalTender() {
    return false;
  }

  public CardReaderInfo getCardReaderInfo() {
    return cardReaderInfo;
  }

  public boolean isEmvCapableReaderPresent() {
    return isEmvCapableReaderPresent;
  }

  public boolean hasResponseCardTender() {
    return responseCardTender != null;
  }

  /** The card tender this tender sent, from the tender built by startTender. */
  protected CardTender requireCardTender() {
    // Unlike getCardEntryMethod, this needs the sent tender and its method to exist. The nonNull
    // check fails when method is null, while card_tender itself can still come back null.
    return Preconditions.nonNull(requireTender().method, "method").card_tender;
  }

  /**
   * A successful response keeps its card tender. When the authorized amount is below what was
   * asked for (a partial authorization), the amount is lowered to what was authorized.
   */
  @Override public void setTenderOnSuccess(Tender tender, AddedTender.ReceiptDetails receiptDetails,
      Money remainingBalance, AddedTender.MarketingStatus marketingStatus,
      List<AddedTender.LoyaltyStatus> loyaltyStatus) {
    // A response without a card tender leaves any card tender kept from an earlier response in
    // place.
    if (tender.method != null && tender.method.card_tender != null) {
      responseCardTender = tender.method.card_tender;
    }
    // The authorization is read from the kept card tender, so it can come from an earlier response
    // when this one carried none.
    CardTender.Authorization authorization =
        responseCardTender == null ? null : responseCardTender.read_only_authorization;
    if (authorization != null) {
      // An authorization without a threshold keeps the one already in use.
      if (authorization.signature_optional_max_money != null) {
        signatureOptionalMaxMoney = authorization.signature_optional_max_money;
      }
      Money authorized = authorization.authorized_money;
      // A partial authorization is detected only when the total strictly exceeds the authorized
      // money. Example: amount 45.00 plus tip 5.00 gives a total of 50.00. With 30.00 authorized,
      // 50.00 is kept as the original and the amount becomes 30.00 - 5.00 = 25.00, with the tip
      // unchanged. With 50.00 authorized, nothing changes.
      if (authorized != null && getTotal() != null && MoneyMath.greaterThan(getTotal(), authorized)) {
        originalAmountInPartialAuth = getTotal();
        setAmount(MoneyMath.subtractNullSafe(authorized, getTip()));
      }
    }
    // The amount is lowered before the base class records the response, so the base class sees the
    // authorized amount. authorizationSuccessful is set only after that call returns.
    super.setTenderOnSuccess(tender, receiptDetails, remainingBalance, marketingStatus,
        loyaltyStatus);
    authorizationSuccessful = true;
  }

  @Override public void setTenderOnFailure(Status status, Tender serverTender,
      Money remainingBalance) {
    // A failed response can also carry a card tender, and it replaces the kept one, so later reads
    // of the authorization see it.
    if (serverTender.method != null && serverTender.method.card_tender != null) {
      responseCardTender = serverTender.method.card_tender;
    }
    super.setTenderOnFailure(status, serverTender, remainingBalance);
    // Clearing the flag makes canQuickCapture return false until a later successful response.
    authorizationSuccessful = false;
  }

  /** True once the server took the tender, false again after a failed response. */
  public boolean isAuthorizationSuccessful() {
    return authorizationSuccessful;
  }

  public boolean isPartialAuth() {
    return originalAmountInPartialAuth != null;
  }

  /** What was asked for before the partial authorization, or null when there was none. */
  public Money getOriginalAmountInPartialAuth() {
    return originalAmountInPartialAuth;
  }

  @Override public String getAuthorizationCode() {
    // Null until a response carried a card tender with an authorization.
    return responseCardTender == null || responseCardTender.read_only_authorization == null
        ? null : responseCardTender.read_only_authorization.authorization_code;
  }

  @Override public Payer getPayer() {
    return Payer.buildFrom(null, getReceiptDetails());
  }

  public CardBrandResources getCardBrandResources() {
    // Requires getCard to return a card.
    return CardBrandResources.forBrand(getCard().getBrand());
  }

  /** The total under which the payment can be captured without a signature, if any. */
  public Money getAutoCaptureSignatureThreshold() {
    return signatureOptionalMaxMoney;
  }

  /**
   * A card tender can be captured at once after a successful authorization when the total is below
   * the signature threshold or a signature has been taken.
   */
  public boolean canQuickCapture() {
    // A failed or missing authorization blocks quick capture, whatever the signature state.
    if (!isAuthorizationSuccessful()) {
      return false;
    }
    // The comparison is strict: with a 25.00 threshold a total of 24.99 is below it, but 25.00 is
    // not. A null threshold never counts as below.
    boolean belowThreshold = getAutoCaptureSignatureThreshold() != null
        && MoneyMath.greaterThan(getAutoCaptureSignatureThreshold(), getTotal());
    // Past the threshold, capture is allowed once a signature is on the tender, or when
    // SignatureDeterminer says this total needs none.
    return belowThreshold || hasSignature() || !askForSignature();
  }

  // Tips.

  @Override public boolean askForTip() {
    // Missing or disabled tip settings mean no tip prompt, and no calculator is built.
    if (tipSettings == null || !tipSettings.isEnabled()) {
      return false;
    }
    // The calculator gets the amount for tipping, which excludes the tip, and whether an auto
    // gratuity applies.
    return new TippingCalculator(tipSettings).askForTip(getAmountForTipping(), hasAutoGratuity());
  }

  @Override public List<TipOption> getTipOptions() {
    // Passes the remaining balance to the calculator along with the amount; askForTip doesn't.
    return new TippingCalculator(tipSettings).withRemainingBalance(getRemainingBalance())
        .tipOptions(getAmountForTipping(), hasAutoGratuity());
  }

  @Override public Money getCustomTipMaxMoney() {
    return new TippingCalculator(tipSettings).withRemainingBalance(getRemainingBalance())
        .customTipMaxMoney(getAmountForTipping());
  }

  @Override public Money getTip() {
    return tip;
  }

  @Override public Percentage getTipPercentage() {
    return tipPercentage;
  }

  @Override public void setTip(Money tipAmount, Percentage tipPercentage) {
    // The amount and the percentage are replaced together, and passing null for either clears it.
    this.tip = tipAmount;
    this.tipPercentage = tipPercentage;
  }

  @Override public boolean useSeparateTippingScreen() {
    return useSeparateTippingScreen;
  }

  @Override public boolean tipOnPrintedReceipt() {
    // True only when signing on printed receipts is enabled and this tender supports paper
    // signature and tip. A subclass returning false from supportsPaperSigAndTip, such as
    // EmoneyTender, turns off both this and signOnPrintedReceipt.
    return paperSignatureSettings != null && paperSignatureSettings.isSignOnPrintedReceiptEnabled()
        && supportsPaperSigAndTip();
  }

  @Override public Money getAmountForTipping() {
    // Tips are figured on the amount alone, not on a total that would already include the tip.
    return getAmount();
  }

  // Signatures.

  protected boolean hasIssuerRequestForSignature() {
    // Returns false here; it is protected, so a subclass can report an issuer request to
    // askForSignature.
    return false;
  }

  protected SignatureDeterminer.CardEntryMethod getCardEntryMethod() {
    // Prefers the server's card tender and falls back to the one built for the request, so the
    // entry method is known before any response arrives.
    CardTender cardTender = responseCardTender != null ? responseCardTender
        : (getTender() == null || getTender().method == null ? null
            : getTender().method.card_tender);
    // Any missing link in the chain yields UNKNOWN_ENTRY_METHOD.
    if (cardTender == null || cardTender.card == null || cardTender.card.entry_method == null) {
      return SignatureDeterminer.CardEntryMethod.UNKNOWN_ENTRY_METHOD;
    }
    // valueOf maps by constant name, so each proto entry method needs a CardEntryMethod constant
    // with the same name, or IllegalArgumentException is thrown.
    return SignatureDeterminer.CardEntryMethod.valueOf(cardTender.card.entry_method.name());
  }

  @Override public boolean askForSignature() {
    // A determiner is built on each call from the current state, so a threshold replaced by the
    // authorization, or an entry method from the response, takes effect at once. Gift cards are
    // those with the SQUARE_GIFT_CARD_V2 brand. Fallback swipe and a smart reader's signature
    // request are always reported as false here.
    return new SignatureDeterminer.Builder()
        .hasIssuerRequestForSignature(hasIssuerRequestForSignature())
        .merchantAlwaysSkipSignature(merchantAlwaysSkipSignature)
        .merchantCanAlwaysSkipSignature(merchantCanAlwaysSkipSignature)
        .merchantIsAllowedToNSR(merchantIsAllowedToNSR)
        .merchantOptedInToNSR(merchantOptedInToNSR)
        .forceAlwaysSkipSignatures(forceAlwaysSkipSignatures)
        .signatureRequiredThreshold(signatureOptionalMaxMoney)
        .isGiftCard(getCard() != null && getCard().getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2)
        .isFallbackSwipe(false)
        .cardEntryMethod(getCardEntryMethod())
        .showSignatureForCardNotPresent(showSignatureForCardNotPresent)
        .showSignatureForCardOnFile(showSignatureForCardOnFile)
        .smartReaderPresentAndRequestsSignature(false)
        .build()
        .shouldAskForSignature(getTotal());
  }

  @Override public Money getSignatureRequiredThreshold() {
    return signatureOptionalMaxMoney;
  }

  @Override public boolean signOnPrintedReceipt() {
    // Uses the same test as tipOnPrintedReceipt, so tip and signature on paper are on or off
    // together.
    return paperSignatureSettings != null && paperSignatureSettings.isSignOnPrintedReceiptEnabled()
        && supportsPaperSigAndTip();
  }

  @Override public void setVectorSignature(SignatureAsJson signature) {
    this.signature = signature;
  }

  public boolean hasSignature() {
    return signature != null;
  }

  @Override public String createEncodedSignatureData() {
    // Null until setVectorSignature has been given a signature.
    return signature == null ? null : signature.encode();
  }

  /** The EMV section sent with the card tender; subclasses add what they read. */
  protected CardTender.Emv.Builder appendEmvSection() {
    // Sets only the reader capability flag.
    return new CardTender.Emv.Builder().is_emv_capable_reader_present(isEmvCapableReaderPresent);
  }

  /** What is sent when the card tender is completed (captured). */
  protected CompleteCardTender getCompleteCardTender() {
    // Empty here, so completion carries no card fields unless a subclass overrides it.
    return new CompleteCardTender.Builder().build();
  }

  @Override public PaymentReceipt captureAndCreateReceipt(
      PaymentReceipt.Factory paymentReceiptFactory) {
    // The payer's email and phone, taken from the receipt details, go to the receipt factory.
    Payer payer = getPayer();
    return paymentReceiptFactory.createTenderReceipt(payer.getEmail(), payer.getPhone());
  }

  @Override public boolean supportsPaperSigAndTip() {
    return true;
  }

  @Override public boolean offlineCompatible() {
    return false;
  }

  @Override public String getReceiptTenderName(Res res) {
    Card card = getCard();
    // Null when there is no card, so callers must accept a missing name.
    return card == null ? null
        : res.getString(CardBrandResources.forBrand(card.getBrand()).brandNameId);
  }

  @Override public String getShortTenderMessage() {
    // res comes from the base tender, not from a caller.
    return getReceiptTenderName(res);
  }

  @Override public GlyphTypeface.Glyph getTenderTypeGlyph() {
    Card card = getCard();
    // A missing card draws the UNKNOWN brand glyph, and a missing amount passes a null currency.
    return ProtoGlyphs.card(card == null ? Card.Brand.UNKNOWN : card.getBrand(),
        getAmount() == null ? null : getAmount().currency_code);
  }

  @Override public String getDeclinedMessage() {
    return res.getString(com.squareup.transaction.R.string.split_tender_card_declined_no_digits);
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return CheckoutInformationEvent.TenderType.CARD;
  }

  /**
   * Collects the tip and the settings a card tender reads: tip and paper signature settings, the
   * signature rules of the transaction and the reader in use. Cards on file use it too.
   */
  public abstract static class Builder extends BaseTender.Builder implements AcceptsTips {
    /**
     * Filled by setTip before build and copied into the tender as its starting tip.
     */
    protected Money tipAmount;
    protected Percentage tipPercentage;
    protected final boolean usePreAuthTipping;

    /**
     * Not final: setCardReaderInfo can replace the factory's reader before build, and the tender's
     * constructor copies whichever reader is set at that point.
     */
    CardReaderInfo cardReaderInfo;
    final boolean isEmvCapableReaderPresent;
    final TipSettings tipSettings;
    final PaperSignatureSettings paperSignatureSettings;
    final boolean merchantAlwaysSkipSignature;
    final boolean merchantCanAlwaysSkipSignature;
    final boolean merchantIsAllowedToNSR;
    final boolean merchantOptedInToNSR;
    final boolean forceAlwaysSkipSignatures;
    final boolean showSignatureForCardNotPresent;
    final boolean showSignatureForCardOnFile;
    final Money signatureOptionalMaxMoney;

    protected Builder(TenderFactory tenderFactory, String clientId) {
      // Every card builder, cards on file included, makes a CARD tender.
      super(tenderFactory, Tender.Type.CARD, clientId);
      usePreAuthTipping = tenderFactory.usePreAuthTipping();
      cardReaderInfo = tenderFactory.cardReaderInfo();
      isEmvCapableReaderPresent = tenderFactory.isEmvCapableReaderPresent();
      tipSettings = tenderFactory.tipSettings();
      paperSignatureSettings = tenderFactory.paperSignatureSettings;
      // The signature rules come from the transaction held by the base builder and are fixed once
      // this builder is made.
      merchantAlwaysSkipSignature = transaction.merchantAlwaysSkipSignature();
      merchantCanAlwaysSkipSignature = transaction.merchantCanAlwaysSkipSignature();
      merchantIsAllowedToNSR = transaction.merchantIsAllowedToSkipSignaturesForSmallPayments();
      merchantOptedInToNSR = transaction.merchantOptedInToSkipSignaturesForSmallPayments();
      forceAlwaysSkipSignatures = transaction.forceAlwaysSkipSignatures();
      showSignatureForCardNotPresent = tenderFactory.showSignatureForCardNotPresent();
      showSignatureForCardOnFile = tenderFactory.showSignatureForCardOnFile();
      // The account's signature threshold becomes money in the factory's currency code; the
      // authorization may later replace it on the tender.
      signatureOptionalMaxMoney =
          MoneyBuilder.of(transaction.accountStatusSignatureThreshold(), tenderFactory.currencyCode);
    }

    /** The reader in use when the builder was made, unless one was set since. */
    public CardReaderInfo getCardReaderInfo() {
      return cardReaderInfo;
    }

    public void setCardReaderInfo(CardReaderInfo cardReaderInfo) {
      this.cardReaderInfo = cardReaderInfo;
    }

    @Override public boolean askForTip() {
      // Also false while no amount is set, since tipping is figured on it.
      if (tipSettings == null || !tipSettings.isEnabled() || getAmount() == null) {
        return false;
      }
      // An auto gratuity counts as present when its amount is set; unlike on the tender, no
      // remaining balance is passed.
      return new TippingCalculator(tipSettings).askForTip(getAmount(),
          getAutoGratuityAmount() != null);
    }

    @Override public List<TipOption> getTipOptions() {
      return new TippingCalculator(tipSettings).tipOptions(getAmount(),
          getAutoGratuityAmount() != null);
    }

    @Override public Money getCustomTipMaxMoney() {
      return new TippingCalculator(tipSettings).customTipMaxMoney(getAmount());
    }

    @Override public Money getTip() {
      return tipAmount;
    }

    public Percentage getTipPercentage() {
      return tipPercentage;
    }

    @Override public void setTip(Money tipAmount, Percentage tipPercentage) {
      this.tipAmount = tipAmount;
      this.tipPercentage = tipPercentage;
    }

    @Override public boolean useSeparateTippingScreen() {
      // Read from the settings on each call, unlike the tender's copy, which is fixed at
      // construction.
      return tipSettings != null && tipSettings.isUsingSeparateTippingScreen();
    }

    @Override public boolean tipOnPrintedReceipt() {
      // Doesn't check supportsPaperSigAndTip, which belongs to the built tender.
      return paperSignatureSettings != null
          && paperSignatureSettings.isSignOnPrintedReceiptEnabled();
    }

    @Override public Money getAmountForTipping() {
      return getAmount();
    }

  }
}
