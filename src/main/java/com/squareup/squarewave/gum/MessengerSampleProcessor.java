/*
 * Forwards each SampleProcessor call as one message on the reader's messenger: samples as
 * FeedSamples, the reader type as SetLegacyReaderType. It keeps no state, so the backend alone
 * decides what the samples mean.
 */
package com.squareup.squarewave.gum;

import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.FeedSamples;
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.SetLegacyReaderType;
import com.squareup.cardreader.SingleCardreaderMessenger;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import java.nio.ByteBuffer;

/** Hands recorded samples, and the last decoded reader type, to the reader's audio backend. */
public final class MessengerSampleProcessor implements SampleProcessor {
  private final SingleCardreaderMessenger messenger;

  public MessengerSampleProcessor(SingleCardreaderMessenger messenger) {
    this.messenger = messenger;
  }

  /**
   * bytesRead travels with the buffer and tells the backend how many leading bytes are samples.
   */
  @Override public void feedSamples(ByteBuffer samples, int bytesRead) {
    messenger.send(new FeedSamples(samples, bytesRead));
  }

  @Override public void setLegacyReaderType(SignalFound.ReaderType readerType) {
    messenger.send(new SetLegacyReaderType(readerType));
  }
}
