/*
 * Wraps the raw bytes a card reader produced into a CardData proto for one of five reader types:
 * R12, X2, T2, R6 or MCR. The public method switches on the reader type, then builds the matching
 * card message around the bytes through one private helper per type.
 */
package com.squareup.payment;

import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardData.MCRCard;
import com.squareup.protos.client.bills.CardData.R12Card;
import com.squareup.protos.client.bills.CardData.R6Card;
import com.squareup.protos.client.bills.CardData.ReaderType;
import com.squareup.protos.client.bills.CardData.T2Card;
import com.squareup.protos.client.bills.CardData.X2Card;

import okio.ByteString;

public class CardConverterUtils {
  private CardConverterUtils() {
  }

  /**
   * Sets reader_type to the same constant as the case it matched, and fills only the card field
   * for that reader, so the resulting CardData carries exactly one card message. Calling it with a
   * null readerType throws NullPointerException, because Java cannot switch on a null enum.
   */
  public static CardData createCardDataFromBytes(ReaderType readerType,
      byte[] smartCardAuthData) {
    switch (readerType) {
      case R12:
        return new CardData.Builder()
            .reader_type(ReaderType.R12)
            .r12_card(buildR12Card(smartCardAuthData))
            .build();
      case X2:
        return new CardData.Builder()
            .reader_type(ReaderType.X2)
            .x2_card(buildX2Card(smartCardAuthData))
            .build();
      case T2:
        return new CardData.Builder()
            .reader_type(ReaderType.T2)
            .t2_card(buildT2Card(smartCardAuthData))
            .build();
      case R6:
        return new CardData.Builder()
            .reader_type(ReaderType.R6)
            .r6_card(buildR6CardForDip(smartCardAuthData))
            .build();
      case MCR:
        return new CardData.Builder()
            .reader_type(ReaderType.MCR)
            .mcr_card(buildEcrCard(smartCardAuthData))
            .build();
      // Any ReaderType constant other than the five handled above lands here and throws
      // IllegalArgumentException naming that type.
      default:
        throw new IllegalArgumentException("getPaymentInstrument: Unknown reader type: "
            + readerType);
    }
  }

  /**
   * Each builder helper sets only encrypted_reader_data, from the given bytes wrapped in an okio
   * ByteString, and leaves every other field unset.
   */
  private static R12Card buildR12Card(byte[] smartCardDataAuth) {
    R12Card.Builder r12Card = new R12Card.Builder();
    r12Card.encrypted_reader_data(ByteString.of(smartCardDataAuth));
    return r12Card.build();
  }

  private static R6Card buildR6CardForDip(byte[] smartCardDataAuth) {
    R6Card.Builder r6Card = new R6Card.Builder();
    r6Card.encrypted_reader_data(ByteString.of(smartCardDataAuth));
    return r6Card.build();
  }

  private static X2Card buildX2Card(byte[] smartCardDataAuth) {
    X2Card.Builder x2Card = new X2Card.Builder();
    x2Card.encrypted_reader_data(ByteString.of(smartCardDataAuth));
    return x2Card.build();
  }

  private static T2Card buildT2Card(byte[] smartCardDataAuth) {
    T2Card.Builder t2Card = new T2Card.Builder();
    t2Card.encrypted_reader_data(ByteString.of(smartCardDataAuth));
    return t2Card.build();
  }

  /**
   * Builds the MCRCard for the MCR case in the same way as the other helpers.
   */
  private static MCRCard buildEcrCard(byte[] smartCardDataAuth) {
    MCRCard.Builder ecrCard = new MCRCard.Builder();
    ecrCard.encrypted_reader_data(ByteString.of(smartCardDataAuth));
    return ecrCard.build();
  }
}
