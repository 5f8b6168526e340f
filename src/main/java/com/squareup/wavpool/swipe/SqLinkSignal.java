package com.squareup.wavpool.swipe;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.squarewave.decode.DemodResult;

/**
 * Wraps a {@link DemodResult} in such a way that it can be easily compared
 * with subsequent {@link DemodResult}s to determine if this is a duplicate swipe.
 */
public final class SqLinkSignal {

  /**
   * Return values of shouldBeIgnored(): true means this signal is treated as a duplicate of the
   * previous one.
   */
  private static final boolean IGNORE = true;
  private static final boolean DO_NOT_IGNORE = false;

  /** Undecoded slow signals closer together than this are treated as the same swipe. */
  public static final int MAX_SLOW_DURATION_MS = 1885;

  // Values needed to determine whether a later signal is a duplicate of this one.
  private final boolean decoded;
  private final SignalFound.PacketType packetType;
  private final String readerId;
  private final long readerCounter;
  private final long timestamp;
  private final SignalFound.LinkType linkType;

  /**
   * Throws for link types other than R4_FAST and R4_SLOW. The other fields are set before that
   * check.
   */
  public SqLinkSignal(DemodResult result, SignalFound.Builder builder, SignalFound.LinkType linkType,
      long now) {
    timestamp = now;
    decoded = result.isSuccessfulDemod();
    if (decoded) {
      packetType = builder.packet_type;
      readerId = builder.reader_hardware_id;
      // A counter exists only for R4 card-data packets. Other packets and undecoded signals store
      // 0, and shouldBeIgnored() treats 0 as no counter.
      readerCounter =
          builder.packet_type == SignalFound.PacketType.R4_CARD_DATA
              ? builder.r4_packet.r4_card_data.counter : 0;
    } else {
      packetType = null;
      readerId = null;
      readerCounter = 0;
    }
    this.linkType = linkType;
    if (linkType != SignalFound.LinkType.R4_FAST && linkType != SignalFound.LinkType.R4_SLOW) {
      throw new IllegalArgumentException("Not an SqLink signal: " + linkType);
    }
  }

  /**
   * previous may be null. An R4_SLOW signal is ignored only when previous was a decoded R4_FAST
   * signal that matches it.
   */
  public boolean shouldBeIgnored(SqLinkSignal previous) {
    if (linkType == SignalFound.LinkType.R4_FAST) {
      // Fast links are ignored only when they could not be decoded.
      return decoded ? DO_NOT_IGNORE : IGNORE;
    }

    if (previous == null) {
      // This is the first signal we've seen.
      return DO_NOT_IGNORE;
    }

    if (!previous.decoded) {
      return DO_NOT_IGNORE;
    }
    if (previous.linkType == SignalFound.LinkType.R4_SLOW) {
      return DO_NOT_IGNORE;
    }

    if (decoded) {
      if (!packetType.equals(previous.packetType)) {
        // Different packet types are different signals.
        return DO_NOT_IGNORE;
      }

      // A nonzero counter that differs marks a new swipe; a counter of 0 skips this check.
      if (readerCounter != 0 && readerCounter != previous.readerCounter) {
        return DO_NOT_IGNORE;
      }

      // If we can't read the reader ID, then we don't know what reader it is.  Assume it's the same
      // as the last one.
      return readerId == null || readerId.equals(previous.readerId);

    } else {
      // We can't identify this signal.
      // We can only assume that it matched the previous one if the two are close in time.
      return timestamp - previous.timestamp < MAX_SLOW_DURATION_MS;
    }
  }
}
