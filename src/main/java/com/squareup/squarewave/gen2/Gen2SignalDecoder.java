package com.squareup.squarewave.gen2;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.protos.logging.events.swipe_experience.DemodInfo;
import com.squareup.protos.logging.events.swipe_experience.SignalFound;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.decode.DemodResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the signal of a Gen2 reader, a plain magnetic head whose output is the card stripe's flux
 * itself. Each flux reversal is a peak of alternating sign; the peaks are F2F (two-frequency)
 * coded: a 0 is one bit period between peaks, a 1 two half periods. The bits are read as track 2
 * (five-bit characters, four data bits least significant first and an odd parity bit, from the
 * start sentinel to the end sentinel and the LRC character), in either swipe direction.
 */
public class Gen2SignalDecoder implements SignalDecoder {
  /** A peak must reach this share of the loudest sample. */
  private static final float PEAK_THRESHOLD = 0.3f;
  /** An interval shorter than this share of the bit period is half a 1. */
  private static final float HALF_PERIOD_LIMIT = 0.75f;
  /** The leading zeros that set the first bit period. */
  private static final int CLOCKING_BITS = 4;

  private static final int START_SENTINEL = 0x0B;
  private static final int END_SENTINEL = 0x0F;
  private static final int FIELD_SEPARATOR = 0x0D;

  @Override public DemodResult decode(Signal signal) {
    long start = System.nanoTime();
    List<Reading> bits = readBits(signal.samples());
    String track2 = decodeTrack2(bits, false);
    if (track2 == null) track2 = decodeTrack2(bits, true);

    DemodResult result;
    if (track2 == null) {
      result = DemodResult.failedDemod();
    } else {
      SignalFound.Builder sfb = signal.signalFoundBuilder;
      sfb.link_type = SignalFound.LinkType.GEN2;
      sfb.reader_type = SignalFound.ReaderType.GEN2_READER;
      sfb.track2_read_success = true;
      result = DemodResult.successfulDemodWithCard(toCard(track2), false, true);
    }

    int durationUs = (int) ((System.nanoTime() - start) / 1000);
    signal.signalFoundBuilder.demod_info.add(new DemodInfo.Builder()
        .demod_type(DemodInfo.DemodType.GEN2)
        .runtime_in_us(durationUs)
        .build());
    return result;
  }

  /** The positions of the flux reversals: one peak per excursion past the threshold. */
  static int[] findPeaks(short[] samples) {
    int max = 0;
    for (short s : samples) max = Math.max(max, Math.abs(s));
    int threshold = Math.max(1, (int) (max * PEAK_THRESHOLD));

    int[] peaks = new int[samples.length];
    int count = 0;
    int polarity = 0;
    int peakIndex = -1;
    for (int i = 0; i < samples.length; i++) {
      int s = samples[i];
      int sign = s >= threshold ? 1 : s <= -threshold ? -1 : 0;
      if (sign == 0) continue;
      if (sign != polarity) {
        if (peakIndex >= 0) peaks[count++] = peakIndex;
        polarity = sign;
        peakIndex = i;
      } else if (Math.abs(s) > Math.abs(samples[peakIndex])) {
        peakIndex = i;
      }
    }
    if (peakIndex >= 0) peaks[count++] = peakIndex;
    int[] result = new int[count];
    System.arraycopy(peaks, 0, result, 0, count);
    return result;
  }

  /** The F2F bits between the peaks, following the bit period as the swipe speeds up or slows. */
  static List<Reading> readBits(short[] samples) {
    int[] peaks = findPeaks(samples);
    List<Reading> bits = new ArrayList<>();
    if (peaks.length < CLOCKING_BITS + 1) return bits;

    float period = 0;
    for (int i = 1; i <= CLOCKING_BITS; i++) period += peaks[i] - peaks[i - 1];
    period /= CLOCKING_BITS;

    int i = 1;
    while (i < peaks.length) {
      int interval = peaks[i] - peaks[i - 1];
      if (interval < period * HALF_PERIOD_LIMIT && i + 1 < peaks.length) {
        int full = peaks[i + 1] - peaks[i - 1];
        bits.add(new Reading(1, peaks[i - 1], peaks[i + 1]));
        period = (period + full) / 2;
        i += 2;
      } else {
        bits.add(new Reading(0, peaks[i - 1], peaks[i]));
        period = (period + interval) / 2;
        i++;
      }
    }
    return bits;
  }

  /**
   * The track 2 characters from the start sentinel through the end sentinel, or null when no start
   * sentinel, a parity error, no end sentinel or a wrong LRC is found.
   */
  static String decodeTrack2(List<Reading> bits, boolean reversed) {
    int n = bits.size();
    int[] levels = new int[n];
    for (int i = 0; i < n; i++) levels[i] = bits.get(reversed ? n - 1 - i : i).level;

    int start = -1;
    for (int i = 0; i + 5 <= n; i++) {
      if (character(levels, i) == START_SENTINEL) {
        start = i;
        break;
      }
    }
    if (start < 0) return null;

    StringBuilder track = new StringBuilder();
    int lrc = 0;
    for (int i = start; i + 5 <= n; i += 5) {
      int c = character(levels, i);
      if (c < 0) return null;
      lrc ^= c;
      track.append((char) ('0' + c));
      if (c == END_SENTINEL) {
        if (i + 10 > n) return null;
        int check = character(levels, i + 5);
        return check == lrc ? track.toString() : null;
      }
    }
    return null;
  }

  /** The value of the five-bit character at {@code offset}, or -1 when its parity is not odd. */
  private static int character(int[] levels, int offset) {
    int value = 0;
    int ones = 0;
    for (int b = 0; b < 5; b++) {
      ones += levels[offset + b];
      if (b < 4) value |= levels[offset + b] << b;
    }
    return (ones & 1) == 1 ? value : -1;
  }

  /** A card from the track: the account number, and the expiry and service code after the '='. */
  static Card toCard(String track2) {
    // Characters are '0' + value, so the sentinels read ';' and '?' and the separator '='.
    String data = track2.substring(1, track2.length() - 1);
    int separator = data.indexOf((char) ('0' + FIELD_SEPARATOR));
    String pan = separator < 0 ? data : data.substring(0, separator);
    Card.Builder builder = new Card.Builder()
        .inputType(Card.InputType.GEN2_TRACK2)
        .trackData(track2)
        .pan(Pan.fromUnmaskedDigits(pan))
        .brand(Card.guessBrand(pan));
    if (separator >= 0 && data.length() >= separator + 8) {
      builder.expirationYear(data.substring(separator + 1, separator + 3))
          .expirationMonth(data.substring(separator + 3, separator + 5))
          .serviceCode(data.substring(separator + 5, separator + 8));
    }
    return builder.build();
  }
}
