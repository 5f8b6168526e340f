/*
 * Turns a card's details into cardholder agreement text, either as a CharSequence built with the
 * buyer Res or as a TextModel built for a buyer Locale. Each builder method reads the name, brand
 * and unmasked digits from a card. It passes them with an authorization code and a refund policy
 * link to the injected AgreementBuilder. The two Test methods take the card and authorization
 * number directly rather than from a RequiresCardAgreement. The remaining methods read fixed
 * strings from the buyer Res.
 */
package com.squareup.ui.buyer.signature;

import com.squareup.Card;
import com.squareup.payment.RequiresCardAgreement;
import com.squareup.text.Cards;
import com.squareup.transaction.R;
import com.squareup.ui.ClickableTextModel;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Res;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Builds the card agreement text for a payment.
 * Also provides access to the formatted cardholder name.
 */

public class BillsAgreementBuilder {
  private final Res buyerRes;
  private final AgreementBuilder agreementBuilder;

  @Inject public BillsAgreementBuilder(Res buyerRes,
      AgreementBuilder agreementBuilder) {
    this.buyerRes = buyerRes;
    this.agreementBuilder = agreementBuilder;
  }

  /**
   * @param payment the payment whose card agreement is built
   */
  public CharSequence buildCardPaymentAgreementForDevice(RequiresCardAgreement payment,
      CharSequence refundPolicyLinkText) {
    // The payment must carry a card: it is read here for the digits and again for name and brand.
    String unmaskedDigits = getUnmaskedDigits(payment.getCard());
    return agreementBuilder.agreement(payment.getCard().getName(), payment.getCard().getBrand(),
        unmaskedDigits, payment.getAuthorizationCode(), refundPolicyLinkText, buyerRes);
  }

  /**
   * Same path as the device agreement, but the caller supplies the card, authorization number and
   * plain refund policy text.
   */
  public CharSequence agreementTest(Card card, String authorizationNumber, String refundPolicyText) {
    String unmaskedDigits = getUnmaskedDigits(card);
    return agreementBuilder.agreement(card.getName(), card.getBrand(),
        unmaskedDigits, authorizationNumber, refundPolicyText, buyerRes);
  }

  /**
   * Unlike the CharSequence variant, this passes a clickable refund policy model and the buyer
   * Locale instead of buyerRes.
   */
  public TextModel<CharSequence> buildCardPaymentTextModelAgreementForDevice(RequiresCardAgreement payment,
      ClickableTextModel refundPolicyTextModel, Locale buyerLocale) {
    String unmaskedDigits = getUnmaskedDigits(payment.getCard());
    return agreementBuilder.textModelAgreement(payment.getCard().getName(), payment.getCard().getBrand(),
        unmaskedDigits, payment.getAuthorizationCode(), refundPolicyTextModel, buyerLocale);
  }
  public TextModel<CharSequence> phraseModelAgreementTest(Card card, String authorizationNumber, ClickableTextModel refundPolicyTextModel,
      Locale buyerLocale) {
    String unmaskedDigits = getUnmaskedDigits(card);
    return agreementBuilder.textModelAgreement(card.getName(), card.getBrand(),
        unmaskedDigits, authorizationNumber, refundPolicyTextModel, buyerLocale);
  }

  /**
   * The printed agreement is one fixed issuer string from the buyer Res, with no card details in
   * it.
   */
  public String buildCardPaymentAgreementForPrinting() {
    return buyerRes.getString(R.string.paper_signature_card_issuer_agreement);
  }

  /** The title of the refund policy dialog, in the buyer's language. */
  public String getRefundPolicyTitle() {
    return buyerRes.getString(
        com.squareup.checkoutflow.core.signature.R.string.buyer_refund_policy_title);
  }

  /**
   * The raw card name is formatted through Cards using the buyer Res.
   */
  public String getCardholderName(RequiresCardAgreement payment) {
    return Cards.formattedCardOwnerName(buyerRes, payment.getCard().getName());
  }

  /**
   * When the card has no unmasked digits, the literal "####" is used, so a card whose
   * getUnmaskedDigits returns null still yields non-null digits for the agreement.
   */
  private static String getUnmaskedDigits(Card card) {
    String unmaskedDigits = card.getUnmaskedDigits();
    if (unmaskedDigits == null) {
      unmaskedDigits = "####";
    }
    return unmaskedDigits;
  }
}
