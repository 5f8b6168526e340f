package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo;

/** What an SqLink demodulation found: its statistics, and the packet when one was decoded. */
public final class StatsAndMaybePacket {
  public final CardDataPacket packet;
  public final SqLinkDemodInfo stats;

  public StatsAndMaybePacket(CardDataPacket packet, SqLinkDemodInfo stats) {
    this.packet = packet;
    this.stats = stats;
  }

  public boolean isSuccessfulDemod() {
    return packet != null;
  }
}
