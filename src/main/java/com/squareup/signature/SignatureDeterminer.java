/*
 * Decides whether a card payment should prompt for a signature from a fixed set of merchant, card
 * and reader flags. Callers fill a Builder, whose build checks required flags and the gift card
 * entry method before everything is copied into immutable fields. shouldAskForSignature then walks
 * a fixed order of checks against a total: hard skips first, then an issuer request, then the
 * threshold for merchants opted into no signature, then entry method rules, and finally the smart
 * reader. The first matching rule decides, so reordering the checks changes outcomes.
 */
package com.squareup.signature;

import com.squareup.money.MoneyMath;
import com.squareup.protos.common.Money;
import com.squareup.util.Preconditions;

/**
 * Determine if there should be a signature flow.
 */
public final class SignatureDeterminer {
  public enum CardEntryMethod {
    UNKNOWN_ENTRY_METHOD, SWIPED, KEYED, EMV, CONTACTLESS, ON_FILE
  }

  private final boolean hasIssuerRequestForSignature;
  private final boolean merchantAlwaysSkipSignature;
  private final boolean merchantCanAlwaysSkipSignature;
  private final boolean merchantIsAllowedToNSR;
  private final boolean merchantOptedInToNSR;
  private final Money signatureRequiredThreshold;
  private final boolean isGiftCard;
  private final boolean isFallbackSwipe;
  private final CardEntryMethod cardEntryMethod;
  private final boolean smartReaderPresentAndRequestsSignature;
  private final boolean showSignatureForCardNotPresent;
  private final boolean showSignatureForCardOnFile;
  private final boolean forceAlwaysSkipSignatures;


  /**
   * Unboxes the Builder's Boolean fields; forceAlwaysSkipSignatures, merchantAlwaysSkipSignature
   * and merchantCanAlwaysSkipSignature are not checked by build, so leaving any of them unset
   * makes this constructor throw NullPointerException.
   */
  private SignatureDeterminer(SignatureDeterminer.Builder builder) {
    hasIssuerRequestForSignature = builder.hasIssuerRequestForSignature;
    merchantAlwaysSkipSignature = builder.merchantAlwaysSkipSignature;
    merchantCanAlwaysSkipSignature = builder.merchantCanAlwaysSkipSignature;
    merchantIsAllowedToNSR = builder.merchantIsAllowedToNSR;
    merchantOptedInToNSR = builder.merchantOptedInToNSR;
    signatureRequiredThreshold = builder.signatureRequiredThreshold;
    isGiftCard = builder.isGiftCard;
    isFallbackSwipe = builder.isFallbackSwipe;
    cardEntryMethod = builder.cardEntryMethod;
    smartReaderPresentAndRequestsSignature = builder.smartReaderPresentAndRequestsSignature;
    showSignatureForCardNotPresent = builder.showSignatureForCardNotPresent;
    showSignatureForCardOnFile = builder.showSignatureForCardOnFile;
    forceAlwaysSkipSignatures = builder.forceAlwaysSkipSignatures;
  }


  public boolean shouldAskForSignature(Money aTotal) {

    // Gift card, merchant-wide skip and forced skip each return false before anything else, so
    // they override even an issuer request.
    if (isGiftCard) {
      return false;
    }

    if (merchantAlwaysSkipSignature) {
      return false;
    }

    if (forceAlwaysSkipSignatures) {
      return false;
    }

    // An issuer request forces a signature only when the merchant may not always skip; otherwise
    // evaluation falls through to the threshold and entry method rules.
    if (!merchantCanAlwaysSkipSignature) {
      if (hasIssuerRequestForSignature) {
        return true; // issuer requires for signature even if no threshold set
      }
    }

    if (merchantIsAllowedToNSR) {
      if (merchantOptedInToNSR) {
        // With no threshold set, an opted-in merchant never signs past this point. When
        // greaterThan(threshold, total) holds, e.g. threshold 25.00 and total 10.00, no signature
        // is asked; otherwise evaluation continues to the entry method checks.
        if (signatureRequiredThreshold == null) {
          return false;
        }
        if (MoneyMath.greaterThan(signatureRequiredThreshold, aTotal)) {
          return false;
        }
      }
    }

    // A swipe, or a fallback swipe whatever the entry method, always asks once past the checks
    // above.
    if (cardEntryMethod == CardEntryMethod.SWIPED
        || isFallbackSwipe) {
      return true;
    }

    // On-file and keyed entries ask only when their own merchant setting is on; EMV, contactless,
    // unknown or a null entry method reach only the smart reader check.
    if (cardEntryMethod == CardEntryMethod.ON_FILE && showSignatureForCardOnFile) {
      return true;
    }

    if (cardEntryMethod == CardEntryMethod.KEYED && showSignatureForCardNotPresent) {
      return true;
    }

    // Smart reader flags need to be the last check
    if (smartReaderPresentAndRequestsSignature) {
      return true;
    }

    return false;
  }

  /**
   * Collects inputs as boxed Booleans so an unset flag stays null and can be detected in build;
   * setters may be called in any order and the last call wins.
   */
  public static class Builder {
    private Boolean forceAlwaysSkipSignatures;
    private Boolean hasIssuerRequestForSignature;
    private Boolean merchantAlwaysSkipSignature;
    private Boolean merchantCanAlwaysSkipSignature;
    private Boolean merchantIsAllowedToNSR;
    private Boolean merchantOptedInToNSR;
    private Money signatureRequiredThreshold;
    private Boolean isGiftCard;
    private Boolean isFallbackSwipe;
    private CardEntryMethod cardEntryMethod;
    private Boolean smartReaderPresentAndRequestsSignature;
    private Boolean showSignatureForCardNotPresent;
    private Boolean showSignatureForCardOnFile;

    public SignatureDeterminer.Builder hasIssuerRequestForSignature(boolean hasIssuerRequestForSignature) {
      this.hasIssuerRequestForSignature = hasIssuerRequestForSignature;
      return this;
    }

    public SignatureDeterminer.Builder merchantAlwaysSkipSignature(boolean merchantAlwaysSkipSignature) {
      this.merchantAlwaysSkipSignature = merchantAlwaysSkipSignature;
      return this;
    }

    public SignatureDeterminer.Builder merchantCanAlwaysSkipSignature(boolean merchantCanAlwaysSkipSignature) {
      this.merchantCanAlwaysSkipSignature = merchantCanAlwaysSkipSignature;
      return this;
    }

    public SignatureDeterminer.Builder merchantIsAllowedToNSR(boolean merchantIsAllowedToNSR) {
      this.merchantIsAllowedToNSR = merchantIsAllowedToNSR;
      return this;
    }

    public SignatureDeterminer.Builder merchantOptedInToNSR(boolean merchantOptedInToNSR) {
      this.merchantOptedInToNSR = merchantOptedInToNSR;
      return this;
    }
    /**
     * May be left null; shouldAskForSignature then treats an opted-in merchant as never needing a
     * signature.
     */
    public SignatureDeterminer.Builder signatureRequiredThreshold(Money signatureRequiredThreshold) {
      this.signatureRequiredThreshold = signatureRequiredThreshold;
      return this;
    }

    public SignatureDeterminer.Builder isGiftCard(boolean isGiftCard) {
      this.isGiftCard = isGiftCard;
      return this;
    }

    public SignatureDeterminer.Builder isFallbackSwipe(boolean isFallbackSwipe) {
      this.isFallbackSwipe = isFallbackSwipe;
      return this;
    }

    /**
     * Optional unless isGiftCard is true; a null method simply matches no entry method rule.
     */
    public SignatureDeterminer.Builder cardEntryMethod(CardEntryMethod cardEntryMethod) {
      this.cardEntryMethod = cardEntryMethod;
      return this;
    }

    public SignatureDeterminer.Builder smartReaderPresentAndRequestsSignature(boolean smartReaderPresentAndRequestsSignature) {
      this.smartReaderPresentAndRequestsSignature = smartReaderPresentAndRequestsSignature;
      return this;
    }

    public SignatureDeterminer.Builder showSignatureForCardNotPresent(boolean showSignatureForCardNotPresent) {
      this.showSignatureForCardNotPresent = showSignatureForCardNotPresent;
      return this;
    }

    public SignatureDeterminer.Builder showSignatureForCardOnFile(boolean showSignatureForCardOnFile) {
      this.showSignatureForCardOnFile = showSignatureForCardOnFile;
      return this;
    }

    public SignatureDeterminer.Builder forceAlwaysSkipSignatures(boolean forceAlwaysSkipSignatures) {
      this.forceAlwaysSkipSignatures = forceAlwaysSkipSignatures;
      return this;
    }

    public SignatureDeterminer build() {
      checkSignatureDeterminerInvariants();
      return new SignatureDeterminer(this);
    }

    private void checkSignatureDeterminerInvariants() {
      // Eight flags must be set here; the threshold, the entry method and the three skip flags
      // named at the constructor are not checked.
      Preconditions.nonNull(hasIssuerRequestForSignature, "hasIssuerRequestForSignature");
      Preconditions.nonNull(merchantIsAllowedToNSR, "merchantIsAllowedToNSR");
      Preconditions.nonNull(merchantOptedInToNSR, "merchantOptedInToNSR");
      Preconditions.nonNull(isGiftCard, "isGiftCard");
      Preconditions.nonNull(isFallbackSwipe, "isFallbackSwipe");
      Preconditions.nonNull(smartReaderPresentAndRequestsSignature, "smartReaderPresentAndRequestsSignature");
      Preconditions.nonNull(showSignatureForCardNotPresent, "showSignatureForCardNotPresent");
      Preconditions.nonNull(showSignatureForCardOnFile, "showSignatureForCardOnFile");

      // A gift card must have been swiped, keyed or on file; EMV, contactless, unknown or a null
      // entry method fails this state check.
      if (isGiftCard) {
        Preconditions.checkState(cardEntryMethod == CardEntryMethod.SWIPED
            || cardEntryMethod == CardEntryMethod.KEYED
            || cardEntryMethod == CardEntryMethod.ON_FILE,
            "Must be swiped, on file, or keyed (CNP) if gift card");
      }
    }

  }
}
