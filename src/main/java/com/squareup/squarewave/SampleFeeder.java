/*
 * Passes each audio buffer to a SampleProcessor and then restores the buffer's position, so later
 * consumers see the same bytes.
 */
package com.squareup.squarewave;

import com.squareup.squarewave.gum.SampleProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Feeds audio samples to a SampleProcessor, leaving the buffer's position
 * unchanged.
 */
public class SampleFeeder implements AudioFilter {
  public static final int SAMPLE_RATE = 44100;

  private final SampleProcessor sampleProcessor;

  public SampleFeeder(SampleProcessor sampleProcessor) {
    this.sampleProcessor = sampleProcessor;
  }

  @Override public void start(int ignoredSampleRate) {
    // noop
  }

  @Override public void process(final ByteBuffer buffer, int bytesRead) {
    ((Buffer) buffer).mark();
    // mark must come before feedSamples and reset after it; reset returns to the marked position
    // however far the processor read.
    sampleProcessor.feedSamples(buffer, bytesRead);
    ((Buffer) buffer).reset();
  }

  @Override public void finish() {
    // noop
  }
}
