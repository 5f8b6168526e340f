/*
 * Trims quiet or noisy stretches from both ends of a swipe's samples before passing it down the
 * filter chain. Each end is scanned inward for a run of alternating rising and falling flips, each
 * within two cycles of the last. The region between the two runs is kept, padded by BUFFER_SIZE
 * samples on each side. If the next filter's demod succeeds, the trimmed copy is zeroed
 * afterwards.
 */
package com.squareup.squarewave.o1;

import com.squareup.squarewave.Signal;

import java.util.Arrays;

/**
 * Blindly processes a {@link com.squareup.squarewave.Signal} up to five "flips",
 * and sends only the surrounding portion of the {@link com.squareup.squarewave.Signal}
 * down the processing pipeline.
 */
public class O1NoiseFilter implements O1SwipeFilter {
  private static final int BUFFER_SIZE = 200;
  private static final short FLIP_THRESHOLD = 1092;  // 1/30 of full scale.

  private final O1SwipeFilter next;

  public O1NoiseFilter(O1SwipeFilter next) {
    this.next = next;
  }

  @Override public O1DemodResult filter(O1Swipe swipe) {
    Signal signal = swipe.getSignal();
    short[] initialSamples = signal.samples();

    int firstFlipIndex = 0;
    int firstFlipDirection = 0;
    int numFirstFlips = 0;

    // Flips must alternate direction and each must come within maxGap samples of the last, or the
    // run count starts over.
    int maxGap = 2 * swipe.samplesPerCycle();  // 2 full cycles.

    int lastGoodFirstFlipIndex = 0;
    for (int i = 0; i < initialSamples.length; i++) {
      int flipDirection = flipNear(initialSamples, i);
      // A repeated direction is treated like no flip. When the run goes quiet for more than
      // maxGap, the start moves to trail i by maxGap and the count resets.
      if (flipDirection == 0 || flipDirection == firstFlipDirection) {
        if (i - lastGoodFirstFlipIndex > maxGap) {
          lastGoodFirstFlipIndex = Math.max(0, i - maxGap);
          numFirstFlips = 0;
        }
      } else if (++numFirstFlips > 5) {
        break;
      } else {
        lastGoodFirstFlipIndex = i;
        firstFlipDirection = flipDirection;
        // The loop's own i++ adds one more, so the next probe is 11 samples later.
        i += 10;  // Next flip can't be closer than 10 samples away.
      }
    }
    firstFlipIndex = lastGoodFirstFlipIndex;

    int lastFlipIndex = initialSamples.length - 1;
    int lastFlipDirection = 0;
    int numLastFlips = 0;

    int lastGoodLastFlipIndex = initialSamples.length - 1;
    // This mirrors the forward scan from the tail. Index 0 is never probed.
    for (int i = initialSamples.length - 1; i > 0; i--) {
      int flipDirection = flipNear(initialSamples, i);
      if (flipDirection == 0 || flipDirection == lastFlipDirection) {
        if (lastGoodLastFlipIndex - i > maxGap) {
          lastGoodLastFlipIndex = Math.min(initialSamples.length - 1, i + maxGap);
          numLastFlips = 0;
        }
      } else if (++numLastFlips > 5) {
        break;
      } else {
        lastGoodLastFlipIndex = i;
        lastFlipDirection = flipDirection;
        i -= 10;  // Next flip can't be closer than 10 samples away.
      }
    }
    lastFlipIndex = lastGoodLastFlipIndex;

    short[] samples = null;
    boolean foundFlips = firstFlipIndex < lastFlipIndex;
    // No copy is made if neither end moved or the two scans crossed; then the swipe passes down
    // unchanged.
    boolean topAndTailNoiseFound = firstFlipIndex > 0 || lastFlipIndex < initialSamples.length - 1;
    if (topAndTailNoiseFound && foundFlips) {
      // Example: with 10000 samples, first 3000 and last 7000, the window becomes 2800 to 7200 and
      // 4400 samples are copied. The sample at the end index itself is excluded.
      firstFlipIndex = Math.max(0, firstFlipIndex - BUFFER_SIZE);
      lastFlipIndex = Math.min(initialSamples.length - 1, lastFlipIndex + BUFFER_SIZE);

      samples = new short[lastFlipIndex - firstFlipIndex];
      System.arraycopy(initialSamples, firstFlipIndex, samples, 0, samples.length);
      Signal updatedSignal = signal.buildUpon().samples(samples).build();
      swipe = swipe.buildUpon().setSignal(updatedSignal).build();
    }

    O1DemodResult result = next.filter(swipe);
    if (result != null && result.globalResult.isSuccessfulDemod() && samples != null) {
      Arrays.fill(samples, (short) 0);
    }

    return result;
  }

  /** Tests if a flip is observed at {@code i}, returning the flip direction. */
  private int flipNear(short[] sample, int i) {
    short prev;
    boolean before;
    if (i > 9) {
      prev = sample[i - 10];
      before = true;
    } else if (i < sample.length - 11) {
      prev = sample[i + 10];
      before = false;
    } else {
      return 0;
    }

    // Subtracting two shorts gives an int, so the difference cannot overflow.
    if (Math.abs(sample[i] - prev) > FLIP_THRESHOLD) {
      return (before ? -1 : 1) * (prev < sample[i] ? -1 : 1);
    }
    return 0;
  }
}
