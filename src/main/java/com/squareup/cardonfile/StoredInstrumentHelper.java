package com.squareup.cardonfile;

import com.squareup.Card.Brand;
import com.squareup.card.CardBrands;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails.DisplayDetails;
import com.squareup.protos.client.instruments.CardSummary;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;

import java.util.ArrayList;
import java.util.List;

/** Utility class for handling functionality shared among components using instruments on file */
public class StoredInstrumentHelper {
  /**
   * Formats the card as the brand's human-readable name, a space, then the PAN suffix taken from
   * the nested card.
   */
  public static CharSequence formatNameAndNumber(CardSummary card) {
    return formatNameAndNumber(CardBrands.toCardBrand(card.card.brand), card.card.pan_suffix);
  }

  /**
   * Produces the same output as the CardSummary overload, but reads the brand and last four digits
   * from display details.
   */
  public static CharSequence formatNameAndNumber(DisplayDetails card) {
    return formatNameAndNumber(CardBrands.toCardBrand(card.brand), card.last_four);
  }

  /**
   * Returns the instrument details from the contact if the contact and the instruments on file are
   * not null. If the contact is null, or the instruments on file or the instruments on file list
   * are null, returns a default value.
   */
  public static List<InstrumentDetails> getInstrumentFromContactUnlessNull(Contact contact,
      List<InstrumentDetails> defaultValue) {
    // Each link in the chain is checked because any of them may be null. An empty instrument list
    // still passes, so the result is an empty list, not defaultValue.
    if (contact != null && contact.instruments_on_file != null
        && contact.instruments_on_file.instrument != null) {
      return toInstrumentDetails(contact.instruments_on_file.instrument);
    } else {
      return defaultValue;
    }
  }

  /**
   * Returns the StringBuilder itself, not a String. A null suffix appends the text "null". For
   * example, suffix "1234" gives "<human name> 1234".
   */
  private static CharSequence formatNameAndNumber(Brand brand, String suffix) {
    return new StringBuilder().append(brand.getHumanName()).append(' ').append(suffix);
  }

  /**
   * Keeps the input's order and size. summaries must be non-null, and each summary needs non-null
   * card and card.card.
   */
  public static List<InstrumentDetails> toInstrumentDetails(
      List<InstrumentSummary> summaries) {
    List<InstrumentDetails> details = new ArrayList<>(summaries.size());
    for (InstrumentSummary summary : summaries) {
      details.add(new InstrumentDetails.Builder()
          .instrument_token(summary.instrument_token)
          .display_details(new DisplayDetails.Builder()
              .cardholder_name(summary.card.cardholder_name)
              .expiry(summary.card.expiration_date)
              .last_four(summary.card.card.pan_suffix)
              .brand(summary.card.card.brand)
              .build())
          .build());
    }
    return details;
  }

  /** Spelled-out instrument brand */
  public static String formatName(DisplayDetails displayDetails) {
    return CardBrands.toCardBrand(displayDetails.brand).getHumanName();
  }
}
