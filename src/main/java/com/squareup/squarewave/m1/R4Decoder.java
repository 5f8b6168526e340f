package com.squareup.squarewave.m1;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.squarewave.gum.StatsAndMaybePacket;

/** Demodulates the packets of an R4 (SqLink) reader. */
public interface R4Decoder {
  /** Demodulates {@code data}, heard at the speed of {@code linkType}. */
  StatsAndMaybePacket decodeR4Packet(SignalFound.LinkType linkType, short[] data);
}
