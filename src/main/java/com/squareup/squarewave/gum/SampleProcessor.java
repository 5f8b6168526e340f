package com.squareup.squarewave.gum;

import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import java.nio.ByteBuffer;

/** Takes raw recorded samples (16-bit, the reader's byte order) for demodulation. */
public interface SampleProcessor {
  /** Takes bytes 0 to {@code bytesRead} of {@code samples}. */
  void feedSamples(ByteBuffer samples, int bytesRead);

  /** Tells the demodulator which kind of reader the last decoded signal came from. */
  void setLegacyReaderType(SignalFound.ReaderType readerType);
}
