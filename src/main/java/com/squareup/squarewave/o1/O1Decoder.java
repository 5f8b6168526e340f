/*
 * Turns the bit readings of one swipe into bytes and checks their framing. It then sorts the
 * packet into one of three kinds: a flash error, a general error from the reader, or a successful
 * swipe that carries card data. It fills the signal's SignalFound builder and returns an
 * O1DemodResult. Each reading group is 9 readings: a start reading that must be 0, then 8 data
 * bits. The readings are read least significant bit first to parse the packet, and most
 * significant bit first to build the Base64 track data handed to the Card.
 */
package com.squareup.squarewave.o1;

import com.squareup.Card;
import com.squareup.Card.Brand;
import com.squareup.Pan;
import com.squareup.protos.logging.events.swipe_experience.O1DemodInfo;
import com.squareup.protos.logging.events.swipe_experience.O1FlashError;
import com.squareup.protos.logging.events.swipe_experience.O1GeneralError;
import com.squareup.protos.logging.events.swipe_experience.O1Packet;
import com.squareup.protos.logging.events.swipe_experience.O1SuccessfulSwipe;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.protos.logging.events.swipe_experience.SignalFound.SwipeDirection;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.decode.DemodResult;
import com.squareup.squarewave.gen2.Reading;
import com.squareup.squarewave.gum.Mapping;
import com.squareup.squarewave.util.Base64;

import java.util.Arrays;

import static com.squareup.Card.Brand.UNKNOWN;
import static com.squareup.Card.Brand.fromO1Code;
import static com.squareup.protos.logging.events.swipe_experience.O1DemodInfo.DemodResult.FAIL_BAD_STREAM;
import static com.squareup.protos.logging.events.swipe_experience.O1DemodInfo.DemodResult.FAIL_DECODE;
import static com.squareup.protos.logging.events.swipe_experience.O1DemodInfo.DemodResult.FAIL_INVALID_COUNTER;
import static com.squareup.protos.logging.events.swipe_experience.O1DemodInfo.DemodResult.FAIL_LENGTH_MISMATCH;
import static com.squareup.protos.logging.events.swipe_experience.O1DemodInfo.DemodResult.FAIL_LRC;
import static com.squareup.protos.logging.events.swipe_experience.O1DemodInfo.DemodResult.SUCCESS;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.CARD_DATA_FAILED_LRC_CHECK;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.CARD_DATA_FAILED_PARITY_CHECK;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.CARD_DATA_TOO_LONG;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.CARD_DATA_TOO_SHORT;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.END_SENTINEL_NOT_FOUND;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.NO_LEADING_ZEROS_DETECTED;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.OTHER_INTERNAL_ERROR;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.START_SENTINEL_NOT_FOUND;
import static com.squareup.protos.logging.events.swipe_experience.O1GeneralError.ErrorCode.SWIPE_COUNTER_ERROR;
import static com.squareup.squarewave.decode.DemodResult.activelyIgnoredSignal;
import static com.squareup.squarewave.decode.DemodResult.failedDemod;
import static com.squareup.squarewave.decode.DemodResult.successfulDemod;
import static com.squareup.squarewave.decode.DemodResult.successfulDemodWithCard;
import static com.squareup.squarewave.gum.Util.unsignedBytesToHexString;

public class O1Decoder implements O1SwipeFilter {
  /**
   * The checks run from cheapest to most specific: start bits, then that the buffer is not empty,
   * then the length byte, then flash error, then LRC, then parsing. Each failure returns at once
   * with its own detailed code. Flash errors are matched before the LRC test, so such a packet is
   * reported even if its LRC would fail.
   */
  @Override public O1DemodResult filter(O1Swipe swipe) {
    Signal signal = swipe.getSignal();

    Reading[] readings = swipe.getReadings();
    // Only whole 9-reading groups are checked, so a partial trailing group never causes
    // FAIL_BAD_STREAM here.
    if (!allStartBitsZero(readings)) {
      return new O1DemodResult(failedDemod(), FAIL_BAD_STREAM);
    }

    // Fewer than 9 readings gives an empty array, which is rejected next; this also keeps
    // messageBytes[0] in bounds.
    byte[] messageBytes = bigEndianBytes(readings);
    if (messageBytes.length == 0) {
      return new O1DemodResult(failedDemod(), FAIL_BAD_STREAM);
    }
    // Masking with 0xFF reads the length as unsigned, 0 to 255. For example, 15 must be followed
    // by exactly 15 more bytes, for 16 in total.
    int length = messageBytes[0] & 0xFF;
    if (length != messageBytes.length - 1) { // The length byte doesn't count itself.
      return new O1DemodResult(failedDemod(), FAIL_LENGTH_MISMATCH);
    }

    SignalFound.Builder sfb = signal.signalFoundBuilder;
    // A flash error still counts as a successful demod, but no card is attached and the packet is
    // not parsed any further.
    if (isFlashError(messageBytes)) {
      updateFlashErrorStats(signal, messageBytes, sfb);
      return new O1DemodResult(successfulDemod(), SUCCESS);
    }

    if (!lrcPasses(messageBytes)) {
      return new O1DemodResult(failedDemod(), FAIL_LRC);
    }

    Message message;
    try {
      // Bad layouts, such as a success packet shorter than its header plus trailer, throw inside
      // fromBytes (negative array size or index out of range). They are all reported here as
      // FAIL_DECODE.
      message = Message.fromBytes(messageBytes);
    } catch (Exception e) {
      return new O1DemodResult(failedDemod(), FAIL_DECODE);
    }

    if (!message.isError() && message.counter == 0xFFFFFF) {
      // 0xFFFFFF is the counter used by error packets, so a successful swipe can't carry it.
      return new O1DemodResult(failedDemod(), FAIL_INVALID_COUNTER);
    }

    // These SignalFound fields are set for both error and success packets before the branch
    // splits.
    sfb.link_type = SignalFound.LinkType.O1;
    sfb.reader_type = SignalFound.ReaderType.O1_READER;
    sfb.reader_hardware_id = "0x" + message.hardwareId;
    sfb.swipe_direction = message.swipeDirection;
    O1Packet.Builder o1PacketBuilder = new O1Packet.Builder();
    o1PacketBuilder.total_length = message.length;

    DemodResult globalResult;
    if (message.isError()) {
      // The packet's fields have already been copied into message, so the raw buffer and encrypted
      // body can be cleared before the protos are built.
      zeroize(messageBytes, message);
      sfb.packet_type = SignalFound.PacketType.O1_GENERAL_ERROR;
      sfb.track2_read_success = false;
      o1PacketBuilder.o1_general_error = new O1GeneralError.Builder()
          .error_code(message.error)
          .resets(message.resets)
          .wakeups(message.wakeups)
          .status(message.status)
          .start_period(message.startPeriod)
          .end_period(message.endPeriod)
          .build();
      byte[] bytes = littleEndianBytes(readings);
      char[] track = Base64.encode(bytes);
      Arrays.fill(bytes, (byte) 0);
      Arrays.fill(track, (char) 0);
      // A missing-leading-zeros error is marked as an ignored signal instead of a demod. Either
      // way the detailed result is SUCCESS, because the packet itself decoded.
      if (message.error == NO_LEADING_ZEROS_DETECTED) {
        globalResult = activelyIgnoredSignal();
      } else {
        globalResult = successfulDemod();
      }
      signal.signalFoundBuilder.o1_packet = o1PacketBuilder.build();
      return new O1DemodResult(globalResult, SUCCESS);
    }

    zeroize(messageBytes, message);
    // The same readings are read again in the other bit order, and the Base64 of those bytes
    // becomes the card's track data.
    byte[] bytes = littleEndianBytes(readings);
    char[] track = Base64.encode(bytes);
    // last4OfPan is null when the packet had no authenticated data, and then the Pan is built from
    // an empty digit string.
    String last4OfPan = message.last4OfPan == null ? "" : new String(message.last4OfPan);
    Card card = new Card.Builder()
        .inputType(Card.InputType.O1_ENCRYPTED_TRACK)
        .trackData(new String(track))
        .pan(Pan.fromUnmaskedDigits(last4OfPan))
        .brand(message.brand)
        .build();

    // The Base64 buffers and the last-four digits are cleared once the Card has its own String
    // copies.
    Arrays.fill(bytes, (byte) 0);
    Arrays.fill(track, (char) 0);
    if (message.last4OfPan != null) {
      Arrays.fill(message.last4OfPan, (char) 0);
    }
    sfb.packet_type = SignalFound.PacketType.O1_SUCCESSFUL_SWIPE;
    sfb.track2_read_success = true;
    sfb.issuer_id = Mapping.mapBrandToIssuer(card.getBrand());
    o1PacketBuilder.o1_successful_swipe = new O1SuccessfulSwipe.Builder()
        .counter(message.counter)
        .entropy(message.entropy)
        .authenticated_length(message.authenticatedLength)
        .resets(message.resets)
        .wakeups(message.wakeups)
        .status(message.status)
        .start_period(message.startPeriod)
        .end_period(message.endPeriod)
        .build();
    // Only this path attaches a Card to the global result.
    globalResult = successfulDemodWithCard(card, false, true);

    signal.signalFoundBuilder.o1_packet = o1PacketBuilder.build();
    return new O1DemodResult(globalResult, O1DemodInfo.DemodResult.SUCCESS);
  }

  /**
   * Upon successfully identifying the first 10 flash error bytes, we can
   * immediately update the appropriate {@link SignalFound} values, without
   * having to wait for the LRC to pass.
   */
  private void updateFlashErrorStats(Signal signal, byte[] messageBytes,
      SignalFound.Builder sfb) {
    sfb.link_type = SignalFound.LinkType.O1;
    sfb.reader_type = SignalFound.ReaderType.O1_READER;
    // The layout matches the flash-error table in isFlashError. Bytes 1 to 4 are passed from index
    // 4 down to 1, so the highest-index byte comes first in the hex string.
    int length = messageBytes[0] & 0xFF;
    String hardwareId = unsignedBytesToHexString(
        messageBytes[4], messageBytes[3], messageBytes[2], messageBytes[1]);
    // Bytes 6 to 8 form a 3-byte little-endian counter; byte 9 is the one-byte entropy value.
    int counter = readInt(messageBytes, 6, 3);
    int entropy = (messageBytes[9] & 0xFF);
    sfb.reader_hardware_id = "0x" + hardwareId;
    sfb.packet_type = SignalFound.PacketType.O1_FLASH_ERROR;
    O1FlashError.Builder flashErrorBuilder = new O1FlashError.Builder();
    flashErrorBuilder.counter = counter;
    flashErrorBuilder.entropy = entropy;
    O1Packet.Builder o1PacketBuilder = new O1Packet.Builder();
    o1PacketBuilder.total_length = length;
    o1PacketBuilder.o1_flash_error = flashErrorBuilder.build();
    signal.signalFoundBuilder.o1_packet = o1PacketBuilder.build();
  }

  /**
   * This clears both the raw packet and the message's encrypted body copy. The Message's other
   * fields are final primitives or Strings and stay as they are.
   */
  public static void zeroize(byte[] messageBytes, Message message) {
    Arrays.fill(messageBytes, (byte) 0);
    message.zeroize();
  }

  /**
   * The first two tests compare signed bytes with small positive constants, which match directly
   * with no masking.
   */
  private static boolean isFlashError(byte[] messageBytes) {
    // Length | Reader ID | Status (0x66 indicating a flash error) | Swipe Counter | Entropy
    //    1   |     4     |                   1                     |       3       |    1
    return messageBytes[0] == 0xD && // Length of 13.
        messageBytes.length > 5 && // Sanity check
        messageBytes[5] == 0x66;   // Status byte is 102.
  }

  /**
   * Tests if the last byte is equal to the exclusive-or of all the preceding
   * bytes.
   */
  static boolean lrcPasses(byte[] messageBytes) {
    // A one-byte buffer would otherwise compare byte 0 with itself and pass.
    if (messageBytes.length < 2) {
      // There needs to be at least 1 byte for the content (length) and another
      // for the LRC itself, so bail if there are less.
      return false;
    }

    int expectedLrcIndex = messageBytes.length - 1;
    // XOR runs over indices 0 to length-2, so the length byte is included. For example, {0x02,
    // 0x05, 0x07} passes because 0x02 ^ 0x05 = 0x07.
    byte calculatedLrc = messageBytes[0];
    for (int i = 1; i < expectedLrcIndex; i++) {
      calculatedLrc ^= messageBytes[i];
    }
    return calculatedLrc == messageBytes[expectedLrcIndex];
  }

  static boolean allStartBitsZero(Reading[] readings) {
    // Rounding down to a multiple of 9 skips the trailing readings that toBytes also drops. For
    // example, 40 readings check indices 0, 9, 18 and 27.
    final int length = readings.length - (readings.length % 9);
    for (int i = 0; i < length; i += 9) {
      if (readings[i].level != 0) {
        return false;
      }
    }
    return true;
  }

  public static byte[] bigEndianBytes(Reading[] readings) {
    return toBytes(readings, true);
  }

  public static byte[] littleEndianBytes(Reading[] readings) {
    return toBytes(readings, false);
  }

  /**
   * Reading j holds the start bit; readings j+1 to j+8 hold the data bits.
   */
  private static byte[] toBytes(Reading[] readings, boolean bigEndian) {
    byte[] result = new byte[readings.length / 9];
    int j = 0;
    for (int i = 0; i < result.length; i++, j+=9) {
      if (j + 8 >= readings.length) {
        break;
      }
      byte value = 0;
      for (int k = 1; k < 9; k++) {
        // With bigEndian true, the first data reading sets bit 0; otherwise it sets bit 7. For
        // example, levels 1,0,0,0,0,0,0,0 give 0x01 or 0x80. Levels are ORed in after shifting, so
        // this assumes each level is 0 or 1.
        value |= readings[j + k].level << (bigEndian ? (k - 1) : (8 - k));
      }
      result[i] = value;
    }
    return result;
  }

  /**
   * Each byte's low 6 bits are mapped onto the printable range from space (0x20) to underscore
   * (0x5F). For example, 0x05 becomes '%'. end is exclusive.
   */
  public static String toAscii(byte[] messageBytes, int start, int end) {
    char[] s = new char[end - start];
    for (int i = start; i < end; i++) {
      s[i - start] = (char) (0x20 + (messageBytes[i] & 0x3f));
    }
    return new String(s);
  }

  /**
   * @param length The number of little-endian unsigned bytes to treat as an int.
   */
  private static int readInt(byte[] messageBytes, int offset, int length) {
    // Bytes are read least significant first. For example, {0x34, 0x12} with length 2 gives
    // 0x1234. Each byte is masked first, so sign extension never spreads into higher bits.
    int result = 0;
    int right = 0;
    for (int i = offset; i < offset + length; i++, right += 8) {
      result |= (messageBytes[i] & 0xff) << right;
    }
    return result;
  }

  /**
   * A parsed packet. Exactly one of error (for error packets) or encryptedBody (for success
   * packets) is set, and isError tells the two apart. The two factories fill the fields the other
   * kind lacks with 0 or null.
   */
  static final class Message {

    final int length;
    final int counter;
    final int entropy;
    final String hardwareId;
    final int authenticatedLength;
    final O1GeneralError.ErrorCode error;
    final Card.Brand brand;
    final char[] last4OfPan;
    final byte[] encryptedBody;
    final int resets;
    final int wakeups;
    final int status;
    final int startPeriod;
    final int endPeriod;
    final SwipeDirection swipeDirection;

    public static Message error(int length, String hardwareId,
        O1GeneralError.ErrorCode error, int resets, int wakeups, int status, int startPeriod,
        int endPeriod, SwipeDirection swipeDirection) {
      // Error packets carry counter 0xFFFFFF, entropy 0, no authenticated data, no brand, no PAN
      // digits and no body.
      return new Message(length, 0xFFFFFF, 0, hardwareId, error, 0, null, null, null, resets,
                         wakeups, status, startPeriod, endPeriod, swipeDirection);
    }

    /**
     * Error messages have no body, so this does nothing for them.
     */
    public void zeroize() {
      if (encryptedBody != null) {
        Arrays.fill(encryptedBody, (byte) 0);
      }
    }

    public static Message success(int length, int counter, int entropy, String hardwareId,
        int authenticatedLength, Card.Brand brand, char[] last4OfPan, byte[] encryptedBody,
        int resets, int wakeups, int status, int startPeriod, int endPeriod,
        SwipeDirection swipeDirection) {
      return new Message(length, counter, entropy, hardwareId, null, authenticatedLength, brand,
                         last4OfPan, encryptedBody, resets, wakeups, status, startPeriod, endPeriod,
                         swipeDirection);
    }

    private Message(int length, int counter, int entropy, String hardwareId,
        O1GeneralError.ErrorCode error, int authenticatedLength, Card.Brand brand, char[] last4OfPan,
        byte[] encryptedBody, int resets, int wakeups, int status, int startPeriod, int endPeriod,
        SwipeDirection swipeDirection) {
      this.length = length;
      this.counter = counter;
      this.entropy = entropy;
      this.hardwareId = hardwareId;
      this.authenticatedLength = authenticatedLength;
      this.error = error;
      this.brand = brand;
      this.last4OfPan = last4OfPan;
      this.encryptedBody = encryptedBody;
      this.resets = resets;
      this.wakeups = wakeups;
      this.status = status;
      this.startPeriod = startPeriod;
      this.endPeriod = endPeriod;
      this.swipeDirection = swipeDirection;
    }

    public boolean isError() {
      return error != null;
    }

    /**
     * The caller has already checked the length byte and LRC, so a length of 15 means a 16-byte
     * packet. It is parsed as an error only if byte 5 maps to a known error code; otherwise the
     * same bytes are parsed as a success packet.
     */
    static Message fromBytes(byte[] messageBytes) {
      int length = messageBytes[0] & 0xFF;

      // Check if this is an error packet.
      if (length == 15) {
        // Error layout: 4-byte hardware ID (bytes 1 to 4), code, resets, 2-byte wakeups, status,
        // 2-byte start and end periods, direction (byte 14), then the LRC at byte 15.
        O1GeneralError.ErrorCode code = errorCodeFromByte(messageBytes[5]);
        if (code != null) {
          String hardwareId = unsignedBytesToHexString(
              messageBytes[4], messageBytes[3], messageBytes[2], messageBytes[1]);
          return error(
              length,
              hardwareId,
              code,
              messageBytes[6] & 0xFF,
              readInt(messageBytes, 7, 2),
              messageBytes[9] & 0xFF,
              readInt(messageBytes, 10, 2),
              readInt(messageBytes, 12, 2),
              directionFromByte(messageBytes[14]));
        }
      }

      // Success layout: 3-byte counter (bytes 1 to 3), entropy, 4-byte hardware ID (bytes 5 to 8),
      // then the authenticated-data length at byte 9.
      int counter = readInt(messageBytes, 1, 3);
      int entropy = messageBytes[4] & 0xFF;
      String hardwareId = unsignedBytesToHexString(
          messageBytes[8], messageBytes[7], messageBytes[6], messageBytes[5]);
      int authenticatedLength = messageBytes[9] & 0xFF;
      Brand brand = UNKNOWN;
      char[] last4 = null;
      // With authenticated data, byte 10 is the brand code and bytes 11 to 14 hold one PAN digit
      // each in their low nibble. For example, 0x07 becomes '7'.
      if (authenticatedLength > 0) {
        brand = fromO1Code(messageBytes[10]);
        last4 = new char[4];
        for (int i = 11; i < 15; i++) {
          last4[i - 11] = (char) (0x30 + (messageBytes[i] & 0xf)); // digit
        }
      }
      // The body lies between the header plus authenticated data and the 10-byte trailer.
      byte[] encryptedBody = new byte[messageBytes.length - 10 - (10 + authenticatedLength)];
      // Example: a 40-byte packet with authenticatedLength 5 has a body of 40 - 10 - 15 = 15
      // bytes, at indices 15 to 29. Bytes 30 to 39 are the trailer.
      System.arraycopy(messageBytes, 10 + authenticatedLength,
          encryptedBody, 0,
          encryptedBody.length);
      // Trailer, counted back from the end: resets at -10, 2-byte wakeups at -9, status at -7,
      // 2-byte start period at -6, 2-byte end period at -4, direction at -2. The LRC is the last
      // byte.
      return success(length, counter, entropy, hardwareId, authenticatedLength, brand,
          last4, encryptedBody, messageBytes[messageBytes.length - 10] & 0xFF,
          readInt(messageBytes, messageBytes.length - 9, 2),
          messageBytes[messageBytes.length - 7] & 0xFF,
          readInt(messageBytes, messageBytes.length - 6, 2),
          readInt(messageBytes, messageBytes.length - 4, 2),
          directionFromByte(messageBytes[messageBytes.length - 2]));
    }

    /**
     * Each recognized status byte maps to an error code; any other value returns null, which makes
     * fromBytes parse the packet as a success.
     */
    private static O1GeneralError.ErrorCode errorCodeFromByte(byte b) {
      switch ((char) b) {
        case '%':
          return START_SENTINEL_NOT_FOUND;
        case '?':
          return END_SENTINEL_NOT_FOUND;
        case '<':
          return CARD_DATA_TOO_SHORT;
        case '>':
          return CARD_DATA_TOO_LONG;
        case '!':
          return CARD_DATA_FAILED_LRC_CHECK;
        case 'p':
          return CARD_DATA_FAILED_PARITY_CHECK;
        case 'z':
          return NO_LEADING_ZEROS_DETECTED;
        case '#':
          return SWIPE_COUNTER_ERROR;
        case 'x':
          return OTHER_INTERNAL_ERROR;
        default:
          return null;
      }
    }

    /**
     * Only 0 and 1 are recognized directions; any other byte becomes UNKNOWN_DIRECTION.
     */
    private static SwipeDirection directionFromByte(byte b) {
      if (b == 0) {
        return SwipeDirection.FORWARD;
      } else if (b == 1) {
        return SwipeDirection.BACKWARD;
      } else {
        return SwipeDirection.UNKNOWN_DIRECTION;
      }
    }
  }
}
