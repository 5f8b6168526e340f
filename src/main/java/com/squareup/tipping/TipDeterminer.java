package com.squareup.tipping;

/**
 * Decides whether the buyer is asked for a tip before the payment is authorized, from the
 * merchant's tip settings, the feature flags and what the current tender allows.
 */
public final class TipDeterminer {
  private final boolean preAuthTippingPreferred;
  private final boolean preAuthTippingRequired;
  private final boolean usingSeparateTippingScreen;
  private final boolean tenderExistsAndWantsTipPrompt;
  private final boolean tenderExistsAndSupportsPreAuthPreferred;
  private final boolean tippingEnabled;
  private final boolean printReceiptToSign;
  private final boolean tenderExistsAndOnlyPreAuthAllowed;
  private final boolean tenderExistsAndOnlyPostAuthAllowed;
  private final boolean notTakingPaymentFromInvoice;
  private final boolean signatureNotSkipped;

  public TipDeterminer(boolean preAuthTippingPreferred, boolean preAuthTippingRequired,
      boolean usingSeparateTippingScreen, boolean tenderExistsAndWantsTipPrompt,
      boolean tenderExistsAndSupportsPreAuthPreferred, boolean tippingEnabled,
      boolean printReceiptToSign, boolean tenderExistsAndOnlyPreAuthAllowed,
      boolean tenderExistsAndOnlyPostAuthAllowed, boolean notTakingPaymentFromInvoice,
      boolean signatureNotSkipped) {
    this.preAuthTippingPreferred = preAuthTippingPreferred;
    this.preAuthTippingRequired = preAuthTippingRequired;
    this.usingSeparateTippingScreen = usingSeparateTippingScreen;
    this.tenderExistsAndWantsTipPrompt = tenderExistsAndWantsTipPrompt;
    this.tenderExistsAndSupportsPreAuthPreferred = tenderExistsAndSupportsPreAuthPreferred;
    this.tippingEnabled = tippingEnabled;
    this.printReceiptToSign = printReceiptToSign;
    this.tenderExistsAndOnlyPreAuthAllowed = tenderExistsAndOnlyPreAuthAllowed;
    this.tenderExistsAndOnlyPostAuthAllowed = tenderExistsAndOnlyPostAuthAllowed;
    this.notTakingPaymentFromInvoice = notTakingPaymentFromInvoice;
    this.signatureNotSkipped = signatureNotSkipped;
  }

  /**
   * A tip screen before authorization needs tipping on, a tender that wants a tip and allows one
   * before authorization, and no invoice being paid. A tender that takes tips only before
   * authorization, or the required flag, then shows it. Otherwise the preferred flag shows it when
   * the tender supports it, tips are asked on a screen of their own and not on a printed receipt
   * the buyer signs.
   */
  public boolean showPreAuthTipScreen() {
    if (!tippingEnabled || !tenderExistsAndWantsTipPrompt || tenderExistsAndOnlyPostAuthAllowed
        || !notTakingPaymentFromInvoice) {
      return false;
    }
    if (tenderExistsAndOnlyPreAuthAllowed || preAuthTippingRequired) {
      return true;
    }
    boolean tipOnPrintedReceipt = printReceiptToSign && signatureNotSkipped;
    return preAuthTippingPreferred
        && tenderExistsAndSupportsPreAuthPreferred
        && usingSeparateTippingScreen
        && !tipOnPrintedReceipt;
  }
}
