/*
 * Gathers the reader-side state of a smart card payment before the tender exists and passes it to
 * SmartCardTender through build(). Choosing a chip entry method resets the fallback indicator to
 * NONE, while setFallbackType changes only the indicator. So whichever of the two is called last
 * decides whether the tender is a fallback. Queries such as hasStartedPaymentOnReader, hasAuthData
 * and hasCardholderName tell callers how far the reader flow has progressed.
 */
package com.squareup.payment.tender;

import com.squareup.Card;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.util.Preconditions;

public class SmartCardTenderBuilder extends BaseCardTender.Builder {
  protected boolean wasTenderApprovedOffline;
  protected boolean isOfflineCompatible;
  protected CardTender.Card.ChipCardFallbackIndicator fallbackType;
  protected CardTender.Card.EntryMethod entryMethod;
  protected byte[] smartCardAuthRequestData;
  protected CrPaymentAccountType accountType;
  protected String buyerSelectedAccountName;
  protected String cardholderName;
  private boolean startedPaymentOnReader;
  protected CardInfo cardInfo;
  protected boolean allowSignOnReceiptForContactless;
  protected Card fallbackCard;

  /**
   * Starts with no fallback, an unknown entry method and no tip. The contactless receipt-signing
   * setting is read once from the factory.
   */
  SmartCardTenderBuilder(TenderFactory tenderFactory) {
    super(tenderFactory, null);
    this.fallbackType = CardTender.Card.ChipCardFallbackIndicator.NONE;
    this.tipAmount = null;
    this.entryMethod = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD;
    this.cardInfo = null;
    this.allowSignOnReceiptForContactless =
        tenderFactory.allowSignOnReceiptForContactless();
  }

  public void paymentStartedOnReader() {
    this.startedPaymentOnReader = true;
  }

  public boolean hasStartedPaymentOnReader() {
    return startedPaymentOnReader;
  }

  public void setFallbackType(CardTender.Card.ChipCardFallbackIndicator type) {
    // Rejects null, so hasFallback only needs to compare against NONE.
    this.fallbackType = Preconditions.nonNull(type, "fallbackType");
  }

  public void setFallbackSwipeData(Card fallbackCard) {
    this.fallbackCard = fallbackCard;
  }

  public boolean hasFallback() {
    return fallbackType != CardTender.Card.ChipCardFallbackIndicator.NONE;
  }

  public void setSmartCardAuthRequestData(CardTender.Card.EntryMethod smartEntryMethod,
      byte[] args) {
    // Goes through setSmartCardEntryMethod, so it also validates the entry method and clears any
    // fallback.
    setSmartCardEntryMethod(smartEntryMethod);
    this.smartCardAuthRequestData = args;
  }

  public void setCardInfo(CardInfo cardInfo) {
    this.cardInfo = cardInfo;
  }

  public CardInfo getCardInfo() {
    return cardInfo;
  }

  public boolean isContactless() {
    return entryMethod == CardTender.Card.EntryMethod.CONTACTLESS;
  }

  public void setSmartCardEntryMethod(CardTender.Card.EntryMethod entryMethod) {
    // Accepts only EMV and CONTACTLESS. Any other value throws IllegalStateException and leaves
    // the builder unchanged.
    if(entryMethod != CardTender.Card.EntryMethod.EMV
        && entryMethod != CardTender.Card.EntryMethod.CONTACTLESS) {
      throw new IllegalStateException("entryMethod must be set for smart payment (see RA-9783)");
    }
    this.fallbackType = CardTender.Card.ChipCardFallbackIndicator.NONE;
    this.entryMethod = entryMethod;
  }

  public void setOfflineCompatible(boolean isOfflineModeCompatible) {
    isOfflineCompatible = isOfflineModeCompatible;
  }

  public void setTenderApprovedOffline() {
    this.wasTenderApprovedOffline = true;
  }

  public boolean wasTenderApprovedOffline() {
    return wasTenderApprovedOffline;
  }

  public boolean hasAuthData() {
    return smartCardAuthRequestData != null;
  }

  public void setBuyerSelectedAccountName(String buyerSelectedAccountName) {
    this.buyerSelectedAccountName = buyerSelectedAccountName;
  }

  public void setAccountType(CrPaymentAccountType accountType) {
    this.accountType = accountType;
  }

  public void setCardholderName(String cardholderName) {
    this.cardholderName = cardholderName;
  }

  public boolean hasCardholderName() {
    // An empty name counts as absent.
    return cardholderName != null && !cardholderName.isEmpty();
  }

  CardTender.Card.ChipCardFallbackIndicator getFallbackType() {
    return fallbackType;
  }

  @Override public SmartCardTender build() {
    return new SmartCardTender(this);
  }
}
