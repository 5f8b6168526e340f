/*
 * Models a chip or contactless card payment as a tender. A SmartCardTenderBuilder gathers the
 * reader data (entry method, auth bytes, fallback swipe, account type, tip), and the tender turns
 * it into the Tender.Method and PaymentInstrument sent for authorization. setTenderOnSuccess or
 * setTenderOnFailure stores the server's card tender in responseCardTender. The card, EMV
 * application and verification getters read from that field, so they only work after one of those
 * calls. When a fallback indicator other than NONE is set, the tender reports a swipe built from
 * the fallback card's track data instead of chip data.
 */
package com.squareup.payment.tender;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.card.CardBrands;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.R;
import com.squareup.cardreader.StandardMessageResources;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyMath;
import com.squareup.payment.CardConverterUtils;
import com.squareup.protos.client.Status;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.CompleteCardTender;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.signature.SignatureDeterminer;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;

import java.util.List;

import okio.ByteString;

public class SmartCardTender extends BaseCardTender {
  private final boolean allowSignOnReceiptForContactless;
  protected final boolean usePreAuthTipping;
  /**
   * Encrypted reader bytes for capture, set later through setSmartCardCaptureArgs and null until
   * then. getCompleteCardTender sends them as encrypted_reader_data for non-fallback tenders.
   */
  protected byte[] smartCardDataCapture;
  protected CardInfo cardInfo;

  /**
   * Decline text for the buyer. setTenderOnFailure and setPinBlocked overwrite it, while
   * setServerError only fills it while it is still null.
   */
  protected StandardMessageResources.MessageResources messageResources;
  protected boolean isOfflineCompatible;

  private final CardTender.Card.ChipCardFallbackIndicator fallbackType;
  private final Card fallbackCard;
  private final CardTender.Card.EntryMethod entryMethod;
  /**
   * Encrypted authorization bytes from the reader. getPaymentInstrument parses them into CardData
   * for non-fallback tenders.
   */
  private final byte[] smartCardDataAuth;
  private final CrPaymentAccountType accountType;
  private final String buyerSelectedAccountName;
  private final String cardholderName;

  /**
   * Set once the reader asks for a signature, and passed to the signature decision as
   * smartReaderPresentAndRequestsSignature.
   */
  protected boolean sigRequested;
  protected boolean wasTenderApprovedOffline;

  protected SmartCardTender(SmartCardTenderBuilder builder) {
    super(builder);
    this.fallbackType = builder.fallbackType;
    this.fallbackCard = builder.fallbackCard;
    this.smartCardDataAuth = builder.smartCardAuthRequestData;
    this.cardholderName = builder.cardholderName;
    this.entryMethod = builder.entryMethod;
    this.usePreAuthTipping = builder.usePreAuthTipping;
    this.wasTenderApprovedOffline = builder.wasTenderApprovedOffline;
    this.accountType = builder.accountType;
    this.buyerSelectedAccountName = builder.buyerSelectedAccountName;
    allowSignOnReceiptForContactless = builder.allowSignOnReceiptForContactless;
    cardInfo = builder.cardInfo;
    isOfflineCompatible = builder.isOfflineCompatible;
    // Calls super.setTip directly because this class's setTip throws when usePreAuthTipping is
    // true, and in that mode the tip comes only from the builder.
    super.setTip(builder.tipAmount, builder.tipPercentage);
  }

  @Override public void setTenderOnSuccess(Tender tender, AddedTender.ReceiptDetails receiptDetails,
      Money localAmount, AddedTender.MarketingStatus marketingStatus,
      List<AddedTender.LoyaltyStatus> loyaltyStatus) {
    // Keeps the server's card tender before delegating, so getCard, getARPC and the EMV getters
    // can read the authorization result.
    responseCardTender = tender.method.card_tender;
    super.setTenderOnSuccess(tender, receiptDetails, localAmount, marketingStatus, loyaltyStatus);
  }

  @Override public void setTenderOnFailure(Status status, Tender failedTender,
      Money localAmount) {
    // A decline whose reason is CHIP_CARD_INSERTION_REQUIRED gets a fixed insert-the-chip prompt.
    // Any other failure shows the server's localized title and description. Each null check guards
    // one level of the nested proto fields.
    if (failedTender.method != null
        && failedTender.method.card_tender != null
        && failedTender.method.card_tender.read_only_authorization != null
        && failedTender.method.card_tender.read_only_authorization.decline_reason
        == CardTender.Authorization.DeclineReason.CHIP_CARD_INSERTION_REQUIRED) {

      messageResources = new StandardMessageResources.MessageResources(
          GlyphTypeface.Glyph.HUD_CHIP_CARD_USABLE,
          R.string.contactless_chip_card_insertion_required_title,
          R.string.contactless_chip_card_insertion_required_description);
    } else {
      messageResources = new StandardMessageResources.MessageResources(
          GlyphTypeface.Glyph.CIRCLE_WARNING,
          status.localized_title, status.localized_description);
    }

    // Becomes null when the failed tender has no method, and getCard then throws.
    responseCardTender = failedTender.method == null ? null : failedTender.method.card_tender;
    super.setTenderOnFailure(status, failedTender, localAmount);
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return CheckoutInformationEvent.TenderType.CARD;
  }

  @Override public Card getCard() {
    if (responseCardTender == null) {
      throw new IllegalStateException(
          "Smart cards(EMV and contactless) do not have Card info until Authorization is done.");
    }
    return new Card.Builder().brand(getCardBrand()).pan(getPan()).build();
  }

  @Override public boolean useSeparateTippingScreen() {
    // True if tips are taken before authorization, if no signature would be asked for getAmount(),
    // or if the inherited flag already asks for a separate screen.
    return usePreAuthTipping || !smartCardTenderShouldAskForSignature(getAmount())
        || useSeparateTippingScreen;
  }

  @Override public boolean askForTip() {
    return super.askForTip();
  }

  @Override public void setTip(Money tipAmount, Percentage tipPercentage) {
    // With pre-auth tipping the tip is fixed at build time, so changing it afterwards is refused.
    if (usePreAuthTipping) {
      throw new UnsupportedOperationException(
          "SmartCardTender only supports tipping if usePreAuthTipping is false. "
              + "Otherwise, tips are set on the Builder.");
    }

    super.setTip(tipAmount, tipPercentage);
  }

  @Override Tender.Method getMethod() {
    // A fallback is reported as SWIPED, with the fallback indicator and the swiped card's brand
    // and unmasked digits. Otherwise only the builder's entry method is set on the card.
    if (isFallback()) {
      return new Tender.Method.Builder().card_tender(new CardTender.Builder()
          .card(
              new CardTender.Card.Builder()
                  .entry_method(CardTender.Card.EntryMethod.SWIPED)
                  .chip_card_fallback_indicator(fallbackType)
                  .brand(CardBrands.toBillsBrand(fallbackCard.getBrand()))
                  .pan_suffix(fallbackCard.getUnmaskedDigits())
                  .build())
          .emv(appendEmvSection().build())
          .account_type(tenderAccountType(accountType))
          .build())
          .build();
    }

    return new Tender.Method.Builder().card_tender(new CardTender.Builder()
        .card(new CardTender.Card.Builder().entry_method(entryMethod).build())
        .emv(appendEmvSection().build())
        .account_type(tenderAccountType(accountType))
        .build())
        .build();
  }

  /**
   * Adds the buyer-chosen account name to the base EMV section. A tender the reader approved
   * offline is also marked APPROVED_BY_READER_OFFLINE.
   */
  @Override protected CardTender.Emv.Builder appendEmvSection() {
    CardTender.Emv.Builder emv = super.appendEmvSection();
    emv.buyer_selected_account_name(buyerSelectedAccountName);

    if (wasTenderApprovedOffline) {
      emv.write_only_processing_type(
          CardTender.Emv.ProcessingType.APPROVED_BY_READER_OFFLINE);
    }

    return emv;
  }

  @Override public PaymentInstrument getPaymentInstrument() {
    // For a fallback, the swiped card's input type picks the reader-specific CardData. O1, R4, R6,
    // X2 and T2 wrap the base64-decoded track data as encrypted swipe data, while manual, gen2 and
    // A10 input throw IllegalStateException.
    if (isFallback()) {
      final CardData cardData =
          fallbackCard.handleInputType(new Card.InputType.InputTypeHandler<CardData>() {
        @Override public CardData handleManual(Card.InputType input) {
          throw new IllegalStateException("Can't use CNP as a fallback.");
        }

        @Override public CardData handleGen2(Card.InputType input) {
          throw new IllegalStateException("Can't use gen2 reader as a fallback");
        }

        @Override public CardData handleO1(Card.InputType input) {
          return new CardData.Builder().reader_type(CardData.ReaderType.O1)
              .o1_card(buildO1CardForFallback()).build();
        }

        @Override public CardData handleR4(Card.InputType input) {
          return
              new CardData.Builder().reader_type(CardData.ReaderType.R4).r4_card(
                  buildR4CardForFallback()).build();
        }

        @Override public CardData handleR6(Card.InputType input) {
          return
              new CardData.Builder().reader_type(CardData.ReaderType.R6).r6_card(
                  buildR6CardForFallback()).build();
        }

        @Override public CardData handleA10(Card.InputType input) {
          throw new IllegalStateException("The A10 is no longer.");
        }

        @Override public CardData handleX2(Card.InputType input) {
          return
              new CardData.Builder().reader_type(CardData.ReaderType.X2).x2_card(
                  buildX2CardForFallback()).build();
        }

        @Override public CardData handleT2(Card.InputType input) {
          return
              new CardData.Builder().reader_type(CardData.ReaderType.T2).t2_card(
                  buildT2CardForFallback()).build();
        }
      });

      return new PaymentInstrument.Builder().card_data(cardData).build();
    } else {

      // Otherwise the reader's auth bytes are parsed according to the reader type reported by
      // cardReaderInfo.
      CardData cardData =
          CardConverterUtils.createCardDataFromBytes(cardReaderInfo.getReaderType(),
              smartCardDataAuth);

      return new PaymentInstrument.Builder().card_data(cardData)
          .build();
    }
  }

  @Override public boolean canAutoFlush() {
    return false;
  }

  @Override public boolean canQuickCapture() {
    // Quick capture needs a successful authorization and then either a total under the
    // auto-capture signature threshold or a captured signature. Example: with a threshold of
    // 25.00, a total of 20.00 qualifies without a signature. A total of 25.00 needs one, because
    // greaterThan is strict.
    if (!isAuthorizationSuccessful()) {
      return false;
    }
    // Keyed and on-file entry mean no card present, so reaching this point with them throws.
    Preconditions.checkState(entryMethod != CardTender.Card.EntryMethod.ON_FILE
        && entryMethod != CardTender.Card.EntryMethod.KEYED,
        "SmartCardTender::canQuickCapture card not present");

    // A null threshold turns auto-capture off, leaving a signature as the only way to qualify.
    boolean isAutoCapture = getAutoCaptureSignatureThreshold() != null
        && MoneyMath.greaterThan(getAutoCaptureSignatureThreshold(), getTotal());

    return isAutoCapture || hasSignature();
  }

  @Override protected CompleteCardTender getCompleteCardTender() {
    // Marks the customer present. Fallbacks send no reader data, and non-fallback tenders need
    // smartCardDataCapture set before this is called.
    return super.getCompleteCardTender().newBuilder()
        .was_customer_present(true)
        .encrypted_reader_data(isFallback() ? null : ByteString.of(smartCardDataCapture))
        .build();
  }

  @Override public boolean offlineCompatible() {
    return isOfflineCompatible;
  }

  @Override public boolean supportsPaperSigAndTip() {
    // Dips always allow paper signature and tip. Contactless allows them only when the factory
    // enabled signing on the receipt for contactless.
    if (allowSignOnReceiptForContactless) {
      return true;
    } else {
      return !isContactless();
    }
  }

  public byte[] getARPC() {
    // Returns the encrypted EMV response data, or an empty array when the server sent none.
    // responseCardTender must already be set.
    if (responseCardTender.emv.read_only_encrypted_emv_data != null) {
      return responseCardTender.emv.read_only_encrypted_emv_data.toByteArray();
    }

    return new byte[] {};
  }

  public void setSignatureRequested() {
    sigRequested = true;
  }

  public CardTender.Authorization getAuthorization() {
    return responseCardTender.read_only_authorization;
  }

  public byte[] getSmartCardDataAuth() {
    return smartCardDataAuth;
  }

  public void setSmartCardCaptureArgs(byte[] data) {
    this.smartCardDataCapture = data;
  }

  public void setServerError(final String title,
      final String description) {
    // Keeps any message already chosen, so a specific decline or PIN-blocked prompt is not
    // replaced by a generic server error.
    if (messageResources != null) {
      return;
    }
    messageResources = new StandardMessageResources.MessageResources(
        GlyphTypeface.Glyph.CIRCLE_WARNING, title, description);
  }

  public String getCardholderName() {
    return cardholderName;
  }

  public boolean hasSmartCardCaptureArgs() {
    return smartCardDataCapture != null;
  }

  public StandardMessageResources.MessageResources getDeclinedMessageResources(
      CrPaymentStandardMessage message) {
    // A message chosen by this tender wins over the reader's standard message.
    return messageResources == null ? StandardMessageResources.forMessage(message)
        : messageResources;
  }

  @Override public boolean askForSignature() {
    return smartCardTenderShouldAskForSignature(getTotal());
  }

  private boolean smartCardTenderShouldAskForSignature(Money amount) {
    // Feeds merchant signature settings inherited from the base class into a SignatureDeterminer,
    // along with the gift-card brand check, fallback state, entry method and the reader's request.
    // It then asks whether the given amount needs a signature.
    return new SignatureDeterminer.Builder()
        .hasIssuerRequestForSignature(hasIssuerRequestForSignature())
        .merchantAlwaysSkipSignature(merchantAlwaysSkipSignature)
        .merchantCanAlwaysSkipSignature(merchantCanAlwaysSkipSignature)
        .merchantIsAllowedToNSR(merchantIsAllowedToNSR)
        .merchantOptedInToNSR(merchantOptedInToNSR)
        .forceAlwaysSkipSignatures(forceAlwaysSkipSignatures)
        .signatureRequiredThreshold(signatureOptionalMaxMoney)
        .isGiftCard(requireCardTender().card.brand == CardTender.Card.Brand.SQUARE_GIFT_CARD_V2)
        .isFallbackSwipe(isFallback())
        .cardEntryMethod(getCardEntryMethod())
        .showSignatureForCardNotPresent(showSignatureForCardNotPresent)
        .showSignatureForCardOnFile(showSignatureForCardOnFile)
        .smartReaderPresentAndRequestsSignature(sigRequested)
        .build()
        .shouldAskForSignature(amount);
  }

  public CardInfo getCardInfo() {
    return cardInfo;
  }

  public boolean isFallback() {
    // A null indicator and NONE both mean no fallback.
    return fallbackType != null
        && fallbackType != CardTender.Card.ChipCardFallbackIndicator.NONE;
  }

  public boolean isContactless() {
    return entryMethod == CardTender.Card.EntryMethod.CONTACTLESS;
  }

  /**
   * Every tender that is not contactless counts as a dip, including fallbacks and
   * UNKNOWN_ENTRY_METHOD.
   */
  public boolean isDip() {
    return !isContactless();
  }

  public boolean wasTenderApprovedOffline() {
    return wasTenderApprovedOffline;
  }

  public String getApplicationId() {
    // Fallbacks carry no chip application, so this getter and the ones below reject them before
    // reading the authorization response.
    if (isFallback()) {
      throw new IllegalStateException("No application on fallback.");
    }

    Preconditions.nonNull(responseCardTender, "ApplicationId is received in auth response.");
    return responseCardTender.emv.read_only_chip_card_application_id;
  }

  public String getApplicationPreferredName() {
    if (isFallback()) {
      throw new IllegalStateException("No application on fallback.");
    }

    Preconditions.nonNull(responseCardTender, "ApplicationName is received in auth response.");
    return responseCardTender.emv.read_only_application_preferred_name;
  }

  public String getBuyerSelectedAccountName() {
    if (isFallback()) {
      throw new IllegalStateException("No account on fallback.");
    }

    Preconditions.nonNull(responseCardTender, "AccountName is received in auth response.");
    return responseCardTender.emv.buyer_selected_account_name;
  }

  public String getApplicationTransactionCounter() {
    if (isFallback()) {
      throw new IllegalStateException("No application on fallback.");
    }

    Preconditions.nonNull(responseCardTender,
        "ApplicationTransactionCounter is received in auth response.");
    return responseCardTender.emv.read_only_chip_card_application_transaction_counter;
  }

  public String getPrimaryApplicationSequenceNumber() {
    if (isFallback()) {
      throw new IllegalStateException("No application on fallback.");
    }

    Preconditions.nonNull(responseCardTender,
        "PrimaryAccountSequenceNumber is received in auth response.");
    return responseCardTender.emv.read_only_chip_card_application_primary_account_number_sequence_number;
  }

  /**
   * Unlike the application getters above, this one does not reject fallback tenders.
   */
  public CardTender.Emv.CardholderVerificationMethod getCardholderVerificationMethodUsed() {
    Preconditions.nonNull(responseCardTender,
        "CardholderVerificationMethodUsed is received in auth response.");
    return responseCardTender.emv.read_only_cardholder_verification_method_used;
  }

  public void setPinBlocked() {
    // Overwrites any earlier decline message with the PIN-blocked prompt.
    messageResources = new StandardMessageResources.MessageResources(
        GlyphTypeface.Glyph.HUD_CHIP_CARD_NOT_USABLE,
        com.squareup.transaction.R.string.emv_pin_blocked_title,
        com.squareup.transaction.R.string.emv_pin_blocked_msg);
  }

  private Card.Brand getCardBrand() {
    // Prefers the brand the reader reported in cardInfo, and otherwise uses the brand from the
    // authorization response.
    return cardInfo != null ? cardInfo.getBrand()
        : CardBrands.toCardBrand(responseCardTender.card.brand);
  }

  private Pan getPan() {
    // A missing card or pan suffix yields a Pan built from an empty string, not null.
    if (responseCardTender.card == null || responseCardTender.card.pan_suffix == null) {
      return Pan.fromUnmaskedDigits("");
    }
    return Pan.fromUnmaskedDigits(responseCardTender.card.pan_suffix);
  }

  private CardData.X2Card buildX2CardForFallback() {
    CardData.X2Card.Builder builder = new CardData.X2Card.Builder();
    // The fallback track data is base64 text and is decoded to raw bytes. The other fallback
    // builders below do the same for their own reader type.
    builder.encrypted_swipe_data(ByteString.decodeBase64(fallbackCard.getTrackData()));
    return builder.build();
  }

  private CardData.T2Card buildT2CardForFallback() {
    CardData.T2Card.Builder builder = new CardData.T2Card.Builder();
    builder.encrypted_swipe_data(ByteString.decodeBase64(fallbackCard.getTrackData()));
    return builder.build();
  }

  private CardData.R6Card buildR6CardForFallback() {
    CardData.R6Card.Builder builder = new CardData.R6Card.Builder();
    builder.encrypted_swipe_data(ByteString.decodeBase64(fallbackCard.getTrackData()));
    return builder.build();
  }

  private CardData.R4Card buildR4CardForFallback() {
    CardData.R4Card.Builder builder = new CardData.R4Card.Builder();
    builder.encrypted_swipe_data(ByteString.decodeBase64(fallbackCard.getTrackData()));
    return builder.build();
  }

  private CardData.O1Card buildO1CardForFallback() {
    CardData.O1Card.Builder builder = new CardData.O1Card.Builder();
    builder.encrypted_swipe_data(ByteString.decodeBase64(fallbackCard.getTrackData()));
    return builder.build();
  }

  /**
   * Maps reader account types to the bill proto, with DEFAULT becoming UNKNOWN_ACCOUNT_TYPE and
   * DEBIT becoming CHECKING. Null passes through as null, leaving account_type unset, and any
   * other value throws.
   */
  static CardTender.AccountType tenderAccountType(
      CrPaymentAccountType accountType) {
    if (accountType == null) {
      return null;
    }

    switch (accountType) {
      case CR_PAYMENT_ACCOUNT_TYPE_DEFAULT:
        return CardTender.AccountType.UNKNOWN_ACCOUNT_TYPE;
      case CR_PAYMENT_ACCOUNT_TYPE_SAVINGS:
        return CardTender.AccountType.SAVINGS;
      case CR_PAYMENT_ACCOUNT_TYPE_DEBIT:
        return CardTender.AccountType.CHECKING;
      case CR_PAYMENT_ACCOUNT_TYPE_CREDIT:
        return CardTender.AccountType.CREDIT;
      default:
        throw new IllegalArgumentException("Unknown CrPaymentAccountType: " + accountType);
    }
  }

  /**
   * Inverse of tenderAccountType, except that null becomes CR_PAYMENT_ACCOUNT_TYPE_DEFAULT.
   * Example: CHECKING maps to CR_PAYMENT_ACCOUNT_TYPE_DEBIT, which tenderAccountType maps back to
   * CHECKING.
   */
  public static CrPaymentAccountType cardreaderAccountTypeOrDefault(
      CardTender.AccountType accountType) {
    if (accountType == null) {
      return CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT;
    }

    switch (accountType) {
      case UNKNOWN_ACCOUNT_TYPE:
        return CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT;
      case SAVINGS:
        return CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_SAVINGS;
      case CHECKING:
        return CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEBIT;
      case CREDIT:
        return CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_CREDIT;
      default:
        throw new IllegalArgumentException("Unknown AccountType: " + accountType);
    }
  }
}
