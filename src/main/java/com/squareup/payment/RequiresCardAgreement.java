package com.squareup.payment;

import com.squareup.Card;

/**
 * A card payment or tender whose receipt and signature screen show the cardholder agreement: the
 * card, who pays with it and the authorization code.
 */
public interface RequiresCardAgreement {
  Card getCard();

  Payer getPayer();

  String getAuthorizationCode();
}
