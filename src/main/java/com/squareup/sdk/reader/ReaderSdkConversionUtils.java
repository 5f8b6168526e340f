package com.squareup.sdk.reader;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.sdk.reader.checkout.Card;
import com.squareup.sdk.reader.checkout.CardReceiptDetails;
import com.squareup.sdk.reader.checkout.CurrencyCode;
import com.squareup.sdk.reader.checkout.Money;
import com.squareup.sdk.reader.checkout.Tender;
import com.squareup.sdk.reader.checkout.TenderCardDetails;
import com.squareup.util.Times;

import java.text.ParseException;
import java.util.Date;

/**
 * Turns the app's bill protos into the Reader SDK's value classes, which the SDK hands back to the
 * integrating app.
 */
public final class ReaderSdkConversionUtils {

  /** The same amount in the same currency. */
  public static Money from(com.squareup.protos.common.Money money) {
    return new Money(money.amount, from(money.currency_code));
  }

  /**
   * The amount of {@code money} in {@code currencyCode}, whatever currency {@code money} names; a
   * null {@code money} is zero.
   */
  public static Money from(com.squareup.protos.common.Money money,
      com.squareup.protos.common.CurrencyCode currencyCode) {
    long amount = money == null || money.amount == null ? 0 : money.amount;
    return new Money(amount, from(currencyCode));
  }

  /**
   * @throws IllegalArgumentException for a currency the SDK doesn't have (such as XXX, no
   * currency).
   */
  public static CurrencyCode from(com.squareup.protos.common.CurrencyCode currencyCode) {
    return CurrencyCode.valueOf(currencyCode.name());
  }

  /** Card and cash keep their type; every other tender is OTHER. */
  public static Tender.Type from(com.squareup.protos.client.bills.Tender.Type type) {
    if (type == com.squareup.protos.client.bills.Tender.Type.CARD) return Tender.Type.CARD;
    if (type == com.squareup.protos.client.bills.Tender.Type.CASH) return Tender.Type.CASH;
    return Tender.Type.OTHER;
  }

  public static Card from(CardTender.Card card) {
    return builderFrom(card).build();
  }

  /** A builder holding the card's brand and last four digits, for callers to add the rest. */
  public static Card.Builder builderFrom(CardTender.Card card) {
    return Card.newCardBuilder(from(card.brand), card.pan_suffix);
  }

  /** Brands the SDK doesn't name are OTHER_BRAND. */
  public static Card.Brand from(CardTender.Card.Brand brand) {
    if (brand == null) return Card.Brand.OTHER_BRAND;
    switch (brand) {
      case VISA:
        return Card.Brand.VISA;
      case MASTERCARD:
        return Card.Brand.MASTERCARD;
      case AMERICAN_EXPRESS:
        return Card.Brand.AMERICAN_EXPRESS;
      case DISCOVER:
        return Card.Brand.DISCOVER;
      case DISCOVER_DINERS:
        return Card.Brand.DISCOVER_DINERS;
      case INTERAC:
        return Card.Brand.INTERAC;
      case JCB:
        return Card.Brand.JCB;
      case CHINA_UNIONPAY:
        return Card.Brand.CHINA_UNIONPAY;
      case SQUARE_GIFT_CARD_V2:
        return Card.Brand.SQUARE_GIFT_CARD;
      case EFTPOS:
        return Card.Brand.EFTPOS;
      case FELICA:
        return Card.Brand.FELICA;
      default:
        return Card.Brand.OTHER_BRAND;
    }
  }

  /**
   * @throws IllegalArgumentException for an entry method a reader payment can't have (unknown,
   * card on file).
   */
  public static TenderCardDetails.EntryMethod from(CardTender.Card.EntryMethod entryMethod) {
    if (entryMethod != null) {
      switch (entryMethod) {
        case KEYED:
          return TenderCardDetails.EntryMethod.MANUALLY_ENTERED;
        case SWIPED:
          return TenderCardDetails.EntryMethod.SWIPE;
        case EMV:
          return TenderCardDetails.EntryMethod.CHIP;
        case CONTACTLESS:
          return TenderCardDetails.EntryMethod.CONTACTLESS;
        default:
          break;
      }
    }
    throw new IllegalArgumentException("Unsupported entry method: " + entryMethod);
  }

  /** The authorization code and, for chip cards, the application's name and id. */
  public static CardReceiptDetails from(CardTender cardTender) {
    String authorizationCode = cardTender.read_only_authorization == null ? null
        : cardTender.read_only_authorization.authorization_code;
    CardTender.Emv emv = cardTender.emv;
    return new CardReceiptDetails(authorizationCode,
        emv == null ? null : emv.read_only_application_preferred_name,
        emv == null ? null : emv.read_only_chip_card_application_id);
  }

  /** @throws IllegalArgumentException when the date string isn't ISO 8601. */
  public static Date from(ISO8601Date date) {
    try {
      return Times.parseIso8601Date(date.date_string);
    } catch (ParseException e) {
      throw new IllegalArgumentException("Not an ISO 8601 date: " + date.date_string, e);
    }
  }

  private ReaderSdkConversionUtils() {
    throw new AssertionError();
  }
}
