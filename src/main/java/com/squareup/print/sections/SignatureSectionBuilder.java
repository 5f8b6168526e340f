/*
 * Decides whether a printed receipt gets a signature block and, if so, builds it from a cardholder
 * name and the card payment agreement text. fromPayment works from a live tender and
 * fromTenderHistory from a stored tender history. Both return null when no signature line is
 * wanted, so callers must handle a missing section.
 */
package com.squareup.print.sections;

import com.squareup.billhistory.model.CreditCardTenderHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.AcceptsSignature;
import com.squareup.payment.RequiresCardAgreement;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.papersig.SignatureSection;
import com.squareup.ui.buyer.signature.BillsAgreementBuilder;

public class SignatureSectionBuilder {

  public static SignatureSection fromPayment(PaperSignatureSettings paperSignatureSettings,
      BaseTender tender, BillsAgreementBuilder billsAgreementBuilder) {
    // When signing on the printed receipt is turned off, this returns before the tender is looked
    // at.
    if (!paperSignatureSettings.isSignOnPrintedReceiptEnabled()) {
      return null;
    }

    boolean requiresCardAgreement = tender instanceof RequiresCardAgreement;
    // A tender that does not implement AcceptsSignature counts as asking for a signature, so only
    // the card-agreement check can exclude it.
    boolean askForSignature = tender instanceof AcceptsSignature ? ((AcceptsSignature) tender)
        .askForSignature() : true;

    if (requiresCardAgreement && askForSignature) {
      String cardholderName =
          billsAgreementBuilder.getCardholderName((RequiresCardAgreement) tender);
      String agreement = billsAgreementBuilder.buildCardPaymentAgreementForPrinting();
      return new SignatureSection(cardholderName, agreement);
    } else {
      return null;
    }
  }

  public static SignatureSection fromTenderHistory(TenderHistory tenderHistory,
      BillsAgreementBuilder billsAgreementBuilder) {
    if (!tenderHistory.shouldPrintSignatureLine()) {
      return null;
    }

    // A history that is not a credit-card history still gets a section, with a null cardholder
    // name.
    String cardholderName = null;
    if (tenderHistory instanceof CreditCardTenderHistory) {
      CreditCardTenderHistory creditCardTenderHistory = (CreditCardTenderHistory) tenderHistory;
      cardholderName = creditCardTenderHistory.buyerName;
    }

    String agreement = billsAgreementBuilder.buildCardPaymentAgreementForPrinting();
    return new SignatureSection(cardholderName, agreement);
  }

}
