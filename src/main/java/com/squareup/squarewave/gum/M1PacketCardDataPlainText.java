package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import java.nio.ByteBuffer;

/**
 * The plain-text part of an M1 card data packet: the swipe counter and entropy, the swipe's
 * direction and the bit periods the reader measured (in its timer's ticks). Read in order: a
 * four-byte counter, an entropy byte, a direction byte and three four-byte bit periods, all
 * little-endian and unsigned.
 */
public final class M1PacketCardDataPlainText {
  public final int counter;
  public final int entropy;
  public final SignalFound.SwipeDirection swipeDirection;
  public final long bitPeriodBWD;
  public final long bitPeriodBit140;
  public final long bitPeriodEndOfSwipe;

  /**
   * Advances the buffer past every field it reads.
   */
  M1PacketCardDataPlainText(ByteBuffer buffer) {
    counter = buffer.getInt();
    entropy = Util.unsignedByteToInt(buffer.get());
    swipeDirection = directionFromByte(buffer.get());
    bitPeriodBWD = buffer.getInt() & 0xFFFFFFFFL;
    bitPeriodBit140 = buffer.getInt() & 0xFFFFFFFFL;
    bitPeriodEndOfSwipe = buffer.getInt() & 0xFFFFFFFFL;
  }

  private static SignalFound.SwipeDirection directionFromByte(byte b) {
    if (b == 0) {
      return SignalFound.SwipeDirection.FORWARD;
    } else if (b == 1) {
      return SignalFound.SwipeDirection.BACKWARD;
    } else {
      return SignalFound.SwipeDirection.UNKNOWN_DIRECTION;
    }
  }
}
