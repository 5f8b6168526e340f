package com.squareup.squarewave.m1;

import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.DecodeR4Packet;
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse;
import com.squareup.cardreader.SingleCardreaderMessenger;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.protos.logging.events.swipe_experience.SqLinkDemodInfo;
import com.squareup.squarewave.gum.StatsAndMaybePacket;
import io.reactivex.Single;
import javax.inject.Inject;

/**
 * Demodulates R4 packets on the reader's audio backend: sends the signal and waits for the
 * backend's answer. Called on the decoder's own thread, never on the one the answers come on.
 */
public final class MessengerR4Decoder implements R4Decoder {
  private final SingleCardreaderMessenger messenger;

  @Inject public MessengerR4Decoder(SingleCardreaderMessenger messenger) {
    this.messenger = messenger;
  }

  @Override public StatsAndMaybePacket decodeR4Packet(SignalFound.LinkType linkType, short[] data) {
    // Listen before sending, so an answer given at once is not missed.
    Single<DecodeR4PacketResponse> answer = messenger.getResponses()
        .ofType(DecodeR4PacketResponse.class)
        .firstOrError()
        .cache();
    answer.subscribe(response -> { }, error -> { });
    messenger.send(new DecodeR4Packet(linkType, data));
    DecodeR4PacketResponse response = answer.blockingGet();
    if (response instanceof DecodeR4PacketResponse.DecodedR4Packet) {
      return (StatsAndMaybePacket) ((DecodeR4PacketResponse.DecodedR4Packet) response).getPacket();
    }
    // Without a reader session nothing was decoded.
    return new StatsAndMaybePacket(null,
        new SqLinkDemodInfo.Builder().result(SqLinkDemodInfo.DemodResult.INCOMPLETE).build());
  }
}
