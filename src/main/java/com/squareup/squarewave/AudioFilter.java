package com.squareup.squarewave;

import java.nio.ByteBuffer;

/** Takes the recorded audio as it comes in, between a start and a finish. */
public interface AudioFilter {
  /** Recording starts at {@code sampleRate} samples a second. */
  void start(int sampleRate);

  /** Takes the first {@code bytesRead} bytes of {@code buffer} (16-bit samples). */
  void process(ByteBuffer buffer, int bytesRead);

  /** Recording stopped. */
  void finish();
}
