/*
 * Parses the fixed-size header at the front of a packet and maps its type byte to a PacketType.
 * The constructor reads 21 bytes in order: an 8-byte header string, an 8-byte reader id, two
 * unsigned revision bytes, a type byte, and a two-byte payload size whose byte order comes from
 * the buffer.
 */
package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;

import java.nio.ByteBuffer;

public final class SqLinkHeader {
  public enum PacketType {
    AWAKE((byte) 0x00, SignalFound.PacketType.R4_AWAKE),
    CARD_DATA((byte) 0x01, SignalFound.PacketType.R4_CARD_DATA),

    DEAD((byte) 0x03, SignalFound.PacketType.R4_DEAD),
    BLANK((byte) 0x04, SignalFound.PacketType.R4_BLANK);

    static PacketType fromByte(byte type) {
      int index = type & 0xff;
      // Masking maps the signed byte to 0 to 255; codes 2, 5 to 11, and anything of 12 or more
      // have no constant and return null, so packetType can be null.
      return index < byByte.length ? byByte[index] : null;
    }

    PacketType(byte byteType, SignalFound.PacketType signalFoundType) {
      this.byteValue = byteType;
      this.protoPacketType = signalFoundType;
    }

    public SignalFound.PacketType asProtoPacketType() {
      return protoPacketType;
    }

    /**
     * This array is declared before the static block so it exists when the block fills it; every
     * constant's byteValue must stay below 12 or class initialization fails.
     */
    private static final PacketType[] byByte = new PacketType[12];

    static {
      for (PacketType p: values()) {
        byByte[p.byteValue] = p;
      }
    }

    private final byte byteValue;
    private final SignalFound.PacketType protoPacketType;
  }

  public final String packetHeader;
  public final String readerId;
  public final int hwMajorRev;
  public final int hwMinorRev;
  public final PacketType packetType;
  public final int payloadSize;

  SqLinkHeader(ByteBuffer sqLinkPacket) {
    byte[] packetHeaderBuffer = new byte[SQLINK_PACKET_PACKET_HEADER_LENGTH];
    sqLinkPacket.get(packetHeaderBuffer);
    packetHeader = new String(packetHeaderBuffer);

    byte[] readerIdBuffer = new byte[SQ_LINK_PACKET_READER_ID_LENGTH];
    sqLinkPacket.get(readerIdBuffer);
    // The 8 bytes become 16 lowercase hex characters.
    readerId = Util.unsignedBytesToHexString(readerIdBuffer);

    hwMajorRev = Util.unsignedByteToInt(sqLinkPacket.get());
    hwMinorRev = Util.unsignedByteToInt(sqLinkPacket.get());
    packetType = PacketType.fromByte((byte) Util.unsignedByteToInt(sqLinkPacket.get()));
    // Masking makes the size unsigned, so a stored 0xFFFF reads as 65535 instead of -1.
    payloadSize = sqLinkPacket.getShort() & 0xffff;
  }

  @Override public String toString() {
    return new StringBuilder(getClass().getSimpleName()).append("{")
        .append("packetHeader: ")
        .append(packetHeader)
        .append(", readerId: ")
        .append(readerId)
        .append(", hwMajorRev: ")
        .append(hwMajorRev)
        .append(", hwMinorRev: ")
        .append(hwMinorRev)
        .append(", packetType: ")
        .append(packetType)
        .append(", payloadSize: ")
        .append(payloadSize)
        .append("}")
        .toString();
  }

  private static final int SQLINK_PACKET_PACKET_HEADER_LENGTH = 8;
  private static final int SQ_LINK_PACKET_READER_ID_LENGTH = 8;
}
