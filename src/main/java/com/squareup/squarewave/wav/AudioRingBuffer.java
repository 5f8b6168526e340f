package com.squareup.squarewave.wav;

import com.squareup.squarewave.AudioFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

import javax.inject.Inject;

/**
 * Stores a copy of the recent audio creating a rolling history of the last 10 seconds.
 */
public class AudioRingBuffer implements AudioFilter {

  private static final int BUFFER_DURATION_SECONDS = 10;

  @Inject AudioRingBuffer() {
  }

  private int sampleRate;

  @Override public synchronized void start(int sampleRate) {
    this.sampleRate = sampleRate;
  }

  private short[] buffer;
  private boolean bufferWrapped;
  private volatile int position; // Marked volatile, so we can read it without locking.
  private int samplesDropped;

  @Override public synchronized void process(ByteBuffer byteBuffer, int bytesWritten) {
    // The mark before the view and the reset at the end put byteBuffer's position back as it was
    // received.
    checkStarted();
    ((Buffer) byteBuffer).mark();
    ShortBuffer shortBuffer = byteBuffer.asShortBuffer();

    // Every short in the view counts as a new sample.
    final int newSamples = shortBuffer.limit();

    if (bufferWrapped) samplesDropped += newSamples;
    // Leg 1 fills up to the end of the array and leg 2 wraps around to index 0.
    int leftInLeg1 = Math.min(newSamples, buffer.length - position);
    if (leftInLeg1 > 0) shortBuffer.get(buffer, position, leftInLeg1);
    int leftInLeg2 = newSamples - leftInLeg1;
    if (leftInLeg2 > 0) shortBuffer.get(buffer, 0, leftInLeg2);

    if (!bufferWrapped) {
      // Samples that land past the end overwrite the oldest ones, so they count as dropped. From
      // then on, every new sample drops one.
      if (position + newSamples >= buffer.length) {
        samplesDropped = leftInLeg2;
        bufferWrapped = true;
      }
    }

    // Keeps position within 0..length-1.
    position = (position + newSamples) % buffer.length;

    ((Buffer) byteBuffer).reset();
  }

  private void checkStarted() {
    if (!startedProcessing) {
      startedProcessing = true;
      // Holds 10 seconds of samples, for example 441000 shorts at 44100 Hz. All state resets on
      // the first process call after finish.
      buffer = new short[sampleRate * BUFFER_DURATION_SECONDS];
      position = 0;
      bufferWrapped = false;
      samplesDropped = 0;
    }
  }

  private boolean startedProcessing;

  @Override public void finish() {
    startedProcessing = false;
  }

  /**
   * Extracts the minimum and maximum sample and the sample start index of each chunk of the buffer.
   *
   * @param min array receiving the minimum value of each chunk
   * @param max array receiving the maximum value of each chunk
   * @param sampleStart array with sample start idx of each chunk.
   * @return the write position as a fraction of the buffer length
   */
  public float extractMinMax(short min[], short max[], int sampleStart[]) {
    final int samplePosition;
    final short buffer[];
    final int dropped;

    // The three fields are copied under one lock so they describe the same write.
    synchronized (this) {
      samplePosition = position;
      buffer = this.buffer;
      dropped = samplesDropped;
    }

    // Before the first process call there is no buffer, and the arrays are left untouched.
    if (buffer == null) {
      return 0.0f; // Not ready yet.
    }

    final int representedSamples = min.length;
    // Each chunk covers length / min.length samples, for example 441000 / 1000 = 441. Any
    // remainder at the end is not scanned. max and sampleStart need at least min.length entries.
    final int samplesPerIndex = buffer.length / representedSamples;
    for (int idx = 0; idx < representedSamples; idx++) {
      final int start = idx * samplesPerIndex;
      final int stop = start + samplesPerIndex;

      min[idx] = max[idx] = buffer[start];
      for (int i = start; i < stop; i++) {
        if (buffer[i] < min[idx]) {
          min[idx] = buffer[i];
        } else if (buffer[i] > max[idx]) {
          max[idx] = buffer[i];
        }
      }

      // sampleStart is the sample count since start: dropped plus the distance from the oldest
      // sample at position. With length 100, position 30 and dropped 50, index 30 is sample 50 and
      // index 0 is sample 120.
      if (dropped == 0) {
        if (start >= samplePosition) {
          sampleStart[idx] = -1;
        } else {
          sampleStart[idx] = start;
        }
      } else {
        if (start >= samplePosition) {
          sampleStart[idx] = dropped + start - samplePosition;
        } else {
          sampleStart[idx] = dropped + buffer.length + start - samplePosition;
        }
      }
    }

    return (float) samplePosition / (float) buffer.length;
  }
}
