/*
 * Translates between the app's card model and the comms protos, and between comms wrapper messages
 * and the card reader's own protos. Most enums map by constant name, so both sides must declare
 * the same names or valueOf throws IllegalArgumentException. The payment message enum maps by
 * numeric value instead. Reader messages travel inside comms messages as encoded bytes:
 * toReaderProto decodes them and fromReaderProto encodes them with the reader proto ADAPTER. Most
 * methods return null for null input.
 */
package com.squareup.comms;

import com.squareup.Pan;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.comms.protos.buyer.OnPaymentTerminated;
import com.squareup.comms.protos.buyer.ProcessMessageFromReader;
import com.squareup.comms.protos.common.Card;
import com.squareup.comms.protos.seller.SendMessageToReader;

import java.io.IOException;

import okio.ByteString;

public class ProtoConverter {

  private ProtoConverter() {
  }

  public static Card.Brand toProto(com.squareup.Card.Brand brand) {
    if (brand == null) {
      return null;
    }
    // Maps by constant name, so a constant renamed on only one side makes valueOf throw
    // IllegalArgumentException at runtime.
    return Card.Brand.valueOf(brand.name());
  }

  public static com.squareup.Card.Brand fromProto(Card.Brand brand) {
    if (brand == null) {
      return null;
    }
    return com.squareup.Card.Brand.valueOf(brand.name());
  }

  /**
   * Unlike the other converters, this one has no null check, so a null input type throws
   * NullPointerException from name(). toProto(Card) passes card.getInputType() straight in.
   */
  static Card.InputType toProto(com.squareup.Card.InputType inputType) {
    return Card.InputType.valueOf(inputType.name());
  }

  public static com.squareup.Card.InputType fromProto(Card.InputType inputType) {
    if (inputType == null) {
      return null;
    }
    return com.squareup.Card.InputType.valueOf(inputType.name());
  }

  public static Card toProto(com.squareup.Card card) {
    if (card == null) {
      return null;
    }
    // Copies each field one to one. Brand and input type go through the enum converters above, so
    // a card with a null input type throws here.
    return new Card.Builder()
        .track_data(card.getTrackData())
        .pan(new String(card.getPan().getArray()))
        .country_code(card.getCountryCode())
        .name(card.getName())
        .title(card.getTitle())
        .expiration_year(card.getExpirationYear())
        .expiration_month(card.getExpirationMonth())
        .service_code(card.getServiceCode())
        .pin_verification(card.getPinVerification())
        .discretionary_data(card.getDiscretionaryData())
        .verification(card.getVerification())
        .postal_code(card.getPostalCode())
        .brand(toProto(card.getBrand()))
        .input_type(toProto(card.getInputType()))
        .build();
  }

  public static com.squareup.Card fromProto(Card card) {
    if (card == null) {
      return null;
    }
    // The proto's pan is turned into a char array for Pan, so a null pan field throws
    // NullPointerException before the builder runs.
    return new com.squareup.Card.Builder()
        .trackData(card.track_data)
        .pan(new Pan(card.pan.toCharArray()))
        .countryCode(card.country_code)
        .name(card.name)
        .title(card.title)
        .expirationMonth(card.expiration_month)
        .expirationYear(card.expiration_year)
        .serviceCode(card.service_code)
        .pinVerification(card.pin_verification)
        .discretionaryData(card.discretionary_data)
        .verification(card.verification)
        .postalCode(card.postal_code)
        .brand(fromProto(card.brand))
        .inputType(fromProto(card.input_type))
        .build();
  }

  public static OnPaymentTerminated.CrPaymentStandardMessage toProto(
      CrPaymentStandardMessage value) {
    if (value == null) {
      return null;
    }
    // Matches on the SWIG numeric value rather than the name, so the two enums must agree on
    // numbers, not spellings.
    return OnPaymentTerminated.CrPaymentStandardMessage.fromValue(
        value.swigValue());
  }

  public static CrPaymentStandardMessage fromProto(
      OnPaymentTerminated.CrPaymentStandardMessage protoMessage) {
    if (protoMessage == null) {
      return null;
    }
    return CrPaymentStandardMessage.swigToEnum(protoMessage.getValue());
  }

  public static ReaderProtos.ProcessMessageFromReader toReaderProto(
      ProcessMessageFromReader message) {
    try {
      // Decodes the bytes of the wrapper field. An IOException from malformed bytes becomes an
      // unchecked RuntimeException, so callers such as the logging listener need no checked
      // exception handling.
      return message == null ? null : ReaderProtos.ProcessMessageFromReader.ADAPTER.decode(
          message.process_message_from_reader.toByteArray());
    } catch (IOException e) {
      throw new RuntimeException("Invalid ProcessMessageFromReader.", e);
    }
  }

  public static ProcessMessageFromReader fromReaderProto(ReaderProtos.ProcessMessageFromReader message) {
    if (message == null) {
      return null;
    }
    // The inverse of toReaderProto above: it encodes the reader proto with its ADAPTER and stores
    // the bytes in the wrapper field.
    return new ProcessMessageFromReader.Builder()
        .process_message_from_reader(
            ByteString.of(ReaderProtos.ProcessMessageFromReader.ADAPTER.encode(message)))
        .build();
  }

  public static ReaderProtos.SendMessageToReader toReaderProto(SendMessageToReader message) {
    try {
      // Null input yields null; otherwise the send_message_to_reader bytes are decoded, and a
      // parse failure is rethrown unchecked.
      return message == null ? null
          : ReaderProtos.SendMessageToReader.ADAPTER.decode(
              message.send_message_to_reader.toByteArray());
    } catch (IOException e) {
      throw new RuntimeException("Invalid SendMessageToReader.", e);
    }
  }

  public static SendMessageToReader fromReaderProto(ReaderProtos.SendMessageToReader message) {
    if (message == null) {
      return null;
    }
    return new SendMessageToReader.Builder()
        .send_message_to_reader(
            ByteString.of(ReaderProtos.SendMessageToReader.ADAPTER.encode(message))).build();
  }
}
