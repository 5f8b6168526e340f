/*
 * Decodes the authenticated card summary from a buffer, starting at its current position, in a
 * fixed order: three unsigned track lengths, three per-track result bytes, an issuer code, four
 * last-digit bytes, and a name preceded by a one-byte length. Each read advances the buffer, so
 * the order of statements in the constructor is the byte layout. The result bytes are bit flags,
 * where 0 means the track decoded.
 */
package com.squareup.squarewave.gum;

import com.squareup.Card;

import java.nio.ByteBuffer;

public final class M1PacketCardDataAuthenticated {
  public final int t1Len; // The byte lengths of each track.
  public final int t2Len;
  public final int t3Len;
  public final byte t1Result;
  public final byte t2Result;
  public final byte t3Result;

  public final Card.Brand issuer;
  public final String last4;
  public final String name;

  M1PacketCardDataAuthenticated(ByteBuffer buffer) {
    // The unsigned conversion keeps lengths in 0 to 255, so a raw byte 0xC8 becomes 200 rather
    // than -56.
    t1Len = Util.unsignedByteToInt(buffer.get());
    t2Len = Util.unsignedByteToInt(buffer.get());
    t3Len = Util.unsignedByteToInt(buffer.get());
    t1Result = buffer.get();
    t2Result = buffer.get();
    t3Result = buffer.get();
    issuer = Card.Brand.fromSqLinkCode(buffer.get());

    byte[] last4Buffer = new byte[M1_PACKET_LAST4_LENGTH];
    buffer.get(last4Buffer);
    last4 = new String(last4Buffer);

    // The length prefix allows a name of 0 to 255 bytes, and a prefix of 0 gives an empty name;
    // both strings are decoded with the platform default charset.
    byte[] nameBuffer = new byte[Util.unsignedByteToInt(buffer.get())];
    buffer.get(nameBuffer);
    name = new String(nameBuffer);
  }

  public boolean track1SuccessfullyDecoded() {
    return t1Result == 0;
  }

  public boolean track2SuccessfullyDecoded() {
    return t2Result == 0;
  }

  /**
   * Gives two lowercase hex digits per result, so results 0, 0x41 and 0 give "004100".
   */
  public String trackResultsAsHexString() {
    return Util.unsignedBytesToHexString(t1Result, t2Result, t3Result);
  }

  /**
   * Only the lowest set bit is reported: error 0x06 has bits 2 and 4 set and returns "No zeros
   * detected".
   */
  public static String getErrorMessage(byte error) {
    switch (error) {
      case 0:
        return "";
      default:
        int i = Util.unsignedByteToInt(error);
        if ((i & 1) == 1) {
          return "No track data";
        }
        if ((i & 2) == 2) {
          return "No zeros detected";
        }
        if ((i & 4) == 4) {
          return "Card data too long";
        }
        if ((i & 8) == 8) {
          return "Card data too short";
        }
        if ((i & 16) == 16) {
          return "Missing start sentinel";
        }
        if ((i & 32) == 32) {
          return "Missing end sentinel";
        }
        if ((i & 64) == 64) {
          return "Parity Error"; // Invalid character in track data
        }
        if ((i & 128) == 128) {
          return "LRC failure";
        }
        return "Unknown";
    }
  }

  @Override public String toString() {
    return new StringBuilder(getClass().getSimpleName()).append("{")
        .append("t1Len: ")
        .append(t1Len)
        .append(", t2Len: ")
        .append(t2Len)
        .append(", t3Len: ")
        .append(t3Len)
        .append(", t1Result: ")
        .append(t1Result)
        .append(", t2Result: ")
        .append(t2Result)
        .append(", t3Result: ")
        .append(t3Result)
        .append(", issuer: ")
        .append(issuer)
        .append(", last4: \"")
        .append(last4)
        .append("\"")
        .append(", name: \"")
        .append(name)
        .append("\"")
        .toString();
  }

  private static final int M1_PACKET_LAST4_LENGTH = 4;
}
