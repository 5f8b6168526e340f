/*
 * Holds one parsed packet: a header plus up to three optional payload views, with accessors that
 * cut the three card tracks out of the encrypted track bytes. The constructor sets each supplied
 * buffer to little-endian before parsing it, and a null payload buffer leaves its field null. The
 * track accessors need the header type CARD_DATA and both the authenticated and the encrypted
 * parts present, since the lengths come from one part and the bytes from the other.
 */
package com.squareup.squarewave.gum;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class CardDataPacket {
  public final ByteBuffer fullPacket;
  public final SqLinkHeader sqLinkHeader;
  public final M1PacketCardDataPlainText cardDataPlainText;
  public final M1PacketCardDataAuthenticated cardDataAuthenticated;
  public final M1PacketCardDataEncrypted cardDataEncrypted;

  CardDataPacket(ByteBuffer fullPacket, ByteBuffer sqLinkHeader, ByteBuffer oneOfVariableLength1,
      ByteBuffer oneOfVariableLength2, ByteBuffer oneOfVariableLength3) {
    this.sqLinkHeader = new SqLinkHeader(sqLinkHeader.order(ByteOrder.LITTLE_ENDIAN));
    this.fullPacket = fullPacket;

    this.cardDataPlainText = oneOfVariableLength1 == null
        ? null
        : new M1PacketCardDataPlainText(oneOfVariableLength1.order(ByteOrder.LITTLE_ENDIAN));
    this.cardDataAuthenticated = oneOfVariableLength2 == null
        ? null
        : new M1PacketCardDataAuthenticated(oneOfVariableLength2.order(ByteOrder.LITTLE_ENDIAN));
    this.cardDataEncrypted = oneOfVariableLength3 == null
        ? null
        : new M1PacketCardDataEncrypted(oneOfVariableLength3.order(ByteOrder.LITTLE_ENDIAN));
  }

  public SqLinkHeader.PacketType getPacketType() {
    return sqLinkHeader.packetType;
  }

  /**
   * Set every byte of the full packet to 0. Useful for clearing sensitive data.
   */
  public void clearAllData() {
    // clear() resets the position to 0 and the limit to capacity, so the loop zeroes every byte
    // even if earlier reads moved the position or shrank the limit; afterwards the position is at
    // capacity.
    fullPacket.clear();
    while (fullPacket.hasRemaining()) {
      fullPacket.put((byte) 0);
    }
  }

  public ByteBuffer track1Data() {
    if (sqLinkHeader.packetType != SqLinkHeader.PacketType.CARD_DATA) {
      throw new IllegalStateException(
          "Packet must have type " + SqLinkHeader.PacketType.CARD_DATA + "to read track data");
    }
    // Working on a duplicate leaves trackData's own position and limit untouched, and slice makes
    // the result start at index 0.
    ByteBuffer data = cardDataEncrypted.trackData.duplicate();
    data.position(0);
    data.limit(cardDataAuthenticated.t1Len);
    return data.slice();
  }

  public ByteBuffer track2Data() {
    if (sqLinkHeader.packetType != SqLinkHeader.PacketType.CARD_DATA) {
      throw new IllegalStateException(
          "Packet must have type " + SqLinkHeader.PacketType.CARD_DATA + "to read track data");
    }
    ByteBuffer data = cardDataEncrypted.trackData.duplicate();
    // Tracks are stored back to back: with t1Len 10 and t2Len 20, track 2 spans bytes 10 to 30,
    // and with t3Len 5 track 3 spans bytes 30 to 35.
    data.position(cardDataAuthenticated.t1Len)
        .limit(cardDataAuthenticated.t1Len + cardDataAuthenticated.t2Len);
    return data.slice();
  }

  public ByteBuffer track3Data() {
    if (sqLinkHeader.packetType != SqLinkHeader.PacketType.CARD_DATA) {
      throw new IllegalStateException(
          "Packet must have type " + SqLinkHeader.PacketType.CARD_DATA + "to read track data");
    }
    ByteBuffer data = cardDataEncrypted.trackData.duplicate();
    data.position(cardDataAuthenticated.t1Len + cardDataAuthenticated.t2Len)
        .limit(cardDataAuthenticated.t1Len + cardDataAuthenticated.t2Len
            + cardDataAuthenticated.t3Len);
    return data.slice();
  }
}
