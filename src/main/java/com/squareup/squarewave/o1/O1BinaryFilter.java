package com.squareup.squarewave.o1;

import com.squareup.protos.logging.events.swipe_experience.O1DemodInfo;
import com.squareup.squarewave.gen2.Reading;

import java.util.ArrayList;
import java.util.List;

/**
 * Digitally filters a O1Swipe.  This filter will attempt to decode the swipe multiple ways
 * (various thresholds, etc.) until a decode succeeds.  Each attempt sets Readings on a copy of
 * the swipe and passes it to the next filter.
 */
public class O1BinaryFilter implements O1SwipeFilter {

  /**
   * These are tried only after the variable threshold fails, from highest to lowest, and the first
   * success wins.
   */
  private static final short[] THRESHOLDS_TO_TRY =
      new short[] { 10922, 5461, 4095, 1023, 511, 255 };

  /**
   * These rank failed attempts, with earlier entries preferred. A status not listed here never
   * displaces an existing best.
   */
  private static final O1DemodInfo.DemodResult[] PREFERRED_STATUSES =
      new O1DemodInfo.DemodResult[] {
      O1DemodInfo.DemodResult.FAIL_INVALID_COUNTER, O1DemodInfo.DemodResult.FAIL_DECODE,
      O1DemodInfo.DemodResult.FAIL_LRC, O1DemodInfo.DemodResult.FAIL_BAD_STREAM,
      };

  private Threshold toolThreshold = null;
  private final O1SwipeFilter next;

  public O1BinaryFilter(O1SwipeFilter next) {
    this.next = next;
  }

  /** Set a threshold type to use instead of attempting multiple thresholds. */
  public void setToolThreshold(Threshold t) {
    this.toolThreshold = t;
  }

  @Override
  public O1DemodResult filter(O1Swipe swipe) {
    if (toolThreshold != null) {
      return attemptDecode(swipe, toolThreshold, true);
    } else {
      // Attempt 1: Try the variable threshold.
      swipe.setThreshold(new VariableThreshold(swipe));
      O1DemodResult result = attemptDecode(swipe, swipe.getThreshold(), true);
      if (result != null && result.globalResult.isSuccessfulDemod()) {
        return result;
      }

      // Attempt 2: Try various thresholds until decode succeeds
      O1DemodResult bestResult = null;
      for (int ii = 0; ii < THRESHOLDS_TO_TRY.length; ii++) {
        result = attemptDecode(swipe, new ConstantThreshold(THRESHOLDS_TO_TRY[ii]), true);
        if (result != null && result.globalResult.isSuccessfulDemod()) {
          return result;
        }
        bestResult = best(bestResult, result);
      }
      // Return the best result we had if it never decoded.
      return bestResult;
    }
  }

  /**
   * On a tie, or when neither status is listed, result1 (the earlier best) is kept.
   */
  private static O1DemodResult best(O1DemodResult result1, O1DemodResult result2) {
    if (result1 == null || result2 == null) {
      return result1 == null ? result2 : result1;
    }
    for (int ii = 0; ii < PREFERRED_STATUSES.length; ii++) {
      O1DemodInfo.DemodResult cand = PREFERRED_STATUSES[ii];
      if (result1.detailedResult == cand) {
        return result1;
      }
      if (result2.detailedResult == cand) {
        return result2;
      }
    }
    // keep our current best result
    return result1;
  }

  private O1DemodResult attemptDecode(O1Swipe swipe, Threshold threshold, boolean adjust) {
    short[] s = swipe.getSignal().samples();
    int samplesPerCycle = swipe.samplesPerCycle();
    // Each window spans one cycle split into two halves. Averages skip an eighth of a half cycle
    // at each end: a cycle of 32 gives halves of 16, margin 2, and averages over offsets [2, 14).
    int samplesPerHalfCycle = samplesPerCycle >> 1;

    int margin = samplesPerHalfCycle >> 3;
    int averageStart = margin;
    int averageEnd = samplesPerHalfCycle - margin;

    Readings result = new Readings();
    FlipDetector flips = new FlipDetector(swipe, threshold);

    int nextScan = 0;
    scan:
    while (nextScan < s.length) {
      int start = nextScan;
      // If no flip remains, start ends at s.length.
      while (start < s.length && !flips.flipAt(start)) {
        start++;
      }
      // The window starts half a cycle before the flip so the flip lands near its halfway point,
      // but it never starts before nextScan.
      int candidatePhase = Math.max(nextScan, start - samplesPerHalfCycle);
      int errorCount = 0;
      // Each run reads up to nine cycles. A third window with no flips abandons the whole scan,
      // not just this run.
      for (int symbols = 0; symbols < 9; symbols++) {
        Window w = new Window(candidatePhase, candidatePhase + samplesPerCycle);
        int[] expectedFlips = flips.flipsBetween(w.getStart(), w.getEnd());
        if (expectedFlips.length == 0) {
          errorCount++;
          if (errorCount > 2) {
            // Spindled our wheels with no good data, bail out.
            break scan;
          }
        }

        if (adjust) {
          w = adjust(w, expectedFlips, samplesPerHalfCycle, s.length);
        }

        if (w.within(0, s.length)) {
          short first = average(s, w.getStart() + averageStart, w.getStart() + averageEnd);
          short last = average(s, w.getHalfway() + averageStart, w.getHalfway() + averageEnd);
          // Two halves are added per window, so each window produces exactly one Reading.
          result.addHalfCycleAverage(first, w.getStart(), w.getHalfway());
          result.addHalfCycleAverage(last, w.getHalfway(), w.getEnd());
          // The next window starts where this one ended, so any adjustment carries forward.
          candidatePhase = w.getEnd();
        } else {
          // The window overhung the edge, so break out.
          break;
        }
      }

      // Done with that set of scans, move our scan start point
      nextScan = candidatePhase + averageEnd + 1;
    }

    // Transform the accumulated readings array into a new O1Swipe so we can set the readings
    // on it, and pass it onward.
    O1Swipe newSwipe = swipe.buildUpon()
        .setReadings(result.getArray())
        .setThreshold(threshold)
        .build();

    O1DemodResult toReturn = next.filter(newSwipe);

    if (toReturn.globalResult.isSuccessfulDemod()) {
      // newSwipe holds its own array from getArray, so clearing here does not affect it.
      result.clear();
    }

    return toReturn;
  }

  /** Given a window and the flips inside it, maybe snap that window a bit.  With a single flip
   * the window is centered on it; otherwise it is nudged so that either the halfway or start
   * point is on the first flip, if that won't push it off the edge of the swipe.
   */
  private Window adjust(Window w, int[] flips, int samplesPerHalfCycle, int max) {
    if (flips.length == 0) {
      return w;
    } else if (flips.length == 1) {
      return w.centerOn(flips[0]);
    }

    // A shift must be less than a quarter cycle.
    int threshold = samplesPerHalfCycle >> 1;

    // The window is aligned first on its halfway point, then on its start, and only when the
    // shifted window stays within bounds.
    int distanceToCenter = flips[0] - w.halfway;
    if (Math.abs(distanceToCenter) < threshold) {
      Window shifted = w.translate(distanceToCenter);
      if (shifted.within(0, max)) {
        return shifted;
      }
    }

    int distanceToStart = flips[0] - w.start;
    if (Math.abs(distanceToStart) < threshold) {
      Window shifted = w.translate(distanceToStart);
      if (shifted.within(0, max)) {
        return shifted;
      }
    }

    return w;
  }

  private short average(short[] samples, int start, int end) {
    int i = start;
    int sum = 0;
    while (i < end) {
      sum += samples[i];
      i++;
    }
    // The result truncates toward zero. end equal to start divides by zero, which happens when
    // samplesPerCycle is below 2.
    return (short) (sum / (end - start));
  }

  private static final class Readings {
    private int highToLowLevel; // the number to use if the first edge is high to low
    private int lowToHighLevel; // the number to use if the first edge is low to high
    private short firstHalf; // Storage for the half read in
    private int firstSampleIndex;
    private boolean waitingForSecondHalf = false; // toggle for adding the full reading
    private final List<Reading> readings = new ArrayList<>();

    /**
     * Halves pair up in arrival order. Each Reading runs from the first half's start sample to the
     * second half's last sample.
     */
    public void addHalfCycleAverage(short half, int firstSample, int lastSample) {
      if (waitingForSecondHalf) {
        // if here, we already have one half, so add the other half and
        // create a full reading
        readings.add(new Reading(getLevel(firstHalf, half), firstSampleIndex, lastSample));
        waitingForSecondHalf = false;
      } else {
        // if here, we have no half, so store this half and note
        // we're ready for another
        firstHalf = half;
        firstSampleIndex = firstSample;
        waitingForSecondHalf = true;
      }
    }

    public void clear() {
      readings.clear();
    }

    private int getLevel(short halfSignal, short nextHalf) {
      int result = (halfSignal < nextHalf) ? 1 : 0; // high or low
      if (readings.size() == 0) {
        // The first reading always gets level 0, and later readings map to 0 when they go the same
        // direction as it, or 1 otherwise. A rising first reading makes rising 0 and falling 1.
        lowToHighLevel = (result ^ 1);  // toggle the level
        highToLowLevel = result;

      }
      return (result == 1) ? lowToHighLevel : highToLowLevel;
    }

    public Reading[] getArray() {
      return readings.toArray(new Reading[readings.size()]);
    }
  }

  /** A closed-open range of sample indices with a precomputed halfway point, rounded down, so
   * [0, 5) has a halfway point of 2.
   */
  protected static final class Window {
    private final int start;
    private final int end;
    private final int halfway;

    public Window(int start, int end) {
      // translate keeps the width, so only this constructor can reject a range.
      if (end < start) {
        throw new IllegalArgumentException("end < start");
      }
      this.start = start;
      this.end = end;
      // This is floor((start + end) / 2) without overflowing the sum. For [3, 7) it gives 1 + 3 +
      // 1 = 5, and for [3, 8) it gives 1 + 4 + 0 = 5.
      this.halfway = (start >> 1) + (end >> 1) + ((start & 1) & end);
    }

    public int getStart() {
      return start;
    }

    public int getEnd() {
      return end;
    }

    public int getHalfway() {
      return halfway;
    }

    public Window translate(int amount) {
      return new Window(start + amount, end + amount);
    }

    public Window centerOn(int a) {
      return translate(a - halfway);
    }

    public boolean within(int min, int max) {
      return start >= min && end <= max;
    }
  }
}
