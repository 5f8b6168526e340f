/*
 * Results are immutable. Every result without a card is one of four shared instances, so only a
 * successful read that carries a card allocates a new object. Callers test the kind with the
 * is-methods and read the card and the track flags after a success.
 */
package com.squareup.squarewave.decode;

import com.squareup.Card;

/**
 * What demodulating one signal gave: a success (maybe with the card read), a failure, noise, or a
 * signal the decoder chose to ignore.
 */
public class DemodResult {
  /**
   * FAILED has no query of its own: a result is a failure when none of the three is-methods
   * returns true.
   */
  private enum Kind {
    SUCCESS,
    FAILED,
    NOISE,
    ACTIVELY_IGNORED
  }

  /**
   * These shared results carry no card, and both of their track flags are always false.
   */
  private static final DemodResult SUCCESSFUL = new DemodResult(Kind.SUCCESS, null, false, false);
  private static final DemodResult FAILED = new DemodResult(Kind.FAILED, null, false, false);
  private static final DemodResult NOISE = new DemodResult(Kind.NOISE, null, false, false);
  private static final DemodResult IGNORED =
      new DemodResult(Kind.ACTIVELY_IGNORED, null, false, false);

  private final Kind kind;
  private final Card card;
  private final boolean hasTrack1Data;
  private final boolean hasTrack2Data;

  private DemodResult(Kind kind, Card card, boolean hasTrack1Data, boolean hasTrack2Data) {
    this.kind = kind;
    this.card = card;
    this.hasTrack1Data = hasTrack1Data;
    this.hasTrack2Data = hasTrack2Data;
  }

  public static DemodResult successfulDemod() {
    return SUCCESSFUL;
  }

  public static DemodResult successfulDemodWithCard(Card card, boolean hasTrack1Data,
      boolean hasTrack2Data) {
    // A null card is refused here. So hasCard() is true for every result this method makes and
    // false for the shared ones.
    if (card == null) throw new NullPointerException("card");
    return new DemodResult(Kind.SUCCESS, card, hasTrack1Data, hasTrack2Data);
  }

  public static DemodResult failedDemod() {
    return FAILED;
  }

  public static DemodResult probablyNoise() {
    return NOISE;
  }

  public static DemodResult activelyIgnoredSignal() {
    return IGNORED;
  }

  public boolean isSuccessfulDemod() {
    return kind == Kind.SUCCESS;
  }

  public boolean isProbablyNoise() {
    return kind == Kind.NOISE;
  }

  public boolean isActivelyIgnored() {
    return kind == Kind.ACTIVELY_IGNORED;
  }

  public boolean hasCard() {
    return card != null;
  }

  /** The card read; null unless {@link #hasCard()}. */
  public Card getCard() {
    return card;
  }

  public boolean hasTrack1Data() {
    return hasTrack1Data;
  }

  public boolean hasTrack2Data() {
    return hasTrack2Data;
  }

  @Override public String toString() {
    // Only the presence of a card is printed, never the card's contents.
    return "DemodResult{" + kind + (card != null ? ", with card" : "") + '}';
  }
}
