package com.squareup.squarewave.gum;

import java.nio.ByteBuffer;

public final class M1PacketCardDataEncrypted {
  public final ByteBuffer authTag;
  public final ByteBuffer trackData;

  /**
   * Bytes 0 to 7 are the auth tag; trackData is a slice of bytes 8 to 391 (3 * 128), so track
   * offsets count from its start.
   */
  M1PacketCardDataEncrypted(ByteBuffer buffer) {

    buffer.limit(M1_PACKET_AUTH_TAG_LENGTH);
    this.authTag = buffer.duplicate();
    buffer.position(authTag.limit());

    int maxEncryptedTrackLength =
        M1_PACKET_MAX_TRACK_1_LENGTH + M1_PACKET_MAX_TRACK_2_LENGTH + M1_PACKET_MAX_TRACK_3_LENGTH;
    // Throws IllegalArgumentException if capacity is under 392 bytes.
    Buffers.next(buffer, maxEncryptedTrackLength);
    trackData = buffer.slice().order(buffer.order());
  }

  private static final int M1_PACKET_AUTH_TAG_LENGTH = 8;

  // Each track can be up to 128 bytes long.
  private static final int M1_PACKET_MAX_TRACK_1_LENGTH = 128;
  private static final int M1_PACKET_MAX_TRACK_2_LENGTH = 128;
  private static final int M1_PACKET_MAX_TRACK_3_LENGTH = 128;
}
