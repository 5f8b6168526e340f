package com.squareup.ui.buyer.signature;

import com.squareup.Card;
import com.squareup.ui.ClickableTextModel;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.PhraseModel;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The agreement a buyer signs for a card payment: the cardholder's name when known, the card's
 * brand and last digits, the authorization code and the seller's refund policy.
 */
public class AgreementBuilder {

  @Inject public AgreementBuilder() {
  }

  /** The agreement as text, in the words of {@code res}. */
  public CharSequence agreement(String cardholderName, Card.Brand brand, String unmaskedDigits,
      String authorizationCode, CharSequence refundPolicyText, Res res) {
    boolean named = !Strings.isBlank(cardholderName);
    return res.phrase(named ? R.string.card_agreement_with_name : R.string.card_agreement)
        .putOptional("name", named ? cardholderName : "")
        .put("card", card(brand, unmaskedDigits))
        .put("auth_code", Strings.nullToEmpty(authorizationCode))
        .put("refund_policy", refundPolicyText == null ? "" : refundPolicyText)
        .format();
  }

  /**
   * The agreement as a text model, its refund policy a link (empty without one). It takes the words
   * of the context it is evaluated in, which shows the buyer's language ({@code buyerLocale}).
   */
  public TextModel<CharSequence> textModelAgreement(String cardholderName, Card.Brand brand,
      String unmaskedDigits, String authorizationCode, ClickableTextModel refundPolicyTextModel,
      Locale buyerLocale) {
    boolean named = !Strings.isBlank(cardholderName);
    PhraseModel phrase =
        new PhraseModel(named ? R.string.card_agreement_with_name : R.string.card_agreement)
            .with("card", new FixedText<CharSequence>(card(brand, unmaskedDigits)))
            .with("auth_code", new FixedText<CharSequence>(Strings.nullToEmpty(authorizationCode)))
            .with("refund_policy", refundPolicyTextModel == null
                ? new FixedText<CharSequence>("") : refundPolicyTextModel);
    return named ? phrase.with("name", new FixedText<CharSequence>(cardholderName)) : phrase;
  }

  private static String card(Card.Brand brand, String unmaskedDigits) {
    String name = brand == null ? "" : brand.getHumanName();
    return (name + " " + Strings.nullToEmpty(unmaskedDigits)).trim();
  }
}
